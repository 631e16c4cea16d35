/*
 * Groups the race detail records that share one date string. The list is copied whenever it comes
 * in through the constructor or setList, and whenever getList hands it out. Changes therefore go
 * through addRace, removeRace and clear. Equality and hashing look only at the date, so two groups
 * with the same date count as the same group even if their races differ.
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.bean.http.RaceDetailResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 比赛分组
 * 按日期分组的比赛列表
 */
public class RaceGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private String date;
    private List<RaceDetailResponseBean> list;

    public RaceGroup() {
        this.list = new ArrayList<>();
    }

    public RaceGroup(String date, List<RaceDetailResponseBean> list) {
        this.date = date;
        // Copies the caller's list, so later changes to that list do not reach the group. A null
        // list becomes an empty one.
        this.list = list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RaceDetailResponseBean> getList() {
        // Returns a fresh copy, so adding to the result does not change the group; use addRace for
        // that.
        return new ArrayList<>(list);
    }

    public void setList(List<RaceDetailResponseBean> list) {
        this.list = list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /**
     * 获取分组中比赛数量
     */
    public int getSize() {
        return list != null ? list.size() : 0;
    }

    /**
     * 检查分组是否为空
     */
    public boolean isEmpty() {
        // Reports true when the list is null or has no entries.
        return list == null || list.isEmpty();
    }

    /**
     * 添加比赛到分组
     */
    public void addRace(RaceDetailResponseBean race) {
        // A null race is ignored and never added to the list.
        if (race == null) return;
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(race);
    }

    /**
     * 从分组中移除比赛
     */
    public boolean removeRace(RaceDetailResponseBean race) {
        if (race == null || list == null) return false;
        // Finds the entry through RaceDetailResponseBean.equals and removes only the first match.
        // Returns false when nothing matched.
        return list.remove(race);
    }

    /**
     * 清空分组
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public String toString() {
        return "RaceGroup{" +
                "date='" + date + '\'' +
                ", size=" + getSize() +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RaceGroup raceGroup = (RaceGroup) obj;
        // Only the date is compared. A group whose date is null equals no other group, only
        // itself.
        return date != null && date.equals(raceGroup.date);
    }

    @Override
    public int hashCode() {
        return date != null ? date.hashCode() : 0;
    }
}
