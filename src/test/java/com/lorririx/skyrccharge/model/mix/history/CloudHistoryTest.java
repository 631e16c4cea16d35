package com.lorririx.skyrccharge.model.mix.history;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.ChargerJob;

import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.newEmail;
import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.register;
import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorbero.lab.LabRig;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.model.cover.TempCurveViewModel;
import com.lorririx.skyrccharge.model.curve.TempCurveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import servers.StubServers;
import standin.BleStandIn;
import standin.ChargerStandIn;

/**
 * The cloud charge history of a charger. A record kept on the phone is uploaded by the
 * list's update button, comes back from the cloud API's stand-in in the list, and is gone from
 * the server once deleted.
 */
// The stand-in servers speak TLS through the JDK's own provider, in this JVM.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class CloudHistoryTest {
    private static final String SN = "100197000042";
    private static final String MAC = "C8:FD:19:00:00:42";

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.start();
    }

    /** The charger the history belongs to, connected through the repository. */
    public static MachineBean connectCharger() {
        BleStandIn.enableBluetooth(RuntimeEnvironment.getApplication());
        new ChargerStandIn("MC3000", MAC).advertise();
        Repository repository = (Repository) Utils.getRepository();
        MachineBean machine = new MachineBean();
        machine.setMac(MAC);
        machine.setName("MC3000");
        machine.setMachineSn(SN);
        machine.setDeviceModule(repository.getLocalDeviceInfo(SN));
        repository.connect(machine);
        return machine;
    }

    static ChargingHistoryBean record(long startTime) {
        ChargingHistoryBean bean = new ChargingHistoryBean();
        bean.setPid(SN);
        bean.setStartTime(startTime);
        bean.setBatterType(0);
        bean.setBatterCells(3);
        bean.setOperationMode(0);
        bean.setChargeCurrent(1000);
        bean.setWorkTime("[600]");
        bean.setCapacity("[500]");
        return bean;
    }

    private static NewHistoryActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHistoryActivity.class);
        intent.putExtra("SN", SN);
        return Robolectric.buildActivity(NewHistoryActivity.class, intent).setup().get();
    }

    @Test
    public void aRecordIsUploadedListedAndDeleted() throws Exception {
        register(newEmail());
        connectCharger();
        Repository repository = (Repository) Utils.getRepository();
        repository.upgradeOrInsertChargeHistoryDetail(record(1_700_000_000_000L));

        NewHistoryActivity activity = open();
        NewHistoryViewModel vm = activity.getViewModel();
        // the update button uploads the record kept on the phone, then reloads the list
        ChargerJob.click(ChargerJob.bound(activity, 3));
        waitFor(() -> vm.getMDatas().get().size() == 1
                && vm.getMDatas().get().get(0).getBean().getRecordId() != 0, 15000);
        assertEquals(1, vm.getMDatas().get().size());
        assertNotEquals(0, vm.getMDatas().get().get(0).getBean().getRecordId());
        assertTrue(repository.getChargeHistoryList(SN, 20, 0).isEmpty());

        // the record's temperature curve page opens with it (its row)
        ChargerJob.click(activity.findViewById(R.id.item_edit_rl));
        waitFor(() -> false, 200);
        Intent curve = shadowOf(activity).getNextStartedActivity();
        assertEquals(TempCurveActivity.class.getName(), curve.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<TempCurveActivity> curveScreen =
                Robolectric.buildActivity(TempCurveActivity.class, curve).setup();
        TempCurveActivity curveActivity = curveScreen.get();
        waitFor(() -> false, 200);
        TempCurveViewModel curveVm = curveActivity.getViewModel();
        assertEquals(1_700_000_000_000L, curveVm.getChargingHistoryBean().getStartTime());
        assertTrue(curveVm.getBatterType().get(), curveVm.getBatterType().get().endsWith("/3S"));

        curveScreen.pause().stop().destroy();

        // Edit, then the select-all and delete icons found by their descriptions (as the start command's
        // click:text=), and the alert's OK
        ChargerJob.click(activity.getWindow().getDecorView(), activity.getString(R.string.edit));
        LabRig.click(activity, activity.getString(R.string.all));
        LabRig.click(activity, activity.getString(R.string.delete));
        ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), activity.getString(R.string.AlertCancel));
        waitFor(() -> vm.getMDatas().get().isEmpty(), 10000);
        assertTrue(vm.getMDatas().get().isEmpty());
        View row = activity.findViewById(R.id.item_edit_rl);
        assertTrue("the deleted record's row is still shown", row == null || !row.isShown());

        // the server no longer has it
        NewHistoryViewModel again = open().getViewModel();
        waitFor(() -> false, 2000);
        assertTrue(again.getMDatas().get().isEmpty());
        assertTrue(!Constant.isGuestMode);
    }

    /** Two records deleted one after the other; the second deletion reaches the server too. */
    @Test
    public void twoRecordsDeletedOneAfterTheOther() throws Exception {
        register(newEmail());
        connectCharger();
        Repository repository = (Repository) Utils.getRepository();
        repository.upgradeOrInsertChargeHistoryDetail(record(1_700_000_000_000L));
        repository.upgradeOrInsertChargeHistoryDetail(record(1_700_000_100_000L));

        NewHistoryActivity activity = open();
        NewHistoryViewModel vm = activity.getViewModel();
        ChargerJob.click(ChargerJob.bound(activity, 3));
        waitFor(() -> vm.getMDatas().get().size() == 2
                && vm.getMDatas().get().get(1).getBean().getRecordId() != 0, 15000);
        assertEquals(2, vm.getMDatas().get().size());

        // Edit, tap the first row, delete, OK; then the row left, delete, OK
        ChargerJob.click(activity.getWindow().getDecorView(), activity.getString(R.string.edit));
        for (int left = 1; left >= 0; left--) {
            ChargerJob.idle(300);
            ChargerJob.click(activity.findViewById(R.id.item_edit_rl));
            LabRig.click(activity, activity.getString(R.string.delete));
            ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), activity.getString(R.string.AlertCancel));
            final int n = left;
            waitFor(() -> vm.getMDatas().get().size() == n, 10000);
            assertEquals(left, vm.getMDatas().get().size());
        }

        // the server has neither
        NewHistoryViewModel again = open().getViewModel();
        waitFor(() -> false, 2000);
        assertTrue(again.getMDatas().get().isEmpty());
    }
}
