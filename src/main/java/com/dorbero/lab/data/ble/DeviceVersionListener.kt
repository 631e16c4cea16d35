/*
 * Records a pending firmware update on one Device when a version check returns a server version
 * that parses as a number above the device's current version, then calls the device's change
 * notification and sends a broadcast. A failed check clears the update flag and URL.
 */
package com.dorbero.lab.data.ble

import android.util.Log
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.config.Notify
import com.lorririx.ble.callback.VersionListener
import com.lorririx.ble.version.VersionBean
import com.lorririx.library.utils.NotifyUtil
import kotlin.text.toFloatOrNull

class DeviceVersionListener(private val device: Device) : VersionListener {

    override fun success(bean: VersionBean?) {
        if (bean == null) return
        // A version string that is not a plain number, such as "1.2.3", ends the check silently
        // and leaves the device unchanged.
        val newVerFloat = bean.version.toFloatOrNull() ?: return
        // This is a float comparison: current 1.05 against server 1.1 marks an update, while equal
        // versions do nothing.
        if (device.version < newVerFloat) {
            device.isHaveNewVer = true
            device.verUrl = bean.download_url
            device.newVersion = newVerFloat
            device.checksum = bean.checksum
            device.isForce = bean.force == 1
            device.notifyChange()
            Log.e("UPGRADE_NOTICE-", "success")
            // A force value other than 0 or 1 still records the update but sends no notice.
            if (bean.force == 0) {
                NotifyUtil.getInstance().send(Notify.UPGRADE_NOTICE)
            } else if (bean.force == 1) {
                NotifyUtil.getInstance().send(Notify.UPGRADE_FORCE)
            }
        }
    }

    override fun fail() {
        device.isHaveNewVer = false
        device.verUrl = ""
        Log.e("BleDataSourceImpl2", "getVersion fail")
    }
}
