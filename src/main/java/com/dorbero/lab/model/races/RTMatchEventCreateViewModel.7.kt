package com.dorbero.lab.model.races

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorbero.lab.bean.RTDetectiveInfraData
import com.dorbero.lab.bean.http.CreateRaceRequestBean
import com.dorbero.lab.bean.http.CreateRaceResponseBean
import com.dorbero.lab.bean.http.RaceGameRuleBean
import com.dorbero.lab.bean.http.RaceGroupBean
import com.dorbero.lab.bean.http.SetStatusRequestBean
import com.dorbero.lab.bean.http.UpdateGroupRequestBean
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.http.RTRaceRequest
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData

/**
 * Host-side screen model for a match event. It starts the race on the device, adds drivers who
 * join locally, creates or reuses the cloud race behind the share QR code, and pushes group
 * settings to the cloud.
 */
class RTMatchEventCreateViewModel : ToolbarViewModel() {
    private val matchDrivers = MutableLiveData<MutableList<RTDriver>>()

    /** Car ids of the drivers known to be in the cloud group. */
    private val serverDriverCarIds: MutableSet<Int> = mutableSetOf()

    /** Whether the page's participant switch is on; decides the participant mode when the race starts. */
    private var pageParticipantSwitchOn: Boolean = false

    private val offlineDialog = SingleLiveData<Void>()
    private val refreshJoinMatchButtonVisibility = SingleLiveData<Void>()

    var currentMatchEvent: RTMatchEventData? = null
        private set

    private var matchDriverList: MutableList<RTDriver> = mutableListOf()
    /**
     * Does nothing when there is no current device. Config and the match event are saved before
     * any device state is reset.
     */
    fun startRace() {
        val device = repository?.curDevice ?: return

        saveRaceConfig()

        saveMatchEvent(currentMatchEvent?.isShare == true, false)

        RTAppManager.getInstance().resetRaceHistorySaveState(); // 重置保存状态
        RTAppManager.getInstance().resetPlayedFinishFlag(); // 重置播放完成标记

        // The device is reset first so the history fields written below are not cleared
        // afterwards.
        device.resetForNewRace()

        device.detectiveInfraData = RTDetectiveInfraData()
        device.curHistory?.historyUniqueId = currentMatchEvent?.meUniqueId
        // The previous race's matched drivers are always cleared. The list is refilled only when
        // the participant switch is on.
        device.curHistory?.matchedDrivers?.clear()
        device.matchEventHostSessionActive = true
        device.matchEventParticipantModeEnabled = pageParticipantSwitchOn
        if (pageParticipantSwitchOn) {
            device.matchEventParticipantCarIds = matchDriverList.map { it.bindCarId }.toSet()
            matchDriverList.forEach {
                it.resetForNewRace()
                device.curHistory?.matchedDrivers?.add(it)
            }
        } else {
            // When the switch is off there is no participant filter, so the car id set is null
            // rather than empty.
            device.matchEventParticipantCarIds = null
        }
        val matchEventData = getFunctionData()
        device.curHistory?.matchType = matchEventData.matchType
        device.curHistory?.sessionName = matchEventData.resolveMatchEventSessionName()
        device.curHistory?.raceInfo = matchEventData.raceInfo ?: ""
        device.curHistory?.totalDurations = 0
        // Rule 1 is the lap-count mode, the same rule that sends matchLapsCount as the cloud
        // duration.
        device.curHistory?.lapsCountdown = matchEventData.matchRule==1
        // Cloud group settings are synced before the device starts work.
        syncCloudGroupSettingsIfNeeded()
        repository?.deviceStartWork(device, matchEventData)
    }

    fun joinMatch(driverName: String, carIdStr: String) {
        if (!canAddDriver()) return
        val name = driverName.trim()
        // Text that is not a number maps to -1. For example, "abc" becomes -1 and is rejected
        // below, as are "0" and negative ids.
        val carId = carIdStr.toIntOrNull() ?: -1
        if (name.isEmpty() || carId <= 0) return

        // Car ids must be unique within the event. A duplicate only shows a toast.
        if (matchDriverList.any { it.bindCarId == carId }) {
            toast(getString(R.string.car_id_duplicat))
            return
        }

        val newDriver = RTDriver().apply {
            this.driverName = name
            bindCarId = carId
            matching = true
            mySelfJoin = true
            creator = getDeviceUUID()
        }
        // Joining locally turns the event into a shared one, joined from a share.
        currentMatchEvent?.joinedFromShare=true
        currentMatchEvent?.isShare=true
        matchDriverList.add(newDriver)
        // Sorting happens before publishing, so observers always see the joining user's drivers
        // first.
        sortMatchDriversWithMySelfFirst()
        saveParticipantMySelfDriversToCache(listOf(newDriver))
        matchDrivers.value = matchDriverList

        persistJoinedShareMatchEventIfNeeded()
        saveMatchEvent(true)
        //同步到服务器
        syncDriverToCloud(newDriver, "join", 1)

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
        val raceId = getRaceIdFromCurrentMatch() ?: return
        // Seconds since the epoch, the same unit used for meCreateTime and the group startTime.
        val now = System.currentTimeMillis() / 1000
        Log.e(
            "uploadMatchStatusToCloud=",
            "  startTime:$now"
        )
        // A run time is sent only with status 2. Every other status sends 0.
        val duration = if (status == 2) RTMatchEventData.resolvedRunTimeForStatusUpload() else 0L
        repository?.setMatchStatus(SetStatusRequestBean().apply {
            this.raceId = raceId
            // Every cloud call uses the single group "01".
            groupId = "01"
            this.status = status
            startTime = now
            runTime = duration
        }, null)
    }


    var sessionName = ObservableField<String>()
        private set
    var raceInfo   = ObservableField<String>()

    val qrCodeGenerated = SingleLiveData<String>()

    /**
     * Create QR code:
     * - Call create-race API to obtain the raceId and build the QR code payload
     * - Participant mode cannot access this flow
     */
    fun createAndShareQRCode() {
        // Participant mode cannot use this share flow.
        if (isParticipantTakeMode()) {
            // Every early exit dismisses the progress indicator.
            dismissProgress()
            return
        }

        // Config and drivers are saved and merged even if the device turns out to be offline
        // below.
        saveRaceConfig()
        mergeHostDraftDriversFromGlobalIfNeeded()
        syncAllDriversToMatchEvent()
        val device = repository?.curDevice
        // Any connect state other than 3 shows the offline dialog and aborts without contacting
        // the cloud.
        if (device == null || device.device?.connectState != 3) {
            dismissProgress()
            offlineDialog.call()
            return
        }

        val raceId = currentMatchEvent?.raceId
        // A cloud race is created only when no raceId exists yet. Otherwise the existing one is
        // reused.
        if (raceId.isNullOrEmpty()) {
            val matchEventData = getFunctionData()
            // In lap mode (rule 1) the duration field carries the lap count. For example, 10 laps
            // sends duration = 10.
            val matchDurations = if (matchEventData.matchRule == 1) {
                matchEventData.matchLapsCount
            } else {
                matchEventData.matchDurations
            }

            if (currentMatchEvent == null) {
                currentMatchEvent = RTMatchEventData()
            }

            currentMatchEvent!!.matchEventInfo = matchEventData.copy()
            currentMatchEvent!!.meCreateTime = System.currentTimeMillis() / 1000
            currentMatchEvent!!.isShare = true
            currentMatchEvent!!.joinedFromShare = false
            // A newly created cloud race starts at status 0.
            currentMatchEvent!!.meStatus = 0

            val createRaceRequestBean = CreateRaceRequestBean()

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
                // If the session name is null or empty, the localized qualifying (type 1) or race
                // label plus "session" is used.
                groupName = if (matchEventData.matchType == 1) {
                    matchEventData.sessionName?.takeIf { it.isNotEmpty() }
                        ?: "${getString(R.string.qualifying_parttern)} ${getString(R.string.session)}"
                } else {
                    matchEventData.sessionName?.takeIf { it.isNotEmpty() }
                        ?: "${getString(R.string.race_parttern)} ${getString(R.string.session)}"
                }
                this.gameRule = gameRule
                // The group lists only participant car ids, while the race itself carries every
                // driver bean.
                drivers = groupDrivers
                status = 0
                startTime = System.currentTimeMillis() / 1000
                runTime = 0
                records = emptyList()
            }

            createRaceRequestBean.apply {
                // Uses macAdd, then mac, then an empty string.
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
                        // A success response without a raceId is handled as a failure.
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

                            saveMatchEvent(true)
                            ensureRealTimeSocketSubscribed()
                            runMain {
                                // Once the race is created, every local driver is treated as
                                // present in the cloud group.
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
        // This is a no-op unless this device is the host, the event is shared, and a non-empty
        // raceId exists.
        if (isParticipantTakeMode()) return
        if (currentMatchEvent?.isShare != true) return
        val raceId = getRaceIdFromCurrentMatch() ?: return
        if (raceId.isEmpty()) return
        // The title is pulled from the UI first so the group name reflects unsaved edits.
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

        // No callback is passed, so the update result is ignored.
        repository?.updateGroup(UpdateGroupRequestBean().apply {
            this.action = action
            this.raceId = raceId
            groupId = "01"
            this.groupName = groupName
            this.gameRule = gameRule
        }, null)
    }

}
