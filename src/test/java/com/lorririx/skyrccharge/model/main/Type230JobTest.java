package com.lorririx.skyrccharge.model.main;

import com.lorririx.skyrccharge.model.ChargerJob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.dialog.SimpleTempScanDeviceDialog;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.detail.DetailActivity;
import com.lorririx.skyrccharge.model.detail.DetailViewModel;
import com.lorririx.skyrccharge.model.main.home.HomeFragment;
import com.lorririx.skyrccharge.model.regenerative.RegenerativeChargeActivity;
import com.lorririx.skyrccharge.model.regenerative.RegenerativeChargeViewModel;
import com.lorririx.skyrccharge.model.regenerative.RegenerativeDischargeActivity;
import com.lorririx.skyrccharge.model.regenerative.RegenerativeDischargeViewModel;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Regenerative discharge, charge and live data on a type230 charger (the model with regenerative discharge and
 * temperature probes): the home wheel's regenerative row opens RegenerativeDischargeActivity (start frame with model 7), the charger's
 * acceptance RegenerativeChargeActivity (model 8), then DetailActivity; on DetailActivity a probe is found and
 * paired through SimpleTempScanDeviceDialog and its readings are shown.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class Type230JobTest {
    public static final String TYPE230 = "313030323330";

    @After
    public void stopServers() throws Exception {
        ChargerRig.finish();
    }

    /** 0x80: no port has history to send (1 = nothing needed). */
    static final String CHARGER = "reply 0f 07 5f => " + StartChargeJobTest.BASIC_IDLE + "\n"
            + "reply 0f 12 05 => " + ChargerRig.frame(0x05, 0x01, 0x01) + "\n"
            + "reply 0f 03 55 => " + StartChargeJobTest.STATUS_CHARGING + "\n"
            + "reply 0f 03 80 => " + ChargerRig.frame(0x80, 0x00, 0x01, 0x01, 0x01, 0x01) + "\n";

    /** Firmware 2.00: the app takes the profile of assets/battery.json (below 2.00 the device-info server's). */
    private static ChargerRig.Joined join(String more) throws Exception {
        return ChargerRig.join(TYPE230, "Type230", ChargerRig.identity(TYPE230, 2, 0), CHARGER + more);
    }

    @Test
    public void regenerativeDischargeThenCharge() throws Exception {
        ChargerRig.Joined joined = join("");
        HomeFragment home = ChargerRig.home();
        // LiPo 3S charge, as the charger's channel info gives it; the mode wheel one row back, to its last
        // row: Regenerative discharge
        ChargerRig.waitFor(() -> {
            com.lorririx.skyrccharge.bean.SelectChargeBean b = home.binding.mojorView.getSelectChargeBean();
            return b.getMode() != null && "charge".equals(b.getMode().getName()) && b.getCell() == 3;
        }, 5000);
        ChargerJob.turn(home.binding.mojorView.findViewById(R.id.options3), -1);
        home.binding.mojorView.getSelectChargeBean();
        assertTrue(home.binding.mojorView.isRegenerativeMode());
        ChargerJob.click(home.binding.mojorView.findViewById(R.id.major_next));
        ChargerRig.run(300);

        ActivityController<RegenerativeDischargeActivity> dc = Robolectric.buildActivity(RegenerativeDischargeActivity.class,
                ChargerRig.nextIntent(RegenerativeDischargeActivity.class)).setup();
        RegenerativeDischargeActivity discharge = dc.get();
        RegenerativeDischargeViewModel dvm = discharge.getViewModel();
        ChargerJob.click(ChargerJob.bound(discharge, 8));
        ChargerRig.waitFor(() -> !joined.written(0x05).isEmpty(), 5000);
        List<byte[]> starts = joined.written(0x05);
        assertEquals(7, dvm.getProgramBean().getModel());
        assertArrayEquals(Cmd.startCharge(joined.machine, dvm.getProgramBean(), dvm.getSelectChargeBean()), starts.get(0));

        // the charger's 0x05 success opens RegenerativeChargeActivity a second later, with the selection
        Intent chargeIntent = StartChargeJobTest.started(RegenerativeChargeActivity.class, 3000);
        assertTrue(discharge.isFinishing());
        dc.pause().stop().destroy();
        RegenerativeChargeActivity charge = Robolectric.buildActivity(RegenerativeChargeActivity.class, chargeIntent).setup().get();
        RegenerativeChargeViewModel cvm = charge.getViewModel();
        ChargerRig.run(300);
        // the discharge page may have sent its start twice (each of its one-second attempts checks again)
        int discharges = joined.written(0x05).size();
        ChargerJob.click(ChargerJob.bound(charge, 7));
        ChargerRig.waitFor(() -> joined.written(0x05).size() > discharges, 8000);
        // the charge goes to the other port (B), where the discharged energy goes (the page sends again each
        // second until the charger's answer is in)
        starts = joined.written(0x05);
        assertEquals(8, cvm.getProgramBean().getModel());
        assertEquals(2, cvm.getPort().get());
        String chargeFrame = standin.BleStandIn.hex(Cmd.startCharge(joined.machine, cvm.getProgramBean(), cvm.getSelectChargeBean()));
        boolean sent = false;
        for (byte[] f : starts.subList(discharges, starts.size())) {
            sent |= chargeFrame.equals(standin.BleStandIn.hex(f));
        }
        assertTrue(chargeFrame, sent);

        StartChargeJobTest.started(DetailActivity.class, 6000);
    }

    @Test
    public void aProbeFoundAndPairedOnDetail() throws Exception {
        ChargerRig.Joined joined = join("device probe\nname Thermo-01\nmac 11:22:33:44:55:99\n"
                // channel A 30.0, channel B 25.5 degrees
                + "read " + standin.TempProbeStandIn.READ_TEMP + " => 00 01 2c 00 00 ff 00 00 00\n");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ChargerRig.run(1000);
        main.pause().stop();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        DetailViewModel d = detail.getViewModel();
        ChargerRig.run(500);

        ChargerJob.click(detail.findViewById(R.id.btn1));
        ChargerRig.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SimpleTempScanDeviceDialog && dialog.isShowing());
        RecyclerView unpaired = dialog.findViewById(R.id.unpaired_rv);
        ChargerRig.waitFor(() -> unpaired.getAdapter().getItemCount() == 1, 8000);
        assertEquals(1, unpaired.getAdapter().getItemCount());
        ChargerRig.waitFor(() -> unpaired.getChildCount() == 1, 2000);
        ChargerJob.click(unpaired.getChildAt(0).findViewById(R.id.status_tv));

        // paired: kept for this charger, and the probe's block read into both channels
        ChargerRig.waitFor(() -> "30.0".equals(d.getATempeC().get()), 8000);
        assertEquals(1, joined.machine.getTempBeans().size());
        assertEquals("11:22:33:44:55:99", joined.machine.getTempBeans().get(0).getTempMac());
        assertEquals("30.0", d.getATempeC().get());
        assertEquals("25.5", d.getBTempeC().get());
        // the dialog, answered by its Cancel, closes
        ChargerJob.click(dialog.findViewById(R.id.cancel_tv));
        assertTrue(!dialog.isShowing());
        main.get().finish();
    }
}
