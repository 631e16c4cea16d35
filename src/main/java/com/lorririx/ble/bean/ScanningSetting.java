/*
 * Holds the scan listener now in use; it is null until set, and each call to setScanListener
 * replaces it.
 */
package com.lorririx.ble.bean;

import com.lorririx.ble.callback.SScanListener;

/**
 * 扫描设置：当前扫描回调
 */
public class ScanningSetting {

    private SScanListener scanListener;

    public SScanListener getScanListener() {
        return scanListener;
    }

    public void setScanListener(SScanListener scanListener) {
        this.scanListener = scanListener;
    }
}
