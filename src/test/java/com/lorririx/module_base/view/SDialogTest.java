/*
 * Robolectric tests show SDialog instances built with SDialog.Builder on a set-up Activity, then
 * tap their buttons directly. The button row holds the cancel button at index 0 and then one
 * button per added item, and item clicks report zero-based positions that do not count the cancel
 * button. Item clicks and a cancel with a listener leave the dialog open, while a cancel without a
 * listener closes it. With no setCancel, the cancel button is hidden. Inset content is placed
 * inside the dialog.
 */
package com.lorririx.module_base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The buttons of SDialog reach the listeners its callers give: the cancel button first, then one
 * button per item in the order added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDialogTest {
    /**
     * A fresh, set-up Activity for each test hosts the dialogs.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void itemButtonsReportTheirPositionAndKeepTheDialogOpen() {
        List<Integer> clicked = new ArrayList<>();
        List<SDialog> dialogs = new ArrayList<>();
        SDialog dialog = new SDialog.Builder(activity)
                .setTitle("Firmware")
                .setMessage("Update now?")
                .setCancel("Cancel")
                .addItem("Later")
                .addItem("Update")
                .setItemListener((d, position) -> {
                    dialogs.add(d);
                    clicked.add(position);
                })
                .create();
        dialog.show();

        // Three buttons: the cancel first, then one for each added item.
        assertEquals(3, dialog.getClickLay().getChildCount());
        assertSame(dialog.getCancelTv(), dialog.getClickLay().getChildAt(0));
        TextView update = (TextView) dialog.getClickLay().getChildAt(2);
        assertEquals("Update", update.getText().toString());
        // Clicking the "Update" button (child 2) reports position 1, and clicking "Later" (child
        // 1) reports 0, so positions skip the cancel button.
        update.performClick();
        dialog.getClickLay().getChildAt(1).performClick();

        assertEquals(Arrays.asList(1, 0), clicked);
        // The listener receives the dialog itself as its first argument.
        assertSame(dialog, dialogs.get(0));
        // Item clicks leave it to the listener to close the dialog.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelButtonCallsItsListenerInsteadOfClosing() {
        List<SDialog> cancelled = new ArrayList<>();
        SDialog dialog = new SDialog.Builder(activity)
                .setMessage("Token expired")
                .setCancel("Cancel", cancelled::add)
                .create();
        dialog.show();
        dialog.getCancelTv().performClick();
        assertEquals(Arrays.asList(dialog), cancelled);
        // With a listener set, the cancel button does not close the dialog on its own.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void onSClickListenerIsACancelListener() {
        List<String> calls = new ArrayList<>();
        SDialog dialog = new SDialog.Builder(activity)
                .setCancel("Cancel", new SDialog.OnSClickListener() {
                    @Override
                    public void onClick(SDialog d) {
                        calls.add("onClick");
                        // The listener closes the dialog itself, which is why it is no longer
                        // showing afterwards.
                        d.dismiss();
                    }
                })
                .create();
        dialog.show();
        dialog.getCancelTv().performClick();
        assertEquals(Arrays.asList("onClick"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelWithoutListenerCloses_andNoCancelMeansNoButton() {
        SDialog withCancel = new SDialog.Builder(activity).setMessage("m").setCancel("OK").create();
        withCancel.show();
        assertEquals("OK", withCancel.getCancelTv().getText().toString());
        // With no listener given, the cancel button closes the dialog.
        withCancel.getCancelTv().performClick();
        assertFalse(withCancel.isShowing());

        SDialog withoutCancel = new SDialog.Builder(activity).setMessage("m").addItem("Confirm").create();
        // Without setCancel the button still exists but is GONE; the dialog is only created, not
        // shown.
        assertEquals(View.GONE, withoutCancel.getCancelTv().getVisibility());
    }

    @Test
    public void insetContentIsShownInTheDialog() {
        EditText edit = new EditText(activity);
        SDialog dialog = new SDialog.Builder(activity).setTitle("Name").setInsetContent(edit).setCancel("OK").create();
        dialog.show();
        // isShown is true only when the view is attached and every ancestor is visible, so the
        // EditText must sit inside the shown dialog.
        assertTrue(edit.isShown());
    }
}
