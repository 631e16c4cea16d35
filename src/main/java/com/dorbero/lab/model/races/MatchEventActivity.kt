/*
 * Shows the list of match events, optionally limited to events shared by one remote device whose
 * MAC arrives as an intent extra. onCreate parses that extra into the ViewModel before building
 * the adapter, so both see the same filter; the list reloads on every resume, and the observed
 * raceGroups feed the adapter and list visibility. Tapping a finished event (meStatus 2) opens its
 * history detail, using a stored record only when it has duration or lap data and a placeholder
 * otherwise. Tapping any other event opens the create/edit page, in join mode when the list is
 * filtered or the event was joined from a share. The back key and the back-press helper both defer
 * to the ViewModel's leftIconOnClick.
 */
package com.dorbero.lab.model.races

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorbero.lab.adapter.MatchEventGroupAdapter
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.data.Repository
import com.dorbero.lab.databinding.ActivityMatchEventBinding
import com.dorbero.lab.manager.WebSocketManager
import com.dorbero.lab.model.history.HistoryDetailActivity
import com.dorbero.lab.model.main.fragment.MatchEventViewModel
import com.dorbero.lab.view.BackPressedHelper
import com.lorririx.library.base.BaseActivity

/**
 * 赛事列表页
 * 数据流：Activity → ViewModel → LiveData → UI
 */
class MatchEventActivity : BaseActivity<ActivityMatchEventBinding, MatchEventViewModel>() {
    /**
     * MAC of the remote device whose shared events are listed; null or empty means no filter,
     * which shows the add button and selects normal mode instead of take mode.
     */
    private var filterSharedDeviceMac: String? = null
    /**
     * Created in initRecyclerView during onCreate; observeData runs after it because its observer
     * calls submitList on this adapter.
     */
    private lateinit var adapter: MatchEventGroupAdapter
    private var backPressedHelper: BackPressedHelper? = null

    override fun getDataBinding(): ActivityMatchEventBinding {
        // Besides inflating the binding, this assigns viewModel, which every later lifecycle step
        // in this class reads.
        viewModel = ViewModelProvider(this).get(MatchEventViewModel::class.java)
        return ActivityMatchEventBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedHelper = BackPressedHelper(this) { handleBackPressed() }
        // Order matters: the filter must be parsed before initView hands it to the adapter, and
        // the observer is attached before the first load.
        parseArguments()
        initView()
        observeData()
        loadData()
    }

    private fun handleBackPressed() {
        Log.e("返回键=", "  handleBackPressed")
        viewModel.leftIconOnClick()
    }

    /**
     * Routes the hardware back key through leftIconOnClick too; returning true keeps the default
     * back handling from also running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("返回键=", "  onKeyDown")
            viewModel.leftIconOnClick()
            return true  // 消费事件
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        updateAddButtonVisibility()
        viewModel.onResume(this)
        // 每次回到前台刷新一次展示数据
        loadData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy(this)
    }

    private fun parseArguments() {
        filterSharedDeviceMac = intent.getStringExtra(EXTRA_FILTER_SHARED_DEVICE_MAC)
        // 由远程设备跳转时 isSharedDeviceMac 为 true
        viewModel.isSharedDeviceMac.set(!filterSharedDeviceMac.isNullOrEmpty())
        // The ViewModel's filter MAC is set only when the extra is present; a missing extra leaves
        // it untouched.
        filterSharedDeviceMac?.let { 
            viewModel.filterSharedDeviceMac.set(it) 
        }
    }

    private fun updateAddButtonVisibility() {
        // Adding events is offered only in the unfiltered list; a view of one device's shares
        // hides the button.
        binding.tvAdd.visibility = if (filterSharedDeviceMac.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun initView() {
        initRecyclerView()
        setupSearchListener()
    }

    private fun initRecyclerView() {
        // The first lambda handles item taps and the second deletes; both force-unwrap the event,
        // so the adapter must not pass null.
        adapter = MatchEventGroupAdapter(
            { matchEvent -> navigateToMatchEventDetail(matchEvent!!) },
            { matchEvent -> viewModel.deleteMatchEvent(matchEvent!!) },
            filterSharedDeviceMac
        )
        binding.rvRaceList.apply {
            layoutManager = LinearLayoutManager(this@MatchEventActivity)
            adapter = this@MatchEventActivity.adapter
        }
    }

    private fun setupSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every text change reruns the search; a null Editable searches with an empty
                // query.
                viewModel.search(s?.toString() ?: "")
            }
        })
    }

    private fun observeData() {
        // Each emitted list replaces the adapter contents and toggles list visibility; a null
        // emission is ignored.
        viewModel.raceGroups.observe(this) { groups ->
            groups?.let {
                adapter.submitList(it, viewModel)
                updateEmptyView(it.isEmpty())
            }
        }
    }

    private fun loadData() {
        viewModel.loadMatchEvents()
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        binding.rvRaceList.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun navigateToMatchEventDetail(matchEvent: RTMatchEventData) {
        // meStatus 2 selects the finished-event path; any other value, such as 0 or 1, opens the
        // create/edit page.
        if (matchEvent.meStatus == 2) {
            // 已完成 → 查找本地历史记录，找到则跳转，找不到则构建占位数据
            val historyData = findHistoryByMatchEvent(matchEvent)
            if (historyData != null) {
                historyData.matchedDrivers = ArrayList(historyData.matchedDrivers)
                startActivity(
                    HistoryDetailActivity.newIntent(
                        context = this,
                        historyData = historyData,
                        matchEvent = matchEvent
                    )
                )
            } else {
                // 本地找不到历史记录，构建占位数据展示基本信息
                navigateToHistoryDetailPlaceholder(matchEvent)
            }
        } else {
            // 未完成 → 进入赛事创建/编辑页
            navigateToMatchEventCreate(matchEvent)
        }
    }

    /**
     * 查询本地历史记录，根据 matchEvent 定位到唯一一条。
     * 匹配优先级：
     *   1. meUniqueId
     *   2. raceId
     * 命中的记录不可展示或两条路径都未命中时返回 null（展示占位数据）。
     */
    private fun findHistoryByMatchEvent(matchEvent: RTMatchEventData): RTHistoryData? {
        // 路径 1：按 meUniqueId 查找
        matchEvent.meUniqueId?.takeIf { it.isNotEmpty() }?.let { uid ->
            Repository.getInstance().getHistoryByUniqueId(uid)?.let {
                // A uniqueId hit ends the search even when not displayable, so raceId is tried
                // only when no record has this uniqueId.
                if (isHistoryDisplayable(it)) return it
                return null
            }
        }

        // 路径 2：按 raceId 查找
        matchEvent.raceId?.takeIf { it.isNotEmpty() }?.let {
            // The raceId is looked up through getHistoryByUniqueId as well; a miss or a
            // non-displayable record returns null.
            return Repository.getInstance().getHistoryByUniqueId(it).takeIf { e -> e != null && isHistoryDisplayable(e) }
        }

        // 精确路径均未命中，不展示历史数据
        return null
    }

    /** 校验历史记录至少有时长或圈数数据，否则不作为历史记录展示 */
    private fun isHistoryDisplayable(history: RTHistoryData): Boolean {
        // Example: totalDurations 0 with one driver at historyLapsCount 3 is displayable;
        // totalDurations 0 with all drivers at 0 laps is not.
        if (history.totalDurations > 0) return true
        val drivers = history.matchedDrivers
        if (!drivers.isNullOrEmpty()) {
            // A non-empty driver list decides on its own; the JSON is consulted only when the list
            // is null or empty.
            return drivers.any { driver -> driver.historyLapsCount > 0 }
        }
        // 车手列表为空时回退解析 matchedDriversJson
        val driversJson = history.matchedDriversJson
        if (driversJson.isNullOrEmpty()) return false
        return try {
            val type = TypeToken.getParameterized(List::class.java, RTDriver::class.java).type
            val parsedDrivers: List<RTDriver>? = Gson().fromJson(driversJson, type)
            parsedDrivers?.any { driver -> driver.historyLapsCount > 0 } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 在本地找不到对应历史记录时，构建占位数据以基本信息（赛事名、赛道、状态等）进入详情页
     */
    private fun navigateToHistoryDetailPlaceholder(matchEvent: RTMatchEventData) {
        val placeholderData = RTHistoryData.buildPlaceholderFromMatchEvent(matchEvent)
        // Take mode applies when the list is filtered to a device or the event was joined from a
        // share; only then is the event's sharedDeviceMac passed on.
        val isTakeMode = !filterSharedDeviceMac.isNullOrEmpty() || matchEvent.isJoinedFromShare
        val sharedDeviceMac = if (isTakeMode) matchEvent.sharedDeviceMac else null
        startActivity(
            HistoryDetailActivity.newIntent(
                context = this,
                historyData = placeholderData,
                participantViewerMode = isTakeMode,
                participantSharedDeviceMac = sharedDeviceMac,
                matchEvent = matchEvent
            )
        )
    }

    /**
     * 进行中的赛事直接进入赛事创建/编辑页
     * 有 filterSharedDeviceMac 或是共享加入的赛事 → isTakeMode=true，以 join 方式进入
     * 否则 → isTakeMode=false，普通方式进入
     */
    private fun navigateToMatchEventCreate(matchEvent: RTMatchEventData) {
        // Same take-mode rule as the placeholder path; the WebSocket warm-up runs before the
        // create/edit page is started.
        val isTakeMode = !filterSharedDeviceMac.isNullOrEmpty() || matchEvent.isJoinedFromShare
        preWarmWebSocketForMatchEvent(matchEvent, isTakeMode)

        val intent = if (isTakeMode) {
            RTMatchEventCreateActivity.newIntentForJoin(this, matchEvent)
        } else {
            RTMatchEventCreateActivity.newIntent(this, matchEvent)
        }
        startActivity(intent)
    }

    /**
     * 带“远程共享赛事”语义预连 WebSocket。
     * 仅当赛事确实来自 share 流程时才执行。
     */
    private fun preWarmWebSocketForMatchEvent(matchEvent: RTMatchEventData, isTakeMode: Boolean) {
        // Only share events warm up a connection; all others return at once.
        if (!matchEvent.isShare) return

        // Prefers the stored raceId and falls back to the one read from qrCodeStr; if neither
        // yields one, nothing is warmed up.
        val raceId = matchEvent.raceId?.takeIf { it.isNotEmpty() }
            ?: RTMatchEventData.getRaceIdFromQrCodeStr(matchEvent.qrCodeStr)
            ?: return

        val currentDevice = Repository.getInstance().curDevice
        // macAdd is preferred over mac; with no current device both are null and the resolver
        // receives null.
        val currentOwnMac = currentDevice?.macAdd ?: currentDevice?.mac
        // A null subscribe user ID also skips the warm-up.
        val socketUserId = RTMatchEventData.resolveSocketSubscribeUserId(matchEvent, isTakeMode, currentOwnMac) ?: return

        WebSocketManager.getInstance().warmUpConnection(socketUserId, raceId)
    }

    companion object {
        private const val EXTRA_FILTER_SHARED_DEVICE_MAC = "extra_filter_shared_device_mac"

        fun newIntent(context: Context): Intent {
            return Intent(context, MatchEventActivity::class.java)
        }

        /**
         * 创建带筛选条件的 Intent：只展示指定远程设备共享的比赛
         * @param context 上下文
         * @param filterSharedDeviceMac 远程设备 MAC
         */
        fun newIntentWithFilter(context: Context, filterSharedDeviceMac: String): Intent {
            // Opens the filtered list; parseArguments reads the MAC back under the same key.
            return Intent(context, MatchEventActivity::class.java).apply {
                putExtra(EXTRA_FILTER_SHARED_DEVICE_MAC, filterSharedDeviceMac)
            }
        }
    }
}
