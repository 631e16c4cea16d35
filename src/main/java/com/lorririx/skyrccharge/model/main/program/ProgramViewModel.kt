/*
 * Shows the saved programs that the repository returns for the current machine as
 * ProgramItemViewModel items in mDatas, and handles the start, edit and delete actions raised from
 * them. onResume fetches the machine bean, registers a property callback that onPause removes,
 * reloads the three operation-name arrays and rebuilds the list. Property id 26 rebuilds the list
 * again, and property id 6 hides the progress. start either shows a tip, starts charging with a
 * SelectChargeBean resolved from the program, or stops the channel and retries itself. edit
 * resolves the same selection and opens ProgramEditActivity with it.
 */
package com.lorririx.skyrccharge.model.main.program

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.ProgramBean
import com.lorririx.skyrccharge.bean.SelectChargeBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.programedit.ProgramEditActivity
import com.lorririx.skyrccharge.modules.BatteryItemModule
import com.lorririx.skyrccharge.modules.BatteryModule
import com.lorririx.skyrccharge.utils.StaticUtils
import kotlin.concurrent.thread

class ProgramViewModel : BaseViewModel<Repository>() {
    var info: MachineBean? = null
    /**
     * These arrays are read at construction and read again on every onResume.
     */
    var batteryOperationLi: ArrayList<String> = StaticUtils.getArrayList(
        getApplication(),
        R.array.batteryOperationLi
    ) as ArrayList<String>
    var batteryOperationNi: ArrayList<String> = StaticUtils.getArrayList(
        getApplication(),
        R.array.batteryOperationNi
    ) as ArrayList<String>
    var batteryOperationPb: ArrayList<String> = StaticUtils.getArrayList(
        getApplication(),
        R.array.batteryOperationPb2
    ) as ArrayList<String>
    var layoutId = R.layout.main_item_program
    var br = 60
    var mDatas = ObservableField<ArrayList<ProgramItemViewModel>>(ArrayList())
    var showQr = SingleLiveData<ProgramBean>()
    var showMore = SingleLiveData<ProgramBean>()
    var tipCall = SingleLiveData<Void>()
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                6 -> {
                    dismissProgress()
                    info!!.curChannel.state
                }
                26 -> notidyDatas()
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        info = repository!!.machine
        info!!.addOnPropertyChangedCallback(callback)
        batteryOperationLi = StaticUtils.getArrayList(
            getApplication(),
            R.array.batteryOperationLi
        ) as ArrayList<String>
        batteryOperationNi = StaticUtils.getArrayList(
            getApplication(),
            R.array.batteryOperationNi
        ) as ArrayList<String>
        batteryOperationPb = StaticUtils.getArrayList(
            getApplication(),
            R.array.batteryOperationPb2
        ) as ArrayList<String>
        notidyDatas()
    }

    /**
     * Publishes an empty list before the rebuilt one, so observers see the list cleared and then
     * refilled. The local list shadows the field, which is why the final set goes through
     * this.mDatas.
     */
    fun notidyDatas() {
        val arrayList = repository!!.getProgramBeans(info)
        mDatas.set(ArrayList())
        val mDatas = ArrayList<ProgramItemViewModel>()
        for (i in arrayList.indices) {
            val itemViewModel = ProgramItemViewModel(this, arrayList[i], info)
            mDatas.add(itemViewModel)
        }
        this.mDatas.set(mDatas)
    }

    override fun onPause() {
        super.onPause()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * The channel state decides the path. State 6 raises tipCall and stops. State 2 starts
     * charging. Any other state stops the channel, queries it again 320 ms later on a background
     * thread, and calls start again after 640 ms to recheck the state. This retry repeats until
     * the state is 2 or 6.
     */
    fun start(programBean: ProgramBean) {
        LogUtil.error("ProgramViewModel", "start 104\t: ")
        if (info!!.curChannel.state == 6) {
            tipCall.call()
            return
        }
        if (info!!.curChannel.state == 2) {
            // Property id 22 is notified on the bean before the charge selection is built.
            info!!.notifyPropertyChanged(22)
            val selectChargeBean = SelectChargeBean()
            selectChargeBean.cell = programBean.cells
            selectChargeBean.batteryType =
                info!!.deviceModule.batterys[programBean.type] as BatteryModule
            val i = programBean.model
            // Picks the battery mode whose position equals programBean.model. If none matches,
            // mode is left as SelectChargeBean's default.
            for (j in selectChargeBean.batteryType.model.indices) {
                if (selectChargeBean.batteryType.model[j].position == i) {
                    selectChargeBean.mode =
                        selectChargeBean.batteryType.model[j] as BatteryItemModule
                    break
                }
            }
            repository!!.startCharge(info, programBean, selectChargeBean)
        } else {
            repository!!.stopCharge(info)
            thread {
                LogUtil.error("ProgramViewModel", "start 108\t: ")
                SystemClock.sleep(320)
                repository!!.queryChannelInfo(info, info!!.port)
            }
            delay({
                start(programBean)
            }, 640)
        }
    }

    /**
     * Builds the same selection as start, but defaults mode to the first model entry, so a mode is
     * set even when no position matches. For example, programBean.model = 3 replaces that default
     * with the entry whose position is 3. The selection, the program and an edit flag go to
     * ProgramEditActivity under the keys "select", "BEAN" and "IS_EDIT".
     */
    fun edit(programBean: ProgramBean) {
        val bundle = Bundle()
        val selectChargeBean = SelectChargeBean()
        selectChargeBean.cell = programBean.cells
        selectChargeBean.batteryType = info!!.deviceModule.batterys[programBean.type] as BatteryModule
        selectChargeBean.mode = (info!!.deviceModule.batterys[programBean.type] as BatteryModule).model[0]
        val i = programBean.model
        for (element in (info!!.deviceModule.batterys[programBean.type] as BatteryModule).model.indices) {
            if ((info!!.deviceModule.batterys[programBean.type] as BatteryModule).model[element].position == i) {
                selectChargeBean.mode =
                    (info!!.deviceModule.batterys[programBean.type] as BatteryModule).model[element] as BatteryItemModule
                break
            }
        }
        bundle.putSerializable("select", selectChargeBean)
        bundle.putSerializable("BEAN", programBean)
        bundle.putBoolean("IS_EDIT", true)
        startActivity(ProgramEditActivity::class.java, bundle)
    }

    /**
     * After deleting, waits 200 ms and re-runs onResume. This reloads the arrays and rebuilds the
     * list from the repository, and it also repeats the callback registration.
     */
    fun delete(programBean: ProgramBean) {
        repository!!.delProgramBean(programBean)

        delay({
            onResume()
        },200)
    }
}
