/*
 * Request body for one driver's raceId, carId, driverName, creator, raceEnable and action under
 * matching JSON keys. Unlike the WebSocket driver payload, carId is a string here and has no
 * "carID" alternate key, so moving a car number between the two needs an explicit string/int
 * conversion.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

public class DriversRequestBean {
    @SerializedName("raceId")
    private String raceId;

    @SerializedName("carId")
    private String carId;

    @SerializedName("driverName")
    private String driverName;

    @SerializedName("creator")
    private String creator;

    /**
     * As a primitive int, raceEnable is always written and defaults to 0 when never set, whereas
     * null string fields are left out under Gson's default settings.
     */
    @SerializedName("raceEnable")
    private int raceEnable;

    @SerializedName("action")
    private String action;

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
