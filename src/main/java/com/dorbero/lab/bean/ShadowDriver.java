/*
 * Models a "shadow" driver: a simulated racer with a fixed list of lap times that live drivers can
 * be compared against. setLapTimes recomputes lap count, total, best and average in one pass, and
 * addLapTime updates those four incrementally. The target methods read that state per lap and fall
 * back to the average once a lap is past the stored list. Instances get a random UUID and the
 * reserved SHADOW_CAR_ID on construction, and equality rests on the UUID alone.
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 影子车手数据类 - 根据最快组合时间模拟的理想车手
 */
public class ShadowDriver implements Serializable {
    private static final long serialVersionUID = 1L;

    // 特殊影子车手的车辆ID
    public static final int SHADOW_CAR_ID = -88888;

    private String id;                    // 车手唯一ID
    private String name;                  // 车手显示名字（用户自定义）
    private int carId;                    // 车辆ID（模拟车辆）
    private List<Long> lapTimes;        // 圈速数组
    private long createTime;              // 创建时间戳
    /**
     * totalLaps, totalTime, bestLapTime and avgLapTime are derived from lapTimes by
     * recalculateStats and addLapTime. Their setters overwrite them without checking against the
     * list.
     */
    private int totalLaps;  //总圈数
    private long totalTime;  //总时间
    private long bestLapTime;  //最快圈速
    private long avgLapTime;  //平均圈速

    private String sessionName;          // 场次名称（如"第15场"）
    private long sessionTime;            // 场次时间（时间戳）
    private String historyUniqueId;      // 历史记录唯一ID
    private int matchType;               // 比赛类型

    public ShadowDriver() {
        this.id = UUID.randomUUID().toString();
        this.carId = SHADOW_CAR_ID;
        this.lapTimes = new ArrayList<>();
        // Unlike RTSpeechItem's Date, this is stored in seconds, not milliseconds.
        this.createTime = System.currentTimeMillis() / 1000; // 当前时间戳（秒）
        this.totalLaps = 0;
        this.totalTime = 0L;
        this.bestLapTime = 0L;
        this.avgLapTime = 0L;
    }

    public ShadowDriver(String name, List<Long> lapTimes) {
        // this() sets the ID, car ID and zeroed stats first. setLapTimes then copies the list and
        // recomputes the stats.
        this();
        this.name = name;
        setLapTimes(lapTimes);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public List<Long> getLapTimes() {
        // The copy lets callers read the laps without changing them; use setLapTimes or addLapTime
        // to change them.
        return new ArrayList<>(lapTimes); // 返回防御性拷贝
    }

    public void setLapTimes(List<Long> lapTimes) {
        // A null list is stored as empty, and recalculateStats then zeroes all four statistics.
        this.lapTimes = lapTimes != null ? new ArrayList<>(lapTimes) : new ArrayList<>();
        recalculateStats();
    }

    public int getTotalLaps() {
        return totalLaps;
    }

    public void setTotalLaps(int totalLaps) {
        this.totalLaps = totalLaps;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getBestLapTime() {
        return bestLapTime;
    }

    public void setBestLapTime(long bestLapTime) {
        this.bestLapTime = bestLapTime;
    }

    public long getAvgLapTime() {
        return avgLapTime;
    }

    public void setAvgLapTime(long avgLapTime) {
        this.avgLapTime = avgLapTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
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
        this.historyUniqueId = historyUniqueId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /**
     * 重新计算统计信息
     */
    private void recalculateStats() {
        // Resets all four stats to 0 for an empty list. The format methods show a placeholder for
        // those zeros.
        if (lapTimes == null || lapTimes.isEmpty()) {
            this.totalLaps = 0;
            this.totalTime = 0L;
            this.bestLapTime = 0L;
            this.avgLapTime = 0L;
            return;
        }

        // Counts every entry, including null or non-positive ones that the loop below skips.
        this.totalLaps = lapTimes.size();

        long total = 0;
        long best = Long.MAX_VALUE;

        for (Long lapTime : lapTimes) {
            // Only positive laps enter the total and the best. For example, [100, 0, 200] gives
            // totalLaps 3, totalTime 300 and bestLapTime 100.
            if (lapTime != null && lapTime > 0) {
                total += lapTime;
                if (lapTime < best) {
                    best = lapTime;
                }
            }
        }

        this.totalTime = total;
        // If no lap was positive, best is still the sentinel and is stored as 0 instead.
        this.bestLapTime = best == Long.MAX_VALUE ? 0L : best;
        // Integer division over all counted laps: continuing the example, 300 / 3 = 100. The
        // average is 0 when the total is 0.
        this.avgLapTime = totalLaps > 0 && total > 0 ? total / totalLaps : 0L;
    }

    /**
     * 添加圈速并更新统计信息
     */
    public void addLapTime(long lapTime) {
        // Zero and negative laps are dropped without being stored or counted.
        if (lapTime <= 0) {
            return;
        }

        if (lapTimes == null) {
            lapTimes = new ArrayList<>();
        }

        lapTimes.add(lapTime);
        totalLaps++;
        totalTime += lapTime;

        // bestLapTime 0 means "none yet", so the first positive lap always becomes the best.
        if (lapTime < bestLapTime || bestLapTime == 0L) {
            bestLapTime = lapTime;
        }

        // Recomputed after each add, e.g. laps 100 then 150 give 250 / 2 = 125. totalLaps is at
        // least 1 here, so this never divides by zero.
        avgLapTime = totalTime / totalLaps;
    }

    /**
     * 批量添加圈速
     */
    public void addLapTimes(List<Long> lapTimes) {
        if (lapTimes == null || lapTimes.isEmpty()) {
            return;
        }

        for (Long lapTime : lapTimes) {
            // Each element goes through addLapTime, so non-positive entries are skipped one by
            // one.
            addLapTime(lapTime);
        }
    }

    /**
     * 获取指定圈数的目标圈速
     * @param currentLap 当前圈数（从1开始）
     * @return 目标圈速，如果圈数超出范围则返回平均圈速
     */
    public long getTargetTimeForLap(int currentLap) {
        // Laps count from 1, so lap 0 or a negative lap has no target and returns 0.
        if (currentLap <= 0) {
            return 0L;
        }

        if (lapTimes == null || lapTimes.isEmpty()) {
            return 0L;
        }

        // 如果圈数在数组范围内，返回对应的圈速
        if (currentLap <= lapTimes.size()) {
            // Returns the stored entry as is, including a 0 or negative value that
            // recalculateStats would have skipped.
            return lapTimes.get(currentLap - 1); // 数组索引从0开始
        }

        // 超出范围则返回平均圈速
        return avgLapTime;
    }

    /**
     * 获取指定圈数的目标总时间
     * @param currentLap 当前圈数（从1开始）
     * @return 目标总时间（前n圈的累计时间）
     */
    public long getTargetTotalTime(int currentLap) {
        if (currentLap <= 0 || lapTimes == null || lapTimes.isEmpty()) {
            return 0L;
        }

        long total = 0L;
        // Sums only the stored laps up to the requested one. With laps [100, 120] and avg 110, lap
        // 2 gives 220.
        int maxLap = Math.min(currentLap, lapTimes.size());

        for (int i = 0; i < maxLap; i++) {
            total += lapTimes.get(i);
        }

        // 超出数组范围的圈数按平均圈速计算
        if (currentLap > lapTimes.size() && avgLapTime > 0) {
            // Laps past the list are filled with the average. Lap 4 with the same data adds 110 ×
            // 2, giving 440 in all.
            total += avgLapTime * (currentLap - lapTimes.size());
        }

        return total;
    }

    /**
     * 获取下一圈的目标时间
     * @param currentLap 当前已完成圈数
     * @return 下一圈的目标圈速
     */
    public long getNextLapTargetTime(int currentLap) {
        // currentLap counts finished laps, so the next target is lap currentLap + 1; 0 finished
        // laps gives lap 1's time.
        return getTargetTimeForLap(currentLap + 1);
    }

    /**
     * 获取格式化的最快圈速
     */
    public String getFormattedBestLapTime() {
        // Zero or negative means no data, so the placeholder is shown instead of a formatted time.
        if (bestLapTime <= 0) {
            return "--:--.--";
        }
        return TimeUtils.formatTimeFrom10ms(bestLapTime);
    }

    /**
     * 获取格式化的平均圈速
     */
    public String getFormattedAvgLapTime() {
        if (avgLapTime <= 0) {
            return "--:--.--";
        }
        return TimeUtils.formatTimeFrom10ms(avgLapTime);
    }

    /**
     * 获取格式化的总时间
     */
    public String getFormattedTotalTime() {
        if (totalTime <= 0) {
            return "--:--.--";
        }
        return TimeUtils.formatTimeFrom10ms(totalTime);
    }

    /**
     * 从最快组合时间创建影子车手
     */
    public static ShadowDriver fromBestLaps(String name, List<Long> bestLapTimes) {
        return new ShadowDriver(name, bestLapTimes);
    }

    /**
     * 从RTDriver的历史圈速创建影子车手
     */
    public static ShadowDriver fromRTDriver(RTDriver driver, String name) {
        if (driver == null) {
            return null;
        }

        // A driver with no recorded laps yields null instead of an empty shadow.
        List<Long> lapTimes = driver.getHistoryAllDurationsArr();

        if (lapTimes == null || lapTimes.isEmpty()) {
            return null;
        }

        // A null or empty name falls back to a prefix plus the source driver's name.
        String shadowName = (name != null && !name.isEmpty()) ?
                name : "影子车手 - " + driver.getDriverName();

        return fromBestLaps(shadowName, lapTimes);
    }

    /**
     * 检查是否是影子车手（基于车辆ID）
     */
    public boolean isShadowDriver() {
        return carId == SHADOW_CAR_ID;
    }

    /**
     * 检查车辆ID是否是影子车手ID
     */
    public static boolean isShadowCarId(int carId) {
        return carId == SHADOW_CAR_ID;
    }

    /**
     * 复制影子车手
     */
    public ShadowDriver copy() {
        // new ShadowDriver() creates its own UUID, which is then replaced, so the copy keeps this
        // ID and equals the source. Its lap list is a separate ArrayList holding the same Long
        // values.
        ShadowDriver copy = new ShadowDriver();
        copy.id = this.id;
        copy.name = this.name;
        copy.carId = this.carId;
        copy.createTime = this.createTime;
        copy.lapTimes = new ArrayList<>(this.lapTimes);
        copy.totalLaps = this.totalLaps;
        copy.totalTime = this.totalTime;
        copy.bestLapTime = this.bestLapTime;
        copy.avgLapTime = this.avgLapTime;
        copy.sessionName = this.sessionName;
        copy.sessionTime = this.sessionTime;
        copy.historyUniqueId = this.historyUniqueId;
        copy.matchType = this.matchType;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ShadowDriver that = (ShadowDriver) obj;
        // Identity is the id string alone, so two shadows with the same laps but different IDs are
        // not equal.
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ShadowDriver{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", totalLaps=" + totalLaps +
                ", bestLapTime=" + bestLapTime +
                ", avgLapTime=" + avgLapTime +
                ", sessionName='" + sessionName + '\'' +
                '}';
    }
}
