package com.dorbero.lab.model.races

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorbero.lab.bean.http.RaceDetailResponseBean
import com.dorbero.lab.bean.http.RaceDriverBean
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData

class RTMatchEventCreateViewModel : ToolbarViewModel() {

    private var currentMatchType: ObservableField<Int> = ObservableField()
    private var reckonType: ObservableField<Int> = ObservableField(0)
    private var raceDuration: ObservableField<String> = ObservableField()
    var endLapTime: ObservableField<String> = ObservableField()
    var countdown: ObservableField<String> = ObservableField()
    var minLapTime: ObservableField<String> = ObservableField()
    var trackLength: ObservableField<String> = ObservableField()
    var raceInfo: ObservableField<String> = ObservableField()

    private val matchDrivers = MutableLiveData<List<RTDriver>>()
    private val notMatchDrivers = MutableLiveData<List<RTDriver>>()
    private var matchDriverList: MutableList<RTDriver> = ArrayList()
    private var notMatchDriverList: MutableList<RTDriver> = ArrayList()
    private var currentMatchEvent: RTMatchEventData? = null

    private val autoNavigateToRacingWork = SingleLiveData<Void>()
    /** 是否已进入赛道页 */
    private var participantRacingNavigationCommitted = false
    private var participantWorkNavigationInFlight = false
    private var rt004_didRouteParticipantFromQRScan = false
    private var shareMatchStartTime: Long? = null

    private fun buildParticipantHistoryFromRaceDetail(response: RaceDetailResponseBean) {
        RTAppManager.getInstance().ensureConnectDeviceForParticipant()
        val curDevice = getRepository()?.curDevice ?: return
        applyParticipantMatchEventSettingsFromStoredData()
        response.drivers?.let { syncParticipantDriversFromRaceDetail(response, it) }
        restoreParticipantMySelfDriverFromStoredData()
        val list = collectAllDriversForParticipantLiveDisplay()
        // Fallback when no driver has a positive bindCarId, so the share match still gets the
        // match drivers.
        if (list.isEmpty() && matchDriverList.isNotEmpty()) {
            list.addAll(matchDriverList.map { it.copy() })
        }
        val meUniqueId = currentMatchEvent?.meUniqueId
        curDevice.detectiveInfraData?.resetUploadTriggerTimes()
        // Cleared before the share match starts. The steps below use curHistory?., so they skip
        // their work if it is still null after the call.
        curDevice.curHistory = null
        RTAppManager.getInstance().startShareMatchAndInitialHistory(meUniqueId, list)
        applyServerRecordsFromRaceDetail(response)
        applyShareMatchTotalDurationFromRaceDetail(response)
        curDevice.curHistory?.matchedDrivers?.forEach { driver ->
            driver.matchStatus = 2
        }
        finalizeParticipantHistorySnapshot(curDevice.curHistory)
    }

    private fun syncParticipantDriversFromRaceDetail(
        response: RaceDetailResponseBean,
        drivers: List<RaceDriverBean>,
    ) {
        // Only drivers with raceEnable == 1 take part. notMatchDriverList is left empty.
        val list = drivers.filter { it.raceEnable == 1 }.map { bean ->
            val carId = bean.carId?.toIntOrNull() ?: 0
            val driver = RTDriver()
            driver.bindCarId = carId
            driver.driverName = bean.driverName ?: RTDriver.defaultDriverName(carId)
            driver.setMatching(true)
            driver.creator = bean.creator
            applyParticipantMySelfFlagToDriver(driver, bean.creator)
            driver
        }.toMutableList()
        matchDriverList.clear()
        notMatchDriverList.clear()
        matchDriverList.addAll(list)
        applyParticipantMySelfFlagsToMatchDriverList()
        // Sorting runs after the self flags are applied, so the local user's driver can be put
        // first.
        sortMatchDriversWithMySelfFirst()
    }

    private fun applyServerRecordsFromRaceDetail(response: RaceDetailResponseBean) {
        val records = response.groupList?.firstOrNull()?.records
        if (records.isNullOrEmpty()) return
        val curDevice = getRepository()?.curDevice ?: return
        curDevice.detectiveInfraData?.resetUploadTriggerTimes()
        for (record in records) {
            val carId = record.carId?.toIntOrNull() ?: continue
            val data = record.data
            if (data.isNullOrEmpty()) continue
            // A record whose car is not in the match list gets the default name and is never
            // treated as the local user.
            val driver = matchDriverList.firstOrNull { it.bindCarId == carId }
            val driverName = driver?.driverName ?: RTDriver.defaultDriverName(carId)
            val isMySelf = driver != null && driver.isMySelfJoin()
            // The car id is zero-padded to two digits before clearing, so 7 becomes "07".
            curDevice.detectiveInfraData?.clearUploadTriggerTimesForCarId(String.format("%02d", carId))
            curDevice.applyWebSocketRecordTimes(data, carId, driverName, isMySelf)
        }
        syncShareMatchDriversToCurHistory()
        finalizeParticipantHistorySnapshot(curDevice.curHistory)
    }

    private fun applyShareMatchTotalDurationFromRaceDetail(response: RaceDetailResponseBean) {
        val curDevice = getRepository()?.curDevice ?: return
        val curHistory = curDevice.curHistory ?: return
        val group = response.groupList?.firstOrNull() ?: return
        val startTime = group.startTime
        val runTime = group.runTime
        val endTime = group.endTime
        // Only a positive start overwrites the device start times and the history time, so a
        // missing start keeps the local values.
        if (startTime > 0L) {
            curDevice.shareMatchStatusStartTime = startTime
            curDevice.shareMatchStartTime = startTime
            curHistory.time = startTime
        }
        // runTime wins over the start/end difference whenever it is positive.
        if (runTime > 0L) {
            curHistory.totalDurations = runTime.toInt()
            return
        }
        // For example, startTime 1000 and endTime 61000 give 60000. An end before the start is
        // ignored.
        if (endTime > 0L && startTime > 0L && endTime >= startTime) {
            curHistory.totalDurations = (endTime - startTime).toInt()
            return
        }
        // Fallback: derive the duration from the largest recorded time
        val maxWorkTime = extractMaxRecordWorkTime(response)
        if (maxWorkTime > 0) {
            // Last-resort duration from the largest value in any record, divided by 100 and
            // floored at 1. For example, a max of 12345 gives 123, and a max of 50 gives 1. This
            // branch is only reached when runTime and the start/end pair gave nothing.
            curHistory.totalDurations = maxOf(1, maxWorkTime / 100)
        }
    }

    private fun extractMaxRecordWorkTime(response: RaceDetailResponseBean): Int {
        var max = 0
        val records = response.groupList?.firstOrNull()?.records ?: return 0
        for (record in records) {
            val data = record.data ?: continue
            for (value in data) {
                if (value > max) {
                    max = value.toInt()
                }
            }
        }
        return max
    }

    private fun prepareParticipantLiveGridWithAllDrivers() {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        RTAppManager.getInstance().ensureConnectDeviceForParticipant()
        applyParticipantMatchEventSettingsFromStoredData()
        val list = collectAllDriversForParticipantLiveDisplay()
        if (list.isEmpty()) return
        matchDriverList.clear()
        matchDriverList.addAll(list)
        restoreParticipantMySelfDriverFromStoredData()
        val meUniqueId = currentMatchEvent?.meUniqueId
        val curDevice = getRepository()?.curDevice ?: return
        // With no history yet, a fresh one is made from the live list and nothing else is merged.
        if (curDevice.curHistory == null) {
            curDevice.curHistory = RTHistoryData()
            curDevice.curHistory?.historyUniqueId = meUniqueId
            curDevice.curHistory?.matchedDrivers = list.toMutableList()
            return
        }
        // An empty or null id never overwrites the existing history id.
        if (!meUniqueId.isNullOrEmpty()) {
            curDevice.curHistory?.historyUniqueId = meUniqueId
        }
        // In meStatus 1, existing lap data is kept and only synced. Otherwise the matched drivers
        // are replaced by fresh copies.
        if (currentMatchEvent?.meStatus == 1) {
            val matchedDrivers = curDevice.curHistory?.matchedDrivers
            if (!matchedDrivers.isNullOrEmpty()) {
                var hasLapData = false
                curDevice.curHistory?.matchedDrivers?.forEach { driver ->
                    if (driver.lapsTime.isNotEmpty() || driver.historyLapsCount >= 1) {
                        hasLapData = true
                    }
                }
                // Keep existing local lap data unless it belongs to an older round
                if (hasLapData && !participantLocalLapDataIsStaleForStartTime(curDevice.shareMatchStatusStartTime)) {
                    syncShareMatchDriversToCurHistory()
                    return
                }
            }
        }
        curDevice.curHistory?.matchedDrivers = list.toMutableList()
    }

    private fun collectAllDriversForParticipantLiveDisplay(): MutableList<RTDriver> {
        val list = ArrayList<RTDriver>()
        // Copies of drivers, one per bound car id
        val seenCarIds = LinkedHashSet<Int>()
        for (drivers in listOf(matchDriverList)) {
            for (driver in drivers) {
                // Non-positive ids are skipped. For a repeated id the first driver wins, and the
                // original order is kept.
                if (driver.bindCarId > 0 && !seenCarIds.contains(driver.bindCarId)) {
                    seenCarIds.add(driver.bindCarId)
                    list.add(driver.copy())
                }
            }
        }
        // Marks the copies whose creator matches this device's UUID as the local user.
        for (driver in list) {
            if (driver.creator == getDeviceUUID()) {
                driver.setMySelfJoin(true)
            }
        }
        return list
    }

    private fun refreshUI() {
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
            val matchEventInfo = currentMatchEvent?.matchEventInfo ?: getFunctionData()
            if (matchEventInfo.matchRule == 1) {
                raceDuration.set(matchEventInfo.matchLapsCount.toString())
                reckonType.set(1)
            } else {
                raceDuration.set(matchEventInfo.matchDurations.toString())
                reckonType.set(0)
            }
            // A zero duration or lap count shows as an empty field rather than "0".
            if (raceDuration.get() == "0") {
                raceDuration.set("")
            }
            // Zero settings display as blank fields.
            endLapTime.set(if (matchEventInfo.endLapTime == 0) "" else matchEventInfo.endLapTime.toString())
            countdown.set(if (matchEventInfo.countdown == 0) "" else matchEventInfo.countdown.toString())
            minLapTime.set(if (matchEventInfo.minLapTime == 0) "" else matchEventInfo.minLapTime.toString())
            trackLength.set(if (matchEventInfo.trackLength == 0) "" else matchEventInfo.trackLength.toString())
            currentMatchType.set(matchEventInfo.matchType)
            raceInfo.set(matchEventInfo.raceInfo ?: "")
        }
    }

    private fun clearParticipantLapSegmentsPreservingDrivers(device: Device) {
        device.curHistory?.matchedDrivers?.forEach { driver ->
            driver.lapsTime?.clear()
            // Laps restart at -1, and best duration starts at Long.MAX_VALUE so that any real lap
            // compares lower.
            driver.laps = -1
            driver.firstDetectTime = 0L
            driver.lastBestDuration = Long.MAX_VALUE
            driver.matchStatus = 1
        }
    }

    private fun requestAutoNavigateToRacingWork() {
        // Repeated requests are dropped until 1500 ms after the navigation event fires.
        if (participantWorkNavigationInFlight) {
            Log.d("RTMatchEventCreateViewModel", "requestAutoNavigateToRacingWork: 跳过重复跳转")
            return
        }
        participantWorkNavigationInFlight = true
        runMain {
            autoNavigateToRacingWork.call()
            // These flags are set only after the navigation event is posted on the main thread.
            participantRacingNavigationCommitted = true
            rt004_didRouteParticipantFromQRScan = true
            delay({
                participantWorkNavigationInFlight = false
            }, 1500L)
        }
    }

    fun resolveParticipantWorkStartTime(): Long {
        // Priority order is the view model start time, then the device start time, then the status
        // start time. Non-positive values count as unset, and 0 means none is known.
        shareMatchStartTime?.takeIf { it > 0L }?.let { return it }
        val curDevice = getRepository()?.curDevice
        if (curDevice != null) {
            if (curDevice.shareMatchStartTime > 0L) return curDevice.shareMatchStartTime
            if (curDevice.shareMatchStatusStartTime > 0L) return curDevice.shareMatchStatusStartTime
        }
        return 0L
    }

    /**
     * History is kept only for a participant in meStatus 1 who already has laps or a started clock
     * with a start time. Every other case resets it.
     */
    private fun shouldResetHistoryBeforeWorkNavigation(): Boolean {
        if (!isParticipantTakeMode()) return true
        val curDevice = getRepository()?.curDevice ?: return true
        if (currentMatchEvent?.meStatus == 1) {
            val hasLapData = curDevice.curHistory?.matchedDrivers?.any { driver ->
                driver.lapsTime.isNotEmpty() || driver.historyLapsCount >= 1
            } == true
            if (hasLapData) return false
            if (curDevice.isShareMatchElapsedClockStarted() && curDevice.shareMatchStartTime > 0L) return false
        }
        return true
    }
}
