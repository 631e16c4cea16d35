package com.lorririx.skyrccharge.model.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.detail.DetailActivity;
import com.lorririx.skyrccharge.model.detail.DetailViewModel;
import com.lorririx.skyrccharge.model.main.home.HomeFragment;
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeViewModel;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Jobs 4 and 6: on the charger's home (MainActivity, HomeFragment) a program is chosen and started
 * (StartChargeActivity); the start frame goes to the charger, and DetailActivity shows the channel's values
 * from the status frames the charger answers.
 */
// The job runs first: a BLE link left from another test in the same sandbox can hold its start frame back.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class StartChargeJobTest {

    @After
    public void stopServers() throws Exception {
        ChargerRig.finish();
    }

    /** Port 1 idle (state 2), LiPo 3S, 10 A / 1 A channel limits, firmware 1.00, password accepted. */
    static final String BASIC_IDLE = ChargerRig.frame(0x5f, 0x01, 0x02, 0x00, 0x03, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01);
    /** The same, charging (state 1): the charger's answer once it has started. */
    static final String BASIC_CHARGING = ChargerRig.frame(0x5f, 0x01, 0x01, 0x00, 0x03, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01);
    /** Port 1 charging: 300 mAh, 60 s, 12.260 V, 2.000 A, 25 / 30 degrees. */
    static final String STATUS_CHARGING = ChargerRig.frame(0x55, 0x01, 0x01, 0x01, 0x2c, 0x00, 0x3c, 0x2f, 0xe4, 0x07, 0xd0,
            0x19, 0x1e, 0x00, 0x0a, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    static final String CHARGER = "reply 0f 07 5f => " + BASIC_IDLE + "\n"
            + "reply 0f 12 05 => " + ChargerRig.frame(0x05, 0x01, 0x01) + "\n"
            + "reply 0f 03 55 => " + STATUS_CHARGING + "\n";

    private static Activity next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !expected.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("not started: " + expected.getSimpleName(), intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void job4StartAProgramAndWatchTheChannel() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChargerRig.run(2000);
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        assertNotNull(home);
        home.viewModel.getNextCommand().execute();
        ChargerRig.run(500);

        // The first wheel rows (LiPo, charge) open StartChargeActivity: NewStartCharge is only for Li balance
        // and parallel charging with a cycle count.
        StartChargeActivity start = (StartChargeActivity) next(StartChargeActivity.class);
        StartChargeViewModel vm = start.getViewModel();
        SelectChargeBean select = vm.getSelectChargeBean();
        assertEquals("charge", select.getMode().getName());
        vm.getStartCommand().execute();
        ChargerRig.waitFor(() -> !joined.written(0x05).isEmpty(), 5000);

        List<byte[]> starts = joined.written(0x05);
        assertEquals(1, starts.size());
        assertArrayEquals(Cmd.startCharge(joined.machine, vm.getProgramBean(), select), starts.get(0));

        // From now on the charger reports port 1 charging (the longer prefix wins over the idle answer).
        joined.charger.reply(standin.BleStandIn.bytes("0f 07 5f 01"), standin.BleStandIn.bytes(BASIC_CHARGING));
        // The charger's 0x05 success opens the channel's detail 3.5 s later.
        ChargerRig.run(4000);
        DetailActivity detail = (DetailActivity) next(DetailActivity.class);
        DetailViewModel d = detail.getViewModel();
        ChargerRig.waitFor(() -> "12.26".equals(d.getVoltage().get()), 8000);
        assertEquals("12.26", d.getVoltage().get());
        assertEquals("2.00", d.getCurrent().get());
        assertEquals("300", d.getCapacity().get());
        assertTrue(joined.written(0x55).size() > 0);
    }
}
