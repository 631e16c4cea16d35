package com.lorririx.skyrccharge.bean;

import androidx.databinding.BaseObservable;

/**
 * The charge setting of one MC3000 slot (or all four, position 4): work mode, charge and discharge
 * currents in mA and capacity in mAh. setData reads the charger's answer to
 * querySettingParametersForNC2200 and getDatas builds the payload of settingParametersForNC2200.
 */
public class SetBean extends BaseObservable {

    private int position;//槽位 0-3, 4 全部
    private int model = 1;//模式 1-4
    private int chargeE;//充电电流 mA
    private int dischargeE;//放电电流 mA
    private int capacity;//容量 mAh

    public SetBean() {
    }

    /**
     * Frame: 0x0f, length, 0x93, slot, mode, charge current (2 bytes), discharge current (2 bytes),
     * capacity (2 bytes), checksum; multi-byte values high byte first.
     */
    public void setData(byte[] procmd) {
        if (procmd.length < 11) {
            return;
        }
        model = procmd[4] & 0xff;
        chargeE = ((procmd[5] & 0xff) << 8) | (procmd[6] & 0xff);
        dischargeE = ((procmd[7] & 0xff) << 8) | (procmd[8] & 0xff);
        capacity = ((procmd[9] & 0xff) << 8) | (procmd[10] & 0xff);
        notifyChange();
    }

    /**
     * Payload in the same order as setData reads it: slot, mode, charge current, discharge
     * current, capacity.
     */
    public byte[] getDatas() {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) position;
        bytes[1] = (byte) model;
        bytes[2] = (byte) ((chargeE >> 8) & 0xFF);
        bytes[3] = (byte) (chargeE & 0xFF);
        bytes[4] = (byte) ((dischargeE >> 8) & 0xFF);
        bytes[5] = (byte) (dischargeE & 0xFF);
        bytes[6] = (byte) ((capacity >> 8) & 0xFF);
        bytes[7] = (byte) (capacity & 0xFF);
        return bytes;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
        notifyChange();
    }

    public int getChargeE() {
        return chargeE;
    }

    public void setChargeE(int chargeE) {
        this.chargeE = chargeE;
        notifyChange();
    }

    public int getDischargeE() {
        return dischargeE;
    }

    public void setDischargeE(int dischargeE) {
        this.dischargeE = dischargeE;
        notifyChange();
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
        notifyChange();
    }
}
