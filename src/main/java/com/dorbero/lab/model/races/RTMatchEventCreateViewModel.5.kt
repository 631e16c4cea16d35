package com.dorbero.lab.model.races

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dorbero.lab.bean.http.DriversRequestBean
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.http.RTRaceRequest
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData

class RTMatchEventCreateViewModel : ToolbarViewModel() {

    /** 已匹配的车手数据列表（LiveData） */
    val matchDrivers: MutableLiveData<List<RTDriver>> = MutableLiveData()

    /** 未匹配的车手数据列表 */
    val notMatchDrivers: MutableLiveData<List<RTDriver>> = MutableLiveData()
    
    /** 车号重复通知：Pair<持有者姓名, 车号字符串> */
    val carIdDuplicated: SingleLiveData<Pair<String, String>> = SingleLiveData()

    /** 通知页面刷新参赛按钮的显隐 */
    val refreshJoinMatchButtonVisibility: SingleLiveData<Void> = SingleLiveData()

    /** 当前 Match Event Data（内存中的当前数据） */
    var currentMatchEvent: RTMatchEventData? = null

    // 已匹配车手数据列表（内存）
    private var matchDriverList = mutableListOf<RTDriver>()

    // 未匹配车手数据列表（内存）
    private var notMatchDriverList = mutableListOf<RTDriver>()

    /** 服务器上已存在的车手 carId */
    private val serverDriverCarIds = mutableSetOf<Int>()

    /** 页面车手参赛开关 */
    private var pageParticipantSwitchOn = false

    /** 已发出删除请求、尚未得到响应的 carId 集合 */
    private val pendingDeleteCarIds = mutableSetOf<Int>()

    /**
     * 更新车手匹配状态（已匹配/未匹配切换）
     */
    fun updateDriverMatching(driver: RTDriver, isMatching: Boolean) {
        // Matching changes are ignored while the page switch is off or in participant take mode.
        if (!pageParticipantSwitchOn) {
            return
        }
        if (isParticipantTakeMode()) {
            return
        }
        // No change means no list move, cloud sync or save.
        if (driver.isMatching == isMatching) return

        // Decided before the lists change. "join" only when switching on a car id the server does
        // not know yet; switching off always sends "update" with raceEnable 0.
        val oldAction = if (isMatching && !serverDriverCarIds.contains(driver.bindCarId)) "join" else "update"

        if (isMatching) {
            // 从未匹配移到已匹配：已在已匹配列表中则不再重复添加
            notMatchDriverList.removeAll { it.bindCarId == driver.bindCarId }
            // Lists are keyed by bindCarId; the guard keeps one entry per car id.
            if (matchDriverList.none { it.bindCarId == driver.bindCarId }) {
                driver.isMatching = true
                matchDriverList.add(driver)
                sortMatchDriversWithMySelfFirst()
            }
        } else {
            // 从已匹配移到未匹配
            matchDriverList.removeAll { it.bindCarId == driver.bindCarId }
            if (notMatchDriverList.none { it.bindCarId == driver.bindCarId }) {
                driver.isMatching = false
                notMatchDriverList.add(driver)
            }
        }

        val raceEnable = if (isMatching) 1 else 0
        if (currentMatchEvent?.isShare == true) {
            syncDriverToCloud(driver, oldAction, raceEnable)
            syncGroupDriversToCloudIfNeeded()
        }
        
        // 同步所有车手数据到 MatchEventData
        syncAllDriversToMatchEvent()
        
        // 仅当比赛事件已持久化时才保存到本地
        if (isMatchEventPersisted()) {
            getRepository()?.saveMatchEvent(currentMatchEvent!!)
        }
        
        // 刷新 UI（从已匹配移到未匹配，或反之）
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
        }
    }

    /**
     * 删除车手
     * @param syncToCloud 是否同步删除操作到云端，默认为 true
     */
    fun deleteDriver(driver: RTDriver, syncToCloud: Boolean = true) {
        // Only positive car ids can be deleted.
        if (driver.bindCarId <= 0) {
            return
        }
        val participantTakeMode = isParticipantTakeMode()
        // In participant take mode only the user's own driver may be deleted; the switch and
        // canDeleteDriver checks apply only outside this mode.
        if (participantTakeMode) {
            if (!applyParticipantMySelfFlagToDriver(driver, driver.creator)) {
                Log.w("RTMatchEventCreateViewModel", "deleteDriver: not my self participant driver, skip delete")
                return
            }
        } else {
            if (!pageParticipantSwitchOn) {
                Log.w("RTMatchEventCreateViewModel", "deleteDriver: pageParticipantSwitchOn is false, skip delete")
                return
            }
            if (!canDeleteDriver(driver)) {
                Log.w("RTMatchEventCreateViewModel", "deleteDriver: canDeleteDriver is false, skip delete")
                return
            }
        }

        if (participantTakeMode) {
            removeParticipantMySelfDriverFromLocalCache(driver.bindCarId)
        }

        val shouldSyncToCloud = syncToCloud && currentMatchEvent?.isShare == true

        // Taken before the lists are pruned; the cloud delete and its callback use this copy.
        val deletedDriverCopy = driver.copy()

        if (shouldSyncToCloud) {
            // Marked before the local removal and before the request. syncDriverDeleteRequest
            // clears it on both success and failure.
            pendingDeleteCarIds.add(driver.bindCarId)
        }

        matchDriverList.removeAll { it.bindCarId == driver.bindCarId }
        notMatchDriverList.removeAll { it.bindCarId == driver.bindCarId }

        currentMatchEvent?.matchedDrivers?.removeAll { it.bindCarId == driver.bindCarId }
        // The JSON is regenerated so the saved form matches the pruned list.
        currentMatchEvent?.matchedDriversJson = Gson().toJson(currentMatchEvent?.matchedDrivers)

        if (isMatchEventPersisted()) {
            getRepository()?.saveMatchEvent(currentMatchEvent!!)
        }

        // The list is re-sorted after removal so the user's own entries stay first.
        sortMatchDriversWithMySelfFirst()

        runMain {
            if (participantTakeMode) {
                // Fresh lists are posted here, so observers get instances distinct from the
                // internal lists.
                matchDrivers.value = ArrayList(matchDriverList)
                notMatchDrivers.value = ArrayList(notMatchDriverList)
            } else {
                matchDrivers.value = matchDriverList
                notMatchDrivers.value = notMatchDriverList
            }
            refreshJoinMatchButtonVisibility.call()
        }

        if (shouldSyncToCloud) {
            syncDriverToCloud(deletedDriverCopy, "delete", 0)
        }
    }

    /**
     * 保存车手（添加或更新）
     */
    fun saveDriver(originalDriver: RTDriver?, driverName: String, carIdStr: String) {
        val name = driverName.trim()
        if (name.isEmpty()) return
        
        // 解析车号（允许为空）
        val carId = carIdStr.toIntOrNull()
        
        // 编辑时车号锁定或车号无效则沿用原车号；新增时车号无效则提示失败
        val finalCarId = if (originalDriver != null) {
            if (shouldLockCarIdWhenEditing(originalDriver)) {
                originalDriver.bindCarId
            } else {
                (carId ?: -1).takeIf { it != -1 } ?: originalDriver.bindCarId
            }
        } else {
            // A new driver needs a parsed car id other than -1.
            if (carId == null || carId == -1) {
                toast(getString(com.lorririx.library.R.string.code_failure))
                return
            }
            carId
        }
        
        // 检查车号是否已被使用（检查所有车手）
        val existingDriver = (matchDriverList + notMatchDriverList).firstOrNull { 
            it.bindCarId == finalCarId && it != originalDriver
        }
        if (existingDriver != null) {
            // 车号重复时通知页面
            carIdDuplicated.value =
                Pair(existingDriver.driverName, String.format("%02d", finalCarId))
            return
        }
        
        // 当前比赛事件不存在时补建
        if (currentMatchEvent == null) {
            val newMatchEvent = RTMatchEventData().apply {
                meUniqueId = getRepository()?.generateMeUniqueId() ?: ""
                // Creation time in seconds, not milliseconds.
                meCreateTime = System.currentTimeMillis() / 1000
            }
            currentMatchEvent = newMatchEvent
        }
        
        if (originalDriver != null) {
            if (!canEditDriver(originalDriver)) {
                Log.w("RTMatchEventCreateViewModel", "saveDriver: 无编辑权限")
                return
            }
            // 更新现有车手
            val oldCarId = originalDriver.bindCarId
            // 更新车手名称和车号
            originalDriver.driverName = name
            // 车号锁定时保留原车号，否则使用新车号
            if (shouldLockCarIdWhenEditing(originalDriver)) {
                originalDriver.bindCarId = oldCarId
            } else {
                originalDriver.bindCarId = finalCarId
            }
            ensureParticipantOwnDriverMatching(originalDriver)
            if (currentMatchEvent?.isShare == true) {
                val raceEnable = raceEnableForDriver(originalDriver)
                if (shouldLockCarIdWhenEditing(originalDriver)) {
                    syncDriverToCloud(originalDriver, "update", raceEnable)
                } else {
                    // Sent through syncMatchPlayerForDriver because the car id may have changed
                    // and the server may need the old id.
                    syncMatchPlayerForDriver(originalDriver, oldCarId, raceEnable)
                }
            }
            
            // 同步所有车手数据到 MatchEventData
            syncAllDriversToMatchEvent()
            saveMatchEvent()
        } else {
            // 添加新车手，默认加入到已匹配列表
            val newDriver = RTDriver().apply {
                this.driverName = name
                bindCarId = finalCarId
                isMatching = true
                creator = getDeviceUUID()
                isMySelfJoin = isParticipantTakeMode()
            }
            matchDriverList.add(newDriver)
            // Participant-created drivers are also kept in the participant cache.
            if (isParticipantTakeMode()) {
                saveParticipantMySelfDriversToCache(listOf(newDriver))
            }
            if (currentMatchEvent?.isShare == true) {
                syncDriverToCloud(newDriver, "join", raceEnableForDriver(newDriver))
                syncGroupDriversToCloudIfNeeded()
            }
            
            // 同步所有车手数据到 MatchEventData
            syncAllDriversToMatchEvent()
            saveMatchEvent()
        }
        
        sortMatchDriversWithMySelfFirst()
        
        // 刷新 UI
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
            refreshJoinMatchButtonVisibility.call()
        }
    }

    /** 同步车手到云端；车号变更且服务器已有旧车号时携带旧车号 */
    private fun syncMatchPlayerForDriver(driver: RTDriver, previousCarId: Int, raceEnable: Int) {
        if (driver.bindCarId <= 0) return

        // The edited driver already carries the new id, so the removals below only drop stale
        // entries still holding the old id. For example, previous 3 and now 8: changed is true,
        // and if the server had 3 the action is "update" with oldCarId 3.
        val carIdChanged = previousCarId > 0 && previousCarId != driver.bindCarId
        // Read before serverDriverCarIds.remove(previousCarId) below; after that removal this
        // check would always be false.
        val serverHadPrevious = serverDriverCarIds.contains(previousCarId)

        if (carIdChanged) {
            matchDriverList.removeAll { it.bindCarId == previousCarId }
            notMatchDriverList.removeAll { it.bindCarId == previousCarId }
            serverDriverCarIds.remove(previousCarId)
            if (serverHadPrevious) {
                pendingDeleteCarIds.add(previousCarId)
            }
        }

        val action = when {
            carIdChanged -> if (serverHadPrevious) "update" else addOrJoinActionForCurrentRole()
            // Enabling a car id the server has not seen must create it rather than update it.
            raceEnable == 1 && !serverDriverCarIds.contains(driver.bindCarId) -> addOrJoinActionForCurrentRole()
            else -> joinOrUpdateActionForDriver(driver)
        }

        syncDriverToCloud(
            driver,
            action,
            raceEnable,
            oldCarId = if (carIdChanged && serverHadPrevious) previousCarId else null
        )
        if (carIdChanged) {
            syncGroupDriversToCloudIfNeeded()
        }
    }

    /**
     * Always "join" here, whatever the role.
     */
    private fun addOrJoinActionForCurrentRole(): String {
        return "join"
    }

    private fun joinOrUpdateActionForDriver(driver: RTDriver): String {
        if (driver.bindCarId <= 0) return "join"
        if (currentMatchEvent?.isShare == true || isParticipantTakeMode()) {
            // With no server ids known yet, every driver is sent as "join".
            if (serverDriverCarIds.isEmpty()) return "join"
            return if (serverDriverCarIds.contains(driver.bindCarId)) "update" else "join"
        }
        return addOrJoinActionForCurrentRole()
    }

    private fun syncDriverToCloud(
        driver: RTDriver,
        action: String,
        raceEnable: Int
    ) {
        syncDriverToCloud(driver, action, raceEnable, null)
    }

    private fun syncDriverToCloud(
        driver: RTDriver,
        action: String,
        raceEnable: Int,
        oldCarId: Int?
    ) {
        // Without a race id nothing is sent, and the local change stands.
        val raceId = getRaceIdFromCurrentMatch() ?: return
        val carId = driver.bindCarId
        if (action == "delete") {
            syncDriverDeleteRequest(driver, raceId, carId)
            return
        }
        val driverData = DriversRequestBean().apply {
            this.raceId = raceId
            // The car id is padded to two digits, matching the duplicate notice format.
            this.carId = String.format("%02d", driver.bindCarId)
            this.driverName = driver.driverName
            this.creator = resolveCreatorForEditMatchPlayer(driver, action)
            this.action = action
            this.raceEnable = raceEnable
        }

        RTRaceRequest.editMatchPlayerWithParams(
            driverData,
            SyncDriverToCloudCallback(action, this, driver, oldCarId, raceEnable)
        )
    }

    private fun syncDriverDeleteRequest(driver: RTDriver, raceId: String, carId: Int) {
        val driverData = DriversRequestBean().apply {
            this.raceId = raceId
            this.carId = String.format("%02d", driver.bindCarId)
            this.driverName = driver.driverName
            this.creator = resolveCreatorForEditMatchPlayer(driver, "delete")
            this.action = "delete"
            this.raceEnable = 0
        }

        RTRaceRequest.editMatchPlayerWithParams(driverData, object : RTRaceRequest.RaceCallback<Void> {
            override fun onSuccess(code: Int, data: Void?) {
                // The id leaves both sets before the group sync, so that sync no longer sees the
                // deleted car.
                serverDriverCarIds.remove(carId)
                pendingDeleteCarIds.remove(carId)
                syncGroupDriversToCloudIfNeeded()
                runMain {
                    applyCloudDriverFromWebSocket(driver, "delete", false)
                }
            }

            override fun onFailure(code: Int, message: String) {
                // Only the pending mark is cleared on failure; serverDriverCarIds still holds the
                // id.
                pendingDeleteCarIds.remove(carId)
                Log.e(
                    "RTMatchEventCreateViewModel",
                    "syncDriverDeleteRequest failed: carId=$carId msg=$message"
                )
            }
        })
    }

    /** Driver 编辑请求回调（编辑、删除统一处理） */
    private class SyncDriverToCloudCallback(
        private val action: String,
        private val viewModel: RTMatchEventCreateViewModel,
        private val driver: RTDriver,
        private val oldCarId: Int?,
        private val raceEnable: Int
    ) : RTRaceRequest.RaceCallback<Void> {
        override fun onSuccess(code: Int, data: Void?) {
            // The server set tracks the new id, and when the car id moved it drops the old one.
            // Later join/update decisions read this set.
            if (action == "join" || action == "update") {
                viewModel.serverDriverCarIds.add(driver.bindCarId)
                if (oldCarId != null && oldCarId != driver.bindCarId) {
                    viewModel.serverDriverCarIds.remove(oldCarId)
                }
                viewModel.syncGroupDriversToCloudIfNeeded()
            } else if (action == "delete") {
                viewModel.serverDriverCarIds.remove(driver.bindCarId)
                viewModel.pendingDeleteCarIds.remove(driver.bindCarId)
                viewModel.syncGroupDriversToCloudIfNeeded()
            }
            // Applying the result touches LiveData, so it runs on the main thread.
            viewModel.runMain {
                viewModel.applyCloudDriverFromWebSocket(
                    driver,
                    action,
                    raceEnable == 1,
                    oldCarId
                )
            }
        }

        override fun onFailure(code: Int, message: String) {
            // 失败时不回滚本地已操作的状态
        }
    }

}
