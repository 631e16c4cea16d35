/*
 * Counts, per MAC, how many finished scans in a row missed a device. A row is marked offline only
 * after offlineMissThreshold misses (default 2), while any sighting resets the count to 0 and
 * marks the row nearby. Rows whose shouldSkipScanTracking() is true are never counted.
 */
package com.lorririx.skyrccharge.model.devices

internal class DeviceScanItemTracker(
    private val offlineMissThreshold: Int = DEFAULT_OFFLINE_MISS_THRESHOLD,
) {
    private val missCountByMac = HashMap<String?, Int>()

    fun rebuildMacIndex(items: Iterable<DeviceItemViewModel>) {
        missCountByMac.clear()
        items.forEach { item ->
            if (!item.shouldSkipScanTracking()) {
                missCountByMac[item.mac] = 0
            }
        }
    }

    fun onDeviceFound(mac: String, item: DeviceItemViewModel?): Boolean {
        missCountByMac[mac] = 0
        return item?.markNearby() == true
    }

    fun onScanFinished(scannedMacs: Set<String>, items: List<DeviceItemViewModel>): Boolean {
        var changed = false
        items.forEach { item ->
            if (item.shouldSkipScanTracking()) return@forEach
            if (scannedMacs.contains(item.mac)) {
                missCountByMac[item.mac] = 0
                return@forEach
            }

            // Example with threshold 2: the first missed scan stores 1 and leaves the row alone;
            // the second stores 2 and calls markOffline(), which decides whether anything changed.
            val misses = (missCountByMac[item.mac] ?: 0) + 1
            missCountByMac[item.mac] = misses
            if (misses >= offlineMissThreshold && item.markOffline()) {
                changed = true
            }
        }
        return changed
    }

    fun removeMac(mac: String) {
        missCountByMac.remove(mac)
    }

    companion object {
        private const val DEFAULT_OFFLINE_MISS_THRESHOLD = 2
    }
}
