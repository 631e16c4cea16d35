/*
 * Holds the observable values that one USB-C port row binds to, and turns parsed port readings
 * into display text. The owner calls apply with the latest port data and the device-wide heat
 * flag. Each call rewrites every value field, so no old reading stays on screen after a port turns
 * off or its data goes missing. Switch changes go the other way: switchCommand hands the port
 * index and the new state to the onToggle callback given at construction.
 */
package com.lorririx.skyrccharge.model.psu650

import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.bean.psu650.Psu650PdPortData
import com.lorririx.skyrccharge.data.ble.psu650.Psu650Parser
import java.util.Locale

/**
 * Состояние одного USB-C порта для DataBinding; [apply] синхронизирует
 * все поля от [Psu650PdPortData].
 */
class Psu650UsbCPortUi(
    val portIndex: Int,
    label: String,
    private val onToggle: (Int, Boolean) -> Unit,
) {
    val labelText = ObservableString(label)
    val enabled = ObservableBoolean(false)
    val outputActive = ObservableBoolean(false)
    val isHot = ObservableBoolean(false)
    val powerValue = ObservableString(PLACEHOLDER)
    val powerUnit = ObservableString(" W")
    val maxPowerLine = ObservableString("")
    val protocolText = ObservableString("")
    val voltageValue = ObservableString(PLACEHOLDER)
    val voltageUnit = ObservableString(" V")
    val currentValue = ObservableString(PLACEHOLDER)
    val currentUnit = ObservableString(" A")

    /** Callback переключателя — передаёт номер порта и новое состояние. */
    val switchCommand = BindingCommand<Boolean> { onToggle(portIndex, it) }

    /**
     * A null or disabled port shows "--" for power, voltage and current, with an empty protocol.
     * Otherwise each reading is printed with one decimal in Locale.US, so 12.345 W becomes "12.3"
     * with a dot separator in every locale. A protocol named "None" is shown as blank. enabled and
     * outputActive always get the same value.
     */
    fun apply(data: Psu650PdPortData?, globalHot: Boolean) {
        val on = data?.enabled == true
        enabled.set(on)
        outputActive.set(on)
        isHot.set(globalHot)
        if (data != null && on) {
            powerValue.set(String.format(Locale.US, "%.1f", data.power))
            powerUnit.set(" W")
            val proto = Psu650Parser.protocolName(data.protocol)
            protocolText.set(if (proto != "None") proto else "")
            voltageValue.set(String.format(Locale.US, "%.1f", data.voltage))
            voltageUnit.set(" V")
            currentValue.set(String.format(Locale.US, "%.1f", data.current))
            currentUnit.set(" A")
        } else {
            powerValue.set(PLACEHOLDER)
            powerUnit.set(" W")
            protocolText.set("")
            voltageValue.set(PLACEHOLDER)
            voltageUnit.set(" V")
            currentValue.set(PLACEHOLDER)
            currentUnit.set(" A")
        }
    }

    companion object {
        private const val PLACEHOLDER = "--"
    }
}
