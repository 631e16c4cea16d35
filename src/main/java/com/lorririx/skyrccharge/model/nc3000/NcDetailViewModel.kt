/*
 * Backs the detail screen for one NC3000 channel. It picks which of the machine's ncs entries is
 * shown, polls the repository for live channel data, and on newer firmware also polls for history.
 * It tells the view which line to redraw. onResume starts the 250 ms data loop and the history
 * loop and attaches a property callback to the shown NcBean; onStop clears isResume and detaches
 * it. port is one-based, while notifyLine always carries the zero-based index port - 1.
 */
package com.lorririx.skyrccharge.model.nc3000

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class NcDetailViewModel : ToolbarViewModel() {

    val device = ObservableField<MachineBean>()
    val ncBean = ObservableField<NcBean>()
    /**
     * Set from device ver >= 2.48f in both initData and onResume; it decides whether history is
     * polled and which property change redraws the line.
     */
    var isShowNewHistoryVer = false
    var port: Int = 1
    var position: Long = 0L     // 轮询通道的计数，按顺序依次查询 4 个通道
    /**
     * getData only sends queries while this is true, so onResume sets it before the first getData
     * call.
     */
    var isResume = false
    /**
     * Carries the zero-based index of the channel whose line the view should redraw, always
     * emitted through runMain.
     */
    val notifyLine = SingleLiveData<Int>()
    val repick = SingleLiveData<Void>()

    /**
     * Reacts to two property ids on the shown NcBean. With the new history version, id 25 redraws
     * only while chargerStatu < 4 and duration < 300, and id 60 only outside that state, so
     * exactly one of them drives redraws at a time. Without the new version, id 25 always redraws
     * and id 60 follows its own gate.
     */
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    25 -> {
                        if (isShowNewHistoryVer) {
                            if (ncBean.get() != null) {
                                if (ncBean.get()!!.chargerStatu < 4 && ncBean.get()!!.duration < 300) {
                                    Log.e("onPropertyChanged00--", "  NC_CHANGE_NOTIFY")
                                    runMain {
                                        notifyLine.setValue(port - 1)
                                    }
                                }
                            }
                        } else {
                            runMain {
                                notifyLine.setValue(port - 1)
                            }
                        }
                    }
                    60 -> {
                        if (ncBean.get() != null) {
                            if (ncBean.get()!!.chargerStatu < 4 && ncBean.get()!!.duration < 300)
                                return
                            runMain {
                                notifyLine.setValue(port - 1)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Selects the first ncs entry whose chargerStatu is above 1 and records its one-based port on
     * the machine as detailPort. If that entry already has list points, its line is drawn at once.
     * If no entry qualifies, ncBean stays null and port stays 1.
     */
    override fun initData() {
        super.initData()
        setTitleText(getString(R.string.details))
        setRightIconVisible(View.VISIBLE)
        setRightIcon(R.mipmap.ic_compare)
        device.set(repository.machine)
        isShowNewHistoryVer = device.get()!!.ver >= 2.48f
        for (item in device.get()!!.ncs) {
            if (item.chargerStatu > 1) {
                ncBean.set(item)
                port = device.get()!!.ncs.indexOf(item) + 1
                device.get()!!.detailPort = port
                if (ncBean.get()!!.list != null && ncBean.get()!!.list.size > 0) {
                    runMain {
                        notifyLine.setValue(port - 1)
                    }
                }
                break
            }
        }
    }

    /**
     * Opens the curve screen, passing the history-version flag under the key isShowNewHistoryVer.
     */
    override fun rightIconOnClick() {
        super.rightIconOnClick()
        var bundle = Bundle()
        bundle.putSerializable("isShowNewHistoryVer", isShowNewHistoryVer)
        startActivity(CurveDetailActivity::class.java, bundle)
    }

    /**
     * Order matters: device is refreshed before polling so queries use the current machine, and
     * isResume is set before getData because getData sends nothing without it. The callback
     * attached here is paired with its removal in onStop.
     */
    override fun onResume() {
        super.onResume()
        device.set(repository.machine)
        cancelDelay()
        isResume = true
        getData()
        isShowNewHistoryVer = device.get()?.ver!! >= 2.48f
        if (isShowNewHistoryVer) {
            getHistoryData()
        }
        if (ncBean.get() != null)
            ncBean.get()!!.addOnPropertyChangedCallback(callback)

    }

    override fun onStop() {
        super.onStop()
        isResume = false
        cancelDelay()
        if (ncBean.get() != null)
            ncBean.get()!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Reschedules itself every 250 ms even when device is null or isResume is false. Each pass
     * that does query advances position, so the four channels are asked in turn.
     */
    fun getData() {
        if (device.get() != null && isResume) {
            // position++ % 4 + 1 cycles 1, 2, 3, 4, 1 and so on; e.g. position 5 passes channel 2
            // to transformMasqueForNc3000 and leaves position at 6.
            repository.getNc300Data(
                device.get()!!,
                StaticUtils.transformMasqueForNc3000((position++ % 4).toInt() + 1).toInt()
            )
        }
        delay({
            getData()
        }, 250)
    }

    // 获取历史数据
    fun getHistoryData() {
        // While the shown channel has chargerStatu < 4 and duration < 300, it retries every 2 s
        // without querying. Otherwise it queries history for port and waits timeInterval seconds,
        // e.g. 5 gives 5000 ms. With no ncBean it returns without rescheduling, which ends the
        // loop.
        if (ncBean.get() != null) {
            if (ncBean.get()!!.chargerStatu <4 && ncBean.get()!!.duration < 300)
            {
                delay({
                    getHistoryData()
                }, 2000)
                return
            }
            repository.queryHistoryData(device.get()!!, port)
            delay({
                getHistoryData()
            }, ncBean.get()!!.timeInterval.toLong() * 1000)
        }
    }


    /**
     * Ignores channels with chargerStatu below 2. Otherwise it makes index the shown channel: port
     * becomes index + 1 and is stored as detailPort. The callback moves from the old bean to the
     * new one, so only one bean drives redraws, and the line at index is redrawn.
     */
    fun clickItem(index: Int) {
        var ncBeanItem = (device.get()!!.ncs)?.get(index)
        if (ncBeanItem!!.chargerStatu < 2) return
        port = index + 1
        device.get()!!.detailPort = port
        if (ncBean.get() != null)
            ncBean.get()!!.removeOnPropertyChangedCallback(callback)
        if (ncBeanItem!!.chargerStatu != 0) {
            ncBean.set(ncBeanItem)
            ncBean.get()!!.addOnPropertyChangedCallback(callback)
            runMain {
                notifyLine.setValue(port - 1)
            }
            // History is requested at once only outside the chargerStatu < 4 and duration < 300
            // state, the same gate getHistoryData uses.
            if (isShowNewHistoryVer){           // 点击后重新获取历史数据
                if (ncBean.get()!!.chargerStatu < 4 && ncBean.get()!!.duration < 300)
                    return
                repository.queryHistoryData(device.get()!!, port)
            }
        }
    }

    /**
     * Bound click that only fires the repick event for the view to handle.
     */
    var repickClick = BindingCommand<Void>({
        repick.call()
    })
}
