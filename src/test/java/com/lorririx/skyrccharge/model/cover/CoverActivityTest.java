/*
 * Runs the splash end to end against stub servers. It publishes app info (version 7, a two-second
 * advert whose window runs from a minute ago to an hour ahead), builds CoverActivity, and waits
 * until the fetched info lands in Constant.sBaseAppBean. It then advances the main looper past the
 * logo animation to get the AdvertActivity intent, builds that activity and advances through the
 * advert's countdown to reach the device list. Each step starts the next activity from the intent
 * the previous one recorded, since Robolectric does not launch it by itself.
 */
package com.lorririx.skyrccharge.model.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.model.advert.AdvertActivity;
import com.lorririx.skyrccharge.model.devices.DevicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import servers.InfoServers;
import servers.StubServers;

/** The splash fetches the app info, shows the advert it names, and ends in the device list. */
@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {

    @Test
    public void splashShowsItsLayoutThenTheAdvertThenTheDeviceList() throws Exception {
        StubServers.start();
        // Seconds, matching the start_time and end_time fields of the JSON below.
        long now = System.currentTimeMillis() / 1000;
        InfoServers.publishAppInfo(0, "{\"time\":" + now + ",\"version\":\"7\",\"advertising\":{"
                + "\"image_url\":\"https://www.vendor.example/ad/banner.png\",\"link_url\":\"https://docs.example/ad\","
                + "\"type\":\"png\",\"duration\":2,\"start_time\":" + (now - 60) + ",\"end_time\":" + (now + 3600) + "}}");

        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        // App id "0" (res) plays the logo animation, not the video.
        assertEquals(View.VISIBLE, cover.findViewById(R.id.oem_rl).getVisibility());
        assertEquals(View.GONE, cover.findViewById(R.id.advertising_video_rl).getVisibility());
        assertNotNull(cover.findViewById(R.id.cover_logo));

        // The info arrives asynchronously, so the test polls for it before moving the clock.
        waitFor(() -> Constant.sBaseAppBean.getAdvertising() != null);
        assertEquals("7", Constant.sBaseAppBean.getVersion());
        // The logo animation (1 s) ends and the advert is in its time window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent advert = shadowOf(cover).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), advert.getComponent().getClassName());
        assertTrue(cover.isFinishing());

        AdvertActivity ad = Robolectric.buildActivity(AdvertActivity.class, advert).setup().get();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.advertising_img).getVisibility());
        // Its countdown runs the advert's duration, then the device list opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent devices = shadowOf(ad).getNextStartedActivity();
        assertEquals(DevicesActivity.class.getName(), devices.getComponent().getClassName());
        // Setting up the device list checks that the handed-on intent opens it without error.
        Robolectric.buildActivity(DevicesActivity.class, devices).setup();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round so
     * callbacks posted by background work run; the final assertion fails with "timed out" if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
