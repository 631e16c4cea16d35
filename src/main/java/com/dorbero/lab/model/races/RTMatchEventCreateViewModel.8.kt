package com.dorbero.lab.model.races

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.WebSocketManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData

/**
 * Holds a match event's matching and non-matching driver lists and keeps them in sync with race
 * socket messages, in either host or participant mode.
 */
class RTMatchEventCreateViewModel(application: Application) : ToolbarViewModel(application) {

    private var currentMatchEvent: RTMatchEventData? = null

    private val refreshJoinMatchButtonVisibility = SingleLiveData<Void>()

    private val matchDrivers = MutableLiveData<List<RTDriver>>()
    private val notMatchDrivers = MutableLiveData<List<RTDriver>>()
    private var matchDriverList: MutableList<RTDriver> = ArrayList()
    private var notMatchDriverList: MutableList<RTDriver> = ArrayList()
    internal val serverDriverCarIds: MutableSet<Int> = HashSet()
    /**
     * Car ids listed here are skipped by every socket sync below, so a server message cannot bring
     * back a driver whose deletion is still pending.
     */
    internal val pendingDeleteCarIds: MutableSet<Int> = HashSet()

    // WebSocket 管理器
    private val webSocketManager = WebSocketManager()
    private var isWebSocketSubscribed: Boolean = false
    private var isWebSocketUpdating: Boolean = false
    private var rt004ActiveParticipantShareRaceId: String? = null

    /**
     * Nothing is subscribed when the race id or user id is empty, and the subscribed flag is left
     * as it was.
     */
    fun ensureRealTimeSocketSubscribed() {
        val raceId = getRaceIdFromCurrentMatch()
        val userId = getSocketSubscribeUserId()
        if (raceId.isNullOrEmpty() || userId.isEmpty()) {
            Log.w(
                "RTMatchEventCreateViewModel",
                "ensureRealTimeSocketSubscribed: raceId 或 userId 为空, raceId=$raceId userId=$userId"
            )
            return
        }
        val isParticipant = isParticipantTakeMode()
        Log.d(
            "RTMatchEventCreateViewModel",
            "ensureRealTimeSocketSubscribed: participant=$isParticipant raceId=$raceId userId=$userId"
        )
        // Record, status and group topics are only handled in participant mode
        val recordListener: ((Map<String, Any>?) -> Unit)? =
            if (isParticipant) ({ data -> handleRecordMessage(data!!) }) else null
        val statusListener: ((Map<String, Any>?) -> Unit)? =
            if (isParticipant) ({ data -> handleStatusMessage(data!!) }) else null
        val groupListener: ((Map<String, Any>?) -> Unit)? =
            if (isParticipant) ({ data -> handleGroupMessage(data!!) }) else null
        webSocketManager.subscribeRaceTopics(
            userId,
            raceId,
            recordListener,
            { data -> handleDriverMessage(data!!) },
            statusListener,
            groupListener
        )
        isWebSocketSubscribed = true
        rt004ActiveParticipantShareRaceId = raceId
    }

    private var retainWebSocketForWorkNavigation = false

    fun markRetainWebSocketForWorkNavigation() {
        retainWebSocketForWorkNavigation = true
    }

    fun disconnectWebSocket() {
        // This flag is used once. It clears the subscribed flag without unsubscribing or
        // disconnecting, so the connection stays open for the Work screen. A later call then
        // returns at the next check.
        if (retainWebSocketForWorkNavigation) {
            retainWebSocketForWorkNavigation = false
            isWebSocketSubscribed = false
            Log.d(
                "RTMatchEventCreateViewModel",
                "disconnectWebSocket: 跳转 Work，保留 WebSocket 连接"
            )
            return
        }
        if (!isWebSocketSubscribed) return
        webSocketManager.unsubscribeCurrentRace()
        webSocketManager.disconnect()
        isWebSocketSubscribed = false
    }

    private fun getSocketSubscribeUserId(): String {
        // The mac address prefers macAdd and falls back to mac.
        val macAdd = repository?.curDevice?.macAdd ?: repository?.curDevice?.mac
        return RTMatchEventData.resolveSocketSubscribeUserId(
            currentMatchEvent,
            isParticipantTakeMode(),
            macAdd
        ).orEmpty()
    }

    /**
     * The event's own race id comes first, then the id parsed from the QR string. Returns null
     * when neither is available.
     */
    fun getRaceIdFromCurrentMatch(): String? {
        currentMatchEvent?.getRaceId()?.takeIf { it.isNotEmpty() }?.let { return it }
        val qrCodeStr = currentMatchEvent?.qrCodeStr
        return if (qrCodeStr.isNullOrEmpty()) null else RTMatchEventData.getRaceIdFromQrCodeStr(
            qrCodeStr
        )
    }

    private fun handleDriverMessage(payload: Map<String, Any>) {
        val event = currentMatchEvent ?: return
        // Driver messages are applied only to shared events.
        if (!event.isShare()) return

        val driverItems = parseDriverItemsFromPayload(payload)
        // An empty item list still matters. A full snapshot with no drivers clears the lists, and
        // otherwise the payload itself may carry one driver's fields.
        if (driverItems.isEmpty()) {
            if (isFullDriversSnapshotPayload(payload)) {
                applyDriverListSnapshotFromWebSocket(emptyList(), payload)
            } else if (hasIncrementalDriverFields(payload)) {
                handleIncrementalDriverPayload(payload)
            }
            return
        }

        if (isFullDriversSnapshotPayload(payload)) {
            applyDriverListSnapshotFromWebSocket(driverItems, payload)
            return
        }

        val currentRaceId = getRaceIdFromCurrentMatch()
        val payloadRaceId = raceIdStringFromPayload(payload["raceId"])
        // The race id filter applies only when both ids are known. A missing id on either side
        // lets the message through.
        if (!payloadRaceId.isNullOrEmpty() && !currentRaceId.isNullOrEmpty()) {
            if (payloadRaceId != currentRaceId) return
        }

        isWebSocketUpdating = true
        if (!isParticipantTakeMode()) {
            handleHostDriverSync(driverItems, payload)
        } else {
            handleParticipantDriverSync(driverItems, payload)
        }
        // Sorting after the sync keeps the user's own driver first.
        sortMatchDriversWithMySelfFirst()

        runMain {
            // A copy is posted so observers get a new list rather than the one being edited.
            matchDrivers.value = matchDriverList.toMutableList()
            notMatchDrivers.value =
                if (isParticipantTakeMode()) ArrayList() else notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
        isWebSocketUpdating = false
    }

    private fun applyDriverListSnapshotFromWebSocket(
        driverItems: List<Map<String, *>>,
        payload: Map<String, *>
    ) {
        isWebSocketUpdating = true
        val currentRaceId = getRaceIdFromCurrentMatch()
        val filtered = driverItems.filter { item ->
            val itemRaceId = raceIdStringFromPayload(item["raceId"])
            currentRaceId.isNullOrEmpty() || itemRaceId.isNullOrEmpty() || itemRaceId == currentRaceId
        }
        // Server car ids are rebuilt only from items that passed the race id filter.
        rebuildServerDriverCarIdsFromDriverItems(filtered)
        syncDriverListsFromServerDetail(filtered, payload)
        if (isParticipantTakeMode()) {
            notMatchDriverList.clear()
            syncParticipantMySelfCacheFromServerDriverItems(filtered, payload)
            applyParticipantMySelfFlagsToMatchDriverList()
        }
        sortMatchDriversWithMySelfFirst()

        val curMatchEvent = currentMatchEvent
        // History sync and the racing work refresh run only while getMeStatus() is 1.
        if (curMatchEvent != null && curMatchEvent.getMeStatus() == 1) {
            syncShareMatchDriversToCurHistory()
            refreshRacingWorkVCIfNeeded()
        }

        runMain {
            matchDrivers.value = matchDriverList.toMutableList()
            notMatchDrivers.value =
                if (isParticipantTakeMode()) ArrayList() else notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
        isWebSocketUpdating = false
    }

    private fun handleIncrementalDriverPayload(payload: Map<String, *>) {
        val currentRaceId = getRaceIdFromCurrentMatch()
        val payloadRaceId = raceIdStringFromPayload(payload["raceId"])
        if (!payloadRaceId.isNullOrEmpty() && !currentRaceId.isNullOrEmpty()) {
            if (payloadRaceId != currentRaceId) return
        }

        isWebSocketUpdating = true
        if (!isParticipantTakeMode()) {
            handleHostDriverSync(listOf(payload), payload)
        } else {
            handleParticipantDriverSync(listOf(payload), payload)
        }
        sortMatchDriversWithMySelfFirst()

        runMain {
            matchDrivers.value = matchDriverList.toMutableList()
            // This does not blank the list for participants, but participant sync has already
            // cleared notMatchDriverList, so observers still get an empty list.
            notMatchDrivers.value = notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
        isWebSocketUpdating = false
    }

    /**
     * Applies join/delete driver updates from the socket in host mode.
     */
    private fun handleHostDriverSync(driverItems: List<Map<String, *>>, payload: Map<String, *>) {
        val currentRaceId = getRaceIdFromCurrentMatch()
        for (item in driverItems) {
            val carId = extractCarId(item) ?: continue
            // Non-positive car ids are ignored.
            if (carId <= 0) continue
            val itemRaceId = raceIdStringFromPayload(item["raceId"])
            if (!currentRaceId.isNullOrEmpty() && !itemRaceId.isNullOrEmpty() && itemRaceId != currentRaceId) {
                continue
            }
            if (pendingDeleteCarIds.contains(carId)) continue

            val action = extractActionFromWebSocketPayload(payload, item)
            val driverName = (item["driverName"] as? String).orEmpty()
            val creator = item["creator"] as? String
            // When the payload gives no race flag, the default is enabled for every action except
            // "delete".
            val raceEnable = extractRaceEnableFromPayload(payload, item, action != "delete")

            if (action == "join" && carId > 0) {
                serverDriverCarIds.add(carId)
            } else if (action == "delete" && carId > 0) {
                serverDriverCarIds.remove(carId)
            }

            val wsDriver = RTDriver().apply {
                bindCarId = carId
                this.driverName = driverName
                setCreator(creator)
                // A driver counts as the user's own only when a non-empty creator equals this
                // device's UUID.
                isMySelfJoin = !creator.isNullOrEmpty() && creator == getDeviceUUID()
                isMatching = raceEnable
            }
            applyCloudDriverFromWebSocket(wsDriver, action, raceEnable)
        }
    }

    /**
     * Applies join/delete driver updates from the socket in participant mode and refreshes
     * the participant's own driver cache.
     */
    private fun handleParticipantDriverSync(driverItems: List<Map<String, *>>, payload: Map<String, *>) {
        val currentRaceId = getRaceIdFromCurrentMatch()
        for (item in driverItems) {
            val carId = extractCarId(item) ?: continue
            if (carId <= 0) continue
            val itemRaceId = raceIdStringFromPayload(item["raceId"])
            if (!currentRaceId.isNullOrEmpty() && !itemRaceId.isNullOrEmpty() && itemRaceId != currentRaceId) {
                continue
            }
            if (pendingDeleteCarIds.contains(carId)) continue

            val action = extractActionFromWebSocketPayload(payload, item)
            val driverName = (item["driverName"] as? String).orEmpty()
            val creator = item["creator"] as? String
            val raceEnable = extractRaceEnableFromPayload(payload, item, action != "delete")

            if (action == "join" && carId > 0) {
                serverDriverCarIds.add(carId)
            } else if (action == "delete" && carId > 0) {
                serverDriverCarIds.remove(carId)
            }

            val wsDriver = RTDriver().apply {
                bindCarId = carId
                this.driverName = driverName
                setCreator(creator)
                isMatching = raceEnable
            }
            applyParticipantMySelfFlagToDriver(wsDriver, creator)
            applyCloudDriverFromWebSocket(wsDriver, action, raceEnable)
        }
        // The participant's own-driver cache is refreshed from the same items after each pass,
        // then the lists are persisted. Participants never keep non-matching drivers.
        syncParticipantMySelfCacheFromServerDriverItems(driverItems, payload)
        applyParticipantMySelfFlagsToMatchDriverList()
        notMatchDriverList.clear()
        persistParticipantDriverCacheAfterSync()

        val curMatchEvent = currentMatchEvent
        if (curMatchEvent != null && curMatchEvent.getMeStatus() == 1) {
            syncShareMatchDriversToCurHistory()
            refreshRacingWorkVCIfNeeded()
        }

        // Only the button refresh is posted here. The list LiveData is posted by the caller.
        runMain {
            refreshJoinMatchButtonVisibility.call()
        }
    }

    private fun syncDriverListsFromServerDetail(driverItems: List<Map<String, *>>, payload: Map<String, *>) {
        val participantCarIds = extractParticipantCarIdsFromPayload(payload)
        val myDeviceId = getDeviceUUID()
        val matching = ArrayList<RTDriver>()
        val notMatching = ArrayList<RTDriver>()

        for (item in driverItems) {
            val carId = extractCarId(item) ?: continue
            if (pendingDeleteCarIds.contains(carId)) continue

            val driverName = (item["driverName"] as? String).orEmpty()
            val creator = item["creator"] as? String
            // When the item gives no race flag, a driver counts as enabled if the payload lists
            // its car id among participants.
            val raceEnable = extractRaceEnableFromPayload(
                payload,
                item,
                participantCarIds.contains(carId)
            )

            val driver = RTDriver().apply {
                bindCarId = carId
                // An empty driver name is replaced with the default name for that car id.
                this.driverName = driverName.ifEmpty { RTDriver.defaultDriverName(carId) }
                setCreator(creator)
                isMatching = raceEnable
                isMySelfJoin = !creator.isNullOrEmpty() && creator == myDeviceId
            }

            if (isParticipantTakeMode()) {
                applyParticipantMySelfFlagToDriver(driver, creator)
                // Participants see only the drivers that pass the display check, and every shown
                // driver is marked as matching.
                if (shouldDisplayDriverForParticipant(raceEnable)) {
                    driver.isMatching = true
                    matching.add(driver)
                }
            } else if (raceEnable) {
                matching.add(driver)
            } else {
                notMatching.add(driver)
            }
        }

        // Both lists are replaced wholesale, so any driver missing from this payload is dropped.
        matchDriverList.clear()
        matchDriverList.addAll(matching)
        notMatchDriverList.clear()
        notMatchDriverList.addAll(notMatching)
        if (isParticipantTakeMode()) {
            syncParticipantMySelfCacheFromServerDriverItems(driverItems, payload)
            persistParticipantDriverCacheAfterSync()
        } else {
            currentMatchEvent?.apply {
                setMatchedDrivers(matchDriverList.toMutableList())
                matchedDriversJson = Gson().toJson(matchDriverList)
                // In host mode the event is saved only if it is already persisted. Otherwise the
                // change stays in memory.
                if (isMatchEventPersisted()) {
                    repository?.saveMatchEvent(this)
                }
            }
        }
    }

}
