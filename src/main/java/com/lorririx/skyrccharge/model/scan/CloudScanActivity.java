package com.lorririx.skyrccharge.model.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lorririx.skyrccharge.R;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.camera.PreviewCamera;

/**
 * Scans a battery's QR code with the camera. The caller's extras: deviceUrl, the picture of the
 * device shown above the viewfinder, and channel, the charger channel (1 to 4) the battery is
 * for. The first code read ends the screen with RESULT_OK and the code's text under
 * KEY_DATA; back ends it with RESULT_CANCELED.
 */
public class CloudScanActivity extends AppCompatActivity {
    private static final long FRAME_INTERVAL_MS = 300;
    /** Constant.KEY_DATA, under which the callers read the code. */
    private static final String KEY_DATA = "key_data";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService decoder;
    private ImageView previewView;
    private boolean scanning;
    private boolean decoding;
    private final MultiFormatReader reader = new MultiFormatReader();

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            Bitmap frame = PreviewCamera.nextFrame();
            if (frame != null) {
                previewView.setImageBitmap(frame);
                if (!decoding) {
                    decoding = true;
                    decoder.execute(() -> {
                        String text = decode(frame);
                        handler.post(() -> {
                            decoding = false;
                            if (scanning && !TextUtils.isEmpty(text)) {
                                onScanResult(text);
                            }
                        });
                    });
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_scan_activity);
        previewView = findViewById(R.id.preview_view);
        findViewById(R.id.back_iv).setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        decoder = Executors.newSingleThreadExecutor();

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

    @Override
    protected void onResume() {
        super.onResume();
        scanning = true;
        handler.post(frameTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanning = false;
        handler.removeCallbacks(frameTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decoder.shutdownNow();
    }

    /**
     * The text of the QR code in the frame, or null when none can be read.
     */
    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = reader.decodeWithState(bitmap);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onScanResult(String text) {
        scanning = false;
        handler.removeCallbacks(frameTask);
        Intent data = new Intent();
        data.putExtra(KEY_DATA, text);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
