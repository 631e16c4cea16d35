/*
 * Serializable state of one driver bound to a car: status flags, lap counters, a best-lap value
 * kept up to date as laps arrive, and a list of lap segments with the newest added segment first.
 * Lap counts, per-lap durations and the history best lap are worked out from that segment list on
 * each call. The history best is cached in transient fields, and each method here that replaces,
 * adds to or clears the list marks that cache dirty so the next read rebuilds it. Copies are deep
 * at the segment level. Two drivers are equal by car id, and also by creator when both have a
 * creator.
 */
package com.dorbero.lab.bean.room;

import android.util.Log;

import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.utils.TimeUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RTDriver implements Serializable {

    private static final long serialVersionUID = 1L;
    // 影子车ID
    public static final int SHADOW_CAR_ID = -88888;

    // 状态常量
    public static final int STATUS_STANDBY = 0;  // 待机中
    public static final int STATUS_MATCHING = 1; // 比赛中
    public static final int STATUS_MATCH_END = 2;  // 完成状态，等待后续操作

    private static final String TAG = "RTDriver";

    /**
     * Matches a trimmed "Car" name in any letter case, followed by whitespace, optional leading
     * zeros and digits, so "  car  007 " is rewritten as "Car 7".
     */
    private static final Pattern DEFAULT_CAR_NAME_PATTERN = Pattern.compile("(?i)^Car\\s+0*(\\d+)$");

    /**
     * -1 means no car is bound; isValidDriver also requires a positive id and rejects the shadow
     * car id.
     */
    private int bindCarId = -1;         // 绑定遥控车ID
    private String driverName = "";       // 选手姓名
    private boolean isMatching = false;    // 是否比赛中
    private int matchStatus = STATUS_STANDBY; // 比赛状态
    private int laps = -1;                  // 总圈数
    private int finalLaps = 0;  //最后一圈单独存储
    /**
     * Long.MAX_VALUE means no best lap yet: updateBestDuration takes the minimum against it, and
     * the formatter shows a placeholder for it.
     */
    private long lastBestDuration = Long.MAX_VALUE;          // 最佳成绩时间
    private long firstDetectTime = 0;    // 首次有效时间
    private long lastTriggerAbsoluteTime = 0; // 最后有效成绩发生时间
    private boolean isMySelfJoin = false;   // 是否是自己加入的选手
    private String creator = null;        // 创建者

    // 存储完整的标签数据（包含原有字段）
    private List<RTHistoryLapSegment> lapsTime = new ArrayList<>();


    // 构造函数
    public RTDriver() {
        configDefaultValue();
    }

    /**
     * A null source leaves the field initializer defaults in place. Each segment is copied through
     * copy(), null entries stay null, and the name is normalized on the way in.
     */
    public RTDriver(RTDriver src) {
        if (src == null) {
            return;
        }
        this.bindCarId = src.bindCarId;
        this.driverName = normalizeDefaultCarName(src.driverName);
        this.isMatching = src.isMatching;
        this.matchStatus = src.matchStatus;
        this.laps = src.laps;
        this.finalLaps = src.finalLaps;
        this.lastBestDuration = src.lastBestDuration;
        this.firstDetectTime = src.firstDetectTime;
        this.lastTriggerAbsoluteTime = src.lastTriggerAbsoluteTime;
        this.isMySelfJoin = src.isMySelfJoin;
        this.creator = src.creator;
        if (src.lapsTime != null) {
            this.lapsTime = new ArrayList<>();
            for (RTHistoryLapSegment segment : src.lapsTime) {
                this.lapsTime.add(segment != null ? segment.copy() : null);
            }
        }
        // The cache fields are not copied from src, so the best lap is rebuilt from the copied
        // segments on first read.
        markHistoryBestDurationDirty();
    }

    // 配置默认值
    private void configDefaultValue() {
        // Resets every field to the same values as the initializers. resetForNewRace clears only
        // the race data and keeps the name, car id, isMatching, the join flag and the creator.
        driverName = "";
        bindCarId = -1;
        isMatching = false;
        laps = -1;
        lapsTime = new ArrayList<>();
        lastBestDuration = Long.MAX_VALUE;
        firstDetectTime = 0;
        matchStatus = STATUS_STANDBY;
        isMySelfJoin = false;
        finalLaps = 0;
        lastTriggerAbsoluteTime = 0;
        creator = null;
        markHistoryBestDurationDirty();
    }


    //region getter/setter

    public int getBindCarId() {
        return bindCarId;
    }

    public void setBindCarId(int bindCarId) {
        this.bindCarId = bindCarId;
    }

    public String getDriverName() {
        // Normalizing on read as well covers names that never went through the setter, such as
        // fields restored by deserialization.
        return normalizeDefaultCarName(driverName);
    }

    public void setDriverName(String driverName) {
        this.driverName = normalizeDefaultCarName(driverName);
    }

    public static String defaultDriverName(int bindCarId) {
        return "Car " + bindCarId;
    }

    /**
     * Null becomes "" and an empty string is returned as is. A text that does not match is
     * returned untouched and untrimmed. A number too large for an int throws
     * NumberFormatException, and the original text is returned instead of being rewritten.
     */
    public static String normalizeDefaultCarName(String driverName) {
        if (driverName == null || driverName.isEmpty()) {
            return driverName == null ? "" : driverName;
        }
        Matcher matcher = DEFAULT_CAR_NAME_PATTERN.matcher(driverName.trim());
        if (!matcher.matches()) {
            return driverName;
        }
        try {
            return defaultDriverName(Integer.parseInt(matcher.group(1)));
        } catch (NumberFormatException e) {
            return driverName;
        }
    }

    public boolean isMatching() {
        return isMatching;
    }

    public void setMatching(boolean matching) {
        isMatching = matching;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        // Every status change is logged together with the car id.
        Log.d(TAG, "setMatchStatus: carId=" + bindCarId + ", status=" + matchStatus);
        this.matchStatus = matchStatus;
    }

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public int getFinalLaps() {
        return finalLaps;
    }

    public void setFinalLaps(int finalLaps) {
        this.finalLaps = finalLaps;
    }

    public void incrementFinalLaps() {
        this.finalLaps++;
    }

    public long getLastBestDuration() {
        return lastBestDuration;
    }

    public void setLastBestDuration(long lastBestDuration) {
        this.lastBestDuration = lastBestDuration;
    }

    public long getFirstDetectTime() {
        return firstDetectTime;
    }

    public void setFirstDetectTime(long firstDetectTime) {
        this.firstDetectTime = firstDetectTime;
    }

    public long getLastTriggerAbsoluteTime() {
        return lastTriggerAbsoluteTime;
    }

    public void setLastTriggerAbsoluteTime(long lastTriggerAbsoluteTime) {
        this.lastTriggerAbsoluteTime = lastTriggerAbsoluteTime;
    }

    public boolean isMySelfJoin() {
        return isMySelfJoin;
    }

    public void setMySelfJoin(boolean mySelfJoin) {
        isMySelfJoin = mySelfJoin;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public List<RTHistoryLapSegment> getLapsTime() {
        return lapsTime;
    }

    public void setLapsTime(List<RTHistoryLapSegment> lapsTime) {
        this.lapsTime = (lapsTime != null) ? lapsTime : new ArrayList<>();
        markHistoryBestDurationDirty();
    }

    //endregion getter/setter

    // 计算属性方法

    // 判断是否为影子车选手
    public boolean isShadowDriver() {
        return bindCarId == SHADOW_CAR_ID;
    }

    public boolean isMatchingStatus() {
        return matchStatus == STATUS_MATCHING;
    }

    public boolean isMatchEnd() {
        return matchStatus == STATUS_MATCH_END;
    }
    // 有效选手判断
    public boolean isValidDriver() {

        return !isShadowDriver() && bindCarId > 0;
    }

    // 历史圈数（不包含最后一圈单独存下的一圈）
    public int getHistoryLapsCount() {
        // Counts over a copy taken under the instance lock, so the loop never walks the live list.
        List<RTHistoryLapSegment> snapshot = snapshotLapsTime();
        return countHistoryLaps(snapshot);
    }

    /**
     * Each child of a merged segment counts as one lap whatever its flags; a plain segment counts
     * only if it is neither removed nor ignored. One lap is then subtracted. Example: one merged
     * segment with 3 children, 2 plain laps and 1 removed lap give 5, so the result is 4. An empty
     * or null list, or one where nothing counts, gives 0.
     */
    public static int countHistoryLaps(List<RTHistoryLapSegment> lapsTime) {
        if (lapsTime == null || lapsTime.isEmpty()) {
            return 0;
        }
        int historyLaps = 0;
        for (RTHistoryLapSegment segment : lapsTime) {
            if (segment == null) continue;
            if (segment.getChildren() != null && !segment.getChildren().isEmpty()) {
                // 合并段：每个孩子是一圈
                historyLaps += segment.getChildren().size();
            } else if (!segment.isRemoved() && !segment.isIgnored()) {
                // 普通一圈
                historyLaps++;
            }
        }
        return Math.max(0, historyLaps - 1);
    }

    /**
     * Returns an immutable empty list when there are no segments; otherwise it returns a new
     * ArrayList that the caller may change.
     */
    private List<RTHistoryLapSegment> snapshotLapsTime() {
        synchronized (this) {
            if (lapsTime == null || lapsTime.isEmpty()) {
                return Collections.emptyList();
            }
            return new ArrayList<>(lapsTime);
        }
    }

    // 有效圈数（历史圈数就够了）
    public int getEffectiveLapsCount() {
        return getHistoryLapsCount();
    }

    // 获取总圈数（包含最后一圈）
    public int getTotalLapsCount() {
        // Example: 4 history laps plus finalLaps 1 gives 5.
        return getHistoryLapsCount() + finalLaps;
    }

    // 获取所有圈数的时间（不包含最后一圈的时间）
    public List<Long> getHistoryAllDurationsArr() {
        // Durations follow list order, newest added first. A merged segment's span is split evenly
        // by integer division: 1000 over 3 children gives 333 three times and drops the remainder,
        // and a span of zero or less adds nothing. A plain lap needs a nonzero end time and a
        // positive duration. This list does not take away one lap the way countHistoryLaps does,
        // so its size can differ from that count.
        List<Long> allDurations = new ArrayList<>();

        for (RTHistoryLapSegment segment : snapshotLapsTime()) {
            if (segment == null) continue;
            if (segment.getChildren() != null && !segment.getChildren().isEmpty()) {
                // 合并段：展开为每圈的平均时间
                long totalDuration = segment.getEndTime() - segment.getStartTime();
                int lapCount = segment.getChildren().size();
                if (lapCount > 0 && totalDuration > 0) {
                    long avgDuration = totalDuration / lapCount;
                    for (int i = 0; i < lapCount; i++) {
                        allDurations.add(avgDuration);
                    }
                }
            } else if (!segment.isRemoved() && !segment.isIgnored() && segment.getEndTime() != 0) {
                long duration = segment.getEndTime() - segment.getStartTime();
                if (duration > 0) {
                    allDurations.add(duration);
                }
            }
        }
        return allDurations;
    }

    /**
     * For the shadow car the last entry in list order is dropped. One entry or none gives an empty
     * list, so its history best then reads 0.
     */
    public List<Long> getLapDurationsForBestAverage() {
        List<Long> allDurations = getHistoryAllDurationsArr();
        if (isShadowDriver()) {
            if (allDurations.size() > 1) {
                return new ArrayList<>(allDurations.subList(0, allDurations.size() - 1));
            }
            return new ArrayList<>();
        }
        return allDurations;
    }

    // 获取最佳用时（单圈最短时间），结果缓存到圈数据变化为止
    public long getHistoryBestDuration() {
        // Rebuilt only after something has marked the cache dirty. The result is the smallest
        // positive duration, or 0 when there is none.
        if (historyBestDurationDirty) {
            List<Long> allDurations = getLapDurationsForBestAverage();
            if (allDurations == null || allDurations.isEmpty()) {
                cachedHistoryBestDuration = 0;
            } else {
                long bestTime = Long.MAX_VALUE;
                // 遍历所有圈数，找出最小时间
                for (Long duration : allDurations) {
                    if (duration != null && duration > 0 && duration < bestTime) {
                        bestTime = duration;
                    }
                }

                // 如果没有找到有效成绩，返回0
                cachedHistoryBestDuration = bestTime != Long.MAX_VALUE ? bestTime : 0;
            }
            historyBestDurationDirty = false;
        }
        return cachedHistoryBestDuration;
    }

    public void markHistoryBestDurationDirty() {
        historyBestDurationDirty = true;
    }

    public void refreshHistoryStats() {
        markHistoryBestDurationDirty();
    }

    // 添加圈段（插入到列表头部）
    public void addLapSegment(RTHistoryLapSegment segment) {
        if (segment != null) {
            // Inserting at index 0 keeps the most recently added segment at the head, which
            // decides which entry the shadow car drops.
            lapsTime.add(0, segment);
            markHistoryBestDurationDirty();
        }
    }

    // 更新最佳圈
    public void updateBestDuration(long duration) {
        // Zero and negative durations are ignored. A stored best of zero or less, for example one
        // set through the setter, is reset to Long.MAX_VALUE before taking the minimum, so it
        // cannot stick: a stored 0 and a duration of 450 give 450.
        if (duration <= 0) return;

        if (lastBestDuration <= 0) {
            lastBestDuration = Long.MAX_VALUE;
        }

        lastBestDuration = Math.min(lastBestDuration, duration);
    }

    // 更新圈数信息
    public void updateLapData(RTHistoryLapSegment segment) {
        if (segment == null) return;
        addLapSegment(segment);
        // A segment whose end time is still 0 gives a negative duration here, so it is added to
        // the list but leaves lastBestDuration unchanged.
        long duration = segment.getEndTime() - segment.getStartTime();
        if (duration > 0) {
            updateBestDuration(duration);
        }
        refreshHistoryStats();
    }

    // 重置比赛数据（新比赛开始时调用）
    public void resetForNewRace() {
        // Clears only the race data; the car binding, the name, isMatching, the join flag and the
        // creator carry over to the next race.
        matchStatus = STATUS_STANDBY;
        laps = -1;
        finalLaps = 0;
        firstDetectTime = 0;
        if (lapsTime != null) {
            lapsTime.clear();
        }
        lastBestDuration = Long.MAX_VALUE;
        lastTriggerAbsoluteTime = 0;
        markHistoryBestDurationDirty();
    }

    // 格式化辅助方法
    public String getFormattedLastBestDuration() {
        // Both the no-best sentinel and values of zero or less show the placeholder instead of a
        // formatted time.
        if (lastBestDuration <= 0 || lastBestDuration == Long.MAX_VALUE) {
            return "--:--.--";
        }
        return TimeUtils.formatTimeFrom10ms(lastBestDuration);
    }

    public String getFormattedHistoryBestDuration() {
        long bestDuration = getHistoryBestDuration();
        if (bestDuration <= 0) {
            return "--:--.--";
        }
        return TimeUtils.formatTimeFrom10ms(bestDuration);
    }

    /**
     * Java deserialization restores these transient fields as 0 and false, not their initial
     * values, so readObject marks the cache dirty after reading.
     */
    private transient long cachedHistoryBestDuration = 0;

    /**
     * Starts as true, so the first read of an instance computes the history best.
     */
    private transient boolean historyBestDurationDirty = true;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must run after defaultReadObject, because the transient flag comes back false and the
        // cache would otherwise return a stale 0.
        markHistoryBestDurationDirty();
    }

    //region override equals hashcode

    // 复制当前 RTDriver 实例
    public RTDriver copy() {
        return new RTDriver(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        RTDriver driver = (RTDriver) obj;

        // 如果creator都有值，同时比较carId和creator
        if (creator != null && driver.creator != null &&
                !creator.isEmpty() && !driver.creator.isEmpty()) {
            return bindCarId == driver.bindCarId && creator.equals(driver.creator);
        }

        // 否则只比较carId
        return bindCarId == driver.bindCarId;
    }

    @Override
    public int hashCode() {

        // Only the car id enters the hash, since equals treats a driver without a creator as equal
        // to one with a creator when the car ids match.
        if (creator != null && !creator.isEmpty()) {
            return Objects.hash(bindCarId);
        }
        return Objects.hash(bindCarId);
    }

    @Override
    public String toString() {
        // This prints driverName as stored, without normalizing it. It also calls
        // getHistoryBestDuration, which may rebuild the cache and clear the dirty flag as a side
        // effect.
        return "RTDriver{" +
                "bindCarId=" + bindCarId +
                ", driverName='" + driverName + '\'' +
                ", isMatching=" + isMatching +
                ", matchStatus=" + matchStatus +
                ", laps=" + laps +
                ", finalLaps=" + finalLaps +
                ", lapsTime.size=" + (lapsTime != null ? lapsTime.size() : 0) +
                ", lastBestDuration=" + lastBestDuration +
                ", historyBestDuration=" + getHistoryBestDuration() +
                ", isMySelfJoin=" + isMySelfJoin +
                ", creator='" + creator + '\'' +
                '}';
    }

}
