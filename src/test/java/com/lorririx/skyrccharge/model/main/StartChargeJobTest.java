package com.lorririx.skyrccharge.model.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.detail.DetailActivity;
import com.lorririx.skyrccharge.model.detail.DetailViewModel;
import com.lorririx.skyrccharge.model.main.home.HomeFragment;
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeViewModel;
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeViewModel;
import com.lorririx.skyrccharge.model.startmore.NewStartMoreActivity;
import com.lorririx.skyrccharge.model.startmore.StartMoreActivity;
import com.lorririx.skyrccharge.view.ChargeVoltageDialog;
import com.lorririx.skyrccharge.view.pickerView.ShortWheelView;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * On the charger's home (MainActivity, HomeFragment) a program is chosen and started
 * (StartChargeActivity); the start frame goes to the charger, and DetailActivity shows the channel's values
 * from the status frames the charger answers.
 */
// The job runs first: a BLE link left from another test in the same sandbox can hold its start frame back.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
@RunWith(RobolectricTestRunner.class)
public class StartChargeJobTest {

    private ChargerJob job;

    @After
    public void stopServers() throws Exception {
        if (job != null) {
            job.close();
        }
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
    /** The home page (HomeFragment) of a freshly opened MainActivity, once it has the channel's info. */
    private View home(ChargerRig.Joined joined) {
        return home(joined, 3);
    }

    /** As above, once the wheels show a charge of that many cells (the port's info). */
    private View home(ChargerRig.Joined joined, int cells) {
        job = ChargerJob.of(joined);
        MainActivity main = job.open(MainActivity.class);
        ChargerRig.run(2000);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                // the wheels show the channel's charge (LiPo 3S for CHARGER), as the charger's info gives it
                HomeFragment home = (HomeFragment) f;
                ChargerRig.waitFor(() -> {
                    SelectChargeBean b = home.binding.mojorView.getSelectChargeBean();
                    return b.getMode() != null && "charge".equals(b.getMode().getName()) && b.getCell() == cells;
                }, 5000);
                return f.getView();
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    /** The app offers to set up the device password (a charger with the factory one): the user ignores it. */
    static void ignorePasswordOffer() {
        android.app.Dialog[] offer = new android.app.Dialog[1];
        ChargerJob.until(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof com.lorririx.module_base.view.SDialog && d.isShowing()) {
                    offer[0] = d;
                }
            }
            return offer[0] != null;
        }, 10000);
        assertNotNull(offer[0]);
        ChargerJob.click(offer[0].findViewById(R.id.cancel_btn));
    }

    /** The button of that id in the row of the screen's list labelled label (a stepper's + or -). */
    private static View inRow(Activity screen, String label, int id) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        View row = found.get(0);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The stepper takes no second click within 300 ms (real time): the user taps once, then waits. */
    private static void step(View button) {
        ChargerJob.idle(400);
        ChargerJob.click(button);
    }

    /** Li balance, cycle count from the profile: NewStartChargeActivity; NewStartMore's charge voltage and the picked cycle number and model go into the start frame. */
    @Test
    public void liBalanceThroughNewStartCharge() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        View home = home(joined);
        // the mode wheel one row on: Balance charge
        ChargerJob.turn(home.findViewById(R.id.options3), 1);
        ChargerJob.click(home.findViewById(R.id.major_next));

        NewStartChargeActivity start = job.follow(NewStartChargeActivity.class, 3000);
        NewStartChargeViewModel vm = start.getViewModel();
        assertEquals("balance", vm.getSelectChargeBean().getMode().getName());
        assertEquals(1, vm.getProgramBean().getCycleNumber());

        // NewStartMore: the charge voltage one step down to 4.19 V, saved (below the mode's 4.20 V, so no warning)
        ChargerJob.click(start.findViewById(R.id.add));
        NewStartMoreActivity more = job.follow(NewStartMoreActivity.class, 2000);
        step(inRow(more, "Charge voltage", R.id.button_subtract));
        ChargerJob.click(more.getWindow().getDecorView(), "Save");
        assertTrue(more.isFinishing());
        shadowOf(start).receiveResult(more.getIntent(), Activity.RESULT_OK, shadowOf(more).getResultIntent());
        job.back();
        assertEquals(4190, vm.getProgramBean().getVoltageCharge());

        // the cycle wheels list the mode's cycle_number (0 to 5) and cycle_model options: 2 cycles, discharge first
        View cycle = start.findViewById(R.id.cycle_mojor_view);
        ShortWheelView number = cycle.findViewById(R.id.options1);
        assertEquals(6, number.getAdapter().getItemsCount());
        assertEquals("5", number.getAdapter().getItem(5));
        ChargerJob.turn(number, 2);
        ShortWheelView model = cycle.findViewById(R.id.options2);
        assertEquals(2, model.getAdapter().getItemsCount());
        ChargerJob.turn(model, 1);

        ChargerJob.click(start.getWindow().getDecorView(), "Start");
        ChargerRig.waitFor(() -> !joined.written(0x05).isEmpty(), 5000);
        // (the page sends again each second until the charger's answer is in)
        List<byte[]> starts = joined.written(0x05);
        byte[] sent = starts.get(starts.size() - 1);
        assertArrayEquals(Cmd.startCharge(joined.machine, vm.getProgramBean(), vm.getSelectChargeBean()), sent);
        // after 0f 12 05: the cycle model (1, discharge then charge) and the cycle number (2)
        assertEquals(1, sent[3 + 10]);
        assertEquals(2, sent[3 + 11]);
        // the charger's 0x05 success opens the channel's detail 3.5 s later
        job.follow(DetailActivity.class, 6000);
    }

    /**
     * On firmware 3.00 and up a charge voltage above the mode's own (Pb charge: 2.40 V, the option goes to
     * 2.46 V) asks with ChargeVoltageDialog before StartMore saves; at the limit it saves at once.
     */
    @Test
    public void ruleChargeVoltageAboveTheModeAsksFirst() throws Exception {
        View home = home(ChargerRig.join(ChargerRig.D200NEX, "D200neX", ChargerRig.identity(ChargerRig.D200NEX, 3, 0), CHARGER));
        // the charger still has the factory password
        ignorePasswordOffer();
        // the type wheel one row back: Pb (1 cell, Pb charge)
        ChargerJob.turn(home.findViewById(R.id.options1), -1);
        ChargerJob.click(home.findViewById(R.id.major_next));
        StartChargeActivity start = job.follow(StartChargeActivity.class, 3000);
        assertEquals("charge", start.getViewModel().getSelectChargeBean().getMode().getName());

        ChargerJob.click(start.findViewById(R.id.add));
        StartMoreActivity more = job.follow(StartMoreActivity.class, 2000);
        ChargerJob.click(more.getWindow().getDecorView(), "Save");
        assertTrue(more.isFinishing());
        job.back();

        ChargerJob.click(start.findViewById(R.id.add));
        more = job.follow(StartMoreActivity.class, 2000);
        View up = inRow(more, "Charge voltage", R.id.button_add);
        for (int i = 0; i < 3; i++) {
            step(up);
        }
        ChargerJob.click(more.getWindow().getDecorView(), "Save");
        assertTrue(!more.isFinishing());
        android.app.Dialog dialog = ChargerJob.dialog();
        assertTrue(dialog instanceof ChargeVoltageDialog);
        assertEquals("The charge voltage is above 2.40 V. Continue?",
                ((android.widget.TextView) dialog.findViewById(R.id.msg_tv)).getText().toString());
        ChargerJob.click(dialog.findViewById(R.id.queren_tv));
        assertTrue(more.isFinishing());
        assertEquals(2430, ((com.lorririx.skyrccharge.bean.ProgramBean) shadowOf(more).getResultIntent()
                .getSerializableExtra("BEAN")).getVoltageCharge());
    }

    /** Port 1 (CHA) idle with LiIon 4S, port 2 (CHB) idle with NiMH 8; port 1 charges after its start, idle after the stop. */
    static final String TWO_PORTS = "reply 0f 07 5f 01 => " + ChargerRig.frame(0x5f, 0x01, 0x02, 0x01, 0x04, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01) + "\n"
            + "reply 0f 07 5f 02 => " + ChargerRig.frame(0x5f, 0x02, 0x02, 0x04, 0x08, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01) + "\n"
            + "after 0f 12 05 01 reply 0f 07 5f 01 => " + ChargerRig.frame(0x5f, 0x01, 0x01, 0x01, 0x04, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01) + "\n"
            + "after 0f 03 fe reply 0f 07 5f 01 => " + ChargerRig.frame(0x5f, 0x01, 0x02, 0x01, 0x04, 0x00, 0x64, 0x0a, 0x01, 0x00, 0x01) + "\n"
            + "reply 0f 12 05 => " + ChargerRig.frame(0x05, 0x01, 0x01) + "\n"
            + "reply 0f 03 fe => " + ChargerRig.frame(0xfe, 0x01, 0x01) + "\n"
            + "reply 0f 03 55 01 => " + STATUS_IDLE + "\n"
            + "reply 0f 03 55 02 => " + ChargerRig.frame(0x55, 0x02, 0x02, 0x01, 0x2c, 0x00, 0x3c, 0x2f, 0xe4,
                    0x07, 0xd0, 0x19, 0x1e, 0x00, 0x0a, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0) + "\n"
            + "after 0f 12 05 01 reply 0f 03 55 01 => " + STATUS_CHARGING + "\n"
            + "after 0f 03 fe reply 0f 03 55 01 => " + STATUS_IDLE + "\n"
            + "reply 0f 03 58 => " + ChargerRig.frame(0x58, 0x01, 0x10, 0x68, 0x00, 0x00) + "\n"
            + "reply 0f 03 08 => " + ChargerRig.frame(0x08, 0x01, 0x01) + "\n"
            // the System page's settings
            + "reply 0f 03 5a => " + ChargerRig.frame(0x5a, 0x01, 0x03, 0x01, 0x00, 0x78, 0x01, 0x13, 0x88, 0x01, 0x00, 0x2c, 0xec,
                    0x01, 0x50, 0x3c) + "\n";

    /**
     * The shown page's program goes to its port: after CHA's charge, stopped on its detail and left, CHB tapped on
     * the home shows CHB's NiMH 8, and its Start writes that program to port 2. Only the shown page polls the
     * charger: a hidden page's query and answer just before the port query held it back (the app queues a frame
     * written within 150 ms of the last until the next answer), and CHB kept CHA's LiIon 4S.
     */
    @Test
    public void portBAfterTheDetailStartsItsOwnProgram() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(TWO_PORTS);
        View home = home(joined, 4);
        ChargerJob.click(home.findViewById(R.id.major_next));
        StartChargeActivity start = job.follow(StartChargeActivity.class, 3000);
        ChargerJob.click(start.getWindow().getDecorView(), "Start");
        DetailActivity detail = job.follow(DetailActivity.class, 8000);
        ChargerRig.waitFor(() -> "12.26".equals(detail.getViewModel().getVoltage().get()), 8000);
        ChargerJob.click(detail.findViewById(R.id.details_stop));
        ChargerRig.waitFor(() -> job.wrote("0f 03 fe 01"), 3000);
        MainActivity main = (MainActivity) job.back();

        // CHB tapped as in the runs that failed: after a status poll, when the System page asks for its settings
        // (300 ms after the answer) if it polls hidden; the port query goes out 200 ms after the tap, and the
        // Info page's 0x58, hidden, 500 ms after the answer
        int polls = joined.written(0x55).size();
        for (int t = 0; t < 3000 && joined.written(0x55).size() == polls; t += 50) {
            ChargerJob.idle(50);
        }
        int settings = joined.written(0x5a).size();
        for (int t = 0; t < 1000 && joined.written(0x5a).size() == settings; t += 50) {
            ChargerJob.idle(50);
        }
        ChargerJob.click(main.findViewById(R.id.radioButton2));
        ChargerJob.idle(1000);
        ChargerJob.click(main.findViewById(R.id.major_next));
        start = job.follow(StartChargeActivity.class, 3000);
        SelectChargeBean select = start.getViewModel().getSelectChargeBean();
        assertEquals("nimh", select.getBatteryType().getName());
        assertEquals(8, select.getCell());
        int before = joined.written(0x05).size();
        ChargerJob.click(start.getWindow().getDecorView(), "Start");
        ChargerRig.waitFor(() -> joined.written(0x05).size() > before, 5000);
        List<byte[]> starts = joined.written(0x05);
        byte[] sent = starts.get(starts.size() - 1);
        // port 2, NiMH (type 4), 8 cells
        assertArrayEquals(new byte[]{0x0f, 0x12, 0x05, 0x02, 0x04, 0x08}, Arrays.copyOf(sent, 6));
    }

    @Test
    public void startAProgramAndWatchTheChannel() throws Exception {
        ChargerRig.Joined joined = ChargerRig.join(CHARGER);
        // The first wheel rows (LiPo, charge) open StartChargeActivity: NewStartCharge is only for Li balance
        // and parallel charging with a cycle count.
        ChargerJob.click(home(joined).findViewById(R.id.major_next));
        StartChargeActivity start = job.follow(StartChargeActivity.class, 3000);
        StartChargeViewModel vm = start.getViewModel();
        SelectChargeBean select = vm.getSelectChargeBean();
        assertEquals("charge", select.getMode().getName());
        ChargerJob.click(start.getWindow().getDecorView(), "Start");
        ChargerRig.waitFor(() -> !joined.written(0x05).isEmpty(), 8000);

        // (the page sends again each second until the charger's answer is in)
        List<byte[]> starts = joined.written(0x05);
        assertArrayEquals(Cmd.startCharge(joined.machine, vm.getProgramBean(), select), starts.get(starts.size() - 1));

        // From now on the charger reports port 1 charging (the longer prefix wins over the idle answer).
        joined.charger.reply(standin.BleStandIn.bytes("0f 07 5f 01"), standin.BleStandIn.bytes(BASIC_CHARGING));
        // The charger's 0x05 success opens the channel's detail 3.5 s later.
        DetailActivity detail = job.follow(DetailActivity.class, 6000);
        DetailViewModel d = detail.getViewModel();
        ChargerRig.waitFor(() -> "12.26".equals(d.getVoltage().get()), 8000);
        assertEquals("12.26", d.getVoltage().get());
        assertEquals("2.00", d.getCurrent().get());
        assertEquals("300", d.getCapacity().get());
        assertTrue(joined.written(0x55).size() > 0);
    }
}
