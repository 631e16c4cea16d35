/*
 * Alert dialog for an offline device with an optional title, message and button label; any of
 * these that are null or empty keep the layout's own text. Touching outside does not close it, so
 * the button is the way out: it calls the listener, if set, and then dismisses.
 */
package com.dorbero.lab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorbero.lab.R;

public class DeviceOfflineDialog extends Dialog {
    private TextView mConfirm;
    private TextView mTitleTv;
    private TextView mMsgTv;
    private String mTitle;
    private String mMsg;
    private OnConfirmListener mListener;
    private String mConfirmStr;

    public DeviceOfflineDialog(Context context) {
        // This constructor leaves all three texts null, so the layout defaults are shown.
        super(context);
    }

    public DeviceOfflineDialog(Context context, String title, String msg, String okStr) {
        super(context);
        mTitle = title;
        mMsg = msg;
        mConfirmStr = okStr;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Checks for a null window before setting the background, which is not done in the other
        // dialogs here.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new BitmapDrawable());
        }
        setContentView(R.layout.dialog_device_offline);
        // Tapping outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mConfirm = (TextView) findViewById(R.id.queren_tv);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mMsgTv = (TextView) findViewById(R.id.msg_tv);
    }

    private void initEvent() {
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, the button only dismisses.
                if (mListener != null) {
                    mListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    private void initData() {
        // TextUtils.isEmpty treats null and "" alike, so either keeps the layout's text.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMsg)) {
            mMsgTv.setText(mMsg);
        }
        if (!TextUtils.isEmpty(mConfirmStr)) {
            mConfirm.setText(mConfirmStr);
        }
    }
}
