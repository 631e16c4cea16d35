package com.lorririx.skyrccharge.model.nc3000_228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity;
import com.lorririx.skyrccharge.view.SelectModeDialog;
import com.lorririx.skyrccharge.view.StopChargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BleStandIn;

/** The 8-channel NC (228) home screen, a program started, the curve detail, a setting, the mode dialog. */
@RunWith(RobolectricTestRunner.class)
public class Nc228HomeJobTest {

    // Each of the 8 ports charges at 2.00 A, 1.450 V, 500 mAh.
    private static final String STAND_IN = "device charger\n"
            + "name NC228\n"
            + "mac 11:22:33:44:55:18\n"
            + "reply 0f 03 9a 00 => 0f 8c 9a 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 07 d0 05 aa 00 00 01 f4 00 00 0e 8d 00 0c 02 00 00 ba\n";

    // The same charger as tools/devices/nc228.txt: port 1 holds a resting battery (1.300 V), port 2 done (1.450 V, 1200 mAh in 60 min) with
    // its stored curve 1.400 V, 1.450 V (0x98), the other ports empty, charger mode 0; it takes a program (0x94),
    // answers the system settings (beep middle, notify low, backlight high, sleep after 10 min) and takes a change.
    private static final String PORTS_MODE_0 = "0f 8c 9a 00 00 00 00 05 14 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 05 aa 00 19 04 b0 00 00 0e 10 00 14 05 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 66";
    private static final String PORTS_MODE_2 = "0f 8c 9a 00 02 00 00 05 14 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 05 aa 00 19 04 b0 00 00 0e 10 00 14 05 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 68";
    // Polls are answered 50 ms later, as a charger does: the app holds a frame it sends sooner than 150 ms
    // after the one before until the next answer comes (a screen opened within that time would wait).
    private static final String JOB_STAND_IN = "device charger\n"
            + "name NC228\n"
            + "mac 11:22:33:44:55:18\n"
            + "reply 0f 03 9a 00 => +50 " + PORTS_MODE_0 + "\n"
            + "reply 0f 03 98 02 => 0f 0a 98 02 01 01 05 78 05 aa 05 cd\n"
            + "reply 0f 2a 94 => 0f 04 94 01 01 96\n"
            + "reply 0f 03 96 => 0f 0a 96 04 02 01 00 03 00 0a 00 aa\n"
            + "reply 0f 13 95 => 0f 04 95 00 01 96\n";

    @Test
    public void homeScreenShowsAllPorts() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.type228, 8)) {
            Nc228HomeActivity home = job.open(Nc228HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 03 9a 00 9a")
                    && String.format("%.3fV", 1.45f).equals(job.machine.getNcs()[7].getVoltageStr()), 15000);
            assertTrue(job.written(), job.wrote("0f 03 9a 00 9a"));
            for (int port = 0; port < 8; port++) {
                assertEquals(String.format("%.3fV", 1.45f), job.machine.getNcs()[port].getVoltageStr());
            }
            assertTrue(!home.isFinishing());
        }
    }

    @Test
    public void programStartedCurveSettingAndModeDialog() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN, DeviceType.type228, 8)) {
            // firmware 1.40, as the INFO answer gives it on the way through DevicesActivity
            job.machine.setVer(1.40f);
            Nc228HomeActivity home = job.open(Nc228HomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[1].getChargerStatu() == 5, 15000);
            job.nextFrame(0x9a); // the home's next poll, which shows the tiles of the batteries found

            // the done port 2 asks to stop (its battery tile is shown and takes the tap)
            ChargerJob.click(home.findViewById(R.id.battery2bg_iv));
            Dialog stop = ChargerJob.dialog();
            assertTrue(String.valueOf(stop), stop instanceof StopChargeDialog);
            ChargerJob.click(stop.findViewById(R.id.quxiao_tv));

            // port 1 holds a resting battery: a program is started on it (0x94, the port numbered from 1)
            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            Nc228ChargerActivity charger = job.follow(Nc228ChargerActivity.class, 3000);
            Spinner programs = charger.findViewById(R.id.spinner_program);
            ChargerJob.until(() -> programs.getCount() == 21, 5000);
            ChargerJob.click(charger.findViewById(R.id.batteryset_ok_btn));
            ChargerJob.until(charger::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 2a 94 01 00 03 e8 03 e8 0d ac"));
            assertTrue(charger.isFinishing());
            job.back();

            // the curve detail opens on the finished port 2 and draws its stored curve (0x98)
            ChargerJob.click(home.findViewById(R.id.main_detail_btn));
            CurveDetailActivity curve = job.follow(CurveDetailActivity.class, 3000);
            LineChart chart = curve.findViewById(R.id.record_barchart);
            ChargerJob.until(() -> chart.getData() != null && chart.getData().getEntryCount() == 2, 10000);
            assertTrue(job.written(), job.wrote("0f 03 98 02 9a"));
            assertEquals(1.40f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.0001f);
            assertEquals(1.45f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.0001f);
            curve.finish();
            job.back();

            // settings: read (0x96) and shown; the system beep set to high is written (0x95)
            ChargerJob.click(home.findViewById(R.id.btn1));
            Nc228SettingActivity settings = job.follow(Nc228SettingActivity.class, 3000);
            String tenMinutes = "10 " + settings.getString(R.string.min);
            ChargerJob.until(() -> ChargerJob.texts(settings).contains(tenMinutes), 5000);
            assertTrue(ChargerJob.texts(settings).toString(), ChargerJob.texts(settings).contains(settings.getString(R.string.middle)));
            ChargerJob.click(settings.getWindow().getDecorView(), settings.getString(R.string.system_beep));
            ChargerJob.idle(200);
            ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), settings.getString(R.string.high));
            ChargerJob.until(() -> job.wrote("0f 13 95"), 5000);
            assertTrue(job.written(), job.wrote("0f 13 95 00 03 01 00 03 00 0a 00"));

            // the charger switches to power-supply mode (2): back on the home screen, the mode dialog holds it
            job.charger.reply(BleStandIn.bytes("0f 03 9a 00 9a"), BleStandIn.bytes(PORTS_MODE_2));
            settings.finish();
            job.back();
            ChargerJob.until(() -> ShadowDialog.getLatestDialog() instanceof SelectModeDialog
                    && ShadowDialog.getLatestDialog().isShowing(), 5000);
            Dialog mode = ShadowDialog.getLatestDialog();
            assertTrue(mode instanceof SelectModeDialog && mode.isShowing());
        }
    }

    @Test
    public void breakInCurrentsFollowCapacity() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN.replace("11:22:33:44:55:18", "11:22:33:44:55:38"), DeviceType.type228, 8)) {
            Nc228HomeActivity home = job.open(Nc228HomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[0].getVoltage() == 1300, 15000);
            job.nextFrame(0x9a); // the home's next poll, which shows the tile of the battery found
            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            Nc228ChargerActivity charger = job.follow(Nc228ChargerActivity.class, 3000);
            Nc228ChargerViewModel vm = charger.getViewModel();
            // the break-in mode (3500 mAh): its currents follow the capacity as its minus steps it down
            pickMode(charger, R.string.break_in);
            assertEquals(2, vm.getChargeModeIndex().get());
            // five taps: 3000 mAh, a tenth to charge and twice that to discharge
            for (int tap = 0; tap < 5; tap++) {
                ChargerJob.click(minus(charger));
                ChargerJob.idle(300); // the stepper takes no second tap within 300 ms
            }
            assertEquals(3000, vm.getTemNc3000SetBean().getCapacity());
            assertEquals(300, vm.getTemNc3000SetBean().getChargeE());
            assertEquals(600, vm.getTemNc3000SetBean().getDischargeE());
            // the minus held down runs the capacity to Off (0): at 500 mAh or less, 50 and 100 mA
            hold(minus(charger));
            assertEquals(0, vm.getTemNc3000SetBean().getCapacity());
            assertEquals(50, vm.getTemNc3000SetBean().getChargeE());
            assertEquals(100, vm.getTemNc3000SetBean().getDischargeE());

            // in the 3-stage charge an empty capacity is flagged
            pickMode(charger, R.string.Stage_Charge3);
            assertEquals(6, vm.getChargeModeIndex().get());
            assertEquals(3500, vm.getTemNc3000SetBean().getCapacity());
            hold(minus(charger));
            assertEquals(0, vm.getTemNc3000SetBean().getCapacity());
            assertEquals(Boolean.TRUE, vm.getEmptyCapacity().getValue());
        }
    }

    private static void pickMode(Nc228ChargerActivity charger, int mode) {
        ChargerJob.click(charger.findViewById(R.id.spinner_mode));
        ChargerJob.click(start.Reach.topWindowRoot(), charger.getString(mode));
    }

    private static View minus(Nc228ChargerActivity charger) {
        return charger.findViewById(R.id.capacity_bt).findViewById(R.id.button_subtract);
    }

    /** A finger held on the view for 4 s (a long press, then the stepper repeats every 50 ms), then lifted. */
    private static void hold(View v) {
        com.dorbero.lab.LabRig.reach(v);
        long down = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ChargerJob.idle(4000);
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ChargerJob.idle(400);
    }

    @Test
    public void modeAndFirmwareLockedWhileAPortWorks() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN.replace("11:22:33:44:55:18", "11:22:33:44:55:28"), DeviceType.type228, 8)) {
            Nc228HomeActivity home = job.open(Nc228HomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[1].getChargerStatu() == 5, 15000);
            ChargerJob.click(home.findViewById(R.id.btn1));
            Nc228SettingActivity settings = job.follow(Nc228SettingActivity.class, 3000);
            ShadowDialog.reset();
            ChargerJob.click(settings.getWindow().getDecorView(), settings.getString(R.string.ModeLabel));
            ChargerJob.idle(200);
            assertNull(ShadowDialog.getLatestDialog());
            ChargerJob.click(settings.getWindow().getDecorView(), settings.getString(R.string.fwversion));
            ChargerJob.idle(200);
            assertEquals(settings.getString(R.string.stop_working_to_upgrade), ShadowToast.getTextOfLatestToast());
        }
    }
}
