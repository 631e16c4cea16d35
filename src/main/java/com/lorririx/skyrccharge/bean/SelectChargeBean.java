package com.lorririx.skyrccharge.bean;

import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;

import java.io.Serializable;

/**
 * What the user picked on a program screen: the battery type, its charge mode and the cell count.
 * Passed between screens as a Serializable extra.
 */
public class SelectChargeBean implements Serializable {

    private BatteryModule batteryType;//电池类型
    private BatteryItemModule mode;//模式
    private int cell;//节数

    public SelectChargeBean() {
    }

    public BatteryModule getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(BatteryModule batteryType) {
        this.batteryType = batteryType;
    }

    public BatteryItemModule getMode() {
        return mode;
    }

    public void setMode(BatteryItemModule mode) {
        this.mode = mode;
    }

    public int getCell() {
        return cell;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }
}
