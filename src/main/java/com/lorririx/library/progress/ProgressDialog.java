/*
 * A modal loading dialog that shows an optional message and closes itself after a timeout. Every
 * constructor inflates the loading layout, centres the window, and shows or hides the message
 * view. It then queues message 0 on a Handler, and when that message arrives the dialog is
 * dismissed if it is still showing. dismiss() removes the pending message, and the back key is
 * swallowed.
 */
package com.lorririx.library.progress;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorririx.library.R;

//加载进度对话框
public class ProgressDialog extends Dialog {
    private TextView tvMsg;

    // 超时后自动关闭对话框
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any exception from dismiss() when the timeout fires is printed and swallowed, so the
            // Handler callback never throws.
            try {
                if (isShowing()){
                    dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    public ProgressDialog(Context context, String msg) {
        // Uses cancelable true, the CustomProgressDialog style and the four-argument constructor's
        // fixed timeout of 15000 ms.
        this(context, true, R.style.CustomProgressDialog, msg);
    }

    public ProgressDialog(Context context, boolean cancelable, int theme, String msg) {
        super(context, theme);
        setContentView(R.layout.lib_dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        tvMsg = findViewById(R.id.tv);
        if (tvMsg != null) {
            // TextUtils.isEmpty treats null and "" alike. Either one sets the text view to GONE,
            // so it takes no space.
            if (!TextUtils.isEmpty(msg)) {
                tvMsg.setText(msg);
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        }
        // The timeout starts counting here, not at show(). A dialog shown 10 s after it is created
        // with the default would close about 5 s later.
        mHandler.sendEmptyMessageDelayed(0,15000);
    }

    /**
     * Same as the two-argument form, but the caller supplies the timeout in ms; for example, 5000
     * closes the dialog 5 s after it is built.
     */
    public ProgressDialog(Context context, String msg,int delayTime) {
        this(context, true, R.style.CustomProgressDialog, msg,delayTime);
    }

    public ProgressDialog(Context context, boolean cancelable, int theme, String msg,int delayTime) {
        super(context, theme);
        setContentView(R.layout.lib_dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        tvMsg = findViewById(R.id.tv);
        if (tvMsg != null) {
            if (!TextUtils.isEmpty(msg)) {
                tvMsg.setText(msg);
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
        }
        mHandler.sendEmptyMessageDelayed(0,delayTime);
    }


    /**
     * Only the text is replaced and visibility is not touched. If the dialog was built with an
     * empty message, the view stays GONE.
     */
    public void setContext(String msg) {
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing message 0 stops a pending timeout from closing this same instance later, if it
        // is shown again.
        mHandler.removeMessages(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key-down is reported as handled, so the base Dialog handling never receives
            // it. All other keys fall through to super.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
