/*
 * Callback contract for a BLE device's connect success, connect failure and disconnection.
 */
package com.lorririx.skyrccharge.listener;

import com.clj.fastble.data.BleDevice;

public interface ConnectListener {
    void success(BleDevice bleDevice);
    void fail(BleDevice bleDevice);
    void disConnect(BleDevice bleDevice);
}
