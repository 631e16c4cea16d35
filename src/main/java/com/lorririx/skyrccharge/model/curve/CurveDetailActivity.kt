/*
 * Draws one charger history as a line chart of values divided by 1000 and shown as volts. It can
 * draw a single record or overlay several channels. It also opens a share dialog that hands an
 * Excel file off through the view model. initData styles the chart once through initChart and then
 * reacts to two LiveData signals: refreshChart picks which showLineChart overload to draw, and
 * shareDialog opens the share menu. Both overloads clear the chart, compute a padded Y window, set
 * both axes and attach fresh LineData, so each redraw replaces the previous one completely.
 */
package com.lorririx.skyrccharge.model.curve

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.databinding.CurveDetailActivityBinding
import kotlin.math.abs
import kotlin.math.max

class CurveDetailActivity : BaseActivity<CurveDetailActivityBinding, CurveDetailViewModel>() {
    override fun initLyaoutId(): Int {
        return R.layout.curve_detail_activity
    }
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initData() {
        super.initData()
        // Points Apache POI's StAX factory lookups at the Aalto implementations. They are set
        // here, before any share action can run, so later POI XML work in this process uses them.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl")
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl")
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl")
        binding.recordBarchart.setNoDataText(getString(R.string.no_chart_data))
        // Without extras, isShowNewHistoryVer keeps whatever the view model already holds; extras
        // lacking the key give false.
        intent.extras?.let {
            viewModel.isShowNewHistoryVer = it.getBoolean("isShowNewHistoryVer", false)
        }

        // Styling must be in place before the observers below deliver a held value once the
        // activity is started.
        initChart()

        // true draws the multi-channel overlay from getSelectedCurveData(); false redraws the
        // single record in ncBean, and a null ncBean leaves the chart as it is.
        viewModel.refreshChart.observe(this) {
            Log.e("refreshChart--","   it:"+it)
            if (it) {
                showLineChart(viewModel.getSelectedCurveData())
            }
            else {
                (viewModel.ncBean.get())?.let { ncBean -> showLineChart(ncBean) }
            }
        }
        // Any emission opens the dialog and its value is ignored; choosing the share item passes
        // shareInfo() to shareExcelFile and then closes the dialog.
        viewModel.shareDialog.observe(this) {
            LanguageUtil.initLanguage(this)
            SDialog.Builder(this)
                .setMessage(getString(R.string.token_expired))
                .setTitle(getString(R.string.share_curve))
                .setMessage("")
                .setCancel(getString(R.string.Cancel)) { dialog -> dialog.cancel() }
                .addItem(getString(R.string.share)).setItemListener { dialog, position ->
                    viewModel.shareExcelFile(
                        viewModel.shareInfo(),
                        "application/vnd.ms-excel*")
                    dialog.cancel()
                }.create().show()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        binding.recordBarchart.clear()
    }
    /**
     * Settings here persist across redraws because the showLineChart overloads change only ranges,
     * formatter, colors and data.
     */
    private fun initChart() {
        val chart = binding.recordBarchart
        // 配置X轴
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawLabels(false)
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineColor = Color.GRAY
        xAxis.axisLineWidth = 1f // 设置坐标轴线宽度
        // With force set to true exactly 30 evenly spaced positions are used, so the dashed
        // vertical grid keeps a fixed spacing while its labels stay hidden.
        xAxis.setLabelCount(30,true )

        // 配置X轴网格线的样式 - 设置为虚线
        xAxis.setDrawGridLines(true)
        // 设置X轴网格线为虚线
        xAxis.enableGridDashedLine(15f, 1000f, 0f)

        xAxis.gridColor = Color.GRAY // 设置网格线颜色
        xAxis.gridLineWidth = 1f // 设置网格线宽度

        // 创建自定义Marker
        val markerView = object : MarkerView(MyApp.getInstance(), R.layout.marker_view) {
            private val tv: TextView= findViewById<TextView>(R.id.tv_marker)
            // Prints the entry's y, already divided by 1000, with three decimals; the offset below
            // moves the marker left by half its width and up by its height so it sits centered
            // above the touched point.
            override fun refreshContent(e: Entry, highlight: Highlight) {
                tv.text = String.format("%.3f V", e.y)
                super.refreshContent(e, highlight)
            }
            override fun getOffset(): MPPointF {
                // 调整Marker位置，使其显示在数据点上方
                return MPPointF(-(width / 2f), -height.toFloat())
            }
        }
        chart.marker = markerView

        // 配置Y轴
        val yAxisLeft = chart.axisLeft
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.setDrawAxisLine(true)
        yAxisLeft.axisLineColor = Color.GRAY
        yAxisLeft.axisLineWidth = 1f
        yAxisLeft.setDrawLabels(true)
        yAxisLeft.labelCount = 6 //显示坐标轴标签个数
        yAxisLeft.isGranularityEnabled = true // 确保对齐整数或特定间隔

        // 隐藏Y轴右侧
        val yAxisRight = chart.axisRight
        yAxisRight.isEnabled = false

        // 图例
        val legend = chart.legend
        legend.isEnabled = false

        //描述
        val description = chart.description
        description.isEnabled = false

        //设置是否可以触摸，如为false，则不能拖动，缩放等
        chart.setTouchEnabled(true)
        //设置是否可以拖拽、缩放
        chart.setDragEnabled(true)
        // Dragging stays on while scaling and pinch zoom are off, so touch pans and shows the
        // marker.
        chart.setScaleEnabled(false)
        // 禁用某轴上的两个手指捏合缩放
        chart.setPinchZoom(false)
        chart.animateX(0)
        //是否绘制边框
        chart.setDrawBorders(false)
    }
    /**
     * Draws one record. With isShowNewHistoryVer set, historyList is used unless chargerStatu is 2
     * or 3 with duration under 300; otherwise list is used. Example: status 2 with duration 120
     * draws list, status 2 with 400 draws historyList, status 1 draws historyList at any duration.
     * Because && binds tighter than ||, the duration only matters for statuses 2 and 3.
     */
    @SuppressLint("ResourceAsColor")
    fun showLineChart(ncBean: NcBean) {
        binding.recordBarchart.clear()
        // 准备数据
        val dataToShow = if (viewModel.isShowNewHistoryVer &&
            (ncBean.chargerStatu != 2 && ncBean.chargerStatu != 3 || ncBean.duration >= 5*60)) {
            ncBean.historyList
        } else {
            ncBean.list
        }
        Log.e("QUERY_HISTORY_DATA","   history size:"+dataToShow.size)
        val end = dataToShow.map { it / 1000f }
        // An empty list returns right after clear, so the chart shows its no-data text.
        if (end.isEmpty()) {
            binding.recordBarchart.invalidate()
            return
        }
        // 数据
        val entries = end.mapIndexed { index, value ->
            Entry(index.toFloat(), value)
        }.toMutableList()

        val minVal = end.minOrNull() ?: 0f
        val maxVal = end.maxOrNull() ?: 0f

        // Flat data gets a window around the value whose lower bound never drops below zero.
        // Example: all 4.0 gives padding 0.4 and a window of 3.6 to 4.411; all zeros give 0 to
        // 0.111.
        val (dynamicMinY, dynamicMaxY) = if (minVal == maxVal) {
            // 数据完全水平时，围绕值创建一个视窗
            val padding = if (minVal != 0f) Math.abs(minVal) * 0.1f.coerceAtLeast(0.01f) else 0.1f
            val minYVal = Math.max(minVal - padding, 0f)
            val maxYVal = maxVal + padding + 0.01f + 0.001f // 加上很小量
            minYVal to maxYVal
        } else {
            // 正常情况：围绕中心值适当留白
            val centralVal = (minVal + maxVal) / 2f
            // Spread data is centered and padded by 80% of its range, at least 0.01, 0.02 or 0.05
            // depending on range size. Example: 3.90 to 4.10 gives range 0.2 and padding 0.16
            // around 4.0, so the window is 3.84 to 4.171.
            val range = maxVal - minVal
            val minPadding = when {
                range < 0.02f -> 0.01f // 小范围时使用较小填充
                range < 0.05f -> 0.02f // 中范围时适中填充
                else -> 0.05f // 大范围时使用固定填充
            }
            // 对于大范围数据，填充为数据范围的80%;对于小范围数据，使用最小填充确保可见性
            val adaptivePadding = (range * 0.8f).coerceAtLeast(minPadding)
            val minYVal = Math.max(centralVal - adaptivePadding, 0f)
            val maxYVal = centralVal + adaptivePadding + 0.01f + 0.001f// 加上很小量
            minYVal to maxYVal
        }
        // 计算间隔，将Y轴范围分为6等份
        val totalRange = dynamicMaxY - dynamicMinY
        // Six steps lie between the seven forced labels below; a window of 3.84 to 4.171 gives a
        // step near 0.0552.
        val granularity = totalRange / 6

        binding.recordBarchart.getAxisLeft().apply {
            axisMinimum = dynamicMinY
            axisMaximum = dynamicMaxY
            setGranularity(granularity.coerceAtLeast(0.001f)) // 设置基于动态范围的间隔
            setGranularityEnabled(true) // 确保对齐整数或特定间隔
            // Forcing 7 labels places them at the minimum, the maximum and five even steps
            // between, so their spacing equals granularity.
            setLabelCount(7, true)
            setDrawTopYLabelEntry(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)
            // 使用自定义ValueFormatter，避免所有值都显示为Y轴最大值
            valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // A tolerance of 0.6 steps is more than half a step and less than a full one,
                    // so only the top label, at the axis maximum, is replaced by the unit V. In
                    // the example epsilon is about 0.0331.
                    val epsilon = granularity * 0.6f // 容差范围
                    return if (Math.abs(value - dynamicMaxY) < epsilon) {
                        "V" // 最大值作为标题
                    } else {
                        String.format("%.3f", value) // 其他值格式化
                    }
                }
            }
        }
        // 配置X轴
        binding.recordBarchart.getXAxis().apply {
            setAxisMinimum(0f)
            // X positions are point indices, so a single point gives an axis from 0 to 0.
            setAxisMaximum((end.size - 1).toFloat())
            setGranularityEnabled(true)
            setAvoidFirstLastClipping(true) //避免首尾截断

            textColor = getColor(com.lorririx.module_base.R.color.text_color)
        }

        // Create LineDataSet
        val dataSet = LineDataSet(entries, "Ch1").apply {
            color = Color.parseColor("#007AFF")
            setCircleColor(color)
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            mode = LineDataSet.Mode.LINEAR
            lineWidth = 2f
            setHighLightColor(resources.getColor(com.lorririx.module_base.R.color.text_color, null))
        }
        // 创建LineData并添加到LineChart
        val lineData = LineData(dataSet)
        binding.recordBarchart.setData(lineData)
        binding.recordBarchart.description.setEnabled(false)
        binding.recordBarchart.invalidate()
    }

    /**
     * Overlays several channels keyed by channel number on one shared Y window, using the same
     * padding rules as the single-record overload, with X measured in timeInterval units.
     */
    @SuppressLint("ResourceAsColor")
    fun showLineChart(selectedData: Map<Int, NcBean>) {
        binding.recordBarchart.clear()
        if (selectedData.isEmpty()) {
            binding.recordBarchart.invalidate()
            return
        }
        // 计算全局 Y 轴范围 (V)
        val allValues = mutableListOf<Float>()
        var maxDuration = 0f
        // Every bean in the map counts toward the Y range and maxDuration, including one whose
        // channel is not in the selection and is therefore not drawn below.
        for (ncBean in selectedData.values) {
            val values = ncBean.historyList ?: continue
            if (values.isEmpty()) continue
            allValues.addAll(values.map { it / 1000f })
            // A series spans (points - 1) times timeInterval; 31 points at interval 10 span 300.
            val tempMax = (values.size - 1).toFloat() * ncBean.timeInterval
            if (tempMax > maxDuration) {
                maxDuration = tempMax
            }
        }
        // When every bean has a null or empty historyList, the chart is left cleared.
        if (allValues.isEmpty()) {
            binding.recordBarchart.invalidate()
            return
        }

        val minVal = allValues.minOrNull() ?: 0f
        val maxVal = allValues.maxOrNull() ?: 0f

        val (dynamicMinY, dynamicMaxY) = if (minVal == maxVal) {
            val padding = if (minVal != 0f) abs(minVal) * 0.1f.coerceAtLeast(0.01f) else 0.1f
            val minYVal = max(minVal - padding, 0f)
            val maxYVal = maxVal + padding + 0.01f + 0.001f
            minYVal to maxYVal
        } else {
            val centralVal = (minVal + maxVal) / 2f
            val range = maxVal - minVal
            val minPadding = when {
                range < 0.02f -> 0.01f
                range < 0.05f -> 0.02f
                else -> 0.05f
            }
            val adaptivePadding = (range * 0.8f).coerceAtLeast(minPadding)
            val minYVal = max(centralVal - adaptivePadding, 0f)
            val maxYVal = centralVal + adaptivePadding + 0.01f + 0.001f
            minYVal to maxYVal
        }

        val totalRange = dynamicMaxY - dynamicMinY
        val granularity = totalRange / 6

        binding.recordBarchart.axisLeft.apply {
            axisMinimum = dynamicMinY
            axisMaximum = dynamicMaxY
            setGranularity(granularity.coerceAtLeast(0.001f))
            setGranularityEnabled(true)
            setLabelCount(7, true)
            setDrawTopYLabelEntry(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)
            valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val epsilon = granularity * 0.6f // 容差范围
                    return if (abs(value - dynamicMaxY) < epsilon) {
                        "V" // 最大值作为标题
                    } else {
                        String.format("%.3f", value) // 其他值格式化
                    }
                }
            }
        }
        binding.recordBarchart.getXAxis().apply {
            setAxisMinimum(0f)
            setAxisMaximum(maxDuration)
            setGranularityEnabled(true)
            setAvoidFirstLastClipping(true)
            textColor = getColor(com.lorririx.module_base.R.color.text_color)
        }
        // Colors follow drawing position and cycle after the fourth series, so a channel's color
        // depends on its place in the selection order, not on its number.
        val colors = intArrayOf(
            Color.parseColor("#007AFF"),
            Color.parseColor("#009944"),
            Color.parseColor("#ff8000"),
            Color.parseColor("#8000FF")
        )
        // Drawing order follows selectedChannelsObservable. Its entries are shifted by one to
        // match the map's keys and kept only when present, which is why the map lookup below
        // cannot be null.
        val lineData = LineData()
        // 使用 selectedChannelsObservable 来确定绘制顺序和颜色顺序
        val channels = viewModel.selectedChannelsObservable.get()!!
            .map { it.toInt() + 1 }
            .filter { it in selectedData.keys }
        channels.forEachIndexed { index, channel ->

            val ncBean = selectedData[channel]!!
            val values = ncBean.historyList ?: return@forEachIndexed
            val durationSec = ncBean.timeInterval
            // Each series is right-aligned so it ends at maxDuration. Example: with maxDuration
            // 600, 31 points at interval 10 start at 300 and end at 600, while the longest series
            // starts at 0.
            val startX = maxDuration - (values.size - 1) * durationSec
            val entries = values.mapIndexed { i, v ->
                Entry(startX + i * durationSec, v / 1000f)
            }.toMutableList()
            val label = "Ch${channel}"
            val dataSet = LineDataSet(entries, label).apply {
                color = colors[index % colors.size]
                setCircleColor(color)
                setDrawCircles(false)
                setDrawValues(false)
                setDrawHorizontalHighlightIndicator(false)
                mode = LineDataSet.Mode.LINEAR
                lineWidth = 2f
                setHighLightColor(resources.getColor(com.lorririx.module_base.R.color.gray, null))
            }
            lineData.addDataSet(dataSet)
        }
        binding.recordBarchart.setData(lineData)
        binding.recordBarchart.description.setEnabled(false)
        binding.recordBarchart.invalidate()
    }
}
