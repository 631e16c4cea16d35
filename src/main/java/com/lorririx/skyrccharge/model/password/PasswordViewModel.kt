/*
 * Checks two entered passcodes and asks the repository to change the machine's passcode, then
 * waits for the machine bean to report the outcome through a property-change callback. save shows
 * a progress dialog before sending the request. The callback is added in onStart and removed in
 * onStop and onDestory, and it dismisses that dialog on the main thread. On success it stores
 * password1 on the machine and in the repository and closes the screen.
 */
package com.lorririx.skyrccharge.model.password

import android.app.Application
import androidx.databinding.Observable
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.view.ToolbarViewModel

class PasswordViewModel : ToolbarViewModel() {
    var passwordStatus = 0
    var machine = repository.machine

    var password1 = ""

    var password2 = ""

    /**
     * 修改
     */
    var saveCommand: BindingCommand<Void> = BindingCommand<Void>({ this.save() })

    private fun save() {
        if (password1.isEmpty() || password2.isEmpty()) {
            toast(R.string.password_format)
            return
        }
        // Both entries must be exactly four characters, so "123" or "12345" gets the same format
        // message as an empty entry.
        if (password1.length != 4 || password2.length != 4) {
            toast(R.string.password_format)
            return
        }
        // Mismatched entries get a different message from format errors.
        if (!password1.equals(password2)) {
            toast(R.string.password_error)
            return
        }
        showProgress(getApplication().getString(R.string.waitmsg))
        // The progress dialog stays open until the callback sees property 12 or 13.
        repository.changePwd(this.machine, password2)
    }

    override fun initData() {
        super.initData()
        password1 = ""
        password2 = ""
        // machine is read again from the repository, so the callback added in onStart attaches to
        // the repository's current instance.
        machine = repository.machine
        setTitleText(getApplication().getString(R.string.change_passcode))
    }

    override fun onStart() {
        super.onStart()
        machine.addOnPropertyChangedCallback(callback)
    }

    override fun onStop() {
        super.onStop()
        machine.removeOnPropertyChangedCallback(callback)
    }

    override fun onDestory() {
        super.onDestory()
        machine.removeOnPropertyChangedCallback(callback)
        password1 = ""
        password2 = ""
    }

    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // 12：修改成功，13：修改失败
            if (propertyId == 12) {
                runMain { dismissProgress()
                    // password1 equals password2 here, because save only sends the request after
                    // they match.
                    machine.password = password1
                    repository.setPassword(machine, password1)
                    finish()
                }
            }else if(propertyId == 13){
                runMain {    dismissProgress()}
            }
        }
    }
}
