/*
 * Holds a set of charge and discharge parameters as a plain Serializable data object. It covers
 * identity, the battery description, currents and cut-offs, cycle and rest settings, and a few
 * feedback values, each behind a getter and setter pair. The class does no conversion or
 * validation: every setter stores its argument as given and every getter returns the stored value.
 * Units and allowed ranges are therefore whatever the code that fills and reads the object agrees
 * on. Beyond plain access, the only behaviour is toString, which builds a debug string from a
 * subset of the fields.
 */
package com.lorririx.skyrccharge.bean;

import java.io.Serializable;

/**
 * Every field is a primitive int, a String or a Long, so an instance can go through Java
 * serialization without further setup.
 */
public class QrDetailBean implements Serializable {

    /**
     * Leaves id, sn, name and coreCode null and every int field at 0 until setters run. A 0 read
     * back from a fresh instance is indistinguishable from a value that was deliberately set to 0.
     */
    public QrDetailBean() {
    }


    /**
     * Boxed Long, unlike the int fields, so an unset id is null rather than 0. Unboxing getId()
     * into a long before setId has run throws a NullPointerException.
     */
    private Long id;//id
    private String sn;//二维码编号
    private String name;//名称（电池名称）
    private int batterType;//电池类型
    private int batterCells;//电池节数
    private int operationMode;//模式
    private int chargeCurrent;//充电电流
    private int discCurrent;//放电电流
    private int chargeVoltageCutOff;//充电电压截止
    private int discVoltageCutOff;//放电电压截止
    private int cycle;//循环待机时间
    private int cycleModel;//循环模式
    private int tractVol;//保护电压
    private int repeatNum;//重放次数
    private int chargeCount;//充电次数
    private int resetTime;//重放时间
    /**
     * Nothing here restricts type to the values in its note; setType accepts and stores any int.
     */
    private int type; // 0 1 2
    private int setIndex; // 序号

    /**
     * Kept as one raw string, so splitting it on the separator is left to callers of getCoreCode.
     * On a fresh instance it is null.
     */
    private String coreCode;// 电芯代码, 以 / 划分
    private int capacity;// 容量（单电芯mah）
    private int batTempCutOff;// 电池温度截止
    private int cutOffCurrent;// 截止电流
    /**
     * The sign carries meaning per its note, so this must stay a signed int; a negative stored
     * value is expected, not an error.
     */
    private int deltaPeak;// 3毫伏，充电为负数（反馈值），放电为正数
    private int dischargeReduce;// 放电后递减
    private int enloopMode;// 整组、三组等
    private int restAfterCharge;// 充电后静置
    private int restAfterDischarge;// 放电后静置
    private int restartVol;// 重启电压

    private int storageVol;// 存储电压（设置值）
    private int currentMode;// 电流模式（灌装、输出两档）

    private int disChargerCapacity; //放电容量（反馈值）

    private int twoStageCharCurrent;// 两段式电流
    /**
     * Stored as a plain int with no clamp to 0..100; for example, setTwoStageCharPercent(150) is
     * kept as 150.
     */
    private int twoStageCharPercent;// 百分比

    public int getCycleModel() {
        return cycleModel;
    }

    /**
     * As with every setter in this class, no range check is made: setCycleModel(-1) is stored and
     * getCycleModel() then returns -1.
     */
    public void setCycleModel(int cycleModel) {
        this.cycleModel = cycleModel;
    }

    public int getResetTime() {
        return resetTime;
    }

    public void setResetTime(int resetTime) {
        this.resetTime = resetTime;
    }

    /**
     * Returns the boxed value, which is null until setId is called with a non-null argument.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setTractVol(int tractVol) {
        this.tractVol = tractVol;
    }

    public int getTractVol() {
        return tractVol;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setChargeCount(int chargeCount) {
        this.chargeCount = chargeCount;
    }

    public int getChargeCount() {
        return chargeCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSetIndex() {
        return setIndex;
    }

    public void setSetIndex(int setIndex) {
        this.setIndex = setIndex;
    }

    public String getCoreCode() {
        return coreCode;
    }

    public void setCoreCode(String coreCode) {
        this.coreCode = coreCode;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getBatTempCutOff() {
        return batTempCutOff;
    }

    public void setBatTempCutOff(int batTempCutOff) {
        this.batTempCutOff = batTempCutOff;
    }

    public int getCutOffCurrent() {
        return cutOffCurrent;
    }

    public void setCutOffCurrent(int cutOffCurrent) {
        this.cutOffCurrent = cutOffCurrent;
    }

    public int getDeltaPeak() {
        return deltaPeak;
    }

    public void setDeltaPeak(int deltaPeak) {
        this.deltaPeak = deltaPeak;
    }

    public int getDischargeReduce() {
        return dischargeReduce;
    }

    public void setDischargeReduce(int dischargeReduce) {
        this.dischargeReduce = dischargeReduce;
    }

    public int getEnloopMode() {
        return enloopMode;
    }

    public void setEnloopMode(int enloopMode) {
        this.enloopMode = enloopMode;
    }

    public int getRestAfterCharge() {
        return restAfterCharge;
    }

    public void setRestAfterCharge(int restAfterCharge) {
        this.restAfterCharge = restAfterCharge;
    }

    public int getRestAfterDischarge() {
        return restAfterDischarge;
    }

    public void setRestAfterDischarge(int restAfterDischarge) {
        this.restAfterDischarge = restAfterDischarge;
    }

    public int getRestartVol() {
        return restartVol;
    }

    public void setRestartVol(int restartVol) {
        this.restartVol = restartVol;
    }

    public int getStorageVol() {
        return storageVol;
    }

    public void setStorageVol(int storageVol) {
        this.storageVol = storageVol;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }

    public int getDisChargerCapacity() {
        return disChargerCapacity;
    }

    public void setDisChargerCapacity(int disChargerCapacity) {
        this.disChargerCapacity = disChargerCapacity;
    }

    public int getTwoStageCharCurrent() {
        return twoStageCharCurrent;
    }

    public int getTwoStageCharPercent() {
        return twoStageCharPercent;
    }

    public void setTwoStageCharCurrent(int twoStageCharCurrent) {
        this.twoStageCharCurrent = twoStageCharCurrent;
    }

    public void setTwoStageCharPercent(int twoStageCharPercent) {
        this.twoStageCharPercent = twoStageCharPercent;
    }

    /**
     * String concatenation renders a null id, sn or name as the text null, so this does not throw
     * on a fresh instance. For example, new QrDetailBean().toString() begins with
     * QrDetailBean{id=null, sn='null'.
     */
    @Override
    public String toString() {
        // Prints only the fields from id through resetTime, plus currentMode. Type, setIndex,
        // coreCode, capacity, the temperature and current cut-offs, delta peak, rests, restart and
        // storage voltages, the two-stage values and the discharge feedback do not appear, so a
        // log line from this method cannot be used to check them.
        return "QrDetailBean{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", name='" + name + '\'' +
                ", batterType=" + batterType +
                ", batterCells=" + batterCells +
                ", operationMode=" + operationMode +
                ", chargeCurrent=" + chargeCurrent +
                ", discCurrent=" + discCurrent +
                ", chargeVoltageCutOff=" + chargeVoltageCutOff +
                ", discVoltageCutOff=" + discVoltageCutOff +
                ", cycle=" + cycle +
                ", cycleModel=" + cycleModel +
                ", tractVol=" + tractVol +
                ", repeatNum=" + repeatNum +
                ", chargeCount=" + chargeCount +
                ", resetTime=" + resetTime +
                ", currentMode=" + currentMode +
                '}';
    }

}
