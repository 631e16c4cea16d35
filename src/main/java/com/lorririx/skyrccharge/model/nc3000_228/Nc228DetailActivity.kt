/*
 * Draws one record's voltage samples as a line chart. initData configures the chart once, then
 * watches notifyLine for an index into the device's ncs list and passes the matching NcBean to
 * showLineChart; repick only resets the viewport. showLineChart picks a sample list, divides each
 * integer by 1000, derives a padded Y range and label formatter from those values, and replaces
 * the chart's data. The chart is cleared again in onDestroy.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.graphics.Color
import android.util.Log
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.databinding.Nc228DetailActivityBinding
import android.widget.TextView
import kotlin.math.abs

class Nc228DetailActivity : BaseActivity<Nc228DetailActivityBinding, Nc228DetailViewModel>() {

    lateinit var xAxis: XAxis
    lateinit var legend: Legend
    override fun initLyaoutId(): Int = R.layout.nc_228_detail_activity


    override fun initVariableId(): Int = 60

    override fun initData() {
        super.initData()

        initChart()

        binding.recordBarchart.setNoDataText(getString(R.string.no_chart_data))
        viewModel.notifyLine.observe(this){
            // Draws only for a non-negative index that is in bounds, or when ncs is null; the null
            // case is handled just below.
            if (it != null && it >= 0 && (viewModel.device.get()?.ncs == null || viewModel.device.get()!!.ncs.size > it)) {

                // With no device or no ncs list there is nothing to draw, so the progress
                // indicator is dismissed and the observer returns without touching the chart.
                if(viewModel.device.get() == null || viewModel.device.get()!!.ncs == null){
                    viewModel.dismissProgress()
                    return@observe
                }
                val ncBean: NcBean = viewModel.device.get()!!.ncs[it]
                showLineChart(ncBean)
            }
        }

        viewModel.repick.observe(this){
            // fitScreen resets any panning back to the full data range.
            binding.recordBarchart.fitScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops the chart's data once the activity is gone.
        binding.recordBarchart.clear()
    }


    private fun initChart() {

        binding.recordBarchart.apply {
            // 1. X轴分布：竖向节点刻度，标签不显示
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawLabels(false) // 核心：隐藏X轴标签（无文字）
                setDrawAxisLine(true) // 显示X轴轴线
                axisLineColor = Color.GRAY
                axisLineWidth = 1f

                // 关键：竖向节点刻度（用网格线绘制，形成均匀分布的竖向短线）
                setLabelCount(30, true) // 30个刻度点，强制数量
                setDrawGridLines(true)
                enableGridDashedLine(15f, 1000f, 0f) // 15长度线 + 1000间隔 → 短竖线效果
                gridColor = Color.GRAY
                gridLineWidth = 1f
            }

            // 2. 绑定自定义Marker
            marker = object : MarkerView(MyApp.getInstance(), R.layout.marker_view) {
                private val tv: TextView = findViewById(R.id.tv_marker)

                override fun refreshContent(e: Entry, highlight: Highlight) {
                    // The marker shows the touched point's y value, which is already divided by
                    // 1000, with three decimals and a V suffix.
                    tv.text = String.format("%.3f V", e.y)
                    super.refreshContent(e, highlight)
                }

                override fun getOffset(): MPPointF {
                    // Shifting left by half the width and up by the full height centres the marker
                    // just above the touched point.
                    return MPPointF(-(width / 2f), -height.toFloat())
                }
            }

            // 3. Y轴配置
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                axisLineColor = Color.GRAY
                axisLineWidth = 1f

                setDrawLabels(true)      // ← 关键：显示标签
                setLabelCount(6)     // ← 让库自动选合适的刻度（不强制绝对数量）

                // 可选：防止数值太小时刻度太密
                setGranularityEnabled(true)
            }
            axisRight.isEnabled = false
            legend.isEnabled = false
            description.isEnabled = false

            // 4. 关闭所有缩放，只允许横向滑动
            setTouchEnabled(true)
            setDragEnabled(true)
            setScaleEnabled(false)
            setPinchZoom(false)

            animateX(0)
            setDrawBorders(false)
        }
    }

    /**
     * 解析电池电压数据并显示为折线图
     * @param ncBean NcBean
     */
    fun showLineChart(ncBean: NcBean) {
        binding.recordBarchart.clear()
        // Only chargerStatu 2 or 3 with a duration under 300 uses list; every other case,
        // including longer durations, reads historyList.
        val currentList: List<Int> = if (ncBean.chargerStatu == 2 || ncBean.chargerStatu == 3) {
            if(ncBean.duration < 300){
                ncBean.list
            } else {
                // 取实际数据
                ncBean.historyList
            }
        } else {
            ncBean.historyList
        }
        Log.e("QUERY_HISTORY_DATA", "   history size:${currentList.size}")
        val values: List<Float> = currentList.map { it / 1000f }

        // With no samples the cleared chart is redrawn empty, so the no-data text set in initData
        // is shown.
        if (values.isEmpty()) {
            binding.recordBarchart.invalidate()
            return
        }

        // values is non-empty here, so neither minOrNull nor maxOrNull returns null.
        val dataMin = values.minOrNull()!!
        val dataMax = values.maxOrNull()!!

        // Flat data example: all samples 3.7 gives padding 3.7 * 0.10 = 0.37, so the range is 3.33
        // to 3.7 + 0.37 + 0.011 = 4.081; all zeros give 0 to 0.111.
        val (minV, maxV) = if (dataMin == dataMax) {
            // 特殊情况：全数据完全一样（包括 min == max == 0）
            val relativePadding = when {
                dataMin == 0f -> 0.10f // 0V 时给 ±0.10V 的固定上下留白
                else -> abs(dataMin) * 0.10f.coerceAtLeast(0.01f)  // 其他情况按绝对值的 10% 留白
            }

            // 最小值不允许负
            Pair(maxOf(dataMin - relativePadding, 0f), dataMax + relativePadding + 0.01f + 0.001f)
        } else {
            // 正常波动数据：以中间值为中心，按 range 比例留白
            val middle = (dataMin + dataMax) / 2f
            val range = dataMax - dataMin

            val minPadding = when {
                range < 0.02f -> 0.01f
                range < 0.05f -> 0.02f
                else           -> 0.05f
            }
            // Example: min 3.60 and max 3.64 give middle 3.62 and range 0.04, so minPadding is
            // 0.02 and padding is max(0.032, 0.02) = 0.032, for a Y range of 3.588 to 3.663.
            val padding = (range * 0.8f).coerceAtLeast(minPadding)

            Pair(maxOf(middle - padding, 0f), middle + padding + 0.01f + 0.001f)
        }

        // 标签间隔：把最终范围平均分成 6 段
        val labelInterval = (maxV - minV) / 6

        binding.recordBarchart.axisLeft.apply {
            axisMinimum = minV
            axisMaximum = maxV
            // The 0.001 floor keeps granularity positive even when the range is tiny.
            granularity = labelInterval.coerceAtLeast(0.001f)
            setGranularityEnabled(true)
            // Seven forced labels mark the six equal steps of labelInterval, so the top label sits
            // at maxV.
            setLabelCount(7, true)
            setDrawTopYLabelEntry(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)  //设置字体颜色

            // 最顶部的标签显示单位 "V"
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The label within 0.6 of a step of maxV, which is the top one, becomes the
                    // unit text. Each call installs a new formatter that captures this call's maxV
                    // and labelInterval.
                    return if (abs(value - maxV) < labelInterval * 0.6f) {
                        "V"
                    } else {
                        String.format("%.3f", value)
                    }
                }
            }
        }

        binding.recordBarchart.xAxis.apply {
            axisMinimum = 0f
            // The X axis spans sample indices, so one sample gives an axis from 0 to 0.
            axisMaximum = (values.size - 1).toFloat()
            setGranularityEnabled(true)
            setAvoidFirstLastClipping(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)  //设置字体颜色
        }

        // Each entry's x is the sample's position in the list, matching the X axis range set
        // above.
        val entries = values.mapIndexed { index, v ->
            Entry(index.toFloat(), v)
        }.toMutableList()

        val dataSet = LineDataSet(entries, "Ch1").apply {
            color = Color.parseColor("#007AFF")
            setCircleColor(Color.parseColor("#007AFF"))
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false) // 隐藏高亮水平线
            mode = LineDataSet.Mode.LINEAR
            lineWidth = 2f
            highLightColor = resources.getColor(com.lorririx.module_base.R.color.gray, null)   //高亮线颜色
        }

        // The new LineData replaces whatever the chart held, and invalidate redraws it with the
        // axis settings made above.
        binding.recordBarchart.data = LineData(dataSet)
        binding.recordBarchart.description.isEnabled = false
        binding.recordBarchart.invalidate()
    }

}
