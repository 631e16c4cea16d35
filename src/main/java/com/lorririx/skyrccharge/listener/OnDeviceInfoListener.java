package com.lorririx.skyrccharge.listener;

import com.lorririx.skyrccharge.modules.DeviceModule;

/**
 * Result of the charger description lookup (Repository.getNetDeviceInfo). Called on the worker
 * thread.
 */
public interface OnDeviceInfoListener {
    void success(DeviceModule bean);

    void fail();
}
