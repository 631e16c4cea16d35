/*
 * Holds live device readings (status, total time, work time and voltage) for data-binding views,
 * with each setter notifying its own BR property. Helper methods work out working or standby state
 * from devStatus and elapsed, countdown or remaining seconds from workTime and totalTime.
 */
package com.dorbero.lab.bean;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorbero.lab.BR;

public class RTRealtimeData extends BaseObservable {

    /**
     * -1 until the first reading arrives, which counts as neither working (1) nor standby (0).
     */
    private int devStatus = -1;

    private int totalTime = 0;

    private int workTime = 0;

    private int voltage = 0;

    @Bindable
    public int getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(int devStatus) {
        this.devStatus = devStatus;
        // Logs every status value at error level before notifying.
        Log.e("realtimeData--", "setDevStatus devStatus:" + devStatus);
        notifyPropertyChanged(BR.devStatus);
    }

    @Bindable
    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
        notifyPropertyChanged(BR.totalTime);
    }

    @Bindable
    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
        notifyPropertyChanged(BR.workTime);
    }

    @Bindable
    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
        notifyPropertyChanged(BR.voltage);
    }

    /**
     * 是否正在工作
     */
    public boolean isWorking() {
        return devStatus == 1;
    }

    /**
     * 是否处于待机
     */
    public boolean isStandby() {
        return devStatus == 0;
    }

    /**
     * 是否处于倒计时模式(剩余/总剩余)
     */
    public boolean isCountdown() {
        // A negative workTime means countdown mode: -90 gives a countdown of 90 and 0 elapsed
        // seconds.
        return workTime < 0;
    }

    /**
     * 获取绝对倒计时秒数
     */
    public int getCountdownSeconds() {
        return Math.abs(workTime);
    }

    /**
     * 获取已用时间(工作模式)
     */
    public int getElapsedSeconds() {
        return Math.max(workTime, 0);
    }

    /**
     * 计算剩余时间
     */
    public int getRemainingSeconds() {
        // Work time past the total is clamped, so total 600 and work 650 give 0 rather than -50.
        return Math.max(totalTime - workTime, 0);
    }

    /**
     * 重置数据
     */
    public void reset() {
        devStatus = -1;
        totalTime = 0;
        workTime = 0;
        voltage = 0;
        // A single notifyChange refreshes every bound property at once, instead of firing one
        // notification per field.
        notifyChange();
    }


    @Override
    public String toString() {
        return "RTRealtimeData{" +
                "devStatus=" + devStatus +
                ", totalTime=" + totalTime +
                ", workTime=" + workTime +
                ", voltage=" + voltage +
                '}';
    }
}
