/*
 * Serializable holder for a named set of settings tied to an sn: operationMode, batterType and
 * batterCells, chargeCurrent and discCurrent, the two voltage cut-offs, resetTime, repeatNum,
 * tractVol, cycle and cycleModel. The constructor sets only sn; name stays null and every numeric
 * field stays 0 until its setter is called. It mirrors AddHistoryRequestBean, except that it adds
 * name and stores the two currents as floats.
 */
package com.lorririx.skyrccharge.http.bean;

import java.io.Serializable;

public class UpdateQrRequestBean implements Serializable {

    /**
     * sn : string
     * name : string
     * operation_mode : 0
     * battery_type : 0
     * battery_cells : 0
     * charge_current : 0
     * disc_current : 0
     * charge_voltage_cutoff : 0
     * disc_voltage_cutoff : 0
     * reset_time : 0
     * repeat_num : 0
     * tract_vol : 0
     * cycle_model : 0
     */

    private String sn;
    private String name;
    private int operationMode;
    private int batterType;
    private int batterCells;
    /**
     * A float, so a value such as 1.5 keeps its fraction here. Copying it into
     * AddHistoryRequestBean's int field would need an explicit cast that drops it to 1.
     */
    private float chargeCurrent;
    private float discCurrent;
    private int chargeVoltageCutOff;
    private int discVoltageCutOff;
    private int resetTime;
    private int repeatNum;
    private int tractVol;
    private int cycle;
    private int cycleModel;

    /**
     * Leaves name null and all numbers at 0, so a caller must set each other value it wants the
     * bean to carry.
     */
    public UpdateQrRequestBean(String sn){
        this.sn = sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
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

    public void setChargeCurrent(float chargeCurrent) {
        this.chargeCurrent = chargeCurrent;
    }

    public float getChargeCurrent() {
        return chargeCurrent;
    }

    public void setDiscCurrent(float discCurrent) {
        this.discCurrent = discCurrent;
    }

    public float getDiscCurrent() {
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

    /**
     * The parameter is named restTime, but the value lands in resetTime, which getResetTime
     * returns.
     */
    public void setResetTime(int restTime) {
        this.resetTime = restTime;
    }

    public int getResetTime() {
        return resetTime;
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
