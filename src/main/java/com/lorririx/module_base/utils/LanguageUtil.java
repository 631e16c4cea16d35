package com.lorririx.module_base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app language chosen on the language screen. It is saved as a language code and a country
 * code; until one is chosen the system's locale is used.
 */
public class LanguageUtil {
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    /**
     * Saves the choice and applies it to the context.
     */
    public static void changeLanguage(Context context, String country, String language) {
        SPUtils.getInstance().put(KEY_COUNTRY, country);
        SPUtils.getInstance().put(KEY_LANGUAGE, language);
        initLanguage(context);
    }

    /**
     * The saved language code ("en", "zh", ...), or the system's when none is saved.
     */
    public static String getLanguage() {
        String language = SPUtils.getInstance().getString(KEY_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            return Locale.getDefault().getLanguage();
        }
        return language;
    }

    /**
     * The saved country code ("CN", "TW", or "" for a language without one), or the system's
     * when no language is saved.
     */
    public static String getLocation() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(KEY_LANGUAGE, ""))) {
            return Locale.getDefault().getCountry();
        }
        return SPUtils.getInstance().getString(KEY_COUNTRY, "");
    }

    /**
     * Applies the saved language to the context's resources (and the application's). Does
     * nothing while no language is saved.
     */
    public static void initLanguage(Context context) {
        String language = SPUtils.getInstance().getString(KEY_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Locale locale = new Locale(language, SPUtils.getInstance().getString(KEY_COUNTRY, ""));
        apply(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            apply(app.getResources(), locale);
        }
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
