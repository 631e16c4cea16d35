/*
 * Drives a per-slot charger settings screen: it loads the machine from the repository, shows the
 * selected program's parameters, and writes each UI edit straight into one Nc3000SetBean. Program
 * templates come first from local storage and, outside guest mode, are then merged with a server
 * list keyed by plan index. Saving a template either keeps it locally (guest mode) or maps the
 * bean into a QrDetailBean and adds or updates it on the server, then puts it back into
 * mc5PlanList by id. Starting a charge sends the same bean to the machine, and the property
 * callback on the machine closes the screen. The listeners dereference temNc3000SetBean with !!,
 * so they need showPlanUI to have bound a bean first.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.util.Log
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableInt

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.Nc3000SetBean
import com.lorririx.skyrccharge.bean.QrDetailBean
import com.lorririx.skyrccharge.http.bean.QrListRequestBean
import com.lorririx.skyrccharge.http.view.IQrListView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

import java.util.ArrayList

class Nc228ChargerViewModel :
    ToolbarViewModel() {

    /**
     * Machine snapshot from the repository, reread in init, initData and onResume; most methods
     * dereference it with !!, so they need it non-null.
     */
    var info: MachineBean? = null
    /**
     * One-shot events: showTurboDialog fires from changeSave in mode 5 instead of starting a
     * charge, and cycleCountTipDialog fires when the cycle-count check blocks a save.
     */
    var showTurboDialog: SingleLiveData<Int> = SingleLiveData()
    var cycleCountTipDialog: SingleLiveData<Int> = SingleLiveData()

    init {
        info = getRepository().getMachine()
    }

    /**
     * Built fresh on each server save in savePlan; it is lateinit, so reading it before the first
     * non-guest save throws.
     */
    lateinit var qrDetailBean: QrDetailBean

    /**
     * 固件版本是否大于1.37
     */
    var isVersionGreaterThan1_37 = false

    //容量为0时通知
    var emptyCapacity: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * 固件版本是否大于1.35
     */
    var isVersionGreaterThan1_35 = false
    /**
     *  方案名称
     */
    var programName: ObservableString = ObservableString(getString(R.string.pre_con_none))

    /**
     *  设置数据
     */
    var temNc3000SetBean: Nc3000SetBean? = null
    /**
     * After showPlanUI both fields point to the same mc5PlanList entry, so every listener edit
     * changes that entry in place until a save or a reload replaces it.
     */
    var localNc3000SetBean: Nc3000SetBean? = null

    /**
     * The cast succeeds because mutableListOf returns a java.util.ArrayList on the JVM;
     * getPlanData replaces this list with the repository's.
     */
    var mc5PlanList: ArrayList<Nc3000SetBean> = mutableListOf<Nc3000SetBean>() as ArrayList<Nc3000SetBean>

    /**
     * Selected template; index 0 is never renamed or saved as a template by changePlanName and
     * savePlan, and startCharge treats it specially.
     */
    var planIndex: ObservableInt = ObservableInt(0)
    /**
     * Mirrors the model of the bound bean; showPlanUI sets it after firing curModeIndexCall.
     */
    var curModeIndex: Int = 0

    //保存完成通知
    var modifyNameCall: SingleLiveData<Void> = SingleLiveData()

    var defaultBatteryIndex: Int = -1
    var modifyNameDialog: SingleLiveData<String> = SingleLiveData()

    var tokenExpiredCall: SingleLiveData<Void> = SingleLiveData()

    /**
     * Mode number checked by capacityListener (2 and 6) and changeSave (3 and 5); setMode writes
     * it.
     */
    var chargeModeIndex: ObservableInt = ObservableInt()
    /**
     * One-based slot number, or 0 after changeMode toggles it off; startCharge copies it into the
     * bean's position.
     */
    var currentPosition: ObservableInt = ObservableInt()
    //电池选择
    lateinit var chargeBatteryAll: Array<String>

    /**
     * Resets every selection to its first value before reloading, so a reused view model does not
     * keep the previous slot's state.
     */
    override fun initData() {
        this.info = getRepository().getMachine()
        planIndex.set(0)
        chargeModeIndex.set(0)
        currentPosition.set(0)
        curModeIndex = 0
        defaultBatteryIndex = -1
        info?.let {
            // Versions compare as floats, e.g. ver 1.38 sets both this flag and the 1.35 flag to
            // true.
            isVersionGreaterThan1_37 = it.ver > 1.37f
        }
        info?.apply {
            // The stored position is zero-based, so position 0 shows as slot 1.
            setTitleText(getString(R.string.slot) + " " + (setting.position + 1))
            currentPosition.set(setting.position + 1)

            setLeftIconVisible(View.VISIBLE)
            // Paired with the removal in onDestory; until then any change to properties 27 or 29
            // closes the screen.
            addOnPropertyChangedCallback(callback)

            getRepository().querySettingParametersForNC2200(
                getRepository().getMachine(),
                info!!.setting
            )
            // Runs after the settings query so the template list and the bound bean are set up
            // even if the query answers later.
            getPlanData()
            programName.set(getString(R.string.pre_con_none))
            this@Nc228ChargerViewModel.setRightText(getString(R.string.save))
            this@Nc228ChargerViewModel.setRightTextVisible(View.VISIBLE)
            setAlpha(true)
            isVersionGreaterThan1_35 = this.ver > 1.35f
        }
    }

    /**
     * Refreshes only when info was already set; only the 1.35 flag is recomputed here, not the
     * 1.37 one.
     */
    override fun onResume() {
        super.onResume()
        info?.let {
            info = getRepository().getMachine()
            isVersionGreaterThan1_35 = info!!.ver > 1.35f
        }
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        savePlan()
    }

    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Property ids 27 and 29 take the same path: hide the progress dialog and close
                // the screen, posted through runMain.
                when (propertyId) {
                    27 -> {
                        runMain {
                            dismissProgress()
                            finish()
                        }
                    }
                    29 -> {
                        runMain {
                            dismissProgress()
                            finish()
                        }
                    }
                    else -> {
                    }
                }
            }
        }

    override fun onDestory() {
        super.onDestory()
        info?.removeOnPropertyChangedCallback(callback)
    }

    override fun leftIconOnClick() {
        finish()
    }

    /*** 点击 模式 */
    var changeMode =
        BindingCommand<Any>({
            // Toggles between the real slot and 0, e.g. position 2 switches 3 to 0 and back to 3.
            if (currentPosition.get() == 0) {
                currentPosition.set(info!!.setting.position + 1)
            } else {
                currentPosition.set(0)
            }
        })

    fun setMode(mode: Int) {
        chargeModeIndex.set(mode)
    }

    var changePlanName = BindingCommand<Void>({
        // Index 0 and any index beyond the loaded list produce no dialog.
        if (planIndex.get() == 0) return@BindingCommand
        if (mc5PlanList.size > planIndex.get()) {
            // A stored name equal to this literal is replaced by the program label plus a
            // two-digit index, e.g. index 7 ends in "07".
            if (mc5PlanList[planIndex.get()].planName.equals("NEString(program)")) {
                this@Nc228ChargerViewModel.modifyNameDialog.value =
                    getString(R.string.program) +
                            String.format("%02d", planIndex.get())
            } else {
                this@Nc228ChargerViewModel.modifyNameDialog.value =
                    mc5PlanList[planIndex.get()].planName
            }
        }
    })

    //电池容量
    var capacityListener = BindingCommand<Float>({
        // Cleared first, so the empty-capacity flag only stays true while mode 6 receives 0.
        this@Nc228ChargerViewModel.emptyCapacity.value = false
        temNc3000SetBean!!.capacity = it.toInt()
        // In mode 2 the currents follow the capacity: 2000 gives chargeE 200 and dischargeE 400,
        // while 300 falls back to 50 and 100; updateChargeCall then tells the view to refresh.
        if (chargeModeIndex.get() == 2) {
            if (it <= 500) {
                //不大于500时使用默认电流
                temNc3000SetBean!!.chargeE = (50)
                temNc3000SetBean!!.dischargeE = (100)
            } else {
                // 大于500时充电电流为 容量/10，放电电流为其两倍
                temNc3000SetBean!!.chargeE = (it / 10).toInt()
                temNc3000SetBean!!.dischargeE = ((it / 10) * 2).toInt()
            }
            updateChargeCall.call()
        } else if (chargeModeIndex.get() == 6) {
            if (it.toInt() == 0) {
                this@Nc228ChargerViewModel.emptyCapacity.value = true
            }
        }
    })

    //放电容量
    var disChargeCapacityListener = BindingCommand<Float>({
        // Stored as the raw value, with no ×1000 scaling unlike the current and voltage listeners.
        temNc3000SetBean!!.inMaxbostCapacity = it.toInt()
    })

    //充电电流更新通知
    var updateChargeCall: SingleLiveData<Int> = SingleLiveData()

    var curModeIndexCall: SingleLiveData<Int> = SingleLiveData()

    //放电电流更新通知
    var dischargeCall: SingleLiveData<Float> = SingleLiveData()
    //放电E1
    var dischargeE1Listener = BindingCommand<Float>({
        // UI values are scaled by 1000 and truncated by toInt, e.g. 1.5 becomes 1500.
        temNc3000SetBean!!.dischargeE = ((it * 1000).toInt())
    })

    //二段充电百分比
    var chargeBattery2Listener = BindingCommand<Float>({
        // Converts a zero-based position to a percent in steps of ten: 0 gives 10, 4 gives 50.
        Log.e("chargeBattery2Listener--", "it:" + ((it.toInt() + 1) * 10))
        temNc3000SetBean!!.twoStageCharPercent = ((it.toInt() + 1) * 10)
    })

    //充电E2
    var chargeE2Listener = BindingCommand<Float>({
        temNc3000SetBean!!.twoStageCharCurrent = (it * 1000).toInt()
    })
    //充电E3
    var chargeE3Listener = BindingCommand<Float>({
        temNc3000SetBean!!.chargeE = (it * 1000).toInt()
    })
    //充电E
    var chargeEListener = BindingCommand<Float>({
        temNc3000SetBean!!.chargeE = (it * 1000).toInt()
    })
    //放电E
    var dischargeEListener = BindingCommand<Float>({
        // Setting a discharge current also zeroes outStopCurrent and posts
        // StaticUtils.subtract(it, 0.1f) through dischargeCall for the view.
        temNc3000SetBean!!.dischargeE = (it * 1000).toInt()
        temNc3000SetBean!!.outStopCurrent = (0)
        dischargeCall.value = StaticUtils.subtract(it, 0.1f)
    })
    //充电停止电压
    var inStopVoltageListener = BindingCommand<Float>({
        temNc3000SetBean!!.inStopVoltage = (it * 1000).toInt()
    })
    //放电停止电压
    var outStopVoltageListener = BindingCommand<Float>({
        temNc3000SetBean!!.outStopVoltage = (it * 1000).toInt()
    })
    //充电截至电流
    var inStopCurrentListener = BindingCommand<Float>({
        temNc3000SetBean!!.inStopCurrent = (it * 1000).toInt()
    })

    //放电截至电流
    var outStopCurrentListener = BindingCommand<Float>({
        temNc3000SetBean!!.outStopCurrent = (it * 1000).toInt()
    })

    //充电后休息时间
    var chargeRestTimeListener = BindingCommand<Float>({
        // Time, count and mode listeners store the value truncated to an Int without scaling.
        temNc3000SetBean!!.chargeRestTime = it.toInt()
    })
    //放电后休息时间
    var dischargeRestTimeListener = BindingCommand<Float>({
        temNc3000SetBean!!.dischargeRestTime = it.toInt()
    })

    //循环次数
    var cycleCountListener = BindingCommand<Float>({
        temNc3000SetBean!!.cycleCount = it.toInt()
    })

    //循环模式
    var cycleModeListener = BindingCommand<Float>({
        temNc3000SetBean!!.cycleMode = it.toInt()
    })

    //涡轮模式
    var truboModeListener = BindingCommand<Float>({
        temNc3000SetBean!!.truboMode = it.toInt()
    })

    //delta v
    var detalVListener = BindingCommand<Float>({
        temNc3000SetBean!!.detalV = it.toInt()
    })

    //TRACK V
    var trackListener = BindingCommand<Float>({
        temNc3000SetBean!!.track = it.toInt()
    })

    //restart V
    var restartVoltListener = BindingCommand<Float>({
        temNc3000SetBean!!.restartVolt = (it * 1000).toInt()
    })

    //温度保护
    var tempProtectListener = BindingCommand<Float>({
        temNc3000SetBean!!.tempProtect = it.toInt()
    })
    //时间保护
    var inTimeProtectListener = BindingCommand<Float>({
        temNc3000SetBean!!.inTimeProtect = it.toInt()
    })

    /*** 点击 保存 */
    var changeSave =
        BindingCommand<Any>({
            // On firmware above 1.35, mode 3 allows at most 3 cycles; a larger count shows the tip
            // and nothing is sent.
            if (isVersionGreaterThan1_35 && chargeModeIndex.get() == 3) {
                if (temNc3000SetBean!!.cycleCount > 3) {
                    cycleCountTipDialog.call()
                    return@BindingCommand
                }
            }
            // Mode 5 only raises the turbo dialog here; the charge does not start from this path.
            if (chargeModeIndex.get() == 5) {
                showTurboDialog.call()
            } else
                startCharge()
        })

    fun startCharge() {
        // Position 0 comes from changeMode toggling the slot off.
        temNc3000SetBean!!.position = currentPosition.get()
        // The bean is stored in the repository only for index 0 with a nonzero id; templates are
        // sent to the machine without being stored.
        if (temNc3000SetBean!!.planIndex == 0 &&
            temNc3000SetBean!!.id.toInt() != 0
        ) {
            getRepository().setMc5000SetBean(temNc3000SetBean)
        }
        getRepository().settingParametersForNC3000(
            getRepository().getMachine(),
            temNc3000SetBean!!
        )
    }

    fun savePlan() {
        // Index 0 is not a template, so nothing is saved or shown.
        if (planIndex.get() == 0) {
            return
        }
        // Skipped when the list is shorter than the index; the guest and server paths below still
        // run with the bean as it is.
        if (mc5PlanList.size > planIndex.get()) {
            // 修改 本地 为模板数据
            showProgress()
            // Copying the list entry's id lets setPlanList find the matching entry afterwards.
            // The name goes with it: a mode change made a fresh bean that holds the old name.
            temNc3000SetBean!!.id = mc5PlanList[planIndex.get()].id
            temNc3000SetBean!!.planName = programName.get()
            mc5PlanList[planIndex.get()].planName = programName.get()
            getRepository().updateMc5Bean(
                info!!.mac,
                planIndex.get(),
                programName.get()
            )
        }

        // Guest mode saves only locally and reports success after a 1000 ms delay, with no server
        // call.
        if (Constant.isGuestMode) {
            setPlanList()
            getRepository().setMc5000SetBean(temNc3000SetBean)
            delay({
                dismissProgress()
                runMain {
                    toast(getString(R.string.firmware_update_success))
                }
                modifyNameCall.call()
            }, 1000)
            return
        }

        // Every field of the bound bean is copied into the request, the reverse of
        // setNetworkPlanData.
        showProgress()
        qrDetailBean = QrDetailBean()
        qrDetailBean.type = 1
        qrDetailBean.batterCells = 1
        qrDetailBean.repeatNum = 0
        qrDetailBean.setIndex = planIndex.get()
        // The serial number gets the plan index as two digits, e.g. index 3 appends "03".
        qrDetailBean.sn = info!!.machineSn + String.format("%02d", planIndex.get())
        qrDetailBean.coreCode = info!!.machineSn
        qrDetailBean.name = programName.get()
        qrDetailBean.operationMode = temNc3000SetBean!!.model
        qrDetailBean.batterType = temNc3000SetBean!!.batteryType214
        qrDetailBean.capacity = temNc3000SetBean!!.capacity
        qrDetailBean.chargeCurrent = temNc3000SetBean!!.chargeE
        qrDetailBean.discCurrent = temNc3000SetBean!!.dischargeE
        qrDetailBean.discVoltageCutOff = temNc3000SetBean!!.outStopVoltage
        qrDetailBean.chargeVoltageCutOff = temNc3000SetBean!!.inStopVoltage
        qrDetailBean.batTempCutOff = temNc3000SetBean!!.tempProtect
        qrDetailBean.cutOffCurrent = temNc3000SetBean!!.inStopCurrent
        qrDetailBean.cycle = temNc3000SetBean!!.cycleCount
        qrDetailBean.cycleModel = temNc3000SetBean!!.cycleMode
        qrDetailBean.dischargeReduce = temNc3000SetBean!!.outStopCurrent
        qrDetailBean.restAfterCharge = temNc3000SetBean!!.chargeRestTime
        qrDetailBean.restAfterDischarge = temNc3000SetBean!!.dischargeRestTime
        qrDetailBean.deltaPeak = temNc3000SetBean!!.detalV
        qrDetailBean.storageVol = temNc3000SetBean!!.storageVoltage
        qrDetailBean.restartVol = temNc3000SetBean!!.restartVolt
        qrDetailBean.enloopMode = temNc3000SetBean!!.eneloopType
        qrDetailBean.tractVol = temNc3000SetBean!!.track
        qrDetailBean.resetTime = temNc3000SetBean!!.inTimeProtect
        qrDetailBean.currentMode = temNc3000SetBean!!.truboMode
        qrDetailBean.disChargerCapacity = temNc3000SetBean!!.inMaxbostCapacity
        qrDetailBean.twoStageCharCurrent = temNc3000SetBean!!.twoStageCharCurrent
        qrDetailBean.twoStageCharPercent = temNc3000SetBean!!.twoStageCharPercent

        // A bean not yet on the server is added, one marked isFormNetwork is updated.
        updateNetworkApi(!temNc3000SetBean!!.isFormNetwork, qrDetailBean)
    }


    fun getPlanData() {
        // Local templates replace the list; showPlanUI then binds the entry at planIndex if enough
        // entries exist.
        mc5PlanList =
            getRepository().
                getMc5000SetBeanList(info!!.mac) as ArrayList<Nc3000SetBean>
        showPlanUI()
        // Guest mode never asks the server, so the local list is final.
        if (Constant.isGuestMode) return
        getRepository().obtainQrList(
            QrListRequestBean(
                info!!.machineSn, 1
            ), object : IQrListView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                }

                // The server list is merged in and showPlanUI runs again, so the bound bean points
                // at the merged entry.
                override fun onSuccess(list: List<QrDetailBean>?) {
                    dismissProgress()
                    setNetworkPlanData(list)
                    showPlanUI()
                }

                // A failed request keeps the local list and rebinds it; no-network and error codes
                // only hide progress.
                override fun onFailed(message: String) {
                    dismissProgress()
                    showPlanUI()
                }
            })
    }

    private fun setNetworkPlanData(list: List<QrDetailBean>?) {
        // A null server list leaves mc5PlanList untouched.
        if (list == null) return
        val list2 = mutableListOf<Nc3000SetBean>()
        for (bean in list) {
            val mc5Bean = Nc3000SetBean()
            mc5Bean.mac = info!!.mac
            mc5Bean.planName = bean.name
            mc5Bean.isFormNetwork = true
            // Each server record becomes a bean flagged isFormNetwork with its setIndex as
            // planIndex; its id is not set here.
            mc5Bean.planIndex = bean.setIndex
            mc5Bean.model = bean.operationMode
            mc5Bean.batteryType214 = bean.batterType
            mc5Bean.capacity = bean.capacity
            mc5Bean.chargeE = bean.chargeCurrent
            mc5Bean.dischargeE = bean.discCurrent
            mc5Bean.inStopVoltage = bean.chargeVoltageCutOff
            mc5Bean.outStopVoltage = bean.discVoltageCutOff
            mc5Bean.tempProtect = bean.batTempCutOff
            mc5Bean.inStopCurrent = bean.cutOffCurrent
            mc5Bean.outStopCurrent = bean.dischargeReduce
            mc5Bean.cycleCount = bean.cycle
            mc5Bean.cycleMode = bean.cycleModel
            mc5Bean.chargeRestTime = bean.restAfterCharge
            mc5Bean.dischargeRestTime = bean.restAfterDischarge
            mc5Bean.detalV = bean.deltaPeak
            mc5Bean.storageVoltage = bean.storageVol
            mc5Bean.restartVolt = bean.restartVol
            mc5Bean.eneloopType = bean.enloopMode
            mc5Bean.track = bean.tractVol
            mc5Bean.inTimeProtect = bean.resetTime
            mc5Bean.truboMode = bean.currentMode
            mc5Bean.inMaxbostCapacity = bean.disChargerCapacity
            mc5Bean.twoStageCharCurrent = bean.twoStageCharCurrent
            mc5Bean.twoStageCharPercent = bean.twoStageCharPercent
            list2.add(mc5Bean)
        }
        // Hands the server beans and the local list to StaticUtils.replaceItemsWithSamePlanIndex,
        // pairing them by plan index.
        StaticUtils.replaceItemsWithSamePlanIndex(list2, mc5PlanList)
    }

    private fun showPlanUI() {
        // Binds only when at least 21 entries exist; otherwise temNc3000SetBean keeps its earlier
        // value, which may still be null.
        if (mc5PlanList.size >= 21) {
            // planIndex must be below the list size here.
            localNc3000SetBean = mc5PlanList[planIndex.get()]
            temNc3000SetBean = localNc3000SetBean
            curModeIndexCall.call()
            curModeIndex = temNc3000SetBean!!.model
        }
    }

    fun updateNetworkApi(isNewAdd: Boolean, qrDetailBean: QrDetailBean) {
        if (isNewAdd) {
            (getRepository()).addQr(qrDetailBean, object : IView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    // Only 203 and 401 have extra handling; any other code just hides progress.
                    when (code) {
                        203 -> {
                            runMain {
                                toast(
                                    getString(R.string.firmware_update_failed)
                                )
                            }
                        }
                        401 -> {
                            // A 401 switches the app to guest mode, so later saves stay local, and
                            // tokenExpiredCall lets the view react.
                            Constant.isGuestMode = true
                            tokenExpiredCall.call()
                        }
                    }
                }

                override fun onFailed(message: String) {
                    dismissProgress()
                    runMain {
                        toast(
                            getString(R.string.firmware_update_failed)
                        )
                    }
                }

                override fun onSuccess() {
                    dismissProgress()
                    // Marked as stored on the server so the next save of this bean goes through
                    // updateQr.
                    temNc3000SetBean!!.isFormNetwork = true
                    setPlanList()
                    runMain {
                        toast(getString(R.string.firmware_update_success))
                        modifyNameCall.call()
                    }
                }
            })
        } else {
            getRepository().updateQr(qrDetailBean, object : IView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    when (code) {
                        203 -> {
                            runMain {
                                toast(
                                    getString(R.string.firmware_update_failed)
                                )
                            }
                        }
                        401 -> {
                            Constant.isGuestMode = true
                            tokenExpiredCall.call()
                        }
                    }
                }

                override fun onFailed(message: String) {
                    dismissProgress()
                    runMain {
                        toast(
                            getString(R.string.firmware_update_failed)
                        )
                    }
                }

                override fun onSuccess() {
                    dismissProgress()
                    setPlanList()
                    runMain {
                        toast(getString(R.string.firmware_update_success))
                        modifyNameCall.call()
                    }
                }
            })
        }
    }

    /**
     * Replaces every list entry whose id equals the bound bean's id; savePlan copies that id from
     * the entry first, so the saved bean lands back in its own slot.
     */
    fun setPlanList() {
        localNc3000SetBean = temNc3000SetBean
        for (i in mc5PlanList.indices) {
            if (mc5PlanList[i].id == localNc3000SetBean!!.id) {
                mc5PlanList[i] = localNc3000SetBean!!
            }
        }
    }

}
