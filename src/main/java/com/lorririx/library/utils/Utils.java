/*
 * Keeps the Application, an int named br and a Repository in static fields set during startup, and
 * offers helpers that hide or show the soft keyboard for a view. getContext() throws until init
 * has run. getRepository() returns null until setRepository is called, and getBr() returns 0 until
 * the two-argument init.
 */
package com.lorririx.library.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorririx.library.data.Repository;

public final class Utils {
    /**
     * The constructor throws, so even reflective construction fails.
     */
    private Utils() {
        // 此类不应该被实例化
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @SuppressLint("StaticFieldLeak")
    private static Application context;

    /**
     * 必须在初始化时调用
     */
    public static void init(final Application context, int br) {
        Utils.context = context;
        Utils.br = br;
    }

    /**
     * 必须在初始化时调用
     */
    public static void init(final Application context) {
        // This overload leaves br as it was, which is 0 if the two-argument init never ran.
        Utils.context = context;
    }

    public static Application getContext() {
        if (context != null) return context;
        throw new NullPointerException("should be initialized in application");
    }

    private static Repository repository;

    public static Repository getRepository() {
        return repository;
    }

    public static void setRepository(Repository r) {
        repository = r;
    }

    private static int br;

    public static int getBr() {
        return br;
    }

    /**
     * Hide the keyboard.
     *
     * @param view The view.
     */
    public static void hideKeyboard(final View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from the view, so the view must be attached to a window. Flag
            // 0 passes no hide options.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // 显示键盘(焦点)
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }
}
