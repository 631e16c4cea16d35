/*
 * Runs a live charge-test screen that plots battery voltage against one of three x axes (elapsed
 * samples labelled in minutes, watt-hours, amp-hours) with the AAChart wrapper, and lets the user
 * start, append to, save and import curves. CurveViewModel pushes events through LiveData:
 * realCall hands each sample to realObserver, which appends to parallel sample and label lists and
 * pushes updated options to the chart, while controlCall, isOpenCall and the dialog calls switch
 * buttons, modes and dialogs. curveModeStatus picks whether the chart shows the live series alone,
 * imported curves (importDataList) or earlier runs overlaid on the live one (addDataList). The
 * lateinit lists and chart model are created in initData before observers attach, and
 * realObserver, registered with observeForever, is detached in onDestroy.
 */
package com.lorririx.skyrccharge.model.curve

import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.CurveLib.AAChartCreator.AAChartModel
import com.lorririx.skyrccharge.CurveLib.AAChartCreator.AASeriesElement
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.CurveBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.databinding.CurveActivityBinding
import com.lorririx.skyrccharge.model.cover.CurveViewModel
import com.lorririx.skyrccharge.model.history.CurveHistoryActivity
import com.lorririx.skyrccharge.utils.ArithUtil
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.BatteryWarnDialog
import com.lorririx.skyrccharge.view.ChargeCompleteDialog
import com.lorririx.skyrccharge.view.SaveCurveFileDialog

import java.text.SimpleDateFormat
import java.util.ArrayList

import me.jessyan.autosize.internal.CustomAdapt

class CurveActivity : BaseActivity<CurveActivityBinding, CurveViewModel>(), CustomAdapt {
    /**
     * Chart configuration reused for every full redraw; realObserver and the spinner derive
     * per-update options from it with aa_toAAOptions.
     */
    private lateinit var aaChartModel: AAChartModel
    /**
     * Kept so showTipDialog can skip building a second error dialog while one is still showing.
     */
    private var sDialog: SDialog? = null
    /**
     * The live series; it stays at index 0 of importElement in the live and append layouts so new
     * samples land on it.
     */
    private lateinit var curElement: AASeriesElement
    /**
     * Accepted voltage samples of the current run; watHours and ampHours get exactly one entry per
     * accepted sample, so all three stay the same length.
     */
    private lateinit var voltageHours: ArrayList<Float>
    private lateinit var watHours: ArrayList<Float>
    private lateinit var ampHours: ArrayList<Float>
    /**
     * X-axis label lists, one entry per accepted sample, kept parallel with voltageHours so the
     * chart's categories line up with the points.
     */
    var xAxisVolValue = ArrayList<String>()
    var xAxisWatValue = ArrayList<String>()
    var xAxisAmpValue = ArrayList<String>()
    /**
     * Labels rebuilt from scratch by importDataList and addDataList for the imported or overlaid
     * curves.
     */
    var xImportAxisVolValue = ArrayList<String>()
    var xImportAxisAmpValue = ArrayList<String>()
    /**
     * Series array handed to the chart on full redraws; cleared and refilled whenever the layout
     * changes.
     */
    private lateinit var importElement: ArrayList<AASeriesElement>
    /**
     * Curves returned by the history screen; importDataList draws one series per entry.
     */
    private lateinit var importList: ArrayList<CurveBean>
    /**
     * Copies of finished runs kept in append mode; each is drawn as an extra series next to the
     * live one.
     */
    private lateinit var realTimeList: ArrayList<CurveBean>
    var isTest: Boolean = false
    /**
     * Set to 0 by newStartCharge, 1 when an import is requested and 2 when an append test is
     * requested.
     */
    var curveModeStatus: Int = 0//0表示只测试曲线没有导入 1表示导入后首次状态 2表示追加测试状态
    /**
     * Set when a new run clears the buffers and consumed by the save request, so only one save
     * dialog is offered per run.
     */
    var isNewData: Boolean = false
    /**
     * Label count built by addDataList; realObserver keeps that longer axis until the live run
     * outgrows it.
     */
    var appendDataSize: Int = 0
    override fun initLyaoutId(): Int = R.layout.curve_activity
    /**
     * Returning false makes AutoSize scale this screen by height; the language is also applied
     * here as a side effect.
     */
    override fun isBaseOnWidth(): Boolean {
        LanguageUtil.initLanguage(this)
        return false
    }

    override fun initVariableId(): Int = 60

    /**
     * Reapplies the app language on every return to the screen so later getString calls resolve in
     * it.
     */
    override fun onResume() {
        super.onResume()
        LanguageUtil.initLanguage(this);
    }

    /**
     * realObserver is registered with observeForever, which is not tied to the lifecycle, so it
     * has to be removed here or it would keep receiving samples after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        isTest = false
        Log.e("initData", "onDestroy   voltageHours:${voltageHours.size}     " + "Thread:${Thread.currentThread().name}")
        viewModel.realCall.removeObserver(realObserver)
    }

    /**
     * Order matters: lists first, then extras, spinner, control observer, chart model and the
     * first draw, and only then initBbserve, whose forever-observer may run immediately and needs
     * the chart model and curElement.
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

        Log.e("initData", "  voltageHours:${voltageHours.size}     " + "Thread:${Thread.currentThread().name}")
        isTest = true
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Extras carry the initial axis index plus the program and selection beans; without extras
        // the view model keeps its own defaults.
        var bundle = intent.extras
        if (bundle != null) {
            viewModel.curveModeIndex.set(bundle.getSerializable("curveModeIndex") as Int)
            viewModel.setBean(bundle.getSerializable("program") as ProgramBean, bundle.getSerializable("select") as SelectChargeBean)
        }

        // The spinner and control listeners reference aaChartModel only when they fire, so they
        // can be installed before it is built.
        initModeSpinner()
        initType()
        aaChartModel = AAChartModel()
            .backgroundColor("#fff")
            .dataLabelsEnabled(false)
            .markerRadius(0)
            .touchEventEnabled(true)
            .chartType("line")
        curElement = AASeriesElement()
            .name("")
        aaChartModel.yAxisTitle(getString(R.string.voltage))
        // Index 0 uses minutes, 1 watt-hours and 2 amp-hours as the x title; any other index
        // leaves it unset, while the y title is always voltage.
        when (viewModel.curveModeIndex.get()) {
            0 -> {
                aaChartModel.xAxisTitle(getString(R.string.Minutes))
            }
            1 -> {
                aaChartModel.xAxisTitle(getString(R.string.watt_hours))
            }
            2 -> {
                aaChartModel.xAxisTitle(getString(R.string.Amp_Hours))
            }
        }
        importElement.add(curElement)

        // The first draw holds only the empty live series.
        aaChartModel.series(importElement.toTypedArray())
        binding.curveView.aa_drawChartWithChartModel(aaChartModel)

        initBbserve()
        viewModel.finishCall.observe(this, Observer {
            showFinishDialog()
        })
        viewModel.showStartChargeDialogCall.observe(this, Observer {
            newStartCharge()
        })

        // Updates whichever button belongs to the current mode: the new-test button in mode 0, the
        // append button otherwise, showing a red stop state while a run is open.
        viewModel.isOpenCall.observe(this, Observer {
            LanguageUtil.initLanguage(this)
            if (curveModeStatus == 0) {
                binding.newTestIv.setImageResource(if (viewModel.isOpen.get()) R.mipmap.red_stop else R.mipmap.analyzer_new_test)
                binding.newTestTv.setText(if (viewModel.isOpen.get()) R.string.stop else R.string.modify_new_test)
                binding.newTestTv.setTextColor(
                    getColor(
                        if (viewModel.isOpen.get()) com.lorririx.module_base.R.color.colorRedButtonBg
                        else com.lorririx.module_base.R.color.text_color
                    )
                )
                // A fresh run in mode 0 has no overlay axis, so realObserver may replace the
                // categories from the first sample.
                appendDataSize = 0
            } else {
                binding.appendTestIv.setImageResource(if (viewModel.isOpen.get()) R.mipmap.red_stop else R.mipmap.analyzer_append_test)
                binding.appendTestTv.setText(if (viewModel.isOpen.get()) R.string.stop else R.string.modify_append_test)
                binding.appendTestTv.setTextColor(
                    getColor(
                        if (viewModel.isOpen.get()) com.lorririx.module_base.R.color.colorRedButtonBg
                        else com.lorririx.module_base.R.color.text_color
                    )
                )
            }
        })


        // Copies strings resolved after the language was applied into the view model's text
        // fields.
        viewModel.live_data.set(getString(R.string.live_data))
        viewModel.Complete.set(getString(R.string.Complete))
        viewModel.status.set(getString(R.string.status))
        viewModel.time.set(getString(R.string.time))
        viewModel.modify_new_test.set(getString(R.string.modify_new_test))
        viewModel.modify_append_test.set(getString(R.string.modify_append_test))
        viewModel.curve_open.set(getString(R.string.open))
        viewModel.save.set(getString(R.string.save))

    }

    /**
     * Dispatches the four control commands: 0 new test, 1 append test, 2 save, 3 import from
     * history.
     */
    private fun initType() {
        viewModel.controlCall.observe(this, Observer { integer: Int? ->
            when (integer) {
                0 -> {
                    LanguageUtil.initLanguage(this)
                    binding.newTestIv.setImageResource(if (viewModel.isOpen.get()) R.mipmap.red_stop else R.mipmap.analyzer_new_test)
                    binding.newTestTv.setText(if (viewModel.isOpen.get()) R.string.stop else R.string.modify_new_test)
                    binding.newTestTv.setTextColor(
                        getColor(
                            if (viewModel.isOpen.get()) com.lorririx.module_base.R.color.colorRedButtonBg
                            else com.lorririx.module_base.R.color.text_color
                        )
                    )
                    // newStartCharge resets the overlays and mode to 0 before asking for
                    // confirmation.
                    newStartCharge()
                }
                1 -> {
                    LanguageUtil.initLanguage(this)
                    binding.appendTestIv.setImageResource(if (viewModel.isOpen.get()) R.mipmap.red_stop else R.mipmap.analyzer_append_test)
                    binding.appendTestTv.setText(if (viewModel.isOpen.get()) R.string.stop else R.string.modify_append_test)
                    binding.appendTestTv.setTextColor(
                        getColor(
                            if (viewModel.isOpen.get()) com.lorririx.module_base.R.color.colorRedButtonBg
                            else com.lorririx.module_base.R.color.text_color
                        )
                    )
                    // Mode 2 makes the start dialog snapshot the current run into realTimeList
                    // before the next run begins.
                    curveModeStatus = 2
                    showStartChargeDialog()
                }
                2 -> {
                    LanguageUtil.initLanguage(this)
                    // The save dialog appears only if a run has started since the last save
                    // request; otherwise this command does nothing.
                    if (isNewData) {
                        showSaveDialog()
                        isNewData = false
                    }

                }
                // Overlays are dropped and mode 1 set before launching history; request code 1 is
                // matched in onActivityResult.
                3 -> {
                    LanguageUtil.initLanguage(this@CurveActivity)
                    importElement.clear()
                    realTimeList.clear()
                    curveModeStatus = 1
                    var intent = Intent(this@CurveActivity, CurveHistoryActivity::class.java)
                    intent.putExtra("isImport", true)
                    startActivityForResult(intent, 1)
                }

            }
        })

    }

    /**
     * Wires the data-side observers; the real-time observer holds prevVoltage and curVoltage in
     * its closure so they persist between samples.
     */
    private fun initBbserve() {
        // A true switch event starts a new run: all sample and live label lists are emptied, which
        // is why showStartChargeDialog copies them before starting.
        viewModel.dischargeSwitchCall.observe(this, Observer<Boolean> {
            if (it) {
                voltageHours.clear()
                watHours.clear()
                ampHours.clear()
                xAxisVolValue.clear()
                xAxisWatValue.clear()
                xAxisAmpValue.clear()
                Log.e("realCall", "开，清除数据size：${voltageHours.size}")
                isNewData = true
            }
        })
        viewModel.dialogCall.observe(this, Observer<Any?> { showTipDialog() })
        viewModel.completedCall.observe(this, Observer<Any?> { showChargeCompleteDialog() })
        var prevVoltage = 0f
        var curVoltage = 0f
        // Handles one sample: drops it when no run is open or when it jumps too far, appends to
        // all parallel lists, then rebuilds the axis for the current mode and pushes options to
        // the chart without a full redraw.
        realObserver = Observer<Any?> {
            curVoltage = StaticUtils.getFloat(viewModel.voltage.get())
            Log.e(
                "realCall", "实时数据000   size:${voltageHours.size}   preVol:${prevVoltage}   curVol:${curVoltage}" +
                        "   差值：${ArithUtil.subtract(curVoltage.toString(), prevVoltage.toString())}     Thread:${Thread.currentThread().name}"
            )
            // Samples arriving while no run is open are ignored and do not move prevVoltage.
            if (!viewModel.isOpen.get()) {
                return@Observer
            }
            // A rise above 0.3 over the last accepted voltage is discarded, e.g. 12.40 then 12.75
            // gives 0.35 and is dropped; falls always pass, the first sample after a clear is
            // never filtered, and prevVoltage stays at the last accepted value.
            if (voltageHours.size > 0
                && ArithUtil.subtract(curVoltage.toString(), prevVoltage.toString()) > 0.3f
            ) {
                Log.e("realCall", "实时数据000 异常数据过滤")
                return@Observer
            }
            // Options are derived from the model before the new point is added; the axis changes
            // below go only into these options, not into aaChartModel.
            var aaOptions = aaChartModel.aa_toAAOptions()
            prevVoltage = curVoltage
            voltageHours.add(curVoltage)
            watHours.add(StaticUtils.getFloat(viewModel.totalWh.get()))

            Log.e("realCall", "实时数据111   size:${voltageHours.size}   flag:${(voltageHours.size % 60) == 0}")
            if (voltageHours.size >= 61) {
                // The first 60 samples get blank labels, then each sample is labelled with whole
                // minutes counted from the second sample. Size 61 gives 60/60 = "1Min", 120 gives
                // "1Min", 121 gives "2Min".
                xAxisVolValue.add("" + (voltageHours.size - 1) / 60 + "Min")
            } else {
                xAxisVolValue.add("")
            }

            // The watt-hour axis labels each point with the view model's running total.
            xAxisWatValue.add(viewModel.totalWh.get().toString())
            // An empty or zero capacity string gives a blank label and a 0 amp-hour value, keeping
            // the lists the same length.
            if (TextUtils.isEmpty(viewModel.capacityValue) || viewModel.capacityValue.equals("0.00") || viewModel.capacityValue.equals("0.0")) {
                xAxisAmpValue.add("")
                ampHours.add(0f)
            } else {
                ampHours.add(StaticUtils.getFloat(viewModel.capacityValue))
                xAxisAmpValue.add(viewModel.capacityValue)
            }
            when (viewModel.curveModeIndex.get()) {
                0 -> {
                    curElement.data(voltageHours)
                    // In append mode with earlier runs the axis built by addDataList is kept until
                    // the live run has more points than it, e.g. with appendDataSize 150 the
                    // categories switch at the 151st live sample.
                    if (curveModeStatus == 2 && realTimeList.size > 0) {
                        if (xAxisWatValue.size > appendDataSize) {
                            aaOptions.xAxis.categories(xAxisVolValue.toTypedArray())
                            // Max is at least 60, so the first minute is shown full width; with 90
                            // samples the axis ends at 90, and tickInterval 60 puts one tick per
                            // 60 samples.
                            aaOptions.xAxis.max(if (voltageHours.size > 60) voltageHours.size else 60)
                        }
                    } else {
                        aaOptions.xAxis.max(if (voltageHours.size > 60) voltageHours.size else 60)
                        aaOptions.xAxis.categories(xAxisVolValue.toTypedArray())
                    }
                    aaOptions.xAxis.tickInterval(60)
                }
                1 -> {
                    // Watt-hour and amp-hour axes use every category with tick interval 1 and no
                    // fixed max.
                    if (curveModeStatus == 2 && realTimeList.size > 0) {
                        if (xAxisWatValue.size > appendDataSize) {
                            aaOptions.xAxis.categories(xAxisWatValue.toTypedArray())
                        }
                    } else
                        aaOptions.xAxis.categories(xAxisWatValue.toTypedArray())
                    curElement.data(voltageHours)
                    aaOptions.xAxis.max(null)
                    aaOptions.xAxis.tickInterval(1)
                }
                2 -> {
                    if (curveModeStatus == 2 && realTimeList.size > 0) {
                        if (xAxisWatValue.size > appendDataSize) {
                            aaOptions.xAxis.categories(xAxisAmpValue.toTypedArray())
                        }
                    } else
                        aaOptions.xAxis.categories(xAxisAmpValue.toTypedArray())
                    curElement.data(voltageHours)
                    aaOptions.xAxis.max(null)
                    aaOptions.xAxis.tickInterval(1)
                }
            }
            Log.e("realCall", "实时数据222   size:${voltageHours.size}   flag:${(voltageHours.size % 60) == 0}")
            // Only options change here; full redraws with aaChartModel happen in the import,
            // append and spinner paths.
            binding.curveView.aa_updateChartWithOptions(aaOptions, false)
        }
        // observeForever delivers even when the screen is not started, and delivers a value the
        // LiveData already holds right away.
        viewModel.realCall.observeForever(realObserver)
    }
    private lateinit var realObserver: Observer<Any?>

    /**
     * Shows the charge error message in a non-cancelable dialog whose only item stops the run.
     */
    private fun showTipDialog() {
        if (sDialog != null) {
            if (sDialog!!.isShowing) {
                return
            }
        }
        LanguageUtil.initLanguage(this);
        sDialog = SDialog.Builder(this)
            .setTitle(getString(R.string.charge_error))
            .setMessage(viewModel.operation.get())
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, position ->
                dialog.dismiss()
                // Port 3 is stopped with cancelDCCharge, any other port with stopCharge.
                if (viewModel.port.get() == 3) {
                    viewModel.cancelDCCharge()
                } else {
                    viewModel.stopCharge()
                }
            }
            .create()
        sDialog!!.show()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }

    /**
     * Proposes "Test" plus the history count as the file name; confirming stores the current run
     * and opens the history list.
     */
    private fun showSaveDialog() {
        var dialog = SaveCurveFileDialog(this, "Test${viewModel.historyListSize}", String.format(getString(R.string.save_curve_to_file), "Test${viewModel.historyListSize}"))
        dialog.show()
        dialog.setSimpleOnclickListener(object : SaveCurveFileDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm(name: String) {
                var bean = CurveBean()
                bean.voltage = viewModel.targetVoltage
                bean.current = viewModel.targetCurrent
                // The bean is given the live list objects themselves, so it holds the current
                // run's samples at save time.
                bean.voltageHours = voltageHours
                bean.ampHours = ampHours
                bean.watHours = watHours
                bean.title = name
                bean.name = viewModel.selectBean!!.batteryType!!.name
                bean.mac = viewModel.info!!.mac
                // The date is written with surrounding parentheses, e.g. "(2024/03/05)" style text
                // from the current time.
                bean.time = SimpleDateFormat("(yyyy/MM/dd)").format(System.currentTimeMillis())
                bean.port = viewModel.info!!.port
                bean.cells = viewModel.targetCells
                bean.type = StaticUtils.getFloat(viewModel.type.get()).toInt()
                // Insert-or-update goes through the view model's repository before the history
                // screen is opened.
                viewModel.repository!!.upgradeOrInsertCurve(bean)
                var intent = Intent(this@CurveActivity, CurveHistoryActivity::class.java)
                intent.putExtra("isImport", false)
                this@CurveActivity.startActivity(intent)
                dialog.cancel()
            }
        })
    }

    /**
     * Confirms leaving during a run; the item cancels the pending delay, stops charging and closes
     * the screen.
     */
    private fun showFinishDialog() {
        LanguageUtil.initLanguage(this);
        SDialog.Builder(this)
            .setMessage(getString(R.string.Leaving_the_current_page_will_stop_the_test))
            .addItem(
                getString(R.string.AlertCancel)
            )
            .setCancel(getString(R.string.Cancel))
            .setItemListener { dialog, position ->
                viewModel.cancelDelay()
                viewModel.stopCharge()
                finish()
                dialog.cancel()
            }
            .create().show()
    }

    /**
     * Only the import request (code 1) with a "select" extra is handled; the result code is not
     * checked, and the list replaces importList before the chart is redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && data != null) {
            var bundle = data!!.extras
            if (bundle!!.containsKey("select")) {
                importList = bundle.getSerializable("select") as ArrayList<CurveBean>
                importDataList()
            }
        }

    }

    /**
     * Back is always consumed: during an open run it asks for confirmation, otherwise it closes
     * the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel.isOpen.get()) {
                showFinishDialog()
            } else {
                finish()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Confirming prepares the chart for the current mode and then starts charging; cancelling
     * leaves everything unchanged.
     */
    private fun showStartChargeDialog() {
        var dialog = BatteryWarnDialog(this)
        dialog.show()
        dialog.setSimpleOnclickListener(object : BatteryWarnDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm() {
                // Mode 0 clears the chart down to an empty live series; mode 1 leaves the imported
                // chart as it is.
                if (curveModeStatus == 0) {
                    importElement.clear()
                    curElement.data(null)
                    importElement.add(curElement)
                    aaChartModel.series(importElement.toTypedArray())
                    binding.curveView.aa_drawChartWithChartModel(aaChartModel)
                } else if (curveModeStatus == 2) {
                    if (voltageHours.size != 0) {
                        // The lists are copied because the next run's switch event clears the live
                        // lists; the first snapshot is named "Test1", the second "Test2".
                        realTimeList.add(CurveBean("Test${realTimeList.size + 1}", ArrayList(voltageHours), ArrayList(ampHours), ArrayList(watHours)))
                        addDataList()
                    }
                }
                // The progress indicator and charge start come after the chart is prepared, so the
                // first sample lands on the prepared series.
                dialog.cancel()
                viewModel.showProgress("")
                viewModel.cancelDelay()
                viewModel.startCharge()
            }
        })
    }


    /**
     * Shows the run's capacity, watt-hours and duration; both buttons only close the dialog.
     */
    private fun showChargeCompleteDialog() {
        var dialog = ChargeCompleteDialog(this, viewModel.capacity.get(), viewModel.totalWh.get(), viewModel.duration.get())
        dialog.show()
        dialog.setSimpleOnclickListener(object : ChargeCompleteDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm() {
                dialog.cancel()
            }
        })
    }

    /**
     * Spinner positions match curveModeIndex: 0 minutes, 1 watt-hours, 2 amp-hours.
     */
    fun initModeSpinner() {
        var types = arrayOf(
            getString(R.string.Minutes),
            getString(R.string.watt_hours),
            getString(R.string.Amp_Hours)
        )
        val adapter = ArrayAdapter<String>(this, R.layout.spinner_item, types)
        adapter.setDropDownViewResource(R.layout.drop_item)
        binding.spinnerMode.adapter = adapter
        // Selection is set before the listener is attached, and the listener returns early when
        // the position equals the stored index, so the spinner's initial callback does not redraw.
        binding.spinnerMode.setSelection(viewModel.curveModeIndex.get())
        binding.spinnerMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (viewModel.curveModeIndex.get() == position) {
                    return
                }
                viewModel.curveModeIndex.set(position)
                val status = curveModeStatus
                val size = realTimeList.size
                Log.e("onItemSelected", "    position:${position}    curveModeStatus:${status}   size:${size}")
                when (position) {
                    0 -> {
                        aaChartModel.xAxisTitle(getString(R.string.Minutes))
                        viewModel.curveModeIndex.set(0)
                        // Imported curves take priority while in mode 1 with data; an empty import
                        // list falls through to the live layout.
                        if (curveModeStatus == 1 && importList.size > 0) {
                            importDataList()
                            return
                        } else {
                            curElement.data(voltageHours)
                            // With earlier runs in mode 2 the overlay layout is rebuilt; otherwise
                            // the live-only chart is redrawn and then adjusted below.
                            if (curveModeStatus == 2 && realTimeList.size > 0) {
                                addDataList()
                                return
                            } else
                                binding.curveView.aa_drawChartWithChartModel(aaChartModel)
                        }

                    }
                    1 -> {
                        aaChartModel.xAxisTitle(getString(R.string.watt_hours))
                        viewModel.curveModeIndex.set(1)
                        if (curveModeStatus == 1 && importList.size > 0) {
                            importDataList()
                            return
                        } else {
                            curElement.data(voltageHours)
                            if (curveModeStatus == 2 && realTimeList.size > 0) {
                                addDataList()
                                return
                            } else
                                binding.curveView.aa_drawChartWithChartModel(aaChartModel)
                        }
                    }
                    2 -> {
                        aaChartModel.xAxisTitle(getString(R.string.Amp_Hours))
                        viewModel.curveModeIndex.set(2)
                        if (curveModeStatus == 1 && importList.size > 0) {
                            importDataList()
                            return
                        } else {
                            curElement.data(voltageHours)
                            if (curveModeStatus == 2 && realTimeList.size > 0) {
                                addDataList()
                                return
                            } else
                                binding.curveView.aa_drawChartWithChartModel(aaChartModel)
                        }
                    }
                }
                // Reached only on the live-only path: applies the same axis rules as realObserver
                // to the chart just redrawn.
                val aaOptions = aaChartModel.aa_toAAOptions()
                when (viewModel.curveModeIndex.get()) {
                    0 -> {
                        curElement.data(voltageHours)
                        aaOptions.xAxis.max(if (voltageHours.size > 60) voltageHours.size else 60)
                        aaOptions.xAxis.tickInterval(60)
                        aaOptions.xAxis.categories(xAxisVolValue.toTypedArray())

                    }
                    1 -> {
                        curElement.data(voltageHours)
                        aaOptions.xAxis.max(null)
                        aaOptions.xAxis.categories(xAxisWatValue.toTypedArray())
                    }
                    2 -> {
                        curElement.data(voltageHours)
                        aaOptions.xAxis.max(null)
                        aaOptions.xAxis.categories(xAxisAmpValue.toTypedArray())
                    }
                }
                Log.e("onItemSelected", "    22222:")
                binding.curveView.aa_updateChartWithOptions(aaOptions, false)
            }

        }
    }

    /**
     * Starting over drops earlier runs and overlays, so the next confirmation redraws a single
     * empty live series.
     */
    private fun newStartCharge() {
        realTimeList.clear()
        importElement.clear()
        curveModeStatus = 0
        showStartChargeDialog()
    }

    /**
     * Draws every imported curve as its own series; the live series is not included in this
     * layout.
     */
    fun importDataList() {
        if (importList == null || importList.size == 0) {
            return
        }
        viewModel.title.set("")
        importElement.clear()
        xImportAxisVolValue.clear()
        xImportAxisAmpValue.clear()
        var max = 0
        var temp = 0
        for (i in 0 until importList.size) {
            // The longest curve by voltage sample count provides the axis; ties keep the earlier
            // one because of the strict comparison, e.g. lengths 90, 150, 150 pick index 1.
            if (importList.get(i).voltageHours.size > temp) {
                max = i
                temp = importList.get(i).voltageHours.size
            }
            var aaItem = AASeriesElement()
                .name("")
                .data(importList.get(i).voltageHours)
            importElement.add(aaItem)
        }

        // Only every 60th index is labelled: 0 stays blank, 60 gives "1Min", 120 gives "2Min".
        // As with the live labels, there is no % 60 wrap here.
        for (i in 0 until importList.get(max).voltageHours.size) {
            if ((i % 60) != 0) {
                xImportAxisVolValue.add("")
            } else
                xImportAxisVolValue.add(if (i / 60 == 0) "" else "${i / 60}Min")

        }
        // Amp-hour labels come from the longest curve, blank where its value is exactly 0.
        for (i in 0 until importList.get(max).ampHours.size) {
            if (importList.get(max).ampHours.get(i) == 0f) {
                xImportAxisAmpValue.add("")
            } else
                xImportAxisAmpValue.add(importList.get(max).ampHours.get(i).toString())

        }
        // Axis settings go into the model itself because this path redraws fully rather than
        // updating options.
        when (viewModel.curveModeIndex.get()) {
            0 -> {
                aaChartModel.xAxisTickInterval(60)
                aaChartModel.categories(xImportAxisVolValue.toTypedArray())
            }
            1 -> {
                aaChartModel.xAxisTickInterval(1)
                aaChartModel.categories(importList.get(max).watHours.toTypedArray())
            }
            2 -> {
                aaChartModel.xAxisTickInterval(1)
                aaChartModel.categories(xImportAxisAmpValue.toTypedArray())
            }
        }
        aaChartModel.series(importElement.toTypedArray())
        binding.curveView.aa_drawChartWithChartModel(aaChartModel)

    }

    /**
     * Rebuilds the append layout: the live series first, then one series per saved run, with an
     * axis as long as the longer of the live run and the longest saved run.
     */
    fun addDataList() {
        importElement.clear()
        appendDataSize=0
        importElement.add(curElement)
        xImportAxisVolValue.clear()
        xImportAxisAmpValue.clear()
        var max = 0
        var temp = 0
        for (i in 0 until realTimeList.size) {
            if (realTimeList.get(i).voltageHours.size > temp) {
                max = i
                temp = realTimeList.get(i).voltageHours.size
            }
            var aaItem = AASeriesElement()
                .name("")
                .data(realTimeList.get(i).voltageHours)
            importElement.add(aaItem)
        }

        // Ties go to the saved run; e.g. a live run of 100 samples against a longest saved run of
        // 150 uses the saved lists, giving appendDataSize 150.
        var xAxisWatValue1 = if (xAxisWatValue.size > realTimeList.get(max).watHours.size) xAxisWatValue else realTimeList.get(max).watHours
        var xAxisAmpValue1 = if (xAxisAmpValue.size > realTimeList.get(max).ampHours.size) xAxisAmpValue else realTimeList.get(max).ampHours
        appendDataSize= xAxisAmpValue1.size

        // Minute labels cover the chosen length: blank except every 60th index, which gets its
        // minute count.
        for (i in 0 until xAxisAmpValue1.size) {
            if ((i % 60) != 0) {
                xImportAxisVolValue.add("")
            } else
                xImportAxisVolValue.add(if (i / 60 == 0) "" else "${i / 60}Min")

        }
        when (viewModel.curveModeIndex.get()) {
            0 -> {
                aaChartModel.xAxisTickInterval(60)
                aaChartModel.categories(xImportAxisVolValue.toTypedArray())
            }
            1 -> {
                aaChartModel.xAxisTickInterval(1)
                aaChartModel.categories(xAxisWatValue1.toTypedArray())
            }
            2 -> {
                aaChartModel.xAxisTickInterval(1)
                aaChartModel.categories( xAxisAmpValue1.toTypedArray())
            }
        }
        // Full redraw with the new series set; realObserver then keeps this axis until the live
        // run is longer.
        aaChartModel.series(importElement.toTypedArray())
        binding.curveView.aa_drawChartWithChartModel(aaChartModel)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("", "");
        Log.e("", "");
        Log.e("", "");
    }

    /**
     * With isBaseOnWidth returning false, AutoSize reads this as the design height in dp.
     */
    override fun getSizeInDp(): Float {
        return 375F;
    }

}
