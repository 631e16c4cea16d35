package com.lorririx.skyrccharge.utils;

import java.math.BigDecimal;

/**
 * Float arithmetic done in decimal, so stepping 0.1 + 0.2 gives 0.3 and not 0.3000000X; the
 * option lists count up with it.
 */
public class ArithUtil {

    /**
     * v1 + v2, added as the decimal texts of the two floats.
     */
    public static float add(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }

    /**
     * v1 - v2 for two decimal texts, e.g. "4.20" - "3.85" gives 0.35.
     */
    public static float subtract(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).floatValue();
    }
}
