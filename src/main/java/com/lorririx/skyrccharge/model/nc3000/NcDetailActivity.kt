/*
 * Shows one charge record from the connected device as a read-only line chart of voltage against
 * sample index. `initData` styles the chart once and then redraws it whenever the view model's
 * `notifyLine` emits an index into the device's `ncs` list. `showLineChart` turns that record into
 * chart data: it picks a sample series, scales it, computes a padded y-range, reconfigures both
 * axes and sets the data set. `repick` only resets the view, and `onDestroy` clears the chart.
 */
package com.lorririx.skyrccharge.model.nc3000

import android.graphics.Color
import android.util.Log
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
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.databinding.NcDetailActivityBinding
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.max

class NcDetailActivity : BaseActivity<NcDetailActivityBinding, NcDetailViewModel>() {
    lateinit var xAxis: XAxis
    lateinit var leftYAxis: YAxis
    lateinit var legend: Legend


    override fun initLyaoutId() = R.layout.nc_detail_activity
    // 数据绑定变量 id
    override fun initVariableId() = 60
    override fun initData() {
        super.initData()
        initChart()
        binding.recordBarchart.setNoDataText(getString(R.string.no_chart_data))
        viewModel.notifyLine.observe(this, Observer {
            // Only redraws for a non-negative index that is inside `ncs`. If the device or its
            // `ncs` is null, the check still passes, so the else branch dismisses the progress
            // indicator instead of leaving it showing.
            if (it != null && it >= 0 && (viewModel.device.get()?.ncs == null || viewModel.device.get()!!.ncs.size > it)) {
                if (viewModel.device.get() != null && viewModel.device.get()!!.ncs != null) {
                    val ncHistoryDataBeans = viewModel.device.get()!!.ncs[it]
                    showLineChart(ncHistoryDataBeans)
                } else {
                    viewModel.dismissProgress()
                }
            }
        })
        viewModel.repick.observe(this) {
            // Dragging is the only way the view moves, because scaling is disabled below. This
            // resets any drag back to the full series.
            binding.recordBarchart.fitScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.recordBarchart.clear()
    }

    private fun initChart() {
        // 配置全局样式
        binding.recordBarchart.apply {
            // X轴配置
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM

                // 不显示刻度数值
                setDrawLabels(false)

                // 显示X轴轴线
                setDrawAxisLine(true)
                axisLineColor = Color.GRAY
                axisLineWidth = 1f

                // 固定30个刻度
                setLabelCount(30, true)

                // 垂直参考线样式
                setDrawGridLines(true)
                // The gap of 1000 is much longer than the 15-unit dash, so each vertical grid line
                // shows as a short dash rather than a full line.
                enableGridDashedLine(15f, 1000f, 0f)
                gridColor = Color.GRAY
                gridLineWidth = 1f

            }
            marker = object : MarkerView(MyApp.getInstance(), R.layout.marker_view) {
                private val tv: TextView = findViewById(R.id.tv_marker)

                override fun refreshContent(
                    e: Entry,
                    highlight: Highlight
                ) {
                    // Entry y values are already divided by 1000 in `showLineChart`, so the marker
                    // shows them as volts to three decimals.
                    tv.text = String.format("%.3f V", e.y)
                    super.refreshContent(e, highlight)
                }

                override fun getOffset(): MPPointF {
                    // Centres the marker horizontally and lifts it by its full height, so it sits
                    // just above the touched point.
                    return MPPointF(-width / 2f, -height.toFloat())
                }
            }
            // Y轴配置
            axisLeft.apply {


                // 水平参考线关闭
                setDrawGridLines(false)
                // 显示Y轴线
                setDrawAxisLine(true)
                axisLineColor = Color.GRAY
                axisLineWidth = 1f

                // 显示标签
                setDrawLabels(true)
                setLabelCount(6)
                isGranularityEnabled = true

            }


            // 关闭右侧Y轴
            axisRight.isEnabled = false

            // 关闭图例
            legend.isEnabled = false
            // 关闭描述文字
            description.isEnabled = false

            // 交互设置
            setTouchEnabled(true)
            isDragEnabled = true
            // Scaling and pinch zoom are off while drag stays on, so taps can still highlight
            // points for the marker.
            setScaleEnabled(false)
            setPinchZoom(false)
            animateX(0)
            setDrawBorders(false)
        }
    }



    fun showLineChart(ncBean: NcBean) {
        // Clearing first drops the previous record's data, so an empty series ends up showing the
        // no-data text set in `initData`.
        binding.recordBarchart.clear()
        var history =
            if ((ncBean.chargerStatu == 2 || ncBean.chargerStatu == 3) && ncBean.duration < 5 * 60) {
                ncBean.list
            } else {
                ncBean.historyList
            }
         Log.e("QUERY_HISTORY_DATA", "   history size:" + history.size)
        // Each raw value is divided by 1000, so 4200 becomes 4.2 on the chart.
        val list = history.map { it / 1000f }
        if (list.isEmpty()) { // 无数据时直接刷新返回
            binding.recordBarchart.invalidate()
            return
        }
        val min = list.min()
        val max = list.max()
        val (yMin, yMax) = when {
            min == max -> {
                // For a flat series the delta is 10% of the value, so 4.2 gives a delta of 0.42
                // and a range of 3.78 to 4.631. An all-zero series uses 0.1 instead, giving 0 to
                // 0.111.
                val delta = if (min == 0f) 0.1f else abs(min) * 0.1f.coerceAtLeast(0.01f)
                max(min - delta, 0f) to (max + delta + 0.01f + 0.001f)
            }

            else -> {
                val center = (min + max) / 2
                val span = max - min
                // The padding is at least the size-bucket value and at least 80% of the span. For
                // min 3.9 and max 4.1: the span is 0.2, the bucket is 0.05 and 0.8×0.2 is 0.16, so
                // the padding is 0.16 and the range is 3.84 to 4.171.
                val padding = when {
                    span < 0.02f -> 0.01f
                    span < 0.05f -> 0.02f
                    else -> 0.05f
                }.coerceAtLeast((span * 0.8f))
                // The lower bound is clamped at 0, so the axis never shows negative volts.
                max((center - padding), 0f) to (center + padding + 0.01f + 0.001f)
            }
        }


        // 精确计算6等分的步长
        val totalRange = yMax - yMin
        // The step is one sixth of the range, which matches the 7 forced labels set below (six
        // intervals).
        val step = totalRange / 6


        binding.recordBarchart.axisLeft.apply {
            axisMinimum = yMin
            axisMaximum = yMax
            granularity = step.coerceAtLeast(0.001f)
            isGranularityEnabled = true
            setLabelCount(7, true)
            setDrawTopYLabelEntry(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)

            // 自定义格式化，顶部刻度显示单位
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // With forced labels, the top label lands exactly on `yMax` and is replaced by
                    // the unit "V". Its neighbours are one full step away, so they keep their
                    // numbers.
                    if (abs(value - yMax) < step * 0.6f) {
                        return "V"
                    }
                    return String.format("%.3f", value)
                }
            }
        }

        // X轴配置
        binding.recordBarchart.xAxis.apply {
            axisMinimum = 0f
            // X values are sample indices, so the axis runs from the first sample to the last.
            axisMaximum = (list.size - 1).toFloat()
            isGranularityEnabled = true
            setAvoidFirstLastClipping(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)
        }


        val yData = list.mapIndexed { index, fl -> Entry(index.toFloat(), fl) }.toMutableList()

        // 创建数据集对象
        val dataSet = LineDataSet(yData, "Ch1").apply {
            // 线条颜色（使用iOS蓝色）   007AFF
            color = Color.parseColor("#007AFF")
            // 数据点颜色
            setCircleColor(Color.parseColor("#007AFF"))
            // 是否绘制圆点
            setDrawCircles(false)
            // 关闭数值显示
            setDrawValues(false)
            // When a point is highlighted, only the vertical highlight line is drawn.
            setDrawHorizontalHighlightIndicator(false)
            // 折线
            mode = LineDataSet.Mode.LINEAR
            // 线宽
            lineWidth = 2f
            // 单击高亮颜色
            highLightColor = resources.getColor(com.lorririx.module_base.R.color.gray, null)
        }
        // 设置数据集到图表
        binding.recordBarchart.data = LineData(dataSet)
        // 关闭描述文字
        binding.recordBarchart.description.isEnabled = false
        // 刷新图表
        binding.recordBarchart.invalidate()


    }
}
