/*
 * Checks under Robolectric that server data reaches the device list. Replies for app info, app
 * version and device info are published after StubServers.start. WebDataUtils.getBaseAppInfo then
 * fills Constant.sBaseAppBean, DevicesActivity shows the banner and an update dialog, and the
 * repository's getNetDeviceInfo hands a DeviceModule to a listener. Replies arrive asynchronously,
 * so waitFor polls each condition while running the main looper. Constant.sIsShowAppUpdateDialog
 * is shared static state, and the second test resets it before and after it runs.
 */
package com.lorririx.skyrccharge.model.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.Injection;
import com.lorririx.skyrccharge.listener.OnDeviceInfoListener;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.utils.WebDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import servers.DeviceServers;
import servers.InfoServers;
import servers.StubServers;

/** The device list's banner, its app-update notice and the device info, from the replacement servers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoAndUpdateTest {

    @Test
    public void bannerUpdateNoticeAndDeviceInfoComeFromTheServers() throws Exception {
        StubServers.start();
        // There are two banners, and the second has an empty href; the wait after getBaseAppInfo
        // looks for a non-null home_banner list.
        InfoServers.publishAppInfo(0, "{\"time\":1,\"version\":\"3\",\"home_banner\":["
                + "{\"image_url\":\"https://www.vendor.example/b1.png\",\"href\":\"https://docs.example/b1\"},"
                + "{\"image_url\":\"https://www.vendor.example/b2.png\",\"href\":\"\"}]}");
        // The installed version is 1.0.0 (manifest); the server has 1.2.0.
        DeviceServers.publishAppVersion("0", "{\"ver_show\":\"1.2.0\",\"notice_type\":\"remind\"}");
        DeviceServers.publishDeviceInfo("MC3000", "{\"deviceType\":\"MC3000\",\"channel\":4,\"menu\":4,\"passwordEnable\":1}");

        // The activity is built only after the banner list is loaded, so its views reflect the
        // published data.
        WebDataUtils.getBaseAppInfo();
        waitFor(() -> Constant.sBaseAppBean.getHomeBanner() != null);

        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        // When a banner list is present, the carousel is visible and the single-image view is
        // gone.
        assertEquals(View.VISIBLE, devices.findViewById(R.id.xbanner).getVisibility());
        assertEquals(View.GONE, devices.findViewById(R.id.banner_iv).getVisibility());

        // The notice only appears after the version reply comes back, so the test waits for it
        // instead of asserting straight away.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice.findViewById(R.id.btn_ok));
        assertEquals("1.2.0", devices.getViewModel().getAppVersionBean().getVer_show());
        assertEquals("remind", devices.getViewModel().getAppVersionBean().getNotice_type());

        // The callback may come on another thread, so a future carries its result back. fail()
        // completes it exceptionally, so get throws an ExecutionException at once instead of
        // waiting out the timeout.
        CompletableFuture<DeviceModule> info = new CompletableFuture<>();
        Injection.provideDemoRepository().getNetDeviceInfo("MC3000", new OnDeviceInfoListener() {
            @Override
            public void success(DeviceModule bean) {
                info.complete(bean);
            }

            @Override
            public void fail() {
                info.completeExceptionally(new AssertionError("device info failed"));
            }
        });
        // A missing callback ends here with a TimeoutException after 10 seconds.
        DeviceModule module = info.get(10, TimeUnit.SECONDS);
        // These values are parsed from the published JSON: type MC3000, 4 channels and password
        // enabled 1.
        assertEquals("MC3000", module.getDeviceType());
        assertEquals(4, module.getChannel());
        assertEquals(1, module.getPasswordEnable());
    }

    @Test
    public void aTwoPartServerVersionAboveTheInstalledOneBringsTheNotice() throws Exception {
        StubServers.start();
        // The installed version is 1.0.0 (manifest); the server has 1.1, which is newer.
        DeviceServers.publishAppVersion("0", "{\"ver_show\":\"1.1\",\"notice_type\":\"remind\"}");
        // the version check runs once per process: this test is a fresh start
        Constant.sIsShowAppUpdateDialog = false;
        try {
            DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
            // The test waits for 1.1 to reach the view model and then for the dialog. A two-part
            // 1.1 must compare as newer than the installed 1.0.0.
            waitFor(() -> devices.getViewModel().getAppVersionBean() != null
                    && "1.1".equals(devices.getViewModel().getAppVersionBean().getVer_show()));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        } finally {
            // The flag is reset even when an assertion fails, so it does not carry into later
            // tests in the same process.
            Constant.sIsShowAppUpdateDialog = false;
        }
    }

    /**
     * Makes up to 200 rounds of a 25 ms sleep followed by running all due main-looper tasks, about
     * 5 s in all. The main looper runs the callbacks that background work posts. A last check
     * fails with "timed out". DeviceTypeRoutingTest shares this helper through its static import.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
