package com.lorririx.skyrccharge.model.mc5000;

import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the MC5000 home screen polls its ports by mask (0x91) and shows the charger's answer. */
@RunWith(RobolectricTestRunner.class)
public class Mc5HomeJobTest {

    // Each poll (0x91) is answered with port 1 (mask 1): charging at 1.50 A, 4.200 V, 1000 mAh.
    private static final String STAND_IN = "device charger\n"
            + "name MC5000\n"
            + "mac 11:22:33:44:55:19\n"
            + "reply 0f 03 91 => 0f 12 91 01 05 dc 10 68 00 1e 03 e8 00 3c 00 19 02 00 00 4b\n";

    @Test
    public void homeScreenShowsPortOne() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.mc5000, 4)) {
            Mc5HomeActivity home = job.open(Mc5HomeActivity.class);
            ChargerJob.until(() -> ChargerJob.texts(home).contains(String.format("%.3fV", 4.2f)), 15000);
            assertTrue(job.written(), job.wrote("0f 03 91"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains(String.format("%.3fV", 4.2f)));
        }
    }

    // Port 1 idle (empty); the charger acknowledges a program (0x94) and a system setting (0x95) and answers the
    // system query (0x96: system beep low, notify off, end beep repeat, LCD 3, warning on, sleep 5 min, mode 2).
    private static final String CHARGER = "device charger\n"
            + "name MC5000\n"
            + "mac 11:22:33:44:55:29\n"
            + "reply 0f 03 91 => 0f 12 91 01 00 00 00 02 00 00 00 00 00 00 00 00 00 00 00 94\n"
            + "reply 0f 2a 94 => 0f 04 94 00 01 95\n"
            + "reply 0f 13 95 => 0f 04 95 00 01 96\n"
            + "reply 0f 03 96 => 0f 0a 96 00 01 00 01 03 01 05 02 a3\n";

    /** Job 19 past the home screen: a slot's charger screen starts its program, and the settings write. */
    @Test
    public void chargerStartsAProgramAndTheSettingsWrite() throws Exception {
        try (ChargerJob job = ChargerJob.connect(CHARGER, DeviceType.mc5000, 4)) {
            Mc5HomeActivity home = job.open(Mc5HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 03 91"), 5000);
            home.getViewModel().selectCharger(0);
            Mc5ChargerActivity charger = job.follow(Mc5ChargerActivity.class, 5000);
            charger.getViewModel().getChangeSave().execute();
            ChargerJob.until(() -> job.wrote("0f 2a 94"), 5000);
            assertTrue(job.written(), job.wrote("0f 2a 94 01"));
            ChargerJob.until(charger::isFinishing, 5000);
            assertTrue(charger.isFinishing());
            job.back();

            home.findViewById(R.id.btn1).performClick();
            Mc5SettingActivity setting = job.follow(Mc5SettingActivity.class, 5000);
            ChargerJob.until(() -> ChargerJob.texts(setting).contains("Low"), 5000);
            setting.getViewModel().getSystemBeepCammand().execute();
            ChargerJob.idle(100);
            ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), "High");
            ChargerJob.until(() -> job.wrote("0f 13 95"), 5000);
            assertTrue(job.written(), job.wrote("0f 13 95 00 03 00 01 03 01 05 02"));
        }
    }
}
