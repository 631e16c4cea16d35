/*
 * Drives a firmware upgrade for either the current main device or its probe, selected by
 * upgradeType (0 or 1), and exposes the progress, version text and button state as observables for
 * data binding. The flow runs in this order: a version check, a firmware download, a prepare
 * command, a checksum-validated data transfer through upgradeCallback, and a completion command.
 * Device notifications routed through call() move the flow from one step to the next. The shared
 * flags isUpgrading and isUpdateDone block re-entry and the back button, and currentRetryCount is
 * shared by the listener failure path and the notification failure path. The timers and retries
 * all run on a main-looper Handler, which onDestroy clears.
 */
package com.dorbero.lab.model.update

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.RTProbeDev
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.ble.BleUtil
import com.lorririx.ble.callback.UpgradeListener
import com.lorririx.ble.version.NetUtil
import com.lorririx.library.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import java.util.Locale

class FirmwareUpdateViewModel : ToolbarViewModel() {
    
    companion object {
        private const val TAG = "升级逻辑"
        /**
         * Failure paths retry while the count is below this value, so up to 3 retries follow the
         * first attempt, giving 4 sends in total unless a progress callback resets the count.
         */
        private const val MAX_RETRY_COUNT = 3
        private const val RETRY_DELAY_MS = 2000L
        /**
         * Used by startTimeout; the timeout it arms is cancelled by the first progress or success
         * callback, so it only covers the time until the device first responds.
         */
        private const val SEND_TIMEOUT_MS = 5000L
        /**
         * Delay between a finished download and the prepare command.
         */
        private const val BOOT_CHECK_TIMEOUT_MS = 3000L
    }
    
    /** 升级密码对话框 */
    var upgradePasswordDialog: SingleLiveData<Void> = SingleLiveData()
    
    /** 升级类型: 0:主设备 1:探头 */
    var upgradeType = 0

    /** 设备 */
    var device: Device? = null

    /** 探头设备 */
    var probeDev: RTProbeDev? = null

    /** 设备 PID */
    var pId = ObservableString()

    /** 当前版本 */
    var currentVer = ObservableString()
    
    /** 最新版本 */
    var newVer = ObservableString()
    
    /** 更新提示 */
    var updateTip = ObservableString("")

    /** 升级数据 */
    var updateData:ByteArray = ByteArray(0)
    
    /** 固件校验和 */
    private var firmwareChecksum = 0

    /** 更新进度 */
    var process = ObservableInt()

    /** 更新百分比 */
    var processStr = ObservableString()
    
    /** 是否成功 */
    var isSuccess = ObservableBoolean()

    /** 是否显示进度 */
    var isShowProcess = ObservableBoolean(false)

    /** 一键修复展开状态 */
    var isClick = ObservableBoolean(false)

    /** 弹窗是否跳过 */
    var isDialogSkip = ObservableBoolean(true)
    
    /** 更新按钮颜色 */
    var updateBtnColor = ObservableBoolean(false)
    
    /** OK按钮颜色 */
    var okBtnColor = ObservableBoolean(false)

    /** 按钮文字 */
    var buttonTextTip = ObservableString(getString(com.lorririx.library.R.string.update_capital))
    
    /** 修复面板显示 */
    var showRepairPanel = ObservableBoolean(false)

    /** 有新版 */
    var haveNewVer = ObservableBoolean(false)

    /** 升级流程是否进行中 */
    var isUpgrading = false
    
    /** 升级是否完成 */
    var isUpdateDone = ObservableBoolean(false)
    
    /** 当前重试次数 */
    private var currentRetryCount = 0
    
    /** 超时定时器 */
    private var timeoutRunnable: Runnable? = null
    /**
     * Bound to the main looper, so timeout and retry runnables run on the main thread; retry
     * runnables are never stored, so only onDestroy's removeCallbacksAndMessages removes them.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    
    /** 是否是直接升级模式（不经过一键修复流程） */
    var isDirectUpdate = false
    
    /** 直接升级时暂存的待升级类型标记，密码校验通过后再根据此标记决定升级流程 */
    private var pendingDirectUpgrade = false
    
    /** 升级回调 */
    private val upgradeCallback = object : UpgradeListener {
        // Called once all firmware bytes are sent; it clears the timeout and retry state, then
        // sends the completion command whose device notification later reaches
        // handleUpgradeSuccess.
        override fun success() {
            runMain {
                Log.d(TAG, "upgradeCallback: success - 数据发送完成，发送校验指令")
                cancelTimeout()
                resetRetryCount()
                
                when (upgradeType) {
                    0 -> {
                        Log.d(TAG, "发送主设备升级完成指令, checksum=$firmwareChecksum")
                        // The main device receives the download checksum plus one, while the probe
                        // branch below sends the checksum unchanged.
                        getRepository().upgradeOver(device, firmwareChecksum + 1)
                    }
                    1 -> {
                        Log.d(TAG, "发送探头升级完成指令, checksum=$firmwareChecksum")
                        getRepository().probeUpgradeOver(device, firmwareChecksum)
                    }
                }
            }
        }

        // Transfer failure from the transport layer; it shares currentRetryCount with
        // handleUpgradeFail, so failures from both sources count against the same limit.
        override fun fail() {
            runMain {
                Log.e(TAG, "upgradeCallback: fail")
                // Trace: with the count at 2, this retries and raises the count to 3; the next
                // failure finds 3 < 3 false and reports a final failure.
                if (currentRetryCount < MAX_RETRY_COUNT) {
                    Log.d(TAG, "升级失败，准备重试 (${currentRetryCount + 1}/$MAX_RETRY_COUNT)")
                    currentRetryCount++
                    timeoutHandler.postDelayed({
                        when (upgradeType) {
                            0 -> {
                                Log.d(TAG, "重试: 主设备升级")
                                getRepository().upgrade(device, updateData, this)
                            }
                            1 -> {
                                Log.d(TAG, "重试: 探头升级")
                                getRepository().probeUpgrade(device, updateData, this)
                            }
                        }
                    }, RETRY_DELAY_MS)
                } else {
                    Log.e(TAG, "重试次数已达上限 ($MAX_RETRY_COUNT)，升级失败")
                    updateStatus(false)
                }
            }
        }

        // Every progress report cancels the timeout and clears the retry count, so the retry limit
        // only applies to consecutive failures that have no progress between them.
        override fun upgrading(current: Int, total: Int) {
            runMain {
                cancelTimeout()
                resetRetryCount()
                // The value is truncated, not rounded: current 37 of total 200 gives 0.185 × 100 =
                // 18.5, which shows as 18%.
                val percentage = ((current.toFloat() / total.toFloat()) * 100).toInt()
                process.set(percentage)
                processStr.set("$percentage%")
                Log.d(TAG, "升级进度: $current/$total ($percentage%)")
            }
        }
    }
    
    /**
     * 格式化固件版本号，强制显示两位小数 V1.00
     * @param version 原始版本号（如 "1" 或 "2.0"）
     * @return 格式化后的版本号字符串（如 "1.00" 或 "2.00"）
     */
    private fun formatFirmwareVersion(version: String?): String {
        // Blank or null input gives "0.00"; input that cannot be parsed as a float is returned
        // unchanged, so "1" becomes "1.00" and "1.2b" stays as it is.
        if (version.isNullOrBlank()) return "0.00"
        return try {
            val versionFloat = version.toFloat()
            // Locale.US keeps the decimal separator a dot whatever the device locale is.
            String.format(Locale.US, "%.2f", versionFloat)
        } catch (e: Exception) {
            version
        }
    }
    
    /**
     * 重载：支持 Float 类型 version, newVersion
     */
    private fun formatFirmwareVersion(version: Float?): String {
        // A null version is shown as "0.00", the same as the String overload does for blank input.
        val v = version ?: 0f
        return String.format(Locale.US, "%.2f", v)
    }
    
    /** 加载设备信息 */
    fun loadDeviceInfo() {
        Log.d(TAG, "========== loadDeviceInfo 开始 ==========")
        Log.d(TAG, "upgradeType: ${if (upgradeType == 0) "主设备" else "探头"}")
        Log.d(TAG, "isDirectUpdate: $isDirectUpdate")
        
        // Rebuilds every version label from the stored device or probe objects, so it runs again
        // after each version check to show new server data.
        when (upgradeType) {
            0 -> {
                device = getRepository().getCurDevice()
                // The title is set before the null check, so it shows even when no device is
                // present.
                setTitleText(getString(com.lorririx.library.R.string.firmware_update))

                // The early return leaves showRepairPanel and isClick as they were.
                if (device == null) {
                    Log.e(TAG, "loadDeviceInfo: device 为空")
                    return
                }
                Log.d(TAG, "主设备 MAC: ${device?.mac}")
                Log.d(TAG, "主设备 SN: ${device?.sn}")
                Log.d(TAG, "当前版本: ${device?.version}")
                Log.d(TAG, "新版本: ${device?.newVersion}")
                Log.d(TAG, "是否有新版本: ${device?.isHaveNewVer}")
                
                // 新版本号不低于当前版本号
                if (device!!.newVersion < device!!.version) {
                    device!!.newVersion = device!!.version
                }
                
                pId.set(getString(com.lorririx.library.R.string.dev_pid) + (device?.sn?.uppercase(Locale.getDefault())))
                val curVersion = formatFirmwareVersion(device?.version)
                val newVersion = formatFirmwareVersion(device?.newVersion)
                currentVer.set("${getString(com.lorririx.library.R.string.cur_version)} $curVersion")
                newVer.set("${getString(com.lorririx.library.R.string.new_version)} $newVersion")
                haveNewVer.set(device?.isHaveNewVer == true)
                // The "already latest" tip is filled only when no update is flagged; otherwise the
                // tip is cleared.
                val manualPrompt = if (haveNewVer.get()) "" else {
                    String.format(getString(com.lorririx.library.R.string.cur_is_latest_ver), newVersion)
                }
                updateTip.set(manualPrompt)
            }
            1 -> {
                probeDev = getRepository().getCurDevice()?.probeDev
                // haveNewVer is cleared here so that a missing probe can never be treated as
                // having an update.
                if (probeDev == null) {
                    Log.e(TAG, "loadDeviceInfo: probeDev 为空")
                    haveNewVer.set(false)
                    return
                }
                Log.d(TAG, "探头设备信息: ${probeDev?.deviceInfo}")
                Log.d(TAG, "探头当前版本: ${probeDev?.version}")
                Log.d(TAG, "探头新版本: ${probeDev?.newVersion}")
                Log.d(TAG, "探头是否有新版本: ${probeDev?.isHaveNewVer}")
                pId.set(getString(com.lorririx.library.R.string.dev_pid) + (probeDev?.deviceInfo))
                val curVersion = formatFirmwareVersion(probeDev?.version)
                val newVersion = formatFirmwareVersion(probeDev?.newVersion)
                currentVer.set("${getString(com.lorririx.library.R.string.cur_version)} $curVersion")
                newVer.set("${getString(com.lorririx.library.R.string.new_version)} $newVersion")
                haveNewVer.set(probeDev?.isHaveNewVer == true)
                val manualPrompt = if (haveNewVer.get()) "" else {
                    String.format(getString(com.lorririx.library.R.string.cur_is_latest_ver), newVersion)
                }
                updateTip.set(manualPrompt)
            }
        }
        
        // The repair panel is shown only outside direct-update mode.
        showRepairPanel.set(!isDirectUpdate)
        Log.d(TAG, "showRepairPanel: ${showRepairPanel.get()}")
        
        // With no update, the expanded repair panel is collapsed.
        if (!haveNewVer.get()) {
            isClick.set(false)
            Log.d(TAG, "没有新版本，收起修复面板")
        }
        
        Log.d(TAG, "========== loadDeviceInfo 结束 ==========")
    }


    /** 初始化所有数据 */
    fun initAllData() {
        Log.d(TAG, "initAllData: 重置所有数据")
        // Resets the progress and result state so that a fresh screen starts idle; it runs after
        // loadDeviceInfo in initData, so it does not touch the version labels.
        process.set(0)
        processStr.set("")
        // Starts as true, so the view shows a success state until updateStatus(false) changes it.
        isSuccess.set(true)
        isUpgrading = false
        isUpdateDone.set(false)
        isShowProcess.set(false)
        updateBtnColor.set(false)
        okBtnColor.set(false)
        updateData = ByteArray(0)
        firmwareChecksum = 0
        // Any timeout still armed from an earlier run is dropped.
        cancelTimeout()
    }
    
    /**
     * 检查并启动直接升级流程
     */
    fun checkAndStartDirectUpgrade() {
        Log.d(TAG, "checkAndStartDirectUpgrade: isDirectUpdate=$isDirectUpdate, haveNewVer=${haveNewVer.get()}")
        // Does nothing unless direct mode is on and an update is flagged, so loadDeviceInfo must
        // run first.
        if (isDirectUpdate && haveNewVer.get()) {
            // Tells startUpgradeAfterPassword to take the direct path once the password is
            // accepted.
            pendingDirectUpgrade = true
            // Debug builds ask for a password first; other builds start the upgrade after the same
            // 500 ms delay.
            if (RTAppManager.getInstance().isDebug) {
                Log.d(TAG, "直接升级模式，先弹出密码框")
                delay({
                    upgradePasswordDialog.call()
                }, 500)
            } else {
                Log.d(TAG, "直接升级模式，正式版直接开始升级")
                delay({
                    startDirectUpgrade()
                }, 500)
            }
        }
    }
    
    /**
     * 校验升级密码
     */
    fun verifyUpgradePassword(password: String?): Boolean {
        // Returns true only for an exact match with a fixed string; a null password never matches.
        return password == "2026"
    }
    
    /**
     * 密码校验通过后，根据待升级类型决定升级流程
     */
    fun startUpgradeAfterPassword() {
        // pendingDirectUpgrade is set to true by checkAndStartDirectUpgrade and to false by
        // onClickRepair, so it records which of those two started the password dialog.
        if (pendingDirectUpgrade) {
            startDirectUpgrade()
        } else {
            startRepairUpgrade()
        }
    }
    
    /**
     * 直接升级流程（不经过一键修复检查）
     */
    private fun startDirectUpgrade() {
        Log.d(TAG, "startDirectUpgrade: 开始直接升级")
        
        // Once isUpdateDone is true, this path stays closed until initAllData resets it.
        if (isUpgrading || isUpdateDone.get()) {
            Log.d(TAG, "startDirectUpgrade: 升级中或已完成，跳过")
            return
        }
        updateTip.set("")
        showProgress()
        
        when (upgradeType) {
            0 -> {
                Log.d(TAG, "主设备: 调用 getNewVersion")
                // The result arrives later as notification 77, which handleGetNewVer turns into
                // loadDeviceInfo and showUpgrade.
                getRepository().getNewVersion(device)
            }
            1 -> {
                Log.d(TAG, "探头: 调用 checkServerFirmwareVersion")
                // The probe has no notification for this step, so the callback itself refreshes
                // the labels and moves on to the download.
                probeDev?.checkServerFirmwareVersion {
                    runMain {
                        Log.d(TAG, "探头版本检查回调: 完成")
                        dismissProgress()
                        loadDeviceInfo()
                        showUpgrade()
                    }
                }
            }
        }
    }

    /** 一键修复 */
    private fun startRepairUpgrade() {
        Log.d(TAG, "startRepairUpgrade: 开始一键修复升级")
        
        // Same guard as the direct path; a failed run leaves isUpdateDone false, so a repair can
        // be started again.
        if (isUpgrading || isUpdateDone.get()) {
            Log.d(TAG, "startRepairUpgrade: 升级中或已完成，跳过")
            return
        }
        updateTip.set("")
        showProgress()
        // Unlike the direct path, this clears the retry count before the version check.
        resetRetryCount()
        
        when (upgradeType) {
            0 -> {
                Log.d(TAG, "主设备: 调用 getNewVersion")
                getRepository().getNewVersion(device)
            }
            1 -> {
                Log.d(TAG, "探头: 调用 checkServerFirmwareVersion")
                probeDev?.checkServerFirmwareVersion {
                    runMain {
                        Log.d(TAG, "探头版本检查回调完成")
                        dismissProgress()
                        loadDeviceInfo()
                        showUpgrade()
                    }
                }
            }
        }
    }

    /** 显示升级（下载固件） */
    fun showUpgrade() {
        Log.d(TAG, "========== showUpgrade 开始 ==========")
        // Takes the download URL from whichever target upgradeType selects; any other value of
        // upgradeType gives null and ends in the empty-URL branch.
        val url = when (upgradeType) {
            0 -> {
                Log.d(TAG, "主设备 verUrl: ${device?.verUrl}")
                device?.verUrl
            }
            1 -> {
                Log.d(TAG, "探头 upgradeURL: ${probeDev?.upgradeURL}")
                probeDev?.upgradeURL
            }
            else -> null
        }
        
        // A null or empty URL stops the flow here with a toast, and isUpgrading is left false.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "showUpgrade: URL 为空，无法升级")
            toast(com.lorririx.library.R.string.no_firware_update)
            dismissProgress()
            return
        }
        
        // When the URL equals this literal, no download starts and the method only logs and
        // returns.
        if (url != "123") {
            Log.d(TAG, "开始下载固件: $url")
            showProgress()
            BleUtil.getInstance().download(url, object: NetUtil.OnDownloadListener {
                override fun onDownloadSuccess(data: ByteArray) {
                    Log.d(TAG, "onDownloadSuccess: 下载成功, 大小=${data.size} bytes")
                    updateData = data
                    // Sum of the unsigned byte values: for example, bytes 0xFF and 0x01 give 255 +
                    // 1 = 256, and this is the value later sent with the completion command.
                    firmwareChecksum = data.sumOf { (it.toInt() and 0xFF) }
                    Log.d(TAG, "固件校验和: $firmwareChecksum")
                    
                    // The prepare command is sent BOOT_CHECK_TIMEOUT_MS after the download; its
                    // success comes back as notification 71.
                    delay({
                        Log.d(TAG, "延迟 ${BOOT_CHECK_TIMEOUT_MS}ms 后准备升级")
                        cancelDelay()
                        when (upgradeType) {
                            0 -> {
                                Log.d(TAG, "调用主设备 upgradePrepare")
                                getRepository().upgradePrepare(device)
                            }
                            1 -> {
                                Log.d(TAG, "调用探头 probeUpgradePrepare")
                                getRepository().probeUpgradePrepare(device)
                            }
                        }
                    }, BOOT_CHECK_TIMEOUT_MS)
                }
                
                override fun onDownloading(progress: Int) {
                    Log.d(TAG, "onDownloading: $progress%")
                }
                
                // A failed download goes straight to the failure UI and does not use the retry
                // counter.
                override fun onDownloadFailed() {
                    Log.e(TAG, "onDownloadFailed: 下载失败")
                    dismissProgress()
                    updateStatus(false)
                }
            })
        }
        Log.d(TAG, "========== showUpgrade 结束 ==========")
    }
    
    /**
     * 启动超时定时器
     */
    private fun startTimeout(onTimeout: () -> Unit) {
        // Cancelling first means only one timeout is ever armed, and a new call replaces the old
        // one.
        cancelTimeout()
        timeoutRunnable = Runnable {
            Log.e(TAG, "操作超时 (${SEND_TIMEOUT_MS}ms)")
            onTimeout()
        }
        // When it fires, onTimeout runs on the main thread, because timeoutHandler uses the main
        // looper.
        timeoutHandler.postDelayed(timeoutRunnable!!, SEND_TIMEOUT_MS)
        Log.d(TAG, "启动超时定时器: ${SEND_TIMEOUT_MS}ms")
    }
    
    /**
     * 取消超时定时器
     */
    private fun cancelTimeout() {
        // Clears only the stored timeout runnable; pending retry posts on the same handler are
        // left in place.
        timeoutRunnable?.let {
            timeoutHandler.removeCallbacks(it)
            timeoutRunnable = null
            Log.d(TAG, "取消超时定时器")
        }
    }
    
    /**
     * 重置重试计数
     */
    private fun resetRetryCount() {
        Log.d(TAG, "重置重试计数 (当前=$currentRetryCount)")
        currentRetryCount = 0
    }

    /** 处理设备通知：获取新版本、准备升级成功、升级成功、升级失败、升级取消 */
    override fun call(notifyId: Int) {
        Log.d(TAG, "收到通知: notifyId=${Integer.toHexString(notifyId)}")
        // Each known id goes to one handler, named by the log line in its branch; any other id is
        // only logged.
        when (notifyId) {
            77 -> {
                Log.d(TAG, "通知: GET_NEW_VER - 获取新版本完成")
                handleGetNewVer()
            }
            71 -> {
                Log.d(TAG, "通知: UPGRADE_PREPARE_SUCCESS - 准备升级成功")
                handleUpgradePrepareSuccess()
            }
            73 -> {
                Log.d(TAG, "通知: UPGRADE_SUCCESS - 升级成功")
                handleUpgradeSuccess()
            }
            79 -> {
                Log.e(TAG, "通知: UPGRADE_FAIL - 升级失败")
                handleUpgradeFail()
            }
            74 -> {
                Log.d(TAG, "通知: UPGRADE_CANCEL - 升级取消")
                handleUpgradeCancel()
            }
            else -> {
                Log.d(TAG, "通知: 未处理的通知 $notifyId")
            }
        }
    }
    
    /**
     * 处理获取新版本完成
     */
    private fun handleGetNewVer() {
        // Used only for the main device: once the version check is done, the labels are refreshed
        // and the download starts.
        runMain {
            Log.d(TAG, "handleGetNewVer: 处理获取新版本")
            dismissProgress()
            loadDeviceInfo()
            showUpgrade()
        }
    }
    
    /**
     * 处理准备升级成功
     */
    private fun handleUpgradePrepareSuccess() {
        runMain {
            Log.d(TAG, "========== handleUpgradePrepareSuccess 开始 ==========")
            // The back button is hidden and isUpgrading is set before validation, so every failure
            // return below must pass through updateStatus, which restores both.
            setLeftIconVisible(View.GONE)
            Log.d(TAG, "隐藏返回按钮")
            
            isUpgrading = true
            updateBtnColor.set(true)
            isShowProcess.set(true)
            Log.d(TAG, "isUpgrading=true, updateBtnColor=true, isShowProcess=true")
            
            // Guards against a prepare success arriving when no firmware has been downloaded.
            if (updateData.isEmpty()) {
                Log.e(TAG, "updateData 为空，升级失败")
                updateStatus(false)
                return@runMain
            }
            
            // The same unsigned byte sum as in onDownloadSuccess, compared here with the checksum
            // held on the target object.
            var fcheck = 0
            for (b in updateData) fcheck += b.toInt() and 0xFF
            
            val expectedChecksum = when (upgradeType) {
                0 -> {
                    // A missing target or checksum counts as 0, so only an empty-sum image could
                    // match it, and the empty case has already returned above.
                    device?.checksum ?: 0
                }
                1 -> {
                    probeDev?.checksum ?: 0
                }
                else -> 0
            }
            Log.d(TAG, "计算校验和: fcheck=$fcheck, expected=$expectedChecksum")
            
            // A mismatch fails at once, with no retry and before any data is sent.
            if (fcheck != expectedChecksum) {
                Log.e(TAG, "校验和失败")
                updateStatus(false)
                return@runMain
            }

            dismissProgress()
            updateTip.set(getApplication<Application>().getString(com.lorririx.library.R.string.firmware_updating))
            isSuccess.set(true)
            
            resetRetryCount()
            
            when (upgradeType) {
                0 -> {
                    Log.d(TAG, "调用主设备 upgrade")
                    // Progress, success and failure for the transfer come back through
                    // upgradeCallback.
                    getRepository().upgrade(device, updateData, upgradeCallback)
                }
                1 -> {
                    Log.d(TAG, "调用探头 probeUpgrade")
                    getRepository().probeUpgrade(device, updateData, upgradeCallback)
                }
            }
            
            // The timeout is armed after the send starts; if it fires while isUpgrading is still
            // true, the run ends as a failure.
            startTimeout {
                Log.e(TAG, "升级整体超时 (30秒)")
                if (isUpgrading) {
                    updateStatus(false)
                }
            }
            Log.d(TAG, "========== handleUpgradePrepareSuccess 结束 ==========")
        }
    }
    
    /**
     * 处理升级成功
     */
    private fun handleUpgradeSuccess() {
        runMain {
            Log.d(TAG, "========== handleUpgradeSuccess 升级成功 ==========")
            // Clears the pending delay, the timeout and the retry count, so no retry or timeout
            // fires after a success.
            isUpgrading = false
            haveNewVer.set(false)
            cancelDelay()
            cancelTimeout()
            resetRetryCount()
            Log.d(TAG, "升级状态已重置")
            when (upgradeType) {
                0 -> {
                    // Copies newVersion into version, so a second loadDeviceInfo would show no
                    // pending update; a null newVersion on the main device becomes 0.
                    device?.version = device?.newVersion ?: 0f
                    device?.isHaveNewVer = false
                    Log.d(TAG, "主设备版本已更新: ${device?.version}")
                    currentVer.set("${getString(com.lorririx.library.R.string.cur_version)} ${formatFirmwareVersion(device?.newVersion)}")
                }
                1 -> {
                    probeDev?.version = probeDev?.newVersion
                    probeDev?.isHaveNewVer = false
                    Log.d(TAG, "探头版本已更新: ${probeDev?.version}")
                    currentVer.set("${getString(com.lorririx.library.R.string.cur_version)} ${formatFirmwareVersion(probeDev?.newVersion)}")
                }
            }
            updateStatus(true)
            Log.d(TAG, "========== handleUpgradeSuccess 结束 ==========")
        }
    }
    
    /**
     * 处理升级失败
     */
    private fun handleUpgradeFail() {
        runMain {
            Log.e(TAG, "========== handleUpgradeFail 升级失败 ==========")
            // Shares its counter with upgradeCallback.fail, so a device-side failure and a
            // transport failure each use up one of the same retries.
            if (currentRetryCount < MAX_RETRY_COUNT) {
                Log.d(TAG, "准备重试 (${currentRetryCount + 1}/$MAX_RETRY_COUNT)")
                currentRetryCount++
                timeoutHandler.postDelayed({
                    Log.d(TAG, "执行重试")
                    when (upgradeType) {
                        0 -> {
                            getRepository().upgrade(device, updateData, upgradeCallback)
                        }
                        1 -> {
                            getRepository().probeUpgrade(device, updateData, upgradeCallback)
                        }
                    }
                }, RETRY_DELAY_MS)
            } else {
                Log.e(TAG, "重试次数已达上限，最终失败")
                isUpgrading = false
                updateStatus(false)
            }
        }
    }
    
    /**
     * 处理升级取消
     */
    private fun handleUpgradeCancel() {
        runMain {
            Log.d(TAG, "handleUpgradeCancel: 升级取消")
            // A cancel counts as a failure in the UI, but the retry count is cleared so the next
            // attempt gets every retry again.
            isUpgrading = false
            cancelTimeout()
            resetRetryCount()
            updateStatus(false)
        }
    }
    
    /**
     * 更新升级状态 UI
     */
    private fun updateStatus(result: Boolean) {
        // The single exit point for every outcome: it ends isUpgrading, cancels the timeout, turns
        // on the OK colour and shows the back button again.
        runMain {
            Log.d(TAG, "updateStatus: success=$result")
            dismissProgress()
            isUpgrading = false
            cancelTimeout()
            isSuccess.set(result)
            okBtnColor.set(true)
            
            if (result) {
                // Setting isUpdateDone makes onClickUpdate close the page and makes the start
                // methods and onClickRepair ignore further requests.
                isUpdateDone.set(true)
                buttonTextTip.set(getString(com.lorririx.library.R.string.done))
                updateTip.set(getApplication<Application>().getString(com.lorririx.library.R.string.firmware_update_success))
                Log.d(TAG, "升级成功，UI 已更新为完成状态")
            } else {
                // On failure isUpdateDone stays false, so the repair button can start the flow
                // again.
                updateBtnColor.set(false)
                buttonTextTip.set(getString(com.lorririx.library.R.string.try_again))
                updateTip.set(getApplication<Application>().getString(com.lorririx.library.R.string.firmware_update_failed))
                Log.e(TAG, "升级失败，UI 已更新为失败状态")
            }
            setLeftIconVisible(View.VISIBLE)
            Log.d(TAG, "恢复返回按钮")
        }
    }

    /** 点击更新 */
    var onClickUpdate: BindingCommand<Void?> = BindingCommand<Void?> {
        Log.d(TAG, "onClickUpdate: 更新按钮被点击")
        // Clicks during a transfer are ignored; when the flow is neither upgrading nor done, this
        // command does nothing.
        if (isUpgrading) {
            Log.d(TAG, "升级中，忽略点击")
            return@BindingCommand
        }
        if (isUpdateDone.get()) {
            Log.d(TAG, "升级完成，关闭页面")
            finish()
        }
    }

    /** 点击一键修复 */
    var onClickRepair: BindingCommand<Void?> = BindingCommand<Void?> {
        Log.d(TAG, "========== onClickRepair 一键修复 ==========")
        // Blocks a second start while a transfer runs or after success.
        if (isUpgrading || isUpdateDone.get()) {
            Log.d(TAG, "升级中或已完成，忽略点击")
            return@BindingCommand
        }

        // Marks the request as a repair, so startUpgradeAfterPassword runs startRepairUpgrade.
        pendingDirectUpgrade = false
        if (RTAppManager.getInstance().isDebug) {
            upgradePasswordDialog.call()
        } else {
            startRepairUpgrade()
        }
    }

    /**
     * 返回按钮点击，升级中禁止返回
     */
    override fun leftIconOnClick() {
        // Back navigation is refused for the whole time isUpgrading is true.
        if (isUpgrading) {
            Log.d(TAG, "leftIconOnClick: 升级中，禁止返回")
            return
        }
        Log.d(TAG, "leftIconOnClick: 返回上一页")
        super.leftIconOnClick()
    }

    /** 收起修复面板 */
    var topClick: BindingCommand<Void?> = BindingCommand<Void?> {
        Log.d(TAG, "topClick: 收起修复面板")
        isClick.set(false)
    }

    /** 展开修复面板 */
    var bottomClick: BindingCommand<Void?> = BindingCommand<Void?> {
        Log.d(TAG, "bottomClick: 展开修复面板")
        isClick.set(true)
    }

    override fun initData() {
        Log.d(TAG, "========== initData 开始 ==========")
        // Notifications are registered before loadDeviceInfo and initAllData, so no device event
        // can be missed once the flow begins.
        super.initData()
        registerNotify()
        loadDeviceInfo()
        initAllData()
        Log.d(TAG, "========== initData 结束 ==========")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "onDestroy: 页面销毁，清理资源")
        super.onDestroy(owner)
        unRegisterNotify()
        cancelDelay()
        cancelTimeout()
        // Also removes the retry runnables that cancelTimeout cannot reach, so no resend runs
        // after the page is gone.
        timeoutHandler.removeCallbacksAndMessages(null)
        resetRetryCount()
    }
}
