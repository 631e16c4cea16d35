package com.lorririx.skyrccharge.listener;

import com.lorririx.skyrccharge.bean.AppVersionBean;

/**
 * Result of the app version check (Repository.getAppVersion). Called on the worker thread.
 */
public interface OnAppVersionListener {
    void success(AppVersionBean bean);

    void fail();
}
