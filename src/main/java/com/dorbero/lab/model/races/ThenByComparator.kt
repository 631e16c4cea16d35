/*
 * Wraps a driver comparator and breaks its ties by ascending bindCarId, so drivers that rank equal
 * still get a fixed order.
 */
package com.dorbero.lab.model.races

import com.dorbero.lab.bean.room.RTDriver

/** 用于排序的 then-by comparator：先按上一层比较，相同时再按车辆 ID 升序 */
internal class ThenByComparator(private val thisThenBy: Comparator<Any>) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val cmp = thisThenBy.compare(a, b)
        return if (cmp != 0) cmp else compareValues((a as RTDriver).bindCarId, (b as RTDriver).bindCarId)
    }
}
