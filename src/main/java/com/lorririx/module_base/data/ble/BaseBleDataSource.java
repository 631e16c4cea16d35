/*
 * Marker type for Bluetooth data sources; declares no methods.
 */
package com.lorririx.module_base.data.ble;

public interface BaseBleDataSource {
}
