/*
 * Backs a device's system settings screen. It mirrors the current channel's setting in bindable
 * fields and in index positions, and turns each user command into a repository setSystemInfo call.
 * initData must run first, because it fills the label and sleep-time arrays that setNewSound and
 * sleepTimeButton read. onResume registers a property callback on the machine bean and asks for
 * fresh system info. When the bean reports back, the callback closes the progress dialog and
 * reloads the positions. A factory reset sets isReset and sends its command, and the matching
 * property change then writes local defaults.
 */
package com.lorririx.skyrccharge.model.main.system

import android.os.Bundle
import android.util.Log

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.SettingBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.mix.history.NewHistoryActivity
import com.lorririx.skyrccharge.model.password.PasswordActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.modules.SettingModule
import com.lorririx.skyrccharge.view.AddSubtractionButton

class NewSystemViewModel : BaseViewModel<Repository>() {

    /**
     * Set again from repository.machine in both initData and onResume; most methods dereference it
     * with !!, so it must be set before any command fires.
     */
    var info: MachineBean? = null

    // 属性 Bean
    var settingModule: ObservableField<SettingModule> = ObservableField()

    // bean btn
    var bean: ObservableField<AddSubtractionButton.SubtractionBean> = ObservableField()

    // 应用版本号
    var ver = ObservableString(AppUtil.getAppVersionName(getApplication()))

    var setting: ObservableField<SettingBean> = ObservableField()


    var language = ObservableString()

    var verDialog: SingleLiveData<Void> = SingleLiveData()
    var upgrading: SingleLiveData<String> = SingleLiveData()
    var nameDialog: SingleLiveData<String> = SingleLiveData()

    var isUpgrading = false
    var updateData: ByteArray = byteArrayOf()
    var showVersionDialog = SingleLiveData<String>()
    var createQrCodeDialog = SingleLiveData<Void>()

    var initDataCall = SingleLiveData<Void>()

    // 重置
    var showResetDialog = SingleLiveData<Void>()

    // 是否有新的版本
    var haveNewVer = ObservableBoolean(false)

    /**
     * Set only by reset() and cleared by the property callback, so defaults are written only after
     * a reset the user asked for.
     */
    var isReset = false

    var tempMaxDialog = SingleLiveData<Void>()
    var tempSwitchStr = ObservableString("")

    /**
     * Caches the setting references and builds the label arrays with localized strings;
     * setNewSound at the end reads sleepTimeIntArray, so the arrays must be assigned before it.
     */
    override fun initData() {
        super.initData()
        isReset = false
        info = repository.machine
        settingModule.set(info!!.deviceModule.setting)
        setting.set(info!!.curChannel.setting)
        soundArray = arrayOf(
            getString(R.string.off),
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )

        endNotifyBeepArray = arrayOf(
            getString(R.string.once_capital),
            getString(R.string.repeat_capital)
        )

        lcdArray = arrayOf(
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )

        warningArray = arrayOf(
            getString(R.string.off),
            getString(R.string.warn_on)
        )

        // Entries line up by index with sleepTimeIntArray below, so a picker position maps
        // straight to the minute value that is sent.
        sleepTimeArray = arrayOf(
            getString(R.string.off),
            "1 ${getString(R.string.min)}",
            "3 ${getString(R.string.min)}",
            "5 ${getString(R.string.min)}",
            "10 ${getString(R.string.min)}",
            "15 ${getString(R.string.min)}",
            "30 ${getString(R.string.min)}",
            "60 ${getString(R.string.min)}",
            "120 ${getString(R.string.min)}",
        )
        sleepTimeIntArray = arrayOf(0, 1, 3, 5, 10, 15, 30, 60, 120)


        setNewSound()
    }

    /**
     * The callback is added on every resume and removed in onPause or onDestory; the query in
     * selectPort is what later makes the callback fire.
     */
    override fun onResume() {
        super.onResume()
        info = repository.machine
        info!!.addOnPropertyChangedCallback(callback)

        language.set(LanguageUtil.getLanguage())
        haveNewVer.set(info!!.isHaveNewVer)
        tempSwitchStr.set(getString(if (info!!.tempSwitch == 1) R.string.curve_open else R.string.off))
        selectPort()
        setNewSound()
    }

    /**
     * Copies the stored setting into the picker positions. For sleep time it looks up the index of
     * the stored minutes, so 5 becomes position 3; if no entry matches, the previous position is
     * kept.
     */
    fun setNewSound() {

        systemSoundPosition = info!!.curChannel.setting.systemSound
        buttonSoundPosition = info!!.curChannel.setting.keyboardSound
        endNotifyBeepPosition = info!!.curChannel.setting.endNotifyBeep
        lcdPosition = info!!.curChannel.setting.lcd
        for (i in sleepTimeIntArray.indices) {
            if (sleepTimeIntArray[i] == info!!.curChannel.setting.sleepTime) {
                sleepTimePosition = i
                break
            }
        }
        warningPosition = info!!.curChannel.setting.warning
        initDataCall.call()
    }


    override fun onPause() {
        super.onPause()
        // While this flag is false the callback stays registered across the pause, so replies that
        // arrive during that time are still handled.
        if (Constant.isUpdateDialogDismiss) {
            info!!.removeOnPropertyChangedCallback(callback)
        }
    }

    override fun onDestory() {
        super.onDestory()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // propertyId 为数据绑定 BR 中的属性 id
                when (propertyId) {
                    // Cancels the pending delayed task before querying again, so an older
                    // scheduled call does not run on top of the new one.
                    6 -> {
                        cancelDelay()
                        selectPort()
                        dismissProgress()
                    }
                    8 -> {
                        // Sets the same setting object again and also calls notifyChange, so bound
                        // views refresh even when the reference is unchanged.
                        setting.set(info!!.curChannel.setting)
                        setting.notifyChange()
                        dismissProgress()
                        setNewSound()
                    }
                    9 -> {
                        info!!.notifyChange()
                        dismissProgress()
                        // Defaults are applied only when this reply follows reset(). They are
                        // written locally, and initDataCall tells the view to reload.
                        if (isReset) {
                            resetData()
                            initDataCall.call()
                            isReset = false
                        }
                    }
                    else -> {
                        dismissProgress()
                    }
                }
            }
        }


    // time开关的回调
    var safetyToggle: BindingCommand<Boolean> = BindingCommand<Boolean> {
        // The flag is stored before sending. The time is split by 256 and truncated in
        // sendSystemSetting, so 300 is sent as 1 and 44.
        info!!.curChannel.setting.isTimeEnable = it
        val data = if (it) 1 else 0
        sendSystemSetting(
            1,
            data,
            info!!.curChannel.setting.time
                .times(1.0F).div(256),
            info!!.curChannel.setting.time
                .times(1.0F).rem(256)
        )
    }


    // 容量开关的回调
    var capacityToggle: BindingCommand<Boolean> = BindingCommand<Boolean> {
        info!!.curChannel.setting.isCapacityEnable = it
        val data = if (it) 1 else 0
        // Same split as time: a capacity of 12000 gives 46.875, truncated to 46, and a remainder
        // of 224.
        sendSystemSetting(
            2,
            data,
            info!!.curChannel.setting.capacity
                .times(1.0F).div(256),
            info!!.curChannel.setting.capacity
                .times(1.0F).rem(256)
        )
    }


    // 点击修改name按钮的回调
    var nameCommand: BindingCommand<Void> = BindingCommand<Void> {
        nameDialog.call()
    }


    // 点击修改time按钮的回调
    var safetyButton: BindingCommand<Float> = BindingCommand<Float> {
        // Zero only turns the limit off and keeps the last stored time, which is still sent with
        // the flag 0.
        if (it == 0.0f) {
            info!!.curChannel.setting.isTimeEnable = false
        } else {
            info!!.curChannel.setting.time = ((it))
            info!!.curChannel.setting.isTimeEnable = true
        }
        val data = if (info!!.curChannel.setting.isTimeEnable) 1 else 0
        sendSystemSetting(
            1,
            data,
            info!!.curChannel.setting.time
                .times(1.0F).div(256),
            info!!.curChannel.setting.time
                .times(1.0F).rem(256)
        )
    }


    // 点击修改容量按钮的回调
    var capacityButton: BindingCommand<Float> = BindingCommand<Float> {
        // As with time, zero disables the limit but keeps and sends the previous capacity.
        if (it == 0.0f) {
            info!!.curChannel.setting.isCapacityEnable = false
        } else {
            info!!.curChannel.setting.capacity = ((it))
            info!!.curChannel.setting.isCapacityEnable = true
        }
        val data = if (info!!.curChannel.setting.isCapacityEnable) 1 else 0
        sendSystemSetting(
            2,
            data,
            info!!.curChannel.setting.capacity
                .times(1.0F).div(256),
            info!!.curChannel.setting.capacity
                .times(1.0F).rem(256)
        )
    }


    // 点击修改输入低压按钮的回调
    var inputLowButton: BindingCommand<Float> = BindingCommand<Float> {
        LogUtil.error("SystemViewModel", " 134\t: $it")
        // The input is scaled by 1000 before splitting. For example, 10.0 becomes 10000, sent as
        // 39 and 16. Rounded, as 16.3 * 1000 is 16299.999 in float.
        val curValue = Math.round(it * 1000).toFloat()
        info!!.curChannel.setting.voltageLow = curValue
        sendSystemSetting(
            4,
            curValue.div(256).toInt(),
            curValue.rem(256),
            0f
        )
    }


    // 点击修改输入功率按钮的回调
    var inputPowerButton: BindingCommand<Float> = BindingCommand<Float> {
        // The picker value is divided by 10 before storing and sending, so 1000 is stored as 100.0
        // and sent as 100.
        info!!.curChannel.setting.power = ((it / 10))
        sendSystemSetting(
            7,
            info!!.curChannel.setting.power.toInt(), 0f,
            0f
        )
    }

    /**
     * Command 3 carries all three sound values together, so changing one resends the current
     * values of the other two.
     */
    var keyboardSoundButton: BindingCommand<Float> = BindingCommand<Float> {
        showProgress()
        buttonSoundPosition = it.toInt()
        sendSystemSetting(
            3,
            buttonSoundPosition,
            systemSoundPosition.toFloat(),
            endNotifyBeepPosition.toFloat()
        )
    }

    var systemSoundButton: BindingCommand<Float> = BindingCommand<Float> {
        showProgress()
        systemSoundPosition = it.toInt()
        sendSystemSetting(
            3,
            buttonSoundPosition,
            systemSoundPosition.toFloat(),
            endNotifyBeepPosition.toFloat()
        )
    }

    var endNotifyBeepButton: BindingCommand<Float> = BindingCommand<Float> {
        showProgress()
        endNotifyBeepPosition = it.toInt()
        sendSystemSetting(
            3,
            buttonSoundPosition,
            systemSoundPosition.toFloat(),
            endNotifyBeepPosition.toFloat()
        )
    }

    var lcdButton: BindingCommand<Float> = BindingCommand<Float> {
        showProgress()
        lcdPosition = it.toInt()
        // The position itself is the value sent; there is no lookup table as there is for sleep
        // time.
        sendSystemSetting(16, lcdPosition, 0f, 0f)
    }

    var sleepTimeButton: BindingCommand<Float> = BindingCommand<Float> {
        showProgress()
        sleepTimePosition = it.toInt()
        sendSystemSetting(
            18, sleepTimeIntArray[sleepTimePosition], 0f,
            0f
        )
    }

    var warningButton: BindingCommand<Float> = BindingCommand<Float> {
        showProgress()
        warningPosition = it.toInt()
        sendSystemSetting(
            17, warningPosition, 0f,
            0f
        )
    }

    var editPwd: BindingCommand<Void> = BindingCommand<Void> {
        val bundle = Bundle()
        bundle.putInt("IS_EDIT", 2)
        startActivity(PasswordActivity::class.java, bundle)
    }



    /**
     * The floats are truncated with toInt, so fractional parts from the 256 splits are dropped.
     * The 2000 ms delay closes the progress dialog even if the device never replies, while a reply
     * closes it sooner through the callback.
     */
    fun sendSystemSetting(data: Int, data2: Int, data3: Float, data4: Float) {
        showProgress()
        repository.setSystemInfo(
            info, data, data2, data3.toInt(), data4.toInt()
        )
        delay (
            f = {
                dismissProgress()
            },
            time = 2000 )
    }

    fun selectPort() {
        // No query is sent while isUpgrading is true. Otherwise it is sent after a 300 ms delay.
        if (!isUpgrading) {
            delay ( f = {
                repository.querySystemInfo(info)
            },
            time = 300 )
        }

    }

    var createQrCode: BindingCommand<Void> = BindingCommand<Void> {
        createQrCodeDialog.call()
    }

    /**
     * 显示升级界面
     */
    var versionCommand: BindingCommand<Void> = BindingCommand<Void> {

        // Upgrading is blocked while any channel is in a state other than 0, 2 or 6. With states
        // [0, 3], the loop stops at the second channel and shows the toast. A null or empty
        // channel list goes straight to the upgrade.
        if (info!!.channels != null && info!!.channels.size > 0) {
            var stop = false
            for (obj in info!!.channels) {
                Log.e("versionCommand--", "   state:" + obj.state)
                stop =
                    (obj.state != 0 && obj.state != 2 && obj.state != 6)
                if (stop) {
                    break
                }
            }
            if (stop) {
                toast(R.string.stop_working_to_upgrade)
                return@BindingCommand
            }
        }

        shwoUpgrade()

    }

    var historyCammand = BindingCommand<Void> {

        Log.e("historyCommand", "222   sn:" + info!!.machineSn)
        val bundle = Bundle()
        // The serial number travels under the key "SN" that the history screen reads from the
        // bundle.
        bundle.putSerializable("SN", info!!.machineSn)
        startActivity(NewHistoryActivity::class.java, bundle)
    }


    var tempMaxCammand: BindingCommand<Void> = BindingCommand<Void> {
        tempMaxDialog.call()
    }

    var factoryResetCammand: BindingCommand<Void> = BindingCommand<Void> {
        showResetDialog.call()
    }

    private fun shwoUpgrade() {
        // Only the exact steps 56.0 and 64.0 are matched; any other value, including 0, gives a
        // size of 16.
        val size =
            if (info!!.deviceModule.setting.version.step == 56.0f) 56
            else if (info!!.deviceModule.setting.version.step == 64.0f) 64 else 16
        val bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", size)
        // The activity is chosen by isHaveNewVer, and both receive the same UPGRADE_SIZE extra.
        startActivity(if (info!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java, bundle)
    }

    /**
     * lateinit, so they are filled only by initData. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundArray: Array<String>
    lateinit var endNotifyBeepArray: Array<String>
    lateinit var lcdArray: Array<String>
    lateinit var warningArray: Array<String>
    lateinit var sleepTimeArray: Array<String>
    lateinit var sleepTimeIntArray: Array<Int>

    /**
     * Indices into the label arrays above. They are loaded by setNewSound, changed by the picker
     * commands and overwritten by resetData.
     */
    var buttonSoundPosition = 0
    var systemSoundPosition = 0
    var endNotifyBeepPosition = 0

    var lcdPosition = 0

    var sleepTimePosition = 0

    var warningPosition = 0
    /**
     * Only marks the reset and sends command 21. The local defaults follow when the callback gets
     * the reply with propertyId 9.
     */
    fun reset() {
        isReset = true
        sendSystemSetting(21, 0, 0f, 0f)
    }

    /**
     * Writes default values locally, without sending them. The low voltage is kept in the same
     * ×1000 scale that inputLowButton uses, so 10000 means 10.0.
     */
    private fun resetData() {
        info!!.curChannel.setting.isTimeEnable = true
        info!!.curChannel.setting.time = (240.0f)

        info!!.curChannel.setting.isCapacityEnable = true
        info!!.curChannel.setting.capacity = (12000.0f)

        info!!.curChannel.setting.voltageLow = (10000.0f)

        info!!.curChannel.setting.power = (100.0f)


        info!!.curChannel.setting = info!!.curChannel.setting

        info!!.curChannel.setting = info!!.curChannel.setting

        buttonSoundPosition = 1
        systemSoundPosition = 1
        endNotifyBeepPosition = 0

        lcdPosition = 1

        // Position 0 maps to the first sleep time entry, the 0-minute Off value.
        sleepTimePosition = 0

        warningPosition = 1
    }

}
