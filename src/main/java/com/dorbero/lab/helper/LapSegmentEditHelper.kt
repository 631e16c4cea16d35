/*
 * Edits a list of lap segments in place by setting isIgnored and isRemoved flags, splitting a
 * segment into equal child segments, and rewriting neighbouring startTime values when a lap is
 * removed or restored. Every change to a child count goes through configSplitSegmentData, which
 * rebuilds all children from the parent's time span. The counting and duration helpers read the
 * same flags and children. Edit methods return false for an index outside the list or when nothing
 * applies, and in those cases they change nothing.
 */
package com.dorbero.lab.helper

import com.dorbero.lab.bean.RTHistoryLapSegment

object LapSegmentEditHelper {
    /**
     * Ignored is checked first, so an ignored segment counts as one row even if it is also removed
     * or split. Removed segments count zero, and split segments count their non-removed children;
     * for example plain, ignored, removed, and split into 3 with one child removed gives
     * 1+1+0+2=4.
     */
    fun countDisplayLaps(segments: List<RTHistoryLapSegment>): Int {
        var count = 0
        for (seg in segments) {
            if (seg.isIgnored) { count++; continue }
            if (seg.isRemoved) continue
            count += if (seg.children.isEmpty()) 1 else countVisibleChildren(seg)
        }
        return count
    }

    /** 统计用有效圈数：忽略圈与已移除圈均不计入 */
    fun countValidLapsForStats(segments: List<RTHistoryLapSegment>): Int {
        var count = 0
        for (seg in segments) {
            if (seg.isIgnored || seg.isRemoved) continue
            // A split lap contributes its non-removed children, as in countDisplayLaps.
            count += if (seg.children.isEmpty()) 1 else countVisibleChildren(seg)
        }
        return count
    }

    fun splitLapSegment(segments: MutableList<RTHistoryLapSegment>, section: Int): Boolean {
        if (section !in segments.indices) return false
        val segment = segments[section]
        // A split segment gets one more part than its visible children, and an unsplit one becomes
        // two; because the children are regenerated, 3 children with one removed become 3 fresh
        // visible children.
        val num = if (segment.children.isNotEmpty()) countVisibleChildren(segment) + 1 else 2
        configSplitSegmentData(segment, num)
        return true
    }

    fun unsplitLapSegment(segments: MutableList<RTHistoryLapSegment>, section: Int): Boolean {
        if (section !in segments.indices) return false
        val segment = segments[section]
        if (segment.children.isEmpty()) return false
        val ct = countVisibleChildren(segment)
        // Two or fewer visible children collapse back to an unsplit lap; otherwise there is one
        // part fewer, so 4 visible become 3 equal children.
        val num = if (ct > 2) ct - 1 else 0
        if (num == 0) {
            segment.children.clear()
            segment.isSplited = false
        } else {
            configSplitSegmentData(segment, num)
        }
        return true
    }

    fun removeLapSegment(segments: MutableList<RTHistoryLapSegment>, section: Int): Boolean {
        if (section !in segments.indices) return false
        // For a later lap, the nearest earlier non-removed lap takes over the gap: its startTime
        // becomes the endTime of the next non-removed lap after the section. If every earlier lap
        // is removed, the immediate predecessor is used.
        if (section != 0) {
            segments[section].isRemoved = true
            var lastNonRemoved = segments[section - 1]
            for (i in (section - 1) downTo 0) {
                if (!segments[i].isRemoved) {
                    lastNonRemoved = segments[i]
                    break
                }
            }
            // If no non-removed lap follows, the earlier lap's startTime stays unchanged.
            for (i in section + 1 until segments.size) {
                if (!segments[i].isRemoved) {
                    lastNonRemoved.startTime = segments[i].endTime
                    break
                }
            }
        } else {
            segments[section].isRemoved = true
        }
        return true
    }

    fun restoreHistoryRemovedLap(segments: MutableList<RTHistoryLapSegment>, section: Int): Boolean {
        if (section !in segments.indices) return false
        // Clearing isIgnored takes priority and leaves removal flags and times untouched.
        if (segments[section].isIgnored) {
            segments[section].isIgnored = false
            return true
        }
        // The removed lap may be the given row or the row after it, so a restore works from
        // either.
        val idx = when {
            segments[section].isRemoved -> section
            section + 1 < segments.size && segments[section + 1].isRemoved -> section + 1
            else -> return false
        }
        if (idx == 0) {
            segments[0].isRemoved = false
        } else {
            segments[idx].isRemoved = false
            var lastNonRemoved = segments[idx - 1]
            for (i in (idx - 1) downTo 0) {
                if (!segments[i].isRemoved) {
                    lastNonRemoved = segments[i]
                    break
                }
            }
            // This reverses the stitching done in removeLapSegment. The earlier visible lap starts
            // again at the restored lap's end, and the restored lap starts at the next visible
            // lap's end, if there is one.
            lastNonRemoved.startTime = segments[idx].endTime
            for (i in idx + 1 until segments.size) {
                if (!segments[i].isRemoved) {
                    segments[idx].startTime = segments[i].endTime
                    break
                }
            }
        }
        return true
    }

    fun restoreRaceRemovedLap(segments: MutableList<RTHistoryLapSegment>, section: Int): Boolean {
        if (section !in segments.indices) return false
        val restoredIdx = when {
            segments[section].isIgnored -> {
                segments[section].isIgnored = false
                return true
            }
            segments[section].isRemoved -> section
            else -> return false
        }
        segments[restoredIdx].isRemoved = false
        // Only the immediate predecessor is updated here, whether or not it is removed, and the
        // following row is never checked for the removed flag.
        if (restoredIdx > 0) segments[restoredIdx - 1].startTime = segments[restoredIdx].endTime
        for (i in restoredIdx + 1 until segments.size) {
            if (!segments[i].isRemoved) {
                segments[restoredIdx].startTime = segments[i].endTime
                break
            }
        }
        return true
    }

    /**
     * @param timeOrdered true 表示 [displayRow] 为按圈结束时间从早到晚的行号；
     * false 表示 [displayRow] 为 children 中跳过已移除项后的下标。
     */
    fun removeChildLap(
        segments: MutableList<RTHistoryLapSegment>,
        section: Int,
        displayRow: Int,
        timeOrdered: Boolean = false
    ): Boolean {
        if (section !in segments.indices) return false
        val segment = segments[section]
        if (segment.children.isEmpty()) return false
        // With timeOrdered set, rows are resolved in endTime order; otherwise they are resolved in
        // storage order.
        val targetIdx = (if (timeOrdered) {
            resolveVisibleChildIndex(segment, displayRow)
        } else {
            resolveChildIndexByStorageOrder(segment, displayRow)
        }) ?: return false
        segment.children[targetIdx].isRemoved = true
        val remaining = segment.children.count { !it.isRemoved }
        // With one or no child left, the lap becomes unsplit. Otherwise the children are
        // regenerated with the remaining count, so the child just flagged is replaced.
        if (remaining <= 1) {
            segment.children.clear()
            segment.isSplited = false
        } else {
            configSplitSegmentData(segment, remaining)
        }
        return true
    }

    fun ignoreLapSegment(segments: MutableList<RTHistoryLapSegment>, section: Int): Boolean {
        if (section !in segments.indices) return false
        segments[section].isIgnored = true
        return true
    }

    fun unignoreLapSegment(segments: MutableList<RTHistoryLapSegment>, section: Int): Boolean {
        if (section !in segments.indices) return false
        segments[section].isIgnored = false
        return true
    }

    /**
     * Boundaries come from integer division of i*totalTime, so the last endTime equals the
     * parent's endTime. Inserting at index 0 stores the latest part first; for start 0, end 10 and
     * 3 parts, children are [6,10],[3,6],[0,3]. A divides value of zero or less leaves no
     * children.
     */
    fun configSplitSegmentData(splitSegment: RTHistoryLapSegment, divides: Int) {
        val totalTime = splitSegment.endTime - splitSegment.startTime
        splitSegment.children.clear()
        for (i in 0 until divides) {
            val seg = RTHistoryLapSegment()
            seg.isSplited = true
            seg.startTime = splitSegment.startTime + i * totalTime / divides
            seg.endTime = splitSegment.startTime + (i + 1) * totalTime / divides
            splitSegment.children.add(0, seg)
        }
    }

    /**
     * Maps the n-th non-removed child to its storage index, or returns null when there are fewer
     * visible children.
     */
    fun resolveChildIndexByStorageOrder(segment: RTHistoryLapSegment, displayRow: Int): Int? {
        var visible = 0
        for (j in segment.children.indices) {
            if (segment.children[j].isRemoved) continue
            if (visible == displayRow) return j
            visible++
        }
        return null
    }

    /**
     * sortedBy is stable, so children with equal endTime keep their storage order.
     */
    fun resolveVisibleChildIndex(segment: RTHistoryLapSegment, visibleRow: Int): Int? {
        val visibleRecords = segment.children
            .mapIndexed { i, r -> i to r }
            .filter { !it.second.isRemoved }
            .sortedBy { it.second.endTime }
        if (visibleRow !in visibleRecords.indices) return null
        return visibleRecords[visibleRow].first
    }

    fun countVisibleChildren(segment: RTHistoryLapSegment): Int =
        segment.children.count { !it.isRemoved }

    /** 已拆分的圈各子行均显示平均时长，storageRow 不参与计算。 */
    @JvmStatic
    fun getDisplayDuration10msForStorageRow(seg: RTHistoryLapSegment, storageRow: Int): Long {
        if (seg.children.isNotEmpty()) return getSplitAverageDuration10ms(seg)
        // An unsplit lap uses its own span, and a negative span clamps to zero.
        return (seg.endTime - seg.startTime).coerceAtLeast(0L)
    }

    @JvmStatic
    fun getDisplayDuration10msForRow(seg: RTHistoryLapSegment, visibleRow: Int): Long {
        if (seg.children.isNotEmpty()) return getSplitAverageDuration10ms(seg)
        return (seg.endTime - seg.startTime).coerceAtLeast(0L)
    }

    @JvmStatic
    fun getSplitAverageDuration10ms(seg: RTHistoryLapSegment): Long {
        if (seg.children.isEmpty()) return 0L
        val span = seg.endTime - seg.startTime
        // The span is divided by all children, including removed ones, and rounded; span 1000 with
        // 3 children gives 333. A span of zero or less gives 0.
        val count = seg.children.size
        return if (span > 0L && count > 0) {
            kotlin.math.round(span.toDouble() / count.toDouble()).toLong()
        } else {
            0L
        }
    }

    @JvmStatic
    fun getSpeedDuration10msForSegment(seg: RTHistoryLapSegment): Long {
        // Returns the segment's own span whether or not it is split, clamped at zero.
        return (seg.endTime - seg.startTime).coerceAtLeast(0L)
    }
}
