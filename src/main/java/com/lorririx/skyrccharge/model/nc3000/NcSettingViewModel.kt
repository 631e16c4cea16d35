/*
 * Backs a charger settings screen by turning the machine's system settings into display strings
 * for sleep time, temperature unit, system and notify volume, end-notify mode, LCD brightness and
 * firmware version. Tapping a row runs a BindingCommand that fires a one-shot dialog event for the
 * view, or opens the password or firmware update screen. initData builds the lcdArray,
 * volumeArray, endNotifyArray and sleep-time option arrays, then asks the repository to query the
 * device. The reply arrives through the property-change callback registered on the machine bean,
 * and id 31 maps it into positions and strings. The arrays are lateinit, so initData must run
 * before that callback fires.
 */
package com.lorririx.skyrccharge.model.nc3000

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

class NcSettingViewModel :ToolbarViewModel() {
    var info: MachineBean? = null
    /**
     * Set only by callback case 31: hidden when the device reports a sleep time of -1.
     */
    var isShowSleepTime = ObservableBoolean(false)          //是否显示休眠选项
    var sleepTime = ObservableString()                      //休眠时间
    var tempUnit = ObservableString()                       //温度单位
    var systemBeep = ObservableString()                     //系统音量
    var notifyBeep = ObservableString()                     //通知音量
    var endNotifyBeep = ObservableString()                     //结束提示方式
    var lcd = ObservableString()                            //屏幕亮度
    var fwVersion = ObservableString()                      //固件版本

    /**
     * Each event carries no value; the view observes it and shows the matching picker.
     */
    var sleepTimeDialog = SingleLiveData<Void>()
    var tempDialog = SingleLiveData<Void>()
    var systemBeepDialog = SingleLiveData<Void>()
    var notifyBeepDialog = SingleLiveData<Void>()
    var endNotifyBeepDialog = SingleLiveData<Void>()
    var lcdDialog = SingleLiveData<Void>()
    var showResetDialog = SingleLiveData<Void>()

    /**
     * Holds the device's brightness value, which is one-based, so 1 selects lcdArray[0]; the other
     * positions below are zero-based indices.
     */
    var lcdPosition = 1                                //屏幕亮度选择
    var sleepTimePosition = 0                       //休眠时间选择
    var tempPosition = 0                            //温度选择
    var systemBeepPosition = 0                      //系统音量选择
    var notifyBeepPosition = 0                      //通知音量选择
    var endNotifyBeepPosition = 0                      //结束提示方式选择


    lateinit var lcdArray: Array<String>
    lateinit var volumeArray: Array<String>
    lateinit var tempArray: Array<String>
    lateinit var sleepTimeArray: Array<String>
    lateinit var endNotifyArray: Array<String>
    /**
     * Parallel to sleepTimeArray by index: minute values, where 0 matches the "off" label.
     */
    lateinit var sleepTimeIntArray: Array<Int>
    var haveNewVer = ObservableBoolean(false)
    init {
        info = getRepository().machine
    }

    var sleepTimeCammand = BindingCommand<Void>({
        sleepTimeDialog?.call()
    })
    var tempUnitCammand = BindingCommand<Void>({
        tempDialog?.call()
    })
    var systemBeepCammand = BindingCommand<Void>({
        systemBeepDialog?.call()
    })
    var notifyBeepCammand = BindingCommand<Void>({
        notifyBeepDialog?.call()
    })
    var endNotifyBeepCammand = BindingCommand<Void>({
        // Position 0 is the "off" entry of volumeArray, so the end-notify picker does nothing
        // while notifications are off.
        if (notifyBeepPosition==0)
        {
          return@BindingCommand
        }
        endNotifyBeepDialog?.call()
    })
    var changePwdCammand = BindingCommand<Void>({
        Bundle().apply {
            putInt("IS_EDIT",2)
            startActivity(PasswordActivity::class.java,this)
        }
    })
    var lcdCammand = BindingCommand<Void>({
        lcdDialog?.call()
    })
    var fwVersionCammand = BindingCommand<Void>({
        if (info!=null)
        {
            var isWorking = false
             // Checks slots 0 to 3; any slot with a nonzero errorState or chargerStatu blocks the
             // upgrade. The break keeps a true result from being overwritten by a later idle slot.
             for (i in 0 ..3)
             {
                 isWorking = (info!!.ncs[i].errorState!=0||info!!.ncs[i].chargerStatu!=0)
                 if (isWorking)
                 {
                     break
                 }
             }
            if (isWorking)
            {
                toast(R.string.stop_working_to_upgrade)
                return@BindingCommand
            }
        }
        Bundle().run {
            putInt("UPGRADE_SIZE",64)
             // Opens FirmwareUpdateActivity when the machine reports a new version, otherwise
             // FirmwareUpdateNewActivity.
             startActivity(if (info!!.isHaveNewVer)FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java , this)
        }
    })

    var factoryResetCammand = BindingCommand<Void>({
        showResetDialog.call()
    })
    override fun initData() {
        super.initData()
        info = getRepository().machine
        setTitleText(getString(R.string.setting))
        info!!.addOnPropertyChangedCallback(callback)
        // Locale.US keeps the decimal point a dot, so a version of 1.1 shows as "1.10".
        fwVersion.set(String.format(Locale.US,"%.2f", getRepository().machine!!.ver))
        tempArray = arrayOf("℃","℉")
        volumeArray = arrayOf(getString(R.string.off),getString(R.string.low),getString(R.string.middle),getString(R.string.high))
        endNotifyArray = arrayOf(getString(R.string.once_capital),getString(R.string.repeat_capital))
        lcdArray = arrayOf(getString(R.string.low),getString(R.string.middle),getString(R.string.high))
        sleepTimeArray = arrayOf(getString(R.string.off),"1"+" "+ getString(R.string.min),"3"+" "+ getString(R.string.min),"5"+" "+ getString(R.string.min),"10"+" "+ getString(R.string.min),"15"+" "+ getString(R.string.min),"30"+" "+ getString(R.string.min),"60"+" "+ getString(R.string.min),"120"+" "+ getString(R.string.min))
        sleepTimeIntArray = arrayOf(0,1,3,5,10,15,30,60,120)
        // Comes from the app-wide Constant.sIsCentigrade flag, not from the device: 0 for ℃, 1 for
        // ℉.
        tempPosition = if (!Constant.sIsCentigrade)1 else 0
        tempUnit.set(tempArray[tempPosition])
        // The answer is handled later, in callback case 31.
        getRepository().querySystemSetting(getRepository().machine)
        haveNewVer.set(info!!.isHaveNewVer)
    }
    private val callback = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when(propertyId)
            {
                30->{
                    // Id 30 only closes the progress dialog, for example the one opened by
                    // setNc3000SystemSetting.
                    dismissProgress()
                }
                31->{   //系统设置回读
                    // Looks up the reported minutes by linear search, e.g. 15 gives index 5 and
                    // the "15 min" label. If no value matches, sleepTimePosition keeps its
                    // previous value, which starts at 0.
                    if (info!!.sleepTime!=-1)
                    {
                        isShowSleepTime.set(true)
                        for (i in sleepTimeIntArray.indices)
                        {
                            if (sleepTimeIntArray[i]==info!!.sleepTime)
                            {
                                 sleepTimePosition = i
                                break
                            }
                        }
                    }
                    else{
                        isShowSleepTime.set(false)
                    }
                    // Device values are used directly as array indices: volume 0 to 3, end-notify
                    // 0 to 1. A value outside those ranges throws when the strings are set below.
                    systemBeepPosition = info!!.systemBeep
                    notifyBeepPosition = info!!.notifyBeep
                     endNotifyBeepPosition = info!!.endNotifyBeep
                    lcdPosition = info!!.lcd
                    Log.e("xxxx---callback"," sleepTime:"+sleepTimePosition+" systemBeep:"+systemBeepPosition+"    notifyBeep:"+notifyBeepPosition+"    notifyBeep:"+notifyBeepPosition+"    lcd:"+lcdPosition)
                     sleepTime.set(sleepTimeArray[sleepTimePosition])
                    systemBeep.set(volumeArray[systemBeepPosition])
                    notifyBeep.set(volumeArray[notifyBeepPosition])
                    endNotifyBeep.set(endNotifyArray[endNotifyBeepPosition])
                    // A reported brightness of 0 is treated as 1, so index 0 is the lowest valid
                    // index; brightness 3 maps to lcdArray[2].
                    if (lcdPosition==0) lcdPosition = 1
                    lcd.set(lcdArray[lcdPosition-1])
                    dismissProgress()
                }
                32->{   //恢复出厂设置
                    // After a factory reset reply, stores a fixed password and the initial-load
                    // flag for this machine in the repository, then closes the screen.
                    repository.apply {
                        setPassword(info, "5793")
                        setIsInitialLoad(info, true)
                    }
                    finish()
                    dismissProgress()
                }

            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Re-reads the machine on every resume, so the new-version flag and version string match
        // the repository's current bean.
        info = getRepository().machine
        info!!.addOnPropertyChangedCallback(callback)
        haveNewVer.set(info!!.isHaveNewVer)
        fwVersion.set(String.format(Locale.US,"%.2f", (info!!.ver)))
    }
    override fun onDestory() {
        super.onDestory()
        // Unregisters the callback so the machine bean no longer calls back into this ViewModel
        // after it is destroyed.
        info!!.removeOnPropertyChangedCallback(callback)
    }
    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }
    fun setNc3000SystemSetting(){
        // The progress shown here stays until a property callback with id 30, 31 or 32 dismisses
        // it.
        showProgress()
        getRepository().setMc5000SystemSetting(info)
    }

}
