/*
 * Holds the state behind the dark-mode settings screen and applies the chosen night mode through
 * AppCompatDelegate. Each choice is stored in SPUtils under CUR_DARK_MODE or IS_FOLLOW_SYSTEM and
 * mirrored into the BaseConstants flags. It is then signalled through recreateActivityCall so the
 * activity restarts in the new mode. initData restores the saved choice when the screen opens.
 */
package com.lorririx.app.model.setting.dark_mode

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ObservableBoolean

import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.config.BaseConstants
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.view.ToolbarViewModel

class DarkModeViewModel : ToolbarViewModel() {


    var darkMode = ObservableBoolean(false)
    val recreateActivityCall = SingleLiveData<Void>()
    var finishCall = SingleLiveData<Void>()
    var isFollowSystem = ObservableBoolean(false)

    var switchChangeListener: BindingCommand<Boolean>

    var normalModeClick: BindingCommand<Void>

    var darkModeClick: BindingCommand<Void>

    init {
        // Turning the switch on stores 1 and hands night mode to the system; turning it off stores
        // 0 and reapplies the locally chosen darkMode.
        switchChangeListener = BindingCommand { isChecked: Boolean? ->
            isFollowSystem.set(isChecked!!)

            BaseConstants.sIsFollowSystem = isChecked

            SPUtils.getInstance().put("IS_FOLLOW_SYSTEM", if (isChecked) 1 else 0)
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }else{
                setLocalDarkMode()
            }

            recreateActivityCall.call()
            // With follow-system on, the global dark flag copies the system's current state;
            // otherwise it copies the local choice.
            BaseConstants.sIsDarkMode = if (isChecked) AppUtil.isDarkMode(MyApp.getInstance()) else darkMode.get()

        }
        normalModeClick = BindingCommand {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            SPUtils.getInstance().put("CUR_DARK_MODE", 0)
            darkMode.set(false)
            recreateActivityCall.call()
            BaseConstants.sIsDarkMode = false
            // Both click handlers clear only the in-memory follow-system flag; isFollowSystem and
            // the stored IS_FOLLOW_SYSTEM value stay as they were.
            BaseConstants.sIsFollowSystem = false
        }
        darkModeClick = BindingCommand {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            SPUtils.getInstance().put("CUR_DARK_MODE", 1)
            darkMode.set(true)
            recreateActivityCall.call()
            BaseConstants.sIsDarkMode = true
            BaseConstants.sIsFollowSystem = false
        }

    }

    override fun initData() {
        super.initData()

        // A missing CUR_DARK_MODE entry reads as 0, so a first visit starts in light mode; the
        // follow-system flag comes from BaseConstants, not from storage.
        darkMode.set(SPUtils.getInstance().getInt("CUR_DARK_MODE", 0) == 1)
        isFollowSystem.set(BaseConstants.sIsFollowSystem)
        if (isFollowSystem.get()){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }else{
            setLocalDarkMode()
        }

        setTitleText(getString(R.string.dark_capital))
    }

    override fun leftIconOnClick() {
        finishCall.call()
    }

    private fun setLocalDarkMode(){
        if (darkMode.get()){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }


}
