/*
 * Shows the charger's settings screen and turns each choice the user makes into an update of the
 * view model's state. The view model raises one LiveData event per setting. Each observer opens a
 * bottom choice dialog over the matching label array. A pick is written in order: first the
 * position field, then the bound text field, then the repository's machine record, and finally
 * setNc3000SystemSetting is called. The temperature unit skips the machine record and goes through
 * its own repository call. Reset goes through a confirmation dialog first.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.view.KeyEvent

import androidx.lifecycle.Observer

import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.Nc228SettingActivityBinding
import com.tobery.libbottomdialog.BottomChoiceDialog

class Nc228SettingActivity : BaseActivity<Nc228SettingActivityBinding, Nc228SettingViewModel>() {



    /**
     * The back key is consumed and handed to leftIconOnClick, so leaving the screen depends on
     * that method. Every other key falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                viewModel.leftIconOnClick()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initLyaoutId(): Int {
        return R.layout.nc_228_setting_activity
    }

    override fun initData() {
        super.initData()
        // This runs before any observer is registered, so the getString calls inside the dialogs
        // all run after it.
        LanguageUtil.initLanguage(this)



        // Every emission opens a fresh dialog. The chosen position is stored unchanged as the
        // machine's mode value.
        viewModel.modeDialog.observe(this, Observer {
            BottomChoiceDialog(
                getString(R.string.mode),
                getString(R.string.Cancel),
                viewModel.modeArray.toList()
            ) { position, item ->
                viewModel.modePosition = position
                // The position field is assigned first because this line and the machine write
                // both index with it rather than with the callback's position.
                viewModel.workMode.set(viewModel.modeArray[viewModel.modePosition])
                viewModel.repository.machine.mode = viewModel.modePosition
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager, "nc_mode")
        })


        viewModel.sleepTimeDialog.observe(this, Observer {
            BottomChoiceDialog(
                getString(R.string.screen_off_time),
                getString(R.string.Cancel),
                viewModel.sleepTimeArray.toList()
            ) { position, item ->
                viewModel.sleepTimePosition = position
                viewModel.sleepTime.set(viewModel.sleepTimeArray[viewModel.sleepTimePosition])
                // Unlike the other settings, the machine gets the value at this index in
                // sleepTimeIntArray, not the index itself. For example, picking position 2 stores
                // sleepTimeIntArray[2]. The label and int arrays must therefore keep the same
                // order and length.
                viewModel.repository.machine.sleepTime = viewModel.sleepTimeIntArray[viewModel.sleepTimePosition]
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager, "sleep_time")
        })

        viewModel.tempDialog.observe(this, Observer {
            BottomChoiceDialog(
                getString(R.string.temp_unit),
                getString(R.string.Cancel),
                viewModel.tempArray.toList()
            ) { position, item ->
                viewModel.tempPosition = position
                viewModel.tempUnit.set(viewModel.tempArray[viewModel.tempPosition])
                // The temperature unit is not stored on the machine and setNc3000SystemSetting is
                // not called. The position goes straight to setNc3000Temp with the device mac, and
                // info!! throws if info is null.
                viewModel.repository.setNc3000Temp(viewModel.info!!.mac, viewModel.tempPosition)
            }.show(supportFragmentManager, "nc_temp_unit")
        })

        // The system beep and notify beep dialogs share volumeArray, so their positions index the
        // same labels.
        viewModel.systemBeepDialog.observe(this, Observer {
            BottomChoiceDialog(
                getString(R.string.system_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.toList()
            ) { position, item ->
                viewModel.systemBeepPosition = position
                viewModel.systemBeep.set(viewModel.volumeArray[viewModel.systemBeepPosition])
                viewModel.repository.machine.systemBeep = viewModel.systemBeepPosition
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager, "nc_system_beep")
        })

        viewModel.notifyBeepDialog.observe(this, Observer {
            BottomChoiceDialog(
                getString(R.string.notify_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.toList()
            ) { position, item ->
                viewModel.notifyBeepPosition = position
                viewModel.notifyBeep.set(viewModel.volumeArray[viewModel.notifyBeepPosition])
                viewModel.repository.machine.notifyBeep = viewModel.notifyBeepPosition
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager, "nc_notify_beep")
        })

        viewModel.endNotifyBeepDialog.observe(this, Observer {
            BottomChoiceDialog(
                getString(R.string.end_notify_beep),
                getString(R.string.Cancel),
                viewModel.endNotifyArray.toList()
            ) { position, item ->
                viewModel.endNotifyBeepPosition = position
                viewModel.endNotifyBeep.set(viewModel.endNotifyArray[viewModel.endNotifyBeepPosition])
                viewModel.repository.machine.endNotifyBeep = viewModel.endNotifyBeepPosition
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager, "nc_end_notify_beep")
        })

        viewModel.lcdDialog.observe(this, Observer {
            BottomChoiceDialog(
                getString(R.string.lcd_backlight),
                getString(R.string.Cancel),
                viewModel.lcdArray.toList()
            ) { position, item ->
                viewModel.lcdPosition = position
                viewModel.lcd.set(viewModel.lcdArray[viewModel.lcdPosition])
                // The backlight level is stored one-based, so position 0 becomes lcd 1 and
                // position 2 becomes 3.
                viewModel.repository.machine.lcd = viewModel.lcdPosition + 1
                viewModel.setNc3000SystemSetting()
            }.show(supportFragmentManager, "nc_lcd_bright")
        })

        viewModel.showResetDialog.observe(this, Observer {
            showResetDialog()
        })
    }



    /**
     * The single listed item triggers the reset whatever position is reported. It shows progress,
     * passes the current machine record to reset, and then cancels the dialog.
     */
    private fun showResetDialog(){
        SDialog.Builder(this)
            .setMessage(R.string.sure_recoversystem)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, position ->
                viewModel.showProgress()
                viewModel.repository.reset(viewModel.repository.machine)
                dialog.cancel() }
            .setCancel(getString(R.string.Cancel))
            .create().show()
    }


}
