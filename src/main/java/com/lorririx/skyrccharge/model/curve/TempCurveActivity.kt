/*
 * Shows one saved charging record: initData reads a ChargingHistoryBean from the intent extras,
 * stores it in the view model, fills a two-column grid of labelled fields, and decides whether to
 * list per-phase capacity rows. drawCurve then reads the same record back from the view model and
 * draws voltage and current against time on one AAChartCore spline chart with two y axes. The view
 * model's chargingHistoryBean must be set before drawCurve runs, because drawCurve returns early
 * without it. The displayChargingPhases extension and the dpToPx helper build the phase rows in
 * code instead of inflating them from a layout.
 */
package com.lorririx.skyrccharge.model.curve

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChart
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabel
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALegend
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAPlotLinesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.adapter.BatteryInfoAdapter
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.BatteryInfoItem
import com.lorririx.skyrccharge.bean.ChargingHistoryBean
import com.lorririx.skyrccharge.bean.DataSourceBuilder
import com.lorririx.skyrccharge.databinding.TempCurveActivityBinding
import com.lorririx.skyrccharge.model.cover.TempCurveViewModel
import com.lorririx.skyrccharge.utils.DataParser
import com.lorririx.skyrccharge.utils.FieldFormatter
import com.lorririx.skyrccharge.utils.StaticUtils
import kotlin.math.min

class TempCurveActivity : BaseActivity<TempCurveActivityBinding, TempCurveViewModel>() {



    override fun initLyaoutId(): Int = R.layout.temp_curve_activity

    /**
     * Re-applies the app language every time the screen comes back to the foreground, in addition
     * to the call made once in initData.
     */
    override fun onResume() {
        super.onResume()
        LanguageUtil.initLanguage(this@TempCurveActivity)
    }



    override fun onDestroy() {
        super.onDestroy()
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(this@TempCurveActivity)
        // The activity must be started with extras, because the non-null assertion throws
        // otherwise. If the CHARGE_HISTORY_DATA key is missing, nothing is set and the grid,
        // phases and chart all stay empty.
        val extras = intent.extras!!
        if (extras.containsKey("CHARGE_HISTORY_DATA")) {
            // The extra must hold a ChargingHistoryBean. A null value or any other type makes this
            // cast throw.
            viewModel!!.chargingHistoryBean = extras.getSerializable("CHARGE_HISTORY_DATA") as ChargingHistoryBean
            viewModel!!.chargingHistoryBean?.let { entity ->
                viewModel!!.info = viewModel!!.repository!!.machine
                viewModel!!.setUI()

                DataParser.parseCurrentToAmpere(entity.historyCurrentData)
                DataParser.parseVoltageToVolt(entity.histoyVotageData)
                // The record is turned into a list of fields, and each field is mapped through
                // FieldFormatter to a label and value pair for the grid adapter.
                val fields = DataSourceBuilder.buildDataSource(entity)
                val dataList = fields.map { field ->
                    BatteryInfoItem(
                        label = FieldFormatter.getLabel(this@TempCurveActivity, field),
                        value = FieldFormatter.getValue(this@TempCurveActivity, entity, field)
                        )
                }
                binding!!.recyclerView.layoutManager = GridLayoutManager(this@TempCurveActivity, 2)
                binding!!.recyclerView.adapter = BatteryInfoAdapter(dataList, this@TempCurveActivity)

                // Chooses whether phase rows are shown. When batterType is at most 3 and
                // operationMode is 0, the flag follows cycle > 0. Otherwise it is set to true only
                // when batterType is at most 5 and operationMode is 4, for example type 4 with
                // mode 4. In every other case, such as type 6, the flag keeps whatever value the
                // view model already holds.
                if (entity.batterType > 3 || entity.operationMode != 0 ){
                    if (entity.batterType > 5 || entity.operationMode != 4 ){
                    }else{
                        viewModel!!.capacityCurve.set(true)
                    }
                }else{
                    viewModel!!.capacityCurve.set(entity.cycle > 0)
                }
                // Phase rows are built only when the flag is true. Otherwise phasesContainer is
                // left as it is and is not cleared.
                if (viewModel!!.capacityCurve.get()){
                    binding!!.phasesContainer.displayChargingPhases(entity)
                }

                drawCurve()

            }
        }

    }


    /**
     * Plots sample i at time i * totalTime / n, where n is the length of the shorter series.
     * Voltage goes on the left axis and current on the right axis.
     */
    private fun drawCurve() {
        if (viewModel!!.chargingHistoryBean==null)
            return
        val entity = viewModel!!.chargingHistoryBean!!
        val currentData = DataParser.parseCurrentToAmpere(entity.historyCurrentData)
        val voltageData = DataParser.parseVoltageToVolt(entity.histoyVotageData)

        // Either list being empty means no chart is drawn. A null result from the parser makes the
        // assertion throw.
        if (currentData!!.isEmpty() || voltageData!!.isEmpty()) return
        // Extra samples in the longer series are dropped, so the two lines always have the same
        // number of points.
        val validLength = min(voltageData.size, currentData.size)
        if (validLength == 0) return

        val workTimeArray = DataParser.parseToIntArray(entity.workTime)
        // The first workTime entry is used as the total duration when one exists. Otherwise the
        // total is historyInterval times the sample count, for example 10 × 120 = 1200 s.
        val totalTime = if (workTimeArray!!.isNotEmpty()) workTimeArray[0] else entity.historyInterval * validLength
        // For example, a total of 3600 s over 120 samples gives 30 s per sample.
        val timeInterval = totalTime.toDouble() / validLength
        val voltSeriesData = mutableListOf<Any>()
        val currentSeriesData = mutableListOf<Any>()

        for (i in 0 until validLength) {
            // The x value is truncated to whole seconds, and each chart point is an [x, y] pair.
            val xSeconds = (i * timeInterval).toInt()
            voltSeriesData.add(arrayOf(xSeconds, voltageData[i]))
            currentSeriesData.add(arrayOf(xSeconds, currentData[i]))
        }

        // This JavaScript label formatter runs inside the chart. The tick that falls on totalTime
        // shows the formatted duration, and every other tick shows rounded seconds. totalTime and
        // its formatted text are baked into the script string when it is built.
        val timeFormatter = """
        function () {
            var sec = this.value;
            if (Math.abs(sec - $totalTime) < 1e-6) {
                return '${StaticUtils.timeFormatted(totalTime)}';
            }
            return Math.round(sec);
        }
    """.trimIndent()

        // A solid vertical line at x = 0 with a "V" arrow label in the voltage colour marks the
        // left, voltage axis.
        val voltageLine = AAPlotLinesElement()
            .value(0.0)
            .color("#767676")
            .width(1f)
            .dashStyle(AAChartLineDashStyleType.Solid)
            .label(
                AALabel()
                    .rotation(0)
                    .text("V<br>▲")
                    .useHTML(true)
                    .verticalAlign("top")
                    .textAlign(AAChartAlignType.Center)
                    .x(0)
                    .y(-10)
                    .style(AAStyle().color("#007AFF"))
            )

        // The matching line at x = totalTime with an "A" label in the current colour marks the
        // right, current axis.
        val currentLine = AAPlotLinesElement()
            .value(totalTime.toDouble())
            .color("#767676")
            .width(1f)
            .dashStyle(AAChartLineDashStyleType.Solid)
            .label(
                AALabel()
                    .rotation(0)
                    .text("A<br>▲")
                    .useHTML(true)
                    .verticalAlign("top")
                    .textAlign(AAChartAlignType.Center)
                    .x(0)
                    .y(-10)
                    .style(AAStyle().color("#43CA00"))
            )

        // This aims for about five ticks, for example 3600 s gives a 720 s spacing. The floor of
        // 1.0 keeps the spacing positive when totalTime is under 5 s.
        val tickInterval = (totalTime / 5.0).coerceAtLeast(1.0)

        // The x axis is fixed to 0..totalTime so the two plot lines sit on its edges. Axis 0 is
        // the left voltage axis, and axis 1 has opposite(true) to put current on the right. Marker
        // radius 0 hides the individual points, and the legend is turned off because the axis
        // labels carry the colours.
        val chartOptions = AAOptions()
            .chart(
                AAChart()
                    .type(AAChartType.Spline)
                    .backgroundColor("transparent")
                    .marginTop(30f)
            )
            .title(
                AATitle()
                    .text("")
            )
            .legend(
                AALegend()
                    .enabled(false)
            )
            .xAxis(
                AAXAxis()
                    .min(0.0)
                    .max(totalTime.toDouble())
                    .tickInterval(tickInterval)
                    .tickWidth(0)
                    .labels(
                        AALabels()
                            .formatter(timeFormatter)
                            .style(AAStyle().color("#FF8000"))
                    )
                    .plotLines(arrayOf(voltageLine, currentLine))
                    .gridLineWidth(0f)
            )
            .yAxisArray(
                arrayOf(
                    AAYAxis()
                        .title(AATitle().text(""))
                        .allowDecimals(true)
                        .labels(AALabels().style(AAStyle().color("#007AFF")))
                        .gridLineWidth(0f),
                    AAYAxis()
                        .title(AATitle().text(""))
                        .allowDecimals(true)
                        .opposite(true)
                        .labels(AALabels().style(AAStyle().color("#43CA00")))
                        .gridLineWidth(0f)
                )
            )
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("Voltage")
                        .yAxis(0)
                        .color("#007AFF")
                        .lineWidth(3f)
                        .marker(AAMarker().radius(0f))
                        .data(voltSeriesData.toTypedArray()),
                    AASeriesElement()
                        .name("Current")
                        .yAxis(1)
                        .color("#43CA00")
                        .lineWidth(3f)
                        .marker(AAMarker().radius(0f))
                        .data(currentSeriesData.toTypedArray())
                )
            )

        // If the binding is already gone, the chart is silently not drawn.
        binding?.chartView?.aa_drawChartWithChartOptions(chartOptions)
    }

    /**
     * Rebuilds the container from scratch. Both lists need at least two entries, and index 0 is
     * never shown. Odd indices become charge rows and even indices become discharge rows: i = 1
     * gives C1, i = 2 gives D1, i = 3 gives C2. Only as many phases as the shorter list holds are
     * listed.
     */
    fun LinearLayout.displayChargingPhases(bean: ChargingHistoryBean) {
        this.removeAllViews()

        val chargingTimes = bean.workTimeList
        val chargingCaps = bean.capacityList

        if (chargingTimes.size < 2 || chargingCaps.size < 2) return

        val titleCapacity = context.getString(R.string.capacitytitle)
        val titleTime = context.getString(R.string.timetitle)

        val maxPhase = minOf(chargingTimes.size, chargingCaps.size)
        for (i in 1 until maxPhase) {
            val (phaseChar, phaseNum) = if (i % 2 == 1) {
                "C" to (i + 1) / 2
            } else {
                "D" to i / 2
            }

            // Times and capacities are read at the same index, so the two lists are paired
            // position by position.
            val time = StaticUtils.timeFormatted(chargingTimes[i])
            val capacity = chargingCaps[i]

            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // dpToPx is called on the activity so that its display density is used. The
                // padding is 10 dp horizontally and 5 dp vertically.
                setPadding(
                    this@TempCurveActivity.dpToPx(10),
                    this@TempCurveActivity.dpToPx(5),
                    this@TempCurveActivity.dpToPx(10),
                    this@TempCurveActivity.dpToPx(5)
                )
            }

            val phaseTv = TextView(context).apply {
                text = "$phaseChar$phaseNum"
                this.textSize = 12f
                typeface = Typeface.MONOSPACE
                gravity = Gravity.CENTER_VERTICAL
                // Charge labels are green and discharge labels are red. The gray branch is never
                // reached, because phaseChar is always C or D.
                setTextColor(
                    when (phaseChar) {
                        "C" -> ContextCompat.getColor(context, com.lorririx.module_base.R.color.x_green)
                        "D" -> ContextCompat.getColor(context, com.lorririx.module_base.R.color.x_red)
                        else -> ContextCompat.getColor(context, com.lorririx.module_base.R.color.text_gray_default)
                    }
                )
                layoutParams = LinearLayout.LayoutParams(
                    this@TempCurveActivity.dpToPx(30),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }

            val capacityTv = TextView(context).apply {
                // The capacity value is printed as stored, with a fixed mAh suffix.
                text = "$titleCapacity $capacity" + "mAh"
                this.textSize = 12f
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    this@TempCurveActivity.dpToPx(120),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }

            val timeTv = TextView(context).apply {
                text = "$titleTime $time"
                this.textSize = 12f
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    this@TempCurveActivity.dpToPx(100),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }

            // Each row has fixed widths of 30, 120 and 100 dp, in the order phase, capacity, time.
            row.addView(phaseTv)
            row.addView(capacityTv)
            row.addView(timeTv)
            addView(row)
        }
    }

    /**
     * Converts dp to pixels and truncates the result, for example 10 dp at a density of 2.75 gives
     * 27 px.
     */
    private fun Context.dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }



    // data binding variable id of the view model
    override fun initVariableId(): Int  = 60


}
