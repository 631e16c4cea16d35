/*
 * Shows the registration screen bound to RegisterViewModel. Two LiveData flags from the view model
 * switch each password field between masked and plain text. The hardware back key is handed to the
 * view model instead of closing the activity directly.
 */
package com.lorririx.skyrccharge.model.mix

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.RegisterActivityBinding

class RegisterActivity : BaseActivity<RegisterActivityBinding, RegisterViewModel>() {
    override fun initLyaoutId(): Int {
        return R.layout.register_activity
    }

    override fun initData() {
        super.initData()
        //密码显示或者隐藏
        viewModel.pwdVisibility.observe(this) {
            // True shows the characters in plain text and false masks them; each password field
            // has its own flag and observer.
            binding.signUpPassword.transformationMethod =
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Swapping the transformation method can move the caret, so it is put back after the
            // last character; an empty field is skipped.
            if (binding.signUpPassword.text.isNotEmpty()) binding.signUpPassword.setSelection(binding.signUpPassword.text!!.length)
        }
        viewModel.confirmPwdVisibility.observe(this) {
            binding.signUpConfirmPassword.transformationMethod =
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            if (binding.signUpConfirmPassword.text.isNotEmpty()) binding.signUpConfirmPassword.setSelection(
                binding.signUpConfirmPassword.text!!.length
            )
        }
    }

    /**
     * 监听物理返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed by returning true, so the default back handling never runs and
        // leftIconOnClick decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
