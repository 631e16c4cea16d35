/*
 * Holds the bindable state of one device row in the device list and turns scan, connection and
 * rename events into names, images and status icons. Each event method updates both the
 * MachineBean and the observable fields, then calls applyTipIcon, which works out the icon and
 * offline styling from those fields. Rows fall into four groups, each with its own naming and
 * image rules: shared race devices, the LapWiz family, PSU650 units and all other machines. Shared
 * LapWiz rows ignore scan tracking entirely. Clicks go to the parent DevicesViewModel, which
 * either navigates or starts a BLE connection.
 */
package com.lorririx.skyrccharge.model.devices

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.clj.fastble.BleManager
import com.lorririx.module_base.base.BaseItemViewModel
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.utils.BleConnectLog

class DeviceItemViewModel(
    model: DevicesViewModel?,
    machineBean: MachineBean,
    positon: Int
) : BaseItemViewModel<DevicesViewModel>(model) {

    /**
     * init runs Constant.applyPsu650Identity on the bean before any branch uses this check.
     */
    private fun isPsu650(): Boolean = Constant.isPsu650Machine(machineBean)

    /**
     * True for lab-type beans, for shared race devices, or when either the name or the local name
     * passes the LapWiz name check. Because shared race devices are included, every row where
     * isSharedDevice is true is also in this family.
     */
    fun isLapWizFamily(): Boolean {
        return machineBean.isLabType ||
            isSharedDevice() ||
            Constant.isLapWizBleName(machineBean.name) ||
            Constant.isLapWizBleName(machineBean.localName)
    }

    /**
     * Since isSharedDevice implies both isShared and LapWiz family membership, this equals
     * isShared && isLapWizFamily. Every scan and connect mutator returns early when this is true,
     * so shared LapWiz rows keep the fixed connected look set in init and update.
     */
    fun shouldSkipScanTracking(): Boolean {
        if (isSharedDevice()) {
            return true
        }
        if (machineBean.isShared && isLapWizFamily()) {
            return true
        }
        return false
    }

    /** 共享的 LapWiz 家族设备禁止长按菜单。 */
    fun shouldBlockLongPressPopup(): Boolean {
        return machineBean.isShared && isLapWizFamily()
    }

    /**
     * The bean always receives the new name, but the displayed fields change only for non-shared
     * rows. PSU650 rows rebuild both fields from the bean, and other rows show the new name as the
     * local name.
     */
    fun applyRenamedDisplay(newName: String) {
        machineBean.localName = newName
        if (isSharedDevice()) {
            // Shared row: fixed lab title must stay; do not overwrite with Bluetooth localName.
            return
        }
        if (isPsu650()) {
            applyPsu650DisplayNames()
        } else {
            localName.set(newName)
        }
        applyTipIcon()
    }

    /**
     * Returns true only on the transition into the nearby state. A repeated scan hit still sets
     * isScanned but returns false and leaves the icon alone.
     */
    fun markNearby(): Boolean {
        if (shouldSkipScanTracking()) {
            return false
        }
        machineBean.isScanned = true
        if (isScanExist.get()) {
            return false
        }
        isScanExist.set(true)
        applyTipIcon()
        return true
    }

    /**
     * Returns false when the row is already neither nearby nor connected, so callers can tell
     * whether anything changed.
     */
    fun markOffline(): Boolean {
        if (shouldSkipScanTracking()) {
            return false
        }
        if (!isScanExist.get() && !isScanConnect.get()) {
            return false
        }
        machineBean.isScanned = false
        isScanExist.set(false)
        isScanConnect.set(false)
        applyTipIcon()
        return true
    }

    /**
     * Clears scan and connection state, including connectState, and reports whether the status
     * icon changed by comparing it before and after. For example, a LapWiz row that is already
     * offline stays at ic_offline and returns false.
     */
    fun applyBluetoothOff(): Boolean {
        if (shouldSkipScanTracking()) {
            return false
        }
        val before = tipImage.get()
        machineBean.isScanned = false
        machineBean.connectState = 0
        isScanExist.set(false)
        isScanConnect.set(false)
        applyTipIcon()
        return before != tipImage.get()
    }

    /**
     * Connected and nearby are kept mutually exclusive: connecting clears the nearby flag, so the
     * icon becomes bluetooth.
     */
    fun markConnected() {
        if (shouldSkipScanTracking()) {
            return
        }
        machineBean.isScanned = true
        isScanConnect.set(true)
        isScanExist.set(false)
        applyTipIcon()
    }

    /**
     * Acts only if the row was connected. The row then falls back to nearby rather than offline.
     */
    fun markDisconnectedFromConnect() {
        if (shouldSkipScanTracking()) {
            return
        }
        if (!isScanConnect.get()) {
            return
        }
        machineBean.isScanned = true
        isScanConnect.set(false)
        isScanExist.set(true)
        applyTipIcon()
    }

    /**
     * The title is the fixed product prefix. The local name comes from the override, then the
     * bean, then an empty string.
     */
    private fun applyLapWizDisplayNames(localNameOverride: String? = null) {
        name.set(lapWizProductPrefix())
        localName.set(localNameOverride ?: machineBean.localName ?: "")
    }

    /** Fixed LapWiz title segment (FASTLAPS on id 7), not device localName. */
    private fun lapWizProductPrefix(): String =
        if (Constant.sAppId == "7") "FASTLAPS" else "LapWiz"

    private fun applyPsu650DisplayNames() {
        name.set("PSU650")
        localName.set(machineBean.localName ?: "")
    }

    /**
     * Priority order: shared or connected shows bluetooth, then nearby, then the offline icon for
     * LapWiz rows. Other unseen rows get 0, meaning no icon, and are shown through the offline
     * style instead.
     */
    private fun applyTipIcon() {
        tipImage.set(
            when {
                isSharedDevice() || isScanConnect.get() -> R.mipmap.bluetooth
                isScanExist.get() -> R.mipmap.nearby
                // LapWiz 家族未扫描到时显示离线图标
                isLapWizFamily() -> R.mipmap.ic_offline
                else -> 0
            },
        )
        refreshOfflineItemStyle()
    }

    /**
     * LapWiz rows are excluded here because they already signal absence with the ic_offline icon.
     */
    private fun refreshOfflineItemStyle() {
        val notSeen = !isLabShare.get() && !isScanExist.get() && !isScanConnect.get()
        isOfflineItemStyle.set(notSeen && !isLapWizFamily())
    }

    /**
     * Refreshes the display from a fetched name and image, where empty arguments keep the existing
     * values. Shared rows get a fixed connected look and return before the connection sync at the
     * end.
     */
    fun update(tempName: String, tempImage: String) {
        if (isSharedDevice()) {
            if (!TextUtils.isEmpty(tempName)) {
                name.set(tempName)
            }
            devImage.set(devImgBg500048)
            isScanConnect.set(true)
            isScanExist.set(true)
            tipImage.set(R.mipmap.bluetooth)
            return
        }
        // LapWiz rows keep the fixed image. A non-empty name replaces only the local name;
        // otherwise both fields are rebuilt from the prefix and the bean.
        if (isLapWizFamily()) {
            devImage.set(devImgBg500048)
            if (!TextUtils.isEmpty(tempName)) {
                machineBean.localName = tempName
                localName.set(tempName)
            } else {
                applyLapWizDisplayNames()
            }
        } else if (isPsu650()) {
            devImage.set("file:///android_asset/ic_psu650.png")
            if (!TextUtils.isEmpty(tempName)) {
                machineBean.localName = tempName
            }
            applyPsu650DisplayNames()
        } else {
            if (!TextUtils.isEmpty(tempImage)) {
                devImage.set(tempImage)
            }
            if (!TextUtils.isEmpty(tempName)) {
                name.set(tempName)
            }
            localName.set(machineBean.localName)
        }
        // Re-syncs the connected flag from connectState, where 2 means connected, then recomputes
        // the icon.
        if (!shouldSkipScanTracking()) {
            isScanConnect.set(machineBean.connectState == 2)
            applyTipIcon()
        }
    }

    /**
     * Refreshes the displayed local name and, if the row was connected, demotes it to nearby.
     */
    fun updateConnectStatus() {
        if (shouldSkipScanTracking()) {
            return
        }
        if (isPsu650()) {
            applyPsu650DisplayNames()
        } else {
            localName.set(machineBean.localName)
        }
        if (isScanConnect.get()) {
            isScanExist.set(true)
            isScanConnect.set(false)
            applyTipIcon()
        }
    }

    /**
     * A row counts as a shared race device only when it has a non-empty raceId and the shared
     * flag; a shared bean without a raceId does not qualify.
     */
    fun isSharedDevice(): Boolean = !TextUtils.isEmpty(machineBean.raceId) && machineBean.isShared

    /**
     * Taken from the bean at construction; init assigns mac again after applyPsu650Identity has
     * run on the bean.
     */
    var mac: String? = machineBean.mac
    var sn: String? = machineBean.machineSn
    var name: ObservableString = ObservableString(machineBean.localName)
    var localName: ObservableString = ObservableString("")
    var devImage: ObservableString = ObservableString("")
    var tipImage: ObservableInt = ObservableInt()//提示图片
    var isScanExist = ObservableBoolean(machineBean.isScanned)//是否扫描到设备
    var isLabShare = ObservableBoolean(machineBean.isShared)//是否为共享设备
    var isScanConnect = ObservableBoolean(machineBean.connectState == 2)//是否已连接
    /** 未扫描到、未连接且非共享的非 LapWiz 项使用离线样式。 */
    var isOfflineItemStyle = ObservableBoolean(false)


    /**
     * Retry counter for getDeviceInfo, reset to 0 on each item click.
     */
    var error = 0
    private var isInit = false

    /**
     * Full refresh from the bean alone. Shared rows show the product prefix as the local name with
     * an empty title, matching init. applyTipIcon runs before the branch and again after
     * connectState is synced.
     */
    fun update() {
        if (isSharedDevice()) {
            tipImage.set(R.mipmap.bluetooth)
            isScanConnect.set(true)
            isScanExist.set(true)
            devImage.set(devImgBg500048)
            name.set("")
            localName.set(lapWizProductPrefix())
            refreshOfflineItemStyle()
            return
        }
        applyTipIcon()
        when {
            isLapWizFamily() -> {
                devImage.set(devImgBg500048)
                applyLapWizDisplayNames()
            }
            isPsu650() -> {
                devImage.set("file:///android_asset/ic_psu650.png")
                applyPsu650DisplayNames()
            }
            else -> {
                localName.set(machineBean.localName)
                name.set(machineBean.name)
                devImage.set(machineBean.image)
            }
        }
        if (!shouldSkipScanTracking()) {
            isScanConnect.set(machineBean.connectState == 2)
            applyTipIcon()
        }
    }

    /**
     * The device image is chosen by app id: app id 7 uses its own asset, in the same way
     * lapWizProductPrefix uses FASTLAPS for that id.
     */
    var devImgBg500048 = if (Constant.sAppId == "7") {
        "file:///android_asset/ic_dev_id_7_500048.png"
    } else {
        "file:///android_asset/ic_dev_500048.png"
    }

    var machineBean: MachineBean = machineBean

    /**
     * Runs after all the field initializers above it, so the observable fields already exist. The
     * first when sets the names and the second sets the image and status. The shared LapWiz
     * branches force a connected look because scan tracking never updates those rows.
     */
    init {
        Constant.applyPsu650Identity(machineBean)
        mac = machineBean.mac
        when {
            isSharedDevice() -> {
                name.set("")
                localName.set(lapWizProductPrefix())
            }
            isLapWizFamily() -> applyLapWizDisplayNames()
            isPsu650() -> applyPsu650DisplayNames()
            else -> {
                name.set(machineBean.name)
                localName.set(machineBean.localName)
            }
        }
        when {
            isSharedDevice() -> {
                devImage.set(devImgBg500048)
                isScanConnect.set(true)
                isScanExist.set(true)
                tipImage.set(R.mipmap.bluetooth)
            }
            isLapWizFamily() && machineBean.isShared -> {
                devImage.set(devImgBg500048)
                isScanConnect.set(true)
                isScanExist.set(true)
                tipImage.set(R.mipmap.bluetooth)
            }
            isLapWizFamily() -> {
                devImage.set(devImgBg500048)
                isScanConnect.set(machineBean.connectState == 2)
                isScanExist.set(machineBean.isScanned)
            }
            isPsu650() -> {
                devImage.set("file:///android_asset/ic_psu650.png")
                isScanConnect.set(machineBean.connectState == 2)
                isScanExist.set(machineBean.isScanned)
            }
            else -> {
                devImage.set(machineBean.image)
                isScanConnect.set(machineBean.connectState == 2)
                isScanExist.set(machineBean.isScanned)
            }
        }
        isInit = false
        applyTipIcon()
        refreshOfflineItemStyle()
    }

    // 点击item时触发的事件
    var clickCommand: BindingCommand<Void> = BindingCommand(object : BindingAction {
        // Shared rows open race records. LapWiz rows connect when nearby or connected, and
        // otherwise navigate to RTMainActivity with the flag set to true. All other rows must be
        // nearby or connected, or the user gets a toast.
        override fun call() {
            if (isSharedDevice()) {
                mBvm!!.navigateToRaceRecordActivity(machineBean)
                return
            }
            if (isLapWizFamily()) {
                if (isScanExist.get() || isScanConnect.get()) {
                    mBvm!!.connectLapWizDevice(machineBean, false)
                } else {
                    mBvm!!.navigateToRTMainActivity(machineBean, true)
                }
                return
            }
            if (!isScanExist.get() && !isScanConnect.get()) {
                mBvm!!.toast(R.string.device_not_nearby)
                return
            }
            BleConnectLog.step(
                "UI_ITEM_CLICK",
                machineBean,
                "psu650=${Constant.isPsu650Machine(machineBean)} scanExist=${isScanExist.get()} scanConnect=${isScanConnect.get()}",
            )
            // Before connecting, this stops scanning, resets the retry counter and shows progress.
            mBvm!!.isStopScaning = true
            error = 0
            isInit = false
            mBvm!!.showProgress()
            // If the device is already connected, the BLE link is exited first and the reconnect
            // runs after a 500 ms delay; otherwise connecting starts at once. Both paths reset
            // errorConnect and clear isShowPassWord before the repository connect.
            if(null!= machineBean && machineBean.connectState == 2) {
                mBvm!!.repository.bleExit()
                mBvm!!.delay({
                    mBvm!!.errorConnect = 0
                    mBvm!!.connect(false, machineBean)
                    machineBean.isShowPassWord = false
                    mBvm!!.repository!!.connect(machineBean)
                }, 500)
            }else{
                mBvm!!.errorConnect = 0
                mBvm!!.connect(false, machineBean)
                machineBean.isShowPassWord = false
                mBvm!!.repository!!.connect(machineBean)
            }
        }
    })
    // item长按事件
    var clickLongCommand: BindingCommand<View> = BindingCommand(BindingConsumer<View> { view ->
        if (shouldBlockLongPressPopup()) {
            return@BindingConsumer
        }
        mBvm!!.showPopupMenuAt(view!!, machineBean)
    })

    /**
     * Requests machine info every 2 s. The check uses the value before the increment: starting
     * from 0, the calls that see 0 through 6 send seven requests. The call that sees 7 disconnects
     * all BLE devices and ends the loop.
     */
    fun getDeviceInfo(){
        if (error++ > 6) {
            //断开设备
            BleManager.getInstance().disconnectAllDevice()
            return
        }
        mBvm!!.repository!!.getMachineInfo(machineBean)
        mBvm!!.delay( {
            getDeviceInfo()
        }, 2000)
    }

    /**
     * Bean-only versions of the scan-skip and family checks that can be used without a row view
     * model. They repeat the instance logic with the shared-race test written inline.
     */
    companion object {
        fun shouldSkipScanTrackingFor(machineBean: MachineBean): Boolean {
            if (!TextUtils.isEmpty(machineBean.raceId) && machineBean.isShared) {
                return true
            }
            return machineBean.isShared && isLapWizFamilyFor(machineBean)
        }

        fun isLapWizFamilyFor(machineBean: MachineBean): Boolean {
            if (machineBean.isLabType) {
                return true
            }
            if (!TextUtils.isEmpty(machineBean.raceId) && machineBean.isShared) {
                return true
            }
            return Constant.isLapWizBleName(machineBean.name) ||
                Constant.isLapWizBleName(machineBean.localName)
        }
    }
}
