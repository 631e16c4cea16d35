/*
 * Backs the advert screen's skip and link commands and reports which one fired through webCall.
 */
package com.lorririx.skyrccharge.model.advert

import android.text.TextUtils
import androidx.core.os.bundleOf
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.model.webview.WebViewActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

class AdvertViewModel : ToolbarViewModel(){

    override fun initData() {
        super.initData()
    }
    /**
     * Carries true for a link tap and false for a skip.
     */
    var webCall: SingleLiveData<Boolean> = SingleLiveData()
    /**
     * 跳过
     */
    var skipCommand = BindingCommand<Void>(
        BindingAction {
            // Posting false lets the activity's observer cancel its pending countdown ticks.
            webCall.value = false
            startActivity(DevicesActivity::class.java)
            finish()
        }
    )
    //打开web页面
    var webCommand = BindingCommand<Void>(
        BindingAction {
            // The link opens only when the app id is not 6 and link_url is non-empty; true stops
            // the countdown, so the advert screen waits under the web page.
            if (!Constant.sAppId.equals("6")) {
                if (!TextUtils.isEmpty(Constant.sBaseAppBean.advertising.link_url)) {
                    webCall.value = true
                    startActivity(
                            WebViewActivity::class.java,
                            bundleOf("href" to Constant.sBaseAppBean.advertising.link_url)
                    )
                }

            }
        }
    )
}
