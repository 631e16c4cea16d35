package com.dorbero.lab.model.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.R;
import com.dorbero.lab.bean.HistoryGroup;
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
 * Job 26: a free-practice run kept in the history shows on the lab MainActivity's history tab
 * (RacingHistoryFragment), opens in HistoryDetailActivity, and exports to a CSV file that starts with the UTF-8 BOM
 * and holds one row per lap.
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

    @Test
    public void freePracticeHistoryAndCsv() throws Exception {
        Repository.getInstance().saveHistory(freePractice());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchToHistory();
        LabRig.run(500);
        RacingHistoryFragment fragment = (RacingHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("historyFragment");
        assertNotNull(fragment);
        RacingHistoryViewModel vm = LabRig.field(fragment, "viewModel");
        List<HistoryGroup> groups = vm.getHistoryGroups().getValue();
        assertEquals(1, groups.size());
        RTHistoryData shown = groups.get(0).getList().get(0);
        assertEquals("Club track", shown.getSessionName());

        RuntimeEnvironment.getApplication().startActivity(
                HistoryDetailActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), shown, HistoryDetailActivity.PUSH_FROM_HISTORY, false, null, false)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        assertNotNull(LabRig.next(HistoryDetailActivity.class));

        vm.enterEditMode();
        vm.toggleSelection(shown, true);
        vm.exportCSV();
        String path = vm.getExportComplete().getValue();
        assertNotNull(path);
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
    }
}
