/*
 * Runs one BLE scan session at a time through the shared BleManager, limited to names from the
 * batteryNames array and a timeout chosen by scan kind and Android version. start cancels any
 * running scan, applies the scan rule, resets the per-session sets and then streams results to the
 * Callback. A MAC missing from knownMacs is reported once as a new MachineBean; a known MAC is
 * reported each time it is seen, and a passive scan stops early once every trackable MAC has been
 * seen. At the end, the MACs gathered live are merged with the library's result list and returned
 * with a copy of the new devices.
 */
package com.lorririx.skyrccharge.model.devices

import android.os.Build
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.Utils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean

class DeviceBleScanner(
    private val passiveTimeoutMs: Long = PASSIVE_SCAN_TIMEOUT_MS,
    private val userScanTimeoutMs: Long = USER_SCAN_TIMEOUT_MS
) {
    companion object {
        private const val TAG = "DeviceBleScanner"
        private const val PASSIVE_SCAN_TIMEOUT_MS = 3000L
        private const val USER_SCAN_TIMEOUT_MS = 5000L

        /**
         * Used in place of the two defaults on Android 9 and older; resolveScanTimeoutMs matches
         * by value, so only those exact values map here.
         */
        private const val LEGACY_PASSIVE_SCAN_TIMEOUT_MS = 8000L
        private const val LEGACY_USER_SCAN_TIMEOUT_MS = 12000L

        /**
         * A device is skipped if its name contains this text anywhere.
         */
        private const val THERMO_PREFIX = "Thermo"
    }

    data class ScanSessionResult(
        val scannedMacs: Set<String>,
        val newDevices: List<MachineBean>,
        val isUserScan: Boolean
    )

    interface Callback {
        fun onScanStarted()
        fun onNewDeviceFound(bleDevice: BleDevice, machine: MachineBean)
        fun onKnownDeviceFound(mac: String)
        fun onScanFinished(result: ScanSessionResult)
    }

    /**
     * Holds the MACs already reported as new in this session, so a device that advertises many
     * times gives only one onNewDeviceFound.
     */
    private var newDeviceMacs = LinkedHashSet<String>()
    private val foundMacThisScan = LinkedHashSet<String>()
    private val newDevicesThisScan = ArrayList<MachineBean>()

    fun cancel() {
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
    }

    fun start(
        isUserScan: Boolean,
        knownMacs: Set<String>,
        trackableMacs: Set<String>,
        callback: Callback
    ) {
        // Stops an earlier session before its shared sets are cleared below.
        cancel()

        // For example, a user scan gets 5000 ms on Android 10 and newer, and 12000 ms on Android
        // 9.
        val timeout = resolveScanTimeoutMs(
            if (isUserScan) userScanTimeoutMs else passiveTimeoutMs
        )
        applyScanRule(timeout)

        foundMacThisScan.clear()
        newDevicesThisScan.clear()
        newDeviceMacs.clear()

        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // A scan that did not start (Bluetooth off, a scan already running, no scanner)
                // gets no finish from the library, so its end is reported at once, empty.
                if (!success) {
                    callback.onScanFinished(ScanSessionResult(emptySet(), emptyList(), isUserScan))
                    return
                }
                callback.onScanStarted()
            }

            override fun onScanning(bleDevice: BleDevice) {
                val name = bleDevice.name ?: return
                if (name.contains(THERMO_PREFIX)) return

                val mac = bleDevice.mac ?: return
                // Every accepted MAC is recorded here, new or known, so both the early-finish
                // check and the final scannedMacs include it.
                foundMacThisScan.add(mac)

                if (mac !in knownMacs) {
                    if (newDeviceMacs.add(mac)) {
                        val machine = MachineBean(bleDevice)
                        Constant.applyPsu650Identity(machine)
                        newDevicesThisScan.add(machine)
                        callback.onNewDeviceFound(bleDevice, machine)
                    }
                    return
                }

                callback.onKnownDeviceFound(mac)
                // Only known devices can complete the trackable set, so the early-finish check
                // runs only on this path.
                tryFinishEarly(isUserScan, trackableMacs)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                // Starts from the MACs seen live and adds the library's list; the LinkedHashSet
                // drops duplicates and keeps first-seen order.
                val scannedMacs = LinkedHashSet<String>(foundMacThisScan)
                scanResultList.mapNotNullTo(scannedMacs) { it.mac }
                callback.onScanFinished(
                    ScanSessionResult(
                        scannedMacs = scannedMacs,
                        newDevices = ArrayList(newDevicesThisScan),
                        isUserScan = isUserScan
                    )
                )
            }
        })
    }

    private fun tryFinishEarly(isUserScan: Boolean, trackableMacs: Set<String>) {
        // User scans always run until timeout; with an empty trackable set, containsAll would be
        // true at the first known device and stop the scan at once.
        if (isUserScan || trackableMacs.isEmpty()) return
        // With trackable {A, B}, seeing A keeps the scan going, and seeing B as well cancels it.
        if (foundMacThisScan.containsAll(trackableMacs)) {
            cancel()
        }
    }

    // Android 9 and older get longer scan timeouts
    private fun resolveScanTimeoutMs(normalTimeoutMs: Long): Long =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            normalTimeoutMs
        } else {
            // A custom constructor timeout equal to 3000 also becomes 8000; any other value, such
            // as 4000, is doubled to 8000.
            when (normalTimeoutMs) {
                PASSIVE_SCAN_TIMEOUT_MS -> LEGACY_PASSIVE_SCAN_TIMEOUT_MS
                USER_SCAN_TIMEOUT_MS -> LEGACY_USER_SCAN_TIMEOUT_MS
                else -> normalTimeoutMs * 2
            }
        }

    @Suppress("DEPRECATION")
    private fun applyScanRule(timeoutMs: Long) {
        // The true flag asks the library for fuzzy name matching against these names.
        val filterNames = Utils.getContext().resources.getStringArray(R.array.batteryNames)
        val scanRule = BleScanRuleConfig.Builder()
            .setDeviceName(true, *filterNames)
            .setScanTimeOut(timeoutMs)
            .build()
        // This replaces the manager-wide rule, so it has to run before scan is called, as start
        // does.
        BleManager.getInstance().initScanRule(scanRule)
        LogUtil.error(TAG, "applyScanRule timeout=$timeoutMs")
    }
}
