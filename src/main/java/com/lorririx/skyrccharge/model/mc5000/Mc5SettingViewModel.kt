/*
 * Backs a charger settings screen. It loads the machine record from the repository and fills the
 * label arrays in initData. Whenever the record reports a property change through callback, it
 * turns the record's numeric fields into display strings. Click commands either fire one-shot
 * dialog events for the screen to show or start other activities, while setMc5000SystemSetting
 * sends edited values back through the repository. The callback is attached in initData and
 * onResume and detached in onStop and onDestory, and onResume also starts a repeating data request
 * that runs while isResume stays true.
 */
package com.lorririx.skyrccharge.model.mc5000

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

class Mc5SettingViewModel : ToolbarViewModel() {
    /**
     * Read once at construction and read again in initData and onResume, so the callback is
     * attached to the record the repository returns at that moment.
     */
    var info: MachineBean? = repository.getMachine()

    /**
     * Index into tempArray, where 0 is ℃ and 1 is ℉; initData sets it from Constant.sIsCentigrade.
     */
    var tempPosition = 0
    lateinit var tempArray: Array<String>
    lateinit var volumeArray: Array<String>
    /**
     * Minute values that match sleepTimeArray index for index. The callback searches this array
     * for the record's sleepTime to pick the label, so sleepTime 15 matches index 5 and shows the
     * 15-minute label.
     */
    lateinit var sleepTimeIntArray: Array<Int>
    lateinit var sleepTimeArray: Array<String>
    lateinit var endNotifyArray: Array<String>
    lateinit var lcdArray: Array<String>
    lateinit var warningArray: Array<String>

    /**
     * The positions hold raw values read from the record and are used as indices into the label
     * arrays; notifyBeepPosition also gates endNotifyBeepCammand.
     */
    var systemBeepPosition = 0
    var sleepTimePosition = 0
    var notifyBeepPosition = 0
    var endNotifyBeepPosition = 0
    /**
     * Defaults to 1 because lcdArray is read at lcdPosition - 1, so 1 selects the first label.
     */
    var lcdPosition = 1
    /**
     * 1 selects the off label in warningArray; the callback sets 0 whenever the record's warning
     * is nonzero.
     */
    var warningPosition = 1

    var tempUnit: ObservableString
    var systemBeep: ObservableString // 系统哔声音量
    var sleepTime: ObservableString //休眠时间
    var notifyBeep: ObservableString //步骤通知音量
    var endNotifyBeep: ObservableString // 整个过程结束音量
    var lcd: ObservableString // 亮度
    var warning: ObservableString // 危险
    var fwVersion: ObservableString // 固件版本

    var systemBeepDialog: SingleLiveData<Void> // 系统哔声音量
    var sleepTimeDialog: SingleLiveData<Void> // 休眠时间
    var notifyBeepDialog: SingleLiveData<Void> // 步骤通知音量
    var endNotifyBeepDialog: SingleLiveData<Void> // 整个过程结束音量
    var lcdDialog: SingleLiveData<Void> // 亮度
    var warningDialog: SingleLiveData<Void> //危险
    var showResetDialog: SingleLiveData<Void> // 重置弹框
    var tempDialog: SingleLiveData<Void>
    var tempMaxDialog: SingleLiveData<Void>

    /**
     * Set true in onResume and false in onStop; pollNc300 checks it on every tick, so stopping the
     * screen ends the polling chain.
     */
    var isResume = false
    var haveNewVer = ObservableBoolean(false)

    /**
     * True only after the callback sees a sleepTime other than -1.
     */
    var isShowSleepTime = ObservableBoolean(false)

    var tempSwitchStr: ObservableString
    var tempUnitStr: ObservableString


    init {
        tempUnit = ObservableString()
        systemBeep = ObservableString()
        sleepTime = ObservableString()
        notifyBeep = ObservableString()
        endNotifyBeep = ObservableString()
        lcd = ObservableString()
        warning = ObservableString()
        fwVersion = ObservableString()

        systemBeepDialog = SingleLiveData()
        sleepTimeDialog = SingleLiveData()
        notifyBeepDialog = SingleLiveData()
        endNotifyBeepDialog = SingleLiveData()
        lcdDialog = SingleLiveData()
        warningDialog = SingleLiveData()
        showResetDialog = SingleLiveData()
        tempDialog = SingleLiveData()
        tempMaxDialog = SingleLiveData()

        tempSwitchStr = ObservableString("")
        tempUnitStr = ObservableString("℃")

        }


    var systemBeepCammand = BindingCommand<Void>() {
            systemBeepDialog.call()
    }  // 系统哔声音量

    var sleepTimeCammand = BindingCommand<Void>() {
        sleepTimeDialog.call()
    }

    var notifyBeepCammand = BindingCommand<Void>() {
        notifyBeepDialog.call()
    }

    var endNotifyBeepCammand = BindingCommand<Void>() {
        // The end-of-process sound dialog is not offered while the step notification volume is at
        // index 0, the off entry of volumeArray.
        if (notifyBeepPosition == 0) {
            return@BindingCommand
        }
        endNotifyBeepDialog.call()
    }

    var changePwdCammand = BindingCommand<Void>() {
        val bundle = Bundle()
        bundle.putInt("IS_EDIT", 2)
        startActivity(PasswordActivity::class.java, bundle)
    }

    var lcdCammand = BindingCommand<Void>() {
        lcdDialog.call()
    }

    var fwVersionCammand = BindingCommand<Void>() {

        if (info != null) {
            var canNotUpgrade = false
            // Checks the four channel entries in ncs. Any channel with a nonzero errorState or
            // chargerStatu blocks the upgrade, and the loop stops at the first such channel.
            for (i in 0..3) {
                canNotUpgrade = (info!!.ncs[i].errorState != 0) || (info!!.ncs[i].chargerStatu != 0)
                if (canNotUpgrade) {
                    break
                }
            }
            if (canNotUpgrade) {
                toast(R.string.stop_working_to_upgrade)
                return@BindingCommand
            }
        }
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", 196)
        // isHaveNewVer picks which update activity opens; both receive the same UPGRADE_SIZE
        // bundle.
        startActivity(
            if (info!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java,
            bundle
        )
    }

    var factoryResetCammand = BindingCommand<Void>() {
        showResetDialog.call()
    }

    var tempUnitCammand = BindingCommand<Void>() {
        tempDialog.call()
    }

    var tempMaxCammand = BindingCommand<Void>() {
        tempMaxDialog.call()
    }

    var tempPortCammand = BindingCommand<Void>() {
        startActivity(TempPortSetActivity::class.java)
    }


    /**
     * Reacts to changes on the machine record by property id; ids 30 and 53 only close the
     * progress indicator.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                30 -> {
                    dismissProgress()
                }
                31 -> {
                    // A sleepTime of -1 hides the value and leaves sleepTimePosition unchanged.
                    // Otherwise the matching index is stored, and a value not found in
                    // sleepTimeIntArray also keeps the previous index.
                    if (info!!.sleepTime != -1) {
                        isShowSleepTime.set(true)
                        for (i in sleepTimeIntArray.indices) {
                            if (sleepTimeIntArray[i] == info!!.sleepTime) {
                                sleepTimePosition = i
                                break
                            }
                        }
                    }else{
                        isShowSleepTime.set(false)
                    }
                    systemBeepPosition = info!!.systemBeep
                    notifyBeepPosition = info!!.notifyBeep
                    endNotifyBeepPosition = info!!.endNotifyBeep
                    lcdPosition = info!!.lcd
                    Log.e("xxxx---callback"," sleepTime:"+sleepTimePosition+" systemBeep:"+systemBeepPosition+"    notifyBeep:"+notifyBeepPosition+"    notifyBeep:"+notifyBeepPosition+"    lcd:"+lcdPosition)
                    // The record's values are used directly as array indices, so systemBeep and
                    // notifyBeep must be 0 to 3 and endNotifyBeep 0 or 1.
                    systemBeep.set(volumeArray[systemBeepPosition])
                    sleepTime.set(sleepTimeArray[sleepTimePosition])
                    notifyBeep.set(volumeArray[notifyBeepPosition])
                    endNotifyBeep.set(endNotifyArray[endNotifyBeepPosition])
                    // brightness levels start at 1, the array at 0
                    if (lcdPosition == 0) {
                        lcdPosition = 1
                    }
                    lcd.set(lcdArray[lcdPosition - 1])
                    // Any nonzero warning maps to index 0, the warn-on label, and 0 maps to the
                    // off label.
                    warningPosition = if (info!!.warning != 0) 0 else 1
                    warning.set(warningArray[warningPosition])
                    dismissProgress()
                }
                53 -> {
                    dismissProgress()
                }
                32 -> {
                    // For id 32 the repository stores a fixed password and marks the machine for
                    // initial load, then the screen closes.
                    repository.setPassword(info, "5793")
                    repository.setIsInitialLoad(info, true)
                    finish()
                    dismissProgress()
                }
            }

        }
    }

    override fun initData() {
        super.initData()
        info = repository.getMachine()
        setTitleText(getString(R.string.setting))
        info!!.addOnPropertyChangedCallback(callback)
        // Formats the version with two decimals in Locale.US, so the separator is a dot; for
        // example, 1.5 shows as 1.50.
        fwVersion.set(String.format(Locale.US, "%.2f", repository.getMachine()!!.ver))
        tempArray = arrayOf("℃", "℉")
        volumeArray = arrayOf(
            getString(R.string.off),
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )
        endNotifyArray = arrayOf(getString(R.string.once_capital), getString(R.string.repeat_capital))
        lcdArray = arrayOf(getString(R.string.low), getString(R.string.middle), getString(R.string.high))
        warningArray = arrayOf(getString(R.string.warn_on), getString(R.string.off))
        sleepTimeArray = arrayOf(
            getString(R.string.off),
            "1 " + getString(R.string.min),
            "3 " + getString(R.string.min),
            "5 " + getString(R.string.min),
            "10 " + getString(R.string.min),
            "15 " + getString(R.string.min),
            "30 " + getString(R.string.min),
            "60 " + getString(R.string.min),
            "120 " + getString(R.string.min)
        )
        sleepTimeIntArray = arrayOf(0, 1, 3, 5, 10, 15, 30, 60, 120)
        tempPosition = if (!Constant.sIsCentigrade) 1 else 0
        tempUnit.set(tempArray[tempPosition])
        // The settings query runs after all arrays are built, because the callback indexes them
        // when the reply arrives.
        repository.querySystemSetting(repository.getMachine())
        haveNewVer.set(info!!.isHaveNewVer)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        val machine = repository.getMachine()
        info = machine
        // Attaches the callback to the record fetched now, since onStop detached it from the
        // previous one.
        machine!!.addOnPropertyChangedCallback(callback)
        haveNewVer.set(info!!.isHaveNewVer)
        fwVersion.set(String.format(Locale.US, "%.2f", info!!.ver))
        heartBeat()
        // tempSwitch 1 shows the open label and any other value shows off; on the next line,
        // tempUnit 0 shows ℃ and any other value shows ℉.
        tempSwitchStr.set(getString(if (info!!.tempSwitch == 1) R.string.curve_open else R.string.off))
        tempUnitStr.set(if (info!!.tempUnit == 0) "℃" else "℉")
    }

    override fun onStop() {
        super.onStop()
        isResume = false
        if (info != null) {
            info!!.removeOnPropertyChangedCallback(callback)
        }
    }

    override fun onDestory() {
        super.onDestory()
        // Detaches the callback again when the view model is destroyed; info must be non-null at
        // this point.
        info!!.removeOnPropertyChangedCallback(callback)
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    fun setMc5000SystemSetting() {
        showProgress()
        // Shows progress before sending; the callback closes it when the record reports one of its
        // handled ids.
        repository.setMc5000SystemSetting(info)
    }

    private var heartBeatToken = 0

    // polls the charger every 2 seconds while the screen is resumed
    fun heartBeat() {
        // Incrementing the token makes any earlier chain stop at its next tick, so repeated
        // onResume calls leave only the newest chain polling.
        heartBeatToken++
        pollNc300(heartBeatToken)
    }

    private fun pollNc300(token: Int) {
        if (token != heartBeatToken || !isResume) {
            return
        }
        if (info != null) {
            // Each tick asks the repository for fresh data with 1 as the second argument, and the
            // reply arrives through the record's change callback.
            repository.getNc300Data(info, 1)
        }
        // The next call is scheduled only while the screen stays resumed and this chain is the
        // latest one; without info, each tick only skips the request.
        delay({
            pollNc300(token)
        }, 2000L)
    }


}
