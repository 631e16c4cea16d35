package com.lorririx.library.utils;

import android.util.Log;

/**
 * Writes the lap timer's log lines at error level, so they stand out in logcat.
 */
public class LogUtil {
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
