/*
 * Write outcome: success gets a value, failure gets nothing.
 */
package com.lorririx.ble.callback;

/**
 * 写入特征值回调，成功时带回特征当前的值
 */
public abstract class BluetoothWriteCallback {

    public abstract void onWriteSuccess(byte[] value);

    public abstract void onWriteFailure();
}
