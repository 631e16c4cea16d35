package com.lorririx.skyrccharge.model.mc5000;

import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.newEmail;
import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import com.github.mikephil.charting.charts.LineChart;

/** The MC5000 home screen polls its ports by mask (0x91) and shows the charger's answer. */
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

    // Port 1 holds a resting battery (1.300 V); the charger acknowledges a program (0x94) and a system setting (0x95) and answers the
    // system query (0x96: system beep low, notify off, end beep repeat, LCD 3, warning on, sleep 5 min, mode 2).
    private static final String CHARGER = "device charger\n"
            + "name MC5000\n"
            + "mac 11:22:33:44:55:29\n"
            + "reply 0f 03 91 => 0f 12 91 01 00 00 05 14 00 00 00 00 00 00 00 00 00 00 00 ab\n"
            + "reply 0f 2a 94 => 0f 04 94 00 01 95\n"
            + "reply 0f 13 95 => 0f 04 95 00 01 96\n"
            + "reply 0f 03 96 => 0f 0a 96 00 01 00 01 03 01 05 02 a3\n";

    /** Past the home screen: a slot's charger screen starts its program, and the settings write. */
    @Test
    public void chargerStartsAProgramAndTheSettingsWrite() throws Exception {
        try (ChargerJob job = ChargerJob.connect(CHARGER, DeviceType.mc5000, 4)) {
            Mc5HomeActivity home = job.open(Mc5HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 03 91"), 5000);
            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            Mc5ChargerActivity charger = job.follow(Mc5ChargerActivity.class, 5000);
            ChargerJob.click(charger.findViewById(R.id.batteryset_ok_btn));
            ChargerJob.until(() -> job.wrote("0f 2a 94"), 5000);
            assertTrue(job.written(), job.wrote("0f 2a 94 01"));
            ChargerJob.until(charger::isFinishing, 5000);
            assertTrue(charger.isFinishing());
            job.back();

            ChargerJob.click(home.findViewById(R.id.btn1));
            Mc5SettingActivity setting = job.follow(Mc5SettingActivity.class, 5000);
            ChargerJob.until(() -> ChargerJob.texts(setting).contains("Low"), 5000);
            ChargerJob.click(setting.getWindow().getDecorView(), setting.getString(R.string.system_beep));
            ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), "High");
            ChargerJob.until(() -> job.wrote("0f 13 95"), 5000);
            assertTrue(job.written(), job.wrote("0f 13 95 00 03 00 01 03 01 05 02"));
        }
    }

    /**
     * Signed in: program 01 saved as NiCd Refresh (code/add) keeps its task when slot 1's screen loads it back (code/list),
     * and Start sends it as the local plan went: max capacity 300 (data bytes 29-30), battery type 04 (byte 32) and its
     * storage voltage 3300 mV (bytes 33-34).
     */
    @Test
    public void cloudProgramKeepsItsTask() throws Exception {
        try (ChargerJob job = ChargerJob.connect(CHARGER.replace("55:29", "55:39"), DeviceType.mc5000, 4)) {
            register(newEmail());
            job.machine.setMachineSn("313030323134");
            Mc5HomeActivity home = job.open(Mc5HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 03 91"), 5000);
            Mc5ChargerActivity charger = program01(job, home, false);
            pick(charger, R.id.spinner_mode, charger.getString(R.string.NiCd));
            pick(charger, R.id.task_spinner_mode, charger.getString(R.string.refresh));
            ChargerJob.click(charger.getWindow().getDecorView(), charger.getString(R.string.save));
            ChargerJob.idle(1000);
            charger.finish();
            job.back();
            Mc5ChargerActivity again = program01(job, home, true);
            assertEquals(again.getString(R.string.refresh), ((Spinner) again.findViewById(R.id.task_spinner_mode)).getSelectedItem());
            ChargerJob.click(again.findViewById(R.id.batteryset_ok_btn));
            ChargerJob.until(() -> job.wrote("0f 2a 94"), 5000);
            String start = job.written().split("(?m)^(?=0f2a94)", 2)[1];
            // the frame's data begin at its byte 3
            assertEquals(job.written(), "012c", start.substring(6 + 2 * 29, 6 + 2 * 31));
            assertEquals(job.written(), "040ce4", start.substring(6 + 2 * 32, 6 + 2 * 35));
        }
    }

    /** Signed in but the cloud refuses the program list (an expired token): slot 1's program still starts. */
    @Test
    public void programStartsWhenTheCloudRefusesTheList() throws Exception {
        try (ChargerJob job = ChargerJob.connect(CHARGER.replace("55:29", "55:49"), DeviceType.mc5000, 4)) {
            register(newEmail());
            com.lorririx.skyrccharge.app.Constant.sToken = "expired-token";
            job.machine.setMachineSn("313030323134");
            Mc5HomeActivity home = job.open(Mc5HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 03 91"), 5000);
            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            Mc5ChargerActivity charger = job.follow(Mc5ChargerActivity.class, 5000);
            ChargerJob.idle(2000);
            ChargerJob.click(charger.findViewById(R.id.batteryset_ok_btn));
            ChargerJob.until(() -> job.wrote("0f 2a 94"), 5000);
            assertTrue(job.written(), job.wrote("0f 2a 94 01"));
        }
    }

    /** Slot 1's charger screen, its program list loaded (program 01 from the cloud or not), program 01 picked. */
    private static Mc5ChargerActivity program01(ChargerJob job, Mc5HomeActivity home, boolean cloud) {
        ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
        Mc5ChargerActivity charger = job.follow(Mc5ChargerActivity.class, 5000);
        ChargerJob.until(() -> charger.getViewModel().getMc5PlanList().get(1).isFormNetwork() == cloud, 5000);
        pick(charger, R.id.spinner_program, charger.getString(R.string.program) + "01");
        return charger;
    }

    private static void pick(Mc5ChargerActivity charger, int spinner, String item) {
        ChargerJob.click(charger.findViewById(spinner));
        ChargerJob.click(start.Reach.topWindowRoot(), item);
    }

    // Port 1 (mask 1) charges at 1.50 A, 4.200 V for 60 s in a long frame whose byte 22 gives the USB-PD port as
    // working (2); the PD status query (0x9b) is answered with 2.000 A at 12.000 V, 1234 mWh over 01:00:00; a stop
    // (0xfe) is acknowledged. A temperature probe "Thermo" advertises beside the charger.
    private static final String PD_PROBE = "device charger\n"
            + "name MC5000\n"
            + "mac 11:22:33:44:55:49\n"
            + "reply 0f 03 91 => 0f 16 91 01 05 dc 10 68 00 1e 03 e8 00 00 00 3c 00 19 02 00 00 00 02 4d\n"
            + "reply 0f 03 9b => 0f 10 9b 00 02 07 d0 2e e0 00 00 04 d2 00 00 0e 10 76\n"
            + "reply 0f 03 fe => 0f 04 fe 00 01 ff\n"
            + "device probe\n"
            + "name Thermo\n"
            + "mac 11:22:33:44:55:4a\n";

    /**
     * The MC5000's other screens: the USB-PD page, the stop dialog of a charging port, a probe paired in the probe dialog
     * and its ports set (TempPortSetActivity, SetTempPortDialog), and the curve detail.
     */
    @Test
    public void pdWorkingStopProbePortsAndCurve() throws Exception {
        try (ChargerJob job = ChargerJob.connect(PD_PROBE, DeviceType.mc5000, 4)) {
            // hardware version 0 and firmware 1.10, as the INFO answer gives them on the way through DevicesActivity
            job.machine.setHardwareVersion("0");
            job.machine.setVer(1.10f);
            Mc5HomeActivity home = job.open(Mc5HomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[0].getWorkingStatusForPD() == 2, 5000);
            ChargerJob.click(home.findViewById(R.id.usb_btn));
            PdWorkingActivity pd = job.follow(PdWorkingActivity.class, 3000);
            ChargerJob.until(() -> ChargerJob.texts(pd).contains("24.0"), 5000);
            assertTrue(job.written(), job.wrote("0f 03 9b 00 9b"));
            assertTrue(ChargerJob.texts(pd).toString(), ChargerJob.texts(pd).contains("24.0"));
            // the toolbar's back icon
            ChargerJob.click(((ViewGroup) pd.findViewById(R.id.toolbar)).getChildAt(0));
            assertTrue(pd.isFinishing());
            job.back();

            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.queren_tv));
            ChargerJob.until(() -> job.wrote("0f 03 fe"), 3000);
            assertTrue(job.written(), job.wrote("0f 03 fe 01 ff"));

            ChargerJob.click(home.findViewById(R.id.btn2));
            Dialog probes = ChargerJob.dialog();
            String pair = home.getString(R.string.ther_pair);
            ChargerJob.until(() -> hasText(probes, pair), 8000);
            ChargerJob.click(probes.getWindow().getDecorView(), pair);
            ChargerJob.until(() -> job.machine.getTempBeans().size() == 1, 8000);
            assertEquals(1, job.machine.getTempBeans().size());
            ChargerJob.click(probes.findViewById(R.id.set_tv));
            TempPortSetActivity ports = job.follow(TempPortSetActivity.class, 3000);
            ChargerJob.click(ports.getWindow().getDecorView(), ports.getString(R.string.temp_probe_a_port));
            ChargerJob.until(() -> ChargerJob.dialog() != null && ChargerJob.dialog().findViewById(R.id.wheel_view) != null, 2000);
            Dialog wheel = ChargerJob.dialog();
            ChargerJob.turn(wheel.getWindow().getDecorView(), R.id.wheel_view, 2);
            ChargerJob.click(wheel.findViewById(R.id.ok_tv));
            ChargerJob.click(ports.getWindow().getDecorView(), ports.getString(R.string.save));
            assertTrue(ports.isFinishing());
            assertEquals(3, job.machine.getTempBeans().get(0).getaToPort());
            job.back();

            ChargerJob.click(home.findViewById(R.id.main_detail_btn));
            CurveDetailActivity curve = job.follow(CurveDetailActivity.class, 3000);
            LineChart chart = curve.findViewById(R.id.record_barchart);
            ChargerJob.until(() -> chart.getData() != null && chart.getData().getEntryCount() > 0, 10000);
            assertEquals(4.2f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.0001f);
        }
    }

    private static boolean hasText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
