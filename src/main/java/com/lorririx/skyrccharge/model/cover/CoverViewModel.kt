/*
 * Supplies the cover screen's version label and a skip command; skipping posts false to webCall,
 * which the activity's observer uses to cancel its countdown, then opens DevicesActivity and
 * finishes.
 */
package com.lorririx.skyrccharge.model.cover

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

class CoverViewModel : ToolbarViewModel() {
    var ver: ObservableString = ObservableString("")
    var webCall = SingleLiveData<Boolean>()//网页视图切换标识
    override fun initData() {
        super.initData()
        // Version name 2.1 gives the label "Ver.:2.1".
        ver.set("Ver.:" + AppUtil.getAppVersionName(getApplication()))
    }

    var skipCommand = BindingCommand<Void>(BindingAction {//跳过，进入设备页面
        // This is set before navigating so the observer drops the pending countdown tick.
        webCall.value = false
        startActivity(DevicesActivity::class.java)
        finish()
    })
}
