/*
 * Loads history records from the repository, keeps only those with no historyUniqueId, and
 * publishes them grouped by day through historyGroups. loadHistories replaces the cached list,
 * while search only stores the keyword; both then run the same filterAndGroup pass over the cache,
 * so typing never re-queries the database. A keyword can match the formatted date, session name,
 * race info, match type label, or any driver name parsed from matchedDriversJson. Every resume and
 * every deletion reloads from the repository.
 */
package com.dorbero.lab.model.history

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.lab.bean.HistoryGroup
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand

class RacingHistoryViewModel : ToolbarViewModel() {

    companion object {
        private const val TAG = "RacingHistoryViewModel"
    }

    private val _historyGroups = MutableLiveData<List<HistoryGroup>>()
    val historyGroups: LiveData<List<HistoryGroup>> = _historyGroups

    /**
     * Fires once per deletion, before the list is reloaded.
     */
    val deleteCompleted = SingleLiveData<Void>()

    // 是否用于 Shadow Run 选择模式
    private var isForShadowRunSelection = false

    // 父Fragment传入的共享设备MAC
    private var filterSharedDeviceMac: String? = null

    // 内部缓存所有历史数据，避免重复查询数据库
    private var allHistories: List<RTHistoryData> = mutableListOf()

    // 当前搜索关键词
    private var searchKeyword = ""

    /** 设置是否用于 Shadow Run 选择模式 */
    fun setForShadowRunSelection(selected: Boolean) {
        isForShadowRunSelection = selected
    }

    /** 设置父Fragment传入的共享设备MAC */
    fun setFilterSharedDeviceMac(mac: String?) {
        filterSharedDeviceMac = mac
    }

    override fun initData() {
        super.initData()
        setTitleText(getString(com.lorririx.library.R.string.sel_match_event))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadHistories()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    // ==================== Data Loading ====================

    /**
     * 加载所有历史记录并按日期分组，同时缓存原始数据
     */
    fun loadHistories() {
        // Each call replaces the cache, so later searches see the repository as it was at the last
        // resume or deletion.
        val allHistories = repository.allHistories!!
        // 仅保留 historyUniqueId 为空的记录
        this.allHistories = allHistories.filterTo(mutableListOf()) { it.historyUniqueId.isNullOrEmpty() }
        filterAndGroup()
    }

    /**
     * 搜索历史记录
     * @param keyword 搜索关键词，为空时显示所有
     */
    fun search(keyword: String) {
        searchKeyword = keyword
        filterAndGroup()
    }

    /**
     * 根据搜索关键词过滤并分组
     */
    private fun filterAndGroup() {
        // isBlank is checked rather than isEmpty, so a keyword of only spaces shows the whole
        // cache.
        val filtered = if (searchKeyword.isBlank()) {
            allHistories
        } else {
            allHistories.filter { history ->
                val year = TimeUtils.formatYearMonthDay(history.time)!!
                // All checks ignore case, and || stops at the first hit, so driver JSON is parsed
                // only when the cheaper text fields fail to match.
                year.contains(searchKeyword, true) ||
                        history.sessionName.contains(searchKeyword, true) ||
                        history.raceInfo.contains(searchKeyword, true) ||
                        getHistoryMatchTypeName(history).contains(searchKeyword, true) ||
                        historyDriversContain(history, searchKeyword)
            }
        }
        // groupBy keeps first-seen key order, so the final sort on the date string sets the group
        // order. Records inside each group are sorted by time, newest first.
        val groups = filtered.groupBy { history ->
            TimeUtils.formatYearMonthDay(history.time)
        }.map { (date, hist) ->
            HistoryGroup(date, hist.sortedByDescending { it.time })
        }.sortedByDescending { it.date }
        _historyGroups.value = groups
    }

    private fun getHistoryMatchTypeName(history: RTHistoryData): String {
        // Any matchType other than 1, 2 or 3, including 0, is searched as the practice label.
        return when (history.matchType) {
            1 -> getString(com.lorririx.library.R.string.qualifying_parttern)
            2 -> getString(com.lorririx.library.R.string.race_parttern)
            3 -> getString(com.lorririx.library.R.string.free_parttern)
            else -> getString(com.lorririx.library.R.string.practice_parttern)
        }
    }

    /** 判断历史记录中是否有车手名称包含关键词，解析失败时视为不匹配 */
    private fun historyDriversContain(history: RTHistoryData, keyword: String): Boolean {
        // A TypeToken subclass is needed because Gson cannot recover the List element type after
        // erasure.
        val type = object : TypeToken<List<RTDriver>>() {}.type
        return try {
            // A null parse result becomes an empty list, and a parse exception returns false, so a
            // record with bad JSON just does not match by driver.
            val drivers = Gson().fromJson<List<RTDriver>>(history.matchedDriversJson, type) ?: emptyList()
            drivers.any { driver ->
                driver.driverName.contains(keyword, true)
            }
        } catch (e: Exception) {
            false
        }
    }

    // ==================== Operations ====================

    fun deleteHistory(history: RTHistoryData) {
        // Delete before reloading, so the refreshed groups no longer hold the removed record.
        repository.deleteHistoryById(history.id)
        deleteCompleted.call()
        loadHistories()
    }

    var exportClick = BindingCommand<Void>({})

}
