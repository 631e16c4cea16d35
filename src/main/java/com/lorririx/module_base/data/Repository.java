/*
 * Single process-wide repository holding local, Bluetooth and network data sources. getInstance
 * creates it once, using double-checked locking, and the constructor only stores the three
 * sources.
 */
package com.lorririx.module_base.data;

import com.lorririx.module_base.data.ble.BaseBleDataSource;
import com.lorririx.module_base.data.local.BaseLocalDataSource;
import com.lorririx.module_base.data.net.BaseNetDataSource;

public class Repository implements BaseLocalDataSource, BaseBleDataSource, BaseNetDataSource {
    /**
     * volatile so a thread that sees a non-null INSTANCE outside the lock also sees its fully
     * built fields.
     */
    private static volatile Repository INSTANCE;
    private final BaseLocalDataSource mLocalDataSource;
    private final BaseBleDataSource mBleDataSource;
    private final BaseNetDataSource mNetDataSource;

    /**
     * @param localDataSource LocalDataSource
     * @param bleDataSource   BleDataSource
     * @param netDataSource   NetDataSource
     * @return the shared {@link Repository}
     */
    public static Repository getInstance(
            BaseLocalDataSource localDataSource,
            BaseBleDataSource bleDataSource,
            BaseNetDataSource netDataSource) {
        // Only the first call's sources are kept; later calls return the same instance and their
        // arguments have no effect.
        if (INSTANCE == null) {
            synchronized (Repository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Repository(localDataSource, bleDataSource, netDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /** Prevent direct instantiation. */
    protected Repository(BaseLocalDataSource localDataSource,
                         BaseBleDataSource bleDataSource,
                         BaseNetDataSource netDataSource) {
        mLocalDataSource = localDataSource;
        mBleDataSource = bleDataSource;
        mNetDataSource = netDataSource;
    }
}
