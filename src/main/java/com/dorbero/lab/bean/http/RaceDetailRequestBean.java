/*
 * Wraps the single raceId sent when asking for a race's details, under the JSON key "raceId".
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

/**
 * Get race details request
 */
public class RaceDetailRequestBean {

    @SerializedName("raceId")
    private String raceId;

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }
}
