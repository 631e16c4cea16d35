/*
 * Drives a detail screen for one charger port. On start it selects the first port whose status is
 * above 1. While the screen is resumed it polls the repository for device data every second. When
 * the history flag is set, it also polls history data at a rate taken from the selected bean. A
 * property callback on the selected NcBean turns field changes into notifyLine events that carry
 * the zero-based port index. clickItem moves that callback to the newly chosen bean, onResume
 * attaches it, and onStop detaches it and stops the delayed tasks.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.os.Bundle
import android.util.Log

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.model.curve.CurveDetailActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

class Nc228DetailViewModel : ToolbarViewModel() {

    var position = 0L
    /**
     * One-based port number; every notifyLine event posts port - 1.
     */
    var port = 1
    var isResume = false

    val device: ObservableField<MachineBean> = ObservableField()
    val ncBean: ObservableField<NcBean> = ObservableField()
    var isShowNewHistoryVer: Boolean = false
    /**
     * Set on each getHistoryData pass to whether a bean is selected; clickItem reads it so it does
     * not start a second history loop.
     */
    private var isHistoryPolling = false
    override fun initData() {
        super.initData()
        setTitleText(getString(R.string.details))

        setRightIconVisible(0)
        setRightIcon(R.mipmap.ic_compare)

        device.set(repository.machine)
        val ncs = device.get()!!.ncs
        isShowNewHistoryVer = device.get()!!.ver >= 0.0f
        for (i in ncs.indices) {
            // Takes the first port with status above 1 and stops there; for example, statuses [0,
            // 3, 2] select index 1, which is port 2.
            if (ncs[i].chargerStatu > 1) {
                ncBean.set(ncs[i])
                port = i + 1
                device.get()!!.detailPort = port
                // The curve is only notified when the selected bean already holds points.
                if (ncBean.get()!!.list != null && ncBean.get()!!.list!!.size > 0) {
                    runMain {
                        notifyLine.value = port -1
                    }
                }
                break
            }
        }

    }

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        val bundle = Bundle()
        bundle.putSerializable("isShowNewHistoryVer", isShowNewHistoryVer)
        startActivity(CurveDetailActivity::class.java, bundle)
    }

    override fun onResume() {
        super.onResume()
        device.set(repository.machine)
        // cancelDelay runs before getData starts a fresh polling loop.
        cancelDelay()
        isResume = true
        getData()
        isShowNewHistoryVer = device.get()!!.ver >= 0.0f
        if (isShowNewHistoryVer) {
            getHistoryData()
        }
        // The callback is added here on each resume and removed in onStop, so the two calls stay
        // paired.
        if (ncBean.get() != null) {
            ncBean.get()!!.addOnPropertyChangedCallback(callback)
        }
    }
    override fun onStop() {
        super.onStop()
        isResume = false
        cancelDelay()
        isHistoryPolling = false
        if (ncBean.get() != null) {
            ncBean.get()!!.removeOnPropertyChangedCallback(callback)
        }

    }

     /**
      * Always reschedules itself after 1000 ms, but only requests data while a device is set and
      * isResume is true.
      */
     fun getData() {
        if (device.get() != null && isResume) {
            repository.getNc228Data(device.get()!!)
        }
        delay({
            getData()
        }, 1000L)
    }

     fun getHistoryData() {
        // With no bean selected, the loop ends here and the flag becomes false.
        isHistoryPolling = ncBean.get() != null
        if (ncBean.get() != null) {
            // While status is below 4 and duration is under 300, nothing is queried and the check
            // repeats after 2 s. Otherwise history for the current port is queried and the check
            // repeats after timeInterval seconds; for example, timeInterval 5 gives 5000 ms.
            if (ncBean.get()!!.chargerStatu < 4 && ncBean.get()!!.duration < 300) {
                delay({ getHistoryData() }, 2000)
            } else {
                repository.queryHistoryData(device.get()!!,port)
                delay({
                    getHistoryData()
                }, ncBean.get()!!.timeInterval * 1000L)
            }
        }
    }


    val notifyLine: SingleLiveData<Int> = SingleLiveData();
    fun clickItem(item: Int) {
        Log.e("clickItem---","   item:$item")
        // item is a zero-based index, so item 0 becomes port 1.
        val bean = device.get()!!.ncs[item]
        // Ports with status 0 or 1 are ignored, so the status check further down always passes for
        // the ports that reach it.
        if (bean.chargerStatu < 2)
            return
        port = item + 1
        device.get()!!.detailPort = port
        // Detaches from the previous bean so its changes stop posting notifications once the port
        // switches.
        if (ncBean.get() != null) {
            ncBean.get()!!.removeOnPropertyChangedCallback(callback)
        }
        if (bean.chargerStatu != 0) {
            ncBean.set(bean)
            ncBean.get()!!.addOnPropertyChangedCallback(callback)
            runMain {
                notifyLine.value = port -1
            }
            // Starts a history loop if none is running. If one is running, it queries right away
            // only when outside the status-below-4, duration-under-300 window; otherwise the
            // running loop picks up the new port on its next pass.
            if (isShowNewHistoryVer) {
                if (!isHistoryPolling) getHistoryData()
                else if (ncBean.get()!!.chargerStatu < 4 && ncBean.get()!!.duration < 300)
                else{
                    repository.queryHistoryData(device.get()!!,port)
                }
            }
        }

    }

    // Property ids 25 and 60 are the data-binding ids of the NcBean fields that trigger a curve refresh
    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    25 -> {
                        // With the history flag set, id 25 only notifies inside the short-charge
                        // window; without it, id 25 always notifies.
                        if(isShowNewHistoryVer){
                            if (ncBean.get() != null) {
                                if (ncBean.get()!!.chargerStatu < 4 && ncBean.get()!!.duration < 300) {

                                    Log.e("onPropertyChanged00--","  NC_CHANGE_NOTIFY")
                                    runMain {
                                        notifyLine.value = port -1
                                    }
                                }
                            }
                        }else{
                            runMain {
                                notifyLine.value = port -1
                            }
                        }
                    }
                    60 -> {
                        if (ncBean.get() != null) {
                            // Id 60 only notifies outside that window, which is when history data
                            // is being queried.
                            if (ncBean.get()!!.chargerStatu < 4 && ncBean.get()!!.duration < 300) {

                            } else {
                                Log.e("QUERY_HISTORY_DATA","   QUERY_HISTORY_DATA")
                                runMain {
                                    notifyLine.value = port-1
                                }
                            }
                        }
                    }
                }
            }
        }

    val repick = SingleLiveData<Void>()
    /**
     * Fires the payload-less repick event when the bound view is clicked.
     */
    var repickClick = BindingCommand<Void>(
        BindingAction { repick.call() }
    )
}
