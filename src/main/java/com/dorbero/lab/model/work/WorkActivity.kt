/*
 * Runs a live session screen that shows a ranked driver list, either as a single free-practice
 * list or as a scrollable table with a frozen left column beside a wider right section. initData
 * reads the launch extras into WorkViewModel, sets the title, picks the adapters once for the
 * mode, subscribes to the view model's events and builds the first ranking. Each refresh asks the
 * view model for the ranked or shadow-including drivers, converts them to display rows and submits
 * them to every active adapter. Scroll listeners, shared flags and posted realignments keep the
 * frozen column and the header in line with the main list. Lifecycle callbacks manage orientation,
 * the action bar, the keep-screen-on flag and the elapsed-time timer.
 */
package com.dorbero.lab.model.work

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbero.lab.adapter.FixedColumnAdapter
import com.dorbero.lab.adapter.FreePracticeAdapter
import com.dorbero.lab.adapter.WorkAdapter
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.databinding.ActivityRacingWorkBinding
import com.dorbero.lab.dialog.TipSimpleDialog
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.model.detail.DriverDetailsActivity
import com.dorbero.lab.model.history.HistoryDetailActivity
import com.dorbero.lab.utils.CSVExporter
import com.dorbero.lab.view.BackPressedHelper
import com.lorririx.library.R
import com.lorririx.library.base.BaseActivity

class WorkActivity : BaseActivity<ActivityRacingWorkBinding, WorkViewModel>() {

    companion object {
        private const val TAG = "WorkActivity"

        /** 分享赛参赛者只读入口 */
        private const val EXTRA_PARTICIPANT_VIEWER_MODE = "participantViewerMode"
        private const val EXTRA_SHARE_MATCH_START_TIME = "shareMatchStartTime"
        private const val EXTRA_PARTICIPANT_SHARED_DEVICE_MAC = "participantSharedDeviceMac"
        private const val EXTRA_SHARE_RACE_ID = "shareRaceId"
        private const val EXTRA_TITLE_NAME = "titleName"
        private const val EXTRA_IS_NORMAL_MODE = "isNormalMode"

        /**
         * Builds the launch intent and always writes all six extras, so the reader in initData
         * finds each key. Nullable strings are stored as null when not given.
         */
        fun newIntent(
            context: Context,
            participantViewerMode: Boolean = false,
            shareMatchStartTime: Long = 0L,
            participantSharedDeviceMac: String? = null,
            shareRaceId: String? = null,
            titleName: String? = null,
            isNormalMode: Boolean = false
        ): Intent {
            return Intent(context, WorkActivity::class.java).apply {
                putExtra(EXTRA_PARTICIPANT_VIEWER_MODE, participantViewerMode)
                putExtra(EXTRA_SHARE_MATCH_START_TIME, shareMatchStartTime)
                putExtra(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC, participantSharedDeviceMac)
                putExtra(EXTRA_SHARE_RACE_ID, shareRaceId)
                putExtra(EXTRA_TITLE_NAME, titleName)
                putExtra(EXTRA_IS_NORMAL_MODE, isNormalMode)
            }
        }

        /**
         * The duration of one fade in one direction. With REVERSE repeat, a full dim-and-restore
         * cycle takes 1000 ms.
         */
        private const val BLINK_DURATION = 500L
    }

    /**
     * Guards start and stop so that repeated blink events from the view model don't restart or
     * cancel the animation twice.
     */
    private var isBlinking = false
    private var blinkAnimator: ValueAnimator? = null

    /**
     * Creates the view model here, before the layout is inflated, so it exists before any code
     * that reads viewModel.
     */
    override fun getDataBinding(): ActivityRacingWorkBinding {
        viewModel = WorkViewModel()
        return ActivityRacingWorkBinding.inflate(layoutInflater)
    }

    private var normalAdapter: WorkAdapter? = null
    /**
     * Only assigned when the screen is in free-practice mode. Reading it in the other mode throws,
     * so every access checks isFreePracticeMode first.
     */
    private lateinit var freePracticeAdapter: FreePracticeAdapter
    private var fixedAdapter: FixedColumnAdapter? = null

    // 滚动同步中的标志，防止互相触发死循环
    private var isSyncing = false
    // 标记用户是否手动选择了横屏样式
    private var userWantsLandscapeUI = false

    // 返回键拦截帮助类
    private var backPressedHelper: BackPressedHelper? = null

    /**
     * The last horizontal offset applied by either horizontal listener. Both listeners compare
     * against it, so an echo from the view that was just moved does nothing.
     */
    private var lastScrollX = 0

    private var headerScrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var contentScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Copied once from the view model in initData and never updated, so the adapter set and the
     * scroll sync chosen at start stay valid for the activity's life.
     */
    private var isFreePracticeMode = false
    private var shareRaceId: String? = null

    /**
     * The order matters. The share-match fields go into the view model before its state sync, the
     * mode flag is read before adapters are built, and adapters exist before observers and the
     * first updateRankingList submit to them.
     */
    override fun initData(extras: Bundle?) {
        super.initData(extras)

        // 初始化返回键拦截
        backPressedHelper = BackPressedHelper(this) {
            handleBackPressed()
        }

        // 每次进入页面默认显示竖屏样式
        userWantsLandscapeUI = false
        viewModel.lastLeaderId = -1
        viewModel.curMatchStatus = 0

        val participantViewerMode = extras?.getBoolean(EXTRA_PARTICIPANT_VIEWER_MODE, false) ?: false
        val shareMatchStartTime = extras?.getLong(EXTRA_SHARE_MATCH_START_TIME, 0L) ?: 0L
        val participantSharedDeviceMac = extras?.getString(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC)
        shareRaceId = extras?.getString(EXTRA_SHARE_RACE_ID)
        // When the key is missing, this defaults to true. newIntent always writes the key, with
        // false as its default.
        viewModel.isNormalMode = extras?.getBoolean(EXTRA_IS_NORMAL_MODE, true) ?: true
        val titleName = extras?.getString(EXTRA_TITLE_NAME).orEmpty()

        // 先设置分享赛参数，再同步状态
        viewModel.shareRaceId = shareRaceId
        viewModel.participantSharedDeviceMac = participantSharedDeviceMac
        viewModel.setParticipantViewerMode(participantViewerMode)

        RTAppManager.getInstance().isShareMatchParticipantViewerMode = participantViewerMode
        // Picks the start time. A positive extra wins. If the extra is zero or negative and the
        // device has a positive value, the device value is used. For example, extra 0 and device
        // 5000 give 5000. Otherwise the extra is passed as is.
        val devForTime = viewModel.device.get()
        val startFromDevice = devForTime?.shareMatchStartTime ?: 0L
        if (shareMatchStartTime <= 0L && startFromDevice > 0L) {
            viewModel.setShareMatchStartTime(startFromDevice)
        } else {
            viewModel.setShareMatchStartTime(shareMatchStartTime)
        }
        viewModel.syncParticipantShareMatchStateOnEnter()

        // An empty or missing title extra falls back to a name derived from the match type.
        viewModel.setTitleText(titleName.ifEmpty { resolveDefaultWorkTitle() })
        isFreePracticeMode = viewModel.isFreePracticeMode
        initRecyclerView()
        observeData()

        if (participantViewerMode) {
            applyParticipantViewerChrome()
        }
        refreshSessionTitleForShareMatch()

        // 初始化分享赛计时显示
        viewModel.updateShareMatchElapsedDisplay()
        if (participantViewerMode) {
            viewModel.startShareMatchElapsedTimerIfNeeded()
        }

        // 只有在非自由练习模式下才需要滚动同步
        if (!isFreePracticeMode) {
            setupScrollSync()
        }

        // 根据当前模式设置初始状态
        updateUIMode()
        updateRankingList()

        // 隐藏标题栏
        supportActionBar?.hide()
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Runs on every return to the screen. It resets the landscape preference so the screen comes
     * back in portrait, re-syncs participant state, and re-ranks before the timer restarts.
     */
    override fun onResume() {
        super.onResume()

        RTAppManager.getInstance().setInRacePage(true)

        // 进入页面时强制恢复为竖屏样式
        userWantsLandscapeUI = false
        refreshSpeedColumnHeaderTitle()

        if (viewModel.isParticipantViewerMode.get()) {
            viewModel.syncParticipantShareMatchStateOnEnter()
            // 分享赛参赛者：curHistory 有车手数据时直接刷新列表
            val dev = viewModel.device.get()
            if (dev != null) {
                val curHistory = dev.curHistory
                // The list is refreshed here only when the current history already holds matched
                // drivers. Otherwise the existing rows stay until a data event arrives.
                if (curHistory != null
                    && curHistory.matchedDrivers != null
                    && curHistory.matchedDrivers!!.isNotEmpty()
                ) {
                    updateRankingList()
                }
            }
        }

        viewModel.calculateRank()

        // 隐藏标题栏
        supportActionBar?.hide()
        requestedOrientation =
            if (userWantsLandscapeUI) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The ranking is rebuilt only while curMatchStatus is 0 and the device reports online.
        if (viewModel.curMatchStatus == 0) {
            val dev = viewModel.device.get()
            if (dev != null && dev.isOnline) updateRankingList()
        }
        viewModel.startShareMatchElapsedTimerIfNeeded()

        // 设置BLE回调
        setupBleCallbacks()
    }

    /**
     * Undoes what onResume set up: portrait lock, hidden action bar and a running elapsed-time
     * timer.
     */
    override fun onPause() {
        super.onPause()
        // 恢复竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 显示标题栏
        supportActionBar?.show()
        viewModel.stopShareMatchElapsedTimer()
        clearBleCallbacks()
    }

    /**
     * The horizontal listeners are registered on the view tree observers, so they are removed here
     * by the saved references. The fields are then cleared.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 清除 FLAG_KEEP_SCREEN_ON，允许屏幕自动熄灭
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 停止闪烁动画
        stopBlinkAnimation()

        // 移除滚动监听器
        headerScrollListener?.let { binding.headerScrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        contentScrollListener?.let { binding.contentScrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        headerScrollListener = null
        contentScrollListener = null
    }

    /**
     * 处理返回键逻辑
     */
    private fun handleBackPressed() {
        viewModel.leftIconOnClick()
    }

    private fun clearBleCallbacks() {
    }

    private fun setupBleCallbacks() {
        // UI 通过 LiveData 更新
    }

    /**
     * The match type comes from functionData, then from the current history, then 0. Type 2 gives
     * the race string followed by a space and the session string. Any value outside 0 to 3 is
     * shown as practice.
     */
    private fun resolveDefaultWorkTitle(): String {
        val matchType = RTAppManager.getInstance().functionData?.matchType
            ?: (viewModel.device.get()?.curHistory?.matchType ?: 0)
        val titleText = when (matchType) {
            0 -> getString(R.string.practice_parttern)
            1 -> getString(R.string.qualifying_parttern)
            2 -> getString(R.string.race_parttern)
            3 -> getString(R.string.free_parttern)
            else -> getString(R.string.practice_parttern)
        }
        return "$titleText ${getString(R.string.session)}"
    }

    /**
     * Keeps sessionName unchanged when functionData is null. Otherwise the priority is a non-empty
     * session name on the current history, then the match-event name if a history id exists or a
     * host session is active, then the main-page name. An empty result leaves the old value in
     * place.
     */
    private fun refreshSessionTitleForShareMatch() {
        val function = RTAppManager.getInstance().functionData ?: return
        val dev = viewModel.device.get()
        val fromCurHistory = dev?.curHistory?.sessionName?.takeIf { it.isNotEmpty() }
        if (!fromCurHistory.isNullOrEmpty()) {
            viewModel.sessionName.set(fromCurHistory)
            return
        }
        val historyUid = dev?.curHistory?.historyUniqueId
        val titleName = when {
            !historyUid.isNullOrEmpty() -> function.resolveMatchEventSessionName()
            dev?.isMatchEventHostSessionActive == true -> function.resolveMatchEventSessionName()
            else -> function.resolveMainPageSessionName()
        }
        if (!titleName.isNullOrEmpty()) {
            viewModel.sessionName.set(titleName)
        }
    }

    /**
     * Participant viewers can't stop the race, so both stop buttons are removed in both
     * orientations.
     */
    private fun applyParticipantViewerChrome() {
        binding.btnStopLandscape.visibility = View.GONE
        binding.btnStopPortrait.visibility = View.GONE
    }

    private fun refreshSpeedColumnHeaderTitle() {
        if (isFreePracticeMode) return
        RTAppManager.getInstance().settingData?.speedUnit
    }

    /**
     * All three click handlers build the same intent. position + 1 matches the rank = index + 1
     * given to rows in updateRankingList. Participants also get the finished flag and the share
     * start time. A null driver opens nothing.
     */
    private fun initRecyclerView() {
        if (isFreePracticeMode) {
            // 自由练习模式：只初始化自由练习适配器
            freePracticeAdapter = FreePracticeAdapter { driver, position ->
                driver?.let {
                    // The driver passes through copyDriverForIntent before it goes into the
                    // intent, rather than the adapter's object being passed directly.
                    val intent = if (viewModel.isParticipantViewerMode.get()) {
                        DriverDetailsActivity.newIntentForParticipant(
                            this,
                            position + 1,
                            viewModel.copyDriverForIntent(it),
                            viewModel.isRaceFinished.get() ?: false,
                            viewModel.getShareMatchStartTime(),
                            viewModel.participantSharedDeviceMac
                        )
                    } else {
                        DriverDetailsActivity.newIntent(this, position + 1, viewModel.copyDriverForIntent(it), false, viewModel.participantSharedDeviceMac, viewModel.isNormalMode)
                    }
                    startActivity(intent)
                }
            }
            binding.rvFreePracticeList.layoutManager = LinearLayoutManager(this)
            binding.rvFreePracticeList.adapter = freePracticeAdapter
        } else {
            // 普通模式：初始化普通适配器和固定列适配器
            normalAdapter = WorkAdapter { driver, position ->
                driver?.let {
                    val intent = if (viewModel.isParticipantViewerMode.get()) {
                        DriverDetailsActivity.newIntentForParticipant(
                            this,
                            position + 1,
                            viewModel.copyDriverForIntent(it),
                            viewModel.isRaceFinished.get() ?: false,
                            viewModel.getShareMatchStartTime(),
                            viewModel.participantSharedDeviceMac
                        )
                    } else {
                        DriverDetailsActivity.newIntent(this, position + 1, viewModel.copyDriverForIntent(it), false, viewModel.participantSharedDeviceMac, viewModel.isNormalMode)
                    }
                    startActivity(intent)
                }
            }

            binding.rvRankList.layoutManager = LinearLayoutManager(this)
            binding.rvRankList.adapter = normalAdapter

            // The frozen left column gets the same click behaviour as the main list, so tapping
            // either half of a row opens the same driver.
            fixedAdapter = FixedColumnAdapter().apply {
                setOnItemClickListener { driver, position ->
                    driver?.let {
                        val intent = if (viewModel.isParticipantViewerMode.get()) {
                            DriverDetailsActivity.newIntentForParticipant(
                                this@WorkActivity,
                                position + 1,
                                viewModel.copyDriverForIntent(it),
                                viewModel.isRaceFinished.get() ?: false,
                                viewModel.getShareMatchStartTime(),
                                viewModel.participantSharedDeviceMac
                            )
                        } else {
                            DriverDetailsActivity.newIntent(this@WorkActivity, position + 1, viewModel.copyDriverForIntent(it), false, viewModel.participantSharedDeviceMac, viewModel.isNormalMode)
                        }
                        startActivity(intent)
                    }
                }
            }
            binding.rvFixedList.layoutManager = LinearLayoutManager(this)
            binding.rvFixedList.adapter = fixedAdapter
        }
    }

    /**
     * Vertical sync works by setting isSyncing before forwarding dy to the other list and clearing
     * it afterwards. If the forwarded scroll reports back while the flag is set, it returns at
     * once instead of bouncing the scroll back.
     */
    private fun setupScrollSync() {
        binding.rvRankList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isSyncing) return

                isSyncing = true
                if (dy != 0) {
                    binding.rvFixedList.scrollBy(0, dy)
                }
                isSyncing = false
            }
        })

        binding.rvFixedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isSyncing) return

                isSyncing = true
                if (dy != 0) {
                    binding.rvRankList.scrollBy(0, dy)
                }
                isSyncing = false
            }
        })

        // Horizontal sync between the header and the content body. For example, if the header
        // moves to 120 while lastScrollX is 0, the content is moved to 120 and lastScrollX becomes
        // 120. When the content then reports 120, it matches lastScrollX and nothing happens.
        binding.headerScrollView.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener addOnScrollChangedListener@{
            if (isSyncing) return@addOnScrollChangedListener

            isSyncing = true
            val headerScrollX = binding.headerScrollView.scrollX

            if (headerScrollX != lastScrollX) {
                binding.contentScrollView.scrollTo(headerScrollX, 0)
                lastScrollX = headerScrollX
            }
            isSyncing = false
        }.also { headerScrollListener = it })

        binding.contentScrollView.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener addOnScrollChangedListener@{
            if (isSyncing) return@addOnScrollChangedListener

            isSyncing = true
            val contentScrollX = binding.contentScrollView.scrollX

            if (contentScrollX != lastScrollX) {
                binding.headerScrollView.scrollTo(contentScrollX, 0)
                lastScrollX = contentScrollX
            }
            isSyncing = false
        }.also { contentScrollListener = it })
    }

    /**
     * All observers are bound to this activity's lifecycle, so events only reach the UI while it
     * is active.
     */
    private fun observeData() {
        // Each event flips the stored preference, so two taps return to portrait. The forced
        // orientation and the view model's landscape flag are set from that same value.
        viewModel.isLandScapeCall.observe(this) {
            userWantsLandscapeUI = !userWantsLandscapeUI
            if (userWantsLandscapeUI) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            viewModel.isLandScape.set(userWantsLandscapeUI)

            // 只有在非自由练习模式下才需要同步滚动位置
            if (!isFreePracticeMode) {
                // The post waits until the list has been laid out in the new orientation before
                // realigning the frozen column.
                binding.rvFixedList.post { syncScrollPosition() }
            }
        }

        viewModel.showForecast.observe(this) { show ->
            if (!viewModel.isFreePracticeMode) {
                normalAdapter?.setShowForecast(show)
                fixedAdapter?.setShowForecast(show)
            }
        }

        viewModel.lapsDataUpdated.observe(this) {
            updateRankingList()
        }

        viewModel.raceFinished.observe(this) {
            updateUIMode()
        }

        // 观察通用的数据更新通知
        viewModel.notifyDataSetChanged.observe(this) {
            Log.d(TAG, "📢 收到 notifyDataSetChanged，准备刷新 UI")
            updateRankingList()
        }

        viewModel.showStopConfirmDialogLiveData.observe(this) {
            showStopRaceConfirmDialog()
        }

        viewModel.startCountdownBlinking.observe(this) {
            startCountdownBlinking()
        }

        viewModel.stopCountdownBlinking.observe(this) {
            stopCountdownBlinking()
        }

        // The detail screen opens only when isNormalMode is false. In normal mode the event is
        // ignored.
        viewModel.navigateToHistoryDetail.observe(this) {
            if (!viewModel.isNormalMode) {
                navigateToHistoryDetail()
            }
        }

        // The average-speed flag is given to the main adapter before the rows are rebuilt, so the
        // new rows render with the right column.
        viewModel.isShowAvgSpeedCall.observe(this) {
            normalAdapter?.setShowAverageSpeed(viewModel.isShowAvgSpeed.get())
            updateRankingList()
        }
    }

    private fun startCountdownBlinking() {
        if (isBlinking) return
        isBlinking = true
        startBlinkAnimation()
    }

    private fun stopCountdownBlinking() {
        if (!isBlinking) return
        isBlinking = false
        stopBlinkAnimation()
    }

    /**
     * Cancels any running animator first, so at most one animator drives the race time text. Alpha
     * swings from 1.0 to 0.3 and back without end until it is stopped.
     */
    private fun startBlinkAnimation() {
        stopBlinkAnimation()

        blinkAnimator = ValueAnimator.ofFloat(1.0f, 0.3f).apply {
            duration = BLINK_DURATION
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator ->
                binding.tvRaceTime.alpha = animator.animatedValue as Float
            }
            start()
        }
    }

    /**
     * Resetting alpha to 1.0 ensures the race time is fully visible even if the animation is
     * cancelled mid-fade.
     */
    private fun stopBlinkAnimation() {
        blinkAnimator?.cancel()
        binding.tvRaceTime.alpha = 1.0f
        blinkAnimator = null
    }

    /**
     * Also called on finish events and on rotation, so the button text follows the device status
     * at that moment. Only devStatus 1 counts as racing. A missing device or missing realtime data
     * shows the new-race text.
     */
    private fun updateUIMode() {
        if (isFreePracticeMode) {
            // 自由练习模式
            binding.normalHeaderLayout.visibility = View.GONE
            binding.freePracticeHeaderLayout.visibility = View.VISIBLE
            binding.contentScrollView.visibility = View.GONE

            // 自由练习模式：按钮始终显示"停止比赛"
            val buttonText = getString(R.string.stop_race)
            binding.btnStopLandscape.text = buttonText
            binding.btnStopPortrait.text = buttonText
        } else {
            // 普通模式
            binding.normalHeaderLayout.visibility = View.VISIBLE
            binding.freePracticeHeaderLayout.visibility = View.GONE
            binding.contentScrollView.visibility = View.VISIBLE

            // 普通模式：根据比赛状态决定按钮文本
            val device = viewModel.device.get()
            val isRacing = device?.realtimeData?.devStatus == 1

            val buttonText = if (isRacing) {
                getString(R.string.stop_race)  // 比赛中显示"停止比赛"
            } else {
                getString(R.string.new_race)   // 未比赛时显示"新建比赛"
            }

            binding.btnStopLandscape.text = buttonText
            binding.btnStopPortrait.text = buttonText
        }
    }

    /**
     * The rank shown for each driver is its index in the list returned by the view model plus one,
     * so the first entry becomes rank 1. The shadow toggle decides which list is used.
     */
    private fun updateRankingList() {
        val drivers = if (viewModel.showShadowDriver.get()) {
            viewModel.getDriversWithShadow()
        } else {
            viewModel.getRankedDrivers()
        }

        // 调试输出
        val shadowDriver = drivers.firstOrNull { it.bindCarId == -88888 }
        if (shadowDriver != null) {
            Log.d("ShadowUI", "【1】原始数据: 影子车手 ${shadowDriver.driverName}, " +
                    "carId=${shadowDriver.bindCarId}, laps=${shadowDriver.laps}, " +
                    "lapsTime.size=${shadowDriver.lapsTime.size}")
        } else {
            Log.d("ShadowUI", "【1】原始数据: 未找到影子车手, drivers.size=${drivers.size}")
        }

        // The same displayDrivers list goes to both the main adapter and the frozen-column
        // adapter, so row N in each half shows the same driver.
        val displayDrivers = drivers.mapIndexed { index, driver ->
            viewModel.getDriverDisplayData(driver).copy(rank = index + 1)
        }

        // 打印转换后的影子数据
        val shadowData = displayDrivers.find { it.isShadowDriver }
        if (shadowData != null) {
            Log.d("ShadowUI", "【2】转换后: 影子车手 laps=${shadowData.laps}, " +
                    "totalTime=${shadowData.totalTime}, bestLap=${shadowData.bestLapTime}")
        }

        Log.d("ShadowUI", "【3】适配器状态: isFreePractice=$isFreePracticeMode, " +
                "normalAdapter=${normalAdapter != null}, fixedAdapter=${fixedAdapter != null}")

        if (isFreePracticeMode) {
            freePracticeAdapter.submitList(displayDrivers)
            Log.d("ShadowUI", "【4】自由练习模式: 已提交 ${displayDrivers.size} 条数据")
        } else {
            normalAdapter?.submitList(displayDrivers)
            fixedAdapter?.submitList(displayDrivers)
            Log.d("ShadowUI", "【4】普通模式: 已提交 ${displayDrivers.size} 条数据")

            val showShadow = viewModel.showShadowDriver.get()
            fixedAdapter?.setShowShadowDriver(showShadow)

            // The post lets both lists take in the new rows before the frozen column is aligned to
            // the main list.
            binding.rvRankList.post {
                syncScrollPosition()
            }
        }
    }

    /**
     * Copies the main list's first visible item and its top pixel offset to the frozen column. For
     * example, item 4 with top -30 moves the frozen list to item 4 shifted 30 px up. It falls back
     * to position 0 with offset 0 when nothing can be found.
     */
    private fun syncScrollPosition() {
        val firstVisible = (binding.rvRankList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val offset = (binding.rvRankList.layoutManager as? LinearLayoutManager)?.findViewByPosition(firstVisible)?.top ?: 0

        (binding.rvFixedList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(firstVisible, offset)
    }

    /**
     * Only the confirm button acts. It ends the race through the view model, and cancel just
     * closes the dialog.
     */
    private fun showStopRaceConfirmDialog() {
        val dialog = TipSimpleDialog(
            this,
            getString(R.string.alert),
            getString(R.string.stop_match_tip),
            getString(R.string.OK),
            getString(R.string.Cancel)
        )

        dialog.setSimpleOnclickListener(object : TipSimpleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                // 点击确认后停止比赛
                viewModel.stopRaceByUser()
            }

            override fun onCancel() {
                // 取消操作
            }
        })

        dialog.show()
    }

    /**
     * Nothing is shown when there is no current history. Otherwise a progress indicator covers a
     * 500 ms delay, and then a snapshot is built and opened.
     */
    private fun navigateToHistoryDetail() {
        val device = viewModel.device.get()
        val curHistory = device?.curHistory
        if (curHistory == null) {
            Log.e(TAG, "navigateToHistoryDetail: curHistory 为空")
            return
        }
        viewModel.showProgress()
        viewModel.delay({
            viewModel.dismissProgress()
            // The snapshot is a new RTHistoryData built from the current history. Each matched
            // driver is replaced by its own copy, so the list handed to the detail screen holds
            // new driver objects.
            val detailRecord = RTHistoryData(curHistory)
            val sourceDrivers = curHistory.matchedDrivers
            if (!sourceDrivers.isNullOrEmpty()) {
                detailRecord.matchedDrivers = ArrayList(sourceDrivers.map { it.copy() })
            }
            val rtWorkTime = device?.realtimeData?.workTime ?: 0
            // A negative workTime is clamped to 0 before the total duration is resolved, and a
            // missing device or missing realtime data also gives 0.
            detailRecord.totalDurations = detailRecord.resolveEffectiveTotalDurationSeconds(rtWorkTime.coerceAtLeast(0))
            val intent = HistoryDetailActivity.newIntent(
                this,
                detailRecord,
                1,
                viewModel.isParticipantViewerMode.get(),
                viewModel.participantSharedDeviceMac
            )
            startActivity(intent)
        }, 500)
    }

    /**
     * Rebuilds the button text and the rows after any configuration change. The landscape flag is
     * taken from the real orientation here, not from the user's toggle.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 只处理系统的实际横竖屏变化
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.isLandScape.set(isLandscape)

        // 横竖屏切换时重新设置按钮文本
        updateUIMode()
        updateRankingList()

        // 只有在非自由练习模式下才需要同步滚动位置
        if (!isFreePracticeMode) {
            binding.rvFixedList.post {
                syncScrollPosition()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.dorbero.lab.R.menu.menu_work, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Flips the shadow-driver flag, lets the view model update its visibility state, and
            // then rebuilds the rows so the list changes at once.
            com.dorbero.lab.R.id.action_shadow_driver -> {
                val newValue = !viewModel.showShadowDriver.get()
                viewModel.showShadowDriver.set(newValue)
                viewModel.updateShadowDriverVisibility()
                updateRankingList()
                true
            }
            com.dorbero.lab.R.id.action_export_csv -> {
                exportCSV()
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Writes the CSV on a background thread so the UI isn't blocked, then returns to the UI thread
     * to hide the progress indicator and share the file. A null file means nothing is shared. A
     * missing history returns before any progress is shown.
     */
    private fun exportCSV() {
        val device = viewModel.device.get()
        val curHistory = device?.curHistory
        if (curHistory == null) {
            return
        }

        viewModel.showProgress()

        Thread {
            val file = CSVExporter.exportHistoryToCSV(this, curHistory)

            runOnUiThread {
                viewModel.dismissProgress()

                if (file != null) {
                    CSVExporter.shareCSVFile(this, file)
                }
            }
        }.start()
    }

    /**
     * Consumes the back key and sends it to the same view model handler that the back-press helper
     * calls, so the default finish never runs from this key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
