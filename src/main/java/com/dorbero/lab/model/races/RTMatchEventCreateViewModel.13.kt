package com.dorbero.lab.model.races

import com.google.gson.Gson
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.view.ToolbarViewModel

class RTMatchEventCreateViewModel : ToolbarViewModel() {
    private var currentMatchEvent: RTMatchEventData? = null
    private var joinedFromQRScan: Boolean = false
    private var shareMatchStartTime: Long? = null
    private var matchDriverList: MutableList<RTDriver> = mutableListOf()
    /**
     * Sets the participant's work start time and prepares the device's current history
     * for the work view; returns the start time in seconds.
     */
    fun prepareParticipantNavigationToWork(): Long {
        // A non-positive resolved start time is replaced by the current time in whole seconds, so
        // the returned value is always positive.
        var ts = resolveParticipantWorkStartTime()
        if (ts <= 0L) {
            ts = System.currentTimeMillis() / 1000
        }
        shareMatchStartTime = ts
        // Without a repository, device or match event, the start time is still recorded and
        // returned, but no device state changes.
        val repo = repository ?: return ts
        val dev = repo.curDevice ?: return ts
        val md = currentMatchEvent ?: return ts
        applyParticipantMatchEventSettingsFromStoredData()

        if (shouldResetHistoryBeforeWorkNavigation()) {
            dev.detectiveInfraData?.resetUploadTriggerTimes()
            val hd = RTHistoryData().apply {
                historyUniqueId = md.meUniqueId
                time = ts
                totalDurations = 0
                resolveParticipantSessionName()?.takeIf { it.isNotEmpty() }?.let {
                    sessionName = it
                }
                // Each driver starts with no laps (-1) and a best duration of Long.MAX_VALUE, so
                // any real lap time counts as a new best.
                matchedDrivers = matchDriverList.map { d ->
                    RTDriver().apply {
                        bindCarId = d.bindCarId
                        driverName = d.driverName
                        isMySelfJoin = d.isMySelfJoin
                        isMatching = true
                        matchStatus = 1
                        laps = -1
                        lapsTime = arrayListOf()
                        firstDetectTime = 0
                        lastBestDuration = Long.MAX_VALUE
                        creator = d.creator
                    }
                }.toMutableList()
            }
            dev.curHistory = hd
            dev.endFlag = false
            dev.startFlag = false
            dev.lapsModeFinal = false
            dev.lastLeftTime = 0L
        } else {
            syncShareMatchDriversToCurHistory()
            dev.curHistory?.let { h ->
                if (h.historyUniqueId.isNullOrEmpty()) {
                    h.historyUniqueId = md.meUniqueId
                }
                if (h.time <= 0L && ts > 0L) {
                    h.time = ts
                }
            }
        }
        // The device clock fields are set on both branches, so the elapsed clock always runs from
        // the returned start time.
        dev.shareMatchStartTime = ts
        dev.shareMatchStatusStartTime = ts
        dev.shareMatchElapsedClockStarted = true
        return ts
    }

    fun syncShareMatchDriversToCurHistory() {
        val repo = repository ?: return
        val dev = repo.curDevice ?: return
        // An empty driver list leaves the current history untouched, including drivers no longer
        // in the list.
        if (matchDriverList.isEmpty()) return

        if (dev.curHistory == null) {
            dev.curHistory = RTHistoryData().apply {
                historyUniqueId = currentMatchEvent?.meUniqueId
                totalDurations = 0
            }
        }
        // Stored drivers whose car id is not in the list are dropped before the list is merged in.
        val jionDriverChange = matchDriverList.map { it.bindCarId }.toSet()
        dev.curHistory?.matchedDrivers?.removeAll {
            !jionDriverChange.contains(it.bindCarId)
        }

        matchDriverList.forEach { uiDriver ->
            if (uiDriver.bindCarId > 0) {
                val dbDriver = dev.curHistory?.matchedDrivers?.firstOrNull {
                    it.bindCarId == uiDriver.bindCarId
                }
                if (dbDriver != null) {
                    // An empty name never overwrites a stored one, and the self-join flag is only
                    // ever set, never cleared.
                    if (uiDriver.driverName.isNotEmpty()) {
                        dbDriver.driverName = uiDriver.driverName
                    }
                    if (uiDriver.isMySelfJoin) {
                        dbDriver.isMySelfJoin = true
                    }
                } else {
                    dev.curHistory?.matchedDrivers?.add(RTDriver().apply {
                        driverName = uiDriver.driverName
                        bindCarId = uiDriver.bindCarId
                        isMatching = true
                        isMySelfJoin = uiDriver.isMySelfJoin
                        matchStatus = 1
                        laps = -1
                        firstDetectTime = 0
                        lapsTime = arrayListOf()
                        lastBestDuration = Long.MAX_VALUE
                        creator = uiDriver.creator
                    })
                }
            }
        }
    }

    /**
     * The cache keeps only self-joined drivers: the stored ones, replaced by those of the
     * given list with the same car id.
     */
    private fun saveParticipantMySelfDriversToCache(drivers: List<RTDriver>) {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        md.rebuildMatchedDriversFromStoredJson()

        // Keyed by car id, so an entry from the given list replaces a stored one with the same id,
        // and of duplicates the last one wins.
        val cached = mutableMapOf<Int, RTDriver>()
        md.matchedDrivers?.forEach { d ->
            if (d.isMySelfJoin && d.bindCarId > 0) {
                cached[d.bindCarId] = d
            }
        }
        drivers.forEach { d ->
            if (d.isMySelfJoin && d.bindCarId > 0) {
                val carId = d.bindCarId
                cached[carId] = RTDriver().apply {
                    driverName = d.driverName
                    bindCarId = d.bindCarId
                    isMatching = d.isMatching
                    isMySelfJoin = true
                    // A null or empty creator falls back to this device's UUID.
                    creator = d.creator?.ifEmpty { getDeviceUUID() } ?: getDeviceUUID()
                }
            }
        }

        md.matchedDrivers = cached.values.toMutableList()
        // The JSON is rewritten together with the list so that a later rebuild from stored JSON
        // yields the same drivers.
        md.matchedDriversJson = Gson().toJson(md.matchedDrivers)
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(md)
        }
    }

    /**
     * Removes all self-joined drivers from the cached match event.
     */
    private fun clearParticipantMySelfDriversFromCache() {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        md.rebuildMatchedDriversFromStoredJson()

        val retainedDrivers = md.matchedDrivers?.filterNot { it.isMySelfJoin } ?: emptyList()
        md.matchedDrivers = retainedDrivers.toMutableList()
        md.matchedDriversJson = Gson().toJson(retainedDrivers)
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(md)
        }
    }

    private fun removeParticipantMySelfDriverFromLocalCache(bindCarId: Int) {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        if (bindCarId <= 0) return

        md.rebuildMatchedDriversFromStoredJson()
        val retainedDrivers = md.matchedDrivers?.filterNot {
            it.isMySelfJoin && it.bindCarId == bindCarId
        } ?: emptyList()
        md.matchedDrivers = retainedDrivers.toMutableList()
        md.matchedDriversJson = Gson().toJson(retainedDrivers)
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(md)
        }
    }

    /**
     * Persists the match event joined from a share, reusing the stored joined event of the
     * same race unless its status is 2.
     */
    fun persistJoinedShareMatchEventIfNeeded() {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        // Only events joined by QR scan, or already marked as joined from a share, are persisted
        // here.
        if (!joinedFromQRScan && !md.isJoinedFromShare) return

        md.isJoinedFromShare = true
        md.isShare = true

        val incomingRaceId = getRaceIdFromCurrentMatch()
        val incomingSenderMac = md.getEffectiveDeviceMac()
        if (!incomingSenderMac.isNullOrEmpty() && md.sharedDeviceMac.isNullOrEmpty()) {
            md.sharedDeviceMac = incomingSenderMac
        }

        val existingJoined = findJoinedShareEventWithRaceId(incomingRaceId, incomingSenderMac)
        // A stored joined event with status 2 is not reused; this event keeps or gets its own
        // create time and unique id instead.
        if (existingJoined == null || existingJoined.meStatus == 2) {
            var reservedCreateTime = md.meCreateTime.takeIf { it > 0 } ?: (System.currentTimeMillis() / 1000)
            val conflictingHost = findHostEventWithRaceId(incomingRaceId, incomingSenderMac)
            // Move the create time past a host event of the same race with the same time.
            while (conflictingHost?.meCreateTime == reservedCreateTime) {
                reservedCreateTime += 1
            }
            md.meCreateTime = reservedCreateTime
            if (md.meUniqueId.isNullOrEmpty()) {
                md.meUniqueId = repository?.generateMeUniqueId().orEmpty()
            }
            // A negative status is raised to 0; a positive status is kept.
            if (md.meStatus <= 0) {
                md.meStatus = 0
            }
        } else {
            md.meCreateTime = existingJoined.meCreateTime
            md.meUniqueId = existingJoined.meUniqueId
            applyMeStatusMonotonic(existingJoined.meStatus)
            if (md.sharedDeviceMac.isNullOrEmpty() && !existingJoined.sharedDeviceMac.isNullOrEmpty()) {
                md.sharedDeviceMac = existingJoined.sharedDeviceMac
            }
        }

        // Only self-joined drivers go into the cache; other drivers in the list are not stored on
        // the event.
        saveParticipantMySelfDriversToCache(matchDriverList.filter { it.isMySelfJoin })
        saveMatchEvent(true)
    }

    private fun findJoinedShareEventWithRaceId(
        raceId: String?,
        senderMac: String?,
    ): RTMatchEventData? {
        if (raceId.isNullOrEmpty()) return null
        val repo = repository ?: return null
        return repo.getAllMatchEvents()?.firstOrNull { existing ->
            existing.isShare &&
                existing.isJoinedFromShare &&
                existing.raceId == raceId &&
                (senderMac == null || existing.sharedDeviceMac == senderMac)
        }
    }

    private fun findHostEventWithRaceId(
        raceId: String?,
        senderMac: String?,
    ): RTMatchEventData? {
        if (raceId.isNullOrEmpty()) return null
        val repo = repository ?: return null
        return repo.getAllMatchEvents()?.firstOrNull { existing ->
            existing.isShare &&
                !existing.isJoinedFromShare &&
                existing.raceId == raceId &&
                (senderMac == null || existing.sharedDeviceMac == senderMac)
        }
    }

}
