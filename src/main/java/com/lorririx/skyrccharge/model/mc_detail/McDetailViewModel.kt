/*
 * Holds the machine and the charger entry shown on the detail screen and keeps them refreshed.
 * initData selects the first entry whose chargerStatu is nonzero. onResume starts a 250 ms polling
 * loop and attaches a property callback that raises notifyLine for the activity. clickItem moves
 * that callback to another active entry, and onStop clears isResume and cancels the pending delay.
 */
package com.lorririx.skyrccharge.model.mc_detail

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.NcBean
import com.lorririx.skyrccharge.view.ToolbarViewModel

class McDetailViewModel : ToolbarViewModel() {
    var isResume=false
    var position:Long=0
    val device = ObservableField<MachineBean>()
    val ncBean = ObservableField<NcBean>()
    val notifyLine=SingleLiveData<Void>()
    val repick=SingleLiveData<Void>()
    //实时更改
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                // Only property id 25 leads to a redraw; other property changes on the bean are
                // ignored.
                25 -> {
                    notifyLine.call()
                }
            }
        }
    }
    override fun initData() {
        super.initData()
        setTitleText(getString(com.lorririx.skyrccharge.R.string.details))
        //初始化时，直接获取已添加的数据
        device.set(repository.machine)
        // The return leaves initData at the first entry with a nonzero chargerStatu. If no entry
        // matches, ncBean stays null.
        device.get()!!.ncs!!.forEachIndexed { _, ncBean ->
            if (ncBean.chargerStatu != 0) {
                this.ncBean.set(ncBean)
                return
            }
        }
    }
    override fun onResume() {
        super.onResume()
        isResume=true
        getData()
        try {
            // The try catches the null case, where initData found no active entry and there is
            // nothing to observe.
            ncBean.get()!!.addOnPropertyChangedCallback(callback)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        isResume=false
        cancelDelay()
        if(device.get()!=null)device.get()!!.removeOnPropertyChangedCallback(callback)

    }
    /**
     * Reschedules itself every 250 ms until onStop's cancelDelay ends the loop. Requests go out only
     * while resumed with a device set. The index cycles 0, 1, 2, 3.
     */
    fun getData(){
        if (device.get() != null&&isResume) {
            // position keeps growing across calls and is reduced modulo 4 before the Int
            // conversion, so the index stays in range however long polling runs.
            repository.getNc300Data(device.get()!!, (position++%4).toInt())
        }
        delay({
            getData()
        },250)
    }
    var repickClick=BindingCommand<Void>{
        repick.call()
    }
    //点击切换充电器数据
    fun clickItem(item:Int){
        // Indexing past the end of ncs throws. Entries with a zero chargerStatu are ignored and
        // the current selection stays.
        val bean = device.get()!!.ncs!![item]
        if (bean.chargerStatu != 0) {
            // Detaching the old bean first means only the shown entry's changes can raise
            // notifyLine.
            if(ncBean.get()!=null)ncBean.get()!!.removeOnPropertyChangedCallback(callback)
            this.ncBean.set(bean)
            ncBean.get()!!.addOnPropertyChangedCallback(callback)
            // notifyLine is raised directly so the chart switches at once instead of waiting for
            // the new bean to change.
            notifyLine.call()
        }
    }
}
