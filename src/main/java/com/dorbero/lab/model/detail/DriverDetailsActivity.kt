/*
 * Shows one driver's lap list during or after a race. The launch extras are read into
 * DriverDetailsViewModel, and the screen then builds either a normal lap list or a free-practice
 * session list, depending on what isFreePracticeCall emits. Adapter row actions are passed on as
 * view model lap edits. View model LiveData changes are pushed back into the adapter. The activity
 * also keeps the screen on, flips orientation on request and tells BleDataSourceImpl2 whether a
 * race page is showing. When the race finishes or a navigation event arrives, and the screen is
 * not in normal mode, it resolves a history record, opens HistoryDetailActivity and finishes
 * itself.
 */
package com.dorbero.lab.model.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorbero.lab.adapter.FpSessionHeaderAdapter
import com.dorbero.lab.adapter.LapSegmentAdapter
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.data.ble.BleDataSourceImpl2
import com.dorbero.lab.databinding.ActivityDriverDetailBinding
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.model.history.HistoryDetailActivity
import com.dorbero.lab.model.work.WorkActivity
import com.lorririx.library.base.BaseActivity
import com.lorririx.library.utils.LapActivityManager
import kotlin.math.max

class DriverDetailsActivity : BaseActivity<ActivityDriverDetailBinding, DriverDetailsViewModel>() {
    /**
     * Both adapters stay null until isFreePracticeCall emits and only the matching one is then
     * built, which is why onResume null-checks each of them.
     */
    private var normalAdapter: LapSegmentAdapter? = null
    private var fpAdapter: FpSessionHeaderAdapter? = null
    /**
     * The user's orientation choice, flipped by toggleOrientation: false requests portrait and
     * true requests landscape.
     */
    private var userWantsLandscapeUI = false
    private var isParticipantViewerMode = false
    /**
     * Holds 0 when the extra is absent; it is only passed on to
     * viewModel.setParticipantViewerMode.
     */
    private var shareMatchStartTime: Long = 0
    /**
     * Stays -1 unless the screen was launched through newIntentForHistory.
     */
    private var historyMatchType = -1

    /**
     * Kept so the running blink can be cancelled before a new one starts and in onDestroy.
     */
    private var blinkAnimator: android.animation.ObjectAnimator? = null

    override fun getDataBinding(): ActivityDriverDetailBinding {
        // The view model is created here, before inflation, so initData can already use it.
        viewModel = DriverDetailsViewModel()
        return ActivityDriverDetailBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)

        // Every extra falls back to a default when the bundle is null: rank 0, no driver, and the
        // race counted as not finished; driver is also null when the extra is not an RTDriver.
        val rank = if (extras != null) extras.getInt(EXTRA_RANK) else 0
        val driver = if (extras != null) extras.getSerializable(EXTRA_DRIVER) as? RTDriver? else null
        val isRaceFinished = if (extras != null) extras.getBoolean(EXTRA_IS_RACE_FINISHED) else false
        val sharedDeviceMac = if (extras != null) extras.getString(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC) else null
        isParticipantViewerMode =
            if (extras != null) extras.getBoolean(EXTRA_PARTICIPANT_VIEWER_MODE, false) else false
        shareMatchStartTime =
            if (extras != null) extras.getLong(EXTRA_SHARE_MATCH_START_TIME, 0L) else 0L

        // Defaults to true when the key is absent, and newIntentForParticipant never sets it, so
        // participant launches run in normal mode.
        viewModel.isNormalMode = if (extras != null) extras.getBoolean(EXTRA_IS_NORMAL_MODE, true) else true
        historyMatchType = if (extras != null) extras.getInt(EXTRA_HISTORY_MATCH_TYPE, -1) else -1
        // 读取 SEL shadow run 标记
        viewModel.isSelShadowRun = if (extras != null) extras.getBoolean(EXTRA_IS_SEL_SHADOW_RUN, false) else false
        // The view model receives the extras before the binding, the adapters and the observers
        // are set up below.
        viewModel.initData(rank, driver, isRaceFinished, historyMatchType)
        Log.d(TAG, "initData: isParticipantViewerMode=$isParticipantViewerMode, shareMatchStartTime=$shareMatchStartTime")
        viewModel.setParticipantViewerMode(isParticipantViewerMode, shareMatchStartTime)
        viewModel.participantSharedDeviceMac = sharedDeviceMac
        // Binding the view model with a lifecycle owner lets layout expressions follow its
        // observable fields.
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
        // Each new screen starts with a portrait preference, so onResume does not force landscape.
        userWantsLandscapeUI = false

        // This only registers the isFreePracticeCall observer; the lists are built when it emits.
        initRecyclerView()
        setupOrientation()
        setupObservers()
        keepScreenOn()
    }

    override fun onResume() {
        super.onResume()

        // The view model's onResume, onStop and onDestroy are each given this activity.
        viewModel.onResume(this)
        BleDataSourceImpl2.Companion.instance.inRacePage = true

        // Only a landscape preference is reapplied here; a portrait preference leaves the
        // requested orientation untouched.
        if (userWantsLandscapeUI) {
            applyOrientationPreference()
        }

        // Read again on every resume, so the current setting is applied on return; a null settings
        // object hides the average speed.
        val settingData = RTAppManager.getInstance().getSettingData()
        val showAvgSpeed = settingData != null && settingData.showAverageSpeed
        if (fpAdapter != null) {
            fpAdapter!!.setShowAverageSpeed(showAvgSpeed)
        }
        if (normalAdapter != null) {
            normalAdapter!!.setShowAverageSpeed(showAvgSpeed)
        }
    }

    override fun onPause() {
        super.onPause()

        // onPause calls the view model's onStop.
        viewModel.onStop(this)
        val activity = this
        // After 200 ms the top activity is read from LapActivityManager. If it is a WorkActivity
        // or another DriverDetailsActivity, inRacePage stays true; otherwise it is cleared.
        Handler(Looper.getMainLooper()).postDelayed({
            val current: Activity? = activity.getCurrentActivity()
            if (current !is WorkActivity && current !is DriverDetailsActivity) {
                BleDataSourceImpl2.Companion.instance.inRacePage = false
            }
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.onDestroy(this)
        // The animator is cancelled before the reference is dropped.
        blinkAnimator?.cancel()
        blinkAnimator = null

        // If landscape was requested, portrait is requested again on the way out.
        if (userWantsLandscapeUI) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        // This undoes keepScreenOn.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Passes the new orientation to the view model, the free-practice adapter and the race-time
     * text size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.onOrientationChanged(isLandscape)
        if (fpAdapter != null) {
            fpAdapter!!.setLandscape(isLandscape)
        }
        applyFreePracticeChrome(isLandscape)
    }


    /**
     * Called for each isLandScapeCall event.
     */
    private fun toggleOrientation() {
        userWantsLandscapeUI = !userWantsLandscapeUI
        applyOrientationPreference()
    }


    private fun applyOrientationPreference() {
        setRequestedOrientation(if (!userWantsLandscapeUI) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    private fun setupOrientation() {
        // Gives the view model the starting orientation; later changes arrive through
        // onConfigurationChanged.
        val isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.onOrientationChanged(isLandscape)
    }

    private fun keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initRecyclerView() {
        // When isFp is true, the free-practice list is shown; false or null shows the normal list.
        // Each branch hides the other layout and builds its own adapter.
        viewModel.isFreePracticeCall.observe(this, androidx.lifecycle.Observer { isFp ->
            if (isFp == true) {
                binding.layoutNormalList.visibility = android.view.View.GONE
                binding.layoutFpList.visibility = android.view.View.VISIBLE
                initFreePracticeAdapter()
            } else {
                binding.layoutNormalList.visibility = android.view.View.VISIBLE
                binding.layoutFpList.visibility = android.view.View.GONE
                initNormalAdapter()
            }
        })
    }

    private fun initNormalAdapter() {
        // Action indices: 0 splits, 1 unsplits, 2 removes, 3 restores, 4 ignores and 5 unignores a
        // segment. Any other index does nothing.
        normalAdapter = LapSegmentAdapter { position, childIndex, actionIndex ->
            when (actionIndex) {
                0 -> viewModel.splitLapSegment(position)
                1 -> viewModel.unsplitLapSegment(position)
                2 -> {
                    val segments = viewModel.lapSegments.value
                    val seg = segments?.getOrNull(position)
                    // A single child is removed only when the segment has children and childIndex
                    // > 0. For example, childIndex 2 on a segment with three children calls
                    // removeChildLap(position, 2), while childIndex 0 removes the whole segment.
                    if (seg != null && seg.children?.isNotEmpty() == true && childIndex > 0) {
                        viewModel.removeChildLap(position, childIndex)
                    } else {
                        viewModel.removeLapSegment(position)
                    }
                }
                3 -> viewModel.restoreRemovedLapSegment(position)
                4 -> viewModel.ignoreLapSegment(position)
                5 -> viewModel.unignoreLapSegment(position)
            }
        }.also { adapter ->
            adapter.setTopRankQueryListener { driverId, lapTimeMs ->
                viewModel.getTopRank(driverId, lapTimeMs)
            }
        }

        binding.rvNormalLapList.layoutManager = LinearLayoutManager(this)
        binding.rvNormalLapList.adapter = normalAdapter

        viewModel.lapSegments.observe(this) { segments ->
            normalAdapter?.submitList(segments, viewModel.totalLapsCount.get() ?: 0)
        }
        
        // Forces a full rebind for changes that do not replace the lapSegments list.
        viewModel.lapListUpdated.observe(this) {
            normalAdapter?.notifyDataSetChanged()
        }

        // Updates whichever adapter exists; the other is skipped by the null-safe call.
        viewModel.isShowAvgSpeedCall.observe(this) {
            normalAdapter?.setShowAverageSpeed(viewModel.isShowAvgSpeed.get())
            fpAdapter?.setShowAverageSpeed(viewModel.isShowAvgSpeed.get())
        }
    }

    private fun initFreePracticeAdapter() {
        // The first callback handles session header taps: it toggles that session's collapsed
        // state and resubmits at once instead of waiting for a LiveData change.
        fpAdapter = FpSessionHeaderAdapter(
            { sessionIndex ->
                viewModel.toggleSessionCollapsed(sessionIndex)
                submitFpAdapterData()
            },
            { position, childIndex, actionIndex ->
                when (actionIndex) {
                    0 -> viewModel.splitLapSegment(position)
                    1 -> viewModel.unsplitLapSegment(position)
                    2 -> {
                        val segments = viewModel.lapSegments.value
                        val seg = segments?.getOrNull(position)
                        if (seg != null && seg.children?.isNotEmpty() == true && childIndex > 0) {
                            // Same rule as the normal list, but removeChildLap gets true as its
                            // third argument here.
                            viewModel.removeChildLap(position, childIndex, true)
                        } else {
                            viewModel.removeLapSegment(position)
                        }
                    }
                    3 -> viewModel.restoreRemovedLapSegment(position)
                    4 -> viewModel.ignoreLapSegment(position)
                    5 -> viewModel.unignoreLapSegment(position)
                }
            }
        )
        binding.rvFpLapList.layoutManager = LinearLayoutManager(this)
        binding.rvFpLapList.adapter = fpAdapter

        // Each of the four sources below triggers a full resubmit, which reads the current values
        // of all three free-practice LiveData.
        viewModel.fpSessionGroupsLiveData.observe(this) {
            submitFpAdapterData()
        }

        viewModel.fpSessionStatsLiveData.observe(this) {
            submitFpAdapterData()
        }

        viewModel.fpOverallStatsLiveData.observe(this) {
            submitFpAdapterData()
        }

        viewModel.lapListUpdated.observe(this) {
            submitFpAdapterData()
        }

        // 按当前横竖屏初始化 Adapter 布局
        val isLandscapeNow = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        fpAdapter?.setLandscape(isLandscapeNow)
        applyFreePracticeChrome(isLandscapeNow)
    }

    /**
     * 自由练习：按横竖屏设置计时字号。
     */
    private fun applyFreePracticeChrome(isLandscape: Boolean) {
        // Does nothing outside free practice, so the normal layout keeps its own text size.
        if (!viewModel.isFreePractice.get()) {
            return
        }
        // TextView.setTextSize(float) takes sp: 42 in landscape, 32 in portrait.
        binding.tvRaceTime.setTextSize(if (isLandscape) 42f else 32f)
    }

    /** 将三个 LiveData 合并后提交给 Adapter（任一更新均触发） */
    private fun submitFpAdapterData() {
        // Nothing is submitted until the session groups exist; missing stats become an empty map,
        // and overall may be null.
        val groups = viewModel.fpSessionGroupsLiveData.value ?: return
        val stats = viewModel.fpSessionStatsLiveData.value ?: mapOf()
        val overall = viewModel.fpOverallStatsLiveData.value
        fpAdapter?.submitData(groups, stats, overall)
    }

    private fun setupObservers() {
        // 观察横竖屏切换事件
        viewModel.isLandScapeCall.observe(this) {
            // The event's value is ignored; every emission flips the preference.
            toggleOrientation()
        }

        // 倒计时模式下：0.5s 间隔闪烁动画
        viewModel.isCountdownBlinking.observe(this) { blink ->
            if (blink == true) {
                startCountdownBlinkAnimation()
            } else {
                stopCountdownBlinkAnimation()
            }
        }

        // Only a true value navigates; false or null is ignored.
        viewModel.onRaceFinished.observe(this) { finished ->
            if (finished == true) {
                navigateToHistoryDetail()
            }
        }

        // Any emission navigates, whatever its value.
        viewModel.navigateToHistoryDetail.observe(this) {
            navigateToHistoryDetail()
        }
    }

    /**
     * 启动 0.5s 间隔的往返闪烁效果（alpha 1 → 0.3 → 1），无限循环
     */
    private fun startCountdownBlinkAnimation() {
        // Stopping first keeps at most one animator on tvRaceTime.
        stopCountdownBlinkAnimation()
        val animator = android.animation.ObjectAnimator.ofFloat(binding.tvRaceTime, "alpha", 1f, 0.3f, 1f)
        animator.duration = 500
        // With REVERSE, every other cycle plays backwards; because the keyframes begin and end at
        // 1, the pulse has no jump.
        animator.repeatCount = android.animation.ObjectAnimator.INFINITE
        animator.repeatMode = android.animation.ObjectAnimator.REVERSE
        animator.start()
        blinkAnimator = animator
    }

    private fun stopCountdownBlinkAnimation() {
        blinkAnimator?.cancel()
        blinkAnimator = null
        // Cancel can leave alpha partway through, so full opacity is restored by hand.
        binding.tvRaceTime.alpha = 1f
    }

    private fun navigateToHistoryDetail() {
        // Normal mode never leaves this screen for history, which covers history launches and,
        // through the default above, participant launches.
        if (viewModel.isNormalMode) return

        val device = viewModel.device.get()
        val curHistory = device?.curHistory
        if (curHistory == null) {
            Log.e(TAG, "navigateToHistoryDetail: curHistory 为空")
            return
        }

        val uniqueId = curHistory.historyUniqueId
        // Lookup order: a non-empty historyUniqueId first, then a positive id, else no lookup. If
        // the result is null, a record is built from curHistory; for example, an empty uniqueId
        // with id 0 always builds one.
        val historyData = (if (!uniqueId.isNullOrEmpty()) {
            viewModel.repository.getHistoryByUniqueId(uniqueId)
        } else if (curHistory.id > 0) {
            viewModel.repository.getHistoryById(curHistory.id)
        } else {
            null
        })
            ?: RTHistoryData(curHistory).also { h ->
                val src = curHistory.matchedDrivers
                if (!src.isNullOrEmpty()) {
                    // Each driver is copied, so the new record holds its own driver objects rather
                    // than those of curHistory.
                    h.matchedDrivers = ArrayList(src.map { it.copy() })
                }
            }

        // 结合设备上报的比赛计时解析有效总时长
        val rtTime = device?.realtimeData?.workTime ?: 0
        historyData.totalDurations =
            historyData.resolveEffectiveTotalDurationSeconds(max(0, rtTime))
        // The same viewer flag is passed both as an int (1 or 0) and as a boolean.
        val participantMode = if (isParticipantViewerMode) 1 else 0
        startActivity(
            HistoryDetailActivity.newIntent(
                this,
                historyData,
                participantMode,
                isParticipantViewerMode,
                viewModel.participantSharedDeviceMac,
            )
        )
        // Finishing means Back from the history screen does not return here.
        finish()
    }

    private fun getCurrentActivity(): Activity? {
        // Used by the delayed check in onPause.
        return LapActivityManager.getInstance().getCurrentActivity()
    }

    companion object {
        private const val TAG = "DriverDetailsActivity"

        /**
         * Keys shared by the three intent builders below and initData.
         */
        private const val EXTRA_RANK = "extra_rank"
        private const val EXTRA_DRIVER = "extra_driver"
        private const val EXTRA_IS_RACE_FINISHED = "extra_is_race_finished"
        private const val EXTRA_PARTICIPANT_VIEWER_MODE = "extra_participant_viewer_mode"
        private const val EXTRA_SHARE_MATCH_START_TIME = "extra_share_match_start_time"
        private const val EXTRA_PARTICIPANT_SHARED_DEVICE_MAC = "extra_participant_shared_device_mac"
        private const val EXTRA_IS_NORMAL_MODE = "is_normal_mode"
        private const val EXTRA_HISTORY_MATCH_TYPE = "extra_history_match_type"
        // SEL shadow run 标记（由历史入口传入）
        private const val EXTRA_IS_SEL_SHADOW_RUN = "extra_is_sel_shadow_run"

        /**
         * Launches the live view. The share start time and SEL flag are never set, so initData
         * reads 0 and false; viewer mode is off and the history match type is -1.
         */
        fun newIntent(
            context: Context,
            rank: Int,
            driver: RTDriver,
            isRaceFinished: Boolean,
            sharedDeviceMac: String?,
            isNormalMode: Boolean,
        ): Intent {
            val intent = Intent(context, DriverDetailsActivity::class.java)
            intent.putExtra(EXTRA_RANK, rank)
            intent.putExtra(EXTRA_DRIVER, driver)
            intent.putExtra(EXTRA_IS_RACE_FINISHED, isRaceFinished)
            intent.putExtra(EXTRA_PARTICIPANT_VIEWER_MODE, false)
            intent.putExtra(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC, sharedDeviceMac)
            intent.putExtra(EXTRA_IS_NORMAL_MODE, isNormalMode)
            intent.putExtra(EXTRA_HISTORY_MATCH_TYPE, -1)
            return intent
        }

        /**
         * Viewer mode is on. No normal-mode extra is put, so initData reads it as true.
         */
        fun newIntentForParticipant(
            context: Context,
            rank: Int,
            driver: RTDriver,
            isRaceFinished: Boolean,
            shareMatchStartTime: Long,
            sharedDeviceMac: String? = null,
        ): Intent {
            val intent = Intent(context, DriverDetailsActivity::class.java)
            intent.putExtra(EXTRA_RANK, rank)
            intent.putExtra(EXTRA_DRIVER, driver)
            intent.putExtra(EXTRA_IS_RACE_FINISHED, isRaceFinished)
            intent.putExtra(EXTRA_PARTICIPANT_VIEWER_MODE, true)
            intent.putExtra(EXTRA_SHARE_MATCH_START_TIME, shareMatchStartTime)
            intent.putExtra(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC, sharedDeviceMac)
            intent.putExtra(EXTRA_HISTORY_MATCH_TYPE, -1)
            return intent
        }

        /**
         * Launches from history: the race counts as finished and normal mode is true, so
         * navigateToHistoryDetail always returns early.
         */
        fun newIntentForHistory(
            context: Context,
            rank: Int,
            driver: RTDriver,
            historyMatchType: Int,
            isSelShadowRun: Boolean = false,
        ): Intent {
            val intent = Intent(context, DriverDetailsActivity::class.java)
            intent.putExtra(EXTRA_RANK, rank)
            intent.putExtra(EXTRA_DRIVER, driver)
            intent.putExtra(EXTRA_IS_RACE_FINISHED, true)
            intent.putExtra(EXTRA_PARTICIPANT_VIEWER_MODE, false)
            // The cast selects the String overload of putExtra so a null value can be put.
            intent.putExtra(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC, null as String?)
            intent.putExtra(EXTRA_IS_NORMAL_MODE, true)
            intent.putExtra(EXTRA_HISTORY_MATCH_TYPE, historyMatchType)
            intent.putExtra(EXTRA_IS_SEL_SHADOW_RUN, isSelShadowRun)
            return intent
        }
    }
}
