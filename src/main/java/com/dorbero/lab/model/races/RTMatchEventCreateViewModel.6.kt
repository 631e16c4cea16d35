package com.dorbero.lab.model.races

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dorbero.lab.bean.http.DeleteRaceRequestBean
import com.dorbero.lab.bean.http.RaceGameRuleBean
import com.dorbero.lab.bean.http.UpdateGroupRequestBean
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.http.RTRaceRequest
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData

class RTMatchEventCreateViewModel : ToolbarViewModel() {
    private val TAG = "RTMatchEventCreateViewModel"

    // UI 绑定数据
    private var currentMatchEvent: RTMatchEventData? = null
    private lateinit var sessionName: ObservableField<String>
    private lateinit var raceInfo: ObservableField<String>
    private lateinit var isNameEditStatus: ObservableBoolean  // 名字编辑状态
    private val refreshJoinMatchButtonVisibility = SingleLiveData<Void>()
    private val matchDrivers = MutableLiveData<List<RTDriver>>()
    private val notMatchDrivers = MutableLiveData<List<RTDriver>>()
    private var isSaving = false  // 防止并发保存或重复保存
    private val saveSuccess = SingleLiveData<Boolean>()
    private val deleteSuccess = SingleLiveData<Boolean>()

    // 本地数据缓存（用于排序）
    private lateinit var matchDriverList: MutableList<RTDriver>
    private lateinit var notMatchDriverList: MutableList<RTDriver>

    /**
     * 待删除的 carId；收到非删除的推送时跳过这些选手
     */
    internal val pendingDeleteCarIds: MutableSet<Int> = HashSet()

    /**
     * 房主分享的比赛：将当前规则和选手列表同步到云端分组
     */
    private fun syncGroupDriversToCloudIfNeeded() {
        // Only the host pushes the group, and only for a shared event with a non-empty race id.
        if (isParticipantTakeMode()) return
        val matchEvent = currentMatchEvent
        if (matchEvent == null || !matchEvent.isShare) return
        val sharedRaceId = getRaceIdFromCurrentMatch()
        if (sharedRaceId.isNullOrEmpty()) return
        val functionData = getFunctionData()
        // A null or empty session name falls back to the localized pattern plus "session".
        // matchType 1 uses the qualifying pattern; every other value uses the race pattern.
        val groupName = if (functionData.matchType == 1) {
            functionData.sessionName?.takeIf { it.isNotEmpty() }
                ?: (getString(com.lorririx.library.R.string.qualifying_parttern) + " " +
                        getString(com.lorririx.library.R.string.session))
        } else {
            functionData.sessionName?.takeIf { it.isNotEmpty() }
                ?: (getString(com.lorririx.library.R.string.race_parttern) + " " +
                        getString(com.lorririx.library.R.string.session))
        }
        // With matchRule 1, duration carries the lap count; otherwise it carries matchDurations.
        val ruleDuration = if (functionData.matchRule == 1) functionData.matchLapsCount else functionData.matchDurations
        val gameRule = RaceGameRuleBean().apply {
            raceMode = functionData.matchRule
            raceType = functionData.matchType
            trackLength = functionData.trackLength
            duration = ruleDuration
            countdown = functionData.countdown
            endLapTime = functionData.endLapTime
            minLapTime = functionData.minLapTime
            raceInfo = functionData.raceInfo ?: ""
        }
        val carIds = participantCarIdsForGroupUpdate()
        val updateRequest = UpdateGroupRequestBean().apply {
            action = "update"
            raceId = sharedRaceId
            groupId = "01"
            this.groupName = groupName
            this.gameRule = gameRule
            drivers = carIds
        }
        // The null callback means the result of the update is ignored.
        getRepository()?.updateGroup(updateRequest, null)
    }

    /**
     * 将服务端/WebSocket 同步过来的单条选手应用到本地 UI。
     * @param replacedCarId 若不为空、大于 0 且不同于当前 carId，则先移除该 carId 的选手
     */
    internal fun applyCloudDriverFromWebSocket(
        serverDriver: RTDriver,
        action: String,
        raceEnable: Boolean,
        replacedCarId: Int? = null
    ) {
        val carId = serverDriver.bindCarId
        val isDeleteAction = action == "delete"
        // A non-delete push for a carId waiting to be deleted is dropped, so a late update cannot
        // bring that driver back. Delete pushes always pass through.
        if (!isDeleteAction && pendingDeleteCarIds.contains(carId)) {
            Log.d(TAG, "applyCloudDriverFromWebSocket: skip pending delete carId=$carId")
            return
        }
        // The replaced entry is removed only when the id is positive and differs from the incoming
        // carId. With the same carId, the existing entry is updated in place below.
        if (replacedCarId != null && replacedCarId > 0 && replacedCarId != carId) {
            matchDriverList.removeAll { it.bindCarId == replacedCarId }
            notMatchDriverList.removeAll { it.bindCarId == replacedCarId }
        }
        val cloudDriver = RTDriver().apply {
            bindCarId = carId
            driverName = serverDriver.driverName
            creator = serverDriver.creator
            isMySelfJoin = serverDriver.isMySelfJoin
        }
        applyParticipantMySelfFlagToDriver(cloudDriver, serverDriver.creator)

        if (isParticipantTakeMode()) {
            // In participant mode, a deleted or hidden driver leaves both lists. The event's
            // matchedDrivers is trimmed only on an actual delete.
            if (isDeleteAction || !shouldDisplayDriverForParticipant(raceEnable)) {
                matchDriverList.removeAll { it.bindCarId == carId }
                notMatchDriverList.removeAll { it.bindCarId == carId }
                if (isDeleteAction) {
                    currentMatchEvent?.matchedDrivers?.removeAll { it.bindCarId == carId }
                }
            } else {
                // Removing from the unmatched list first keeps each carId in at most one of the
                // two lists.
                notMatchDriverList.removeAll { it.bindCarId == carId }
                val existingMatch = matchDriverList.firstOrNull { it.bindCarId == carId }
                if (existingMatch != null) {
                    // Push fields only add information. An empty name or creator never overwrites
                    // the stored one, and isMySelfJoin can be set to true but never cleared here.
                    if (serverDriver.driverName.isNotEmpty()) {
                        existingMatch.driverName = serverDriver.driverName
                    }
                    existingMatch.isMatching = true
                    if (serverDriver.isMySelfJoin) {
                        existingMatch.isMySelfJoin = true
                    }
                    if (!serverDriver.creator.isNullOrEmpty()) {
                        existingMatch.creator = serverDriver.creator
                    }
                } else {
                    matchDriverList.add(RTDriver().apply {
                        bindCarId = carId
                        // A new entry with an empty name gets RTDriver.defaultDriverName(carId)
                        // instead.
                        driverName = serverDriver.driverName.ifEmpty {
                            RTDriver.defaultDriverName(carId)
                        }
                        isMatching = true
                        isMySelfJoin = serverDriver.isMySelfJoin
                        creator = serverDriver.creator
                    })
                }
            }
        } else {
            if (isDeleteAction) {
                matchDriverList.removeAll { it.bindCarId == carId }
                notMatchDriverList.removeAll { it.bindCarId == carId }
                currentMatchEvent?.matchedDrivers?.removeAll { it.bindCarId == carId }
            } else if (raceEnable) {
                notMatchDriverList.removeAll { it.bindCarId == carId }
                val existingMatch = matchDriverList.firstOrNull { it.bindCarId == carId }
                if (existingMatch != null) {
                    if (serverDriver.driverName.isNotEmpty()) {
                        existingMatch.driverName = serverDriver.driverName
                    }
                    existingMatch.isMatching = true
                    if (serverDriver.isMySelfJoin) {
                        existingMatch.isMySelfJoin = true
                    }
                    if (!serverDriver.creator.isNullOrEmpty()) {
                        existingMatch.creator = serverDriver.creator
                    }
                } else {
                    matchDriverList.add(RTDriver().apply {
                        bindCarId = carId
                        driverName = serverDriver.driverName.ifEmpty {
                            RTDriver.defaultDriverName(carId)
                        }
                        isMatching = true
                        isMySelfJoin = serverDriver.isMySelfJoin
                        creator = serverDriver.creator
                    })
                }
            } else {
                // A driver disabled by the host moves to the unmatched list. An existing unmatched
                // entry keeps its flags and only takes a non-empty name.
                matchDriverList.removeAll { it.bindCarId == carId }
                val existing = notMatchDriverList.firstOrNull { it.bindCarId == carId }
                if (existing == null) {
                    notMatchDriverList.add(RTDriver().apply {
                        bindCarId = carId
                        driverName = serverDriver.driverName.ifEmpty {
                            RTDriver.defaultDriverName(carId)
                        }
                        isMatching = false
                        isMySelfJoin = serverDriver.isMySelfJoin
                        creator = serverDriver.creator
                    })
                } else if (serverDriver.driverName.isNotEmpty()) {
                    existing.driverName = serverDriver.driverName
                }
            }
        }

        // Host and local mode store a copy of the matched list and its JSON on the event. It is
        // written to the repository only if the event is already persisted, so an unsaved event is
        // not created by a push.
        if (!isParticipantTakeMode() && currentMatchEvent != null) {
            val matchedList = matchDriverList.toMutableList()
            currentMatchEvent?.matchedDrivers = matchedList
            currentMatchEvent?.matchedDriversJson = Gson().toJson(matchedList)
            if (isMatchEventPersisted()) {
                getRepository()?.saveMatchEvent(currentMatchEvent!!)
            }
            // The cloud group is re-synced only after a delete, and only when the match UI is
            // driven by the cloud driver list.
            if (isDeleteAction && usesCloudDriverListForMatchUI()) {
                syncGroupDriversToCloudIfNeeded()
            }
            // Sorting happens before posting, so observers see the own driver first. LiveData
            // values are set inside runMain because setValue requires the main thread.
            sortMatchDriversWithMySelfFirst()
            runMain {
                matchDrivers.value = matchDriverList
                notMatchDrivers.value = notMatchDriverList
                refreshJoinMatchButtonVisibility.call()
            }
        } else if (isParticipantTakeMode() && currentMatchEvent != null) {
            if (isDeleteAction && shouldClearParticipantOwnDriverCacheOnDelete(carId, serverDriver, cloudDriver)) {
                removeParticipantMySelfDriverFromLocalCache(carId)
            } else if (!isDeleteAction && !raceEnable) {
                cacheParticipantMySelfDriverWhenDisabledByHost(serverDriver, carId)
            }
            // The participant view never shows unmatched drivers. It receives a copy of the
            // matched list, so later edits to matchDriverList do not change the posted value.
            notMatchDriverList.clear()
            persistParticipantDriverCacheAfterSync()
            runMain {
                matchDrivers.value = matchDriverList.toMutableList()
                notMatchDrivers.value = mutableListOf()
                refreshJoinMatchButtonVisibility.call()
            }
        }
    }

    fun saveMatchEvent(isShareEvent: Boolean = false, syncCloudGroup: Boolean = true) {
        // 防止重复调用
        if (isSaving) return

        // isSaving is reset in finally, so a thrown exception does not block later saves.
        isSaving = true
        try {
            saveRaceConfig()
            if (currentMatchEvent == null) {
                currentMatchEvent = RTMatchEventData()
            }

            currentMatchEvent?.let { matchEvent ->
                // 没有 me_unique_id 时生成一个
                if (matchEvent.meUniqueId.isNullOrEmpty()) {
                    matchEvent.meUniqueId = getRepository()?.generateMeUniqueId() ?: ""
                }
                if (matchEvent.meCreateTime <= 0) {
                    // Milliseconds divided by 1000, so meCreateTime is stored in seconds.
                    matchEvent.meCreateTime = System.currentTimeMillis() / 1000
                }

                if (isShareEvent) {
                    matchEvent.isShare = true
                    matchEvent.joinedFromShare = isParticipantTakeMode()
                }

                if (!isParticipantTakeMode()) {
                    // 房主/本地：保存当前规则配置快照
                    matchEvent.matchEventInfo = getFunctionData().copy().apply {
                        sessionName = this@RTMatchEventCreateViewModel.sessionName.get()
                    }
                } else {
                    matchEvent.matchEventInfo?.let { sessionInfo ->
                        matchEvent.matchEventInfoJson = Gson().toJson(sessionInfo)
                    }
                }

                // 保存全部本地选手的副本
                val allDrivers = collectAllLocalDrivers().map { it.copy() }
                currentMatchEvent?.matchedDriversJson = Gson().toJson(allDrivers)
                currentMatchEvent?.matchedDrivers = allDrivers.toMutableList()
                currentMatchEvent?.meStatus = mergeMeStatusMonotonic(matchEvent.meStatus)
            }

            // This is non-null because the event is created above when it is missing.
            getRepository()?.saveMatchEvent(currentMatchEvent!!)

            // 保存成功后重置名字编辑状态
            isNameEditStatus.set(false)
            // Success is signalled before the cloud sync. An exception thrown by the sync is only
            // logged and does not undo the local save.
            runMain { saveSuccess.call() }

            if (syncCloudGroup) {
                syncCloudGroupSettingsIfNeeded()
            }
        } catch (e: Exception) {
            // On failure, saveSuccess is not called and the name edit state stays as it was. The
            // progress indicator is still dismissed in finally.
            Log.e(TAG, "saveMatchEvent error: ${e.message}")
        } finally {
            isSaving = false
            dismissProgress()
        }
    }

    fun deleteMatchEvent() {
        val event = currentMatchEvent ?: return
        // The cloud delete runs asynchronously and its failure is only logged. The local delete
        // and deleteSuccess run regardless.
        if (event.isShare) {
            deleteMatchEventFromCloud(event)
        }
        getRepository()?.deleteMatchEvent(event)
        deleteSuccess.call()
    }

    private fun deleteMatchEventFromCloud(matchEvent: RTMatchEventData) {
        // A null or empty race id means no cloud request is sent.
        val sharedRaceId = getRaceIdFromCurrentMatch() ?: return
        if (sharedRaceId.isEmpty()) return
        val repository = getRepository()
        val curDevice = repository?.curDevice
        // The MAC falls back from macAdd to mac, then to an empty string.
        val mac = curDevice?.macAdd ?: curDevice?.mac ?: ""
        val deleteRequest = DeleteRaceRequestBean().apply {
            raceId = sharedRaceId
            deviceMac = mac
        }
        RTRaceRequest.deleteRTRaceWithParams(deleteRequest,
            object : RTRaceRequest.RaceCallback {
                override fun onSuccess(data: Any?) {
                    Log.d(TAG, "deleteMatchEventFromCloud onSuccess")
                }

                override fun onFailure(code: Int, message: String) {
                    Log.e(TAG, "deleteMatchEventFromCloud onFailure: code=$code, message=$message")
                }
            })
    }
}
