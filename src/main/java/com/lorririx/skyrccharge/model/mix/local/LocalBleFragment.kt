/*
 * Hosts the local BLE screen and turns view model events into UI actions. On initData it observes
 * three view model events: a privacy event requests permissions, an upgrade event shows an
 * app-version dialog, and the error event is observed with no action. The upgrade dialog's
 * closability depends on the notice type. A result for request code 1 with RESULT_OK starts a
 * scan.
 */
package com.lorririx.skyrccharge.model.mix.local

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseFragment
import com.lorririx.skyrccharge.databinding.LayoutAppVersionBinding
import com.lorririx.skyrccharge.databinding.LocalBleFragmentBinding

class LocalBleFragment : BaseFragment<LocalBleFragmentBinding, LocalBleViewModel>() {

    /**
     * Set on the first upgrade event and never reset here, so later upgrade events show nothing,
     * even after the dialog was dismissed.
     */
    var alertDialog: AlertDialog? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.local_ble_fragment
    }

    // data binding variable id of the layout
    override fun initVariableId(): Int {
        return 3
    }

    override fun initData() {
        super.initData()

        viewModel!!.errorDialog.observe(this) {

        }
        viewModel!!.showPrivateDialog.observe(this) {
            viewModel!!.requestPermission()
        }

        viewModel!!.showUpgradeDialog.observe(this) {
            // Keeps repeated upgrade events from stacking a second dialog.
            if (alertDialog != null) return@observe
            val upgradeViewBinding: LayoutAppVersionBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.layout_app_version, null, false)

            upgradeViewBinding.bean = viewModel!!.appVersionBean

            alertDialog =
                AlertDialog.Builder(activity!!, R.style.ActionSheetDialogStyle)
                    .setCustomTitle(upgradeViewBinding.root)
                    .create()

            // Only "remind" allows back-press or outside-tap closing; "force" or any other value
            // makes the dialog non-cancelable.
            if (viewModel!!.appVersionBean.notice_type.equals("remind")) {
                //普通提醒可以关闭
                alertDialog!!.setCancelable(true)
            } else {
                //强制升级不能关闭
                alertDialog!!.setCancelable(false)
            }

            upgradeViewBinding.ivCancel.setOnClickListener {
                //关闭弹框
                alertDialog!!.dismiss()
            }

            upgradeViewBinding.btnOk.setOnClickListener {
                AppUtil.launchAppDetail(
                    activity,
                    activity!!.packageName,
                    "com.android.vending"
                )
                // For "force" the dialog stays open after the store is opened; every other notice
                // type dismisses it.
                if (!viewModel!!.appVersionBean.notice_type.equals("force")) {
                    //关闭弹框
                    alertDialog!!.dismiss()
                }
            }

            alertDialog!!.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves scanning untouched.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel!!.scan()
            }
        }
    }
}
