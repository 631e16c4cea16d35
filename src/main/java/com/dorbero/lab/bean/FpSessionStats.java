/*
 * Stores session summary values twice: as raw numbers and as display strings built from them. Each
 * setXxxRaw setter saves the number and rebuilds the matching string as a title line plus a
 * formatted time. The plain string setters replace only the text and leave the raw value as it
 * was. reset, which the constructor runs, returns every field to its placeholder and zero.
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.utils.TimeUtils;

import java.io.Serializable;

public class FpSessionStats implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each lap string joins its title to the time with a line break, so changing a title changes
     * that displayed field.
     */
    private static final String TITLE_BEST_1ST = "";
    private static final String TITLE_BEST_2ND = "";
    private static final String TITLE_BEST_3RD = "";
    private static final String TITLE_AVG_LAP = "";
    private static final String TITLE_AVG_2_LAPS = "";
    private static final String TITLE_AVG_3_LAPS = "";
    /**
     * Shown for any lap value that is zero or negative.
     */
    private static final String PLACEHOLDER = "-.--";

    private String bestLap;
    private String secondBestLap;
    private String thirdBestLap;
    private String avgLap;
    private String avg2Laps;
    private String avg3Laps;
    /**
     * Unlike the lap strings, this one has no title line and uses "--" as its placeholder.
     */
    private String sessionDuration;

    private long bestLapRaw;
    private long secondBestLapRaw;
    private long thirdBestLapRaw;
    private long avgLapRaw;
    private long avg2LapsRaw;
    private long avg3LapsRaw;
    private long sessionDurationRaw;

    public FpSessionStats() {
        reset();
    }

    public String getBestLap() {
        return bestLap;
    }

    public String getSecondBestLap() {
        return secondBestLap;
    }

    public String getThirdBestLap() {
        return thirdBestLap;
    }

    public String getAvgLap() {
        return avgLap;
    }

    public String getAvg2Laps() {
        return avg2Laps;
    }

    public String getAvg3Laps() {
        return avg3Laps;
    }

    public String getSessionDuration() {
        return sessionDuration;
    }

    public long getBestLapRaw() {
        return bestLapRaw;
    }

    public long getSecondBestLapRaw() {
        return secondBestLapRaw;
    }

    public long getThirdBestLapRaw() {
        return thirdBestLapRaw;
    }

    public long getAvgLapRaw() {
        return avgLapRaw;
    }

    public long getAvg2LapsRaw() {
        return avg2LapsRaw;
    }

    public long getAvg3LapsRaw() {
        return avg3LapsRaw;
    }

    public long getSessionDurationRaw() {
        return sessionDurationRaw;
    }

    /**
     * None of the raw setters reads the second argument.
     */
    public void setBestLapRaw(long timeMs, Object unused) {
        this.bestLapRaw = timeMs;
        this.bestLap = formatWithTitle(TITLE_BEST_1ST, timeMs);
    }

    public void setSecondBestLapRaw(long timeMs, Object unused) {
        this.secondBestLapRaw = timeMs;
        this.secondBestLap = formatWithTitle(TITLE_BEST_2ND, timeMs);
    }

    public void setThirdBestLapRaw(long timeMs, Object unused) {
        this.thirdBestLapRaw = timeMs;
        this.thirdBestLap = formatWithTitle(TITLE_BEST_3RD, timeMs);
    }

    public void setAvgLapRaw(long timeMs, Object unused) {
        this.avgLapRaw = timeMs;
        this.avgLap = formatWithTitle(TITLE_AVG_LAP, timeMs);
    }

    public void setAvg2LapsRaw(long timeMs, Object unused) {
        this.avg2LapsRaw = timeMs;
        this.avg2Laps = formatWithTitle(TITLE_AVG_2_LAPS, timeMs);
    }

    public void setAvg3LapsRaw(long timeMs, Object unused) {
        this.avg3LapsRaw = timeMs;
        this.avg3Laps = formatWithTitle(TITLE_AVG_3_LAPS, timeMs);
    }

    public void setSessionDurationRaw(long timeMs, Object unused) {
        this.sessionDurationRaw = timeMs;
        // Non-positive durations show "--" rather than the lap placeholder.
        this.sessionDuration = timeMs > 0 ? TimeUtils.formatTimeFrom10ms(timeMs) : "--";
    }

    /**
     * Text-only setter: the raw value and hasValidData are unaffected, so the text and the number
     * can disagree after it is called.
     */
    public void setBestLap(String bestLap) {
        this.bestLap = bestLap;
    }

    public void setSecondBestLap(String secondBestLap) {
        this.secondBestLap = secondBestLap;
    }

    public void setThirdBestLap(String thirdBestLap) {
        this.thirdBestLap = thirdBestLap;
    }

    public void setAvgLap(String avgLap) {
        this.avgLap = avgLap;
    }

    public void setAvg2Laps(String avg2Laps) {
        this.avg2Laps = avg2Laps;
    }

    public void setAvg3Laps(String avg3Laps) {
        this.avg3Laps = avg3Laps;
    }

    public void setSessionDuration(String sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    private String formatWithTitle(String title, long timeMs) {
        // Example: a time of 0 gives the title, a line break and the placeholder; a positive time
        // is passed to formatTimeFrom10ms.
        String timeStr = timeMs > 0 ? TimeUtils.formatTimeFrom10ms(timeMs) : PLACEHOLDER;
        return title + "\n" + timeStr;
    }

    public void reset() {
        // Written out directly, this is the same text formatWithTitle builds for a time of 0.
        bestLap = TITLE_BEST_1ST + "\n" + PLACEHOLDER;
        secondBestLap = TITLE_BEST_2ND + "\n" + PLACEHOLDER;
        thirdBestLap = TITLE_BEST_3RD + "\n" + PLACEHOLDER;
        avgLap = TITLE_AVG_LAP + "\n" + PLACEHOLDER;
        avg2Laps = TITLE_AVG_2_LAPS + "\n" + PLACEHOLDER;
        avg3Laps = TITLE_AVG_3_LAPS + "\n" + PLACEHOLDER;
        sessionDuration = "--";

        bestLapRaw = 0;
        secondBestLapRaw = 0;
        thirdBestLapRaw = 0;
        avgLapRaw = 0;
        avg2LapsRaw = 0;
        avg3LapsRaw = 0;
        sessionDurationRaw = 0;
    }

    public boolean hasValidData() {
        // Only the best lap is checked; calculateStats sets it only when at least one valid lap
        // had a positive duration, so false means there was no such lap.
        return bestLapRaw > 0;
    }
}
