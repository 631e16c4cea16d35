/*
 * Checks the four-box code input by typing into its EditText child and reading the boxes' shown
 * text. Completion passes the whole code once, a fifth digit is dropped, delete empties the last
 * filled box, and clearCode empties every box. setUp builds a new view and listener before each
 * test.
 */
package com.lorririx.skyrccharge.view.vciv;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeInputViewTest {
    private VerificationCodeInputView view;
    private EditText input;
    /**
     * Each code passed to onComplete, in order; inputs counts onInput calls.
     */
    private final List<String> completed = new ArrayList<>();
    private int inputs;

    @Before
    public void setUp() {
        view = new VerificationCodeInputView(RuntimeEnvironment.getApplication());
        input = findEditText(view);
        view.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                completed.add(code);
            }

            @Override
            public void onInput() {
                inputs++;
            }
        });
    }

    /**
     * Searches direct children only and returns the first EditText, failing with an AssertionError
     * when none is found.
     */
    static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        throw new AssertionError("no EditText");
    }

    /**
     * Joins the text of every TextView in the view, depth-first in child order, leaving out the
     * EditText.
     */
    private String shown() {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View v, StringBuilder text) {
        // EditText is a TextView, so it must be skipped first or its typed text would be counted
        // too.
        if (v instanceof EditText) {
            return;
        }
        if (v instanceof TextView) {
            text.append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    @Test
    public void fourDigitsCompleteTheCode() {
        input.append("12");
        assertEquals("12", shown());
        assertEquals(0, completed.size());
        input.append("34");
        assertEquals(Arrays.asList("1234"), completed);
        // Two appends of two digits each give 2 onInput calls, so the count follows appends rather
        // than digits.
        assertEquals(2, inputs);
        // A fifth digit has no box and is dropped.
        input.append("5");
        assertEquals("1234", shown());
        assertEquals(1, completed.size());
    }

    @Test
    public void deleteEmptiesTheLastBoxAndClearCodeAll() {
        input.append("123");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("12", shown());
        // The append and the delete each count one onInput call.
        assertEquals(2, inputs);
        input.append("89");
        assertEquals(Arrays.asList("1289"), completed);
        view.clearCode();
        assertEquals("", shown());
        // After clearCode a full new code completes again and is added after the first.
        input.append("4321");
        assertEquals(Arrays.asList("1289", "4321"), completed);
    }
}
