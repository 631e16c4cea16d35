/*
 * Polls the connected machine for PD status once a second and turns each status update into
 * display strings for power, voltage, current, energy and runtime. initData takes the machine from
 * the repository, registers the change callback and starts the polling loop. onDestory cancels the
 * pending delay and unregisters the callback, so it relies on initData having run first. The
 * callback reacts only to property id 61 and writes all five strings on the main thread.
 */
package com.lorririx.skyrccharge.model.mc5000

import androidx.databinding.Observable
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class PdWorkingViewModel : ToolbarViewModel() {

    var info: MachineBean?

    init {
        info = repository!!.machine
    }


    //功率
    var power = ObservableString("")

    //电压
    var voltage = ObservableString("")

    //电流
    var current = ObservableString("")


    //消耗总电量
    var energy = ObservableString("")

    //运行时间
    var runtimeSeconds = ObservableString("")


    override fun initData() {
        super.initData()
        info = repository!!.machine
        //绑定回调
        info!!.addOnPropertyChangedCallback(callback)
        getRealData()
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        // This pairs with the registration in initData, so status changes stop reaching this view
        // model once it is destroyed.
        info!!.removeOnPropertyChangedCallback(callback)
    }


    /**
     * Each call sends one PD status query, then schedules itself again after 1000 ms, so the loop
     * keeps going until cancelDelay stops it.
     */
    fun getRealData() {
        info?.let { repository.queryStatusForPD(it) }
        delay({
            getRealData()
        }, 1000)
    }

    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Changes to any other property id are ignored.
            if (propertyId == 61) {
                runMain {
                    // Both readings are divided by 1000 before they are multiplied, giving one
                    // decimal place; for example, voltage 5000 and current 2000 give 5 × 2000 /
                    // 1000 = "10.0".
                    power.set(
                        String.format(
                            "%.1f",
                            info!!.pdStatusBean.voltage / 1000f * (info!!.pdStatusBean.current) / 1000f
                        )
                    )
                    voltage.set(StaticUtils.truncateMilliToTwoDecimals(info!!.pdStatusBean.voltage) + " " + getString(R.string.v1))
                    current.set(StaticUtils.truncateMilliToTwoDecimals(info!!.pdStatusBean.current) + " " + getString(R.string.a))
                    energy.set(StaticUtils.truncateMilliToTwoDecimals(info!!.pdStatusBean.energy))
                    runtimeSeconds.set(StaticUtils.timeFormatted(info!!.pdStatusBean.runtimeSeconds))
                }
            }
        }

    }
}
