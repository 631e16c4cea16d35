/*
 * Shows a two-button message dialog with optional title, message and button labels; empty values
 * keep the layout's own text. onCreate removes the title bar and window background, sets the
 * layout, then finds views, wires both buttons and fills text, in that order since each step uses
 * views from the one before. The confirm button calls onConfirm and the cancel button calls
 * onCancel, each only when a listener is set, and both then dismiss.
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

public class TipSimpleDialog extends Dialog {
    public String mTitle;
    public String mMsg;
    public String mQuerenStr;
    public String mQuxiaoStr;
    private boolean isDefaultStyle = true;
    public TextView mTitleTv;
    public TextView mMsgTv;
    public TextView mQueren;
    public TextView mQuxiao;
    /**
     * One listener serves both buttons; null means either button just dismisses.
     */
    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public TipSimpleDialog(Context context) {
        super(context);
    }

    public TipSimpleDialog(Context context, String title, String msg) {
        super(context);
        mTitle = title;
        mMsg = msg;
    }

    /**
     * okStr labels the confirm button and backStr the cancel button.
     */
    public TipSimpleDialog(Context context, String title, String msg, String okStr, String backStr) {
        super(context);
        mTitle = title;
        mMsg = msg;
        mQuerenStr = okStr;
        mQuxiaoStr = backStr;
    }

    public TipSimpleDialog(Context context, String title, String msg, String okStr, String backStr, boolean isDefaultStyle) {
        super(context);
        mTitle = title;
        mMsg = msg;
        mQuxiaoStr = backStr;
        mQuerenStr = okStr;
        this.isDefaultStyle = isDefaultStyle;
    }


    public void setSimpleOnclickListener(onSimpleOnclickListener onclickListener) {
        mOnSimpleOnclickListener = onclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.tip_simple_dialog);
        // Outside touches are ignored, but back still cancels without calling onCancel, since only
        // the buttons notify the listener.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mQueren = (TextView) findViewById(R.id.queren_tv);
        mQuxiao = (TextView) findViewById(R.id.quxiao_tv);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mMsgTv = (TextView) findViewById(R.id.msg_tv);
    }

    private void initEvent() {
        mQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onConfirm();
                }
                dismiss();
            }
        });

        // Cancel reports onCancel before dismissing, so the listener hears it while the dialog is
        // still showing.
        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * Each text replaces the layout's only when non-empty, e.g. passing null for backStr keeps the
     * layout's cancel label.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMsg)) {
            mMsgTv.setText(mMsg);
        }
        if (!TextUtils.isEmpty(mQuxiaoStr)) {
            mQuxiao.setText(mQuxiaoStr);
        }
        if (!TextUtils.isEmpty(mQuerenStr)) {
            mQueren.setText(mQuerenStr);
        }
    }

    /**
     * Each method is called on the main thread from a button click, just before dismiss.
     */
    public interface onSimpleOnclickListener {

        void onConfirm();

        void onCancel();

    }


}
