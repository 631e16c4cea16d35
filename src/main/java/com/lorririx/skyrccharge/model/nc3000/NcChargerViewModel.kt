/*
 * Drives the screen for editing and running a charge program on one charger slot: it loads the
 * machine from the repository, lists its stored programs, lets bound controls edit one program,
 * saves it, and sends it to the machine. showPlanUI points both localNc3000SetBean and
 * temNc3000SetBean at entry planIndex of mc5PlanList, so each BindingCommand listener writes
 * straight into that list entry. savePlan stores the edited bean locally in guest mode, or copies
 * it into a QrDetailBean for addQr or updateQr, and setPlanList then puts it back into the list.
 * startCharge sends the bean to the machine, and the property callback registered in initData
 * closes the screen when the machine object reports property id 27 or 29; onDestory removes that
 * callback.
 */
package com.lorririx.skyrccharge.model.nc3000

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

class NcChargerViewModel : ToolbarViewModel() {

    /**
     * Replaced by repository.getMachine() in initData and refreshed in onResume; most methods
     * below dereference it with !!, so they assume initData found a machine.
     */
    var info: MachineBean? = repository.machine

    /**
     * Fired by changeSave instead of starting the charge when chargeModeIndex is 5.
     */
    var showTurboDialog = SingleLiveData<Int>()

    /**
     * Fired by changeSave instead of starting the charge when firmware is new enough, the mode
     * index is 3 and more than 3 cycles are set.
     */
    var cycleCountTipDialog = SingleLiveData<Int>()

    var cycleCount = SingleLiveData<Int>()
    /**
     * True when the machine's ver is at least 2.49; only changeSave reads it, to decide whether
     * the cycle count tip applies.
     */
    var isShowNewVer = false

    var programName = ObservableString(getString(R.string.pre_con_none))

    /**
     * Indexed by plan index; showPlanUI only picks an entry once the list holds at least 21
     * entries, and setPlanList replaces entries by id.
     */
    var mc5PlanList = arrayListOf<Nc3000SetBean>()
    /**
     * Index 0 makes savePlan and changePlanName return at once, so entry 0 can be selected and
     * charged but never saved or renamed.
     */
    var planIndex = ObservableInt(0)

    var modifyNameCall = SingleLiveData<Void>()
    var defaultBatteryIndex = -1

    var modifyNameDialog = SingleLiveData<String>()

    /**
     * Resets every index before reading the machine, so a reused view model always starts on plan
     * 0, mode 0 and position 0.
     */
    override fun initData() {
        info = repository.getMachine()
        planIndex.set(0)
        chargeModeIndex.set(0)
        currentPosition.set(0)

        curModeIndex = 0
        defaultBatteryIndex = -1
        if (info != null) {
            // The zero-based slot position is shown one-based, so position 0 gives the slot string
            // followed by 1.
            setTitleText("${getString(R.string.slot)} ${info!!.setting!!.position + 1}")
            currentPosition.set(StaticUtils.transformMasqueForNc3000(info!!.setting!!.position + 1).toInt())

            setLeftIconVisible(View.VISIBLE)
            // Must stay paired with the removal in onDestory, or the machine keeps calling back
            // into a finished screen.
            info!!.addOnPropertyChangedCallback(callback)
            repository
                .querySettingParametersForNC2200(repository.machine, info!!.getSetting())

            // Loads the plans and selects entry planIndex, which was just set to 0.
            getPlanData()
            programName.set(getString(R.string.pre_con_none))

            setRightText(getString(R.string.save))
            setRightTextVisible(View.VISIBLE)

            setAlpha(true)
            // Same version test as onResume, which repeats it after re-reading the machine.
            isShowNewVer = info!!.ver >= 2.49f
        }
    }

    override fun onResume() {
        super.onResume()
        // Only refreshes when initData already found a machine, so a screen that opened without
        // one stays without one.
        if (info != null) {
            info = repository.machine
            isShowNewVer = info!!.ver >= 2.49f
        }
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        savePlan()
    }

    override fun onDestory() {
        super.onDestory()
        info?.removeOnPropertyChangedCallback(callback)
    }

    override fun leftIconOnClick() {
        finish()
    }

    /**
     * Assigned at the start of the network branch of savePlan, before updateNetworkApi reads it.
     */
    lateinit var qrDetailBean: QrDetailBean

    fun savePlan() {
        // Entry 0 is never saved, neither locally nor on the server.
        if (planIndex.get() == 0) {
            return
        }

        // Guards the list access; if the list is shorter than planIndex the name is not copied,
        // but the save below still runs.
        if (mc5PlanList.size > planIndex.get()) {
            showProgress()
            // Copying the list entry's id lets setPlanList find the entry to replace.
            // The name goes with it: a mode change made a fresh bean that holds the old name.
            temNc3000SetBean!!.id = mc5PlanList[planIndex.get()].id
            temNc3000SetBean!!.planName = programName.get()
            mc5PlanList[planIndex.get()].planName = programName.get()
            repository.updateMc5Bean(info!!.mac, planIndex.get(), programName.get())
        }

        // Guest mode keeps the plan only in the local repository and fakes a one second save
        // before reporting success and firing modifyNameCall.
        if (Constant.isGuestMode) {
            setPlanList()
            repository.setMc5000SetBean(temNc3000SetBean)
            delay({
                dismissProgress()
                runMain {
                    toast(getString(R.string.firmware_update_success))
                }
                modifyNameCall.call()
            }, 1000)
            return
        }

        showProgress()

        qrDetailBean = QrDetailBean()
        qrDetailBean.type = 1
        qrDetailBean.batterCells = 1
        qrDetailBean.repeatNum = 0
        qrDetailBean.setIndex = planIndex.get()
        // The serial is the machine serial plus a two-digit plan index, so plan 3 appends "03" and
        // plan 12 appends "12".
        qrDetailBean.sn = "${info!!.machineSn}${String.format("%02d", planIndex.get())}"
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
        // Beans that did not come from the server are added with addQr; beans loaded from it
        // (isFormNetwork true) are updated with updateQr.
        updateNetworkApi(!temNc3000SetBean!!.isFormNetwork, qrDetailBean)
    }

    /**
     * Working bean edited by all listeners; after showPlanUI it is the same object as the selected
     * list entry, not a copy.
     */
    var temNc3000SetBean: Nc3000SetBean? = null
    /**
     * Set to the same reference as temNc3000SetBean by both showPlanUI and setPlanList.
     */
    var localNc3000SetBean: Nc3000SetBean? = null

    /**
     * Fired when the server answers 401, after guest mode has been switched on.
     */
    var tokenExpiredCall = SingleLiveData<Void>()

    fun getPlanData() {
        // Local plans are shown first, so the screen has data even when the server request below
        // fails or is skipped.
        mc5PlanList = repository.getMc5000SetBeanList(info!!.mac)
        showPlanUI()

        // Guest mode never contacts the server for plans.
        if (Constant.isGuestMode) {
            return
        }

        // Requests the server's program list for this machine serial; every callback hides the
        // progress indicator.
        repository.obtainQrList(
            QrListRequestBean(info!!.machineSn, 1),
            object : IQrListView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                }

                override fun onSuccess(list: MutableList<QrDetailBean>) {
                    dismissProgress()
                    // Merges server entries into mc5PlanList, then re-selects entry planIndex so
                    // the editor shows the merged data.
                    setNetworkPlanData(list)
                    showPlanUI()
                }

                override fun onFailed(message: String) {
                    dismissProgress()
                    showPlanUI()
                }
            })
    }

    /**
     * Converts each server QrDetailBean into an Nc3000SetBean, the reverse of the field copy in
     * savePlan, and hands them to StaticUtils.replaceItemsWithSamePlanIndex together with
     * mc5PlanList.
     */
    private fun setNetworkPlanData(list: MutableList<QrDetailBean>?) {
        val nc3000List: ArrayList<Nc3000SetBean> = ArrayList()
        if (list == null) {
            return
        }

        list.forEach { item ->
            val setBean = Nc3000SetBean()
            setBean.mac = info!!.mac
            setBean.planName = item.name
            // Marks the bean as server-side, so a later save goes through updateQr rather than
            // addQr.
            setBean.isFormNetwork = true

            // The server's setIndex becomes planIndex, the key used when merging into the local
            // list.
            setBean.planIndex = item.setIndex
            setBean.model = item.operationMode
            setBean.batteryType214 = item.batterType

            setBean.capacity = item.capacity

            setBean.chargeE = item.chargeCurrent
            setBean.dischargeE = item.discCurrent

            setBean.inStopVoltage = item.chargeVoltageCutOff

            setBean.outStopVoltage = item.discVoltageCutOff
            setBean.tempProtect = item.batTempCutOff
            setBean.inStopCurrent = item.cutOffCurrent
            setBean.outStopCurrent = item.dischargeReduce
            setBean.cycleCount = item.cycle

            setBean.cycleMode = item.cycleModel
            setBean.chargeRestTime = item.restAfterCharge
            setBean.dischargeRestTime = item.restAfterDischarge
            setBean.detalV = item.deltaPeak

            setBean.storageVoltage = item.storageVol
            setBean.restartVolt = item.restartVol
            setBean.eneloopType = item.enloopMode
            setBean.track = item.tractVol
            setBean.inTimeProtect = item.resetTime
            setBean.truboMode = item.currentMode
            setBean.inMaxbostCapacity = item.disChargerCapacity

            nc3000List.add(setBean)
        }
        StaticUtils.replaceItemsWithSamePlanIndex(nc3000List, mc5PlanList)
    }

    private fun showPlanUI() {
        // Needs at least 21 entries before indexing; with fewer, temNc3000SetBean keeps its
        // previous value and no mode callback fires.
        if (mc5PlanList.size >= 21) {
            val mc5SetBean = mc5PlanList[planIndex.get()]
            Log.e("showPlanUI", "   planIndex:${planIndex.get()}    size:${mc5PlanList.size}")
            localNc3000SetBean = mc5SetBean
            // Both fields hold the list entry itself, so listener edits change mc5PlanList even
            // before setPlanList runs.
            temNc3000SetBean = localNc3000SetBean
            // Tells the view to refresh its controls from the newly selected bean.
            curModeIndexCall.call()
        }
    }

    /**
     * Both branches handle errors the same way: 401 switches to guest mode and fires
     * tokenExpiredCall, 203 and onFailed show the failure toast, any other code only hides the
     * progress indicator.
     */
    fun updateNetworkApi(isNewAdd: Boolean, qrDetailBean: QrDetailBean) {
        if (isNewAdd) {
            repository.addQr(qrDetailBean, object : IView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    when (code) {
                        401 -> {
                            Constant.isGuestMode = true
                            tokenExpiredCall.call()
                        }

                        203 -> {
                            runMain {
                                toast(getString(R.string.firmware_update_failed))
                            }
                        }
                    }
                }

                override fun onFailed(message: String) {
                    dismissProgress()
                    runMain {
                        toast(getString(R.string.firmware_update_failed))
                    }
                }

                override fun onSuccess() {
                    dismissProgress()
                    // After a successful add the bean counts as server-side, so saving it again
                    // goes through updateQr.
                    temNc3000SetBean!!.isFormNetwork = true
                    setPlanList()
                    runMain {
                        toast(getString(R.string.firmware_update_success))
                        modifyNameCall.call()
                    }
                }
            })
        } else {
            repository.updateQr(qrDetailBean, object : IView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    when (code) {
                        401 -> {
                            Constant.isGuestMode = true
                            tokenExpiredCall.call()
                        }

                        203 -> {
                            runMain {
                                toast(getString(R.string.firmware_update_failed))
                            }
                        }
                    }
                }

                override fun onFailed(message: String) {
                    dismissProgress()
                    runMain {
                        toast(getString(R.string.firmware_update_failed))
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
     * Replaces every list entry whose id equals the working bean's id; savePlan copies that id
     * from the list entry first, so the selected slot is matched.
     */
    fun setPlanList() {
        localNc3000SetBean = temNc3000SetBean
        mc5PlanList.forEachIndexed { index, item ->
            if (item.id == localNc3000SetBean!!.id) {
                mc5PlanList[index] = localNc3000SetBean!!
            }
        }
    }

    /**
     * Selected charge mode; capacityListener recalculates currents only at 2, and changeSave
     * treats 3 and 5 specially.
     */
    var chargeModeIndex = ObservableInt()

    fun setMode(mode: Int) {
        chargeModeIndex.set(mode)
    }

    var curModeIndex = 0
    var currentPosition = ObservableInt()
    var updateChargeCall = SingleLiveData<Int>()
    var curModeIndexCall = SingleLiveData<Int>()
    var dischargeCall = SingleLiveData<Float>()

    /**
     * Toggles currentPosition between 0 and the value StaticUtils.transformMasqueForNc3000 gives
     * for this slot, the same value initData sets; startCharge sends whichever is current.
     */
    var changeMode = BindingCommand<Any>({
        if (currentPosition.get() == 0) {
            currentPosition.set(StaticUtils.transformMasqueForNc3000(info!!.setting!!.position + 1).toInt())
        } else {
            currentPosition.set(0)
        }
    })
    var changePlanName = BindingCommand<Void> {
        if (planIndex.get() == 0) {
            return@BindingCommand
        }
        if (mc5PlanList.size > planIndex.get()) {
            // When the stored name equals this literal, the dialog is prefilled with the program
            // string plus a two-digit index, so plan 7 ends in "07"; otherwise the stored name is
            // shown.
            if (mc5PlanList[planIndex.get()].planName.equals("NEString(program)")) {
                modifyNameDialog.value =
                    "${getString(R.string.program)}${String.format("%02d", planIndex.get())}"
            } else {
                modifyNameDialog.value = mc5PlanList[planIndex.get()].planName
            }
        }
    }

    /**
     * Capacity is always stored, but currents are only derived in mode 2: 800 gives 200 and 200,
     * 1500 gives charge 200 and discharge 1500 / 10 * 2 = 300, and 3000 gives charge 300 and
     * discharge 600.
     */
    var capacityListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.capacity = it.toInt()
        if (chargeModeIndex.get() == 2) {
            if (it <= 1000) {
                temNc3000SetBean!!.chargeE = 200
                temNc3000SetBean!!.dischargeE = 200
            } else if (it <= 2000) {
                temNc3000SetBean!!.chargeE = 200
                temNc3000SetBean!!.dischargeE = (it / 10 * 2).toInt()
            } else {
                temNc3000SetBean!!.chargeE = (it / 10).toInt()
                temNc3000SetBean!!.dischargeE = (it / 10 * 2).toInt()
            }
            // Lets the view show the currents derived above.
            updateChargeCall.call()
        }
    }
    var disChargeCapacityListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.inMaxbostCapacity = it.toInt()
    }
    var chargeEListener: BindingCommand<Float> = BindingCommand {
        // The control's value is scaled by 1000 and truncated, so 1.5 is stored as 1500; the other
        // listeners that multiply by 1000 work the same way.
        temNc3000SetBean!!.chargeE = (it * 1000).toInt()
    }
    var dischargeEListener: BindingCommand<Float> =
        BindingCommand {
            temNc3000SetBean!!.dischargeE = (it * 1000).toInt()
            // Changing the discharge current clears outStopCurrent, and dischargeCall receives the
            // result of StaticUtils.subtract on the new value and 0.1f.
            temNc3000SetBean!!.outStopCurrent = 0
            dischargeCall.value = StaticUtils.subtract(it, 0.1f)
        }
    var inStopVoltageListener: BindingCommand<Float> =
        BindingCommand {
            temNc3000SetBean!!.inStopVoltage = (it * 1000).toInt()
        }
    var outStopVoltageListener: BindingCommand<Float> =
        BindingCommand {
            temNc3000SetBean!!.outStopVoltage = (it * 1000).toInt()
        }
    var inStopCurrentListener: BindingCommand<Float> =
        BindingCommand {
            temNc3000SetBean!!.inStopCurrent = (it * 1000).toInt()
        }
    var outStopCurrentListener: BindingCommand<Float> =
        BindingCommand {
            temNc3000SetBean!!.outStopCurrent = (it * 1000).toInt()
        }

    var chargeRestTimeListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.chargeRestTime = it.toInt()
    }
    var dischargeRestTimeListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.dischargeRestTime = it.toInt()
    }
    //循环次数
    var cycleCountListener: BindingCommand<Float> = BindingCommand {
        // Also posted to cycleCount so the view can react to the new count.
        temNc3000SetBean!!.cycleCount = it.toInt()
        cycleCount.value = it.toInt()
    }
    var cycleModeListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.cycleMode = it.toInt()
    }
    var truboModeListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.truboMode = it.toInt()
    }

    var detalVListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.detalV = it.toInt()
    }
    var trackListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!!!.track = it.toInt()
    }
    var restartVoltListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.restartVolt = (it * 1000).toInt()
    }
    var tempProtectListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.tempProtect = it.toInt()
    }
    var inTimeProtectListener: BindingCommand<Float> = BindingCommand {
        temNc3000SetBean!!.inTimeProtect = it.toInt()
    }

    var changeSave = BindingCommand<Any>({
        // Checks run in order: with ver at least 2.49, mode 3 and 4 cycles the tip dialog shows;
        // mode 3 with 2 cycles starts charging; mode 5 always asks about turbo first.
        if (isShowNewVer && chargeModeIndex.get() == 3 && temNc3000SetBean!!.cycleCount > 3) {
            cycleCountTipDialog.call()
        } else {
            if (chargeModeIndex.get() == 5) {
                showTurboDialog.call()
            } else {
                startCharge()
            }
        }
    })

    fun startCharge() {
        showProgress()
        // The slot position chosen with changeMode travels inside the bean sent to the machine.
        temNc3000SetBean!!.position = currentPosition.get()
        repository.settingParametersForNC3000(repository.machine, temNc3000SetBean!!)
    }

    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Both ids end the progress shown by startCharge and close the screen; other
                // property ids are ignored.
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
                }
            }
        }
}
