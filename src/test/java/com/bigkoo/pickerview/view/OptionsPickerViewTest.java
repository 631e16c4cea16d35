package com.bigkoo.pickerview.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsPickerViewTest {

    private static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void drag(WheelView w, float dy) {
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300 - dy / 2, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 300 - dy, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 300 - dy, 0));
    }

    @Test
    public void theWheelsSelectionReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] selected = {-1, -1, -1};
        final int[] changed = {-1, -1, -1};
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3) -> {
            selected[0] = o1;
            selected[1] = o2;
            selected[2] = o3;
        })
                .setSelectOptions(1, 2)
                .setOptionsSelectChangeListener((o1, o2, o3) -> {
                    changed[0] = o1;
                    changed[1] = o2;
                    changed[2] = o3;
                })
                .build();
        picker.setNPicker(new ArrayList<>(Arrays.asList("10V", "11V", "12V", "13V", "14V")),
                new ArrayList<>(Arrays.asList("1A", "2A", "3A")), null);
        picker.show();
        assertTrue(picker.isShowing());
        assertNotNull("shown over the activity's content", picker.getDialogContainerLayout().getParent());

        List<WheelView> found = new ArrayList<>();
        wheels(picker.getDialogContainerLayout(), found);
        WheelView first = found.get(0);
        WheelView second = found.get(1);
        assertEquals(View.GONE, found.get(2).getVisibility());
        assertEquals(1, first.getCurrentItem());
        assertEquals(2, second.getCurrentItem());

        // Two rows up on the first wheel: 11V -> 13V.
        drag(first, 2 * first.getItemHeight());
        assertArrayEquals(new int[]{3, 2, 0}, changed);
        // Past the end of the second wheel: it stops at its first item.
        drag(second, -10 * second.getItemHeight());
        assertArrayEquals(new int[]{3, 0, 0}, changed);

        picker.returnData();
        picker.dismiss();
        assertArrayEquals(new int[]{3, 0, 0}, selected);
        assertFalse(picker.isShowing());
    }
}
