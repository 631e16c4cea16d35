/*
 * Asks the user to confirm a message supplied at construction, and falls back to the layout's own
 * text when that message is null or empty. The confirm view calls the listener and leaves
 * dismissing to it. The cancel view closes the dialog directly without any callback.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

public class ChargeVoltageDialog extends Dialog {
    private String mMsg;

    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public ChargeVoltageDialog(Context context, String msg) {
        super(context);
        this.mMsg = msg;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(R.layout.charge_voltage_dialog);
        this.setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        // Runs last because it writes to mMsgTv, which initView binds.
        initData();
    }

    private void initData() {
        // TextUtils.isEmpty covers both null and "", so either one keeps the layout's default
        // message.
        if (!TextUtils.isEmpty(mMsg)) {
            mMsgTv.setText(mMsg);
        }
    }

    /**
     * Public and null until onCreate; mQueren is the confirm view and mMsgTv the message view.
     */
    public TextView mQueren;
    public TextView mMsgTv;

    private void initView() {
        mQueren = findViewById(R.id.queren_tv);
        mMsgTv = findViewById(R.id.msg_tv);
    }

    private void initEvent() {
        mQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onConfirm();
                }
            }
        });

        findViewById(R.id.quxiao_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel bypasses the listener, so the caller gets no notice of it.
                ChargeVoltageDialog.this.dismiss();
            }
        });
    }

    public interface onSimpleOnclickListener {
        void onConfirm();
    }
}
