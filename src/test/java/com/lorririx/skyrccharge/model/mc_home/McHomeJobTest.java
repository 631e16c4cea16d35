package com.lorririx.skyrccharge.model.mc_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorbero.lab.LabRig;
import com.github.mikephil.charting.charts.LineChart;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.charger.ChargerActivity;
import com.lorririx.skyrccharge.model.main.set.SystemSettingActivity;
import com.lorririx.skyrccharge.model.mc_detail.McDetailActivity;
import com.lorririx.skyrccharge.model.password.PasswordActivity;
import com.lorririx.skyrccharge.view.pickerView.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The MC-type (nc2200) home screen, its slot setting, detail curve, system settings, password and TURBO. */
@RunWith(RobolectricTestRunner.class)
public class McHomeJobTest {

    // Each poll (0x91) is answered with slot 0 in state 7 (charging): 1500 mA at 1.450 V, 1000 mAh.
    private static final String STAND_IN = "device charger\n"
            + "name MC3000\n"
            + "mac 11:22:33:44:55:16\n"
            + "reply 0f 03 91 => 0f 12 91 00 05 dc 05 aa 00 1e 03 e8 00 3c 00 19 07 00 00 86\n";

    // The same charger as tools/devices/mc.txt: slots 0 and 2 set to charge (mode 1) at
    // 1500 mA, 500 mA discharge, 3000 mAh; cut-off 1.45 V / 0.90 V, delta-V 5 mV, trickle 30 mA; it takes each
    // setting, system setting, password change and TURBO.
    // Polls are answered 50 ms later, as a charger does: the app holds a frame it sends sooner than 150 ms
    // after the one before until the next answer comes (a screen opened within that time would wait).
    private static final String JOB_STAND_IN = "device charger\n"
            + "name MC3000\n"
            + "mac 11:22:33:44:55:16\n"
            + "reply 0f 03 91 => +50 0f 12 91 00 05 dc 05 aa 00 1e 03 e8 00 3c 00 19 07 00 00 86\n"
            + "reply 0f 03 93 00 => 0f 0a 93 00 01 05 dc 01 f4 0b b8 2d\n"
            + "reply 0f 03 93 02 => 0f 0a 93 02 01 05 dc 01 f4 0b b8 2f\n"
            + "reply 0f 0a 94 => 0f 04 94 00 01 95\n"
            + "reply 0f 03 96 => 0f 07 96 04 05 5a 91 1e a8\n"
            + "reply 0f 13 95 => 0f 04 95 04 01 9a\n"
            + "reply 0f 07 56 => 0f 04 56 01 01 58\n"
            + "reply 0f 03 92 => 0f 04 92 00 01 93\n";

    @Test
    public void homeScreenReadsSlotZero() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.nc2200, 4)) {
            McHomeActivity home = job.open(McHomeActivity.class);
            ChargerJob.until(() -> "1500mA".equals(job.machine.getNcs()[0].getElectricityStr()), 15000);
            assertTrue(job.written(), job.wrote("0f 03 91"));
            assertEquals(String.format("%.3fV", 1.45f), job.machine.getNcs()[0].getVoltageStr());
            assertEquals("1500mA", job.machine.getNcs()[0].getElectricityStr());
            assertTrue(!home.isFinishing());
        }
    }

    @Test
    public void slotSettingDetailSystemSettingsAndPassword() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN, DeviceType.nc2200, 4)) {
            // firmware 1.20, as the INFO answer of tools/devices/mc.txt gives it on the way through DevicesActivity
            job.machine.setVer(1.20f);
            McHomeActivity home = job.open(McHomeActivity.class);
            // the user waits until the home shows the slot's values, and looks at them a moment
            ChargerJob.until(() -> ChargerJob.texts(home).contains("1500mA"), 15000);
            ChargerJob.idle(1000);

            // slot 3 (numbered from 0 on the wire): its setting is read (0x93) and shown; charge + discharge at
            // 0.3 A / 0.3 A is sent (0x94)
            tapAfterAnswer(job, home.findViewById(R.id.battery3bg_iv));
            ChargerActivity charger = job.follow(ChargerActivity.class, 3000);
            ChargerJob.until(() -> ChargerJob.texts(charger).contains(String.format("%.1f", 1.5f) + " A"), 5000);
            assertTrue(job.written(), job.wrote("0f 03 93 02 95"));
            assertTrue(ChargerJob.texts(charger).toString(), ChargerJob.texts(charger).contains(String.format("%.1f", 1.5f) + " A"));
            WheelView mode = charger.findViewById(R.id.wheelView1);
            ChargerJob.turn(mode, 2);
            ChargerJob.until(() -> job.machine.getSetting().getModel() == 3, 3000);
            ChargerJob.turn(charger.findViewById(R.id.wheelView2), 1);
            ChargerJob.turn(charger.findViewById(R.id.wheelView3), 2);
            assertEquals(3, job.machine.getSetting().getModel());
            ChargerJob.click(charger.findViewById(R.id.batteryset_ok_btn));
            ChargerJob.until(charger::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 0a 94 02 03 01 2c 01 2c 01 f4 e8"));
            assertTrue(charger.isFinishing());
            job.back();

            // the detail screen draws slot 1's voltages from the polled frames; its back icon closes it
            tapAfterAnswer(job, home.findViewById(R.id.main_detail_btn));
            McDetailActivity detail = job.follow(McDetailActivity.class, 3000);
            LineChart chart = detail.findViewById(R.id.record_barchart);
            ChargerJob.until(() -> chart.getData() != null && chart.getData().getEntryCount() > 0, 15000);
            assertEquals(1.45f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.0001f);
            ChargerJob.click(LabRig.<View>field(LabRig.field(LabRig.field(detail, "binding"), "mboundView0"), "mboundView1"));
            assertTrue(detail.isFinishing());
            job.back();

            // system settings: read (0x96) and shown, the password changed (0x56), the trickle current raised and saved (0x95)
            tapAfterAnswer(job, home.findViewById(R.id.btn1));
            SystemSettingActivity settings = job.follow(SystemSettingActivity.class, 3000);
            ChargerJob.until(() -> ChargerJob.texts(settings).contains(String.format("%.2f", 1.45f) + "V"), 5000);
            assertTrue(ChargerJob.texts(settings).toString(), ChargerJob.texts(settings).contains("5mv"));
            ChargerJob.click(ChargerJob.bound(settings, 5));
            PasswordActivity password = job.follow(PasswordActivity.class, 3000);
            ChargerJob.type(password.findViewById(R.id.edit_password_password), "1234");
            ChargerJob.type(password.findViewById(R.id.edit_password_confirm_password), "1234");
            ChargerJob.click(password.findViewById(R.id.edit_password_ok));
            ChargerJob.until(password::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 07 56 01 01 02 03 04 61"));
            assertEquals("1234", job.machine.getPassword());
            job.back();
            ChargerJob.click(settings.findViewById(R.id.trickle_current_bt).findViewById(R.id.button_add));
            ChargerJob.until(() -> job.machine.getTrickleCurrent() == 40, 3000);
            // the app sends a frame at most every 150 ms; one sooner waits in its queue for the charger's next answer
            ChargerJob.idle(200);
            ChargerJob.click(settings.findViewById(R.id.batteryset_ok_btn));
            ChargerJob.until(settings::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 13 95 04 05 5a 91 28"));
            assertTrue(settings.isFinishing());
            job.back();

            // TURBO: the dialog's OK sends the MC's TURBO command (0x92, data 04 as the MC's other frames; the
            // NC3000's carries 00)
            ChargerJob.click(home.getWindow().getDecorView(), home.getString(R.string.turbomode));
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.queren_tv));
            ChargerJob.until(() -> job.wrote("0f 03 92"), 3000);
            assertTrue(job.written(), job.wrote("0f 03 92 04 96"));
            assertFalse(job.written(), job.wrote("0f 03 92 00"));
        }
    }

    /** A tap on an empty slot (state 0) leaves slot 0 chosen, and its curve goes on growing with each poll. */
    @Test
    public void detailCurveGoesOnAfterATapOnAnEmptySlot() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN, DeviceType.nc2200, 4)) {
            McDetailActivity detail = openDetail(job);
            LineChart chart = detail.findViewById(R.id.record_barchart);
            ChargerJob.click(ChargerJob.bound(detail, 5));
            int points = chart.getData().getEntryCount();
            ChargerJob.until(() -> chart.getData().getEntryCount() > points, 3000);
            assertTrue(points + " points", chart.getData().getEntryCount() > points);
        }
    }

    /** The detail screen left and come back to three times polls no more often than when first shown. */
    @Test
    public void detailPollsOnceAfterBeingLeftAndComeBackTo() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN, DeviceType.nc2200, 4)) {
            openDetail(job);
            int first = polls(job, 2000);
            for (int i = 0; i < 3; i++) {
                job.leaveAndReturn();
            }
            int after = polls(job, 2000);
            assertTrue(first + " polls in 2 s, then " + after, after <= first + 2);
        }
    }

    /** The home shows slot 0's values; its detail button opens the detail screen, which draws slot 0's curve. */
    private static McDetailActivity openDetail(ChargerJob job) {
        McHomeActivity home = job.open(McHomeActivity.class);
        ChargerJob.until(() -> ChargerJob.texts(home).contains("1500mA"), 15000);
        tapAfterAnswer(job, home.findViewById(R.id.main_detail_btn));
        McDetailActivity detail = job.follow(McDetailActivity.class, 3000);
        LineChart chart = detail.findViewById(R.id.record_barchart);
        ChargerJob.until(() -> chart.getData() != null && chart.getData().getEntryCount() > 0, 15000);
        return detail;
    }

    /** The slot queries (0x91) the charger receives in that time. */
    private static int polls(ChargerJob job, long ms) {
        int before = count91(job);
        ChargerJob.idle(ms);
        return count91(job) - before;
    }

    private static int count91(ChargerJob job) {
        int n = 0;
        for (byte[] f : job.charger.getWritten()) {
            n += f.length > 2 && (f[2] & 0xff) == 0x91 ? 1 : 0;
        }
        return n;
    }

    /**
     * The user taps the home's control a moment after one of its polls: the charger answers it 50 ms later
     * (JOB_STAND_IN). The app holds a frame sent within 150 ms of the charger's last answer until its next answer
     * (BleDataSourceImpl.baseWrite), and the screen the tap opens stops the home's polls: opened in the moment after
     * an answer, its first query would wait for an answer that never comes. The tap comes 300 ms after a poll goes out.
     */
    private static void tapAfterAnswer(ChargerJob job, View control) {
        int frames = job.charger.getWritten().size();
        for (int t = 0; t < 5000 && job.charger.getWritten().size() == frames; t += 50) {
            ChargerJob.idle(50);
        }
        ChargerJob.idle(300);
        LabRig.click(control);
    }

    @Test
    public void passwordTakesFourDigitsTypedTwice() throws Exception {
        // its own address: without a home screen nothing closes the link when the test ends
        String charger = STAND_IN.replace("11:22:33:44:55:16", "11:22:33:44:55:26");
        try (ChargerJob job = ChargerJob.connect(charger, DeviceType.nc2200, 4)) {
            PasswordActivity password = job.open(PasswordActivity.class);
            EditText first = password.findViewById(R.id.edit_password_password);
            EditText second = password.findViewById(R.id.edit_password_confirm_password);
            // the fields take digits only, four at most
            ChargerJob.type(first, "12345");
            assertEquals("1234", first.getText().toString());
            ChargerJob.type(first, "12a4");
            assertEquals("", first.getText().toString());

            ChargerJob.type(first, "123");
            ChargerJob.type(second, "123");
            ChargerJob.click(password.findViewById(R.id.edit_password_ok));
            assertEquals(password.getString(R.string.password_format), ShadowToast.getTextOfLatestToast());
            // he reads the notice, then types anew
            ChargerJob.idle(1000);
            ChargerJob.type(first, "1234");
            ChargerJob.type(second, "4321");
            ChargerJob.click(password.findViewById(R.id.edit_password_ok));
            assertEquals(password.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
            assertFalse(job.written(), job.wrote("0f 07 56"));
        }
    }
}
