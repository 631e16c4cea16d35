/*
 * Gson request body that sets a race's status, with a race id, a group id, a numeric status, a
 * start time and a run time. The three static factories build the start, end and cancel forms of
 * the request, and each one fills every field so no value is left over from the no-arg
 * constructor.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

public class SetStatusRequestBean {
    @SerializedName("raceId")
    private String raceId;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("status")
    private int status;

    @SerializedName("startTime")
    private long startTime;

    @SerializedName("runTime")
    private long runTime;

    /**
     * Each factory starts from this empty instance and then sets every field through the setters.
     */
    public SetStatusRequestBean() {
    }

    public SetStatusRequestBean(String raceId, String groupId, int status, long startTime, long runTime) {
        this.raceId = raceId;
        this.groupId = groupId;
        this.status = status;
        this.startTime = startTime;
        this.runTime = runTime;
    }

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    /**
     * 创建开始比赛的请求体
     */
    public static SetStatusRequestBean startMatch(String raceId, long startTime) {
        SetStatusRequestBean bean = new SetStatusRequestBean();
        bean.setRaceId(raceId);
        // All three factories send the same fixed group id "01", so a request built here never
        // targets another group.
        bean.setGroupId("01");
        bean.setStatus(1); // 1=开始
        bean.setStartTime(startTime);
        // Run time is left at 0 here; endMatch is the only factory that sends a run time supplied
        // by the caller.
        bean.setRunTime(0);
        return bean;
    }

    /**
     * 创建结束比赛的请求体
     */
    public static SetStatusRequestBean endMatch(String raceId, long startTime, long runTime) {
        SetStatusRequestBean bean = new SetStatusRequestBean();
        bean.setRaceId(raceId);
        bean.setGroupId("01");
        bean.setStatus(2); // 2=结束
        bean.setStartTime(startTime);
        bean.setRunTime(runTime);
        return bean;
    }

    /**
     * 创建取消比赛的请求体
     */
    public static SetStatusRequestBean cancelMatch(String raceId) {
        SetStatusRequestBean bean = new SetStatusRequestBean();
        bean.setRaceId(raceId);
        bean.setGroupId("01");
        bean.setStatus(0); // 0=待机/取消
        // Cancel clears both time fields to 0, so the request carries only the race id, the group
        // and the status.
        bean.setStartTime(0);
        bean.setRunTime(0);
        return bean;
    }

    @Override
    public String toString() {
        return "SetStatusRequestBean{" +
                "raceId='" + raceId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", status=" + status +
                ", startTime=" + startTime +
                ", runTime=" + runTime +
                '}';
    }
}
