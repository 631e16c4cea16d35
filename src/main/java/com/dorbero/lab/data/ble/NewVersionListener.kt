/*
 * Handles an explicit request for the latest firmware of one Device. It clears any recorded update
 * first. It then stores the server's URL, version and checksum only when the version parses as a
 * number above the device's version and a download URL is present. Every outcome, including a null
 * result or failure, sends GET_NEW_VER, so listeners hear back either way.
 */
package com.dorbero.lab.data.ble

import android.util.Log
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.config.Notify
import com.lorririx.ble.callback.VersionListener
import com.lorririx.ble.version.VersionBean
import com.lorririx.library.utils.NotifyUtil
import kotlin.text.toFloatOrNull

class NewVersionListener(private val device: Device) : VersionListener {

    override fun success(bean: VersionBean?) {
        // The reset comes first so that a stale URL from an earlier check cannot survive any early
        // return.
        device.isHaveNewVer = false
        device.verUrl = ""
        if (bean == null) {
            Log.e("BleDataSourceImpl2", "getNewVersion: bean 为空")
            NotifyUtil.getInstance().send(Notify.GET_NEW_VER)
            return
        }
        val newVerFloat = bean.version.toFloatOrNull()
        val downloadUrl = bean.download_url
        // For example, server "2.0" with an empty URL, or server 1.0 against current 1.0, both
        // count as no firmware.
        if (newVerFloat == null || downloadUrl.isNullOrEmpty() || !(device.version < newVerFloat)) {
            Log.d("BleDataSourceImpl2", "getNewVersion: 无可用固件 server=$newVerFloat cur=${device.version}")
            NotifyUtil.getInstance().send(Notify.GET_NEW_VER)
            return
        }
        device.isHaveNewVer = true
        device.verUrl = downloadUrl
        device.newVersion = newVerFloat
        device.checksum = bean.checksum
        NotifyUtil.getInstance().send(Notify.GET_NEW_VER)
    }

    override fun fail() {
        Log.e("BleDataSourceImpl2", "getVersion fail")
        device.isHaveNewVer = false
        device.verUrl = ""
        NotifyUtil.getInstance().send(Notify.GET_NEW_VER)
    }
}
