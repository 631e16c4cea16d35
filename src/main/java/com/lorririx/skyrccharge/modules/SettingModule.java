/*
 * A serializable holder for fourteen SettingItemModule entries, one per system setting, each with
 * a plain getter and setter and no defaults. Every getter returns null until its setter has run,
 * so code that reads an entry's visibility, range or step must first make sure that entry is
 * present. The entries are independent of each other and can be set in any order.
 */
package com.lorririx.skyrccharge.modules;

import java.io.Serializable;

/**
 * The system settings block of a charger's device description (DeviceModule.setting). version.step
 * also tells the firmware packet size (16, 56 or 64).
 */
public class SettingModule implements Serializable {

    /**
     * Setting a different version item also changes the step that the packet size is read from,
     * because both are the same object.
     */
    private SettingItemModule version;
    private SettingItemModule time;
    private SettingItemModule voltage;
    private SettingItemModule capacity;
    private SettingItemModule power;
    private SettingItemModule keyboardSound;
    private SettingItemModule systemSound;
    /**
     * dcenable, dcvoltage, dccurrent and dcpower are four separate entries; nothing here ties
     * their visibility or ranges together.
     */
    private SettingItemModule dcenable;
    private SettingItemModule dcvoltage;
    private SettingItemModule dccurrent;
    private SettingItemModule recycle;
    private SettingItemModule temperature;
    private SettingItemModule dcpower;
    private SettingItemModule balanced;

    /**
     * Like every getter here, this returns the stored object itself, so a change to its min, max
     * or step is seen by every holder of this SettingModule.
     */
    public SettingItemModule getVersion() {
        return version;
    }

    public void setVersion(SettingItemModule version) {
        this.version = version;
    }

    public SettingItemModule getTime() {
        return time;
    }

    public void setTime(SettingItemModule time) {
        this.time = time;
    }

    public SettingItemModule getVoltage() {
        return voltage;
    }

    public void setVoltage(SettingItemModule voltage) {
        this.voltage = voltage;
    }

    public SettingItemModule getCapacity() {
        return capacity;
    }

    public void setCapacity(SettingItemModule capacity) {
        this.capacity = capacity;
    }

    public SettingItemModule getPower() {
        return power;
    }

    public void setPower(SettingItemModule power) {
        this.power = power;
    }

    public SettingItemModule getKeyboardSound() {
        return keyboardSound;
    }

    public void setKeyboardSound(SettingItemModule keyboardSound) {
        this.keyboardSound = keyboardSound;
    }

    public SettingItemModule getSystemSound() {
        return systemSound;
    }

    public void setSystemSound(SettingItemModule systemSound) {
        this.systemSound = systemSound;
    }

    public SettingItemModule getDcenable() {
        return dcenable;
    }

    public void setDcenable(SettingItemModule dcenable) {
        this.dcenable = dcenable;
    }

    public SettingItemModule getDcvoltage() {
        return dcvoltage;
    }

    public void setDcvoltage(SettingItemModule dcvoltage) {
        this.dcvoltage = dcvoltage;
    }

    public SettingItemModule getDccurrent() {
        return dccurrent;
    }

    public void setDccurrent(SettingItemModule dccurrent) {
        this.dccurrent = dccurrent;
    }

    public SettingItemModule getRecycle() {
        return recycle;
    }

    public void setRecycle(SettingItemModule recycle) {
        this.recycle = recycle;
    }

    public SettingItemModule getTemperature() {
        return temperature;
    }

    public void setTemperature(SettingItemModule temperature) {
        this.temperature = temperature;
    }

    public SettingItemModule getDcpower() {
        return dcpower;
    }

    public void setDcpower(SettingItemModule dcpower) {
        this.dcpower = dcpower;
    }

    public SettingItemModule getBalanced() {
        return balanced;
    }

    /**
     * Replaces the entry outright; passing null makes getBalanced return null again.
     */
    public void setBalanced(SettingItemModule balanced) {
        this.balanced = balanced;
    }
}
