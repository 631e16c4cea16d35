package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lap records of one car: the whole list of its trigger times (work time) is sent on every upload.
 */
public class RecordsRequestBean {
    @SerializedName("raceId")
    private String raceId;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("carId")
    private String carId;

    @SerializedName("data")
    private List<Long> data;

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

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public List<Long> getData() {
        return data;
    }

    public void setData(List<Long> data) {
        this.data = data;
    }
}
