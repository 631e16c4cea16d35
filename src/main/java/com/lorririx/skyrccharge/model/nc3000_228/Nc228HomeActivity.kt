/*
 * Sets up the home screen for this charger model: it sizes a stacked battery graphic from the
 * screen width and then watches view-model live data to open firmware-upgrade, turbo, stop-charge
 * and mode-selection dialogs. The dialog callbacks call back into the view model and its
 * repository, so confirming turbo or stop shows progress and sends a command for the current
 * device. The upgrade and mode dialogs are kept in fields so a later event can dismiss or reuse
 * them. Pressing back sends the user to the search page.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.Nc228HomeActivityBinding
import com.lorririx.skyrccharge.utils.DisplayUtils
import com.lorririx.skyrccharge.view.SelectModeDialog
import com.lorririx.skyrccharge.view.SimpleDialog
import com.lorririx.skyrccharge.view.StopChargeDialog

class Nc228HomeActivity : BaseActivity<Nc228HomeActivityBinding, Nc228HomeViewModel>() {

    private var sDialog: SDialog? = null
    private var selectModeDialog: SelectModeDialog? = null

    override fun initLyaoutId(): Int {
        return R.layout.nc_228_home_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val width=resources.displayMetrics.widthPixels
        // The graphic is twice the screen width, and every other size comes from it. For a 1080 px
        // wide screen, battWidth is 2160, battHeight is 830 (2160/2.6 truncated), the middle strip
        // is 86 and the bottom strip is 69, both by integer division.
        var battWidth=width*2
        val battHeight=(battWidth/2.6).toInt()
        val battMidHeight=battWidth/25
        val battBottomHeight=battWidth/31

        val battBgLP=binding.battBg.layoutParams
        battBgLP.width=battWidth
        battBgLP.height=battHeight
        binding.battBg.layoutParams=battBgLP

        val battMidBgLP=binding.battMidBg.layoutParams
        battMidBgLP.width=battWidth
        battMidBgLP.height=battMidHeight
        binding.battMidBg.layoutParams=battMidBgLP

        val battBottomBgLP=binding.battBottomBg.layoutParams
        battBottomBgLP.width=battWidth
        battBottomBgLP.height=battBottomHeight
        binding.battBottomBg.layoutParams=battBottomBgLP



        val lightLP=binding.lightLl.layoutParams as ViewGroup.MarginLayoutParams
        // The light row overlaps the battery's lower edge by 2dp, and the tip text starts 30dp
        // below that edge.
        lightLP.topMargin=battHeight- DisplayUtils.dp2px(MyApp.getInstance(),2f)
        binding.lightLl.layoutParams=lightLP

        val tipLP=binding.tipTv.layoutParams as ViewGroup.MarginLayoutParams
        tipLP.topMargin=battHeight+DisplayUtils.dp2px(MyApp.getInstance(),30f)
        binding.tipTv.layoutParams=tipLP
        // Each emission first closes any open upgrade dialog, so at most one is showing. A value
        // that matches neither constant only closes it.
        viewModel.show.observe(this,  {
            if (sDialog != null) {
                if (sDialog!!.isShowing) {
                    sDialog!!.dismiss()
                }
            }
            if (it == Nc228HomeViewModel.SHOW_UPGRADE_DIALOG) {
                forceUpgrade(false)
            } else if (it == Nc228HomeViewModel.SHOW_FORCE_UPGRADE_DIALOG) {
                forceUpgrade(true)
            }
        })

        viewModel.showTurboDialog.observe(this,  {
            showTurboDialog()
        })

        viewModel.showStopDialog.observe(this, {
            // A null value is ignored, so the stop dialog opens only when a port is given.
            if (it==null){
                return@observe
            }
            showStopDialog(it)

        })

        viewModel.showSelectModeDialog.observe(this, {

            showSelectModeDialog(it)
        })

        // Once the tip text is laid out, stretch the bottom background to fit it
        val vto=binding.tipTv.viewTreeObserver
        val onGlobalLayoutListener=object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener is removed before the layout params are changed. The new params
                // trigger another layout pass, and without the removal this code would run again
                // on every pass.
                binding.tipTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val tipHeight=binding.tipTv.height

                val battBottomBgLP=binding.battBottomBg.layoutParams
                battBottomBgLP.width=battWidth
                // This replaces the width/31 height set earlier with the measured tip height plus
                // 5dp, so the bottom background covers the tip text.
                battBottomBgLP.height=tipHeight+DisplayUtils.dp2px(MyApp.getInstance(),5f)
                binding.battBottomBg.layoutParams=battBottomBgLP

            }
        }
        vto.addOnGlobalLayoutListener(onGlobalLayoutListener)

    }

    /**
     * A forced upgrade hides the cancel button, so the only way out is the update item. Both kinds
     * cannot be dismissed by back or by touching outside. Cancelling a normal upgrade sets
     * isShowModeDialog.
     */
    private fun forceUpgrade(isForce: Boolean) {
        sDialog = SDialog.Builder(this)
            .setTitle(R.string.firmware_update)
            .setMessage(getString(R.string.firmware_update_hint))
            .setCancel(getString(R.string.Cancel)) { dlg ->
                dlg.dismiss()
                viewModel.isShowModeDialog = true
            }
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dlg, _ ->
                dlg.dismiss()
                viewModel.toUpdatePage()
            }
            .create()

        if (isForce) {
            sDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            sDialog!!.cancelTv.visibility = View.GONE
        }
        sDialog!!.show()
        sDialog!!.setCanceledOnTouchOutside(false)
        sDialog!!.setCancelable(false)
    }


    private fun showStopDialog(port: Int) {
        val dialog = StopChargeDialog(this@Nc228HomeActivity)
        dialog.show()
        dialog.setSimpleOnclickListener(object :
            StopChargeDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm(isAllCheck: Boolean) {
                viewModel.showProgress()
                // The repository gets 0 when "all" is checked. Otherwise it gets port+1, so port 0
                // is sent as 1.
                viewModel.repository.stopNc228Charge(viewModel.device.get()!!,if(isAllCheck){0} else {port+1})

                dialog.cancel()
            }
        })
    }

    private fun showTurboDialog() {
        val dialog = SimpleDialog(this@Nc228HomeActivity)
        dialog.show()
        dialog.setSimpleOnclickListener(object :
            SimpleDialog.onSimpleOnclickListener {
            override fun onCancel() {
                dialog.cancel()
            }

            override fun onConfirm() {
                viewModel.showProgress()
                // The device must already be set in the view model, because get()!! throws on
                // null.
                viewModel.repository.setNC3000TURBO(viewModel.device.get()!!)

                dialog.cancel()
            }
        })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here and goes to the search page instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.toSearchPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * false closes any showing mode dialog. true does nothing while one is already showing, and
     * otherwise builds and shows a new dialog.
     */
    fun showSelectModeDialog(isShow:Boolean){
        if (!isShow){
            if (selectModeDialog!=null){
                if (selectModeDialog!!.isShowing){
                    selectModeDialog!!.dismiss()
                }
            }
            return
        }else{
            if (selectModeDialog!=null){
                if (selectModeDialog!!.isShowing){
                    return
                }
            }
        }
        selectModeDialog=SelectModeDialog(this,object :SelectModeDialog.onSimpleOnclickListener{
            override fun onClick() {
                // While deviceMode is 2, clicking leaves the dialog open.
                if (viewModel.device.get()!!.deviceMode==2){
                    return
                }
                selectModeDialog!!.dismiss()
            }

        })
        val window = selectModeDialog!!.getWindow()
        if (window != null) {
            // A not-focusable, non-touch-modal window lets touches outside the dialog reach the
            // activity beneath it.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        selectModeDialog!!.show()
        selectModeDialog!!.setCancelable(false)
    }

}
