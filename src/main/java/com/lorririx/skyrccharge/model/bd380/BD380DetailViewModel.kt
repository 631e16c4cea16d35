/*
 * Drives the BD380 discharger detail screen, turning the repository's machine bean into observable
 * strings for data binding and one-shot events for the view. On resume it registers a property
 * callback on that bean, then starts a one-second status poll through selectPort. Property change
 * 39 makes notifyData reformat the raw integer readings, while property change 11 ends the stop
 * flow. Stopping shows a progress message and re-sends the stop command every 500 ms until a
 * callback cancels the pending delays. onPause and onDestory remove the callback and cancel
 * delays, so the bean is never observed while the screen is in the background.
 */
package com.lorririx.skyrccharge.model.bd380

import android.content.Context

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LanguageUtil.initLanguage
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.Utils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.utils.NotificationUtil.notification
import com.lorririx.skyrccharge.utils.StaticUtils.fahrenheit
import com.lorririx.skyrccharge.utils.StaticUtils.str2Float
import com.lorririx.skyrccharge.utils.StaticUtils.stringFormat

class BD380DetailViewModel : BaseViewModel<Repository>() {
    var info: MachineBean? =
        repository!!.machine
        get() = field
        set(value) {
            field = value
        }
    var sn = ""
    var next =
        SingleLiveData<Void>()
    var finish =
        SingleLiveData<Void>()
    var programBean = ProgramBean()

    var toCurvePage = SingleLiveData<Void>()
    var showSystemErrorDialog = SingleLiveData<String?>()
    var goHome = SingleLiveData<Void?>()
    /**
     * notifyData fills h, m and s from dischargeCutOffTime; for example, 3725 seconds gives 1, 2
     * and 5.
     */
    var h = 0
    var m = 0
    var s = 0
    /**
     * Mirrors dischargeInfo.model as set in notifyData; analyzerClick uses it to choose the unit
     * appended to modeValue.
     */
    val mode =
        ObservableInt(0)
    val setValue =
        ObservableField("0")
    val voltageValue =
        ObservableField("0")
    val titleImg =
        ObservableField("0")
    var title = ObservableString(
        "BD380 " + getString(R.string.discharger)
    )
    var captialSet =
        ObservableString(getString(R.string.captial_set) + ":")
    /**
     * Built by analyzerClick just before toCurvePage fires, so an observer of that event can read
     * the finished text.
     */
    var modeValue = ""
    val startChargeCall =
        SingleLiveData<Void>()
    var completedCall =
        SingleLiveData<Boolean?>()
    var finishClick: BindingCommand<Void> =
        BindingCommand(
            BindingAction {
                finish()
            }
        )

    //go home
    var goHomeClick: BindingCommand<Void> =
        BindingCommand(
            BindingAction { goHome.call() }
        )
    var editClick: BindingCommand<Void> =
        BindingCommand(
            BindingAction { startChargeCall.call() }
        )
    var analyzerClick: BindingCommand<Void> =
        BindingCommand(BindingAction {
            // Mode 0 gives the captial_set label, a colon, the current setValue text and
            // R.string.a; any mode outside 0 to 3 gets no unit.
            when (mode.get()) {
                0 -> modeValue = getString(R.string.captial_set) + ":" + setValue.get() + "" + getString(R.string.a)
                1 -> modeValue = getString(R.string.captial_set) + ":" + setValue.get() + "" + getString(R.string.v1)
                2 -> modeValue = getString(R.string.captial_set) + ":" + setValue.get() + "" + getString(R.string.w)
                3 -> modeValue = getString(R.string.captial_set) + ":" + setValue.get() + "" + getString(R.string.r1)
                else -> modeValue = getString(R.string.captial_set) + ":" + setValue.get() + ""
            }
            toCurvePage.call()
        })
    val operation = ObservableString("")
    val timeRemaining = ObservableString("")
    val resistance = ObservableString("")
    val resistanceUnit =
        ObservableString(getString(R.string.r))
    val voltageTitle =
        ObservableString(getString(R.string.voltage))
    val currentTitle =
        ObservableString(getString(R.string.current))
    val powerTitle =
        ObservableString(getString(R.string.power))
    val capacityTitle =
        ObservableString(getString(R.string.capacity))
    val cutoffVoltageTitle =
        ObservableString(getString(R.string.CutoffVoltage))
    val dischargeTimeTitle =
        ObservableString(getString(R.string.discharge_time))
    val energyTitle =
        ObservableString(getString(R.string.energy))
    val resistanceTitle =
        ObservableString(getString(R.string.resistance))
    val intTempTitle =
        ObservableString(getString(R.string.int_temp))
    val extTempTitle =
        ObservableString(getString(R.string.ext_temp))
    val stopTitle =
        ObservableString(getString(R.string.stop))
    val voltage = ObservableString("")
    val current = ObservableString("")
    val power = ObservableString("")
    val capacity = ObservableString("")
    val cutOffVoltage = ObservableString("")
    val energy = ObservableString("")
    val intTempC = ObservableString("")
    val intTempF = ObservableString("")
    val outTempC = ObservableString("")
    val outTempF = ObservableString("")
    /**
     * Parsed back from the displayed capacity and energy strings when the discharge completes or
     * property 11 arrives without status 4.
     */
    var targetCapacity = 0f
    var targetEnergy = 0f
    /**
     * Stays 1 when no curve history exists; otherwise onResume sets it to the first curve bean's
     * id plus one.
     */
    var historyListSize = 1
    /**
     * cancelDelay runs before cancelCharge schedules its own repeating delay; the loop ends in the
     * callback for property 11, which cancels delays.
     */
    fun stopCharge() {
        showProgress(getString(R.string.waitmsg))
        cancelDelay()
        cancelCharge()
    }

    override fun initData() {
        super.initData()
        initLanguage(MyApp.getInstance())
        operation.set("")
        // Reads the machine bean once here; onResume reads it again before it registers the
        // callback.
        info = repository!!.machine
        if (info == null) {
            repository
        }
    }

    // Re-sends the stop command every 500 ms until the pending delay is cancelled
    fun cancelCharge() {
        // The next attempt is scheduled before the stop request is sent, so each call sets up its
        // own retry 500 ms later.
        delay(
            { cancelCharge() },
            500L
        )
        repository!!.stopCharge(info)
    }

    override fun onResume() {
        super.onResume()
        info = repository!!.machine
        if (repository == null){
            repository = Utils.getRepository() as Repository
            repository
        }

        // If no machine bean is available, the method returns before it registers the callback and
        // before polling starts.
        info = repository!!.machine
        if (info == null) {return}
        // The callback is registered before selectPort sends its first query, so the replies to
        // that query reach notifyData.
        info!!.addOnPropertyChangedCallback(callback)
        selectPort()
        title.set("BD380 " + getString(R.string.discharger))
        captialSet.set(getString(R.string.captial_set) + ":")
        val bd380CurveBeans = repository!!.getBD380CurveBeans(info)
        if (bd380CurveBeans != null && bd380CurveBeans!!.size > 0) {
            // With a first curve bean of id 4, historyListSize becomes 5.
            historyListSize = bd380CurveBeans!![0].id.toInt() + 1
        }
        // The titles are read again on each resume, so they use the string resources that are
        // active at that moment.
        voltageTitle.set(getString(R.string.voltage))
        currentTitle.set(getString(R.string.current))
        powerTitle.set(getString(R.string.power))
        capacityTitle.set(getString(R.string.capacity))
        cutoffVoltageTitle.set(getString(R.string.CutoffVoltage))
        dischargeTimeTitle
            .set(getString(R.string.discharge_time))
        energyTitle.set(getString(R.string.energy))
        resistanceTitle.set(getString(R.string.resistance))
        intTempTitle.set(getString(R.string.int_temp))
        extTempTitle.set(getString(R.string.ext_temp))
        stopTitle.set(getString(R.string.stop))
    }

    override fun onPause() {
        super.onPause()
        cancelDelay()
        // info may still be null if onResume returned early, so the callback is removed only when
        // a bean exists.
        if (info != null) {
            info!!.removeOnPropertyChangedCallback(callback)
        }
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        // This repeats the onPause cleanup, so teardown also works when onPause did not run first.
        if (info != null) {
            info!!.removeOnPropertyChangedCallback(callback)
        }
    }

    override fun finish() {
        super.finish()
        dismissProgress()
        cancelDelay()
    }

    override fun onStop() {
        super.onStop()
        operation.set("")
    }

    /**
     * Reacts only to property ids 11 and 39 and ignores every other id.
     */
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                when (propertyId) {
                    // Property 11 ends the stop flow: the progress message is dismissed and the
                    // repeating stop command is cancelled.
                    11 -> {
                        dismissProgress()
                        cancelDelay()
                        if (info!!.dischargeInfo.status == 4) {
                            finish()
                        } else {
                            // When the status is not 4, the current readings are kept as targets
                            // and completedCall reports false.
                            targetCapacity = str2Float(capacity.get())
                            targetEnergy = str2Float(energy.get())
                            completedCall.setValue(false)
                        }
                    }

                    39 -> {
                        dismissProgress()
                        // Status 6 finishes the screen after 100 ms; any other status refreshes
                        // the display.
                        if (info!!.dischargeInfo.status == 6) {
                            delay(
                                { finish() },
                                100L
                            )
                        } else {
                            notifyData()
                        }
                    }
                }
            }
        }

    var stopCammand: BindingCommand<Void> =
        BindingCommand(
            BindingAction { stopCharge() }
        )

    fun notifyData() {
        if (info == null) return
        val dischargeInfo = info!!.dischargeInfo
        // The set value is stored scaled for models 0 and 1, so a chargeSet of 25 shows as 2.5;
        // models 2 and 3 are shown as they are.
        when (dischargeInfo!!.model) {
            0 -> {
                setValue.set(stringFormat("%.1f", dischargeInfo.chargeSet / 10F))
            }

            1 -> {
                setValue.set(stringFormat("%.1f", dischargeInfo.voltageSet / 10F))
            }

            2 -> {
                setValue.set(dischargeInfo.powerSet.toString())
            }

            3 -> {
                setValue.set(dischargeInfo.resistanceSet.toString())
            }
        }
        // A cut-off voltage of 42 shows as 4.2.
        voltageValue.set(stringFormat("%.1f", dischargeInfo.dischargeCutOffVoltage / 10F))
        h = dischargeInfo.dischargeCutOffTime / 3600
        m = (dischargeInfo.dischargeCutOffTime % 3600) / 60
        s = dischargeInfo.dischargeCutOffTime % 60
        // 4: error, 5: no battery connected
        if (dischargeInfo.status == 5 || dischargeInfo.status == 4) {
            // Status 4 raises the error dialog and status 5 shows the no-battery hint; both clear
            // every reading and the set value.
            if (dischargeInfo.status == 4) {
                showSystemErrorDialog.setValue(
                    errorInfo(
                        application,
                        dischargeInfo.systemErrorCode,
                        dischargeInfo.chargeErrorCode
                    )
                )
            } else {
                operation.set(getString(R.string.not_battery_hint))
            }
            voltage.set("")
            current.set("")
            power.set("")
            capacity.set("")
            cutOffVoltage.set("")
            timeRemaining.set("")
            energy.set("")
            resistance.set("")
            resistanceUnit.set("")
            intTempC.set("")
            intTempF.set("")
            outTempC.set("")
            outTempF.set("")
            setValue.set("")
            // Only status 4 cancels the pending delayed calls; status 5 leaves them scheduled.
            if (dischargeInfo.status == 4) {
                cancelDelay()
            }
        } else {
            val detailBean =
                dischargeInfo.detailBean
            // Status 3 shows Complete, stops the delays and sends completedCall true.
            if (dischargeInfo.status == 3) {
                operation.set(getString(R.string.Complete))
                cancelDelay()
                completedCall.setValue(true)
                // isShowNotify makes sure the completion notification is posted once per
                // completion; any status other than 3, 4 or 5 resets it.
                if (!dischargeInfo.isShowNotify) {
                    notification(
                        application,
                        getString(R.string.working_done),
                        "BD380 DisCharger DONE"
                    )
                }
                dischargeInfo.isShowNotify = true
                targetCapacity = str2Float(capacity.get())
                targetEnergy = str2Float(energy.get())
            } else {
                dischargeInfo.isShowNotify = false
            }
            mode.set(dischargeInfo.model)
            // Current and voltage are sent in hundredths, so an electricity value of 1234 shows as
            // 12.34.
            capacity.set(stringFormat("%d", detailBean!!.capacity))
            current.set(stringFormat("%.2f", detailBean.getElectricity() / 100F))
            voltage.set(stringFormat("%.2f", detailBean.getVoltage() / 100F))
            // A duration of 3725 seconds shows as 01:02:05.
            timeRemaining.set(
                stringFormat(
                    "%02d:%02d:%02d",
                    detailBean.duration / 3600,
                    detailBean.duration % 3600 / 60,
                    detailBean.duration % 60
                )
            )
            power.set(stringFormat("%.1f", detailBean.getPower() / 10F))
            // The cut-off voltage is shown with a leading "<" as the threshold.
            cutOffVoltage.set(
                "<" + stringFormat(
                    "%.1f",
                    info!!.dischargeInfo.getDischargeCutOffVoltage() / 10F
                )
            )
            energy.set(stringFormat("%.1f", detailBean.getTotalPower() / 10F))
            // In mode 1 the resistance shows as --- and its unit is cleared.
            resistance.set(if (mode.get() == 1) "---" else detailBean.inResistance.toString())
            resistanceUnit.set(if (mode.get() == 1) "" else getString(R.string.r))
            // A temperature of 0 counts as no reading and shows as -- in both scales.
            if (detailBean.inTemp != 0) {
                intTempC.set(stringFormat("%d", detailBean.inTemp))
                intTempF.set(
                    stringFormat(
                        "%d",
                        fahrenheit(detailBean.inTemp).toInt()
                    )
                )
            } else {
                intTempC.set("--")
                intTempF.set("--")
            }
            if (detailBean.exTemp != 0) {
                outTempC.set(stringFormat("%d", detailBean.exTemp))
                outTempF.set(
                    stringFormat(
                        "%d",
                        fahrenheit(detailBean.exTemp).toInt()
                    )
                )
            } else {
                outTempC.set("--")
                outTempF.set("--")
            }
        }
    }

    // Polls the device status once per second
    fun selectPort() {
        LogUtil.error("DetailViewModel", "selectPort 440\t: ")
        // The status is queried first and the next poll is scheduled after it, which repeats every
        // second until delays are cancelled.
        repository!!.queryBD380Status(info)
        delay({ selectPort() }, 1000L)
    }

    /**
     * Maps the error codes to a message from R.array.errorInfo, where code n uses entry n-1.
     */
    fun errorInfo(
        context: Context,
        systemErrorCode: Int,
        chargeErrorCode: Int,
        errorParam: Int = 0
    ): String {
        val errorInfo = context.resources.getStringArray(R.array.errorInfo)
        // With a 40-entry array and chargeErrorCode 5, entry 4 is used; a code of 40 or more falls
        // back to text such as SYS:0 CHG:40.
        return if (systemErrorCode == 0 && chargeErrorCode != 0) {
            if (errorInfo.size > chargeErrorCode) {
                val message = errorInfo[chargeErrorCode - 1]
                formatErrorInfoMessage(message, chargeErrorCode, errorParam)
            } else {
                "SYS:0 CHG:$chargeErrorCode"
            }
        } else if (systemErrorCode != 0 && chargeErrorCode == 0) {
            if (errorInfo.size > systemErrorCode) {
                val message = errorInfo[systemErrorCode - 1]
                formatErrorInfoMessage(message, systemErrorCode, errorParam)
            } else {
                "SYS:" + systemErrorCode + "CHG:0"
            }
        } else {
            // When both codes are zero, or both are non-zero, the last array entry is returned.
            val message = errorInfo[errorInfo.size - 1]
            message
        }
    }

    private fun formatErrorInfoMessage(
        message: String,
        errorCode: Int,
        errorParam: Int
    ): String {
        // Codes 27, 28 and 37 to 39 are used as format strings with errorParam filled in, which
        // defaults to 0; every other code returns the message unchanged.
        return when (errorCode) {
            27,
            28 -> stringFormat(
                message,
                errorParam
            )

            37,
            38,
            39 -> stringFormat(
                message,
                errorParam
            )

            else -> message
        }
    }
}
