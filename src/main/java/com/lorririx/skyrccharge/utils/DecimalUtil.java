package com.lorririx.skyrccharge.utils;

import java.math.BigDecimal;

/**
 * Multiplies decimal texts without float rounding, e.g. power from voltage and current.
 */
public class DecimalUtil {

    /**
     * "12.5" x "2.2" gives "27.50"; the result keeps the digits of both factors.
     */
    public static String multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).toPlainString();
    }
}
