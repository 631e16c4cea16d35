/*
 * Parses the serial characteristic read. The whole payload, as a hex string, becomes the serial
 * number, and fixed byte positions give the firmware and hardware versions. The device is then
 * stored through the data source's DAO, given status 1, and GET_SN_SUCCESS is sent.
 */
package com.dorbero.lab.data.ble

import android.util.Log
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.config.Notify
import com.lorririx.ble.callback.BluetoothReadCallback
import com.lorririx.ble.utils.HexUtil
import com.lorririx.library.utils.NotifyUtil

class SnReadCallback(
    private val device: Device,
    private val dataSource: BleDataSourceImpl2
) : BluetoothReadCallback() {

    override fun onReadSuccess(value: ByteArray?) {
        value ?: return
        // Index 13 is read below, so shorter payloads are dropped without any notice.
        if (value.size < 14) return
        device.sn = HexUtil.formatHexString(value)
        // 第 11、12 字节为固件版本，第 13 字节为硬件版本
        val firmwareMajor = 0xFF and value[11].toInt()
        val firmwareMinor = 0xFF and value[12].toInt()
        // Bytes 1 and 5 give (100 + 5) / 100 = 1.05. A minor value of 100 or more spills into the
        // major part.
        device.version = (firmwareMajor * 100 + firmwareMinor) / 100f
        device.hardWareVer = 0xFF and value[13].toInt()
        Log.e(
            "renameDevice--",
            "   getSn    name:" + device.deviceName + "   " + dataSource.deviceDao.loadAllDevices().size
        )
        dataSource.deviceDao.insertDevices(device)
        device.statu = 1
        NotifyUtil.getInstance().send(Notify.GET_SN_SUCCESS)
    }

    /**
     * A failure only logs, so nothing waiting on GET_SN_SUCCESS is told.
     */
    override fun onReadFailure() {
        Log.e("BleDataSourceImpl2", "getSn onReadFailure")
    }
}
