/*
 * A serializable value object for one option, with getters and setters only: numbers and text are
 * stored as given, with no check that min <= defaultX <= max or that step is positive.
 */
package com.lorririx.skyrccharge.modules;

import java.io.Serializable;

/**
 * One adjustable parameter of a charge mode (BatteryItemModule.options): id is the parameter's
 * index, name its key (for example "voltage_charge"), with default, range, step and unit.
 */
public class BatteryOptionsModule implements Serializable {

    /**
     * id has no link in this class to the option's place in its list; nothing here keeps the two
     * equal.
     */
    private int id;
    private String name;
    /**
     * Float, so fractional steps can be held; until set, defaultX, min, max and step read as 0,
     * and name and unit read as null.
     */
    private float defaultX;//默认值
    private float min;
    private float max;
    private float step;
    private String unit;
    private int isHavaFirstString;//1: 第一项显示文字

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(float defaultX) {
        this.defaultX = defaultX;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getStep() {
        return step;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIsHavaFirstString() {
        return isHavaFirstString;
    }

    public void setIsHavaFirstString(int isHavaFirstString) {
        this.isHavaFirstString = isHavaFirstString;
    }
}
