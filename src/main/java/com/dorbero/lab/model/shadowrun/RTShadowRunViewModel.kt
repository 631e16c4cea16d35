/*
 * Keeps the shadow run switch and the matched and unmatched lists in step with the
 * RTShadowRunStorage singleton. Every user action (bind, unbind, toggle or delete) first writes to
 * storage and then calls loadShadowRunLists. That method reads storage back, forces the switch off
 * when there are no records, clears any stored match while the switch is off, publishes both lists
 * and the switch state, and then fires refreshList. pageActive limits switch handling to the
 * resumed page, and ignoreEnableCallback keeps the switch's own callback from reacting to changes
 * this class makes.
 */
package com.dorbero.lab.model.shadowrun

import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.room.RTShadowRunRecord
import com.dorbero.lab.manager.RTShadowRunStorage
import com.dorbero.lab.utils.TimeUtils
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand

class RTShadowRunViewModel : ToolbarViewModel() {
    companion object {
        private const val TAG = "RTShadowRunViewModel"
    }

    /**
     * True from initData or onResume until onPause; enableChanged ignores switch events while it
     * is false.
     */
    private var pageActive = false

    // 已匹配列表
    val matchedRecords = SingleLiveData<List<RTShadowRunRecord>>()

    // 可匹配列表
    val unmatchedRecords = SingleLiveData<List<RTShadowRunRecord>>()

    private var isFromShareDevice = ObservableField(false)

    fun isFromShareDevice(): ObservableField<Boolean> = isFromShareDevice

    fun setFromShareDevice(isFromShareDevice: ObservableField<Boolean>) {
        this.isFromShareDevice = isFromShareDevice
    }

    /**
     * Mirrors the on-screen switch; this class changes it only through applyShadowEnabledUi.
     */
    val shadowEnabled = ObservableBoolean(false)

    // 是否有司机记录（列表不为空才允许开启影子开关）
    val enableSwitchClickable = ObservableBoolean(false)

    /**
     * Raised only while applyShadowEnabledUi sets shadowEnabled, so enableChanged returns early on
     * that change.
     */
    private var ignoreEnableCallback = false

    val refreshList = SingleLiveData<Void>()
    val navigateToHistory = SingleLiveData<Void>()

    override fun initData() {
        super.initData()
        pageActive = true
        setTitleText(getString(R.string.shadow_run))
        setLeftIconVisible(View.VISIBLE)
        loadShadowRunLists()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        pageActive = true
        loadShadowRunLists()
    }

    override fun onPause(owner: LifecycleOwner) {
        pageActive = false
        super.onPause(owner)
    }

    /**
     * Example: storage reports enabled and holds a match but has no records, so the match is
     * cleared with the switch-off call, isEnabled becomes false, the switch and its clickability
     * both turn off, and the matched list is empty. With records present and the switch enabled,
     * the matched list holds just the stored record.
     */
    fun loadShadowRunLists() {
        val storage = RTShadowRunStorage.getInstance()

        val allRecords = storage.allRecords
        val hasRecords = allRecords.isNotEmpty()
        enableSwitchClickable.set(hasRecords)

        var isEnabled = storage.isShadowEnabled

        // 列表为空时强制关闭影子开关
        if (isEnabled && !hasRecords) {
            storage.clearMatchedRecord(true)
            isEnabled = false
        }

        // 如果状态关闭但仍有 matchedRecord，也需要清除
        if (!isEnabled && storage.matchedRecord != null) {
            storage.clearMatchedRecord(true)
        }

        // 已匹配列表（只有开关打开时才有匹配项）
        val matched = if (isEnabled) storage.matchedRecord else null
        // The matched list therefore holds zero or one record.
        val matchedList = matched?.let { listOf(it) } ?: emptyList()

        // 可匹配列表
        val unmatchedList = storage.unmatchedRecords

        matchedRecords.value = matchedList
        unmatchedRecords.value = unmatchedList

        applyShadowEnabledUi(isEnabled)

        refreshList.call()

        Log.d(TAG, "loadShadowRunLists: matched=${matched?.recordId}, enabled=$isEnabled, hasDrivers=$hasRecords")
    }

    private fun applyShadowEnabledUi(enabled: Boolean) {
        // Returning early means observers are not notified when the switch already shows this
        // state.
        if (shadowEnabled.get() == enabled) {
            return
        }
        ignoreEnableCallback = true
        shadowEnabled.set(enabled)
        ignoreEnableCallback = false
    }

    val matchClick: BindingCommand<RTShadowRunRecord> = BindingCommand { item ->
        item?.let { bindShadowRun(it) }
    }

    val unmatchClick: BindingCommand<RTShadowRunRecord> = BindingCommand { item ->
        item?.let { unbindShadowRun(it) }
    }

    val selectMatchEventClick: BindingCommand<Void> = BindingCommand {
        navigateToHistory.call()
    }

    fun bindShadowRun(record: RTShadowRunRecord) {
        val storage = RTShadowRunStorage.getInstance()
        // Both the on-screen switch and the stored flag must be on; if either is off, storage is
        // left untouched.
        if (!shadowEnabled.get() || !storage.isShadowEnabled) {
            Log.d(TAG, "bindShadowRun ignored: enable off")
            return
        }
        Log.d(TAG, "bindShadowRun: ${record.recordId}")
        // 原来是可匹配状态，点击后就是已匹配状态
        storage.matchedRecord = record
        loadShadowRunLists()
    }

    fun unbindShadowRun(record: RTShadowRunRecord) {
        // Unlike bindShadowRun, this checks only the on-screen switch.
        if (!shadowEnabled.get()) {
            return
        }
        Log.d(TAG, "unbindShadowRun: ${record.recordId}")
        // 原来是已匹配状态，点击后就是可匹配状态
        RTShadowRunStorage.getInstance().clearMatchedRecord(false)
        loadShadowRunLists()
    }

    val enableChanged: BindingCommand<Boolean?> = BindingCommand { enabled ->
        if (ignoreEnableCallback || !pageActive) {
            return@BindingCommand
        }
        val storage = RTShadowRunStorage.getInstance()
        // A null value falls through to the else branch and is treated as turning the switch off.
        if (enabled == true) {
            val allRecords = storage.allRecords
            if (allRecords.isEmpty()) {
                // With no records, the switch is held off and nothing is written to storage.
                applyShadowEnabledUi(false)
                return@BindingCommand
            }
            storage.isShadowEnabled = true
            // 开启时默认选中第一条
            storage.matchedRecord = allRecords[0]
            applyShadowEnabledUi(true)
            loadShadowRunLists()
        } else {
            storage.clearMatchedRecord(true)
            loadShadowRunLists()
        }
    }

    fun deleteShadowRun(record: RTShadowRunRecord) {
        Log.d(TAG, "deleteShadowRun: ${record.recordId}")
        val storage = RTShadowRunStorage.getInstance()
        storage.deleteRecord(record)
        // Removing the last record also clears the match, using the same call the switch-off path
        // uses.
        if (storage.allRecords.isEmpty()) {
            storage.clearMatchedRecord(true)
        }
        loadShadowRunLists()
    }

    /**
     * 格式化时间
     */
    fun formatSessionTime(timestamp: Long): String {
        // A zero or negative timestamp gives an empty string instead of a formatted date.
        if (timestamp <= 0) return ""
        return TimeUtils.formatYearMonthDayHourMinute(timestamp)
    }

    /**
     * 判断 record 是否是当前参赛的
     */
    fun isParticipant(record: RTShadowRunRecord?): Boolean {
        // A null record or a switch that is off gives false without reading storage; otherwise the
        // record's recordId is compared with the stored match's.
        if (record == null || !shadowEnabled.get()) return false
        val storage = RTShadowRunStorage.getInstance()
        val matchedRecord = storage.matchedRecord
        return matchedRecord?.recordId == record.recordId
    }
}
