/*
 * Mutable holder for one set of settings tied to an sn: operationMode, batterType, batterCells,
 * chargeCurrent and discCurrent, the two voltage cut-offs, restTime, repeatNum, tractVol, cycle
 * and cycleModel. It has only the implicit no-argument constructor, so it starts empty and each
 * value is filled through its own setter. Nothing is checked or derived; every getter returns
 * exactly what the matching setter last stored.
 */
package com.lorririx.skyrccharge.http.bean;

public class AddHistoryRequestBean {

    /**
     * Starts as null, unlike the int fields, so a bean whose setSn was never called has no sn at
     * all.
     */
    private String sn;
    private int operationMode;

    /**
     * Every int setting below defaults to 0 until set, and the setters accept any int, negatives
     * included, with no range check. A 0 here therefore looks the same as a value that was never
     * set.
     */
    private int batterType;
    private int batterCells;
    /**
     * Both currents are ints here, so a fractional value such as 1.5 must be cast before it can be
     * stored, and the cast truncates it to 1.
     */
    private int chargeCurrent;
    private int discCurrent;
    private int chargeVoltageCutOff;
    private int discVoltageCutOff;
    private int restTime;
    private int repeatNum;
    private int tractVol;
    /**
     * cycle and cycleModel are separate values with their own accessors; setting one leaves the
     * other unchanged.
     */
    private int cycle;
    private int cycleModel;


    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }


    public void setBatterType(int batterType) {
        this.batterType = batterType;
    }

    public int getBatterType() {
        return batterType;
    }

    public void setBatterCells(int batterCells) {
        this.batterCells = batterCells;
    }

    public int getBatterCells() {
        return batterCells;
    }

    public void setOperationMode(int operationMode) {
        this.operationMode = operationMode;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setChargeCurrent(int chargeCurrent) {
        this.chargeCurrent = chargeCurrent;
    }

    public int getChargeCurrent() {
        return chargeCurrent;
    }

    public void setDiscCurrent(int discCurrent) {
        this.discCurrent = discCurrent;
    }

    public int getDiscCurrent() {
        return discCurrent;
    }

    public void setChargeVoltageCutOff(int chargeVoltageCutOff) {
        this.chargeVoltageCutOff = chargeVoltageCutOff;
    }

    public int getChargeVoltageCutOff() {
        return chargeVoltageCutOff;
    }

    public void setDiscVoltageCutOff(int discVoltageCutOff) {
        this.discVoltageCutOff = discVoltageCutOff;
    }

    public int getDiscVoltageCutOff() {
        return discVoltageCutOff;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getCycle() {
        return cycle;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getRestTime() {
        return restTime;
    }


    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setCycleModel(int cycleModel) {
        this.cycleModel = cycleModel;
    }

    public int getCycleModel() {
        return cycleModel;
    }


    public void setTractVol(int tractVol) {
        this.tractVol = tractVol;
    }

    public int getTractVol() {
        return tractVol;
    }
}
