/*
 * Holds the driver-editing screen's state: it reads every driver from RTAppManager, splits them
 * into matching and non-matching lists sorted by bindCarId, and publishes both through
 * SingleLiveData. The match-pattern flag lives in RTAppManager and is mirrored into _matchPattern
 * and the isSelect ObservableBoolean; toggling the checkbox writes it back. Every change (update,
 * delete, save) goes through RTAppManager and then calls loadDrivers, so the lists are always
 * rebuilt from the manager. Drivers also reload on resume and when notify id 100 arrives, between
 * registerNotify in initData and unRegisterNotify in onDestroy.
 */
package com.dorbero.lab.model.editdriver

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.R
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.command.BindingCommand

class EditDriverViewModel : ToolbarViewModel() {
    
    // Match pattern state
    private val _matchPattern = SingleLiveData<Boolean>()
    val matchPattern: SingleLiveData<Boolean> = _matchPattern
    
    // LiveData for driver lists
    val matchDrivers = SingleLiveData<List<RTDriver>>()
    val notMatchDrivers = SingleLiveData<List<RTDriver>>()
    val carIdDuplicated = SingleLiveData<Pair<String, String>>() // (existingDriverName, newCarId)
    val showAddDriverDialog = SingleLiveData<RTDriver>() // null for add new
    
    // ObservableBoolean for checkbox binding
    val isSelect = ObservableBoolean(false)
    val offlineDialog = SingleLiveData<Void?>()
    
    /**
     * Backing lists reused across reloads: loadDrivers clears and refills them, and these same
     * list objects are what matchDrivers, notMatchDrivers and the getters hand out.
     */
    private val matchDriverList = mutableListOf<RTDriver>()
    private val notMatchDriverList = mutableListOf<RTDriver>()
    
    // Command for checkbox
    private val setCheckedChanged = BindingCommand<Boolean>({ isChecked ->
        isSelect.set(isChecked)
        // Persists the new state to RTAppManager and mirrors it into _matchPattern; isSelect is
        // set first so the checkbox binding stays in step.
        setMatchPattern(isChecked)
        loadDrivers()
    })
    
    fun getSetCheckedChanged(): BindingCommand<Boolean> = setCheckedChanged
    
    // Command for adding new driver - shows the add-driver dialog
    private val addNewDriver = BindingCommand<Void>({
        // When the device check fails, the offline dialog is shown instead and the add dialog is
        // not triggered.
        if (!ensureOnlineOrShowOfflineDialog()) return@BindingCommand
        // Trigger dialog show with null (for add new)
        showAddDriverDialog.value = null
    })
    
    fun getAddNewDriver(): BindingCommand<Void> = addNewDriver

    // Returns true when the current device is connected, otherwise shows the offline dialog
    private fun ensureOnlineOrShowOfflineDialog(): Boolean {
        val repo = repository
        val device = repo?.curDevice?.device
        // Only connectState 3 counts as online; a missing repository, current device or device, or
        // any other state, falls through to the offline dialog.
        if (device?.connectState == 3) {
            return true
        }
        offlineDialog.call()
        return false
    }
    

    /**
     * Loads drivers before the pattern flag, sets the title, then registers for notifications so
     * call() can react to id 100.
     */
    override fun initData() {
        super.initData()
        loadDrivers()
        loadMatchPattern()
        setTitleText(getString(R.string.edit_driver))
        registerNotify()
    }

    /**
     * Reloads both lists and the flag each time the screen returns, picking up changes stored in
     * RTAppManager meanwhile.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadDrivers()
        loadMatchPattern()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unRegisterNotify()
    }

    override fun call(notifyId: Int) {
        super.call(notifyId)
        if (notifyId == 100) {
            loadDrivers()
        }
    }

    private fun loadMatchPattern() {
        val isPattern = RTAppManager.getInstance().isMatchPattern
        _matchPattern.value = isPattern
        // Also update ObservableBoolean for binding
        isSelect.set(isPattern)
    }

    /**
     * Rebuilds both lists from scratch: clear, split by isMatching, sort each ascending by
     * bindCarId, republish. Example: car ids 7 (matching), 3 (not), 2 (matching) give matching [2,
     * 7] and not matching [3].
     */
    private fun loadDrivers() {
        matchDriverList.clear()
        notMatchDriverList.clear()
        
        val allDrivers = RTAppManager.getInstance().getAllDrivers()
        for (driver in allDrivers) {
            if (driver.isMatching) {
                matchDriverList.add(driver)
            } else {
                notMatchDriverList.add(driver)
            }
        }
        
        // Sort by carId
        if (matchDriverList.size > 1) {
            matchDriverList.sortBy { it.bindCarId }
        }
        if (notMatchDriverList.size > 1) {
            notMatchDriverList.sortBy { it.bindCarId }
        }
        
        matchDrivers.value = matchDriverList
        notMatchDrivers.value = notMatchDriverList
    }

    fun isMatchPattern(): Boolean {
        return RTAppManager.getInstance().isMatchPattern
    }

    /**
     * Persists and then notifies, but does not reload drivers, unlike the checkbox command.
     */
    fun setMatchPattern(isMatchPattern: Boolean) {
        RTAppManager.getInstance().setMatchPattern(isMatchPattern)
        _matchPattern.value = isMatchPattern
    }

    /**
     * Ignored unless match pattern is on, as in deleteDriver; the driver object is changed in
     * place before being stored.
     */
    fun updateDriverMatching(driver: RTDriver, isMatching: Boolean) {
        if (!isMatchPattern()) {
            return
        }
        driver.setMatching(isMatching)
        RTAppManager.getInstance().updateDriver(driver)
        loadDrivers()
    }

    fun deleteDriver(driver: RTDriver) {
        if (!isMatchPattern()) {
            return
        }
        RTAppManager.getInstance().deleteDriver(driver)
        loadDrivers()
    }

    /**
     * Text that isn't a whole number, and the literal -1, both end in the silent return.
     */
    fun saveDriver(originalDriver: RTDriver?, driverName: String, carIdStr: String) {
        val carId = carIdStr.toIntOrNull() ?: -1
        if (carId == -1) {
            return
        }
        
        // The lookup uses the raw string, while the comparisons below use the parsed Int.
        val existingDriver = RTAppManager.getInstance().judgeCarIdExist(carIdStr)
        
        if (originalDriver != null) {
            // Edit existing driver
            if (carId != originalDriver.bindCarId && existingDriver != null) {
                carIdDuplicated.value = Pair(existingDriver.driverName, carIdStr)
            } else {
                // The old id is captured before overwriting so updateDriver receives the previous
                // id alongside the changed driver.
                val oldCarId = originalDriver.bindCarId
                originalDriver.driverName = driverName
                originalDriver.bindCarId = carId
                RTAppManager.getInstance().updateDriver(originalDriver, oldCarId)
                loadDrivers()
            }
        } else {
            // Add new driver
            if (existingDriver == null) {
                // New drivers always start not matching, so they land in the not-matching list.
                val d = RTDriver()
                d.driverName = driverName
                d.bindCarId = carId
                d.setMatching(false)
                RTAppManager.getInstance().addDriver(d)
                loadDrivers()
            } else {
                carIdDuplicated.value = Pair(existingDriver.driverName, carIdStr)
            }
        }
    }

    /**
     * These return the backing lists themselves, not copies.
     */
    fun getMatchDriverList(): List<RTDriver> = matchDriverList
    fun getNotMatchDriverList(): List<RTDriver> = notMatchDriverList
}
