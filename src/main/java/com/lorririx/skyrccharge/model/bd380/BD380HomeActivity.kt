/*
 * Runs the BD380 home screen by turning view-model LiveData events into dialogs and writing the
 * user's picks back into the view model's observable fields. One event shows a CV max-current tip
 * whose confirm starts work. Another shows an update prompt, optional or forced, whose cancel
 * resumes the view model. Three pickers edit the set value, the cut-off voltage and a time. The
 * update dialog and the tip dialog are held in fields so a later event can dismiss the first or
 * skip reopening the second.
 */
package com.lorririx.skyrccharge.model.bd380

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.Bd380HomeActivityBinding
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.CvMaxCurrentTipDialog
import com.lorririx.skyrccharge.view.TimeWheelViewDialog
import com.lorririx.skyrccharge.view.WheelViewDialog

class BD380HomeActivity : BaseActivity<Bd380HomeActivityBinding, BD380HomeViewModel>() {

    private var sDialog: SDialog? = null
    internal var cvMaxCurrentDialog: CvMaxCurrentTipDialog? = null
    val mSetItems = ArrayList<String>()
    val mCutOffVoltageItems = ArrayList<String>()

    override fun initLyaoutId(): Int {
        return R.layout.bd380_home_activity
    }

    override fun initData() {
        super.initData()
        // If a tip dialog is still showing, the event is ignored so repeated events never stack
        // dialogs; otherwise a new one is built with the current cvMaxCurrent, and confirming
        // calls startWork before dismissing.
        viewModel.cvMaxCurrentDialog.observe(this, { aVoid ->
            if (cvMaxCurrentDialog != null && cvMaxCurrentDialog!!.isShowing) {
                return@observe
            }
            cvMaxCurrentDialog = CvMaxCurrentTipDialog(this, String.format(getString(R.string.cv_max_current), viewModel.cvMaxCurrent))
            cvMaxCurrentDialog!!.show()
            cvMaxCurrentDialog!!.setCancelable(true)
            cvMaxCurrentDialog!!.setSimpleOnclickListener(object : CvMaxCurrentTipDialog.onSimpleOnclickListener {
                override fun onConfirm() {
                    viewModel.startWork()
                    cvMaxCurrentDialog!!.dismiss()
                }
            })
        })
        // Any open update dialog is dismissed and isResume cleared first, then no prompt appears
        // while dischargeInfo.status is 1; only the two upgrade codes open a dialog, and any other
        // value shows nothing.
        viewModel.show.observe(this) { integer ->
            sDialog?.let {
                if (it.isShowing) {
                    sDialog!!.dismiss()
                }
            }
            viewModel.isResume = false
            if (viewModel.device != null && viewModel.device.get() != null && viewModel.device.get()!!.dischargeInfo != null && viewModel.device.get()!!.dischargeInfo.status == 1) {
                return@observe
            }
            if (integer != null && integer == BD380HomeViewModel.SHOW_UPGRADE_DIALOG) {
                forceUpgrade(false)
            } else if (integer != null && integer == BD380HomeViewModel.SHOW_FORCE_UPGRADE_DIALOG) {
                forceUpgrade(true)
            }
        }
        viewModel.startCharge.observe(this) { }
        // shared across all set-value dialogs, kept from the previous selection
        var isFloat = true
        // isFloat is set by each of modes 0 to 3, but an unmatched mode leaves both values from
        // the previous event while the list stays empty.
        var max = 0
        viewModel.setLive.observe(this, { aVoid ->
            mSetItems.clear()
            // The mode picks the picker list: mode 0 gives 0.3 to 40.0 in steps of 0.1 (3..400
            // times 0.1), mode 1 gives a voltage range, and modes 2 and 3 give whole numbers
            // derived from the measured voltage.
            when (viewModel.mode!!.get()) {
                0 -> {
                    isFloat = false
                    for (i in 3..400) {
                        mSetItems.add(StaticUtils.stringFormat("%.1f", (i * 0.1f)))
                    }
                }
                1 -> {
                    isFloat = false
                    // The upper end is 40.0 for hardwareVersion "3" and 30.0 otherwise; the lower
                    // end is 3.0 with external supply and 5.9 without.
                    val maxOut = if (viewModel.device.get()!!.hardwareVersion == "3") 400 else 300
                    if (viewModel.device.get()!!.dischargeInfo.isExternalSupply) {
                        for (i in 30..maxOut) {
                            mSetItems.add(StaticUtils.stringFormat("%.1f", (i * 0.1f)))
                        }
                    } else {
                        for (i in 59..maxOut) {
                            mSetItems.add(StaticUtils.stringFormat("%.1f", (i * 0.1f)))
                        }
                    }
                }
                2 -> {
                    // The lower bound is voltage/100 × 0.3 rounded, e.g. voltage 12600 gives 126 ×
                    // 0.3 = 37.8, so the list runs 38..380; a result of 0 is raised to 1 so the
                    // list never starts at zero.
                    max = Math.round(viewModel.device.get()!!.dischargeInfo.detailBean.voltage / 100f * 0.3f)
                    if (max == 0) max = 1
                    isFloat = true
                    for (i in max..380) {
                        mSetItems.add(i.toString())
                    }
                }
                3 -> {
                    // The upper bound is voltage/100 / 0.3 rounded, e.g. voltage 2400 gives 24 /
                    // 0.3 = 80, so the list is 1..80; 0 or anything above 100 is replaced by 100.
                    max = Math.round(viewModel.device.get()!!.dischargeInfo.detailBean.voltage / 100f / 0.3f)
                    if (max == 0 || max > 100) max = 100
                    isFloat = true
                    for (i in 1..max) {
                        mSetItems.add(i.toString())
                    }
                }
            }

            // The picker opens on the current setValue text, so the wheel starts at the existing
            // selection.
            val mDialog = WheelViewDialog(this, R.style.ActionSheetDialogStyle, viewModel.setValue!!.get().toString(),
                isFloat, mSetItems)
            mDialog.setonClickListener { data ->
                viewModel.setValue!!.set(if (isFloat) data.toInt().toString() else data.toString())
                mDialog.dismiss()
            }
            mDialog.show()
        })
        // The cut-off list uses the same bounds as mode 1 of the set-value picker, and is rebuilt
        // on every event because hardware version and supply can change.
        viewModel.cutOffVoltageLive.observe(this, { aVoid ->
            mCutOffVoltageItems.clear()
            val maxOut = if (viewModel.device.get()!!.hardwareVersion == "3") 400 else 300
            if (viewModel.device.get()!!.dischargeInfo.isExternalSupply) {
                for (i in 30..maxOut) {
                    mCutOffVoltageItems.add(StaticUtils.stringFormat("%.1f", (i * 0.1f)))
                }
            } else {
                for (i in 59..maxOut) {
                    mCutOffVoltageItems.add(StaticUtils.stringFormat("%.1f", (i * 0.1f)))
                }

            }
            val mCutOffVoltageDialog = WheelViewDialog(this, R.style.ActionSheetDialogStyle, viewModel.cutOffVoltageValue!!.get().toString(),
                false, mCutOffVoltageItems)
            mCutOffVoltageDialog.setonClickListener { data ->
                viewModel.cutOffVoltageValue!!.set(data.toString())
                mCutOffVoltageDialog.dismiss()
            }
            mCutOffVoltageDialog.show()
        })
        viewModel.timeLive.observe(this, { aVoid ->
            val mTimeWheelViewDialog = TimeWheelViewDialog(this, R.style.ActionSheetDialogStyle,
                viewModel.h, viewModel.m, viewModel.s)
            // The three wheel values are stored back as h, m and s so the next dialog reopens on
            // them, and the text is zero-padded, e.g. 1, 5, 9 becomes "01:05:09".
            mTimeWheelViewDialog.setonClickListener { a, b, c ->
                viewModel.h = a
                viewModel.m = b
                viewModel.s = c
                viewModel.timeValue!!.set(StaticUtils.stringFormat("%02d:%02d:%02d", a, b, c))
                mTimeWheelViewDialog.dismiss()
            }
            mTimeWheelViewDialog.show()
        })

    }

    override fun onResume() {
        super.onResume()
        // Language is reapplied on every resume, not only at creation.
        LanguageUtil.initLanguage(this)
    }

    /**
     * Both cancelling and the cancel button set isResume back to true, undoing the false set
     * before the prompt; the cancel button also calls viewModel.onResume. The dialog cannot be
     * dismissed by touch outside or back.
     */
    private fun forceUpgrade(isForce: Boolean) {
        sDialog = SDialog.Builder(this)
            .setTitle(R.string.firmware_update)
            .setMessage(getString(R.string.firmware_update_hint))
            .setCancel(getString(R.string.Cancel)) { dialog ->
                dialog.dismiss()
                viewModel.isResume = true
                viewModel.onResume()
            }
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, item_idx ->
                dialog.dismiss()
                shwoUpgrade()
            }
            .create()
        sDialog!!.setOnCancelListener {
            viewModel.isResume = true
        }
        sDialog!!.show()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
        // A forced update keeps the screen on, hides the cancel button and restyles the remaining
        // item's background.
        if (isForce) {
            val mWindow = sDialog!!.window
            mWindow!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            sDialog!!.getCancelTv().setVisibility(View.GONE)
            sDialog!!.getClickLay().getChildAt(1).setBackgroundResource(com.lorririx.module_base.R.drawable.shape_bottom1)
        }
    }

    private fun shwoUpgrade() {
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 64) //upgrade size
        bundle.putBoolean("IS_MAIN_PAGE", true) //is main page popup
        // isHaveNewVer chooses which update activity opens; both get the same bundle.
        startActivity(if (viewModel.device.get()!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java, bundle)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


}
