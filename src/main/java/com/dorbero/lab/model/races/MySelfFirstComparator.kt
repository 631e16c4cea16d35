/*
 * Puts drivers whose isMySelfJoin is true first, since comparing b's flag to a's reverses the
 * usual false-before-true order.
 */
package com.dorbero.lab.model.races

import com.dorbero.lab.bean.room.RTDriver

/** 自己设备的卡片排在最前：isMySelfJoin 为 true 优先 */
internal class MySelfFirstComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((b as RTDriver).isMySelfJoin, (a as RTDriver).isMySelfJoin)
    }
}
