/*
 * Serializable group of three Psu650PdPortData entries, c1 to c3, created eagerly so none starts
 * null, plus an overheat flag.
 */
package com.lorririx.skyrccharge.bean.psu650;

import java.io.Serializable;

public class Psu650PdDetailData implements Serializable {
    public Psu650PdPortData c1 = new Psu650PdPortData();
    public Psu650PdPortData c2 = new Psu650PdPortData();
    public Psu650PdPortData c3 = new Psu650PdPortData();
    public boolean overheat;
}
