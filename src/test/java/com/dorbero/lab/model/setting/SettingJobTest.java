package com.dorbero.lab.model.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.speech.tts.TextToSpeech;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.config.Cmd;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.manager.RTAVSpeechManager;
import com.dorbero.lab.manager.RTAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.LapTimerStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 29: the lab SettingActivity turns the spoken announcements on and sets the speech speed (kept in the
 * settings, spoken through Android's TextToSpeech), and PasswordActivity sends a new password to the timer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @Test
    public void voiceSpeedAndPassword() {
        LapTimerStandIn timer = LabRig.join("");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingViewModel vm = LabRig.field(settings, "viewModel");
        vm.applySpokenAnnouncements(true);
        vm.applySpeechSpeed(1.5f);
        LabRig.run(500);
        assertEquals(1.5f, RTAppManager.getInstance().getSettingData().getSpeechRate(), 0.001f);
        assertEquals("1.5 X", vm.getSpeechSpeedDisplay());

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Announcements are spoken on the race page only.
        RTAppManager.getInstance().setInRacePage(true);
        RTAVSpeechManager.getInstance().addSpeech("Lap one", 1, true);
        LabRig.run(1000);
        assertTrue(String.valueOf(shadowOf(tts).getSpokenTextList()), shadowOf(tts).getSpokenTextList().contains("Lap one"));

        vm.onChangePasswordClick();
        LabRig.run(200);
        PasswordActivity password = LabRig.next(PasswordActivity.class);
        PasswordViewModel pvm = LabRig.field(password, "viewModel");
        pvm.setPassword("4321");
        pvm.setRepassword("4321");
        pvm.getSubmitClick().execute();
        LabRig.run(500);
        String old = Repository.getInstance().getLocalPassword(LabRig.MAC);
        assertEquals("4321", old);
        assertArrayEquals(Cmd.buildConfigPassword((byte) 1, pvm.getOldPsw(), "4321"), timer.getWritten().stream()
                .filter(f -> f[2] == Cmd.CMD_CONFIG_PASSWORD).reduce((a, b) -> b).get());
    }
}
