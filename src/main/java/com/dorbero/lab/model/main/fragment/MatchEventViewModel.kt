/*
 * Backs a screen that lists locally stored match events, deduplicated, filtered by a search
 * keyword and grouped by creation day, and publishes the groups through single-event live data.
 * Which events load depends on filterSharedDeviceMac: if it is empty, only events not joined from
 * a share are loaded; if it is set, only that device's events joined from a share are loaded. On
 * resume, the model registers notifications, refreshes the network and BLE state, and reloads
 * after 500 ms. Loading fills the allMatchEvents cache, which search and searchClick then
 * re-filter without going back to the repository. Deleting a shared event first asks the server to
 * delete the race, then deletes local data and reloads.
 */
package com.dorbero.lab.model.main.fragment

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.R
import com.dorbero.lab.bean.MatchEventRaceGroup
import com.dorbero.lab.bean.http.DeleteRaceRequestBean
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.data.Repository
import com.dorbero.lab.http.RTRaceRequest
import com.dorbero.lab.model.races.MatchEventActivity
import com.dorbero.lab.model.races.RTMatchEventCreateActivity
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand
import com.lorririx.library.utils.AppUtil
import com.lorririx.library.utils.LapActivityManager
import com.lorririx.library.utils.Utils
import kotlin.math.max

class MatchEventViewModel : ToolbarViewModel() {

    companion object {
        private const val TAG = "MatchEventViewModel"

        /**
         * 259200 seconds is 3 × 86400, so a joined shared event expires three days after
         * meCreateTime.
         */
        const val MATCH_EVENT_EXPIRE_SECONDS: Int = 259200

        private const val SECONDS_PER_DAY = 86400L
        private const val SECONDS_PER_HOUR = 3600L
        private const val SECONDS_PER_MINUTE = 60L
    }

    private val _raceGroups = SingleLiveData<List<MatchEventRaceGroup>>()
    val raceGroups: SingleLiveData<List<MatchEventRaceGroup>> = _raceGroups

    private val _errorMessage = SingleLiveData<String>()
    val errorMessage: SingleLiveData<String> = _errorMessage

    private val _isLoading = SingleLiveData<Boolean>()
    val isLoading: SingleLiveData<Boolean> = _isLoading

    /**
     * If this is null or empty, the screen shows host events and addClick may open the create
     * screen; if it is non-empty, the screen shows shared events joined on that device and adding
     * is blocked.
     */
    var filterSharedDeviceMac: ObservableField<String?> = ObservableField()

    var isSharedDeviceMac: ObservableBoolean = ObservableBoolean()

    var isNetworkAvailable: ObservableBoolean = ObservableBoolean(true)

    var deviceOnline: ObservableBoolean = ObservableBoolean(true)

    /**
     * This is null until the first refresh, so the first refresh never republishes the list; later
     * refreshes republish it only when the BLE state flips.
     */
    private var lastDeviceOnline: Boolean? = null

    /**
     * Each successful load replaces this cache; if loading throws before the assignment, the
     * previous list is kept.
     */
    private var allMatchEvents: MutableList<RTMatchEventData> = mutableListOf()

    private var searchKeyword: String = ""

    /**
     * Indexed by meStatus 0, 1 and 2; getStatusColor falls back to the normal text colour for any
     * other index.
     */
    private val statusColors = listOf(
        R.color.rt_practice_color,
        R.color.rt_orange,
        R.color.rt_green_color
    )

    var addClick: BindingCommand<Void?> = BindingCommand {
        // The state is refreshed before the check so the gate uses the current connection rather
        // than a value from the last notification.
        refreshNetworkState()
        if (!isNetworkAvailable.get()) return@BindingCommand
        if (filterSharedDeviceMac.get().isNullOrEmpty()) {
            startActivity(RTMatchEventCreateActivity::class.java)
        }
    }

    var searchClick: BindingCommand<Void?> = BindingCommand {
        filterAndGroup()
    }

    override fun initData() {
        super.initData()
        refreshNetworkState()
        // App id 7 selects the alternate toolbar icon and label; every other id gets the default
        // branding.
        if (AppUtil.sAppId == 7) {
            setLeftIcon1(R.mipmap.ic_500048_id7)
            setLeftText("FASTLAPS")
        } else {
            setLeftIcon1(R.mipmap.ic_500048)
            setLeftText("LapWiz")
        }
    }

    fun isDeviceOnline(): Boolean {
        return deviceOnline.get()
    }

    fun refreshNetworkState() {
        val networkConnected = AppUtil.isNetworkConnected(Utils.getContext())
        val repo = repository as? Repository
        // connectState 3 表示已连接
        val bleConnected = repo?.curDevice?.device?.connectState == 3
        // Despite its name, this flag is true only when the network and the BLE device are both
        // connected.
        isNetworkAvailable.set(networkConnected && bleConnected)

        val previousDeviceOnline = lastDeviceOnline
        lastDeviceOnline = bleConnected
        deviceOnline.set(bleConnected)

        // 设备在线状态切换时，重新发布当前列表
        if (previousDeviceOnline != null && previousDeviceOnline != bleConnected) {
            _raceGroups.value?.let { groups ->
                _raceGroups.value = groups  // 触发 UI 刷新
            }
        }
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        // Clears the activity stack and exits the app rather than just closing this screen.
        LapActivityManager.getInstance().removeAllActivities(MatchEventActivity::class.java)
        LapActivityManager.getInstance().exit()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        registerNotify()
        refreshNetworkState()
        showProgress()
        // The progress shown here is dismissed at the start of loadMatchEvents.
        delay({
            loadMatchEvents()
        }, 500)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unRegisterNotify()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unRegisterNotify()
    }

    override fun call(notifyId: Int) {
        when (notifyId) {
            // Notifications 2 and 3 both only refresh the connection state; all other ids are
            // ignored.
            2,
            3 -> {
                refreshNetworkState()
            }
        }
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
    }

    fun loadMatchEvents() {
        dismissProgress()
        _isLoading.value = true

        // Any repository or grouping exception is logged and posted as an error; the finally block
        // always resets the loading flag.
        try {
            val filterMac = filterSharedDeviceMac.get()

            // 获取所有相关的 MatchEvents，然后按唯一标识去重
            val matchEventDatas = if (filterMac.isNullOrEmpty()) {
                // 未指定设备：只取非共享加入的 MatchEvent
                val allEvents = Repository.getInstance().getHostMatchEvents()
                allEvents.filter { !it.isJoinedFromShare }.deduplicateMatchEvents().toMutableList()
            } else {
                // 指定设备：只取该设备下通过共享加入的 MatchEvent
                val allEvents = Repository.getInstance().getMatchEventsByDeviceMac(filterMac)
                allEvents.filter { it.isJoinedFromShare }.deduplicateMatchEvents().toMutableList()
            }

            allMatchEvents = matchEventDatas
            filterAndGroup()

        } catch (e: Exception) {
            Log.e(TAG, "loadMatchEvents error: ${e.message}")
            _errorMessage.value = "加载失败: ${e.message}"
        } finally {
            _isLoading.value = false
        }
    }

    fun search(keyword: String) {
        searchKeyword = keyword
        filterAndGroup()
    }

    /**
     * 按 MatchEvent 唯一标识去重，每组保留状态最高、其次创建时间最新的一条
     */
    private fun List<RTMatchEventData>.deduplicateMatchEvents(): List<RTMatchEventData> {
        if (isEmpty()) return this

        // A joined event with a raceId is keyed by raceId plus shared MAC, so the same race on two
        // devices stays separate; other events are keyed by meUniqueId, falling back to the row id
        // when meUniqueId is null or empty.
        return this.groupBy { event ->
            if (event.isJoinedFromShare && !event.raceId.isNullOrEmpty()) {
                "joined:${event.raceId}:${event.sharedDeviceMac.orEmpty()}"
            } else {
                event.meUniqueId?.takeIf { it.isNotEmpty() }?.let { "unique:${event.meUniqueId}" }
                    ?: "id:${event.id}"
            }
        }.map { (_, events) ->
            events.maxWithOrNull(compareBy<RTMatchEventData> { it.meStatus }.thenBy { it.meCreateTime })
                ?: events.first()
        }.sortedByDescending { it.meCreateTime }
    }

    private fun filterAndGroup() {
        val keyword = searchKeyword
        // A keyword made only of whitespace counts as blank and shows the whole cache.
        val filteredEvents = if (keyword.isBlank()) {
            allMatchEvents
        } else {
            allMatchEvents.filter { event ->
                val raceName = event.matchEventInfo?.raceName ?: ""
                val raceDate = TimeUtils.formatYearMonthDay(event.meCreateTime)
                // The race name match ignores case, while the keyword is matched as-is against the
                // formatted creation date.
                raceName.contains(keyword, ignoreCase = true) || raceDate.contains(keyword)
            }
        }

        // Events are bucketed by their formatted day string, newest first within each day, and the
        // buckets are ordered by that string descending.
        val groups = filteredEvents
            .groupBy { event ->
                TimeUtils.formatYearMonthDay(event.meCreateTime)
            }
            .map { (date, events) ->
                MatchEventRaceGroup(
                    date,
                    events.sortedByDescending { it.meCreateTime }
                )
            }
            .sortedByDescending { it.date }

        _raceGroups.value = groups
    }

    fun deleteMatchEvent(matchEvent: RTMatchEventData) {
        // The server delete is only attempted for a shared event with a non-empty QR string from
        // which a raceId can be parsed; every other case is deleted locally at once.
        if (matchEvent.isShare) {
            if (!matchEvent.qrCodeStr.isNullOrEmpty()) {
                showProgress()
                val raceId = RTMatchEventData.getRaceIdFromQrCodeStr(matchEvent.qrCodeStr)
                if (!raceId.isNullOrEmpty()) {
                    val bean = DeleteRaceRequestBean()
                    bean.raceId = raceId
                    bean.deviceMac = matchEvent.sharedDeviceMac
                    (this.repository as Repository).deleteRace(bean,
                        object : RTRaceRequest.RaceCallback<Void> {
                            // Local deletion runs whether the server call succeeds or fails, so
                            // the event always leaves the list.
                            override fun onSuccess(code: Int, data: Void?) {
                                deleteLocalMatchEventAndHistory(matchEvent)
                            }

                            override fun onFailure(code: Int, message: String) {
                                deleteLocalMatchEventAndHistory(matchEvent)
                                dismissProgress()
                            }
                        })
                    // The return stops the local delete below from running a second time before
                    // the callback fires.
                    return
                }
            }
        }
        deleteLocalMatchEventAndHistory(matchEvent)
    }

    private fun deleteLocalMatchEventAndHistory(matchEvent: RTMatchEventData) {
        // 先删除关联的 HistoryData
        val uniqueId = matchEvent.meUniqueId
        // History is removed by meUniqueId first, then by raceId; the raceId lookup is skipped
        // when it equals meUniqueId so the same key is not looked up twice.
        if (uniqueId != null && uniqueId.isNotEmpty()) {
            val historyData = Repository.getInstance().getHistoryByUniqueId(uniqueId)
            if (historyData != null) {
                Repository.getInstance().deleteHistory(historyData)
            }
        }
        // HistoryData 的 uniqueId 也可能是 raceId
        val raceId = matchEvent.raceId
        if (raceId != null && raceId.isNotEmpty() && raceId != matchEvent.meUniqueId) {
            val historyData = Repository.getInstance().getHistoryByUniqueId(raceId)
            if (historyData != null) {
                Repository.getInstance().deleteHistory(historyData)
            }
        }

        // 删除本地 MatchEvent
        Repository.getInstance().deleteMatchEvent(matchEvent)

        // The progress is dismissed and the list reloaded after 500 ms, which refreshes the groups
        // without the deleted event.
        showProgress()
        delay({
            dismissProgress()
            loadMatchEvents()
        }, 500)
    }

    private fun shouldApplyExpiration(matchEvent: RTMatchEventData): Boolean {
        // Expiry applies only to events that are both shared and joined from a share; all other
        // events never expire and get no expiry text.
        return matchEvent.isShare && matchEvent.isJoinedFromShare
    }

    fun isMatchEventExpired(matchEvent: RTMatchEventData): Boolean {
        if (!shouldApplyExpiration(matchEvent)) return false
        val now = System.currentTimeMillis() / 1000
        // meCreateTime is compared in seconds; an event created at 1000 counts as expired once now
        // reaches 260200.
        return matchEvent.meCreateTime + MATCH_EVENT_EXPIRE_SECONDS <= now
    }

    fun getExpireStatusText(matchEvent: RTMatchEventData): String? {
        if (!shouldApplyExpiration(matchEvent)) return null
        val now = System.currentTimeMillis() / 1000
        // For example, 90000 seconds left gives "1 day", 7200 gives "2 hours", and 30 gives 0
        // minutes, raised to 1 by max; zero or fewer seconds left gives the invalid text.
        val remainSeconds = matchEvent.meCreateTime + MATCH_EVENT_EXPIRE_SECONDS - now
        val days = remainSeconds / SECONDS_PER_DAY
        val hours = remainSeconds / SECONDS_PER_HOUR
        val minutes = max(1, (remainSeconds / SECONDS_PER_MINUTE).toInt())
        return when {
            remainSeconds <= 0 -> Utils.getContext().getString(com.lorririx.library.R.string.me_invalided)
            remainSeconds >= SECONDS_PER_DAY -> Utils.getContext().getString(
                com.lorririx.library.R.string.invalid_day,
                days.toInt()
            )

            remainSeconds >= SECONDS_PER_HOUR -> Utils.getContext()
                .getString(com.lorririx.library.R.string.invalid_hour, hours.toInt())

            else -> Utils.getContext().getString(com.lorririx.library.R.string.invalid_min, minutes)
        }
    }

    fun getStatusText(matchEvent: RTMatchEventData): String {
        // Statuses 0, 1 and 2 map to waiting, in progress and done; any other value gives an empty
        // string.
        return when (matchEvent.meStatus) {
            0 -> getString(com.lorririx.library.R.string.wait_to_start)
            1 -> getString(com.lorririx.library.R.string.on_the_match)
            2 -> getString(com.lorririx.library.R.string.match_done)
            else -> ""
        }
    }

    fun getStatusColor(matchEvent: RTMatchEventData): Int {
        // An expired event is shown in the normal text colour whatever its status.
        return if (isMatchEventExpired(matchEvent)) {
            R.color.rt_text_normal_color
        } else {
            statusColors.getOrElse(matchEvent.meStatus) { R.color.rt_text_normal_color }
        }
    }
}
