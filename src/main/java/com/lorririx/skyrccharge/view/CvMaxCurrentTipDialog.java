/*
 * Shows a title-less dialog with a caller-supplied message and cancel and confirm buttons. Views
 * are looked up, wired and filled in onCreate, so the public TextView fields stay null until the
 * dialog is first shown. Cancel only dismisses. Confirm calls the listener and does not dismiss,
 * so the listener decides whether the dialog closes.
 */
package com.lorririx.skyrccharge.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

public class CvMaxCurrentTipDialog extends Dialog {
    private onSimpleOnclickListener mOnSimpleOnclickListener;

    public TextView contentTv;

    public TextView cancelTv;

    public TextView confirmTv;
    private String msg;


    public CvMaxCurrentTipDialog(Context context,String msg) {
        super(context);
        this.msg=msg;
    }

    public void setSimpleOnclickListener(onSimpleOnclickListener mOnSimpleOnclickListener) {
        this.mOnSimpleOnclickListener = mOnSimpleOnclickListener;
    }

    public interface onSimpleOnclickListener {
        void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background shows
        // behind the content.
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        setContentView(R.layout.cv_max_current_tip_dialog);
        // Touching outside does not close it; the setCancelable default is left as it is.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        // A null or empty message keeps the layout's default text.
        if(!TextUtils.isEmpty(msg)){
            contentTv.setText(msg);
        }
    }

    private void initView() {
        contentTv = (TextView) findViewById(R.id.content_tv);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        confirmTv = (TextView) findViewById(R.id.confirm_tv);

    }

    private void initEvent() {
        //cancel
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CvMaxCurrentTipDialog.this.dismiss();
            }
        });

        //confirm
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, confirm does nothing and the dialog stays open.
                if (mOnSimpleOnclickListener != null) {
                    mOnSimpleOnclickListener.onConfirm();
                }
            }
        });

    }

}
