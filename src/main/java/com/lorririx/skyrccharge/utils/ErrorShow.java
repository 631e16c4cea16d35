/*
 * Shows one ErrorDialog at a time over the activity that ActivityManager reports as current,
 * always building it on that activity's UI thread. The static dialog field is shared by both
 * showError variants and by dismissError, so a dialog already on screen blocks any new one. The
 * no-argument variant also schedules dismissError after 3 seconds on a shared Handler.
 */
package com.lorririx.skyrccharge.utils;

import android.app.Activity;
import android.os.Handler;

import com.lorririx.module_base.utils.ActivityManager;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.view.ErrorDialog;

public class ErrorShow {
    private static ErrorDialog dialog;
    /**
     * Handler() binds to the looper of the thread that initializes this class, so that thread must
     * have one, such as the main thread.
     */
    private static Handler handler = new Handler();
    private static Runnable dismissDialogTask = new Runnable() {
        @Override
        public void run() {
            dismissError();
        }
    };
    public static void showError() {
        // Skips showing anything while Constant.isMainActivityPage is set.
        if (Constant.isMainActivityPage){
            return;
        }
        Activity curActivity = ActivityManager.getInstance().getCurActivity();
        if (curActivity != null && !curActivity.isDestroyed() && !curActivity.isFinishing()){
            curActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()){
                        return;
                    }
                    // The current activity is read again inside the runnable because it may have
                    // changed, or been finished, between posting and running.
                    Activity latestActivity = ActivityManager.getInstance().getCurActivity();
                    if (latestActivity != null && !latestActivity.isDestroyed() && !latestActivity.isFinishing()){
                        // Clears a leftover dialog that is no longer showing and cancels its
                        // pending timer before a new one replaces it.
                        dismissError();
                            try {
                                dialog = new ErrorDialog(latestActivity);
                                dialog.show();
                                // Auto-dismisses after 3000 ms; because a dialog already showing
                                // returns early, repeated calls do not extend that time.
                                handler.postDelayed(dismissDialogTask,3000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                    }
                }
            });
        }

    }
    /**
     * Unlike the no-argument variant, this one ignores the main-page flag and schedules no timer,
     * so the dialog stays until dismissError runs or the dialog closes itself.
     */
    public static void showError(String msg) {
        Activity curActivity = ActivityManager.getInstance().getCurActivity();
        if (curActivity != null && !curActivity.isDestroyed() && !curActivity.isFinishing()){
            curActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()){
                        return;
                    }
                    Activity latestActivity = ActivityManager.getInstance().getCurActivity();
                    if (latestActivity != null && !latestActivity.isDestroyed() && !latestActivity.isFinishing()){
                        dismissError();
                        try {
                            dialog = new ErrorDialog(latestActivity);
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });
        }

    }

    public static void dismissError() {
        // The null check makes repeated calls harmless, and clearing the field lets the next
        // showError create a new dialog.
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            handler.removeCallbacks(dismissDialogTask);
        }

    }
}
