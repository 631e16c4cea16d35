/*
 * Wraps back-key handling for one activity, choosing the platform's OnBackInvokedDispatcher on API
 * 33+ and the AndroidX OnBackPressedDispatcher below it. The constructor registers a callback at
 * once, and both callbacks run the same runnable. setEnabled and setPriority change that
 * registration later: on API 33+ by unregistering and re-registering, below it by toggling the
 * AndroidX callback's own enabled flag. unregister drops the callback for good, because setup is
 * only called from the constructor.
 */
package com.dorbero.lab.view;

import android.os.Build;
import android.os.Looper;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 轻量级封装，自动根据系统版本选择返回键监听方式
 * 支持动态开启/关闭监听，以及设置回调优先级（仅 API 33+）
 */
public class BackPressedHelper {
    private final AppCompatActivity activity;
    private final Runnable onBackPressedRunnable;
    /**
     * Set only when running on API 33+; stays null below it.
     */
    private OnBackInvokedCallback onBackInvokedCallback; // API 33+ 回调
    /**
     * Set only below API 33; stays null on API 33+.
     */
    private OnBackPressedCallback onBackPressedCallback; // API 33 以下回调
    // 记录创建时是否在主线程，非主线程时通过 runOnUiThread 执行
    private final boolean isMainThread;
    // 回调开关状态
    private boolean isEnabled = true;
    // 回调优先级（仅适用于 API 33+）
    private int priority = OnBackInvokedDispatcher.PRIORITY_DEFAULT;

    /**
     * Registration happens inside the constructor, so the activity must already be able to hand
     * out its back dispatchers when this runs.
     */
    public BackPressedHelper(AppCompatActivity activity, Runnable onBackPressedRunnable) {
        this.activity = activity;
        this.onBackPressedRunnable = onBackPressedRunnable;
        // Captured once at construction; it decides for the helper's whole life whether the
        // runnable runs directly or is posted with runOnUiThread.
        this.isMainThread = Looper.myLooper() == Looper.getMainLooper();
        setup(); // 初始化时注册回调
    }

    // 初始化回调（内部方法）
    private void setup() {
        // Build.VERSION.SDK_INT 33 is Android 13, the first level with OnBackInvokedDispatcher.
        if (Build.VERSION.SDK_INT >= 33) {
            setupOnBackInvokedCallback();
        } else {
            setupOnBackPressedCallback();
        }
    }

    // API 33+ 回调（绑定优先级）
    private void setupOnBackInvokedCallback() {
        // Stops a second registration of the same helper.
        if (onBackInvokedCallback != null) return;

        onBackInvokedCallback = new OnBackInvokedCallback() {
            @Override
            public void onBackInvoked() {
                // 仅在启用时执行回调
                if (isEnabled && BackPressedHelper.this.onBackPressedRunnable != null) {
                    // The enabled check above still matters, because setPriority can register the
                    // callback without looking at whether it was disabled.
                    if (isMainThread) {
                        BackPressedHelper.this.onBackPressedRunnable.run();
                    } else {
                        activity.runOnUiThread(BackPressedHelper.this.onBackPressedRunnable);
                    }
                }
            }
        };

        // 注册时绑定优先级
        activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                priority, // 使用成员变量中的优先级
                onBackInvokedCallback
        );
    }

    // API 33 以下回调
    private void setupOnBackPressedCallback() {
        if (onBackPressedCallback != null) return;

        // The argument true starts the callback enabled. After that, setEnabled toggles it
        // directly and the isEnabled field is never read here.
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (onBackPressedRunnable != null) {
                    if (isMainThread) {
                        onBackPressedRunnable.run();
                    } else {
                        activity.runOnUiThread(onBackPressedRunnable);
                    }
                }
            }
        };
        // 注册回调，开关状态由回调自身的 enabled 控制
        activity.getOnBackPressedDispatcher().addCallback(activity, onBackPressedCallback);
    }

    /**
     * 动态启用/禁用返回键监听
     * @param enabled true: 启用监听并执行回调；false: 禁用监听
     */
    public void setEnabled(boolean enabled) {
        // On API 33+ this field also gates onBackInvoked. Below 33 it is only what isEnabled()
        // reports.
        this.isEnabled = enabled;
        if (Build.VERSION.SDK_INT >= 33) {
            // API 33+: 通过注销/重新注册来实现启用和禁用
            if (onBackInvokedCallback != null) {
                // Unregistering first means repeated setEnabled(true) calls leave exactly one
                // registration. When disabling, the callback stays off the dispatcher, so back
                // events go to other handlers.
                activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(onBackInvokedCallback);
                if (enabled) {
                    // 如果是启用，重新注册以恢复系统调用
                    activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                            priority,
                            onBackInvokedCallback
                    );
                }
            }
        } else {
            // API 33 以下: 直接更新回调的开关状态
            if (onBackPressedCallback != null) {
                // Does nothing after unregister(), since the callback is then null.
                onBackPressedCallback.setEnabled(enabled);
            }
        }
    }

    /**
     * 设置回调优先级（仅 API 33+ 有效）
     * @param priority 优先级（OnBackInvokedDispatcher.PRIORITY_DEFAULT 或 PRIORITY_OVERLAY）
     */
    public void setPriority(int priority) {
        // Below API 33 the value is not even stored.
        if (Build.VERSION.SDK_INT < 33) return;
        this.priority = priority;
        // 若已注册，需重新注册以更新优先级
        if (onBackInvokedCallback != null && isEnabled) {
            // Priority is fixed when a callback is registered, so changing it means registering
            // again. When disabled, only the field changes, and the next setEnabled(true) applies
            // it.
            activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(onBackInvokedCallback);
            activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(priority, onBackInvokedCallback);
        }
    }

    /**
     * 获取当前是否启用
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * 取消注册返回键监听
     */
    public void unregister() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (onBackInvokedCallback != null) {
                activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(onBackInvokedCallback);
                // Clearing the field makes isRegistered() false and turns later setEnabled or
                // setPriority calls into no-ops.
                onBackInvokedCallback = null; // 释放引用
            }
        } else {
            if (onBackPressedCallback != null) {
                onBackPressedCallback.remove();
                onBackPressedCallback = null; // 释放引用
            }
        }
    }

    /**
     * 检查当前返回键拦截是否已注册
     */
    public boolean isRegistered() {
        // Reports only whether a callback object exists. A disabled but still held callback counts
        // as registered.
        if (Build.VERSION.SDK_INT >= 33) {
            return onBackInvokedCallback != null;
        } else {
            return onBackPressedCallback != null;
        }
    }
}
