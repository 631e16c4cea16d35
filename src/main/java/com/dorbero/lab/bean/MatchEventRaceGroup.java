/*
 * Groups race event data under one date string. It keeps its own copy of the list, so adding to or
 * removing from the caller's list, or from lists returned by getList, does not change the group.
 */
package com.dorbero.lab.bean;

import com.dorbero.lab.bean.room.RTMatchEventData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 按日期分组的比赛事件不可变容器 */
public class MatchEventRaceGroup implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final String date;
    private final List<RTMatchEventData> list;

    public MatchEventRaceGroup(String date, List<RTMatchEventData> list)
    {
        this.date = date;
        // A null list becomes empty, so list is never null after construction.
        this.list = list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public String getDate()
    {
        return date;
    }

    public List<RTMatchEventData> getList()
    {
        return new ArrayList<>(list);
    }

    public int getSize()
    {
        return list != null ? list.size() : 0;
    }

    public boolean isEmpty()
    {
        return list == null || list.isEmpty();
    }

    public RTMatchEventData get(int index)
    {
        // Out-of-range indexes return null instead of throwing.
        if (list == null || index < 0 || index >= list.size())
        {
            return null;
        }
        return list.get(index);
    }

    @Override
    public String toString()
    {
        return "MatchEventRaceGroup{" +
                "date='" + date + '\'' +
                ", size=" + getSize() +
                '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MatchEventRaceGroup that = (MatchEventRaceGroup) o;
        // Equality uses only the date, so groups with the same date but different events are
        // equal; a group with a null date equals only itself.
        return date != null && date.equals(that.date);
    }

    @Override
    public int hashCode()
    {
        return date != null ? date.hashCode() : 0;
    }
}
