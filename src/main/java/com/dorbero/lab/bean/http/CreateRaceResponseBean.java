/*
 * Receives the raceId that Gson reads from the "raceId" key of a create-race response; it stays
 * null when the key is absent.
 */
package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

public class CreateRaceResponseBean {
    @SerializedName("raceId")
    private String raceId;

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }
}
