/*
 * Builds a list of item view models from the current channel's voltage and resistance arrays on
 * the repository's machine bean, and publishes it through mDatas, with nullVisible showing the
 * empty state. onResume registers a property-change callback on that bean and onPause removes it,
 * so the callback only reacts between the two; onPause relies on onResume having set info.
 * Property id 6 clears the list and starts a new query through selectPort. Property id 7 hides the
 * progress and rebuilds the list. selectPort schedules a voltage query after 500 ms unless the
 * channel state is 1, 3 or 4.
 */
package com.lorririx.skyrccharge.model.main.info

import android.app.Application
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.data.Repository

class InfoViewModel : BaseViewModel<Repository>() {
    var flag = 0
    private var info: MachineBean? = null
    var sendSuccess = false
    var nullVisible = ObservableInt(View.VISIBLE)
    var layoutId = R.layout.main_item_info
    var br = 60
    var mDatas: ObservableField<ArrayList<InfoItemViewModel>> = ObservableField()
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                // Property id 7 clears sendSuccess and hides the progress, then redraws the list
                // from the bean's current readings.
                7 -> {
                    sendSuccess = false
                    dismissProgress()
                    showDatas()
                }
                // Property id 6 empties the shown list first, so old readings disappear while the
                // progress shows and a fresh query is scheduled.
                6 -> {
                    val infoItemViewModel: MutableList<InfoItemViewModel> = ArrayList()
                    flag = 0
                    nullVisible.set(if (infoItemViewModel.size == 0) View.VISIBLE else View.GONE)
                    mDatas.set(infoItemViewModel as ArrayList<InfoItemViewModel>?)
                    sendSuccess = true
                    showProgress()
                    selectPort()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        info = repository!!.machine
    }

    override fun onResume() {
        super.onResume()
        info = repository!!.machine
        // Paired with the removal in onPause, so the callback is never registered while the screen
        // is paused.
        info!!.addOnPropertyChangedCallback(callback)
        selectPort()
        showDatas()
    }

    override fun onPause() {
        super.onPause()
        info!!.removeOnPropertyChangedCallback(callback)
        dismissProgress()
    }

    fun showDatas() {
        if (info == null) return
        val app = getApplication()
        val infoItemViewModel: MutableList<InfoItemViewModel> = ArrayList()
        val voltages = info!!.curChannel.voltages
        val v1 = app.getString(R.string.v1)

        var isMainCheck = false
        // Zero entries are skipped. The first kept entry becomes the main item, labelled as
        // battery voltage. Later entries keep their cell label and take colour INFO_COLORS[i - 1].
        // For example, [7400, 3700, 3700] gives a main item of "7.4" plus the unit string, then
        // cells 1 and 2 with colours 0 and 1.
        for (i in voltages.indices) {
            if (voltages[i] != null && voltages[i] == 0) {
                continue
            }
            val inv = InfoItemViewModel(this,
                ((voltages[i] as Number).toFloat() / 1000f).toString() + v1)
            val s = app.getString(R.string.cell) + " " + i
            inv.hint.set(s)
            if (!isMainCheck) {
                inv.hint.set(app.getString(R.string.battery_voltage))
                inv.isMainItem.set(true)
                isMainCheck = true
            } else {
                inv.res.set(Constant.INFO_COLORS[i - 1])
            }
            infoItemViewModel.add(inv)
        }

        val resistances = info!!.curChannel.resistances
        val MR = app.getString(R.string.MR)
        // Reset so the resistance section gets its own main item, chosen and coloured the same way
        // as the voltages but shown unscaled.
        isMainCheck = false
        for (i in resistances.indices) {
            if (resistances[i] != null && resistances[i] == 0f) continue
            val inv = InfoItemViewModel(this, (resistances[i]).toString() + MR)
            val s = app.getString(R.string.cell) + " " + i
            inv.hint.set(s)
            if (!isMainCheck) {
                isMainCheck = true
                inv.hint.set(app.getString(R.string.battery_resistance))
                inv.isMainItem.set(true)
            } else {
                inv.res.set(Constant.INFO_COLORS[i - 1])
            }
            infoItemViewModel.add(inv)
        }
        nullVisible.set(if (infoItemViewModel.size == 0) View.VISIBLE else View.GONE)
        mDatas.set(infoItemViewModel as ArrayList<InfoItemViewModel>?)
    }

    fun selectPort() {
        // In states 1, 3 and 4, any pending delayed query is cancelled and none is scheduled. In
        // other states, the pending one is cancelled before a new one is queued.
        if (info!!.curChannel.state == 1 || info!!.curChannel.state == 3 || info!!.curChannel.state == 4) {
            cancelDelay()
        } else {
            cancelDelay()
            delay({
                showProgress(getApplication().getString(R.string.waitmsg))
                repository!!.queryVoltageInfo(info)
            }, 500)
        }
    }
}
