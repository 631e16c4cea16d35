/*
 * Drives the live race screen by turning device realtime data and the shared function data (match
 * type and rule) into observable fields for the clock, the time-left text, the ranked driver list
 * and per-driver statistics. In local mode, notifications arrive through call() and go to
 * handleWorkTimeUpdate or handleDataUpdate, which run configRealTimeData, calculateRank and the
 * end checks. In participant viewer mode, a one-second Timer and WebSocket callbacks compute the
 * clock from a shared start timestamp instead. Both paths end through performRaceEndLogic or
 * applyRemoteMatchEnded, which share the hasPerformedEndLogic latch so the history is saved once.
 * Every access to matchedDrivers made here is synchronized on driversLock, and in normal mode a
 * shadow driver can be added to the list.
 */
package com.dorbero.lab.model.work

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.RTHistoryLapSegment
import com.dorbero.lab.bean.http.SetStatusRequestBean
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.bean.room.RTShadowRunRecord
import com.dorbero.lab.helper.FreePracticeSessionHelper
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.manager.RTShadowRunStorage
import com.dorbero.lab.manager.WebSocketManager
import com.dorbero.lab.model.races.MatchEventActivity
import com.dorbero.lab.model.races.RTMatchEventCreateActivity
import com.dorbero.lab.model.setting.SettingActivity
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingAction
import com.lorririx.library.command.BindingCommand
import com.lorririx.library.utils.LapActivityManager
import com.lorririx.library.utils.Utils
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

@SuppressLint("StaticFieldLeak")
class WorkViewModel : ToolbarViewModel() {

    companion object {
        /**
         * Length in milliseconds of one fade of the idle clock blink; with REVERSE repeat mode, a
         * full fade out and back takes 1000 ms.
         */
        private const val BLINK_DURATION = 500L
        private const val TAG = "WorkViewModel"
    }

    /**
     * Non-null only while a blink started by startBlinkAnimation exists. stopBlinkAnimation
     * cancels and clears it, so the next start builds a fresh animator.
     */
    private var blinkAnimator: ValueAnimator? = null
    /**
     * Set to 1 by performRaceEndLogic and applyRemoteMatchEnded, and back to 0 by initData and
     * notify 80. configRealTimeData tests it first, so a finished race keeps showing Finish.
     */
    var curMatchStatus: Int = 0 // 0: 未结束 1: 已结束
    /**
     * Set together with curMatchStatus when the race ends. It also decides whether the back icon
     * asks for confirmation, and it stops the time-rule end check and the final-laps announcement.
     */
    var isEnd: Boolean = false
    /**
     * Once-only latch for the end sequence. performRaceEndLogic and applyRemoteMatchEnded both
     * return at once when it is set, so saving and the finish sound happen once per race. initData
     * and local notify 80 clear it.
     */
    private var hasPerformedEndLogic: Boolean = false

    private var lastWorkTime: Int = 0 // 记录上一次的工作时间

    /**
     * Tracks whether startCountdownBlinking was sent without a matching stop. Every stop site
     * checks it first, so the view receives start and stop only on real transitions.
     */
    var isCountdownBlinking: Boolean = false // 是否处于倒计时闪烁状态

    /**
     * Latch used by checkAndPlayFinalLaps; only resetLapsModeFinal, called from notify 80, clears
     * it.
     */
    private var lapsModeFinal: Boolean = false // Laps模式的最后一圈状态（只播报一次）

    // 参赛端模式：用于标识是否通过二维码参加比赛
    var isParticipantViewerMode = ObservableBoolean(false) // 是否处于参赛端观察模式（通过二维码进入）

    // 参赛端模式：存储分享的赛事信息
    var shareRaceId: String? = null // 分享的赛事ID

    /**
     * MAC of the sharing device in viewer mode. After normalization it is required, together with
     * shareRaceId, before initWebSocketSubscription subscribes, and it narrows the event search in
     * resolveParticipantMatchEvent.
     */
    var participantSharedDeviceMac: String? = null
    /**
     * Zero or below means no start is known: startShareMatchElapsedTimer will not tick and
     * updateShareMatchElapsedDisplay shows a zero clock.
     */
    private var shareMatchStartTime: Long = 0 // 分享赛事的开始时间（Unix 时间戳，秒）
    /**
     * Daemon Timer ticking once a second in viewer mode. It is stopped before each restart and in
     * onStop and onDestroy, so at most one runs.
     */
    private var shareMatchElapsedTimer: Timer? = null
    /**
     * Elapsed seconds captured when the viewer race ends. Any positive value short-circuits
     * getShareMatchElapsedSeconds, so the finished clock no longer moves; only
     * resetParticipantShareMatchClockDisplayState clears it.
     */
    private var shareMatchFrozenElapsed: Long = 0
    /**
     * -1 means unset. Under the laps rule in viewer mode, it keeps the work time of the first tick
     * with no laps remaining, and the extra endLapTime countdown is measured from it.
     */
    private var lastLapWorkTimeWhenCompleted: Long = -1
    /**
     * bindCarId of the leader last announced by checkLeaderChange. At -1, the first leader with a
     * lap triggers the sound.
     */
    var lastLeaderId: Int = -1
    /**
     * Lets configRealTimeData ignore the first devStatus 0 it sees after initData, so an idle
     * device on entry does not end the race; the next 0 does.
     */
    var isFirst = true

    /** 标记是否为普通模式（非二维码链接进入） */
    var isNormalMode: Boolean = true

    /** 车手列表同步锁 */
    private val driversLock = Any()

    /**
     * Fetched lazily from the storage singleton and read for matchedRecord by initShadowDriver and
     * updateShadowDriverVisibility.
     */
    @delegate:SuppressLint("StaticFieldLeak")
    private val shadowRunStorage: RTShadowRunStorage by lazy {
        RTShadowRunStorage.getInstance()
    }

    /**
     * Record whose driverName is copied into the shadow row; null when nothing matched or when
     * reading matchedRecord threw.
     */
    var shadowRunRecord = ObservableField<RTShadowRunRecord?>()
    /**
     * True only in normal mode with a matched shadow record. calculateRank syncs the shadow driver
     * into the history only while it is set.
     */
    var showShadowDriver = ObservableBoolean(false)

    /**
     * Current device from the repository. Methods here read curHistory and realtimeData through it
     * and return quietly when it is null.
     */
    var device = ObservableField<Device>()
    /**
     * calculateRank sets this to the same list object it has just sorted in place.
     */
    var drivers = ObservableField<List<RTDriver>>()

    /**
     * Built by updateSessionName from the match-type pattern, the session word and the month and
     * day of curHistory.time.
     */
    var sessionName = ObservableField("")
    var carId = SingleLiveData<String>()
    var showCarId = ObservableField(false)

    /**
     * Kept in step with timeLeft by setTimeLeftDisplay: visible exactly when the text is not
     * empty.
     */
    var showTimeLeft = ObservableField(false)
    /**
     * Main clock text. Countdowns show the seconds left before the start, racing shows elapsed
     * seconds, and laps-rule overtime shows the extra time remaining.
     */
    var raceTime = ObservableField("00:00")
    var timeLeft = ObservableField("")

    /**
     * Column headers filled in initData: the localized average label, then the same label followed
     * by " 5" and " 10".
     */
    var average = ObservableField("")
    var average5 = ObservableField("")
    var average10 = ObservableField("") // 10平

    /**
     * Once true, calculateRank stops reordering, handleRacingPhase stops updating the clock and
     * WebSocket records are dropped. In local mode, only notify 80 clears it.
     */
    var isRaceFinished = ObservableField(false)  // 比赛是否已完成

    /**
     * Fired by the second right toolbar icon for the view to handle.
     */
    var isLandScapeCall = SingleLiveData<Boolean>()

    var isLandScape = ObservableBoolean(false) // 是否为横屏

    var showForecast = SingleLiveData<Boolean>()

    /**
     * Built once in initData by formatCautionSpannable.
     */
    var cautionSpannable = ObservableField<Spanned>()

    /**
     * Moved between 1.0 and 0.3 by the blink animator, and set back to 1.0 whenever the blink
     * stops.
     */
    var raceTimeAlpha = ObservableField(1.0f) // 用于闪烁效果

    /**
     * False during pre-start countdowns, time-rule overrun and laps-rule extra time; true
     * otherwise.
     */
    var raceTimeGreenColor =
        ObservableBoolean(true) // 字体颜色

    // WebSocket 连接状态
    var isWebSocketConnected = ObservableBoolean(false)

    /**
     * Reloaded from settingData on every onResume; defaults to false when settings are missing.
     */
    var isShowAvgSpeed = ObservableBoolean(true)
    /**
     * Column header: the speed label, a newline, then kph when settingData.speedUnit is 0 and mph
     * otherwise.
     */
    var speedUnit = ObservableField("")

    /**
     * Sent on each resume after isShowAvgSpeed has been refreshed.
     */
    var isShowAvgSpeedCall = SingleLiveData<Void>()

    // 显示停止确认对话框
    var showStopConfirmDialogLiveData = SingleLiveData<Void>()

    /**
     * Sent after handleDataUpdate and after each applied WebSocket lap record.
     */
    var lapsDataUpdated =
        SingleLiveData<Void>()  // 圈数数据更新，分离出来只更新数据，不重新绘制item
    var timeUpdated =
        SingleLiveData<Void>()  // 计时器更新，重新绘制计时器
    /**
     * Sent last in performRaceEndLogic, and 300 ms after the save request in
     * applyRemoteMatchEnded.
     */
    var raceFinished =
        SingleLiveData<Void>()  // 比赛完成，改变顶部状态
    /**
     * Sent only when isNormalMode is false.
     */
    val navigateToHistoryDetail =
        SingleLiveData<Void>()  // 导航到历史记录详情页面
    var notifyDataSetChanged =
        SingleLiveData<Void>()  // 通知关联（排名 / 任一车手新增记录）
    var startCountdownBlinking =
        SingleLiveData<Void>()  // 开始倒计时闪烁
    var stopCountdownBlinking =
        SingleLiveData<Void>()  // 停止倒计时闪烁

    var currentHorizontalOffset: Float = 0f
    var isSyncingScrollOffset: Boolean = false

    // 比赛已完成时返回赛事列表，否则弹出停止确认对话框
    val btnClick = BindingCommand<Void>(BindingAction {
        // After a finish, the button leaves for the event list. Before it, the view is only asked
        // to show the stop confirmation.
        if (isRaceFinished.get() == true) {
            navigateToMatchEventList()
            finish()
        } else {
            showStopConfirmDialog()
        }
    })

    /**
     * Reads the shared functionData on every access. matchType 3 is the free pattern in
     * updateSessionName; missing functionData is not free practice.
     */
    val isFreePracticeMode: Boolean
        get() {
            val functionData = RTAppManager.getInstance().functionData
            return functionData != null && functionData.matchType == 3
        }

    /**
     * Missing functionData counts as normal practice, so such a page still starts the idle blink
     * in initData when runningTime is 0.
     */
    val isNormalPracticeMode: Boolean
        get() {
            val functionData = RTAppManager.getInstance().functionData
            return functionData == null || functionData.matchType == 0
        }

    /**
     * A missing functionData or matchType maps to 0, which is not a race mode.
     */
    val isRaceMode: Boolean
        get() {
            val functionData = RTAppManager.getInstance().functionData
            val matchType = functionData?.matchType ?: 0
            return matchType == 1 || matchType == 2 // 1=Qualifying, 2=Race
        }

    /**
     * 计算排名
     * 排名规则：按圈数降序，圈数相同时按 bindCarId 排序
     */
    fun calculateRank() {
        // 比赛结束后不再重新排序，固定当前排名
        if (isRaceFinished.get() == true) {
            // Returning here keeps drivers in the order they had when the race ended.
            return
        }

        // 先同步假人记录到当前 History
        if (isNormalMode && showShadowDriver.get()) {
            // Shadow lap times are synced into the current history before sorting, so the shadow
            // ranks with its current lap count.
            RTShadowRunStorage.getInstance().syncShadowDriverWithCurHistory(true)
        }

        // 排名计算需要在车手数据有变化时进行
        device.get()?.let { dev ->
            dev.curHistory?.let { history ->
                synchronized(driversLock) {
                    if (!history.matchedDrivers.isNullOrEmpty()) {
                        // Sorts in place: more lapsTime segments first, then lower bindCarId.
                        // Example: A has 5 segments and car 7, B has 5 and car 3, C has 6 → C, B,
                        // A. Removed and ignored segments count too, and the shadow's negative id
                        // puts it ahead of real drivers on equal counts.
                        history.matchedDrivers.sortWith(
                            compareByDescending<RTDriver> { it.lapsTime.size }
                                .thenBy { it.bindCarId } // 圈数相同时按 bindCarId 排序
                        )
                        drivers.set(history.matchedDrivers) // 重新设置列表，触发数据绑定更新
                    }
                }
            }
        }
    }


    /**
     * 设置 timeLeft 显示内容和可见性
     */
    private fun setTimeLeftDisplay(value: String) {
        // Every write to timeLeft in this class goes through here, so its visibility flag always
        // matches the text.
        timeLeft.set(value)
        showTimeLeft.set(value.isNotEmpty())
    }

    /**
     * 执行比赛结束逻辑（统一处理时间模式和圈数模式）
     */
    private fun performRaceEndLogic(needSendStopCommand: Boolean = false) {
        // Latch shared with applyRemoteMatchEnded. A second trigger, such as notify 82 arriving
        // after checkAllDriversFinished has already ended the race, does nothing.
        if (hasPerformedEndLogic) return
        // 1. 标记已执行
        hasPerformedEndLogic = true
        // Used only for the log line: matchRule 0 gives TIME, 1 gives LAP, and anything else or
        // missing functionData gives MANUAL.
        val matchType = when {
            isTimeRule() -> "TIME"
            isLapRule() -> "LAP"
            else -> "MANUAL"
        }
        Log.d(TAG, "🏁 END: $matchType, needSendStopCommand=$needSendStopCommand")
        // 2. 更新比赛状态
        if (!isEnd) {
            // Setting these three together makes configRealTimeData show Finish and makes
            // calculateRank keep the current order.
            curMatchStatus = 1
            isEnd = true
            isRaceFinished.set(true)
        }
        // 3. 更新 UI
        setTimeLeftDisplay(getString(R.string.finish))
        val currentDevice = device.get()
        // Local mode finalizes totalDurations from the device's workTime. Viewer mode only fills
        // totalDurations from realtime workTime when it is still 0, so a duration already recorded
        // is kept.
        if (!isParticipantViewerMode.get()) {
            finalizeCurrentHistoryTotalDurationIfNeeded()
        } else {
            val workTime = currentDevice?.realtimeData?.workTime ?: 0
            val history = currentDevice?.curHistory
            if (currentDevice != null && history != null && history.totalDurations == 0 && workTime > 0) {
                history.totalDurations = workTime
            }
        }
        // 4. 停止 UI 动画
        stopBlinkAnimation()
        // Countdown blink stop is sent only if a start was sent, keeping the view events paired.
        if (isCountdownBlinking) {
            isCountdownBlinking = false
            stopCountdownBlinking.call()
        }
        // 5. 保存历史记录
        RTAppManager.getInstance().stopRaceToSaveHistory()
        RTAppManager.getInstance().playMatchFinish()
        // Navigates only when not in normal mode.
        navigateToHistoryDetailIfNeeded()
        // 6. 发送停止命令（仅本机参赛；观察者模式禁止下发）
        if (needSendStopCommand && !isParticipantViewerMode.get()) {
            // The stop command goes out only when the caller asks for it, the page is not in
            // viewer mode and the device's connectState is 3.
            currentDevice?.let { dev ->
                if (dev.device?.connectState == 3) {
                    repository.deviceStopWork(dev)
                }
            }
        }
        // 7. 更新 MatchEvent 状态为 Done
        updateMatchEventStatusToDone()

        // The match event is marked done, and for a shared race hosted here its end status is
        // uploaded, before the view hears raceFinished.
        raceFinished.call()
    }

    /**
     * Same matchRule test as the local flags in configRealTimeData, except that missing
     * functionData gives false here, while there it counts as time rule.
     */
    private fun isTimeRule(): Boolean {
        val functionData = RTAppManager.getInstance().functionData
        return functionData != null && functionData.matchRule == 0
    }

    private fun isLapRule(): Boolean {
        val functionData = RTAppManager.getInstance().functionData
        return functionData != null && functionData.matchRule == 1
    }

    /**
     * 用户确认停止后调用，停止比赛
     */
    fun stopRaceByUser() {
        // Viewers cannot stop a race they only watch.
        if (isParticipantViewerMode.get()) {
            return
        }
        // Progress stays visible until some call() branch runs dismissProgress, or until the local
        // branch below.
        showProgress()
        val currentDevice = device.get()
        // With connectState 3, only the stop command is sent and no end logic runs here; notify 82
        // in call() runs performRaceEndLogic. Without such a device, the race ends locally at
        // once.
        if (currentDevice != null && currentDevice.device?.connectState == 3) {
            repository.deviceStopWork(currentDevice)
        } else {
            performRaceEndLogic(false)
            dismissProgress()
        }
    }

    /**
     * 检查是否所有车手均完成比赛
     */
    private fun checkAllDriversFinished() {
        device.get()?.let { dev ->
            dev.curHistory?.let { history ->
                synchronized(driversLock) {
                    val drivers = history.matchedDrivers ?: return
                    if (drivers.isEmpty()) {
                        return
                    }

                    // -88888 is the bindCarId addShadowDriverToRace gives the shadow driver, so
                    // the shadow neither keeps the race open nor counts as a finisher.
                    val shadowCarId = -88888  // 假人
                    var notFinishedCount = 0
                    var finishedCount = 0

                    // Real drivers with matchStatus 2 count as finished; any other status counts
                    // as unfinished.
                    drivers.forEach { driver ->
                        val isShadow = driver.bindCarId == shadowCarId
                        val isFinished =
                            driver.matchStatus == 2 // 比赛完成

                        when {
                            !isShadow && !isFinished -> {
                                notFinishedCount++  // 其他没有完成的车手
                            }

                            isFinished && !isShadow -> {
                                finishedCount++
                            }
                        }
                    }

                    // Ends only when every real driver has status 2 and there is at least one real
                    // driver, so a list holding only the shadow never ends the race. Example:
                    // statuses 2, 2 and the shadow at 1 → unfinished 0, finished 2 → end with the
                    // stop command.
                    if (notFinishedCount == 0
                        && finishedCount > 0
                        && !hasPlayedFinish
                        && !isParticipantViewerMode.get()
                    ) {
                        // Latched before ending, so repeated data updates cannot start the
                        // sequence again.
                        hasPlayedFinish = true
                        performRaceEndLogic(true)
                    }
                }
            }
        }
    }

    // 是否播报过finish声音
    private var hasPlayedFinish: Boolean = false

    /**
     * Local-mode clock refresh, run on every work-time and data notification, on resume and from
     * refreshUI. It gives an ended race and a device that went idle the first say, then hands free
     * practice to its own handler, or picks countdown, racing or not-started by the sign of
     * runningTime. Afterwards laps rule, finish and offline override timeLeft in that order, so
     * offline wins.
     */
    fun configRealTimeData() {

        val currentDevice = device.get() ?: return

        // -1 when realtimeData is missing, which never matches the devStatus 0 branch below.
        val devStatus = currentDevice.realtimeData?.devStatus ?: -1
        val runningTime = currentDevice.runningTime
        val totalRaceTime = currentDevice.totalRaceTime

        val functionData = RTAppManager.getInstance().functionData
        // Missing functionData counts as time rule here.
        val matchRule = functionData?.matchRule ?: 0
        val isTimeRule = (matchRule == 0)
        val isLapRule = (matchRule == 1)
        val endLapTime = RTAppManager.getInstance().functionData?.endLapTime ?: 0

        // Viewer mode never reads device timing; its clock comes from the shared start time.
        if (isParticipantViewerMode.get()) {
            updateShareMatchElapsedDisplay()
            return
        }

        // 根据状态处理 raceTime 显示
        when {
            // 1. 比赛已结束，优先显示 Finish
            curMatchStatus == 1 -> {
                setTimeLeftDisplay(getString(R.string.finish))
                // Shows the larger of live runningTime and recorded totalDurations. Example:
                // runningTime 0 after the device reset and totalDurations 612 → 612 seconds are
                // shown, not 0.
                val finishTime = maxOf(currentDevice.runningTime, currentDevice.curHistory?.totalDurations ?: 0)
                this.raceTime.set(TimeUtils.formattedTimeFromSeconds(finishTime.toLong()))
                raceTimeGreenColor.set(true)
                return
            }

            // 2. 比赛模式但状态为0，且不是首次变化（比赛刚结束）
            devStatus == 0 && curMatchStatus != 1 -> {
                // The first 0 after initData is taken as the idle state before any start; only
                // initData sets isFirst back.
                if (isFirst) {
                    isFirst = false
                    return  // 首次变化，直接返回
                }
                // A later 0 ends the race locally without sending another stop command.
                performRaceEndLogic(false)
                return
            }
        }

        // 3. Free Practice Mode 处理
        if (isFreePracticeMode) {

            // Free practice returns here, skipping the phase handling and timeLeft overrides
            // below; its handler manages its own blink and Finish text.
            handleFreePracticeMode(runningTime, currentDevice)
            return
        }

        // 4. 处理不同状态
        when {
            // Negative runningTime is a pre-start countdown, zero is not started and positive is
            // racing. Example: -5 shows 5 seconds, not green, with the countdown blink.
            runningTime < 0 -> {
                handleCountdownPhase(runningTime)
            }

            runningTime > 0 -> {
                handleRacingPhase(
                    runningTime,
                    totalRaceTime,
                    currentDevice,
                    isTimeRule,
                    isLapRule,
                    endLapTime
                )
            }

            else -> {
                handleNotStartedPhase(totalRaceTime, currentDevice, isTimeRule)
            }
        }

        // 5. 处理 timeLeft（在计时器状态处理之后，避免被覆盖）
        if (isLapRule) {
            // 圈模式不需要 timeLeft，Finish 状态由下面统一处理
            setTimeLeftDisplay("")
        }

        // 6. 比赛已结束时优先显示 Finish，避免被上面分支覆盖
        if (curMatchStatus == 1) {
            setTimeLeftDisplay(getString(R.string.finish))
        }

        // 7. 设备离线时优先显示 device_disconnect
        if (!currentDevice.isOnline) {
            // Applied last, so the disconnect message overrides both Finish and time left.
            setTimeLeftDisplay(getString(R.string.device_disconnect))
        }

        // 8. 当 runningTime 变化且不小于0时，停止倒计时闪烁
        if (runningTime >= 0 && (runningTime > 0 || raceTime.get() != "00:00")) {
            // In this branch a zero runningTime has just had 00:00 written by the not-started
            // handler, so in practice only a positive runningTime stops the blinks here.
            if (isCountdownBlinking) {
                isCountdownBlinking = false
                stopCountdownBlinking.call()
            }
            stopBlinkAnimation()
        }

        lastWorkTime = runningTime

        // Sent after every field above is final, so the view redraws the clock once.
        timeUpdated.call()
    }

    /**
     * 处理倒计时阶段
     */
    private fun handleCountdownPhase(workTime: Int) {
        // abs turns -12 into 12, the seconds left before the start.
        val displayTime = abs(workTime)
        raceTime.set(TimeUtils.formattedTimeFromSeconds(displayTime.toLong()))
        raceTimeGreenColor.set(false)
        setTimeLeftDisplay("")

        // The start event is sent once per countdown; later ticks only update the text.
        if (!isCountdownBlinking) {
            isCountdownBlinking = true
            startCountdownBlinking.call()
        }
    }

    /**
     * 处理比赛进行阶段
     */
    private fun handleRacingPhase(
        workTime: Int,
        totalTime: Int,
        currentDevice: Device,
        isTimeRule: Boolean,
        isLapRule: Boolean,
        endLapTime: Int
    ) {
        // 比赛已结束，不再更新比赛时间
        if (isRaceFinished.get() == true) {
            // After a finish the clock stays at the value written by the finish path.
            return
        }

        if (isCountdownBlinking) {
            isCountdownBlinking = false
            stopCountdownBlinking.call()
        }
        stopBlinkAnimation()

        // Example: workTime 300 and totalDurations 320 → 320 is shown.
        val displayTime = maxOf(workTime, currentDevice.curHistory?.totalDurations ?: 0)  // curHistory 不为 null 时取 totalDurations 与 workTime 的较大值

        var isGreen = true
        // In laps countdown mode, once totalTime has passed the elapsed write is skipped, because
        // the block below shows the remaining extra time instead.
        if (isLapRule) {
            // Counts down 模式时
            if ((currentDevice.curHistory?.isLapsCountdown() == true) &&
                (totalTime - workTime) < 0
            ) {
                // Do nothing
            } else {
                this.raceTime.set(TimeUtils.formattedTimeFromSeconds(displayTime.toLong()))
                // isLapRule and isTimeRule come from the same matchRule, so isTimeRule is false
                // here and the colour stays green.
                isGreen = !isTimeRule || (workTime < totalTime) || isEnd
                raceTimeGreenColor.set(isGreen)
            }
        } else {
            this.raceTime.set(TimeUtils.formattedTimeFromSeconds(displayTime.toLong()))
            // Green unless a time-rule race has reached totalTime and has not ended. Example:
            // totalTime 600, workTime 605, isEnd false → not green.
            isGreen = !isTimeRule || (workTime < totalTime) || isEnd
            raceTimeGreenColor.set(isGreen)
        }

        // Counts down 模式比赛时间已结束，显示剩余的收尾时间
        if (isLapRule && !isEnd &&
            (totalTime - workTime) < 0 &&
            currentDevice.curHistory?.isLapsCountdown() == true
        ) {
            // Extra time left is endLapTime plus the negative overrun. Example: totalTime 600,
            // workTime 630, endLapTime 60 → 60 + (600 − 630) = 30 seconds shown, not green.
            val remainingSeconds = endLapTime + (totalTime - workTime)

            // At 0 or below the race ends locally; performRaceEndLogic's latch stops any repeat.
            if (remainingSeconds > 0) {
                raceTimeGreenColor.set(false)
                this.raceTime.set(TimeUtils.formattedTimeFromSeconds(remainingSeconds.toLong()))

            } else if (!isRaceFinished.get()!!) {
                // Counts down 模式最后剩余时间已用尽，停止比赛
                performRaceEndLogic(false)
            }
        }

        // 显示 timeLeft（只在计时器状态处理之后，且仍在比赛中）
        if (isTimeRule && (totalTime - workTime) >= 0) {
            // Time left is shown only under the time rule and before totalTime. Example: 600 − 450
            // = 150 seconds, followed by the localized time-left word.
            val timeLeftSeconds = totalTime - workTime
            setTimeLeftDisplay(
                TimeUtils.formattedTimeFromSeconds(timeLeftSeconds.toLong()) + " ${
                    getString(
                        R.string.time_left
                    )
                }"
            )
        } else {
            // 其他情况（不在时间模式或无剩余时间）隐藏 timeLeft
            setTimeLeftDisplay("")
        }
    }

    /**
     * 处理未开始阶段
     */
    private fun handleNotStartedPhase(totalTime: Int, currentDevice: Device, isTimeRule: Boolean) {
        raceTime.set("00:00")

        // Before the start, a time-rule race shows its full length as time left; in other cases
        // timeLeft is not touched here.
        if (isTimeRule && totalTime > 0) {
            setTimeLeftDisplay(
                TimeUtils.formattedTimeFromSeconds(totalTime.toLong()) + " ${getString(R.string.time_left)}"
            )
        }

        // The idle blink runs only in normal practice (matchType 0 or no functionData) outside
        // viewer mode; every other case stops both blinks.
        if (isNormalPracticeMode && currentDevice.runningTime == 0 && !isParticipantViewerMode.get()) { // 参赛端模式不显示闪烁提示
            startBlinkAnimation()
        } else {
            if (isCountdownBlinking) {
                isCountdownBlinking = false
                stopCountdownBlinking.call()
            }
            stopBlinkAnimation()
        }
    }

    /**
     * 处理 Free Practice Mode
     */
    private fun handleFreePracticeMode(workTime: Int, currentDevice: Device) {
        // Free practice never shows time left: countdown, running and idle all clear it, and only
        // an ended session shows Finish.
        when {
            workTime < 0 -> {
                raceTime.set(TimeUtils.formattedTimeFromSeconds(abs(workTime).toLong()))
                setTimeLeftDisplay("")

                if (!isCountdownBlinking) {
                    isCountdownBlinking = true
                    startCountdownBlinking.call()
                }
            }

            workTime > 0 -> {
                // Same display rule as racing: the larger of live workTime and recorded
                // totalDurations.
                val displayTime =
                    maxOf(workTime, currentDevice.curHistory?.totalDurations ?: 0)
                raceTime.set(TimeUtils.formattedTimeFromSeconds(displayTime.toLong()))
                setTimeLeftDisplay("")

                if (isCountdownBlinking) {
                    isCountdownBlinking = false
                    stopCountdownBlinking.call()
                }
            }

            else -> {
                raceTime.set("00:00")
                setTimeLeftDisplay("")

                if (isCountdownBlinking) {
                    isCountdownBlinking = false
                    stopCountdownBlinking.call()
                }
            }
        }

        // 比赛结束状态
        if (isEnd) {
            setTimeLeftDisplay(getString(R.string.finish))
        }
    }

    /**
     * 开始闪烁动画
     */
    fun startBlinkAnimation() {
        // 如果动画已经在运行，直接返回，不重新创建
        if (blinkAnimator?.isRunning == true) {
            // Not-started ticks call this repeatedly; returning keeps one animator running instead
            // of restarting the fade each second.
            return
        }

        // 如果动画存在但已停止，先停止并清理
        stopBlinkAnimation()

        // 创建新的动画（从正常透明度闪到低透明度）
        val animator = ValueAnimator.ofFloat(1.0f, 0.3f).apply {
            duration = BLINK_DURATION
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE

            // Each animation frame pushes the current alpha into raceTimeAlpha for data binding.
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                raceTimeAlpha.set(alpha)
            }
        }

        animator.start()
        blinkAnimator = animator
    }

    /**
     * 停止闪烁动画
     */
    fun stopBlinkAnimation() {
        // With no animator the cancel is skipped, but alpha is still reset to 1.0, so callers use
        // this freely to make sure the clock is fully visible.
        blinkAnimator?.cancel()
        blinkAnimator = null
        raceTimeAlpha.set(1.0f)
    }

    /**
     * 设置是否为参赛端观察模式（通过二维码进入）
     *
     * @param isViewer true 表示参赛端模式
     */
    fun setParticipantViewerMode(isViewer: Boolean) {
        // Only the true case resets the displays; setting false leaves the current texts.
        isParticipantViewerMode.set(isViewer)
        if (isViewer) {
            // 参赛端模式：清空剩余时间并重置计时显示
            setTimeLeftDisplay("")
            raceTime.set("00:00")
        }
    }

    /**
     * 设置分享赛事开始时间并启动计时器（时间戳，秒）
     */
    fun setShareMatchStartTime(startTime: Long) {
        // The start is stored even outside viewer mode, but the timer starts only for a positive
        // start in viewer mode, so calling setParticipantViewerMode first matters.
        shareMatchStartTime = startTime
        if (startTime > 0 && isParticipantViewerMode.get()) {
            startShareMatchElapsedTimer()
        }
    }

    /**
     * 参赛端进入页面时的设备与 History 同步：
     * - device = getCurDevice()
     * - 无开始时间：复用设备上记录的开始时间；都没有时显示待机，不启动累计计时
     * - 有开始时间：写入设备并锁定累计起点
     * - 同步 curHistory：historyUniqueId、matchedDrivers
     */
    fun syncParticipantShareMatchStateOnEnter() {
        if (!isParticipantViewerMode.get()) return

        // Rules are copied into functionData first, because the history metadata sync below reads
        // sessionName, matchType and raceInfo from it.
        applyParticipantMatchSettingsFromShareRace()
        // The device is re-read from the repository, so the later steps work on its current
        // curHistory.
        device.set(repository.getCurDevice())
        val dev = device.get() ?: return

        syncParticipantHistoryMetadataFromMatchSettings(dev)

        // Without a given start, the device's stored start is used, shareMatchStartTime before
        // shareMatchStatusStartTime. If both are 0, the clock stays unstarted and the display
        // shows zero.
        if (shareMatchStartTime <= 0) {
            val lockedStart = when {
                dev.shareMatchStartTime > 0 -> dev.shareMatchStartTime
                dev.shareMatchStatusStartTime > 0 -> dev.shareMatchStatusStartTime
                else -> 0L
            }
            if (lockedStart > 0) {
                shareMatchStartTime = lockedStart
                dev.shareMatchStartTime = lockedStart
                dev.shareMatchStatusStartTime = lockedStart
                // Once the clock is marked started, applyShareMatchStartTime refuses earlier start
                // times.
                dev.isShareMatchElapsedClockStarted = true
            }
        } else {
            dev.shareMatchStartTime = shareMatchStartTime
            dev.shareMatchStatusStartTime = shareMatchStartTime
            dev.isShareMatchElapsedClockStarted = true
            val history = dev.curHistory
            // history.time is only filled when empty, so an existing session date is kept.
            if (history != null && history.time <= 0L) {
                history.time = shareMatchStartTime
            }
        }

        // The unique id and merged drivers are settled before calculateRank, so ranking and the
        // display work on the merged list; the timer starts only when a start time exists.
        ensureParticipantHistoryUniqueIdOnCurHistory()
        ensureParticipantDriversInCurHistory()
        calculateRank()
        updateShareMatchElapsedDisplay()
        notifyDataSetChanged.call()
        if (shareMatchStartTime > 0) {
            startShareMatchElapsedTimer()
        }
    }

    /**
     * 参赛端：从落库的 match_event_info 同步比赛规则到 RTAppFunctionData
     */
    private fun applyParticipantMatchSettingsFromShareRace() {
        // matchEventInfo is rebuilt from stored JSON before it is read. With no event or no info,
        // functionData is left untouched.
        val event = resolveParticipantMatchEvent() ?: return
        event.rebuildMatchEventInfoFromStoredJson()
        val info = event.matchEventInfo ?: return
        // An existing functionData object is reused, so its fields not assigned below keep their
        // values; otherwise a new one is created and registered.
        val fn = RTAppManager.getInstance().functionData ?: RTAppFunctionData()
        fn.raceName = info.raceName
        fn.freeMatchName = info.freeMatchName
        fn.sessionName = info.sessionName
        fn.matchType = info.matchType
        fn.matchRule = info.matchRule
        fn.matchDurations = info.matchDurations
        fn.matchLapsCount = info.matchLapsCount
        fn.endLapTime = info.endLapTime
        fn.countdown = info.countdown
        fn.minLapTime = info.minLapTime
        fn.targetLapTime = info.targetLapTime
        fn.trackLength = info.trackLength
        fn.raceInfo = info.raceInfo
        RTAppManager.getInstance().setFunctionData(fn)
    }

    /**
     * 参赛端：从分享赛事规则/赛事信息同步 Session、matchType、raceInfo 到 curHistory
     */
    private fun syncParticipantHistoryMetadataFromMatchSettings(dev: Device) {
        val fn = RTAppManager.getInstance().functionData ?: return
        val history = dev.curHistory ?: return
        // Empty sessionName or raceInfo, and a negative matchType, never overwrite the history.
        fn.sessionName?.takeIf { it.isNotEmpty() }?.let { history.sessionName = it }
        if (fn.matchType >= 0) {
            history.matchType = fn.matchType
        }
        fn.raceInfo?.takeIf { it.isNotEmpty() }?.let { history.raceInfo = it }
    }

    /**
     * 参赛端：解析当前分享赛事落库记录（优先关联 MatchEvent uniqueId）
     */
    private fun resolveParticipantMatchEvent(): RTMatchEventData? {
        // Lookup order, first hit wins: history unique id, raceId as unique id,
        // loadMatchEventByRaceId, shared events tied to the MAC or joined from share, then any
        // shared event. Each scan compares the race id with both raceId and the id parsed from
        // qrCodeStr.
        val dev = device.get()
        val uid = dev?.curHistory?.historyUniqueId?.takeIf { it.isNotEmpty() }
        if (uid != null) {
            repository.getMatchEventByUniqueId(uid)?.let { return it }
        }
        // Without shareRaceId, only the history-id lookup above is possible.
        val raceId = shareRaceId ?: return null
        repository.getMatchEventByUniqueId(raceId)?.let { return it }
        repository.loadMatchEventByRaceId(raceId)?.let { return it }
        val mac = participantSharedDeviceMac
        if (!mac.isNullOrEmpty()) {
            repository.getAllMatchEvents()
                .firstOrNull { event ->
                    event.isShare &&
                            (event.sharedDeviceMac == mac || event.isJoinedFromShare) &&
                            (event.raceId == raceId ||
                                    RTMatchEventData.getRaceIdFromQrCodeStr(event.qrCodeStr) == raceId)
                }
                ?.let { return it }
        }
        return repository.getAllMatchEvents()
            .firstOrNull {
                it.isShare &&
                        (it.raceId == raceId ||
                                RTMatchEventData.getRaceIdFromQrCodeStr(it.qrCodeStr) == raceId)
            }
    }

    /**
     * The event's meUniqueId is preferred over the history's own id, so
     * ensureParticipantHistoryUniqueIdOnCurHistory renames the history to the event id.
     */
    private fun participantHistoryUniqueId(): String? {
        resolveParticipantMatchEvent()?.meUniqueId?.takeIf { it.isNotEmpty() }?.let { return it }
        return device.get()?.curHistory?.historyUniqueId?.takeIf { it.isNotEmpty() }
    }

    /**
     * 参赛端：确保 curHistory 与 MatchEvent 的 meUniqueId 一致（接收 WebSocket 前必须）
     */
    private fun ensureParticipantHistoryUniqueIdOnCurHistory() {
        // Nothing happens when no id can be found.
        val historyUniqueId = participantHistoryUniqueId() ?: return
        // Falls back to the repository's device when the field is empty, without storing it in
        // device.
        val dev = device.get() ?: repository.getCurDevice() ?: return
        if (dev.curHistory == null) {
            // A missing history is created empty with that id; handleWebSocketRecord checks for a
            // history right after calling this.
            dev.curHistory = RTHistoryData().apply {
                this.historyUniqueId = historyUniqueId
                matchedDrivers = ArrayList()
            }
            return
        }
        if (dev.curHistory?.historyUniqueId != historyUniqueId) {
            dev.curHistory?.historyUniqueId = historyUniqueId
        }
    }

    /**
     * 从 MatchEvent.matchedDrivers 与当前设备 curHistory 合并，保证参赛端有本地 history 可更新
     */
    private fun ensureParticipantDriversInCurHistory() {
        // Needs an event with a non-empty meUniqueId and at least one stored driver; otherwise the
        // history is left as it is.
        val event = resolveParticipantMatchEvent() ?: return
        val historyUniqueId = event.meUniqueId?.takeIf { it.isNotEmpty() } ?: return
        val dev = device.get() ?: return
        event.rebuildMatchedDriversFromStoredJson()
        val automationDrivers = event.matchedDrivers ?: return
        if (automationDrivers.isEmpty()) return

        if (dev.curHistory == null) {
            dev.curHistory = RTHistoryData().apply {
                this.historyUniqueId = historyUniqueId
                matchedDrivers = ArrayList()
            }
        } else if (dev.curHistory?.historyUniqueId != historyUniqueId) {
            dev.curHistory?.historyUniqueId = historyUniqueId
        }

        val history = dev.curHistory ?: return
        if (history.matchedDrivers == null) {
            history.matchedDrivers = ArrayList()
        }

        // Merge by bindCarId. Ids of 0 or below are skipped. Known drivers take a non-empty name
        // and a true isMySelfJoin, but are never cleared. New ids are added as drivers with no
        // laps.
        automationDrivers.forEach { automationDriver ->
            if (automationDriver.bindCarId <= 0) return@forEach
            val existing = history.matchedDrivers?.find { it.bindCarId == automationDriver.bindCarId }
            if (existing != null) {
                if (automationDriver.driverName?.isNotEmpty() == true) {
                    existing.driverName = automationDriver.driverName
                }
                if (automationDriver.isMySelfJoin) {
                    existing.isMySelfJoin = true
                }
            } else {
                history.matchedDrivers?.add(
                    RTDriver().apply {
                        bindCarId = automationDriver.bindCarId
                        driverName = automationDriver.driverName
                        isMySelfJoin = automationDriver.isMySelfJoin
                        isMatching = true
                        matchStatus = 1
                        // laps -1, an empty lapsTime and lastBestDuration Long.MAX_VALUE mean no
                        // lap and no best yet; getDriverDisplayData treats MAX_VALUE as no best.
                        laps = -1
                        lapsTime = mutableListOf()
                        firstDetectTime = 0L
                        lastBestDuration = Long.MAX_VALUE
                        creator = automationDriver.creator
                    }
                )
            }
        }
    }

    fun getShareMatchStartTime(): Long = shareMatchStartTime

    fun startShareMatchElapsedTimerIfNeeded() {
        if (!isParticipantViewerMode.get()) return
        startShareMatchElapsedTimer()
    }

    /**
     * 内部启动 1 秒累计计时器
     */
    private fun startShareMatchElapsedTimer() {
        if (!isParticipantViewerMode.get()) return
        // A finished race or no start only refreshes the display once, so a frozen or idle clock
        // does not tick.
        if (isRaceFinished.get() == true || shareMatchStartTime <= 0) {
            updateShareMatchElapsedDisplay()
            return
        }
        // The previous timer is cancelled first, so repeated calls from onResume, notifications
        // and start updates leave a single timer.
        stopShareMatchElapsedTimer()
        // Timer(true) runs on a daemon thread. The first tick comes after 1 s and then every 1 s,
        // and each tick moves to the main thread through runMain before touching observable
        // fields.
        shareMatchElapsedTimer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runMain { updateShareMatchElapsedDisplay() }
                }
            }, 1000, 1000)
        }
    }

    fun stopShareMatchElapsedTimer() {
        shareMatchElapsedTimer?.cancel()
        shareMatchElapsedTimer = null
    }

    /**
     * 参赛端：已冻结时返回冻结值，否则根据开始时间戳计算比赛用时（秒）
     */
    private fun getShareMatchElapsedSeconds(): Long {
        // The frozen value wins only when positive; a race frozen at 0 seconds keeps computing
        // from the start time.
        if (shareMatchFrozenElapsed > 0) {
            return shareMatchFrozenElapsed
        }
        val statusStartTime = getEffectiveShareMatchStartTime()
        if (statusStartTime <= 0) return 0L
        // RTAppManager turns the start timestamp into work seconds.
        return RTAppManager.getInstance().getParticipantShareMatchWorkSecondsFromStartTime(statusStartTime)
    }

    private fun resolveParticipantDisplayWorkTime(
        rawElapsed: Long,
        countdownSeconds: Int,
        isLapsRule: Boolean
    ): Long {
        // The countdown is subtracted from the raw elapsed time. Example: raw 75 with countdown 10
        // → 65; raw 8 → 0.
        val workTime = if (rawElapsed > countdownSeconds) rawElapsed - countdownSeconds else 0L
        // Laps rule: the larger of the computed time and the recorded totalDurations.
        if (isLapsRule) {
            return maxOf(workTime, device.get()?.curHistory?.totalDurations?.toLong() ?: 0L)
        }

        val historyDurationSeconds = device.get()?.curHistory?.totalDurations?.toLong() ?: 0L
        val matchTotalSeconds =
            RTAppManager.getInstance().participantShareMatchTotalRaceSeconds
        // When totalDurations equals the configured race length exactly, it is ignored and the
        // live value is used. Example: length 600, history 600, live 420 → 420; history 610 → 610.
        val keepHistoryOnlyTimer =
            matchTotalSeconds > 0L && historyDurationSeconds == matchTotalSeconds
        return maxOf(workTime, if (keepHistoryOnlyTimer) 0L else historyDurationSeconds)
    }

    /**
     * 参赛端：刷新顶部比赛时间显示（按比赛规则计算）
     */
    fun updateShareMatchElapsedDisplay() {
        // Called each second by the timer and from notification, WebSocket and lifecycle paths; it
        // does nothing outside viewer mode.
        if (!isParticipantViewerMode.get()) return
        // The viewer clock never blinks.
        stopBlinkAnimation()

        // Finished: freeze first, then show the frozen seconds in green with Finish.
        if (isRaceFinished.get() == true) {
            freezeShareMatchElapsed()
            raceTime.set(TimeUtils.formattedTimeFromSeconds(getShareMatchElapsedSeconds()))
            raceTimeGreenColor.set(true)
            setTimeLeftDisplay(getString(R.string.finish))
            calculateRank()
            runMain { notifyDataSetChanged.call() }
            return
        }

        // No start yet: a zero clock in green with no time left.
        if (shareMatchStartTime <= 0) {
            raceTime.set(TimeUtils.formattedTimeFromSeconds(0))
            raceTimeGreenColor.set(true)
            setTimeLeftDisplay("")
            calculateRank()
            notifyDataSetChanged.call()
            return
        }

        val statusStartTime = getEffectiveShareMatchStartTime()
        val rawElapsed =
            RTAppManager.getInstance().getParticipantShareMatchRawElapsedFromStartTime(statusStartTime)
        val countdownSeconds = RTAppManager.getInstance().participantShareMatchCountdownSeconds
        val functionData = RTAppManager.getInstance().functionData
        val isLapsRule = functionData?.matchRule == 1
        // Under the laps rule this holds the lap target rather than seconds, and it only feeds
        // remainingLaps.
        val totalMatchWorkSeconds = if (isLapsRule) {
            (functionData?.matchLapsCount ?: 0).toLong()
        } else {
            RTAppManager.getInstance().participantShareMatchTotalRaceSeconds
        }
        // Defaults to 60 seconds when functionData is missing; configRealTimeData uses 0 in that
        // case.
        val endLapTime = functionData?.endLapTime ?: 60
        val displayWorkTime = resolveParticipantDisplayWorkTime(
            rawElapsed = rawElapsed,
            countdownSeconds = countdownSeconds,
            isLapsRule = isLapsRule
        )
        // Laps done come from the user's own driver, or the first driver in the list when none is
        // marked.
        val lapsKeysCount = if (isLapsRule) getCurrentLapsCount() else 0L
        // -1 outside the laps rule or without a target, which skips the overtime block below.
        // Example: target 10, own driver at 8 → 2.
        val remainingLaps =
            if (isLapsRule && totalMatchWorkSeconds > 0) {
                (totalMatchWorkSeconds - lapsKeysCount).toInt()
            }
            else -1
        val countdownDuration = countdownSeconds.toLong()

        // Still counting down: shows seconds until the start, not green. Example: countdown 10,
        // raw 4 → 6.
        if (rawElapsed < countdownDuration) {
            raceTime.set(TimeUtils.formattedTimeFromSeconds(countdownDuration - rawElapsed))
            raceTimeGreenColor.set(false)
            setTimeLeftDisplay("")
            calculateRank()
            runMain { notifyDataSetChanged.call() }
            return
        }

        // 达到赛程圈数后继续计 endLapTime，时间耗尽再按正常用时显示
        if (isLapsRule && remainingLaps <= 0 &&
            isRaceFinished.get() != true
        ) {
            // The first tick with no laps left latches the work time, and later ticks count
            // overtime from it. Example: latched 540, now 565, endLapTime 60 → 60 − 25 = 35
            // seconds shown.
            if (lastLapWorkTimeWhenCompleted == -1L) {
                lastLapWorkTimeWhenCompleted = displayWorkTime
            }
            val overtimeSeconds = displayWorkTime - lastLapWorkTimeWhenCompleted
            val additionalTimeSeconds = (endLapTime - overtimeSeconds).coerceAtLeast(0L)
            if (additionalTimeSeconds > 0) {
                raceTime.set(TimeUtils.formattedTimeFromSeconds(additionalTimeSeconds))
                raceTimeGreenColor.set(false)
                setTimeLeftDisplay("")
                calculateRank()
                runMain { notifyDataSetChanged.call() }
                return
            }
            // When the extra time reaches 0, the latch stays set and this call goes on to show
            // the plain elapsed time.
        }

        // Normal display: the computed work seconds.
        raceTime.set(TimeUtils.formattedTimeFromSeconds(displayWorkTime))
        // Time rule with a known length: not green with no text once past the end, green with the
        // remaining seconds before it, green with no text exactly at the end. Example: 600 − 450 →
        // 150 shown as time left.
        if (!isLapsRule && totalMatchWorkSeconds > 0) {
            val remainingSeconds = totalMatchWorkSeconds - displayWorkTime
            when {
                remainingSeconds < 0 -> {
                    raceTimeGreenColor.set(false)
                    setTimeLeftDisplay("")
                }
                remainingSeconds > 0 -> {
                    raceTimeGreenColor.set(true)
                    setTimeLeftDisplay(
                        TimeUtils.formattedTimeFromSeconds(remainingSeconds) + " ${
                            getString(R.string.time_left)
                        }"
                    )
                }
                else -> {
                    raceTimeGreenColor.set(true)
                    setTimeLeftDisplay("")
                }
            }
        } else {
            if (isLapsRule) {
                raceTimeGreenColor.set(true)
                setTimeLeftDisplay("")
            } else {
                raceTimeGreenColor.set(true)
                setTimeLeftDisplay("")
            }
        }

        calculateRank()
        runMain { notifyDataSetChanged.call() }
    }

    fun resetLapsCompletedState() {
        lastLapWorkTimeWhenCompleted = -1
    }

    private fun getCurrentLapsCount(): Long {
        val dev = device.get() ?: return 0L
        val history = dev.curHistory ?: return 0L
        synchronized(driversLock) {
            val drivers = history.matchedDrivers ?: return 0L
            // isMySelfJoin marks the viewer's own car; otherwise the first driver, the leader
            // after the last calculateRank, is used.
            val myDriver = drivers.firstOrNull { it.isMySelfJoin }
                ?: drivers.firstOrNull()
            return myDriver?.historyLapsCount?.toLong() ?: 0L
        }
    }

    /** 比赛已结束后冻结累计秒数 */
    fun freezeShareMatchElapsed() {
        // Only the first positive value sticks; a computed 0 leaves the clock unfrozen.
        if (shareMatchFrozenElapsed > 0) return
        shareMatchFrozenElapsed = getShareMatchElapsedSeconds()
    }

    private fun getEffectiveShareMatchStartTime(): Long {
        val statusStart = device.get()?.shareMatchStatusStartTime ?: 0L
        val startTime = device.get()?.shareMatchStartTime ?: 0L
        // A set shareMatchStartTime wins unless the device's status start is later (field 1000,
        // status 1020 → 1020). With the field at 0, a positive status start wins when it is not
        // earlier than the device start; otherwise the device start, and failing that the status
        // start.
        return when {
            shareMatchStartTime > 0 -> if (statusStart > shareMatchStartTime) statusStart else shareMatchStartTime
            statusStart > 0 && (startTime <= 0 || statusStart >= startTime) -> statusStart
            startTime > 0 -> startTime
            else -> statusStart
        }
    }

    fun resetParticipantShareMatchClockDisplayState() {
        // Clears the start and the freeze, stops ticking, then redraws; unless the race is
        // finished, the display falls back to zero.
        shareMatchStartTime = 0L
        shareMatchFrozenElapsed = 0L
        stopShareMatchElapsedTimer()
        updateShareMatchElapsedDisplay()
    }

    /**
     * 应用 WebSocket / 事件中的比赛开始时间（秒）；WebSocket 开始即启动累计计时
     */
    fun applyShareMatchStartTime(startTime: Long) {
        if (!isParticipantViewerMode.get() || startTime <= 0) return
        val dev = device.get() ?: return
        val lockedStart = dev.shareMatchStartTime
        val clockStarted = dev.isShareMatchElapsedClockStarted

        // Once the clock is locked, an earlier start cannot move it back, but a later one is
        // accepted. Example: locked 1000, incoming 990 → stays 1000; incoming 1010 → 1010.
        val effectiveStart = when {
            // 已锁定累计起点后，不可被更早的时间回退
            clockStarted && lockedStart > 0 && startTime != lockedStart && startTime < lockedStart ->
                lockedStart
            else -> startTime
        }

        // All three start fields are written together, so getEffectiveShareMatchStartTime resolves
        // to this value.
        shareMatchStartTime = effectiveStart
        dev.shareMatchStartTime = effectiveStart
        dev.shareMatchStatusStartTime = effectiveStart
        dev.isShareMatchElapsedClockStarted = true
        val history = dev.curHistory
        if (history != null && history.time <= 0L) {
            history.time = effectiveStart
        }
        // The session name reads history.time, which may have just been filled.
        updateSessionName()
        startShareMatchElapsedTimer()
        updateShareMatchElapsedDisplay()
    }

    /** 首条记录等事件补锁累计起点 */
    private fun lockParticipantElapsedClockAtTime(startTime: Long) {
        if (startTime <= 0) return
        val dev = device.get() ?: return
        // A clock that has already started goes through applyShareMatchStartTime, so the
        // no-earlier rule applies.
        if (dev.isShareMatchElapsedClockStarted) {
            applyShareMatchStartTime(startTime)
            return
        }
        dev.isShareMatchElapsedClockStarted = true
        dev.shareMatchStartTime = startTime
        dev.shareMatchStatusStartTime = startTime
        shareMatchStartTime = startTime
        // Unlike applyShareMatchStartTime, this overwrites history.time even when it is already
        // set.
        dev.curHistory?.time = startTime
        startShareMatchElapsedTimer()
        updateShareMatchElapsedDisplay()
    }

    fun applyParticipantElapsedClockOnFirstRecordIfNeeded() {
        if (!isParticipantViewerMode.get()) return
        val dev = device.get() ?: return
        if (dev.isShareMatchElapsedClockStarted) return
        // Takes the first positive of status start, device start and field, otherwise the current
        // time in seconds, so a record that arrives before any start event starts the clock now.
        val lockTime = dev.shareMatchStatusStartTime.takeIf { it > 0 }
            ?: dev.shareMatchStartTime.takeIf { it > 0 }
            ?: shareMatchStartTime.takeIf { it > 0 }
            ?: (System.currentTimeMillis() / 1000)
        lockParticipantElapsedClockAtTime(lockTime)
    }

    /**
     * 参赛端：接收主端比赛结束，停止累计计时并冻结时长
     */
    fun applyRemoteMatchEnded(runTime: Long = 0L) {
        if (!isParticipantViewerMode.get()) return
        // Viewer-side counterpart of performRaceEndLogic, sharing its once-only latch.
        if (hasPerformedEndLogic) return
        hasPerformedEndLogic = true

        val dev = device.get()
        val history = dev?.curHistory
        val remoteRunTime = resolveRemoteRunTimeSeconds(runTime)

        // Freezes from the live clock first. A positive remote runTime then overrides both the
        // frozen value and totalDurations. Example: remote 615 → 615; remote 0 → the larger of the
        // stored totalDurations and the frozen seconds.
        freezeShareMatchElapsed()
        if (history != null) {
            if (remoteRunTime > 0) {
                history.totalDurations = remoteRunTime.toInt()
                shareMatchFrozenElapsed = remoteRunTime
            } else {
                history.totalDurations =
                    maxOf(history.totalDurations, shareMatchFrozenElapsed.toInt())
            }
        }
        curMatchStatus = 1
        isRaceFinished.set(true)
        isEnd = true
        stopShareMatchElapsedTimer()

        ensureParticipantHistoryUniqueIdOnCurHistory()
        // Only without a remote runTime is totalDurations recomputed from the start time.
        if (remoteRunTime <= 0) {
            finalizeCurrentHistoryTotalDurationIfNeeded()
        }

        updateShareMatchElapsedDisplay()
        RTAppManager.getInstance().stopRaceToSaveHistory()
        updateMatchEventStatusToDone()

        // 等待历史数据保存完成后再导航
        delay({
            // Navigation and raceFinished run on the main thread 300 ms after the save request.
            runMain {
                navigateToHistoryDetailIfNeeded()
                raceFinished.call()
            }
        }, 300)
    }

    /**
     * 非普通模式：比赛结束后导航到历史详情
     */
    private fun navigateToHistoryDetailIfNeeded() {
        if (!isNormalMode) {
            navigateToHistoryDetail.call()
        }
    }

    /**
     * 初始化 WebSocket 订阅（用于接收比赛事件：记录、车手、状态、分组）
     */
    fun initWebSocketSubscription() {
        if (!isParticipantViewerMode.get()) return

        // Both the normalized MAC and the race id are required; without them no topics are
        // subscribed.
        val deviceMac = RTMatchEventData.normalizedMacString(participantSharedDeviceMac ?: "")
        val raceId = shareRaceId
        if (deviceMac.isEmpty() || raceId.isNullOrEmpty()) return

        WebSocketManager.getInstance().subscribeRaceTopics(
            deviceMac,
            raceId,
            { eventData ->
                handleWebSocketRecord(eventData)
            },
            { eventData ->
                handleWebSocketDriver(eventData)
            },
            { eventData ->
                handleWebSocketStatus(eventData)
            },
            { eventData ->
                handleWebSocketGroup(eventData)
            }
        )
    }

    private fun handleWebSocketRecord(eventData: Map<String, Any?>) {
        // Records arriving after the finish are dropped, so the final standings stay as they are.
        if (!isParticipantViewerMode.get() || isRaceFinished.get() == true) return

        // carId is read from carId, carID or car_id, as a number or numeric string; times come
        // from the data list, and items that cannot be parsed are dropped.
        val carId =
            extractCarIdFromPayload(eventData) ?: return
        val times =
            extractTimesFromPayload(eventData) ?: return
        if (times.isEmpty()) return

        ensureParticipantHistoryUniqueIdOnCurHistory()
        // A history must exist on the repository's device after the id is ensured; the record is
        // then applied through the device field.
        if (repository.getCurDevice()?.curHistory == null) return

        // The first record starts the elapsed clock if no start event has come.
        applyParticipantElapsedClockOnFirstRecordIfNeeded()

        val existingDriver = device.get()?.curHistory?.matchedDrivers
            ?.firstOrNull { it.bindCarId == carId }
        // Keeps the known name and own-car flag; unknown cars get RTDriver's default name.
        val driverName = existingDriver?.driverName ?: RTDriver.defaultDriverName(carId)
        val isMySelfJoin = existingDriver?.isMySelfJoin ?: false

        device.get()?.applyWebSocketRecordTimes(
            times,
            carId,
            driverName,
            isMySelfJoin
        )

        // Ranks the list, then redraws the list and the laps on the main thread.
        calculateRank()
        runMain {
            notifyDataSetChanged.call()
            lapsDataUpdated.call()
        }
    }

    private fun handleWebSocketDriver(eventData: Map<String, Any?>) {
        if (!isParticipantViewerMode.get()) return
        // The driver payload is not read; only a redraw is requested.
        notifyDataSetChanged.call()
    }

    private fun handleWebSocketStatus(eventData: Map<String, Any?>) {
        // There is no viewer-mode check here, but applyShareMatchStartTime and
        // applyRemoteMatchEnded both return outside viewer mode.
        val status = (eventData["status"] as? Number)?.toInt() ?: return

        when (status) {
            // Status 1 with a positive start starts or moves the shared clock, status 2 ends the
            // race with the remote runTime, and other values are ignored.
            1 -> {
                val startTime = extractStartTimeFromPayload(eventData)
                if (startTime > 0) {
                    applyShareMatchStartTime(startTime)
                }
            }

            2 -> {
                val runTime = extractRunTimeFromPayload(eventData)
                runMain { applyRemoteMatchEnded(runTime) }
            }
        }
    }

    private fun handleWebSocketGroup(eventData: Map<String, Any?>) {
        // Applies new rules first, so the refresh and the clock use them.
        if (!isParticipantViewerMode.get()) return
        // 同步分组规则后刷新显示
        applyParticipantGroupPayloadFromWebSocket(eventData)
        refreshUI()
        updateShareMatchElapsedDisplay()
    }

    /**
     * 参赛端：WebSocket group 更新时同步云端 gameRule 到本地比赛规则
     */
    private fun applyParticipantGroupPayloadFromWebSocket(eventData: Map<String, Any?>) {
        val raceId = shareRaceId ?: return
        // The race id may arrive as a string or a number; a payload naming another race is
        // ignored, and one without an id is accepted.
        val payloadRaceId = when (val rid = eventData["raceId"]) {
            is String -> rid
            is Number -> rid.toString()
            null -> null
            else -> rid.toString()
        }
        if (!payloadRaceId.isNullOrEmpty() && payloadRaceId != raceId) return

        // Keys that count as rule fields when the payload has no nested gameRule object.
        val ruleKeys = setOf(
            "raceMode",
            "raceType",
            "trackLength",
            "duration",
            "countdown",
            "endLapTime",
            "minLapTime",
            "raceInfo"
        )

        // gameRule search order: top level, group, data, first groupList entry, then rule keys
        // lying flat at the top level, then flat inside group. If none is found, the method
        // returns.
        val gameRule = (eventData["gameRule"] as? Map<*, *>)
            ?: (eventData["group"] as? Map<*, *>)?.get("gameRule") as? Map<*, *>
            ?: (eventData["data"] as? Map<*, *>)?.get("gameRule") as? Map<*, *>
            ?: (eventData["groupList"] as? List<*>)?.firstOrNull()
                ?.let { it as? Map<*, *> }
                ?.get("gameRule") as? Map<*, *>
            ?: applyParticipantGroupPayloadFromWebSocketFlatRuleFrom(
                ruleKeys,
                eventData
            )
            ?: applyParticipantGroupPayloadFromWebSocketFlatRuleFrom(
                ruleKeys,
                eventData["group"] as? Map<*, *>
            )
            ?: return
        if (gameRule.isEmpty()) return

        val group = eventData["group"] as? Map<*, *>
        // groupName is searched in the same places, except for the flat forms.
        val groupName = (eventData["groupName"] as? String)
            ?: (group?.get("groupName") as? String)
            ?: (eventData["data"] as? Map<*, *>)?.get("groupName") as? String
            ?: (eventData["groupList"] as? List<*>)?.firstOrNull()
                ?.let { it as? Map<*, *> }
                ?.get("groupName") as? String

        // The stored event is updated first, then the live functionData, both through
        // applyGameRuleToFunctionData; with no stored event, functionData is not updated either.
        val event = repository.getMatchEventByUniqueId(raceId)
            ?: repository.loadMatchEventByRaceId(raceId)
        event?.rebuildMatchEventInfoFromStoredJson()
        if (event?.matchEventInfo == null) {
            event?.matchEventInfo = RTAppFunctionData()
        }

        event?.matchEventInfo?.let { info ->
            RTMatchEventData.applyGameRuleToFunctionData(gameRule as Map<String, Any>, groupName, info)
            event.matchEventInfo = info
            repository.updateMatchEvent(event)

            val functionData = RTAppManager.getInstance().functionData ?: RTAppFunctionData()
            RTMatchEventData.applyGameRuleToFunctionData(gameRule as Map<String, Any>, groupName, functionData)
            RTAppManager.getInstance().setFunctionData(functionData)
        }
    }

    private fun applyParticipantGroupPayloadFromWebSocketFlatRuleFrom(
        ruleKeys: Set<String>,
        source: Map<*, *>?
    ): Map<String, Any?>? {
        if (source == null) return null
        // Keeps only rule keys and returns null when none are present, so the elvis chain moves
        // on. Example: {duration: 10, foo: 1} → {duration: 10}.
        val flat = source.filterKeys { ruleKeys.contains(it) }
            .mapKeys { it.key as String }
            .mapValues { it.value }
        return flat.takeIf { it.isNotEmpty() }
    }

    private fun extractCarIdFromPayload(eventData: Map<String, Any?>): Int? {
        val raw = eventData["carId"] ?: eventData["carID"] ?: eventData["car_id"]
        return when (raw) {
            is Number -> raw.toInt()
            is String -> raw.toIntOrNull()
            else -> null
        }
    }

    private fun extractTimesFromPayload(eventData: Map<String, Any?>): List<Long>? {
        val timesList = eventData["data"] as? List<*> ?: return null
        return timesList.mapNotNull { item ->
            when (item) {
                is Number -> item.toLong()
                is String -> item.toLongOrNull()
                else -> null
            }
        }
    }

    private fun extractStartTimeFromPayload(eventData: Map<String, Any?>): Long {
        // A non-positive value counts as missing at each step: top level, group, then the first
        // groupList entry.
        var startTime = (eventData["startTime"] as? Number)?.toLong()
        if (startTime == null || startTime <= 0L) {
            startTime = ((eventData["group"] as? Map<*, *>)?.get("startTime") as? Number)?.toLong()
        }
        if (startTime == null || startTime <= 0L) {
            startTime = ((eventData["groupList"] as? List<*>)?.firstOrNull()
                ?.let { it as? Map<*, *> }
                ?.get("startTime") as? Number)?.toLong()
        }
        // 毫秒时间戳转换为秒
        if (startTime != null && startTime > 1_000_000_000_000L) {
            // Values above 10^12 are taken as milliseconds and divided down to seconds, e.g.
            // 2000000000000 → 2000000000.
            startTime /= 1000
        }
        return startTime ?: 0L
    }

    private fun extractRunTimeFromPayload(eventData: Map<String, Any?>): Long {
        // Same lookup order as the start time; a non-positive result becomes 0.
        var raw = (eventData["runTime"] as? Number)?.toLong() ?: 0L
        if (raw <= 0L) {
            raw = ((eventData["group"] as? Map<*, *>)?.get("runTime") as? Number)?.toLong() ?: 0L
        }
        if (raw <= 0L) {
            raw = ((eventData["groupList"] as? List<*>)?.firstOrNull()
                ?.let { it as? Map<*, *> }
                ?.get("runTime") as? Number)?.toLong() ?: 0L
        }
        return resolveRemoteRunTimeSeconds(raw)
    }

    /**
     * 比赛结束用时：直接使用 WebSocket runTime（秒），非正数视为 0
     */
    private fun resolveRemoteRunTimeSeconds(runTime: Long): Long {
        return if (runTime > 0) runTime else 0L
    }

    /**
     * 初始化假人数据
     */
    fun initShadowDriver() {
        // Any exception while reading matchedRecord leaves no shadow record instead of failing.
        try {
            shadowRunRecord.set(shadowRunStorage.matchedRecord)
        } catch (e: Exception) {
            shadowRunRecord.set(null)
        }
    }

    /**
     * 匹配假人记录，处理 Shadow Driver 显示/隐藏逻辑并重新排名
     */
    fun updateShadowDriverVisibility() {
        // Outside normal mode there is never a shadow driver, so it is removed and hidden.
        if (!isNormalMode) {
            removeShadowDriverFromRace()
            if (showShadowDriver.get()) {
                showShadowDriver.set(false)
                notifyDataSetChanged.call()
            }
            return
        }

        // The shadow is shown exactly when storage holds a matched record.
        val shouldShow = shadowRunStorage.matchedRecord != null
        if (shouldShow) {
            if (shadowRunRecord.get() == null) initShadowDriver()
            addShadowDriverToRace()
        } else {
            removeShadowDriverFromRace()
        }

        // Redraws only on an actual change, but the ranking is always recomputed.
        if (showShadowDriver.get() != shouldShow) {
            showShadowDriver.set(shouldShow)
            notifyDataSetChanged.call()
        }
        calculateRank()
    }

    /**
     * 将 Shadow Driver 添加进当前 history
     */
    private fun addShadowDriverToRace() {
        val record = shadowRunRecord.get() ?: return
        device.get()?.let { dev ->
            dev.curHistory?.let { history ->
                synchronized(driversLock) {
                    // Adds the shadow once with id -88888, or resets an existing one to no laps,
                    // so each show restarts its run from zero.
                    var shadowDriver =
                        history.matchedDrivers?.find { it.bindCarId == -88888 }

                    if (shadowDriver == null) {
                        shadowDriver = RTDriver().apply {
                            bindCarId = -88888
                            driverName = record.driverName
                            isMatching = true
                            matchStatus = 1
                            laps = -1
                            lapsTime = mutableListOf()
                            lastBestDuration = Long.MAX_VALUE
                        }
                        history.addDriver(shadowDriver)
                    } else {
                        // Reset
                        shadowDriver.lapsTime.clear()
                        shadowDriver.laps = -1
                        shadowDriver.lastBestDuration = Long.MAX_VALUE
                        shadowDriver.driverName = record.driverName
                        shadowDriver.matchStatus = 1
                        shadowDriver.markHistoryBestDurationDirty()
                    }
                }
            }
        }
    }

    /**
     * 从 history 中移除 Shadow Driver
     */
    private fun removeShadowDriverFromRace() {
        device.get()?.let { dev ->
            dev.curHistory?.let { history ->
                synchronized(driversLock) {
                    val shadowDriver =
                        history.matchedDrivers?.find { it.bindCarId == -88888 }
                    if (shadowDriver != null) {
                        history.matchedDrivers.remove(shadowDriver)
                    }
                }
            }
        }
    }

    /** 比赛进行中推进假人进度 */
    fun tickShadowRunForRealtime() {
        Log.e("tickShadowRunForRealtime==", "  tickShadowRunForRealtime   000")
        // 当前 history 已关联 historyUniqueId 时不推进假人
        val curHistory = device.get()?.curHistory
        // A history that already has a historyUniqueId does not advance the shadow.
        if (!curHistory?.historyUniqueId.isNullOrEmpty()) return

        val shadowStorage = RTShadowRunStorage.getInstance()
        // The sync reports whether anything changed; only then is the list ranked and redrawn.
        val changed = shadowStorage.syncShadowDriverWithCurHistory(true)
        if (!changed) return
        calculateRank()
        notifyDataSetChanged.call()
        Log.e("tickShadowRunForRealtime==", "  tickShadowRunForRealtime   111")
    }

    /**
     * 获取参与排名的车手列表（已排序，不含假人）
     */
    fun getRankedDrivers(): List<RTDriver> {
        device.get()?.let { dev ->
            dev.curHistory?.let { history ->
                synchronized(driversLock) {
                    // Returns a new sorted list without the shadow; the shared list itself is not
                    // reordered.
                    val realDrivers =
                        history.matchedDrivers?.filter { it.bindCarId != -88888 }
                            ?: return emptyList()
                    return realDrivers.sortedWith(
                        compareByDescending<RTDriver> { it.lapsTime.size }
                            .thenBy { it.bindCarId }
                    )
                }
            }
        }
        return emptyList()
    }

    /**
     * 获取参与排名的车手列表（已排序，包含假人）
     */
    fun getDriversWithShadow(): List<RTDriver> {
        device.get()?.let { dev ->
            dev.curHistory?.let { history ->
                synchronized(driversLock) {
                    // New sorted list including the shadow, in the same order as calculateRank.
                    return history.matchedDrivers?.sortedWith(
                        compareByDescending<RTDriver> { it.lapsTime.size }
                            .thenBy { it.bindCarId }
                    ) ?: emptyList()
                }
            }
        }
        return emptyList()
    }

    /**
     * 深拷贝 RTDriver (用于跨页面传递)
     */
    fun copyDriverForIntent(driver: RTDriver): RTDriver {
        // Each segment and its direct children are built as new objects, so edits on the copy
        // leave the live driver's segment objects untouched.
        return RTDriver().apply {
            driverName = driver.driverName
            bindCarId = driver.bindCarId
            isMatching = driver.isMatching
            matchStatus = driver.matchStatus
            laps = driver.laps
            lastBestDuration = driver.lastBestDuration
            firstDetectTime = driver.firstDetectTime
            isMySelfJoin = driver.isMySelfJoin
            val copiedLapsTime = driver.lapsTime.map { segment ->
                RTHistoryLapSegment().apply {
                    startTime = segment.startTime
                    endTime = segment.endTime
                    isSplited = segment.isSplited
                    isIgnored = segment.isIgnored
                    isRemoved = segment.isRemoved
                    // 深拷贝 children，保留 isIgnored / isSplited 状态；
                    if (segment.children.isNotEmpty()) {
                        children = ArrayList(segment.children.map { child ->
                            RTHistoryLapSegment().apply {
                                startTime = child.startTime
                                endTime = child.endTime
                                isSplited = child.isSplited
                                isIgnored = child.isIgnored
                                isRemoved = child.isRemoved
                            }
                        })
                    }
                }
            }
            // Wrapped in ArrayList, so the copy holds its own mutable list.
            lapsTime = ArrayList(copiedLapsTime)
        }
    }

    /**
     * 获取车手显示数据
     * 职责：准备好所有格式化数据，xml 直接使用，不需要处理逻辑
     *
     * 注意：在 synchronized(driver) 中拷贝 lapsTime 快照后再派生统计。
     */
    fun getDriverDisplayData(driver: RTDriver): DriverDisplayData {
        // In normal mode the shadow id takes the separate shadow path; in viewer mode a car with
        // that id goes through the code below.
        if (isNormalMode && driver.bindCarId == -88888) {
            return getShadowDriverDisplayData(driver)
        }

        // 单次 lock 拷贝所有派生字段需要的输入数据
        val lapsTimeSnapshot = synchronized(driver) { driver.lapsTime.toList() }
        // laps counts kept segments that hold any time; totalLaps comes from
        // RTDriver.countHistoryLaps and may differ from it.
        val laps = lapsTimeSnapshot.count {
            !it.isRemoved && !it.isIgnored && (it.startTime != 0L || it.endTime != 0L)
        }
        // 正确结算含自动补圈 children 的真实圈数
        val totalLaps = RTDriver.countHistoryLaps(lapsTimeSnapshot)
        // 自我加入车手取值
        val isMySelfJoin =
            if (isParticipantViewerMode.get()) {
                driver.isMySelfJoin
            } else {
                false
            }
        // First kept segment; its endTime is read below as the driver's total elapsed time.
        val effectiveFirstDetectSegment =
            lapsTimeSnapshot.find { !it.isRemoved && !it.isIgnored }
        val name = driver.driverName.ifEmpty { RTDriver.defaultDriverName(driver.bindCarId) }

        // With no kept, timed segment, every stat falls back to the placeholder row at the end.
        if (laps > 0 && effectiveFirstDetectSegment != null) {
            // 首个有效圈 endTime 为 0 时，取第一个 endTime > 0 的有效圈
            val overTime = if (effectiveFirstDetectSegment.endTime != 0L) {
                effectiveFirstDetectSegment.endTime
            } else {
                lapsTimeSnapshot.firstOrNull { !it.isRemoved && !it.isIgnored && it.endTime > 0L }?.endTime ?: 0L
            }

            val validLaps = lapsTimeSnapshot.filter { !it.isRemoved && !it.isIgnored && it.endTime > 0L }

            // Last lap is the difference between the first two valid endTimes, or the first
            // segment's own length when that difference is not positive. Example in hundredths:
            // endTimes 6230 then 5010 → 1220.
            val lastLap = when {
                totalLaps >= 2 && validLaps.size >= 2 ->
                    (validLaps[0].endTime - validLaps[1].endTime).takeIf { it > 0L }
                        ?: (validLaps[0].endTime - validLaps[0].startTime)

                totalLaps == 1 && validLaps.isNotEmpty() ->
                    validLaps[0].endTime - validLaps[0].startTime

                else -> 0L
            }
            val lastLapTime = if (lastLap > 0L) TimeUtils.formatTimeFrom10ms(lastLap) else "--"

            // Best lap is the shortest positive valid segment; if there is none, the stored
            // lastBestDuration is used, with Long.MAX_VALUE meaning no best.
            val bestLapTime = if (totalLaps >= 1) {
                val lapDurations = validLaps.map { it.endTime - it.startTime }.filter { it > 0L }
                val minDuration = lapDurations.minOrNull() ?: 0L
                if (minDuration > 0L && minDuration != Long.MAX_VALUE) TimeUtils.formatTimeFrom10ms(
                    minDuration
                )
                else if (driver.lastBestDuration > 0 && driver.lastBestDuration != Long.MAX_VALUE) TimeUtils.formatTimeFrom10ms(
                    driver.lastBestDuration
                )
                else "--"
            } else "--"

            // Average is total elapsed divided by totalLaps with integer division. Example: 6230 /
            // 5 = 1246.
            val avgLapTime = if (totalLaps >= 1 && overTime > 0L) {
                val avg = overTime / totalLaps
                if (avg > 0L) TimeUtils.formatTimeFrom10ms(avg) else "--"
            } else "--"

            // The free practice total comes from session grouping, not from the raw endTime.
            val endTotalTime = when {
                isFreePracticeMode -> formatFreePracticeWorkTotalTime(lapsTimeSnapshot)
                totalLaps > 0 && overTime > 0L -> TimeUtils.formatTimeFrom10ms(overTime)
                else -> "--"
            }

            // Avg5 and Avg10 need enough counted laps and that many valid segments, and they
            // average the first five or ten in list order. Example: 1200, 1210, 1190, 1220, 1180 →
            // 6000 / 5 = 1200.
            val avg5Time = if (totalLaps >= 5) {
                val last5Laps = validLaps.take(5)
                if (last5Laps.size == 5) {
                    val avg = last5Laps.sumOf { it.endTime - it.startTime } / 5
                    if (avg > 0L) TimeUtils.formatTimeFrom10ms(avg) else "--"
                } else "--"
            } else "--"

            val avg10Time = if (totalLaps >= 10) {
                val last10Laps = validLaps.take(10)
                if (last10Laps.size == 10) {
                    val avg = last10Laps.sumOf { it.endTime - it.startTime } / 10
                    if (avg > 0L) TimeUtils.formatTimeFrom10ms(avg) else "--"
                } else "--"
            } else "--"

            val functionData = RTAppManager.getInstance().functionData
            // Average lap in seconds is hundredths / 100 / laps, e.g. 6230 / 100 / 5 = 12.46 s.
            val avgLapTimeSeconds = if (totalLaps >= 1 && overTime > 0L) {
                overTime.toDouble() / 100.0 / totalLaps
            } else 0.0

            val forecastLaps: String
            val forecastTime: String
            if (avgLapTimeSeconds > 0.0 && functionData != null) {
                // Laps rule forecast: the target lap count, with a time of average × target.
                // Example: 12.46 s × 20 = 249.2 s → 24920 hundredths.
                if (functionData.matchRule == 1) {
                    // Laps 模式：使用总圈数
                    val totalLapsCount = functionData.matchLapsCount
                    forecastLaps = totalLapsCount.toString()
                    val forecastTimeSeconds = avgLapTimeSeconds * totalLapsCount
                    forecastTime = TimeUtils.formatTimeFrom10ms((forecastTimeSeconds * 100).toLong())
                } else if (functionData.matchRule == 0) {
                    // Time 模式：使用总时长
                    val totalMinutes = functionData.matchDurations
                    // Time rule: matchDurations × 60 seconds, laps = floor(seconds / average) + 1.
                    // Example: 10 → 600 / 12.46 = 48.15 → 49 laps, 49 × 12.46 = 610.54 s.
                    val totalSeconds = totalMinutes * 60.0
                    val totalLapsCount = (totalSeconds / avgLapTimeSeconds).toInt() + 1
                    forecastLaps = totalLapsCount.toString()
                    val forecastTimeSeconds = avgLapTimeSeconds * totalLapsCount
                    forecastTime = TimeUtils.formatTimeFrom10ms((forecastTimeSeconds * 100).toLong())
                } else {
                    forecastLaps = "--"
                    forecastTime = "--"
                }
            } else {
                forecastLaps = "--"
                forecastTime = "--"
            }

            val trackLength =
                functionData?.trackLength ?: 0

            // Needs a track length, a positive first endTime and at least one lap. Example: 400 m
            // × 5 laps = 2000 m over 62.30 s = 0.0173 h → 2.0 km / 0.0173 h ≈ 115.57 km/h. Without
            // settingData the mph branch is used.
            val speedText =
                if (trackLength > 0 && effectiveFirstDetectSegment.endTime > 0L && totalLaps > 0) {
                    // 计算平均速度 (km/h 或 mph)
                    // 速度 = (赛道总长度 × 总圈数) / 比赛总时长
                    val totalTrackLength = trackLength * totalLaps  // 总距离（米）
                    val totalTimeHours =
                        effectiveFirstDetectSegment.endTime.toDouble() / 100.0 / 3600  // 总时长（小时）

                    val settingData = RTAppManager.getInstance().settingData
                    val speedUnit =
                        settingData?.speedUnit ?: 1 // 0: km/h, 其他: mph

                    val avgSpeedValue = if (speedUnit == 0) {
                        // km/h: 米转千米
                        (totalTrackLength.toDouble() / 1000.0) / totalTimeHours
                    } else {
                        // mph: 米转英里 (1 英里 = 1609.344 米)
                        (totalTrackLength.toDouble() / 1609.344) / totalTimeHours
                    }

                    // String.format uses the default locale, so the decimal separator follows the
                    // device.
                    String.format("%.2f", avgSpeedValue)
                } else {
                    "--"
                }

            // Inside this branch laps is always positive, so a zero totalLaps shows 0 rather than
            // --.
            val totalLapsText = if (totalLaps > 0) totalLaps.toString() else {
                if (laps > 0) "0" else "--"
            }
            return DriverDisplayData(
                driver = driver,
                driverName = name,
                laps = totalLapsText,  // 显示总圈数（包含自动补圈）
                totalTime = endTotalTime,
                lastLapTime = lastLapTime,
                bestLapTime = bestLapTime,
                avgLapTime = avgLapTime,
                avg5Time = avg5Time,
                avg10Time = avg10Time,
                forecastLaps = forecastLaps,
                forecastTime = forecastTime,
                avgSpeed = speedText,
                isMySelfJoin = isMySelfJoin
            )
        }

        // Placeholder row: viewers see 0.00 as the total time, local mode sees --.
        return DriverDisplayData(
            driver = driver,
            driverName = name,
            laps = "--",
            totalTime = if (isParticipantViewerMode.get()) "0.00" else "--",
            lastLapTime = "--",
            bestLapTime = "--",
            avgLapTime = "--",
            avg5Time = "--",
            avg10Time = "--",
            forecastLaps = "--",
            forecastTime = "--",
            avgSpeed = "--",
            isMySelfJoin = isMySelfJoin
        )
    }

    private fun formatFreePracticeWorkTotalTime(segments: List<RTHistoryLapSegment>?): String {
        if (segments.isNullOrEmpty()) return "--"
        val helper = FreePracticeSessionHelper()
        // Sessions are recomputed on copies made with copy(), not on the driver's own segment
        // objects.
        val workingSegments = segments.map { it.copy() }.toMutableList()
        helper.recomputeSessionsOnly(workingSegments, true)
        val stats = helper.buildSessionGroups(
            workingSegments,
            true
        ).overallStats
        // A blank or missing total falls back to --.
        return stats?.totalTime?.takeIf { it.isNotBlank() } ?: "--"
    }

    /**
     * 获取假人显示数据
     * 职责：准备好所有格式化数据，xml 直接使用，不需要处理逻辑
     */
    fun getShadowDriverDisplayData(driver: RTDriver): DriverDisplayData {
        val record = shadowRunRecord.get()

        // 假人数据从 driver 的 lapsTime 中读取
        val lapsTimeSnapshot = driver.lapsTime.toList()
        // No lock is taken for this snapshot, and driver.laps, not a recount, decides the lap
        // figures. firstLapEndTime serves as both the shadow's total time and the speed time base.
        val firstLap = lapsTimeSnapshot.firstOrNull()
        val firstLapEndTime = firstLap?.endTime ?: 0L

        // Best Lap
        val bestLapTime = if (driver.laps > 0) {
            val lapDurations = lapsTimeSnapshot.map { it.endTime - it.startTime }
            lapDurations.filter { it > 0L }.minOrNull()
                ?.let { TimeUtils.formatTimeFrom10ms(it) } ?: "--"
        } else "--"

        // Avg.lap - 计算所有有效圈的平均时间
        val avgLapTime = if (driver.laps > 0) {
            val lapDurations = lapsTimeSnapshot.map { it.endTime - it.startTime }.filter { it > 0L }
            if (lapDurations.isNotEmpty()) {
                val avgLapDuration = lapDurations.sum() / lapDurations.size
                TimeUtils.formatTimeFrom10ms(avgLapDuration)
            } else "--"
        } else "--"

        // The stats below use the positive segment lengths in list order; First, Avg5, Avg10, the
        // forecast and the speed all come from that list.
        val lapsText = if (driver.laps <= 0) "--" else driver.laps.toString()

        // 计算 First、Avg5、Avg10
        val lapDurations = lapsTimeSnapshot.map { it.endTime - it.startTime }.filter { it > 0L }

        // First: 第一圈的圈速（时间）
        val firstTime = if (lapDurations.isNotEmpty()) {
            TimeUtils.formatTimeFrom10ms(lapDurations.first())
        } else "--"

        // Avg5: 平均 5 圈的时间
        val avg5Time = if (lapDurations.size >= 5) {
            // average() gives a Double that toLong truncates to whole hundredths.
            val avg5Lap = lapDurations.take(5).average().toLong()
            TimeUtils.formatTimeFrom10ms(avg5Lap)
        } else "--"

        // Avg10: 平均 10 圈的时间
        val avg10Time = if (lapDurations.size >= 10) {
            val avg10Lap = lapDurations.take(10).average().toLong()
            TimeUtils.formatTimeFrom10ms(avg10Lap)
        } else "--"

        // Forecast Laps 和 Total Time
        val functionData = RTAppManager.getInstance().functionData
        var forecastTime = "--"
        var forecastLaps = "--"
        if (functionData != null && lapDurations.isNotEmpty()) {
            val avgLapDuration = lapDurations.average().toLong()

            if (avgLapDuration > 0L) {
                // Same forecast formulas as real drivers, worked in hundredths. Example, time
                // rule: average 1250 (12.5 s) with matchDurations 10 → 600 / 12.5 + 1 = 49 laps,
                // total 1250 × 49 = 61250.
                if (functionData.matchRule == 0) {
                    // Time 模式：基于总时长预测
                    val totalDuration = functionData.matchDurations * 60L // 转换为秒
                    val avgLapSeconds = avgLapDuration.toDouble() / 100.0 // 转换为秒
                    if (avgLapSeconds > 0) {
                        val predictedLaps = (totalDuration / avgLapSeconds).toInt() + 1
                        forecastLaps = predictedLaps.toString()
                        val predictedTotalTime = avgLapDuration * predictedLaps
                        forecastTime = TimeUtils.formatTimeFrom10ms(predictedTotalTime)
                    }
                } else if (functionData.matchRule == 1) {
                    // Laps 模式：基于总圈数
                    val predictedLaps = functionData.matchLapsCount
                    // A laps target of 0 leaves the forecast at --.
                    if (predictedLaps > 0) {
                        forecastLaps = predictedLaps.toString()
                        val predictedTotalTime = avgLapDuration * predictedLaps
                        forecastTime = TimeUtils.formatTimeFrom10ms(predictedTotalTime)
                    }
                }
            }
        }

        // Avg.Speed
        var speedText = "--"
        val trackLength = functionData?.trackLength ?: 0

        // Distance uses the number of positive segments rather than driver.laps, and time is the
        // first endTime in hours.
        if (trackLength > 0 && firstLapEndTime > 0L && lapDurations.isNotEmpty()) {
            // 计算平均速度 (km/h 或 mph)
            // 速度 = (赛道总长度 × 总圈数) / 比赛总时长
            val totalTrackLength = trackLength * lapDurations.size // 总距离（米）
            val totalTimeHours = firstLapEndTime.toDouble() / 100.0 / 3600 // 总时长（小时）

            val settingData = RTAppManager.getInstance().settingData
            val speedUnit = settingData?.speedUnit ?: 1 // 0: km/h, 其他: mph

            val avgSpeedValue = if (speedUnit == 0) {
                // km/h: 米转千米
                (totalTrackLength.toDouble() / 1000.0) / totalTimeHours
            } else {
                // mph: 米转英里 (1 英里 = 1609.344 米)
                (totalTrackLength.toDouble() / 1609.344) / totalTimeHours
            }

            speedText = String.format("%.2f", avgSpeedValue)
        }

        return DriverDisplayData(
            driver = driver,
            driverName = driver.driverName,
            laps = lapsText,
            totalTime = if (firstLapEndTime > 0L) TimeUtils.formatTimeFrom10ms(firstLapEndTime) else "--",
            lastLapTime = firstTime,
            bestLapTime = bestLapTime,
            avgLapTime = avgLapTime,
            avg5Time = avg5Time,
            avg10Time = avg10Time,
            forecastLaps = forecastLaps,
            forecastTime = forecastTime,
            avgSpeed = speedText,
            isShadowDriver = true // 标记为假人，避免显示"我自己"标记
        )
    }

    // 暴露显示停止确认对话框的方法，供 View 层调用
    fun showStopConfirmDialog() {
        showStopConfirmDialogLiveData.call()
    }

    /**
     * 导航到比赛事件列表页面
     */
    private fun navigateToMatchEventList() {
        // Viewers reopen the event list filtered by the shared device MAC, or by the race id under
        // the same extra when no MAC is known; in local mode the page only closes.
        if (isParticipantViewerMode.get()) {
            val bundle = Bundle().apply {
                // 参赛端：传递过滤设备的 mac 地址
                val filterMac = participantSharedDeviceMac
                if (!filterMac.isNullOrEmpty()) {
                    putString("extra_filter_shared_device_mac", filterMac)
                } else if (!shareRaceId.isNullOrEmpty()) {
                    putString("extra_filter_shared_device_mac", shareRaceId)
                }
            }
            startActivity(MatchEventActivity::class.java, bundle)
        }
        // Event-create screens are removed from the activity stack before this page finishes.
        removeAllActivity()
        finish()
    }

    /**
     * 删除 RTMatchEventCreateActivity
     */
    private fun removeAllActivity() {
        LapActivityManager.getInstance()
            .removeAllActivities(RTMatchEventCreateActivity::class.java)
    }

    /**
     * 比赛结束更新 MatchEvent 状态为 Done
     */
    private fun updateMatchEventStatusToDone() {
        // Makes sure a viewer history carries the event id first, since the lookup below uses
        // historyUniqueId.
        ensureParticipantHistoryUniqueIdOnCurHistory()
        val historyId = device.get()?.curHistory?.historyUniqueId
        if (historyId == null) {
            return // 没有历史记录 ID，无法更新状态
        }

        // Falls back to the viewer-side event resolution when the id lookup finds nothing.
        val matchEvent = repository.getMatchEventByUniqueId(historyId)
            ?: resolveParticipantMatchEvent()
        if (matchEvent == null) {
            return
        }

        // meStatus 2 is written once; repeated ends do not rewrite the event.
        if (matchEvent.meStatus != 2) {
            matchEvent.meStatus = 2
            repository.updateMatchEvent(matchEvent)
        }

        // Only the host of a shared race uploads the end status; viewers never do.
        if (matchEvent.isShare && !isParticipantViewerMode.get()) {
            uploadMatchEndStatusToCloud(matchEvent)
        }
    }

    /**
     * 比赛结束时上传比赛状态到云端
     * - 比赛状态：2-已结束
     * - 比赛运行时间：totalDurations
     */
    private fun uploadMatchEndStatusToCloud(matchEvent: RTMatchEventData) {
        // When raceId is empty, the id parsed from qrCodeStr is used.
        val raceId = matchEvent.raceId?.takeIf { it.isNotEmpty() }
            ?: RTMatchEventData.getRaceIdFromQrCodeStr(matchEvent.qrCodeStr)

        if (raceId.isNullOrEmpty()) {
            Log.e(TAG, "uploadMatchEndStatusToCloud: raceId 为空")
            return
        }

        val currentDevice = device.get()
        val startTime = matchEvent.meCreateTime

        // runTime is the history's totalDurations in seconds, already finalized by the end
        // sequence.
        val runTime = if (currentDevice != null &&
            currentDevice.curHistory != null) {
            currentDevice.curHistory.totalDurations.toLong()
        } else {
            0L
        }
        val request = SetStatusRequestBean().apply {
            this.raceId = raceId
            this.groupId = "01"
            this.status = 2  // 2-已结束
            this.startTime = System.currentTimeMillis() / 1000
            this.runTime = runTime
        }

        // No callback is passed, so the result is not handled here.
        repository.setMatchStatus(request, null)
    }

    /** 刷新界面 */
    fun refreshUI() {
        // Uses the viewer clock or the local device clock, then ranks and redraws.
        if (isParticipantViewerMode.get()) {
            updateShareMatchElapsedDisplay()
        } else {
            configRealTimeData()
        }
        calculateRank()
        notifyDataSetChanged.call()
    }

    override fun initData() {
        super.initData()
        // Resets the end latches, countdown and leader state for a fresh page; isRaceFinished and
        // lapsModeFinal are cleared by notify 80 instead.
        device.set(repository.getCurDevice())
        curMatchStatus = 0
        showShadowDriver.set(false)
        isLandScape.set(false)
        lastLeaderId = -1
        isEnd = false
        isFirst = true
        isCountdownBlinking = false
        hasPlayedFinish = false
        hasPerformedEndLogic = false

        setLeftIconVisible(View.VISIBLE)
        setRightIcon(R.mipmap.ic_set)
        setRightIconVisible(View.VISIBLE)

        // The second right icon is handled by rightIconOnClick1.
        setRightIcon1(com.dorbero.lab.R.mipmap.ic_rotate)
        setRightIconVisible1(View.VISIBLE)

        updateSessionName()
        formatCautionSpannable()

        raceTime.set("00:00")
        average.set(getString(R.string.average))
        average5.set(getString(R.string.average) + " 5")
        average10.set(getString(R.string.average) + " 10")

        raceTimeGreenColor.set(true)

        // 进入页面时，如果处于普通练习模式且时间没有开始，则启动闪烁动画
        if (isNormalPracticeMode && !isParticipantViewerMode.get()
            && device.get()?.runningTime == 0
        ) {
            // The idle 00:00 starts blinking before the first realtime update arrives.
            startBlinkAnimation()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Notifications are registered on each resume and unregistered only in onDestroy.
        registerNotify()
        isShowAvgSpeed.set(RTAppManager.getInstance().settingData?.showAverageSpeed ?: false)
        isShowAvgSpeedCall.call()

        val speedUnitString =
            if (RTAppManager.getInstance().settingData?.speedUnit == 0) R.string.kph else R.string.mph
        speedUnit.set(getString(R.string.speed) + "\n(" + getString(speedUnitString) + ")")

        // 设置页面进入/退出状态标志
        repository.setInRacePage(true)

        // 参赛端模式：启动累计计时并订阅 WebSocket
        if (isParticipantViewerMode.get()) {
            // Viewers restart the timer stopped in onStop and subscribe to race topics; local mode
            // refreshes the shadow, the ranking and the clock right away.
            startShareMatchElapsedTimer()
            initWebSocketSubscription()
        } else {
            updateShadowDriverVisibility()
            calculateRank()
            configRealTimeData()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Only the viewer timer stops here; the blink and notification registration last until
        // onDestroy.
        stopShareMatchElapsedTimer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        unRegisterNotify()
        stopBlinkAnimation()
        stopShareMatchElapsedTimer()

        repository.setInRacePage(false)

        // 取消 WebSocket 订阅
        WebSocketManager.getInstance().unsubscribeCurrentRace()
    }

    override fun leftIconOnClick() {
        // 参赛端模式：直接进入列表页，但不主动结束本地计时
        if (isParticipantViewerMode.get()) {
            // Viewers leave without ending anything.
            RTAppManager.getInstance().setInRacePage(false)
            navigateToMatchEventList()
            finish()
            return
        }

        // Before the end the user must confirm; after it the page simply closes.
        if (!isEnd) {
            // 弹出确认对话框（显示方法由 View 层调用）
            showStopConfirmDialog()
        } else {
            // 若已结束，直接退出
            RTAppManager.getInstance().setInRacePage(false)
            finish()
        }
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()

        startActivity(SettingActivity::class.java)
    }

    override fun rightIconOnClick1() {
        super.rightIconOnClick()

        isLandScapeCall.call()
    }


    // -------------------------------------------消息通知-------------------------------------------//

    /**
     * 设备 work time 实时更新：刷新时间显示并推进假人
     */
    private fun handleWorkTimeUpdate() {

        // Viewer mode ignores device work time; its clock is driven by the share timer.
        if (!isParticipantViewerMode.get()) {
            configRealTimeData()
            if (isNormalMode) tickShadowRunForRealtime()
        }
        // 参赛端：不需要推进假人
    }

    /**
     * 设备数据更新：刷新排名和时间显示
     */
    private fun handleDataUpdate() {
        // 重新计算排名
        calculateRank()

        // 检查领先者变更（在排名计算后执行）
        checkLeaderChange()

        // 检查最后一圈提示（用圈模式时使用）
        device.get()?.let { dev ->
            dev.curHistory?.let { history ->

                history.matchedDrivers?.firstOrNull()?.let { firstDriver ->
                    checkAndPlayFinalLaps(firstDriver)
                }

                // 参赛端 / Free Practice 不根据各车完成状态自动结束比赛
                if (!isParticipantViewerMode.get() && !isFreePracticeMode) {
                    // checkTimeMatchEnd below can still reach checkAllDriversFinished, but it
                    // returns for free practice, and the viewer check sits inside.
                    checkAllDriversFinished()
                }
            }
        }

        // 检查时间模式是否结束
        checkTimeMatchEnd()

        // 更新比赛时间显示
        configRealTimeData()

        // 通知数据更新，重新绘制列表
        lapsDataUpdated.call()
        // Order: rank, leader sound, final-laps check on the leader, finish check, time-rule
        // check, clock refresh, then the two redraw events.
        notifyDataSetChanged.call()
    }


    /**
     * Every branch moves to the main thread through runMain before touching state; ids not listed
     * are ignored.
     */
    override fun call(notifyId: Int) {

        when (notifyId) {

            // -------------------------------------------比赛开始-------------------------------------------//

            80 -> {
                // Notify 80 re-arms a local race by clearing the end latches, the finished flag
                // and the final-laps latch.
                runMain {
                    dismissProgress()
                    // 本机模式下重置比赛状态
                    if (!isParticipantViewerMode.get()) {
                        isEnd = false
                        curMatchStatus = 0
                        hasPerformedEndLogic = false
                        hasPlayedFinish = false
                        isRaceFinished.set(false)
                        resetLapsModeFinal()
                    }
                }
            }

            81 -> {
                runMain {
                    dismissProgress()
                }
            }

            // -------------------------------------------比赛结束-------------------------------------------//

            82 -> {
                runMain {
                    if (!isParticipantViewerMode.get()) {
                        // Notify 82 ends a local race and sends the stop command if the device is
                        // still at connectState 3.
                        performRaceEndLogic(true)
                    }
                    dismissProgress()
                }
            }

            83 -> {
                runMain {
                    dismissProgress()
                }
            }

            // -------------------------------------------原始数据更新-实时time-------------------------------------------//

            96 -> {
                runMain {
                    // work time 实时更新
                    handleWorkTimeUpdate()
                }
            }

            // -------------------------------------------原始数据更新-比赛-------------------------------------------//

            97 -> {
                runMain {
                    // 数据更新：刷新排名和时间
                    handleDataUpdate()
                }
            }

            // Refreshes the viewer clock, then ranks and redraws; the clock part does nothing
            // outside viewer mode.
            104 -> {
                runMain {
                    updateShareMatchElapsedDisplay()
                    calculateRank()
                    notifyDataSetChanged.call()
                }
            }

            // -------------------------------------------已分享赛事设备计时事件-------------------------------------------//

            272 -> {
                runMain {
                    // When the device carries a new start, the field follows it and the timer
                    // restarts; startShareMatchElapsedTimer itself checks viewer mode.
                    val remoteStart = device.get()?.shareMatchStartTime ?: 0L
                    if (remoteStart > 0L && remoteStart != shareMatchStartTime) {
                        shareMatchStartTime = remoteStart
                        startShareMatchElapsedTimer()
                    }

                    updateShareMatchElapsedDisplay()
                    notifyDataSetChanged.call()
                }
            }

            273 -> {
                runMain {
                    resetParticipantShareMatchClockDisplayState()
                    calculateRank()
                    notifyDataSetChanged.call()
                }
            }

            // -------------------------------------------连接状态-------------------------------------------//

            3 -> {
                runMain {
                    // Local only; the next configRealTimeData pass rebuilds the text from
                    // isOnline.
                    if (!isParticipantViewerMode.get()) {
                        setTimeLeftDisplay(getString(R.string.device_disconnect))
                    }
                }

            }

            // -------------------------------------------WebSocket 连接状态-------------------------------------------//

            144 -> {
                runMain {
                    isWebSocketConnected.set(true)
                }
            }

            145 -> {
                runMain {
                    isWebSocketConnected.set(false)
                }
            }
        }
    }

    /**
     * 检查比赛是否结束 (检查时间模式是否结束)
     * 注意：这里只处理 Time 模式
     */
    private fun checkTimeMatchEnd() {
        val dev = device.get() ?: return
        val functionData = RTAppManager.getInstance().functionData ?: return

        // Time rule only, skipping free practice and ended races: each real driver whose first
        // kept segment has passed the match length gets status 2, then the all-finished check may
        // end the race.
        if (functionData.matchRule == 0) { // Duration 比赛时间-> 检查是否有车手达到最大时长来标记完成
            if (isFreePracticeMode) {
                return
            }
            if (isEnd) {
                return
            }
            // matchDurations is multiplied by 60 to get seconds, e.g. 10 → 600.
            val totalTimeSeconds = functionData.matchDurations * 60L

            dev.curHistory?.let { history ->
                synchronized(driversLock) {
                    history.matchedDrivers?.let { allDrivers ->
                        allDrivers.forEach { driver ->

                            // 检查车手最后一圈的结束时间是否超过最大时长
                            val firstDetectTime = driver.firstDetectTime
                            driver.lapsTime.firstOrNull { !it.isRemoved && !it.isIgnored }?.let { lastSegment ->
                                val endTimeMs = lastSegment.endTime
                                // Elapsed seconds are endTime minus firstDetectTime, both in
                                // hundredths. Example: 61250 − 1200 = 60050 → 600.5 s ≥ 600, so
                                // the driver is marked finished.
                                val effectiveTimeSeconds = if (firstDetectTime > 0) {
                                    (endTimeMs - firstDetectTime) / 100.0
                                } else {
                                    endTimeMs / 100.0
                                }

                                if (effectiveTimeSeconds >= totalTimeSeconds && driver.bindCarId != -88888) {
                                    if (driver.matchStatus != 2) {
                                        driver.matchStatus = 2
                                    }
                                }
                            }
                        }
                    }
                }
            }
            checkAllDriversFinished()
        }
    }

    /**
     * 检查领先者是否变更
     */
    private fun checkLeaderChange() {
        val dev = device.get() ?: return
        dev.curHistory?.let { history ->
            synchronized(driversLock) {
                val allDrivers = history.matchedDrivers ?: return
                if (allDrivers.isEmpty()) {
                    return
                }
                // Ranks a new sorted list in the same order as calculateRank; the sound plays when
                // the leading car changes and the new leader has at least one lap.
                val topDriver = allDrivers.sortedWith(
                    compareByDescending<RTDriver> { it.lapsTime.size }.thenBy { it.bindCarId }
                ).firstOrNull() ?: return

                if (topDriver.bindCarId != lastLeaderId && topDriver.laps >= 1) {
                    lastLeaderId = topDriver.bindCarId
                    RTAppManager.getInstance().playLeaderChange()
                }
            }
        }
    }

    /**
     * 圈模式 播放 Final Laps
     * 播报条件: 当laps模式最后一圈时才会播放；同时只播报一次
     *
     */
    private fun resetLapsModeFinal() {
        lapsModeFinal = false
    }

    private fun checkAndPlayFinalLaps(topDriver: RTDriver) {
        val functionData = RTAppManager.getInstance().functionData ?: return
        if (functionData.matchRule == 1) {
            if (isFreePracticeMode) {
                return
            }
            if (isEnd) {
                return
            }
            val totalLaps = functionData.matchLapsCount
            val currentLaps = topDriver.laps
            // Fires once when the leader reaches target − 1 laps. Example: target 10, leader laps
            // 9 → plays; lapsModeFinal blocks repeats until notify 80.
            if (currentLaps >= totalLaps - 1 && !lapsModeFinal) {
                lapsModeFinal = true
                RTAppManager.getInstance().playFinalLaps()
            }
        }
    }

    /**
     * 结束时写入当前 history 的总用时
     */
    private fun finalizeCurrentHistoryTotalDurationIfNeeded() {
        val dev = device.get() ?: return
        val history = dev.curHistory ?: return
        // Viewer: the largest of the stored totalDurations, seconds computed from the effective
        // start, and the frozen seconds, never below 0.
        if (isParticipantViewerMode.get()) {
            val deviceValue = history.totalDurations
            val participantStartTime = getEffectiveShareMatchStartTime()
            val computedFromStartTime = if (participantStartTime > 0) {
                maxOf(
                    deviceValue,
                    RTAppManager.getInstance()
                        .getParticipantShareMatchWorkSecondsFromStartTime(participantStartTime)
                        .toInt()
                )
            } else {
                deviceValue
            }
            history.totalDurations =
                maxOf(0, maxOf(computedFromStartTime, shareMatchFrozenElapsed.toInt()))
            return
        }
        val deviceValue = dev.realtimeData?.workTime ?: 0
        // Local: device workTime, with negatives raised to 0, passed through the history's own
        // resolver.
        history.totalDurations = history.resolveEffectiveTotalDurationSeconds(maxOf(0, deviceValue))
    }


    /**
     * 更新 SessionName
     */
    private fun updateSessionName() {
        val dev = device.get() ?: return
        val functionData = RTAppManager.getInstance().functionData
        val matchType = functionData?.matchType ?: 0

        // An unknown matchType falls back to the practice pattern.
        val patternName = when (matchType) {
            0 -> getString(R.string.practice_parttern)
            1 -> getString(R.string.qualifying_parttern)
            2 -> getString(R.string.race_parttern)
            3 -> getString(R.string.free_parttern)
            else -> getString(R.string.practice_parttern)
        }

        val curHistory = dev.curHistory
        // history.time is in seconds; without a history, the current time is used.
        val timestamp = curHistory?.time ?: (System.currentTimeMillis() / 1000)
        val dateTime = TimeUtils.formatMonthDay(timestamp)

        sessionName.set("${patternName} ${getString(R.string.session)} ${dateTime}")
    }

    /**
     * 格式化 Caution Spannable，设置部分文本为绿色、粗体和 18dp 字号
     */
    private fun formatCautionSpannable() {
        val attentionText = getString(R.string.attention)
        val fullText = "${attentionText}\n${getString(R.string.race_caution_tip)}"

        // Only the attention heading, from 0 to its length, is styled; the tip after the newline
        // keeps the default look.
        val spannable = SpannableString(fullText)

        // 设置 attentionText 为 green_color 颜色和 bold 样式
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), com.dorbero.lab.R.color.rt_green_color)),
            0,
            attentionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            attentionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 不包含起始和结束点
        )
        // AbsoluteSizeSpan with dip true sets the heading to 18 dp.
        spannable.setSpan(
            AbsoluteSizeSpan(18, true),
            0,
            attentionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        cautionSpannable.set(spannable)
    }


    /**
     * 车手显示数据类
     */
    data class DriverDisplayData(
        val rank: Int = 0,                    // 排名
        val driver: RTDriver,                  // 车手对象
        val driverName: String,                // 车手名称
        val laps: String,                      // 圈数显示 = Total Laps
        val totalTime: String,                 // 总时间 = 最后一次检测到用时
        val lastLapTime: String,               // 最后一次圈速 = First Split
        val bestLapTime: String,               // 最佳圈速 = Best Lap
        val avgLapTime: String,                // 平均圈速 = Avg Lap
        val avg5Time: String,                  // 平均5圈时间
        val avg10Time: String,                 // 平均10圈时间
        val forecastLaps: String,              // 预计圈数
        val forecastTime: String,              // 预计总时间
        val avgSpeed: String,                  // 平均速度
        val isMySelfJoin: Boolean = false,     // 自我加入车手
        val isShadowDriver: Boolean = false    // 假人，可以用于区分 UI 中名称展示（如不显示"我自己"标记）
    )

}
