/*
 * Holds one match's race configuration as an observable, serializable bean: names, match type
 * (0–3), rule (time or laps), duration, lap count, countdown and lap-time limits. Each setter
 * stores its value and raises a data-binding notification only when the value differs. Several
 * getters and the effective/participant helpers turn zero or non-positive values into fixed
 * defaults. Derived helpers check matchType 3 (free practice) first and matchRule 1 (laps) second,
 * so the same fields give different names and durations per mode. The copy constructor copies all
 * thirteen fields, while isEqualTo, equals and hashCode leave out sessionName and raceInfo.
 */
package com.dorbero.lab.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorbero.lab.BR;

import java.io.Serializable;
import java.util.Objects;

/**
 * 功能相关数据Bean
 * <p>
 * 集中管理所有功能相关配置
 * 
 */
public class RTAppFunctionData extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    /* ==================== 默认值常量 ==================== */

    /**
     * 自由练习总时长（秒）：16 小时，用于 {@link #getEffectiveDurationInSeconds()}
     */
    private static final int FREE_PRACTICE_TOTAL_SECONDS = 57600; // 16小时

    /* ==================== 赛事信息 ==================== */

    /** 赛事名称 */
    private String raceName = DEFAULT_RACE_NAME;

    /** 自由练习赛名 */
    private String freeMatchName = DEFAULT_FREE_MATCH_NAME;

    /** 会话名称 */
    private String sessionName = "";

    /** 赛事信息 */
    private String raceInfo = DEFAULT_RACE_INFO;

    /* ==================== 赛事规则 ==================== */

    /** 赛事类型（0=练习赛, 1=排位赛, 2=正式赛, 3=自由练习） */
    private int matchType = 0;

    /** 赛事赛制（0=按时间, 1=按圈数） */
    private int matchRule = 0;

    /** 赛事时长 */
    private int matchDurations = DEFAULT_MATCH_DURATIONS;

    /** 赛事圈数 */
    private int matchLapsCount = DEFAULT_MATCH_LAPS_COUNT;

    /** 结束圈时间（秒） */
    private int endLapTime = DEFAULT_END_LAP_TIME;

    /** 倒计时（秒） */
    private int countdown = DEFAULT_COUNTDOWN;

    /** 最小有效圈数时间（秒） */
    private int minLapTime = DEFAULT_MIN_LAP_TIME;

    /** 目标最快圈时（0表示未设置） */
    private int targetLapTime = DEFAULT_TARGET_LAP_TIME;

    /** 赛道长度（0表示未设置） */
    private int trackLength = DEFAULT_TRACK_LENGTH;

    /* ==================== 默认值常量 ==================== */

    private static final String DEFAULT_RACE_NAME = "";
    /**
     * These are compile-time constants, so the instance field initializers above can use them even
     * though they are declared later.
     */
    private static final String DEFAULT_FREE_MATCH_NAME = "";
    private static final int DEFAULT_MATCH_DURATIONS = 5;
    private static final int DEFAULT_MATCH_LAPS_COUNT = 10;
    private static final int DEFAULT_END_LAP_TIME = 60;
    private static final int DEFAULT_COUNTDOWN = 5;
    private static final int DEFAULT_MIN_LAP_TIME = 3;
    private static final int DEFAULT_TARGET_LAP_TIME = 0;
    private static final int DEFAULT_TRACK_LENGTH = 0;
    private static final String DEFAULT_RACE_INFO = "";

    /* ==================== 构造函数 ==================== */

    public RTAppFunctionData() {
        // 使用默认值
    }

    /**
     * 拷贝构造函数
     */
    public RTAppFunctionData(RTAppFunctionData other) {
        // A null source leaves every field at its initializer default, so the result matches the
        // no-arg constructor.
        if (other == null) return;
        
        // Strings are shared by reference and String is immutable, so together with the primitive
        // copies the new instance shares no mutable state with the source.
        this.raceName = other.raceName;
        this.freeMatchName = other.freeMatchName;
        this.sessionName = other.sessionName;
        this.raceInfo = other.raceInfo;
        this.matchType = other.matchType;
        this.matchRule = other.matchRule;
        this.matchDurations = other.matchDurations;
        this.matchLapsCount = other.matchLapsCount;
        this.endLapTime = other.endLapTime;
        this.countdown = other.countdown;
        this.minLapTime = other.minLapTime;
        this.targetLapTime = other.targetLapTime;
        this.trackLength = other.trackLength;
    }

    /* ==================== Getter 和 Setter ==================== */

    @Bindable
    public String getRaceName() {
        return raceName;
    }

    public void setRaceName(String raceName) {
        // The comparison runs before null is mapped to the default, so passing null while the
        // field already holds "" still assigns "" and fires a notification.
        if (!java.util.Objects.equals(this.raceName, raceName)) {
            this.raceName = raceName != null ? raceName : DEFAULT_RACE_NAME;
            notifyPropertyChanged(BR.raceName);
        }
    }

    @Bindable
    public String getFreeMatchName() {
        return freeMatchName;
    }

    public void setFreeMatchName(String freeMatchName) {
        if (!java.util.Objects.equals(this.freeMatchName, freeMatchName)) {
            this.freeMatchName = freeMatchName != null ? freeMatchName : DEFAULT_FREE_MATCH_NAME;
            notifyPropertyChanged(BR.freeMatchName);
        }
    }

    /** 赛事记录用会话名；setter 中 null 规范为空串。 */
    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        if (!java.util.Objects.equals(this.sessionName, sessionName)) {
            // Null is stored as an empty string, so resolveMatchEventSessionName never sees null
            // through this path.
            this.sessionName = sessionName != null ? sessionName : "";
            notifyPropertyChanged(BR.sessionName);
        }
    }

    @Bindable
    public String getRaceInfo() {
        return raceInfo;
    }

    public void setRaceInfo(String raceInfo) {
        if (!java.util.Objects.equals(this.raceInfo, raceInfo)) {
            this.raceInfo = raceInfo != null ? raceInfo : DEFAULT_RACE_INFO;
            notifyPropertyChanged(BR.raceInfo);
        }
    }

    @Bindable
    public int getMatchType() {
        return matchType;
    }

    /**
     * There is no range check, so values outside 0–3 are stored as given; getMatchTypeName then
     * falls back to the practice key, and the other helpers treat such values as not free
     * practice.
     */
    public void setMatchType(int matchType) {
        if (this.matchType != matchType) {
            this.matchType = matchType;
            notifyPropertyChanged(BR.matchType);
        }
    }

    @Bindable
    public int getMatchRule() {
        return matchRule;
    }

    /**
     * Only 1 counts as the lap rule in most helpers. isTimeRule and getParticipantTotalRaceSeconds
     * instead require exactly 0, so a value such as 2 is neither time nor lap for them.
     */
    public void setMatchRule(int matchRule) {
        if (this.matchRule != matchRule) {
            this.matchRule = matchRule;
            notifyPropertyChanged(BR.matchRule);
        }
    }

    /**
     * A stored 0 is written back as 5 when read, with no change notification. Equality, hashing
     * and the business methods read the raw field, so they see 0 until this getter has run once.
     */
    @Bindable
    public int getMatchDurations() {
        // 如果值为0，返回5作为默认值（避免使用默认值0）
        if (this.matchDurations == 0) {
            this.matchDurations = DEFAULT_MATCH_DURATIONS;
        }
        return matchDurations;
    }

    public void setMatchDurations(int matchDurations) {
        if (this.matchDurations != matchDurations) {
            this.matchDurations = matchDurations;
            notifyPropertyChanged(BR.matchDurations);
        }
    }

    /**
     * Same read-time rewrite as getMatchDurations: a stored 0 becomes 10 in the field itself,
     * silently.
     */
    @Bindable
    public int getMatchLapsCount() {
        // 如果值为0，返回10作为默认值（避免使用默认值0）
        if (this.matchLapsCount == 0) {
            this.matchLapsCount = DEFAULT_MATCH_LAPS_COUNT;
        }
        return matchLapsCount;
    }

    public void setMatchLapsCount(int matchLapsCount) {
        if (this.matchLapsCount != matchLapsCount) {
            this.matchLapsCount = matchLapsCount;
            notifyPropertyChanged(BR.matchLapsCount);
        }
    }

    /**
     * A stored 0 becomes 60 on read. getEffectiveEndLapTime gives the same value without writing
     * back, and it also covers negatives.
     */
    @Bindable
    public int getEndLapTime() {
        // 如果值为0，返回60作为默认值（避免使用默认值0）
        if (this.endLapTime == 0) {
            this.endLapTime = DEFAULT_END_LAP_TIME;
        }
        return endLapTime;
    }

    public void setEndLapTime(int endLapTime) {
        if (this.endLapTime != endLapTime) {
            this.endLapTime = endLapTime;
            notifyPropertyChanged(BR.endLapTime);
        }
    }

    /**
     * A stored 0 becomes 5 on read. Negative values pass through here but are mapped to 5 by
     * getEffectiveCountdown and getParticipantCountdownSeconds.
     */
    @Bindable
    public int getCountdown() {
        // 如果值为0，返回5作为默认值（避免使用默认值0）
        if (this.countdown == 0) {
            this.countdown = DEFAULT_COUNTDOWN;
        }
        return countdown;
    }

    public void setCountdown(int countdown) {
        if (this.countdown != countdown) {
            this.countdown = countdown;
            notifyPropertyChanged(BR.countdown);
        }
    }

    /**
     * A stored 0 becomes 3 on read. Negative values are only mapped by getEffectiveMinLapTime.
     */
    @Bindable
    public int getMinLapTime() {
        // 如果值为0，返回3作为默认值（避免使用默认值0）
        if (this.minLapTime == 0) {
            this.minLapTime = DEFAULT_MIN_LAP_TIME;
        }
        return minLapTime;
    }

    public void setMinLapTime(int minLapTime) {
        if (this.minLapTime != minLapTime) {
            this.minLapTime = minLapTime;
            notifyPropertyChanged(BR.minLapTime);
        }
    }

    @Bindable
    public int getTargetLapTime() {
        return targetLapTime;
    }

    public void setTargetLapTime(int targetLapTime) {
        if (this.targetLapTime != targetLapTime) {
            this.targetLapTime = targetLapTime;
            notifyPropertyChanged(BR.targetLapTime);
        }
    }

    @Bindable
    public int getTrackLength() {
        return trackLength;
    }

    public void setTrackLength(int trackLength) {
        if (this.trackLength != trackLength) {
            this.trackLength = trackLength;
            notifyPropertyChanged(BR.trackLength);
        }
    }

    /* ==================== 业务方法 ==================== */

    /**
     * 获取有效的时间。
     * <p>
     * 自由练习：返回 {@link #FREE_PRACTICE_TOTAL_SECONDS}。其它类型：按计时比赛时返回 {@link #matchDurations}，
     * 按圈比赛时返回 {@link #matchLapsCount}。
     */
    public int getEffectiveDurationInSeconds() {
        // Free practice wins whatever matchRule holds. Example: type 3 with rule 1 gives 57600;
        // type 2, rule 1 and 10 laps gives 10; type 0, rule 0 and a duration of 5 gives 5. Fields
        // are read directly, so a stored 0 is returned as 0.
        if (matchType == 3) {
            return FREE_PRACTICE_TOTAL_SECONDS;
        }
        if (matchRule == 1) {
            return matchLapsCount;
        }
        return matchDurations;
    }

    /**
     * 获取赛事类型名称（国际化 key）：练习赛 / 排位赛 / 正式赛 / 自由练习。
     * 业务匹配以 {@link #matchType} 数字为准，勿将该返回值当作业务枚举比较。
     */
    public String getMatchTypeName() {
        // Returns string keys, not display text; the caller resolves them.
        switch (matchType) {
            case 0:
                return "practice_parttern";
            case 1:
                return "qualifying_parttern";
            case 2:
                return "race_parttern";
            case 3:
                return "free_parttern";
            default:
                // 未知取值按练习赛处理
                return "practice_parttern";
        }
    }

    /**
     * 获取赛事规则名称
     */
    public String getMatchRuleName() {
        // Any matchRule other than 1, including out-of-range values, yields the time key.
        return matchRule == 1 ? "reckon_by_lap" : "reckon_by_time";
    }

    /**
     * 展示用赛名：自由练习赛 {@link #freeMatchName}；排位/正式赛等 {@link #raceName}；为空时回退 {@link #getMatchTypeName()}。
     */
    public String getMatchDisplayName() {
        // Example: type 3 with freeMatchName "" returns "free_parttern"; type 1 with raceName
        // "Cup" returns "Cup"; type 1 with raceName "" returns "qualifying_parttern".
        if (matchType == 3) {
            if (freeMatchName != null && !freeMatchName.isEmpty()) {
                return freeMatchName;
            }
            return getMatchTypeName();
        }
        if (raceName != null && !raceName.isEmpty()) {
            return raceName;
        }
        return getMatchTypeName();
    }

    /** 按当前 {@link #matchType} 写入：自由练习 → {@link #freeMatchName}，否则 → {@link #raceName}。 */
    public void setMatchDisplayName(String name) {
        // Which field gets written depends on the current matchType, so a caller changing both
        // must set the type first, or the name lands in the other field.
        if (matchType == 3) {
            setFreeMatchName(name);
        } else {
            setRaceName(name);
        }
    }

    /**
     * 主页会话名：自由练习取 {@link #freeMatchName}，否则取 {@link #raceName}；null 时为空串。
     * 与 {@link #getMatchDisplayName()} 不同：后者未选赛名时会回退为赛制文案。
     */
    public String resolveMainPageSessionName() {
        // Unlike getMatchDisplayName there is no fallback, so an empty name stays empty.
        if (matchType == 3) {
            return freeMatchName != null ? freeMatchName : "";
        }
        return raceName != null ? raceName : "";
    }

    /**
     * 赛事事件用会话名：返回 {@link #sessionName}，null 时为空串。
     */
    public String resolveMatchEventSessionName() {
        return sessionName != null ? sessionName : "";
    }

    /**
     * 获取赛事时长描述
     */
    public String getDurationDescription() {
        // Example: rule 1 with 10 laps gives "10 圈"; any other rule with a duration of 5 gives "5
        // 分钟". Raw fields are used, so 0 prints as 0.
        if (matchRule == 1) {
            return matchLapsCount + " 圈";
        } else {
            return matchDurations + " 分钟";
        }
    }

    /**
     * 重置为默认值
     */
    public void resetToDefault() {
        // Fields are assigned directly, with no per-property notifications, and one notifyChange
        // afterwards refreshes every binding. sessionName keeps its current value.
        matchType = 0;
        matchRule = 0;
        raceName = DEFAULT_RACE_NAME;
        freeMatchName = DEFAULT_FREE_MATCH_NAME;
        matchDurations = DEFAULT_MATCH_DURATIONS;
        matchLapsCount = DEFAULT_MATCH_LAPS_COUNT;
        endLapTime = DEFAULT_END_LAP_TIME;
        countdown = DEFAULT_COUNTDOWN;
        minLapTime = DEFAULT_MIN_LAP_TIME;
        targetLapTime = DEFAULT_TARGET_LAP_TIME;
        trackLength = DEFAULT_TRACK_LENGTH;
        raceInfo = DEFAULT_RACE_INFO;
        
        // 通知所有字段变更
        notifyChange();
    }

    /**
     * 创建深拷贝
     */
    public RTAppFunctionData copy() {
        // Delegates to the copy constructor, so every field, sessionName included, is carried
        // over.
        return new RTAppFunctionData(this);
    }

    /**
     * 比较两个数据是否相等
     */
    public boolean isEqualTo(RTAppFunctionData other) {
        // Raw fields are compared, so an instance holding matchDurations 0 differs from one
        // holding 5 until getMatchDurations has rewritten the 0.
        if (this == other) return true;
        if (other == null) return false;

        // sessionName 与 raceInfo 不参与比较
        return java.util.Objects.equals(raceName, other.raceName) &&
               java.util.Objects.equals(freeMatchName, other.freeMatchName) &&
               matchType == other.matchType &&
               matchRule == other.matchRule &&
               matchDurations == other.matchDurations &&
               matchLapsCount == other.matchLapsCount &&
               endLapTime == other.endLapTime &&
               countdown == other.countdown &&
               minLapTime == other.minLapTime &&
               targetLapTime == other.targetLapTime &&
               trackLength == other.trackLength;
    }

    /**
     * 比较两个数据是否完全相等（在 isEqualTo 基础上再比较 raceInfo）
     */
    public boolean isFullyEqualTo(RTAppFunctionData other) {
        // raceInfo is only checked after all isEqualTo fields match; sessionName is still ignored.
        if (!isEqualTo(other)) return false;
        return java.util.Objects.equals(raceInfo, other.raceInfo);
    }

    /**
     * 通知所有字段变更
     */
    @Override
    public void notifyChange() {
        // BR._all tells data binding that every bindable property changed. resetToDefault depends
        // on this after its direct field writes.
        notifyPropertyChanged(BR._all);
    }

    /**
     * 创建默认实例
     */
    public static RTAppFunctionData createDefault() {
        return new RTAppFunctionData();
    }

    /**
     * 参赛端：主页倒计时总长（秒），非正时取 5。
     */
    public int getParticipantCountdownSeconds() {
        // Example: countdown 0 or -3 gives 5, and 10 gives 10. Unlike getCountdown, nothing is
        // written back.
        return countdown > 0 ? countdown : 5;
    }

    /** 是否为自由练习 */
    public boolean isFreePractice() {
        return matchType == 3;
    }

    /** 是否为时间赛制（按时间倒计时，而非圈数） */
    public boolean isTimeRule() {
        return matchRule == 0;
    }

    /** 是否为圈数赛制 */
    public boolean isLapRule() {
        return matchRule == 1;
    }

    /** 最小有效圈数时间（秒），非正时取默认值 3 */
    public int getEffectiveMinLapTime() {
        // Example: -1 or 0 gives 3, and 7 gives 7; the field is left unchanged.
        return minLapTime > 0 ? minLapTime : 3;
    }

    /** 结束圈时间（秒），非正时取默认值 60 */
    public int getEffectiveEndLapTime() {
        // Example: 0 gives 60, and 90 gives 90; the field is left unchanged.
        return endLapTime > 0 ? endLapTime : 60;
    }

    /** 发令等待秒数，非正时取默认值 5 */
    public int getEffectiveCountdown() {
        // Same rule and result as getParticipantCountdownSeconds.
        return countdown > 0 ? countdown : 5;
    }

    /**
     * 参赛端：主页计时比赛总时长，取 {@link #matchDurations}。
     */
    public int getParticipantTotalRaceSeconds() {
        // 非时间赛制不设总时长
        if (matchRule != 0) {
            // Any matchRule other than 0 returns 0, meaning no total. Example: rule 1 gives 0;
            // rule 0 with a duration of 5 gives 5.
            return 0;
        }
        return matchDurations;
    }

    /**
     * 与 {@link #getParticipantTotalRaceSeconds()} 相同。
     */
    public int rt004_getParticipantShareMatchTotalRaceSeconds() {
        return getParticipantTotalRaceSeconds();
    }

    /**
     * 与 {@link #getParticipantCountdownSeconds()} 相同。
     */
    public int rt004_getParticipantShareMatchCountdownSeconds() {
        return getParticipantCountdownSeconds();
    }

    /* ==================== 重写方法 ==================== */

    @Override
    public String toString() {
        // sessionName is not included in the text.
        return "RTAppFunctionData{" +
                "raceName='" + raceName + '\'' +
                ", freeMatchName='" + freeMatchName + '\'' +
                ", raceInfo='" + raceInfo + '\'' +
                ", matchType=" + matchType +
                ", matchRule=" + matchRule +
                ", matchDurations=" + matchDurations +
                ", matchLapsCount=" + matchLapsCount +
                ", endLapTime=" + endLapTime +
                ", countdown=" + countdown +
                ", minLapTime=" + minLapTime +
                ", targetLapTime=" + targetLapTime +
                ", trackLength=" + trackLength +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check keeps subclasses from ever being equal to this class.
        if (obj == null || getClass() != obj.getClass()) return false;
        return isEqualTo((RTAppFunctionData) obj);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields isEqualTo compares, so equal instances always share a hash
        // code.
        return Objects.hash(raceName, freeMatchName, matchType, matchRule, matchDurations,
                matchLapsCount, endLapTime, countdown, minLapTime, targetLapTime, trackLength);
    }
}
