/*
 * Shows each of the app's dialogs on a bare Activity built by Robolectric, clicks the buttons
 * through their view ids, and records in a list which listener ran and with what argument.
 * ShadowDialog.getLatestDialog reaches dialogs shown through a builder, whose instance the test
 * never holds. The checks also cover which buttons dismiss their dialog: the action sheet closes
 * on an item or on cancel, CustomDialog closes only when its listener dismisses it,
 * BatteryWarnDialog stays open, and ErrorDialog closes on a tap.
 */
package com.lorririx.skyrccharge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The buttons of the charger's dialogs reach the listeners their callers give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogButtonsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A plain Activity is enough to host the dialogs; setup() brings it to the resumed state.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void actionSheetItemClosesTheSheetAndCallsItsListener() {
        List<String> calls = new ArrayList<>();
        // builder() comes first and the setters chain on what it returns; show() puts the sheet on
        // screen.
        new ActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("Take picture", 0xFF333333, which -> calls.add("camera " + which))
                .addSheetItem("Album", 0xFF333333, which -> calls.add("album " + which))
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The sheet's items are the children of lLayout_content, in the order they were added.
        LinearLayout items = dialog.findViewById(R.id.lLayout_content);
        assertEquals(2, items.getChildCount());
        assertEquals("Album", ((TextView) items.getChildAt(1)).getText().toString());
        // The second item's listener receives 2, so the sheet numbers its items starting from 1.
        items.getChildAt(1).performClick();
        assertEquals(Arrays.asList("album 2"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionSheetCancelCallsNoItem() {
        List<Integer> calls = new ArrayList<>();
        new ActionSheetDialog(activity).builder()
                .addSheetItem("Take picture", 0xFF333333, calls::add)
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // txt_cancel closes the sheet without calling any item listener.
        dialog.findViewById(R.id.txt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void customDialogButtonsReachTheirListeners() {
        List<Integer> calls = new ArrayList<>();
        View content = new TextView(activity);
        // The builder takes string resource ids for the title and the buttons; create() builds the
        // dialog, and show() is called separately.
        CustomDialog dialog = new CustomDialog.Builder(activity)
                .setTitle(android.R.string.dialog_alert_title)
                .setContentView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    calls.add(which);
                    // Only the positive listener dismisses the dialog, which is why the dialog is
                    // still showing after cancel is clicked.
                    d.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> calls.add(which))
                .create();
        dialog.show();
        // The content view that was passed in ends up as a child of content_ll.
        assertEquals(content.getParent(), dialog.findViewById(R.id.content_ll));
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_tv).performClick();
        // Each listener receives DialogInterface's BUTTON_NEGATIVE or BUTTON_POSITIVE as which,
        // recorded in click order.
        assertEquals(Arrays.asList(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void batteryWarnButtonsReachTheirListener() {
        List<String> calls = new ArrayList<>();
        BatteryWarnDialog dialog = new BatteryWarnDialog(activity);
        dialog.show();
        // The listener is set after show() and still receives the clicks, since they happen later.
        dialog.setSimpleOnclickListener(new BatteryWarnDialog.onSimpleOnclickListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        dialog.findViewById(R.id.confirm_tv).performClick();
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
        // Closing is the listener's part.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void updateButtonReachesItsListener() {
        List<String> calls = new ArrayList<>();
        // The update callback is passed to the constructor rather than set afterwards.
        UpdateDialog dialog = new UpdateDialog(activity, () -> calls.add("update"));
        dialog.show();
        dialog.setCancelable(false);
        // title_tv shows the firmware_update string without the caller setting it.
        assertEquals(activity.getString(R.string.firmware_update),
                ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        dialog.findViewById(R.id.ok_tv).performClick();
        assertEquals(Arrays.asList("update"), calls);
    }

    @Test
    public void errorDialogClosesOnATap() {
        ErrorDialog dialog = new ErrorDialog(activity);
        dialog.show();
        // error_tv shows the charger_disconnect string by default.
        assertEquals(activity.getString(R.string.charger_disconnect),
                ((TextView) dialog.findViewById(R.id.error_tv)).getText().toString());
        // A click on the lay view alone is enough to dismiss the dialog.
        dialog.findViewById(R.id.lay).performClick();
        assertFalse(dialog.isShowing());
    }
}
