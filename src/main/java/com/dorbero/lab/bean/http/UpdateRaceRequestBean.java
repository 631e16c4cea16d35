/*
 * Gson request body that names the race by raceId and gives its new raceName; the accessors only
 * read and write those two fields.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

/**
 * Renames a race.
 */
public class UpdateRaceRequestBean {
    @SerializedName("raceId")
    private String raceId;

    @SerializedName("raceName")
    private String raceName;

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public String getRaceName() {
        return raceName;
    }

    public void setRaceName(String raceName) {
        this.raceName = raceName;
    }
}
