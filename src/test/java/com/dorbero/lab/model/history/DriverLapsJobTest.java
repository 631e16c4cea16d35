/*
 * Builds a finished match event on top of HistoryJobTest.freePractice() through the Repository,
 * then walks from MatchEventActivity to a driver's laps by tapping visible text, as a user would.
 * Two tests export that driver's laps to CSV and read the written file back, one under a German
 * default locale to check the column count. The third swaps in four laps of its own and edits them
 * from each row's swipe menu. Each event is given the same unique id, club-cup-1, as its history.
 */
package com.dorbero.lab.model.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.model.main.fragment.HistoryJobTest;
import com.dorbero.lab.model.races.MatchEventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * MatchEventActivity lists a finished match event; its row opens the kept result in HistoryDetailActivity,
 * a driver's row opens the laps in HistoryDriverDetailsActivity, and its export icon writes the driver's laps to a
 * CSV file (BOM, header, one row per lap, oldest first).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLapsJobTest {

    @Test
    public void eventResultDriverLapsAndCsv() throws Exception {
        RTHistoryData history = HistoryJobTest.freePractice();
        // The free practice (type 3) is turned into match type 1, the type the event info carries
        // as well.
        history.setMatchType(1);
        history.setHistoryUniqueId("club-cup-1");
        Repository.getInstance().saveHistory(history);
        RTAppFunctionData info = new RTAppFunctionData();
        info.setSessionName("Club cup");
        info.setMatchType(1);
        RTMatchEventData event = new RTMatchEventData();
        event.setMeUniqueId("club-cup-1");
        event.setMeStatus(2);
        // The history's time divided by 1000: 1_700_000_000_000 becomes 1_700_000_000.
        event.setMeCreateTime(history.getTime() / 1000);
        event.setMatchEventInfo(info);
        Repository.getInstance().saveMatchEvent(event);

        MatchEventActivity list = Robolectric.buildActivity(MatchEventActivity.class).setup().get();
        LabRig.click(list, "Club cup");
        HistoryDetailActivity detail = LabRig.next(HistoryDetailActivity.class);
        LabRig.click(detail, "Ann");
        HistoryDriverDetailsActivity a = LabRig.next(HistoryDriverDetailsActivity.class);
        HistoryDriverDetailsViewModel vm = LabRig.field(a, "viewModel");
        // The export is started from the control labelled with the share string, found by its text
        // rather than by an id.
        LabRig.click(a, a.getString(com.dorbero.lab.R.string.share));
        // The view model's export value stays null until the file is written and then holds its
        // path, which this wait polls.
        LabRig.waitFor(() -> vm.getExportComplete().getValue() != null, 3000);
        String path = vm.getExportComplete().getValue();
        assertNotNull(path);
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        assertEquals((byte) 0xEF, bytes[0]);
        String[] lines = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\n");
        assertTrue(lines[0].startsWith("Session Name,Session Date,Session Kind"));
        // One header line plus one line for each of Ann's three laps.
        assertEquals(4, lines.length);
        assertTrue(lines[1], lines[1].contains(",Ann,7,1,"));
        // Rows run oldest first, so the last is the newest lap, 2434 to 3600 hundredths: 1166,
        // shown as 11.66.
        assertTrue(lines[3], lines[3].contains("11.66"));
    }

    /** On a phone set to German the lap times keep their dot, so each row has the header's columns. */
    @Test
    public void csvOfAGermanPhoneKeepsItsColumns() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        // The German locale writes decimals with a comma, which inside a CSV row would split a
        // field in two; the saved default is put back in finally so code run later in the same JVM
        // keeps its locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            RTHistoryData history = HistoryJobTest.freePractice();
            history.setMatchType(1);
            history.setHistoryUniqueId("club-cup-1");
            Repository.getInstance().saveHistory(history);
            RTAppFunctionData info = new RTAppFunctionData();
            info.setSessionName("Club cup");
            info.setMatchType(1);
            RTMatchEventData event = new RTMatchEventData();
            event.setMeUniqueId("club-cup-1");
            event.setMeStatus(2);
            event.setMeCreateTime(history.getTime() / 1000);
            event.setMatchEventInfo(info);
            Repository.getInstance().saveMatchEvent(event);

            MatchEventActivity list = Robolectric.buildActivity(MatchEventActivity.class).setup().get();
            LabRig.click(list, "Club cup");
            HistoryDetailActivity detail = LabRig.next(HistoryDetailActivity.class);
            LabRig.click(detail, "Ann");
            HistoryDriverDetailsActivity a = LabRig.next(HistoryDriverDetailsActivity.class);
            HistoryDriverDetailsViewModel vm = LabRig.field(a, "viewModel");
            LabRig.click(a, a.getString(com.dorbero.lab.R.string.share));
            LabRig.waitFor(() -> vm.getExportComplete().getValue() != null, 3000);
            byte[] bytes = Files.readAllBytes(Paths.get(vm.getExportComplete().getValue()));
            String[] lines = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\n");
            assertTrue(lines[3], lines[3].contains("11.66"));
            for (int i = 1; i < lines.length; i++) {
                // Splitting with limit -1 keeps trailing empty fields, so a row ending in an empty
                // column is still counted the same way as the header.
                assertEquals(lines[i], lines[0].split(",", -1).length, lines[i].split(",", -1).length);
            }
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** Swipes the lap's row at that position open and taps the menu button. */
    private static void lapMenu(androidx.recyclerview.widget.RecyclerView laps, int position, int button) {
        // Waits up to 2000 ms until a child exists at that position; getChildAt counts the rows
        // laid out in the list, not adapter items.
        LabRig.waitFor(() -> laps.getChildCount() > position, 2000);
        android.view.View row = laps.getChildAt(position);
        LabRig.reach(row);
        start.Reach.swipe(row);
        LabRig.click(row.findViewById(button));
        LabRig.run(300);
    }

    @Test
    public void restoreBesideIgnoredLapBringsBackRemovedLap() throws Exception {
        com.dorbero.lab.bean.room.RTDriver ann = new com.dorbero.lab.bean.room.RTDriver();
        ann.setDriverName("Ann");
        ann.setBindCarId(7);
        // Four laps, newest first, in hundredths: 12.00, 11.66, 12.00 and the initial 12.34 s;
        // they replace the drivers JSON that freePractice() set.
        ann.setLapsTime(new java.util.ArrayList<>(java.util.Arrays.asList(HistoryJobTest.lap(3600, 4800),
                HistoryJobTest.lap(2434, 3600), HistoryJobTest.lap(1234, 2434), HistoryJobTest.lap(0, 1234))));
        RTHistoryData history = HistoryJobTest.freePractice();
        history.setMatchType(1);
        history.setHistoryUniqueId("club-cup-1");
        history.setMatchedDriversJson(new com.google.gson.Gson().toJson(java.util.Arrays.asList(ann)));
        Repository.getInstance().saveHistory(history);
        RTAppFunctionData info = new RTAppFunctionData();
        info.setSessionName("Club cup");
        info.setMatchType(1);
        RTMatchEventData event = new RTMatchEventData();
        event.setMeUniqueId("club-cup-1");
        event.setMeStatus(2);
        event.setMeCreateTime(history.getTime() / 1000);
        event.setMatchEventInfo(info);
        Repository.getInstance().saveMatchEvent(event);

        MatchEventActivity list = Robolectric.buildActivity(MatchEventActivity.class).setup().get();
        LabRig.click(list, "Club cup");
        HistoryDetailActivity detail = LabRig.next(HistoryDetailActivity.class);
        LabRig.click(detail, "Ann");
        HistoryDriverDetailsActivity a = LabRig.next(HistoryDriverDetailsActivity.class);
        androidx.recyclerview.widget.RecyclerView laps = a.findViewById(com.dorbero.lab.R.id.rv_normal_lap_list);
        // All four rows must be laid out before lapMenu picks rows by child position.
        LabRig.waitFor(() -> laps.getChildCount() == 4, 2000);
        assertEquals(4, laps.getChildCount());
        // the second newest lap is ignored (its row stays), the third is removed (its row goes)
        lapMenu(laps, 1, com.dorbero.lab.R.id.btn_ignore);
        // Ignoring keeps its row, so child 2 is still the third lap, 1234 to 2434; removing it
        // leaves three rows.
        lapMenu(laps, 2, com.dorbero.lab.R.id.btn_remove);
        LabRig.waitFor(() -> laps.getChildCount() == 3, 2000);
        assertEquals(3, laps.getChildCount());
        // the newest lap's Restore brings the removed lap back, past the ignored one
        lapMenu(laps, 0, com.dorbero.lab.R.id.btn_restore);
        LabRig.waitFor(() -> laps.getChildCount() == 4, 2000);
        assertEquals(4, laps.getChildCount());
    }
}
