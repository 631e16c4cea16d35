/*
 * Drives the password change for the current device. initData loads the device and the password
 * stored locally for its mac. submitClick checks the two entries and sends the new password
 * together with that old one. Notifications are only received between onStart and onStop, because
 * registration follows those callbacks. On notification 48 the new password replaces the stored
 * one and the screen closes; on 49 a failure toast is shown and the progress is dismissed.
 */
package com.dorbero.lab.model.setting

import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand

class PasswordViewModel : ToolbarViewModel() {
    /**
     * Read once in initData and sent as the current password on each submit.
     */
    var oldPsw: String? = null
    var device: ObservableField<Device> = ObservableField()
    var password = ""
    var repassword = ""
    /**
     * Carries a string resource id; the activity turns it into a dialog message.
     */
    var errorDialog = SingleLiveData<Int>()

    override fun initData() {
        super.initData()
        device.set(repository.curDevice)
        setTitleText(getString(R.string.edit_password))
        oldPsw = repository.getLocalPassword(device.get()?.mac)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        registerNotify()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unRegisterNotify()
    }

    override fun call(notifyId: Int) {
        super.call(notifyId)
        when (notifyId) {
            49 -> {
                runMain {
                    toast(getString(R.string.password_failure))
                    dismissProgress()
                }
            }
            48 -> {
                val device: Device? = device.get()
                // Saves the current password field, which is the value submitClick sent unless it
                // has changed since.
                repository.setLocalPassword(device?.mac, password)
                Log.e("getDeviceInfo--", "put1  password")
                runMain {
                    toast(getString(R.string.password_succeed))
                    finish()
                }
            }
        }
    }

    var submitClick: BindingCommand<Void> = BindingCommand<Void> {
        // Nothing happens unless the device has an inner device whose connectState is 3; no error
        // is shown in that case. If device.get() is null, the !! throws.
        if (device.get()!!.device != null) {
            // 3: logged in
            if (device.get()!!.device!!.connectState == 3) {
                if (TextUtils.isEmpty(password)) {
                    errorDialog.value = R.string.password_format
                    return@BindingCommand
                }
                if (TextUtils.isEmpty(repassword)) {
                    errorDialog.value = R.string.password_format
                    return@BindingCommand
                }
                // Length checks come after the emptiness checks and give the same format error, so
                // a mismatch is reported only when both entries have exactly four characters.
                if (password.length != 4) {
                    errorDialog.value = R.string.password_format
                    return@BindingCommand
                }
                if (repassword.length != 4) {
                    errorDialog.value = R.string.password_format
                    return@BindingCommand
                }
                if (repassword != password) {
                    errorDialog.value = R.string.password_error
                    return@BindingCommand
                }
                showProgress()
                // The progress stays up until notification 49 dismisses it or 48 finishes the
                // screen.
                repository.setPassword(device.get(), 1, oldPsw, password)
            }
        }
    }

}
