/*
 * Drives Android Bluetooth LE through one shared instance: repeated or single scans, GATT
 * connections to named devices, characteristic reads and writes, and notification setup. Scanning
 * runs on scanHandler messages 0 (start or stop a cycle) and 1 (timeout or cancel). mScanCallback
 * filters results by the names in BleScanRuleConfig and reports each MAC once per cycle to the
 * SScanListener. connect() registers the device and listener by MAC and opens a GATT whose events
 * arrive in SGattCallback, which discovers services, caches the device's write characteristics and
 * enables its notify characteristics one at a time before reporting onNotifySuccess. read() and
 * write() can only find characteristics once services have been discovered.
 */
package com.lorririx.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lorririx.ble.bean.BleDevice;
import com.lorririx.ble.bean.ScanningSetting;
import com.lorririx.ble.callback.BleEnableListener;
import com.lorririx.ble.callback.BluetoothReadCallback;
import com.lorririx.ble.callback.BluetoothWriteCallback;
import com.lorririx.ble.callback.SConnectListener;
import com.lorririx.ble.callback.SScanListener;
import com.lorririx.ble.callback.VersionListener;
import com.lorririx.ble.config.BleScanRuleConfig;
import com.lorririx.ble.enable.BleEnableActivity;
import com.lorririx.ble.enable.EnbleUtil;
import com.lorririx.ble.utils.BleLogUtils;
import com.lorririx.ble.utils.HexUtil;
import com.lorririx.ble.version.NetUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Android 蓝牙适配工具类。
 */
public class BleUtil {
    /**
     * Android 9（SDK 28）及以下按旧协议栈处理，请求需分段延迟下发。
     */
    private static final int LEGACY_BLE_MAX_SDK = 28;
    /**
     * On SDK 28 and below, onConnectionStateChange posts discoverServices to the main looper this
     * many milliseconds after the connected event instead of calling it at once.
     */
    private static final long LEGACY_DISCOVER_DELAY_MS = 450L;
    /**
     * Gap between successive notification enables on the legacy stack; newer stacks use 200 ms, as
     * chosen in getNotifyEnableDelayMs.
     */
    private static final long LEGACY_NOTIFY_INTERVAL_MS = 450L;

    /**
     * Null when the device has no adapter or Bluetooth was off at construction; message 0 of
     * scanHandler fetches it again while it is null.
     */
    private BluetoothLeScanner scanner;

    private Context mContext;
    /**
     * Set only once startScan has actually been called, and cleared by both stop paths; message 0
     * reads it to decide whether to start a new cycle or stop the running one.
     */
    private boolean mScanning;
    private BleScanRuleConfig mBleScanRuleConfig;
    /**
     * Pause in milliseconds between the end of one scan cycle and the next message 0 while repeat
     * scanning is on.
     */
    private static final int SCAN_INTERVAL_TIME = 1234;
    /**
     * Repeat flag read by both stop paths of scanHandler; cancelScan clears it so no further cycle
     * gets scheduled.
     */
    private boolean mIsScanBeen;
    private ScanningSetting mScanningSetting;
    private SScanListener mScanListener;
    private ScanSettings mScanSettings;
    /**
     * Reset when a cycle starts, so only the first onScanResult of each cycle reports
     * startScan(true) to the listener.
     */
    private boolean isSendStartScan;

    /**
     * Pending read and write callbacks keyed by the characteristic instance, so each
     * characteristic holds at most one of each; a second request on the same characteristic before
     * the first completes replaces the earlier callback.
     */
    public transient Map<BluetoothGattCharacteristic, BluetoothReadCallback> readCallbackMap = new HashMap<>();
    public transient Map<BluetoothGattCharacteristic, BluetoothWriteCallback> writeCallbackMap = new HashMap<>();

    private static BleUtil instance;
    private BluetoothAdapter mAdapter;
    /**
     * Devices reported in the current scan cycle, used to drop repeated results by MAC; the same
     * list object is handed to scanFinish.
     */
    private ArrayList<BleDevice> scanDevices = new ArrayList<>();
    // 扫描的超时、重复扫描功能
    private Handler scanHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that first calls
        // getInstance(), so that thread needs a Looper, and every scan start, stop and timeout
        // runs there in message order.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int dealWithCode = msg.what;
            Log.e("BleUtil.java", "handleMessage 114\t: what:" + dealWithCode );
            // Message 0 comes from scan() or a scheduled repeat; message 1 comes from the scan
            // timeout or cancelScan().
            switch (dealWithCode) {
                case 0: // 开始扫描（正在扫描时则停止本轮扫描）
                    if (!mScanning) {
                        // A fresh list rather than clearing the old one, so the list given to
                        // scanFinish in the previous cycle keeps its contents.
                        scanDevices = new ArrayList<>();
                        // 判读是否正在扫描
                        if (BleUtil.getInstance().isScanning()) {
                            BleLogUtils.e("BleUtil.java","handleMessage 122\t: isScanning" );
                            return;
                        }
                        scanDevices.clear();
                        // The scanner is fetched again here because getBluetoothLeScanner returns
                        // null while Bluetooth is off, which may have been the case at
                        // construction.
                        if (scanner == null) {
                            scanner = mAdapter.getBluetoothLeScanner();
                            ScanSettings.Builder builder = new ScanSettings.Builder();
                            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                            mScanSettings = builder.build();
                        }
                        // When Bluetooth is off or no scanner exists, no scan starts and mScanning
                        // stays false, yet the timeout below is still scheduled and will report an
                        // empty scanFinish.
                        if (BleUtil.getInstance().isEnable()&&scanner!=null) {
                            BleLogUtils.e("BleUtil.java","handleMessage 126\t: startScanning" );
                            mScanning = true;
                            isSendStartScan = false;
                            scanner.startScan(null, mScanSettings, mScanCallback);
                        }
                        // Drops any earlier timeout so only this cycle's timeout fires; with no
                        // config no timeout is set, and the cycle runs until scan() or
                        // cancelScan() stops it.
                        removeMessages(1);
                        if (mBleScanRuleConfig != null)
                            sendEmptyMessageDelayed(1, mBleScanRuleConfig.getScanTimeOut()); // 设置扫描超时
                    } else {
                        // Stopping through this path does not call scanFinish; only message 1
                        // reports results.
                        mScanning = false;
                        if (BleUtil.getInstance().isEnable()&&scanner!=null) {
                            scanner.stopScan(mScanCallback);
                        }
                        // Clearing queued starts first keeps a single restart pending when repeat
                        // is on.
                        removeMessages(0);
                        if (isScanBeen())
                            sendEmptyMessageDelayed(0, SCAN_INTERVAL_TIME); // 一个扫描周期完成后,再开始下一个扫描周期
                    }
                    break;
                case 1: // 扫描超时或取消扫描
                    // Runs even when no scan is active, so scanFinish is reported for whatever
                    // scanDevices holds, possibly an empty list.
                    mScanning = false;
                    if (BleUtil.getInstance().isEnable()&&scanner!=null) {
                        scanner.stopScan(mScanCallback);
                    }
                    if (mScanListener!=null)
                        mScanListener.scanFinish(scanDevices);
                    Log.e("BleUtil.java","handleMessage 165\t: mIsScanBeen: "+mIsScanBeen );
                    // With repeat on, each cycle lasts the configured timeout plus
                    // SCAN_INTERVAL_TIME before the next start; for example, a 10000 ms timeout
                    // gives a new start about every 11234 ms.
                    if (mIsScanBeen)
                        sendEmptyMessageDelayed(0, SCAN_INTERVAL_TIME); // 一个扫描周期完成后,再开始下一个扫描周期
                    break;
            }
        }

    };
    // 扫描结果回调，按名称规则过滤并去重
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Signals the listener once per cycle that results are arriving, on the first result
            // of any kind, including unnamed devices filtered out below.
            if (!isSendStartScan) {
                if (mScanListener != null)
                    mScanListener.startScan(true);
                isSendStartScan = true;
            }
            BluetoothDevice device = result.getDevice();
            // Devices with no advertised name are never reported, since every filter below matches
            // on the name.
            if (TextUtils.isEmpty(device.getName())) {
                return;
            }
            // Without a rule config nothing is reported: no device is recorded and scanFinish
            // receives an empty list.
            if (mBleScanRuleConfig != null) {
                String[] nameList = mBleScanRuleConfig.getDeviceNames();
                // Fuzzy mode matches when the name contains any configured entry; with entries
                // {"AB"}, a device named "XAB1" matches here but would fail the exact comparison
                // below.
                if (mBleScanRuleConfig.isFuzzy()) {//模糊
                    for (String name : nameList) {
                        if (!TextUtils.isEmpty(device.getName())) {
                            if (device.getName().contains(name)) {
                                // Devices are recorded only while a scan listener is set, so with
                                // no listener the dedup list stays empty.
                                if (mScanListener!=null){
                                    boolean has = false;
                                    // Linear search by MAC, so a device that matches several
                                    // configured names or advertises repeatedly is still added and
                                    // reported once per cycle.
                                    for (int i = 0; i < scanDevices.size(); i++) {
                                        BleDevice listedDevice = scanDevices.get(i);
                                        if (listedDevice.getMac().equals(device.getAddress())) {
                                            has = true;
                                            break;
                                        }
                                    }
                                    if (!has){
                                        BleDevice bleDevice = new BleDevice();
                                        bleDevice.setBle(device);
                                        scanDevices.add(bleDevice);
                                        mScanListener.scanning(bleDevice);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Exact mode needs the full name to equal one configured entry, compared
                    // case-sensitively.
                    for (String name : nameList) {
                        if (device.getName().equals(name)) {
                            if (mScanListener!=null){
                                boolean has = false;
                                for (int i = 0; i < scanDevices.size(); i++) {
                                    BleDevice listedDevice = scanDevices.get(i);
                                    if (listedDevice.getMac().equals(device.getAddress())) {
                                        has = true;
                                        break;
                                    }
                                }
                                if (!has){
                                    BleDevice bleDevice = new BleDevice();
                                    bleDevice.setBle(device);
                                    scanDevices.add(bleDevice);
                                    mScanListener.scanning(bleDevice);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Reports the failure as startScan(false); the cycle's timeout, if one was scheduled,
            // still fires afterwards.
            if (mScanListener != null)
                mScanListener.startScan(false);
        }
    };
    /**
     * Shared by every connection; each event looks up its device and listener by the remote MAC in
     * mConnectDeviceMap and mConnectListenerMap, so events for a MAC that disconnect() has removed
     * are dropped or go unreported.
     */
    private BluetoothGattCallback SGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Looked up at event time; if disconnect() ran first both are null, and then no state
            // is set and no listener is called.
            SConnectListener sConnectListener = mConnectListenerMap.get(gatt.getDevice().getAddress());
            BleDevice device = mConnectDeviceMap.get(gatt.getDevice().getAddress());
            // onConnectSuccess is reported right after discovery is requested, before any service
            // is known; write and notify characteristics are attached later in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // 连接成功：先连接，再触发 discoverServices
                if (isLegacyBleStack()) {
                    // On the legacy stack the cached service table is discarded first, so
                    // discovery does not reuse a stale cached table.
                    refreshGattCache(gatt);
                }
                scheduleDiscoverServices(gatt);
                // State 2 is also what requestDiscoverServices sets; connect() treats any non-zero
                // state with a live Gatt as connected and only rediscovers.
                if (device != null)
                    device.setConnectState(2);
                if (sConnectListener != null && device != null) {
                    sConnectListener.onConnectSuccess(device);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 连接断开
                gatt.close();
                // The Gatt closed just above stays referenced by the device; connect() opens a new
                // one because the state is now 0.
                if (device != null)
                    device.setConnectState(0);
                if (sConnectListener != null && device != null) {
                    sConnectListener.onConnectFail(device);
                    sConnectListener.onDisConnected(device);
                }
            } else {
                // 连接失败
                if (device != null)
                    device.setConnectState(0);
                // Any other new state, such as connecting or disconnecting, is treated as a
                // failure, but the Gatt is left open here.
                if (sConnectListener != null && device != null) {
                    sConnectListener.onConnectFail(device);
                    sConnectListener.onDisConnected(device);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery is only dropped: the state stays 2 and the listener hears nothing
            // further.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 服务被发现，检索特定服务的特征
                BleDevice device = mConnectDeviceMap.get(gatt.getDevice().getAddress());
                // The device was removed by disconnect() in the meantime, so nothing is
                // configured.
                if (device == null) return;
                
                List<BluetoothGattService> supportedGattServices = gatt.getServices();
                
                // 按每个设备各自的 UUID 配置匹配特征
                List<BluetoothGattCharacteristic> notifyList = new ArrayList<>();
                for (BluetoothGattService gattService : supportedGattServices) {
                    // Only the device's own service is searched; other services on the peripheral
                    // are ignored.
                    if (gattService.getUuid().toString().equalsIgnoreCase(device.getUuidService())) {
                        List<BluetoothGattCharacteristic> supportedGattCharacteristics = gattService.getCharacteristics();
                        for (BluetoothGattCharacteristic gattCharacteristic : supportedGattCharacteristics) {
                            // UUID.toString() yields lowercase hex, so the device's write and
                            // notify UUID lists must hold lowercase strings for the contains
                            // checks below to match.
                            String charUuid = gattCharacteristic.getUuid().toString();
                            
                            // 检查是否是写入通道（设置到 device 中）
                            if (device.getAllWriteUuids().contains(charUuid)) {
                                device.addWriteGatt(gattCharacteristic);
                                android.util.Log.e("onServicesDiscovered", "✅ 设置写入特征: " + charUuid);
                            }
                            
                            // 检查是否是通知通道（加入列表）
                            if (device.getAllNotifyUuids().contains(charUuid)) {
                                notifyList.add(gattCharacteristic);
                            }
                        }
                    }
                }
                
                // 通知通道逐个延时开启
                enableNotificationsSequentially(device, notifyList, 0);
            }
        }

        // Enables one notify characteristic per step and schedules the next on the main looper,
        // because Android accepts one outstanding GATT operation at a time. On the legacy stack,
        // three characteristics are enabled at 0, 450 and 900 ms, and the completion check runs at
        // 1350 ms. Completion sets state 3 and calls onNotifySuccess only when at least one enable
        // succeeded; with none, the state stays 2 and no callback is made.
        private void enableNotificationsSequentially(BleDevice device, List<BluetoothGattCharacteristic> notifyList, int index) {
            if (index >= notifyList.size()) {
                if (device.getNotifyGattMap().size() > 0) {
                    android.util.Log.e("onServicesDiscovered", "✅ 通知通道建立完成，共 " + device.getNotifyGattMap().size() + " 个");
                    device.setConnectState(3);
                    // The listener is fetched again at completion, so a disconnect() during the
                    // delays suppresses onNotifySuccess.
                    SConnectListener sConnectListener = mConnectListenerMap.get(device.getMac());
                    if (sConnectListener != null) {
                        sConnectListener.onNotifySuccess();
                    }
                }
                return;
            }
            BluetoothGattCharacteristic gattCharacteristic = notifyList.get(index);
            String uuid = gattCharacteristic.getUuid().toString();
            android.util.Log.e("enableNotify", "开启通知 " + (index + 1) + "/" + notifyList.size() + ": " + uuid);
            // A failed enable is skipped, not retried; the chain continues with the next
            // characteristic.
            boolean result = setCharacteristicNotification(device, gattCharacteristic, true);
            android.util.Log.e("enableNotify", "结果: " + result);
            if (result) {
                device.addNotifyGatt(gattCharacteristic);
            }
            // 每个通知之间加延时，旧协议栈延时更长
            long delay = getNotifyEnableDelayMs();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                enableNotificationsSequentially(device, notifyList, index + 1);
            }, delay);
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The entry is removed after every read result, whether a callback was found or not.
            BluetoothReadCallback callback = readCallbackMap.get(characteristic);
            if (callback != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onReadSuccess(characteristic.getValue());
                } else {
                    callback.onReadFailure();
                }
            }
            readCallbackMap.remove(characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Unlike reads, the entry is removed only when a callback was registered.
            BluetoothWriteCallback callback = writeCallbackMap.get(characteristic);
            if (callback != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteSuccess(characteristic.getValue());
                } else {
                    callback.onWriteFailure();
                }
                writeCallbackMap.remove(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // 通知回调
            byte[] rawData = characteristic.getValue();
            String uuid = characteristic.getUuid().toString();
            
            android.util.Log.e("!!! BLE RECV !!!", "========================================");
            android.util.Log.e("!!! BLE RECV !!!", "时间: " + System.currentTimeMillis());
            android.util.Log.e("!!! BLE RECV !!!", "UUID: " + uuid);
            android.util.Log.e("!!! BLE RECV !!!", "原始数据: " + com.lorririx.ble.utils.HexUtil.encodeHexStr(rawData));
            android.util.Log.e("!!! BLE RECV !!!", "数据长度: " + rawData.length);
            if (rawData.length > 0) {
                // Integer.toHexString sign-extends the byte, so a first byte of 0x80 is logged as
                // ffffff80.
                android.util.Log.e("!!! BLE RECV !!!", "第一个字节: 0x" + Integer.toHexString(rawData[0]));
            }
            android.util.Log.e("!!! BLE RECV !!!", "========================================");
            
            // 分发给该设备的连接回调
            SConnectListener sConnectListener = mConnectListenerMap.get(gatt.getDevice().getAddress());
            // Every notification goes to the single listener registered for this MAC, tagged with
            // the characteristic UUID so the listener can tell channels apart.
            if (sConnectListener != null) {
                sConnectListener.onNotify(rawData, uuid);
            } else {
                android.util.Log.e("!!! BLE RECV !!!", "❌ sConnectListener is null!");
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BleLogUtils.e("GattCallback.java", "onDescriptorRead success, status: " + status );
            } else {
                BleLogUtils.e("GattCallback.java", "onDescriptorRead failed, status: " + status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            BleLogUtils.e("GattCallback.java", "onDescriptorWrite, status: " + status );
        }


        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            SConnectListener sConnectListener = mConnectListenerMap.get(gatt.getDevice().getAddress());
            if (sConnectListener!=null){
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    sConnectListener.onMtuSetting(mtu);
                }else {
                    // On failure the listener receives 23, the default ATT MTU, instead of the
                    // requested size; the value is only passed on, not stored on the device here.
                    sConnectListener.onMtuSetting(23);
                }
            }
        }
    };
    /**
     * One listener and one device per MAC: connect() overwrites both entries, disconnect() removes
     * them, and SGattCallback reads them only at event time, so declaring these after the callback
     * field does no harm.
     */
    private HashMap<String, SConnectListener> mConnectListenerMap = new HashMap<>();
    private HashMap<String, BleDevice> mConnectDeviceMap = new HashMap<>();


    /**
     * getDefaultAdapter returns null on hardware without Bluetooth; the null guard here and in
     * isEnable lets the instance exist anyway.
     */
    private BleUtil() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        scanner = mAdapter != null ? mAdapter.getBluetoothLeScanner() : null;
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        mScanSettings = builder.build();
    }

    /**
     * Lazy singleton; the first call also creates scanHandler on the calling thread's Looper.
     */
    public static BleUtil getInstance() {
        if (instance == null) {
            synchronized (BleUtil.class) {
                if (instance == null) {
                    instance = new BleUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化上下文
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Passed to connectGatt by connect().
        this.mContext = context;
    }


    public BleScanRuleConfig getScanRuleConfig() {
        return mBleScanRuleConfig;
    }

    /**
     * 设置搜索条件
     *
     * @param bleScanRuleConfig 配置类
     */
    public void setScanRuleConfig(BleScanRuleConfig bleScanRuleConfig) {
        // Read on each scan result and at each cycle start, so a change takes effect at once, even
        // mid-scan.
        this.mBleScanRuleConfig = bleScanRuleConfig;
    }

    /**
     * 判断是否支持蓝牙并是否开启
     *
     * @return true:已开启
     */
    public boolean isEnable() {
        // False both when the hardware has no adapter and when Bluetooth is switched off.
        if (mAdapter != null)
            return mAdapter.isEnabled();
        return false;
    }

    /**
     * 开启蓝牙权限
     *
     * @param context       上下文
     * @param enableListener 开启结果回调
     */
    public void enableBle(Context context, BleEnableListener enableListener) {
        // From Android 12 the runtime Bluetooth permissions replace the legacy ones plus location.
        // If any one is missing, the method fails at once without requesting it, so the caller
        // must request permissions first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) !=
                    PackageManager.PERMISSION_GRANTED ||
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) !=
                            PackageManager.PERMISSION_GRANTED ||
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                            PackageManager.PERMISSION_GRANTED) {
                if (enableListener != null) {
                    enableListener.fail();
                }
                return;
            }
        } else {
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH)
                    != PackageManager.PERMISSION_GRANTED ||
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADMIN)
                            != PackageManager.PERMISSION_GRANTED ||
                    context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED ||
                    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                if (enableListener != null) {
                    enableListener.fail();
                }
                return;
            }
        }

        // With permissions granted, it succeeds at once when Bluetooth is already on; otherwise
        // the listener is handed to EnbleUtil and BleEnableActivity is started.
        if (isEnable()) {
            if (enableListener != null)
                enableListener.success();
        } else {
            EnbleUtil.setEnableListener(enableListener);
            Intent intent = new Intent(context, BleEnableActivity.class);
            // NEW_TASK is needed because the context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 扫描是否正在扫描
     *
     * @return true:正在扫描
     */
    public boolean isScanning() {
        return mScanning;
    }

    /**
     * 设置是否重复扫描设备
     *
     * @param scanBeen true:重复扫描
     */
    public void setIsScanBeen(boolean scanBeen) {
        this.mIsScanBeen = scanBeen;
        Log.e("BleUtil.java", "setIsScanBeen 361\t: " + mIsScanBeen);
    }

    public boolean isScanBeen() {
        return this.mIsScanBeen;
    }


    /**
     * 设置扫描回调
     *
     * @param sScanListener 扫描回调
     */
    public void setScan(SScanListener sScanListener) {
        // The listener is stored both here and in mScanningSetting; the scan callbacks in this
        // class use mScanListener.
        this.mScanListener = sScanListener;
        if (mScanningSetting == null) {
            mScanningSetting = new ScanningSetting();
        }
        mScanningSetting.setScanListener(mScanListener);
    }

    /**
     * 开始扫描设备
     */
    public void scan() {
        // With Bluetooth off, the listener gets startScan(false) and no message is sent.
        if (!isEnable()) {
            if (mScanListener != null)
                mScanListener.startScan(false);
            return;
        }

        // Message 0 toggles: if a cycle is already running, this stops it instead of starting
        // another.
        scanHandler.sendEmptyMessage(0);
    }

    /**
     * 取消扫描
     */
    public void cancelScan() {
        // Clearing the repeat flag before message 1 keeps the timeout handler from scheduling
        // another cycle, and removing queued message 0 drops a restart already waiting.
        mIsScanBeen = false;
        scanHandler.removeMessages(0);
        scanHandler.sendEmptyMessage(1);
    }

    public static boolean isLegacyBleStack() {
        // SDK 28 and below count as legacy; this switches on the cache refresh, the delayed
        // discovery and the longer notification gap.
        return Build.VERSION.SDK_INT <= LEGACY_BLE_MAX_SDK;
    }

    private long getNotifyEnableDelayMs() {
        return isLegacyBleStack() ? LEGACY_NOTIFY_INTERVAL_MS : 200L;
    }

    /**
     * On newer stacks, discoverServices is called directly on the caller's thread; on legacy ones
     * it runs after LEGACY_DISCOVER_DELAY_MS on the main looper. A null Gatt is ignored, and the
     * boolean result of discoverServices is not checked.
     */
    private void scheduleDiscoverServices(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        final Runnable discoverRunnable = gatt::discoverServices;
        if (isLegacyBleStack()) {
            new Handler(Looper.getMainLooper()).postDelayed(discoverRunnable, LEGACY_DISCOVER_DELAY_MS);
        } else {
            discoverRunnable.run();
        }
    }

    /**
     * Invokes the hidden BluetoothGatt.refresh through reflection; any failure, such as the method
     * being absent or blocked, is logged and yields false, and the callers in this class ignore
     * the result.
     */
    public boolean refreshGattCache(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            Method refreshMethod = BluetoothGatt.class.getMethod("refresh");
            Object result = refreshMethod.invoke(gatt);
            return result != null && (Boolean) result;
        } catch (Exception e) {
            BleLogUtils.w("refreshGattCache failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * 复用已有 Gatt，清空特征缓存后重新触发 discoverServices。
     */
    public void requestDiscoverServices(BleDevice device) {
        // Needs an existing Gatt; without one nothing happens, and connect() is the way to open a
        // new connection.
        if (device == null || device.getGatt() == null) {
            return;
        }
        // Clearing the caches first makes onServicesDiscovered rebuild them from the fresh
        // discovery; onConnectSuccess is not called again on this path.
        device.clearWriteGattMap();
        device.clearNotifyGattMap();
        if (isLegacyBleStack()) {
            refreshGattCache(device.getGatt());
        }
        device.setConnectState(2);
        scheduleDiscoverServices(device.getGatt());
    }

    /**
     * 断开连接并清理该设备的 Gatt 与特征缓存。
     */
    public void disconnect(BleDevice device) {
        if (device != null) {
            String mac = device.getMac();
            // Removing both map entries first means later Gatt events for this MAC find no device
            // or listener, so an explicit disconnect produces no onDisConnected or onConnectFail
            // callback.
            mConnectListenerMap.remove(mac);
            mConnectDeviceMap.remove(mac);
            if (device.getGatt() != null) {
                if (isLegacyBleStack()) {
                    refreshGattCache(device.getGatt());
                }
                // close() follows disconnect() at once and the Gatt reference is dropped, so a
                // later connect() starts from state 0 with a new connectGatt.
                device.getGatt().disconnect();
                device.getGatt().close();
                device.setGatt(null);
            }
            device.clearWriteGattMap();
            device.clearNotifyGattMap();
            device.setConnectState(0);
            BleLogUtils.e("BleUtil.java", "disconnect 清理完成: " + mac);
        }
    }

    /**
     * 连接设备
     *
     * @param device           设备
     * @param sConnectListener 连接回调
     */
    public void connect(BleDevice device, SConnectListener sConnectListener) {
        // All three UUIDs must be set; otherwise the listener gets onConnectFail with the device,
        // which may be null.
        if (device == null || TextUtils.isEmpty(device.getUuidNotify()) || TextUtils.isEmpty(device.getUuidService()) || TextUtils.isEmpty(device.getUuidWrite())) {
            BleLogUtils.e("BleUtil.java", "connect 290\t: 连接设备前请先配置UUID");
            if (sConnectListener != null)
                sConnectListener.onConnectFail(device);
            return;
        }
        if (device.getBle() == null) {
            if (sConnectListener != null)
                sConnectListener.onConnectFail(device);
            return;
        }
        // Registering before connectGatt ensures the first state callback finds both the device
        // and the listener.
        mConnectListenerMap.put(device.getMac(), sConnectListener);
        mConnectDeviceMap.put(device.getMac(), device);
        // State 0 means not connected; autoConnect false requests a direct connection, and state 1
        // marks it pending until onConnectionStateChange.
        if (device.getConnectState() == 0) {
            // 未连接，直接发起连接
            device.setGatt(device.getBle().connectGatt(mContext, false, SGattCallback));
            device.setConnectState(1);
        } else if (device.getGatt() != null) {
            // 已连接或正在连接：重新发现服务，特征在 onServicesDiscovered 中重新配置
            BleLogUtils.w("connect: GATT alive, rediscover services " + device.getMac());
            // Reusing the live Gatt avoids opening a second connection to the same device.
            requestDiscoverServices(device);
        } else {
            // 状态异常，重新连接
            device.setConnectState(0);
            // A non-zero state without a Gatt is reset and reconnected the same way as state 0.
            device.setGatt(device.getBle().connectGatt(mContext, false, SGattCallback));
            device.setConnectState(1);
        }
    }

    /**
     * 发送数据
     *
     * @param bleDevice   设备
     * @param strUUIDServer 服务UUID
     * @param strUUIDSend 写入UUID
     * @param data        数据
     * @return true:写入请求已提交 false:发送失败
     */
    public boolean write(BleDevice bleDevice, String strUUIDServer, String strUUIDSend, byte[] data) {
        return write(bleDevice, strUUIDServer, strUUIDSend, data, null);
    }

    /**
     * Returns true only if the write was queued; the outcome arrives later through writeCallback.
     * Any exception, including one from a null device or null data, is caught and yields false.
     */
    public boolean write(BleDevice bleDevice, String strUUIDServer, String strUUIDSend, byte[] data, BluetoothWriteCallback writeCallback) {
        try {
            BluetoothGattCharacteristic bluetoothGattCharacteristic;
            BluetoothGatt gatt = bleDevice.getGatt();
            if (gatt == null) {
                BleLogUtils.w("[" + bleDevice.getName() + "] Gatt is null");
                return false;
            }
            
            // 优先从 device 的写入特征映射中查找
            bluetoothGattCharacteristic = bleDevice.getWriteGatt(strUUIDSend);
            
            // 如果映射中没有，则遍历服务查找
            if (bluetoothGattCharacteristic == null) {
                // The fallback search needs services already discovered, since getServices is
                // empty before that; a match is cached on the device for later writes.
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
                    if (service.getUuid().toString().equalsIgnoreCase(strUUIDServer)) {
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            if (characteristic.getUuid().toString().equalsIgnoreCase(strUUIDSend)) {
                                bluetoothGattCharacteristic = characteristic;
                                // 找到后添加到 device 的映射中
                                bleDevice.addWriteGatt(characteristic);
                                break;
                            }
                        }
                    }
                }
            }
            
            if (bluetoothGattCharacteristic == null) {
                BleLogUtils.w("[" + bleDevice.getName() + "] 未找到写入特征: " + strUUIDSend);
                return false;
            }
            
            if (writeCallback != null) {
                // Registered before the write is issued, so the completion callback can find it.
                writeCallbackMap.put(bluetoothGattCharacteristic, writeCallback);
            }
            if (bleDevice.getMtu() <= 23) { // 默认 MTU
                if (data.length <= 20)
                {
                    bluetoothGattCharacteristic.setValue(data);
                } else {
                    bluetoothGattCharacteristic.setValue(data);
                }
            } else { // MTU 大于 23
                bluetoothGattCharacteristic.setValue(data);
                Log.e("蓝牙数据", "sendString\t: " + HexUtil.encodeHexStr(data) + "   length:" + data.length);
            }
            // The data is written as a single value; this method does no splitting.
            return gatt.writeCharacteristic(bluetoothGattCharacteristic);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 设置MTU
     *
     * @param bleDevice 设备
     * @param mtu       MTU值
     */
    public void setMtu(BleDevice bleDevice, int mtu) {
        BluetoothGatt gatt = bleDevice.getGatt();
        if (gatt != null) {
            // The negotiated size comes back to the listener through onMtuChanged; with no Gatt
            // the request is skipped without notice.
            gatt.requestMtu(mtu);
        }
    }

    /**
     * 读取数据
     *
     * @param bleDevice              设备
     * @param strUUIDServer            服务UUID
     * @param strUUIDSend            读取UUID
     * @param readCallback 读取回调
     */
    public boolean read(BleDevice bleDevice, String strUUIDServer, String strUUIDSend, BluetoothReadCallback readCallback) {
        // With no Gatt the callback hears onReadFailure, but when the service or characteristic is
        // not found the method returns false with no callback.
        BluetoothGatt gatt = bleDevice.getGatt();
        if (gatt != null) {
            List<BluetoothGattService> services = gatt.getServices();
            for (BluetoothGattService service : services) {
                if (service.getUuid().toString().equalsIgnoreCase(strUUIDServer)) {
                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        if (characteristic.getUuid().toString().equalsIgnoreCase(strUUIDSend)) {
                            // Stored before the read is issued so onCharacteristicRead can find
                            // it; a null callback is stored too and is skipped there.
                            readCallbackMap.put(characteristic, readCallback);
                            return gatt.readCharacteristic(characteristic);
                        }
                    }
                }
            }
        } else {
            if (readCallback != null) {
                readCallback.onReadFailure();
            }
        }
        return false;
    }

    /**
     * Enables the characteristic locally, then writes the configuration descriptor so the
     * peripheral starts sending. The result is whether that descriptor write was queued, which is
     * why enableNotificationsSequentially waits between calls.
     */
    private boolean setCharacteristicNotification(BleDevice device, BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (device.getGatt() == null || characteristic == null) {
            android.util.Log.e("setCharNotif", "❌ Gatt或Characteristic为null");
            return false;
        }
        
        android.util.Log.e("setCharNotif", "开始设置通知: " + characteristic.getUuid().toString() + " enabled=" + enabled);
        
        boolean result = device.getGatt().setCharacteristicNotification(characteristic, enabled);
        if (!result) {
            android.util.Log.e("setCharNotif", "❌ setCharacteristicNotification失败");
            return false;
        }

        // 优先使用标准 CCCD（0x2902）描述符
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor != null) {
            android.util.Log.e("setCharNotif", "方式1: 找到标准 Descriptor");
        }

        // When the standard descriptor is absent, the first descriptor of the characteristic is
        // written instead, whatever its UUID.
        if (descriptor == null && characteristic.getDescriptors() != null && characteristic.getDescriptors().size() > 0) {
            descriptor = characteristic.getDescriptors().get(0);
            android.util.Log.e("setCharNotif", "方式2: 使用第一个 Descriptor, size=" + characteristic.getDescriptors().size());
        }

        if (descriptor == null && characteristic.getDescriptors() != null) {
            for (BluetoothGattDescriptor item : characteristic.getDescriptors()) {
                android.util.Log.e("setCharNotif", "Descriptor UUID: " + item.getUuid().toString());
                if (item.getUuid().toString().equalsIgnoreCase("00002902-0000-1000-8000-00805f9b34fb")) {
                    android.util.Log.e("setCharNotif", "方式3: 找到匹配的 Descriptor");
                    descriptor = item;
                    break;
                }
            }
        }

        if (descriptor != null) {
            int charProperty = characteristic.getProperties();
            android.util.Log.e("setCharNotif", "特征属性: " + charProperty);
            
            // Notify wins when both properties are set; a characteristic with neither is rejected
            // here even though setCharacteristicNotification already succeeded.
            if ((charProperty & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                android.util.Log.e("setCharNotif", "设置NOTIFICATION值");
            } else if ((charProperty & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                android.util.Log.e("setCharNotif", "设置INDICATION值");
            } else {
                android.util.Log.e("setCharNotif", "❌ 特征不支持NOTIFY或INDICATE");
                return false;
            }
            
            boolean writeResult = device.getGatt().writeDescriptor(descriptor);
            android.util.Log.e("setCharNotif", "writeDescriptor结果: " + writeResult);
            return writeResult;
        }
        android.util.Log.e("setCharNotif", "❌ 找不到CLIENT_CHARACTERISTIC_CONFIG Descriptor");
        if (characteristic.getDescriptors() != null) {
            android.util.Log.e("setCharNotif", "所有Descriptor数量: " + characteristic.getDescriptors().size());
            for (BluetoothGattDescriptor desc : characteristic.getDescriptors()) {
                android.util.Log.e("setCharNotif", "  Descriptor UUID: " + desc.getUuid().toString());
            }
        } else {
            android.util.Log.e("setCharNotif", "  Descriptor列表为null");
        }
        return false;
    }

    /**
     * Thin pass-throughs to NetUtil, exposed on the singleton.
     */
    public void download(String downloadUrl, NetUtil.OnDownloadListener onDownloadListener) {
        NetUtil.download(downloadUrl, onDownloadListener);
    }

    public void questVersion(String url, String versionKey, VersionListener versionListener) {
        NetUtil.questVersion(url, versionKey, versionListener);
    }

    /**
     * Reads the whole asset into memory on a new thread and calls onDownloadSuccess or
     * onDownloadFailed on that thread, not the main thread; a missing path ends in
     * onDownloadFailed.
     */
    public void decodeAssets(final Context context, final String filePath, final NetUtil.OnDownloadListener onDownloadListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream mInputStream = context.getResources().getAssets().open(filePath)) {
                    // The buffer grows as needed; 1024 is only the starting capacity and the read
                    // chunk size.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = mInputStream.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    // try-with-resources closes the stream again, and closing a
                    // ByteArrayOutputStream has no effect, so toByteArray still works after it.
                    mInputStream.close();
                    baos.close();
                    onDownloadListener.onDownloadSuccess(baos.toByteArray());
                } catch (IOException e) {
                    e.printStackTrace();
                    onDownloadListener.onDownloadFailed();
                }
            }
        }).start();
    }

    /**
     * Same as decodeAssets but reads from a file path; a missing file throws
     * FileNotFoundException, an IOException, and so reaches onDownloadFailed.
     */
    public void decodeFile(Context context, final String filePath, final NetUtil.OnDownloadListener onDownloadListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(filePath)))) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    in.close();
                    baos.close();
                    onDownloadListener.onDownloadSuccess(baos.toByteArray());
                } catch (IOException e) {
                    e.printStackTrace();
                    onDownloadListener.onDownloadFailed();
                }
            }
        }).start();
    }
}
