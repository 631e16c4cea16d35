package com.lorririx.skyrccharge.model;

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
import com.lorririx.skyrccharge.model.devices.DevicesActivity;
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

/**
 * Job 16 from the program's start: the scan lists the charger stand-in, choosing it connects, the charger's INFO
 * answer gives its serial code, and DevicesViewModel opens the home screen of that model's DeviceType (job 17's
 * NC3000 is ScanConnectTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRoutingTest {

    @Test
    public void mcChargerOpensMcHome() throws Exception {
        assertEquals("com.lorririx.skyrccharge.model.mc_home.McHomeActivity", route("SkyRC MC3000", "313030313831",
                "0f 13 57 00 31 30 30 31 38 31 00 00 00 00 00 01 0a 00 00 00 00"));
    }

    /** Scans, picks the one charger found and returns the screen the app opens for it. */
    private String route(String name, String serial, String infoAnswer) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        try {
            StubServers.start();
        } catch (java.net.BindException e) {
            // Another run on this machine already serves 127.0.0.1:80 and :443 with the same replacements.
        }
        // The app info names the model by its serial code, so the app accepts the charger.
        InfoServers.publishAppInfo(0, "{\"time\":1,\"version\":\"4\",\"device\":{\"list\":[{\"type\":\"" + serial + "\","
                + "\"name\":{\"default_name\":\"" + name + "\",\"oem\":[]},\"image\":{\"default_image\":\"\",\"oem\":[]}}]}}");
        WebDataUtils.getBaseAppInfo();
        waitFor(() -> Constant.sBaseAppBean.getDevice() != null);
        StandIns.load(RuntimeEnvironment.getApplication(), "device charger\nname " + name + "\nmac " + mac(serial) + "\n"
                + "reply 0f 13 57 => " + infoAnswer + "\n"
                // The password check (0x74) passes.
                + "reply 0f 07 74 => 0f 04 74 00 01 75\n");

        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        devices.getViewModel().getScanCommand().execute();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ScanDeviceDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog scan = ShadowDialog.getLatestDialog();
        RecyclerView list = scan.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(devices).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(devices).getNextStartedActivity();
            }
            if (next != null) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0].getComponent().getClassName();
    }

    /** One address per model, so the chargers of the tests before stay apart. */
    private static String mac(String serial) {
        return "11:22:33:44:" + serial.substring(8, 10) + ":" + serial.substring(10, 12);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
