/*
 * Describes a group's game rules (mode, type, track length, duration, countdown, end-lap and
 * minimum-lap values and an info string) under matching JSON keys. Three static factories return
 * fully populated presets that differ only in raceMode, raceType and duration; countdown 5,
 * endLapTime 60, minLapTime 5, trackLength 0 and an empty raceInfo are common to all. Each call
 * builds a new object, so a caller may change a preset without affecting other groups.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

/**
 * Game rules
 */
public class RaceGameRuleBean {

    @SerializedName("raceMode")
    private int raceMode;
    @SerializedName("raceType")
    private int raceType;
    @SerializedName("trackLength")
    private int trackLength;
    @SerializedName("duration")
    private int duration;
    @SerializedName("countdown")
    private int countdown;
    @SerializedName("endLapTime")
    private int endLapTime;
    @SerializedName("minLapTime")
    private int minLapTime;
    @SerializedName("raceInfo")
    private String raceInfo;

    public int getRaceMode() {
        return raceMode;
    }

    public void setRaceMode(int raceMode) {
        this.raceMode = raceMode;
    }

    public int getRaceType() {
        return raceType;
    }

    public void setRaceType(int raceType) {
        this.raceType = raceType;
    }

    public int getTrackLength() {
        return trackLength;
    }

    public void setTrackLength(int trackLength) {
        this.trackLength = trackLength;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getEndLapTime() {
        return endLapTime;
    }

    public void setEndLapTime(int endLapTime) {
        this.endLapTime = endLapTime;
    }

    public int getMinLapTime() {
        return minLapTime;
    }

    public void setMinLapTime(int minLapTime) {
        this.minLapTime = minLapTime;
    }

    public String getRaceInfo() {
        return raceInfo;
    }

    public void setRaceInfo(String raceInfo) {
        this.raceInfo = raceInfo;
    }
    
    /**
     * Helper method to create a timed race game rule
     */
    public static RaceGameRuleBean createTimeRule() {
        RaceGameRuleBean rule = new RaceGameRuleBean();
        rule.setRaceMode(0);
        rule.setRaceType(1);
        rule.setDuration(300);
        rule.setCountdown(5);
        rule.setEndLapTime(60);
        rule.setMinLapTime(5);
        rule.setTrackLength(0);
        // An empty string rather than null, so Gson writes the raceInfo key in every preset; a
        // bare new RaceGameRuleBean leaves it null and Gson omits it by default.
        rule.setRaceInfo("");
        return rule;
    }

    /**
     * Helper method to create a lap-based race game rule
     */
    public static RaceGameRuleBean createLapRule() {
        // Differs from createTimeRule only in raceMode 1, raceType 2 and duration 10; the
        // remaining fields match.
        RaceGameRuleBean rule = new RaceGameRuleBean();
        rule.setRaceMode(1);
        rule.setRaceType(2);
        rule.setDuration(10);
        rule.setCountdown(5);
        rule.setEndLapTime(60);
        rule.setMinLapTime(5);
        rule.setTrackLength(0);
        rule.setRaceInfo("");
        return rule;
    }
    
    /**
     * Helper method to create a free practice game rule
     */
    public static RaceGameRuleBean createFreePracticeRule() {
        // Shares raceMode 0 with the timed preset but uses raceType 3 and the largest duration of
        // the three presets, 57600.
        RaceGameRuleBean rule = new RaceGameRuleBean();
        rule.setRaceMode(0);
        rule.setRaceType(3);
        rule.setDuration(57600);
        rule.setCountdown(5);
        rule.setEndLapTime(60);
        rule.setMinLapTime(5);
        rule.setTrackLength(0);
        rule.setRaceInfo("");
        return rule;
    }

    @Override
    public String toString() {
        // Lists every field; RaceGroupBean.toString appends this text for its gameRule.
        return "RaceGameRuleBean{" +
                "raceMode=" + raceMode +
                ", raceType=" + raceType +
                ", trackLength=" + trackLength +
                ", duration=" + duration +
                ", countdown=" + countdown +
                ", endLapTime=" + endLapTime +
                ", minLapTime=" + minLapTime +
                ", raceInfo='" + raceInfo + '\'' +
                '}';
    }
}
