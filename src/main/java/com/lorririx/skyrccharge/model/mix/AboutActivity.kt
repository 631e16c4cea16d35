/*
 * Shows the about screen from R.layout.about_activity, bound to AboutViewModel through
 * BR.viewModel. The hardware back key is routed to the view model's left-icon handler.
 */
package com.lorririx.skyrccharge.model.mix

import android.view.KeyEvent

import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.AboutActivityBinding

class AboutActivity : BaseActivity<AboutActivityBinding, AboutViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Returning true consumes the back key, so the default back handling never runs. Closing the
     * screen then depends on AboutViewModel.leftIconOnClick, which calls finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun initLyaoutId(): Int {
        return R.layout.about_activity
    }
}
