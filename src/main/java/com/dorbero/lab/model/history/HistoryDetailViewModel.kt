/*
 * Backs a screen that shows one stored race history and lets the owner edit and save its session
 * name and race info. initHistoryData decodes the history from JSON, derives the title, session
 * name, driver ranking and formatted times, and publishes them through live data and observable
 * fields that the view binds to. saveHistory writes the edited text back to the history, copies
 * changed values onto the linked match event, and stores both through the repository. In
 * participant viewer mode saving is blocked, the match event supplies the match type and a
 * fallback session name, and the back icon reopens the match event list filtered by a device MAC.
 */
package com.dorbero.lab.model.history

import android.os.Bundle
import android.util.Log
import android.view.View.VISIBLE
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.model.races.MatchEventActivity
import com.dorbero.lab.model.races.RTMatchEventCreateActivity
import com.dorbero.lab.model.work.WorkActivity
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingAction
import com.lorririx.library.command.BindingCommand
import com.lorririx.library.command.BindingConsumer
import com.lorririx.library.utils.LapActivityManager
import com.lorririx.library.utils.Utils

class HistoryDetailViewModel : ToolbarViewModel() {

    var historyId: Long = 0L
    var historyData = SingleLiveData<RTHistoryData>()
    var drivers = SingleLiveData<List<RTDriver>>()
    /**
     * Set through setParticipantViewerMode; when true, saving is skipped and the type and session
     * name resolvers consult currentMatchEvent.
     */
    var isParticipantViewerMode: Boolean = false
    var participantSharedDeviceMac: String? = null
    var isSelShadowRun: Boolean = false

    private var pushFrom = 0

    var raceTotalTime = ObservableField("")
    var finishTime = ObservableField("")
    var sessionName = ObservableField("")
    var raceInfo = ObservableField("")

    var isLandScapeCall = SingleLiveData<Boolean>()
    var isLandScape = ObservableBoolean(false)
    var backAction = SingleLiveData<Boolean>()
    
    var createNewMatchAction = SingleLiveData<Boolean>()
    var backToMatchEventListAction = SingleLiveData<Boolean>()

    private val _saveSuccess = SingleLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean> = _saveSuccess

    /**
     * The same list object is handed to drivers, so parseDrivers refills it in place and
     * saveHistory serializes it back into matchedDriversJson.
     */
    private val historyDrivers = mutableListOf<RTDriver>()
    private val gson = Gson()
    private var originalHistoryData: RTHistoryData? = null
    /**
     * Either supplied by the caller or cached by syncMatchEventMetadata after a save;
     * resolveMatchEventForSave looks the event up by historyUniqueId only while this is null.
     */
    var currentMatchEvent: RTMatchEventData? = null

    override fun initData() {
        super.initData()
        setRightTextVisible(VISIBLE)
        setRightText(Utils.getContext().getString(R.string.save))
        isLandScape.set(false)
    }

    fun resolveTitleForMatchType(matchType: Int): String {
        // Values outside 0 to 3 get the same practice title as 0.
        return when (matchType) {
            0 -> Utils.getContext().getString(R.string.practice_history)
            1 -> Utils.getContext().getString(R.string.qualifying_history)
            2 -> Utils.getContext().getString(R.string.race_history)
            3 -> Utils.getContext().getString(R.string.free_practice_history)
            else -> Utils.getContext().getString(R.string.practice_history)
        }
    }

    fun resolveEffectiveMatchType(history: RTHistoryData?): Int {
        val matchTypeFromEvent = if (isParticipantViewerMode) {
            currentMatchEvent?.matchEventInfo?.matchType
        } else {
            null
        }
        // The event's type wins only in viewer mode: viewer mode with event type 2 and history
        // type 0 gives 2, outside viewer mode the history's 0 is used, and a null history with no
        // event type gives 0.
        return when {
            matchTypeFromEvent != null -> matchTypeFromEvent
            history != null -> history.matchType
            else -> 0
        }
    }

    fun updateTitleForHistory(history: RTHistoryData?) {
        setTitleText(resolveTitleForMatchType(resolveEffectiveMatchType(history)))
    }

    fun resolveEffectiveSessionName(history: RTHistoryData?): String {
        val historySessionName = history?.sessionName?.takeIf { it.isNotEmpty() }
        if (historySessionName != null) {
            return historySessionName
        }

        // Reached only when the history's own name is null or empty; the event's sessionName is
        // tried before its raceName, and outside viewer mode the result is an empty string.
        val fallbackSessionName = if (isParticipantViewerMode) {
            currentMatchEvent?.matchEventInfo?.sessionName?.takeIf { it.isNotEmpty() }
                ?: currentMatchEvent?.matchEventInfo?.raceName?.takeIf { it.isNotEmpty() }
        } else {
            null
        }
        return fallbackSessionName ?: ""
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        // saveHistory repeats this check, so the save button does nothing in viewer mode either
        // way.
        if (!isParticipantViewerMode) {
            saveHistory()
        }
    }

    override fun leftIconOnClick() {
        if (isParticipantViewerMode) {
            val filterMac = getResolvedParticipantSharedDeviceMac()
            Log.e("HistoryDetail", "leftIconOnClick: filterMac = $filterMac")
            val bundle = Bundle()
            // An unresolved or empty MAC opens the event list without the filter extra.
            if (!filterMac.isNullOrEmpty()) {
                bundle.putString("extra_filter_shared_device_mac", filterMac)
            }
            startActivity(MatchEventActivity::class.java, bundle)
            removeAllActivity()
        } else {
            removeAllActivity()
        }
    }

    /**
     * 设置参赛者查看模式及共享设备 MAC，查看模式下不保存 sessionName/raceInfo。
     */
    fun setParticipantViewerMode(isViewerMode: Boolean, sharedDeviceMac: String?) {
        this.isParticipantViewerMode = isViewerMode
        this.participantSharedDeviceMac = sharedDeviceMac
    }

    fun initHistoryData(historyDataJson: String, pushFrom: Int) {
        this.pushFrom = pushFrom
        try {
            val type = object : TypeToken<RTHistoryData>() {}.type
            val history = gson.fromJson<RTHistoryData>(historyDataJson, type)
            historyId = history.id
            // Normalized before the history is published, so observers and a later save see the
            // resolved duration.
            history.totalDurations = history.resolveEffectiveTotalDurationSeconds(0)
            originalHistoryData = history
            historyData.setValue(history)
            updateTitleForHistory(history)

            // A non-empty fallback from the match event is written into the history object, so a
            // later save persists it.
            val effectiveSessionName = resolveEffectiveSessionName(history)
            if (effectiveSessionName.isNotEmpty()) {
                history.sessionName = effectiveSessionName
            }
            sessionName.set(effectiveSessionName.ifEmpty { history.sessionName })

            parseDrivers(history)
            updateUIData(history)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseDrivers(history: RTHistoryData) {
        // Cleared first so repeated calls from refreshHistoryData do not duplicate drivers.
        historyDrivers.clear()
        try {
            val type = object : TypeToken<List<RTDriver>>() {}.type
            val driversList = gson.fromJson<List<RTDriver>>(history.matchedDriversJson, type)
            // Falls back to history.getMatchedDrivers when the JSON yields null or an empty list.
            val sourceList = if (!driversList.isNullOrEmpty()) driversList else history.getMatchedDrivers()
            // Most laps first, ties broken by earlier last valid lap end: C with 12 laps, B with
            // 10 ending at 480 and A with 10 ending at 500 come out C, B, A; a driver with no
            // valid lap gets 0 and leads its lap-count group.
            sourceList?.sortedWith(compareByDescending<RTDriver> { it.historyLapsCount }
                .thenBy { getLastValidLapEndTime(it) })?.let { historyDrivers.addAll(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Published even after a failure, in which case the list stays empty.
        drivers.setValue(historyDrivers)
    }

    /**
     * 获取最后一个有效圈（未被删除/忽略）的结束时间，通过倒序遍历获取。
     */
    private fun getLastValidLapEndTime(driver: RTDriver): Long {
        // Walks laps from last to first so the first lap that is neither removed nor ignored is
        // the latest valid one.
        for (i in driver.lapsTime.indices.reversed()) {
            val parent = driver.lapsTime[i]
            if (parent.isRemoved || parent.isIgnored) {
                continue
            }
            // A lap with sub-laps takes its end time from its last child instead of its own
            // endTime.
            return if (parent.children.isNotEmpty()) {
                parent.children.lastOrNull()?.endTime ?: 0L
            } else {
                parent.endTime
            }
        }
        // Also returned for drivers with no laps or only removed or ignored ones.
        return 0L
    }

    private fun updateUIData(history: RTHistoryData) {
        Log.d("HistoryDetail", "totalDurations = ${history.totalDurations}")
        Log.d("HistoryDetail", "time = ${history.time}")

        // Resolved again here because refreshHistoryData passes histories whose totalDurations was
        // not normalized.
        val totalTime = history.resolveEffectiveTotalDurationSeconds(0)
        raceTotalTime.set(TimeUtils.formattedTimeFromSeconds(totalTime.toLong()))

        // 结束时间 = 开始时间 + 比赛总时长
        val finishTime = totalTime + history.time
        this@HistoryDetailViewModel.finishTime.set(TimeUtils.formatYearMonthDayHourMinute(finishTime))

        // A null race info shows as an empty field; this overwrites any edit, which is why
        // refreshHistoryData restores edited values afterwards.
        raceInfo.set(history.getRaceInfo() ?: "")
    }

    fun saveHistory() {
        if (isParticipantViewerMode) return
        val history = historyData.value ?: return
        // The trimmed edit wins; if it is blank the stored name is trimmed and used; if both are
        // blank the history's name is left unchanged and null is passed on.
        val normalizedSessionName = sessionName.get()
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: history.sessionName?.trim()?.takeIf { it.isNotEmpty() }
        if (!normalizedSessionName.isNullOrEmpty()) {
            history.sessionName = normalizedSessionName
            sessionName.set(normalizedSessionName)
        }
        val normalizedRaceInfo = raceInfo.get()
        // Unlike the session name, an empty race info is still written, so the user can clear it.
        if (normalizedRaceInfo != null) {
            history.raceInfo = normalizedRaceInfo
        }
        // The match event is updated before the history itself is stored.
        syncMatchEventMetadata(normalizedSessionName, normalizedRaceInfo)
        // Stores drivers in the sorted order shown on screen.
        history.matchedDriversJson = gson.toJson(historyDrivers)
        getRepository().updateHistory(history)
        _saveSuccess.call()
    }

    private fun syncMatchEventMetadata(sessionName: String?, raceInfo: String?) {
        val matchEvent = resolveMatchEventForSave() ?: return
        // Runs before matchEventInfo is read so the comparisons below use the rebuilt info.
        matchEvent.rebuildMatchEventInfoFromStoredJson()
        val matchEventInfo = matchEvent.matchEventInfo ?: return
        var changed = false
        // An empty session name never clears the event's name, while an empty race info does
        // overwrite the event's value.
        if (!sessionName.isNullOrEmpty() && matchEventInfo.sessionName != sessionName) {
            matchEventInfo.sessionName = sessionName
            changed = true
        }
        if (raceInfo != null && matchEventInfo.raceInfo != raceInfo) {
            matchEventInfo.raceInfo = raceInfo
            changed = true
        }
        // Nothing is written when both values already match.
        if (!changed) return
        matchEvent.matchEventInfo = matchEventInfo
        getRepository().saveMatchEvent(matchEvent)
        // Cached so later saves skip the repository lookup in resolveMatchEventForSave.
        currentMatchEvent = matchEvent
    }

    private fun resolveMatchEventForSave(): RTMatchEventData? {
        return currentMatchEvent
            ?: historyData.value?.historyUniqueId
                ?.takeIf { it.isNotEmpty() }
                ?.let { getRepository().getMatchEventByUniqueId(it) }
    }

    fun getResolvedParticipantSharedDeviceMac(): String? {
        // A non-empty explicit MAC comes first, then the first match event whose meUniqueId equals
        // the history's historyUniqueId; null when neither exists.
        return participantSharedDeviceMac?.takeIf { it.isNotEmpty() }
            ?: historyData.value?.historyUniqueId?.takeIf { it.isNotEmpty() }?.let { uniqueId ->
                getRepository().getAllMatchEvents().firstOrNull {
                    it.meUniqueId == uniqueId
                }?.let { getEffectiveDeviceMacForMatchEvent(it) }
            }
    }

    private fun getEffectiveDeviceMacForMatchEvent(matchEvent: RTMatchEventData): String? {
        // Events joined from a share report the sharer's MAC; others use the current device's MAC,
        // or null when there is no current device.
        return if (matchEvent.isJoinedFromShare) {
            matchEvent.sharedDeviceMac
        } else {
            getRepository().getCurDevice()?.mac
        }
    }

    fun backToParticipantMatchEventList() {
        backToMatchEventListAction.call()
    }

    fun createNewMatch() {
        createNewMatchAction.call()
    }

    fun onOrientationChanged(isLandscape: Boolean) {
        isLandScape.set(isLandscape)
    }

    fun refreshHistoryData() {
        val history = getRepository().getHistoryById(historyId)
        // An unknown id leaves everything unchanged.
        if (history != null) {
            // Edits are captured before updateUIData overwrites raceInfo, then written back into
            // both the fields and the reloaded history so unsaved text survives the reload.
            val currentSessionName = sessionName.get()
            val currentRaceInfo = raceInfo.get()
            originalHistoryData = history
            historyData.setValue(history)
            parseDrivers(history)
            updateUIData(history)
            if (!currentSessionName.isNullOrEmpty()) {
                sessionName.set(currentSessionName)
                history.sessionName = currentSessionName
            }
            if (!currentRaceInfo.isNullOrEmpty()) {
                raceInfo.set(currentRaceInfo)
                history.raceInfo = currentRaceInfo
            }
        }
    }

    fun removeAllActivity() {
        // Clears the creation and work screens from the stack before finishing this one.
        LapActivityManager.getInstance().removeAllActivities(RTMatchEventCreateActivity::class.java)
        LapActivityManager.getInstance().removeAllActivities(WorkActivity::class.java)
        finish()
    }

    fun onResume() {
        // 暂时不需要
    }

    fun onDestroy() {
        // 暂时不需要
    }

    /**
     * Only asks the view to rotate; isLandScape changes solely through onOrientationChanged.
     */
    var rotateClick: BindingCommand<Void> = BindingCommand(BindingAction { isLandScapeCall.call() })
    /**
     * Pushes text from the view into sessionName; nothing reaches the history until saveHistory
     * runs.
     */
    val sessionNameClick: BindingCommand<String> = BindingCommand(BindingConsumer<String> {
        sessionName.set(it)
    })
}
