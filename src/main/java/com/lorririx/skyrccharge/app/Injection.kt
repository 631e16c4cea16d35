/*
 * Builds the app-wide Repository from the singleton local, two network and BLE data sources.
 */
package com.lorririx.skyrccharge.app

import com.lorririx.skyrccharge.data.Repository
import com.lorririx.skyrccharge.data.ble.BleDataSourceImpl
import com.lorririx.skyrccharge.data.local.LocalDataSourceImpl
import com.lorririx.skyrccharge.data.net.NetDataSourceImpl
import com.lorririx.skyrccharge.data.net.NetDataSourceImpl1

/**
 * description：注入全局的数据仓库
 */
object Injection {
    @JvmStatic
    fun provideDemoRepository(): Repository {
        // Each data source comes from its own getInstance, so repeated calls hand Repository the
        // same source objects.
        return Repository.getInstance(
            LocalDataSourceImpl.getInstance(),
            NetDataSourceImpl.getInstance(),
            NetDataSourceImpl1.getInstance(),
            BleDataSourceImpl.getInstance(),
        )
    }
}
