package com.lorririx.skyrccharge.model.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.analyzer.AnalyzerActivity;
import com.lorririx.skyrccharge.model.cover.CurveViewModel;
import com.lorririx.skyrccharge.model.history.CurveHistoryActivity;
import com.lorririx.skyrccharge.model.history.CurveHistoryViewModel;
import com.lorririx.skyrccharge.model.main.MainActivity;
import com.lorririx.skyrccharge.model.nc3000.NcHomeActivity;
import com.lorririx.skyrccharge.view.BleTipDialog;
import com.lorririx.skyrccharge.view.CurveView;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.BleStandIn;

/**
 * The charger's home (MainActivity, HomeFragment) opens the discharge analyzer (AnalyzerActivity), whose
 * next step starts CurveActivity; a new test starts the program on the charger, the status frames it answers
 * become the live curve's points, the stopped test is saved (SaveCurveFileDialog) into Room, listed on
 * CurveHistoryActivity and reopened from there into the curve screen.
 * An NC3000 home opens CurveDetailActivity, which draws a finished port's curve from the history the
 * charger sends; its export writes the Excel workbook into the app's documents and shares it through the
 * FileProvider.
 */
// The job runs first: BLE state left by another test in the same sandbox can hold its frames back.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class CurveJobTest {

    /** Port 1 idle (state 2), LiPo 3S, 10 A / 1 A channel limits, firmware 1.00, password accepted. */
    static final String BASIC_IDLE = ChargerRig.frame(0x5f, 0x01, 0x02, 0x00, 0x03, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01);

    /** Port 1 working: the given mV, 2.000 A, 300 mAh, 60 s, 25 / 30 degrees. */
    static String status(int mv) {
        return status(0x01, mv);
    }

    /** Port 1 in that state (1 working, 2 idle): the given mV, 2.000 A, 300 mAh, 60 s, 25 / 30 degrees. */
    static String status(int state, int mv) {
        return ChargerRig.frame(0x55, 0x01, state, 0x01, 0x2c, 0x00, 0x3c, mv >> 8, mv & 0xff, 0x07, 0xd0,
                0x19, 0x1e, 0x00, 0x0a, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    // Idle until the start frame (0x05), working from then on.
    static final String CHARGER = "reply 0f 07 5f => " + BASIC_IDLE + "\n"
            + "reply 0f 12 05 => " + ChargerRig.frame(0x05, 0x01, 0x01) + "\n"
            + "reply 0f 03 fe => " + ChargerRig.frame(0xfe, 0x01, 0x01) + "\n"
            + "reply 0f 03 55 => " + status(0x02, 12260) + "\n"
            + "after 0f 12 05 reply 0f 03 55 => " + status(12260) + "\n"
            // the home's queries: cell voltages (0x58) and no cloud charge record (0x08)
            + "reply 0f 03 58 => " + ChargerRig.frame(0x58, 0x01, 0x10, 0x68, 0x00, 0x00) + "\n"
            + "reply 0f 03 08 => " + ChargerRig.frame(0x08, 0x01, 0x01) + "\n";

    @After
    public void stopServers() throws Exception {
        ChargerRig.finish();
    }
    private static void click(Dialog dialog, int id) {
        assertNotNull(dialog);
        ChargerJob.click(dialog.findViewById(id));
    }

    /**
     * A tap on the shown view with that text on the activity's screen (or the row or button around it), once no
     * progress dialog covers the screen, as a user waits for it.
     */
    private static void click(Activity screen, int text) {
        ChargerRig.waitFor(() -> start.Reach.topWindowRoot() == screen.getWindow().getDecorView(), 10000);
        ChargerJob.click(screen.getWindow().getDecorView(), screen.getString(text));
    }

    /** The D200neX offers the discharge analysis on port 1: its tap opens the analyzer. */
    private static ActivityController<AnalyzerActivity> openAnalyzer(ActivityController<MainActivity> mainScreen) {
        click(mainScreen.get(), R.string.Discharge_Analysis);
        ChargerRig.run(200);
        ActivityController<AnalyzerActivity> analyzerScreen = open(mainScreen, AnalyzerActivity.class,
                ChargerRig.nextIntent(AnalyzerActivity.class));
        ChargerRig.run(500);
        return analyzerScreen;
    }

    /** The analyzer's next opens the curve screen. */
    private static ActivityController<CurveActivity> openCurve(ActivityController<AnalyzerActivity> analyzerScreen) {
        click(analyzerScreen.get(), R.string.next);
        ChargerRig.run(200);
        return open(analyzerScreen, CurveActivity.class, ChargerRig.nextIntent(CurveActivity.class));
    }

    @Test
    public void analyzeSaveAndReopenACurve() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);

        // Each screen opened pauses the one below and stops it once shown, as the system does.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        ChargerRig.run(2000);
        ActivityController<AnalyzerActivity> analyzerScreen = openAnalyzer(mainScreen);
        // the curve mode's tab (the x axis in watt hours), then next
        click(analyzerScreen.get(), R.string.watt_hours);
        ActivityController<CurveActivity> curveScreen = openCurve(analyzerScreen);
        CurveActivity curve = curveScreen.get();
        CurveViewModel vm = curve.getViewModel();
        ChargerRig.run(500);
        assertEquals(1, vm.getCurveModeIndex().get());
        // the curve screen's mode spinner back to minutes
        ChargerJob.click(curve.findViewById(R.id.spinner_mode));
        ChargerJob.click(start.Reach.topWindowRoot(), curve.getString(R.string.Minutes));
        assertEquals(0, vm.getCurveModeIndex().get());
        click(curve, R.string.modify_new_test);
        ChargerRig.run(200);
        click(shownWith(R.id.confirm_tv), R.id.confirm_tv);
        ChargerRig.waitFor(() -> vm.isOpen().get(), 8000);
        assertTrue("the charger did not start", vm.isOpen().get());

        // The status frames (polled every second) become the curve's points: 12.26 V, then a fall to 12.10 V
        // (kept), then a rise to 12.50 V (more than 0.3 V above the last point: dropped as a glitch). The
        // longer prefix of the polled frame 0f 03 55 01 56 wins over the shorter.
        CurveView chart = curve.findViewById(R.id.curveView);
        ChargerRig.waitFor(() -> points(chart).size() >= 2, 8000);
        assertEquals(12.26f, points(chart).get(0), 0.001f);
        joined.charger.reply(BleStandIn.bytes("0f 03 55 01"), BleStandIn.bytes(status(12100)));
        ChargerRig.waitFor(() -> points(chart).contains(12.1f), 8000);
        joined.charger.reply(BleStandIn.bytes("0f 03 55 01 56"), BleStandIn.bytes(status(12500)));
        ChargerRig.waitFor(() -> "12.500".equals(vm.getVoltage().get()), 8000);
        int shown = points(chart).size();
        ChargerRig.run(2500);
        assertEquals("12.500", vm.getVoltage().get());
        assertEquals(shown, points(chart).size());
        assertTrue(points(chart).toString(), !points(chart).contains(12.5f));

        // Stop, then save under a name: the curve goes into Room and the list of saved curves opens.
        click(curve, R.string.stop);
        ChargerRig.waitFor(() -> !vm.isOpen().get(), 8000);
        assertTrue(!vm.isOpen().get());
        List<Float> run = points(chart);
        click(curve, R.string.save);
        ChargerRig.run(200);
        Dialog save = shownWith(R.id.name_et);
        ChargerJob.type(save.findViewById(R.id.name_et), "Pack A");
        click(save, R.id.yes_tv);
        ChargerRig.run(200);

        List<CurveBean> saved = joined.repository.getCurveBeans(joined.machine);
        assertEquals(1, saved.size());
        assertEquals("Pack A", saved.get(0).getTitle());
        assertEquals(run, saved.get(0).getVoltageHours());
        ActivityController<CurveHistoryActivity> listed = open(curveScreen, CurveHistoryActivity.class,
                ChargerRig.nextIntent(CurveHistoryActivity.class));
        CurveHistoryActivity list = listed.get();
        assertEquals(1, list.getViewModel().getMDatas().get().size());
        assertEquals("Pack A", list.getViewModel().getMDatas().get().get(0).title.get());
        // Back to the curve screen.
        list.finish();
        close(listed, curveScreen);

        // Reopen: the curve screen's open lists the saved curves for import; the one checked comes back
        // and is drawn.
        click(curve, R.string.open);
        ChargerRig.run(200);
        Intent pick = ChargerRig.nextIntent(CurveHistoryActivity.class);
        ActivityController<CurveHistoryActivity> importing = open(curveScreen, CurveHistoryActivity.class, pick);
        CurveHistoryActivity importer = importing.get();
        CurveHistoryViewModel h = importer.getViewModel();
        assertTrue(h.isImport());
        ChargerRig.run(200);
        // the saved curve's check box, then the toolbar's Test
        ChargerJob.click(checkBox(importer.getWindow().getDecorView()));
        click(importer, R.string.test_view);
        ChargerRig.run(200);
        assertTrue(importer.isFinishing());
        importing.pause();
        shadowOf(curve).receiveResult(pick, shadowOf(importer).getResultCode(), shadowOf(importer).getResultIntent());
        curveScreen.restart().resume();
        importing.stop().destroy();
        ChargerRig.run(200);
        assertEquals(run, points(chart));
    }

    /**
     * The append test: a new test run and stopped, then an append test; the stopped run is stored as Test1
     * and stays on the chart with its own points while the append run's points come in beside it.
     */
    /** The analyzer opened from port 1 names that channel (B) in its title, as the home's tabs do. */
    @Test
    public void analyzerNamesTheOpenPort() throws Exception {
        ChargerRig.join(CHARGER);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        ChargerRig.run(2000);
        AnalyzerActivity analyzer = openAnalyzer(mainScreen).get();
        List<String> shown = ChargerJob.texts(analyzer);
        assertTrue(shown.toString(), shown.contains(String.format(analyzer.getString(R.string.ch_), "B")));
    }

    @Test
    public void appendKeepsTheStoredRun() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        ChargerRig.run(2000);
        ActivityController<CurveActivity> curveScreen = openCurve(openAnalyzer(mainScreen));
        CurveActivity curve = curveScreen.get();
        CurveViewModel vm = curve.getViewModel();
        CurveView chart = curve.findViewById(R.id.curveView);
        ChargerRig.run(500);

        // the new test, at 12.26 V, stopped after a few points
        click(curve, R.string.modify_new_test);
        ChargerRig.run(200);
        click(shownWith(R.id.confirm_tv), R.id.confirm_tv);
        ChargerRig.waitFor(() -> points(chart, 0).size() >= 3, 10000);
        click(curve, R.string.stop);
        ChargerRig.waitFor(() -> !vm.isOpen().get(), 8000);
        assertTrue(!vm.isOpen().get());
        List<Float> first = points(chart, 0);
        assertTrue(first.toString(), first.size() >= 3 && first.stream().allMatch(v -> v == 12.26f));

        // the append test, on a battery that now reads 11.90 V
        joined.charger.reply(BleStandIn.bytes("0f 03 55 01"), BleStandIn.bytes(status(11900)));
        click(curve, R.string.modify_append_test);
        ChargerRig.run(200);
        click(shownWith(R.id.confirm_tv), R.id.confirm_tv);
        ChargerRig.waitFor(() -> points(chart, 0).size() >= 2 && !points(chart, 0).contains(12.26f), 10000);
        assertTrue(vm.isOpen().get());
        List<Float> second = points(chart, 0);
        assertTrue(second.toString(), second.size() >= 2 && second.stream().allMatch(v -> v == 11.9f));
        assertEquals(2, chart.getAaOptions().getSeries().length);
        assertEquals(first, points(chart, 1));
    }

    /** The screen the app started opens over the one shown: that one is paused, and stopped once the new one shows. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<? extends Activity> below, Class<T> screen,
                                                                   Intent intent) {
        below.pause();
        ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
        below.stop();
        return opened;
    }

    /** The finished screen closes: it is paused, the one below comes back, then it is stopped and destroyed. */
    private static void close(ActivityController<? extends Activity> finished, ActivityController<? extends Activity> below) {
        finished.pause();
        below.restart().resume();
        finished.stop().destroy();
    }

    /** The shown dialog that holds a view of that id. */
    private static Dialog shownWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** NC3000 port 1 done (state 5): 1.50 A, 4.200 V, 30 degrees, 1000 mAh, 60 s. */
    static final String NC_DONE = ChargerRig.frame(0x91, 0x01, 0x05, 0xdc, 0x10, 0x68, 0x00, 0x1e, 0x03, 0xe8, 0x00, 0x3c,
            0x00, 0x19, 0x05, 0x00, 0x00);
    /** Port 1's stored curve, 5 s apart (low byte first), in two pages: 4.100 and 4.150 V, then 4.200 V. */
    static final String NC_HISTORY = ChargerRig.frame(0x98, 0x01, 0x02, 0x01, 0x05, 0x04, 0x10, 0x36, 0x10) + " ; "
            + ChargerRig.frame(0x98, 0x01, 0x02, 0x02, 0x05, 0x68, 0x10);

    @Test
    public void curveDetailExportAndShare() throws Exception {
        String standIn = "device charger\nname NC3000\nmac 11:22:33:44:55:18\n"
                + "reply 0f 03 91 => " + NC_DONE + "\n"
                + "reply 0f 03 98 01 => " + NC_HISTORY + "\n";
        try (ChargerJob job = ChargerJob.connect(standIn, DeviceType.nc3000, 4)) {
            // Firmware 2.50 (the identity frame's version): the curve comes from the charger's stored history.
            job.machine.setVer(2.50f);
            NcHomeActivity home = job.open(NcHomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[0].getChargerStatu() == 5, 15000);
            // the home's BLE tip (after the firmware check) is closed by its OK, if it shows
            ChargerJob.until(() -> ChargerJob.dialog() instanceof BleTipDialog, 3000);
            if (ChargerJob.dialog() instanceof BleTipDialog) {
                ChargerJob.click(ChargerJob.dialog().findViewById(R.id.ok_ll));
            }
            ChargerJob.click(home.findViewById(R.id.main_detail_btn));
            ChargerJob.idle(200);
            ActivityController<CurveDetailActivity> c = Robolectric.buildActivity(CurveDetailActivity.class,
                    ChargerRig.nextIntent(CurveDetailActivity.class)).setup();
            CurveDetailActivity detail = c.get();
            LineChart chart = detail.findViewById(R.id.record_barchart);
            ChargerJob.until(() -> chart.getData() != null && chart.getData().getEntryCount() == 3, 10000);
            List<Entry> entries = chart.getData().getDataSetByIndex(0).getEntries();
            assertEquals(3, entries.size());
            assertEquals(4.10f, entries.get(0).getY(), 0.0001f);
            assertEquals(4.15f, entries.get(1).getY(), 0.0001f);
            assertEquals(4.20f, entries.get(2).getY(), 0.0001f);

            // Compare mode selects the finished port; export asks to share, and sharing writes the workbook
            // into the app's documents and hands it on through the FileProvider.
            CurveDetailViewModel vm = detail.getViewModel();
            ChargerJob.click(detail.findViewById(R.id.btn1));
            ChargerJob.until(() -> !vm.getSelectedCurveData().isEmpty(), 10000);
            ChargerJob.click(detail.findViewById(R.id.btn2));
            ChargerJob.idle(200);
            SDialog share = (SDialog) ChargerJob.dialog();
            ChargerJob.click(share.getWindow().getDecorView(), detail.getString(R.string.share));
            ChargerJob.idle(200);

            Intent send = ChargerRig.nextIntent(null);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.lorririx.skyrccharge.fileprovider", uri.getAuthority());
            File[] files = job.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
            assertEquals(1, files.length);
            assertTrue(files[0].getName(), files[0].getName().startsWith(job.machine.getName() + "_")
                    && files[0].getName().endsWith(".xlsx"));
            assertEquals(uri, FileProvider.getUriForFile(job.app, uri.getAuthority(), files[0]));
            try (Workbook book = new XSSFWorkbook(files[0])) {
                assertTrue(book.getNumberOfSheets() > 0);
            }
            c.pause().stop().destroy();
        }
    }

    /** The first shown check box under v. */
    private static android.widget.CheckBox checkBox(android.view.View v) {
        if (v instanceof android.widget.CheckBox && v.isShown()) {
            return (android.widget.CheckBox) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.CheckBox found = checkBox(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The points of the chart's first series. */
    private static List<Float> points(CurveView chart) {
        return points(chart, 0);
    }

    /** The points of the chart's series of that index. */
    private static List<Float> points(CurveView chart, int series) {
        List<Float> out = new ArrayList<>();
        if (chart.getAaOptions() == null || chart.getAaOptions().getSeries() == null
                || chart.getAaOptions().getSeries().length <= series) {
            return out;
        }
        Object[] data = ((AASeriesElement) chart.getAaOptions().getSeries()[series]).getData();
        if (data != null) {
            for (Object o : data) {
                out.add(((Number) o).floatValue());
            }
        }
        return out;
    }
}
