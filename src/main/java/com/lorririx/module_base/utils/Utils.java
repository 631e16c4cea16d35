/*
 * Static holder for the Application and a BaseRepository, set at startup and read from anywhere.
 * getContext fails at once if init was not called, while getRepository returns null until
 * setRepository runs.
 */
package com.lorririx.module_base.utils;

import android.annotation.SuppressLint;
import android.app.Application;

import com.lorririx.module_base.base.BaseRepository;

/**
 * Holds the Application and the repository of the charger app; MyApp sets both in onCreate.
 */
public final class Utils {

    /**
     * Only the Application is held, and it lives as long as the process, so no activity is kept
     * alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application context;

    private static BaseRepository repository;

    private Utils() {
        // Also stops instantiation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 必须在初始化时调用
     */
    public static void init(Application context) {
        Utils.context = context;
    }

    public static Application getContext() {
        if (context != null) return context;
        // SPUtils and TUtil reach the context through this method, so they throw this same
        // exception before init.
        throw new NullPointerException("should be initialized in application");
    }

    public static BaseRepository getRepository() {
        return repository;
    }

    public static void setRepository(BaseRepository repository) {
        Utils.repository = repository;
    }
}
