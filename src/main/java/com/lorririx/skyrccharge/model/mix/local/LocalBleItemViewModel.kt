/*
 * Represents one scanned BLE charger as a list row, labelled with its name and MAC, and when
 * clicked it connects to the charger and opens the home screen that fits its type. The constructor
 * builds a MachineBean for the device. clickCommand registers the callback on that bean and then
 * either connects or, if the device is already connected, starts polling. The callback reacts to
 * property id 1 (connection state) and property id 2 (machine serial). A connected state starts
 * getDeviceInfo polling. A serial picks McHomeActivity or BD380HomeActivity, or for other types
 * looks up the device module online and falls back to a cached copy before startMain.
 */
package com.lorririx.skyrccharge.model.mix.local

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

class LocalBleItemViewModel(viewModel: LocalBleViewModel, device: BleDevice) :
    BaseItemViewModel<LocalBleViewModel>(viewModel) {
    /**
     * error counts getDeviceInfo attempts and errorConnect counts disconnect notices; clickCommand
     * sets both back to zero.
     */
    var error = 0
    var errorConnect = 0
    var bleDevice: BleDevice = device
    var name = ObservableString("")
    var callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // 1: connection state changed
            if (1 == propertyId) {
                // The first disconnect (errorConnect becomes 1) schedules one reconnect after 2 s.
                // The second shows a toast and stops, and the early return skips the serial
                // branch.
                if (0 == deviceInfo!!.connectState) {
                    errorConnect++
                    if (errorConnect < 2) {
                        mBvm.delay(
                            {
                                mBvm.repository.connect(deviceInfo)
                            },
                            2000L
                        )
                    } else {
                        mBvm.dismissProgress()
                        mBvm.toast(R.string.charger_disconnted)
                    }
                    return
                } else if (2 == deviceInfo!!.connectState) {
                    // A connected state starts the getDeviceInfo polling loop, which keeps running
                    // until the serial arrives or the attempt limit is reached.
                    getDeviceInfo()
                }
            // 2: machine serial number received
            } else if (2 == propertyId) {
                LogUtil.error(
                    "SearchItemViewModel",
                    "  50	: 获取网络：" + deviceInfo!!.machineSn
                )

                // nc2200 chargers need no network lookup: the bean gets four NcBean slots with ids
                // 0 to 3, and then the activity navigates and finishes.
                if (deviceInfo!!.deviceType === DeviceType.nc2200) {
                    val bean0 = NcBean()
                    bean0.setId(0)
                    val bean1 = NcBean()
                    bean1.setId(1)
                    val bean2 = NcBean()
                    bean2.setId(2)
                    val bean3 = NcBean()
                    bean3.setId(3)
                    val ncBeans = arrayOf<NcBean?>(bean0, bean1, bean2, bean3)
                    deviceInfo!!.ncs = ncBeans
                    deviceInfo!!.removeOnPropertyChangedCallback(this)
                    mBvm.dismissProgress()
                    mBvm.cancelDelay()
                    mBvm.startActivity(McHomeActivity::class.java)
                    mBvm.finish()
                } else if (deviceInfo!!.deviceType === DeviceType.BD380) {
                    deviceInfo!!.removeOnPropertyChangedCallback(this)
                    mBvm.dismissProgress()
                    mBvm.cancelDelay()
                    mBvm.startActivity(BD380HomeActivity::class.java)
                } else {
                    // Other types fetch their DeviceModule by serial, and success and fail both
                    // end in startMain or errorNetConnect.
                    mBvm.repository.getNetDeviceInfo(
                        deviceInfo!!.machineSn,
                        object : OnDeviceInfoListener {
                            override fun success(bean: DeviceModule?) {
                                LogUtil.error("SearchItemViewModel", "success 51	: ")
                                deviceInfo!!.deviceModule = bean
                                // The cache key is the first 12 characters of the serial (take
                                // keeps a shorter serial whole), so serials sharing that prefix
                                // share one entry.
                                SPUtils.getInstance()
                                    .put(deviceInfo!!.machineSn!!.take(12), Gson().toJson(bean))
                                startMain()
                            }

                            override fun fail() {
                                LogUtil.error("SearchItemViewModel", "fail 58	: ")
                                // An empty string from SPUtils means nothing is cached, so with no
                                // network and no cache the connection is torn down.
                                val string = SPUtils.getInstance()
                                    .getString(deviceInfo!!.machineSn!!.take(12), "")
                                if (!TextUtils.isEmpty(string)) {
                                    val fromJson: DeviceModule? = Gson().fromJson<DeviceModule>(
                                        string,
                                        object : TypeToken<DeviceModule>() {}.type
                                    )
                                    deviceInfo!!.deviceModule = fromJson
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
    private var deviceInfo: MachineBean? = null
    /**
     * isInit lets only the first startMain call navigate, even if the serial property fires again.
     * clickCommand clears it.
     */
    private var isInit = false
    fun startMain() {
        if (isInit) {
            return
        }
        isInit = true
        // The module's channel count sizes a fresh channels list, for example 4 gives four empty
        // ChannelInfo entries.
        val channel: Int = deviceInfo!!.deviceModule.channel
        Constant.isGuestMode = true
        deviceInfo!!.setChannels(ArrayList<ChannelInfo?>())
        for (i in 0 until channel) {
            deviceInfo!!.channels.add(ChannelInfo())
        }
        // Removing the callback and cancelling the delay stop any pending reconnect or poll before
        // the screen changes.
        deviceInfo!!.removeOnPropertyChangedCallback(callback)
        mBvm.dismissProgress()
        mBvm.cancelDelay()
        mBvm.startActivity(MainActivity::class.java)
        mBvm.finish()
    }


    /**
     * Tears down a failed control attempt: it removes the callback, stops the progress and delay,
     * shows control_fail and disconnects only this device.
     */
    fun errorConnect() {
        deviceInfo!!.removeOnPropertyChangedCallback(callback)
        mBvm.dismissProgress()
        mBvm.cancelDelay()
        mBvm.toast(R.string.control_fail)
        BleUtil.getBleManager().disconnect(deviceInfo!!.device)
    }

    /**
     * Same teardown as errorConnect, but with the charger_disconnted toast, and startMain's
     * network and cache fallback uses it.
     */
    fun errorNetConnect() {
        deviceInfo!!.removeOnPropertyChangedCallback(callback)
        mBvm.dismissProgress()
        mBvm.cancelDelay()
        mBvm.toast(R.string.charger_disconnted)
        BleUtil.getBleManager().disconnect(deviceInfo!!.device)
    }

    fun getDeviceInfo() {
        // Post-increment compares the old value, so requests go out while error is 0 to 7 and the
        // ninth call shows the error dialog instead; a new click clears the count.
        if (error++ > 7) {
            mBvm.errorDialog.call()
            // This disconnects every BLE device, not just this one, and the callback stays
            // registered.
            BleManager.getInstance().disconnectAllDevice()
            return
        }
        mBvm.repository.getMachineInfo(deviceInfo!!)
        // The method reschedules itself every 2 s, and only cancelDelay in the navigation or
        // teardown paths stops the loop early.
        mBvm.delay({ this.getDeviceInfo() }, 2000L)
    }





    var clickCommand: BindingCommand<Void?> = BindingCommand<Void?>(BindingAction {
        isInit = false
        mBvm.repository.cancelScan()
        mBvm.showProgress(mBvm.getApplication().getString(R.string.waitmsg))
        errorConnect = 0
        error = 0
        // An already connected device skips connecting. Removing the callback before adding it
        // keeps it from being registered twice.
        if (deviceInfo != null && deviceInfo!!.connectState == 2) {
            deviceInfo!!.removeOnPropertyChangedCallback(callback)
            deviceInfo!!.addOnPropertyChangedCallback(callback)
            getDeviceInfo()
            return@BindingAction
        }
        // Otherwise a fresh MachineBean replaces the old one, so the callback is attached to the
        // new bean that connect receives.
        deviceInfo = MachineBean()
        deviceInfo!!.device = bleDevice
        deviceInfo!!.mac = bleDevice.getMac()

        // A name from the repository takes priority, and the advertised BLE name is used only when
        // that name is empty.
        val name = mBvm.repository.getName(deviceInfo)
        if (TextUtils.isEmpty(name)) {
            deviceInfo!!.name = bleDevice.getName()
        } else {
            deviceInfo!!.name = name
        }
        errorConnect = 0
        deviceInfo!!.addOnPropertyChangedCallback(callback)
        mBvm.repository.connect(deviceInfo)
    })

    /**
     * Builds the row label as the repository name, or the BLE name if that is empty, followed by "
     * | " and the MAC.
     */
    init {
        deviceInfo = MachineBean()
        deviceInfo!!.device = bleDevice
        deviceInfo!!.mac = bleDevice.getMac()
        val name = mBvm.repository.getName(deviceInfo)
        var str = ""
        if (TextUtils.isEmpty(name)) {
            str += bleDevice.getName()
        } else {
            str += name
        }
        str += " | " + bleDevice.getMac()
        this.name.set(str)
        isInit = false
    }

}
