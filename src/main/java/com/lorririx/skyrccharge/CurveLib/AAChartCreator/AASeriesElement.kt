package com.lorririx.skyrccharge.CurveLib.AAChartCreator

/**
 * One curve of the chart. data keeps the list it is given, not a copy, so samples added to that
 * list later show at the next update of the chart.
 */
class AASeriesElement {
    var name: String? = null
    var data: List<*>? = null

    fun name(prop: String?): AASeriesElement {
        name = prop
        return this
    }

    fun data(prop: List<*>?): AASeriesElement {
        data = prop
        return this
    }
}
