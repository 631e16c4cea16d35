/*
 * Runs the path from scan to home screen. Permissions are granted, app info listing one model is
 * published and loaded, and StandIns.load describes a charger with a scripted reply to the INFO
 * frame. Tapping the scan button opens ScanDeviceDialog, and the list is laid out so its single
 * row can be clicked. Connecting then has to start the NC3000 home activity. This file's own
 * waitFor moves the main looper clock forward by 50 ms per round so delayed tasks come due.
 * nextStarted remembers the intent it found in the started field.
 */
package com.lorririx.skyrccharge.model.devices;

import com.lorririx.skyrccharge.model.ChargerJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.dialog.ScanDeviceDialog;
import com.lorririx.skyrccharge.utils.WebDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import servers.InfoServers;
import servers.StubServers;
import standin.StandIns;

/** A scan lists the stand-in charger; choosing it connects, and its DeviceType opens its home screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanConnectTest {

    @Test
    public void scanFindsTheChargerAndConnectingOpensItsHome() throws Exception {
        // Permissions are granted first so that neither scanning nor connecting leads to a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        StubServers.start();
        // The app info names the models the app knows by their serial code: "100209" in ASCII is the NC3000.
        InfoServers.publishAppInfo(0, "{\"time\":1,\"version\":\"4\",\"device\":{\"list\":[{\"type\":\"313030323039\","
                + "\"name\":{\"default_name\":\"NC3000\",\"oem\":[]},\"image\":{\"default_image\":\"\",\"oem\":[]}}]}}");
        WebDataUtils.getBaseAppInfo();
        // The test waits for the published device list to load before the activity and the scan
        // run.
        waitFor(() -> Constant.sBaseAppBean.getDevice() != null);
        // The charger answers the app's INFO frame (0f 13 57 ...) with its serial code, OEM 0000 and version 1.10.
        StandIns.load(RuntimeEnvironment.getApplication(), "device charger\nname NC3000\nmac A4:C1:38:00:20:09\n"
                + "reply 0f 13 57 => 0f 13 57 00 31 30 30 32 30 39 00 00 00 00 00 01 0a 00 00 00 00\n");

        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        // The user taps the device list's scan button.
        java.util.ArrayList<View> scanButtons = new java.util.ArrayList<>();
        // findViewsWithText matches any description that contains the text, ignoring case. The
        // next line keeps only exact matches, and exactly one must remain.
        devices.getWindow().getDecorView().findViewsWithText(scanButtons, devices.getString(R.string._scan),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        scanButtons.removeIf(v -> !devices.getString(R.string._scan).contentEquals(v.getContentDescription()));
        assertEquals(1, scanButtons.size());
        // isShown also needs every ancestor to be visible, so a hidden button fails here instead
        // of the click having no effect.
        assertTrue(scanButtons.get(0).isShown());
        scanButtons.get(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ScanDeviceDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog scan = ShadowDialog.getLatestDialog();
        RecyclerView list = scan.findViewById(R.id.rv);
        // Exactly one row is expected: the charger that StandIns.load describes above.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured at exactly 1080 wide and at most 1920 tall, then laid out, so the
        // RecyclerView builds its row views and getChildAt(0) returns the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        ChargerJob.click(list.getChildAt(0));

        // nextStarted is polled on each round, and the assertion below reads the intent it stored
        // in started.
        waitFor(() -> nextStarted(devices) != null);
        assertEquals("com.lorririx.skyrccharge.model.nc3000.NcHomeActivity", started.getComponent().getClassName());
    }

    /**
     * The test keeps the last intent found here because each getNextStartedActivity call removes
     * the intent it returns.
     */
    private Intent started;

    /** Lets the main looper's clock run (the scan stops after its timeout) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 400 rounds of a 10 ms sleep plus 50 ms of looper time, about 4 s of real
        // time and 20 s of looper time. This lets tasks posted with delays, such as the scan's
        // stop, run.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Drains started intents until one names a component and stores it. When none is queued, it
     * returns the earlier one, so an intent found on an earlier poll is not lost.
     */
    private Intent nextStarted(DevicesActivity devices) {
        Intent next = shadowOf(devices).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(devices).getNextStartedActivity();
        }
        if (next != null) {
            started = next;
        }
        return started;
    }
}
