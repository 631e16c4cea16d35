/*
 * A single static slot shared by the code that starts BleEnableActivity and that activity; setting
 * a listener replaces any earlier one.
 */
package com.lorririx.ble.enable;

import com.lorririx.ble.callback.BleEnableListener;

/**
 * 把开启蓝牙的结果回调交给 BleEnableActivity
 */
public class EnbleUtil {

    private static BleEnableListener enableListener;

    public static void setEnableListener(BleEnableListener listener) {
        enableListener = listener;
    }

    public static BleEnableListener getEnableListener() {
        return enableListener;
    }
}
