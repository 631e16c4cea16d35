/*
 * Shared network data source created on the first getInstance call, with a second null check
 * inside the class lock.
 */
package com.lorririx.module_base.data.net;

public class NetDataSourceImpl implements BaseNetDataSource {
    private static NetDataSourceImpl INSTANCE;

    public static NetDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (NetDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

}
