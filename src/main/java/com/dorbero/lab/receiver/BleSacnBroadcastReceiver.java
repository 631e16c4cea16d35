/*
 * Listens for Bluetooth adapter state broadcasts and turns the on and off transitions into app
 * notifications through NotifyUtil. One lazily created instance is shared, and it is registered
 * and unregistered against a Context. A static flag makes repeated register or unregister calls do
 * nothing. The static helpers read the default adapter directly, without needing the receiver to
 * be registered.
 */
package com.dorbero.lab.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorbero.lab.config.Notify;
import com.lorririx.library.utils.LogUtil;
import com.lorririx.library.utils.NotifyUtil;

public class BleSacnBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "BleSacnBroadcastReceiver";

    private static BleSacnBroadcastReceiver instance;
    /**
     * Static and shared by every caller. It records only whether register has succeeded, not which
     * Context it used, so unregister must be given a Context that can actually remove the
     * receiver.
     */
    private static boolean isRegistered = false;

    private BleSacnBroadcastReceiver() {
    }

    /**
     * The first call creates the instance while holding the class lock, and every later call
     * returns that same object, so register and unregister always act on the same receiver.
     */
    public static BleSacnBroadcastReceiver getInstance() {
        if (instance == null) {
            synchronized (BleSacnBroadcastReceiver.class) {
                if (instance == null) {
                    instance = new BleSacnBroadcastReceiver();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // If the intent has no EXTRA_STATE, the value is ERROR, which reaches the default
            // branch of the switch and is logged as the unknown-state text.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            LogUtil.error(TAG, "蓝牙状态变化: " + getStateString(state));

            // Only STATE_ON and STATE_OFF send a notification. The two turning states are only
            // logged by the line above, so listeners never see the transitional states.
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    LogUtil.error(TAG, "蓝牙已开启");
                    NotifyUtil.getInstance().send(Notify.BLE_STATE_ON);
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_OFF:
                    LogUtil.error(TAG, "蓝牙已关闭");
                    NotifyUtil.getInstance().send(Notify.BLE_STATE_OFF);
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds a single ACTION_STATE_CHANGED filter. The flag is set only after registerReceiver
     * returns, so a second call is ignored until unregister clears it.
     */
    public void register(Context context) {
        if (!isRegistered) {

            IntentFilter filter = new IntentFilter();

            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(this, filter);
            isRegistered = true;
            LogUtil.error(TAG, "蓝牙广播接收器已注册");
        }
    }

    public void unregister(Context context) {
        if (isRegistered) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver it does not
                // hold. In that case the assignment below is skipped and isRegistered stays true.
                context.unregisterReceiver(this);
                isRegistered = false;
                LogUtil.error(TAG, "蓝牙广播接收器已注销");
            } catch (IllegalArgumentException e) {
                LogUtil.error(TAG, "注销广播接收器失败: " + e.getMessage());
            }
        }
    }

    /**
     * 获取当前蓝牙状态
     *
     * @return 蓝牙状态对应的常量值
     */
    public static int getCurrentBluetoothState() {
        // Devices with no Bluetooth adapter report ERROR instead of a real state.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return BluetoothAdapter.ERROR;
        }
        return adapter.getState();
    }

    /**
     * 检查蓝牙是否已开启
     *
     * @return true if on, false otherwise
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false both when there is no adapter and when the adapter is off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 获取蓝牙状态的字符串描述
     *
     * @param state 蓝牙状态值
     * @return 状态的字符串描述
     */
    private String getStateString(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                return "已开启";
            case BluetoothAdapter.STATE_OFF:
                return "已关闭";
            case BluetoothAdapter.STATE_TURNING_ON:
                return "正在开启";
            case BluetoothAdapter.STATE_TURNING_OFF:
                return "正在关闭";
            default:
                return "未知状态";
        }
    }
}
