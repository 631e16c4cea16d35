package com.dorbero.lab.model.editdriver

/**
 * 车辆ID获取模式
 */
enum class CarIdMode {
    /** 手动输入模式 */
    MANUAL,

    /** 感应模式 */
    INDUCTIVE,

    /** 连接模式 */
    CONNECT
}
