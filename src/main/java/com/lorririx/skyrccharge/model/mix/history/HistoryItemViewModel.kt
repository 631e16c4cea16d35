/*
 * Turns one HistoryDetailBean into display strings for a history row, using the given battery list
 * to resolve names. All formatting runs once in init. The battery type indexes the list, and the
 * operation mode is matched against that type's model positions to pick the mode. Currents and
 * voltages are divided by 1000, and zero values become placeholders. isShow and isSelect are
 * observable flags set through the setters, setCheckedChanged writes checkbox changes into
 * isSelect, and connectClick does nothing.
 */
package com.lorririx.skyrccharge.model.mix.history

import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.base.BaseItemViewModel
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.HistoryDetailBean
import com.lorririx.skyrccharge.modules.BatteryItemModule
import com.lorririx.skyrccharge.modules.BatteryModule
import com.lorririx.skyrccharge.utils.DateUtils
import com.lorririx.skyrccharge.utils.StaticUtils

class HistoryItemViewModel(
    bvm: HistoryViewModel?,
    val bean: HistoryDetailBean,
    var list: List<BatteryModule>
) : BaseItemViewModel<HistoryViewModel>(bvm) {
    var time: ObservableString = ObservableString("")
    var type: ObservableString = ObservableString("")
    var mode: ObservableString = ObservableString("")
    var cell: ObservableString = ObservableString("")
    var current: ObservableString = ObservableString("")
    var voltage: ObservableString = ObservableString("")
    var capacity: ObservableString = ObservableString("")
    var workingTime: ObservableString = ObservableString("")
    var connectClick: BindingCommand<Void?>
    var isShow: ObservableBoolean = ObservableBoolean(false)
    var isSelect: ObservableBoolean = ObservableBoolean(false)

    fun setIsSelect(isSelect: Boolean) {
        this.isSelect.set(isSelect)
    }

    fun setIsShow(isShow: Boolean) {
        this.isShow.set(isShow)
    }

    var setCheckedChanged: BindingCommand<Boolean>

    init {
        time.set(DateUtils.getDateToString(bean.getStartTime()!!.toLong(), "yyyy/MM/dd HH:mm"))
        // getBatterType is used directly as an index into list, so it must lie within list's range
        // or construction fails.
        type.set(StaticUtils.getStringIdByName(list[bean.getBatterType()].name))
        // When no model position equals the operation mode, mPos stays 0 and the first model's
        // name is used; with positions [0, 2, 5] and mode 5, mPos becomes 2.
        var mPos = 0
        //循环遍历拿出当前详细充放电模式
        for (i in list[bean.getBatterType()].model!!.indices) {
            val itemModule = list[bean.getBatterType()].model[i]!!
            if (itemModule.position == bean.getOperationMode()) {
                mPos = i
                break
            }
        }
        val typeString = list[bean.getBatterType()].name
        val modeString = list[bean.getBatterType()].model[mPos]!!.name
        // When isNormal holds for this type and mode pair, the fixed pb_charge text replaces the
        // mode's own name.
        if (StaticUtils.isNormal(typeString, modeString)) {
            mode.set(bvm!!.getString(R.string.pb_charge))
        } else {
            mode.set(StaticUtils.getStringIdByName(modeString))
        }
        cell.set(bean.getBatterCells().toString() + "")
        // If both currents are nonzero, the charge current wins because it is set second; for
        // example 1500 shows "1.5 A". If both are 0, current stays empty.
        if (bean.getDiscCurrent() != 0) {
            current.set((bean.getDiscCurrent() / 1e3f).toString() + " A")
        }
        if (bean.getChargeCurrent() != 0) {
            current.set((bean.getChargeCurrent() / 1e3f).toString() + " A")
        }
        // Any capacity whose integer part is 0 shows "--" in place of a number.
        capacity.set(if (bean.getCapacity().toInt() == 0) "--" else bean.getCapacity().toString() + " mAh")
        workingTime.set(DateUtils.changeSecond(bean.getWorkTime()))
        // Uses the same position match as above: a mode named "discharge" shows the discharge
        // cut-off, and any other mode shows the charge cut-off. For example 4200 shows "4.2 V",
        // while values below 10 (under 0.01 V) show "0.00 V". With no match, voltage stays empty.
        for (itemModule in list[bean.getBatterType()].model!!) {
            if (itemModule!!.position == bean.getOperationMode()) {
                if (itemModule.name == "discharge") {
                    if (bean.getDiscVoltageCutOff() / 1e3f < 0.01f) {
                        voltage.set("0.00 V")
                    } else {
                        voltage.set((bean.getDiscVoltageCutOff() / 1e3f).toString() + " V")
                    }
                } else {
                    if (bean.getChargeVoltageCutOff() / 1e3f < 0.01f) {
                        voltage.set("0.00 V")
                    } else {
                        voltage.set((bean.getChargeVoltageCutOff() / 1e3f).toString() + " V")
                    }
                }
                break
            }
        }

        connectClick = BindingCommand<Void?>(BindingAction {
        })
        // Checkbox changes from the layout are copied straight into isSelect.
        setCheckedChanged = BindingCommand(
            BindingConsumer { aBoolean: Boolean ->
                isSelect.set(aBoolean)
            })
    }
}
