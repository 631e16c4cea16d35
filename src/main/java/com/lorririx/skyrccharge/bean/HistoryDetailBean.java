/*
 * Holds the settings and counters of one stored history record as a plain serializable value
 * object. Each field has its own setter and getter that store and return the value unchanged, with
 * no checks or conversions. No serialVersionUID is declared, so Java serialization derives one
 * from the class shape, and adding, removing or retyping a field makes previously serialized
 * instances unreadable. toString renders every field for logging.
 */
package com.lorririx.skyrccharge.bean;

import java.io.Serializable;

public class HistoryDetailBean implements Serializable {
    //文件的编号
    private int log_id;
    //唯一码
    private String sn;
    //开始时间
    private long startTime;
    //工作时间
    private int workTime;
    //记忆容量
    private int capacity;
    //电池类型
    private int batterType;
    //电池数量
    private int batterCells;
    //模式
    private int operationMode;
    //充电电流
    private int chargeCurrent;
    //放电电流
    private int discCurrent;
    //充电截止
    private int chargeVoltageCutOff;
    //放电截止
    private int discVoltageCutOff;
    //循环
    private int cycle;
    //循环模式
    private int cycleModel;
    //牵引电压
    private int tractVol;
    //循环次数
    private int repeatNum;
    //累积次数
    private int chargeCount;


    /**
     * Setters do not validate anything: zero or negative values are kept as given, and every int
     * field reads back 0 until it is set, so an unset value cannot be told apart from a real 0.
     */
    public void setLog_id(int log_id){
        this.log_id = log_id;
    }
    public int getLog_id() {
        return log_id;
    }

    /**
     * sn is the only object field. It stays null until setSn is called, and getSn then returns
     * that null unchanged.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * startTime is the only long field. All other numeric fields are int, so a value wider than 32
     * bits must be narrowed by the caller before it can be stored in them.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public long getStartTime() {
        return startTime;
    }

    public void setWorkTime(int workTime){
        this.workTime = workTime;
    }
    public int getWorkTime() {
        return workTime;
    }

    public void setCapacity(int capacity){
        this.capacity = capacity;
    }
    public int getCapacity() {
        return capacity;
    }

    public void setBatterType(int batterType){
        this.batterType = batterType;
    }
    public int getBatterType() {
        return batterType;
    }

    public void setBatterCells(int batterCells){
        this.batterCells = batterCells;
    }
    public int getBatterCells() {
        return batterCells;
    }

    public void setOperationMode(int operationMode){
        this.operationMode = operationMode;
    }
    public int getOperationMode() {
        return operationMode;
    }

    public void setChargeCurrent(int chargeCurrent){
        this.chargeCurrent = chargeCurrent;
    }
    public int getChargeCurrent() {
        return chargeCurrent;
    }

    public void setDiscCurrent(int discCurrent){
        this.discCurrent = discCurrent;
    }
    public int getDiscCurrent() {
        return discCurrent;
    }

    /**
     * The charge and discharge cut-offs are independent fields, and nothing here enforces any
     * ordering between them or against the currents.
     */
    public void setChargeVoltageCutOff(int chargeVoltageCutOff){
        this.chargeVoltageCutOff = chargeVoltageCutOff;
    }
    public int getChargeVoltageCutOff() {
        return chargeVoltageCutOff;
    }

    public void setDiscVoltageCutOff(int discVoltageCutOff){
        this.discVoltageCutOff = discVoltageCutOff;
    }
    public int getDiscVoltageCutOff() {
        return discVoltageCutOff;
    }

    public void setCycle(int cycle){
        this.cycle = cycle;
    }
    public int getCycle() {
        return cycle;
    }

    /**
     * cycle and cycleModel are stored separately, so setting one never changes or checks the
     * other.
     */
    public void setCycleModel(int cycleModel){
        this.cycleModel = cycleModel;
    }
    public int getCycleModel() {
        return cycleModel;
    }

    public void setTractVol(int tractVol){
        this.tractVol = tractVol;
    }
    public int getTractVol() {
        return tractVol;
    }

    /**
     * repeatNum and chargeCount are separate counters that are only ever assigned, never
     * incremented here, so the caller supplies their full values.
     */
    public void setRepeatNum(int repeatNum){
        this.repeatNum = repeatNum;
    }
    public int getRepeatNum() {
        return repeatNum;
    }

    public void setChargeCount(int chargeCount){
        this.chargeCount = chargeCount;
    }
    public int getChargeCount() {
        return chargeCount;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null sn prints as sn='null', and numbers appear in
        // decimal exactly as stored, with no units or scaling.
        return "HistoryDetailBean{" +
                "log_id=" + log_id +
                ", sn='" + sn + '\'' +
                ", startTime=" + startTime +
                ", workTime=" + workTime +
                ", capacity=" + capacity +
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
                '}';
    }
}
