/*
 * Shows a BD380 discharge voltage curve on an AAChartModel chart and lets a spinner switch its x
 * axis between amp-hours, minutes and watt-hours. initData reads the intent extras and builds the
 * chart with one empty series. It then either starts live mode through viewModel.init() or, when
 * opened from history with a "select" list, draws the stored curves through importDataList. In
 * live mode realObserver handles each realCall update: it appends one label to each of the three
 * label lists and redraws voltageHours against the list chosen by curveModeIndex. When
 * curveModeStatus is 1, spinner changes redraw the imported curves instead, and completedCall
 * leads to showSaveDialog, which can store the run and always ends with result 111.
 */
package com.lorririx.skyrccharge.model.bd380

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.CurveLib.AAChartCreator.AAChartModel
import com.lorririx.skyrccharge.CurveLib.AAChartCreator.AASeriesElement
import com.lorririx.skyrccharge.CurveLib.AAOptionsModel.AAOptions
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.BD380CurveBean
import com.lorririx.skyrccharge.databinding.Bd380CurveActivityBinding
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.BD380SaveCurveFileDialog

import java.text.SimpleDateFormat
import java.util.ArrayList

import me.jessyan.autosize.internal.CustomAdapt

class BD380CurveActivity : BaseActivity<Bd380CurveActivityBinding, BD380CurveViewModel>(),
    CustomAdapt {
    /**
     * Must be built before initBbserve runs, because that method and every redraw read it through
     * aa_toAAOptions or draw it whole.
     */
    private var aaChartModel: AAChartModel? = null
    /**
     * Each live update points these three fields at the lists held by
     * viewModel.info.dischargeInfo. They refer to the same list objects, so later updates in the
     * view model show up here too.
     */
    private var voltageHours: ArrayList<Float>? = null
    private var watHours: ArrayList<Float>? = null
    private var ampHours: ArrayList<Float>? = null
    private var realTimeList: ArrayList<BD380CurveBean>? = null
    /**
     * The stored curves taken from the "select" extra, either in initData or in onActivityResult.
     * importDataList draws one series per entry.
     */
    private var importList: ArrayList<BD380CurveBean> = ArrayList()
    private var curElement: AASeriesElement? = null
    /**
     * The series array handed to the chart. In live mode it holds only curElement; importDataList
     * clears it and adds one element per imported curve.
     */
    private var importElement: ArrayList<AASeriesElement?>? = null
    /**
     * Position i in each of these three lists labels sample i of voltageHours. Each live update
     * appends exactly one entry to each list, which keeps them the same length.
     */
    var xAxisVolValue: ArrayList<String?>? = null
    var xAxisWatValue: ArrayList<String?>? = null
    var xAxisAmpValue: ArrayList<String?>? = null
    /**
     * Rebuilt from scratch on every importDataList call, from the longest imported curve.
     */
    var xImportAxisVolValue = ArrayList<String>()
    var xImportAxisAmpValue = ArrayList<String>()
    /**
     * Read from the "mode" extra and set to -1 when the extra is missing. Values 0 to 3 pick the
     * title, and the value is saved as bean.mode.
     */
    var mode = 0
    var isHistoryForm: Boolean = false
    /**
     * 0 while showing live data, 1 once imported curves are shown. At 1, spinner changes call
     * importDataList instead of redrawing the live series.
     */
    var curveModeStatus = 0
    var modeValue = ""
    /**
     * Held so that onDestroy can remove it. It is registered with observeForever, so no lifecycle
     * owner removes it.
     */
    private var realObserver: Observer<Any?>? = null
    override fun initLyaoutId(): Int {
        return R.layout.bd380_curve_activity
    }

    /**
     * Returning false makes AutoSize scale the layout by screen height, using the 375 dp from
     * getSizeInDp.
     */
    override fun isBaseOnWidth(): Boolean {
        LanguageUtil.initLanguage(this)
        return false
    }

    override fun onResume() {
        super.onResume()
        LanguageUtil.initLanguage(this)
    }

    override fun onStop() {
        super.onStop()
        LanguageUtil.initLanguage(this)
    }

    var isTest = false
    /**
     * Both `!!` reads assume initData has run, since that is where voltageHours and realObserver
     * are assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        isTest = false
        Log.e("initData", "onDestroy   voltageHours:" + voltageHours!!.size
                + "     Thread:" + Thread.currentThread().name)
        viewModel.realCall.removeObserver(realObserver!!)
    }

    /**
     * The label lists must exist before initBbserve, which appends to them. The chart model must
     * exist before initBbserve too, since it sets the x-axis title on it.
     */
    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(this)
        voltageHours = ArrayList()
        watHours = ArrayList()
        ampHours = ArrayList()
        realTimeList = ArrayList()
        importList = ArrayList()
        importElement = ArrayList()
        xAxisVolValue = ArrayList()
        xAxisWatValue = ArrayList()
        xAxisAmpValue = ArrayList()
        xImportAxisVolValue.clear()
        xImportAxisAmpValue.clear()
        Log.e("initData", "  voltageHours:" + voltageHours!!.size
                + "     Thread:" + Thread.currentThread().name)

        isTest = true
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val extras = intent.extras
        if (extras != null) {
            isHistoryForm = extras.getBoolean("isHistoryForm", false)
            // The default of -1 matches no branch of the when below, so the title stays unchanged.
            mode = extras.getInt("mode", -1)
            modeValue = extras.getString("modeValue", "")
            when (mode) {
                0 -> viewModel.title.set(getString(R.string.cc_mode))
                1 -> viewModel.title.set(getString(R.string.cv_mode))
                2 -> viewModel.title.set(getString(R.string.cp_mode))
                3 -> viewModel.title.set(getString(R.string.cr_mode))
            }

        }
        initModeSpinner()
        aaChartModel = AAChartModel()
            .backgroundColor("#fff")
            .dataLabelsEnabled(false)
            .markerRadius(0)
            .touchEventEnabled(false)
            .chartType("line")
        // A single unnamed series is drawn here once with the full model; later live updates only
        // push options through aa_updateChartWithOptions.
        curElement = AASeriesElement()
        curElement!!.name("")
        aaChartModel!!.yAxisTitle(getString(R.string.voltage))
        importElement!!.add(curElement!!)
        aaChartModel!!.series(importElement!!.toTypedArray())
        binding!!.curveView.aa_drawChartWithChartModel(aaChartModel)

        // Runs on both the live and the history paths, so realObserver is always set when
        // onDestroy removes it.
        initBbserve()
        viewModel.finishCall.observe(this, Observer { finish() })
        viewModel.live_data.set(getString(R.string.live_data))
        viewModel.Complete.set(getString(R.string.Complete))
        viewModel.status.set(getString(R.string.status))
        viewModel.time.set(getString(R.string.time))
        // The history path starts on the amp-hours axis and never calls viewModel.init(). Without
        // a "select" extra, the chart stays empty.
        if (isHistoryForm) {
            if (extras!!.containsKey("select")) {
                curveModeStatus = 1
                viewModel.curveModeIndex.set(0)
                importList =
                    extras.getSerializable("select") as ArrayList<BD380CurveBean>
                importDataList()
            }
        } else {
            viewModel.init()
        }
    }

    /**
     * When viewModel.info already holds voltageHours, this adds one label per existing sample so
     * the label lists line up with the data before live updates append to them. Amp and watt
     * labels are blank for these prefilled samples, and minute labels follow the existing
     * comment's rule.
     */
    private fun initBbserve() {
        var preVoltage = 0f
        var curVoltage = 0f
        viewModel.curveModeIndex.set(0)
        aaChartModel!!.xAxisTitle(getString(R.string.Amp_Hours))
        viewModel.completedCall.observe(this, Observer { showSaveDialog() })
        if (viewModel.info != null) {
            if (viewModel.info!!.dischargeInfo != null) {
                if (viewModel.info!!.dischargeInfo.voltageHours != null) {
                    viewModel.capacityValue = ""
                    voltageHours = viewModel.info!!.dischargeInfo.voltageHours
                    if (voltageHours != null) {
                        if (voltageHours!!.size > 0) {
                            var i = 0
                            val size = voltageHours!!.size
                            while (i < size) {
                                xAxisAmpValue!!.add("")
                                xAxisWatValue!!.add("")

                                // Whole elapsed minutes. For example, i = 150 gives 150 / 60 = 2,
                                // so the label is "2min"; i = 3600 gives "60min". Every index in a
                                // minute gets the same label, and the 60-step tick interval shows
                                // only one of them.
                                min = i / 60
                                Log.e("bug1", "000min:$min")
                                if (min == 0) {
                                    xAxisVolValue!!.add("")
                                } else {
                                    xAxisVolValue!!.add(min.toString() + getString(R.string.min))
                                }
                                i++
                            }
                        }
                    }

                }
            }
        }
        // preVoltage and curVoltage are locals captured by the lambda, so they keep their values
        // from one update to the next. A rise over the previous value is clamped, for example pre
        // 12.0 and cur 12.3 keep 12.0. The clamped value only becomes the next preVoltage; the
        // plotted points come from voltageHours.
        realObserver = Observer  {
            curVoltage = StaticUtils.getFloat(viewModel.voltage.get())
            if (preVoltage > 0) {
                if (curVoltage > preVoltage) {
                    Log.e("realCall", "实时数据000 异常数据过滤       curVol:$curVoltage      preVol:$preVoltage")
                    curVoltage = preVoltage
                }
            }
            // Taken from the model before the categories are set below, so those category and tick
            // settings go only into this update's options.
            val options: AAOptions = aaChartModel!!.aa_toAAOptions()
            preVoltage = curVoltage
            voltageHours = viewModel.info!!.dischargeInfo.voltageHours
            watHours = viewModel.info!!.dischargeInfo.watHours
            ampHours = viewModel.info!!.dischargeInfo.ampHours
            // The amp label is blank when capacityValue is empty, "0.00" or "0.0"; otherwise it is
            // the text itself, such as "1.25".
            if (!TextUtils.isEmpty(viewModel.capacityValue)) {
                if (!viewModel.capacityValue.equals("0.00")) {
                    if (!viewModel.capacityValue.equals("0.0")) {
                        xAxisAmpValue!!.add(viewModel.capacityValue)
                    } else {
                        xAxisAmpValue!!.add("")
                    }
                } else {
                    xAxisAmpValue!!.add("")
                }
            } else {
                xAxisAmpValue!!.add("")
            }
            xAxisWatValue!!.add(viewModel.totalWh.get().toString())
            // size is read after the new sample is appended. For example, size 125 gives 125 / 60
            // = 2, so the label is "2min". Below 60 samples the label stays blank.
            size = voltageHours!!.size
            if (size >= 60) {
                min = size / 60
                Log.e("bug1", "111min:$min")
                if (min == 0) {
                    xAxisVolValue!!.add("")
                } else {
                    xAxisVolValue!!.add(min.toString() + getString(R.string.min))
                }
            } else {
                xAxisVolValue!!.add("")
            }
            Log.e(
                "realCall",
                "   size:" + xAxisAmpValue!!.size + "    voltageHours:"
                        + voltageHours!!.size + "    curveModeIndex:" + viewModel.curveModeIndex.get()
                        + "         capacityValue:" + viewModel.capacityValue + "     xAxisMax:" + (ampHours!!.size - 1)
            )
            // Watt-hour mode uses the raw watHours floats as categories and sets them on both the
            // model and the options. xAxisWatValue is not used here.
            when (viewModel.curveModeIndex.get()) {
                0 -> {
                    options.xAxis.categories(xAxisAmpValue!!.toTypedArray())
                    options.xAxis.tickInterval(1)
                }
                1 -> {
                    options.xAxis.tickInterval(60)
                    options.xAxis.categories(xAxisVolValue!!.toTypedArray())
                }
                2 -> {
                    options.xAxis.tickInterval(1)
                    aaChartModel!!.categories = watHours!!.toTypedArray()
                    aaChartModel!!.xAxisTickInterval = 1
                    options.xAxis.categories(watHours!!.toTypedArray())
                }
            }
            curElement!!.data(voltageHours)
            binding!!.curveView.aa_updateChartWithOptions(options, true)
        }
        // observeForever delivers updates even while the activity is stopped; onDestroy removes
        // the observer.
        viewModel.realCall.observeForever(realObserver!!)
    }

    /**
     * Scratch fields shared by the prefill loop and the live observer.
     */
    var min = 0
    var size = 0

    /**
     * 保存曲线数据到文件
     */
    private fun showSaveDialog() {
        LanguageUtil.initLanguage(this)
        val dialog = BD380SaveCurveFileDialog(
            this,
            getString(R.string.Complete),
            "Test" + viewModel.historyListSize,
            String.format(
                getString(R.string.save_curve_to_file),
                "Test" + viewModel.historyListSize
            ), true
        )
        dialog.show()
        dialog.setSimpleOnclickListener(object : BD380SaveCurveFileDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
                val intent = Intent()
                setResult(111, intent)
                finish()
            }

            override fun onConfirm(name: String) {
                viewModel.showProgress()
                val bean = BD380CurveBean()
                bean.capacity = viewModel.targetCapacity
                bean.energy = viewModel.targetEnergy
                bean.voltageHours = viewModel.info!!.dischargeInfo.voltageHours
                bean.ampHours = viewModel.info!!.dischargeInfo.ampHours
                bean.watHours = viewModel.info!!.dischargeInfo.watHours
                bean.title = name
                bean.value = modeValue
                bean.mode = mode
                bean.mac = viewModel.info!!.mac
                // The date is wrapped in parentheses by the pattern, for example "(2020/01/31)".
                var curTime = SimpleDateFormat("(yyyy/MM/dd)").format(System.currentTimeMillis())
                bean.time = curTime
                viewModel.repository.upgradeOrInsertBD380Curve(bean)
                dialog.cancel()
                // After the delay the progress shown by showProgress is dismissed before the
                // activity finishes.
                viewModel.delay({
                    dismissDialog()
                    val intent = Intent()
                    setResult(111, intent)
                    finish()
                }, 1000)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 carries a "select" list. Unlike initData, this does not reset
        // curveModeIndex, so the imported curves are drawn on the axis currently selected.
        if (requestCode == 1) {
            if (data != null) {
                assert(data.extras != null)
                if (data.extras!!.containsKey("select")) {
                    importList =
                        data.extras!!.getSerializable("select") as ArrayList<BD380CurveBean>
                    curveModeStatus = 1
                    importDataList()
                }
            }
        }
    }

    /**
     * 数据切换模式
     */
    fun initModeSpinner() {
        val modeNames = arrayOf(
            getString(R.string.Amp_Hours),
            getString(R.string.Minutes),
            getString(R.string.watt_hours)
        )
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(this, R.layout.spinner_item, modeNames)
        adapter.setDropDownViewResource(R.layout.drop_item)
        binding!!.spinnerMode.setAdapter(adapter)
        binding!!.spinnerMode.setSelection(viewModel.curveModeIndex.get())

        binding!!.spinnerMode.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                LanguageUtil.initLanguage(MyApp.getInstance())
                LanguageUtil.initLanguage(this@BD380CurveActivity)

                // Re-selecting the current position does nothing, including the first callback
                // after setSelection when the index already matches.
                if (viewModel.curveModeIndex.get() != position) {
                    viewModel.curveModeIndex.set(position)
                    Log.e(
                        "onItemSelected",
                        "    position:" + position + "    curveModeStatus:" + curveModeStatus + "   size:" + realTimeList!!.size
                    )
                    var options = aaChartModel!!.aa_toAAOptions()
                    when (position) {
                        0 -> {
                            aaChartModel!!.xAxisTitle(getString(R.string.Amp_Hours))
                            viewModel.curveModeIndex.set(0)
                            aaChartModel!!.xAxisTickInterval(1)
                            // With imported curves shown, importDataList redraws everything, and
                            // the return skips the options update at the end of the listener.
                            if (curveModeStatus == 1) {
                                if (importList.size > 0) {
                                    importDataList()
                                    return
                                }
                            }
                            // Options are taken again after the title and tick interval have been
                            // changed on the model, so the redraw includes those changes.
                            options = aaChartModel!!.aa_toAAOptions()
                            curElement!!.data(voltageHours)
                            options.xAxis.categories(xAxisAmpValue!!.toTypedArray())
                        }
                        1 -> {
                            aaChartModel!!.xAxisTitle(getString(R.string.Minutes))
                            viewModel.curveModeIndex.set(1)
                            aaChartModel!!.xAxisTickInterval(60)
                            if (curveModeStatus == 1) {
                                if (importList.size > 0) {
                                    importDataList()
                                    return
                                }
                            }
                            options = aaChartModel!!.aa_toAAOptions()
                            options.xAxis.tickInterval(60)
                            options.xAxis.categories(xAxisVolValue!!.toTypedArray())
                            curElement!!.data(voltageHours)
                        }
                        2 -> {
                            aaChartModel!!.xAxisTitle(getString(R.string.watt_hours))
                            viewModel.curveModeIndex.set(2)
                            aaChartModel!!.xAxisTickInterval(1)
                            if (curveModeStatus == 1) {
                                if (importList.size > 0) {
                                    importDataList()
                                    return
                                }
                            }
                            // Here categories are set on the model before the options are taken,
                            // so the options carry the watt-hour labels.
                            curElement!!.data(voltageHours)
                            aaChartModel!!.categories = watHours!!.toTypedArray()
                            options = aaChartModel!!.aa_toAAOptions()
                        }
                    }
                    binding!!.curveView.aa_updateChartWithOptions(options, true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * The longest imported curve, measured by voltageHours size, supplies the axis labels and the
     * summary values. On a tie the first one wins; for example, sizes 100, 250 and 250 give
     * maxPosition 1. The spinner only calls this when importList is not empty.
     */
    fun importDataList() {
        LanguageUtil.initLanguage(this)
        viewModel.workStatus.set(getString(R.string.working_done))
        viewModel.title.set("")
        importElement!!.clear()
        xImportAxisVolValue.clear()
        xImportAxisAmpValue.clear()
        var max = 0
        var maxPosition = 0
        for (i in importList.indices) {
            if (importList[i].voltageHours!!.size > max) {
                max = importList[i].voltageHours!!.size
                maxPosition = i
            }
            val element = AASeriesElement()
            element.name(importList[i].title)
            element.data(importList[i].voltageHours)
            importElement!!.add(element)
        }
        // One label per sample, but text only at every 60th index from 60 on. Index 120 gives
        // "2min", and all other indices get "".
        for (i in importList[maxPosition].voltageHours!!.indices) {
            if (i % 60 == 0) {
                val min = i / 60
                if (min == 0) {
                    xImportAxisVolValue.add("")
                } else {
                    xImportAxisVolValue.add(min.toString() + getString(R.string.min))
                }
            } else {
                xImportAxisVolValue.add("")
            }
        }
        for (i in importList[maxPosition].ampHours!!.indices) {
            // A 0f amp-hour value gets a blank label, so the start of the axis shows no text.
            if (importList[maxPosition].ampHours!![i] == 0f) {
                xImportAxisAmpValue.add("")
            } else {
                xImportAxisAmpValue.add(importList[maxPosition].ampHours!![i].toString())
            }
        }

        //添加X,Y轴坐标值之间的距离
        when (viewModel.curveModeIndex.get()) {
            0 -> {
                aaChartModel!!.xAxisTitle(getString(R.string.Amp_Hours))
                // The last category index, so 300 amp samples give an xAxisMax of 299.
                aaChartModel!!.xAxisMax = importList[maxPosition].ampHours!!.size - 1
                aaChartModel!!.xAxisTickInterval(1)
                aaChartModel!!.categories(xImportAxisAmpValue.toTypedArray())
            }
            1 -> {
                aaChartModel!!.xAxisTitle(getString(R.string.Minutes))
                aaChartModel!!.xAxisMax = xImportAxisVolValue.size - 1
                aaChartModel!!.xAxisTickInterval(60)
                aaChartModel!!.categories(xImportAxisVolValue.toTypedArray())
            }
            2 -> {
                aaChartModel!!.xAxisTitle(getString(R.string.watt_hours))
                aaChartModel!!.xAxisMax = importList[maxPosition].watHours!!.size - 1
                aaChartModel!!.xAxisTickInterval(1)
                aaChartModel!!.categories(importList[maxPosition].watHours!!.toTypedArray())
            }
        }
        viewModel.capacity.set(importList[maxPosition].capacity.toString())
        viewModel.totalWh.set(importList[maxPosition].energy.toString())
        // The duration is computed by int2Time from the number of amp-hour samples of the longest
        // curve.
        viewModel.duration.set(StaticUtils.int2Time(importList[maxPosition].ampHours!!.size))
        // A full redraw through aa_drawChartWithChartModel, because the number of series changes
        // from the single live series to one per imported curve.
        aaChartModel!!.series(importElement!!.toTypedArray())
        binding!!.curveView.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * The design size AutoSize scales against; because isBaseOnWidth returns false, it applies
     * along the screen height.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    /**
     * The binding variable id under which the base class binds the view model to the layout.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
