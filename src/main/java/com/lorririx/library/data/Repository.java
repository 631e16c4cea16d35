package com.lorririx.library.data;

import com.lorririx.library.data.ble.BaseBleDataSource;

/**
 * The repository that the lap timer's view models work on; com.dorbero.lab.data.Repository
 * extends it and keeps its own data sources.
 */
public class Repository {
    private final Object mLocalDataSource;
    private final BaseBleDataSource mBleDataSource;
    private final Object mNetDataSource;

    protected Repository(Object localDataSource, BaseBleDataSource bleDataSource, Object netDataSource) {
        mLocalDataSource = localDataSource;
        mBleDataSource = bleDataSource;
        mNetDataSource = netDataSource;
    }
}
