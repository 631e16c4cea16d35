package com.lorririx.module_base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context: s shows a short one, l a long one. Callable from any
 * thread; the toast is shown on the main thread.
 */
public class TUtil {
    private static volatile TUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TUtil() {
    }

    public static TUtil getInstance() {
        if (instance == null) {
            synchronized (TUtil.class) {
                if (instance == null) {
                    instance = new TUtil();
                }
            }
        }
        return instance;
    }

    public void s(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void s(int msgId) {
        show(Utils.getContext().getString(msgId), Toast.LENGTH_SHORT);
    }

    public void l(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private void show(final String msg, final int duration) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getContext(), msg, duration).show();
            }
        });
    }
}
