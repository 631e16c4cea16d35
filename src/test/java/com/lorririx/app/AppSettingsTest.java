/*
 * Robolectric tests drive the settings screens through their views and check the state those
 * screens leave behind: the app locale, AppCompatDelegate's default night mode, SPUtils values,
 * and the request bodies that DeviceServers.feedback() records. StubServers is started once for
 * the class, before any test runs. Each test builds its activities with Robolectric.buildActivity,
 * acts through ChargerJob clicks and typing, and waits with waitFor before it asserts. A restart
 * is mimicked inside the same process. The locale test forces Locale.US and calls
 * LanguageUtil.initLanguage, and the dark-mode test calls the application's onCreate again.
 */
package com.lorririx.app;

import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.app.model.feedback.FeedbackActivity;
import com.lorririx.app.model.setting.dark_mode.DarkModeActivity;
import com.lorririx.module_base.utils.LanguageUtil;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.model.language.LanguageActivity;
import com.lorririx.skyrccharge.model.mix.AboutActivity;
import com.lorririx.skyrccharge.model.mix.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Locale;

import servers.DeviceServers;
import servers.StubServers;

/**
 * The app settings screens: the language kept across a restart, dark mode, and feedback
 * sent from About to the feedback API's stand-in.
 */
// The stand-in servers speak TLS through the JDK's own provider, in this JVM.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * Runs once before every test in the class, so the feedback tests find StubServers started
     * when they submit.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.start();
    }

    /**
     * Reads the first locale of the application resources' current configuration, which both the
     * language change and the simulated restart alter.
     */
    private static Locale appLocale() {
        return RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void theChosenLanguageIsKeptAcrossARestart() throws Exception {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Chooses the entry by its shown text; the result is read from the application
        // configuration, not from the activity.
        ChargerJob.click(activity.getWindow().getDecorView(), "Deutsch");
        // The condition passed to waitFor is never true, so only its 200 ms limit ends the wait;
        // the same pattern recurs wherever a fixed pause is needed.
        waitFor(() -> false, 200);
        assertEquals("de", appLocale().getLanguage());

        // a restart: the process comes back in the system's locale, and MyApp applies the choice
        Application app = RuntimeEnvironment.getApplication();
        // Copies the current configuration so that only the locale differs when it is pushed back.
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(Locale.US);
        // updateConfiguration applies Locale.US to the application resources, which stands for the
        // process coming back in the system's language.
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
        // Confirms the reset took effect, so the next check proves initLanguage restored the
        // choice rather than the choice never being undone.
        assertEquals("en", appLocale().getLanguage());
        // Reapplies the saved language to the application; afterwards the locale must be German
        // again.
        LanguageUtil.initLanguage(app);
        assertEquals("de", appLocale().getLanguage());
        // A fresh screen built after the restart must show the stored choice; its view model's
        // selection is expected to be 9.
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals(9, again.getViewModel().getSelect().get());
    }

    @Test
    public void darkModeIsSwitchedAndKept() throws Exception {
        DarkModeActivity activity = Robolectric.buildActivity(DarkModeActivity.class).setup().get();
        // Clicking the view that ChargerJob.bound returns for index 5 must turn night mode on and
        // store 1 under CUR_DARK_MODE.
        ChargerJob.click(ChargerJob.bound(activity, 5));
        waitFor(() -> false, 200);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The getInt default is the opposite of the expected value (0 when 1 is expected here, 1
        // when 0 is expected below), so a key that was never written fails the check instead of
        // passing on its default.
        assertEquals(1, SPUtils.getInstance().getInt("CUR_DARK_MODE", 0));
        // A second screen built after the switch must read the stored mode back into its view
        // model.
        DarkModeActivity again = Robolectric.buildActivity(DarkModeActivity.class).setup().get();
        assertTrue(again.getViewModel().getDarkMode().get());
        // Index 3 on the new screen switches back: night mode off and 0 stored.
        ChargerJob.click(ChargerJob.bound(again, 3));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0, SPUtils.getInstance().getInt("CUR_DARK_MODE", 1));
    }

    @Test
    public void theStoredDarkModeIsShownInSettingsAfterARestart() throws Exception {
        // Keeps the current default night mode so the finally block can restore it.
        int mode = AppCompatDelegate.getDefaultNightMode();
        // Stores "not following the system" with night mode on, giving the application's onCreate
        // a stored choice to apply.
        SPUtils.getInstance().put("IS_FOLLOW_SYSTEM", 0);
        SPUtils.getInstance().put("CUR_DARK_MODE", 1);
        // a restart: the process comes back with the system's light theme, and MyApp applies the choice
        RuntimeEnvironment.getApplication().onCreate();
        // onCreate must have turned the stored 1 into MODE_NIGHT_YES before any screen exists.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        try {
            SettingActivity settings = controller.get();
            waitFor(() -> false, 200);
            // The label that shows the mode is the second child of the dark_rl row; for stored
            // mode 1 it must read dark_capital.
            TextView shown = (TextView) ((ViewGroup) settings.findViewById(R.id.dark_rl)).getChildAt(1);
            assertEquals(settings.getString(R.string.dark_capital), shown.getText().toString());
        } finally {
            // Runs even when a check fails: it ends the activity's lifecycle, stores 0 again and
            // restores the night mode saved at the start, so the dark setting does not carry over.
            controller.pause().stop().destroy();
            SPUtils.getInstance().put("CUR_DARK_MODE", 0);
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }

    @Test
    public void feedbackFromAboutIsPosted() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ChargerJob.click(about.findViewById(R.id.feedback_rl));
        waitFor(() -> false, 200);
        // The tap on the feedback row must have started an activity; Robolectric records it
        // instead of launching it.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        // The feedback screen is built from that recorded intent, so it receives whatever About
        // put into it.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // Counts the posts already recorded, so the check after submitting holds whatever earlier
        // tests sent.
        int before = DeviceServers.feedback().size();
        ChargerJob.type(ChargerJob.bound(activity, 1), "Display");
        ChargerJob.type(ChargerJob.bound(activity, 2), "The screen stays dark after charging.");
        ChargerJob.type(activity.findViewById(R.id.email_btn), "rider@mail.example");
        // two pictures attached from the file list's add entry, each shown with its cancel; the second one is
        // cancelled, and only the first goes with the form
        RecyclerView files = (RecyclerView) ChargerJob.bound(activity, 5);
        // attach expects n to equal the number of pictures after this pick, so the calls run 1
        // then 2 on an empty list.
        attach(activity, files, 1);
        attach(activity, files, 2);
        // The newest picture is shown first, so row 0 holds the second picture and its cancel
        // removes that one.
        ChargerJob.click(files.getChildAt(0).findViewById(R.id.iv_cancel));
        // Two rows remain: one picture plus the add entry.
        waitFor(() -> files.getChildCount() == 2, 2000);
        assertEquals(2, files.getChildCount());
        // Clicking the view that bound returns for index 7 submits the form.
        ChargerJob.click(ChargerJob.bound(activity, 7));
        // The activity finishing is taken as the sign that the post went through; the wait is
        // capped at 10 s.
        waitFor(activity::isFinishing, 10000);
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, DeviceServers.feedback().size());
        String sent = DeviceServers.feedback().get(before);
        // The message is passed as the assertion text, so a failure shows the whole body that was
        // sent.
        assertTrue(sent, sent.contains("\"subject\":\"Display\"") && sent.contains("rider@mail.example"));
        // The files array must hold exactly one name of the form "file" followed by digits, the
        // picture that was not cancelled.
        assertTrue(sent, sent.matches(".*\"files\":\\[\"file\\d+\"\\].*"));
    }

    @Test
    public void nineAttachedPicturesAreAllSent() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = DeviceServers.feedback().size();
        ChargerJob.type(ChargerJob.bound(activity, 1), "Display");
        ChargerJob.type(ChargerJob.bound(activity, 2), "The screen stays dark after charging.");
        ChargerJob.type(activity.findViewById(R.id.email_btn), "rider@mail.example");
        RecyclerView files = (RecyclerView) ChargerJob.bound(activity, 5);
        // nine pictures, each from the add entry at the list's end (the list scrolled to it, as a user does)
        for (int n = 1; n <= 9; n++) {
            // Scrolls to the adapter's last position so the add entry is laid out as the last
            // child, which pickPicture taps.
            files.scrollToPosition(files.getAdapter().getItemCount() - 1);
            waitFor(() -> false, 200);
            pickPicture(activity, files, n);
            waitFor(() -> false, 500);
        }
        ChargerJob.click(ChargerJob.bound(activity, 7));
        waitFor(activity::isFinishing, 10000);
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, DeviceServers.feedback().size());
        String sent = DeviceServers.feedback().get(before);
        // Matches eight entries each followed by a comma and then a ninth, so all nine names must
        // be sent in one array.
        assertTrue(sent, sent.matches(".*\"files\":\\[(\"file\\d+\",){8}\"file\\d+\"\\].*"));
    }

    /** A tap on the list's add entry (its last row); the picker hands back picture n (a small red PNG). */
    private static void pickPicture(FeedbackActivity activity, RecyclerView files, int n) throws Exception {
        // The add entry is the last laid-out child; its child at index 1 is the add button, which
        // attach checks is visible there and gone on picture rows.
        ViewGroup add = (ViewGroup) files.getChildAt(files.getChildCount() - 1);
        ChargerJob.click(add.getChildAt(1));
        // The tap must have started an activity for result; its request intent is needed to route
        // the answer back.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        // A 40×40 bitmap filled red is compressed to PNG in memory to serve as the picked file's
        // bytes.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A distinct content URI per n gives each picture its own source.
        Uri uri = Uri.parse("content://media/external/images/media/" + n);
        // The supplier makes a new stream over the same bytes on each open of the URI, so the file
        // can be read more than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the URI as data to the pending request, as a picker returning a
        // picture would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A tap on the list's add entry (its last row), the picker hands back a picture: it shows first, with its cancel. */
    private static void attach(FeedbackActivity activity, RecyclerView files, int n) throws Exception {
        pickPicture(activity, files, n);
        // Waits up to 5 s until there are n picture rows plus the add entry and the first row's
        // image has a drawable, since the image appears after the list grows.
        waitFor(() -> files.getChildCount() == n + 1
                && ((ImageView) ((ViewGroup) files.getChildAt(0)).getChildAt(0)).getDrawable() != null, 5000);
        ViewGroup row = (ViewGroup) files.getChildAt(0);
        assertEquals(n + 1, files.getChildCount());
        // A picture row shows its image and cancel and hides the add button at child index 1.
        assertTrue(row.getChildAt(0).isShown());
        assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
        assertTrue(row.findViewById(R.id.iv_cancel).isShown());
        assertEquals(View.GONE, row.getChildAt(1).getVisibility());
        // Row n is the add entry after n pictures; it shows the add button and hides the cancel.
        ViewGroup last = (ViewGroup) files.getChildAt(n);
        assertTrue(last.getChildAt(1).isShown());
        assertEquals(View.GONE, last.findViewById(R.id.iv_cancel).getVisibility());
    }

    @Test
    public void feedbackWithoutAValidEmailIsNotSent() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = DeviceServers.feedback().size();
        ChargerJob.type(ChargerJob.bound(activity, 1), "Display");
        ChargerJob.type(ChargerJob.bound(activity, 2), "text");
        ChargerJob.type(activity.findViewById(R.id.email_btn), "not-an-email");
        ChargerJob.click(ChargerJob.bound(activity, 7));
        // A fixed pause gives the click time to show its toast before it is read.
        waitFor(() -> false, 500);
        // The toast must be the check_email message, and the unchanged count shows that nothing
        // was posted.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_email),
                ShadowToast.getTextOfLatestToast());
        assertEquals(before, DeviceServers.feedback().size());
    }
}
