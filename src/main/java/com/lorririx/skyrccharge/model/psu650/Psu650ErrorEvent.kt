/*
 * Pairs an error message with the port whose error it reports.
 */
package com.lorririx.skyrccharge.model.psu650

data class Psu650ErrorEvent(
    val message: String,
    val port: Int
)
