/*
 * Holder for a discharge channel's state: run status and model, setpoints for current, voltage,
 * power and resistance, cut-off voltage and time, error codes, and nested detail and setting
 * beans. Three float series (voltage, watt and amp hours) grow by one sample per call to their
 * setters and are emptied together by clearHistoryData. Getters hand out the live lists and beans,
 * so callers share them. Apart from the cut-off defaults, fields start at Java defaults.
 */
package com.lorririx.skyrccharge.bean;

import java.util.ArrayList;

public class DischargeInfo {
    private int status;
    private int model;
    private int chargeSet;
    private int voltageSet;

    private  int powerSet; // 电源功率设置
    private int resistanceSet; // 电阻功率设置
    private boolean isExternalSupply; // 是否外部电源

    /**
     * Cut-off voltage starts at 1 and cut-off time at 0 until a setter changes them.
     */
    private int dischargeCutOffVoltage = 1; // 放电截止电压
    private int dischargeCutOffTime = 0; // 放电截止时间

    private int systemErrorCode;
    private int chargeErrorCode;


    /**
     * Created eagerly so getters are non-null until a setter stores null.
     */
    private DischargeDetailBean detailBean = new DischargeDetailBean();
    private DischargeSettingBean setting = new DischargeSettingBean();

    private ArrayList<Float> voltageHours = new ArrayList<>();
    private ArrayList<Float> watHours = new ArrayList<>();
    private ArrayList<Float> ampHours = new ArrayList<>();


    private boolean isShowNotify = false;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getChargeSet() {
        return chargeSet;
    }

    public void setChargeSet(int chargeSet) {
        this.chargeSet = chargeSet;
    }

    public int getVoltageSet() {
        return voltageSet;
    }

    public void setVoltageSet(int voltageSet) {
        this.voltageSet = voltageSet;
    }

    /**
     * Stores the given reference as is, including null, which later getDetailBean callers would
     * receive.
     */
    public void setDetailBean(DischargeDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public int getPowerSet() {
        return powerSet;
    }

    public void setPowerSet(int powerSet) {
        this.powerSet = powerSet;
    }

    public int getResistanceSet() {
        return resistanceSet;
    }

    public void setResistanceSet(int resistanceSet) {
        this.resistanceSet = resistanceSet;
    }

    public boolean getIsExternalSupply() {
        return isExternalSupply;
    }

    public void setIsExternalSupply(boolean isExternalSupply) {
        this.isExternalSupply = isExternalSupply;
    }

    public int getDischargeCutOffTime() {
        return dischargeCutOffTime;
    }

    public void setDischargeCutOffTime(int dischargeCutOffTime) {
        this.dischargeCutOffTime = dischargeCutOffTime;
    }

    public int getDischargeCutOffVoltage() {
        return dischargeCutOffVoltage;
    }

    public void setDischargeCutOffVoltage(int dischargeCutOffVoltage) {
        this.dischargeCutOffVoltage = dischargeCutOffVoltage;
    }

    public int getSystemErrorCode() {
        return systemErrorCode;
    }

    public void setSystemErrorCode(int systemErrorCode) {
        this.systemErrorCode = systemErrorCode;
    }

    public int getChargeErrorCode() {
        return chargeErrorCode;
    }

    public void setChargeErrorCode(int chargeErrorCode) {
        this.chargeErrorCode = chargeErrorCode;
    }


    public DischargeDetailBean getDetailBean() {
        return detailBean;
    }

    public DischargeSettingBean getSetting() {
        return setting;
    }

    public void setSetting(DischargeSettingBean setting) {
        this.setting = setting;
    }

    public boolean isShowNotify() {
        return isShowNotify;
    }

    public void setShowNotify(boolean showNotify) {
        isShowNotify = showNotify;
    }

    public ArrayList<Float> getVoltageHours() {
        return voltageHours;
    }

    public ArrayList<Float> getAmpHours() {
        return ampHours;
    }

    public ArrayList<Float> getWatHours() {
        return watHours;
    }

    /**
     * Appends one sample instead of replacing the list; two calls add two entries, and a null
     * value is kept because ArrayList accepts nulls.
     */
    public void setVoltageHours(Float data) {
        this.voltageHours.add(data);
    }
    public void setAmpHours(Float data) {
        this.ampHours.add(data);
    }
    public void setWatHours(Float data) {
        this.watHours.add(data);
    }

    /**
     * Clears the three series in place, so lists already returned by the getters are emptied as
     * well.
     */
    public void clearHistoryData(){
        this.ampHours.clear();
        this.voltageHours.clear();
        this.watHours.clear();
    }
}
