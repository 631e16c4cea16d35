/*
 * Backs a charger's settings screen by turning the shared machine record from the repository into
 * display strings for each setting, and by raising one-shot events that tell the view which picker
 * dialog to open. initData builds the label arrays, subscribes to the machine record and asks the
 * repository for the system settings. Those settings come back through the property callback,
 * which turns the device values into array indexes and labels. While the screen is resumed,
 * updateWorkState polls the repository every second to refresh isWorking, which blocks the mode
 * and firmware actions, and onPause or onDestory cancel that polling.
 */
package com.lorririx.skyrccharge.model.nc3000_228

import android.os.Bundle
import android.util.Log

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.model.password.PasswordActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

import java.util.Locale

class Nc228SettingViewModel : ToolbarViewModel() {

    var info: MachineBean? = repository.machine
    var sleepTime: ObservableString = ObservableString()
    var workMode: ObservableString = ObservableString()
    var tempUnit: ObservableString = ObservableString()
    var systemBeep: ObservableString = ObservableString()
    var notifyBeep: ObservableString = ObservableString()
    var endNotifyBeep: ObservableString = ObservableString()
    var lcd: ObservableString = ObservableString()
    var fwVersion: ObservableString = ObservableString()
    var modeDialog: SingleLiveData<Void> = SingleLiveData()
    var sleepTimeDialog: SingleLiveData<Void> = SingleLiveData()
    var tempDialog: SingleLiveData<Void> = SingleLiveData()
    var systemBeepDialog: SingleLiveData<Void> = SingleLiveData()
    var notifyBeepDialog: SingleLiveData<Void> = SingleLiveData()
    var endNotifyBeepDialog: SingleLiveData<Void> = SingleLiveData()
    var lcdDialog: SingleLiveData<Void> = SingleLiveData()
    var showResetDialog: SingleLiveData<Void> = SingleLiveData()
    /**
     * Each position field is an index into its matching label array, except lcdPosition, which is
     * one above its index in lcdArray.
     */
    var lcdPosition: Int = 1
    var modePosition: Int = 1
    var notifyBeepPosition: Int = 0
    var endNotifyBeepPosition: Int = 0
    lateinit var tempArray: Array<String>
    lateinit var volumeArray: Array<String>
    lateinit var endNotifyArray: Array<String>
    lateinit var lcdArray: Array<String>
    lateinit var modeArray: Array<String>
    var systemBeepPosition: Int = 0
    var sleepTimePosition: Int = 0
    var haveNewVer: ObservableBoolean = ObservableBoolean(false)
    var isWorking = ObservableBoolean(false)
    lateinit var sleepTimeArray: Array<String>
    /**
     * Runs parallel to sleepTimeArray: the device reports minutes, and the index of the matching
     * minute value picks the label.
     */
    lateinit var sleepTimeIntArray: Array<Int>
    var tempPosition: Int = 0
    override fun initData() {
        super.initData()
        info = repository.getMachine()
        setTitleText(getString(R.string.setting))
        info!!.addOnPropertyChangedCallback(callback)
        // Formats the version with two decimals under Locale.US, so a version of 1.5 shows as
        // "1.50" in every locale.
        fwVersion.set(java.lang.String.format(Locale.US, "%.2f", repository.machine!!.ver))
        tempArray = arrayOf("℃", "℉")
        volumeArray = arrayOf(getString(R.string.off), getString(R.string.low), getString(R.string.middle), getString(R.string.high))
        endNotifyArray = arrayOf(getString(R.string.once_capital), getString(R.string.repeat_capital))
        lcdArray = arrayOf(getString(R.string.low), getString(R.string.middle), getString(R.string.high))
        modeArray = arrayOf(getString(R.string.major), getString(R.string.Simple))
        sleepTimeArray = arrayOf(getString(R.string.off), "1 " + getString(R.string.min), "3 " + getString(R.string.min), "5 " + getString(R.string.min),
                "10 " + getString(R.string.min), "15 " + getString(R.string.min), "30 " + getString(R.string.min),
                "60 " + getString(R.string.min), "120 " + getString(R.string.min))
        sleepTimeIntArray = arrayOf(0, 1, 3, 5, 10, 15, 30, 60, 120)
        // The unit comes from the app-wide Constant flag rather than from the device, so index 0
        // means Celsius and index 1 means Fahrenheit.
        tempPosition = if (Constant.sIsCentigrade) 0 else 1
        tempUnit.set(tempArray[tempPosition])
        // The reply arrives later through the callback under property id 31, which fills in the
        // remaining labels.
        repository.querySystemSetting(repository.machine)
        haveNewVer.set(info!!.isHaveNewVer)
        if (info != null) {
            var isWorkingFla = false
            // The charger counts as working if any of the first eight slots has a nonzero error
            // state or a nonzero charger status, and the loop stops at the first such slot.
            for (i in 0..7) {
                isWorkingFla =
                    if (info!!.ncs[i].errorState == 0) info!!.ncs[i].chargerStatu != 0 else true
                if (isWorkingFla) break
            }
            isWorking.set(isWorkingFla)
        }
    }

    fun updateWorkState() {
        // Each run schedules the next one, so polling repeats every 1000 ms until cancelDelay
        // stops it in onPause or onDestory.
        delay({
            if (null != info) {
                info = repository.machine
                // Refreshes the slot data on the machine record before the working check reads it.
                repository.getNc228Data(info)
                var isWorkingFla = false
                for (i in 0..7) {
                    isWorkingFla =
                        if (info!!.ncs[i].errorState == 0) info!!.ncs[i].chargerStatu != 0 else true
                    if (isWorkingFla) break
                }
                isWorking.set(isWorkingFla)
            }
            updateWorkState()
        }, 1000L)
    }

    override fun onResume() {
        super.onResume()
        updateWorkState()
        // Reloads the machine record from the repository, so a firmware update or version change
        // made on another screen shows when the user returns.
        info = repository.machine
        info!!.addOnPropertyChangedCallback(callback)
        haveNewVer.set(info!!.isHaveNewVer)
        fwVersion.set(java.lang.String.format(Locale.US, "%.2f", info!!.ver))
    }

    override fun onPause() {
        super.onPause()
        cancelDelay()
    }

    override fun onDestory() {
        super.onDestory()
        cancelDelay()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    //模式设置
    var modeCammand = BindingCommand<Void>({
        // Changing the mode is ignored while any slot is working.
        if (isWorking.get()) return@BindingCommand
        modeDialog.call()
    })

    //休眠设置
    var sleepTimeCammand = BindingCommand<Void>({
        sleepTimeDialog.call()
    })

    //温度设置
    var tempUnitCammand = BindingCommand<Void>({
        tempDialog.call()
    })

    //提示音设置
    var systemBeepCammand = BindingCommand<Void>({
        systemBeepDialog.call()
    })

    //通知音设置
    var notifyBeepCammand = BindingCommand<Void>({
        notifyBeepDialog.call()
    })

    //充放结束提醒音设置
    var endNotifyBeepCammand = BindingCommand<Void>({
        // Position 0 of volumeArray is the "off" label, so the end-of-charge sound cannot be
        // changed while notification sounds are off.
        if (notifyBeepPosition == 0) {
            return@BindingCommand
        }
        endNotifyBeepDialog.call()
    })

    //更改密码
    var changePwdCammand = BindingCommand<Void>({
        val bundle = Bundle()
        // IS_EDIT set to 2 is passed on to PasswordActivity as the mode it should open in.
        bundle.putInt("IS_EDIT", 2)
        startActivity(PasswordActivity::class.java, bundle)
    })

    //LCD设置
    var lcdCammand = BindingCommand<Void>({ lcdDialog.call() })
    //固件升级
    var fwVersionCammand = BindingCommand<Void>({
        if (isWorking.get()) {
            toast(R.string.stop_working_to_upgrade)
            return@BindingCommand
        }
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 64)
        // The isHaveNewVer flag chooses between the two update screens, and UPGRADE_SIZE goes
        // along in the bundle.
        startActivity(if (info!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java, bundle)
    })
    //恢复出厂设置
    var factoryResetCammand = BindingCommand<Void>({
        showResetDialog.call()
    })
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                // progress finished
                30 -> dismissProgress()
                // system settings received from the device
                31 -> {
                    // A device value with no match in sleepTimeIntArray leaves sleepTimePosition
                    // at its previous value; for example, 15 matches index 5 and shows the label
                    // "15 min".
                    for (i in 0 until sleepTimeIntArray.size) {
                        if (sleepTimeIntArray[i] == info!!.sleepTime) {
                            sleepTimePosition = i
                            break
                        }
                    }
                    // The device values are used directly as array indexes, so for example a
                    // systemBeep of 2 selects the "middle" label from volumeArray.
                    systemBeepPosition = info!!.systemBeep
                    modePosition = info!!.mode
                    notifyBeepPosition = info!!.notifyBeep
                    endNotifyBeepPosition = info!!.endNotifyBeep
                    lcdPosition = info!!.lcd
                    Log.e("xxxx---callback", " sleepTime:$sleepTimePosition systemBeep:$systemBeepPosition" + "    notifyBeep:$notifyBeepPosition" + "    notifyBeep:$notifyBeepPosition" + "    lcd:$lcdPosition")
                    sleepTime.set(sleepTimeArray[sleepTimePosition])
                    systemBeep.set(volumeArray[systemBeepPosition])
                    workMode.set(modeArray[modePosition])
                    notifyBeep.set(volumeArray[notifyBeepPosition])
                    endNotifyBeep.set(endNotifyArray[endNotifyBeepPosition])
                    // The device reports LCD brightness from 1 to 3, while lcdArray is indexed
                    // from 0; a value of 0 is treated as 1. For example, 3 maps to index 2,
                    // "high", and 0 maps to index 0, "low".
                    if (lcdPosition == 0) lcdPosition = 1
                    lcd.set(lcdArray[lcdPosition - 1])
                    dismissProgress()
                }
                // factory reset done
                32 -> {
                    repository.setPassword(info, "5793")
                    repository.setIsInitialLoad(info, true)
                    // After the reset, the screen closes once the password and first-load flag
                    // have been set on the record.
                    finish()
                    dismissProgress()
                }
            }
        }
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    /**
     * The progress indicator stays up until the callback hides it when property id 30 or 31
     * arrives.
     */
    fun setNc3000SystemSetting() {
        showProgress()
        repository.setMc5000SystemSetting(info)
    }
}
