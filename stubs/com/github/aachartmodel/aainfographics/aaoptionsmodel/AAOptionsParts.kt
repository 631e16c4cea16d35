// Stands in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics), which no registry here serves:
// the option objects of a chart (chart, title, legend, axes, labels, styles, plot lines, markers).
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType

class AAChart {
    var type: String? = null
    var backgroundColor: Any? = null
    var marginTop: Number? = null

    fun type(prop: AAChartType): AAChart {
        type = prop.value
        return this
    }

    fun backgroundColor(prop: Any): AAChart {
        backgroundColor = prop
        return this
    }

    fun marginTop(prop: Number?): AAChart {
        marginTop = prop
        return this
    }
}

class AATitle {
    var text: String? = null
    var style: AAStyle? = null

    fun text(prop: String?): AATitle {
        text = prop
        return this
    }

    fun style(prop: AAStyle?): AATitle {
        style = prop
        return this
    }
}

class AALegend {
    var enabled: Boolean? = null

    fun enabled(prop: Boolean?): AALegend {
        enabled = prop
        return this
    }
}

class AAStyle {
    var color: String? = null
    var fontSize: Number? = null

    fun color(prop: String?): AAStyle {
        color = prop
        return this
    }

    fun fontSize(prop: Number?): AAStyle {
        fontSize = prop
        return this
    }
}

class AALabels {
    var enabled: Boolean? = null
    var formatter: String? = null
    var style: AAStyle? = null

    fun enabled(prop: Boolean?): AALabels {
        enabled = prop
        return this
    }

    /** A JavaScript function the web chart runs for each label; kept, not run (see AAChartView). */
    fun formatter(prop: String?): AALabels {
        formatter = prop
        return this
    }

    fun style(prop: AAStyle?): AALabels {
        style = prop
        return this
    }
}

class AALabel {
    var rotation: Number? = null
    var text: String? = null
    var useHTML: Boolean? = null
    var verticalAlign: String? = null
    var textAlign: String? = null
    var x: Number? = null
    var y: Number? = null
    var style: AAStyle? = null

    fun rotation(prop: Number?): AALabel {
        rotation = prop
        return this
    }

    fun text(prop: String?): AALabel {
        text = prop
        return this
    }

    fun useHTML(prop: Boolean?): AALabel {
        useHTML = prop
        return this
    }

    fun verticalAlign(prop: String?): AALabel {
        verticalAlign = prop
        return this
    }

    fun textAlign(prop: AAChartAlignType?): AALabel {
        textAlign = prop?.value
        return this
    }

    fun x(prop: Number?): AALabel {
        x = prop
        return this
    }

    fun y(prop: Number?): AALabel {
        y = prop
        return this
    }

    fun style(prop: AAStyle?): AALabel {
        style = prop
        return this
    }
}

class AAPlotLinesElement {
    var value: Number? = null
    var color: Any? = null
    var width: Number? = null
    var dashStyle: String? = null
    var label: AALabel? = null

    fun value(prop: Number?): AAPlotLinesElement {
        value = prop
        return this
    }

    fun color(prop: Any?): AAPlotLinesElement {
        color = prop
        return this
    }

    fun width(prop: Number?): AAPlotLinesElement {
        width = prop
        return this
    }

    fun dashStyle(prop: AAChartLineDashStyleType?): AAPlotLinesElement {
        dashStyle = prop?.value
        return this
    }

    fun label(prop: AALabel?): AAPlotLinesElement {
        label = prop
        return this
    }
}

class AAMarker {
    var radius: Number? = null
    var enabled: Boolean? = null

    fun radius(prop: Number?): AAMarker {
        radius = prop
        return this
    }

    fun enabled(prop: Boolean?): AAMarker {
        enabled = prop
        return this
    }
}

class AAXAxis {
    var categories: Array<String>? = null
    var min: Number? = null
    var max: Number? = null
    var tickInterval: Number? = null
    var tickWidth: Number? = null
    var gridLineWidth: Number? = null
    var labels: AALabels? = null
    var plotLines: Array<AAPlotLinesElement>? = null
    var title: AATitle? = null
    var visible: Boolean? = null

    /** Labels by index: the x value i shows categories[i]. */
    fun categories(prop: Array<String>?): AAXAxis {
        categories = prop
        return this
    }

    fun min(prop: Number?): AAXAxis {
        min = prop
        return this
    }

    fun max(prop: Number?): AAXAxis {
        max = prop
        return this
    }

    fun tickInterval(prop: Number?): AAXAxis {
        tickInterval = prop
        return this
    }

    fun tickWidth(prop: Number?): AAXAxis {
        tickWidth = prop
        return this
    }

    fun gridLineWidth(prop: Number?): AAXAxis {
        gridLineWidth = prop
        return this
    }

    fun labels(prop: AALabels?): AAXAxis {
        labels = prop
        return this
    }

    fun plotLines(prop: Array<AAPlotLinesElement>?): AAXAxis {
        plotLines = prop
        return this
    }

    fun title(prop: AATitle?): AAXAxis {
        title = prop
        return this
    }

    fun visible(prop: Boolean?): AAXAxis {
        visible = prop
        return this
    }
}

class AAYAxis {
    var min: Number? = null
    var max: Number? = null
    var title: AATitle? = null
    var allowDecimals: Boolean? = null
    var labels: AALabels? = null
    var gridLineWidth: Number? = null
    var opposite: Boolean? = null
    var visible: Boolean? = null

    fun min(prop: Number?): AAYAxis {
        min = prop
        return this
    }

    fun max(prop: Number?): AAYAxis {
        max = prop
        return this
    }

    fun title(prop: AATitle?): AAYAxis {
        title = prop
        return this
    }

    fun allowDecimals(prop: Boolean?): AAYAxis {
        allowDecimals = prop
        return this
    }

    fun labels(prop: AALabels?): AAYAxis {
        labels = prop
        return this
    }

    fun gridLineWidth(prop: Number?): AAYAxis {
        gridLineWidth = prop
        return this
    }

    fun opposite(prop: Boolean?): AAYAxis {
        opposite = prop
        return this
    }

    fun visible(prop: Boolean?): AAYAxis {
        visible = prop
        return this
    }
}
