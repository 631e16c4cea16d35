/*
 * Draws a line chart of one charge record's readings for a device detail screen. initData styles
 * the chart once, then watches two view-model streams: notifyLine carries an index into the
 * device's ncs list, and that record goes to showLineChart; repick resets the zoom. showLineChart
 * rebuilds the data and fits the Y axis to the values on each call. The chart is cleared before
 * each redraw and again on destroy.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.graphics.Color
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Observer
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.databinding.Mc5DetailActivityBinding
import kotlin.math.absoluteValue
import kotlin.math.max

class Mc5DetailActivity : BaseActivity<Mc5DetailActivityBinding, Mc5DetailViewModel>() {
    lateinit var leftYAxis: YAxis
    lateinit var xAxis: XAxis
    lateinit var legend: Legend
    override fun initLyaoutId(): Int {
        return R.layout.mc5_detail_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Styling runs before the observers are registered, so the first record drawn already uses
        // these axis settings.
        initChart()
        binding.recordBarchart.setNoDataText(getString(R.string.no_chart_data))
        viewModel.notifyLine.observe(this, Observer {
            // Null and negative indices are ignored; a null device or ncs list counts as size 0,
            // so no index passes the size check in that case.
            if (it != null && it >= 0) {
                if ((viewModel.device.get()?.ncs?.size ?: 0) > it) {
                    if (viewModel.device.get() != null && viewModel.device.get()!!.ncs != null) {
                        val device = viewModel.device.get()
                        val ncBean = device!!.ncs[it]
                        showLineChart(ncBean)
                        return@Observer
                    }
                    viewModel.dismissProgress()
                }
            }
        })
        viewModel.repick.observe(this, Observer {
            // fitScreen drops any drag or scale so the whole data set is visible again.
            binding.recordBarchart.fitScreen()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.recordBarchart.clear()
    }

    private fun initChart() {
        with(binding.recordBarchart) {
            this.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawLabels(false)
                setDrawAxisLine(true)
                setAxisLineColor(Color.GRAY)
                setAxisLineWidth(1f)
                setLabelCount(30, true)
                setDrawGridLines(true)
                // With a 15-unit dash and a 1000-unit gap, each vertical grid line shows only its
                // first short dash.
                enableGridDashedLine(15f, 1000f, 0f)
                gridColor = Color.GRAY
                gridLineWidth = 1f

            }
            // On highlight, the marker shows the entry's y value with three decimals and a V
            // suffix.
            val mv = object : MarkerView(MyApp.getInstance(), R.layout.marker_view) {
                private val tv: TextView = findViewById(R.id.tv_marker)

                override fun refreshContent(e: Entry, highlight: Highlight) {
                    tv.text = String.format("%.3f V", e.y)
                    super.refreshContent(e, highlight)
                }

                // The offset centres the marker over the point horizontally and lifts it by its
                // full height so it sits above the point.
                override fun getOffset(): MPPointF = MPPointF(-width / 2f, -height.toFloat())
            }
            marker = mv
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                setAxisLineColor(Color.GRAY)
                setAxisLineWidth(1f)
                setDrawLabels(true)
                setLabelCount(6)
                setGranularityEnabled(true)
            }
            this.axisRight.isEnabled = false
            this.legend.isEnabled = false
            this.description.isEnabled = false
            setTouchEnabled(true)
            setDragEnabled(true)
            // The chart can be dragged but not zoomed; fitScreen in initData resets any drag.
            setScaleEnabled(false)
            setPinchZoom(false)
            animateX(0)
            setDrawBorders(false)
        }

    }

    /**
     * 显示拆线图形
     *
     * @param ncBean
     */
    fun showLineChart(ncBean: NcBean) {
        binding.recordBarchart.clear()
        // Uses list when chargerStatu is 2 or 3 and getDuration() is under 300; every other case
        // uses historyList.
        val vs: List<Int> =
            if ((ncBean.chargerStatu == 2 || ncBean.chargerStatu == 3) && ncBean.getDuration() < 300) {
                ncBean.list
            } else {
                ncBean.historyList
            }
        Log.e("QUERY_HISTORY_DATA", "   history size:" + vs.size)

        // Raw integers are divided by 1000, for example 4150 becomes 4.15, the value the marker
        // labels in V.
        val floatVs: List<Float> = vs.map { it / 1000f }
        // An empty list leaves the cleared chart showing its no-data text and returns before
        // minOrNull()!! could throw.
        if (floatVs.isEmpty()) {
            binding.recordBarchart.invalidate()
            return
        }

        val rawMin = floatVs.minOrNull()!!
        val rawMax = floatVs.maxOrNull()!!

        /* ---------- 动态 view-port (自适应) ---------- */
        val (viewMin, viewMax) = run {
            if (rawMin == rawMax) { // 全部相同，给出最小可见范围
                // coerceAtLeast binds to 0.10f alone, so width is 10% of the value: all readings
                // 4.0 give 3.6 to 4.411, and all zeros give 0 to 0.111.
                val width = if (rawMin != 0f) rawMin.absoluteValue * 0.10f.coerceAtLeast(0.01f) else 0.1f
                Pair(max(rawMin - width, 0f), rawMax + width + 0.010f + 0.001f)
            } else {
                val mid = (rawMin + rawMax) / 2f
                val range = rawMax - rawMin
                // 最小窗口：根据数据规模给一个合理的下限（避免极小的可视窗口导致过度放大）
                val minWindow = when {
                    range < 0.02f -> 0.01f
                    range < 0.05f -> 0.02f
                    else -> 0.05f
                }
                // Half the window is 0.8 times the range, at least minWindow: 3.9 to 4.2 gives mid
                // 4.05, half 0.24 and view 3.81 to 4.301; 4.10 to 4.11 raises half from 0.008 to
                // 0.01, giving 4.095 to 4.126.
                val half = (range * 0.5f * 1.6f).coerceAtLeast(minWindow)
                // The lower edge is clamped at 0, so the axis never shows negative values.
                val lowView = max(mid - half, 0f)
                // The extra 0.011 adds headroom above the highest reading for the top label.
                val highView = mid + half + 0.010f + 0.001f
                Pair(lowView, highView)
            }
        }

        val viewRange = viewMax - viewMin
        // One sixth of the window matches the 7 forced labels, which span 6 intervals.
        val granularity = viewRange / 6f

        /* ---------- Y 轴 ---------- */
        binding.recordBarchart.axisLeft.apply {
            axisMinimum = viewMin
            axisMaximum = viewMax
            setGranularity(granularity.coerceAtLeast(0.001f))
            setGranularityEnabled(true)
            // Forced label count places labels evenly from axisMinimum to axisMaximum, so the top
            // label falls on viewMax.
            setLabelCount(7, true)
            setDrawTopYLabelEntry(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // A tolerance of 0.6 granularity absorbs float error, so only the label at
                    // viewMax is replaced by the unit V.
                    val eps = granularity * 0.6f
                    return if ((value - viewMax).absoluteValue < eps) "V"
                    else String.format("%.3f", value)
                }
            }
        }

        /* ---------- X 轴 ---------- */
        binding.recordBarchart.xAxis.apply {
            axisMinimum = 0f
            // The X axis spans sample indices; a single sample gives a range of 0 to 0.
            axisMaximum = (floatVs.size - 1).toFloat()
            setGranularityEnabled(true)
            setAvoidFirstLastClipping(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)
        }

        /* ---------- 数据集 ---------- */
        val entries = floatVs.mapIndexed { i, v -> Entry(i.toFloat(), v) }
        val set = LineDataSet(entries.toMutableList(), "Ch1").apply {
            color = Color.parseColor("#007AFF")
            setCircleColor(Color.parseColor("#007AFF"))
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            mode = LineDataSet.Mode.LINEAR
            lineWidth = 2f
            highLightColor = resources.getColor(com.lorririx.module_base.R.color.gray, null)
        }

        binding.recordBarchart.apply {
            // Setting data and calling invalidate redraws the chart with the new set.
            data = LineData(set)
            description.isEnabled = false
            invalidate()
        }
    }

}
