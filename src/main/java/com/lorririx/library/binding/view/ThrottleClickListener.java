package com.lorririx.library.binding.view;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per interval: a click that follows the last one
 * passed on within MIN_CLICK_INTERVAL ms is dropped, so a double tap runs the command once.
 */
public abstract class ThrottleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick();
    }

    protected abstract void onSingleClick();
}
