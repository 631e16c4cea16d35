/*
 * Hosts the NC3000 home screen and turns NcHomeViewModel events into dialogs. The show event picks
 * the about, upgrade, forced-upgrade or BLE tip dialog, closing any open sDialog first. Separate
 * events open the turbo and stop-charge confirmations; their confirm buttons show progress and
 * send the command through the view model's repository for the current device. The back key goes
 * to the search page instead of the default handling.
 */
package com.lorririx.skyrccharge.model.nc3000

import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.NcAboutLayoutBinding
import com.lorririx.skyrccharge.databinding.NcHomeActivityBinding
import com.lorririx.skyrccharge.utils.Preferences
import com.lorririx.skyrccharge.view.BleTipDialog
import com.lorririx.skyrccharge.view.SimpleDialog
import com.lorririx.skyrccharge.view.StopChargeDialog

class NcHomeActivity : BaseActivity<NcHomeActivityBinding, NcHomeViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initLyaoutId(): Int {
        return R.layout.nc_home_activity
    }

    /**
     * Holds the last about or upgrade dialog so that a later show event can dismiss it before
     * opening the next.
     */
    private var sDialog: SDialog? = null
    private var bleTipDialog: BleTipDialog? = null
    override fun initData() {
        super.initData()
        viewModel!!.show.observe(this, Observer { integer ->
            if (sDialog != null) {
                if (sDialog!!.isShowing)
                    sDialog!!.dismiss()
            }
            when (integer) {
                NcHomeViewModel.ABOUT -> {
                    aboutShow()
                }
                NcHomeViewModel.SHOW_UPGRADE_DIALOG -> {
                    forceUpgrade(false)
                }
                NcHomeViewModel.SHOW_FORCE_UPGRADE_DIALOG -> {
                    forceUpgrade(true)
                }
                NcHomeViewModel.SHOW_BLE_TIP_DIALOG -> {
                    showBleTipDialog()
                }
            }
        })
        viewModel!!.showTurboDialog.observe(this, Observer { showTurboDialog() })
        // A null value is skipped, so the stop dialog only opens with a real port.
        viewModel!!.showStopDialog.observe(this, Observer { integer ->
            if (integer == null) return@Observer
            showStopDialog(integer)
        })
    }

    /**
     * Inflates the about layout bound to the same view model. Its Cancel button dismisses the
     * dialog and then opens the update page.
     */
    private fun aboutShow() {
        val aboutView: NcAboutLayoutBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.nc_about_layout, null, false)
        aboutView.viewModel = viewModel
        sDialog = SDialog.Builder(this).setInsetContent(aboutView.root).setCancel(
            getString(
                R.string.Cancel
            )
        ) { s ->
            s.dismiss()
            viewModel.toUpdatePage()
        }.create()
        sDialog!!.show()
    }

    /**
     * Both modes block back-key and outside-touch dismissal; the forced mode also hides the cancel
     * text and keeps the screen on. Cancel falls through to the BLE tip, while the single item
     * opens the update page.
     */
    private fun forceUpgrade(isForce: Boolean) {
        sDialog = SDialog.Builder(this).setTitle(R.string.firmware_update).setMessage(getString(R.string.firmware_update_hint))
            .setCancel(getString(R.string.Cancel)) { s ->
                s.dismiss()
                showBleTipDialog()
            }.addItem(getString(R.string.AlertCancel)).setItemListener { s, _ ->
                s.dismiss()
                viewModel.toUpdatePage()
            }.create()

        if (isForce) {
            sDialog!!.getWindow()!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            sDialog!!.cancelTv.visibility = View.GONE
        }

        sDialog!!.show()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }

    /**
     * Builds a fresh StopChargeDialog for each event; cancel only closes it.
     */
    private fun showStopDialog(port: Int) {
        val dialog = StopChargeDialog(this)
        dialog.show()
        dialog.setSimpleOnclickListener(object : StopChargeDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm(isAllCheck: Boolean) {
                viewModel!!.showProgress()
                // Confirming with all checked sends 0; otherwise it sends port + 1, e.g. port 2
                // sends 3.
                viewModel!!.repository!!.stopNc3000Charge(viewModel!!.device.get()!!, if (isAllCheck) 0 else port + 1)
                dialog.cancel()
            }
        })
    }

    /**
     * Confirming shows progress before sending setNC3000TURBO and then closes the dialog; cancel
     * sends nothing.
     */
    private fun showTurboDialog() {
        val dialog = SimpleDialog(this)
        dialog.show()
        dialog.setSimpleOnclickListener(object : SimpleDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm() {
                viewModel!!.showProgress()
                viewModel!!.repository!!.setNC3000TURBO(viewModel!!.device.get()!!)
                dialog.cancel()
            }
        })
    }

    /**
     * Consumes the back key by going to the search page; other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel!!.toSearchPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shown per device until acknowledged. The flag key joins NC3000_BLE_TIP_ with the device mac
     * and defaults to false. Only the dialog's click sets it to true, and the dialog is made
     * non-cancelable, so the back key cannot skip that step.
     */
    fun showBleTipDialog() {
        val isShow = Preferences.getParam(
            MyApp.getInstance(), "NC3000_BLE_TIP_" + viewModel.device.get()!!.mac,
            false
        ) as Boolean
        if (isShow) return
        bleTipDialog = BleTipDialog(this, object : BleTipDialog.onSimpleOnclickListener {
            override fun onClick() {
                Preferences.setParam(
                    MyApp.getInstance(), "NC3000_BLE_TIP_" + viewModel.device.get()!!.mac,
                    true
                )
                bleTipDialog!!.dismiss()
            }
        })
        bleTipDialog!!.show()
        bleTipDialog!!.setCancelable(false)
    }
}
