/*
 * A mutable Room entity that stores one saved charge program. ProgramBeanDao loads rows by mac and
 * port, and its insert replaces a row whose id matches. Every setting is a plain int as sent to
 * the charger, so a stored row and a Serializable copy carry the same numbers.
 */
package com.lorririx.skyrccharge.bean;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One charge program of a channel, stored in the ProgramBean table (see ProgramBeanDao_Impl) and
 * passed between screens as a Serializable extra. Currents and voltages are the raw integers sent
 * to the charger.
 */
@Entity(indices = {@Index(value = {"id"}, unique = true)})
public class ProgramBean implements Serializable {

    // A boxed Long, so a new program can leave it null and Room assigns the next id on insert. A
    // program that already has an id replaces its stored row through insertProgramBeans.
    @PrimaryKey(autoGenerate = true)
    private Long id;
    // Together with port, this is what loadAllProgrambean filters on. A program saved under
    // another mac or port does not appear for this channel.
    private String mac;
    private String name;
    private int port;
    private int type;//电池类型
    private int cells;//电池节数
    private int model;//模式
    private int chargeCurrent;//充电电流
    private int dischargeCurrent;//放电电流
    private int voltageCutVol;
    private int voltageCharge;//充电截止电压
    private int voltageDischarge;//放电截止电压
    private int trickleCurrent;//涓流电流
    private int repeakNumber;//重复峰值次数
    private int cycleNumber;//循环次数
    private int cycleModel;//循环模式
    private int v;//-dV

    // No-argument constructor that Room and the Serializable round trip can build an empty program
    // with before the setters fill it.
    public ProgramBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCells() {
        return cells;
    }

    public void setCells(int cells) {
        this.cells = cells;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getChargeCurrent() {
        return chargeCurrent;
    }

    public void setChargeCurrent(int chargeCurrent) {
        this.chargeCurrent = chargeCurrent;
    }

    public int getDischargeCurrent() {
        return dischargeCurrent;
    }

    public void setDischargeCurrent(int dischargeCurrent) {
        this.dischargeCurrent = dischargeCurrent;
    }

    public int getVoltageCutVol() {
        return voltageCutVol;
    }

    public void setVoltageCutVol(int voltageCutVol) {
        this.voltageCutVol = voltageCutVol;
    }

    public int getVoltageCharge() {
        return voltageCharge;
    }

    public void setVoltageCharge(int voltageCharge) {
        this.voltageCharge = voltageCharge;
    }

    public int getVoltageDischarge() {
        return voltageDischarge;
    }

    public void setVoltageDischarge(int voltageDischarge) {
        this.voltageDischarge = voltageDischarge;
    }

    public int getTrickleCurrent() {
        return trickleCurrent;
    }

    public void setTrickleCurrent(int trickleCurrent) {
        this.trickleCurrent = trickleCurrent;
    }

    public int getRepeakNumber() {
        return repeakNumber;
    }

    public void setRepeakNumber(int repeakNumber) {
        this.repeakNumber = repeakNumber;
    }

    public int getCycleNumber() {
        return cycleNumber;
    }

    public void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public int getCycleModel() {
        return cycleModel;
    }

    public void setCycleModel(int cycleModel) {
        this.cycleModel = cycleModel;
    }

    public int getV() {
        return v;
    }

    // The int overload stores the value unchanged.
    public void setV(int v) {
        this.v = v;
    }

    // Float overload. The cast drops the fraction toward zero, so 2.9f is stored as 2 and -0.5f is
    // stored as 0.
    public void setV(float v) {
        this.v = (int) v;
    }
}
