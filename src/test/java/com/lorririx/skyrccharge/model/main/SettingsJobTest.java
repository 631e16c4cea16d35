package com.lorririx.skyrccharge.model.main;

import com.lorririx.skyrccharge.model.ChargerJob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.bean.SettingBean;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.main.system.SystemFragment;
import com.lorririx.skyrccharge.model.password.PasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * SystemFragment reads the channel's settings from the charger's 0x5a answer and writes a changed
 * one (0x11); PasswordActivity changes the device password (0x56) and keeps it once the charger accepts it;
 * QrCodeDialog makes and saves a code's image; TempMaxDialog sets the probe's port maxima (NewSystemFragment).
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private ChargerJob job;

    @After
    public void stopServers() throws Exception {
        if (job != null) {
            job.close();
        }
        ChargerRig.finish();
    }

    /** recycle 3, safety timer on 120 min, capacity limit on 5000 mAh, key sound 1, system sound 0, 11.0 V low input, balance on, 80 W, 60 degrees. */
    static final String SYSTEM = ChargerRig.frame(0x5a, 0x01, 0x03, 0x01, 0x00, 0x78, 0x01, 0x13, 0x88, 0x01, 0x00,
            0x2a, 0xf8, 0x01, 0x50, 0x3c);

    /** StartChargeJobTest's charger (it answers each of the home's polls), with the settings, a set and a password. */
    static final String CHARGER = StartChargeJobTest.CHARGER
            + "reply 0f 03 5a => " + SYSTEM + "\n"
            + "reply 0f 07 11 => " + ChargerRig.frame(0x11, 0x01, 0x01) + "\n"
            + "reply 0f 07 56 => " + ChargerRig.frame(0x56, 0x01, 0x01) + "\n";

    @Test
    public void readTheSettings() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        job = ChargerJob.of(joined);
        MainActivity main = job.open(MainActivity.class);
        ChargerRig.run(1000);
        // a D200neX is neither type230 nor type232, so its settings page is SystemFragment
        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.system));
        ChargerRig.waitFor(() -> joined.machine.getCurChannel().getSetting().getCapacity() == 5000, 5000);

        // the 0x5a answer parsed into the channel's settings, which the page shows
        SettingBean setting = joined.machine.getCurChannel().getSetting();
        assertEquals(5000f, setting.getCapacity(), 0.01f);
        assertEquals(120f, setting.getTime(), 0.01f);
        assertTrue(setting.isBalanced());
        assertEquals(60f, setting.getTemperature(), 0.01f);
        assertTrue(ChargerJob.texts(main).contains("5000"));
        // each beep row shows its own level: Key beep Low (1), System beep Off (0)
        android.widget.TextView key = main.findViewById(com.lorririx.skyrccharge.R.id.new_keyboard_sound_bt)
                .findViewById(com.lorririx.skyrccharge.R.id.button_value);
        android.widget.TextView system = main.findViewById(com.lorririx.skyrccharge.R.id.new_system_sound_bt)
                .findViewById(com.lorririx.skyrccharge.R.id.button_value);
        assertEquals(main.getString(com.lorririx.skyrccharge.R.string.low), key.getText().toString());
        assertEquals(main.getString(com.lorririx.skyrccharge.R.string.off), system.getText().toString());
    }

    /** A charger whose DC input low is 11.5 V: the row shows 11.5 V, and one tap on minus sends 11.4 V (11400 mV). */
    @Test
    public void dcInputLowStepsByATenth() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(StartChargeJobTest.CHARGER + "reply 0f 03 5a => "
                + ChargerRig.frame(0x5a, 0x01, 0x03, 0x01, 0x00, 0x78, 0x01, 0x13, 0x88, 0x01, 0x00, 0x2c, 0xec, 0x01, 0x50, 0x3c)
                + "\nreply 0f 07 11 => " + ChargerRig.frame(0x11, 0x01, 0x01) + "\n");
        job = ChargerJob.of(joined);
        MainActivity main = job.open(MainActivity.class);
        ChargerRig.run(1000);
        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.system));
        ChargerRig.waitFor(() -> joined.machine.getCurChannel().getSetting().getVoltageLow() == 11500, 5000);
        android.view.View low = main.findViewById(com.lorririx.skyrccharge.R.id.system_input_low_bt);
        assertEquals("11.5", ((android.widget.TextView) low.findViewById(com.lorririx.skyrccharge.R.id.button_value)).getText().toString());

        ChargerJob.click(low.findViewById(com.lorririx.skyrccharge.R.id.button_subtract));
        ChargerRig.waitFor(() -> !joined.written(0x11).isEmpty(), 3000);
        // sub-command 4, 11400 = 44 * 256 + 136
        assertArrayEquals(Cmd.setSystemInfo(1, 4, 44, 136, 0), joined.written(0x11).get(0));
    }

    /** One tap on the DC input low's plus writes the new value (11.6 V) to the charger once. */
    @Test
    public void oneTapWritesTheSettingOnce() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(StartChargeJobTest.CHARGER + "reply 0f 03 5a => "
                + ChargerRig.frame(0x5a, 0x01, 0x03, 0x01, 0x00, 0x78, 0x01, 0x13, 0x88, 0x01, 0x00, 0x2c, 0xec, 0x01, 0x50, 0x3c)
                + "\nreply 0f 07 11 => " + ChargerRig.frame(0x11, 0x01, 0x01) + "\n");
        job = ChargerJob.of(joined);
        MainActivity main = job.open(MainActivity.class);
        ChargerRig.run(1000);
        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.system));
        ChargerRig.waitFor(() -> joined.machine.getCurChannel().getSetting().getVoltageLow() == 11500, 5000);
        android.view.View low = main.findViewById(com.lorririx.skyrccharge.R.id.system_input_low_bt);

        ChargerJob.click(low.findViewById(com.lorririx.skyrccharge.R.id.button_add));
        ChargerRig.waitFor(() -> !joined.written(0x11).isEmpty(), 3000);
        ChargerRig.run(1500);
        // 11600 = 45 * 256 + 80
        assertEquals(1, joined.written(0x11).size());
        assertArrayEquals(Cmd.setSystemInfo(1, 4, 45, 80, 0), joined.written(0x11).get(0));
    }

    /**
     * A toggle on SystemFragment sends the 0x11 settings frame; PasswordActivity sends 0x56 and keeps the
     * password the charger accepted; QrCodeDialog shows a new code and saves its image.
     */
    @Test
    public void writeASettingThenChangeThePassword() throws Exception {
        // firmware 3.00: a D200neX above 2.3 has the device password (MainViewModel)
        ChargerRig.Joined joined = ChargerRig.join(ChargerRig.D200NEX, "D200neX", ChargerRig.identity(ChargerRig.D200NEX, 3, 0), CHARGER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChargerRig.run(1000);
        SystemFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SystemFragment) {
                page = (SystemFragment) f;
            }
        }
        assertNotNull(page);
        // the charger still has the factory password: the app offers to set one up, the user ignores it
        StartChargeJobTest.ignorePasswordOffer();
        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.system));
        // the page, now shown, asks for the settings and shows them
        ChargerRig.waitFor(() -> joined.machine.getCurChannel().getSetting().isBalanced(), 5000);

        // the balance switch, on, is turned off
        com.dorbero.lab.LabRig.tap(main.findViewById(com.lorririx.skyrccharge.R.id.system_balance_port_connection_mode));
        ChargerRig.waitFor(() -> !joined.written(0x11).isEmpty(), 3000);
        List<byte[]> set = joined.written(0x11);
        assertArrayEquals(Cmd.setSystemInfo(1, 6, 0, 0, 0), set.get(set.size() - 1));

        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.system_change_password_rl));
        ChargerRig.run(200);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !PasswordActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        org.robolectric.android.controller.ActivityController<PasswordActivity> screen =
                Robolectric.buildActivity(PasswordActivity.class, intent).setup();
        PasswordActivity password = screen.get();
        ChargerJob.type(password.findViewById(com.lorririx.skyrccharge.R.id.edit_password_password), "2468");
        ChargerJob.type(password.findViewById(com.lorririx.skyrccharge.R.id.edit_password_confirm_password), "2468");
        ChargerJob.click(password.findViewById(com.lorririx.skyrccharge.R.id.edit_password_ok));
        ChargerRig.waitFor(password::isFinishing, 5000);

        // the charger's 0x56 answer accepts it: the app keeps the new password and closes the page
        assertArrayEquals(Cmd.editPassword(joined.machine, "2468"), joined.written(0x56).get(0));
        assertTrue(password.isFinishing());
        assertEquals("2468", joined.repository.getPassword(joined.machine));
        screen.pause().stop().destroy();

        // QrCodeDialog: a new code's QR image, saved to the app's media folder
        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.create_qr_code_rl));
        ChargerRig.run(200);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.lorririx.skyrccharge.dialog.QrCodeDialog && dialog.isShowing());
        assertNotNull(((android.widget.ImageView) dialog.findViewById(com.lorririx.skyrccharge.R.id.qr_code_iv)).getDrawable());
        ChargerJob.click(dialog.findViewById(com.lorririx.skyrccharge.R.id.save_to_photos_tv));
        assertTrue(!dialog.isShowing());
        java.io.File[] saved = com.lorririx.skyrccharge.utils.FileUtils.getDir(RuntimeEnvironment.getApplication())
                .listFiles((d, n) -> n.startsWith("SN0") && n.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** A type230 charger with a paired probe whose port maxima (140 and 122) are held in Fahrenheit. */
    private static ChargerRig.Joined joinedWithPairedProbe() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(Type230JobTest.TYPE230, "Type230",
                ChargerRig.identity(Type230JobTest.TYPE230, 2, 0), Type230JobTest.CHARGER);
        com.lorririx.skyrccharge.bean.TempBean probe = new com.lorririx.skyrccharge.bean.TempBean(true, "11:22:33:44:55:99", "Thermo-01");
        probe.setaToPort(1);
        probe.setbToPort(2);
        probe.setaTempMax(140);
        probe.setbTempMax(122);
        joined.machine.setTempBeans(new java.util.ArrayList<>(java.util.Collections.singletonList(probe)));
        joined.machine.setTempUnit(0);
        joined.machine.setTempMaxDialogUnit(1);
        return joined;
    }

    /**
     * TempMaxDialog as NewSystemFragment (type230) opens it: the probe's port maxima, held in Fahrenheit, show in
     * Celsius; port 1 one step up and the switch on, OK: the probe takes the shown values, and the machine keeps
     * the switch and the unit they are now held in.
     */
    @Test
    public void tempMaxDialogWritesTheShownMaximaBack() throws Exception {
        ChargerRig.Joined joined = joinedWithPairedProbe();
        job = ChargerJob.of(joined);
        MainActivity main = job.open(MainActivity.class);
        ChargerRig.run(1000);
        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.system));
        // the Max temp row, shown with a paired probe, reads the saved switch (off) at once
        java.util.List<String> shown = ChargerJob.texts(main);
        assertEquals(main.getString(com.lorririx.skyrccharge.R.string.off),
                shown.get(shown.indexOf(main.getString(com.lorririx.skyrccharge.R.string.max_temp)) + 1));
        ChargerJob.click(main.getWindow().getDecorView(), main.getString(com.lorririx.skyrccharge.R.string.max_temp));
        android.app.Dialog dialog = ChargerJob.dialog();
        assertTrue(dialog instanceof com.lorririx.skyrccharge.dialog.TempMaxDialog);
        com.lorririx.skyrccharge.view.InputNumberView port1 = dialog.findViewById(com.lorririx.skyrccharge.R.id.port_1_num);
        com.lorririx.skyrccharge.view.InputNumberView port2 = dialog.findViewById(com.lorririx.skyrccharge.R.id.port_2_num);
        // the switch on shows the ports' rows
        com.dorbero.lab.LabRig.tap(dialog.findViewById(com.lorririx.skyrccharge.R.id.temp_switch));
        assertEquals(60, port1.getValue());
        assertEquals(50, port2.getValue());
        ChargerJob.click(port1.findViewById(com.lorririx.skyrccharge.R.id.btnIncrease));
        ChargerJob.click(dialog.findViewById(com.lorririx.skyrccharge.R.id.ok_tv));

        assertTrue(!dialog.isShowing());
        assertEquals(61, joined.machine.getTempBeans().get(0).getaTempMax());
        assertEquals(50, joined.machine.getTempBeans().get(0).getbTempMax());
        assertEquals(1, joined.machine.getTempSwitch());
        assertEquals(0, joined.machine.getTempMaxDialogUnit());
        assertTrue(ChargerJob.texts(main).contains(main.getString(com.lorririx.skyrccharge.R.string.curve_open)));
    }

    /** Port 1's plus held down steps the maximum on; lifting the finger adds no step, and OK keeps the one shown. */
    @Test
    public void heldPlusKeepsTheMaximumShownAtRelease() throws Exception {
        ChargerRig.Joined joined = joinedWithPairedProbe();
        job = ChargerJob.of(joined);
        MainActivity main = job.open(MainActivity.class);
        ChargerRig.run(1000);
        ChargerJob.click(main.findViewById(com.lorririx.skyrccharge.R.id.system));
        ChargerJob.click(main.getWindow().getDecorView(), main.getString(com.lorririx.skyrccharge.R.string.max_temp));
        android.app.Dialog dialog = ChargerJob.dialog();
        com.lorririx.skyrccharge.view.InputNumberView port1 = dialog.findViewById(com.lorririx.skyrccharge.R.id.port_1_num);
        com.dorbero.lab.LabRig.tap(dialog.findViewById(com.lorririx.skyrccharge.R.id.temp_switch));
        android.widget.TextView shown = port1.findViewById(com.lorririx.skyrccharge.R.id.etAmount);
        assertEquals("60", shown.getText().toString());

        android.view.View plus = port1.findViewById(com.lorririx.skyrccharge.R.id.btnIncrease);
        com.dorbero.lab.LabRig.reach(plus);
        long down = android.os.SystemClock.uptimeMillis();
        float x = plus.getWidth() / 2f;
        float y = plus.getHeight() / 2f;
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        ChargerJob.idle(1000);
        String atRelease = shown.getText().toString();
        assertTrue(atRelease, Integer.parseInt(atRelease) > 61);
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        ChargerJob.idle(300);
        assertEquals(atRelease, shown.getText().toString());
        ChargerJob.click(dialog.findViewById(com.lorririx.skyrccharge.R.id.ok_tv));
        assertEquals(Integer.parseInt(atRelease), joined.machine.getTempBeans().get(0).getaTempMax());
    }
}
