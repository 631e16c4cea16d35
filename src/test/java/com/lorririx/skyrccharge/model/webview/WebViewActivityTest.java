package com.lorririx.skyrccharge.model.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorririx.module_base.base.BaseRepository;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.ChargerJob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web page screen opens the href its caller's bundle gives, under the app's toolbar with the bundle's
 * title, whose back icon closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // MyApp gives the app its repository; the page needs none of its own.
        Utils.setRepository(new BaseRepository());
    }

    @Test
    public void opensTheHrefOfItsBundleUnderItsTitleAndBackClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("href", "https://app.example/privacy.html");
        intent.putExtra("title", "Privacy");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = null;
        ViewGroup root = (ViewGroup) activity.binding.getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof WebView) {
                webView = (WebView) child;
            }
        }
        assertNotNull(webView);
        assertEquals("https://app.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(ChargerJob.texts(activity).toString(), ChargerJob.texts(activity).contains("Privacy"));

        // the toolbar's back icon, its one shown control
        ChargerJob.click(start.Reach.clickableIn(activity.findViewById(R.id.toolbar)));
        assertTrue(activity.isFinishing());
    }
}
