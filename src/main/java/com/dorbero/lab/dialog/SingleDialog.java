/*
 * Shows a one-button message dialog with optional title, message and button text; anything left
 * null or empty keeps the layout's own text. onCreate drops the title bar and window background,
 * sets the layout, then finds views, wires the button and fills text, in that order because each
 * later step uses views found earlier. The button calls onConfirm when a listener is set, then
 * dismisses.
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

public class SingleDialog extends Dialog {
    public String mTitle;
    public String mMsg;
    /**
     * When non-null it is shown instead of mMsg, so styled text with spans can be passed.
     */
    private CharSequence mMsgCharSequence;
    public String mQuerenStr;
    public String mQuxiaoStr;
    public TextView mTitleTv;
    public TextView mMsgTv;
    public TextView mQueren;
    private onSimpleOnclickListener mOnSimpleOnclickListener;
    /**
     * Boxed so null means no gravity was asked for and the layout's gravity stays.
     */
    private Integer mMsgGravity;

    public SingleDialog(Context context) {
        super(context);
    }

    public SingleDialog(Context context, String title, String msg) {
        super(context);
        mTitle = title;
        mMsg = msg;
    }

    public SingleDialog(Context context, String title, String msg, String okStr) {
        super(context);
        mTitle = title;
        mMsg = msg;
        mQuerenStr = okStr;
    }

    public SingleDialog(Context context, String title, CharSequence msg, String okStr) {
        super(context);
        mTitle = title;
        mMsgCharSequence = msg;
        mQuerenStr = okStr;
    }


    /**
     * Works before or after creation: before, the value is kept and applied in initData; after, it
     * goes straight to the view. Returns this for chaining.
     */
    public SingleDialog setMessageGravity(int gravity) {
        mMsgGravity = gravity;
        if (mMsgTv != null) {
            mMsgTv.setGravity(gravity);

        }
        return this;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onclickListener) {
        mOnSimpleOnclickListener = onclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A BitmapDrawable with no bitmap draws nothing, replacing the default window frame.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.single_dialog);
        // Back still cancels the dialog without calling onConfirm.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mQueren = (TextView) findViewById(R.id.queren_tv);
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
    }

    private void initData() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        // The two message fields are set by different constructors, so at most one is non-null
        // from them; e.g. a CharSequence message skips the mMsg check entirely.
        if (mMsgCharSequence != null) {
            mMsgTv.setText(mMsgCharSequence);
        } else {

            if (!TextUtils.isEmpty(mMsg)) {
                mMsgTv.setText(mMsg);
            }
        }
        if (mMsgGravity != null) {
            mMsgTv.setGravity(mMsgGravity);
        }
        if (!TextUtils.isEmpty(mQuerenStr)) {
            mQueren.setText(mQuerenStr);
        }
    }

    public interface onSimpleOnclickListener {

        void onConfirm();

    }


}
