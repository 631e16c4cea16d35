/*
 * Public-field serializable record of one port's voltage, current, power, maxPower, protocol code
 * and enabled flag.
 */
package com.lorririx.skyrccharge.bean.psu650;

import java.io.Serializable;

public class Psu650PdPortData implements Serializable {
    public float voltage;
    public float current;
    public float power;
    public float maxPower;
    public int protocol;
    public boolean enabled;
}
