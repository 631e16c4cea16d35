/*
 * Activity that shows the user's avatar and nickname and reacts to view model events. Those events
 * request permissions, refresh the avatar and show an app-upgrade dialog; a second back press
 * within 2 seconds shuts the repository down. The avatar path is Constant.sTemporaryIcon when
 * non-empty, otherwise <external files dir>/Media/Image/<sEmail>.jpg. Glide loads it with disk and
 * memory caching turned off, so an image rewritten at the same path shows its new content. The
 * upgrade dialog is built only while alertDialog is null. A result with request code 1 and
 * RESULT_OK starts viewModel.scan.
 */
package com.lorririx.skyrccharge.model.mix

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.AppVersionBean
import com.lorririx.skyrccharge.databinding.CloudSearchActivityBinding
import com.lorririx.skyrccharge.databinding.LayoutAppVersionBinding
import com.lorririx.skyrccharge.view.CircularImageView

class CloudSearchActivity :
    BaseActivity<CloudSearchActivityBinding, CloudSearchViewModel>() {
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private var mkeyTime: Long = 0

    override fun initData() {
        super.initData()
        // Observed with an empty body, so errorDialog events have no visible effect here.
        viewModel!!.errorDialog.observe(this, Observer { })

        // Instead of showing a dialog, this event goes straight to requestPermission.
        viewModel!!.showPrivateDialog.observe(this, Observer {
            viewModel!!.requestPermission()
        })

        viewModel!!.headIcon.observe(this, Observer {
            Log.e("initData", "更新图片--headIcon")
            Glide.with(this)
                .load(
                    if (!TextUtils.isEmpty(Constant.sTemporaryIcon)) Constant.sTemporaryIcon
                    else MyApp.getInstance()
                        .getExternalFilesDir("").toString() + "/Media/Image/" + Constant.sEmail + ".jpg"
                )
                .apply(
                    RequestOptions().placeholder(R.drawable.head_sculpture)
                )
                .apply(RequestOptions().error(R.drawable.head_sculpture))
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                )
                .into(findViewById<CircularImageView>(R.id.avatar_iv))
        })

        viewModel!!.showUpgradeDialog.observe(this, Observer {
            // alertDialog is set once and never cleared, so after the first dialog every later
            // showUpgradeDialog event returns here, even once that dialog is dismissed.
            if (alertDialog != null) {
                return@Observer
            } else {
                val binding1 = DataBindingUtil.inflate<LayoutAppVersionBinding>(
                    layoutInflater,
                    R.layout.layout_app_version, null, false
                )
                binding1.setBean(viewModel!!.appVersionBean)
                alertDialog =
                    AlertDialog.Builder(
                        this,
                        R.style.ActionSheetDialogStyle
                    ).setCustomTitle(binding1.root).create()
                val appVersionBean: AppVersionBean = viewModel!!.appVersionBean
                // Only notice_type "remind" makes the dialog cancelable by back or an outside
                // touch. Every other value, "force" included, makes it non-cancelable, and then
                // only ivCancel or btnOk can close it.
                if (appVersionBean.notice_type.equals("remind")) {
                    alertDialog!!.setCancelable(true)
                } else {
                    alertDialog!!.setCancelable(false)
                }
                binding1.ivCancel.setOnClickListener { alertDialog!!.dismiss() }
                // Opens the app's store page through AppUtil.launchAppDetail, with
                // "com.android.vending" as the market package. For "force" notices the dialog is
                // left open.
                binding1.btnOk.setOnClickListener {
                    AppUtil.launchAppDetail(
                        this@CloudSearchActivity,
                        this@CloudSearchActivity.packageName,
                        "com.android.vending"
                    )
                    if (!viewModel!!.appVersionBean.notice_type.equals("force")) {
                        alertDialog!!.dismiss()
                    }
                }
                alertDialog!!.show()
            }
        })
    }

    var alertDialog: AlertDialog? = null

    override fun onResume() {
        super.onResume()
        Log.e("initData", "更新图片--onResume")
        // Repeats the avatar load from the headIcon observer, so a picture changed while this
        // activity was in the background shows on return.
        Glide.with(this)
            .load(
                if (!TextUtils.isEmpty(Constant.sTemporaryIcon)) Constant.sTemporaryIcon
                else MyApp.getInstance()
                    .getExternalFilesDir("").toString() + "/Media/Image/" + Constant.sEmail + ".jpg"
            )
            .apply(RequestOptions().placeholder(R.drawable.head_sculpture))
            .apply(RequestOptions().error(R.drawable.head_sculpture))
            .apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
            .into(findViewById<CircularImageView>(R.id.avatar_iv))

        // The nickname is replaced only when non-empty; otherwise the text already in the layout
        // stays.
        if (!TextUtils.isEmpty(Constant.sNickname)) {
            val nickname_tv: TextView = findViewById(R.id.nickname_tv)
            nickname_tv.text = Constant.sNickname
        }

    }


    override fun initVariableId(): Int {
        return 3
    }

    override fun initLyaoutId(): Int {
        return R.layout.cloud_search_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK starts a scan; any other result just goes to super.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            viewModel!!.scan()
        }
    }

    //对返回键进行监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Example: with mkeyTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows and
        // mkeyTime becomes 10000. A press at 11500 gives 1500, so the exit branch runs. Both
        // branches return true, so back never falls through to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            //System.currentTimeMillis()无论何时调用，肯定大于2000
            if (System.currentTimeMillis() - mkeyTime > 2000) { //如果两次按键时间间隔大于2秒，则不退出
                mkeyTime = System.currentTimeMillis()
                Toast.makeText(
                    this, R.string.exit_program,
                    Toast.LENGTH_SHORT
                ).show() //弹出提示
            } else {
                // Before exit, the pending delay is cancelled and viewModel.onPause is called by
                // hand, because the activity is not finished here.
                viewModel!!.cancelDelay()
                viewModel!!.onPause()
                viewModel!!.repository!!.exit()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
