/*
 * Shows one driver's lap results for a race, reached through an intent that newIntent builds with
 * the driver and history data serialized to JSON. initData decodes the driver, hands everything to
 * the ViewModel, binds the layout, fills the rank header and then waits for isFreePracticeCall to
 * choose between the normal segment list and the session-grouped free practice list. Lap actions
 * from either adapter are forwarded to the ViewModel, and LiveData observers push the results back
 * into the visible adapter. The userWantsLandscapeUI flag records a landscape request made by the
 * user: it is flipped on ViewModel events, applied again in onResume and undone in onDestroy.
 * Finished exports are shared as CSV through a FileProvider URI, and screenshots are saved to the
 * media store with a result dialog.
 */
package com.dorbero.lab.model.history

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.lab.R
import com.dorbero.lab.adapter.FpSessionHeaderAdapter
import com.dorbero.lab.adapter.HistoryLapSegmentAdapter
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.databinding.ActivityRthistoryDriverDetailsBinding
import com.dorbero.lab.dialog.TipSimpleDialog
import com.lorririx.library.base.BaseActivity

/**
 * 历史记录车手详情 Activity (MVVM)
 *
 * 展示选中车手在某一场比赛的成绩详情
 * - 普通模式：使用 HistoryLapSegmentAdapter（RecyclerView）
 * - Free Practice 模式：使用 FpSessionHeaderAdapter（支持 Session Header）
 *
 * 功能：
 * - 段位显示 (P1/P2/P3)
 * - 段位颜色和等级图标联动
 * - FP 模式展示 Session 分组结构（Header + Collapse）
 */
class HistoryDriverDetailsActivity : BaseActivity<ActivityRthistoryDriverDetailsBinding, HistoryDriverDetailsViewModel>() {

    /**
     * Extra keys shared by newIntent and initData; both sides must use the same strings or the
     * values read back as defaults.
     */
    companion object {
        private const val EXTRA_RANK = "extra_rank"
        private const val EXTRA_DRIVER = "extra_driver"
        private const val EXTRA_HISTORY_DATA = "extra_history_data"
        private const val EXTRA_MATCH_TYPE = "extra_match_type"
        private const val EXTRA_IS_SEL_SHADOW_RUN = "extra_is_sel_shadow_run"

        /**
         * Driver and history data travel as Gson JSON strings, not as Parcelables. A null
         * historyData puts a null string extra, which initData later reads back as null.
         */
        fun newIntent(
            context: Context,
            rank: Int,
            driver: RTDriver,
            historyData: RTHistoryData?,
            matchType: Int,
            isSelShadowRun: Boolean = false
        ): Intent {
            val gson = Gson()
            val driverJson = gson.toJson(driver)
            val historyJson = historyData?.let { gson.toJson(it) }

            return Intent(context, HistoryDriverDetailsActivity::class.java).apply {
                putExtra(EXTRA_RANK, rank)
                putExtra(EXTRA_DRIVER, driverJson)
                putExtra(EXTRA_HISTORY_DATA, historyJson)
                putExtra(EXTRA_MATCH_TYPE, matchType)
                putExtra(EXTRA_IS_SEL_SHADOW_RUN, isSelShadowRun)
            }
        }
    }

    private var normalAdapter: HistoryLapSegmentAdapter? = null
    private var fpAdapter: FpSessionHeaderAdapter? = null
    private var selShadowRunBtn: Button? = null
    private var userWantsLandscapeUI = false  // 用户手动请求的横屏UI状态

    override fun getDataBinding(): ActivityRthistoryDriverDetailsBinding {
        viewModel = HistoryDriverDetailsViewModel()
        return ActivityRthistoryDriverDetailsBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)

        // 获取传递的数据
        val rank = extras?.getInt(EXTRA_RANK, 0) ?: 0
        // Without the driver JSON the method returns here, so the ViewModel, binding and lists are
        // never set up. Rank still falls back to 0 when extras are null.
        val driverJson = extras?.getString(EXTRA_DRIVER) ?: return
        val historyDataJson = extras.getString(EXTRA_HISTORY_DATA)
        // getInt without a default yields 0 when the extra is missing.
        val matchType = extras.getInt(EXTRA_MATCH_TYPE)
        val isSelShadowRun = extras.getBoolean(EXTRA_IS_SEL_SHADOW_RUN, false)

        // 设置 ShadowRun 开关状态
        viewModel.isShowShadowRun.set(isSelShadowRun)

        // 反序列化数据
        val gson = Gson()
        // The TypeToken gives Gson the target type for the driver; history data stays raw JSON and
        // is decoded by the ViewModel.
        val driver = gson.fromJson<RTDriver>(driverJson, object : TypeToken<RTDriver>() {}.type)

        // 初始化 ViewModel
        viewModel.initData(rank, driver, historyDataJson, matchType)

        // 绑定 ViewModel 到布局
        binding.viewModel = viewModel
        // With a lifecycle owner, the layout's LiveData bindings update while the activity is
        // active. The header and list setup below read values that viewModel.initData has just
        // filled, so they must run after it.
        binding.lifecycleOwner = this

        // 初始化方向状态为竖屏
        userWantsLandscapeUI = false

        // 初始化视图
        initViews()

        // 初始化 RecyclerView
        initRecyclerView()

        // 初始化横竖屏状态
        setupOrientation()

        // 初始化观察者
        setupObservers()

        applyDarkModeStyle()
    }

    override fun onResume() {
        super.onResume()

        // 通知 ViewModel
        viewModel.onResume(this)

        // 如果用户想要横屏UI，重新应用一次
        if (userWantsLandscapeUI) {
            // Only the user-chosen landscape is requested again here; in the portrait case the
            // last requestedOrientation is left as it is.
            applyOrientationPreference()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 通知 ViewModel
        viewModel.onDestroy(this)

        // 恢复屏幕方向
        if (userWantsLandscapeUI) {
            // Portrait is restored only when the user switched to landscape, but the
            // keep-screen-on flag is cleared on every destroy.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // 清除屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 配置改变回调：横竖屏切换时调用
     * 这是处理横竖屏切换的标准入口
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // fpAdapter stays null until free practice mode is shown, so in normal mode only the
        // ViewModel learns about the new orientation.
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.onOrientationChanged(isLandscape)
        fpAdapter?.setLandscape(isLandscape)
    }

    /**
     * 切换屏幕方向
     */
    private fun toggleOrientation() {
        // For example, when the flag is false, a toggle sets it to true and requests
        // SCREEN_ORIENTATION_LANDSCAPE.
        userWantsLandscapeUI = !userWantsLandscapeUI
        applyOrientationPreference()
    }

    /**
     * 应用屏幕方向偏好
     */
    private fun applyOrientationPreference() {
        // Both values are fixed orientations, so after the first toggle the screen no longer
        // follows device rotation.
        requestedOrientation = if (userWantsLandscapeUI) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 设置横竖屏初始状态
     */
    private fun setupOrientation() {
        // 根据当前配置初始化状态
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Seeds the ViewModel with the starting orientation, since onConfigurationChanged reports
        // only later changes.
        viewModel.onOrientationChanged(isLandscape)
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 设置段位显示
        setRankDisplay()

    }

    /**
     * 设置 ActionBar
     */
    private fun setupActionBar() {
        // Shows the up arrow; the safe calls do nothing when there is no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * 设置段位显示和颜色
     */
    private fun setRankDisplay() {
        // A null rank becomes 0, which falls into the else branches below.
        val rank = viewModel.rank.get() ?: 0
        val driverName = viewModel.driverName.get() ?: ""

        // 获取等级图标和颜色
        val (levelIconRes: Int, rankColor: Int) = when (rank) {
            // Ranks 1 to 3 each get their own icon and color; for example, rank 2 gives ic_level2
            // with level2, while rank 5 gives ic_level with -1.
            1 -> Pair(R.mipmap.ic_level1, getColor(R.color.level1))
            2 -> Pair(R.mipmap.ic_level2, getColor(R.color.level2))
            3 -> Pair(R.mipmap.ic_level3, getColor(R.color.level3))
            else -> Pair(R.mipmap.ic_level, -1)
        }

        // 段位文字颜色
        var tvRankColor = getColor(R.color.level)
        // The rank text uses the same 1 to 3 mapping, but its fallback is R.color.level rather
        // than -1.
        if (rank == 1) {
            tvRankColor = getColor(R.color.level1)
        } else if (rank == 2) {
            tvRankColor = getColor(R.color.level2)
        } else if (rank == 3) {
            tvRankColor = getColor(R.color.level3)
        }
        // 设置段位文字（如 "P1"）
        binding.tvRank.setTextColor(tvRankColor)

        // The rank is printed unchanged, so rank 0 shows as "P0".
        binding.tvRank.setText("P" + rank)
        binding.tvDriverName.setText(driverName)
        // As an ARGB color int, -1 is opaque white, so drivers ranked outside the top three get a
        // white name.
        binding.tvDriverName.setTextColor(rankColor)
        binding.ivRankLevel.setImageResource(levelIconRes)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // 监听 Free Practice 状态变化，动态切换 Adapter 和可见性
        viewModel.isFreePracticeCall.observe(this) { isFreePractice ->
            if (isFreePractice) {
                // Only one of the two lists is visible at a time, and the matching adapter is
                // built anew on each emission.
                binding.layoutNormalList.visibility = View.GONE
                binding.layoutFpList.visibility = View.VISIBLE
                initFreePracticeAdapter()
            } else {
                binding.layoutNormalList.visibility = View.VISIBLE
                binding.layoutFpList.visibility = View.GONE
                initNormalAdapter()
            }
        }


    }

    /**
     * 普通模式 Adapter 初始化
     */
    private fun initNormalAdapter() {
        // Action codes 0 to 5 mean split, unsplit, delete, restore, ignore and unignore; any other
        // code is ignored.
        normalAdapter = HistoryLapSegmentAdapter(
            { segmentIndex, childIndex, action ->
                when (action) {
                    // 拆分
                    0 -> {
                        viewModel.splitLapSegment(segmentIndex)
                    }

                    // 取消拆分
                    1 -> {
                        viewModel.unsplitLapSegment(segmentIndex)
                    }

                    // 删除
                    2 -> {
                        // 如果是子圈，删除单个子圈
                        val parentItem = viewModel.lapSegments.value?.getOrNull(segmentIndex)
                        // Delete removes a single child only when the segment has children and
                        // childIndex is above 0. For example, segment 2 with three children and
                        // childIndex 1 calls removeChildLap(2, 1), while childIndex 0 removes the
                        // whole segment.
                        if (parentItem != null && parentItem.children.isNotEmpty() && childIndex > 0) {
                            viewModel.removeChildLap(segmentIndex, childIndex)
                        } else {
                            viewModel.removeLapSegment(segmentIndex)
                        }
                    }

                    // 恢复已删除
                    3 -> {
                        viewModel.restoreRemovedLapSegment(segmentIndex)
                    }
                    // 忽略
                    4 -> {
                        viewModel.ignoreLapSegment(segmentIndex)
                    }
                    // 取消忽略
                    5 -> {
                        viewModel.unignoreLapSegment(segmentIndex)
                    }
                }
            }
        ).apply {
            // Each row asks the ViewModel for its top rank through this listener.
            setTopRankQueryListener { segmentIndex, childIndex ->
                viewModel.getTopRank(segmentIndex, childIndex)
            }
        }

        binding.rvNormalLapList.layoutManager = LinearLayoutManager(this)
        binding.rvNormalLapList.adapter = normalAdapter

        // 观察数据变化
        viewModel.matchType.observe(this) { matchType ->
            matchType?.let {
                // A null match type is skipped, so the adapter keeps its previous value.
                normalAdapter?.setMatchType(it)
            }
        }

        // The total lap count and the match type go along with the list and default to 0 when
        // unset.
        viewModel.lapSegments.observe(this) { segments ->
            val totalLaps = viewModel.totalLapsCount.get() ?: 0
            val matchType = viewModel.matchType.value ?: 0
            normalAdapter?.submitList(segments, totalLaps, matchType)
        }

        // 观察列表更新事件，强制刷新adapter数据
        viewModel.lapListUpdated.observe(this) {
            // Resubmits the current values on each update event, even when lapSegments itself has
            // not emitted.
            val segments = viewModel.lapSegments.value ?: emptyList()
            val totalLaps = viewModel.totalLapsCount.get() ?: 0
            val matchType = viewModel.matchType.value ?: 0
            normalAdapter?.submitList(segments, totalLaps, matchType)
        }

        // 观察屏幕方向切换事件
        viewModel.isLandScapeCall.observe(this) {
            // Each event flips the orientation once.
            toggleOrientation()
        }

        // 观察导出完成事件，触发分享
        viewModel.exportComplete.observe(this) { filePath ->
            filePath?.let { shareFile(it) }
        }

        // 观察导出错误事件，目前忽略
        viewModel.exportError.observe(this) { errorMsg ->
        }
    }

    /**
     * FP 模式 Adapter 初始化
     */
    private fun initFreePracticeAdapter() {
        fpAdapter = FpSessionHeaderAdapter(
            object : FpSessionHeaderAdapter.OnSessionActionListener {
                override fun onToggleCollapse(sessionId: Int) {
                    // Collapse state lives in the ViewModel; the adapter is resubmitted right away
                    // so the header change shows without waiting for LiveData.
                    viewModel.toggleSessionCollapsed(sessionId)
                    submitFpAdapterData()
                }
            },
            object : FpSessionHeaderAdapter.OnLapActionListener {
                override fun onAction(
                    originalSection: Int,
                    originalRow: Int,
                    action: Int
                ) {
                    when (action) {
                        // 拆分
                        0 -> {
                            // originalSection and originalRow index lapSegments just as
                            // segmentIndex and childIndex do in normal mode.
                            viewModel.splitLapSegment(originalSection)
                        }

                        // 取消拆分
                        1 -> {
                            viewModel.unsplitLapSegment(originalSection)
                        }

                        // 删除
                        2 -> {
                            val parentItem =
                                viewModel.lapSegments.value?.getOrNull(originalSection)
                            if (parentItem != null && parentItem.children.isNotEmpty() && originalRow > 0) {
                                // Unlike in normal mode, a true third argument is passed when
                                // deleting a child lap.
                                viewModel.removeChildLap(
                                    originalSection,
                                    originalRow,
                                    true
                                )
                            } else {
                                viewModel.removeLapSegment(originalSection)
                            }
                        }

                        // 恢复已删除
                        3 -> {
                            viewModel.restoreRemovedLapSegment(originalSection)
                        }

                        // 忽略
                        4 -> {
                            viewModel.ignoreLapSegment(originalSection)
                        }

                        // 取消忽略
                        5 -> {
                            viewModel.unignoreLapSegment(originalSection)
                        }
                    }
                }
            }
        )

        binding.rvFpLapList.layoutManager = LinearLayoutManager(this)
        binding.rvFpLapList.adapter = fpAdapter
        // 设置初始横竖屏状态
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Sets the starting orientation here, since onConfigurationChanged reaches the adapter
        // only on later changes.
        fpAdapter?.setLandscape(isLandscape)
        // 观察 FP 数据变化并提交到 Adapter
        viewModel.fpSessionGroupsLiveData.observe(this) {
            // Groups, per-session stats and overall stats are separate LiveData sources, and each
            // one resubmits all three together.
            submitFpAdapterData()
        }
        viewModel.fpSessionStatsLiveData.observe(this) {
            submitFpAdapterData()
        }
        viewModel.fpOverallStatsLiveData.observe(this) {
            submitFpAdapterData()
        }

        // 监听 lapListUpdated 事件，强制刷新
        viewModel.lapListUpdated.observe(this) {
            submitFpAdapterData()
        }
    }

    /**
     * 提交 FP Adapter 数据
     */
    private fun submitFpAdapterData() {
        // Nothing is submitted until session groups exist. Missing session stats become an empty
        // map, and overall stats may be passed as null.
        val sessionGroups = viewModel.fpSessionGroupsLiveData.value ?: return
        val sessionStatsMap = viewModel.fpSessionStatsLiveData.value ?: emptyMap()
        val overallStats = viewModel.fpOverallStatsLiveData.value

        fpAdapter?.submitData(sessionGroups, sessionStatsMap, overallStats)
    }

    /**
     * 设置观察者
     */
    private fun setupObservers() {
        // 监听屏幕方向切换
        viewModel.isLandScapeCall.observe(this) {
            toggleOrientation()
        }
    }

    /**
     * 从 RTDriver 提取触发器时间列表
     */
    private fun extractTriggerTimesFromDriver(driver: RTDriver): List<Long> {
        // Collects lap end times from segments that are neither removed nor ignored, and sorts
        // them ascending.
        val triggerTimes = mutableListOf<Long>()

        driver.lapsTime.forEach { segment ->
            if (!segment.isRemoved && !segment.isIgnored) {
                // A split segment contributes its children instead of itself. A child counts only
                // if it is active, has a positive end time and a nonzero span; for example, start
                // 500 and end 500 is skipped.
                if (segment.children.isNotEmpty()) {
                    segment.children.forEach { child ->
                        if (!child.isRemoved && !child.isIgnored &&
                            child.endTime > 0 && child.startTime != child.endTime
                        ) {
                            triggerTimes.add(child.endTime)
                        }
                    }
                } else {
                    // A segment without children needs only a positive end time.
                    if (segment.endTime > 0) {
                        triggerTimes.add(segment.endTime)
                    }
                }
            }
        }

        triggerTimes.sort()
        return triggerTimes
    }

    private fun applyDarkModeStyle() {}

    /**
     * 调起系统分享弹窗
     */
    private fun shareFile(filePath: String) {
        val file = java.io.File(filePath)
        // Returns silently when the export file is missing.
        if (!file.exists()) return

        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for this app.
        val uri = androidx.core.content.FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            file
        )

        val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/csv"
            putExtra(android.content.Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI.
            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(android.content.Intent.createChooser(shareIntent, getString(com.lorririx.library.R.string.share)))
    }

    /**
     * 截图并保存到相册
     */
    fun screenshotAndSave() {
        // Posting to the main looper captures the screen on the UI thread after the messages
        // already queued there.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val bitmap = takeScreenshot()
            if (bitmap != null) {
                saveBitmapToGallery(bitmap)
            } else {
                showSavePhotoAlert("截图失败")
            }
        }
    }

    private fun takeScreenshot(): Bitmap? {
        val view = window.decorView.rootView
        return try {
            // createBitmap throws when the view has zero width or height, for example before
            // layout; the catch returns null and the caller shows the failure alert.
            val screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(screenshot)
            view.draw(canvas)
            screenshot
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        try {
            // The current time in milliseconds keeps file names distinct between saves.
            val fileName = "race_detail_${System.currentTimeMillis()}.png"
            val description = "Race Detail Screenshot"
            val url = android.provider.MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap,
                fileName,
                description
            )
            // insertImage returns the new image's URI string, or null when the insert fails.
            if (url != null) {
                showSavePhotoAlert("保存成功")
            } else {
                showSavePhotoAlert("保存失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showSavePhotoAlert("保存失败")
        }
    }

    private fun showSavePhotoAlert(msg: String) {
        val tipSimpleDialog = TipSimpleDialog(
            this,
            getString(com.lorririx.library.R.string.alert), msg,
            getString(com.lorririx.library.R.string.OK), null, true
        )
        // Confirm dismisses the dialog, while cancel does nothing.
        tipSimpleDialog.setSimpleOnclickListener(object : TipSimpleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                tipSimpleDialog.dismiss()
            }

            override fun onCancel() {
            }
        })
        tipSimpleDialog.show()
    }
}
