/*
 * A GridLayoutManager whose constructors each end with a span count of two. Each constructor lets
 * the superclass set the span count first, then init replaces any other value with 2.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class TwoColumnGridLayoutManager extends GridLayoutManager {

    public TwoColumnGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The XML constructor gets its span count from the layout attributes, so the parsed value
        // is checked here; for example, spanCount="3" becomes 2.
        init(getSpanCount());
    }

    public TwoColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        init(spanCount);
    }

    public TwoColumnGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        init(spanCount);
    }

    private void init(int spanCount) {
        if (spanCount != 2) { // 避免非两列的情况发生
            setSpanCount(2); // 强制设置为两列
        }
    }
}
