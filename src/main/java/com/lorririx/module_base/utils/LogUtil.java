package com.lorririx.module_base.utils;

import android.util.Log;

/**
 * Writes the charger app's log lines at error level, so they stand out in logcat.
 */
public class LogUtil {
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
