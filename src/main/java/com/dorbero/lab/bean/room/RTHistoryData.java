/*
 * Holds one session history record as a data-binding observable and keeps its driver list in two
 * forms, a live list and a JSON string meant for database storage. The list is parsed from the
 * JSON only when first read while null, and every driver change through this class writes the JSON
 * again and fires a full binding refresh. The no-argument constructor and reset take match type,
 * session name and race info from the app manager's current function data. Links to match events
 * and shadow-run records go only through historyUniqueId, and syncFromMatchEvent and
 * buildPlaceholderFromMatchEvent fill a record from a match event.
 */
package com.dorbero.lab.bean.room;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorbero.lab.BR;
import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.utils.GsonUtils;
import com.dorbero.lab.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录数据实体类
 * 关键原则：弱关联，用历史记录的唯一ID来关联。
 */
public class RTHistoryData extends BaseObservable {
    // 基础字段
    private long id;
    private boolean lapsCountdown;
    private String sessionName;
    private long time;
    private int totalDurations;
    private String raceInfo;
    private int matchType;

    /**
     * Sets defaults first, so if reading the app manager throws, matchType becomes 0 and
     * sessionName and raceInfo stay empty unless already filled before the failure.
     */
    public RTHistoryData() {
        this.id = 0;//数据库自增id
        this.lapsCountdown = false;

        this.time = TimeUtils.getCurrentTimestamp();
        // A new record starts with an empty list, not null, so getMatchedDrivers will not parse a
        // JSON string set later by setMatchedDriversJson.
        this.matchedDrivers = new ArrayList<>();
        this.totalDurations = 0;
        this.lapsCountdown = false;
        this.sessionName = "";
        this.raceInfo = "";
        // 安全地获取matchType
        try {
            RTAppManager appManager = RTAppManager.getInstance();
            if (appManager != null && appManager.getFunctionData() != null) {
                this.matchType = appManager.getFunctionData().getMatchType();
                // 从RTAppFunctionData获取赛事名称
                if (this.matchType == 3) {
                    // 自由练习：获取freeMatchEventName
                    String freeMatchName = appManager.getFunctionData().getFreeMatchName();
                    if (freeMatchName != null && !freeMatchName.isEmpty()) {
                        this.sessionName = freeMatchName;
                    }
                } else {
                    // 其他模式：通过页面名称归一化获取赛事主标题
                    String sessionNameFromFunctionData = appManager.getFunctionData().resolveMainPageSessionName();
                    if (sessionNameFromFunctionData != null && !sessionNameFromFunctionData.isEmpty()) {
                        this.sessionName = sessionNameFromFunctionData;
                    }
                }
                // 从RTAppFunctionData获取raceInfo
                String raceInfoFromFunctionData = appManager.getFunctionData().getRaceInfo();
                if (raceInfoFromFunctionData != null && !raceInfoFromFunctionData.isEmpty()) {
                    this.raceInfo = raceInfoFromFunctionData;
                }
            } else {
                // With no app manager or function data, matchType is 0 and both text fields stay
                // empty.
                this.matchType = 0;
            }
        } catch (Exception e) {
            this.matchType = 0;
            android.util.Log.e("RTHistoryData", "初始化失败: " + e.getMessage());
        }
    }

    /**
     * 复制构造函数
     */
    public RTHistoryData(RTHistoryData other) {
        // A null source leaves every field at its Java default: id 0, strings null and a null
        // driver list, which getMatchedDrivers later turns into an empty list.
        if (other == null) return;
        this.id = other.id;
        this.lapsCountdown = other.lapsCountdown;

        this.sessionName = other.sessionName;

        this.time = other.time;
        this.totalDurations = other.totalDurations;
        this.raceInfo = other.raceInfo;
        this.matchType = other.matchType;
        // The JSON string is copied as is, while the drivers below are copied one by one with the
        // RTDriver copy constructor.
        this.matchedDriversJson = other.matchedDriversJson;
        this.historyUniqueId = other.historyUniqueId;
        // 深拷贝drivers列表
        if (other.matchedDrivers != null) {
            this.matchedDrivers = new ArrayList<>();
            for (RTDriver driver : other.matchedDrivers) {
                this.matchedDrivers.add(new RTDriver(driver));
            }
        }
    }

    // ===================== 属性访问器 =====================

    @Bindable
    public long getId() {
        return id;
    }

    /**
     * Each setter fires only its own BR id, so only views bound to that property refresh.
     */
    public void setId(long id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public boolean isLapsCountdown() {
        return lapsCountdown;
    }

    public void setLapsCountdown(boolean lapsCountdown) {
        this.lapsCountdown = lapsCountdown;
        notifyPropertyChanged(BR.lapsCountdown);
    }

    @Bindable
    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
        notifyPropertyChanged(BR.sessionName);
    }

    @Bindable
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public int getTotalDurations() {
        return totalDurations;
    }

    public void setTotalDurations(int totalDurations) {
        this.totalDurations = totalDurations;
        notifyPropertyChanged(BR.totalDurations);
    }

    @Bindable
    public String getRaceInfo() {
        return raceInfo;
    }

    public void setRaceInfo(String raceInfo) {
        this.raceInfo = raceInfo;
        notifyPropertyChanged(BR.raceInfo);
    }

    @Bindable
    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
        notifyPropertyChanged(BR.matchType);
    }

    /**
     * 数据库持久化的JSON字段
     * RTDriver列表的序列化JSON
     */
    private String matchedDriversJson;

    /**
     * 历史记录唯一ID，用于与影子赛等数据关联
     */
    private String historyUniqueId;

    @Bindable
    public String getHistoryUniqueId() {
        return historyUniqueId;
    }

    public void setHistoryUniqueId(String historyUniqueId) {
        this.historyUniqueId = historyUniqueId;
        notifyPropertyChanged(BR.historyUniqueId);
    }

    // ===================== matchedDrivers序列化处理 =====================

    public String getMatchedDriversJson() {
        return matchedDriversJson;
    }

    /**
     * Neither clears the cached list nor notifies, so a list already built is still returned after
     * this call.
     */
    public void setMatchedDriversJson(String matchedDriversJson) {
        this.matchedDriversJson = matchedDriversJson;
    }

    private List<RTDriver> matchedDrivers;

    /**
     * Parses the JSON only when the list is null; once a list exists, even an empty one, later
     * JSON changes are ignored here.
     */
    public List<RTDriver> getMatchedDrivers() {
        // 从JSON反序列化（如果matchedDrivers为空）
        if (matchedDrivers == null && matchedDriversJson != null) {
            matchedDrivers = GsonUtils.fromJsonList(matchedDriversJson, RTDriver.class);
        }

        // 确保不返回null
        if (matchedDrivers == null) {
            matchedDrivers = new ArrayList<>();
        }

        return matchedDrivers;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list change this record but
     * not its JSON until the next write.
     */
    public void setMatchedDrivers(List<RTDriver> drivers) {
        this.matchedDrivers = drivers;
        // 序列化到JSON字段
        this.matchedDriversJson = GsonUtils.toJson(drivers);
        notifyChange();
    }

    /**
     * 添加单个驾驶员
     */
    public void addDriver(RTDriver driver) {
        if (driver == null) return;
        // getMatchedDrivers has just made the field non-null, so serializing this.matchedDrivers
        // writes the list that was added to.
        List<RTDriver> drivers = getMatchedDrivers();
        drivers.add(driver);
        this.matchedDriversJson = GsonUtils.toJson(this.matchedDrivers);
        notifyChange();
    }

    /**
     * 更新驾驶员数据（根据bindCarId）
     */
    public void updateDriver(RTDriver driver) {
        if (driver == null) return;
        List<RTDriver> drivers = getMatchedDrivers();

        for (int i = 0; i < drivers.size(); i++) {
            // Only the first driver with a matching bindCarId is replaced; with no match nothing
            // is added, yet the JSON is still written again and listeners are notified.
            if (drivers.get(i).getBindCarId() == driver.getBindCarId()) {
                drivers.set(i, driver);
                break;
            }
        }
        this.matchedDriversJson = GsonUtils.toJson(this.matchedDrivers);
        notifyChange();
    }

    /**
     * 删除驾驶员（根据bindCarId）
     */
    public void removeDriver(int bindCarId) {
        // Car ids of zero or below are ignored, and removeIf below drops every driver carrying the
        // id, not just the first.
        if (bindCarId <= 0) return;
        List<RTDriver> drivers = getMatchedDrivers();

        drivers.removeIf(driver -> driver.getBindCarId() == bindCarId);
        this.matchedDriversJson = GsonUtils.toJson(this.matchedDrivers);
        notifyChange();
    }

    /**
     * 根据bindCarId查找驾驶员
     */
    public RTDriver findDriverByCarId(int bindCarId) {
        // Returns the first driver with that bindCarId, or null if none has it.
        List<RTDriver> drivers = getMatchedDrivers();
        for (RTDriver driver : drivers) {
            if (driver.getBindCarId() == bindCarId) {
                return driver;
            }
        }
        return null;
    }

    // ===================== 影子赛数据关联方法 =====================

    /**
     * 根据历史记录ID查找关联的比赛数据
     * @return 关联的比赛数据，如果没有则返回null
     */
    public RTMatchEventData findAssociatedMatchEvent() {
        // An empty or null id means no link, so no lookup is made.
        if (TextUtils.isEmpty(historyUniqueId)) {
            return null;
        }
        return RTMatchEventData.findMatchEventByUniqueId(historyUniqueId);
    }

    /**
     * 根据历史记录ID查找关联的影子赛记录
     * @return 关联的影子赛记录列表，如果没有则返回空列表
     */
    public List<RTShadowRunRecord> findAssociatedShadowRunRecords() {
        if (TextUtils.isEmpty(historyUniqueId)) {
            return new ArrayList<>();
        }
        // Looks up the records through the app repository using the history id.
        return RTAppManager.getInstance().getRepository().getShadowRunRecordsByHistoryId(historyUniqueId);
    }

    /**
     * 检查是否有关联的数据
     * @return true如果有关联的比赛数据或影子赛记录
     */
    public boolean hasAssociatedData() {
        // The match event is checked first, so the shadow-run query runs only when no event is
        // found.
        if (findAssociatedMatchEvent() != null) {
            return true;
        }
        List<RTShadowRunRecord> records = findAssociatedShadowRunRecords();
        return records != null && !records.isEmpty();
    }

    /**
     * Writes fields directly without binding notifications; a caller that needs views refreshed
     * must call notifyChange.
     */
    public void syncFromMatchEvent(RTMatchEventData matchEventData) {
        if (matchEventData == null) {
            return;
        }

        this.historyUniqueId = matchEventData.getMeUniqueId();

        RTAppFunctionData metaData = matchEventData.getMatchEventInfo();
        if (metaData != null) {
            // Uses the race name when the session name is empty; for example an empty session name
            // with race name "Cup" gives sessionName "Cup", and both null give "".
            String normalizedSessionName = metaData.getSessionName();
            if (TextUtils.isEmpty(normalizedSessionName)) {
                normalizedSessionName = metaData.getRaceName();
            }
            this.sessionName = normalizedSessionName != null ? normalizedSessionName : "";
            this.matchType = metaData.getMatchType();
            this.raceInfo = metaData.getRaceInfo() != null ? metaData.getRaceInfo() : "";
        }
        // A creation time of 0 or less falls back to now.
        this.time = matchEventData.getMeCreateTime() > 0
                ? matchEventData.getMeCreateTime()
                : TimeUtils.getCurrentTimestamp();
    }

    /**
     * Starts from the default constructor, so without event metadata the placeholder keeps the
     * app's current matchType, session name and race info.
     */
    public static RTHistoryData buildPlaceholderFromMatchEvent(RTMatchEventData matchEventData) {
        RTHistoryData placeholder = new RTHistoryData();
        if (matchEventData == null) {
            return placeholder;
        }
        // Rebuilds the event's metadata and drivers from their stored JSON before anything is read
        // from it.
        matchEventData.rebuildMatchEventInfoFromStoredJson();
        matchEventData.rebuildMatchedDriversFromStoredJson();
        placeholder.syncFromMatchEvent(matchEventData);
        List<RTDriver> sourceDrivers = matchEventData.getMatchedDrivers();
        if (sourceDrivers != null && !sourceDrivers.isEmpty()) {
            List<RTDriver> placeholderDrivers = new ArrayList<>();
            for (RTDriver driver : sourceDrivers) {
                if (driver == null) {
                    continue;
                }
                // Null drivers are skipped and each driver is copied, so editing the placeholder
                // leaves the event's drivers untouched.
                placeholderDrivers.add(driver.copy());
            }
            placeholder.setMatchedDrivers(placeholderDrivers);
            // setMatchedDrivers has already written this same JSON; writing it again here gives
            // the same string.
            placeholder.setMatchedDriversJson(GsonUtils.toJson(placeholderDrivers));
        }
        return placeholder;
    }

    /**
     * 比赛事件名称纯展示逻辑：超过 20 字截取前 20 字。
     */
    public static String truncateRaceName(String raceName) {
        // Counts length in UTF-16 chars; for example a 25-char name gives its first 20 chars,
        // while a 20-char name comes back whole.
        if (raceName == null || raceName.isEmpty()) {
            return "";
        }
        if (raceName.length() <= 20) {
            return raceName;
        }
        return raceName.substring(0, 20);
    }

    /**
     * Takes the larger of the stored total and the caller's current work time, each clamped at
     * zero; for example totalDurations 90 and currentWorkTimeSeconds 120 give 120, and -5 and 0
     * give 0 and lead to the lap scan.
     */
    public int resolveEffectiveTotalDurationSeconds(int currentWorkTimeSeconds) {
        int baseDuration = Math.max(Math.max(totalDurations, 0), Math.max(currentWorkTimeSeconds, 0));
        if (baseDuration > 0) {
            return baseDuration;
        }

        // 无时长时取未删除、未忽略圈段的最大结束时间
        long maxEndTime = 0L;
        List<RTDriver> drivers = getMatchedDrivers();
        for (RTDriver driver : drivers) {
            if (driver.getLapsTime() == null) {
                continue;
            }
            // Removed or ignored segments and null entries do not count, so only kept laps set the
            // end time.
            for (RTHistoryLapSegment segment : driver.getLapsTime()) {
                if (segment == null || segment.isRemoved() || segment.isIgnored()) {
                    continue;
                }
                maxEndTime = Math.max(maxEndTime, segment.getEndTime());
            }
        }
        // Divides the largest end time by 100; for example a largest end time of 12345 gives 123,
        // and no kept segment gives 0.
        return maxEndTime > 0 ? (int) (maxEndTime / 100L) : 0;
    }

    /**
     * 重置所有数据
     */
    public void reset() {
        // historyUniqueId is left unchanged by reset.
        this.id = 0;
        this.lapsCountdown = false;
        this.totalDurations = 0;

        // Clears the existing list in place, so any other holder of this list object also sees it
        // empty.
        if (matchedDrivers != null) {
            matchedDrivers.clear();
        }
        this.matchedDriversJson = null;
        this.sessionName = "";
        this.raceInfo = "";
        this.time = TimeUtils.getCurrentTimestamp();

        // 重新获取matchType
        try {
            // If the app manager or its function data is null, matchType keeps its old value; only
            // an exception sets it to 0.
            RTAppManager appManager = RTAppManager.getInstance();
            if (appManager != null && appManager.getFunctionData() != null) {
                this.matchType = appManager.getFunctionData().getMatchType();
            }
        } catch (Exception e) {
            this.matchType = 0;
        }
        
        notifyChange();
    }
    
    /**
     * 检查是否有有效的圈数数据
     */
    public boolean hasValidLaps() {
        // Tests each driver's history lap count, while getTotalEffectiveLaps sums a different
        // counter, the effective lap count.
        List<RTDriver> drivers = getMatchedDrivers();
        for (RTDriver driver : drivers) {
            if (driver.getHistoryLapsCount() > 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 获取总圈数统计
     */
    public int getTotalEffectiveLaps() {
        int total = 0;
        List<RTDriver> drivers = getMatchedDrivers();
        for (RTDriver driver : drivers) {
            total += driver.getEffectiveLapsCount();
        }
        return total;
    }
    
    /**
     * 创建副本
     */
    public RTHistoryData copy() {
        // Same deep copy as the copy constructor: new driver objects, shared strings.
        return new RTHistoryData(this);
    }

    // ===================== DataBinding支持 =====================

    @Override
    public void notifyChange() {
        // Sends BR._all so every bound property of this record refreshes, which the driver-list
        // methods depend on.
        notifyPropertyChanged(BR._all);
    }

    @Override
    public String toString() {
        // Calling getMatchedDrivers here may parse the stored JSON into the list as a side effect
        // of printing.
        return "RTHistoryData{" +
                "id=" + id +
                ", sessionName='" + sessionName + '\'' +
                ", time=" + time +
                ", totalDurations=" + totalDurations +
                ", matchType=" + matchType +
                ", driversCount=" + getMatchedDrivers().size() +
                ", historyUniqueId='" + historyUniqueId + '\'' +
                '}';
    }
}
