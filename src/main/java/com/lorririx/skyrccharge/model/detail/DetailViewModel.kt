/*
 * Drives a charger's per-port detail screen: it takes the current machine from the repository,
 * polls it for channel or DC-output status, and turns each reply into observable strings, numbers
 * and one-shot events for the layout. Polling loops are chained through delay, and every path that
 * starts another loop or leaves the screen calls cancelDelay first. A property callback attached
 * to the machine in onResume handles each reply ID: it refreshes the fields, ends a retry loop or
 * closes the screen. Port 3 of a D750 is treated as a DC output with its own query and stop path,
 * and every other port goes through channel info. On type230 units a Handler scans for temperature
 * sensors and reads them, and connectTempBle stores new sensors with two free port numbers.
 */
package com.lorririx.skyrccharge.model.detail

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.Utils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.ChannelInfo
import com.lorririx.skyrccharge.bean.ChargingInfo
import com.lorririx.skyrccharge.bean.DcInfo
import com.lorririx.skyrccharge.bean.LiCellVoltageBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.http.bean.UpdateHistoryRequestBean
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.listener.ConnectListener
import com.lorririx.skyrccharge.model.scanselect.ScanSelectActivity
import com.lorririx.skyrccharge.modules.BatteryItemModule
import com.lorririx.skyrccharge.utils.NotificationUtil
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.util.Collections
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Extends ToolbarViewModel; repository, delay, cancelDelay, showProgress and the toolbar setters
 * are not declared here. The info field holds repository.machine, and initData and onResume reload
 * it. Almost every method dereferences it with !!, so it must be non-null once the screen has
 * started.
 */
class DetailViewModel : ToolbarViewModel() {
    //===========界面控件==============//
    var info: MachineBean? = repository.machine
    /**
     * Text of what the port is doing; notifyData takes it from the completion string, from the
     * battery model name or from the charger status code.
     */
    val operation = ObservableString("")
    val type = ObservableString("")
    val cells = ObservableString("")
    val current = ObservableString("")
    val voltage = ObservableString("")

    //===========D750控件==============//
    val setVoltage = ObservableString("")
    val setCurrent = ObservableString("")
    /**
     * Like setVoltage and setCurrent, these D750 values come from the channel through StaticUtils
     * formatters in notifyData. They are cleared to empty whenever the port reports state 4 or 5.
     */
    val realVoltage = ObservableString("")
    val realCurrent = ObservableString("")
    val realPower = ObservableString("")
    //==================//

    val capacity = ObservableString("")
    /**
     * Charge time as text from StaticUtils.int2Time; emptied by onStop and on state 4 or 5.
     */
    val duration = ObservableString("")
    val batteryFuel = ObservableString("")
    val batteryTemperatureC = ObservableString("")
    val batteryTemperatureF = ObservableString("")
    val chargeTemperatureC = ObservableString("")
    val chargeTemperatureF = ObservableString("")
    val batteryId = ObservableString("")
    val changeNo = ObservableString("")
    /**
     * Readings of the two probes of a single connected temperature sensor, refreshed every second
     * by handler message 1. They show "--" whenever no such sensor is connected.
     */
    val ATempeC = ObservableString("--")
    val ATempeF = ObservableString("--")
    val BTempeC = ObservableString("--")
    val BTempeF = ObservableString("--")
    /**
     * True when the row shows the fuel gauge and false when it shows the external temperature;
     * always set together with detailsFuelOrExtTemp.
     */
    val isFuel = ObservableBoolean(false)
    /**
     * Reset in each initData and read by isDcPowerChannel, isDcPowerPort, updateDeviceMode and
     * setSingleVol's three-decimal format.
     */
    var isD750Dev = false
    /**
     * Ends the queryChannelInfo retry loop. The port listener clears it before querying a new
     * port, and the ID-3 reply sets it.
     */
    var isSendCmd = false
    /**
     * Port chosen on screen. The listener mirrors it into info.port, and notifyData reads it to
     * label the completion notice.
     */
    var port = ObservableInt()

    //鱼夹虚线 0 不显示 4  左边  2右边
    var num = ObservableInt(4)

    /**
     * Passed to qrUpdateCharge and the history calls when a charge completes. notifyData also has
     * a local named sn that holds the battery serial, which is a separate value.
     */
    var sn: String = ""

    //电池状态
    var batteryStatu = ObservableInt(0)

    //===========界面部分==============//
    var next: SingleLiveData<Void> = SingleLiveData()
    var finish: SingleLiveData<Void> = SingleLiveData()
    var goHome: SingleLiveData<Void> = SingleLiveData()
    /**
     * Starts at 8, the value of View.GONE, so the per-cell voltages stay hidden until showBattery
     * finds a nonzero cell.
     */
    var batterysVisiable = ObservableInt(8)

    //电池是否正常
    var showSystemErrorDialog: SingleLiveData<String> = SingleLiveData()
    /**
     * Carries the completion message. isShowNotify lets it fire once per completion.
     */
    var showDoneDialog: SingleLiveData<String> = SingleLiveData()
    var battery1 = ObservableString("")
    var battery2 = ObservableString("")
    var battery3 = ObservableString("")
    var battery4 = ObservableString("")
    var battery5 = ObservableString("")
    var battery6 = ObservableString("")
    var battery7 = ObservableString("")
    var battery8 = ObservableString("")
    /**
     * Number of fuel bars, 1 to 4, derived from the gauge percentage in notifyData; it stays 0
     * until a gauge is shown.
     */
    var grid = ObservableInt(0)
    /**
     * Holds the caption for the gauge row: the battery temperature title for types 4 and up,
     * otherwise the fuel gauge title.
     */
    var detailsFuelOrExtTemp: ObservableString = ObservableString("")
    var initData = SingleLiveData<Void>()
    var flag = 0

    /**
     * Holds 0, 1 or 2, as chosen in updateDeviceMode.
     */
    var deviceMode = ObservableInt()
    // True on the D750 DC port: the layout shows the DC panel instead of the battery views.
    val dcMode = ObservableBoolean(false)
    var setCall = SingleLiveData<Void>()
    var protectiveCall = SingleLiveData<Void>()
    var powerValue = ObservableString()
    var percentageValue = ObservableString()

    //===========逻辑部分==============//
    var tempScanDialog = SingleLiveData<Void>()
    /**
     * Both carry sensor data to the temperature dialog. Unpaired sensors come from scanTemp;
     * paired ones come from handler message 0 and connectTempBle.
     */
    var updateUnpairedTempData = SingleLiveData<TempBean>()
    var updatePairedTempData = SingleLiveData<TempBean>()
    var isEmptyTempDevice = ObservableBoolean()
    /**
     * Only read here. scanTemp and handler message 0 send sensor data to the dialog only while it
     * is true.
     */
    var isTempDialogShow = false
    /**
     * Clears the 0x80 acknowledgement flag and the D750 flag, then reloads the machine and sends
     * the first query behind a wait dialog. With no machine it returns before any query is sent.
     */
    override fun initData() {
        super.initData()
        isSend80Success = false
        isD750Dev = false
        info = repository.machine
        if (info == null) return
        port.set(info!!.port)
        setDevIcon(info!!.image)
        setTitleText(info!!.name)
        initData.call()
        // Must be set before updateDeviceMode and isDcPowerChannel, which both read it.
        isD750Dev = info!!.deviceType == DeviceType.d750
        updateDeviceMode()
        dismissProgress()
        // Port 3 of a D750 is asked for DC status, and any other port is asked for channel info.
        // Replies arrive through the callback attached in onResume.
        if (isDcPowerChannel()) {
            showProgress(getApplication().getString(R.string.waitmsg))
            repository.queryDcStatus(info)
        } else {
            showProgress(getApplication().getString(R.string.waitmsg))
            repository.queryChannelInfo(info!!, info!!.port)
        }
        setLeftIconVisible(View.VISIBLE)
        setPowerValue()
        // Only type230 units run the handler: message 0 starts the sensor check at once, and
        // message 1 starts the one-second temperature refresh. Pending messages are removed first,
        // so a repeated initData does not double either loop.
        if (info!!.deviceType == DeviceType.type230) {
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 0)
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    /**
     * The right toolbar icon opens the temperature-sensor dialog, and only on type230 units.
     */
    override fun rightIconOnClick() {
        super.rightIconOnClick()
        if (info != null) {
            if (info!!.deviceType == DeviceType.type230) {
                tempScanDialog.call()
            }
        }
    }

    /**
     * The left toolbar icon raises goHome.
     */
    override fun leftIconOnClick1() {
        super.leftIconOnClick1()
        goHome.call()
    }

    /**
     * Handles the machine's property IDs while the screen is resumed. It is added in onResume and
     * removed in onPause, finish and onDestory. Branches that find a stopped or idle port close
     * the screen, either at once or after 100 ms. The other branches refresh fields or keep
     * polling.
     */
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    1 -> {
                        info!!.connectState
                    }
                    // ID 11 drops any pending loop before closing, so no queued query runs after
                    // finish.
                    11 -> {
                        cancelDelay()
                        delay({ finish() }, 100)
                    }
                    6 -> {
                        // States 2 and 6 close the screen, and any other state refreshes the
                        // fields.
                        if (info!!.curChannel.state == 2 || info!!.curChannel.state == 6) {
                            delay({ finish() }, 100)
                        } else {
                            notifyData()
                        }
                    }

                    3 -> {
                        // Marks that channel info has arrived, which stops queryChannelInfo from
                        // sending again.
                        isSendCmd = true
                        updateDeviceMode()
                        dismissProgress()
                        cancelDelay()
                        if (info!!.curChannel.state == 2 || info!!.curChannel.state == 6) {
                            delay({ finish() }, 100)
                        } else if (info!!.deviceModule.setting.version.step == 16.0f) {
                            repository.queryChargeCount(info)
                        } else {
                            delay({ delayNotify() }, 100)
                        }
                    }
                    16 -> {
                        delay({ delayNotify() }, 100)
                    }
                    // ID 55: a DC-status reply. A workStatus of 0 ends the screen at once; any
                    // other value restarts the one-second DC poll.
                    55 -> {
                        dismissProgress()
                        if (info!!.dcInfo.workStatus == 0) {  //处于空闲的时候
                            cancelDelay()
                            finish()
                        } else {
                            Log.e("DCDC-", "  SET_DC_STATUS")
                            notifyDcData()
                        }
                    }
                    // ID 54: a DC-status reply. At workStatus 0, a nonzero error code shows the
                    // error dialog and keeps the screen open, and no error closes it. While
                    // working, only the device mode is refreshed.
                    54 -> {
                        if (info!!.dcInfo.workStatus == 0) {  //处于空闲的时候
                            if (info!!.dcInfo.errorCode != 0) {
                                showSystemErrorDialog.value = errorInfo201(
                                    getApplication(),
                                    info!!.dcInfo.errorCode
                                )
                            } else {
                                cancelDelay()
                                finish()
                            }
                        } else {  //正在充电/放电时
                            Log.e("DCDC-", "  QUERY_DC_STATUS")
                            updateDeviceMode()
                        }
                        dismissProgress()
                    }
                    // ID 58 ends the sendCmd80 retry loop; the flag is set on the main thread
                    // through runMain.
                    58 -> {
                        runMain {
                            isSend80Success = true
                            Log.e(
                                "发送数据",
                                " 已收到：isSend80Success：$isSend80Success"
                            )
                        }
                    }
                }
            }
        }

    /**
     * Sends a DC status with workStatus set to 0 for the D750 DC output. It also queues the
     * regular stop loop 500 ms later, so both stop requests go out for that port.
     */
    fun cancelDCCharge() {
        delay({ cancelCharge() }, 500)
        if (info!!.dcInfo != null) {
            info!!.dcInfo.workStatus = 0
            repository.setDcStatus(info!!, info!!.dcInfo)
        }
    }

    /**
     * Sends a stop and queues itself again every 500 ms. The chain keeps going until a cancelDelay
     * call, for example in finish once a callback finds the port stopped.
     */
    fun cancelCharge() {
        delay({ cancelCharge() }, 500)
        repository.stopCharge(info)
    }

    /**
     * Runs the main-thread loops for type230 temperature sensors; initData starts them and
     * onDestory clears them. Each branch queues its next run before doing its work, so the period
     * does not depend on the work.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // Every 5 s: while the dialog is open, a single disconnected sensor is sent to
                    // it. A BLE scan runs unless exactly one sensor is present and connected.
                    sendEmptyMessageDelayed(0, 5000)
                    if (isTempDialogShow && info!!.tempBeans.size == 1) {
                        if (!info!!.tempBeans[0].isConnect) {
                            updatePairedTempData.value = info!!.tempBeans[0]
                        }
                    }
                    if (info!!.tempBeans.size == 1 && info!!.tempBeans[0].isConnect) {

                    } else {
                        Log.e("handler---", "111  ")
                        scanTemp()
                    }
                }

                1 -> {
                    Log.e("handler---", "222  ")
                    // Every second: copies both probe temperatures of a single connected sensor
                    // into the Celsius fields, and into the Fahrenheit fields with one decimal.
                    // Any other sensor state shows "--".
                    sendEmptyMessageDelayed(1, 1000)
                    if (info!!.deviceType == DeviceType.type230) {
                        if (info!!.tempBeans.size == 1 && info!!.tempBeans[0].isConnect) {
                            ATempeC.set("" + info!!.tempBeans[0].getaRealTemp())
                            ATempeF.set(
                                StaticUtils.stringFormat(
                                    "%.1f",
                                    StaticUtils.fahrenheit(info!!.tempBeans[0].getaRealTemp())
                                )
                            )

                            BTempeC.set("" + info!!.tempBeans[0].getbRealTemp())
                            BTempeF.set(
                                StaticUtils.stringFormat(
                                    "%.1f",
                                    StaticUtils.fahrenheit(info!!.tempBeans[0].getbRealTemp())
                                )
                            )
                        } else {
                            ATempeC.set("--")
                            ATempeF.set("--")

                            BTempeC.set("--")
                            BTempeF.set("--")
                        }

                    }
                }
            }
        }
    }

    /**
     * Same steps as stopCammand, for callers outside data binding.
     */
    fun stopCharge() {
        showProgress(getApplication().getString(R.string.waitmsg))
        cancelDelay()
        cancelCharge()
    }

    /**
     * Reattaches the callback and restarts polling each time the screen returns. With no machine
     * it opens ScanSelectActivity and stops.
     */
    override fun onResume() {
        super.onResume()
        if (repository == null) {
            repository = Utils.getRepository() as Repository
            if (repository == null) {
                startScan()
            }
        }
        info = repository.machine
        if (info == null) {
            startScan()
            return
        }
        // Removed again in onPause, finish and onDestory.
        info!!.addOnPropertyChangedCallback(callback)
        // Single-channel units get 0, two-channel units get 2, and all others get 4.
        if (info!!.deviceModule.channel == 1) {
            num.set(0)
        } else {
            if (info!!.deviceModule.channel == 2) {
                num.set(2)
            } else {
                num.set(4)
            }
        }
        showProgress(getApplication().getString(R.string.waitmsg))
        // The DC port starts the one-second DC poll; other ports start the two-second channel-info
        // poll in selectPort.
        if (isDcPowerChannel()) {
            Log.e("DCDC-", "  onResume")
            notifyDcData()
        } else {
            selectPort()
        }
        // Drives the empty state of the temperature UI and, on type230 units, picks which toolbar
        // icon is shown.
        isEmptyTempDevice.set(info!!.tempBeans.size == 0)
        if (info!!.deviceType == DeviceType.type230) {
            setRightIcon(if (info!!.tempBeans.size == 0) R.mipmap.ic_no_temp else R.mipmap.ic_temp)
        }
    }

    /**
     * Set by the ID-58 callback and by onPause. While it is false, sendCmd80 resends every 2 s.
     */
    var isSend80Success = false
    /**
     * While connectState is 2 or 6, it queries channel status once a second and queues itself
     * again. In any other state it hands over to the selectPort loop and stops.
     */
    private fun delayNotify() {
        if (info!!.connectState != 2 && info!!.connectState != 6) {
            selectPort()
            return
        }
        delay({
            Log.e("queryChannelStatus", "   queryChannelStatus")
            repository.queryChannelStatus(info!!, info!!.port)
            delayNotify()
        }, 1000)
    }

    /**
     * Stops pending loops and sets isSend80Success, so a queued sendCmd80 does not resend. It also
     * resets the battery picture and detaches the callback.
     */
    override fun onPause() {
        super.onPause()
        cancelDelay()
        batteryStatu.set(0)
        isSend80Success = true
        if (info != null) info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Clears the wait dialog and pending loops and detaches the callback, so no reply reaches a
     * closed screen.
     */
    override fun finish() {
        super.finish()
        dismissProgress()
        cancelDelay()
        if (info != null) info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Blanks every displayed reading so old values are not shown when the screen next starts; the
     * probe fields go back to "--".
     */
    override fun onStop() {
        super.onStop()
        setVoltage.set("")
        setCurrent.set("")
        realVoltage.set("")
        realCurrent.set("")
        realPower.set("")
        operation.set("")
        type.set("")
        cells.set("")
        current.set("")
        voltage.set("")
        capacity.set("")
        duration.set("")
        batteryFuel.set("")
        batteryTemperatureC.set("")
        batteryTemperatureF.set("")
        chargeTemperatureC.set("")
        chargeTemperatureF.set("")
        batteryId.set("")
        changeNo.set("")
        ATempeC.set("--")
        ATempeF.set("--")
        BTempeC.set("--")
        BTempeF.set("--")
    }

    /**
     * Also clears both handler messages; without this, the 1 s and 5 s messages would keep posting
     * themselves.
     */
    override fun onDestory() {
        super.onDestory()
        if (info != null) info!!.removeOnPropertyChangedCallback(callback)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Turns info.curChannel into screen fields. If the password check has not passed, it only
     * queries channel info again. Otherwise, states 4 and 5 clear the readings and show an error
     * or a no-battery text. State 2 closes the screen, and every other state fills the readings;
     * state 3 also handles completion.
     */
    fun notifyData() {
        if (info == null) return
        if (!info!!.isCheckPassWord) {
            repository.queryChannelInfo(info!!, info!!.port)
            return
        }
        val channelInfo: ChannelInfo = info!!.curChannel
        if (channelInfo.state == 0x02) {
            finish()
        } else if (channelInfo.state != 4 && channelInfo.state != 5) {
            // State 7 with a nonzero dcErrorCode shows the dialog and skips all the readings for
            // this refresh.
            if (channelInfo.state == 7 && channelInfo.dcErrorCode != 0) {
                showSystemErrorDialog.value = errorInfo230(
                    getApplication(),
                    channelInfo.systemErrorCode,
                    channelInfo.chargeErrorCode,
                    channelInfo.errorParam
                )
            } else {
                // State 3 is the completed state: the picture changes, polling stops, and a
                // one-time notice is raised.
                if (channelInfo.state == 3) {
                    setBatteryBg(channelInfo) //充电完成变色
                    operation.set(getApplication().getString(R.string.Complete))
                    batteryStatu.set(3)
                    cancelDelay()
                    // Label for the completion notice. d200s ports read 1 or 2, two-channel units
                    // read A or B, and single-channel units get no label. Other units read A to D
                    // for ports 1 to 4, and any port above 3 reads D.
                    val s: String =
                        if (info!!.deviceType == DeviceType.d200s) {
                            if (port.get() == 1) {
                                String.format(getString(R.string.ch_), "1") + getString(R.string.working_done)
                            } else {
                                String.format(getString(R.string.ch_), "2") + getString(R.string.working_done)
                            }
                        } else if (info!!.deviceModule.channel == 2) {
                            if (port.get() == 1) {
                                String.format(getString(R.string.ch_), "A") + getString(R.string.working_done)
                            } else {
                                String.format(getString(R.string.ch_), "B") + getString(R.string.working_done)
                            }
                        } else if (info!!.deviceModule.channel < 2) {
                            getString(R.string.working_done)
                        } else if (port.get() == 1) {
                            String.format(getString(R.string.ch_), "A") + getString(R.string.working_done)
                        } else if (port.get() == 2) {
                            String.format(getString(R.string.ch_), "B") + getString(R.string.working_done)
                        } else if (port.get() == 3) {
                            String.format(getString(R.string.ch_), "C") + getString(R.string.working_done)
                        } else {
                            String.format(getString(R.string.ch_), "D") + getString(R.string.working_done)
                        }
                    // isShowNotify makes the notice, the dialog and the 0x80 send happen once per
                    // completion. The branch below clears it once the port is out of state 3.
                    if (!channelInfo.isShowNotify) {
                        Log.e("是否完成", "充电完成")
                        // type230 and type232 also start sendCmd80 after 500 ms, and it repeats
                        // until the device acknowledges.
                        if (info!!.deviceType == DeviceType.type230 || info!!.deviceType == DeviceType.type232) {
                            delay({ sendCmd80() }, 500)
                        }
                        NotificationUtil.notification(
                            getApplication(),
                            getString(R.string.working_done),
                            s
                        )
                        showDoneDialog.value = getString(R.string.completed_massage)
                    }
                    channelInfo.isShowNotify = true
                    // With scanning support on, capacity and duration go to history. In guest mode
                    // the last local entry for sn is updated; otherwise updateHistoryData is
                    // called, and its result callbacks do nothing.
                    if (Constant.isSupportScanningFunction) {
                        val charging: ChargingInfo = channelInfo.charging
                        repository.qrUpdateCharge(info, port.get(), sn)
                        val bean = UpdateHistoryRequestBean(
                            sn,
                            charging.duration,
                            charging.capacity
                        )
                        if (Constant.isGuestMode) {
                            val line =
                                repository.getAllHistoryList(
                                    sn
                                )
                            // Only the newest entry, the last in the list, is updated; a null or
                            // empty list leaves history unchanged.
                            if (line != null && line.size > 0) {
                                val historyDetailBean = line[line.size - 1]
                                historyDetailBean.capacity = charging.capacity
                                historyDetailBean.workTime = charging.duration
                                repository.updateHistoryDetail(historyDetailBean)
                            }
                        } else {
                            repository.updateHistoryData(bean, object : IView {
                                override fun onSuccess() {}
                                override fun onFailed(errMsg: String?) {}
                                override fun onResponseCode(code: Int, message: String?) {}
                                override fun noNetWork() {}
                            })
                        }
                    }
                } else {
                    // Not complete: the operation text comes from the battery model whose position
                    // equals channelInfo.model. If none matches, the first model of the type is
                    // used.
                    channelInfo.isShowNotify = false
                    val models: List<BatteryItemModule> =
                        info!!.deviceModule.batterys[channelInfo.type]!!.model
                    var module: BatteryItemModule = models[0]
                    var isFound = false
                    for (item in models) {
                        if (item.position == channelInfo.model) {
                            isFound = true
                            module = item
                            break
                        }
                    }
                    // Order matters: a normal model wins first, then model codes 7 and 8 when no
                    // position matched, then the model's own string.
                    if (StaticUtils.isNormal(info!!.deviceModule.batterys[channelInfo.type]!!.name, module.name)) {
                        operation.set(getString(R.string.pb_charge))
                    } else if (!isFound && channelInfo.model == 7) {
                        operation.set(getString(R.string.regen_dchg))
                    } else if (!isFound && channelInfo.model == 8) {
                        operation.set(getString(R.string.regen_chg))
                    } else {
                        operation.set(StaticUtils.getStringIdByName(module.name))
                    }
                    setBatteryBg(channelInfo)
                }
                // On a b6evo with a state-showing battery type that is not complete, chargerStatu
                // replaces the text; 0 keeps the text set above. Example: status 4 with type 6
                // shows the floating text, and with type 3 the trickle text.
                if (info!!.deviceType == DeviceType.b6evo
                    && info!!.deviceModule.batterys[channelInfo.type]!!.isShowState && channelInfo.state != 3
                ) {
                    LogUtil.error("DetailViewModel", "notifyData 338\t: " + channelInfo.charging.chargerStatu)
                    operation.set(
                        when (channelInfo.charging.chargerStatu) {
                            0 -> operation.get()
                            1 -> getString(R.string.Charge)
                            2 -> getString(R.string.cooling_charger)
                            3 -> getString(R.string.Discharge)
                            4 -> if (channelInfo.type > 5) getString(R.string.floating_charger) else getString(R.string.trickle)
                            7 -> getString(R.string.regen_dchg)
                            8 -> getString(R.string.regen_chg)
                            else -> getString(R.string.Charge)
                        }
                    )
                } else if (info!!.deviceModule.setting.version.step != 64.0f) {
                    // Other units, except those whose settings step is 64.0, replace the text only
                    // for charger status 4.
                    if (info!!.deviceModule.batterys[channelInfo.type]!!.isShowState && channelInfo.state != 3) {
                        val charging: ChargingInfo = channelInfo.charging
                        operation.set(if (charging.chargerStatu == 4) if (channelInfo.type > 5) getString(R.string.floating_charger) else getString(R.string.trickle) else operation.get())
                    }
                }
                // Types 4 and up show external temperature; lower types show the fuel gauge, once
                // the port's cell count is in (0 until its channel info answers, as after a tab
                // switch). A temperature of 0 means no reading and shows "--".
                if (channelInfo.type >= 4) {
                    detailsFuelOrExtTemp.set(getString(R.string.battery_temperature))
                    val temp: Int = channelInfo.charging.exTemp
                    isFuel.set(false)
                    if (temp == 0) {
                        batteryTemperatureC.set("--")
                        batteryTemperatureF.set("--")
                    } else {
                        batteryTemperatureC.set(String.format(Locale.getDefault(), "%d", temp))
                        batteryTemperatureF.set(
                            String.format(
                                Locale.getDefault(),
                                "%d",
                                StaticUtils.fahrenheit(temp).toInt()
                            )
                        )
                    }
                } else if (channelInfo.cell != 0) {
                    detailsFuelOrExtTemp.set(getString(R.string.battery_fuel_gauge))
                    // A b6evo uses its own gauge. Other units look the per-cell value up in the
                    // lipo fuel table, dividing the pack voltage by the cell count, which is
                    // nonzero in this branch.
                    val FuelGauge: Int
                    FuelGauge =
                        if (info!!.deviceType == DeviceType.b6evo) {
                            StaticUtils.getBatteryFuelGaugeB6evo(info)
                        } else {
                            StaticUtils.getBatteryFuelGauge(
                                info!!.optionsTypes,
                                Constant.lipoFuelArray,
                                info!!.optionsTypes[channelInfo.type]!!,
                                channelInfo.charging.voltage / channelInfo.cell
                            )
                        }

                    isFuel.set(true)
                    batteryFuel.set(String.format(Locale.getDefault(), "%d", FuelGauge))
                    // Bars: below 25 gives 1, 25 to 49 gives 2, 50 to 74 gives 3, and 75 and up
                    // gives 4. For example, 60 gives 3.
                    if (FuelGauge < 25) {
                        grid.set(1)
                    } else if (FuelGauge >= 50) {
                        if (FuelGauge < 75) {
                            grid.set(3)
                        } else {
                            grid.set(4)
                        }
                    } else if (FuelGauge >= 25) {
                        grid.set(2)
                    }
                }
                type.set(info!!.optionsTypes[channelInfo.type])
                // The cell count shows "--" when it is zero and for NiMH or NiCd types.
                cells.set(if (channelInfo.cell == 0 || "NiMH" == type.get() || "NiCd" == type.get()) "--" else channelInfo.cell.toString())
                val charging: ChargingInfo = channelInfo.charging
                // Locale.UK keeps Western digits whatever the device locale is.
                capacity.set(String.format(Locale.UK, "%d", charging.capacity))
                // Current and voltage are divided by 1000 and shown with two decimals; for
                // example, a voltage of 12600 becomes 12.60.
                current.set(StaticUtils.stringFormat("%.2f", charging.electricity / 1000f))
                voltage.set(StaticUtils.stringFormat("%.2f", charging.voltage / 1000f))
                setVoltage.set(StaticUtils.formatDcV(channelInfo.setVoltage))
                setCurrent.set(StaticUtils.formatDcA(channelInfo.setCurrent))
                realVoltage.set(StaticUtils.getDcValue(channelInfo.realVoltage))
                realCurrent.set(StaticUtils.getDcValue(channelInfo.realCurrent))
                realPower.set(StaticUtils.getDc1Value(channelInfo.realPower))
                duration.set(StaticUtils.int2Time(charging.duration))
                // An internal temperature of 0 counts as no reading and shows "--".
                if (charging.inTemp != 0) {
                    chargeTemperatureC.set(String.format(Locale.getDefault(), "%d", charging.inTemp))
                    chargeTemperatureF.set(
                        String.format(
                            Locale.getDefault(),
                            "%d",
                            StaticUtils.fahrenheit(charging.inTemp).toInt()
                        )
                    )
                } else {
                    chargeTemperatureC.set("--")
                    chargeTemperatureF.set("--")
                }
                // Shows only the last eight characters of the battery serial. acc6 units show no
                // charge count.
                val sn: String? = channelInfo.sn
                if (sn == null || sn.length == 0) {
                    batteryId.set("--")
                    changeNo.set("--")
                } else {
                    batteryId.set(sn.substring(sn.length - 8, sn.length))
                    if (info!!.deviceType == DeviceType.acc6) {
                        changeNo.set("--")
                    } else {
                        changeNo.set(charging.chargeCount.toString())
                    }
                }
            }
        } else {
            // State 4 shows an error dialog chosen by device type. A D750 uses its DC error code
            // when that is nonzero, type230 uses errorInfo230, and others use errorInfo. State 5
            // shows the no-battery text.
            if (channelInfo.state == 4) {
                if (info!!.deviceType == DeviceType.d750) {
                    if (info!!.dcInfo.errorCode != 0) {
                        showSystemErrorDialog.value =
                            errorInfo201(getApplication(), info!!.dcInfo.errorCode, channelInfo.errorParam)
                    } else {
                        showSystemErrorDialog.value = errorInfo201(
                            getApplication(),
                            channelInfo.systemErrorCode,
                            channelInfo.chargeErrorCode,
                            channelInfo.errorParam
                        )
                    }
                } else if (info!!.deviceType == DeviceType.type230) {
                    showSystemErrorDialog.value = errorInfo230(
                        getApplication(),
                        channelInfo.systemErrorCode,
                        channelInfo.chargeErrorCode,
                        channelInfo.errorParam
                    )
                } else {
                    showSystemErrorDialog.value = errorInfo(
                        getApplication(),
                        channelInfo.systemErrorCode,
                        channelInfo.chargeErrorCode,
                        channelInfo.errorParam
                    )
                }
            } else {
                operation.set(getApplication().getString(R.string.not_battery_hint))
            }
            // Both states clear every reading and set batteryStatu to 4; only state 4 also stops
            // polling.
            setVoltage.set("")
            setCurrent.set("")
            realVoltage.set("")
            realCurrent.set("")
            realPower.set("")
            type.set("")
            cells.set("")
            capacity.set("")
            current.set("")
            voltage.set("")
            duration.set("")
            batteryFuel.set("")
            batteryTemperatureC.set("")
            batteryTemperatureF.set("")
            chargeTemperatureC.set("")
            chargeTemperatureF.set("")
            batteryId.set("")
            changeNo.set("")
            ATempeC.set("--")
            ATempeF.set("--")
            BTempeC.set("--")
            BTempeF.set("--")
            batteryStatu.set(4)
            if (channelInfo.state == 4) {
                cancelDelay()
            }
        }
        // Runs at the end of every path once the password check has passed, including after finish
        // in state 2.
        showBattery(channelInfo)
    }

    /**
     * Only types below 4 change batteryStatu. Models 2 and 7 give 2. Model 3 gives 2 while
     * charging.statu is 1 and 1 otherwise; on d200nex, D750 and type230, model 0 follows the same
     * rule. Everything else gives 1.
     */
    private fun setBatteryBg(channelInfo: ChannelInfo?) {
        if (channelInfo == null) return
        if (channelInfo.type < 4) {
            if (channelInfo.model == 2 || channelInfo.model == 7) {
                batteryStatu.set(2)
            } else if (channelInfo.model == 3) {
                batteryStatu.set(if (info!!.curChannel.charging.statu != 1) 1 else 2)
            } else {
                if (info!!.deviceType == DeviceType.d200nex || info!!.deviceType == DeviceType.d750 || info!!.deviceType == DeviceType.type230) {
                    if (channelInfo.model == 0) {
                        batteryStatu.set(if (info!!.curChannel.charging.statu != 1) 1 else 2)
                        return
                    }
                }
                batteryStatu.set(1)
            }
        }
    }

    /**
     * For types 0 to 3, shows the per-cell voltages when any of cells 1 to 6 is nonzero. Cells 7
     * and 8 are filled in the same pass but are not part of the test. Other types hide the row.
     */
    fun showBattery(channelInfo: ChannelInfo) {
        if (channelInfo.type <= 3) {
            val liCellVoltageBean: LiCellVoltageBean = channelInfo.liCellVoltageBean
            if (liCellVoltageBean.cell1 or liCellVoltageBean.cell2 or liCellVoltageBean.cell3 or liCellVoltageBean.cell4 or liCellVoltageBean.cell5 or liCellVoltageBean.cell6 != 0) {
                battery1.set(setSingleVol(liCellVoltageBean.cell1))
                battery2.set(setSingleVol(liCellVoltageBean.cell2))
                battery3.set(setSingleVol(liCellVoltageBean.cell3))
                battery4.set(setSingleVol(liCellVoltageBean.cell4))
                battery5.set(setSingleVol(liCellVoltageBean.cell5))
                battery6.set(setSingleVol(liCellVoltageBean.cell6))
                battery7.set(setSingleVol(liCellVoltageBean.cell7))
                battery8.set(setSingleVol(liCellVoltageBean.cell8))
                batterysVisiable.set(View.VISIBLE)
            } else {
                batterysVisiable.set(View.GONE)
            }
        } else {
            batterysVisiable.set(View.GONE)
        }
    }

    /**
     * Uses one code: the charge code alone, the system code alone, or the charge code when both
     * are set. This table is 1-based, so code n reads entry n - 1. Example: system 0 and charge 3
     * with 20 entries read entry 2. Both zero returns the last entry.
     */
    fun errorInfo(
        context: Context,
        systemErrorCode: Int,
        chargeErrorCode: Int,
        errorParam: Int = 0
    ): String {
        val errorInfo: Array<String> = context.resources.getStringArray(R.array.errorInfo)
        return if (systemErrorCode == 0 && chargeErrorCode != 0) {
            if (errorInfo.size > chargeErrorCode) {
                val template = errorInfo[chargeErrorCode - 1]
                formatErrorInfoMessage(template, chargeErrorCode, errorParam)
            } else "SYS:0 CHG:$chargeErrorCode"
        } else if (systemErrorCode != 0 && chargeErrorCode == 0) {
            if (errorInfo.size > systemErrorCode) {
                val template = errorInfo[systemErrorCode - 1]
                formatErrorInfoMessage(template, systemErrorCode, errorParam)
            } else "SYS:$systemErrorCode" + "CHG:0"
        } else if (systemErrorCode != 0 && chargeErrorCode != 0) {
            if (errorInfo.size > chargeErrorCode) {
                val template = errorInfo[chargeErrorCode - 1]
                formatErrorInfoMessage(template, chargeErrorCode, errorParam)
            } else errorInfo[errorInfo.size - 1]
        } else {
            errorInfo[errorInfo.size - 1]
        }
    }

    /**
     * 格式化错误信息，将模板和参数合并
     *
     * @param template 错误信息模板
     * @param errorCode 错误码
     * @param errorParam 错误参数
     * @return 格式化后的错误信息
     */
    private fun formatErrorInfoMessage(
        template: String,
        errorCode: Int,
        errorParam: Int
    ): String {
        // Only codes 27, 28, 37, 38 and 39 get errorParam filled into their template; every other
        // template is returned as is.
        return when (errorCode) {
            27, 28, 37, 38, 39 -> StaticUtils.stringFormat(template, errorParam)
            else -> template
        }
    }

    /**
     * Unlike errorInfo, this indexes the array directly, so code n reads entry n. A code past the
     * array gives a fixed text for 45 or 46 and an empty string otherwise.
     */
    fun errorInfo201(context: Context, errorCode: Int, errorParam: Int = 0): String {
        val errorInfo: Array<String> = context.resources.getStringArray(R.array.errorInfo201)
        return if (errorInfo.size > errorCode) {
            val template = errorInfo[errorCode]
            formatErrorInfoMessage(template, errorCode, errorParam)
        } else if (errorCode == 45) {
            "ERR_OCP!"
        } else if (errorCode == 46) {
            "ERR_OVP!"
        } else {
            ""
        }
    }

    /**
     * Same lookup as the single-code errorInfo201, but against the errorInfo230 array.
     */
    fun errorInfo230(context: Context, errorCode: Int, errorParam: Int = 0): String {
        val errorInfo: Array<String> = context.resources.getStringArray(R.array.errorInfo230)
        return if (errorInfo.size > errorCode) {
            val template = errorInfo[errorCode]
            formatErrorInfoMessage(template, errorCode, errorParam)
        } else if (errorCode == 45) {
            "ERR_OCP!"
        } else if (errorCode == 46) {
            "ERR_OVP!"
        } else {
            ""
        }
    }

    /**
     * Uses whichever code is nonzero, with direct indexing and the same 45 and 46 fallbacks. When
     * both or neither are set, it returns the array's last entry.
     */
    fun errorInfo201(
        context: Context,
        systemErrorCode: Int,
        chargeErrorCode: Int,
        errorParam: Int = 0
    ): String {
        val errorInfo: Array<String> = context.resources.getStringArray(R.array.errorInfo201)
        return if (systemErrorCode == 0 && chargeErrorCode != 0) {
            if (errorInfo.size > chargeErrorCode) {
                val template = errorInfo[chargeErrorCode]
                formatErrorInfoMessage(template, chargeErrorCode, errorParam)
            } else if (chargeErrorCode == 45) {
                "ERR_OCP!"
            } else if (chargeErrorCode == 46) {
                "ERR_OVP!"
            } else {
                ""
            }
        } else if (systemErrorCode != 0 && chargeErrorCode == 0) {
            if (errorInfo.size > systemErrorCode) {
                val template = errorInfo[systemErrorCode]
                formatErrorInfoMessage(template, systemErrorCode, errorParam)
            } else if (systemErrorCode == 45) {
                "ERR_OCP!"
            } else if (systemErrorCode == 46) {
                "ERR_OVP!"
            } else {
                ""
            }
        } else {
            errorInfo[errorInfo.size - 1]
        }
    }

    /**
     * Same rules as the two-code errorInfo201, against the errorInfo230 array.
     */
    fun errorInfo230(
        context: Context,
        systemErrorCode: Int,
        chargeErrorCode: Int,
        errorParam: Int = 0
    ): String {
        val errorInfo: Array<String> = context.resources.getStringArray(R.array.errorInfo230)
        return if (systemErrorCode == 0 && chargeErrorCode != 0) {
            if (errorInfo.size > chargeErrorCode) {
                val template = errorInfo[chargeErrorCode]
                formatErrorInfoMessage(template, chargeErrorCode, errorParam)
            } else if (chargeErrorCode == 45) {
                "ERR_OCP!"
            } else if (chargeErrorCode == 46) {
                "ERR_OVP!"
            } else {
                ""
            }
        } else if (systemErrorCode != 0 && chargeErrorCode == 0) {
            if (errorInfo.size > systemErrorCode) {
                val template = errorInfo[systemErrorCode]
                formatErrorInfoMessage(template, systemErrorCode, errorParam)
            } else if (systemErrorCode == 45) {
                "ERR_OCP!"
            } else if (systemErrorCode == 46) {
                "ERR_OVP!"
            } else {
                ""
            }
        } else {
            errorInfo[errorInfo.size - 1]
        }
    }

    /**
     * Turns a raw cell value into volts. For example, 3712 gives "3.712V" on a D750 and "3.71V"
     * elsewhere, and 0 gives an empty string so that cell stays blank.
     */
    private fun setSingleVol(vol: Int): String {
        return if (vol == 0) {
            ""
        } else {
            if (isD750Dev) {
                String.format(Locale.UK, "%.3fV", vol / 1000f)
            } else
                String.format(Locale.UK, "%.2fV", vol / 1000f)
        }
    }

    /**
     * Queries channel info for info.port and queues itself again every 2 s. Replies reach the
     * callback, and any cancelDelay ends the chain.
     */
    fun selectPort() {
        LogUtil.error("DetailViewModel", "selectPort 731\t:   port:${info!!.port}")
        repository.queryChannelInfo(info!!, info!!.port)
        delay({ selectPort() }, 2000)
    }

    /**
     * Handles a port tap by storing the port in the field and in info. After 100 ms on a worker
     * thread, it stops the current loop. It then starts the DC poll for D750 port 3, or clears
     * isSendCmd and starts the channel-info retry loop for other ports.
     */
    var listener: BindingCommand<Int> = BindingCommand(
        { integer ->
            LogUtil.error("DetailViewModel listener", " 87\t: $integer")
            showProgress()
            port.set(integer)
            info!!.port = integer
            showProgress()
            thread {
                Thread.sleep(100)
                LogUtil.error("DetailViewModel", " 97\t: ")
                if (isDcPowerPort(integer)) {
                    cancelDelay()
                    notifyDcData()
                } else {
                    cancelDelay()
                    isSendCmd = false
                    queryChannelInfo()
                }
            }
        })

    /**
     * True only for port 3 of a D750, the DC output.
     */
    private fun isDcPowerChannel(): Boolean {
        return isD750Dev && info!!.port == 3
    }

    /**
     * Same test as isDcPowerChannel, but for a port not yet stored in info.
     */
    private fun isDcPowerPort(port: Int): Boolean {
        return isD750Dev && port == 3
    }

    /**
     * Cancels pending loops before querying, so repeated calls still leave a single one-second DC
     * poll.
     */
    fun notifyDcData() {
        cancelDelay()
        LogUtil.error("DetailViewModel", "selectDcPort 737\t:   port:${info!!.port}")
        repository.queryDcStatus(info)
        delay({ notifyDcData() }, 1000)
    }

    /**
     * Opens ScanSelectActivity and finishes every other activity that ActivityManager tracks.
     */
    fun startScan() {
        startActivity(ScanSelectActivity::class.java)
        val activitys: HashSet<Activity>? = ActivityManager.getInstance().activitys
        if (activitys != null) {
            for (activity in activitys) {
                if (activity !is ScanSelectActivity) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Sends the given DC settings to the machine; the ID-55 reply then decides whether the screen
     * stays open.
     */
    fun setDcPower(dcInfo: DcInfo) {
        repository.setDcStatus(info, dcInfo)
    }

    /**
     * Stop button: shows the wait dialog, drops the current poll, and starts the repeating stop.
     */
    var stopCammand: BindingCommand<Void> = BindingCommand(
        {
            showProgress(getApplication().getString(R.string.waitmsg))
            cancelDelay()
            cancelCharge()
        }
    )
    /**
     * DC stop button: the same steps, but it also sends workStatus 0 through cancelDCCharge.
     */
    var stopDcCammand: BindingCommand<Void> = BindingCommand(
        {
            showProgress(getApplication().getString(R.string.waitmsg))
            cancelDelay()
            cancelDCCharge()
        }
    )
    /**
     * These commands only raise events; the observer opens the settings or protection views.
     */
    var setCammand: BindingCommand<Void> = BindingCommand(
        {
            setCall.call()
        }
    )
    var protectiveCammand: BindingCommand<Void> = BindingCommand(
        {
            protectiveCall.call()
        }
    )

    /**
     * D750 port 3 gives 2 and turns dcMode on. Otherwise, state 7 gives 1 and anything else gives
     * 0. It runs again on the ID-3 and ID-54 replies, so the layout follows the current port.
     */
    private fun updateDeviceMode() {
        dcMode.set(isD750Dev && info!!.port == 3)
        if (isD750Dev && info!!.port == 3)
            deviceMode.set(2)
        else if (info!!.curChannel.state == 7) {
            deviceMode.set(1)
        } else
            deviceMode.set(0)
    }

    /**
     * Runs only for a D750. The DC set voltage, set current and remaining total power are each
     * divided by 10, and power is their product capped at the remaining power. Example: 120, 50
     * and 1000 give 12.0 × 5.0 = 60.0 of 100.0, shown as 60.0 W and 60%. A remaining power of 0 or
     * less shows 0% and 0.0W.
     */
    fun setPowerValue() {
        if (info?.deviceType != DeviceType.d750) return
        val dcInfo = info?.dcInfo
        if (dcInfo != null) {
            val setVoltage = dcInfo.setVoltage / 10f
            val setCurrent = dcInfo.setCurrent / 10f
            val remainingTotalPower = dcInfo.remainingTotalPower / 10f

            if (remainingTotalPower <= 0) {
                percentageValue.set("0%")
                powerValue.set("0.0W")
                return
            }
            val currentPower = setVoltage * setCurrent

            val actualPower =
                if (currentPower > remainingTotalPower) remainingTotalPower else currentPower

            var percentage = ((actualPower / remainingTotalPower) * 100).toInt()
            // The cap above keeps it at most 100; coerceIn also stops it from going below 0 when
            // the product is negative.
            percentage = percentage.coerceIn(0, 100)

            val formattedPower = String.format(Locale.UK, "%.1f", actualPower)

            percentageValue.set("$percentage%")
            powerValue.set("$formattedPower W")
        }
    }

    /**
     * Sends the channel-info query again every 800 ms until the ID-3 reply sets isSendCmd.
     */
    fun queryChannelInfo() {
        repository.queryChannelInfo(info!!, info!!.port)
        delay({
            Log.e("queryChannelInfo", "   isSendCmd:${isSendCmd}")
            if (!isSendCmd)
                queryChannelInfo()
        }, 800)
    }

    /**
     * Runs a BLE scan and looks only at devices whose name contains "Thermo". A MAC already in
     * tempBeans is connected through connectTempBle. An unknown one is offered to the dialog while
     * it is open. Scan start and finish are ignored.
     */
    fun scanTemp() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onScanning(bleDevice: BleDevice) {
                Log.e("scanTemp--", "11   name:${bleDevice.name}")
                if (bleDevice.name.contains("Thermo")) {
                    var isPaired = false
                    for (i in 0 until info!!.tempBeans.size) {
                        if (info!!.tempBeans[i].tempMac == bleDevice.mac) {
                            connectTempBle(info!!.tempBeans[i])
                            isPaired = true
                        }
                    }
                    if (!isPaired && isTempDialogShow) {
                        updateUnpairedTempData.value =
                            TempBean(false, bleDevice.mac, bleDevice.name)
                    }
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>) {

            }

        })
    }

    /**
     * Connects a sensor through the repository. On success, a known sensor is only marked paired
     * and connected. A new one gets two port numbers, is appended to tempBeans, and the list is
     * saved for this machine's MAC.
     */
    fun connectTempBle(tempBean: TempBean) {
        repository.connectTempBle(tempBean, object : ConnectListener {
            // The matching loop below ends the method for a sensor already in tempBeans; the code
            // after it runs only for a new sensor.
            override fun success(bleDevice: BleDevice?) {
                if (bleDevice!!.name.contains("Thermo")) {
                    var isPaird = false
                    for (i in 0 until info!!.tempBeans.size) {
                        if (info!!.tempBeans[i].tempMac == bleDevice.mac) {
                            info!!.tempBeans[i].setPair(true)
                            info!!.tempBeans[i].isConnect = true
                            info!!.tempBeans[i].bleDevice = bleDevice
                            updatePairedTempData.value = info!!.tempBeans[i]
                            dismissProgress()
                            isPaird = true
                            break
                        }
                    }
                    if (isPaird) {
                        return
                    }
                    // The first sensor takes ports 1 and 2.
                    if (info!!.tempBeans.size == 0) {
                        tempBean.setaToPort(1)
                        tempBean.setbToPort(2)
                    }
                    // Assign the two ports not used by the already paired sensor
                    if (info!!.tempBeans.size == 1) {
                        // The first free number goes to A and the next to B. Example: a sensor on
                        // 1 and 2 leaves 3 for A and 4 for B; one on 2 and 4 leaves 1 for A and 3
                        // for B.
                        var hasTempPort = false
                        val list: MutableList<Int> = ArrayList()
                        list.add(info!!.tempBeans[0].getaToPort())
                        list.add(info!!.tempBeans[0].getbToPort())
                        Collections.sort(list)
                        for (i in 1..4) {
                            if (!list.contains(i)) {
                                if (!hasTempPort) {
                                    tempBean.setaToPort(i)
                                    hasTempPort = true
                                } else {
                                    tempBean.setbToPort(i)
                                }
                            }
                        }
                    }

                    // The new sensor is appended, and the whole list is saved under this machine's
                    // MAC.
                    tempBean.isConnect = true
                    tempBean.bleDevice = bleDevice
                    tempBean.setPair(true)
                    info!!.tempBeans.add(tempBean)
                    repository.updateDevices(info!!.tempBeans, info!!.mac)
                    updatePairedTempData.value = tempBean
                    dismissProgress()
                }
            }

            // Keeps the sensor paired but marks it disconnected. Handler message 0 then scans for
            // it again, and message 1 shows "--".
            override fun disConnect(bleDevice: BleDevice?) {
                if (bleDevice == null || TextUtils.isEmpty(bleDevice.mac)) return
                for (i in 0 until info!!.tempBeans.size) {
                    if (info!!.tempBeans[i].tempMac == bleDevice.mac) {
                        info!!.tempBeans[i].setPair(true)
                        info!!.tempBeans[i].isConnect = false
                        dismissProgress()
                        break
                    }
                }
            }

            // A failed connection only hides the wait dialog; tempBeans is left unchanged.
            override fun fail(bean: BleDevice?) {
                dismissProgress()
            }

        })
    }

    /**
     * Sends the 0x80 command and checks again 2 s later. It repeats until isSend80Success becomes
     * true through the ID-58 reply or onPause.
     */
    fun sendCmd80() {
        repository.send0x80()
        Log.e("发送数据", " sendCmd80：$isSend80Success")
        delay({
            if (!isSend80Success) {
                sendCmd80()
            }
        }, 2000)
    }
}
