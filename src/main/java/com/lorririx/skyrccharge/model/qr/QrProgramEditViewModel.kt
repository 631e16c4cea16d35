/*
 * Edits the charging program stored under one barcode serial (sn) and saves it either to the local
 * repository in guest mode or to the server. setDefaultMode loads the program for sn, or builds
 * defaults from the device's first battery type. Both paths end in setSelectCharge or setProgram,
 * which sync programBean with selectChargeBean and rebuild the option list through setAdapter.
 * Saving copies programBean into qrDetailBean through addQR or updateQR, and a successful save
 * opens QrDetailActivity with both beans. While the screen is resumed, a property callback on the
 * machine can send the user to DetailActivity instead.
 */
package com.lorririx.skyrccharge.model.qr

import android.os.Bundle
import android.util.Log

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingVoidAction
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.QrDetailBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.http.bean.SnRequestBean
import com.lorririx.skyrccharge.http.view.IQrDetailView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.model.detail.DetailActivity
import com.lorririx.skyrccharge.modules.BatteryItemModule
import com.lorririx.skyrccharge.modules.BatteryModule
import com.lorririx.skyrccharge.modules.BatteryOptionsModule
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

import java.io.Serializable

/**
 * selectChargeBean and qrDetailBean are lateinit, so setDefaultMode, setProgram or setSelectCharge
 * must run before a save or a cycle-number change reads them. Otherwise Kotlin throws on the
 * uninitialized access.
 */
class QrProgramEditViewModel : ToolbarViewModel() {

    lateinit var selectChargeBean: SelectChargeBean
    lateinit var qrDetailBean: QrDetailBean
    /**
     * Machine held by the repository; it is read again on every onResume.
     */
    var info = repository.machine
    /**
     * Working copy of the program. setSelectCharge fills it from a selection and setProgram from a
     * saved bean, and addQR and updateQR build the saved bean from it.
     */
    var programBean: ProgramBean = ProgramBean()

    /**
     * True only for Li batteries in "balance" or "Parallel Charging" mode on d200nex,
     * d200nexMetal, d750 or type230. It is computed in setAdapter and checked first by
     * setCycleNumber.
     */
    var isBatteryCyclingMode = false
    /**
     * Set true when no program exists for sn (a local miss or a server 404), and false once a
     * program is loaded.
     */
    var isNewCode = ObservableBoolean(false)
    /**
     * Cycle count of the current selection or loaded program; setAdapter hides the cycle-related
     * options when it is 0.
     */
    var cycleNumber = 0
    /**
     * Placeholder shown until setAdapter copies a non-null programBean.name. addQR and updateQR
     * save whatever this holds.
     */
    var name = ObservableString("Barcode Name")
    var type = ObservableString("")
    var cell = ObservableString("")
    var model = ObservableString("")
    var nameDialog = SingleLiveData<Void>()
    var sn = ""
    var arr = emptyArray<String>()
    /**
     * Picks updateQR over addQR on save. It is set true when an existing program is loaded, after
     * a successful online add, and on any guest-mode save.
     */
    var isEdit = false
    var layoutId = R.layout.qr_program_item
    var br = 60
    /**
     * Option item view models bound to the screen; every rebuild swaps in a new list.
     */
    var mDatas = ObservableField<ArrayList<QrProgramEditItemViewModel>>(ArrayList())
    lateinit var paramentAll: Array<String>
    /**
     * Posted when the server answers 401: 0 from addQR, 1 from updateQR, 2 from obtainQr, so the
     * observer can tell which request hit the expired session.
     */
    var tokenExpiredCall = SingleLiveData<Int>()
    var selectRes = SingleLiveData<Void>()
    /**
     * Both commands only fire their SingleLiveData; whatever observes them reacts.
     */
    var resClick : BindingCommand<Void> = BindingCommand(BindingVoidAction{selectRes.call()})
    var nameClick :BindingCommand<Void> =  BindingCommand(BindingVoidAction {nameDialog.call()})


    /**
     * The right toolbar text becomes the save action, and rightTextOnClick routes it to eventSave.
     */
    override fun initData() {
        super.initData()
        setTitleText(application.getString(R.string.barcode_edit))
        setRightTextVisible(0)
        setRightText(application.getString(R.string.save))
    }

    override fun onResume() {
        super.onResume()
        info = repository.machine
        // The callback is attached first, and the channel status for info.port is requested 200 ms
        // later. onPause removes the registration.
        if (info != null) {
            info!!.addOnPropertyChangedCallback(callback)
            delay({ repository.queryChannelStatus(info!!, info.port) }, 200)
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration from onResume, so the callback cannot navigate while the screen
        // is paused.
        info!!.removeOnPropertyChangedCallback(callback)
    }


    override fun rightTextOnClick() {
        super.rightTextOnClick()
        eventSave()
    }

    /**
     * Saving dispatches addQR or updateQR first; isEdit is set here in guest mode, and after the
     * server accepts an add online, so a later save updates the same code instead of adding it again.
     */
    private fun eventSave() {
        // 选项中含 v 时写入放电截止电压
        var isZero = false
        // Looks for an option named "v". Its presence makes programBean.v the discharge cut-off,
        // the same test cutOffVoltage applies.
        for (i in 0 until selectChargeBean.mode.options.size) {
            if (selectChargeBean.mode.options[i].name == "v") {
                isZero = true
                break
            }
        }
        showProgress()
        if (isEdit) {
            updateQR()
        } else {
            addQR()
        }
        if (Constant.isGuestMode) isEdit = true
        if (isZero) {
            qrDetailBean.discVoltageCutOff = programBean.v
        }
        // Trickle current, cycle mode and cycle count are written into qrDetailBean. At this point
        // that is the bean addQR just created or the one updateQR filled.
        qrDetailBean.tractVol = programBean.trickleCurrent
        qrDetailBean.cycleModel = programBean.cycleModel
        qrDetailBean.cycle = programBean.cycleNumber
        // In guest mode the bean is stored locally again here, and the detail page opens after
        // 1000 ms.
        if (Constant.isGuestMode) {
            repository.upgradeOrInsertQrDetail(qrDetailBean)
            delay({ toDetailPage() }, 1000)
        }
    }

    /**
     * Only property id 6 is handled, and the progress indicator is hidden for any state. For any
     * channel state other than 2 or 6, cancelDelay runs and the screen is replaced by
     * DetailActivity.
     */
    private val callback: Observable.OnPropertyChangedCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    if (i == 6) {
                        var state = info!!.curChannel.state
                        dismissProgress()
                        if (state != 2 && state != 6) {
                            cancelDelay()
                            startActivity(DetailActivity::class.java)
                            finish()
                        }
                    }
                }
            }

    /**
     * Copies a picker selection into programBean. type and model take the positions of the battery
     * module and mode, the numeric values come from the mode itself, and the name is left
     * unchanged. The list is then rebuilt.
     */
    fun setSelectCharge(selectChargeBean: SelectChargeBean) {
        this.selectChargeBean = selectChargeBean
        val batteryItemModule = selectChargeBean.mode
        programBean.cells = selectChargeBean.cell
        programBean.type = selectChargeBean.batteryType.position
        programBean.model = selectChargeBean.mode.position
        programBean.chargeCurrent = batteryItemModule.chargeCurrent
        programBean.dischargeCurrent = batteryItemModule.dischargeCurrent
        programBean.voltageCharge = batteryItemModule.voltageCharge
        programBean.voltageDischarge = batteryItemModule.voltageDischarge
        programBean.trickleCurrent = batteryItemModule.trickleCurrent
        programBean.repeakNumber = batteryItemModule.repeakNumber
        programBean.cycleNumber = batteryItemModule.cycleNumber
        programBean.cycleModel = batteryItemModule.cycleModel
        programBean.v = batteryItemModule.v
        // Mirror of the cycle count that setAdapter reads when it hides options.
        cycleNumber = batteryItemModule.cycleNumber
        setAdapter()
    }

    /**
     * Loads a saved program. Both programBean.v and voltageDischarge take discVoltageCutOff, so
     * cutOffVoltage returns that value whichever rule applies.
     */
    fun setProgram(qrDetailBean: QrDetailBean) {
        this.qrDetailBean = qrDetailBean
        programBean.name = qrDetailBean.name
        programBean.cells = qrDetailBean.batterCells
        programBean.type = qrDetailBean.batterType
        programBean.model = qrDetailBean.operationMode
        programBean.chargeCurrent = qrDetailBean.chargeCurrent
        programBean.dischargeCurrent = qrDetailBean.discCurrent
        programBean.voltageCharge = qrDetailBean.chargeVoltageCutOff
        programBean.voltageDischarge = qrDetailBean.discVoltageCutOff
        programBean.trickleCurrent = qrDetailBean.tractVol
        programBean.repeakNumber = qrDetailBean.repeatNum
        programBean.cycleNumber = qrDetailBean.cycle
        programBean.cycleModel = qrDetailBean.cycleModel
        programBean.v = qrDetailBean.discVoltageCutOff
        cycleNumber = qrDetailBean.cycle
        selectChargeBean = SelectChargeBean()
        selectChargeBean.cell = programBean.cells
        // programBean.type indexes the device's batterys list directly, so it must be a valid
        // index for the connected device.
        selectChargeBean.batteryType =
                info.getDeviceModule().batterys[programBean.type] as BatteryModule
        selectChargeBean.mode = info.getDeviceModule().batterys[programBean.type] .model[0]
        // The mode starts as model[0] and is replaced by the entry whose position equals
        // programBean.model. For example, type 1 with model 3 picks the batterys[1] entry at
        // position 3, while an unmatched position keeps model[0].
        val model = programBean.model
        for (i in 0 until info.getDeviceModule().batterys[programBean.type].model.size) {
            if (info.getDeviceModule().batterys[programBean.type].model[i].position == model) {
                selectChargeBean.mode = info.getDeviceModule().batterys[programBean.type].model[i]
                break
            }
        }
        setAdapter()
    }

    /**
     * Only acts in battery cycling mode. With a cycle count of 0, options with id 1 and 4 (and id 5
     * in "Parallel Charging") are removed, and on d200nex the id 2 "voltage_discharge" option is
     * removed too; option id 6 is never shown on d750 or type230.
     */
    fun setCycleNumber(selectNum: Float) {
        if (!isBatteryCyclingMode) return

        // Unlike setAdapter, this filter uses the selectNum argument truncated to Int, so 0.9f
        // counts as 0 and hides the cycle options. Neither cycleNumber nor programBean.cycleNumber
        // is updated here.
        mDatas.get()!!.clear()
        val arr: ArrayList<QrProgramEditItemViewModel> = ArrayList()

        for (i in 0 until selectChargeBean.mode.options.size) {
            // 程序循环数为0时，关闭cycle电压，降温电流，恒温时间
            if ((selectNum.toInt() != 0 ||
                    selectChargeBean.mode.options[i].id != 1 && selectChargeBean.mode.options[i].id != 4 &&
                    !(selectChargeBean.mode.name == "Parallel Charging" && selectChargeBean.mode.options[i].id == 5)) &&
                    !((info.getDeviceType() == DeviceType.d750 || info.getDeviceType() == DeviceType.type230) &&
                    selectChargeBean.mode.options[i].id == 6)) {  //恒温
                if (info.getDeviceType() != DeviceType.d200nex ||
                        selectChargeBean.mode.options[i].id != 2 ||
                        selectNum.toInt() != 0 ||
                        selectChargeBean.mode.options[i].name != "voltage_discharge") {
                    // The charge-current limits are written onto the option objects of
                    // selectChargeBean.mode. setProgram and setDefaultMode take those objects from
                    // the device module, so the limits stay on them. For Li 1S packs the max is 32
                    // on d750 ver 3+ or type230 ver 2+, otherwise 10; for example, d750 ver 2 gets
                    // 10. The min is 0.1 except in "Parallel Charging".
                    if (info.getDeviceType() == DeviceType.d750 || info.getDeviceType() == DeviceType.type230) {
                        //设置 option 充电电流最大值，最小值
                        var maxElec: Float
                        maxElec = if (info.getDeviceType() == DeviceType.d750 && info.ver >= 3 ||
                                info.getDeviceType() == DeviceType.type230 && info.ver >= 2) {
                            32f
                        } else {
                            10f
                        }
                        if (selectChargeBean.batteryType.type == "Li" &&
                                selectChargeBean.cell == 1) {
                            for (mode in selectChargeBean.mode.options) {
                                if (mode.name == "charger electricity") {
                                    mode.max = maxElec
                                }
                                if (selectChargeBean.mode.name != "Parallel Charging") {
                                    if (mode.name == "charger electricity") {
                                        mode.min = 0.1f
                                    }
                                }
                            }
                        }
                    }
                    // On type232 with Li, charge current is capped at 15 on ports 1 and 4 and at
                    // 25 on ports 2 and 3. Other ports keep their limits.
                    if (info.getDeviceType() == DeviceType.type232 && selectChargeBean.batteryType.type == "Li" &&
                            (info.port == 1 || info.port == 4 || info.port == 2 || info.port == 3)) {
                        val maxElec = if (info.port == 1 || info.port == 4) {
                            15f
                        } else {
                            25f
                        }
                        for (mode in selectChargeBean.mode.options) {
                            if (mode.name == "charger electricity") {
                                mode.max = maxElec
                            }
                            if (selectChargeBean.mode.name != "Parallel Charging") {
                                if (mode.name == "charger electricity") {
                                    mode.min = 0.1f
                                }
                            }
                        }
                    }
                    arr.add(QrProgramEditItemViewModel(this, selectChargeBean.mode.options[i]))
                }
            }
        }
        // Swaps in the new list so bindings pick up the filtered options.
        mDatas.set(arr)
    }

    //code用于判断是新建还是查询失败
    fun setDefaultMode() {
        // Guest mode looks sn up locally. A miss builds the default selection (first battery type,
        // 2 cells, its first mode), taking the cycle count from that mode's "cycle_number" option
        // default truncated to Int. A hit is loaded for editing.
        if (Constant.isGuestMode) {
            val details: QrDetailBean? = repository.getQrDetailById(sn)
            if (details == null) {
                isNewCode.set(true)
                selectChargeBean = SelectChargeBean()
                selectChargeBean.batteryType =
                        info.getDeviceModule().batterys[0] as BatteryModule
                selectChargeBean.cell = 2
                selectChargeBean.mode =
                        (info.getDeviceModule().batterys[0] as BatteryModule).model[0] as BatteryItemModule
                val firstBatteryItem = (info.getDeviceModule().batterys[0] as BatteryModule).model[0] as BatteryItemModule
                for (i in 0 until firstBatteryItem.options.size) {
                    if (firstBatteryItem.options[i].name == "cycle_number") {
                        selectChargeBean.mode.cycleNumber = (firstBatteryItem.options[i] as BatteryOptionsModule).defaultX.toInt()
                        break
                    }
                }
                setSelectCharge(selectChargeBean)
            } else {
                setProgram(details)
                isEdit = true
                isNewCode.set(false)
            }
            return
        }
        // Online, the same defaults are shown at once while obtainQr runs, so the screen has
        // content during the request. This path does not read the "cycle_number" default.
        showProgress()
        selectChargeBean = SelectChargeBean()
        selectChargeBean.batteryType =
                info.getDeviceModule().batterys[0] as BatteryModule
        selectChargeBean.cell = 2
        selectChargeBean.mode =
                (info.getDeviceModule().batterys[0] as BatteryModule).model[0] as BatteryItemModule
        setSelectCharge(selectChargeBean)
        repository.obtainQr(SnRequestBean(sn), object : IQrDetailView { override fun onSuccess(data: QrDetailBean?) {
            dismissProgress()
            // A null body leaves the defaults in place and isNewCode unchanged.
            if (data == null) return
            isNewCode.set(false)
            setProgram(data)
            isEdit = true
        }
            override fun onFailed(msg: String?) {
                dismissProgress()
            }
            override fun onResponseCode(code: Int, msg: String) { //判断条件code==404表示查无此条码
                dismissProgress()
                if (code == 404) {
                    // The defaults are rebuilt here, so any selection changed during the request
                    // is discarded.
                    isNewCode.set(true)
                    selectChargeBean = SelectChargeBean()
                    selectChargeBean.batteryType =
                        info.getDeviceModule().batterys[0] as BatteryModule
                    selectChargeBean.cell = 2
                    selectChargeBean.mode =
                        (info.getDeviceModule().batterys[0] as BatteryModule).model[0] as BatteryItemModule
                    setSelectCharge(selectChargeBean)
                } else if (code == 401) {
                    // Guest mode is switched on globally before tokenExpiredCall carries 2.
                    Constant.isGuestMode = true
                    tokenExpiredCall.setValue(2)
                } else if (code == 203) {
                    toast(R.string.parameter_error)
                }
            }
            override fun noNetWork() {
                 dismissProgress()
         }
        })
    }

    /**
     * Rebuilds the option list from selectChargeBean and programBean, then refreshes the type,
     * cell and mode labels.
     */
    private fun setAdapter() {
        if (programBean != null && programBean!!.name != null) name.set(programBean!!.name)
        isBatteryCyclingMode =
                ((info.getDeviceType() == DeviceType.d200nex) || (info.getDeviceType() == DeviceType.d200nexMetal) || info.getDeviceType() == DeviceType.d750 || info.getDeviceType() == DeviceType.type230)
                && selectChargeBean.batteryType.type == "Li" &&
                (selectChargeBean.mode.name == "balance" || selectChargeBean.mode.name == "Parallel Charging")
        // The fresh list is published before it is filled, and the loop then adds to that same
        // instance.
        mDatas.get()!!.clear()
        val arr = ArrayList<QrProgramEditItemViewModel>()
        mDatas.set(arr)
        for (i in 0 until selectChargeBean.mode.options.size) { // 循环数为0时，关闭恒温,均衡模式模式下可以单独设置循环数，有关程序需做禁用
            // Hides cycle-dependent options using the stored cycleNumber, the same rule
            // setCycleNumber applies to its argument.
            if (isBatteryCyclingMode && cycleNumber == 0 && (selectChargeBean.mode.options[i].id == 1 || selectChargeBean.mode.options[i].id == 4 || selectChargeBean.mode.name == "Parallel Charging" && selectChargeBean.mode.options[i].id == 5)) {  //恒温
                continue
            }

            //D200NEX通道关闭恒压恒流时间参数
            if (info.getDeviceType() == DeviceType.d200nex && selectChargeBean.mode.options[i].id == 2 && programBean!!.cycleNumber == 0 && selectChargeBean.mode.options[i].name == "voltage_discharge") {
                continue
            }

            // Option id 6 is never listed on d750 or type230.
            if (info.getDeviceType() == DeviceType.d750 || info.getDeviceType() == DeviceType.type230) {
                if (selectChargeBean.mode.options[i].id == 6) {
                    continue
                }
            }
            // Same limit rule as in setCycleNumber; for example, type230 ver 2 with a Li 1S pack
            // gets a max of 32 and a min of 0.1.
            if (info.getDeviceType() == DeviceType.d750 || info.getDeviceType() == DeviceType.type230) {
                //设置 option 充电电流最大值，最小值
                var maxElec: Float
                maxElec = if (info.getDeviceType() == DeviceType.d750 && info.ver >= 3 ||
                    info.getDeviceType() == DeviceType.type230 && info.ver >= 2) {
                    32f
                } else {
                    10f
                }
                if (selectChargeBean.batteryType.type == "Li" &&
                        selectChargeBean.cell == 1) {
                    for (mode in selectChargeBean.mode.options) {
                        if (mode.name == "charger electricity") {
                            mode.max = maxElec
                        }
                        if (selectChargeBean.mode.name != "Parallel Charging") {
                            if (mode.name == "charger electricity") {
                                mode.min = 0.1f
                            }
                        }
                    }
                }
            }
            if (info.getDeviceType() == DeviceType.type232 && selectChargeBean.batteryType.type == "Li" &&
                    (info.port == 1 || info.port == 4 || info.port == 2 || info.port == 3)) {
                val maxElec = if (info.port == 1 || info.port == 4) {
                    15f
                } else {
                    25f
                }
                for (mode in selectChargeBean.mode.options) {
                    if (mode.name == "charger electricity") {
                        mode.max = maxElec
                    }
                    if (selectChargeBean.mode.name != "Parallel Charging") {
                        if (mode.name == "charger electricity") {
                            mode.min = 0.1f
                        }
                    }
                }
            }
            arr.add(QrProgramEditItemViewModel(this, selectChargeBean.mode.options[i]))
        }
        // The cell label reads like "2S". When StaticUtils.isNormal accepts the battery and mode
        // names, the mode label is the pb_charge string instead of one looked up from the mode
        // name.
        type.set(StaticUtils.getStringIdByName(selectChargeBean.batteryType.name))
        cell.set("${selectChargeBean.cell}S")
        if (StaticUtils.isNormal(selectChargeBean.batteryType.name, selectChargeBean.mode.name)) {
            model.set(getString(R.string.pb_charge))
        } else model.set(StaticUtils.getStringIdByName(selectChargeBean.mode.name))
        mDatas.set(arr)
    }

    /**
     * Builds a brand-new QrDetailBean for sn from programBean and the current name, replacing any
     * loaded bean. Guest mode opens the detail page before storing locally and returns without a
     * network call.
     */
    fun addQR() {
        qrDetailBean = QrDetailBean()
        qrDetailBean.sn = sn
        qrDetailBean.name = name.get()
        qrDetailBean.batterCells = programBean!!.cells
        qrDetailBean.batterType = programBean!!.type
        qrDetailBean.operationMode = programBean!!.model
        qrDetailBean.chargeCurrent = programBean!!.chargeCurrent
        qrDetailBean.discCurrent = programBean!!.dischargeCurrent
        qrDetailBean.chargeVoltageCutOff = programBean!!.voltageCharge
        qrDetailBean.discVoltageCutOff = cutOffVoltage()
        qrDetailBean.cycle = programBean!!.cycleNumber
        // resetTime is saved as 0 here and in updateQR.
        qrDetailBean.resetTime = 0
        qrDetailBean.repeatNum = programBean!!.repeakNumber
        qrDetailBean.cycleModel = programBean!!.cycleModel
        qrDetailBean.tractVol = programBean!!.trickleCurrent
        if (Constant.isGuestMode) {
            toDetailPage()
            repository.upgradeOrInsertQrDetail(qrDetailBean)
            return
        }
        showProgress()
        // On success isEdit becomes true, so the next save updates. A 404 here means the code
        // already exists, and a 401 switches to guest mode and posts 0.
        repository.addQr(qrDetailBean, object : IView {
            override fun onSuccess() {
                dismissProgress()
                isEdit = true
                toDetailPage()
            }

            override fun onFailed(msg: String?) {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
                if (code == 404) {
                    toast(R.string.qr_code_already_exists)
                } else if (code == 401) {
                    Constant.isGuestMode = true
                    tokenExpiredCall.setValue(0)
                } else if (code == 203) {
                    toast(R.string.parameter_error)
                }
            }

            override fun noNetWork() {
                dismissProgress()
            }
        })
    }

    /**
     * Keeps the existing bean, so its sn (logged beside the screen's sn) and any fields not listed
     * stay as loaded. Only the program values below are overwritten.
     */
    fun updateQR() {
        if (qrDetailBean == null) {
            qrDetailBean = QrDetailBean()
        }
        Log.e("updateQR()", "    sn:$sn" + "        qrDetailBean.sn:" + qrDetailBean!!.sn)
        qrDetailBean!!.name = name.get()
        qrDetailBean!!.batterCells = programBean!!.cells
        qrDetailBean!!.batterType = programBean!!.type
        qrDetailBean!!.operationMode = programBean!!.model
        qrDetailBean!!.chargeCurrent = programBean!!.chargeCurrent
        qrDetailBean!!.discCurrent = programBean!!.dischargeCurrent
        qrDetailBean!!.chargeVoltageCutOff = programBean!!.voltageCharge
        qrDetailBean!!.discVoltageCutOff = cutOffVoltage()
        qrDetailBean!!.cycle = programBean!!.cycleNumber
        qrDetailBean!!.resetTime = 0
        qrDetailBean!!.repeatNum = programBean!!.repeakNumber
        qrDetailBean!!.cycleModel = programBean!!.cycleModel
        qrDetailBean!!.tractVol = programBean!!.trickleCurrent
        // Guest mode only stores locally, and navigation is left to eventSave.
        if (Constant.isGuestMode) {
            repository.upgradeOrInsertQrDetail(qrDetailBean)
            return
        }
        showProgress()
        // Success opens the detail page. A 404 here means the code does not exist on the server,
        // and a 401 posts 1.
        repository.updateQr(qrDetailBean, object : IView {
            override fun onSuccess() {
                dismissProgress()
                toDetailPage()
            }

            override fun onFailed(msg: String?) {
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
                if (code == 404) {
                    toast(R.string.qr_code_not_exist)
                } else if (code == 401) {
                    Constant.isGuestMode = true
                    tokenExpiredCall.setValue(1)
                } else if (code == 203) {
                    toast(R.string.parameter_error)
                }
            }

            override fun noNetWork() {
                dismissProgress()
            }
        })
    }

    /**
     * Passes selectChargeBean as "select" and qrDetailBean as "QR_BEAN", both as Serializable,
     * then finishes this screen.
     */
    fun toDetailPage() {
        dismissProgress()
        val bundle = Bundle()
        bundle.putSerializable("select", selectChargeBean as Serializable)
        if (qrDetailBean != null) bundle.putSerializable("QR_BEAN", qrDetailBean as Serializable)
        startActivity(QrDetailActivity::class.java, bundle)
        finish()
    }

    /**
     * With an option named "v" the cut-off is programBean.v, otherwise voltageDischarge. For
     * example, with v at 3.0 the saved cut-off is 3.0 whatever voltageDischarge holds.
     */
    private fun cutOffVoltage() =
            if (selectChargeBean.mode.options.any { it.name == "v" }) programBean.v else programBean.voltageDischarge
}
