/*
 * Sets up the password-edit screen. Both password fields accept at most four digits. Each string
 * resource id emitted by the view model's error event is shown in a dialog whose OK button
 * dismisses it.
 */
package com.dorbero.lab.model.setting

import android.os.Bundle
import android.text.InputFilter
import com.dorbero.lab.databinding.RPasswordActivityBinding
import com.lorririx.library.R
import com.lorririx.library.base.BaseActivity
import com.lorririx.library.view.SDialog

class PasswordActivity : BaseActivity<RPasswordActivityBinding, PasswordViewModel>() {

    override fun getDataBinding(): RPasswordActivityBinding {
        viewModel = PasswordViewModel()
        return RPasswordActivityBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        // Rejects the whole inserted chunk if any character in it is not a digit. Returning an
        // empty string drops the chunk, while returning null keeps it, so pasting "12a" inserts
        // nothing.
        val inputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Both fields share one filter array, with the four-character limit first and the digit
        // check second.
        val arrayOfFilters = arrayOf(InputFilter.LengthFilter(4), inputFilter)
        binding.editPasswordPassword.filters = arrayOfFilters
        binding.editPasswordConfirmPassword.filters = arrayOfFilters
        viewModel.errorDialog.observe(this) {
            SDialog.Builder(this@PasswordActivity).setMessage(getString(it))
                .setCancel(
                    getString(R.string.OK)
                ) { dialogInterface -> dialogInterface.dismiss() }.create().show()
        }
    }

}
