package com.dorbero.ble.listener;

import com.dorbero.ble.version.VersionBean;

/**
 * 固件版本查询回调。success gets null when the server knows no firmware for the device.
 */
public interface VersionListener {

    void success(VersionBean bean);

    void fail();
}
