package com.dorbero.lab.model.races;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.dialog.MatchEventQRCodeDialog;
import com.dorbero.lab.model.work.WorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.RaceServer;
import servers.StubServers;
import standin.LapTimerStandIn;

/**
 * Job 23: RTMatchEventCreateActivity creates a match event with two drivers, refuses a third on a taken car ID,
 * shares it (the race server creates the race, MatchEventQRCodeDialog shows its QR), and starts it on the timer;
 * WorkActivity then runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchEventJobTest {

    /** As on a phone, Retrofit hands its answers to the main thread (it looks for the Dalvik VM). */
    @org.junit.BeforeClass
    public static void dalvik() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void createShareAndRun() throws Exception {
        StubServers.start();
        LapTimerStandIn timer = LabRig.join("");
        // The start frame (0x03, its length set by the race settings) is acknowledged.
        for (int len = 3; len < 0x20; len++) {
            timer.reply(new byte[]{0x0f, (byte) len, 0x03}, standin.BleStandIn.bytes("0f 04 03 00 00 04 ff ff"));
        }
        RTMatchEventCreateActivity a = Robolectric.buildActivity(RTMatchEventCreateActivity.class).setup().get();
        RTMatchEventCreateViewModel vm = LabRig.field(a, "viewModel");
        vm.getSetCheckedChanged().execute(true);
        vm.saveDriver(null, "Ann", "7");
        vm.saveDriver(null, "Bob", "9");
        vm.saveDriver(null, "Cid", "7");
        LabRig.run(300);
        int seven = 0;
        java.util.List<RTDriver> all = new java.util.ArrayList<>();
        if (vm.getMatchDrivers().getValue() != null) all.addAll(vm.getMatchDrivers().getValue());
        if (vm.getNotMatchDrivers().getValue() != null) all.addAll(vm.getNotMatchDrivers().getValue());
        assertEquals(2, all.size());
        for (RTDriver d : all) {
            if (d.getBindCarId() == 7) {
                seven++;
            }
        }
        assertEquals(1, seven);

        vm.getShareClick().execute();
        LabRig.waitFor(() -> vm.getCurrentMatchEvent() != null && vm.getCurrentMatchEvent().getRaceId() != null
                && ShadowDialog.getLatestDialog() instanceof MatchEventQRCodeDialog, 5000);
        String raceId = vm.getCurrentMatchEvent().getRaceId();
        assertNotNull(raceId);
        assertNotNull(RaceServer.race(raceId));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MatchEventQRCodeDialog);

        vm.getStartClick().execute();
        LabRig.run(1000);
        WorkActivity work = LabRig.next(WorkActivity.class);
        assertNotNull(work);
        assertFalse(timer.getWritten().isEmpty());

        // Live: car 9 passes twice, car 7 once; WorkActivity's ranking puts Bob (more laps) ahead.
        com.dorbero.lab.model.work.WorkViewModel workVm = LabRig.field(work, "viewModel");
        timer.push(standin.BleStandIn.bytes("0f 09 01 00 01 01 2c 00 05 50 85 ff ff"));
        timer.push(standin.BleStandIn.bytes("0f 09 02 00 00 09 00 00 03 e8 f5 ff ff"));
        LabRig.run(1500);
        timer.push(standin.BleStandIn.bytes("0f 09 02 00 00 07 00 00 04 b0 bb ff ff"));
        LabRig.run(1500);
        timer.push(standin.BleStandIn.bytes("0f 09 02 00 00 09 00 00 07 d0 e3 ff ff"));
        LabRig.run(1500);
        timer.push(standin.BleStandIn.bytes("0f 09 01 00 01 01 2c 00 0a 50 8a ff ff"));
        LabRig.run(1500);
        java.util.List<RTDriver> ranked = workVm.getDrivers().get();
        assertNotNull(ranked);
        assertEquals(9, ranked.get(0).getBindCarId());
        assertEquals(7, ranked.get(1).getBindCarId());
        assertTrue(ranked.get(0).getLapsTime().size() > ranked.get(1).getLapsTime().size());
    }
}
