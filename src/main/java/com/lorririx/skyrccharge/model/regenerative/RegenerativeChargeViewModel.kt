/*
 * ViewModel for a regenerative charge setup screen: it builds the program parameters sent to the
 * machine from a selected charge configuration and starts charging through the repository. While
 * the screen is resumed, a property callback on the machine opens DetailActivity when charging
 * starts, ends or the channel is already running. Starting runs in steps: startCommand refreshes
 * channel info and raises nextCall after 500 ms. Once invoked, startCharge retries while
 * b6ev0Check stops the channel and polls until its state is 2, then sends programBean.
 */
package com.lorririx.skyrccharge.model.regenerative

import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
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
import kotlin.concurrent.thread

class RegenerativeChargeViewModel : BaseViewModel<Repository>() {

    /**
     * Reassigned from repository.machine in initData and onResume, so the callback attaches to the
     * machine the repository currently holds.
     */
    var info: MachineBean = repository.machine
    var programBean = ProgramBean()  //发给机器的参数
    var choose1 = ObservableString("")
    var choose2 = ObservableString("")
    var choose3 = ObservableString("")
    var is201Device = ObservableBoolean(false)
    var initCall = SingleLiveData<Int>()
    var nextCall = SingleLiveData<Void>()
    var listenerCall = SingleLiveData<Void>()
    var addCall = SingleLiveData<Void>()
    var tipCall = SingleLiveData<Void>()
    var timeOutCall = SingleLiveData<Void>()
    var img = ObservableField<String>()
    var port = ObservableInt()
    var num = ObservableInt(2)
    var updateBCTapCall = SingleLiveData<Void>()

    //取消
    var backCommand = BindingCommand<Void> {
        finish()
    }

    //添加配置
    var addCommand = BindingCommand<Void> {
        addCall.call()
    }

    //开始充电
    var startCommand = BindingCommand<Void> {
        // Resetting the counter and the polling flag lets every press begin a fresh run of five
        // attempts; a channel in state 6 shows a tip instead of starting.
        sendNumber = 0
        b6ev0Polling = false
        if (info.curChannel.state == 6) {
            tipCall.call()
            return@BindingCommand
        }
        showProgress()
        repository.queryChannelInfo(info, info.port)
        // Any pending delay is cancelled first so only one nextCall is queued; the query before it
        // refreshes channel state for the next step.
        cancelDelay()
        delay({
            nextCall.call()
        }, 500)
    }

    var nextCommand = BindingCommand<Void> {
        listenerCall.call()
    }

    var chargeStatu = 0


    var options1: ArrayList<String> = arrayListOf()
    var options2: ArrayList<String> = arrayListOf()

    var selectChargeBean: SelectChargeBean?=null

    /**
     * Reacts to notifications from MachineBean by property id; ids other than 10, 4 and 6 are
     * ignored.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                10 -> {   //充电结束
                    cancelDelay()
                    // Example: a b6evo device waits 7000 ms, any other type 3500 ms, before the
                    // channel state is reset to 1 and the detail screen opens.
                    delay({
                        dismissProgress()
                        info.curChannel.state = 1
                        startActivity(DetailActivity::class.java)
                        finish()
                    }, if (info.deviceType == DeviceType.b6evo) 7000L else 3500L)
                }
                4 -> {  //启动充电成功
                    cancelDelay()
                    dismissProgress()
                    startActivity(DetailActivity::class.java)
                    finish()
                }
                6 -> {
                    // Only states 1, 3 and 4 count as already running; any other state leaves the
                    // user on this screen.
                    when (info.curChannel.state) {
                        1, 3, 4 -> {   //充放电，跳到详情
                            startActivity(DetailActivity::class.java)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        info = repository.machine
        img.set(info.image)
        // Added here and removed in onPause, so navigation happens only while the screen is
        // visible.
        info.addOnPropertyChangedCallback(callback)

    }

    override fun onPause() {
        super.onPause()
        info.removeOnPropertyChangedCallback(callback)
    }

    var isType232 = false
    override fun initData() {
        super.initData()
        info = repository.machine
        img.set(info.image)

        repository.queryChannelInfo(info, info.port)
        // chargeStatu is not changed anywhere in this class, so this posts 0.
        initCall.postValue(chargeStatu)


        isType232 = (info.deviceType == DeviceType.type232)
        Log.e("关于232反向放电","RegenerativeDischargeActivity页面   port:${port.get()}  isType232:${isType232}")
        // For type232 the machine port is kept when it is 2, else 1; other types take the opposite
        // port. Example: a non-232 device with info.port 2 gets port 1, with port 1 gets 2.
        if (isType232) {
            port.set(if (info.port == 2) 2 else 1)
            updateBCTapCall.call()
        } else {
            port.set(if (info.port == 1) 2 else 1)
        }

    }

    /**
     * Copies cells, battery type position and mode values into programBean, and keeps the bean so
     * later edits can be written back into its mode.
     */
    fun setProgramBean(bean: SelectChargeBean){
        selectChargeBean = bean
        var mode = bean.mode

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
    }

    /**
     * Cells, type and model are left untouched; edited values go both into programBean and, when a
     * configuration was selected, into its mode, so the two stay equal.
     */
    fun updateProgramBean(bean: ProgramBean) {
        programBean.chargeCurrent = bean.chargeCurrent
        programBean.dischargeCurrent = bean.dischargeCurrent
        programBean.voltageCharge = bean.voltageCharge
        programBean.voltageDischarge = bean.voltageDischarge
        programBean.trickleCurrent = bean.trickleCurrent
        programBean.repeakNumber = bean.repeakNumber
        programBean.cycleNumber = bean.cycleNumber
        programBean.cycleModel = bean.cycleModel
        programBean.v = bean.v
        selectChargeBean?.let {
            val mode = selectChargeBean?.mode
            mode?.let {
                mode.chargeCurrent = bean.chargeCurrent
                mode.dischargeCurrent = bean.dischargeCurrent
                mode.voltageCharge = bean.voltageCharge
                mode.voltageDischarge = bean.voltageDischarge
                mode.trickleCurrent = bean.trickleCurrent
                mode.repeakNumber = bean.repeakNumber
                mode.cycleNumber = bean.cycleNumber
                mode.cycleModel = bean.cycleModel
                mode.v = bean.v
            }
        }
    }

    /**
     * sendNumber counts start attempts; b6ev0Polling ensures that only one b6ev0Check chain runs
     * at a time.
     */
    var sendNumber = 0
    private var b6ev0Polling = false
    //开始充电
    fun startCharge() {
        dismissProgress()
        // Up to five attempts, one second apart. An attempt starts a b6ev0Check chain unless one
        // is still polling. The sixth call reports a timeout and cancels pending delays.
        // startCommand resets the counter.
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

    /**
     * While the channel state is not 2, this sends stopCharge, re-queries channel info on a
     * background thread after 200 ms, and checks again 500 ms later. The state is updated
     * elsewhere once the query answers.
     */
    fun b6ev0Check() {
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
                // The model is forced to 8 just before sending, whatever setProgramBean copied
                // from the mode; clearing the flag lets a later attempt start a new check chain.
                programBean.model = 8
                b6ev0Polling = false
                repository.startCharge(info, programBean,selectChargeBean)
        }
    }
}
