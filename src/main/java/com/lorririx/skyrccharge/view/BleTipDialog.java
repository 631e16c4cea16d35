/*
 * Shows a one-button notice whose text is the info_tip string formatted with the
 * scroll_wheel_disable string. The OK tap goes to a listener given at construction or later
 * through the setter. The OK handler does not dismiss the dialog, so closing it is up to the
 * listener.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;

public class BleTipDialog extends Dialog {

    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public BleTipDialog(Context context, onSimpleOnclickListener onSimpleOnclickListener) {
        super(context);
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(R.layout.ble_tip_dialog);
        this.setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        // Runs after initView because it writes to tipTv, which is null until bound.
        initData();
    }

    private void initData() {
        // String.format fills the first placeholder in info_tip with the second string; if
        // info_tip has no placeholder, the extra argument is ignored.
        tipTv.setText(String.format(MyApp.getInstance().getString(R.string.info_tip), MyApp.getInstance().getString(R.string.scroll_wheel_disable)));
    }

    private TextView tipTv;

    private void initView() {
        tipTv = findViewById(R.id.tip_tv);
    }

    private void initEvent() {
        // The OK row is looked up only to attach this handler, so it is not kept in a field.
        findViewById(R.id.ok_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onClick();
                }
            }
        });
    }

    public interface onSimpleOnclickListener {
        void onClick();
    }
}
