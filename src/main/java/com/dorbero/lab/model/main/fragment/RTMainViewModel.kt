/*
 * Runs the home page for one race device: it binds a device from the repository, copies its
 * connection state and saved race settings into observable fields, and fires events that the page
 * turns into dialogs, toasts and page changes. Race settings move from RTAppManager's shared
 * function data into text fields in loadAllData and back in saveAllData, and raceDuration holds
 * either the lap count or the duration, depending on the match rule. The lifecycle hooks set the
 * order: onResume registers notifications, starts the notifyDevice poll and reloads data, while
 * onStop unregisters, cancels delays and saves. Repository notifications arrive through
 * call(notifyId), which updates connectState and then reruns refreshHomeStatusUi to recompute the
 * online, driver and shadow-run status.
 */
package com.dorbero.lab.model.main.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.R
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.data.Repository
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.manager.RTShadowRunStorage
import com.dorbero.lab.model.editdriver.EditDriverActivity
import com.dorbero.lab.model.shadowrun.RTShadowRunActivity
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.ble.BleUtil
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand
import com.lorririx.library.utils.SPUtils
import com.lorririx.library.R as RLibR

/**
 * Settings are read through the functionData getter on every access, and edits are stored only
 * when a method passes the object back to RTAppManager.setFunctionData.
 */
class RTMainViewModel : ToolbarViewModel() {
    var isFirst = false
    /**
     * Both updateStartButtonState and canStartRace() require this flag. It is cleared in initData,
     * on notify 3 and on notify 2, so each new connection has to pass the check again.
     */
    var isCheckPasswordSuccess = false
    var isUseInputPassword = false
    var password = "0000"
    private var isReceiverRegistered = false
    var isSupportPassword = false
    var isSendPasswordCmd = false
    var isSendQueryCmd = false

    private var bluetoothReceiver: BroadcastReceiver? = null

    /**
     * Set to the repository's curDevice in initData, onResume and notify 2, so a device chosen in
     * initWithDevice is replaced by curDevice the next time the page resumes.
     */
    var device: ObservableField<Device> = ObservableField<Device>()
    /**
     * Fired only by raceModeClick, and only while deviceOnline is true.
     */
    var modeCall = SingleLiveData<Int>()
    var bluetoothEnabled = SingleLiveData<Boolean>()
    /**
     * Written only by updateStartButtonState, which combines connection, password and stored
     * parameters.
     */
    var canStartRace = SingleLiveData<Boolean>()
    var deviceName = SingleLiveData<String>()
    /**
     * Loaded from the stored match type in loadAllData and saved back with 0 when null.
     */
    var currentMatchType = ObservableField<Int>() // 当前匹配类型

    // 赛事模式和赛车台状态相关
    var reckonType = ObservableField<Int>(0) // 0=计时，1=计圈
    /**
     * Filled by realtimeData from the device's realtimeData.voltage, with 0 when there is no
     * real-time data.
     */
    var battery = ObservableField<Int>(0) // 电池电量
    var showRaceInfo = ObservableBoolean(false) // 是否显示赛事介绍
    var deviceOnline = ObservableBoolean(false) // 设备蓝牙在线状态
    /**
     * Always set to the opposite of RTAppManager.isMatchPattern() in refreshHomeStatusUi.
     */
    var driverUnlimited = ObservableBoolean(true) // 驾驶员状态：true=不限制，false=配对
    /**
     * In match pattern this holds the count of drivers with isMatching. For example, 3 matching
     * drivers out of 5 give "3".
     */
    var driverStatusText = ObservableField<String>("") // 驾驶员显示文本
    /**
     * True while RTShadowRunStorage has a matched record.
     */
    var shadowRunEnabled = ObservableBoolean(false) // 影子赛车是否启用
    var shadowRunStatusText = ObservableField<String>("") // 影子赛车显示文本

    // 弹窗
    var forceUpgradeDialog = SingleLiveData<Void>()
    var noticeUpgradeDialog = SingleLiveData<Void>()
    var stopWorkDialog = SingleLiveData<Void>() // 停止工作弹窗
    var tipDialog = SingleLiveData<Void>() // 提示弹窗
    var modeHelpDialog = SingleLiveData<Void>() // 模式帮助说明弹窗
    var offlineDialog = SingleLiveData<Void>() // 蓝牙未连接弹窗
    var connectStatusChanged = SingleLiveData<Void>() // 连接状态变更事件（用于弹出Toast）
    /**
     * Fired on notify 80 after the progress dialog is dismissed.
     */
    var startRaceSuccess = SingleLiveData<Void>() // 开始比赛成功事件

    /**
     * Lets realtimeData dismiss the progress dialog on the first usable packet after initData or a
     * new connection.
     */
    var isRealDataFirst = true
    /**
     * Stays null until the first updateConnectStatus, so the first state computed after creation
     * never fires connectStatusChanged.
     */
    private var lastConnectOnline: Boolean? = null
    /**
     * Also set by startRace before the start command is sent, so a device that reports raceState 1
     * during the race does not raise the stop dialog. It is cleared on init, disconnect, reconnect
     * and destroy.
     */
    private var hasShownStopWorkPop = false // 是否已经弹过停止工作提示
    /**
     * Set back to true by notifyDevice whenever the polled device has statu 0, and on notify 2,
     * init and destroy.
     */
    var isUpdateDialogFirst = true
    private val functionData: RTAppFunctionData
        get() = RTAppManager.getInstance().getFunctionData()
    /**
     * The numeric fields below are edited as text. loadAllData shows a stored 0 as an empty
     * string, and saveAllData parses the text with toIntOrNull, so empty or non-numeric text is
     * saved as 0. These defaults hold only until loadAllData runs.
     */
    var raceName = ObservableField<String>("")
    var freeMatchName = ObservableField<String>("")
    var trackLength = ObservableField<String>("")
    var raceDuration = ObservableField<String>("5")
    var endLapTime = ObservableField<String>("60")
    var countdown = ObservableField<String>("5")
    var minLapTime = ObservableField<String>("3")
    var raceInfo = ObservableField<String>("")

    /**
     * Reuses the saved Device with this mac, or builds a new one that falls back to the given name
     * or a default. It then scans and connects by mac. Offline entry marks the inner device 0 and
     * makes it the repository's current device. Normal entry shows progress, marks it 1 and leaves
     * curDevice unchanged. Nothing is marked when the inner device is null.
     */
    fun initWithDevice(mac: String, name: String?, enterOffline: Boolean = false) {
        var device = (repository as Repository).localDeviceList.find { it.mac == mac }
        if (device == null) {
            device = Device()
            device.mac = mac

            device.name = name ?: "RT004"
        }
        this.device.set(device)
        setTitleText(device.name ?: "RT004")

        if (enterOffline) {
            // 离线模式：设置为未连接状态
            device.device?.connectState = 0
            // refreshHomeStatusUi reads connectState, so it runs after the state has been written.
            refreshHomeStatusUi()
            repository.setCurDevice(device)
            repository.scanAndConnectByMac(mac)
        } else {
            showProgress()
            // 正常模式：设置为连接中状态
            device.device?.connectState = 1
            refreshHomeStatusUi()


            repository.scanAndConnectByMac(mac)
        }

    }
    /**
     * Online only when the inner device's connectState is 3. A missing Device or inner device
     * counts as offline. This is the shared refresh that every connection change in call() ends
     * with.
     */
    fun refreshHomeStatusUi() {
        val connectState = device.get()?.device?.connectState
        val online = connectState == 3
        deviceOnline.set(online)
        val isMatchPattern = RTAppManager.getInstance().isMatchPattern()
        driverUnlimited.set(!isMatchPattern)
        if (isMatchPattern) {
            val all = RTAppManager.getInstance().getAllDrivers()
            val paired = all.count { it.isMatching }
            driverStatusText.set(paired.toString())
        } else {
            driverStatusText.set(getString(RLibR.string.driver_unlimited))
        }

        val hasShadow = RTShadowRunStorage.getInstance().getMatchedRecord() != null
        shadowRunEnabled.set(hasShadow)
        shadowRunStatusText.set(
            if (hasShadow) getString(RLibR.string.enable) else getString(RLibR.string.disable),
        )

        // 更新连接状态
        updateConnectStatus()

    }

    /**
     * 更新连接状态（包含文字和图标）
     */
    fun updateConnectStatus() {
        val connectState = device.get()?.device?.connectState
        val online = connectState == 3
        // Text and dot icon are chosen as a pair from the same online value.
        val (textResId, iconResId) =
            if (online) {
                RLibR.string.connect_success to R.drawable.ic_connect_dot_green
            } else {
                RLibR.string.ble_disconnected to R.drawable.ic_connect_dot_gray
            }
        setConnectStatus(getString(textResId), iconResId)
        // The event fires only when the online state differs from the last recorded one.
        val previous = lastConnectOnline
        lastConnectOnline = online
        // Example: the first call has previous null, so no event. Then true followed by false
        // fires once, and false followed by false fires nothing.
        if (previous != null && previous != online) {
            connectStatusChanged.call()
        }
    }

    /**
     * Before switching, the typed raceDuration is stored into the slot of the rule still in
     * functionData, then the new rule is stored and that rule's saved value is shown. Example:
     * stored rule 0, text "10", switch to 1. Durations becomes 10, and the field shows the saved
     * lap count, with a 0 shown as empty.
     */
    fun setMatchRule(rule: Int) {
        reckonType.set(rule)
        // 更新比赛规则
        val functionData = functionData
        // Empty or non-numeric text becomes 0 and is stored as such.
        val typedDuration = raceDuration.get()?.toIntOrNull() ?: 0
        if (functionData.getMatchRule() == 1) {
            functionData.setMatchLapsCount(typedDuration)
        } else {
            functionData.setMatchDurations(typedDuration)
        }
        functionData.setMatchRule(rule)
        RTAppManager.getInstance().setFunctionData(functionData)
        
        // 更新 raceDuration 显示：根据选中的规则显示对应的值
        if (rule == 1) {
            // 计圈模式：显示 MatchLapsCount（比赛圈数）
            raceDuration.set(functionData.getMatchLapsCount().toString())
        } else {
            // 计时模式：显示 MatchDurations（比赛时长）
            raceDuration.set(functionData.getMatchDurations().toString())
        }
        if (raceDuration.get() == "0") {
            raceDuration.set("")
        }
        // updateStartButtonState reads the stored function data, so it runs only after
        // setFunctionData.
        updateStartButtonState()
        Log.d("RTMainViewModel", "setMatchRule: rule=$rule, matchLapsCount=${functionData.getMatchLapsCount()}")
    }

    fun getReckonTypeText(): String {
        // Any value other than 1, null included, gives the timing label.
        return when (reckonType.get()) {
            1 -> "计圈"
            else -> "计时"
        }
    }

    /**
     * 加载所有数据（在 onResume 时调用）
     */
    private fun loadAllData() {
        val functionData = functionData
        // 加载比赛名称
        raceName.set(functionData.getRaceName() ?: "")
        //加载自由比赛名称
        val storedName = functionData.freeMatchName
        // An empty stored name falls back to the default free-pattern string. saveAllData stores
        // "" when the field equals that default, so the default text itself is never saved.
        var matchName = if (storedName != null && storedName.length > 0) storedName else null
        if (matchName == null) {
            matchName = getString(RLibR.string.free_parttern)
        }
        freeMatchName.set(matchName)


        // 更新比赛规则
        reckonType.set(functionData.getMatchRule())
        // 加载比赛规则并更新 raceDuration 显示
        if (functionData.getMatchRule() == 1) {
            raceDuration.set(functionData.getMatchLapsCount().toString())
        } else {
            raceDuration.set(functionData.getMatchDurations().toString())
        }
        if (raceDuration.get() == "0") {
            raceDuration.set("")
        }
        // Example: a stored endLapTime of 0 shows as "" and a stored 60 shows as "60".
        endLapTime.set(if (functionData.getEndLapTime() == 0) "" else functionData.getEndLapTime().toString())
        countdown.set(if (functionData.getCountdown() == 0) "" else functionData.getCountdown().toString())
        minLapTime.set(if (functionData.getMinLapTime() == 0) "" else functionData.getMinLapTime().toString())
        trackLength.set(if (functionData.getTrackLength() == 0) "" else functionData.getTrackLength().toString())
        raceInfo.set(functionData.getRaceInfo() ?: "")

        // 加载匹配类型
        currentMatchType.set(functionData.getMatchType())

        // 更新启动按钮状态
        updateStartButtonState()

        // refreshHomeStatusUi also calls updateConnectStatus, so loading data may emit
        // connectStatusChanged.
        refreshHomeStatusUi()
    }

    /**
     * 保存所有数据（在 onStop 时调用）
     */
    fun saveAllData() {
        val functionData = functionData
        // Writes every bound field into one function data instance and stores it once, at the end.
        Log.d("RTMainViewModel", "saveAllData BEFORE: matchLapsCount=${functionData.getMatchLapsCount()}")
        
        // 保存比赛名称
        functionData.setRaceName(raceName.get())

        //计算真实的名字
        if (freeMatchName.get() == getString(RLibR.string.free_parttern)) {
            functionData.setFreeMatchName("")
        } else {
            functionData.setFreeMatchName(freeMatchName.get()) // 存储当前显示的名字
        }

        // 保存比赛规则
        functionData.setMatchRule(reckonType.get() ?: 0)
        
        // 保存匹配类型
        functionData.setMatchType(currentMatchType.get() ?: 0)

        // 保存 raceDuration：根据 MatchRule 值决定存储到 MatchLapsCount（计圈）或 MatchDurations（计时）
        val durationValue = raceDuration.get()?.toIntOrNull() ?: 0
        // Example: rule 1 with text "" sets the lap count to 0, which then keeps the start button
        // disabled.
        if (functionData.getMatchRule() == 1) {
            // 计圈模式：存储到 MatchLapsCount
            functionData.setMatchLapsCount(durationValue)
        } else {
            // 计时模式：存储到 MatchDurations
            functionData.setMatchDurations(durationValue)
        }
        functionData.setEndLapTime(endLapTime.get()?.toIntOrNull() ?: 0)
        functionData.setCountdown(countdown.get()?.toIntOrNull() ?: 0)
        functionData.setMinLapTime(minLapTime.get()?.toIntOrNull() ?: 0)
        functionData.setTrackLength(trackLength.get()?.toIntOrNull() ?: 0)
        functionData.setRaceInfo(raceInfo.get())
        
        RTAppManager.getInstance().setFunctionData(functionData)
        // 记录保存的值
        Log.d("RTMainViewModel", "saveAllData: matchRule=${functionData.getMatchRule()}, matchLapsCount=${functionData.getMatchLapsCount()}, matchDurations=${functionData.getMatchDurations()}")
    }

    override fun initData() {
        // Clears the password and dialog flags for a new session, loads the saved settings, may
        // raise the first-time dialog and asks for the version.
        super.initData()
        device.set((repository as Repository).curDevice)
        isRealDataFirst = true
        isFirst = false
        isUpdateDialogFirst = true
        this.hasShownStopWorkPop = false

        isSupportPassword = true
        isSendPasswordCmd = false
        isCheckPasswordSuccess = false
        isUseInputPassword = false
        password = "0000"

        // With no saved devices, user scanning is turned on.
        if ((repository as Repository).localDeviceList.size == 0) {
            repository.setIsUserScan(true)
        }

        // 设置标题
        if (device.get() != null) {
            setTitleText(device.get()?.name ?: "RT004")
        }

        // 加载所有数据（比赛名称、比赛规则、比赛时长等）
        loadAllData()

        // 首次进入时检查是否需要显示提示弹窗
        checkFirstTimeEntry()

        // The version is requested only when the current device has a non-empty serial.
        if (device != null && device.get()?.getSn() != null &&!TextUtils.isEmpty(device.get()?.getSn())) {
            repository.getVersion(device.get())
        }
    }

    //加载驾驶员状态等
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // curDevice is read first so that registerNotify, notifyDevice and loadAllData all act on
        // the same device. notifyDevice reschedules itself through delay and is started right
        // after cancelDelay.
        device.set((repository as Repository).curDevice)

        registerNotify()
        cancelDelay()

        notifyDevice()
        
        // 重新加载所有数据（页面重新进入时刷新）
        loadAllData()

        // 设置标题
        if (device.get() != null) {
            setTitleText(device.get()?.name ?: "RT004")
        }
        refreshHomeStatusUi()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Mirrors onResume: notifications are unregistered, user scan stops, pending delays (the
        // polling loop included) are cancelled and settings are saved.
        super.onStop(owner)

        unRegisterNotify()

        repository.setIsUserScan(false)
        cancelDelay()

        // 保存所有数据（比赛名称、比赛规则、比赛时长等）
        saveAllData()

    }

    /**
     * Saves settings, exits the repository and disconnects the current BLE device before clearing
     * listeners and flags.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("RTMainViewModel", "onDestroy")
        saveAllData()
        repository.exit()
        // A failing disconnect is only printed, so the remaining cleanup and super.onDestroy still
        // run.
        try {
            // 断开当前设备连接
            val currentDevice = device.get()
            if (currentDevice?.device != null) {
                BleUtil.getInstance().disconnect(currentDevice.device)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cancelDelay()
        unRegisterNotify()
        isUpdateDialogFirst = true
        this.hasShownStopWorkPop = false
        repository.setIsUserScan(false)
        finish()

        super.onDestroy(owner)
    }

    /**
     * Handles repository notification ids inside runMain. Ids not listed here do nothing beyond
     * super.call. State changes write connectState, then call notifyChange so bound views re-read
     * the device, then call refreshHomeStatusUi.
     */
    override fun call(notifyId: Int) {
        super.call(notifyId)
        runMain {
            when (notifyId) {
                1 -> {
                    // 连接中
                    device.get()?.device?.connectState = 1
                    device.notifyChange()
                    refreshHomeStatusUi()
                }

                3 -> {
                    // 记录连接断开
                    device.get()?.device?.connectState = 0
                    device.notifyChange()
                    // connectState is already 0 at this point, so the start button turns off even
                    // though the password flag is cleared only afterwards.
                    updateStartButtonState()
                    isCheckPasswordSuccess = false
                    isSendPasswordCmd = false
                    this.hasShownStopWorkPop = false
                    refreshHomeStatusUi()
                }

                6 -> {
                    device.get()?.device?.connectState = 0
                    device.notifyChange()
                    refreshHomeStatusUi()
                }

                9 -> {
                    // 设置连接状态为断开
                    device.get()?.device?.connectState = 0
                    device.notifyChange()
                    refreshHomeStatusUi()
                }

                // Treats the link as a fresh connection: it clears every per-connection flag,
                // stops user scan, re-reads curDevice, marks it 3 and restarts notifications and
                // polling. showProgress comes after notifyDevice, so the spinner stays up until a
                // later dismiss, such as notify 96.
                2 -> {
                    dismissProgress()
                    // 重置首次数据标记，以便查询之前时显示加载动画
                    isFirst = false
                    isRealDataFirst = true // 重置实时数据首次标记
                    isUpdateDialogFirst = true
                    this.hasShownStopWorkPop = false // 重置停止工作弹窗标记
                    isSendPasswordCmd = false
                    isSendQueryCmd = false
                    isCheckPasswordSuccess = false
                    isUseInputPassword = false
                    
                    // 停止设备搜索，避免影响后续的数据上报
                    repository.setIsUserScan(false)
                    
                    // 重新获取设备实例
                    device.set((repository as Repository).curDevice)
                    
                    // 设置设备状态为已连接
                    device.get()?.device?.connectState = 3
                    device.notifyChange() // 通知 UI 更新
                    
                    // 注册通知监听并发送查询命令
                    registerNotify()
                    cancelDelay()
                    
                    notifyDevice()
                    
                    showProgress()
                    refreshHomeStatusUi()
                }

                // Real-time packets close the spinner, refresh battery and name, and may raise the
                // stop-work dialog once.
                96 -> {
                    runMain {
                        dismissProgress()
                        // 处理实时数据
                        realtimeData()
                        // 检查设备工作状态
                        checkDeviceWorkingStatus()
                    }
                }

                4 -> {
                    dismissProgress()
                }

                32 -> {
                    // 蓝牙开启
                    bluetoothEnabled.value = true
                    refreshHomeStatusUi()
                }

                82 -> {
                    // 停止比赛成功
                    dismissProgress()
                    // Only the start button is refreshed here. stopRace showed the progress dialog
                    // that is dismissed above.
                    updateStartButtonState()
                    Log.d("RTMainViewModel", "停止比赛成功，重置弹窗标志")
                }

                80 -> {
                    // 开始比赛成功
                    // Progress goes before the race page opens: this page's onStop cancels the
                    // pending delays, and the spinner stayed over the lab page on return.
                    dismissProgress()
                    startRaceSuccess.call()
                    delay({
                        isFirst = false

                    }, 500)
                }

                // Skipped while the real-time devStatus is 1. Otherwise only the first of notify
                // 67 or 68 since the last reset shows a dialog.
                67 -> {
                    Log.e("UPGRADE_NOTICE-","main")
                    val device = device.get()
                    if (device!= null){
                        val real = device.realtimeData
                        if (real != null && real.devStatus == 1){
                            //防止连接跳数据的时候，弹窗
                            return@runMain
                        }
                    }
                    runMain {
                        if (isUpdateDialogFirst) {
                            dismissProgress()
                            noticeUpgradeDialog.call()
                            isUpdateDialogFirst = false
                        }
                    }
                }
                68 -> {
                    val device = device.get()
                    if (device!= null){
                        val real = device.realtimeData
                        if (real != null && real.devStatus == 1){
                            //防止连接跳数据的时候，弹窗
                            return@runMain
                        }
                    }
                    runMain {
                        if (isUpdateDialogFirst) {
                            dismissProgress()
                            forceUpgradeDialog.call()
                            isUpdateDialogFirst = false
                        }
                    }
                }

                33 -> {
                    // 蓝牙关闭
                    bluetoothEnabled.value = false
                    // 设置连接状态为断开
                    device.get()?.device?.connectState = 0
                    device.notifyChange()
                    refreshHomeStatusUi()

                }

                259 -> {
                    // The version is requested again one second later for whatever device is
                    // current at that moment.
                    delay({
                        repository.getVersion(device.get())

                    }, 1000)

                }

                84 -> {
                    toast(RLibR.string.change_carID_succ)
                }

                85 -> {
                    toast(RLibR.string.change_carID_fail)

                }
            }

        }
    }

    /**
     * When no device is set, only the first-data check below runs. The spinner closes on the first
     * call where the device is missing or batteryPercent is non-zero, and isRealDataFirst then
     * stops further checks.
     */
    private fun realtimeData() {
        val currentDevice = device.get()
        if (currentDevice != null) {
            // 更新电池电量
            battery.set(currentDevice.realtimeData?.voltage?:0)

            deviceName.value = currentDevice.name

            // 通知设备数据变化（更新 UI）
            device.notifyChange()
        }

        // 第一次收到数据时销毁加载框
        if (isRealDataFirst) {
            val latestDevice = device.get()
            // 检查是否已经收到了有效的实时数据（通过检查电池电量是否有值）
            if (latestDevice == null || latestDevice.batteryPercent != 0) {
                dismissProgress()
                isRealDataFirst = false
            }
        }
    }

    /**
     * 更新开始按钮状态
     */
    private fun updateStartButtonState() {
        // Enabled only when connectState is 3, the password check passed and the four stored
        // parameters for the stored rule are all positive. Example: rule 1, lap count 10,
        // endLapTime 60, countdown 5 and minLapTime 0 gives false. Edits still in the text fields
        // count only after saveAllData or setMatchRule.
        runMain {
            val currentDevice = device.get()
            val deviceState = currentDevice?.device?.connectState == 3
            val passwordChecked = isCheckPasswordSuccess // 需要密码验证成功才能启动
            val canStart = deviceState && passwordChecked

            // 检查必要参数是否已设置（根据比赛规则判断）
            val functionData = functionData
            val isParamsValid = if (functionData.getMatchRule() == 0) {
                // 计时模式：检查 MatchDurations > 0 且 EndLapTime > 0 且 Countdown > 0 且 MinLapTime > 0
                functionData.getMatchDurations() > 0 &&
                        functionData.getEndLapTime() > 0 &&
                        functionData.getCountdown() > 0 &&
                        functionData.getMinLapTime() > 0
            } else {
                // 计圈模式：检查 MatchLapsCount > 0 且 EndLapTime > 0 且 Countdown > 0 且 MinLapTime > 0
                functionData.getMatchLapsCount() > 0 &&
                        functionData.getEndLapTime() > 0 &&
                        functionData.getCountdown() > 0 &&
                        functionData.getMinLapTime() > 0
            }

            Log.d("RTMainViewModel", "updateStartButtonState: deviceState=$deviceState, passwordChecked=$passwordChecked, canStart=$canStart, matchRule=${functionData.getMatchRule()}, matchLapsCount=${functionData.getMatchLapsCount()}, matchDurations=${functionData.getMatchDurations()}, endLapTime=${functionData.getEndLapTime()}, countdown=${functionData.getCountdown()}, minLapTime=${functionData.getMinLapTime()}, isParamsValid=$isParamsValid")

            // 只有设备已连接、密码验证成功、且所有必要参数都已设置时才启用开始按钮
            canStartRace.value = canStart && isParamsValid
            Log.d("RTMainViewModel", "updateStartButtonState: canStartRace.value=${canStartRace.value}")
        }
    }

    /**
     * 检查设备工作状态，如果设备正在工作，弹窗提示停止
     */
    private fun checkDeviceWorkingStatus() {
        // raceState 1 counts as working. The dialog fires at most once until hasShownStopWorkPop
        // is cleared.
        val currentDevice = device.get() ?: return

        // 检查设备是否正在工作
        val isWorking = currentDevice.raceState == 1

        if (isWorking && !hasShownStopWorkPop) {
            Log.d("RTMainViewModel", "设备正在工作，弹窗提示停止")
            hasShownStopWorkPop = true
            stopWorkDialog.call()
        }
    }

    /**
     * 确认停止工作
     */
    fun confirmStopWork() {
        // The result arrives as notify 82, which updates the start button.
        Log.d("RTMainViewModel", "用户确认停止工作")
        // 向设备发送停止工作命令
        (repository as Repository).deviceStopWork(device.get())
    }

    /**
     * 设置匹配类型
     */
    fun setMatchType(matchType: Int) {
        // Storage is written only when the type changes, while the field and start button are
        // always refreshed.
        val functionData = functionData
        // 如果类型没变就不写存储
        if (functionData.getMatchType() != matchType) {
            functionData.setMatchType(matchType)
            RTAppManager.getInstance().setFunctionData(functionData)
        }
        currentMatchType.set(matchType)
        // Type 3 needs a free-match name on screen, so an empty field is filled.
        if (matchType == 3) {
            ensureFreeMatchNameForDisplay()
        }
        updateStartButtonState()
        Log.d("RTMainViewModel", "setMatchType: matchType=$matchType")
    }

    /**
     * 自由赛名称为空时，填入已保存的名称或默认名称用于首页展示。
     */
    private fun ensureFreeMatchNameForDisplay() {
        // Any non-empty text already on screen is kept, even if it differs from the stored name.
        if (!freeMatchName.get().isNullOrEmpty()) {
            return
        }
        val name = functionData.freeMatchName
        freeMatchName.set(
            if (name != null && name.length > 0) name
            else getString(RLibR.string.free_parttern)
        )
    }

    /**
     * 检查是否可以开始比赛
     */
    fun canStartRace(): Boolean {
        // Both the LiveData value and the password flag must be true. A never-set value counts as
        // false.
        return canStartRace.value == true && isCheckPasswordSuccess
    }

    /**
     * 开始比赛
     */
    fun startRace() {
        // Typed settings are saved first, so the start command uses them. The device's per-race
        // flags are then reset and it gets a fresh RTHistoryData before drivers are collected.
        saveAllData()
        showProgress()
        // 确保使用的是已连接的设备实例
        val currentDevice = (repository as Repository).curDevice
        if (currentDevice == null) {
            return
        }
        // 进入新一场前复位保存状态
        RTAppManager.getInstance().resetRaceHistorySaveState()
        currentDevice.isEndFlag = false
        currentDevice.isLapsModeFinal = false
        currentDevice.isStartFlag = false
        currentDevice.lastLeftTime = 0
        // The old history's countdown flag is cleared before that history is replaced below.
        if (currentDevice.curHistory != null) {
            currentDevice.curHistory?.isLapsCountdown = false
        }
        currentDevice.curHistory = RTHistoryData()
        currentDevice.resetForNewRace()
        currentDevice.curHistory?.raceInfo =  raceInfo.get()

        Log.d("startRace","isMatchPattern:"+RTAppManager.getInstance().isMatchPattern())
        // In match pattern, only drivers with isMatching are reset and added to the new history's
        // matchedDrivers.
        if (RTAppManager.getInstance().isMatchPattern()){
            val allDrivers = RTAppManager.getInstance().getAllDrivers()
            for (driver in allDrivers) {
                if (driver.isMatching) {
                    driver.resetForNewRace()
                    currentDevice.curHistory?.matchedDrivers?.add(driver)
                }
            }
            Log.d("startRace", "参赛者模式，添加了 ${currentDevice.curHistory?.matchedDrivers?.size} 个参赛车手")

        }
        // An empty driver list in match pattern shows the tip dialog and returns before any start
        // command is sent.
        if (RTAppManager.getInstance().isMatchPattern()&&currentDevice.curHistory?.matchedDrivers?.isEmpty() == true) {
            tipDialog.call()
            Log.e("startRace", "参赛者模式下没有参赛车手，无法开始比赛")
            dismissProgress()
            return
        }

        val functionData = functionData
        // 记录启动时的值
        Log.d("startRace", "开始比赛 - matchRule=${functionData.getMatchRule()}, matchLapsCount=${functionData.getMatchLapsCount()}, matchDurations=${functionData.getMatchDurations()}, matchType=${functionData.getMatchType()}")
        currentDevice.curHistory?.sessionName = functionData.resolveMainPageSessionName()
        (repository as Repository).deviceStartWork(currentDevice, functionData)
        // 准备进入比赛页面
        hasShownStopWorkPop = true // 设置标记，避免重复弹窗
        Log.d("startRace", "开始比赛，跳转到 RacingWorkActivity")
    }

    /**
     * 停止比赛，并发送停止命令给设备
     */
    fun stopRace() {
        // The progress dialog is dismissed when notify 82 reports the stop.
        showProgress()
        // 发送停止命令
        (repository as Repository).deviceStopWork(device.get())

    }

    fun startScan() {
        (repository as Repository).startScan(true)
    }

    fun stopScan() {
        (repository).stopScan()
    }

    fun connectDevice(device: Device) {
        (repository).connect(device)
    }

    /**
     * 每秒轮询设备：已连接时按需获取设备信息并设置 MTU
     */
    fun notifyDevice() {
        // Reschedules itself every second until the pending delays are cancelled. While offline it
        // only clears isFirst. While connected, statu 0 triggers getDeviceInfo and re-arms the
        // upgrade dialog. MTU 230 is requested on every tick while the reported mtu is still 0.
        val currentDevice = device.get()
        if (currentDevice?.device == null || currentDevice.device!!.connectState != 3) {
            isFirst = false

        } else {
            if (currentDevice!= null && currentDevice.statu == 0){
                isUpdateDialogFirst = true
                Log.e("renameDevice-"," getDeviceInfo xxx")
                repository.getDeviceInfo(device.get())
                dismissProgress()
            }
            if (device.get()!=null ){
                if (device.get()?.device != null && device.get()?.device?.mtu == 0){
                    BleUtil.getInstance().setMtu(device.get()?.device,230)
                }
            }

        }
        // 延迟1秒再次推送
        delay({ notifyDevice() }, 1000L)
    }
    
    // 弹窗事件
    fun getShowFirstTimeDialog() = showFirstTimeDialog

    // 弹窗相关
    private val showFirstTimeDialog = SingleLiveData<Boolean>()

    /**
     * 首次进入时检查是否需要显示提示弹窗
     */
    fun checkFirstTimeEntry() {
        // A device-wide preference flag, set only by markFirstTimeDialogShown. Until then the
        // dialog is raised on every initData.
        val hasShown = SPUtils.getInstance().getBoolean("rt004_has_shown_first_time_dialog", false)
        if (!hasShown) {
            showFirstTimeDialog.call()
        }
    }

    /**
     * 标记已显示首次提示
     */
    fun markFirstTimeDialogShown() {
        SPUtils.getInstance().put("rt004_has_shown_first_time_dialog", true)
    }


    companion object {
        private const val TAG = "RTMainViewModel"
    }

    // BindingCommand
    var bleClick = BindingCommand<Void> {
        // 蓝牙点击暂无操作
    }

    var raceModeClick = BindingCommand<Void> {
        // Uses the cached deviceOnline and does nothing when offline, unlike the other guarded
        // clicks, which show the offline dialog.
        if (deviceOnline.get() != true) return@BindingCommand
        modeCall.call()
    }
    var editDriverClick = BindingCommand<Void> {
        if (!ensureOnlineOrShowOfflineDialog()) return@BindingCommand
        startActivity(EditDriverActivity::class.java)
    }
    var startClick = BindingCommand<Void> {
        Log.e("startClick--","    canStartRace:"+canStartRace.value.toString()+"     "+isCheckPasswordSuccess)
        if (!ensureOnlineOrShowOfflineDialog()) return@BindingCommand
        // 单击立即开始
        startRace()
    }
    var shadowRunClick = BindingCommand<Void> {
        if (!ensureOnlineOrShowOfflineDialog()) return@BindingCommand
        startActivity(RTShadowRunActivity::class.java)
    }

    var modeHelpClick = BindingCommand<Void> {
        // 显示模式帮助说明弹窗
        modeHelpDialog.call()
    }
    /**
     * Toggles between shown and hidden on each tap.
     */
    var showRaceInfoClick = BindingCommand<Void> {
        // 切换显示/隐藏赛事介绍
        val currentValue = showRaceInfo.get()
        showRaceInfo.set(!currentValue)
    }

    /**
     * Refreshes deviceOnline from the live connectState before deciding, so the guard does not
     * depend on the last refreshHomeStatusUi.
     */
    private fun ensureOnlineOrShowOfflineDialog(): Boolean {
        val state = device.get()?.device?.connectState
        val online = state == 3
        deviceOnline.set(online)
        if (!online) {
            offlineDialog.call()
            return false
        }
        return true
    }


    /**
     * 判断设备定位服务是否开启
     *
     * @return true 表示开启
     */
    private fun isLocServiceEnable(context: Context): Boolean {
        // Returns true when either the GPS or the network location provider is enabled.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }
}
