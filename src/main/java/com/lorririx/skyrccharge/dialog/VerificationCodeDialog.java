/*
 * Shows a centred dialog for typing a verification code, with a 60-second countdown before a new
 * code may be requested. onCreate inflates the layout, looks up the views, wires the listeners and
 * then starts the countdown, so the steps must run in that order. A Handler runs the countdown
 * Runnable once a second until the counter reaches zero, then swaps the counter for the resend
 * text. Cancel, resend and a completed code are passed to the OnSelectClickListener the caller
 * set, and dialogDismiss stops the pending ticks before closing.
 */
package com.lorririx.skyrccharge.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.view.vciv.VerificationCodeInputView;

public class VerificationCodeDialog extends Dialog {

    private TextView mCountdownTv;
    private TextView mResendTv;
    private OnSelectClickListener onSelectClick;
    private VerificationCodeInputView mVerificationCode;
    private TextView mErrorTv;

    Handler handler = new Handler();

    /**
     * 倒计时操作
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the ticks show 59s down to 0s, and the next tick takes the else
            // branch, so resend appears about 61 seconds after initData.
            if (mCountdown > 0) {
                isCountdownStatus = true;
                mCountdown--;
                mCountdownTv.setText(mCountdown + "s");
                handler.postDelayed(this, 1000);
            } else {
                isCountdownStatus = false;
                mCountdownTv.setVisibility(View.INVISIBLE);
                mResendTv.setVisibility(View.VISIBLE);
                handler.removeCallbacks(this);
            }
        }
    };
    /**
     * Seconds left. It is shared by the countdown Runnable, which decrements it, and the resend
     * click handler, which resets it.
     */
    private int mCountdown = 60;
    /**
     * Starts as true, so taps on resend before the first tick are ignored as well.
     */
    private boolean isCountdownStatus = true;

    /**
     * Each callback is null-checked before it is called, so a dialog with no listener still works.
     */
    public interface OnSelectClickListener {
        void onComplete(String code);

        void onReSend();

        void onCancel();
    }

    public VerificationCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClick) {
        this.onSelectClick = onSelectClick;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, then added with full width and wrap-content height.
        View dialogView = getLayoutInflater().inflate(R.layout.verificaiton_code_dialog, null);
        addContentView(dialogView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        getWindow().setGravity(Gravity.CENTER);
        //点击外边可消失
        setCanceledOnTouchOutside(true);

        // initEvent needs the views that initView found, and initData starts ticks that write to
        // mCountdownTv.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        handler.postDelayed(runnable, 1000);
    }

    private void initView() {
        mCountdownTv = findViewById(R.id.countdown_tv);
        mResendTv = findViewById(R.id.resend_tv);
        //提示错误信息
        mErrorTv = findViewById(R.id.error_tv);
        mErrorTv.setVisibility(View.INVISIBLE);
        mVerificationCode = findViewById(R.id.verification_code);
    }

    private void initEvent() {
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onSelectClick) {
                    onSelectClick.onCancel();
                }
            }
        });
        mResendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend is ignored while the counter is still running.
                if (isCountdownStatus) {
                    return;
                }
                // Resets the counter for a later countdown. dialogDismiss then cancels all ticks
                // and closes the dialog before onReSend is called.
                mCountdown = 60;
                mCountdownTv.setVisibility(View.VISIBLE);
                mResendTv.setVisibility(View.INVISIBLE);
                dialogDismiss();
                if (null != onSelectClick) {
                    onSelectClick.onReSend();
                }
            }
        });
        mVerificationCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                if (null != onSelectClick) {
                    onSelectClick.onComplete(content);
                }
            }

            @Override
            public void onInput() {
                // Any typing hides an error that was shown earlier.
                showErrorInfo(false);
            }
        });
    }

    /**
     * Public so the caller can show the error after the server rejects a code.
     */
    public void showErrorInfo(boolean isShow) {
        mErrorTv.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void dialogDismiss() {
        mVerificationCode.clearCode();
        // A null token removes every pending post on this handler, so the countdown stops touching
        // views after the dialog closes.
        handler.removeCallbacksAndMessages(null);
        dismiss();
    }
}
