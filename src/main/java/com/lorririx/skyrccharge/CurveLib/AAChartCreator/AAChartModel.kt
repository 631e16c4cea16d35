package com.lorririx.skyrccharge.CurveLib.AAChartCreator

import com.lorririx.skyrccharge.CurveLib.AAOptionsModel.AAOptions
import com.lorririx.skyrccharge.CurveLib.AAOptionsModel.AAXAxis

/**
 * The simple description of a line chart that CurveActivity and BD380CurveActivity set up: chart
 * type, colours, axis titles, the x axis labels (categories), their tick interval and end, and the
 * series. aa_toAAOptions turns it into the full options the chart view draws.
 */
class AAChartModel {
    var chartType: String? = "line"
    var backgroundColor: Any? = null
    var dataLabelsEnabled: Boolean? = null
    var markerRadius: Number? = null
    var touchEventEnabled: Boolean? = null
    var xAxisTitle: String? = null
    var yAxisTitle: String? = null
    var xAxisTickInterval: Int? = null
    var xAxisMax: Number? = null
    var categories: Array<out Any?>? = null
    var series: Array<out AASeriesElement?>? = null

    fun chartType(prop: String?): AAChartModel {
        chartType = prop
        return this
    }

    fun backgroundColor(prop: Any?): AAChartModel {
        backgroundColor = prop
        return this
    }

    fun dataLabelsEnabled(prop: Boolean?): AAChartModel {
        dataLabelsEnabled = prop
        return this
    }

    fun markerRadius(prop: Number?): AAChartModel {
        markerRadius = prop
        return this
    }

    fun touchEventEnabled(prop: Boolean?): AAChartModel {
        touchEventEnabled = prop
        return this
    }

    fun xAxisTitle(prop: String?): AAChartModel {
        xAxisTitle = prop
        return this
    }

    fun yAxisTitle(prop: String?): AAChartModel {
        yAxisTitle = prop
        return this
    }

    fun xAxisTickInterval(prop: Int?): AAChartModel {
        xAxisTickInterval = prop
        return this
    }

    fun categories(prop: Array<out Any?>?): AAChartModel {
        categories = prop
        return this
    }

    fun series(prop: Array<out AASeriesElement?>?): AAChartModel {
        series = prop
        return this
    }

    /**
     * Fresh options from the model as it stands. They share the series elements with the model,
     * so data added to a series shows in them too; changes to their x axis leave the model as it
     * is.
     */
    fun aa_toAAOptions(): AAOptions {
        val options = AAOptions()
        options.chartType = chartType
        options.backgroundColor = backgroundColor
        options.dataLabelsEnabled = dataLabelsEnabled
        options.markerRadius = markerRadius
        options.touchEventEnabled = touchEventEnabled
        options.yAxisTitle = yAxisTitle
        options.xAxis = AAXAxis()
            .title(xAxisTitle)
            .categories(categories)
            .tickInterval(xAxisTickInterval)
            .max(xAxisMax)
        options.series = series
        return options
    }
}
