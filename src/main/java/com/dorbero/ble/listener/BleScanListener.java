/*
 * Scan callbacks: whether starting worked, each device as found, and the final list.
 */
package com.dorbero.ble.listener;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * 扫描回调
 */
public interface BleScanListener {

    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);

    void onScanFinished(List<BleDevice> scanResultList);
}
