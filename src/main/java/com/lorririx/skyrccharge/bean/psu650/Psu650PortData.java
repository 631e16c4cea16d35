/*
 * Public-field serializable record of one port's voltage, current, power, enabled flag and dcMode.
 */
package com.lorririx.skyrccharge.bean.psu650;

import java.io.Serializable;

public class Psu650PortData implements Serializable {
    public float voltage;
    public float current;
    public float power;
    public boolean enabled;
    public int dcMode;
}
