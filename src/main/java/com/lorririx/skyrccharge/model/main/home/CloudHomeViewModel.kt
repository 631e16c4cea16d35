/*
 * View model for a home screen. It holds the repository's machine object, runs a looping scan-line
 * animation and drives a port query and serial-number start sequence. initData loads the machine
 * and builds the animation. onResume and onPause attach and detach a property callback on the
 * machine, so machine changes reach this class only between those calls. selectPort and snStart
 * send requests through the repository, and the callback reacts to the machine's answers by
 * dismissing progress. The callback also sends the follow-up snStart request. nextCommand and
 * scanCommand fire the one-shot events next and scan for the view.
 */
package com.lorririx.skyrccharge.model.main.home

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.MachineBean
import com.lorririx.skyrccharge.bean.SnBean
import com.lorririx.skyrccharge.data.Repository

class CloudHomeViewModel :
    BaseViewModel<Repository>() {

    /**
     * Reread from repository.machine in initData and again on every onResume; every access uses
     * !!, so it must be non-null by then.
     */
    var info: MachineBean? = null

    /**
     * Set only by snStart; until then the callback's id 14 branch just dismisses progress.
     */
    var snBean: SnBean? = null

    /**
     * Observable holder for the view; a fresh instance is set here whenever onAnimationEnd fires.
     */
    var mTopAnimation = ObservableField<Animation?>()


    override fun initData() {
        super.initData()
        setRepository(getRepository())
        info = repository!!.machine
        info!!.getDeviceType()
        val mAnimation =
            AnimationUtils.loadAnimation(application,R.anim.scan_line_top_bottom)
        // REVERSE with INFINITE repeats makes the line sweep top to bottom and back with no end.
        mAnimation.repeatMode = Animation.REVERSE
        mAnimation.repeatCount = Animation.INFINITE
        mAnimation.setAnimationListener(animationListener)
        mTopAnimation.set(mAnimation)
    }

    /**
     * 扫描线动画
     */
    val animationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        // If the animation does end, a new one with the same settings and this same listener is
        // posted, which restarts the sweep.
        override fun onAnimationEnd(animation: Animation?) {
            val mAnimation =
                AnimationUtils.loadAnimation(application,R.anim.scan_line_top_bottom)
            mAnimation.repeatMode = Animation.REVERSE
            mAnimation.repeatCount = Animation.INFINITE
            mAnimation.setAnimationListener(this)
            mTopAnimation.set(mAnimation)
        }

        override fun onAnimationStart(animation: Animation?) {}
    }

    override fun onResume() {
        super.onResume()
        info = repository!!.machine
        // info is reread before registering, so onPause removes the callback from the same object
        // it was added to in this resume cycle.
        info!!.addOnPropertyChangedCallback(callback)
    }

    override fun onPause() {
        super.onPause()
        info!!.removeOnPropertyChangedCallback(callback)
    }

    // Reacts to property ids raised by MachineBean
    private val callback = object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Ids are matched as raw ints. Id 3 dismisses progress and calls cancelDelay. Id 14
            // dismisses progress and, if snStart has run, sends snStart with the stored bean's
            // data. Id 15 only dismisses progress, and any other id is ignored.
            if (propertyId == 3) {
                dismissProgress()
                cancelDelay()
            } else if (propertyId == 14) {
                dismissProgress()
                if (snBean != null) {
                    repository!!.snStart(info, info!!.port, snBean!!.data)
                }
            } else if (propertyId == 15) {
                dismissProgress()
            }
        }
    }


    var next: SingleLiveData<Void> = SingleLiveData<Void>()


    var scan: SingleLiveData<Void> = SingleLiveData<Void>()


    var nextCommand =
        BindingCommand<Void>(object :
            BindingAction {
            override fun call() {
                next.call()
            }
        })


    var scanCommand =
        BindingCommand<Void>(object :
            BindingAction {
            override fun call() {
                scan.call()
            }
        })


    /**
     * Shows a waiting message and queries channel info for the machine's current port, then
     * schedules the same query again after 2000 ms. The callback dismisses the progress.
     */
    fun selectPort() {
        showProgress(application.getString(R.string.waitmsg))
        repository!!.queryChannelInfo(info, info!!.port)
        delay(
            {
                repository!!.queryChannelInfo(
                    info,
                    info!!.port
                )
            }, 2000
        )
    }


    fun snStart(snBean: SnBean) {
        this.snBean = snBean
        // The serial is written to the current channel before snPrepare is sent. The whole bean is
        // kept for the later id 14 step.
        info!!.curChannel.sn = snBean.q200_sn
        repository!!.snPrepare(info, info!!.port, snBean.q200_sn)
    }
}
