/*
 * Writes one-line info logs under the BleConnect tag for each stage of BLE connection and device
 * recognition. Every overload ends in Log.i. The bean overload adds the MAC, advertised name,
 * product name, device type, psu650 check and connection state. Empty strings are shown as "-",
 * and a detail is added after " | " only when it is not empty.
 */
package com.lorririx.skyrccharge.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.MachineBean;

/**
 * BLE 连接/识别阶段关键日志，便于 adb logcat 过滤排查。
 * <code>adb logcat -s BleConnect</code>
 */
public final class BleConnectLog {

    public static final String TAG = "BleConnect";

    private BleConnectLog() {
    }

    public static void step(String stage, MachineBean bean) {
        step(stage, bean, null);
    }

    public static void step(
            String stage,
            MachineBean bean,
            String detail) {
        // A null bean logs only the stage and the detail, without reading any bean fields.
        if (bean == null) {
            Log.i(TAG, stage + " | bean=null" + suffix(detail));
            return;
        }
        DeviceType type = bean.getDeviceType();
        String typeName = type != null ? type.name() : "null";
        Log.i(TAG, stage
                + " mac=" + safe(bean.getMac())
                + " bleName=" + safe(bean.getLocalName())
                + " product=" + safe(bean.getName())
                + " type=" + typeName
                + " psu650=" + Constant.isPsu650Machine(bean)
                + " connectState=" + bean.getConnectState()
                + suffix(detail));
    }

    public static void step(String stage, String detail) {
        Log.i(TAG, stage + suffix(detail));
    }

    /**
     * Null or zero-length data logs an empty marker; otherwise it logs the hex string together
     * with the byte count.
     */
    public static void hex(String stage, MachineBean bean, byte[] data) {
        if (data == null || data.length == 0) {
            step(stage, bean, "hex=<empty>");
            return;
        }
        step(stage, bean, "hex=" + HexUtil.encodeHexStr(data) + " len=" + data.length);
    }

    /**
     * TextUtils.isEmpty covers both null and "", so neither appears as blank output.
     */
    private static String safe(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    private static String suffix(String detail) {
        return TextUtils.isEmpty(detail) ? "" : " | " + detail;
    }
}
