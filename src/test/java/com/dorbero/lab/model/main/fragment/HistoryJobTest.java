package com.dorbero.lab.model.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.R;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.main.MainActivity;
import com.dorbero.lab.model.history.HistoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * As a user goes: a free-practice run kept in the history shows on the lab MainActivity's history tab
 * (RacingHistoryFragment); selected and exported, it becomes a CSV file that starts with the UTF-8 BOM, holds one
 * row per lap and goes to the share sheet; tapped, it opens in HistoryDetailActivity with its laps, whose export
 * shares the page's screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    public static RTHistoryLapSegment lap(long start, long end) {
        RTHistoryLapSegment s = new RTHistoryLapSegment();
        s.setStartTime(start);
        s.setEndTime(end);
        return s;
    }

    /** A free practice (match type 3): car 7, laps kept newest first, in hundredths of a second. */
    public static RTHistoryData freePractice() {
        RTDriver ann = new RTDriver();
        ann.setDriverName("Ann");
        ann.setBindCarId(7);
        List<RTHistoryLapSegment> laps = new ArrayList<>(Arrays.asList(lap(2434, 3600), lap(1234, 2434), lap(0, 1234)));
        ann.setLapsTime(laps);
        RTHistoryData history = new RTHistoryData();
        history.setSessionName("Club track");
        history.setTime(1_700_000_000_000L);
        history.setTotalDurations(300);
        history.setMatchType(3);
        history.setMatchedDriversJson(new com.google.gson.Gson().toJson(Arrays.asList(ann)));
        return history;
    }

    /** The first shown view with the id under the root (RecyclerView rows included). */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The stream of the next chooser started (the share sheet), or null. */
    private static Uri nextSharedStream(String type) {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no share sheet", chooser);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, shared.getType());
        return shared.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void freePracticeHistoryAndCsv() throws Exception {
        Repository.getInstance().saveHistory(freePractice());

        // the history tab lists the kept run
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LabRig.closeNotices();
        View decor = main.getWindow().getDecorView();
        LabRig.click(main.findViewById(R.id.nav_history));
        LabRig.waitFor(() -> shown(decor, R.id.tv_session_name) != null, 3000);
        assertEquals("Club track", ((TextView) shown(decor, R.id.tv_session_name)).getText().toString());

        // select it and export: a CSV that starts with the UTF-8 BOM goes to the share sheet
        RacingHistoryFragment fragment = (RacingHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("historyFragment");
        RacingHistoryViewModel vm = LabRig.field(fragment, "viewModel");
        LabRig.click(shown(decor, R.id.btn_select));
        LabRig.waitFor(() -> shown(decor, R.id.cb_select) != null, 3000);
        LabRig.click(shown(decor, R.id.cb_select));
        LabRig.click(shown(decor, R.id.iv_export));
        LabRig.waitFor(() -> vm.getExportComplete().getValue() != null, 3000);
        String path = vm.getExportComplete().getValue();
        assertEquals(new java.io.File(path).getName(), nextSharedStream("text/csv").getLastPathSegment());
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        assertEquals((byte) 0xEF, bytes[0]);
        assertEquals((byte) 0xBB, bytes[1]);
        assertEquals((byte) 0xBF, bytes[2]);
        String[] lines = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\n");
        assertEquals(4, lines.length);
        String free = RuntimeEnvironment.getApplication().getString(R.string.free_parttern);
        // oldest lap first: the initial lap (index 0), then 12.00 s and 11.66 s
        assertTrue(lines[1], lines[1].matches("Club track,[^,]+," + java.util.regex.Pattern.quote(free) + ",300,Ann,7,1,0,12\\.34,12\\.34,.+"));
        assertTrue(lines[2], lines[2].startsWith("Club track,") && lines[2].contains(",Ann,7,1,1,24.34,12.00,"));
        assertTrue(lines[3], lines[3].contains(",Ann,7,1,2,36.00,11.66,"));

        // out of select mode a tap opens HistoryDetailActivity with the driver's laps; its export shares the page
        LabRig.click(shown(decor, R.id.btn_select));
        LabRig.waitFor(() -> shown(decor, R.id.cb_select) == null, 3000);
        LabRig.click(shown(decor, R.id.content_layout));
        HistoryDetailActivity detail = LabRig.next(HistoryDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        LabRig.waitFor(() -> shown(page, R.id.tv_driver_name) != null, 3000);
        assertEquals("Ann", ((TextView) shown(page, R.id.tv_driver_name)).getText().toString());
        assertEquals("11.66", ((TextView) shown(page, R.id.tv_best)).getText().toString());
        LabRig.click(shown(page, R.id.iv_export));
        assertTrue(nextSharedStream("image/png").getLastPathSegment().startsWith("screenshot_"));
    }

    /** On a phone set to German the exported lap times keep their dot, so each row has the header's columns. */
    @Test
    public void csvOfAGermanPhoneKeepsItsColumns() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            Repository.getInstance().saveHistory(freePractice());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            LabRig.closeNotices();
            View decor = main.getWindow().getDecorView();
            LabRig.click(main.findViewById(R.id.nav_history));
            LabRig.waitFor(() -> shown(decor, R.id.tv_session_name) != null, 3000);
            RacingHistoryFragment fragment = (RacingHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("historyFragment");
            RacingHistoryViewModel vm = LabRig.field(fragment, "viewModel");
            LabRig.click(shown(decor, R.id.btn_select));
            LabRig.waitFor(() -> shown(decor, R.id.cb_select) != null, 3000);
            LabRig.click(shown(decor, R.id.cb_select));
            LabRig.click(shown(decor, R.id.iv_export));
            LabRig.waitFor(() -> vm.getExportComplete().getValue() != null, 3000);
            byte[] bytes = Files.readAllBytes(Paths.get(vm.getExportComplete().getValue()));
            String[] lines = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\n");
            assertTrue(lines[3], lines[3].contains(",Ann,7,1,2,36.00,11.66,"));
            for (int i = 1; i < lines.length; i++) {
                assertEquals(lines[i], lines[0].split(",", -1).length, lines[i].split(",", -1).length);
            }
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void rowTapInSelectModeSelectsRunForExport() throws Exception {
        Repository.getInstance().saveHistory(freePractice());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LabRig.closeNotices();
        View decor = main.getWindow().getDecorView();
        LabRig.click(main.findViewById(R.id.nav_history));
        LabRig.waitFor(() -> shown(decor, R.id.tv_session_name) != null, 3000);

        // in select mode a tap on the row (not on its check box) selects the run, so the export takes it
        RacingHistoryFragment fragment = (RacingHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("historyFragment");
        RacingHistoryViewModel vm = LabRig.field(fragment, "viewModel");
        LabRig.click(shown(decor, R.id.btn_select));
        LabRig.waitFor(() -> shown(decor, R.id.cb_select) != null, 3000);
        LabRig.click(shown(decor, R.id.content_layout));
        assertTrue(((android.widget.CheckBox) shown(decor, R.id.cb_select)).isChecked());
        try {
            LabRig.click(shown(decor, R.id.iv_export));
            LabRig.waitFor(() -> vm.getExportComplete().getValue() != null, 3000);
            assertNotNull("the tapped run was not exported", vm.getExportComplete().getValue());
        } finally {
            // FileProvider keeps each authority's roots in a static map: this test's files folder must not stay in it
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }
}
