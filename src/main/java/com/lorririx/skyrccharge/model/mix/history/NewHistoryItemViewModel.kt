/*
 * Builds the display data for one charging history row from a ChargingHistoryBean and the battery
 * module list. The list is indexed by bean.batterType, and that module's model entries are
 * searched for the one whose position equals bean.operationMode. The init block fills the
 * observable date, type, mode, cell and detail strings once; formatDetailText also sets colorType
 * as a side effect. Selection state is pushed in by the parent through setIsShow and setIsSelect,
 * or by the checkbox binding, and a row click either toggles selection or hands the bean to the
 * parent's clickItem.
 */
package com.lorririx.skyrccharge.model.mix.history

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseItemViewModel
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.ChargingHistoryBean
import com.lorririx.skyrccharge.modules.BatteryItemModule
import com.lorririx.skyrccharge.modules.BatteryModule
import com.lorririx.skyrccharge.utils.DataParser
import com.lorririx.skyrccharge.utils.DateUtils
import com.lorririx.skyrccharge.utils.StaticUtils

/**
 * list must hold an entry at index bean.batterType, and that entry's model must be non-empty, or
 * init throws.
 */
class NewHistoryItemViewModel(bvm: NewHistoryViewModel?, val bean: ChargingHistoryBean, var list:List<BatteryModule>):BaseItemViewModel<NewHistoryViewModel>(bvm) {
    //日期
    var time: ObservableString =
        ObservableString("")

    //精准名
    var type: ObservableString =
        ObservableString("")

    //模式
    var mode: ObservableString =
        ObservableString("")

    //模式-颜色
    var colorType: ObservableInt =
        ObservableInt(1)

    //电芯数
    var cell: ObservableString =
        ObservableString("")

    //明细
    var detailsStr: ObservableString =
        ObservableString("")

    /**
     * Property initializers and init blocks run in textual order, so isShow, isSelect and the
     * commands below are not yet set while this runs and must not be used here.
     */
    init {
        time.set(DateUtils.getDateToString(bean.startTime,"yyyy/MM/dd HH:mm"))
        type.set(StaticUtils.getStringIdByName(list[bean.batterType].name))
        // index stays 0 when no model entry's position matches operationMode, so the first entry
        // is used. Example: positions 0,1,2,3 and operationMode 2 give index 2.
        var index = 0
        for (i in list[bean.batterType].model.indices) {
            if ((list[bean.batterType].model[i] as BatteryItemModule).position == bean.operationMode) {
                index = i
                break
            }
        }
        // When StaticUtils.isNormal accepts the type and mode names, the fixed pb_charge string is
        // shown instead of the mode entry's own name.
        if (StaticUtils.isNormal(list[bean.batterType].name,(list[bean.batterType].model[index] as BatteryItemModule).name)) {
            mode.set(bvm!!.getString(R.string.pb_charge))
        }else{
            mode.set(StaticUtils.getStringIdByName((list[bean.batterType].model[index] as BatteryItemModule).name))
        }
        // Example: batterCells 4 gives "/4S".
        cell.set("/${bean.batterCells}S")
        detailsStr.set(formatDetailText())
    }

    //编辑状态下切换选中，否则打开该条记录
    var connectClick: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // isShow true means rows are selectable, so a click only flips isSelect and does not open
        // the record.
        if (isShow.get()) {
            isSelect.set(!isSelect.get())
        } else {
            mBvm!!.clickItem(bean)
        }
    })

    /**
     * Set through setIsShow by the parent; defaults to false, so clicks open the record until it
     * is changed.
     */
    var isShow: ObservableBoolean = ObservableBoolean(false)

    var isSelect: ObservableBoolean = ObservableBoolean(false)

    /**
     * Keeps isSelect in step with the bound checkbox; a null value from the binding throws at
     * it!!.
     */
    var setCheckedChanged: BindingCommand<Boolean> = BindingCommand<Boolean>(BindingConsumer<Boolean> {
        isSelect.set(it!!)
    })

    fun setIsSelect(isSelect: Boolean) {
        this.isSelect.set(isSelect)
    }

    fun setIsShow(isShow: Boolean) {
        this.isShow.set(isShow)
    }

    /**
     * Picks a layout by batterType group (0–3, 4–5, above 5) and then by operationMode, and sets
     * colorType to 1 for charge-like modes, 0 for discharge and 2 for combined modes. Voltages are
     * millivolts shown as volts with two decimals and currents are tenths of an amp with one
     * decimal: chargeVoltageCutoff 4200 gives "4.20V" and chargeCurrent 15 gives "1.5A". Fields
     * are joined with four spaces. String.format uses the default locale, so the decimal separator
     * follows the device language.
     */
    fun formatDetailText():String{
        //详情
        var parseToIntArray = DataParser.parseToIntArray(bean.workTime)
        // Only the first parsed value is used as the work time; an empty array gives 0, and a null
        // result from the parser throws at !!.
        val workTime = if (parseToIntArray!!.isNotEmpty()) parseToIntArray[0] else 0
        val workTimeArray = StringBuilder().append(mBvm?.getString(R.string.time)).append(": ").append(StaticUtils.timeFormatted(workTime)).toString()
        var str = ""
        // The batterType ranges and the mode numbers inside them are matched separately, so the
        // same operationMode can mean different things in each group.
        if (bean.batterType <= 3) {
            when(bean.operationMode){
                0 ->{
                    //智能模式
                    colorType.set(1)
                    val smartArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.chargeVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val workCyArray = StringBuilder().append(mBvm?.getString(R.string.cycle)).append(": ").append(bean.cycle).toString()
                    val chargeArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    // The discharge current is added only when at least one cycle is recorded. For
                    // cycle 2 the first line reads voltage, cycle, charge current and discharge
                    // current, and the work time goes on a second line.
                    if (bean.cycle > 0){
                        val dischargeArray = StringBuilder().append(mBvm?.getString(R.string.discharge_current1)).append(": ").append(String.format("%.1f",
                            bean.discCurrent/10.0)
                        ).append('A').toString()
                        str = listOf(smartArray,workCyArray, chargeArray,dischargeArray).joinToString("    ") + "\n" + listOf(workTimeArray).joinToString("    ")
                    } else{
                        str = listOf(smartArray,workCyArray,chargeArray).joinToString("    ") + "\n" + listOf(workTimeArray).joinToString("    ")
                    }
                }
                // Modes 1, 4, 5 and 6 share one single-line layout: charge cutoff, charge current
                // and time.
                1,4,5,6 ->{
                    //充电模式
                    colorType.set(1)
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.chargeVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray,workTimeArray).joinToString("    ")
                }
                // Discharge uses discVoltageCutoff and discCurrent instead of the charge fields.
                2 ->{
                    //放电模式
                    colorType.set(0)
                    val dvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.discVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val dvArrayCi = StringBuilder().append(mBvm?.getString(R.string.discharge_current1)).append(": ").append(String.format("%.1f",
                        bean.discCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(dvArray,dvArrayCi,workTimeArray).joinToString("    ")
                }
                // This layout shows both currents on the first line and puts the time on its own
                // line.
                3 ->{
                    //充放电模式
                    colorType.set(2)
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.chargeVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    val dciArray = StringBuilder().append(mBvm?.getString(R.string.discharge_current1)).append(": ").append(String.format("%.1f",
                        bean.discCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray,dciArray).joinToString("    ") + "\n" + listOf(workTimeArray).joinToString("    ")
                }
                // Same fields and colour as the charge layout above, kept as a separate branch.
                7,8 -> {
                    colorType.set(1)
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.chargeVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray,workTimeArray).joinToString("    ")
                }
            }
        }else if (bean.batterType <= 5) {
            // In this group mode 4 is the combined layout, and modes 5 and 6 match no branch.
            when(bean.operationMode){
                0,1,3 ->{
                    //充电模式
                    colorType.set(1)
                    // offsetVol is appended unscaled with a " ΔV" suffix, unlike the cutoff
                    // voltages, which are divided by 1000.
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(bean.offsetVol).append(" ΔV").toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray,workTimeArray).joinToString("    ")
                }
                2 ->{
                    //放电
                    colorType.set(0)
                    val dvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.discVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val dvArrayCi = StringBuilder().append(mBvm?.getString(R.string.discharge_current1)).append(": ").append(String.format("%.1f",
                        bean.discCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(dvArray,dvArrayCi,workTimeArray).joinToString("    ")
                }
                7,8 -> {
                    colorType.set(1)
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.chargeVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray,workTimeArray).joinToString("    ")
                }
                // Uses the same offsetVol voltage as the charge layout, adds the discharge
                // current, and moves the time to a second line.
                4 -> {
                    //储存模式
                    colorType.set(2)
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(bean.offsetVol).append(" ΔV").toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    val dciArray = StringBuilder().append(mBvm?.getString(R.string.discharge_current1)).append(": ").append(String.format("%.1f",
                        bean.discCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray,dciArray).joinToString("    ") + "\n" + listOf(workTimeArray).joinToString("    ")
                }
            }
        }else {
            // For types above 5, mode 1 is discharge and modes 0, 2 and 3 are charge. Every layout
            // in this group puts the time on a second line.
            when(bean.operationMode){
                0,2,3 ->{
                    //充电模式
                    colorType.set(1)
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.chargeVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0)
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray).joinToString("    ") + "\n" + listOf(workTimeArray).joinToString("    ")

                }
                1 ->{
                    //放电模式
                    colorType.set(0)
                    val dvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.discVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val dvArrayCi = StringBuilder().append(mBvm?.getString(R.string.discharge_current1)).append(": ").append(String.format("%.1f",
                        bean.discCurrent/10.0
                        )
                    ).append('A').toString()
                    // The discharge layout shows voltage and discharge current only; no cycle
                    // count or charge current appears for this group.
                    str = listOf(dvArray,dvArrayCi).joinToString("    ") + "\n" + listOf(workTimeArray).joinToString("    ")
                }
                7,8 -> {
                    colorType.set(1)
                    val cvArray = StringBuilder().append(mBvm?.getString(R.string.voltage)).append(": ").append(String.format("%.2f",
                        bean.chargeVoltageCutoff/1000.0)
                    ).append('V').toString()
                    val ciArray = StringBuilder().append(mBvm?.getString(R.string.charge_current1)).append(": ").append(String.format("%.1f",
                        bean.chargeCurrent/10.0
                        )
                    ).append('A').toString()
                    str = listOf(cvArray,ciArray).joinToString("    ") + "\n" + listOf(workTimeArray).joinToString("    ")
                }
            }
        }
        // An operationMode that no branch matches returns an empty string and leaves colorType at
        // its previous value, which is 1 on a new item.
        return str
    }
}
