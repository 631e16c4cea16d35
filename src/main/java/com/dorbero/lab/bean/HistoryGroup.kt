package com.dorbero.lab.bean

import com.dorbero.lab.bean.room.RTHistoryData

/** The free-practice records of one day, as the history lists group them. */
data class HistoryGroup(val date: String, val list: List<RTHistoryData>)
