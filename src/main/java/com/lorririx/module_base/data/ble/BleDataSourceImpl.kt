/*
 * Holds a lazily created, process-wide BleDataSourceImpl that implements BaseBleDataSource;
 * getInstance builds it on first use with double-checked locking.
 */
package com.lorririx.module_base.data.ble

import com.lorririx.ble.BleUtil

/**
 * description ble操作
 */
class BleDataSourceImpl : BaseBleDataSource {

    companion object {
        private var instance: BleDataSourceImpl? = null
        private var deviceNames: Array<String>? = null
        private var sBleUtil: BleUtil? = null

        // 双重校验的单例
        @JvmStatic
        fun getInstance(): BleDataSourceImpl {
            // The check outside the lock skips locking once the instance exists, and the second
            // check inside the lock stops two racing threads from each creating one.
            if (instance == null) {
                this.let {
                    synchronized(BleDataSourceImpl::class.java) {
                        if (instance == null) {
                            instance = BleDataSourceImpl()
                        }
                    }
                }
            }
            return instance as BleDataSourceImpl
        }
    }
}
