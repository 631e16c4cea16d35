/*
 * Runs the firmware update screen against stub servers and a scripted timer. The first test reads
 * the timer's identity through the repository and publishes a 50-byte image under its serial. It
 * then clicks the update button and waits for the view model to report done. It rebuilds the image
 * from the frames written between prepare and complete, and checks that complete carries the byte
 * sum plus one. The second test serves a 404 for file downloads while the version query still
 * offers 1.06, and expects the failure tip. Its finally block destroys the screen and reinstalls
 * the firmware server.
 */
package com.dorbero.lab.model.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.config.Cmd;
import com.dorbero.lab.data.Repository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import servers.FirmwareServer;
import servers.StubServers;
import standin.LapTimerStandIn;

/**
 * The lab FirmwareUpdateActivity asks the firmware server for the timer's serial, finds 1.06 above the
 * 1.05 of the identity block, downloads the image, checks its byte sum, and sends it to the stand-in in OTA frames
 * between the prepare and complete commands.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateJobTest {

    @Test
    public void checkDownloadAndSendTheImage() throws Exception {
        StubServers.start();
        LapTimerStandIn timer = LabRig.join("reply 0f 08 ff 00 01 => 0f 04 ff 00 01 01 ff ff\n"
                + "reply 0f 08 ff 00 02 => 0f 04 ff 00 02 02 ff ff\n");
        Repository repository = Repository.getInstance();
        Device device = repository.getCurDevice();
        // getDeviceInfo fills the device's serial and version from the timer's replies; the serial
        // arrives after the call returns, so it is polled.
        repository.getDeviceInfo(device);
        LabRig.waitFor(() -> device.getSn() != null, 3000);
        assertEquals(1.05f, device.getVersion(), 0.001f);

        byte[] image = new byte[50];
        for (int i = 0; i < image.length; i++) {
            // i * 7 cast to byte wraps past 127, so the image holds bytes above 0x7f: i = 20 gives
            // 140, stored as -116.
            image[i] = (byte) (i * 7);
        }
        // Published under the serial read from the timer, so the screen's query for this device
        // finds 1.06.
        FirmwareServer.publish(device.getSn(), "1.06", image, false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class)
                .putExtra("upgrade_type", 0);
        FirmwareUpdateActivity a = Robolectric.buildActivity(FirmwareUpdateActivity.class, intent).setup().get();
        FirmwareUpdateViewModel vm = LabRig.field(a, "viewModel");
        // repairButton is the data-binding field of the update button; check, download and send
        // all happen before isUpdateDone turns true, hence the 15 s wait.
        LabRig.click(LabRig.bound(a, "repairButton"));
        LabRig.waitFor(() -> vm.isUpdateDone().get(), 15000);

        assertTrue(vm.isUpdateDone().get());
        assertTrue(vm.isSuccess().get());
        assertEquals(1.06f, device.getVersion(), 0.001f);
        // prepare, the image in 18-byte pieces each framed 0F .. FF FF, complete with the byte sum + 1
        int sum = 0;
        for (byte b : image) {
            // & 0xff counts each byte as 0..255, so the wrapped -116 adds 140.
            sum += b & 0xff;
        }
        // The loop keeps the last matching index, so an earlier prepare in the log does not shift
        // the data frames.
        int prepare = -1;
        for (int i = 0; i < timer.getWritten().size(); i++) {
            if (java.util.Arrays.equals(timer.getWritten().get(i), Cmd.buildUpgradeControl(Cmd.UPGRADE_CMD_PREPARE, 0))) {
                prepare = i;
            }
        }
        assertTrue(prepare >= 0);
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // 50 bytes in 18-byte pieces make three frames, 18 + 18 + 14, right after prepare; each
        // frame's first byte and last two are dropped to leave its payload.
        for (int i = prepare + 1; i <= prepare + 3; i++) {
            byte[] f = timer.getWritten().get(i);
            sent.write(f, 1, f.length - 3);
        }
        assertArrayEquals(image, sent.toByteArray());
        // The frame right after the third piece must be complete, carrying the unsigned sum plus
        // one.
        assertArrayEquals(Cmd.buildUpgradeControl(Cmd.UPGRADE_CMD_COMPLETE, sum + 1), timer.getWritten().get(prepare + 4));
        assertFalse(device.isHaveNewVer());
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        StubServers.start();
        LabRig.join("reply 0f 08 ff 00 01 => 0f 04 ff 00 01 01 ff ff\n");
        Repository repository = Repository.getInstance();
        Device device = repository.getCurDevice();
        repository.getDeviceInfo(device);
        LabRig.waitFor(() -> device.getSn() != null, 3000);
        // the firmware server offers 1.06, but its file cannot be downloaded
        String sn = device.getSn();
        // Paths starting with /files/ get a 404, and every other request to the firmware host gets
        // version JSON pointing at such a path, so the version check passes and only the download
        // fails.
        StubServers.route(request -> request.getRequestUrl().encodedPath().startsWith("/files/")
                ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"version\":\"1.06\","
                        + "\"download_url\":\"http://firmware.example/files/" + sn + "/1.06\",\"checksum\":0,\"force\":0}"),
                "firmware.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class)
                .putExtra("upgrade_type", 0);
        // The controller is kept so the finally block can take the screen through destroy even
        // when an assertion fails.
        org.robolectric.android.controller.ActivityController<FirmwareUpdateActivity> screen =
                Robolectric.buildActivity(FirmwareUpdateActivity.class, intent).setup();
        try {
            FirmwareUpdateActivity a = screen.get();
            LabRig.click(LabRig.bound(a, "repairButton"));
            android.widget.TextView tip = (android.widget.TextView) LabRig.bound(a, "updateTip");
            String failed = a.getString(com.lorririx.library.R.string.firmware_update_failed);
            LabRig.waitFor(() -> failed.equals(tip.getText().toString()), 10000);
            assertEquals(failed, tip.getText().toString());
            assertTrue(tip.isShown());
        } finally {
            // the screen is left, so its notify listener on the shared repository goes with it
            screen.pause().stop().destroy();
            // Runs after the 404 routing above, so later tests do not inherit that route.
            FirmwareServer.install();
        }
    }
}
