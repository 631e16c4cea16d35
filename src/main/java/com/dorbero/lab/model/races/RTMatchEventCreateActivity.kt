/*
 * Drives the screen where a host creates or edits a race event and where a participant who joined
 * by QR code views it read-only. initData reads the event, role and QR flag from the extras into
 * the ViewModel, then builds the form, the driver list and the observers, and finally calls
 * loadData. After that, the ViewModel steers the screen through LiveData events that open dialogs,
 * refresh the driver list and navigate to WorkActivity or HistoryDetailActivity. The deviceOnline
 * observable and the two role checks, isParticipantTakeMode and isHostOfflineViewOnly, decide
 * which controls are enabled. Button and form state are recomputed on resume and whenever the
 * ViewModel asks. The deviceOnline callback is not lifecycle-aware, so it is stored and removed in
 * onDestroy.
 */
package com.dorbero.lab.model.races

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbero.lab.adapter.DriverListAdapter
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.databinding.ActivityRaceCreateBinding
import com.dorbero.lab.dialog.AddMatchNewDriverDialog
import com.dorbero.lab.dialog.AddNewDriverDialog
import com.dorbero.lab.dialog.CarIDDuplicatedDialog
import com.dorbero.lab.dialog.MatchEventQRCodeDialog
import com.dorbero.lab.dialog.SingleDialog
import com.dorbero.lab.dialog.TipSimpleDialog
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.model.history.HistoryDetailActivity
import com.dorbero.lab.model.work.WorkActivity
import com.dorbero.lab.util.RaceModeHelpText
import com.dorbero.lab.view.BackPressedHelper
import com.dorbero.lab.view.CommonPopupWindow
import com.dorbero.lab.view.ErrorShow
import com.lorririx.library.R
import com.lorririx.library.base.BaseActivity
import kotlin.math.abs

/**
 * 比赛编辑页面
 */
class RTMatchEventCreateActivity : BaseActivity<ActivityRaceCreateBinding, RTMatchEventCreateViewModel>() {
    /**
     * Holds the most recently built selector popup. Each popup builder call overwrites it, and
     * onDestroy dismisses whichever one is current.
     */
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Registered on viewModel.deviceOnline in observeData. It must be kept so onDestroy can
     * unregister it, because the ViewModel can outlive this activity instance.
     */
    private var deviceOnlineCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Created in initRecyclerView. observeData runs after that, so the observer callbacks that use
     * it always find it initialized.
     */
    private lateinit var adapter: DriverListAdapter
    /**
     * At most one driver dialog is tracked. showAddDriverDialog dismisses the previous one before
     * creating a new one, and a successful save clears the reference.
     */
    private var addDriverDialog: AddMatchNewDriverDialog? = null
    private var qrCodeDialog: MatchEventQRCodeDialog? = null
    private var backPressedHelper: BackPressedHelper? = null
    private var isModifyingSessionName = false
    /** 参赛者已结束比赛：当前页只做一次 fetchRaceInfo + 导航保护 */
    private var participantHistoryFetchRetried = false
    /**
     * Set to true just before HistoryDetailActivity is started, so repeated
     * navigateToParticipantHistoryDetail events cannot open the detail page twice.
     */
    private var participantHistoryNavigationHandled = false

    /**
     * The ViewModel comes from ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes. initData relies on both viewModel and the returned binding being set
     * here first.
     */
    override fun getDataBinding(): ActivityRaceCreateBinding {
        viewModel = ViewModelProvider(this)[RTMatchEventCreateViewModel::class.java]
        return ActivityRaceCreateBinding.inflate(getLayoutInflater())
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // 处理系统底部导航栏返回键（Android 13+）
        backPressedHelper = BackPressedHelper(this) { this.handleBackPressed() }

        // 获取传入的数据
        var matchEvent: RTMatchEventData? = null
        var partRole = PART_ROLE_HOST
        var joinedFromQr = false

        // Without a bundle the defaults stay in place: host role, no QR join and no event, which
        // leads to the create-mode title below.
        if (bundle != null) {
            val serializable = bundle.getSerializable(EXTRA_MATCH_EVENT)
            // A missing extra or one of another type gives null, and the screen is then treated as
            // creating a new event.
            matchEvent = (serializable as? RTMatchEventData)

            // getInt returns 0 when the key is absent, which equals PART_ROLE_HOST, so a missing
            // role means host.
            partRole = bundle.getInt(EXTRA_PART_ROLE)
            joinedFromQr = bundle.getBoolean(EXTRA_JOINED_FROM_QR)
        }

        // 设置当前场次数据
        if (matchEvent != null) {
            viewModel.currentMatchEvent = matchEvent
            Log.d("RTMatchEventCreate", "currentMatchEvent raceId: " + matchEvent.getRaceId())
        }

        // joinedFromQRScan is read only once, in setupRuleSelectors, so it has to be assigned
        // before initViews runs.
        viewModel.partRole.set(partRole)
        viewModel.joinedFromQRScan = joinedFromQr

        // Binding the ViewModel with a lifecycle owner lets the layout expressions follow LiveData
        // changes automatically.
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        // Order matters here. initRecyclerView creates the adapter, which the observers registered
        // in observeData then call.
        initViews()
        initRecyclerView()
        observeData()
        // For a participant, the title becomes view-only and both right toolbar actions are
        // hidden. The screen then asks for a device connection, fills the editor from the scanned
        // event, persists the joined event and caches its shared device.
        if (viewModel.isParticipantTakeMode()) {
            viewModel.setTitleText(getString(R.string.look_match_event))
            viewModel.setRightTextVisible(View.GONE)
            viewModel.setRightIconVisible(View.GONE)
            RTAppManager.getInstance().ensureConnectDeviceForParticipant()
            viewModel.applyEditorFromScannedMatchData()
            viewModel.persistJoinedShareMatchEventIfNeeded()
            RTMatchEventData.cacheSharedRTDeviceForMatchEventData(viewModel.currentMatchEvent)
        } else {
            viewModel.setRightTextVisible(View.VISIBLE)
            viewModel.setRightIconVisible(View.GONE)
            viewModel.setRightText(getString(R.string.save))

            // A host who opens an existing event gets the edit title, and a host with no event
            // gets the create title. The title switches to edit later, once a save succeeds.
            if (viewModel.currentMatchEvent != null) {
                viewModel.setTitleText(getString(R.string.edit_match_event))
            } else {
                viewModel.setTitleText(getString(R.string.match_event_create))
            }
        }

        ErrorShow.dismissError()

        // Button visibility is recomputed here, again in onResume, and on each
        // refreshJoinMatchButtonVisibility event, because role and online state can change after
        // start.
        refreshJoinMatchButtonVisibility()
        viewModel.refreshMatchedDriverCount()

        // loadData is called last, after every observer is attached.
        viewModel.loadData()
    }

    /**
     * When returning from another screen, the device online state, the buttons and any pending
     * participant navigation to the timing page are checked again, since they may have changed
     * while the activity was in the background.
     */
    override fun onResume() {
        super.onResume()

        viewModel.refreshDeviceOnline()
        refreshInteractivePopForDraftState()
        refreshJoinMatchButtonVisibility()
        viewModel.tryResumeParticipantWorkNavigationIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        // viewModel.onStop is called from onPause, so it runs every time the activity leaves the
        // foreground, not only when it stops.
        viewModel.onStop(this)
    }

    /**
     * The dialogs and the popup are dismissed so no window outlives the activity. The deviceOnline
     * callback is removed by reference because it was registered on an observable field, not on
     * lifecycle-aware LiveData.
     */
    override fun onDestroy() {
        super.onDestroy()
        addDriverDialog?.dismiss()
        addDriverDialog = null
        qrCodeDialog?.dismiss()
        qrCodeDialog = null
        // The popup is dismissed like the dialogs above, so none outlive the activity.
        popupWindow?.dismiss()
        popupWindow = null
        deviceOnlineCallback?.let { viewModel.deviceOnline.removeOnPropertyChangedCallback(it) }
        deviceOnlineCallback = null
        // disconnectWebSocket runs on every destroy of this activity.
        viewModel.disconnectWebSocket()
    }

    private fun refreshInteractivePopForDraftState() { viewModel.isMatchEventPersisted() }

    /**
     * 初始化 View 组件
     */
    private fun initViews() {
        // 场次名称编辑框
        setupSessionView()

        // 底部按钮
        setupBottomButtons()

        // 比赛规则和模式选择
        setupRuleSelectors()

        // 判断是否是参赛模式
        setupParticipantMode()
    }

    /**
     * 设置场次名称视图
     */
    private fun setupSessionView() {
        // 参赛模式隐藏编辑图标
        if (viewModel.isParticipantTakeMode() || viewModel.isHostOfflineViewOnly()) {
            // The pencil icon is hidden for participants and for a locked host form.
            // restoreHostEditableChrome shows it again for a host once the lock no longer applies.
            binding.ivEditSession.setVisibility(View.GONE)
        }

        // 场次名称编辑焦点监听
        binding.etEditSession.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            viewModel.isNameEditStatus.set(hasFocus)
        }
    }

    // 分发触摸事件，点击EditText外部隐藏键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so each gesture is tested once at its start. The event is
        // always passed to super, so the touch still reaches the view under the finger.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            dismissKeyboardIfTouchOutsideEditText(ev)
        }
        return super.dispatchTouchEvent(ev)

    }

    /**
     * 点击EditText外部时收起软键盘并取消焦点
     */
    private fun dismissKeyboardIfTouchOutsideEditText(event: MotionEvent) {
        // getGlobalVisibleRect and rawX/rawY are both in screen coordinates. For example, if the
        // field spans y 200 to 320 and the tap lands at (500, 600), the tap is outside, so the
        // keyboard closes and the field loses focus.
        val focusedView = getCurrentFocus()
        if (focusedView is EditText) {
            val outRect = Rect()
            focusedView.getGlobalVisibleRect(outRect)
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                // 触摸点在EditText外部，收起键盘并取消焦点
                com.lorririx.library.utils.Utils.hideKeyboard(focusedView)
                focusedView.clearFocus()

                // Only the session name field has a tracked editing flag, so only that field
                // resets isNameEditStatus.
                if (focusedView === binding.etEditSession) {
                    viewModel.isNameEditStatus.set(false)
                }
            }
        }
    }

    /**
     * 设置底部按钮
     */
    private fun setupBottomButtons() {

        // The bottom buttons need no listeners here; this call only sets their initial visibility.
        refreshJoinMatchButtonVisibility()
    }

    /**
     * 设置规则选择器
     */
    private fun setupRuleSelectors() {
        // 计时模式
        binding.raceModeTv.setOnClickListener(View.OnClickListener { v: View? ->
            if (viewModel.isParticipantTakeMode()) {
                return@OnClickListener
            }
            if (!viewModel.deviceOnline.get()) {
                return@OnClickListener
            }
            showRuleSelectorPopup(v)
        })

        // 比赛类型；二维码参赛时与参赛模式一律禁用
        if (viewModel.joinedFromQRScan || viewModel.isParticipantTakeMode()) {
            binding.raceTypeTv.setEnabled(false)
            binding.raceTypeTv.setAlpha(0.5f)
        } else {
            // Here too, the online state is checked on each tap rather than when the listener is
            // registered.
            binding.raceTypeTv.setOnClickListener(View.OnClickListener { v: View? ->
                if (!viewModel.deviceOnline.get()) {
                    return@OnClickListener
                }
                showMatchTypeSelectorPopup(v)
            })
        }
    }

    /**
     * 设置参赛者模式
     */
    private fun setupParticipantMode() {
        // 固定图标
        if (viewModel.isParticipantTakeMode()) {
            // Clears all four compound drawables, so the race-mode field shows no selector
            // indicator to participants.
            binding.raceModeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // 参赛者模式或主机表单锁定：禁止所有编辑
        if (viewModel.isParticipantTakeMode() || viewModel.isHostOfflineViewOnly()) {
            disableEditsForParticipant()
        }
    }

    /**
     * Used both for participants and for the locked host form. restoreHostEditableChrome
     * re-enables exactly these views and restores their alpha.
     */
    private fun disableEditsForParticipant() {
        binding.raceModeTv.setEnabled(false)
        binding.raceTypeTv.setEnabled(false)
        binding.raceModeTv.setAlpha(0.5f)
        binding.raceTypeTv.setAlpha(0.5f)

        binding.etTrackLength.setEnabled(false)
        binding.etRaceDuration.setEnabled(false)
        binding.etEndLapTime.setEnabled(false)
        binding.etCountdown.setEnabled(false)
        binding.etMinLapTime.setEnabled(false)
        binding.etEditSession.setEnabled(false)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // Action codes: 1 join, 2 cancel join, 3 edit, 4 delete. A participant may delete a driver
        // that canDeleteDriver allows, and that path skips the online check. For example, an
        // offline participant deleting such a driver succeeds, while any other action while
        // offline shows the offline display.
        adapter = DriverListAdapter(object : DriverListAdapter.OnDriverActionListener {
            override fun onAction(driver: RTDriver, action: Int) {
                if (viewModel.isParticipantTakeMode() && action == 4
                    && viewModel.canDeleteDriver(driver)) {
                        viewModel.deleteDriver(driver, true)
                        return
                    }
                // From here on the device must be online. For a participant, every branch below
                // returns without acting.
                if (!viewModel.deviceOnline.get()) {
                    showOfflineDialog()
                    return
                }
                // 1 参赛 2 取消参赛 3 编辑 4 删除；参赛者仅可删除允许删除的车手
                when (action) {
                    1 -> {
                        if (viewModel.isParticipantTakeMode()) return
                        viewModel.updateDriverMatching(driver, true)
                    }

                    2 -> {
                        if (viewModel.isParticipantTakeMode()) return
                        viewModel.updateDriverMatching(driver, false)
                    }

                    3 -> {
                        if (viewModel.isParticipantTakeMode()) return
                        showAddDriverDialog(driver)
                    }

                    4 -> {
                        if (viewModel.isParticipantTakeMode()) return
                        viewModel.deleteDriver(driver, true) // 主动删除
                    }
                }
            }
        }, viewModel.isParticipantTakeMode(), 1)

        // The adapter gets its online state before it is attached, so the first bind already
        // reflects it.
        syncDriverListOnlineState()

        binding.rvDriverList.setLayoutManager(LinearLayoutManager(this))
        binding.rvDriverList.setAdapter(adapter)
        // Nested scrolling is turned off so the outer scroll container scrolls the list. For that
        // to work, refreshDriverListHeight sets an explicit height that fits every item.
        binding.rvDriverList.setNestedScrollingEnabled(false)

        // 解决滑动冲突：允许水平 RecyclerView 优先处理触摸事件
        setupDriverListTouchForSwipe()

        // 初始可见性
        refreshDriverListCardVisibility()
    }

    /** 司机卡片的 adapter 在线状态与 [viewModel.getDeviceOnline] 及只读角色同步 */
    private fun syncDriverListOnlineState() {
        // Participants are always reported to the adapter as online, so their cards keep the same
        // look and actions whatever the device state.
        adapter.setDeviceOnline(viewModel.isParticipantTakeMode() || viewModel.deviceOnline.get())
    }

    /** 主机角色（或角色未设置）可见；其他角色需已选中才显示；列表为空不显示 */
    private fun refreshDriverListCardVisibility() {
        // A null role counts as host. Example: role 1 with isSelect false hides the card even when
        // drivers exist. The card is also hidden when the list is empty.
        val canSeeCard = (viewModel.partRole.get() ?: PART_ROLE_HOST) == PART_ROLE_HOST || viewModel.isSelect.get()
        // The isInitialized check keeps the call from throwing if it runs before initRecyclerView
        // has created the adapter.
        val hasData = ::adapter.isInitialized && adapter.getItemCount() > 0
        binding.llDriverListCard.setVisibility(if (canSeeCard && hasData) View.VISIBLE else View.GONE)
    }

    private fun refreshDriverListHeight() {
        refreshDriverListCardVisibility()

        val recyclerView = binding.rvDriverList
        // Work is posted so that it runs after the pending layout pass, when the RecyclerView's
        // width is known.
        recyclerView.post(Runnable {
            @Suppress("UNCHECKED_CAST")
            val currentAdapter = recyclerView.getAdapter() as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            if (currentAdapter == null) {
                return@Runnable
            }

            // Visibility is checked again inside the posted block, because the lists may have
            // changed between the post and this run.
            refreshDriverListCardVisibility()
            val widthPx = recyclerView.getWidth()
            if (widthPx <= 0) {
                // 视图未布局完成时重试
                recyclerView.post(Runnable { this.refreshDriverListHeight() })
                return@Runnable
            }

            if (currentAdapter.getItemCount() == 0) {
                val params = recyclerView.getLayoutParams()
                // Layout params are set only when the height actually changes, which avoids an
                // extra layout request.
                if (params.height != 0) {
                    params.height = 0
                    recyclerView.setLayoutParams(params)
                }
                return@Runnable
            }

            // Example: 8 px of top and bottom padding, plus two items measuring 120 and 96 with 4
            // px margins above and below each, gives 16 + 128 + 104 = 248 px.
            var totalHeight = recyclerView.getPaddingTop() + recyclerView.getPaddingBottom()
            for (i in 0..<currentAdapter.getItemCount()) {
                val viewType = currentAdapter.getItemViewType(i)
                // Each item gets a fresh holder that is bound and measured off-screen; nothing
                // here comes from the RecyclerView's recycled pool.
                val holder = currentAdapter.createViewHolder(recyclerView, viewType)
                currentAdapter.onBindViewHolder(holder, i)
                val itemView = holder.itemView

                // 确保有 LayoutParams
                var lp = itemView.getLayoutParams() as? ViewGroup.MarginLayoutParams
                if (lp == null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    lp = ViewGroup.MarginLayoutParams(-1, -2)
                    itemView.setLayoutParams(lp)
                }

                // Each item is measured at exactly the list width minus its side margins, with no
                // limit on height, so its wrapped content sets the height.
                val childWidthSpec =
                    View.MeasureSpec.makeMeasureSpec(widthPx - lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY)
                val childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                itemView.measure(childWidthSpec, childHeightSpec)

                totalHeight += itemView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
            }

            val params = recyclerView.getLayoutParams()
            if (params.height != totalHeight) {
                params.height = totalHeight
                recyclerView.setLayoutParams(params)
            }
        })
    }

    /** 解决 ScrollView 与水平 RecyclerView 的滑动冲突 */
    private fun setupDriverListTouchForSwipe() {
        // The system touch slop is the smallest distance that counts as a drag rather than a tap.
        val slop = ViewConfiguration.get(this).getScaledTouchSlop()
        // These start coordinates are captured by the listener below and persist from one touch
        // event to the next.
        var downX = 0f
        var downY = 0f

        binding.rvDriverList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.getActionMasked()) {
                    MotionEvent.ACTION_DOWN -> {
                        //      解决：卡片左滑时，ScrollView 截走事件，导致无法触发 RecyclerView 的 onTouchEvent，
                        //      间接导致拖动无效.
                        //      在手指按下时记录坐标，判断左滑意图后通知父级 ScrollView 放弃拦截.
                        downX = e.getX()
                        downY = e.getY()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.getX() - downX
                        val dy = e.getY() - downY
                        // Example with a slop of 24: dx -30 and dy 10 counts as a left swipe; dx
                        // -20 stays under the slop; dx +30 is rightward. Only the first case stops
                        // the parents from intercepting.
                        if (dx < 0 && abs(dx) > slop && abs(dx) > abs(dy)) {
                            // 左滑倾向：请求父 View 不再拦截后续事件
                            var p: ViewParent? = rv.getParent()
                            // Every ancestor up to the root is asked not to intercept, so the
                            // outer scroll container cannot take over the rest of the gesture.
                            while (p != null) {
                                p.requestDisallowInterceptTouchEvent(true)
                                p = p.getParent()
                            }
                        }
                    }
                }
                // Returning false lets the RecyclerView and its item views keep receiving the
                // events; this listener only watches.
                return false
            }
        })
    }

    /**
     * ViewModel 数据观察
     */
    private fun observeData() {
        // 观察主要车手列表
        viewModel.matchDrivers.observe(this, Observer { drivers: List<RTDriver>? ->
            if (drivers != null) {
                adapter.updateMatchDrivers(ArrayList(drivers), viewModel.isSelect.get())
            }
            viewModel.refreshMatchedDriverCount()
            refreshDriverListHeight()
            // In participant mode the join button is re-evaluated after every change to the
            // matched drivers.
            if (viewModel.isParticipantTakeMode()) {
                refreshJoinMatchButtonVisibility()
            }
        })

        // 观察备用车手列表
        viewModel.notMatchDrivers.observe(this, Observer { drivers: List<RTDriver>? ->
            if (drivers != null) {
                adapter.updateNotMatchDrivers(ArrayList(drivers), viewModel.isSelect.get())
            }
            viewModel.refreshMatchedDriverCount()
            refreshDriverListHeight()
        })

        // 观察添加车手弹窗请求
        viewModel.openAddDriverDialog.observe(this, Observer { `object`: Any? ->
            showAddDriverDialog(null)
        })

        // 观察编辑车手弹窗请求
        viewModel.showAddDriverDialog.observe(this, Observer { driver: RTDriver? ->
            showAddDriverDialog(driver)
        })

        // 观察开始比赛结果
        viewModel.startRaceResult.observe(this, Observer { success: Boolean? ->
            if (success == true) {
                val workEvent = viewModel.currentMatchEvent
                val needsServerAuth = workEvent != null && workEvent.isShare()
                val participantMode = viewModel.isParticipantTakeMode()

                // 共享场次才传 raceId
                var raceId: String? = null
                if (needsServerAuth) {
                    raceId = viewModel.getRaceIdFromCurrentMatch()
                }

                // 获取 MatchCreateTime
                var matchCreateTime: Long = 0
                // An existing event supplies its own create time. Otherwise the current time in
                // milliseconds is divided by 1000 to give whole epoch seconds, dropping any
                // remainder.
                if (workEvent != null) {
                    matchCreateTime = workEvent.getMeCreateTime()
                } else {
                    // 本地比赛使用当前时间
                    matchCreateTime = System.currentTimeMillis() / 1000
                }

                // 参赛模式下获取 deviceMac
                var deviceMac: String? = null
                // A participant's MAC comes from the event's shared device first, then is parsed
                // from its QR string. With no event, null is passed to the parser. Hosts always
                // pass a null MAC.
                if (participantMode) {
                    if (workEvent != null) {
                        // 优先使用sharedDeviceMac，如果没有则从qrCodeStr解析
                        deviceMac = workEvent.getSharedDeviceMac()
                        if (deviceMac == null) {
                            deviceMac = RTMatchEventData.getDeviceMacFromQrCodeStr(workEvent.getQrCodeStr())
                        }
                    } else {
                        deviceMac = RTMatchEventData.getDeviceMacFromQrCodeStr(null)
                    }
                }
                // 非参赛模式不传MAC地址

                // 导航至计时页面
                val intent = WorkActivity.newIntent(
                    this,
                    participantMode,
                    matchCreateTime,
                    deviceMac,
                    raceId,
                    viewModel.sessionName.get(),
                    false
                )
                startActivity(intent)
            }
        })

        // 观察生成二维码事件
        viewModel.qrCodeGenerated.observe(this, Observer { qrCodeStr: String? ->
            if (!TextUtils.isEmpty(qrCodeStr)) {
                showQRCodeDialog(qrCodeStr)
            }
        })

        // 观察保存成功事件
        viewModel.saveSuccess.observe(this, Observer { `object`: Any? ->
            if (viewModel.isMatchEventPersisted() && !viewModel.isParticipantTakeMode()) {
                viewModel.setTitleText(getString(R.string.edit_match_event))
            }
        })

        // 观察删除成功事件
        viewModel.deleteSuccess.observe(this, Observer { `object`: Any? ->
            finish()
        })

        // 观察返回事件
        viewModel.backAction.observe(this, Observer { `object`: Any? ->
            showDeleteConfirmDialog()
        })

        // 观察加入场次弹窗
        viewModel.showJoinMatchDialog.observe(this, Observer { `object`: Any? ->
            showJoinMatchDialog()
        })

        // 自动切换到计时页面
        viewModel.autoNavigateToRacingWork.observe(this, Observer { `object`: Any? ->
            if (isFinishing || isDestroyed) {
                return@Observer
            }
            val workEvent = viewModel.currentMatchEvent
            if (workEvent == null) {
                return@Observer
            }
            // 跳转计时页面前保留 WebSocket 连接
            viewModel.markRetainWebSocketForWorkNavigation()

            val startTime: Long = viewModel.prepareParticipantNavigationToWork()

            // Uses the same MAC fallback as the start-race path, but the participant flag is
            // always true here.
            val deviceMac = if (workEvent.getSharedDeviceMac() != null) {
                workEvent.getSharedDeviceMac()
            } else {
                RTMatchEventData.getDeviceMacFromQrCodeStr(workEvent.getQrCodeStr())
            }

            val raceId = viewModel.getRaceIdFromCurrentMatch()
            Log.d("RTMatchEventCreate", "autoNavigateToRacingWork startTime=" + startTime)

            // 参赛端直接跳转到计时页面
            val intent = WorkActivity.newIntent(
                this,
                true,
                startTime,
                deviceMac,
                raceId,
                viewModel.sessionName.get(),
                false
            )
            startActivity(intent)
        })

        // 观察参赛者结束比赛/恢复数据：进入 history 详情页
        viewModel.navigateToParticipantHistoryDetail.observe(this) { `object`: Any? ->
            navigateParticipantToHistoryDetailIfNeeded()
        }

        // 观察按钮可见性刷新事件
        viewModel.refreshJoinMatchButtonVisibility.observe(this, Observer { `object`: Any? ->
            refreshJoinMatchButtonVisibility()
        })

        // 观察页面参赛开关变化
        viewModel.pageParticipantSwitchOnCall.observe(this, Observer { `object`: Any? ->
            adapter.setPageParticipantSwitchOn(viewModel.isSelect.get())
            viewModel.refreshMatchedDriverCount()
            refreshDriverListHeight()
        })

        // 观察设备在线状态
        viewModel.deviceOnline
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    syncDriverListOnlineState()
                    refreshJoinMatchButtonVisibility()
                }
            }.also { deviceOnlineCallback = it })

        // 观察返回调用事件
        viewModel.finishCall.observe(this, Observer { `object`: Any? ->
            handleBackAction()
        })

        // 观察车代号重复异常弹窗
        viewModel.carIdDuplicated.observe(this, Observer { pair: Pair<String?, String?>? ->
            showCarIdDuplicatedDialog(pair!!.first, pair.second)
        })

        // 比赛类型说明弹窗
        viewModel.raceTypeHelpDialog.observe(this, Observer { `object`: Any? ->
            val dialog = SingleDialog(
                this,
                getString(R.string.info_capital),
                RaceModeHelpText.buildMatchEvent(this),
                getString(R.string.OK)
            )
            // The help text is start-aligned, and the confirm callback is empty.
            dialog.setMessageGravity(Gravity.START)
            dialog.setSimpleOnclickListener(object : SingleDialog.onSimpleOnclickListener {
                override fun onConfirm() {}
            })
            dialog.show()
        })

        // 观察离线弹窗请求
        viewModel.offlineDialog.observe(this, Observer { `object`: Any? ->
            showOfflineDialog()
        })

        // 聚焦场次名称输入框并弹出键盘
        viewModel.focusSessionName.observe(this, Observer { `object`: Any? ->
            val name = binding.etEditSession
            name.requestFocus()
            val text = name.getText()
            name.setSelection(text?.length ?: 0)
            com.lorririx.library.utils.Utils.showKeyboard(name)
        })
    }

    /**
     * 参赛者比赛已结束且尚未进入详情页时，跳转 [HistoryDetailActivity]。
     * 跳转后 participantHistoryNavigationHandled=true，本方法不再触发。
     */
    private fun navigateParticipantToHistoryDetailIfNeeded() {
        // Runs only while no navigation has happened, the activity is alive and the participant's
        // match is completed. If no history data is available yet, fetchRaceInfo is requested
        // once, and a later event that finds the data navigates.
        if (participantHistoryNavigationHandled || isFinishing || isDestroyed) return
        if (!viewModel.isParticipantMatchCompleted()) return
        val historyData = viewModel.resolveParticipantHistoryForDetail()
        if (historyData == null) {
            if (!participantHistoryFetchRetried) {
                participantHistoryFetchRetried = true
                viewModel.fetchRaceInfo()
            }
            return
        }
        val workEvent = viewModel.currentMatchEvent ?: return
        // The flag is set before startActivity, so an event delivered during the transition cannot
        // start a second detail page.
        participantHistoryNavigationHandled = true
        val deviceMac = workEvent.getSharedDeviceMac()
            ?: RTMatchEventData.getDeviceMacFromQrCodeStr(workEvent.getQrCodeStr())
        startActivity(HistoryDetailActivity.newIntent(this,historyData,
            1, true,deviceMac,false,workEvent))
        // The edit screen finishes, so going back from the detail page does not return here.
        finish()
    }

    /** 计时模式弹窗 */
    private fun showRuleSelectorPopup(anchor: View?) {
        // reckonType 1 means by lap; 0, null or any other value means by time, which decides which
        // item gets the checkmark.
        val currentRule = viewModel.reckonType.get()
        val isLapSelected = (currentRule != null && currentRule == 1)

        val menuItems: MutableList<CommonPopupWindow.MenuItem?> = ArrayList<CommonPopupWindow.MenuItem?>()
        menuItems.add(CommonPopupWindow.MenuItem(getString(R.string.reckon_by_time), !isLapSelected))
        menuItems.add(CommonPopupWindow.MenuItem(getString(R.string.reckon_by_lap), isLapSelected))

        popupWindow = CommonPopupWindow.Builder(this)
            .setItems(menuItems)
            .setWidth(130)
            .setItemHeight(40)
            .setRoundBackground(resources.getColor(com.dorbero.lab.R.color.rt_dialog_color), 10)
            .setTextColor(com.dorbero.lab.R.color.white)
            .setTextSize(14)
            .setCheckmark(com.dorbero.lab.R.mipmap.checkmark)
            .setHorizontalPadding(15)
            .setOnItemClickListener { position, _ ->
                if (position == 0) {
                    viewModel.setMatchRule(0) // 时间
                } else {
                    viewModel.setMatchRule(1) // 圈数
                }
                // 更新计时模式
                updateRaceModeText()
            }
            .build()

        popupWindow?.showAsDropDown(anchor, 0, 0)
    }

    /**
     * 显示比赛类型选择弹窗
     */
    private fun showMatchTypeSelectorPopup(anchor: View?) {
        // A null type becomes 0, which matches neither item, so no checkmark is shown. Type 1
        // checks qualifying and type 2 checks race.
        val currentType = viewModel.currentMatchType.get() ?: 0

        val menuItems: MutableList<CommonPopupWindow.MenuItem?> = ArrayList<CommonPopupWindow.MenuItem?>()
        menuItems.add(CommonPopupWindow.MenuItem(getString(R.string.qualifying_parttern), currentType == 1))
        menuItems.add(CommonPopupWindow.MenuItem(getString(R.string.race_parttern), currentType == 2))

        popupWindow = CommonPopupWindow.Builder(this)
            .setItems(menuItems)
            .setWidth(130)
            .setItemHeight(40)
            .setRoundBackground(resources.getColor(com.dorbero.lab.R.color.rt_dialog_color), 10)
            .setTextColor(com.dorbero.lab.R.color.white)
            .setTextSize(14)
            .setCheckmark(com.dorbero.lab.R.mipmap.checkmark)
            .setHorizontalPadding(15)
            .setOnItemClickListener { position, _ ->
                if (position == 0) {
                    viewModel.currentMatchType.set(1) // QualifyParttern
                } else {
                    viewModel.currentMatchType.set(2) // RaceParttern
                }
                viewModel.saveRaceConfig()
                updateMatchTypeText()
                viewModel.persistMatchSettingChangeLocallyAndSyncCloudIfShared()
            }
            .build()

        popupWindow?.showAsDropDown(anchor, 0, 0)
    }

    private fun updateRaceModeText() {
        val rule = viewModel.reckonType.get()
        // Only rule 1 shows the lap text; every other value, null included, shows the time text.
        val ruleText: String? = if (rule != null && rule == 1) {
            getString(R.string.reckon_by_lap)
        } else {
            getString(R.string.reckon_by_time)
        }
        binding.raceModeTv.setText(ruleText)
    }

    /**
     * 更新比赛类型文本显示
     */
    private fun updateMatchTypeText() {
        val type = viewModel.currentMatchType.get()
        // Only type 2 shows the race text. Any other value, including 0 or null, shows the
        // qualifying text.
        val typeText: String? = if (type != null && type == 2) {
            getString(R.string.race_parttern)
        } else {
            getString(R.string.qualifying_parttern)
        }
        binding.raceTypeTv.setText(typeText)
    }

    /**
     * 显示添加车手弹窗
     */
    private fun showAddDriverDialog(existingDriver: RTDriver?) {
        // When the car id is locked for an existing driver, the saved car number ignores the
        // dialog input and uses the driver's bound id formatted to two digits: 7 becomes "07",
        // while 123 stays "123".
        addDriverDialog?.dismiss()
        addDriverDialog = AddMatchNewDriverDialog(this, existingDriver)
        val lockCarId = viewModel.shouldLockCarIdWhenEditing(existingDriver)
        if (lockCarId) {
            addDriverDialog!!.setCarIdLocked(true)
        }
        addDriverDialog!!.setOnSaveListener(object : AddMatchNewDriverDialog.OnSaveListener {
            override fun onSave(nickname: String?, carNumber: String?) {
                var carNumberToSave = carNumber
                if (lockCarId && existingDriver != null) {
                    carNumberToSave = String.format("%02d", existingDriver.getBindCarId())
                }
                // Both values are force-unwrapped before being passed to saveDriver.
                viewModel.saveDriver(existingDriver, nickname!!, carNumberToSave!!)
                addDriverDialog = null
            }
        })
        addDriverDialog!!.show()
    }

    /**
     * 显示删除确认弹窗
     */
    private fun showDeleteConfirmDialog() {
        // Confirming asks the ViewModel to delete the event; cancel leaves everything unchanged.
        val dialog = TipSimpleDialog(
            this,
            getString(R.string.info_capital),
            getString(R.string.confirm_deletion),
            getString(R.string.OK),
            getString(R.string.Cancel)
        )
        dialog.setSimpleOnclickListener(object : TipSimpleDialog.onSimpleOnclickListener {
            override fun onConfirm() {
                viewModel.deleteMatchEvent()
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    /**
     * 显示加入场次弹窗
     */
    private fun showJoinMatchDialog() {
        // 由 ViewModel 判定是否允许加入
        if (!viewModel.shouldShowJoinMatchButton()) {
            return
        }
        val dialog = AddNewDriverDialog(this, null)
        dialog.setOnSaveListener(object : AddNewDriverDialog.OnSaveListener {
            override fun onSave(nickname: String?, carNumber: String?) {
                viewModel.joinMatch(nickname!!, carNumber!!)
            }
        })
        dialog.show()
    }

    /**
     * 显示二维码弹窗
     */
    private fun showQRCodeDialog(qrCodeStr: String?) {
        // The field is replaced by the new dialog. The toast appears as soon as saveQRCodeToAlbum
        // returns, without waiting for a result from it.
        qrCodeDialog = MatchEventQRCodeDialog(this, qrCodeStr)
        qrCodeDialog!!.setOnSaveClickListener(object : MatchEventQRCodeDialog.OnSaveClickListener {
            override fun onSaveClick() {
                viewModel.saveQRCodeToAlbum()
                toast(getString(R.string.save_code_ok))
            }
        })
        qrCodeDialog!!.show()
    }

    /**
     * 显示设备离线弹窗。
     */
    private fun showOfflineDialog() {
        // The offline state is shown through ErrorShow rather than a dialog owned by this
        // activity.
        ErrorShow.showErrorForced()
    }

    /**
     * 显示车代号重复异常弹窗
     *
     * @param driverName 司机名称
     * @param carId 车代号
     */
    private fun showCarIdDuplicatedDialog(driverName: String?, carId: String?) {
        val dialog = CarIDDuplicatedDialog(this, driverName, carId)
        dialog.show()
    }

    /**
     * 处理返回操作
     */
    private fun handleBackAction() {
        // A persisted event closes at once. For an unsaved draft, OK in the prompt closes the
        // screen without saving and cancel stays on it.
        if (viewModel.isMatchEventPersisted()) {
            finish()
        } else {
            // 提示保存
            val dialog = TipSimpleDialog(
                this,
                getString(R.string.info_capital),
                getString(R.string.save_to_exit),
                getString(R.string.OK),
                getString(R.string.Cancel)
            )
            dialog.setSimpleOnclickListener(object : TipSimpleDialog.onSimpleOnclickListener {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {
                }
            })
            dialog.show()
        }
    }

    /**
     * 加入场次/开始场次按钮可见性
     */
    private fun refreshJoinMatchButtonVisibility() {
        // There are three states. A participant sees a join button only when the ViewModel allows
        // it and never sees the share button. A locked host gets read-only chrome. An editable
        // host gets start and share.
        if (viewModel.isParticipantTakeMode()) {
            val showJoin = viewModel.shouldShowJoinMatchButton()
            if (showJoin) {
                binding.btnStartMatch.setVisibility(View.VISIBLE)
                binding.bottomButtonContainer.setVisibility(View.VISIBLE)
                binding.btnStartMatch.setText(getString(R.string.join_match_event))
            } else {
                binding.btnStartMatch.setVisibility(View.GONE)
                binding.bottomButtonContainer.setVisibility(View.GONE)
            }
            binding.btnShareMatch.setVisibility(View.GONE)
            return
        }
        // 主机只读锁定
        if (viewModel.isHostOfflineViewOnly()) {
            applyHostOfflineViewOnlyChrome()
            return
        }
        // 恢复主机编辑态
        restoreHostEditableChrome()
        binding.btnStartMatch.setVisibility(View.VISIBLE)
        binding.bottomButtonContainer.setVisibility(View.VISIBLE)
        binding.btnStartMatch.setText(getString(R.string.start_match_event))
        binding.btnShareMatch.setVisibility(View.VISIBLE)
        if (viewModel.isMatchEventPersisted()) {
            viewModel.setTitleText(getString(R.string.edit_match_event))
        }
    }

    /** 主机表单锁定：表单只读，保留开始与分享按钮 */
    private fun applyHostOfflineViewOnlyChrome() {
        // The title shows view-only, yet the save action, the start button and the share button
        // stay visible while the form fields are disabled.
        viewModel.setTitleText(getString(R.string.look_match_event))
        viewModel.setRightTextVisible(View.VISIBLE)
        viewModel.setRightText(getString(R.string.save))
        binding.ivEditSession.setVisibility(View.GONE)
        binding.bottomButtonContainer.setVisibility(View.VISIBLE)
        binding.btnStartMatch.setVisibility(View.VISIBLE)
        binding.btnStartMatch.setText(getString(R.string.start_match_event))
        binding.btnShareMatch.setVisibility(View.VISIBLE)
        disableEditsForParticipant()
    }

    /** 从主机锁定态恢复可编辑外观 */
    private fun restoreHostEditableChrome() {
        viewModel.setRightTextVisible(View.VISIBLE)
        viewModel.setRightText(getString(R.string.save))
        if (!viewModel.isParticipantTakeMode()) {
            binding.ivEditSession.setVisibility(View.VISIBLE)
        }
        binding.raceModeTv.setEnabled(true)
        binding.raceTypeTv.setEnabled(true)
        binding.raceModeTv.setAlpha(1.0f)
        binding.raceTypeTv.setAlpha(1.0f)
        binding.etTrackLength.setEnabled(true)
        binding.etRaceDuration.setEnabled(true)
        binding.etEndLapTime.setEnabled(true)
        binding.etCountdown.setEnabled(true)
        binding.etMinLapTime.setEnabled(true)
        binding.etEditSession.setEnabled(true)
    }

    /** 将当前共享场次以 meStatus 不低于 1 保存到本地 */
    private fun saveLocalMatchEventAsMatching(scanned: RTMatchEventData) {
        val raceId = viewModel.getRaceIdFromCurrentMatch()
        if (raceId.isNullOrEmpty()) {
            return
        }
        val repo = viewModel.repository
        val existing = repo?.loadMatchEventByRaceId(raceId)
        if (existing == null) {
            val toSave = RTMatchEventData().apply {
                setMeUniqueId(scanned.getMeUniqueId())
                setMeCreateTime(System.currentTimeMillis() / 1000)
                setShare(true)
                setJoinedFromShare(true)
                setRaceId(raceId)
                setQrCodeStr(scanned.getQrCodeStr())
                setMeStatus(1)
                setMatchEventInfo(scanned.getMatchEventInfo())
            }
            viewModel.repository?.saveMatchEvent(toSave)
            return
        }
        if (existing.meStatus < 1) {
            RTMatchEventData.applyMeStatusMonotonic(existing, 1)
            viewModel.repository?.saveMatchEvent(existing)
        }
    }

    /**
     * 处理系统返回（包括底部导航栏返回键）
     */
    private fun handleBackPressed() {
        handleBackAction()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed to viewModel.leftIconOnClick, and returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The extra keys stay private, so these builders are the only way to fill them. The role
     * constants are public; PART_ROLE_HOST must stay 0, because a missing role extra reads as 0.
     */
    companion object {
        private const val EXTRA_MATCH_EVENT = "extra_match_event"

        private const val EXTRA_PART_ROLE = "extra_part_role"
        private const val EXTRA_JOINED_FROM_QR = "extra_joined_from_qr"

        const val PART_ROLE_HOST: Int = 0
        const val PART_ROLE_TAKE: Int = 1

        /**
         * Returns true only when the given activity is this screen in participant or locked-host
         * mode. A null activity, another activity or any exception while reading the ViewModel
         * returns false.
         */
        @JvmStatic
        fun shouldSuppressBleOfflineDialog(activity: Activity?): Boolean {
            val edit = activity as? RTMatchEventCreateActivity ?: return false
            return try {
                edit.viewModel.isParticipantTakeMode() || edit.viewModel.isHostOfflineViewOnly()
            } catch (_: Exception) {
                false
            }
        }

        /**
         * Opens an empty host form in create mode.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, RTMatchEventCreateActivity::class.java)
            intent.putExtra(EXTRA_PART_ROLE, PART_ROLE_HOST)
            return intent
        }

        /**
         * Opens an existing event for the host to edit.
         */
        fun newIntent(context: Context, matchEvent: RTMatchEventData): Intent {
            val intent = Intent(context, RTMatchEventCreateActivity::class.java)
            intent.putExtra(EXTRA_MATCH_EVENT, matchEvent)
            intent.putExtra(EXTRA_PART_ROLE, PART_ROLE_HOST)
            return intent
        }

        /**
         * Opens a scanned event in participant mode and sets the QR flag, which locks the race
         * type.
         */
        fun newIntentForJoin(context: Context, matchEvent: RTMatchEventData): Intent {
            val intent = Intent(context, RTMatchEventCreateActivity::class.java)
            intent.putExtra(EXTRA_MATCH_EVENT, matchEvent)
            intent.putExtra(EXTRA_PART_ROLE, PART_ROLE_TAKE)
            intent.putExtra(EXTRA_JOINED_FROM_QR, true)
            return intent
        }
    }
}
