/*
 * Holds one replayable run: an ascending list of lap trigger end times taken from a chosen history
 * session, plus fields that link it back to that history. Records are built through create or
 * createFromHistory, which flattens lap segments into that sorted list. The list is mirrored into
 * a JSON string by setLapTriggerEndTimes and the copy constructor, and getLapTriggerEndTimes
 * rebuilds the list from that string when the list is null or empty. During playback, callers poll
 * getLapCountAtElapsedTime or hasNewLapTrigger with an elapsed time, and the stats methods treat
 * consecutive entries as lap boundaries.
 */
package com.dorbero.lab.bean.room;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.utils.TimeUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 虚拟车（影子车）成绩记录实体
 * 存储创建虚拟车时所选的历史记录数据，包含圈数触发结束时间列表
 */
public class RTShadowRunRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    // 虚拟车专用的固定carId标识符
    public static final int SHADOW_CAR_ID = -88888;

    /**
     * One static instance both writes and parses the JSON mirror; being static, it is not part of
     * the serialized state.
     */
    private static final Gson sGson = new Gson();

    @SerializedName("recordId")
    private String recordId = ""; // 记录唯一ID（UUID）

    @SerializedName("driverName")
    private String driverName = ""; // 关联车手名称

    @SerializedName("bindCarId")
    private int bindCarId = -1; // 绑定的车辆ID

    @SerializedName("sessionName")
    private String sessionName = ""; // 记录名称

    @SerializedName("sessionTime")
    private long sessionTime = 0L; // 记录时间（秒级时间戳）

    @SerializedName("historyUniqueId")
    private String historyUniqueId = ""; // 关联的历史记录唯一ID

    @SerializedName("historyMatchType")
    private int historyMatchType = 0; // 历史记录匹配类型

    @SerializedName("lapTriggerEndTimes")
    private List<Long> lapTriggerEndTimes = new ArrayList<>(); // 每次圈数触发的结束时间列表

    private String lapTriggerEndTimesJson = ""; // JSON格式存储的圈数触发结束时间列表

    /**
     * This is separate from recordId. The copy constructor carries it over, but equals and
     * hashCode ignore it.
     */
    private long id;

    private boolean isMatched = false;

    /**
     * 创建新对象
     */
    public RTShadowRunRecord() {
        // Each new record gets a fresh UUID, so two records built separately never compare equal.
        // The session time is in seconds, not milliseconds.
        this.recordId = UUID.randomUUID().toString();
        this.sessionTime = System.currentTimeMillis() / 1000;
        this.lapTriggerEndTimes = new ArrayList<>();
        this.isMatched = false;
    }

    /**
     * 复制构造函数
     */
    public RTShadowRunRecord(RTShadowRunRecord other) {
        // A null source leaves only the field initializers in place, so recordId stays "" rather
        // than getting a UUID.
        if (other == null) return;
        this.id = other.id;
        this.recordId = other.recordId;
        this.driverName = other.driverName;
        this.bindCarId = other.bindCarId;
        this.sessionName = other.sessionName;
        this.sessionTime = other.sessionTime;
        this.historyUniqueId = other.historyUniqueId;
        this.historyMatchType = other.historyMatchType;
        this.isMatched = other.isMatched;

        // 深拷贝列表
        if (other.lapTriggerEndTimes != null) {
            this.lapTriggerEndTimes = new ArrayList<>(other.lapTriggerEndTimes);
            // The JSON is rebuilt from the copied list rather than taken from other; if other's
            // list is null, both the list and the JSON keep their defaults.
            this.lapTriggerEndTimesJson = sGson.toJson(this.lapTriggerEndTimes);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId != null ? recordId : "";
    }

    public String getDriverName() {
        // The name is normalized on both write and read, so values stored some other way still
        // come out normalized.
        return RTDriver.normalizeDefaultCarName(driverName);
    }

    public void setDriverName(String driverName) {
        this.driverName = RTDriver.normalizeDefaultCarName(driverName);
    }

    public int getBindCarId() {
        return bindCarId;
    }

    public void setBindCarId(int bindCarId) {
        this.bindCarId = bindCarId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName != null ? sessionName : "";
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public String getHistoryUniqueId() {
        return historyUniqueId;
    }

    public void setHistoryUniqueId(String historyUniqueId) {
        this.historyUniqueId = historyUniqueId != null ? historyUniqueId : "";
    }

    public int getHistoryMatchType() {
        return historyMatchType;
    }

    public void setHistoryMatchType(int historyMatchType) {
        this.historyMatchType = historyMatchType;
    }

    public List<Long> getLapTriggerEndTimes() {
        // The list is restored lazily. When it is null or empty and the JSON is non-empty, the
        // parsed list replaces the field, so later calls skip parsing. A parse failure yields an
        // empty list.
        if (lapTriggerEndTimes == null || lapTriggerEndTimes.isEmpty()) {
            if (lapTriggerEndTimesJson != null && !lapTriggerEndTimesJson.isEmpty()) {
                try {
                    Type listType = new TypeToken<ArrayList<Long>>(){}.getType();
                    lapTriggerEndTimes = sGson.fromJson(lapTriggerEndTimesJson, listType);
                } catch (Exception e) {
                    lapTriggerEndTimes = new ArrayList<>();
                }
            }
        }
        // Gson returns null for the literal JSON "null"; this turns that case, and an unset list,
        // into an empty list.
        if (lapTriggerEndTimes == null) {
            lapTriggerEndTimes = new ArrayList<>();
        }
        return lapTriggerEndTimes;
    }

    public void setLapTriggerEndTimes(List<Long> lapTriggerEndTimes) {
        // The caller's list is stored by reference. The JSON is a snapshot taken now, so later
        // edits to that list do not reach the string.
        this.lapTriggerEndTimes = lapTriggerEndTimes;
        this.lapTriggerEndTimesJson = lapTriggerEndTimes != null ? sGson.toJson(lapTriggerEndTimes) : "";
    }

    public String getLapTriggerEndTimesJson() {
        return lapTriggerEndTimesJson;
    }

    public void setLapTriggerEndTimesJson(String lapTriggerEndTimesJson) {
        // Only the string changes. The list is reparsed from it only while the list is null or
        // empty.
        this.lapTriggerEndTimesJson = lapTriggerEndTimesJson;
    }

    public boolean isMatched() {
        return isMatched;
    }

    public void setMatched(boolean matched) {
        this.isMatched = matched;
    }

    /**
     * 根据给定数据创建影子车成绩记录
     */
    public static RTShadowRunRecord create(String driverName, int bindCarId, String sessionName, long sessionTime, String historyUniqueId, int historyMatchType, List<Long> lapTriggerEndTimes) {
        RTShadowRunRecord record = new RTShadowRunRecord();
        record.setDriverName(driverName != null ? driverName : "");
        record.setBindCarId(bindCarId);
        record.setSessionName(sessionName != null ? sessionName : "");
        // A session time of zero or less is replaced by the current time in seconds.
        record.setSessionTime(sessionTime > 0 ? sessionTime : System.currentTimeMillis() / 1000);
        record.setHistoryUniqueId(historyUniqueId != null ? historyUniqueId : "");
        record.setHistoryMatchType(historyMatchType);
        // The list is copied so the record does not share the caller's list.
        record.setLapTriggerEndTimes(lapTriggerEndTimes != null ? new ArrayList<>(lapTriggerEndTimes) : new ArrayList<>());
        record.setMatched(false);
        return record;
    }

    /**
     * 从RTHistoryData和RTDriver创建记录
     */
    public static RTShadowRunRecord createFromHistory(RTHistoryData historyData, RTDriver driver) {
        // Callers must handle null: it is returned for missing inputs and when the driver's
        // segments yield no trigger times.
        if (historyData == null || driver == null) {
            return null;
        }

        // 获取圈数触发结束时间列表
        List<Long> triggerTimes = extractTriggerEndTimesFromSegments(driver.getLapsTime());
        if (triggerTimes == null || triggerTimes.isEmpty()) {
            return null;
        }

        // 生成默认名称
        String sessionName = historyData.getSessionName();
        if (sessionName == null || sessionName.isEmpty()) {
            // When the history has no session name, one is built from its time.
            sessionName = "历史记录 " + TimeUtils.formatYearMonthDayHourMinute(historyData.getTime());
        }

        return create(
                driver.getDriverName(),
                driver.getBindCarId(),
                sessionName,
                historyData.getTime(),
                historyData.getHistoryUniqueId(),
                historyData.getMatchType(),
                triggerTimes);
    }

    /**
     * 从历史圈数段落中提取每次圈数触发的结束时间
     */
    public static List<Long> extractTriggerEndTimesFromSegments(List<RTHistoryLapSegment> segments) {
        // A segment with children contributes only its children; a zero-length child counts only
        // when its end is 0, others only when their end is positive. For example, children (0,0),
        // (0,3000) and (3000,3000) give [0, 3000]. A segment without children adds its end time
        // unchecked. The result is sorted ascending, which getLapCountAtElapsedTime depends on.
        List<Long> triggerTimes = new ArrayList<>();

        if (segments == null || segments.isEmpty()) {
            return triggerTimes;
        }

        for (RTHistoryLapSegment segment : segments) {
            if (segment == null) continue;

            // 如果segment有子节点
            if (segment.getChildren() != null && !segment.getChildren().isEmpty()) {
                for (RTHistoryLapSegment child : segment.getChildren()) {
                    if (child != null && !child.isRemoved() && !child.isIgnored()) {
                        if (child.getStartTime() == child.getEndTime()) {
                            if (child.getEndTime() == 0) {
                                triggerTimes.add(child.getEndTime());
                            }
                        } else {
                            if (child.getEndTime() > 0) {
                                triggerTimes.add(child.getEndTime());
                            }
                        }
                    }
                }
            } else {
                // 普通圈
                if (!segment.isRemoved() && !segment.isIgnored()) {
                    triggerTimes.add(segment.getEndTime());
                }
            }
        }

        // 按时间排序
        triggerTimes.sort(Long::compareTo);
        return triggerTimes;
    }

    /**
     * 查找关联的比赛事件数据
     */
    public RTMatchEventData findAssociatedMatchEvent() {
        // An empty id skips the lookup and returns null.
        if (TextUtils.isEmpty(historyUniqueId)) {
            return null;
        }
        return RTMatchEventData.findMatchEventByUniqueId(historyUniqueId);
    }

    /**
     * 查找关联的历史数据
     */
    public RTHistoryData findAssociatedHistory() {
        if (TextUtils.isEmpty(historyUniqueId)) {
            return null;
        }
        return RTAppManager.getInstance().getHistoryByUniqueId(historyUniqueId);
    }

    /**
     * 验证记录数据有效性
     */
    public boolean isValid() {
        // At least two entries are needed because one lap is the gap between two end times. This
        // reads the field directly, so a list held only as JSON counts as invalid until
        // getLapTriggerEndTimes restores it.
        return lapTriggerEndTimes != null && lapTriggerEndTimes.size() >= 2;
    }

    /**
     * 获取有效圈数（跳过第一圈）
     */
    public int getEffectiveLapCount() {
        // The first entry marks the start, so three entries give two laps; this matches
        // getEffectiveLaps.
        return Math.max(0, getTotalLaps() - 1);
    }

    /**
     * 获取指定时间点之前完成的圈数
     */
    public int getLapCountAtElapsedTime(long elapsedTime10ms) {
        // This counts leading entries at or below the elapsed time and stops at the first larger
        // or null one, which assumes ascending order. For [1000, 4000, 6500] and elapsed time
        // 5000, it returns 2.
        if (elapsedTime10ms < 0 || lapTriggerEndTimes.isEmpty()) {
            return 0;
        }

        int lapCount = 0;
        for (Long triggerTime : lapTriggerEndTimes) {
            if (triggerTime != null && triggerTime <= elapsedTime10ms) {
                lapCount++;
            } else {
                break;
            }
        }
        return lapCount;
    }

    /**
     * 检查是否有新的圈数触发
     */
    public boolean hasNewLapTrigger(long elapsedTime10ms, int previousLapCount) {
        int currentLapCount = getLapCountAtElapsedTime(elapsedTime10ms);
        // This is true only when the count has risen since the caller's previous value. Several
        // laps passing between polls still give a single true.
        return currentLapCount > previousLapCount;
    }

    public long getLatestTriggerTime() {
        if (lapTriggerEndTimes != null && !lapTriggerEndTimes.isEmpty()) {
            // Because the list is sorted, the last entry is the latest; -1 means there are no
            // entries.
            return lapTriggerEndTimes.get(lapTriggerEndTimes.size() - 1);
        }
        return -1;
    }

    public int getTotalLaps() {
        return lapTriggerEndTimes != null ? lapTriggerEndTimes.size() : 0;
    }

    public int getEffectiveLaps() {
        return Math.max(0, getTotalLaps() - 1);
    }

    public long getBestLapTime() {
        if (lapTriggerEndTimes == null || lapTriggerEndTimes.size() < 2) {
            return -1;
        }

        long bestTime = Long.MAX_VALUE;
        long previousTime = 0;

        for (int i = 0; i < lapTriggerEndTimes.size(); i++) {
            long currentTime = lapTriggerEndTimes.get(i);
            // The first entry only sets the start. Example:
            // [1000, 4000, 6500] gives laps 3000 and 2500, so the best is 2500.
            if (i > 0) {
                long lapTime = currentTime - previousTime;
                // Zero or negative gaps are skipped, and if none is positive the method returns
                // -1.
                if (lapTime > 0 && lapTime < bestTime) {
                    bestTime = lapTime;
                }
            }
            previousTime = currentTime;
        }

        return bestTime == Long.MAX_VALUE ? -1 : bestTime;
    }

    public double getAverageLapTime() {
        if (lapTriggerEndTimes == null || lapTriggerEndTimes.size() < 2) {
            return -1;
        }

        // Unlike the best-lap method, every gap counts here, including zero or negative ones. For
        // [1000, 4000, 6500], the result is (3000 + 2500) / 2 = 2750.0.
        long totalTime = 0;
        int validLaps = 0;
        long previousTime = 0;

        for (int i = 0; i < lapTriggerEndTimes.size(); i++) {
            long currentTime = lapTriggerEndTimes.get(i);
            if (i > 0) {
                long lapTime = currentTime - previousTime;
                totalTime += lapTime;
                validLaps++;
            }
            previousTime = currentTime;
        }

        return validLaps > 0 ? (double) totalTime / validLaps : -1;
    }

    /**
     * 兼容辅助方法：获取标准化的圈数触发结束时间列表
     */
    public List<Long> rt004_getResolvedLapTriggerEndTimes() {
        // This delegates unchanged to getResolvedLapTriggerEndTimes.
        return getResolvedLapTriggerEndTimes();
    }

    public List<Long> getResolvedLapTriggerEndTimes() {
        // The result is always a new list, so callers can change it without touching the record.
        if (lapTriggerEndTimes == null || lapTriggerEndTimes.isEmpty()) {
            return new ArrayList<>();
        }

        // 首个触发时间大于0时补一个起点0
        if (lapTriggerEndTimes.get(0) > 0) {
            // A 0 start is prepended so the first lap is measured from zero. For example, [1000,
            // 4000] becomes [0, 1000, 4000], giving laps of 1000 and 3000.
            List<Long> out = new ArrayList<>();
            out.add(0L);
            out.addAll(lapTriggerEndTimes);
            return out;
        }

        return new ArrayList<>(lapTriggerEndTimes);
    }

    public RTShadowRunRecord copy() {
        // The copy keeps the same recordId, so it equals the original and has the same hash.
        return new RTShadowRunRecord(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RTShadowRunRecord that = (RTShadowRunRecord) obj;
        // Equality depends on recordId alone, matching hashCode, so copies and reloaded records
        // with the same id are treated as the same record in sets and maps.
        return recordId != null && recordId.equals(that.recordId);
    }

    @Override
    public int hashCode() {
        return recordId != null ? recordId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // This prints the stored driverName field rather than the normalized getter value, and
        // shows only the lap count, not the times.
        return "RTShadowRunRecord{" +
                "recordId='" + recordId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", bindCarId=" + bindCarId +
                ", sessionName='" + sessionName + '\'' +
                ", historyMatchType=" + historyMatchType +
                ", lapsCount=" + getTotalLaps() +
                ", isMatched=" + isMatched +
                '}';
    }
}
