package com.dorbero.lab.model.races;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.dialog.AddMatchNewDriverDialog;
import com.dorbero.lab.dialog.CarIDDuplicatedDialog;
import com.dorbero.lab.dialog.MatchEventQRCodeDialog;
import com.dorbero.lab.main.MainActivity;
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
 * From the lab MainActivity's race tab, the add button opens RTMatchEventCreateActivity; with the driver
 * switch on, two drivers are added through AddMatchNewDriverDialog and a third on a taken car ID is refused
 * (CarIDDuplicatedDialog); share has the race server create the race and MatchEventQRCodeDialog show its QR; start
 * sends the start frame to the timer and WorkActivity runs the race with its live ranking; a driver's row opens
 * DriverDetailsActivity, where a lap removed from its row's swipe menu leaves the ranking.
 */
@RunWith(RobolectricTestRunner.class)
// the start command's phone (StartRun): the race page's fields fit its screen
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MatchEventJobTest {

    /** As on a phone, Retrofit hands its answers to the main thread (it looks for the Dalvik VM). */
    @org.junit.BeforeClass
    public static void dalvik() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The add button, then the driver dialog filled in and saved as a user does. */
    private static Dialog addDriver(Activity a, String name, String carId) {
        LabRig.click(a.findViewById(R.id.btn_add_driver));
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddMatchNewDriverDialog
                && ShadowDialog.getLatestDialog().isShowing(), 2000);
        Dialog d = ShadowDialog.getLatestDialog();
        LabRig.type(d.findViewById(R.id.et_driver_name), name);
        LabRig.type(d.findViewById(R.id.et_car_id), carId);
        LabRig.click(d.findViewById(R.id.btn_save));
        // the next click on the add button comes after its 500 ms click throttle, as a user's does
        LabRig.run(600);
        return ShadowDialog.getLatestDialog();
    }

    private static boolean started() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The passes the race server keeps for the race's group. */
    private static com.google.gson.JsonArray records(String raceId) {
        com.google.gson.JsonObject group = RaceServer.race(raceId).getAsJsonArray("groupList").get(0).getAsJsonObject();
        return group.has("records") ? group.getAsJsonArray("records") : new com.google.gson.JsonArray();
    }

    @Test
    public void createShareAndRun() throws Exception {
        StubServers.start();
        LabRig.online();
        LapTimerStandIn timer = LabRig.join("");
        // The start frame (0x03, its length set by the race settings) is acknowledged.
        for (int len = 3; len < 0x20; len++) {
            timer.reply(new byte[]{0x0f, (byte) len, 0x03}, standin.BleStandIn.bytes("0f 04 03 00 00 04 ff ff"));
        }
        org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        LabRig.closeNotices();
        LabRig.click(main.findViewById(R.id.nav_race));
        LabRig.waitFor(() -> main.findViewById(R.id.fab_add_race).isShown() && main.findViewById(R.id.fab_add_race).hasOnClickListeners(), 2000);
        LabRig.click(main.findViewById(R.id.fab_add_race));
        LabRig.waitFor(MatchEventJobTest::started, 2000);
        RTMatchEventCreateActivity a = LabRig.next(RTMatchEventCreateActivity.class);
        // as Android does, the lab page under the new screen stops (its install tips stay with it)
        mainScreen.pause().stop();
        RTMatchEventCreateViewModel vm = LabRig.field(a, "viewModel");
        // the race name's edit icon (shown, with its picture) puts the cursor in the name field
        LabRig.click(a.findViewById(R.id.iv_edit_session));
        assertTrue(a.findViewById(R.id.et_edit_session).hasFocus());
        assertTrue(vm.isNameEditStatus().get());

        LabRig.tap(a.findViewById(R.id.switch_participant));
        LabRig.waitFor(() -> a.findViewById(R.id.btn_add_driver).isShown() && a.findViewById(R.id.btn_add_driver).hasOnClickListeners(), 2000);
        addDriver(a, "Ann", "7");
        addDriver(a, "Bob", "9");
        assertTrue(addDriver(a, "Cid", "7") instanceof CarIDDuplicatedDialog);
        java.util.List<RTDriver> all = new java.util.ArrayList<>();
        if (vm.getMatchDrivers().getValue() != null) all.addAll(vm.getMatchDrivers().getValue());
        if (vm.getNotMatchDrivers().getValue() != null) all.addAll(vm.getNotMatchDrivers().getValue());
        assertEquals(2, all.size());
        LabRig.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        LabRig.click(a.findViewById(R.id.btn_share_match));
        LabRig.waitFor(() -> vm.getCurrentMatchEvent() != null && vm.getCurrentMatchEvent().getRaceId() != null
                && ShadowDialog.getLatestDialog() instanceof MatchEventQRCodeDialog, 5000);
        String raceId = vm.getCurrentMatchEvent().getRaceId();
        assertNotNull(raceId);
        assertNotNull(RaceServer.race(raceId));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MatchEventQRCodeDialog);
        LabRig.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_back));

        LabRig.click(a.findViewById(R.id.btn_start_match));
        LabRig.waitFor(MatchEventJobTest::started, 3000);
        WorkActivity work = LabRig.next(WorkActivity.class);
        assertNotNull(work);
        assertFalse(timer.getWritten().isEmpty());

        // Live: car 9 passes twice, car 7 once; WorkActivity's ranking puts Bob (more laps) ahead.
        com.dorbero.lab.model.work.WorkViewModel workVm = LabRig.field(work, "viewModel");
        timer.push(standin.BleStandIn.bytes("0f 09 01 00 01 01 2c 00 05 50 85 ff ff"));
        LabRig.run(300);
        timer.push(standin.BleStandIn.bytes("0f 09 02 00 00 09 00 00 03 e8 f5 ff ff"));
        LabRig.run(300);
        timer.push(standin.BleStandIn.bytes("0f 09 02 00 00 07 00 00 04 b0 bb ff ff"));
        LabRig.run(300);
        timer.push(standin.BleStandIn.bytes("0f 09 02 00 00 09 00 00 07 d0 e3 ff ff"));
        LabRig.run(300);
        timer.push(standin.BleStandIn.bytes("0f 09 01 00 01 01 2c 00 0a 50 8a ff ff"));
        // The host also hands each pass on to the race server, which keeps them for the phones that follow the race.
        LabRig.waitFor(() -> workVm.getDrivers().get() != null && workVm.getDrivers().get().get(0).getBindCarId() == 9
                && records(raceId).size() == 2 && records(raceId).get(0).getAsJsonObject().get("data").toString().equals("[1000,2000]"), 5000);
        java.util.List<RTDriver> ranked = workVm.getDrivers().get();
        assertEquals(9, ranked.get(0).getBindCarId());
        assertEquals(7, ranked.get(1).getBindCarId());
        assertTrue(ranked.get(0).getLapsTime().size() > ranked.get(1).getLapsTime().size());
        assertEquals("09", records(raceId).get(0).getAsJsonObject().get("carId").getAsString());
        assertEquals("[1000,2000]", records(raceId).get(0).getAsJsonObject().get("data").toString());

        // A driver's row opens the driver's live laps; a leftward swipe of the lap's row shows its Delete, which
        // removes the lap: the list and the ranking count it no more.
        LabRig.click(work, "Bob");
        com.dorbero.lab.model.detail.DriverDetailsActivity details = LabRig.next(com.dorbero.lab.model.detail.DriverDetailsActivity.class);
        assertNotNull(details);
        androidx.recyclerview.widget.RecyclerView laps = details.findViewById(R.id.rv_normal_lap_list);
        LabRig.waitFor(() -> laps.getChildCount() == 2, 2000);
        assertEquals(1, ranked.get(0).getEffectiveLapsCount());
        android.view.View lap = laps.getChildAt(0);
        LabRig.reach(lap);
        start.Reach.swipe(lap);
        LabRig.click(lap.findViewById(R.id.btn_remove));
        LabRig.waitFor(() -> laps.getChildCount() == 1, 2000);
        assertEquals(1, laps.getChildCount());
        LabRig.waitFor(() -> workVm.getDrivers().get().stream().allMatch(d -> d.getEffectiveLapsCount() == 0), 2000);
        assertEquals(0, workVm.getDrivers().get().get(0).getEffectiveLapsCount());
    }

    /** A driver's page left for the race settings by its settings icon: the phone is on a race page no more. */
    @Test
    public void driverPageLeftForSettingsEndsTheRacePage() throws Exception {
        LapTimerStandIn timer = LabRig.join("");
        for (int len = 3; len < 0x20; len++) {
            timer.reply(new byte[]{0x0f, (byte) len, 0x03}, standin.BleStandIn.bytes("0f 04 03 00 00 04 ff ff"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LabRig.closeNotices();
        LabRig.click(main.findViewById(R.id.start_rl));
        LabRig.waitFor(MatchEventJobTest::started, 3000);
        WorkActivity work = LabRig.next(WorkActivity.class);
        // working; car 9 passes
        timer.push(standin.BleStandIn.bytes("0f 09 01 00 01 01 2c 00 05 50 85 ff ff"));
        LabRig.run(300);
        timer.push(standin.BleStandIn.bytes("0f 09 02 00 00 09 00 00 03 e8 f5 ff ff"));
        LabRig.click(work, "Car 9");
        android.content.Intent detailsIntent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dorbero.lab.model.detail.DriverDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<com.dorbero.lab.model.detail.DriverDetailsActivity> details =
                Robolectric.buildActivity(com.dorbero.lab.model.detail.DriverDetailsActivity.class, detailsIntent).setup();
        com.dorbero.lab.data.ble.BleDataSourceImpl2 ble = com.dorbero.lab.data.ble.BleDataSourceImpl2.getInstance();
        assertTrue(ble.getInRacePage());

        // The settings icon: the driver's page pauses, SettingActivity comes to the front.
        LabRig.click(LabRig.bound(details.get(), "mboundView5"));
        details.pause();
        LabRig.next(com.dorbero.lab.model.setting.SettingActivity.class);
        LabRig.run(300);
        assertFalse(ble.getInRacePage());
    }
}
