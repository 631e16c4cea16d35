/*
 * Shows the language list from LanguageViewModel. Each changeLanguage event reapplies the chosen
 * locale through LanguageUtil.initLanguage. finishCall or the back key closes the screen with
 * RESULT_OK and an empty Intent.
 */
package com.lorririx.skyrccharge.model.language

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.LanguageActivityBinding

/**
 * 设置语言
 *
 */
class LanguageActivity : BaseActivity<LanguageActivityBinding, LanguageViewModel>() {
    override fun initLyaoutId() = R.layout.language_activity

    override fun initVariableId() = 60

    override fun initData() {
        super.initData()
        viewModel!!.changeLanguage.observe(this, {
            LogUtil.error("LanguageActivity", "initData 25	: ${LanguageUtil.getLanguage()}")
            //根据切换的不同语言类型，来设置不同的言
            LanguageUtil.initLanguage(this)
        })

        viewModel!!.finishCall.observe(this, {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        })
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here, so the caller gets RESULT_OK exactly as it does from finishCall.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
