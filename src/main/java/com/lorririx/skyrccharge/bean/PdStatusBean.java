/*
 * Plain holder for one decoded PD reading of an MC5000: a status packet fills the five int fields
 * through the setters, and readers take them back through the getters.
 */
package com.lorririx.skyrccharge.bean;

/**
 * The PD output state of an MC5000, decoded from a status packet (BleDataSourceImpl
 * setPdStatusBean).
 */
public class PdStatusBean {

    private int pdStatus;//PD 状态
    private int current;//mA
    private int voltage;//mV
    private int energy;
    private int runtimeSeconds;//运行时间 s

    public int getPdStatus() {
        return pdStatus;
    }

    public void setPdStatus(int pdStatus) {
        this.pdStatus = pdStatus;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getRuntimeSeconds() {
        return runtimeSeconds;
    }

    public void setRuntimeSeconds(int runtimeSeconds) {
        this.runtimeSeconds = runtimeSeconds;
    }

    @Override
    public String toString() {
        // Prints the raw stored integers without unit conversion, so 1500 mA appears as
        // current=1500 and 5000 mV as voltage=5000.
        return "PdStatusBean{" +
                "pdStatus=" + pdStatus +
                ", current=" + current +
                ", voltage=" + voltage +
                ", energy=" + energy +
                ", runtimeSeconds=" + runtimeSeconds +
                '}';
    }
}
