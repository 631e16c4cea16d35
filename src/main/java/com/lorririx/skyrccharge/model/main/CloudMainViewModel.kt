/*
 * Drives the charger's main screen from the shared MachineBean that the repository holds. onResume
 * registers a property-change callback and onPause removes it. Each notified property id picks a
 * step: the password check, channel polling, opening the detail screen, the firmware upgrade
 * exchange or a charge-history update. Results reach the view through show, which carries the
 * dialog codes in the companion object, and through upgrading, which carries progress or result
 * text. Polling and retries are delay chains that re-queue themselves; cancelDelay is called on
 * many events and in onStop.
 */
package com.lorririx.skyrccharge.model.main

import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.ChannelInfo
import com.lorririx.skyrccharge.bean.HistoryDetailBean
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.http.bean.UpdateHistoryRequestBean
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.model.detail.DetailActivity
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity

class CloudMainViewModel : BaseViewModel<Repository>() {

    /**
     * Taken from the repository at construction and re-read in initData and onResume, so every
     * handler works on the repository's current machine.
     */
    var machine: MachineBean? = repository.machine
    /**
     * Carries one of the SHOW_* codes from the companion object for the view to pick a dialog.
     */
    var show = SingleLiveData<Int>()
    /**
     * Carries either a progress string such as "3 / 7" or the firmware update success or failure
     * text.
     */
    var upgrading = SingleLiveData<String>()
    var port = ObservableInt()
    /**
     * Starts at 4 and is replaced by the device module's channel count in initData when the module
     * is present.
     */
    var num: ObservableInt = ObservableInt(4)
    /**
     * True only between onResume and onPause.
     */
    var isCur = false
    /**
     * Values 2 and 3 keep onResume from starting port polling and make the property 6 branch
     * cancel delays; only 2 allows the optional upgrade dialog.
     */
    var page = 0
    var isUpgrading = false
    /**
     * Total packet count: the image size divided by upgradeSize, rounded up.
     */
    internal var pkt = 0
    /**
     * Index of the next packet to send; every send increments it.
     */
    internal var curpack = 0
    /**
     * Counts timed resends of one packet; a reply resets it to 0.
     */
    internal var errorCount = 0
    /**
     * Payload bytes per packet: 16 by default, or 56 or 64 when the firmware version step says so.
     */
    var upgradeSize=16
    /**
     * Firmware image to send; empty by default.
     */
    var updateData: ByteArray=ByteArray(0)

    override fun initData() {
        super.initData()
        // Hands the repository to the base class before machine is read from it again.
        setRepository(repository)
        machine = repository.machine
        if (num != null && machine != null) {
            if (machine!!.deviceModule != null) {
                val channel = machine!!.deviceModule.channel
                num.set(machine!!.deviceModule.channel)
            }
        }
        // Asks the server for the firmware version of this machine.
        repository!!.getServerVersion(machine, true)

    }

    override fun onResume() {
        super.onResume()
        // Re-reads machine so the callback is attached to the repository's current instance.
        machine = repository!!.machine
        machine!!.addOnPropertyChangedCallback(callback)
        isCur = true
        port.set(machine!!.port)
        num.notifyChange()
        // After 300 ms, starts the repeating channel query, except on page 2 or 3.
        delay({
            if (page != 2&&page != 3) {
                selectPort()
            }
        }, 300)

    }

    override fun onPause() {
        super.onPause()
        isCur = false
        // Pairs with the registration in onResume, so the callback is only attached while the
        // screen is visible.
        machine!!.removeOnPropertyChangedCallback(callback)
    }

    override fun onStop() {
        super.onStop()
        dismissProgress()
        cancelDelay()
    }

    /**
     * Runs when the view picks a port; expects a non-null port number.
     */
    var listener = BindingCommand(object : BindingConsumer<Int?> {
        override fun call(integer: Int?) {
            // Drops pending delayed work first, so an older polling chain does not run next to the
            // new one.
            cancelDelay()
            showProgress()
            machine!!.port = integer!!
            repository!!.qrQueryCharge(machine!!, machine!!.port)
            // After 100 ms, notifies property 26 on the machine and restarts polling on the new
            // port.
            delay({
                machine!!.notifyPropertyChanged(26)
                selectPort()
            }, 100)
        }
    })
    var addCommand: BindingCommand<Void?> = BindingCommand<Void?>(object : BindingAction {
        override fun call() {
            startActivity(ProgramSelectActivity::class.java)
        }
    })

    // propertyId values are the data-binding ids notified by MachineBean
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            // Dispatches on the property id the machine reports; branches without a match do
            // nothing.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Property 3 answers the password check.
                if (propertyId == 3) {
                    dismissProgress()
                    cancelDelay()
                    if (!machine!!.isCheckPassWord) {
                        // isUserEdit becomes true only in notifyPwd, so the toast appears only
                        // after a password was typed into the view.
                        if (isUserEdit) {
                            toast(R.string.input_password_error)
                        }
                        show.value = SHOW_ERROR_DIALOG
                    } else {
                        // Matching this literal shows SHOW_DEFOULT_DIALOG once, when the module
                        // has passwordEnable == 1; isShowPassWord then becomes true. Otherwise the
                        // code goes on to the upgrade check.
                        if (machine!!.password == "5793") {
                            repository!!.setPassword(machine, machine!!.password)
                            if (!machine!!.isShowPassWord) {
                                if (machine!!.deviceModule.passwordEnable == 1) {
                                    show.setValue(SHOW_DEFOULT_DIALOG)
                                    machine!!.isShowPassWord=true
                                } else {
                                    // checkUpgrade returns true when it has just scheduled the
                                    // forced upgrade dialog; status polling starts only when it
                                    // returns false.
                                    if (checkUpgrade()) {

                                    } else {
                                        notifyStatu()
                                    }
                                }

                            } else {
                                port.set(machine!!.port)
                                showProgress(application.getString(R.string.waitmsg))
                                if (checkUpgrade()) {

                                } else {
                                    notifyStatu()
                                }

                            }
                        } else {
                            port.set(machine!!.port)
                            repository!!.setPassword(machine, machine!!.password)
                            if (checkUpgrade()) {

                            } else {
                                notifyStatu()
                            }
                        }
                    }
                } else if (propertyId == 10) {
                    // Property 10 queries channel info again after 2000 ms.
                    delay({
                        repository!!.queryChannelInfo(machine!!, machine!!.port)
                    }, 2000)
                } else if (propertyId == 6) {
                    // Property 6 reports the current channel; states other than 2 and 6 open
                    // DetailActivity.
                    dismissProgress()
                    port.set(machine!!.port)
                    val curChannel: ChannelInfo? = machine!!.curChannel
                    if (curChannel!!.state != 2 && curChannel.state != 6) {
                        LogUtil.error("MainViewModel", "onPropertyChanged 90\t: ${machine!!.port}")
                        cancelDelay()
                        startActivity(DetailActivity::class.java)
                    }
                    if (page == 2||page == 3) {
                        cancelDelay()
                    }
                } else if (propertyId == 22) {
                    cancelDelay()
                } else if (propertyId == 23) {
                    selectPort()
                } else if (propertyId == 17) {
                    // Property 17 reports server version data. A forced upgrade always shows its
                    // dialog; an optional one shows only on page 2.
                    if (!machine!!.url.isNullOrEmpty()) {
                        if (machine!!.isForceUp) {
                            delay({
                                show.value = SHOW_FORCE_UPGRADE_DIALOG
                            }, 10)

                        } else if (page == 2) {
                            delay({
                                show.value = SHOW_UPGRADE_DIALOG
                            }, 10)

                        }
                    }


                } else if (propertyId == 18) {
                    // Property 18 starts the upgrade. The packet size comes from the version step,
                    // and the image is checked against the machine's checksum before anything is
                    // sent.
                    LogUtil.error("MainViewModel", "onPropertyChanged 137\t: 开始升级")
                    isUpgrading = true
                    curpack = 0
                    pkt = 0
                    upgradeSize=16
                    if (machine!!.deviceModule.setting.version.step == 56f) {
                        upgradeSize=56
                    } else if (machine!!.deviceModule.setting.version.step == 64f) {
                        upgradeSize=64
                    }
                    if (null != updateData) {
                        var sumchecksum=0
                        for (i in updateData.indices) {
                            // Adds each byte as an unsigned value, so bytes 0xFF and 0x01 add up
                            // to 256.
                            sumchecksum += updateData[i].toInt() and 0xFF
                        }
                        if(sumchecksum==machine!!.checksum) {
                            // Example: a 100-byte image with upgradeSize 16 gives 100 / 16 = 6
                            // with remainder 4, so pkt becomes 7.
                            pkt = updateData.size / (upgradeSize)
                            if (updateData.size % (upgradeSize) != 0) {
                                pkt++
                            }
                            if (machine!!.deviceModule.setting.version.step == 56f) {
                                // For step 56 only an all-zero 60-byte frame is sent here; the
                                // packets follow from the property 20 replies.
                                repository!!.upgrading(machine,ByteArray(4+(upgradeSize)))
                            } else if (machine!!.deviceModule.setting.version.step == 64f) {
                                upgrad()
                            } else {
                                sendCurpack()
                            }
                        }
                        else {
                            upgrading.value = application.getString(R.string.firmware_update_failed)
                        }
                    }
                    else {
                        upgrading.value = application.getString(R.string.firmware_update_failed)
                    }

                } else if (propertyId == 34) {

                    cancelDelay()
                } else if (propertyId == 20) {
                    // Property 20 is the device's reply to a packet; once curpack reaches pkt, the
                    // finish sequence starts.
                    LogUtil.error("SystemViewModel", "onPropertyChanged 82\t: ")
                    if (isUpgrading) {
                        if (curpack == pkt) {
                            sendUpgradeFinishData()
                        } else {
                            if (machine!!.deviceModule.setting.version.step!=16f) {
                                errorCount = 0
                                cancelDelay()
                                // If the reported upgradePack differs from curpack, curpack steps
                                // back by one and the same packet is sent again.
                                if(machine!!.upgradePack!=curpack)
                                    curpack--
                                if (machine!!.deviceModule.setting.version.step == 56f) {
                                    sendCurpackB6evo()
                                } else if (machine!!.deviceModule.setting.version.step == 64f) {
                                    sendCurpackD260()
                                }

                            }
                            else {
                                sendCurpack()
                            }
                        }
                    }
                }
                else if (propertyId == 19) {
                    // Property 19 ends the upgrade with the failure text.
                    isUpgrading = false
                    LogUtil.error("SystemViewModel", "onPropertyChanged 79\t: ")
                    cancelDelay()
                    upgrading.value = application.getString(R.string.firmware_update_failed)
                } else if (propertyId == 21) {
                    // Property 21 ends it with success and moves newVer into ver. It clears
                    // newVer, url and checksum so the upgrade dialogs are not shown again.
                    isUpgrading = false
                    LogUtil.error("SystemViewModel", "onPropertyChanged 87\t: ")
                    cancelDelay()
                    upgrading.value = application.getString(R.string.firmware_update_success)
                    machine!!.ver = machine!!.newVer
                    machine!!.newVer = 0f
                    machine!!.url = ""
                    machine!!.checksum = 0
                    machine!!.notifyChange()
                }else if(propertyId==24){
                    // Property 24 stops the upgrade without setting any result text.
                    LogUtil.error("MainViewModel", "onPropertyChanged 214 cancel\t: ")
                    isUpgrading = false
                    cancelDelay()
                } else if (propertyId == 35) {
                    // Property 35 records a finished charge, and only when scanning is supported
                    // and the machine has a serial number.
                    if (Constant.isSupportScanningFunction){
                        if (TextUtils.isEmpty(machine!!.sn)) return
                        repository!!.qrUpdateCharge(machine, port.get(), machine!!.sn)
                        val dataBean = UpdateHistoryRequestBean(machine!!.sn,
                            machine!!.duration,
                            machine!!.capacity)
                        // Guest mode overwrites capacity and work time on the last local history
                        // entry for this serial number. Otherwise the same values go to the
                        // server, and every callback ignores the result.
                        if (Constant.isGuestMode) {
                            val historyList: MutableList<HistoryDetailBean>? =
                                repository!!.getAllHistoryList(machine!!.sn)
                            if (historyList != null && historyList.size > 0) {
                                val historyBean: HistoryDetailBean? =
                                    historyList.get(historyList.size - 1)
                                historyBean!!.capacity = machine!!.capacity
                                historyBean.workTime = machine!!.duration
                                repository!!.updateHistoryDetail(historyBean)
                            }
                        } else {
                            repository!!.updateHistoryData(
                                dataBean,
                                object : IView {
                                    override fun onSuccess() {
                                    }

                                    override fun onFailed(message: String?) {
                                    }

                                    override fun onResponseCode(code: Int, msg: String) {
                                    }

                                    override fun noNetWork() {
                                    }
                                })
                        }
                        cancelDelay()
                    }

                }
            }
        }
    var isUserEdit:Boolean=false
    /**
     * An empty value shows the hint and the error dialog again. Otherwise the value is stored as
     * the machine password and the channel query is restarted, which brings the property 3 answer.
     */
    fun notifyPwd(value: String?) {
        if (value.isNullOrEmpty()) {
            toast(getString(R.string.password_hint))
            show.value = SHOW_ERROR_DIALOG
        }
        else {
            isUserEdit=true
            machine!!.password = value
            selectPort()
        }
    }
    /**
     * Each run queries the channel and queues another run 2000 ms later, so one call starts a
     * repeating query.
     */
    fun selectPort() {
        repository!!.queryChannelInfo(machine, machine!!.port)
        delay({
            selectPort()
        }, 2000)
    }

    /**
     * Queries the channel status when the machine serial number is known and asks for machine info
     * otherwise; either way it queues itself again after 2000 ms.
     */
    fun notifyStatu() {
        if (!machine!!.machineSn.isNullOrEmpty()) {
            delay({
                 repository!!.queryChannelStatus(machine, machine!!.port)
            }, 200)
        } else {
             repository!!.getMachineInfo(machine!!)
        }
        delay({
            notifyStatu()
        }, 2000)
    }
    /**
     * Returns true only the first time a forced upgrade is pending; isShowForceUp keeps the dialog
     * from being scheduled twice.
     */
    fun checkUpgrade():Boolean{
        if (!machine!!.url.isNullOrEmpty()) {
            if (machine!!.isForceUp) {
                if (!machine!!.isShowForceUp) {
                    machine!!.isShowForceUp = true
                    delay({
                        show.value = SHOW_FORCE_UPGRADE_DIALOG
                    }, 10)
                    return true
                }
            }
        }
        return false
    }
    /**
     * Sends 16-byte packets with no header. Example: for a 100-byte image the last packet (curpack
     * 6) copies 100 - 96 = 4 bytes and leaves the other 12 as zero.
     */
    internal fun sendCurpack() {
        val data = ByteArray(16)
        LogUtil.error(
            "SystemViewModel",
            "sendCurpack 237\t: " + curpack + "-- \t --" + pkt
        )
        // pkt - 1 is the last index, where the payload may be shorter than 16 bytes.
        if (curpack ==pkt- 1 ) {
            if (updateData.size> curpack * 16) {
                val len: Int = updateData.size- curpack * 16
                for (i in 0 until len) {
                    data[i] = (updateData.get(curpack * 16 + i).toInt() and 0xFF).toByte()
                }
                curpack++
                repository!!.upgrading(machine, data)
                upgrading.value = "${curpack} / $pkt"
            }
        } else {
            // A full packet is sent only if byte 16 * curpack + 15 exists in the image.
            if (updateData.size > (16 * curpack + 15)) {
                for (i in 0..15) {
                    data[i] = (updateData.get(curpack * 16 + i).toInt() and 0xFF).toByte()
                }
                curpack++
                repository!!.upgrading(machine, data)
                upgrading.value = "${curpack} / $pkt "
            }
        }
    }
    /**
     * Frames are 4 header bytes plus upgradeSize payload bytes. The packet number (curpack + 1) is
     * stored big-endian in bytes 0 and 1, and bytes 2 and 3 stay zero. Example: curpack 299 gives
     * 300, so byte 0 is 1 and byte 1 is 44.
     */
    internal fun sendCurpackB6evo() {
        val data = ByteArray(4+upgradeSize)
        LogUtil.error(
            "SystemViewModel",
            "sendCurpack 238\t: " + curpack + "-- \t --" + pkt
        )
        if (curpack == pkt-1) {
            if (updateData.size> curpack * upgradeSize) {
                data[0] = ((curpack + 1) / 256).toByte()
                data[1] = ((curpack + 1) % 256).toByte()
                val len: Int =updateData.size- curpack * upgradeSize
                for (i in 0 until len) {
                    data[i + 4] =(updateData.get(curpack * upgradeSize + i).toInt() and 0xFF).toByte()
                }
                curpack++
                repository!!.upgrading(machine, data)
                upgrading.value = "${curpack} / $pkt"
            }
        } else {
            if (updateData.size > (upgradeSize * curpack + upgradeSize-1)) {
                data[0] = ((curpack + 1) / 256).toByte()
                data[1] = ((curpack + 1) % 256).toByte()
                for (i in 0..(upgradeSize-1)) {
                    data[i + 4]= (updateData.get(curpack * upgradeSize + i).toInt() and 0xFF).toByte()
                }
                curpack++
                repository!!.upgrading(machine, data)
                upgrading.value = "${curpack} / $pkt "
            }
            // Queues a resend for 2000 ms later. If no reply comes, errorCount goes up and curpack
            // goes back one so the same packet is sent again. The property 20 reply calls
            // cancelDelay and resets errorCount, and once errorCount reaches 7 the failure text is
            // shown.
            if(errorCount<7) {
                delay({
                    errorCount++
                    curpack--
                    sendCurpackB6evo()
                }, 2000)
            }
            else {
                upgrading.value = application.getString(R.string.firmware_update_failed)
            }
        }
    }
    /**
     * Builds the same frame layout and retry rule as sendCurpackB6evo and is used when the version
     * step is 64.
     */
    internal fun sendCurpackD260() {
        val data = ByteArray(4+upgradeSize)
        LogUtil.error(
            "SystemViewModel",
            "sendCurpack 238\t: " + curpack + "-- \t --" + pkt
        )
        if (curpack == pkt-1) {
            if (updateData.size> curpack * upgradeSize) {
                data[0] = ((curpack + 1) / 256).toByte()
                data[1] = ((curpack + 1) % 256).toByte()
                val len: Int =updateData.size- curpack * upgradeSize
                for (i in 0 until len) {
                    data[i + 4] =(updateData.get(curpack * upgradeSize + i).toInt() and 0xFF).toByte()
                }
                curpack++
                repository!!.upgrading(machine, data)
                upgrading.value = "${curpack} / $pkt"
            }
        } else {
            if (updateData.size > (upgradeSize * curpack + upgradeSize-1)) {
                data[0] = ((curpack + 1) / 256).toByte()
                data[1] = ((curpack + 1) % 256).toByte()
                for (i in 0..(upgradeSize-1)) {
                    data[i + 4]= (updateData.get(curpack * upgradeSize + i).toInt() and 0xFF).toByte()
                }
                curpack++
                repository!!.upgrading(machine, data)
                upgrading.value = "${curpack} / $pkt "
            }
            if(errorCount<7) {
                delay({
                    errorCount++
                    curpack--
                    sendCurpackD260()
                }, 2000)
            }
            else {
                upgrading.value = application.getString(R.string.firmware_update_failed)
            }
        }
    }
    internal  fun sendUpgradeFinishData() {

        // Waits 3300 ms, sends the end command, then starts the failure timer.
        delay({
             repository!!.upgradeEnd(machine)
            delayFailShow()
        }, 3300)
    }

    /**
     * Shows the failure text after 10000 ms; the property 21 success branch calls cancelDelay.
     */
    fun delayFailShow(){
        delay({
            upgrading.value=getString(R.string.firmware_update_failed)
        },10000)
    }

    /**
     * Sends an all-zero 68-byte frame (4 header bytes plus 64) and repeats it every 1500 ms.
     */
    fun upgrad(){
        repository!!.upgrading(machine, ByteArray(64+4))
        delay({
            upgrad()
        }, 1500)

    }
    companion object {
        /**
         * Dialog codes sent through show.
         */
        const val SHOW_ERROR_DIALOG = 1                    //显示错误弹窗
        const val SHOW_DEFOULT_DIALOG = 2                  //显示默认密码弹窗
        const val SHOW_UPGRADE_DIALOG = 3                  //显示更新弹窗
        const val SHOW_FORCE_UPGRADE_DIALOG = 4            //显示强制更新弹窗
    }
}
