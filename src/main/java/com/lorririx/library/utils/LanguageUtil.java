package com.lorririx.library.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The lap timer keeps no language of its own: its screens take the locale that the application's
 * resources have, which the charger app's language setting sets.
 */
public class LanguageUtil {

    /**
     * Gives the context's resources the locale of the application's resources.
     */
    public static void initLanguage(Context context) {
        Context app = context.getApplicationContext();
        if (app == null || app == context) {
            return;
        }
        Locale locale = app.getResources().getConfiguration().getLocales().get(0);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
