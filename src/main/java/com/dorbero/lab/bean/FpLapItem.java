/*
 * Wraps one lap segment for display with its source section and row, a rank flag and two marker
 * flags. When the segment has children, duration and validity are read from one child. That child
 * is found by using originalRow as an index into the non-removed children sorted by end time;
 * otherwise the segment's own fields are used. The static helpers pick or count non-removed
 * children for callers that hold only a parent segment, and copy() duplicates the item together
 * with the result of segment.copy().
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * FP 模式下单圈数据项。
 *
 * <p>封装原始段引用、偏移标识、过滤状态、最佳榜单标识和圈时间。</p>
 *
 * <p>{@code topRank} 取值参考：
 * <ul>
 *   <li>{@link #TOP_RANK_NORMAL}          — 无特殊标识</li>
 *   <li>{@link #TOP_RANK_SESSION_BEST}    — Session 最佳圈</li>
 *   <li>{@link #TOP_RANK_OVERALL_BEST}    — Overall 最佳圈</li>
 * </ul>
 * </p>
 */
public class FpLapItem implements Serializable {

    /** 普通圈，无特殊标识 */
    public static final int TOP_RANK_NORMAL          = 0;
    /** Session 最佳圈 */
    public static final int TOP_RANK_SESSION_BEST    = 10;
    /** Overall 最佳圈 */
    public static final int TOP_RANK_OVERALL_BEST    = 11;

    private static final long serialVersionUID = 1L;

    // ── 核心字段 ──────────────────────────────────────────────────
    private int  originalSection;
    /**
     * Position in the source list; originalRow also serves as the index of the visible child used
     * for duration and validity.
     */
    private int  originalRow;
    private RTHistoryLapSegment segment;
    private int  topRank;
    private boolean nextOlderLapRemoved;
    private boolean sessionZeroSerial;
    /**
     * No constructor sets this, so it stays 0 until setLapClockTimeSec is called; copy() carries
     * it over explicitly.
     */
    private long lapClockTimeSec;

    // ── 构造函数 ─────────────────────────────────────────────────

    public FpLapItem(int originalSection, int originalRow, RTHistoryLapSegment segment, int topRank) {
        // Both marker flags default to false.
        this(originalSection, originalRow, segment, topRank, false, false);
    }

    public FpLapItem(int originalSection, int originalRow, RTHistoryLapSegment segment, int topRank,
                     boolean nextOlderLapRemoved) {
        this(originalSection, originalRow, segment, topRank, nextOlderLapRemoved, false);
    }

    public FpLapItem(int originalSection, int originalRow, RTHistoryLapSegment segment, int topRank,
                     boolean nextOlderLapRemoved, boolean sessionZeroSerial) {
        this.originalSection = originalSection;
        this.originalRow     = originalRow;
        this.segment         = segment;
        this.topRank         = topRank;
        this.nextOlderLapRemoved = nextOlderLapRemoved;
        this.sessionZeroSerial = sessionZeroSerial;
    }

    // ── 访问器 ───────────────────────────────────────────────────

    public int getOriginalSection() { return originalSection; }
    public int getOriginalRow()     { return originalRow; }

    public RTHistoryLapSegment getSegment() { return segment; }

    public int getTopRank()               { return topRank; }
    public void setTopRank(int topRank)   { this.topRank = topRank; }
    public boolean isNextOlderLapRemoved(){ return nextOlderLapRemoved; }
    public boolean isSessionZeroSerial()  { return sessionZeroSerial; }

    public long getLapClockTimeSec()          { return lapClockTimeSec; }
    public void setLapClockTimeSec(long sec)  { this.lapClockTimeSec = sec; }

    // ── 业务逻辑 ─────────────────────────────────────────────────

    /** 返回该圈耗时。 */
    public long getLapDuration() {
        // A missing segment yields 0, which getFormattedLapDuration turns into its placeholder.
        if (segment == null) return 0;
        if (segment.getChildren() != null && !segment.getChildren().isEmpty()) {
            // With children, the parent's own times are ignored; a row past the visible children
            // gives 0 rather than falling back to the parent.
            RTHistoryLapSegment displayedChild = getVisibleChild(segment, originalRow);
            if (displayedChild != null) {
                return displayedChild.getEndTime() - displayedChild.getStartTime();
            }
            return 0;
        }
        return segment.getEndTime() - segment.getStartTime();
    }

    /** 返回格式化圈时间字符串，无数据时为 "-.--"。 */
    public String getFormattedLapDuration() {
        long dur = getLapDuration();
        // Zero or negative durations, including those from a missing segment or child, get the
        // placeholder instead of being formatted.
        if (dur <= 0) return "-.--";
        return TimeUtils.formatTimeFrom10ms(dur);
    }

    /** 判断该圈是否为有效圈（未被移除、未被忽略）。 */
    public boolean isValid() {
        if (segment == null) return false;
        // Parent flags are checked first, so a removed or ignored parent is invalid whatever its
        // children say.
        if (segment.isRemoved() || segment.isIgnored()) {
            return false;
        }
        if (segment.getChildren() != null && !segment.getChildren().isEmpty()) {
            RTHistoryLapSegment displayedChild = getVisibleChild(segment, originalRow);
            // This is the same child getLapDuration picks, so validity and duration refer to the
            // same segment.
            if (displayedChild == null) {
                return false;
            }
            if (displayedChild.isRemoved() || displayedChild.isIgnored()) {
                return false;
            }
        }
        return true;
    }

    /** 判断该圈是否为起步圈（起止时间均为 0）。 */
    public boolean isStartingLap() {
        if (segment == null) return false;
        // Only the parent's times are checked, even when the lap has children.
        return segment.getStartTime() == 0 && segment.getEndTime() == 0;
    }

    /** 返回该圈 topRank 对应的 UI 颜色（textColor）。 */
    public int getTopRankColor() {
        // Any rank other than the two best constants, including TOP_RANK_NORMAL, falls to the
        // default.
        switch (topRank) {
            case TOP_RANK_OVERALL_BEST: return 0xFFBF5AF2;
            case TOP_RANK_SESSION_BEST: return 0xFF00AF7D;
            default:                    return 0x00000000;  // 透明
        }
    }

    /** 按原始顺序返回第 displayRow 个未移除的子段。 */
    public static RTHistoryLapSegment getChildAtDisplayRow(RTHistoryLapSegment parent, int displayRow) {
        if (parent == null || parent.getChildren() == null || parent.getChildren().isEmpty()) {
            return null;
        }
        int visibleIndex = 0;
        // Keeps list order, unlike getVisibleChild, which sorts. Example: children with end times
        // 30, 10 (removed), 20; here row 1 returns the end-20 child, but getVisibleChild with
        // index 1 returns the end-30 one.
        for (RTHistoryLapSegment child : parent.getChildren()) {
            if (child.isRemoved()) {
                continue;
            }
            if (visibleIndex == displayRow) {
                return child;
            }
            visibleIndex++;
        }
        return null;
    }

    /** 按结束时间排序后，返回第 displayedChildIndex 个未移除的子段。 */
    public static RTHistoryLapSegment getVisibleChild(RTHistoryLapSegment parent, int displayedChildIndex) {
        if (parent == null || parent.getChildren() == null || parent.getChildren().isEmpty()) {
            return null;
        }
        List<RTHistoryLapSegment> visibleChildren = new ArrayList<>();
        for (RTHistoryLapSegment child : parent.getChildren()) {
            if (!child.isRemoved()) {
                visibleChildren.add(child);
            }
        }
        // Sorts a new list, so the parent's child order is untouched; equal end times keep list
        // order because List.sort is stable.
        visibleChildren.sort(Comparator.comparingLong(RTHistoryLapSegment::getEndTime));
        // Negative or too-large indexes return null instead of throwing.
        if (displayedChildIndex >= 0 && displayedChildIndex < visibleChildren.size()) {
            return visibleChildren.get(displayedChildIndex);
        }
        return null;
    }

    public static int countVisibleChildren(RTHistoryLapSegment parent) {
        int count = 0;
        // Unlike the two getters, an empty child list is not special-cased and simply yields 0
        // through the loop.
        if (parent == null || parent.getChildren() == null) {
            return 0;
        }
        for (RTHistoryLapSegment child : parent.getChildren()) {
            if (!child.isRemoved()) {
                count++;
            }
        }
        return count;
    }

    // ── 克隆 ─────────────────────────────────────────────────────

    /**
     * 创建当前 FpLapItem 的副本（segment 通过其 copy() 复制）。
     */
    public FpLapItem copy() {
        RTHistoryLapSegment segCopy = null;
        if (this.segment != null) {
            // The copy gets the result of segment.copy() instead of sharing this reference; a null
            // segment stays null.
            segCopy = this.segment.copy();
        }
        FpLapItem newItem = new FpLapItem(originalSection, originalRow, segCopy, topRank, nextOlderLapRemoved, sessionZeroSerial);
        // Set directly because no constructor takes this value.
        newItem.lapClockTimeSec = this.lapClockTimeSec;
        return newItem;
    }

}
