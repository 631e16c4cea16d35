/*
 * Lazily created singleton whose typed put, get and remove calls each go straight to one private
 * SharedPreferences file, looked up again on every call. A get that finds no value returns the
 * caller's default.
 */
package com.lorririx.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lap timer's settings, kept in one SharedPreferences file.
 */
public final class SPUtils {
    private static final String SP_NAME = "library_sp";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SPUtils instance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The file of the current application context.
     */
    private SharedPreferences sp() {
        // The file is fetched by name on each call, so the singleton keeps no SharedPreferences
        // reference.
        return Utils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
