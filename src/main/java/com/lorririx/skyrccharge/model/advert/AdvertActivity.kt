/*
 * Shows a splash advert for a counted number of seconds, then opens DevicesActivity and finishes.
 * initData reads the advert from Constant.sBaseAppBean and shows either a random bundled banner
 * (app id 6), a local mp4 or a remote image, and starts a Handler that ticks once a second.
 * AdvertViewModel reports skip or link taps through webCall, which the observer here uses to stop
 * the ticks. onPrepared starts the video, and onDestroy clears pending ticks.
 */
package com.lorririx.skyrccharge.model.advert

import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.app.Constant
import com.lorririx.skyrccharge.app.MyApp
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.bean.json.Advertising
import com.lorririx.skyrccharge.databinding.AdvertActivityBinding
import com.lorririx.skyrccharge.model.devices.DevicesActivity
import com.lorririx.skyrccharge.utils.ImmersionTools
import com.lorririx.skyrccharge.utils.StaticUtils
import java.io.File
import java.util.Random

class AdvertActivity : BaseActivity<AdvertActivityBinding,AdvertViewModel>(),OnPreparedListener {
    override fun initLyaoutId(): Int = R.layout.advert_activity
    private var mAdvertising: Advertising? = null
    // 数据绑定的变量 id
    override fun initVariableId(): Int = 60
    /**
     * Seconds left on the skip label; set from the advert's duration and lowered by each tick.
     */
    var curTime = 0
    //开启hadler
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick lowers the count until it reaches 1, then the next tick navigates: with
            // duration 3 the label shows 3, 2, 1 and the page leaves after 3 seconds, while 0 or 1
            // leaves after the first second.
            if (curTime >= 2) {
                curTime--
                updateSkipCountdown(curTime)
                sendEmptyMessageDelayed(0, 1000)
            }else{
                startActivity(DevicesActivity::class.java)
                finish()
            }
        }
    }
    private fun updateSkipCountdown(seconds: Int) {
        binding!!.countdownView.text  = getString(R.string.skip, seconds)
    }
    override fun initData() {
        super.initData()
        hideNavKey()
        ImmersionTools().setImmersion(this)
        mAdvertising = Constant.sBaseAppBean.advertising
        if (mAdvertising!=null)
        {
            // The countdown runs only when an advert exists.
            curTime = mAdvertising!!.duration
            binding!!.countdownView.text  = getString(R.string.skip, curTime)
            handler.sendEmptyMessageDelayed(0, 1000)
            if (Constant.sAppId.equals("6")){
                binding!!.advertisingVideoRl.visibility = View.GONE
                binding!!.advertisingImg.visibility = View.VISIBLE
                when (Random().nextInt(5)) {
                    0 -> binding!!.advertisingImg.setImageResource(R.mipmap.link_power_banner1)
                    1 -> binding!!.advertisingImg.setImageResource(R.mipmap.link_power_banner2)
                    2 -> binding!!.advertisingImg.setImageResource(R.mipmap.link_power_banner3)
                    3 -> binding!!.advertisingImg.setImageResource(R.mipmap.link_power_banner4)
                    4 -> binding!!.advertisingImg.setImageResource(R.mipmap.link_power_banner5)
                    else -> {
                    }
                }
                // Returning here skips registering the webCall observer below, so for app id 6 a
                // webCall value never reaches this activity.
                return
            }else {
                val advertisingSuffix: String = StaticUtils.getCommonMediaType(mAdvertising!!.type)
                // Video adverts play from a file already in the advert directory, named by the
                // suffix getCommonMediaType gives for the type; other types load image_url over
                // the network.
                if (mAdvertising!!.type.equals("mp4")) {
                    binding!!.advertisingVideoRl.visibility = View.VISIBLE
                    binding!!.advertisingImg.visibility =View.GONE
                    binding!!.advertisingVideo.setOnPreparedListener(this)
                    binding!!.advertisingVideo.setVideoURI(
                            Uri.fromFile(
                                    File(
                                            StaticUtils.getAdvertisingDir(MyApp.getInstance()) + advertisingSuffix
                                    )
                            )
                    )
                } else {
                    binding!!.advertisingVideoRl.visibility = View.GONE
                    binding!!.advertisingImg.visibility = View.VISIBLE
                    Glide
                            .with(this)
                            .load(Constant.sBaseAppBean.advertising!!.image_url)
                            .apply(
                                    RequestOptions()
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            )
                            .transition(
                                    DrawableTransitionOptions.withCrossFade()
                            )
                            .into(binding!!.advertisingImg)
                }
            }
        }
        // Any webCall value cancels the pending ticks; true means the link page opened, so the
        // label is set to 0 and no automatic navigation follows when the user returns.
        viewModel!!.webCall.observe(this) {
            if (handler!=null) {
                handler.removeCallbacksAndMessages(null)
                if (it){
                    curTime = 0
                    updateSkipCountdown(curTime)
                }
            }
        }
    }

    override fun onPrepared() {
        binding!!.advertisingVideo.start()
        // The view named advertisingVideoImg covers the player until playback begins.
        binding!!.advertisingVideoImg.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears queued ticks so a countdown cannot start DevicesActivity after this activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    //    设置隐藏虚拟导航键
    fun hideNavKey() {
        val params = window.attributes
        // Immersive sticky lets a swipe show the navigation bar briefly before it hides again.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.attributes = params
    }
}
