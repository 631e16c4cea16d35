package com.lorririx.app;

import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.lorririx.app.model.feedback.FeedbackActivity;
import com.lorririx.app.model.setting.dark_mode.DarkModeActivity;
import com.lorririx.module_base.utils.LanguageUtil;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.language.LanguageActivity;
import com.lorririx.skyrccharge.model.mix.AboutActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import servers.DeviceServers;
import servers.StubServers;

/**
 * Job 15: the app settings screens: the language kept across a restart, dark mode, and feedback
 * sent from About to the feedback API's stand-in.
 */
// The stand-in servers speak TLS through the JDK's own provider, in this JVM.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.start();
    }

    private static Locale appLocale() {
        return RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void theChosenLanguageIsKeptAcrossARestart() throws Exception {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ChargerJob.click(activity.getWindow().getDecorView(), "Deutsch");
        waitFor(() -> false, 200);
        assertEquals("de", appLocale().getLanguage());

        // a restart: the process comes back in the system's locale, and MyApp applies the choice
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(Locale.US);
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
        assertEquals("en", appLocale().getLanguage());
        LanguageUtil.initLanguage(app);
        assertEquals("de", appLocale().getLanguage());
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals(9, again.getViewModel().getSelect().get());
    }

    @Test
    public void darkModeIsSwitchedAndKept() throws Exception {
        DarkModeActivity activity = Robolectric.buildActivity(DarkModeActivity.class).setup().get();
        ChargerJob.click(ChargerJob.bound(activity, 5));
        waitFor(() -> false, 200);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, SPUtils.getInstance().getInt("CUR_DARK_MODE", 0));
        DarkModeActivity again = Robolectric.buildActivity(DarkModeActivity.class).setup().get();
        assertTrue(again.getViewModel().getDarkMode().get());
        ChargerJob.click(ChargerJob.bound(again, 3));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0, SPUtils.getInstance().getInt("CUR_DARK_MODE", 1));
    }

    @Test
    public void feedbackFromAboutIsPosted() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ChargerJob.click(about.findViewById(R.id.feedback_rl));
        waitFor(() -> false, 200);
        Intent next = shadowOf(about).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        int before = DeviceServers.feedback().size();
        ChargerJob.type(ChargerJob.bound(activity, 1), "Display");
        ChargerJob.type(ChargerJob.bound(activity, 2), "The screen stays dark after charging.");
        ChargerJob.type(activity.findViewById(R.id.email_btn), "rider@mail.example");
        ChargerJob.click(ChargerJob.bound(activity, 7));
        waitFor(activity::isFinishing, 10000);
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, DeviceServers.feedback().size());
        String sent = DeviceServers.feedback().get(before);
        assertTrue(sent, sent.contains("\"subject\":\"Display\"") && sent.contains("rider@mail.example"));
    }

    @Test
    public void feedbackWithoutAValidEmailIsNotSent() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = DeviceServers.feedback().size();
        ChargerJob.type(ChargerJob.bound(activity, 1), "Display");
        ChargerJob.type(ChargerJob.bound(activity, 2), "text");
        ChargerJob.type(activity.findViewById(R.id.email_btn), "not-an-email");
        ChargerJob.click(ChargerJob.bound(activity, 7));
        waitFor(() -> false, 500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_email),
                ShadowToast.getTextOfLatestToast());
        assertEquals(before, DeviceServers.feedback().size());
    }
}
