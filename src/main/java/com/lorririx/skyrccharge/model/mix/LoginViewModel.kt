/*
 * Drives a login screen whose views bind to observable fields and binding commands. It pre-fills
 * the form from locally stored accounts, checks the entered email and password, and sends them
 * through the repository's login call. On success, the returned token and nickname are copied into
 * the global Constant fields, and the matching stored account is updated or a new UserInfo is
 * built. The account's position is written to the "CUR_INDEX" preference and the record is saved
 * before the screen finishes. initData must run before sign-in, because the success path searches
 * the stored-account list that initData loads.
 */
package com.lorririx.skyrccharge.model.mix

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.UserInfo
import com.lorririx.skyrccharge.http.bean.LoginRequestBean
import com.lorririx.skyrccharge.http.bean.LoginResponseBean
import com.lorririx.skyrccharge.http.view.ILoginView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.model.webview.WebViewActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class LoginViewModel : ToolbarViewModel() {

    /**
     * Set during a successful login: true only when the entered email matched an entry in
     * mUserInfoList, which decides whether that entry is updated or a new record is built.
     */
    var isExist = false
    /**
     * Loaded in initData from the repository; it may be null or empty.
     */
    var mUserInfoList: List<UserInfo>? = null
    var userInfo: UserInfo? = null
    /**
     * Read from the "CUR_INDEX" preference and reset to 0 when it points past the end of the
     * stored list.
     */
    var curIndex: Int = 0
    var email = ObservableString("") // 登录账号
    var password = ObservableString("") // 密码
    var autoLogin = ObservableBoolean(false) // 自动登录
    var pwdVisibility = SingleLiveData<Boolean>()
    var isHideOurterm = ObservableBoolean(false)
    var loginAccountClean = ObservableBoolean(false)
    var loginPasswordClean = ObservableBoolean(false)
    /**
     * Signalled only when at least one stored account exists, after the fields have been filled
     * from it.
     */
    var initData = SingleLiveData<Void?>()
    var accountSelectDialog = SingleLiveData<Void?>()

    var accountSelectCommand = BindingCommand<Void?> {
        accountSelectDialog.call()
    }
    var loginAccountCleanCommand = BindingCommand<Void?> {
        email.set("")
    }
    var autoSignInfListener = BindingCommand<Void?> {
        autoLogin.set(!autoLogin.get())
    }
    /**
     * Copies the checked state straight into autoLogin, unlike autoSignInfListener, which inverts
     * the current value.
     */
    var checkListener = BindingCommand<Boolean?> { aBoolean: Boolean? ->
        autoLogin.set(aBoolean!!)
    }
    var loginPasswordCleanCommand = BindingCommand<Void?> {
        password.set("")
    }
    var checkedChangeListener = BindingCommand<Boolean?> { visibility: Boolean? ->
        pwdVisibility.value = visibility
    }
    /**
     * Mirrors typed text into email and shows the clear control only while the text is non-empty.
     */
    var loginClick = BindingCommand<String?> {
        email.set(it)
        loginAccountClean.set(!TextUtils.isEmpty(it))
    }
    var passwordClick = BindingCommand<String?> {
        password.set(it)
        loginPasswordClean.set(!TextUtils.isEmpty(it))
    }
    var privacyClick = BindingCommand<Void?> {
        // The URL resource is a format string whose placeholder gets "cn" when the language code
        // contains "zh" and "en" otherwise; for example, "zh-CN" gives "cn".
        val format = String.format(
            getString(R.string._privacy_url),
            if (LanguageUtil.getLanguage().contains("zh")) "cn" else "en"
        )
        startActivity(
            WebViewActivity::class.java, bundleOf(
                Pair("href", format),
                Pair("title", getString(R.string.privacy))
            )
        )
    }
    var ourtermClick = BindingCommand<Void?> {
        val format = String.format(
            getString(R.string._term_url),
            if (LanguageUtil.getLanguage().contains("zh")) "cn" else "en"
        )
        startActivity(
            WebViewActivity::class.java, bundleOf(
                Pair("href", format),
                Pair("title", getString(R.string.ourterm))
            )
        )
    }
    override fun rightTextOnClick() {
        super.rightTextOnClick()
        startActivity(RegisterActivity::class.java)
    }
    override fun leftIconOnClick() {
        super.leftIconOnClick()
        // Starts DevicesActivity only when the activity manager holds no instance of it, then
        // finishes this screen in either case.
        if (!ActivityManager.getInstance()
                .hasActivity(DevicesActivity::class.java)
        ) {
            startActivity(DevicesActivity::class.java)
        }
        finish()
    }

    var signInCommand = BindingCommand<Void?> {
        // The email must be non-empty and pass StaticUtils.matchEmail; otherwise a toast is shown
        // and nothing is sent.
        if (TextUtils.isEmpty(email.get()) || !StaticUtils.matchEmail(email.get())) {
            toast(R.string.invalid_email)
            return@BindingCommand
        }
        // An empty password stops the sign-in without any message.
        if (TextUtils.isEmpty(password.get())) { //密码为空
            return@BindingCommand
        }
        // Every callback below dismisses this progress indicator.
        showProgress()
        val bean = LoginRequestBean(
            email.get(),
            password.get()
        )
        getRepository().login(bean, object : ILoginView {
            override fun onSuccess(data: LoginResponseBean) {
                Constant.isGuestMode = false
                dismissProgress()
                // Starts the avatar download; its results are not acted upon.
                getIcon()
                // The token is kept on the repository as well as in Constant.
                getRepository()!!.token = data.token
                isExist = false
                Constant.sToken = data.token
                Constant.sEmail = email.get()
                Constant.sNickname = data.nickname
                // Searches stored accounts by email and records the first match's index. If the
                // list has entries but none match, CUR_INDEX is left alone here and set in the
                // new-record branch.
                if (mUserInfoList != null && mUserInfoList!!.size != 0) {
                    for (i in mUserInfoList!!.indices) {
                        if (mUserInfoList!![i].email == email.get()) {  //判断本地是否已保存该用户
                            userInfo = mUserInfoList!![i] //保存当前登录的用户
                            Constant.sUserInfo = userInfo
                            SPUtils.getInstance().put("CUR_INDEX", i)
                            isExist = true
                            break
                        }
                    }
                }else{
                    isExist = false
                    SPUtils.getInstance().put("CUR_INDEX", 0)
                }

                if (isExist) {
                    // For an existing account, only the auto-login flag (1 or 0), token and
                    // password are refreshed.
                    userInfo!!.autoLogin = if (autoLogin.get()) 1 else 0
                    userInfo!!.token = data.token
                    userInfo!!.password = password.get()
                } else {
                    // A new record is built from the response fields plus the entered password.
                    userInfo = UserInfo()
                    userInfo!!.icon = data.icon
                    userInfo!!.token = data.token
                    userInfo!!.email = data.email
                    userInfo!!.token = data.token
                    userInfo!!.autoLogin = if (autoLogin.get()) 1 else 0
                    userInfo!!.password = password.get()
                    // Stores the index just past the last stored account; for example, three
                    // stored accounts give 3, and a null list gives 0.
                    SPUtils.getInstance().put("CUR_INDEX", mUserInfoList?.size ?: 0)
                }
                Constant.sUserInfo = userInfo
                Constant.isGuestMode = false
                // Persists the record through the repository, then closes the screen.
                getRepository().upgradeOrInsertUserInfo(userInfo)
                finish()
            }

            override fun onFailed(message: String) {
                if (!TextUtils.isEmpty(message)) {
                    toast(message)
                }
                dismissProgress()
            }

            override fun onResponseCode(code: Int, msg: String) {
                dismissProgress()
                // Only code 201 produces a message; any other code just dismisses the progress
                // indicator.
                if (code == 201) {
                    toast(R.string.incorrect_username_or_password)
                }
            }

            override fun noNetWork() {
                dismissProgress()
            }
        })
    }

    var forgetPasswordCommand = BindingCommand<Void?> {
        val bundle = Bundle()
        // Opens the password screen with "isUpdatePassword" set to false.
        bundle.putBoolean("isUpdatePassword",false)
        startActivity(ForgetPwdActivity::class.java,bundle)
    }

    override fun initData() {
        super.initData()
        // The terms link is hidden only when sAppId is "5", "6" or "7".
        isHideOurterm.set(
            "5" == Constant.sAppId || "6" == Constant.sAppId || "7" == Constant.sAppId
        )
        // Clears the form before re-filling it from the stored account.
        email.set("")
        password.set("")
        autoLogin.set(false)
        loginAccountClean.set(false)
        loginPasswordClean.set(false)
        curIndex = SPUtils.getInstance().getInt("CUR_INDEX", 0)
        mUserInfoList = getRepository().allUserInfo
        if (mUserInfoList != null && mUserInfoList!!.size > 0) {
            // Clamps a stale index; for example, a CUR_INDEX of 4 with two stored accounts falls
            // back to 0, the first account.
            if (mUserInfoList!!.size <= curIndex) {
                curIndex = 0
            }
            userInfo = mUserInfoList!![curIndex]
            Constant.sUserInfo = userInfo
            email.set(userInfo?.email)
            Constant.sEmail = userInfo?.email
            loginAccountClean.set(!TextUtils.isEmpty(userInfo?.email))
            loginPasswordClean.set(!TextUtils.isEmpty(userInfo?.password))
            // Auto-login is on only when the stored flag equals 1, and only then is the saved
            // password restored into the form; the email is restored in every case.
            autoLogin.set(if (userInfo?.autoLogin != 1) false else true)
            if (autoLogin.get() == true) {
                email.set(userInfo?.email)
                password.set(userInfo?.password)
            }
            initData.call()
        }
        setRightText(getString(R.string.sign_up))

    }

    /**
     * Requests the avatar download with callbacks that all do nothing, so neither success nor
     * failure changes this model.
     */
    fun getIcon() {
        getRepository().downloadAvatar(object : IView {
            override fun onSuccess() {
            }

            override fun onFailed(message: String) {

            }

            override fun onResponseCode(code: Int, msg: String) {

            }

            override fun noNetWork() {

            }
        })
    }


}
