/*
 * Runs the main charger screen. It mirrors the repository's machine into bindable fields, reacts
 * to the machine's property-change ids through one callback, and keeps several self-rescheduling
 * polls running. onResume attaches the callback and, after short delays, queries the selected port
 * and starts the status loop; onPause detaches it, so the callback is live only while the screen
 * is shown. For the type230 device a Handler also drives three timed thermometer loops: scanning,
 * reading temperatures and sending heartbeats. Readings above a per-port limit are counted, and
 * repeated hits raise a notification and stop charging on that port.
 */
package com.lorririx.skyrccharge.model.main

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorbero.ble.BleUtil
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.http.bean.UpdateHistoryRequestBean
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.listener.ConnectListener
import com.lorririx.skyrccharge.model.detail.DetailActivity
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity
import com.lorririx.skyrccharge.utils.HexUtil
import com.lorririx.skyrccharge.utils.NotificationUtil
import com.lorririx.skyrccharge.utils.StaticUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * repository comes from BaseViewModel<Repository> and every use dereferences it with !!, so it
 * must be set before any command, callback or Handler message runs.
 */
class MainViewModel : BaseViewModel<Repository>() {

    /**
     * Codes posted through show; the view decides which dialog each code opens.
     */
    companion object {
        const val SHOW_ERROR_DIALOG = 1
        const val SHOW_DEFAULT_DIALOG = 2
        const val SHOW_UPGRADE_DIALOG = 3
        const val SHOW_FORCE_UPGRADE_DIALOG = 4
    }

    /**
     * Set only by notifyPwd, so a failed password check toasts an error only after the user typed
     * a password, not on the automatic check.
     */
    var isUserEdit: Boolean = false
    /**
     * Set by the view. While true, scan results for unknown thermometers and the bean of a lone
     * disconnected thermometer are pushed to the dialog.
     */
    var isTempDialogShow = false
    /**
     * True between onResume and onPause.
     */
    var isCur = false
    /**
     * Page index set by the view. At 0, addCommand opens the thermometer scan on type230. At 2 or
     * 3, onResume skips the automatic port query and status loop, and property 6 cancels delays.
     */
    var page = 0
    // Read at construction, as DetailViewModel reads its info: MainActivity.initData uses it before the
    // ON_CREATE event runs initData here.
    var machine: MachineBean? = repository.machine
    /**
     * One-shot events observed by the activity; show carries one of the companion codes.
     */
    var show = SingleLiveData<Int>()
    var finish = SingleLiveData<Void>()
    var initData = SingleLiveData<Void>()
    /**
     * Mirror of machine.port for data binding. Each path that changes the machine's port, or
     * receives a channel reply, sets it again.
     */
    var port: ObservableInt = ObservableInt()
    /**
     * Channel count shown by the view; stays 4 until initData reads deviceModule.channel.
     */
    var num: ObservableInt = ObservableInt(4)
    var img: ObservableField<String> = ObservableField()
    /**
     * Device-type flags for layout, refreshed in both initData and onResume.
     */
    var is201Device: ObservableBoolean = ObservableBoolean()
    var is230Device: ObservableBoolean = ObservableBoolean()
    var createQrCodeDialog = SingleLiveData<Void>() //显示是否创建二维码的弹窗
    var isShowCreateQrCodeUI: ObservableBoolean = ObservableBoolean(false) //是否显示创建二维码的入口
    var tempScanDialog = SingleLiveData<Void>() //显示温度计扫描弹窗
    var updateUnpairedTempData = SingleLiveData<TempBean>() //更新温度计的数据(未配对)
    var updatePairedTempData = SingleLiveData<TempBean>() //更新温度计的数据(已配对)
    var updateTempIcon = SingleLiveData<Void>() //更新温度计图标的状态
    /**
     * Main-thread loops for type230 thermometers. Each branch re-posts its own what code, so after
     * onResume sends 0, 1 and 2, they repeat every 5 s, 1 s and 60 s until their messages are
     * removed. onPause removes only 0, while onDestory clears all three.
     */
    private var handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> { //温度处理
                    // Re-armed first, so scanning repeats every 5 s whichever branch below runs.
                    sendEmptyMessageDelayed(0, 5000)

                    // With the dialog open and a single known thermometer that is disconnected,
                    // its bean is reposted so the dialog shows its current state.
                    if (isTempDialogShow && machine!!.tempBeans.size == 1 && !machine!!.tempBeans[0].isConnect) {
                        updatePairedTempData.value = machine!!.tempBeans[0]
                    }

                    // A scan starts unless exactly one thermometer is present and connected. With
                    // zero, two or more, or one disconnected bean, each tick scans again, and
                    // scanTemp reconnects the known ones.
                    if (machine!!.tempBeans.size == 1 && machine!!.tempBeans[0].isConnect) {

                    } else {
                        scanTemp()
                    }

                }

                1 -> { //连接温度计
                    // Readings are requested only when exactly one bean exists, which is why
                    // getRealtimeData stores its results into index 0.
                    if (machine!!.tempBeans.size == 1) {
                        Log.e("handler---", "notifyDevice")
                        notifyDevice()//有一个才进行获取温度
                    }
                    sendEmptyMessageDelayed(1, 1000)
                }

                2 -> {
                    // Every 60 s each paired, connected thermometer with a BleDevice gets a
                    // heartbeat; the first tick comes 10 s after onResume.
                    sendEmptyMessageDelayed(2, 60000)
                    for (temp in machine!!.tempBeans) {
                        if (temp.isPair && temp.isConnect && temp.bleDevice != null) {
                            repository!!.sendHeartBeat(temp.bleDevice, temp)
                        }
                    }

                }
            }
        }

    }
    /**
     * Bound to channel selection with the chosen port number. It writes the port into the machine
     * at once and signals property 49 for d200nex, d750, type230 and type232. After 200 ms it
     * signals 26 and queries the new port. Port 3 on a d750 goes to queryDcStatus instead of
     * queryChannelInfo, and port is set to 3 again for that case.
     */
    var listener = BindingCommand<Int>(object : BindingConsumer<Int> {
        override fun call(s: Int?) {
            //选择通道
            cancelDelay()
            showProgress()
            // s is unboxed with !!, so the command must be called with a non-null port.
            machine!!.port = s!!
            port.set(s)
            if (machine!!.deviceType == DeviceType.d200nex || machine!!.deviceType == DeviceType.d750) {
                machine!!.notifyPropertyChanged(49)
            } else if (machine!!.deviceType == DeviceType.type230) {
                machine!!.notifyPropertyChanged(49)
            } else if (machine!!.deviceType == DeviceType.type232) {
                machine!!.notifyPropertyChanged(49)
            }

            delay({
                dismissProgress()
                machine!!.notifyPropertyChanged(26)

                if (machine!!.deviceType == DeviceType.d750 && s == 3) {
                    repository!!.queryDcStatus(machine)
                    port.set(3)
                } else {
                    selectPort()
                }
            }, 200)
        }
    })
    /**
     * On type230 at page 0 the add button opens the thermometer scan dialog; every other case
     * opens program selection.
     */
    var addCommand = BindingCommand<Void>(BindingAction {
        //添加按钮
        if (machine!!.deviceType == DeviceType.type230 && page == 0) {
            tempScanDialog.call()

        } else {
            startActivity(ProgramSelectActivity::class.java)
        }
    })
    var backCommand = BindingCommand<Void>(BindingAction {
        finish.call()
    })
    var createQrCode = BindingCommand<Void>(BindingAction {
        createQrCodeDialog.call()

    })

    /**
     * 主页面消失
     */
    override fun onPause() {
        super.onPause()
        isCur = false
        // Detaching here pairs with the attach in onResume, so repeated resume cycles never
        // register the same callback twice.
        machine!!.removeOnPropertyChangedCallback(callback)

        // Only scanning stops while paused; the read loop (1) and heartbeat loop (2) keep running
        // until onDestory or the next onResume resets them.
        handler.removeMessages(0)
    }

    /**
     * Single dispatcher for the machine's property-change ids, registered in onResume and removed
     * in onPause. Each branch reacts to one id, and ids not listed are ignored.
     */
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                //属性 id 为数据绑定生成的 BR 值
                when (i) {
                    // 23 only re-queries the current port.
                    23 -> {
                        selectPort()
                    }

                    // 3 carries the result of a password check. A failed check shows the error
                    // dialog. A passed check stores the password, then either asks for the
                    // password in a dialog or moves on to the upgrade check and status loop. The
                    // progress is dismissed in every case.
                    3 -> { //密码校验结果
                        cancelDelay()
                        if (machine!!.isCheckPassWord) {
                            // When the password equals this literal, whether a dialog is needed
                            // depends on isShowPassWord and on the device rules below.
                            if (machine!!.password == "5793") {
                                repository!!.setPassword(machine, machine!!.password)
                                // isShowPassWord true means the input dialog was already handled.
                                // The port is synced, a waiting progress shows, and the upgrade
                                // check runs; the status loop starts only when no forced-upgrade
                                // dialog was raised.
                                if (machine!!.isShowPassWord) {
                                    port.set(machine!!.port)
                                    showProgress(getApplication().getString(R.string.waitmsg))
                                    //密码弹窗--是否升级
                                    if (!checkUpgrade()) notifyStatu()
                                } else {
                                    // The input dialog is required when passwordEnable is 1 and
                                    // the device is a q200neo above version 3.39, a d200nex above
                                    // 2.3, or any other type. Example: a q200neo at 3.30 with
                                    // passwordEnable 1 skips the dialog and goes to the upgrade
                                    // check.
                                    if (machine!!.deviceType == DeviceType.q200neo && machine!!.deviceModule!!.passwordEnable == 1 && machine!!.ver > 3.39f ||
                                        machine!!.deviceType == DeviceType.d200nex && machine!!.deviceModule!!.passwordEnable == 1 && machine!!.ver > 2.3f ||
                                        machine!!.deviceType != DeviceType.q200neo && machine!!.deviceType != DeviceType.d200nex && machine!!.deviceModule!!.passwordEnable == 1
                                    ) {
                                        //显示输入密码
                                        show.value = SHOW_DEFAULT_DIALOG
                                        // Marks the dialog as shown, so the next result for this
                                        // id takes the branch above.
                                        machine!!.isShowPassWord = true
                                    } else {
                                        //密码弹窗--是否升级
                                        if (!checkUpgrade()) notifyStatu()
                                    }
                                }
                            } else {
                                // Any other password that passed the check is stored, and the flow
                                // goes on without a dialog.
                                port.set(machine!!.port)
                                repository!!.setPassword(machine, machine!!.password)
                                //密码弹窗--是否升级
                                if (!checkUpgrade()) notifyStatu()
                            }
                        } else {
                            // Toast only when the password came from the user through notifyPwd.
                            if (isUserEdit) {
                                toast(R.string.input_password_error)
                            }
                            show.value = SHOW_ERROR_DIALOG
                        }
                        dismissProgress()
                        // With scanning support, the charge state is queried 100 ms after every
                        // password result, passed or failed.
                        if (Constant.isSupportScanningFunction) delay({
                            repository!!.qrQueryCharge(
                                machine!!,
                                machine!!.port
                            )
                        }, 100)
                    }

                    // 22 only calls cancelDelay.
                    22 -> {
                        cancelDelay()
                    }

                    // 35: with scanning support and a known sn, pushes the charge state and
                    // updates the latest history record with the machine's duration and capacity.
                    35 -> {
                        if (Constant.isSupportScanningFunction) {
                            // This return leaves onPropertyChanged, so cancelDelay below is
                            // skipped when sn is empty.
                            if (TextUtils.isEmpty(machine!!.sn)) return
                            //qr更新状态
                            repository!!.qrUpdateCharge(machine, port.get(), machine!!.sn)
                            //计时器更新数据
                            val request = UpdateHistoryRequestBean(
                                machine!!.sn,
                                machine!!.duration,
                                machine!!.capacity
                            )
                            // Guest mode edits the last locally stored history entry, and writes
                            // nothing when there are no entries. Otherwise the server request is
                            // sent and every outcome is ignored.
                            if (Constant.isGuestMode) {
                                val listDatas =
                                    repository!!.getAllHistoryList(machine!!.sn)
                                listDatas?.let {
                                    if (it.size > 0) {
                                        val item = it[it.size - 1]
                                        item.setCapacity(machine!!.capacity)
                                        item.setWorkTime(machine!!.duration)
                                        repository!!.updateHistoryDetail(item)
                                    }
                                }

                            } else {
                                repository!!.updateHistoryData(request,
                                    object : IView {
                                        override fun onResponseCode(code: Int, msg: String) {
                                        }

                                        override fun onFailed(message: String) {
                                        }

                                        override fun onSuccess() {

                                        }

                                        override fun noNetWork() {
                                        }
                                    })
                            }
                            cancelDelay()
                        }
                    }

                    // 6 carries a channel reply. Any channel state other than 2 or 6 opens the
                    // detail screen. On pages 2 and 3, delays are cancelled whatever the state.
                    6 -> {
                        dismissProgress()
                        port.set(machine!!.port)
                        val state = machine!!.curChannel.state
                        LogUtil.error(
                            "MainViewModel",
                            "onPropertyChanged 90\t: " + machine!!.port + "   state:" + state
                        )

                        if (2 != state && 6 != state) {
                            cancelDelay()
                            startActivity(DetailActivity::class.java)
                        }

                        if (2 == page || 3 == page) {
                            cancelDelay()
                        }
                    }

                    // 17 carries version info. The upgrade dialog shows only when every channel's
                    // state is 0, 2 or 6; a single channel in any other state returns without a
                    // dialog. A null or empty channel list passes.
                    17 -> {
                        LogUtil.error(
                            "MainViewModel",
                            "onPropertyChanged 90\t: "
                                    + machine!!.port + "    isHaveNewVer" + machine!!.isHaveNewVer
                        )
                        if (machine!!.channels != null && machine!!.channels.size > 0) {
                            for (info in machine!!.channels) {
                                if (0 != info.state && 2 != info.state && 6 != info.state) {
                                    return
                                }
                            }
                        }

                        if (machine!!.isHaveNewVer) {
                            if (machine!!.isForceUp) {
                                delay({ show.value = SHOW_FORCE_UPGRADE_DIALOG }, 10)
                            } else {
                                delay({ show.value = SHOW_UPGRADE_DIALOG }, 10)
                            }
                        }
                    }

                    // 54 only dismisses the progress, through runMain.
                    54 ->
                        runMain { dismissProgress() }

                    // 10 re-queries the current port 2 s later.
                    10 -> {
                        delay({
                            repository!!.queryChannelInfo(machine, machine!!.port)
                        }, 2000)
                    }

                }
            }
        }

    /**
     * Reloads machine from the repository. Only when it and its deviceModule exist does it fill
     * the channel count, image and device flags, request the server version, and fire initData for
     * the view; otherwise no event fires.
     */
    override fun initData() {
        super.initData()
        setRepository(repository)
        machine = repository!!.machine
        if (num != null && machine != null && machine!!.deviceModule != null) {
            machine!!.deviceModule.channel
            num.set(machine!!.deviceModule.channel)
            img.set(machine!!.image)
            repository!!.getServerVersion(machine, true)
            if (machine!!.deviceType != null) {
                is201Device.set(machine!!.deviceType == DeviceType.d750)
                is230Device.set(machine!!.deviceType == DeviceType.type230)
            }
            initData.call()
        }
    }

    override fun onResume() {
        super.onResume()
        // Does nothing further when the repository holds no machine.
        machine = repository!!.machine

        if (machine != null) {

            if (machine!!.deviceType != null) {
                is201Device.set(machine?.deviceType == DeviceType.d750)
                is230Device.set(machine!!.deviceType == DeviceType.type230)
            }

            // The callback is attached before the delayed queries below go out, so their replies
            // reach it.
            machine!!.addOnPropertyChangedCallback(callback)
            isCur = true
            port.set(machine!!.port)
            num.notifyChange()
            showProgress()
            // After 300 ms, unless page is 2 or 3, the port is queried and the status loop starts.
            // The progress is dismissed after 2 s whatever has arrived by then.
            delay({
                if (!(2 == page || 3 == page)) {
                    selectPort()
                    notifyStatu()
                }
            }, 300)
            delay({ dismissProgress() }, 2000)

            // Old messages are removed before new ones are sent, so after repeated resumes each
            // what code has a single loop. Scanning and reading start at once, and heartbeats
            // start after 10 s.
            if (machine!!.deviceType == DeviceType.type230) {
                handler.removeMessages(0)
                handler.removeMessages(1)
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(0, 0)
                handler.sendEmptyMessageDelayed(1, 0)
                handler.sendEmptyMessageDelayed(2, 10000)
                if (page == 0) updateTempIcon.call()
            }
        }
    }

    /**
     * Clears the progress and pending delays; the Handler loops are left running.
     */
    override fun onStop() {
        super.onStop()
        dismissProgress()
        cancelDelay()
    }

    /**
     * Exits BLE, drops every pending Handler message so all three loops stop, then releases the
     * repository.
     */
    override fun onDestory() {
        super.onDestory()
        repository!!.bleExit()
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }

        repository!!.onDestroy()
    }

    /**
     * Takes the password the user typed. A non-empty value is stored, isUserEdit is set, and the
     * port is queried again. A null or empty value shows a hint and reopens the error dialog.
     */
    fun notifyPwd(pwd: String?) {
        if (pwd != null && pwd.isNotEmpty()) {
            isUserEdit = true
            machine!!.password = pwd
            selectPort()
        } else {
            toast(getString(R.string.password_hint))
            show.value = SHOW_ERROR_DIALOG
        }
    }

    /**
     * Queries channel info for machine.port; machine must be non-null.
     */
    fun selectPort() {
        repository!!.queryChannelInfo(machine, machine!!.port)
    }

    /**
     * Status polling. Each call queries channel status after 200 ms when machineSn is set, or
     * requests machine info when it is null or empty. It then schedules another call 2 s later
     * through delay.
     */
    fun notifyStatu() {
        if (!machine!!.machineSn.isNullOrEmpty())  {
            delay({ repository!!.queryChannelStatus(machine,machine!!.port) }, 200)
        } else {
            repository!!.getMachineInfo(machine)
        }
        delay({ notifyStatu() }, 2000)
    }

    /**
     * Shows the forced-upgrade dialog at most once per machine, using isShowForceUp as the guard,
     * and returns true when it does. Callers start the status loop only on false. A new version
     * that is not forced also returns false here.
     */
    fun checkUpgrade(): Boolean {

        if (machine!!.isHaveNewVer && machine!!.isForceUp && !machine!!.isShowForceUp) {
            //强制升级
            machine!!.isShowForceUp = true
            delay({ show.value = SHOW_FORCE_UPGRADE_DIALOG }, 10)
            return true
        }
        return false
    }

    /**
     * Sends a new 68-byte buffer through upgrading and schedules itself again every 1.5 s through
     * delay.
     */
    fun upgrad() {
        repository!!.upgrading(machine, ByteArray(68))
        delay({ upgrad() }, 1500)
    }


    // 温度计相关
    fun connectTempBle(tempBean: TempBean) {
        // Connects one thermometer and reconciles the result with the machine's bean list by MAC
        // address.
        repository!!.connectTempBle(tempBean, object : ConnectListener {
            // On disconnect the matching bean stays paired but is marked not connected. The 5 s
            // scan loop then finds it and calls connectTempBle again.
            override fun disConnect(bleDevice: BleDevice?) {
                bleDevice?.run {
                    if (!TextUtils.isEmpty(bleDevice.mac)) {
                        for (i in 0 until machine!!.tempBeans.size) {
                            if (machine!!.tempBeans[i].tempMac == bleDevice.mac) {
                                machine!!.tempBeans[i].isPair = true
                                machine!!.tempBeans[i].isConnect = false
                                dismissProgress()
                                return
                            }
                        }
                    }
                }
            }

            override fun fail(bean: BleDevice) {
                dismissProgress()
            }

            override fun success(dev: BleDevice) {
                // Only devices whose name contains Thermo are handled. A known MAC just refreshes
                // its bean and returns. A new device gets two ports and is appended.
                if (dev.name.contains("Thermo")) {
                    for (i in 0 until machine!!.tempBeans.size) {
                        if (machine!!.tempBeans[i].tempMac == dev.mac) {
                            machine!!.tempBeans[i].isPair = true
                            machine!!.tempBeans[i].isConnect = true
                            machine!!.tempBeans[i].bleDevice = dev

                            //更新页面显示内容
                            updatePairedTempData.value = machine!!.tempBeans[i]

                            dismissProgress()
                            return
                        }
                    }

                        // The first thermometer takes ports 1 and 2.
                        if (machine!!.tempBeans.size == 0) {
                            tempBean.setaToPort(1)
                            tempBean.setbToPort(2)
                        }

                        // A second thermometer takes the ports from 1 to 4 that the first does not
                        // use: the lowest free port goes to a, later ones to b. Example: the first
                        // uses 3 and 1, so the new one gets a = 2 and b = 4. With two or more
                        // beans present, the new bean keeps the ports it came with.
                        if (machine!!.tempBeans.size == 1) { // 已有一个温度计，分配剩余的通道
                            var repet = false
                            val channels = java.util.ArrayList<Int>()
                            channels.add(machine!!.tempBeans[0].getaToPort())
                            channels.add(machine!!.tempBeans[0].getbToPort())
                            channels.sort()
                            for (i in 1..4) {
                                if (!channels.contains(i)) {
                                    if (!repet) {
                                        tempBean.setaToPort(i)
                                        repet = true
                                    } else {
                                        tempBean.setbToPort(i)
                                    }
                                }
                            }
                        }

                        tempBean.isConnect = true
                        tempBean.bleDevice = dev
                        tempBean.isPair = true
                        // The list is saved under the machine's MAC after the add, so the stored
                        // set includes the new bean.
                        machine!!.tempBeans.add(tempBean)

                        //配对完成
                        repository!!.updateDevices(machine!!.tempBeans, machine!!.mac)
                        updatePairedTempData.value = tempBean
                        dismissProgress()
                }
            }
        })
    }

    fun scanTemp() {

        // Each scan result whose name contains Thermo is matched by MAC. Known ones are connected
        // again; unknown ones are offered to the open dialog as unpaired beans. Without the
        // dialog, unknown ones are ignored.
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanning(dev: BleDevice) {
                Log.e("scanTemp--", "   name:" + dev.name)
                if (dev.name.contains("Thermo")) {
                    var isExisted = false
                    for (i in 0 until machine!!.tempBeans.size) {
                        if (machine!!.tempBeans[i].tempMac == dev.mac) {
                            isExisted = true
                            connectTempBle(machine!!.tempBeans[i])
                        }
                    }
                    if (!isExisted && isTempDialogShow)
                        updateUnpairedTempData.value = TempBean(false, dev.mac, dev.name)
                }
            }

            override fun onScanStarted(success: Boolean) {
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
            }
        })
    }

    @SuppressLint("MissingPermission")
    fun notifyDevice() {
        // Runs on the IO dispatcher and returns when there are no beans. Otherwise it requests a
        // reading from each bean that is paired, connected and holds a BleDevice.
        viewModelScope.launch(Dispatchers.IO) {
            if (machine!!.tempBeans.size == 0) return@launch
            val channels = java.util.ArrayList<Int>()
            for (tempBean in machine!!.tempBeans) {
                channels.add(tempBean.getaToPort())
                channels.add(tempBean.getbToPort())
            }

            for (temp in machine!!.tempBeans) {
                Log.e("getRealtimeData-", "  000    isPair:" + temp.isPair + "    isConnect:" + temp.isConnect + "   " + (temp.bleDevice != null))
                if (temp.isPair && temp.isConnect && temp.bleDevice != null) {
                    Log.e("getRealtimeData-", "  111")
                    getRealtimeData(temp)
                }
            }
        }
    }

    /**
     * Count of over-limit readings per port, keyed 1 to 4. getRealtimeData reads it with !!, so
     * each bean's ports must be one of these keys.
     */
    var maxTempCountMap: HashMap<Int, Int> = hashMapOf(
        1 to 0,
        2 to 0,
        3 to 0,
        4 to 0
    )

    /**
     * Reads one packet from the thermometer on the IO dispatcher. Packets longer than 8 bytes
     * carry probe A in bytes 1–2 and probe B in bytes 4–5, each big-endian unsigned. Each accepted
     * value is converted, checked against its limit when tempSwitch is 1, and stored. Shorter
     * packets change nothing.
     */
    @SuppressLint("MissingPermission")
    fun getRealtimeData(temp: TempBean) {
        if (machine!!.tempBeans.size == 0) return

        viewModelScope.launch(Dispatchers.IO) {
            BleUtil.getInstance().read(
                temp.bleDevice,
                "0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        Log.e("getRealtimeData-", "    onReadSuccess:" + HexUtil.encodeHexStr(data))
                        var tempA = 0
                        var tempB = 0
                        if (data!!.size > 8) {
                            tempA = (data[1].toInt() and 0xFF) * 256 + (data[2].toInt() and 0xFF)
                            tempB = (data[4].toInt() and 0xFF) * 256 + (data[5].toInt() and 0xFF)

                            if (isCorrectTemp(tempA)) {
                                // Raw values above 32768 are negative in two's complement, in
                                // tenths of a degree. For example, 65526 gives -(10 / 10) = -1.0,
                                // while 253 gives 25.3.
                                var tempAValue =
                                    if (tempA.toInt() > 32768) {
                                        -((65536 - tempA) / 10.0f)
                                    } else {
                                        tempA / 10.0f
                                    }

                                //判断配置处理
                                if (machine!!.tempSwitch == 1) {
                                    // The reading arrives in Celsius and is converted when
                                    // tempUnit is not 0, so the comparison happens in the display
                                    // unit.
                                    val curTemp: Float = if (machine!!.tempUnit == 0) tempAValue else StaticUtils.fahrenheit(tempAValue)
                                    // The stored limit is Celsius when tempMaxDialogUnit is 0 and
                                    // Fahrenheit otherwise. It is converted to the display unit
                                    // when the two differ, and truncated with toInt.
                                    val maxValue = if (machine!!.tempMaxDialogUnit == 0) {
                                        if (machine!!.tempUnit == 0) {
                                            temp.getaTempMax() // 当前为摄氏度
                                        } else {
                                            StaticUtils.fahrenheit(temp.getaTempMax()).toInt()//需要转为华氏度进行比较
                                        }
                                    } else {
                                        if (machine!!.tempUnit == 0) {
                                            StaticUtils.fahrenheitToCelsius(temp.getaTempMax().toDouble()).toInt()
                                        } else {
                                            temp.getaTempMax()
                                        }
                                    }

                                    Log.e("温度过高", "    curTemp:" + curTemp +
                                            "     tempSwitch：" + machine!!.tempSwitch + "   toPortCount:" + maxTempCountMap[temp.getaToPort()].toString() + "    maxValue:" + maxValue)

                                    if (curTemp > maxValue) { //超过最大值
                                        // The count starts at 0 and grows by one per over-limit
                                        // reading; readings at or under the limit leave it
                                        // unchanged. The seventh over-limit reading finds 6,
                                        // notifies, stops that port and sets the count to -3. From
                                        // there the next alert comes on the tenth over-limit
                                        // reading.
                                        var count = maxTempCountMap[temp.getaToPort()]!!

                                        if (count > 5) {
                                            NotificationUtil.notification(
                                                getApplication(),
                                                getString(R.string.dorbero_home_title),
                                                getString(R.string.channel)
                                                        + " " + temp.getaToPort()
                                                        + getString(R.string.err_bat_temp_high)
                                            ) //只提醒一次
                                            maxTempCountMap.put(temp.getaToPort(), -3)
                                            repository!!.stopNc3000Charge(machine, temp.getaToPort()) //停止该通道充放电
                                        } else maxTempCountMap.put(temp.getaToPort(), ++count)
                                    }
                                }

                                // Stored on index 0, since the Handler starts reads only when
                                // there is exactly one bean.
                                machine!!.tempBeans[0].setaRealTemp(tempAValue)
                            }
                            Log.e("getRealtimeData--", "    tempA:" + tempA + "     tempB:" + tempB)
                            // Probe B follows the same conversion, limit and counting rules, using
                            // its own port and limit.
                            if (isCorrectTemp(tempB)) {
                                // 根据   +\- 符号 计算正负值
                                val tempBValue = if (tempB.toInt() > 32768) {
                                    -((65536 - tempB) / 10.0f)
                                } else {
                                    tempB / 10.0f
                                }

                                Log.e("getRealtimeData", "    tempBValue:" + tempBValue)
                                if (machine!!.tempSwitch == 1) {
                                    //判断配置处理
                                    val curTemp: Float = if (machine!!.tempUnit == 0) tempBValue else StaticUtils.fahrenheit(tempBValue) //转换为华氏度

                                    val maxValue = if (machine!!.tempMaxDialogUnit == 0) {
                                        if (machine!!.tempUnit == 0) {
                                            temp.getbTempMax() // 当前为摄氏度
                                        } else {
                                            StaticUtils.fahrenheit(temp.getbTempMax()).toInt()//需要转为华氏度进行比较
                                        }
                                    } else {
                                        if (machine!!.tempUnit == 0) {
                                            StaticUtils.fahrenheitToCelsius(temp.getbTempMax().toDouble()).toInt()
                                        } else {
                                            temp.getbTempMax()
                                        }
                                    }

                                    if (curTemp > maxValue) { //超过最大值
                                        var count = maxTempCountMap[temp.getbToPort()]!!

                                        if (count > 5) {
                                            NotificationUtil.notification(
                                                getApplication(),
                                                getString(R.string.dorbero_home_title),
                                                getString(R.string.channel)
                                                        + " " + temp.getbToPort()
                                                        + getString(R.string.err_bat_temp_high)
                                            )
                                            maxTempCountMap.put(temp.getbToPort(), -3) //停止充放电
                                            repository!!.stopNc3000Charge(machine, temp.getbToPort())
                                        } else maxTempCountMap.put(temp.getbToPort(), ++count)
                                    }
                                }

                                machine!!.tempBeans[0].setbRealTemp(tempBValue)
                            }
                        }
                        Log.e(
                            "getRealtimeData-",
                            "    Aport:" + temp.getaToPort() + "     ATemp:" + temp.getaTemp() + "    Bport:" + temp.getbToPort() + "     BTemp:" + temp.getbTemp()
                        )
                    }

                    override fun onReadFailure(exception: BleException) {
                        Log.e("getRealtimeData-", "    onReadFailure:" + exception)
                    }
                })
        }
    }

    /**
     * Returns false only for the seven raw values 32767 through 32773. Those readings are neither
     * converted, checked nor stored, and every other value counts as a reading.
     */
    private fun isCorrectTemp(temp: Int): Boolean {
        return when (temp) {
            32767, 32768, 32769, 32770, 32771, 32772, 32773 -> false
            else -> true
        }
    }
}
