/*
 * Drives a firmware upgrade of the connected device. It loads the machine record, picks a
 * localized release note, downloads the image and hands it to the repository in numbered packets,
 * updating bound progress fields as it goes. Control runs from onClickUpdate or
 * startMainPageUpgrade to showUpgrade, which downloads the image and polls checkBootVer;
 * upgreadePerpape then sends the prepare command, retrying on a timer. Device notifications reach
 * the callback registered on the machine record: UPGRADE_PREPARE_SUCCESS checks the checksum and
 * starts the packet path chosen by the module's version step, and each UPGRADING_SUCCESS sends the
 * next packet until sendUpgradeFinishData runs. The callback, the send methods and the delayed
 * retry blocks share curpack, pkt, errorCount and upgradeSize, and initAllData clears them before
 * each new attempt.
 */
package com.lorririx.skyrccharge.model.update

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
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.app.DeviceNotify
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.util.Locale
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

class FirmwareUpdateViewModel : ToolbarViewModel() {

    /**
     * Holds the repository's machine record. initData reads it again, and the callback is attached
     * to it to receive device notifications.
     */
    var info: MachineBean? = getRepository().machine

    var newVerDialog = SingleLiveData<Void>()
    var upgradePasswordDialog = SingleLiveData<Void>()
    /**
     * Posts the chosen release-note text after it is set, so the view can size the tip area to fit
     * it.
     */
    var countTipUiHeightCall = SingleLiveData<String?>()

    var pId: ObservableString = ObservableString()
    var currentVer: ObservableString = ObservableString()
    var updateTipStr: ObservableString = ObservableString()
    var newVer: ObservableString = ObservableString()
    var updateTip: ObservableString = ObservableString("")
    var process: ObservableInt = ObservableInt()
    var processStr: ObservableString = ObservableString()
    var isSuccess: ObservableBoolean = ObservableBoolean()
    var isShowProcess: ObservableBoolean = ObservableBoolean(false)
    var buttonTextTip: ObservableString = ObservableString(getString(R.string.update_capital))
    var haveNewVer: ObservableBoolean = ObservableBoolean(false)
    var isUpdateDone: ObservableBoolean = ObservableBoolean(false)
    var updateBtnColor: ObservableBoolean = ObservableBoolean(false)
    /**
     * When true, a passed password check goes straight to startMainPageUpgrade instead of showing
     * the new-version dialog.
     */
    var isMainPageEntry: Boolean = false
    /**
     * Counts consecutive resend timeouts in the packet senders. When it reaches 7, the next
     * timeout ends the upgrade as failed, and each UPGRADING_SUCCESS resets it to 0.
     */
    private var errorCount: Int = 0
    var isPerpapeCmdSuccess: Boolean = false
    /**
     * Counts prepare commands sent in the current attempt, capped by PREPARE_MAX_RETRY.
     */
    private var prepareRetryCount: Int = 0

    companion object {
        private const val PREPARE_MAX_RETRY = 3
        private const val PREPARE_TIMEOUT_MS = 3000L
    }

    /**
     * Set by either boot-version notice or by the 3 s timer after download. It stops the
     * checkBootVer polling loop.
     */
    var isSendSuccess: Boolean = false
    /**
     * Total packet count for updateData, rounded up. For example, 1000 bytes at 16 per packet
     * gives 62 full packets plus one 8-byte packet, so 63.
     */
    var pkt: Int = 0
    /**
     * Zero-based index of the next packet to send. Senders increment it after sending, and the
     * retry timers decrement it so the same packet goes out again.
     */
    var curpack: Int = 0
    /**
     * Payload bytes per packet. It starts at 16 and CHECK_NEW_BOOT_VER raises it to 196; frames
     * built from it are upgradeSize + 4 bytes long.
     */
    var upgradeSize = 16
    var updateData: ByteArray = ByteArray(0)

    /**
     * Stays true unless CHECK_NEW_BOOT_VER arrives. While true, the post-download timer starts the
     * prepare step, which avoids a second prepare when the new-boot notice has already started
     * one.
     */
    private var isOldBootVer = true

    /**
     * Blocks the update button and the toolbar back icon while packets are in flight.
     */
    var isUpgrading = false

    override fun initData() {
        super.initData()
        info = getRepository().machine
        updateTipStr.set("")
        setTitleText(getString(R.string.firmware_update))
        info!!.addOnPropertyChangedCallback(callback)
        // Raises the stored new version to at least the current one, so the new-version label
        // never shows a lower number than the installed one.
        if (info!!.getNewVer() < info!!.getVer()) {
            info!!.setNewVer(info!!.getVer())
        }
        pId.set(getString(R.string.dev_pid) + info!!.getSixteenCode().uppercase(Locale.getDefault()))
        currentVer.set(getString(R.string.cur_version) + " ${formatFirmwareVersion(info!!.getVer())}")
        newVer.set(getString(R.string.new_version) + " ${formatFirmwareVersion(info!!.getNewVer())}")
        haveNewVer.set(info!!.isHaveNewVer())
        initAllData()

        // Chooses the release note by language: zh with TW location uses tw, any other zh uses cn,
        // ja uses jp, and everything else, including a null language, uses en. An empty memo field
        // leaves the tip as the empty string set above.
        if (info!!.getVersionBean() != null && info!!.getVersionBean().getMemo() != null) {

            val language = LanguageUtil.getLanguage()
            val location = LanguageUtil.getLocation()
            if (language != null) {
                when (language) {
                    "zh" -> {
                        if (location == "TW") {
                           if (!TextUtils.isEmpty(info!!.getVersionBean().getMemo().tw)) {
                               updateTipStr.set(info!!.getVersionBean().getMemo().tw)
                           }
                        } else {
                            if (!TextUtils.isEmpty(info!!.getVersionBean().getMemo().cn)) {
                                updateTipStr.set(info!!.getVersionBean().getMemo().cn)
                            }
                        }
                    }
                    "en" -> {
                        if (!TextUtils.isEmpty(info!!.getVersionBean().getMemo().en)) {
                            updateTipStr.set(info!!.getVersionBean().getMemo().en)
                        }
                    }
                    "ja" -> {
                        if (!TextUtils.isEmpty(info!!.getVersionBean().getMemo().jp)) {
                            updateTipStr.set(info!!.getVersionBean().getMemo().jp)
                        }
                    }
                    else -> {
                        if (!TextUtils.isEmpty(info!!.getVersionBean().getMemo().en)) {
                            updateTipStr.set(info!!.getVersionBean().getMemo().en)
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(info!!.getVersionBean().getMemo().en)) {
                    updateTipStr.set(info!!.getVersionBean().getMemo().en)
                }
            }
            countTipUiHeightCall.value = updateTipStr.get()
        }
    }

    /**
     * Returns every counter and flag to the idle state and cancels the pending delay, so a retry
     * starts from packet 0 with an empty image.
     */
    fun initAllData() {

        cancelDelay()
        updateTip.set("")
        pkt = 0
        curpack = 0
        errorCount = 0
        process.set(0)
        processStr.set("")
        isOldBootVer = true
        isSuccess.set(false)
        isUpgrading = false
        isShowProcess.set(false)
        updateBtnColor.set(false)
        isUpdateDone.set(false)
        isSendSuccess = false
        isPerpapeCmdSuccess = false
        prepareRetryCount = 0
        updateData = ByteArray(0)
        info?.upgradePack = 0
    }

    /**
     * Locale.US keeps a dot as the decimal separator. For example, 1.5 becomes "1.50" and null
     * becomes "0.00".
     */
    private fun formatFirmwareVersion(version: Float?): String {
        return String.format(Locale.US, "%.2f", version ?: 0f)
    }

    override fun onResume() {
        super.onResume()
        // Removes the callback before adding it, so resuming more than once never leaves it
        // registered twice.
        info?.removeOnPropertyChangedCallback(callback)
        info?.addOnPropertyChangedCallback(callback)

    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Returns true only on an exact string match; a null password never matches.
     */
    fun verifyUpgradePassword(password: String?): Boolean {
        return password == "2026"
    }

    fun onUpgradePasswordPassed() {
        if (isMainPageEntry) {
            startMainPageUpgrade()
            return
        }
        newVerDialog.call()
    }

    /**
     * Resets state and shows the progress dialog, then starts the download one second later.
     */
    fun startMainPageUpgrade() {
        initAllData()
        showProgress()
        delay({
            showUpgrade()
        }, 1000)
    }

    /**
     * While upgrading, taps are ignored. Once the update is done, the button closes the page. In
     * debug builds the password dialog comes before the new-version dialog.
     */
    var onClickUpdate = BindingCommand<Void>{
        if(isUpgrading){
            return@BindingCommand
        }
        if(isUpdateDone.get()){
            finish()
            return@BindingCommand
        }
        buttonTextTip.set(getString(R.string.update_capital))
        if (RTAppManager.getInstance().isDebug) {
            upgradePasswordDialog.call()
            return@BindingCommand
        }
        newVerDialog.call()
    }

    /**
     * Starts a fresh prepare sequence. The retry count and success flag are cleared here so an
     * earlier attempt cannot stop this one early.
     */
    fun upgreadePerpape() {
        prepareRetryCount = 0
        isPerpapeCmdSuccess = false
        sendUpgradePrepareOnce()
    }

    /**
     * Sends the prepare command, then waits PREPARE_TIMEOUT_MS for UPGRADE_PREPARE_SUCCESS or
     * UPGRADE_FAIL to set isPerpapeCmdSuccess. Otherwise it resends, so with a max of 3 the
     * failure is reported about 9 s after the first send.
     */
    private fun sendUpgradePrepareOnce() {
        if (isPerpapeCmdSuccess) {
            return
        }
        if (prepareRetryCount >= PREPARE_MAX_RETRY) {
            updateStatus(false)
            return
        }
        prepareRetryCount++
        getRepository().upgreadePerpape(info)
        // Checks the flag again when the timer fires, because a notification may have arrived
        // during the wait.
        delay({
            if (isPerpapeCmdSuccess) {
                return@delay
            }
            if (prepareRetryCount >= PREPARE_MAX_RETRY) {
                updateStatus(false)
            } else {
                sendUpgradePrepareOnce()
            }
        }, PREPARE_TIMEOUT_MS)
    }

    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // BleDataSourceImpl notifies the DeviceNotify codes, as FirmwareUpdateNewViewModel reads them.
                when (propertyId) {
                    // Only ends the checkBootVer polling. Starting the prepare step is left to the
                    // download timer, since isOldBootVer stays true.
                    DeviceNotify.CHECK_OLD_BOOT_VER -> {
                        isSendSuccess = true
                    }

                    // Resets curpack to 0 and clears isUpgrading.
                    DeviceNotify.UPGRADE_CANCEL -> {
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 214 cancel\t: ")
                        isUpgrading = false
                        curpack=0
                    }

                    // Runs once the device accepts the prepare command. It resets the counters,
                    // checks the image checksum, computes pkt, and starts the transfer path chosen
                    // by the module's version step after a short wait.
                    DeviceNotify.UPGRADE_PREPARE_SUCCESS -> {
                        isPerpapeCmdSuccess = true
                        buttonTextTip.set(getString(R.string.update_capital))
                        setLeftIconVisible(View.GONE)
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 137\t: 开始升级")
                        isUpgrading = true
                        updateBtnColor.set(true)
                        runMain({ isShowProcess.set(true) })
                        curpack = 0
                        pkt = 0
                        errorCount = 0
                        info?.upgradePack = 0

                        if (updateData == null) {
                            updateStatus(false)
                            return
                        }
                        // The firmware's byte sum has to match the checksum reported for it
                        var count: Int = 0
                        // Each byte is added as an unsigned value. For example, the bytes 0xFF and
                        // 0x01 sum to 256, which must equal info.getChecksum().
                        for (i in updateData.indices) {
                            count += (0xff and updateData[i].toInt()).toInt()
                        }
                        if (count != info!!.getChecksum()) {
                            updateStatus(false)
                            return
                        }

                        runMain({
                            showProgress()
                            updateTip.set(application.getString(R.string.firmware_updating))
                            isSuccess.set(true)
                        })
                        // Ceiling division. With 196-byte packets, 1000 bytes gives 5 full packets
                        // plus a 20-byte remainder, so pkt is 6.
                        pkt = updateData.size / upgradeSize
                        if (updateData.size % upgradeSize != 0) {
                            pkt++
                        }
                        // Step 56 and a missing module both start with an all-zero frame and then
                        // send packets on each UPGRADING_SUCCESS. Step 64 starts the repeating
                        // upgrad() loop. Any other step sends headerless 16-byte packets through
                        // sendCurpack.
                        if (info!!.getDeviceModule() != null) {
                            if (info!!.getDeviceModule().setting.version.step == 56f) {
                                thread {
                                    Thread.sleep(3000)
                                    getRepository().upgrading(
                                        info,
                                        ByteArray(upgradeSize + 4)
                                    )
                                }
                            } else if (info!!.getDeviceModule().setting.version.step == 64f) {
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
                            thread {
                                Thread.sleep(2000)
                                getRepository().upgrading(
                                    info,
                                    ByteArray(upgradeSize + 4)
                                )
                            }
                            // With no module, this timer makes curpack -1 if no reply cancels it.
                            // That sends sendCurpackB6evo into its negative-index branch, which
                            // resends the zero frame.
                            delay({
                                errorCount++
                                curpack--
                                sendCurpackB6evo()
                            }, 5000)

                        }
                    }

                    // The new boot version takes 196-byte packets. Cancelling the delay drops the
                    // pending post-download timer before the prepare step starts here.
                    DeviceNotify.CHECK_NEW_BOOT_VER -> {
                        cancelDelay()
                        isSendSuccess = true
                        isOldBootVer = false
                        upgradeSize = 196
                        upgreadePerpape()
                        Log.e("CHECK_BOOT_VER","  upgradeSize:$upgradeSize")
                    }

                    DeviceNotify.UPGRADE_FAIL -> {
                        // Setting this flag makes a pending prepare retry timer return quietly
                        // instead of reporting a second failure.
                        isPerpapeCmdSuccess = true
                        isUpgrading = false
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 79\t: ")
                        updateStatus(false)
                    }

                    // Fires after the device acknowledges a packet. It is ignored unless an
                    // upgrade is running. When every packet has gone out it finishes; otherwise it
                    // sends the next packet for the module's step.
                    DeviceNotify.UPGRADING_SUCCESS -> {
                        LogUtil.error("SystemViewModel", "onPropertyChanged 82\t: ")
                        if (!isUpgrading) {
                            return
                        }
                        cancelDelay()
                        if (curpack == pkt) {
                            sendUpgradeFinishData()
                        } else {
                            if (info!!.getDeviceModule() != null) {
                                if (info!!.getDeviceModule().setting.version.step == 16f) {
                                    sendCurpack()
                                    return
                                }
                                errorCount = 0
                                val packIndex: Int = info!!.upgradePack
                                // A positive packet index reported by the device replaces the
                                // local one, so sending resumes where the device says it is.
                                if (packIndex > 0 && packIndex != curpack) {
                                    curpack = packIndex
                                }
                                if (info!!.getDeviceModule().setting.version.step == 56f) {
                                    sendCurpackB6evo()
                                } else if (info!!.getDeviceModule().setting.version.step == 64f) {
                                    sendCurpackD260()
                                }
                            } else {
                                errorCount = 0
                                val packIndex: Int = info!!.upgradePack
                                if (packIndex > 0 && packIndex != curpack) {
                                    curpack = packIndex
                                }
                                sendCurpackB6evo()
                            }
                        }
                    }

                    // Copies the new version into the current one, clears the new-version flag and
                    // notifies observers of the machine record before showing success.
                    DeviceNotify.UPGRADE_SUCCESS -> {
                        isUpgrading = false
                        haveNewVer.set(false)
                        LogUtil.error("FirmwareUpdateViewModel", "onPropertyChanged 87\t: ")
                        cancelDelay()
                        info!!.setVer(info!!.getNewVer())
                        info!!.setHaveNewVer(false)
                        info!!.notifyChange()
                        currentVer.set(getString(R.string.cur_version) + " ${formatFirmwareVersion(info!!.getNewVer())}")
                        updateStatus(true)
                    }

                    // Only cancels the pending delay.
                    DeviceNotify.UPGRADING_FIRST_SEND_SUCCESS -> cancelDelay()
                }
            }
        }

    /**
     * Runs on the main thread. Success marks the update done, so the next button tap closes the
     * page; failure offers a retry. In both cases the back icon is shown again.
     */
    private fun updateStatus(isSuccess: Boolean) {
        runMain({
            dismissProgress()
            isUpgrading = false
            this.isSuccess.set(isSuccess)
            updateBtnColor.set(false)
            if (isSuccess) {
                isUpdateDone.set(true)
                updateTip.set(application.getString(R.string.firmware_update_success))
                buttonTextTip.set(getString(R.string.done))
            } else {
                updateTip.set(application.getString(R.string.firmware_update_failed))
                buttonTextTip.set(getString(R.string.try_again))
            }
            setLeftIconVisible(View.VISIBLE)
        })
    }

    /**
     * Back navigation is blocked while an upgrade runs.
     */
    public override fun leftIconOnClick() {
        if(isUpgrading){
            return
        }
        super.leftIconOnClick()
    }


    /**
     * Builds frames of upgradeSize + 4 bytes. Bytes 0–1 hold the one-based packet number
     * big-endian, bytes 2–3 stay zero, and the payload starts at byte 4. For example, curpack 299
     * is sent as packet 300, written as 1 and 44.
     */
    private fun sendCurpackB6evo() {
        val sendCmd = ByteArray(this.upgradeSize + 4)

        LogUtil.error("SystemViewModel",
            "升级方法 sendCurpackB6evo: " + curpack + "-- \t --" + pkt)
        // A negative index comes from a retry timer that fired before any packet went out. The
        // method then resends the all-zero frame and re-arms the timer, until a reply cancels it
        // or errorCount reaches 7.
        if (curpack < 0) {
            getRepository().upgrading(info, ByteArray(this.upgradeSize + 4))
            curpack = 0
            if (errorCount < 7) {
                delay({
                    errorCount++
                    curpack--
                    sendCurpackB6evo()
                }, 2000)
            } else {
                updateStatus(false)
            }
            return
        }

        var cmdBtPack = curpack + 1

        if (curpack == pkt - 1) {
            if (updateData.size > (curpack * upgradeSize)) {
                sendCmd[0] = (cmdBtPack / 256).toByte()
                sendCmd[1] = (cmdBtPack % 256).toByte()

                // The last packet carries only the remainder and leaves the rest zero. For
                // example, 1000 bytes at 16 per packet puts packet 63 at offset 992 with 8 bytes.
                var sendCmdlength = updateData.size - curpack * upgradeSize
                for (k in 0 until sendCmdlength) {
                    sendCmd[4 + k] = (updateData[curpack * upgradeSize + k].toInt() and 0xff).toByte()
                }
                curpack++
                getRepository().upgrading(info, sendCmd)
                runMain({
                    // Progress is the share of packets sent. For example, 31 of 63 gives 49%.
                    process.set((curpack.toFloat() / pkt * 100).toInt())
                    processStr.set("${process.get()}%")
                })
            }
        } else {
            if (updateData.size > (curpack * this.upgradeSize + upgradeSize - 1)) {
                sendCmd[0] = (cmdBtPack / 256).toByte()
                sendCmd[1] = (cmdBtPack % 256).toByte()
                for (k in 0..upgradeSize-1) {
                    sendCmd[4 + k] = (updateData[curpack * upgradeSize + k].toInt() and 0xff).toByte()
                }
                // The first three packets are sent one second late. Their index and progress
                // update inside that delayed block, while the resend timer below is armed at once.
                if(curpack<3){
                    thread {
                        Thread.sleep(1000)
                        runMain({
                            getRepository().upgrading(info, sendCmd)
                            curpack++
                            viewModelScope.launch {
                                runMain({
                                    process.set((curpack.toFloat() / pkt * 100).toInt())
                                    processStr.set("${process.get()}%")
                                })
                            }
                        })
                    }
                }else{
                    getRepository().upgrading(info, sendCmd)
                    curpack++
                    runMain({
                        process.set((curpack.toFloat() / pkt * 100).toInt())
                        processStr.set("${process.get()}%")
                    })
                }
            }

            // Resend the current packet if the device does not answer in time
            if (errorCount < 7) {
                delay({
                    errorCount++
                    curpack--
                    sendCurpackB6evo()
                }, 2000)
            }else{
                updateStatus(false)
            }
        }
    }

    /**
     * Uses the same header and payload layout as sendCurpackB6evo, but has no negative-index
     * branch and always sends without the extra wait.
     */
    private fun sendCurpackD260() {
        val sendCmd = ByteArray(this.upgradeSize + 4)

        LogUtil.error("SystemViewModel",
            "升级方法 sendCurpackD260: " + curpack + "-- \t --" + pkt)
        var cmdBtPack = curpack + 1

        if (curpack == pkt - 1) {
            if (updateData.size > (curpack * upgradeSize)) {
                sendCmd[0] = (cmdBtPack / 256).toByte()
                sendCmd[1] = (cmdBtPack % 256).toByte()

                var sendCmdlength = updateData.size - curpack * upgradeSize
                for (k in 0 until sendCmdlength) {
                    sendCmd[4 + k] =
                        (0xff and updateData[curpack * upgradeSize + k].toInt()).toByte()
                }
                curpack++
                getRepository().upgrading(info, sendCmd)
                runMain({
                    process.set((curpack.toFloat() / pkt * 100).toInt())
                    processStr.set("${process.get()}%")
                })
            }
        } else {
            if (updateData.size > (curpack * this.upgradeSize + upgradeSize - 1)) {
                sendCmd[0] = (cmdBtPack / 256).toByte()
                sendCmd[1] = (cmdBtPack % 256).toByte()
                for (k in 0..upgradeSize - 1) {
                    sendCmd[4 + k] =
                        (0xff and updateData[curpack * upgradeSize + k].toInt()).toByte()
                }
                curpack++
                getRepository().upgrading(info, sendCmd)
                runMain({
                    process.set((curpack.toFloat() / pkt * 100).toInt())
                    processStr.set("${process.get()}%")
                })
            }
            // Resend the current packet if the device does not answer in time
            if (errorCount < 7) {
                delay({
                    errorCount++
                    curpack--
                    sendCurpackD260()
                }, 2000)
            } else {
                updateStatus(false)
            }
        }
    }

    /**
     * Sends raw 16-byte slices with no packet-number header. A short final slice is zero-padded to
     * 16 bytes.
     */
    private fun sendCurpack() {
        val sendCmd = ByteArray(16)
        LogUtil.error("SystemViewModel",
            "升级方法 sendCurpack: " + curpack + "-- \t --" + pkt)
        if (curpack == pkt - 1) {
            if (updateData.size > (curpack * 16)) {
                var sendCmdlength = updateData.size - curpack * 16
                for (k in 0 until sendCmdlength) {
                    sendCmd[k] = (0xff and updateData[curpack * 16 + k].toInt()).toByte()
                }
                curpack++
                getRepository().upgrading(info, sendCmd)
                runMain({
                    process.set((curpack.toFloat() / pkt * 100).toInt())
                    processStr.set("${process.get()}%")
                })
            }
        } else {
            if (updateData.size > (curpack * 16 + 15)) {
                for (k in sendCmd.indices) {
                    sendCmd[k] = (0xff and updateData[curpack * 16 + k].toInt()).toByte()
                }
                curpack++
                getRepository().upgrading(info, sendCmd)
                runMain({
                    process.set((curpack.toFloat() / pkt * 100).toInt())
                    processStr.set("${process.get()}%")
                })
            }
        }
    }

    /**
     * Sends the end command 3.3 s after the last packet, then starts a 10 s failure timer that
     * UPGRADE_SUCCESS cancels through cancelDelay.
     */
    private fun sendUpgradeFinishData() {

        delay({
            getRepository().upgradeEnd(info)
            delayFailShow()
        }, 3300)
    }

    fun delayFailShow() {
        delay({
            updateStatus(false)
        }, 10000)
    }

    /**
     * Sends an all-zero frame and schedules itself again every 1500 ms.
     */
    fun upgrad(){
        getRepository().upgrading(info, ByteArray(upgradeSize + 4))
        delay({
            upgrad()
        }, 1500)
    }

    /**
     * An empty URL only shows a toast and closes the progress dialog. Otherwise the image is
     * downloaded and the boot-version check begins on the main thread.
     */
    fun showUpgrade() {
        if (TextUtils.isEmpty(info!!.getUrl())) {
            toast(R.string.no_firware_update)
            dismissProgress()
            return
        }
        if (!info!!.getUrl().equals("123")) {
            showProgress()
            BleUtil.getInstance().download(info!!.getUrl(), object : NetUtil.OnDownloadListener {
                override fun onDownloadSuccess(baos: ByteArray) {
                    runMain {
                        updateData = baos
                        checkBootVer()
                        // After 3 s, polling stops whether or not a boot-version notice has come,
                        // and the prepare step starts unless CHECK_NEW_BOOT_VER already started
                        // it.
                        delay({
                            isSendSuccess=true
                            if(isOldBootVer){
                                /**
                                 * 然后sucess才开始升级
                                 */
                                upgreadePerpape()
                            }
                        }, 3000)
                    }
                }

                override fun onDownloadFailed() {
                    dismissProgress()
                    updateStatus(false)
                }

                override fun onDownloading(progress: Int) {}
            })
        }
    }

    /**
     * Asks the device for its boot version, then asks again every 500 ms until isSendSuccess is
     * set.
     */
    fun checkBootVer() {
        getRepository().checkBootVer(info)

        if (!isSendSuccess) {
            delay({
                checkBootVer()
            }, 500)
        }
    }

}
