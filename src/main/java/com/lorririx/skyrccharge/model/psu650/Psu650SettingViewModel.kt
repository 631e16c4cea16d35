/*
 * Backs the PSU650 settings screen: it reads the device's system data into display strings and
 * sends the user's choices back as numbered setting writes. The device's data comes from
 * `repository.machine` (`info`); a property callback on it reacts to replies from the device,
 * clearing progress, refreshing text or closing the screen. `initData` must run `initArrays`
 * before any `apply*` call, because every text lookup indexes those arrays. A system query is
 * re-sent every second until the reply arrives, and `onDestory` cancels any pending retry.
 */
package com.lorririx.skyrccharge.model.psu650

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.Utils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.psu650.Psu650SystemData
import com.lorririx.skyrccharge.model.password.PasswordActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.util.Locale

class Psu650SettingViewModel : ToolbarViewModel() {

    /**
     * Re-read from the repository in `initData` and `onResume`, so it follows whichever machine is
     * current when the screen opens or returns.
     */
    var info: MachineBean? = repository.machine
    val deviceName = ObservableString("")
    val languageText = ObservableString("")
    val backlightText = ObservableString("")
    val systemSoundText = ObservableString("")
    val keySoundText = ObservableString("")
    val screenOffText = ObservableString("")
    val fanModeText = ObservableString("")
    val fwVersion = ObservableString("")
    val haveNewVer = ObservableBoolean(false)

    /**
     * Each of these signals the view to open a dialog; `nameDialog` also carries the current name
     * as its starting text.
     */
    val languageDialog = SingleLiveData<Void>()
    val backlightDialog = SingleLiveData<Void>()
    val systemSoundDialog = SingleLiveData<Void>()
    val keySoundDialog = SingleLiveData<Void>()
    val screenOffDialog = SingleLiveData<Void>()
    val fanModeDialog = SingleLiveData<Void>()
    val showResetDialog = SingleLiveData<Void>()
    val nameDialog = SingleLiveData<String>()

    /**
     * Filled only by `initArrays`; an `apply*` call made before it throws, since each one indexes
     * into these.
     */
    lateinit var languageArray: Array<String>
    lateinit var backlightArray: Array<String>
    lateinit var volumeArray: Array<String>
    lateinit var screenOffArray: Array<String>
    lateinit var fanModeArray: Array<String>
    lateinit var screenOffIntArray: Array<Int>

    private var languageIndex = 0
    /**
     * Backlight starts at index 1 of low/middle/high until device data arrives.
     */
    private var backlightIndex = 1
    private var systemSoundIndex = 0
    private var keySoundIndex = 0
    private var screenOffIndex = 0
    private var fanModeIndex = 0

    val languageCommand = BindingCommand<Void> { languageDialog.call() }
    val nameCommand = BindingCommand<Void> { nameDialog.setValue(deviceName.get()) }
    val backlightCommand = BindingCommand<Void> { backlightDialog.call() }
    val systemSoundCommand = BindingCommand<Void> { systemSoundDialog.call() }
    val keySoundCommand = BindingCommand<Void> { keySoundDialog.call() }
    val screenOffCommand = BindingCommand<Void> { screenOffDialog.call() }
    val fanModeCommand = BindingCommand<Void> { fanModeDialog.call() }
    /**
     * Opens `PasswordActivity` with `IS_EDIT` set to 2.
     */
    val changePwdCommand = BindingCommand<Void> {
        val bundle = Bundle()
        bundle.putInt("IS_EDIT", 2)
        startActivity(PasswordActivity::class.java, bundle)
    }
    val factoryResetCommand = BindingCommand<Void> { showResetDialog.call() }
    val fwVersionCommand = BindingCommand<Void> { openFirmwareUpdate() }

    /**
     * Stops the one-second retry loop in `queryPsu650System`; it is set only when the system-data
     * reply is seen.
     */
    private var isQuerySystemCmdSuccess = false

    // Property ids come from the generated data binding BR class
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                // System-data reply: mark the query done so retries stop, then show the received
                // values.
                67 -> {
                    isQuerySystemCmdSuccess = true
                    dismissProgress()
                    applySystemData(info!!.psu650SystemData)
                }

                33 -> refreshFirmware()
                // After this change the stored password and initial-load flag are reset and the
                // screen closes.
                32 -> {
                    repository.setPassword(info, "5793")
                    repository.setIsInitialLoad(info, true)
                    dismissProgress()
                    finish()
                }

                53 -> {
                    dismissProgress()
                    toast(R.string.stop_work_to_reset)
                }

                56 -> refreshFirmware()
                68 -> dismissProgress()
            }
        }
    }

    /**
     * Order matters here: the arrays are built before any data is applied, and the callback is
     * registered before the query is sent so the reply is not missed. Cached system data is shown
     * at once, then replaced when the reply arrives.
     */
    override fun initData() {
        super.initData()
        isQuerySystemCmdSuccess = false
        info = repository.machine
        initArrays()
        setTitleText(getString(R.string.setting))
        info?.addOnPropertyChangedCallback(callback)
        refreshDeviceName()
        refreshFirmware()
        info?.psu650SystemData?.let { applySystemData(it) }
        queryPsu650System()
        repository.getServerVersion(info, false)
    }

    /**
     * Re-attaches the callback that `onPause` removed and refreshes the text, since the machine or
     * its data may have changed while the screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        info = repository.machine
        info?.addOnPropertyChangedCallback(callback)
        refreshDeviceName()
        refreshFirmware()
        info?.psu650SystemData?.let { applySystemData(it) }
    }

    override fun onPause() {
        info?.removeOnPropertyChangedCallback(callback)
        super.onPause()
    }

    /**
     * Cancels a pending query retry so it does not fire after the screen is gone.
     */
    override fun onDestory() {
        super.onDestory()
        cancelDelay()
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    /**
     * Sends the query, then checks after 1000 ms; if no reply has set the flag, it calls itself
     * again. With no reply at all it keeps re-sending every second until the delay is cancelled.
     */
    fun queryPsu650System() {
        repository.queryPsu650System(info)
        delay({
            if (isQuerySystemCmdSuccess) {
                return@delay
            }
            queryPsu650System()
        }, 1000L)
    }

    /**
     * Only this setter clamps its position; for example, a position past the end selects the last
     * language.
     */
    fun applyLanguage(position: Int) {
        languageIndex = position.coerceIn(0, languageArray.lastIndex)
        languageText.set(languageArray[languageIndex])
        saveSetting(0, languageIndex)
    }

    fun applyBacklight(position: Int) {
        backlightIndex = position
        backlightText.set(backlightArray[position])
        saveSetting(1, position)
    }

    fun applySystemSound(position: Int) {
        systemSoundIndex = position
        systemSoundText.set(volumeArray[position])
        saveSetting(2, position)
    }

    fun applyKeySound(position: Int) {
        keySoundIndex = position
        keySoundText.set(volumeArray[position])
        saveSetting(3, position)
    }

    /**
     * The device takes minutes, not the list index: position 4 shows "10 min" and sends 10.
     */
    fun applyScreenOff(position: Int) {
        screenOffIndex = position
        screenOffText.set(screenOffArray[position])
        saveSetting(4, screenOffIntArray[position])
    }

    fun applyFanMode(position: Int) {
        fanModeIndex = position
        fanModeText.set(fanModeArray[position])
        saveSetting(5, position)
    }

    /**
     * The outcome arrives through the property callback, which either closes the screen or shows a
     * toast about stopping work first.
     */
    fun factoryReset() {
        repository.factoryResetPsu650(info)
    }

    /**
     * Blank input, or input that is only spaces, is ignored, as is a call with no machine.
     * `notifyChange` lets other observers of the machine pick up the new local name.
     */
    fun applyDeviceName(newName: String) {
        val safeDevice = info ?: return
        val finalName = newName.trim()
        if (finalName.isEmpty()) {
            return
        }
        safeDevice.localName = finalName
        repository.updateDevicesByName(finalName, safeDevice.mac)
        deviceName.set(finalName)
        safeDevice.notifyChange()
    }

    /**
     * `type` picks the setting (0 language, 1 backlight, 2 system sound, 3 key sound, 4 screen
     * off, 5 fan mode). Progress stays up until a callback branch dismisses it.
     */
    private fun saveSetting(type: Int, value: Int) {
        showProgress()
        repository.setPsu650System(info, type, value)
    }

    private fun initArrays() {
        languageArray = Utils.getContext().resources
            .getStringArray(R.array.language_psu650)
        volumeArray = arrayOf(
            getString(R.string.off),
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )
        backlightArray = arrayOf(
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )
        screenOffArray = arrayOf(
            getString(R.string.off),
            "1 ${getString(R.string.min)}",
            "3 ${getString(R.string.min)}",
            "5 ${getString(R.string.min)}",
            "10 ${getString(R.string.min)}",
            "15 ${getString(R.string.min)}",
            "30 ${getString(R.string.min)}",
            "60 ${getString(R.string.min)}",
            "120 ${getString(R.string.min)}"
        )
        screenOffIntArray = arrayOf(0, 1, 3, 5, 10, 15, 30, 60, 120)
        fanModeArray = arrayOf(
            getString(R.string.Quiet_Mode),
            getString(R.string.Performance_Mode)
        )
    }

    /**
     * Device values are clamped into each list's range so a bad value cannot index out of bounds.
     * Screen-off is matched by minutes instead: 30 gives index 6, while an unlisted value such as
     * 7 gives -1 and falls back to index 0, "off".
     */
    private fun applySystemData(data: Psu650SystemData) {
        languageIndex = data.language.coerceIn(0, languageArray.lastIndex)
        languageText.set(languageArray[languageIndex])
        backlightIndex = data.backlight.coerceIn(0, backlightArray.lastIndex)
        backlightText.set(backlightArray[backlightIndex])
        systemSoundIndex = data.systemSound.coerceIn(0, volumeArray.lastIndex)
        systemSoundText.set(volumeArray[systemSoundIndex])
        keySoundIndex = data.keySound.coerceIn(0, volumeArray.lastIndex)
        keySoundText.set(volumeArray[keySoundIndex])
        screenOffIndex = screenOffIntArray.indexOf(data.screenOffMinutes).let {
            if (it < 0) 0 else it
        }
        screenOffText.set(screenOffArray[screenOffIndex])
        fanModeIndex = data.fanMode.coerceIn(0, fanModeArray.lastIndex)
        fanModeText.set(fanModeArray[fanModeIndex])
    }

    /**
     * Prefers the user's local name, then the device's name, then the fixed label.
     */
    private fun refreshDeviceName() {
        val device = info ?: return
        deviceName.set(
            when {
                !device.localName.isNullOrBlank() -> device.localName
                !device.name.isNullOrBlank() -> device.name
                else -> "PSU650"
            }
        )
    }

    private fun refreshFirmware() {
        val device = info ?: return
        haveNewVer.set(device.isHaveNewVer)
        // `Locale.US` keeps a dot as the decimal separator, so 1.5 shows as "1.50" whatever the
        // phone's locale.
        fwVersion.set(String.format(Locale.US, "%.2f", device.ver))
    }

    /**
     * Chooses `FirmwareUpdateActivity` when a newer version is flagged, otherwise
     * `FirmwareUpdateNewActivity`; both receive the same `UPGRADE_SIZE` value.
     */
    private fun openFirmwareUpdate() {
        val device = info ?: return
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 196)
        startActivity(
            if (device.isHaveNewVer) {
                FirmwareUpdateActivity::class.java
            } else {
                FirmwareUpdateNewActivity::class.java
            },
            bundle
        )
    }
}
