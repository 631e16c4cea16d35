/*
 * Stores per-device charger settings in one private SharedPreferences file, with each value keyed
 * by the device address plus a suffix: _charge, _discharge, _type or _mode. The save methods
 * ignore an empty address. The current and mode savers also ignore non-positive or empty values.
 * The getters return -1 or null when the address is empty or nothing is stored under the key.
 * clearSettings removes those same four keys, and printAllSettings reads them back through the
 * getters only to log them.
 */
package com.lorririx.skyrccharge.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lorririx.skyrccharge.app.MyApp;

public class ChargeSettingsHelper {
    private static final String PREF_NAME = "charge_settings";
    private static final String TAG = "ChargeSettingsHelper";
    
    /**
     * Looks the preferences up through the application instance on every call, so MyApp must
     * already be initialized before any method here runs.
     */
    private static SharedPreferences getPref() {
        return MyApp.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
    
    public static void saveChargeCurrent(String mac, float current) {
        Log.d(TAG, "saveChargeCurrent: mac=" + mac + ", current=" + current + "A");
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "saveChargeCurrent: mac为空，保存失败");
            return;
        }
        // A zero or negative current returns early, so it never overwrites an existing stored
        // value, and any current saved here is positive.
        if (current <= 0) {
            Log.d(TAG, "saveChargeCurrent: current<=0，不保存");
            return;
        }
        String key = mac + "_charge";
        // apply() persists in the background, but the in-memory preferences change at once, so a
        // getter called right after sees the new value.
        getPref().edit().putFloat(key, current).apply();
        Log.d(TAG, "saveChargeCurrent: 保存成功 key=" + key + ", value=" + current);
    }

    public static void saveDischargeCurrent(String mac, float current) {
        Log.d(TAG, "saveDischargeCurrent: mac=" + mac + ", current=" + current + "A");
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "saveDischargeCurrent: mac为空，保存失败");
            return;
        }
        if (current <= 0) {
            Log.d(TAG, "saveDischargeCurrent: current<=0，不保存");
            return;
        }
        String key = mac + "_discharge";
        getPref().edit().putFloat(key, current).apply();
        Log.d(TAG, "saveDischargeCurrent: 保存成功 key=" + key + ", value=" + current);
    }
    
    public static float getChargeCurrent(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "getChargeCurrent: mac为空，返回-1");
            return -1;
        }
        String key = mac + "_charge";
        // The -1 default marks a missing key, and it can't clash with a real current because saves
        // reject values <= 0.
        float value = getPref().getFloat(key, -1);
        Log.d(TAG, "getChargeCurrent: key=" + key + ", value=" + value + "A");
        return value;
    }
    
    public static float getDischargeCurrent(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "getDischargeCurrent: mac为空，返回-1");
            return -1;
        }
        String key = mac + "_discharge";
        float value = getPref().getFloat(key, -1);
        Log.d(TAG, "getDischargeCurrent: key=" + key + ", value=" + value + "A");
        return value;
    }

    public static void saveBatteryType(String mac, int type) {
        Log.d(TAG, "saveBatteryType: mac=" + mac + ", type=" + type);
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "saveBatteryType: mac为空，保存失败");
            return;
        }
        // The type has no range check, so saving -1 would look identical to "never saved" when
        // getBatteryType reads it back.
        String key = mac + "_type";
        getPref().edit().putInt(key, type).apply();
        Log.d(TAG, "saveBatteryType: 保存成功 key=" + key + ", value=" + type);
    }

    public static void saveModeName(String mac, String mode) {
        Log.d(TAG, "saveModeName: mac=" + mac + ", mode=" + mode);
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "saveModeName: mac为空，保存失败");
            return;
        }
        // An empty mode leaves any previously stored mode in place rather than clearing it.
        if (TextUtils.isEmpty(mode)) {
            Log.d(TAG, "saveModeName: mode为空，不保存");
            return;
        }
        String key = mac + "_mode";
        getPref().edit().putString(key, mode).apply();
        Log.d(TAG, "saveModeName: 保存成功 key=" + key + ", value=" + mode);
    }

    public static int getBatteryType(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "getBatteryType: mac为空，返回-1");
            return -1;
        }
        String key = mac + "_type";
        int value = getPref().getInt(key, -1);
        Log.d(TAG, "getBatteryType: key=" + key + ", value=" + value);
        return value;
    }

    public static String getModeName(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "getModeName: mac为空，返回null");
            return null;
        }
        String key = mac + "_mode";
        // A null result means either an empty address or no mode saved for this device.
        String value = getPref().getString(key, null);
        Log.d(TAG, "getModeName: key=" + key + ", value=" + value);
        return value;
    }

    /**
     * 打印所有保存的设置（用于调试）
     */
    public static void printAllSettings(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "printAllSettings: mac为空");
            return;
        }

        Log.d(TAG, "========== 打印所有保存的设置 ==========");
        Log.d(TAG, "mac: " + mac);
        Log.d(TAG, "电池类型: " + getBatteryType(mac));
        Log.d(TAG, "模式名称: " + getModeName(mac));
        Log.d(TAG, "充电电流: " + getChargeCurrent(mac) + "A");
        Log.d(TAG, "放电电流: " + getDischargeCurrent(mac) + "A");
        Log.d(TAG, "=======================================");
    }

    /**
     * 清除指定mac的所有设置
     */
    public static void clearSettings(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Log.e(TAG, "clearSettings: mac为空");
            return;
        }

        Log.d(TAG, "clearSettings: 开始清除 mac=" + mac);
        // One editor collects all four removals, so they are applied together in a single apply().
        SharedPreferences.Editor editor = getPref().edit();
        editor.remove(mac + "_charge");
        editor.remove(mac + "_discharge");
        editor.remove(mac + "_type");
        editor.remove(mac + "_mode");
        editor.apply();
        Log.d(TAG, "clearSettings: 清除完成");
    }
}
