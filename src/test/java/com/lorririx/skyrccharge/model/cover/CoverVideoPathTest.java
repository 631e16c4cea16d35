package com.lorririx.skyrccharge.model.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.model.devices.DevicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import servers.StubServers;

/** The other splash path: app id "1" plays the bundled video under a skip countdown, which ends in the device list. */
@RunWith(RobolectricTestRunner.class)
public class CoverVideoPathTest {

    @Test
    public void appIdOnePlaysTheVideoAndCountsDownToTheDeviceList() throws Exception {
        StubServers.start();
        Constant.sAppId = "1";
        try {
            CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
            assertEquals(View.VISIBLE, cover.findViewById(R.id.advertising_video_rl).getVisibility());
            assertEquals(View.GONE, cover.findViewById(R.id.oem_rl).getVisibility());
            // The skip window is the advert's duration plus three seconds, or three without an advert (the
            // splash applies the app info cached by an earlier run first).
            int seconds = Constant.sBaseAppBean.getAdvertising() == null ? 3 : Constant.sBaseAppBean.getAdvertising().getDuration() + 3;
            TextView countdown = cover.findViewById(R.id.countdown_view);
            assertEquals(cover.getString(R.string.skip, seconds), countdown.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(cover.getString(R.string.skip, seconds - 1), countdown.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 2));
            assertNull(shadowOf(cover).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(cover).getNextStartedActivity();
            assertEquals(DevicesActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            Constant.sAppId = "0";
        }
    }
}
