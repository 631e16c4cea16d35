/*
 * Drives the home screen of the charger app from the machine object that the repository returns.
 * initData reads the machine, sets the device flags and starts the scan-line animation. For
 * type230 and type232 devices it also starts a loop that resends the 0x80 command. Between
 * onResume and onPause a property callback on the machine reacts to numbered property changes. It
 * ends the loading dialog, copies channel settings into bound fields, rebuilds the item list and
 * opens the discharge detail page for d750 port 3. Screens observe the SingleLiveData fields for
 * one-shot events, and the BindingCommands fire them from layouts.
 */
package com.lorririx.skyrccharge.model.main.home

import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.DcInfo
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.bean.SnBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.detail.DetailActivity

class HomeViewModel : BaseViewModel<Repository>() {
    var info: MachineBean? = null
    /**
     * A new list is built and set on every loadExtraFeatures call, so the items always match the
     * current device and port.
     */
    var mDatas: ObservableField<ArrayList<HomeItemViewMode>> = ObservableField(ArrayList())
    var layoutId: Int = R.layout.home_item

    var ncBean: ObservableField<NcBean> = ObservableField()

    var initCall: SingleLiveData<Void> = SingleLiveData()

    var refreshRegenerativeCall: SingleLiveData<Void> = SingleLiveData()

    /**
     * 发送设置放电的命令
     */
    var setDcCall: SingleLiveData<Void> = SingleLiveData()
    /**
     * Kept by snStart so that the property 14 branch can later pass its data to
     * repository.snStart.
     */
    var snBean: SnBean? = null

    var initDcDataCall: SingleLiveData<Void> = SingleLiveData()

    /**
     * 是否是 d750 设备
     */
    var is201Device = ObservableBoolean()

    /**
     * 是否是 type230 设备
     */
    var is230Device = ObservableBoolean()


    /**
     * 通知界面是否切换到放电模式
     */
    var dcModeCall = SingleLiveData<Boolean>()

    /**
     * 是否是新硬件版本的232设备
     */
    var isNewHardware232Type = false

    var powerValue = ObservableString()
    var percentageValue = ObservableString()

    /**
     * 新硬件版本的232设备的 2、3 号通道为 true
     */
    var isSupportRegenerativeModeFor232Type = ObservableBoolean(false)

    /**
     * 监听设备属性变化的回调
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        // Branches 55 and 58 run their work through runMain. The others run directly on the thread
        // that reports the change.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                55 -> {
                    runMain {
                        // The detail page opens only when the device is a d750 on port 3, dcInfo
                        // exists and workStatus equals 1.
                        if (is201DcChannel()) {
                            if (info!!.dcInfo != null) {
                                if (info!!.dcInfo.workStatus == 1) {
                                    openDcDetailPage()
                                }
                            }
                        }
                    }
                }

                54 -> {
                    if (is201DcChannel()) {
                        initDcDataCall.call()
                        if (info!!.dcInfo != null) {
                            if (info!!.dcInfo.workStatus == 1) {
                                // Here the page opens after a 500 ms delay behind a progress
                                // dialog, not at once as in branch 55.
                                showProgress()
                                delay({
                                    dismissProgress()
                                    openDcDetailPage()
                                }, 500)
                            }
                        }
                    }
                }

                15 -> {
                    dismissProgress()
                }

                /** 收到通道信息后结束loading进度，并更新电池类型、串联数、模式  */
                3 -> {
                    dismissProgress()
                    cancelDelay()
                    // A null curChannel leaves the three bound battery fields at their previous
                    // values.
                    val curChannel = info?.curChannel
                    if (curChannel != null) {
                        currentBatteryTypePosition.set(curChannel.type)
                        currentBatteryCells.set(curChannel.cell)
                        currentBatteryModelValue.set(curChannel.model)
                    }

                }

                49 -> {
                    // Only new-hardware 232 devices refresh regeneration support and fire
                    // refreshRegenerativeCall 400 ms later. The item list is rebuilt for every
                    // device.
                    if (isNewHardware232Type) {
                        isSupportRegenerativeModeFor232Type.set(
                            isNewHardware232Type && (info?.port == 2 || info?.port == 3)
                        )
                        delay({
                            refreshRegenerativeCall.call()
                        }, 400)
                    }
                    loadExtraFeatures()
                }

                /** 收到 0x80 命令的回复，停止重发  */
                58 -> {
                    runMain {
                        // Setting this flag stops the resend loop in sendCmd80 at its next 1500 ms
                        // check.
                        isSend80Success = true
                        Log.e("发送数据", "CMD_0X80 已收到：isSend80Success：" + isSend80Success)
                    }
                }

                14 -> {
                    dismissProgress()
                    // Runs only after snStart has stored a bean, so the start step follows
                    // snPrepare.
                    if (snBean != null) {
                        repository!!.snStart(info, info!!.port, snBean!!.data)
                    }
                }
            }

        }

    }


    /**
     * 加载额外的功能UI
     */
    private fun loadExtraFeatures() {
        mDatas.set(ArrayList())
        val list: ArrayList<HomeItemViewMode> = ArrayList()
        // Adds the non-scan item for d200nex, d750 or type230 on port 1, and for d200nexMetal on
        // any port. For example, d750 on port 3 gets no such item, while d200nexMetal on port 2
        // does.
        if ((info!!.deviceType === DeviceType.d200nex
                    || info!!.deviceType === DeviceType.d750
                    || info!!.deviceType === DeviceType.type230) && info!!.port == 1
            || info!!.deviceType == DeviceType.d200nexMetal
        ) {
            list.add(HomeItemViewMode(this, false))
        }

        if (info!!.isShowScanView) {
            list.add(HomeItemViewMode(this, true))
        }

        mDatas.set(list)

        // After the list, the screen switches into or out of discharge mode. If discharge is
        // already running it jumps straight to the detail page.
        if (is201DcChannel()) {
            setDcMode(true)
            if (info!!.dcInfo != null) {
                if (info!!.dcInfo.workStatus == 1)
                    openDcDetailPage()
            }
        } else {
            setDcMode(false)
        }
    }

    /**
     * 当前是否是 d750 设备的 3 号通道
     */
    private fun is201DcChannel(): Boolean {
        if (info!!.deviceType === DeviceType.d750
            && info!!.port == 3
        ) {
            return true
        }
        return false
    }

    /**
     * 打开放电详情界面
     */
    private fun openDcDetailPage() {
        // Pending delayed work is cancelled before navigating.
        cancelDelay()
        val bundle = Bundle()
        bundle.putSerializable("IS_DC_POWER", true)
        startActivity(DetailActivity::class.java, bundle)
    }

    override fun initData() {
        super.initData()

        // Cleared before sendCmd80 so the loop resends until a property 58 change or onPause sets
        // it true.
        isSend80Success = false
        setRepository(repository)
        info = repository!!.getMachine()

        // The listener reloads the animation whenever it ends, so the scan line keeps moving.
        mTopAnimation.set(
            AnimationUtils.loadAnimation(application, R.anim.scan_line_top_bottom).apply {
                repeatMode = Animation.REVERSE //动画 反转
                repeatCount = Animation.INFINITE //无限循环.
                setAnimationListener(animationListener)
            })
        initCall.call()

        isNewHardware232Type =
            info!!.deviceType === DeviceType.type232 && info!!.hardwareVersion.equals("2")
        Log.e(
            "关于232反向放电",
            "    init   hardwareVersion:${info!!.hardwareVersion}    isNewHardware232Type:$isNewHardware232Type    port:${info?.port}"
        )

        isSupportRegenerativeModeFor232Type.set(
            isNewHardware232Type && (info?.port == 2 || info?.port == 3)
        )

        is201Device.set(info!!.deviceType === DeviceType.d750)
        is230Device.set(info!!.deviceType === DeviceType.type230)

        refreshDcChannelUi()

        // Only these two device types start the 0x80 loop.
        if (info!!.deviceType == DeviceType.type230 || info!!.deviceType == DeviceType.type232) {
            sendCmd80()
        }
    }

    /**
     * 当前是否是 d750 设备的放电通道
     */
    fun isDcModeChannel(): Boolean {
        // Guards the !! dereferences inside is201DcChannel when no machine is loaded yet.
        if (info == null) return false
        return is201DcChannel()
    }

    private fun setDcMode(isDcMode: Boolean) {
        // dcModeCall.value is assigned through runMain rather than on the caller's thread.
        runMain { dcModeCall.value = isDcMode }
    }

    override fun onResume() {
        super.onResume()
        // The machine is fetched again on every resume. The callback added here is removed in
        // onPause, so changes are handled only while the screen is resumed.
        info = repository!!.getMachine()
        info!!.addOnPropertyChangedCallback(callback)
        loadExtraFeatures()
        initCall.call()
        refreshDcChannelUi()
    }

    override fun onPause() {
        super.onPause()
        // Stops any running 0x80 resend loop while the screen is paused.
        isSend80Success = true
        info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * 刷新放电通道(3) 的 UI
     */
    private fun refreshDcChannelUi() {
        if (is201DcChannel()) {
            setDcMode(true)
            repository!!.queryDcStatus(info!!)
        } else {
            setDcMode(false)
        }
    }

    /**
     * 查询当前通道信息，2 秒后再查询一次
     */
    fun selectPort() {
        // The channel is queried at once and again 2000 ms later. The dialog is dismissed by the
        // property 3 or 15 branch.
        showProgress(application.getString(R.string.waitmsg))
        repository!!.queryChannelInfo(info!!, info!!.port)
        delay({
            repository!!.queryChannelInfo(info!!, info!!.port)
        }, 2000)
    }

    fun snStart(snBean: SnBean) {
        this.snBean = snBean
        // The serial number is stored on the current channel before preparation. The property 14
        // reply then triggers the start step.
        info!!.curChannel.sn = snBean.q200_sn
        repository!!.snPrepare(info!!, info!!.port, snBean.q200_sn)
    }

    /**
     * 设置放电参数
     */
    fun setDcPower(dcInfo: DcInfo) {
        repository!!.setDcStatus(info, dcInfo)
    }

    /**
     * 为 true 时停止重发 0x80 命令
     */
    var isSend80Success = false

    /**
     * Resends every 1500 ms while isSend80Success is false. For example, with the reply arriving
     * at 2 s, sends go out at 0 and 1.5 s, and the check at 3 s stops the loop.
     */
    fun sendCmd80() {
        repository!!.send0x80()
        Log.e("发送数据", "sendCmd80 ：isSend80Success：" + isSend80Success)
        delay({
            if (!isSend80Success) {
                sendCmd80()
            }
        }, 1500)
    }

    /**
     * Bound to the layout. It only fires setDcCall, and the screen performs the actual discharge
     * setup.
     */
    var startCommand: BindingCommand<Void?> = BindingCommand(BindingAction { setDcCall.call() })

    /**
     * 当前充电器的 电池类型、电池串联数、模式
     */
    var currentBatteryTypePosition: ObservableInt = ObservableInt(0)
    var currentBatteryCells: ObservableInt = ObservableInt(0)
    var currentBatteryModelValue: ObservableInt = ObservableInt(0)


    /**
     * 用于设置扫描线的动画监听器
     */
    var animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        // Publishes a fresh animation with the same reverse, infinite settings and this same
        // listener, so the bound view can restart it.
        override fun onAnimationEnd(animation: Animation?) {
            val listener = this
            mTopAnimation.set(
                AnimationUtils.loadAnimation(
                    application,
                    R.anim.scan_line_top_bottom
                ).apply {
                    repeatMode = Animation.REVERSE //动画 反转
                    repeatCount = Animation.INFINITE //无限循环.
                    setAnimationListener(listener)
                })
        }

    }
    var next = SingleLiveData<Void>()
    var scan = SingleLiveData<Void>()

    /**
     * These commands forward layout clicks to the next and scan events.
     */
    var nextCommand: BindingCommand<Void?> = BindingCommand(BindingAction { next.call() })
    var scanCommand: BindingCommand<Void?> = BindingCommand(BindingAction { scan.call() })

    /**
     * 扫描线的 动画
     */
    var mTopAnimation: ObservableField<Animation> = ObservableField<Animation>()
}
