/*
 * Receives a race's details from the response JSON: id, creation time, name, groups and driver
 * list, all filled by Gson. Each group brings its own game rule, status, times and lap records
 * through RaceGroupBean.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Get race details response
 */

public class RaceDetailResponseBean {
    @SerializedName("raceId")
    private String raceId;
    /**
     * Parsing accepts either "createTime" or the all-lowercase "createtime"; if both appear, the
     * one Gson reads last wins, and output always uses "createTime". With neither present the
     * value stays 0.
     */
    @SerializedName(value = "createTime", alternate = "createtime")
    private long createTime;
    @SerializedName("raceName")
    private String raceName;
    
    @SerializedName("groupList")
    private List<RaceGroupBean> groupList;
    
    @SerializedName("drivers")
    private List<RaceDriverBean> drivers;

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRaceName() {
        return raceName;
    }

    public void setRaceName(String raceName) {
        this.raceName = raceName;
    }
    
    public List<RaceGroupBean> getGroupList() {
        return groupList;
    }
    
    public void setGroupList(List<RaceGroupBean> groupList) {
        this.groupList = groupList;
    }
    
    public List<RaceDriverBean> getDrivers() {
        return drivers;
    }
    
    public void setDrivers(List<RaceDriverBean> drivers) {
        this.drivers = drivers;
    }
}
