/*
 * Builds the rows of extra charge settings for a start screen, where the rows depend on whether
 * battery cycling applies, and checks a programmed charge voltage before saving. initData fills
 * the toolbar from repository.machine. The lateinit fields select and programBean must be set
 * before setDatas2, rightTextOnClick or setCycleNumber run. setDatas2 sets isBatteryCyclingMode,
 * which setCycleNumber then reads when the cycle count changes. The view observes mDatas,
 * chargeVoltageDialog and save.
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

class StratMoreViewModel : ToolbarViewModel() {
    lateinit var paramentAll: Array<String>
    var info: MachineBean? = repository.machine

    //条目布局
    var layoutId = R.layout.start_more_item

    // 变量id
    var br = 60

    // 数据变化时，会通知视图更新
    var mDatas: ObservableField<ArrayList<StratMoreItemViewModel>> = ObservableField(java.util.ArrayList<StratMoreItemViewModel>())

    /**
     * This starts false and is recomputed on each setDatas2 call, so setCycleNumber does nothing
     * before setDatas2 has run.
     */
    var isBatteryCyclingMode = false//电池循环模式的参数
    var save = SingleLiveData<Void>()

    //charge 提示
    var chargeVoltageDialog = SingleLiveData<String>()

    lateinit var select: SelectChargeBean
    lateinit var programBean: ProgramBean
    var cycleNumber = 0

    override fun initData() {
        super.initData()
        info = repository.machine
        // An app_id resource of "5" gets the set label; any other value gets the save label.
        if (getApplication().getString(R.string.app_id) == "5") {
            setRightText(getApplication().getString(R.string.set))
        } else {
            setRightText(getApplication().getString(R.string.save))
        }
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
        // The mode counts as cycling only for a d200nex, d200nexMetal, d750 or type230 device,
        // with a Li battery type, in the balance or Parallel Charging mode.
        isBatteryCyclingMode = (info!!.deviceType == DeviceType.d200nex
                ||info!!.deviceType == DeviceType.d200nexMetal|| info!!.deviceType == DeviceType.d750
                || info!!.deviceType == DeviceType.type230) && select.batteryType!!.type == "Li" && (select.mode.name == "balance" || select.mode.name == "Parallel Charging")
        val itemViewModels = ArrayList<StratMoreItemViewModel>()
        for (bean in options) {
            // 循环模式与普通模式下各自隐藏的条目
            if (isBatteryCyclingMode) {
                // In cycling mode, id 0 is skipped, ids 1 and 4 are skipped while cycleNumber is
                // 0, and any option whose defaultX is 0 is skipped. Outside cycling mode, only ids
                // of 2 and up remain. For example, ids 0–4 with cycleNumber 3 and non-zero
                // defaults give rows 1 to 4.
                if (bean.id == 0 || cycleNumber == 0 && (bean.id == 1 || bean.id == 4) || bean.defaultX == 0f) continue
            } else if (bean.id < 2) {
                continue
            }
            // On d200nex and d200nexMetal in these modes, voltage_discharge is hidden while the
            // program's cycleNumber is 0.
            if ((info!!.deviceType == DeviceType.d200nex|| info!!.deviceType == DeviceType.d200nexMetal) && (select.mode.name == "Parallel Charging" || select.mode.name == "balance") && bean.id == 2 && programBean.cycleNumber == 0
                && bean.name == "voltage_discharge"
            ) {
                continue
            }
            itemViewModels.add(StratMoreItemViewModel(this, bean))
        }
        mDatas.set(itemViewModels)
        mDatas.notifyChange()
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        // Only a d200nex with ver 3 or more, or a q200neo with ver 3.21 or more, is checked
        // against the mode limit. Every other device saves directly.
        if ((info!!.deviceType == DeviceType.d200nex && info!!.ver >= 3f) || (info!!.deviceType == DeviceType.q200neo && info!!.ver >= 3.21f)) {
            if (select.batteryType.name != "nimh" && select.batteryType.name != "nicd") {
                if (programBean.voltageCharge > select.mode.voltageCharge) {
                    // voltageCharge is divided by 1000 for display, so 4350 becomes "4.35 V". The
                    // save event is not fired in this case.
                    chargeVoltageDialog.setValue(StaticUtils.stringFormat("%.2f V", select.mode.voltageCharge / 1000f))
                } else {
                    save.call()
                }
            } else {
                // nimh and nicd batteries compare the v fields instead and show the limit with an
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
        // The current list is cleared in place, then a fresh list is set in its place.
        itemVMs!!.clear()
        var itemViewModels = arrayListOf<StratMoreItemViewModel>()
        for (bean in select.mode.options) {
            // Unlike setDatas2, this rebuild has no defaultX or voltage_discharge check. Id 0 is
            // dropped, and ids 1 and 4 appear only when selectNum truncates to a non-zero value,
            // so 0.5 hides them.
            if (bean.id != 0 && (selectNum.toInt() != 0 || bean.id != 1 && bean.id != 4)) {
                itemViewModels.add(StratMoreItemViewModel(this, bean))
            }
        }
        mDatas.set(itemViewModels)
        mDatas.notifyChange()
    }
}
