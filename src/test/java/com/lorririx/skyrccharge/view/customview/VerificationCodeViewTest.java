/*
 * Checks the code view built from the application context: four typed characters report completion
 * once, a fifth is ignored, the delete key removes the last character and reports it, and
 * refilling to four reports completion again. The test types into the view's EditText child and
 * counts the listener's calls.
 */
package com.lorririx.skyrccharge.view.customview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeViewTest {

    @Test
    public void completesOnceWithFourDigitsAndTellsOfDeletes() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        // Ends as the last EditText among the direct children; with none it stays null and the
        // first append fails.
        EditText input = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof EditText) {
                input = (EditText) child;
            }
        }
        // counts[0] tallies inputComplete and counts[1] deleteContent; an array lets the anonymous
        // listener change them.
        int[] counts = new int[2];
        view.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                counts[0]++;
            }

            @Override
            public void deleteContent() {
                counts[1]++;
            }
        });
        input.append("0");
        // Text may arrive in chunks: "0" then "715" fill all four places, so completion is
        // reported exactly once.
        input.append("715");
        assertEquals("0715", view.getInputContent());
        assertEquals(1, counts[0]);
        input.append("9");
        assertEquals("0715", view.getInputContent());
        assertEquals(1, counts[0]);
        // One ACTION_DOWN of KEYCODE_DEL takes "0715" back to "071" and reports one delete.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("071", view.getInputContent());
        assertEquals(1, counts[1]);
        // Filling the fourth place again reports completion a second time, so counts[0] becomes 2.
        input.append("6");
        assertEquals("0716", view.getInputContent());
        assertEquals(2, counts[0]);
    }
}
