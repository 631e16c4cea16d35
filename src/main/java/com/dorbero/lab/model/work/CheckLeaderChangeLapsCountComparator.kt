/*
 * Sorts drivers in descending order of historyLapsCount. Because o2 is passed first, a driver with
 * 7 laps sorts ahead of one with 3.
 */
package com.dorbero.lab.model.work

import com.dorbero.lab.bean.room.RTDriver

/**
 * 历史圈数排序（从大到小）
 */
class CheckLeaderChangeLapsCountComparator : Comparator<RTDriver> {

    override fun compare(o1: RTDriver, o2: RTDriver): Int {
        return compareValues(o2.historyLapsCount, o1.historyLapsCount)
    }

}
