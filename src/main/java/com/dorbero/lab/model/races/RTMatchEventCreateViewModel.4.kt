package com.dorbero.lab.model.races

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dorbero.lab.bean.http.RaceDriverBean
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R

class RTMatchEventCreateViewModel : ToolbarViewModel() {

    companion object {
        private const val TAG = "RTMatchEventCreateViewModel"
    }

    //当前比赛事件数据
    private var currentMatchEvent: RTMatchEventData? = null
    /**
     * While this is set, loadDrivers returns without touching the lists.
     */
    private var isWebSocketUpdating = false

    //事件的角色 （0:拥有者）
    private lateinit var partRole: ObservableField<Int?>

    //比赛Match、练习Practice
    private lateinit var currentMatchType: ObservableField<Int?>

    //计算赛制 （0:Duration、1:Laps）
    private lateinit var reckonType: ObservableField<Int?>

    //session名称
    private lateinit var sessionName: ObservableField<String?>

    //时长/圈数
    private lateinit var raceDuration: ObservableField<String?>

    //完赛用时
    private lateinit var endLapTime: ObservableField<String?>

    //倒计时
    private lateinit var countdown: ObservableField<String?>

    //单圈最短用时
    private lateinit var minLapTime: ObservableField<String?>

    //赛道长度
    private lateinit var trackLength: ObservableField<String?>

    //Race Info
    private lateinit var raceInfo: ObservableField<String?>

    //开关匹配（true：开启、false：关闭）
    private lateinit var isSelect: ObservableBoolean

    //已匹配的车手列表
    private lateinit var matchDrivers: MutableLiveData<List<RTDriver>>

    //未匹配的车手列表
    private lateinit var notMatchDrivers: MutableLiveData<List<RTDriver>>

    //List of pilots being matched
    private lateinit var matchDriverList: MutableList<RTDriver>

    //List of drivers not matched
    private lateinit var notMatchDriverList: MutableList<RTDriver>

    private var isMatchPattern = false

    /** 与页面匹配开关一致；用于计算 raceEnable */
    private var pageParticipantSwitchOn: Boolean = false

    private fun localParticipantMySelfJoinedDriverSnapshot(): RTDriver? {
        if (!isParticipantTakeMode()) return null
        val evt = currentMatchEvent ?: return null
        evt.rebuildMatchedDriversFromStoredJson()
        // Only a driver flagged as self-joined and bound to a car (bindCarId > 0) qualifies.
        return currentMatchEvent?.matchedDrivers?.firstOrNull { it.isMySelfJoin && it.bindCarId > 0 }
    }

    /**
     * 参赛者模式下根据创建者与本机（或本地已加入车手）的标识判断是否为本人车手，并写回 isMySelfJoin
     */
    private fun applyParticipantMySelfFlagToDriver(
        driver: RTDriver,
        serverCreator: String? = null,
    ): Boolean {
        if (!isParticipantTakeMode()) return driver.isMySelfJoin
        // Drivers without a bound car (bindCarId <= 0) keep their current flag untouched.
        if (driver.bindCarId <= 0) return driver.isMySelfJoin

        // A non-empty server creator takes priority over the driver's own creator. An empty string
        // counts as absent, and an empty result never overwrites driver.creator.
        val creator = serverCreator?.takeIf { it.isNotEmpty() } ?: driver.creator
        if (!creator.isNullOrEmpty()) driver.creator = creator
        val resolvedCreator = creator ?: ""
        val deviceUUID = getDeviceUUID()
        val localSelf = localParticipantMySelfJoinedDriverSnapshot()
        val localSelfCarId = localSelf?.bindCarId
        // The self identity is the joined driver's creator when it is non-empty, and otherwise the
        // device UUID.
        val selfUUID = localSelf?.creator?.takeIf { it.isNotEmpty() } ?: deviceUUID

        // When a locally joined driver with a car exists, only that same car with a creator equal
        // to the joined identity counts as self. A device UUID match alone is then not enough.
        // Without a local join, a creator equal to the device UUID marks self. Otherwise the
        // existing flag is kept.
        val isSelf = when {
            localSelfCarId != null && localSelfCarId > 0 -> {
                driver.bindCarId == localSelfCarId &&
                        selfUUID.isNotEmpty() &&
                        resolvedCreator.isNotEmpty() &&
                        selfUUID == resolvedCreator
            }
            resolvedCreator.isNotEmpty() && resolvedCreator == deviceUUID -> true
            else -> driver.isMySelfJoin
        }
        driver.isMySelfJoin = isSelf
        return isSelf
    }

    private fun applyParticipantMySelfFlagsToMatchDriverList() {
        if (!isParticipantTakeMode()) return
        matchDriverList.forEach { applyParticipantMySelfFlagToDriver(it, it.creator) }
        restoreParticipantMySelfDriverFromStoredData()
    }

    fun applyParticipantMySelfFlagForDisplay(driver: RTDriver) {
        if (!isParticipantTakeMode()) return
        applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    private fun isParticipantOwnDriver(driver: RTDriver): Boolean {
        if (!isParticipantTakeMode()) return false
        if (driver.bindCarId <= 0) return false
        return applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    private fun ensureParticipantOwnDriverMatching(driver: RTDriver) {
        if (!isParticipantOwnDriver(driver)) return
        driver.isMatching = true
        // The own driver is moved to the matched list, with at most one entry per bindCarId.
        notMatchDriverList.removeAll { it.bindCarId == driver.bindCarId }
        if (matchDriverList.none { it.bindCarId == driver.bindCarId }) {
            matchDriverList.add(driver)
        }
    }

    private fun raceEnableForDriver(driver: RTDriver): Int {
        // The participant's own car is always enabled, even when the page switch is off.
        if (isParticipantOwnDriver(driver)) return 1
        return if (pageParticipantSwitchOn && driver.isMatching) 1 else 0
    }

    private fun participantCarIdsForGroupUpdate(): List<String> {
        if (!pageParticipantSwitchOn) return emptyList()
        // Car ids are zero-padded to two digits: 7 becomes "07", 12 stays "12", and 123 stays
        // "123". With the switch off, no car ids are sent at all.
        return matchDriverList.map { String.format("%02d", it.bindCarId) }
    }

    private fun buildCreateRaceDriverBeans(): List<RaceDriverBean> {
        return collectAllLocalDrivers().map { driver ->
            RaceDriverBean().apply {
                carId = String.format("%02d", driver.bindCarId)
                driverName = driver.driverName
                // A driver without a creator is sent with this device's UUID.
                creator = driver.creator ?: getDeviceUUID()
                raceEnable = raceEnableForDriver(driver)
            }
        }
    }

    private fun mergeHostDraftDriversFromGlobalIfNeeded() {
        if (isParticipantTakeMode()) return
        // Merging only applies to host drafts that have no race id yet.
        if (!getRaceIdFromCurrentMatch().isNullOrEmpty()) return

        val globalDrivers = RTAppManager.getInstance().getAllDrivers()
        val hadLocalDrivers = collectAllLocalDrivers().isNotEmpty()
        val savedMatchEvent = isMatchEventPersisted()

        // A fresh draft with nothing persisted takes the global list wholesale. Otherwise only
        // global drivers whose bindCarId is not already local are added, so local edits are
        // preserved.
        if (!hadLocalDrivers && !savedMatchEvent) {
            if (globalDrivers.isEmpty()) return
            matchDriverList.clear()
            notMatchDriverList.clear()
            globalDrivers.forEach { driver ->
                val copy = driver.copy()
                if (copy.isMatching) matchDriverList.add(copy)
                else notMatchDriverList.add(copy)
            }
        } else {
            if (globalDrivers.isEmpty()) {
                refreshMatchedDriverCount()
                return
            }
            val existingBindIds = collectAllLocalDrivers().map { it.bindCarId }.toSet()
            var logicallyChanged = false
            globalDrivers.forEach { driver ->
                if (driver.bindCarId !in existingBindIds) {
                    val copy = driver.copy()
                    if (copy.isMatching) matchDriverList.add(copy)
                    else notMatchDriverList.add(copy)
                    logicallyChanged = true
                }
            }
            // Nothing new was added, so the count is refreshed and nothing is written back or
            // republished.
            if (!logicallyChanged) {
                refreshMatchedDriverCount()
                return
            }
        }

        syncAllDriversToMatchEvent()
        sortMatchDriversWithMySelfFirst()
        refreshMatchedDriverCount()
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
        }
        Log.d(
            TAG,
            "mergeHostDraftDriversFromGlobalIfNeeded: persisted=$savedMatchEvent global=${globalDrivers.size} match=${matchDriverList.size} notMatch=${notMatchDriverList.size}"
        )
    }

    private fun loadRaceConfig() {
        val functionData = getFunctionData()
        // Any match type other than 2 is treated as 1.
        currentMatchType.set(if (functionData.matchType == 2) 2 else 1)
        reckonType.set(functionData.matchRule)
        if (functionData.matchRule == 1) {
            raceDuration.set(functionData.matchLapsCount.toString())
        } else {
            raceDuration.set(functionData.matchDurations.toString())
        }

        // A stored zero is shown as empty text rather than "0". The other numeric fields below
        // follow the same rule.
        if (raceDuration.get().equals("0")) {
            raceDuration.set("")
        }

        endLapTime.set(if (functionData.endLapTime == 0) "" else functionData.endLapTime.toString())
        countdown.set(if (functionData.countdown == 0) "" else functionData.countdown.toString())
        minLapTime.set(if (functionData.minLapTime == 0) "" else functionData.minLapTime.toString())
        trackLength.set(if (functionData.trackLength == 0) "" else functionData.trackLength.toString())

        raceInfo.set(functionData.raceInfo ?: "")
        sessionName.set(getDefaultSessionName())
    }

    /**
     * 默认会话名称：
     * Qualifying Parttern Session（练习）
     * Race Parttern Session（比赛）
     */
    private fun getDefaultSessionName(): String {
        val functionData = getFunctionData()
        if (functionData.sessionName.isNotEmpty()) {
            return functionData.sessionName
        }
        // A null type counts as 1, and unknown types fall back to the qualifying name.
        return when (currentMatchType.get() ?: 1) {
            1 -> {
                getString(R.string.qualifying_parttern) + " " + getString(R.string.session)
            }

            2 -> {
                getString(R.string.race_parttern) + " " + getString(R.string.session)
            }

            else -> {
                getString(R.string.qualifying_parttern) + " " + getString(R.string.session)
            }
        }
    }

    /**
     * 加载匹配赛制状态
     */
    private fun loadMatchPattern() {
        // A participant's switch is on only when the event already has drivers. A host's switch
        // comes from the repository and defaults to off.
        isMatchPattern = if (isParticipantTakeMode()) {
            !currentMatchEvent?.matchedDrivers.isNullOrEmpty()
        } else {
            getRepository()?.matchPattern ?: false
        }
        isSelect.set(isMatchPattern)
        pageParticipantSwitchOn = isMatchPattern
    }

    /**
     * 加载车手数据
     */
    private fun loadDrivers() {
        // WebSocket 正在刷新时不重新加载
        if (isWebSocketUpdating) return

        // In participant mode, an already loaded list is kept instead of being rebuilt from stored
        // data.
        if (isParticipantTakeMode() && matchDriverList.isNotEmpty()) {
            return
        }
        matchDriverList.clear()
        notMatchDriverList.clear()

        if (currentMatchEvent != null) {
            currentMatchEvent!!.rebuildMatchedDriversFromStoredJson()
            val allDrivers = currentMatchEvent!!.matchedDrivers
            if (allDrivers != null && allDrivers.isNotEmpty()) {
                allDrivers.forEach { driver ->
                    val driverCopy = driver.copy()
                    if (driverCopy.isMatching) {
                        matchDriverList.add(driverCopy)
                    } else {
                        notMatchDriverList.add(driverCopy)
                    }
                }
            }
        } else {
            Log.w(TAG, "loadDrivers: currentMatchEvent is null, drivers list empty")
        }

        sortMatchDriversWithMySelfFirst()

        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
        }
    }

    private fun collectAllLocalDrivers(): List<RTDriver> {
        // Drivers are deduplicated by bindCarId. For an id present in both lists, the unmatched
        // entry's object wins but keeps its first (matched) position. The order is matched drivers
        // first, then drivers found only in the unmatched list.
        val byBindCarId = linkedMapOf<Int, RTDriver>()
        matchDriverList.forEach { byBindCarId[it.bindCarId] = it }
        notMatchDriverList.forEach { byBindCarId[it.bindCarId] = it }
        return byBindCarId.values.toList()
    }

    /**
     * 将本地全名单（含未匹配车手）写回 currentMatchEvent 及其 JSON。
     */
    private fun syncAllDriversToMatchEvent() {
        // Copies are stored, so later edits to the local lists do not change the event until the
        // next sync.
        val allDrivers = collectAllLocalDrivers().map { it.copy() }.toMutableList()
        currentMatchEvent?.apply {
            matchedDrivers = allDrivers
        }
        currentMatchEvent?.apply {
            matchedDriversJson = Gson().toJson(allDrivers)
        }
    }

    private fun sortMatchDriversWithMySelfFirst() {
        runMain {
            // Self-joined drivers come first, then ascending bindCarId. For example, cars (3,no),
            // (1,no), (2,yes) sort as 2, 1, 3.
            val compareByMySelf: Comparator<RTDriver> = compareByDescending { it.isMySelfJoin }
            matchDriverList.sortWith(compareByMySelf.thenBy { it.bindCarId })
            matchDrivers.value = matchDriverList
        }
    }

    /**
     * 保存赛制配置到AppManager
     */
    fun saveRaceConfig() {
        // Participants never write the shared configuration.
        if (isParticipantTakeMode()) return
        val functionData = getFunctionData()
        functionData.matchType = currentMatchType.get() ?: 1
        functionData.matchRule = reckonType.get() ?: 0

        // Only the field for the active rule is written, and the other keeps its previous value.
        // Empty or non-numeric text is saved as 0.
        if (functionData.matchRule == 0) {
            functionData.matchDurations = raceDuration.get()?.toIntOrNull() ?: 0
        } else {
            functionData.matchLapsCount = raceDuration.get()?.toIntOrNull() ?: 0
        }

        functionData.endLapTime = endLapTime.get()?.toIntOrNull() ?: 0
        functionData.countdown = countdown.get()?.toIntOrNull() ?: 0
        functionData.minLapTime = minLapTime.get()?.toIntOrNull() ?: 0
        functionData.trackLength = trackLength.get()?.toIntOrNull() ?: 0
        functionData.raceInfo = raceInfo.get() ?: ""
        functionData.sessionName = sessionName.get()

        RTAppManager.getInstance().setFunctionData(functionData)
    }

    /**
     * 设置匹配规则
     */
    fun setMatchRule(rule: Int) {
        reckonType.set(rule)

        // The rule is stored first so that the field below reloads the stored value for the newly
        // chosen rule.
        val functionData = getFunctionData()
        functionData.matchRule = rule
        RTAppManager.getInstance().setFunctionData(functionData)

        if (rule == 1) {
            raceDuration.set(functionData.matchLapsCount.toString())
        } else {
            raceDuration.set(functionData.matchDurations.toString())
        }
        if (raceDuration.get().equals("0")) {
            raceDuration.set("")
        }
        persistMatchSettingChangeLocallyAndSyncCloudIfShared()
    }

    /**
     * 本地持久化赛制信息；拥有者且赛事已分享时同步云端赛事组信息。
     */
    fun persistMatchSettingChangeLocallyAndSyncCloudIfShared() {
        // 1. 始终先保存本地配置到RTAppManager
        RTAppManager.getInstance().saveFunctionData()

        // 2. 如果是拥有者且赛事已分享，再同步到服务器
        syncCloudGroupSettingsIfNeeded()
    }

    /**
     * 同步云端赛事组信息
     */
    private fun syncCloudGroupSettingsIfNeeded() {
        // 只有拥有者且分享状态下才同步到云端群组
        if (partRole.get() == 0 && currentMatchEvent?.isShare == true) {
            updateGroupInfo("update")
        }
    }
}
