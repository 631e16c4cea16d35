package com.lorririx.skyrccharge.CurveLib.AAOptionsModel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement as ChartSeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChart
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALegend
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis as ChartXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis
import com.lorririx.skyrccharge.CurveLib.AAChartCreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions as ChartOptions

/**
 * The options of one drawing of a curve chart, made by AAChartModel.aa_toAAOptions. The screens
 * adjust the x axis here before handing them to CurveView. toChartOptions writes them in the
 * options of the chart view (com.github.aachartmodel), which draws them.
 */
class AAOptions {
    var chartType: String? = null
    var backgroundColor: Any? = null
    var dataLabelsEnabled: Boolean? = null
    var markerRadius: Number? = null
    var touchEventEnabled: Boolean? = null
    var yAxisTitle: String? = null
    var xAxis: AAXAxis = AAXAxis()
    var series: Array<out AASeriesElement?>? = null

    fun toChartOptions(): ChartOptions {
        val type = AAChartType.values().firstOrNull { it.value == chartType } ?: AAChartType.Line
        val chart = AAChart().type(type)
        backgroundColor?.let { chart.backgroundColor(it) }
        val elements = ArrayList<Any>()
        var named = false
        series?.forEach { element ->
            if (element == null) return@forEach
            if (!element.name.isNullOrEmpty()) named = true
            val data = ArrayList<Any>()
            element.data?.forEach { if (it != null) data.add(it) }
            elements.add(
                ChartSeriesElement()
                    .type(type)
                    .name(element.name ?: "")
                    .marker(AAMarker().radius(markerRadius))
                    .data(data.toTypedArray())
            )
        }
        // The x values are the sample numbers; the axis starts at the first of them and labels each
        // with its category (the minute, Wh or Ah label the screen made for that sample).
        val chartXAxis = ChartXAxis()
            .categories(xAxis.categories?.map { it?.toString() ?: "" }?.toTypedArray())
            .min(0)
            .max(xAxis.max)
            .tickInterval(xAxis.tickInterval)
            .title(AATitle().text(xAxis.title))
        return ChartOptions()
            .chart(chart)
            .title(AATitle().text(""))
            .legend(AALegend().enabled(named))
            .xAxis(chartXAxis)
            .yAxis(AAYAxis().title(AATitle().text(yAxisTitle)))
            .series(elements.toTypedArray())
    }
}

/**
 * The x axis of a curve chart: its title, its labels (one category per sample), the label step
 * and the last sample shown (null fits the axis to the data).
 */
class AAXAxis {
    var title: String? = null
    var categories: Array<out Any?>? = null
    var tickInterval: Number? = null
    var max: Number? = null

    fun title(prop: String?): AAXAxis {
        title = prop
        return this
    }

    fun categories(prop: Array<out Any?>?): AAXAxis {
        categories = prop
        return this
    }

    fun tickInterval(prop: Number?): AAXAxis {
        tickInterval = prop
        return this
    }

    fun max(prop: Number?): AAXAxis {
        max = prop
        return this
    }
}
