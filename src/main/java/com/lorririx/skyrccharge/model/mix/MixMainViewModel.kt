/*
 * Holds the state and click commands for a main screen with swipeable pages. The bound view gets
 * observable fields such as the port, the channel count (4 by default) and the language label.
 * Page changes from the view go through listener into curPage. The language and add commands each
 * open another activity, and the lifecycle overrides refresh the language label or tidy up.
 */
package com.lorririx.skyrccharge.model.mix

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.command.BindingConsumer
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.model.language.LanguageActivity
import com.lorririx.skyrccharge.model.programselect.ProgramSelectActivity

class MixMainViewModel : BaseViewModel<Repository>() {

    //当前页是否显示
    var isCur = false

    //单选界面开关
    var show: SingleLiveData<Int> = SingleLiveData()

    //升级中
    var upgrading: SingleLiveData<String> = SingleLiveData()

    //串口
    var port = ObservableInt()

    //通道数量
    var num = ObservableInt(4)

    //跳转语言设置
    var languageCommand: BindingCommand<Void>

    /**
     * True whenever the app_id string resource is anything other than exactly "1".
     */
    var isOEM = ObservableBoolean(!getString(R.string.app_id).equals("1"))

    //语言
    var language = ObservableString(getApplication().getString(R.string.language))

    var finish: SingleLiveData<Void> = SingleLiveData()

    //viewpager2
    var page = 0

    //listener
    var listener: BindingCommand<Int>

    /**
     * Receives the page index forwarded by listener; the page field above is not updated along
     * this path.
     */
    var curPage: SingleLiveData<Int> = SingleLiveData()

    var addCommand: BindingCommand<Void>

    init {
        languageCommand = BindingCommand {
            startActivity(LanguageActivity::class.java)
        }
        // The binding calls this with the selected page index, for example 2, and curPage is set
        // to 2 for its observers.
        listener = BindingCommand(object : BindingConsumer<Int> {
            override fun call(integer: Int) {
                curPage.value = integer
            }
        })

        addCommand = BindingCommand {
            startActivity(ProgramSelectActivity::class.java)
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onResume() {
        super.onResume()
        // The field starts from R.string.language, but each resume replaces it with
        // R.string.logogram read again from resources, so a language change made elsewhere shows
        // once the screen returns.
        language.set(getApplication().getString(R.string.logogram))
    }

    override fun onPause() {
        super.onPause()
        // Cleared on every pause; nothing in this class sets it back to true.
        isCur = false
    }

    override fun onStop() {
        super.onStop()
        // On stop, any progress indicator is hidden and cancelDelay is called, so neither stays
        // active while the screen is out of view.
        dismissProgress()
        cancelDelay()
    }

}
