package com.dorbero.lab.model.races

import android.util.Log
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.dorbero.lab.bean.http.RaceDriverBean
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.utils.NotifyUtil

class RTMatchEventCreateViewModel : ToolbarViewModel() {

    /**
     * 当前 matchEvent 数据
     */
    private var currentMatchEvent: RTMatchEventData? = null

    /**
     * 来源标记：是否从二维码等方式加入过别人分享的 matchEvent
     */
    private var joinedFromQRScan: Boolean = false

    /**
     * 已匹配数量
     */
    private val matchedDriverCountText = ObservableField<String>("0")

    /**
     * 参与方角色：
     * 0 = createMe（创建者）；1 = joineMe（参与者）。
     */
    private var partRole = ObservableField<Int>(0)

    /**
     * 开始比赛结果通知
     */
    private val startRaceResult = SingleLiveData<Boolean>()

    // 已匹配赛车手列表
    private var matchDriverList = mutableListOf<RTDriver>()

    // 未匹配赛车手列表
    private var notMatchDriverList = mutableListOf<RTDriver>()

    // 服务器端当前存在的 carId 集合
    private val serverDriverCarIds = mutableSetOf<Int>()

    // 页面级开关：创建方能否删除赛车手
    private var pageParticipantSwitchOn = false

    override fun rightTextOnClick() {
        if (!ensureOnlineOrShowOfflineDialog()) return
        Log.e("saveMatchEvento0", "11    "+currentMatchEvent!!.meStatus)
        saveMatchEvent()
        toast(getString(R.string.save_suceed))
    }

    /**
     * 当前是参与方（joineMe）视角
     */
    fun isParticipantTakeMode(): Boolean {
        // Any one of the role, a QR join or the event's share flag makes this the participant
        // view.
        return partRole.get() == 1 || joinedFromQRScan || (currentMatchEvent?.isJoinedFromShare == true)
    }

    fun hasMySelfJoined(): Boolean {
        return matchDriverList.any { driver -> driver.isMySelfJoin }
    }

    fun refreshMatchedDriverCount() {
        matchedDriverCountText.set(matchDriverList.size.toString())
    }

    fun hasParticipantEverCreatedOwnDriver(): Boolean {
        if (!isParticipantTakeMode()) return false
        // The stored snapshot still counts after the own driver has left the list, so a
        // participant cannot add a second own car.
        return hasMySelfJoined() || localParticipantMySelfJoinedDriverSnapshot() != null
    }

    /**
     * 参与方加入有效期：从 meCreateTime 起 3 天内；过期后隐藏「加入比赛」入口。
     */
    private fun isParticipantMatchEventExpired(): Boolean {
        val ev = currentMatchEvent ?: return false
        if (!ev.isShare || !ev.isJoinedFromShare) return false
        val nowSec = System.currentTimeMillis() / 1000L
        // 259200 seconds is 3 days (3 × 24 × 3600). meCreateTime is in seconds, so an event
        // created at 1000000 stops accepting joins at 1259200, and the boundary second itself
        // already counts as expired.
        return ev.meCreateTime + 259200L <= nowSec
    }

    /**
     * 是否显示「加入比赛」入口：创建方始终显示；参与方在加入已过期或曾创建过己车时隐藏。
     */
    fun shouldShowJoinMatchButton(): Boolean {
        if (!isParticipantTakeMode()) return true
        if (isParticipantMatchEventExpired()) return false
        return !hasParticipantEverCreatedOwnDriver()
    }

    private fun isParticipantOwnDriverByCreator(creator: String?): Boolean {
        // A missing or empty creator never counts as this device's driver.
        return !creator.isNullOrEmpty() && creator == getDeviceUUID()
    }

    /**
     * 判断 WebSocket 载荷是否表示删除指定车号。
     */
    private fun wasDriverDeletedInPayload(
        carId: Int,
        driverItems: List<Map<String, Any?>>,
        data: Map<String, Any?>
    ): Boolean {
        for (item in driverItems) {
            val itemCarId = extractCarId(item) ?: continue
            if (itemCarId != carId) continue
            if (extractActionFromWebSocketPayload(data, item) == "delete") {
                return true
            }
        }
        // If no item marks the car as deleted, the top-level payload is checked as a single entry.
        // A payload without a car id counts as not deleted.
        val dataCarId = extractCarId(data) ?: return false
        if (dataCarId == carId &&
            extractActionFromWebSocketPayload(data, data) == "delete"
        ) {
            return true
        }
        return false
    }

    /**
     * 参与方删除云端己车时：任意一处证据命中即清除本地缓存。
     */
    private fun shouldClearParticipantOwnDriverCacheOnDelete(
        carId: Int,
        serverDriver: RTDriver,
        localDriver: RTDriver?
    ): Boolean {
        // A non-positive car id never clears the cache. Any one of the three checks below is
        // enough.
        if (!isParticipantTakeMode() || carId <= 0) return false
        val snapshot = localParticipantMySelfJoinedDriverSnapshot()
        if (snapshot != null && snapshot.bindCarId == carId) return true
        if (isParticipantOwnDriverByCreator(serverDriver.creator)) return true
        if (isParticipantOwnDriver(localDriver)) return true
        return false
    }

    /**
     * 参与方从 WebSocket 载荷同步己车缓存：
     * - 载荷删除了己车 → 仅删除己车那一条；
     * - 列表已空 → 清除整份缓存；
     * - 列表中仍有 creator=本机、车号为己车且非 delete 的条目 → 不清除；
     * - 否则 → 仅删除己车那一条。
     */
    private fun syncParticipantMySelfCacheFromServerDriverItems(
        driverItems: List<Map<String, Any?>>,
        data: Map<String, Any?>
    ) {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        val mySelfCarId = localParticipantMySelfJoinedDriverSnapshot()?.bindCarId ?: return
        if (mySelfCarId <= 0) return

        // A delete is checked first so that a delete entry is never mistaken for "still present".
        // Only the own car is removed, not the whole cache.
        if (wasDriverDeletedInPayload(mySelfCarId, driverItems, data)) {
            removeParticipantMySelfDriverFromLocalCache(mySelfCarId)
            return
        }
        // An empty server list clears the whole cache, not just the own car.
        if (driverItems.isEmpty()) {
            clearParticipantMySelfDriversFromCache()
            return
        }
        val localDeviceUUID = getDeviceUUID()
        // The cache is kept only for an item with the own car id, this device as creator, and an
        // action other than delete.
        val keepMySelfInCache = driverItems.any { item ->
            val itemCarId = extractCarId(item) ?: return@any false
            if (itemCarId != mySelfCarId) return@any false
            val creator = item["creator"] as? String
            if (creator != localDeviceUUID) return@any false
            val driverAction = extractActionFromWebSocketPayload(data, item)
            driverAction != "delete"
        }
        if (keepMySelfInCache) return

        removeParticipantMySelfDriverFromLocalCache(mySelfCarId)
    }

    /**
     * 从接口 bean 持久化参与方己车缓存。
     */
    private fun persistParticipantMySelfDriversFromServerBeans(drivers: List<RaceDriverBean>) {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        val localDeviceUUID = getDeviceUUID()
        val mySelfDrivers = drivers.mapNotNull { raceDriverBean ->
            if (raceDriverBean.creator != localDeviceUUID) return@mapNotNull null
            // Missing, non-numeric or non-positive car ids are skipped.
            val carId = raceDriverBean.carId?.toIntOrNull() ?: return@mapNotNull null
            if (carId <= 0) return@mapNotNull null
            RTDriver().apply {
                bindCarId = carId
                driverName = raceDriverBean.driverName ?: RTDriver.defaultDriverName(carId)
                isMatching = raceDriverBean.raceEnable == 1
                isMySelfJoin = true
                creator = raceDriverBean.creator
            }
        }
        // With no own drivers left on the server, the cache is cleared so it mirrors the server
        // list.
        if (mySelfDrivers.isNotEmpty()) {
            saveParticipantMySelfDriversToCache(mySelfDrivers)
        } else {
            clearParticipantMySelfDriversFromCache()
        }
    }

    private fun cacheParticipantMySelfDriverWhenDisabledByHost(serverDriver: RTDriver, carId: Int) {
        if (!isParticipantTakeMode() || !isParticipantOwnDriverByCreator(serverDriver.creator)) return
        val cachedDriverData = RTDriver().apply {
            bindCarId = carId
            driverName = serverDriver.driverName.ifEmpty { RTDriver.defaultDriverName(carId) }
            // A driver disabled by the host is cached as not matching but stays marked as own.
            isMatching = false
            isMySelfJoin = true
            creator = serverDriver.creator ?: getDeviceUUID()
        }
        saveParticipantMySelfDriversToCache(listOf(cachedDriverData))
    }

    /**
     * 同步完成后持久化参与方己车缓存；比赛已入库时一并保存比赛。
     */
    private fun persistParticipantDriverCacheAfterSync() {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        val mySelfDriverList = matchDriverList.filter { driverData -> driverData.isMySelfJoin }
        saveParticipantMySelfDriversToCache(mySelfDriverList)
        // The event is saved only if it is already stored locally.
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(currentMatchEvent!!)
        }
    }

    /**
     * 当前 [currentMatchEvent] 是否已持久化到本地库。
     */
    fun isMatchEventPersisted(): Boolean {
        val ev = currentMatchEvent ?: return false
        // A shared event with a raceId is looked up by raceId alone. The lookup below, by
        // contrast, tries meUniqueId first.
        if (ev.isShare && !ev.raceId.isNullOrEmpty()) {
            return repository?.loadMatchEventByRaceId(ev.raceId) != null
        }
        if (!ev.meUniqueId.isNullOrEmpty()) {
            if (repository?.getMatchEventByUniqueId(ev.meUniqueId) != null) {
                return true
            }
        }
        return false
    }

    /**
     * 解析本地库中的 MatchEvent：优先 meUniqueId → raceId。
     */
    private fun resolvePersistedMatchEvent(): RTMatchEventData? {
        val ev = currentMatchEvent ?: return null
        if (!ev.meUniqueId.isNullOrEmpty()) {
            repository?.getMatchEventByUniqueId(ev.meUniqueId)?.let { return it }
        }
        if (!ev.raceId.isNullOrEmpty()) {
            repository?.loadMatchEventByRaceId(ev.raceId)?.let { return it }
        }
        return null
    }

    /** 比赛状态只能单调递增 */
    private fun mergeMeStatusMonotonic(incoming: Int): Int {
        val fromMemory = currentMatchEvent?.meStatus ?: 0
        val fromDb = resolvePersistedMatchEvent()?.meStatus ?: 0
        // This takes the highest of memory, database and incoming. With memory 2, database 1 and
        // incoming 1, the result stays 2, so a late or repeated notice can never move the status
        // backwards.
        return maxOf(fromMemory, fromDb, incoming)
    }

    private fun applyMeStatusMonotonic(incoming: Int): Int {
        val next = mergeMeStatusMonotonic(incoming)
        currentMatchEvent?.meStatus = next
        return next
    }

    /**
     * 是否允许新增赛车手：创建者始终可加；参与方仅在尚未创建自己参赛车辆时可加。
     */
    fun canAddDriver(): Boolean {
        if (!isParticipantTakeMode()) return true
        return !hasParticipantEverCreatedOwnDriver()
    }

    /**
     * 分享的云端赛事且有 raceId 时，以云端赛车手列表为准。
     */
    private fun usesCloudDriverListForMatchUI(): Boolean {
        val ev = currentMatchEvent ?: return false
        if (!ev.isShare) return false
        return !getRaceIdFromCurrentMatch().isNullOrEmpty()
    }

    /**
     * 判断是否可以编辑某位赛车手
     */
    fun canEditDriver(driver: RTDriver): Boolean {
        if (!isParticipantTakeMode()) return true
        return applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    /**
     * 判断是否可以删除某位赛车手
     */
    fun canDeleteDriver(driver: RTDriver): Boolean {
        // A host's delete right comes only from the page switch.
        if (!isParticipantTakeMode()) return pageParticipantSwitchOn
        return applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    /**
     * EditMatchPlayer 时解析赛车手的 creator：
     * add/join 用本机 UUID；否则依次取 driver、已匹配/未匹配列表、比赛中存储的赛车手的 creator，都没有则用本机 UUID。
     */
    private fun resolveCreatorForEditMatchPlayer(driver: RTDriver, action: String): String {
        // add and join always use this device's UUID, whatever the driver carries.
        when (action) {
            "add",
            "join" -> return getDeviceUUID()
        }
        driver.creator?.takeIf { it.isNotEmpty() }?.let { return it }
        matchDriverList.find { it.bindCarId == driver.bindCarId }?.creator
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        notMatchDriverList.find { it.bindCarId == driver.bindCarId }?.creator
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        // The stored JSON is rebuilt first so that matchedDrivers is current before the lookup.
        currentMatchEvent?.rebuildMatchedDriversFromStoredJson()
        currentMatchEvent?.matchedDrivers?.find { it.bindCarId == driver.bindCarId }?.creator
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        return getDeviceUUID()
    }

    private fun rebuildServerDriverCarIdsFromDriverItems(driverItems: List<Map<String, Any?>>) {
        // The set is cleared first so that car ids the server dropped do not linger. Ids that are
        // missing or not positive are left out.
        serverDriverCarIds.clear()
        driverItems.forEach { raceDriverItem ->
            extractCarId(raceDriverItem)?.takeIf { it > 0 }?.let { carId ->
                serverDriverCarIds.add(carId)
            }
        }
    }

    override fun call(notifyItemId: Int) {
        // Online-state notices 2 and 3 only refresh the device state.
        if (notifyItemId == 2 || notifyItemId == 3) {
            refreshDeviceOnline()
            return
        }
        when (notifyItemId) {
            80 -> runMain {  // 收到开始比赛通知
                // 只有比赛状态单调递增，详见 applyMeStatusMonotonic
                applyMeStatusMonotonic(1)
                Log.e("更新比赛状态", "12    "+currentMatchEvent!!.meStatus+"   isShare"+currentMatchEvent?.isShare)
                // The local save skips the cloud sync. The status goes up separately below, and
                // only for shared events.
                saveMatchEvent(syncToCloud = false)
                if (currentMatchEvent?.isShare == true) {
                    uploadMatchStatusToCloud(1)
                }
                startRaceResult.value = true
            }
            144 -> {
                if (currentMatchEvent?.isShare == true || isParticipantTakeMode()) {
                    fetchRaceInfo()
                }
            }
            152 -> {
                // A payload that is not a map is ignored.
                val message = NotifyUtil.getInstance().getData(notifyItemId) as? Map<String, Any> ?: return
                runMain {
                    handleGroupMessage(message.toMutableMap())
                }
            }
        }
    }

    fun loadData() {
        // A scanned event that is not yet stored has no local record, so it starts from the race
        // config.
        if (joinedFromQRScan && !isMatchEventPersisted()) {
            loadRaceConfig()
            if (isParticipantTakeMode()) {
                applyParticipantMatchEventSettingsFromStoredData()
            }
        } else if (currentMatchEvent != null) {
            loadFromMatchEvent()
        } else {
            loadRaceConfig()
        }
        if (isParticipantTakeMode() && joinedFromQRScan) {
            applyEditorFromScannedMatchData()
        }

        // A new host event gets a unique id, a creation time in seconds, and copies of the global
        // drivers, stored both as a list and as JSON.
        if (currentMatchEvent == null && !isParticipantTakeMode()) {
            val uniqueId = repository?.generateMeUniqueId() ?: ""
            currentMatchEvent = RTMatchEventData().apply {
                meUniqueId = uniqueId
                meCreateTime = System.currentTimeMillis() / 1000
            }
            val allDrivers = RTAppManager.getInstance().allDrivers
            currentMatchEvent?.matchedDrivers = allDrivers.map { it.copy() }.toMutableList()
            currentMatchEvent?.matchedDriversJson = Gson().toJson(currentMatchEvent?.matchedDrivers)
        } else if (!isParticipantTakeMode()) {
            // An existing host event is replaced by its stored version when one is found.
            resolvePersistedMatchEvent()?.let { persisted ->
                currentMatchEvent = persisted
            }
        }

        loadMatchPattern()
        loadDrivers()
        // Only a host event without a raceId merges draft drivers from the global list.
        if (!isParticipantTakeMode() && getRaceIdFromCurrentMatch().isNullOrEmpty()) {
            mergeHostDraftDriversFromGlobalIfNeeded()
        }

        // Shared events and participants subscribe to real-time updates and fetch the race info.
        if (shouldSubscribeRealTime()) {
            registerNotify()
            ensureRealTimeSocketSubscribed()
            fetchRaceInfo()
        }
    }

    private fun shouldSubscribeRealTime(): Boolean {
        val ev = currentMatchEvent
        return (ev != null && ev.isShare) || isParticipantTakeMode()
    }

}
