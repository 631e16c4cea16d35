package com.dorbero.lab.model.races

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.manager.WebSocketManager
import com.dorbero.lab.view.ErrorShow
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand

class RTMatchEventCreateViewModel : ToolbarViewModel() {
    companion object {
        private const val TAG = "RTMatchEventCreateViewModel"

        /** 当前时间 + N 秒（72 小时） */
        private const val MATCH_EVENT_EXPIRE_SECONDS = 259200 // 72 * 60 * 60
    }

    // 0:Host 1:Participant
    var partRole = ObservableField(0)

    private var participantAwaitingFirstRecordForClock = true

    // 是否通过扫码加入
    var joinedFromQRScan = false

    var shareMatchStartTime: Long? = null

    var currentMatchType = ObservableField(1)

    var reckonType = ObservableField(0)
    var sessionName = ObservableField("")
    var raceDuration = ObservableField("5")
    var endLapTime = ObservableField("60")
    var countdown = ObservableField("5")
    var minLapTime = ObservableField("5")
    var trackLength = ObservableField("")
    var raceInfo = ObservableField("")
    val isSelect = ObservableBoolean(false)

    /** 当前设备是否在线（BLE 已连接） */
    val deviceOnline = ObservableBoolean(false)

    var isFold1 = ObservableField(false)
    var isFold2 = ObservableField(true)
    var showRaceInfo = ObservableBoolean(false)
    var isNameEditStatus = ObservableBoolean(false)

    // 当前event
    var currentMatchEvent: RTMatchEventData? = null

    // 已匹配车手数量文本
    val matchedDriverCountText = ObservableField("0")
    val refreshJoinMatchButtonVisibility = SingleLiveData<Void>()


    val matchDrivers = MutableLiveData<List<RTDriver>>()
    val carIdDuplicated = SingleLiveData<Pair<String, String>>() // 车号重复提醒
    val notMatchDrivers = MutableLiveData<List<RTDriver>>()
    val showAddDriverDialog = SingleLiveData<RTDriver>()
    val openAddDriverDialog = SingleLiveData<Void>()
    val startRaceResult = SingleLiveData<Boolean>()
    val modeCall = SingleLiveData<Int>()
    val showShareButton = SingleLiveData<Boolean>()
    val qrCodeGenerated = SingleLiveData<String>() // QR 码生成完成事件
    val saveSuccess = SingleLiveData<Boolean>()
    val deleteSuccess = SingleLiveData<Boolean>()
    val backAction = SingleLiveData<Boolean>() // 用于返回上一页的事件
    val showJoinMatchDialog = SingleLiveData<Boolean>()
    val refreshRacingWorkVC = SingleLiveData<Boolean>()
    val autoNavigateToRacingWork = SingleLiveData<Void>()

    val navigateToParticipantHistoryDetail = SingleLiveData<Void>()
    val pageParticipantSwitchOnCall = SingleLiveData<Int>()
    val finishCall = SingleLiveData<Int>()  // 信号：触发fragment返回
    val shareMatchStartTimeUpdated = SingleLiveData<Long>()  // 分享时生成的 matchStartTime
    val raceTypeHelpDialog = SingleLiveData<Void>()
    // 离线时点击 Start、+、开关、Share 等：统一离线说明弹窗
    val offlineDialog = SingleLiveData<Void>()

    /**
     * A missing repository, device or connection state counts as offline; only a connectState of 3
     * counts as online.
     */
    fun refreshDeviceOnline() {
        // connectState 为 3 表示已连接
        deviceOnline.set(repository?.curDevice?.device?.connectState == 3)
    }

    // Host 且设备在线时表单可编辑
    private fun isHostFormEditable(): Boolean {
        // The online flag is refreshed on every check, so a dropped connection makes the form
        // read-only without waiting for onResume.
        refreshDeviceOnline()
        return partRole.get() == 0 && deviceOnline.get()
    }

    /** 离线 Host 已保存的赛事：仅查看 */
    fun isHostOfflineViewOnly(): Boolean {
        // This is true only for a Host whose device is offline and whose current event exists and
        // is persisted. A Participant is never treated as view-only here, and an unsaved draft
        // never is either.
        refreshDeviceOnline()
        if (isParticipantTakeMode()) {
            return false
        }
        if (deviceOnline.get()) {
            return false
        }
        currentMatchEvent ?: return false
        if (!isMatchEventPersisted()) {
            return false
        }
        return true
    }

    // 设备离线时弹出离线说明，返回是否在线
    private fun ensureOnlineOrShowOfflineDialog(): Boolean {
        refreshDeviceOnline()
        if (deviceOnline.get()) {
            return true
        }
        // The forced error and the offline dialog fire together. Callers then abort their action
        // on the false result.
        ErrorShow.showErrorForced()
        offlineDialog.call()
        return false
    }

    val isFold1Click = BindingCommand<Void> {
        // A null fold state counts as folded, so the first click expands the section.
        isFold1.set(!(isFold1.get() ?: true))
    }

    val isFold2Click = BindingCommand<Void> {
        isFold2.set(!(isFold2.get() ?: true))
    }

    val showRaceInfoClick = BindingCommand<Void> {
        showRaceInfo.set(!showRaceInfo.get())
    }

    val raceModeClick = BindingCommand<Void> {
        if (!isHostFormEditable()) {
            return@BindingCommand
        }
        modeCall.call()
    }

    val setCheckedChanged = BindingCommand<Boolean> {
        // notifyChange re-pushes the unchanged value to the bound switch, so the toggle the user
        // flipped snaps back while offline.
        if (!deviceOnline.get()) {
            isSelect.notifyChange()
            offlineDialog.call()
            return@BindingCommand
        }
        isSelect.set(it)
        // The page-level switch changes only after the online check passes, so it stays in step
        // with isSelect.
        pageParticipantSwitchOn = it
        pageParticipantSwitchOnCall.call()
    }

    val addNewDriver = BindingCommand<Void> {
        if (!ensureOnlineOrShowOfflineDialog()) return@BindingCommand
        // The dialog opens only when online, the switch is on and canAddDriver allows it.
        // Otherwise the click does nothing.
        if (pageParticipantSwitchOn && canAddDriver()) {
            openAddDriverDialog.call()
        }
    }

    val startClick = BindingCommand<Void> {
        // In Participant mode the Start button only offers joining and never starts a race. This
        // branch also skips the online check.
        if (isParticipantTakeMode()) {
            if (shouldShowJoinMatchButton()) {
                showJoinMatchDialog.call()
            }
            return@BindingCommand
        }
        if (!ensureOnlineOrShowOfflineDialog()) return@BindingCommand
        startRace()
    }

    val shareClick = BindingCommand<Void> {
        if (!ensureOnlineOrShowOfflineDialog()) {
            return@BindingCommand
        }
        // The progress indicator is shown before the QR code is built.
        showProgress()
        createAndShareQRCode()
    }

    /** Host 打开比赛类型帮助弹窗；Participant 不响应 */
    val raceTypeHelpClick = BindingCommand<Void> {
        if (isParticipantTakeMode()) return@BindingCommand
        raceTypeHelpDialog.call()
    }

    val deleteClick = BindingCommand<Void> {
        // 返回上一页
        backAction.call()
    }

        val sessionNameClick = BindingCommand<String> {
            sessionName.set(it) // 将点击的名字填充到 EditText
        }

        val editNameClick = BindingCommand<Void> {
            if (!isHostFormEditable()) {
                return@BindingCommand
            }
            isNameEditStatus.set(true) // 开启编辑模式
            focusSessionName.call() // 触发 EditText 聚焦
        }

        /** 聚焦到 Session Name 的 SingleLiveData */
        val focusSessionName = SingleLiveData<Void>()

            private var matchDriverList = mutableListOf<RTDriver>()   // 库内列表
    private var notMatchDriverList = mutableListOf<RTDriver>()// 库外列表
    private var isMatchPattern = true
    private var fetchRaceInfoInFlight = false
    private var fetchRaceInfoPending = false

    internal val serverDriverCarIds = mutableSetOf<Int>()
    internal val pendingDeleteCarIds = mutableSetOf<Int>()


    // 页面级的开关状态
    private var pageParticipantSwitchOn = true

    private val webSocketManager = WebSocketManager.getInstance()

    private var isWebSocketSubscribed = false



    private var isWebSocketUpdating = false

    private var isSaving = false

    private var participantCompletedRecoveryInProgress = false
    private var participantRacingNavigationCommitted = false
    private var participantWorkNavigationInFlight = false
    private var retainWebSocketForWorkNavigation = false
    private var rt004_activeParticipantShareRaceId: String? = null
    private var rt004_didRouteParticipantFromQRScan = false
    private var viewModelCleared = false

    override fun initData() {
        super.initData()
        rt004_didRouteParticipantFromQRScan = false

        isNameEditStatus.set(false)

        // The role is forced to Participant before the role-dependent branches below, so a scanned
        // join never shows Host UI.
        if (joinedFromQRScan) {
            partRole.set(1)
        }

        // The title reads "look" for Participant, "create" when there is no event yet, and "edit"
        // otherwise. Only Participant hides the share button.
        if (isParticipantTakeMode()) {
            setTitleText(getString(R.string.look_match_event))
            showShareButton.value = false
        } else if (currentMatchEvent == null) {
            setTitleText(getString(R.string.match_event_create))
            showShareButton.value = true
        } else {
            setTitleText(getString(R.string.edit_match_event))
            showShareButton.value = true
        }

        // Fold states reset on every init: the first section is expanded, the second is folded,
        // and race info is hidden.
        isFold1.set(false)
        isFold2.set(true)
        showRaceInfo.set(false)

        // Without a repository the switch defaults to off.
        pageParticipantSwitchOn = repository?.getMatchPattern() ?: false

        // 进入页面时刷新为最新值
        refreshMatchedDriverCount()
        resetMatchEndStatusUploadDedupe()
        if (isParticipantTakeMode()) {
            RTAppManager.getInstance().ensureConnectDeviceForParticipant()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshDeviceOnline()
        registerNotify()
        loadMatchPattern()
        if (!isParticipantTakeMode()) {
            val hostRaceId = getRaceIdFromCurrentMatch()
            // A Host event with no race id yet is still a local draft, so drivers are merged from
            // the global list.
            if (hostRaceId.isNullOrEmpty()) {
                mergeHostDraftDriversFromGlobalIfNeeded()
            }
        }
        // 只有已分享或 Participant 的 matchEvent 才建立 WebSocket 并拉取比赛信息
        if ((currentMatchEvent?.isShare() == true) || isParticipantTakeMode()) {
            // The subscription and the info fetch run on every resume, but only for shared events
            // or Participants. Local unshared events never open a socket.
            ensureRealTimeSocketSubscribed()
            fetchRaceInfo()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // This pairs with registerNotify in onResume, so notifications arrive only while the page
        // is in the foreground.
        unRegisterNotify()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The socket is closed before the event reference is dropped and the cleared flag is set.
        disconnectWebSocket()
        viewModelCleared = true
        currentMatchEvent = null
    }

    override fun leftIconOnClick() {
        finishCall.call()   //触发返回事件
    }

    override fun rightIconOnClick() {
        showProgress()
        createAndShareQRCode()
    }
}
