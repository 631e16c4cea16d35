/*
 * Shows short or long toasts from a string or a string resource id; each call makes and shows a
 * new Toast.
 */
package com.lorririx.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the lap timer. Call on the main thread.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int msgId) {
        // msgId must be a string resource id; Toast.makeText loads its text.
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
    }
}
