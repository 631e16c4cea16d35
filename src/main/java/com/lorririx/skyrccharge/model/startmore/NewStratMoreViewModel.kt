/*
 * Builds the rows of extra charge settings for a start screen from the selected mode's options,
 * and checks a programmed charge voltage before saving. initData fills the toolbar from
 * repository.machine. The lateinit fields select and programBean must be assigned before
 * setDatas2, rightTextOnClick or setCycleNumber run. setDatas2 keeps only options with id 2.
 * setCycleNumber rebuilds the rows from the cycle count, but only when isBatteryCyclingMode is
 * set.
 */
package com.lorririx.skyrccharge.model.startmore

import android.app.Application
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class NewStratMoreViewModel : ToolbarViewModel() {
    lateinit var paramentAll: Array<String>
    var info: MachineBean? = repository.machine

    //条目布局
    var layoutId = R.layout.new_start_more_item

    // 变量id
    var br = 60

    // 数据变化时，会通知视图更新
    var mDatas: ObservableField<ArrayList<NewStratMoreItemViewModel>> = ObservableField(java.util.ArrayList<NewStratMoreItemViewModel>())

    var chargeVoltageDialog = SingleLiveData<String>()
    var save = SingleLiveData<Void>()

    lateinit var select: SelectChargeBean
    var isBatteryCyclingMode = true//电池循环模式的参数
    lateinit var programBean: ProgramBean
    var cycleNumber = 0

    override fun initData() {
        super.initData()
        info = repository.machine
        // The app_id string resource "5" gets the set label; any other value gets the save label.
        if (getApplication().getString(R.string.app_id) == "5") {
            setRightText(getApplication().getString(R.string.set))
        } else {
            setRightText(getApplication().getString(R.string.save))
        }
        // info is dereferenced with !!, so repository.machine must be non-null when initData runs.
        setDevIcon(info!!.image)
        setTitleText(info!!.name)
    }

    fun setDatas2() {
        cycleNumber = if (programBean == null) {
            select.mode.cycleNumber//working mode
        } else {
            programBean.cycleNumber
        }
        val options = select.mode.options
        // Cycling mode needs three things at once: a d200nex, d200nexMetal, d750 or type230
        // device, a Li battery type, and the balance or Parallel Charging mode.
        isBatteryCyclingMode = (info!!.deviceType == DeviceType.d200nex
                || info!!.deviceType == DeviceType.d200nexMetal || info!!.deviceType == DeviceType.d750
                || info!!.deviceType == DeviceType.type230) && select.batteryType.type == "Li" && (select.mode.name == "balance" || select.mode.name == "Parallel Charging")
        val itemViewModels = ArrayList<NewStratMoreItemViewModel>()
        for (bean in options) {
            // 只显示 id 为 2 的条目
            if (bean.id == 2) {
                // On d200nex and d200nexMetal in those two modes, the voltage_discharge option is
                // left out while the program's cycleNumber is 0. Every other id-2 option becomes a
                // row.
                if ((info!!.deviceType == DeviceType.d200nex || info!!.deviceType == DeviceType.d200nexMetal) && (select.mode.name == "Parallel Charging" || select.mode.name == "balance") && bean.id == 2 && programBean.cycleNumber == 0
                    && bean.name == "voltage_discharge"
                ) {
                } else {
                    itemViewModels.add(NewStratMoreItemViewModel(this, bean))
                }
            }
        }
        mDatas.set(itemViewModels)
        // notifyChange makes bound views refresh after the list is replaced.
        mDatas.notifyChange()
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        // The limit check runs only on a d200nex with ver at least 3 or a q200neo with ver at
        // least 3.21. Every other device saves at once.
        if ((info!!.deviceType == DeviceType.d200nex && info!!.ver >= 3f) || (info!!.deviceType == DeviceType.q200neo && info!!.ver >= 3.21f)) {
            if (select.batteryType.name != "nimh" && select.batteryType.name != "nicd") {
                // For batteries other than nimh and nicd, a program voltage above the mode's limit
                // posts that limit for the dialog instead of saving. For example, 4200 is shown as
                // "4.20 V".
                if (programBean.voltageCharge > select.mode.voltageCharge) {
                    chargeVoltageDialog.setValue(StaticUtils.stringFormat("%.2f V", select.mode.voltageCharge / 1000f))
                } else {
                    save.call()
                }
            } else {
                // nimh and nicd compare the v fields instead and show the limit unscaled with an
                // mV suffix.
                if (programBean.v > select.mode.v) {
                    chargeVoltageDialog.setValue("${select.mode.v} mV")
                } else {
                    save.call()
                }
            }
        } else {
            save.call()
        }
    }

    /**
     * 更新item
     */
    fun setCycleNumber(selectNum: Float) {
        if (!isBatteryCyclingMode) return
        var itemVMs = mDatas.get()
        // The list held by mDatas is emptied in place before a new list replaces it.
        itemVMs!!.clear()
        var itemViewModels = arrayListOf<NewStratMoreItemViewModel>()
        for (bean in select.mode.options) {
            // Id 0 is always dropped. Ids 1 and 4 stay only when selectNum truncates to a non-zero
            // count: 0.9 truncates to 0 and hides them, while 2.0 shows them.
            if (bean.id != 0 && (selectNum.toInt() != 0 || bean.id != 1 && bean.id != 4)) {
                itemViewModels.add(NewStratMoreItemViewModel(this, bean))
            }
        }
        mDatas.set(itemViewModels)
        mDatas.notifyChange()
    }

}
