package com.dorbero.lab.model.races

import android.content.Context
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorbero.lab.bean.RTDetectiveInfraData
import com.dorbero.lab.bean.http.RaceDetailResponseBean
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.data.Repository
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.utils.NotifyUtil

/**
 * Reads the group, driver, status and record payloads that arrive for a match and applies them
 * to the driver lists, the match state and the share-match timing.
 */
class RTMatchEventCreateViewModel(
    context: Context,
    repository: Repository
) : ToolbarViewModel(context, repository) {
    private var currentMatchEvent: RTMatchEventData? = null

    private lateinit var sessionName: ObservableField<String>
    private val refreshJoinMatchButtonVisibility = SingleLiveData<Void>()

    private var participantRacingNavigationCommitted = false
    private var participantWorkNavigationInFlight = false

    /** 分享参赛侧计时起点（收到 status=1 时写入） */
    private var shareMatchStartTime: Long? = null

    private val matchDrivers = MutableLiveData<List<RTDriver>>()
    private val notMatchDrivers = MutableLiveData<List<RTDriver>>()

    private lateinit var matchDriverList: MutableList<RTDriver>
    private lateinit var notMatchDriverList: MutableList<RTDriver>

    private val serverDriverCarIds: MutableSet<Int> = linkedSetOf()

    /** 返回顶层 drivers / group.drivers / groupList[0].drivers 中的小车ID（服务器尚未下发时可能为空） */
    private fun extractParticipantCarIdsFromPayload(payload: Map<String, Any?>): Set<Int> {
        // A linked set drops repeats and keeps arrival order, so [3, "3", 5] gives {3, 5}.
        val out = linkedSetOf<Int>()
        val group = payload["group"] as? Map<*, *>
        val groupList = payload["groupList"] as? List<*>
        // The first drivers value that is a list wins: top level, then group, then groupList[0]. A
        // drivers value that is not a list falls through to the next source.
        val driversCandidate = (payload["drivers"] as? List<*>)
            ?: (group?.get("drivers") as? List<*>)
            ?: ((groupList?.firstOrNull() as? Map<*, *>)?.get("drivers") as? List<*>)
        driversCandidate?.forEach { item ->
            when (item) {
                is Number -> out.add(item.toInt())
                is String -> item.toIntOrNull()?.let { out.add(it) }
            }
        }
        return out
    }

    /** 顶层、group 或 groupList[0] 是否含 drivers 键（含空数组） */
    private fun hasGroupDriversFieldInPayload(payload: Map<String, Any?>): Boolean {
        if (payload.containsKey("drivers")) return true
        val group = payload["group"] as? Map<*, *>
        if (group != null && group.containsKey("drivers")) return true
        val groupList = payload["groupList"] as? List<*>
        val firstGroup = groupList?.firstOrNull() as? Map<*, *>
        return firstGroup != null && firstGroup.containsKey("drivers")
    }

    /** 解析顶层或 groupList/group 下的 drivers（carId 可能为 Int/String/Long） */
    private fun extractGroupDriverCarIdsFromPayload(payload: Map<String, Any?>): List<Int> {
        val group = payload["group"] as? Map<*, *>
        val groupList = payload["groupList"] as? List<*>
        val driversRaw = payload["drivers"] as? List<*>
            ?: (group?.get("drivers") as? List<*>)
            ?: ((groupList?.firstOrNull() as? Map<*, *>)?.get("drivers") as? List<*>)
            ?: emptyList<Any>()
        // Entries that are neither numbers nor numeric strings are dropped. Repeats are kept here
        // and removed later by toSet.
        return driversRaw.mapNotNull { item ->
            when (item) {
                is Number -> item.toInt()
                is String -> item.toIntOrNull()
                else -> null
            }
        }
    }

    /**
     * 车手任务总列表同步：按服务器组内携带的车辆ID裁剪，保留已有车手数据；ID 为空时清空
     */
    private fun applyGroupDriversCarIdsFromPayload(payload: Map<String, Any?>) {
        val ids = extractGroupDriverCarIdsFromPayload(payload).toSet()
        // An empty ID set also results when no drivers field is present at all, and it still
        // clears every list.
        if (ids.isEmpty()) {
            matchDriverList.clear()
            notMatchDriverList.clear()
            serverDriverCarIds.clear()
        } else {
            // This only trims: IDs that are new in the payload add no drivers to either list.
            matchDriverList.removeAll { it.bindCarId !in ids }
            notMatchDriverList.removeAll { it.bindCarId !in ids }
            serverDriverCarIds.retainAll(ids)
        }
        applyParticipantMySelfFlagsToMatchDriverList()
        sortMatchDriversWithMySelfFirst()
        if (currentMatchEvent != null) {
            persistParticipantDriverCacheAfterSync()
        }
        if (currentMatchEvent?.meStatus == 1) {
            syncShareMatchDriversToCurHistory()
            refreshRacingWorkVCIfNeeded()
        }
        // The not-match list always ends empty after a group sync, whatever the trimming above
        // kept.
        notMatchDriverList.clear()
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value =
                if (isParticipantTakeMode()) ArrayList() else notMatchDriverList
            refreshJoinMatchButtonVisibility.call()
        }
        Log.d("RTMatchEventCreateViewModel", "applyGroupDriversCarIdsFromPayload: carIds=$ids matchCount=${matchDriverList.size}")
    }

    /**
     * 解析 raceEnable：优先 item 中的 raceEnable，其次 payload 顶层
     * 1 / "1" / "true" 视为 true，其它值为 false。未返回字段时保持 defaultValue。
     */
    private fun extractRaceEnableFromPayload(
        payload: Map<String, Any?>,
        item: Map<String, Any?>,
        defaultValue: Boolean
    ): Boolean {
        // A null raceEnable in item falls back to the payload value. An unrecognised type, such as
        // a list, returns defaultValue.
        val raw = item["raceEnable"] ?: payload["raceEnable"]
        return when (raw) {
            is Number -> raw.toInt() == 1
            is String -> raw == "1" || raw.equals("true", ignoreCase = true)
            is Boolean -> raw
            else -> defaultValue
        }
    }

    /**
     * 从 WebSocket payload 中解析 action 字段（转为小写）
     * 优先 payload 根级，其次 item，默认为 "update"
     */
    private fun extractActionFromWebSocketPayload(
        payload: Map<String, Any?>,
        item: Map<String, Any?>
    ): String {
        // Empty strings are skipped. A root action of "" with item action "Start" gives "start".
        val raw = (payload["action"] as? String)?.takeIf { it.isNotEmpty() }
            ?: (item["action"] as? String)?.takeIf { it.isNotEmpty() }
            ?: "update"
        return raw.lowercase()
    }

    /** 构造与车手任务列表一致的 drivers 事件结构（供 syncHostDriversFromRaceDetailIfNeeded 使用） */
    private fun buildDriverItemsFromRaceDetail(response: RaceDetailResponseBean): List<Map<String, Any?>> {
        val drivers = response.drivers ?: return emptyList()
        return drivers.mapNotNull { d ->
            val carIdInt = d.getCarId()?.toIntOrNull() ?: return@mapNotNull null
            mapOf(
                "carId" to carIdInt,
                "driverName" to (d.driverName ?: ""),
                "creator" to (d.creator ?: ""),
                "raceEnable" to d.raceEnable
            )
        }
    }

    /** 将详情响应的 groupList 规范为 syncDriverListsFromServerDetail 可读结构 */
    private fun buildRaceDetailPayload(response: RaceDetailResponseBean): Map<String, Any> {
        val group = response.getGroupList()?.firstOrNull()
        // The drivers are wrapped under groupList[0] only, so readers find them through that path.
        // A missing group gives an empty drivers list.
        return mapOf(
            "groupList" to listOf(
                mapOf("drivers" to (group?.drivers ?: emptyList<String>()))
            )
        )
    }

    private fun syncHostDriversFromRaceDetailIfNeeded(response: RaceDetailResponseBean) {
        if (!usesCloudDriverListForMatchUI()) return
        val driverItems = buildDriverItemsFromRaceDetail(response)
        // A detail with no usable car IDs returns here, so the current lists are kept rather than
        // wiped.
        if (driverItems.isEmpty()) return
        rebuildServerDriverCarIdsFromDriverItems(driverItems)
        syncDriverListsFromServerDetail(driverItems, buildRaceDetailPayload(response))
        runMain {
            // Copies are posted, so later edits to the working lists do not change values already
            // handed to observers.
            matchDrivers.value = matchDriverList.toMutableList()
            notMatchDrivers.value = notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
    }

    private fun handleGroupMessage(payload: Map<String, Any>) {
        if (!isParticipantTakeMode()) return
        if (currentMatchEvent == null || currentMatchEvent?.isShare == false) return // 仅分享比赛时处理
        val curRaceId = getRaceIdFromCurrentMatch()
        val messageRaceId = raceIdStringFromPayload(payload["raceId"])
        // Messages are filtered by race only when both IDs are known. If either one is missing,
        // the message is accepted.
        if (!messageRaceId.isNullOrEmpty() && !curRaceId.isNullOrEmpty()) {
            if (messageRaceId != curRaceId) return
        }
        Log.d("RTMatchEventCreateViewModel", "handleGroupMessage: $payload")
        runMain {
            val groupName = extractGroupNameFromPayload(payload)
            // Only a non-empty name replaces the session name, and the same value is also written
            // to raceName.
            if (!groupName.isNullOrEmpty()) {
                sessionName.set(groupName)
                currentMatchEvent?.matchEventInfo?.sessionName = groupName
                currentMatchEvent?.matchEventInfo?.raceName = groupName
            }
            applyServerGroupPayload(payload)
            refreshUI()
            refreshRacingWorkVCIfNeeded()
        }
    }

    private fun raceIdStringFromPayload(value: Any?): String? {
        return when (value) {
            is String -> value.ifEmpty { null }
            is Number -> value.toString()
            else -> value?.toString()
        }
    }

    private fun extractGroupNameFromPayload(payload: Map<String, Any?>): String? {
        return (payload["groupName"] as? String)
            ?: (payload["group"] as? Map<*, *>)?.get("groupName") as? String
            ?: (payload["data"] as? Map<*, *>)?.get("groupName") as? String
            ?: (payload["groupList"] as? List<*>)?.firstOrNull()?.let { first ->
                (first as? Map<*, *>)?.get("groupName") as? String
            }
    }

    // ========== 消息处理 ==========
    private fun handleStatusMessage(payload: Map<String, Any>) {
        // A status that is not numeric, such as the string "1", is ignored.
        val status = (payload["status"] as? Number)?.toInt() ?: return
        when (status) {
            1 -> {
                val meStatus = currentMatchEvent?.meStatus ?: 0
                // A start signal is ignored once this side has reached status 2 or higher.
                if (meStatus >= 2) return
                // The navigation flags and a fresh curHistory are set up only on the first start.
                // A repeated status=1 during the race keeps the recorded data.
                if (isParticipantTakeMode() && meStatus == 0) {
                    participantRacingNavigationCommitted = false
                    participantWorkNavigationInFlight = false
                    repository?.curDevice?.let { device ->
                        device.detectiveInfraData = RTDetectiveInfraData()
                        device.curHistory = RTHistoryData().apply {
                            historyUniqueId = currentMatchEvent?.meUniqueId
                                ?: repository?.generateMeUniqueId()
                        }
                    }
                }
                // 参与方：服务器 status=1 时的 startTime，用于锁定总时长为固定开始时间
                shareMatchStartTime = extractStartTimeFromPayload(payload)
                // Only a positive start time is stored on the device. Zero leaves the earlier
                // device start time and the clock untouched.
                if (shareMatchStartTime!! > 0L) {
                    repository?.curDevice?.shareMatchStatusStartTime = shareMatchStartTime!!
                    // 仅在尚未启动锁定时锁定计时
                    if (repository?.curDevice?.isShareMatchElapsedClockStarted != true) {
                        lockParticipantElapsedClockAtTime(shareMatchStartTime!!)
                    }
                }
                Log.e("shareMatchStatusStartTime--", "   startTime:$shareMatchStartTime")
                // 同步分享车手信息到 curHistory
                syncShareMatchDriversToCurHistory()
                applyMeStatusMonotonic(1)
                saveMatchEvent(true)
                // 延迟 500ms 后跳转到比赛页面
                showProgress()
                delay({
                    runMain {
                        dismissProgress()
                        requestAutoNavigateToRacingWork()
                    }
                }, 500)
            }
            2 -> {
                runMain {
                    refreshUI()
                    refreshRacingWorkVCIfNeeded()
                    applyMeStatusMonotonic(2)
                    Log.e("saveMatchEvento0", "5    ${currentMatchEvent!!.meStatus}")
                    saveMatchEvent()
                    // 参赛方比赛结束后拉取比赛详情
                    if (isParticipantTakeMode()) {
                        // Only the participant side fetches race details after the finish.
                        fetchRaceInfo()
                    }
                }
            }
        }
    }

    /** 参赛方：把收到的圈速记录写入当前设备，并通知界面刷新 */
    private fun handleRecordMessage(payload: Map<String, Any>) {
        if (!isParticipantTakeMode()) return
        // This runs before the finished check below, so a record that arrives after status 2 still
        // reaches it.
        applyParticipantElapsedClockOnFirstRecordIfNeeded()
        // Lap records that arrive after the match has finished are not applied.
        if (currentMatchEvent?.meStatus == 2) return
        val carId = extractCarIdFromPayload(payload) ?: return
        val times = extractTimesFromPayload(payload)
        if (times.isNullOrEmpty()) return
        val device = repository?.curDevice ?: return
        val driver = matchDriverList.firstOrNull { it.bindCarId == carId }
        // A car that is not in the match list is recorded under the default name and counted as
        // not joined by this user.
        val driverName = driver?.driverName ?: RTDriver.defaultDriverName(carId)
        device.applyWebSocketRecordTimes(times, carId, driverName, driver?.isMySelfJoin == true)
        runMain {
            NotifyUtil.getInstance().send(97)
        }
    }
}
