// Stands in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics), which no registry here serves:
// the whole chart description that AAChartView draws.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChart
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALegend
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis

open class AAOptions {
    var chart: AAChart? = null
    var title: AATitle? = null
    var xAxis: AAXAxis? = null
    var yAxis: AAYAxis? = null
    var yAxisArray: Array<AAYAxis>? = null
    var series: Array<Any>? = null
    var legend: AALegend? = null
    var colors: Array<Any>? = null

    fun chart(prop: AAChart): AAOptions {
        chart = prop
        return this
    }

    fun title(prop: AATitle): AAOptions {
        title = prop
        return this
    }

    fun xAxis(prop: AAXAxis): AAOptions {
        xAxis = prop
        return this
    }

    fun yAxis(prop: AAYAxis): AAOptions {
        yAxis = prop
        return this
    }

    fun yAxisArray(prop: Array<AAYAxis>): AAOptions {
        yAxisArray = prop
        return this
    }

    fun series(prop: Array<Any>): AAOptions {
        series = prop
        return this
    }

    fun legend(prop: AALegend): AAOptions {
        legend = prop
        return this
    }

    fun colors(prop: Array<Any>): AAOptions {
        colors = prop
        return this
    }
}
