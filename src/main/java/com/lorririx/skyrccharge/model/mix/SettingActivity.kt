/*
 * Settings screen that shows the user's avatar and opens the language and dark-mode pages for a
 * result. When either page returns, a global flag in BaseConstants is set, the view model updates
 * the mode and the activity recreates itself. Later, the finish call and the back key both read
 * that flag. If it is set, they route to DevicesActivity with CLEAR_TOP instead of only finishing,
 * so screens below this one are rebuilt with the new settings.
 */
package com.lorririx.skyrccharge.model.mix

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lorririx.app.model.setting.dark_mode.DarkModeActivity
import com.lorririx.module_base.config.BaseConstants
import com.lorririx.module_base.utils.LanguageUtil
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.SettingActivityBinding
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.model.language.LanguageActivity

class SettingActivity : BaseActivity<SettingActivityBinding, SettingViewModel>() {
    //在多语言界面点击后传参
    val DARK_REQUEST_CODE=110
    override fun initLyaoutId(): Int {
        return R.layout.setting_activity
    }

    override fun initData() {
        super.initData()
        // The saved language is applied before the observers are registered, so the text shown
        // follows the chosen locale.
        LanguageUtil.initLanguage(this)
        //判断是否登录
        viewModel.updateImageSrc.observe(this) {
            if (TextUtils.isEmpty(Constant.sToken)) {
                //暂未登录显示图片
                binding.settingHeadIv.setImageResource(R.mipmap.not_logged_in_setting)
            }else {
                // Disk and memory caching are both turned off, so a new image saved at the same
                // file path shows instead of an older cached copy; head_sculpture covers loading
                // and failure.
                Glide.with(this@SettingActivity)
                    .load(if (!TextUtils.isEmpty(Constant.sTemporaryIcon)) Constant.sTemporaryIcon else "${MyApp.getInstance().getExternalFilesDir("")}/Media/Image/${Constant.sEmail}.jpg")
                    .apply(RequestOptions().placeholder(R.drawable.head_sculpture))
                    .apply(RequestOptions().error(R.drawable.head_sculpture))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(RequestOptions().skipMemoryCache(true))
                    .into(binding.settingHeadIv)
            }
        }
        //跳转语言设置界面
        viewModel.toLanguagePage.observe(this){
            val intent= Intent(this, LanguageActivity::class.java)
            startActivityForResult(intent, DARK_REQUEST_CODE)
        }
        //跳转切换皮肤
        viewModel.toDarkModePage.observe(this){
            val intent = Intent(this, DarkModeActivity::class.java)
            startActivityForResult(intent, DARK_REQUEST_CODE)
        }
        //重新启动Activity
        viewModel.recreateActivityCall.observe(this){this.recreate()}
        //设置返回
        viewModel.finishCall.observe(this){
            // When the mode flag is set, DevicesActivity is started with CLEAR_TOP, which removes
            // activities above an existing instance of it. The flag is not reset here.
            if (BaseConstants.sIsUpdateDarMode){
                val intent = Intent()
                intent.setClass(this, DevicesActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.startActivity(intent)
                this.finish()
            }else{
                this.finish()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Repeats the avatar logic from the observer so the image is refreshed each time the
        // screen comes back into view, for example after logging in elsewhere.
        LanguageUtil.initLanguage(this)
        //判断是否登录
        if (TextUtils.isEmpty(Constant.sToken)) {
            //暂未登录显示图片
            binding.settingHeadIv.setImageResource(R.mipmap.not_logged_in_setting)
        }else {
            Glide.with(this@SettingActivity)
                .load(if (!TextUtils.isEmpty(Constant.sTemporaryIcon)) Constant.sTemporaryIcon else "${MyApp.getInstance().getExternalFilesDir("")}/Media/Image/${Constant.sEmail}.jpg")
                .apply(RequestOptions().placeholder(R.drawable.head_sculpture))
                .apply(RequestOptions().error(R.drawable.head_sculpture))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .apply(RequestOptions().skipMemoryCache(true))
                .into(binding.settingHeadIv)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so even a cancelled return counts as a change. For
        // example, opening the language page and pressing back still sets the flag, updates the
        // mode and recreates the activity.
        if (DARK_REQUEST_CODE == requestCode){
            BaseConstants.sIsUpdateDarMode = true
            //更新皮肤
            viewModel.updateMode()
            //把界面进行重组
            this.recreate()
        }
    }

    /**
     * 监听物理返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The same DevicesActivity routing as in finishCall, but leftIconOnClick still runs
            // afterwards in both cases, and the key is always consumed.
            if (BaseConstants.sIsUpdateDarMode){
                val intent = Intent()
                intent.setClass(this, DevicesActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.startActivity(intent)
                this.finish()
            }
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Points data binding at the layout variable named viewModel so that the layout can reach
     * SettingViewModel.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
