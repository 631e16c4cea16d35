/*
 * Drives a live charge-curve screen for the charger's current channel. It takes the machine from
 * the repository and registers a property-changed callback on it in onResume, removing it in
 * onDestory. The callback reacts to numeric property ids: it re-renders readings, re-queries
 * channel info, starts a status poll that repeats every second, or switches between the ready and
 * working states. notifyData turns the channel state and charging readings into bound display
 * strings, adds up watt-hours across updates and fires single-shot SingleLiveData events for the
 * view. Button commands report through controlCall, and start and stop requests go through the
 * repository with delayed follow-up calls.
 */
package com.lorririx.skyrccharge.model.cover

import android.content.Context
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.bean.LiCellVoltageBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.modules.BatteryModule
import com.lorririx.skyrccharge.utils.StaticUtils
import java.util.Locale

/**
 * Exposes view state as observable strings bound to the layout, plus SingleLiveData events that
 * the view observes; every reading comes from info.curChannel.
 */
class CurveViewModel : BaseViewModel<Repository>() {

    /**
     * Reassigned in initData and onResume so later calls see the repository's current machine;
     * most methods dereference it with !!, so it must be non-null by the time they run.
     */
    var info: MachineBean? = repository.machine
    var port = ObservableInt()

    val title: ObservableString = ObservableString("")

    val name: ObservableString = ObservableString("")
    val operation: ObservableString = ObservableString("")
    val type: ObservableString = ObservableString("")
    val current: ObservableString = ObservableString("")
    val power: ObservableString = ObservableString("")
    val voltage: ObservableString = ObservableString("")
    val capacity: ObservableString = ObservableString("")
    val duration: ObservableString = ObservableString("")
    val totalWh: ObservableString = ObservableString("")
    val workStatus: ObservableString = ObservableString("")
    val isOpen: ObservableBoolean = ObservableBoolean(false)

    val curveModeIndex = ObservableInt(0);

    val live_data: ObservableString = ObservableString("")
    val Complete: ObservableString = ObservableString("")

    val status: ObservableString = ObservableString("")
    val time: ObservableString = ObservableString("")

    /**
     * Kept between calls and rebuilt by setTitle; it is created in initData, so setTitle must not
     * run before initData.
     */
    var titleStringBuffer: StringBuffer? = null
    /**
     * Capacity divided by 1000 and formatted with two decimals under Locale.UK, so the decimal
     * separator is always a dot; it is cleared in initData and in startCharge.
     */
    var capacityValue: String = ""

    val modify_new_test: ObservableString = ObservableString("")
    val modify_append_test: ObservableString = ObservableString("")
    val curve_open: ObservableString = ObservableString("")
    val save: ObservableString = ObservableString("")

    var programBean: ProgramBean? = null
    var selectBean: SelectChargeBean? = null

    //目标电池数
    var targetCells: Int = 0

    //目标电流
    var targetCurrent: Float = 0f

    //目标电压
    var targetVoltage: Float = 0f

    /**
     * Running energy total built by notifyData from current × voltage × elapsed time; it is reset
     * to zero by clearData and on the working transition.
     */
    var totalWhValue: Float = 0f
    /**
     * Charging duration seen on the previous notifyData call, so each update adds only the time
     * elapsed since then.
     */
    var oldDuration: Int = 0

    /**
     * Set to true when the channel enters working and to false when it becomes ready.
     */
    var dischargeSwitchCall: SingleLiveData<Boolean> = SingleLiveData()

    var realCall: SingleLiveData<Void> = SingleLiveData()


    var dialogCall: SingleLiveData<Void> = SingleLiveData()
    var completedCall: SingleLiveData<Void> = SingleLiveData()
    var finishCall: SingleLiveData<Void> = SingleLiveData()
    var isOpenCall: SingleLiveData<Void> = SingleLiveData()
    var showStartChargeDialogCall: SingleLiveData<Void> = SingleLiveData()
    /**
     * The last value sent also records which button was pressed; the new-test and append-test
     * commands check it while charging is running.
     */
    var controlCall: SingleLiveData<Int> = SingleLiveData() //0-new test 1-append test 2-save 3-open
    /**
     * One more than the id of the last stored curve bean, or 1 when no beans exist.
     */
    var historyListSize: Int = 1

    override fun initData() {
        super.initData()

        info = repository.machine
        // State 1 is treated as working throughout this class (notifyData shows it as WORKING), so
        // isOpen starts true when the channel is already running.
        isOpen.set(info!!.curChannel.state == 1)
        var charging = info!!.curChannel.charging
        titleStringBuffer = StringBuffer()

        type.set("")
        capacity.set("")
        current.set("")
        power.set("")
        voltage.set("")
        totalWh.set("")
        duration.set("")
        workStatus.set("")
        capacityValue = ""
    }

    override fun onResume() {
        super.onResume()

        info = repository.machine
        port.set(info!!.port)
        // Example: if the last bean in the list has id 4, historyListSize becomes 5.
        var list = repository.getCurveBeans(
            info
        )
        if (list != null && list.size > 0) {
            var bean = list.get(list.size - 1)
            historyListSize = bean.id.toInt() + 1
        }

        // Readings reach this ViewModel only through this callback, so nothing updates until the
        // screen resumes; the callback is removed in onDestory.
        info!!.addOnPropertyChangedCallback(callback)
    }

    override fun onDestory() {
        super.onDestory()
        // Polling stops first so that no scheduled status query runs while the screen is torn
        // down.
        cancelDelay()
        clearData()
        if (info != null) info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Dispatches on the machine's property ids; only 6, 3, 4, 11 and 10 are handled and every
     * other id is ignored.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            Log.e("onPropertyChanged", "   xxxxxx propertyId:" + propertyId)
            when (propertyId) {
                // Re-renders all readings from curChannel.
                6 -> {
                    notifyData()
                }
                // Hides the progress dialog and asks for fresh channel info on the current port;
                // the answer comes back through this callback.
                3 -> {
                    dismissProgress()
                    repository.queryChannelInfo(info, info!!.port)
                }
                4 -> {
                    // Starts the one-second status poll.
                    delayNotify()
                }
                11 -> {  //ready
                    workStatus.set(getString(R.string.READY))
                    dischargeSwitchCall.setValue(false)
                    isOpen.set(false)
                    isOpenCall.call()
                    // Sets state 2 locally, which notifyData shows as standby, and stops polling.
                    info!!.curChannel.state = 2
                    dismissProgress()
                    cancelDelay()
                }
                10 -> {  //working
                    LanguageUtil.initLanguage(MyApp.getInstance())
                    workStatus.set(getString(R.string.WORKING))
                    // The energy integration resets before anything else, so the first update of a
                    // new run starts from zero instead of counting the previous run's duration.
                    oldDuration = 0
                    totalWhValue = 0f
                    clearData()
                    dischargeSwitchCall.setValue(true)
                    repository.queryChannelStatus(info, info!!.port)
                    // cancelDelay comes right before delayNotify, so the poll restarts from here.
                    cancelDelay()
                    delayNotify()
                    isOpen.set(true)
                    isOpenCall.call()
                    dismissProgress()
                    info!!.curChannel.state = 1
                }
            }
        }
    }

    /**
     * While charging runs, back raises finishCall so the view can handle the stop; otherwise the
     * screen just closes.
     */
    var backCommand = BindingCommand<Void>(BindingAction {
        if (isOpen.get()) {   //停止充电
            finishCall.call()
        } else {
            finish()
        }
    })

    /**
     * Each scheduled run queries channel status and then schedules itself again, so it repeats
     * every 1000 ms with no stop condition of its own; the ready, error, complete and stop paths
     * end it through cancelDelay.
     */
    private fun delayNotify() {
        delay({
            repository.queryChannelStatus(info!!, info!!.port)
            delayNotify()
        }, 1000L)
    }


    /**
     * Splits into two paths: states 4, 5 and 6 show a message, open the dialog and blank the
     * readings; every other state formats live readings. State 5 gets a READY label yet still
     * takes the message path, and state 6 gets no label.
     */
    fun notifyData() {
        if (info == null) return
        val channel = info!!.curChannel

        when (channel.state) {
            1 -> { //工作
                workStatus.set(getString(R.string.WORKING)) //工作
            }
            5 -> {//准备
                workStatus.set(getString(R.string.READY))
            }
            3 -> {//完成
                workStatus.set(getString(R.string.working_done)) //完成
            }
            4 -> {//错误
                workStatus.set(getString(R.string.working_error)) //返回了错误
            }
            2 -> { //待机
                workStatus.set(getString(R.string.STANDBY))
            }
        }
        // State 4 gets a decoded error message; states 5 and 6 get the no-battery hint.
        if ((channel.state == 4 || channel.state == 5 || channel.state == 6)) {
            if (channel.state == 4) {
                operation.set(
                    errorInfo(
                        getApplication(),
                        channel.systemErrorCode,
                        channel.chargeErrorCode,
                        channel.errorParam
                    )
                )
                // For d750 and type230 devices, a non-zero DC error code takes precedence and is
                // looked up alone; otherwise the system and charge codes are decoded through the
                // errorInfo201 table.
                if (info!!.deviceType == DeviceType.d750 || info!!.deviceType == DeviceType.type230) {
                    if (info!!.dcInfo.errorCode != 0) {
                        operation.set(
                            errorInfo201(getApplication(), info!!.dcInfo.errorCode, channel.errorParam)
                        )
                    } else {
                        operation.set(
                            errorInfo201(
                                getApplication(),
                                channel.systemErrorCode,
                                channel.chargeErrorCode,
                                channel.errorParam
                            )
                        )
                    }
                } else {
                    operation.set(
                        errorInfo(
                            getApplication(),
                            channel.systemErrorCode,
                            channel.chargeErrorCode,
                            channel.errorParam
                        )
                    )
                }
            } else {
                operation.set(getString(R.string.not_battery_hint))
            }
            dialogCall.call()
            type.set("")
            capacity.set("")
            current.set("")
            power.set("")
            voltage.set("")
            totalWh.set("")
            duration.set("")
            // Only the error state stops polling; states 5 and 6 keep querying, so later status
            // changes are still picked up.
            if (channel.state == 4)
                cancelDelay()
        } else {
            // On completion, polling stops and the complete message is shown, but the readings
            // below are still filled in one last time.
            if (channel.state == 3) {
                cancelDelay()
                operation.set(getString(R.string.Complete))
                completedCall.call()
            }
            // On b6evo, when the battery module shows state and the run is not complete,
            // chargerStatu picks the label: 0 keeps the current text, 1 charge, 2 cooling, 3
            // discharge, 4 float for type above 5 or trickle otherwise, and anything else charge.
            if (info!!.deviceType == DeviceType.b6evo) {
                if ((info!!.deviceModule.batterys[channel.type] as BatteryModule).isShowState &&
                    channel.state != 3
                ) {
                    channel.charging.let { charging ->
                        LogUtil.error(
                            "DetailViewModel",
                            "notifyData 338\t: ${charging.chargerStatu}"
                        )
                        operation.set(
                            when (charging.chargerStatu) {
                                0 -> operation.get()
                                1 -> getString(R.string.Charge)
                                2 -> getString(R.string.cooling_charger)
                                3 -> getString(R.string.Discharge)
                                4 -> {
                                    if (channel.type > 5) {
                                        getString(R.string.floating_charger)
                                    } else {
                                        getString(R.string.trickle)
                                    }
                                }
                                else -> getString(R.string.Charge)
                            }
                        )
                    }
                }
            } else {
                // 显示浮充和涓流
                if (!(info!!.deviceModule.setting.version.step == 64f) && (info!!.deviceModule.batterys[channel.type] as BatteryModule).isShowState &&
                    channel.state != 3
                ) {
                    // On other devices only chargerStatu 4 changes the label (float or trickle,
                    // split by type as above), and only when the version step is not 64.
                    channel.charging.let { charging ->
                        operation.set(
                            when (charging.chargerStatu) {
                                4 -> {
                                    if (channel.type > 5) {
                                        getString(R.string.floating_charger)
                                    } else {
                                        getString(R.string.trickle)
                                    }
                                }
                                else -> operation.get()
                            }
                        )
                    }
                }
            }
            // The type label is looked up with channel.type as an index into optionsTypes.
            type.set(info!!.optionsTypes[channel.type])
            channel.charging.let { charging ->
                capacityValue = String.format(Locale.UK, "%.2f", charging.capacity / 1000f)
                capacity.set(StaticUtils.stringFormat("%d", charging.capacity))
                current.set(StaticUtils.stringFormat("%.3f", charging.electricity / 1000f))
                voltage.set(StaticUtils.stringFormat("%.3f", charging.voltage / 1000f))
                // Power is (electricity × voltage) / 1,000,000, multiplied by elapsed seconds /
                // 3600; e.g. electricity 2000 and voltage 12000 with duration going from 10 to 40
                // adds 24 × 30/3600 = 0.2.
                totalWhValue += ((charging.electricity * charging.voltage) / 1000000f) * ((charging.duration - oldDuration) / 3600f)
                totalWh.set(StaticUtils.stringFormat("%.3f", totalWhValue))
                // Updated only after it is used, so the next call adds only the new interval.
                oldDuration = charging.duration
                power.set(
                    StaticUtils.stringFormat(
                        "%.3f",
                        (charging.electricity / 1000f) * (charging.voltage / 1000f)
                    )
                )
                duration.set(StaticUtils.int2Time(charging.duration))
                // Fires on each live update except when the run is complete.
                if (channel.state != 3)
                    realCall.call()
            }
            setTitle(channel.liCellVoltageBean)
            Log.e(
                "totalWh.set(",
                "size:" + channel.cell + "    Cell1:" + channel.liCellVoltageBean.cell1 + "     Cell2:" + channel.liCellVoltageBean.cell2 + "     Cell3:" + channel.liCellVoltageBean.cell3 + "     Cell4:" + channel.liCellVoltageBean.cell4 + "     Cell5:" + channel.liCellVoltageBean.cell5
            )
        }
    }


    /**
     * Builds the per-cell voltage line from cells 1 to 8 and skips any cell whose value is 0 or
     * below; cells 2 to 8 are each preceded by four spaces even when cell 1 was skipped. Example:
     * cell1 4150 and cell2 4160 give "<cell> 1: 4.15V    <cell> 2: 4.16V".
     */
    private fun setTitle(liCellVoltageBean: LiCellVoltageBean) {
        // The buffer persists between calls, so it is emptied before it is rebuilt.
        titleStringBuffer!!.delete(0, titleStringBuffer!!.length)
        if (liCellVoltageBean.cell1 > 0) {
            titleStringBuffer!!.append(
                getString(R.string.cell) + StaticUtils.stringFormat(
                    " 1: %.2fV",
                    liCellVoltageBean.cell1 / 1000f
                )
            )
        }
        if (liCellVoltageBean.cell2 > 0) {
            titleStringBuffer!!.append(
                "    " + getString(R.string.cell) + StaticUtils.stringFormat(
                    " 2: %.2fV",
                    liCellVoltageBean.cell2 / 1000f
                )
            )
        }
        if (liCellVoltageBean.cell3 > 0) {
            titleStringBuffer!!.append(
                "    " + getString(R.string.cell) + StaticUtils.stringFormat(
                    " 3: %.2fV",
                    liCellVoltageBean.cell3 / 1000f
                )
            )
        }
        if (liCellVoltageBean.cell4 > 0) {
            titleStringBuffer!!.append(
                "    " + getString(R.string.cell) + StaticUtils.stringFormat(
                    " 4: %.2fV",
                    liCellVoltageBean.cell4 / 1000f
                )
            )
        }
        if (liCellVoltageBean.cell5 > 0) {
            titleStringBuffer!!.append(
                "    " + getString(R.string.cell) + StaticUtils.stringFormat(
                    " 5: %.2fV",
                    liCellVoltageBean.cell5 / 1000f
                )
            )
        }

        if (liCellVoltageBean.cell6 > 0) {
            titleStringBuffer!!.append(
                "    " + getString(R.string.cell) + StaticUtils.stringFormat(
                    " 6: %.2fV",
                    liCellVoltageBean.cell6 / 1000f
                )
            )
        }

        if (liCellVoltageBean.cell7 > 0) {
            titleStringBuffer!!.append(
                "    " + getString(R.string.cell) + StaticUtils.stringFormat(
                    " 7: %.2fV",
                    liCellVoltageBean.cell7 / 1000f
                )
            )
        }

        if (liCellVoltageBean.cell8 > 0) {
            titleStringBuffer!!.append(
                "    " + getString(R.string.cell) + StaticUtils.stringFormat(
                    " 8: %.2fV",
                    liCellVoltageBean.cell8 / 1000f
                )
            )
        }

        title.set(titleStringBuffer.toString())
    }

    /**
     * While charging runs, this proceeds only if the last control value was 0, and then stops
     * charging behind a progress dialog; when idle it emits 0 for the view to start a new test.
     */
    var newTestCammand = BindingCommand<Void>(BindingAction {   //新测试
        Log.e("stopCammand", "   :" + isOpen.get())
        if (isOpen.get() && controlCall.getValue() != 0) {
            return@BindingAction
        }
        if (isOpen.get()) {   //停止充电
            showProgress("")
            stopCharge()
        } else {
            controlCall.setValue(0)
        }
    })

    /**
     * Same rule as new test, keyed on control value 1.
     */
    var appendTestCammand = BindingCommand<Void>(BindingAction {   //续接测试
        Log.e("stopCammand", "   :" + isOpen.get())
        if (isOpen.get() && controlCall.getValue() != 1) {
            return@BindingAction
        }
        if (isOpen.get()) {   //stop charge
            showProgress("")
            stopCharge()
        } else {
            controlCall.setValue(1)
        }
    })
    /**
     * Save and open act only while nothing is running; while charging they do nothing.
     */
    var saveCammand = BindingCommand<Void>(BindingAction {   //保存
        Log.e("stopCammand", "   :" + isOpen.get())
        if (!isOpen.get()) {
            controlCall.setValue(2)
        }
    })
    var openCammand = BindingCommand<Void>(BindingAction {   //load saved curve
        Log.e("stopCammand", "   :" + isOpen.get())
        if (!isOpen.get()) {
            controlCall.setValue(3)
        }
    })

    //充电
    fun startCharge() {
        // In the error state a start request stops the channel instead.
        if (info!!.curChannel.state == 4) {
            stopCharge()
            return
        }
        capacityValue = ""

        showProgress("")
        // programBean and selectBean come from setBean, which must be called before starting.
        repository.startCharge(info, programBean, selectBean)

        // Channel info is requested after 1.5 s, and its result reaches the callback that moves
        // the screen to working or ready.
        delay({ repository.queryChannelInfo(info!!, info!!.port) }, 1500L)
    }

    //停止充电
    fun cancelCharge() {
        // It schedules itself again before sending stop, so the stop command is resent every 500
        // ms until a cancelDelay call, such as the one in the ready branch of the callback, ends
        // the loop.
        delay({
            cancelCharge()
        }, 500L)
        Log.e("cancelCharge", "  触发")
        repository.stopCharge(info)
    }

    //完全停止充电
    fun stopCharge() {
        // Ends the status poll first, then starts the repeating stop loop.
        cancelDelay()
        cancelCharge()
    }


    //停止DC充电
    fun cancelDCCharge() {
        // Starts the same repeating stop loop, then sets the DC work status to 0 and sends it
        // once.
        delay({
            cancelCharge()
        }, 500L)
        if (info!!.dcInfo != null) {
            info!!.dcInfo.workStatus = 0
            repository.setDcStatus(info!!, info!!.dcInfo)
        }
    }


    /**
     * Decodes using 1-based codes (array index code − 1) when exactly one of the two codes is
     * non-zero; a code not below the array size gives a "SYS:…CHG:…" text, and both zero or both
     * non-zero give the array's last entry. Example: charge code 3 with a 50-entry array reads
     * index 2.
     */
    fun errorInfo(context: Context, systemErrorCode: Int, chargeErrorCode: Int, errorParam: Int = 0): String {
        LanguageUtil.initLanguage(context)
        val errorInformation = context.resources.getStringArray(R.array.errorInfo)
        return when {
            systemErrorCode == 0 && chargeErrorCode != 0 -> {
                if (errorInformation.size > chargeErrorCode) {
                    formatErrorInfoMessage(errorInformation[chargeErrorCode - 1], chargeErrorCode, errorParam)
                } else {
                    "SYS:0 CHG:$chargeErrorCode"
                }
            }
            systemErrorCode != 0 && chargeErrorCode == 0 -> {
                if (errorInformation.size > systemErrorCode) {
                    formatErrorInfoMessage(errorInformation[systemErrorCode - 1], systemErrorCode, errorParam)
                } else {
                    "SYS:" + systemErrorCode + "CHG:0"
                }
            }
            else -> {
                errorInformation[errorInformation.size - 1]
            }
        }
    }
    
    /**
     * Only the templates for codes 27, 28, 37, 38 and 39 are formatted with errorParam; all others
     * are returned unchanged.
     */
    private fun formatErrorInfoMessage(template: String, errorCode: Int, errorParam: Int): String {
        return when (errorCode) {
            37, 38, 39, 27, 28 -> StaticUtils.stringFormat(template, errorParam)
            else -> template
        }
    }

    /**
     * Same selection as errorInfo, but the code is used directly as a 0-based index into
     * errorInfo201; out-of-range codes 45 and 46 give fixed OCP and OVP texts, and any other gives
     * an empty string.
     */
    fun errorInfo201(context: Context, systemErrorCode: Int, chargeErrorCode: Int, errorParam: Int = 0): String {
        LanguageUtil.initLanguage(context)
        val errorInformation = context.resources.getStringArray(R.array.errorInfo201)
        return when {
            systemErrorCode == 0 && chargeErrorCode != 0 -> {
                if (errorInformation.size > chargeErrorCode) {
                    formatErrorInfoMessage(errorInformation[chargeErrorCode], chargeErrorCode, errorParam)
                } else {
                    when (chargeErrorCode) {
                        45 -> "ERR_OCP!"
                        46 -> "ERR_OVP!"
                        else -> ""
                    }
                }
            }
            systemErrorCode != 0 && chargeErrorCode == 0 -> {
                if (errorInformation.size > systemErrorCode) {
                    formatErrorInfoMessage(errorInformation[systemErrorCode], systemErrorCode, errorParam)
                } else {
                    when (systemErrorCode) {
                        45 -> "ERR_OCP!"
                        46 -> "ERR_OVP!"
                        else -> ""
                    }
                }
            }
            else -> errorInformation[errorInformation.size - 1]
        }
    }

    /**
     * Single-code form, used for the DC error code: a 0-based lookup with the same 45/46 fallback.
     */
    fun errorInfo201(context: Context, errorCode: Int, errorParam: Int = 0): String {
        LanguageUtil.initLanguage(context)
        val errorInformation = context.resources.getStringArray(R.array.errorInfo201)
        return if (errorInformation.size > errorCode) {
            formatErrorInfoMessage(errorInformation[errorCode], errorCode, errorParam)
        } else when (errorCode) {
            45 -> "ERR_OCP!"
            46 -> "ERR_OVP!"
            else -> ""
        }
    }

    /**
     * Stores the program and selection used by startCharge and derives targets by dividing by
     * 1000; e.g. a dischargeCurrent of 1500 gives targetCurrent 1.5.
     */
    fun setBean(program: ProgramBean, select: SelectChargeBean) {
        programBean = program
        selectBean = select
        targetCells = program.cells
        targetCurrent = program.dischargeCurrent / 1000f
        targetVoltage = program.voltageDischarge / 1000f
    }

    /**
     * Blanks the readings and resets the energy total, but leaves oldDuration, type and operation
     * unchanged.
     */
    fun clearData() {
        capacity.set("")
        current.set("")
        power.set("")
        voltage.set("")
        totalWh.set("")
        duration.set("")
        workStatus.set("")
        totalWhValue = 0f
    }


}
