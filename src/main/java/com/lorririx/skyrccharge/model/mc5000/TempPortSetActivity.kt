/*
 * Screen for reassigning temperature ports. The back key is routed to the view model's left icon
 * action. Each emission of the view model's tempPortDialog opens a SetTempPortDialog built from
 * curName, curTempPort and curPort. On OK, the chosen number is written into totalPort; if another
 * slot already holds that number, the two slots swap. All title strings are then refreshed from
 * the list. A reset confirmation dialog shows progress and sends a reset to the repository's
 * machine.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.view.KeyEvent
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.TempPortSetActivityBinding
import com.lorririx.skyrccharge.dialog.SetTempPortDialog
import com.lorririx.skyrccharge.utils.StaticUtils

class TempPortSetActivity : BaseActivity<TempPortSetActivityBinding, TempPortSetViewModel>() {

    var tempPortDialog: SetTempPortDialog? = null

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {

        // Back is consumed so that leftIconOnClick decides how to leave the screen; all other keys
        // get the default handling.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                viewModel!!.leftIconOnClick()
                return true
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initLyaoutId(): Int {
        return R.layout.temp_port_set_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(this)
        viewModel!!.tempPortDialog.observe(this) {
            // Skipping while a dialog is showing keeps repeated emissions from stacking dialogs on
            // top of each other.
            if (tempPortDialog != null && tempPortDialog!!.isShowing) {
                return@observe
            }
            tempPortDialog = SetTempPortDialog(
                this,
                R.style.ActionSheetDialogStyle,
                viewModel!!.curName,
                viewModel!!.curTempPort,
                viewModel!!.curPort.toString()
            )
            tempPortDialog!!.setOnSelectClickListener(object : SetTempPortDialog.OnSelectClickListener {
                override fun onOkClick(selectValue: String?) {
                    val selectValInt = StaticUtils.str2Int(selectValue)
                    // Choosing the port that is already current changes nothing.
                    if (viewModel!!.curPort == selectValInt) {
                        return
                    }
                    // This swap keeps the list free of duplicates; for example, [1,2,3] with
                    // curPort 1 and choice 3 gives index 0 and indexValue 2, so the list becomes
                    // [3,2,1].
                    if (viewModel!!.totalPort.contains(selectValInt)) {
                        val index = viewModel!!.totalPort.indexOf(viewModel!!.curPort)
                        val indexValue = viewModel!!.totalPort.indexOf(selectValInt)
                        viewModel!!.totalPort[index] = selectValInt!!
                        viewModel!!.totalPort[indexValue] = viewModel!!.curPort!!
                    } else {
                        // A number not yet in the list only overwrites the current slot; for
                        // example, [1,2,3] with curPort 2 and choice 5 gives [1,5,3].
                        val index = viewModel!!.totalPort.indexOf(viewModel!!.curPort)
                        viewModel!!.totalPort[index] = selectValInt!!
                    }
                    val size = viewModel!!.totalPort.size

                    // Titles are copied by position, so totalTitlePort needs at least as many
                    // entries as totalPort.
                    for (i in 0 until size) {
                        viewModel!!.totalTitlePort[i].set(viewModel!!.totalPort[i].toString())
                    }

                }

                override fun onCancel() {
                    tempPortDialog!!.dismiss()
                }

            })
            if (!tempPortDialog!!.isShowing) {
                tempPortDialog!!.show()
                // With cancelable off, back presses and outside taps do not close the dialog;
                // onCancel's dismiss does.
                tempPortDialog!!.setCancelable(false)
            }
            val display = windowManager.defaultDisplay
            val lp = tempPortDialog!!.window!!.attributes
            // The width is applied after show, making the dialog window span the display width
            // minus 4 pixels.
            lp.width = display.width - 4
            tempPortDialog!!.window!!.attributes = lp
        }
    }


    /**
     * 复位
     */
    private fun showResetDialog() {
        SDialog.Builder(this)
            .setMessage(R.string.sure_recoversystem)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog: SDialog, position: Int ->
                viewModel!!.showProgress()
                viewModel!!.repository!!.reset(viewModel!!.repository!!.machine)
                dialog.cancel()
            }
            .setCancel(getString(R.string.Cancel))
            .create()
            .show()
    }

}
