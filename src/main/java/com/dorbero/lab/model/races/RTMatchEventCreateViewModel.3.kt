package com.dorbero.lab.model.races

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData

class RTMatchEventCreateViewModel : ToolbarViewModel {

    var partRole = ObservableField<Int>()

    var currentMatchType = ObservableField<Int>()

    private var currentMatchEvent: RTMatchEventData? = null

    private var joinedFromQRScan: Boolean = false

    fun isParticipantMatchCompleted(): Boolean {
        return isParticipantTakeMode() && currentMatchEvent?.meStatus == 2
    }

    /**
     * Lookup order is the device's current history, then the stored history for this event's id,
     * then the current history as a last resort. The result is always a prepared copy, and it is
     * null when the event has no non-empty meUniqueId.
     */
    fun resolveParticipantHistoryForDetail(): RTHistoryData? {
        val me = currentMatchEvent ?: return null
        val meUniqueId = me.meUniqueId?.takeIf { it.isNotEmpty() } ?: return null
        val device = repository?.getCurDevice()
        // The current history qualifies only if it has no id yet or already carries this event's
        // id, and it must be displayable.
        val curHistory = device?.curHistory?.takeIf {
            (it.historyUniqueId.isNullOrEmpty() || it.historyUniqueId == meUniqueId) &&
                isParticipantHistoryDisplayable(it)
        }
        if (curHistory != null) return prepareParticipantHistoryForDetail(curHistory)
        val historyByUniqueId = repository?.getHistoryByUniqueId(meUniqueId)
            ?.takeIf { isParticipantHistoryDisplayable(it) }
        if (historyByUniqueId != null) return prepareParticipantHistoryForDetail(historyByUniqueId)
        // This is reached when the current history holds another id and no stored match exists. An
        // empty id is claimed for this event in place, even when null is returned afterwards.
        val cur = device?.curHistory ?: return null
        if (cur.historyUniqueId.isNullOrEmpty()) {
            cur.historyUniqueId = meUniqueId
        }
        return if (isParticipantHistoryDisplayable(cur)) {
            prepareParticipantHistoryForDetail(cur)
        } else {
            null
        }
    }

    /**
     * A history is displayable when a driver has laps above zero, or when the driver list is
     * non-empty and totalDurations is above zero. The JSON is read only when the in-memory list is
     * null or empty. Malformed JSON counts as not displayable.
     */
    private fun isParticipantHistoryDisplayable(history: RTHistoryData?): Boolean {
        if (history == null) return false
        val matchedDrivers = history.matchedDrivers
        if (!matchedDrivers.isNullOrEmpty()) {
            return matchedDrivers.any { it.historyLapsCount > 0 } ||
                history.totalDurations > 0
        }
        val json = history.matchedDriversJson
        if (json.isNullOrEmpty()) {
            return false
        }
        return try {
            val type = object : com.google.gson.reflect.TypeToken<MutableList<RTDriver>>() {}.type
            val list: MutableList<RTDriver>? = Gson().fromJson<MutableList<RTDriver>>(json, type)
            !list.isNullOrEmpty() && (
                list.any { it.historyLapsCount > 0 } ||
                    history.totalDurations > 0
                )
        } catch (_: Exception) {
            false
        }
    }

    private fun prepareParticipantHistoryForDetail(source: RTHistoryData): RTHistoryData {
        // The assignments below go to the new instance built from source.
        val history = RTHistoryData(source)
        val me = currentMatchEvent
        if (!me?.meUniqueId.isNullOrEmpty()) {
            history.historyUniqueId = me!!.meUniqueId
        }
        enrichParticipantHistoryFromMatchEvent(history)
        // This runs enrichment a second time. Since sessionName, matchType, raceInfo and time are
        // already filled, the second pass sets the same values again.
        finalizeParticipantHistorySnapshot(history)
        return history
    }

    /**
     * Replaces the matched drivers with copies in a fresh list.
     */
    private fun finalizeParticipantHistorySnapshot(history: RTHistoryData?) {
        if (history == null) return
        enrichParticipantHistoryFromMatchEvent(history)
        val src = history.matchedDrivers ?: return
        if (src.isEmpty()) return
        // The snapshot's drivers are no longer the same objects as those in the source list.
        history.matchedDrivers = ArrayList(src.map { it.copy() })
    }

    fun requestNavigateToParticipantHistoryDetail() {
        if (!isParticipantMatchCompleted()) return
        runMain { navigateToParticipantHistoryDetail.call() }
    }

    private fun enrichParticipantHistoryFromMatchEvent(history: RTHistoryData) {
        val matchEventInfo = currentMatchEvent?.matchEventInfo
        // An empty resolved name leaves the existing sessionName in place.
        resolveParticipantSessionName(history)?.takeIf { it.isNotEmpty() }?.let {
            history.sessionName = it
        }
        matchEventInfo?.matchType?.let { history.matchType = it }
        // A raceInfo already present is kept. A null event raceInfo is stored as an empty string.
        if (history.raceInfo.isNullOrEmpty() && matchEventInfo != null) {
            history.raceInfo = matchEventInfo.raceInfo ?: ""
        }
        // Time is in epoch seconds. The share start time is used when positive, then the event
        // create time, then the current time, for example 1700000000123 ms becomes 1700000000.
        if (history.time <= 0L) {
            val startTime = shareMatchStartTime?.takeIf { it > 0L }
                ?: currentMatchEvent?.meCreateTime
                ?: (System.currentTimeMillis() / 1000)
            history.time = startTime
        }
    }

    private fun resolveParticipantSessionName(history: RTHistoryData? = null): String? {
        // Priority is the edited field, then the event session name, then the event race name,
        // then the global function data, then the history's own name.
        sessionName.get()?.takeIf { it.isNotEmpty() }?.let { return it }
        currentMatchEvent?.matchEventInfo?.sessionName?.takeIf { it.isNotEmpty() }?.let { return it }
        currentMatchEvent?.matchEventInfo?.raceName?.takeIf { it.isNotEmpty() }?.let { return it }
        RTAppManager.getInstance().getFunctionData()?.sessionName?.takeIf { it.isNotEmpty() }?.let { return it }
        return history?.sessionName?.takeIf { it.isNotEmpty() }
    }

    private fun persistParticipantHistoryFromDevice() {
        val device = repository?.getCurDevice() ?: return
        val history = device.curHistory ?: return
        val meUniqueId = currentMatchEvent?.meUniqueId?.takeIf { it.isNotEmpty() } ?: return
        history.historyUniqueId = meUniqueId
        finalizeParticipantHistorySnapshot(history)
        if (isParticipantHistoryDisplayable(history)) {
            repository?.saveHistory(history)
        }
    }

    private fun loadFromMatchEvent() {
        val matchEvent =
            currentMatchEvent ?: return
        matchEvent.rebuildMatchEventInfoFromStoredJson()
        val functionData = matchEvent.matchEventInfo
        if (TextUtils.isEmpty(functionData.sessionName)) {
            sessionName.set(getFunctionData().sessionName)
        } else {
            sessionName.set(functionData.sessionName)
        }
        currentMatchType.set(functionData?.matchType ?: 1)
        reckonType.set(functionData?.matchRule ?: 0)
        // matchRule 1 shows the lap count, and any other rule shows the duration.
        if (functionData?.matchRule == 1) {
            raceDuration.set(functionData.matchLapsCount.toString())
        } else {
            raceDuration.set(functionData.matchDurations.toString())
        }
        // A zero limit is shown as a blank field, and the lines below treat zero the same way.
        if (raceDuration.get().equals("0", ignoreCase = false)) {
            raceDuration.set("")
        }
        endLapTime.set(if (functionData?.endLapTime == 0) "" else functionData.endLapTime.toString())
        countdown.set(if (functionData?.countdown == 0) "" else functionData.countdown.toString())
        minLapTime.set(if (functionData?.minLapTime == 0) "" else functionData.minLapTime.toString())
        trackLength.set(if (functionData != null && functionData.trackLength != 0) functionData.trackLength.toString() else "")
        raceInfo.set(functionData?.raceInfo ?: "")

        matchEvent.rebuildMatchedDriversFromStoredJson()
        matchDriverList.clear()
        matchDriverList.addAll(matchEvent.matchedDrivers)
        matchDrivers.setValue(matchDriverList)
    }

    fun applyEditorFromScannedMatchData() {
        // Joining by QR scan forces partRole to 1 and skips restoring the self driver.
        if (joinedFromQRScan) {
            partRole.set(1)
        }
        matchDriverList.clear()
        notMatchDriverList.clear()
        if (isParticipantTakeMode()) {
            applyParticipantMatchEventSettingsFromStoredData()
            if (!joinedFromQRScan) {
                restoreParticipantMySelfDriverFromStoredData()
            }
            currentMatchEvent?.matchedDrivers?.let { drivers ->
                matchDriverList.addAll(drivers.map { driver ->
                    driver.copy().also { it.isMatching = true }
                })
            }
            sortMatchDriversWithMySelfFirst()
            matchDrivers.setValue(matchDriverList)
            return
        }
        currentMatchEvent?.rebuildMatchEventInfoFromStoredJson()
        currentMatchEvent?.matchEventInfo?.let(::applyMatchEventFunctionData)
        currentMatchEvent?.rebuildMatchedDriversFromStoredJson()
        if (!currentMatchEvent?.matchedDrivers.isNullOrEmpty()) {
            matchDriverList.addAll(currentMatchEvent!!.matchedDrivers)
            sortMatchDriversWithMySelfFirst()
        }
        // Match pattern is enabled only when at least one driver is present.
        isMatchPattern = matchDriverList.isNotEmpty()
        isSelect.set(isMatchPattern)
        this.matchDrivers.setValue(matchDriverList)
    }

    /**
     * This overwrites the shared app-wide function data with the event's settings, so later
     * readers see the event values.
     */
    private fun applyMatchEventFunctionData(src: RTAppFunctionData) {
        val functionData = getFunctionData()
        functionData.raceName = src.raceName
        functionData.freeMatchName = src.freeMatchName
        functionData.sessionName = src.sessionName
        functionData.matchType = src.matchType
        functionData.matchRule = src.matchRule
        functionData.matchDurations = src.matchDurations
        functionData.matchLapsCount = src.matchLapsCount
        functionData.endLapTime = src.endLapTime
        functionData.countdown = src.countdown
        functionData.minLapTime = src.minLapTime
        functionData.targetLapTime = src.targetLapTime
        functionData.trackLength = src.trackLength
        functionData.raceInfo = src.raceInfo
        RTAppManager.getInstance().setFunctionData(functionData)
    }

    private fun applyParticipantMatchEventSettingsFromStoredData() {
        val matchEvent = currentMatchEvent ?: return
        matchEvent.rebuildMatchEventInfoFromStoredJson()
        matchEvent.matchEventInfo?.let(::applyMatchEventFunctionData)
    }

    private fun persistMatchEventInfoJsonSnapshot() {
        val matchEvent = currentMatchEvent ?: return
        val info = matchEvent.matchEventInfo ?: return
        matchEvent.matchEventInfoJson = Gson().toJson(info)
    }

    private fun restoreParticipantMySelfDriverFromStoredData() {
        if (!isParticipantTakeMode()) return
        val matchEvent = currentMatchEvent ?: return
        matchEvent.rebuildMatchedDriversFromStoredJson()
        if (matchEvent.matchedDrivers.isNullOrEmpty()) return
        for (stored in matchEvent.matchedDrivers) {
            // Stored self entries are matched to live drivers by bindCarId, and only ids above
            // zero are used.
            if (stored.isMySelfJoin && stored.bindCarId > 0) {
                matchDriverList
                    .firstOrNull { it.bindCarId == stored.bindCarId }
                    ?.let { liveDriver ->
                        // Prefer non-empty creator; do not overwrite live creator with blank.
                        if (!stored.creator.isNullOrEmpty()) {
                            liveDriver.creator = stored.creator
                        }
                        applyParticipantMySelfFlagToDriver(liveDriver, liveDriver.creator)
                    }
            }
        }
        // Every driver is re-flagged from its own creator, so drivers with no stored match are
        // covered too.
        matchDriverList.forEach { driver ->
            applyParticipantMySelfFlagToDriver(driver, driver.creator)
        }
        sortMatchDriversWithMySelfFirst()
    }

    private var matchDriverList: MutableList<RTDriver> = ArrayList()
    private var notMatchDriverList: MutableList<RTDriver> = ArrayList()
    private var shareMatchStartTime: Long? = null

    private var sessionName: ObservableField<String> = ObservableField()
    private var raceDuration: ObservableField<String> = ObservableField()
    private var endLapTime: ObservableField<String> = ObservableField()
    private var countdown: ObservableField<String> = ObservableField()
    private var minLapTime: ObservableField<String> = ObservableField()
    private var trackLength: ObservableField<String> = ObservableField()
    private var raceInfo: ObservableField<String> = ObservableField()
    private var reckonType: ObservableField<Int> = ObservableField()

    private var isMatchPattern = false

    private val isSelect = ObservableBoolean()

    private val matchDrivers: MutableLiveData<List<RTDriver>> = MutableLiveData()
    private val navigateToParticipantHistoryDetail = SingleLiveData<Void>()

}
