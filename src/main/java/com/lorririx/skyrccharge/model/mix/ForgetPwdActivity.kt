/*
 * Hosts the password screen bound to ForgetPwdViewModel, which is used both to reset a forgotten
 * password and to change the current one. The boolean extra "isUpdatePassword" chooses the title,
 * and two LiveData flags from the view model switch each password field between masked and plain
 * text. The hardware back key is routed to the view model's toolbar back handler, so both ways of
 * leaving the screen share one path.
 */
package com.lorririx.skyrccharge.model.mix

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent

import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.ForgetPwdActivityBinding

class ForgetPwdActivity : BaseActivity<ForgetPwdActivityBinding, ForgetPwdViewModel>() {
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed by returning true, so the default activity back handling never runs and
        // the view model decides how to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initLyaoutId(): Int {
        return R.layout.forget_pwd_activity
    }

    override fun initData() {
        super.initData()
        // Missing extras, a missing key or a false value all fall back to the "forgot password"
        // title.
        var isUpdatePassword=false
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("isUpdatePassword")) {
                if (extras.getBoolean("isUpdatePassword")) {
                    isUpdatePassword=true
                }
            }
        }
        viewModel.setTitleText(getString(if(isUpdatePassword) R.string.change_password else R.string.forget_psd))
        viewModel.pwdVisibility.observe(this) {
            // True shows the password as plain text and false masks it again.
            binding.passwordEt.setTransformationMethod(
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            )
            // After the swap the cursor is moved to the end of the text; an empty field is
            // skipped.
            if (binding.passwordEt.text.isNotEmpty()) binding.passwordEt.setSelection(
                binding.passwordEt.text.length
            )
        }
        viewModel.confirmPwdVisibility.observe(this) {
            // The confirm field follows its own flag, so each field can be revealed independently.
            binding.confirmPasswordEt.setTransformationMethod(
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            )
            if (binding.confirmPasswordEt.text.isNotEmpty()) binding.confirmPasswordEt.setSelection(
                binding.confirmPasswordEt.text.length
            )
        }
    }

    // data-binding variable id for the layout's view model
    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
