package com.lorririx.skyrccharge.bean

/**
 * One label/value cell of a charge record's summary grid (TempCurveActivity, BatteryInfoAdapter).
 */
data class BatteryInfoItem(val label: String, val value: String)
