/*
 * Puts a device profile on the view model's current machine, then starts channel setup. success
 * stores the module and caches its JSON in SPUtils under the first 12 characters of machineSn
 * before calling startMain. fail falls back to that cached JSON, or calls errorNetConnect when
 * none is cached. Both need viewModel.deviceInfo set.
 */
package com.lorririx.skyrccharge.model.devices

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.listener.OnDeviceInfoListener
import com.lorririx.skyrccharge.modules.DeviceModule

internal class DevicesViewModelDeviceInfoListener(
    private val viewModel: DevicesViewModel,
) : OnDeviceInfoListener {
    override fun success(bean: DeviceModule) {
        LogUtil.error("SearchItemViewModel", "success 51	: ")
        viewModel.deviceInfo!!.deviceModule = bean
        SPUtils.getInstance().put(
            viewModel.deviceInfo!!.machineSn.take(12),
            Gson().toJson(bean),
        )
        viewModel.startMain()
    }

    override fun fail() {
        LogUtil.error("SearchItemViewModel", "fail 58	: ")
        // Same 12-character key that success writes, so a profile fetched once can still be used
        // after a later network failure.
        val moduleJson = SPUtils.getInstance().getString(viewModel.deviceInfo!!.machineSn.take(12), "")
        if (!TextUtils.isEmpty(moduleJson)) {
            viewModel.deviceInfo!!.deviceModule = Gson().fromJson(moduleJson, object : TypeToken<DeviceModule>() {}.type)
            viewModel.startMain()
        } else {
            viewModel.errorNetConnect()
        }
    }
}
