/*
 * Lets the user map the temperature sensor channels of the stored machine to charger ports. setUI
 * reads up to two TempBeans from the repository's machine, shows one row per sensor and fills four
 * port strings with stored ports or defaults 1 to 4, also recording them in totalPort and
 * totalTitlePort. Each port command stores the tapped channel's port, sensor name and prefix in
 * the cur fields, then fires tempPortDialog. Saving writes totalPort back into the beans by index
 * and updates the repository before closing.
 */
package com.lorririx.skyrccharge.model.mc5000

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.TempBean
import com.lorririx.skyrccharge.view.ToolbarViewModel

class TempPortSetViewModel : ToolbarViewModel() {
    /**
     * Read here, then again in initData and onResume, so setUI and setDatabase use the
     * repository's latest machine.
     */
    var info: MachineBean? = repository!!.machine
    var temp1Visibility: ObservableBoolean = ObservableBoolean(false)
    var temp2Visibility: ObservableBoolean = ObservableBoolean(false)
    var tempName1: ObservableString = ObservableString("")
    var tempName2: ObservableString = ObservableString("")
    var port1: ObservableString = ObservableString("")
    var port2: ObservableString = ObservableString("")
    var port3: ObservableString = ObservableString("")
    var port4: ObservableString = ObservableString("")
    /**
     * Order is first sensor A, first sensor B, second sensor A, second sensor B; setDatabase reads
     * indices 0 to 3 in that layout.
     */
    var totalPort: ArrayList<Int> = ArrayList()
    /**
     * Holds the same port observables as totalPort, in the same order.
     */
    var totalTitlePort: ArrayList<ObservableString> = ArrayList()
    /**
     * Set by the port commands just before tempPortDialog fires, so the dialog's observer can read
     * which channel was tapped.
     */
    var curName: String = ""
    var curPort: Int = 0
    var curTempPort: String = ""
    /**
     * Carries no payload; observers read curName, curPort and curTempPort instead.
     */
    var tempPortDialog: SingleLiveData<Void> = SingleLiveData()
    override fun initData() {
        super.initData()
        info = repository!!.machine
        setTitleText(getString(R.string.temp_aisle_setting))
        setRightText(getString(R.string.save))
        setUI()
    }

    override fun rightTextOnClick() {
        super.rightTextOnClick()
        // Runs before finish so the ports are stored while the screen is still open.
        setDatabase()
        finish()
    }

    fun setUI() {
        // Any index other than 0 reads the second bean, so only two sensors map to ports.
        val tempBeans: ArrayList<TempBean> = info!!.tempBeans
        // Cleared first so calling setUI again does not append duplicate ports.
        totalPort.clear()
        totalTitlePort.clear()
        // An unassigned port (0) falls back to the default port for that channel
        for (i in tempBeans.indices) {
            if (i == 0) {
                temp1Visibility.set(true)
                tempName1.set(tempBeans[0].tempName)
                // A stored port of 0 shows the channel default, so aToPort 0 gives "1", while
                // aToPort 3 gives "3".
                if (tempBeans[0].getaToPort() == 0) {
                    port1.set("1")
                } else {
                    port1.set(tempBeans[0].getaToPort().toString())
                }
                // The string was set just above from a number, so the non-null assertion and toInt
                // hold here.
                totalPort.add(port1.get()!!.toInt())
                totalTitlePort.add(port1)
                if (tempBeans[0].getbToPort() == 0) {
                    port2.set("2")
                } else {
                    port2.set(tempBeans[0].getbToPort().toString())
                }

                totalPort.add(port2.get()!!.toInt())
                totalTitlePort.add(port2)
            } else {
                temp2Visibility.set(true)
                tempName2.set(tempBeans[1].tempName)
                if (tempBeans[1].getaToPort() == 0) {
                    port3.set("3")
                } else {
                    port3.set(tempBeans[1].getaToPort().toString())
                }
                totalPort.add(port3.get()!!.toInt())
                totalTitlePort.add(port3)
                if (tempBeans[1].getbToPort() == 0) {
                    port4.set("4")
                } else {
                    port4.set(tempBeans[1].getbToPort().toString())
                }
                totalPort.add(port4.get()!!.toInt())
                totalTitlePort.add(port4)
            }
        }
    }

    fun setDatabase() {
        // With one sensor only totalPort[0] and totalPort[1] are read.
        for (i in info!!.tempBeans.indices) {
            if (i == 0) {
                info!!.tempBeans[0].setaToPort(totalPort[0])
                info!!.tempBeans[0].setbToPort(totalPort[1])
            } else {
                info!!.tempBeans[1].setaToPort(totalPort[2])
                info!!.tempBeans[1].setbToPort(totalPort[3])
            }
        }
        // Persists the whole machine with its updated beans.
        repository.updateDevices(info)
    }

    override fun onResume() {
        super.onResume()
        info = repository!!.machine
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestory() {
        super.onDestory()
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    fun setPort(port: Int) {
        // The port argument is not used; only the event fires.
        tempPortDialog.call()
    }

    var setPort1Cammand = BindingCommand<Void>({
        // An empty port string leaves curPort at its previous value.
        if (!TextUtils.isEmpty(port1.get())) {
            curPort = port1.get()!!.toInt()
        }
        curName = tempName1.get().toString()
        // The prefix marks the sensor's channel: A for ports 1 and 3, B for ports 2 and 4.
        curTempPort = "A="
        tempPortDialog.call()
    })
    var setPort2Cammand = BindingCommand<Void>({
        if (!TextUtils.isEmpty(port2.get())) {
            curPort = port2.get()!!.toInt()
        }
        curTempPort = "B="
        // Port 2 is the first sensor's B channel, so it uses tempName1.
        curName = tempName1.get().toString()
        tempPortDialog.call()
    })
    var setPort3Cammand = BindingCommand<Void>({
        if (!TextUtils.isEmpty(port3.get())) {
            curPort = port3.get()!!.toInt()
        }
        curTempPort = "A="
        curName = tempName2.get().toString()
        tempPortDialog.call()
    })
    var setPort4Cammand = BindingCommand<Void>({
        if (!TextUtils.isEmpty(port4.get())) {
            curPort = port4.get()!!.toInt()
        }
        curTempPort = "B="
        curName = tempName2.get().toString()
        tempPortDialog.call()
    })
}
