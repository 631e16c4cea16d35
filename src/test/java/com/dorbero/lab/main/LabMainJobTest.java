/*
 * Drives the lab MainActivity against a scripted lap timer loaded through StandIns and reads the
 * outcome from the fragment's view model rather than from its views. Each test enables Bluetooth
 * and resets the BLE state through LabRig, loads a device script, and then builds the activity
 * with the same MAC in its intent. Looper time is moved forward by hand through run() or
 * LabRig.waitFor, which is when the connection and the scripted frames take effect.
 */
package com.dorbero.lab.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.model.main.RTMainFragment;
import com.dorbero.lab.model.main.fragment.RTMainViewModel;
import com.lorririx.library.base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.BleStandIn;
import standin.StandIns;

/**
 * DevicesActivity opens the lab MainActivity with the lap timer's MAC (as navigateToRTMainActivity
 * does); RTMainFragment finds the stand-in, connects, and shows its live frames: the battery and race time
 * of the real-time frame, the car and time of the infrared (lap) frame.
 */
@RunWith(RobolectricTestRunner.class)
public class LabMainJobTest {

    /**
     * The address both in the device script and in the intent's device_mac extra; the test checks
     * that the connected Device reports this same address.
     */
    static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * A device script: name and MAC lines, one read answer, one reply to a command, and two pushed
     * frames described by the notes beside them; the asserts in connectedWithLiveFrames check the
     * values those notes state.
     */
    static final String TIMER = "device laptimer\nname LapWiz-01\nmac " + MAC + "\n"
            + "read 0000fff1-0000-1000-8000-00805f9b34fb => 4c 57 30 31 32 33 34 35 36 37 38 01 05 02\n"
            + "reply 0f 0c 05 => 0f 04 05 00 00 06 ff ff\n"
            // working, 300 s in total, 12 s run, battery 80 %
            + "push 300 0f 09 01 00 01 01 2c 00 0c 50 8c ff ff\n"
            // car 7 passes the loop at 12.34 s
            + "push 600 0f 09 02 00 00 07 00 00 04 d2 e0 ff ff\n";

    /**
     * Advances the main looper's clock in 50 ms steps, running tasks as they fall due; a time that
     * is not a multiple of 50 rounds up, so run(120) takes three steps, 150 ms in all.
     */
    static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Reads the private viewModel field declared on BaseFragment by reflection; the cast is
     * unchecked, so a wrong type argument fails only where the caller stores the result.
     */
    @SuppressWarnings("unchecked")
    static <T> T viewModelOf(Fragment fragment) throws Exception {
        Field f = BaseFragment.class.getDeclaredField("viewModel");
        f.setAccessible(true);
        return (T) f.get(fragment);
    }

    @Test
    public void connectedWithLiveFrames() throws Exception {
        BleStandIn.enableBluetooth(RuntimeEnvironment.getApplication());
        com.dorbero.lab.LabRig.freshBle();
        StandIns.load(RuntimeEnvironment.getApplication(), TIMER);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("device_mac", MAC).putExtra("device_name", "LapWiz-01").putExtra("enter_offline", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Three seconds of looper time give the connection and both pushed frames room to arrive
        // before the asserts read them.
        run(3000);

        RTMainFragment fragment = (RTMainFragment) main.getSupportFragmentManager().findFragmentByTag("myFragment");
        assertNotNull(fragment);
        RTMainViewModel vm = viewModelOf(fragment);
        assertTrue(vm.getDeviceOnline().get());
        Device device = vm.getDevice().get();
        assertEquals(MAC, device.getMac());
        assertEquals(3, device.getDevice().getConnectState());
        assertEquals(Integer.valueOf(80), vm.getBattery().get());
        assertEquals(1, device.getRealtimeData().getDevStatus());
        assertEquals(12, device.getRealtimeData().getWorkTime());
        assertEquals(7, device.getDetectiveInfraData().getInfraredId());
        // 1234 is the 12.34 s pass in hundredths of a second, while the real-time frame's work
        // time reads 12 in whole seconds.
        assertEquals(1234, device.getDetectiveInfraData().getWorkTotalTime());
    }

    /** A race length typed, then the rule switched to the other and back: the typed length is shown again. */
    @Test
    public void typedLengthSurvivesASwitchOfRule() throws Exception {
        BleStandIn.enableBluetooth(RuntimeEnvironment.getApplication());
        com.dorbero.lab.LabRig.freshBle();
        // the timer at rest
        StandIns.load(RuntimeEnvironment.getApplication(), "device laptimer\nname LapWiz-01\nmac " + MAC + "\n"
                + "read 0000fff1-0000-1000-8000-00805f9b34fb => 4c 57 30 31 32 33 34 35 36 37 38 01 05 02\n"
                + "reply 0f 0c 05 => 0f 04 05 00 00 06 ff ff\n"
                + "push 300 0f 09 01 00 00 01 2c 00 00 50 7f ff ff\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("device_mac", MAC).putExtra("device_name", "LapWiz-01").putExtra("enter_offline", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        com.dorbero.lab.LabRig.closeNotices();
        RTMainFragment fragment = (RTMainFragment) main.getSupportFragmentManager().findFragmentByTag("myFragment");
        RTMainViewModel vm = viewModelOf(fragment);
        // Waits up to 5000 ms for the device to come online rather than running a fixed time.
        com.dorbero.lab.LabRig.waitFor(() -> vm.getDeviceOnline().get(), 5000);
        // The length field is taken from the binding's generated field mboundView11, a name data
        // binding gives to a bound view without an id, so it follows the layout's bound views.
        android.widget.EditText length = (android.widget.EditText) com.dorbero.lab.LabRig.bound(fragment, "mboundView11");
        // rule is the menu text of the current reckon type (1 picks the by-lap string) and other
        // is the opposite one, so the two picks below switch away and back whichever rule was set.
        String rule = main.getString(vm.getReckonType().get() == 1
                ? com.lorririx.library.R.string.reckon_by_lap : com.lorririx.library.R.string.reckon_by_time);
        String other = main.getString(vm.getReckonType().get() == 1
                ? com.lorririx.library.R.string.reckon_by_time : com.lorririx.library.R.string.reckon_by_lap);
        com.dorbero.lab.LabRig.type(length, "7");
        pickRule(main, other);
        pickRule(main, rule);
        assertEquals("7", length.getText().toString());
    }

    /**
     * Opens the race-mode menu, finds the first view under the top window showing the item's text
     * and clicks it; the text view may not carry the listener itself, so the walk climbs to the
     * nearest parent that has one, stopping when the parent is no longer a View.
     */
    private static void pickRule(MainActivity main, String item) {
        com.dorbero.lab.LabRig.click(main.findViewById(com.dorbero.lab.R.id.race_mode_tv));
        run(300);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        start.Reach.topWindowRoot().findViewsWithText(found, item, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no menu item " + item, !found.isEmpty());
        android.view.View row = found.get(0);
        while (!row.hasOnClickListeners() && row.getParent() instanceof android.view.View) {
            row = (android.view.View) row.getParent();
        }
        com.dorbero.lab.LabRig.click(row);
        run(300);
    }
}
