/*
 * Dialog for naming a saved curve. It shows an optional title and content text, fills the name
 * field with msg, and passes the typed name to onSimpleOnclickListener. The title colour depends
 * on isComplete. Neither button closes the dialog, so closing it is up to the caller.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;

public class BD380SaveCurveFileDialog extends Dialog {
    private TextView mYesTv;
    private TextView mNoTv;
    private TextView mTitleTv;
    private TextView mContentTv;
    private EditText mNameEt;
    private String mTitle;
    private String mMsg;
    private String mContent;
    private boolean isComplete;
    private onSimpleOnclickListener mOnSimpleOnclickListener;

    /**
     * Only stores the arguments, because the views do not exist until onCreate, where initData
     * applies them.
     */
    public BD380SaveCurveFileDialog(Context context, String title, String msg, String Content, boolean isComplete) {
        super(context);
        this.mTitle = title;
        this.mMsg = msg;
        this.mContent = Content;
        this.isComplete = isComplete;
    }

    public interface onSimpleOnclickListener {
        public void onCancel();

        public void onConfirm(String name);
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onclickListener) {
        this.mOnSimpleOnclickListener = onclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be dropped before setContentView, so it comes first. The empty
        // BitmapDrawable replaces the window's default background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.bd380_save_curve_file_dialog);
        setCanceledOnTouchOutside(false);

        // initView must run first, because initEvent and initData use the views it looks up.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        // Null or empty strings are skipped, leaving whatever the layout defines.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
            mTitleTv.setTextColor(MyApp.getInstance().getColor(isComplete ? com.lorririx.module_base.R.color.cvColor : com.lorririx.module_base.R.color.ccColor));
        }
        if (!TextUtils.isEmpty(mMsg)) {
            mNameEt.setText(mMsg);
        }

        if (!TextUtils.isEmpty(mContent)) {
            mContentTv.setText(mContent);
        }
    }

    private void initView() {
        mYesTv = findViewById(R.id.yes_tv);
        mNoTv = findViewById(R.id.no_tv);
        mTitleTv = findViewById(R.id.title_tv);
        mContentTv = findViewById(R.id.content_tv);
        mNameEt = findViewById(R.id.name_et);
    }

    private void initEvent() {
        mYesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is ignored, so confirm does nothing until text is entered;
                // whitespace-only text still passes.
                if (TextUtils.isEmpty(mNameEt.getText().toString())) {
                    return;
                }
                if (mOnSimpleOnclickListener != null){
                    mOnSimpleOnclickListener.onConfirm(mNameEt.getText().toString());
                }

            }
        });
        mNoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onCancel();
                }
            }
        });
    }
}
