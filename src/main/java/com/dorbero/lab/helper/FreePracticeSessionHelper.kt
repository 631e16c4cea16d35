/*
 * Splits a free-practice lap list into sessions wherever a lap runs far longer than the laps
 * before it. It then marks each session's fastest lap and the fastest lap overall, and packages
 * the laps into per-session groups with statistics. recomputeSessionsOnly fills
 * sessionIdBySection, which every other session lookup reads, so it must run before
 * recomputeTop3Rankings and buildSessionGroups. recomputeTop3Rankings in turn fills
 * lapMarkByPathKey, which buildSessionGroups copies into each FpLapItem as its rank. Collapse
 * state for sessions and for the overall stats is kept in the helper across rebuilds.
 */
package com.dorbero.lab.helper

import android.util.Log
import com.dorbero.lab.bean.FpLapItem
import com.dorbero.lab.bean.FpOverallStats
import com.dorbero.lab.bean.FpSessionData
import com.dorbero.lab.bean.FpSessionStats
import com.dorbero.lab.bean.RTHistoryLapSegment
import com.dorbero.lab.utils.TimeUtils

/**
 * 自由练习 session 划分、最快圈标记、session 分组和 overall 统计。
 */
class FreePracticeSessionHelper(private val logTag: String? = null) {

    /**
     * 与 RTHistoryLapSegment 列表顺序一致；Section 与 session 对应。
     */
    var sessionIdBySection: IntArray = IntArray(0)
        private set
    /**
     * Keyed by "section-row", where row is the visible row. Values are 10 for a session's fastest
     * lap and 11 for the fastest lap overall, and only recomputeTop3Rankings writes them.
     */
    private val lapMarkByPathKey = mutableMapOf<String, Int>()
    /**
     * Read by buildSessionGroups to set each group's collapsed flag. clear() leaves this set as it
     * is, so session collapse survives a clear.
     */
    val collapsedSessionIds = mutableSetOf<Int>()
    /**
     * Starts collapsed and is passed straight to LapStatsHelper.buildOverallStats on each build.
     */
    var overallStatsCollapsed = true
        private set

    /**
     * After this, lookups fall back to session 0 and rank -1 until the recompute methods run
     * again.
     */
    fun clear() {
        sessionIdBySection = IntArray(0)
        lapMarkByPathKey.clear()
        overallStatsCollapsed = true
    }

    fun toggleOverallStatsCollapsed() {
        overallStatsCollapsed = !overallStatsCollapsed
    }

    /** 自由练习单段内最快单圈或整条最快单圈的角标 rank；其它为 -1。 */
    fun getTopRank(section: Int, row: Int): Int =
        lapMarkByPathKey["$section-$row"] ?: -1

    /**
     * Any index outside the current array maps to session 0, which covers every index before
     * recomputeSessionsOnly has run.
     */
    fun getSessionIdAtSection(section: Int): Int {
        if (sessionIdBySection.isEmpty() || section < 0 || section >= sessionIdBySection.size) return 0
        // The final section reports its own stored entry, which recomputeSessionsOnly sets to the
        // newest valid lap's session; with a single section, index 0 is read as usual.
        if (section == sessionIdBySection.size - 1 && section > 0) return sessionIdBySection[section]
        return sessionIdBySection[section]
    }

    /**
     * A section with children reports its visible child count, and this is checked before
     * isRemoved, so a removed parent still contributes its visible children. A removed or
     * gap-marker section without children counts 0; any other section counts 1.
     */
    fun getEffectiveRowCountForSection(
        segments: List<RTHistoryLapSegment>,
        section: Int,
        isFreePractice: Boolean
    ): Int {
        if (section < 0 || section >= segments.size) return 0
        val segment = segments[section]
        if (segment.children.isNotEmpty()) {
            return LapSegmentEditHelper.countVisibleChildren(segment)
        }
        if (segment.isRemoved) return 0
        if (isLegacySyntheticGapMarker(segment, section, segments.size, isFreePractice)) return 0
        return 1
    }

    /** 各 session 内流水编号基为 0 的圈（非尾部行），不参与最快圈标记。 */
    fun isSessionZeroSerialLap(
        segments: List<RTHistoryLapSegment>,
        section: Int,
        isFreePractice: Boolean,
        visibleRow: Int = 0
    ): Boolean {
        // Rows in the tail section are never session-zero laps. Any other row is one when nothing
        // older in its session adds to its base.
        if (!isFreePractice) return false
        val lastSection = segments.size - 1
        if (lastSection < 0 || section == lastSection) return false
        return getSerialOldestBaseForLap(segments, section, visibleRow, isFreePractice) == 0
    }

    /**
     * 该圈在当前 session 内的流水编号基（最老的圈为 0）。
     */
    fun getSerialOldestBaseForLap(
        segments: List<RTHistoryLapSegment>,
        section: Int,
        visibleRow: Int,
        isFreePractice: Boolean
    ): Int {
        // Counts the rows older than this one in the same session. Every later section sharing the
        // session id adds its effective row count, then each row of this section below visibleRow
        // adds one. Example: sections 3 and 4 in the same session with one row each, and section 2
        // with three visible rows, give row 0 a base of 2+2=4 and row 2 a base of 2.
        val sessionId = getSessionIdAtSection(section)
        var base = 0
        for (j in (section + 1) until segments.size) {
            if (getSessionIdAtSection(j) == sessionId) {
                base += getEffectiveRowCountForSection(segments, j, isFreePractice)
            }
        }
        val rowsInSection = getEffectiveRowCountForSection(segments, section, isFreePractice)
        for (r in (visibleRow + 1) until rowsInSection) {
            base++
        }
        return base
    }

    fun getSerialOldestBaseForSection(
        segments: List<RTHistoryLapSegment>,
        section: Int,
        isFreePractice: Boolean
    ): Int = getSerialOldestBaseForLap(segments, section, 0, isFreePractice)

    /**
     * 根据各段耗时重新计算 sessionId：
     * - 索引 0..N-2 为完整圈
     * - 从最老（N-2）遍历到最新（0），耗时超过此前正常段均值 5 倍的段标记为 isSegmented=true，并使 sessionId++
     * - 尾部段：与第一个未删除/未忽略的段相同
     */
    fun recomputeSessionsOnly(segments: MutableList<RTHistoryLapSegment>, isFreePractice: Boolean) {
        if (!isFreePractice) {
            sessionIdBySection = IntArray(0)
            return
        }
        if (segments.isEmpty()) {
            sessionIdBySection = IntArray(0)
            return
        }
        // Gap markers are dropped before ids are assigned, so the indices in sessionIdBySection
        // match the shortened list the caller now holds.
        removeLegacySyntheticGapMarkers(segments, isFreePractice)
        val size = segments.size
        val sessionIds = IntArray(size) { 0 }
        // A lone section is only the tail, so it gets session 0 and its isSegmented flag is left
        // unchanged.
        if (size == 1) {
            sessionIdBySection = sessionIds
            return
        }

        // Flags are cleared first because a segment is only flagged again if it breaks the running
        // average in this pass.
        for (i in segments.indices) {
            segments[i].isSegmented = false
        }
        // 从 index size-2（最老的完整圈）正向遍历到 0
        // 累积耗时只计入正常段，异常段不参与均值
        val normalElapsedList = mutableListOf<Long>()
        var currentSessionId = 0

        // Walks from the oldest complete lap to the newest. Example: elapsed times of 6000 and
        // 6200 average 6100, so a following lap of 40000 exceeds 30500 and is flagged; it and
        // every newer lap then get session 1.
        for (i in (size - 2) downTo 0) {
            val seg = segments[i]
            // 已删除/已忽略不参与分段判断
            if (seg.isRemoved || seg.isIgnored) {
                sessionIds[i] = currentSessionId
                continue
            }

            // Zero-length segments keep the current session. They neither join the average nor
            // start a new session.
            if (seg.startTime == seg.endTime) {
                sessionIds[i] = currentSessionId
                continue
            }

            val elapsed = seg.endTime - seg.startTime

            // The first timed lap can never start a session because there is no average yet.
            // Non-positive elapsed values are never flagged either.
            if (normalElapsedList.isNotEmpty() && elapsed > 0) {
                val runningAvg = normalElapsedList.average()
                if (runningAvg > 0 && elapsed > runningAvg * 5) {
                    seg.isSegmented = true
                }
            }

            if (elapsed > 0) {
                // Flagged gaps stay out of the average so one long break does not raise the
                // threshold for the next.
                if (!seg.isSegmented) normalElapsedList.add(elapsed)
            }

            // The flagged lap itself belongs to the new session, because the increment happens
            // before the assignment.
            if (seg.isSegmented) {
                currentSessionId++
            }
            sessionIds[i] = currentSessionId
        }

        // 尾部段（最新行）sessionId 与第一个非 removed/ignored 段相同
        if (size >= 2) {
            // If every complete lap is removed or ignored, the tail falls back to section 0's id.
            var last = sessionIds[0]
            // 找第一个有效段（跳过 removed/ignored）
            for (j in 0 until size - 1) {
                if (!segments[j].isRemoved && !segments[j].isIgnored) {
                    last = sessionIds[j]
                    break
                }
            }
            sessionIds[size - 1] = last
        }

        sessionIdBySection = sessionIds
    }

    /**
     * 按自由练习 session 标记各 session 最快单圈与整条最快单圈（时长单位 10ms）。
     */
    fun recomputeTop3Rankings(segments: List<RTHistoryLapSegment>, isFreePractice: Boolean) {
        // Outside free practice all marks are dropped, so getTopRank returns -1 for every row.
        if (!isFreePractice) {
            lapMarkByPathKey.clear()
            return
        }
        val size = segments.size

        val bySession = mutableMapOf<Int, MutableList<Triple<Int, Int, Long>>>()
        logD("========== recomputeLapMarks 开始 ==========")
        // Only sections 0..size-2 are candidates. The tail, removed or ignored sections, each
        // session's oldest row and non-positive durations are skipped. With an empty list the
        // range is empty and the marks end up cleared.
        for (section in 0 until size - 1) {
            val sessionId = getSessionIdAtSection(section)
            val seg = segments[section]
            if (seg.isRemoved || seg.isIgnored) continue
            val rowCount = getEffectiveRowCountForSection(segments, section, isFreePractice)
            for (row in 0 until rowCount) {
                if (isSessionZeroSerialLap(segments, section, isFreePractice, row)) {
                    continue
                }
                val dur = LapSegmentEditHelper.getDisplayDuration10msForRow(seg, row)
                if (dur <= 0) continue
                bySession.getOrPut(sessionId) { mutableListOf() }.add(Triple(section, row, dur))
                logD("  候选: session=$sessionId, section=$section, row=$row, dur=$dur")
            }
        }

        // Marks are rebuilt from scratch, so a lap that is no longer fastest also loses its badge.
        lapMarkByPathKey.clear()
        val sessionBestTriples = mutableListOf<Triple<Int, Int, Long>>()
        for ((sessionId, list) in bySession) {
            if (list.isEmpty()) continue
            // Ties on duration go to the smaller section index, then the smaller row, so the same
            // lap is chosen on every recompute. The !! holds because empty lists were skipped
            // above.
            val best = list.minWithOrNull(
                compareBy<Triple<Int, Int, Long>> { it.third }
                    .thenBy { it.first }
                    .thenBy { it.second },
            )!!
            sessionBestTriples.add(best)
            // 单段最快标记为 10
            lapMarkByPathKey["${best.first}-${best.second}"] = 10
            logD("✅ 单段最快: session=$sessionId, section=${best.first}, row=${best.second}, dur=${TimeUtils.formatTimeFrom10ms(best.third)}")
        }

        if (sessionBestTriples.isNotEmpty()) {
            // The overall best is picked from the session bests with the same ordering. Its key is
            // overwritten from 10 to 11, so that lap carries only the overall mark.
            val global = sessionBestTriples.minWithOrNull(
                compareBy<Triple<Int, Int, Long>> { it.third }
                    .thenBy { it.first }
                    .thenBy { it.second },
            )!!
            // 整条最快标记为 11
            lapMarkByPathKey["${global.first}-${global.second}"] = 11
            logD("✅ 整条最快: section=${global.first}, row=${global.second}, dur=${TimeUtils.formatTimeFrom10ms(global.third)}")
        }
    }

    /**
     * 按 session 分组整理自由练习圈数据，并生成各 session 统计与 overall 统计；返回的 groups 按 sessionId 降序。
     */
    fun buildSessionGroups(
        segments: List<RTHistoryLapSegment>,
        isFreePractice: Boolean,
        raceStartTimeSec: Long = 0L,
        firstDetectTime10ms: Long = 0L,
        trackLengthMeters: Int = 0,
        speedUnit: Int = 0
    ): SessionBuildResult {
        if (segments.isEmpty()) {
            return SessionBuildResult(emptyList(), emptyMap(), null)
        }

        val size = segments.size

        // 按 session ID 分组（每段带自己的 index），保持 section 顺序
        val grouped = mutableMapOf<Int, MutableList<Pair<Int, RTHistoryLapSegment>>>()
        for (section in 0 until size) {
            val sessionId = getSessionIdAtSection(section)
            grouped.getOrPut(sessionId) { mutableListOf() }.add(Pair(section, segments[section]))
        }

        val groups = mutableListOf<FpSessionData>()
        val sessionStatsMap = mutableMapOf<Int, FpSessionStats>()
        val allFpItems = mutableListOf<FpLapItem>()

        logD("========== buildSessionGroups 开始 ==========")

        for ((sessionId, rawSegments) in grouped) {
            val fpItems = mutableListOf<FpLapItem>()
            var earliestEndTime = 0L
            var latestEndTime = 0L

            // 过滤已删除段；按 section 降序处理以便跟踪 earliest/latest et
            val filtered = rawSegments.filter { !it.second.isRemoved }
            for ((section, seg) in filtered.sortedByDescending { it.first }) {
                if (earliestEndTime == 0L && seg.endTime > 0) earliestEndTime = seg.endTime
                if (!seg.isIgnored && seg.endTime > 0) {
                    latestEndTime = seg.endTime
                }

                if (seg.children.isNotEmpty()) {
                    val visibleChildCount = LapSegmentEditHelper.countVisibleChildren(seg)
                    for (visibleRow in 0 until visibleChildCount) {
                        fpItems.add(createFpLapItem(segments, section, visibleRow, seg, raceStartTimeSec, firstDetectTime10ms))
                    }
                } else {
                    fpItems.add(createFpLapItem(segments, section, 0, seg, raceStartTimeSec, firstDetectTime10ms))
                }
            }

            // 恢复为 section 升序
            val sorted = fpItems.reversed().map { it }

            val firstValidLapStart10ms = resolveFirstValidLapStartTime(sorted)
            val sessionDuration = latestEndTime - earliestEndTime
            val collapsed = collapsedSessionIds.contains(sessionId)

            groups.add(FpSessionData(
                sessionId,
                firstValidLapStart10ms ?: 0L,
                latestEndTime,
                sorted,
                collapsed
            ).apply {
                sessionClockTimeSec = resolveSessionClockTimeSec(
                    raceStartTimeSec, firstDetectTime10ms, firstValidLapStart10ms
                )
            })

            sessionStatsMap[sessionId] = LapStatsHelper.buildStatsFromLapItems(sorted, sessionDuration)
            allFpItems.addAll(sorted)
        }

        // Sorted ascending here and reversed on return, so callers receive the highest session id
        // first.
        if (groups.size > 1) groups.sortBy { it.sessionId }

        val overallStats = LapStatsHelper.buildOverallStats(
            allFpItems, raceStartTimeSec, trackLengthMeters, speedUnit, overallStatsCollapsed
        )

        return SessionBuildResult(groups.reversed(), sessionStatsMap, overallStats)
    }

    fun toggleSessionCollapsed(sessionId: Int) {
        if (collapsedSessionIds.contains(sessionId)) collapsedSessionIds.remove(sessionId)
        else collapsedSessionIds.add(sessionId)
    }

    data class SessionBuildResult(
        val groups: List<FpSessionData>,
        val statsBySessionId: Map<Int, FpSessionStats>,
        val overallStats: FpOverallStats?
    )

    private fun resolveSessionClockTimeSec(
        raceStartTimeSec: Long,
        firstDetectTime10ms: Long,
        firstValidLapStart10ms: Long?
    ): Long {
        /**
         * Adds the first-detect offset, then converts 10ms ticks to whole seconds by integer
         * division. Example: raceStartTimeSec 1000, firstDetectTime10ms 250 and a lap start of
         * 12345 give 1000 + 12595/100 = 1125. Returns 0 when the race start is not positive or no
         * valid lap exists.
         */
        if (raceStartTimeSec <= 0L || firstValidLapStart10ms == null) return 0L
        return raceStartTimeSec + (firstDetectTime10ms + firstValidLapStart10ms) / 100
    }

    private fun resolveFirstValidLapStartTime(lapItems: List<FpLapItem>): Long? {
        // Takes the earliest start among valid, non-session-zero laps, reading the matching
        // visible child for split laps. Rows with no visible child, or whose end is not after
        // their start, are skipped; null means none qualified.
        var minStart: Long? = null
        for (item in lapItems) {
            if (!item.isValid || item.isSessionZeroSerial) continue
            val seg = item.segment ?: continue
            val target = if (seg.children.isNotEmpty()) {
                FpLapItem.getVisibleChild(seg, item.originalRow) ?: continue
            } else {
                seg
            }
            if (target.startTime == target.endTime || target.endTime <= target.startTime) continue
            val start = target.startTime
            if (minStart == null || start < minStart) minStart = start
        }
        return minStart
    }

    private fun createFpLapItem(
        segments: List<RTHistoryLapSegment>,
        originalSection: Int, visibleRow: Int,
        seg: RTHistoryLapSegment,
        raceStartTimeSec: Long, firstDetectTime10ms: Long
    ): FpLapItem {
        // A missing mark gives rank 0 here, unlike getTopRank's -1.
        val topRank = lapMarkByPathKey["$originalSection-$visibleRow"] ?: 0
        val nextOlderRemoved = isNextOlderLapRemoved(segments, originalSection, visibleRow)
        // Passing true applies the free-practice rules regardless of the flag given to
        // buildSessionGroups.
        val sessionZero = isSessionZeroSerialLap(segments, originalSection, true, visibleRow)
        val item = FpLapItem(originalSection, visibleRow, seg, topRank, nextOlderRemoved, sessionZero)
        // The clock time uses the lap's end time, taken from the visible child for split laps. It
        // stays unset when the race start or that end time is not positive.
        val lapTime10ms = if (seg.children.isNotEmpty()) {
            FpLapItem.getVisibleChild(seg, visibleRow)?.endTime ?: 0L
        } else seg.endTime
        if (raceStartTimeSec > 0L && lapTime10ms > 0) {
            item.lapClockTimeSec = raceStartTimeSec + (firstDetectTime10ms + lapTime10ms) / 100
        }
        return item
    }

    fun isNextOlderLapRemoved(
        segments: List<RTHistoryLapSegment>,
        section: Int,
        visibleRow: Int
    ): Boolean {
        // Without children, the older neighbour is the next section index. With children, the
        // search starts at the child after the resolved visible one and skips ignored children. It
        // returns the first remaining child's removed flag, or false when none follows or the row
        // cannot be resolved.
        if (section < 0 || section >= segments.size) return false
        val seg = segments[section]
        if (seg.children.isEmpty()) {
            return section + 1 < segments.size && segments[section + 1].isRemoved
        }
        val visibleIndex = LapSegmentEditHelper.resolveVisibleChildIndex(seg, visibleRow) ?: return false
        for (i in visibleIndex + 1 until seg.children.size) {
            val child = seg.children[i]
            if (child.isIgnored) continue
            return child.isRemoved
        }
        return false
    }

    private fun isLegacySyntheticGapMarker(
        segment: RTHistoryLapSegment,
        section: Int,
        segmentCount: Int,
        isFreePractice: Boolean
    ): Boolean {
        // A gap marker is a non-removed, non-ignored, non-tail segment with zero length and a
        // positive end time. Never-ended segments and the tail never qualify.
        if (!isFreePractice || section < 0 || section >= segmentCount || section == segmentCount - 1) {
            return false
        }
        return !segment.isRemoved &&
            !segment.isIgnored &&
            segment.startTime == segment.endTime &&
            segment.endTime > 0L
    }

    private fun removeLegacySyntheticGapMarkers(
        segments: MutableList<RTHistoryLapSegment>,
        isFreePractice: Boolean
    ) {
        if (!isFreePractice) return
        // Walking down towards 0 means removeAt only shifts entries already checked. The size is
        // read again on each call, so the last element stays exempt as the tail.
        var section = segments.size - 2
        while (section >= 0) {
            if (isLegacySyntheticGapMarker(segments[section], section, segments.size, isFreePractice)) {
                segments.removeAt(section)
            }
            section--
        }
    }

    private fun logD(message: String) {
        // Nothing is logged when no tag was given.
        if (logTag != null) Log.d(logTag, message)
    }
}
