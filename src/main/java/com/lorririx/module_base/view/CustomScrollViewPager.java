/*
 * Gates ViewPager's touch handling on one flag. When scrollable is false, both touch methods
 * return false without calling super, so no drag starts and touches go on to the page's views.
 */
package com.lorririx.module_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class CustomScrollViewPager extends ViewPager {
    private boolean scrollable = true;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checked on each touch event, so a change takes effect from the next event.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, super never sees the event while scrollable is false.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touches with the child views, so a list inside a page can
        // still scroll.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
