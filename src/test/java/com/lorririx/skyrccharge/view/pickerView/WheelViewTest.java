/*
 * Checks where a five-item WheelView's scroll or fling ends and what reaches its item-selected
 * listener. Each test picks looping or not and a start item, then drives a scroll task step by
 * step. Afterwards it runs the main looper so the pending selection message is handled. The
 * listener appends each reported index to a list that starts empty for every test.
 */
package com.lorririx.skyrccharge.view.pickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Selection of the picker wheels: which item a scroll settles on, who hears of it, and the ends
 * of a non-looping wheel. The scroll tasks run here on the test thread, one step per run().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
    private WheelView wheel;
    /**
     * Indices in the order the listener receives them; empty means nothing was reported.
     */
    private final List<Integer> selected = new ArrayList<>();

    @Before
    public void setUp() {
        wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList("1.0A", "2.0A", "3.0A", "4.0A", "5.0A")));
        wheel.setOnItemSelectedListener(selected::add);
    }

    /**
     * Runs the task until the wheel's handler holds a MSG_ITEM_SELECTED, at most 1000 steps so a
     * task that never settles cannot hang the test. It then idles the main looper 300 ms so that
     * message is delivered.
     */
    private void smoothScroll(int offset) {
        ShortSmoothScrollTimerTask task = new ShortSmoothScrollTimerTask(wheel, offset);
        for (int i = 0; i < 1000 && !wheel.handler.hasMessages(ShortWheelView.MSG_ITEM_SELECTED); i++) {
            task.run();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void scrollSettlesOnTheNearestItemAndReportsIt() {
        wheel.setCyclic(false);
        wheel.setCurrentItem(0);
        // Two item heights down from item 0 settle on item 2, reported once.
        smoothScroll((int) (wheel.itemHeight * 2));
        assertEquals(2, wheel.getCurrentItem());
        assertEquals(Arrays.asList(2), selected);
    }

    @Test
    public void setCurrentItemShowsItWithoutReporting() {
        wheel.setCurrentItem(3);
        // Runs anything setCurrentItem posted; the list must still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3, wheel.getCurrentItem());
        assertTrue(selected.isEmpty());
    }

    @Test
    public void nonLoopingWheelStopsAtItsLastItem() {
        wheel.setCyclic(false);
        wheel.setCurrentItem(3);
        // Five item heights from item 3 would pass the end; without looping the wheel stops at
        // index 4, the last of five.
        smoothScroll((int) (wheel.itemHeight * 5));
        assertEquals(4, wheel.getCurrentItem());
        assertEquals(Arrays.asList(4), selected);
    }

    @Test
    public void flingOnNonLoopingWheelStaysWithinItsItems() {
        wheel.setCyclic(false);
        wheel.setCurrentItem(1);
        // A fast fling upwards moves towards the later items.
        ShortInertiaTimerTask task = new ShortInertiaTimerTask(wheel, -8000F);
        // For five items this bound is (5 - 1 - 1) = 3 item heights; each step's totalScrollY must
        // stay at or below it.
        int bottom = (int) ((5 - 1 - 1) * wheel.itemHeight);
        for (int i = 0; i < 1000; i++) {
            task.run();
            assertTrue(wheel.totalScrollY <= bottom);
            // Stops once the speed has fallen to 20 or less, or after 1000 steps.
            if (Math.abs(task.currentSpeed) <= 20F) {
                break;
            }
        }
        // The fling carries the wheel forward but never past its last item.
        assertTrue(wheel.getCurrentItem() > 1);
        assertTrue(wheel.getCurrentItem() <= 4);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loopingWheelWrapsAround() {
        wheel.setCyclic(true);
        wheel.setCurrentItem(4);
        // Looping from item 4 by two items gives 6, which wraps to 6 - 5 = 1.
        smoothScroll((int) (wheel.itemHeight * 2));
        assertEquals(1, wheel.getCurrentItem());
        assertEquals(Arrays.asList(1), selected);
    }

    @Test
    public void shortWheelSelectsAlike() {
        ShortWheelView shortWheel = new ShortWheelView(RuntimeEnvironment.getApplication());
        shortWheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList("a", "b", "c"), 4));
        shortWheel.setCyclic(false);
        // Without looping, out-of-range indices are clamped to the three items: 7 gives 2 and -2
        // gives 0.
        shortWheel.setCurrentItem(7);
        assertEquals(2, shortWheel.getCurrentItem());
        shortWheel.setCurrentItem(-2);
        assertEquals(0, shortWheel.getCurrentItem());
    }
}
