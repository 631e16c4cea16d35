package com.dorbero.lab;

import static org.junit.Assert.assertEquals;

import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.helper.LapStatsHelper;
import com.dorbero.lab.model.work.CalculateRankLapsCountComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.BleStandIn;

/**
 * The rules the lap-timer jobs rest on: laps and the best lap from the timer's infrared frames, the best run of
 * two and three laps, and the ranking order (more laps first).
 */
@RunWith(RobolectricTestRunner.class)
public class LapRulesTest {

    @Test
    public void lapsAndBestLapFromInfraredFrames() {
        Device device = new Device();
        RTHistoryData history = new RTHistoryData();
        RTDriver ann = new RTDriver();
        ann.setDriverName("Ann");
        ann.setBindCarId(7);
        history.setMatchedDrivers(new ArrayList<>(Arrays.asList(ann)));
        device.setCurHistory(history);

        // car 7 at 12.34 s, 24.34 s and 35.00 s (hundredths, big-endian)
        for (String frame : new String[]{"0f 09 02 00 00 07 00 00 04 d2 e0 ff ff",
                "0f 09 02 00 00 07 00 00 09 82 95 ff ff", "0f 09 02 00 00 07 00 00 0d ac c3 ff ff"}) {
            byte[] b = BleStandIn.bytes(frame);
            device.receiveDetectiveInfrared(b, b.length);
        }
        RTDriver driver = device.getCurHistory().getMatchedDrivers().get(0);
        // Outside a race the first pass starts the clock (an initial lap 0-0); laps are kept newest first.
        List<RTHistoryLapSegment> laps = driver.getLapsTime();
        assertEquals(3, laps.size());
        assertEquals(0, laps.get(2).getEndTime());
        assertEquals(1200, laps.get(1).getEndTime() - laps.get(1).getStartTime());
        assertEquals(1066, laps.get(0).getEndTime() - laps.get(0).getStartTime());
        assertEquals(2266, laps.get(0).getEndTime());
        // The best lap is the shortest of them (10.66 s), on the same relative clock.
        assertEquals(1066, driver.getLastBestDuration());
    }

    @Test
    public void bestRunsOfTwoAndThreeLaps() {
        assertEquals(45, LapStatsHelper.INSTANCE.findMinSumOfTwoContinuousNumbers(Arrays.asList(30L, 20L, 25L)));
        assertEquals(55, LapStatsHelper.INSTANCE.findMinSumOfThreeContinuousNumbers(Arrays.asList(30L, 20L, 25L, 10L)));
        assertEquals(0, LapStatsHelper.INSTANCE.findMinSumOfTwoContinuousNumbers(Arrays.asList(30L)));
    }

    @Test
    public void moreLapsRankFirst() {
        List<RTDriver> drivers = new ArrayList<>();
        int[][] carsAndLaps = {{3, 2}, {7, 5}, {9, 4}};
        for (int[] cl : carsAndLaps) {
            RTDriver d = new RTDriver();
            d.setBindCarId(cl[0]);
            List<RTHistoryLapSegment> laps = new ArrayList<>();
            for (int i = 0; i < cl[1]; i++) {
                laps.add(new RTHistoryLapSegment());
            }
            d.setLapsTime(laps);
            drivers.add(d);
        }
        drivers.sort(new CalculateRankLapsCountComparator());
        assertEquals(7, drivers.get(0).getBindCarId());
        assertEquals(9, drivers.get(1).getBindCarId());
        assertEquals(3, drivers.get(2).getBindCarId());
    }
}
