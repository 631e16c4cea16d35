/*
 * Carries the body for creating a race: the deviceMac value, a race name, the driver list and the
 * group list, each written by Gson under its @SerializedName key. Groups list drivers only as
 * strings, so the driver entries travel separately in drivers.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Create race request entity
 */
public class CreateRaceRequestBean {

    @SerializedName("deviceMac")
    private String deviceMac;
    @SerializedName("raceName")
    private String raceName;

    @SerializedName("drivers")
    private List<RaceDriverBean> drivers;

    /**
     * Each RaceGroupBean is serialized with its nested gameRule and records inside the group
     * entry.
     */
    @SerializedName("groupList")
    private List<RaceGroupBean> groupList;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getRaceName() {
        return raceName;
    }

    public void setRaceName(String raceName) {
        this.raceName = raceName;
    }

    public List<RaceDriverBean> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<RaceDriverBean> drivers) {
        this.drivers = drivers;
    }

    public List<RaceGroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<RaceGroupBean> groupList) {
        this.groupList = groupList;
    }
}
