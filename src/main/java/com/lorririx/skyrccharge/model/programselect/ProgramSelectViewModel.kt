/*
 * View model for choosing a program. It loads the current machine from the repository into info
 * when initialised and loads it again on every resume. It sets two device flags once in initData,
 * from the machine's deviceType compared with d750 and type230. The layout binds nextCommand,
 * which fires the value-less next event for an observer to act on.
 */
package com.lorririx.skyrccharge.model.programselect

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.view.ToolbarViewModel

class ProgramSelectViewModel : ToolbarViewModel() {

    // Observes the current machine as a dependency; the value itself is set in initData
    var info = ObservableField<MachineBean>(*arrayOf<Observable>(repository!!.getMachine()))

    var next = SingleLiveData<Void>()
    var is201Device = ObservableBoolean()
    var is230Device = ObservableBoolean()

    override fun initData() {
        super.initData()
        repository = repository
        info.set(repository!!.getMachine())
        // The flags are set only here, so a different machine picked up on a later resume leaves
        // them unchanged; a null machine throws here.
        is201Device.set(info.get()!!.deviceType == DeviceType.d750)
        is230Device.set(info.get()!!.deviceType == DeviceType.type230)
        setTitleText(getApplication().getString(R.string.edit))
    }

    override fun onResume() {
        super.onResume()
        repository = repository
        info.set(repository!!.getMachine())
    }

    var nextCommand = BindingCommand<Void>(BindingAction {
        next.call()
    })
}
