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
import android.util.Log
import com.google.gson.Gson
import com.dorbero.lab.bean.http.RaceDriverBean
import com.lorririx.library.utils.NotifyUtil
import android.text.TextUtils
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.room.RTHistoryData
import com.dorbero.lab.bean.http.DriversRequestBean
import com.dorbero.lab.http.RTRaceRequest
import com.dorbero.lab.bean.http.DeleteRaceRequestBean
import com.dorbero.lab.bean.http.RaceGameRuleBean
import com.dorbero.lab.bean.http.UpdateGroupRequestBean
import com.dorbero.lab.bean.RTDetectiveInfraData
import com.dorbero.lab.bean.http.CreateRaceRequestBean
import com.dorbero.lab.bean.http.CreateRaceResponseBean
import com.dorbero.lab.bean.http.RaceGroupBean
import com.dorbero.lab.bean.http.SetStatusRequestBean
import android.app.Application
import android.content.Context
import com.dorbero.lab.bean.http.RaceDetailResponseBean
import com.dorbero.lab.data.Repository
import com.google.gson.JsonArray
import org.json.JSONArray
import com.dorbero.lab.model.work.WorkActivity
import com.lorririx.library.utils.LapActivityManager
import com.dorbero.lab.bean.room.Device
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.lorririx.library.utils.Utils
import org.json.JSONObject

/**
 * Host-side screen model for a match event. It starts the race on the device, adds drivers who
 * join locally, creates or reuses the cloud race behind the share QR code, and pushes group
 * settings to the cloud.
 *
 * Holds a match event's matching and non-matching driver lists and keeps them in sync with race
 * socket messages, in either host or participant mode.
 *
 * Reads the group, driver, status and record payloads that arrive for a match and applies them
 * to the driver lists, the match state and the share-match timing.
 */
class RTMatchEventCreateViewModel : ToolbarViewModel() {
    companion object {
        private const val TAG = "RTMatchEventCreateViewModel"

        /** 当前时间 + N 秒（72 小时） */
        private const val MATCH_EVENT_EXPIRE_SECONDS = 259200 // 72 * 60 * 60
    }

    // 0:Host 1:Participant
    var partRole = ObservableField(RTMatchEventCreateActivity.PART_ROLE_HOST)

    /**
     * Starts as true. While it is true and no start time is known, the first record message locks
     * the participant clock at the current time. It turns false once a positive server start time
     * is seen. resetParticipantShareMatchLiveStateForNewRound sets it back to true unless the race
     * detail carries a start time. tryApplyParticipantElapsedClockForMidRaceJoin does nothing
     * while it is true, so a known start time cannot be locked before the first record when the
     * code is still waiting.
     */
    private var participantAwaitingFirstRecordForClock = true

    // 是否通过扫码加入
    var joinedFromQRScan = false

    /**
     * Start time in seconds. It is set from status 1 messages, from the first group of a race
     * detail, and from prepareParticipantNavigationToWork. It stays null until one of these runs.
     * resolveParticipantWorkStartTime and enrichParticipantHistoryFromMatchEvent try it first when
     * it is positive, before the device's own start fields.
     */
    var shareMatchStartTime: Long? = null

    /**
     * Race type shown in the form. loadRaceConfig maps any stored type other than 2 to 1.
     * getDefaultSessionName builds the qualifying session name for 1 and the race session name for
     * 2.
     */
    var currentMatchType = ObservableField(1)

    /**
     * Mirrors matchRule. With 1, the raceDuration field holds the laps count; with any other value
     * it holds the duration. loadRaceConfig, loadFromMatchEvent, setMatchRule and refreshUI all
     * follow this rule, and saveRaceConfig writes back only the field that matches the current
     * rule.
     */
    var reckonType = ObservableField(0)
    var sessionName = ObservableField("")
    /**
     * Text of either the laps count or the duration, chosen by reckonType. Every loader turns a
     * stored 0 into an empty field, and saveRaceConfig turns an empty or non-numeric text back
     * into 0. The round trip therefore never shows a literal "0".
     */
    var raceDuration = ObservableField("5")
    /**
     * These four text fields follow the same rule as raceDuration: a stored 0 is shown as an empty
     * string, and saveRaceConfig parses the text with toIntOrNull, so "" or "12a" is saved as 0.
     * trackLength starts empty; the other three start with a default text until a loader replaces
     * it.
     */
    var endLapTime = ObservableField("60")
    var countdown = ObservableField("5")
    var minLapTime = ObservableField("5")
    var trackLength = ObservableField("")
    var raceInfo = ObservableField("")
    /**
     * Bound state of the match switch. loadMatchPattern and applyEditorFromScannedMatchData set it
     * together with isMatchPattern. setCheckedChanged writes the user's choice only while the
     * device is online.
     */
    val isSelect = ObservableBoolean(false)

    /** 当前设备是否在线（BLE 已连接） */
    val deviceOnline = ObservableBoolean(false)

    /**
     * Fold states of the two form sections. Each call to initData resets them to open and folded,
     * in that order.
     */
    var isFold1 = ObservableField(false)
    var isFold2 = ObservableField(true)
    var showRaceInfo = ObservableBoolean(false)
    /**
     * True while the session name is being edited. initData turns it off, and so does every
     * saveMatchEvent call that completes without an exception.
     */
    var isNameEditStatus = ObservableBoolean(false)

    // 当前event
    var currentMatchEvent: RTMatchEventData? = null

    // 已匹配车手数量文本
    val matchedDriverCountText = ObservableField("0")
    /**
     * Posted after driver list changes so the view can read shouldShowJoinMatchButton again. It
     * carries no data.
     */
    val refreshJoinMatchButtonVisibility = SingleLiveData<Void>()


    /**
     * Matched drivers for the view. Some paths post the backing matchDriverList itself and others
     * post a copy made with toMutableList or ArrayList, so an observer cannot rely on getting a
     * new list instance on each change.
     */
    val matchDrivers = MutableLiveData<List<RTDriver>>()
    val carIdDuplicated = SingleLiveData<Pair<String, String>>() // 车号重复提醒
    /**
     * Unmatched drivers for the view. In participant mode it is always posted empty, because
     * participants only see drivers enabled for the race.
     */
    val notMatchDrivers = MutableLiveData<List<RTDriver>>()
    val showAddDriverDialog = SingleLiveData<RTDriver>()
    /**
     * Fired by addNewDriver after three checks pass: the device is online, the switch is on, and
     * canAddDriver allows a new driver.
     */
    val openAddDriverDialog = SingleLiveData<Void>()
    /**
     * Set to true when notification 80 arrives. By then the status has been raised to 1, the event
     * has been saved and, for a shared event, the status has been uploaded.
     */
    val startRaceResult = SingleLiveData<Boolean>()
    /**
     * Fired by raceModeClick only when the host form is editable.
     */
    val modeCall = SingleLiveData<Int>()
    val showShareButton = SingleLiveData<Boolean>()
    val qrCodeGenerated = SingleLiveData<String>() // QR 码生成完成事件
    /**
     * Posted on the main thread by each saveMatchEvent call that finishes without an exception,
     * including calls with updateDatabase false.
     */
    val saveSuccess = SingleLiveData<Boolean>()
    /**
     * Posted by deleteMatchEvent right after the local delete. It does not wait for the cloud
     * delete of a shared event.
     */
    val deleteSuccess = SingleLiveData<Boolean>()
    val backAction = SingleLiveData<Boolean>() // 用于返回上一页的事件
    /**
     * Fired by startClick in participant mode, and only while the join entry may be shown.
     */
    val showJoinMatchDialog = SingleLiveData<Boolean>()
    /**
     * Asks the racing work view to refresh. refreshRacingWorkVCIfNeeded posts it on the main
     * thread.
     */
    val refreshRacingWorkVC = SingleLiveData<Boolean>()
    /**
     * Fired by requestAutoNavigateToRacingWork. Requests that come within 1500 ms of a fired one
     * are dropped by the participantWorkNavigationInFlight flag.
     */
    val autoNavigateToRacingWork = SingleLiveData<Void>()

    /**
     * Fired by requestNavigateToParticipantHistoryDetail, and only when the participant's event
     * has status 2.
     */
    val navigateToParticipantHistoryDetail = SingleLiveData<Void>()
    /**
     * Fired after the switch changes while online. pageParticipantSwitchOn already holds the new
     * value when observers react.
     */
    val pageParticipantSwitchOnCall = SingleLiveData<Int>()
    val finishCall = SingleLiveData<Int>()  // 信号：触发fragment返回
    val shareMatchStartTimeUpdated = SingleLiveData<Long>()  // 分享时生成的 matchStartTime
    val raceTypeHelpDialog = SingleLiveData<Void>()
    // 离线时点击 Start、+、开关、Share 等：统一离线说明弹窗
    val offlineDialog = SingleLiveData<Void>()

    /**
     * The device counts as online only when the repository, its current device and the inner
     * device all exist and the state is 3. Any null along that chain gives false.
     * isHostFormEditable, isHostOfflineViewOnly and ensureOnlineOrShowOfflineDialog call this
     * first, so they never read a stale flag.
     */
    fun refreshDeviceOnline() {
        // connectState 为 3 表示已连接
        deviceOnline.set(repository?.curDevice?.device?.connectState == 3)
    }

    // Host 且设备在线时表单可编辑
    private fun isHostFormEditable(): Boolean {
        refreshDeviceOnline()
        return partRole.get() == RTMatchEventCreateActivity.PART_ROLE_HOST && deviceOnline.get()
    }

    /** 离线 Host 已保存的赛事：仅查看 */
    fun isHostOfflineViewOnly(): Boolean {
        // Returns true only for a host whose device is offline and whose event is already stored.
        // A participant, an online device, a missing event and an unsaved draft all give false.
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
        // Acts as the gate for the start, share, add-driver and save actions. When the device is
        // offline it shows the forced error and the offline dialog, then returns false so the
        // caller stops.
        refreshDeviceOnline()
        if (deviceOnline.get()) {
            return true
        }
        ErrorShow.showErrorForced()
        offlineDialog.call()
        return false
    }

    /**
     * A null fold state counts as true, so the first toggle from null gives false.
     */
    val isFold1Click = BindingCommand<Void> {
        isFold1.set(!(isFold1.get() ?: true))
    }

    val isFold2Click = BindingCommand<Void> {
        isFold2.set(!(isFold2.get() ?: true))
    }

    val showRaceInfoClick = BindingCommand<Void> {
        showRaceInfo.set(!showRaceInfo.get())
    }

    /**
     * Opening the race mode picker is allowed only to a host whose device is online; in every
     * other case the click does nothing.
     */
    val raceModeClick = BindingCommand<Void> {
        if (!isHostFormEditable()) {
            return@BindingCommand
        }
        modeCall.call()
    }

    /**
     * This handler reads deviceOnline without refreshing it first, so it uses the value from the
     * last refresh.
     */
    val setCheckedChanged = BindingCommand<Boolean> {
        if (!deviceOnline.get()) {
            // While offline the value is not changed. notifyChange makes the binding read the old
            // value again, which puts the switch back in its previous position instead of showing
            // a state that was never applied.
            isSelect.notifyChange()
            offlineDialog.call()
            return@BindingCommand
        }
        isSelect.set(it)
        // This flag sets raceEnable for new and synced host drivers, the car ids sent with the
        // group, whether a host may delete drivers, and whether startRace gives the device a set
        // of participant car ids.
        pageParticipantSwitchOn = it
        pageParticipantSwitchOnCall.call()
    }

    /**
     * After the online check this opens the add dialog only when the switch is on and canAddDriver
     * allows it. A participant who already created an own driver gets no dialog.
     */
    val addNewDriver = BindingCommand<Void> {
        if (!ensureOnlineOrShowOfflineDialog()) return@BindingCommand
        if (pageParticipantSwitchOn && canAddDriver()) {
            openAddDriverDialog.call()
        }
    }

    /**
     * A participant never starts the race from here. The button only opens the join dialog, and
     * only while shouldShowJoinMatchButton allows it. The host path needs the device online before
     * startRace runs.
     */
    val startClick = BindingCommand<Void> {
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
        // The progress shown here is dismissed inside createAndShareQRCode, on its early returns
        // and in its request callbacks.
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

        /**
         * Name editing is allowed only to a host whose device is online. focusSessionName then
         * asks the view to focus the input field.
         */
        val editNameClick = BindingCommand<Void> {
            if (!isHostFormEditable()) {
                return@BindingCommand
            }
            isNameEditStatus.set(true) // 开启编辑模式
            focusSessionName.call() // 触发 EditText 聚焦
        }

        /** 聚焦到 Session Name 的 SingleLiveData */
        val focusSessionName = SingleLiveData<Void>()

            /**
             * Matched drivers. This list is the source of the shown count, of the car ids sent
             * with the group, and of the drivers handed to the device at start. Moves between this
             * list and notMatchDriverList remove the car id from one list before adding it to the
             * other, so a car id normally sits in only one of them.
             */
            private var matchDriverList = mutableListOf<RTDriver>()   // 库内列表
    /**
     * Unmatched drivers; hosts only, since participant paths clear it. In collectAllLocalDrivers
     * an entry here replaces a matched one with the same car id.
     */
    private var notMatchDriverList = mutableListOf<RTDriver>()// 库外列表
    /**
     * Last loaded state of the match switch. loadMatchPattern copies it into isSelect and
     * pageParticipantSwitchOn.
     */
    private var isMatchPattern = true
    /**
     * Together with fetchRaceInfoPending, this lets only one race detail request run at a time. A
     * call made during a request only marks pending; when the request ends, the callback starts
     * one more fetch, unless the view model has been destroyed.
     */
    private var fetchRaceInfoInFlight = false
    private var fetchRaceInfoPending = false

    /**
     * Car ids the server is taken to hold for this race. It decides between join and update:
     * syncMatchPlayerForDriver, joinOrUpdateActionForDriver and updateDriverMatching send join for
     * a car id missing here. Snapshots rebuild the set, success callbacks and socket join/delete
     * items update it, and createAndShareQRCode fills it with every local driver.
     */
    internal val serverDriverCarIds = mutableSetOf<Int>()
    /**
     * Car ids with a delete request still running. Socket items for these ids are skipped, and so
     * are non-delete updates applied through applyCloudDriverFromWebSocket, so an old echo cannot
     * bring the driver back. An id leaves the set when its delete succeeds or fails.
     */
    internal val pendingDeleteCarIds = mutableSetOf<Int>()


    // 页面级的开关状态
    private var pageParticipantSwitchOn = true

    private val webSocketManager = WebSocketManager.getInstance()

    /**
     * Set when subscribing. disconnectWebSocket unsubscribes and disconnects only while it is
     * true.
     */
    private var isWebSocketSubscribed = false



    /**
     * True while a socket driver update runs. loadDrivers returns early during that time so it
     * cannot overwrite lists that are being rebuilt.
     */
    private var isWebSocketUpdating = false

    /**
     * Re-entry guard for saveMatchEvent. A nested call made while a save runs returns at once and
     * is not queued, so its arguments are lost.
     */
    private var isSaving = false

    /**
     * Keeps applyParticipantCompletedStateFromRaceDetail from starting a second history rebuild
     * while one is still running on the main thread.
     */
    private var participantCompletedRecoveryInProgress = false
    /**
     * Set to true when navigation to the racing work screen is fired. It goes back to false on a
     * fresh status 1 start and on a new round reset.
     */
    private var participantRacingNavigationCommitted = false
    /**
     * Debounce flag for requestAutoNavigateToRacingWork. It is cleared 1500 ms after the
     * navigation event, and also on a fresh status 1 start from status 0.
     */
    private var participantWorkNavigationInFlight = false
    /**
     * One-shot flag: the next disconnectWebSocket call keeps the connection, clears this flag and
     * marks the subscription as gone, so a later disconnect call returns without closing anything.
     */
    private var retainWebSocketForWorkNavigation = false
    private var rt004_activeParticipantShareRaceId: String? = null
    /**
     * False until the participant has been navigated once. fetchRaceInfo sends race details to
     * routeParticipantFromRaceDetail while it is false and to syncParticipantRaceDetailFromServer
     * once it is true. initData resets it on every entry.
     */
    private var rt004_didRouteParticipantFromQRScan = false
    /**
     * Set in onDestroy. Once it is true, fetchRaceInfo callbacks drop their result and do not
     * start a pending fetch.
     */
    private var viewModelCleared = false

    /**
     * partRole is switched to the participant role before the title is chosen, because
     * isParticipantTakeMode reads it. The fold states, the name editing flag and the race info
     * toggle are reset on every call, so each entry starts from the same layout.
     */
    override fun initData() {
        super.initData()
        rt004_didRouteParticipantFromQRScan = false

        isNameEditStatus.set(false)

        if (joinedFromQRScan) {
            partRole.set(RTMatchEventCreateActivity.PART_ROLE_TAKE)
        }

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

        isFold1.set(false)
        isFold2.set(true)
        showRaceInfo.set(false)

        // Without a repository this gives false. loadMatchPattern later overwrites the value from
        // the stored event or the repository.
        pageParticipantSwitchOn = repository?.getMatchPattern() ?: false

        // 进入页面时刷新为最新值
        refreshMatchedDriverCount()
        // Clears the dedupe key for status uploads on each entry, so an upload from this screen is
        // not taken as a repeat of an earlier one.
        resetMatchEndStatusUploadDedupe()
        if (isParticipantTakeMode()) {
            RTAppManager.getInstance().ensureConnectDeviceForParticipant()
        }
    }

    /**
     * registerNotify here pairs with unRegisterNotify in onPause, so call receives notifications
     * only while the screen is resumed. A host draft without a raceId also takes in global drivers
     * whose car ids are not yet in the draft, before any socket or fetch work starts.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshDeviceOnline()
        registerNotify()
        loadMatchPattern()
        if (!isParticipantTakeMode()) {
            val hostRaceId = getRaceIdFromCurrentMatch()
            if (hostRaceId.isNullOrEmpty()) {
                mergeHostDraftDriversFromGlobalIfNeeded()
            }
        }
        // 只有已分享或 Participant 的 matchEvent 才建立 WebSocket 并拉取比赛信息
        if ((currentMatchEvent?.isShare() == true) || isParticipantTakeMode()) {
            ensureRealTimeSocketSubscribed()
            fetchRaceInfo()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        unRegisterNotify()
    }

    /**
     * The socket is closed before currentMatchEvent is cleared. viewModelCleared then stops fetch
     * callbacks from touching the event or starting a pending fetch.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disconnectWebSocket()
        viewModelCleared = true
        currentMatchEvent = null
    }

    override fun leftIconOnClick() {
        finishCall.call()   //触发返回事件
    }

    /**
     * Unlike shareClick, this does not check the online state first. createAndShareQRCode reads
     * the device's connection state itself and shows the offline dialog.
     */
    override fun rightIconOnClick() {
        showProgress()
        createAndShareQRCode()
    }

    /**
     * The success toast is shown as soon as saveMatchEvent returns. Errors inside saveMatchEvent
     * are logged there and do not reach this method.
     */
    override fun rightTextOnClick() {
        if (!ensureOnlineOrShowOfflineDialog()) return
        Log.e("saveMatchEvento0", "11    "+currentMatchEvent!!.meStatus)
        saveMatchEvent()
        toast(getString(R.string.save_suceed))
    }

    /**
     * 当前是参与方（joineMe）视角
     */
    fun isParticipantTakeMode(): Boolean {
        // Any one of the three sources is enough. Once joinedFromQRScan is set or the event is
        // marked as joined from a share, setting partRole back to host does not leave participant
        // mode.
        return partRole.get() == RTMatchEventCreateActivity.PART_ROLE_TAKE || joinedFromQRScan || (currentMatchEvent?.isJoinedFromShare == true)
    }

    /**
     * Looks only at the live matched list. hasParticipantEverCreatedOwnDriver also checks the
     * stored snapshot.
     */
    fun hasMySelfJoined(): Boolean {
        return matchDriverList.any { driver -> driver.isMySelfJoin }
    }

    /**
     * Counts matched drivers only. Unmatched drivers are never part of the shown number.
     */
    fun refreshMatchedDriverCount() {
        matchedDriverCountText.set(matchDriverList.size.toString())
    }

    /**
     * Checks both the live list and the stored self snapshot. An own driver that the host
     * disabled, and that therefore left the shown list, still counts, so the join entry stays
     * hidden.
     */
    fun hasParticipantEverCreatedOwnDriver(): Boolean {
        if (!isParticipantTakeMode()) return false
        return hasMySelfJoined() || localParticipantMySelfJoinedDriverSnapshot() != null
    }

    /**
     * 参与方加入有效期：从 meCreateTime 起 3 天内；过期后隐藏「加入比赛」入口。
     */
    private fun isParticipantMatchEventExpired(): Boolean {
        // Only an event that is both shared and joined from a share can expire. Hosts and local
        // events always get false.
        val ev = currentMatchEvent ?: return false
        if (!ev.isShare || !ev.isJoinedFromShare) return false
        val nowSec = System.currentTimeMillis() / 1000L
        // 259200 seconds is the 72 hours of MATCH_EVENT_EXPIRE_SECONDS. Example: meCreateTime
        // 1000000 expires at 1259200, so this returns true from that second on.
        return ev.meCreateTime + 259200L <= nowSec
    }

    /**
     * 是否显示「加入比赛」入口：创建方始终显示；参与方在加入已过期或曾创建过己车时隐藏。
     */
    fun shouldShowJoinMatchButton(): Boolean {
        // The expiry check comes before the own-driver check, so an expired join hides the entry
        // even for a participant who never added a driver.
        if (!isParticipantTakeMode()) return true
        if (isParticipantMatchEventExpired()) return false
        return !hasParticipantEverCreatedOwnDriver()
    }

    /**
     * A null or empty creator never counts as this device's driver.
     */
    private fun isParticipantOwnDriverByCreator(creator: String?): Boolean {
        return !creator.isNullOrEmpty() && creator == getDeviceUUID()
    }

    /**
     * 判断 WebSocket 载荷是否表示删除指定车号。
     */
    private fun wasDriverDeletedInPayload(
        carId: Int,
        driverItems: List<Map<String, Any?>>,
        data: Map<String, Any?>
    ): Boolean {
        // Items with the car id are checked first. The action is read from the payload root before
        // the item, so a root action of delete marks every item with that car id as deleted.
        for (item in driverItems) {
            val itemCarId = extractCarId(item) ?: continue
            if (itemCarId != carId) continue
            if (extractActionFromWebSocketPayload(data, item) == "delete") {
                return true
            }
        }
        // If no item matched, the payload itself is checked as a single driver entry.
        val dataCarId = extractCarId(data) ?: return false
        if (dataCarId == carId &&
            extractActionFromWebSocketPayload(data, data) == "delete"
        ) {
            return true
        }
        return false
    }

    /**
     * 参与方删除云端己车时：任意一处证据命中即清除本地缓存。
     */
    private fun shouldClearParticipantOwnDriverCacheOnDelete(
        carId: Int,
        serverDriver: RTDriver,
        localDriver: RTDriver?
    ): Boolean {
        // Hosts and car ids of 0 or less never clear the own-driver cache here.
        if (!isParticipantTakeMode() || carId <= 0) return false
        val snapshot = localParticipantMySelfJoinedDriverSnapshot()
        // Any one of three signs is enough: the stored self snapshot has this car id, the server
        // driver's creator is this device, or the local driver resolves as own.
        if (snapshot != null && snapshot.bindCarId == carId) return true
        if (isParticipantOwnDriverByCreator(serverDriver.creator)) return true
        if (isParticipantOwnDriver(localDriver)) return true
        return false
    }

    /**
     * 参与方从 WebSocket 载荷同步己车缓存：
     * - 载荷删除了己车 → 仅删除己车那一条；
     * - 列表已空 → 清除整份缓存；
     * - 列表中仍有 creator=本机、车号为己车且非 delete 的条目 → 不清除；
     * - 否则 → 仅删除己车那一条。
     */
    private fun syncParticipantMySelfCacheFromServerDriverItems(
        driverItems: List<Map<String, Any?>>,
        data: Map<String, Any?>
    ) {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        // Without a stored self driver with a positive car id there is nothing to keep in step.
        val mySelfCarId = localParticipantMySelfJoinedDriverSnapshot()?.bindCarId ?: return
        if (mySelfCarId <= 0) return

        if (wasDriverDeletedInPayload(mySelfCarId, driverItems, data)) {
            removeParticipantMySelfDriverFromLocalCache(mySelfCarId)
            return
        }
        // An empty list, after the delete check, means the server holds no drivers, so the whole
        // self cache is cleared and not only this car id.
        if (driverItems.isEmpty()) {
            clearParticipantMySelfDriversFromCache()
            return
        }
        val localDeviceUUID = getDeviceUUID()
        // The cache is kept only when some item has the own car id, this device as creator, and an
        // action other than delete. Example: own car 5 and items [car 5 with another creator] →
        // not kept, and the entry for car 5 is removed.
        val keepMySelfInCache = driverItems.any { item ->
            val itemCarId = extractCarId(item) ?: return@any false
            if (itemCarId != mySelfCarId) return@any false
            val creator = item["creator"] as? String
            if (creator != localDeviceUUID) return@any false
            val driverAction = extractActionFromWebSocketPayload(data, item)
            driverAction != "delete"
        }
        if (keepMySelfInCache) return

        removeParticipantMySelfDriverFromLocalCache(mySelfCarId)
    }

    /**
     * 从接口 bean 持久化参与方己车缓存。
     */
    private fun persistParticipantMySelfDriversFromServerBeans(drivers: List<RaceDriverBean>) {
        // Self drivers are built only from beans whose creator is this device. The car id text is
        // parsed, so "07" becomes 7, and a non-numeric id or one of 0 or less is skipped.
        // raceEnable 1 becomes matching.
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        val localDeviceUUID = getDeviceUUID()
        val mySelfDrivers = drivers.mapNotNull { raceDriverBean ->
            if (raceDriverBean.creator != localDeviceUUID) return@mapNotNull null
            val carId = raceDriverBean.carId?.toIntOrNull() ?: return@mapNotNull null
            if (carId <= 0) return@mapNotNull null
            RTDriver().apply {
                bindCarId = carId
                driverName = raceDriverBean.driverName ?: RTDriver.defaultDriverName(carId)
                isMatching = raceDriverBean.raceEnable == 1
                isMySelfJoin = true
                creator = raceDriverBean.creator
            }
        }
        // An empty result clears the self cache, so a server list without any driver from this
        // device removes the cached own drivers.
        if (mySelfDrivers.isNotEmpty()) {
            saveParticipantMySelfDriversToCache(mySelfDrivers)
        } else {
            clearParticipantMySelfDriversFromCache()
        }
    }

    /**
     * Stores the own driver with isMatching false after the host disabled it.
     * hasParticipantEverCreatedOwnDriver then stays true and the join entry stays hidden, even
     * though the driver leaves the shown list.
     */
    private fun cacheParticipantMySelfDriverWhenDisabledByHost(serverDriver: RTDriver, carId: Int) {
        if (!isParticipantTakeMode() || !isParticipantOwnDriverByCreator(serverDriver.creator)) return
        val cachedDriverData = RTDriver().apply {
            bindCarId = carId
            driverName = serverDriver.driverName.ifEmpty { RTDriver.defaultDriverName(carId) }
            isMatching = false
            isMySelfJoin = true
            creator = serverDriver.creator ?: getDeviceUUID()
        }
        saveParticipantMySelfDriversToCache(listOf(cachedDriverData))
    }

    /**
     * 同步完成后持久化参与方己车缓存；比赛已入库时一并保存比赛。
     */
    private fun persistParticipantDriverCacheAfterSync() {
        // Only self-joined drivers go into the cache, which merges them with the stored ones. The
        // event is written only when it is already stored, so a sync never creates a new row.
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        val mySelfDriverList = matchDriverList.filter { driverData -> driverData.isMySelfJoin }
        saveParticipantMySelfDriversToCache(mySelfDriverList)
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(currentMatchEvent!!)
        }
    }

    /**
     * 当前 [currentMatchEvent] 是否已持久化到本地库。
     */
    fun isMatchEventPersisted(): Boolean {
        // A shared event with a raceId is looked up by raceId only, with no fallback to
        // meUniqueId. Other events are looked up by meUniqueId. No event, or neither id, gives
        // false.
        val ev = currentMatchEvent ?: return false
        if (ev.isShare && !ev.raceId.isNullOrEmpty()) {
            return repository?.loadMatchEventByRaceId(ev.raceId) != null
        }
        if (!ev.meUniqueId.isNullOrEmpty()) {
            if (repository?.getMatchEventByUniqueId(ev.meUniqueId) != null) {
                return true
            }
        }
        return false
    }

    /**
     * 解析本地库中的 MatchEvent：优先 meUniqueId → raceId。
     */
    private fun resolvePersistedMatchEvent(): RTMatchEventData? {
        // Checks meUniqueId before raceId, the opposite order to isMatchEventPersisted for shared
        // events, and returns the stored row rather than the in-memory event.
        val ev = currentMatchEvent ?: return null
        if (!ev.meUniqueId.isNullOrEmpty()) {
            repository?.getMatchEventByUniqueId(ev.meUniqueId)?.let { return it }
        }
        if (!ev.raceId.isNullOrEmpty()) {
            repository?.loadMatchEventByRaceId(ev.raceId)?.let { return it }
        }
        return null
    }

    /** 比赛状态只能单调递增 */
    private fun mergeMeStatusMonotonic(incoming: Int): Int {
        // Takes the highest of the in-memory, stored and incoming status. Example: memory 1,
        // stored 2 and incoming 1 give 2, so a completed event never goes back to running.
        val fromMemory = currentMatchEvent?.meStatus ?: 0
        val fromDb = resolvePersistedMatchEvent()?.meStatus ?: 0
        return maxOf(fromMemory, fromDb, incoming)
    }

    /**
     * Writes the merged value back to currentMatchEvent and returns it. Callers that also assign
     * the result write the same value again.
     */
    private fun applyMeStatusMonotonic(incoming: Int): Int {
        val next = mergeMeStatusMonotonic(incoming)
        currentMatchEvent?.meStatus = next
        return next
    }

    /**
     * 是否允许新增赛车手：创建者始终可加；参与方仅在尚未创建自己参赛车辆时可加。
     */
    fun canAddDriver(): Boolean {
        if (!isParticipantTakeMode()) return true
        return !hasParticipantEverCreatedOwnDriver()
    }

    /**
     * 分享的云端赛事且有 raceId 时，以云端赛车手列表为准。
     */
    private fun usesCloudDriverListForMatchUI(): Boolean {
        // True only for a shared event whose raceId comes from the event or its QR string. In that
        // case server lists replace local ones in syncHostDriversFromRaceDetailIfNeeded, and
        // deletes trigger a group resync.
        val ev = currentMatchEvent ?: return false
        if (!ev.isShare) return false
        return !getRaceIdFromCurrentMatch().isNullOrEmpty()
    }

    /**
     * 判断是否可以编辑某位赛车手
     */
    fun canEditDriver(driver: RTDriver): Boolean {
        // In participant mode the check also rewrites the driver's isMySelfJoin flag, as a side
        // effect of applyParticipantMySelfFlagToDriver.
        if (!isParticipantTakeMode()) return true
        return applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    /**
     * 判断是否可以删除某位赛车手
     */
    fun canDeleteDriver(driver: RTDriver): Boolean {
        // A host may delete any driver while the switch is on. A participant may delete only its
        // own driver, whatever the switch says.
        if (!isParticipantTakeMode()) return pageParticipantSwitchOn
        return applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    /**
     * EditMatchPlayer 时解析赛车手的 creator：
     * add/join 用本机 UUID；否则依次取 driver、已匹配/未匹配列表、比赛中存储的赛车手的 creator，都没有则用本机 UUID。
     */
    private fun resolveCreatorForEditMatchPlayer(driver: RTDriver, action: String): String {
        when (action) {
            "add",
            "join" -> return getDeviceUUID()
        }
        // For update and delete the first non-empty creator wins. Empty strings are skipped at
        // every step, so a blank creator never reaches the request.
        driver.creator?.takeIf { it.isNotEmpty() }?.let { return it }
        matchDriverList.find { it.bindCarId == driver.bindCarId }?.creator
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        notMatchDriverList.find { it.bindCarId == driver.bindCarId }?.creator
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        // The stored drivers are rebuilt from their JSON first, so the lookup sees the saved list
        // even when only the JSON is set.
        currentMatchEvent?.rebuildMatchedDriversFromStoredJson()
        currentMatchEvent?.matchedDrivers?.find { it.bindCarId == driver.bindCarId }?.creator
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        return getDeviceUUID()
    }

    /**
     * Replaces the whole set. Items with a missing or non-numeric car id, or one of 0 or less, are
     * left out.
     */
    private fun rebuildServerDriverCarIdsFromDriverItems(driverItems: List<Map<String, Any?>>) {
        serverDriverCarIds.clear()
        driverItems.forEach { raceDriverItem ->
            extractCarId(raceDriverItem)?.takeIf { it > 0 }?.let { carId ->
                serverDriverCarIds.add(carId)
            }
        }
    }

    /**
     * Notification ids 2 and 3 only refresh the online flag. Ids other than these and 80, 144 and
     * 152 are ignored.
     */
    override fun call(notifyItemId: Int) {
        if (notifyItemId == 2 || notifyItemId == 3) {
            refreshDeviceOnline()
            return
        }
        when (notifyItemId) {
            80 -> runMain {  // 收到开始比赛通知
                // 只有比赛状态单调递增，详见 applyMeStatusMonotonic
                applyMeStatusMonotonic(1)
                Log.e("更新比赛状态", "12    "+currentMatchEvent!!.meStatus+"   isShare"+currentMatchEvent?.isShare)
                // Group settings are not pushed here. For a shared event the status is uploaded on
                // the next step instead.
                saveMatchEvent(syncCloudGroup = false)
                if (currentMatchEvent?.isShare == true) {
                    uploadMatchStatusToCloud(1)
                }
                startRaceResult.value = true
            }
            // Fetches the race detail again only for shared events and participants, the same
            // cases that subscribe to the socket.
            144 -> {
                if (currentMatchEvent?.isShare == true || isParticipantTakeMode()) {
                    fetchRaceInfo()
                }
            }
            152 -> {
                // A payload that is not a map is dropped. The group message is then handled on the
                // main thread.
                val message = NotifyUtil.getInstance().getData(notifyItemId) as? Map<String, Any> ?: return
                runMain {
                    handleGroupMessage(message.toMutableMap())
                }
            }
        }
    }

    /**
     * The order matters. Form fields are filled first; then a host event is created or replaced by
     * its stored copy; then the switch state and the driver lists are loaded; and only then does
     * the socket subscription start, so early messages meet filled lists.
     */
    fun loadData() {
        // A scanned event that is not yet stored fills the form from the global data. For a
        // participant, the event's own settings are then laid over it.
        if (joinedFromQRScan && !isMatchEventPersisted()) {
            loadRaceConfig()
            if (isParticipantTakeMode()) {
                applyParticipantMatchEventSettingsFromStoredData()
            }
        } else if (currentMatchEvent != null) {
            loadFromMatchEvent()
        } else {
            loadRaceConfig()
        }
        // A fresh scan also rebuilds the lists from the scanned drivers, each one shown as a
        // matching copy.
        if (isParticipantTakeMode() && joinedFromQRScan) {
            applyEditorFromScannedMatchData()
        }

        // A host with no event gets a new one: a fresh unique id, the current time in seconds, and
        // copies of the global drivers, also written as JSON.
        if (currentMatchEvent == null && !isParticipantTakeMode()) {
            val uniqueId = repository?.generateMeUniqueId() ?: ""
            currentMatchEvent = RTMatchEventData().apply {
                meUniqueId = uniqueId
                meCreateTime = System.currentTimeMillis() / 1000
            }
            val allDrivers = RTAppManager.getInstance().allDrivers
            currentMatchEvent?.matchedDrivers = allDrivers.map { it.copy() }.toMutableList()
            currentMatchEvent?.matchedDriversJson = Gson().toJson(currentMatchEvent?.matchedDrivers)
        } else if (!isParticipantTakeMode()) {
            // An existing host event is replaced by its stored copy when one exists, so the lists
            // are loaded from saved data and not from the object passed in.
            resolvePersistedMatchEvent()?.let { persisted ->
                currentMatchEvent = persisted
            }
        }

        loadMatchPattern()
        loadDrivers()
        // Only a host draft without a raceId takes in global drivers. A shared event keeps the
        // server's list.
        if (!isParticipantTakeMode() && getRaceIdFromCurrentMatch().isNullOrEmpty()) {
            mergeHostDraftDriversFromGlobalIfNeeded()
        }

        // Registering notifications here lets call receive updates even before onResume runs.
        if (shouldSubscribeRealTime()) {
            registerNotify()
            ensureRealTimeSocketSubscribed()
            fetchRaceInfo()
        }
    }

    /**
     * True for shared events and for every participant, even one whose event is not marked as
     * shared.
     */
    private fun shouldSubscribeRealTime(): Boolean {
        val ev = currentMatchEvent
        return (ev != null && ev.isShare) || isParticipantTakeMode()
    }

    /**
     * Status 2 is the completed value throughout this class: applyMeStatusMonotonic(2) is set only
     * in the completed paths.
     */
    fun isParticipantMatchCompleted(): Boolean {
        return isParticipantTakeMode() && currentMatchEvent?.meStatus == 2
    }

    /**
     * Tries three sources in order. First the device's current history, if its id is blank or
     * equals meUniqueId and it is displayable; then the stored history with that id; then the
     * current history again. The result is a new RTHistoryData built from the source and enriched,
     * not the source itself.
     */
    fun resolveParticipantHistoryForDetail(): RTHistoryData? {
        val me = currentMatchEvent ?: return null
        val meUniqueId = me.meUniqueId?.takeIf { it.isNotEmpty() } ?: return null
        val device = repository?.getCurDevice()
        val curHistory = device?.curHistory?.takeIf {
            (it.historyUniqueId.isNullOrEmpty() || it.historyUniqueId == meUniqueId) &&
                isParticipantHistoryDisplayable(it)
        }
        if (curHistory != null) return prepareParticipantHistoryForDetail(curHistory)
        val historyByUniqueId = repository?.getHistoryByUniqueId(meUniqueId)
            ?.takeIf { isParticipantHistoryDisplayable(it) }
        if (historyByUniqueId != null) return prepareParticipantHistoryForDetail(historyByUniqueId)
        // This last step does not compare ids. A blank id on the device history is filled with
        // meUniqueId before the displayable check, so that object is changed in place.
        val cur = device?.curHistory ?: return null
        if (cur.historyUniqueId.isNullOrEmpty()) {
            cur.historyUniqueId = meUniqueId
        }
        return if (isParticipantHistoryDisplayable(cur)) {
            prepareParticipantHistoryForDetail(cur)
        } else {
            null
        }
    }

    /**
     * A history is displayable when it has drivers and either some driver has laps or the total
     * duration is positive. The drivers come from the list, or from parsing matchedDriversJson
     * when the list is empty. A parse that fails counts as not displayable.
     */
    private fun isParticipantHistoryDisplayable(history: RTHistoryData?): Boolean {
        if (history == null) return false
        val matchedDrivers = history.matchedDrivers
        if (!matchedDrivers.isNullOrEmpty()) {
            return matchedDrivers.any { it.historyLapsCount > 0 } ||
                history.totalDurations > 0
        }
        val json = history.matchedDriversJson
        if (json.isNullOrEmpty()) {
            return false
        }
        return try {
            val type = object : com.google.gson.reflect.TypeToken<MutableList<RTDriver>>() {}.type
            val list: MutableList<RTDriver>? = Gson().fromJson<MutableList<RTDriver>>(json, type)
            !list.isNullOrEmpty() && (
                list.any { it.historyLapsCount > 0 } ||
                    history.totalDurations > 0
                )
        } catch (_: Exception) {
            false
        }
    }

    /**
     * The new history takes the event's unique id when it has one. It is then enriched with the
     * event's name, type, info and start time.
     */
    private fun prepareParticipantHistoryForDetail(source: RTHistoryData): RTHistoryData {
        val history = RTHistoryData(source)
        val me = currentMatchEvent
        if (!me?.meUniqueId.isNullOrEmpty()) {
            history.historyUniqueId = me!!.meUniqueId
        }
        enrichParticipantHistoryFromMatchEvent(history)
        finalizeParticipantHistorySnapshot(history)
        return history
    }

    /**
     * Replaces the matched drivers with copies in a fresh list.
     */
    private fun finalizeParticipantHistorySnapshot(history: RTHistoryData?) {
        // Enriches the history first, so even a call made straight from
        // persistParticipantHistoryFromDevice carries the event's name, type and start time.
        if (history == null) return
        enrichParticipantHistoryFromMatchEvent(history)
        val src = history.matchedDrivers ?: return
        if (src.isEmpty()) return
        history.matchedDrivers = ArrayList(src.map { it.copy() })
    }

    fun requestNavigateToParticipantHistoryDetail() {
        if (!isParticipantMatchCompleted()) return
        runMain { navigateToParticipantHistoryDetail.call() }
    }

    private fun enrichParticipantHistoryFromMatchEvent(history: RTHistoryData) {
        val matchEventInfo = currentMatchEvent?.matchEventInfo
        resolveParticipantSessionName(history)?.takeIf { it.isNotEmpty() }?.let {
            history.sessionName = it
        }
        matchEventInfo?.matchType?.let { history.matchType = it }
        // Race info from the event fills only an empty value. The session name and the type from
        // the event always overwrite the history's values.
        if (history.raceInfo.isNullOrEmpty() && matchEventInfo != null) {
            history.raceInfo = matchEventInfo.raceInfo ?: ""
        }
        // A time of 0 or less falls back to the share start time, then the event's create time,
        // then now, all in seconds.
        if (history.time <= 0L) {
            val startTime = shareMatchStartTime?.takeIf { it > 0L }
                ?: currentMatchEvent?.meCreateTime
                ?: (System.currentTimeMillis() / 1000)
            history.time = startTime
        }
    }

    /**
     * Order: the form's name, the event's session name, its race name, the global session name,
     * and last the history's own name. Empty values are skipped; null means none was found.
     */
    private fun resolveParticipantSessionName(history: RTHistoryData? = null): String? {
        sessionName.get()?.takeIf { it.isNotEmpty() }?.let { return it }
        currentMatchEvent?.matchEventInfo?.sessionName?.takeIf { it.isNotEmpty() }?.let { return it }
        currentMatchEvent?.matchEventInfo?.raceName?.takeIf { it.isNotEmpty() }?.let { return it }
        RTAppManager.getInstance().getFunctionData()?.sessionName?.takeIf { it.isNotEmpty() }?.let { return it }
        return history?.sessionName?.takeIf { it.isNotEmpty() }
    }

    /**
     * Stamps the device history with the event's unique id and saves it only when it is
     * displayable, so an empty run is never stored.
     */
    private fun persistParticipantHistoryFromDevice() {
        val device = repository?.getCurDevice() ?: return
        val history = device.curHistory ?: return
        val meUniqueId = currentMatchEvent?.meUniqueId?.takeIf { it.isNotEmpty() } ?: return
        history.historyUniqueId = meUniqueId
        finalizeParticipantHistorySnapshot(history)
        if (isParticipantHistoryDisplayable(history)) {
            repository?.saveHistory(history)
        }
    }

    private fun loadFromMatchEvent() {
        val matchEvent =
            currentMatchEvent ?: return
        matchEvent.rebuildMatchEventInfoFromStoredJson()
        val functionData = matchEvent.matchEventInfo
        // An empty stored session name falls back to the global one.
        if (TextUtils.isEmpty(functionData.sessionName)) {
            sessionName.set(getFunctionData().sessionName)
        } else {
            sessionName.set(functionData.sessionName)
        }
        currentMatchType.set(functionData?.matchType ?: 1)
        reckonType.set(functionData?.matchRule ?: 0)
        // Example: rule 1 with 10 laps shows "10"; rule 0 with a duration of 0 shows an empty
        // field.
        if (functionData?.matchRule == 1) {
            raceDuration.set(functionData.matchLapsCount.toString())
        } else {
            raceDuration.set(functionData.matchDurations.toString())
        }
        if (raceDuration.get().equals("0", ignoreCase = false)) {
            raceDuration.set("")
        }
        endLapTime.set(if (functionData?.endLapTime == 0) "" else functionData.endLapTime.toString())
        countdown.set(if (functionData?.countdown == 0) "" else functionData.countdown.toString())
        minLapTime.set(if (functionData?.minLapTime == 0) "" else functionData.minLapTime.toString())
        trackLength.set(if (functionData != null && functionData.trackLength != 0) functionData.trackLength.toString() else "")
        raceInfo.set(functionData?.raceInfo ?: "")

        // All stored drivers go into the matched list here. loadDrivers, which loadData runs
        // later, splits them again by isMatching.
        matchEvent.rebuildMatchedDriversFromStoredJson()
        matchDriverList.clear()
        matchDriverList.addAll(matchEvent.matchedDrivers)
        matchDrivers.setValue(matchDriverList)
    }

    /**
     * Clears both lists first. A participant sees every stored driver as a matching copy,
     * self-joined first. A host also loads the stored settings into the global data and sets the
     * switch from whether any driver exists.
     */
    fun applyEditorFromScannedMatchData() {
        if (joinedFromQRScan) {
            partRole.set(RTMatchEventCreateActivity.PART_ROLE_TAKE)
        }
        matchDriverList.clear()
        notMatchDriverList.clear()
        if (isParticipantTakeMode()) {
            applyParticipantMatchEventSettingsFromStoredData()
            if (!joinedFromQRScan) {
                restoreParticipantMySelfDriverFromStoredData()
            }
            currentMatchEvent?.matchedDrivers?.let { drivers ->
                matchDriverList.addAll(drivers.map { driver ->
                    driver.copy().also { it.isMatching = true }
                })
            }
            sortMatchDriversWithMySelfFirst()
            matchDrivers.setValue(matchDriverList)
            return
        }
        currentMatchEvent?.rebuildMatchEventInfoFromStoredJson()
        currentMatchEvent?.matchEventInfo?.let(::applyMatchEventFunctionData)
        currentMatchEvent?.rebuildMatchedDriversFromStoredJson()
        if (!currentMatchEvent?.matchedDrivers.isNullOrEmpty()) {
            matchDriverList.addAll(currentMatchEvent!!.matchedDrivers)
            sortMatchDriversWithMySelfFirst()
        }
        // The switch follows whether the stored event has any driver: no drivers leaves it off.
        isMatchPattern = matchDriverList.isNotEmpty()
        isSelect.set(isMatchPattern)
        this.matchDrivers.setValue(matchDriverList)
    }

    /**
     * Copies every rule field into the global function data and stores it. saveRaceConfig,
     * getDefaultSessionName, startRace and the cloud requests later read from there.
     */
    private fun applyMatchEventFunctionData(src: RTAppFunctionData) {
        val functionData = getFunctionData()
        functionData.raceName = src.raceName
        functionData.freeMatchName = src.freeMatchName
        functionData.sessionName = src.sessionName
        functionData.matchType = src.matchType
        functionData.matchRule = src.matchRule
        functionData.matchDurations = src.matchDurations
        functionData.matchLapsCount = src.matchLapsCount
        functionData.endLapTime = src.endLapTime
        functionData.countdown = src.countdown
        functionData.minLapTime = src.minLapTime
        functionData.targetLapTime = src.targetLapTime
        functionData.trackLength = src.trackLength
        functionData.raceInfo = src.raceInfo
        RTAppManager.getInstance().setFunctionData(functionData)
    }

    /**
     * Participants push the event's stored rules into the global data, so the device runs with the
     * event's settings.
     */
    private fun applyParticipantMatchEventSettingsFromStoredData() {
        val matchEvent = currentMatchEvent ?: return
        matchEvent.rebuildMatchEventInfoFromStoredJson()
        matchEvent.matchEventInfo?.let(::applyMatchEventFunctionData)
    }

    /**
     * Keeps matchEventInfoJson in step with the in-memory info. Without an event or info nothing
     * happens.
     */
    private fun persistMatchEventInfoJsonSnapshot() {
        val matchEvent = currentMatchEvent ?: return
        val info = matchEvent.matchEventInfo ?: return
        matchEvent.matchEventInfoJson = Gson().toJson(info)
    }

    /**
     * For each stored self driver, copies a non-empty stored creator onto the live driver with the
     * same car id. It then works out the self flag again for every live driver and sorts
     * self-joined drivers first.
     */
    private fun restoreParticipantMySelfDriverFromStoredData() {
        if (!isParticipantTakeMode()) return
        val matchEvent = currentMatchEvent ?: return
        matchEvent.rebuildMatchedDriversFromStoredJson()
        if (matchEvent.matchedDrivers.isNullOrEmpty()) return
        for (stored in matchEvent.matchedDrivers) {
            if (stored.isMySelfJoin && stored.bindCarId > 0) {
                matchDriverList
                    .firstOrNull { it.bindCarId == stored.bindCarId }
                    ?.let { liveDriver ->
                        // Prefer non-empty creator; do not overwrite live creator with blank.
                        if (!stored.creator.isNullOrEmpty()) {
                            liveDriver.creator = stored.creator
                        }
                        applyParticipantMySelfFlagToDriver(liveDriver, liveDriver.creator)
                    }
            }
        }
        matchDriverList.forEach { driver ->
            applyParticipantMySelfFlagToDriver(driver, driver.creator)
        }
        sortMatchDriversWithMySelfFirst()
    }

    /**
     * Rebuilds the drivers from JSON on each call and returns the first stored self driver with a
     * positive car id, or null when there is none.
     */
    private fun localParticipantMySelfJoinedDriverSnapshot(): RTDriver? {
        if (!isParticipantTakeMode()) return null
        val evt = currentMatchEvent ?: return null
        evt.rebuildMatchedDriversFromStoredJson()
        return currentMatchEvent?.matchedDrivers?.firstOrNull { it.isMySelfJoin && it.bindCarId > 0 }
    }

    /**
     * 参赛者模式下根据创建者与本机（或本地已加入车手）的标识判断是否为本人车手，并写回 isMySelfJoin
     */
    private fun applyParticipantMySelfFlagToDriver(
        driver: RTDriver,
        serverCreator: String? = null,
    ): Boolean {
        // Outside participant mode, and for car ids of 0 or less, the current flag is returned
        // unchanged.
        if (!isParticipantTakeMode()) return driver.isMySelfJoin
        if (driver.bindCarId <= 0) return driver.isMySelfJoin

        // A non-empty server creator wins over the driver's own and is written back onto the
        // driver.
        val creator = serverCreator?.takeIf { it.isNotEmpty() } ?: driver.creator
        if (!creator.isNullOrEmpty()) driver.creator = creator
        val resolvedCreator = creator ?: ""
        val deviceUUID = getDeviceUUID()
        val localSelf = localParticipantMySelfJoinedDriverSnapshot()
        val localSelfCarId = localSelf?.bindCarId
        val selfUUID = localSelf?.creator?.takeIf { it.isNotEmpty() } ?: deviceUUID

        // With a stored self snapshot, only its car id with a matching creator counts. Without
        // one, a creator equal to this device counts; otherwise the old flag stays. Example:
        // snapshot car 5 by U; car 8 by U gives false and car 5 by U gives true.
        val isSelf = when {
            localSelfCarId != null && localSelfCarId > 0 -> {
                driver.bindCarId == localSelfCarId &&
                        selfUUID.isNotEmpty() &&
                        resolvedCreator.isNotEmpty() &&
                        selfUUID == resolvedCreator
            }
            resolvedCreator.isNotEmpty() && resolvedCreator == deviceUUID -> true
            else -> driver.isMySelfJoin
        }
        driver.isMySelfJoin = isSelf
        return isSelf
    }

    /**
     * After the pass over every driver, the stored snapshot is applied again, which also sorts
     * self-joined drivers first.
     */
    private fun applyParticipantMySelfFlagsToMatchDriverList() {
        if (!isParticipantTakeMode()) return
        matchDriverList.forEach { applyParticipantMySelfFlagToDriver(it, it.creator) }
        restoreParticipantMySelfDriverFromStoredData()
    }

    fun applyParticipantMySelfFlagForDisplay(driver: RTDriver) {
        if (!isParticipantTakeMode()) return
        applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    private fun isParticipantOwnDriver(driver: RTDriver?): Boolean {
        if (!isParticipantTakeMode()) return false
        if (driver == null || driver.bindCarId <= 0) return false
        return applyParticipantMySelfFlagToDriver(driver, driver.creator)
    }

    /**
     * For an own driver in participant mode, forces matching, removes the car id from the
     * unmatched list and adds the driver to the matched list if it is missing there.
     */
    private fun ensureParticipantOwnDriverMatching(driver: RTDriver) {
        if (!isParticipantOwnDriver(driver)) return
        driver.isMatching = true
        notMatchDriverList.removeAll { it.bindCarId == driver.bindCarId }
        if (matchDriverList.none { it.bindCarId == driver.bindCarId }) {
            matchDriverList.add(driver)
        }
    }

    /**
     * An own participant driver is always enabled. Any other driver is enabled only while the
     * switch is on and the driver is matching.
     */
    private fun raceEnableForDriver(driver: RTDriver): Int {
        if (isParticipantOwnDriver(driver)) return 1
        return if (pageParticipantSwitchOn && driver.isMatching) 1 else 0
    }

    /**
     * Two-digit car ids of the matched drivers: 7 becomes "07" and 123 stays "123". An empty list
     * is sent while the switch is off.
     */
    private fun participantCarIdsForGroupUpdate(): List<String> {
        if (!pageParticipantSwitchOn) return emptyList()
        return matchDriverList.map { String.format("%02d", it.bindCarId) }
    }

    /**
     * Unmatched drivers are included too, each with its own raceEnable, so the server gets the
     * full roster. A missing creator becomes this device's UUID.
     */
    private fun buildCreateRaceDriverBeans(): List<RaceDriverBean> {
        return collectAllLocalDrivers().map { driver ->
            RaceDriverBean().apply {
                carId = String.format("%02d", driver.bindCarId)
                driverName = driver.driverName
                creator = driver.creator ?: getDeviceUUID()
                raceEnable = raceEnableForDriver(driver)
            }
        }
    }

    /**
     * Runs only for a host draft without a raceId. An empty, unsaved draft takes copies of every
     * global driver. Otherwise only global drivers whose car ids are not yet present are added.
     * Example: local 3 and 5 with global 3 and 7 adds only 7.
     */
    private fun mergeHostDraftDriversFromGlobalIfNeeded() {
        if (isParticipantTakeMode()) return
        if (!getRaceIdFromCurrentMatch().isNullOrEmpty()) return

        val globalDrivers = RTAppManager.getInstance().getAllDrivers()
        val hadLocalDrivers = collectAllLocalDrivers().isNotEmpty()
        val savedMatchEvent = isMatchEventPersisted()

        if (!hadLocalDrivers && !savedMatchEvent) {
            if (globalDrivers.isEmpty()) return
            matchDriverList.clear()
            notMatchDriverList.clear()
            globalDrivers.forEach { driver ->
                val copy = driver.copy()
                if (copy.isMatching) matchDriverList.add(copy)
                else notMatchDriverList.add(copy)
            }
        } else {
            // No global drivers, or nothing new among them, leaves the lists and the event
            // untouched apart from the count.
            if (globalDrivers.isEmpty()) {
                refreshMatchedDriverCount()
                return
            }
            val existingBindIds = collectAllLocalDrivers().map { it.bindCarId }.toSet()
            var logicallyChanged = false
            globalDrivers.forEach { driver ->
                if (driver.bindCarId !in existingBindIds) {
                    val copy = driver.copy()
                    if (copy.isMatching) matchDriverList.add(copy)
                    else notMatchDriverList.add(copy)
                    logicallyChanged = true
                }
            }
            if (!logicallyChanged) {
                refreshMatchedDriverCount()
                return
            }
        }

        // Only when a driver was added are the event, the order, the count and the views updated.
        syncAllDriversToMatchEvent()
        sortMatchDriversWithMySelfFirst()
        refreshMatchedDriverCount()
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
        }
        Log.d(
            TAG,
            "mergeHostDraftDriversFromGlobalIfNeeded: persisted=$savedMatchEvent global=${globalDrivers.size} match=${matchDriverList.size} notMatch=${notMatchDriverList.size}"
        )
    }

    /**
     * Fills the form from the global function data. It is used when there is no stored event, or
     * for a fresh scan.
     */
    private fun loadRaceConfig() {
        val functionData = getFunctionData()
        currentMatchType.set(if (functionData.matchType == 2) 2 else 1)
        reckonType.set(functionData.matchRule)
        if (functionData.matchRule == 1) {
            raceDuration.set(functionData.matchLapsCount.toString())
        } else {
            raceDuration.set(functionData.matchDurations.toString())
        }

        if (raceDuration.get().equals("0")) {
            raceDuration.set("")
        }

        endLapTime.set(if (functionData.endLapTime == 0) "" else functionData.endLapTime.toString())
        countdown.set(if (functionData.countdown == 0) "" else functionData.countdown.toString())
        minLapTime.set(if (functionData.minLapTime == 0) "" else functionData.minLapTime.toString())
        trackLength.set(if (functionData.trackLength == 0) "" else functionData.trackLength.toString())

        raceInfo.set(functionData.raceInfo ?: "")
        // The session name is the global one when it is set, otherwise the default name for the
        // type; the event's own name is not used here.
        sessionName.set(getDefaultSessionName())
    }

    /**
     * 默认会话名称：
     * Qualifying Parttern Session（练习）
     * Race Parttern Session（比赛）
     */
    private fun getDefaultSessionName(): String {
        val functionData = getFunctionData()
        if (functionData.sessionName.isNotEmpty()) {
            return functionData.sessionName
        }
        // A null type is treated as 1.
        return when (currentMatchType.get() ?: 1) {
            1 -> {
                getString(R.string.qualifying_parttern) + " " + getString(R.string.session)
            }

            2 -> {
                getString(R.string.race_parttern) + " " + getString(R.string.session)
            }

            else -> {
                getString(R.string.qualifying_parttern) + " " + getString(R.string.session)
            }
        }
    }

    /**
     * 加载匹配赛制状态
     */
    private fun loadMatchPattern() {
        // A participant turns the switch on only when the stored event has drivers. A host uses
        // the repository setting, and false when the repository is missing.
        isMatchPattern = if (isParticipantTakeMode()) {
            !currentMatchEvent?.matchedDrivers.isNullOrEmpty()
        } else {
            getRepository()?.matchPattern ?: false
        }
        isSelect.set(isMatchPattern)
        // Overwrites the value that initData set, so the loaded state wins.
        pageParticipantSwitchOn = isMatchPattern
    }

    /**
     * 加载车手数据
     */
    private fun loadDrivers() {
        // WebSocket 正在刷新时不重新加载
        if (isWebSocketUpdating) return

        // A participant list that is already filled, for example by
        // applyEditorFromScannedMatchData, is kept as it is.
        if (isParticipantTakeMode() && matchDriverList.isNotEmpty()) {
            return
        }
        matchDriverList.clear()
        notMatchDriverList.clear()

        if (currentMatchEvent != null) {
            currentMatchEvent!!.rebuildMatchedDriversFromStoredJson()
            val allDrivers = currentMatchEvent!!.matchedDrivers
            // The lists hold copies, split by isMatching, so changing them does not alter the
            // event's stored drivers until a sync writes the lists back.
            if (allDrivers != null && allDrivers.isNotEmpty()) {
                allDrivers.forEach { driver ->
                    val driverCopy = driver.copy()
                    if (driverCopy.isMatching) {
                        matchDriverList.add(driverCopy)
                    } else {
                        notMatchDriverList.add(driverCopy)
                    }
                }
            }
        } else {
            Log.w(TAG, "loadDrivers: currentMatchEvent is null, drivers list empty")
        }

        sortMatchDriversWithMySelfFirst()

        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
        }
    }

    /**
     * Keyed by car id. An unmatched entry replaces a matched one with the same id but keeps the
     * first position, because a LinkedHashMap keeps insertion order when a key is put again.
     * Example: matched [3, 5] and unmatched [5, 9] give 3, 5 (the unmatched one), 9.
     */
    private fun collectAllLocalDrivers(): List<RTDriver> {
        val byBindCarId = linkedMapOf<Int, RTDriver>()
        matchDriverList.forEach { byBindCarId[it.bindCarId] = it }
        notMatchDriverList.forEach { byBindCarId[it.bindCarId] = it }
        return byBindCarId.values.toList()
    }

    /**
     * 将本地全名单（含未匹配车手）写回 currentMatchEvent 及其 JSON。
     */
    private fun syncAllDriversToMatchEvent() {
        // Copies are stored, so later edits of the live lists do not change the event until the
        // next sync.
        val allDrivers = collectAllLocalDrivers().map { it.copy() }.toMutableList()
        currentMatchEvent?.apply {
            matchedDrivers = allDrivers
        }
        currentMatchEvent?.apply {
            matchedDriversJson = Gson().toJson(allDrivers)
        }
    }

    /**
     * Self-joined drivers come first, and each group is ordered by car id: self 8, other 3 and
     * self 5 become 5, 8, 3. The sort runs inside runMain and then posts the list.
     */
    private fun sortMatchDriversWithMySelfFirst() {
        runMain {
            val compareByMySelf: Comparator<RTDriver> = compareByDescending { it.isMySelfJoin }
            matchDriverList.sortWith(compareByMySelf.thenBy { it.bindCarId })
            matchDrivers.value = matchDriverList
        }
    }

    /**
     * 保存赛制配置到AppManager
     */
    fun saveRaceConfig() {
        // Participants never write the global rules, so the settings they got from the event are
        // kept.
        if (isParticipantTakeMode()) return
        val functionData = getFunctionData()
        functionData.matchType = currentMatchType.get() ?: 1
        functionData.matchRule = reckonType.get() ?: 0

        // Only the field for the current rule is written; the other one keeps its previous value.
        // Switching rules therefore shows the value stored for that rule. Example: "abc" as
        // duration saves 0.
        if (functionData.matchRule == 0) {
            functionData.matchDurations = raceDuration.get()?.toIntOrNull() ?: 0
        } else {
            functionData.matchLapsCount = raceDuration.get()?.toIntOrNull() ?: 0
        }

        functionData.endLapTime = endLapTime.get()?.toIntOrNull() ?: 0
        functionData.countdown = countdown.get()?.toIntOrNull() ?: 0
        functionData.minLapTime = minLapTime.get()?.toIntOrNull() ?: 0
        functionData.trackLength = trackLength.get()?.toIntOrNull() ?: 0
        functionData.raceInfo = raceInfo.get() ?: ""
        functionData.sessionName = sessionName.get()

        RTAppManager.getInstance().setFunctionData(functionData)
    }

    /**
     * 设置匹配规则
     */
    fun setMatchRule(rule: Int) {
        // Writes the rule to the form and the global data, shows the stored laps or duration for
        // that rule, then saves and syncs.
        reckonType.set(rule)

        val functionData = getFunctionData()
        functionData.matchRule = rule
        RTAppManager.getInstance().setFunctionData(functionData)

        if (rule == 1) {
            raceDuration.set(functionData.matchLapsCount.toString())
        } else {
            raceDuration.set(functionData.matchDurations.toString())
        }
        if (raceDuration.get().equals("0")) {
            raceDuration.set("")
        }
        persistMatchSettingChangeLocallyAndSyncCloudIfShared()
    }

    /**
     * 本地持久化赛制信息；拥有者且赛事已分享时同步云端赛事组信息。
     */
    fun persistMatchSettingChangeLocallyAndSyncCloudIfShared() {
        // 1. 始终先保存本地配置到RTAppManager
        RTAppManager.getInstance().saveFunctionData()

        // 2. 如果是拥有者且赛事已分享，再同步到服务器
        syncCloudGroupSettingsIfNeeded()
    }

    /**
     * 同步云端赛事组信息
     */
    private fun syncCloudGroupSettingsIfNeeded() {
        // 只有拥有者且分享状态下才同步到云端群组
        if (partRole.get() == RTMatchEventCreateActivity.PART_ROLE_HOST && currentMatchEvent?.isShare == true) {
            // The check here uses partRole alone. updateGroupInfo checks isParticipantTakeMode
            // again before it sends anything.
            updateGroupInfo("update")
        }
    }

    /**
     * 更新车手匹配状态（已匹配/未匹配切换）
     */
    fun updateDriverMatching(driver: RTDriver, isMatching: Boolean) {
        // Nothing changes while the switch is off, in participant mode, or when the driver is
        // already in the requested state.
        if (!pageParticipantSwitchOn) {
            return
        }
        if (isParticipantTakeMode()) {
            return
        }
        if (driver.isMatching == isMatching) return

        // A driver moved to matched whose car id the server does not hold is sent as join; every
        // other change is sent as update. Example: car 4, missing from serverDriverCarIds and
        // moved to matched, sends join.
        val oldAction = if (isMatching && !serverDriverCarIds.contains(driver.bindCarId)) "join" else "update"

        if (isMatching) {
            // 从未匹配移到已匹配：已在已匹配列表中则不再重复添加
            notMatchDriverList.removeAll { it.bindCarId == driver.bindCarId }
            if (matchDriverList.none { it.bindCarId == driver.bindCarId }) {
                driver.isMatching = true
                matchDriverList.add(driver)
                sortMatchDriversWithMySelfFirst()
            }
        } else {
            // 从已匹配移到未匹配
            matchDriverList.removeAll { it.bindCarId == driver.bindCarId }
            if (notMatchDriverList.none { it.bindCarId == driver.bindCarId }) {
                driver.isMatching = false
                notMatchDriverList.add(driver)
            }
        }

        val raceEnable = if (isMatching) 1 else 0
        // Only shared events talk to the cloud. The group is sent again so its car id list follows
        // the change.
        if (currentMatchEvent?.isShare == true) {
            syncDriverToCloud(driver, oldAction, raceEnable)
            syncGroupDriversToCloudIfNeeded()
        }
        
        // 同步所有车手数据到 MatchEventData
        syncAllDriversToMatchEvent()
        
        // 仅当比赛事件已持久化时才保存到本地
        if (isMatchEventPersisted()) {
            // Writes to the repository only for an event that is already stored, so a toggle on a
            // draft does not create a row.
            getRepository()?.saveMatchEvent(currentMatchEvent!!)
        }
        
        // 刷新 UI（从已匹配移到未匹配，或反之）
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
        }
    }

    /**
     * 删除车手
     * @param syncToCloud 是否同步删除操作到云端，默认为 true
     */
    fun deleteDriver(driver: RTDriver, syncToCloud: Boolean = true) {
        // Drivers without a positive car id are never deleted.
        if (driver.bindCarId <= 0) {
            return
        }
        // A participant may delete only its own driver. A host needs the switch on, and
        // canDeleteDriver checks the same switch again in host mode.
        val participantTakeMode = isParticipantTakeMode()
        if (participantTakeMode) {
            if (!applyParticipantMySelfFlagToDriver(driver, driver.creator)) {
                Log.w("RTMatchEventCreateViewModel", "deleteDriver: not my self participant driver, skip delete")
                return
            }
        } else {
            if (!pageParticipantSwitchOn) {
                Log.w("RTMatchEventCreateViewModel", "deleteDriver: pageParticipantSwitchOn is false, skip delete")
                return
            }
            if (!canDeleteDriver(driver)) {
                Log.w("RTMatchEventCreateViewModel", "deleteDriver: canDeleteDriver is false, skip delete")
                return
            }
        }

        // The participant's cache drops the own driver before the lists do, so
        // hasParticipantEverCreatedOwnDriver turns false and the join entry can show again.
        if (participantTakeMode) {
            removeParticipantMySelfDriverFromLocalCache(driver.bindCarId)
        }

        val shouldSyncToCloud = syncToCloud && currentMatchEvent?.isShare == true

        // A copy keeps the name and creator for the delete request after the driver has been
        // removed from the lists.
        val deletedDriverCopy = driver.copy()

        // The car id is marked as pending before the lists change, so a socket echo that arrives
        // before the delete response does not add the driver back.
        if (shouldSyncToCloud) {
            pendingDeleteCarIds.add(driver.bindCarId)
        }

        matchDriverList.removeAll { it.bindCarId == driver.bindCarId }
        notMatchDriverList.removeAll { it.bindCarId == driver.bindCarId }

        // The driver is also removed from the event's stored drivers, and the JSON is written
        // again.
        currentMatchEvent?.matchedDrivers?.removeAll { it.bindCarId == driver.bindCarId }
        currentMatchEvent?.matchedDriversJson = Gson().toJson(currentMatchEvent?.matchedDrivers)

        if (isMatchEventPersisted()) {
            getRepository()?.saveMatchEvent(currentMatchEvent!!)
        }

        sortMatchDriversWithMySelfFirst()

        // Participants get new list instances; hosts get the backing lists.
        runMain {
            if (participantTakeMode) {
                matchDrivers.value = ArrayList(matchDriverList)
                notMatchDrivers.value = ArrayList(notMatchDriverList)
            } else {
                matchDrivers.value = matchDriverList
                notMatchDrivers.value = notMatchDriverList
            }
            refreshJoinMatchButtonVisibility.call()
        }

        // The request is sent last, after the local state already shows the driver as gone.
        if (shouldSyncToCloud) {
            syncDriverToCloud(deletedDriverCopy, "delete", 0)
        }
    }

    /**
     * 保存车手（添加或更新）
     */
    fun saveDriver(originalDriver: RTDriver?, driverName: String, carIdStr: String) {
        // Blank and whitespace-only names are ignored without any message.
        val name = driverName.trim()
        if (name.isEmpty()) return
        
        // 解析车号（允许为空）
        val carId = carIdStr.toIntOrNull()
        
        // 编辑时车号锁定或车号无效则沿用原车号；新增时车号无效则提示失败
        val finalCarId = if (originalDriver != null) {
            // shouldLockCarIdWhenEditing returns true for any driver that is not null, so an edit
            // keeps the original car id whatever was typed.
            if (shouldLockCarIdWhenEditing(originalDriver)) {
                originalDriver.bindCarId
            } else {
                (carId ?: -1).takeIf { it != -1 } ?: originalDriver.bindCarId
            }
        } else {
            // A new driver needs a car id that parses. "abc" or "-1" shows the failure toast and
            // nothing is added.
            if (carId == null || carId == -1) {
                toast(getString(com.lorririx.library.R.string.code_failure))
                return
            }
            carId
        }
        
        // 检查车号是否已被使用（检查所有车手）
        val existingDriver = (matchDriverList + notMatchDriverList).firstOrNull { 
            it.bindCarId == finalCarId && it != originalDriver
        }
        // Car ids are unique across both lists. A duplicate posts the existing driver's name and
        // the two-digit id, for example "07" for car 7, and stops the save.
        if (existingDriver != null) {
            // 车号重复时通知页面
            carIdDuplicated.value =
                Pair(existingDriver.driverName, String.format("%02d", finalCarId))
            return
        }
        
        // 当前比赛事件不存在时补建
        if (currentMatchEvent == null) {
            // A missing event is created so the driver has an event to be stored in.
            val newMatchEvent = RTMatchEventData().apply {
                meUniqueId = getRepository()?.generateMeUniqueId() ?: ""
                meCreateTime = System.currentTimeMillis() / 1000
            }
            currentMatchEvent = newMatchEvent
        }
        
        if (originalDriver != null) {
            // The edit permission is checked only after the duplicate check and after the event
            // has been created.
            if (!canEditDriver(originalDriver)) {
                Log.w("RTMatchEventCreateViewModel", "saveDriver: 无编辑权限")
                return
            }
            // 更新现有车手
            val oldCarId = originalDriver.bindCarId
            // 更新车手名称和车号
            originalDriver.driverName = name
            // 车号锁定时保留原车号，否则使用新车号
            if (shouldLockCarIdWhenEditing(originalDriver)) {
                originalDriver.bindCarId = oldCarId
            } else {
                originalDriver.bindCarId = finalCarId
            }
            // A participant's own driver is forced back to matching after an edit.
            ensureParticipantOwnDriverMatching(originalDriver)
            // With the car id locked, the change is sent as a plain update. Otherwise
            // syncMatchPlayerForDriver chooses join or update and may send the old car id.
            if (currentMatchEvent?.isShare == true) {
                val raceEnable = raceEnableForDriver(originalDriver)
                if (shouldLockCarIdWhenEditing(originalDriver)) {
                    syncDriverToCloud(originalDriver, "update", raceEnable)
                } else {
                    syncMatchPlayerForDriver(originalDriver, oldCarId, raceEnable)
                }
            }
            
            // 同步所有车手数据到 MatchEventData
            syncAllDriversToMatchEvent()
            saveMatchEvent()
        } else {
            // 添加新车手，默认加入到已匹配列表
            val newDriver = RTDriver().apply {
                this.driverName = name
                bindCarId = finalCarId
                isMatching = true
                creator = getDeviceUUID()
                isMySelfJoin = isParticipantTakeMode()
            }
            matchDriverList.add(newDriver)
            // A participant's new driver is its own, so it is also written to the self cache.
            if (isParticipantTakeMode()) {
                saveParticipantMySelfDriversToCache(listOf(newDriver))
            }
            // A new driver is sent as join, and then the group's car id list is sent again.
            if (currentMatchEvent?.isShare == true) {
                syncDriverToCloud(newDriver, "join", raceEnableForDriver(newDriver))
                syncGroupDriversToCloudIfNeeded()
            }
            
            // 同步所有车手数据到 MatchEventData
            syncAllDriversToMatchEvent()
            saveMatchEvent()
        }
        
        sortMatchDriversWithMySelfFirst()
        
        // 刷新 UI
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
            refreshJoinMatchButtonVisibility.call()
        }
    }

    /** 同步车手到云端；车号变更且服务器已有旧车号时携带旧车号 */
    private fun syncMatchPlayerForDriver(driver: RTDriver, previousCarId: Int, raceEnable: Int) {
        if (driver.bindCarId <= 0) return

        // A change counts only when the previous id is positive. Example: previous 5, new 9, and
        // the server holds 5: car 5 is dropped locally and marked as a pending delete, and the
        // request is an update that carries oldCarId 5.
        val carIdChanged = previousCarId > 0 && previousCarId != driver.bindCarId
        val serverHadPrevious = serverDriverCarIds.contains(previousCarId)

        if (carIdChanged) {
            matchDriverList.removeAll { it.bindCarId == previousCarId }
            notMatchDriverList.removeAll { it.bindCarId == previousCarId }
            serverDriverCarIds.remove(previousCarId)
            if (serverHadPrevious) {
                pendingDeleteCarIds.add(previousCarId)
            }
        }

        val action = when {
            // When the old id is not on the server, the new id is sent as join. Without an id
            // change, an enabled driver the server lacks is sent as join, and all other cases use
            // joinOrUpdateActionForDriver.
            carIdChanged -> if (serverHadPrevious) "update" else addOrJoinActionForCurrentRole()
            raceEnable == 1 && !serverDriverCarIds.contains(driver.bindCarId) -> addOrJoinActionForCurrentRole()
            else -> joinOrUpdateActionForDriver(driver)
        }

        syncDriverToCloud(
            driver,
            action,
            raceEnable,
            oldCarId = if (carIdChanged && serverHadPrevious) previousCarId else null
        )
        // Only a car id change sends the group list again.
        if (carIdChanged) {
            syncGroupDriversToCloudIfNeeded()
        }
    }

    /**
     * Returns join for every role.
     */
    private fun addOrJoinActionForCurrentRole(): String {
        return "join"
    }

    /**
     * For shared events and participants, an empty server set means join; otherwise the action is
     * join or update depending on whether the server holds the car id. Example: server {3, 5}: car
     * 5 gives update and car 7 gives join.
     */
    private fun joinOrUpdateActionForDriver(driver: RTDriver): String {
        if (driver.bindCarId <= 0) return "join"
        if (currentMatchEvent?.isShare == true || isParticipantTakeMode()) {
            if (serverDriverCarIds.isEmpty()) return "join"
            return if (serverDriverCarIds.contains(driver.bindCarId)) "update" else "join"
        }
        return addOrJoinActionForCurrentRole()
    }

    private fun syncDriverToCloud(
        driver: RTDriver,
        action: String,
        raceEnable: Int
    ) {
        syncDriverToCloud(driver, action, raceEnable, null)
    }

    private fun syncDriverToCloud(
        driver: RTDriver,
        action: String,
        raceEnable: Int,
        oldCarId: Int?
    ) {
        // Without a raceId, from the event or from its QR string, nothing is sent.
        val raceId = getRaceIdFromCurrentMatch() ?: return
        val carId = driver.bindCarId
        // Deletes take their own request path, whose callback also clears the pending mark on
        // failure.
        if (action == "delete") {
            syncDriverDeleteRequest(driver, raceId, carId)
            return
        }
        val driverData = DriversRequestBean().apply {
            this.raceId = raceId
            this.carId = String.format("%02d", driver.bindCarId)
            this.driverName = driver.driverName
            // Add and join always carry this device as creator; other actions keep the existing
            // creator.
            this.creator = resolveCreatorForEditMatchPlayer(driver, action)
            this.action = action
            this.raceEnable = raceEnable
        }

        // On success the callback applies the sent driver back through
        // applyCloudDriverFromWebSocket. A failure leaves the local state as it is.
        RTRaceRequest.editMatchPlayerWithParams(
            driverData,
            SyncDriverToCloudCallback(action, this, driver, oldCarId, raceEnable)
        )
    }

    private fun syncDriverDeleteRequest(driver: RTDriver, raceId: String, carId: Int) {
        val driverData = DriversRequestBean().apply {
            this.raceId = raceId
            this.carId = String.format("%02d", driver.bindCarId)
            this.driverName = driver.driverName
            this.creator = resolveCreatorForEditMatchPlayer(driver, "delete")
            this.action = "delete"
            this.raceEnable = 0
        }

        RTRaceRequest.editMatchPlayerWithParams(driverData, object : RTRaceRequest.RaceCallback<Void> {
            // On success the car id leaves both sets, the group is sent again, and the delete is
            // applied once more so the event's stored drivers lose it too.
            override fun onSuccess(code: Int, data: Void?) {
                serverDriverCarIds.remove(carId)
                pendingDeleteCarIds.remove(carId)
                syncGroupDriversToCloudIfNeeded()
                runMain {
                    applyCloudDriverFromWebSocket(driver, "delete", false)
                }
            }

            // On failure only the pending mark is cleared. The driver stays removed locally, and a
            // later socket update may bring it back.
            override fun onFailure(code: Int, message: String) {
                pendingDeleteCarIds.remove(carId)
                Log.e(
                    "RTMatchEventCreateViewModel",
                    "syncDriverDeleteRequest failed: carId=$carId msg=$message"
                )
            }
        })
    }

    /** Driver 编辑请求回调（编辑、删除统一处理） */
    private class SyncDriverToCloudCallback(
        private val action: String,
        private val viewModel: RTMatchEventCreateViewModel,
        private val driver: RTDriver,
        private val oldCarId: Int?,
        private val raceEnable: Int
    ) : RTRaceRequest.RaceCallback<Void> {
        override fun onSuccess(code: Int, data: Void?) {
            // Join and update record the new car id, drop the old one and send the group again.
            // Delete clears the id from both sets.
            if (action == "join" || action == "update") {
                viewModel.serverDriverCarIds.add(driver.bindCarId)
                if (oldCarId != null && oldCarId != driver.bindCarId) {
                    viewModel.serverDriverCarIds.remove(oldCarId)
                }
                viewModel.syncGroupDriversToCloudIfNeeded()
            } else if (action == "delete") {
                viewModel.serverDriverCarIds.remove(driver.bindCarId)
                viewModel.pendingDeleteCarIds.remove(driver.bindCarId)
                viewModel.syncGroupDriversToCloudIfNeeded()
            }
            // The sent driver is then applied as if it came from the socket, with raceEnable as a
            // boolean and the old car id to remove.
            viewModel.runMain {
                viewModel.applyCloudDriverFromWebSocket(
                    driver,
                    action,
                    raceEnable == 1,
                    oldCarId
                )
            }
        }

        override fun onFailure(code: Int, message: String) {
            // 失败时不回滚本地已操作的状态
        }
    }

    /**
     * 房主分享的比赛：将当前规则和选手列表同步到云端分组
     */
    private fun syncGroupDriversToCloudIfNeeded() {
        // Runs for hosts only, for a shared event with a raceId. The group name falls back to the
        // default name for the type when the session name is empty.
        if (isParticipantTakeMode()) return
        val matchEvent = currentMatchEvent
        if (matchEvent == null || !matchEvent.isShare) return
        val sharedRaceId = getRaceIdFromCurrentMatch()
        if (sharedRaceId.isNullOrEmpty()) return
        val functionData = getFunctionData()
        val groupName = if (functionData.matchType == 1) {
            functionData.sessionName?.takeIf { it.isNotEmpty() }
                ?: (getString(com.lorririx.library.R.string.qualifying_parttern) + " " +
                        getString(com.lorririx.library.R.string.session))
        } else {
            functionData.sessionName?.takeIf { it.isNotEmpty() }
                ?: (getString(com.lorririx.library.R.string.race_parttern) + " " +
                        getString(com.lorririx.library.R.string.session))
        }
        // The single duration field carries laps for rule 1 and the duration otherwise; for
        // example, rule 1 with 10 laps sends duration 10.
        val ruleDuration = if (functionData.matchRule == 1) functionData.matchLapsCount else functionData.matchDurations
        val gameRule = RaceGameRuleBean().apply {
            raceMode = functionData.matchRule
            raceType = functionData.matchType
            trackLength = functionData.trackLength
            duration = ruleDuration
            countdown = functionData.countdown
            endLapTime = functionData.endLapTime
            minLapTime = functionData.minLapTime
            raceInfo = functionData.raceInfo ?: ""
        }
        val carIds = participantCarIdsForGroupUpdate()
        val updateRequest = UpdateGroupRequestBean().apply {
            action = "update"
            raceId = sharedRaceId
            // The event has a single group with id "01", the same id used for status and group
            // updates elsewhere in this class.
            groupId = "01"
            this.groupName = groupName
            this.gameRule = gameRule
            drivers = carIds
        }
        // Sent without a callback, so a failed update is not reported.
        getRepository()?.updateGroup(updateRequest, null)
    }

    /**
     * 将服务端/WebSocket 同步过来的单条选手应用到本地 UI。
     * @param replacedCarId 若不为空、大于 0 且不同于当前 carId，则先移除该 carId 的选手
     */
    internal fun applyCloudDriverFromWebSocket(
        serverDriver: RTDriver,
        action: String,
        raceEnable: Boolean,
        replacedCarId: Int? = null
    ) {
        val carId = serverDriver.bindCarId
        val isDeleteAction = action == "delete"
        // A non-delete update for a car id whose delete is still running is dropped, so it cannot
        // bring back a driver the user just removed.
        if (!isDeleteAction && pendingDeleteCarIds.contains(carId)) {
            Log.d(TAG, "applyCloudDriverFromWebSocket: skip pending delete carId=$carId")
            return
        }
        // When a car id was changed, the entry with the old id leaves both lists first.
        if (replacedCarId != null && replacedCarId > 0 && replacedCarId != carId) {
            matchDriverList.removeAll { it.bindCarId == replacedCarId }
            notMatchDriverList.removeAll { it.bindCarId == replacedCarId }
        }
        // This copy is used for the self-flag check and, on delete, for the own-driver cache
        // check.
        val cloudDriver = RTDriver().apply {
            bindCarId = carId
            driverName = serverDriver.driverName
            creator = serverDriver.creator
            isMySelfJoin = serverDriver.isMySelfJoin
        }
        applyParticipantMySelfFlagToDriver(cloudDriver, serverDriver.creator)

        // Participants show enabled drivers only. A delete or a disabled driver leaves both lists;
        // only a delete also removes it from the event's stored drivers.
        if (isParticipantTakeMode()) {
            if (isDeleteAction || !shouldDisplayDriverForParticipant(raceEnable)) {
                matchDriverList.removeAll { it.bindCarId == carId }
                notMatchDriverList.removeAll { it.bindCarId == carId }
                if (isDeleteAction) {
                    currentMatchEvent?.matchedDrivers?.removeAll { it.bindCarId == carId }
                }
            } else {
                // An existing entry keeps its name when the server sends none, and never loses a
                // self flag it already has.
                notMatchDriverList.removeAll { it.bindCarId == carId }
                val existingMatch = matchDriverList.firstOrNull { it.bindCarId == carId }
                if (existingMatch != null) {
                    if (serverDriver.driverName.isNotEmpty()) {
                        existingMatch.driverName = serverDriver.driverName
                    }
                    existingMatch.isMatching = true
                    if (serverDriver.isMySelfJoin) {
                        existingMatch.isMySelfJoin = true
                    }
                    if (!serverDriver.creator.isNullOrEmpty()) {
                        existingMatch.creator = serverDriver.creator
                    }
                } else {
                    matchDriverList.add(RTDriver().apply {
                        bindCarId = carId
                        driverName = serverDriver.driverName.ifEmpty {
                            RTDriver.defaultDriverName(carId)
                        }
                        isMatching = true
                        isMySelfJoin = serverDriver.isMySelfJoin
                        creator = serverDriver.creator
                    })
                }
            }
        } else {
            // Hosts remove a deleted car id from both lists and from the stored drivers.
            if (isDeleteAction) {
                matchDriverList.removeAll { it.bindCarId == carId }
                notMatchDriverList.removeAll { it.bindCarId == carId }
                currentMatchEvent?.matchedDrivers?.removeAll { it.bindCarId == carId }
            } else if (raceEnable) {
                notMatchDriverList.removeAll { it.bindCarId == carId }
                val existingMatch = matchDriverList.firstOrNull { it.bindCarId == carId }
                if (existingMatch != null) {
                    if (serverDriver.driverName.isNotEmpty()) {
                        existingMatch.driverName = serverDriver.driverName
                    }
                    existingMatch.isMatching = true
                    if (serverDriver.isMySelfJoin) {
                        existingMatch.isMySelfJoin = true
                    }
                    if (!serverDriver.creator.isNullOrEmpty()) {
                        existingMatch.creator = serverDriver.creator
                    }
                } else {
                    matchDriverList.add(RTDriver().apply {
                        bindCarId = carId
                        driverName = serverDriver.driverName.ifEmpty {
                            RTDriver.defaultDriverName(carId)
                        }
                        isMatching = true
                        isMySelfJoin = serverDriver.isMySelfJoin
                        creator = serverDriver.creator
                    })
                }
            } else {
                // A disabled driver moves to the unmatched list. An existing unmatched entry only
                // takes a new non-empty name.
                matchDriverList.removeAll { it.bindCarId == carId }
                val existing = notMatchDriverList.firstOrNull { it.bindCarId == carId }
                if (existing == null) {
                    notMatchDriverList.add(RTDriver().apply {
                        bindCarId = carId
                        driverName = serverDriver.driverName.ifEmpty {
                            RTDriver.defaultDriverName(carId)
                        }
                        isMatching = false
                        isMySelfJoin = serverDriver.isMySelfJoin
                        creator = serverDriver.creator
                    })
                } else if (serverDriver.driverName.isNotEmpty()) {
                    existing.driverName = serverDriver.driverName
                }
            }
        }

        // Host and local mode store a copy of the full driver list (matched and unmatched) and its
        // JSON on the event. It is written to the repository only if the event is already
        // persisted, so an unsaved event is not created by a push.
        if (!isParticipantTakeMode() && currentMatchEvent != null) {
            val matchedList = collectAllLocalDrivers().map { it.copy() }.toMutableList()
            currentMatchEvent?.matchedDrivers = matchedList
            currentMatchEvent?.matchedDriversJson = Gson().toJson(matchedList)
            if (isMatchEventPersisted()) {
                getRepository()?.saveMatchEvent(currentMatchEvent!!)
            }
            // After a delete on a cloud-backed event, the group's car id list is sent again.
            if (isDeleteAction && usesCloudDriverListForMatchUI()) {
                syncGroupDriversToCloudIfNeeded()
            }
            sortMatchDriversWithMySelfFirst()
            runMain {
                matchDrivers.value = matchDriverList
                notMatchDrivers.value = notMatchDriverList
                refreshJoinMatchButtonVisibility.call()
            }
        } else if (isParticipantTakeMode() && currentMatchEvent != null) {
            // Participants remove the own car id from the cache on a delete that matches it, and
            // keep an own driver in the cache when the host disabled it.
            if (isDeleteAction && shouldClearParticipantOwnDriverCacheOnDelete(carId, serverDriver, cloudDriver)) {
                removeParticipantMySelfDriverFromLocalCache(carId)
            } else if (!isDeleteAction && !raceEnable) {
                cacheParticipantMySelfDriverWhenDisabledByHost(serverDriver, carId)
            }
            // Participants never keep unmatched drivers. The cache is saved after each update.
            notMatchDriverList.clear()
            persistParticipantDriverCacheAfterSync()
            runMain {
                matchDrivers.value = matchDriverList.toMutableList()
                notMatchDrivers.value = mutableListOf()
                refreshJoinMatchButtonVisibility.call()
            }
        }
    }

    /**
     * isShareEvent marks the event as shared and sets isJoinedFromShare to whether the screen is
     * in participant mode. syncCloudGroup false skips the group push. updateDatabase false changes
     * only the in-memory event.
     */
    fun saveMatchEvent(isShareEvent: Boolean = false, syncCloudGroup: Boolean = true, updateDatabase: Boolean = true) {
        // 防止重复调用
        if (isSaving) return

        // From here on, the flag is cleared and the progress dismissed in finally, whether the
        // save succeeds or throws.
        isSaving = true
        try {
            // The global rules are written before the snapshot, so the event stores the form's
            // latest values.
            saveRaceConfig()
            if (currentMatchEvent == null) {
                currentMatchEvent = RTMatchEventData()
            }

            currentMatchEvent?.let { matchEvent ->
                // 没有 me_unique_id 时生成一个
                if (matchEvent.meUniqueId.isNullOrEmpty()) {
                    matchEvent.meUniqueId = getRepository()?.generateMeUniqueId() ?: ""
                }
                if (matchEvent.meCreateTime <= 0) {
                    matchEvent.meCreateTime = System.currentTimeMillis() / 1000
                }

                if (isShareEvent) {
                    matchEvent.isShare = true
                    matchEvent.isJoinedFromShare = isParticipantTakeMode()
                }

                // A host takes a snapshot of the global rules with the form's session name. A
                // participant keeps its own info and only serializes it again.
                if (!isParticipantTakeMode()) {
                    // 房主/本地：保存当前规则配置快照
                    matchEvent.matchEventInfo = getFunctionData().copy().apply {
                        sessionName = this@RTMatchEventCreateViewModel.sessionName.get()
                    }
                } else {
                    matchEvent.matchEventInfo?.let { sessionInfo ->
                        matchEvent.matchEventInfoJson = Gson().toJson(sessionInfo)
                    }
                }

                // 保存全部本地选手的副本
                val allDrivers = collectAllLocalDrivers().map { it.copy() }
                currentMatchEvent?.matchedDriversJson = Gson().toJson(allDrivers)
                currentMatchEvent?.matchedDrivers = allDrivers.toMutableList()
                // The status is merged, so a save never lowers it.
                currentMatchEvent?.meStatus = mergeMeStatusMonotonic(matchEvent.meStatus)
            }

            // With updateDatabase false, the event changes only in memory.
            if (updateDatabase) getRepository()?.saveMatchEvent(currentMatchEvent!!)

            // 保存成功后重置名字编辑状态
            isNameEditStatus.set(false)
            runMain { saveSuccess.call() }

            if (syncCloudGroup) {
                syncCloudGroupSettingsIfNeeded()
            }
        } catch (e: Exception) {
            // Any exception thrown during the save is logged and ends it. saveSuccess and the
            // group push are then skipped.
            Log.e(TAG, "saveMatchEvent error: ${e.message}")
        } finally {
            isSaving = false
            dismissProgress()
        }
    }

    /**
     * The cloud delete of a shared event is sent without waiting. The local delete and
     * deleteSuccess follow whatever its result.
     */
    fun deleteMatchEvent() {
        val event = currentMatchEvent ?: return
        if (event.isShare) {
            deleteMatchEventFromCloud(event)
        }
        getRepository()?.deleteMatchEvent(event)
        deleteSuccess.call()
    }

    private fun deleteMatchEventFromCloud(matchEvent: RTMatchEventData) {
        val sharedRaceId = getRaceIdFromCurrentMatch() ?: return
        if (sharedRaceId.isEmpty()) return
        val repository = getRepository()
        val curDevice = repository?.curDevice
        // The device MAC is macAdd first, then mac, then an empty string. Race creation and the QR
        // string use the same order.
        val mac = curDevice?.macAdd ?: curDevice?.mac ?: ""
        val deleteRequest = DeleteRaceRequestBean().apply {
            raceId = sharedRaceId
            deviceMac = mac
        }
        RTRaceRequest.deleteRTRaceWithParams(deleteRequest,
            object : RTRaceRequest.RaceCallback<Void> {
                override fun onSuccess(code: Int, data: Void?) {
                    Log.d(TAG, "deleteMatchEventFromCloud onSuccess")
                }

                override fun onFailure(code: Int, message: String) {
                    Log.e(TAG, "deleteMatchEventFromCloud onFailure: code=$code, message=$message")
                }
            })
    }

    /**
     * Does nothing without a current device. The order is: save the rules and the event, reset the
     * app and device race state, bind a clean history to the event's unique id, hand over the
     * drivers, push the group settings, then start the device.
     */
    fun startRace() {
        val device = repository?.curDevice ?: return

        saveRaceConfig()

        // Keeps the share flag as it is and skips the group push, which runs later in this method.
        saveMatchEvent(currentMatchEvent?.isShare == true, false)

        RTAppManager.getInstance().resetRaceHistorySaveState(); // 重置保存状态
        RTAppManager.getInstance().resetPlayedFinishFlag(); // 重置播放完成标记

        device.resetForNewRace()

        device.detectiveInfraData = RTDetectiveInfraData()
        // The history takes the event's unique id, so the saved run can be found by it.
        device.curHistory?.historyUniqueId = currentMatchEvent?.meUniqueId
        device.curHistory?.matchedDrivers?.clear()
        device.isMatchEventHostSessionActive = true
        // With the switch on, the device gets the matched car ids: matched 3 and 7 give the set
        // {3, 7}. With the switch off it gets null.
        device.isMatchEventParticipantModeEnabled = pageParticipantSwitchOn
        if (pageParticipantSwitchOn) {
            device.matchEventParticipantCarIds = matchDriverList.map { it.bindCarId }.toSet()
            // The same driver objects from matchDriverList are reset and added to the history;
            // they are not copies.
            matchDriverList.forEach {
                it.resetForNewRace()
                device.curHistory?.matchedDrivers?.add(it)
            }
        } else {
            device.matchEventParticipantCarIds = null
        }
        val matchEventData = getFunctionData()
        device.curHistory?.matchType = matchEventData.matchType
        device.curHistory?.sessionName = matchEventData.resolveMatchEventSessionName()
        device.curHistory?.raceInfo = matchEventData.raceInfo ?: ""
        device.curHistory?.totalDurations = 0
        device.curHistory?.isLapsCountdown = matchEventData.matchRule==1
        syncCloudGroupSettingsIfNeeded()
        repository?.deviceStartWork(device, matchEventData)
    }

    /**
     * The own-driver check comes first. Blank names and car ids that are not positive integers are
     * ignored.
     */
    fun joinMatch(driverName: String, carIdStr: String) {
        if (!canAddDriver()) return
        val name = driverName.trim()
        val carId = carIdStr.toIntOrNull() ?: -1
        if (name.isEmpty() || carId <= 0) return

        // Only the matched list is checked for a duplicate car id.
        if (matchDriverList.any { it.bindCarId == carId }) {
            toast(getString(R.string.car_id_duplicat))
            return
        }

        val newDriver = RTDriver().apply {
            this.driverName = name
            bindCarId = carId
            isMatching = true
            isMySelfJoin = true
            creator = getDeviceUUID()
        }
        // Joining marks the event as shared and joined, which makes isParticipantTakeMode true
        // from here on.
        currentMatchEvent?.isJoinedFromShare=true
        currentMatchEvent?.isShare=true
        matchDriverList.add(newDriver)
        sortMatchDriversWithMySelfFirst()
        saveParticipantMySelfDriversToCache(listOf(newDriver))
        matchDrivers.value = matchDriverList

        // The joined event is stored, or merged with a stored one for the same race, before the
        // save. The driver is then sent as join with raceEnable 1.
        persistJoinedShareMatchEventIfNeeded()
        saveMatchEvent(true)
        //同步到服务器
        syncDriverToCloud(newDriver, "join", 1)

        // The new driver is also added to the device's current history.
        syncShareMatchDriversToCurHistory()

        runMain {
            refreshJoinMatchButtonVisibility.call()
        }
    }

    /**
     * Upload match run status to cloud.
     * If the current match has a raceId, calls setMatchStatus.
     */
    private fun uploadMatchStatusToCloud(status: Int) {
        // Nothing is sent without a raceId. startTime is the current time in seconds.
        val raceId = getRaceIdFromCurrentMatch() ?: return
        val now = System.currentTimeMillis() / 1000
        Log.e(
            "uploadMatchStatusToCloud=",
            "  startTime:$now"
        )
        // Only status 2 carries a run time, which comes from RTMatchEventData.
        val duration = if (status == 2) RTMatchEventData.resolvedRunTimeForStatusUpload() else 0L
        repository?.setMatchStatus(SetStatusRequestBean().apply {
            this.raceId = raceId
            groupId = "01"
            this.status = status
            startTime = now
            runTime = duration
        }, null)
    }

    /**
     * Create QR code:
     * - Call create-race API to obtain the raceId and build the QR code payload
     * - Participant mode cannot access this flow
     */
    fun createAndShareQRCode() {
        // Participant mode cannot use this share flow.
        if (isParticipantTakeMode()) {
            dismissProgress()
            return
        }

        // The global rules and the roster are brought up to date before the request is built.
        saveRaceConfig()
        mergeHostDraftDriversFromGlobalIfNeeded()
        syncAllDriversToMatchEvent()
        val device = repository?.curDevice
        // Offline, the progress closes and the offline dialog shows; nothing is sent to the cloud.
        if (device == null || device.device?.connectState != 3) {
            dismissProgress()
            offlineDialog.call()
            return
        }

        // No raceId means a new cloud race. Otherwise the existing race is reused and only the QR
        // string is built again.
        val raceId = currentMatchEvent?.raceId
        if (raceId.isNullOrEmpty()) {
            val matchEventData = getFunctionData()
            val matchDurations = if (matchEventData.matchRule == 1) {
                matchEventData.matchLapsCount
            } else {
                matchEventData.matchDurations
            }

            if (currentMatchEvent == null) {
                currentMatchEvent = RTMatchEventData()
            }

            // The event is reset as a new share: a fresh create time, not joined, and status 0.
            currentMatchEvent!!.matchEventInfo = matchEventData.copy()
            currentMatchEvent!!.meCreateTime = System.currentTimeMillis() / 1000
            currentMatchEvent!!.isShare = true
            currentMatchEvent!!.isJoinedFromShare = false
            currentMatchEvent!!.meStatus = 0

            val createRaceRequestBean = CreateRaceRequestBean()

            // Every local driver is sent, while the group gets only the matched car ids, and none
            // when the switch is off.
            val allDrivers = buildCreateRaceDriverBeans()
            val groupDrivers = participantCarIdsForGroupUpdate()
            Log.d("RTMatchEventCreateViewModel", "createAndShareQRCode: drivers=${allDrivers.size} raceEnable=${allDrivers.map { it.raceEnable }} groupDrivers=${groupDrivers}")

            val gameRule = RaceGameRuleBean().apply {
                raceMode = matchEventData.matchRule
                raceType = matchEventData.matchType
                trackLength = matchEventData.trackLength
                duration = matchDurations
                countdown = matchEventData.countdown
                endLapTime = matchEventData.endLapTime
                minLapTime = matchEventData.minLapTime
                raceInfo = matchEventData.raceInfo ?: ""
            }
            val groupBean = RaceGroupBean().apply {
                groupId = "01"
                groupName = if (matchEventData.matchType == 1) {
                    matchEventData.sessionName?.takeIf { it.isNotEmpty() }
                        ?: "${getString(R.string.qualifying_parttern)} ${getString(R.string.session)}"
                } else {
                    matchEventData.sessionName?.takeIf { it.isNotEmpty() }
                        ?: "${getString(R.string.race_parttern)} ${getString(R.string.session)}"
                }
                this.gameRule = gameRule
                drivers = groupDrivers
                status = 0
                // The group starts with the creation time as its start time, status 0, no run time
                // and no records.
                startTime = System.currentTimeMillis() / 1000
                runTime = 0
                records = emptyList()
            }

            // The race name reuses the group name.
            createRaceRequestBean.apply {
                deviceMac = device.macAdd ?: device.mac ?: ""
                raceName = groupBean.groupName
                drivers = allDrivers
                groupList = listOf(groupBean)
            }

            repository?.createRace(
                createRaceRequestBean,
                object : RTRaceRequest.RaceCallback<CreateRaceResponseBean> {
                    override fun onSuccess(code: Int, data: CreateRaceResponseBean?) {
                        dismissProgress()
                        // A success response without a raceId is treated like a failure.
                        if (data != null && data.raceId != null) {
                            currentMatchEvent?.let { event ->
                                event.raceId = data.raceId
                                val qrCodeStr = repository?.buildQrCodeStr(data.raceId, device.macAdd ?: device.mac ?: "") ?: ""
                                event.qrCodeStr = qrCodeStr
                                event.isShare = true
                            }
                            Log.e(
                                "saveMatchEvento0",
                                "2    " + currentMatchEvent!!.meStatus
                            )

                            // The event is saved as a share and then subscribed to the race's
                            // socket topics.
                            saveMatchEvent(true)
                            ensureRealTimeSocketSubscribed()
                            runMain {
                                // Every driver was sent with the create request, so every local
                                // car id is taken as held by the server.
                                serverDriverCarIds.clear()
                                collectAllLocalDrivers().forEach { serverDriverCarIds.add(it.bindCarId) }
                                refreshUI()
                            }
                            qrCodeGenerated.value = currentMatchEvent?.qrCodeStr
                        } else {
                            toast(getString(R.string.create_qr_code_fail))
                        }
                    }
                    override fun onFailure(code: Int, message: String) {
                        dismissProgress()
                        toast(getString(R.string.create_qr_code_fail) + ": " + message)
                    }
                }
            )
        } else {
            // Reuse the existing cloud group and only export the QR code payload.

            val qrCodeStr = repository?.buildQrCodeStr(raceId, device.macAdd ?: device.mac ?: "") ?: ""
            // Reusing the race keeps the server's drivers and group as they are.
            currentMatchEvent?.qrCodeStr = qrCodeStr
            currentMatchEvent?.isShare = true

            Log.e(
                "saveMatchEvento0",
                "11    " + currentMatchEvent!!.meStatus
            )
            saveMatchEvent()
            ensureRealTimeSocketSubscribed()
            qrCodeGenerated.value = qrCodeStr
            dismissProgress()
        }
    }

    /**
     * local->cloud
     * Update cloud group name and game rule.
     */
    private fun updateGroupInfo(action: String) {
        Log.e(
            "更新比赛状态-",
            "  updateGroupInfo"
        )
        // Runs for hosts only, for a shared event with a raceId. Unlike
        // syncGroupDriversToCloudIfNeeded it sends no car id list, and the action comes from the
        // caller.
        if (isParticipantTakeMode()) return
        if (currentMatchEvent?.isShare != true) return
        val raceId = getRaceIdFromCurrentMatch() ?: return
        if (raceId.isEmpty()) return
        syncSessionTitleFromUI()
        val matchEventData = getFunctionData()
        val groupName = if (matchEventData.matchType == 1) {
            matchEventData.sessionName?.takeIf { it.isNotEmpty() }
                ?: "${getString(R.string.qualifying_parttern)} ${getString(R.string.session)}"
        } else {
            matchEventData.sessionName?.takeIf { it.isNotEmpty() }
                ?: "${getString(R.string.race_parttern)} ${getString(R.string.session)}"
        }
        val matchDurations = if (matchEventData.matchRule == 1) {
            matchEventData.matchLapsCount
        } else {
            matchEventData.matchDurations
        }
        val gameRule = RaceGameRuleBean().apply {
            raceMode = matchEventData.matchRule
            raceType = matchEventData.matchType
            trackLength = matchEventData.trackLength
            duration = matchDurations
            countdown = matchEventData.countdown
            endLapTime = matchEventData.endLapTime
            minLapTime = matchEventData.minLapTime
            raceInfo = matchEventData.raceInfo ?: ""
        }

        // Sent without a callback.
        repository?.updateGroup(UpdateGroupRequestBean().apply {
            this.action = action
            this.raceId = raceId
            groupId = "01"
            this.groupName = groupName
            this.gameRule = gameRule
        }, null)
    }

    private var rt004ActiveParticipantShareRaceId: String? = null

    /**
     * Needs both a raceId and a user id. Hosts listen only to driver messages; their record,
     * status and group listeners are passed as null. The race id is remembered after subscribing.
     */
    fun ensureRealTimeSocketSubscribed() {
        val raceId = getRaceIdFromCurrentMatch()
        val userId = getSocketSubscribeUserId()
        if (raceId.isNullOrEmpty() || userId.isEmpty()) {
            Log.w(
                "RTMatchEventCreateViewModel",
                "ensureRealTimeSocketSubscribed: raceId 或 userId 为空, raceId=$raceId userId=$userId"
            )
            return
        }
        val isParticipant = isParticipantTakeMode()
        Log.d(
            "RTMatchEventCreateViewModel",
            "ensureRealTimeSocketSubscribed: participant=$isParticipant raceId=$raceId userId=$userId"
        )
        // Record, status and group topics are only handled in participant mode
        val recordListener: ((Map<String, Any>?) -> Unit)? =
            if (isParticipant) ({ data -> handleRecordMessage(data!!) }) else null
        val statusListener: ((Map<String, Any>?) -> Unit)? =
            if (isParticipant) ({ data -> handleStatusMessage(data!!) }) else null
        val groupListener: ((Map<String, Any>?) -> Unit)? =
            if (isParticipant) ({ data -> handleGroupMessage(data!!) }) else null
        webSocketManager.subscribeRaceTopics(
            userId,
            raceId,
            recordListener,
            { data -> handleDriverMessage(data!!) },
            statusListener,
            groupListener
        )
        isWebSocketSubscribed = true
        rt004ActiveParticipantShareRaceId = raceId
    }

    fun markRetainWebSocketForWorkNavigation() {
        retainWebSocketForWorkNavigation = true
    }

    /**
     * A retained connection is kept once and the flag is cleared. Otherwise it unsubscribes and
     * disconnects only while subscribed.
     */
    fun disconnectWebSocket() {
        if (retainWebSocketForWorkNavigation) {
            retainWebSocketForWorkNavigation = false
            isWebSocketSubscribed = false
            Log.d(
                "RTMatchEventCreateViewModel",
                "disconnectWebSocket: 跳转 Work，保留 WebSocket 连接"
            )
            return
        }
        if (!isWebSocketSubscribed) return
        webSocketManager.unsubscribeCurrentRace()
        webSocketManager.disconnect()
        isWebSocketSubscribed = false
    }

    private fun getSocketSubscribeUserId(): String {
        val macAdd = repository?.curDevice?.macAdd ?: repository?.curDevice?.mac
        // A null result becomes an empty string, which ensureRealTimeSocketSubscribed treats as
        // missing.
        return RTMatchEventData.resolveSocketSubscribeUserId(
            currentMatchEvent,
            isParticipantTakeMode(),
            macAdd
        ).orEmpty()
    }

    /**
     * The event's own raceId wins. Otherwise the id is parsed from the QR string; no event or no
     * QR string gives null.
     */
    fun getRaceIdFromCurrentMatch(): String? {
        currentMatchEvent?.getRaceId()?.takeIf { it.isNotEmpty() }?.let { return it }
        val qrCodeStr = currentMatchEvent?.qrCodeStr
        return if (qrCodeStr.isNullOrEmpty()) null else RTMatchEventData.getRaceIdFromQrCodeStr(
            qrCodeStr
        )
    }

    /**
     * Ignored unless the event is shared. A full list replaces the local lists, a single driver
     * entry is applied on its own, and items from another race are dropped.
     */
    private fun handleDriverMessage(payload: Map<String, Any>) {
        val event = currentMatchEvent ?: return
        if (!event.isShare()) return

        val driverItems = parseDriverItemsFromPayload(payload)
        // When no items come out: an empty full snapshot clears the lists, and a payload with
        // single-driver fields goes to the incremental path.
        if (driverItems.isEmpty()) {
            if (isFullDriversSnapshotPayload(payload)) {
                applyDriverListSnapshotFromWebSocket(emptyList(), payload)
            } else if (hasIncrementalDriverFields(payload)) {
                handleIncrementalDriverPayload(payload)
            }
            return
        }

        if (isFullDriversSnapshotPayload(payload)) {
            applyDriverListSnapshotFromWebSocket(driverItems, payload)
            return
        }

        // A race id mismatch drops the message only when both ids are known.
        val currentRaceId = getRaceIdFromCurrentMatch()
        val payloadRaceId = raceIdStringFromPayload(payload["raceId"])
        if (!payloadRaceId.isNullOrEmpty() && !currentRaceId.isNullOrEmpty()) {
            if (payloadRaceId != currentRaceId) return
        }

        // The flag blocks loadDrivers until the update and the posting have run.
        isWebSocketUpdating = true
        if (!isParticipantTakeMode()) {
            handleHostDriverSync(driverItems, payload)
        } else {
            handleParticipantDriverSync(driverItems, payload)
        }
        sortMatchDriversWithMySelfFirst()

        runMain {
            matchDrivers.value = matchDriverList.toMutableList()
            notMatchDrivers.value =
                if (isParticipantTakeMode()) ArrayList() else notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
        isWebSocketUpdating = false
    }

    private fun applyDriverListSnapshotFromWebSocket(
        driverItems: List<Map<String, *>>,
        payload: Map<String, *>
    ) {
        isWebSocketUpdating = true
        val currentRaceId = getRaceIdFromCurrentMatch()
        // An item with the raceId of another race is dropped. Items without a raceId are kept, and
        // so is every item when the current race is unknown.
        val filtered = driverItems.filter { item ->
            val itemRaceId = raceIdStringFromPayload(item["raceId"])
            currentRaceId.isNullOrEmpty() || itemRaceId.isNullOrEmpty() || itemRaceId == currentRaceId
        }
        // The server set is rebuilt before the lists, so later actions know which car ids the
        // server holds.
        rebuildServerDriverCarIdsFromDriverItems(filtered)
        syncDriverListsFromServerDetail(filtered, payload)
        if (isParticipantTakeMode()) {
            notMatchDriverList.clear()
            syncParticipantMySelfCacheFromServerDriverItems(filtered, payload)
            applyParticipantMySelfFlagsToMatchDriverList()
        }
        sortMatchDriversWithMySelfFirst()

        val curMatchEvent = currentMatchEvent
        // While the race runs, that is at status 1, the device history and the racing view follow
        // the new list.
        if (curMatchEvent != null && curMatchEvent.getMeStatus() == 1) {
            syncShareMatchDriversToCurHistory()
            refreshRacingWorkVCIfNeeded()
        }

        runMain {
            matchDrivers.value = matchDriverList.toMutableList()
            notMatchDrivers.value =
                if (isParticipantTakeMode()) ArrayList() else notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
        isWebSocketUpdating = false
    }

    /**
     * Treats the payload itself as the single driver item.
     */
    private fun handleIncrementalDriverPayload(payload: Map<String, *>) {
        val currentRaceId = getRaceIdFromCurrentMatch()
        val payloadRaceId = raceIdStringFromPayload(payload["raceId"])
        if (!payloadRaceId.isNullOrEmpty() && !currentRaceId.isNullOrEmpty()) {
            if (payloadRaceId != currentRaceId) return
        }

        isWebSocketUpdating = true
        if (!isParticipantTakeMode()) {
            handleHostDriverSync(listOf(payload), payload)
        } else {
            handleParticipantDriverSync(listOf(payload), payload)
        }
        sortMatchDriversWithMySelfFirst()

        runMain {
            matchDrivers.value = matchDriverList.toMutableList()
            notMatchDrivers.value = notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
        isWebSocketUpdating = false
    }

    /**
     * Applies join/delete driver updates from the socket in host mode.
     */
    private fun handleHostDriverSync(driverItems: List<Map<String, *>>, payload: Map<String, *>) {
        val currentRaceId = getRaceIdFromCurrentMatch()
        for (item in driverItems) {
            val carId = extractCarId(item) ?: continue
            if (carId <= 0) continue
            val itemRaceId = raceIdStringFromPayload(item["raceId"])
            if (!currentRaceId.isNullOrEmpty() && !itemRaceId.isNullOrEmpty() && itemRaceId != currentRaceId) {
                continue
            }
            // Skips car ids whose delete is still running.
            if (pendingDeleteCarIds.contains(carId)) continue

            val action = extractActionFromWebSocketPayload(payload, item)
            val driverName = (item["driverName"] as? String).orEmpty()
            val creator = item["creator"] as? String
            // Without a raceEnable field, a delete defaults to disabled and any other action to
            // enabled.
            val raceEnable = extractRaceEnableFromPayload(payload, item, action != "delete")

            // Join adds and delete removes the id in serverDriverCarIds; update leaves the set as
            // it is.
            if (action == "join" && carId > 0) {
                serverDriverCarIds.add(carId)
            } else if (action == "delete" && carId > 0) {
                serverDriverCarIds.remove(carId)
            }

            val wsDriver = RTDriver().apply {
                bindCarId = carId
                this.driverName = driverName
                setCreator(creator)
                // A host marks its own drivers by comparing the creator with this device.
                isMySelfJoin = !creator.isNullOrEmpty() && creator == getDeviceUUID()
                isMatching = raceEnable
            }
            applyCloudDriverFromWebSocket(wsDriver, action, raceEnable)
        }
    }

    /**
     * Applies join/delete driver updates from the socket in participant mode and refreshes
     * the participant's own driver cache.
     */
    private fun handleParticipantDriverSync(driverItems: List<Map<String, *>>, payload: Map<String, *>) {
        val currentRaceId = getRaceIdFromCurrentMatch()
        for (item in driverItems) {
            val carId = extractCarId(item) ?: continue
            if (carId <= 0) continue
            val itemRaceId = raceIdStringFromPayload(item["raceId"])
            if (!currentRaceId.isNullOrEmpty() && !itemRaceId.isNullOrEmpty() && itemRaceId != currentRaceId) {
                continue
            }
            if (pendingDeleteCarIds.contains(carId)) continue

            val action = extractActionFromWebSocketPayload(payload, item)
            val driverName = (item["driverName"] as? String).orEmpty()
            val creator = item["creator"] as? String
            val raceEnable = extractRaceEnableFromPayload(payload, item, action != "delete")

            if (action == "join" && carId > 0) {
                serverDriverCarIds.add(carId)
            } else if (action == "delete" && carId > 0) {
                serverDriverCarIds.remove(carId)
            }

            val wsDriver = RTDriver().apply {
                bindCarId = carId
                this.driverName = driverName
                setCreator(creator)
                isMatching = raceEnable
            }
            // Participants work out the self flag using the stored snapshot as well.
            applyParticipantMySelfFlagToDriver(wsDriver, creator)
            applyCloudDriverFromWebSocket(wsDriver, action, raceEnable)
        }
        // After all items, the self cache and flags follow the payload, unmatched drivers are
        // dropped, and the cache is saved.
        syncParticipantMySelfCacheFromServerDriverItems(driverItems, payload)
        applyParticipantMySelfFlagsToMatchDriverList()
        notMatchDriverList.clear()
        persistParticipantDriverCacheAfterSync()

        val curMatchEvent = currentMatchEvent
        if (curMatchEvent != null && curMatchEvent.getMeStatus() == 1) {
            syncShareMatchDriversToCurHistory()
            refreshRacingWorkVCIfNeeded()
        }

        runMain {
            refreshJoinMatchButtonVisibility.call()
        }
    }

    private fun syncDriverListsFromServerDetail(driverItems: List<Map<String, *>>, payload: Map<String, *>) {
        // The car ids listed in the group decide raceEnable when an item has none. Example: group
        // ["05", "07"]: car 5 without raceEnable is enabled and car 9 is disabled.
        val participantCarIds = extractParticipantCarIdsFromPayload(payload)
        val myDeviceId = getDeviceUUID()
        val matching = ArrayList<RTDriver>()
        val notMatching = ArrayList<RTDriver>()

        for (item in driverItems) {
            val carId = extractCarId(item) ?: continue
            // Car ids whose delete is still running are left out.
            if (pendingDeleteCarIds.contains(carId)) continue

            val driverName = (item["driverName"] as? String).orEmpty()
            val creator = item["creator"] as? String
            val raceEnable = extractRaceEnableFromPayload(
                payload,
                item,
                participantCarIds.contains(carId)
            )

            val driver = RTDriver().apply {
                bindCarId = carId
                this.driverName = driverName.ifEmpty { RTDriver.defaultDriverName(carId) }
                setCreator(creator)
                isMatching = raceEnable
                isMySelfJoin = !creator.isNullOrEmpty() && creator == myDeviceId
            }

            // Participants keep only enabled drivers. Hosts split drivers into matched and
            // unmatched.
            if (isParticipantTakeMode()) {
                applyParticipantMySelfFlagToDriver(driver, creator)
                if (shouldDisplayDriverForParticipant(raceEnable)) {
                    driver.isMatching = true
                    matching.add(driver)
                }
            } else if (raceEnable) {
                matching.add(driver)
            } else {
                notMatching.add(driver)
            }
        }

        // Both lists are replaced, not merged.
        matchDriverList.clear()
        matchDriverList.addAll(matching)
        notMatchDriverList.clear()
        notMatchDriverList.addAll(notMatching)
        if (isParticipantTakeMode()) {
            syncParticipantMySelfCacheFromServerDriverItems(driverItems, payload)
            persistParticipantDriverCacheAfterSync()
        } else {
            // Hosts store only the matched list in the event here, unlike
            // syncAllDriversToMatchEvent, which stores both lists.
            currentMatchEvent?.apply {
                setMatchedDrivers(matchDriverList.toMutableList())
                matchedDriversJson = Gson().toJson(matchDriverList)
                if (isMatchEventPersisted()) {
                    repository?.saveMatchEvent(this)
                }
            }
        }
    }

    /** 返回顶层 drivers / group.drivers / groupList[0].drivers 中的小车ID（服务器尚未下发时可能为空） */
    private fun extractParticipantCarIdsFromPayload(payload: Map<String, Any?>): Set<Int> {
        val out = linkedSetOf<Int>()
        val group = payload["group"] as? Map<*, *>
        val groupList = payload["groupList"] as? List<*>
        // The first list found wins: the top level, then group, then the first entry of groupList.
        // Numbers and numeric strings are kept, so "07" gives 7.
        val driversCandidate = (payload["drivers"] as? List<*>)
            ?: (group?.get("drivers") as? List<*>)
            ?: ((groupList?.firstOrNull() as? Map<*, *>)?.get("drivers") as? List<*>)
        driversCandidate?.forEach { item ->
            when (item) {
                is Number -> out.add(item.toInt())
                is String -> item.toIntOrNull()?.let { out.add(it) }
            }
        }
        return out
    }

    /** 顶层、group 或 groupList[0] 是否含 drivers 键（含空数组） */
    private fun hasGroupDriversFieldInPayload(payload: Map<String, Any?>): Boolean {
        if (payload.containsKey("drivers")) return true
        val group = payload["group"] as? Map<*, *>
        if (group != null && group.containsKey("drivers")) return true
        val groupList = payload["groupList"] as? List<*>
        val firstGroup = groupList?.firstOrNull() as? Map<*, *>
        return firstGroup != null && firstGroup.containsKey("drivers")
    }

    /** 解析顶层或 groupList/group 下的 drivers（carId 可能为 Int/String/Long） */
    private fun extractGroupDriverCarIdsFromPayload(payload: Map<String, Any?>): List<Int> {
        val group = payload["group"] as? Map<*, *>
        val groupList = payload["groupList"] as? List<*>
        val driversRaw = payload["drivers"] as? List<*>
            ?: (group?.get("drivers") as? List<*>)
            ?: ((groupList?.firstOrNull() as? Map<*, *>)?.get("drivers") as? List<*>)
            ?: emptyList<Any>()
        // Entries that are neither numbers nor numeric strings are dropped.
        return driversRaw.mapNotNull { item ->
            when (item) {
                is Number -> item.toInt()
                is String -> item.toIntOrNull()
                else -> null
            }
        }
    }

    /**
     * 车手任务总列表同步：按服务器组内携带的车辆ID裁剪，保留已有车手数据；ID 为空时清空
     */
    private fun applyGroupDriversCarIdsFromPayload(payload: Map<String, Any?>) {
        val ids = extractGroupDriverCarIdsFromPayload(payload).toSet()
        // An empty or missing list clears both lists and the server set. Otherwise only drivers
        // whose car id is listed remain.
        if (ids.isEmpty()) {
            matchDriverList.clear()
            notMatchDriverList.clear()
            serverDriverCarIds.clear()
        } else {
            matchDriverList.removeAll { it.bindCarId !in ids }
            notMatchDriverList.removeAll { it.bindCarId !in ids }
            serverDriverCarIds.retainAll(ids)
        }
        applyParticipantMySelfFlagsToMatchDriverList()
        sortMatchDriversWithMySelfFirst()
        // The cache helpers return early for hosts, so this saves only in participant mode.
        if (currentMatchEvent != null) {
            persistParticipantDriverCacheAfterSync()
        }
        if (currentMatchEvent?.meStatus == 1) {
            syncShareMatchDriversToCurHistory()
            refreshRacingWorkVCIfNeeded()
        }
        // Unmatched drivers are cleared after the sync for both roles.
        notMatchDriverList.clear()
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value =
                if (isParticipantTakeMode()) ArrayList() else notMatchDriverList
            refreshJoinMatchButtonVisibility.call()
        }
        Log.d("RTMatchEventCreateViewModel", "applyGroupDriversCarIdsFromPayload: carIds=$ids matchCount=${matchDriverList.size}")
    }

    /**
     * 解析 raceEnable：优先 item 中的 raceEnable，其次 payload 顶层
     * 1 / "1" / "true" 视为 true，其它值为 false。未返回字段时保持 defaultValue。
     */
    private fun extractRaceEnableFromPayload(
        payload: Map<String, Any?>,
        item: Map<String, Any?>,
        defaultValue: Boolean
    ): Boolean {
        // Example: item raceEnable "TRUE" gives true and 2 gives false. An item without the field
        // uses the payload's value, and only then the default.
        val raw = item["raceEnable"] ?: payload["raceEnable"]
        return when (raw) {
            is Number -> raw.toInt() == 1
            is String -> raw == "1" || raw.equals("true", ignoreCase = true)
            is Boolean -> raw
            else -> defaultValue
        }
    }

    /**
     * 从 WebSocket payload 中解析 action 字段（转为小写）
     * 优先 payload 根级，其次 item，默认为 "update"
     */
    private fun extractActionFromWebSocketPayload(
        payload: Map<String, Any?>,
        item: Map<String, Any?>
    ): String {
        // Example: root "Delete" with item "join" gives "delete"; neither one gives "update".
        val raw = (payload["action"] as? String)?.takeIf { it.isNotEmpty() }
            ?: (item["action"] as? String)?.takeIf { it.isNotEmpty() }
            ?: "update"
        return raw.lowercase()
    }

    /** 构造与车手任务列表一致的 drivers 事件结构（供 syncHostDriversFromRaceDetailIfNeeded 使用） */
    private fun buildDriverItemsFromRaceDetail(response: RaceDetailResponseBean): List<Map<String, Any?>> {
        val drivers = response.drivers ?: return emptyList()
        // Car ids are parsed to numbers, so "07" becomes 7, and drivers with a non-numeric id are
        // dropped.
        return drivers.mapNotNull { d ->
            val carIdInt = d.getCarId()?.toIntOrNull() ?: return@mapNotNull null
            mapOf(
                "carId" to carIdInt,
                "driverName" to (d.driverName ?: ""),
                "creator" to (d.creator ?: ""),
                "raceEnable" to d.raceEnable
            )
        }
    }

    /** 将详情响应的 groupList 规范为 syncDriverListsFromServerDetail 可读结构 */
    private fun buildRaceDetailPayload(response: RaceDetailResponseBean): Map<String, Any> {
        // Only the first group's driver list is carried over, wrapped so that
        // extractParticipantCarIdsFromPayload finds it under groupList.
        val group = response.getGroupList()?.firstOrNull()
        return mapOf(
            "groupList" to listOf(
                mapOf("drivers" to (group?.drivers ?: emptyList<String>()))
            )
        )
    }

    private fun syncHostDriversFromRaceDetailIfNeeded(response: RaceDetailResponseBean) {
        // Runs only for a shared event with a raceId. An empty server list leaves the local lists
        // as they are.
        if (!usesCloudDriverListForMatchUI()) return
        val driverItems = buildDriverItemsFromRaceDetail(response)
        if (driverItems.isEmpty()) return
        rebuildServerDriverCarIdsFromDriverItems(driverItems)
        syncDriverListsFromServerDetail(driverItems, buildRaceDetailPayload(response))
        runMain {
            matchDrivers.value = matchDriverList.toMutableList()
            notMatchDrivers.value = notMatchDriverList.toMutableList()
            refreshJoinMatchButtonVisibility.call()
        }
    }

    private fun handleGroupMessage(payload: Map<String, Any>) {
        if (!isParticipantTakeMode()) return
        // Only participants on a shared event handle group messages, and only for the same race
        // when both ids are known.
        if (currentMatchEvent == null || currentMatchEvent?.isShare == false) return // 仅分享比赛时处理
        val curRaceId = getRaceIdFromCurrentMatch()
        val messageRaceId = raceIdStringFromPayload(payload["raceId"])
        if (!messageRaceId.isNullOrEmpty() && !curRaceId.isNullOrEmpty()) {
            if (messageRaceId != curRaceId) return
        }
        Log.d("RTMatchEventCreateViewModel", "handleGroupMessage: $payload")
        runMain {
            // A non-empty group name becomes the session name and the race name, both on the form
            // and in the event info.
            val groupName = extractGroupNameFromPayload(payload)
            if (!groupName.isNullOrEmpty()) {
                sessionName.set(groupName)
                currentMatchEvent?.matchEventInfo?.sessionName = groupName
                currentMatchEvent?.matchEventInfo?.raceName = groupName
            }
            applyServerGroupPayload(payload)
            refreshUI()
            refreshRacingWorkVCIfNeeded()
        }
    }

    /**
     * An empty string gives null. Other values use toString, so a number's text follows its type.
     */
    private fun raceIdStringFromPayload(value: Any?): String? {
        return when (value) {
            is String -> value.ifEmpty { null }
            is Number -> value.toString()
            else -> value?.toString()
        }
    }

    /**
     * Looks for groupName at the top level, then in group, then in data, then in the first
     * groupList entry.
     */
    private fun extractGroupNameFromPayload(payload: Map<String, Any?>): String? {
        return (payload["groupName"] as? String)
            ?: (payload["group"] as? Map<*, *>)?.get("groupName") as? String
            ?: (payload["data"] as? Map<*, *>)?.get("groupName") as? String
            ?: (payload["groupList"] as? List<*>)?.firstOrNull()?.let { first ->
                (first as? Map<*, *>)?.get("groupName") as? String
            }
    }

    // ========== 消息处理 ==========
    private fun handleStatusMessage(payload: Map<String, Any>) {
        // Messages without a numeric status are ignored; only 1 and 2 have any effect.
        val status = (payload["status"] as? Number)?.toInt() ?: return
        when (status) {
            1 -> {
                val meStatus = currentMatchEvent?.meStatus ?: 0
                // A status 1 that arrives after completion is ignored.
                if (meStatus >= 2) return
                // A participant starting from status 0 drops its old navigation flags and gets a
                // fresh device history bound to the event's unique id.
                if (isParticipantTakeMode() && meStatus == 0) {
                    participantRacingNavigationCommitted = false
                    participantWorkNavigationInFlight = false
                    repository?.curDevice?.let { device ->
                        device.detectiveInfraData = RTDetectiveInfraData()
                        device.curHistory = RTHistoryData().apply {
                            historyUniqueId = currentMatchEvent?.meUniqueId
                                ?: repository?.generateMeUniqueId()
                        }
                    }
                }
                // 参与方：服务器 status=1 时的 startTime，用于锁定总时长为固定开始时间
                shareMatchStartTime = extractStartTimeFromPayload(payload)
                // Only a positive start time is stored on the device, and the clock is locked only
                // if it has not started yet.
                if (shareMatchStartTime!! > 0L) {
                    repository?.curDevice?.shareMatchStatusStartTime = shareMatchStartTime!!
                    // 仅在尚未启动锁定时锁定计时
                    if (repository?.curDevice?.isShareMatchElapsedClockStarted != true) {
                        lockParticipantElapsedClockAtTime(shareMatchStartTime!!)
                    }
                }
                Log.e("shareMatchStatusStartTime--", "   startTime:$shareMatchStartTime")
                // 同步分享车手信息到 curHistory
                syncShareMatchDriversToCurHistory()
                // The status goes to 1 and the event is saved as a share before navigation.
                applyMeStatusMonotonic(1)
                saveMatchEvent(true)
                // 延迟 500ms 后跳转到比赛页面
                showProgress()
                // Navigation waits 500 ms behind a progress indicator.
                delay({
                    runMain {
                        dismissProgress()
                        requestAutoNavigateToRacingWork()
                    }
                }, 500)
            }
            2 -> {
                runMain {
                    refreshUI()
                    refreshRacingWorkVCIfNeeded()
                    // Status 2 is set on the main thread and saved. Participants then fetch the
                    // final race detail.
                    applyMeStatusMonotonic(2)
                    Log.e("saveMatchEvento0", "5    ${currentMatchEvent!!.meStatus}")
                    saveMatchEvent()
                    // 参赛方比赛结束后拉取比赛详情
                    if (isParticipantTakeMode()) {
                        fetchRaceInfo()
                    }
                }
            }
        }
    }

    /** 参赛方：把收到的圈速记录写入当前设备，并通知界面刷新 */
    private fun handleRecordMessage(payload: Map<String, Any>) {
        if (!isParticipantTakeMode()) return
        // The clock check runs before the completed check, so a record can still lock the clock on
        // an event that is already completed.
        applyParticipantElapsedClockOnFirstRecordIfNeeded()
        if (currentMatchEvent?.meStatus == 2) return
        val carId = extractCarIdFromPayload(payload) ?: return
        // Times come from the payload's data list. No car id, or no times, means nothing is
        // recorded.
        val times = extractTimesFromPayload(payload)
        if (times.isNullOrEmpty()) return
        val device = repository?.curDevice ?: return
        val driver = matchDriverList.firstOrNull { it.bindCarId == carId }
        val driverName = driver?.driverName ?: RTDriver.defaultDriverName(carId)
        // The driver name falls back to the default for the car id when the driver is not in the
        // matched list.
        device.applyWebSocketRecordTimes(times, carId, driverName, driver?.isMySelfJoin == true)
        runMain {
            NotifyUtil.getInstance().send(97)
        }
    }

    /** 判断是否为全量 drivers 快照（如 _isArray），而非按 carId/driverName 的增量数据 */
    private fun isFullDriversSnapshotPayload(payload: Map<String, Any?>): Boolean {
        // Examples: {drivers: [...]} is a snapshot; {carId: 5} is not; {data: []} is an empty
        // snapshot; {data: [5]} is not.
        val hasIncremental = hasIncrementalDriverFields(payload)
        if (hasIncremental) return false
        if (payload["drivers"] is List<*>) return true
        if (payload["driver"] is List<*>) return true
        val dataList = payload["data"]
        if (dataList is List<*>) {
            if (dataList.isEmpty()) return true
            if (dataList.all { it is Map<*, *> }) return true
            return false
        }
        if (isTruthyWebSocketFlag(payload["_isArray"])) return true
        return false
    }

    /**
     * Any of the three car id spellings, or a driver name, marks a single-driver payload.
     */
    private fun hasIncrementalDriverFields(payload: Map<String, Any?>): Boolean =
        payload["carId"] != null ||
            payload["carID"] != null ||
            payload["car_id"] != null ||
            payload["driverName"] != null

    /**
     * Example: true, 1, "1" and "TRUE" are truthy; 0 and "yes" are not.
     */
    private fun isTruthyWebSocketFlag(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> value.equals("true", ignoreCase = true) || value == "1"
        else -> false
    }

    private fun parseDriverItemsFromPayload(payload: Map<String, Any?>): List<Map<String, Any?>> {
        // drivers wins over driver. A single map becomes a one-item list, and list entries that
        // are not maps are dropped.
        val drivers = payload["drivers"] ?: payload["driver"]
        if (drivers is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return listOf(drivers as Map<String, Any?>)
        }
        if (drivers is List<*>) {
            return drivers.mapNotNull { driver ->
                driver as? Map<*, *>
            }.map { it as Map<String, Any?> }
        }
        // A payload with carId or driverName is itself the item.
        if (payload["carId"] != null || payload["driverName"] != null) {
            @Suppress("UNCHECKED_CAST")
            return listOf(payload as Map<String, Any?>)
        }
        // Otherwise items come from data, as a list of maps, an org.json array or a Gson array.
        // Any other shape gives an empty list.
        val dataList = payload["data"]
        val parsed = mutableListOf<Map<String, Any?>>()
        when (dataList) {
            is List<*> -> {
                dataList.forEach { item ->
                    (item as? Map<*, *>)?.let {
                        @Suppress("UNCHECKED_CAST")
                        parsed.add(it as Map<String, Any?>)
                    }
                }
            }
            is JSONArray -> {
                for (i in 0 until dataList.length()) {
                    parsed.add(jsonObjectToMap(dataList.getJSONObject(i)))
                }
            }
            is JsonArray -> {
                for (i in 0 until dataList.size()) {
                    if (dataList[i].isJsonObject) {
                        parsed.add(jsonObjectToMap(dataList[i].asJsonObject))
                    }
                }
            }
        }
        return parsed
    }

    /**
     * Accepts carId, carID or car_id, as a number or as text.
     */
    private fun extractCarIdFromPayload(payload: Map<String, Any?>): Int? {
        val carIdValue = payload["carId"] ?: payload["carID"] ?: payload["car_id"]
        return when (carIdValue) {
            is Number -> carIdValue.toInt()
            is String -> carIdValue.toIntOrNull()
            else -> null
        }
    }

    /**
     * Missing or non-list data gives null. Non-numeric entries are dropped.
     */
    private fun extractTimesFromPayload(payload: Map<String, Any?>): List<Long>? {
        val dataList = payload["data"] as? List<*> ?: return null
        return dataList.mapNotNull { value ->
            when (value) {
                is Number -> value.toLong()
                is String -> value.toLongOrNull()
                else -> null
            }
        }
    }

    /**
     * Reads only the carId key, unlike extractCarIdFromPayload.
     */
    private fun extractCarId(item: Map<String, Any?>): Int? = when (val v = item["carId"]) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    }

    /**
     * A missing or unreadable field counts as enabled.
     */
    private fun extractRaceEnable(item: Map<String, Any?>): Boolean {
        val raw = item["raceEnable"] ?: return true
        return when (raw) {
            is Number -> raw.toInt() == 1
            is String -> raw == "1" || raw.equals("true", ignoreCase = true)
            is Boolean -> raw
            else -> true
        }
    }

    /**
     * Takes the first positive start time from the top level, then group, then the first groupList
     * entry. None of them gives 0.
     */
    private fun extractStartTimeFromPayload(payload: Map<String, Any?>): Long {
        val startTimeAny = payload["startTime"] as? Number
        var startTime = startTimeAny?.toLong()
        if (startTime == null || startTime <= 0) {
            val group = payload["group"] as? Map<*, *>
            startTime = (group?.get("startTime") as? Number)?.toLong()
        }
        if (startTime == null || startTime <= 0) {
            val groupList = payload["groupList"] as? List<*>
            val first = groupList?.firstOrNull() as? Map<*, *>
            startTime = (first?.get("startTime") as? Number)?.toLong()
        }
        return startTime ?: 0
    }

    /**
     * Locks only once. A clock that has started is left alone; otherwise the start time is stored
     * and notification 272 is sent.
     */
    private fun lockParticipantElapsedClockAtTime(startTime: Long) {
        if (startTime <= 0) return
        val device = repository?.curDevice ?: return
        if (device.isShareMatchElapsedClockStarted) {
            Log.d("RTMatchEventCreateViewModel", "lockParticipantElapsedClockAtTime: 已锁定，跳过")
            return
        }
        device.isShareMatchElapsedClockStarted = true
        device.shareMatchStartTime = startTime
        Log.d("RTMatchEventCreateViewModel", "lockParticipantElapsedClockAtTime: 锁定开始时间 $startTime")
        NotifyUtil.getInstance().send(272)
    }

    private fun applyParticipantElapsedClockOnFirstRecordIfNeeded() {
        if (!isParticipantTakeMode()) return
        val device = repository?.curDevice ?: return
        if (device.isShareMatchElapsedClockStarted) return
        // Source order: the device's status start time, then the share start time, then now while
        // the first record is still expected. Otherwise the result is 0 and nothing is locked.
        val statusStart = device.shareMatchStatusStartTime.takeIf { it > 0 }
            ?: shareMatchStartTime?.takeIf { it > 0 }
            ?: if (participantAwaitingFirstRecordForClock) System.currentTimeMillis() / 1000 else 0L
        if (statusStart <= 0) return
        lockParticipantElapsedClockAtTime(statusStart)
        // After one lock the fallback to the current time is not used again until a new round
        // resets the flag.
        participantAwaitingFirstRecordForClock = false
    }

    /**
     * Example: clock 100 with status 120 gives false, since the status start is newer; clock 100
     * with status 100 gives true.
     */
    private fun participantShareMatchClockIsEstablished(): Boolean {
        val device = repository?.curDevice ?: return false
        if (!device.isShareMatchElapsedClockStarted) return false
        val clockStart = device.shareMatchStartTime
        val statusStart = device.shareMatchStatusStartTime
        if (statusStart > clockStart) return false
        return clockStart > 0 || statusStart > 0
    }

    /**
     * 分享房内比赛已开始时，再进房立即按状态开始时间对齐计时基线，不等待首圈 WS。
     */
    private fun tryApplyParticipantElapsedClockForMidRaceJoin() {
        if (!isParticipantTakeMode()) return
        val device = repository?.curDevice ?: return
        if (device.isShareMatchElapsedClockStarted) return
        // Waits while the first record is still expected, and needs a positive status start time.
        if (participantAwaitingFirstRecordForClock) return
        val statusStart = device.shareMatchStatusStartTime.takeIf { it > 0 } ?: return
        lockParticipantElapsedClockAtTime(statusStart)
    }

    private fun shouldResetParticipantShareMatchLiveStateForNewRound(
        previousStatus: Int,
        response: RaceDetailResponseBean,
    ): Boolean {
        // Coming from not started or completed always resets. Otherwise a newer server start, such
        // as local 1000 and server 1500, or stale local laps cause a reset.
        if (previousStatus == 0 || previousStatus == 2) return true
        val newStart = response.groupList?.firstOrNull()?.startTime ?: 0L
        if (newStart <= 0) return false
        val device = repository?.curDevice ?: return false
        val prevStatusStart = when {
            device.shareMatchStatusStartTime > 0 -> device.shareMatchStatusStartTime
            else -> device.shareMatchStartTime
        }
        if (prevStatusStart > 0 && newStart > prevStatusStart) {
            return true
        }
        if (participantLocalLapDataIsStaleForStartTime(newStart)) {
            return true
        }
        return false
    }

    /**
     * 本地已有圈记录，且记录时间早于本轮开始时间或本地时间未设置时，视为上一轮残留的数据。
     */
    private fun participantLocalLapDataIsStaleForStartTime(roundStart: Long): Boolean {
        if (roundStart <= 0) return false
        val device = repository?.curDevice ?: return false
        val history = device.curHistory ?: return false
        val drivers = history.matchedDrivers
        // A driver has laps when it has lap times or a laps count of at least 1.
        val hasLapRecords = drivers.any { d ->
            d.lapsTime.isNotEmpty() ||
                d.historyLapsCount >= 1
        }
        if (!hasLapRecords) return false
        // When laps exist, example: a history time of 900 against a round start of 1000 is stale.
        // So is any driver first detected before 1000, and a history without a time.
        if (history.time > 0 && history.time < roundStart.toInt()) return true
        if (drivers.any { it.firstDetectTime > 0 && it.firstDetectTime < roundStart.toInt() }) {
            return true
        }
        return history.time <= 0
    }

    private fun resetParticipantShareMatchLiveStateForNewRound(response: RaceDetailResponseBean) {
        val device = repository?.curDevice ?: return
        device.detectiveInfraData = RTDetectiveInfraData()
        // Clears the clock, the share times, the history's laps and drivers, and the navigation
        // flag.
        device.isShareMatchElapsedClockStarted = false
        device.shareMatchStartTime = 0L
        device.shareMatchStatusStartTime = 0L
        participantAwaitingFirstRecordForClock = true
        participantRacingNavigationCommitted = false
        device.curHistory?.totalDurations = 0
        device.curHistory?.time = 0L
        device.curHistory?.matchedDrivers?.clear()
        // A positive start in the detail becomes the status start, so the clock does not wait for
        // the first record.
        val newStart = extractStartTimeFromResponse(response)
        if (newStart > 0) {
            device.shareMatchStatusStartTime = newStart
            participantAwaitingFirstRecordForClock = false
        }
        NotifyUtil.getInstance().send(273)
    }

    // 拉取赛事组数据进行初始化识别
    fun fetchRaceInfo() {
        val raceId = getRaceIdFromCurrentMatch()
        if (raceId.isNullOrEmpty()) {
            Log.w("RTMatchEventCreateViewModel", "fetchRaceInfo: raceId 为空，跳过")
            return
        }
        if (fetchRaceInfoInFlight) {
            fetchRaceInfoPending = true
            Log.d("RTMatchEventCreateViewModel", "fetchRaceInfo: 请求进行中，标记 pending")
            return
        }
        fetchRaceInfoInFlight = true
        fetchRaceInfoPending = false
        Log.d("RTMatchEventCreateViewModel", "fetchRaceInfo: raceId=$raceId, isParticipant=${isParticipantTakeMode()}")

        repository?.getRaceDetail(raceId, object : RTRaceRequest.RaceCallback<RaceDetailResponseBean> {
            // Clears the in-flight flag and runs one deferred fetch if a call came in meanwhile.
            private fun finishFetchAndRunPending() {
                fetchRaceInfoInFlight = false
                if (fetchRaceInfoPending && !viewModelCleared) {
                    fetchRaceInfoPending = false
                    fetchRaceInfo()
                }
            }

            override fun onSuccess(code: Int, data: RaceDetailResponseBean?) {
                try {
                    // A destroyed view model or a cleared event drops the result; finally still
                    // clears the in-flight flag.
                    if (viewModelCleared || currentMatchEvent == null) {
                        Log.d("RTMatchEventCreateViewModel", "fetchRaceInfo onSuccess: ViewModel 已销毁，忽略回调")
                        return
                    }
                if (data != null) {
                    try {
                        val group = data.groupList?.firstOrNull()
                        if (group == null) {
                            Log.w("RTMatchEventCreateViewModel", "fetchRaceInfo: group is null")
                        } else if (isParticipantTakeMode()) {
                            // The first detail routes the participant; later details only sync.
                            if (rt004_didRouteParticipantFromQRScan) {
                                syncParticipantRaceDetailFromServer(data)
                            } else {
                                routeParticipantFromRaceDetail(data)
                            }
                        } else {
                            // A host keeps the group's start time when it is positive, then
                            // applies the detail.
                            val startTime = group.startTime
                            if (startTime > 0) {
                                shareMatchStartTime = startTime
                            }
                            applyServerRaceDetailToLocalIfChanged(data)
                        }
                    } catch (e: Exception) {
                        Log.e("RTMatchEventCreateViewModel", "fetchRaceInfo onSuccess 处理异常: ${e.message}", e)
                    }
                }
                } finally {
                    finishFetchAndRunPending()
                }
            }

            override fun onFailure(code: Int, message: String) {
                try {
                    Log.e("RTMatchEventCreateViewModel", "fetchRaceInfo failed: code=$code, message=$message")
                    if (isParticipantTakeMode()) {
                        // On failure, a participant whose event is running still navigates, using
                        // local data.
                        val hasLocalData = currentMatchEvent?.meStatus == 1
                        if (hasLocalData) {
                            runMain {
                                Log.w("RTMatchEventCreateViewModel", "fetchRaceInfo 失败，使用本地数据跳转")
                                requestAutoNavigateToRacingWork()
                            }
                        }
                    }
                } finally {
                    finishFetchAndRunPending()
                }
            }
        })
    }

    /**
     * 按云端 group 状态分派参与者的进行中 / 完赛处理。
     */
    private fun routeParticipantFromRaceDetail(response: RaceDetailResponseBean) {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        val group = response.groupList?.firstOrNull() ?: return
        val status = group.status
        // The status is read before the detail is applied, because applying raises meStatus.
        val statusBeforeApply = currentMatchEvent?.meStatus ?: 0
        // True only for the first routing after a scan.
        val fromFreshQRScan = joinedFromQRScan && !rt004_didRouteParticipantFromQRScan
        applyServerRaceDetailToLocalIfChanged(response, persistAfterApply = false)
        // 本地已完赛时不回退到进行中状态
        val effectiveStatus = if ((currentMatchEvent?.meStatus ?: 0) >= 2 &&
            status < 2
        ) {
            2
        } else {
            status
        }

        when (effectiveStatus) {
            1 -> {
                // fetchRaceInfo calls this method only while rt004_didRouteParticipantFromQRScan
                // is false, so navigation is allowed here.
                applyParticipantInProgressStateFromRaceDetail(
                    response,
                    allowRacingNavigation = fromFreshQRScan || !rt004_didRouteParticipantFromQRScan
                )
            }
            // The completed handler gets the status from before the apply, so it can choose
            // between reusing and rebuilding the history.
            2 -> {
                applyParticipantCompletedStateFromRaceDetail(
                    response,
                    previousMeStatus = statusBeforeApply,
                    fromFreshQRScan = fromFreshQRScan
                )
            }
            else -> {
                android.util.Log.d(
                    "RTMatchEventCreateViewModel",
                    "routeParticipantFromRaceDetail: 比赛未开始"
                )
            }
        }
    }

    /**
     * 参与者再次收到 race detail 时同步本地状态，并按云端 group 状态继续处理。
     */
    private fun syncParticipantRaceDetailFromServer(response: RaceDetailResponseBean) {
        if (currentMatchEvent == null || !isParticipantTakeMode()) return
        val group = response.groupList?.firstOrNull() ?: return
        var status = group.status
        val lastMeStatus = currentMatchEvent?.meStatus ?: 0

        applyServerRaceDetailToLocalIfChanged(response, persistAfterApply = false)
        // 本地已完赛时不回退到进行中状态
        if (lastMeStatus >= 2 && status < 2) {
            status = 2
        }

        when (status) {
            1 -> {
                // Navigation resumes only when the event is running and no WorkActivity is open.
                applyParticipantInProgressStateFromRaceDetail(
                    response,
                    allowRacingNavigation = shouldResumeParticipantWorkNavigation()
                )
                runMain { refreshUI() }
            }
            2 -> {
                applyParticipantCompletedStateFromRaceDetail(
                    response,
                    previousMeStatus = lastMeStatus,
                    fromFreshQRScan = false
                )
            }
            else -> {
                // A status that is not started updates only the in-memory event.
                saveMatchEvent(updateDatabase = false)
                runMain { refreshUI() }
            }
        }
    }

    fun tryResumeParticipantWorkNavigationIfNeeded() {
        if (shouldResumeParticipantWorkNavigation()) {
            requestAutoNavigateToRacingWork()
        }
    }

    /**
     * True only for a running, shared participant event whose work screen is not open.
     */
    private fun shouldResumeParticipantWorkNavigation(): Boolean {
        if (!isParticipantTakeMode()) return false
        if (currentMatchEvent?.isShare != true) return false
        if (currentMatchEvent?.meStatus != 1) return false
        return !LapActivityManager.getInstance().hasActivity(WorkActivity::class.java)
    }

    private fun applyParticipantInProgressStateFromRaceDetail(
        response: RaceDetailResponseBean,
        allowRacingNavigation: Boolean
    ) {
        if (!isParticipantTakeMode() || currentMatchEvent?.isShare != true) return
        val group = response.groupList?.firstOrNull() ?: return
        if (group.status != 1) return
        // A completed event is never moved back to running.
        if ((currentMatchEvent?.meStatus ?: 0) >= 2) return
        val dataManager = repository?.curDevice ?: return
        val currentStatus = currentMatchEvent?.meStatus ?: 0

        // When entering status 1, old live state is reset for a new round. Otherwise, if the clock
        // has not started, it either waits for the server start or clears its start and waits for
        // the first record.
        if (currentStatus != 1) {
            if (shouldResetParticipantShareMatchLiveStateForNewRound(currentStatus, response)) {
                resetParticipantShareMatchLiveStateForNewRound(response)
            } else if (!dataManager.isShareMatchElapsedClockStarted) {
                // 服务器携带有效 startTime 时不进入等待首条 record 模式；
                // 否则清空本地起点并等待首条 record。
                val serverStartTime = extractStartTimeFromResponse(response)
                if (serverStartTime > 0) {
                    participantAwaitingFirstRecordForClock = false
                } else {
                    dataManager.isShareMatchElapsedClockStarted = false
                    dataManager.shareMatchStartTime = 0
                    participantAwaitingFirstRecordForClock = true
                }
            }
            currentMatchEvent?.meStatus = applyMeStatusMonotonic(1)
            Log.e("saveMatchEvento0", "7    " + currentMatchEvent!!.meStatus)
            saveMatchEvent()
        } else {
            // When already running, the state is reset only if a new round is detected.
            if (shouldResetParticipantShareMatchLiveStateForNewRound(currentStatus, response)) {
                resetParticipantShareMatchLiveStateForNewRound(response)
            }
            applyMeStatusMonotonic(1)
            saveMatchEvent()
        }
        // The device history gets every matched driver before records are applied.
        prepareParticipantLiveGridWithAllDrivers()

        // 仅当服务端响应携带有效 startTime 时才覆盖，否则保持现有 startTime 不变。
        val serverStartTime = extractStartTimeFromResponse(response)
        // Only a positive server start replaces the local one.
        if (serverStartTime > 0L) {
            participantAwaitingFirstRecordForClock = false
            shareMatchStartTime = serverStartTime
        }

        // Server records are applied when there are no local laps or when the local laps belong to
        // an older round. Old laps are cleared first, and the drivers are kept.
        val hasLocalLapData = dataManager.curHistory?.matchedDrivers.orEmpty().any {
            it.lapsTime.isNotEmpty() || it.historyLapsCount >= 1
        }
        // 本地无圈数据或本地数据已过期时才套用服务端记录；过期时先清除旧圈段。
        if (!hasLocalLapData || participantLocalLapDataIsStaleForStartTime(serverStartTime)) {
            if (hasLocalLapData) {
                dataManager.detectiveInfraData?.resetUploadTriggerTimes()
                clearParticipantLapSegmentsPreservingDrivers(dataManager)
            }
            applyServerRecordsFromRaceDetail(response)
        }
        // The duration and the clock are then aligned with the detail.
        applyShareMatchTotalDurationFromRaceDetail(response)
        applyParticipantMidRaceElapsedClockFromRaceDetail(response)
        if (allowRacingNavigation) {
            requestAutoNavigateToRacingWork()
        }
        // A positive run time sends notification 104.
        if (group.runTime > 0) {
            NotifyUtil.getInstance().send(104)
        }
    }

    /**
     * 根据 race detail 的 startTime 对齐参与者中途加入时的计时起点。
     */
    private fun applyParticipantMidRaceElapsedClockFromRaceDetail(response: RaceDetailResponseBean) {
        if (!isParticipantTakeMode()) return
        val dataManager = repository?.curDevice ?: return

        val serverStart = extractStartTimeFromResponse(response)
        if (serverStart > 0L) {
            participantAwaitingFirstRecordForClock = false
            shareMatchStartTime = serverStart
        }

        // Without a known start, the clock is left untouched until the first record.
        if (participantAwaitingFirstRecordForClock) {
            // 第一条 record 未到之前不写 startTime。
            return
        }

        // 回包 startTime 比本地起点更新（新一轮）时，清除本地计时起点。
        var localStart = dataManager.shareMatchStartTime
        // The local start falls back to the status start.
        if (localStart <= 0L) {
            localStart = dataManager.shareMatchStatusStartTime
        }
        // A newer server start, such as local 1000 and server 1500, stops the clock so it is
        // locked again at 1500 below.
        if (serverStart > 0L && serverStart > localStart) {
            dataManager.isShareMatchElapsedClockStarted = false
            dataManager.shareMatchStartTime = 0L
            localStart = 0L
        }

        // A clock that is already set is kept; notification 272 is sent again only when a local
        // start exists.
        if (participantShareMatchClockIsEstablished()) {
            if (localStart > 0L) {
                NotifyUtil.getInstance().send(272)
            }
            return
        }

        // Without a server start, the stored status start is used when there is one.
        if (serverStart <= 0L) {
            tryApplyParticipantElapsedClockForMidRaceJoin()
            return
        }

        // The device start, the status start and the history time all take the server start before
        // the lock.
        dataManager.shareMatchStatusStartTime = serverStart
        dataManager.shareMatchStartTime = serverStart
        dataManager.curHistory?.time = serverStart
        lockParticipantElapsedClockAtTime(serverStart)
    }

    /** 从 race detail 响应中提取 startTime（取第一个 group 的值） */
    private fun extractStartTimeFromResponse(response: RaceDetailResponseBean): Long {
        val group = response.groupList?.firstOrNull() ?: return 0L
        return group.startTime
    }

    /**
     * 把服务器 RaceDetail 的 gameRule / groupName / drivers 写入本地 [RTMatchEventData]，
     * persistAfterApply 为 true 时持久化。不触发跳转记录页。
     */
    private fun applyServerRaceDetailToLocalIfChanged(
        response: RaceDetailResponseBean,
        persistAfterApply: Boolean = true
    ) {
        val matchEvent = currentMatchEvent ?: return
        val group = response.groupList?.firstOrNull() ?: return

        // The cloud status is turned into a local one and merged, so it never lowers meStatus.
        applyMeStatusMonotonic(RTMatchEventData.getMatchEventStatusFromCloudStatus(group.status))

        val gameRule = group.gameRule
        if (gameRule != null) {
            // Without a gameRule, the event info is left as it is.
            if (matchEvent.matchEventInfo == null) {
                currentMatchEvent?.matchEventInfo = RTAppFunctionData()
            }
            matchEvent.matchEventInfo?.let { info ->
                info.matchRule = gameRule.raceMode
                info.matchType = gameRule.raceType
                info.trackLength = gameRule.trackLength
                // The duration goes to laps for rule 1 and to the time duration otherwise. The
                // group name replaces the session name, or empty when missing.
                if (gameRule.raceMode == 1) {
                    info.matchLapsCount = gameRule.duration
                } else {
                    info.matchDurations = gameRule.duration
                }
                info.countdown = gameRule.countdown
                info.endLapTime = gameRule.endLapTime
                info.minLapTime = gameRule.minLapTime
                info.raceInfo = gameRule.raceInfo ?: ""
                info.sessionName = group.groupName ?: ""
            }
        }

        // The form shows the group name only when it is not empty.
        group.groupName?.takeIf { it.isNotEmpty() }?.let { name ->
            runMain { sessionName.set(name) }
        }

        if (isParticipantTakeMode()) {
            val drivers = response.drivers
            if (drivers != null) {
                // 参与者侧：把云端 mySelf 信息回写到本地。
                persistParticipantMySelfDriversFromServerBeans(drivers)

                // Participants rebuild the matched list from the enabled server drivers; a
                // non-numeric car id becomes 0.
                val rtDrivers = drivers
                    .filter { it.raceEnable == 1 }
                    .map { bean ->
                        val carId = bean.carId?.toIntOrNull() ?: 0
                        RTDriver().apply {
                            bindCarId = carId
                            driverName = bean.driverName ?: RTDriver.defaultDriverName(carId)
                            isMatching = true
                            creator = bean.creator
                            applyParticipantMySelfFlagToDriver(this, bean.creator)
                        }
                    }.toMutableList()

                matchDriverList.clear()
                notMatchDriverList.clear()
                matchDriverList.addAll(rtDrivers)
                applyParticipantMySelfFlagsToMatchDriverList()
                sortMatchDriversWithMySelfFirst()
                runMain {
                    matchDrivers.value = matchDriverList
                    notMatchDrivers.value = mutableListOf()
                    refreshJoinMatchButtonVisibility.call()
                }
            }
        } else {
            // Hosts replace their lists only for a cloud-backed event.
            syncHostDriversFromRaceDetailIfNeeded(response)
        }

        android.util.Log.d(
            "RTMatchEventCreateViewModel",
            "applyServerRaceDetailToLocalIfChanged: meStatus=${matchEvent.meStatus}"
        )
        // This save happens only in memory, without a database write.
        if (persistAfterApply) {
            saveMatchEvent(updateDatabase = false)
        }
        runMain { refreshUI() }
    }

    /**
     * group status == 2 时处理参与方完赛状态：结束记录页 → 生成历史 → 跳历史详情。
     *
     * @param fromFreshQRScan true = 本轮扫码后首次收到 race detail，需重新生成历史；
     *        false = 已处于完赛状态时，若本地历史可展示则直接跳历史详情。
     */
    private fun applyParticipantCompletedStateFromRaceDetail(
        response: RaceDetailResponseBean,
        previousMeStatus: Int,
        fromFreshQRScan: Boolean
    ) {
        if (!isParticipantTakeMode() || currentMatchEvent?.isShare != true) return
        val group = response.groupList?.firstOrNull() ?: return
        if (group.status != 2) return

        // 已完赛时再次收到：本地已有可展示的历史则直接结束记录页并跳历史详情，
        // 否则走下方的重建流程。
        if (!fromFreshQRScan &&
            previousMeStatus == 2
        ) {
            // Already completed and not a fresh scan: a displayable stored or current history is
            // reused, and the work screen is closed.
            val matchEventUniqueId = currentMatchEvent?.meUniqueId
            val registeredHistory = matchEventUniqueId
                ?.let { repository?.getHistoryByUniqueId(it) }
            if (isParticipantHistoryDisplayable(registeredHistory) ||
                isParticipantHistoryDisplayable(repository?.curDevice?.curHistory)
            ) {
                runMain {
                    dismissParticipantWorkActivityIfNeeded()
                    requestNavigateToParticipantHistoryDetail()
                }
                return
            }
        }

        // Only one rebuild runs at a time; the flag is cleared in finally.
        if (participantCompletedRecoveryInProgress) return
        participantCompletedRecoveryInProgress = true
        runMain {
            try {
                // Order on the main thread: close the work screen, rebuild the history, set status
                // 2, save, stop the race so the history is stored if none is stored yet, then
                // navigate.
                dismissParticipantWorkActivityIfNeeded()
                buildParticipantHistoryFromRaceDetail(response)
                currentMatchEvent?.meStatus = applyMeStatusMonotonic(2)
                Log.e("saveMatchEvento0", "9    " + currentMatchEvent!!.meStatus)

                saveMatchEvent()
                val matchEventUniqueId = currentMatchEvent?.meUniqueId
                val registeredHistory = matchEventUniqueId
                    ?.let { repository?.getHistoryByUniqueId(it) }
                if (!isParticipantHistoryDisplayable(registeredHistory)) {
                    RTAppManager.getInstance().stopRaceToSaveHistory()
                }
                requestNavigateToParticipantHistoryDetail()
            } finally {
                participantCompletedRecoveryInProgress = false
            }
        }
    }

    /**
     * Starts a new share history from the detail. Settings, enabled drivers and self flags come
     * first, then records and total duration, and every driver ends with match status 2.
     */
    private fun buildParticipantHistoryFromRaceDetail(response: RaceDetailResponseBean) {
        RTAppManager.getInstance().ensureConnectDeviceForParticipant()
        val curDevice = getRepository()?.curDevice ?: return
        applyParticipantMatchEventSettingsFromStoredData()
        response.drivers?.let { syncParticipantDriversFromRaceDetail(response, it) }
        restoreParticipantMySelfDriverFromStoredData()
        val list = collectAllDriversForParticipantLiveDisplay()
        // If no driver has a positive car id, copies of the matched list are used as they are.
        if (list.isEmpty() && matchDriverList.isNotEmpty()) {
            list.addAll(matchDriverList.map { it.copy() })
        }
        val meUniqueId = currentMatchEvent?.meUniqueId
        curDevice.detectiveInfraData?.resetUploadTriggerTimes()
        // The device history is cleared, so RTAppManager builds a new one for the event's id.
        curDevice.curHistory = null
        RTAppManager.getInstance().startShareMatchAndInitialHistory(meUniqueId, list)
        applyServerRecordsFromRaceDetail(response)
        applyShareMatchTotalDurationFromRaceDetail(response)
        curDevice.curHistory?.matchedDrivers?.forEach { driver ->
            driver.matchStatus = 2
        }
        finalizeParticipantHistorySnapshot(curDevice.curHistory)
    }

    private fun syncParticipantDriversFromRaceDetail(
        response: RaceDetailResponseBean,
        drivers: List<RaceDriverBean>,
    ) {
        // Only enabled server drivers are kept; a non-numeric car id becomes 0.
        val list = drivers.filter { it.raceEnable == 1 }.map { bean ->
            val carId = bean.carId?.toIntOrNull() ?: 0
            val driver = RTDriver()
            driver.bindCarId = carId
            driver.driverName = bean.driverName ?: RTDriver.defaultDriverName(carId)
            driver.setMatching(true)
            driver.creator = bean.creator
            applyParticipantMySelfFlagToDriver(driver, bean.creator)
            driver
        }.toMutableList()
        matchDriverList.clear()
        notMatchDriverList.clear()
        matchDriverList.addAll(list)
        applyParticipantMySelfFlagsToMatchDriverList()
        sortMatchDriversWithMySelfFirst()
    }

    /**
     * For each car id, the upload triggers are cleared, then the record times are applied with the
     * driver's name and self flag.
     */
    private fun applyServerRecordsFromRaceDetail(response: RaceDetailResponseBean) {
        val records = response.groupList?.firstOrNull()?.records
        if (records.isNullOrEmpty()) return
        val curDevice = getRepository()?.curDevice ?: return
        curDevice.detectiveInfraData?.resetUploadTriggerTimes()
        for (record in records) {
            val carId = record.carId?.toIntOrNull() ?: continue
            val data = record.data
            if (data.isNullOrEmpty()) continue
            val driver = matchDriverList.firstOrNull { it.bindCarId == carId }
            val driverName = driver?.driverName ?: RTDriver.defaultDriverName(carId)
            val isMySelf = driver != null && driver.isMySelfJoin()
            // The trigger key is the two-digit car id, for example "07".
            curDevice.detectiveInfraData?.clearUploadTriggerTimesForCarId(String.format("%02d", carId))
            curDevice.applyWebSocketRecordTimes(data, carId, driverName, isMySelf)
        }
        syncShareMatchDriversToCurHistory()
        finalizeParticipantHistorySnapshot(curDevice.curHistory)
    }

    /**
     * Total duration order: the run time, then the end time minus the start time, then the largest
     * record value divided by 100, with a minimum of 1. Example: start 1000 and end 1600 give 600;
     * a largest record of 12345 gives 123.
     */
    private fun applyShareMatchTotalDurationFromRaceDetail(response: RaceDetailResponseBean) {
        val curDevice = getRepository()?.curDevice ?: return
        val curHistory = curDevice.curHistory ?: return
        val group = response.groupList?.firstOrNull() ?: return
        val startTime = group.startTime
        val runTime = group.runTime
        val endTime = group.endTime
        // A positive start time also sets the device's start times and the history time.
        if (startTime > 0L) {
            curDevice.shareMatchStatusStartTime = startTime
            curDevice.shareMatchStartTime = startTime
            curHistory.time = startTime
        }
        if (runTime > 0L) {
            curHistory.totalDurations = runTime.toInt()
            return
        }
        if (endTime > 0L && startTime > 0L && endTime >= startTime) {
            curHistory.totalDurations = (endTime - startTime).toInt()
            return
        }
        // Fallback: derive the duration from the largest recorded time
        val maxWorkTime = extractMaxRecordWorkTime(response)
        if (maxWorkTime > 0) {
            curHistory.totalDurations = maxOf(1, maxWorkTime / 100)
        }
    }

    /**
     * Returns 0 without records. Otherwise it scans every value of every record.
     */
    private fun extractMaxRecordWorkTime(response: RaceDetailResponseBean): Int {
        var max = 0
        val records = response.groupList?.firstOrNull()?.records ?: return 0
        for (record in records) {
            val data = record.data ?: continue
            for (value in data) {
                if (value > max) {
                    max = value.toInt()
                }
            }
        }
        return max
    }

    /**
     * Fills the device history with every matched driver. During a running race it keeps existing
     * lap data, unless that data is older than the status start.
     */
    private fun prepareParticipantLiveGridWithAllDrivers() {
        if (!isParticipantTakeMode() || currentMatchEvent == null) return
        RTAppManager.getInstance().ensureConnectDeviceForParticipant()
        applyParticipantMatchEventSettingsFromStoredData()
        val list = collectAllDriversForParticipantLiveDisplay()
        if (list.isEmpty()) return
        matchDriverList.clear()
        matchDriverList.addAll(list)
        restoreParticipantMySelfDriverFromStoredData()
        val meUniqueId = currentMatchEvent?.meUniqueId
        val curDevice = getRepository()?.curDevice ?: return
        // A missing history is created with the list, and the method ends there.
        if (curDevice.curHistory == null) {
            curDevice.curHistory = RTHistoryData()
            curDevice.curHistory?.historyUniqueId = meUniqueId
            curDevice.curHistory?.matchedDrivers = list.toMutableList()
            return
        }
        if (!meUniqueId.isNullOrEmpty()) {
            curDevice.curHistory?.historyUniqueId = meUniqueId
        }
        if (currentMatchEvent?.meStatus == 1) {
            val matchedDrivers = curDevice.curHistory?.matchedDrivers
            if (!matchedDrivers.isNullOrEmpty()) {
                var hasLapData = false
                curDevice.curHistory?.matchedDrivers?.forEach { driver ->
                    if (driver.lapsTime.isNotEmpty() || driver.historyLapsCount >= 1) {
                        hasLapData = true
                    }
                }
                // Keep existing local lap data unless it belongs to an older round
                if (hasLapData && !participantLocalLapDataIsStaleForStartTime(curDevice.shareMatchStatusStartTime)) {
                    syncShareMatchDriversToCurHistory()
                    return
                }
            }
        }
        // Otherwise the history's drivers are replaced by the list, which drops any laps.
        curDevice.curHistory?.matchedDrivers = list.toMutableList()
    }

    /**
     * Copies of matched drivers only, one per positive car id, keeping the first. A creator equal
     * to this device forces the self flag.
     */
    private fun collectAllDriversForParticipantLiveDisplay(): MutableList<RTDriver> {
        val list = ArrayList<RTDriver>()
        // Copies of drivers, one per bound car id
        val seenCarIds = LinkedHashSet<Int>()
        for (drivers in listOf(matchDriverList)) {
            for (driver in drivers) {
                if (driver.bindCarId > 0 && !seenCarIds.contains(driver.bindCarId)) {
                    seenCarIds.add(driver.bindCarId)
                    list.add(driver.copy())
                }
            }
        }
        for (driver in list) {
            if (driver.creator == getDeviceUUID()) {
                driver.setMySelfJoin(true)
            }
        }
        return list
    }

    /**
     * Form fields come from the event info, or from the global data when the event has none. Rule
     * 1 shows laps and other rules show the duration; a 0 shows as empty.
     */
    private fun refreshUI() {
        runMain {
            matchDrivers.value = matchDriverList
            notMatchDrivers.value = notMatchDriverList
            val matchEventInfo = currentMatchEvent?.matchEventInfo ?: getFunctionData()
            if (matchEventInfo.matchRule == 1) {
                raceDuration.set(matchEventInfo.matchLapsCount.toString())
                reckonType.set(1)
            } else {
                raceDuration.set(matchEventInfo.matchDurations.toString())
                reckonType.set(0)
            }
            if (raceDuration.get() == "0") {
                raceDuration.set("")
            }
            endLapTime.set(if (matchEventInfo.endLapTime == 0) "" else matchEventInfo.endLapTime.toString())
            countdown.set(if (matchEventInfo.countdown == 0) "" else matchEventInfo.countdown.toString())
            minLapTime.set(if (matchEventInfo.minLapTime == 0) "" else matchEventInfo.minLapTime.toString())
            trackLength.set(if (matchEventInfo.trackLength == 0) "" else matchEventInfo.trackLength.toString())
            currentMatchType.set(matchEventInfo.matchType)
            raceInfo.set(matchEventInfo.raceInfo ?: "")
        }
    }

    /**
     * The drivers stay and their lap data goes. laps -1 and the largest best duration are the same
     * start values a new history driver gets.
     */
    private fun clearParticipantLapSegmentsPreservingDrivers(device: Device) {
        device.curHistory?.matchedDrivers?.forEach { driver ->
            driver.lapsTime?.clear()
            driver.laps = -1
            driver.firstDetectTime = 0L
            driver.lastBestDuration = Long.MAX_VALUE
            driver.matchStatus = 1
        }
    }

    private fun requestAutoNavigateToRacingWork() {
        if (participantWorkNavigationInFlight) {
            Log.d("RTMatchEventCreateViewModel", "requestAutoNavigateToRacingWork: 跳过重复跳转")
            return
        }
        // The flag is set before posting, so a second request is dropped until it clears 1500 ms
        // later.
        participantWorkNavigationInFlight = true
        runMain {
            autoNavigateToRacingWork.call()
            participantRacingNavigationCommitted = true
            // Marks that routing has happened, so later details take the sync path.
            rt004_didRouteParticipantFromQRScan = true
            delay({
                participantWorkNavigationInFlight = false
            }, 1500L)
        }
    }

    /**
     * Order: the view model's share start, then the device's start, then its status start; 0 when
     * none is positive.
     */
    fun resolveParticipantWorkStartTime(): Long {
        shareMatchStartTime?.takeIf { it > 0L }?.let { return it }
        val curDevice = getRepository()?.curDevice
        if (curDevice != null) {
            if (curDevice.shareMatchStartTime > 0L) return curDevice.shareMatchStartTime
            if (curDevice.shareMatchStatusStartTime > 0L) return curDevice.shareMatchStatusStartTime
        }
        return 0L
    }

    /**
     * Hosts always reset. A running participant keeps its history when it has laps, or a started
     * clock with a start time.
     */
    private fun shouldResetHistoryBeforeWorkNavigation(): Boolean {
        if (!isParticipantTakeMode()) return true
        val curDevice = getRepository()?.curDevice ?: return true
        if (currentMatchEvent?.meStatus == 1) {
            val hasLapData = curDevice.curHistory?.matchedDrivers?.any { driver ->
                driver.lapsTime.isNotEmpty() || driver.historyLapsCount >= 1
            } == true
            if (hasLapData) return false
            if (curDevice.isShareMatchElapsedClockStarted() && curDevice.shareMatchStartTime > 0L) return false
        }
        return true
    }

    /**
     * Sets the participant's work start time and prepares the device's current history
     * for the work view; returns the start time in seconds.
     */
    fun prepareParticipantNavigationToWork(): Long {
        var ts = resolveParticipantWorkStartTime()
        // Without a known start, the current time in seconds is used.
        if (ts <= 0L) {
            ts = System.currentTimeMillis() / 1000
        }
        shareMatchStartTime = ts
        // Without a repository, a device or an event, the chosen time is returned without touching
        // the device.
        val repo = repository ?: return ts
        val dev = repo.curDevice ?: return ts
        val md = currentMatchEvent ?: return ts
        applyParticipantMatchEventSettingsFromStoredData()

        // A fresh history gets clean copies of the matched drivers, and the device's end, start
        // and lap flags are cleared.
        if (shouldResetHistoryBeforeWorkNavigation()) {
            dev.detectiveInfraData?.resetUploadTriggerTimes()
            val hd = RTHistoryData().apply {
                historyUniqueId = md.meUniqueId
                time = ts
                totalDurations = 0
                resolveParticipantSessionName()?.takeIf { it.isNotEmpty() }?.let {
                    sessionName = it
                }
                matchedDrivers = matchDriverList.map { d ->
                    RTDriver().apply {
                        bindCarId = d.bindCarId
                        driverName = d.driverName
                        isMySelfJoin = d.isMySelfJoin
                        isMatching = true
                        matchStatus = 1
                        laps = -1
                        lapsTime = arrayListOf()
                        firstDetectTime = 0
                        lastBestDuration = Long.MAX_VALUE
                        creator = d.creator
                    }
                }.toMutableList()
            }
            dev.curHistory = hd
            dev.isEndFlag = false
            dev.isStartFlag = false
            dev.isLapsModeFinal = false
            dev.lastLeftTime = 0L
        } else {
            // Otherwise the history keeps its laps, takes in new drivers, and fills in a missing
            // id or time.
            syncShareMatchDriversToCurHistory()
            dev.curHistory?.let { h ->
                if (h.historyUniqueId.isNullOrEmpty()) {
                    h.historyUniqueId = md.meUniqueId
                }
                if (h.time <= 0L && ts > 0L) {
                    h.time = ts
                }
            }
        }
        // The clock is marked as started at ts, so later lock calls skip it.
        dev.shareMatchStartTime = ts
        dev.shareMatchStatusStartTime = ts
        dev.isShareMatchElapsedClockStarted = true
        return ts
    }

    fun syncShareMatchDriversToCurHistory() {
        val repo = repository ?: return
        val dev = repo.curDevice ?: return
        // An empty matched list leaves the history as it is.
        if (matchDriverList.isEmpty()) return

        if (dev.curHistory == null) {
            dev.curHistory = RTHistoryData().apply {
                historyUniqueId = currentMatchEvent?.meUniqueId
                totalDurations = 0
            }
        }
        // History drivers whose car id is no longer matched are removed.
        val jionDriverChange = matchDriverList.map { it.bindCarId }.toSet()
        dev.curHistory?.matchedDrivers?.removeAll {
            !jionDriverChange.contains(it.bindCarId)
        }

        // Known drivers keep their laps and take a non-empty name and a self flag. New drivers
        // start with fresh race state.
        matchDriverList.forEach { uiDriver ->
            if (uiDriver.bindCarId > 0) {
                val dbDriver = dev.curHistory?.matchedDrivers?.firstOrNull {
                    it.bindCarId == uiDriver.bindCarId
                }
                if (dbDriver != null) {
                    if (uiDriver.driverName.isNotEmpty()) {
                        dbDriver.driverName = uiDriver.driverName
                    }
                    if (uiDriver.isMySelfJoin) {
                        dbDriver.isMySelfJoin = true
                    }
                } else {
                    dev.curHistory?.matchedDrivers?.add(RTDriver().apply {
                        driverName = uiDriver.driverName
                        bindCarId = uiDriver.bindCarId
                        isMatching = true
                        isMySelfJoin = uiDriver.isMySelfJoin
                        matchStatus = 1
                        laps = -1
                        firstDetectTime = 0
                        lapsTime = arrayListOf()
                        lastBestDuration = Long.MAX_VALUE
                        creator = uiDriver.creator
                    })
                }
            }
        }
    }

    /**
     * The cache keeps only self-joined drivers: the stored ones, replaced by those of the
     * given list with the same car id.
     */
    private fun saveParticipantMySelfDriversToCache(drivers: List<RTDriver>) {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        md.rebuildMatchedDriversFromStoredJson()

        // Starts from the stored self drivers, keyed by car id; then the given self drivers
        // replace theirs. Example: stored 5, with 5 renamed and 8 given, gives two entries, with
        // the new name for 5.
        val cached = mutableMapOf<Int, RTDriver>()
        md.matchedDrivers?.forEach { d ->
            if (d.isMySelfJoin && d.bindCarId > 0) {
                cached[d.bindCarId] = d
            }
        }
        drivers.forEach { d ->
            if (d.isMySelfJoin && d.bindCarId > 0) {
                val carId = d.bindCarId
                cached[carId] = RTDriver().apply {
                    driverName = d.driverName
                    bindCarId = d.bindCarId
                    isMatching = d.isMatching
                    isMySelfJoin = true
                    // A missing or empty creator becomes this device's UUID.
                    creator = d.creator?.ifEmpty { getDeviceUUID() } ?: getDeviceUUID()
                }
            }
        }

        // The event's driver list is replaced by the self drivers alone.
        md.matchedDrivers = cached.values.toMutableList()
        md.matchedDriversJson = Gson().toJson(md.matchedDrivers)
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(md)
        }
    }

    /**
     * Removes all self-joined drivers from the cached match event.
     */
    private fun clearParticipantMySelfDriversFromCache() {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        md.rebuildMatchedDriversFromStoredJson()

        // Keeps only the drivers that are not marked as self-joined.
        val retainedDrivers = md.matchedDrivers?.filterNot { it.isMySelfJoin } ?: emptyList()
        md.matchedDrivers = retainedDrivers.toMutableList()
        md.matchedDriversJson = Gson().toJson(retainedDrivers)
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(md)
        }
    }

    private fun removeParticipantMySelfDriverFromLocalCache(bindCarId: Int) {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        if (bindCarId <= 0) return

        md.rebuildMatchedDriversFromStoredJson()
        // Removes only the self driver with this car id; a driver with the same id that is not
        // self-joined stays.
        val retainedDrivers = md.matchedDrivers?.filterNot {
            it.isMySelfJoin && it.bindCarId == bindCarId
        } ?: emptyList()
        md.matchedDrivers = retainedDrivers.toMutableList()
        md.matchedDriversJson = Gson().toJson(retainedDrivers)
        if (isMatchEventPersisted()) {
            repository?.saveMatchEvent(md)
        }
    }

    /**
     * Persists the match event joined from a share, reusing the stored joined event of the
     * same race unless its status is 2.
     */
    fun persistJoinedShareMatchEventIfNeeded() {
        if (!isParticipantTakeMode()) return
        val md = currentMatchEvent ?: return
        // Only events from a scan, or events already joined from a share, are handled.
        if (!joinedFromQRScan && !md.isJoinedFromShare) return

        md.isJoinedFromShare = true
        md.isShare = true

        val incomingRaceId = getRaceIdFromCurrentMatch()
        val incomingSenderMac = md.getEffectiveDeviceMac()
        // The sender MAC is stored only when none is stored yet.
        if (!incomingSenderMac.isNullOrEmpty() && md.sharedDeviceMac.isNullOrEmpty()) {
            md.sharedDeviceMac = incomingSenderMac
        }

        val existingJoined = findJoinedShareEventWithRaceId(incomingRaceId, incomingSenderMac)
        // A missing or completed joined event for the same race and sender starts a new entry.
        // Otherwise the stored event's id, time and status are reused.
        if (existingJoined == null || existingJoined.meStatus == 2) {
            var reservedCreateTime = md.meCreateTime.takeIf { it > 0 } ?: (System.currentTimeMillis() / 1000)
            // Example: a host event of the same race at 1000 and a reserved time of 1000 move the
            // joined event to 1001.
            val conflictingHost = findHostEventWithRaceId(incomingRaceId, incomingSenderMac)
            // Move the create time past a host event of the same race with the same time.
            while (conflictingHost?.meCreateTime == reservedCreateTime) {
                reservedCreateTime += 1
            }
            md.meCreateTime = reservedCreateTime
            if (md.meUniqueId.isNullOrEmpty()) {
                md.meUniqueId = repository?.generateMeUniqueId().orEmpty()
            }
            // A negative status is raised to 0.
            if (md.meStatus <= 0) {
                md.meStatus = 0
            }
        } else {
            md.meCreateTime = existingJoined.meCreateTime
            md.meUniqueId = existingJoined.meUniqueId
            // The stored status is merged in and never lowers the current one.
            applyMeStatusMonotonic(existingJoined.meStatus)
            if (md.sharedDeviceMac.isNullOrEmpty() && !existingJoined.sharedDeviceMac.isNullOrEmpty()) {
                md.sharedDeviceMac = existingJoined.sharedDeviceMac
            }
        }

        // The self cache is saved before the event, and the save marks the event as shared.
        saveParticipantMySelfDriversToCache(matchDriverList.filter { it.isMySelfJoin })
        saveMatchEvent(true)
    }

    private fun findJoinedShareEventWithRaceId(
        raceId: String?,
        senderMac: String?,
    ): RTMatchEventData? {
        if (raceId.isNullOrEmpty()) return null
        val repo = repository ?: return null
        // A null sender MAC matches any stored MAC.
        return repo.getAllMatchEvents()?.firstOrNull { existing ->
            existing.isShare &&
                existing.isJoinedFromShare &&
                existing.raceId == raceId &&
                (senderMac == null || existing.sharedDeviceMac == senderMac)
        }
    }

    private fun findHostEventWithRaceId(
        raceId: String?,
        senderMac: String?,
    ): RTMatchEventData? {
        if (raceId.isNullOrEmpty()) return null
        val repo = repository ?: return null
        return repo.getAllMatchEvents()?.firstOrNull { existing ->
            existing.isShare &&
                !existing.isJoinedFromShare &&
                existing.raceId == raceId &&
                (senderMac == null || existing.sharedDeviceMac == senderMac)
        }
    }

    /** 应用服务器发来的组信息 (车号 + gameRule)，仅在参赛者模式且为分享赛事时处理 */
    private fun applyServerGroupPayload(payload: Map<String, Any?>) {

        if (!isParticipantTakeMode()) return

        // raceId 与当前赛事不一致时忽略
        if (currentMatchEvent?.isShare ?: false) {
            val newRaceId = raceIdStringFromPayload(payload["raceId"])
            val currentRaceId = getRaceIdFromCurrentMatch()
            if (!newRaceId.isNullOrEmpty() && !currentRaceId.isNullOrEmpty() && newRaceId != currentRaceId) {
                return
            }

            // 单组服务器可能把 gameRule 平铺在 payload、包在 group / data 里，或放在 groupList[0]
            var gameRuleApplied = false
            // A gameRule found in any of the supported places is applied together with the group
            // name.
            extractGameRuleMapFromPayload(payload)?.let { gameRuleMap ->
                applyGameRuleMapToLocal(gameRuleMap, extractGroupNameFromPayload(payload))
                gameRuleApplied = true
                Log.d(TAG, "applyServerGroupPayload: gameRule 已应用")
            }
            // payload 无 drivers 字段时只更新 gameRule，车号保留
            if (hasGroupDriversFieldInPayload(payload)) {
                applyGroupDriversCarIdsFromPayload(payload)
            } else if (!gameRuleApplied) {
                // With neither a gameRule nor drivers, nothing is saved.
                Log.w(TAG, "applyServerGroupPayload: 未解析到 gameRule 或 drivers, payload=$payload")
                return
            }
            // updateGroupInfo returns early in participant mode, so this save sends nothing to the
            // cloud.
            saveMatchEvent()
        }
    }
    
    /**
     * 从 payload 解析当前组的 gameRule。
     * 支持：gameRule / group.gameRule / data.gameRule / groupList[0].gameRule，
     * 以及 payload 根或 group 中的平铺字段；结果为空时返回 null。
     */
    private fun extractGameRuleMapFromPayload(payload: Map<String, Any?>): Map<String, Any?>? {
        val flatKeys = setOf(
            "raceMode", "raceType", "trackLength", "duration",
            "countdown", "endLapTime", "minLapTime", "raceInfo"
        )
        // Collects only the known rule keys from a map; if none are found it gives null.
        fun flatRuleFrom(map: Map<*, *>?): Map<String, Any?>? {
            if (map == null) return null
            val out = LinkedHashMap<String, Any?>()
            for ((k, v) in map) {
                if (k is String && k in flatKeys) out[k] = v
            }
            return out.takeIf { it.isNotEmpty() }
        }
        (payload["gameRule"] as? Map<String, Any?>)?.let { return it.takeIf { rule -> rule.isNotEmpty() } }
        ((payload["group"] as? Map<*, *>)?.get("gameRule") as? Map<String, Any?>)?.let {
            // An empty nested gameRule ends the search with null instead of trying the flat keys.
            return it.takeIf { rule -> rule.isNotEmpty() }
        }
        ((payload["data"] as? Map<*, *>)?.get("gameRule") as? Map<String, Any?>)?.let {
            return it.takeIf { rule -> rule.isNotEmpty() }
        }
        (((payload["groupList"] as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("gameRule") as? Map<String, Any?>)?.let {
            return it.takeIf { rule -> rule.isNotEmpty() }
        }
        // Flat keys at the top level come before flat keys inside group.
        flatRuleFrom(payload)?.let { return it }
        flatRuleFrom(payload["group"] as? Map<*, *>)?.let { return it }
        return null
    }

    /**
     * 把 gameRule 字段写入本地 matchEventInfo
     */
    private fun applyGameRuleMapToLocal(gameRuleMap: Map<String, Any?>, groupName: String?) {
        if (currentMatchEvent?.matchEventInfo == null) {
            currentMatchEvent?.matchEventInfo = RTAppFunctionData()
        }
        // Applies the rule, stores the JSON and copies it into the global data. Participants then
        // reload the form from that data.
        currentMatchEvent!!.matchEventInfo!!.let { function ->
            RTMatchEventData.applyGameRuleToFunctionData(gameRuleMap, groupName, function)
            if (!groupName.isNullOrEmpty()) {
                function.sessionName = groupName
            }
            persistMatchEventInfoJsonSnapshot()
            applyMatchEventFunctionData(function)
            // 参赛者模式下另行加载 race 配置
            if (isParticipantTakeMode()) {
                loadRaceConfig()
            }
        }
    }
    
    private fun refreshRacingWorkVCIfNeeded() {
        // 在主线程通知 View 层刷新
        runMain { refreshRacingWorkVC.call() }
    }

    /**
     * 关闭已打开的 WorkActivity
     */
    private fun dismissParticipantWorkActivityIfNeeded() {
        // Closes every open WorkActivity through LapActivityManager.
        if (LapActivityManager.getInstance().hasActivity(WorkActivity::class.java)) {
            LapActivityManager.getInstance().removeAllActivities(WorkActivity::class.java)
        }
    }

    // JSONObject转Map
    private fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> {
        // Nested objects and arrays are converted recursively.
        val map = mutableMapOf<String, Any?>()
        jsonObject.keys().forEach { key ->
            var value = jsonObject.get(key)
            value = if (value is JSONObject) {
                jsonObjectToMap(value)
            } else if (value is JSONArray) {
                jsonArrayToList(value)
            } else {
                value
            }
            map[key] = value
        }
        return map
    }

    // JSONArray转List
    private fun jsonArrayToList(jsonArray: JSONArray): List<Any> {
        val list = mutableListOf<Any>()
        for (i in 0 until jsonArray.length()) {
            var value = jsonArray.get(i)
            value = if (value is JSONObject) {
                jsonObjectToMap(value)
            } else if (value is JSONArray) {
                jsonArrayToList(value)
            } else {
                value
            }
            list.add(value)
        }
        return list
    }

    // Gson的转换
    // JsonObject转Map
    private fun jsonObjectToMap(jsonObject: JsonObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        jsonObject.entrySet().forEach { entry ->
            val key = entry.key
            val value = entry.value
            map[key] = convertGsonElement(value)
        }
        return map
    }
    
    // 转换Gson元素为对应类型
    private fun convertGsonElement(element: JsonElement): Any {
        // Nested Gson values are converted recursively, and numbers stay as Number.
        return when {
            element.isJsonNull -> "null" // null 统一转换为字符串"null"
            element.isJsonPrimitive -> {
                val primitive = element.asJsonPrimitive
                when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> primitive.asNumber // 保留Number类型
                    primitive.isString -> primitive.asString
                    else -> primitive.toString()
                }
            }
            element.isJsonObject -> jsonObjectToMap(element.asJsonObject)
            element.isJsonArray -> {
                val array = element.asJsonArray
                val list = mutableListOf<Any>()
                for (i in 0 until array.size()) {
                    list.add(convertGsonElement(array[i]))
                }
                list
            }
            else -> element.toString()
        }
    }

    private fun getFunctionData(): RTAppFunctionData {
        return RTAppManager.getInstance().functionData
    }

    private fun getDeviceUUID(): String {
        return RTAppManager.getInstance().deviceUUID
    }

    /** 清除 status 上报去重键 */
    private fun resetMatchEndStatusUploadDedupe() {
        RTMatchEventData.resetMatchEndStatusUploadDedupe()
    }

    /** 保存二维码到相册 */
    fun saveQRCodeToAlbum() {
        // Uses the last posted QR string. If none was posted it does nothing; an empty one shows
        // the failure toast.
        val qrCodeName = qrCodeGenerated.value ?: return
        
        if (qrCodeName.isEmpty()) {
            toast(getString(com.lorririx.library.R.string.code_failure))
            return
        }

        try {
            // 生成二维码文件
            val qrCodeBitmap = generateQRCodeBitmap(qrCodeName, 400)
            // A failed encode gives null, and nothing is saved.
            if (qrCodeBitmap == null) {
                return
            }

            // 保存到相册
            saveBitmapToGallery(qrCodeBitmap)
        } catch (e: Exception) {
            Log.e(TAG, "saveQRCodeToAlbum error: ${e.message}")
        }
    }

    /**
     * 生成二维码位图
     * @param content 二维码内容
     * @param size 二维码大小
     * @return 二维码位图
     */
    private fun generateQRCodeBitmap(content: String, size: Int): Bitmap? {
        return try {
            val writer = QRCodeWriter()
            // Encodes a QR code with the same width and height.
            val bitMatrix: BitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)
            
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Set modules take one colour and unset modules the other, row by row.
                    pixels[y * width + x] = if (bitMatrix.get(x, y)) -0x1000000 else -0x1
                }
            }
            
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 保存位图到相册
     * @param bitmap 要保存的位图
     */
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // Saves a PNG with a time-based name in a folder under Pictures. If the insert fails,
        // nothing is written.
        val context: Application = Utils.getContext()
        
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "qr_code_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/LapWiz")
        }

        val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            context.contentResolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
    }

    /**
     * Participants show a driver exactly when it is enabled.
     */
    private fun shouldDisplayDriverForParticipant(raceEnable: Boolean): Boolean {
        return raceEnable
    }

    private fun syncSessionTitleFromUI() {
    }

    fun shouldLockCarIdWhenEditing(driver: RTDriver?): Boolean {
        // 已有车手时锁定 carId
        return driver != null
    }
}
