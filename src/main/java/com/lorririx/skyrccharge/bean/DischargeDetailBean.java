/*
 * Passes one BD380 status reading as raw int fields with plain getters and setters; scaling to
 * volts, amps or watts is left to the reader.
 */
package com.lorririx.skyrccharge.bean;

/**
 * The live discharge values of a BD380, decoded from a status packet (BleDataSourceImpl). Voltage
 * and current are in 10 mV / 10 mA, power and total power in 0.1 W / 0.1 Wh, capacity in mAh.
 */
public class DischargeDetailBean {

    /**
     * For example, 1250 here is 12.50 V, and 320 in electricity is 3.20 A.
     */
    private int voltage;
    private int electricity;
    /**
     * For example, 455 is 45.5 W, and a totalPower of 1234 is 123.4 Wh.
     */
    private int power;
    private int duration;
    private int exTemp;
    private int inTemp;
    private int totalPower;
    /**
     * Already in mAh, so 2600 means 2600 mAh with no scaling.
     */
    private int capacity;
    private int inResistance;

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

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public int getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(int totalPower) {
        this.totalPower = totalPower;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getInResistance() {
        return inResistance;
    }

    public void setInResistance(int inResistance) {
        this.inResistance = inResistance;
    }
}
