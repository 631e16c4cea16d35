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
import android.widget.EditText;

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
import com.lorririx.skyrccharge.model.main.home.HomeFragment;
import com.lorririx.skyrccharge.model.nc3000.NcHomeActivity;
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
 * Job 7: the charger's home (MainActivity, HomeFragment) opens the discharge analyzer (AnalyzerActivity), whose
 * next step starts CurveActivity; a new test starts the program on the charger, the status frames it answers
 * become the live curve's points, the stopped test is saved (SaveCurveFileDialog) into Room, listed on
 * CurveHistoryActivity and reopened from there into the curve screen.
 * Job 8: an NC3000 home opens CurveDetailActivity, which draws a finished port's curve from the history the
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
        return ChargerRig.frame(0x55, 0x01, 0x01, 0x01, 0x2c, 0x00, 0x3c, mv >> 8, mv & 0xff, 0x07, 0xd0,
                0x19, 0x1e, 0x00, 0x0a, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    static final String CHARGER = "reply 0f 07 5f => " + BASIC_IDLE + "\n"
            + "reply 0f 12 05 => " + ChargerRig.frame(0x05, 0x01, 0x01) + "\n"
            + "reply 0f 03 fe => " + ChargerRig.frame(0xfe, 0x01, 0x01) + "\n"
            + "reply 0f 03 55 => " + status(12260) + "\n";

    @After
    public void stopServers() throws Exception {
        ChargerRig.finish();
    }
    private static void click(Dialog dialog, int id) {
        assertNotNull(dialog);
        dialog.findViewById(id).performClick();
    }

    @Test
    public void job7AnalyzeSaveAndReopenACurve() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);

        HomeFragment home = ChargerRig.home();
        // The D200neX offers the discharge analysis on port 1.
        home.viewModel.getMDatas().get().get(0).onClickListener.execute();
        ChargerRig.run(200);
        AnalyzerActivity analyzer = Robolectric.buildActivity(AnalyzerActivity.class, ChargerRig.nextIntent(AnalyzerActivity.class))
                .setup().get();
        ChargerRig.run(500);
        analyzer.getViewModel().getStartCommand().execute();
        ChargerRig.run(200);

        CurveActivity curve = Robolectric.buildActivity(CurveActivity.class, ChargerRig.nextIntent(CurveActivity.class)).setup().get();
        CurveViewModel vm = curve.getViewModel();
        ChargerRig.run(500);
        vm.getNewTestCammand().execute();
        ChargerRig.run(200);
        click(ShadowDialog.getLatestDialog(), R.id.confirm_tv);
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
        vm.getNewTestCammand().execute();
        ChargerRig.waitFor(() -> !vm.isOpen().get(), 8000);
        assertTrue(!vm.isOpen().get());
        List<Float> run = points(chart);
        vm.getSaveCammand().execute();
        ChargerRig.run(200);
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.name_et)).setText("Pack A");
        click(save, R.id.yes_tv);
        ChargerRig.run(200);

        List<CurveBean> saved = joined.repository.getCurveBeans(joined.machine);
        assertEquals(1, saved.size());
        assertEquals("Pack A", saved.get(0).getTitle());
        assertEquals(run, saved.get(0).getVoltageHours());
        ActivityController<CurveHistoryActivity> listed = Robolectric.buildActivity(CurveHistoryActivity.class,
                ChargerRig.nextIntent(CurveHistoryActivity.class)).setup();
        CurveHistoryActivity list = listed.get();
        assertEquals(1, list.getViewModel().getMDatas().get().size());
        assertEquals("Pack A", list.getViewModel().getMDatas().get().get(0).title.get());
        // Back to the curve screen.
        list.finish();
        listed.pause().stop().destroy();

        // Reopen: the curve screen's open lists the saved curves for import; the one checked comes back
        // and is drawn.
        vm.getOpenCammand().execute();
        ChargerRig.run(200);
        Intent pick = ChargerRig.nextIntent(CurveHistoryActivity.class);
        CurveHistoryActivity importer = Robolectric.buildActivity(CurveHistoryActivity.class, pick).setup().get();
        CurveHistoryViewModel h = importer.getViewModel();
        assertTrue(h.isImport());
        h.getMDatas().get().get(0).checkedChangeListener.execute(true);
        h.rightTextOnClick.execute();
        ChargerRig.run(200);
        assertTrue(importer.isFinishing());
        shadowOf(curve).receiveResult(pick, shadowOf(importer).getResultCode(), shadowOf(importer).getResultIntent());
        ChargerRig.run(200);
        assertEquals(run, points(chart));
    }

    /** NC3000 port 1 done (state 5): 1.50 A, 4.200 V, 30 degrees, 1000 mAh, 60 s. */
    static final String NC_DONE = ChargerRig.frame(0x91, 0x01, 0x05, 0xdc, 0x10, 0x68, 0x00, 0x1e, 0x03, 0xe8, 0x00, 0x3c,
            0x00, 0x19, 0x05, 0x00, 0x00);
    /** Port 1's stored curve, 5 s apart (low byte first), in two pages: 4.100 and 4.150 V, then 4.200 V. */
    static final String NC_HISTORY = ChargerRig.frame(0x98, 0x01, 0x02, 0x01, 0x05, 0x04, 0x10, 0x36, 0x10) + " ; "
            + ChargerRig.frame(0x98, 0x01, 0x02, 0x02, 0x05, 0x68, 0x10);

    @Test
    public void job8CurveDetailExportAndShare() throws Exception {
        String standIn = "device charger\nname NC3000\nmac 11:22:33:44:55:18\n"
                + "reply 0f 03 91 => " + NC_DONE + "\n"
                + "reply 0f 03 98 01 => " + NC_HISTORY + "\n";
        try (ChargerJob job = ChargerJob.connect(standIn, DeviceType.nc3000, 4)) {
            // Firmware 2.50 (the identity frame's version): the curve comes from the charger's stored history.
            job.machine.setVer(2.50f);
            NcHomeActivity home = job.open(NcHomeActivity.class);
            ChargerJob.until(() -> job.machine.getNcs()[0].getChargerStatu() == 5, 15000);
            home.getViewModel().getDetailClick().execute();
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
            vm.rightIconOnClick.execute();
            ChargerJob.until(() -> !vm.getSelectedCurveData().isEmpty(), 10000);
            vm.rightIconOnClick1.execute();
            ChargerJob.idle(200);
            SDialog share = (SDialog) ShadowDialog.getLatestDialog();
            share.getClickLay().getChildAt(share.getClickLay().getChildCount() - 1).performClick();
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

    /** The points of the chart's first series. */
    private static List<Float> points(CurveView chart) {
        List<Float> out = new ArrayList<>();
        if (chart.getAaOptions() == null || chart.getAaOptions().getSeries() == null
                || chart.getAaOptions().getSeries().length == 0) {
            return out;
        }
        Object[] data = ((AASeriesElement) chart.getAaOptions().getSeries()[0]).getData();
        if (data != null) {
            for (Object o : data) {
                out.add(((Number) o).floatValue());
            }
        }
        return out;
    }
}
