/*
 * Backs a history screen for one driver's laps in a saved session. initData deep-copies the
 * driver, parses the session JSON and fills bound fields with the session title, best, average and
 * consecutive-lap times and a finish forecast. Each lap edit copies the lap list and lets
 * LapSegmentEditHelper change the copy. It then puts the copy back on the working driver and runs
 * saveAndReload, which recomputes the list, stats and total time and writes the driver back into
 * the session's matched-drivers JSON. In free practice (match type 3), FreePracticeSessionHelper
 * groups laps into sessions, holds collapse and ranking state and answers adapter queries. Laps
 * can also be exported to CSV or turned into a shadow-run record.
 */
package com.dorbero.lab.model.history

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.lab.bean.FpOverallStats
import com.dorbero.lab.bean.FpSessionData
import com.dorbero.lab.bean.FpSessionStats
import com.dorbero.lab.bean.RTHistoryLapSegment
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTShadowRunRecord
import com.dorbero.lab.helper.FreePracticeSessionHelper
import com.dorbero.lab.helper.LapSegmentEditHelper
import com.dorbero.lab.helper.LapStatsHelper
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.manager.RTShadowRunStorage
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingAction
import com.lorririx.library.command.BindingCommand
import com.lorririx.library.utils.LapActivityManager
import com.lorririx.library.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Edits always act on currentDriver, a private copy of the driver passed to initData. They reach
 * storage only through saveToHistory, which is called after every edit and on back.
 */
class HistoryDriverDetailsViewModel : ToolbarViewModel() {

    // 当前选择的驾驶员数据
    var currentDriver: RTDriver? = null
        /**
         * Set only in initData, as a Gson round-trip copy, so lap edits never touch the caller's
         * RTDriver instance.
         */
        private set

    // 当前比赛历史数据
    var historyData: RTHistoryData? = null
        /**
         * Stays null when initData gets a null or empty JSON string. In that case saveToHistory
         * and exportCSV return at once, and the session title and shadow run fall back to the
         * current time.
         */
        private set

    // 排名（第几名）
    var rank = ObservableField<Int>(0)

    // 驾驶员名称
    var driverName = ObservableField<String>("")

    // 总用时
    var totalTime = ObservableField<String>("--")

    // 剩余时间文本
    var timeLeft = ObservableField<String>("")

    // 圈数统计
    var bestLapTime = ObservableField<String>("--")      // 最佳圈时间
    var best2LapsTime = ObservableField<String>("--")    // 第2快圈时间
    var best3LapsTime = ObservableField<String>("--")    // 第3快圈时间
    var avgLapTime = ObservableField<String>("--")       // 平均圈时

    // 最佳圈数动态标题
    var lab2Title = ObservableField<String>("--")        // "2圈最快"
    var lab3Title = ObservableField<String>("--")        // "3圈最快"
    var lab2 = ObservableField<String>("--")             // 2圈数据
    var lab3 = ObservableField<String>("--")             // 3圈数据

    // 比赛预测
    var forecastLaps = ObservableField<String>("--")     // 预测圈数
    var forecastTime = ObservableField<String>("--")     // 预测时间

    // 速度单位显示控制
    var showAverageSpeed = MutableLiveData<Boolean>()    // 是否显示平均速度
    var speedUnit = ObservableField<String>("")          // 速度标签(KPH/MPH)

    // 活动模式类型（练习/排位/比赛）
    var matchType = SingleLiveData<Int>()

    // 是否为自由练习模式
    var isFreePracticeCall = SingleLiveData<Boolean>()
    /**
     * Holds the same flag as isFreePracticeCall. This observable copy is what the branches below
     * read to choose free-practice paths.
     */
    var isFreePractice = ObservableBoolean(false)

    // UI控制
    // 是否显示比赛预测区域
    var showForecast = ObservableBoolean(true)

    // Session 标题（格式：Practice Session 7.14）
    var sessionTitle = ObservableField<String>("")

    // 最佳圈数标签
    var bestLapLabel = ObservableField<String>()
    var best3LapsLabel = ObservableField<String>()

    // 最佳性能标签
    var avgLapLabel = ObservableField<String>()
    var top5Label = ObservableField<String>()
    var top10Label = ObservableField<String>()
    var forecastLabel = ObservableField<String>()

    // 列表标题标签
    var bestLapRowLabel = ObservableField<String>()
    var avgLapRowLabel = ObservableField<String>()
    var bestPerformanceLabel = ObservableField<String>()
    var headerHashLabel = ObservableField<String>()
    var headerTimestampLabel = ObservableField<String>()
    var headerDurationLabel = ObservableField<String>()
    var headerSpeedLabel = ObservableField<String>()

    // 影子追逐操作按钮显示控制
    var isShowShadowRun = ObservableBoolean(false)

    /**
     * Receives the same list instance that currentDriver.getLapsTime() returns, so observers see
     * the driver's current segments without a copy.
     */
    var lapSegments = MutableLiveData<List<RTHistoryLapSegment>>()

    /** 列表显示的总圈数 */
    var totalLapsCount = ObservableField<Int>(0)

    // 更新统计数据事件，通知UI刷新统计部分
    var statsUpdated = SingleLiveData<Void>()

    // 列表更新通知
    var lapListUpdated = SingleLiveData<Void>()

    // 自由练习 Session 分组数据
    val fpSessionGroupsLiveData = SingleLiveData<List<FpSessionData>>()

    // 自由练习 Session 统计数据
    val fpSessionStatsLiveData = SingleLiveData<Map<Int, FpSessionStats>>()
    val fpOverallStatsLiveData = SingleLiveData<FpOverallStats?>()

    // 自由练习 Session 分组数据
    private var fpSessionGroups: List<FpSessionData> = emptyList()
    /**
     * Keeps state between calls (session groups, top-3 rankings, collapse flags). The adapter
     * query methods further down read that state, so it must be recomputed after any change to the
     * laps.
     */
    private val freePracticeHelper = FreePracticeSessionHelper(SYNC_TAG)

    // 导出结果
    private val _exportComplete = MutableLiveData<String>()
    /**
     * Both names point at one MutableLiveData, so the public property can also be written to.
     */
    val exportComplete: MutableLiveData<String> = _exportComplete

    private val _exportError = MutableLiveData<String>()
    val exportError: MutableLiveData<String> = _exportError

    /** 与 [initData] 中 [RTDriver.bindCarId] 一致（未初始化时为 -1） */
    private var driverCarId: Int = -1

    // Portrait/Landscape orientation
    var isLandScapeCall = SingleLiveData<Boolean>()
    var isLandScape = ObservableBoolean(false)
    var isDetailedData = ObservableBoolean(true)

    // 返回：先保存再关闭
    var backClick = BindingCommand<Void>(BindingAction {
        // Saves before finishing, so lap edits still in currentDriver are written into the history
        // record before the screen closes.
        saveToHistory()
        finish()
    })

    // 切换横竖屏
    var rotateClick = BindingCommand<Void>(BindingAction { isLandScapeCall.call() })

    // 导出 CSV
    var exportClick = BindingCommand<Void>(BindingAction { exportCSV() })

    // 切换详细数据显示
    var detailedDataClick = BindingCommand<Void>(BindingAction {
        // Flips the current value, so each click alternates between detailed and compact data.
        isDetailedData.set(!isDetailedData.get())
    })

    // 创建影子追逐
    var selShadowRunClick = BindingCommand<Void>(BindingAction { createShadowRunFromCurrent() })

    companion object {
        private const val SYNC_TAG = "===SyncIOS==="
        private const val TAG = "HistoryDriverDetailsViewModel"
    }

    /**
     * 初始化数据
     */
    fun initData(rank: Int, driver: RTDriver, historyDataJson: String?, matchTypeValue: Int) {
        // 设置排名
        this.rank.set(rank)

        // 设置驾驶员名字
        driverName.set(driver.driverName)

        // 保存驾驶员车辆ID
        driverCarId = driver.bindCarId

        // 设置2圈和3圈的标题
        lab2Title.set("2 ${getString(R.string.race_laps)}")
        lab3Title.set("3 ${getString(R.string.race_laps)}")

        // 深拷贝到工作副本，避免修改原对象
        val gson = Gson()
        // Serializing and deserializing through Gson gives a separate object graph. Later
        // setLapsTime and flag changes then stay off the passed-in driver until saveToHistory
        // writes them back.
        currentDriver = gson.fromJson(
            gson.toJson(driver),
            object : TypeToken<RTDriver>() {}.type
        )

        // 反序列化传入的 historyDataJson 参数（无磁盘 IO）
        if (!historyDataJson.isNullOrEmpty()) {
            historyData = gson.fromJson(historyDataJson, object : TypeToken<RTHistoryData>() {}.type)
        }

        // 设置活动模式类型
        matchType.value = matchTypeValue

        // 判断当前是否是自由练习模式
        isFreePractice.set(matchTypeValue == 3)
        // Match type 3 is the only value treated as free practice here. It also turns off the
        // forecast and switches configAllDataSource and getTopRank to the free-practice helper.
        isFreePracticeCall.value = matchTypeValue == 3

        // 自由练习模式不显示比赛预测区域
        showForecast.set(!isFreePractice.get())
        // Every init resets orientation to portrait and detail display to on, whatever the
        // previous state of this ViewModel was.
        isLandScape.set(false)
        isDetailedData.set(true)

        // 1. 读取平均速度显示设置
        showAverageSpeed.value = RTAppManager.getInstance().settingData?.showAverageSpeed ?: true

        // 3. 初始化字符串资源和标签
        initStringResources()

        // 4. 更新显示数据
        updateDisplayData()

        // 5. 绑定多布局适配器数据源
        configAllDataSource()

        // 6. 更新统计数据（最佳时间、平均圈时等）
        updateStats()

        // 7. 更新时间and状态
        updateTimeAndStatus()
    }

    /**
     * 初始化字符串资源和标签
     */
    private fun initStringResources() {
        // 最佳圈数标签
        bestLapLabel.set(getString(R.string.race_best))
        best3LapsLabel.set("3 ${getString(R.string.race_laps)}")

        // 最佳性能标签
        avgLapLabel.set(getString(R.string.average))
        top5Label.set("${getString(R.string.best_performance)}5")
        top10Label.set("${getString(R.string.best_performance)}10")
        forecastLabel.set(getString(R.string.race_forecast))

        // 列表标题标签
        bestLapRowLabel.set(getString(R.string.race_best))
        avgLapRowLabel.set(getString(R.string.average))
        bestPerformanceLabel.set(getString(R.string.best_performance))

        // 表头标签
        headerHashLabel.set("#")
        headerTimestampLabel.set(getString(R.string.time))
        headerDurationLabel.set(getString(R.string.duration))
        headerSpeedLabel.set(getString(R.string.speed))
    }

    /**
     * 更新显示数据 - 包含驾驶员名字、session名字
     */
    private fun updateDisplayData() {
        // 更新驾驶员名字
        val currentDriver = this.currentDriver
        val driverName = currentDriver?.driverName ?: ""
        this.driverName.set(driverName)

        // 更新 session 标题
        sessionTitle.set(fetchSessionName())
    }

    fun fetchSessionName(): String {
        // Returns an empty title when no device is connected, even if historyData is present.
        if (repository.curDevice == null) {
            return ""
        }

        // Reads the LiveData that initData sets first. Calling this before initData gives 0, which
        // maps to the practice name.
        val currentMatchType = matchType.value ?: 0

        // 1. 获取对应模式的名称
        val modeName = when (currentMatchType) {
            0 -> getString(R.string.practice_parttern)
            1 -> getString(R.string.qualifying_parttern)
            2 -> getString(R.string.race_parttern)
            3 -> getString(R.string.free_parttern)
            else -> getString(R.string.practice_parttern)
        }

        // 2. 格式化比赛日期（无历史数据时使用当前时间）
        val datePart = TimeUtils.formatMonthDay(
            historyData?.getTime() ?: (System.currentTimeMillis() / 1000)
        )

        return "$modeName ${getString(R.string.session)} $datePart"
    }

    /**
     * 获取最新的驾驶员数据
     */
    private fun getLatestDriver(): RTDriver? {
        return currentDriver
    }

    /**
     * 更新统计数据
     */
    private fun updateStats() {
        // Returns without touching any field when there is no driver or no functionData. The
        // labels then keep their previous text, initially "--".
        val driver = getLatestDriver() ?: return
        val lapsTime = driver.getLapsTime()

        // 获取功能数据用于获取比赛规则
        val functionData = RTAppManager.getInstance().functionData
        if (functionData == null) {
            return
        }

        // 计算有效的圈数时间（过滤掉无效数据）
        val lapTimes = mutableListOf<Long>()

        var isInitial = true
        // Collects one duration per counted lap, in list order, in hundredths of a second (the
        // unit formatTimeFrom10ms formats).
        for (segment in lapsTime!!) {
            // 跳过删除/忽略圈段；第一个有效圈段起始时间为 0 时视为初始圈并跳过
            if (segment.isRemoved || segment.isIgnored) continue
            // Only the first segment that is neither removed nor ignored is checked for startTime
            // 0. After that isInitial is false, so a later zero start is counted normally.
            if (isInitial && segment.getStartTime() == 0L) {
                isInitial = false
                continue
            }
            isInitial = false
            // A segment with children adds each child's duration and never its own. Children are
            // not checked for their own removed or ignored flags here.
            if (segment.getChildren().isNotEmpty()) {
                // 处理多圈段（格式 "X-Y"）
                for (childLap in segment.getChildren()!!) {
                    val lapTime = childLap.endTime - childLap.startTime
                    if (lapTime > 0) lapTimes.add(lapTime)
                }
            } else {
                // 处理普通圈段（格式 "X"）
                val lapTime = segment.endTime - segment.startTime
                // Only plain segments also need a positive endTime. A zero or negative duration is
                // dropped for both kinds.
                if (lapTime > 0 && segment.endTime > 0) lapTimes.add(lapTime)
            }
        }

        val totalLaps = lapTimes.size
        // Sorted ascending for the best three. Example: laps [3000, 2900, 3100] give best 2900,
        // second 3000, third 3100, and an average of 9000 / 3 = 3000. The average uses Long
        // division, so it truncates.
        val sortedTimes = lapTimes.sorted()

        // 计算各项统计数据
        // 最佳圈时间
        val bestTime = if (sortedTimes.isNotEmpty()) sortedTimes[0] else null
        bestLapTime.set(bestTime?.let { TimeUtils.formatTimeFrom10ms(it) } ?: "--")

        // 第2快和第3快圈时间
        val bestTime2 = if (sortedTimes.size >= 2) sortedTimes[1] else null
        best2LapsTime.set(bestTime2?.let { TimeUtils.formatTimeFrom10ms(it) } ?: "--")

        val bestTime3 = if (sortedTimes.size >= 3) sortedTimes[2] else null
        best3LapsTime.set(bestTime3?.let { TimeUtils.formatTimeFrom10ms(it) } ?: "--")

        // 平均圈时
        val averageTime = if (totalLaps > 0) lapTimes.sum() / totalLaps else null
        avgLapTime.set(averageTime?.let { TimeUtils.formatTimeFrom10ms(it) } ?: "--")

        // 最快连续2圈和3圈时间
        val bestConsecutive2 = if (totalLaps >= 2) {
             // Given the unsorted lapTimes, so any pairing of neighbouring laps follows list
             // order, not speed order.
             LapStatsHelper.findMinSumOfTwoContinuousNumbers(lapTimes)
        } else null
        lab2.set(bestConsecutive2?.let { TimeUtils.formatTimeFrom10ms(it) } ?: "--")

        val bestConsecutive3 = if (totalLaps >= 3) {
             LapStatsHelper.findMinSumOfThreeContinuousNumbers(lapTimes)
        } else null
        lab3.set(bestConsecutive3?.let { TimeUtils.formatTimeFrom10ms(it) } ?: "--")

        // 比赛预测：基于比赛规则（按圈数或按时间）预测最终圈数和完成时间
        // 自由练习模式不显示预测
        if (isFreePractice.get() || totalLaps <= 0) {
            // 自由练习模式或无圈数数据时，forecast设为"--"
            forecastLaps.set("--")
            forecastTime.set("--")
        } else {
            // 找到第一个未忽略且未删除的圈段
            val firstValidLap = driver.getLapsTime()?.firstOrNull {
                !it.isIgnored && !it.isRemoved
            }
            // The forecast average divides the first valid segment's endTime (the total elapsed
            // time) by the count of counted laps. Unlike the loop above, this lookup does not skip
            // an initial segment.
            if (firstValidLap != null && totalLaps > 0) {
                // 平均每圈用时 = (该圈段结束时间 / 100.0) / 有效圈数
                val firstLapTime = firstValidLap.endTime
                // Example: endTime 30000 with 10 counted laps gives (30000 / 100.0) / 10 = 30.0
                // seconds per lap.
                val avgLapTimeSeconds = (firstLapTime / 100.0) / totalLaps

                // 获取当前比赛的规则
                val matchRule = functionData.matchRule
                val predictedFinalLaps: Int
                val predictedFinalTime: Long

                if (matchRule == 1) {
                    // 按圈数比赛：预测圈数 = 设置的比赛圈数
                    predictedFinalLaps = functionData.matchLapsCount.toInt()
                    // With the 30 s example and matchLapsCount 15, the forecast is 15 laps and 30
                    // × 15 × 100 = 45000, shown as 450 s.
                    predictedFinalTime = (avgLapTimeSeconds * predictedFinalLaps * 100).toLong()
                } else {
                    // 按时间比赛：计算需要多少圈才能达到比赛时长
                    // 比赛时长（分钟）转换为秒，公式：分钟 * 60
                    // 预测圈数 = 比赛时长（秒）/ 平均每圈用时（秒）+ 1
                    val durationInSeconds = functionData.matchDurations.toDouble() * 60.0
                    // The +1 counts the lap started when time runs out. Example: a 5-minute race
                    // is 300 s; 300 / 30 + 1 = 11 laps, and 30 × 11 × 100 = 33000. toInt()
                    // truncates any fraction before the lap count is used.
                    predictedFinalLaps = ((durationInSeconds / avgLapTimeSeconds) + 1).toInt()
                    predictedFinalTime = (avgLapTimeSeconds * predictedFinalLaps * 100).toLong()
                }
                // 显示预测的圈数和时间
                forecastLaps.set(predictedFinalLaps.toString())
                // 格式化预测总时间：avgLapTimeSeconds * predictedFinalLaps
                forecastTime.set(TimeUtils.formatTimeFrom10ms(predictedFinalTime))
            } else {
                // 无有效圈数数据，显示"--"
                forecastLaps.set("--")
                forecastTime.set("--")
            }
        }

        // 通知UI刷新统计部分
        statsUpdated.call()
    }



    private fun updateTimeAndStatus() {
        val driver = getLatestDriver() ?: return

        // 获取最后一圈的结束时间（即总用时）
        val lapsTime = driver.getLapsTime()
        // Takes the first element as the latest lap, so the list is read newest first. Its endTime
        // is the elapsed total. With an empty or null list the total shows as formatted 0.
        val lastLap = lapsTime?.firstOrNull()
        val totalTimeValue = lastLap?.endTime ?: 0L

        totalTime.set(TimeUtils.formatTimeFrom10ms(totalTimeValue))

        // 剩余时间（比赛完成后显示Finish）
        timeLeft.set(getString(R.string.finish))
    }

    /**
     * 重新计算统计数据并刷新界面
     */
    private fun saveAndReload() {
        Log.d(TAG, "========== saveAndReload 开始 ==========")
        getLatestDriver()?.refreshHistoryStats()
        configAllDataSource()
        updateStats()
        updateTimeAndStatus()
        lapListUpdated.call()
        saveToHistory()
        Log.d(TAG, "========== saveAndReload 结束 ==========")
    }

    /**
     * 重新配置所有数据源
     */
    private fun configAllDataSource() {
        val driver = getLatestDriver()
        val segments = driver?.getLapsTime() ?: emptyList()
        // The shown count comes from LapSegmentEditHelper's rules, not from the statistics loop,
        // so it can differ from the number of laps used for best and average times.
        totalLapsCount.set(LapSegmentEditHelper.countDisplayLaps(segments))
        lapSegments.value = segments

        // 自由练习：刷新 Session 分组与排名
        if (isFreePractice.get()) {
            refreshFreePracticeUi(segments)
        }
    }

    /**
     * 刷新自由练习的UI及相关计算
     */
    private fun refreshFreePracticeUi(segments: List<RTHistoryLapSegment>) {
        // The helper works on a new list object that holds the same segment instances, so the
        // driver's list order is untouched. Any flags the helper sets on segments are still
        // shared.
        val segmentsCopy = segments.toMutableList()
        // Passes true for free practice regardless of isFreePractice. This path is also reached
        // from toggleSessionCollapsed.
        freePracticeHelper.recomputeSessionsOnly(segmentsCopy, true)
        freePracticeHelper.recomputeTop3Rankings(segmentsCopy, true)
        publishFpSessionGroups(segmentsCopy)
    }

    /**
     * 构建并发布自由练习的 Session 分组数据
     */
    private fun publishFpSessionGroups(segments: List<RTHistoryLapSegment>?) {
        // An empty or null list clears the cached groups and all three LiveData outputs, so stale
        // sessions do not stay on screen.
        if (segments.isNullOrEmpty()) {
            fpSessionGroups = emptyList()
            fpSessionGroupsLiveData.setValue(emptyList())
            fpSessionStatsLiveData.setValue(emptyMap())
            fpOverallStatsLiveData.setValue(null)
            return
        }
        val functionData = RTAppManager.getInstance().functionData
        // A missing or non-positive track length is passed as 0.
        val trackLength = if (functionData?.trackLength != null && functionData.trackLength > 0) {
            functionData.trackLength
        } else 0
        val speedUnit = RTAppManager.getInstance().settingData?.speedUnit ?: 0
        // Passes the session end time (0 when historyData is null) and the driver's first
        // detection time, letting the helper place session boundaries.
        val endTsSeconds = historyData?.getTime() ?: 0L
        val result = freePracticeHelper.buildSessionGroups(
            segments, true, endTsSeconds, getLatestDriver()?.firstDetectTime ?: 0L, trackLength, speedUnit
        )
        fpSessionGroups = result.groups
        fpSessionGroupsLiveData.setValue(result.groups)
        fpSessionStatsLiveData.setValue(result.statsBySessionId)
        fpOverallStatsLiveData.setValue(result.overallStats)
    }

    /**
     * 拆分历史圈段
     */
    fun splitLapSegment(section: Int) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        // Every edit below follows one pattern: copy the list, let the helper change the copy and
        // report whether anything changed, and write back and reload only when it did. An index
        // the helper rejects therefore causes no save.
        val working = segments.toMutableList()
        val changed = LapSegmentEditHelper.splitLapSegment(working, section)
        if (!changed) return
        driver.setLapsTime(working)
        saveAndReload()
    }

    /**
     * 取消拆分历史圈段
     */
    fun unsplitLapSegment(section: Int) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        // Same copy, edit and write-back flow as splitLapSegment, using the helper's unsplit
        // operation.
        val working = segments.toMutableList()
        val changed = LapSegmentEditHelper.unsplitLapSegment(working, section)
        if (!changed) return
        driver.setLapsTime(working)
        saveAndReload()
    }

    /**
     * 删除圈段
     */
    fun removeLapSegment(section: Int) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        // Marks the segment through the helper on the copy. Nothing is saved when the helper
        // reports no change.
        val working = segments.toMutableList()
        val changed = LapSegmentEditHelper.removeLapSegment(working, section)
        if (!changed) return
        driver.setLapsTime(working)
        saveAndReload()
    }

    /**
     * 取消删除圈段
     */
    fun restoreRemovedLapSegment(section: Int) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        val working = segments.toMutableList()
        // Uses the helper's history-specific restore operation. A no-change result leaves the
        // driver and the history record as they were.
        val changed = LapSegmentEditHelper.restoreHistoryRemovedLap(working, section)
        if (!changed) return
        driver.setLapsTime(working)
        saveAndReload()
    }

    /**
     * 忽略圈段
     */
    fun ignoreLapSegment(section: Int) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        val working = segments.toMutableList()
        // Ignored segments are still kept in the list. updateStats, the export and
        // getGlobalTopRank all skip them.
        val changed = LapSegmentEditHelper.ignoreLapSegment(working, section)
        if (!changed) return
        driver.setLapsTime(working)
        saveAndReload()
    }

    /**
     * 取消忽略圈段
     */
    fun unignoreLapSegment(section: Int) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        val working = segments.toMutableList()
        // Reverses ignoreLapSegment through the helper, then reloads stats so the lap counts
        // again.
        val changed = LapSegmentEditHelper.unignoreLapSegment(working, section)
        if (!changed) return
        driver.setLapsTime(working)
        saveAndReload()
    }

    /**
     * 删除子圈（多圈分解中的小圈）
     * @param section 父圈段索引
     * @param row 子圈索引
     * @param timeOrdered 子圈索引是否按时间顺序
     */
    fun removeChildLap(section: Int, row: Int, timeOrdered: Boolean = false) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        val working = segments.toMutableList()
        // timeOrdered is passed through unchanged, so the helper decides how row maps to a child
        // index.
        val changed = LapSegmentEditHelper.removeChildLap(working, section, row, timeOrdered)
        if (!changed) return
        driver.setLapsTime(working)
        saveAndReload()
    }

    /**
     * 删除整个圈段
     */
    fun removeWholeSegment(section: Int) {
        val driver = getLatestDriver() ?: return
        val segments = driver.getLapsTime()
        val working = segments.toMutableList()

        // A section at or past the end is a no-op. A negative section is not checked here.
        if (section >= working.size) return

        if(section != 0){
            working[section].isRemoved = true
            working[section].children.clear()

            // If every earlier entry is already removed, this stays section − 1 even though that
            // entry is removed.
            var prevNonRemovedIndex = section - 1

            for(i in section-1 downTo 0){
                if (!working[i].isRemoved) {
                    prevNonRemovedIndex = i
                    break
                }
            }

            // The nearest non-removed earlier entry takes the endTime of the first non-removed
            // later entry as its startTime, so its duration now covers the removed lap too.
            // Example: removing index 2 with 1 and 3 live sets working[1].startTime =
            // working[3].endTime.
            for(i in section+1 until working.size){
                if (!working[i].isRemoved){
                    working[prevNonRemovedIndex].startTime = working[i].endTime
                    break //找到第一个就跳出循环
                }
            }
        }else{
            // Index 0 has no earlier entry to extend, so it is only marked removed and cleared.
            // Unlike the helper-based edits, this path always saves.
            working[section].isRemoved = true
            working[section].children.clear()
        }

        driver.setLapsTime(working)
        saveAndReload()
    }


    /**
     * 保存当前数据到历史记录
     */
    fun saveToHistory() {
        val driver = currentDriver ?: return
        val history = historyData ?: return

        // 刷新驾驶员数据的统计信息
        driver.refreshHistoryStats()

        // 更新驾驶员数据到matchedDriversJson
        val gson = Gson()
        val driversType = object : TypeToken<MutableList<RTDriver>>() {}.type
        // A parse failure or a null result gives an empty list. The rewrite below then stores an
        // empty JSON array.
        val drivers: MutableList<RTDriver> = try {
            gson.fromJson<MutableList<RTDriver>>(
                history.getMatchedDriversJson(),
                driversType
            ) ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }

        // 替换AND重新组装
        val updatedDrivers = mutableListOf<RTDriver>()
        for (existingDriver in drivers) {
            // Matches by bindCarId and keeps the list order. A driver whose car ID is not already
            // in the list is not added, and every entry with a matching ID is replaced.
            if (existingDriver.bindCarId == driver.bindCarId) {
                updatedDrivers.add(driver)
            } else {
                updatedDrivers.add(existingDriver)
            }
        }

        history.setMatchedDriversJson(gson.toJson(updatedDrivers))

        // 保存到本地历史记录
        repository.updateHistory(history)
        Log.d(TAG, "保存到历史记录成功")
    }

    /**
     * 导出 CSV 文件
     * CSV 格式：列
     * Session Name, Session Date, Session Kind, Session Duration, Driver Name, Driver TSP ID, Driver Rank, Lap Index, Lap End Time, Lap Duration, Lap Kind
     */
    fun exportCSV() {
        val driver = currentDriver ?: return
        val history = historyData ?: return

        // Any exception while creating or writing the file is caught, so the caller sees only
        // exportError with a fixed message. On success exportComplete receives the file's absolute
        // path.
        try {
            val filePath = createCSVFile(driver, history)
            _exportComplete.setValue(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            _exportError.setValue("导出失败")
        }
    }

    /**
     * 创建 CSV 文件
     * 列名用逗号分隔，数据行用逗号分隔
     */
    private fun createCSVFile(driver: RTDriver, history: RTHistoryData): String {
        val context = Utils.getContext()
        val currentDateTime = TimeUtils.getCurrentDateTimeString()
        // The timestamp from TimeUtils keeps repeated exports of one driver from sharing a file
        // name.
        val fileName = "driver_" + driver.driverName.replace('/', '_') + "_" + currentDateTime + ".csv"
        // The file goes to the app-specific external files directory. The driver name is used in
        // the file name with path separators replaced by underscores.
        val csvFile = File(context.getExternalFilesDir(null), fileName)

        FileOutputStream(csvFile).use { fos ->
            // 写入 UTF-8 BOM（\uFEFF）
            val bom = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())
            // Written once at the start, before the header row.
            fos.write(bom)

            // 写入列名
            val columns = arrayOf(
                "Session Name", "Session Date", "Session Kind",
                "Session Duration", "Driver Name", "Driver TSP ID",
                "Driver Rank", "Lap Index", "Lap End Time", "Lap Duration", "Lap Kind"
            )
            val columnHeader = columns.joinToString(",")
            fos.write(columnHeader.toByteArray())
            fos.write("\n".toByteArray())

            val driverFromHistory = driver

            // A missing stored name falls back to fetchSessionName, which adds a date and can be
            // empty when no device is connected.
            val sessionName = if (history.sessionName != null) history.sessionName else fetchSessionName()
            val sessionDate = TimeUtils.formatYearMonthDayHourMinute(history.getTime())

            // Reads the match type stored on the history record, not the matchType LiveData, so
            // the kind column reflects the saved session.
            val fpActivityTypeStr = when (history.matchType) {
                1 -> getString(R.string.qualifying_parttern)
                2 -> getString(R.string.race_parttern)
                3 -> getString(R.string.free_parttern)
                else -> getString(R.string.practice_parttern)
            }
            val fpTotalDuration = history.getTotalDurations()
            val fpDriverName = driverFromHistory.driverName
            val fpDriverTspId = driverFromHistory.bindCarId.toString()
            val fpDriverRank = this.rank.get() ?: 0

            // 写入 Lap 数据行
            var lapIndex = 0
            val filteredLaps = driverFromHistory.getLapsTime()

            // 反向遍历圈段
            for (lap in filteredLaps!!.reversed()) {
                // 处理多圈段（格式 "X-Y"）
                if (lap.getChildren().isNotEmpty()) {
                    for (childLap in lap.getChildren()!!.reversed()) {
                        // For segments with children, only each child's own flags are checked. The
                        // parent's removed or ignored flags are not consulted on this path.
                        if (!childLap.isRemoved && !childLap.isIgnored) {
                            lapIndex++
                            val lapKind = "Inferred"
                            writeCSVRow(
                                fos, lapIndex, childLap, sessionName, sessionDate,
                                fpActivityTypeStr, fpTotalDuration, fpDriverName, fpDriverTspId, fpDriverRank, lapKind
                            )
                        }
                    }
                } else {
                    // 处理普通圈段（格式 "X"）
                    if (!lap.isRemoved && !lap.isIgnored) {
                        // A plain segment with endTime 0 is labelled "Initial"; any other end time
                        // is labelled "Normal". Child rows are always "Inferred".
                        lapIndex++
                        val lapKind = if (lap.endTime != 0L) {
                            "Normal"
                        } else {
                            "Initial"
                        }
                        writeCSVRow(
                            fos, lapIndex, lap, sessionName, sessionDate,
                            fpActivityTypeStr, fpTotalDuration, fpDriverName, fpDriverTspId, fpDriverRank, lapKind
                        )
                    }
                }
            }
        }

        return csvFile.getAbsolutePath()
    }

    /**
     * 写入单条 Lap 数据行
     */
    @Throws(IOException::class)
    private fun writeCSVRow(
        fos: FileOutputStream,
        lapIndex: Int,
        lapSegment: RTHistoryLapSegment,
        sessionName: String?,
        sessionDate: String,
        fpActivityTypeStr: String,
        fpActivityDuration: Int,
        fpDriverName: String,
        fpDriverTspId: String,
        fpDriverRank: Int,
        lapKind: String
    ) {
        // 时间转换为秒
        val lapEndTime = (lapSegment.endTime / 100.0)
        val lapDuration = ((lapSegment.endTime - lapSegment.startTime) / 100.0)

        val rowData = arrayOf(
            escapeCSV(sessionName!!),           // Session Name
            escapeCSV(sessionDate),             // Session Date
            escapeCSV(fpActivityTypeStr),       // Session Kind
            fpActivityDuration.toString(),      // Session Duration
            escapeCSV(fpDriverName),            // Driver Name
            fpDriverTspId,                      // Driver TSP ID
            fpDriverRank.toString(),            // Driver Rank
            (lapIndex - 1).toString(),          // Lap Index（从0开始）
            String.format(Locale.US, "%.2f", lapEndTime),  // Lap End Time
            String.format(Locale.US, "%.2f", lapDuration), // Lap Duration
            escapeCSV(lapKind)                  // Lap Kind
        )

        val row = rowData.joinToString(",")
        fos.write(row.toByteArray())
        fos.write("\n".toByteArray())
    }

    /**
     * 转义 CSV 字段中的特殊字符
     * 如果字段包含逗号、引号或换行符，需要用双引号包围，并对内部引号进行转义
     */
    private fun escapeCSV(value: String?): String {
        if (value == null || value.isEmpty()) {
            return ""
        }

        // 如果包含逗号、引号或换行符，需要用双引号包围
        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            // Example: a"b,c becomes "a""b,c". Inner quotes are doubled and the whole field is
            // quoted. Values without those characters are returned unchanged.
            return "\"" + value.replace("\"", "\"\"") + "\""
        }

        return value
    }

    /**
     * 仅重新计算 Session 分组和统计数据
     * 不刷新 UI 或展开/折叠状态
     */
    fun recomputeFreePracticeSessionsOnly() {
        val driver = getLatestDriver() ?: return
        val lapsTime = driver.getLapsTime() ?: return
        val segments = lapsTime.toMutableList()
        // Works on a copy of the list and passes the real free-practice flag. Only helper state
        // changes; no LiveData is published.
        freePracticeHelper.recomputeSessionsOnly(segments, isFreePractice.get())
    }


    fun getFpSessionIdAtSection(section: Int): Int {
        // Takes no lap list, so the answer comes from state inside freePracticeHelper. It stays
        // current only after that state was last recomputed.
        return freePracticeHelper.getSessionIdAtSection(section)
    }

    fun getFpEffectiveRowCountForSection(section: Int): Int {
        val driver = getLatestDriver()
        val lapsTime = driver?.getLapsTime() ?: return 0
        // Returns 0 when there is no driver or lap list. Otherwise it reads the driver's current
        // list.
        return freePracticeHelper.getEffectiveRowCountForSection(lapsTime, section, isFreePractice.get())
    }

    fun isSessionZeroSerialLap(section: Int): Boolean {
        val driver = getLatestDriver()
        val lapsTime = driver?.getLapsTime() ?: return false
        // Returns false when no laps are loaded. The helper gets the live list and the current
        // mode flag.
        return freePracticeHelper.isSessionZeroSerialLap(lapsTime, section, isFreePractice.get())
    }

    /**
     * 获取指定 Section 的基准最老绝对索引
     * @return 基准最老绝对索引（baseOldestAbsoluteIndex），如果不存在则返回 0
     */
    fun getSerialOldestBaseForSection(section: Int): Int {
        val driver = getLatestDriver()
        val lapsTime = driver?.getLapsTime() ?: return 0
        return freePracticeHelper.getSerialOldestBaseForSection(lapsTime, section, isFreePractice.get())
    }

    fun recomputeFpSessionFirstMinLapIndexPaths() {
        val driver = getLatestDriver() ?: return
        val lapsTime = driver.getLapsTime() ?: return
        // Passes the driver's own list, not a copy, to the ranking recompute.
        freePracticeHelper.recomputeTop3Rankings(lapsTime, isFreePractice.get())
    }

    /**
     * 切换 Session 分组的折叠/展开状态
     * 如果 sessionId 为 -1，则表示整体统计，其他表示 Session ID
     */
    fun toggleSessionCollapsed(sessionId: Int) {
        // -1 is reserved for the overall stats block. Every other value is a session ID.
        if (sessionId == -1) {
            freePracticeHelper.toggleOverallStatsCollapsed()
        } else {
            freePracticeHelper.toggleSessionCollapsed(sessionId)
        }
        // 刷新UI
        val driver = getLatestDriver()
        // Regrouping and republishing after the toggle lets the collapse change reach observers
        // through fpSessionGroupsLiveData.
        driver?.getLapsTime()?.let { refreshFreePracticeUi(it) }
    }

    // ==================== 影子追逐操作按钮事件 ====================

    /**
     * 创建影子追逐
     * 根据 currentDriver 构造影子追逐记录并保存到本地
     */
    private fun createShadowRunFromCurrent() {
        val driver = currentDriver ?: return
        val history = historyData

        // 提取当前 driver 对象中的圈时戳
        val triggerTimes = extractTriggerTimesFromDriver(driver)
        // With no usable lap times nothing is stored and the screens stay open.
        if (triggerTimes.isEmpty()) {
            // 无圈数数据，不创建
            return
        }

        // 确定比赛类型和名称
        val sessionNameFinal = if (history != null && !history.sessionName.isNullOrEmpty()) {
            history.sessionName
        } else {
            val currentMatchType = matchType.value ?: 0
            val modeName = when (currentMatchType) {
                0 -> getString(R.string.practice_parttern)
                1 -> getString(R.string.qualifying_parttern)
                2 -> getString(R.string.race_parttern)
                3 -> getString(R.string.free_parttern)
                else -> getString(R.string.practice_parttern)
            }
            "$modeName ${getString(R.string.session)}"
        }

        // 获取比赛时间（Unix 时间戳秒）
        val matchTime = history?.getTime() ?: (System.currentTimeMillis() / 1000)

        // 创建影子追逐记录
        val shadowRunRecord = RTShadowRunRecord.create(
            driver.driverName,
            driver.bindCarId,
            sessionNameFinal,
            matchTime,
            history?.historyUniqueId,
            matchType.value ?: 0,
            triggerTimes
        )
        // addOrUpdateRecord receives the history's unique ID when historyData is present and null
        // otherwise.
        RTShadowRunStorage.getInstance().addOrUpdateRecord(shadowRunRecord)

        // Runs only after the record is stored. It closes every instance of the three history
        // screens, including the one showing this ViewModel.
        removeAllActivity()
    }

    /**
     * 删除所有界面
     */
    private fun removeAllActivity() {
        // 移除 RacingHistoryActivity
        LapActivityManager.getInstance().removeAllActivities(RacingHistoryActivity::class.java)
        // 移除 HistoryDetailActivity
        LapActivityManager.getInstance().removeAllActivities(HistoryDetailActivity::class.java)
        // 移除 HistoryDriverDetailsActivity
        LapActivityManager.getInstance().removeAllActivities(HistoryDriverDetailsActivity::class.java)
    }

    /**
     * 从 RTDriver 中提取圈时戳数组
     */
    private fun extractTriggerTimesFromDriver(driver: RTDriver): List<Long> {
        val triggerTimes = mutableListOf<Long>()
        val laps = driver.getLapsTime()

        for (lap in laps!!) {
            if (lap.isRemoved || lap.isIgnored) {
                continue
            }
            if (lap.getChildren().isNotEmpty()) {
                for (child in lap.getChildren()!!) {
                    // Children must be live, end after 0 and have a non-zero span. Plain segments
                    // need only a positive endTime, since their flags were checked above.
                    if (!child.isRemoved && !child.isIgnored && child.endTime > 0 && child.startTime != child.endTime) {
                        triggerTimes.add(child.endTime) // endTime 单位是 0.01s
                    }
                }
            } else {
                if (lap.endTime > 0) {
                    triggerTimes.add(lap.endTime)
                }
            }
        }

        // 按时间排序
        triggerTimes.sort()
        return triggerTimes
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val speedUnitStringRes =
            if (RTAppManager.getInstance().settingData?.speedUnit == 0) R.string.kph else R.string.mph

        // 2. 拼接成：速度(KPH) or 速度(MPH)
        val fullSpeedLabel = getString(R.string.speed) + "(" + getString(speedUnitStringRes) + ")"

        // 3. 设置给 ViewModel 的字段
        speedUnit.set(fullSpeedLabel)

        // Rebuilds the list and stats on every resume once initData has run, so setting changes
        // made on other screens are applied.
        if (getLatestDriver() != null) {
            configAllDataSource()
            updateStats()
            updateTimeAndStatus()
        }
    }


    fun onOrientationChanged(isLandscape: Boolean) {
        isLandScape.set(isLandscape)
    }

    fun getTopRank(section: Int, row: Int): Int {
        // Free practice ranks within the helper's own session layout. Other modes rank across the
        // whole lap list.
        if (isFreePractice.get()) {
            return freePracticeHelper.getTopRank(section, row)
        } else {
            return getGlobalTopRank(section, row)
        }
    }


    /**
     * Returns 0, 1 or 2 when the lap at (findIndex, relativeIndex) is among the three fastest, and
     * −1 otherwise. A plain segment uses row 0.
     */
    private fun getGlobalTopRank(findIndex: Int, relativeIndex: Int): Int {
        val driver = getLatestDriver() ?: return -1
        val lapsTime = driver.getLapsTime()

        // 展平所有实际耗时，并记录坐标 (findIndex, relativeIndex, duration)
        val allLaps = ArrayList<Triple<Int, Int, Long>>()
        for (i in lapsTime!!.indices) {
            val seg = lapsTime[i]
            if (seg.isRemoved || seg.isIgnored) continue

            // Segments with both times 0 are skipped, but this check runs before any duration
            // test. Only laps with a positive duration enter the ranking.
            if (seg.startTime != 0L || seg.endTime != 0L) {
                if (seg.getChildren().isNotEmpty()) {
                    for (j in seg.getChildren().indices) {
                        val child = seg.getChildren()[j]
                        if (!child.isRemoved && !child.isIgnored) {
                            val duration = child.endTime - child.startTime
                            if (duration > 0) {
                                allLaps.add(Triple(i, j, duration))
                            }
                        }
                    }
                } else {
                    val duration = seg.endTime - seg.startTime
                    if (duration > 0) {
                        allLaps.add(Triple(i, 0, duration))
                    }
                }
            }
        }

        if (allLaps.isEmpty()) return -1

        // 排序规则：
        // 1. 比较圈数时间：越小越靠前
        // 2. 再按圈段索引升序
        // 3. 再按子圈索引升序
        val sorted = allLaps.sortedWith(compareBy<Triple<Int, Int, Long>> { it.third }
            .thenBy { it.first }
            .thenBy { it.second })

        // 取成绩排名前三的记录
        val top3Count = minOf(3, sorted.size)
        for (i in 0 until top3Count) {
            val (sIdx, lIdx, _) = sorted[i]
            if (sIdx == findIndex && lIdx == relativeIndex) {
                // 返回 0/1/2：最佳圈、次佳圈或第三佳圈
                return i
            }
        }

        return -1
    }
}
