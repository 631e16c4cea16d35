/*
 * Backs the settings screen with bindable fields for nickname, email, language, app version and a
 * dark-mode label, and sends navigation as SingleLiveData events for the screen to observe.
 * initData picks the night mode once: forced dark when the app_id resource is "5", otherwise taken
 * from the BaseConstants follow-system and dark flags. updateMode applies those flags again after
 * they change and asks the screen to recreate. onResume refreshes the title, nickname and
 * localized language label each time the screen returns. Click commands open the login or account
 * page, the language and dark-mode pages, web views for privacy and terms, and the about page.
 */
package com.lorririx.skyrccharge.model.mix

import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.config.BaseConstants
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.model.webview.WebViewActivity
import com.lorririx.skyrccharge.view.ToolbarViewModel

class SettingViewModel : ToolbarViewModel() {
    /**
     * Nickname is set again in onResume, but email keeps the value read here.
     */
    var nickname = ObservableString(Constant.sNickname)// 昵称
    var email = ObservableString(Constant.sEmail)// 邮箱
    var language = ObservableString(LanguageUtil.getLanguage())// 语言
    var version = ObservableString(AppUtil.getAppVersionName(application))// 应用版本号
    var updateImageSrc: SingleLiveData<Void> = SingleLiveData()
    /**
     * Labels are looked up by the same index as Constant.LANGUAGES, and index 2 is also used for
     * Traditional Chinese.
     */
    var languages = application.resources.getStringArray(R.array.language)
    /**
     * The label stays empty in the forced-dark case, because initData sets no label in that
     * branch.
     */
    var darkMode = ObservableField<String>("")
    val toLanguagePage by lazy { SingleLiveData<Void>() }
    val toDarkModePage by lazy { SingleLiveData<Void>() }
    val recreateActivityCall by lazy { SingleLiveData<Void>() }
    val finishCall by lazy { SingleLiveData<Void>() }
    var isLinkPowerJa = ObservableBoolean(true)
    var isHideOurterm = ObservableBoolean(false)

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finishCall.call()
    }

    override fun initData() {
        super.initData()
        // This reads the app_id string resource, while the next line reads Constant.sAppId.
        isLinkPowerJa.set(getString(R.string.app_id) == "5")
        isHideOurterm.set(Constant.sAppId == "5" || Constant.sAppId == "6" || Constant.sAppId == "7")
        if (isLinkPowerJa.get()) {
            // 暗黑模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            if (BaseConstants.sIsFollowSystem) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                darkMode.set(getString(R.string.adapt_system))
            } else {
                if (BaseConstants.sIsDarkMode) {
                    darkMode.set(getString(R.string.dark_capital))
                } else {
                    darkMode.set(getString(R.string.normal_mode))
                }
            }
        }
    }

    fun updateMode() {
        // In the forced-dark case, this return keeps the mode that initData set.
        if (isLinkPowerJa.get()) return
        if (BaseConstants.sIsFollowSystem) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            darkMode.set(getString(R.string.adapt_system))
            // Each branch emits recreateActivityCall so the screen is rebuilt with the new night
            // mode.
            recreateActivityCall.call()
        } else {
            if (BaseConstants.sIsDarkMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                darkMode.set(getString(R.string.dark_capital))
                recreateActivityCall.call()
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                darkMode.set(getString(R.string.normal_mode))
                recreateActivityCall.call()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty token counts as logged out, so no nickname is shown.
        nickname.set(if (TextUtils.isEmpty(Constant.sToken)) "" else Constant.sNickname)
        setTitleText(getString(R.string.setting))
        language.set(LanguageUtil.getLanguage())
        // The loop finds the first Constant.LANGUAGES entry whose code equals the current language
        // and shows the label at that index. If no entry matches, the raw code from LanguageUtil
        // stays.
        for (i in Constant.LANGUAGES.indices) {
            if (language.get() != Constant.LANGUAGES[i].language) {
                continue
            }

            if (i == 1) {
                // 如果是中文，则判断是简体还是繁体
                if (LanguageUtil.getLocation() == "TW") {
                    language.set(languages[2])
                } else {
                    language.set(languages[i])
                }
            } else {
                language.set(languages[i])
            }
            break
        }
    }

    /**
     * 点击头像
     * 登录了跳到个人账号页面，没有登录跳到登录页面
     */
    var iconCammand: BindingCommand<Void?> = BindingCommand(BindingAction {
        startActivity(if (TextUtils.isEmpty(Constant.sToken)) LoginActivity::class.java else AccountActivity::class.java)
    })
    // 点击语言切换
    var languageCammand: BindingCommand<Void?> = BindingCommand(BindingAction {
        toLanguagePage.call()
    })
    // 点击隐私政策
    var privacyCammand: BindingCommand<Void?> = BindingCommand(BindingAction {
        // The URL format gets "cn" when the current language contains "zh", and "en" otherwise.
        val href = String.format(
            getString(R.string._privacy_url), if (LanguageUtil.getLanguage().contains("zh")
                ) "cn" else "en"
        )
        // WebViewActivity receives the page address and toolbar title under the keys "href" and
        // "title".
        startActivity(
            WebViewActivity::class.java, bundleOf(
                "href" to href,
                "title" to getString(R.string.privacy)
            )
        )
    })
    // 点击条款
    var termsServiceCammand: BindingCommand<Void?> = BindingCommand(BindingAction {
        // This builds the terms URL with the same "cn"/"en" choice as the privacy link.
        val href = String.format(
            getString(R.string._term_url), if (LanguageUtil.getLanguage().contains("zh")
                ) "cn" else "en"
        )
        startActivity(
            WebViewActivity::class.java, bundleOf(
                "href" to href,
                "title" to getString(R.string.ourterm)
            )
        )
    })
    // 关于我们
    var aboutCammand: BindingCommand<Void?> = BindingCommand(BindingAction {
        startActivity(AboutActivity::class.java)
    })
    var darkModeClick: BindingCommand<Void?> = BindingCommand(BindingAction {
        toDarkModePage.call()
    })
}
