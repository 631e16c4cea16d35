package com.dorbero.lab.event

/**
 * 设备名称变更事件
 */
data class DeviceNameChangedEvent(
    val mac: String,
    val oldName: String,
    val newName: String
)
