/*
 * Backs a password-reset screen: the email, code and password fields are bound to views, and each
 * text-change command re-checks every field to set isPass. getCodeCammand asks the repository to
 * email a code, keeps the verifyCode the server returns and starts a one-second countdown on
 * mHandler. okCammand validates the fields, sends the reset, then updates or inserts the matching
 * locally stored UserInfo and opens LoginActivity. initData must run before a code request
 * succeeds, since it creates the handler the countdown uses, and onDestory stops that handler.
 */
package com.lorririx.skyrccharge.model.mix

import android.os.Handler
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.UserInfo
import com.lorririx.skyrccharge.http.bean.CodeRequestBean
import com.lorririx.skyrccharge.http.bean.CodeResponseBean
import com.lorririx.skyrccharge.http.bean.RestPwdRequestBean
import com.lorririx.skyrccharge.http.view.IVerificationCodeView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class ForgetPwdViewModel : ToolbarViewModel() {

    /**
     * Set during a successful reset: true when the entered email matches an entry in
     * mUserInfoList.
     */
    var isExist = false
    var userInfo: UserInfo? = null
    /**
     * Loaded from the repository in initData and scanned by email after a successful reset.
     */
    var mUserInfoList: List<UserInfo>? = null

    //所有输入是否合法
    var isPass = ObservableBoolean(false)
    var email = ObservableString(Constant.sEmail)
    var pwd = ObservableString("")
    var confirmPwd = ObservableString("")
    var code = ObservableString("")
    /**
     * Filled from the code-request response and sent back with the reset request. While it is
     * empty, isPass stays false and okCammand returns without a message.
     */
    var verifyCode = ""

    //用户名输入框的点击事件
    var emailClick = BindingCommand<String> { str ->
        emailClean.set(!TextUtils.isEmpty(str))
        email.set(str)
        // The same eight-part check appears in all four field commands. Because it requires
        // verifyCode, isPass cannot become true until a code request has succeeded.
        isPass.set(
            !TextUtils.isEmpty(email.get()) &&
                    StaticUtils.matchEmail(email.get()!!) &&
                    !TextUtils.isEmpty(verifyCode) &&
                    !TextUtils.isEmpty(code.get()) &&
                    !TextUtils.isEmpty(pwd.get()) &&
                    !TextUtils.isEmpty(confirmPwd.get()) &&
                    confirmPwd.get() == pwd.get() &&
                    StaticUtils.checkPassword(pwd.get())
        )
    }

    /**
     * Unlike the other three field commands, this one sets no clear-button flag.
     */
    var codeClick = BindingCommand<String> { str ->
        code.set(str)
        isPass.set(
            !TextUtils.isEmpty(email.get()) &&
                    StaticUtils.matchEmail(email.get()!!) &&
                    !TextUtils.isEmpty(verifyCode) &&
                    !TextUtils.isEmpty(code.get()) &&
                    !TextUtils.isEmpty(pwd.get()) &&
                    !TextUtils.isEmpty(confirmPwd.get()) &&
                    confirmPwd.get() == pwd.get() &&
                    StaticUtils.checkPassword(pwd.get())
        )
    }

    //密码的点击事件
    var pwdClick = BindingCommand<String> { str ->
        pwdClean.set(!TextUtils.isEmpty(str))
        pwd.set(str)
        isPass.set(
            !TextUtils.isEmpty(email.get()) &&
                    StaticUtils.matchEmail(email.get()!!) &&
                    !TextUtils.isEmpty(verifyCode) &&
                    !TextUtils.isEmpty(code.get()) &&
                    !TextUtils.isEmpty(pwd.get()) &&
                    !TextUtils.isEmpty(confirmPwd.get()) &&
                    confirmPwd.get() == pwd.get() &&
                    StaticUtils.checkPassword(pwd.get())
        )
    }

    var confirmPwdClick = BindingCommand<String> { str ->
        confirmPwdClean.set(!TextUtils.isEmpty(str))
        confirmPwd.set(str)
        isPass.set(
            !TextUtils.isEmpty(email.get()) &&
                    StaticUtils.matchEmail(email.get()!!) &&
                    !TextUtils.isEmpty(verifyCode) &&
                    !TextUtils.isEmpty(code.get()) &&
                    !TextUtils.isEmpty(pwd.get()) &&
                    !TextUtils.isEmpty(confirmPwd.get()) &&
                    confirmPwd.get() == pwd.get() &&
                    StaticUtils.checkPassword(pwd.get())
        )
    }

    //密码框的显示和隐藏点击事件
    var pwdVisibility = SingleLiveData<Boolean>()
    var confirmPwdVisibility = SingleLiveData<Boolean>()
    /**
     * The view observes these SingleLiveData values to show or hide the password text.
     */
    var pwdListener = BindingCommand<Boolean> { visibility ->
        pwdVisibility.value = visibility
    }
    var confirmPwdListener = BindingCommand<Boolean> { visibility ->
        confirmPwdVisibility.value = visibility
    }

    //用户名一键清除按钮的显示与隐藏
    var emailClean = ObservableBoolean(false)
    /**
     * The clear commands only reset the text. The matching clean flags change only when a field
     * command fires.
     */
    var emailCleanCommand = BindingCommand<Void> { email.set("") }
    var pwdClean = ObservableBoolean(false)
    var pwdCleanCommand = BindingCommand<Void> { pwd.set("") }
    var confirmPwdClean = ObservableBoolean(false)
    var confirmPwdCleanCommand = BindingCommand<Void> { confirmPwd.set("") }

    //获取验证码
    var isSending = ObservableBoolean(false)
    /**
     * The counter is decremented before it is shown. Starting from 61, the first tick shows 60s
     * and the last shows 1s, and on the next tick the button resets.
     */
    var time = 61
    var sendCode = ObservableString(getString(R.string.get_veri_code))
    /**
     * Created in initData and released in onDestory. The countdown dereferences it with !!.
     */
    var mHandler: Handler? = null

    var getCodeCammand = BindingCommand<Void> {

        // The email is validated locally before any network call.
        if (TextUtils.isEmpty(email.get()) || !StaticUtils.matchEmail(email.get()!!)) {
            toast(R.string.invalid_email)
            return@BindingCommand
        }

        // This blocks taps only while the countdown runs. isSending is set on success, so taps
        // during a request still in flight are not blocked here.
        if (isSending.get()) return@BindingCommand

        showProgress()

        // The request carries the email, the purpose "reset", "cn" when the app language contains
        // "zh" (otherwise "en"), an empty string and the current Unix time in seconds.
        getRepository().verificationCode(
            CodeRequestBean(
                email.get(),
                "reset",
                if (LanguageUtil.getLanguage().contains("zh")) "cn" else "en",
                "",
                (System.currentTimeMillis() / 1000).toInt()
            ),
            object : IVerificationCodeView {
                override fun onSuccess(data: CodeResponseBean?) {
                    toast(R.string.verification_code_send_success)
                    dismissProgress()
                    // The response is assumed to be non-null.
                    verifyCode = data!!.verifyCode
                    isSending.set(true)
                    time = 61
                    // A zero delay makes the first countdown tick run at once.
                    mHandler!!.sendEmptyMessageDelayed(0, 0)
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    // Codes other than 203 to 207 only hide the progress indicator, with no
                    // message.
                    when (code) {
                        203 -> {
                            toast(R.string.server_error_code_params_wrong)
                        }
                        204 -> {
                            toast(R.string.email_format_error)
                        }
                        205 -> {
                            toast(R.string.server_error_code_encrypt_wrong)
                        }
                        206 -> {
                            toast(R.string.email_already_exists)
                        }
                        207 -> {
                            toast(R.string.email_not_exist)
                        }
                    }
                }

                // Failure and no-network only hide the progress indicator.
                override fun onFailed(message: String?) {
                    dismissProgress()
                }

                override fun noNetWork() {
                    dismissProgress()
                }

            })
    }

    //确定按钮的点击事件
    var okCammand = BindingCommand<Void> {
        //用户名合法性判断
        if (TextUtils.isEmpty(email.get()) || !StaticUtils.matchEmail(email.get()!!)) {
            // The checks run in order, and the first failure shows its message and stops the
            // command.
            toast(R.string.invalid_email)
            return@BindingCommand
        }

        //verification code 必须是6位
        if (TextUtils.isEmpty(code.get())) {
            toast(R.string.veri_code_cant_blank)
            return@BindingCommand
        }

        // The code must be exactly 6 characters. Its content is checked only by the server.
        if (code.get()!!.length != 6) {
            toast(R.string.veri_must_6_character)
            return@BindingCommand
        }

        //密码不能为空
        if (TextUtils.isEmpty(pwd.get())) {
            toast(R.string.psd_cant_blank)
            return@BindingCommand
        }

        //确认密码不能为空
        if (TextUtils.isEmpty(confirmPwd.get())) {
            toast(R.string.confirm_psd_cant_blank)
            return@BindingCommand
        }

        if (pwd.get() != confirmPwd.get()) {
            toast(R.string.psd_not_match)
            return@BindingCommand
        }

        // These last two checks return without any message.
        if (TextUtils.isEmpty(verifyCode)) {
            return@BindingCommand
        }

        //密码合法性判断
        if (!StaticUtils.checkPassword(pwd.get())) return@BindingCommand
        showProgress() //显示进度条
        getRepository().resetPwd(
            RestPwdRequestBean(
                email.get(),
                confirmPwd.get(), verifyCode, code.get()
            ),
            object : IView {
                override fun onSuccess() {
                    dismissProgress() //关闭进度条
                    isExist = false
                    // The stored accounts are scanned for the entered email. On a match, that
                    // entry becomes the current user and its index is saved under CUR_INDEX.
                    if (mUserInfoList != null && mUserInfoList!!.size != 0) {
                        for (i in mUserInfoList!!.indices) {
                            if (mUserInfoList!![i].email == email.get()) {
                                userInfo = mUserInfoList!![i]
                                Constant.sUserInfo = userInfo
                                SPUtils.getInstance().put("CUR_INDEX", i )
                                isExist = true
                                break
                            }
                        }
                    }

                    // A matched account gets the new password. Otherwise a new UserInfo is built
                    // from the email and password.
                    if (isExist) {
                        userInfo!!.password = pwd.get()
                    } else {
                        userInfo = UserInfo()
                        userInfo!!.email = email.get()
                        userInfo!!.password = pwd.get()
                    }

                    // Auto-login is turned off before the record is saved, then the login screen
                    // is opened.
                    userInfo!!.autoLogin = 0
                    getRepository()!!.upgradeOrInsertUserInfo(userInfo)
                    finish()
                    startActivity(LoginActivity::class.java)
                }

                override fun onFailed(message: String?) {
                    toast(message)
                    dismissProgress()
                }

                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    // Other codes only hide the progress indicator.
                    when (code) {
                        202 -> toast(R.string.email_verification_code_error)
                        204 -> toast(R.string.email_format_error)
                        404 -> toast(R.string.user_not_exist)
                    }
                }

            })
    }

    /**
     * Clears every field except the email, so a prefilled address stays. It then reloads the
     * stored accounts and builds the countdown handler.
     */
    override fun initData() {
        super.initData()
        time = 61
        isSending.set(false)
        isPass.set(false)
        code.set("")
        pwd.set("")
        confirmPwd.set("")
        sendCode.set(getString(R.string.get_veri_code))
        mUserInfoList = getRepository().getAllUserInfo()
        mHandler = Handler(Handler.Callback {
            // Each tick decrements time and re-posts itself after 1000 ms while time is above
            // zero. Otherwise it restores the button text and allows a new request.
            if (--time > 0) {
                sendCode.set(getString(R.string.resend) + "(" + time + "s)")
                mHandler!!.sendEmptyMessageDelayed(0, 1000)
            } else {
                isSending.set(false)
                sendCode.set(getString(R.string.get_veri_code))
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            false
        })
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    /**
     * Pending countdown messages are removed so the callback does not fire after the view model is
     * destroyed.
     */
    override fun onDestory() {
        super.onDestory()
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }

}
