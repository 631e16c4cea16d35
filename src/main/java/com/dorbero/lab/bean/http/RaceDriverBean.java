package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

/**
 * One driver of a race as the race server keeps it: sent in the create request and returned in
 * the race detail. carId is a zero-padded String here, as in DriversRequestBean.
 */
public class RaceDriverBean {
    @SerializedName("carId")
    private String carId;

    @SerializedName("driverName")
    private String driverName;

    @SerializedName("creator")
    private String creator;

    /**
     * 1 takes part in the race, 0 does not.
     */
    @SerializedName("raceEnable")
    private int raceEnable;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getRaceEnable() {
        return raceEnable;
    }

    public void setRaceEnable(int raceEnable) {
        this.raceEnable = raceEnable;
    }
}
