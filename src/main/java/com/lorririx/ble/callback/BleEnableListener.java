/*
 * BleEnableActivity calls success after RESULT_OK and fail for any other result.
 */
package com.lorririx.ble.callback;

/**
 * 蓝牙开启结果回调
 */
public interface BleEnableListener {

    void success();

    void fail();
}
