/*
 * Read outcome: success gets the value read, failure gets nothing.
 */
package com.lorririx.ble.callback;

/**
 * 读取特征值回调
 */
public abstract class BluetoothReadCallback {

    public abstract void onReadSuccess(byte[] value);

    public abstract void onReadFailure();
}
