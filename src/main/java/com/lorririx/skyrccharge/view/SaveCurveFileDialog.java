/*
 * Dialog that asks for a curve file name, prefilled from the constructor's msg, shows the content
 * text, and hands the entered name to a listener. onCreate removes the title, turns off cancel on
 * outside touch, then finds the views, wires the buttons and fills the text, in that order, since
 * the later steps use the views found first. Neither button dismisses the dialog.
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

/**
 * 保存曲线文件
 */

public class SaveCurveFileDialog extends Dialog {

    private TextView mYesTv;
    private TextView mNoTv;
    private TextView mContentTv;
    private EditText mNameEt;
    private TextView mTitleTv;
    /**
     * The title and its colour are applied only when mTitle is non-empty, with one of two colours
     * chosen by isComplete.
     */
    private String mTitle;
    private String mMsg;
    private String mContent;
    private boolean isComplete;

    public SaveCurveFileDialog(Context context, String msg,String content) {
        super(context);
        this.mMsg = msg;
        this.mContent = content;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onclickListener) {
        mOnSimpleOnclickListener = onclickListener;
    }

    private onSimpleOnclickListener mOnSimpleOnclickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An empty BitmapDrawable replaces the default window background.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.save_curve_file_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
            mTitleTv.setTextColor(MyApp.getInstance().getColor(isComplete?com.lorririx.module_base.R.color.cvColor: com.lorririx.module_base.R.color.ccColor));
        }
        if (!TextUtils.isEmpty(mMsg)){
            mNameEt.setText(mMsg);
        }
        if (!TextUtils.isEmpty(mContent)){
            mContentTv.setText(mContent);
        }
    }


    private void initView() {
        mYesTv = (TextView) findViewById(R.id.yes_tv);
        mNoTv = (TextView) findViewById(R.id.no_tv);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mContentTv = (TextView) findViewById(R.id.content_tv);
        mNameEt = (EditText) findViewById(R.id.name_et);
    }

    private void initEvent() {
        mYesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is ignored and the dialog stays open. A name of only spaces
                // passes, since TextUtils.isEmpty checks only length.
                if (TextUtils.isEmpty(mNameEt.getText().toString())){
                    return;
                }
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onConfirm(mNameEt.getText().toString());
                }
            }
        });

        mNoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, cancel does nothing, and the dialog stays open.
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onCancel();
                }
            }
        });
    }

    public interface onSimpleOnclickListener {
        void onConfirm(String fileName);

        void onCancel();

    }

}
