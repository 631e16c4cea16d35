/*
 * Holds the system-settings state around the repository's machine object: the picker listeners and
 * the trickle-current command write into info, and changeSave sends the machine to the repository.
 * initData queries the settings and registers a property callback on info. For property ids 30 and
 * 32 the callback closes the screen, and for id 31 it signals the Activity through
 * questChargerSuccess. The toolbar's right text raises showDialog for the restore confirmation.
 */
package com.lorririx.skyrccharge.model.main.set

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingAction1
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.model.password.PasswordActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

class SystemSettingViewModel :
    ToolbarViewModel() {
    //系统设置model
    var info: MachineBean?
    var questChargerSuccess = SingleLiveData<Void>()
    //显示回复系统弹框
    var showDialog = SingleLiveData<Int>()
    //是否显示  修改密码
    var isNeedPwd = ObservableBoolean()

    //点击修改屏保密码
    var editPwd = BindingCommand<Void>(BindingAction {
        //跳转到密码页面
        val bundle = Bundle()
        bundle.putInt("IS_EDIT", 2)
        startActivity(PasswordActivity::class.java, bundle)
    })
    var changeSave: BindingCommand<*> = BindingCommand<Void>(BindingAction {
        showProgress()
        repository.setSystemSetting(repository!!.machine)
    })//修改保存

    init {
        // info is taken from repository.machine, the object that is also passed to
        // querySystemSetting and setSystemSetting.
        this.info = repository!!.machine

    }

    override fun initData() {
        info = repository!!.machine
        setTitleText(getString(R.string.system_settings))
        setLeftIconVisible(View.VISIBLE)
        setRightTextVisible(View.VISIBLE)
        setRightText(getString(R.string.restore_factory))

        info!!.addOnPropertyChangedCallback(callback)
        //请求系统设置
        repository.querySystemSetting(repository!!.machine)
        //1.13
        isNeedPwd.set(info!!.ver > 1.13f)
    }

    override fun onResume() {
        super.onResume()
        info!!.addOnPropertyChangedCallback(callback)
    }


    override fun onDestory() {
        super.onDestory()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, i: Int) {
            // i is the property id reported by info; ids other than 30, 31 and 32 are ignored.
            when (i) {
                30 -> {
                    dismissProgress()
                    finish()
                }
                31 -> {//查询成功可编辑
                    questChargerSuccess.call()
                    dismissProgress()
                }
                // Sets a fixed password and marks initial load on info before closing the screen.
                32 -> {
                    repository.setPassword(info, "5793")
                    repository.setIsInitialLoad(info,true)
                    dismissProgress()
                    finish()
                }
            }
        }
    }

    /**
     * 点击左边按钮
     */
    override fun leftIconOnClick() {
        finish()
    }

    /**
     * Formats a raw value the same way the pickers label it: 0 or less gives OFF, voltage-change
     * values get mv, and others are divided by 100, so 145 with isChange gives 1.45V and 90
     * without it gives 0.9V.
     */
    fun setValue(value: Int, isChange: Boolean, isVoltageChange: Boolean): String {
        if (value <= 0)
            return "OFF"
        if (isVoltageChange)
            return "${value}mv"
        return if (isChange)
            "${String.format("%.2f", value / 100f)}V"
        else
            "${String.format("%.1f", value / 100f)}V"
    }

    /**
     * Receives the float from the trickle-current control and stores it in info for the next save.
     */
    var protectTemButton = BindingCommand(BindingAction1<Float> {
        info!!.trickleCurrent = it
    })

    /**
     * 点击右边文字
     */
    override fun rightTextOnClick() {
        super.rightTextOnClick()
        showDialog.call()
    }
}
