/*
 * Walks the shadow-run feature end to end. A saved history and a scripted timer set up the lab
 * page, and RTShadowRunActivity opens with no records. A driver's run is then picked through three
 * history screens, which all finish once it is chosen. Back on the shadow-run page, the picked
 * record is listed, stored once in the repository and matched by the switch. The race screen then
 * gets a running frame from the timer, and the shadow driver appears among the current history's
 * matched drivers with laps and times from the record. State passes through the shared Repository
 * singleton and the view models read with LabRig.field, so the steps must run in this order.
 */
package com.dorbero.lab.model.shadowrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTShadowRunRecord;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.main.MainActivity;
import com.dorbero.lab.manager.RTShadowRunStorage;
import com.dorbero.lab.model.history.HistoryDetailActivity;
import com.dorbero.lab.model.history.HistoryDriverDetailsActivity;
import com.dorbero.lab.model.history.HistoryDriverDetailsViewModel;
import com.dorbero.lab.model.history.RacingHistoryActivity;
import com.dorbero.lab.model.main.RTMainFragment;
import com.dorbero.lab.model.main.fragment.HistoryJobTest;
import com.dorbero.lab.model.main.fragment.RTMainViewModel;
import com.dorbero.lab.model.work.WorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.BleStandIn;
import standin.LapTimerStandIn;
import standin.StandIns;

/**
 * From RTMainFragment, RTShadowRunActivity picks a recorded run through RacingHistoryActivity,
 * HistoryDetailActivity and HistoryDriverDetailsActivity; the record is kept (Room) and listed, the switch matches
 * it, and the next race in WorkActivity runs a shadow driver that laps at the recorded times as the timer's clock
 * passes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShadowRunJobTest {

    /** The row's view at that position of a laid-out list. */
    private static android.view.View row(RecyclerView list, int position) {
        // Waits for the list to lay out enough children; if the row never appears, the assert
        // fails with a clear message instead of returning null from getChildAt.
        LabRig.waitFor(() -> list.getChildCount() > position, 2000);
        assertTrue("no row " + position, list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void pickARunAndRaceAgainstIt() {
        // HistoryJobTest's free practice race is the run picked later, so it must be in the
        // repository before the history screen reads it.
        Repository.getInstance().saveHistory(HistoryJobTest.freePractice());
        BleStandIn.enableBluetooth(RuntimeEnvironment.getApplication());
        LabRig.freshBle();
        LapTimerStandIn timer = (LapTimerStandIn) StandIns.load(RuntimeEnvironment.getApplication(),
                LabRig.TIMER + "push 300 0f 09 01 00 00 01 2c 00 00 50 7f ff ff\n").get(0); // its live frame: stopped
        // Registers one reply for each value 3 through 31 in the second byte, with 0x03 in the
        // third, so the app's query of that kind is answered whatever it puts in the second byte.
        for (int len = 3; len < 0x20; len++) {
            timer.reply(new byte[]{0x0f, (byte) len, 0x03}, BleStandIn.bytes("0f 04 03 00 00 04 ff ff"));
        }
        // As DevicesActivity opens the lab with the timer's MAC.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("device_mac", LabRig.MAC).putExtra("device_name", "LapWiz-01")
                .putExtra("enter_offline", false)).setup().get();
        // The fragment is found by the tag MainActivity adds it under, and its view model's online
        // flag shows that the timer connected.
        RTMainFragment fragment = (RTMainFragment) main.getSupportFragmentManager().findFragmentByTag("myFragment");
        RTMainViewModel mainVm = LabRig.field(fragment, "viewModel");
        LabRig.waitFor(() -> Boolean.TRUE.equals(mainVm.getDeviceOnline().get()), 5000);
        assertTrue(mainVm.getDeviceOnline().get());
        LabRig.closeNotices();

        // RTMainFragment › RTShadowRunActivity: no record yet, so nothing to list.
        LabRig.click(LabRig.bound(fragment, "mboundView20"));
        LabRig.run(200);
        // mboundView20, clicked just above, is a data-binding field reached by its name; the
        // intents it queued are read here instead of being launched.
        Intent shadowIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be queued ahead of the shadow-run page, so intents are taken off
        // the queue until one names RTShadowRunActivity or the queue is empty.
        while (shadowIntent != null && !RTShadowRunActivity.class.getName().equals(shadowIntent.getComponent().getClassName())) {
            shadowIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(shadowIntent);
        // The controller is kept so the page can be paused, resumed and destroyed later in the
        // test.
        ActivityController<RTShadowRunActivity> shadowPage = Robolectric.buildActivity(RTShadowRunActivity.class, shadowIntent).setup();
        RTShadowRunViewModel vm = LabRig.field(shadowPage.get(), "viewModel");
        assertTrue(vm.getUnmatchedRecords().getValue().isEmpty());

        // › RacingHistoryActivity › HistoryDetailActivity › HistoryDriverDetailsActivity: Ann's run is picked.
        LabRig.click(shadowPage.get().findViewById(R.id.btn_select_match_event));
        RacingHistoryActivity history = LabRig.next(RacingHistoryActivity.class);
        // Each row of the history list holds its own inner RecyclerView, so the race's row is
        // found inside the first row's inner list.
        RecyclerView inner = row(history.findViewById(R.id.rv_history_list), 0).findViewById(R.id.rv_history_list);
        LabRig.click(row(inner, 0).findViewById(R.id.content_layout));
        HistoryDetailActivity detail = LabRig.next(HistoryDetailActivity.class);
        LabRig.click(row(detail.findViewById(R.id.rv_driver_list), 0));
        HistoryDriverDetailsActivity driverPage = LabRig.next(HistoryDriverDetailsActivity.class);
        HistoryDriverDetailsViewModel driverVm = LabRig.field(driverPage, "viewModel");
        // The driver view model's shadow-run flag must be true before its pick button is clicked.
        assertTrue(driverVm.isShowShadowRun().get());
        LabRig.click(driverPage.findViewById(R.id.btn_select_shadow_run));
        LabRig.run(300);
        // Picking closes all three history screens together, leaving the shadow-run page on top.
        assertTrue(driverPage.isFinishing() && detail.isFinishing() && history.isFinishing());

        // Back on RTShadowRunActivity: the run is listed (kept in Room), the switch matches it.
        LabRig.closeFinished();
        // Pause and resume give the page the lifecycle it gets when the history screens close over
        // it, after which its unmatched list holds the picked record.
        shadowPage.pause().resume();
        List<RTShadowRunRecord> listed = vm.getUnmatchedRecords().getValue();
        assertEquals(1, listed.size());
        assertEquals("Ann", listed.get(0).getDriverName());
        // The repository holds exactly one shadow-run record, so the pick was stored only once.
        assertEquals(1, Repository.getInstance().getAllShadowRunRecords().size());
        LabRig.tap(shadowPage.get().findViewById(R.id.switch_enable)); // the switch reads touches
        // The matched list fills after the tap, so it is polled; its first record must carry the
        // listed record's id.
        LabRig.waitFor(() -> vm.getMatchedRecords().getValue() != null && !vm.getMatchedRecords().getValue().isEmpty(), 2000);
        assertEquals(listed.get(0).getRecordId(), vm.getMatchedRecords().getValue().get(0).getRecordId());
        shadowPage.pause().stop().destroy();

        // The race: WorkActivity shows the shadow, which laps at 0, 12.34 and 24.34 s of the timer's clock.
        LabRig.click(main.findViewById(R.id.start_rl));
        // The race screen's start is queued after the click on start_rl, so it is polled for.
        LabRig.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 3000);
        WorkActivity work = LabRig.next(WorkActivity.class);
        com.dorbero.lab.model.work.WorkViewModel workVm = LabRig.field(work, "viewModel");
        assertTrue(workVm.getShowShadowDriver().get());
        // working, 300 s in total, 25 s run, battery 80 %
        timer.push(BleStandIn.bytes("0f 09 01 00 01 01 2c 00 19 50 99 ff ff"));
        // The race state lives on the repository's current device, so the shadow driver is looked
        // up in its current history.
        Device device = Repository.getInstance().getCurDevice();
        // Lap count reaches two once the pushed frame's clock has passed the recorded marks;
        // shadowLaps gives -1 while no shadow driver exists, which keeps the wait going.
        LabRig.waitFor(() -> shadowLaps(device) == 2, 3000);
        RTDriver shadow = shadowDriver(device);
        assertNotNull(shadow);
        assertEquals("Ann", shadow.getDriverName());
        assertEquals(2, shadow.getLaps());
        // Times are in hundredths of a second: the first lap entry ends at 2434, that is 24.34 s,
        // and the best lap is 24.34 − 12.34 = 12.00 s, or 1200.
        assertEquals(2434, shadow.getLapsTime().get(0).getEndTime());
        assertEquals(1200, shadow.getLastBestDuration());
    }

    /**
     * Returns the first matched driver that RTShadowRunStorage marks as a shadow, or null while
     * there is no current history or no matched drivers.
     */
    private static RTDriver shadowDriver(Device device) {
        if (device.getCurHistory() == null || device.getCurHistory().getMatchedDrivers() == null) return null;
        for (RTDriver d : device.getCurHistory().getMatchedDrivers()) {
            if (RTShadowRunStorage.isShadowDriver(d)) return d;
        }
        return null;
    }

    /**
     * Turns the lookup into a lap count for waitFor; -1 stands for no shadow driver, so it never
     * equals a real count.
     */
    private static int shadowLaps(Device device) {
        RTDriver shadow = shadowDriver(device);
        return shadow == null ? -1 : shadow.getLaps();
    }
}
