/*
 * Mutable holder for DC output state: mode, work status, error code, set current and voltage,
 * protective limits, live current, power and voltage, remaining total power, and an integer isDC
 * flag. Every accessor stores or returns its field unchanged, with no validation or unit
 * conversion. Only setRemainingTotalPower does more than assign, writing each value to the Android
 * log.
 */
package com.lorririx.skyrccharge.bean;

import android.util.Log;

public class DcInfo {

    private int mode;
    private int workStatus;
    private int errorCode;
    private int setCurrent;
    private int setVoltage;
    private int protectiveCurrent;
    private int protectiveVoltage;
    private int realCurrent;
    private int realPower;
    private int realVoltage;

    private int remainingTotalPower; // 剩余总功率
    /**
     * Held as an int rather than a boolean, so any integer is kept as given and its meaning rests
     * with callers.
     */
    private int isDC;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }


    public int getSetCurrent() {
        return setCurrent;
    }

    public void setSetCurrent(int setCurrent) {
        this.setCurrent = setCurrent;
    }

    public int getSetVoltage() {
        return setVoltage;
    }

    public void setSetVoltage(int setVoltage) {
        this.setVoltage = setVoltage;
    }

    public int getProtectiveCurrent() {
        return protectiveCurrent;
    }

    public int getProtectiveVoltage() {
        return protectiveVoltage;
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

    public void setProtectiveCurrent(int protectiveCurrent) {
        this.protectiveCurrent = protectiveCurrent;
    }

    public void setProtectiveVoltage(int protectiveVoltage) {
        this.protectiveVoltage = protectiveVoltage;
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

    public int getRemainingTotalPower() {
        return remainingTotalPower;
    }

    public void setRemainingTotalPower(int remainingTotalPower) {
        // Writes every update to logcat at error level under the tag "setRemainingTotalPower", so
        // frequent updates produce one log line each.
        Log.e("setRemainingTotalPower","   remainingTotalPower:"+remainingTotalPower);
        this.remainingTotalPower = remainingTotalPower;
    }

    public int getIsDC() {
        return isDC;
    }

    public void setIsDC(int isDC) {
        this.isDC = isDC;
    }
}
