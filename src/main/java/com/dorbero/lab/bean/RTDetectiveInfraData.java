/*
 * Holds observable state for one infrared detector: an id and a total work time that notify bound
 * views through their BR property ids, plus a map from car id to a list of recorded upload trigger
 * times. Appending adds a time to a car's list, creating the list on first use. Replacing stores a
 * copy, or deletes the entry when the list is null or empty. Reading one car's times returns a
 * copy, and resetting clears every car. Every per-car method returns early, with no change, when
 * the car id is null or empty.
 */
package com.dorbero.lab.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorbero.lab.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTDetectiveInfraData extends BaseObservable {
    private int infraredId = 0;
    private long workTotalTime = 0;
    /**
     * The setter swaps a null map for an empty one, so the methods below can call get, put and
     * clear without null checks. getUploadTriggerTimesByCarId hands out this live map, so changes
     * made through it skip the per-car copying done below.
     */
    private Map<String, List<Long>> uploadTriggerTimesByCarId = new HashMap<>();

    @Bindable
    public int getInfraredId() {
        return infraredId;
    }

    public void setInfraredId(int infraredId) {
        this.infraredId = infraredId;
        // Only the two bound fields notify observers; changes to the trigger-time map raise no
        // property change.
        notifyPropertyChanged(BR.infraredId);
    }
    
    @Bindable
    public long getWorkTotalTime() {
        return workTotalTime;
    }
    
    public void setWorkTotalTime(long workTotalTime) {
        this.workTotalTime = workTotalTime;
        notifyPropertyChanged(BR.workTotalTime);
    }
    
    public Map<String, List<Long>> getUploadTriggerTimesByCarId() {
        return uploadTriggerTimesByCarId;
    }

    public void setUploadTriggerTimesByCarId(Map<String, List<Long>> uploadTriggerTimesByCarId) {
        this.uploadTriggerTimesByCarId = uploadTriggerTimesByCarId != null ? uploadTriggerTimesByCarId : new HashMap<>();
    }

    /**
     * 按车辆ID追加上传触发时间
     */
    public void appendUploadTriggerWorkTime(long uploadWorkTotalTime, String carId) {
        if (carId == null || carId.isEmpty()) return;
        List<Long> times = uploadTriggerTimesByCarId.get(carId);
        // The first time for a car creates its list. For example, append(120, "A") twice leaves
        // "A" mapped to [120, 120], because duplicates are kept in call order.
        if (times == null) {
            times = new ArrayList<>();
            uploadTriggerTimesByCarId.put(carId, times);
        }
        times.add(uploadWorkTotalTime);
    }

    /**
     * 获取指定车辆ID的上传触发时间列表
     */
    public List<Long> getUploadTriggerTimesForCarId(String carId) {
        if (carId == null || carId.isEmpty()) return new ArrayList<>();
        List<Long> times = uploadTriggerTimesByCarId.get(carId);
        // Returns a fresh list, so callers can modify the result without touching stored data; an
        // unknown car gives an empty list.
        return times != null ? new ArrayList<>(times) : new ArrayList<>();
    }

    /**
     * 重置上传触发时间缓存
     */
    public void resetUploadTriggerTimes() {
        uploadTriggerTimesByCarId.clear();
    }

    /**
     * 替换指定车辆ID的上传触发时间数据
     */
    public void replaceUploadTriggerTimes(List<Long> times, String carId) {
        if (carId == null || carId.isEmpty()) return;
        // An empty input removes the key instead of storing an empty list, so
        // hasUploadTriggerTimes reports false and the count in toString covers only cars with
        // times.
        if (times == null || times.isEmpty()) {
            uploadTriggerTimesByCarId.remove(carId);
        } else {
            uploadTriggerTimesByCarId.put(carId, new ArrayList<>(times));
        }
    }
    
    /**
     * 清除指定车辆ID的上传触发时间数据
     */
    public void clearUploadTriggerTimesForCarId(String carId) {
        if (carId == null || carId.isEmpty()) return;
        uploadTriggerTimesByCarId.remove(carId);
    }
    
    /**
     * 检查指定车辆ID是否有上传触发时间数据
     */
    public boolean hasUploadTriggerTimes(String carId) {
        if (carId == null || carId.isEmpty()) return false;
        List<Long> times = uploadTriggerTimesByCarId.get(carId);
        return times != null && !times.isEmpty();
    }

    @Override
    public String toString() {
        return "RTDetectiveInfraData{" +
                "infraredId=" + infraredId +
                ", workTotalTime=" + workTotalTime +
                ", uploadTriggerTimesCount=" + uploadTriggerTimesByCarId.size() +
                '}';
    }
}
