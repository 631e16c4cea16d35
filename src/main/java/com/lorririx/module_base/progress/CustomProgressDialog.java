/*
 * Shows a centred loading dialog with an optional message that the back key cannot close and that
 * closes itself after ten seconds. The constructor posts a delayed message to a handler, and the
 * handler dismisses the dialog if it is still showing. The overridden dismiss removes that
 * message, so closing the dialog by hand cancels the timer.
 */
package com.lorririx.module_base.progress;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorririx.module_base.R;

public class CustomProgressDialog extends Dialog {

    private TextView tvMsg;
    /**
     * The Handler is created without a Looper argument, so it runs on the looper of the thread
     * that builds the dialog. Message 0 is the auto-close timeout.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The timer can fire after the dialog was already hidden, so it dismisses only
                // while the dialog is showing.
                if (isShowing()) {
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public CustomProgressDialog(Context context, String content) {
        this(context, true, R.style.CustomProgressDialog, content);
    }

    public CustomProgressDialog(Context context, boolean cancel, int theme, String content) {
        super(context, theme);
        this.setContentView(R.layout.dialog_loading_lib);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(cancel);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        tvMsg = findViewById(R.id.tv);

        if (tvMsg != null) {
            if (!TextUtils.isEmpty(content)) {
                tvMsg.setText(content);
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        }
        // The countdown starts at construction, not at show, so a dialog shown later stays up for
        // less than ten seconds.
        mHandler.sendEmptyMessageDelayed(0, 10000);//10秒后关闭弹框，如果未结束弹框，则结束
    }

    /**
     * Replaces only the text and leaves visibility as it is, so a dialog built with empty content
     * keeps the message hidden.
     */
    public void setContext(String content) {
        if (tvMsg != null) {
            tvMsg.setText(content);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mHandler.removeMessages(0);
    }

    /**
     * 弹框不允许返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
