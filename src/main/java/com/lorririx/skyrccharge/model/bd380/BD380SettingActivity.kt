/*
 * Runs the BD380 settings screen: the back key is routed to the view model, and a power slider is
 * set up before its value arrives. The view model's init event moves the slider to the stored
 * power. Two other events open bottom choice dialogs for volume and LCD backlight, write the
 * chosen entry back into the view model and save it.
 */
package com.lorririx.skyrccharge.model.bd380

import android.view.KeyEvent
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.Bd380SettingActivityBinding
import com.tobery.libbottomdialog.BottomChoiceDialog

class BD380SettingActivity : BaseActivity<Bd380SettingActivityBinding, BD380SettingViewModel>() {
    private var sDialog: SDialog? = null
    private var upOverStr = ""

    /**
     * Back is consumed and handed to leftIconOnClick, so the default back handling never runs for
     * it; other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initLyaoutId(): Int {
        return R.layout.bd380_setting_activity
    }

    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(this)
        // The slider is configured before the init observer is registered, so setSelectNum always
        // acts on a set-up range.
        binding!!.systemPowerBt.setInitNum(100f, 380f, 100f, "w", 10f, 0, false)
        viewModel.init.observe(this) { aVoid ->
            binding!!.systemPowerBt.setSelectNum(viewModel.power)
        }
        viewModel.volumeDialog.observe(this) { aVoid ->
            val volumeDialog = BottomChoiceDialog(getString(R.string.volume), getString(R.string.Cancel), viewModel.volumeArray.toList()) { position: Int, choiceStr: String ->
                viewModel.volumePosition = position
                viewModel.volume.set(viewModel.volumeArray[viewModel.volumePosition])
                viewModel.save(0)
            }
            volumeDialog.show(supportFragmentManager, "volumeDialog")
        }

        viewModel.lcdDialog.observe(this) { aVoid ->
            val lcdDialog = BottomChoiceDialog(getString(R.string.lcd_backlight), getString(R.string.Cancel), viewModel.lcdArray.toList()) { position: Int, choiceStr: String ->
                viewModel.lcdPosition = position
                viewModel.lcd.set(viewModel.lcdArray[viewModel.lcdPosition])
                viewModel.save(1)
            }
            lcdDialog.show(supportFragmentManager, "lcdDialog")
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
