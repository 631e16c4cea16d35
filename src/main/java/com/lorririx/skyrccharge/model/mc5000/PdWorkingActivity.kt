/*
 * Supplies BaseActivity only with the layout and the binding variable id for PdWorkingViewModel,
 * and adds no behavior of its own.
 */
package com.lorririx.skyrccharge.model.mc5000

import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.PdWorkingActivityBinding

class PdWorkingActivity : BaseActivity<PdWorkingActivityBinding, PdWorkingViewModel>() {

    override fun initLyaoutId(): Int {
        return R.layout.pd_working_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
