/*
 * Password entry screen that limits both the password field and the confirm field to at most four
 * digits. It then passes an optional "IS_EDIT" integer from the launching intent to the view model
 * as its password status. The keyboard is closed each time the activity starts.
 */
package com.lorririx.skyrccharge.model.password;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;

import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.base.BaseActivity;
import com.lorririx.skyrccharge.databinding.PasswordActivityBinding;

public class PasswordActivity extends BaseActivity<PasswordActivityBinding, PasswordViewModel> {

    public PasswordActivity() {
    }

    @Override
    protected int initLyaoutId() {
        return R.layout.password_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        // Rejects any input containing a non-digit character
        InputFilter containFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Checks every character in the inserted range. One non-digit drops the whole
                // insert, so pasting "12a4" adds nothing.
                for (int i = start; i < end; i++) {

                    if (!Character.isDigit(source.charAt(i))) {
                        return "";
                    }
                }
                // Returning null accepts the source unchanged.
                return null;
            }
        };

        // Filters apply in array order, so input is first cut to four characters and then checked
        // for digits. Both fields share this one array.
        InputFilter[] filters = {new InputFilter.LengthFilter(4), containFilter};


        binding.editPasswordPassword.setFilters(filters);
        binding.editPasswordConfirmPassword.setFilters(filters);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The status is forwarded only when the key is present, so without it the view model
            // keeps whatever status it already had.
            if (bundle.containsKey("IS_EDIT")) {
                int status = bundle.getInt("IS_EDIT", 0);
                viewModel.setPasswordStatus(status);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtil.closeKeyboard(this);
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }
}
