/*
 * Wraps the FastBle BleManager singleton for one kind of device. Builder.create initialises
 * BleManager with the Application and the optional scan rule, then publishes the configured object
 * that getInstance returns. connect adds a notify subscription after each successful connection,
 * so a listener hears the connect result, then the notify result, then each notified value.
 * questVersion and download pass the network work to NetUtil, using the server URL held in
 * VersionConfig.
 */
package com.dorbero.ble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.dorbero.ble.listener.BleDeviceListener;
import com.dorbero.ble.listener.BleScanListener;
import com.dorbero.ble.listener.VersionListener;
import com.dorbero.ble.tool.BleScan;
import com.dorbero.ble.version.NetUtil;
import com.dorbero.ble.version.VersionConfig;

/**
 * 蓝牙工具类（基于 FastBle）。Built once through {@link Builder}, which fixes the service, write
 * and notify UUIDs of the devices, the scan rule and the firmware version server.
 */
public class BleUtil {

    /**
     * Null until Builder.create runs; each create replaces it, so getInstance returns the latest
     * configuration.
     */
    private static BleUtil instance;

    private String uuidService;
    private String uuidWrite;
    private String uuidNotify;
    private VersionConfig versionConfig;

    private BleUtil() {
    }

    public static BleUtil getInstance() {
        return instance;
    }

    /**
     * connect, disconnect and read all go through this shared FastBle manager, which create
     * initialises.
     */
    public static BleManager getBleManager() {
        return BleManager.getInstance();
    }

    /**
     * 扫描设备，每个 MAC 每次扫描只回调一次
     */
    public void scan(BleScanListener listener) {
        BleScan.getInstance().scan(listener, false);
    }

    /**
     * 连接设备，连接成功后开启通知
     *
     * @param mac      设备 MAC
     * @param listener 连接、通知回调
     */
    public void connect(String mac, final BleDeviceListener listener) {
        // FastBle reports the connection here; the listener may be null, so each callback checks
        // it before forwarding.
        getBleManager().connect(mac, new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (listener != null)
                    listener.onConnectFail(bleDevice, exception);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (listener != null)
                    listener.onConnectSuccess(bleDevice, gatt, status);
                // Notifications are enabled only after a successful connection, on the service and
                // notify UUIDs given to the Builder.
                getBleManager().notify(bleDevice, uuidService, uuidNotify, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        if (listener != null)
                            listener.onNotifySuccess();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (listener != null)
                            listener.onNotifyFailure(exception);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Each characteristic change is forwarded as raw bytes; no framing or
                        // decoding happens here.
                        if (listener != null)
                            listener.onNotify(data);
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (listener != null)
                    listener.onDisConnected(isActiveDisConnected, device, gatt, status);
            }
        });
    }

    public void disconnect(BleDevice device) {
        getBleManager().disconnect(device);
    }

    public void disconnectAll() {
        getBleManager().disconnectAllDevice();
    }

    /**
     * Uses the service UUID passed in, not the one given to the Builder.
     */
    public void read(BleDevice device, String uuidService, String uuidRead, BleReadCallback callback) {
        getBleManager().read(device, uuidService, uuidRead, callback);
    }

    /**
     * 查询服务器上的固件版本
     *
     * @param code 设备识别码，可带附加参数（如 "&amp;test=1"）
     */
    public void questVersion(String code, VersionListener listener) {
        // With no configured URL, the listener hears fail at once on the calling thread and no
        // request is made.
        if (versionConfig == null || versionConfig.getUrl() == null) {
            if (listener != null)
                listener.fail();
            return;
        }
        // The code is appended as given, so extra parameters travel with it: with url U and code
        // "A1&test=1" the request is U?uid=A1&test=1.
        NetUtil.questVersion(versionConfig.getUrl() + "?uid=" + code, listener);
    }

    public void download(String url, NetUtil.OnDownloadListener listener) {
        NetUtil.download(url, listener);
    }

    /**
     * Only collects settings; nothing takes effect until create.
     */
    public static class Builder {

        private final Application application;
        private String uuidService;
        private String uuidWrite;
        private String uuidNotify;
        private BleScanRuleConfig scanRuleConfig;
        private VersionConfig versionConfig;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setService(String uuid) {
            this.uuidService = uuid;
            return this;
        }

        public Builder setWrite(String uuid) {
            this.uuidWrite = uuid;
            return this;
        }

        public Builder setNotify(String uuid) {
            this.uuidNotify = uuid;
            return this;
        }

        public Builder setScanConfig(BleScanRuleConfig config) {
            this.scanRuleConfig = config;
            return this;
        }

        public Builder setVersionConfig(VersionConfig config) {
            this.versionConfig = config;
            return this;
        }

        public BleUtil create() {
            // BleManager is initialised before the scan rule is applied and before the instance is
            // published.
            BleManager.getInstance().init(application);
            if (scanRuleConfig != null) {
                BleManager.getInstance().initScanRule(scanRuleConfig);
            }
            BleUtil util = new BleUtil();
            util.uuidService = uuidService;
            util.uuidWrite = uuidWrite;
            util.uuidNotify = uuidNotify;
            util.versionConfig = versionConfig;
            // Publishing here is what makes getInstance non-null; calling it before create returns
            // null.
            instance = util;
            return util;
        }
    }
}
