/*
 * Shows a launch cover that either plays a bundled video with a skip countdown or plays a logo
 * animation, then moves on to the device list or an advert page. initData loads any cached app
 * info and picks the path from the app id. On the video path, the handler ticks curTime down once
 * a second, updates the skip label, and opens DevicesActivity when the count runs out. Video
 * completion and the end of the logo animation both hand off to toAdvertisingPlay or
 * toAdvertisingPlayOfAnimation, which check the advert's time window and type before opening
 * AdvertActivity.
 */
package com.lorririx.skyrccharge.model.cover

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.lorririx.module_base.utils.NotifyUtil
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.json.Advertising
import com.lorririx.skyrccharge.bean.json.BaseAppBean
import com.lorririx.skyrccharge.databinding.CoverActivityBinding
import com.lorririx.skyrccharge.model.advert.AdvertActivity
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.utils.DownloadUtil
import com.lorririx.skyrccharge.utils.FileUtils
import com.lorririx.skyrccharge.utils.Preferences
import com.lorririx.skyrccharge.utils.StaticUtils
import com.lorririx.skyrccharge.utils.WebDataUtils

class CoverActivity : BaseActivity<CoverActivityBinding, CoverViewModel>(), OnPreparedListener {
    /**
     * Seconds left on the skip label; for example, an advert duration of 5 sets 8, which the
     * handler counts down to 1 before the next tick navigates.
     */
    var curTime: Int = 7
    private var mDotAnimation: Animation? = null//logo移动时横线光点的动画
    private var mLogoAnimation: Animation? = null//logo缩放的动画
    private var mAdvertising: Advertising? = null
    override fun initLyaoutId(): Int {
        return R.layout.cover_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        WebDataUtils.getBaseAppInfo()
        val baseAppBean =
            Preferences.getObject<BaseAppBean?>(MyApp.getInstance(), "baseAppInfo",
                BaseAppBean::class.java)
        // The cached bean replaces Constant.sBaseAppBean and sends notification 46 only if one was
        // stored; otherwise the existing value stays in place.
        if (null != baseAppBean) {
            Constant.sBaseAppBean = baseAppBean
            NotifyUtil.getInstance().send(46)
        }
        viewModel.runMain {
            // An app id of "1" selects the video path, and any other id selects the OEM logo
            // animation.
            if (Constant.sAppId.equals("1")) {
                //展示广告视频
                playSkyChargeVideo()
            } else { //展示OEM动画
                playOemAnimation()
            }
        }
        //观察浏览器页面的切换
        viewModel.webCall.observe(this, Observer<Boolean> { item ->
            if (handler != null) {
                // Any webCall value cancels the pending countdown tick, so the timer no longer
                // navigates; a true value only redraws the label with the current curTime and does
                // not restart the countdown.
                handler.removeCallbacksAndMessages(null)
                if (item) {//网页视图的
                    updateSkipCountdown(curTime)
                }
            }
        })
    }

    private fun updateSkipCountdown(curTime: Int) {//更新跳过倒计时
        binding.countdownView.text = getString(R.string.skip, curTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping queued ticks stops the handler from calling startActivity and finish after the
        // activity is destroyed.
        if (handler != null) handler.removeCallbacksAndMessages(null)
    }

    /**
     * 播放SkyCharge视频
     */
    private fun playSkyChargeVideo() {
        mAdvertising = Constant.sBaseAppBean.advertising
        if (mAdvertising != null) {
            // The countdown is the advert duration plus 3 seconds, or 3 seconds with no advert;
            // for example, a duration of 5 gives 8.
            curTime = mAdvertising!!.duration + 3
        } else {
            curTime = 3
        }
        binding.countdownView.text = getString(R.string.skip, curTime)
        // The first tick fires one second after the starting value is shown.
        handler.sendEmptyMessageDelayed(0, 1000)
        binding.advertisingVideoRl.visibility = View.VISIBLE
        binding.oemRl.visibility = View.GONE
        //画面出现后开始播放视频
        binding.advertisingVideo.setOnPreparedListener(this)
        val resourceUri: Uri = RawResourceDataSource.buildRawResourceUri(R.raw.start_ad)
        binding.advertisingVideo.setVideoURI(resourceUri)
        binding.advertisingVideo.setOnCompletionListener {
            //播放完成后，进入广告页
            if (mAdvertising != null) {
                Log.e("toAdvertisingPlay--", "111")
                toAdvertisingPlay()
            }
        }
        binding.advertisingVideo.setOnErrorListener { e -> false }
    }

    /**
     * 播放OEM动画
     */
    fun playOemAnimation() {
        binding.advertisingVideoRl.visibility = View.GONE
        binding.oemRl.visibility = View.VISIBLE
        // The dot animation is loaded first because the logo animation's end listener starts it.
        mDotAnimation = AnimationUtils.loadAnimation(this, R.anim.cover_line_left_right)
        mDotAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.coverLineDot.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mLogoAnimation = AnimationUtils.loadAnimation(this, R.anim.cover_logo_top_bottom)
        mLogoAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                //logo动画结束后，横线光点开始移动
                binding.coverLine.visibility = View.VISIBLE
                binding.coverLineDot.visibility = View.VISIBLE
                binding.coverLineDot.startAnimation(mDotAnimation)
                Log.e("toAdvertisingPlay--", "000")
                // This is called as soon as the logo animation ends, so the screen may close while
                // the dot animation is still running.
                toAdvertisingPlayOfAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        //pulsetec 特殊处理，logo移到横线下方
        if (getString(R.string.sn_name).equals("pulsetec_link_sn")) {
            val layoutParams = binding.coverLogoLay.getLayoutParams()
            val params = layoutParams as RelativeLayout.LayoutParams
            // ABOVE is removed before BELOW is added so the two vertical rules cannot both apply
            // to the logo.
            params.removeRule(RelativeLayout.ABOVE)
            params.addRule(RelativeLayout.BELOW, R.id.cover_line_rl)
            binding.coverLogoLay.setLayoutParams(params)
        }
        binding.coverLogo.startAnimation(mLogoAnimation)
        // An extra, non-root instance started by a MAIN plus LAUNCHER intent finishes itself, so
        // tapping the launcher returns to the existing task rather than adding another cover.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action
                ) {
                    finish()
                }
            }
        }
    }

    /**
     * The times are compared in seconds, and the window is inclusive: with start 100 and end 200,
     * a time of 200 still qualifies. Outside the window, with no advert, or with a null type, the
     * method returns without navigating and the countdown continues. An mp4 type opens
     * AdvertActivity only if the file is already downloaded; otherwise it starts the download and
     * stays on this screen. Any other type opens AdvertActivity directly.
     */
    fun toAdvertisingPlay() {
        val timeStamp = System.currentTimeMillis() / 1000
        if (Constant.sBaseAppBean == null || Constant.sBaseAppBean.advertising == null || timeStamp < Constant.sBaseAppBean.advertising!!.start_time || timeStamp > Constant.sBaseAppBean.advertising!!.end_time
        ) {
            return
        }
        val type: String? = Constant.sBaseAppBean.advertising!!.type
        type?.let {
            if (type.contains("mp4")) {
                //视频资源要先下载
                if (StaticUtils
                        .isAlreadyDownload(
                            Constant.sBaseAppBean.advertising!!.image_url,
                            Constant.sBaseAppBean.advertising!!.type
                        )
                ) {
                    //已下载过
                    startActivity(AdvertActivity::class.java)
                    finish()
                    return
                }
                DownloadUtil.get().download(
                    Constant.sBaseAppBean.advertising!!.image_url,
                    FileUtils.getAdvertisingDir(MyApp.getInstance()),
                    Constant.sBaseAppBean.advertising!!.type
                )
            } else {
                startActivity(AdvertActivity::class.java)
                finish()
            }
        }

    }

    /**
     * Unlike toAdvertisingPlay, this version goes straight to DevicesActivity when the advert is
     * missing or out of its window. After starting an mp4 download it also goes to
     * DevicesActivity, so a video advert opens only once isAlreadyDownload reports the file
     * present. A null type still leaves the screen open.
     */
    fun toAdvertisingPlayOfAnimation() {
        val timeStamp = System.currentTimeMillis() / 1000
        if (Constant.sBaseAppBean == null ||
            Constant.sBaseAppBean.advertising == null ||
            timeStamp < Constant.sBaseAppBean.advertising!!.start_time || timeStamp > Constant.sBaseAppBean.advertising!!.end_time
        ) {
            startActivity(DevicesActivity::class.java)
            finish()
            return
        }
        val type: String? = Constant.sBaseAppBean.advertising!!.type
        type?.let {
            if (type.contains("mp4")) {
                //视频资源要先下载
                if (StaticUtils
                        .isAlreadyDownload(
                            Constant.sBaseAppBean.advertising!!.image_url,
                            Constant.sBaseAppBean.advertising!!.type
                        )
                ) {
                    startActivity(AdvertActivity::class.java)
                    finish()
                    return
                }
                DownloadUtil.get().download(
                    Constant.sBaseAppBean.advertising!!.image_url,
                    FileUtils.getAdvertisingDir(MyApp.getInstance()),
                    Constant.sBaseAppBean.advertising!!.type
                )
                startActivity(DevicesActivity::class.java)
                finish()
            } else {
                startActivity(AdvertActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Starts playback once the video view reports it is ready.
     */
    override fun onPrepared() {
        binding.advertisingVideo.start()
    }

    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // At 2 or more, the count is decremented, shown and rescheduled; at 1, the next tick
            // leaves for DevicesActivity.
            if (curTime >= 2) {
                curTime--
                updateSkipCountdown(curTime)
                sendEmptyMessageDelayed(0, 1000)
            } else {
                startActivity(DevicesActivity::class.java)
                finish()
            }
        }
    }
}
