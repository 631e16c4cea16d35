/*
 * A plain serializable value object for one charge mode: every field has a getter and a setter
 * that store and return it unchanged, with no checks, copying or derived values. Unset int fields
 * read as 0, and options reads as null until setOptions is called, so a freshly built instance has
 * no options and zero for every number.
 */
package com.lorririx.skyrccharge.modules;

import java.io.Serializable;
import java.util.List;

/**
 * One charge mode of a battery type (BatteryModule.model): its name key, the position sent to the
 * charger, the adjustable options, and the values last chosen for this mode.
 */
public class BatteryItemModule implements Serializable {

    private String name;
    private int position;//模式编号
    /**
     * Held by reference: getOptions returns this same list and setOptions keeps the caller's list,
     * so a change made through either side shows in this object.
     */
    private List<BatteryOptionsModule> options;
    /**
     * Stored as given; no setter compares a current with changeMax or dischangeMax, so any limit
     * is kept by the code that sets these values.
     */
    private int chargeCurrent;
    private int dischargeCurrent;
    private int voltageCharge;
    private int voltageDischarge;
    private int trickleCurrent;
    private int repeakNumber;
    private int cycleNumber;
    private int cycleModel;
    private int v;
    private int changeMax;//充电电流上限
    private int dischangeMax;//放电电流上限

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<BatteryOptionsModule> getOptions() {
        return options;
    }

    public void setOptions(List<BatteryOptionsModule> options) {
        this.options = options;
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

    public void setV(int v) {
        this.v = v;
    }

    public int getChangeMax() {
        return changeMax;
    }

    /**
     * changeMax and dischangeMax are independent fields; setting one leaves the other and every
     * current field unchanged.
     */
    public void setChangeMax(int changeMax) {
        this.changeMax = changeMax;
    }

    public int getDischangeMax() {
        return dischangeMax;
    }

    public void setDischangeMax(int dischangeMax) {
        this.dischangeMax = dischangeMax;
    }
}
