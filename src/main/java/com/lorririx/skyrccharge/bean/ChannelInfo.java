/*
 * Mutable holder for the state of one channel: status and error codes, identity, limits, firmware
 * version, nested charging, setting, graph and cell-voltage objects, per-cell voltage and
 * resistance lists, and a group of DC readings. Every nested object and list is created at
 * construction, so getters return non-null values unless a setter is handed null. Getters return
 * the live objects rather than copies, and setters store the reference given, so whoever holds a
 * returned list or bean shares and can change this object's state. No setter checks or converts
 * its value.
 */
package com.lorririx.skyrccharge.bean;

import java.util.ArrayList;

public class ChannelInfo {
    private int state;
    private int systemErrorCode;
    /**
     * Starts as an empty string rather than null, so getSn is non-null until setSn is called with
     * null.
     */
    private String sn = "";
    private int chargeErrorCode;
    private int errorParam;
    private int type;
    private int cell;
    private int model;
    private int chargeMax;
    private int dischargeMax;
    private float version;

    /**
     * Built eagerly so callers can read or fill it straight away; setCharging swaps in a different
     * instance rather than copying into this one.
     */
    private ChargingInfo charging = new ChargingInfo();
    private SettingBean setting = new SettingBean();
    /**
     * Per-cell voltages are kept as integers while resistances below are floats; the two lists are
     * independent and nothing here keeps their sizes in step.
     */
    private ArrayList<Integer> voltages = new ArrayList<>();
    private ArrayList<Float> resistances = new ArrayList<>();


    private boolean isShowNotify;

    /**
     * 直流信息
     */
    private int dcErrorCode;
    private int realCurrent;
    private int realPower;
    private int realVoltage;
    private int setCurrent;
    private int setVoltage;

    public int getDcErrorCode() {
        return dcErrorCode;
    }

    public void setDcErrorCode(int dcErrorCode) {
        this.dcErrorCode = dcErrorCode;
    }

    public int getRealCurrent() {
        return realCurrent;
    }

    public int getRealPower() {
        return realPower;
    }

    public int getRealVoltage() {
        return realVoltage;
    }

    public int getSetCurrent() {
        return setCurrent;
    }

    public int getSetVoltage() {
        return setVoltage;
    }

    public void setRealCurrent(int realCurrent) {
        this.realCurrent = realCurrent;
    }

    public void setRealPower(int realPower) {
        this.realPower = realPower;
    }

    public void setRealVoltage(int realVoltage) {
        this.realVoltage = realVoltage;
    }

    public void setSetCurrent(int setCurrent) {
        this.setCurrent = setCurrent;
    }

    public void setSetVoltage(int setVoltage) {
        this.setVoltage = setVoltage;
    }

    /**
     * Declared after the DC accessors but still initialised with the other field initialisers when
     * the object is constructed, before any method can run.
     */
    private GraphicBean graphicBean = new GraphicBean();
    private LiCellVoltageBean liCellVoltageBean = new LiCellVoltageBean();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSystemErrorCode() {
        return systemErrorCode;
    }

    public void setSystemErrorCode(int systemErrorCode) {
        this.systemErrorCode = systemErrorCode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getChargeErrorCode() {
        return chargeErrorCode;
    }

    public void setChargeErrorCode(int chargeErrorCode) {
        this.chargeErrorCode = chargeErrorCode;
    }

    public int getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(int errorParam) {
        this.errorParam = errorParam;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCell() {
        return cell;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getChargeMax() {
        return chargeMax;
    }

    public void setChargeMax(int chargeMax) {
        this.chargeMax = chargeMax;
    }

    public boolean isShowNotify() {
        return isShowNotify;
    }

    /**
     * Backs isShowNotify; the flag defaults to false until this is called.
     */
    public void setShowNotify(boolean showNotify) {
        isShowNotify = showNotify;
    }

    public int getDischargeMax() {
        return dischargeMax;
    }

    public void setDischargeMax(int dischargeMax) {
        this.dischargeMax = dischargeMax;
    }

    public float getVersion() {
        return version;
    }

    public void setVersion(float version) {
        this.version = version;
    }

    public ChargingInfo getCharging() {
        return charging;
    }

    public void setCharging(ChargingInfo charging) {
        this.charging = charging;
    }

    /**
     * Returns the stored list itself, so adding or removing items changes this channel's data for
     * every other holder of the reference.
     */
    public ArrayList<Integer> getVoltages() {
        return voltages;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setVoltages(ArrayList<Integer> voltages) {
        this.voltages = voltages;
    }

    public ArrayList<Float> getResistances() {
        return resistances;
    }

    public void setResistances(ArrayList<Float> resistances) {
        this.resistances = resistances;
    }

    public GraphicBean getGraphicBean() {
        return graphicBean;
    }

    public void setGraphicBean(GraphicBean graphicBean) {
        this.graphicBean = graphicBean;
    }

    public LiCellVoltageBean getLiCellVoltageBean() {
        return liCellVoltageBean;
    }

    public void setLiCellVoltageBean(LiCellVoltageBean liCellVoltageBean) {
        this.liCellVoltageBean = liCellVoltageBean;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }
}
