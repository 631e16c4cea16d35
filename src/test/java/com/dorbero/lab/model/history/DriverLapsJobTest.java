package com.dorbero.lab.model.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.model.main.fragment.HistoryJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Job 25: a kept result opens a driver's laps in HistoryDriverDetailsActivity, and the driver's laps export to a
 * CSV file (BOM, header, one row per lap, oldest first).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLapsJobTest {

    @Test
    public void driverLapsAndCsv() throws Exception {
        RTHistoryData history = HistoryJobTest.freePractice();
        Repository.getInstance().saveHistory(history);
        RTDriver ann = new com.google.gson.Gson().fromJson(history.getMatchedDriversJson(), RTDriver[].class)[0];

        HistoryDriverDetailsActivity a = Robolectric.buildActivity(HistoryDriverDetailsActivity.class,
                HistoryDriverDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 1, ann, history,
                        history.getMatchType(), false)).setup().get();
        HistoryDriverDetailsViewModel vm = LabRig.field(a, "viewModel");
        LabRig.run(300);
        vm.getExportClick().execute();
        LabRig.run(300);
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
