package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

/**
 * Tells that the charger's connection was lost. A tap anywhere on it closes it.
 */
public class ErrorDialog extends Dialog {

    public ErrorDialog(Context context) {
        super(context, com.lorririx.module_base.R.style.CustomProgressDialog);
        setContentView(R.layout.dialog_error);
        ((TextView) findViewById(R.id.error_tv)).setText(R.string.charger_disconnect);
        findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
