/*
 * Prepares display values for one recorded charging session. The machine info comes from the
 * repository. setUI turns the session's battery type index, cell count and operation mode into
 * observable title, battery-type and mode strings, then picks colorType. Both info and
 * chargingHistoryBean must be set before setUI runs, or the !! dereferences throw.
 */
package com.lorririx.skyrccharge.model.cover

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.lorririx.module_base.bean.ObservableString
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.ChargingHistoryBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.modules.BatteryModule
import com.lorririx.skyrccharge.utils.DateUtils
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class TempCurveViewModel : ToolbarViewModel() {
    var info: MachineBean? = null

    init {
        // Machine info is read at construction and read again in initData.
        info = repository.machine
    }

    var chargingHistoryBean: ChargingHistoryBean? = null
    var batterType = ObservableString("")
    var operationMode = ObservableString("")
    /**
     * Holds 0, 1 or 2. It starts at 1, the value most modes map to.
     */
    var colorType = ObservableInt(1)
    var capacityCurve = ObservableBoolean(false)
    override fun initData() {
        super.initData()
        info = repository.machine
    }

    fun setUI() {
        val batterys: List<BatteryModule> = info!!.deviceModule.batterys
        setTitleText(
            DateUtils.getDateToString(
                chargingHistoryBean!!.startTime,
                "yyyy/MM/dd HH:mm"
            )
        )
        // chargingHistoryBean.batterType is used directly as an index into batterys, so it must be
        // within range.
        batterType.set(StaticUtils.getStringIdByName(batterys[chargingHistoryBean!!.batterType].name))
        // A resolved name N with 4 cells becomes "N/4S".
        batterType.set(batterType.get() + "/" + chargingHistoryBean!!.batterCells + "S")
        // Find the model entry whose position matches the recorded operation mode
        var k = 0
        // If no model position matches the recorded mode, k stays 0 and the first model is used.
        for (i in 0 until batterys[chargingHistoryBean!!.batterType].model.size) {
            if (batterys[chargingHistoryBean!!.batterType].model[i].position == chargingHistoryBean!!.operationMode) {
                k = i
                break
            }
        }

        // isNormal chooses between the fixed pb_charge label and the model's own name string.
        if (StaticUtils.isNormal(
                batterys[chargingHistoryBean!!.batterType].name,
                batterys[chargingHistoryBean!!.batterType].model[k].name
            )
        ) {
            operationMode.set(getString(R.string.pb_charge))
        } else {
            operationMode.set(StaticUtils.getStringIdByName(batterys[chargingHistoryBean!!.batterType].model[k].name))
        }
        setColorTv(chargingHistoryBean!!)
    }

    fun setColorTv(bean: ChargingHistoryBean) {
        // Battery types up to 3, including negative values, use this branch. Types 4 and 5 use the
        // next one, and higher types use the last. Modes a branch does not list leave colorType
        // unchanged; for example, type 4 with mode 5 keeps the previous value.
        if (bean.batterType <= 3) {
            when (bean.operationMode) {
                0 -> {
                    colorType.set(1)
                }
                1, 4, 5, 6 -> {
                    colorType.set(1)
                }
                2 ->
                    colorType.set(0)
                3 -> colorType.set(2)
                7 ->
                    colorType.set(1)
                8 ->
                    colorType.set(1)
            }
        } else if (bean.batterType <= 5) {
            when (bean.operationMode) {
                0, 1 -> {
                    colorType.set(1)
                }
                2 -> colorType.set(0)
                3 -> colorType.set(1)
                4 -> colorType.set(2)
                7 -> {
                    colorType.set(1)
                }
                8 -> {
                    colorType.set(1)
                }
            }
        } else {
            // Here mode 1 gives 0, while in the other branches mode 2 gives 0.
            when (bean.operationMode) {
                0 ->
                    colorType.set(1)

                1 ->
                    colorType.set(0)

                2, 3 ->
                    colorType.set(1)

                7 -> colorType.set(1)
                8 -> colorType.set(1)
            }
        }
    }


}
