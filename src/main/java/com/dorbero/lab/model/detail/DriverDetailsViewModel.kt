/*
 * Drives the driver detail screen: it picks one driver out of the current device's history by
 * bound car id, turns that driver's lap segments into best, average, consecutive and forecast
 * figures, and keeps a race clock and status line. The clock follows the device's running time,
 * or, in participant viewer mode, a local once-a-second timer measured from a shared start time.
 * initData must run first; it fixes the match type, resets the end guard and runs the refresh
 * chain that onResume and the notification handler in call repeat. Lap edits copy the driver's
 * lapsTime, let LapSegmentEditHelper change the copy, write it back, put the driver into the
 * device's matchedDrivers and reload. In free practice, session groups and per-session top-3 ranks
 * come from one FreePracticeSessionHelper, whose kept state the section queries read.
 */
package com.dorbero.lab.model.detail

import android.graphics.Color
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.FpOverallStats
import com.dorbero.lab.bean.FpSessionData
import com.dorbero.lab.bean.FpSessionStats
import com.dorbero.lab.bean.RTHistoryLapSegment
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.helper.FreePracticeSessionHelper
import com.dorbero.lab.helper.LapSegmentEditHelper
import com.dorbero.lab.helper.LapStatsHelper
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.manager.RTShadowRunStorage
import com.dorbero.lab.model.setting.SettingActivity
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand
import com.lorririx.library.utils.NotifyUtil
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class DriverDetailsViewModel : ToolbarViewModel() {

    companion object {
        private const val TAG = "DriverDetailsViewModel"
        /**
         * Log tag handed to the free-practice helper when it is constructed below.
         */
        private const val SYNC_TAG = "===SyncIOS==="

        /** Fixed free practice duration: 16 hours (57600 seconds) */
        private const val FREE_PRACTICE_TOTAL_SECONDS = 16 * 60 * 60
    }

    /** When true, finishing all drivers also stops the race and saves history. */
    var isNormalMode = true

    var isSelShadowRun: Boolean = false

    var device = ObservableField<Device>()
    var driver = ObservableField<RTDriver>()
    /**
     * Car id used to find this driver again in matchedDrivers; -1 means no driver was given, which
     * turns off the lookup in getLatestDriver and the write-back in syncDriverToDevice.
     */
    private var driverCarId = -1

    /** Lock guarding reads of the matched drivers list. */
    private val driversLock = Any()

    /**
     * One-based position shown on screen; tickShadowRunForRealtime replaces it with the driver's
     * index in matchedDrivers plus one, so a driver missing from a non-null list yields 0.
     */
    var rank = ObservableField<Int>(0)
    var isRaceFinished = SingleLiveData<Boolean>()
    var showStats = ObservableBoolean(true)

    var driverName = ObservableField("")
    var carId = ObservableField("")
    var sessionName = ObservableField("")

    var raceTime = ObservableField("00:00")
    /**
     * False paints the clock as a countdown or overtime (countdown phase, extra-lap window, time
     * limit passed); true is the normal count-up.
     */
    var raceTimeGreenColor = ObservableField(true)
    var statusText = ObservableField("")
    var statusTextColor = ObservableField(Color.WHITE)

    var isLandScapeCall = SingleLiveData<Boolean>()
    var isLandScape = ObservableBoolean(false)
    var showAverageSpeed = SingleLiveData<Boolean>()

    var isDetailedData = ObservableBoolean(true)
    var isCountdownBlinking = SingleLiveData<Boolean>()
    var isDeviceDisconnected = ObservableBoolean(false)

    val onRaceFinished = SingleLiveData<Boolean>()

    /** Fires when all drivers finished, to navigate to the history detail. */
    val navigateToHistoryDetail = SingleLiveData<Void>()

    // Detailed Data toggle
    var detailedDataClick: BindingCommand<Void> = BindingCommand {
        isDetailedData.set(!isDetailedData.get())
    }

    // Match configuration
    var matchType = SingleLiveData<Int>()
    /**
     * 0 is timed (matchDurations minutes) and 1 is a lap count (matchLapsCount), as read by the
     * clock and forecast code.
     */
    var matchRule = SingleLiveData<Int>()
    var isFreePracticeCall = SingleLiveData<Boolean>()
    /**
     * Set when the effective match type is 3; it switches stats, forecast, session title, lap
     * restore and top-rank lookup to the free-practice rules.
     */
    var isFreePractice = ObservableBoolean(false)
    var showForecast = ObservableBoolean(true)

    /**
     * Forecast rows are visible only outside free practice, with at least one counted lap and a
     * race not yet finished; updateStats recomputes this.
     */
    var showForecastInfo = ObservableBoolean(true)

    var sessionTitle = ObservableField("")

    /** Stats */
    var bestLapTime = ObservableField("--")
    var best2LapsTime = ObservableField("--")
    var best3LapsTime = ObservableField("--")
    var avgLapTime = ObservableField("--")
    /**
     * Labels for the two- and three-lap consecutive stats; initData fills them with the localized
     * laps word.
     */
    var lab2Title = ObservableField("--")
    var lab3Title = ObservableField("--")
    /**
     * Best sum of two and of three consecutive counted laps, formatted from 10 ms units, or "--"
     * when too few laps.
     */
    var lab2 = ObservableField("--")
    var lab3 = ObservableField("--")
    /**
     * Predicted lap count and total time; stays "--" in free practice or when no lap qualifies.
     */
    var forecastLaps = ObservableField("--")
    var forecastTime = ObservableField("--")

    /** Speed column visibility and unit label */
    var isShowAvgSpeed = ObservableBoolean(true)
    var speedUnit = ObservableField("")

    /** Fired after isShowAvgSpeed is refreshed */
    var isShowAvgSpeedCall = SingleLiveData<Void>()

    /** All lap segments of the driver. */
    var lapSegments = SingleLiveData<List<RTHistoryLapSegment>>()

    /** Total laps count for header display */
    var totalLapsCount = ObservableField(0)

    /** Stats need refresh notification */
    var statsUpdated = SingleLiveData<Void>()
    /** Lap list needs refresh notification */
    var lapListUpdated = SingleLiveData<Void>()
    /**
     * Carries the driver after every save so the screen can rebind to the edited object.
     */
    var driverUpdated = SingleLiveData<RTDriver>()

    val fpSessionGroupsLiveData = SingleLiveData<List<FpSessionData>>()

    val fpSessionStatsLiveData = SingleLiveData<Map<Int, FpSessionStats>>()

    val fpOverallStatsLiveData = SingleLiveData<FpOverallStats>()

    /** Cached FP session groups */
    private var fpSessionGroups = listOf<FpSessionData>()

    /** Free practice session helper */
    private val freePracticeHelper = FreePracticeSessionHelper(SYNC_TAG)

    /**
     * Elapsed time at which the target lap count was reached in participant mode;
     * -1 when no extra-time window is open.
     */
    private var lastLapWorkTimeWhenCompleted: Long = -1L

    /**
     * Participant-mode race clock (set via [setParticipantViewerMode]).
     * Elapsed = now - (start + [RTAppManager.getParticipantShareMatchStartTimeSkewSeconds]), clamped to ≥ 0.
     */
    var isParticipantViewerMode = false
    /**
     * Shared start time in epoch seconds as passed to setParticipantViewerMode; 0 or less means no
     * clock is running.
     */
    private var shareMatchStartTime: Long = 0L
    /**
     * Daemon timer ticking the participant clock; stopShareMatchElapsedTimer cancels it before any
     * new one is made, so only one is live.
     */
    private var shareMatchElapsedTimer: Timer? = null
    /** Non-zero once the race ended; freezes the displayed elapsed time. */
    private var shareMatchFrozenElapsed: Long = 0L

    /** MAC of the shared device in participant mode. */
    var participantSharedDeviceMac: String? = null

    // UI Controls
    var backClick = BindingCommand<Void> { finish() }
    /**
     * Emits an event only; the screen decides the new orientation and reports it back through
     * onOrientationChanged.
     */
    var rotateClick = BindingCommand<Void> { isLandScapeCall.call() }
    var setClick = BindingCommand<Void> { startActivity(SettingActivity::class.java) }

    /**
     * Must run before the refresh methods, since it sets the driver, car id, device and match type
     * they read. A historyMatchType of 0 or more overrides the match type from the function data;
     * e.g. -1 with function data type 2 gives 2, while 3 always selects free practice. The
     * end-of-race guard is cleared so a reused model can finish again.
     */
    fun initData(rank: Int, driver: RTDriver?, isRaceFinished: Boolean, historyMatchType: Int = -1) {
        hasPerformedEndLogic = false
        this.rank.set(rank)
        this.driver.set(driver)
        this.isRaceFinished.value = isRaceFinished
        this.isLandScape.set(false)
        this.isDetailedData.set(true)
        this.raceTimeGreenColor.set(true)
        this.driverCarId = driver?.bindCarId ?: -1

        this.lab2Title.set("2 ${getString(R.string.race_laps)}")
        this.lab3Title.set("3 ${getString(R.string.race_laps)}")
        this.device.set(repository.curDevice)
        val fData = RTAppManager.getInstance().getFunctionData()
        val effectiveMatchType = if (historyMatchType >= 0) historyMatchType else (fData?.matchType ?: 0)
        val mRule = fData?.matchRule ?: 0
        this.matchType.setValue(effectiveMatchType)
        this.matchRule.setValue(mRule)

        // 自由练习模式标记
        this.isFreePractice.set(effectiveMatchType == 3)
        this.isFreePracticeCall.setValue(effectiveMatchType == 3)
        // 自由练习模式隐藏预测信息
        this.showForecast.set(!isFreePractice.get())
        this.showForecastInfo.set(showForecast.get())

        // Order matters: updateSessionTitle parses the sessionName that updateDisplayData has just
        // set, and updateStats reads the lapsTime that configAllDataSource has just published.
        updateDisplayData()
        updateSessionTitle()
        configAllDataSource()
        updateStats()
        updateTimeAndStatus()
    }

    /**
     * Free practice shows the session word plus a number taken from sessionName; every other mode
     * shows the detail-data title.
     */
    private fun updateSessionTitle() {
        if (isFreePractice.get()) {
            val idx = getFreePracticeSessionIndex()
            sessionTitle.set("${getString(R.string.session)} $idx")
        } else {
            sessionTitle.set(getString(R.string.detail_data))
        }
    }

    /**
     * Takes the first run of digits anywhere in sessionName, so a name holding 3 and then 07 gives
     * 3; no digits, or digits too large for an Int, give 1.
     */
    private fun getFreePracticeSessionIndex(): Int {
        val match = Regex("(\\d+)").find(sessionName.get() ?: "")
        return match?.groupValues?.get(1)?.toIntOrNull() ?: 1
    }

    private fun updateDisplayData() {
        driverName.set(driver.get()?.driverName ?: "")
        // Shows the rank, not the car id, zero-padded to two digits: rank 3 becomes "03", rank 12
        // stays "12".
        carId.set(String.format("%02d", rank.get() ?: 0))
        sessionName.set(fetchSessionName())
    }

    /**
     * Empty when no device is set; any match type other than 0 to 3 falls back to the practice
     * label.
     */
    fun fetchSessionName(): String {
        val curDevice = device.get() ?: return ""
        val typeStr = when (matchType.value ?: 0) {
            0 -> getString(R.string.practice_parttern)
            1 -> getString(R.string.qualifying_parttern)
            2 -> getString(R.string.race_parttern)
            3 -> getString(R.string.free_parttern)
            else -> getString(R.string.practice_parttern)
        }
        // Uses the history's time as seconds, falling back to the current time in seconds when
        // there is no history.
        val time = TimeUtils.formatMonthDay(curDevice.curHistory?.time ?: (System.currentTimeMillis() / 1000))
        return "$typeStr ${getString(R.string.session)} $time"
    }

    /**
     * Configure participant viewer mode for a shared match.
     */
    fun setParticipantViewerMode(isViewerMode: Boolean, startTime: Long) {
        // Mode and start time are always stored, but the timer only starts for viewer mode with a
        // positive start time; otherwise the clock stays idle until onResume calls
        // startShareMatchElapsedTimer.
        Log.d(TAG, "setParticipantViewerMode: isViewerMode=$isViewerMode, startTime=$startTime")
        this.isParticipantViewerMode = isViewerMode
        this.shareMatchStartTime = startTime
        if (isViewerMode && startTime > 0) {
            startShareMatchElapsedTimer()
        }
    }

    /**
     * Outside viewer mode it does nothing. A finished race or missing start time draws once
     * without a timer, which lets the finished branch freeze the clock. Otherwise any old timer is
     * cancelled, and a new one first fires after one second, then every second, posting each draw
     * to the main thread through runMain.
     */
    private fun startShareMatchElapsedTimer() {
        if (!isParticipantViewerMode) return
        // If race is already finished, just update display without starting timer
        if (isRaceFinished.value == true || shareMatchStartTime <= 0) {
            updateShareMatchElapsedDisplay()
            return
        }
        stopShareMatchElapsedTimer()
        shareMatchElapsedTimer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runMain {
                        updateShareMatchElapsedDisplay()
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * Safe to repeat: after the first call the field is null and later calls do nothing; onStop,
     * onDestroy and every finish path rely on this.
     */
    fun stopShareMatchElapsedTimer() {
        shareMatchElapsedTimer?.cancel()
        shareMatchElapsedTimer = null
    }

    /** Elapsed seconds since the shared match start, or the frozen value once ended. */
    private fun getShareMatchElapsedSeconds(): Long {
        // A frozen value wins; while it is 0 nothing is frozen, so the clock keeps counting.
        if (shareMatchFrozenElapsed > 0L) {
            return shareMatchFrozenElapsed
        }
        if (shareMatchStartTime <= 0) return 0
        // Uses the skew-adjusted raw elapsed minus the pre-start countdown, matching the live
        // display.
        val countdownTime = RTAppManager.getInstance().getParticipantShareMatchCountdownSeconds().toLong()
        // E.g. raw 98 s with a 10 s countdown gives 88; during the countdown the result is clamped
        // to 0.
        return maxOf(0L, getShareMatchRawElapsedSeconds() - countdownTime)
    }

    /** Elapsed seconds since the shared match start adjusted by the start time skew, ignoring the frozen value. */
    private fun getShareMatchRawElapsedSeconds(): Long {
        // Applies the start-time skew before subtracting: start 1000, skew 2, now 1100 gives 98. A
        // clock that reads earlier than the adjusted start gives 0, not a negative value.
        if (shareMatchStartTime <= 0) return 0
        val skew = RTAppManager.getInstance().getParticipantShareMatchStartTimeSkewSeconds()
        return maxOf(
            0L,
            (System.currentTimeMillis() / 1000) - (shareMatchStartTime + skew)
        )
    }

    /** Format and display race time / status for participant viewer mode. */
    private fun updateShareMatchElapsedDisplay() {
        Log.d(TAG, "updateShareMatchElapsedDisplay: isParticipantViewerMode=$isParticipantViewerMode, shareMatchStartTime=$shareMatchStartTime, isRaceFinished=${isRaceFinished.value}")
        // Phases are checked in order: finished (frozen time, finish label), no start time
        // (00:00), pre-start countdown, lap-rule extra window, then normal count-up with time
        // left.
        if (!isParticipantViewerMode) return

        if (isRaceFinished.value == true) {
            // Race ended: freeze the elapsed time and show it
            freezeShareMatchElapsed()
            val frozen = getShareMatchElapsedSeconds()
            raceTime.set(TimeUtils.formattedTimeFromSeconds(frozen))
            raceTimeGreenColor.set(true)
            statusText.set(getString(R.string.finish))
            return
        }
        if (shareMatchStartTime <= 0) {
            raceTime.set(TimeUtils.formattedTimeFromSeconds(0))
            raceTimeGreenColor.set(true)
            statusText.set("")
            return
        }

        val rawElapsed = getShareMatchRawElapsedSeconds()
        val countdownTime = RTAppManager.getInstance().getParticipantShareMatchCountdownSeconds().toLong()
        val fData = RTAppManager.getInstance().getFunctionData()
        // Rule 1 treats totalDurations as a lap target; any other rule treats it as race seconds
        // from the shared-match settings.
        val isLapsRule = fData?.matchRule == 1
        val totalDurations: Long = if (isLapsRule) {
            fData?.matchLapsCount?.toLong() ?: 0
        } else {
            RTAppManager.getInstance().getParticipantShareMatchTotalRaceSeconds().toLong()
        }
        // With no function data, the extra-lap window lasts 60 seconds.
        val endLapTime = fData?.endLapTime ?: 60

        val elapsed = maxOf(0L, rawElapsed - countdownTime)

        // Countdown Phase
        if (rawElapsed < countdownTime) {
            val countdownLeft = countdownTime - rawElapsed
            raceTime.set(TimeUtils.formattedTimeFromSeconds(countdownLeft))
            raceTimeGreenColor.set(false)
            statusText.set("")
            return
        }

        // Laps completion overtime phase (extra lap window after target laps reached)
        val currentLaps = if (isLapsRule) getCurrentLapsCount() else 0L
        // Completed when the lap target is missing or not positive, or when the current laps reach
        // it, e.g. target 10 and 10 or 11 laps done.
        val completed = isLapsRule && (totalDurations <= 0 ||
                (totalDurations - currentLaps).toInt() <= 0)
        
        if (completed && isRaceFinished.value != true) {
            // The elapsed time at the first tick that sees the target laps reached opens an extra
            // window of endLapTime seconds. E.g. reached at 300 with endLapTime 60: at 330 the
            // display shows 30 in non-green; at 360 the count-up resumes. The window is reset to
            // -1 only once the target is no longer reached.
            if (lastLapWorkTimeWhenCompleted == -1L) {
                lastLapWorkTimeWhenCompleted = elapsed
            }
            val overlapElapsed = elapsed - lastLapWorkTimeWhenCompleted
            val countdownRemaining = maxOf(0L, endLapTime - overlapElapsed)
            if (countdownRemaining > 0) {
                raceTime.set(TimeUtils.formattedTimeFromSeconds(countdownRemaining))
                raceTimeGreenColor.set(false)
                statusText.set("")
                return
            }
        } else {
            lastLapWorkTimeWhenCompleted = -1L
        }

        // Normal phase: count up the elapsed time
        raceTime.set(TimeUtils.formattedTimeFromSeconds(elapsed))
        // Time rule: past the limit the clock turns non-green with no status; before it the status
        // shows the time left, e.g. 600 total and 450 elapsed shows 150 left; exactly at the limit
        // it stays green with no status.
        if (!isLapsRule && totalDurations > 0) {
            val left = totalDurations - elapsed
            if (left < 0) {
                raceTimeGreenColor.set(false)
                statusText.set("")
            } else if (left > 0) {
                raceTimeGreenColor.set(true)
                statusText.set("${TimeUtils.formattedTimeFromSeconds(left)} ${getString(R.string.time_left)}")
            } else {
                raceTimeGreenColor.set(true)
                statusText.set("")
            }
        } else {
            raceTimeGreenColor.set(true)
            statusText.set("")
        }
    }

    /**
     * Lap count of the self-joined driver, or of the first matched driver.
     */
    private fun getCurrentLapsCount(): Long {
        // Prefers the driver that joined as self and falls back to the first entry; any missing
        // device, history or driver list counts as 0 laps. The read runs under driversLock.
        val curDevice = device.get() ?: return 0
        val curHistory = curDevice.curHistory ?: return 0
        synchronized(driversLock) {
            val drivers = curHistory.matchedDrivers ?: return 0
            val mDriver = drivers.find { it.isMySelfJoin } ?: drivers.firstOrNull() ?: return 0
            return mDriver.historyLapsCount.toLong()
        }
    }

    /**
     * Freezes only once; if the computed elapsed time is 0 nothing is stored, and the next call
     * computes it again.
     */
    private fun freezeShareMatchElapsed() {
        if (shareMatchFrozenElapsed > 0) {
            return
        }
        shareMatchFrozenElapsed = getShareMatchElapsedSeconds()
    }

    /**
     * Participant viewer: marks the remote match as ended.
     * Freezes elapsed so totalDurations stays stable.
     */
    fun applyRemoteMatchEnded() {
        // Freeze comes first so the finished flag cannot make later draws use a still-moving
        // clock. The history's totalDurations only grows: 590 stored and 600 frozen becomes 600,
        // while 620 stored stays 620.
        if (!isParticipantViewerMode) return
        freezeShareMatchElapsed()
        isRaceFinished.value = true
        device.get()?.curHistory?.let { history ->
            val frozen = maxOf(history.totalDurations, shareMatchFrozenElapsed.toInt())
            history.totalDurations = frozen
        }
        stopShareMatchElapsedTimer()
        updateShareMatchElapsedDisplay()
    }

    /**
     * Runs only for a live session; a history with a non-empty unique id is left alone. After
     * syncing the shadow run into curHistory it refreshes driver and rank, and rebuilds lists and
     * stats only when the driver is the shadow driver.
     */
    private fun tickShadowRunForRealtime() {
        if (device.get()?.curHistory?.historyUniqueId.orEmpty().isNotEmpty()) return
        RTShadowRunStorage.getInstance().syncShadowDriverWithCurHistory(true)
        val latest = getLatestDriver() ?: return
        driver.set(latest)
        val newRank = device.get()?.curHistory?.matchedDrivers?.indexOfFirst {
            it.bindCarId == driverCarId
        }?.plus(1) ?: (rank.get() ?: 0)
        rank.set(newRank)

        if (RTShadowRunStorage.isShadowDriver(latest)) {
            configAllDataSource()
            updateStats()
            lapListUpdated.call()
        }
    }

    /**
     * Find the RTDriver in device.curHistory by bindCarId, falling back to the current driver.
     */
    private fun getLatestDriver(): RTDriver? {
        // Returns the driver with the same bindCarId from the current history and stores it into
        // driver as a side effect. When the list is missing, the car id is -1 or nothing matches,
        // the last held driver is returned unchanged.
        val drivers = device.get()?.curHistory?.matchedDrivers
        if (drivers != null && driverCarId != -1) {
            for (mDriver in drivers) {
                if (mDriver.bindCarId == driverCarId) {
                    driver.set(mDriver)
                    return mDriver
                }
            }
        }
        return driver.get()
    }

    /**
     * Collects one duration per counted lap, in list order. Removed or ignored segments are
     * skipped; the first remaining segment is dropped when its startTime is 0. Segments with
     * children add each kept child with a positive duration, and segments without children need a
     * positive duration and endTime. Durations are in 10 ms units, as the formatting calls show.
     */
    private fun updateStats() {
        val mDriver = getLatestDriver() ?: return

        // Copy lapsTime list under the driver's lock so we release it quickly
        val lapsTimeSnapshot = synchronized(mDriver) {
            mDriver.lapsTime.toList()
        }
        val fData = RTAppManager.getInstance().getFunctionData() ?: return

        // Calculate raw times
        val times = mutableListOf<Long>()
        var isFirst = true
        lapsTimeSnapshot.forEach { segment ->
            if (segment.isRemoved || segment.isIgnored) return@forEach
            // Skip the first lap when it has no start time
            if (isFirst && segment.startTime == 0L) {
                isFirst = false
                return@forEach
            }
            isFirst = false
            val children = segment.children
            if (!children.isNullOrEmpty()) {
                children.forEach { child ->
                    if (child.isRemoved || child.isIgnored) return@forEach
                    val dur = child.endTime - child.startTime
                    if (dur > 0) times.add(dur)
                }
            } else {
                val dur = segment.endTime - segment.startTime
                if (dur > 0 && segment.endTime > 0) times.add(dur)
            }
        }

        val lapCount = times.size
        // Best, second and third come from the sorted copy; average and the consecutive sums use
        // the original order, so adjacency follows lap order.
        val sortedTimes = times.sorted()

        showForecastInfo.set(!isFreePractice.get() && lapCount > 0 && isRaceFinished.value != true)

        // Best lap time
        bestLapTime.set(if (sortedTimes.isNotEmpty()) TimeUtils.formatTimeFrom10ms(sortedTimes[0]) else "--")

        // Second best lap
        best2LapsTime.set(if (sortedTimes.size >= 2) TimeUtils.formatTimeFrom10ms(sortedTimes[1]) else "--")

        // Third best lap
        best3LapsTime.set(if (sortedTimes.size >= 3) TimeUtils.formatTimeFrom10ms(sortedTimes[2]) else "--")

        // Avg lap
        avgLapTime.set(if (lapCount > 0) TimeUtils.formatTimeFrom10ms(times.sum() / lapCount) else "--")

        // Top-2 continuous
        lab2.set(if (lapCount >= 2) TimeUtils.formatTimeFrom10ms(LapStatsHelper.findMinSumOfTwoContinuousNumbers(times)) else "--")
        // Top-3 continuous
        lab3.set(if (lapCount >= 3) TimeUtils.formatTimeFrom10ms(LapStatsHelper.findMinSumOfThreeContinuousNumbers(times)) else "--")

        if (!isFreePractice.get() && lapCount > 0) {
            // Forecast is built from the first segment that is neither ignored nor removed and has
            // an end time, using endTime divided by the number of counted laps.
            val firstLap = lapsTimeSnapshot.firstOrNull { !it.isIgnored && !it.isRemoved && it.endTime > 0 }
            if (firstLap != null) {
                // E.g. endTime 30000 with 10 counted laps gives avgLap 3000 (30.00 s); a 5-minute
                // race gives 300 / 30 = 10, plus 1, so 11 laps and a time of 33000. The lap rule
                // instead uses matchLapsCount directly.
                val avgLap = firstLap.endTime / lapCount
                var lap = 0.0
                var time = 0L
                if (fData.matchRule == 1) {
                    lap = fData.matchLapsCount.toDouble()
                } else {
                    val targetTime = fData.matchDurations * 60.0
                    var predictedLaps = (targetTime / (avgLap / 100.0)).toInt() + 1
                    if (predictedLaps < 1) predictedLaps = 1
                    lap = predictedLaps.toDouble()
                }
                time = avgLap * lap.toInt()
                // The lap count is a Double, so the label reads like "11.0".
                forecastLaps.set(lap.toString())
                forecastTime.set(TimeUtils.formatTimeFrom10ms(time))
            } else {
                forecastLaps.set("--")
                forecastTime.set("--")
            }
        } else {
            forecastLaps.set("--")
            forecastTime.set("--")
        }

        statsUpdated.call()
    }

    private fun updateTimeAndStatus() {
        // Checks in priority order: finished, participant viewer, device offline, device reporting
        // status 0, countdown, then running display by match type and rule. Without a device
        // nothing changes.
        val curDevice = device.get() ?: return

        // If finished, show finished state directly
        if (isRaceFinished.value == true) {
            raceTimeGreenColor.set(true)
            statusText.set(getString(R.string.finish))
            return
        }

        // Participant viewer mode: local elapsed timer drives time/status.
        if (isParticipantViewerMode) {
            updateShareMatchElapsedDisplay()
            return
        }

        // Device offline
        if (!isParticipantViewerMode && !curDevice.isOnline) {
            isDeviceDisconnected.set(true)
            statusText.set(getString(R.string.device_disconnect))
            statusTextColor.set(Color.WHITE)
            isCountdownBlinking.setValue(false)
            return
        }
        isDeviceDisconnected.set(false)

        val runningTime = curDevice.runningTime
        val curHistory = curDevice.curHistory
        val fData = RTAppManager.getInstance().getFunctionData()
        val realTimeData = curDevice.realtimeData

        val mRule = matchRule.getValue() ?: 0
        val mType = matchType.getValue() ?: 0

        // Race finished detection
        if (realTimeData != null) {
            // The first update that sees status 0 before the race is marked finished also stops
            // the race and saves history; the finished flag set here keeps later updates out of
            // this branch.
            if (realTimeData.devStatus == 0 && !isRaceFinished.value!!) {
                if (mRule == 1) {
                    // Under the lap rule the final time is the larger of running time and stored
                    // history duration, e.g. 598 and 600 shows 600.
                    val elapsedSeconds = maxOf(runningTime.toLong(), curHistory?.totalDurations?.toLong() ?: 0L)
                    raceTime.set(TimeUtils.formattedTimeFromSeconds(elapsedSeconds))
                    raceTimeGreenColor.set(true)
                }
                statusText.set(getString(R.string.finish))
                // Stop the race and save history
                RTAppManager.getInstance().stopRaceToSaveHistory()
                isRaceFinished.value = true
                onRaceFinished.call()
                stopShareMatchElapsedTimer()
                return
            }
        }

        // Negative time = countdown
        if (runningTime < 0) {
            val countdownSeconds = abs(runningTime)
            raceTime.set(TimeUtils.formattedTimeFromSeconds(countdownSeconds.toLong()))
            raceTimeGreenColor.set(false)
            statusText.set("")
            val shouldBlink = runningTime == 0 && !curDevice.isStartFlag
            isCountdownBlinking.setValue(shouldBlink)
            return
        }

        // Positive time
        raceTimeGreenColor.set(true)
        isCountdownBlinking.setValue(false)

        // Uses the larger of device running time and history duration, so the clock never shows
        // less than what history already stored.
        val elapsedTime = maxOf(runningTime, curHistory?.totalDurations ?: 0).toLong()

        if (mType == 3) {
            raceTime.set(TimeUtils.formattedTimeFromSeconds(elapsedTime))
            // Free practice counts against a fixed 16 hours: 3600 s elapsed leaves 54000 s; at or
            // past the limit the status reads "00:00:00".
            val remaining = FREE_PRACTICE_TOTAL_SECONDS - elapsedTime
            val statusStr = if (remaining > 0) {
                TimeUtils.formattedTimeFromSeconds(remaining) + " " + getString(R.string.time_left)
            } else {
                "00:00:00"
            }
            statusText.set(statusStr)
        } else if (mRule == 0) {
            // matchDurations is in minutes: 10 gives 600 s. With no function data the limit is 0,
            // which never counts as overtime and shows no time left.
            val totalDurations = if (fData != null) fData.matchDurations * 60 else 0
            if (elapsedTime >= totalDurations && totalDurations > 0) {
                // 超时
                raceTime.set(TimeUtils.formattedTimeFromSeconds(elapsedTime))
                raceTimeGreenColor.set(false)
                statusText.set("")
            } else {
                // 倒计时
                raceTime.set(TimeUtils.formattedTimeFromSeconds(elapsedTime))
                raceTimeGreenColor.set(true)
                val left = (totalDurations - elapsedTime)
                statusText.set(if (left > 0) TimeUtils.formattedTimeFromSeconds(left) + " " + getString(R.string.time_left) else "")
            }
        } else if (mRule == 1) {
            val lapsCountdown = curHistory != null && curHistory.isLapsCountdown
            val totalDurations = curDevice.getTotalRaceTime()
            val mLapWorkTime = runningTime.toLong()
            val endLapTime = fData?.endLapTime ?: 0
            // In a laps countdown, once running time passes the race time an extra endLapTime
            // window counts down: 600 total, 60 extra and 630 running shows 30. After that the
            // normal clock returns.
            if (lapsCountdown && mLapWorkTime > totalDurations) {
                // Extra time after the race time is used up
                val extraTime = totalDurations + endLapTime - mLapWorkTime
                if (extraTime > 0) {
                    raceTime.set(TimeUtils.formattedTimeFromSeconds(extraTime))
                    raceTimeGreenColor.set(false)
                    statusText.set("")
                    return
                }
            }
            raceTime.set(TimeUtils.formattedTimeFromSeconds(elapsedTime))
            statusText.set("")
        }
    }

    // 圈段 操作 拆分 / 合并 / 删除

    /** Save changes back to device and reload display. */
    private fun saveAndReload() {
        // Recomputes the driver's history stats, writes it into matchedDrivers, then sends
        // notification 97, the same id that call handles as a full reload. Local refreshes follow,
        // and the driver is read back from the device list before lapListUpdated and driverUpdated
        // fire.
        driver.get()?.let {
            it.refreshHistoryStats()
            syncDriverToDevice()
            NotifyUtil.getInstance().send(97)
        }
        configAllDataSource()
        updateStats()
        updateTimeAndStatus()
        getLatestDriver()?.let { driver.set(it) }
        lapListUpdated.call()
        driverUpdated.setValue(driver.get())
    }

    /**
     * Replaces the first matchedDrivers entry with the same bindCarId by the held driver; nothing
     * happens without a driver, a history list or a car id.
     */
    private fun syncDriverToDevice() {
        val mDriver = this.driver.get() ?: return
        val drivers = device.get()?.curHistory?.matchedDrivers ?: return
        if (driverCarId == -1) return
        for (i in drivers.indices) {
            if (drivers[i].bindCarId == driverCarId) {
                drivers[i] = mDriver
                return
            }
        }
    }

    /** 在 section 处拆分为两个段（上半 / 下半） */
    fun splitLapSegment(section: Int) {
        // Same pattern for every edit: copy lapsTime, let the helper change the copy, and stop if
        // it reports no change. Only a changed list is written back and saved, so failed edits
        // neither notify nor reload.
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime.toMutableList()
        if (!LapSegmentEditHelper.splitLapSegment(list, section)) return
        mDriver.lapsTime = list
        saveAndReload()
    }


    /** Undo split: merge split segment back into one. */
    fun unsplitLapSegment(section: Int) {
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime.toMutableList()
        if (!LapSegmentEditHelper.unsplitLapSegment(list, section)) return
        mDriver.lapsTime = list
        saveAndReload()
    }

    /** 移除当前圈（标记 isRemoved，不参与统计但可恢复） */
    fun removeLapSegment(section: Int) {
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime.toMutableList()
        if (!LapSegmentEditHelper.removeLapSegment(list, section)) return

        mDriver.lapsTime = list
        driver.set(mDriver)
        saveAndReload()
    }

    /**
     * Restore a removed lap at [section], using the free-practice or race rule depending on mode.
     */
    fun restoreRemovedLapSegment(section: Int) {
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime.toMutableList()
        // Free practice and race use different restore rules in the helper; which one runs depends
        // only on the free-practice flag.
        val changed = if (isFreePractice.get()) {
            LapSegmentEditHelper.restoreHistoryRemovedLap(list, section)
        } else {
            LapSegmentEditHelper.restoreRaceRemovedLap(list, section)
        }
        if (!changed) return

        mDriver.lapsTime = list
        driver.set(mDriver)
        saveAndReload()
    }

    /** 忽略 / 取消忽略 圈段 */
    fun ignoreLapSegment(section: Int) {
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime.toMutableList()
        if (!LapSegmentEditHelper.ignoreLapSegment(list, section)) return

        mDriver.lapsTime = list
        saveAndReload()
    }

    fun unignoreLapSegment(section: Int) {
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime.toMutableList()
        if (!LapSegmentEditHelper.unignoreLapSegment(list, section)) return

        mDriver.lapsTime = list
        saveAndReload()
    }

    /** Remove a child lap. */
    fun removeChildLap(section: Int, row: Int, timeOrdered: Boolean = false) {
        // timeOrdered is passed straight to the helper, which uses it to interpret row.
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime.toMutableList()
        if (!LapSegmentEditHelper.removeChildLap(list, section, row, timeOrdered)) return

        mDriver.lapsTime = list
        driver.set(mDriver)
        saveAndReload()
    }

    /** Helper: recompute sessions and refresh LiveData for FP mode. */
    private fun refreshFreePracticeUi(segments: List<RTHistoryLapSegment>) {
        // Runs on a copy with the free-practice flag forced on: sessions first, then top-3 ranks,
        // then the grouped output.
        val list = segments.toMutableList()
        freePracticeHelper.recomputeSessionsOnly(list, true)
        freePracticeHelper.recomputeTop3Rankings(list, true)
        publishFpSessionGroups(list)
    }

    /** Helper: build session groups from list and push to LiveDatas (or clear if empty). */
    private fun publishFpSessionGroups(list: List<RTHistoryLapSegment>) {
        // An empty list clears groups and per-session stats and sets overall stats to null, so
        // views must accept a null overall value.
        if (list.isEmpty()) {
            fpSessionGroups = emptyList()
            fpSessionGroupsLiveData.setValue(emptyList())
            fpSessionStatsLiveData.setValue(emptyMap())
            fpOverallStatsLiveData.setValue(null)
            return
        }
        val curDevice = device.get()
        val curHistory = curDevice?.curHistory
        val driver = getLatestDriver()
        // mRule here holds the function data's trackLength, or 0 when it is not positive or there
        // is no function data; it goes to the helper next to the speed unit setting.
        val mRule = RTAppManager.getInstance().getFunctionData()?.let {
            if (it.trackLength > 0) it.trackLength else 0
        } ?: 0
        val displaySpeedUnit = RTAppManager.getInstance().getSettingData()?.speedUnit ?: 0
        val result = freePracticeHelper.buildSessionGroups(
            list, true,
            curHistory?.time ?: 0L,
            driver?.firstDetectTime ?: 0L,
            mRule,
            displaySpeedUnit
        )
        fpSessionGroups = result.groups
        fpSessionGroupsLiveData.setValue(result.groups)
        fpSessionStatsLiveData.setValue(result.statsBySessionId)
        fpOverallStatsLiveData.setValue(result.overallStats)
    }

    /**
     * Recompute sessions ONLY — does NOT recalculate top3 rankings.
     */
    fun recomputeFreePracticeSessionsOnly() {
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime?.toMutableList() ?: return
        freePracticeHelper.recomputeSessionsOnly(list, isFreePractice.get())
    }

    /**
     * Get the FP session ID at a given display [section].
     */
    fun getFpSessionIdAtSection(section: Int): Int =
        freePracticeHelper.getSessionIdAtSection(section)

    /**
     * Get the effective (filtered) row count for a given section.
     */
    fun getFpEffectiveRowCountForSection(section: Int): Int {
        // Each of these section queries returns 0 or false when no driver or lap list is
        // available, and passes the current free-practice flag to the helper.
        val mDriver = getLatestDriver() ?: return 0
        val list = mDriver.lapsTime ?: return 0
        return freePracticeHelper.getEffectiveRowCountForSection(list, section, isFreePractice.get())
    }

    /**
     * Whether the segment at [section] is a session=0/sub=0 serial lap.
     */
    fun isSessionZeroSerialLap(section: Int): Boolean {
        val mDriver = getLatestDriver() ?: return false
        val list = mDriver.lapsTime ?: return false
        return freePracticeHelper.isSessionZeroSerialLap(list, section, isFreePractice.get())
    }

    /**
     * Get the serialOldest base index in the same session as a session=0/sub=0 serial lap.
     */
    fun getSerialOldestBaseForSection(section: Int): Int {
        val mDriver = getLatestDriver() ?: return 0
        val list = mDriver.lapsTime ?: return 0
        return freePracticeHelper.getSerialOldestBaseForSection(list, section, isFreePractice.get())
    }

    /**
     * Recompute top3 rankings ONLY.
     */
    fun recomputeFpSessionFirstMinLapIndexPaths() {
        // Works on the live lapsTime list, not a copy, and publishes nothing.
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime ?: return
        freePracticeHelper.recomputeTop3Rankings(list, isFreePractice.get())
    }

    /**
     * Toggle collapse state for a free-practice session or overall stats.
     * sessionId == -1 toggles the SUMMARY row.
     */
    fun toggleSessionCollapsed(sessionId: Int) {
        // The toggle is stored in the helper before the rebuild, so even without a driver it takes
        // effect on the next publish.
        if (sessionId == -1) {
            freePracticeHelper.toggleOverallStatsCollapsed()
        } else {
            freePracticeHelper.toggleSessionCollapsed(sessionId)
        }
        // Rebuild session groups and publish
        val mDriver = getLatestDriver() ?: return
        val list = mDriver.lapsTime ?: return
        refreshFreePracticeUi(list)
    }

    /**
     * With no driver the list is empty, which gives 0 laps, hides stats and, in free practice,
     * clears all session LiveData.
     */
    private fun configAllDataSource() {
        val mDriver = getLatestDriver()
        val list = mDriver?.lapsTime ?: emptyList()

        // 计算总圈数
        totalLapsCount.set(LapSegmentEditHelper.countDisplayLaps(list))

        lapSegments.setValue(list)
        showStats.set(LapSegmentEditHelper.countValidLapsForStats(list) > 0)

        // Update FP session groups whenever data source is refreshed
        if (isFreePractice.get()) {
            refreshFreePracticeUi(list)
        }
    }


    /**
     * Calculate Top rank (0-2) for a lap.
     * Delegates to [FreePracticeSessionHelper] for free-practice mode.
     * Returns top3 rankIndex (0=P1, 1=P2, 2=P3) or -1.
     */
    fun getTopRank(section: Int, row: Int): Int {
        // Free practice uses per-session ranks kept by the helper; other modes rank over the whole
        // list on each call.
        if (isFreePractice.get()) return freePracticeHelper.getTopRank(section, row)
        return getGlobalTopRank(section, row)
    }

    /**
     * Global top-3 across all valid laps; ties are broken by section, then row.
     */
    private fun getGlobalTopRank(groupIndex: Int, childIndex: Int): Int {
        val mDriver = getLatestDriver() ?: return -1
        val list = mDriver.lapsTime ?: return -1

        // Each entry is section, row and duration. Segments without children use row 0, and a
        // segment with both times 0 is skipped.
        val allCandidates = mutableListOf<Triple<Int, Int, Long>>()
        for ((i, segment) in list.withIndex()) {
            if (segment.isRemoved || segment.isIgnored) continue
            if (segment.startTime == 0L && segment.endTime == 0L) continue
            val children = segment.children
            if (!children.isNullOrEmpty()) {
                for ((j, child) in children.withIndex()) {
                    if (child.isRemoved || child.isIgnored) continue
                    val dur = child.endTime - child.startTime
                    if (dur > 0) allCandidates.add(Triple(i, j, dur))
                }
            } else {
                val dur = segment.endTime - segment.startTime
                if (dur > 0) allCandidates.add(Triple(i, 0, dur))
            }
        }
        if (allCandidates.isEmpty()) return -1

        // Ties in duration go to the lower section, then the lower row: two 3000 laps at (2,0) and
        // (5,1) rank as 0 and 1. Any lap outside the top three returns -1.
        val top3Structured = allCandidates
            .sortedWith(compareBy({ it.third }, { it.first }, { it.second }))
            .take(3)
            .map { Pair(it.first, it.second) }

        val slotIndex = top3Structured.indexOfFirst { it.first == groupIndex && it.second == childIndex }
        return if (slotIndex >= 0) slotIndex else -1
    }

    // ========== Lifecycle ==========

    override fun onResume(owner: LifecycleOwner) {
        // Registers for notifications and reloads speed settings: a missing setting hides average
        // speed, and speed unit 0 shows kph while anything else, including missing settings, shows
        // mph. It then refreshes everything, restarts the participant timer when in viewer mode
        // and checks whether every driver has finished.
        super.onResume(owner)
        registerNotify()
        val settingData = RTAppManager.getInstance().getSettingData()
        isShowAvgSpeed.set(settingData?.showAverageSpeed ?: false)
        isShowAvgSpeedCall.call()
        val unitSetting = RTAppManager.getInstance().getSettingData()
        val unit = if (unitSetting != null && unitSetting.speedUnit == 0) {
            R.string.kph
        } else {
            R.string.mph
        }
        speedUnit.set(getString(R.string.speed) + "(" + getString(unit) + ")")

        getLatestDriver()?.let { driver.set(it) }
        updateDisplayData()
        configAllDataSource()
        updateStats()
        updateTimeAndStatus()
        tickShadowRunForRealtime()
        if (isParticipantViewerMode) {
            startShareMatchElapsedTimer()
        }
        checkAllDriversFinishedInDetail()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Notifications and the timer stop on stop as well as on destroy, so nothing updates while
        // the screen is hidden; onResume sets both up again.
        super.onStop(owner)
        unRegisterNotify()
        stopShareMatchElapsedTimer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unRegisterNotify()
        stopShareMatchElapsedTimer()
    }

    /**
     * Handles notification ids: 96 refreshes only clock and shadow run, 97 also rebuilds laps,
     * stats and lap list and checks for the end of the race, and 103 updates the shadow run and,
     * in free practice, the session groups. All work runs on the main thread.
     */
    override fun call(id: Int) {
        when (id) {
            96 -> {
                runMain {
                    getLatestDriver()?.let { driver.set(it) }
                    updateTimeAndStatus()
                    tickShadowRunForRealtime()
                }
            }
            97 -> {
                runMain {
                    getLatestDriver()?.let { driver.set(it) }
                    configAllDataSource()
                    updateStats()
                    updateTimeAndStatus()
                    lapListUpdated.call()
                    tickShadowRunForRealtime()
                    checkAllDriversFinishedInDetail()
                }
            }
            103 -> {
                runMain {
                    tickShadowRunForRealtime()
                    if (isFreePractice.get()) {
                        getLatestDriver()?.let { mDriver ->
                            val list = mDriver.lapsTime?.toMutableList() ?: return@let
                            refreshFreePracticeUi(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * After a live lap update, check if every driver has finished.
     * If so, finalize the race and prompt the user to navigate to history.
     */
    private fun checkAllDriversFinishedInDetail() {
        // Viewer mode ends only through applyRemoteMatchEnded. Otherwise, when no driver is left
        // whose car id differs from -88888 and whose match status differs from 2, the end runs
        // once. Normal mode also stops the race and saves history, and the finished flag is then
        // set before the events fire.
        if (isParticipantViewerMode) return
        val curHistory = device.get()?.curHistory ?: return
        val drivers = curHistory.matchedDrivers ?: return
        // Drivers (excluding car id -88888) whose match status is not 2
        val activeDrivers = drivers.filter {
            it.bindCarId != -88888 && it.matchStatus != 2
        }
        if (activeDrivers.isEmpty() && !hasPerformedEndLogic) {
            hasPerformedEndLogic = true

            if (isNormalMode) {
                RTAppManager.getInstance().stopRaceToSaveHistory()
            }

            isRaceFinished.value = true
            onRaceFinished.call()
            navigateToHistoryDetail.call()
            stopShareMatchElapsedTimer()
        }
    }

    /** Guard against triggering ending logic more than once if additional notify cycles arrive. */
    private var hasPerformedEndLogic = false

    /**
     * Mirrors the orientation the screen reports; rotateClick only asks the screen to rotate.
     */
    fun onOrientationChanged(isLandscape: Boolean) {
        isLandScape.set(isLandscape)
    }
}
