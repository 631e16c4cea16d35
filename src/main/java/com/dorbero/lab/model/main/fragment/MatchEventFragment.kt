/*
 * Shows match events in a grouped list, optionally limited to one shared device whose MAC arrives
 * as a fragment argument. initData reads that argument, pushes it into MatchEventViewModel, builds
 * the adapter and observers, and then loads. Loading, searching from the text field and deleting
 * are handled by the view model, and the raceGroups observer feeds the adapter. Tapping an event
 * with meStatus 2 opens HistoryDetailActivity, using a stored local history when it has usable
 * data and a placeholder built from the event otherwise. Any other status opens
 * RTMatchEventCreateActivity in join or normal mode.
 */
package com.dorbero.lab.model.main.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorbero.lab.adapter.MatchEventGroupAdapter
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.data.Repository
import com.dorbero.lab.databinding.FragmentMatchEventBinding
import com.dorbero.lab.model.history.HistoryDetailActivity
import com.dorbero.lab.model.races.RTMatchEventCreateActivity
import com.lorririx.library.base.BaseFragment

/**
 * 赛事 Fragment
 *
 * 通过 [newInstance] 传入 [filterSharedDeviceMac]，
 * 并开启共享设备模式。
 */
class MatchEventFragment :
    BaseFragment<FragmentMatchEventBinding, MatchEventViewModel>() {

    companion object {
        /**
         * The same key is written in newInstance and read in initData, so both must stay in step.
         */
        private const val ARG_FILTER_MAC = "filterSharedDeviceMac"

        /**
         * 创建 Fragment 实例
         * @param filterSharedDeviceMac 共享设备 MAC，可为 null
         */
        @JvmOverloads
        fun newInstance(filterSharedDeviceMac: String? = null): MatchEventFragment {
            // Passing the MAC through arguments rather than a constructor lets the framework
            // restore it when it recreates the fragment.
            return MatchEventFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILTER_MAC, filterSharedDeviceMac)
                }
            }
        }
    }

    /**
     * A non-empty value turns on shared mode and also chooses the join intent and participant
     * viewer mode during navigation.
     */
    private var filterSharedDeviceMac: String? = null

    private lateinit var adapter: MatchEventGroupAdapter

    override fun getDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMatchEventBinding {
        // The view model is created here so it already exists when initData reads and configures
        // it.
        viewModel = MatchEventViewModel()
        return FragmentMatchEventBinding.inflate(inflater, container, false)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        filterSharedDeviceMac = arguments?.getString(ARG_FILTER_MAC)
        // 如果有 filterSharedDeviceMac 说明带过滤参数进入，设置共享模式
        viewModel.isSharedDeviceMac.set(!filterSharedDeviceMac.isNullOrEmpty())
        // 将过滤MAC同步到ViewModel
        filterSharedDeviceMac?.let { viewModel.filterSharedDeviceMac.set(it) }
        // The adapter must exist before observeData, because the raceGroups observer calls
        // adapter.submitList and would hit an uninitialized lateinit otherwise.
        initRecyclerView()
        setupSearchListener()
        observeData()

        // 初始加载数据
        viewModel.loadMatchEvents()
    }

    override fun onResume() {
        super.onResume()
        // The view model's lifecycle hooks are driven by hand from this fragment: onResume here,
        // onStop from onPause, and onDestroy from onDestroy.
        viewModel.onResume(this)
        // 每次回到前台时刷新数据
        viewModel.loadMatchEvents()
    }

    // ==================== Lifecycle ====================

    override fun onPause() {
        super.onPause()
        // onStop is forwarded on pause, so the view model sees a stop as soon as the fragment
        // leaves the foreground.
        viewModel.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy(this)
    }

    // ==================== RecyclerView ====================

    /** 初始化 RecyclerView，设置 Adapter 和回调 */
    private fun initRecyclerView() {
        // The adapter gets the filter MAC too. A tap goes to navigation, and a delete request goes
        // to the view model.
        adapter = MatchEventGroupAdapter(
            { record ->
                navigateToMatchEventDetail(record!!)
            },
            { record ->
                viewModel.deleteMatchEvent(record!!)
            },
            filterSharedDeviceMac
        )
        binding.rvRaceList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MatchEventFragment.adapter
        }
    }

    // ==================== 搜索 ====================

    /** 设置搜索输入框文字变更监听 */
    private fun setupSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty keyword, so clearing the field restores the
                // full list. Every edit triggers a new search.
                val keyword = s?.toString() ?: ""
                viewModel.search(keyword)
            }
        })
    }

    // ==================== 数据观察 ====================

    /** 观察 ViewModel 的数据变化：分组列表、错误信息、加载状态 */
    private fun observeData() {
        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed. The
        // view model is passed to the adapter along with the list.
        viewModel.raceGroups.observe(viewLifecycleOwner) { groups ->
            groups?.let {
                adapter.submitList(it, viewModel)
                updateEmptyView(it.isEmpty())
            }
        }

        // Null or empty messages are ignored, so only real text is shown as a toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                toast(message)
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { _ ->
        }
    }

    /** 根据列表是否为空切换列表的显示 */
    private fun updateEmptyView(isEmpty: Boolean) {
        // Only the list itself is hidden or shown; nothing else here marks the empty state.
        if (isEmpty) {
            binding.rvRaceList.visibility = View.GONE
        } else {
            binding.rvRaceList.visibility = View.VISIBLE
        }
    }

    // ==================== 导航 ====================

    /**
     * 跳转到比赛事件详情
     *
     * 根据事件状态分流：
     * - 状态为 2：优先走本地历史记录，跳转 [HistoryDetailActivity]
     * - 其他状态：跳转 [RTMatchEventCreateActivity]
     */
    private fun navigateToMatchEventDetail(matchEvent: RTMatchEventData) {
        // Only meStatus 2 takes the history path; every other value goes to the create or edit
        // page.
        when (matchEvent.meStatus) {
            2 -> {
                // 优先尝试本地历史记录
                val localHistory = matchEvent.meUniqueId?.takeIf { it.isNotEmpty() }?.let {
                    // A null or empty meUniqueId skips the lookup, and so does a history that
                    // fails isHistoryDisplayable. Both cases fall through to the placeholder.
                    Repository.getInstance().getHistoryByUniqueId(it)
                }?.takeIf { isHistoryDisplayable(it) }

                if (localHistory != null) {
                    // matchedDrivers is rewrapped as a new ArrayList before the record is put into
                    // the intent.
                    localHistory.matchedDrivers =
                        ArrayList(localHistory.matchedDrivers)
                    startActivity(
                        HistoryDetailActivity.newIntent(
                            requireContext(),
                            localHistory,
                            matchEvent = matchEvent
                        )
                    )
                } else {
                    navigateToHistoryDetailPlaceholder(matchEvent)
                }
            }
            else ->
                navigateToMatchEventCreate(matchEvent)
        }
    }

    /** 跳转到历史详情页（占位符模式：无本地数据时使用） */
    private fun navigateToHistoryDetailPlaceholder(matchEvent: RTMatchEventData) {
        val placeholder = RTHistoryData.buildPlaceholderFromMatchEvent(matchEvent)
        // Shared means either this fragment has a filter MAC or the event was joined from a share.
        // Only then is the event's own sharedDeviceMac passed; otherwise null is passed.
        val isShared = filterSharedDeviceMac.isNullOrEmpty().not() || matchEvent.isJoinedFromShare
        val intent = HistoryDetailActivity.newIntent(
            requireContext(),
            placeholder,
            participantViewerMode = isShared,
            participantSharedDeviceMac = if (isShared) matchEvent.sharedDeviceMac else null,
            matchEvent = matchEvent
        )
        startActivity(intent)
    }

    /** 跳转到赛事事件编辑/创建页面 */
    private fun navigateToMatchEventCreate(matchEvent: RTMatchEventData) {
        // The same shared test as the placeholder path decides between the join intent and the
        // normal intent.
        val intent = if (filterSharedDeviceMac.isNullOrEmpty().not() || matchEvent.isJoinedFromShare) {
            RTMatchEventCreateActivity.newIntentForJoin(requireContext(), matchEvent)
        } else {
            RTMatchEventCreateActivity.newIntent(requireContext(), matchEvent)
        }
        startActivity(intent)
    }

    // ==================== 历史记录可展示性判断 ====================

    /**
     * 判断历史记录是否可展示，满足任一条件即可：
     * 1. totalDurations > 0（总计时间有数据）
     * 2. matchedDrivers 中至少有一个 historyLapsCount > 0；
     *    matchedDrivers 为空时解析 matchedDriversJson 判断
     *
     * totalDurations 为主要判断依据，matchedDrivers 为降级兜底。
     */
    private fun isHistoryDisplayable(history: RTHistoryData): Boolean {
        // 首选判断：totalDurations > 0
        if (history.totalDurations > 0) return true
        // 降级判断：matchedDrivers 中有效圈数达标
        val driverList = history.matchedDrivers
        // For example, drivers with historyLapsCount 0, 0 and 3 give true. A non-empty list of all
        // zeros gives false without checking the JSON.
        if (driverList.isNullOrEmpty().not()) {
            return driverList.any { it.historyLapsCount > 0 }
        }
        val jsonStr = history.matchedDriversJson
        // The JSON is consulted only when matchedDrivers is null or empty.
        if (jsonStr.isNullOrEmpty()) return false
        return try {
            // getParameterized builds the List<RTDriver> type at runtime. A parse exception or
            // null result makes the record non-displayable instead of throwing.
            val futuresType = com.google.gson.reflect.TypeToken
                .getParameterized(List::class.java, RTDriver::class.java).type
            val allDrivers: List<RTDriver>? =
                com.google.gson.Gson().fromJson(jsonStr, futuresType)
            allDrivers != null && allDrivers.any { it.historyLapsCount > 0 }
        } catch (e: Exception) {
            false
        }
    }

}
