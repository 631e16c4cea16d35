/*
 * Inflates a fixed layout in onCreate, sets the title, message and both button texts in code, and
 * forwards each button tap to the one listener held in a field. The listener can be set before or
 * after show(), because each tap reads the field when it happens.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

/**
 * Asks before a battery test starts: confirm and cancel go to the listener, which closes the
 * dialog itself.
 */
public class BatteryWarnDialog extends Dialog {
    /**
     * May stay null; then both buttons do nothing and the dialog stays open.
     */
    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public BatteryWarnDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onclickListener) {
        this.mOnSimpleOnclickListener = onclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView: Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.battery_warn_dialog);
        // Only outside taps are blocked; the back key still cancels, and that path calls neither
        // listener method.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.warning);
        ((TextView) findViewById(R.id.content_tv)).setText(R.string.warning_of_battery_test);
        TextView cancel = findViewById(R.id.cancel_tv);
        TextView confirm = findViewById(R.id.confirm_tv);
        cancel.setText(R.string.Cancel);
        confirm.setText(R.string.confirm);
        cancel.setOnClickListener(v -> {
            if (mOnSimpleOnclickListener != null) {
                mOnSimpleOnclickListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            if (mOnSimpleOnclickListener != null) {
                mOnSimpleOnclickListener.onConfirm();
            }
        });
    }

    /**
     * onCancel means the cancel button only, not a back-key cancel.
     */
    public interface onSimpleOnclickListener {
        void onCancel();

        void onConfirm();
    }
}
