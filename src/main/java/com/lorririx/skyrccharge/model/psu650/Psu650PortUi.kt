/*
 * Holds the observable display state for one output port and forwards its switch changes. apply
 * fills the on-state and the one-decimal readings from Psu650PortData, while setPortOff resets
 * them to placeholders. The switch command only reports the request; the bound state changes only
 * when apply or setPortOff runs.
 */
package com.lorririx.skyrccharge.model.psu650

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.psu650.Psu650PortData
import java.util.Locale

/**
 * 单个输出口的显示数据与输出开关。
 */
class Psu650PortUi(
    val portIndex: Int,
    label: String,
    private val onToggle: (portIndex: Int, isOn: Boolean) -> Unit
) {
    val labelText = ObservableString(label)
    /**
     * Port 0 is treated as the DC port, which sets its toggle colour.
     */
    val isDcPort = portIndex == 0

    val enabled = ObservableBoolean(false)
    val outputActive = ObservableBoolean(false)

    /** 端口 0（DC）为橙色，其余端口为蓝色。 */
    val toggleOnColorRes = ObservableInt(
        if (isDcPort) R.color.psu650_orange else R.color.psu650_blue
    )

    val powerValue = ObservableString(PLACEHOLDER)
    val powerUnit = ObservableString("W")
    val voltageValue = ObservableString(PLACEHOLDER)
    val voltageUnit = ObservableString("V")
    val currentValue = ObservableString(PLACEHOLDER)
    val currentUnit = ObservableString("A")

    /**
     * Only forwards the new switch state with this port's index; enabled is not changed here.
     */
    val switchCommand = BindingCommand<Boolean> { on ->
        onToggle(portIndex, on)
    }

    /**
     * Leaves the unit strings as they are.
     */
    fun setPortOff() {
        enabled.set(false)
        outputActive.set(false)
        powerValue.set(PLACEHOLDER)
        voltageValue.set(PLACEHOLDER)
        currentValue.set(PLACEHOLDER)
    }

    fun apply(data: Psu650PortData?) {
        // A null data or a disabled port both count as off and show placeholders.
        val on = data?.enabled == true
        enabled.set(on)
        outputActive.set(on)
        if (data != null && on) {
            // Locale.US keeps a dot as the decimal separator; for example, 12.345 is shown as
            // "12.3".
            powerValue.set(String.format(Locale.US, "%.1f", data.power))
            voltageValue.set(String.format(Locale.US, "%.1f", data.voltage))
            currentValue.set(String.format(Locale.US, "%.1f", data.current))
        } else {
            powerValue.set(PLACEHOLDER)
            voltageValue.set(PLACEHOLDER)
            currentValue.set(PLACEHOLDER)
        }
        // Units are reset on every apply, restoring the defaults whatever they held before.
        powerUnit.set("W")
        voltageUnit.set("V")
        currentUnit.set("A")
    }

    companion object {
        private const val PLACEHOLDER = "--"
    }
}
