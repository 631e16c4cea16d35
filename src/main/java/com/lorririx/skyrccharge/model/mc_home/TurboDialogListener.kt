package com.lorririx.skyrccharge.model.mc_home

import com.lorririx.skyrccharge.view.SimpleDialog

/**
 * The TURBO dialog's buttons: confirm sends the TURBO command to the connected charger (progress
 * shown until it answers), cancel only closes the dialog.
 */
internal class TurboDialogListener(
    private val dialog: SimpleDialog,
    private val activity: McHomeActivity,
) : SimpleDialog.onSimpleOnclickListener {
    override fun onConfirm() {
        val viewModel = activity.getViewModel()!!
        viewModel.showProgress()
        viewModel.repository!!.setTURBO(viewModel.device.get()!!)
        dialog.cancel()
    }

    override fun onCancel() {
        dialog.cancel()
    }
}
