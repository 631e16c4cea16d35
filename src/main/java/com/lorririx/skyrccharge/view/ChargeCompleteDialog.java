/*
 * Shows a charge-complete summary. Its three texts are passed to the constructor and copied into
 * the views when onCreate binds them. Tapping the start view calls the listener's onConfirm, and
 * the dialog does not dismiss itself on that tap.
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

public class ChargeCompleteDialog extends Dialog {

    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public ChargeCompleteDialog(Context context, String mAh, String wh, String time) {
        super(context);
        // Kept in fields because the text views do not exist until onCreate inflates the layout.
        this.mAh = mAh;
        this.wh = wh;
        this.time = time;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener onSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = onSimpleOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(R.layout.charge_complete_dialog);
        this.setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * Public for callers, but null until initView has run.
     */
    public TextView mStartTv, mMAhTv, mWhTv, mTimeTv;
    private String mAh, wh, time;

    private void initView() {
        mStartTv = findViewById(R.id.start_tv);
        mMAhTv = findViewById(R.id.mah_tv);
        mWhTv = findViewById(R.id.wh_tv);
        mTimeTv = findViewById(R.id.time_tv);
        // A null string here shows as empty text, since TextView.setText treats null as empty.
        mMAhTv.setText(mAh);
        mWhTv.setText(wh);
        mTimeTv.setText(time);

    }

    private void initEvent() {
        mStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener the tap does nothing.
                if (null != mOnSimpleOnclickListener) {
                    mOnSimpleOnclickListener.onConfirm();
                }
            }
        });
    }

    public interface onSimpleOnclickListener {
        void onCancel();

        void onConfirm();
    }
}
