package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

/**
 * Offers a new firmware version. The screen stays on while it shows; its one button goes to the
 * listener, which closes the dialog and starts the update.
 */
public class UpdateDialog extends Dialog {
    private final onSimpleOnclickListener mOnSimpleOnclickListener;

    public UpdateDialog(Context context, onSimpleOnclickListener onclickListener) {
        super(context, R.style.DialogStyle);
        this.mOnSimpleOnclickListener = onclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.firmware_update);
        ((TextView) findViewById(R.id.content_tv)).setText(R.string.update_now_tip);
        TextView ok = findViewById(R.id.ok_tv);
        ok.setText(R.string.upgrade);
        ok.setOnClickListener(v -> {
            if (mOnSimpleOnclickListener != null) {
                mOnSimpleOnclickListener.onClick();
            }
        });
    }

    public interface onSimpleOnclickListener {
        void onClick();
    }
}
