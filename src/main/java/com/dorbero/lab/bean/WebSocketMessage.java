/*
 * Defines the envelope for WebSocket traffic: a type string plus an untyped data payload, with
 * static nested classes giving the payload shapes for driver, group, race status and infrared
 * trigger updates, and a rule block embedded in group updates. Gson maps each nested field to its
 * JSON key through @SerializedName and fills the fields reflectively. Two payload classes accept a
 * car number under either "carId" or "carID", and their getCarId merges the two. RaceStatusData
 * nests RemoteDriverData and GroupUpdateData nests RaceGameRuleData, so those nested types must
 * stay Serializable for the outer ones to serialize with Java serialization.
 */
package com.dorbero.lab.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * WebSocket message generic wrapper class
 */
public class WebSocketMessage implements Serializable {
    
    /**
     * Java serialization compares this value when reading; bytes written with a different value
     * fail with InvalidClassException, so changing it makes earlier serialized envelopes
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    // Message type constants
    public static final String TYPE_DRIVER_UPDATE = "driver_update";
    public static final String TYPE_GROUP_UPDATE = "group_update";
    public static final String TYPE_RACE_STATUS = "race_status";
    public static final String TYPE_INFRARED_TRIGGER = "infrared_trigger";
    public static final String TYPE_RECORD = "record";
    public static final String TYPE_RACE_END = "race_end";
    
    /**
     * Meant to hold one of the TYPE_ constants, but nothing here enforces that or checks the class
     * of data against it, so sender and receiver must agree which nested payload class goes with
     * each type.
     */
    private String type;
    /**
     * Declared as Object so any payload fits; when Gson parses an envelope into this class it
     * cannot know the payload class, so a JSON object here comes back as a generic map and has to
     * be converted again, using type to pick the nested class.
     */
    private Object data;
    
    public WebSocketMessage() {
    }
    
    /**
     * Stores both arguments unchecked, so a null type or data is kept as is.
     */
    public WebSocketMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public Object getData() {
        return data;
    }
    
    public void setData(Object data) {
        this.data = data;
    }
    
    /**
     * Driver update data
     */
    public static class RemoteDriverData implements Serializable {
        @SerializedName("raceId")
        private String raceId;

        /**
         * Second mapping for the same car number under the key "carID"; Gson fills whichever key
         * the JSON carries, and getCarId chooses between this and carId.
         */
        @SerializedName("carID")
        private int carIdAlt;

        @SerializedName("carId")
        private int carId;
        
        @SerializedName("driverName")
        private String driverName;
        
        @SerializedName("laps")
        private int laps;
        
        @SerializedName("totalTime")
        private long totalTime;
        
        @SerializedName("bestLapTime")
        private long bestLapTime;
        
        @SerializedName("lastLapTime")
        private long lastLapTime;
        
        @SerializedName("action")
        private String action;
        
        @SerializedName("raceEnable")
        private int raceEnable;
        
        @SerializedName("creator")
        private String creator; // creator of the driver

        // Falls back to the "carID" field when "carId" is not set
        public int getCarId() {
            // Any carId of zero or below counts as unset: {"carID":7} leaves carId at 0, so 7 is
            // returned, while {"carId":3,"carID":7} returns 3, and a negative carId also falls
            // through to carIdAlt.
            return carId > 0 ? carId : carIdAlt;
        }

        /**
         * Writes only carId, so setCarId(0) does not clear the number; getCarId then reports
         * carIdAlt again.
         */
        public void setCarId(int carId) {
            this.carId = carId;
        }
        
        public String getDriverName() {
            return driverName;
        }
        
        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }
        
        public int getLaps() {
            return laps;
        }
        
        public void setLaps(int laps) {
            this.laps = laps;
        }
        
        public long getTotalTime() {
            return totalTime;
        }
        
        public void setTotalTime(long totalTime) {
            this.totalTime = totalTime;
        }
        
        public long getBestLapTime() {
            return bestLapTime;
        }
        
        public void setBestLapTime(long bestLapTime) {
            this.bestLapTime = bestLapTime;
        }
        
        public long getLastLapTime() {
            return lastLapTime;
        }
        
        public void setLastLapTime(long lastLapTime) {
            this.lastLapTime = lastLapTime;
        }
        
        public String getAction() {
            return action;
        }
        
        public void setAction(String action) {
            this.action = action;
        }
        
        public int getRaceEnable() {
            return raceEnable;
        }
        
        public void setRaceEnable(int raceEnable) {
            this.raceEnable = raceEnable;
        }
        
        public String getCreator() {
            return creator;
        }
        
        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getRaceId() {
            return raceId;
        }

        public void setRaceId(String raceId) {
            this.raceId = raceId;
        }
    }
    
    /**
     * Group update data
     */
    public static class GroupUpdateData implements Serializable {
        @SerializedName("raceId")
        private String raceId;

        @SerializedName("groupId")
        private String groupId;
        
        @SerializedName("groupName")
        private String groupName;
        
        @SerializedName("status")
        private int status;
        
        @SerializedName("startTime")
        private long startTime;
        
        @SerializedName("runTime")
        private long runTime;
        /**
         * Game rules
         */
        @SerializedName("gameRule")
        private RaceGameRuleData gameRule;
        
        /**
         * Holds drivers as plain strings, unlike RaceStatusData, which carries full
         * RemoteDriverData entries with lap figures.
         */
        @SerializedName("drivers")
        private List<String> drivers;

        @SerializedName("action")
        private String action;
        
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
        
        public RaceGameRuleData getGameRule() {
            return gameRule;
        }
        
        public void setGameRule(RaceGameRuleData gameRule) {
            this.gameRule = gameRule;
        }
        
        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this object
         * and in anything serialized from it.
         */
        public List<String> getDrivers() {
            return drivers;
        }
        
        public void setDrivers(List<String> drivers) {
            this.drivers = drivers;
        }
        
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getRunTime() {
            return runTime;
        }

        public void setRunTime(long runTime) {
            this.runTime = runTime;
        }
    }
    
    /**
     * Infrared trigger data
     */
    public static class InfraredTriggerData implements Serializable {
        @SerializedName("raceId")
        private String raceId;

        @SerializedName("groupId")
        private String groupId;
        
        @SerializedName("carId")
        private int carId;

        /**
         * Alternate key for the car number, read through getCarId with the same fallback as
         * RemoteDriverData.
         */
        @SerializedName("carID")
        private int carIdAlt;
        
        @SerializedName("timestamp")
        private long timestamp;
        
        @SerializedName("lapTime")
        private long lapTime;
        
        /**
         * A list of longs under the JSON key "data"; separate from the envelope's own data field
         * despite the shared name.
         */
        @SerializedName("data")
        private List<Long> data;

        // Falls back to the "carID" field when "carId" is not set
        public int getCarId() {
            // Same rule as RemoteDriverData.getCarId: a carId of 0 or less yields the "carID"
            // value instead.
            return carId > 0 ? carId : carIdAlt;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }
        
        public List<Long> getData() {
            return data;
        }
        
        public void setData(List<Long> data) {
            this.data = data;
        }
        
        public long getTimestamp() {
            return timestamp;
        }
        
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
        
        public long getLapTime() {
            return lapTime;
        }
        
        public void setLapTime(long lapTime) {
            this.lapTime = lapTime;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getRaceId() {
            return raceId;
        }

        public void setRaceId(String raceId) {
            this.raceId = raceId;
        }
    }
    
    /**
     * Race status data
     */
    public static class RaceStatusData implements Serializable {
        @SerializedName("raceId")
        private String raceId;

        @SerializedName("groupId")
        private String groupId;

        @SerializedName("startTime")
        private long startTime;

        @SerializedName("runTime")
        private long runTime;

        @SerializedName("status")
        private int status;
        
        /**
         * Because the element type is declared here, Gson parses each entry as RemoteDriverData
         * with its own keys, including the carId/carID fallback.
         */
        @SerializedName("drivers")
        private List<RemoteDriverData> drivers;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getRunTime() {
            return runTime;
        }

        public void setRunTime(long runTime) {
            this.runTime = runTime;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getRaceId() {
            return raceId;
        }

        public void setRaceId(String raceId) {
            this.raceId = raceId;
        }

        public List<RemoteDriverData> getDrivers() {
            return drivers;
        }

        public void setDrivers(List<RemoteDriverData> drivers) {
            this.drivers = drivers;
        }
    }

    /**
     * Uses the same JSON keys and field types as RaceGameRuleBean in the http package, so a rule
     * block parsed by one maps onto the other; nothing in code links the two classes, so the keys
     * stay aligned only if both are edited together.
     */
    public static class RaceGameRuleData implements Serializable {

        @SerializedName("raceMode")
        private int raceMode;

        @SerializedName("raceType")
        private int raceType;

        @SerializedName("trackLength")
        private int trackLength;

        @SerializedName("duration")
        private int duration;

        @SerializedName("countdown")
        private int countdown;

        @SerializedName("endLapTime")
        private int endLapTime;

        @SerializedName("minLapTime")
        private int minLapTime;

        @SerializedName("raceInfo")
        private String raceInfo;

        public int getRaceMode() {
            return raceMode;
        }

        public void setRaceMode(int raceMode) {
            this.raceMode = raceMode;
        }

        public int getRaceType() {
            return raceType;
        }

        public void setRaceType(int raceType) {
            this.raceType = raceType;
        }

        public int getTrackLength() {
            return trackLength;
        }

        public void setTrackLength(int trackLength) {
            this.trackLength = trackLength;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public int getEndLapTime() {
            return endLapTime;
        }

        public void setEndLapTime(int endLapTime) {
            this.endLapTime = endLapTime;
        }

        public int getMinLapTime() {
            return minLapTime;
        }

        public void setMinLapTime(int minLapTime) {
            this.minLapTime = minLapTime;
        }

        public String getRaceInfo() {
            return raceInfo;
        }

        public void setRaceInfo(String raceInfo) {
            this.raceInfo = raceInfo;
        }
    }
}
