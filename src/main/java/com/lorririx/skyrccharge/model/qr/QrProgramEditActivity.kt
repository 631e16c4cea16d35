/*
 * Lets the user edit a barcode charge program, and QrProgramEditViewModel drives the screen
 * through data binding. initData loads the starting state from intent extras. It then subscribes
 * to three view-model events: a request to pick a charge program, a request to rename it, and a
 * token-expiry signal. Picking opens ProgramSelectActivity under request code 1, and
 * onActivityResult passes the chosen SelectChargeBean back to the view model. On token expiry, a
 * dialog either retries the pending action in guest mode or sends the user to sign in.
 */
package com.lorririx.skyrccharge.model.qr

import android.content.Intent
import androidx.lifecycle.Observer
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.QrDetailBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.databinding.QrProgramEditActivityBinding
import com.lorririx.skyrccharge.model.mix.LoginActivity
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity
import com.lorririx.skyrccharge.view.EditNameControl

class QrProgramEditActivity : BaseActivity<QrProgramEditActivityBinding, QrProgramEditViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initLyaoutId(): Int {
        // The view model is created here, so it already exists when initData reads and writes its
        // fields.
        viewModel = QrProgramEditViewModel()
        return R.layout.qr_program_edit_activity
    }

    override fun initData() {
        super.initData()
        viewModel.paramentAll = resources.getStringArray(R.array.paramentAll)
        val extras = this.intent.extras
        // Extras are read only when IS_EDIT is present. Without that key, SN and QR_BEAN are
        // ignored as well.
        if (extras != null && extras.containsKey("IS_EDIT")) {
            val isEdit = extras.getBoolean("IS_EDIT", false)
            viewModel.isEdit = isEdit
            if (!isEdit) {
                if (extras.containsKey("SN")) viewModel.sn =
                    extras.getSerializable("SN") as String
                // For a new program the defaults are applied first, so a QR_BEAN sent with IS_EDIT
                // false is loaded over them afterwards.
                viewModel.setDefaultMode()
            }
            if (extras.containsKey("QR_BEAN")) viewModel.setProgram(
                extras.getSerializable("QR_BEAN") as QrDetailBean
            )
        }
        viewModel.selectRes.observe(this) {
            val intent = Intent(
                this@QrProgramEditActivity,
                ProgramSelectActivity::class.java
            )
            val isQr = true
            intent.putExtra("isQr", isQr)
            intent.putExtra("index1", viewModel.selectChargeBean.batteryType.position)
            // Looks for the current cell in the battery type's cell list. For example, with three
            // cells where the third equals the current cell, index2 is 2. If no entry matches,
            // index2 is left out of the intent.
            var i = 0
            val len = viewModel.selectChargeBean.batteryType.cells.size
            while (i < len) {
                if (viewModel.selectChargeBean.cell == viewModel.selectChargeBean.batteryType.cells[i]) {
                    intent.putExtra("index2", i)
                    break
                }
                i++
            }
            intent.putExtra("index3", viewModel.selectChargeBean.mode.position)
            // Request code 1 must match the check in onActivityResult, or the selection is never
            // applied.
            this@QrProgramEditActivity.startActivityForResult(intent, 1)
        }
        viewModel.nameDialog.observe(this) {
            val name =
                binding!!.settingName.let {
                    EditNameControl(
                        this@QrProgramEditActivity,
                        it,
                        "Barcode Name",
                        viewModel.name.get(),
                        R.string.barcode_name
                    )
                }!!.showDialog()
            // The edited name is written back to the view model's name field, which feeds the
            // binding.
            name.onEditNameListener { name: String? -> viewModel.name.set(name) }
        }
        viewModel.tokenExpiredCall.observe(this, object : Observer<Int> {
            override fun onChanged(code: Int) {
                tokenExpiredDialog(code)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && data != null) {
            val extras = data.extras
            // Results under code 1 that carry no data or no "select" entry leave the current
            // selection unchanged.
            if (extras!!.containsKey("select")) viewModel.setSelectCharge(extras.getSerializable("select") as SelectChargeBean)
        }
    }

    private fun tokenExpiredDialog(code: Int) {
        SDialog.Builder(this@QrProgramEditActivity)
            .setMessage(this@QrProgramEditActivity.getString(R.string.token_expired))
            .setCancel(
                this@QrProgramEditActivity.getString(R.string.Cancel),
                object : SDialog.OnSClickListener {
                    override fun onClick(dialog: SDialog?) {
                        // Guest mode is switched on before the retry below, so the repeated add,
                        // update or default load runs with it set.
                        Constant.isGuestMode = true
                        when (code) {  //0 添加   1 修改   2 默认修改
                            0 -> viewModel.addQR()
                            1 -> viewModel.updateQR()
                            2 -> viewModel.setDefaultMode()
                        }
                        dialog!!.cancel()
                    }
                }).addItem(
                this@QrProgramEditActivity.getString(R.string.go_sign)
            ).setItemListener { dialog, _ ->
                this@QrProgramEditActivity.startActivity(LoginActivity::class.java)
                dialog!!.cancel()
            }.create().show()
    }
}
