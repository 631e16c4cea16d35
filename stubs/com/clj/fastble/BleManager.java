/*
 * Keeps one Connection per MAC in a map that the scan, connect, operation and disconnect methods
 * share, and init must run first, since connect fails at once while the application context is
 * null. Each Connection receives the GATT events of its link and completes the callbacks stored
 * for pending reads, notifications, the MTU request and the current write. Their timeouts are
 * posted on the main-looper handler with that callback, or the write, as token, so the reply and
 * the timeout can each cancel the other. A link counts as connected, and accepts operations, only
 * after its services have been discovered.
 */
package com.clj.fastble;

import android.app.Application;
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
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served by any registry), written from
 * what the app calls on it. It does its work over android.bluetooth: scans with the adapter's
 * BluetoothLeScanner and filters by the scan rule, connects with connectGatt and discovers the
 * services, writes (in 20-byte packets when asked to split), reads, turns notifications on and off
 * through the client characteristic configuration descriptor, and requests the MTU.
 */
public class BleManager {

    private static final String TAG = "FastBle";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Payload of one ATT write at the default MTU of 23. */
    private static final int DEFAULT_PACKET_SIZE = 20;

    private static BleManager instance;

    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean logEnabled = true;
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    /** Devices seen by scans, by MAC, so a connect by MAC uses the device that advertised. */
    private final Map<String, BluetoothDevice> seenDevices = new HashMap<>();

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private BluetoothLeScanner scanner;

    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    public void init(Application app) {
        this.context = app;
    }

    public BleManager enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    /**
     * @param count    connect attempts made again after a failed one before the failure is reported
     * @param interval milliseconds between attempts
     */
    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = Math.max(0, count);
        this.reConnectInterval = Math.max(0, interval);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        this.operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return scanRuleConfig;
    }

    private BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isSupportBle() {
        return context != null && adapter() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    private void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    // ------------------------------------------------------------------ scan

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            return;
        }
        BluetoothAdapter adapter = adapter();
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING
                || (scanner = adapter.getBluetoothLeScanner()) == null) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        callback.onScanStarted(true);
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanner.startScan(null, settings, leScanCallback);
        long timeOut = scanRuleConfig != null ? scanRuleConfig.getScanTimeOut() : BleScanRuleConfig.DEFAULT_SCAN_TIME;
        if (timeOut > 0) {
            handler.postDelayed(scanTimeout, timeOut);
        }
    }

    public void cancelScan() {
        stopScan();
    }

    private final Runnable scanTimeout = this::stopScan;

    private void stopScan() {
        handler.removeCallbacks(scanTimeout);
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        scanState = BleScanState.STATE_IDLE;
        if (scanner != null && isBlueEnable()) {
            scanner.stopScan(leScanCallback);
        }
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(scanResults));
        }
    }

    private boolean matchesRule(String name) {
        // Only device names filter results here, matched exactly or, when fuzzy, as substrings;
        // FastBle's scan rule can also filter by service UUIDs and MAC.
        String[] names = scanRuleConfig != null ? scanRuleConfig.getDeviceNames() : null;
        if (names == null || names.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String n : names) {
            if (n == null) continue;
            if (scanRuleConfig.isFuzzy() ? name.contains(n) : name.equals(n)) {
                return true;
            }
        }
        return false;
    }

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (scanState != BleScanState.STATE_SCANNING || result == null || result.getDevice() == null) {
                return;
            }
            BluetoothDevice device = result.getDevice();
            seenDevices.put(device.getAddress().toUpperCase(Locale.ROOT), device);
            if (!matchesRule(device.getName())) {
                return;
            }
            byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
            BleDevice bleDevice = new BleDevice(device, result.getRssi(), record, result.getTimestampNanos());
            BleScanCallback callback = scanCallback;
            if (callback == null) {
                return;
            }
            callback.onLeScan(bleDevice);
            for (BleDevice d : scanResults) {
                if (d.getMac().equals(bleDevice.getMac())) {
                    return;
                }
            }
            scanResults.add(bleDevice);
            log("scanning " + bleDevice.getName() + " " + bleDevice.getMac());
            callback.onScanning(bleDevice);
        }

        @Override
        public void onScanFailed(int errorCode) {
            log("scan failed " + errorCode);
            stopScan();
        }
    };

    // ------------------------------------------------------------------ connect

    /** One link to one peripheral and the operations waiting on it. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice bleDevice;
        BleGattCallback callback;
        BluetoothGatt gatt;
        /** 0 connecting, 1 connected (services discovered), 2 closed */
        int state;
        boolean activeDisconnect;
        int retriesLeft;
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<String, BleNotifyCallback> pendingNotify = new HashMap<>();
        final Map<String, BleReadCallback> readCallbacks = new HashMap<>();
        BleMtuChangedCallback mtuCallback;
        WriteOp writeOp;
        /** The link's own handler: its disconnection is reported on a later turn, as FastBle does. */
        final Handler events = new Handler(Looper.getMainLooper());

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
            this.retriesLeft = reConnectCount;
        }

        final Runnable connectTimeout = () -> {
            log("connect timeout " + mac());
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            connectFailed(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"), 0);
        };

        String mac() {
            return bleDevice.getMac();
        }

        void open() {
            state = 0;
            gatt = bleDevice.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            handler.removeCallbacks(connectTimeout);
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        void connectFailed(BleException exception, int status) {
            handler.removeCallbacks(connectTimeout);
            if (retriesLeft > 0 && !activeDisconnect) {
                retriesLeft--;
                handler.postDelayed(() -> {
                    if (connections.get(mac()) == this) {
                        open();
                    }
                }, reConnectInterval);
                return;
            }
            state = 2;
            connections.remove(mac());
            if (callback != null) {
                callback.onConnectFail(bleDevice, exception);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            log("connection state " + mac() + " status=" + status + " newState=" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                handler.post(() -> {
                    if (!g.discoverServices()) {
                        g.disconnect();
                        g.close();
                        connectFailed(new BleException(BleException.ERROR_CODE_GATT, "GATT discover services exception occurred!"), status);
                    }
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                g.close();
                if (state == 1) {
                    state = 2;
                    connections.remove(mac());
                    failPending(new BleException(BleException.ERROR_CODE_GATT, "disconnected"));
                    if (callback != null) {
                        events.post(() -> callback.onDisConnected(activeDisconnect, bleDevice, g, status));
                    }
                } else if (state == 0) {
                    connectFailed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status), status);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // A link dropped or closed meanwhile is not connected by a late connection.
            if (state == 2) {
                return;
            }
            handler.removeCallbacks(connectTimeout);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                state = 1;
                gatt = g;
                if (callback != null) {
                    // onConnectSuccess, and onConnectFail on the failure paths, run here on the
                    // thread that delivers BluetoothGattCallback events; FastBle posts them to the
                    // main thread.
                    callback.onConnectSuccess(bleDevice, g, status);
                }
            } else {
                g.disconnect();
                g.close();
                connectFailed(new BleException(BleException.ERROR_CODE_GATT, "GATT discover services exception occurred!"), status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Notified values, and the descriptor, read, write and MTU results below, reach their
            // callbacks on that GATT callback thread; FastBle hands them to the main thread
            // through a handler first.
            BleNotifyCallback cb = notifyCallbacks.get(key(characteristic));
            if (cb != null) {
                cb.onCharacteristicChanged(characteristic.getValue());
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            String key = key(descriptor.getCharacteristic());
            BleNotifyCallback cb = pendingNotify.remove(key);
            if (cb == null) {
                return;
            }
            handler.removeCallbacksAndMessages(cb);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                notifyCallbacks.put(key, cb);
                cb.onNotifySuccess();
            } else {
                notifyCallbacks.remove(key);
                cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "descriptor write status " + status));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            BleReadCallback cb = readCallbacks.remove(key(characteristic));
            if (cb == null) {
                return;
            }
            handler.removeCallbacksAndMessages(cb);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                cb.onReadSuccess(characteristic.getValue());
            } else {
                cb.onReadFailure(new BleException(BleException.ERROR_CODE_GATT, "read status " + status));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            WriteOp op = writeOp;
            if (op == null || op.characteristic != characteristic) {
                return;
            }
            handler.removeCallbacksAndMessages(op);
            byte[] packet = op.packets.poll();
            op.index++;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                writeOp = null;
                if (op.callback != null) {
                    op.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write status " + status));
                }
                return;
            }
            if (op.packets.isEmpty()) {
                writeOp = null;
            }
            if (op.callback != null) {
                op.callback.onWriteSuccess(op.index, op.total, packet);
            }
            if (writeOp == op) {
                writeNext(this);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            BleMtuChangedCallback cb = mtuCallback;
            mtuCallback = null;
            if (cb == null) {
                return;
            }
            handler.removeCallbacksAndMessages(cb);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                cb.onMtuChanged(mtu);
            } else {
                cb.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "mtu status " + status));
            }
        }

        void failPending(BleException e) {
            for (BleReadCallback cb : new ArrayList<>(readCallbacks.values())) {
                handler.removeCallbacksAndMessages(cb);
                cb.onReadFailure(e);
            }
            readCallbacks.clear();
            pendingNotify.clear();
            notifyCallbacks.clear();
            if (writeOp != null) {
                handler.removeCallbacksAndMessages(writeOp);
                writeOp = null;
            }
            mtuCallback = null;
        }
    }

    private static class WriteOp {
        final BluetoothGattCharacteristic characteristic;
        final LinkedList<byte[]> packets = new LinkedList<>();
        final BleWriteCallback callback;
        final int total;
        int index;

        WriteOp(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.packets.addAll(packets);
            this.callback = callback;
            this.total = packets.size();
        }
    }

    private static String key(BluetoothGattCharacteristic characteristic) {
        return characteristic == null ? "" : characteristic.getUuid().toString().toLowerCase(Locale.ROOT);
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        // A device met in a scan is preferred over one built from the MAC; FastBle always takes
        // the device from getRemoteDevice.
        BluetoothDevice device = seenDevices.get(mac.toUpperCase(Locale.ROOT));
        if (device == null && adapter() != null) {
            device = adapter().getRemoteDevice(mac.toUpperCase(Locale.ROOT));
        }
        return connect(new BleDevice(device), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable() || bleDevice == null || bleDevice.getDevice() == null || context == null) {
            if (callback != null) {
                callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER,
                        context == null ? "BleManager not initialized" : "Bluetooth not enable!"));
            }
            return null;
        }
        Connection existing = connections.get(bleDevice.getMac());
        if (existing != null) {
            existing.callback = callback;
            if (existing.state == 1 && callback != null) {
                callback.onConnectSuccess(existing.bleDevice, existing.gatt, BluetoothGatt.GATT_SUCCESS);
            }
            return existing.gatt;
        }
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        if (callback != null) {
            callback.onStartConnect();
        }
        connection.open();
        return connection.gatt;
    }

    private Connection connected(BleDevice bleDevice) {
        if (bleDevice == null) {
            return null;
        }
        Connection c = connections.get(bleDevice.getMac());
        return c != null && c.state == 1 ? c : null;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connected(bleDevice) != null;
    }

    private BluetoothGattCharacteristic find(Connection c, String uuidService, String uuidCharacteristic) {
        if (c == null || c.gatt == null || uuidService == null || uuidCharacteristic == null) {
            return null;
        }
        BluetoothGattService service = c.gatt.getService(UUID.fromString(uuidService));
        return service != null ? service.getCharacteristic(UUID.fromString(uuidCharacteristic)) : null;
    }

    // ------------------------------------------------------------------ operations

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = find(c, uuidService, uuidWrite);
        if (data == null || characteristic == null
                || (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            if (callback != null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                        c == null ? "This device not connect!" : "this characteristic not support write!"));
            }
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        if (split && data.length > DEFAULT_PACKET_SIZE) {
            for (int i = 0; i < data.length; i += DEFAULT_PACKET_SIZE) {
                packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + DEFAULT_PACKET_SIZE)));
            }
        } else {
            packets.add(data);
        }
        c.writeOp = new WriteOp(characteristic, packets, callback);
        writeNext(c);
    }

    private void writeNext(Connection c) {
        WriteOp op = c.writeOp;
        if (op == null || op.packets.isEmpty()) {
            return;
        }
        byte[] packet = op.packets.peek();
        log("write " + op.characteristic.getUuid() + " " + Arrays.toString(packet));
        handler.postAtTime(() -> {
            if (c.writeOp == op) {
                c.writeOp = null;
                if (op.callback != null) {
                    op.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
                }
            }
        }, op, android.os.SystemClock.uptimeMillis() + operateTimeout);
        op.characteristic.setValue(packet);
        if (!c.gatt.writeCharacteristic(op.characteristic) && c.writeOp == op) {
            handler.removeCallbacksAndMessages(op);
            c.writeOp = null;
            if (op.callback != null) {
                op.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeCharacteristic fail"));
            }
        }
    }

    /** Drops the packets of a split write not yet sent; their callbacks are not called. */
    public void cancelWrite() {
        for (Connection c : connections.values()) {
            if (c.writeOp != null) {
                handler.removeCallbacksAndMessages(c.writeOp);
                c.writeOp = null;
            }
        }
    }

    public void read(BleDevice bleDevice, String uuidService, String uuidRead, BleReadCallback callback) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = find(c, uuidService, uuidRead);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            if (callback != null) {
                callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support read!"));
            }
            return;
        }
        String key = key(characteristic);
        c.readCallbacks.put(key, callback);
        handler.postAtTime(() -> {
            if (c.readCallbacks.remove(key) == callback && callback != null) {
                callback.onReadFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        }, callback, android.os.SystemClock.uptimeMillis() + operateTimeout);
        if (!c.gatt.readCharacteristic(characteristic) && c.readCallbacks.remove(key) != null) {
            handler.removeCallbacksAndMessages(callback);
            if (callback != null) {
                callback.onReadFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt readCharacteristic fail"));
            }
        }
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = find(c, uuidService, uuidNotify);
        if (characteristic == null || (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
            if (callback != null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            }
            return;
        }
        if (!c.gatt.setCharacteristicNotification(characteristic, true)) {
            if (callback != null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt setCharacteristicNotification fail"));
            }
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            if (callback != null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "descriptor equals null"));
            }
            return;
        }
        // A characteristic that can only indicate gets indications turned on here; FastBle's
        // notify writes the notification value and leaves indications to its separate indicate
        // call.
        boolean notifyProperty = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
        descriptor.setValue(notifyProperty ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        String key = key(characteristic);
        c.pendingNotify.put(key, callback);
        // Values that arrive before the descriptor write completes already reach the callback.
        c.notifyCallbacks.put(key, callback);
        handler.postAtTime(() -> {
            if (c.pendingNotify.remove(key) == callback && callback != null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        }, callback, android.os.SystemClock.uptimeMillis() + operateTimeout);
        if (!c.gatt.writeDescriptor(descriptor) && c.pendingNotify.remove(key) != null) {
            handler.removeCallbacksAndMessages(callback);
            c.notifyCallbacks.remove(key);
            if (callback != null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeDescriptor fail"));
            }
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = find(c, uuidService, uuidNotify);
        if (characteristic == null) {
            return false;
        }
        String key = key(characteristic);
        c.notifyCallbacks.remove(key);
        c.pendingNotify.remove(key);
        if (!c.gatt.setCharacteristicNotification(characteristic, false)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return c.gatt.writeDescriptor(descriptor);
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection c = connected(bleDevice);
        if (c == null || mtu > 512 || mtu < 23) {
            if (callback != null) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER,
                        c == null ? "This device not connect!" : "requiredMtu should be between 23 and 512"));
            }
            return;
        }
        c.mtuCallback = callback;
        handler.postAtTime(() -> {
            if (c.mtuCallback == callback) {
                c.mtuCallback = null;
                if (callback != null) {
                    callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
                }
            }
        }, callback, android.os.SystemClock.uptimeMillis() + operateTimeout);
        if (!c.gatt.requestMtu(mtu) && c.mtuCallback == callback) {
            c.mtuCallback = null;
            handler.removeCallbacksAndMessages(callback);
            if (callback != null) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt requestMtu fail"));
            }
        }
    }

    // ------------------------------------------------------------------ disconnect

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        Connection c = connections.get(bleDevice.getMac());
        if (c == null) {
            return;
        }
        c.activeDisconnect = true;
        handler.removeCallbacks(c.connectTimeout);
        if (c.state != 1) {
            // A link still being set up is dropped at once; nobody is told.
            connections.remove(c.mac());
            c.state = 2;
            if (c.gatt != null) {
                c.gatt.disconnect();
                c.gatt.close();
            }
            return;
        }
        if (c.gatt != null) {
            // onConnectionStateChange(DISCONNECTED) closes the gatt and reports an active
            // disconnection on the link's handler, on a later turn.
            c.gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) {
            disconnect(c.bleDevice);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        for (Connection c : new ArrayList<>(connections.values())) {
            c.state = 2;
            c.events.removeCallbacksAndMessages(null);
            if (c.gatt != null) {
                c.gatt.close();
            }
        }
        connections.clear();
        seenDevices.clear();
        handler.removeCallbacksAndMessages(null);
        if (scanState == BleScanState.STATE_SCANNING) {
            stopScan();
        }
    }
}
