/*
 * Drives a screen that adds or edits a driver and binds a card ID in one of three modes: typed in
 * by hand, read inductively from the device, or read and rewritten over a probe connection. Setup
 * runs through initData and applyExtras, then selectMode picks a mode. Lifecycle callbacks start
 * and stop the polling and retry timers. call routes repository notifications onto handlers that
 * update the observable fields. A hardware write moves changeStatus from CHANGE to PRE_DETECT to
 * DETECTING and back, each step guarded by a timeout. refreshCanSave gates saving, and
 * persistDriver writes the driver through RTAppManager.
 */
package com.dorbero.lab.model.editdriver

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.model.setting.ChangeCarIDStatus
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString

/**
 * Relies on ToolbarViewModel for repository, the title and right-text setters, notify registration
 * and the call callback.
 */
class AddEditDriverViewModel : ToolbarViewModel() {

    companion object {
        private const val TAG = "AddEditDriver"
        const val EXTRA_DRIVER = "extra_driver"
        /**
         * Time allowed after setupCarId for the acknowledgement that moves PRE_DETECT to
         * DETECTING; when it runs out, handleSetCarIdFail runs.
         */
        private const val SETUP_CAR_ID_TIMEOUT_MS = 2000L
        /**
         * Time allowed in DETECTING for polling to read back the target ID before the write is
         * treated as failed.
         */
        private const val CHANGE_CAR_ID_TIMEOUT_MS = 10_000L
        /**
         * Delay between repeated inductive read requests while no ID has been identified.
         */
        private const val INDUCTIVE_RETRY_INTERVAL_MS = 2_000L
        /**
         * Delay between probe reads while the connect tab is active and no write is pending.
         */
        private const val PROBE_POLL_INTERVAL_MS = 4_000L
        /**
         * Compared against device.version: 1.9 disables the inductive tab and 2.0 enables it.
         */
        private const val INDUCTIVE_MIN_VERSION = 2.0f
        /**
         * Gap between leaving probe communication and the first inductive request when switching
         * from connect to inductive.
         */
        private const val AFTER_EXIT_PROBE_BEFORE_INDUCTIVE_MS = 500L
    }

    /**
     * Replaced from repository.curDevice on init, resume and several notifications; a fresh
     * Device() stands in when the repository has none.
     */
    var device: Device = Device()
    /**
     * Set only by applyExtras; null means a new driver. persistDriver changes this object in place
     * when saving.
     */
    var editingDriver: RTDriver? = null
        private set

    /**
     * Bound to the name input; a blank value keeps canSave false in every mode.
     */
    final val driverName: ObservableString = ObservableString("")

    /**
     * Typed card ID for manual mode, prefilled as two digits when editing.
     */
    final val manualCarId: ObservableString = ObservableString("")

    /**
     * Filled only by an inductive notification that carries an ID in 1..99.
     */
    final val inductiveCarId: ObservableString = ObservableString("")

    /** 修改卡ID：输入框文本 */
    final val connectInputCarId: ObservableString = ObservableString("")

    /** 修改卡ID：硬件回显卡ID（01–99） */
    final val connectCurrentCarId: ObservableString = ObservableString("")
    /** 修改卡ID：「01 →」，无变更时空 */
    final val connectOldArrowText: ObservableString = ObservableString("")
    /** 修改卡ID：新 ID 文本，无变更时空 */
    final val connectNewDisplayText: ObservableString = ObservableString("")

    /**
     * Recomputed from device.version; while false, selectMode ignores requests for the inductive
     * tab.
     */
    final val inductiveSupported: ObservableBoolean = ObservableBoolean(false)

    /**
     * These three flags are set together in selectMode, so exactly one panel is visible at a time.
     */
    final val showManualPanel: ObservableBoolean = ObservableBoolean(true)
    final val showInductivePanel: ObservableBoolean = ObservableBoolean(false)
    final val showConnectPanel: ObservableBoolean = ObservableBoolean(false)

    /**
     * Becomes true once a card ID arrives in inductive mode; the retry runnable stops resending
     * when it sees true.
     */
    final val inductiveIdentified: ObservableBoolean = ObservableBoolean(false)

    /** Connect：是否已读到硬件编号 */
    final val connectDetected: ObservableBoolean = ObservableBoolean(false)

    /** Connect：新 ID 与当前硬件不同 */
    final val connectIdChanged: ObservableBoolean = ObservableBoolean(false)

    /**
     * True while the connect input box is open for typing. updateConnectDisplay and refreshCanSave
     * treat this state differently from the idle display.
     */
    final val connectEditing: ObservableBoolean = ObservableBoolean(false)

    /** 修改卡ID：无变更/仅显示当前编号时隐藏；变更或编辑时显示 01 → */
    final val showConnectOldArrow: ObservableBoolean = ObservableBoolean(false)

    /** 修改卡ID：连接后仅显示「当前编号」01–99 时 true */
    final val showConnectCurrentOnly: ObservableBoolean = ObservableBoolean(false)

    /** 修改卡ID：仅显示「变更后 id」时 true（与 showConnectCurrentOnly 互斥） */
    final val showConnectNewOnly: ObservableBoolean = ObservableBoolean(false)

    /**
     * Recomputed by refreshCanSave after every relevant change; it is forced false while a
     * hardware write is running.
     */
    final val canSave: ObservableBoolean = ObservableBoolean(false)

    /**
     * True from setHardwareCarId until the write succeeds, fails or is reset; it blocks saving,
     * editing and failure clearing.
     */
    final val isWritingHw: ObservableBoolean = ObservableBoolean(false)

    /** 当前选中 tab */
    final val selectedMode: ObservableField<CarIdMode> = ObservableField(CarIdMode.MANUAL)

    /** 重名卡ID：Pair(司机名, 卡ID) */
    final val carIdDuplicated: SingleLiveData<Pair<String, String>> = SingleLiveData()

    /**
     * A true value tells the view the save is complete.
     */
    final val saveFinished: SingleLiveData<Boolean> = SingleLiveData()
    /** Pair(success, 目标 id) */
    final val connectResultDialog: SingleLiveData<Pair<Boolean, Int>> = SingleLiveData()
    /**
     * Fired with call() and no value, when the probe device reports a forced upgrade.
     */
    final val forceUpgradeDialog: SingleLiveData<Void> = SingleLiveData()

    /**
     * Emits the mode each time selectMode applies a change.
     */
    final val tabChanged: SingleLiveData<CarIdMode> = SingleLiveData()

    /** 进入编辑后请求 View 聚焦 */
    final val requestConnectEditFocus: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * Write-cycle state: CHANGE is idle, PRE_DETECT waits for the device to accept the new ID, and
     * DETECTING waits for polling to read it back.
     */
    private var changeStatus = ChangeCarIDStatus.CHANGE
    /**
     * Runs the timeout, retry and delayed-start runnables. Probe polling has its own handler so it
     * can be stopped without touching these timers.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val probePollingHandler = Handler(Looper.getMainLooper())
    /**
     * Each scheduled runnable is kept in a field so it can be removed individually; the field is
     * cleared once it is cancelled.
     */
    private var setupCarIdTimeoutRunnable: Runnable? = null
    private var changeTimeoutRunnable: Runnable? = null
    private var inductiveRetryRunnable: Runnable? = null
    private var inductiveStartAfterExitRunnable: Runnable? = null
    /**
     * Set when a connect-mode save has to write the hardware first. onHardwareChangeFinished uses
     * it up by persisting the driver.
     */
    private var pendingSaveAfterHwChange = false
    /**
     * Set around writes the code makes to connectInputCarId, so that onCarIdInputChanged skips
     * those writes and does not mark the input as touched.
     */
    private var ignoreConnectInputCallback = false
    /** 用户是否在编辑框中改过卡ID（防止轮询结果覆盖输入） */
    private var connectInputTouched = false

    /**
     * force is needed because selectedMode already starts as MANUAL, and without it selectMode
     * would return before setting the panels and canSave.
     */
    override fun initData() {
        super.initData()
        device = repository.curDevice ?: Device()
        refreshInductiveSupport()
        setLeftIconVisible(View.VISIBLE)
        setRightText(getString(R.string.save))
        selectMode(CarIdMode.MANUAL, force = true)
    }

    /**
     * A bindCarId of 7 prefills "07". A value outside 1..99 leaves manualCarId empty, so a new ID
     * has to be entered.
     */
    fun applyExtras(extras: Bundle?) {
        val driver = (extras?.getSerializable(EXTRA_DRIVER) as? RTDriver)
        editingDriver = driver
        setTitleText(
            getString(
                if (driver != null) R.string.edit_driver else R.string.new_driver
            )
        )
        driver?.let {
            driverName.set(it.driverName ?: "")
            if (it.bindCarId in 1..99) {
                manualCarId.set(String.format("%02d", it.bindCarId))
            }
        }
        refreshCanSave()
    }

    /**
     * Registers for notifications before polling restarts so the replies are received. If the
     * device version has dropped, refreshInductiveSupport may move the tab back to manual.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        registerNotify()
        device = repository.curDevice ?: device
        refreshInductiveSupport()
        when (selectedMode.get()) {
            CarIdMode.CONNECT -> startProbePolling()
            CarIdMode.INDUCTIVE -> if (inductiveSupported.get()) startInductiveIdentify()
            else -> {}
        }
    }

    /**
     * Stopping also ends probe communication with the device.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        releasePageResources(exitProbe = true)
    }

    /**
     * Destroy clears only the timers and registration, because onStop has already left probe
     * communication.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releasePageResources(exitProbe = false)
    }

    /**
     * 页面离开时统一清理：Handler、轮询。
     * stop 时另外退出 pid 通信；destroy 时仅补充清理。
     */
    private fun releasePageResources(exitProbe: Boolean) {
        unRegisterNotify()
        stopAllConnectTimers()
        stopInductiveRetry()
        cancelDelayedInductiveStart()
        // Clearing every message also drops reposted runnables that are not held in a field, such
        // as the next probe poll.
        mainHandler.removeCallbacksAndMessages(null)
        probePollingHandler.removeCallbacksAndMessages(null)
        // When leaving during a connect write, the write state is reset so that a later resume
        // starts idle instead of inside PRE_DETECT or DETECTING.
        if (exitProbe) {
            if (selectedMode.get() == CarIdMode.CONNECT) {
                isWritingHw.set(false)
                pendingSaveAfterHwChange = false
                changeStatus = ChangeCarIDStatus.CHANGE
            }
            exitProbeCommunication()
        }
    }

    /**
     * Save is ignored while a hardware write is in progress, even if canSave has not been
     * refreshed yet.
     */
    override fun rightTextOnClick() {
        if (canSave.get() && isWritingHw.get().not()) {
            onSaveClick()
        }
    }

    /**
     * Tears down the old mode before switching panels and entering the new mode. A request for an
     * unsupported inductive tab is ignored with no feedback.
     */
    fun selectMode(mode: CarIdMode, force: Boolean = false) {
        if (!force && selectedMode.get() == mode) return
        if (mode == CarIdMode.INDUCTIVE && !inductiveSupported.get()) return

        val oldMode = selectedMode.get()
        // 从 Connect 切 Inductive：先退出 pid 通信，再延迟启动 inductive
        val switchingToInductive = oldMode == CarIdMode.CONNECT && mode == CarIdMode.INDUCTIVE
        // Leaving connect clears all connect display state and timers, then ends probe
        // communication.
        if (oldMode == CarIdMode.CONNECT && mode != CarIdMode.CONNECT) {
            disconnectConnectMode()
            exitProbeCommunication()
        }
        if (oldMode == CarIdMode.INDUCTIVE && mode != CarIdMode.INDUCTIVE) {
            stopInductiveRetry()
            cancelDelayedInductiveStart()
        }

        selectedMode.set(mode)
        showManualPanel.set(mode == CarIdMode.MANUAL)
        showInductivePanel.set(mode == CarIdMode.INDUCTIVE)
        showConnectPanel.set(mode == CarIdMode.CONNECT)
        tabChanged.value = mode

        when (mode) {
            CarIdMode.CONNECT -> enterConnectMode()
            // The start is delayed only when the previous tab was connect, so the device has left
            // probe communication before the first inductive request.
            CarIdMode.INDUCTIVE -> enterInductiveMode(delayStart = switchingToInductive)
            CarIdMode.MANUAL -> {
                // Coming from inductive, probe communication is ended here. Coming from connect,
                // it was already ended above.
                if (oldMode == CarIdMode.INDUCTIVE) exitProbeCommunication()
            }
        }
        refreshCanSave()
    }

    /**
     * Opens the connect input only after an ID has been detected, no write is running and the
     * current ID is in 1..99. If the box is already open, it only asks the view for focus again.
     * With no pending change the box is cleared for fresh typing; a change already pending is
     * kept.
     */
    fun startConnectEditing() {
        if (!connectDetected.get() || isWritingHw.get()) return
        if (connectEditing.get()) {
            requestConnectEditFocus.value = true
            return
        }
        val cur = connectCurrentCarId.get()?.toIntOrNull() ?: 0
        if (cur !in 1..99) return

        connectEditing.set(true)
        if (!connectIdChanged.get()) {
            ignoreConnectInputCallback = true
            connectInputCarId.set("")
            connectInputTouched = false
            ignoreConnectInputCallback = false
        }
        updateConnectDisplay()
        requestConnectEditFocus.value = true
        refreshCanSave()
    }

    /**
     * Closes the connect input. Empty, non-numeric or same-as-current input is put back to the
     * current ID. Any other input, including out-of-range values such as "150", is kept and marked
     * touched.
     */
    fun finishConnectEditing() {
        if (!connectEditing.get()) {
            normalizeConnectCancelState()
            return
        }
        val input = connectInputCarId.get()?.trim().orEmpty()
        val newId = input.toIntOrNull()
        val cur = connectCurrentCarId.get()?.toIntOrNull() ?: 0
        if (input.isEmpty() || newId == null || newId == cur) {
            restoreConnectInputToCurrent()
        } else if (newId !in 1..99) {
            connectInputTouched = true
        } else {
            connectInputTouched = true
        }
        connectEditing.set(false)
        updateConnectDisplay()
        refreshCanSave()
        // normalizeConnectCancelState returns early while connectEditing is true, so it can only
        // take effect after the flag is cleared above.
        if (input.isEmpty() || newId == null || newId == cur) {
            normalizeConnectCancelState()
        }
    }

    /**
     * Typing a name while the card box is open closes the box, which applies its value first.
     */
    fun onDriverNameChanged() {
        if (selectedMode.get() == CarIdMode.CONNECT) {
            finishConnectEditing()
        }
        refreshCanSave()
    }

    /**
     * Called when the card input changes. Text typed while editing marks the input touched, so
     * later polls stop overwriting it.
     */
    fun onCarIdInputChanged() {
        if (ignoreConnectInputCallback) return
        if (selectedMode.get() == CarIdMode.CONNECT) {
            val input = connectInputCarId.get()?.trim().orEmpty()
            if (connectEditing.get() && input.isNotEmpty()) {
                connectInputTouched = true
            }
            updateConnectDisplay()
        }
        refreshCanSave()
    }

    /**
     * With a current ID of 5 the input becomes "05"; with 0 it becomes empty. touched is reset
     * because the input now shows the hardware value.
     */
    private fun restoreConnectInputToCurrent() {
        val cur = connectCurrentCarId.get()?.toIntOrNull() ?: 0
        ignoreConnectInputCallback = true
        connectInputCarId.set(if (cur in 1..99) String.format("%02d", cur) else "")
        connectInputTouched = false
        ignoreConnectInputCallback = false
    }

    /** 取消编辑：无变更时把输入恢复为当前编号 */
    private fun normalizeConnectCancelState() {
        if (!connectDetected.get() || connectEditing.get()) return
        val input = connectInputCarId.get()?.trim().orEmpty()
        val cur = connectCurrentCarId.get()?.toIntOrNull() ?: 0
        if (cur !in 1..99) return
        val newId = input.toIntOrNull()
        if (input.isNotEmpty() && newId != null && newId != cur) return
        restoreConnectInputToCurrent()
        updateConnectDisplay()
        refreshCanSave()
    }

    /**
     * Resets every connect field and write flag to the undetected state, then posts the first
     * probe read at once.
     */
    private fun enterConnectMode() {
        Log.d(TAG, "enterConnectMode: 开始连接/识别")
        changeStatus = ChangeCarIDStatus.CHANGE
        connectDetected.set(false)
        connectIdChanged.set(false)
        connectEditing.set(false)
        connectInputTouched = false
        connectInputCarId.set("")
        connectCurrentCarId.set("")
        connectOldArrowText.set("")
        connectNewDisplayText.set("")
        showConnectOldArrow.set(false)
        showConnectCurrentOnly.set(false)
        showConnectNewOnly.set(false)
        isWritingHw.set(false)
        pendingSaveAfterHwChange = false
        startProbePolling()
    }

    /**
     * Clears any earlier result and any pending delayed start, then starts now or after the exit
     * gap.
     */
    private fun enterInductiveMode(delayStart: Boolean = false) {
        Log.d(TAG, "enterInductiveMode: 开始感应识别 delayStart=$delayStart")
        inductiveIdentified.set(false)
        inductiveCarId.set("")
        cancelDelayedInductiveStart()
        if (delayStart) {
            inductiveStartAfterExitRunnable = Runnable {
                inductiveStartAfterExitRunnable = null
                // Skips the start if the tab changed during the delay.
                if (selectedMode.get() != CarIdMode.INDUCTIVE) return@Runnable
                startInductiveIdentify()
            }
            mainHandler.postDelayed(inductiveStartAfterExitRunnable!!, AFTER_EXIT_PROBE_BEFORE_INDUCTIVE_MS)
        } else {
            startInductiveIdentify()
        }
    }

    private fun cancelDelayedInductiveStart() {
        inductiveStartAfterExitRunnable?.let { mainHandler.removeCallbacks(it) }
        inductiveStartAfterExitRunnable = null
    }

    /**
     * Stops all connect timers and returns the connect fields to their empty, idle state.
     */
    private fun disconnectConnectMode() {
        Log.d(TAG, "disconnectConnectMode: 停轮询")
        stopAllConnectTimers()
        connectDetected.set(false)
        connectEditing.set(false)
        connectIdChanged.set(false)
        connectOldArrowText.set("")
        connectNewDisplayText.set("")
        showConnectOldArrow.set(false)
        showConnectCurrentOnly.set(false)
        showConnectNewOnly.set(false)
        connectCurrentCarId.set("")
        connectInputCarId.set("")
        connectInputTouched = false
        isWritingHw.set(false)
        pendingSaveAfterHwChange = false
        changeStatus = ChangeCarIDStatus.CHANGE
    }

    /**
     * Can call selectMode again to force manual when the inductive tab is active but no longer
     * supported.
     */
    private fun refreshInductiveSupport() {
        val supported = device.version >= INDUCTIVE_MIN_VERSION
        inductiveSupported.set(supported)
        if (!supported && selectedMode.get() == CarIdMode.INDUCTIVE) {
            selectMode(CarIdMode.MANUAL, force = true)
        }
    }

    /**
     * A blank name aborts. Each mode then validates its own card ID before saving.
     */
    private fun onSaveClick() {
        val name = driverName.get()?.trim().orEmpty()
        if (name.isEmpty()) return

        when (selectedMode.get()) {
            CarIdMode.CONNECT -> {
                // Closes any open edit first, so the checks below read the final input.
                finishConnectEditing()
                val inputStr = connectInputCarId.get()?.trim().orEmpty()
                // Non-empty input that is not in 1..99, such as "150", blocks the save and leaves
                // the display as it is.
                if (inputStr.isNotEmpty() && !isValidCarId(inputStr)) return
                val cur = connectCurrentCarId.get()?.toIntOrNull() ?: 0
                val targetId = resolveConnectTargetId()
                // With current 03 and input 12, the duplicate check runs and the hardware write
                // starts; the driver is saved only after the write finishes. When the target
                // equals current, or nothing was detected, the driver is saved directly.
                if (connectDetected.get() && targetId in 1..99 && targetId != cur) {
                    if (isCarIdDuplicated(targetId)) return
                    pendingSaveAfterHwChange = true
                    setHardwareCarId(targetId)
                } else {
                    val carId = if (targetId in 1..99) String.format("%02d", targetId)
                    else if (cur in 1..99) String.format("%02d", cur)
                    else return
                    persistDriver(name, carId, finishPage = true)
                }
            }
            CarIdMode.INDUCTIVE -> {
                val carId = formatCarId(inductiveCarId.get())
                if (!isValidCarId(carId)) return
                persistDriver(name, carId, finishPage = true)
            }
            // A new driver always counts as a changed ID, because null differs from any Int. It
            // therefore gets the result dialog as well as finishing. Editing with the same ID only
            // finishes the page.
            CarIdMode.MANUAL -> {
                val carId = formatCarId(manualCarId.get())
                if (!isValidCarId(carId)) return
                val carIdInt = carId.toInt()
                val existing = editingDriver
                val carIdChanged = existing?.bindCarId != carIdInt
                if (persistDriver(name, carId, finishPage = !carIdChanged)) {
                    if (carIdChanged) {
                        connectResultDialog.value = Pair(true, carIdInt)
                        saveFinished.value = true
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Input "12" gives 12. Input "", "abc" or "150" falls back to the current ID, so a current
     * "03" gives 3, and nothing detected gives 0.
     */
    private fun resolveConnectTargetId(): Int {
        connectInputCarId.get()?.toIntOrNull()?.takeIf { it in 1..99 }?.let { return it }
        return connectCurrentCarId.get()?.toIntOrNull() ?: 0
    }

    /**
     * Returns true when the driver was stored. For an existing driver, a clash matters only when
     * its ID changes; the driver is updated in place and its old ID is passed to updateDriver. A
     * new driver is added only when no driver holds that ID. Any clash emits carIdDuplicated and
     * returns false.
     */
    private fun persistDriver(
        name: String,
        carId: String,
        finishPage: Boolean,
    ): Boolean {
        val carIdInt = carId.toIntOrNull() ?: return false
        val driverByCarId = RTAppManager.getInstance().judgeCarIdExist(carId)
        val existing = editingDriver

        if (existing != null) {
            if (carIdInt != existing.bindCarId && driverByCarId != null) {
                carIdDuplicated.value = Pair(driverByCarId.driverName, carId)
                return false
            }
            val oldCarId = existing.bindCarId
            existing.driverName = name
            existing.bindCarId = carIdInt
            RTAppManager.getInstance().updateDriver(existing, oldCarId)
            if (finishPage) saveFinished.value = true
            return true
        }

        if (driverByCarId == null) {
            val driver = RTDriver().apply {
                driverName = name
                bindCarId = carIdInt
                setMatching(false)
            }
            RTAppManager.getInstance().addDriver(driver)
            if (finishPage) saveFinished.value = true
            return true
        }

        carIdDuplicated.value = Pair(driverByCarId.driverName, carId)
        return false
    }

    /**
     * Runs before a hardware write so a clash is reported before the device is changed. The
     * driver's own current ID is not treated as a clash.
     */
    private fun isCarIdDuplicated(carId: Int): Boolean {
        val carIdStr = String.format("%02d", carId)
        val existing = RTAppManager.getInstance().judgeCarIdExist(carIdStr) ?: return false
        val self = editingDriver
        if (self != null && carId == self.bindCarId) return false
        carIdDuplicated.value = Pair(existing.driverName, carIdStr)
        return true
    }

    // ---------- Connect：pid 通信 ----------

    /** 轮询请求当前车卡信息（4 秒）；PRE_DETECT 期间暂不发送。 */
    private val probePollingRunnable = object : Runnable {
        override fun run() {
            if (selectedMode.get() != CarIdMode.CONNECT) return
            if (changeStatus == ChangeCarIDStatus.PRE_DETECT) return
            repository.getProbePid(device)
            probePollingHandler.postDelayed(this, PROBE_POLL_INTERVAL_MS)
        }
    }

    /**
     * Removes any queued run first, so two chains cannot poll at double the rate.
     */
    private fun startProbePolling() {
        stopProbePolling()
        Log.d(TAG, "startProbePolling")
        probePollingHandler.post(probePollingRunnable)
    }

    private fun stopProbePolling() {
        probePollingHandler.removeCallbacks(probePollingRunnable)
    }

    /** 退出 pid 通信（优先使用仓库中的当前设备）。 */
    private fun exitProbeCommunication() {
        // Prefers the repository's current device over the local copy.
        repository.exitProbeCommunication(repository.curDevice ?: device)
    }

    private fun stopAllConnectTimers() {
        cancelSetupTimeout()
        cancelChangeTimeout()
        stopProbePolling()
    }

    /**
     * Order matters: state becomes PRE_DETECT and polling stops, the 2 s timeout is armed, and
     * only then is the request sent. The timeout fails the write only if no acknowledgement has
     * moved the state on.
     */
    private fun setHardwareCarId(carId: Int) {
        Log.d(TAG, "setHardwareCarId: $carId")
        isWritingHw.set(true)
        changeStatus = ChangeCarIDStatus.PRE_DETECT
        connectEditing.set(false)
        stopProbePolling()
        cancelSetupTimeout()
        setupCarIdTimeoutRunnable = Runnable {
            if (changeStatus == ChangeCarIDStatus.PRE_DETECT) handleSetCarIdFail()
        }
        mainHandler.postDelayed(setupCarIdTimeoutRunnable!!, SETUP_CAR_ID_TIMEOUT_MS)
        repository.setupCarId(device, carId)
        refreshCanSave()
    }

    /**
     * Returns to the idle CHANGE state and resumes polling while on the connect tab.
     */
    fun resetConnectAfterResult() {
        isWritingHw.set(false)
        changeStatus = ChangeCarIDStatus.CHANGE
        connectInputTouched = false
        if (selectedMode.get() == CarIdMode.CONNECT) startProbePolling()
        refreshCanSave()
    }

    // ---------- Inductive：retry 机制 ----------

    private fun startInductiveIdentify() {
        inductiveIdentified.set(false)
        inductiveCarId.set("")
        repository.inductiveGetCarId(device)
        scheduleInductiveRetry()
        refreshCanSave()
    }

    /**
     * 0x0F 无回包时每 2 秒重发：
     * - 识别成功后停止
     * - 页面离开 / mode 切走时停止
     */
    private fun scheduleInductiveRetry() {
        // One-shot runnable that schedules the next one; each call replaces the pending runnable.
        stopInductiveRetry()
        inductiveRetryRunnable = Runnable {
            if (selectedMode.get() != CarIdMode.INDUCTIVE) return@Runnable
            if (inductiveIdentified.get()) return@Runnable
            Log.d(TAG, "inductive retry 0x0F after idle timeout")
            repository.inductiveGetCarId(device)
            scheduleInductiveRetry()
        }
        mainHandler.postDelayed(inductiveRetryRunnable!!, INDUCTIVE_RETRY_INTERVAL_MS)
    }

    private fun stopInductiveRetry() {
        inductiveRetryRunnable?.let { mainHandler.removeCallbacks(it) }
        inductiveRetryRunnable = null
    }

    /**
     * Notification ids from the repository are handled on the main thread through runMain.
     * Unlisted ids do nothing here.
     */
    override fun call(notifyId: Int) {
        super.call(notifyId)
        when (notifyId) {
            92 -> runMain { handleProbePidSuccess() }
            112 -> runMain {
                if (selectedMode.get() != CarIdMode.INDUCTIVE) return@runMain
                device = repository.curDevice ?: device
                val carId = device.curCarId
                // IDs outside 1..99, such as 0, are ignored, so the retry keeps running.
                if (carId in 1..99) {
                    stopInductiveRetry()  // 识别正确 → 停 retry
                    inductiveIdentified.set(true)
                    inductiveCarId.set(String.format("%02d", carId))
                    refreshCanSave()
                }
            }
            95 -> runMain {
                if (selectedMode.get() != CarIdMode.INDUCTIVE) return@runMain
                // Clears identification and re-arms the retry, so requests continue every 2 s.
                inductiveIdentified.set(false)
                scheduleInductiveRetry()
            }
            93, 209 -> runMain { handleProbePidFail() }
            85 -> runMain { handleSetCarIdFail() }
            84 -> runMain { handleSetCarIdSuccess() }
            94 -> runMain { handleSetCarIdReceived() }
            88 -> runMain { handleDetectSuccess() }
            208 -> runMain {
                // The dialog appears only when probeDev exists and has isForce true.
                if (device.probeDev?.isForce == true) forceUpgradeDialog.call()
            }
        }
    }

    /**
     * A curCarId of 0 is treated as a failed read. The input follows the hardware only when the
     * user has neither touched it nor is editing. In DETECTING, reading the target (for example 12
     * when writing 12) completes the write; reading 03 keeps polling until the 10 s timeout.
     */
    private fun handleProbePidSuccess() {
        if (selectedMode.get() != CarIdMode.CONNECT) return
        device = repository.curDevice ?: Device()
        val carId = device.curCarId
        if (carId == 0) {
            handleProbePidFail()
            return
        }
        connectDetected.set(true)
        val display = String.format("%02d", carId)
        connectCurrentCarId.set(display)
        if (!connectInputTouched && !connectEditing.get()) {
            connectInputCarId.set(display)
        }
        if (changeStatus == ChangeCarIDStatus.DETECTING && carId == resolveConnectTargetId()) {
            handleDetectSuccess()
            return
        }
        updateConnectDisplay()
        refreshCanSave()
    }

    /**
     * Clears detection only when idle. During a write, read failures are ignored and the timeouts
     * decide the result. The input text is kept.
     */
    private fun handleProbePidFail() {
        if (selectedMode.get() != CarIdMode.CONNECT) return
        if (changeStatus == ChangeCarIDStatus.CHANGE && isWritingHw.get().not()) {
            connectDetected.set(false)
            connectEditing.set(false)
            connectCurrentCarId.set("")
            connectOldArrowText.set("")
            connectNewDisplayText.set("")
            showConnectOldArrow.set(false)
            showConnectCurrentOnly.set(false)
            showConnectNewOnly.set(false)
            connectInputTouched = false
            refreshCanSave()
        }
    }

    /**
     * The device accepted the new ID: the 2 s timer is swapped for the 10 s one and polling
     * restarts to read the ID back.
     */
    private fun handleSetCarIdReceived() {
        if (changeStatus != ChangeCarIDStatus.PRE_DETECT) return
        Log.d(TAG, "handleSetCarIdReceived: PRE_DETECT -> DETECTING")
        cancelSetupTimeout()
        changeStatus = ChangeCarIDStatus.DETECTING
        cancelChangeTimeout()
        changeTimeoutRunnable = Runnable {
            if (changeStatus == ChangeCarIDStatus.DETECTING) handleSetCarIdFail()
        }
        mainHandler.postDelayed(changeTimeoutRunnable!!, CHANGE_CAR_ID_TIMEOUT_MS)
        startProbePolling()
    }

    /**
     * A success acknowledgement in either pending state finishes the write with the resolved
     * target.
     */
    private fun handleSetCarIdSuccess() {
        when (changeStatus) {
            ChangeCarIDStatus.PRE_DETECT, ChangeCarIDStatus.DETECTING -> {
                cancelSetupTimeout()
                cancelChangeTimeout()
                onHardwareChangeFinished(true, resolveConnectTargetId())
            }
            else -> {}
        }
    }

    /**
     * Only acts during a pending write. It resets to idle, drops the pending save, reports failure
     * with ID 0 and resumes polling.
     */
    private fun handleSetCarIdFail() {
        if (changeStatus == ChangeCarIDStatus.PRE_DETECT || changeStatus == ChangeCarIDStatus.DETECTING) {
            cancelSetupTimeout()
            cancelChangeTimeout()
            changeStatus = ChangeCarIDStatus.CHANGE
            isWritingHw.set(false)
            pendingSaveAfterHwChange = false
            connectResultDialog.value = Pair(false, 0)
            stopProbePolling()
            if (selectedMode.get() == CarIdMode.CONNECT) startProbePolling()
            refreshCanSave()
        }
    }

    /**
     * Shows the target as both current and input before reporting, so the display settles on the
     * new ID.
     */
    private fun handleDetectSuccess() {
        if (changeStatus != ChangeCarIDStatus.DETECTING) return
        cancelChangeTimeout()
        val target = resolveConnectTargetId()
        connectCurrentCarId.set(String.format("%02d", target))
        connectInputCarId.set(String.format("%02d", target))
        connectInputTouched = false
        updateConnectDisplay()
        onHardwareChangeFinished(true, target)
    }

    /** Set 成功或 Detect 成功后 */
    private fun onHardwareChangeFinished(success: Boolean, carId: Int) {
        stopProbePolling()
        changeStatus = ChangeCarIDStatus.CHANGE
        isWritingHw.set(false)
        if (success && pendingSaveAfterHwChange) {
            pendingSaveAfterHwChange = false
            val name = driverName.get()?.trim().orEmpty()
            if (name.isNotEmpty() && carId in 1..99) {
                if (persistDriver(name, String.format("%02d", carId), finishPage = false)) {
                    connectResultDialog.value = Pair(true, carId)
                    saveFinished.value = true
                }
            } else {
                connectResultDialog.value = Pair(true, carId)
            }
        } else {
            pendingSaveAfterHwChange = false
            connectResultDialog.value = Pair(success, carId)
        }
        refreshCanSave()
    }

    private fun cancelSetupTimeout() {
        setupCarIdTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        setupCarIdTimeoutRunnable = null
    }

    private fun cancelChangeTimeout() {
        changeTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        changeTimeoutRunnable = null
    }

    /**
     * Works out the connect display. With current 03, input "03" and not editing, only the current
     * ID is shown. Input "12" shows "03 → " and "12". Touched input "150" while idle shows "03 → "
     * and "150". While editing, the arrow shows and neither "only" flag is set.
     */
    private fun updateConnectDisplay() {
        val cur = connectCurrentCarId.get()?.toIntOrNull() ?: 0
        val input = connectInputCarId.get()?.trim().orEmpty()
        val inputId = input.toIntOrNull()
        val inputValid = inputId != null && inputId in 1..99
        val editing = connectEditing.get()

        // 仅显示当前编号：未在编辑，且输入为空、非数字或与当前编号相同
        val unchangedIdle =
            !editing &&
                connectDetected.get() &&
                cur in 1..99 &&
                (input.isEmpty() || inputId == null || inputId == cur)
        if (unchangedIdle) {
            // The idle state means no change is pending, so touched is cleared and later polls may
            // update the input.
            connectInputTouched = false
            connectIdChanged.set(false)
            showConnectOldArrow.set(false)
            connectOldArrowText.set("")
            showConnectCurrentOnly.set(true)
            showConnectNewOnly.set(false)
            connectNewDisplayText.set("")
            val s = String.format("%02d", cur)
            // The input is written only when it differs, and the write is guarded so the callback
            // does not mark it touched.
            if (connectInputCarId.get() != s) {
                ignoreConnectInputCallback = true
                connectInputCarId.set(s)
                ignoreConnectInputCallback = false
            }
            return
        }

        // 用户在框内输入过但不是合法 ID（01–99）时原样显示
        val userTypedInvalidCarId = connectInputTouched && !inputValid && (!editing || input.isNotEmpty())

        val changed =
            connectDetected.get() && cur in 1..99 && inputValid && (inputId != cur)

        connectIdChanged.set(changed)

        val showOld = connectDetected.get() && cur in 1..99 && (editing || changed || userTypedInvalidCarId)
        showConnectOldArrow.set(showOld)
        connectOldArrowText.set(if (showOld) "${String.format("%02d", cur)} → " else "")

        showConnectCurrentOnly.set(
            connectDetected.get() &&
                !editing &&
                !changed &&
                !userTypedInvalidCarId &&
                cur in 1..99,
        )

        showConnectNewOnly.set(editing.not() && (changed || (userTypedInvalidCarId && input.isNotEmpty())))
        val newEl = when {
            changed -> String.format("%02d", inputId!!)
            userTypedInvalidCarId && input.isNotEmpty() -> input
            else -> ""
        }
        connectNewDisplayText.set(newEl)
    }

    /**
     * In connect mode, an open box with empty input blocks saving, valid input allows it, and an
     * empty idle box with a current ID falls back to that ID. Input such as "150" blocks saving.
     */
    private fun refreshCanSave() {
        if (isWritingHw.get()) {
            canSave.set(false)
            return
        }
        val hasName = driverName.get().isNullOrBlank().not()
        val ok = when (selectedMode.get()) {
            CarIdMode.CONNECT -> {
                if (!hasName || !connectDetected.get()) false
                else {
                    val input = connectInputCarId.get()?.trim().orEmpty()
                    val cur = connectCurrentCarId.get()?.toIntOrNull() ?: 0
                    when {
                        connectEditing.get() && input.isEmpty() -> false
                        isValidCarId(input) -> true
                        input.isEmpty() && !connectEditing.get() && cur in 1..99 -> true
                        else -> false
                    }
                }
            }
            CarIdMode.INDUCTIVE -> hasName && isValidCarId(inductiveCarId.get())
            CarIdMode.MANUAL -> hasName && isValidCarId(manualCarId.get())
            else -> false
        }
        canSave.set(ok)
    }

    /**
     * " 7 " is valid. "0", "100", "abc", empty and null are not.
     */
    private fun isValidCarId(carId: String?): Boolean {
        val v = carId?.trim()?.toIntOrNull() ?: return false
        return v in 1..99
    }

    /**
     * "7" becomes "07". Non-numeric text becomes an empty string, which isValidCarId then rejects.
     */
    private fun formatCarId(carId: String?): String {
        val v = carId?.trim()?.toIntOrNull() ?: return ""
        return String.format("%02d", v)
    }
}
