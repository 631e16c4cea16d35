/*
 * Presents one object that serves local storage, Bluetooth device control and race server calls,
 * forwarding nearly every interface method unchanged to one of three data sources fixed when the
 * singleton is built. The three-argument getInstance must run before the no-argument one, and only
 * the first call's sources are kept. Apart from forwarding, it watches Bluetooth on/off
 * notifications once registered, tears down storage, connection and listener in exit, and offers
 * time, formatting and shared-race timing helpers for view models. The timing helpers read the
 * stored function data, so their results follow whatever the local source last saved.
 */
package com.dorbero.lab.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.RTAppSettingData;
import com.dorbero.lab.bean.http.CreateRaceRequestBean;
import com.dorbero.lab.bean.http.CreateRaceResponseBean;
import com.dorbero.lab.bean.http.DeleteRaceRequestBean;
import com.dorbero.lab.bean.http.DriversRequestBean;
import com.dorbero.lab.bean.http.RaceDetailResponseBean;
import com.dorbero.lab.bean.http.RecordsRequestBean;
import com.dorbero.lab.bean.http.SetStatusRequestBean;
import com.dorbero.lab.bean.http.UpdateGroupRequestBean;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.bean.room.RTShadowRunRecord;
import com.dorbero.lab.config.Notify;
import com.dorbero.lab.data.ble.BleDataSource;
import com.dorbero.lab.data.local.LocalDataSource;
import com.dorbero.lab.data.net.NetDataSource;
import com.dorbero.lab.http.RTRaceRequest;
import com.dorbero.lab.manager.WebSocketManager;
import com.dorbero.lab.receiver.BleSacnBroadcastReceiver;
import com.dorbero.lab.view.ErrorShow;
import com.lorririx.ble.BleUtil;
import com.lorririx.ble.callback.UpgradeListener;
import com.lorririx.library.utils.LogUtil;
import com.lorririx.library.utils.NotifyUtil;
import com.lorririx.library.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements all three source interfaces by delegation, so callers can hold a single object
 * instead of picking the right source for each operation.
 */
public class Repository extends com.lorririx.library.data.Repository implements LocalDataSource, BleDataSource, NetDataSource {

    /**
     * Guards registerBluetoothStateListener so repeated calls do not register the receiver and
     * listener again; unRegisterBluetoothStateListener sets it back to false so a later call
     * registers afresh.
     */
    private boolean isInitialized = false;

    /**
     * Kept so that unregistering can hand NotifyUtil the same listener instance that was
     * registered.
     */
    private NotifyUtil.OnObserverableListener bluetoothStateListener;

    private static final String TAG = "Repository";

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null value also sees the fully built object.
     */
    private static volatile Repository INSTANCE = null;

    /**
     * These three sources are set once in the constructor; each forwarding method below calls
     * exactly one of them.
     */
    private final LocalDataSource mLocalDataSource;
    private final BleDataSource mBleDataSource;
    private final NetDataSource mNetDataSource;

    private final Gson mGson;

    private WebSocketManager mWebSocketManager;

    private Repository(LocalDataSource localDataSource, BleDataSource bleDataSource, NetDataSource netDataSource) {
        // The base class is given nulls; every operation here uses this class's own three source
        // fields instead.
        super(null, null, null);
        mLocalDataSource = localDataSource;
        mBleDataSource = bleDataSource;
        mNetDataSource = netDataSource;
        mGson = new Gson();
        // Fetched once at construction and handed out unchanged by getWebSocketManager.
        mWebSocketManager = WebSocketManager.getInstance();
    }

    /**
     * 获取 Repository 单例
     * 首次调用时必须传入 LocalDataSource, BleDataSource, NetDataSource
     * 后续调用可以不传参数，直接使用
     */
    public static Repository getInstance(LocalDataSource localDataSource,
                                         BleDataSource bleDataSource,
                                         NetDataSource netDataSource) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each building an
        // instance. Arguments of every later call are ignored, even if they differ from the first.
        if (INSTANCE == null) {
            synchronized (Repository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Repository(localDataSource, bleDataSource, netDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取 Repository 实例（后续使用时调用，必须已初始化）
     */
    public static Repository getInstance() {
        // Throws instead of building anything, because this overload has no sources to build with;
        // the three-argument overload must have run first.
        if (INSTANCE == null) {
            throw new IllegalStateException("Repository not initialized. Call getInstance(LocalDataSource, BleDataSource, NetDataSource) first.");
        }
        return INSTANCE;
    }

    @Override
    public void onBluetoothEnabled() {
        mBleDataSource.onBluetoothEnabled();
    }

    @Override
    public void onBluetoothDisabled() {
        mBleDataSource.onBluetoothDisabled();
    }

    /**
     * Registers the Bluetooth broadcast receiver with the application context, so the registration
     * is not tied to any single Activity, then adds a NotifyUtil listener that reacts to the on
     * and off states.
     */
    public void registerBluetoothStateListener() {
        if (isInitialized) {
            return;
        }
        Context context = Utils.getContext().getApplicationContext();
        BleSacnBroadcastReceiver.getInstance().register(context);

        // 32: 蓝牙已开启, 33: 蓝牙已关闭, 34: 设备断开通知
        bluetoothStateListener = state -> {
            // On the on state the listener only forwards to the BLE source through
            // onBluetoothEnabled.
            if (state == Notify.BLE_STATE_ON) {
                LogUtil.error(TAG, "当前蓝牙状态: BLE_STATE_ON，尝试自动重连");
                onBluetoothEnabled();

            } else if (state == Notify.BLE_STATE_OFF) {
                // Read before onBluetoothDisabled so the check reflects whether a device was
                // current before the BLE source handles the off state.
                boolean wasConnected = getCurDevice() != null;
                LogUtil.error(TAG, "当前蓝牙状态: BLE_STATE_OFF");
                onBluetoothDisabled();

                if (wasConnected) {
                    // The lap-specific off notice goes out only when a device was current; the
                    // error display below runs on every off state.
                    NotifyUtil.getInstance().send(Notify.LAP_BLE_STATE_OFF);
                }
                ErrorShow.showError();
            }
        };
        // The flag is set only after both registrations, so an early return above never skips a
        // registration that has not happened.
        NotifyUtil.getInstance().register(bluetoothStateListener);
        isInitialized = true;
    }

    /**
     * Safe to call when nothing was registered: the listener is removed only if present, and the
     * flag is cleared either way so registration can run again.
     */
    public void unRegisterBluetoothStateListener() {
        if (bluetoothStateListener != null) {
            NotifyUtil.getInstance().unRegister(bluetoothStateListener);
            bluetoothStateListener = null;
        }
        isInitialized = false;
    }

// ============ 清理方法 ============
    @Override
    public void exit() {
        // Order matters: local storage is closed first, then the current device is disconnected
        // through BleUtil directly rather than the BLE source, then the state listener is removed
        // so the disconnect does not trigger it afterward.
        mLocalDataSource.exit();
        if (getCurDevice() != null) {
            Log.e("LapWiz-", "   exit");

            BleUtil.getInstance().disconnect(getCurDevice().getDevice());
        }
        unRegisterBluetoothStateListener();
    }

    @Override
    public void deleteDeviceRelatedData(String deviceMac) {
        // Removes stored data tied to the given device address by delegating to the local source.
        mLocalDataSource.deleteDeviceRelatedData(deviceMac);
    }

    public WebSocketManager getWebSocketManager() {
        return mWebSocketManager;
    }

    /**
     * Returns the same settings object as getSettingData; both read from the local source.
     */
    public RTAppSettingData readSettingData(){
        return mLocalDataSource.getSettingData();
    }

    @Override
    public RTAppFunctionData getFunctionData() {
        return mLocalDataSource.getFunctionData();
    }

    @Override
    public void saveFunctionData(RTAppFunctionData data) {
        mLocalDataSource.saveFunctionData(data);
    }

    @Override
    public RTAppSettingData getSettingData() {
        return mLocalDataSource.getSettingData();
    }

    @Override
    public void saveSettingData(RTAppSettingData data) {
        mLocalDataSource.saveSettingData(data);
    }

    @Override
    public void saveMatchPattern(boolean isMatchPattern) {
        mLocalDataSource.saveMatchPattern(isMatchPattern);
    }

    @Override
    public boolean getMatchPattern() {
        return mLocalDataSource.getMatchPattern();
    }

    // ============ 历史记录数据管理方法 ============

    @Override
    public void saveHistory(RTHistoryData historyData) {
        // History records are stored and queried entirely by the local source; this group adds no
        // logic of its own.
        mLocalDataSource.saveHistory(historyData);
    }

    @Override
    public List<RTHistoryData> getAllHistories() {
        return mLocalDataSource.getAllHistories();
    }

    @Override
    public RTHistoryData getHistoryById(long id) {
        return mLocalDataSource.getHistoryById(id);
    }

    @Override
    public RTHistoryData getHistoryByUniqueId(String uniqueId) {
        return mLocalDataSource.getHistoryByUniqueId(uniqueId);
    }

    @Override
    public RTHistoryData getNormalHistoryBySessionTime(long sessionTime) {
        return mLocalDataSource.getNormalHistoryBySessionTime(sessionTime);
    }

    @Override
    public void updateHistory(RTHistoryData historyData) {
        mLocalDataSource.updateHistory(historyData);
    }

    @Override
    public void deleteHistory(RTHistoryData historyData) {
        mLocalDataSource.deleteHistory(historyData);
    }

    @Override
    public void deleteHistoryById(long id) {
        mLocalDataSource.deleteHistoryById(id);
    }

    @Override
    public void deleteAllHistories() {
        mLocalDataSource.deleteAllHistories();
    }

    // ============ 比赛活动数据管理方法 ============

    @Override
    public List<RTMatchEventData> getAllMatchEvents() {
        // Match event queries and writes below all forward to the local source; only the save,
        // insert, update and delete methods add logging first.
        return mLocalDataSource.getAllMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getHostMatchEvents() {
        return mLocalDataSource.getHostMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getJoinedMatchEvents() {
        return mLocalDataSource.getJoinedMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getMatchEventsByStatus(int status) {
        return mLocalDataSource.getMatchEventsByStatus(status);
    }

    @Override
    public List<RTMatchEventData> getMatchingMatchEvents() {
        return mLocalDataSource.getMatchingMatchEvents();
    }

    @Override
        public List<RTMatchEventData> getDoneMatchEvents() {
        return mLocalDataSource.getDoneMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getMatchEventsByDeviceMac(String deviceMac) {
        return mLocalDataSource.getMatchEventsByDeviceMac(deviceMac);
    }

    @Override
    public RTMatchEventData getMatchEventById(long id) {
        return mLocalDataSource.getMatchEventById(id);
    }

    @Override
    public RTMatchEventData getMatchEventByUniqueId(String uniqueId) {
        return mLocalDataSource.getMatchEventByUniqueId(uniqueId);
    }

    @Override
    public RTMatchEventData loadMatchEventByRaceId(String raceId) {
        return mLocalDataSource.loadMatchEventByRaceId(raceId);
    }

    @Override
    public RTMatchEventData getMatchEventByCreateTime(long createTime) {
        return mLocalDataSource.getMatchEventByCreateTime(createTime);
    }

    @Override
    public RTMatchEventData getMatchEventByQrCode(String qrCodeStr) {
        return mLocalDataSource.getMatchEventByQrCode(qrCodeStr);
    }

    @Override
    public void saveMatchEvent(RTMatchEventData matchEvent) {
        // The log call dereferences matchEvent and its event info, so a null for either throws
        // NullPointerException before anything is saved; the same holds for insert and update
        // below.
        Log.e("xxxxx  saveMatchEvent-", matchEvent.getMatchEventInfo().getSessionName()+"  Status:"+ matchEvent.getMeStatus());
        mLocalDataSource.saveMatchEvent(matchEvent);
    }

    @Override
    public void insertMatchEvent(RTMatchEventData matchEvent) {
        Log.e("xxxxx  insertMatchEvent-", matchEvent.getMatchEventInfo().getSessionName()+"  Status:"+ matchEvent.getMeStatus());
        mLocalDataSource.insertMatchEvent(matchEvent);
    }

    @Override
    public void updateMatchEvent(RTMatchEventData matchEvent) {
        Log.e("xxxxx  updateMatchEvent-", matchEvent.getMatchEventInfo().getSessionName()+"  Status:"+ matchEvent.getMeStatus());
        mLocalDataSource.updateMatchEvent(matchEvent);
    }

    @Override
    public void deleteMatchEvent(RTMatchEventData matchEvent) {
        // Needs a non-null matchEvent for its log call before the delete is forwarded.
        Log.e("saveMatchEvent--", "  deleteMatchEvent  Status:"+ matchEvent.getMeStatus());
        mLocalDataSource.deleteMatchEvent(matchEvent);
    }

    @Override
    public void deleteMatchEventById(long id) {
        mLocalDataSource.deleteMatchEventById(id);
    }

    @Override
    public void deleteAllMatchEvents() {
        mLocalDataSource.deleteAllMatchEvents();
    }

    @Override
    public void deleteExpiredJoinedMatchEvents() {
        // Which joined events count as expired is decided entirely by the local source.
        mLocalDataSource.deleteExpiredJoinedMatchEvents();
    }

    @Override
    public int getMatchEventCount() {
        return mLocalDataSource.getMatchEventCount();
    }

    @Override
    public int getMatchingCount() {
        return mLocalDataSource.getMatchingCount();
    }

    // ============ 影子赛记录数据管理方法 ============

    @Override
    public List<RTShadowRunRecord> getAllShadowRunRecords() {
        // Shadow-run records, including which one is marked matched, are kept by the local source.
        return mLocalDataSource.getAllShadowRunRecords();
    }

    @Override
    public RTShadowRunRecord getMatchedShadowRunRecord() {
        return mLocalDataSource.getMatchedShadowRunRecord();
    }

    @Override
    public List<RTShadowRunRecord> getUnmatchedShadowRunRecords() {
        return mLocalDataSource.getUnmatchedShadowRunRecords();
    }

    @Override
    public void addOrUpdateShadowRunRecord(RTShadowRunRecord record) {
        mLocalDataSource.addOrUpdateShadowRunRecord(record);
    }

    @Override
    public void setMatchedShadowRunRecord(RTShadowRunRecord matchedRecord) {
        mLocalDataSource.setMatchedShadowRunRecord(matchedRecord);
    }

    @Override
    public void clearMatchedShadowRunRecord() {
        mLocalDataSource.clearMatchedShadowRunRecord();
    }

    @Override
    public void deleteShadowRunRecord(RTShadowRunRecord record) {
        mLocalDataSource.deleteShadowRunRecord(record);
    }

    @Override
    public List<RTShadowRunRecord> getShadowRunRecordsByHistoryId(String historyId) {
        return mLocalDataSource.getShadowRunRecordsByHistoryId(historyId);
    }

    // ============ 工具方法 ============

    @Override
    public String getDeviceUUID() {
        // These utility calls, such as the device UUID, unique id generation, QR string building,
        // unit, passwords, location and mode flag, are all answered by the local source.
        return mLocalDataSource.getDeviceUUID();
    }

    @Override
    public String generateMeUniqueId() {
        return mLocalDataSource.generateMeUniqueId();
    }

    @Override
    public String buildQrCodeStr(String raceId, String deviceMac) {
        return mLocalDataSource.buildQrCodeStr(raceId, deviceMac);
    }

    @Override
    public int getUnit() {
        return mLocalDataSource.getUnit();
    }

    @Override
    public void setUnit(int unit) {
        mLocalDataSource.setUnit(unit);
    }

    @Override
    public String getLocalPassword(String mac) {
        return mLocalDataSource.getLocalPassword(mac);
    }

    @Override
    public void setLocalPassword(String mac, String password) {
        mLocalDataSource.setLocalPassword(mac, password);
    }

    @Override
    public void setLocation(Device device, int location) {
        mLocalDataSource.setLocation(device, location);
    }

    @Override
    public int getLocation(Device device) {
        return mLocalDataSource.getLocation(device);
    }

    @Override
    public boolean isSingMode() {
        return mLocalDataSource.isSingMode();
    }

    @Override
    public void setSingMode(boolean singMode) {
        mLocalDataSource.setSingMode(singMode);
    }

    // ============ BLE 方法 ============

    @Override
    public Device getCurDevice() {
        // Device connection state and every device command below are forwarded to the BLE source,
        // which owns the current device.
        return mBleDataSource.getCurDevice();
    }

    @Override
    public void setCurDevice(Device dev) {
        mBleDataSource.setCurDevice(dev);
    }

    @Override
    public void connect(Device item) {
        mBleDataSource.connect(item);
    }

    @Override
    public void disconnect(Device item) {
        mBleDataSource.disconnect(item);
    }

    @Override
    public void updateDevice(Device item) {
        mBleDataSource.updateDevice( item);
    }

    @Override
    public void delDevice(Device item) {
        mBleDataSource.delDevice(item);
    }

    @Override
    public ArrayList<Device> getLocalDeviceList() {
        return mBleDataSource.getLocalDeviceList();
    }

    @Override
    public void getDeviceInfo(Device item) {
        // Logs before asking the BLE source for device info; the request itself is forwarded
        // unchanged.
        Log.e("renameDevice-"," getDeviceInfo 000");
        mBleDataSource.getDeviceInfo(item);
    }

    @Override
    public void getVersion(Device item) {
        mBleDataSource.getVersion( item);
    }

    @Override
    public void getNewVersion(Device item) {
        mBleDataSource.getNewVersion( item);
    }

    @Override
    public void renameDevice(Device item, String newName) {
        mBleDataSource.renameDevice( item, newName);
    }

    @Override
    public void deviceStartWork(Device item, RTAppFunctionData data) {
        mBleDataSource.deviceStartWork( item, data);
    }

    @Override
    public void deviceStopWork(Device item) {
        mBleDataSource.deviceStopWork(item);
    }

    @Override
    public void startTimeMatchOrLapsCountdown(Device item, int type) {
        mBleDataSource.startTimeMatchOrLapsCountdown(item, type);
    }

    @Override
    public void setupCarId(Device item, int carId) {
        mBleDataSource.setupCarId( item, carId);
    }

    @Override
    public void inductiveGetCarId(Device item) {
        mBleDataSource.inductiveGetCarId(item);
    }

    @Override
    public void setPassword(Device item, byte type, String oldPwd, String newPwd) {
        mBleDataSource.setPassword( item, type, oldPwd, newPwd);
    }

    @Override
    public void fetchAutoShutdownMinutes(Device item) {
        mBleDataSource.fetchAutoShutdownMinutes(item);
    }

    @Override
    public void setAutoShutdownMinutes(Device item, int minutes) {
        mBleDataSource.setAutoShutdownMinutes(item, minutes);
    }

    @Override
    public void restoreFactorySettings(Device device) {
        mBleDataSource.restoreFactorySettings(device);
    }

    @Override
    public void startReceivingRealTimeData() {
        mBleDataSource.startReceivingRealTimeData();
    }

    @Override
    public void stopReceivingRealTimeData() {
        mBleDataSource.stopReceivingRealTimeData();
    }

    @Override
    public void initBleScanRuleConfig() {
        mBleDataSource.initBleScanRuleConfig();
    }

    @Override
    public void scanAndConnectByMac(String mac) {
        mBleDataSource.scanAndConnectByMac(mac);
    }

    @Override
    public void startScan(boolean isFromUser) {
        mBleDataSource.startScan(isFromUser);
    }

    @Override
    public void stopScan() {
        mBleDataSource.stopScan();
    }

    @Override
    public boolean getIsScanToDevice() {
        return mBleDataSource.getIsScanToDevice();
    }

    @Override
    public boolean getIsShowScanDialog() {
        return mBleDataSource.getIsShowScanDialog();
    }

    @Override
    public boolean getIsUserScan() {
        return mBleDataSource.getIsUserScan();
    }

    @Override
    public void setIsUserScan(boolean isUserScan) {
        mBleDataSource.setIsUserScan(isUserScan);
    }

    @Override
    public void setInRacePage(Boolean isInRacePage) {
        mBleDataSource.setInRacePage(isInRacePage);
    }

    /**
     * The argument is passed straight through to the BLE source, which decides how it affects the
     * result.
     */
    @Override
    public boolean isInRacePage(Boolean isPage) {
        return mBleDataSource.isInRacePage(isPage);
    }

    @Override
    public void getProbePid(Device item) {
        mBleDataSource.getProbePid(item);
    }

    @Override
    public void exitProbeCommunication(Device device) {
        mBleDataSource.exitProbeCommunication(device);
    }

    @Override
    public void getSystemSettings(Device item) {
        mBleDataSource.getSystemSettings(item);
    }

    @Override
    public void setSystemParameters(Device item, byte type, int value1, int value2) {
        mBleDataSource.setSystemParameters(item, type, value1, value2);
    }

    @Override
    public void setLapIndicator(Device item, int indicator) {
        mBleDataSource.setLapIndicator(item, indicator);
    }

    @Override
    public void upgradePrepare(Device item) {
        mBleDataSource.upgradePrepare( item);
    }

    @Override
    public void upgrade(Device item, byte[] bytes, UpgradeListener callback) {
        // Firmware bytes and the progress callback go to the BLE source unchanged; the prepare,
        // over and cancel calls around it are separate steps callers must sequence.
        mBleDataSource.upgrade( item, bytes, callback);
    }

    @Override
    public void upgradeOver(Device item, int totalData) {
        mBleDataSource.upgradeOver( item, totalData);
    }

    @Override
    public void upgradeCancel(Device item) {
        mBleDataSource.upgradeCancel( item);
    }

    @Override
    public void probeUpgrade(Device item, byte[] bytes, UpgradeListener callback) {
        // The probe upgrade path mirrors the device upgrade path with its own prepare, over and
        // cancel calls.
        mBleDataSource.probeUpgrade( item, bytes, callback);
    }

    @Override
    public void probeUpgradePrepare(Device item) {
        mBleDataSource.probeUpgradePrepare( item);
    }

    @Override
    public void probeUpgradeOver(Device item, int totalData) {
        mBleDataSource.probeUpgradeOver( item, totalData);
    }

    @Override
    public void probeUpgradeCancel(Device item) {
        mBleDataSource.probeUpgradeCancel( item);
    }

    @Override
    public boolean isUpgrading() {
        return mBleDataSource.isUpgrading();
    }

    // ============ NET 方法 ============

    @Override
    public void createRace(CreateRaceRequestBean request, RTRaceRequest.RaceCallback<CreateRaceResponseBean> callback) {
        // Race server calls forward to the network source and report results through the given
        // callback rather than by return value.
        mNetDataSource.createRace( request, callback);
    }

    @Override
    public void deleteRace(DeleteRaceRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {
        mNetDataSource.deleteRace( request, callback);
    }

    @Override
    public void getRaceDetail(String raceId, RTRaceRequest.RaceCallback<RaceDetailResponseBean> callback) {
        mNetDataSource.getRaceDetail( raceId, callback);
    }

    @Override
    public void updateRace(String raceId, String sessionName, RTRaceRequest.RaceCallback<Void> callback) {
        mNetDataSource.updateRace( raceId, sessionName, callback);
    }

    @Override
    public void setMatchStatus(SetStatusRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {
        mNetDataSource.setMatchStatus( request, callback);
    }

    @Override
    public void updateGroup(UpdateGroupRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {
        mNetDataSource.updateGroup( request, callback);
    }

    @Override
    public void editMatchPlayer(DriversRequestBean request, RTRaceRequest.RaceCallback<Void> callback) {
        mNetDataSource.editMatchPlayer( request, callback);
    }

    @Override
    public Device getDeviceByMac(String mac) {
        // Although placed among the network methods, this lookup is answered by the local source.
        return mLocalDataSource.getDeviceByMac(mac);
    }

    @Override
    public void updateLapRecords(RecordsRequestBean request, RTRaceRequest.RaceCallback<Object> callback) {
        mNetDataSource.updateLapRecords( request, callback);
    }

    @Override
    public void uploadMatchStatus(String raceId, int status) {
        mNetDataSource.uploadMatchStatus( raceId, status);
    }

    @Override
    public void uploadMatchStatus(String raceId, int status, long startTime, long runTime) {
        // Same as the two-argument overload but also sends start and run times to the network
        // source.
        mNetDataSource.uploadMatchStatus( raceId, status, startTime, runTime);
    }

    // ============ Legacy compatibility methods ============

    public void setFunctionData(RTAppFunctionData data) {
        // Alias for saveFunctionData; this and the two match-pattern methods below behave exactly
        // like their interface counterparts.
        mLocalDataSource.saveFunctionData(data);
    }

    public boolean isMatchPattern() {
        return mLocalDataSource.getMatchPattern();
    }

    public void setMatchPattern(boolean isMatchPattern) {
        mLocalDataSource.saveMatchPattern(isMatchPattern);
    }

    // ============ Utility methods for ViewModels ============

    /**
     * 获取当前 Unix 时间戳 (秒)
     */
    public long fetchCurrentTimeStamp() {
        // Integer division truncates to whole seconds: 5999 ms gives 5.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 将秒转换为分钟 (向上取整)
     */
    public int minutesFromSeconds(int seconds) {
        // Zero and negative inputs return 1, so the result is never below one minute.
        if (seconds <= 0) {
            return 1;
        }
        // Adding 59 before dividing rounds up: 60 gives 119 / 60 = 1, 61 gives 120 / 60 = 2, 1
        // gives 60 / 60 = 1. Near Integer.MAX_VALUE the addition wraps negative and Math.max turns
        // the result into 1.
        return (int) Math.max(1, (seconds + 59) / 60);
    }

    /**
     * 从时间戳格式化日期为 "MM/dd" 格式
     */
    public String formattedMonthAndDayFromTimestamp(long timestampSeconds) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; it
        // uses the device's default locale and time zone. The input is in seconds and is scaled to
        // milliseconds for Date.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.getDefault());
        return formatter.format(new Date(timestampSeconds * 1000L));
    }

    /**
     * 从时间戳格式化日期为 "yyyy/MM/dd" 格式
     */
    public String formattedYearAndMonthAndDayFromTimestamp(long timestampSeconds) {
        // Same scheme as the month/day formatter, with the four-digit year added in front.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return formatter.format(new Date(timestampSeconds * 1000L));
    }

     public String formattedYearAndMonthAndDayAndHoursAndMinutesFromTimestamp(long timestampSeconds) {
        // HH gives a 24-hour clock, so 3 PM prints as 15:00.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        return formatter.format(new Date(timestampSeconds * 1000L));
    }
    /**
     * 检查比赛事件是否存在
     */
    public boolean isMatchEventExists(RTMatchEventData event) {
        // A null event counts as not stored.
        if (event == null) {
            return false;
        }
        // 通过 MeUniqueId 查询是否存在
        if (event.getMeUniqueId() != null && !event.getMeUniqueId().isEmpty()) {
            // Existence is decided only by the MeUniqueId lookup; an event whose id is null or
            // empty returns false below without any lookup.
            RTMatchEventData existing = getMatchEventByUniqueId(event.getMeUniqueId());
            return existing != null;
        }
        return false;
    }

    /**
     * 获取共享赛参与者的比赛倒计时时长 (秒)
     */
    public int getParticipantShareMatchCountdownSeconds() {
        RTAppFunctionData fd = getFunctionData();
        // Falls back to 5 seconds when no function data is stored.
        return fd != null ? fd.getCountdown() : 5;
    }

    /**
     * 获取共享赛参与者的总比赛时长 (秒)
     */
    public int getParticipantShareMatchTotalRaceSeconds() {
        RTAppFunctionData fd = getFunctionData();
        // With no function data there is no configured duration, so 0 is returned.
        if (fd == null) {
            return 0;
        }
        // 只有比赛规则为 0 时才有总时长
        if (fd.getMatchRule() == 0) {
            // Only match rule 0 has a total duration; any other rule yields 0 below.
            return fd.getMatchDurations();
        }
        return 0;
    }

    /**
     * 计算共享赛参与者从开始时间到现在的比赛时间 (秒)
     */
    public long getParticipantShareMatchWorkSecondsFromStartTime(long startTimestamp) {
        // A zero or negative start time means the race has not started, so no time has elapsed.
        if (startTimestamp <= 0) {
            return 0;
        }
        long now = System.currentTimeMillis() / 1000L;
        long countdownSeconds = getParticipantShareMatchCountdownSeconds();
        // The countdown is taken off because racing begins only after it ends: with start 1000,
        // now 1012 and countdown 5, elapsed is 1012 − 1000 − 5 = 7.
        long elapsed = now - startTimestamp - countdownSeconds;
        // Clamped so the countdown period reads as zero: with now 1003 the raw value is −2,
        // returned as 0.
        return Math.max(0, elapsed);
    }
}
