package com.lorririx.skyrccharge.model.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.detail.DetailActivity;
import com.lorririx.skyrccharge.model.detail.DetailViewModel;
import com.lorririx.skyrccharge.model.main.home.HomeFragment;
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeViewModel;
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeViewModel;
import com.lorririx.skyrccharge.model.startmore.NewStartMoreActivity;
import com.lorririx.skyrccharge.model.startmore.NewStratMoreItemViewModel;
import com.lorririx.skyrccharge.model.startmore.NewStratMoreViewModel;
import com.lorririx.skyrccharge.model.startmore.StartMoreActivity;
import com.lorririx.skyrccharge.model.startmore.StratMoreItemViewModel;
import com.lorririx.skyrccharge.view.ChargeVoltageDialog;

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
    /** The same port idle (state 2), as before a start. */
    static final String STATUS_IDLE = ChargerRig.frame(0x55, 0x01, 0x02, 0x01, 0x2c, 0x00, 0x3c, 0x2f, 0xe4, 0x07, 0xd0,
            0x19, 0x1e, 0x00, 0x0a, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    static final String CHARGER = "reply 0f 07 5f => " + BASIC_IDLE + "\n"
            + "reply 0f 12 05 => " + ChargerRig.frame(0x05, 0x01, 0x01) + "\n"
            // idle until the start (the start page starts only an idle port, and this poll sets the state too)
            + "reply 0f 03 55 => " + STATUS_IDLE + "\n"
            + "after 0f 12 05 reply 0f 03 55 => " + STATUS_CHARGING + "\n"
            // cell voltages (one cell of 4.200 V) and no QR charge running: answered, so that no later frame
            // waits in the app's send queue for a notification
            + "reply 0f 03 58 => " + ChargerRig.frame(0x58, 0x01, 0x10, 0x68, 0x00, 0x00) + "\n"
            + "reply 0f 03 08 => " + ChargerRig.frame(0x08, 0x01, 0x01) + "\n";

    private static Activity next(Class<? extends Activity> expected) {
        return Robolectric.buildActivity(expected, ChargerRig.nextIntent(expected)).setup().get();
    }

    /** Waits until the app has started the expected activity (within ms), and gives its intent. */
    static Intent started(Class<? extends Activity> expected, long ms) {
        Intent[] found = new Intent[1];
        ChargerRig.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (expected.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        }, ms);
        assertNotNull("not started: " + expected.getSimpleName(), found[0]);
        return found[0];
    }
    /**
     * Turns the home wheels to a battery type, cell count and mode position (as the charger's own channel
     * info does) and goes on with the next button.
     */
    private static void choose(HomeFragment home, int type, int cells, String mode) {
        int position = -1;
        for (com.lorririx.skyrccharge.modules.BatteryModule b : home.viewModel.getInfo().getDeviceModule().getBatterys()) {
            if (b.getPosition() == type) {
                for (com.lorririx.skyrccharge.modules.BatteryItemModule m : b.getModel()) {
                    if (m.getName().equals(mode)) {
                        position = m.getPosition();
                    }
                }
            }
        }
        home.binding.mojorView.setSelectedByTypePosition(type, cells, position);
        ChargerRig.waitFor(() -> mode.equals(home.binding.mojorView.getSelectChargeBean().getMode().getName()), 2000);
        assertEquals(mode, home.binding.mojorView.getSelectChargeBean().getMode().getName());
        home.viewModel.getNextCommand().execute();
        ChargerRig.run(300);
    }

    /** Li balance, cycle count from the profile: NewStartChargeActivity; its cycle wheel and NewStartMore's charge voltage go into the start frame. */
    @Test
    public void job4ThenLiBalanceThroughNewStartCharge() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        choose(ChargerRig.home(), 0, 3, "balance");

        Intent startIntent = ChargerRig.nextIntent(NewStartChargeActivity.class);
        org.robolectric.android.controller.ActivityController<NewStartChargeActivity> c =
                Robolectric.buildActivity(NewStartChargeActivity.class, startIntent).setup();
        NewStartChargeActivity start = c.get();
        NewStartChargeViewModel vm = start.getViewModel();
        assertEquals(1, vm.getProgramBean().getCycleNumber());

        // NewStartMore: the charge voltage down to 4.15 V, saved (below the mode's 4.20 V, so no warning)
        vm.getAddCommand().execute();
        ChargerRig.run(200);
        Intent moreIntent = ChargerRig.nextIntent(NewStartMoreActivity.class);
        NewStartMoreActivity more = Robolectric.buildActivity(NewStartMoreActivity.class, moreIntent).setup().get();
        NewStratMoreViewModel moreVm = more.getViewModel();
        NewStratMoreItemViewModel voltage = null;
        for (NewStratMoreItemViewModel item : moreVm.getMDatas().get()) {
            if (item.bean.getMaxNum() == 4.2f) {
                voltage = item;
            }
        }
        assertNotNull(voltage);
        voltage.listener.execute(4.15f);
        moreVm.rightTextOnClick.execute();
        ChargerRig.run(200);
        assertTrue(more.isFinishing());
        shadowOf(start).receiveResult(moreIntent, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        assertEquals(4150, vm.getProgramBean().getVoltageCharge());

        vm.getStartCommand().execute();
        ChargerRig.waitFor(() -> !joined.written(0x05).isEmpty(), 5000);
        // (the page sends again each second until the charger's answer is in)
        List<byte[]> starts = joined.written(0x05);
        assertArrayEquals(Cmd.startCharge(joined.machine, vm.getProgramBean(), vm.getSelectChargeBean()), starts.get(starts.size() - 1));
        // the charger's 0x05 success opens the channel's detail 3.5 s later
        started(DetailActivity.class, 6000);
    }

    /** The home wheels' choice picks the start page: only Li balance / Parallel Charging with a cycle count goes to NewStartCharge. */
    @Test
    public void ruleStartOrNewStartCharge() throws Exception {
        ChargerRig.join(CHARGER);
        HomeFragment home = ChargerRig.home();
        choose(home, 0, 3, "balance");
        ChargerRig.nextIntent(NewStartChargeActivity.class);
        choose(home, 0, 3, "storage");
        ChargerRig.nextIntent(StartChargeActivity.class);
        choose(home, 6, 6, "charge");
        ChargerRig.nextIntent(StartChargeActivity.class);
    }

    /**
     * On firmware 3.00 and up a charge voltage above the mode's own (Pb charge: 2.40 V, the option goes to
     * 2.46 V) asks with ChargeVoltageDialog before StartMore saves; at the limit it saves at once.
     */
    @Test
    public void ruleChargeVoltageAboveTheModeAsksFirst() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(ChargerRig.D200NEX, "D200neX", ChargerRig.identity(ChargerRig.D200NEX, 3, 0), CHARGER);
        choose(ChargerRig.home(), 6, 6, "charge");
        StartChargeActivity start = (StartChargeActivity) next(StartChargeActivity.class);
        start.getViewModel().getAddCommand().execute();
        ChargerRig.run(200);
        Intent moreIntent = ChargerRig.nextIntent(StartMoreActivity.class);

        org.robolectric.android.controller.ActivityController<StartMoreActivity> first =
                Robolectric.buildActivity(StartMoreActivity.class, moreIntent).setup();
        StartMoreActivity more = first.get();
        StratMoreItemViewModel voltage = more.getViewModel().getMDatas().get().get(0);
        voltage.listener.execute(2.40f);
        more.getViewModel().rightTextOnClick.execute();
        ChargerRig.run(200);
        assertTrue(more.isFinishing());
        first.pause().stop().destroy();

        more = Robolectric.buildActivity(StartMoreActivity.class, moreIntent).setup().get();
        voltage = more.getViewModel().getMDatas().get().get(0);
        voltage.listener.execute(2.46f);
        more.getViewModel().rightTextOnClick.execute();
        ChargerRig.run(200);
        assertTrue(!more.isFinishing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChargeVoltageDialog && dialog.isShowing());
        assertTrue(((ChargeVoltageDialog) dialog).mMsgTv.getText().toString().contains("2.40 V"));
        ((ChargeVoltageDialog) dialog).mQueren.performClick();
        ChargerRig.run(200);
        assertTrue(more.isFinishing());
        assertEquals(2460, ((com.lorririx.skyrccharge.bean.ProgramBean) shadowOf(more).getResultIntent()
                .getSerializableExtra("BEAN")).getVoltageCharge());
    }

    @Test
    public void job4StartAProgramAndWatchTheChannel() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);

        HomeFragment home = ChargerRig.home();
        home.viewModel.getNextCommand().execute();
        ChargerRig.run(500);

        // The first wheel rows (LiPo, charge) open StartChargeActivity: NewStartCharge is only for Li balance
        // and parallel charging with a cycle count.
        StartChargeActivity start = (StartChargeActivity) next(StartChargeActivity.class);
        StartChargeViewModel vm = start.getViewModel();
        SelectChargeBean select = vm.getSelectChargeBean();
        assertEquals("charge", select.getMode().getName());
        vm.getStartCommand().execute();
        ChargerRig.waitFor(() -> !joined.written(0x05).isEmpty(), 8000);

        // (the page sends again each second until the charger's answer is in)
        List<byte[]> starts = joined.written(0x05);
        assertArrayEquals(Cmd.startCharge(joined.machine, vm.getProgramBean(), select), starts.get(starts.size() - 1));

        // From now on the charger reports port 1 charging (the longer prefix wins over the idle answer).
        joined.charger.reply(standin.BleStandIn.bytes("0f 07 5f 01"), standin.BleStandIn.bytes(BASIC_CHARGING));
        // The charger's 0x05 success opens the channel's detail 3.5 s later.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started(DetailActivity.class, 6000)).setup().get();
        DetailViewModel d = detail.getViewModel();
        ChargerRig.waitFor(() -> "12.26".equals(d.getVoltage().get()), 8000);
        assertEquals("12.26", d.getVoltage().get());
        assertEquals("2.00", d.getCurrent().get());
        assertEquals("300", d.getCapacity().get());
        assertTrue(joined.written(0x55).size() > 0);
    }
}
