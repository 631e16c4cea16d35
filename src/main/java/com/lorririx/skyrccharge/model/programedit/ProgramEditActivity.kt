/*
 * Screen for editing a charge program. It reads the IS_EDIT, select and BEAN extras into the view
 * model and closes at once when IS_EDIT is absent. It watches three view-model events: selectRes
 * opens ProgramSelectActivity with the current selection as indexes, chargeVoltageDialog asks for
 * confirmation before saving, and save saves directly. The selection screen returns its result
 * under request code 1 to onActivityResult, which passes the new SelectChargeBean back to the view
 * model.
 */
package com.lorririx.skyrccharge.model.programedit

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.databinding.ProgramEditActivityBinding
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ChargeVoltageDialog

class ProgramEditActivity : BaseActivity<ProgramEditActivityBinding, ProgramEditViewModel>() {

    /**
     * The view model is created here, together with the layout id, and later code reaches it with
     * !!.
     */
    override fun initLyaoutId(): Int {
        viewModel = ProgramEditViewModel()
        return R.layout.program_edit_activity
    }

    /**
     * 这只是variablehID
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Option labels are loaded before any extras are applied.
        viewModel!!.paramentAll = resources.getStringArray(R.array.paramentAll)
        val bundle = intent.extras
        // Without IS_EDIT nothing is bound or observed, and the else branch closes the screen.
        if (bundle != null && bundle.containsKey("IS_EDIT")) {
            val isEdit = bundle.getBoolean("IS_EDIT", false)
            viewModel!!.isEdit = isEdit;
            // select and BEAN are optional, and each is applied only when present. The casts
            // assume the extras hold those exact Serializable types.
            if (bundle.containsKey("select")) {
                val selectCharge = bundle.getSerializable("select") as SelectChargeBean;
                viewModel!!.setSelectCharge(selectCharge);
            }
            if (bundle.containsKey("BEAN")) {
                val program = bundle.getSerializable("BEAN") as ProgramBean;
                viewModel!!.setProgram(program);
            }

            viewModel!!.selectRes.observe(this,
                Observer {
                    val intent = Intent(this, ProgramSelectActivity::class.java);
                    //已经选择的项
                    intent.putExtra(
                        "index1",
                        viewModel!!.selectChargeBean.batteryType.position
                    );
                    val size: Int = viewModel!!.selectChargeBean.batteryType.cells.size
                    // index2 is the position in the battery type's cells list whose value equals
                    // the current cell count. For example, cells [1, 2, 3] with cell 2 gives
                    // index2 = 1. Null entries are skipped, and when nothing matches, index2 is
                    // not sent.
                    for (i in 0..<size) {
                        val cell: Int = viewModel!!.selectChargeBean.cell
                        val integer = viewModel!!.selectChargeBean.batteryType.cells.get(i)
                        if (integer != null && cell == integer) {
                            intent.putExtra("index2", i)
                            break
                        }
                    }
                    intent.putExtra("index3", viewModel!!.selectChargeBean.mode.position)
                    // Request code 1 is the only code onActivityResult handles.
                    startActivityForResult(intent, 1)
                });
            viewModel!!.chargeVoltageDialog.observe(this, object : Observer<String> {
                override fun onChanged(type: String) {
                    // A null or empty type string shows no dialog.
                    if (!TextUtils.isEmpty(type)) {
                        showChargeVoltageDialog(type)
                    }
                }

            })

            viewModel!!.save.observe(this, object : Observer<Void?> {
                override fun onChanged(data: Void?) {
                    // This path saves without the voltage confirmation dialog.
                    viewModel!!.save();

                }

            })


        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any returned data carrying select replaces the current
        // selection.
        if (requestCode == 1 && data != null) {
            val bundle = data.extras
            // This assumes the returned intent has extras whenever data is non-null.
            if (bundle!!.containsKey("select")) {
                val selectCharge = bundle.getSerializable("select") as SelectChargeBean;
                viewModel!!.setSelectCharge(selectCharge);
            }

        }
    }

    private fun showChargeVoltageDialog(above: String) {
        // The above value is filled into the tip text. save runs only from the dialog's listener,
        // which dismisses the dialog first.
        val message = StaticUtils.stringFormat(getString(R.string.charge_vol_above_tip), above)
        val dialog = ChargeVoltageDialog(this, message)
        dialog.setSimpleOnclickListener {
            dialog.dismiss()
            viewModel!!.save();
        }
        dialog.show()
    }

}
