/*
 * Drives a sign-up screen in which each bound input command stores its text and recomputes isPass,
 * which holds only while every field is filled and consistent. Requesting a code sends the email
 * to the repository, keeps the returned verifyCode, and starts a Handler countdown that relabels
 * the send button once per second until it can be pressed again. Signing up checks the fields
 * again with toasts and registers the account. If that succeeds, it logs in with the same email
 * and password, stores the token and user record in Constant and the repository, and finishes the
 * screen. initData must run before a code request succeeds, because that success path uses
 * mHandler, and onDestory clears and drops it.
 */
package com.lorririx.skyrccharge.model.mix

import android.os.Handler
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.bean.UserInfo
import com.lorririx.skyrccharge.http.bean.CodeRequestBean
import com.lorririx.skyrccharge.http.bean.CodeResponseBean
import com.lorririx.skyrccharge.http.bean.LoginRequestBean
import com.lorririx.skyrccharge.http.bean.LoginResponseBean
import com.lorririx.skyrccharge.http.bean.SignRequestBean
import com.lorririx.skyrccharge.http.view.ILoginView
import com.lorririx.skyrccharge.http.view.IVerificationCodeView
import com.lorririx.skyrccharge.http.view.IView
import com.lorririx.skyrccharge.model.webview.WebViewActivity
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.view.ToolbarViewModel

class RegisterViewModel : ToolbarViewModel() {
    /**
     * Created in initData and nulled in onDestory, so it is null before initData and after
     * destruction.
     */
    var mHandler: Handler? = null

    /**
     * Recomputed only inside the five input commands, using the same nine-part condition each
     * time.
     */
    var isPass = ObservableBoolean(false)

    /**
     * Set in initData from Constant.sAppId, and true for the ids "5", "6" and "7".
     */
    var isHideOurterm = ObservableBoolean(false)

    // 输入框
    var email = ObservableString("")
    var pwd = ObservableString("")
    var confirmPwd = ObservableString("")
    var code = ObservableString("")

    // 昵称输入框
    var nickname = ObservableString("")
    /**
     * Holds the value the server returns from a successful code request and is empty until then.
     * While it is empty, isPass stays false and signUpCammand returns early.
     */
    var verifyCode: String = ""

    lateinit var nicknameClick: BindingCommand<String>
    lateinit var emailClick: BindingCommand<String>
    lateinit var codeClick: BindingCommand<String>
    lateinit var pwdClick: BindingCommand<String>
    lateinit var confirmPwdClick: BindingCommand<String>

    /**
     * Each command stores the new text first so the isPass check sees it. It then sets the field's
     * clean flag and re-evaluates every field. For example, with pwd "abc1" and confirmPwd "abc2",
     * the equality term makes isPass false whatever the other fields hold.
     */
    init {
        nicknameClick = BindingCommand {
            nickname.set(it)
            nicknameClean.set(!TextUtils.isEmpty(it))
            isPass.set(
                !TextUtils.isEmpty(email.get())
                        && StaticUtils.matchEmail(email.get()!!)
                        && !TextUtils.isEmpty(verifyCode)
                        && !TextUtils.isEmpty(code.get())
                        && !TextUtils.isEmpty(nickname.get())
                        && !TextUtils.isEmpty(pwd.get())
                        && !TextUtils.isEmpty(confirmPwd.get())
                        && confirmPwd.get() == pwd.get()
                        && StaticUtils.checkPassword(pwd.get())
            )
        }
        emailClick = BindingCommand {
            email.set(it)
            emailClean.set(!TextUtils.isEmpty(it))
            isPass.set(
                !TextUtils.isEmpty(email.get())
                        && StaticUtils.matchEmail(email.get()!!)
                        && !TextUtils.isEmpty(verifyCode)
                        && !TextUtils.isEmpty(code.get())
                        && !TextUtils.isEmpty(nickname.get())
                        && !TextUtils.isEmpty(pwd.get())
                        && !TextUtils.isEmpty(confirmPwd.get())
                        && confirmPwd.get() == pwd.get()
                        && StaticUtils.checkPassword(pwd.get())
            )
        }
        codeClick = BindingCommand {
            // The code field has no clean flag, so this command only stores the text and
            // recomputes isPass.
            code.set(it)
            isPass.set(
                !TextUtils.isEmpty(email.get())
                        && StaticUtils.matchEmail(email.get()!!)
                        && !TextUtils.isEmpty(verifyCode)
                        && !TextUtils.isEmpty(code.get())
                        && !TextUtils.isEmpty(nickname.get())
                        && !TextUtils.isEmpty(pwd.get())
                        && !TextUtils.isEmpty(confirmPwd.get())
                        && confirmPwd.get() == pwd.get()
                        && StaticUtils.checkPassword(pwd.get())
            )
        }
        pwdClick = BindingCommand {
            pwd.set(it)
            pwdClean.set(!TextUtils.isEmpty(it))
            isPass.set(
                !TextUtils.isEmpty(email.get())
                        && StaticUtils.matchEmail(email.get()!!)
                        && !TextUtils.isEmpty(verifyCode)
                        && !TextUtils.isEmpty(code.get())
                        && !TextUtils.isEmpty(nickname.get())
                        && !TextUtils.isEmpty(pwd.get())
                        && !TextUtils.isEmpty(confirmPwd.get())
                        && confirmPwd.get() == pwd.get()
                        && StaticUtils.checkPassword(pwd.get())
            )
        }
        confirmPwdClick = BindingCommand {
            confirmPwd.set(it)
            confirmPwdClean.set(!TextUtils.isEmpty(it))
            isPass.set(
                !TextUtils.isEmpty(email.get())
                        && StaticUtils.matchEmail(email.get()!!)
                        && !TextUtils.isEmpty(verifyCode)
                        && !TextUtils.isEmpty(code.get())
                        && !TextUtils.isEmpty(nickname.get())
                        && !TextUtils.isEmpty(pwd.get())
                        && !TextUtils.isEmpty(confirmPwd.get())
                        && confirmPwd.get() == pwd.get()
                        && StaticUtils.checkPassword(pwd.get())
            )
        }
    }

    /**
     * 密码显示模式，true:显示密码
     */
    var pwdVisibility: SingleLiveData<Boolean> = SingleLiveData()
    var confirmPwdVisibility: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * Forwards the view's visibility toggle into pwdVisibility, where true means show the
     * password, so an observer can switch the input mode.
     */
    var pwdListener: BindingCommand<Boolean> = BindingCommand { isVisibility ->
        pwdVisibility.value = isVisibility
    }
    var confirmPwdListener: BindingCommand<Boolean> = BindingCommand { isVisibility ->
        confirmPwdVisibility.value = isVisibility
    }

    var nicknameClean = ObservableBoolean(false)
    /**
     * Empties the nickname text, but neither the clean flag nor isPass is changed here.
     */
    var nicknameCleanCommand: BindingCommand<Void> = BindingCommand(BindingAction {
        nickname.set("")
    })
    var emailClean = ObservableBoolean(false)
    var emailCleanCommand: BindingCommand<Void> = BindingCommand(BindingAction {
        email.set("")
    })
    var pwdClean = ObservableBoolean(false)
    var pwdCleanCommand: BindingCommand<Void> = BindingCommand(BindingAction {
        pwd.set("")
    })
    var confirmPwdClean = ObservableBoolean(false)
    var confirmPwdCleanCommand: BindingCommand<Void> = BindingCommand(BindingAction {
        confirmPwd.set("")
    })

    /**
     * True from a successful code request until the countdown reaches zero. While it is true,
     * getCodeCammand does nothing.
     */
    var isSending = ObservableBoolean(false)
    /**
     * Trace: onSuccess sets 61 and posts a tick at once. The first tick decrements to 60 and shows
     * "(60s)". The tick that brings it to 0 restores the original label, so sixty numbered labels
     * appear.
     */
    var time = 61
    var sendCode = ObservableString(getString(R.string.get_veri_code))
    var getCodeCammand: BindingCommand<Void> = BindingCommand(BindingAction {
        // An empty or malformed email gets a toast. A valid email while a countdown runs returns
        // silently.
        if (!TextUtils.isEmpty(email.get()) && StaticUtils.matchEmail(email.get()!!)) {
            if (isSending.get())
                return@BindingAction
        } else {
            toast(R.string.invalid_email)
            return@BindingAction
        }

        showProgress()
        val lang = LanguageUtil.getLanguage()
        // The request carries the email, the fixed type "register", "cn" for any language
        // containing "zh" and "en" otherwise, the nickname, and the current time in whole seconds.
        repository.verificationCode(
            CodeRequestBean(
                email.get(), "register",
                if (lang.contains("zh")) "cn" else "en",
                nickname.get(), (System.currentTimeMillis() / 1000).toInt()
            ),
            object : IVerificationCodeView {
                override fun noNetWork() {
                    dismissProgress()
                }

                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    // Any code not listed here only dismisses the progress dialog, with no
                    // message.
                    when (code) {
                        203 -> toast(R.string.server_error_code_params_wrong)
                        204 -> toast(R.string.email_format_error)
                        205 -> toast(R.string.server_error_code_encrypt_wrong)
                        206 -> toast(R.string.email_already_exists)
                        207 -> toast(R.string.email_not_exist)
                    }
                }

                override fun onFailed(message: String?) {
                    dismissProgress()
                }

                override fun onSuccess(data: CodeResponseBean?) {
                    toast(R.string.verification_code_send_success)
                    dismissProgress()
                    // The !! requires the response to carry data. The stored value later goes into
                    // SignRequestBean next to the code the user typed.
                    verifyCode = data!!.verifyCode
                    isSending.set(true)
                    time = 61
                    // A zero delay makes the first tick run as soon as the looper handles it, so
                    // the label changes right away.
                    mHandler!!.sendEmptyMessageDelayed(0, 0)
                }

            }
        )
    })

    /**
     * Checks run in order, and only the first failure's toast is shown. A missing verifyCode or a
     * password rejected by checkPassword returns with no toast.
     */
    var signUpCammand: BindingCommand<Void> = BindingCommand(BindingAction {
        if (TextUtils.isEmpty(email.get()) || !StaticUtils.matchEmail(email.get()!!)) {
            toast(R.string.invalid_email)
            return@BindingAction
        }
        if (TextUtils.isEmpty(code.get())) {
            toast(R.string.veri_code_cant_blank)
            return@BindingAction
        }
        // Length is counted in characters, so "12345" or "1234567" gets the six-character toast
        // even if the server might accept it.
        if (code.get()!!.length != 6) {
            toast(R.string.veri_must_6_character)
            return@BindingAction
        }
        if (TextUtils.isEmpty(nickname.get())) {
            toast(R.string.name_can_not_blank)
            return@BindingAction
        }
        if (TextUtils.isEmpty(pwd.get())) {
            toast(R.string.psd_cant_blank)
            return@BindingAction
        }
        if (TextUtils.isEmpty(confirmPwd.get())) {
            toast(R.string.confirm_psd_cant_blank)
            return@BindingAction
        }
        if (pwd.get() != confirmPwd.get()) {
            toast(R.string.psd_not_match)
            return@BindingAction
        }
        if (TextUtils.isEmpty(verifyCode)) {
            return@BindingAction
        }
        if (!StaticUtils.checkPassword(pwd.get())) {
            return@BindingAction
        }

        showProgress()
        repository.register(
            SignRequestBean(
                email.get(),
                pwd.get(),
                nickname.get(),
                verifyCode,
                code.get()
            ),
            object : IView {
                override fun onFailed(message: String?) {
                    if (!TextUtils.isEmpty(message))
                        toast(message)
                    dismissProgress()
                }

                // Dismisses this progress dialog before login() starts. login() does not show a
                // new one, but each of its callbacks dismisses again.
                override fun onSuccess() {
                    dismissProgress()
                    login()
                }

                override fun noNetWork() {
                    dismissProgress()
                }

                // Unlisted codes only dismiss progress, the same as the code request.
                override fun onResponseCode(code: Int, msg: String) {
                    dismissProgress()
                    when (code) {
                        201 -> toast(R.string.account_registered)
                        202 -> toast(R.string.email_verification_code_error)
                        203 -> toast(R.string.server_error_code_params_wrong)
                        204 -> toast(R.string.email_format_error)
                    }
                }

            }
        )
    })
    /**
     * Opens the login screen and closes this one.
     */
    var haveAccountCammand: BindingCommand<Void> = BindingCommand(BindingAction {
        startActivity(LoginActivity::class.java)
        finish()
    })

    var privacyClick: BindingCommand<Void> = BindingCommand(BindingAction {
        // The URL resource is a format string whose placeholder takes the same "cn"/"en" choice
        // used in the code request.
        val href = getString(R.string._privacy_url)
        val url =
            String.format(href, if (LanguageUtil.getLanguage().contains("zh")) "cn" else "en")
        startActivity(
            WebViewActivity::class.java,
            bundleOf("href" to url, "title" to getString(R.string.privacy))
        )
    })

    /**
     * Works the same way as privacyClick, but uses the terms URL and title.
     */
    var ourtermClick: BindingCommand<Void> = BindingCommand(BindingAction {
        val href = getString(R.string._term_url)
        val url =
            String.format(href, if (LanguageUtil.getLanguage().contains("zh")) "cn" else "en")
        startActivity(
            WebViewActivity::class.java,
            bundleOf("href" to url, "title" to getString(R.string.ourterm))
        )
    })

    /**
     * Logs in with the email and password just registered, so a new account lands signed in
     * without a second form.
     */
    private fun login() {
        repository.login(
            LoginRequestBean(email.get(), pwd.get()),
            object : ILoginView {
                override fun onFailed(message: String) {
                    if (!TextUtils.isEmpty(message))
                        toast(message)
                    dismissProgress()
                }

                // On success it removes LoginActivity from ActivityManager, starts the avatar
                // download, and shares the token with the repository and Constant. It then resets
                // the stored CUR_INDEX to 0, builds a UserInfo with autoLogin 1 and the typed
                // password, persists it, leaves guest mode and finishes.
                override fun onSuccess(data: LoginResponseBean) {
                    ActivityManager.getInstance().removeActivity(LoginActivity::class.java)
                    dismissProgress()
                    getIcon()
                    repository.setToken(data.token)
                    Constant.sToken = data.token
                    Constant.sEmail = email.get()
                    Constant.sNickname = data.nickname
                    SPUtils.getInstance().put("CUR_INDEX", 0)
                    val userInfo = UserInfo()
                    userInfo.icon = data.icon
                    userInfo.token = data.token
                    userInfo.email = data.email
                    userInfo.token = data.token
                    userInfo.autoLogin = 1
                    userInfo.password = pwd.get()
                    Constant.sUserInfo = userInfo
                    Constant.isGuestMode = false
                    repository.upgradeOrInsertUserInfo(userInfo)
                    finish()
                }

                // Unlike registration, this shows the server's own msg text instead of mapping the
                // code to a string resource.
                override fun onResponseCode(code: Int, msg: String) {
                    if (!TextUtils.isEmpty(msg))
                        toast(msg)
                    dismissProgress()
                }

                override fun noNetWork() {
                    dismissProgress()
                }
            }
        )
    }

    /**
     * Resets every input and flag, so each time this runs the form starts empty with the original
     * button label and title.
     */
    override fun initData() {
        super.initData()
        isHideOurterm.set(Constant.sAppId == "5" || Constant.sAppId == "6" || Constant.sAppId == "7")
        time = 61
        email.set("")
        pwd.set("")
        confirmPwd.set("")
        code.set("")
        nickname.set("")
        isSending.set(false)
        isPass.set(false)
        sendCode.set(getString(R.string.get_veri_code))
        setTitleText(getString(R.string.sign_up))
        // Countdown for the resend button, ticking once per second
        mHandler = Handler(Handler.Callback {
            time--
            if (time > 0) {
                sendCode.set("${getString(R.string.resend)}(${time}s)")
                // The chain continues only while time stays positive or until onDestory removes
                // pending messages.
                mHandler!!.sendEmptyMessageDelayed(0, 1000)
            } else {
                isSending.set(false)
                sendCode.set(getString(R.string.get_veri_code))
            }
            false
        })
    }

    /**
     * Starts the avatar download after login. Every callback is empty, so the result is ignored.
     */
    private fun getIcon() {
        repository.downloadAvatar(object : IView {
            override fun onSuccess() {

            }

            override fun onFailed(message: String) {

            }

            override fun noNetWork() {

            }

            override fun onResponseCode(code: Int, msg: String) {

            }

        })
    }

    /**
     * The toolbar's left icon closes the screen after the base class handles the click.
     */
    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    /**
     * Removing all pending messages stops a queued countdown tick from running after destruction.
     * Nulling the handler means a later code success would fail on mHandler!!.
     */
    override fun onDestory() {
        super.onDestory()
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }
}
