/*
 * Draws a line chart of the selected charger's sample list, which the view model supplies and
 * keeps current. initData sets up the chart once, then redraws it whenever the view model raises
 * notifyLine and resets zoom when it raises repick. showLineChart turns each integer sample into a
 * point at its list index, scaled down by 1000, and tags each point with a value from
 * NcBean.getDuration. It then sets the left axis 0.1 beyond the extremes that getMax and getMin
 * return.
 */
package com.lorririx.skyrccharge.model.mc_detail

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineDataSet.Mode
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.databinding.McDetailActivityBinding

class McDetailActivity : BaseActivity<McDetailActivityBinding, McDetailViewModel>() {
    lateinit var leftYAxis: YAxis
    lateinit var xAxis: XAxis
    lateinit var legend: Legend
    override fun initLyaoutId(): Int {
        return R.layout.mc_detail_activity
    }

    override fun initData() {
        super.initData()
        initChart()
        viewModel.notifyLine.observe(this,{
            // The bean is read when the event fires, not cached, so the chart is rebuilt from the
            // current list after a switch or a property change; the !! requires ncBean to be set
            // by then.
            viewModel.ncBean.get()!!.let { showLineChart(it.list,getString(R.string.voltage),resources.getColor(com.lorririx.module_base.R.color.colorBlueButtonBg)) }
        })
        viewModel.repick.observe(this, {
            // fitScreen undoes any zoom or drag so the whole line is visible again.
            binding.recordBarchart.fitScreen()
        })
    }
    private fun initChart(){
        var color=resources.getColor(com.lorririx.module_base.R.color.text_color)
        //不绘制网格背景
        binding.recordBarchart.setDrawGridBackground(false)
        //设置chart 边框线是否显示
        binding.recordBarchart.setDrawBorders(true)
        //拖动
        binding.recordBarchart.setDragEnabled(true)
        //触摸
        binding.recordBarchart.setTouchEnabled(true)
        binding.recordBarchart.animateX(2500)
        //获取此图表的x轴
        xAxis = binding.recordBarchart.xAxis
        //获取此图表的左侧y轴
        leftYAxis = binding.recordBarchart.axisLeft
        //获取此图表的右侧y轴
        val rightAxis: YAxis = binding.recordBarchart.axisRight
        //设置右侧Y轴是否显示
        rightAxis.setEnabled(false)
        //设置x轴的显示位置
        xAxis.position = XAxisPosition.BOTTOM
        //设置X轴最小值和最小单位
        xAxis.axisMinimum=0f
        // A granularity of 1 keeps x steps on whole numbers, matching the integer indices used as
        // x values in showLineChart.
        xAxis.granularity=1f
        //x轴方向字体颜色
        xAxis.setTextColor(color)
        // 隐藏x轴标签
        xAxis.setDrawLabels(false)
        //坐标值的颜色
        leftYAxis.setTextColor(color)
        //不显示描述
        binding.recordBarchart.getDescription().setEnabled(false)
        // The legend shows the single dataset's name, which showLineChart passes as the voltage
        // string.
        legend = binding.recordBarchart.legend

        // modify the legend ...
        legend.setForm(Legend.LegendForm.LINE)
        legend.textSize = 12f

        //设置图示在垂直方向上的位置,BOTTOM靠下
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

        //设置图示放置在水平方向上的位置,LEFT靠左,RIGHT靠右,CENTER居中显示
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

        //设置图示水平排列
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        //图示不绘制在内容区内
        legend.setDrawInside(false)

         legend.textColor=resources.getColor(com.lorririx.module_base.R.color.text_color)
    }
    /**
     * A null mode falls back to cubic Bezier smoothing; showLineChart always passes LINEAR, so
     * samples are joined by straight segments.
     */
    private fun initLineDataSet(lineDataSet: LineDataSet,color:Int,mode: Mode?){
        lineDataSet.color=color
        lineDataSet.setCircleColor(color)
        lineDataSet.setDrawFilled(false)
        lineDataSet.lineWidth = 1f //折线宽
        lineDataSet.circleRadius = 3f //显示的圆形大小
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 10f //折线上字体大小
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f
        if(mode==null){
            lineDataSet.mode = Mode.CUBIC_BEZIER //设置曲线为平滑的
        }else{
            lineDataSet.mode = mode
        }
    }

    /**
     * Replaces the chart data on every call instead of appending. For example, with dataList
     * [3700, 3800] and duration 10, it makes points (0, 3.7) and (1, 3.8) tagged with
     * getDuration(10) and getDuration(9). The tag counts down from duration as the index rises.
     */
    fun showLineChart(dataList: List<Int>, name: String?, color: Int) {
        val entries: MutableList<Entry> = ArrayList()
        val ncBean = viewModel.ncBean.get()!!
        var duration = ncBean.duration
        for(i in dataList.indices){val entry = Entry((i).toFloat(), (dataList[i] / 1000f),NcBean.getDuration(duration-i))
            entries.add(entry)
        }
        val lineDataSet = LineDataSet(entries, name)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.highLightColor=resources.getColor(com.lorririx.module_base.R.color.text_color)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.highlightLineWidth=1f
        // Example: with max 4200 and min 3600, the axis runs from 3.5 to 4.3, so the line never
        // touches the chart edges.
        leftYAxis.axisMaximum=((getMax(dataList) / 1000f+0.1f))
        leftYAxis.axisMinimum=((getMin(dataList) / 1000f-0.1f))
        initLineDataSet(lineDataSet, color,Mode.LINEAR)
        binding.recordBarchart.getDescription().setEnabled(false)
        val data = LineData(lineDataSet)

        binding.recordBarchart.data = data
        binding.recordBarchart.invalidate()
    }
    /**
     * Returns 0 for an empty list, so the axis maximum becomes 0.1.
     */
    fun getMax(datas: List<Int>): Int {
        var max = 0
        if (datas.size > 0) {
            max = datas[0]
            for (i in datas.indices) {
                if (datas[i] > max) {
                    max = datas[i]
                }
            }
        }
        return max
    }
    fun getMin(datas: List<Int>): Int {
        var min = 0
        if (datas.size > 0) {
            min = datas[0]
            for (i in datas.indices) {
                // Only positive values can replace the current minimum, so zero samples after the
                // first element don't pull the axis down.
                if (datas[i] < min&&datas[i]>0) {
                    min = datas[i]
                }
            }
        }
        return min
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
