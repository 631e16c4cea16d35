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
 * Job 25: MatchEventActivity lists a finished match event; its row opens the kept result in HistoryDetailActivity,
 * a driver's row opens the laps in HistoryDriverDetailsActivity, and its export icon writes the driver's laps to a
 * CSV file (BOM, header, one row per lap, oldest first).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLapsJobTest {

    @Test
    public void eventResultDriverLapsAndCsv() throws Exception {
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
        String path = vm.getExportComplete().getValue();
        assertNotNull(path);
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        assertEquals((byte) 0xEF, bytes[0]);
        String[] lines = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\n");
        assertTrue(lines[0].startsWith("Session Name,Session Date,Session Kind"));
        assertEquals(4, lines.length);
        assertTrue(lines[1], lines[1].contains(",Ann,7,1,"));
        assertTrue(lines[3], lines[3].contains("11.66"));
    }
}
