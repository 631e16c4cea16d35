/*
 * Serializable record of one charging session: the battery and mode settings used, limits, and
 * four sample series (work time, current, voltage, capacity) kept as text. The list accessors
 * parse that text on every call through one shared parser, turning a comma-separated string,
 * optionally wrapped in square brackets, into integers. Two separate temporary integer lists can
 * be filled by callers and emptied together with clearTempLists. toString prints the settings and
 * raw series text but leaves out id and the temporary lists.
 */
package com.lorririx.skyrccharge.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChargingHistoryBean  implements Serializable {
    @Expose(serialize = false)
    private long id;

    private int recordId;
    private int userId;
    private String pid;
    private long startTime;
    private int batterType;
    private int batterCells;
    private int operationMode;
    private int chargeCurrent;
    private int discCurrent;
    private int chargeVoltageCutoff;
    private int discVoltageCutoff;
    private int cycle;
    private int cycleModel;
    private int tractCharge;
    private int repeatNum;
    private int offsetVol;
    private int maxPower;
    private int maxTemp;
    private int resetTime;
    private int historyInterval;
    /**
     * Kept as raw text and only turned into integers by getWorkTimeList and the matching accessors
     * below, so a malformed value is stored without complaint and surfaces later as an empty list.
     */
    private String workTime; // stored as a string that can represent an array
    private String historyCurrentData; // stored as a string that can represent an array
    private String histoyVotageData; // stored as a string that can represent an array
    private String capacity; // stored as a string that can represent an array


    //临时使用
    private List<Integer> tempVolList = new ArrayList<>();
    private List<Integer> tempCurList = new ArrayList<>();


    public List<Integer> getTempVolList() {
        return tempVolList;
    }

    public List<Integer> getTempCurList() {
        return tempCurList;
    }

    /**
     * Empties both lists in place, so any list reference a caller got earlier is emptied too.
     */
    public void clearTempLists() {
        tempVolList.clear();
        tempCurList.clear();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getBatterType() {
        return batterType;
    }

    public void setBatterType(int batterType) {
        this.batterType = batterType;
    }

    public int getBatterCells() {
        return batterCells;
    }

    public void setBatterCells(int batterCells) {
        this.batterCells = batterCells;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(int operationMode) {
        this.operationMode = operationMode;
    }

    public int getChargeCurrent() {
        return chargeCurrent;
    }

    public void setChargeCurrent(int chargeCurrent) {
        this.chargeCurrent = chargeCurrent;
    }

    public int getDiscCurrent() {
        return discCurrent;
    }

    public void setDiscCurrent(int discCurrent) {
        this.discCurrent = discCurrent;
    }

    public int getChargeVoltageCutoff() {
        return chargeVoltageCutoff;
    }

    public void setChargeVoltageCutoff(int chargeVoltageCutoff) {
        this.chargeVoltageCutoff = chargeVoltageCutoff;
    }

    public int getDiscVoltageCutoff() {
        return discVoltageCutoff;
    }

    public void setDiscVoltageCutoff(int discVoltageCutoff) {
        this.discVoltageCutoff = discVoltageCutoff;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getCycleModel() {
        return cycleModel;
    }

    public void setCycleModel(int cycleModel) {
        this.cycleModel = cycleModel;
    }

    public int getTractCharge() {
        return tractCharge;
    }

    public void setTractCharge(int tractCharge) {
        this.tractCharge = tractCharge;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public int getOffsetVol() {
        return offsetVol;
    }

    public void setOffsetVol(int offsetVol) {
        this.offsetVol = offsetVol;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public int getResetTime() {
        return resetTime;
    }

    public void setResetTime(int resetTime) {
        this.resetTime = resetTime;
    }

    public int getHistoryInterval() {
        return historyInterval;
    }

    public void setHistoryInterval(int historyInterval) {
        this.historyInterval = historyInterval;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getHistoryCurrentData() {
        return historyCurrentData;
    }

    public void setHistoryCurrentData(String historyCurrentData) {
        this.historyCurrentData = historyCurrentData;
    }

    public String getHistoyVotageData() {
        return histoyVotageData;
    }

    public void setHistoyVotageData(String histoyVotageData) {
        this.histoyVotageData = histoyVotageData;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    // --- Helper methods to convert string lists to List<Integer> ---

    private static List<Integer> parseIntegerList(String str) {
        // Null, empty or blank input gives an immutable empty list, so callers must not try to add
        // to the result.
        if (str == null || str.trim().isEmpty()) {
            return Collections.emptyList();
        }
        // The try block covers every element: a single bad number throws away the values already
        // parsed and yields an empty list instead of a partial one.
        try {
            String cleanedStr = str.trim();
            // Handle cases where the string might be like "[1, 2, 3]"
            if (cleanedStr.startsWith("[") && cleanedStr.endsWith("]")) {
                cleanedStr = cleanedStr.substring(1, cleanedStr.length() - 1).trim();
            }
            if (cleanedStr.isEmpty()) {
                return Collections.emptyList();
            }
            // Trace: " [1, 2, ,3] " trims to "[1, 2, ,3]", loses its brackets to "1, 2, ,3",
            // splits into "1", " 2", " ", "3"; the blank piece is skipped, giving [1, 2, 3].
            String[] parts = cleanedStr.split(",");
            List<Integer> list = new ArrayList<>(parts.length);
            for (String part : parts) {
                String trimmedPart = part.trim();
                if (!trimmedPart.isEmpty()) {
                    // Integer.parseInt accepts a leading sign but throws for decimals, other text
                    // or values beyond the int range, which all lead to the catch below.
                    list.add(Integer.parseInt(trimmedPart));
                }
            }
            return list;
        } catch (NumberFormatException e) {
            // Failure is written to standard error only; the caller gets an empty list and cannot
            // tell bad data from no data.
            System.err.println("Failed to parse integer list: " + str + " | Error: " + e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Parses afresh on each call with no caching, so every call returns a new list, which is
     * mutable unless it is the immutable empty one.
     */
    public List<Integer> getWorkTimeList() {
        return parseIntegerList(this.workTime);
    }

    public List<Integer> getHistoryCurrentDataList() {
        return parseIntegerList(this.historyCurrentData);
    }

    public List<Integer> getHistoryVoltageDataList() {
        return parseIntegerList(this.histoyVotageData);
    }

    public List<Integer> getCapacityList() {
        return parseIntegerList(this.capacity);
    }
    // --- End of helper methods ---


    @Override
    public String toString() {
        // id and the temporary lists are left out; the series fields are printed as their raw
        // text.
        return "ChargingHistoryBean{" +
                "recordId=" + recordId +
                ", userId=" + userId +
                ", pid='" + pid + '\'' +
                ", startTime=" + startTime +
                ", batterType=" + batterType +
                ", batterCells=" + batterCells +
                ", operationMode=" + operationMode +
                ", chargeCurrent=" + chargeCurrent +
                ", discCurrent=" + discCurrent +
                ", chargeVoltageCutoff=" + chargeVoltageCutoff +
                ", discVoltageCutoff=" + discVoltageCutoff +
                ", cycle=" + cycle +
                ", cycleModel=" + cycleModel +
                ", tractCharge=" + tractCharge +
                ", repeatNum=" + repeatNum +
                ", offsetVol=" + offsetVol +
                ", maxPower=" + maxPower +
                ", maxTemp=" + maxTemp +
                ", resetTime=" + resetTime +
                ", historyInterval=" + historyInterval +
                ", workTime='" + workTime + '\'' +
                ", historyCurrentData='" + historyCurrentData + '\'' +
                ", histoyVotageData='" + histoyVotageData + '\'' +
                ", capacity='" + capacity + '\'' +
                '}';
    }
}
