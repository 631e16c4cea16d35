/*
 * Throttles and filters BLE scans over the FastBle BleManager and passes the results to one
 * BleScanListener. scan() stores the listener and mode, then schedules message 0 on scanHandler.
 * The handler clears the shared device list and starts a BleManager scan whose callbacks filter
 * devices and forward them. The listener, isMultiple and scanTime are instance state shared
 * between scan() and those callbacks, so a later scan() call swaps the listener for a scan already
 * running.
 */
package com.dorbero.ble.tool;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.dorbero.ble.BleUtil;
import com.dorbero.ble.listener.BleScanListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙扫描工具
 */
public class BleScan {

    /**
     * Milliseconds used both as the throttle window and as the delay before a cancelled scan
     * restarts.
     */
    private static int DEFAULT_INTERVAL = 2400;
    private static BleScan instance;
    /**
     * Created once alongside the instance and cleared at each scan start; holds the devices
     * already reported in the current scan when isMultiple is false.
     */
    private static ArrayList<BleDevice> devices;
    private BleScanListener listener;
    /**
     * Time of the last start or finish, or a future time when a restart was deferred; compared
     * against the current time to decide whether to delay.
     */
    private long scanTime;
    private boolean isMultiple;

    public static BleScan getInstance() {
        if (instance == null) {
            // Double-checked locking creates the instance and the device list together, exactly
            // once.
            synchronized (BleUtil.class) {
                if (instance == null) {
                    instance = new BleScan();
                    devices = new ArrayList<>();
                }
            }
        }
        return instance;
    }

    private BleScan() {

    }

    /**
     * Both BLE support and an enabled adapter are required; otherwise onScanStarted(false) is
     * reported and nothing is scheduled.
     */
    public void scan(BleScanListener listener, boolean isMultiple) {
        this.listener = listener;
        this.isMultiple = isMultiple;
        if (!BleManager.getInstance().isSupportBle() || !BleManager.getInstance().isBlueEnable()) {
            if (listener != null) {
                listener.onScanStarted(false);
            }
            return;
        }
        // Example: if the last scan began at t=1000 and scan() is called at t=2000, then 1000+2400
        // >= 2000. The running scan is cancelled, the restart is delayed to t=4400, and scanTime
        // becomes 4400, so any call before t=6800 also lands here.
        if (scanTime + DEFAULT_INTERVAL >= System.currentTimeMillis()) {
            scanHandler.removeMessages(0);
            BleManager.getInstance().cancelScan();
            scanHandler.sendEmptyMessageDelayed(0, DEFAULT_INTERVAL);
            scanTime = System.currentTimeMillis() + DEFAULT_INTERVAL;
        } else if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            scanHandler.removeMessages(0);
            BleManager.getInstance().cancelScan();
            scanHandler.sendEmptyMessageDelayed(0, DEFAULT_INTERVAL);
            scanTime = System.currentTimeMillis() + DEFAULT_INTERVAL;
        } else {
            // removeMessages keeps at most one pending start. The start then runs almost at once
            // on the handler's looper thread.
            scanHandler.removeMessages(0);
            scanHandler.sendEmptyMessageDelayed(0, 1);
            scanTime = System.currentTimeMillis();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs BleScan, so
     * getInstance must first be called on a thread that has one.
     */
    private Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            devices.clear();
            // Filter rules are read again at every scan start, so changes to the configuration
            // take effect on the next scan.
            final boolean fuzzy = BleManager.getInstance().getScanRuleConfig().isFuzzy();
            final String[] deviceNames = BleUtil.getBleManager().getScanRuleConfig().getDeviceNames();
            BleManager.getInstance().scan(new BleScanCallback() {
                @Override
                public void onScanStarted(boolean success) {
                    if (listener != null)
                        listener.onScanStarted(success);
                }

                @Override
                public void onScanning(BleDevice result) {

                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    if (listener != null)
                        listener.onScanFinished(scanResultList);
                    // Marking the finish time means a scan() call within 2400 ms of a finish is
                    // deferred.
                    scanTime = System.currentTimeMillis();
                }

                @Override
                public void onLeScan(BleDevice device) {
                    super.onLeScan(device);
                    // Only report devices whose name matches one of the configured names
                    if (deviceNames != null) {
                        boolean check = false;
                        for (int i = 0; i < deviceNames.length; i++) {
                            // Substring matching applies only when fuzzy is set and the name is
                            // non-empty. Otherwise the match is exact, and a null name matches
                            // nothing. For example, the name "RC-01" matches "RC" only when fuzzy
                            // is true.
                            if (!TextUtils.isEmpty(device.getName()) && fuzzy) {
                                check = device.getName().contains(deviceNames[i]);
                            } else {
                                check = deviceNames[i].equals(device.getName());
                            }
                            if (check) {
                                break;
                            }
                        }
                        // check holds the result of the last comparison, which is true only if
                        // some configured name matched.
                        if (!check)
                            return;
                    }
                    // In single mode, each MAC is reported once per scan. In multiple mode, every
                    // advertisement is forwarded, including repeats.
                    if (!isMultiple) {
                        for (int i = 0; i < devices.size(); i++) {
                            if (devices.get(i).getMac().equals(device.getMac())) {
                                return;
                            }
                        }
                        devices.add(device);
                        if (listener != null) {
                            listener.onScanning(device);
                        }
                    } else {
                        if (listener != null) {
                            listener.onScanning(device);
                        }
                    }
                }
            });
        }
    };

}
