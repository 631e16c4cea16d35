/*
 * Plain discharge settings: volume and LED status codes as ints, a float power value and a
 * power-protection flag, each stored unchanged with no validation.
 */
package com.lorririx.skyrccharge.bean;

public class DischargeSettingBean {
    private int volumeStatus;
    private int ledStatus;

    private float power; //电阻功率

    private boolean powerProtection; //电源功率保护，

    public int getVolumeStatus() {
        return volumeStatus;
    }

    public void setVolumeStatus(int volumeStatus) {
        this.volumeStatus = volumeStatus;
    }

    public int getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(int ledStatus) {
        this.ledStatus = ledStatus;
    }

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    /**
     * The boolean getter uses the get prefix rather than is.
     */
    public boolean getPowerProtection() {
        return powerProtection;
    }

    public void setPowerProtection(boolean powerProtection) {
        this.powerProtection = powerProtection;
    }
}
