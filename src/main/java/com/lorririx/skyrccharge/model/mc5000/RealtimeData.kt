/*
 * Reads one BLE characteristic carrying two temperature probes, decodes each probe's raw value,
 * shows or hides that probe's port on the view model, and stores a formatted reading on the
 * TempBean. While over-temperature protection is on and the port's charger status is above 1, each
 * reading hotter than the probe's limit raises a per-port counter in model.maxTempCountMap. Once
 * that counter passes 5, the code posts a notification, rewinds the counter and asks the
 * repository to stop charging on that port. Probe A and probe B run the same steps, keyed by
 * getaToPort and getbToPort, which are 1-based port numbers.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.content.Context
import android.util.Log
import androidx.databinding.ObservableBoolean
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorbero.ble.BleUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.utils.HexUtil
import com.lorririx.skyrccharge.utils.NotificationUtil
import com.lorririx.skyrccharge.utils.StaticUtils

/**
 * Returns as soon as the read is queued, and the callback delivers the results later. Each call
 * yields a single reading, with no subscription. totalVisibilityPort must have an entry at index
 * port-1 for both of temp's ports. maxTempCountMap must hold a value for a port before that port
 * overheats, or the !! lookup throws.
 */
fun readRealtimeData(
    model: Mc5HomeViewModel,
    temp: TempBean
) {

    // Reads the characteristic given by this service and characteristic UUID pair on
    // temp.bleDevice.
    BleUtil.getInstance().read(
        temp.bleDevice,
        "0000ffe0-0000-1000-8000-00805f9b34fb",
        "0000fff2-0000-1000-8000-00805f9b34fb",
        object : BleReadCallback() {
        override fun onReadSuccess(data: ByteArray?) {
            Log.e("getRealtimeData-", "    onReadSuccess:${HexUtil.encodeHexStr(data)}")
            // A null payload throws here. A payload of 8 bytes or fewer skips both probes but
            // still reaches the summary log at the end. Only bytes 1, 2, 4 and 5 are decoded.
            if (data!!.size > 8) {
                // Masking with 0xFF stops negative bytes from sign-extending, and the high byte
                // comes first. For example, 0x01 and 0x2C give 0x012C = 300, which becomes 30.0
                // once divided by 10. tempB is built the same way from bytes 4 and 5.
                var tempA = data[1].toInt() and 0xFF shl 8 or (data[2].toInt() and 0xFF)
                var tempB = data[4].toInt() and 0xFF shl 8 or (data[5].toInt() and 0xFF)
                // isCorrectTemp decides whether the probe counts as present. A valid value shows
                // the port, and any other value hides it in the else branch. The visibility flag
                // is changed only inside runMain.
                if (model.isCorrectTemp(tempA)) {
                    model.runMain {
                        model.totalVisibilityPort[temp.getaToPort() - 1].set(true)
                    }
                    // raw value is a 16-bit signed reading in tenths of a degree
                    var tempAValue: Float
                    // Values above 32768 are treated as two's-complement negatives. For example,
                    // 0xFF9C = 65436 gives -((65536-65436)/10) = -10.0.
                    if (tempA > 32768) {
                        tempAValue = -((65536 - tempA) / 10.0f)
                    } else {
                        tempAValue = tempA / 10.0f
                    }

                    // The guard needs three things: the protection switch is on, ncs has an
                    // element for this port, and that charger's status is above 1.
                    if (model.device.get()!!.tempSwitch == 1) {
                        //温度过高保护开关开启
                        if (model.device.get()!!.ncs.size > temp.getaToPort() - 1) {
                            if (model.device.get()!!.ncs[temp.getaToPort() - 1].chargerStatu > 1) {
                                // Puts the reading in the display unit chosen by tempUnit, so it
                                // can be compared with maxValue in that same unit.
                                val curTemp =
                                    if (model.device.get()!!.tempUnit == 0) {//摄氏度
                                        tempAValue
                                    } else {//华氏度
                                        StaticUtils.fahrenheit(tempAValue)
                                    }
                                // The limit is stored in tempMaxDialogUnit and converted into
                                // tempUnit before the comparison. The converted result is
                                // truncated by toInt, so a converted 122.9 becomes 122.
                                var maxValue =
                                    if (model.device.get()!!.tempMaxDialogUnit == 0) {//摄氏度
                                        if (model.device.get()!!.tempUnit == 0) {//摄氏度
                                            temp.getaTempMax()
                                        } else {//华氏度
                                            StaticUtils.fahrenheit(temp.getaTempMax()).toInt()
                                        }
                                    } else {//华氏度
                                        if (model.device.get()!!.tempUnit == 0) {//摄氏度
                                            StaticUtils.fahrenheitToCelsius(temp.getaTempMax().toDouble()).toInt()
                                        } else {//华氏度
                                            temp.getaTempMax()
                                        }
                                    }
                                Log.e(
                                    "温度过高",
                                    "    curTemp:${curTemp}     tempSwitch：${model.device.get()!!.tempSwitch} " +
                                            "  toPortCount:${model.maxTempCountMap.get(temp.getaToPort())}    maxValue:${maxValue}"
                                )
                                // The test is strict, so a reading equal to the limit does not
                                // count. A reading at or below the limit leaves the counter
                                // unchanged rather than resetting it.
                                if (curTemp > maxValue) {
                                    val toPortCount =
                                        model.maxTempCountMap.get(temp.getaToPort())!!
                                    // With the counter starting at 0, hot readings 1 to 6 raise it
                                    // to 6, and the 7th hot reading triggers. After the reset to
                                    // -3, nine hot readings bring it back to 6, and the 10th
                                    // triggers again.
                                    if (toPortCount > 5) {
                                        NotificationUtil.notification(
                                            model.application as Context,
                                            model.getString(R.string.dorbero_home_title),
                                            model.getString(R.string.channel) + " " + temp.getaToPort() + model.getString(
                                                R.string.err_bat_temp_high
                                            )
                                        )
                                        model.maxTempCountMap.put(temp.getaToPort(), -3)
                                        // stopPort is stored 0-based, while stopNc3000Charge
                                        // receives the 1-based port.
                                        model.stopPort = temp.getaToPort() -1
                                        model.repository!!.stopNc3000Charge(model.device.get()!!, temp.getaToPort())
                                    } else {
                                        model.maxTempCountMap.put(
                                            temp.getaToPort(), toPortCount + 1
                                        )
                                    }
                                }
                            }
                        }

                    }
                    // Only the displayed string follows tempUnit, formatted to one decimal with
                    // the matching degree sign.
                    if (model.device.get()!!.tempUnit == 0) {//摄氏度
                        temp.setaTemp(StaticUtils.stringFormat("%.1f", tempAValue) + "℃")
                    } else {//华氏度
                        temp.setaTemp(StaticUtils.stringFormat(
                            "%.1f", StaticUtils.fahrenheit(tempAValue)
                        ) + "℉")
                    }
                    // setTemp receives the decoded value without conversion, whatever tempUnit is
                    // set to.
                    model.setTemp(tempAValue, temp.getaToPort())
                } else {
                    // An invalid reading hides the port and leaves the bean's previous aTemp text
                    // unchanged.
                    model.runMain {
                        model.totalVisibilityPort[temp.getaToPort() - 1].set(false)
                    }
                }
                Log.e(
                    "getRealtimeData--",
                    "    tempA:${tempA}     tempB:${tempB}"
                )
                // Probe B repeats probe A's decoding, guard, counter and display logic, using
                // getbToPort, getbTempMax and setbTemp.
                if (model.isCorrectTemp(tempB)) {
                    model.runMain {
                        model.totalVisibilityPort[temp.getbToPort() - 1].set(true)
                    }
                    val tempBValue: Float
                    if (tempB > 32768) {
                        tempBValue = -((65536 - tempB) / 10.0f)
                    } else {
                        tempBValue = tempB / 10.0f
                    }
                    Log.e("getRealtimeData", "    tempBValue:${tempBValue}")
                    if (model.device.get()!!.tempSwitch == 1) {
                        //温度过高保护开关开启
                        if (model.device.get()!!.ncs.size > temp.getbToPort() - 1) {
                            if (model.device.get()!!.ncs[temp.getbToPort() - 1].chargerStatu > 1) {
                                val curTemp =
                                    if (model.device.get()!!.tempUnit == 0) {//摄氏度
                                        tempBValue
                                    } else {//华氏度
                                        StaticUtils.fahrenheit(tempBValue)
                                    }
                                val maxValue =
                                    if (model.device.get()!!.tempMaxDialogUnit == 0) {//摄氏度
                                        if (model.device.get()!!.tempUnit == 0) {//摄氏度
                                            temp.getbTempMax()
                                        } else {//华氏度
                                            StaticUtils.fahrenheit(temp.getbTempMax()).toInt()
                                        }
                                    } else {//华氏度
                                        if (model.device.get()!!.tempUnit == 0) {//摄氏度
                                            StaticUtils.fahrenheitToCelsius(temp.getbTempMax().toDouble()).toInt()
                                        } else {//华氏度
                                            temp.getbTempMax()
                                        }
                                    }
                                if (curTemp > maxValue) {
                                    val toPortCount =
                                        model.maxTempCountMap.get(temp.getbToPort())!!
                                    // Uses the same threshold as probe A: the seventh counted hot
                                    // reading from 0 stops charging, and the reset to -3 delays
                                    // the next stop.
                                    if (toPortCount > 5) {
                                        NotificationUtil.notification(
                                            model.application as Context,
                                            model.getString(R.string.dorbero_home_title),
                                            model.getString(R.string.channel) + " " + temp.getbToPort() + model.getString(
                                                R.string.err_bat_temp_high
                                            )
                                        )
                                        model.maxTempCountMap.put(temp.getbToPort(), -3)
                                        model.stopPort = temp.getbToPort() -1
                                        model.repository!!.stopNc3000Charge(model.device.get()!!, temp.getbToPort())
                                    } else {
                                        model.maxTempCountMap.put(
                                            temp.getbToPort(), toPortCount + 1
                                        )
                                    }

                                }
                            }
                        }
                    }
                    if (model.device.get()!!.tempUnit == 0) {//摄氏度
                        temp.setbTemp(StaticUtils.stringFormat("%.1f", tempBValue) + "℃")
                    } else {//华氏度
                        temp.setbTemp(StaticUtils.stringFormat(
                            "%.1f", StaticUtils.fahrenheit(tempBValue)
                        ) + "℉")
                    }
                    model.setTemp(tempBValue, temp.getbToPort())
                } else {
                    model.runMain {
                        model.totalVisibilityPort[temp.getbToPort() - 1].set(false)
                    }
                }
            }
            // Logs the bean's current strings, which can be values left over from an earlier read
            // if this payload was short or a probe was invalid.
            Log.e(
                "getRealtimeData-",
                "    Aport:${temp.getaToPort()}     ATemp:${temp.getaTemp()}    Bport:${temp.getbToPort()}     BTemp:${temp.getbTemp()}"
            )

        }
        // A failed read is only logged. Port visibility, counters and stored temperatures keep
        // their previous values until a later read succeeds.
        override fun onReadFailure(exception: BleException?) {
            Log.e("getRealtimeData-", "    onReadFailure:${exception}")
        }
    })


}
