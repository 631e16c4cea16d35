// Stands in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics), which no registry here serves:
// the chart view. The library hands the options to Highcharts in a WebView; this one keeps the options
// and draws them natively on the Canvas: title, one or more y axes (left, or right when opposite) with
// their labels and grid, the x axis with its ticks and plot lines (with their labels), each series as a
// spline or straight line against its own y axis, markers and the legend. Label formatters are
// JavaScript and are not run: the labels show the tick values, or on an axis with categories the
// category of each tick's index.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * The view handles no touches, so it shows no tooltip when a point is touched, unlike the library,
 * whose chart shows one by default.
 */
open class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The options last drawn. */
    var aaOptions: AAOptions? = null
        private set

    /** The area the series are drawn in, in pixels (known after the first drawing). */
    val plotRect = RectF()

    private val density = context.resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11f * density }
    private val defaultColors = arrayOf("#fe117c", "#ffc069", "#06caf4", "#7dffc0")

    /** Draws the chart these options describe. */
    open fun aa_drawChartWithChartOptions(chartOptions: AAOptions) {
        // The chart appears at once with no animation, unlike the library, where the series are
        // animated in by default.
        aaOptions = chartOptions
        invalidate()
    }

    /** Replaces the options drawn with these. */
    open fun aa_updateChartWithOptions(options: AAOptions, redraw: Boolean) {
        // The new options replace the old ones whole, and the view redraws either way
        // (postInvalidate when redraw is false). Highcharts instead merges the update into the
        // current chart and holds back the redraw when redraw is false.
        aaOptions = options
        if (redraw) invalidate() else postInvalidate()
    }

    private class Point(val x: Double, val y: Double)

    private class Range(var min: Double, var max: Double) {
        val span get() = if (max - min == 0.0) 1.0 else max - min
    }

    private fun dp(v: Float) = v * density

    private fun parseColor(value: Any?, fallback: Int): Int {
        val s = (value as? String)?.trim() ?: return fallback
        if (s.equals("transparent", true)) return Color.TRANSPARENT
        if (s.startsWith("rgba(") || s.startsWith("rgb(")) {
            val parts = s.substringAfter('(').substringBefore(')').split(',').map { it.trim() }
            val a = if (parts.size > 3) (parts[3].toFloatOrNull() ?: 1f) * 255 else 255f
            return Color.argb(a.toInt(), parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        }
        return try {
            Color.parseColor(s)
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }

    private fun points(series: AASeriesElement): List<Point> {
        val out = ArrayList<Point>()
        series.data?.forEachIndexed { i, item ->
            when (item) {
                is Number -> out.add(Point(i.toDouble(), item.toDouble()))
                is Array<*> -> if (item.size >= 2 && item[0] is Number && item[1] is Number) {
                    out.add(Point((item[0] as Number).toDouble(), (item[1] as Number).toDouble()))
                }
                is List<*> -> if (item.size >= 2 && item[0] is Number && item[1] is Number) {
                    out.add(Point((item[0] as Number).toDouble(), (item[1] as Number).toDouble()))
                }
            }
        }
        return out
    }

    private fun seriesList(options: AAOptions): List<AASeriesElement> =
        options.series?.filterIsInstance<AASeriesElement>()?.filter { it.visible != false } ?: emptyList()

    private fun niceStep(span: Double, count: Int, allowDecimals: Boolean): Double {
        val raw = span / count
        if (raw <= 0.0) return 1.0
        val magnitude = 10.0.pow(floor(log10(raw)))
        val normalized = raw / magnitude
        val nice = when {
            normalized <= 1.0 -> 1.0
            normalized <= 2.0 -> 2.0
            normalized <= 2.5 -> 2.5
            normalized <= 5.0 -> 5.0
            else -> 10.0
        }
        val step = nice * magnitude
        return if (!allowDecimals && step < 1.0) 1.0 else step
    }

    private fun ticks(range: Range, step: Double): List<Double> {
        val out = ArrayList<Double>()
        var v = ceil(range.min / step) * step
        var guard = 0
        while (v <= range.max + step * 1e-6 && guard++ < 200) {
            out.add(v)
            v += step
        }
        return out
    }

    private fun label(v: Double): String {
        val rounded = (v * 1000).roundToLong() / 1000.0
        return if (rounded == floor(rounded)) rounded.toLong().toString() else rounded.toString()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val options = aaOptions ?: return
        canvas.drawColor(parseColor(options.chart?.backgroundColor, Color.WHITE))
        val seriesList = seriesList(options)
        val yAxes: List<AAYAxis> = options.yAxisArray?.toList() ?: listOfNotNull(options.yAxis ?: AAYAxis())
        val xAxis = options.xAxis

        // Ranges: each y axis from the series bound to it, unless it names its own min or max.
        val seriesPoints = seriesList.map { points(it) }
        val allX = seriesPoints.flatten().map { it.x }
        val categories = xAxis?.categories
        val xRange = Range(
            xAxis?.min?.toDouble() ?: (allX.minOrNull() ?: 0.0),
            xAxis?.max?.toDouble() ?: (allX.maxOrNull() ?: categories?.size?.minus(1)?.toDouble() ?: 1.0)
        )
        val yRanges = yAxes.mapIndexed { index, axis ->
            val ys = seriesList.indices
                .filter { (seriesList[it].yAxis?.toInt() ?: 0) == index }
                .flatMap { i -> seriesPoints[i].map { it.y } }
            var min = ys.minOrNull() ?: 0.0
            var max = ys.maxOrNull() ?: 1.0
            if (min == max) {
                min -= 1.0
                max += 1.0
            }
            val step = niceStep(max - min, 5, axis.allowDecimals != false)
            Range(axis.min?.toDouble() ?: floor(min / step) * step, axis.max?.toDouble() ?: ceil(max / step) * step)
        }
        val yTicks = yAxes.mapIndexed { i, axis -> ticks(yRanges[i], niceStep(yRanges[i].span, 5, axis.allowDecimals != false)) }

        // Margins for the title, the axis labels and the legend.
        val textHeight = textPaint.fontMetrics.let { it.descent - it.ascent }.let { if (it > 0) it else textPaint.textSize }
        val title = options.title?.text
        var top = options.chart?.marginTop?.toFloat()?.let { dp(it) } ?: dp(10f)
        if (!title.isNullOrEmpty()) top += textHeight + dp(6f)
        var left = dp(10f)
        var right = dp(10f)
        yAxes.forEachIndexed { i, axis ->
            if (axis.visible == false || axis.labels?.enabled == false) return@forEachIndexed
            val w = yTicks[i].maxOfOrNull { textPaint.measureText(label(it)) } ?: 0f
            if (axis.opposite == true) right += w + dp(6f) else left += w + dp(6f)
        }
        var bottom = dp(10f)
        if (xAxis?.labels?.enabled != false && xAxis?.visible != false) bottom += textHeight + dp(4f)
        val xTitle = xAxis?.title?.text
        if (!xTitle.isNullOrEmpty()) bottom += textHeight + dp(4f)
        if (yAxes.any { !it.title?.text.isNullOrEmpty() }) top = maxOf(top, textHeight + dp(10f))
        val legendOn = options.legend?.enabled != false && seriesList.isNotEmpty()
        if (legendOn) bottom += textHeight + dp(6f)
        plotRect.set(left, top, width - right, height - bottom)
        if (plotRect.width() <= 0 || plotRect.height() <= 0) return

        fun px(x: Double) = plotRect.left + ((x - xRange.min) / xRange.span * plotRect.width()).toFloat()
        fun py(y: Double, r: Range) = plotRect.bottom - ((y - r.min) / r.span * plotRect.height()).toFloat()

        if (!title.isNullOrEmpty()) {
            textPaint.color = parseColor(options.title?.style?.color, Color.DKGRAY)
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(title, width / 2f, top - dp(6f) - textPaint.fontMetrics.descent, textPaint)
        }

        // Y axes: grid lines and labels.
        yAxes.forEachIndexed { i, axis ->
            if (axis.visible == false) return@forEachIndexed
            val gridWidth = axis.gridLineWidth?.toFloat() ?: 1f
            linePaint.pathEffect = null
            linePaint.color = Color.rgb(230, 230, 230)
            linePaint.strokeWidth = dp(gridWidth)
            textPaint.color = parseColor(axis.labels?.style?.color, Color.rgb(102, 102, 102))
            textPaint.textAlign = if (axis.opposite == true) Paint.Align.LEFT else Paint.Align.RIGHT
            for (t in yTicks[i]) {
                val y = py(t, yRanges[i])
                if (gridWidth > 0f) canvas.drawLine(plotRect.left, y, plotRect.right, y, linePaint)
                if (axis.labels?.enabled != false) {
                    val x = if (axis.opposite == true) plotRect.right + dp(6f) else plotRect.left - dp(6f)
                    canvas.drawText(label(t), x, y + textHeight / 3f, textPaint)
                }
            }
        }

        // X axis: line, ticks, grid and labels.
        linePaint.pathEffect = null
        linePaint.color = Color.rgb(204, 214, 235)
        linePaint.strokeWidth = dp(1f)
        canvas.drawLine(plotRect.left, plotRect.bottom, plotRect.right, plotRect.bottom, linePaint)
        val xStep = xAxis?.tickInterval?.toDouble()?.takeIf { it > 0 } ?: niceStep(xRange.span, 5, true)
        val xTicks = ticks(xRange, xStep)
        val xGrid = xAxis?.gridLineWidth?.toFloat() ?: 0f
        val tickWidth = xAxis?.tickWidth?.toFloat() ?: 1f
        textPaint.color = parseColor(xAxis?.labels?.style?.color, Color.rgb(102, 102, 102))
        textPaint.textAlign = Paint.Align.CENTER
        var labelEnd = Float.NEGATIVE_INFINITY
        for (t in xTicks) {
            val x = px(t)
            if (xGrid > 0f) {
                linePaint.color = Color.rgb(230, 230, 230)
                linePaint.strokeWidth = dp(xGrid)
                canvas.drawLine(x, plotRect.top, x, plotRect.bottom, linePaint)
            }
            if (tickWidth > 0f) {
                linePaint.color = Color.rgb(204, 214, 235)
                linePaint.strokeWidth = dp(tickWidth)
                canvas.drawLine(x, plotRect.bottom, x, plotRect.bottom + dp(5f), linePaint)
            }
            if (xAxis?.labels?.enabled != false && xAxis?.visible != false) {
                val text = if (categories != null) categories.getOrNull(t.toInt()) ?: "" else label(t)
                // Kept inside the view; a label that would run into the one before is left out, as the
                // chart leaves out labels that don't fit.
                val half = textPaint.measureText(text) / 2f
                val lx = maxOf(half, minOf(x, width - half))
                if (text.isNotEmpty() && lx - half >= labelEnd) {
                    canvas.drawText(text, lx, plotRect.bottom + dp(4f) + textHeight - textPaint.fontMetrics.descent, textPaint)
                    labelEnd = lx + half + dp(4f)
                }
            }
        }

        // Axis titles: the x title under its labels, each y title above its axis.
        textPaint.color = Color.rgb(102, 102, 102)
        if (!xTitle.isNullOrEmpty()) {
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(xTitle, plotRect.centerX(), plotRect.bottom + dp(8f) + 2 * textHeight - textPaint.fontMetrics.descent, textPaint)
        }
        yAxes.forEach { axis ->
            val t = axis.title?.text
            if (t.isNullOrEmpty() || axis.visible == false) return@forEach
            // Each y title is drawn horizontally at the top corner on its side. By default,
            // Highcharts turns a y axis title by 270 degrees and centres it along the axis.
            textPaint.textAlign = if (axis.opposite == true) Paint.Align.RIGHT else Paint.Align.LEFT
            canvas.drawText(t, if (axis.opposite == true) width - dp(4f) else dp(4f), plotRect.top - dp(6f), textPaint)
        }

        // Plot lines across the plot area, with their labels.
        xAxis?.plotLines?.forEach { line ->
            val value = line.value?.toDouble() ?: return@forEach
            val x = px(value)
            linePaint.color = parseColor(line.color, Color.GRAY)
            linePaint.strokeWidth = dp(line.width?.toFloat() ?: 1f)
            linePaint.pathEffect = dash(line.dashStyle, linePaint.strokeWidth)
            canvas.drawLine(x, plotRect.top, x, plotRect.bottom, linePaint)
            linePaint.pathEffect = null
            val l = line.label ?: return@forEach
            val text = l.text ?: return@forEach
            textPaint.color = parseColor(l.style?.color, Color.DKGRAY)
            textPaint.textAlign = when (l.textAlign) {
                "left" -> Paint.Align.LEFT
                "right" -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }
            // With useHTML, only <br> tags split the label into rows and all other tags are
            // stripped, whereas the chart renders the label's HTML along with its styling.
            val rows = if (l.useHTML == true) text.split(Regex("(?i)<br\\s*/?>")).map { it.replace(Regex("<[^>]*>"), "") } else listOf(text)
            val lx = x + dp(l.x?.toFloat() ?: 0f)
            // Rows are drawn horizontally, downwards from the top of the plot area or ending at
            // its bottom. Highcharts turns the label of a vertical plot line by 90 degrees unless
            // a rotation is given.
            var ly = (if (l.verticalAlign == "bottom") plotRect.bottom - rows.size * textHeight else plotRect.top) +
                dp(l.y?.toFloat() ?: 0f)
            for (row in rows) {
                ly += textHeight
                canvas.drawText(row, lx, ly - textPaint.fontMetrics.descent, textPaint)
            }
        }

        // Series.
        val save = canvas.save()
        canvas.clipRect(plotRect.left - dp(2f), plotRect.top - dp(2f), plotRect.right + dp(2f), plotRect.bottom + dp(2f))
        val chartType = options.chart?.type ?: AAChartType.Line.value
        seriesList.forEachIndexed { i, s ->
            val pts = seriesPoints[i]
            if (pts.isEmpty()) return@forEachIndexed
            val range = yRanges.getOrNull(s.yAxis?.toInt() ?: 0) ?: yRanges.firstOrNull() ?: return@forEachIndexed
            val color = parseColor(s.color ?: options.colors?.getOrNull(i % (options.colors?.size ?: 1))
                ?: defaultColors[i % defaultColors.size], Color.BLUE)
            val xs = pts.map { px(it.x) }
            val ys = pts.map { py(it.y, range) }
            val path = Path()
            path.moveTo(xs[0], ys[0])
            // Column, bar, area and scatter series are drawn here as plain lines, and the area
            // types get no fill; the library draws bars, columns, filled areas, and points without
            // a line for scatter.
            val spline = (s.type ?: chartType) == AAChartType.Spline.value || (s.type ?: chartType) == AAChartType.Areaspline.value
            for (k in 1 until pts.size) {
                if (spline) {
                    // Catmull-Rom through the neighbours, as cubic segments.
                    val x0 = xs[maxOf(k - 2, 0)]; val y0 = ys[maxOf(k - 2, 0)]
                    val x1 = xs[k - 1]; val y1 = ys[k - 1]
                    val x2 = xs[k]; val y2 = ys[k]
                    val x3 = xs[minOf(k + 1, pts.size - 1)]; val y3 = ys[minOf(k + 1, pts.size - 1)]
                    path.cubicTo(x1 + (x2 - x0) / 6f, y1 + (y2 - y0) / 6f, x2 - (x3 - x1) / 6f, y2 - (y3 - y1) / 6f, x2, y2)
                } else {
                    path.lineTo(xs[k], ys[k])
                }
            }
            linePaint.color = color
            linePaint.strokeWidth = dp(s.lineWidth?.toFloat() ?: 2f)
            linePaint.pathEffect = null
            canvas.drawPath(path, linePaint)
            val radius = s.marker?.radius?.toFloat() ?: 4f
            if (radius > 0f && s.marker?.enabled != false) {
                fillPaint.color = color
                for (k in pts.indices) canvas.drawCircle(xs[k], ys[k], dp(radius), fillPaint)
            }
        }
        canvas.restoreToCount(save)

        // Legend: one colour mark and name per series, centred under the chart.
        if (legendOn) {
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.color = Color.rgb(51, 51, 51)
            val names = seriesList.map { it.name ?: "" }
            val mark = dp(12f)
            val gap = dp(6f)
            val total = names.sumOf { (mark + gap + textPaint.measureText(it) + gap * 2).toDouble() }.toFloat()
            var x = (width - total) / 2f
            val y = height - dp(6f) - textPaint.fontMetrics.descent
            seriesList.forEachIndexed { i, s ->
                fillPaint.color = parseColor(s.color ?: defaultColors[i % defaultColors.size], Color.BLUE)
                canvas.drawRect(x, y - textHeight / 2f, x + mark, y - textHeight / 2f + dp(3f), fillPaint)
                x += mark + gap
                canvas.drawText(names[i], x, y, textPaint)
                x += textPaint.measureText(names[i]) + gap * 2
            }
        }
    }

    private fun dash(style: String?, width: Float): DashPathEffect? {
        val w = if (width > 0f) width else 1f
        // Only Solid, the two dot styles and LongDash get their own patterns. Every other style,
        // the dash-dot ones included, falls to the same short dash, whereas Highcharts draws each
        // style's own pattern.
        return when (style) {
            null, AAChartLineDashStyleType.Solid.value -> null
            AAChartLineDashStyleType.Dot.value, AAChartLineDashStyleType.ShortDot.value -> DashPathEffect(floatArrayOf(w, 3 * w), 0f)
            AAChartLineDashStyleType.LongDash.value -> DashPathEffect(floatArrayOf(8 * w, 3 * w), 0f)
            else -> DashPathEffect(floatArrayOf(4 * w, 3 * w), 0f)
        }
    }
}
