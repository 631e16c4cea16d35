/*
 * Turns McHomeViewModel signals into dialogs and screen changes for the charger home screen. A
 * value on show opens the about dialog, a direct jump to the update screen, or a normal or forced
 * upgrade prompt. Text on upgrading goes into whichever SDialog is held. Each show value clears
 * viewModel.isResume, which pauses the view model's polling, and cancelling the about or upgrade
 * dialog sets it back. The back key leaves through toSearchPage rather than the default finish.
 */
package com.lorririx.skyrccharge.model.mc_home

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.McAboutLayoutBinding
import com.lorririx.skyrccharge.databinding.McHomeActivityBinding
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.view.SimpleDialog

class McHomeActivity:BaseActivity<McHomeActivityBinding,McHomeViewModel>() {

    /**
     * Holds only the latest SDialog; each new show value dismisses it first, and the upgrading
     * observer writes into it.
     */
    private var sDialog: SDialog? = null
    /**
     * Set only when an upgrade prompt opens; an upgrading message equal to it counts as
     * completion.
     */
    private var  upOverStr = ""
    override fun initLyaoutId(): Int =R.layout.mc_home_activity
    override fun initVariableId(): Int =60

    override fun initData() {
        super.initData()
        // Any open dialog is dismissed and polling paused before the dialog chosen by the value
        // opens; a value outside the four constants just leaves polling paused.
        viewModel.show.observe(this, Observer {
            if (sDialog != null){
                if (sDialog!!.isShowing){
                    sDialog?.dismiss()
                }
            }
            viewModel.isResume = false
            when(it){
                McHomeViewModel.ABOUT->{
                    aboutShow()
                }
                McHomeViewModel.SAME_VERSION_UPGRADE->{
                    shwoUpgrade(false)
                }
                McHomeViewModel.SHOW_UPGRADE_DIALOG ->{
                    upOverStr = getString(R.string.firmware_update_success)
                    forceUpgrade(false)
                }
                McHomeViewModel.SHOW_FORCE_UPGRADE_DIALOG ->{
                    upOverStr = getString(R.string.firmware_update_success)
                    forceUpgrade(true)
                }
            }
        })
        viewModel.upgrading.observe(this, Observer {
            if (sDialog != null){
                // ignoreCase is false, so only an exact match with the success text relabels the
                // button and resumes polling; any other text, such as the failure message, only
                // replaces the dialog message.
                if (it.equals(upOverStr,false)){
                    sDialog?.cancelTv?.text = getString(R.string.AlertCancel)
                    viewModel.isResume = true
                }
                sDialog?.setMessage(it)
            }
        })
        viewModel.showTurboDialog.observe(this, Observer {
            showTurboDialog()
        })
    }

    /**
     * 关于弹窗
     */
    private fun aboutShow(){
        var dataBinding = DataBindingUtil.inflate<McAboutLayoutBinding>(
            layoutInflater, R.layout.mc_about_layout, null, false)
        dataBinding.viewModel = viewModel
        sDialog = SDialog.Builder(this).setInsetContent(dataBinding.root)
            //取消
            .setCancel(getString(R.string.Cancel)) { dialog ->
                dialog.dismiss()
                viewModel.isResume = true
            }
            .create()
        sDialog?.show()
    }

    /**
     * 是否强制升级
     * @param isForce Boolean
     */
    private fun forceUpgrade(isForce:Boolean){
        // Cancel resumes polling and calls viewModel.onResume, which registers the callback again
        // and starts another getData loop; the extra item opens the update screen marked
        // IS_MAIN_PAGE.
        sDialog = SDialog.Builder(this)
            // 标题
            .setTitle(R.string.firmware_update)
            // 内容
            .setMessage(getString(R.string.firmware_update_hint))
            // 取消 按钮
            .setCancel(getString(R.string.Cancel)) {
                it.dismiss()
                viewModel.isResume = true
                viewModel.onResume()
            }
            // 添加按钮 跳转更新Activity
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, id ->
                dialog.dismiss()
                shwoUpgrade(true)
            }.create()
        sDialog?.setOnCancelListener {
            viewModel.isResume = true
        }
        sDialog?.show()
        sDialog?.setCanceledOnTouchOutside(false)
        // Set after show, so neither back nor an outside touch closes the prompt; only its buttons
        // do.
        sDialog?.setCancelable(false)
        // A forced prompt also keeps the screen on, hides cancel so the update item is the only
        // way out, and restyles the second child of clickLay.
        if (isForce){
            sDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            sDialog?.cancelTv?.visibility = View.GONE
            sDialog?.clickLay?.getChildAt(1)?.setBackgroundResource(com.lorririx.module_base.R.drawable.shape_bottom1)
        }
    }

    /**
     * 跳转升级界面
     * @param isAutoShow Boolean
     */
    private fun shwoUpgrade(isAutoShow:Boolean){
        var bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE",56)
        if (isAutoShow){
            bundle.putBoolean("IS_MAIN_PAGE",true)
        }
        // isHaveNewVer true opens FirmwareUpdateActivity, false opens FirmwareUpdateNewActivity;
        // the !! expects device to be set already.
        val cls = if (viewModel.device.get()!!.isHaveNewVer) FirmwareUpdateActivity::class.java
                   else FirmwareUpdateNewActivity::class.java
        startActivity(cls,bundle)
    }

    /**
     * TURBO dialog
     */
    private fun showTurboDialog(){
        val simpleDialog = SimpleDialog(this)
        simpleDialog.show()
        simpleDialog.setSimpleOnclickListener(TurboDialogListener(simpleDialog,this))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            viewModel.toSearchPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
