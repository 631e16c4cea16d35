package com.lorririx.skyrccharge.model.scan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;

/**
 * Scans a battery's QR code with the camera. The caller's extras: deviceUrl, the picture of the
 * device shown below the viewfinder, and channel, the charger channel (1 to 4) the battery is
 * for. The first code read ends the screen with RESULT_OK and the code's text under
 * Constant.KEY_DATA; back ends it with RESULT_CANCELED.
 */
public class CloudScanActivity extends BarcodeCameraScanActivity {

    @Override
    public void initUI() {
        super.initUI();
        findViewById(R.id.back_iv).setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        Intent intent = getIntent();
        String deviceUrl = intent.getStringExtra("deviceUrl");
        ImageView deviceIv = findViewById(R.id.device_iv);
        if (!TextUtils.isEmpty(deviceUrl)) {
            Glide.with(this).load(deviceUrl).into(deviceIv);
        } else {
            deviceIv.setVisibility(View.GONE);
        }
        TextView channelTv = findViewById(R.id.channel_tv);
        int channel = intent.getIntExtra("channel", 0);
        if (channel >= 1 && channel <= 4) {
            channelTv.setText(String.valueOf((char) ('A' + channel - 1)));
        } else {
            channelTv.setVisibility(View.GONE);
        }
    }

    /**
     * QR codes only, within a centred square of 0.8 of the preview size.
     */
    @Override
    public Analyzer<Result> createAnalyzer() {
        DecodeConfig config = new DecodeConfig();
        config.setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(false)
                .setAreaRectRatio(0.8f);
        return new MultiFormatAnalyzer(config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cloud_scan_activity;
    }

    @Override
    public int getPreviewViewId() {
        return R.id.preview_view;
    }

    @Override
    public int getViewfinderViewId() {
        return R.id.viewfinder_view;
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        String text = result.getResult().getText();
        if (TextUtils.isEmpty(text) || isFinishing()) {
            return;
        }
        getCameraScan().setAnalyzeImage(false);
        Intent data = new Intent();
        data.putExtra(Constant.KEY_DATA, text);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
