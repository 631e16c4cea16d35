/*
 * Runs the device list screen. Saved machines from repository.localAllDevices become
 * DeviceItemViewModel rows, held both in mDatas for binding and in deviceItemByMac for lookup by
 * MAC. A Handler loop keeps them fresh: it polls a BLE scan every 15 s, refreshes connect status
 * and re-reads the avatar, and DeviceScanItemTracker turns scan callbacks into nearby or offline
 * marks. Connecting stores the bean in deviceInfo and attaches `callback`, whose property-change
 * branches walk from the link through the device-info fetch and password checks to the home
 * activity for the device type. Devices handled by labRepository connect through
 * lapWizNotifyListener instead, and QR results join shared races; onResume starts the loop and
 * onPause and onDestory stop it.
 */
package com.lorririx.skyrccharge.model.devices

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow

import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.ble.BleUtil
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.http.RaceDetailResponseBean
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.event.DeviceNameChangedEvent
import com.dorbero.lab.http.RTRaceRequest
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.model.races.MatchEventActivity
import com.lorririx.library.utils.NotifyUtil
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.module_base.config.BaseConstants
import com.lorririx.module_base.permission.PermissionUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.bean.AppVersionBean
import com.lorririx.skyrccharge.bean.ChannelInfo
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.bean.PasswordBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.http.bean.LoginResponseBean
import com.lorririx.skyrccharge.http.view.ILoginView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.listener.OnAppVersionListener
import com.lorririx.skyrccharge.listener.OnDeviceInfoListener
import com.lorririx.skyrccharge.model.bd380.BD380HomeActivity
import com.lorririx.skyrccharge.model.main.MainActivity
import com.lorririx.skyrccharge.model.mc5000.Mc5HomeActivity
import com.lorririx.skyrccharge.model.mc_home.McHomeActivity
import com.lorririx.skyrccharge.model.mix.SettingActivity
import com.lorririx.skyrccharge.model.nc3000.NcHomeActivity
import com.lorririx.skyrccharge.model.nc3000_228.Nc228HomeActivity
import com.lorririx.skyrccharge.model.psu650.Psu650HomeActivity
import com.lorririx.skyrccharge.modules.DeviceModule
import com.lorririx.skyrccharge.utils.BleConnectLog
import com.lorririx.skyrccharge.utils.Preferences
import com.lorririx.skyrccharge.view.ToolbarViewModel

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lab-side repository, created on first use and shared by every function in this file; lab
 * connect, rename, delete and race lookups all go through it.
 */
val labRepository by lazy { com.dorbero.lab.data.Repository.getInstance() }

/**
 * File-level holders for one lab connect attempt, read later by lapWizNotifyListener. Being
 * top-level, they are shared by every DevicesViewModel instance in the process and outlive the
 * instance that set them.
 */
private var tempLapWizLabDevice: Device? = null

/**
 * Read by notify code 48 to decide whether the machine is appended to the list.
 */
private var isCurrentLapWizNewDevice = false

/**
 * Set true in connectLapWizDevice and cleared when the lab link reports notify code 3.
 */
private var isLapWizConnectingFlag = false

private var tempLapWizMachineBean: MachineBean? = null

class DevicesViewModel : ToolbarViewModel() {

    companion object {
        private const val TAG = "DevicesViewModel"
        /**
         * Delay between background scan polls; MSG_POLL_SCAN re-arms itself with it, so a resumed
         * screen scans about every 15 s.
         */
        private const val POLL_SCAN_INTERVAL_MS = 15_000L
        /**
         * Handler message codes. MSG_REFRESH_CONNECT_STATUS is public, so it can also be posted to
         * handler from outside this class.
         */
        private const val MSG_POLL_SCAN = 0
        private const val MSG_UPDATE_AVATAR = 1
        const val MSG_REFRESH_CONNECT_STATUS = 2
        private const val MSG_RESUME_SCAN = 3
        const val REQUEST_CODE_SCAN_RACE = 1002
    }

    /**
     * Machine that the connect, info and password flow acts on. `callback` dereferences it with
     * !!, so it must be assigned before the callback is attached, as connect, bd380VerifyPwd and
     * queryChannelInfo do.
     */
    var deviceInfo: MachineBean? = null
    /**
     * Set by the popup's delete button and read by deleteItem, including inside its delayed block
     * one second later.
     */
    var deleteDeviceInfo: MachineBean? = null
    /**
     * Saved machines in the order rows are built. Many steps reload it from
     * repository.localAllDevices, while newData, deleteData and addLapWizDeviceToList edit it in
     * place.
     */
    var localeList: ArrayList<MachineBean> = ArrayList()
    /**
     * MAC-to-row index mirroring mDatas; every method that replaces or edits mDatas updates it
     * too. Lookups here are exact string matches on MAC.
     */
    private val deviceItemByMac = LinkedHashMap<String?, DeviceItemViewModel>()
    /**
     * Owns the BLE scan session; cancel() is called on pause, on destroy, when Bluetooth goes off
     * and before a lab connect.
     */
    private val deviceBleScanner = DeviceBleScanner()
    /**
     * Miss counters that decide when rows go offline; rebuildMacIndex must be rerun whenever rows
     * are rebuilt or added.
     */
    private val deviceScanItemTracker = DeviceScanItemTracker()
    /**
     * Non-null exactly while the Bluetooth state receiver is registered. Registration and removal
     * both check it, so repeated calls register or unregister at most once.
     */
    private var bluetoothStateReceiver: BroadcastReceiver? = null
    /**
     * Popup currently shown by showPopupMenuAt; its dismiss listener clears it.
     */
    private var currentPopupWindow: PopupWindow? = null

    //Bindings Field 数据
    var layoutId: Int = R.layout.device_item
    var br: Int = 60

    // item的数据
    //DataBinding데이터
    var mDatas = ObservableField<ArrayList<DeviceItemViewModel>>(ArrayList())
    //刷新Banner
    var initBanner = SingleLiveData<Void>()
    //扫描蓝牙
    //블루투스 스캔
    var scan = SingleLiveData<Boolean>()
    //搜索弹窗
    //블루투스 장치 검색 팝업
    var scanDialog = SingleLiveData<Void>()
    //打开蓝牙
    //블루투스 켜기
    var isOpenBle = SingleLiveData<Void>()
    //密码弹窗
    var passwordDialog = SingleLiveData<PasswordBean>()
    //密码错误
    var passwordError = SingleLiveData<PasswordBean>()
    //关闭密码弹窗
    var passwordDialogDismiss = SingleLiveData<PasswordBean>()
    //已经有设备的弹窗
    //이미 제품이 있는 대화상자
    var haveDevicesDialog = SingleLiveData<Void>()
    //扫描到未保存的设备提示
    var scanNewDialog = SingleLiveData<BleDevice>()
    //连接弹窗
    var newConnectDialog = SingleLiveData<Boolean>()
    //更新头像
    //아바타 업데이트
    var updateImage = SingleLiveData<Void>()
    //删除设备弹窗
    var deleteDialog = SingleLiveData<Void>()
    //重命名弹窗
    var renameDialog = SingleLiveData<MachineBean>()
    //跳转到赛事创建页面
    var toRTMatchEventCreateActivity = SingleLiveData<RTMatchEventData>()
    //是否在主页面
    var isResume = true
    //是否有新设备
    var isHaveNewDevice = false
    //是否停止扫描
    //스캔을 중지할지 여부
    var isStopScaning = false
    //是否弹出框正在显示
    var isDialogShow = false
    //是否从弹窗连接
    var isDialog2Connect = false
    var isImport = false
    //Lap密码是否已校验
    var isCheckLapPassword = false
    //勿扰模式
    //방해금지 모드
    var isDoNotDisturb = ObservableBoolean(true)
    //设备密码
    var password = "5793"
    //Lap密码
    // 랩 암호
    var lapPassword = "0000"
    //弹出框背景是否显示
    var isDialogBg = ObservableBoolean(false)
    //获取设备信息的重试次数
    var error = 0
    //连接失败次数
    var errorConnect = 0
    //扫描到的新设备
    var scanNewList = ArrayList<MachineBean>()
    val REQUEST_CODE_SCAN_RACE = 1002

    // 切换二维码扫描页面
    //QR 코드 스캔 페이지 전환
    val startScanQR = SingleLiveData<Void>()
        //扫描二维码
        //QR 코드 스캔
        var scanQRCommand: BindingCommand<Void?> = BindingCommand(BindingAction {
            startScanQR.call()
        })
        //重新扫描
        //다시 스캔
        var scanCommand: BindingCommand<Void?> = BindingCommand(BindingAction {
            // With Bluetooth off the UI is asked to turn it on instead of scanning. Otherwise the
            // stop flag left by a lab connect is cleared, so later polls scan again.
            if (!BleUtil.getBleManager().isBlueEnable) {
                isOpenBle.call()
            } else {
                isStopScaning = false
                scan.value = true
            }
        })
        //设置的点击事件
        var settingCommand: BindingCommand<Void?> = BindingCommand(BindingAction {
            BaseConstants.sIsUpdateDarMode = false
            startActivity(SettingActivity::class.java)
        })
        //勿扰模式开关
        var switchChangeListener: BindingCommand<Boolean?> = BindingCommand(BindingConsumer<Boolean?> { aBoolean ->
            isDoNotDisturb.set(aBoolean!!)
            // Persists the switch. While it is true, onNewDeviceFound suppresses the new-device
            // popup; a null value throws at aBoolean!!.
            repository.setNotDisturb(isDoNotDisturb.get())
        })
        //密码输入框
        var show = SingleLiveData<PasswordBean>()
        var flag = false
        //版本升级信息
        var appVersionBean: AppVersionBean? = null
        //升级弹窗
        //업그레이드 팝업
        var showUpgradeDialog = SingleLiveData<Void>()
        // 轮询扫描、刷新连接状态和更新头像
        var handler: Handler = @SuppressLint("HandlerLeak")
        /**
         * Handler() without arguments takes the Looper of the thread that builds this view model.
         * Its messages drive the background work: scan polling, connect-status refresh, avatar
         * refresh and scan resume. Removing all messages in onPause and restartBackgroundScan
         * stops the loop.
         */
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.e(TAG, "handler what=$msg.what isResume=$isResume")
                when (msg.what) {
                    MSG_POLL_SCAN -> {
                        // While paused no scan runs, but the poll keeps re-arming itself, so
                        // polling continues once isResume is true again.
                        if (!isResume) {
                            sendEmptyMessageDelayed(MSG_POLL_SCAN, POLL_SCAN_INTERVAL_MS)
                            return
                        }
                        if (PermissionUtil.checkBlePermissions(MyApp.getInstance())) {
                            // isDialogShow is passed as isUserScan. A poll started while a dialog
                            // shows therefore runs as a user scan, and its new-device popup is
                            // suppressed.
                            scan(isDialogShow)
                        }
                        // Pending polls are dropped before re-arming, so only one poll stays
                        // queued even if another was posted elsewhere.
                        removeMessages(MSG_POLL_SCAN)
                        sendEmptyMessageDelayed(MSG_POLL_SCAN, POLL_SCAN_INTERVAL_MS)
                    }
                    MSG_UPDATE_AVATAR -> updateImage.call()
                    MSG_REFRESH_CONNECT_STATUS -> refreshConnectStatus()
                    // Clears the stop flag and starts polling 500 ms later. restartBackgroundScan
                    // posts this at 800 ms, so the first scan after a resume starts about 1.3 s
                    // in.
                    MSG_RESUME_SCAN -> {
                        isStopScaning = false
                        sendEmptyMessageDelayed(MSG_POLL_SCAN, 500L)
                    }
                }
            }
        }

    /**
     * Prepares the screen: registers for EventBus events, resets the flags, loads saved machines
     * and builds rows, and loads the saved user. It then asks for a banner refresh and, once per
     * process, checks for an app update.
     */
    override fun initData() {
        super.initData()
        // EventBus treats registering the same subscriber twice as an error, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isDialogBg.set(false)
        isResume = true
        isDialogShow = false
        // localeList must be loaded before initLoadData, which builds the rows from it.
        localeList = repository.localAllDevices as ArrayList<MachineBean>
        isHaveNewDevice = false
        scan.value = false
        isDoNotDisturb.set(repository.notDisturb)
        initLoadData()
        // Reading this property runs its getter, which restores the saved user and may fetch fresh
        // data; the value itself is Unit and is not used.
        userInfo
        // 通知 Banner 刷新
        //Banner 새로고침 알림
        initBanner.call()
        // Constant.sIsShowAppUpdateDialog becomes true once a notice is shown, so later initData
        // calls in the same process skip the version request. A notice_type of "none" leaves it
        // false.
        if (!Constant.sIsShowAppUpdateDialog) {
            repository.getAppVersion(object : OnAppVersionListener {
                override fun success(bean: AppVersionBean) {
                    runMain {
                        appVersionBean = bean
                        if (bean.notice_type != "none") {
                            Constant.sIsShowAppUpdateDialog = true
                            MAIN_EXECUTOR.post {
                                showUpgradeDialog.call()
                            }
                        }
                    }
                }

                override fun fail() {
                    //获取最新版本失败
                    //최신 버전 가져오기 실패
                }
            })
        }
    }

    /**
     * 设备名称改变事件监听，实时更新设备列表中的设备名称
     * 장치 이름 변경 이벤트 수신
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceNameChanged(event: DeviceNameChangedEvent) {
        // Applies a rename made elsewhere. The database, the cached bean in localeList and the row
        // are updated, and the list is republished only when a row exists for the MAC. Matching
        // uses the exact MAC string.
        Log.d(TAG, "收到 DeviceNameChangedEvent: mac=${event.mac}, oldName=${event.oldName}, newName=${event.newName}")
        repository.updateDevicesByName(event.newName, event.mac)
        // 更新内存中的 localeList//내부 메모리의 localeList 업데이트
        val machineBean = localeList.find { it.mac == event.mac }
        machineBean?.let {
            it.localName = event.newName
            Log.d(TAG, "已更新内存中的设备名称: ${it.mac} -> ${it.name}")
        }
        // 同步更新 ViewModel 中的 mDatas 集合//ViewModel 내부의 mDatas 컬렉션과 동기화하여 업데이트
        deviceItemByMac[event.mac]?.let { itemViewModel ->
            itemViewModel.applyRenamedDisplay(event.newName)
            publishDeviceList()
            Log.d(TAG, "已更新 ViewModel 中的设备名称: ${event.mac}")
        }
    }

    /**
     * Unlike onDeviceNameChanged, this also mutates the caller's bean and may push the name to the
     * lab repository. It then schedules a connect-status refresh 500 ms later.
     */
    fun renameDevice(machineBean: MachineBean, newName: String) {
        // Computed before localName changes, so the check sees the bean as it was passed in.
        val shouldSyncLabRename = shouldSyncLabRenameOnRename(machineBean)
        machineBean.localName = newName
        // 1. 更新数据库//데이터베이스 업데이트
        repository.updateDevicesByName(newName, machineBean.mac)
        // 2. 更新内存中的 localeList//내부 메모리의 localeList 업데이트
        localeList.find { it.mac == machineBean.mac }?.let {
            it.localName = newName
        }
        // 3. 同步更新 ViewModel 中的 mDatas 集合//ViewModel 내부 mDatas 컬렉션과 동기화하여 업데이트
        deviceItemByMac[machineBean.mac]?.applyRenamedDisplay(newName)
        // 4. 重新发送集合//컬렉션 다시 전송
        publishDeviceList()

        if (shouldSyncLabRename) {
            syncLabDeviceRename(machineBean.mac, newName)
        }
        //延时刷新连接状态
        handler.sendEmptyMessageDelayed(MSG_REFRESH_CONNECT_STATUS, 500)
    }

    private fun shouldSyncLabRenameOnRename(machineBean: MachineBean): Boolean {
        // Shared devices are never renamed on the lab side. Others are renamed when their type is
        // in the lab family or the lab repository already knows the MAC.
        if (machineBean.isShared) return false
        return DeviceItemViewModel.isLapWizFamilyFor(machineBean) ||
                labRepository.getDeviceByMac(machineBean.mac) != null
    }

    private fun syncLabDeviceRename(mac: String, name: String) {
        // Nothing happens when the lab repository has no device for this MAC, even if
        // shouldSyncLabRenameOnRename passed on type alone.
        val labDevice = labRepository.getDeviceByMac(mac) ?: return
        labDevice.deviceName = name
        labRepository?.curDevice?.deviceName = name
        labRepository.renameDevice(labDevice, labDevice.deviceName)
    }

    /**
     * Reloads saved machines, rebuilds every row (which resets all miss counts) and restarts the
     * scan schedule.
     */
    fun onNewIntent() {
        isResume = true
        isDialogShow = false
        localeList = repository.localAllDevices as ArrayList<MachineBean>
        rebuildDeviceItems(localeList)
        isHaveNewDevice = false
        restartBackgroundScan()
    }

    /**
     * Resuming registers the notify listener and the Bluetooth receiver, then restarts the scan
     * schedule. If Bluetooth is already off, rows are marked at once, because no state broadcast
     * will arrive for a state that already holds.
     */
    override fun onResume() {
        super.onResume()
        Constant.isMainActivityPage = true
        Log.e(TAG, "onResume isStopScaning=$isStopScaning")
        // 注册通知和蓝牙状态广播
        registerNotify()
        registerBluetoothStateReceiver()
        restartBackgroundScan()
        if (!BleUtil.getBleManager().isBlueEnable) {
            refreshTipsWhenBluetoothOff()
        }
    }

    /**
     * Clears every pending handler message first, so a stale poll or avatar refresh cannot double
     * up, and stops any lab scan. It then queues a status refresh at 500 ms, the scan resume at
     * 800 ms and an avatar refresh at 2000 ms.
     */
    private fun restartBackgroundScan() {
        isResume = true
        isStopScaning = false
        labRepository.stopScan()
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(MSG_REFRESH_CONNECT_STATUS, 500)
        handler.sendEmptyMessageDelayed(MSG_RESUME_SCAN, 800)
        handler.sendEmptyMessageDelayed(MSG_UPDATE_AVATAR, 2000)
    }

    // 停止任务
    // 작업 중지
    override fun onPause() {
        // Stopping the handler, scanner and receiver here keeps scan and status work from running
        // while another screen is in front. Setting isResume to false also makes late scanner
        // callbacks return early.
        super.onPause()
        Constant.isMainActivityPage = false
        isResume = false
        handler.removeCallbacksAndMessages(null)
        deviceBleScanner.cancel()
        unregisterBluetoothStateReceiver()
        cancelDelay()
        unRegisterNotify()
    }

    override fun onStop() {
        super.onStop()
        Constant.isMainActivityPage = false
    }

    //销毁时停止扫描
    //파괴 시 스캔을 중지
    override fun onDestory() {
        // Beyond what onPause stops, destruction also drops the lab notify listener and the
        // EventBus registration.
        super.onDestory()
        deviceBleScanner.cancel()
        unregisterBluetoothStateReceiver()
        handler.removeCallbacksAndMessages(null)
        unRegister()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Id 44 only writes a connect-success log step. Id 45, logged as a connect failure, shows the
     * failed-connect dialog when the connect came from a dialog and hides progress. Id 46
     * refreshes the banner; other ids only reach the base class.
     */
    override fun call(notifyId: Int) {
        super.call(notifyId)
        Log.e("DevicesViewModel----", "     call:$notifyId")
        when (notifyId) {
            44 -> BleConnectLog.step("UI_CONNECT_SUCCESS", deviceInfo, "waiting notify/mtu")
            45 -> {
                BleConnectLog.step("UI_CONNECT_FAIL", deviceInfo, "from dialog=$isDialog2Connect")
                runMain {
                    if (isDialog2Connect) {
                        showConnectDialog(false)
                    }
                    dismissProgress()
                }
            }

            46 -> {
                initBanner.call()
            }
        }
    }

    /**
     * 密码验证成功
     * 암호 확인 성공
     */
    fun verifyPasswordSuccess() {
        // Both the current machine and repository.machine must exist; otherwise the verified
        // result is ignored.
        if (deviceInfo == null || repository.machine == null) return
        BleConnectLog.step("UI_VERIFY_SUCCESS", deviceInfo, "enter home or set password")
        runMain {
            dismissProgress()
            // 首次连接且仍为默认密码时，弹出设置密码框
            val isPsu650Setup = repository.getIsInitialLoad(deviceInfo) &&
                    password == "5793"
            // Setup means the first load with the password still at its default. A psu650 is added
            // to the list right away, before the password dialog opens.
            if (isPsu650Setup && deviceInfo!!.deviceType == DeviceType.psu650) {
                Constant.applyPsu650Identity(deviceInfo)
                newData()
            }
            // In setup the user chooses a password first; the property id 12 branch of `callback`
            // then stores it and opens the home screen.
            if (isPsu650Setup) {
                passwordDialog.value =
                    PasswordBean(
                        deviceInfo!!.name, true
                    )
                return@runMain
            } else {
                repository.setPassword(deviceInfo, password)

                // Each type gets its channel slots before its home screen opens: four NcBeans with
                // ids 0 to 3, or eight (0 to 7) for type228. A type not matched here opens
                // BD380HomeActivity.
                if (deviceInfo!!.deviceType == DeviceType.nc2200) {
                    val ncBeans = arrayOf<NcBean?>(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                    deviceInfo!!.ncs = ncBeans
                    cancelDelay()
                    startActivity(McHomeActivity::class.java)
                } else if (deviceInfo!!.deviceType == DeviceType.nc3000) {
                    val ncBeans = arrayOf<NcBean?>(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                    deviceInfo!!.ncs = ncBeans
                    cancelDelay()
                    startActivity(NcHomeActivity::class.java)
                } else if (deviceInfo!!.deviceType == DeviceType.type228) {
                    val ncBeans = arrayOf<NcBean?>(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) },
                        NcBean().apply { setId(4) }, NcBean().apply { setId(5) }, NcBean().apply { setId(6) }, NcBean().apply { setId(7) }
                    )
                    deviceInfo!!.ncs = ncBeans
                    cancelDelay()
                    startActivity(Nc228HomeActivity::class.java)
                } else if (deviceInfo!!.deviceType == DeviceType.mc5000) {
                    val ncBeans = arrayOf<NcBean?>(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                    deviceInfo!!.ncs = ncBeans
                    cancelDelay()
                    startActivity(Mc5HomeActivity::class.java)
                } else if (deviceInfo!!.deviceType == DeviceType.psu650) {
                    cancelDelay()
                    Constant.applyPsu650Identity(deviceInfo)
                    newData()
                    BleConnectLog.step("UI_PSU650_HOME", deviceInfo, "open Psu650HomeActivity")
                    startActivity(Psu650HomeActivity::class.java)
                } else {
                    startActivity(BD380HomeActivity::class.java)
                }

                // Read after the home screen starts but before the flag is cleared below, so a
                // first connect, or a machine missing from the database, is still saved to the
                // list. For psu650, newData may run twice; the second call finds the row and only
                // marks it connected.
                val isInitialLoad = repository.getIsInitialLoad(deviceInfo)
                val localDevice = repository.getDeviceById(deviceInfo!!.mac)
                if (isInitialLoad || localDevice == null) {
                    newData()
                }
                if (isInitialLoad) {
                    repository.setIsInitialLoad(deviceInfo, false)
                }

                // 关闭密码弹窗//팝업창 해제
                passwordDialogDismiss.call()
                // Detaching ends this connect flow; later property changes on the bean no longer
                // reach `callback`.
                deviceInfo!!.removeOnPropertyChangedCallback(callback)
            }
        }
    }

    /**
     * 密码验证失败
     * 암호 확인 실패
     */
    fun verifyPasswordFail() {
        // The second PasswordBean argument is false here and true in the setup branch.
        // passwordError is raised after the dialog value is set.
        if (deviceInfo == null) return
        runMain {
            passwordDialog.value =
                PasswordBean(
                    deviceInfo!!.name, false
                )
            passwordError.call()
        }
    }

    /**
     * 扫描设备
     * 장치 스캔
     */
    fun scan(isUserScan: Boolean) {
        // Scans are skipped while Bluetooth is off, in which case rows are marked instead. They
        // are also skipped while isStopScaning is set, which connectLapWizDevice does before a lab
        // connect.
        if (!BleUtil.getBleManager().isBlueEnable) {
            refreshTipsWhenBluetoothOff()
            return
        }
        if (isStopScaning) {
            return
        }
        // macFilters holds every saved MAC. stateRefreshMacs holds only those whose rows take part
        // in nearby/offline tracking, the same rows DeviceScanItemTracker counts.
        val macFilters = localeList.map { it.mac }.toSet()
        val stateRefreshMacs = localeList
            .filterNot { DeviceItemViewModel.shouldSkipScanTrackingFor(it) }
            .map { it.mac }
            .toSet()
        deviceBleScanner.start(isUserScan, macFilters, stateRefreshMacs, object : DeviceBleScanner.Callback {
            override fun onScanStarted() {
                scanNewList.clear()
                isHaveNewDevice = false
            }

            override fun onKnownDeviceFound(mac: String) {
                if (!BleUtil.getBleManager().isBlueEnable) {
                    refreshTipsWhenBluetoothOff()
                    return
                }
                if (!isResume) return
                // Tries the exact-key map first, then a case-insensitive search of the rows, and
                // caches a hit under the scanned spelling. For example, a row saved in lower case
                // and found by an upper-case scan is then also stored under the upper-case key.
                val item = deviceItemByMac[mac] ?: mDatas.get()?.find { it.mac.equals(mac, ignoreCase = true) }
                    ?.also { deviceItemByMac[mac] = it }
                item ?: return
                // The list is republished only when markNearby() on the row returned true.
                if (deviceScanItemTracker.onDeviceFound(mac, item)) {
                    publishDeviceList()
                }
            }

            override fun onNewDeviceFound(bleDevice: BleDevice, machine: MachineBean) {
                if (!isResume) return
                // Every new device is recorded, popup or not. The popup fires only with
                // do-not-disturb off, during a background scan, with no dialog showing, and for a
                // MAC not already in Constant.sNewDevTip.
                scanNewList.add(machine)
                if (!isDoNotDisturb.get() && !isUserScan && !isDialogShow &&
                    !Constant.sNewDevTip.contains(bleDevice.mac)
                ) {
                    scanNewDialog.value = bleDevice
                }
            }

            override fun onScanFinished(result: DeviceBleScanner.ScanSessionResult) {
                if (!BleUtil.getBleManager().isBlueEnable) {
                    refreshTipsWhenBluetoothOff()
                    return
                }
                // Results are dropped after a lab connect has stopped scanning or the screen has
                // paused.
                if (isStopScaning || !isResume) return
                LogUtil.error(TAG, "onScanFinished size=${result.scannedMacs.size} new=${result.newDevices.size} user=${result.isUserScan}")
                // An empty session dismisses progress. New devices replace scanNewList and, for a
                // user scan only, raise haveDevicesDialog.
                if (result.scannedMacs.isEmpty()) {
                    dismissProgress()
                }
                if (result.newDevices.isNotEmpty()) {
                    isHaveNewDevice = true
                    scanNewList.clear()
                    scanNewList.addAll(result.newDevices)
                    if (result.isUserScan) {
                        haveDevicesDialog.call()
                    }
                }
                val items = mDatas.get() ?: return
                // Rows missing from scannedMacs gain a miss. The list is republished only when
                // some markOffline() call returned true.
                if (deviceScanItemTracker.onScanFinished(result.scannedMacs, items)) {
                    publishDeviceList()
                }
            }
        })
    }

    /**
     * 用本地的数据库数据初始化ListView的item数据
     * 로컬 데이터베이스 데이터를 사용하여 ListView의 item 데이터 초기화
     */
    fun initLoadData() {
        rebuildDeviceItems(localeList)
    }

    /**
     * Replaces all rows. Each bean gets its psu650 identity applied and its list position as the
     * row index, the map and tracker are rebuilt to match, and a fresh ArrayList is set. All miss
     * counts restart at 0.
     */
    private fun rebuildDeviceItems(machines: List<MachineBean>) {
        deviceItemByMac.clear()
        val items = machines.mapIndexed { index, bean ->
            Constant.applyPsu650Identity(bean)
            DeviceItemViewModel(this@DevicesViewModel, bean, index).also {
                deviceItemByMac[bean.mac] = it
            }
        }
        deviceScanItemTracker.rebuildMacIndex(items)
        mDatas.set(ArrayList(items))
    }

    /**
     * Every row re-reads its connect state, and the list is always republished, changed or not.
     */
    fun refreshConnectStatus() {
        val items = mDatas.get() ?: return
        items.forEach { it.updateConnectStatus() }
        publishDeviceList()
    }

    /**
     * Republishes only when at least one applyBluetoothOff() call returned true.
     */
    private fun refreshTipsWhenBluetoothOff() {
        val items = mDatas.get() ?: return
        var changed = false
        items.forEach { if (it.applyBluetoothOff()) changed = true }
        if (changed) {
            publishDeviceList()
        }
    }

    /**
     * Registered on the application context, so it outlives any activity and must be removed in
     * onPause or onDestory. The null check keeps a single registration at a time.
     */
    private fun registerBluetoothStateReceiver() {
        if (bluetoothStateReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
                // Turning off and off both cancel the scanner and mark rows. Coming on restarts
                // the schedule only while the screen is resumed; otherwise onResume does it later.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> {
                        deviceBleScanner.cancel()
                        refreshTipsWhenBluetoothOff()
                    }
                    BluetoothAdapter.STATE_ON -> {
                        if (isResume) {
                            restartBackgroundScan()
                        }
                    }
                }
            }
        }
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // RECEIVER_EXPORTED exists from API 33, so only those versions pass an export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MyApp.getInstance().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            MyApp.getInstance().registerReceiver(receiver, filter)
        }
        bluetoothStateReceiver = receiver
    }

    private fun unregisterBluetoothStateReceiver() {
        val receiver = bluetoothStateReceiver ?: return
        // The field is cleared before unregistering, and the IllegalArgumentException the platform
        // throws for an unregistered receiver is swallowed, so a second call does nothing.
        bluetoothStateReceiver = null
        try {
            MyApp.getInstance().unregisterReceiver(receiver)
        } catch (_: Exception) {
        }
    }

    fun notifyData() {
        refreshConnectStatus()
    }

    fun markDeviceNearby(mac: String) {
        // Unlike onKnownDeviceFound, this looks only for an exact MAC key. An unknown MAC is
        // ignored and its miss count is not touched.
        val item = deviceItemByMac[mac] ?: return
        if (deviceScanItemTracker.onDeviceFound(mac, item)) {
            publishDeviceList()
        }
    }

    /**
     * 标记扫描到的设备在附近
     * @param scanMac
     */
    fun notifyData(scanMac: String) {
        markDeviceNearby(scanMac)
    }

    /**
     * 设备连接成功后进行存储和更新ListView的数据
     */
    fun newData() {
        // Saves deviceInfo, which must be set, and makes its row the connected one. Any row still
        // flagged isScanConnect is marked disconnected first, then the row with the same MAC is
        // marked connected; in that order, a row that is both ends up connected. With no matching
        // row, a new one is appended at index datas.size and registered in the map, localeList and
        // tracker.
        BleConnectLog.step("UI_LIST_ADD", deviceInfo, "save device to list")
        var connected = false
        // Works on a copy, so the final set is a new object and notifies bindings.
        var datas = ArrayList(mDatas.get() ?: ArrayList())
        datas.forEach {
            if (it.isScanConnect.get()) {
                it.markDisconnectedFromConnect()
                it.update()
            }
            if (it.mac == deviceInfo!!.mac) {
                connected = true
                it.markConnected()
                it.update()
            }
        }
        if (!connected) {
            Constant.applyPsu650Identity(deviceInfo)
            val viewModel = DeviceItemViewModel(this, deviceInfo!!, datas.size)
            datas.add(viewModel)
            deviceItemByMac[deviceInfo!!.mac] = viewModel
            //设备连接后，将设备的信息存放到本地
            // 장치가 연결된 후 장치의 데이터를 로컬에 저장합니다
            if (localeList.none { it.mac == deviceInfo!!.mac }) {
                localeList.add(deviceInfo!!)
            }
            // Rebuilding the tracker resets every row's miss count, not just the new row's.
            deviceScanItemTracker.rebuildMacIndex(datas)
        }
        // The machine is written to the database on every call, new row or not.
        repository.upgradeOrInsertMachine(deviceInfo!!)
        //让ListView刷新数据
        mDatas.set(datas)
    }

    /**
     * 删除item数据
     * 아이템 데이터 삭제
     */
    fun deleteData(deleteMac: String) {
        // Removes only the first row with this MAC; a missing MAC leaves everything as it is. The
        // map, tracker and localeList entries go with the row, and a new ArrayList is set so
        // bindings update.
        val datas = mDatas.get() ?: return
        val index = datas.indexOfFirst { it.mac == deleteMac }
        if (index < 0) return
        datas.removeAt(index)
        deviceItemByMac.remove(deleteMac)
        deviceScanItemTracker.removeMac(deleteMac)
        localeList.removeAll { it.mac == deleteMac }
        mDatas.set(ArrayList(datas))
    }

    /**
     * Republishes the same rows in a new ArrayList. ObservableField.set notifies only when the new
     * value is a different object, so setting the existing list again would not refresh bindings.
     */
    private fun publishDeviceList() {
        val datas = mDatas.get() ?: return
        mDatas.set(ArrayList(datas))
    }

    /**
     * 连接设备
     * 장치 연결
     * @param isDialog2Connect 是否是弹窗进连接的
     * @param machineBean 连接实体类
     */
    fun connect(isDialog2Connect: Boolean, machineBean: MachineBean?) {
        // A null bean is ignored. Otherwise the bean becomes deviceInfo, the info retry counter
        // restarts at 0 and the password prompt flag is cleared.
        machineBean ?: return
        Constant.applyPsu650Identity(machineBean)
        BleConnectLog.step(
            "UI_CONNECT_START",
            machineBean,
            "fromDialog=$isDialog2Connect connectState=${machineBean.connectState}"
        )
        this.isDialog2Connect = isDialog2Connect
        error = 0
        deviceInfo = machineBean
        deviceInfo!!.isShowPassWord = false
        // 在连接新设备之前先断开其他设备
        // 如果是已连接状态，则直接获取设备信息
        // State 2 means already connected, so it goes straight to reading device info.
        if (deviceInfo != null && deviceInfo!!.connectState == 2) {
            //直接获取信息
            BleConnectLog.step("UI_GET_INFO", deviceInfo, "already connectState=2")
            // Already linked: attach the callback and go straight to polling for device info.
            deviceInfo!!.addOnPropertyChangedCallback(callback)
            getDeviceInfo_2()
        } else {
            //先连接再获取信息
            BleUtil.getBleManager().disconnectAllDevice()
            // Not linked yet: every other BLE link is dropped first, then the connect starts and
            // the callback is attached to hear link and info changes.
            showProgress()
            repository.connect(deviceInfo)
            deviceInfo!!.addOnPropertyChangedCallback(callback)
        }
    }

    /**
     * Drives the connect flow from property changes on deviceInfo. Id 1 reacts to connectState, 2
     * to device info, 3 to isCheckPassWord, 12 finishes a password set, 13 only hides progress,
     * and 47 and 48 forward to verifyPasswordSuccess and verifyPasswordFail. The log line
     * dereferences deviceInfo before any branch runs, so it must stay non-null while the callback
     * is attached.
     */
    var callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            Log.e("onPropertyChanged---", "      消息ID:$propertyId     连接状态：${deviceInfo!!.connectState}      MAC:${deviceInfo!!.mac}    errorConnect:${errorConnect}     error:$error")
            when (propertyId) {
                1 -> {
                    BleConnectLog.step(
                        "UI_CONNECT_STATU",
                        deviceInfo,
                        "connectState=${deviceInfo!!.connectState} errorConnect=$errorConnect"
                    )
                    // connectState 0 counts as a drop. The first drop triggers a reconnect through
                    // connect(); the second, with errorConnect reaching 2, gives up with the
                    // failure dialog. State 2 starts the device-info polling.
                    if (deviceInfo!!.connectState == 0) {
                        // 断开后重连，失败次数达到上限后关闭进度并提示
                        errorConnect++
                        if (errorConnect < 2) {
                            connect(isDialog2Connect, deviceInfo)
                        } else {
                            dismissProgress()
                            showConnectDialog(false)
                        }
                    } else if (deviceInfo!!.connectState == 2) {
                        //获取信息
                        getDeviceInfo_2()
                    }
                }
                2 -> {
                    // 获取设备信息成功
                    cancelDelay()
                    // Info arrived, so the retry counter restarts at 0 for the network and verify
                    // steps that follow.
                    error = 0
                    BleConnectLog.step(
                        "UI_MACHINE_INFO",
                        deviceInfo,
                        "deviceType=${deviceInfo!!.deviceType} machineSn=${deviceInfo!!.machineSn}"
                    )
                    if (isDialog2Connect) {
                        showConnectDialog(true)
                    }
                    LogUtil.error("SearchItemViewModel", "  50\t: 获取网络：" + deviceInfo!!.machineSn)
                    // nc2200 and nc3000 branch on firmware. Above 1.13 the stored password is
                    // verified first; for example, 1.14 verifies, while 1.13 goes straight in with
                    // four channel slots and opens its home screen.
                    if (deviceInfo!!.deviceType == DeviceType.nc2200) {
                        if (isDialog2Connect) {
                            showConnectDialog(false)
                        }
                        if (deviceInfo!!.ver > 1.13f) {
                            // 1.13 以上版本先验证密码
                            dismissProgress()
                            cancelDelay()
                            localeList = repository.localAllDevices as ArrayList<MachineBean>

                            password = repository.getPassword(deviceInfo)
                            bd380VerifyPwd(deviceInfo!!, password)
                        } else {
                            val ncBeans = arrayOf(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                            deviceInfo!!.ncs = ncBeans
                            // 设置ncs会触发属性回调，所以需要手动移除//정보 변경을 등록하면 ncs 데이터가 업데이트 되므로 수동으로 삭제해야 한다
                            deviceInfo!!.removeOnPropertyChangedCallback(this)
                            dismissProgress()
                            cancelDelay()
                            localeList = repository.localAllDevices as ArrayList<MachineBean>
                            newData()
                            startActivity(McHomeActivity::class.java)
                        }
                    } else if (deviceInfo!!.deviceType == DeviceType.nc3000) {
                        if (isDialog2Connect) {
                            showConnectDialog(false)
                        }
                        if (deviceInfo!!.ver > 1.13f) {
                            // 1.13 以上版本先验证密码
                            dismissProgress()
                            cancelDelay()
                            localeList = repository.localAllDevices as ArrayList<MachineBean>

                            password = repository.getPassword(deviceInfo)
                            bd380VerifyPwd(deviceInfo!!, password)
                        } else {
                            val ncBeans = arrayOf(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                            deviceInfo!!.ncs = ncBeans
                            // 设置ncs会触发属性回调，所以需要手动移除//정보 변경을 등록하면 ncs 데이터가 업데이트 되므로 수동으로 삭제해야 한다
                            deviceInfo!!.removeOnPropertyChangedCallback(this)
                            dismissProgress()
                            cancelDelay()
                            localeList = repository.localAllDevices as ArrayList<MachineBean>
                            newData()
                            startActivity(NcHomeActivity::class.java)
                        }
                    } else if (deviceInfo!!.deviceType != DeviceType.nc3000 &&
                        deviceInfo!!.deviceType != DeviceType.type228 &&
                        deviceInfo!!.deviceType != DeviceType.BD380 &&
                        deviceInfo!!.deviceType != DeviceType.mc5000
                    ) {
                        // Reached by types other than nc2200, nc3000, type228, BD380 and mc5000.
                        // psu650 verifies at once and returns, using the default password on first
                        // load and the stored one afterwards.
                        if (deviceInfo!!.deviceType == DeviceType.psu650) {
                            BleConnectLog.step("UI_PSU650_VERIFY", deviceInfo, "start password verify")
                            if (isDialog2Connect) {
                                showConnectDialog(false)
                            }
                            dismissProgress()
                            cancelDelay()
                            localeList = repository.localAllDevices as ArrayList<MachineBean>
                            // 首次连接使用默认密码
                            val isInitialLoad = repository.getIsInitialLoad(deviceInfo)
                            password = if (isInitialLoad) "5793" else repository.getPassword(deviceInfo)!!
                            BleConnectLog.step("UI_PSU650_VERIFY", deviceInfo, "isInitialLoad=$isInitialLoad")
                            repository.psu650VerifyPwd(deviceInfo!!, password)
                            return
                        }
                        // Chooses the profile source by firmware. Below the cut-off (q200neo 3.21,
                        // d200nex 3.00, d200nexMetal and type230 2.00) the profile comes from the
                        // server, and at or above it from local data; any other type always asks
                        // the server. For example, a d200nex on 2.99 asks the server and one on
                        // 3.00 uses local data.
                        var beJudged: Boolean = if (deviceInfo!!.deviceType == DeviceType.q200neo) {
                            deviceInfo!!.ver < 3.21f
                        } else if (deviceInfo!!.deviceType == DeviceType.d200nex) {
                            deviceInfo!!.ver < 3.00f
                        } else if (deviceInfo!!.deviceType == DeviceType.d200nexMetal) {
                            deviceInfo!!.ver < 2.00f
                        } else if (deviceInfo!!.deviceType == DeviceType.type230) {
                            deviceInfo!!.ver < 2.00f
                        } else {
                            true
                        }
                        if (beJudged) {
                            // 从服务器获取设备信息
                            repository.getNetDeviceInfo(deviceInfo!!.machineSn, object : OnDeviceInfoListener {
                                override fun success(bean: DeviceModule) {
                                    cancelDelay()
                                    error = 0

                                    if (isDialog2Connect) {
                                        showConnectDialog(false)
                                    }
                                    dismissProgress()
                                    cancelDelay()
                                    localeList = repository.localAllDevices as ArrayList<MachineBean>

                                    // the profile is kept (and cached under the serial) and the channels queried, as in the local branch
                                    DevicesViewModelDeviceInfoListener(this@DevicesViewModel).success(bean)
                                }
                                override fun fail() {
                                    BleConnectLog.step("UI_NET_INFO_FAIL", deviceInfo, "checkDeviceVersion server")
                                    if (deviceInfo!!.deviceType == DeviceType.BD380) {
                                        errorNetConnect()
                                    } else {
                                        // Each failure bumps error. Once error passes 6,
                                        // errorNetConnect runs at once; otherwise it runs after
                                        // 2000 ms, so every failure ends in errorNetConnect.
                                        error++
                                        if (error > 6) {
                                            errorNetConnect()
                                        } else {
                                            cancelDelay()
                                            delay({
                                                errorNetConnect()
                                            }, 2000)
                                        }
                                    }
                                }
                            })
                        } else {
                            // 使用本地设备信息
                            val deviceModule = repository.getLocalDeviceInfo(deviceInfo!!.machineSn)
                            // Local path: the d200nexMetal password override is applied and the
                            // profile is cached under the same 12-character serial key the network
                            // path uses. startMain then sets up the channels.
                            applyPasswordEnableOverride(deviceInfo!!, deviceModule)
                            deviceInfo!!.deviceModule = deviceModule
                            SPUtils.getInstance().put(deviceInfo!!.machineSn.take(12), Gson().toJson(deviceModule))
                            startMain()
                        }
                    } else if (deviceInfo!!.deviceType == DeviceType.type228) {
                        if (isDialog2Connect) {
                            showConnectDialog(false)
                        }
                        // type228 verifies through bd380VerifyPwd(bean, password), which
                        // re-attaches the callback and makes the bean current again.
                        dismissProgress()
                        cancelDelay()
                        localeList = repository.localAllDevices as ArrayList<MachineBean>
                        password = repository.getPassword(deviceInfo)
                        bd380VerifyPwd(deviceInfo!!, password)
                    } else {
                        // BD380 / mc5000
                        if (isDialog2Connect) {
                            showConnectDialog(false)
                        }
                        dismissProgress()
                        cancelDelay()
                        localeList = repository.localAllDevices as ArrayList<MachineBean>
                        password = repository.getPassword(deviceInfo)
                        // BD380 and mc5000 send the verify straight to the repository; the
                        // callback stays attached from connect.
                        repository.bd380VerifyPwd(deviceInfo, password)
                    }
                }
                47 -> {
                    BleConnectLog.step("UI_VERIFY_PWD_OK", deviceInfo, "deviceType=${deviceInfo?.deviceType}")
                    verifyPasswordSuccess()
                }
                48 -> {
                    BleConnectLog.step("UI_VERIFY_PWD_FAIL", deviceInfo, "deviceType=${deviceInfo?.deviceType}")
                    verifyPasswordFail()
                }
                12 -> {
                    if (deviceInfo == null || repository.machine == null) {
                        return
                    }
                    runMain {
                        //设置密码成功进入首页
                        // 비밀번호 설정에 성공하려면 첫 페이지로 이동
                        deviceInfo!!.password = password
                        // The value in `password`, last set by setCmdPassword or a verify call, is
                        // stored on the bean and in the repository before any home screen opens.
                        repository.setPassword(deviceInfo, password)
                        passwordDialogDismiss.call()
                        // psu650 always saves to the list; the other listed types save only on
                        // first load. Those types also get isShowPassWord true and their channel
                        // slots (eight for type228, four otherwise) before their home screen
                        // opens. Unlisted types open MainActivity.
                        if (deviceInfo!!.deviceType == DeviceType.BD380) {
                            if (repository.getIsInitialLoad(deviceInfo)) {
                                newData()
                            }
                            startActivity(BD380HomeActivity::class.java)
                        } else if (deviceInfo!!.deviceType == DeviceType.psu650) {
                            Constant.applyPsu650Identity(deviceInfo)
                            newData()
                            startActivity(Psu650HomeActivity::class.java)
                        } else if (deviceInfo!!.deviceType == DeviceType.nc2200) {
                            if (repository.getIsInitialLoad(deviceInfo)) {
                                newData()
                            }
                            deviceInfo!!.isShowPassWord = true
                            val ncBeans = arrayOf(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                            deviceInfo!!.ncs = ncBeans
                            cancelDelay()
                            startActivity(McHomeActivity::class.java)
                        } else if (deviceInfo!!.deviceType == DeviceType.nc3000) {
                            if (repository.getIsInitialLoad(deviceInfo)) {
                                newData()
                            }
                            deviceInfo!!.isShowPassWord = true
                            val ncBeans = arrayOf(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                            deviceInfo!!.ncs = ncBeans
                            cancelDelay()
                            startActivity(NcHomeActivity::class.java)
                        } else if (deviceInfo!!.deviceType == DeviceType.type228) {
                            if (repository.getIsInitialLoad(deviceInfo)) {
                                newData()
                            }
                            deviceInfo!!.isShowPassWord = true
                            val ncBeans = arrayOf(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) }, NcBean().apply { setId(4) },
                                NcBean().apply { setId(5) }, NcBean().apply { setId(6) }, NcBean().apply { setId(7) }
                            )
                            deviceInfo!!.ncs = ncBeans
                            cancelDelay()
                            startActivity(Nc228HomeActivity::class.java)
                        } else if (deviceInfo!!.deviceType == DeviceType.mc5000) {
                            if (repository.getIsInitialLoad(deviceInfo)) {
                                newData()
                            }
                            deviceInfo!!.isShowPassWord = true
                            val ncBeans = arrayOf(NcBean().apply { setId(0) }, NcBean().apply { setId(1) }, NcBean().apply { setId(2) }, NcBean().apply { setId(3) })
                            deviceInfo!!.ncs = ncBeans
                            cancelDelay()
                            startActivity(Mc5HomeActivity::class.java)
                        } else {
                            deviceInfo!!.isShowPassWord = true
                            startActivity(MainActivity::class.java)
                        }
                        // The first-load flag is cleared only after newData has run above.
                        deviceInfo!!.removeOnPropertyChangedCallback(this)
                        repository.setIsInitialLoad(deviceInfo, false)
                    }
                }
                13 -> {
                    runMain {
                        dismissProgress()
                    }
                }
                3 -> {
                    if (deviceInfo == null) return
                    cancelDelay()
                    // For a passed check the password is stored. If it is still the default, has
                    // not been prompted and the profile's passwordEnable is 1, the user is asked
                    // to set one. The prompt is gated by firmware: q200neo above 3.39, d200nex
                    // above 2.3, nc2200 above 1.13, and every other type always.
                    if (deviceInfo!!.isCheckPassWord) {
                        //密码校验成功
                        repository.setPassword(deviceInfo, deviceInfo!!.password)
                        /**
                         * 仍为默认密码时，需要提醒设置密码
                         */
                        if (deviceInfo!!.password == "5793" && !deviceInfo!!.isShowPassWord && deviceInfo!!.deviceModule.passwordEnable == 1) {
                            if (deviceInfo!!.deviceType == DeviceType.q200neo) {
                                if (deviceInfo!!.ver > 3.39f) {
                                    runMain {
                                        show.value =
                                            PasswordBean(
                                                deviceInfo!!.name, true
                                            )
                                    }
                                    return
                                }
                            } else if (deviceInfo!!.deviceType == DeviceType.d200nex) {
                                if (deviceInfo!!.ver > 2.3f) {
                                    runMain {
                                        show.value =
                                            PasswordBean(
                                                deviceInfo!!.name, true
                                            )
                                    }
                                    return
                                }
                            } else if (deviceInfo!!.deviceType != DeviceType.nc2200 || deviceInfo!!.ver > 1.13f) {
                                runMain {
                                    show.value =
                                        PasswordBean(
                                            deviceInfo!!.name, true
                                        )
                                }
                                return
                            }
                        }
                    } else if (!deviceInfo!!.isShowPassWord && deviceInfo!!.deviceModule.passwordEnable == 1) {
                        //密码校验失败，弹出密码框
                        if (deviceInfo!!.deviceType == DeviceType.q200neo) {
                            // A failed check shows the prompt with passwordError under the same
                            // gates, except that q200neo uses >= 3.39. At exactly 3.39, a failed
                            // check prompts, while a passed check with the default password goes
                            // straight home.
                            if (deviceInfo!!.ver >= 3.39f) {
                                show.value =
                                    PasswordBean(
                                        deviceInfo!!.name, false
                                    )
                                passwordError.call()
                                return
                            }
                        } else if (deviceInfo!!.deviceType == DeviceType.d200nex) {
                            if (deviceInfo!!.ver > 2.3f) {
                                show.value =
                                    PasswordBean(
                                        deviceInfo!!.name, false
                                    )
                                passwordError.call()
                                return
                            }
                        } else if (deviceInfo!!.deviceType != DeviceType.nc2200 || deviceInfo!!.ver > 1.13f) {
                            show.value =
                                PasswordBean(
                                    deviceInfo!!.name, false
                                )
                            passwordError.call()
                            return
                        }
                    }
                    //不弹窗密码，按正常逻辑进首页
                    deviceInfo!!.removeOnPropertyChangedCallback(this)
                    // No prompt is needed, so the flow ends here. isShowPassWord true makes the
                    // branch above skip prompts for this bean, and MainActivity opens.
                    deviceInfo!!.isShowPassWord = true
                    passwordDialogDismiss.call()
                    //跳转到主页面
                    startActivity(MainActivity::class.java)
                    dismissProgress()
                }
            }
        }
    }

    /**
     * 获取用户信息
     * 사용자 정보 가져오기
     */
    private val userInfo: Unit
        private get() {
            // CUR_INDEX picks the saved user, and an index past the end falls back to 0. For
            // example, index 3 with two saved users uses the first.
            val count = SPUtils.getInstance().getInt("CUR_INDEX", 0)
            val nets = repository.allUserInfo
            if (nets != null && nets.size > 0) {
                val pos = if (nets.size > count) count else 0
                // A user without auto-login gets an empty token and no network refresh. Otherwise
                // the saved token, icon, email and nickname go into Constant and the server is
                // asked for fresh data.
                if (nets[pos].autoLogin == 0) {//未保存自动登录功能，但是保存了用户信息
                    // 자동 로그인 기능이 저장되지 않았지만 사용자 정보가 저장됩니다
                    Constant.sToken = ""
                } else {
                    Constant.sToken = nets[pos].token
                    Constant.sIcon = nets[pos].icon
                    Constant.sEmail = nets[pos].email
                    Constant.sNickname = nets[pos].nickname
                    Constant.sUserInfo = nets[pos]
                    //获取用户信息以及最新用户头像
                    // 사용자 정보와 최신 아바타 가져오기
                    netUserInfo
                }
            }
        }

    /**
     * 获取最新用户信息
     */
    private val netUserInfo: Unit
        private get() {
            // A new or missing icon triggers a download through the `icon` getter, and a changed
            // nickname updates Constant and the saved user record. A 401 response switches to
            // guest mode, while network errors change nothing.
            repository.getUserInfo(object : ILoginView {
                override fun onSuccess(data: LoginResponseBean) {
                    //头像未缓存或已变化时重新下载
                    if (TextUtils.isEmpty(Constant.sIcon) || data.icon != Constant.sIcon) {
                        icon
                    }
                    Constant.isGuestMode = false
                    if (data.nickname != Constant.sNickname) {
                        Constant.sNickname = data.nickname
                        Constant.sEmail = data.email
                        Constant.sUserInfo.nickname = data.nickname
                        repository.upgradeOrInsertUserInfo(Constant.sUserInfo)
                    }
                }

                override fun noNetWork() {
                    //网络异常不处理
                    //네트워크 비정상 시 처리 없음
                }

                override fun onFailed(message: String) {
                }

                override fun onResponseCode(code: Int, msg: String) {
                    //token过期时标记为失效用户
                    if (code == 401) {
                        Constant.isGuestMode = true
                    }
                }
            })
        }

    /**
     * 获取头像
     * 아바타 가져오기
     */
    private val icon: Unit
        private get() {
            // Every reply except no-network schedules MSG_UPDATE_AVATAR 2 s later, dropping any
            // pending one first so only one is queued.
            repository.downloadAvatar(object : IView {
                override fun noNetWork() {
                }

                override fun onFailed(message: String) {
                    handler.removeMessages(MSG_UPDATE_AVATAR)
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_AVATAR, 2000)
                }

                override fun onSuccess() {
                    handler.removeMessages(MSG_UPDATE_AVATAR)
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_AVATAR, 2000)
                }

                override fun onResponseCode(code: Int, msg: String) {
                    handler.removeMessages(MSG_UPDATE_AVATAR)
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_AVATAR, 2000)
                }
            })
        }

    /**
     * 获取device信息
     * 장치 정보 받기
     */
    fun getDeviceInfo_2() {
        // error++ compares the old value. With error at 0 from connect, the calls seeing 0 through
        // 6 each request info (attempts 1 to 7, 2 s apart), and the eighth call disconnects every
        // device. Each request re-posts this method through delay 2000 ms later.
        if (error++ > 6) {
            //重试次数超过上限则放弃并断开连接
            BleConnectLog.step("UI_GET_INFO_GIVEUP", deviceInfo, "retry exceeded")
            BleManager.getInstance().disconnectAllDevice()
        } else {
            BleConnectLog.step("UI_GET_INFO_RETRY", deviceInfo, "attempt=$error")
            repository.getMachineInfo(deviceInfo!!)
            delay({ getDeviceInfo_2() }, 2000)
        }
    }

    /**
     * 连接出错提示并释放资源
     */
    fun errorNetConnect() {
        // Tears down a failed connect on the main thread: closes the connect dialog, detaches the
        // callback, stops progress and delays, shows the disconnect toast, lets scans resume and
        // drops the BLE link. deviceInfo must still be set.
        runMain {
            if (isDialog2Connect) {
                showConnectDialog(false)
            }
            deviceInfo!!.removeOnPropertyChangedCallback(callback)
            dismissProgress()
            cancelDelay()
            toast(R.string.charger_disconnted)
            isStopScaning = false
            BleUtil.getBleManager().disconnect(deviceInfo!!.device)
        }
    }

    fun removeCallback() {
        // Detaches without requiring deviceInfo to be set.
        deviceInfo?.removeOnPropertyChangedCallback(callback)
    }

    /**
     * 删除设备
     * 장치 삭제
     */
    fun deleteItem() {
        // Needs deleteDeviceInfo from the popup. If it is the current device and connected, every
        // device is disconnected first; then it is removed from the database before the
        // type-specific cleanup.
        deleteDeviceInfo ?: return
        showProgress()
        if (deviceInfo != null && deleteDeviceInfo!!.mac == deviceInfo!!.mac && deviceInfo!!.connectState == 2) {
            //删除的是当前已连接的设备时先断开
            BleUtil.getBleManager().disconnectAllDevice()
        }
        //删除数据库中的设备
        // 데이터베이스에 장치 삭제
        repository.deleteDevice(deleteDeviceInfo!!.mac)
        // Lab-type devices that are not shared get only lab cleanup: the first-time dialog flag is
        // reset, lab data is deleted and the lab password reset. After 1 s the list reloads and
        // the row goes, and the return skips the cleanup below.
        if (deleteDeviceInfo!!.isLabType && !deleteDeviceInfo!!.isShared) {
            if (!deleteDeviceInfo!!.isShared) {
                com.lorririx.library.utils.SPUtils.getInstance().put("rt004_has_shown_first_time_dialog", false)
            }
            labRepository.deleteDeviceRelatedData(deleteDeviceInfo!!.mac)
            labRepository.setLocalPassword(deleteDeviceInfo!!.mac, "0000")
            delay({
                localeList = repository.localAllDevices as ArrayList<MachineBean>
                dismissProgress()
                deleteData(deleteDeviceInfo!!.mac)
            }, 1000)
            return
        }

        //删除历史数据
        // 작업 기록 삭제
        repository.delCurveBean(deleteDeviceInfo!!.mac)
        repository.delBD380CurveBean(deleteDeviceInfo!!.mac)
        deviceScanItemTracker.removeMac(deleteDeviceInfo!!.mac)
        // Marking the device as first load again sends a later reconnect through password setup
        // and list insertion, as for a new device.
        repository.setIsInitialLoad(deleteDeviceInfo, true)
        // nc3000, mc5000 and type228 also lose their saved settings and plan index. Every device
        // that reaches this point gets the default password back and its NC3000 tip flag reset.
        if (deleteDeviceInfo!!.deviceType == DeviceType.nc3000 || deleteDeviceInfo!!.deviceType == DeviceType.mc5000 || deleteDeviceInfo!!.deviceType == DeviceType.type228) {
            //清除设置和方案索引
            repository.delMc5000SetBean(deleteDeviceInfo!!.mac)
            repository.setMc5PlanIndex(deleteDeviceInfo!!.mac, 0)
        }
        //恢复默认密码
        repository.setPassword(deleteDeviceInfo, "5793")
        //重置 NC3000 蓝牙提示
        Preferences.setParam(MyApp.getInstance(), "NC3000_BLE_TIP_" + deleteDeviceInfo!!.mac, false)
        // After 1 s, localeList is reloaded and deleteData removes the row, using deleteDeviceInfo
        // as it stands at that moment.
        delay({
            //刷新ListView
            //ListView를 새로 고침
            localeList = repository.localAllDevices as ArrayList<MachineBean>
            dismissProgress()
            deleteData(deleteDeviceInfo!!.mac)
        }, 1000)
    }

    /**
     * 修改设备密码
     */
    fun setCmdPassword(password: String?) {
        // Ignored without a current device or with an empty password. The value is kept in
        // `password`, so the property id 12 branch can store it later.
        if (deviceInfo != null && !TextUtils.isEmpty(password)) {
            this.password = password!!
            repository.changePwd(deviceInfo, password)
        }
    }

    /**
     * 验证密码
     * @param password 密码
     * 암호
     */
    fun bd380VerifyPwd(password: String?) {
        if (deviceInfo != null && !TextUtils.isEmpty(password)) {
            this.password = password!!
            repository.bd380VerifyPwd(deviceInfo, password)
        }
    }

    /**
     * 验证密码
     * @param password 密码
     * 암호
     */
    fun psu650VerifyPwd(password: String?) {
        if (deviceInfo != null && !TextUtils.isEmpty(password)) {
            this.password = password!!
            repository.psu650VerifyPwd(deviceInfo, password)
        }
    }

    /**
     * 验证密码
     * @param machineBean 实体类
     * 본체
     * @param password 密码
     * 암호
     */
    fun bd380VerifyPwd(machineBean: MachineBean, password: String?) {
        // An empty password returns before anything changes. Otherwise the bean becomes current
        // and gets the callback before the verify is sent, so its result reaches `callback`.
        if (TextUtils.isEmpty(password)) {
            return
        }
        deviceInfo = machineBean
        machineBean.addOnPropertyChangedCallback(callback)
        this.password = password!!
        repository.bd380VerifyPwd(machineBean, password)
    }

    /**
     * 连接成功后获取通道信息
     * 성공적으로 연결 한 후 채널 정보 가져오기
     */
    fun queryChannelInfo(machineBean: MachineBean) {
        // Makes the bean current and attaches the callback before asking for channel info on its
        // port; startMain calls this twice, 1 s apart.
        deviceInfo = machineBean
        machineBean.addOnPropertyChangedCallback(callback)
        repository.queryChannelInfo(machineBean, machineBean.port)
    }

    /**
     * 获取通道密码后获取通道信息
     */
    fun queryChannelInfo(password: String?) {
        if (deviceInfo == null) return
        deviceInfo!!.password = password
        repository.queryChannelInfo(deviceInfo, deviceInfo!!.port)
    }

    /**
     * 在设备项上弹出重命名/删除菜单
     */
    fun showPopupMenuAt(anchorView: View, machineBean: MachineBean) {
        // Only one menu shows at a time: the previous popup is dismissed, and isDialogBg stays
        // true until the new popup's dismiss listener clears it.
        currentPopupWindow?.dismiss()
        isDialogBg.set(true)
        val view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.up_menu, null)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.setOnDismissListener {
            currentPopupWindow = null
            isDialogBg.set(false)
        }
        // 菜单居中显示在 anchorView 上
        view.measure(0, 0)
        // measure(0, 0) passes UNSPECIFIED specs, giving the menu its natural size. The menu is
        // centered on the anchor with integer division: an anchor at x 100 with width 300 and a
        // menu width of 120 give x = 100 + 90 = 190.
        val menuWidth = view.measuredWidth
        val menuHeight = view.measuredHeight
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val x = location[0] + (anchorView.width - menuWidth) / 2
        val y = location[1] + (anchorView.height - menuHeight) / 2
        popupWindow.showAtLocation(anchorView.rootView, Gravity.NO_GRAVITY, x, y)
        view.findViewById<Button>(R.id.btnRename).setOnClickListener {
            popupWindow.dismiss()
            renameDialog.value = machineBean
        }
        view.findViewById<Button>(R.id.btnDelete).setOnClickListener {
            popupWindow.dismiss()
            // The machine is stored for deleteItem before the delete dialog event fires.
            deleteDeviceInfo = machineBean
            deleteDialog.call()
        }
        currentPopupWindow = popupWindow
    }

    private fun dismissPopup() {
        currentPopupWindow?.dismiss()
    }

    private fun applyPasswordEnableOverride(bean: MachineBean, module: DeviceModule?) {
        // Only d200nexMetal firmware 2.09 or later is forced to passwordEnable 1; 2.08 keeps the
        // module's value, and a null module is left alone.
        if (module != null && bean.deviceType == DeviceType.d200nexMetal && bean.ver >= 2.09f) {
            module.passwordEnable = 1
        }
    }

    /**
     * 初始化通道并查询通道信息
     */
    fun startMain() {
        // Needs deviceInfo with a deviceModule. One empty ChannelInfo is created per channel in
        // the profile (2 channels give 2 entries, 0 gives an empty list), the device is saved to
        // the list, and channel info is queried now and again 1 s later.
        runMain {
            if (isDialog2Connect) {
                showConnectDialog(false)
            }
            val channels = deviceInfo!!.deviceModule.channel
            deviceInfo!!.channels = ArrayList()
            for (i in 0 until channels) {
                deviceInfo!!.channels.add(ChannelInfo())
            }
            dismissProgress()
            cancelDelay()
            localeList = repository.localAllDevices as ArrayList<MachineBean>
            newData()
            queryChannelInfo(deviceInfo!!)
            delay({ queryChannelInfo(deviceInfo!!) }, 1000)
        }
    }

    /**
     * 连接弹窗
     * 대화 상자
     */
    private fun showConnectDialog(connect: Boolean) {
        runMain { newConnectDialog.setValue(connect) }
    }

    /**
     * 跳转到RT004主Activity
     * RT004 Main으로 이동합니다
     */
    fun navigateToRTMainActivity(machineBean: MachineBean, enterOffline: Boolean = false) {
        // is_shared is always false here; enterOffline defaults to false.
        startActivity(
            com.dorbero.lab.main.MainActivity::class.java,
            bundleOf(
                "device_mac" to machineBean.mac,
                "device_name" to machineBean.name,
                "is_shared" to false,
                "enter_offline" to enterOffline
            )
        )
    }

    /**
     * 跳转到竞赛记录Activity
     * 경쟁 기록Activity로 이동
     */
    fun navigateToRaceRecordActivity(machineBean: MachineBean) {
        // raceId is only checked for presence. The event is found by normalized MAC alone, and
        // without a match nothing happens.
        val linkedEvent = if (machineBean.raceId.isNullOrEmpty() || machineBean.mac.isNullOrEmpty()) {
            null
        } else {
            findLocalMatchEventByMac(machineBean.mac)
        }
        
        if (linkedEvent == null) {
            return
        }

        val bundle = Bundle().apply {
            putSerializable("extra_filter_shared_device_mac", linkedEvent.sharedDeviceMac)
        }
        startActivity(MatchEventActivity::class.java, bundle)
    }

    /**
     * 根据 raceId 和 macAddress 查找本地赛事
     * raceId 및 macAddress를 기반으로 로컬 경기 검색
     */
    private fun findLocalMatchEventByRaceIdAndMac(raceId: String, macAddress: String): RTMatchEventData? {
        val normalizedMac = RTMatchEventData.normalizedMacString(macAddress)
        // Returns the first event whose race id (read from its QR string) and normalized MAC both
        // match. The event MAC comes from sharedDeviceMac or, when that is null, from the QR
        // string.
        return labRepository.getAllMatchEvents().firstOrNull { event ->
            val eventRaceId = RTMatchEventData.getRaceIdFromQrCodeStr(event.qrCodeStr)
            val eventMac = RTMatchEventData.normalizedMacString(
                event.sharedDeviceMac ?: RTMatchEventData.getDeviceMacFromQrCodeStr(event.qrCodeStr)
            )
            eventRaceId == raceId && eventMac == normalizedMac
        }
    }

    private fun findLocalMatchEventByMac(macAddress: String): RTMatchEventData? {
        val normalizedMac = RTMatchEventData.normalizedMacString(macAddress)
        return labRepository.getAllMatchEvents().firstOrNull { event ->
            val eventMac = RTMatchEventData.normalizedMacString(
                event.sharedDeviceMac ?: RTMatchEventData.getDeviceMacFromQrCodeStr(event.qrCodeStr)
            )
            eventMac == normalizedMac
        }
    }

    /**
     * 用于接受二维码扫描结果
     * QR 코드 스캔 결과를 수신합니다
     */
    fun onScanQRResult(scanResult: String) {
        // Accepts either a JSON object or a bare string. For JSON, raceId falls back to the whole
        // text and the MAC comes from "deviceMac" or "device_mac". Any parse failure lands in the
        // catch, keeping raceId as the text and the MAC null.
        Log.d("LapWiz-", "扫码得到结果: $scanResult")
        
        // 尝试解析 JSON 格式的二维码数据
        //JSON 형식 QR 코드 데이터 구문 분석 시도
        var raceId = scanResult
        var macAddress: String? = null
        
        try {
            val jsonType = object : TypeToken<Map<String, String>>() {}.type
            val jsonMap = Gson().fromJson<Map<String, String>>(scanResult, jsonType)
            
            if (jsonMap.isNotEmpty()) {
                // 包含 raceId 和 deviceMac 字段的 JSON
                // raceId 및 deviceMac 필드를 포함하는 JSON
                raceId = jsonMap["raceId"] ?: scanResult
                macAddress = jsonMap["deviceMac"] ?: jsonMap["device_mac"]
                Log.d("LapWiz-", "解析 JSON 成功: raceId=$raceId, deviceMac=$macAddress")
            }
        } catch (e: Exception) {
            // 不是 JSON 格式，直接使用原始字符串
            //JSON 형식이 아닌 경우 원시 문자열을 직접 사용합니다
            Log.d("LapWiz-", "二维码不是 JSON 格式，直接使用: $raceId")
        }
        
        // An empty scan shows the code-failure toast, while a result without a MAC stops without
        // any message.
        if (raceId.isEmpty()) {
            toast(getString(R.string.code_failure))
            return
        }

        if (macAddress.isNullOrEmpty()) {
            return
        }

        // macAddress 非空，使用 let 处理
        //macAddress는 null이 아니며 let을 사용하여 처리합니다
        macAddress.let { deviceMacAddress ->
            // 1. 先调用竞赛详情接口判断是否能够加入
            //1. 먼저 경쟁 세부 사항 인터페이스에 가입할 수 있는지 확인합니다
            runMain {
                showProgress()
            }
            
            RTRaceRequest.getRaceDetail(raceId, object : RTRaceRequest.RaceCallback<RaceDetailResponseBean> {
                // The race must exist on the server, and a failure only hides progress; a race
                // this app hosts for that MAC is refused. Otherwise the event is built, the device
                // saved as shared, the event emitted to open the create screen, and the list
                // rebuilt so the shared device shows.
                override fun onSuccess(code: Int, data: RaceDetailResponseBean) {
                    // 2. 检查是否是自己创建的赛事
                    //2. 자신이 만든 경기인지 확인하십시오
                    if (isOwnHostEvent(raceId, deviceMacAddress)) {
                        toast(getString(com.lorririx.library.R.string.rt004_cannot_join_own_host_race))
                        dismissProgress()
                        return
                    }
                    // 3. 验证通过，构建赛事数据
                    val event = buildMatchEventDataFromRaceDetail(
                        raceId = raceId,
                        macAddress = deviceMacAddress,
                        qrCodeStr = scanResult,
                        response = data
                    )
                    // 4. 保存实验设备到 APP 数据库
                    //4. 실험 장비를 APP Database에 저장
                    saveSharedDeviceToAppDatabase(deviceMacAddress, "", raceId)
                    // 为分享赛事设置 sharedDeviceMac
                    //공유 경기를 위해 SharedDeviceMac을 설정합니다
                    event.sharedDeviceMac = deviceMacAddress
                    toRTMatchEventCreateActivity.value = event
                    refreshDeviceList()
                    dismissProgress()
                }

                override fun onFailure(code: Int, message: String) {
                    dismissProgress()
                }
            })
        }
    }

    private fun buildMatchEventDataFromRaceDetail(
        raceId: String,
        macAddress: String,
        qrCodeStr: String,
        response: RaceDetailResponseBean
    ): RTMatchEventData {
        // Only the first group is used. Without a game rule the defaults are rule 0, type 1, track
        // 0, countdown 5, end-lap 60 and minimum lap 5. A raceMode of 1 puts duration into
        // matchLapsCount; any other mode puts it into matchDurations.
        val group = response.groupList?.firstOrNull()
        val gameRule = group?.gameRule
        val matchEvent = RTMatchEventData().apply {
            this.raceId = raceId
            this.qrCodeStr = qrCodeStr
            this.sharedDeviceMac = macAddress
            this.isShare = true
            this.isJoinedFromShare = true
            this.meStatus = 0
            this.meCreateTime = normalizeServerCreateTimeSeconds(response.createTime)
            this.meUniqueId = labRepository.generateMeUniqueId()
        }
        
        val data = RTAppFunctionData().apply {
            this.sessionName = group?.groupName ?: ""
            this.matchRule = gameRule?.raceMode ?: 0
            this.matchType = gameRule?.raceType ?: 1
            this.trackLength = gameRule?.trackLength ?: 0
            if (gameRule?.raceMode == 1) {
                this.matchLapsCount = gameRule.duration
            } else {
                this.matchDurations = gameRule?.duration ?: 0
            }
            this.countdown = gameRule?.countdown ?: 5
            this.endLapTime = gameRule?.endLapTime ?: 60
            this.minLapTime = gameRule?.minLapTime ?: 5
            this.raceInfo = gameRule?.raceInfo ?: ""
        }
        
        matchEvent.matchEventInfo = data
        matchEvent.matchEventInfoJson = Gson().toJson(matchEvent.matchEventInfo)
        
        val matchedCarIds = group?.drivers
            ?.mapNotNull { it.toIntOrNull() }
            ?.toSet()
            ?: emptySet()
        // Only drivers with raceEnable 1 are kept. A car id that does not parse becomes 0, and a
        // missing name becomes, for car 7, "Car 07". isMySelfJoin marks drivers whose creator
        // equals RTAppManager's deviceUUID.
        val drivers = response.drivers
            ?.filter { it.raceEnable == 1 }
            ?.map { raceDriver ->
                val carId = raceDriver.carId?.toIntOrNull() ?: 0
                RTDriver().apply {
                    this.bindCarId = carId
                    this.driverName = raceDriver.driverName ?: "Car %02d".format(carId)
                    this.isMatching = true
                    this.creator = raceDriver.creator
                    this.isMySelfJoin = raceDriver.creator ==
                        RTAppManager.getInstance().deviceUUID
                }
            }
            ?.toMutableList()
            ?: mutableListOf()
        matchEvent.setMatchedDrivers(drivers)
        // Drivers and event info are also kept as JSON strings beside the objects.
        matchEvent.matchedDriversJson = Gson().toJson(drivers)
        
        return matchEvent
    }

    /**
     * 保存分享设备到APP数据库
     * 공유 장치를 APP Database에 저장합니다
     */
    private fun saveSharedDeviceToAppDatabase(macAddress: String, alias: String, raceId: String) {
        // An empty MAC saves nothing. Lookup tries the MAC as given, then its normalized form. A
        // found device is flagged shared with the race id, and its name changes only for a
        // non-empty alias; otherwise a new shared, scanned entry is stored under the normalized
        // MAC with connectState 3.
        if (macAddress.isEmpty()) {
            return
        }
        
        val normalizedMac = normalizeMacAddress(macAddress)
        
        // 检查 APP 数据库中是否已存在
        //APP Database에 이미 있는지 확인합니다
        val existingDevice = repository.getDeviceById(macAddress) ?: repository.getDeviceById(normalizedMac)
        
        if (existingDevice != null) {
            // 更新为分享设备
            //업데이트 된 공유 디바이스
            existingDevice.isShared = true
            if (alias.isNotEmpty()) {
                existingDevice.localName = alias
                existingDevice.name = alias
            }
            existingDevice.raceId = raceId
            repository.updateDevice(existingDevice)
            Log.d("LapWiz-", "更新已有设备为分享设备: $normalizedMac")
        } else {
            // 添加新设备（标记为分享设备）
            // 신규 장치를 추가합니다(공유 디바이스로 표시)
            val newDevice = MachineBean().apply {
                this.mac = normalizedMac
                this.localName = alias
                this.name = alias
                this.isShared = true
                this.isScanned = true
                this.connectState = 3
                this.raceId = raceId
            }
            repository.upgradeOrInsertMachine(newDevice)
            Log.d("LapWiz-", "添加新分享设备: $normalizedMac")
        }
    }

    /**
     * 检查是否是自己创建的赛事（本地已有匹配的主机赛事）
     */
     private fun isOwnHostEvent(
        raceId: String,
        macAddress: String
    ): Boolean {
        // Events joined from a share never count. A hosted event matches when its race id and
        // normalized MAC equal the scanned ones, and empty input never matches.
        if (raceId.isEmpty() || macAddress.isEmpty()) return false
        
        val normalizedMac = RTMatchEventData.normalizedMacString(macAddress)
        val allEvents = com.dorbero.lab.data.Repository.getInstance().allMatchEvents
        
        // 遍历所有本地赛事，检查是否有匹配的主机赛事
        // 모든 로컬 이벤트를 이동하고 일치하는 호스트 이벤트가 있는지 확인합니다
        return allEvents.any { event ->
            if (event.isJoinedFromShare) {
                false
            } else {
                val eventRaceId = RTMatchEventData.getRaceIdFromQrCodeStr(event.qrCodeStr)
                val eventMac = RTMatchEventData.normalizedMacString(
                    event.sharedDeviceMac ?: RTMatchEventData.getDeviceMacFromQrCodeStr(event.qrCodeStr)
                )
                eventRaceId == raceId && eventMac == normalizedMac
            }
        }
    }

    /**
     * 标准化 MAC 地址（去除冒号和破折号，转大写）
     */
    private fun normalizeMacAddress(macAddress: String): String {
        if (macAddress.isNullOrEmpty()) return ""
        // For example, "aa:bb-cc" becomes "AABBCC"; empty input gives an empty string.
        return macAddress.uppercase().replace(":", "").replace("-", "")
    }

    private fun normalizeServerCreateTimeSeconds(createTime: Long): Long {
        // Zero or a negative value means now, in seconds. Values above 9999999999 are taken as
        // milliseconds, so 1700000000000 becomes 1700000000, while 1700000000 is kept.
        if (createTime <= 0) return System.currentTimeMillis() / 1000
        return if (createTime > 9999999999L) createTime / 1000 else createTime
    }

    /**
     * LapWiz 设备加入设备列表
     * LapWiz 장치를 장치 목록에 추가합니다
     */
    private fun addLapWizDeviceToList(machineBean: MachineBean) {
        // Flags the machine as lab type and scanned, then saves it. An existing row is updated and
        // marked nearby; otherwise a new nearby row is appended and added to the map and
        // localeList. Either way the tracker restarts all counts and a new list is set.
        machineBean.isLabType = true
        machineBean.isScanned = true
        Constant.applyPsu650Identity(machineBean)
        repository.upgradeOrInsertMachine(machineBean)

        val datas = ArrayList(mDatas.get() ?: ArrayList())
        val newVM = datas.find { it.mac == machineBean.mac }
        if (newVM != null) {
            newVM.machineBean.isLabType = true
            newVM.machineBean.isScanned = true
            newVM.markNearby()
            newVM.update()
        } else {
            val newItem = DeviceItemViewModel(this, machineBean, datas.size)
            newItem.markNearby()
            datas.add(newItem)
            deviceItemByMac[machineBean.mac] = newItem
            if (localeList.none { it.mac == machineBean.mac }) {
                localeList.add(machineBean)
            }
            deviceScanItemTracker.rebuildMacIndex(datas)
            mDatas.set(datas)
            return
        }
        deviceScanItemTracker.rebuildMacIndex(datas)
        mDatas.set(datas)
    }

    /**
     * 刷新设备列表
     */
    fun refreshDeviceList() {
        // Performs the same rebuild as rebuildDeviceItems after reloading localeList from the
        // database, so every row, map entry and miss count starts fresh.
        localeList = repository.localAllDevices as ArrayList<MachineBean>
        val datas = localeList.mapIndexed { index, bean ->
            Constant.applyPsu650Identity(bean)
            DeviceItemViewModel(this, bean, index)
        }
        deviceItemByMac.clear()
        datas.forEach { deviceItemByMac[it.mac] = it }
        deviceScanItemTracker.rebuildMacIndex(datas)
        mDatas.set(ArrayList(datas))
    }

    /**
     * 注销通知监听
     */
    private fun unRegister() {
        lapWizNotifyListener?.let { NotifyUtil.getInstance().unRegister(it) }
    }

    /**
     * 连接 LapWiz 设备
     * LapWiz 장치 연결
     * @param machineBean 实验设备MachineBean
     * @param isNewDevice 是否是新添加的设备（从扫描列表连接）
     */
     fun connectLapWizDevice(machineBean: MachineBean, isNewDevice: Boolean) {
        // 停止 BLE 扫描
        isStopScaning = true
        // isStopScaning, set just above, makes scan() and onScanFinished skip work while the lab
        // link is made. It is cleared again on lab connect failure, in errorNetConnect, in
        // restartBackgroundScan, by MSG_RESUME_SCAN and by scanCommand.
        deviceBleScanner.cancel()
        labRepository.stopScan()
        
        // 从本地获取密码
        //로컬에서 암호를 가져옵니다
        lapPassword = labRepository.getLocalPassword(machineBean.mac)
        // State for lapWizNotifyListener goes into the file-level variables before the listener is
        // registered.
        tempLapWizMachineBean = machineBean
        isCurrentLapWizNewDevice = isNewDevice
        isLapWizConnectingFlag = true
        showProgress()

        // 注册通知监听
        NotifyUtil.getInstance().register(lapWizNotifyListener)
        
        // 新设备且已有扫描到的 BleDevice 时直接连接，否则按 MAC 扫描后连接
        delay({
            // After 400 ms, a new device that carries a platform BluetoothDevice from the scan
            // connects directly; anything else is found again by MAC.
            if (isNewDevice) {
                if (machineBean.device?.device != null) {
                    connectLapWizWithScannedDevice(machineBean)
                } else {
                    labRepository.scanAndConnectByMac(machineBean.mac)
                }
            } else {
                labRepository.scanAndConnectByMac(machineBean.mac)
            }
        }, 400)

        showProgress()
        runMain {
            delay({ showProgress() }, 500)
        }
    }

    /**
     * 使用已扫描的设备连接 LapWiz，无需再次扫描
     * 스캔된 장치를 사용하여 LapWiz에 연결
     * @param machineBean 实验设备MachineBean（包含已扫描的 BleDevice）
     */
    private fun connectLapWizWithScannedDevice(machineBean: MachineBean) {
        val fastDevice = machineBean.device
        // Without a platform device this falls back to a scan by MAC. Otherwise the fastble device
        // is converted and connected directly after the lab scan stops.
        if (fastDevice?.device == null) {
            labRepository.scanAndConnectByMac(machineBean.mac)
            return
        }
        
        // 转换 fastble 的 BleDevice 到 lib_ble 的 BleDevice
        //fastble BleDevice에서 lib_ble BleDevice로 변환
        val ble = toLabBleDevice(fastDevice)
        
        // 停止扫描
        labRepository.stopScan()
        
        // 直接使用 Device 连接
        val device = Device(ble)
        labRepository.connect(device)
    }
    
    private fun toLabBleDevice(fastBle: BleDevice): com.lorririx.ble.bean.BleDevice {
        return com.lorririx.ble.bean.BleDevice().apply {
            mac = fastBle.mac
            // The advertised name is used when present, else the platform device's name; the
            // service, write and notify UUIDs are fixed values.
            name = if (!TextUtils.isEmpty(fastBle.name)) {
                fastBle.name
            } else {
                fastBle.device?.name
            }
            ble = fastBle.device
            uuidService = "0000fff0-0000-1000-8000-00805f9b34fb"
            uuidWrite = "0000fff3-0000-1000-8000-00805f9b34fb"
            uuidNotify = "0000fff4-0000-1000-8000-00805f9b34fb"
        }
    }
    
    private fun showLapWizPasswordInputDialog(machineBean: MachineBean, device: Device) {
        runMain {
        // Signals a wrong password, remembers the lab Device and machine for the retry, and opens
        // the password dialog with its third argument true.
        passwordError.call()
            tempLapWizLabDevice = device
            tempLapWizMachineBean = machineBean
            val passwordBean = PasswordBean(machineBean.name, false, true)
            passwordDialog.value = passwordBean
        }
    }

    /**
     * 使用输入的密码连接到 LapWiz 设备
     * @param password 用户输入的密码
     */
    fun connectLapWizWithInputPassword(password: String) {
        // Clears the check flag so the resend loop in checkLabPassword runs until notify 48 or 49
        // sets it.
        isCheckLapPassword = false
        lapPassword = password
        showProgress()
        checkLabPassword(password)
    }

    // 每秒重发密码，直到收到校验结果
    private fun checkLabPassword(password: String) {
        // Sends a change from the current device's stored password to the given one, so
        // labRepository.curDevice must be set. The loop re-sends every 1000 ms while
        // isCheckLapPassword is false.
        labRepository.setPassword(labRepository.curDevice, 0.toByte(), labRepository.curDevice.password, password)

        delay({
            if (!isCheckLapPassword) {
                checkLabPassword(password)
            }
        }, 1000)
    }

    /**
     * 断开 LapWiz 设备连接
     * LapWiz 장치를 분리합니다
     */
    fun labBleExit() {
        labRepository.exit()
    }

    private fun findLocalMatchEventByAndMac(macAddress: String): RTMatchEventData? {
        // An empty MAC returns null; otherwise the first event whose normalized MAC matches is
        // returned.
        if (macAddress.isEmpty()) return null
        val normalizedMac = RTMatchEventData.normalizedMacString(macAddress)
        return labRepository.getAllMatchEvents().firstOrNull { event ->
            val eventMac = RTMatchEventData.normalizedMacString(
                event.sharedDeviceMac ?: RTMatchEventData.getDeviceMacFromQrCodeStr(event.qrCodeStr)
            )
            eventMac == normalizedMac
        }
    }

    /**
     * Listens to NotifyUtil codes for the lab connect, a channel separate from the property ids
     * used by `callback`. Code 2 starts the password check with the locally stored password, 3
     * resets the connect flags and unregisters, 48 finishes the connect, and 49 asks for the
     * password again.
     */
    private var lapWizNotifyListener: NotifyUtil.OnObserverableListener? =
        NotifyUtil.OnObserverableListener { notifyCode ->
            when (notifyCode) {
                2 -> {
                    // 连接成功，写入密码
                    //연결 성공, 기입 암호
                    val device = labRepository.curDevice
                    // The stored password is copied into lapPassword before the check, so notify
                    // 48 saves the value that passed.
                    connectLapWizWithInputPassword(
                        labRepository.getLocalPassword(device?.mac).also {
                            lapPassword = it
                        }
                    )
                }
                3 -> {
                    // 连接失败
                    //연결 실패
                    dismissProgress()
                    isLapWizConnectingFlag = false
                    isStopScaning = false
                    unRegister()
                }
                48 -> {
                    // 检验密码正确
                    //검증된 암호가 정확합니다
                    isCheckLapPassword = true
                    // Stops the resend loop, saves the password that passed, appends the machine
                    // if it was new, refreshes status after 500 ms, opens the lab main screen and
                    // unregisters. Nothing happens without the remembered machine.
                    val machine = tempLapWizMachineBean
                    runMain {
                        if (machine != null) {
                            passwordDialogDismiss.call()
                            labRepository.setLocalPassword(labRepository.curDevice.mac, lapPassword)
                            if (isCurrentLapWizNewDevice) {
                                addLapWizDeviceToList(machine)
                            }
                            handler.sendEmptyMessageDelayed(MSG_REFRESH_CONNECT_STATUS, 500)
                            navigateToRTMainActivity(machine)
                            unRegister()
                        }
                    }
                }
                49 -> {
                    // 密码错误，弹出密码输入框
                    isCheckLapPassword = true
                    // Also stops the resend loop; the prompt shows only when both the current lab
                    // device and the remembered machine exist.
                    val device = labRepository.curDevice
                    val machine = tempLapWizMachineBean
                    if (device != null && machine != null) {
                        dismissProgress()
                        showLapWizPasswordInputDialog(machine, device)
                    }
                }
            }
        }
}
