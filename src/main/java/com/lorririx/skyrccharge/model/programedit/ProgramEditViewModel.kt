/*
 * Backs a screen that edits one charging program: it fills a ProgramBean either from a selected
 * battery type, cell count and mode (setSelectCharge) or from a stored program (setProgram). It
 * then turns the mode's option list into ProgramEditItemViewModel rows held in mDatas.
 * selectChargeBean is lateinit, so setSelectCharge must run before onResume, setCycleNumber or
 * eventSave read it. For some device types, onResume and setCycleNumber rewrite min/max limits on
 * the shared option objects, and they drop discharge-related rows when the cycle count is 0. The
 * toolbar's right text runs eventSave, which either posts a voltage warning through
 * chargeVoltageDialog or fires the save event; save() stores the program through the repository
 * and calls finish.
 */
package com.lorririx.skyrccharge.model.programedit

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.databinding.ObservableField

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class ProgramEditViewModel : ToolbarViewModel() {
    /**
     * Machine state from the repository; deviceType, ver, port and mac are read from it for every
     * limit decision and when saving.
     */
    var info = repository.machine
    /**
     * Assigned only in setSelectCharge; reading it earlier throws, because it is lateinit.
     */
    lateinit var selectChargeBean: SelectChargeBean
    /**
     * The program being edited: setSelectCharge and/or setProgram fill it, and save() adds mac,
     * port and name.
     */
    var programBean = ProgramBean()
    var name = ObservableString()
    var type = ObservableString()
    var cell = ObservableString()
    var model = ObservableString()
    /**
     * Carries the mode's limit as text when eventSave finds the entered voltage above it.
     */
    var chargeVoltageDialog = SingleLiveData<String>()
    /**
     * One-shot event raised by eventSave once the voltage checks pass or do not apply; storing
     * happens in save(), not here.
     */
    var save = SingleLiveData<Void?>()
    /**
     * Becomes true only after save() has stored the program.
     */
    var isEdit = false
    lateinit var paramentAll: Array<String>

    // 循环次数相关的变量
    var cycleNumber = 0
    var isBatteryCyclingMode = false // 是否为电池循环模式 (balance或Parallel Charging)

    /**
     * The right toolbar text reads "set" when the app_id string is "5" and "save" for any other
     * value; onResume repeats this choice.
     */
    override fun initData() {
        super.initData()
        if (getApplication().getString(R.string.app_id) == "5") {
            setRightText(getApplication().getString(R.string.set))
        } else {
            setRightText(getApplication().getString(R.string.save))
        }
        setTitleText(getApplication().getString(R.string.edit))
    }

    /**
     * Rebuilds the row list on every resume, so limit changes and the cycle-count filter are
     * applied again from the current selectChargeBean and programBean.
     */
    override fun onResume() {
        super.onResume()
        // Fills the name only when the field is empty, so text typed before the screen paused
        // survives a resume.
        if (TextUtils.isEmpty(name.get())) {
            name.set(programBean.getName())
        }
        LogUtil.error("ProgramEditViewModel", "onResume 73	: " + programBean.getName())
        if (getApplication().getString(R.string.app_id) == "5") {
            setRightText(getApplication().getString(R.string.set))
        } else {
            setRightText(getApplication().getString(R.string.save))
        }
        // Empties the old list in place; a new list is built and published with set at the end.
        mDatas.get()!!.clear()
        val list = ArrayList<ProgramEditItemViewModel>()
        
        // The limit adjustments below run inside this loop, before the current item's row is
        // created, so each row is built from options whose min/max are already updated; the
        // adjustments repeat on every pass.
        for (item in selectChargeBean.mode!!.options!!) {
            Log.e("item---","   "+selectChargeBean.mode!!.name)
            
            // 当循环次数为0时，放电相关设置应该隐藏
            val hasBatteryCycling = (info.deviceType == DeviceType.d200nex || 
                                   info.deviceType == DeviceType.d750 || 
                                   info.deviceType == DeviceType.type230)
            val isLithiumBattery = selectChargeBean.batteryType?.type == "Li"
            val isBalanceOrParallel = selectChargeBean.mode?.name == "balance" || selectChargeBean.mode?.name == "Parallel Charging"
            
            // Here the hide decision uses the stored cycle count in programBean, while
            // setCycleNumber decides from its argument instead. The skipped names stay in options;
            // only their rows are left out.
            if (hasBatteryCycling && isLithiumBattery && isBalanceOrParallel && programBean.getCycleNumber() == 0) {
                // 当循环次数为0时，隐藏放电相关的设置项
                Log.e("item---","循环次数为0，隐藏放电相关字段: " + selectChargeBean.mode?.name)
                when (item.name) {
                    "disCharger electricity", "voltage_discharge", "cycle_model" -> {
                        Log.e("item---","跳过: " + item.name)
                        continue // 跳过这些设置项
                    }
                }
            }
            // D750设备特殊电流限制
            if ((info.deviceType == DeviceType.d750 || info.deviceType == DeviceType.type230) && selectChargeBean.batteryType?.type == "Li" && selectChargeBean.cell == 1) {
                // Single-cell lithium on d750 or type230: charge current is capped at 10 unless
                // the version is high enough, and discharge current at 4.
                var maxCurrent = 10f // 默认最大电流
                
                // && binds tighter than ||, so this reads (d750 and ver ≥ 3) or (type230 and ver ≥
                // 2); e.g. d750 at ver 2.5 keeps 10, while type230 at ver 2.0 gets 32.
                if(info.deviceType == DeviceType.d750 && info.ver >= 3f || info.deviceType == DeviceType.type230 && info.ver >= 2f) {
                    maxCurrent = 32f // d750固件3.0及以上、type230固件2.0及以上时可以设置到32A
                }
                
                // 重新遍历options来更新最大电流
                for (batteryOption in selectChargeBean.mode!!.options!!) {
                    if (batteryOption.name == "charger electricity") {
                        batteryOption.setMax(maxCurrent)
                    }
                    if (batteryOption.name == "disCharger electricity") {
                        batteryOption.setMax(4f)
                    }
                }
                
                // Outside Parallel Charging, the option at index 0 is picked by position, not by
                // name, and given a minimum of 0.1; getOrNull changes nothing when the list is
                // empty.
                if (selectChargeBean.mode!!.name != "Parallel Charging") {
                    val chargeElectricity = selectChargeBean.mode!!.options?.getOrNull(0)
                    chargeElectricity?.setMin(0.1f)
                }
            }else if(( info.deviceType == DeviceType.d750 || info.deviceType == DeviceType.type230) && selectChargeBean.batteryType?.type == "Li"){
                // Multi-cell lithium on d750/type230 only gets the discharge-current cap of 4;
                // charge limits are left as they are.
                selectChargeBean.mode!!.options?.forEachIndexed { index, item ->
                    when(item.name){
                        "disCharger electricity"->{
                            item.setMax(4f)
                        }
                    }
                }
            } 

            //锂电池充电电流限制 端口1/4最大15A 端口2/3最大25A 非并充时充电电流最小值0.1
            if (info.deviceType == DeviceType.type232 && selectChargeBean.batteryType?.type == "Li" && ( info.port == 1 || info.port == 4 || info.port == 2 ||  info.port == 3 ) ) {
                // type232 lithium on ports 1–4: ports 1 and 4 cap charge current at 15, ports 2
                // and 3 at 25, e.g. port 3 keeps 25. Other ports are not touched.
                var maxCurrent = 25f // 默认最大电流
                 
                if (info.port == 1 || info.port == 4) {
                    maxCurrent = 15f
                }
                
                for (batteryOption in selectChargeBean.mode!!.options!!) {
                    if (batteryOption.name == "charger electricity") {
                        batteryOption.setMax(maxCurrent)
                    }
                    // Outside Parallel Charging, the charge-current minimum is raised to 0.1.
                    if (selectChargeBean.mode!!.name != "Parallel Charging" ){
                        if(batteryOption.name == "charger electricity") {
                            batteryOption.setMin(0.1f)
                        }
                    }
                }
            }


            // Each row receives the option object itself, not a copy, so it sees the limits set
            // above.
            list.add(ProgramEditItemViewModel(this, item))
        }
        // Summary fields: battery type and mode become display text through StaticUtils lookups by
        // name, and the cell count is shown as its number.
        type.set(StaticUtils.getStringIdByName(selectChargeBean.batteryType!!.name))
        cell.set(selectChargeBean.cell.toString())
        // When StaticUtils.isNormal accepts this battery/mode pair, the generic pb_charge label is
        // shown instead of the mode's own name.
        if (StaticUtils.isNormal(selectChargeBean.batteryType!!.name, selectChargeBean.mode!!.name)) {
            model.set(getString(R.string.pb_charge))
        } else {
            model.set(StaticUtils.getStringIdByName(selectChargeBean.mode!!.name))
        }
        mDatas.set(list)
    }

    /**
     * Row view models bound to the list; onResume and setCycleNumber each replace the whole list.
     */
    var mDatas = ObservableField<ArrayList<ProgramEditItemViewModel>>(ArrayList())
    var br = 60
    var layoutId = R.layout.program_item
    var arr: Array<String> = arrayOf()
    var selectRes = SingleLiveData<Void?>()
    /**
     * Turns a bound click into the selectRes event for an observer to handle.
     */
    var resClick = BindingCommand<Void?>(BindingAction {
        selectRes.call()
    })

    /**
     * The right toolbar button goes through the voltage check in eventSave rather than firing save
     * directly.
     */
    override fun rightTextOnClick() {
        super.rightTextOnClick()
        eventSave()
    }

    /**
     * The voltage check applies only to d200nex from ver 3 and q200neo from ver 3.21; any other
     * device or lower version fires save at once.
     */
    private fun eventSave() {
        if (info.deviceType == DeviceType.d200nex && info.ver >= 3f || info.deviceType == DeviceType.q200neo && info.ver >= 3.21f) {
            if (selectChargeBean.batteryType!!.name == "nimh" || selectChargeBean.batteryType!!.name == "nicd") {
                // For nimh and nicd the value compared is v; for any other battery it is
                // voltageCharge. An equal value passes, and only a strictly larger one raises the
                // dialog.
                if (programBean.v > selectChargeBean.mode!!.v) {
                    chargeVoltageDialog.setValue(selectChargeBean.mode!!.v.toString() + " mV")
                } else {
                    save.call()
                }
            } else {
                if (programBean.getVoltageCharge() > selectChargeBean.mode!!.voltageCharge) {
                    // The limit is divided by 1000 and shown with two decimals: 4200 gives 4200 /
                    // 1000 = 4.2, shown as "4.20 V".
                    chargeVoltageDialog.setValue(StaticUtils.stringFormat("%.2f V", selectChargeBean.mode!!.voltageCharge / 1000f))
                } else {
                    save.call()
                }
            }
        } else {
            save.call()
        }
    }

    /**
     * Text changes reach name only while the field has focus, as tracked by nameFocusClick;
     * changes reported without focus are dropped.
     */
    var nameClick = BindingCommand<String?>(BindingConsumer { s: String? ->
        if (isNameFocus) {
            name.set(s)
        }
    })
    var nameFocusClick = BindingCommand<Boolean>(BindingConsumer<Boolean> { b -> isNameFocus = b })
    var isNameFocus = false

    /**
     * Calls getMenu on the device module first, and the !! throws if deviceModule is null. It then
     * completes programBean with the machine's mac and port and the typed name, and hands it to
     * upgradeOrInsert.
     */
    fun save() {
        info.deviceModule!!.getMenu()
        programBean.setMac(info.mac)
        programBean.setPort(info.port)
        programBean.setName(name.get())
        repository.upgradeOrInsert(programBean)
        isEdit = true
        // Drops ProgramSelectActivity through ActivityManager before this screen calls finish.
        ActivityManager.getInstance().removeActivity(ProgramSelectActivity::class.java)
        finish()
    }

    /**
     * Stores the selection and copies the mode's default values into programBean; if setProgram
     * runs afterwards, its values overwrite these. Name, id and voltageCutVol come only from
     * setProgram. It also sets isBatteryCyclingMode, the gate for setCycleNumber, whose device
     * list includes d200nexMetal.
     */
    fun setSelectCharge(selectChargeBean: SelectChargeBean) {
        this.selectChargeBean = selectChargeBean
        programBean.setCells(selectChargeBean.cell)
        programBean.setType(selectChargeBean.batteryType!!.position)
        programBean.setModel(selectChargeBean.mode!!.position)
        programBean.setChargeCurrent(selectChargeBean.mode!!.chargeCurrent)
        programBean.setDischargeCurrent(selectChargeBean.mode!!.dischargeCurrent)
        programBean.setVoltageCharge(selectChargeBean.mode!!.voltageCharge)
        programBean.setVoltageDischarge(selectChargeBean.mode!!.voltageDischarge)
        programBean.setTrickleCurrent(selectChargeBean.mode!!.trickleCurrent)
        programBean.setRepeakNumber(selectChargeBean.mode!!.repeakNumber)
        programBean.setCycleNumber(selectChargeBean.mode!!.cycleNumber)
        programBean.setCycleModel(selectChargeBean.mode!!.cycleModel)
        programBean.setV(selectChargeBean.mode!!.v)
        
        // 初始化cycleNumber
        this.cycleNumber = selectChargeBean.mode!!.cycleNumber
        
        // 判断是否为电池循环模式
        this.isBatteryCyclingMode = (info.deviceType == DeviceType.d200nex || 
                                    info.deviceType == DeviceType.d200nexMetal || 
                                    info.deviceType == DeviceType.d750 || 
                                    info.deviceType == DeviceType.type230) && 
                                   (selectChargeBean.batteryType?.type == "Li") && 
                                   (selectChargeBean.mode?.name == "balance" || selectChargeBean.mode?.name == "Parallel Charging")
    }

    /**
     * Copies a stored program field by field into the existing programBean instead of replacing
     * the object. The id is included, and save() passes it on to upgradeOrInsert; mac and port are
     * not copied but set in save().
     */
    fun setProgram(programBean: ProgramBean) {
        this.programBean.setName(programBean.getName())
        this.programBean.setId(programBean.getId())
        this.programBean.setCells(programBean.getCells())
        this.programBean.setType(programBean.getType())
        this.programBean.setModel(programBean.getModel())
        this.programBean.setChargeCurrent(programBean.getChargeCurrent())
        this.programBean.setDischargeCurrent(programBean.getDischargeCurrent())
        this.programBean.setVoltageCutVol(programBean.getVoltageCutVol())
        this.programBean.setVoltageCharge(programBean.getVoltageCharge())
        this.programBean.setVoltageDischarge(programBean.getVoltageDischarge())
        this.programBean.setTrickleCurrent(programBean.getTrickleCurrent())
        this.programBean.setRepeakNumber(programBean.getRepeakNumber())
        this.programBean.setCycleNumber(programBean.getCycleNumber())
        this.programBean.setCycleModel(programBean.getCycleModel())
        this.programBean.setV(programBean.getV())
        
        // 初始化cycleNumber
        this.cycleNumber = programBean.getCycleNumber()
    }

    /**
     * 设置循环次数，并刷新参数列表显示
     */
    fun setCycleNumber(selectNum: Float) {
        // Does nothing unless setSelectCharge marked a cycling mode: lithium, balance or Parallel
        // Charging on d200nex, d200nexMetal, d750 or type230.
        if (!isBatteryCyclingMode) {
            return
        }
        // 清空现有的mDatas
        mDatas.get()!!.clear()
        
        // 判断是否隐藏放电相关设置
        val hasBatteryCycling = (info.deviceType == DeviceType.d200nex || 
                               info.deviceType == DeviceType.d750 || 
                               info.deviceType == DeviceType.type230)
        val isLithiumBattery = selectChargeBean.batteryType?.type == "Li"
        val isBalanceOrParallel = selectChargeBean.mode?.name == "balance" || selectChargeBean.mode?.name == "Parallel Charging"
        // selectNum is truncated, so 0.7 counts as 0 and hides the rows. hasBatteryCycling leaves
        // out d200nexMetal, so on that device the list is rebuilt with every option. selectNum is
        // used only for this decision and is not stored in programBean or cycleNumber.
        val shouldHideDischargeSettings = hasBatteryCycling && isLithiumBattery && isBalanceOrParallel && selectNum.toInt() == 0
        
        // 只刷新mDatas列表，不从options中删除设置项
        val list = ArrayList<ProgramEditItemViewModel>()
        
        // 使用原始的options数据进行循环，但在显示时进行过滤
        val sourceOptions = selectChargeBean.mode!!.options
        
        // D750设备特殊电流限制
        if ((info.deviceType == DeviceType.d750 || info.deviceType == DeviceType.type230) && selectChargeBean.batteryType?.type == "Li" && selectChargeBean.cell == 1) {
            // The limits are applied once, before the rows are built; unlike onResume, this path
            // sets no discharge cap of 4 and does not handle multi-cell d750/type230.
            var maxCurrent = 10f // 默认最大电流
            
            if(info.deviceType == DeviceType.d750 && info.ver >= 3f || info.deviceType == DeviceType.type230 && info.ver >= 2f) {
                maxCurrent = 32f // d750固件3.0及以上、type230固件2.0及以上时可以设置到32A
            }
            
            // 重新遍历options来更新最大电流
            for (batteryOption in sourceOptions!!) {
                if (batteryOption.name == "charger electricity") {
                    batteryOption.setMax(maxCurrent)
                }
                if (selectChargeBean.mode!!.name != "Parallel Charging" ){
                    if(batteryOption.name == "charger electricity") {
                        batteryOption.setMin(0.1f)
                    }
                }
            }
        }

        //锂电池充电电流限制 端口1/4最大15A 端口2/3最大25A 非并充时充电电流最小值0.1
        if (info.deviceType == DeviceType.type232 && selectChargeBean.batteryType?.type == "Li" && ( info.port == 1 || info.port == 4 || info.port == 2 ||  info.port == 3 ) ) {
            var maxCurrent = 25f // 默认最大电流
             
            if (info.port == 1 || info.port == 4) {
                maxCurrent = 15f
            }
            
            for (batteryOption in sourceOptions!!) {
                if (batteryOption.name == "charger electricity") {
                    batteryOption.setMax(maxCurrent)
                }
                if (selectChargeBean.mode!!.name != "Parallel Charging" ){
                    if(batteryOption.name == "charger electricity") {
                        batteryOption.setMin(0.1f)
                    }
                }
            }
        }
        
        // The skipped names stay in options and only their rows are left out, so a later non-zero
        // count shows them again.
        for (item in sourceOptions!!) {
            // 当循环次数为0时，隐藏放电相关的设置项
            if (shouldHideDischargeSettings) {
                when (item.name) {
                    "disCharger electricity", "voltage_discharge", "cycle_model" -> {
                        Log.e("item---","跳过: " + item.name + " (循环次数=0)")
                        continue // 在显示时跳过这些设置项
                    }
                }
            }

            list.add(ProgramEditItemViewModel(this, item))
        }
        
        // Publishing the new list with set notifies the observers of mDatas.
        mDatas.set(list)
    }
}
