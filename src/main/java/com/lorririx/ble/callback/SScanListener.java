/*
 * Scan callbacks: a start outcome, single devices one at a time, and a final list of devices.
 */
package com.lorririx.ble.callback;

import com.lorririx.ble.bean.BleDevice;

import java.util.List;

/**
 * 扫描回调
 */
public interface SScanListener {

    /**
     * @param isSuccess false：蓝牙未开启或扫描失败
     */
    void startScan(boolean isSuccess);

    void scanning(BleDevice device);

    void scanFinish(List<BleDevice> bleDevices);
}
