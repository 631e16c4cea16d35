package com.lorririx.library.data.ble;

/**
 * Empty contract for Bluetooth data access, extended by the lap timer's BleDataSource.
 */
public interface BaseBleDataSource {
}
