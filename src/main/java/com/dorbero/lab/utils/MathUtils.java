/*
 * Converts meters to miles by dividing by 1609.344, the number of meters in one international
 * mile.
 */
package com.dorbero.lab.utils;

public class MathUtils {

    /**
     * meter to mile
     */
    public static double meterToMile(double meter) {
        return meter / 1609.344;
    }

    public static double meterToMile(int meter) {
        return meter / 1609.344;
    }
}
