/*
 * Builds the scroll-picker dialogs for a DC output: total power, a voltage/current pair, and
 * over-current/over-voltage protection limits. Confirmed choices go to Psu650HomeViewModel. Each
 * picker reads the pending DC status from the view model, builds option lists in 0.1 steps (power
 * in 10 W steps), finds the starting index from the status, and hands plain labels to
 * Psu650PickerUtil. The voltage/current picker keeps both columns inside a power budget of 500 or
 * 650 W and rebuilds the other column each time a wheel moves. Protection lists start with an off
 * entry of value 0.
 */
package com.lorririx.skyrccharge.model.psu650

import android.content.Context
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData
import com.lorririx.skyrccharge.utils.StaticUtils
import java.util.Locale
import kotlin.math.roundToInt

object Psu650DcPickerDialog {

    /**
     * Step for every voltage, current and protection list; loops compare against max plus half a
     * step so float drift cannot drop the last entry.
     */
    private const val STEP = 0.1f
    private const val VOLTAGE_MIN = 1.0f
    private const val VOLTAGE_MAX = 24.0f
    private const val CURRENT_MIN = 0.1f
    private const val CURRENT_MAX = 30.0f
    private const val POWER_STEP_W = 10
    /**
     * Added to the set current to get the lowest over-current option while the output is enabled.
     */
    private const val OCP_OFFSET_ON = 2.0f
    private const val OVP_OFFSET_ON = 1.0f
    /**
     * Fixed ends of the protection lists; the MIN values apply only while the output is disabled.
     */
    private const val OCP_MAX = 32.0f
    private const val OVP_MAX = 25.0f
    private const val OCP_MIN = 2.0f
    private const val OVP_MIN = 2.0f

    // type: 1 = power, 2 = voltage/current, 3 = protection
    fun show(
        context: Context,
        type: Int,
        viewModel: Psu650HomeViewModel
    ) {
        // Any type other than 1, 2 or 3 opens no dialog.
        when (type) {
            2 -> showVoltageCurrentPicker(context, viewModel)
            3 -> showProtectionPicker(context, viewModel)
            1 -> showPowerPicker(context, viewModel)
        }
    }

    private fun showProtectionPicker(context: Context, viewModel: Psu650HomeViewModel) {
        // With no pending status no dialog is shown.
        val status = viewModel.getPendingDcStatus() ?: return
        val offLabel = context.getString(R.string.off)
        val (ocpMin, ovpMin) = protectionMins(status)
        val ocpOptions = buildProtectionRange(ocpMin, OCP_MAX, "A", offLabel)
        val ovpOptions = buildProtectionRange(ovpMin, OVP_MAX, "V", offLabel)
        val ocpLabels = ArrayList(ocpOptions.map { it.label })
        val ovpLabels = ArrayList(ovpOptions.map { it.label })
        // Starting rows come from the stored limits; a stored 0 selects the off row.
        val ocpIndex = findProtectionIndex(ocpOptions, status.ocp)
        val ovpIndex = findProtectionIndex(ovpOptions, status.ovp)

        // Selected rows map back through the option lists, so the off row sends 0.0 to the view
        // model.
        Psu650PickerUtil.showDual(
            context = context,
            options1 = ocpLabels,
            options2 = ovpLabels,
            defaultIndex1 = ocpIndex,
            defaultIndex2 = ovpIndex,
            title1 = context.getString(R.string.psu650_ocp),
            title2 = context.getString(R.string.psu650_ovp)
        ) { ocpSelected, ovpSelected ->
            viewModel.applyDcProtection(ocpOptions[ocpSelected].value, ovpOptions[ovpSelected].value)
        }
    }

    private fun protectionMins(status: Psu650DcStatusData): Pair<Float, Float> {
        // While disabled both lists start at 2.0 whatever the set values are.
        if (!status.enabled) {
            return Pair(OCP_MIN, OVP_MIN)
        }
        // Example: set 5.0 A and 12.0 V while enabled gives an OCP list from 7.0 A and an OVP list
        // from 13.0 V; if the minimum passes the maximum, only the off row remains.
        val ocpMin = StaticUtils.sum(status.setCurrent, OCP_OFFSET_ON).round1()
        val ovpMin = StaticUtils.sum(status.setVoltage, OVP_OFFSET_ON).round1()
        return Pair(ocpMin, ovpMin)
    }

    private fun showVoltageCurrentPicker(context: Context, viewModel: Psu650HomeViewModel) {
        val status = viewModel.getPendingDcStatus() ?: return
        // maxPowerVariant 1 means a 500 W budget; any other value means 650 W.
        val maxPower = if (status.maxPowerVariant == 1) 500 else 650

        // Example at 650 W: 24.0 V allows 27.0 A, so a stored 30.0 A is lowered to 27.0 before the
        // lists are built.
        var selectedVoltage = status.setVoltage.coerceIn(VOLTAGE_MIN, VOLTAGE_MAX)
        var selectedCurrent = status.setCurrent.coerceIn(CURRENT_MIN, CURRENT_MAX)
        val maxCurrentByVoltage = maxCurrentForPower(selectedVoltage, maxPower)
        if (selectedCurrent > maxCurrentByVoltage) {
            selectedCurrent = maxCurrentByVoltage
        }

        // Each column's upper end depends on the other column's value, so both start from the
        // clamped pair.
        var voltageOptions = buildRange(VOLTAGE_MIN, maxVoltageForPower(selectedCurrent, maxPower))
        var currentOptions = buildRange(CURRENT_MIN, maxCurrentForPower(selectedVoltage, maxPower))
        var voltageLabels = ArrayList(formatVoltageLabels(voltageOptions))
        var currentLabels = ArrayList(formatCurrentLabels(currentOptions))
        var voltageIndex = findIndexClamped(voltageOptions, selectedVoltage)
        var currentIndex = findIndexClamped(currentOptions, selectedCurrent)
        // Snaps both selections onto real list entries so later power checks use listed values.
        selectedVoltage = voltageOptions[voltageIndex]
        selectedCurrent = currentOptions[currentIndex]
        Psu650PickerUtil.showDualWithSelectChange(
            context = context,
            options1 = ArrayList(voltageLabels),
            options2 = ArrayList(currentLabels),
            defaultIndex1 = voltageIndex,
            defaultIndex2 = currentIndex,
            title1 = context.getString(R.string.set_voltage),
            title2 = context.getString(R.string.set_current),
            onSelectChange = { columnChanged, voltageSel, currentSel, updater ->
                if (columnChanged == 0) {
                    // After a rebuild the unchanged column's index may fall outside its current
                    // list; the previous value is kept then.
                    selectedVoltage = voltageOptions[voltageSel]
                    selectedCurrent = if (currentSel in currentOptions.indices) {
                        currentOptions[currentSel]
                    } else {
                        selectedCurrent
                    }
                } else {
                    selectedCurrent = currentOptions[currentSel]
                    selectedVoltage = if (voltageSel in voltageOptions.indices) {
                        voltageOptions[voltageSel]
                    } else {
                        selectedVoltage
                    }
                }

                // Rebuild the other column first, limited by the power budget of the changed one
                if (columnChanged == 0) {
                    // The moved voltage limits the current list first, then the snapped current
                    // re-limits the voltage list, so the final pair stays within the budget.
                    currentOptions = buildRange(CURRENT_MIN, maxCurrentForPower(selectedVoltage, maxPower))
                    currentIndex = findIndexClamped(currentOptions, selectedCurrent)
                    selectedCurrent = currentOptions[currentIndex]
                    voltageOptions = buildRange(VOLTAGE_MIN, maxVoltageForPower(selectedCurrent, maxPower))
                    voltageIndex = findIndexClamped(voltageOptions, selectedVoltage)
                    selectedVoltage = voltageOptions[voltageIndex]
                } else {
                    // Mirror order: the moved current limits the voltage list, then the snapped
                    // voltage limits the current list.
                    voltageOptions = buildRange(VOLTAGE_MIN, maxVoltageForPower(selectedCurrent, maxPower))
                    voltageIndex = findIndexClamped(voltageOptions, selectedVoltage)
                    selectedVoltage = voltageOptions[voltageIndex]
                    currentOptions = buildRange(CURRENT_MIN, maxCurrentForPower(selectedVoltage, maxPower))
                    currentIndex = findIndexClamped(currentOptions, selectedCurrent)
                    selectedCurrent = currentOptions[currentIndex]
                }

                voltageLabels = ArrayList(formatVoltageLabels(voltageOptions))
                currentLabels = ArrayList(formatCurrentLabels(currentOptions))
                updater.update(voltageLabels, currentLabels, voltageIndex, currentIndex)
            },
            onConfirm = { voltageSel, currentSel ->
                viewModel.applyDcVoltageCurrent(voltageOptions[voltageSel], currentOptions[currentSel])
            }
        )
    }

    private fun formatVoltageLabels(values: List<Float>): List<String> {
        // Locale.US keeps a dot as the decimal separator on every device locale.
        return values.map { String.format(Locale.US, "%.1f V", it) }
    }

    private fun formatCurrentLabels(values: List<Float>): List<String> {
        return values.map { String.format(Locale.US, "%.1f A", it) }
    }

    private fun maxCurrentForPower(voltage: Float, maxW: Int): Float {
        // Integer division on tenths: 650 W at 12.0 V gives 65000 / 120 = 541, then 54.1 A,
        // clamped to 30.0. The divisor is at least 1, so zero volts cannot divide by zero.
        val current = (maxW * 100) / voltage.round10().coerceAtLeast(1) / 10.0f
        return current.coerceIn(CURRENT_MIN, CURRENT_MAX)
    }

    private fun maxVoltageForPower(current: Float, maxW: Int): Float {
        // Example: 650 W at 30.0 A gives 65000 / 300 = 216, so 21.6 V.
        val voltage = (maxW * 100) / current.round10().coerceAtLeast(1) / 10.0f
        return voltage.coerceIn(VOLTAGE_MIN, VOLTAGE_MAX)
    }

    private fun showPowerPicker(context: Context, viewModel: Psu650HomeViewModel) {
        val status = viewModel.getPendingDcStatus() ?: return
        val maxPower = if (status.maxPowerVariant == 1) 500 else 650
        // A stored power of 0 or less starts the wheel at the top value.
        val currentPower = if (status.setTotalPower > 0) status.setTotalPower.toInt() else maxPower
        val options = ArrayList<String>()
        val values = ArrayList<Int>()
        // Options run from 200 W to the budget: 46 rows for 650 W, 31 for 500 W.
        var value = 200
        while (value <= maxPower) {
            values.add(value)
            options.add("$value W")
            value += POWER_STEP_W
        }
        // Picks the first option at or above the stored power, e.g. 455 selects 460 W; a value
        // above every option selects the last.
        val index = values.indexOfFirst { it >= currentPower }.let { if (it >= 0) it else values.lastIndex }
        Psu650PickerUtil.showSingle(
            context = context,
            options = options,
            defaultIndex = index,
            title = context.getString(R.string.set_power)
        ) { selected ->
            viewModel.applyDcPower(values[selected])
        }
    }

    private fun buildProtectionRange(
        min: Float,
        max: Float,
        unit: String,
        offLabel: String
    ): List<PickerOption> {
        val list = ArrayList<PickerOption>()
        // Off row is always index 0 with value 0.0, which findProtectionIndex relies on.
        list.add(PickerOption(offLabel, 0.0f))
        // Minimum above the maximum yields a list holding only the off row.
        if (min > max + STEP / 2.0f) {
            return list
        }
        var v = min
        while (v <= max + STEP / 2.0f) {
            // The loop value is stepped by StaticUtils.sum; each entry is rounded to one decimal
            // for its label and value.
            val stepped = v.round1()
            val label = String.format(Locale.US, "%.1f %s", stepped, unit)
            list.add(PickerOption(label, stepped))
            v = StaticUtils.sum(v, STEP)
        }
        return list
    }

    private fun buildRange(min: Float, max: Float): List<Float> {
        val list = ArrayList<Float>()
        var v = min
        while (v <= max + STEP / 2.0f) {
            // Stores each value rounded to tenths so index lookups by tenths find it.
            list.add((v * 10).roundToInt() / 10.0f)
            v = StaticUtils.sum(v, STEP)
        }
        return list
    }

    private fun findProtectionIndex(options: List<PickerOption>, current: Float): Int {
        // Zero or negative limits select the off row.
        if (current <= 0.0f) return 0
        val key = (current * 10).roundToInt()
        // Compares in whole tenths to avoid float mismatches, skipping the off row.
        val exact = options.indexOfFirst { it.value > 0.0f && (it.value * 10).roundToInt() == key }
        if (exact >= 0) return exact
        // With no exact match, takes the highest non-off option below the limit; below every
        // option, takes the first non-off row, or 0 if there is none.
        val nearIndex = options.withIndex()
            .filter { it.value.value > 0.0f }
            .lastOrNull { it.value.value <= current }
            ?.index
        return nearIndex ?: options.indexOfFirst { it.value > 0.0f }.coerceAtLeast(0)
    }

    private fun findIndex(values: List<Float>, target: Float): Int {
        // Exact match in tenths, otherwise index 0.
        val key = (target * 10).roundToInt()
        val index = values.indexOfFirst { (it * 10).roundToInt() == key }
        return index.takeIf { it >= 0 } ?: 0
    }

    private fun findIndexClamped(values: List<Float>, target: Float): Int {
        if (values.isEmpty()) return 0
        // Exact match in tenths first; otherwise the last entry at or below the target. When every
        // entry is above the target, the last index is returned.
        val key = (target * 10).roundToInt()
        val exact = values.indexOfFirst { (it * 10).roundToInt() == key }
        if (exact >= 0) return exact
        val nearIndex = values.withIndex()
            .lastOrNull { (it.value * 10).roundToInt() <= key }
            ?.index
        return nearIndex ?: values.lastIndex
    }

    /**
     * Example: 12.34 becomes 12.3.
     */
    private fun Float.round1(): Float = (this * 10).roundToInt() / 10.0f

    /**
     * Example: 12.34 becomes 123 tenths.
     */
    private fun Float.round10(): Int = (this * 10).roundToInt()

    /**
     * Pairs the shown text with the value sent on confirm; a value of 0.0 marks the off row.
     */
    private data class PickerOption(
        val label: String,
        val value: Float
    )
}
