/*
 * Drives a detail screen for one charger channel. On start it selects the first channel whose
 * chargerStatu exceeds 1, tracks it as ncBean and port, and listens to its property changes. While
 * the screen is resumed, getData polls the repository on a 250 ms loop and getHistoryData queries
 * history at the channel's own interval. Property callbacks and channel clicks post the zero-based
 * channel index on notifyLine so the view redraws its curve. The callback is added when a channel
 * becomes current or the screen resumes, and removed on stop, on switching channel and on destroy.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class Mc5DetailViewModel: ToolbarViewModel() {
    var isResume = false
    /**
     * Ever-increasing counter; getData takes it modulo 4 to cycle the polled slot through 1, 2, 3,
     * 4.
     */
    var position = 0L
    /**
     * One-based channel number; notifyLine receives port - 1, the index into ncs.
     */
    var port = 1
    val device = ObservableField<MachineBean>()
    val ncBean = ObservableField<NcBean>()
    var isShowNewHistoryVer = true
    val notifyLine = SingleLiveData<Int>() //通知刷新曲线
    val repick = SingleLiveData<Void>()//重选时间段

    override fun initData() {
        super.initData()
        showProgress()
        delay( {
                dismissProgress() }, 800)
        setTitleText(getString(R.string.details))
        setRightIconVisible(View.VISIBLE)
        setRightIcon(R.mipmap.ic_compare)

        device.set(getRepository().machine)
        //检测到有通道连接上
        for (i in device.get()!!.ncs.indices) {
            // Only the first match is taken because of the break; if none matches, ncBean stays
            // null and port keeps its value of 1.
            if (device.get()!!.ncs[i].chargerStatu > 1) {
                ncBean.set(device.get()!!.ncs[i])
                port = i + 1
                device.get()!!.detailPort = port
                ncBean.get()?.addOnPropertyChangedCallback(callback)
                if(ncBean.get()!!.list!=null&&ncBean.get()!!.list.size>0){
                    runMain { notifyLine.value = port - 1 }
                }
                break
            }
        }
    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        val bundle = Bundle()
        bundle.putSerializable("isShowNewHistoryVer", isShowNewHistoryVer)
        startActivity(CurveDetailActivity::class.java,bundle)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        getData()
        if(isShowNewHistoryVer){
            getHistoryData()
        }
        ncBean.get()?.addOnPropertyChangedCallback(callback)
    }

    override fun onDestory() {
        super.onDestory()
        // Callbacks are detached from every channel only when the device has exactly four
        // channels.
        if (device.get()!!.ncs != null) {
            if (device.get()!!.ncs.size == 4) {
                for (i in device.get()!!.ncs.indices) {
                    if (device.get()!!.ncs != null) {
                        if (device.get()!!.ncs.size > i) {
                            device.get()!!.ncs[i].removeOnPropertyChangedCallback(callback)
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isResume = false
        cancelDelay()
        ncBean.get()?.removeOnPropertyChangedCallback(callback)
    }
    fun getData() {
        if (device.get()!=null&&isResume) {
            // Example: position 6 gives 6 % 4 + 1 = 3 before the increment. The repository is
            // called only while resumed, though the loop keeps running.
            getRepository().getNc300Data(device.get()!!,StaticUtils.transformMasqueForNc3000((position++ % 4).toInt() + 1).toInt())
        }
        // Reschedules itself every 250 ms; cancelDelay in onStop is what ends the loop.
        delay( { getData() }, 250)
    }
    fun getHistoryData(){
        if (ncBean.get()!=null) {
            // Before status reaches 4 and while duration is under 300, history is not queried; the
            // check repeats every 2 seconds.
            if(ncBean.get()!!.chargerStatu<4&&ncBean.get()!!.duration<300){
                delay( { getHistoryData() }, 2000)
                return
            }
            getRepository().queryHistoryData(device.get()!!,port)
            // timeInterval is in seconds, so a value of 5 waits 5000 ms before the next query.
            delay( { getHistoryData() }, ncBean.get()!!.timeInterval * 1000L)
        }else{
            delay( { getHistoryData() }, 2000)
        }
    }
    /**
     * 通道点击
     */
    fun clickItem(item: Int){
        // item is a zero-based index into ncs, so port becomes item + 1.
        val ncBean = device.get()!!.ncs[item]
        if(ncBean.chargerStatu < 2){//未连接或者异常不允许点击切换通道
            return
        }
        this.port = item + 1
        device.get()!!.detailPort = port
        // The listener moves with the selection: the old channel stops notifying before the new
        // one is registered.
        this.ncBean.get()?.removeOnPropertyChangedCallback(callback)
        if (ncBean.chargerStatu != 0) {
            this.ncBean.set(ncBean)
            this.ncBean.get()?.addOnPropertyChangedCallback(callback)
            runMain { notifyLine.value = port - 1 }
            //重新查询历史数据
            if(isShowNewHistoryVer){
                // Same gate as getHistoryData: a channel below status 4 with duration under 300
                // gets no history query yet.
                if(ncBean.chargerStatu<4&&ncBean.duration<300){
                    return
                }
                getRepository().queryHistoryData(device.get()!!,port)
            }
        }
    }
    /**
     * 重选时间段点击
     */
    var repickClick = BindingCommand<Void>(BindingAction { repick.call() })

    /**
     * Shared listener attached to whichever channel is current; both branches only emit notifyLine
     * and never query data.
     */
    private val callback =object  : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // 25 and 60 are the data binding property ids watched on NcBean
            when (propertyId) {
                // Without the new history version every change redraws; otherwise it redraws only
                // while status is below 4 and duration is under 300.
                25 -> {
                    if(!isShowNewHistoryVer){
                        runMain { notifyLine.value = port - 1 }
                        return
                    }
                    if(ncBean.get()==null){
                        return
                    }
                    if(ncBean.get()!!.chargerStatu<4){
                        if(ncBean.get()!!.duration<300){
                            runMain { notifyLine.value = port - 1 }
                        }
                    }
                }
                60 -> {
                    if(ncBean.get()==null){
                        return
                    }
                    // The complement of the branch above: redraws only once status reaches 4 or
                    // duration reaches 300.
                    if(ncBean.get()!!.chargerStatu<4&&ncBean.get()!!.duration<300){return}
                    runMain { notifyLine.value = port - 1 }
                }
            }
        }


    }
}
