/*
 * Drives the PSU650 home screen by turning the machine's data into the observable text and port
 * holders the layout binds to. While resumed, it listens for property changes on the repository's
 * machine and polls every second, querying only the data set for the current tab. Replies arrive
 * as property changes and are routed to updateRealtime, updatePdDetail or updateDcStatus. Each
 * distinct fault raises a dialog event once, and a DC fault stays in force until
 * clearPortError(0). DC settings are always sent as a full set, with unchanged fields taken from
 * the last DC reply.
 */
package com.lorririx.skyrccharge.model.psu650

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData
import com.lorririx.skyrccharge.bean.psu650.Psu650PdDetailData
import com.lorririx.skyrccharge.bean.psu650.Psu650PdPortData
import com.lorririx.skyrccharge.bean.psu650.Psu650RealtimeData
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.util.Locale

class Psu650HomeViewModel : ToolbarViewModel() {

    val device = ObservableField<MachineBean>()
    /**
     * Total power is split into integer and decimal parts so the two can be shown separately;
     * updateTotalPowerDisplay fills them.
     */
    val totalPowerIntText = ObservableString("0")
    val totalPowerDecimalText = ObservableString(".0")
    val totalPowerUnitText = ObservableString("W")

    /**
     * Each port holder calls setPortSwitch with its own index: DC is 0 and the USB-C ports are 1
     * to 3.
     */
    val dcPort = Psu650PortUi(0, "DC") { port, on -> setPortSwitch(port, on) }
    val c1Port = Psu650PortUi(1, "C1") { port, on -> setPortSwitch(port, on) }
    val c2Port = Psu650PortUi(2, "C2") { port, on -> setPortSwitch(port, on) }
    val c3Port = Psu650PortUi(3, "C3") { port, on -> setPortSwitch(port, on) }

    val usbcC1 = Psu650UsbCPortUi(1, "C1") { port, on -> setPortSwitch(port, on) }
    val usbcC2 = Psu650UsbCPortUi(2, "C2") { port, on -> setPortSwitch(port, on) }
    val usbcC3 = Psu650UsbCPortUi(3, "C3") { port, on -> setPortSwitch(port, on) }

    /**
     * One-shot event carrying which DC picker to open: PICK_POWER, PICK_VOLTAGE_CURRENT or
     * PICK_PROTECTION, as posted by dcTab.
     */
    val showDcPicker = SingleLiveData<Int>()
    val showErrorDialog = SingleLiveData<Psu650ErrorEvent>()
    /**
     * Carries SHOW_UPGRADE_DIALOG or SHOW_FORCE_UPGRADE_DIALOG once a version check finds newer
     * firmware.
     */
    val show = SingleLiveData<Int>()

    val dcTab = Psu650DcTabUi(
        { on -> setPortSwitch(0, on) },
        { showDcPicker.value = 1 },
        { showDcPicker.value = 2 },
        { showDcPicker.value = 3 }
    )

    /**
     * Holds the last DC reply, which is the base for settings writes and for redrawing the DC tab
     * after a fault is cleared; while it is null, applyDcSettings does nothing.
     */
    private var pendingDcStatus: Psu650DcStatusData? = null
    private var currentTab = TAB_ALL
    private var polling = false
    private val pollHandler = Handler(Looper.getMainLooper())
    private val pollRunnable = object : Runnable {
        override fun run() {
            // Checked first so that a run already queued when onPause clears the flag does not
            // schedule itself again.
            if (!polling) return
            pollCurrentTab()
            pollHandler.postDelayed(this, 1000L)
        }
    }
    /**
     * Remembers the last fault shown so that every poll does not report the same code again; it is
     * reset to 0 once the device reports no fault.
     */
    private var lastRealtimeErrorCode = 0
    private var lastDcErrorCode = 0
    /**
     * Set when a DC fault dialog is raised and cleared only by clearPortError(0); while it is set,
     * DC output shows as disabled even if the device reports no fault.
     */
    private var dcErrorAckPending = false

    // 数据绑定属性 id：17 版本检查结果，63~65 三类回包数据，66 刷新轮询
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (propertyId) {
                63 -> updateRealtime(repository.machine.psu650RealtimeData)
                64 -> updatePdDetail(repository.machine.psu650PdDetailData)
                65 -> updateDcStatus(repository.machine.psu650DcStatusData)
                66 -> pollCurrentTab()
                // Handles the version check result by waiting 10 ms with delay, then choosing the
                // forced or the normal upgrade dialog.
                17 -> {
                    val machine = repository?.machine ?: return
                    if (!machine.isHaveNewVer) return
                    delay({
                        if (machine.isForceUp) {
                            show.setValue(SHOW_FORCE_UPGRADE_DIALOG)
                        } else {
                            show.setValue(SHOW_UPGRADE_DIALOG)
                        }
                    }, 10L)
                }
            }
        }
    }

    /**
     * Shows whatever data the machine already holds before any poll, then asks for the server
     * version, whose result comes back as property 17.
     */
    override fun initData() {
        super.initData()
        val machine = repository.machine
        device.set(machine)
        setTitleText(machine.name ?: "PSU650")
        setRightIcon(R.mipmap.ic_grey_set)
        updateRealtime(machine.psu650RealtimeData)
        updatePdDetail(machine.psu650PdDetailData)
        updateDcStatus(machine.psu650DcStatusData)
        repository.getServerVersion(machine, true)
    }

    /** 打开固件升级页面 */
    fun openFirmwareUpdate() {
        // Falls back to the repository's machine if device is not set yet; which update activity
        // opens depends on isHaveNewVer.
        val machine = device.get() ?: (repository as? Repository)?.machine ?: return
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 196)
        bundle.putBoolean("IS_MAIN_PAGE", true)
        val cls = if (machine.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java
        startActivity(cls, bundle)
    }

    override fun onResume() {
        super.onResume()
        val machine = repository.machine
        device.set(machine)
        // Because the callback is added here and removed in onPause, replies are only handled
        // while the screen is resumed.
        machine.addOnPropertyChangedCallback(callback)
        polling = true
        // Polls once at once, then the runnable repeats every 1000 ms.
        pollCurrentTab()
        pollHandler.postDelayed(pollRunnable, 1000L)
    }

    override fun onPause() {
        polling = false
        pollHandler.removeCallbacks(pollRunnable)
        repository.machine.removeOnPropertyChangedCallback(callback)
        super.onPause()
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        repository.bleExit()
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        startActivity(Psu650SettingActivity::class.java)
    }

    /**
     * Queries the new tab's data at once instead of waiting for the next tick; choosing the
     * current tab again does nothing.
     */
    fun setCurrentTab(tab: Int) {
        if (currentTab == tab) return
        currentTab = tab
        pollCurrentTab()
    }

    /**
     * Does nothing unless a device is attached and connectState is 2; polling and DC writes use
     * the same check.
     */
    fun setPortSwitch(port: Int, on: Boolean) {
        val repository = repository as? Repository ?: return
        val machine = repository.machine ?: return
        if (machine.device == null || machine.connectState != 2) return
        repository.setPsu650PortSwitch(machine, port, on)
    }

    /** 清错误并关闭输出 */
    fun clearPortError(port: Int) {
        // For port 0 it also drops the pending acknowledgement and the last code, then redraws the
        // DC tab with the error flag false; if the next reply still carries the fault, the dialog
        // is raised again.
        setPortSwitch(port, false)
        if (port == 0) {
            dcErrorAckPending = false
            lastDcErrorCode = 0
            pendingDcStatus?.let { dcTab.apply(it, dcErrorAckPending) }
        }
    }

    /**
     * Each tab queries only the one data set it shows; the replies come back as property ids 63 to
     * 65.
     */
    private fun pollCurrentTab() {
        val repository = repository as? Repository ?: return
        val machine = repository.machine ?: return
        if (machine.device == null || machine.connectState != 2) return
        when (currentTab) {
            TAB_ALL -> repository.queryPsu650Realtime(machine)
            TAB_USBC -> repository.queryPsu650PdDetail(machine)
            TAB_DC -> repository.queryPsu650DcStatus(machine)
        }
    }

    private fun updateRealtime(data: Psu650RealtimeData?) {
        if (data == null) return
        updateTotalPowerDisplay(data.totalPower)
        dcPort.apply(data.dc)
        c1Port.apply(data.c1)
        c2Port.apply(data.c2)
        c3Port.apply(data.c3)
        checkRealtimeError(data.errorCode)
    }

    /** 实时回包故障：仅 1~3 时弹窗，恢复正常后允许下次再提示 */
    private fun checkRealtimeError(errorCode: Int) {
        // Codes outside 0..3 are ignored and leave lastRealtimeErrorCode as it was. For example,
        // code 2 produces a message with "C2", and repeated 2s stay silent until a 0 arrives.
        if (errorCode == 0) {
            lastRealtimeErrorCode = 0
            return
        }
        if (errorCode in 1..3) {
            if (errorCode == lastRealtimeErrorCode) return
            lastRealtimeErrorCode = errorCode
            val msg = String.format(Locale.US, getString(R.string.C_No_P_Tip), "C$errorCode")
            showErrorDialog.setValue(Psu650ErrorEvent(msg, errorCode))
        }
    }

    private fun updateTotalPowerDisplay(totalPower: Float) {
        // 统一 1 位小数，如 673.0 / 18.3，整数/小数分别刷新
        val text = String.format(Locale.US, "%.1f", totalPower)
        // Locale.US makes the separator '.', so 673.04 becomes "673.0" and splits into "673" and
        // ".0"; the else branch is a fallback.
        val dotIndex = text.indexOf('.')
        if (dotIndex >= 0) {
            totalPowerIntText.set(text.substring(0, dotIndex))
            totalPowerDecimalText.set(text.substring(dotIndex))
        } else {
            totalPowerIntText.set(text)
            totalPowerDecimalText.set(".0")
        }
        totalPowerUnitText.set("W")
    }

    private fun updatePdDetail(data: Psu650PdDetailData?) {
        if (data == null) return
        // A single overheat flag is passed to all three USB-C ports.
        usbcC1.apply(data.c1, data.overheat)
        usbcC2.apply(data.c2, data.overheat)
        usbcC3.apply(data.c3, data.overheat)
        formatUsbCMaxPower(usbcC1, data.c1)
        formatUsbCMaxPower(usbcC2, data.c2)
        formatUsbCMaxPower(usbcC3, data.c3)
    }

    /** USB-C 最大功率：大于 0 时按整数瓦数显示，否则清空 */
    private fun formatUsbCMaxPower(port: Psu650UsbCPortUi, data: Psu650PdPortData?) {
        if (data == null || data.maxPower <= 0f) {
            port.maxPowerLine.set("")
            return
        }
        // toInt truncates, so 44.9 W is shown as 44.
        val value = data.maxPower.toInt()
        port.maxPowerLine.set(
            String.format(getString(R.string.psu650_max_power), value)
        )
    }

    private fun updateDcStatus(data: Psu650DcStatusData?) {
        if (data == null) return
        // A pending acknowledgement keeps the DC tab in its error state even when the new reply
        // has errorCode 0.
        val hasError = data.errorCode != 0 || dcErrorAckPending
        if (hasError) {
            // This changes the reply object itself, so pendingDcStatus and the status passed on
            // later writes also carry enabled false.
            data.enabled = false
        }
        pendingDcStatus = data
        dcTab.apply(data, hasError)
        checkDcError(data.errorCode)
    }

    private fun checkDcError(errorCode: Int) {
        if (errorCode == 0) {
            if (!dcErrorAckPending) lastDcErrorCode = 0
            return
        }
        // The same code is skipped only while it is unacknowledged, so a fault that persists after
        // clearPortError is raised again; codes with no text in the array raise nothing.
        if (errorCode == lastDcErrorCode && dcErrorAckPending) return
        lastDcErrorCode = errorCode
        val message = errorInfo200031(errorCode)
        if (message.isNotEmpty()) {
            dcErrorAckPending = true
            dcTab.apply(pendingDcStatus, true)
            // The event's code is 0 here, whereas realtime faults pass their own code from 1 to 3.
            showErrorDialog.setValue(Psu650ErrorEvent(message, 0))
        }
    }

    private fun errorInfo200031(errorCode: Int): String {
        val array = application.resources.getStringArray(R.array.errorInfo200031)
        // Codes count from 1, so code 1 maps to the first entry; 0 or any index out of range gives
        // "".
        val index = errorCode - 1
        return if (index in array.indices) array[index] else ""
    }

    fun applyDcPower(powerW: Int) {
        pendingDcStatus ?: return
        // 功率档：只改功率，其余沿用当前值
        applyDcSettings(powerW = powerW)
    }

    fun applyDcVoltageCurrent(voltage: Float, current: Float) {
        applyDcSettings(voltage = voltage, current = current)
    }

    fun applyDcProtection(ocp: Float, ovp: Float) {
        applyDcSettings(ocp = ocp, ovp = ovp)
    }

    private fun applyDcSettings(
        voltage: Float? = null,
        current: Float? = null,
        powerW: Int? = null,
        ocp: Float? = null,
        ovp: Float? = null
    ) {
        val repository = repository as? Repository ?: return
        val machine = repository.machine ?: return
        val status = pendingDcStatus ?: return
        if (machine.device == null || machine.connectState != 2) return
        // Power is chosen in this order: an explicit powerW, else setTotalPower truncated if it is
        // positive, else the variant limit. For example, setTotalPower 0 with maxPowerVariant 1
        // gives 500.
        val maxLimit = if (status.maxPowerVariant == 1) 500 else 650
        val powerValue = powerW ?: status.setTotalPower.takeIf { it > 0f }?.toInt() ?: maxLimit
        repository.setPsu650DcStatus(
            machine,
            status,
            voltage ?: status.setVoltage,
            current ?: status.setCurrent,
            powerValue,
            ocp ?: status.ocp,
            ovp ?: status.ovp
        )
    }

    /**
     * Unlike polling, this queries DC status without checking the connection state.
     */
    fun refreshDcStatus() {
        (repository as? Repository)?.queryPsu650DcStatus(repository.machine)
    }

    fun getPendingDcStatus(): Psu650DcStatusData? = pendingDcStatus

    companion object {
        const val TAB_ALL = 0
        const val TAB_USBC = 1
        const val TAB_DC = 2

        /**
         * These are the values dcTab's three picker callbacks post to showDcPicker.
         */
        const val PICK_POWER = 1
        const val PICK_VOLTAGE_CURRENT = 2
        const val PICK_PROTECTION = 3
        const val SHOW_UPGRADE_DIALOG = 3
        const val SHOW_FORCE_UPGRADE_DIALOG = 4
    }
}
