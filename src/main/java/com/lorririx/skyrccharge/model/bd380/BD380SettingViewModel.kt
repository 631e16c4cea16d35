/*
 * Backs a device settings screen that shows volume, backlight, power limit and firmware version,
 * and opens the password, history-curve and firmware-upgrade screens. In onResume the machine is
 * loaded, labels and option arrays are filled, and a property callback is attached to it. The
 * callback copies the device's volume, backlight and power into the index fields, labels and
 * power, then fires init. Edits flow back through save, which passes those fields to the
 * repository. The callback is removed in onPause, so each resume and pause pair up.
 */
package com.lorririx.skyrccharge.model.bd380

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.Utils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.bd380_history.BD380CurveHistoryActivity
import com.lorririx.skyrccharge.model.password.PasswordActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateActivity
import com.lorririx.skyrccharge.model.update.FirmwareUpdateNewActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel
import java.util.Locale

class BD380SettingViewModel: ToolbarViewModel() {

    var info: MachineBean? = null
    var volume = ObservableString("")
    var lcd = ObservableString("")
    var version = ObservableString("")
    var volumeDialog = SingleLiveData<Void>()
    var lcdDialog = SingleLiveData<Void>()
    var init = SingleLiveData<Void>()
    /**
     * Starts at 120 until the device's power value arrives through the callback.
     */
    var power:Float = 120F

    /**
     * Used directly as an index into volumeArray, so the device's volume status must be 0 to 3.
     */
    var volumePosition = 0
    /**
     * Kept zero-based. For example, a device ledStatus of 3 becomes 2, which selects the "high"
     * label in lcdArray.
     */
    var lcdPosition = 0

    /**
     * Both arrays are rebuilt with localized strings on every resume.
     */
    lateinit var volumeArray: Array<String>
    lateinit var lcdArray: Array<String>

    var haveNewVer = ObservableBoolean(false)
    var port = ObservableInt()
    var num = ObservableInt(4)
    var volume_str = ObservableString("")        //音量
    var lcd_bright = ObservableString("")
    var power_limit = ObservableString("")   //功率限制
    var historical_curve = ObservableString("")
    var change_password = ObservableString("")
    var firmware = ObservableString("")

    //更改密码
    var editPwd = BindingCommand<Void>({
        val bundle = Bundle()
        bundle.putInt("IS_EDIT", 2)
        startActivity(PasswordActivity::class.java, bundle)
    })

    //显示音量对话框
    var volumeCommand = BindingCommand<Void>({
        volumeDialog.call()
    })

    //显示背光对话框
    var lcdCommand = BindingCommand<Void>({
        lcdDialog.call()
    })


    /**
     * Receives the new power value from the view, stores it and immediately saves it with status
     * 2.
     */
    var safetyButton = BindingCommand<Float> {
        power = it
        save(2)
    }

    //历史曲线
    var historicalCurve = BindingCommand<Void> {
        val bundle = Bundle()
        bundle.putBoolean("isImport", true)
        startActivity(BD380CurveHistoryActivity::class.java, bundle)
    }

    //显示升级界面
    var versionCommand = BindingCommand<Void>({
        // Blocks the upgrade only when discharge info exists and its status is 1. Otherwise the
        // upgrade screen opens.
        if (info != null) {
            if (info!!.dischargeInfo != null) {
                if (info!!.dischargeInfo.status == 1) {
                    toast(R.string.stop_working_to_upgrade)
                    return@BindingCommand
                }
            }
        }
        shwoUpgrade()
    })


    override fun initData() {
        super.initData()
        LanguageUtil.initLanguage(MyApp.getInstance())
        // Asks the repository for system info and the server version for the loaded machine.
        info = repository.getMachine()
        repository.queryBD380SystemInfo(info)
        repository.getServerVersion(info, false)
    }

    override fun onResume() {
        super.onResume()
        // Reacquires the repository if it has been cleared, before the machine is read.
        if (repository == null) {
            repository = Utils.getRepository() as Repository
        }
        info = repository.getMachine()
        if (info == null) {
            return
        }
        haveNewVer.set(info!!.isHaveNewVer)
        // Formats with Locale.US and two decimals, so a version of 1.5 shows as "V1.50" with a dot
        // in every locale.
        version.set("V" + String.format(
            Locale.US,
            "%.2f",
            info!!.ver
        ))
        // Paired with the removal in onPause, so one callback is attached while the screen is
        // resumed.
        info!!.addOnPropertyChangedCallback(callback)

        volume_str.set(getString(R.string.volume))
        lcd_bright.set(getString(R.string.lcd_backlight))
        power_limit.set(getString(R.string.power_limit))
        historical_curve.set(getString(R.string.historical_curve))
        change_password.set(getString(R.string.change_password))
        firmware.set(getString(R.string.firmware))

        setTitleText(getString(R.string.setting))

        volumeArray  = arrayOf(
            getString(R.string.off),
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )

        lcdArray = arrayOf(
            getString(R.string.low),
            getString(R.string.middle),
            getString(R.string.high)
        )

    }

    override fun onPause() {
        super.onPause()
        cancelDelay()
        info?.removeOnPropertyChangedCallback(callback)
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // 40: data binding id of the BD380 system info property
            if (propertyId == 40) {
                // Reads the settings through info!!, so the discharge info and its setting must be
                // present when property 40 changes.
                volumePosition = info!!.dischargeInfo.setting.volumeStatus
                lcdPosition = info!!.dischargeInfo.setting.ledStatus - 1
                power = info!!.dischargeInfo.setting.power.toFloat()
                volume.set(volumeArray[volumePosition])
                lcd.set(lcdArray[lcdPosition])
                init.call()
            }
        }
    }

    /**
     * 保存设置
     */
    fun save(status: Int) {
        // Adds one back to lcdPosition to restore the device's numbering, sends 1 as the fourth
        // value, and truncates power, so 150.7 is sent as 150.
        repository.setBD380SystemInfo(info, status, volumePosition, lcdPosition + 1, 1, power.toInt())
    }

    /**
     * 显示升级界面
     */
    fun shwoUpgrade() {
        val bundle = Bundle()
        bundle.putInt(
            "UPGRADE_SIZE",
            64
        )
        // The flag chosen here matches the one shown in haveNewVer, and both screens receive the
        // same bundle.
        if (info!!.isHaveNewVer) {
            startActivity(
                FirmwareUpdateActivity::class.java,
                bundle
            )
        } else {
            startActivity(
                FirmwareUpdateNewActivity::class.java,
                bundle
            )
        }
    }

}
