/*
 * Settings screen for an NC3000 charger. Each LiveData event from the view model opens a bottom
 * choice dialog. The picked index is stored in the view model, shown through an observable text
 * field, written to the repository's machine object, and then sent with setNc3000SystemSetting.
 * The temperature unit is the exception: it is sent through setNc3000Temp with the device mac
 * instead. A reset needs confirmation in an SDialog, and the back key is passed to the view
 * model's left icon handler.
 */
package com.lorririx.skyrccharge.model.nc3000

import android.view.KeyEvent
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.NcSettingActivityBinding
import com.tobery.libbottomdialog.BottomChoiceDialog

class NcSettingActivity :BaseActivity<NcSettingActivityBinding,NcSettingViewModel>(){
    override fun initLyaoutId(): Int {
        return R.layout.nc_setting_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(this)

        // Each emission builds and shows a new dialog, so one event opens one dialog, and no
        // dialog is cached between events.
        viewModel.sleepTimeDialog.observe(this){
            BottomChoiceDialog(getString(R.string.screen_off_time),
                getString(R.string.Cancel),
                viewModel.sleepTimeArray.toList()){
                    position,text->
                viewModel.sleepTimePosition = position
                viewModel.sleepTime.set(viewModel.sleepTimeArray[viewModel.sleepTimePosition])
                // This stores the value from sleepTimeIntArray rather than the index, so that
                // array must match sleepTimeArray in order and length. Picking position 2 shows
                // sleepTimeArray[2] and writes sleepTimeIntArray[2].
                viewModel.repository.machine.sleepTime = viewModel.sleepTimeIntArray[viewModel.sleepTimePosition]
                // The send comes after the machine field is written, the same order every
                // system-setting branch here keeps.
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager,"sleep_time")
        }

        viewModel.tempDialog.observe(this){
            BottomChoiceDialog(getString(R.string.temp_unit),
                getString(R.string.Cancel),
                viewModel.tempArray.toList()){
                    position,text->
                viewModel.tempPosition = position
                viewModel.tempUnit.set(viewModel.tempArray[viewModel.tempPosition])
                // info!! throws if info is still null when a unit is picked. The unit goes out as
                // the raw index, not through the machine object.
                viewModel.repository.setNc3000Temp(viewModel.info!!.mac,viewModel.tempPosition)
            }.show(supportFragmentManager,"nc_temp_unit")
        }

        viewModel.systemBeepDialog.observe(this){
            BottomChoiceDialog(getString(R.string.system_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.toList()){
                    position,text->
                viewModel.systemBeepPosition = position
                viewModel.systemBeep.set(viewModel.volumeArray[viewModel.systemBeepPosition])
                // Beep levels are written as the raw index, unlike sleep time (mapped through an
                // array) and backlight (index plus one).
                viewModel.repository.machine.systemBeep = viewModel.systemBeepPosition
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager,"nc_system_beep")
        }

        viewModel.notifyBeepDialog.observe(this){
            BottomChoiceDialog(getString(R.string.notify_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.toList()){
                    position,text->
                viewModel.notifyBeepPosition = position
                viewModel.notifyBeep.set(viewModel.volumeArray[viewModel.notifyBeepPosition])
                viewModel.repository.machine.notifyBeep = viewModel.notifyBeepPosition
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager,"nc_notify_beep")
        }

        viewModel.endNotifyBeepDialog.observe(this){
            BottomChoiceDialog(getString(R.string.end_notify_beep),
                getString(R.string.Cancel),
                viewModel.endNotifyArray.toList()){
                    position,text->
                viewModel.endNotifyBeepPosition = position
                viewModel.endNotifyBeep.set(viewModel.endNotifyArray[viewModel.endNotifyBeepPosition])
                // This uses endNotifyArray for its labels, but like the other beeps it writes the
                // plain position.
                viewModel.repository.machine.endNotifyBeep = viewModel.endNotifyBeepPosition
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager,"nc_end_notify_beep")
        }

        viewModel.lcdDialog.observe(this){
            BottomChoiceDialog(getString(R.string.lcd_backlight),
                getString(R.string.Cancel),
                viewModel.lcdArray.toList()){
                    position,text->
                viewModel.lcdPosition = position
                viewModel.lcd.set(viewModel.lcdArray[viewModel.lcdPosition])
                // the device counts backlight levels from 1
                viewModel.repository.machine.lcd = viewModel.lcdPosition+1
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager,"nc_lcd_bright")
        }

        viewModel.showResetDialog.observe(this){
            showResetDialog()
        }

    }

    private fun showResetDialog(){
        // The single added item starts the reset. Progress is shown first, then the current
        // machine is reset, and then the dialog is cancelled.
        SDialog.Builder(this).setMessage(R.string.sure_recoversystem).
        addItem(getString(R.string.AlertCancel)).setItemListener { dialog, which ->
            viewModel.showProgress()
            viewModel.repository.reset(viewModel.repository.machine)
            dialog.cancel()
        }.setCancel(getString(R.string.Cancel)).create().show()
    }

    /**
     * A back press is consumed by returning true, so the default handler never runs for it and
     * leftIconOnClick decides what happens. Every other key falls through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
