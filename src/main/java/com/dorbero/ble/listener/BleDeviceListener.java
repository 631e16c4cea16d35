package com.dorbero.ble.listener;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * 连接及通知回调。onConnectSuccess is called before notifications are turned on; onNotifySuccess
 * follows once the notify characteristic is enabled, and onNotify carries each value it sends.
 */
public interface BleDeviceListener {

    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);

    void onNotifySuccess();

    void onNotifyFailure(BleException exception);

    void onNotify(byte[] data);

    void onNotifyDecode(byte type, byte[] data);
}
