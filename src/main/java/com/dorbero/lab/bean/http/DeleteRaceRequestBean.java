/*
 * Holds the raceId and deviceMac for deleting a race. With no @SerializedName annotations, Gson
 * uses the field names as JSON keys, so renaming a field changes the wire format.
 */
package com.dorbero.lab.bean.http;

/**
 * Delete race request entity
 */
public class DeleteRaceRequestBean {

    private String raceId;
    private String deviceMac;

    public DeleteRaceRequestBean() {
    }

    public DeleteRaceRequestBean(String raceId, String deviceMac) {
        this.raceId = raceId;
        this.deviceMac = deviceMac;
    }

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    /**
     * Wraps both values in quotes, so a null prints as 'null' and looks the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "DeleteRaceRequestBean{" +
                "raceId='" + raceId + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                '}';
    }
}
