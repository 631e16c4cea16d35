/*
 * Three states of a Car ID change: input allowed, awaiting acknowledgement, verifying.
 */
package com.dorbero.lab.model.setting

/**
 * 专作区分改变 ID
 */
enum class ChangeCarIDStatus {
    CHANGE,
    PRE_DETECT,
    DETECTING
}
