/*
 * Dialog that shows a string encoded as a QR code, with back and save buttons that each call an
 * optional listener and then dismiss. onCreate sets the layout, finds the views, renders the code
 * into the ImageView, and then wires the buttons. An empty or null string leaves both the title
 * and the image as set in the layout. Encoding builds a fixed-size black-and-white bitmap pixel by
 * pixel from the ZXing bit matrix.
 */
package com.dorbero.lab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.dorbero.lab.R;

import java.util.HashMap;
import java.util.Map;

public class MatchEventQRCodeDialog extends Dialog {

    private String qrCodeStr;

    public MatchEventQRCodeDialog(@NonNull Context context, String qrCodeStr) {
        super(context);
        this.qrCodeStr = qrCodeStr;
    }

    public interface OnSaveClickListener {
        void onSaveClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    private TextView tvTitle;
    private ImageView ivQrCode;
    private TextView btnBack;
    private TextView btnSave;
    private OnSaveClickListener onSaveClickListener;
    private OnCancelClickListener onCancelClickListener;

    /**
     * The bitmap is 280 by 280 pixels, so rendering makes 78,400 setPixel calls.
     */
    private static final int QR_CODE_SIZE = 280; // 二维码大小，单位为像素

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.dialog_match_event_qrcode);
        
        // Tapping outside closes the dialog without calling either listener.
        setCanceledOnTouchOutside(true);

        initViews();
        // This must run after initViews, because it needs ivQrCode.
        generateQRCode();
        initEvents();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        ivQrCode = findViewById(R.id.iv_qr_code);
        btnBack = findViewById(R.id.btn_back);
        btnSave = findViewById(R.id.btn_save);
        // The title is changed only when there is something to encode.
        if (!TextUtils.isEmpty(qrCodeStr)) {
            tvTitle.setText(com.lorririx.library.R.string.match_event_qr);
        }
    }

    private void initEvents() {
        btnBack.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
            dismiss();
        });

        btnSave.setOnClickListener(v -> {
            if (onSaveClickListener != null) {
                onSaveClickListener.onSaveClick();
            }
            dismiss();
        });
    }


    private void generateQRCode() {
        // Returns early on a null or empty string, so the image keeps its layout content.
        if (TextUtils.isEmpty(qrCodeStr)) {
            return;
        }
        
        try {
            // 确保二维码尺寸是正方形
            Bitmap bitmap = encodeAsBitmap(
                qrCodeStr,
                QR_CODE_SIZE,
                QR_CODE_SIZE
            );
            if (bitmap != null) {
                ivQrCode.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Encoding failures are printed and otherwise ignored, leaving the image unchanged.
            e.printStackTrace();
        }
    }

    private Bitmap encodeAsBitmap(String str, int width, int height) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 module narrows the quiet border
        // around the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);

        MultiFormatWriter writer = new MultiFormatWriter();
        // The writer scales the code's modules to fill the requested width and height.
        BitMatrix bitMatrix = writer.encode(str, BarcodeFormat.QR_CODE, width, height, hints);

        // 创建位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        
        // 绘制二维码
        for (int x = 0; x < width; x++) {
            // Each matrix cell becomes one pixel: set cells are black and the rest white.
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bitmap;
    }

    public void setOnSaveClickListener(OnSaveClickListener listener) {
        this.onSaveClickListener = listener;
    }

    /**
     * Called only from the back button, not on outside-touch or other dismissals.
     */
    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }
}
