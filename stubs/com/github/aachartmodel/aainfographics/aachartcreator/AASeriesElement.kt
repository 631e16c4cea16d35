// Stands in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics), which no registry here serves:
// one series: its name, the y axis it uses, how it is drawn and its data (numbers, or [x, y] pairs).
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker

open class AASeriesElement {
    var type: String? = null
    var name: String? = null
    var data: Array<Any>? = null
    var color: Any? = null
    var lineWidth: Number? = null
    var marker: AAMarker? = null
    var yAxis: Number? = null
    var visible: Boolean? = null

    fun type(prop: AAChartType): AASeriesElement {
        type = prop.value
        return this
    }

    fun name(prop: String): AASeriesElement {
        name = prop
        return this
    }

    fun data(prop: Array<Any>): AASeriesElement {
        data = prop
        return this
    }

    fun color(prop: Any): AASeriesElement {
        color = prop
        return this
    }

    fun lineWidth(prop: Number?): AASeriesElement {
        lineWidth = prop
        return this
    }

    fun marker(prop: AAMarker): AASeriesElement {
        marker = prop
        return this
    }

    fun yAxis(prop: Number?): AASeriesElement {
        yAxis = prop
        return this
    }

    fun visible(prop: Boolean?): AASeriesElement {
        visible = prop
        return this
    }
}
