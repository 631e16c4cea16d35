/*
 * Drives a screen that sets up and starts a regenerative discharge on one channel of the machine
 * held by the repository. initData picks the port index and the continue-at label depending on
 * whether the device is the 232 type. setProgramBean copies a chosen battery setup into
 * programBean, builds the current option list and signals the view through initCall. startCommand
 * queries the channel and fires nextCall after 500 ms, while startCharge retries once per second
 * as b6ev0Check stops the channel and polls until state 2, then sends the program. A callback on
 * the machine bean, registered only between onResume and onPause, treats a change of property 4 or
 * 10 as the cue to open RegenerativeChargeActivity.
 */
package com.lorririx.skyrccharge.model.regenerative

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.modules.BatteryItemModule
import com.lorririx.skyrccharge.utils.ArithUtil
import java.io.Serializable
import java.util.Locale
import kotlin.concurrent.thread

class RegenerativeDischargeViewModel : BaseViewModel<Repository>() {
    lateinit var info: MachineBean
    lateinit var programBean: ProgramBean
    var selectChargeBean: SelectChargeBean? = null
    var sendNumber: Int = 0
    lateinit var choose1: ObservableString
    lateinit var choose2: ObservableString
    lateinit var choose3: ObservableString
    lateinit var continueAt: ObservableString
    lateinit var options1: ArrayList<String>
    lateinit var options2: ArrayList<String>


    lateinit var initCall: SingleLiveData<Void>
    lateinit var nextCall: SingleLiveData<Void>

    lateinit var addCall: SingleLiveData<Void>
    lateinit var tipCall: SingleLiveData<Void>
    lateinit var timeOutCall: SingleLiveData<Void>
    lateinit var updateBCTapCall: SingleLiveData<Void>

    lateinit var img: ObservableField<String>

    lateinit var port: ObservableInt
    lateinit var num: ObservableInt
    var isType232 = false

    override fun onResume() {
        super.onResume()
        // The machine is fetched again on every resume, so the callback is attached to the current
        // repository object, not to one captured earlier.
        info = repository.machine
        img.set(info.image)


        info.addOnPropertyChangedCallback(callback)
    }

    override fun onPause() {
        super.onPause()

        // Detaching here stops the one-second navigation from being scheduled while the screen is
        // not in the foreground.
        info.removeOnPropertyChangedCallback(callback)

    }

    override fun initData() {
        super.initData()
        info = repository.machine
        img.set(info.image)

        repository.queryChannelInfo(info, info.port)

        val deviceType = info.deviceType
        isType232 = (deviceType == DeviceType.type232)

        Log.e(
            "关于232反向放电",
            "RegenerativeDischargeActivity页面   port:${port.get()}  isType232:$isType232"
        )
        // For the 232 type, port holds info.port minus one, and the label is chosen from ports 2
        // and other rather than 1 and other.
        if (isType232) {
            port.set(info.port - 1)

            val continueAt1 = continueAt
            continueAt1.set(
                getString(
                    if (info.port == 2) R.string.continue_c else R.string.continue_b
                )
            )
            // Only the 232 branch raises updateBCTapCall; other devices never fire it from this
            // method.
            updateBCTapCall.call()
        } else {
            port.set(info.port)

            val continueAt1 = continueAt
            continueAt1.set(
                getString(
                    if (info.port == 1) R.string.continue_b else R.string.continue_a
                )
            )
        }
    }

    /**
     * Every call rebuilds options2, so entries from an earlier selection never pile up.
     */
    fun setProgramBean(bean: SelectChargeBean) {
        this.selectChargeBean = bean
        val model: BatteryItemModule = bean.mode
        programBean.cells = bean.cell
        programBean.type = bean.batteryType.position
        programBean.model = model.position
        programBean.chargeCurrent = model.chargeCurrent
        programBean.dischargeCurrent = model.dischargeCurrent
        programBean.voltageCharge = model.voltageCharge
        programBean.voltageDischarge = model.voltageDischarge
        programBean.trickleCurrent = model.trickleCurrent
        programBean.repeakNumber = model.repeakNumber
        programBean.cycleNumber = model.cycleNumber
        programBean.cycleModel = model.cycleModel
        programBean.v = model.v
        options1.clear()
        options2.clear()

        if (info.deviceType == DeviceType.type232) {
            //232的反向放电从1A------25A
            var value = 1.0F
            // For the 232 type, the list runs from 1.0A to 25.0A in 0.1A steps, which gives 241
            // entries when the sums stay exact.
            while (value <= 25.0F) {
                options2.add(String.format(Locale.UK, "%.1f", value) + "A")
                value = ArithUtil.add(value, 0.1F)
            }
            Log.e("关于232反向放电", "RegenerativeDischargeActivity页面   反向放电1.0A--25A")
        } else {
            //非232的反向放电从0.2A到模式的最大放电电流
            var value = 0.2F
            // For example, a dischangeMax of 2.0 yields 0.2A through 2.0A, which is 19 entries. A
            // maximum below 0.2 leaves the list empty.
            while (value <= model.dischangeMax) {
                options2.add(String.format(Locale.UK, "%.1f", value) + "A")
                value = ArithUtil.add(value, 0.1F)
            }
        }

        // Sent only after both option lists are ready, so the view reads them complete.
        initCall.call()

    }

    var backCommand: BindingCommand<Void> = BindingCommand<Void>(BindingAction { finish() })

    var addCommand: BindingCommand<Void> =
        BindingCommand<Void>(BindingAction { addCall.call(); })

    private var b6ev0Polling = false
    fun startCharge() {
        dismissProgress()
        // sendNumber counts calls. Calls one to five each raise it and reschedule, and the sixth
        // call sees 5, raises timeOutCall and stops the loop, roughly five seconds after the
        // first.
        if (sendNumber < 5) {
            sendNumber++
            showProgress(application.getString(R.string.waitmsg))
            //通道未空闲时先停止并重新查询，空闲后才发送放电指令；最多尝试5次
            if (!b6ev0Polling) {
                // The flag keeps the 1-second retries from starting a second b6ev0Check chain
                // while one is still polling.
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

    var startCommand: BindingCommand<Void> = BindingCommand<Void>(BindingAction {
        // Both counters are reset so each press gets a fresh set of five attempts.
        sendNumber = 0
        b6ev0Polling = false
        // A channel in state 6 only gets a tip, and no query or start is sent.
        if (info.curChannel.state == 6) {
            tipCall.call()
        } else {
            showProgress()
            repository.queryChannelInfo(info, info.port)
            cancelDelay()
            // The 500 ms gap lets the query started above update the channel before the view is
            // told to go on.
            delay({ nextCall.call() }, 500)
        }
    })


    /**
     * Runs at construction and fills every lateinit field used by the lifecycle methods, so none
     * of them is read before it is set.
     */
    init {
        info = repository.machine
        programBean = ProgramBean()
        choose1 = ObservableString("")
        choose2 = ObservableString("")
        choose3 = ObservableString("")
        continueAt = ObservableString("")
        initCall = SingleLiveData<Void>()
        nextCall = SingleLiveData<Void>()
        addCall = SingleLiveData<Void>()
        tipCall = SingleLiveData<Void>()
        timeOutCall = SingleLiveData<Void>()
        updateBCTapCall = SingleLiveData<Void>()
        img = ObservableField()
        port = ObservableInt()
        // num starts at 2.
        num = ObservableInt(2)
        options1 = arrayListOf()
        options2 = arrayListOf()

    }

    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // 4、10 为设备绑定属性的 id，变化后 1 秒进入反向放电页面
            if (propertyId == 4 || propertyId == 10) {
                // Clears pending delays first, so repeated property changes keep restarting the
                // one-second wait instead of opening the next screen more than once.
                cancelDelay()
                delay({
                    dismissProgress()
                    // The channel state is set locally before the next screen opens.
                    info.curChannel.state = 1
                    val bundle = Bundle()
                    bundle.putSerializable("select", selectChargeBean as Serializable?)
                    bundle.putSerializable("BEAN", programBean as Serializable)
                    startActivity(RegenerativeChargeActivity::class.java, bundle)
                    finish()
                }, 1000)
            }
        }
    }


    fun b6ev0Check() {
        Log.e("关于232反向放电", "发送指令   ")
        // Any state other than 2 means the channel is first stopped, then queried again on a
        // worker thread 200 ms later, and checked once more after 500 ms.
        if (info.curChannel.state != 2) {
            repository.stopCharge(info) //停止充电
            thread(start = true) {
                SystemClock.sleep(200)
                repository.queryChannelInfo(
                    info,
                    info.port
                )
            }
            delay({ b6ev0Check() }, 500)
        } else {
            // This overrides the model value copied in setProgramBean, and clearing the flag lets
            // a later startCharge begin a new check chain.
            programBean.model = 7
            b6ev0Polling = false
            repository.startCharge(info, programBean, selectChargeBean) //开始放电
            Log.e("关于232反向放电", "发送指令   ")
        }
    }

}
