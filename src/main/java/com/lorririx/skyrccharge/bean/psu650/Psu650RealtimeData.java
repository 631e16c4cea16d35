/*
 * Serializable snapshot of four Psu650PortData entries (dc and c1 to c3), created at construction
 * so none starts null, plus total current, total power and an error code.
 */
package com.lorririx.skyrccharge.bean.psu650;

import java.io.Serializable;

public class Psu650RealtimeData implements Serializable {
    public Psu650PortData dc = new Psu650PortData();
    public Psu650PortData c1 = new Psu650PortData();
    public Psu650PortData c2 = new Psu650PortData();
    public Psu650PortData c3 = new Psu650PortData();
    public float totalCurrent;
    public float totalPower;
    public int errorCode;
}
