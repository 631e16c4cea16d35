/*
 * Drives a four-port charger home screen by keeping port readings, LED states and paired
 * thermometer data in observable fields that the view binds to. onResume starts three Handler
 * loops (thermometer scan, port and thermometer refresh, heartbeat), a 500 ms Timer that
 * recomputes the LEDs, and a polling chain in getData that asks the repository for one port every
 * cycle. Replies arrive through the property callback on the shared MachineBean, keyed by property
 * id. Screen events are posted through SingleLiveData, and getData and setTemp serialize on the
 * view model's monitor.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.Nc3000SetBean
import com.lorririx.skyrccharge.bean.SetBean
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.listener.ConnectListener
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.io.Serializable
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class Mc5HomeViewModel : ToolbarViewModel() {

    /**
     * Values posted to show: the property-33 branch posts 3 when the update is forced and 2
     * otherwise.
     */
    companion object {
        const val ABOUT = 1
        const val SHOW_FORCE_UPGRADE_DIALOG = 3
        const val SHOW_UPGRADE_DIALOG = 2
    }


    var show = SingleLiveData<Int>()

    /**
     * Armed by pdWordClick and consumed by the next property-61 event, so the input dialog opens
     * once per arming.
     */
    var isShowInputDialog = false
    /**
     * Gates scanTemp: unknown thermometers are reported through updateUnpairedTempData only while
     * this is true.
     */
    var isTempDialogShow = false
    private var flag = false
    var isShowNewHistoryVer = false


    var showStopDialog = SingleLiveData<Int>()
    val device = ObservableField<MachineBean>()

    var batteryVisibility1 = ObservableBoolean()
    var batteryVisibility2 = ObservableBoolean()
    var batteryVisibility3 = ObservableBoolean()
    var batteryVisibility4 = ObservableBoolean()

    var port1Temp = ObservableString("")
    var port2Temp = ObservableString("")
    var port3Temp = ObservableString("")
    var port4Temp = ObservableString("")


    var port1Visibility = ObservableBoolean(false)
    var port2Visibility = ObservableBoolean(false)
    var port3Visibility = ObservableBoolean(false)
    var port4Visibility = ObservableBoolean(false)
    /**
     * Filled in initData in port order, so index i - 1 always belongs to port i, for both the
     * title list and the visibility list.
     */
    var totalTitlePort = ArrayList<ObservableString>()
    var totalVisibilityPort = ArrayList<ObservableBoolean>()


    var led1Call = SingleLiveData<Int>()
    var led2Call = SingleLiveData<Int>()
    var led3Call = SingleLiveData<Int>()
    var led4Call = SingleLiveData<Int>()

    var led1 = ObservableInt()
    var led2 = ObservableInt()
    var led3 = ObservableInt()
    var led4 = ObservableInt()
    /**
     * Counts poll requests sent by getData; position % 4 + 1 picks the next port, so 0, 1, 2, 3, 4
     * maps to ports 1, 2, 3, 4, 1.
     */
    var position = 0


    var port = ObservableInt()
    var num = ObservableInt(4)

    var tempScanDialog = SingleLiveData<Void>()
    var updateUnpairedTempData = SingleLiveData<TempBean>()
    var updatePairedTempData = SingleLiveData<TempBean>()

    var inputDialog = SingleLiveData<Void>()


    /**
     * Cycles 0, 1, 2 across setLed ticks so error LEDs alternate between two values.
     */
    private var ledFlag = 0


    /**
     * A busy port (chargerStatu not 0) only raises the stop dialog with its index. Otherwise a
     * port with an error is first sent a stop for 1-based port position + 1, and stopPort records
     * it for the property-11 handler. A fresh SetBean carrying the index is then attached before
     * the charger screen opens.
     */
    fun selectCharger(position: Int) {
        if (device.get()!!.ncs[position].chargerStatu != 0) {
            showStopDialog.value = position
            return
        }
        if (device.get()!!.ncs[position].errorState != 0) {
            stopPort = position
            repository.stopNc3000Charge(device.get()!!, position + 1)
        }
        device.get()!!.setting = SetBean()
        device.get()!!.setting.position = position
        startActivity(Mc5ChargerActivity::class.java)
    }


    /**
     * Must run before the Handler loops, because notifyDevice and setTemp index totalTitlePort and
     * totalVisibilityPort by port number.
     */
    override fun initData() {
        super.initData()
        isShowInputDialog = false

        totalTitlePort.add(port1Temp)
        totalTitlePort.add(port2Temp)
        totalTitlePort.add(port3Temp)
        totalTitlePort.add(port4Temp)

        totalVisibilityPort.add(port1Visibility)
        totalVisibilityPort.add(port2Visibility)
        totalVisibilityPort.add(port3Visibility)
        totalVisibilityPort.add(port4Visibility)

        ledAnnotationDone = true
        setRightIcon(R.mipmap.ic_system_normal)
        setLeftIconVisible(View.VISIBLE)
        device.set(repository.machine)
        setDevIcon(device.get()!!.image)
        setTempIcon()
        repository.getServerVersion(device.get()!!, true)
        // The unit flag is true only when the stored temperature setting for this machine's mac is
        // 0.
        Constant.sIsCentigrade = (repository.getNc3000Temp(repository.machine!!.mac) == 0)
        setTitleText(device.get()!!.name)
        initDatabase() // 初始化数据库
    }

    fun setTempIcon() {
        // Shows the empty icon when no thermometer is stored and the normal one otherwise.
        setRightIcon1(if (device.get()!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
    }


    /**
     * Non-null only while the screen is resumed; the null check keeps a second resume from
     * stacking another timer.
     */
    var timer: Timer? = null
    override fun onResume() {
        super.onResume()

        // Removing before posting keeps each loop to a single pending message. What 0 and 1 start
        // immediately, and the heartbeat (what 2) first fires after 10 s.
        handler.removeMessages(0)
        handler.removeMessages(1)
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(0, 0)
        handler.sendEmptyMessageDelayed(1, 0)
        handler.sendEmptyMessageDelayed(2, 10000) // 10秒后执行

        device.set(repository.machine)
        setTempIcon()
        isResume = true
        // The callback is removed in onStop, so device replies are handled only while started.
        device.get()!!.addOnPropertyChangedCallback(callback)
        getData()

        if (timer == null) {
            timer = Timer()
            // Starts now and fires every 500 ms on the Timer's own thread. For that reason setLed
            // routes its SingleLiveData posts through runMain.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    setLed()
                    Log.d("TimerTask", "定时任务执行中...")
                }
            }, Date(), 500)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the scan loop (what 0) is stopped here. The refresh and heartbeat loops keep
        // rescheduling until onResume resets them or onDestory clears the handler.
        handler.removeMessages(0)
        device.get()!!.removeOnPropertyChangedCallback(callback)
        isResume = false

        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
    }

    override fun onDestory() {
        super.onDestory()
        // Ends the getData chain: a cycle already sleeping finishes, but it does not start
        // another.
        isDestroyed = true
        repository.bleExit()
        handler.removeCallbacksAndMessages(null)
        cancelDelay()
    }

    override fun leftIconOnClick() {
        // Stops pending delays and Bluetooth activity before closing, like the other exit path.
        toSearchPage()
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        startActivity(Mc5SettingActivity::class.java)
    }

    override fun rightIconOnClick1() {
        // Calls the base rightIconOnClick hook, not rightIconOnClick1, and then asks the view for
        // the thermometer scan dialog.
        super.rightIconOnClick()
        tempScanDialog.call()
    }


    var isResume = false
    private var isDestroyed = false

    /**
     * Polls one port per cycle. Each call starts a new thread that sleeps 250 ms, posts the work
     * to the main thread and then calls getData() again until the view model is destroyed. While paused it
     * only counts cycles. position % 4 + 1 rotates through ports 1, 2, 3, 4.
     */
    fun getData() {
        // Each cycle is a new thread that holds the view model's monitor while it sleeps. The
        // recursive call therefore blocks until this cycle releases the lock, and a setTemp call
        // waits its turn in between.
        thread {
            synchronized(this) {
                Thread.sleep(250)
                runMain {
                    if (device.get() != null && isResume) {
                        // notiryError throttles requests. After a request it becomes 1 and counts
                        // up once per cycle, and the next request goes out when it passes 7.
                        // Without a reply that is every 8th cycle, about 2 s. A property-22 reply
                        // zeroes it 100 ms later, so the next cycle polls again at once.
                        if (notiryError == 0 || notiryError > 7) {
                            notiryError = 0
                            repository.getNc300Data(
                                device.get()!!,
                                StaticUtils.transformMasqueForNc3000(position % 4 + 1).toInt()
                            )
                            Log.e("getData()xxxx", "  status" + device.get()!!.ncs[0].status)
                            // The battery icon shows for a port only when chargerStatu is below 2
                            // and voltage is below 5. For example, status 1 with voltage 3 shows
                            // it, and status 2 hides it.
                            batteryVisibility1.set(
                                (device.get()!!.ncs[0].chargerStatu < 2) && (device.get()!!.ncs[0].voltage < 5)
                            )
                            batteryVisibility2.set(
                                (device.get()!!.ncs[1].chargerStatu < 2) && (device.get()!!.ncs[1].voltage < 5)
                            )
                            batteryVisibility3.set(
                                (device.get()!!.ncs[2].chargerStatu < 2) && (device.get()!!.ncs[2].voltage < 5)
                            )
                            batteryVisibility4.set(
                                (device.get()!!.ncs[3].chargerStatu < 2) && (device.get()!!.ncs[3].voltage < 5)
                            )
                            position++
                        }
                    }
                    // Runs even when paused or without a device, so the counter keeps climbing
                    // while no request is sent.
                    notiryError++
                }
                if (!isDestroyed) getData()
            }

        }
    }


    /**
     * Created on the constructing thread's looper. Each branch reposts its own what code, which
     * makes the scan run every 5 s, the refresh every 1 s and the heartbeat every 60 s.
     */
    @SuppressLint("HandlerLeak")
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Log.e("xxxx", "handler触发一次" + "    isResume:" + isResume + "      what：" + msg.what)
            when (msg.what) {
                0 -> {
                    scanTemp()
                    sendEmptyMessageDelayed(0, 5000)
                }

                1 -> {
                    notifyDevice()
                    sendEmptyMessageDelayed(1, 1000)
                }

                2 -> {
                    sendEmptyMessageDelayed(2, 60000)
                    // Heartbeats go only to thermometers that are paired, connected and have a
                    // BleDevice.
                    for (bean in device.get()!!.tempBeans) {
                        if (bean.isPair) {
                            if ((bean.isConnect) && bean.bleDevice != null) {
                                Log.e("sendHeartBeat-",
                                    "    mac:" + bean.bleDevice.mac + "    name:" + bean.bleDevice.name)
                                repository.sendHeartBeat(bean.bleDevice, bean)
                            }
                        }
                    }
                }

            }
        }
    }
    var notiryError = 0
    /**
     * Dispatches on the property id raised by the MachineBean; ids not listed are ignored.
     */
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val machine = device.get()!!
            when (propertyId) {
                11 -> {
                    // stopPort -1 clears every port up to index 4 that exists, and any other index
                    // clears only that port. The size check skips the clear when the index is past
                    // the list.
                    if (device != null && device.get() != null && device.get()!!.ncs != null && device.get()!!.ncs.size > stopPort) {
                        if (stopPort == -1) {
                            for (i in 0..4) {
                                if (device.get()!!.ncs.size > i) {
                                    device.get()!!.ncs[i].clearList(false)
                                }
                            }
                        } else {
                            device.get()!!.ncs[stopPort].clearList(false)
                        }
                    }
                    cancelDelay()
                    runMain {
                        dismissProgress()
                    }
                }

                22 -> {
                    LogUtil.error(
                        "NcHomeViewModel",
                        "onPropertyChanged 135\t: $notiryError"
                    )
                    // Resets the poll throttle after 100 ms on the main thread, which lets getData
                    // request again on its next cycle.
                    thread {
                        Thread.sleep(100)
                        runMain { notiryError = 0 }
                    }
                }

                29 -> {
                    dismissProgress()
                }

                45 -> {
                    cancelDelay()
                    runMain {
                        dismissProgress()
                    }
                }

                33 -> {
                    // After 1 s the progress is dismissed. The upgrade prompt is skipped if any of
                    // ports 0 to 3 has an error or a non-zero chargerStatu, so it only appears
                    // when all four ports are idle.
                    delay({
                        dismissProgress()
                        var flag = false
                        for (i in 0 until 4) {
                            var flag1 = false
                            if(machine.ncs[i].errorState!=0|| machine.ncs[i].chargerStatu != 0 ) flag1=true
                            if(flag1) {
                                flag = true
                                break
                            }
                        }
                        if (flag) {
                            return@delay
                        }
                        if (machine.isHaveNewVer) {
                            if (machine.isForceUp) {
                                delay({
                                    show.setValue(SHOW_FORCE_UPGRADE_DIALOG)
                                }, 10)
                            } else {
                                delay({
                                    show.setValue(SHOW_UPGRADE_DIALOG)
                                }, 10)
                            }
                        }
                    }, 1000)
                }


                61 -> {
                    // Reacts only if pdWordClick armed it; clearing the flag stops later
                    // property-61 events from reopening the dialog.
                    if (isShowInputDialog) {
                        runMain {
                            inputDialog.call()
                        }
                        isShowInputDialog = false
                    }
                }
            }
        }
    }


    var detailClick = BindingCommand<Void>(BindingAction {
        // True for hardware version "2" or firmware 1.74 and above. For example, hardware "1" with
        // ver 1.73 gives false, and with ver 1.74 gives true.
        isShowNewHistoryVer =
            (device.get()!!.hardwareVersion.equals("2")) || device.get()!!.ver >= 1.74f
        val bundle = Bundle()
        bundle.putSerializable("isShowNewHistoryVer", isShowNewHistoryVer as Serializable?)
        startActivity(CurveDetailActivity::class.java, bundle)
    })

    var pdWordClick = BindingCommand<Void>(BindingAction {
        // The branch reads port 0's workingStatusForPD as currently stored. A 1 arms the input
        // dialog for the next property-61 event, a 2 opens PdWorkingActivity, and any other value
        // does nothing.
        repository.queryStatusForPD(device.get())
        if (device.get()!!.ncs[0].workingStatusForPD == 1) {
            isShowInputDialog = true
        } else if (device.get()!!.ncs[0].workingStatusForPD == 2) {
            startActivity(PdWorkingActivity::class.java)
        }
    })

    var versionCommand = BindingCommand<Void>(BindingAction {
        if (device.get() != null) {
            repository.getServerVersion(device.get()!!, true)
        }
    })

    /**
     * ledFlag runs 1, 2, 0 across ticks, and each setLedN sees the value after the increment.
     * Error LEDs therefore read 7 on the tick where ledFlag is 1 and 2 on the tick where it is 2,
     * then start over after the reset.
     */
    private fun setLed() {
        flag = !flag
        ledFlag++
        setLed1()
        setLed2()
        setLed3()
        setLed4()
        if (ledFlag > 1) {
            ledFlag = 0
        }
    }

    var ledAnnotationDone = true

    /**
     * Order sets priority: an error overrides everything, then voltage below 5 forces 0, and
     * otherwise the LED mirrors status. Statuses 2, 3 and 4 also post led1Call while
     * ledAnnotationDone is true. setLed2 to setLed4 repeat this for ncs[1] to ncs[3].
     */
    private fun setLed1() {
        if (device.get()!!.ncs[0].errorState != 0) {
            led1.set(if (ledFlag > 1) 2 else 7)
            return
        }
        if (device.get()!!.ncs[0].voltage < 5) {
            led1.set(0)
            return
        }
        if (device.get()!!.ncs[0].status == 2 || device.get()!!.ncs[0].status == 3
            || device.get()!!.ncs[0].status == 4
        ) {
            if (ledAnnotationDone) {
                runMain {
                    led1Call.value = device.get()!!.ncs[0].status
                }
            }
        }
        led1.set(device.get()!!.ncs[0].status)
    }

    private fun setLed2() {
        if (device.get()!!.ncs[1].errorState != 0) {
            led2.set(if (ledFlag > 1) 2 else 7)
            return
        }
        if (device.get()!!.ncs[1].voltage < 5) {
            led2.set(0)
            return
        }
        if (device.get()!!.ncs[1].status == 2 || device.get()!!.ncs[1].status == 3
            || device.get()!!.ncs[1].status == 4
        ) {
            if (ledAnnotationDone) {
                runMain {
                    led2Call.value = device.get()!!.ncs[1].status
                }
            }
        }
        led2.set(device.get()!!.ncs[1].status)
    }


    private fun setLed3() {

        if (device.get()!!.ncs[2].errorState != 0) {
            led3.set(if (ledFlag > 1) 2 else 7)
            return
        }
        if (device.get()!!.ncs[2].voltage < 5) {
            led3.set(0)
            return
        }
        if (device.get()!!.ncs[2].status == 2 || device.get()!!.ncs[2].status == 3
            || device.get()!!.ncs[2].status == 4
        ) {
            if (ledAnnotationDone) {
                runMain {
                    led3Call.value = device.get()!!.ncs[2].status
                }
            }

        }
        led3.set(device.get()!!.ncs[2].status)
    }

    private fun setLed4() {

        if (device.get()!!.ncs[3].errorState != 0) {
            led4.set(if (ledFlag > 1) 2 else 7)
            return
        }
        if (device.get()!!.ncs[3].voltage < 5) {
            led4.set(0)
            return
        }
        if (device.get()!!.ncs[3].status == 2 || device.get()!!.ncs[3].status == 3
            || device.get()!!.ncs[3].status == 4
        ) {
            if (ledAnnotationDone) {
                runMain {
                    led4Call.value = device.get()!!.ncs[3].status
                }
            }
        }
        led4.set(device.get()!!.ncs[3].status)
    }


    fun toSearchPage() {
        cancelDelay()
        repository.bleExit()
        finish()
    }

    fun toUpdatePage() {
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 196)
        bundle.putBoolean("IS_MAIN_PAGE", true)
        // Picks FirmwareUpdateActivity when the server reports a newer version and
        // FirmwareUpdateNewActivity otherwise.
        val cls = if (device.get()!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java
        startActivity(cls, bundle)
    }

    /**
     * Index of the port whose stop was last requested by selectCharger; the property-11 handler
     * treats -1 as all ports.
     */
    var stopPort = 0


    /**
     * 扫描温度计
     * */
    fun scanTemp() {
        // Only devices whose name contains "Thermo" are considered. A known mac triggers a connect
        // on every scan hit, and an unknown one is reported only while the scan dialog is open.
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanning(bleDevice: BleDevice) {
                var name = bleDevice.name
                if (name != null && name.contains("Thermo")) {
                    var flag = false
                    for (i in 0 until device.get()!!.tempBeans.size) {
                        if (device.get()!!.tempBeans[i].tempMac.equals(bleDevice.mac)) {
                            connectTempBle(device.get()!!.tempBeans[i])
                            flag = true
                        }
                    }
                    // 如果蓝牙的mac没有在List中，则展示弹窗
                    if (!flag) {
                        if (isTempDialogShow) {
                            updateUnpairedTempData.value =
                                TempBean(false, bleDevice.mac, bleDevice.name)
                        }
                    }
                }
            }

            override fun onScanStarted(success: Boolean) {}

            override fun onScanFinished(scanResultList: List<BleDevice>) {}
        })
    }


    fun connectTempBle(tempBean: TempBean) {
        repository.connectTempBle(tempBean, object : ConnectListener {
            override fun success(bleDevice: BleDevice?) {
                // A stored bean with the same mac is only marked paired and connected. A new bean
                // gets ports here: with none stored it takes 1 and 2, and with one stored it takes
                // the two free ports in ascending order. With two or more stored it keeps the
                // ports it already has.
                var name = bleDevice!!.name
                if (name.contains("Thermo")) {
                    var flag = false
                    for (i in 0 until device.get()!!.tempBeans.size) {
                        if (device.get()!!.tempBeans[i].tempMac.equals(bleDevice.mac)) {
                            device.get()!!.tempBeans[i].isPair = true
                            device.get()!!.tempBeans[i].isConnect = true
                            device.get()!!.tempBeans[i].bleDevice = bleDevice
                            updatePairedTempData.value = device.get()!!.tempBeans[i]
                            dismissProgress()
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        if (device.get()!!.tempBeans.size == 0) {
                            tempBean.setaToPort(1)
                            tempBean.setbToPort(2)
                        }
                        if (device.get()!!.tempBeans.size == 1) {
                            var ports = ArrayList<Int>()
                            ports.add(device.get()!!.tempBeans[0].getaToPort())
                            ports.add(device.get()!!.tempBeans[0].getbToPort())

                            ports.sort()

                            // Example: the stored bean uses ports 2 and 4, so 1 goes to a and 3 to
                            // b. If it uses 1 and 2, then 3 goes to a and 4 to b.
                            var flag1 = true
                            for (i in 1..4) {
                                if (!ports.contains(i)) {
                                    if (flag1) {
                                        tempBean.setaToPort(i)
                                        flag1 = false
                                    } else {
                                        tempBean.setbToPort(i)
                                    }
                                }
                            }
                        }
                        tempBean.isConnect = true
                        tempBean.bleDevice = bleDevice
                        tempBean.isPair = true
                        device.get()!!.tempBeans.add(tempBean)
                        // Persists the whole list under the charger's mac, so pairings survive a
                        // restart and show again in initData through repository.machine.
                        repository.updateDevices(device.get()!!.tempBeans, device.get()!!.mac)
                        updatePairedTempData.value = tempBean
                        dismissProgress()
                        setTempIcon()
                    }
                }
            }

            override fun fail(bean: BleDevice?) {
                dismissProgress()
            }

            override fun disConnect(bleDevice: BleDevice?) {
                // A known thermometer stays paired but is marked disconnected, which makes
                // notifyDevice hide its ports until it reconnects.
                if (bleDevice == null || TextUtils.isEmpty(bleDevice.mac)) return
                for (i in 0 until device.get()!!.tempBeans.size) {
                    if (device.get()!!.tempBeans[i].tempMac.equals(bleDevice.mac)) {
                        device.get()!!.tempBeans[i].isPair = true
                        device.get()!!.tempBeans[i].isConnect = false
                        dismissProgress()
                        return
                    }
                }
            }
        })
    }


    /**
     * 刷新温度计对应端口的显示，并读取已连接温度计的实时数据
     * */
    fun notifyDevice() {
        // Runs on an IO coroutine and pushes every field write back through runMain. With no
        // thermometers stored, all four titles are cleared and all ports hidden.
        viewModelScope.launch(Dispatchers.IO) {

            if (device.get()!!.tempBeans.size == 0) {
                for (i in 1..4) {
                    runMain {
                        totalTitlePort[i - 1].set("")
                        totalVisibilityPort[i - 1].set(false)
                    }
                }
                return@launch
            }

            val listPort = ArrayList<Int>()
            device.get()!!.tempBeans.forEach {
                listPort.add(it.getaToPort())
                listPort.add(it.getbToPort())
            }
            // A port is visible when any stored bean maps a or b to it. Example: a single bean on
            // ports 1 and 2 shows ports 1 and 2 and hides 3 and 4.
            for (i in 1..4) runMain {
                totalVisibilityPort[i - 1].set(
                    listPort.indexOf(i) >= 0
                )
            }

            device.get()!!.tempBeans.forEach {
                Log.e(
                    "getRealtimeData-",
                    "  000   " +
                            " isPair:${
                                it.isPair
                            }" +
                            "    isConnect:${(it.isConnect)}" +
                            "   ${it.bleDevice != null}"
                )
                // Beans that are unpaired, disconnected or without a BleDevice hide both of their
                // ports; the rest are read live.
                if (!it.isPair || !it.isConnect || it.bleDevice == null) {
                    runMain {
                        totalVisibilityPort[it.getaToPort() - 1].set(false)
                        totalVisibilityPort[it.getbToPort() - 1].set(false)
                    }
                } else {
                    Log.e("getRealtimeData-", "  111")
                    getRealtimeData(it)
                }
            }
        }
    }

    fun getRealtimeData(temp: TempBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes this view model with the bean to readRealtimeData on another IO coroutine, so
            // each connected thermometer is read independently.
            readRealtimeData(this@Mc5HomeViewModel, temp)
        }
    }

    fun initDatabase() {
        var mc5000SetBeanList = repository.getMc5000SetBeanList(device.get()!!.mac)
        // Seeds only a machine with no stored entries: index 0 gets the "none" label and indices 1
        // to 20 get a fixed name, 21 entries in all. Existing lists are left untouched.
        if (mc5000SetBeanList.size == 0) {
            repository.setMc5000SetBean(
                Nc3000SetBean(
                    0, 0, 0, device.get()!!.mac, 0,
                    getString(R.string.pre_con_none)
                )
            )
            for (i in 1..20) {
                repository.setMc5000SetBean(
                    Nc3000SetBean(
                        0, 0, 0, device.get()!!.mac, i, "NEString(program)"
                    )
                )
            }
        }
    }

    var maxTempCountMap = hashMapOf(
        1 to 0,
        2 to 0,
        3 to 0,
        4 to 0
    )
    /**
     * Shares the monitor with getData, so a reading waits for any poll cycle in progress and then
     * holds off polling for its own 250 ms.
     */
    fun setTemp(temp: Float, port: Int) {
        thread {
            synchronized(this) {
                Thread.sleep(250)
                runMain {
                        var temp = temp
                        // Unit 1 converts the Celsius reading to Fahrenheit and rounds it to one
                        // decimal by formatting and parsing. The rounded value is used for both
                        // the title and the encoded bytes.
                        if(device.get()!!.tempUnit==1){
                            temp= StaticUtils.str2Float(StaticUtils.stringFormat("%.1f",StaticUtils.fahrenheit(temp)))
                        }
                        // A reading the encoder rejects, such as a negative one, ends this
                        // runnable before the title update and the send, so the port keeps its
                        // previous text.
                        val (firstValues,secondValues)=try { encodeTemperature(temp) } catch (e: IllegalArgumentException) { return@runMain }
                        Log.e("setTemp---", "    温度：$temp   port：$port")
                        // Example: 30.5 with unit 0 shows "30.5℃" and is sent as the bytes 0x01
                        // and 0x31.
                        totalTitlePort[port - 1].set(StringBuilder().append(temp)
                                .append(if (device.get()!!.tempUnit == 0)"℃" else "℉").
                                toString())
                    repository.setTemp(
                            device.get(),
                            port,
                           device.get()!!.tempUnit,
                            firstValues,
                            secondValues
                        )
                }
            }
        }
    }

    fun isCorrectTemp(temp: Int): Boolean {
        // Returns false for each of the seven values 32767 through 32773 and true for any other
        // value.
        return when (temp) {
            32767, 32768, 32769, 32770, 32771, 32772, 32773 -> false
            else -> true
        }
    }

    /**
     * Scales to tenths and splits into big-endian bytes. Example: 30.5 gives 305, which is 0x0131,
     * so the high byte is 0x01 and the low byte 0x31. Values below 0 or above 6553.5 throw
     * IllegalArgumentException, and setTemp catches it.
     */
    fun encodeTemperature(temperature: Float): Pair<Byte, Byte> {
        val scaledTemperature = (temperature * 10).toInt()
        require(scaledTemperature in 0..0xFFFF) { "Temperature out of range: $temperature" }

        val highByte = ((scaledTemperature shr 8) and 0xFF).toByte() // First byte
        val lowByte = (scaledTemperature and 0xFF).toByte()         // Second byte

        return Pair(highByte, lowByte)
    }
}
