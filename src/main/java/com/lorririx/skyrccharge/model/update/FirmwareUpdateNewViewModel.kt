/*
 * Drives a firmware update of the connected charger: it downloads the image, probes the boot
 * version, sends a prepare command, then streams the image in numbered packets and reports
 * progress and the result to data-bound fields. Every device reply arrives through the property
 * callback registered on the MachineBean, and its propertyId picks the next step, so the flow is
 * event-driven rather than sequential. Counters pkt, curpack and errorCount, plus the isUpgrading
 * flag, are shared between that callback, the packet senders and the delay timers that resend a
 * packet when no reply comes. The packet format chosen depends on the device module's version step
 * (16, 56, 64 or no module).
 */
package com.lorririx.skyrccharge.model.update

import android.app.Application
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import com.dorbero.ble.BleUtil
import com.dorbero.ble.version.NetUtil
import com.dorbero.lab.manager.RTAppManager
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.view.ToolbarViewModel

import java.util.Locale

import kotlin.concurrent.thread

import kotlinx.coroutines.launch

class FirmwareUpdateNewViewModel constructor() :
    ToolbarViewModel() {
    companion object {
        private const val PREPARE_MAX_RETRY = 3
        private const val PREPARE_TIMEOUT_MS = 3000L
    }
    /**
     * Replaced by repository.getMachine() in initData and on property 52, so the callback can end
     * up registered on an earlier instance while the fields read the new one.
     */
    var info: MachineBean? = repository.getMachine()

    var upgradePasswordDialog = SingleLiveData<Void>()
    var pId: ObservableString = ObservableString()
    var currentVer: ObservableString = ObservableString()
    var newVer: ObservableString = ObservableString()
    var updateTip: ObservableString = ObservableString("")
    /**
     * Percentage 0 to 100, computed as curpack / pkt * 100 after each send; for example 3 of 7
     * packets gives 42, and processStr then shows "42%".
     */
    var process: ObservableInt = ObservableInt()
    var processStr: ObservableString = ObservableString()
    /**
     * Set true once the device answers the prepare command (property 18 or 19); the prepare retry
     * loop checks it and stops resending.
     */
    var isPerpapeCmdSuccess = false

    //是否升级成功
    var isSuccess: ObservableBoolean = ObservableBoolean()

    //是否显示进度条控件
    var isShowProcess: ObservableBoolean = ObservableBoolean(false)

    //是否显示展开文本
    var isClick: ObservableBoolean = ObservableBoolean(false)
    var haveNewVer: ObservableBoolean = ObservableBoolean(false)
    var isUpdateDone: ObservableBoolean = ObservableBoolean(false)

    //更新按钮颜色
    var updateBtnColor: ObservableBoolean = ObservableBoolean(false)
    var okBtnColor: ObservableBoolean = ObservableBoolean(false)
    /**
     * Stops the checkBootVer polling loop once true; it is set by properties 50 and 51, or by the
     * 3 s timer after a download.
     */
    var isSendSuccess = false
    var isUpgrading = false
    /**
     * Total number of packets for updateData, rounded up so a partial tail still gets its own
     * packet.
     */
    private var pkt = 0
    /**
     * Zero-based index of the next packet to send; resend timers decrement it before calling the
     * sender again so the same packet goes out twice, and it can briefly drop to -1.
     */
    private var curpack = 0
    /**
     * Counts resends in the packet senders; at 7 the upgrade is reported as failed. It resets on
     * each packet reply except on step-16 devices.
     */
    private var errorCount = 0
    private var prepareRetryCount = 0
    /**
     * Payload bytes per packet: 16 by default and 196 after property 50 reports a newer boot
     * version. Framed packets are upgradeSize + 4 bytes long.
     */
    var upgradeSize = 16
    var updateData: ByteArray = byteArrayOf()
    /**
     * Stays true unless property 50 arrives; the post-download timer only sends the prepare
     * command itself while this is still true.
     */
    private var isOldBootVer = true
    var buttonTextTip = ObservableString(getString(R.string.update_capital))

    /**
     * Returns the state machine to idle before any upgrade. It cancels pending timers first so a
     * stale resend cannot fire against the freshly zeroed counters.
     */
    fun initAllData() {
        cancelDelay()
        pkt = 0
        curpack = 0
        errorCount = 0
        process.set(0)
        processStr.set("")
        isOldBootVer = true // 默认旧bootver
        isSuccess.set(true)
        isUpgrading = false
        isUpdateDone.set(false)
        isShowProcess.set(false)
        updateBtnColor.set(false)
        okBtnColor.set(false)
        isSendSuccess=false
        isPerpapeCmdSuccess = false
        prepareRetryCount = 0
        updateData = byteArrayOf()
        info?.upgradePack = 0
    }

    /**
     * Compares against a fixed literal, so a null password never matches.
     */
    fun verifyUpgradePassword(password: String?): Boolean {
        return password == "2026"
    }

    /**
     * Shows the progress dialog and asks the repository for the newest version of the current
     * machine; clearing isPerpapeCmdSuccess lets a later prepare command retry again.
     */
    fun startRepairUpgrade() {
        updateTip.set("")
        showProgress()
        isPerpapeCmdSuccess = false
        repository.getNewVersion(info)
    }

    /**
     * Removing before adding means repeated resumes do not leave the callback registered twice.
     */
    override fun onResume() {
        super.onResume()
        info?.removeOnPropertyChangedCallback(callback)
        info?.addOnPropertyChangedCallback(callback)
    }

    /**
     * Cancels pending resend timers and detaches the callback so no device reply reaches this
     * model after it is destroyed.
     */
    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        info?.removeOnPropertyChangedCallback(callback)
    }

    /**
     * 准备指令
     */
    fun upgreadePerpape() {
        // Starts a fresh prepare sequence with the retry budget reset; property 50 calls it again
        // once the packet size has changed.
        prepareRetryCount = 0
        isPerpapeCmdSuccess = false
        sendUpgradePrepareOnce()
    }

    /**
     * ACK 超时未收到则重发，最多 [PREPARE_MAX_RETRY] 次；可用 [cancelDelay] 立即停止重试。
     */
    private fun sendUpgradePrepareOnce() {
        if (isPerpapeCmdSuccess) {
            return
        }
        // Trace: the first call sends with count 1; each 3 s timeout without an answer resends, up
        // to count 3, and the timer after the third send reports failure, about 9 s after the
        // first send.
        if (prepareRetryCount >= PREPARE_MAX_RETRY) {
            updateStatus(false)
            return
        }
        prepareRetryCount++
        repository.upgreadePerpape(info)
        // The timer re-checks the answer flag, because property 18 or 19 may have arrived during
        // the wait.
        delay(
            {
                if (isPerpapeCmdSuccess) {
                    return@delay
                }
                if (prepareRetryCount >= PREPARE_MAX_RETRY) {
                    updateStatus(false)
                } else {
                    sendUpgradePrepareOnce()
                }
            },
            PREPARE_TIMEOUT_MS,
        )
    }

    /**
     * Ends an upgrade on the main thread with either outcome. On success it marks the update done,
     * so onClickUpdate can close the screen; in both cases it shows the back icon again, which
     * property 18 hides.
     */
    private fun updateStatus(isSuccess: Boolean) {
        runMain {
            this.dismissProgress()
            isUpgrading = false
            this.isSuccess.set(isSuccess)
            okBtnColor.set(true)
            if (isSuccess) {
                this.isUpdateDone.set(true)
                buttonTextTip.set(getString(R.string.done))
                updateTip.set(
                    getApplication()
                        .getString(R.string.firmware_update_success)
                )
            } else {
                updateBtnColor.set(false)
                updateTip.set(
                    getApplication()
                        .getString(R.string.firmware_update_failed)
                )
            }
            setLeftIconVisible(View.VISIBLE)
        }
    }

    /**
     * Back navigation is ignored while packets are being streamed, so the screen cannot be left
     * mid-upgrade.
     */
    public override fun leftIconOnClick() {
        if (isUpgrading) {
            return
        }
        super.leftIconOnClick()
    }

    /**
     * Single entry point for device replies, keyed on propertyId: 18 starts streaming, 20
     * acknowledges a packet, 21 and 19 end with success or failure, 50 and 51 answer the
     * boot-version probe, 24 leaves the upgrade, 52 restarts with a reloaded machine, and 34 only
     * cancels timers.
     */
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    20 -> {
                        //数据包回复，继续发送下一包
                        LogUtil.error("SystemViewModel", "onPropertyChanged 82\t: ")
                        // Replies that arrive after an upgrade has ended or been cancelled are
                        // ignored.
                        if (!isUpgrading) {
                            return
                        }
                        // Cancelling first stops the resend timer scheduled by the previous send,
                        // so acknowledged packets are not sent again.
                        cancelDelay()
                        // When curpack equals pkt, every packet has been acknowledged and only the
                        // finish command remains.
                        if (curpack == pkt) {
                            sendUpgradeFinishData()
                        } else {
                            // Step-16 devices use the unframed 16-byte sender and keep their own
                            // position; they are never resynced from upgradePack.
                            if (info!!.deviceModule != null &&
                                info!!.deviceModule.setting.version.step == 16f
                            ) {
                                sendCurpack()
                            } else {
                                errorCount = 0
                                val pack = info!!.upgradePack
                                // A positive upgradePack from the device overrides the local
                                // index, so the device can ask for a specific packet; 0 leaves
                                // curpack unchanged.
                                if (pack > 0) {
                                    if (pack != curpack) {
                                        curpack = pack
                                    }
                                }
                                if (info!!.deviceModule != null &&
                                    info!!.deviceModule.setting.version.step == 56f
                                ) {
                                    sendCurpackB6evo()
                                } else if (info!!.deviceModule != null &&
                                    info!!.deviceModule.setting.version.step == 64f
                                ) {
                                    sendCurpackD260()
                                } else if (info!!.deviceModule == null) {
                                    sendCurpackB6evo()
                                }
                            }
                        }
                    }

                    // Completion: cancels the finish-failure timer, copies newVer into ver on the
                    // machine and notifies its observers before showing success.
                    21 -> {
                        //升级成功
                        isUpgrading = false
                        haveNewVer.set(false)
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 87\t: ")
                        cancelDelay()
                        info!!.ver = info!!.newVer
                        info!!.isHaveNewVer = false
                        info!!.notifyChange()
                        currentVer.set(
                            getString(R.string.cur_version) + " " + String.format(
                                Locale.US,
                                "%.2f",
                                info!!.newVer
                            )
                        )
                        updateStatus(true)
                    }

                    //升级失败
                    19 -> {
                        // Also counts as an answer to the prepare command, so the prepare retry
                        // loop stops as well.
                        isPerpapeCmdSuccess = true
                        isUpgrading = false
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 79\t: ")
                        updateStatus(false)
                    }

                    //开始升级
                    18 -> {
                        // The device accepted the prepare command: it hides the back icon, resets
                        // all counters and verifies the image before any packet goes out.
                        isPerpapeCmdSuccess = true
                        setLeftIconVisible(View.GONE)
                        showProgress()
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 137\t: 开始升级")
                        isUpgrading = true
                        updateBtnColor.set(true)
                        runMain { this@FirmwareUpdateNewViewModel.isShowProcess.set(true) }
                        curpack = 0
                        pkt = 0
                        errorCount = 0
                        info?.upgradePack = 0

                        if (this@FirmwareUpdateNewViewModel.updateData == null) {
                            updateStatus(false)
                            return
                        }
                        // Checksum is the plain sum of the unsigned byte values, for example bytes
                        // 0xFF and 0x01 give 256. It must equal info.checksum, or the upgrade
                        // fails here.
                        var checksum = 0
                        val size = updateData.size
                        for (i in 0 until size) {
                            checksum = checksum + (updateData[i].toInt() and 255)
                        }
                        if (checksum != info!!.checksum) {
                            updateStatus(false)
                            return
                        }
                        runMain {
                            this@FirmwareUpdateNewViewModel.updateTip
                                .set(
                                    getApplication().getString(
                                        R.string.firmware_updating
                                    )
                                )
                            this@FirmwareUpdateNewViewModel.isSuccess.set(true)
                        }
                        // Ceiling division: a 100-byte image with upgradeSize 16 gives 96/16 = 6
                        // full packets plus one for the 4 leftover bytes, so pkt is 7.
                        pkt = this@FirmwareUpdateNewViewModel.updateData.size / upgradeSize
                        if (this@FirmwareUpdateNewViewModel.updateData.size % upgradeSize != 0) {
                            pkt++
                        }
                        // The first send waits 3 s on a worker thread. Step 56 sends an all-zero
                        // framed packet, step 64 starts the repeating empty-packet loop in upgrad,
                        // and any other step sends the first 16-byte packet directly.
                        if (info!!.deviceModule != null) {
                            if (info!!.deviceModule.setting.version.step == 56f) {
                                thread {
                                    Thread.sleep(3000)
                                    repository.upgrading(info, ByteArray(upgradeSize + 4))
                                }
                            } else if (info!!.deviceModule.setting.version.step == 64f) {
                                thread {
                                    Thread.sleep(3000)
                                    upgrad()
                                }
                            } else {
                                thread {
                                    Thread.sleep(3000)
                                    sendCurpack()
                                }
                            }
                        } else {
                            // No module: an empty packet after 2 s, plus a 5 s fallback that
                            // drives curpack to -1, so sendCurpackB6evo resends the empty packet
                            // until the first reply arrives.
                            thread {
                                Thread.sleep(2000)
                                repository.upgrading(info, ByteArray(upgradeSize + 4))
                            }
                            delay({
                                this@FirmwareUpdateNewViewModel.errorCount++
                                this@FirmwareUpdateNewViewModel.curpack--
                                sendCurpackB6evo()
                            }, 5000)
                        }
                    }

                    34 -> {
                        cancelDelay()
                    }

                    // Newer boot version: ends the probe polling, switches to 196-byte packets and
                    // sends the prepare command at once, without waiting for the download timer.
                    50 -> {
                        cancelDelay()
                        this@FirmwareUpdateNewViewModel.isSendSuccess = true
                        this@FirmwareUpdateNewViewModel.isOldBootVer = false
                        this@FirmwareUpdateNewViewModel.upgradeSize = 196
                        upgreadePerpape()
                        Log.e("CHECK_BOOT_VER", "00  upgradeSize:$upgradeSize")
                    }

                    51 -> {
                        this@FirmwareUpdateNewViewModel.isSendSuccess = true
                    }
                    //离开升级
                    24 -> {
                        // Leaving the upgrade only stops streaming and rewinds the index; timers
                        // that are already scheduled are not cancelled here.
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 214 cancel\t: ")
                        isUpgrading = false
                        curpack = 0
                    }
                    52->{
                        // Reloads the machine and restarts the download; the callback stays on
                        // whatever instance it was registered on.
                        info=repository.getMachine()
                        showUpgrade()
                    }

                    else -> {}
                }
            }
        }

    /**
     * Framed sender for step 56 and module-less devices. Each packet is upgradeSize + 4 bytes:
     * bytes 0 and 1 hold the 1-based packet number, high byte first, bytes 2 and 3 stay zero, and
     * the payload starts at byte 4.
     */
    private fun sendCurpackB6evo() {
        //打包
        val data = ByteArray(this.upgradeSize + 4)
        LogUtil.error(
            "SystemViewModel",
            "升级方法 sendCurpackB6evo: " + curpack + "-- \t --" + pkt
        )
        // Negative index means a resend timer fired before any data packet was acknowledged; the
        // all-zero start packet is resent and a new 2 s timer armed, until errorCount reaches 7.
        if (curpack < 0) {
            repository.upgrading(info, ByteArray(upgradeSize + 4))
            curpack = 0
            if (errorCount < 7) {
                delay({
                    this@FirmwareUpdateNewViewModel.errorCount++
                    this@FirmwareUpdateNewViewModel.curpack--
                    sendCurpackB6evo()
                }, 2000)
            } else {
                updateStatus(false)
            }
            return
        }
        //数据包编号
        val packNumber = curpack + 1
        // Last packet: copies only the remaining bytes and leaves the tail of the buffer zero.
        // This branch arms no resend timer.
        if (curpack == pkt - 1) {
            if (this.updateData.size > upgradeSize * curpack) {
                // Example: curpack 299 gives packet number 300, so byte 0 is 1 and byte 1 is 44.
                data[0] = (packNumber / 256).toByte()
                data[1] = (packNumber % 256).toByte()
                val size = this.updateData.size - (upgradeSize * curpack)
                for (i in 0 until size) {
                    data[i + 4] =
                        (this.updateData[curpack * upgradeSize + i]
                            .toInt() and 255).toByte()
                }
                curpack++
                repository.upgrading(info, data)
                runMain {
                    this@FirmwareUpdateNewViewModel.process.set(
                        (this@FirmwareUpdateNewViewModel.curpack.toFloat() / this@FirmwareUpdateNewViewModel.pkt * 100.0f).toInt()
                    )
                    this@FirmwareUpdateNewViewModel.processStr.set(
                        this@FirmwareUpdateNewViewModel.process.get().toString() + "%"
                    )
                }
            }
        } else {
            // A full packet is sent only if upgradeSize more bytes remain after the offset;
            // otherwise nothing is sent, but the resend timer below is still armed.
            if (this.updateData.size > (upgradeSize * curpack) + upgradeSize - 1) {
                val size2 = upgradeSize - 1
                data[0] = (packNumber / 256).toByte()
                data[1] = (packNumber % 256).toByte()
                for (i in 0..size2) {
                    data[i + 4] =
                        (this.updateData[curpack * upgradeSize + i]
                            .toInt() and 255).toByte()
                }
                // The first three full packets go out after a 1 s pause on a worker thread, posted
                // back to the main thread; later packets are sent at once.
                if (curpack < 3) {
                    thread {
                        Thread.sleep(1000)
                        runMain {
                        repository.upgrading(info, data)
                        curpack++
                        viewModelScope.launch {
                            runMain {
                                this@FirmwareUpdateNewViewModel.process.set(
                                    (this@FirmwareUpdateNewViewModel.curpack.toFloat() / this@FirmwareUpdateNewViewModel.pkt * 100.0f).toInt()
                                )
                                this@FirmwareUpdateNewViewModel.processStr.set(
                                    this@FirmwareUpdateNewViewModel.process.get().toString() + "%"
                                )
                            }
                        }
                        }
                    }
                } else {
                    repository.upgrading(info, data)
                    curpack++
                    runMain {
                        this@FirmwareUpdateNewViewModel.process.set(
                            (this@FirmwareUpdateNewViewModel.curpack.toFloat() / this@FirmwareUpdateNewViewModel.pkt * 100.0f).toInt()
                        )
                        this@FirmwareUpdateNewViewModel.processStr.set(
                            this@FirmwareUpdateNewViewModel.process.get().toString() + "%"
                        )
                    }
                }
            }
            // If no packet reply cancels it within 2 s, the timer steps curpack back and resends
            // the same packet; every resend counts toward the limit of 7.
            if (errorCount < 7) {
                delay({
                    this@FirmwareUpdateNewViewModel.errorCount++
                    this@FirmwareUpdateNewViewModel.curpack--
                    sendCurpackB6evo()
                }, 2000)
            } else {
                updateStatus(false)
            }
        }
    }

    /**
     * Same framing, bounds checks and 2 s resend rule as sendCurpackB6evo, without the
     * negative-index recovery and without the pause before the first three packets; used for
     * step-64 devices.
     */
    private fun sendCurpackD260() {
        //打包
        val data = ByteArray(this.upgradeSize + 4)
        LogUtil.error(
            "SystemViewModel",
            "升级方法 sendCurpackD260: " + curpack + "-- \t --" + pkt
        )
        //数据包编号
        val packNumber = curpack + 1
        if (curpack == pkt - 1) {
            if (this.updateData.size > upgradeSize * curpack) {
                data[0] = (packNumber / 256).toByte()
                data[1] = (packNumber % 256).toByte()
                val size = this.updateData.size - (upgradeSize * curpack)
                for (i in 0 until size) {
                    data[i + 4] =
                        (this.updateData[curpack * upgradeSize + i]
                            .toInt() and 255).toByte()
                }
                curpack += 1
                repository.upgrading(info, data)
                runMain {
                    this@FirmwareUpdateNewViewModel.process.set(
                        (this@FirmwareUpdateNewViewModel.curpack.toFloat() / this@FirmwareUpdateNewViewModel.pkt * 100.0f).toInt()
                    );
                    this@FirmwareUpdateNewViewModel.processStr.set(
                        this@FirmwareUpdateNewViewModel.process.get().toString() + "%"
                    )
                }
            }
        } else {
            if (this.updateData.size > (upgradeSize * curpack) + upgradeSize - 1) {
                val size2 = upgradeSize - 1
                data[0] = (packNumber / 256).toByte()
                data[1] = (packNumber % 256).toByte()
                for (i in 0..size2) {
                    data[i + 4] =
                        (this.updateData[curpack * upgradeSize + i]
                            .toInt() and 255).toByte()
                }
                curpack += 1
                repository.upgrading(info, data)
                runMain {
                    this@FirmwareUpdateNewViewModel.process.set(
                        (this@FirmwareUpdateNewViewModel.curpack.toFloat() / this@FirmwareUpdateNewViewModel.pkt * 100.0f).toInt()
                    )
                    this@FirmwareUpdateNewViewModel.processStr.set(
                        this@FirmwareUpdateNewViewModel.process.get().toString() + "%"
                    )
                }
            }
            if (errorCount < 7) {
                delay({
                    this@FirmwareUpdateNewViewModel.errorCount++
                    this@FirmwareUpdateNewViewModel.curpack--
                    sendCurpackD260()
                }, 2000)
            } else {
                updateStatus(false)
            }
        }
    }

    /**
     * Unframed sender for step-16 devices: raw 16-byte chunks with no packet number, and the last
     * chunk zero-padded. It arms no resend timer, so progress depends entirely on property 20
     * replies.
     */
    private fun sendCurpack() {
        //打包
        val data = ByteArray(16)
        LogUtil.error("SystemViewModel", "升级方法 sendCurpack: " + curpack + "-- \t --" + pkt)
        if (curpack == pkt - 1) {
            if (this@FirmwareUpdateNewViewModel.updateData.size > curpack * 16) {
                val size = this@FirmwareUpdateNewViewModel.updateData.size - (16 * curpack)
                for (i in 0 until size) {
                    data[i] =
                        (this@FirmwareUpdateNewViewModel.updateData[(curpack * 16) + i].toInt() and 255)
                            .toByte()
                }
                curpack += 1
                this@FirmwareUpdateNewViewModel.repository.upgrading(
                    info, data
                )
                runMain {
                    this@FirmwareUpdateNewViewModel.process.set(
                        (this@FirmwareUpdateNewViewModel.curpack.toFloat() / this@FirmwareUpdateNewViewModel.pkt * 100.0f).toInt()
                    )
                    this@FirmwareUpdateNewViewModel.processStr.set(
                        this@FirmwareUpdateNewViewModel.process.get().toString() + "%"
                    )
                }
            }
        } else if (this@FirmwareUpdateNewViewModel.updateData.size > (16 * curpack) + 15) {
            for (i in 0..15) {
                data[i] =
                    (this@FirmwareUpdateNewViewModel.updateData[(curpack * 16) + i].toInt() and 255)
                        .toByte()
            }
            curpack += 1
            this@FirmwareUpdateNewViewModel.repository.upgrading(
                info, data
            )
            runMain {
                this@FirmwareUpdateNewViewModel.process.set((this@FirmwareUpdateNewViewModel.curpack.toFloat() / this@FirmwareUpdateNewViewModel.pkt * 100.0f).toInt())
                this@FirmwareUpdateNewViewModel.processStr.set(this@FirmwareUpdateNewViewModel.process.get().toString() + "%")
            }
        }
    }

    /**
     * 发送完成数据包
     */
    private fun sendUpgradeFinishData() {
        // Waits 3.3 s after the last acknowledgement before sending the end command, then arms the
        // failure timeout that property 21 cancels.
        delay({
            repository.upgradeEnd(info)
            delayFailShow()
        }, 3300)
    }

    /**
     * 若10秒内未收到升级成功回调，则显示升级失败
     */
    fun delayFailShow() {
        // Reports failure after 10 s unless the timer is cancelled first, which property 21 does.
        delay(
            {
                updateStatus(false)
            }, 10000
        )
    }

    /**
     * 每1.5秒重复发送空升级包
     */
    fun upgrad() {
        // Sends an all-zero framed packet and reschedules itself every 1.5 s; the next reply's
        // cancelDelay in property 20 clears the pending reschedule.
        repository.upgrading(info, ByteArray(upgradeSize + 4))
        delay({ upgrad() }, 1500)
    }

    fun showUpgrade() {
        // An empty URL means no update is available: the progress dialog is dismissed and a toast
        // is shown.
        if (TextUtils.isEmpty(info!!.url)) {
            dismissProgress()
            toast(R.string.no_firware_update)
            return
        }

        // Only URLs other than this literal are downloaded; for that literal nothing further
        // happens here.
        if (info!!.url != "123") {
            //download
            showProgress()
            BleUtil.getInstance().download(
                info!!.url,
                object : NetUtil.OnDownloadListener {
                    override fun onDownloadSuccess(bytes: ByteArray) {
                        LogUtil.error(
                            "FirmwareUpdateViewModel",
                            "onDownloadSuccess 133\t: url:" + info!!.url + "    upgradeSize:" + upgradeSize
                        )
                        // After download the boot version is probed every 500 ms. After 3 s the
                        // probe stops, and the prepare command is sent with 16-byte packets only
                        // if property 50 has not already switched to 196.
                        updateData = bytes
                        checkBootVer()
                        delay({
                            this@FirmwareUpdateNewViewModel.isSendSuccess = true
                            if (isOldBootVer) {
                                upgreadePerpape()
                            }
                        }, 3000)
                    }

                    override fun onDownloading(progress: Int) {
                        LogUtil.error(
                            "FirmwareUpdateViewModel",
                            "onDownloading 141\t: url:" + info!!.url
                        )
                    }

                    override fun onDownloadFailed() {
                        dismissProgress()
                        updateStatus(false)
                        LogUtil.error(
                            "FirmwareUpdateViewModel",
                            "onDownloadFailed 146\t: url:" + info!!.url
                        )
                    }
                }
            )
        }
    }

    /**
     * Resends the boot-version query every 500 ms until isSendSuccess is true, so one of
     * properties 50 or 51, or the download timer, must end the loop.
     */
    fun checkBootVer() {
        repository.checkBootVer(info)
        if (!isSendSuccess) {
            delay({
                checkBootVer()
            }, 500L)
        }
    }

    override fun initData() {
        super.initData()
        isPerpapeCmdSuccess = false
        info = repository.getMachine()
        setTitleText(getString(R.string.firmware_update))
        this.info!!.addOnPropertyChangedCallback(callback)

        // Clamps newVer so the screen never offers a version lower than the one installed.
        if (this.info!!.newVer < this.info!!.ver) {
            this.info!!.newVer = this.info!!.ver
        }

        pId.set(getString(R.string.dev_pid) + this.info!!.sixteenCode.uppercase(Locale.getDefault()))
        // Locale.US keeps a dot as the decimal separator, for example 1.5 is shown as "1.50".
        currentVer.set(
            getString(R.string.cur_version) + " " + String.format(
                Locale.US,
                "%.2f",
                this.info!!.ver
            )
        )
        newVer.set(
            getString(R.string.new_version) + " " + String.format(
                Locale.US,
                "%.2f",
                this.info!!.newVer
            )
        )
        haveNewVer.set(this.info!!.isHaveNewVer)
        updateTip.set(
            String.format(
                getString(R.string.cur_is_latest_ver),
                String.format(
                    Locale.US,
                    "%.2f",
                    this@FirmwareUpdateNewViewModel.info!!.newVer
                )
            )
        )
        initAllData()
    }

    /**
     * Bound to the collapse and expand controls of the release text; isClick is true while it is
     * expanded.
     */
    var topClick: BindingCommand<Void> = BindingCommand<Void>({ isClick.set(false) })
    var bottomClick: BindingCommand<Void> = BindingCommand<Void>({ isClick.set(true) })

    /**
     * Pressing is ignored during an upgrade and only closes the screen after a successful one;
     * before that it does nothing.
     */
    var onClickUpdate: BindingCommand<Void> = BindingCommand<Void>(
        {
            if (isUpgrading) {
                return@BindingCommand
            }
            if (isUpdateDone.get()) {
                finish()
            }
        }
    )

    /**
     * In debug builds a password dialog must be passed before the repair upgrade starts; release
     * builds start it directly. Both are blocked while upgrading or after completion.
     */
    var onClickRepair: BindingCommand<Void> = BindingCommand<Void>(
        {
            if (isUpgrading || isUpdateDone.get()) {
                return@BindingCommand
            }
            if (RTAppManager.getInstance().isDebug) {
                upgradePasswordDialog.call()
            } else {
                startRepairUpgrade()
            }
        })
}
