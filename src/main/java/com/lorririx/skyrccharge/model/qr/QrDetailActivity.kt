/*
 * Shows a QrDetailBean and its charger selection through QrDetailViewModel, with the items laid
 * out in a two-column grid. initData gives the view model its cloud parameter labels and whichever
 * of the "select" and "QR_BEAN" extras the intent carries. It then subscribes to three view-model
 * events: a tip that ends by closing the page, a timeout prompt, and an expired-token dialog
 * offering sign-in.
 */
package com.lorririx.skyrccharge.model.qr

import androidx.recyclerview.widget.GridLayoutManager
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.QrDetailBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.databinding.QrDetailActivityBinding
import com.lorririx.skyrccharge.model.mix.LoginActivity
import com.lorririx.skyrccharge.utils.StaticUtils

class QrDetailActivity : BaseActivity<QrDetailActivityBinding, QrDetailViewModel>() {

    override fun initLyaoutId(): Int {
        return R.layout.qr_detail_activity
    }

    override fun initData() {
        super.initData()
        viewModel.paramentAll = resources.getStringArray(R.array.paramentAllCloud)
        // Extras must be present. Each key is optional and is passed on only when found.
        val bundle = intent.extras!!
        if (bundle.containsKey("select")) {
            viewModel.setSelectCharge(bundle.getSerializable("select") as SelectChargeBean)
        }
        if (bundle.containsKey("QR_BEAN")) {
            viewModel.setProgram(bundle.getSerializable("QR_BEAN") as QrDetailBean)
        }
        viewModel.tipCall.observe(
            this
        ) { showTipDialog() }

        viewModel.timeOutCall.observe(this
        ) { StaticUtils.timeOutPrompt(application) }
        val manager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = manager
        viewModel.tokenExpiredCall.observe(this) { tokenExpiredDialog() }
    }

    /**
     * The dialog's only button closes the page, so the tip gives no way to stay.
     */
    private fun showTipDialog() {
        SDialog.Builder(this)
            .setMessage(
                getString(R.string.needs_to_exit_page)
            )
            .addItem(getString(R.string.AlertCancel)).setItemListener { _, _ -> finish() }.create().show()
    }

    /**
     * Cancel switches the app to guest mode before closing the dialog. The sign-in button opens
     * LoginActivity and leaves the mode unchanged.
     */
    private fun tokenExpiredDialog() {
        SDialog.Builder(this)
            .setMessage(getString(R.string.token_expired))
            .setCancel(getString(R.string.Cancel)) {
                Constant.isGuestMode = true
                it.cancel()
            }
            .addItem(getString(R.string.go_sign)).setItemListener { it, _ ->
                startActivity(LoginActivity::class.java)
                it.cancel()
            }.create().show()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
