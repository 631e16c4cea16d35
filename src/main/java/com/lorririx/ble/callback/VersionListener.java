package com.lorririx.ble.callback;

import com.lorririx.ble.version.VersionBean;

/**
 * 固件版本查询回调。success gets null when the server holds no firmware for the key.
 */
public interface VersionListener {

    void success(VersionBean bean);

    void fail();
}
