/*
 * Checks that a ToggleButton starts off, that each performClick flips it and passes the new state
 * to its listener, and that setToggle changes the state without reporting it.
 */
package com.lorririx.skyrccharge.view.toggleButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToggleButtonTest {

    @Test
    public void tapFlipsTheStateAndReportsIt() {
        ToggleButton toggle = new ToggleButton(RuntimeEnvironment.getApplication());
        // Records every state passed to the listener, in order.
        List<Boolean> reported = new ArrayList<>();
        toggle.setOnToggleChanged(reported::add);
        assertFalse(toggle.isClicked());
        toggle.performClick();
        assertTrue(toggle.isClicked());
        toggle.performClick();
        assertFalse(toggle.isClicked());
        // Two taps from off give on then off, so exactly true and false are reported.
        assertEquals(Arrays.asList(true, false), reported);
    }

    @Test
    public void setToggleShowsTheStateWithoutReporting() {
        ToggleButton toggle = new ToggleButton(RuntimeEnvironment.getApplication());
        List<Boolean> reported = new ArrayList<>();
        toggle.setOnToggleChanged(reported::add);
        toggle.setToggle(true);
        assertTrue(toggle.isClicked());
        assertTrue(reported.isEmpty());
        // The next tap starts from the state just set.
        toggle.performClick();
        // The tap after setToggle(true) turns the button off and reports only false.
        assertEquals(Arrays.asList(false), reported);
    }
}
