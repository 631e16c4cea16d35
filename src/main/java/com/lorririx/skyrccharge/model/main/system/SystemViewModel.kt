/*
 * Backs a device system-settings screen by reading the machine from the repository and exposing
 * its current channel's SettingBean through observable fields for data binding. Each toggle or
 * stepper command first writes the new value into that bean, then calls sendSystemSetting with a
 * command code and up to three values, and large numbers are split into value / 256 and value %
 * 256. Replies come back through a property-changed callback that is registered on the machine in
 * onResume. That callback reloads the settings, dismisses the progress indicator and re-queries
 * the device when needed. Single-shot live events ask the view to open dialogs or refresh sound
 * controls, and other commands launch the password, firmware update and history screens.
 */
package com.lorririx.skyrccharge.model.main.system

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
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
import com.lorririx.skyrccharge.app.DeviceType
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.SettingBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.mix.history.NewHistoryActivity
import com.lorririx.skyrccharge.model.password.PasswordActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.modules.SettingModule
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.AddSubtractionButton
import kotlin.math.floor

@SuppressLint("NewApi")
class SystemViewModel : BaseViewModel<Repository>() {
    /**
     * Set in initData and again on every onResume, and every command dereferences it with !!, so
     * no command may run before initData has loaded the machine.
     */
    var info: MachineBean? = null
    var settingModule = ObservableField<SettingModule>()
    var bean = ObservableField<AddSubtractionButton.SubtractionBean>()
    var ver = ObservableString(AppUtil.getAppVersionName(getApplication() as Context))
    var setting = ObservableField<SettingBean>()
    var language = ObservableString()
    var verDialog = SingleLiveData<Void>()
    var upgrading = SingleLiveData<String>()
    var nameDialog = SingleLiveData<String>()
    var updateData: ByteArray = ByteArray(0)
    /**
     * While this is true, selectPort skips its delayed query, so no system-info requests are sent.
     */
    var isUpgrading = false
    var showVersionDialog = SingleLiveData<String>()
    var createQrCodeDialog = SingleLiveData<Void>()

    /**
     * These hold DC current and voltage in the same units the SettingBean stores, which is the UI
     * value times ten. They exist so the 13000 product limit can be checked against the other
     * value, including values typed but not yet sent.
     */
    var dcCurrentIt = 0f
    var dcVoltageIt = 0f

    /**
     * The value becomes false when an entry would push current times voltage above 13000 or has
     * been clamped to stay under it, and true otherwise, so the view can react to it.
     */
    var dcCurrentIsClick = SingleLiveData<Boolean>()
    var dcVoltageIsClick = SingleLiveData<Boolean>()

    var initSoundBt = SingleLiveData<Void>()

    /**
     * Both levels travel together in command 3, so changing either control resends both values.
     */
    var systemSoundPosition = 0
    var buttonSoundPosition = 0

    var isNeedNewFunction = ObservableBoolean()

    //是否要输入密码,小于3.39的不用输密码，大于的要输密码
    var isNeedPwd = ObservableBoolean()

    /**
     * Copies the module and channel settings into the observable fields and seeds the DC values
     * from the stored settings. Both DC entries start as allowed because the stored pair is
     * assumed to be within the limit.
     */
    override fun initData() {
        super.initData()
        info = getRepository()!!.getMachine()!!
        settingModule.set(info!!.getDeviceModule().getSetting())
        setting.set(info!!.getCurChannel().getSetting())
        dcCurrentIt = setting.get()!!.getDcCurrent()
        dcVoltageIt = setting.get()!!.getDcVoltage()
        dcCurrentIsClick.value = true
        dcVoltageIsClick.value = true


        // The QR code UI is shown only when Constant.sAppId equals "6" and the device type is
        // q200neo, d200nex or type232.
        isShowCreateQrCodeUI.set(
            if (Constant.sAppId == "6" && (info!!.getDeviceType() == DeviceType.q200neo || info!!.getDeviceType() == DeviceType.d200nex || info!!.getDeviceType() == DeviceType.type232))true else false)


        //系统声音档位文字
        soundArray = arrayOf(
            getString(R.string.off),
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )


        // setNewSound reads info, so it must run after info is assigned above.
        setNewSound()

    }

    override fun onResume() {
        super.onResume()
        info = getRepository()!!.getMachine()!!
        // The callback is added on every resume. onPause removes it only when
        // Constant.isUpdateDialogDismiss is true, while onDestory always removes it.
        info!!.addOnPropertyChangedCallback(callback)
        language.set(LanguageUtil.getLanguage())
        haveNewVer.set(info!!.isHaveNewVer)
        // selectPort re-queries the device, and its reply arrives through the callback as property
        // 8, which refreshes the settings.
        selectPort()
        setNewSound()
    }

    lateinit var soundArray: Array<String>

    /**
     * Derives the password and new-function flags from the device type and firmware version, then
     * reloads both sound levels from the current channel. For q200neo the flags need a version
     * above 3.39, so version 3.39 gives false and 3.40 gives true. For d200nex the version must be
     * above 2.30. type232 always gets both flags. Every other type needs a password but does not
     * get the new functions.
     */
    fun setNewSound() {
        if (info!!.getDeviceType() == DeviceType.q200neo) {
            isNeedPwd.set(if (info!!.getVer() > 3.39f) true else false)
            isNeedNewFunction.set(isNeedPwd.get())
        } else if (info!!.getDeviceType() == DeviceType.d200nex) {
            isNeedPwd.set(if (info!!.getVer() > 2.30f) true else false)
            isNeedNewFunction.set(isNeedPwd.get())
       }else if (info!!.getDeviceType() == DeviceType.type232) {
            isNeedPwd.set(true)
           isNeedNewFunction.set(true)
       } else {
            isNeedPwd.set(true)
            isNeedNewFunction.set(false)
        }

        systemSoundPosition =info!!.getCurChannel().getSetting().getSystemSound()
        buttonSoundPosition = info!!.getCurChannel().getSetting().getKeyboardSound()

        // This fires only after both positions are assigned, so observers that rebuild the sound
        // buttons read the fresh values.
        initSoundBt.call()
    }


    override fun onPause() {
        super.onPause()
        if (Constant.isUpdateDialogDismiss) info!!.removeOnPropertyChangedCallback(callback)
    }

    override fun onDestory() {
        super.onDestory()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Property 8 reloads the channel settings, re-seeds the DC values and re-runs setNewSound.
     * Property 9 re-notifies the machine, and property 6 cancels the pending delay and queries
     * again. Every branch, the else branch included, dismisses the progress indicator.
     */
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (propertyId) {
                8 -> {
                    setting.set(info!!.getCurChannel().getSetting())
                    // ObservableField.set notifies only when the reference changes, so this call
                    // forces bound views to re-read when the same SettingBean instance comes back.
                    setting.notifyChange()

                    dcCurrentIt = setting.get()!!.getDcCurrent()
                    dcVoltageIt = setting.get()!!.getDcVoltage()

                    dismissProgress()

                    setNewSound()
                }
                9 -> {
                    info!!.notifyChange()
                    dismissProgress()
                }
                6 -> {
                    cancelDelay()
                    selectPort()
                    dismissProgress()
                }
                else -> dismissProgress()
            }
        }
    }

    /**
     * data3 and data4 are truncated to Int before sending, so callers pass whole high and low
     * parts. The progress indicator is also dismissed after 2000 ms, so it closes even if no reply
     * arrives.
     */
    fun sendSystemSetting(data: Int, data2: Int, data3: Float, data4: Float) {
        showProgress()
        getRepository()!!.setSystemInfo(info, data, data2, data3.toInt(), data4.toInt())
        delay({ dismissProgress() }, 2000)
    }

    fun selectPort() {
        // The query runs after a 300 ms delay.
        if (!isUpgrading) delay({ getRepository()!!.querySystemInfo(info) }, 300)
    }


    //开启安全模式
    var safetyToggle = BindingCommand<Boolean> { aBoolean: Boolean ->
        info!!.getCurChannel().getSetting().setTimeEnable(aBoolean)
        // Command 1 carries the enable flag and the time split into two bytes. For example, a time
        // of 600 gives 600 / 256 = 2.34, which is sent as 2, and 600 % 256 = 88, and 2 * 256 + 88
        // = 600.
        var data2 = if (aBoolean) 1 else 0
        sendSystemSetting(
            1,
            data2,
            1.0f * info!!.getCurChannel().getSetting().getTime() / 256,
            1.0f * info!!.getCurChannel().getSetting().getTime() % 256
        )
    }


    var nameCommand: BindingCommand<Void> = BindingCommand {
        nameDialog.call()
    }

    //容量模式
    var capacityToggle = BindingCommand<Boolean> { aBoolean: Boolean ->
        info!!.getCurChannel().getSetting().setCapacityEnable(aBoolean)
        // Command 2 uses the same flag and byte split for the stored capacity.
        var data2 = if (aBoolean) 1 else 0
        sendSystemSetting(
            2,
            data2,
            1.0f * info!!.getCurChannel().getSetting().getCapacity() / 256,
            1.0f * info!!.getCurChannel().getSetting().getCapacity() % 256
        )
    }

    //开启温度保护
    @SuppressLint("SuspiciousIndentation")
    var protectTemToggle = BindingCommand<Boolean> { aBoolean: Boolean ->
        info!!.getCurChannel().getSetting().setTemp(aBoolean)

        // Command 5 sends the temperature when protection is enabled and 0 when it is disabled, so
        // 0 is what switches it off.
        var data = 0
        if (aBoolean) data =info!!.getCurChannel().getSetting().getTemperature().toInt()
        sendSystemSetting(5, data, 0.0f, 0.0f)
    }

    //开启平衡
    var balanceToggle = BindingCommand<Boolean> { aBoolean: Boolean ->
        info!!.getCurChannel().getSetting().setBalanced(aBoolean)
        var data2 = if (aBoolean) 1 else 0
        sendSystemSetting(6, data2, 0.0f, 0.0f)
    }

    //开启按键声音
    var keySoundToggle = BindingCommand<Boolean> { aBoolean ->
        info!!.getCurChannel().getSetting().setKeydownEnable(aBoolean)
        // Command 3 carries both the key sound flag and the system sound flag. Each toggle
        // re-reads both from the settings so that the other flag is not reset.
        sendSystemSetting(
            3,
            if (info!!.getCurChannel().getSetting().isKeydownEnable) 1 else 0,
            if (info!!.getCurChannel().getSetting().isSystemEnable) 1.0f else 0f,
            0f
        )
    }

    //开启系统声音
    var systemSoundToggle = BindingCommand<Boolean> { aBoolean ->
        info!!.getCurChannel().getSetting().setSystemEnable(aBoolean)
        sendSystemSetting(
            3,
            if (info!!.getCurChannel().getSetting().isKeydownEnable) 1 else 0,
            if (info!!.getCurChannel().getSetting().isSystemEnable) 1.0f else 0f,
            0f
        )
    }

    //安全模式改变
    var safetyButton = BindingCommand<Float> { aFloat: Float ->
        info!!.getCurChannel().getSetting().setTime(aFloat)
        // Here the incoming value is split directly rather than read back from the settings,
        // unlike capacityButton.
        sendSystemSetting(
            1,
            if (info!!.getCurChannel().getSetting().isTimeEnable) 1 else 0,
            1.0f * aFloat / 256, 1.0f * aFloat % 256
        )
    }

    //容量模式改变
    var capacityButton = BindingCommand<Float> { aFloat: Float ->
        info!!.getCurChannel().getSetting().setCapacity(aFloat)
        sendSystemSetting(
            2,
            if (info!!.getCurChannel().getSetting().isCapacityEnable) 1 else 0,
            1.0f * info!!.getCurChannel().getSetting().getCapacity() / 256, 1.0f * info!!.getCurChannel().getSetting().getCapacity() % 256
        )
    }

    //温度保护改变
    var protectTemButton = BindingCommand<Float> { aFloat: Float ->
        info!!.getCurChannel().getSetting().setTemperature(aFloat)
        sendSystemSetting(
            5,
            info!!.getCurChannel().getSetting().getTemperature().toInt(),
            0.0f,
            0.0f
        )
    }

    //恢复时间设置
    var restTimeButton = BindingCommand<Float> { aFloat: Float ->
        info!!.getCurChannel().getSetting().setRecycle(aFloat)
        // Command 0 sends the recovery time truncated to an integer.
        sendSystemSetting(0, aFloat.toInt(), 0.0f, 0.0f)
    }

    //输入电压
    var inputLowButton = BindingCommand<Float> { aFloat: Float ->
        LogUtil.error("SystemViewModel", " 134\t: " + aFloat.toString())
        // The value is scaled by 1000 before the byte split. For example, 11.5 becomes 11500,
        // which is sent as 44 and 236, since 44 * 256 + 236 = 11500. Rounded, as 16.3 * 1000 is 16299.999 in float.
        val i = Math.round(aFloat * 1000).toFloat()
        // The stored value is the scaled value (for example 11500), not the typed value of 11.5.
        info!!.getCurChannel().getSetting().setVoltageLow(i)
        sendSystemSetting(
            4,
            (i / 256).toInt(),
            (i % 256),
            0f
        )
    }

    //输入功率变化
    var inputPowerButton = BindingCommand<Float> { aFloat: Float ->
        info!!.getCurChannel().getSetting().setPower(aFloat / 10)
        // The setting stores a tenth of the stepper value, and the send truncates it. For example,
        // 1005 becomes 100.5 and is sent as 100.
        sendSystemSetting(7, info!!.getCurChannel().getSetting().getPower().toInt(), 0.0f, 0.0f)
    }

    //开启直流
    var keyDcEnableToggle = BindingCommand<Boolean> { aBoolean ->
        info!!.getCurChannel().getSetting().setDcEnable(aBoolean)
        var data2 = if (aBoolean) 1 else 0
        sendSystemSetting(8, data2, 0.0f, 0.0f)
    }

    //直流功率
    var dcPowerButton = BindingCommand<Float> { aFloat: Float ->
        info!!.getCurChannel().getSetting().setDcPower(aFloat)
        sendSystemSetting(9, info!!.getCurChannel().getSetting().getDcPower().toInt(), 0.0f, 0.0f)
    }

    //直流电流
    var dcCurrentButton = BindingCommand<Float> {
        // For the listed device type, the typed current times ten is checked against the stored
        // voltage. For example, with a voltage of 120 and an entry of 12, the product is 120 * 120
        // = 14400, which is above 13000. The current is therefore clamped to floor(13000 / 120) =
        // 108 and sent with command 11.
        dcCurrentIt = it * 10
        if (info!!.getDeviceModule()!!
                .getDeviceType() == "313030313735"
        ) {
            //电流乘电压超过 13000 时，按上限回算电流
            if (it * 10 * dcVoltageIt > 13000) {
                // The quotient is rounded down after dividing, so the stored current rounds
                // down and the product stays at or under 13000.
                info!!.getCurChannel().getSetting().setDcCurrent(floor(13000f / dcVoltageIt))
                // The settings field is re-set and notified so the bound stepper shows the clamped
                // value instead of the entered one.
                setting.set(info!!.getCurChannel().getSetting())
                setting.notifyChange()
                dcCurrentIt = floor(13000f / dcVoltageIt)
                dcCurrentIsClick.value = false
                sendSystemSetting(
                    11,
                    info!!.getCurChannel().getSetting().getDcCurrent().toInt(),
                    0.0f,
                    0.0f
                )

                Log.e("DCDCD", " 2222电流：" + info!!.getCurChannel().getSetting().getDcCurrent())
                // Returning here keeps the unclamped send below from also running.
                return@BindingCommand
            }
        }
        dcCurrentIsClick.value = true
        info!!.getCurChannel().getSetting().setDcCurrent(it * 10)
        Log.e("DCDCD", " 2222电流：" + info!!.getCurChannel().getSetting().getDcCurrent())
        sendSystemSetting(
            11,
            info!!.getCurChannel().getSetting().getDcCurrent().toInt(),
            0.0f,
            0.0f
        )
    }

    //直流电压
    var dcVoltageButton = BindingCommand<Float> {
        // This mirrors dcCurrentButton with command 10. For example, with a current of 100 and an
        // entry of 14, the product is 100 * 140 = 14000, so the voltage is clamped to floor(13000
        // / 100) = 130.
        dcVoltageIt = it * 10
        if (info!!.getDeviceModule().getDeviceType() == "313030313735") {
            //电流乘电压超过 13000 时，按上限回算电压
            if (dcCurrentIt * (it * 10) > 13000) {
                info!!.getCurChannel().getSetting().setDcVoltage(floor(13000f / dcCurrentIt))
                setting.set(info!!.getCurChannel().getSetting())
                setting.notifyChange()
                dcVoltageIt = floor(13000f / dcCurrentIt)
                dcVoltageIsClick.value = false

                sendSystemSetting(
                    10,
                    info!!.getCurChannel().getSetting().getDcVoltage().toInt(),
                    0.0f,
                    0.0f
                )
                Log.e("DCDCD", " 2222电压：" + info!!.getCurChannel().getSetting().getDcVoltage())
                return@BindingCommand
            }
        }
        dcVoltageIsClick.value = true
        info!!.getCurChannel().getSetting().setDcVoltage(it * 10)
        Log.e("DCDCD", " 2222电压：" + info!!.getCurChannel().getSetting().getDcVoltage())
        sendSystemSetting(
            10,
            info!!.getCurChannel().getSetting().getDcVoltage().toInt(),
            0.0f,
            0.0f
        )
    }


    //按键声音
    var keyboardSoundButton = BindingCommand<Float> {
        // This does not write the level into the SettingBean. The stored level is refreshed only
        // when a property 8 reply makes setNewSound re-read it.
        showProgress()
        buttonSoundPosition = it.toInt()
        sendSystemSetting(3, buttonSoundPosition, systemSoundPosition.toFloat(), 0.0f)
    }

    //系统声音音量
    var systemSoundButton = BindingCommand<Float> {
        showProgress()
        systemSoundPosition = it.toInt()

        sendSystemSetting(3, buttonSoundPosition, systemSoundPosition.toFloat(), 0.0f)
    }


    /**
     * Only validates text as it is typed and sends nothing. It still updates dcCurrentIt when the
     * product exceeds 13000, so later checks use the typed value. For other device types the flag
     * is always true.
     */
    var dcCurrentChange = BindingCommand<String> {
        if (info!!.getDeviceModule()!!.getDeviceType() == "313030313735") {
            var data2 = StaticUtils.str2Float(it)
            dcCurrentIt = data2 * 10
            if (dcCurrentIt * dcVoltageIt > 13000) {
                dcCurrentIsClick.value = false
                return@BindingCommand
            }
        }
        dcCurrentIsClick.value = true
    }

    /**
     * This is the voltage counterpart of dcCurrentChange. It updates dcVoltageIt, which
     * dcCurrentButton then checks against.
     */
    var dcVoltageChange = BindingCommand<String> {
        if (info!!.getDeviceModule()!!.getDeviceType() == "313030313735") {
            var data2 = StaticUtils.str2Float(it)
            dcVoltageIt = data2 * 10
            if (dcCurrentIt * dcVoltageIt > 13000) {
                dcVoltageIsClick.value = false
                return@BindingCommand

            }
        }
        dcVoltageIsClick.value = true
    }

    var editPwd = BindingCommand<Void> {
        var bundle = Bundle()
        // The value 2 under IS_EDIT is passed to PasswordActivity.
        bundle.putInt("IS_EDIT", 2)
        startActivity(PasswordActivity::class.java, bundle)
    }

    var createQrCode=BindingCommand<Void> {
        createQrCodeDialog.call()
    }

    /**
     * This is refreshed from info.isHaveNewVer on every resume.
     */
    var haveNewVer: ObservableBoolean = ObservableBoolean(false)
    var versionCommand = BindingCommand<Void> {
        // A channel in any state other than 0, 2 or 6 counts as working, and the loop stops at the
        // first such channel. An empty channel list leaves isWorking false, so the upgrade is
        // allowed.
        var isWorking = false
        if (info!!.getChannels() != null && info!!.getChannels().size > 0) {
            for (channel in info!!.getChannels()!!) {
                Log.e("versionCommand--", "   state:" + channel.state)
                isWorking = !(channel.state == 0 || channel.state == 2 || channel.state == 6)
                if (isWorking) break
            }
        }

        if (isWorking) {
            toast(R.string.stop_working_to_upgrade)
            return@BindingCommand
        }

        shwoUpgrade()
    }

    var isShowCreateQrCodeUI=ObservableBoolean(false)

    /**
     * UPGRADE_SIZE defaults to 16 and becomes 56 or 64 only when the version step equals exactly
     * that value. When the machine reports a new version, FirmwareUpdateActivity opens; otherwise
     * FirmwareUpdateNewActivity opens.
     */
    private fun shwoUpgrade() {
        var size = 16
        if (info!!.getDeviceModule()!!.getSetting().getVersion().getStep() == 56f) {
            size = 56
        } else if (info!!.getDeviceModule()!!.getSetting().getVersion().getStep() == 64f) {
            size = 64
        }

        var bundle = Bundle()
        bundle.putInt("UPGRADE_SIZE", size)

        startActivity(
            if (info!!.isHaveNewVer) FirmwareUpdateActivity::class.java else FirmwareUpdateNewActivity::class.java,
            bundle
        )
    }


    //历史记录
    var historyCammand = BindingCommand<Void> {

        Log.e("historyCommand", "222   sn:" + info!!.getMachineSn() + "")
        var bundle = Bundle()
        // The history screen receives the machine serial number under the key SN.
        bundle.putSerializable("SN", info!!.getMachineSn())

        startActivity(
            NewHistoryActivity::class.java,
            bundle
        )
    }

    //温度保护最大值弹窗
    var tempMaxDialog = SingleLiveData<Void>()

    var tempSwitchStr = ObservableString("")

    /**
     * This only fires tempMaxDialog, and the view opens the dialog when it observes that event.
     */
    var tempMaxCammand=BindingCommand<Void> {
        tempMaxDialog.call()
    }


}
