package com.lorririx.skyrccharge.view.pickerView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height wheel: five rows in view instead of the three of ShortWheelView, scrolling and
 * selecting alike.
 */
public class WheelView extends ShortWheelView {
    private static final int VISIBLE_ITEMS = 5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs, VISIBLE_ITEMS);
    }
}
