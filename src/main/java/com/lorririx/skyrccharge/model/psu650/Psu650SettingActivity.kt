/*
 * Settings screen that turns view model events into dialogs and sends the user's choice back to
 * the view model. Each observed event opens a bottom choice list built from one of the view
 * model's arrays, a rename dialog, or a factory reset confirmation. The chosen index or typed name
 * then goes to the matching apply method. Observers are registered in initData after the language
 * is initialised, and every dialog here is opened from one of them.
 */
package com.lorririx.skyrccharge.model.psu650

import android.text.InputFilter
import android.widget.EditText
import android.widget.RelativeLayout
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.Psu650SettingActivityBinding
import com.tobery.libbottomdialog.BottomChoiceDialog

class Psu650SettingActivity : BaseActivity<Psu650SettingActivityBinding, Psu650SettingViewModel>() {
    override fun initLyaoutId(): Int = R.layout.psu650_setting_activity

    override fun initVariableId(): Int = 60

    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(this)

        // A null event value means no name was supplied, so the dialog falls back to the bound
        // deviceName, or an empty string if that is unset.
        viewModel.nameDialog.observe(this) { nameNullable ->
            val currentName = nameNullable ?: viewModel.deviceName.get().orEmpty()
            showRenameDialog(currentName)
        }

        viewModel.languageDialog.observe(this) {
            // The callback's first argument is the position in the list, which is passed straight
            // to the apply method, so list order must match the order the view model expects.
            BottomChoiceDialog(
                getString(R.string.language),
                getString(R.string.Cancel),
                viewModel.languageArray.toList()
            ) { i, _ ->
                viewModel.applyLanguage(i)
            }.show(supportFragmentManager, "psu650_language")
        }

        viewModel.backlightDialog.observe(this) {
            BottomChoiceDialog(
                getString(R.string.lcd_backlight),
                getString(R.string.Cancel),
                viewModel.backlightArray.toList()
            ) { i, _ ->
                viewModel.applyBacklight(i)
            }.show(supportFragmentManager, "psu650_lcd")
        }

        viewModel.systemSoundDialog.observe(this) {
            BottomChoiceDialog(
                getString(R.string.notify_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.toList()
            ) { i, _ ->
                viewModel.applySystemSound(i)
            }.show(supportFragmentManager, "psu650_system_sound")
        }

        // Uses the same volumeArray as the system sound dialog, so both settings share one set of
        // choices and indices.
        viewModel.keySoundDialog.observe(this) {
            BottomChoiceDialog(
                getString(R.string.system_beep),
                getString(R.string.Cancel),
                viewModel.volumeArray.toList()
            ) { i, _ ->
                viewModel.applyKeySound(i)
            }.show(supportFragmentManager, "psu650_key_sound")
        }

        viewModel.screenOffDialog.observe(this) {
            BottomChoiceDialog(
                getString(R.string.screen_off_time),
                getString(R.string.Cancel),
                viewModel.screenOffArray.toList()
            ) { i, _ ->
                viewModel.applyScreenOff(i)
            }.show(supportFragmentManager, "psu650_screen_off")
        }

        viewModel.fanModeDialog.observe(this) {
            BottomChoiceDialog(
                getString(R.string.Fan_Mode),
                getString(R.string.Cancel),
                viewModel.fanModeArray.toList()
            ) { i, _ ->
                viewModel.applyFanMode(i)
            }.show(supportFragmentManager, "psu650_fan_mode")
        }

        viewModel.showResetDialog.observe(this) { showResetDialog() }
    }

    private fun showResetDialog() {
        // The single item is the confirm action; the cancel button closes the dialog without
        // touching the device.
        SDialog.Builder(this)
            .setMessage(R.string.sure_recoversystem)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, _ ->
                viewModel.showProgress()
                viewModel.factoryReset()
                dialog.cancel()
            }
            .setCancel(getString(R.string.Cancel)).create().show()
    }

    private fun showRenameDialog(currentName: String) {
        val input = EditText(this).apply {
            // The filter also applies to setText below, so a stored name longer than the limit
            // appears cut to 20 characters.
            filters = arrayOf(InputFilter.LengthFilter(DEVICE_NAME_MAX_LENGTH))
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
            setBackgroundResource(R.drawable.dialog_edit_text)
            setTextColor(getColor(com.lorririx.module_base.R.color.x_text_color_black))
            hint = getString(R.string.name)
            setText(currentName)
            // Cursor goes to the end of the (possibly length-filtered) text
            setSelection(text.length)
            // Raw pixel value applied only left and right, keeping the vertical padding from the
            // background drawable.
            val padding = 10
            setPadding(padding, paddingTop, padding, paddingBottom)
        }

        SDialog.Builder(this)
            .setTitle(getString(R.string.name))
            .setInsetContent(input)
            .addItem(getString(R.string.AlertCancel))
            .setItemListener { dialog, _ ->
                viewModel.applyDeviceName(input.text.toString())
                dialog.dismiss()
            }
            .setCancel(getString(R.string.Cancel)).create().show()
    }

    companion object {
        /**
         * Caps both the typed text and any prefilled name in the rename field.
         */
        private const val DEVICE_NAME_MAX_LENGTH = 20
    }
}
