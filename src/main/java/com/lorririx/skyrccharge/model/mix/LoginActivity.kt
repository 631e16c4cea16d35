/*
 * Login screen that binds the view model to the login_activity layout and reacts to its LiveData
 * events. The back key goes to the view model instead of closing the activity. A
 * password-visibility flag swaps how the password field is shown, and an account-select event
 * opens a drop-down of saved accounts. Picking an account updates the view model, the shared
 * Constant.sUserInfo, the stored CUR_INDEX value and the form fields.
 */
package com.lorririx.skyrccharge.model.mix

import android.graphics.drawable.BitmapDrawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.LoginActivityBinding
import com.lorririx.skyrccharge.utils.AccountListAdapter

/**
 * 登陆界面
 */
class LoginActivity : BaseActivity<LoginActivityBinding, LoginViewModel>() {

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here, so the activity does not finish by default. The view
        // model's leftIconOnClick decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel!!.leftIconOnClick()
            return true;
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun initLyaoutId(): Int {
        return R.layout.login_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        viewModel!!.accountSelectDialog.observe(this) {
            eventAccountSelect()
        }
        viewModel!!.pwdVisibility.observe(this) {
            // Swapping the transformation method moves the cursor, so it is put back at the end of
            // the text. An empty field is skipped.
            binding.loginPassword.transformationMethod =
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            if (binding.loginPassword.text.length > 0) {
                binding.loginPassword.setSelection(binding.loginPassword.text.length)
            }
        }
        viewModel!!.initData.observe(this) {

        }
    }

    /**
     * Shows the saved accounts in a drop-down under the account field; picking one fills in the login form.
     */
    private fun eventAccountSelect() {
        // A null or empty account list shows no popup at all.
        if (viewModel!!.mUserInfoList != null && viewModel!!.mUserInfoList!!.size != 0) {
            val inflater =
                application.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflate: View =
                inflater.inflate(R.layout.popup_window_energy, LinearLayout(this), false)
            val listView = inflate.findViewById<View>(R.id.energy_listView) as ListView
            listView.adapter = this?.let { it1 ->
                AccountListAdapter(
                    it1,
                    viewModel!!.mUserInfoList,
                    viewModel!!.curIndex
                )
            }
            val popupWindow = PopupWindow(binding.loginAccount)
            // The popup matches the account field's width and grows to fit its rows.
            popupWindow.width = binding.loginAccount.width
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The empty background, outside touch and focus let a tap outside the popup or the
            // back key close it.
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            popupWindow.contentView = inflate
            // The drop-down is anchored under the line view with no offset.
            binding.line.let { it1 -> popupWindow.showAsDropDown(it1, 0, 0) }
            listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    if (viewModel!!.mUserInfoList != null && position < viewModel!!.mUserInfoList!!.size) {
                        viewModel!!.curIndex = position
                        // The chosen index is saved under CUR_INDEX. For example, tapping the
                        // third row stores 2.
                        SPUtils.getInstance().put("CUR_INDEX", position)
                        viewModel!!.userInfo = viewModel!!.mUserInfoList!!.get(position)
                        Constant.sUserInfo = viewModel!!.userInfo
                        viewModel!!.email.set(Constant.sUserInfo.email)
                        // An autoLogin value of 1 checks the box. Any other value clears it.
                        viewModel!!.autoLogin.set(Constant.sUserInfo.autoLogin == 1)
                        viewModel!!.password.set(Constant.sUserInfo.password)
                        if (popupWindow.isShowing) {
                            popupWindow.dismiss()
                        }
                    }
                }
            popupWindow.setOnDismissListener {
            }
        }
    }


}
