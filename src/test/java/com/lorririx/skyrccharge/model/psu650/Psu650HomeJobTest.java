package com.lorririx.skyrccharge.model.psu650;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.password.PasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PSU650 home screen's All tab polls the realtime frame (0xB0) and shows each port. */
@RunWith(RobolectricTestRunner.class)
public class Psu650HomeJobTest {

    // DC on at 50.0 W, 12.0 V, 4.1 A; C1 on at 10.0 W, 5.0 V, 2.0 A; C2, C3 off.
    private static final String STAND_IN = "device charger\n"
            + "name PSU650\n"
            + "mac 11:22:33:44:55:20\n"
            + "reply 0f 03 b0 00 => 0f 26 b0 00 02 58 00 00 00 32 01 01 f4 00 78 00 29 01"
            + " 01 00 64 00 32 00 14 00 00 00 00 00 00 00 00 00 00 00 00 00 00 7f\n";

    @Test
    public void allTabShowsThePorts() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.psu650, 0)) {
            Psu650HomeActivity home = job.open(Psu650HomeActivity.class);
            ChargerJob.until(() -> ChargerJob.texts(home).contains("50.0") && ChargerJob.texts(home).contains("12.0"), 15000);
            assertTrue(job.written(), job.wrote("0f 03 b0 00 b0"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains("50.0"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains("12.0"));
        }
    }

    // The All tab's realtime frame as above, and the USB-C tab's PD detail (0xB1): C1 on at 18.0 W, 9.0 V, 2.0 A
    // (65 W at most); C2, C3 off.
    private static final String USB_C = STAND_IN.replace("11:22:33:44:55:20", "11:22:33:44:55:21")
            + "reply 0f 03 b1 00 => 0f 22 b1 00 01 00 00 41 00 b4 00 5a 00 14"
            + " 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 15\n";

    /** The screen made anew from its saved state (as after a process restore) still shows the USB-C tab's ports. */
    @Test
    public void usbCTabShowsThePortsAfterTheScreenIsMadeAnew() throws Exception {
        try (ChargerJob job = ChargerJob.connect(USB_C, DeviceType.psu650, 0)) {
            Psu650HomeActivity home = job.open(Psu650HomeActivity.class);
            ChargerJob.click(home.getWindow().getDecorView(), home.getString(R.string.psu650_tab_usbc));
            ChargerJob.until(() -> ChargerJob.texts(home).contains("18.0"), 10000);
            assertTrue(job.written(), job.wrote("0f 03 b1"));

            Psu650HomeActivity again = (Psu650HomeActivity) job.recreate();
            ChargerJob.click(again.getWindow().getDecorView(), again.getString(R.string.psu650_tab_usbc));
            ChargerJob.until(() -> ChargerJob.texts(again).contains("9.0"), 10000);
            assertTrue(ChargerJob.texts(again).toString(), ChargerJob.texts(again).contains("18.0"));
            assertTrue(ChargerJob.texts(again).toString(), ChargerJob.texts(again).contains("9.0"));
        }
    }

    // The All tab's realtime frame as above; the DC tab's status (0xB2): CV, on, 12.0 V, 5.0 A, OCP 5.5 A, OVP
    // 13.0 V, now 11.98 V, 2.50 A, 29.9 W, 60.0 W set, the 650 W model; the system settings (0xB6): language 0,
    // backlight middle, sounds middle, screen off after 5 min, quiet fan; and the answers to a DC setting (0xB3),
    // a system setting (0xB5) and a password change (0x56).
    private static final String SUPPLY = "device charger\n"
            + "name PSU650\n"
            + "mac 11:22:33:44:55:30\n"
            + "reply 0f 03 b0 00 => 0f 26 b0 00 02 58 00 00 00 32 01 01 f4 00 78 00 29 01"
            + " 01 00 64 00 32 00 14 00 00 00 00 00 00 00 00 00 00 00 00 00 00 7f\n"
            + "reply 0f 03 b2 => 0f 17 b2 00 01 01 00 00 78 00 32 00 37 00 82 04 ae 00 fa 01 2b 02 58 00 49\n"
            + "reply 0f 03 b6 => 0f 09 b6 00 00 01 02 02 05 00 c0\n"
            + "reply 0f 0e b3 => 0f 04 b3 00 01 b4\n"
            + "reply 0f 06 b5 => 0f 04 b5 00 01 b6\n"
            + "reply 0f 07 56 => 0f 04 56 00 01 57\n";

    /**
     * Past the All tab: the DC tab shows the DC status, its picker sets 13.0 V (the frame reaches the
     * supply), the settings write the backlight, and the password changes.
     */
    @Test
    public void dcTabSetsAVoltageAndTheSettingsWrite() throws Exception {
        try (ChargerJob job = ChargerJob.connect(SUPPLY, DeviceType.psu650, 0)) {
            Psu650HomeActivity home = job.open(Psu650HomeActivity.class);
            // The DC tab, without the pager's scroll animation.
            home.binding.viewPager.setCurrentItem(2, false);
            ChargerJob.until(() -> ChargerJob.texts(home).contains("12.0V"), 10000);
            assertTrue(job.written(), job.wrote("0f 03 b2"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains("5.0A"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains("60W"));

            // The picker: 12.0 V up ten steps to 13.0 V, 5.0 A kept; power and protection go as they were.
            ChargerJob.click(home.getWindow().getDecorView(), "12.0V");
            ChargerJob.turn(home.getWindow().getDecorView(), R.id.options1, 10);
            ChargerJob.click(home.findViewById(R.id.tv_ok));
            ChargerJob.until(() -> job.wrote("0f 0e b3"), 5000);
            assertTrue(job.written(), job.wrote("0f 0e b3 00 01 00 82 00 32 00 82 00 37 02 58 7b"));

            // Settings: the backlight goes from middle to high.
            ChargerJob.click(home.findViewById(R.id.btn1));
            Psu650SettingActivity setting = job.follow(Psu650SettingActivity.class, 5000);
            ChargerJob.until(() -> ChargerJob.texts(setting).contains("5 " + setting.getString(R.string.min)), 5000);
            assertEquals(job.written() + ChargerJob.texts(setting), "Middle", setting.getViewModel().getBacklightText().get());
            ChargerJob.click(ChargerJob.bound(setting, 5));
            ChargerJob.idle(100);
            ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), "High");
            ChargerJob.until(() -> job.wrote("0f 06 b5"), 5000);
            assertTrue(job.written(), job.wrote("0f 06 b5 00 01 00 02 b8"));

            // The password: 1234 twice; the supply's answer stores it.
            ChargerJob.click(ChargerJob.bound(setting, 15));
            PasswordActivity password = job.follow(PasswordActivity.class, 5000);
            ChargerJob.type(password.binding.editPasswordPassword, "1234");
            ChargerJob.type(password.binding.editPasswordConfirmPassword, "1234");
            ChargerJob.click(password.binding.editPasswordOk);
            ChargerJob.until(password::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 07 56"));
            assertEquals("1234", job.machine.getPassword());
        }
    }

    // The supply above at 24.0 V and OVP 25.0 V, its status frame's model byte 2 (as Psu650FrameTest's frame).
    private static final String SUPPLY_24V = SUPPLY.replace(
            "reply 0f 03 b2 => 0f 17 b2 00 01 01 00 00 78 00 32 00 37 00 82 04 ae 00 fa 01 2b 02 58 00 49",
            "reply 0f 03 b2 => 0f 17 b2 00 01 01 00 00 f0 00 32 00 37 00 fa 04 ae 00 fa 01 2b 02 58 02 %s");

    /** The DC picker at 24.0 V offers the currents up to the 650 W budget (27.0 A), as the power picker and tab. */
    @Test
    public void dcPickerOffersTheCurrentsOfTheModelsPower() throws Exception {
        String supply = String.format(SUPPLY_24V, String.format("%02x", sum("b2 00 01 01 00 00 f0 00 32 00 37 00 fa 04 ae 00 fa 01 2b 02 58 02")));
        try (ChargerJob job = ChargerJob.connect(supply, DeviceType.psu650, 0)) {
            Psu650HomeActivity home = job.open(Psu650HomeActivity.class);
            home.binding.viewPager.setCurrentItem(2, false);
            ChargerJob.until(() -> ChargerJob.texts(home).contains("24.0V"), 10000);
            // The picker: the current wheel turned up to its last row, then OK.
            ChargerJob.click(home.getWindow().getDecorView(), "24.0V");
            ChargerJob.turn(home.getWindow().getDecorView(), R.id.options2, 300);
            ChargerJob.click(home.findViewById(R.id.tv_ok));
            ChargerJob.until(() -> job.wrote("0f 0e b3"), 5000);
            // 24.0 V, 27.0 A
            assertTrue(job.written(), job.wrote("0f 0e b3 00 01 00 f0 01 0e"));
        }
    }

    private static int sum(String hex) {
        int s = 0;
        for (String b : hex.split(" ")) {
            s += Integer.parseInt(b, 16);
        }
        return s & 0xff;
    }
}
