/*
 * Carries one channel's readings from a decoded status packet as plain int fields with getters and
 * setters; no getter converts units, so a reader always gets the raw value.
 */
package com.lorririx.skyrccharge.bean;

/**
 * The live charge state of one channel, decoded from a status packet (BleDataSourceImpl
 * parseQueryStatusInfo). Values are the charger's raw units: mAh, seconds, mV, mA, degrees C.
 */
public class ChargingInfo {

    /**
     * A new instance reads 0 for every field until its setter is called, so 0 can mean a real zero
     * or a value never decoded.
     */
    private int capacity;//容量 mAh
    /**
     * For example, 5400 means 1 h 30 min of charging.
     */
    private int duration;//时间 s
    /**
     * For example, 4200 is 4.2 V and, for the current below, 1500 is 1.5 A.
     */
    private int voltage;//电压 mV
    private int electricity;//电流 mA
    private int exTemp;//外部温度
    private int inTemp;//内部温度
    private int inResistance;//内阻
    private int chargerStatu;//充电阶段
    private int inUsb;
    private int statu;
    private int chargeCount;//充电次数

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public int getExTemp() {
        return exTemp;
    }

    public void setExTemp(int exTemp) {
        this.exTemp = exTemp;
    }

    public int getInTemp() {
        return inTemp;
    }

    public void setInTemp(int inTemp) {
        this.inTemp = inTemp;
    }

    public int getInResistance() {
        return inResistance;
    }

    public void setInResistance(int inResistance) {
        this.inResistance = inResistance;
    }

    public int getChargerStatu() {
        return chargerStatu;
    }

    public void setChargerStatu(int chargerStatu) {
        this.chargerStatu = chargerStatu;
    }

    public int getInUsb() {
        return inUsb;
    }

    public void setInUsb(int inUsb) {
        this.inUsb = inUsb;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public int getChargeCount() {
        return chargeCount;
    }

    public void setChargeCount(int chargeCount) {
        this.chargeCount = chargeCount;
    }
}
