/*
 * Handles the server reply after a driver is synced to the cloud. On success it records the
 * driver's car ID as known to the server, drops any replaced car ID from both the pending deletes
 * and the known IDs, then applies the change on the main thread. Failures are only logged.
 */
package com.dorbero.lab.model.races

import android.util.Log
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.http.RTRaceRequest

/**
 * 同步车手到云端的回调：成功后记录服务端车辆 ID，并在主线程应用车手变更。
 */
internal class SyncDriverToCloudCallback(
    private val action: String,
    private val model: RTMatchEventCreateViewModel,
    private val driver: RTDriver,
    private val replacedCarId: Int?,
    private val isRaceEnabled: Int
) : RTRaceRequest.RaceCallback<java.lang.Void?> {
    override fun onSuccess(code: Int, data: Void?) {
        // add, join and update all record bindCarId; any other action records nothing here but
        // still applies the change below.
        when (action) {
            "add", "join" -> model.serverDriverCarIds.add(driver.bindCarId)
            "update" -> model.serverDriverCarIds.add(driver.bindCarId)
        }
        replacedCarId?.let {
            model.pendingDeleteCarIds.remove(it)
            model.serverDriverCarIds.remove(it)
        }

        model.runMain {
            model.applyCloudDriverFromWebSocket(
                driver,
                action,
                isRaceEnabled != 0,
                replacedCarId
            )
        }
    }

    override fun onFailure(code: Int, message: String) {
        Log.w("RTMatchEventCreateViewModel", "syncDriverToCloud failed: action=$action carId=${driver.bindCarId} msg=$message")
    }
}
