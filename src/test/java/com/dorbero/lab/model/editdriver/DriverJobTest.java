package com.dorbero.lab.model.editdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.config.Cmd;
import com.dorbero.lab.databinding.ActivityAddEditDriverBinding;
import com.dorbero.lab.databinding.ActivityRtChangeCarIdBinding;
import com.dorbero.lab.dialog.CarIDDuplicatedDialog;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.model.setting.ChangeCarIDStatus;
import com.dorbero.lab.model.setting.RTChangCarIDActivity;
import com.dorbero.lab.model.setting.RTChangCarIDViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.LapTimerStandIn;

/**
 * Job 28: AddEditDriverActivity saves a new driver with a typed car ID, and refuses a second driver on the same
 * car ID (CarIDDuplicatedDialog); RTChangCarIDActivity reads the probe's car ID over the lap timer and writes a
 * new one (RTChangeCarIDResultDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverJobTest {

    private static AddEditDriverActivity addDriver(String name, String carId) {
        AddEditDriverActivity a = Robolectric.buildActivity(AddEditDriverActivity.class,
                AddEditDriverActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ActivityAddEditDriverBinding b = LabRig.field(a, "binding");
        b.etDriverName.setText(name);
        b.etManualCarId.setText(carId);
        LabRig.run(100);
        AddEditDriverViewModel vm = LabRig.field(a, "viewModel");
        vm.rightTextOnClick();
        LabRig.run(300);
        return a;
    }

    @Test
    public void addDriverAndRefuseADuplicatedCarId() {
        AddEditDriverActivity first = addDriver("Ann", "7");
        RTDriver ann = RTAppManager.getInstance().judgeCarIdExist("07");
        assertNotNull(ann);
        assertEquals("Ann", ann.getDriverName());
        assertEquals(7, ann.getBindCarId());
        assertTrue(first.isFinishing());

        AddEditDriverActivity second = addDriver("Bob", "07");
        assertFalse(second.isFinishing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof CarIDDuplicatedDialog);
        assertEquals("Ann", RTAppManager.getInstance().judgeCarIdExist("07").getDriverName());
        for (RTDriver d : RTAppManager.getInstance().getAllDrivers()) {
            assertFalse("Bob".equals(d.getDriverName()));
        }
    }

    @Test
    public void changeTheProbesCarId() {
        // The probe answers its PID query with car 5 until the new ID is written, and the set frame is acknowledged.
        LapTimerStandIn timer = LabRig.join(
                "reply 0f 03 0b => 0f 08 0b 00 00 05 11 22 33 6e ff ff\n"
                        + "reply 0f 04 07 => 0f 04 07 00 00 08 ff ff\n");
        RTChangCarIDActivity a = Robolectric.buildActivity(RTChangCarIDActivity.class).setup().get();
        RTChangCarIDViewModel vm = LabRig.field(a, "viewModel");
        LabRig.waitFor(() -> vm.isExist().get(), 5000);
        assertEquals("05", vm.getCurrentCarId().get());

        ActivityRtChangeCarIdBinding b = LabRig.field(a, "binding");
        b.etCarId.setText("12");
        LabRig.run(100);
        vm.getInputCarId().set("12");
        vm.getOkClick().execute();
        LabRig.run(500);
        assertTrue(timer.getWritten().stream().anyMatch(f -> Arrays.equals(f, Cmd.buildSetCarId(12))));
        assertEquals(ChangeCarIDStatus.CHANGE, vm.getChangeStatus().getValue());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
