/*
 * Holds one session's time bounds, clock time, collapse state and lap items, and derives counts
 * and summary statistics from those items. getStats computes an FpSessionStats once from the valid
 * laps and caches it. setLapSegments, addLapItem and invalidateCache clear that cache so the next
 * call recomputes.
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FP 模式下 Session 数据。
 *
 * <p>统计数据使用缓存（cachedStats）避免重复计算。
 */
public class FpSessionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int        sessionId;
    private long       startTime;
    private long       endTime;
    private long       sessionClockTimeSec;
    private List<FpLapItem> lapSegments;
    private boolean    isCollapsed;

    /** 缓存的 session 统计数据，setLapSegments 时失效 */
    private transient FpSessionStats cachedStats;

    // ── 构造函数 ─────────────────────────────────────────────────

    public FpSessionData() {
        this.lapSegments = new ArrayList<>();
        this.isCollapsed = false;
    }

    public FpSessionData(int sessionId, long startTime, long endTime,
                         List<FpLapItem> lapSegments, boolean isCollapsed) {
        this.sessionId   = sessionId;
        this.startTime   = startTime;
        this.endTime     = endTime;
        // A null list is replaced by an empty one so loops need no null check; a given list is
        // kept as is, not copied.
        this.lapSegments = lapSegments != null ? lapSegments : new ArrayList<>();
        this.isCollapsed = isCollapsed;
    }

    // ── 访问器 ───────────────────────────────────────────────────

    public int      getSessionId()   { return sessionId; }
    public void     setSessionId(int id)        { this.sessionId = id; }
    public long     getStartTime()   { return startTime; }
    public void     setStartTime(long t)        { this.startTime = t; }
    public long     getEndTime()     { return endTime; }
    public void     setEndTime(long t)           { this.endTime = t; }
    public long     getSessionClockTimeSec() { return sessionClockTimeSec; }
    public void     setSessionClockTimeSec(long sec) { this.sessionClockTimeSec = sec; }

    /**
     * Returns the live list; adding through it skips cache invalidation, unlike addLapItem.
     */
    public List<FpLapItem> getLapSegments()      { return lapSegments; }
    public void setLapSegments(List<FpLapItem> segments) {
        this.lapSegments = segments != null ? segments : new ArrayList<>();
        this.cachedStats  = null;  // 失效统计缓存
    }

    public boolean  isCollapsed()    { return isCollapsed; }
    public void     setCollapsed(boolean c) { this.isCollapsed = c; }

    // ── 业务逻辑 ─────────────────────────────────────────────────

    public long getDuration() {
        // Zero or negative when the times are unset or the end precedes the start;
        // getFormattedDuration shows both as zero.
        return endTime - startTime;
    }

    public String getFormattedDuration() {
        long dur = getDuration();
        if (dur <= 0) return "00:00.00";
        return TimeUtils.formatTimeFrom10ms(dur);
    }

    public int getValidLapCount() {
        if (lapSegments == null) return 0;
        int count = 0;
        for (FpLapItem item : lapSegments) {
            // Null entries are skipped; validity follows each item's segment and child flags.
            if (item != null && item.isValid()) {
                count++;
            }
        }
        return count;
    }

    public int getTotalLapCount() {
        // Counts every entry, including null, removed and ignored ones.
        return lapSegments != null ? lapSegments.size() : 0;
    }

    /**
     * 获取 session 级别的统计数据（最佳圈、平均圈等）。
     *
     * <p>缓存机制：setLapSegments 时自动失效，避免重复计算。
     */
    public FpSessionStats getStats() {
        if (cachedStats == null) {
            cachedStats = calculateStats();
        }
        return cachedStats;
    }

    private FpSessionStats calculateStats() {
        FpSessionStats s = new FpSessionStats();
        List<Long> validDurations = new ArrayList<>();

        for (FpLapItem item : lapSegments) {
            // Only valid laps with a positive duration are used, and validDurations keeps list
            // order, which the consecutive-lap sums rely on.
            if (item != null && item.isValid()) {
                long dur = item.getLapDuration();
                if (dur > 0) {
                    validDurations.add(dur);
                }
            }
        }

        if (!validDurations.isEmpty()) {
            List<Long> sorted = new ArrayList<>(validDurations);
            Collections.sort(sorted);

            // The best three come from a sorted copy. Example: durations 95, 90, 100, 88 give best
            // 88, second 90 and third 95.
            s.setBestLapRaw(sorted.get(0), null);
            if (sorted.size() >= 2) s.setSecondBestLapRaw(sorted.get(1), null);
            if (sorted.size() >= 3) s.setThirdBestLapRaw(sorted.get(2), null);

            long sumAll = 0;
            for (long d : validDurations) {
                sumAll += d;
            }
            // Integer division truncates: 373 / 4 stores 93.
            s.setAvgLapRaw(sumAll / validDurations.size(), null);
            if (validDurations.size() >= 2) {
                // Gets the unsorted list so each sum covers neighbouring laps: 95+90, 90+100 and
                // 100+88 give 185, 190 and 188, and 185 is stored as a sum, not divided.
                s.setAvg2LapsRaw(findMinSumOfTwoContinuousNumbers(validDurations), null);
            }
            if (validDurations.size() >= 3) {
                s.setAvg3LapsRaw(findMinSumOfThreeContinuousNumbers(validDurations), null);
            }
        }

        // Set even when no lap is valid, so the duration shows while the lap fields keep their
        // placeholders.
        s.setSessionDurationRaw(getDuration(), null);
        return s;
    }

    private long findMinSumOfTwoContinuousNumbers(List<Long> list) {
        if (list == null || list.size() < 2) return 0;
        long min = Long.MAX_VALUE;
        // Slides a window of two; the caller ensures at least two entries, so min is replaced on
        // the first pass.
        for (int i = 0; i < list.size() - 1; i++) {
            long sum = list.get(i) + list.get(i + 1);
            if (sum < min) min = sum;
        }
        return min;
    }

    private long findMinSumOfThreeContinuousNumbers(List<Long> list) {
        if (list == null || list.size() < 3) return 0;
        long min = Long.MAX_VALUE;
        // Same as the two-lap version with a window of three; for 95, 90, 100, 88 the sums are 285
        // and 278, giving 278.
        for (int i = 0; i < list.size() - 2; i++) {
            long sum = list.get(i) + list.get(i + 1) + list.get(i + 2);
            if (sum < min) min = sum;
        }
        return min;
    }

    /**
     * 手动失效统计缓存（当 lapSegments 内部元素变化时调用）。
     *
     * <p>注意：FpLapItem 的 isValid() 依赖 segment 的 removed/ignored 状态，
     * 如果 segment 状态在 lapSegments 列表内变化，需要主动调用此方法。
     */
    public void invalidateCache() {
        this.cachedStats = null;
    }

    /**
     * 向 lapSegments 添加一个 FpLapItem，并失效统计缓存。
     */
    public void addLapItem(FpLapItem item) {
        if (this.lapSegments == null) {
            this.lapSegments = new ArrayList<>();
        }
        this.lapSegments.add(item);
        invalidateCache();
    }

}
