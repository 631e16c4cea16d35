/*
 * Carries a group of device settings in memory: enable flags paired with float limits, protection
 * and measurement values, DC output values, and integer sound, display, sleep and warning options.
 * Almost every member is a direct getter and setter pair with no checks. The exception is the
 * temperature pair, where setTemperature also derives the isTemp flag. Because of this, the order
 * of calls to setTemperature and setTemp decides the flag's final value.
 */
package com.lorririx.skyrccharge.bean;

/**
 * Unlike QrDetailBean, it does not implement Serializable, so it cannot be passed where Java
 * serialization is required.
 */
public class SettingBean {
    /**
     * Each enable flag is independent of its paired value. Calling setTime or setCapacity does not
     * touch timeEnable or capacityEnable, so callers must set both.
     */
    private boolean timeEnable;
    private float time;// 设置的时间
    private boolean capacityEnable;
    private float capacity;// 设置的容量
    private boolean keydownEnable;// 按键设置
    private boolean systemEnable;
    private float voltageLow;// 新增的低压保护设置
    private boolean balanced; // 平衡充电
    private float power;// 输出请求功率
    /**
     * Holds a count as a float, so callers that need a whole number must round or truncate it
     * themselves.
     */
    private float recycle;// 循环次数
    private float temperature;// 内阻查看键用到的温度
    /**
     * Starts false, which matches the initial temperature of 0. It normally follows temperature
     * through setTemperature but can also be set on its own through setTemp.
     */
    private boolean isTemp = false;
    private float resistance;// 新增的内阻设置
    private boolean dcEnable;
    private float dcPower;
    private float dcVoltage;
    private float dcCurrent;

    /**
     * These int fields hold raw codes; any mapping from a code to its meaning happens outside this
     * class.
     */
    private int keyboardSound;// 按键音
    private int systemSound;// 蜂鸣器
    private int endNotifyBeep;// 蜂鸣器 同上
    private int lcd;// 低功耗模式
    private int sleepTime;// 休眠延时
    private int warning;// 预警设置，可以定时预警，可以到最后30秒预警，以及三种选择的关闭

    public float getRecycle() {
        return recycle;
    }

    public void setRecycle(float recycle) {
        this.recycle = recycle;
    }

    public boolean isTimeEnable() {
        return timeEnable;
    }

    public void setTimeEnable(boolean timeEnable) {
        this.timeEnable = timeEnable;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public boolean isCapacityEnable() {
        return capacityEnable;
    }

    public void setCapacityEnable(boolean capacityEnable) {
        this.capacityEnable = capacityEnable;
    }

    public float getCapacity() {
        return capacity;
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
    }

    public boolean isKeydownEnable() {
        return keydownEnable;
    }

    public void setKeydownEnable(boolean keydownEnable) {
        this.keydownEnable = keydownEnable;
    }

    public boolean isSystemEnable() {
        return systemEnable;
    }

    public void setSystemEnable(boolean systemEnable) {
        this.systemEnable = systemEnable;
    }

    public float getVoltageLow() {
        return voltageLow;
    }

    public void setVoltageLow(float voltageLow) {
        this.voltageLow = voltageLow;
    }

    public boolean isBalanced() {
        return balanced;
    }

    public void setBalanced(boolean balanced) {
        this.balanced = balanced;
    }

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
        // Any nonzero value, including a negative one or NaN, sets the flag true, while 0f and
        // -0.0f both compare equal to 0 and clear it. For example, setTemperature(25.5f) gives
        // isTemp() true, and a later setTemperature(0f) gives false.
        isTemp = temperature != 0;
    }

    public boolean isTemp() {
        return isTemp;
    }

    /**
     * Overrides the derived flag, but a later setTemperature call replaces it. Call this after
     * setTemperature to keep a manual choice.
     */
    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public float getResistance() {
        return resistance;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public boolean isDcEnable() {
        return dcEnable;
    }

    public void setDcEnable(boolean dcEnable) {
        this.dcEnable = dcEnable;
    }

    public float getDcPower() {
        return dcPower;
    }

    public void setDcPower(float dcPower) {
        this.dcPower = dcPower;
    }

    public float getDcVoltage() {
        return dcVoltage;
    }

    public void setDcVoltage(float dcVoltage) {
        this.dcVoltage = dcVoltage;
    }

    public float getDcCurrent() {
        return dcCurrent;
    }

    public void setDcCurrent(float dcCurrent) {
        this.dcCurrent = dcCurrent;
    }

    public int getKeyboardSound() {
        return keyboardSound;
    }

    public void setKeyboardSound(int keyboardSound) {
        this.keyboardSound = keyboardSound;
    }

    public int getSystemSound() {
        return systemSound;
    }

    public void setSystemSound(int systemSound) {
        this.systemSound = systemSound;
    }

    public int getEndNotifyBeep() {
        return endNotifyBeep;
    }

    public void setEndNotifyBeep(int endNotifyBeep) {
        this.endNotifyBeep = endNotifyBeep;
    }

    public int getLcd() {
        return lcd;
    }

    public void setLcd(int lcd) {
        this.lcd = lcd;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }
}
