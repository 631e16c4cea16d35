/*
 * Shows the dark-mode settings screen bound to DarkModeViewModel and turns its events into
 * activity actions. A recreate event restarts the activity so the new night mode shows, and the
 * finish event or the back key closes it with RESULT_OK.
 */
package com.lorririx.app.model.setting.dark_mode

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent

import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.DarkModeActivityBinding

class DarkModeActivity : BaseActivity<DarkModeActivityBinding, DarkModeViewModel>() {
    override fun initLyaoutId(): Int {
        return R.layout.dark_mode_activity
    }

    // data binding variable id
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default handling does not also finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        super.initData()
        viewModel!!.recreateActivityCall.observe(this){
            recreate()
        }

        viewModel!!.finishCall.observe(this){
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }
}
