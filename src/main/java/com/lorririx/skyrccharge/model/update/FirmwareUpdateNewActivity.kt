/*
 * Runs a simpler firmware upgrade screen with a password-gated repair upgrade. initData stores the
 * upgrade size from the intent, keeps the screen awake and shows a password dialog whenever the
 * view model requests one. A correct password starts startRepairUpgrade. The back key is consumed
 * and handed to the view model unless an upgrade is running.
 */
package com.lorririx.skyrccharge.model.update

import android.view.KeyEvent
import android.view.WindowManager
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.FirmwareUpdateNewActivityBinding
import com.lorririx.skyrccharge.dialog.PasswordDialog

// 固件升级界面 new
class FirmwareUpdateNewActivity :
    BaseActivity<FirmwareUpdateNewActivityBinding, FirmwareUpdateNewViewModel>() {
    /**
     * Kept so that a second request does not stack another dialog while one is still visible.
     */
    private var upgradePasswordDialog: PasswordDialog? = null

    /**
     * Returns true for back in both branches, so the press is ignored while isUpgrading is set.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回
            if (viewModel.isUpgrading) return true
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initLyaoutId(): Int {
        return R.layout.firmware_update_new_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        intent.extras?.let { bundle ->
            if (bundle.containsKey("UPGRADE_SIZE")) {
                // The default of 56 applies only if UPGRADE_SIZE holds a non-int value, because
                // the key's presence has already been checked.
                viewModel.upgradeSize = bundle.getInt("UPGRADE_SIZE", 56)
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LanguageUtil.initLanguage(this)
        viewModel.upgradePasswordDialog.observe(this) {
            showUpgradePasswordDialog()
        }
    }


    /**
     * 显示升级密码弹窗
     */
    private fun showUpgradePasswordDialog() {
        if (upgradePasswordDialog != null && upgradePasswordDialog!!.isShowing) return
        upgradePasswordDialog = PasswordDialog(
            this,
            R.style.ActionSheetDialogStyle,
            getString(R.string.firmware_update),
            false
        )
        upgradePasswordDialog!!.setOnSelectClickListener(object : PasswordDialog.OnSelectClickListener {
            override fun onSelectClick(password: String) {
                // A rejected password keeps the dialog open and shows its error, so the user can
                // retry.
                if (viewModel.verifyUpgradePassword(password)) {
                    upgradePasswordDialog!!.dismiss()
                    viewModel.startRepairUpgrade()
                } else {
                    upgradePasswordDialog!!.showErrorInfo()
                }
            }

            // Cancelling only closes the dialog, and the screen stays open.
            override fun onCancel() {
                upgradePasswordDialog!!.dismiss()
            }
        })
        upgradePasswordDialog!!.show()
        upgradePasswordDialog!!.setCancelable(false)
    }
}
