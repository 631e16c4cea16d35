package com.dorbero.lab.model.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
 * Job 29: the lab page's settings button opens SettingActivity; it turns the spoken announcements on and sets the
 * speech speed in its sheet (kept in the settings, spoken through Android's TextToSpeech), PasswordActivity sends
 * a new password to the timer, and the manual row opens the manual in WebViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    private static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    @Test
    public void voiceSpeedPasswordAndManual() {
        BleStandIn.enableBluetooth(RuntimeEnvironment.getApplication());
        LabRig.freshBle();
        LapTimerStandIn timer = (LapTimerStandIn) StandIns.load(RuntimeEnvironment.getApplication(), LabRig.TIMER).get(0);
        Intent lab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("device_mac", LabRig.MAC);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, lab).setup().get();
        Repository repository = Repository.getInstance();
        LabRig.waitFor(() -> repository.getCurDevice() != null && repository.getCurDevice().getDevice() != null
                && repository.getCurDevice().getDevice().getConnectState() == 3, 5000);
        ActivityMainBinding binding = LabRig.field(main, "binding");
        binding.toolbar.btn1.performClick();
        LabRig.waitFor(SettingJobTest::started, 2000);
        SettingActivity settings = LabRig.next(SettingActivity.class);
        SettingViewModel vm = LabRig.field(settings, "viewModel");

        vm.applySpokenAnnouncements(true);
        vm.onSpeechAnnounceSpeedClick(null);
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("1.0X", ((TextView) sheet.findViewById(R.id.tv_speed_value)).getText().toString());
        // what the sheet's bar hands on when it is let go at 1.5
        vm.onSpeechSpeedChanged(1.5f);
        LabRig.waitFor(() -> RTAppManager.getInstance().getSettingData().getSpeechRate() == 1.5f, 1000);
        assertEquals(1.5f, RTAppManager.getInstance().getSettingData().getSpeechRate(), 0.001f);
        assertEquals("1.5 X", vm.getSpeechSpeedDisplay());

        // RTAVSpeechManager is one per process: its engine may be older than this test.
        TextToSpeech tts = LabRig.field(RTAVSpeechManager.getInstance(), "tts");
        assertNotNull(tts);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Announcements are spoken on the race page only.
        RTAppManager.getInstance().setInRacePage(true);
        RTAVSpeechManager.getInstance().addSpeech("Lap one", 1, true);
        LabRig.waitFor(() -> shadowOf(tts).getSpokenTextList().contains("Lap one"), 2000);
        assertTrue(String.valueOf(shadowOf(tts).getSpokenTextList()), shadowOf(tts).getSpokenTextList().contains("Lap one"));

        vm.onChangePasswordClick();
        LabRig.waitFor(SettingJobTest::started, 2000);
        PasswordActivity password = LabRig.next(PasswordActivity.class);
        PasswordViewModel pvm = LabRig.field(password, "viewModel");
        LabRig.<com.dorbero.lab.databinding.RPasswordActivityBinding>field(password, "binding").editPasswordPassword.setText("4321");
        LabRig.<com.dorbero.lab.databinding.RPasswordActivityBinding>field(password, "binding").editPasswordConfirmPassword.setText("4321");
        pvm.getSubmitClick().execute();
        LabRig.waitFor(() -> "4321".equals(repository.getLocalPassword(LabRig.MAC)), 2000);
        assertEquals("4321", repository.getLocalPassword(LabRig.MAC));
        assertTrue(password.isFinishing());
        assertArrayEquals(Cmd.buildConfigPassword((byte) 1, pvm.getOldPsw(), "4321"), timer.getWritten().stream()
                .filter(f -> f[2] == Cmd.CMD_CONFIG_PASSWORD).reduce((a, b) -> b).get());

        vm.onFastlapsAppManualClick();
        LabRig.waitFor(SettingJobTest::started, 2000);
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
        LabRig.freshBle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LabRig.<ActivityMainBinding>field(main, "binding").toolbar.btn1.performClick();
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.dorbero.lab.dialog.DeviceOfflineDialog, 1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.dorbero.lab.dialog.DeviceOfflineDialog);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        LapTimerStandIn timer = LabRig.join("");
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        PasswordViewModel pvm = LabRig.field(password, "viewModel");
        LabRig.<com.dorbero.lab.databinding.RPasswordActivityBinding>field(password, "binding").editPasswordPassword.setText("4321");
        LabRig.<com.dorbero.lab.databinding.RPasswordActivityBinding>field(password, "binding").editPasswordConfirmPassword.setText("4322");
        pvm.getSubmitClick().execute();
        LabRig.waitFor(() -> pvm.getErrorDialog().getValue() != null, 1000);
        assertEquals(Integer.valueOf(com.lorririx.library.R.string.password_error), pvm.getErrorDialog().getValue());
        assertTrue(timer.getWritten().stream().noneMatch(f -> f[2] == Cmd.CMD_CONFIG_PASSWORD && f[3] == 1));
    }
}
