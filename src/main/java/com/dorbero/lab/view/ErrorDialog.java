/*
 * Shows a dismissable error message dialog with the shared CustomProgressDialog theme and the
 * r_dialog_error layout. Tapping the lay view closes it.
 */
package com.dorbero.lab.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorririx.module_base.R;

public class ErrorDialog extends Dialog {

    private String msg;

    public ErrorDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public ErrorDialog(Context context, String msg) {
        this(context, R.style.CustomProgressDialog);
        this.msg = msg;
        // initView() has already run in the delegated constructor, so apply the message here
        if (!TextUtils.isEmpty(msg)) {
            TextView tv = findViewById(com.dorbero.lab.R.id.tv);
            tv.setText(msg);
        }
    }

    public ErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(com.dorbero.lab.R.layout.r_dialog_error);
        // When reached through the constructor that takes a message, msg is still null here. The
        // text keeps the layout's default until that constructor sets it afterwards.
        if (!TextUtils.isEmpty(msg)) {
            TextView tv = findViewById(com.dorbero.lab.R.id.tv);
            tv.setText(msg);
        }
        // Tapping this view is the dialog's own way to close itself; other ways depend on the
        // theme.
        findViewById(com.dorbero.lab.R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
