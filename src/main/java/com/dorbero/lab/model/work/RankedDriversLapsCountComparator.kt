/*
 * Sorts drivers in descending order of historyLapsCount because the arguments are reversed, so 15
 * laps ranks above 8.
 */
package com.dorbero.lab.model.work

import com.dorbero.lab.bean.room.RTDriver

class RankedDriversLapsCountComparator : Comparator<RTDriver> {
    override fun compare(o1: RTDriver?, o2: RTDriver?): Int {
        return compareValues(o2!!.historyLapsCount, o1!!.historyLapsCount)
    }
}
