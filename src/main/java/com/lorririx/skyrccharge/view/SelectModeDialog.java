/*
 * Shows a title-less dialog from the select_mode_dialog layout that closes when the user touches
 * outside it. A tap on its root_rl view is forwarded to a single callback, which is set in the
 * constructor or replaced later through setSimpleOnclickListener. onCreate must keep its order:
 * window feature, background, content view, then the click wiring.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lorririx.skyrccharge.R;

public class SelectModeDialog extends Dialog {

    private onSimpleOnclickListener mOnSimpleOnclickListener;   //回调监听

    public SelectModeDialog(@NonNull Context context,onSimpleOnclickListener listener) {
        super(context);
        this.mOnSimpleOnclickListener = listener;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform refuses
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.select_mode_dialog);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {

        findViewById(R.id.root_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is null when the dialog was built with null and never given one;
                // the tap is then ignored.
                if (mOnSimpleOnclickListener != null)
                    mOnSimpleOnclickListener.onClick();
            }
        });

    }

    private void initData() {

    }

    private void initView() {
    }

    public interface onSimpleOnclickListener {
        void onClick();
    }

}
