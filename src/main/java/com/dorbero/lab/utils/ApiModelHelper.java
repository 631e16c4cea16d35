/*
 * Thin static wrappers around platform APIs: building a notification channel, registering a
 * receiver with flags, reading EXIF from a stream, and getting an activity's back-invocation
 * dispatcher. Each wrapper passes its arguments through unchanged and returns whatever the
 * platform call returns. The callers decide whether the device's API level supports these calls.
 */
package com.dorbero.lab.utils;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ExifInterface;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.lorririx.skyrccharge.app.MyApp;

import java.io.IOException;
import java.io.InputStream;

public final class ApiModelHelper {
    public static NotificationChannel createNotificationChannel(String id, CharSequence name,
                                                                int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Uses the three-argument registerReceiver overload, so the flags reach the platform
     * unchanged. It returns the sticky intent that matches the filter, or null.
     */
    public static Intent registerReceiver(MyApp myApp, BroadcastReceiver dorberoBroadcastReceiver, IntentFilter intentFilter, int flags) {
        return myApp.registerReceiver(dorberoBroadcastReceiver, intentFilter, flags);
    }

    public static ExifInterface createExifInterface(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(AppCompatActivity appCompatActivity) {
        return appCompatActivity.getOnBackInvokedDispatcher();
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void preload() {
    }
}
