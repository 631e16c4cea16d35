/*
 * Shows a centered dialog with a QR code bitmap supplied by the caller and two actions. Cancel
 * just closes it. Save passes the sn string and the bitmap to StaticUtils.saveMyBitmap and then
 * closes it.
 */
package com.lorririx.skyrccharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.utils.StaticUtils;

public class QrCodeDialog extends Dialog {
    private ImageView qrCodeIv;
    private OnSelectClickListener onSelectClick;
    private Bitmap bitmap;
    private String sn;
    /**
     * With this constructor, bitmap and sn stay null, so initData leaves the image view without a
     * bitmap.
     */
    public QrCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public QrCodeDialog(@NonNull Context context, int themeResId, Bitmap bitmap, String sn) {
        super(context, themeResId);
        this.bitmap=bitmap;
        this.sn=sn;
    }

    public void setOnSelectClickListener(OnSelectClickListener listener){
        this.onSelectClick=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView=getLayoutInflater().inflate(R.layout.qr_code_dialog,null);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        addContentView(dialogView, params);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
        // initData runs after initView because it writes into qrCodeIv, which initView looks up.
        initData();
    }

    private void initData() {
        if (this.bitmap!=null){
            qrCodeIv.setImageBitmap(bitmap);
        }
    }


    private void initView() {
        qrCodeIv=findViewById(R.id.qr_code_iv);
    }

    private void initEvent() {
        findViewById(R.id.cancel_tv).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.save_to_photos_tv).setOnClickListener(view -> {
            // The dialog closes as soon as the call returns, whatever saveMyBitmap did.
            StaticUtils.saveMyBitmap(sn,bitmap);
            dismiss();
        });
    }

    public void showErrorInfo() {

    }


    public interface OnSelectClickListener{
        void onSavePhotos();

    }
}
