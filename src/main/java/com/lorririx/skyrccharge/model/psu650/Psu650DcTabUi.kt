/*
 * Holds the observable text and flags for the DC tab and the click commands that forward switch
 * and picker actions to the four constructor callbacks. Within this class, apply is the only
 * method that writes the fields after their initial values. apply computes one display-enabled
 * flag from a status snapshot. That flag gates the switch, the CV mode flag and the realtime
 * readings, while the set values and protection values are refreshed on every call.
 */
package com.lorririx.skyrccharge.model.psu650

import androidx.databinding.ObservableBoolean

import com.lorririx.library.utils.Utils
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData

import java.util.Locale

/**
 * PSU650 DC 标签页的 UI 状态承载体。
 *
 * 未设置总功率时按机型兜底显示最大功率（`maxPowerVariant == 1` 时为 500W，否则 650W）。
 */
class Psu650DcTabUi(
    private val onToggle: (Boolean) -> Unit,
    private val onPickPower: () -> Unit,
    private val onPickVoltageCurrent: () -> Unit,
    private val onPickProtection: () -> Unit
) {

    val enabled = ObservableBoolean(false)

    /** 输出状态跟随开关状态。 */
    val outputActive = ObservableBoolean(false)
    /**
     * True only while the output is shown as enabled and the snapshot reports mode 1.
     */
    val modeCvVisible = ObservableBoolean(false)
    val setVoltageText = ObservableString("--V")
    val setCurrentText = ObservableString("--A")
    val setPowerText = ObservableString("--W")
    val realtimePowerValue = ObservableString(PLACEHOLDER_VALUE)
    val realtimePowerUnit = ObservableString("W")
    val realtimeVoltageValue = ObservableString(PLACEHOLDER_VALUE)
    val realtimeVoltageUnit = ObservableString("V")
    val realtimeCurrentValue = ObservableString(PLACEHOLDER_VALUE)
    val realtimeCurrentUnit = ObservableString("A")

    /**
     * Starts as a literal, but apply replaces it with the localized off string whenever ocp is
     * zero or less.
     */
    val ocpValueText = ObservableString("Off")
    val ovpValueText = ObservableString(PLACEHOLDER_VALUE)

    /**
     * Forwards the switch's new checked state; a null argument throws here rather than reaching
     * onToggle.
     */
    val switchCommand = BindingCommand<Boolean> { isChecked ->
        onToggle(isChecked!!)
    }
    val pickPowerClick = BindingCommand<Void> { onPickPower() }
    val pickVoltageCurrentClick = BindingCommand<Void> { onPickVoltageCurrent() }
    val pickProtectionClick = BindingCommand<Void> { onPickProtection() }

    /**
     * A null snapshot returns before any field changes. forceOff shows the output as off whatever
     * the snapshot says, and so does a nonzero errorCode: enabled=true with errorCode=3 leaves the
     * switch off and the readings at "--".
     */
    fun apply(data: Psu650DcStatusData?, forceOff: Boolean = false) {
        val snapshot = data ?: return
        val displayEnabled = !forceOff && snapshot.enabled && snapshot.errorCode == 0
        setSwitchEnabled(displayEnabled)
        modeCvVisible.set(displayEnabled && snapshot.mode == 1)
        setVoltageText.set(String.format(Locale.US, "%.1fV", snapshot.setVoltage))
        setCurrentText.set(String.format(Locale.US, "%.1fA", snapshot.setCurrent))
        // The fallback also applies when setTotalPower is negative. Example: setTotalPower=0 with
        // maxPowerVariant=1 shows "500W", while 320.4 shows "320W" because %.0f drops the
        // fraction.
        val maxPowerForModel = if (snapshot.maxPowerVariant == 1) 500 else 650
        val maxPowerTotal = if (snapshot.setTotalPower > 0f) {
            snapshot.setTotalPower
        } else {
            maxPowerForModel.toFloat()
        }
        setPowerText.set(String.format(Locale.US, "%.0fW", maxPowerTotal))
        ocpValueText.set(formatProtectionValue(snapshot.ocp, "A"))
        ovpValueText.set(formatProtectionValue(snapshot.ovp, "V"))

        // Realtime readings are shown only while the output is displayed as enabled; stale values
        // are replaced by the placeholder.
        if (!displayEnabled) {
            realtimePowerValue.set(PLACEHOLDER_VALUE)
            realtimeVoltageValue.set(PLACEHOLDER_VALUE)
            realtimeCurrentValue.set(PLACEHOLDER_VALUE)
        } else {
            realtimePowerValue.set(String.format(Locale.US, "%.1f", snapshot.realtimePower))
            realtimeVoltageValue.set(String.format(Locale.US, "%.1f", snapshot.realtimeVoltage))
            realtimeCurrentValue.set(String.format(Locale.US, "%.1f", snapshot.realtimeCurrent))
        }
        // Units are rewritten on every call, so any change to them elsewhere lasts only until the
        // next apply.
        realtimePowerUnit.set("W")
        realtimeVoltageUnit.set("V")
        realtimeCurrentUnit.set("A")
    }

    /**
     * ObservableBoolean.set notifies only when the value changes. The explicit notify therefore
     * makes a bound switch that shows on while the model is already off re-read the false value.
     */
    private fun setSwitchEnabled(value: Boolean) {
        if (enabled.get() != value) {
            enabled.set(value)
        } else if (!value) {
            // 状态未变且为关闭时仍通知界面刷新开关
            enabled.notifyChange()
        }
        // Set on every call, after the switch state, so it never disagrees with enabled.
        outputActive.set(value)
    }

    /**
     * Zero or negative means the protection is off. For example, 12 with unit "V" becomes "12.0V".
     */
    private fun formatProtectionValue(value: Float, unit: String): String {
        return if (value <= 0f) {
            Utils.getContext().getString(R.string.off)
        } else {
            String.format(Locale.US, "%.1f%s", value, unit)
        }
    }

    companion object {
        /**
         * Shown in place of a reading whenever no live value is displayed.
         */
        private const val PLACEHOLDER_VALUE = "--"
    }
}
