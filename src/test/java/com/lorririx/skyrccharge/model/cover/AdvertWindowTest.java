/*
 * Checks which screen the splash opens once its logo animation ends, for an advert window placed
 * before, around or after the current time, and for no advert at all. Each case builds a fresh
 * CoverActivity, puts a BaseAppBean holding the advert into the shared static
 * Constant.sBaseAppBean, and calls toAdvertisingPlayOfAnimation directly rather than waiting for
 * the animation. The started intent's class name then shows the choice.
 */
package com.lorririx.skyrccharge.model.cover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.json.Advertising;
import com.lorririx.skyrccharge.bean.json.BaseAppBean;
import com.lorririx.skyrccharge.model.advert.AdvertActivity;
import com.lorririx.skyrccharge.model.devices.DevicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash's rule: after the logo animation the advert shows only inside its time window (seconds, both ends in). */
@RunWith(RobolectricTestRunner.class)
public class AdvertWindowTest {

    @Test
    public void theAdvertShowsOnlyInsideItsWindow() {
        // The window is in seconds, so the clock's milliseconds are divided down to match.
        long now = System.currentTimeMillis() / 1000;
        assertEquals(AdvertActivity.class.getName(), next(now - 10, now + 10));
        // A window that has not yet begun, one that ended 100 s ago and a null advert all lead to
        // the device list.
        assertEquals(DevicesActivity.class.getName(), next(now + 100, now + 200));
        assertEquals(DevicesActivity.class.getName(), next(now - 200, now - 100));
        assertEquals(DevicesActivity.class.getName(), next(0, 0, null));
    }

    /**
     * Only the window varies between cases; the image, type and three-second duration stay fixed.
     */
    private static String next(long start, long end) {
        Advertising ad = new Advertising();
        ad.setImage_url("https://www.vendor.example/ad.png");
        ad.setType("png");
        ad.setDuration(3);
        ad.setStart_time(start);
        ad.setEnd_time(end);
        return next(start, end, ad);
    }

    private static String next(long start, long end, Advertising ad) {
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        BaseAppBean info = new BaseAppBean();
        info.setAdvertising(ad);
        // This static is set after setup() and stays set once the test ends.
        Constant.sBaseAppBean = info;
        cover.toAdvertisingPlayOfAnimation();
        // Fails with a NullPointerException if the splash started nothing.
        Intent started = shadowOf(cover).getNextStartedActivity();
        return started.getComponent().getClassName();
    }
}
