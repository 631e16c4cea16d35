/*
 * Runs the Car ID change for the current device as a state machine on changeStatus. Device
 * notifications, main-thread Handler timers and a 4-second probe PID poll drive it. In CHANGE the
 * poll updates detection, the shown ID and firmware info. setCarId moves to PRE_DETECT, stops
 * polling, sends the command and allows 2 seconds for acknowledgement 94, which moves to DETECTING
 * with a 10-second timeout. A polled ID equal to the input, or notification 88 or 84, ends in
 * success; 85 or either timeout ends in failure. Each outcome posts a ResultData and sets CHANGE.
 * onResume restarts in CHANGE, onStop cancels the timers and onDestroy exits probe communication.
 */
package com.dorbero.lab.model.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.model.update.FirmwareUpdateActivity
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand
import com.lorririx.module_base.bean.ObservableString
import java.util.Locale

private const val TAG = "RTChangCarID"

class RTChangCarIDViewModel : ToolbarViewModel() {

    private val SETUP_CAR_ID_TIMEOUT_MS = 2000L  // setupCarId应答超时时间：2秒
    private val CHANGE_CAR_ID_TIMEOUT_MS = 10000L // 修改Car ID后检测超时时间：10秒
    private val PROBE_POLL_INTERVAL_MS = 4000L    // 轮询探头PID间隔：4秒
    private val PROBE_POLL_TIMEOUT_MS = 4000L     // 轮询超时时间：4秒

    /**
     * Replaced from the repository in initData and on each PID success, falling back to a new
     * Device() when the repository returns none.
     */
    var device: Device = Device()
    var forceUpgradeDialog = SingleLiveData<Void>()
    // Data
    var changeStatus: SingleLiveData<ChangeCarIDStatus> = SingleLiveData()

    var resultDialog = SingleLiveData<ResultData>()

    // Observable Fields
    var isExist: ObservableBoolean = ObservableBoolean(false)
    /**
     * isExist holds the current detection that the activity reads with get(); _isExist emits the
     * same value as an event so that the activity can observe changes.
     */
    var _isExist: SingleLiveData<Boolean> = SingleLiveData()
    var currentCarId: ObservableString = ObservableString()

    var inputCarId: ObservableString = ObservableString()
    var confirmStr: ObservableString = ObservableString("")

    var firmwareVersion : ObservableString = ObservableString("")
    var hasNewFirmware = ObservableBoolean()

    // 内部变量
    private val setupCarIdTimeoutHandler = Handler(Looper.getMainLooper())
    private val changeTimeoutHandler = Handler(Looper.getMainLooper())
    private val probePollingHandler = Handler(Looper.getMainLooper())
    private val probePollingTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Response timeout of the PID query in flight; it is replaced on each CHANGE poll and removed
     * on any PID result or by stopProbePolling.
     */
    private var currentPollingTimeoutRunnable: Runnable? = null

    private var setupCarIdTimeoutRunnable: Runnable? = null
    private var changeTimeoutRunnable: Runnable? = null

    /**
     * Each run posts a 4-second response timeout (only in CHANGE) and then requests the probe PID.
     * run never schedules itself; the PID success and fail handlers requeue it only in CHANGE.
     * Outside CHANGE, a run sends a single query with no timeout.
     */
    private val probePollingRunnable = object : Runnable {
        override fun run() {

            Log.d("RTChangCarID", "probePollingRunnable: 轮询探头PID")
            currentPollingTimeoutRunnable?.let {
                probePollingTimeoutHandler.removeCallbacks(it)
            }

            if (changeStatus.value == ChangeCarIDStatus.CHANGE) {
                currentPollingTimeoutRunnable = Runnable {
                    Log.e("RTChangCarID", "probePollingRunnable: 轮询超时，未收到探头响应")
                    runMain {
                        handleProbePidFail()
                    }
                    again()//继续轮询
                }
                probePollingTimeoutHandler.postDelayed(currentPollingTimeoutRunnable!!, PROBE_POLL_TIMEOUT_MS)
            }

            repository.getProbePid(device)
        }
        fun again(){
            probePollingHandler.postDelayed(this, PROBE_POLL_INTERVAL_MS)
        }
    }

    override fun initData() {
        super.initData()
        Log.d("RTChangCarID", "initData: 初始化ViewModel")
        confirmStr.set(getString(com.lorririx.library.R.string.not_detected))

        // Falls back to an empty Device, so the calls below always get a non-null device.
        device = repository.getCurDevice() ?: Device()
        Log.d("RTChangCarID", "initData: 当前设备 mac=${device.mac}, carId=${device.carId}")

        setLeftIconVisible(View.VISIBLE)
        setTitleText(getString(com.lorririx.library.R.string.change_car_id))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.d("RTChangCarID", "onResume: 页面恢复")
        registerNotify()
        // Each resume starts over in CHANGE, so a change that onStop interrupted is abandoned, not
        // resumed.
        changeStatus.value = ChangeCarIDStatus.CHANGE
        Log.d("RTChangCarID", "initData: changeStatus = CHANGE")
        startProbePolling()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d("RTChangCarID", "onStop: 页面停止")
        cancelDelay()
        unRegisterNotify()
        stopAllTimers()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // 从 Repository 获取当前设备，如果为 null 则回退到初始化时的 device
        exitProbeCommunicationIfNeeded()
    }

    /**
     * 退出当前设备的探头通信（优先从 Repository 获取当前设备）
     */
    private fun exitProbeCommunicationIfNeeded() {
        val targetDevice = repository.getCurDevice() ?: device
        Log.d("RTChangCarID", "exitProbeCommunicationIfNeeded: mac=${targetDevice.mac}")
        repository.exitProbeCommunication(targetDevice)
    }


    override fun call(notifyId: Int) {
        super.call(notifyId)
        // Logged in hex, so notification 94 appears as 5e.
        Log.d("RTChangCarID", "call: 收到通知 notifyId=${Integer.toHexString(notifyId)}")
        // Each branch moves to the main thread, because the handlers set LiveData values and use
        // main-looper Handlers.
        when (notifyId) {
            94 -> {
                runMain {
                    handleSetCarIdReceived()
                }
            }
            84 -> {//设置全部完成
                runMain {
                    handleSetCarIdSuccess()
                }
            }
            85 -> {
                runMain {
                    handleSetCarIdFail()
                }
            }
            // Refreshes firmware info from the device held here, without re-reading it from the
            // repository, then raises the forced-upgrade event if the probe is flagged.
            208 -> {
                runMain {
                    checkFirmwareVersion()
                    var isForce = device.probeDev?.isForce ?: false
                    Log.e("RTChangCarID", "   PROBE_DETECTED     isForce:$isForce")
                    if (isForce) forceUpgradeDialog.call()

                }
            }
            209 -> {
                runMain {
                    handleProbePidFail()
                }
            }
            92 -> {
                runMain {
                    handleProbePidSuccess()
                }
            }
            93 -> {
                runMain {
                    handleProbePidFail()
                }
            }
            89 -> {
                runMain {
                    handleChangeTimeout()
                }
            }
            88 -> {
                runMain {
                    handleDetectSuccess()
                }
            }
            else -> {
                // Ignore other notifications
            }
        }
    }


    /**
     * 处理检测超时（10秒）
     */
    fun handleChangeTimeout() {
        Log.e("RTChangCarID", "handleChangeTimeout: 检测超时")
        // The handler timer, the activity's countdown and notification 89 can each arrive here;
        // only the first one while DETECTING acts.
        if (changeStatus.value != ChangeCarIDStatus.DETECTING) {
            return

        }
        changeStatus.value = ChangeCarIDStatus.CHANGE
        cancelChangeTimeout()
        cancelSetupCarIdTimeout()

        // A failed result carries carId 0.
        resultDialog.value = ResultData(false, 0)
        // 停止旧轮询，重新以 CHANGE 状态启动
        stopProbePolling()
        startProbePolling()
    }

    /**
     * 取消Change超时定时器
     */
    private fun cancelChangeTimeout() {

        changeTimeoutRunnable?.let {
            changeTimeoutHandler.removeCallbacks(it)
            changeTimeoutRunnable = null
        }
        Log.d("RTChangCarID", "cancelChangeTimeout")

    }

    /**
     * 取消SetupCarId超时定时器
     */
    private fun cancelSetupCarIdTimeout() {
        setupCarIdTimeoutRunnable?.let {
            setupCarIdTimeoutHandler.removeCallbacks(it)
            setupCarIdTimeoutRunnable = null
        }
    }


    /**
     * Called by the activity's countdown when it finishes.
     */
    fun onChangeTimeout() {
        handleChangeTimeout()
    }

    /**
     * 处理获取探头PID成功
     */
    private fun handleProbePidSuccess() {
        Log.d("RTChangCarID", "handleProbePidSuccess: 获取探头PID成功")
        currentPollingTimeoutRunnable?.let {
            probePollingTimeoutHandler.removeCallbacks(it)
        }

        // Re-read so that curCarId, probeDev and the firmware check below reflect the latest
        // response.
        device = repository.getCurDevice() ?: Device()

        val curCarId = device.curCarId
        // A curCarId of 0 is treated exactly like a failed query.
        if (curCarId == 0) {
            Log.d("RTChangCarID", "handleProbePidSuccess: curCarId=0, 未检测到探头")
            handleProbePidFail()
            return
        }


        isExist.set(true)
        _isExist.value= true
        // 更新确认按钮文本
        confirmStr.set(getString(com.lorririx.library.R.string.OK))

        // 获取当前Car ID，格式化为两位数（如08、07、06）
        currentCarId.set(String.format("%02d", curCarId))
        Log.d("RTChangCarID", "handleProbePidSuccess: 检测到探头, curCarId=$curCarId")

        if (changeStatus.value == ChangeCarIDStatus.DETECTING) {
            Log.d("RTChangCarID", "handleProbePidSuccess: DETECTING状态，检测到新Car ID=$curCarId")
            // Empty or non-numeric input gives 0, which cannot match, because curCarId 0 already
            // returned above.
            val inputId = inputCarId.get()?.toIntOrNull() ?: 0
            if (curCarId == inputId) {
                Log.d("RTChangCarID", "handleProbePidSuccess: Car ID修改成功！")
                // handleDetectSuccess restarts polling itself, so returning here avoids queuing a
                // second run below.
                handleDetectSuccess()
                return
            }
        }

        // A non-matching ID in DETECTING reaches this line without a reschedule, so the timeout or
        // a notification ends the detection.
        checkFirmwareVersion()
        // 仅在CHANGE状态下重新启动轮询
        if (changeStatus.value == ChangeCarIDStatus.CHANGE) {
            // 避免重复排队
            probePollingHandler.removeCallbacks(probePollingRunnable)
            probePollingHandler.postDelayed(probePollingRunnable, PROBE_POLL_INTERVAL_MS)
        }
    }

    /**
     * 处理获取探头PID失败
     */
    private fun handleProbePidFail() {
        Log.d("RTChangCarID", "handleProbePidFail: 未检测到探头")
        currentPollingTimeoutRunnable?.let {
            probePollingTimeoutHandler.removeCallbacks(it)
        }

        // A missing probe clears detection, the shown ID and the firmware info together.
        isExist.set(false)
        confirmStr.set(getString(com.lorririx.library.R.string.not_detected))
        _isExist.value= false

        // 未检测到探头时，Car ID显示为空
        currentCarId.set("")

        // 清空固件版本和状态信息
        firmwareVersion.set("")
        Log.e("firmwareVersion-","00  firmwareVersion:${firmwareVersion.get()}")
        hasNewFirmware.set(false)

        // CHANGE状态下间隔后继续轮询
        if (changeStatus.value == ChangeCarIDStatus.CHANGE) {
            // 避免重复排队
            probePollingHandler.removeCallbacks(probePollingRunnable)
            probePollingHandler.postDelayed(probePollingRunnable, PROBE_POLL_INTERVAL_MS)
        }
    }

    /**
     * 处理setupCarId应答
     */
    private fun handleSetCarIdReceived() {
        Log.d("RTChangCarID", "handleSetCarIdReceived: currentStatus=${changeStatus.value}")
        // An acknowledgement that arrives after the 2-second timeout has moved to CHANGE, or that
        // arrives twice, is ignored. On acceptance the setup timer is replaced by the 10-second
        // change timeout, and polling restarts in DETECTING.
        if (changeStatus.value != ChangeCarIDStatus.PRE_DETECT) return

        // 切换到DETECTING状态
        cancelSetupCarIdTimeout()
        changeStatus.value = ChangeCarIDStatus.DETECTING

        // 开始10秒检测超时定时器
        startChangeTimeout()

        // 继续轮询
        startProbePolling()
    }

    /**
     * 处理设置Car ID成功
     */
    private fun handleSetCarIdSuccess() {
        Log.d("RTChangCarID", "handleSetCarIdSuccess: Car ID设置成功, currentStatus=${changeStatus.value}")
        // 允许在PRE_DETECT和DETECTING状态下处理成功信号
        if (changeStatus.value == ChangeCarIDStatus.PRE_DETECT ||
            changeStatus.value == ChangeCarIDStatus.DETECTING) {

            // Polling is stopped below and not restarted here; it resumes only when another path,
            // such as onResume, calls startProbePolling.
            cancelSetupCarIdTimeout()
            cancelChangeTimeout()

            // 显示成功弹窗
            val carId = inputCarId.get()?.toIntOrNull() ?: 0
            // carId is parsed from the input field at notification time, as in okClick, and is 0
            // if it cannot be parsed.
            resultDialog.value = ResultData(true, carId)

            // 返回正常检测状态
            stopProbePolling()
            changeStatus.value = ChangeCarIDStatus.CHANGE
        } else {
            Log.d("RTChangCarID", "handleSetCarIdSuccess: 状态=${changeStatus.value}, 忽略")
        }
    }

    /**
     * 处理设置Car ID失败（收到失败通知或超时）
     */
    private fun handleSetCarIdFail() {
        Log.e("RTChangCarID", "handleSetCarIdFail: Car ID设置失败")
        val st = changeStatus.value
        Log.d("RTChangCarID", "handleSetCarIdFail: currentStatus=$st")
        // Handles both notification 85 and the 2-second timeout. CHANGE is set before polling
        // restarts, so the first run posts its response timeout.
        if (st == ChangeCarIDStatus.PRE_DETECT || st == ChangeCarIDStatus.DETECTING) {
            cancelSetupCarIdTimeout()
            cancelChangeTimeout()

            // 显示失败弹窗
            resultDialog.value = ResultData(false, 0)

            // 失败后直接切换到CHANGE状态
            changeStatus.value = ChangeCarIDStatus.CHANGE

            // 停止旧轮询，重新以 CHANGE 状态启动
            stopProbePolling()
            startProbePolling()
        }
    }

    /**
     * 处理Car ID修改检测成功（在DETECTING状态下检测到新Car ID匹配）
     */
    private fun handleDetectSuccess() {
        Log.d("RTChangCarID", "handleDetectSuccess: Car ID修改检测成功")
        // The status returns to CHANGE and polling restarts, so later set-complete, set-fail and
        // timeout notifications for this change are ignored.
        if (changeStatus.value == ChangeCarIDStatus.DETECTING) {
            Log.d("RTChangCarID", "handleDetectSuccess: DETECTING状态, 显示成功弹窗")
            cancelChangeTimeout()

            // 显示成功弹窗
            val carId = inputCarId.get()?.toIntOrNull() ?: 0
            // The target ID is shown at once in the same format as a polled one, so 7 becomes
            // "07".
            Log.d("RTChangCarID", "handleDetectSuccess: 目标Car ID=$carId")

            // 更新当前Car ID显示
            currentCarId.set(String.format("%02d", carId))

            resultDialog.value = ResultData(true, carId)
            stopProbePolling()
            changeStatus.value = ChangeCarIDStatus.CHANGE
            // The dialog's dismiss no longer resets the state, so polling restarts here in CHANGE.
            startProbePolling()
        } else {
            Log.d("RTChangCarID", "handleDetectSuccess: 状态=${changeStatus.value}, 忽略")
        }
    }

    /**
     * 设置Car ID（范围1-99）并发送指令
     */
    fun setCarId(carId: Int) {
        Log.d("RTChangCarID", "setCarId: 开始设置Car ID = $carId")
        // Out of range: no state change and no command.
        if (carId !in 1..99) {
            Log.w("RTChangCarID", "setCarId: Car ID超出范围(1-99): $carId")
            return
        }

        // 切换到PRE_DETECT状态
        Log.d("RTChangCarID", "setCarId: 状态 CHANGE -> PRE_DETECT")
        changeStatus.value = ChangeCarIDStatus.PRE_DETECT
        // No PID queries run while PRE_DETECT waits for the acknowledgement.
        stopProbePolling()
        startSetupCarIdTimeout()

        repository.setupCarId(device, carId)

        Log.d("RTChangCarID", "setCarId: 已发送设置Car ID指令")
    }

    /**
     * 重置状态到输入状态
     */
    fun resetToChangeState() {
        Log.d("RTChangCarID", "resetToChangeState: 重置到输入状态")
        // Pending setup or change timeouts keep running; each checks the status when it fires and
        // does nothing in CHANGE.
        changeStatus.value = ChangeCarIDStatus.CHANGE
        stopProbePolling()
        startProbePolling()
    }

    /**
     * 启动setupCarId 2秒超时定时器
     */
    private fun startSetupCarIdTimeout() {
        cancelSetupCarIdTimeout()
        Log.d("RTChangCarID", "startSetupCarIdTimeout: 启动2秒超时定时器")

        setupCarIdTimeoutRunnable = Runnable {
            Log.e("RTChangCarID", "startSetupCarIdTimeout: 2秒超时")
            // Fires only if the status is still PRE_DETECT, so an acknowledged or finished change
            // is unaffected.
            if (changeStatus.value == ChangeCarIDStatus.PRE_DETECT) {
                handleSetCarIdFail()
            }
        }
        setupCarIdTimeoutHandler.postDelayed(setupCarIdTimeoutRunnable!!, SETUP_CAR_ID_TIMEOUT_MS)
    }

    /**
     * 启动Car ID修改后的10秒检测超时定时器
     */
    private fun startChangeTimeout() {
        cancelChangeTimeout()
        Log.d("RTChangCarID", "startChangeTimeout: 启动10秒检测超时定时器")

        changeTimeoutRunnable = Runnable {
            Log.e("RTChangCarID", "startChangeTimeout: 10秒检测超时")
            if (changeStatus.value == ChangeCarIDStatus.DETECTING) {
                handleChangeTimeout()
            }
        }
        changeTimeoutHandler.postDelayed(changeTimeoutRunnable!!, CHANGE_CAR_ID_TIMEOUT_MS)
    }

    /**
     * 启动轮询探头PID（每4秒一次）
     */
    private fun startProbePolling() {
        // Clears any queued run first, so repeated starts leave a single poll, whose first run
        // happens immediately.
        stopProbePolling()
        Log.d("RTChangCarID", "startProbePolling: 开始轮询探头PID (每${PROBE_POLL_INTERVAL_MS}ms)")
         probePollingHandler.post(probePollingRunnable)
    }

    /**
     * 停止轮询探头PID
     */
    private fun stopProbePolling() {
        Log.d("RTChangCarID", "stopProbePolling: 停止轮询探头")
        probePollingHandler.removeCallbacks(probePollingRunnable)
        currentPollingTimeoutRunnable?.let {
            probePollingTimeoutHandler.removeCallbacks(it)
        }
    }

    /**
     * Called from onStop; afterwards no timer or poll is pending until onResume.
     */
    private fun stopAllTimers() {
        Log.d("RTChangCarID", "stopAllTimers: 停止所有定时器")
        cancelSetupCarIdTimeout()
        cancelChangeTimeout()
        stopProbePolling()
    }

    /**
     * 检查固件版本
     */
    private fun checkFirmwareVersion() {
        Log.d("RTChangCarID", "checkFirmwareVersion: 检查固件版本")
        val probeDevice = device.probeDev
        if (probeDevice == null) {
            firmwareVersion.set("")
            Log.e("firmwareVersion-","11  firmwareVersion:${firmwareVersion.get()}")
            hasNewFirmware.set(false)
            return
        }

        // A missing version becomes "0.00". Parsable text is shown with two decimals in the US
        // locale, so "2" gives "2.00" and "1.5" gives "1.50". Unparsable text is shown unchanged.
        val curVersion = probeDevice.version ?: "0.00"
        // 格式化版本号为两位小数点（如"2.00"）
        firmwareVersion.set(
            try {
                String.format(Locale.US, "%.2f", curVersion.toFloat())
            } catch (e: Exception) {
                curVersion
            }
        )
        Log.e("firmwareVersion-","22  firmwareVersion:${firmwareVersion.get()}")

        val hasNew = probeDevice.hasNewFirmware()
        hasNewFirmware.set(hasNew)

        Log.d("RTChangCarID", "checkFirmwareVersion: curVersion=$curVersion, hasNew=$hasNew")
    }

    /**
     * 更新按钮状态（仅记录日志）
     */
    fun updateConfirmButtonState(enable: Boolean) {
        Log.d("RTChangCarID", "updateConfirmButtonState: enable=$enable")
    }

    /**
     * carId is the ID shown in the result dialog; failures use 0.
     */
    data class ResultData(val success: Boolean, val carId: Int)

    var okClick = BindingCommand<Void> {// 确认按钮
        Log.d("RTChangCarID", "okClick: 确认按钮被点击")
        val carIdStr = inputCarId.get()
        if (carIdStr.isNullOrEmpty()) {
            Log.w("RTChangCarID", "okClick: Car ID为空")
            return@BindingCommand
        }
        /**
         * Non-numeric text becomes 0 and is ignored, like any value outside 1..99; setCarId checks
         * the same range again.
         */
        val carIdInt = carIdStr.toIntOrNull() ?: 0
        if (carIdInt in 1..99) {
            setCarId(carIdInt)
        }
    }
    var firmwareClick = BindingCommand<Void> {// 固件升级按钮
        Log.d("RTChangCarID", "firmwareClick: 固件升级按钮被点击")
        // Does nothing unless the last firmware check set hasNewFirmware.
        if (hasNewFirmware.get()) {
            val bundle = Bundle()
            bundle.putInt("upgrade_type", 1)
            bundle.putBoolean("is_direct_update", true)
            startActivity(FirmwareUpdateActivity::class.java, bundle)
        }
    }
}
