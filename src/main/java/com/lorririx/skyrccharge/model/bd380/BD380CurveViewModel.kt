/*
 * Polls a BD380 machine once a second through the repository and turns its discharge readings into
 * display strings for a curve screen. onResume reloads the machine, sizes the history list from
 * the first stored curve record, and registers a property callback on the machine bean; onDestory
 * stops polling and removes that callback. Repository updates arrive through the callback, which,
 * depending on property id, refreshes the display through notifyData, requeries channel info, or
 * switches to standby. notifyData maps the status code to text, blanks readings for codes 4 to 6,
 * and on code 3 stores target values and fires completedCall; for other codes it fires realCall.
 */
package com.lorririx.skyrccharge.model.bd380

import android.util.Log

import androidx.databinding.Observable
import androidx.databinding.ObservableInt

import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.utils.StaticUtils

import java.util.Locale

class BD380CurveViewModel : BaseViewModel<Repository>() {

    var voltage = ObservableString("")
    var current = ObservableString("")
    var power = ObservableString("")
    var capacity = ObservableString("")// 实时电量
    var totalWh = ObservableString("")// 累计电量
    var duration = ObservableString("")

    var status = ObservableString("")
    var workStatus = ObservableString("")
    var operation = ObservableString("")
    var title = ObservableString("")
    var curveModeIndex = ObservableInt(0)

    var live_data = ObservableString("")
    var Complete = ObservableString("")
    var time = ObservableString("")
    var realCall = SingleLiveData<Void>()
    var completedCall = SingleLiveData<Void>()
    var finishCall = SingleLiveData<Void>()

    var historyListSize = 1

    override fun initData() {
        super.initData()
        capacityValue = ""
        curveModeIndex.set(0)
    }

    override fun onResume() {
        super.onResume()
        // Replaces the machine captured at construction, so each resume observes the repository's
        // current instance.
        info = repository!!.getMachine()
        val curveBeans = repository!!.getBD380CurveBeans(info)//更新历史记录列表
        if (curveBeans != null && curveBeans.isNotEmpty()) {
            // The first record's id plus one, so an id of 7 gives 8; with no records the previous
            // value, initially 1, stays.
            historyListSize = curveBeans.get(0).id.toInt() + 1
        }
        // Added on every resume and removed only in onDestory.
        info!!.addOnPropertyChangedCallback(callback)
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        clearData()
        info?.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Evaluated at construction, so repository must already be non-null then.
     */
    var info: MachineBean? = repository!!.getMachine()
    var capacityValue = ""

    var targetCapacity = 0f
    var targetEnergy = 0f
    var totalWhValue = 0f

    fun init() {
        capacityValue = ""
        capacity.set("")
        current.set("")
        power.set("")
        voltage.set("")
        totalWh.set("")
        duration.set("")

        info = repository!!.getMachine()
        workStatus.set(getString(R.string.WORKING))
        clearData()
        // Queries channel status, restarts polling, then marks status 1 locally so the screen
        // shows working before the first reply.
        repository!!.queryChannelStatus(info!!, info!!.port)
        cancelDelay()
        delayNotify()
        dismissProgress()
        info!!.dischargeInfo.status = 1
    }

    // 每秒轮询一次状态
    fun delayNotify() {
        LogUtil.error("DetailViewModel", "selectPort 440\t: " )
        // The lambda reschedules itself after each query, so polling continues until cancelDelay
        // runs.
        delay ({
            repository!!.queryBD380Status(info)
            delayNotify()
        }, 1000L)
    }

    fun notifyData() {
        if (info == null) {
            return
        }

        // Code 6 has no text here, so workStatus keeps its previous value.
        when (info!!.dischargeInfo.status) {
            2 -> {
                workStatus.set(getString(R.string.STANDBY))
            }
            1 -> {
                workStatus.set(getString(R.string.WORKING))
            }
            3 -> {
                workStatus.set(getString(R.string.working_done))
            }
            4 -> {
                workStatus.set(getString(R.string.working_error))
            }
            5 -> {
                workStatus.set(getString(R.string.READY))
            }
        }

        if (info!!.dischargeInfo.status == 4 || info!!.dischargeInfo.status == 5 || info!!.dischargeInfo.status == 6) {// 错误或闲置丶未连接
            capacity.set("")
            current.set("")
            power.set("")
            voltage.set("")
            totalWh.set("")
            duration.set("")
            // Only the error code stops polling; codes 5 and 6 keep querying.
            if (info!!.dischargeInfo.status == 4) {
                cancelDelay()
            }
            return
        }

        var detailBean = info!!.dischargeInfo.detailBean
        if (info!!.dischargeInfo.status == 3) {
            // Targets are kept for completion, e.g. capacity 2500 gives 2500f and totalPower 123
            // gives 12.3f.
            targetCapacity = StaticUtils.str2Float(StaticUtils.stringFormat("%d", detailBean.capacity)).toFloat()
            targetEnergy = StaticUtils.str2Float(StaticUtils.stringFormat("%.1f", detailBean.totalPower / 10f)).toFloat()
            cancelDelay()
            completedCall.call()
        }

        // Locale.UK keeps a dot as decimal separator, so 2500 becomes "2.50".
        capacityValue = String.format(Locale.UK,"%.2f", detailBean.capacity / 1000f)
        capacity.set(StaticUtils.stringFormat("%d", detailBean.capacity))
        // Raw values are scaled: electricity 250 shows "2.50", voltage 1260 shows "12.60", power
        // 456 shows "45.6".
        current.set(StaticUtils.stringFormat("%.2f", detailBean.electricity / 100f))
        voltage.set(StaticUtils.stringFormat("%.2f", detailBean.voltage / 100f))
        totalWh.set(StaticUtils.stringFormat("%.1f", detailBean.totalPower / 10f))
        power.set(StaticUtils.stringFormat("%.1f", detailBean.power / 10f))
        // Duration comes from how many ampHours entries have been collected.
        duration.set(StaticUtils.int2Time(info!!.dischargeInfo.ampHours.size))
        if (info!!.dischargeInfo.status != 3) {
            realCall.call()
       }
    }

    /**
     * 开始充电
     */
     fun startCharge() {
        // With status 4 the request is replaced by a stop.
        if (info!!.dischargeInfo.status == 4) {//出错时终止
            stopCharge()
            return
        }
        showProgress("")
        // Channel info is requested after 1.5 s while the progress shows; the callback dismisses
        // it.
        delay({
            repository!!.queryChannelInfo(info!!, info!!.port)
        }, 1500L)
    }

    /**
     * 停止充电
     */
    fun cancelCharge() {
        // Schedules itself again before sending stop, so a stop request repeats every 500 ms until
        // the pending delay is cancelled.
        delay({
            cancelCharge()
        }, 500L)
        Log.e("cancelCharge", "  触发")
        repository!!.stopCharge(info)
    }

    fun stopCharge() {
        // Clears pending delays, including polling, before the stop sequence begins.
        cancelDelay()
        cancelCharge()
    }

    fun clearData() {
        capacity.set("")
        current.set("")
        power.set("")
        voltage.set("")
        totalWh.set("")
        duration.set("")
        workStatus.set("")
        totalWhValue = 0f
    }

    var backCommand = BindingCommand<Void> {
        finish()
    }

    /**
     * Each handled id first dismisses progress or cancels delays, so a reply ends the waiting
     * state started by startCharge or init.
     */
    private var callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            Log.e("onPropertyChanged", "   xxxxxx propertyId:" + propertyId)

            when (propertyId) {
                39 -> {
                    dismissProgress()
                    notifyData()
                }
                3 -> {
                    dismissProgress()
                    cancelDelay()
                    // Requeries channel info after stopping the polling loop.
                    repository!!.queryChannelInfo(info, info!!.port)
                }
                11 -> {
                    workStatus.set(getString(R.string.READY))
                    // Sets status 2 locally so later notifyData calls show standby.
                    info!!.dischargeInfo.status = 2
                    dismissProgress()
                    cancelDelay()
                }
            }
        }
    }
}
