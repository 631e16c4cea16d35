package com.lorririx.skyrccharge.model.update;

import com.lorririx.skyrccharge.model.ChargerJob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.main.MainActivity;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;

import servers.FirmwareServer;

/**
 * The generic charger's home (MainActivity) asks the upgrade server for the charger's code, finds 2.06
 * above the 2.05 of its identity frame and offers the update; FirmwareUpdateActivity downloads the image, checks
 * the boot version, prepares the charger and sends the image in numbered OTA frames of 64 bytes (the D200neX's
 * step), each answered by the charger, then the end frame with the byte sum; the screen shows the progress and
 * the success.
 */
// The job runs first: BLE state left by another test in the same sandbox can hold its frames back.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ChargerFirmwareUpdateJobTest {

    /** The charger's answer to the OTA frame of that pack (0: the empty frame that opens the transfer). */
    static String ack(int pack) {
        return "reply " + String.format("0f 46 61 %02x %02x", pack >> 8, pack & 0xff) + " => "
                + ChargerRig.frame(0x61, pack == 0 ? 0 : 1, pack >> 8, pack & 0xff) + "\n";
    }

    static final String CHARGER = "reply 0f 07 5f => "
            + ChargerRig.frame(0x5f, 0x01, 0x02, 0x00, 0x03, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01) + "\n"
            // boot version 0: the old boot loader
            + "reply 0f 03 66 => " + ChargerRig.frame(0x66, 0x00, 0x00, 0x00) + "\n"
            + "reply 0f 02 60 => " + ChargerRig.frame(0x60, 0x01) + "\n"
            + ack(0) + ack(1) + ack(2) + ack(3)
            + "reply 0f 06 62 => " + ChargerRig.frame(0x62, 0x01) + "\n";

    @After
    public void stopServers() throws Exception {
        ChargerRig.finish();
    }

    @Test
    public void checkDownloadAndSendTheFirmware() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        byte[] image = new byte[150];
        int sum = 0;
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7 + 3);
            sum += image[i] & 0xff;
        }
        FirmwareServer.publish(joined.machine.getSixteenCode(), "2.06", image, false);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ChargerRig.waitFor(() -> joined.machine.isHaveNewVer() && ShadowDialog.getLatestDialog() instanceof SDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertTrue(joined.machine.isHaveNewVer());
        assertEquals(2.06f, joined.machine.getNewVer(), 0.001f);
        SDialog offer = (SDialog) ShadowDialog.getLatestDialog();
        ChargerJob.click(offer.getClickLay().getChildAt(offer.getClickLay().getChildCount() - 1));
        ChargerRig.run(200);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !FirmwareUpdateActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        assertEquals(64, intent.getIntExtra("UPGRADE_SIZE", 0));
        main.pause().stop();
        FirmwareUpdateActivity update = Robolectric.buildActivity(FirmwareUpdateActivity.class, intent).setup().get();
        FirmwareUpdateViewModel vm = update.getViewModel();
        ChargerRig.waitFor(() -> vm.isUpdateDone().get() || vm.getUpdateTip().get().equals(
                update.getString(R.string.firmware_update_failed)), 40000);

        assertEquals(update.getString(R.string.firmware_update_success), vm.getUpdateTip().get());
        assertTrue(vm.isSuccess().get());
        assertEquals("100%", vm.getProcessStr().get());
        assertEquals(2.06f, joined.machine.getVer(), 0.001f);

        // Three numbered packs of 64 bytes carry the image (the last one filled up with zeros), then the end
        // frame carries its byte sum.
        List<byte[]> ota = joined.written(0x61);
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        int pack = 0;
        for (byte[] f : ota) {
            int n = ((f[3] & 0xff) << 8) | (f[4] & 0xff);
            if (n == pack + 1) {
                assertArrayEquals(Cmd.upgrading(java.util.Arrays.copyOfRange(f, 3, f.length - 1)), f);
                sent.write(f, 7, 64);
                pack = n;
            }
        }
        assertEquals(3, pack);
        byte[] expected = java.util.Arrays.copyOf(image, 3 * 64);
        assertArrayEquals(expected, sent.toByteArray());
        List<byte[]> end = joined.written(0x62);
        assertEquals(1, end.size());
        // the byte sum little-endian
        assertArrayEquals(standin.BleStandIn.bytes(ChargerRig.frame(0x62, sum & 0xff, sum >> 8, 0, 0)), end.get(0));
    }

    /** A charger that refuses the prepare frame gets no image: the screen shows the failure and offers a retry. */
    @Test
    public void refusedPrepareEndsInFailure() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER.replace(ChargerRig.frame(0x60, 0x01), ChargerRig.frame(0x60, 0x00)),
                "11:22:33:44:55:67");
        byte[] image = new byte[100];
        FirmwareServer.publish(joined.machine.getSixteenCode(), "2.06", image, false);
        joined.repository.getServerVersion(joined.machine, false);
        ChargerRig.waitFor(joined.machine::isHaveNewVer, 10000);

        assertUpdateScreenFails();
        assertTrue(joined.written(0x60).size() > 0);
        assertTrue(joined.written(0x61).isEmpty());
        assertEquals(2.05f, joined.machine.getVer(), 0.001f);
    }

    /** The image's download fails (the server no longer has it): the screen shows the failure and offers a retry. */
    @Test
    public void failedDownloadEndsInFailure() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER, "11:22:33:44:55:68");
        FirmwareServer.publish(joined.machine.getSixteenCode(), "2.06", new byte[100], false);
        joined.repository.getServerVersion(joined.machine, false);
        ChargerRig.waitFor(joined.machine::isHaveNewVer, 10000);
        // the file is gone when the screen downloads it: 404
        FirmwareServer.publish(joined.machine.getSixteenCode(), "2.06", null, false);

        assertUpdateScreenFails();
        assertTrue(joined.written(0x61).isEmpty());
    }

    /** The update screen opens, ends in the failure and offers a retry. */
    private static void assertUpdateScreenFails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class)
                .putExtra("UPGRADE_SIZE", 64).putExtra("IS_MAIN_PAGE", true);
        FirmwareUpdateActivity update = Robolectric.buildActivity(FirmwareUpdateActivity.class, intent).setup().get();
        FirmwareUpdateViewModel vm = update.getViewModel();
        String failed = update.getString(R.string.firmware_update_failed);
        ChargerRig.waitFor(() -> failed.equals(vm.getUpdateTip().get()), 20000);

        assertEquals(failed, vm.getUpdateTip().get());
        assertEquals(update.getString(R.string.try_again), vm.getButtonTextTip().get());
    }
}
