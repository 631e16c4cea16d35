/*
 * Runs the firmware update screen: it keeps the display on, copies the launch extras into the view
 * model, and holds the back key while an upgrade is running. The view model asks for a password by
 * emitting on upgradePasswordDialog, and the activity answers each emission with a dialog. A
 * correct password dismisses the dialog and hands control back through startUpgradeAfterPassword.
 * The view model instance itself is created in getDataBinding.
 */
package com.dorbero.lab.model.update

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager

import com.dorbero.lab.R
import com.dorbero.lab.databinding.LapFirmwareUpdateActivityBinding
import com.dorbero.lab.dialog.PasswordDialog
import com.lorririx.library.base.BaseActivity
import com.lorririx.module_base.utils.LanguageUtil

class FirmwareUpdateActivity :
    BaseActivity<LapFirmwareUpdateActivityBinding, FirmwareUpdateViewModel>() {

    private var upgradePasswordDialog: PasswordDialog? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK,
                -> {
                // 升级期间忽略返回键，等待升级完成
                if (viewModel.isUpgrading) {
                    true  // 消费事件，忽略
                } else {
                    // When no upgrade is running, back goes through the view model's left-icon
                    // handler instead of the default finish, and the key is still consumed.
                    viewModel.leftIconOnClick()
                    true
                }
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LanguageUtil.initLanguage(this)
        // Without extras, upgradeType falls back to 0 and direct update to false.
        viewModel.upgradeType = extras?.getInt("upgrade_type", 0) ?: 0
        // 是否直接升级
        viewModel.isDirectUpdate = extras?.getBoolean("is_direct_update", false) ?: false
        // Copies the direct-update flag into the observable that layout bindings can read.
        viewModel.isDialogSkip.set(viewModel.isDirectUpdate)
        viewModel.loadDeviceInfo()
        viewModel.upgradePasswordDialog.observe(this){
            showUpgradePasswordDialog()
        }
        viewModel.checkAndStartDirectUpgrade()
    }

    private fun showUpgradePasswordDialog() {
        // A repeated request does nothing while a dialog is already showing, and a dismissed
        // dialog is replaced by a new instance.
        if (upgradePasswordDialog != null){
            if (upgradePasswordDialog!!.isShowing){
                return
            }
        }
        upgradePasswordDialog = PasswordDialog(
            this,
            R.style.ActionSheetDialogStyle,
            getString(com.lorririx.library.R.string.firmware_update),
            false
        )
        upgradePasswordDialog!!.setOnSelectClickListener(object :
            PasswordDialog.OnSelectClickListener{
            override fun onSelectClick(password: String?) {
                // A wrong password leaves the dialog open and shows its error, so the user can try
                // again.
                if (viewModel.verifyUpgradePassword(password)){
                    upgradePasswordDialog!!.dismiss()
                    viewModel.startUpgradeAfterPassword()
                }else{
                    upgradePasswordDialog!!.showErrorInfo()
                }
            }

            override fun onCancel() {
                upgradePasswordDialog!!.dismiss()
            }
        })
        upgradePasswordDialog!!.show()
        // Back presses and outside touches cannot close the dialog, so only onCancel or a correct
        // password dismisses it.
        upgradePasswordDialog!!.setCancelable(false)
    }

    override fun getDataBinding(): LapFirmwareUpdateActivityBinding {
        viewModel = FirmwareUpdateViewModel()
        return LapFirmwareUpdateActivityBinding.inflate(layoutInflater)
    }

}
