/*
 * Drives CloudScanActivity under Robolectric with a picture set as PreviewCamera's scene, and
 * checks what the screen returns. Each test sets a scene and starts the activity with the camera
 * permission granted and a channel extra. It then pumps the main looper in short real-time steps
 * so that analysis running off the main thread can post its result, and it stops as soon as the
 * activity finishes. A QR picture must end in RESULT_OK carrying its text, while a blank grey
 * frame must leave the screen open until the back icon cancels it. The scene is static, so
 * tearDown clears it after every test.
 */
package com.lorririx.skyrccharge.model.scan;

import com.lorririx.skyrccharge.model.ChargerJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorririx.skyrccharge.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.camera.PreviewCamera;

/**
 * The scanner reads the battery code in the frames that the camera stand-in hands CameraX's analysis, with
 * zxing-lite, and hands it back under "key_data", the value of Constant.KEY_DATA.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudScanActivityTest {

    @After
    public void tearDown() {
        // Clearing the static scene keeps one test's picture from reaching the camera of a later
        // test.
        PreviewCamera.setScene(null);
    }

    /**
     * Renders text as a 320x320 QR bitmap: every set module of zxing's BitMatrix becomes a black
     * pixel and every unset one a white pixel. Pixels are laid out row by row, so the pixel at (x,
     * y) lands at index y*width + x; at width 320, (5, 2) is index 645.
     */
    private static Bitmap qrPicture(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }

    private static Activity start() {
        // The permission is granted before the activity is built, because its whole lifecycle up
        // to resumed runs inside buildActivity(...).setup().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudScanActivity.class);
        intent.putExtra("channel", 2);
        return Robolectric.buildActivity(CloudScanActivity.class, intent).setup().get();
    }

    /**
     * Loops until the wall-clock deadline passes or the activity finishes, whichever comes first.
     * Each round advances the paused main looper's clock by 300 ms, running any posted tasks that
     * are due, then sleeps 20 ms of real time so other threads can make progress and post back. A
     * 10000 ms limit therefore allows at most about 500 rounds.
     */
    private static void runFor(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !activity.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }
    }

    @Test
    public void theCodeInFrontOfTheCameraIsReturned() throws Exception {
        PreviewCamera.setScene(qrPicture("SKYRC0123456789A"));
        Activity activity = start();
        // Ten seconds is only an upper bound: runFor returns early once the decoded result
        // finishes the activity.
        runFor(activity, 10000);
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("SKYRC0123456789A", shadow.getResultIntent().getStringExtra("key_data"));
    }

    @Test
    public void withoutACodeItKeepsLookingUntilBack() throws Exception {
        // A uniform light-grey 320x320 frame gives the decoder nothing to find.
        Bitmap blank = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.LTGRAY);
        PreviewCamera.setScene(blank);
        Activity activity = start();
        // A second and a half of pumping shows that the screen keeps scanning and does not give up
        // on its own.
        runFor(activity, 1500);
        assertFalse(activity.isFinishing());
        // Tapping back_iv finishes the screen with RESULT_CANCELED and no result data.
        ChargerJob.click(activity.findViewById(R.id.back_iv));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
