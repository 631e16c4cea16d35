/*
 * Drives the battery analyzer screen. initData loads the machine from the repository, copies its
 * channel count, port and image into observables, and registers a property callback. onResume
 * registers the callback again and onPause removes it. Picking a channel through listener sets the
 * port and, after 100 ms, starts selectPort, which re-queries channel info every two seconds.
 * setProgramBean copies a charge selection into programBean before the next step.
 */
package com.lorririx.skyrccharge.model.analyzer

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.data.Repository
import java.util.Locale

class AnalyzerViewModel : BaseViewModel<Repository>() {

    /**
     * Defaults to 4 until initData replaces it with the device module's channel count.
     */
    var num = ObservableInt(4) //通道数量
    var info: MachineBean? = null
    var port = ObservableInt() // 当前选中通道
    var img = ObservableField<String>() //主界面图片
    /**
     * Starts at channel "A" and is rebuilt from the current port on every resume.
     */
    var portTitle = ObservableField(
        String.format(
            Locale.UK, getString(R.string.ch_),
            "A"
        )
    ) //界面通道名称
    var nextCall = SingleLiveData<Nothing>() //下一步
    var tipCall = SingleLiveData<Nothing>() // 充电提示
    var initMojorViewCall = SingleLiveData<Nothing>() // 刷新界面
    var changeChannelCall = SingleLiveData<Nothing>() //切换通道加载动画
    var selectChargeBean: SelectChargeBean? = null
    var programBean = ProgramBean()
    var curveModeIndex = 0 // 曲线图模式
    override fun initData() {
        super.initData()
        // The !! operators throw a NullPointerException if repository or the returned machine is
        // null.
        info = repository!!.getMachine()
        repository!!.queryChannelInfo(info!!, info!!.port)
        info?.let {
            num.set(it.deviceModule.channel)
            port.set(info!!.port)
            img.set(info!!.image)
            info!!.addOnPropertyChangedCallback(callback)
            initMojorViewCall.call()
        }
    }

    /**
     * 返回
     */
    var backCommand = BindingCommand<Nothing>(BindingAction {
        finish()
    })

    /**
     * 下一步
     */
    var startCommand = BindingCommand<Nothing>(BindingAction {
        nextCall.call()
    })

    override fun onResume() {
        super.onResume()
        info?.addOnPropertyChangedCallback(callback)
        // 通道界面数据刷新
        portTitle.set(
            String.format(
                Locale.UK, getString(R.string.ch_),
                ('A' + (info?.port ?: 0)).toString()
            )
        )
    }

    private val callback: Observable.OnPropertyChangedCallback = object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Only property id 3 is handled. It closes the progress shown by listener, cancels
            // pending delays and syncs port from info.
            if (propertyId == 3) {
                if (info!!.curChannel.state == 6) {
                    tipCall.call()
                }
                dismissProgress() //关闭动画
                cancelDelay()
                port.set(info!!.port)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        info?.removeOnPropertyChangedCallback(callback)
    }

    /**
     * 设置选择模式数据
     */
    fun setProgramBean(bean: SelectChargeBean) {
        this.selectChargeBean = bean
        val moduleBean = bean.mode
        programBean.cells = bean.cell
        programBean.type = bean.batteryType.position
        programBean.model = moduleBean.position
        programBean.chargeCurrent = moduleBean.chargeCurrent
        programBean.dischargeCurrent = moduleBean.dischargeCurrent
        programBean.voltageCharge = moduleBean.voltageCharge
        programBean.voltageDischarge = moduleBean.voltageDischarge
        programBean.trickleCurrent = moduleBean.trickleCurrent
        programBean.repeakNumber = moduleBean.repeakNumber
        programBean.cycleNumber = moduleBean.cycleNumber
        programBean.cycleModel = moduleBean.cycleModel
        programBean.v = moduleBean.v
        // This writes dischangeMax on the selection's mode object, not on programBean. It only
        // runs on port 1 of a d200nex or d200nexMetal with discharge online. There, nimh and nicd
        // get the 40 cap unless the mode is "cycle", and every other battery type always gets it.
        if (info!!.port == 1 && (info!!.deviceType == DeviceType.d200nex || info!!.deviceType == DeviceType.d200nexMetal)
            && info!!.isDischargeOnline
        ) {
            if (bean.batteryType.name.equals("nimh") || bean.batteryType.name.equals("nicd")) {
                if (!bean.mode.name.equals("cycle")) {
                    moduleBean.dischangeMax = 40
                }
            } else {
                moduleBean.dischangeMax = 40
            }
        }
    }

    var listener = BindingCommand<Int>(BindingConsumer {
        // Cancels any pending delay before showing progress, so the 100 ms step below is the only
        // one queued.
        cancelDelay()
        showProgress()
        info!!.port = it
        changeChannelCall.call()
        delay({
            // Notifies property 26 on info, then starts polling for the newly chosen port.
            info!!.notifyPropertyChanged(26)
            // 通道界面数据刷新
            selectPort()
        }, 100)
    }) //修改选中的通道

    /**
     * 轮询通道
     */
    fun selectPort() {
        // Each call queries once and schedules itself again after 2000 ms, so a single call starts
        // an ongoing poll of whatever port info holds at each tick.
        repository!!.queryChannelInfo(info!!, info!!.port)
        delay({
            this.selectPort()
        }, 2 * 1000)
    }

}
