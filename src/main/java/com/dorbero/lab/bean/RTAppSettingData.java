/*
 * Holds sound, announcement and display preferences as an observable, serializable bean that data
 * binding reads through its @Bindable getters. The no-arg constructor and resetToDefault both go
 * through configDefaultValue. Every setter writes and notifies only when the stored value actually
 * changes, and some clamp or replace null first. The is…Enabled helpers combine the
 * spokenAnnouncements master switch with each sub-option. Equality compares all seventeen fields,
 * with speechRate counted as equal within 0.01.
 */
package com.dorbero.lab.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorbero.lab.BR;

import java.io.Serializable;
import java.util.Objects;

/**
 * 声音设置相关数据Bean
 * <p>
 * 集中管理所有声音设置相关配置
 *
 */
public class RTAppSettingData extends BaseObservable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /* ==================== 默认值常量 ==================== */

    /** 默认赛车开始音 */
    public static final String DEFAULT_RACE_START_SOUND = "John";

    /** 默认背景音乐 */
    public static final String DEFAULT_BACKGROUND_MUSIC = "Bam bam Beat";

    /** 默认BGM音量（0-100） */
    public static final int DEFAULT_BGM_VOLUME = 20;

    /** 默认语音播报速率（0.1-2.0） */
    public static final float DEFAULT_SPEECH_RATE = 1.0f;

    /** 默认自动休眠 */
    public static final int DEFAULT_AUTO_SLEEP = 360;

    /* ==================== 声音设置 ==================== */

    /** 锁屏时声音 */
    private boolean soundsWhenLocked = true;

    /** 圈响提示音 */
    private boolean beepOnLap = true;

    /** 过圈震动 */
    private boolean vibrateOnLap = true;

    /** 赛车开始声音 */
    private String raceStartSound = DEFAULT_RACE_START_SOUND;

    /** 背景音乐 */
    private String backgroundMusic = DEFAULT_BACKGROUND_MUSIC;

    /** BGM音量（0-100） */
    private int bgmVolume = DEFAULT_BGM_VOLUME;

    /** 语音播报总开关 */
    private boolean spokenAnnouncements = true;

    /** 语音播报圈数 */
    private boolean announceLaps = true;

    /** 语音播报车手名 */
    private boolean announceNameInLap = true;

    /** 圈数播报语言 */
    private int announceLapsLanguage = 0;

    /** 播报领圈者变化 */
    private boolean announceLeaderChange = true;

    /** 播报排名（0=关闭） */
    private int announceRankings = 1;

    /**
     * 显示平均速度
     */
    private boolean showAverageSpeed = true;

    /**
     * 速度单位
     */
    private int speedUnit = 1;

    /** APP自动休眠 */
    private int autoSleep = DEFAULT_AUTO_SLEEP;

    /**
     * 语音播报速率（0.1~2.0，1.0=正常）。
     */
    private float speechRate = DEFAULT_SPEECH_RATE;

    /**
     * 圈数提示（取值 0~2）
     */
    private int lapIndicate = 2;

    /**
     * configDefaultValue reassigns the same values the field initializers already set, so both
     * paths agree.
     */
    public RTAppSettingData() {
        configDefaultValue();
    }

    /**
     * 拷贝构造函数
     */
    public RTAppSettingData(RTAppSettingData other) {
        // A null source leaves the initializer values, which match configDefaultValue, so the
        // result equals a default instance.
        if (other == null) {
            return;
        }

        this.soundsWhenLocked = other.soundsWhenLocked;
        this.beepOnLap = other.beepOnLap;
        this.vibrateOnLap = other.vibrateOnLap;
        // Strings are shared by reference and are immutable, so the copy has no mutable state in
        // common with the source.
        this.raceStartSound = other.raceStartSound;
        this.backgroundMusic = other.backgroundMusic;
        this.bgmVolume = other.bgmVolume;
        this.spokenAnnouncements = other.spokenAnnouncements;
        this.announceLaps = other.announceLaps;
        this.announceNameInLap = other.announceNameInLap;
        this.announceLapsLanguage = other.announceLapsLanguage;
        this.announceLeaderChange = other.announceLeaderChange;
        this.announceRankings = other.announceRankings;
        this.showAverageSpeed = other.showAverageSpeed;
        this.speedUnit = other.speedUnit;
        this.autoSleep = other.autoSleep;
        this.speechRate = other.speechRate;
        this.lapIndicate = other.lapIndicate;
    }

    /* ==================== 默认值配置 ==================== */

    /**
     * 配置默认值
     * <p>
     * 默认：
     * - soundsWhenLocked=true
     * - beepOnLap=true（圈响提示启用）
     * - vibrateOnLap=true（震动启用）
     * - raceStartSound="John"
     * - backgroundMusic="Bam bam Beat"
     * - bgmVolume=20
     * - speechRate=1.0
     * - autoSleep=360
     */
    private void configDefaultValue() {
        // Writes fields directly and sends no notifications. A caller that needs the UI refreshed
        // must follow it with notifyChange, as resetToDefault does.
        soundsWhenLocked = true;
        beepOnLap = true;
        vibrateOnLap = true;
        raceStartSound = DEFAULT_RACE_START_SOUND;
        backgroundMusic = DEFAULT_BACKGROUND_MUSIC;
        bgmVolume = DEFAULT_BGM_VOLUME;
        spokenAnnouncements = true;
        announceLaps = true;
        announceNameInLap = true;
        announceLapsLanguage = 0;
        announceLeaderChange = true;
        announceRankings = 1;
        showAverageSpeed = true;
        speedUnit = 1;
        autoSleep = DEFAULT_AUTO_SLEEP;
        speechRate = DEFAULT_SPEECH_RATE;
        lapIndicate = 2;
    }

    /* ==================== Getter 和 Setter ==================== */

    @Bindable
    public boolean getSoundsWhenLocked() {
        return soundsWhenLocked;
    }

    public void setSoundsWhenLocked(boolean soundsWhenLocked) {
        if (this.soundsWhenLocked != soundsWhenLocked) {
            this.soundsWhenLocked = soundsWhenLocked;
            notifyPropertyChanged(BR.soundsWhenLocked);
        }
    }

    @Bindable
    public boolean getBeepOnLap() {
        return beepOnLap;
    }

    public void setBeepOnLap(boolean beepOnLap) {
        if (this.beepOnLap != beepOnLap) {
            this.beepOnLap = beepOnLap;
            notifyPropertyChanged(BR.beepOnLap);
        }
    }

    @Bindable
    public boolean getVibrateOnLap() {
        return vibrateOnLap;
    }

    public void setVibrateOnLap(boolean vibrateOnLap) {
        if (this.vibrateOnLap != vibrateOnLap) {
            this.vibrateOnLap = vibrateOnLap;
            notifyPropertyChanged(BR.vibrateOnLap);
        }
    }

    @Bindable
    public String getRaceStartSound() {
        return raceStartSound;
    }

    public void setRaceStartSound(String raceStartSound) {
        // Null is replaced before the comparison, so passing null while "John" is already stored
        // changes nothing and fires nothing.
        if (raceStartSound == null) {
            raceStartSound = DEFAULT_RACE_START_SOUND;
        }
        if (!Objects.equals(this.raceStartSound, raceStartSound)) {
            this.raceStartSound = raceStartSound;
            notifyPropertyChanged(BR.raceStartSound);
        }
    }

    @Bindable
    public String getBackgroundMusic() {
        return backgroundMusic;
    }

    public void setBackgroundMusic(String backgroundMusic) {
        // Same null handling as setRaceStartSound, mapped to the default music name.
        if (backgroundMusic == null) {
            backgroundMusic = DEFAULT_BACKGROUND_MUSIC;
        }
        if (!Objects.equals(this.backgroundMusic, backgroundMusic)) {
            this.backgroundMusic = backgroundMusic;
            notifyPropertyChanged(BR.backgroundMusic);
        }
    }

    @Bindable
    public int getBgmVolume() {
        return bgmVolume;
    }

    public void setBgmVolume(int bgmVolume) {
        // Example: -5 stores 0, 150 stores 100, and 40 stores 40. The clamped value is what gets
        // compared, so repeating an out-of-range input does not notify again.
        int normalized = Math.max(0, Math.min(100, bgmVolume));
        if (this.bgmVolume != normalized) {
            this.bgmVolume = normalized;
            notifyPropertyChanged(BR.bgmVolume);
        }
    }

    @Bindable
    public boolean getSpokenAnnouncements() {
        return spokenAnnouncements;
    }

    public void setSpokenAnnouncements(boolean spokenAnnouncements) {
        if (this.spokenAnnouncements != spokenAnnouncements) {
            this.spokenAnnouncements = spokenAnnouncements;
            notifyPropertyChanged(BR.spokenAnnouncements);
        }
    }

    @Bindable
    public boolean getAnnounceLaps() {
        return announceLaps;
    }

    public void setAnnounceLaps(boolean announceLaps) {
        if (this.announceLaps != announceLaps) {
            this.announceLaps = announceLaps;
            notifyPropertyChanged(BR.announceLaps);
        }
    }

    @Bindable
    public boolean getAnnounceNameInLap() {
        return announceNameInLap;
    }

    public void setAnnounceNameInLap(boolean announceNameInLap) {
        if (this.announceNameInLap != announceNameInLap) {
            this.announceNameInLap = announceNameInLap;
            notifyPropertyChanged(BR.announceNameInLap);
        }
    }

    @Bindable
    public int getAnnounceLapsLanguage() {
        return announceLapsLanguage;
    }

    /**
     * There is no range check; any int is stored as given.
     */
    public void setAnnounceLapsLanguage(int announceLapsLanguage) {
        if (this.announceLapsLanguage != announceLapsLanguage) {
            this.announceLapsLanguage = announceLapsLanguage;
            notifyPropertyChanged(BR.announceLapsLanguage);
        }
    }

    @Bindable
    public boolean getAnnounceLeaderChange() {
        return announceLeaderChange;
    }

    public void setAnnounceLeaderChange(boolean announceLeaderChange) {
        if (this.announceLeaderChange != announceLeaderChange) {
            this.announceLeaderChange = announceLeaderChange;
            notifyPropertyChanged(BR.announceLeaderChange);
        }
    }

    @Bindable
    public int getAnnounceRankings() {
        return announceRankings;
    }

    /**
     * getRankAnnounceIntervalSeconds reads this as an interval in seconds, and 0 turns ranking
     * announcements off. Negative values are stored and count as enabled in isRankAnnounceEnabled.
     */
    public void setAnnounceRankings(int announceRankings) {
        if (this.announceRankings != announceRankings) {
            this.announceRankings = announceRankings;
            notifyPropertyChanged(BR.announceRankings);
        }
    }

    @Bindable
    public boolean getShowAverageSpeed() {
        return showAverageSpeed;
    }

    public void setShowAverageSpeed(boolean showAverageSpeed) {
        if (this.showAverageSpeed != showAverageSpeed) {
            this.showAverageSpeed = showAverageSpeed;
            notifyPropertyChanged(BR.showAverageSpeed);
        }
    }

    @Bindable
    public int getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(int speedUnit) {
        if (this.speedUnit != speedUnit) {
            this.speedUnit = speedUnit;
            notifyPropertyChanged(BR.speedUnit);
        }
    }

    @Bindable
    public int getAutoSleep() {
        return autoSleep;
    }

    /**
     * There is no clamp; any int is stored as given.
     */
    public void setAutoSleep(int autoSleep) {
        if (this.autoSleep != autoSleep) {
            this.autoSleep = autoSleep;
            notifyPropertyChanged(BR.autoSleep);
        }
    }

    /** 语音播报速率（0.1~2.0） */
    @Bindable
    public float getSpeechRate() {
        return speechRate;
    }

    public void setSpeechRate(float speechRate) {
        // Example: 0 stores 0.1 and 3.5 stores 2.0. A change within 0.01 of the current rate is
        // ignored, so 1.005 over 1.0 keeps 1.0 and sends no notification.
        float normalized = Math.max(0.1f, Math.min(2.0f, speechRate));
        if (Math.abs(this.speechRate - normalized) > 0.01f) {
            this.speechRate = normalized;
            notifyPropertyChanged(BR.speechRate);
        }
    }

    /**
     * 圈数提示，写入时限制在 0~2 之间。
     */
    @Bindable
    public int getLapIndicate() {
        return lapIndicate;
    }

    public void setLapIndicate(int lapIndicate) {
        // Example: -1 stores 0, 5 stores 2, and 1 stores 1.
        int normalized = lapIndicate;
        if (normalized < 0) normalized = 0;
        if (normalized > 2) normalized = 2;
        if (this.lapIndicate != normalized) {
            this.lapIndicate = normalized;
            notifyPropertyChanged(BR.lapIndicate);
        }
    }

    /* ==================== 业务方法 ==================== */

    /**
     * 是否开启语音播报（总开关）。
     */
    public boolean isAnnounceEnabled() {
        return spokenAnnouncements;
    }

    /**
     * 领圈者播报生效（总开关 + 领圈者提示子项）。
     */
    public boolean isLeaderChangeAnnounceEnabled() {
        // Both the master switch and the sub-option must be on; the sub-option alone does nothing.
        return spokenAnnouncements && announceLeaderChange;
    }

    /**
     * 排名定时播报生效（总开关 + 间隔 >0）。
     */
    public boolean isRankAnnounceEnabled() {
        // Example: master on with announceRankings 30 gives true; master off gives false whatever
        // the interval.
        return spokenAnnouncements && announceRankings != 0;
    }

    /**
     * 圈数完成播报生效（总开关 + 圈数或选手名字之一开启）。
     */
    public boolean isLapAnnounceEnabled() {
        // Example: master on, announceLaps off and announceNameInLap on gives true; both
        // sub-options off gives false.
        return spokenAnnouncements && (announceLaps || announceNameInLap);
    }

    /**
     * 排名定时播报间隔，直接返回 {@link #announceRankings}，0 表示关闭。
     */
    public int getRankAnnounceIntervalSeconds() {
        return announceRankings;
    }

    /**
     * 是否开播报。
     */
    public boolean isSpokenAnnouncements() {
        // Returns the same field as isAnnounceEnabled.
        return spokenAnnouncements;
    }

    /* ==================== 工厂方法 ==================== */

    /**
     * 重置为默认值
     */
    public void resetToDefault() {
        // The defaults are written first and the single notifyChange follows, so bindings read the
        // reset values.
        configDefaultValue();
        notifyChange();
    }

    /**
     * 创建拷贝
     */
    public RTAppSettingData copy() {
        return new RTAppSettingData(this);
    }

    /* ==================== 重写方法 ==================== */

    @Override
    public RTAppSettingData clone() {
        // Builds through the copy constructor instead of super.clone, so it cannot throw
        // CloneNotSupportedException and gives the same result as copy().
        return new RTAppSettingData(this);
    }

    /**
     * 比较两个数据是否相等
     */
    public boolean isEqualTo(RTAppSettingData other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }

        // || binds tighter than ?:, so any one differing field gives false and full agreement
        // gives true. speechRate counts as equal within 0.01, so 1.0 and 1.005 compare equal.
        return soundsWhenLocked != other.soundsWhenLocked ||
                beepOnLap != other.beepOnLap ||
                vibrateOnLap != other.vibrateOnLap ||
                !Objects.equals(raceStartSound, other.raceStartSound) ||
                !Objects.equals(backgroundMusic, other.backgroundMusic) ||
                bgmVolume != other.bgmVolume ||
                spokenAnnouncements != other.spokenAnnouncements ||
                announceLaps != other.announceLaps ||
                announceNameInLap != other.announceNameInLap ||
                announceLapsLanguage != other.announceLapsLanguage ||
                announceLeaderChange != other.announceLeaderChange ||
                announceRankings != other.announceRankings ||
                showAverageSpeed != other.showAverageSpeed ||
                speedUnit != other.speedUnit ||
                autoSleep != other.autoSleep ||
                !(Math.abs(speechRate - other.speechRate) < 0.01f) ||
                lapIndicate != other.lapIndicate ? false :
                true;
    }

    /**
     * 通知所有字段变更
     */
    @Override
    public void notifyChange() {
        // BR._all marks every bindable property as changed. resetToDefault depends on this after
        // configDefaultValue's silent writes.
        notifyPropertyChanged(BR._all);
    }

    @Override
    public String toString() {
        return "RTAppSettingData{" +
                "soundsWhenLocked=" + soundsWhenLocked +
                ", beepOnLap=" + beepOnLap +
                ", vibrateOnLap=" + vibrateOnLap +
                ", raceStartSound='" + raceStartSound + '\'' +
                ", backgroundMusic='" + backgroundMusic + '\'' +
                ", bgmVolume=" + bgmVolume +
                ", spokenAnnouncements=" + spokenAnnouncements +
                ", announceLaps=" + announceLaps +
                ", announceNameInLap=" + announceNameInLap +
                ", announceLapsLanguage=" + announceLapsLanguage +
                ", announceLeaderChange=" + announceLeaderChange +
                ", announceRankings=" + announceRankings +
                ", showAverageSpeed=" + showAverageSpeed +
                ", speedUnit=" + speedUnit +
                ", autoSleep=" + autoSleep +
                ", speechRate=" + speechRate +
                ", lapIndicate=" + lapIndicate +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps subclasses from ever being equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return isEqualTo((RTAppSettingData) obj);
    }

    @Override
    public int hashCode() {
        // speechRate is not hashed because equality compares it within a tolerance; hashing it
        // could give equal objects different hash codes.
        return Objects.hash(soundsWhenLocked, beepOnLap, vibrateOnLap, raceStartSound, backgroundMusic,
                bgmVolume, spokenAnnouncements, announceLaps, announceNameInLap,
                announceLapsLanguage, announceLeaderChange, announceRankings, showAverageSpeed, speedUnit, autoSleep,
                lapIndicate);
    }
}
