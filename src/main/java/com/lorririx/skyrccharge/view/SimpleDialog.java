/*
 * Builds a two-button confirmation dialog from the simple_dialog layout. The title and message
 * given to the constructor are copied into the text views once onCreate runs. The buttons report
 * to one listener as onConfirm or onCancel. Touching outside does not close the dialog, and
 * neither button dismisses it, so the listener has to.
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

import androidx.annotation.NonNull;

import com.lorririx.skyrccharge.R;

public class SimpleDialog extends Dialog {
    public TextView mQueren;
    public TextView mQuxiao;
    public TextView mTitleTv;
    public TextView mMsgTv;
    public String mMsg;
    public String mTitle;
    private onSimpleOnclickListener mOnSimpleOnclickListener;   //回调监听

    public SimpleDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The strings are only kept here. The views do not exist until onCreate, and the text is
     * copied only there, so changing mTitle or mMsg after the dialog has been created has no
     * effect.
     */
    public SimpleDialog(@NonNull Context context,String title,String msg) {
        super(context);
        this.mTitle = title;
        this.mMsg = msg;
    }



    public void setSimpleOnclickListener(onSimpleOnclickListener onSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.simple_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        // The public view fields stay null until onCreate has run, so reading them before the
        // dialog is shown gives null.
        mQueren = findViewById(R.id.queren_tv);
        mQuxiao = findViewById(R.id.quxiao_tv);
        mTitleTv = findViewById(R.id.title_tv);
        mMsgTv = findViewById(R.id.msg_tv);

    }

    private void initEvent() {
        mQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null)
                    mOnSimpleOnclickListener.onConfirm();
            }
        });
        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null)
                    mOnSimpleOnclickListener.onCancel();
            }
        });

    }

    private void initData() {
        // A null or empty string leaves the layout's own text in place; the one-argument
        // constructor therefore shows the layout defaults for both views.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mMsg)) {
            mMsgTv.setText(mMsg);
        }
    }

    public interface onSimpleOnclickListener {
        void onConfirm();

        void onCancel();
    }

}
