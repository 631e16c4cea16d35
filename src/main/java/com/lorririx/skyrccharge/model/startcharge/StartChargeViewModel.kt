/*
 * Drives the screen where a charging program is chosen and started for the current machine's
 * channel. setProgramBean copies the chosen battery type and mode into programBean, builds the
 * charge and discharge current lists, restores saved currents and posts the result through
 * initCall. startCharge retries a start request once per second, up to five attempts, while
 * b6ev0Check polls every 500 ms and sends startCharge only once the channel state reads 2. A
 * property callback on the machine, registered only between onResume and onPause, moves to
 * DetailActivity when the machine reports the matching changes.
 */
package com.lorririx.skyrccharge.model.startcharge

import android.app.Application
import android.os.SystemClock
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.detail.DetailActivity
import com.lorririx.skyrccharge.utils.ArithUtil
import com.lorririx.skyrccharge.utils.ChargeSettingsHelper
import java.util.Locale
import kotlin.concurrent.thread

class StartChargeViewModel : BaseViewModel<Repository>() {
    /**
     * Re-read from repository.machine in initData and onResume, so the field tracks the
     * repository's current machine.
     */
    var info: MachineBean = repository.machine
    var programBean = ProgramBean()
    /**
     * Set by setProgramBean: 0 when only charge currents exist, 1 when only discharge currents
     * exist, 2 when both or neither do.
     */
    var chargeStatu = 0
    var selectChargeBean: SelectChargeBean? = null
    var choose1 = ObservableString("")
    var choose2 = ObservableString("")
    var choose3 = ObservableString("")

    /**
     * Reacts only to property ids 4, 6 and 10; any other id is ignored.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                4 -> {
                    cancelDelay()
                    dismissProgress()
                    startActivity(DetailActivity::class.java)
                    finish()
                }

                6 -> {
                    // Only channel states 1, 3 and 4 move on to the detail screen; other states
                    // stay here.
                    if (info.curChannel.state == 1 || info.curChannel.state == 3 || info.curChannel.state == 4) {
                        startActivity(DetailActivity::class.java)
                        finish()
                    }
                }

                10 -> {
                    cancelDelay()
                    // Waits 7000 ms on b6evo and 3500 ms on other devices, then forces the channel
                    // state to 1 before opening the detail screen.
                    delay({
                        dismissProgress()
                        info.curChannel.state = 1
                        startActivity(DetailActivity::class.java)
                        finish()
                    }, if (info.deviceType == DeviceType.b6evo) 7000L else 3500L)
                }
            }
        }
    }

    var initCall = SingleLiveData<Int>()
    var nextCall = SingleLiveData<Void>()
    var addCall = SingleLiveData<Void>()
    var tipCall = SingleLiveData<Void>()
    var timeOutCall = SingleLiveData<Void>()
    var img = ObservableField<String>()
    var sendNumber = 0 //发送次数
    var savedChargeCurrent = -1f
    var savedDischargeCurrent = -1f

    override fun onResume() {
        super.onResume()
        info = repository.machine
        img.set(info.image)
        // Registered after info is refreshed, so the listener sits on the machine that onPause
        // will unregister from.
        info.addOnPropertyChangedCallback(callback)
    }

    override fun onPause() {
        super.onPause()
        info.removeOnPropertyChangedCallback(callback)
    }

    override fun initData() {
        super.initData()
        info = repository.machine
        img.set(info.image)
        repository.queryChannelInfo(info, info.port)
    }

    var backCommand = BindingCommand<Void>({
        finish()
    })
    var addCommand = BindingCommand<Void>({
        addCall.call()
    })
    /**
     * Resets the retry count and polling flag; state 6 only shows a tip, otherwise the channel is
     * queried and nextCall fires 500 ms later, once the reply has had time to arrive.
     */
    var startCommand = BindingCommand<Void>({
        sendNumber = 0
        b6ev0Polling = false
        if (info.curChannel.state == 6) {
            tipCall.call()
        } else {
            showProgress()
            repository.queryChannelInfo(info, info.port)
            cancelDelay()
            delay({
                nextCall.call()
            }, 500)
        }
    })
    var options1 = ArrayList<String>()
    var options2 = ArrayList<String>()
    /**
     * Also mutates the passed bean's mode: the track_voltage minimum and, on d200nex, dischangeMax
     * may be overwritten.
     */
    fun setProgramBean(bean: SelectChargeBean) {
        selectChargeBean = bean
        val mode = bean.mode
        programBean.cells = bean.cell
        programBean.type = bean.batteryType.position
        programBean.model = mode.position
        programBean.chargeCurrent = mode.chargeCurrent
        programBean.dischargeCurrent = mode.dischargeCurrent
        programBean.voltageCharge = mode.voltageCharge
        programBean.voltageDischarge = mode.voltageDischarge
        programBean.trickleCurrent = mode.trickleCurrent
        programBean.repeakNumber = mode.repeakNumber
        programBean.cycleNumber = mode.cycleNumber
        programBean.cycleModel = mode.cycleModel
        programBean.v = mode.v
        options1.clear()
        options2.clear()
        if ((info.deviceType == DeviceType.q200neo || info.deviceType == DeviceType.type232)
            && bean.batteryType.type == "Ni" && bean.mode.name == "re_peak") {
            for (i in selectChargeBean!!.mode.options.indices) {
                if (selectChargeBean!!.mode.options[i].name == "track_voltage") {
                    selectChargeBean!!.mode.options[i].min = 50f
                }
            }
        }
        // Defaults apply when the mode has no matching current option: lists start at 0.1 A in 0.1
        // A steps.
        var min1 = 0.1f
        var step1 = 0.1f
        var min2 = 0.1f
        var step2 = 0.1f
        for (batteryOptionModule in mode.options) {
            if (batteryOptionModule.name == "charger electricity") {
                min1 = batteryOptionModule.min
                // step1 and step2 hold the option's step, used below as the increment, not an upper
                // bound.
                step1 = batteryOptionModule.step
            }
            if (batteryOptionModule.name == "disCharger electricity") {
                min2 = batteryOptionModule.min
                step2 = batteryOptionModule.step
            }
        }
        // A changeMax of 0 leaves options1 empty, which feeds the chargeStatu choice below.
        if (mode.changeMax != 0) {
            var max = mode.changeMax
            if (info.deviceType == DeviceType.q200 || info.deviceType == DeviceType.q200v2) {
                // Ports above 2 on q200 get half the current range, e.g. a changeMax of 20 becomes
                // 10.
                if (info.port > 2) {
                    max /= 2
                }
            }
            if ((info.deviceType == DeviceType.d750 || info.deviceType == DeviceType.type230)
                && bean.batteryType.type == "Li"
            ) {
                if (bean.cell == 1) {
                    // Single-cell Li on d750 from version 3.0, or type230 from 2.0, allows up to
                    // 32 A; older firmware stays at 10 A.
                    max = if (info.deviceType == DeviceType.d750 && info.ver >= 3.0f ||
                        info.deviceType == DeviceType.type230 && info.ver >= 2.0f) {
                        32
                    } else {
                        10
                    }
                }
                if (!selectChargeBean!!.mode.name.equals("Parallel Charging")) {
                    min1 = 0.1f
                }
            }
            if (info.deviceType == DeviceType.type232 && bean.batteryType.type == "Li") {
                if (bean.cell != 1) {
                    // Multi-cell Li on type232 is capped by port: 15 A on ports 1 and 4, 25 A on
                    // ports 2 and 3; other ports keep changeMax.
                    max = if (info.port == 1 || info.port == 4) {
                        15
                    } else if (info.port == 2 || info.port == 3) {
                        25
                    } else {
                        max
                    }
                } else {
                    max = 10
                }
                if (!selectChargeBean!!.mode.name.equals("Parallel Charging")) {
                    min1 = 0.1f
                }
            }
            // If ArithUtil.add returns the sum, min 0.1, step 0.5 and max 2 give 0.1A, 0.6A, 1.1A
            // and 1.6A; 2.1 exceeds max and stops the loop.
            while (min1 <= max) {
                val format = String.format(Locale.UK, "%.1f", min1)
                options1.add("${format}A")
                min1 = ArithUtil.add(min1, step1)
            }
        }
        if (info.port == 1 && (info.deviceType == DeviceType.d200nex || info.deviceType == DeviceType.d200nexMetal) &&
            info.isDischargeOnline && mode.dischangeMax != 0) {
            // The discharge ceiling becomes 40 A except for nimh or nicd batteries in cycle mode.
            if ((!bean.batteryType.name.equals("nimh") && !bean.batteryType.name.equals("nicd")) ||
                !bean.mode.name.equals("cycle")) {
                mode.dischangeMax = 40
            }
        }
        // Unlike the charge list, this runs without a zero check; a dischangeMax of 0 with a
        // positive minimum yields an empty list.
        while (min2 <= mode.dischangeMax) {
            val format = String.format(Locale.UK, "%.1f", min2)
            options2.add("${format}A")
            min2 = ArithUtil.add(min2, step2)
        }
        chargeStatu = if (options1.size != 0 && options2.size == 0) {
            0
        } else if (options1.size == 0 && options2.size != 0) {
            1
        } else {
            2
        }

        // 使用通用方法加载保存的设置
        val deviceMac = info.mac
        val batteryPosition = bean.batteryType.position
        val modeName = bean.mode.name

        // Saved currents are per device MAC and reused only when both the stored battery position
        // and mode name equal the current choice.
        if (ChargeSettingsHelper.getBatteryType(deviceMac) == batteryPosition &&
            ChargeSettingsHelper.getModeName(deviceMac) == modeName) {
            // 如果电池类型和模式都匹配，加载保存的电流设置
            savedChargeCurrent = ChargeSettingsHelper.getChargeCurrent(deviceMac)
            savedDischargeCurrent = ChargeSettingsHelper.getDischargeCurrent(deviceMac)
        } else {
            // 如果电池类型或模式不匹配，重置保存的设置
            savedChargeCurrent = -1f
            savedDischargeCurrent = -1f
        }

        // postValue lets the observer receive chargeStatu on the main thread.
        initCall.postValue(chargeStatu)
    }

    /**
     * Guards against starting a second b6ev0Check polling chain while one is already running.
     */
    private var b6ev0Polling = false
    fun startCharge() {
        dismissProgress()
        // Each call reschedules itself after 1000 ms; the sixth call fires timeOutCall and clears
        // the polling flag instead.
        if (sendNumber < 5) {
            sendNumber++
            showProgress(getApplication().getString(R.string.waitmsg))
            if (!b6ev0Polling) {
                b6ev0Polling = true
                b6ev0Check()
            }
            delay({
                startCharge()
            }, 1000)
        } else {
            timeOutCall.call()
            cancelDelay()
            b6ev0Polling = false
        }
    }

    fun b6ev0Check() {
        // While the state is not 2, a stop is sent, the channel is re-queried 200 ms later off the
        // main thread, and the check repeats 500 ms later.
        if (info.curChannel.state != 2) {
            repository.stopCharge(info)
            thread {
                SystemClock.sleep(200)
                repository.queryChannelInfo(info, info.port)
            }
            delay({
                b6ev0Check()
            }, 500)
        } else {
            b6ev0Polling = false
            // Clears the flag first so a later startCharge can begin a new polling chain.
            repository.startCharge(info, programBean, selectChargeBean)
        }
    }
}
