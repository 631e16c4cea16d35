/*
 * Shows a confirm/cancel dialog with a checkbox-style image button whose state is kept in the
 * public isCheck flag. Confirm passes that flag to the listener; cancel passes nothing. Touching
 * outside does not close the dialog, and neither button dismisses it itself.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorririx.skyrccharge.R;

public class StopChargeDialog extends Dialog {
    public TextView mQueren;
    public TextView mQuxiao;
    public ImageButton mAllBtn;
    private onSimpleOnclickListener mOnSimpleOnclickListener;   //回调监听
    /**
     * Setting this before the dialog is first shown presets the box, because initView reads it to
     * draw the first image. The dialog never resets it, so it keeps its last toggled value.
     */
    public boolean isCheck;

    public StopChargeDialog(@NonNull Context context) {
        super(context);
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.stop_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        mQueren = findViewById(R.id.queren_tv);
        mQuxiao = findViewById(R.id.quxiao_tv);
        mAllBtn = findViewById(R.id.all_btn);
        // checkbox1 stands for checked and checkbox2 for unchecked, both here and in the toggle
        // handler below.
        mAllBtn.setBackgroundResource(isCheck ? R.drawable.checkbox1 : R.drawable.checkbox2);
    }

    private void initEvent() {
        mQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the state as toggled at the moment of the tap.
                if (mOnSimpleOnclickListener != null)
                    mOnSimpleOnclickListener.onConfirm(isCheck);
            }
        });
        mAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag before redrawing, so the image always matches the value that
                // confirm will send.
                isCheck = !isCheck;
                mAllBtn.setBackgroundResource(isCheck ? R.drawable.checkbox1 : R.drawable.checkbox2);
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


    public interface onSimpleOnclickListener {
        void onConfirm(boolean isCheck);

        void onCancel();
    }

}
