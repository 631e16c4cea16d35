package com.dorbero.lab.model.races

import android.util.Log
import com.google.gson.JsonArray
import com.dorbero.lab.bean.RTDetectiveInfraData
import com.dorbero.lab.bean.http.RaceDetailResponseBean
import com.dorbero.lab.http.RTRaceRequest
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.utils.NotifyUtil
import org.json.JSONArray

class RTMatchEventCreateViewModel : ToolbarViewModel() {

    /** 判断是否为全量 drivers 快照（如 _isArray），而非按 carId/driverName 的增量数据 */
    private fun isFullDriversSnapshotPayload(payload: Map<String, Any?>): Boolean {
        // Incremental fields win: a payload carrying carId, carID, car_id or driverName is never a
        // snapshot, even if it also has a drivers list.
        val hasIncremental = hasIncrementalDriverFields(payload)
        if (hasIncremental) return false
        if (payload["drivers"] is List<*>) return true
        if (payload["driver"] is List<*>) return true
        val dataList = payload["data"]
        if (dataList is List<*>) {
            // An empty data list counts as a full snapshot of zero drivers.
            if (dataList.isEmpty()) return true
            // A data list with any non-map entry, such as bare lap times, is not a snapshot.
            // _isArray is consulted only when data is not a list.
            if (dataList.all { it is Map<*, *> }) return true
            return false
        }
        if (isTruthyWebSocketFlag(payload["_isArray"])) return true
        return false
    }

    private fun hasIncrementalDriverFields(payload: Map<String, Any?>): Boolean =
        payload["carId"] != null ||
            payload["carID"] != null ||
            payload["car_id"] != null ||
            payload["driverName"] != null

    private fun isTruthyWebSocketFlag(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> value.equals("true", ignoreCase = true) || value == "1"
        else -> false
    }

    private fun parseDriverItemsFromPayload(payload: Map<String, Any?>): List<Map<String, Any?>> {
        // "drivers" takes precedence over "driver". A single map is wrapped as a one-item list,
        // and non-map list entries are dropped.
        val drivers = payload["drivers"] ?: payload["driver"]
        if (drivers is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return listOf(drivers as Map<String, Any?>)
        }
        if (drivers is List<*>) {
            return drivers.mapNotNull { driver ->
                driver as? Map<*, *>
            }.map { it as Map<String, Any?> }
        }
        // Only carId and driverName are checked here, so a payload with just carID or car_id falls
        // through to data.
        if (payload["carId"] != null || payload["driverName"] != null) {
            @Suppress("UNCHECKED_CAST")
            return listOf(payload as Map<String, Any?>)
        }
        val dataList = payload["data"]
        val parsed = mutableListOf<Map<String, Any?>>()
        when (dataList) {
            is List<*> -> {
                dataList.forEach { item ->
                    (item as? Map<*, *>)?.let {
                        @Suppress("UNCHECKED_CAST")
                        parsed.add(it as Map<String, Any?>)
                    }
                }
            }
            is JSONArray -> {
                // getJSONObject throws on a non-object element, whereas the JsonArray branch below
                // skips such elements.
                for (i in 0 until dataList.length()) {
                    parsed.add(jsonObjectToMap(dataList.getJSONObject(i)))
                }
            }
            is JsonArray -> {
                for (i in 0 until dataList.size()) {
                    if (dataList[i].isJsonObject) {
                        parsed.add(jsonObjectToMap(dataList[i].asJsonObject))
                    }
                }
            }
        }
        return parsed
    }

    private fun extractCarIdFromPayload(payload: Map<String, Any?>): Int? {
        // Key precedence is carId, carID, car_id. Non-numeric strings give null, and decimals are
        // truncated by toInt.
        val carIdValue = payload["carId"] ?: payload["carID"] ?: payload["car_id"]
        return when (carIdValue) {
            is Number -> carIdValue.toInt()
            is String -> carIdValue.toIntOrNull()
            else -> null
        }
    }

    private fun extractTimesFromPayload(payload: Map<String, Any?>): List<Long>? {
        // Returns null only when data is not a list. Unparseable entries are dropped, so the
        // result may be shorter than data.
        val dataList = payload["data"] as? List<*> ?: return null
        return dataList.mapNotNull { value ->
            when (value) {
                is Number -> value.toLong()
                is String -> value.toLongOrNull()
                else -> null
            }
        }
    }

    private fun extractCarId(item: Map<String, Any?>): Int? = when (val v = item["carId"]) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    }

    private fun extractRaceEnable(item: Map<String, Any?>): Boolean {
        // A missing or unrecognised raceEnable means enabled, but a number other than 1 (such as
        // 2) means disabled.
        val raw = item["raceEnable"] ?: return true
        return when (raw) {
            is Number -> raw.toInt() == 1
            is String -> raw == "1" || raw.equals("true", ignoreCase = true)
            is Boolean -> raw
            else -> true
        }
    }

    /**
     * Fallback order is startTime, then group.startTime, then the first groupList entry.
     * Non-positive or non-Number values count as missing, and 0 is returned if none is usable.
     */
    private fun extractStartTimeFromPayload(payload: Map<String, Any?>): Long {
        val startTimeAny = payload["startTime"] as? Number
        var startTime = startTimeAny?.toLong()
        if (startTime == null || startTime <= 0) {
            val group = payload["group"] as? Map<*, *>
            startTime = (group?.get("startTime") as? Number)?.toLong()
        }
        if (startTime == null || startTime <= 0) {
            val groupList = payload["groupList"] as? List<*>
            val first = groupList?.firstOrNull() as? Map<*, *>
            startTime = (first?.get("startTime") as? Number)?.toLong()
        }
        return startTime ?: 0
    }

    /**
     * One-shot lock: only the first call after a reset stores the start time and sends
     * notification 272. Later calls return early until the started flag is cleared.
     */
    private fun lockParticipantElapsedClockAtTime(startTime: Long) {
        if (startTime <= 0) return
        val device = repository?.curDevice ?: return
        if (device.isShareMatchElapsedClockStarted) {
            Log.d("RTMatchEventCreateViewModel", "lockParticipantElapsedClockAtTime: 已锁定，跳过")
            return
        }
        device.isShareMatchElapsedClockStarted = true
        device.shareMatchStartTime = startTime
        Log.d("RTMatchEventCreateViewModel", "lockParticipantElapsedClockAtTime: 锁定开始时间 $startTime")
        NotifyUtil.getInstance().send(272)
    }

    private fun applyParticipantElapsedClockOnFirstRecordIfNeeded() {
        if (!isParticipantTakeMode()) return
        val device = repository?.curDevice ?: return
        if (device.isShareMatchElapsedClockStarted) return
        // Start time priority is the status start time, then shareMatchStartTime, then the current
        // time in seconds, which is used only while awaiting the first record.
        val statusStart = device.shareMatchStatusStartTime.takeIf { it > 0 }
            ?: shareMatchStartTime?.takeIf { it > 0 }
            ?: if (participantAwaitingFirstRecordForClock) System.currentTimeMillis() / 1000 else 0L
        if (statusStart <= 0) return
        lockParticipantElapsedClockAtTime(statusStart)
        participantAwaitingFirstRecordForClock = false
    }

    private fun participantShareMatchClockIsEstablished(): Boolean {
        val device = repository?.curDevice ?: return false
        if (!device.isShareMatchElapsedClockStarted) return false
        val clockStart = device.shareMatchStartTime
        val statusStart = device.shareMatchStatusStartTime
        // A status start later than the locked clock start means the clock belongs to an earlier
        // round.
        if (statusStart > clockStart) return false
        return clockStart > 0 || statusStart > 0
    }

    /**
     * 分享房内比赛已开始时，再进房立即按状态开始时间对齐计时基线，不等待首圈 WS。
     */
    private fun tryApplyParticipantElapsedClockForMidRaceJoin() {
        if (!isParticipantTakeMode()) return
        val device = repository?.curDevice ?: return
        if (device.isShareMatchElapsedClockStarted) return
        // While the first record is still awaited, locking is left to
        // applyParticipantElapsedClockOnFirstRecordIfNeeded.
        if (participantAwaitingFirstRecordForClock) return
        val statusStart = device.shareMatchStatusStartTime.takeIf { it > 0 } ?: return
        lockParticipantElapsedClockAtTime(statusStart)
    }

    private fun shouldResetParticipantShareMatchLiveStateForNewRound(
        previousStatus: Int,
        response: RaceDetailResponseBean,
    ): Boolean {
        // Previous status 0 or 2 always resets, without checking start times.
        if (previousStatus == 0 || previousStatus == 2) return true
        val newStart = response.groupList?.firstOrNull()?.startTime ?: 0L
        if (newStart <= 0) return false
        val device = repository?.curDevice ?: return false
        val prevStatusStart = when {
            device.shareMatchStatusStartTime > 0 -> device.shareMatchStatusStartTime
            else -> device.shareMatchStartTime
        }
        // A round start later than the stored one marks a new round. Example: stored 1000, new
        // 1200 resets.
        if (prevStatusStart > 0 && newStart > prevStatusStart) {
            return true
        }
        if (participantLocalLapDataIsStaleForStartTime(newStart)) {
            return true
        }
        return false
    }

    /**
     * 本地已有圈记录，且记录时间早于本轮开始时间或本地时间未设置时，视为上一轮残留的数据。
     */
    private fun participantLocalLapDataIsStaleForStartTime(roundStart: Long): Boolean {
        if (roundStart <= 0) return false
        val device = repository?.curDevice ?: return false
        val history = device.curHistory ?: return false
        val drivers = history.matchedDrivers
        val hasLapRecords = drivers.any { d ->
            d.lapsTime.isNotEmpty() ||
                d.historyLapsCount >= 1
        }
        if (!hasLapRecords) return false
        if (history.time > 0 && history.time < roundStart.toInt()) return true
        if (drivers.any { it.firstDetectTime > 0 && it.firstDetectTime < roundStart.toInt() }) {
            return true
        }
        // Lap records with no history time are treated as left over from an earlier round.
        return history.time <= 0
    }

    private fun resetParticipantShareMatchLiveStateForNewRound(response: RaceDetailResponseBean) {
        val device = repository?.curDevice ?: return
        device.detectiveInfraData = RTDetectiveInfraData()
        device.isShareMatchElapsedClockStarted = false
        device.shareMatchStartTime = 0L
        device.shareMatchStatusStartTime = 0L
        participantAwaitingFirstRecordForClock = true
        participantRacingNavigationCommitted = false
        device.curHistory?.totalDurations = 0
        device.curHistory?.time = 0L
        device.curHistory?.matchedDrivers?.clear()
        val newStart = extractStartTimeFromResponse(response)
        if (newStart > 0) {
            device.shareMatchStatusStartTime = newStart
            // A known start clears the awaiting flag so a mid-race join can lock the clock at
            // once.
            participantAwaitingFirstRecordForClock = false
        }
        NotifyUtil.getInstance().send(273)
    }

    // 拉取赛事组数据进行初始化识别
    fun fetchRaceInfo() {
        val raceId = getRaceIdFromCurrentMatch()
        if (raceId.isNullOrEmpty()) {
            Log.w("RTMatchEventCreateViewModel", "fetchRaceInfo: raceId 为空，跳过")
            return
        }
        // Calls made while a request is in flight collapse into one pending flag, so any number of
        // them causes at most one rerun after the current request finishes.
        if (fetchRaceInfoInFlight) {
            fetchRaceInfoPending = true
            Log.d("RTMatchEventCreateViewModel", "fetchRaceInfo: 请求进行中，标记 pending")
            return
        }
        fetchRaceInfoInFlight = true
        fetchRaceInfoPending = false
        Log.d("RTMatchEventCreateViewModel", "fetchRaceInfo: raceId=$raceId, isParticipant=${isParticipantTakeMode()}")

        repository?.getRaceDetail(raceId, object : RTRaceRequest.RaceCallback<RaceDetailResponseBean> {
            private fun finishFetchAndRunPending() {
                fetchRaceInfoInFlight = false
                // The pending rerun is dropped once the ViewModel is cleared.
                if (fetchRaceInfoPending && !viewModelCleared) {
                    fetchRaceInfoPending = false
                    fetchRaceInfo()
                }
            }

            override fun onSuccess(code: Int, data: RaceDetailResponseBean?) {
                try {
                    // Returning here still runs the finally block, so the in-flight flag is always
                    // released.
                    if (viewModelCleared || getCurrentMatchEvent() == null) {
                        Log.d("RTMatchEventCreateViewModel", "fetchRaceInfo onSuccess: ViewModel 已销毁，忽略回调")
                        return
                    }
                if (data != null) {
                    try {
                        val group = data.groupList?.firstOrNull()
                        if (group == null) {
                            Log.w("RTMatchEventCreateViewModel", "fetchRaceInfo: group is null")
                        } else if (isParticipantTakeMode()) {
                            // After QR-scan routing only the race detail is synced, so the
                            // participant is not routed twice.
                            if (rt004_didRouteParticipantFromQRScan) {
                                syncParticipantRaceDetailFromServer(data)
                            } else {
                                routeParticipantFromRaceDetail(data)
                            }
                        } else {
                            val startTime = group.startTime
                            if (startTime > 0) {
                                setShareMatchStartTime(startTime)
                            }
                            applyServerRaceDetailToLocalIfChanged(data)
                        }
                    } catch (e: Exception) {
                        Log.e("RTMatchEventCreateViewModel", "fetchRaceInfo onSuccess 处理异常: ${e.message}", e)
                    }
                }
                } finally {
                    finishFetchAndRunPending()
                }
            }

            override fun onFailure(code: Int, message: String) {
                try {
                    Log.e("RTMatchEventCreateViewModel", "fetchRaceInfo failed: code=$code, message=$message")
                    if (isParticipantTakeMode()) {
                        // Navigation from local data happens only when meStatus is 1, and it runs
                        // on the main thread.
                        val hasLocalData = getCurrentMatchEvent()?.meStatus == 1
                        if (hasLocalData) {
                            runMain {
                                Log.w("RTMatchEventCreateViewModel", "fetchRaceInfo 失败，使用本地数据跳转")
                                requestAutoNavigateToRacingWork()
                            }
                        }
                    }
                } finally {
                    finishFetchAndRunPending()
                }
            }
        })
    }

}
