package com.lorririx.skyrccharge.model.bd380;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.BD380CurveBean;
import com.lorririx.skyrccharge.bean.DischargeInfo;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryActivity;
import com.lorririx.skyrccharge.view.BD380SaveCurveFileDialog;
import com.lorririx.skyrccharge.view.BD380StartChargeDialog;
import com.lorririx.skyrccharge.view.CurveView;
import com.lorririx.skyrccharge.view.CvMaxCurrentTipDialog;
import com.lorririx.skyrccharge.view.TimeWheelViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.BleStandIn;

/** The BD380 home screen polls the discharger's status (0x71) and reads its answer. */
@RunWith(RobolectricTestRunner.class)
public class BD380HomeJobTest {

    // Discharging in CC at 1500, cut-off 3.00 V after 3600 s; now 12.00 V, 1500, 18.0 W for 60 s.
    private static final String STAND_IN = "device charger\n"
            + "name BD380\n"
            + "mac 11:22:33:44:55:21\n"
            + "reply 0f 04 71 00 00 => 0f 22 71 00 01 00 05 dc 00 01 2c 00 00 0e 10 04 b0 05 dc 00 b4 00 00 00 3c"
            + " 19 1e 00 1e 00 00 00 19 00 0c 9d\n";

    // Status answers (0x71): standby in CC at 2.5 A, cut-off 10.0 V after 3600 s, the battery at 12.00 V; then
    // discharging at 3.5 A to 9.0 V for 7200 s (11.80 V, 3.50 A, 41.3 W, 60 s, 0.7 Wh, 58 mAh); then done
    // (11.00 V after 1200 s, 35.4 Wh, 1000 mAh).
    private static final String STANDBY = "0f 22 71 00 02 00 00 19 00 00 64 00 00 0e 10 04 b0 00 00 00 00 00 00 00 00"
            + " 19 1e 00 00 00 00 00 00 00 0c 05";
    private static final String WORKING = "0f 22 71 00 01 00 00 23 00 00 5a 00 00 1c 20 04 9c 01 5e 01 9d 00 00 00 3c"
            + " 19 1f 00 07 00 00 00 3a 00 0c 89";
    private static final String COMPLETE = "0f 22 71 00 03 00 00 23 00 00 5a 00 00 1c 20 04 4c 00 00 00 00 00 00 04 b0"
            + " 1a 21 01 62 00 00 03 e8 00 0c c6";

    // The discharger acknowledges a start (0x70), a setting (0x72) and answers the settings query (0x73: volume
    // middle, LCD low, power protection on, 300 W).
    private static final String DISCHARGER = "device charger\n"
            + "name BD380\n"
            + "mac 11:22:33:44:55:31\n"
            + "reply 0f 04 71 => " + STANDBY + "\n"
            + "reply 0f 0e 70 => 0f 04 70 00 01 71\n"
            + "reply 0f 07 72 => 0f 04 72 00 01 73\n"
            + "reply 0f 04 73 => 0f 08 73 00 02 01 01 01 2c a4\n";

    @Test
    public void homeScreenPollsTheStatus() throws Exception {
        try (ChargerJob job = ChargerJob.connect(STAND_IN, DeviceType.BD380, 0)) {
            BD380HomeActivity home = job.open(BD380HomeActivity.class);
            ChargerJob.until(() -> job.wrote("0f 04 71 00 00 71") && job.machine.getDischargeInfo() != null
                    && job.machine.getDischargeInfo().getDetailBean() != null
                    && job.machine.getDischargeInfo().getDetailBean().getVoltage() == 1200, 15000);
            assertTrue(job.written(), job.wrote("0f 04 71 00 00 71"));
            assertEquals(1, job.machine.getDischargeInfo().getStatus());
            assertEquals(1200, job.machine.getDischargeInfo().getDetailBean().getVoltage());
            assertTrue(!home.isFinishing());
        }
    }

    /**
     * From the home screen: start a discharge, change it on the detail screen through the start dialog and
     * its wheels, follow it on the curve screen until done, save the curve (Room), write a setting, and reopen the
     * curve from the settings' history.
     */
    @Test
    public void dischargeSaveCurveAndReopenIt() throws Exception {
        try (ChargerJob job = ChargerJob.connect(DISCHARGER, DeviceType.BD380, 0)) {
            BD380HomeActivity home = job.open(BD380HomeActivity.class);
            ChargerJob.until(() -> ChargerJob.texts(home).contains("2.5"), 15000);
            assertTrue(ChargerJob.texts(home).toString(), ChargerJob.texts(home).contains("01:00:00"));

            // Start: CC 2.5 A, cut-off 10.0 V, 3600 s.
            ChargerJob.click(home.getWindow().getDecorView(), "Start");
            ChargerJob.until(() -> job.wrote("0f 0e 70"), 5000);
            assertTrue(job.written(), job.wrote("0f 0e 70 00 00 00 64 00 00 0e 10 00 19 00 00 0b"));
            job.charger.reply(BleStandIn.bytes("0f 04 71 00"), BleStandIn.bytes(WORKING));
            BD380DetailActivity detail = job.follow(BD380DetailActivity.class, 5000);
            ChargerJob.until(() -> ChargerJob.texts(detail).contains("11.80"), 10000);
            assertTrue(ChargerJob.texts(detail).toString(), ChargerJob.texts(detail).contains("3.50"));
            assertTrue(ChargerJob.texts(detail).toString(), ChargerJob.texts(detail).contains("41.3"));

            // The start dialog: 3.5 A becomes 4.0 A, 9.0 V becomes 8.5 V, 2 h becomes 3 h.
            ChargerJob.click(detail.binding.editIv);
            BD380StartChargeDialog start = (BD380StartChargeDialog) ChargerJob.dialog();
            assertEquals("3.5", start.setTv.getText().toString());
            ChargerJob.click(start.setTv);
            ChargerJob.turn(ChargerJob.dialog().getWindow().getDecorView(), R.id.wheel_view, 5);
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.queren_tv));
            ChargerJob.click(start.voltageTv);
            ChargerJob.turn(ChargerJob.dialog().getWindow().getDecorView(), R.id.wheel_view, -5);
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.queren_tv));
            ChargerJob.click(start.timeTv);
            assertTrue(ChargerJob.dialog() instanceof TimeWheelViewDialog);
            ChargerJob.turn(ChargerJob.dialog().getWindow().getDecorView(), R.id.wheel_view, 1);
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.queren_tv));
            assertEquals("4.0", start.setTv.getText().toString());
            assertEquals("03:00:00", start.timeTv.getText().toString());
            ChargerJob.click(start.setBtn);
            ChargerJob.until(() -> job.wrote("0f 0e 70 00 00 00 55 00 00 2a 30 00 28"), 5000);
            assertTrue(job.written(), job.wrote("0f 0e 70 00 00 00 55 00 00 2a 30 00 28 00 00 47"));

            // The toolbar's curve icon ("Open") opens the curve screen; each live sample adds a point to the
            // curve, until the discharger reports it done and the screen offers to save.
            ChargerJob.click(ChargerJob.bound(detail, 4));
            BD380CurveActivity curve = job.follow(BD380CurveActivity.class, 5000);
            int points = curve.getXAxisAmpValue().size();
            ChargerJob.until(() -> curve.getXAxisAmpValue().size() >= points + 2, 5000);
            assertTrue(curve.getXAxisAmpValue().toString(), curve.getXAxisAmpValue().size() >= points + 2);
            // The chart's x axis is handed the screen's amp-hour label of each sample (without them it shows the
            // samples' numbers).
            CurveView chart = curve.findViewById(R.id.curveView);
            assertEquals(curve.getXAxisAmpValue().toString(), Arrays.toString(chart.getAaOptions().getXAxis().getCategories()));
            assertTrue(curve.getXAxisAmpValue().toString(), curve.getXAxisAmpValue().contains("0.06"));
            job.charger.reply(BleStandIn.bytes("0f 04 71 00 00"), BleStandIn.bytes(COMPLETE));
            ChargerJob.until(() -> ChargerJob.dialog() instanceof BD380SaveCurveFileDialog, 10000);
            Dialog save = ChargerJob.dialog();
            assertTrue(String.valueOf(save), save instanceof BD380SaveCurveFileDialog);
            ChargerJob.type(save.findViewById(R.id.name_et), "Pack A");
            ChargerJob.click(save.findViewById(R.id.yes_tv));
            Repository repository = (Repository) com.lorririx.module_base.utils.Utils.getRepository();
            ChargerJob.until(curve::isFinishing, 5000);
            List<BD380CurveBean> saved = repository.getBD380CurveBeans(job.machine);
            assertEquals(1, saved.size());
            assertEquals("Pack A", saved.get(0).getTitle());
            assertEquals(0, saved.get(0).getMode());
            assertEquals(1000f, saved.get(0).getCapacity(), 0f);
            assertEquals(35.4f, saved.get(0).getEnergy(), 0.001f);
            assertTrue(saved.get(0).getVoltageHours().contains(11.0f));

            // The curve screen's result closes the detail screen too; the home screen comes back.
            shadowOf(detail).receiveResult(curve.getIntent(), 111, null);
            assertTrue(job.back() == home);

            // Settings: the volume goes from middle to high.
            ChargerJob.click(home.findViewById(R.id.btn1));
            BD380SettingActivity setting = job.follow(BD380SettingActivity.class, 5000);
            ChargerJob.until(() -> ChargerJob.texts(setting).contains("Middle"), 5000);
            ChargerJob.click(setting.getWindow().getDecorView(), "Volume");
            ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), "High");
            ChargerJob.until(() -> job.wrote("0f 07 72"), 5000);
            assertTrue(job.written(), job.wrote("0f 07 72 00 00 03 00 00 75"));

            // The history lists the saved curve; picked and viewed, it opens on the curve screen.
            ChargerJob.click(setting.getWindow().getDecorView(), "Historical curve");
            BD380CurveHistoryActivity history = job.follow(BD380CurveHistoryActivity.class, 5000);
            ChargerJob.until(() -> ChargerJob.texts(history).contains("Pack A"), 5000);
            assertTrue(ChargerJob.texts(history).toString(), ChargerJob.texts(history).contains("Pack A"));
            CheckBox pick = first(history.getWindow().getDecorView(), CheckBox.class);
            ChargerJob.click(pick);
            ChargerJob.click(history.getWindow().getDecorView(), history.getString(R.string.test_view));
            BD380CurveActivity reopened = job.follow(BD380CurveActivity.class, 5000);
            assertTrue(ChargerJob.texts(reopened).toString(), ChargerJob.texts(reopened).contains("1000.0"));
            assertTrue(ChargerJob.texts(reopened).toString(), ChargerJob.texts(reopened).contains("35.4"));
        }
    }

    /** CV from the home screen: Start opens the maximum-current tip, and its Confirm sends the CV start at 5.9 V. */
    @Test
    public void cvStartIsConfirmedInItsDialog() throws Exception {
        try (ChargerJob job = ChargerJob.connect(DISCHARGER.replace("55:31", "55:34"), DeviceType.BD380, 0)) {
            // hardware version 0, as the INFO answer gives it on the way through DevicesActivity (the tip: 15.0 A)
            job.machine.setHardwareVersion("0");
            BD380HomeActivity home = job.open(BD380HomeActivity.class);
            ChargerJob.until(() -> ChargerJob.texts(home).contains("2.5"), 15000);
            ChargerJob.click(home.findViewById(R.id.tvCv));
            ChargerJob.click(home.getWindow().getDecorView(), "Start");
            ChargerJob.until(() -> ChargerJob.dialog() instanceof CvMaxCurrentTipDialog, 5000);
            ChargerJob.click(ChargerJob.dialog().findViewById(R.id.confirm_tv));
            ChargerJob.until(() -> job.wrote("0f 0e 70"), 5000);
            assertTrue(job.written(), job.wrote("0f 0e 70 00 01 00 64 00 00 0e 10 00 3b 00 00 2e"));
        }
    }

    /**
     * The status frame's four-byte fields (cut-off time, duration, capacity) are read big-endian from all four
     * bytes, the first one too.
     */
    @Test
    public void statusFrameReadsFourByteFieldsWhole() throws Exception {
        String big = "0f 22 71 00 01 00 00 23 00 00 5a 01 00 0e 10 04 9c 01 5e 01 9d 01 00 00 3c 19 1f 00 07 01 00 00 3a"
                + " 00 0c 6e";
        String standIn = DISCHARGER.replace(STANDBY, big).replace("55:31", "55:32");
        try (ChargerJob job = ChargerJob.connect(standIn, DeviceType.BD380, 0)) {
            Repository repository = (Repository) com.lorririx.module_base.utils.Utils.getRepository();
            repository.queryBD380Status(job.machine);
            ChargerJob.until(() -> job.machine.getDischargeInfo().getDischargeCutOffVoltage() == 90, 5000);
            DischargeInfo info = job.machine.getDischargeInfo();
            assertEquals(0x01000e10, info.getDischargeCutOffTime());
            assertEquals(0x0100003c, info.getDetailBean().getDuration());
            assertEquals(0x0100003a, info.getDetailBean().getCapacity());
            assertEquals(35, info.getChargeSet());
            assertEquals(90, info.getDischargeCutOffVoltage());
            assertEquals(12, info.getDetailBean().getInResistance());
        }
    }

    /** The power limit steps by 10 W within 100..380 W: past the top it wraps to 100, below 100 it stays. */
    @Test
    public void powerLimitStaysWithinItsRange() throws Exception {
        String at380 = DISCHARGER.replace("0f 08 73 00 02 01 01 01 2c a4", "0f 08 73 00 02 01 01 01 7c f4")
                .replace("55:31", "55:33");
        try (ChargerJob job = ChargerJob.connect(at380, DeviceType.BD380, 0)) {
            BD380SettingActivity setting = job.open(BD380SettingActivity.class);
            ChargerJob.until(() -> ChargerJob.texts(setting).contains("380"), 5000);
            assertTrue(ChargerJob.texts(setting).toString(), ChargerJob.texts(setting).contains("380"));
            ChargerJob.click(setting.findViewById(R.id.button_add));
            ChargerJob.until(() -> job.wrote("0f 07 72 00 02"), 5000);
            assertTrue(job.written(), job.wrote("0f 07 72 00 02 01 00 64 d9"));
            job.charger.getWritten().clear();
            ChargerJob.idle(350);
            ChargerJob.click(setting.findViewById(R.id.button_subtract));
            ChargerJob.until(() -> job.wrote("0f 07 72 00 02"), 5000);
            assertTrue(job.written(), job.wrote("0f 07 72 00 02 01 00 64 d9"));
            assertTrue(ChargerJob.texts(setting).toString(), ChargerJob.texts(setting).contains("100"));
        }
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
