/*
 * Drives the settings screens end to end under Robolectric against a scripted timer. In the first
 * test the main activity connects to the timer and its toolbar button opens SettingActivity; the
 * test then flips the voice switch, sets the speech rate through the bottom sheet, has the shared
 * speech manager speak a line, sends a new password and opens the manual. The second test checks
 * the refusals: no settings screen while offline, and no password frame when the confirmation
 * differs. AppUtil.sAppId is a process-wide static, so it is saved per test instance and put back
 * after each test. Each step polls with LabRig.waitFor before asserting, so the assertions do not
 * race the screens' updates.
 */
package com.dorbero.lab.model.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.R;
import com.dorbero.lab.config.Cmd;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.databinding.ActivityMainBinding;
import com.dorbero.lab.main.MainActivity;
import com.dorbero.lab.manager.RTAVSpeechManager;
import com.dorbero.lab.manager.RTAppManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BleStandIn;
import standin.LapTimerStandIn;
import standin.StandIns;

import static org.robolectric.Shadows.shadowOf;

/**
 * The lab page's settings button opens SettingActivity; its voice row switches the spoken announcements off and on, its
 * speed row's sheet sets the speech speed (kept in the settings, spoken through Android's TextToSpeech), PasswordActivity sends
 * a new password to the timer, and the manual row opens the manual in WebViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /**
     * True once any activity start is queued on the application; peek leaves the intent in the
     * queue, so a later call can still take it.
     */
    private static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /**
     * Read when JUnit builds the test instance, which happens once per test method, so appIdBack
     * restores the value that held before this test changed it.
     */
    private final int appId = com.lorririx.library.utils.AppUtil.sAppId;

    /**
     * Runs after each test, a failed one included, so a changed app id does not carry into later
     * tests in the same process.
     */
    @org.junit.After
    public void appIdBack() {
        com.lorririx.library.utils.AppUtil.sAppId = appId;
    }

    @Test
    public void voiceSpeedPasswordAndManual() {
        // the FASTLAPS build (app id 7), whose settings hold the manual row, as the start command's --app-id=7
        com.lorririx.library.utils.AppUtil.sAppId = 7;
        // Bluetooth is enabled before the timer is loaded and the lab page is built, so the
        // connection the page starts can reach the timer.
        BleStandIn.enableBluetooth(RuntimeEnvironment.getApplication());
        LabRig.freshBle();
        // The first device from the loaded script is the timer whose written frames are checked at
        // the password step.
        LapTimerStandIn timer = (LapTimerStandIn) StandIns.load(RuntimeEnvironment.getApplication(),
                LabRig.TIMER + "push 300 0f 09 01 00 00 01 2c 00 00 50 7f ff ff\n").get(0); // its live frame: stopped
        // The lab page connects to the device named by the device_mac extra, which is also the
        // address the new password is later stored under.
        Intent lab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("device_mac", LabRig.MAC);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, lab).setup().get();
        Repository repository = Repository.getInstance();
        // Polls the repository's current device until its connect state reads 3; clicking the
        // settings button before then could give the offline notice that the second test expects.
        LabRig.waitFor(() -> repository.getCurDevice() != null && repository.getCurDevice().getDevice() != null
                && repository.getCurDevice().getDevice().getConnectState() == 3, 5000);
        LabRig.closeNotices();
        ActivityMainBinding binding = LabRig.field(main, "binding");
        // btn1 on the toolbar is the settings button, and SettingActivity is taken from the queued
        // start rather than launched by hand.
        LabRig.click(binding.toolbar.btn1);
        LabRig.waitFor(SettingJobTest::started, 2000);
        SettingActivity settings = LabRig.next(SettingActivity.class);
        SettingViewModel vm = LabRig.field(settings, "viewModel");

        // The voice row's switch: off hides the speech rows, on shows them again.
        if (!RTAppManager.getInstance().getSettingData().isSpokenAnnouncements()) {
            LabRig.click(settings, "Spoken announce");
        }
        // After the optional click above, the setting is on here whatever was saved before, so
        // this click must turn it off.
        LabRig.click(settings, "Spoken announce");
        LabRig.waitFor(() -> !RTAppManager.getInstance().getSettingData().isSpokenAnnouncements(), 1000);
        assertFalse(RTAppManager.getInstance().getSettingData().isSpokenAnnouncements());
        LabRig.click(settings, "Spoken announce");
        LabRig.waitFor(() -> RTAppManager.getInstance().getSettingData().isSpokenAnnouncements(), 1000);
        assertTrue(RTAppManager.getInstance().getSettingData().isSpokenAnnouncements());

        LabRig.click(settings, "Announcement speed");
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet first shows the rate at its starting value, before the tap below moves the
        // bar.
        assertEquals("1.0X", ((TextView) sheet.findViewById(R.id.tv_speed_value)).getText().toString());
        // the bar let go at its middle: 1.25, shown as 1.3
        LabRig.tap(sheet.findViewById(R.id.seek_bar_speed));
        // Compared with == because the stored rate is the float 1.3f itself, not 1.25 kept and
        // only displayed as 1.3.
        LabRig.waitFor(() -> RTAppManager.getInstance().getSettingData().getSpeechRate() == 1.3f, 1000);
        assertEquals(1.3f, RTAppManager.getInstance().getSettingData().getSpeechRate(), 0.001f);
        // The view model's display string has a space before the X, unlike the sheet's 1.0X label.
        assertEquals("1.3 X", vm.getSpeechSpeedDisplay());
        // touch_outside is the material bottom sheet's scrim, so clicking it dismisses the sheet
        // as a tap outside would.
        LabRig.click(sheet.findViewById(com.google.android.material.R.id.touch_outside));
        LabRig.waitFor(() -> !sheet.isShowing(), 1000);

        // RTAVSpeechManager is one per process: its engine may be older than this test.
        TextToSpeech tts = LabRig.field(RTAVSpeechManager.getInstance(), "tts");
        assertNotNull(tts);
        // The engine's init listener is called by hand with SUCCESS, so the engine reports a
        // successful start before any speech is queued.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Announcements are spoken on the race page only.
        RTAppManager.getInstance().setInRacePage(true);
        RTAVSpeechManager.getInstance().addSpeech("Lap one", 1, true);
        LabRig.waitFor(() -> shadowOf(tts).getSpokenTextList().contains("Lap one"), 2000);
        // The whole spoken list is the failure message, so a miss shows what the engine was given
        // instead.
        assertTrue(String.valueOf(shadowOf(tts).getSpokenTextList()), shadowOf(tts).getSpokenTextList().contains("Lap one"));

        LabRig.click(settings, "Change password");
        LabRig.waitFor(SettingJobTest::started, 2000);
        PasswordActivity password = LabRig.next(PasswordActivity.class);
        PasswordViewModel pvm = LabRig.field(password, "viewModel");
        // Both fields get the same four digits, so the screen stores the password for this MAC and
        // finishes.
        LabRig.type(password.findViewById(R.id.edit_password_password), "4321");
        LabRig.type(password.findViewById(R.id.edit_password_confirm_password), "4321");
        LabRig.click(password.findViewById(R.id.edit_password_ok));
        LabRig.waitFor(() -> "4321".equals(repository.getLocalPassword(LabRig.MAC)), 2000);
        assertEquals("4321", repository.getLocalPassword(LabRig.MAC));
        assertTrue(password.isFinishing());
        // Only the last frame with the password command at index 2 is compared, built from the old
        // password the view model holds, so earlier password frames in the log do not matter.
        assertArrayEquals(Cmd.buildConfigPassword((byte) 1, pvm.getOldPsw(), "4321"), timer.getWritten().stream()
                .filter(f -> f[2] == Cmd.CMD_CONFIG_PASSWORD).reduce((a, b) -> b).get());

        LabRig.closeFinished();
        LabRig.click(settings, "FASTLAPS user guide");
        LabRig.waitFor(SettingJobTest::started, 2000);
        // The started intent is taken from the queue and inspected without building
        // WebViewActivity; its href extra carries the manual's address.
        Intent manual = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorbero.lab.model.webview.WebViewActivity", manual.getComponent().getClassName());
        assertEquals("https://docs.example/manual_pdf/fastlaps_app.pdf", manual.getStringExtra("href"));
    }

    /**
     * Refused: the settings button while no timer is connected shows the offline notice instead; a confirmation
     * that differs from the new password is refused before anything is sent.
     */
    @Test
    public void offlineAndMismatchedPassword() {
        // Unlike the first test, Bluetooth is not enabled here and no timer is loaded before the
        // page is built, and the page gets no device_mac extra.
        LabRig.freshBle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LabRig.closeNotices();
        LabRig.click(LabRig.<ActivityMainBinding>field(main, "binding").toolbar.btn1);
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.dorbero.lab.dialog.DeviceOfflineDialog, 1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.dorbero.lab.dialog.DeviceOfflineDialog);
        // Nothing was queued, so the offline path starts no activity at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // A timer with an empty script, used only so its written frames can show that nothing was
        // sent.
        LapTimerStandIn timer = LabRig.join("");
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        PasswordViewModel pvm = LabRig.field(password, "viewModel");
        LabRig.type(password.findViewById(R.id.edit_password_password), "4321");
        // The confirmation differs in its last digit, so the view model sets its error dialog to
        // the password_error string resource.
        LabRig.type(password.findViewById(R.id.edit_password_confirm_password), "4322");
        LabRig.click(password.findViewById(R.id.edit_password_ok));
        LabRig.waitFor(() -> pvm.getErrorDialog().getValue() != null, 1000);
        assertEquals(Integer.valueOf(com.lorririx.library.R.string.password_error), pvm.getErrorDialog().getValue());
        // A frame counts only if it has the password command at index 2 and 1 at index 3, matching
        // the (byte) 1 the first test builds its frame with.
        assertTrue(timer.getWritten().stream().noneMatch(f -> f[2] == Cmd.CMD_CONFIG_PASSWORD && f[3] == 1));
    }
}
