/*
 * Runs the firmware upgrade screen and routes its view model's events to dialogs and layout
 * changes. initData reads the upgrade size and the main-page flag from the launching intent. For a
 * main-page entry it either requests the password dialog, when RTAppManager reports debug, or
 * schedules startMainPageUpgrade. It then observes three view model events: one opens the
 * new-version dialog, one opens the password dialog, and one resizes the tip content area. The
 * back key is consumed here and handed to the view model unless an upgrade is running.
 */
package com.lorririx.skyrccharge.model.update

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import com.dorbero.lab.manager.RTAppManager
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.FirmwareUpdateActivityBinding
import com.lorririx.skyrccharge.dialog.PasswordDialog
import com.lorririx.skyrccharge.utils.DisplayUtils
import com.lorririx.skyrccharge.view.UpdateDialog

// 固件升级界面
class FirmwareUpdateActivity : BaseActivity<FirmwareUpdateActivityBinding, FirmwareUpdateViewModel>() {

    /**
     * Replaced on each showUpdateDialog call; the confirm listener acts on whichever dialog the
     * field holds when it is clicked.
     */
    private var updateDialog: UpdateDialog? = null
    /**
     * Kept so that showUpgradePasswordDialog can skip building a second dialog while one is still
     * showing.
     */
    private var upgradePasswordDialog: PasswordDialog? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both back branches return true, so the default back handling never runs; while
        // isUpgrading is set the press does nothing at all.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回
            if (viewModel.isUpgrading) return true
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initLyaoutId(): Int {
        return R.layout.firmware_update_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        intent.extras?.let { bundle ->
            if (bundle.containsKey("UPGRADE_SIZE")) {
                // containsKey already ensures the key exists, so the default of 56 is used only if
                // the stored value is not an int.
                viewModel.upgradeSize = bundle.getInt("UPGRADE_SIZE", 56)
                // IS_MAIN_PAGE is read only when UPGRADE_SIZE is present; without it, no upgrade
                // or password request starts from here.
                if (bundle.getBoolean("IS_MAIN_PAGE", false)) {
                    viewModel.isMainPageEntry = true
                    if (RTAppManager.getInstance().isDebug) {
                        viewModel.upgradePasswordDialog.call()
                    } else {
                        // Posted: the view model's initData runs at ON_CREATE, after this, and cancels its delays.
                        window.decorView.post { viewModel.startMainPageUpgrade() }
                    }
                }
            }
        }
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LanguageUtil.initLanguage(this)
        viewModel.newVerDialog.observe(this) {
            showUpdateDialog()
        }
        viewModel.upgradePasswordDialog.observe(this) {
            showUpgradePasswordDialog()
        }
        // Sets the content area's height to the bottom bar plus the text height, capped at the
        // room height minus the top bar. For example, room 2000, top 300, bottom 400 and text 1500
        // give 1900, which is capped to 1700.
        viewModel.countTipUiHeightCall.observe(this){
            if (TextUtils.isEmpty(it)) return@observe
            binding.contentTv.text = it
            // Heights are read in a posted block so that they come from a layout pass that already
            // includes the new text.
            binding.contentTv.post{
                binding.contentTv.text = it
                val screenHeight = binding.roomLl.height
                val layParam = binding.contentRl.layoutParams
                val bottomHeight = binding.bottomUiLl.height
                val topHeight = binding.topUiLl.height
                val tvH = binding.contentTv.height
                var contentHeight = bottomHeight + tvH
                val maxHeight = screenHeight - topHeight;
                Log.e("topUiLl","countTipUiHeightCall2 000   " +
                        "screenHeight:${screenHeight}   " +
                        "top:${topHeight}   bottom:${bottomHeight}   maxHeight:$maxHeight    contentHeight:$contentHeight")
                if (contentHeight>maxHeight){
                    contentHeight = maxHeight
                }
                layParam.height = contentHeight
                binding.contentRl.layoutParams = layParam
                Log.e("topUiLl","countTipUiHeightCall2 111   " +
                        "screenHeight:${screenHeight}   tvH:${tvH}   contentHeight:$contentHeight   " +
                        "maxHeight:$maxHeight    ${DisplayUtils.dp2px(MyApp.getInstance(), 150f)}")
            }
        }
    }

    /**
     * Creates a new non-cancelable dialog on every call. Confirming resets the view model's data,
     * shows progress and calls showUpgrade 1000 ms later.
     */
    fun showUpdateDialog() {
        updateDialog = UpdateDialog(this, object : UpdateDialog.onSimpleOnclickListener {
            override fun onClick() {
                updateDialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                updateDialog!!.dismiss()
                viewModel.initAllData()
                viewModel.showProgress()
                viewModel.delay({ viewModel.showUpgrade() }, 1000)

            }
        })
        updateDialog!!.show()
        updateDialog!!.setCancelable(false)
    }

    /**
     * 显示升级密码弹窗
     */
    private fun showUpgradePasswordDialog() {
        // Stops a repeated event from stacking a second password dialog on top of a visible one.
        if (upgradePasswordDialog != null && upgradePasswordDialog!!.isShowing) return
        upgradePasswordDialog = PasswordDialog(
            this,
            R.style.ActionSheetDialogStyle,
            getString(R.string.firmware_update),
            false
        )
        upgradePasswordDialog!!.setOnSelectClickListener(object : PasswordDialog.OnSelectClickListener {
            override fun onSelectClick(password: String) {
                if (viewModel.verifyUpgradePassword(password)) {
                    upgradePasswordDialog!!.dismiss()
                    viewModel.onUpgradePasswordPassed()
                } else {
                    // A wrong password leaves the dialog open with its error shown, so the user
                    // can retry.
                    upgradePasswordDialog!!.showErrorInfo()
                }
            }

            override fun onCancel() {
                upgradePasswordDialog!!.dismiss()
                // When the screen was opened from the main page, cancelling closes it. From other
                // entries the user stays on the screen.
                if (viewModel.isMainPageEntry) {
                    viewModel.finish()
                }
            }
        })
        upgradePasswordDialog!!.show()
        upgradePasswordDialog!!.setCancelable(false)
    }
}
