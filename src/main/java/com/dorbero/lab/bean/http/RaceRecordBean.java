package com.dorbero.lab.bean.http;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RaceRecordBean {

    @SerializedName("groupId")
    private String groupId;
    
    @SerializedName("carId")
    private String carId;
    
    /**
     * These are lap times in milliseconds. The list is null until the first addLapTime call or
     * when the JSON omits it.
     */
    @SerializedName("data")
    private List<Long> data;

    public RaceRecordBean() {
    }

    public RaceRecordBean(String groupId, String carId, List<Long> data) {
        this.groupId = groupId;
        this.carId = carId;
        this.data = data;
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
    
    /**
     * Add lap time to data list
     * @param lapTimeInMs Lap time (milliseconds)
     */
    public void addLapTime(long lapTimeInMs) {
        // The list is created lazily, so a bean parsed without data can still take laps.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(lapTimeInMs);
    }
    
    /**
     * Get the best lap time from the data list
     * @return Best lap time (milliseconds), -1 if no data
     */
    public long getBestLapTime() {
        if (data == null || data.isEmpty()) {
            return -1;
        }
        long best = Long.MAX_VALUE;
        // A null element in data would throw NullPointerException when unboxed, both here and in
        // the average.
        for (Long time : data) {
            // Zero and negative entries are skipped. Example: [0, 4200, 3900] gives 3900, while
            // [0, 0] gives -1.
            if (time > 0 && time < best) {
                best = time;
            }
        }
        return best == Long.MAX_VALUE ? -1 : best;
    }
    
    /**
     * Get average lap time
     * @return Average lap time (milliseconds), -1 if no data
     */
    public double getAverageLapTime() {
        if (data == null || data.isEmpty()) {
            return -1;
        }
        // Unlike the best lap, the average counts every entry, including zeros. Example: [0, 4000]
        // gives 2000.0.
        long sum = 0;
        for (Long time : data) {
            sum += time;
        }
        return (double) sum / data.size();
    }
    
    /**
     * Get total laps
     * @return Number of laps completed
     */
    public int getTotalLaps() {
        // This counts every entry, including non-positive ones that getBestLapTime skips.
        return data == null ? 0 : data.size();
    }
    
    /**
     * Format time from milliseconds to string
     * @param milliseconds Time in milliseconds
     * @return Formatted time string (MM:SS.mmm)
     */
    public static String formatLapTime(long milliseconds) {
        // Example: 83456 gives 01:23.456. Minutes are not capped at 59, so 3723000 gives
        // 62:03.000.
        long totalSeconds = milliseconds / 1000;
        long ms = milliseconds % 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d.%03d", minutes, seconds, ms);
    }

    @Override
    public String toString() {
        return "RaceRecordBean{" +
                "groupId='" + groupId + '\'' +
                ", carId='" + carId + '\'' +
                ", data=" + data +
                '}';
    }
}
