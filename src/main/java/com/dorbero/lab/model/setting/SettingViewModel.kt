/*
 * Backs the settings screen. initData takes the repository's current device and the app-wide
 * setting data from RTAppManager and copies them into observable fields. buildSettingItems then
 * turns those fields into a flat list of SettingItem rows and publishes it through settingItems.
 * Toggle changes arrive as apply* calls, and pop-up choices arrive through onPickerResult. Each
 * writes the change into the shared settingData, persists it with updateSettingData and, for
 * speech options, reconfigures RTAVSpeechManager before the list is rebuilt. Device-side values
 * such as auto shutdown, lap indicator, rename, factory reset and system settings go through
 * repository calls, and their replies return as numeric notifications handled in call(), which is
 * registered only between onResume and onStop.
 */
package com.dorbero.lab.model.setting

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.SettingItem
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.event.DeviceNameChangedEvent
import com.dorbero.lab.manager.RTAVSpeechManager
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.utils.AppUtil
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * 设置页ViewModel
 */
class SettingViewModel : ToolbarViewModel() {

    companion object {
        private const val TAG = "SettingViewModel"
    }
    
    // ========== 数据绑定字段 ==========
    var device: ObservableField<Device> = ObservableField()
    /**
     * Set only in initData from the device's name field; no other code in this class reads it.
     */
    var curName: String? = ""                  // 当前设备名称
    /**
     * Fired without a value, only by onNameUpdateClick.
     */
    var changeNameDialog = SingleLiveData<String>()  // 修改名称对话框

    // 区段标题
    var soundsHeaderLabel = ObservableField<String>()
    /**
     * Every label field stays null until initStringResources runs; until then buildSettingItems
     * substitutes its own fallback, either an English header title or an empty string.
     */
    var speechHeaderLabel = ObservableField<String>()
    var miscHeaderLabel = ObservableField<String>()
    var deviceHeaderLabel = ObservableField<String>()

    // Sounds 区段
    var soundsWhenLockedLabel = ObservableField<String>()
    /**
     * These starting values are shown only if loadSettings returns early because settingData is
     * null; otherwise they are overwritten from settingData.
     */
    var soundsWhenLocked = ObservableField<Boolean>(true)
    var beepOnLapLabel = ObservableField<String>()
    var beepOnLap = ObservableField<Boolean>(true)
    var vibrateOnLapLabel = ObservableField<String>()
    var vibrateOnLap = ObservableField<Boolean>(true)

    // Speech 区段
    var spokenAnnouncementsLabel = ObservableField<String>()
    var spokenAnnouncements = ObservableField<Boolean>(true)
    var announceLapsLabel = ObservableField<String>()
    var announceLaps = ObservableField<Boolean>(true)
    var announceNameInLapLabel = ObservableField<String>()
    var announceNameInLap = ObservableField<Boolean>(true)
    var announceLapsLangLabel = ObservableField<String>()
    /**
     * Holds the displayed language text, not its index; loadSettings and applyAnnounceLanguage
     * translate between the two through announceLangsList.
     */
    var announceLapsLangValue = ObservableField<String>("English")
    var speechAnnounceSpeedLabel = ObservableField<String>()
    /**
     * Rate stored as speechRate; getSpeechSpeedDisplay turns exactly 1.0f into the Normal string.
     */
    var speechAnnounceSpeedValue = ObservableField<Float>(1.0f)
    var announceLeaderChangeLabel = ObservableField<String>()
    var announceLeaderChange = ObservableField<Boolean>(true)
    var announceRankLabel = ObservableField<String>()
    /**
     * Holds display text; the stored announceRankings number (0, 1, 2 or 5) is mapped to and from
     * it through announceRanksList.
     */
    var announceRankValue = ObservableField<String>("Every Minute")

    // Misc 区段
    var showAverageSpeedLabel = ObservableField<String>()
    var showAverageSpeed = ObservableField<Boolean>(true)
    var speedUnitLabel = ObservableField<String>()
    /**
     * Holds display text; the stored speedUnit is the position of this text in speedUnitList.
     */
    var speedUnitValue = ObservableField<String>("mph")

    // Device 区段
    var deviceNameLabel = ObservableField<String>()
    /**
     * Filled from deviceName, falling back to name, in loadSettings and onResume.
     */
    var deviceNameValue = ObservableField<String>("")
    var autoShutdownLabel = ObservableField<String>()
    /**
     * Always one entry of devAutoSleepShowArr once loadSettings or notification 116 has run.
     */
    var autoShutdownValue = ObservableField<String>("")
    var lapIndicatorLabel = ObservableField<String>()
    /**
     * Always one entry of lapIndicatorList once loadSettings or notification 116 has run.
     */
    var lapIndicatorValue = ObservableField<String>("middle")
    var changePasswordLabel = ObservableField<String>()
    var changeCarIdLabel = ObservableField<String>()
    var restoreFactoryLabel = ObservableField<String>()
    var firmwareUpdateLabel = ObservableField<String>()
    var firmwareUpdateValue = ObservableField<String>("")
    /**
     * Set by checkAndUpdateFirmwareRedDot without an online check, while the firmware row in
     * buildSettingItems computes its own flag that also requires the device to be online.
     */
    var firmwareUpdateRedDot = ObservableField<Boolean>(false)
    var fastlapsAppManualLabel = ObservableField<String>()

    // 下拉选项列表
    val startSoundsList = listOf("John", "Maria")
    /**
     * Built once when the view model is created, so it holds the strings of the locale active
     * then. Its positions are the indexes stored as announceLapsLanguage, and picker results are
     * matched against these exact strings.
     */
    val announceLangsList = arrayOf(
        getString(R.string.english),
        getString(R.string.s_chinese),
        getString(R.string.japanese),
        getString(R.string.german)
    ).toList()
    /**
     * Positions 0 to 3 stand for stored announceRankings values 0, 1, 2 and 5, as mapped in
     * loadSettings and applyAnnounceRank.
     */
    val announceRanksList = arrayOf(
        getString(R.string.never),
        getString(R.string.every_one_min),
        getString(R.string.every_two_mins),
        getString(R.string.every_five_mins)
    ).toList()
    /**
     * The picker position is stored directly as speedUnit, so index 0 means kph and 1 means mph.
     */
    val speedUnitList = arrayOf(
        getString(R.string.kph),
        getString(R.string.mph)
    ).toList()

    // 自动关机配置
    private val devAutoSleepArr = listOf(30, 60, 180, 360, 720)
    /**
     * Parallel to devAutoSleepArr: entry i labels devAutoSleepArr[i] minutes, e.g. index 2 pairs
     * 180 minutes with the "3 hour" text, so both lists must keep the same length and order.
     */
    private val devAutoSleepShowArr = arrayOf(
        "30 ${getString(R.string.Minutes)}",
        "1 ${getString(R.string.hour)}",
        "3 ${getString(R.string.hour)}",
        "6 ${getString(R.string.hour)}",
        "12 ${getString(R.string.hour)}"
    ).toList()

    // 赛道指示灯
    val lapIndicatorList = arrayOf(
        getString(R.string.weak),
        getString(R.string.middle),
        getString(R.string.strong)
    ).toList()

    // ========== 事件 ==========
    var navigateToChangePassword = SingleLiveData<Void>()
    var navigateToChangeCarId = SingleLiveData<Void>()
    var navigateToFirmwareUpdate = SingleLiveData<Void>()
    var navigateToFastlapsAppManual = SingleLiveData<Void>()
    var showRestoreConfirm = SingleLiveData<Void>()
    /**
     * Shared by every list picker; the resultKey in the request tells onPickerResult which setting
     * a selection belongs to.
     */
    var showPopupMenu = SingleLiveData<PopupMenuRequest>()
    var showSpeechSpeedDialog = SingleLiveData<SpeechSpeedDialogRequest>()
    var showToast = SingleLiveData<String>()
    /**
     * Receives each rebuilt list through postValue from buildSettingItems.
     */
    var settingItems = SingleLiveData<List<SettingItem>>()


    /**
     * 语音播报速率显示文本
     * 1f→"Normal"，其他→"${speed} X"
     */
    fun getSpeechSpeedDisplay(): String {
        // A null field counts as 1.0f. The comparison is exact, so 1.0f shows the Normal string
        // while e.g. 1.5f shows "1.5 X".
        val speed = speechAnnounceSpeedValue.get() ?: 1.0f
        return if (speed == 1.0f) {
            getString(R.string.Normal)
        } else {
            "$speed X"
        }
    }

    // ========== 列表项构建 ==========

    /**
     * 根据当前数据构建设置列表项
     * - 设备离线时禁用开关
     * - Speech子开关仅当Speech开启时显示
     * - 设备在线且有新固件时显示固件更新红点
     * - 分享观赛模式下视为在线，且不显示设备区段
     */
    fun buildSettingItems() {
        val dev = device.get()
        // Online means connectState equals 3; a null device or inner device counts as offline,
        // which disables every toggle and value row below.
        var isDeviceOnline = dev?.device?.connectState == 3
        val shareViewer = RTAppManager.getInstance().isShareMatchParticipantViewerMode
        // In share-viewer mode the rows are enabled whatever the connection state, and the Device
        // section is left out further down.
        if (shareViewer) {
            isDeviceOnline = true
        }
        // Read once so the Speech sub-rows follow this field. A null field hides them, while the
        // spoken-announcements row itself would show true.
        val isSpokenAnnouncementsOn = spokenAnnouncements.get() == true

        // 判断是否需要显示固件更新红点
        val showFirmwareUpdate = isDeviceOnline && checkFirmwareUpdate()

        // Rows are appended in screen order. Kind -1 rows carry only a title, kind 0 rows a
        // Boolean and kind 2 rows a display string, and each non-header row's enabled flag is
        // isDeviceOnline.
        val list = mutableListOf<SettingItem>()

        // ===== Sounds =====
        list.add(SettingItem(-1, soundsHeaderLabel.get() ?: "SOUNDS"))
        list.add(SettingItem(0, "sounds_when_lock", soundsWhenLockedLabel.get() ?: "",
            soundsWhenLocked.get() ?: true, isDeviceOnline))
        list.add(SettingItem(0, "beep_on_lap", beepOnLapLabel.get() ?: "",
            beepOnLap.get() ?: true, isDeviceOnline))
        list.add(SettingItem(0, "vibrate_on_lap", vibrateOnLapLabel.get() ?: "",
            vibrateOnLap.get() ?: true, isDeviceOnline))

        // ===== Speech =====
        list.add(SettingItem(-1, speechHeaderLabel.get() ?: "SPEECH"))
        list.add(SettingItem(0, "spoken_announcements", spokenAnnouncementsLabel.get() ?: "",
            spokenAnnouncements.get() ?: true, isDeviceOnline))

        // Speech子项: 仅当Speech开启时显示
        if (isSpokenAnnouncementsOn) {
            list.add(SettingItem(0, "announce_laps", announceLapsLabel.get() ?: "",
                announceLaps.get() ?: true, isDeviceOnline))
            list.add(SettingItem(0, "announce_name_in_lap", announceNameInLapLabel.get() ?: "",
                announceNameInLap.get() ?: true, isDeviceOnline))
            list.add(SettingItem(2, "announce_laps_lang", announceLapsLangLabel.get() ?: "",
                announceLapsLangValue.get() ?: "English", isDeviceOnline))
            list.add(SettingItem(2, "speech_announce_speed", speechAnnounceSpeedLabel.get() ?: "",
                getSpeechSpeedDisplay(), isDeviceOnline))
            list.add(SettingItem(0, "announce_leader_change", announceLeaderChangeLabel.get() ?: "",
                announceLeaderChange.get() ?: true, isDeviceOnline))
            list.add(SettingItem(2, "announce_rank", announceRankLabel.get() ?: "",
                announceRankValue.get() ?: "Every Minute", isDeviceOnline))
        }

        // ===== Misc =====
        list.add(SettingItem(-1, miscHeaderLabel.get() ?: "MISC"))
        list.add(SettingItem(0, "show_avg_speed", showAverageSpeedLabel.get() ?: "",
            showAverageSpeed.get() ?: true, isDeviceOnline))
        list.add(SettingItem(2, "speed_unit", speedUnitLabel.get() ?: "",
            speedUnitValue.get() ?: "mph", isDeviceOnline))

        // ===== Device =====
        if (!isWorking() && !shareViewer) {
            // This section is skipped while isWorking reports devStatus 1 or in share-viewer mode,
            // so none of its rows can be tapped then.
            list.add(SettingItem(-1, deviceHeaderLabel.get() ?: "DEVICES"))
            list.add(SettingItem(2, "device_name", deviceNameLabel.get() ?: "",
                deviceNameValue.get() ?: "", isDeviceOnline))
            list.add(SettingItem(2, "auto_shutdown", autoShutdownLabel.get() ?: "",
                autoShutdownValue.get() ?: "--", isDeviceOnline))
            list.add(SettingItem(2, "lap_indicator", lapIndicatorLabel.get() ?: "",
                lapIndicatorValue.get() ?: "middle", isDeviceOnline))
            list.add(SettingItem(2, "change_password", changePasswordLabel.get() ?: "",
                "", isDeviceOnline))
            list.add(SettingItem(2, "change_car_id", changeCarIdLabel.get() ?: "",
                "", isDeviceOnline))
            list.add(SettingItem(2, "restore_factory", restoreFactoryLabel.get() ?: "",
                "", isDeviceOnline))

            // 固件更新
            list.add(SettingItem(2, "firmware_update", firmwareUpdateLabel.get() ?: "",
                firmwareUpdateValue.get() ?: "", isDeviceOnline, showFirmwareUpdate, true))
            // Appears only when AppUtil.sAppId is 7, and passes true instead of isDeviceOnline, so
            // this row stays enabled while offline.
            if (AppUtil.sAppId == 7) {
                list.add(SettingItem(2, "fastlaps_app_manual", fastlapsAppManualLabel.get() ?: "", "", true))
            }
        }

        // postValue publishes a fresh list object on every call, so observers always receive the
        // full rebuilt set of rows.
        settingItems.postValue(list)
    }

    /**
     * 检查设备是否正在计时
     */
    private fun isWorking(): Boolean {
        val rtData = device.get()?.realtimeData
        // A null device or null realtimeData counts as not working.
        return rtData != null && rtData.devStatus == 1
    }

    private fun checkFirmwareUpdate(): Boolean {
        // True only when version is lower than newVersion; a null device, or any exception thrown
        // while reading the versions, gives false.
        return try {
            val d = device.get()
            d != null && d.version < d.newVersion
        } catch (_: Exception) {
            false
        }
    }

    // ========== 初始化 ==========

    private fun checkAndUpdateFirmwareRedDot() {
        firmwareUpdateRedDot.set(checkFirmwareUpdate())
    }

    /**
     * Must run before loadSettings, because loadSettings ends in buildSettingItems, which reads
     * these labels.
     */
    private fun initStringResources() {
        soundsHeaderLabel.set(getString(R.string.sounds))
        speechHeaderLabel.set(getString(R.string.speech))
        miscHeaderLabel.set(getString(R.string.misc))
        deviceHeaderLabel.set(getString(R.string.devices))

        soundsWhenLockedLabel.set(getString(R.string.sounds_when_lock))
        beepOnLapLabel.set(getString(R.string.beep_on_lap))
        vibrateOnLapLabel.set(getString(R.string.vibrate_on_lap))

        spokenAnnouncementsLabel.set(getString(R.string.spoken_announce))
        announceLapsLabel.set(getString(R.string.announce_laps))
        announceNameInLapLabel.set(getString(R.string.announce_name_in_lap))
        announceLapsLangLabel.set(getString(R.string.announce_laps_lang))
        speechAnnounceSpeedLabel.set(getString(R.string.speech_announch_speed))
        announceLeaderChangeLabel.set(getString(R.string.announce_leader_change))
        announceRankLabel.set(getString(R.string.announce_rank))

        showAverageSpeedLabel.set(getString(R.string.show_avg_speed))
        speedUnitLabel.set(getString(R.string.speed_unit))

        deviceNameLabel.set(getString(R.string.name))
        autoShutdownLabel.set(getString(R.string.auto_shutdown))
        lapIndicatorLabel.set(getString(R.string.lap_indicator))
        changePasswordLabel.set(getString(R.string.change_password))
        changeCarIdLabel.set(getString(R.string.change_car_id))
        restoreFactoryLabel.set(getString(R.string.restore_factory))
        firmwareUpdateLabel.set(getString(R.string.firmware_update))
        fastlapsAppManualLabel.set(getString(R.string.fastlaps_user_guide))
    }

    /**
     * 从RTAppSettingData加载APP端设置
     */
    private fun loadSettings() {
        Log.d(TAG, "========== loadSettings ==========")
        val settingData = RTAppManager.getInstance().settingData
        // With no settingData the method returns before buildSettingItems, so the fields keep
        // their starting values and no list is published from here.
        if (settingData == null) {
            Log.w(TAG, "loadSettings: settingData 为 null")
            return
        }

        // APP端设置 — 直接读取
        soundsWhenLocked.set(settingData.soundsWhenLocked)
        beepOnLap.set(settingData.beepOnLap)
        vibrateOnLap.set(settingData.vibrateOnLap)
        spokenAnnouncements.set(settingData.spokenAnnouncements)
        announceLaps.set(settingData.announceLaps)
        announceNameInLap.set(settingData.announceNameInLap)

        // An index outside the list, such as -1 or 7, falls back to the first entry.
        val langIndex = settingData.announceLapsLanguage
        announceLapsLangValue.set(
            if (langIndex in 0 until announceLangsList.size) announceLangsList[langIndex] else announceLangsList[0]
        )

        speechAnnounceSpeedValue.set(settingData.speechRate)

        announceLeaderChange.set(settingData.announceLeaderChange)
        // A stored 5 maps to the fourth entry. Any other unexpected value, such as 3, shows the
        // second entry, which is also what applyAnnounceRank stores as 1 for unknown text.
        announceRankValue.set(
            when (settingData.announceRankings) {
                0 -> announceRanksList[0]
                1 -> announceRanksList[1]
                2 -> announceRanksList[2]
                5 -> announceRanksList[3]
                else -> announceRanksList[1]
            }
        )

        showAverageSpeed.set(settingData.showAverageSpeed)
        val speedUnitIndex = settingData.speedUnit
        // An out-of-range index falls back to index 1, the mph entry.
        speedUnitValue.set(
            if (speedUnitIndex in 0 until speedUnitList.size) speedUnitList[speedUnitIndex] else speedUnitList[1]
        )

        // 设备信息
        val d = device.get()
        // The custom deviceName takes precedence over name; both null leaves the field null.
        val deviceNameStr = d?.deviceName ?: d?.name
        Log.d(TAG, "loadSettings: 设备名称 = '$deviceNameStr'")
        deviceNameValue.set(deviceNameStr)

        val autoSleep = settingData.autoSleep
        // indexOf gives -1 for minutes not in devAutoSleepArr, so e.g. 45 takes index 0 and shows
        // the 30-minute text, while 180 finds index 2.
        val autoSleepIndex = devAutoSleepArr.indexOf(autoSleep).takeIf { it >= 0 } ?: 0
        autoShutdownValue.set(devAutoSleepShowArr[autoSleepIndex])

        val lapIndicate = settingData.lapIndicate
        // Values 0 to 2 pick the matching strength; anything else shows the middle entry.
        lapIndicatorValue.set(
            when (lapIndicate) {
                0 -> lapIndicatorList[0]
                1 -> lapIndicatorList[1]
                2 -> lapIndicatorList[2]
                else -> lapIndicatorList[1]
            }
        )
        // 固件版本显示 (保留两位小数)
        val ver = d?.version
        // Locale.US keeps the decimal separator a dot; e.g. a version of 1.5 shows as "1.50", and
        // a null device gives an empty string.
        firmwareUpdateValue.set(if (ver != null) String.format(Locale.US, "%.2f", ver.toFloat()) else "")

        // 构建列表
        buildSettingItems()
    }

    // ========== 设备设置 ==========

    /**
     * 从设备获取自动关机时间
     */
    private fun fetchDevAutoTime() {
        val dev = device.get()
        // Notification 116 in call() is the branch that reads shutdownTime from the device and
        // updates the display.
        repository.fetchAutoShutdownMinutes(dev)
    }

    /**
     * 发送自动休眠时间到设备 (最小30分钟)
     */
    private fun setupDevAutoSleepTime(minutes: Int) {
        // Values at or below 30 are raised to 30, so 20 is sent as 30 while 60 passes through
        // unchanged.
        val finalMinutes = if (minutes <= 30) 30 else minutes
        val dev = device.get()
        repository.setAutoShutdownMinutes(dev, finalMinutes)
        val settingData = RTAppManager.getInstance().settingData
        // The minutes are also stored locally, so loadSettings can show them on the next visit
        // before the device answers.
        settingData?.autoSleep = finalMinutes
        RTAppManager.getInstance().updateSettingData()
    }

    /**
     * 发送赛道指示灯强度到设备
     */
    private fun setupLapIndicator(value: Int) {
        Log.e("onPickerResult---", "setupLapIndicator$value")
        val dev = device.get()
        // value is the lapIndicatorList position, 0 to 2, which is the same mapping loadSettings
        // uses when reading lapIndicate back.
        repository.setLapIndicator(dev, value)
        // 更新本地存储
        val settingData = RTAppManager.getInstance().settingData
        settingData?.lapIndicate = value
        RTAppManager.getInstance().updateSettingData()
    }

    /**
     * 恢复出厂设置
     */
    fun factoryReset() {
        // The progress shown here is dismissed by notification 86 or 87 in call().
        showProgress()
        repository.restoreFactorySettings(device.get())
    }

    /**
     * 更新设备名称
     * - 空字符串: 恢复显示设备名
     * - 名称未变: 跳过
     * - 名称变化: 更新device + 发送EventBus + 刷新列表
     */
    fun updateDeviceName(newName: String) {
        Log.d(TAG, "========== updateDeviceName ==========")
        Log.d(TAG, "newName = '$newName'")
        // An empty name makes no repository call; it only resets the display, using the name field
        // rather than deviceName.
        if (TextUtils.isEmpty(newName)) {
            Log.w(TAG, "名称为空")
            deviceNameValue.set(device.get()?.name ?: "")
            buildSettingItems()
            return
        }

        val curDevice = device.get()
        // With no device the method returns without changing the display or the list.
        if (curDevice == null) {
            Log.e(TAG, "currentDevice 为 null")
            return
        }

        val oldName = curDevice.deviceName ?: curDevice.name ?: ""
        Log.d(TAG, "旧名称 = '$oldName', 新名称 = '$newName'")

        // The comparison uses the displayed name: deviceName first, then name.
        if (oldName == newName) {
            Log.d(TAG, "名称未变化，跳过")
            return
        }

        // The new name is written through repository.curDevice. renameDevice then reads
        // curDevice.deviceName, which holds newName when curDevice is the same object as
        // repository.curDevice, as initData and onResume set it.
        repository?.curDevice?.deviceName = newName
        deviceNameValue.set(newName)
        device.set(curDevice)
        repository.renameDevice(curDevice, curDevice.deviceName)
        repository.curDevice = curDevice

        // 刷新名称显示
        buildSettingItems()

        // 发送设备名称变更事件
        val event = DeviceNameChangedEvent(curDevice.mac ?: "", oldName, newName)
        // The event carries the mac, or an empty string if it is null, with the old and new names,
        // and is posted after the list has been rebuilt.
        EventBus.getDefault().post(event)
        Log.d(TAG, "EventBus 事件已发送: mac=${event.mac}, newName=${event.newName}")

        // 提示保存成功
        showToast.value = getString(R.string.save_suceed)
    }

    // ========== Sounds 处理 ==========

    fun applySoundsWhenLocked(enabled: Boolean) {
        // The plain toggle handlers share one pattern: change the shared settingData in place,
        // then persist with updateSettingData. If settingData is null nothing is stored, though
        // updateSettingData is still called.
        val settingData = RTAppManager.getInstance().settingData
        settingData?.soundsWhenLocked = enabled
        RTAppManager.getInstance().updateSettingData()
    }

    fun applyBeepOnLap(enabled: Boolean) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.beepOnLap = enabled
        RTAppManager.getInstance().updateSettingData()
    }

    fun applyVibrateOnLap(enabled: Boolean) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.vibrateOnLap = enabled
        RTAppManager.getInstance().updateSettingData()
    }

    /**
     * 设置比赛开始音效
     * 选择后：保存到settingData + 重新配置语音引擎
     */
    fun applyRaceStartSound(soundName: String) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.raceStartSound = soundName
        RTAppManager.getInstance().updateSettingData()
        // 修改后立即更新语音引擎
        RTAVSpeechManager.getInstance().reconfigureVoice()
    }

    /**
     * 设置背景音乐音量
     * 选择后：保存到settingData + 通知BGM管理器更新音量
     */
    fun applyBgmVolume(volume: Int) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.bgmVolume = volume
        RTAppManager.getInstance().updateSettingData()
        // 修改后立即应用BGM音量变化
        RTAppManager.getInstance().modifyBgmParams()
    }

    // ========== Speech 处理 ==========

    fun applySpokenAnnouncements(enabled: Boolean) {
        // The spokenAnnouncements field is not set here, and buildSettingItems reads that field,
        // so the sub-rows reflect whatever value the field already holds.
        val settingData = RTAppManager.getInstance().settingData
        settingData?.spokenAnnouncements = enabled
        RTAppManager.getInstance().updateSettingData()
        // 重新配置语音引擎
        RTAVSpeechManager.getInstance().reconfigureVoice()
        // Speech子开关随之显示/隐藏，刷新列表
        buildSettingItems()
    }

    fun applyAnnounceLaps(enabled: Boolean) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.announceLaps = enabled
        RTAppManager.getInstance().updateSettingData()
        // 重新配置语音引擎
        RTAVSpeechManager.getInstance().reconfigureVoice()
    }

    fun applyAnnounceNameInLap(enabled: Boolean) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.announceNameInLap = enabled
        RTAppManager.getInstance().updateSettingData()
        // 重新配置语音引擎
        RTAVSpeechManager.getInstance().reconfigureVoice()
    }

    fun applyAnnounceLanguage(language: String) {
        // 语言不可用检查
        val langIndex = announceLangsList.indexOf(language).takeIf { it >= 0 } ?: 0
        val settingData = RTAppManager.getInstance().settingData
        // currentIndex is the previously stored choice, used only to restore the display when the
        // new language cannot be spoken. Availability is checked by index, so text not in the list
        // is tested as index 0.
        val currentIndex = settingData?.announceLapsLanguage ?: 0
        if (!RTAVSpeechManager.getInstance().isAnnounceLanguageAvailable(langIndex)) {
            // 恢复显示之前的语言
            if (currentIndex in 0 until announceLangsList.size) {
                announceLapsLangValue.set(announceLangsList[currentIndex])
            }
            RTAVSpeechManager.getInstance().showLanguageUnavailableToast()
            buildSettingItems()
            return
        }
        // 可用语言：保存选择
        announceLapsLangValue.set(language)
        RTAppManager.getInstance().settingData?.announceLapsLanguage = langIndex
        RTAppManager.getInstance().updateSettingData()
        // 停止当前播放 + 清空队列
        RTAVSpeechManager.getInstance().stopSpeakText()
        RTAVSpeechManager.getInstance().clearQueue()
        RTAVSpeechManager.getInstance().reconfigureVoice()
        // 刷新列表
        buildSettingItems()
    }

    /**
     * 播报速率
     * 保存到settingData + 重新配置语音引擎 + 刷新列表
     */
    fun applySpeechSpeed(speed: Float) {
        Log.e(TAG, "applySpeechSpeed: speed=$speed")
        // The field is set first so that getSpeechSpeedDisplay, called from buildSettingItems at
        // the end, shows the new rate.
        speechAnnounceSpeedValue.set(speed)
        val settingData = RTAppManager.getInstance().settingData
        settingData?.speechRate = speed
        RTAppManager.getInstance().updateSettingData()
        val savedSettingData = RTAppManager.getInstance().settingData
        Log.e(TAG, "applySpeechSpeed: 验证保存后的值 = ${savedSettingData?.speechRate}")
        RTAVSpeechManager.getInstance().reconfigureVoice()
        buildSettingItems()
    }

    fun applyAnnounceLeaderChange(enabled: Boolean) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.announceLeaderChange = enabled
        RTAppManager.getInstance().updateSettingData()
        RTAVSpeechManager.getInstance().reconfigureVoice()
    }

    fun applyAnnounceRank(rankText: String) {
        // Inverse of the mapping in loadSettings: the fourth entry is stored as 5, and text not
        // found in announceRanksList is stored as 1. The list is not rebuilt here; onPickerResult
        // rebuilds it afterwards.
        val value = when (rankText) {
            announceRanksList[0] -> 0
            announceRanksList[1] -> 1
            announceRanksList[2] -> 2
            announceRanksList[3] -> 5
            else -> 1
        }
        val settingData = RTAppManager.getInstance().settingData
        settingData?.announceRankings = value
        RTAppManager.getInstance().updateSettingData()
    }

    // ========== Misc 处理 ==========

    fun applyShowAverageSpeed(enabled: Boolean) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.showAverageSpeed = enabled
        RTAppManager.getInstance().updateSettingData()
    }

    /**
     * index is stored without a range check; loadSettings later falls back to the mph entry when
     * it is out of range.
     */
    fun applySpeedUnit(index: Int) {
        val settingData = RTAppManager.getInstance().settingData
        settingData?.speedUnit = index
        RTAppManager.getInstance().updateSettingData()
        Log.e("working---", "index:" + index + "     showAverageSpeed:" +
            RTAppManager.getInstance().settingData?.showAverageSpeed + "    speedUnit:" +
            RTAppManager.getInstance().settingData?.speedUnit)
    }

    /**
     * 语音播报开关变化回调: 刷新列表
     */
    fun onSpokenAnnouncementsChanged() = buildSettingItems()

    /**
     * BGM音量变化回调
     * settingData保存 + modifyBgmParams()
     */
    fun onBgmVolumeChanged(volume: Int) {
        // Unlike applyBgmVolume, updateSettingData is not called here; only the in-memory
        // settingData changes before modifyBgmParams applies the volume.
        val settingData = RTAppManager.getInstance().settingData
        settingData?.bgmVolume = volume
        RTAppManager.getInstance().modifyBgmParams()
    }

    /**
     * 语音播报速率变化回调
     */
    fun onSpeechSpeedChanged(speed: Float) = applySpeechSpeed(speed)

    /**
     * 点击语音播报语言项 -> 显示语言选择弹窗
     */
    fun onAnnounceLangsClick(anchorView: View?) {
        // resultKey must match a branch in onPickerResult. The fallback selectedValue is used only
        // when the field is null.
        showPopupMenu.value = PopupMenuRequest(
            anchorView = anchorView,
            items = announceLangsList,
            selectedValue = announceLapsLangValue.get() ?: "English",
            resultKey = "announce_langs"
        )
    }

    /**
     * 点击语音播报语速项 -> 显示速度选择弹窗
     */
    fun onSpeechAnnounceSpeedClick(anchorView: View?) {
        showSpeechSpeedDialog.value = SpeechSpeedDialogRequest(
            anchorView = anchorView,
            currentSpeed = speechAnnounceSpeedValue.get() ?: 1.0f
        )
    }

    fun onAnnounceRankClick(anchorView: View?) {
        showPopupMenu.value = PopupMenuRequest(
            anchorView = anchorView,
            items = announceRanksList,
            selectedValue = announceRankValue.get() ?: "Every Minute",
            resultKey = "announce_rank"
        )
    }

    fun onSpeedUnitClick(anchorView: View?) {
        showPopupMenu.value = PopupMenuRequest(
            anchorView = anchorView,
            items = speedUnitList,
            selectedValue = speedUnitValue.get() ?: "mph",
            resultKey = "speed_unit"
        )
    }

    fun onAutoShutdownClick(anchorView: View?) {
        // Returns without showing anything when there is no device or connectState is not 3, the
        // same online test buildSettingItems uses.
        val dev = device.get() ?: return
        // 设备不在线时不弹出选择
        if (dev.device?.connectState != 3) return
        showPopupMenu.value = PopupMenuRequest(
            anchorView = anchorView,
            items = devAutoSleepShowArr,
            selectedValue = autoShutdownValue.get() ?: "30 Minutes",
            resultKey = "auto_shutdown"
        )
    }

    fun onLapIndicatorClick(anchorView: View?) {
        val dev = device.get() ?: return
        if (dev.device?.connectState != 3) return
        showPopupMenu.value = PopupMenuRequest(
            anchorView = anchorView,
            items = lapIndicatorList,
            selectedValue = lapIndicatorValue.get() ?: "middle",
            resultKey = "lap_indicator"
        )
    }

    /**
     * These events carry no data; call() on the SingleLiveData only fires them.
     */
    fun onChangePasswordClick() = navigateToChangePassword.call()
    fun onChangeCarIdClick() = navigateToChangeCarId.call()
    fun onRestoreFactoryClick() = showRestoreConfirm.call()
    fun onFirmwareUpdateClick() = navigateToFirmwareUpdate.call()
    fun onFastlapsAppManualClick() = navigateToFastlapsAppManual.call()
    /** 修改设备名称对话框 */
    fun onNameUpdateClick() = changeNameDialog.call()

    /**
     * 处理选择器结果
     * 对每个键值进行对应的处理后刷新列表
     */
    fun onPickerResult(key: String, selected: String, position: Int) {
        // selected is the chosen text and position its index in the list that was shown. Only
        // speed_unit uses position; the other keys look the text up again, and an unknown key only
        // rebuilds the list.
        when (key) {
            "announce_langs" -> applyAnnounceLanguage(selected)
            "announce_rank" -> {
                // The display text is set here because applyAnnounceRank stores only the number.
                announceRankValue.set(selected)
                applyAnnounceRank(selected)
            }
            "speed_unit" -> {
                speedUnitValue.set(selected)
                applySpeedUnit(position)
            }
            "lap_indicator" -> {
                // 选中值未变化时不下发
                if (selected != lapIndicatorValue.get()) {
                    lapIndicatorValue.set(selected)
                    // The list position is the value sent, 0 to 2; text not in the list updates
                    // the display but sends nothing.
                    val idx = lapIndicatorList.indexOf(selected)
                    if (idx >= 0) setupLapIndicator(idx)
                }
            }
            "auto_shutdown" -> {
                // 仅当新值在列表中才应用
                val idx = devAutoSleepShowArr.indexOf(selected)
                // devAutoSleepArr[idx] turns the label back into minutes, e.g. the "1 hour" text
                // at index 1 becomes 60.
                if (idx >= 0) {
                    autoShutdownValue.set(selected)
                    setupDevAutoSleepTime(devAutoSleepArr[idx])
                }
            }
        }
        // 刷新列表
        buildSettingItems()
    }

    /**
     * 刷新系统设置
     * 设备在线时延迟100ms获取系统设置
     */
    fun fetchSystemSettings() {
        val dev = device.get()
        // Nothing is requested unless connectState is 3. The request runs 100 ms later, and
        // notification 114 in call() is the branch that handles the device's reply.
        if (dev?.device?.connectState == 3) {
            delay({ repository.getSystemSettings(dev) }, 100)
        }
    }

    /**
     * resultKey selects the branch of onPickerResult that applies the choice; items is the list
     * the selection's text and position come from.
     */
    data class PopupMenuRequest(
        val anchorView: View?,
        val items: List<String>,
        val selectedValue: String,
        val resultKey: String
    )

    /**
     * currentSpeed is the rate shown in the dialog, falling back to 1.0f when the field is null.
     */
    data class SpeechSpeedDialogRequest(
        val anchorView: View?,
        val currentSpeed: Float
    )

    // ========== 生命周期 ==========

    override fun initData() {
        super.initData()
        Log.d(TAG, "========== initData ==========")
        // 每次初始化时从 repository 获取最新的 curDevice
        val dev = repository.curDevice
        device.set(dev)
        curName = dev?.name
        Log.d(TAG, "initData: currentDevice = ${dev?.name}, mac=${dev?.mac}")
        setLeftIconVisible(View.VISIBLE)
        setTitleText(getString(R.string.setting))
        setRightTextVisible(View.GONE)
        /**
         * Labels are filled before loadSettings so that its final buildSettingItems shows real
         * titles instead of fallbacks.
         */
        initStringResources()
        loadSettings()

        // 设备在线时获取自动关机时间
        val d = device.get()
        val isOnline = d?.device?.connectState == 3
        /**
         * The auto-shutdown query is sent only when connectState is 3; offline, the value loaded
         * from settingData stays on screen.
         */
        if (isOnline && d != null) {
            Log.d(TAG, "initData: 设备在线")
            fetchDevAutoTime()
        } else {
            Log.w(TAG, "initData: 设备离线")
        }
        checkAndUpdateFirmwareRedDot()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Registering here and unregistering in onStop bounds the period in which call() receives
        // device notifications.
        registerNotify()
        // 重新刷新设备引用
        device.set(repository.curDevice)
        // The device reference is refreshed first, so the delayed system-settings request targets
        // the current device.
        fetchSystemSettings()
        // 更新设备名称显示
        val curDev = device.get()
        // Same precedence as loadSettings: deviceName first, then name, so a rename made elsewhere
        // shows up on return.
        val newDeviceName = curDev?.deviceName ?: curDev?.name
        deviceNameValue.set(newDeviceName)
        // 固件版本可能已更新，重新检查固件更新红点
        checkAndUpdateFirmwareRedDot()
        buildSettingItems()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unRegisterNotify()
    }

    // ========== 设备通知回调 ==========

    override fun call(notifyId: Int) {
        super.call(notifyId)
        // Every branch does its work inside runMain, because it sets observable fields and assigns
        // LiveData values directly.
        when (notifyId) {
            // 设备信息更新: 重新检查固件红点并刷新列表
            3 -> {
                runMain {
                    // The device is re-read so the version comparison in
                    // checkAndUpdateFirmwareRedDot uses the updated object.
                    device.set(repository.curDevice)
                    checkAndUpdateFirmwareRedDot()
                    buildSettingItems()
                }
            }
            // 恢复出厂成功
            86 -> {
                runMain {
                    dismissProgress()
                    showToast.value = getString(R.string.reset_successfully)
                    device.set(repository.curDevice)
                    // After a reset the display uses the name field, not deviceName.
                    deviceNameValue.set(device.get()?.name ?: "")
                    // 恢复出厂后重置本地密码为 "0000"
                    repository.setLocalPassword(device.get()!!.mac, "0000")
                    buildSettingItems()
                }
            }
            // 恢复出厂失败
            87 -> {
                runMain {
                    dismissProgress()
                    showToast.value = getString(R.string.restore_factory_failed)
                }
            }
            // Only dismisses the progress indicator; nothing else changes.
            115 -> {
                runMain { dismissProgress() }
            }
            // 修改车辆ID成功
            84 -> {
                runMain {
                    dismissProgress()
                    showToast.value = getString(R.string.change_carID_succ)
                }
            }
            // 修改车辆ID失败
            85 -> {
                runMain {
                    dismissProgress()
                    showToast.value = getString(R.string.change_carID_fail)
                }
            }
            // 获取自动关机时间
            116 -> {
                runMain {
                    // A null device or shutdownTime counts as 30 minutes, and a value not in
                    // devAutoSleepArr shows the first entry.
                    val autoShutdown = device.get()?.shutdownTime ?: 30
                    val saveIndex = devAutoSleepArr.indexOf(autoShutdown).takeIf { it >= 0 } ?: 0
                    autoShutdownValue.set(devAutoSleepShowArr[saveIndex])
                    // 同时刷新赛道灯亮度
                    val settingData = RTAppManager.getInstance().settingData
                    // The strength comes from the local settingData, not from the device; missing
                    // settingData counts as 1, the middle entry.
                    val lapIndicate = settingData?.lapIndicate ?: 1
                    lapIndicatorValue.set(
                        when (lapIndicate) {
                            0 -> lapIndicatorList[0]
                            1 -> lapIndicatorList[1]
                            2 -> lapIndicatorList[2]
                            else -> lapIndicatorList[1]
                        }
                    )
                    buildSettingItems()
                }
            }

            // 设备回传系统设置后刷新 UI
            114 -> {
                runMain {
                    // Dismisses any progress shown and rebuilds the rows; the rows use whatever
                    // values the fields already hold.
                    dismissProgress()
                    buildSettingItems()
                }
            }

            else -> {}
        }
    }
}
