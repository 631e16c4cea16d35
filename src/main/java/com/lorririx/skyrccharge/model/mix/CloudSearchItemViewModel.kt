/*
 * Represents one charger found by a Bluetooth scan in the cloud search list, and runs the
 * connect-and-identify flow when the user taps it. A tap builds or reuses a MachineBean, attaches
 * the property callback and connects. Property id 1 reports the connection state; state 2 starts
 * polling getDeviceInfo every 2000 ms. Property id 2 arrives with the machine identity and routes
 * by device type. Other types get their device module from the network, falling back to a cached
 * JSON copy, before startMain opens MainActivity.
 */
package com.lorririx.skyrccharge.model.mix

import android.text.TextUtils
import androidx.databinding.Observable
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.ble.BleUtil
import com.lorririx.module_base.base.BaseItemViewModel
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.ChannelInfo
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.listener.OnDeviceInfoListener
import com.lorririx.skyrccharge.model.bd380.BD380HomeActivity
import com.lorririx.skyrccharge.model.main.MainActivity
import com.lorririx.skyrccharge.model.mc_home.McHomeActivity
import com.lorririx.skyrccharge.modules.DeviceModule

class CloudSearchItemViewModel constructor(model: CloudSearchViewModel, var bleDevice: BleDevice) : BaseItemViewModel<CloudSearchViewModel>(model) {

    /**
     * Label shown in the list, built in init as the stored or advertised name, then " | ", then
     * the MAC address.
     */
    var name = ObservableString("")

    /**
     * Number of getDeviceInfo attempts; getDeviceInfo gives up once this passes 7.
     */
    var error = 0
    /**
     * Number of disconnect reports seen since the last tap; at 2 the callback gives up.
     */
    var errorConnect = 0

    var clickCommand : BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            // Cleared so startMain can run again for a new tap after an earlier one already set
            // it.
            isInit = false
            mBvm.repository.cancelScan()
            mBvm.showProgress(mBvm.application.getString(R.string.waitmsg))
            errorConnect = 0
            error = 0
            // 是否已连接
            if (deviceInfo != null && deviceInfo!!.connectState == 2) {
                // Already connected, so the connect step is skipped and polling starts at once.
                deviceInfo!!.addOnPropertyChangedCallback(callback)
                getDeviceInfo()
                return
            }

            deviceInfo = MachineBean()
            deviceInfo!!.device = bleDevice
            deviceInfo!!.mac = bleDevice!!.mac
            // A non-empty name from the repository takes precedence over the name the device
            // advertises.
            val name = mBvm.repository.getName(deviceInfo)
            if (TextUtils.isEmpty(name)) {
                deviceInfo!!.name = bleDevice!!.name
            } else {
                deviceInfo!!.name = name
            }
            errorConnect = 0
            // The callback is attached before connect so the state change that connect produces
            // can be observed.
            deviceInfo!!.addOnPropertyChangedCallback(callback)
            mBvm.repository.connect(deviceInfo)
        }
    })

    var callback : Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (propertyId == 1) {
                if (deviceInfo!!.connectState == 0) {
                    // errorConnect starts at 0. The first drop makes it 1, which is below 2, so
                    // connect is retried after 2000 ms. A second drop makes it 2, which ends the
                    // attempt with a toast.
                    errorConnect++
                    if (errorConnect < 2) {
                        mBvm.delay({ mBvm.repository.connect(deviceInfo) }, 2000)
                        return
                    }
                    deviceInfo!!.removeOnPropertyChangedCallback(this)
                    mBvm.dismissProgress()
                    mBvm.cancelDelay()
                    mBvm.toast(R.string.charger_disconnted)
                } else if (deviceInfo!!.connectState == 2) {
                    // Starts the polling loop that asks the device for its identity.
                    getDeviceInfo()
                }
            } else {
                if (propertyId == 2) {
                    LogUtil.error("SearchItemViewModel",
                            "  50	: 获取网络：" + deviceInfo!!.machineSn)
                    // nc2200 units get four NcBean slots with ids 0 to 3 and open McHomeActivity
                    // with no network lookup.
                    if (deviceInfo!!.deviceType == DeviceType.nc2200) {
                        val nc1 = NcBean()
                        nc1.id = 0
                        val nc2 = NcBean()
                        nc2.id = 1
                        val nc3 = NcBean()
                        nc3.id = 2
                        val nc4 = NcBean()
                        nc4.id = 3
                        val ncs = arrayOf(nc1, nc2, nc3, nc4)
                        deviceInfo!!.ncs = ncs
                        deviceInfo!!.removeOnPropertyChangedCallback(this)
                        mBvm.dismissProgress()
                        mBvm.cancelDelay()
                        mBvm.startActivity(McHomeActivity::class.java)
                        mBvm.finish()
                    } else if (deviceInfo!!.deviceType == DeviceType.BD380) {
                        deviceInfo!!.removeOnPropertyChangedCallback(this)
                        mBvm.dismissProgress()
                        mBvm.cancelDelay()
                        mBvm.startActivity(BD380HomeActivity::class.java)
                    } else {
                        mBvm.repository.getNetDeviceInfo(deviceInfo!!.machineSn, object : OnDeviceInfoListener {
                            override fun success(bean: DeviceModule) {
                                LogUtil.error("SearchItemViewModel", "success 51	: ")
                                deviceInfo!!.deviceModule = bean
                                // The cache key is the first 12 characters of machineSn; take(12)
                                // keeps the whole string if it is shorter.
                                SPUtils.getInstance().put(deviceInfo!!.machineSn.take(12), Gson().toJson(bean))
                                startMain()
                            }

                            override fun fail() {
                                LogUtil.error("SearchItemViewModel", "fail 58	: ")
                                // An empty string means nothing was cached, so the flow ends
                                // through errorNetConnect.
                                val cacheDeviceJson = SPUtils.getInstance().getString(deviceInfo!!.machineSn.take(12), "")
                                if (!TextUtils.isEmpty(cacheDeviceJson)) {
                                    deviceInfo!!.deviceModule = Gson().fromJson(cacheDeviceJson, object : TypeToken<DeviceModule>() {}.type)
                                    startMain()
                                } else {
                                    errorNetConnect()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Replaced on each tap unless the device already reports connectState 2.
     */
    internal var deviceInfo : MachineBean? = null
    private var isInit: Boolean = false

    init {
        deviceInfo = MachineBean()
        deviceInfo!!.device = bleDevice
        deviceInfo!!.mac = bleDevice!!.mac
        val device = mBvm.repository.getName(deviceInfo)
        name.set((if (TextUtils.isEmpty(device)) bleDevice!!.name else device) + " | " + bleDevice!!.mac)
        isInit = false
    }

    /**
     * The isInit guard lets this run only once per tap. It creates one ChannelInfo per channel in
     * deviceModule, so channel 4 gives four entries and 0 gives an empty list. It then tears down
     * the callback, progress and delays before switching screens.
     */
    fun startMain() {
        if (isInit) {
            return
        }
        isInit = true
        val chanlelNum = deviceInfo!!.deviceModule.channel
        Constant.isGuestMode = false
        deviceInfo!!.channels = ArrayList()
        for (i in 0 until chanlelNum) {
            deviceInfo!!.channels.add(ChannelInfo())
        }

        deviceInfo!!.removeOnPropertyChangedCallback(callback)
        mBvm.dismissProgress()
        mBvm.cancelDelay()
        mBvm.startActivity(MainActivity::class.java)
        mBvm.finish()
    }

    /**
     * Same teardown as errorNetConnect, followed by a disconnect of this device, but shows the
     * control_fail message.
     */
    fun errorConnect() {
        deviceInfo!!.removeOnPropertyChangedCallback(callback)
        mBvm.dismissProgress()
        mBvm.cancelDelay()
        mBvm.toast(R.string.control_fail)
        BleUtil.getBleManager().disconnect(deviceInfo!!.device)
    }

    /**
     * Ends a failed network lookup when no cached module exists: detaches the callback, clears the
     * progress and pending delays, shows a toast and disconnects this device.
     */
    fun errorNetConnect() {
        deviceInfo!!.removeOnPropertyChangedCallback(callback)
        mBvm.dismissProgress()
        mBvm.cancelDelay()
        mBvm.toast(R.string.charger_disconnted)
        BleUtil.getBleManager().disconnect(deviceInfo!!.device)
    }

    fun getDeviceInfo() {
        // Post-increment compares the old count, so calls 1 to 8 query and the ninth gives up.
        // With the 2000 ms retry, that is about 16 seconds. The count is never reset here; a new
        // click on this item clears it.
        if (error++ > 7) {
            // The give-up path shows the error dialog and disconnects every BLE device, not only
            // this one.
            mBvm.errorDialog.call()
            BleManager.getInstance().disconnectAllDevice()
            return
        }

        // Each call sends one info request and schedules the next. The loop stops only when a
        // branch in the callback or startMain calls cancelDelay, or when the count runs out.
        mBvm.repository.getMachineInfo(deviceInfo)

        mBvm.delay({ getDeviceInfo() }, 2000)
    }

}
