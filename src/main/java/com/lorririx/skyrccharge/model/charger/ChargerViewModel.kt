/*
 * Drives a charger slot-settings screen. It loads the machine from the repository, titles the
 * screen with the saved slot, and lets the user switch the selection between that slot and
 * position 4. Saving shows progress, writes the chosen position into the machine's setting and
 * sends it through the repository. A callback registered on the machine in initData reacts to
 * property ids 27, 28 and 29, and onDestory removes it. The screen therefore depends on the
 * machine object raising those ids.
 */
package com.lorririx.skyrccharge.model.charger

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.Action0
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.view.ToolbarViewModel

class ChargerViewModel : ToolbarViewModel() {

    var info: MachineBean?

    var currentPosition: ObservableInt

    var questChargerSuccess: SingleLiveData<Void>

    var showMode: SingleLiveData<Void>

    /**
     * The lambda reads showMode only when the command runs, which is after init has assigned it.
     */
    var showModeCommand: BindingCommand<*> = BindingCommand<Void>(Action0 { showMode.call() })

    var changeMode: BindingCommand<*>

    @JvmField
    var changeSave: BindingCommand<*>

    init {
        info = repository!!.machine
        currentPosition = ObservableInt()
        questChargerSuccess = SingleLiveData<Void>()
        showMode = SingleLiveData<Void>()

        // Position 4 selects all slots; toggles between it and the saved slot
        changeMode = BindingCommand<Void?>(Action0 {
            if (currentPosition.get() == 4) {
                currentPosition.set(info!!.setting!!.position)
            } else {
                currentPosition.set(4)
            }
        })

        changeSave = BindingCommand<Void?>(Action0 {
            showProgress()
            // The position is stored before sending, so the repository gets the new value. Handler
            // 27 also reads this value to choose which lists to clear.
            info!!.setting!!.position = currentPosition.get()
            repository!!.settingParametersForNC2200(repository!!.machine, info!!.setting)
        })
    }

    override fun initData() {
        info = repository!!.machine
        // The displayed slot number is one-based: a saved position of 2 shows 3.
        setTitleText(getString(R.string.slot) + (info!!.setting!!.position + 1) + " " + getString(R.string.setting))
        setLeftIconVisible(View.VISIBLE)

        currentPosition.set(info!!.setting!!.position)

        // The callback is registered before the query is sent, so the reply to that query can
        // reach it.
        info!!.addOnPropertyChangedCallback(callback)
        repository!!.querySettingParametersForNC2200(repository!!.machine, info!!.setting)
    }

    override fun onResume() {
        super.onResume()
        info = repository!!.machine
    }

    override fun onDestory() {
        super.onDestory()

        info?.removeOnPropertyChangedCallback(callback)
    }

    override fun leftIconOnClick() {
        finish()
    }

    /**
     * Modes 0, 1 and any unmatched mode all return the current label.
     */
    fun setValueTitle(mode: Int): String {
        var value = getString(R.string.current)
        when (mode) {
            0 -> {
                value = getString(R.string.current)
            }
            1 -> {
                value = getString(R.string.current)
            }
            2 -> {
                value = getString(R.string.CurrentLabel3)
            }
            3 -> {
                value = getString(R.string.capacity)
            }
        }
        return value
    }

    /**
     * Currents are divided by 1000 and shown with one decimal, so chargeE 1500 gives "1.5 A". Mode
     * 2 with 1500 and 500 gives "1.5 A/0.5 A", and mode 3 prints capacity as is. String.format
     * uses the default locale, so the decimal separator can be a comma.
     */
    fun setValue(mode: Int, chargeE: Int, dischargeE: Int, capacity: Int): String {
        var value: String
        when (mode) {
            0 -> {
                value = String.format("%.1f", chargeE.toFloat() / 1000)
                value += " A"
            }
            1 -> {
                value = String.format("%.1f", dischargeE.toFloat() / 1000)
                value += " A"
            }
            2 -> {
                value = String.format("%.1f", chargeE.toFloat() / 1000)
                value +=" A/"
                value += String.format("%.1f", dischargeE.toFloat() / 1000)
                value +=" A"
            }
            3 -> {
                value = "$capacity mAh"
            }
            else -> {
                value = String.format("%.1f", chargeE.toFloat() / 1000)
                value += " A"
            }
        }
        return value
    }

    /**
     * Every branch dereferences info, setting and ncs with !!, so a missing value throws.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                // Settings written: clear the lists of the affected slots and close
                27 -> {
                    if (info!!.setting!!.position == 4) {
                        info!!.ncs!![0]!!.clearList(false)
                        info!!.ncs!![1]!!.clearList(false)
                        info!!.ncs!![2]!!.clearList(false)
                        info!!.ncs!![3]!!.clearList(false)
                    } else {
                        // The saved position is used directly as the index into ncs.
                        info!!.ncs!![info!!.setting!!.position]!!.clearList(false)
                    }
                    dismissProgress()
                    finish()
                }
                28 -> {
                    questChargerSuccess.call()
                }
                29 -> {
                    // Unlike id 27, this clears all four lists with true, whatever position is
                    // saved.
                    info!!.ncs!![0]!!.clearList(true)
                    info!!.ncs!![1]!!.clearList(true)
                    info!!.ncs!![2]!!.clearList(true)
                    info!!.ncs!![3]!!.clearList(true)
                }
                else -> {
                }
            }
        }
    }

}
