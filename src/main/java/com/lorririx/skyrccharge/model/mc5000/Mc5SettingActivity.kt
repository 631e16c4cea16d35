/*
 * Turns the view model's dialog-request events into choice dialogs and writes each choice back.
 * For the charger settings, the picked index goes into a position field, the matching label goes
 * into an observable string, and a value goes onto repository.machine. setMc5000SystemSetting then
 * sends the settings. The temperature unit and the temperature-limit choices update the view
 * model's info record and save it through the repository, and do not call that method. The back
 * key and the factory-reset confirmation are also routed to the view model and repository.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.view.KeyEvent
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.databinding.Mc5SettingActivityBinding
import com.lorririx.skyrccharge.dialog.TempMaxDialog
import com.tobery.libbottomdialog.BottomChoiceDialog

class Mc5SettingActivity : BaseActivity<Mc5SettingActivityBinding, Mc5SettingViewModel>() {
    private var tempMaxDialog: TempMaxDialog? = null
    /**
     * Every observer is registered with the activity as lifecycle owner. Each event builds a fresh
     * dialog, so nothing from an earlier dialog is reused.
     */
    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(this)

        //弹出系统警告音设置
        viewModel.systemBeepDialog.observe(this) {
            val systemBeepDialog = BottomChoiceDialog(
                getString(R.string.system_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.asList()
            ) { i: Int, s: String ->
                viewModel.systemBeepPosition = i
                // The position is stored first so the label and the machine field read the same
                // index. The machine gets the raw index: picking the third volume entry stores 2.
                viewModel.systemBeep.set(viewModel.volumeArray[viewModel.systemBeepPosition])
                viewModel.repository.machine.systemBeep = viewModel.systemBeepPosition
                viewModel.setMc5000SystemSetting()
            }
            systemBeepDialog.show(supportFragmentManager, "system_beep")
        }
        //弹出熄屏时间设置
        viewModel.sleepTimeDialog.observe(this) {
            val sleepTimeDialog = BottomChoiceDialog(
                getString(R.string.screen_off_time),
                getString(R.string.Cancel),
                viewModel.sleepTimeArray.asList()
            ) { i: Int, s: String ->
                viewModel.sleepTimePosition = i
                viewModel.sleepTime.set(viewModel.sleepTimeArray[viewModel.sleepTimePosition])
                // Unlike the beep settings, the machine gets the number at the same index of
                // sleepTimeIntArray, not the index itself. sleepTimeArray and sleepTimeIntArray
                // must therefore keep the same length and order.
                viewModel.repository.machine.sleepTime = viewModel.sleepTimeIntArray[viewModel.sleepTimePosition]
                viewModel.setMc5000SystemSetting()
            }
            sleepTimeDialog.show(supportFragmentManager, "sleep_time")
        }
        //通知提醒音量
        viewModel.notifyBeepDialog.observe(this) {
            val sleepTimeDialog = BottomChoiceDialog(
                getString(R.string.notify_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.asList()
            ) { i: Int, s: String ->
                viewModel.notifyBeepPosition = i
                viewModel.notifyBeep.set(viewModel.volumeArray[viewModel.notifyBeepPosition])
                viewModel.repository.machine.notifyBeep = viewModel.notifyBeepPosition
                viewModel.setMc5000SystemSetting()
            }
            sleepTimeDialog.show(supportFragmentManager, "notify_beep")
        }
        //结束提醒音量
        viewModel.endNotifyBeepDialog.observe(this) {
            val sleepTimeDialog = BottomChoiceDialog(
                getString(R.string.end_notify_beep),
                getString(R.string.Cancel),
                viewModel.endNotifyArray.asList()
            ) { i: Int, s: String ->
                viewModel.endNotifyBeepPosition = i
                // The labels come from endNotifyArray rather than volumeArray, but the machine
                // still receives the plain index.
                viewModel.endNotifyBeep.set(viewModel.endNotifyArray[viewModel.endNotifyBeepPosition])
                viewModel.repository.machine.endNotifyBeep = viewModel.endNotifyBeepPosition
                viewModel.setMc5000SystemSetting()
            }
            sleepTimeDialog.show(supportFragmentManager, "end_notify_beep")
        }
        //LCD亮度选择框
        viewModel.lcdDialog.observe(this) {
            BottomChoiceDialog(
                getString(R.string.lcd_backlight),
                getString(R.string.Cancel),
                viewModel.lcdArray.asList()
            ) { i, s ->
                //设置新的亮度
                viewModel.lcdPosition = i
                viewModel.lcd.set(viewModel.lcdArray[viewModel.lcdPosition])
                // The machine's lcd value is one-based: the first entry (index 0) stores 1 and the
                // fifth stores 5.
                viewModel.repository.machine.lcd = viewModel.lcdPosition + 1
                viewModel.setMc5000SystemSetting()
            }.show(supportFragmentManager, "lcd_bright")
        }
        //警告提醒设置
        viewModel.warningDialog.observe(this) {
            val sleepTimeDialog = BottomChoiceDialog(
                getString(R.string.mc5k_warning),
                getString(R.string.Cancel),
                viewModel.warningArray.asList()
            ) { i: Int, s: String ->
                viewModel.warningPosition = i
                viewModel.warning.set(viewModel.warningArray[i])
                // The stored flag is inverted from the list index: index 0 stores 1 and every
                // other index stores 0.
                viewModel.repository.machine.warning = if (i == 0) {
                    1
                } else {
                    0
                }
                viewModel.setMc5000SystemSetting()
            }
            sleepTimeDialog.show(supportFragmentManager, "mc5k_warning")
        }
        //显示温度单位选择
        viewModel.tempDialog.observe(this) {
            val tempDialog = BottomChoiceDialog(
                getString(R.string.temp_unit),
                getString(R.string.Cancel),
                viewModel.tempArray.asList()
            ) { i: Int, s: String ->
                viewModel.tempPosition= i
                // The unit is kept only on the app side. It is written to info and to the saved
                // device matched by its mac, and no settings command is sent.
                viewModel.tempUnit.set(viewModel.tempArray[viewModel.tempPosition])
                //设备信息中温度单位存储改变
                viewModel.info!!.tempUnit=viewModel.tempPosition
                viewModel.repository.updateDevicesByUnit(viewModel.tempPosition,viewModel.info!!.mac)
                // Index 0 displays ℃ and any other index displays ℉.
                viewModel.tempUnitStr.set(if (viewModel.info!!.tempUnit == 0) "℃" else "℉")
            }
            tempDialog.show(supportFragmentManager, "temp_unit")
        }

        //显示系统恢复出厂设置提示框
        viewModel!!.showResetDialog.observe(this) {
            showResetDialog()
        }
        //温度上限设置框
        viewModel!!.tempMaxDialog.observe(this){
            // Further events are ignored while the dialog is open, so a second dialog is never
            // stacked over the first.
            if (tempMaxDialog?.isShowing == true) {
                return@observe
            }
            // The dialog is built from the current info fields. Each stored 1/0 value becomes a
            // boolean: tempSwitch 1 means on, and tempUnit 0 or tempMaxDialogUnit 0 means Celsius.
            tempMaxDialog = TempMaxDialog(
                this@Mc5SettingActivity, R.style.ActionSheetDialogStyle, viewModel.info!!.tempBeans,
                viewModel.info!!.tempSwitch == 1,
                viewModel.info!!.tempUnit == 0,
                viewModel.info!!.tempMaxDialogUnit == 0
            )
            tempMaxDialog!!.setOnSelectClickListener(object : TempMaxDialog.OnSelectClickListener {
                // The returned values are mapped back to 1/0. The whole info record is saved with
                // updateDevices, then the summary text shows open or off.
                override fun onClick(tempBeans: ArrayList<TempBean>, isOpen: Boolean, isCelsius: Boolean) {
                    viewModel.info!!.tempBeans = tempBeans
                    viewModel.info!!.tempSwitch = if (isOpen) 1 else 0
                    viewModel.info!!.tempMaxDialogUnit=if(isCelsius) 0 else 1
                    viewModel.repository.updateDevices(viewModel.info)
                    viewModel.tempSwitchStr.set(getString(if(viewModel.info!!.tempSwitch==1)R.string.curve_open else R.string.off))
                }
            })
            if(!tempMaxDialog!!.isShowing){
                tempMaxDialog!!.show()
                // The dialog is made non-cancelable once shown, so back or outside taps cannot
                // dismiss it.
                tempMaxDialog!!.setCancelable(false)
            }
            val manager = windowManager
            val defaultDisplay = manager.defaultDisplay
            val params = tempMaxDialog!!.window!!.attributes
            // The width can only be changed after show, when the window exists. It is set to the
            // display width minus 4 pixels.
            params.width = defaultDisplay.width - 4
            tempMaxDialog!!.window!!.attributes = params
        }
    }

    /**
     * 恢复出厂设置前的提示框
     */
    private fun showResetDialog() {
        SDialog.Builder(this)
            .setMessage(R.string.sure_recoversystem)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { sDialog, which ->
                viewModel!!.showProgress()
                // Progress is shown before the reset request is passed the current machine, and
                // the dialog is cancelled right after the call.
                viewModel!!.repository!!.reset(viewModel!!.repository!!.machine)
                sDialog.cancel()
            }
            .setCancel(getString(R.string.Cancel))
            .create()
            .show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and sent to the same handler as the left icon. All other keys keep the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Supplies BaseActivity with the layout to inflate for the binding.
     */
    override fun initLyaoutId(): Int {
        return R.layout.mc5_setting_activity
    }

    /**
     * This id is the binding variable that receives the view model.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
