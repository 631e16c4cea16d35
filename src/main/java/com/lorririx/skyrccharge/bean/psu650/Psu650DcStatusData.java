/*
 * Public-field serializable snapshot of mode, set and realtime voltage, current and power,
 * setTotalPower, ovp, ocp, an enabled flag and an error code.
 */
package com.lorririx.skyrccharge.bean.psu650;

import java.io.Serializable;

public class Psu650DcStatusData implements Serializable {
    public int mode;
    public float setVoltage;
    public float setCurrent;
    public int maxPowerVariant;
    public float realtimeVoltage;
    public float realtimeCurrent;
    public float realtimePower;
    public float setTotalPower;
    public float ovp;
    public float ocp;
    public boolean enabled;
    public int errorCode;
}
