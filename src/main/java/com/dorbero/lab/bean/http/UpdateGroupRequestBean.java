/*
 * Gson request body for changing one race group. raceId and groupId select the group, and
 * groupName, gameRule and drivers carry its new values. action is sent exactly as the caller sets
 * it.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Updates a race group: its name, game rule and the car ids taking part.
 */
public class UpdateGroupRequestBean {
    @SerializedName("action")
    private String action;

    @SerializedName("raceId")
    private String raceId;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("groupName")
    private String groupName;

    /**
     * Written as a nested JSON object under the gameRule key.
     */
    @SerializedName("gameRule")
    private RaceGameRuleBean gameRule;

    /**
     * Zero-padded car ids; left out of the body when null.
     */
    @SerializedName("drivers")
    private List<String> drivers;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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
}
