/*
 * Represents one race group as exchanged in race requests and responses: id, name, status, timing
 * values, game rule, driver strings and lap records, each mapped to a JSON key by @SerializedName.
 * The eight-argument constructor and createDefault fill the fields directly, and createDefault
 * builds a fresh group with a fixed id, zeroed status and times, and an empty mutable record list.
 * toString nests the text of RaceGameRuleBean and RaceRecordBean.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RaceGroupBean {

    @SerializedName("groupId")
    private String groupId;
    
    @SerializedName("groupName")
    private String groupName;
    
    @SerializedName("status")
    private int status;
    
    @SerializedName("startTime")
    private long startTime;

    @SerializedName("endTime")
    private long endTime;
    
    @SerializedName("runTime")
    private long runTime;
    
    @SerializedName("gameRule")
    private RaceGameRuleBean gameRule;
    
    @SerializedName("drivers")
    private List<String> drivers;
    
    @SerializedName("records")
    private List<RaceRecordBean> records;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public RaceGroupBean() {
    }

    /**
     * Sets every field except endTime, which stays 0 until setEndTime is called or Gson reads the
     * "endTime" key.
     */
    public RaceGroupBean(String groupId, String groupName, int status, long startTime, 
                         long runTime, RaceGameRuleBean gameRule, 
                         List<String> drivers, List<RaceRecordBean> records) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.status = status;
        this.startTime = startTime;
        this.runTime = runTime;
        this.gameRule = gameRule;
        this.drivers = drivers;
        this.records = records;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public RaceGameRuleBean getGameRule() {
        return gameRule;
    }

    public void setGameRule(RaceGameRuleBean gameRule) {
        this.gameRule = gameRule;
    }

    public List<String> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<String> drivers) {
        this.drivers = drivers;
    }

    public List<RaceRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<RaceRecordBean> records) {
        this.records = records;
    }
    
    /**
     * Helper method to create a default group
     * 
     * @param groupName Group name
     * @param gameRule Game rule
     * @param driverIds Driver ID list
     * @return Group bean object
     */
    public static RaceGroupBean createDefault(String groupName, RaceGameRuleBean gameRule, List<String> driverIds) {
        RaceGroupBean group = new RaceGroupBean();
        // The id is the fixed string "01" for every group built here; callers needing distinct ids
        // across groups set them afterwards with setGroupId.
        group.setGroupId("01");
        group.setGroupName(groupName);
        group.setStatus(0);
        group.setStartTime(0);
        group.setRunTime(0);
        group.setGameRule(gameRule);
        // Stores driverIds as given, not copied, so later changes to that list show in the group,
        // and a null stays null.
        group.setDrivers(driverIds);
        // A new ArrayList instead of null, so records can be appended through getRecords().add
        // without a null check.
        group.setRecords(new ArrayList<>());
        return group;
    }

    @Override
    public String toString() {
        // Leaves out endTime; gameRule and each record print through their own toString, and null
        // fields print as null.
        return "RaceGroupBean{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", status=" + status +
                ", startTime=" + startTime +
                ", runTime=" + runTime +
                ", gameRule=" + gameRule +
                ", drivers=" + drivers +
                ", records=" + records +
                '}';
    }
}
