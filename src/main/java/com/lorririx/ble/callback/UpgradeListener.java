package com.lorririx.ble.callback;

/**
 * 固件升级数据发送回调
 */
public interface UpgradeListener {

    void success();

    void fail();

    /**
     * @param current 已发送的包数
     * @param total   总包数
     */
    void upgrading(int current, int total);
}
