/*
 * Runs the BD380 detail screen: it reads the device serial from the launch intent, watches the
 * view model's LiveData events and turns each into navigation or a dialog. Starting a test goes
 * start dialog, then optional wheel pickers for set value, cut-off voltage and time, then an
 * optional CV current warning, then startWork, which sends a DischargeInfo through the repository.
 * The pickers write into activity fields (setValue, cutOffVoltageValue, timeValue) that startWork
 * reads, so the start dialog must seed them first. When a run stops, finishes or the user goes
 * home, a save dialog can store a BD380CurveBean before the screen closes.
 */
package com.lorririx.skyrccharge.model.bd380

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lorririx.module_base.utils.LanguageUtil.initLanguage
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.BD380CurveBean
import com.lorririx.skyrccharge.bean.DischargeInfo
import com.lorririx.skyrccharge.databinding.Bd380DetailActivityBinding
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.model.main.MainActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.utils.StaticUtils.stringFormat
import com.lorririx.skyrccharge.view.BD380SaveCurveFileDialog
import com.lorririx.skyrccharge.view.BD380StartChargeDialog
import com.lorririx.skyrccharge.view.CvMaxCurrentTipDialog
import com.lorririx.skyrccharge.view.TimeWheelViewDialog
import com.lorririx.skyrccharge.view.WheelViewDialog
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every dialog and callback here reads viewModel!!.info!!, so these flows assume the view model
 * has already loaded device info.
 */
class BD380DetailActivity : BaseActivity<Bd380DetailActivityBinding, BD380DetailViewModel>() {
    override fun initLyaoutId(): Int = R.layout.bd380_detail_activity

    override fun initVariableId(): Int = 60

    override fun initData() {
        super.initData()
        initLanguage(this)
        initLanguage(MyApp.getInstance())
        // The serial is copied into the view model only when the "SN" extra is present; otherwise
        // sn keeps the view model's own value.
        val extras = intent.extras
        if (null != extras) {
            if (extras.containsKey("SN") && extras.containsKey("SN")) {
                viewModel!!.sn = extras.getSerializable("SN") as String
            }
        }
        // Restarting MainActivity with CLEAR_TASK and NEW_TASK drops every activity in the task,
        // this one included.
        viewModel!!.finish.observe(this, Observer {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        })
        // The curve page gets the current mode index and modeValue, and is opened for a result so
        // that onActivityResult can close this screen as well.
        viewModel!!.toCurvePage.observe(this, {
            val intent = Intent(this, BD380CurveActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("mode", viewModel!!.mode.get())
            bundle.putString("modeValue", viewModel!!.modeValue)
            intent.putExtras(bundle)
            startActivityForResult(intent, 100)
        })
        viewModel!!.startChargeCall.observe(this, {
            showStartDialog()
        })
        viewModel!!.completedCall.observe(this, {
            // A null value is ignored; true and false both open the save dialog, and the flag only
            // changes its title and what the dialog is told.
            if (it != null) showSaveDialog(it)
        })
        viewModel!!.showSystemErrorDialog.observe(this, {
            // Empty or null messages are dropped, so the error dialog always has text to show.
            if (!TextUtils.isEmpty(it)) showSystemErrorDialog(it!!)
        })
        viewModel!!.goHome.observe(this, {
            showGoHomeSaveDialog()
        })
    }

    override fun onResume() {
        super.onResume()
        initLanguage(MyApp.getInstance())
        initLanguage(this)
        // info may still be null on the first resume, so the title image is refreshed only once
        // device data exists.
        if (viewModel!!.info != null) {
            viewModel!!.titleImg.set(viewModel!!.info!!.image)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when the curve page answers the request code it was opened with
        // and returns 111; any other result leaves it open.
        if (requestCode == 100 && resultCode == 111) {
            finish()
        }
    }

    private var chargeDialog: BD380StartChargeDialog? = null
    /**
     * A new start dialog is built on each call, and the activity fields are seeded from the
     * device's current settings. If the user confirms without opening a picker, startWork
     * therefore sends the values the device already has.
     */
    private fun showStartDialog() {
        initLanguage(MyApp.getInstance())
        initLanguage(this)
        chargeDialog = BD380StartChargeDialog(this)
        chargeDialog!!.show()
        chargeDialog!!.setCancelable(true)
        cutOffVoltageValue = viewModel!!.info!!.dischargeInfo.dischargeCutOffVoltage
        var mode = ""
        // Mode indexes map to CC=0, CV=1, CP=2, CR=3, and only the matching field of dischargeInfo
        // seeds setValue. Any other index leaves setValue and the label as they were.
        when (viewModel!!.mode.get()) {
            0 -> {
                setValue = viewModel!!.info!!.dischargeInfo.chargeSet
                mode = "CC"
            }
            1 -> {
                setValue = viewModel!!.info!!.dischargeInfo.voltageSet
                mode = "CV"
            }
            2 -> {
                setValue = viewModel!!.info!!.dischargeInfo.powerSet
                mode = "CP"
            }
            3 -> {
                setValue = viewModel!!.info!!.dischargeInfo.resistanceSet
                mode = "CR"
            }
        }
        // Locale.UK keeps the digits and colons fixed whatever the default locale is. For example,
        // h=1, m=5, s=9 gives "01:05:09".
        val timeValue = String.format(
            Locale.UK, "%02d:%02d:%02d",
            viewModel!!.h,
            viewModel!!.m,
            viewModel!!.s
        )
        // The time is kept in seconds for DischargeInfo. For example, 1:30:15 gives 3600 + 1800 +
        // 15 = 5415.
        this.timeValue = viewModel!!.h * 3600 + viewModel!!.m * 60 + viewModel!!.s
        chargeDialog!!.setData(mode, viewModel!!.setValue.get().toString(), viewModel!!.voltageValue.get().toString(), timeValue)

        // Each dialog callback routes to a picker method, and each picker writes back into both
        // the dialog and the matching activity field.
        chargeDialog!!.setSimpleOnclickListener(object : BD380StartChargeDialog.onSimpleOnclickListener {
            override fun onTimeValue() {
                time()
            }

            override fun onSetValue(curValue: String) {
                setValue(curValue)
            }

            override fun onVoltageValue(curValue: String) {
                voltgeValue(curValue)
            }

            override fun onSetConfirm(curValue: String) {
                initLanguage(MyApp.getInstance())
                setBtn(curValue)
            }

        })
    }

    /**
     * Formats to one decimal place. cvMaxCurrent holds the CV current limit as text for the
     * warning message.
     */
    val df = DecimalFormat("0.0")
    var cvMaxCurrent = "0.0"
    private var cvMaxCurrentDialog: CvMaxCurrentTipDialog? = null
    /**
     * CV mode (1) must pass through the maximum-current warning before starting. If info or its
     * detail data is missing, nothing happens at all. Every other mode starts at once.
     */
    private fun setBtn(curValue: String) {
        if (viewModel!!.mode.get() == 1) {
            if (viewModel!!.info != null) {
                if (viewModel!!.info!!.dischargeInfo != null && viewModel!!.info!!.dischargeInfo.detailBean != null) {
                    var divisor = 180.0f //默认为180W
                    if (viewModel!!.info!!.hardwareVersion == "3") {
                        divisor = 380f
                    }
                    // The detail voltage is scaled down by 100 before dividing. For example,
                    // voltage 1200 gives 12.00, so 180 / 12.00 = 15.0.
                    var maxCurrent = divisor / (viewModel!!.info!!.dischargeInfo.detailBean.voltage / 100.00f)
                    if (TextUtils.isEmpty(this.df.format(maxCurrent))) {
                        return
                    }
                    // The limit is capped at 40 for hardware "3" and at 20 otherwise. For example,
                    // hardware "3" at voltage 500 gives 380 / 5 = 76, which is capped to 40.0.
                    if (viewModel!!.info!!.hardwareVersion == "3") {
                        if (StaticUtils.str2Float(df.format(maxCurrent)) >= 40f) {
                            maxCurrent = 40.0f
                        }
                    } else {
                        if (StaticUtils.str2Float(df.format(maxCurrent)) >= 20f) {
                            maxCurrent = 20.0f
                        }
                    }
                    cvMaxCurrent = df.format(maxCurrent)
                    showCvMaxCurrentDialog(curValue)
                }
            }
        } else {
            startWork(curValue)
        }
    }


    /**
     * Cancelling the pending delayed task first stops an earlier selectPort or close action from
     * firing during this new start.
     */
    private fun startWork(curValue: String) {
        viewModel!!.cancelDelay()
        chargeDialog!!.dismiss()
        val dischargeInfo = DischargeInfo()
        viewModel!!.setValue.set(curValue)
        dischargeInfo.model = viewModel!!.mode.get()
        // Only the field for the active mode is filled; the others keep DischargeInfo's defaults.
        // setValue is in tenths for CC/CV and a whole number for CP/CR, as the set picker stores
        // it.
        when (dischargeInfo.model) {
            0 -> {
                dischargeInfo.chargeSet = setValue
            }
            1 -> {
                dischargeInfo.voltageSet = setValue
            }
            2 -> {
                dischargeInfo.powerSet = setValue
            }
            3 -> {
                dischargeInfo.resistanceSet = setValue
            }
        }
        dischargeInfo.dischargeCutOffVoltage = cutOffVoltageValue
        dischargeInfo.dischargeCutOffTime = timeValue
        // The progress indicator stays up while the command is sent, and selectPort runs 2000 ms
        // later through the view model's cancellable delay.
        viewModel!!.showProgress()
        viewModel!!.repository!!.startBD380Work(viewModel!!.info, dischargeInfo)
        viewModel!!.delay({
            viewModel!!.selectPort()
        }, 2000)
    }

    fun showCvMaxCurrentDialog(curValue: String) {
        initLanguage(this)
        // A second tap while the warning is open does nothing, so only one warning, and one start,
        // can come from it.
        if (cvMaxCurrentDialog!=null&&cvMaxCurrentDialog!!.isShowing)
            return
        // The computed limit fills the localized template, for example "15.0" with the 180 W
        // divisor at 12.00.
        val format = String.format(getString(R.string.cv_max_current), cvMaxCurrent)
        cvMaxCurrentDialog = CvMaxCurrentTipDialog(this, format)
        cvMaxCurrentDialog!!.show()
        cvMaxCurrentDialog!!.setCancelable(true)
        cvMaxCurrentDialog!!.setSimpleOnclickListener(object : CvMaxCurrentTipDialog.onSimpleOnclickListener{
            // Confirming the warning is the only path that starts a CV run; cancelling the dialog
            // drops the start.
            override fun onConfirm() {
                startWork(curValue)
                cvMaxCurrentDialog!!.dismiss()
            }
        })
    }

    /**
     * The cut-off voltage in tenths, as sent in DischargeInfo. For example, picking 12.5 stores
     * 125.
     */
    var cutOffVoltageValue = 0
    val mCutOffVoltageItems = ArrayList<String>()
    private fun voltgeValue(curValue: String) {
        initLanguage(this)
        mCutOffVoltageItems.clear()
        // The list tops out at index 400 (40.0) for hardware "3" and at 300 (30.0) otherwise. With
        // an external supply it starts at 3.0; without one it starts at 5.9.
        val i =
            if ("3".equals(viewModel!!.info!!.hardwareVersion)) 400 else 300
        if (viewModel!!.info!!.dischargeInfo.isExternalSupply) {
            for (i in 30..i) {
                mCutOffVoltageItems.add(stringFormat("%.1f", i * 0.1f))
            }
        } else {
            for (i in 59..i) {
                mCutOffVoltageItems.add(stringFormat("%.1f", i * 0.1f))
            }
        }
        val dialog =
            WheelViewDialog(this, R.style.ActionSheetDialogStyle, curValue, false, mCutOffVoltageItems)
        dialog.setonClickListener(object : WheelViewDialog.onClickListener {
            override fun onConfirmClick(f: Float) {
                viewModel!!.voltageValue.set(f.toString())
                chargeDialog!!.setVoltageValue(f.toString())
                // The picked float is scaled by ten and truncated to an Int to match the tenths
                // unit.
                cutOffVoltageValue = (f * 10).toInt()
                dialog.dismiss()
            }
        })
        dialog.show()

    }

    /**
     * Holds the bound computed for the CP or CR list: the lowest entry for CP and the highest for
     * CR.
     */
    var value = 0
    /**
     * The set value for the active mode, in tenths for CC/CV and as a whole number for CP/CR. It
     * shares its name with the picker method below; Kotlin keeps properties and functions apart.
     */
    var setValue = 0
    val mSetItems = ArrayList<String>()
    private fun setValue(curValue: String) {
        initLanguage(this)
        mSetItems.clear()
        var isInt = true
        // Each mode builds its own list. CC offers 0.3 to 40.0. CV uses the same range as the
        // cut-off picker. CP and CR offer whole numbers whose bound comes from the detail voltage.
        when (viewModel!!.mode.get()) {
            0 -> {
                isInt = false
                for (i in 3..400) {
                    mSetItems.add(stringFormat("%.1f", i * 0.1f))
                }
            }
            1 -> {
                isInt = false
                val i =
                    if ("3".equals(viewModel!!.info!!.hardwareVersion)) 400 else 300
                if (viewModel!!.info!!.dischargeInfo.isExternalSupply) {
                    for (j in 30..i) {
                        mSetItems.add(stringFormat("%.1f", j * 0.1f))
                    }
                } else {
                    for (j in 59..i) {
                        mSetItems.add(stringFormat("%.1f", j * 0.1f))
                    }
                }
            }
            2 -> {
                isInt = true
                // The lowest CP entry is 0.3 times the scaled voltage, rounded. For example,
                // voltage 1200 gives 12.0 × 0.3 = 3.6, rounded to 4, so the list runs 4..380. A
                // result of 0 becomes 1.
                value = Math.round((viewModel!!.info!!.dischargeInfo.detailBean.voltage / 100.0f) * 0.3f)
                value = if (value == 0) 1 else value
                for (i in value..380) {
                    mSetItems.add(i.toString())
                }
            }
            3 -> {
                isInt = true
                // The highest CR entry is the scaled voltage divided by 0.3. For example, 12.0 /
                // 0.3 = 40, so the list runs 1..40. A result of 0 or more than 100 becomes 100, as
                // in 45.0 giving 150.
                value = Math.round((viewModel!!.info!!.dischargeInfo.detailBean.voltage / 100.0f) / 0.3f)
                value = if (value == 0 || value > 100) 100 else value
                for (i in 1..value) {
                    mSetItems.add(i.toString())
                }
            }
        }
        val dialog = WheelViewDialog(this, R.style.ActionSheetDialogStyle, curValue, isInt, mSetItems)
        dialog.setonClickListener(object : WheelViewDialog.onClickListener {
            override fun onConfirmClick(f: Float) {
                // The dialog shows decimals for CC/CV and whole numbers for CP/CR. For example,
                // 12.5 is stored as 125, while 50.0 in CP is stored as 50.
                chargeDialog!!.setSetValue(if (!isInt) f.toString() else f.toInt().toString())
                setValue = if (!isInt) (f * 10).toInt() else f.toInt()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    var timeValue = 0
    /**
     * The picker opens at the view model's h/m/s, and confirming writes the new time back there.
     * The next start dialog therefore shows the last chosen time.
     */
    private fun time() {
        initLanguage(this)
        val dialog = TimeWheelViewDialog(
            this, R.style.ActionSheetDialogStyle
            , viewModel!!.h, viewModel!!.m, viewModel!!.s
        )
        dialog.setonClickListener(object : TimeWheelViewDialog.onClickListener {
            override fun onConfirmClick(h: Int, m: Int, s: Int) {
                viewModel!!.h = h
                viewModel!!.m = m
                viewModel!!.s = s
                chargeDialog!!.setTimeValue(stringFormat("%02d:%02d:%02d", h, m, s))
                // The time is turned into seconds the same way the start dialog does it, so
                // startWork always gets seconds.
                this@BD380DetailActivity.timeValue = h * 3600 + m * 60 + s
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private var mkeyTime = 0L
    /**
     * The back key is always consumed. A first press, or one more than 2000 ms after the last,
     * only shows a toast and records the time. A second press within 2000 ms cancels delayed work,
     * pauses the view model and calls the repository's exit.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis()
                Toast.makeText(this, R.string.exit_program, Toast.LENGTH_SHORT).show()
            } else {
                viewModel!!.cancelDelay()
                viewModel!!.onPause()
                viewModel!!.repository!!.exit()
            }
            true
        } else super.onKeyDown(keyCode, event)
    }

    private var saveCurveFileDialog: BD380SaveCurveFileDialog? = null
    /**
     * This dialog shares saveCurveFileDialog with the go-home dialog, so while either is showing,
     * the other request is ignored.
     */
    private fun showSaveDialog(isComplete: Boolean) {
        initLanguage(this)
        if (saveCurveFileDialog != null && saveCurveFileDialog!!.isShowing) {
            return
        }
        val unit = ""
        val title = getString(if (isComplete) R.string.Complete else R.string.stop)
        // The suggested file name is "Test" followed by the view model's history list size, and
        // the user can edit it in the dialog.
        val name = "Test" + viewModel!!.historyListSize
        val desc = String.format(getString(R.string.save_curve_to_file), name)
        saveCurveFileDialog = BD380SaveCurveFileDialog(this, title, name, desc, isComplete)
        saveCurveFileDialog!!.show()
        saveCurveFileDialog!!.setSimpleOnclickListener(object : BD380SaveCurveFileDialog.onSimpleOnclickListener {
            override fun onCancel() {
                initLanguage(this@BD380DetailActivity)
                saveCurveFileDialog!!.cancel()
                // Cancelling closes this screen without saving the curve.
                finish()
            }

            override fun onConfirm(name: String) {
                initLanguage(this@BD380DetailActivity)
                viewModel!!.showProgress()
                val curveBean = BD380CurveBean()
                // The bean gathers the view model's target totals, the device's hour counters, the
                // mode, the set value text and the device MAC. It is stored with a date string in
                // parentheses.
                curveBean.capacity = viewModel!!.targetCapacity
                curveBean.energy = viewModel!!.targetEnergy
                curveBean.voltageHours = viewModel!!.info!!.dischargeInfo.voltageHours
                curveBean.ampHours = viewModel!!.info!!.dischargeInfo.ampHours
                curveBean.watHours = viewModel!!.info!!.dischargeInfo.watHours
                curveBean.title = name
                curveBean.mode = viewModel!!.mode.get()
                curveBean.value = viewModel!!.setValue.get().toString() + unit
                curveBean.mac = viewModel!!.info!!.mac
                curveBean.time = SimpleDateFormat("(yyyy/MM/dd)").format(System.currentTimeMillis())
                viewModel!!.repository!!.upgradeOrInsertBD380Curve(curveBean)
                saveCurveFileDialog!!.cancel()
                // Progress stays visible and the screen closes 1000 ms after the save call,
                // through the view model's delay, which cancelDelay can stop.
                viewModel!!.delay({
                    dismissDialog()
                    finish()
                }, 1000)
            }
        })
    }

    /**
     * Works like the completion save dialog, but both cancel and confirm call bleExit and open
     * DevicesActivity in a cleared task. Leaving the screen this way always disconnects, whether
     * or not the curve is saved.
     */
    private fun showGoHomeSaveDialog() {
        initLanguage(this)
        if (saveCurveFileDialog != null && saveCurveFileDialog!!.isShowing) {
            return
        }
        val unit = ""
        val title = getString(R.string.back)
        val name = "Test" + viewModel!!.historyListSize
        val desc = String.format(getString(R.string.save_curve_to_file), name)
        saveCurveFileDialog = BD380SaveCurveFileDialog(this, title, name, desc, false)
        saveCurveFileDialog!!.show()
        saveCurveFileDialog!!.setSimpleOnclickListener(object : BD380SaveCurveFileDialog.onSimpleOnclickListener {
            override fun onCancel() {
                initLanguage(this@BD380DetailActivity)
                saveCurveFileDialog!!.cancel()
                viewModel!!.repository!!.bleExit()
                val intent = Intent(this@BD380DetailActivity, DevicesActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }

            override fun onConfirm(name: String) {
                initLanguage(this@BD380DetailActivity)
                viewModel!!.showProgress()
                val curveBean = BD380CurveBean()
                curveBean.capacity = viewModel!!.targetCapacity
                curveBean.energy = viewModel!!.targetEnergy
                curveBean.voltageHours = viewModel!!.info!!.dischargeInfo.voltageHours
                curveBean.ampHours = viewModel!!.info!!.dischargeInfo.ampHours
                curveBean.watHours = viewModel!!.info!!.dischargeInfo.watHours
                curveBean.title = name
                curveBean.mode = viewModel!!.mode.get()
                curveBean.value = viewModel!!.setValue.get().toString() + unit
                curveBean.mac = viewModel!!.info!!.mac
                curveBean.time = SimpleDateFormat("(yyyy/MM/dd)").format(System.currentTimeMillis())
                viewModel!!.repository!!.upgradeOrInsertBD380Curve(curveBean)
                saveCurveFileDialog!!.cancel()
                // Disconnecting and navigating wait 1000 ms after the save request, matching the
                // completion flow.
                viewModel!!.delay({
                    dismissDialog()
                    viewModel!!.repository!!.bleExit()
                    val intent = Intent(this@BD380DetailActivity, DevicesActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }, 1000)
            }
        })
    }

    //弹窗通用
    private var sDialog: SDialog? = null
    /**
     * Only one error dialog is shown at a time. It cannot be dismissed by back or by an outside
     * touch, so its single button, which also stops the charge, is the only way out.
     */
    private fun showSystemErrorDialog(msg: String) {
        if (null != sDialog && sDialog!!.isShowing) {
            return
        }
        sDialog = SDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage(msg)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, position ->
                dialog.dismiss()
                viewModel!!.stopCharge()
            }.create()
        sDialog!!.show()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }

}
