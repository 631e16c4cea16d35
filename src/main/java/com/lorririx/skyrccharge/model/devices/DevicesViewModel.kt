package com.lorririx.skyrccharge.model.devices

import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.data.Repository
import com.lorririx.skyrccharge.bean.MachineBean

/**
 * Resolved on first access; later reads return the same instance.
 */
val labRepository by lazy { Repository.getInstance() }

private var tempLapWizLabDevice: Device? = null

private var isCurrentLapWizNewDevice = false

private var isLapWizConnectingFlag = false

private var tempLapWizMachineBean: MachineBean? = null
