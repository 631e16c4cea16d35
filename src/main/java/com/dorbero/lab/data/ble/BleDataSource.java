/*
 * Declares the Bluetooth operations the app asks of a data source. These cover scanning and
 * connecting, per-device settings such as car id, lap indicator, auto-shutdown time, password and
 * system parameters, firmware upgrades for the device and for its probe, and starting or stopping
 * real-time data. Almost every command takes the target Device and returns void, so any reply must
 * reach callers by a path other than the return value. Only the two upgrade calls take a listener.
 */
package com.dorbero.lab.data.ble;

import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.room.Device;
import com.lorririx.ble.callback.UpgradeListener;
import com.lorririx.library.data.ble.BaseBleDataSource;

import java.util.ArrayList;

public interface BleDataSource extends BaseBleDataSource {

    /**
     * Receives a single flag telling whether a connection attempt ended connected.
     */
    interface OnConnectCallback {

        void onResult(boolean isConnected);
    }

    boolean getIsUserScan();

    boolean getIsShowScanDialog();

    void onBluetoothDisabled();

    void onBluetoothEnabled();

    boolean isInRacePage(Boolean isIn);

    void setInRacePage(Boolean isIn);

    /**
     * Returns the same Device entity that AppDatabase stores in rt_device, so a caller may get a
     * populated list or an empty one.
     */
    ArrayList<Device> getLocalDeviceList();

    Device getCurDevice();

    void setCurDevice(Device curDevice);

    void getSystemSettings(Device device);

    void inductiveGetCarId(Device device);

    void setupCarId(Device device, int carId);

    /**
     * 1-开启 0-关闭
     *
     * @param device
     * @param status
     */
    void setLapIndicator(Device device, int status);

    /**
     * Probe-side counterpart of upgrade, with its own prepare, cancel, over and pid calls next to
     * it.
     */
    void probeUpgrade(Device device, byte[] upgradeData, UpgradeListener listener);

    void probeUpgradePrepare(Device device);

    void probeUpgradeCancel(Device device);

    void probeUpgradeOver(Device device, int upgradeDataLength);

    void getProbePid(Device device);

    void exitProbeCommunication(Device device);

    void disconnect(Device device);

    void delDevice(Device device);

    void updateDevice(Device device);

    /**
     * 重命名设备
     *
     * @param device
     */
    void renameDevice(Device device, String alias);

    /**
     * oldLenth is a byte beside the old password string, so only lengths from 0 to 127 can be
     * passed as non-negative values.
     */
    void setPassword(Device device, byte oldLenth, String oldPassword, String newPassword);

    void connect(Device device);

    void scanAndConnectByMac(String mac);

    void stopScan();

    /**
     * 开始接收实时数据
     */
    void startReceivingRealTimeData();

    /**
     * 停止接收实时数据
     */
    void stopReceivingRealTimeData();

    void getVersion(Device device);

    void getNewVersion(Device device);

    void upgradePrepare(Device device);

    void upgradeCancel(Device device);

    /**
     * The whole image goes in as one byte array, while upgradeOver takes its length as an int, so
     * the caller must keep that length for the closing call.
     */
    void upgrade(Device device, byte[] upgradeData, UpgradeListener listener);

    void upgradeOver(Device device, int upgradeDataLength);

    boolean isUpgrading();

    void getDeviceInfo(Device device);

    void deviceStartWork(Device device, RTAppFunctionData rtAppFunctionData);

    void setIsUserScan(boolean isUserScan);

    void deviceStopWork(Device device);

    /**
     * 启动时间计时同步/启动lap倒计时
     *
     * @param device
     */
    void startTimeMatchOrLapsCountdown(Device device, int time);

    /**
     * 恢复出厂设置
     *
     * @param device
     */
    void restoreFactorySettings(Device device);

    /**
     * 读取自动关机时间
     *
     * @param device
     */
    void fetchAutoShutdownMinutes(Device device);

    boolean getIsScanToDevice();

    /**
     * 设置自动关机时间
     *
     * @param device
     * @param minutes
     */
    void setAutoShutdownMinutes(Device device, int minutes);

    /**
     * 设置系统参数
     */
    void setSystemParameters(Device device, byte type, int bitMask, int value);

    void startScan(boolean bleDialog);

    void initBleScanRuleConfig();
}
