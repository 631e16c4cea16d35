package com.lorririx.ble.callback;

import com.lorririx.ble.bean.BleDevice;

/**
 * 连接回调。onConnectSuccess comes when the link is up, before services are known;
 * onNotifySuccess once the notify channels are on; onNotify with each notified value and the
 * UUID of its characteristic.
 */
public interface SConnectListener {

    void onConnectSuccess(BleDevice device);

    void onConnectFail(BleDevice device);

    void onDisConnected(BleDevice device);

    void onNotifySuccess();

    void onNotify(byte[] data, String uuid);

    void onMtuSetting(int mtu);
}
