package com.lorririx.skyrccharge.model.nc3000;

import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.newEmail;
import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.http.bean.QrListRequestBean;
import com.lorririx.skyrccharge.http.view.IQrListView;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity;
import com.lorririx.skyrccharge.model.password.PasswordActivity;
import com.lorririx.skyrccharge.view.BleTipDialog;
import com.lorririx.skyrccharge.view.StopChargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.BleStandIn;
import java.util.concurrent.atomic.AtomicReference;

/** The NC3000 home screen, a program saved to the cloud and started, the curve detail, the settings. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class NcHomeJobTest {

    // Each poll of a port (0x91) is answered with port 1 (mask 1): charging at 1.50 A, 4.200 V, 30 degrees, 1000 mAh, 60 s.
    private static final String STAND_IN = "device charger\n"
            + "name NC3000\n"
            + "mac 11:22:33:44:55:17\n"
            + "reply 0f 03 91 => 0f 12 91 01 05 dc 10 68 00 1e 03 e8 00 3c 00 19 02 00 00 4b\n";

    // The same charger as tools/devices/nc3000.txt: port 1 idle with a battery at 1.300 V, port 2 charging at 1.50 A, 1.450 V for 60 s,
    // ports 3 and 4 empty; it takes a program (0x94), answers the system settings (beep middle, notify low,
    // backlight high, sleep after 10 min), takes a password change and a factory reset.
    // Polls are answered 50 ms later, as a charger does: the app holds a frame it sends sooner than 150 ms
    // after the one before until the next answer comes (a screen opened within that time would wait).
    private static final String JOB_STAND_IN = "device charger\n"
            + "name NC3000\n"
            + "mac 11:22:33:44:55:17\n"
            + "reply 0f 03 91 01 => +50 0f 12 91 01 00 00 05 14 00 00 00 00 00 00 00 00 00 00 00 ab\n"
            + "reply 0f 03 91 02 => +50 0f 12 91 02 05 dc 05 aa 00 1e 03 e8 00 3c 00 19 02 00 00 83\n"
            + "reply 0f 03 91 04 => +50 0f 12 91 04 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 95\n"
            + "reply 0f 03 91 08 => +50 0f 12 91 08 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 99\n"
            + "reply 0f 2a 94 => 0f 04 94 01 01 96\n"
            + "reply 0f 03 96 => 0f 0a 96 04 02 01 00 03 00 0a 00 aa\n"
            + "reply 0f 03 97 => 0f 04 97 04 01 9c\n"
            + "reply 0f 07 56 => 0f 04 56 01 01 58\n";

    @Test
    public void homeScreenShowsPortOne() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.nc3000, 4)) {
            NcHomeActivity home = job.open(NcHomeActivity.class);
            ChargerJob.until(() -> ChargerJob.texts(home).contains(String.format("%.3fV", 4.2f)), 15000);
            assertTrue(job.written(), job.wrote("0f 03 91"));
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains(String.format("%.3fV", 4.2f)));
        }
    }

    @Test
    public void programSavedToCloudAndStartedCurveAndFactoryReset() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN, DeviceType.nc3000, 4)) {
            register(newEmail());
            // serial 100209 and firmware 2.50, as the INFO answer gives them on the way through DevicesActivity
            job.machine.setMachineSn("313030323039");
            job.machine.setVer(2.50f);
            NcHomeActivity home = job.open(NcHomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 03 91 08") && job.machine.getNcs()[1].getChargerStatu() == 2, 15000);
            job.nextFrame(0x91); // the home's next poll, which shows the tiles of the batteries found

            closeBleTip();
            // the busy port 2 asks to stop
            ChargerJob.click(home.findViewById(R.id.battery2bg_iv));
            Dialog stop = ChargerJob.dialog();
            assertTrue(String.valueOf(stop), stop instanceof StopChargeDialog);
            ChargerJob.click(stop.getWindow().getDecorView(), home.getString(R.string.Cancel));

            // port 1 holds a resting battery: program 01 is picked, saved to the cloud (code/add) and started on it
            // (0x94, the port as its bit 01)
            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            NcChargerActivity charger = job.follow(NcChargerActivity.class, 3000);
            Spinner programs = charger.findViewById(R.id.spinner_program);
            ChargerJob.until(() -> programs.getCount() == 21, 5000);
            ChargerJob.click(programs);
            ChargerJob.click(start.Reach.topWindowRoot(), charger.getString(R.string.program) + "01");
            ChargerJob.until(() -> charger.getViewModel().getPlanIndex().get() == 1, 5000);
            assertEquals(1, charger.getViewModel().getPlanIndex().get());
            // renamed in ModifyNameDialog (the name row), confirmed by its OK
            ChargerJob.click(ChargerJob.bound(charger, 1));
            ChargerJob.type(ChargerJob.dialog().findViewById(R.id.name_et), "Eneloop AA");
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.yes_tv));
            ChargerJob.click(charger.getWindow().getDecorView(), charger.getString(R.string.save));
            Repository repository = (Repository) Utils.getRepository();
            AtomicReference<List<QrDetailBean>> saved = new AtomicReference<>();
            ChargerJob.until(() -> {
                repository.obtainQrList(new QrListRequestBean("313030323039", 1), listener(saved));
                ChargerJob.idle(300);
                return saved.get() != null && !saved.get().isEmpty();
            }, 10000);
            assertNotNull(saved.get());
            assertEquals("31303032303901", saved.get().get(0).getSn());
            assertEquals(1, saved.get().get(0).getSetIndex());
            assertEquals("Eneloop AA", saved.get().get(0).getName());
            ChargerJob.until(() -> "Eneloop AA".equals(programs.getAdapter().getItem(1)), 3000);
            assertEquals("Eneloop AA", programs.getAdapter().getItem(1));
            ChargerJob.click(charger.findViewById(R.id.batteryset_ok_btn));
            ChargerJob.until(charger::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 2a 94 01 00 03 e8 03 e8 0d ac"));
            assertTrue(charger.isFinishing());
            job.back();

            // the curve detail draws port 2's voltages from the polled frames
            ChargerJob.click(home.findViewById(R.id.main_detail_btn));
            CurveDetailActivity curve = job.follow(CurveDetailActivity.class, 3000);
            LineChart chart = curve.findViewById(R.id.record_barchart);
            ChargerJob.until(() -> chart.getData() != null && chart.getData().getEntryCount() > 0, 15000);
            assertEquals(1.45f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.0001f);
            curve.finish();
            job.back();

            // settings: read (0x96) and shown; the password changed (0x56), then a factory reset (0x97) sets it back
            ChargerJob.click(home.findViewById(R.id.btn1));
            NcSettingActivity settings = job.follow(NcSettingActivity.class, 3000);
            String tenMinutes = "10 " + settings.getString(R.string.min);
            ChargerJob.until(() -> ChargerJob.texts(settings).contains(tenMinutes), 5000);
            assertTrue(ChargerJob.texts(settings) + "\n" + job.written(), ChargerJob.texts(settings).contains(settings.getString(R.string.middle)));
            assertTrue(ChargerJob.texts(settings).contains(settings.getString(R.string.high)));
            ChargerJob.click(settings.getWindow().getDecorView(), settings.getString(R.string.change_password));
            PasswordActivity password = job.follow(PasswordActivity.class, 3000);
            ChargerJob.type(password.findViewById(R.id.edit_password_password), "2468");
            ChargerJob.type(password.findViewById(R.id.edit_password_confirm_password), "2468");
            ChargerJob.click(password.findViewById(R.id.edit_password_ok));
            ChargerJob.until(password::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 07 56 01 02 04 06 08 6b"));
            assertEquals("2468", repository.getPassword(job.machine));
            job.back();
            ChargerJob.idle(200);
            ChargerJob.click(settings.getWindow().getDecorView(), settings.getString(R.string.factory_reset));
            Dialog confirm = ChargerJob.dialog();
            // the question shows as a dialog: the page dimmed behind it, its panel kept off the screen's edges
            assertTrue((confirm.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
            assertTrue(confirm.getWindow().getDecorView().getPaddingLeft() > 0);
            ChargerJob.click(confirm.getWindow().getDecorView(), settings.getString(R.string.AlertCancel));
            ChargerJob.until(settings::isFinishing, 5000);
            assertTrue(job.written(), job.wrote("0f 03 97 04 9b"));
            assertEquals("5793", repository.getPassword(job.machine));
        }
    }

    @Test
    public void portFramesShownAsTheChargerMeansThem() {
        NcBean port = new NcBean();
        // a 22-byte frame carries a four-byte duration (86400 s) and moves state (3, discharging) and mode up by two
        port.setNc3000Data(BleStandIn.bytes("0f 15 91 02 05 dc 05 aa 00 1e 03 e8 00 01 51 80 00 19 03 01 00 00 1b"));
        assertEquals(86400, port.getDuration());
        assertEquals(String.format("%.2fA", 1.5f), port.getElectricityStr());
        assertEquals(String.format("%.3fV", 1.45f), port.getVoltageStr());
        assertEquals(3, port.getStatus());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dischargeing), port.getChargerStatuStr());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Discharge), port.getModeStr());
        // an empty port (below 5 mV, state 0) shows nothing
        port.setNc3000Data(BleStandIn.bytes("0f 12 91 02 00 00 00 03 00 00 00 00 00 00 00 00 00 00 00 96"));
        assertEquals(0, port.getStatus());
        assertEquals("", port.getVoltageStr());
        assertEquals("", port.getElectricityStr());
    }

    @Test
    public void breakInCurrentsFollowCapacity() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN.replace("11:22:33:44:55:17", "11:22:33:44:55:27"), DeviceType.nc3000, 4)) {
            NcHomeActivity home = job.open(NcHomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[0].getVoltage() == 1300, 15000);
            job.nextFrame(0x91); // the home's next poll, which shows the tile of the battery found
            closeBleTip();
            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            NcChargerActivity charger = job.follow(NcChargerActivity.class, 3000);
            // the break-in mode (3500 mAh): its currents follow the capacity as its minus steps it down by 100 mAh
            ChargerJob.click(charger.findViewById(R.id.spinner_mode));
            ChargerJob.click(start.Reach.topWindowRoot(), charger.getString(R.string.break_in));
            NcChargerViewModel vm = charger.getViewModel();
            assertEquals(2, vm.getChargeModeIndex().get());
            int[][] cases = {{3000, 300, 600}, {1500, 200, 300}, {800, 200, 200}};
            for (int[] c : cases) {
                for (int taps = 0; taps < 40 && vm.getTemNc3000SetBean().getCapacity() > c[0]; taps++) {
                    ChargerJob.click(charger.findViewById(R.id.capacity_bt).findViewById(R.id.button_subtract));
                    // the stepper takes no second tap within 300 ms
                    ChargerJob.idle(300);
                }
                assertEquals(c[0], vm.getTemNc3000SetBean().getCapacity());
                assertEquals(c[1], vm.getTemNc3000SetBean().getChargeE());
                assertEquals(c[2], vm.getTemNc3000SetBean().getDischargeE());
            }
        }
    }

    /** The battery temperature cut-off (20 to 70 degrees, or OFF below 20): stepped down to OFF, plus brings back 20. */
    @Test
    public void tempCutOffPlusFromOffGoesToItsMinimum() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN.replace("11:22:33:44:55:17", "11:22:33:44:55:47"), DeviceType.nc3000, 4)) {
            NcHomeActivity home = job.open(NcHomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[0].getVoltage() == 1300, 15000);
            job.nextFrame(0x91);
            closeBleTip();
            ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
            NcChargerActivity charger = job.follow(NcChargerActivity.class, 3000);
            View temp = charger.findViewById(R.id.batt_temp_bt);
            TextView shown = temp.findViewById(R.id.button_value);
            String off = charger.getString(R.string.off);
            for (int taps = 0; taps < 60 && !off.equals(shown.getText().toString()); taps++) {
                ChargerJob.click(temp.findViewById(R.id.button_subtract));
                // the stepper takes no second tap within 300 ms
                ChargerJob.idle(300);
            }
            assertEquals(off, shown.getText().toString());
            ChargerJob.click(temp.findViewById(R.id.button_add));
            assertEquals("20", shown.getText().toString());
            assertEquals(20, charger.getViewModel().getTemNc3000SetBean().getTempProtect());
        }
    }

    @Test
    public void cloudProgramPickedModeChangedAndSaved() throws Exception {
        try (ChargerJob job = ChargerJob.connect(JOB_STAND_IN.replace("11:22:33:44:55:17", "11:22:33:44:55:37"), DeviceType.nc3000, 4)) {
            register(newEmail());
            job.machine.setMachineSn("313030323039");
            NcHomeActivity home = job.open(NcHomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[0].getVoltage() == 1300, 15000);
            job.nextFrame(0x91);
            closeBleTip();
            // program 01 saved to the cloud (code/add); port 1's charger screen opened anew loads it back (code/list)
            saveProgram01(job, home, null).finish();
            job.back();
            // picking the cloud program and changing its mode threw (the cloud plan had no id); then it is saved
            saveProgram01(job, home, home.getString(R.string.Discharge));
            AtomicReference<List<QrDetailBean>> saved = new AtomicReference<>();
            ((Repository) Utils.getRepository()).obtainQrList(new QrListRequestBean("313030323039", 1), listener(saved));
            ChargerJob.until(() -> saved.get() != null, 5000);
            assertEquals(1, saved.get().get(0).getOperationMode());
        }
    }

    /** Port 1's charger screen: program 01 picked (from the cloud once it holds it), the mode changed if given, saved. */
    private static NcChargerActivity saveProgram01(ChargerJob job, NcHomeActivity home, String mode) {
        ChargerJob.click(home.findViewById(R.id.battery1bg_iv));
        NcChargerActivity charger = job.follow(NcChargerActivity.class, 3000);
        ChargerJob.until(() -> charger.getViewModel().getMc5PlanList().get(1).isFormNetwork() == (mode != null), 5000);
        ChargerJob.click(charger.findViewById(R.id.spinner_program));
        ChargerJob.click(start.Reach.topWindowRoot(), charger.getString(R.string.program) + "01");
        if (mode != null) {
            ChargerJob.click(charger.findViewById(R.id.spinner_mode));
            ChargerJob.click(start.Reach.topWindowRoot(), mode);
        }
        ShadowToast.reset();
        ChargerJob.click(charger.getWindow().getDecorView(), charger.getString(R.string.save));
        ChargerJob.until(() -> ShadowToast.showedToast(charger.getString(R.string.firmware_update_success)), 5000);
        assertTrue(ShadowToast.showedToast(charger.getString(R.string.firmware_update_success)));
        return charger;
    }

    /** The home's BLE tip (after the firmware check), closed by its OK as a user does, if it shows. */
    private static void closeBleTip() {
        ChargerJob.until(() -> ChargerJob.dialog() instanceof BleTipDialog, 3000);
        if (ChargerJob.dialog() instanceof BleTipDialog) {
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.ok_ll));
        }
    }

    private static IQrListView listener(AtomicReference<List<QrDetailBean>> out) {
        return new IQrListView() {
            @Override
            public void onSuccess(List<QrDetailBean> data) {
                out.set(data);
            }

            @Override
            public void onFailed(String errMsg) {
            }

            @Override
            public void noNetWork() {
            }

            @Override
            public void onResponseCode(int code, String msg) {
            }
        };
    }
}
