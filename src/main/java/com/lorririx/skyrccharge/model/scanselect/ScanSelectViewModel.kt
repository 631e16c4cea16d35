/*
 * Lets the user pick a charger channel and then turns a scanned serial number into a charge
 * program. select maps the tapped channel to a device port, queries it, and starts notifyStatu,
 * which polls the channel status once a second. A property callback, registered in onStart and
 * removed in onStop, reacts to machine updates: it either fires selectChannel to open the scanner
 * or opens a detail screen. identifySN resolves the serial locally in guest mode or through
 * obtainQr, fills programBean and selectChargeBean, and opens the QR detail or edit page. The
 * isJumpQrScan and isHandlingScanResult flags stop polling and navigation once scan handling has
 * begun.
 */
package com.lorririx.skyrccharge.model.scanselect

import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import androidx.databinding.Observable

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.ChannelInfo
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.QrDetailBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.bean.SnBean
import com.lorririx.skyrccharge.http.bean.SnRequestBean
import com.lorririx.skyrccharge.http.view.IQrDetailView
import com.lorririx.skyrccharge.model.detail.DetailActivity
import com.lorririx.skyrccharge.model.qr.QrDetailActivity
import com.lorririx.skyrccharge.model.qr.QrProgramEditActivity
import com.lorririx.skyrccharge.modules.BatteryItemModule
import com.lorririx.skyrccharge.modules.BatteryModule
import com.lorririx.skyrccharge.view.ToolbarViewModel

import kotlin.concurrent.thread

class ScanSelectViewModel : ToolbarViewModel() {
    /**
     * Re-read from the repository in initData and onResume, so it follows whichever machine the
     * repository currently holds.
     */
    var machine = getRepository().machine
    /**
     * Set by snStart and b6ev0Check; its data field is sent to the device when property 14
     * arrives.
     */
    private var snBean: SnBean = SnBean()
    /**
     * One-based port number after the mapping in select; snStart uses it as the index channel - 1
     * into machine.channels.
     */
    var channel = 1
    var initCall: SingleLiveData<Void> = SingleLiveData()
    /**
     * Fired when polling gives up, or when property 6 reports channel state 2 or 6.
     */
    var selectChannel: SingleLiveData<Void> = SingleLiveData()

    var tokenExpiredCall: SingleLiveData<String> = SingleLiveData()//token过期、游客模式

    lateinit var selectChargeBean: SelectChargeBean
    var programBean: ProgramBean = ProgramBean()
    /**
     * When true, notifyStatu returns at once and property 6 is ignored; only resetScanState clears
     * it.
     */
    var isJumpQrScan = false
    private var isHandlingScanResult = false  // 防止重复处理扫描结果
    override fun initData() {
        super.initData()
        // Clears flags left from an earlier scan so that polling is not blocked when the screen is
        // reused.
        resetScanState()
        count = 0
        machine = getRepository().machine
        machine?.apply {
            setDevIcon(image)
            setTitleText(name)
            initCall.call()
        }
    }

    override fun onResume() {
        super.onResume()
        machine = getRepository().machine
        machine?.apply {
            setDevIcon(image)
            setTitleText(name)
        }
    }

    override fun onStart() {
        super.onStart()
        // Property events are handled only between this registration and the removal in onStop.
        machine.addOnPropertyChangedCallback(callback)
    }
    fun onScanResultReceived(sn: String) {
        identifySN(sn)
    }
    /**
     * Also cancels any pending delayed task, such as a queued notifyStatu poll or a pending detail
     * jump.
     */
    fun resetScanState() {
        isJumpQrScan = false
        isHandlingScanResult = false
        cancelDelay()
    }
    override fun onStop() {
        super.onStop()
        // Cancelling first stops a queued poll or detail jump from running after the screen has
        // stopped.
        cancelDelay()
        machine.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Number of notifyStatu calls since the last select; the sixth call ends polling.
     */
    var count = 0

    fun select(channel: Int) {
        val deviceType = machine.deviceType
        // Restart the poll budget and drop any poll still queued from an earlier selection.
        count = 0
        cancelDelay()
        when (deviceType) {
            // These models number their ports differently: button 2 goes to port 4, 3 to 2, and 4
            // to 3, so select(3) queries port 2. Any other value leaves the previous channel in
            // place.
            DeviceType.q200neo, DeviceType.type232 -> {
                when (channel) {
                    1 -> this.channel = 1
                    2 -> this.channel = 4
                    3 -> this.channel = 2
                    4 -> this.channel = 3
                }
                machine.port = this.channel
                getRepository().qrQueryCharge(machine, machine.port)
                notifyStatu()
            }

            else -> {
                // Buttons 3 and 4 keep their number on a four-channel module and otherwise fall
                // back to 1 and 2, so select(4) on a two-channel module uses port 2.
                when (channel) {
                    3 -> {
                        this.channel = if (machine.deviceModule.channel == 4) {
                            3
                        } else {
                            1
                        }
                    }

                    4 -> {
                        this.channel = if (machine.deviceModule.channel == 4) {
                            4
                        } else {
                            2
                        }
                    }

                    else -> {
                        this.channel = channel
                    }
                }
                machine.port = this.channel
                getRepository().qrQueryCharge(machine, machine.port)
                notifyStatu()
            }
        }
    }

    /**
     * Writes q200_sn into the selected channel before preparing; b6evo devices first wait in
     * b6ev0Check for channel state 2.
     */
    fun snStart(snBean: SnBean) {
        this.snBean = snBean
        (machine.channels[channel - 1] as ChannelInfo).sn = snBean.q200_sn
        showProgress(getApplication().getString(R.string.waitmsg))
        if (machine.deviceType == DeviceType.b6evo) {
            b6ev0Check(snBean)
        } else {
            getRepository().snPrepare(machine, channel, snBean.q200_sn)
        }
    }

    /**
     * While curChannel.state is not 2, it stops charging, re-queries the channel 200 ms later on a
     * worker thread and checks again after 500 ms. It repeats until the state is 2 or cancelDelay
     * removes the queued retry.
     */
    fun b6ev0Check(snBean: SnBean) {
        if (machine.curChannel.state != 2) {
            getRepository().stopCharge(machine)
            thread {
                SystemClock.sleep(200)
                getRepository().queryChannelInfo(machine, machine.port)
            }
            delay({ b6ev0Check(snBean) }, 500)
        } else {
            this.snBean = snBean
            (machine.channels[channel - 1] as ChannelInfo).sn = snBean.q200_sn
            getRepository().snPrepare(machine, channel, snBean.q200_sn)
        }
    }

    /**
     * Each call queries once and schedules itself a second later. With count starting at 0, calls
     * one to five send queries, and the sixth (count 6) stops and fires selectChannel, about five
     * seconds in.
     */
    fun notifyStatu() {
        if (isJumpQrScan ||isHandlingScanResult) return
        showProgress()
        count++
        if (count > 5) {
            cancelDelay()
            isJumpQrScan = true
            selectChannel.call()
            return
        }
        getRepository().queryChannelStatus(machine, machine.port)
        delay({ notifyStatu() }, 1000)
    }
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Follows the snPrepare call in snStart and sends the prepared serial data to the
                // same channel; there is no return, so the checks below still run.
                if (propertyId == 14) {
                    dismissProgress()
                    if (snBean != null) {
                        getRepository().snStart(machine, channel, snBean.data)
                    }
                }
                if (propertyId == 15) {
                    dismissProgress()
                    return
                }
                //检测到这个回调后延时跳到详情页
                if (propertyId == 10) {
                    // Stops status polling, then waits 7000 ms on b6evo and 3500 ms on other
                    // devices before marking the channel state 1 and replacing this screen with
                    // DetailActivity.
                    cancelDelay()
                    delay({
                        dismissProgress()
                        this@ScanSelectViewModel.machine.port = channel
                        this@ScanSelectViewModel.machine.curChannel.state = 1
                        LogUtil.error("ScanSelectViewModel", "onPropertyChanged 35\t: ")
                        startActivity(DetailActivity::class.java)
                        finish()
                    }, if (machine.deviceType== DeviceType.b6evo)7000 else 3500)
                    return
                }

                // Reply to queryChannelStatus: states 2 and 6 send the user to scan; any other
                // state opens DetailActivity without finishing this screen.
                if (propertyId == 6) {
                    dismissProgress()
                    // 如果已经跳转到扫码页面或正在处理扫码结果，则不需要再跳转
                    if (!isJumpQrScan&&!isHandlingScanResult) {
                        val channelState = machine.curChannel.state
                        LogUtil.error("MainViewModel", "onPropertyChanged 90\t: ${machine.port}")
                        when (channelState) {
                            2, 6 -> {
                                cancelDelay()
                                isJumpQrScan = true
                                selectChannel.call()
                            }

                            else -> {
                                cancelDelay()
                                startActivity(DetailActivity::class.java)
                            }
                        }
                    }
                    return
                }

            }
        }


    fun identifySN(sn: String) {
        // Both flags are set before anything else, so in-flight polls and later property 6 events
        // cannot navigate while the result is being resolved.
        isHandlingScanResult = true
        isJumpQrScan = true
        cancelDelay()
        showProgress()
        if (Constant.isGuestMode) {
            // Guest mode uses only the repository's local lookup: a hit opens the detail page, and
            // a miss opens the editor with IS_EDIT false to create a program for this serial.
            val bean: QrDetailBean? = getRepository().getQrDetailById(sn)
            // 游客模式
            if (bean != null) {
                setProgram(bean)
                toDetailPage()
            } else {
                dismissProgress()
                val bundle = Bundle()
                bundle.putSerializable("IS_EDIT", false)
                bundle.putSerializable("SN", sn)
                startActivity(QrProgramEditActivity::class.java, bundle)
                finish()
            }
            return
        }
        showProgress()
        // Default selection before the network reply: first battery type, its first mode, 2 cells,
        // and the cycle_number option's default when that option exists.
        selectChargeBean = SelectChargeBean()
        selectChargeBean.batteryType = machine.deviceModule.batterys[0] as BatteryModule

        selectChargeBean.cell = 2
        selectChargeBean.mode =
            (machine.deviceModule.batterys[0] as BatteryModule).model[0] as BatteryItemModule
        for (it in ((machine.deviceModule.batterys[0] as BatteryModule).model[0] as BatteryItemModule).options) {
            if (it.name == "cycle_number") {
                selectChargeBean.mode.cycleNumber = it.defaultX.toInt()
                break
            }
        }
        setSelectCharge(selectChargeBean)
        getRepository().obtainQr(SnRequestBean(sn), object : IQrDetailView {
            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
                // 404 opens the editor for a new program; 401 switches to guest mode and posts the
                // serial through tokenExpiredCall; any other code only hides the progress.
                when (code) {
                    // 未找到->编辑页面（通过sn新建）
                    404 -> {
                        dismissProgress()
                        val bundle = Bundle()
                        bundle.putSerializable("IS_EDIT", false)
                        bundle.putSerializable("SN", sn)
                        startActivity(QrProgramEditActivity::class.java, bundle)
                        finish()
                    }
                    // token过期/用户未登录 -> 游客模式
                    401 -> {
                        Constant.isGuestMode = true
                        tokenExpiredCall.value = sn
                    }
                }
            }

            override fun onSuccess(data: QrDetailBean?) {// 登录可查到
                dismissProgress()
                // A null body is treated like not found, but the flags are reset first so this
                // screen can poll again if it is shown later.
                if (data == null) {
                    // 无数据->编辑页面（通过sn新建）
                    resetScanState()
                    openNewQrEdit(sn)
                    return
                }

                setProgram(data)
                toDetailPage()
            }

            // Failures and missing network fall back to the same new-program editor as a 404.
            override fun onFailed(message: String) {
                dismissProgress()
                val bundle = Bundle()
                bundle.putSerializable("IS_EDIT", false)
                bundle.putSerializable("SN", sn)
                startActivity(QrProgramEditActivity::class.java, bundle)
                finish()
            }

            override fun noNetWork() {
                dismissProgress()
                val bundle = Bundle()
                bundle.putSerializable("IS_EDIT", false)
                bundle.putSerializable("SN", sn)
                startActivity(QrProgramEditActivity::class.java, bundle)
                finish()
            }
        })
    }
    /**
     * Copies the chosen mode's limits into programBean; type and model are stored as module
     * positions, not list indexes.
     */
    fun setSelectCharge(bean: SelectChargeBean) {
        this.selectChargeBean = bean

        val detailBean: BatteryItemModule = bean.mode
        this.programBean.cells = bean.cell
        this.programBean.type = bean.batteryType.position
        this.programBean.model = bean.mode.position
        this.programBean.chargeCurrent = detailBean.chargeCurrent
        this.programBean.dischargeCurrent = detailBean.dischargeCurrent
        this.programBean.voltageCharge = detailBean.voltageCharge
        this.programBean.voltageDischarge = detailBean.voltageDischarge
        this.programBean.trickleCurrent = detailBean.trickleCurrent
        this.programBean.repeakNumber = detailBean.repeakNumber
        this.programBean.cycleNumber = detailBean.cycleNumber
        this.programBean.cycleModel = detailBean.cycleModel
        this.programBean.v = detailBean.v

    }
    fun setProgram(bean: QrDetailBean) {
        // Stored for toDetailPage, which reads this lateinit field; every path to it goes through
        // here first.
        this.qrDetailBean =  bean
        this.programBean.name = bean.name
        this.programBean.cells = bean.batterCells
        this.programBean.type = bean.batterType
        this.programBean.model = bean.operationMode
        this.programBean.chargeCurrent = bean.chargeCurrent
        this.programBean.dischargeCurrent = bean.discCurrent
        this.programBean.voltageCharge = bean.chargeVoltageCutOff
        this.programBean.voltageDischarge = bean.discVoltageCutOff
        this.programBean.trickleCurrent = bean.tractVol
        this.programBean.repeakNumber = bean.repeatNum
        this.programBean.cycleNumber = bean.cycle
        this.programBean.cycleModel = bean.cycleModel
        selectChargeBean = SelectChargeBean()
        selectChargeBean.cell = programBean.cells
        // batterType is used directly as an index into batterys, while the mode is matched by
        // position. With operationMode 2 and modes at positions 0, 1 and 2, the third is chosen.
        // With no match, model[0] stays.
        selectChargeBean.batteryType =
            machine.deviceModule.batterys[programBean.type] as BatteryModule
        selectChargeBean.mode =
            (machine.deviceModule.batterys[programBean.type] as BatteryModule).model[0]
        val onIndex = this.programBean.model
        for (index in 0 until (machine.deviceModule.batterys[programBean.type] as BatteryModule).model.size) {
            if (((machine.deviceModule.batterys[programBean.type] as BatteryModule).model[index].position == onIndex)) {
                selectChargeBean.mode =
                    (machine.deviceModule.batterys[programBean.type] as BatteryModule).model[index] as BatteryItemModule
                break
            }
        }

    }

    lateinit var qrDetailBean: QrDetailBean
    /**
     * Passes the selection under "select" and the QR record under "QR_BEAN" to QrDetailActivity,
     * then closes this screen.
     */
    fun toDetailPage() {
        dismissProgress()
        val bundle = Bundle()
        bundle.putSerializable("select", selectChargeBean)
        if (qrDetailBean != null) bundle.putSerializable("QR_BEAN", qrDetailBean)
        startActivity(QrDetailActivity::class.java, bundle)
        finish()
    }
    /**
     * Builds the same IS_EDIT false bundle with the serial as the other new-program paths.
     */
    private fun openNewQrEdit(sn: String) {
        val bundle = Bundle()
        bundle.putSerializable("IS_EDIT", false)
        bundle.putSerializable("SN", sn)
        startActivity(QrProgramEditActivity::class.java, bundle)
        finish()
    }


}
