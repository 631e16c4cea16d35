/*
 * ViewModel for the screen that configures and starts a charge program on the current channel of
 * the repository's machine. setProgramBean copies the chosen mode into programBean, fills the
 * picker lists options1 to options4, and posts chargeStatu through initCall. startCommand queries
 * the channel and fires nextCall after 500 ms. startCharge then resends up to five times, one
 * second apart, while b6ev0Check runs its own loop. The property callback is registered in
 * onResume and removed in onPause; it opens DetailActivity when the machine reports certain
 * changes.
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
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.detail.DetailActivity
import com.lorririx.skyrccharge.utils.ArithUtil
import com.lorririx.skyrccharge.utils.ChargeSettingsHelper
import java.util.Locale
import kotlin.concurrent.thread

class NewStartChargeViewModel : BaseViewModel<Repository>() {

    /**
     * Set at the end of setProgramBean: 0 when only charge currents exist, 1 when only discharge
     * currents exist, and 2 when both or neither exist.
     */
    var chargeStatu = 0
    var selectChargeBean : SelectChargeBean? = null
    /**
     * Counts startCharge rounds; startCommand resets it to 0, and reaching 5 ends the retries with
     * timeOutCall.
     */
    var sendNumber = 0
    /**
     * Keeps a single b6ev0Check loop running, even though startCharge reschedules itself every
     * second.
     */
    private var b6ev0Polling = false

    var info: MachineBean = repository.machine

    var programBean = ProgramBean()

    var choose1 = ObservableString("")
    var choose2 = ObservableString("")
    var choose3 = ObservableString("")

    var initCall = SingleLiveData<Int>()
    var nextCall = SingleLiveData<Void>()
    var addCall = SingleLiveData<Void>()
    var tipCall = SingleLiveData<Void>()
    var timeOutCall = SingleLiveData<Void>()

    var img = ObservableField<String>()

    /**
     * A value of -1f means no stored current applies to the current battery type and mode.
     */
    var savedChargeCurrent = -1f
    var savedDischargeCurrent = -1f

    override fun onResume() {
        super.onResume()
        info = repository.machine
        img.set(info.image)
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

    var backCommand = BindingCommand<Void>(){
        finish()
    }

    var addCommand = BindingCommand<Void>(){
        addCall.call()
    }

    var startCommand = BindingCommand<Void>(){
        sendNumber = 0
        // A channel in state 6 only raises tipCall; no query or delayed nextCall is issued.
        if (info.curChannel.state == 6) {
            tipCall.call()
        } else {
            showProgress()
            repository.queryChannelInfo(info, info.port)
            // Pending delayed tasks from an earlier attempt are dropped and the polling flag is
            // cleared, so the next startCharge can begin a fresh b6ev0Check loop.
            cancelDelay()
            b6ev0Polling = false
            delay({ nextCall.call() }, 500)
        }
    }

    var options1 = ArrayList<String>()
    var options2 = ArrayList<String>()
    var options3 = ArrayList<String>()
    var options4 = ArrayList<String>()

    fun setProgramBean(bean : SelectChargeBean) {
        selectChargeBean = bean
        // These bean fields must be set; the non-null assertions throw if any is missing.
        val mode = bean.mode!!
        val batteryBean = bean.batteryType!!
        programBean.cells = bean.cell!!
        programBean.type = batteryBean.position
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
        options3.clear()
        options4.clear()

        // This changes the min of the track_voltage option on the mode object held by the passed
        // bean itself, not on a copy in programBean.
        if (((info.deviceType == DeviceType.q200neo) || (info.deviceType == DeviceType.type232))
            && (batteryBean.type == "Ni")
            && (bean.mode?.name == "re_peak")) {
            for (i in 0 until bean.mode?.options!!.size) {
                if (bean.mode!!.options[i]!!.name == "track_voltage") {
                    bean.mode!!.options[i]!!.min = 50f
                }
            }
        }

        for (module in mode.options) {
            if (module.name == "cycle_model") {
                val arrays =
                    MyApp.getInstance().resources.getStringArray(R.array.batteryCycleType)
                for (content in arrays) {
                    options3.add(content)
                }
            }
            if (module.name == "cycle_number") {
                // Adds whole numbers from min to max inclusive; for example, min 1 and max 5 give
                // "1" to "5", and min above max leaves the list empty.
                var i = module.min.toInt()
                while (i <= module.max.toInt()) {
                    options4.add(i.toString())
                    i++
                }
            }
        }

        // These defaults stay in use when the mode has no matching electricity option.
        var chargerMinCurrent = 0.1f
        var chargerStep = 0.1f
        var chargerMinDischargeCurrent = 0.1f
        var chargerDischargeStep = 0.1f

        for (module in mode.options) {
            if (module.name == "charger electricity") {
                chargerMinCurrent = module.min
                chargerStep = module.step
            }
            if (module.name == "disCharger electricity") {
                // Overwrites the mode's discharge ceiling with the option max, truncated to an
                // Int.
                mode.dischangeMax = module.max.toInt()
                chargerMinDischargeCurrent = module.min
                chargerDischargeStep = module.step
            }
        }

        // With changeMax at 0, options1 stays empty, which feeds the chargeStatu choice below.
        if (mode.changeMax != 0) {
            var max = mode.changeMax

            if (info.deviceType == DeviceType.q200 || info.deviceType == DeviceType.q200v2) {
                // On q200 and q200v2, ports above 2 get half the ceiling by integer division; for
                // example, 15 becomes 7.
                if (info.port > 2) {
                    max /= 2
                }
            }

            if ((info.deviceType == DeviceType.d750) || (info.deviceType == DeviceType.type230)) {
                if (batteryBean.type == "Li") {
                    if (bean.cell == 1) {
                        max = if ((info.deviceType == DeviceType.d750 && info.ver >= 3.0f)
                            || (info.deviceType == DeviceType.type230 && info.ver >= 2.0f)) 32 else 10
                    }
                    if (bean.mode!!.name != "Parallel Charging") chargerMinCurrent = 0.1f
                }
            }

            if ((info.deviceType == DeviceType.type232)) {
                if (batteryBean.type == "Li") {
                    // A single cell gives 10 on any port; otherwise port 1 or 4 gives 15 and port
                    // 2 or 3 gives 25.
                    max = when {
                        bean.cell == 1 -> 10
                        info.port == 1 || info.port == 4 -> 15
                        info.port == 2 || info.port == 3 -> 25
                        else -> max
                    }
                    if (bean.mode!!.name != "Parallel Charging") chargerMinCurrent = 0.1f
                }
            }

            // Builds labels from the minimum up to max; for example, min 0.1, step 0.1 and max 2
            // give "0.1A" to "2.0A". Locale.UK keeps the decimal separator a dot.
            var i = chargerMinCurrent
            while (i <= max) {
                options1.add(String.format(Locale.UK, "%.1f", i) + "A")
                i = ArithUtil.add(i, chargerStep)
            }
        }

        // On port 1 of d200nex models with discharge online, a non-zero discharge ceiling becomes
        // 40. The exception is a nimh or nicd battery in cycle mode.
        if (info.port == 1 && (info.deviceType == DeviceType.d200nex || info.deviceType == DeviceType.d200nexMetal)) {
            if (info.isDischargeOnline && mode.dischangeMax != 0 &&
                ((batteryBean.name != "nimh" && batteryBean.name != "nicd") || bean.mode?.name != "cycle")
            ) {
                mode.dischangeMax = 40
            }
        }

        // Same stepping as the charge list; a dischangeMax below the minimum leaves options2
        // empty.
        var i = chargerMinDischargeCurrent
        while (i <= mode.dischangeMax) {
            options2.add(String.format(Locale.UK, "%.1f", i) + "A")
            i = ArithUtil.add(i, chargerDischargeStep)
        }

        // For example, 20 charge entries and no discharge entries give 0, while entries in both
        // lists give 2.
        chargeStatu = when {
            options1.size != 0 && options2.size == 0 -> 0
            options1.size == 0 && options2.size != 0 -> 1
            else -> 2
        }

        val mac = info.mac
        val batteryType = batteryBean.position
        val modeName = bean.mode!!.name
        // Stored currents for this machine's mac are restored only when both the stored battery
        // type position and the stored mode name match the current selection.
        if (ChargeSettingsHelper.getBatteryType(mac) == batteryType && ChargeSettingsHelper.getModeName(mac) == modeName) {
            savedChargeCurrent = ChargeSettingsHelper.getChargeCurrent(mac)
            savedDischargeCurrent = ChargeSettingsHelper.getDischargeCurrent(mac)
        } else {
            savedChargeCurrent = -1f
            savedDischargeCurrent = -1f
        }

        // Uses postValue, so the observer receives chargeStatu on the main thread.
        initCall.postValue(chargeStatu)
    }

    fun b6ev0Check() {
        // Until the channel reports state 2, each pass sends a stop and requeries on a background
        // thread after 200 ms, then checks again 500 ms later. Once state 2 is seen, it clears the
        // flag and sends the start.
        if (info.curChannel.state != 2) {
            repository.stopCharge(info)
            thread { SystemClock.sleep(200); repository.queryChannelInfo(info, info.port) }
            delay({ b6ev0Check() }, 500)
        } else {
            b6ev0Polling = false
            repository.startCharge(info, programBean, selectChargeBean)
        }
    }

    fun startCharge() {
        dismissProgress()
        // Each round dismisses and reshows the progress dialog. After five rounds, cancelDelay
        // stops both this loop and any pending b6ev0Check.
        if (sendNumber < 5) {
            sendNumber++
            showProgress(getApplication().getString(R.string.waitmsg))
            if (!b6ev0Polling) {
                b6ev0Polling = true
                b6ev0Check()
            }
            delay({ startCharge() }, 1000)
        } else {
            timeOutCall.call()
            cancelDelay()
            b6ev0Polling = false
        }
    }

    // Reacts to binding property changes of the machine bean (ids 4, 6 and 10)
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                // Pending retries are cancelled before leaving, so no delayed start fires after
                // navigation.
                4 -> {
                    cancelDelay()
                    dismissProgress()
                    startActivity(DetailActivity::class.java)
                    finish()
                }
                6 -> {
                    // Only states 1, 3 and 4 open the detail screen; other states are ignored.
                    when (info.curChannel.state) {
                        1, 3, 4 -> {
                            startActivity(DetailActivity::class.java)
                            finish()
                        }
                    }
                }
                // Retries are cancelled first. After 3500 ms, or 7000 ms for b6evo, the channel
                // state is set to 1 before opening the detail screen.
                10 -> {
                    cancelDelay()
                    delay({
                        dismissProgress()
                        info.curChannel.state = 1
                        startActivity(DetailActivity::class.java)
                        finish()
                    }, if (info.deviceType == DeviceType.b6evo) 3500 + 3500 else 3500)
                }
            }
        }
    }
}
