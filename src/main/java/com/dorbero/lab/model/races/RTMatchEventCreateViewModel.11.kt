package com.dorbero.lab.model.races

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.http.RaceDetailResponseBean
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.model.work.WorkActivity
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.utils.LapActivityManager
import com.lorririx.library.utils.NotifyUtil

class RTMatchEventCreateViewModel(application: Application) : ToolbarViewModel(application) {
    private var currentMatchEvent: RTMatchEventData? = null
    private lateinit var sessionName: ObservableField<String>
    private lateinit var raceInfo: ObservableField<String>
    private val refreshJoinMatchButtonVisibility = SingleLiveData<Void>()
    private val matchDrivers = MutableLiveData<List<RTDriver>>()
    private val notMatchDrivers = MutableLiveData<List<RTDriver>>()

    private lateinit var matchDriverList: MutableList<RTDriver>
    private lateinit var notMatchDriverList: MutableList<RTDriver>

    /**
     * 是否从扫码加入入口进入。
     */
    private var joinedFromQRScan = false
    private var rt004_didRouteParticipantFromQRScan = false

    private var participantCompletedRecoveryInProgress = false

    /** 服务器响应中的开始时间（参与者对齐计时用） */
    private var shareMatchStartTime: Long? = null

    /**
     * 参与者尚未收到首条 record 时为 true，此时不根据 race detail 对齐计时起点。
     */
    private var participantAwaitingFirstRecordForClock = false

    /**
     * 按云端 group 状态分派参与者的进行中 / 完赛处理。
     */
    private fun routeParticipantFromRaceDetail(response: RaceDetailResponseBean) {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        val group = response.groupList?.firstOrNull() ?: return
        val status = group.status
        // Captured before the server detail is applied, because that call raises meStatus through
        // applyMeStatusMonotonic. The completed handler needs the earlier value to tell a repeat
        // completion from a first one.
        val statusBeforeApply = currentMatchEvent?.meStatus ?: 0
        // True only when the participant joined by scan and no routing has yet been done for that
        // scan.
        val fromFreshQRScan = joinedFromQRScan && !rt004_didRouteParticipantFromQRScan
        applyServerRaceDetailToLocalIfChanged(response, persistAfterApply = false)
        // 本地已完赛时不回退到进行中状态
        val effectiveStatus = if ((currentMatchEvent?.meStatus ?: 0) >= 2 &&
            status < 2
        ) {
            2
        } else {
            status
        }

        when (effectiveStatus) {
            1 -> {
                applyParticipantInProgressStateFromRaceDetail(
                    response,
                    allowRacingNavigation = fromFreshQRScan || !rt004_didRouteParticipantFromQRScan
                )
            }
            2 -> {
                applyParticipantCompletedStateFromRaceDetail(
                    response,
                    previousMeStatus = statusBeforeApply,
                    fromFreshQRScan = fromFreshQRScan
                )
            }
            else -> {
                android.util.Log.d(
                    "RTMatchEventCreateViewModel",
                    "routeParticipantFromRaceDetail: 比赛未开始"
                )
            }
        }
    }

    /**
     * 参与者再次收到 race detail 时同步本地状态，并按云端 group 状态继续处理。
     */
    private fun syncParticipantRaceDetailFromServer(response: RaceDetailResponseBean) {
        if (currentMatchEvent == null || !isParticipantTakeMode()) return
        val group = response.groupList?.firstOrNull() ?: return
        var status = group.status
        // Read before the apply call, so previousMeStatus reflects the state before this response.
        // The completed branch relies on that to detect a repeat.
        val lastMeStatus = currentMatchEvent?.meStatus ?: 0

        applyServerRaceDetailToLocalIfChanged(response, persistAfterApply = false)
        // 本地已完赛时不回退到进行中状态
        if (lastMeStatus >= 2 && status < 2) {
            status = 2
        }

        when (status) {
            1 -> {
                applyParticipantInProgressStateFromRaceDetail(
                    response,
                    allowRacingNavigation = shouldResumeParticipantWorkNavigation()
                )
                runMain { refreshUI() }
            }
            2 -> {
                applyParticipantCompletedStateFromRaceDetail(
                    response,
                    previousMeStatus = lastMeStatus,
                    fromFreshQRScan = false
                )
            }
            else -> {
                // Not started yet: the state is kept in memory without a database write and the UI
                // is refreshed.
                saveMatchEvent(updateDatabase = false)
                runMain { refreshUI() }
            }
        }
    }

    fun tryResumeParticipantWorkNavigationIfNeeded() {
        if (shouldResumeParticipantWorkNavigation()) {
            requestAutoNavigateToRacingWork()
        }
    }

    /**
     * meStatus must be exactly 1. The WorkActivity check keeps a second racing page from being
     * opened over an existing one.
     */
    private fun shouldResumeParticipantWorkNavigation(): Boolean {
        if (!isParticipantTakeMode()) return false
        if (currentMatchEvent?.isShare != true) return false
        if (currentMatchEvent?.meStatus != 1) return false
        return !LapActivityManager.getInstance().hasActivity(WorkActivity::class.java)
    }

    private fun applyParticipantInProgressStateFromRaceDetail(
        response: RaceDetailResponseBean,
        allowRacingNavigation: Boolean
    ) {
        if (!isParticipantTakeMode() || currentMatchEvent?.isShare != true) return
        val group = response.groupList?.firstOrNull() ?: return
        if (group.status != 1) return
        // A locally completed match never drops back to in-progress handling.
        if ((currentMatchEvent?.meStatus ?: 0) >= 2) return
        val dataManager = repository?.curDevice ?: return
        val currentStatus = currentMatchEvent?.meStatus ?: 0

        // First entry into status 1. Either reset for a new round, or, if no elapsed clock is
        // running, choose between the server startTime and waiting for the first record.
        if (currentStatus != 1) {
            if (shouldResetParticipantShareMatchLiveStateForNewRound(currentStatus, response)) {
                resetParticipantShareMatchLiveStateForNewRound(response)
            } else if (!dataManager.isShareMatchElapsedClockStarted) {
                // 服务器携带有效 startTime 时不进入等待首条 record 模式；
                // 否则清空本地起点并等待首条 record。
                val serverStartTime = extractStartTimeFromResponse(response)
                if (serverStartTime > 0) {
                    participantAwaitingFirstRecordForClock = false
                } else {
                    dataManager.isShareMatchElapsedClockStarted = false
                    dataManager.shareMatchStartTime = 0
                    participantAwaitingFirstRecordForClock = true
                }
            }
            currentMatchEvent?.meStatus = applyMeStatusMonotonic(1)
            Log.e("saveMatchEvento0", "7    " + currentMatchEvent!!.meStatus)
            saveMatchEvent()
        } else {
            if (shouldResetParticipantShareMatchLiveStateForNewRound(currentStatus, response)) {
                resetParticipantShareMatchLiveStateForNewRound(response)
            }
            applyMeStatusMonotonic(1)
            saveMatchEvent()
        }
        prepareParticipantLiveGridWithAllDrivers()

        // 仅当服务端响应携带有效 startTime 时才覆盖，否则保持现有 startTime 不变。
        val serverStartTime = extractStartTimeFromResponse(response)
        if (serverStartTime > 0L) {
            participantAwaitingFirstRecordForClock = false
            shareMatchStartTime = serverStartTime
        }

        // Local lap data means any matched driver with lap times or a history lap count of at
        // least 1.
        val hasLocalLapData = dataManager.curHistory?.matchedDrivers.orEmpty().any {
            it.lapsTime.isNotEmpty() || it.historyLapsCount >= 1
        }
        // 本地无圈数据或本地数据已过期时才套用服务端记录；过期时先清除旧圈段。
        if (!hasLocalLapData || participantLocalLapDataIsStaleForStartTime(serverStartTime)) {
            if (hasLocalLapData) {
                dataManager.detectiveInfraData?.resetUploadTriggerTimes()
                clearParticipantLapSegmentsPreservingDrivers(dataManager)
            }
            applyServerRecordsFromRaceDetail(response)
        }
        applyShareMatchTotalDurationFromRaceDetail(response)
        applyParticipantMidRaceElapsedClockFromRaceDetail(response)
        if (allowRacingNavigation) {
            requestAutoNavigateToRacingWork()
        }
        if (group.runTime > 0) {
            NotifyUtil.getInstance().send(104)
        }
    }

    /**
     * 根据 race detail 的 startTime 对齐参与者中途加入时的计时起点。
     */
    private fun applyParticipantMidRaceElapsedClockFromRaceDetail(response: RaceDetailResponseBean) {
        if (!isParticipantTakeMode()) return
        val dataManager = repository?.curDevice ?: return

        val serverStart = extractStartTimeFromResponse(response)
        if (serverStart > 0L) {
            participantAwaitingFirstRecordForClock = false
            shareMatchStartTime = serverStart
        }

        // The check above clears this flag whenever the server sends a startTime, so this return
        // happens only when the response has none.
        if (participantAwaitingFirstRecordForClock) {
            // 第一条 record 未到之前不写 startTime。
            return
        }

        // 回包 startTime 比本地起点更新（新一轮）时，清除本地计时起点。
        var localStart = dataManager.shareMatchStartTime
        if (localStart <= 0L) {
            localStart = dataManager.shareMatchStatusStartTime
        }
        // Example: with a local start of 1000 and a server start of 2000, the local clock is
        // cleared and localStart becomes 0. An equal or older server start keeps the local one.
        if (serverStart > 0L && serverStart > localStart) {
            dataManager.isShareMatchElapsedClockStarted = false
            dataManager.shareMatchStartTime = 0L
            localStart = 0L
        }

        // An established clock is not moved. The notification goes out only if a local start
        // survived the new-round check above.
        if (participantShareMatchClockIsEstablished()) {
            if (localStart > 0L) {
                NotifyUtil.getInstance().send(272)
            }
            return
        }

        // Without a server start, the mid-race join path derives the clock instead.
        if (serverStart <= 0L) {
            tryApplyParticipantElapsedClockForMidRaceJoin()
            return
        }

        // The server start becomes the status start, the share start and the history time before
        // the clock is locked.
        dataManager.shareMatchStatusStartTime = serverStart
        dataManager.shareMatchStartTime = serverStart
        dataManager.curHistory?.time = serverStart
        lockParticipantElapsedClockAtTime(serverStart)
    }

    /** 从 race detail 响应中提取 startTime（取第一个 group 的值） */
    private fun extractStartTimeFromResponse(response: RaceDetailResponseBean): Long {
        // Only the first group is read. 0 means no start, and callers treat values of 0 or less as
        // absent.
        val group = response.groupList?.firstOrNull() ?: return 0L
        return group.startTime
    }

    /**
     * 把服务器 RaceDetail 的 gameRule / groupName / drivers 写入本地 [RTMatchEventData]，
     * persistAfterApply 为 true 时持久化。不触发跳转记录页。
     */
    private fun applyServerRaceDetailToLocalIfChanged(
        response: RaceDetailResponseBean,
        persistAfterApply: Boolean = true
    ) {
        val matchEvent = currentMatchEvent ?: return
        val group = response.groupList?.firstOrNull() ?: return

        // The cloud status is mapped and applied monotonically before the rule fields, so meStatus
        // can rise here but not fall.
        applyMeStatusMonotonic(RTMatchEventData.getMatchEventStatusFromCloudStatus(group.status))

        val gameRule = group.gameRule
        if (gameRule != null) {
            if (matchEvent.matchEventInfo == null) {
                currentMatchEvent?.matchEventInfo = RTAppFunctionData()
            }
            matchEvent.matchEventInfo?.let { info ->
                info.matchRule = gameRule.raceMode
                info.matchType = gameRule.raceType
                info.trackLength = gameRule.trackLength
                // With raceMode 1, duration is stored as a lap count; any other mode stores it as
                // a duration.
                if (gameRule.raceMode == 1) {
                    info.matchLapsCount = gameRule.duration
                } else {
                    info.matchDurations = gameRule.duration
                }
                info.countdown = gameRule.countdown
                info.endLapTime = gameRule.endLapTime
                info.minLapTime = gameRule.minLapTime
                info.raceInfo = gameRule.raceInfo ?: ""
                info.sessionName = group.groupName ?: ""
            }
        }

        // An empty or null group name leaves the shown session name unchanged, while
        // info.sessionName above becomes "".
        group.groupName?.takeIf { it.isNotEmpty() }?.let { name ->
            runMain { sessionName.set(name) }
        }

        if (isParticipantTakeMode()) {
            val drivers = response.drivers
            if (drivers != null) {
                // 参与者侧：把云端 mySelf 信息回写到本地。
                persistParticipantMySelfDriversFromServerBeans(drivers)

                // Only drivers with raceEnable 1 are kept. A carId that does not parse as an
                // integer becomes 0, and a missing name falls back to the default for that car.
                val rtDrivers = drivers
                    .filter { it.raceEnable == 1 }
                    .map { bean ->
                        val carId = bean.carId?.toIntOrNull() ?: 0
                        RTDriver().apply {
                            bindCarId = carId
                            driverName = bean.driverName ?: RTDriver.defaultDriverName(carId)
                            matching = true
                            creator = bean.creator
                            applyParticipantMySelfFlagToDriver(this, bean.creator)
                        }
                    }.toMutableList()

                // The server list fully replaces the local lists. On the participant side every
                // listed driver is matched and the not-matched list is empty.
                matchDriverList.clear()
                notMatchDriverList.clear()
                matchDriverList.addAll(rtDrivers)
                applyParticipantMySelfFlagsToMatchDriverList()
                // Flags are applied before sorting so the participant's own drivers come first.
                sortMatchDriversWithMySelfFirst()
                runMain {
                    matchDrivers.value = matchDriverList
                    notMatchDrivers.value = mutableListOf()
                    refreshJoinMatchButtonVisibility.call()
                }
            }
        } else {
            syncHostDriversFromRaceDetailIfNeeded(response)
        }

        android.util.Log.d(
            "RTMatchEventCreateViewModel",
            "applyServerRaceDetailToLocalIfChanged: meStatus=${matchEvent.meStatus}"
        )
        // Both callers here pass false and save later themselves.
        if (persistAfterApply) {
            saveMatchEvent(updateDatabase = false)
        }
        runMain { refreshUI() }
    }

    /**
     * group status == 2 时处理参与方完赛状态：结束记录页 → 生成历史 → 跳历史详情。
     *
     * @param fromFreshQRScan true = 本轮扫码后首次收到 race detail，需重新生成历史；
     *        false = 已处于完赛状态时，若本地历史可展示则直接跳历史详情。
     */
    private fun applyParticipantCompletedStateFromRaceDetail(
        response: RaceDetailResponseBean,
        previousMeStatus: Int,
        fromFreshQRScan: Boolean
    ) {
        if (!isParticipantTakeMode() || currentMatchEvent?.isShare != true) return
        val group = response.groupList?.firstOrNull() ?: return
        if (group.status != 2) return

        // 已完赛时再次收到：本地已有可展示的历史则直接结束记录页并跳历史详情，
        // 否则走下方的重建流程。
        if (!fromFreshQRScan &&
            previousMeStatus == 2
        ) {
            val matchEventUniqueId = currentMatchEvent?.meUniqueId
            val registeredHistory = matchEventUniqueId
                ?.let { repository?.getHistoryByUniqueId(it) }
            if (isParticipantHistoryDisplayable(registeredHistory) ||
                isParticipantHistoryDisplayable(repository?.curDevice?.curHistory)
            ) {
                runMain {
                    dismissParticipantWorkActivityIfNeeded()
                    requestNavigateToParticipantHistoryDetail()
                }
                return
            }
        }

        // Re-entry guard. The flag is set on the calling thread and cleared only when the posted
        // main-thread block finishes. Any completed response that arrives in between returns here,
        // so history is rebuilt once.
        if (participantCompletedRecoveryInProgress) return
        participantCompletedRecoveryInProgress = true
        runMain {
            try {
                dismissParticipantWorkActivityIfNeeded()
                buildParticipantHistoryFromRaceDetail(response)
                currentMatchEvent?.meStatus = applyMeStatusMonotonic(2)
                Log.e("saveMatchEvento0", "9    " + currentMatchEvent!!.meStatus)

                saveMatchEvent()
                val matchEventUniqueId = currentMatchEvent?.meUniqueId
                val registeredHistory = matchEventUniqueId
                    ?.let { repository?.getHistoryByUniqueId(it) }
                // If no history is registered under this match's unique id, the race is stopped so
                // history gets saved.
                if (!isParticipantHistoryDisplayable(registeredHistory)) {
                    RTAppManager.getInstance().stopRaceToSaveHistory()
                }
                requestNavigateToParticipantHistoryDetail()
            } finally {
                participantCompletedRecoveryInProgress = false
            }
        }
    }

}
