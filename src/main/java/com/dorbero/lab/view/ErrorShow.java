package com.dorbero.lab.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.dorbero.lab.dialog.DeviceOfflineDialog;
import com.dorbero.lab.model.history.HistoryDetailActivity;
import com.dorbero.lab.model.races.RTMatchEventCreateActivity;
import com.lorririx.library.R;
import com.lorririx.library.utils.LapActivityManager;

public class ErrorShow {
    private static Dialog dialog;
    private static Handler handler = new Handler();
    // 10秒后自动关闭Dialog的Runnable
    private static Runnable dismissDialogTask = new Runnable() {
        @Override
        public void run() {
            dismissError();
        }
    };
    public static void showError() {
        showErrorInternal(null, false);
    }

    public static void showError(String msg) {
        showErrorInternal(msg, false);
    }

    // 强制展示错误弹窗,不走规则
    public static void showErrorForced() {
        // Bypasses only the page rules; a destroyed or finishing activity still gets no dialog.
        showErrorInternal(null, true);
    }

    private static void showErrorInternal(String msg, boolean forceShow) {
        // 获取当前Activity
        Activity currentActivity = LapActivityManager.getInstance().getCurrentActivity();
        // Suppression is checked here and again on the UI thread, because the current activity can
        // change before the posted runnable runs.
        if (!forceShow && shouldSuppressBleOfflineDialog(currentActivity)) {
            return;
        }
        // 检查Activity是否有效
        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            return; // 无效则不弹窗
        }

        // 在UI线程执行弹窗
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 再次检查弹窗是否已显示（避免重复）
                if (dialog != null && dialog.isShowing()) {
                    return;
                }

                Activity activity = LapActivityManager.getInstance().getCurrentActivity();
                // 再次检查Activity有效性（防止弹窗前Activity被销毁）
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // 二次检查特殊页面
                if (!forceShow && shouldSuppressBleOfflineDialog(activity)) {
                    return;
                }

                // 先关闭可能存在的旧弹窗
                dismissError();

                try {
                    showOfflineDialog(activity, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static boolean shouldSuppressBleOfflineDialog(Activity activity) {
        if (activity instanceof HistoryDetailActivity) {
            return true;
        }
        return RTMatchEventCreateActivity.shouldSuppressBleOfflineDialog(activity);
    }

    private static void showOfflineDialog(Activity activity, String msg) {
        String title = activity.getString(R.string.alert);
        String content = msg == null || msg.isEmpty() ? activity.getString(R.string._fm_device_cut_net) : msg;
        DeviceOfflineDialog dlg = new DeviceOfflineDialog(
                activity,
                title,
                content,
                activity.getString(R.string.OK)
        );
        dlg.setOnConfirmListener(() -> dismissError());
        dialog = dlg;
        dialog.show();
        // Removing first leaves at most one pending auto-close; 10000 ms closes the dialog after
        // 10 s unless it is confirmed earlier.
        handler.removeCallbacks(dismissDialogTask);
        handler.postDelayed(dismissDialogTask, 10000);
    }

    public static void dismissError() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the reference makes repeat calls do nothing; the timer is cancelled only
            // when a dialog was held.
            dialog = null;
            handler.removeCallbacks(dismissDialogTask);
        }
    }

}
