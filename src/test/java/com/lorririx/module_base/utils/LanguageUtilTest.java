/*
 * Robolectric tests, running under an en-US configuration, check LanguageUtil's saved language and
 * location. With no saved choice, both follow Locale.getDefault(). changeLanguage saves the pair
 * and applies it to the given screen and to the application. Later, initLanguage reapplies the
 * saved pair to screens whose configuration shows another locale, including through the lap timer
 * library's own LanguageUtil. Utils is initialised with the application before each test.
 */
package com.lorririx.module_base.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * The language chosen on the language screen is saved, applied to the screen and the
 * application, applied again to screens opened later, and followed by the lap timer's screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en-rUS")
public class LanguageUtilTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    @Test
    public void withoutAChoiceTheSystemLanguageIsUsed() {
        // No choice has been saved in this test, so both values must match the JVM's default
        // locale.
        assertEquals(Locale.getDefault().getLanguage(), LanguageUtil.getLanguage());
        assertEquals(Locale.getDefault().getCountry(), LanguageUtil.getLocation());
    }

    @Test
    public void changeLanguageSavesAndApplies() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments go country first, then language, which gives the locale zh-TW.
        LanguageUtil.changeLanguage(screen, "TW", "zh");

        assertEquals("zh", LanguageUtil.getLanguage());
        assertEquals("TW", LanguageUtil.getLocation());
        assertEquals(new Locale("zh", "TW"), screen.getResources().getConfiguration().getLocales().get(0));
        assertEquals(new Locale("zh", "TW"), app.getResources().getConfiguration().getLocales().get(0));

        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        // The later screen is forced to US so that initLanguage must overwrite it with the saved
        // choice.
        later.getResources().getConfiguration().setLocale(Locale.US);
        LanguageUtil.initLanguage(later);
        assertEquals(new Locale("zh", "TW"), later.getResources().getConfiguration().getLocales().get(0));

        Activity lapScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // The lap timer library's LanguageUtil must pick up the choice saved through this module's
        // LanguageUtil.
        com.lorririx.library.utils.LanguageUtil.initLanguage(lapScreen);
        assertEquals(new Locale("zh", "TW"), lapScreen.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void aLanguageWithoutCountryHasAnEmptyLocation() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty country gives an empty saved location and a locale built from the language
        // alone.
        LanguageUtil.changeLanguage(screen, "", "fr");
        assertEquals("fr", LanguageUtil.getLanguage());
        assertEquals("", LanguageUtil.getLocation());
        assertEquals(new Locale("fr"), screen.getResources().getConfiguration().getLocales().get(0));
    }
}
