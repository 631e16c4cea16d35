package com.lorririx.skyrccharge.modules;

import java.io.Serializable;

/**
 * One system setting as the device-info server describes it: whether the screen shows it, and its
 * default, range and step (raw device units; some screens divide them by 10).
 */
public class SettingItemModule implements Serializable {

    private boolean visible;
    private float defaultX;//默认值
    private float max;
    private float min;
    private float step;//步进

    /**
     * 1 when shown, 0 when hidden: the setting screens' bindings compare it with 1.
     */
    public int isVisible() {
        return visible ? 1 : 0;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(float defaultX) {
        this.defaultX = defaultX;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getStep() {
        return step;
    }

    public void setStep(float step) {
        this.step = step;
    }
}
