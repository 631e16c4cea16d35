/*
 * Shows one stored history session and lets the user rename it, annotate it, share a screenshot of
 * it or start a match from it. The session arrives in the intent as a Gson JSON string with mode
 * flags. initData rejects missing or unparsable JSON, hands the raw JSON to
 * HistoryDetailViewModel, then sets up views, list, observers, mode-dependent visibility and
 * orientation in that order. ViewModel LiveData drive updateUI and the driver list, while text
 * watchers write edits back into the ViewModel's historyData value and observable fields. Back
 * presses, back-key events and the create-match action all go through viewModel.leftIconOnClick.
 */
package com.dorbero.lab.model.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.lab.adapter.HistoryDetailAdapter
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.databinding.ActivityRacedHistoryDetailBinding
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.BackPressedHelper
import com.lorririx.library.R
import com.lorririx.library.base.BaseActivity

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Relies on the base class calling getDataBinding to obtain both the binding and the ViewModel,
 * and initData with the intent extras.
 */
class HistoryDetailActivity : BaseActivity<ActivityRacedHistoryDetailBinding, HistoryDetailViewModel>() {

    /**
     * Assigned in initRecyclerView, which initData runs before observeData, so the drivers
     * observer always finds it initialised.
     */
    private lateinit var adapter: HistoryDetailAdapter
    private var backPressedHelper: BackPressedHelper? = null

    /**
     * Kept after initData because setupUIByMode reads it again to pick which bars and buttons are
     * visible.
     */
    private var pushFrom: Int = 0

    companion object {
        private const val EXTRA_HISTORY_DATA = "extra_history_data"
        private const val EXTRA_PUSH_FROM = "extra_push_from"
        private const val EXTRA_PARTICIPANT_VIEWER_MODE = "extra_participant_viewer_mode"
        private const val EXTRA_PARTICIPANT_SHARED_DEVICE_MAC = "extra_participant_shared_device_mac"
        private const val MATCH_EVENT_DATA = "match_event_data"
        private const val EXTRA_IS_SEL_SHADOW_RUN = "extra_is_sel_shadow_run"
        const val PUSH_FROM_HISTORY = 0
        const val PUSH_FROM_RACING = 1

        /**
         * Gson turns a null historyData into the literal string "null", which initData treats as
         * invalid and closes the screen.
         */
        fun newIntent(
            context: Context?,
            historyData: RTHistoryData?,
            pushFrom: Int = PUSH_FROM_HISTORY,
            participantViewerMode: Boolean = false,
            participantSharedDeviceMac: String? = null,
            isSelShadowRun: Boolean = false
        ): Intent {
            val historyJson = Gson().toJson(historyData)
            return Intent(context, HistoryDetailActivity::class.java).apply {
                putExtra(EXTRA_HISTORY_DATA, historyJson)
                putExtra(EXTRA_PUSH_FROM, pushFrom)
                putExtra(EXTRA_PARTICIPANT_VIEWER_MODE, participantViewerMode)
                putExtra(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC, participantSharedDeviceMac)
                putExtra(EXTRA_IS_SEL_SHADOW_RUN, isSelShadowRun)
            }
        }

        /**
         * Same extras as the other overload plus the match event, which initData reads back with
         * getSerializable.
         */
        fun newIntent(
            context: Context?,
            historyData: RTHistoryData?,
            pushFrom: Int = PUSH_FROM_HISTORY,
            participantViewerMode: Boolean = false,
            participantSharedDeviceMac: String? = null,
            isSelShadowRun: Boolean = false,
            matchEvent: RTMatchEventData
        ): Intent {
            val historyJson = Gson().toJson(historyData)
            return Intent(context, HistoryDetailActivity::class.java).apply {
                putExtra(EXTRA_HISTORY_DATA, historyJson)
                putExtra(EXTRA_PUSH_FROM, pushFrom)
                putExtra(EXTRA_PARTICIPANT_VIEWER_MODE, participantViewerMode)
                putExtra(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC, participantSharedDeviceMac)
                putExtra(EXTRA_IS_SEL_SHADOW_RUN, isSelShadowRun)
                putExtra(MATCH_EVENT_DATA, matchEvent)
            }
        }
    }

    override fun getDataBinding(): ActivityRacedHistoryDetailBinding {
        // The ViewModel is created here as a side effect of supplying the binding, so it is
        // assigned before initData uses it.
        viewModel = HistoryDetailViewModel()
        return ActivityRacedHistoryDetailBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        backPressedHelper = BackPressedHelper(this) { handleBackPressed() }
        val historyJson = extras?.getString(EXTRA_HISTORY_DATA)
        // Guards against both an absent extra and the "null" text produced by serialising a null
        // history.
        if (historyJson.isNullOrEmpty() || historyJson == "null") {
            Log.w("HistoryDetail1", "history JSON 无效，关闭页面")
            finish()
            return
        }
        Log.d("HistoryDetail1", "收到 JSON = $historyJson")
        val history = Gson().fromJson<RTHistoryData>(
            historyJson,
            object : TypeToken<RTHistoryData>() {}.type
        )
        if (history == null) {
            Log.w("HistoryDetail1", "history 解析为 null，关闭页面")
            finish()
            return
        }
        Log.d("HistoryDetail1", "解析后 totalDurations = ${history.totalDurations}")

        // getInt yields 0 when the key is missing, which equals PUSH_FROM_HISTORY; the elvis only
        // covers a null Bundle.
        pushFrom = extras?.getInt(EXTRA_PUSH_FROM) ?: PUSH_FROM_HISTORY
        var participantViewerMode = extras?.getBoolean(EXTRA_PARTICIPANT_VIEWER_MODE) ?: false
        val participantSharedDeviceMac = extras?.getString(EXTRA_PARTICIPANT_SHARED_DEVICE_MAC)
        val isSelShadowRun = extras?.getBoolean(EXTRA_IS_SEL_SHADOW_RUN) ?: false
        viewModel.currentMatchEvent = extras?.getSerializable(MATCH_EVENT_DATA) as? RTMatchEventData
        viewModel.currentMatchEvent?.rebuildMatchEventInfoFromStoredJson()
        // A racing caller that did not request viewer mode falls back to the app-wide share flag,
        // so viewer mode can still end up true.
        if (pushFrom == PUSH_FROM_RACING && !participantViewerMode) {
            participantViewerMode = RTAppManager.getInstance().isShareMatchParticipantViewerMode
        }
        viewModel.setParticipantViewerMode(participantViewerMode, participantSharedDeviceMac)

        // The ViewModel is given the raw JSON, so the parsed history above serves only for
        // validation and logging.
        viewModel.initHistoryData(historyJson, pushFrom)
        viewModel.isSelShadowRun = isSelShadowRun
        // Giving the binding a lifecycle owner lets layout expressions follow the ViewModel's
        // LiveData.
        binding.apply {
            viewModel = this@HistoryDetailActivity.viewModel
            lifecycleOwner = this@HistoryDetailActivity
        }

        // observeData must follow initRecyclerView because its drivers observer calls the adapter.
        initViews()
        initRecyclerView()
        observeData()
        setupUIByMode()
        setupOrientation()
    }

    // 根据来源模式和参赛者身份设置 UI
    private fun setupUIByMode() {
        // 来自比赛且非参赛者查看模式时显示创建比赛栏
        if (pushFrom == PUSH_FROM_RACING && !viewModel.isParticipantViewerMode) {
            // Outcome per case: racing and editable shows the create bar and hides export; viewer
            // mode hides export and locks editing from either source; history and editable shows
            // export and editing without the create bar.
            binding.layoutMatchCreate.visibility = View.VISIBLE
        } else {
            binding.layoutMatchCreate.visibility = View.GONE
        }

        if (viewModel.isParticipantViewerMode) {
            binding.ivExport.visibility = View.GONE
            binding.btnEditSessionName.visibility = View.GONE
            binding.etSessionName.isEnabled = false
            binding.etRaceInfo.isEnabled = false
        }
        // 来自比赛且非参赛者查看模式时同样隐藏分享导出
        if (pushFrom == PUSH_FROM_RACING && !viewModel.isParticipantViewerMode) {
            binding.ivExport.visibility = View.GONE
        }
    }

    private fun initViews() {
        // 设置 EditText 监听器
        binding.etSessionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 手动更新 EditText 内容到 ViewModel
                s?.let {
                    val newText = it.toString()
                    // The comparison skips redundant writes; sessionName is changed in place on
                    // the current value, so historyData observers are not re-notified.
                    if (newText != viewModel.historyData.value?.sessionName) {
                        viewModel.historyData.value?.sessionName = newText
                        // 同时更新 ViewModel 的 sessionName
                        viewModel.sessionName.set(newText)
                    }
                }
            }
        })

        // 备注内容同步到 ViewModel 的 raceInfo
        binding.etRaceInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.raceInfo.set(s?.toString() ?: "")
            }
        })

        // 限制输入长度
        binding.etRaceInfo.filters = arrayOf(
            InputFilter.LengthFilter(200)
        )
        // Unlike the first watcher, this one writes the note on every change with no comparison,
        // mapping null to an empty string.
        binding.etSessionName.filters = arrayOf(
            InputFilter.LengthFilter(20)  // 限制20个字符
        )

        // 导出按钮：分享当前页面截图
        binding.ivExport.setOnClickListener {
            shareCurrentScreenshot()
        }

        binding.btnEditSessionName.setOnClickListener {
            // Viewer mode leaves the field disabled, so the button does nothing there.
            if (!viewModel.isParticipantViewerMode) {
                binding.etSessionName.requestFocus()
                binding.etSessionName.isFocusable = true
                binding.etSessionName.isFocusableInTouchMode = true
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etSessionName, InputMethodManager.SHOW_IMPLICIT)
                binding.etSessionName.selectAll()
            }
        }

        // Focus loss is the commit point for a rename: the text is trimmed, an empty result is
        // ignored, and the history is saved only when the trimmed value differs from the stored
        // sessionName.
        binding.etSessionName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val newValue = binding.etSessionName.text.toString().trim()
                if (newValue.isNotEmpty() && newValue != viewModel.historyData.value?.sessionName) {
                    viewModel.historyData.value?.sessionName = newValue
                    // 同步到 ViewModel 标题，非参赛者查看模式时立即保存
                    viewModel.sessionName.set(newValue)
                    if (!viewModel.isParticipantViewerMode) {
                        viewModel.saveHistory()
                    }
                }
            }
        }

        // 创建比赛
        binding.btnCreateMatch.setOnClickListener {
            viewModel.createNewMatch()
        }

        setupCautionLabel()
    }

    // 注意事项：「注意」部分绿色加粗
    private fun setupCautionLabel() {
        // The caution text is the attention label, a newline, then the three-day notice, so the
        // label is found at index 0 unless the resources change.
        val content = "${getString(R.string.attention)}\n${getString(R.string.match_only_3_days)}"
        binding.tvMatchCaution.text = content
        val spannable = SpannableString(content)
        val attentionStart = content.indexOf(getString(R.string.attention))
        // indexOf returns -1 when the label is absent; the check then leaves the text unstyled
        // instead of setting a span at a negative index.
        if (attentionStart >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(getColor(com.dorbero.lab.R.color.rt_green_color)),
                attentionStart,
                attentionStart + getString(R.string.attention).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                attentionStart,
                attentionStart + getString(R.string.attention).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvMatchCaution.text = spannable
    }

    private fun initRecyclerView() {
        // Adapter positions are zero-based, so the driver at position 0 is opened as rank 1; a
        // missing matchType is passed as 0.
        adapter = HistoryDetailAdapter(
            { driver, position ->
                // 跳转到车手详情
                startActivity(
                    HistoryDriverDetailsActivity.newIntent(
                        this, position + 1, driver!!, viewModel.historyData.value,
                        viewModel.historyData.value?.matchType ?: 0, viewModel.isSelShadowRun
                    )
                )
            },
            viewModel.isSelShadowRun,
            viewModel.isParticipantViewerMode
        )
        binding.rvDriverList.layoutManager = LinearLayoutManager(this)
        binding.rvDriverList.adapter = adapter
    }

    private fun observeData() {
        // 观察历史数据变化
        viewModel.historyData.observe(this) { data ->
            data?.let { updateUI(it) }
        }

        // 观察车手数据变化
        viewModel.drivers.observe(this) { drivers ->
            adapter.submitList(drivers, viewModel.historyData.value)
        }

        // 观察横竖屏切换
        viewModel.isLandScapeCall.observe(this) {
            // Each emission flips the orientation: from portrait it requests landscape and sets
            // isLandScape true, otherwise it requests portrait and sets it false.
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewModel.isLandScape.set(true)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                viewModel.isLandScape.set(false)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // 观察返回按钮点击
        viewModel.backAction.observe(this) {
            // backAction simply closes the screen without setting a result.
            finish()
        }

        // 观察创建比赛按钮点击
        viewModel.createNewMatchAction.observe(this) {
            // The create-match action is routed to the same ViewModel handler as the back button.
            viewModel.leftIconOnClick()
        }

        // 观察回到赛事列表
        viewModel.backToMatchEventListAction.observe(this) {
            navigateBackToMatchEventList()
        }

        // 观察保存成功
        viewModel.saveSuccess.observe(this) {
            toast(getString(R.string.save_suceed))
        }
    }

    /**
     * Runs on every historyData emission, so field contents are rewritten from the data each time.
     */
    private fun updateUI(data: RTHistoryData) {
        // 更新标题
        viewModel.updateTitleForHistory(data)
        // 解析实际赛事类型
        val matchTypePattern = viewModel.resolveEffectiveMatchType(data)

        // 更新赛事名称
        val effectiveSessionName = viewModel.resolveEffectiveSessionName(data)
        // With no stored name, the field falls back to the type label plus the session word, for
        // example type 2 gives the race label then a space then the session string; an unknown
        // type leaves the field unchanged. That setText triggers the session watcher, which writes
        // the generated name into historyData and sessionName.
        if (TextUtils.isEmpty(effectiveSessionName)) {
            val matchTypeName = when (matchTypePattern) {
                0 -> getString(R.string.practice_parttern)
                1 -> getString(R.string.qualifying_parttern)
                2 -> getString(R.string.race_parttern)
                3 -> getString(R.string.free_parttern)
                else -> ""
            }
            if (!TextUtils.isEmpty(matchTypeName)) {
                binding.etSessionName.setText(matchTypeName + " " + getString(R.string.session))
            }
        } else {
            binding.etSessionName.setText(effectiveSessionName)
            viewModel.sessionName.set(effectiveSessionName)
        }

        // setText 会触发 etRaceInfo 的监听，将备注写回 viewModel.raceInfo
        val note = data.raceInfo
        binding.etRaceInfo.setText(note ?: "")

        // 更新赛事信息
        val totalTimeSeconds = data.resolveEffectiveTotalDurationSeconds(0)
        viewModel.raceTotalTime.set(TimeUtils.formattedTimeFromSeconds(totalTimeSeconds.toLong()))

        // 计算完成时间（开始时间 + 总时长）
        val startTime = data.time
        val finishTimeMillis = startTime + totalTimeSeconds
        viewModel.finishTime.set(TimeUtils.formatYearMonthDayHourMinute(finishTimeMillis))
    }

    /**
     * 分享当前页面截图
     */
    private fun shareCurrentScreenshot() {
        val rootView = binding.root
        // createBitmap throws for a zero width or height, for instance before layout;
        // takeScreenshot turns that into null and sharing stops here.
        val bitmap = takeScreenshot(rootView) ?: return

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"

        // The authority must match a FileProvider declared for this package and covering filesDir;
        // if saving fails, the chooser is still started, just without an attached stream.
        saveScreenshotToFile(bitmap)?.let { file ->
            val uri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    private fun takeScreenshot(rootView: View): Bitmap? {
        return try {
            // The bitmap is sized to the root view and filled by drawing the current view
            // hierarchy onto its canvas.
            val bitmap = Bitmap.createBitmap(
                rootView.width,
                rootView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            rootView.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveScreenshotToFile(bitmap: Bitmap): File? {
        return try {
            // The timestamp has one-second resolution, so two exports within the same second write
            // to the same file name.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date())
            val fileName = "screenshot_${timeStamp}.png"
            val file = File(filesDir, fileName)

            // use closes the stream even if compress throws; for PNG the quality argument of 100
            // has no effect because the format is lossless.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 返回赛事列表：如有参赛者共享设备 mac 则一并带回
     */
    private fun navigateBackToMatchEventList() {
        // The result is always RESULT_OK; the mac extra is only added when the ViewModel resolves
        // a non-null value, so the caller must treat it as optional.
        val participantSharedDeviceMac = viewModel.getResolvedParticipantSharedDeviceMac()
        setResult(Activity.RESULT_OK, Intent().apply {
            if (participantSharedDeviceMac != null) {
                putExtra("filter_shared_device_mac", participantSharedDeviceMac)
            }
        })
        finish()
    }

    private fun setupOrientation() {
        // Reports the starting orientation once; onConfigurationChanged keeps the ViewModel in
        // sync afterwards.
        val orientation = resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.onOrientationChanged(isLandscape)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // 刷新历史数据
        viewModel.refreshHistoryData()
    }

    override fun onStop() {
        super.onStop()
        // Tells the repository the race page is no longer visible whenever the activity stops,
        // including when another screen covers it.
        viewModel.repository.setInRacePage(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Android only delivers this for configuration changes the activity declares it handles
        // itself; other changes recreate the activity.
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.onOrientationChanged(isLandscape)
    }

    /**
     * 处理返回按钮点击
     */
    private fun handleBackPressed() {
        // Invoked through BackPressedHelper; the ViewModel handler runs first, then the default
        // back behaviour closes the page.
        viewModel.leftIconOnClick()
        // 执行页面关闭
        super.onBackPressed()
    }

    // 处理物理返回按键
    override fun onKeyDown(
        keyCode: Int,
        event: android.view.KeyEvent?
    ): Boolean {
        // The hardware back key is consumed here and only calls the ViewModel handler, so this
        // path does not finish the activity itself.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            return true  // 消费掉事件
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode, event)
    }
}
