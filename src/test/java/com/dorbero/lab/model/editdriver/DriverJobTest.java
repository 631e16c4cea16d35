package com.dorbero.lab.model.editdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.config.Cmd;
import com.dorbero.lab.databinding.ActivityAddEditDriverBinding;
import com.dorbero.lab.databinding.ActivityEditDriverBinding;
import com.dorbero.lab.databinding.ActivityRtChangeCarIdBinding;
import com.dorbero.lab.dialog.CarIDDuplicatedDialog;
import com.dorbero.lab.dialog.RTChangeCarIDResultDialog;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.model.setting.ChangeCarIDStatus;
import com.dorbero.lab.model.setting.RTChangCarIDActivity;
import com.dorbero.lab.model.setting.RTChangCarIDViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.LapTimerStandIn;

/**
 * From EditDriverActivity's add button, AddEditDriverActivity saves a new driver with a typed car ID (the
 * toolbar's Save), renames her from her row's swipe menu (Edit), and refuses a second driver on the same car ID
 * (CarIDDuplicatedDialog); RTChangCarIDActivity reads the probe's car ID over the lap timer and writes a new typed
 * one (RTChangeCarIDResultDialog). As
 * tools/devices/laptimer.txt and laptimer-setting.txt run them from the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverJobTest {

    /** The user opens a new driver from the list's add button, types name and car ID, and taps Save. */
    private static AddEditDriverActivity addDriver(EditDriverActivity list, String name, String carId) {
        ActivityEditDriverBinding lb = LabRig.field(list, "binding");
        LabRig.click(lb.btnAddDriver);
        AddEditDriverActivity a = LabRig.next(AddEditDriverActivity.class);
        ActivityAddEditDriverBinding b = LabRig.field(a, "binding");
        LabRig.type(b.etDriverName, name);
        LabRig.type(b.etManualCarId, carId);
        LabRig.click(a, "Save");
        return a;
    }

    @Test
    public void addDriverAndRefuseADuplicatedCarId() {
        LabRig.join("");
        ActivityController<EditDriverActivity> list = Robolectric.buildActivity(EditDriverActivity.class).setup();
        AddEditDriverActivity first = addDriver(list.get(), "Ann", "7");
        // The result dialog shows first; the page closes once its OK is tapped, and the list shows Ann on car 07.
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RTChangeCarIDResultDialog, 3000);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof RTChangeCarIDResultDialog);
        LabRig.click(result.findViewById(R.id.btn_confirm));
        LabRig.waitFor(first::isFinishing, 3000);
        assertTrue(first.isFinishing());
        LabRig.closeFinished();
        list.pause().resume();
        ArrayList<View> shown = new ArrayList<>();
        LabRig.waitFor(() -> {
            list.get().getWindow().getDecorView().findViewsWithText(shown, "Car ID 07", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        }, 3000);
        assertFalse("Ann's row on car 07 not listed", shown.isEmpty());
        RTDriver ann = RTAppManager.getInstance().judgeCarIdExist("07");
        assertEquals("Ann", ann.getDriverName());
        assertEquals(7, ann.getBindCarId());

        // Participant mode on (the switch beside its label), a leftward swipe of Ann's row shows its Edit button;
        // the page it opens renames her, and the list shows the new name.
        ActivityEditDriverBinding lb = LabRig.field(list.get(), "binding");
        LabRig.tap(start.Reach.clickableIn((View) lb.tvParticipantMode.getParent()));
        LabRig.run(500);
        View row = lb.rvDriverList.findViewById(R.id.swipe_layout);
        LabRig.reach(row);
        start.Reach.swipe(row);
        LabRig.click(row.findViewById(R.id.btn_edit));
        AddEditDriverActivity edit = LabRig.next(AddEditDriverActivity.class);
        ActivityAddEditDriverBinding eb = LabRig.field(edit, "binding");
        LabRig.type(eb.etDriverName, "Anna");
        LabRig.click(edit, "Save");
        LabRig.waitFor(edit::isFinishing, 3000);
        LabRig.closeFinished();
        list.pause().resume();
        LabRig.waitFor(() -> "Anna".contentEquals(((android.widget.TextView) row.findViewById(R.id.tv_driver_name)).getText()), 3000);
        assertEquals("Anna", ((android.widget.TextView) lb.rvDriverList.findViewById(R.id.tv_driver_name)).getText().toString());
        assertEquals("Anna", RTAppManager.getInstance().judgeCarIdExist("07").getDriverName());

        LabRig.run(500); // the add button lets one tap through per 0.5 s (ThrottleClickListener)
        AddEditDriverActivity second = addDriver(list.get(), "Bob", "07");
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CarIDDuplicatedDialog, 3000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CarIDDuplicatedDialog);
        assertFalse(second.isFinishing());
        assertEquals("Anna", RTAppManager.getInstance().judgeCarIdExist("07").getDriverName());
        for (RTDriver d : RTAppManager.getInstance().getAllDrivers()) {
            assertFalse("Bob".equals(d.getDriverName()));
        }
    }

    @Test
    public void changeTheProbesCarId() {
        // The probe answers its PID query with car 5, and the set frame is acknowledged.
        LapTimerStandIn timer = LabRig.join(
                "reply 0f 03 0b => 0f 08 0b 00 00 05 11 22 33 6e ff ff\n"
                        + "reply 0f 04 07 => 0f 04 07 00 00 08 ff ff\n");
        RTChangCarIDActivity a = Robolectric.buildActivity(RTChangCarIDActivity.class).setup().get();
        ActivityRtChangeCarIdBinding b = LabRig.field(a, "binding");
        LabRig.waitFor(() -> "05".contentEquals(b.tvCurrentCarId.getText()), 5000);
        assertEquals("05", b.tvCurrentCarId.getText().toString());

        LabRig.type(b.etCarId, "12");
        LabRig.waitFor(b.btnConfirm::isEnabled, 3000);
        LabRig.click(b.btnConfirm);
        LabRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RTChangeCarIDResultDialog, 3000);
        assertTrue(timer.getWritten().stream().anyMatch(f -> Arrays.equals(f, Cmd.buildSetCarId(12))));
        RTChangCarIDViewModel vm = LabRig.field(a, "viewModel");
        assertEquals(ChangeCarIDStatus.CHANGE, vm.getChangeStatus().getValue());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RTChangeCarIDResultDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
