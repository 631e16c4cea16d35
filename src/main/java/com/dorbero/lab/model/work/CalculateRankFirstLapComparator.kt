/*
 * Sorts drivers by the wrapped comparator and breaks ties by the end time of their first lap,
 * earliest first.
 */
package com.dorbero.lab.model.work

import com.dorbero.lab.bean.room.RTDriver

/**
 * 首圈时间排序（从小到大）
 */
class CalculateRankFirstLapComparator(private val baseComparator: Comparator<RTDriver>) :
    Comparator<RTDriver> {

    override fun compare(o1: RTDriver?, o2: RTDriver?): Int {
        var result = baseComparator.compare(o1, o2)
        if (result == 0) {
            // A driver with no laps counts as 0, so on a tie it sorts ahead of one whose first lap
            // ended at 5000.
            val firstLapTime1: Long = o1!!.lapsTime.firstOrNull()?.endTime ?: 0L
            val firstLapTime2: Long = o2!!.lapsTime.firstOrNull()?.endTime ?: 0L
            result = compareValues(firstLapTime1, firstLapTime2)
        }
        return result
    }
}
