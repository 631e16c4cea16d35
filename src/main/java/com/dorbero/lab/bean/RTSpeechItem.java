/*
 * Holds one queued speech announcement: its text, a priority from 0 to 2, a playback rate, a
 * force-play flag, an optional delay before speaking, a creation time and a generated utterance
 * ID. Every constructor and factory method ends in the four-argument constructor, which stamps the
 * time and builds the ID. The factories fix common priority and rate pairs; createHigh, for
 * example, pairs PRIORITY_HIGH with SPEECH_RATE_FAST. getRecommendedRateForPriority maps a
 * priority to one of the rate constants.
 */
package com.dorbero.lab.bean;

import java.util.Date;

/**
 * 语音播报队列项
 */
public class RTSpeechItem {

    // 播报优先级常量
    public static final int PRIORITY_HIGH = 2;     // 高优先级
    public static final int PRIORITY_NORMAL = 1;   // 中优先级
    public static final int PRIORITY_LOW = 0;      // 低优先级

    // 播报语速常量
    public static final float SPEECH_RATE_NORMAL = 1.0f;      // 标准语速
    public static final float SPEECH_RATE_FAST = 1.2f;        // 高频播报语速
    public static final float SPEECH_RATE_SLOW = 0.85f;       // 慢速
    public static final float SPEECH_RATE_VERY_FAST = 1.5f;   // 极快语速

    // 默认值
    public static final float SPEECH_RATE_DEFAULT = SPEECH_RATE_NORMAL;

    private String text;                       // 播报文本
    /**
     * Nothing checks that the value is in 0–2. Any other int makes all three isXPriority checks
     * return false.
     */
    private int priority;                      // 优先级 (0-2)
    private Date timestamp;                    // 创建时间戳
    /**
     * Built once in the constructor. After that it changes only through setUtteranceId.
     */
    private String utteranceId;                // 语音播报ID（用于TTS引擎）
    private float speechRate;                  // 播报语速（默认1.0f）
    private boolean forcePlay;                 // 是否强制播放
    /**
     * No constructor sets this, so it starts at 0 until setDelayBeforeMs is called.
     */
    private long delayBeforeMs;                // 播报前延迟时间（毫秒）

    public RTSpeechItem(String text, int priority) {
        this(text, priority, SPEECH_RATE_NORMAL, false);
    }

    public RTSpeechItem(String text, int priority, float speechRate) {
        this(text, priority, speechRate, false);
    }

    /**
     * Fields are assigned before generateUtteranceId runs, though the ID does not depend on any of
     * them. The timestamp is the moment of construction, not of playback.
     */
    public RTSpeechItem(String text, int priority, float speechRate, boolean forcePlay) {
        this.text = text;
        this.priority = priority;
        this.timestamp = new Date();
        this.speechRate = speechRate;
        this.forcePlay = forcePlay;
        this.utteranceId = generateUtteranceId();
    }

    // ====== 静态工厂方法 ======

    /**
     * 创建实时播报项
     */
    public static RTSpeechItem create(String text, int priority) {
        // Builds the same item as the two-argument constructor: normal rate and no forced play.
        return new RTSpeechItem(text, priority, SPEECH_RATE_NORMAL, false);
    }

    /**
     * 创建带语速的实时播报项
     */
    public static RTSpeechItem create(String text, int priority, float speechRate) {
        return new RTSpeechItem(text, priority, speechRate, false);
    }

    /**
     * 创建强制播放的语音播报项
     */
    public static RTSpeechItem createForce(String text, int priority) {
        return new RTSpeechItem(text, priority, SPEECH_RATE_NORMAL, true);
    }

    /**
     * 创建强制播放的带语速语音播报项
     */
    public static RTSpeechItem createForce(String text, int priority, float speechRate) {
        return new RTSpeechItem(text, priority, speechRate, true);
    }

    /**
     * 创建高频播报语音（语速1.2倍，高优先级）
     */
    public static RTSpeechItem createHigh(String text) {
        // Only this factory raises the rate on its own. Callers of create pass the rate
        // themselves.
        return new RTSpeechItem(text, PRIORITY_HIGH, SPEECH_RATE_FAST, false);
    }

    /**
     * 创建常规播报语音（正常语速，中优先级）
     */
    public static RTSpeechItem createNormal(String text) {
        return new RTSpeechItem(text, PRIORITY_NORMAL, SPEECH_RATE_NORMAL, false);
    }

    /**
     * 创建次要播报语音（低优先级）
     */
    public static RTSpeechItem createLow(String text) {
        return new RTSpeechItem(text, PRIORITY_LOW, SPEECH_RATE_NORMAL, false);
    }

    // ====== Getter和Setter方法 ======

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }

    public float getSpeechRate() {
        return speechRate;
    }

    public void setSpeechRate(float speechRate) {
        this.speechRate = speechRate;
    }

    public boolean isForcePlay() {
        return forcePlay;
    }

    public void setForcePlay(boolean forcePlay) {
        this.forcePlay = forcePlay;
    }

    public long getDelayBeforeMs() {
        return delayBeforeMs;
    }

    public void setDelayBeforeMs(long delayBeforeMs) {
        // Negative delays are clamped, so setDelayBeforeMs(-500) stores 0 and
        // setDelayBeforeMs(300) stores 300.
        this.delayBeforeMs = Math.max(0, delayBeforeMs);
    }

    private String generateUtteranceId() {
        // Joins the wall-clock milliseconds and the nanoTime counter, e.g.
        // "speech_<millis>_<nanos>". Two items made in the same millisecond still differ in the
        // nanoTime part.
        return "speech_" + System.currentTimeMillis() + "_" + System.nanoTime();
    }

    /**
     * Each check compares against one constant exactly, so at most one of the three is true for a
     * given priority.
     */
    public boolean isHighPriority() {
        return priority == PRIORITY_HIGH;
    }

    public boolean isNormalPriority() {
        return priority == PRIORITY_NORMAL;
    }

    public boolean isLowPriority() {
        return priority == PRIORITY_LOW;
    }

    @Override
    public String toString() {
        return "RTSpeechItem{" +
                "text='" + text + '\'' +
                ", priority=" + priority +
                ", timestamp=" + timestamp +
                ", speechRate=" + speechRate +
                ", forcePlay=" + forcePlay +
                ", utteranceId='" + utteranceId + '\'' +
                '}';
    }

    /**
     * 根据优先级获取推荐的语速
     */
    public static float getRecommendedRateForPriority(int priority) {
        // Only PRIORITY_HIGH gets SPEECH_RATE_FAST (1.2f). PRIORITY_NORMAL, PRIORITY_LOW and any
        // unknown value such as 5 fall through to SPEECH_RATE_NORMAL (1.0f).
        switch (priority) {
            case PRIORITY_HIGH:
                return SPEECH_RATE_FAST;
            case PRIORITY_NORMAL:
            case PRIORITY_LOW:
            default:
                return SPEECH_RATE_NORMAL;
        }
    }
}
