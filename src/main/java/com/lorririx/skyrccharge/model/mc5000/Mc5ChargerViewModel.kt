/*
 * Backs the settings screen for one charger slot: it loads the stored plans for the connected
 * machine, merges in plans fetched from the server unless in guest mode, and shows the selected
 * plan through observable indices, visibility flags and binding commands. Each input command
 * writes a converted value into defaultNc3000SetBean, and some of them clamp a dependent current
 * or voltage and tell the view through a SingleLiveData. Saving renames the plan locally, then
 * stores it locally in guest mode or adds or updates it on the server. Start sends the plan to the
 * slot. While resumed, the machine is polled every 5 seconds.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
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

class Mc5ChargerViewModel : ToolbarViewModel() {
    /**
     * The plan being edited. Every listener below dereferences it with !!, so it must be set (in
     * showPlanUI) before any input command fires.
     */
    var defaultNc3000SetBean: Nc3000SetBean? = null
    var isResume = false
    lateinit var qrDetailBean: QrDetailBean
    /**
     * Set once at construction, then set again from repository.machine in initData and onResume,
     * so the callback is attached to the current machine object.
     */
    var info: MachineBean? = repository.machine
    /**
     * Index into mc5PlanList. Plan 0 cannot be renamed or saved: changePlanName and savePlan
     * return early for it.
     */
    var planIndex: ObservableInt = ObservableInt(0)
    var chargeVisibility: ObservableBoolean = ObservableBoolean()
    var cycleModeVisibility: ObservableBoolean = ObservableBoolean()
    var cycleVisibility: ObservableBoolean = ObservableBoolean()
    var inStopVoltageVisibility: ObservableBoolean = ObservableBoolean()
    var outStopVoltageVisibility: ObservableBoolean = ObservableBoolean()
    var inStopCurrent: ObservableBoolean = ObservableBoolean()
    var deltaPeakVisibility: ObservableBoolean = ObservableBoolean()
    var trickleVisibility: ObservableBoolean = ObservableBoolean()
    var chargeRestTimeVisibility: ObservableBoolean = ObservableBoolean()
    var dischargeRestTimeVisibility: ObservableBoolean = ObservableBoolean()
    var chargeVoltageDialog = SingleLiveData<String>()
    var modifyNameDialog = SingleLiveData<String>()
    var tokenExpiredCall = SingleLiveData<Void>()
    var programName = ObservableString(getString(R.string.pre_con_none))
    var mc5PlanList: ArrayList<Nc3000SetBean> = ArrayList()

    /**
     * These three stay at -1 until renewNc3000Index copies them from the selected plan.
     */
    var defaultBatteryIndex = -1
    var defaultTaskIndex = -1
    var defaultEneloopIndex = -1
    var curTaskIndex = 0
    var curEneloopIndex = 0
    var batteryTotalTypeIndex = ObservableInt()
    var batteryTypeIndex = ObservableInt()
    var chargeTypeIndex = ObservableInt()
    var currentPosition = ObservableInt()
    var dateInitCall = SingleLiveData<Int>()
    var modifyNameCall = SingleLiveData<Void>()
    var updateCapacityCall = SingleLiveData<Int>()
    var updateChargeCall = SingleLiveData<Boolean>()
    var updateDischargeCall = SingleLiveData<Boolean>()
    var updateInStopVoltageCall = SingleLiveData<Boolean>()
    var curBatteryTypeIndexCall = SingleLiveData<Int>()

    /**
     * Toggles currentPosition between 0 and the slot-derived value that initData also computes.
     * startCharge later writes whichever is current into the plan.
     */
    var changeMode: BindingCommand<*> = BindingCommand<Void>(BindingAction {
        if (currentPosition.get() == 0) {
            // Slot position is zero-based, so position 0 is passed as 1, matching the title set in
            // initData.
            var temp = StaticUtils.transformMasqueForNc3000(info!!.setting!!.position + 1).toInt()
            currentPosition.set(temp)
        } else {
            currentPosition.set(0)
        }
    })


    /**
     * Both setters recompute the visibility flags right away, because every flag depends on
     * chargeTypeIndex or batteryTypeIndex.
     */
    fun setChargeTypeIndex(mode: Int) {
        chargeTypeIndex.set(mode)
        updateVisibility()
    }

    fun sBatteryTypeIndex(mode: Int) {
        batteryTypeIndex.set(mode)
        updateVisibility()
    }

    var changePlanName = BindingCommand<Void>(BindingAction {
        if (planIndex.get() == 0) return@BindingAction
        if (mc5PlanList.size > planIndex.get()) {
            // A stored name equal to this literal marker is shown as the localized "program" label
            // plus the index padded to two digits. For example, index 3 gives the label followed
            // by "03".
            if (mc5PlanList[planIndex.get()].planName == "NEString(program)") {
                modifyNameDialog.value = getString(R.string.program) + String.format("%02d", planIndex.get())
            } else {
                modifyNameDialog.value = mc5PlanList[planIndex.get()].planName
            }
        }
    })
    /**
     * Stores the capacity as a whole number. Defaults are recomputed only for
     * batteryTotalTypeIndex 1 with chargeTypeIndex 2, the same pair under which updateVisibility
     * shows the cycle-mode row.
     */
    var capacityListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.capacity = it.toInt()
        if (batteryTotalTypeIndex.get() == 1 && chargeTypeIndex.get() == 2) {
            // Below 1000, fixed currents are used. In that case the later discharge check does not
            // change outStopCurrent, because 90 is less than 100.
            if (it < 1000) {
                defaultNc3000SetBean!!.chargeE = 50
                defaultNc3000SetBean!!.dischargeE = 100
                defaultNc3000SetBean!!.outStopCurrent = 90
            } else {
                // The charge current is the capacity minus StaticUtils.divisibility500 of it,
                // divided by 10. The discharge current is twice that, and outStopCurrent is set to
                // 100.
                defaultNc3000SetBean!!.chargeE = ((it - StaticUtils.divisibility500(it.toInt())) / 10).toInt()
                defaultNc3000SetBean!!.dischargeE = defaultNc3000SetBean!!.chargeE * 2
                defaultNc3000SetBean!!.outStopCurrent = 100
            }
            updateCapacityCall.call()
            // Same clamp as chargeEListener: while chargeE is at most 990, inStopCurrent is kept
            // 10 below it. The Boolean tells the view whether the value was changed. For example,
            // chargeE 50 with inStopCurrent 60 gives 40 and true.
            if (defaultNc3000SetBean!!.chargeE <= 990 && defaultNc3000SetBean!!.inStopCurrent >= defaultNc3000SetBean!!.chargeE) {
                defaultNc3000SetBean!!.inStopCurrent = defaultNc3000SetBean!!.chargeE - 10
                updateChargeCall.value = true
            } else {
                updateChargeCall.value = false
            }

            // Same rule for discharge. For example, dischargeE 200 with outStopCurrent 250 gives
            // 190 and true.
            if (defaultNc3000SetBean!!.dischargeE <= 990 && defaultNc3000SetBean!!.outStopCurrent >= defaultNc3000SetBean!!.dischargeE) {
                defaultNc3000SetBean!!.outStopCurrent = defaultNc3000SetBean!!.dischargeE - 10
                updateDischargeCall.value = true
            } else {
                updateDischargeCall.value = false
            }
        }
    })
    /**
     * The input is scaled by 1000 and truncated to an Int. For example, 0.5 becomes 500.
     */
    var chargeEListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.chargeE = (it * 1000).toInt()
        Log.e("电流联动", "111充电电流   inStopCurrent:" + defaultNc3000SetBean!!.inStopCurrent + "     chargeE:" + defaultNc3000SetBean!!.chargeE + "    " + (defaultNc3000SetBean!!.inStopCurrent >= defaultNc3000SetBean!!.chargeE))
        // Clamping applies only while chargeE is at most 990. For example, 0.5 becomes 500, and an
        // inStopCurrent of 600 becomes 490. At 1.0 (1000) the check is skipped and false is posted
        // even if inStopCurrent is larger.
        if (defaultNc3000SetBean!!.chargeE <= 990 && defaultNc3000SetBean!!.inStopCurrent >= defaultNc3000SetBean!!.chargeE) {
            defaultNc3000SetBean!!.inStopCurrent = defaultNc3000SetBean!!.chargeE - 10
            updateChargeCall.value = true
        } else {
            updateChargeCall.value = false
        }
    })
    var dischargeEListener = BindingCommand<Float>(BindingConsumer {
        // Scaled like chargeEListener, and clamped the same way on outStopCurrent. The result is
        // posted to updateDischargeCall.
        defaultNc3000SetBean!!.dischargeE = (it * 1000).toInt()
        Log.e("电流联动", "111放电电流   outStopCurrent:" + defaultNc3000SetBean!!.outStopCurrent + "     dischargeE:" + defaultNc3000SetBean!!.dischargeE)
        if (defaultNc3000SetBean!!.dischargeE <= 990 && defaultNc3000SetBean!!.outStopCurrent >= defaultNc3000SetBean!!.dischargeE) {
            defaultNc3000SetBean!!.outStopCurrent = defaultNc3000SetBean!!.dischargeE - 10
            updateDischargeCall.value = true
        } else {
            updateDischargeCall.value = false
        }
    })
    var storageVoltageListener = BindingCommand<Float>(BindingConsumer {
        // Voltage inputs are multiplied by 1000 and truncated, so 3.7 is stored as 3700.
        defaultNc3000SetBean!!.storageVoltage = (it * 1000).toInt()
    })

    /**
     * Count and mode inputs are truncated without scaling, so 2.9 is stored as 2.
     */
    var cycleModeListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.cycleMode = it.toInt()
    })


    var cycleCountListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.cycleCount = it.toInt()
    })

    var inStopVoltageListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.inStopVoltage = (it * 1000).toInt()
        Log.e("联动", "     restartVolt:" + defaultNc3000SetBean!!.restartVolt + "      inStopVoltage:" + defaultNc3000SetBean!!.inStopVoltage)
        // Keeps restartVolt at least 200 below inStopVoltage. For example, 4.2 gives 4200, and a
        // restartVolt of 4100 is lowered to 4000 with true posted. A restartVolt of 3900 is left
        // alone and false is posted.
        if (defaultNc3000SetBean!!.restartVolt >= defaultNc3000SetBean!!.inStopVoltage - 200) {
            defaultNc3000SetBean!!.restartVolt = defaultNc3000SetBean!!.inStopVoltage - 200
            updateInStopVoltageCall.value = true
        } else {
            updateInStopVoltageCall.value = false
        }
    })

    var outStopVoltageListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.outStopVoltage = (it * 1000).toInt()
    })
    /**
     * Not clamped here. The 200 gap is enforced only when inStopVoltage changes.
     */
    var restartVoltListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.restartVolt = (it * 1000).toInt()
    })
    /**
     * Unlike chargeEListener, these current inputs are stored without the ×1000 scaling.
     */
    var inStopCurrentListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.inStopCurrent = it.toInt()
    })
    var outStopCurrentListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.outStopCurrent = it.toInt()
    })
    var detalVListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.detalV = it.toInt()
    })
    var trackListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.track = it.toInt()
    })
    var chargeRestTimeListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.chargeRestTime = it.toInt()
    })
    var dischargeRestTimeListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.dischargeRestTime = it.toInt()
    })
    var inTimeProtectListener = BindingCommand<Float>(BindingConsumer {
        defaultNc3000SetBean!!.inTimeProtect = it.toInt()
    })
    /**
     * Start is blocked, and a dialog shows the limit instead, when the plan goes over it. For
     * batteryTypeIndex 3, 4 and 5 the limit is a delta-peak of 6. For other types it is that
     * type's entry in Constant.sChargingVoltageIntDefaultArray.
     */
    var changeSave: BindingCommand<*> = BindingCommand<Void>(BindingAction {
        if (batteryTypeIndex.get() == 3 || batteryTypeIndex.get() == 4 || batteryTypeIndex.get() == 5) {
            if (defaultNc3000SetBean!!.detalV > 6) {
                chargeVoltageDialog.value = 6.toString() + "mV"
            } else {
                startCharge()
            }
        } else {
            // batteryTypeIndex must be a valid index into both Constant arrays. The Int array
            // gives the comparison value, and the other array gives the text shown with "V".
            if (defaultNc3000SetBean!!.inStopVoltage > Constant.sChargingVoltageIntDefaultArray[batteryTypeIndex.get()]) {
                chargeVoltageDialog.value = Constant.sChargingVoltageDefaultArray[batteryTypeIndex.get()].toString() + "V"
            } else {
                startCharge()
            }
        }
    })

    /**
     * Shows progress and sends the plan to the machine. There is no callback here: progress is
     * dismissed only when the machine property callback below fires.
     */
    fun startCharge() {
        showProgress()
        // Writes the position chosen by changeMode into the plan before it is sent.
        defaultNc3000SetBean!!.position = currentPosition.get()
        repository.settingParametersForNC3000(
            repository.machine,
            defaultNc3000SetBean
        )
    }

    /**
     * Resets the plan index to 0 and shows "slot N" with the one-based position. It asks the
     * machine for its current settings, then loads the plans, which in the end selects plan 0
     * through showPlanUI.
     */
    override fun initData() {
        info = repository.machine
        planIndex.set(0)
        setTitleText(getString(R.string.slot) + " " + (info!!.setting!!.position + 1))
        currentPosition.set(StaticUtils.transformMasqueForNc3000(info!!.setting!!.position + 1).toInt())
        setLeftIconVisible(0)
        info!!.addOnPropertyChangedCallback(callback);
        // Registers the callback before the query, so a matching property change from the machine
        // can dismiss progress and close the screen.
        repository.querySettingParametersForNC2200(repository.machine, info!!.setting)

        batteryTotalTypeIndex.set(0)
        Log.e("isGuestMode--", "initData   isGuestMode:" + Constant.isGuestMode)
        getPlanData()
        programName.set(getString(R.string.pre_con_none))
        setRightText(getString(R.string.save))
        setRightTextVisible(0)
        setAlpha(true)
    }

    /**
     * Marks the screen resumed before heartBeat, because heartBeatTick does nothing unless
     * isResume is true.
     */
    override fun onResume() {
        super.onResume()
        Log.e("isGuestMode--", "onResume   isGuestMode:" + Constant.isGuestMode)
        isResume = true
        info = repository.machine
        info?.addOnPropertyChangedCallback(callback)
        heartBeat()
    }


    /**
     * Clearing isResume stops the polling at its next tick. The callback is removed so the machine
     * no longer closes this screen.
     */
    override fun onStop() {
        super.onStop()
        isResume = false
        if (info != null)
            info!!.removeOnPropertyChangedCallback(callback)
    }

    override fun onDestory() {
        super.onDestory()
        isResume = false
        if (info != null)
            info!!.removeOnPropertyChangedCallback(callback)
    }

    // Either of these machine property changes closes the screen
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Only property ids 27 and 29 are handled; any other change is ignored. The work is
            // posted to the main thread because the change may be raised elsewhere.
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


    override fun leftIconOnClick() {
        finish()
    }

    /**
     * The right toolbar text reads "save" (set in initData), so a tap saves the current plan.
     */
    override fun rightTextOnClick() {
        super.rightTextOnClick()
        savePlan()
    }

    /**
     * Shows or hides each parameter row from the pair (batteryTotalTypeIndex, chargeTypeIndex).
     * For example, (1, 2) shows cycle mode, in-stop voltage and both rest times, and hides charge,
     * cycle count, out-stop voltage, delta-peak and trickle.
     */
    fun updateVisibility() {
        chargeVisibility.set(
            (batteryTotalTypeIndex.get() == 0 && chargeTypeIndex.get() == 2) ||
                    (batteryTotalTypeIndex.get() == 2 && chargeTypeIndex.get() == 1) ||
                    (batteryTotalTypeIndex.get() == 1 && chargeTypeIndex.get() == 3)
        )


        cycleModeVisibility.set(
            (batteryTotalTypeIndex.get() == 0 && chargeTypeIndex.get() == 3) ||
                    (batteryTotalTypeIndex.get() == 2 && chargeTypeIndex.get() == 2) ||
                    (batteryTotalTypeIndex.get() == 1 && (chargeTypeIndex.get() == 2 || chargeTypeIndex.get() == 4))
        )

        cycleVisibility.set(
            (batteryTotalTypeIndex.get() == 0 && chargeTypeIndex.get() == 3) ||
                    (batteryTotalTypeIndex.get() == 2 && chargeTypeIndex.get() == 2) ||
                    (batteryTotalTypeIndex.get() == 1 && chargeTypeIndex.get() == 4)
        )


        inStopVoltageVisibility.set(
            (batteryTotalTypeIndex.get() == 0 && (chargeTypeIndex.get() == 1 || chargeTypeIndex.get() == 2)
                    || batteryTotalTypeIndex.get() == 2 && chargeTypeIndex.get() == 1) || batteryTotalTypeIndex.get() == 1
                    && (chargeTypeIndex.get() == 2 || chargeTypeIndex.get() == 3)
        )

        outStopVoltageVisibility.set(
            (batteryTotalTypeIndex.get() == 0 && (chargeTypeIndex.get() == 0 || chargeTypeIndex.get() == 1) || (batteryTotalTypeIndex.get() == 2 && chargeTypeIndex.get() == 0) || batteryTotalTypeIndex.get() == 1 && chargeTypeIndex.get() == 0
                    )
        )
        // The second case tests batteryTypeIndex equal to 6, not batteryTotalTypeIndex, together
        // with chargeTypeIndex 2.
        inStopCurrent.set(
            (batteryTotalTypeIndex.get() == 0 && (chargeTypeIndex.get() == 0 || chargeTypeIndex.get() == 1 || chargeTypeIndex.get() == 3) || (batteryTypeIndex.get() == 6 && chargeTypeIndex.get() == 2)
                    )
        )
        deltaPeakVisibility.set((batteryTotalTypeIndex.get() == 1 && (chargeTypeIndex.get() == 0 ||
                chargeTypeIndex.get() == 1 || chargeTypeIndex.get() == 4)))

        trickleVisibility.set((batteryTotalTypeIndex.get() == 1 && (chargeTypeIndex.get() == 0 ||
                chargeTypeIndex.get() == 1 || chargeTypeIndex.get() == 4)))
        chargeRestTimeVisibility.set(
            (batteryTotalTypeIndex.get() == 0 && chargeTypeIndex.get() == 3) ||
                    (batteryTotalTypeIndex.get() == 2 && chargeTypeIndex.get() == 2) ||
                    (batteryTotalTypeIndex.get() == 1 && (chargeTypeIndex.get() == 1 || chargeTypeIndex.get() == 2 || chargeTypeIndex.get() == 4))
        )
        dischargeRestTimeVisibility.set(
            (batteryTotalTypeIndex.get() == 0 && chargeTypeIndex.get() == 3) ||
                    (batteryTotalTypeIndex.get() == 2 && chargeTypeIndex.get() == 2) ||
                    (batteryTotalTypeIndex.get() == 1 && (chargeTypeIndex.get() == 1 || chargeTypeIndex.get() == 2 || chargeTypeIndex.get() == 4))
        )
    }

    /**
     * Generation counter: each heartBeat call increments it, and a scheduled tick runs only if it
     * still carries the latest value.
     */
    private var heartBeatId = 0

    // Polls the charger every 5 seconds while the screen is resumed
    fun heartBeat() {
        heartBeatTick(++heartBeatId)
    }

    private fun heartBeatTick(id: Int) {
        // For example, resuming twice starts ticks with ids 1 and 2. When tick 1 fires, its id no
        // longer matches and it stops, so only one loop keeps polling.
        if (id != heartBeatId || !isResume) return
        if (info != null) {
            repository.getNc300Data(info, 1)
        }
        // The next poll is scheduled only while resumed; a newer heartBeat call replaces this one.
        delay({ heartBeatTick(id) }, 5000L)
    }


    /**
     * Plan 0 is never saved. Renaming happens first for any index inside the list, so it also
     * happens in guest mode, where the method then returns before the server upload.
     */
    fun savePlan() {
        if (planIndex.get() == 0) return
        if (mc5PlanList.size > planIndex.get()) {
            showProgress()
            // The plan being edited takes over the stored plan's id, and the stored entry takes
            // the new name, so the list and the local store agree.
            defaultNc3000SetBean!!.id = mc5PlanList[planIndex.get()].id
            mc5PlanList[planIndex.get()].planName = programName.get()
            repository.updateMc5Bean(info!!.mac, planIndex.get(), programName.get())
            // Progress is dismissed after a fixed 500 ms, not on completion, and then the view is
            // told the name changed.
            delay({
                    dismissProgress()
                    modifyNameCall.call()
            }, 500)
        }

        // In guest mode the plan is only stored locally, and the 500 ms delayed dismiss above
        // still runs.
        if (Constant.isGuestMode) {
            repository.setMc5000SetBean(defaultNc3000SetBean)
            return
        }
        showProgress()
        qrDetailBean = QrDetailBean()
        qrDetailBean.type = 1
        qrDetailBean.batterCells = 1
        qrDetailBean.repeatNum = 0
        qrDetailBean.setIndex = planIndex.get()
        // The server serial number is the machine serial plus the plan index padded to two digits.
        // For example, index 5 appends "05".
        qrDetailBean.sn = info!!.machineSn + String.format("%02d", planIndex.get())
        qrDetailBean.coreCode = info!!.machineSn
        qrDetailBean.name = programName.get()
        qrDetailBean.operationMode = defaultNc3000SetBean!!.model
        qrDetailBean.batterType = defaultNc3000SetBean!!.batteryType214
        qrDetailBean.capacity = defaultNc3000SetBean!!.capacity
        qrDetailBean.chargeCurrent = defaultNc3000SetBean!!.chargeE
        qrDetailBean.discCurrent = defaultNc3000SetBean!!.dischargeE
        qrDetailBean.discVoltageCutOff = defaultNc3000SetBean!!.outStopVoltage
        qrDetailBean.chargeVoltageCutOff = defaultNc3000SetBean!!.inStopVoltage
        qrDetailBean.batTempCutOff = defaultNc3000SetBean!!.tempProtect
        qrDetailBean.cutOffCurrent = defaultNc3000SetBean!!.inStopCurrent
        qrDetailBean.cycle = defaultNc3000SetBean!!.cycleCount
        qrDetailBean.cycleModel = defaultNc3000SetBean!!.cycleMode
        qrDetailBean.dischargeReduce = defaultNc3000SetBean!!.outStopCurrent
        qrDetailBean.restAfterCharge = defaultNc3000SetBean!!.chargeRestTime
        qrDetailBean.restAfterDischarge = defaultNc3000SetBean!!.dischargeRestTime
        qrDetailBean.deltaPeak = defaultNc3000SetBean!!.detalV
        qrDetailBean.storageVol = defaultNc3000SetBean!!.storageVoltage
        qrDetailBean.restartVol = defaultNc3000SetBean!!.restartVolt
        qrDetailBean.enloopMode = defaultNc3000SetBean!!.eneloopType
        qrDetailBean.tractVol = defaultNc3000SetBean!!.track
        qrDetailBean.resetTime = defaultNc3000SetBean!!.inTimeProtect
        // A plan that did not come from the server is added, and any other plan is updated. After
        // a successful add, isFormNetwork is set, so the next save updates it.
        updateNetworkApi(!defaultNc3000SetBean!!.isFormNetwork, qrDetailBean)
    }

    /**
     * Replaces mc5PlanList with the plans stored for this machine's mac. In guest mode they are
     * shown at once. Otherwise the UI is shown after the server request, whatever its outcome, and
     * only success merges in server plans first.
     */
    fun getPlanData() {
        mc5PlanList = repository.getMc5000SetBeanList(info!!.mac)
        if (Constant.isGuestMode) {
            showPlanUI()
            return
        }
        repository.obtainQrList(QrListRequestBean(info!!.machineSn, 1),
            object :IQrListView {
                override fun noNetWork() {
                    dismissProgress()
                    showPlanUI()
                }

                override fun onResponseCode(code: Int, msg: String?) {
                    dismissProgress()
                    showPlanUI()
                }

                override fun onSuccess(list: MutableList<QrDetailBean>?) {
                    dismissProgress()
                    setNetworkPlanData(list)
                    showPlanUI()
                }

                override fun onFailed(message: String?) {
                    dismissProgress()
                    showPlanUI()
                }

            })

    }

    private fun setNetworkPlanData(list: MutableList<QrDetailBean>?) {
        // A null list leaves mc5PlanList as loaded locally.
        if (list == null) return
        val localList: MutableList<Nc3000SetBean> = ArrayList()
        for (bean in list) {
            // Built as a 214 plan, as the local plans are (Mc5HomeViewModel.initDatabase), so Start
            // sends its battery type and storage voltage (bytes 32 to 35). The local plans read
            // max capacity 300 back from the database, where getInMaxbostCapacity turns 0 into 300.
            val chargerBean = Nc3000SetBean(0, 0, 0, info!!.mac, bean.setIndex, bean.name)
            chargerBean.inMaxbostCapacity = 300
            chargerBean.isFormNetwork = true
            chargerBean.model = bean.operationMode
            chargerBean.batteryType214 = bean.batterType
            chargerBean.capacity = bean.capacity
            chargerBean.chargeE = bean.chargeCurrent
            chargerBean.dischargeE = bean.discCurrent
            chargerBean.inStopVoltage = bean.chargeVoltageCutOff
            chargerBean.outStopVoltage = bean.discVoltageCutOff
            chargerBean.tempProtect = bean.batTempCutOff
            chargerBean.inStopCurrent = bean.cutOffCurrent
            chargerBean.outStopCurrent = bean.dischargeReduce
            chargerBean.cycleCount = bean.cycle
            chargerBean.cycleMode = bean.cycleModel
            chargerBean.chargeRestTime = bean.restAfterCharge
            chargerBean.dischargeRestTime = bean.restAfterDischarge
            chargerBean.detalV = bean.deltaPeak
            chargerBean.storageVoltage = bean.storageVol
            chargerBean.restartVolt = bean.restartVol
            chargerBean.eneloopType = bean.enloopMode
            chargerBean.track = bean.tractVol
            chargerBean.inTimeProtect = bean.resetTime
            localList.add(chargerBean)
        }
        // The plans built from the server list and mc5PlanList are passed to
        // StaticUtils.replaceItemsWithSamePlanIndex, which merges them by plan index before
        // showPlanUI reads the list.
        StaticUtils.replaceItemsWithSamePlanIndex(localList, mc5PlanList)
    }

    private fun showPlanUI() {
        // The selected plan is taken from the list only when it holds exactly 21 entries.
        // Otherwise defaultNc3000SetBean keeps its previous value, which must be non-null for
        // renewNc3000Index.
        if (mc5PlanList.size == 21) {
            defaultNc3000SetBean = mc5PlanList[planIndex.get()]
        }
        renewNc3000Index()
        updateVisibility()
    }


    /**
     * Copies the plan's task, battery and eneloop indices into both the default and current
     * fields, and sets the observable indices. Then it tells the view the battery type index may
     * have changed.
     */
    fun renewNc3000Index() {
        defaultBatteryIndex = defaultNc3000SetBean!!.batteryType214
        defaultTaskIndex = defaultNc3000SetBean!!.model
        defaultEneloopIndex = defaultNc3000SetBean!!.eneloopType
        curTaskIndex = defaultNc3000SetBean!!.model
        curEneloopIndex = defaultNc3000SetBean!!.eneloopType
        chargeTypeIndex.set(defaultNc3000SetBean!!.model)
        batteryTypeIndex.set(defaultNc3000SetBean!!.batteryType214)
        batteryTotalTypeIndex.set(defaultNc3000SetBean!!.batteryTotalType214)
        curBatteryTypeIndexCall.call()
    }


    /**
     * All callbacks on both paths dismiss progress. Only response codes 203 and 401 do more, and
     * the two paths differ only in the call made and in the add path's onSuccess.
     */
    fun updateNetworkApi(isNewAdd: Boolean, qrDetailBean: QrDetailBean) {
        if (isNewAdd) {
            repository.addQr(qrDetailBean,
                object : IView {
                    override fun noNetWork() {
                        dismissProgress()
                    }

                    override fun onResponseCode(code: Int, msg: String?) {
                        dismissProgress()
                        when (code) {
                            203 -> {
                                toast(R.string.parameter_error)
                            }
                            // A 401 response switches the whole app into guest mode through the
                            // shared Constant flag, then tells the view that the token expired.
                            401 -> {
                                Constant.isGuestMode = true
                                tokenExpiredCall.call()

                            }
                        }
                    }

                    override fun onSuccess() {
                        dismissProgress()
                        // Marks the plan as known to the server, so the next savePlan calls
                        // updateQr instead of addQr.
                        defaultNc3000SetBean!!.isFormNetwork = true
                    }

                    override fun onFailed(message: String?) {
                        dismissProgress()
                    }
                })
        } else {
            repository.updateQr(qrDetailBean,
                object : IView {
                    override fun noNetWork() {
                        dismissProgress()
                    }

                    override fun onResponseCode(code: Int, msg: String?) {
                        dismissProgress()
                        when (code) {
                            203 -> {
                                toast(R.string.parameter_error)
                            }
                            401 -> {
                                Constant.isGuestMode = true
                                tokenExpiredCall.call()

                            }
                        }
                    }

                    override fun onSuccess() {
                        dismissProgress()
                    }

                    override fun onFailed(message: String?) {
                        dismissProgress()
                    }
                })
        }
    }
}
