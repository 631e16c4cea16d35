/*
 * Scans for one target MAC address and hands the first matching device to the data source for
 * connection. The caller owns the two BooleanRef flags, which record whether a match was found and
 * whether cleanup has run. A match, the end of the scan or a failed start each check these flags,
 * so cleanup and the connection happen once.
 */
package com.dorbero.lab.data.ble

import android.util.Log
import com.lorririx.ble.bean.BleDevice
import com.lorririx.ble.callback.SScanListener
import kotlin.jvm.internal.Ref

class MacScanListener(
    private val hasConnected: Ref.BooleanRef,
    private val finished: Ref.BooleanRef,
    private val dataSource: BleDataSourceImpl2,
    private val mac: String
) : SScanListener {

    override fun startScan(isSuccess: Boolean) {
        Log.d("BleDataSourceImpl2", "macScan startScan: isSuccess=$isSuccess")
        dataSource.isScanning = isSuccess
        if (!isSuccess) dataSource.finishScanWithoutDevice(finished, mac)
    }

    override fun scanning(targetDevice: BleDevice?) {
        // Results for other devices, or a null device, are ignored.
        if (targetDevice?.mac != mac) return
        // Both flags are set before the scan stops, so a second report of the same MAC cannot
        // start a second connection.
        if (hasConnected.element || finished.element) return
        hasConnected.element = true
        finished.element = true
        dataSource.cancelMacScanWatchdog()
        dataSource.forceStopBleScan()
        dataSource.applyDefaultScanConfig()
        dataSource.connectToDevice(targetDevice)
    }

    override fun scanFinish(bleDevices: List<BleDevice?>?) {
        if (hasConnected.element) {
            // scanning sets both flags together, so this inner cleanup runs only when hasConnected
            // was set without finished.
            if (!finished.element) {
                finished.element = true
                dataSource.cancelMacScanWatchdog()
                dataSource.forceStopBleScan()
                dataSource.applyDefaultScanConfig()
            }
            return
        }
        // No match was seen, so the scan ends through the same path as a failed start.
        dataSource.finishScanWithoutDevice(finished, mac)
    }
}
