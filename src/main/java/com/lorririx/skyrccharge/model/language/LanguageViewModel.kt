/*
 * Builds the language list and records the user's choice. notifyLanguage finds the saved language
 * in Constant.LANGUAGES, matching the country too when one is saved, and stores that index in
 * select. Rows are labels from the R.array.language array, so that array's order must match
 * Constant.LANGUAGES. selectLanguage saves the chosen locale and emits changeLanguage for the
 * activity.
 */
package com.lorririx.skyrccharge.model.language

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.view.ToolbarViewModel

class LanguageViewModel : ToolbarViewModel() {
    var layoutId = R.layout.language_item
    var mDatas: ObservableField<ArrayList<LanguageItemViewModel>>
    var select: ObservableInt = ObservableInt(0) //当前选择的下标

    var changeLanguage = SingleLiveData<Void>()

    var finishCall = SingleLiveData<Void>()

    init {
        mDatas = ObservableField(ArrayList())
    }

    override fun initData() {
        super.initData()
        notifyLanguage()
    }

    fun notifyLanguage() {
        setTitleText(getString(R.string.language))
        val localLanguage = LanguageUtil.getLanguage()
        val localCountry = LanguageUtil.getLocation()
        val isEmpty = TextUtils.isEmpty(localCountry)
        // With no saved country, the first entry with a matching language wins, even if several
        // regional variants share it. If nothing matches, select keeps its previous value, 0 at
        // start.
        if (isEmpty) {
            for (i in 0 until Constant.LANGUAGES.size) {
                if (Constant.LANGUAGES[i].language == localLanguage) {
                    select.set(i)
                    break
                }
            }
        } else {
            for (i in 0 until Constant.LANGUAGES.size) {
                if (Constant.LANGUAGES[i].language == localLanguage && Constant.LANGUAGES[i].country == localCountry) {
                    select.set(i)
                    break
                }
            }
        }
        var lang = getApplication().resources.getStringArray(R.array.language)
        var datas = ArrayList<LanguageItemViewModel>()
        for (i in lang.indices) {
            var l = lang[i]
            datas.add(LanguageItemViewModel(this, l, i, select))
        }
        mDatas.set(datas)
    }

    /**
     * 选择语言
     */
    fun selectLanguage(i: Int) {
        select.set(i)
        // The index from the clicked row selects the locale to save, which is why both lists must
        // share one order.
        val languageLocale = Constant.LANGUAGES[select.get()]
        //保存设置
        LanguageUtil.changeLanguage(getApplication(), languageLocale.country.toString(), languageLocale.language.toString() )
        setTitleText(getString(R.string.language))
        changeLanguage.call()
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finishCall.call()
    }


}
