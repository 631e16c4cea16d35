/*
 * Holds one Bluetooth device: its identity, its GATT connection and connection state, and the
 * service, write and notify UUIDs. The write and notify UUID settings are comma-separated strings,
 * which split turns into trimmed lowercase lists. The characteristic maps are keyed by lowercase
 * UUID, so lookups ignore case. Only setConnectState notifies data binding observers. The GATT
 * handle and both maps are transient and so are left out of Java serialization.
 */
package com.lorririx.ble.bean;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 一个蓝牙设备：系统设备、Gatt、连接状态与服务/写入/通知 UUID，以及发现服务后缓存的写入、通知特征。
 * connectState: 0 未连接，1 连接中，2 已连接（发现服务中），3 通知已开启。
 */
public class BleDevice extends BaseObservable {

    private String mac;
    private String name;
    private BluetoothDevice ble;
    /**
     * Transient, so it is left out of serialization.
     */
    private transient BluetoothGatt gatt;
    private int connectState;
    /** 0 until the connection reports its MTU */
    private int mtu;
    private String uuidService;
    /** 写入 UUID，多个时以逗号分隔 */
    private String uuidWrite;
    /** 通知 UUID，多个时以逗号分隔 */
    private String uuidNotify;
    /**
     * Keyed by the characteristic UUID in lowercase; a second characteristic with the same UUID
     * replaces the first.
     */
    private final transient Map<String, BluetoothGattCharacteristic> writeGattMap = new HashMap<>();
    private final transient Map<String, BluetoothGattCharacteristic> notifyGattMap = new HashMap<>();

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BluetoothDevice getBle() {
        return ble;
    }

    /**
     * Takes the MAC from the system device, and its name when none is set yet.
     */
    public void setBle(BluetoothDevice ble) {
        this.ble = ble;
        if (ble != null) {
            // The MAC is always replaced by the system device's address, while the name is filled
            // only when it is null or empty.
            this.mac = ble.getAddress();
            if (TextUtils.isEmpty(name)) {
                this.name = ble.getName();
            }
        }
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
        // notifyChange tells bound views to re-read every property; the other setters notify no
        // one.
        notifyChange();
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public String getUuidService() {
        return uuidService;
    }

    public void setUuidService(String uuidService) {
        this.uuidService = uuidService;
    }

    public String getUuidWrite() {
        return uuidWrite;
    }

    public void setUuidWrite(String uuidWrite) {
        this.uuidWrite = uuidWrite;
    }

    public String getUuidNotify() {
        return uuidNotify;
    }

    public void setUuidNotify(String uuidNotify) {
        this.uuidNotify = uuidNotify;
    }

    /**
     * Blank and whitespace-only parts are dropped, and each remaining part is trimmed and
     * lowercased: "A, ,B " gives ["a", "b"]. A null or empty string gives an empty list.
     */
    private static List<String> split(String uuids) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(uuids)) {
            for (String uuid : uuids.split(",")) {
                if (!TextUtils.isEmpty(uuid.trim())) {
                    list.add(uuid.trim().toLowerCase(Locale.ROOT));
                }
            }
        }
        return list;
    }

    /**
     * 所有写入 UUID（小写）
     */
    public List<String> getAllWriteUuids() {
        return split(uuidWrite);
    }

    /**
     * 所有通知 UUID（小写）
     */
    public List<String> getAllNotifyUuids() {
        return split(uuidNotify);
    }

    public void addWriteGatt(BluetoothGattCharacteristic characteristic) {
        writeGattMap.put(characteristic.getUuid().toString().toLowerCase(Locale.ROOT), characteristic);
    }

    public BluetoothGattCharacteristic getWriteGatt(String uuid) {
        // Lowercasing the query matches the lowercase keys; a null uuid gives null without
        // touching the map.
        return uuid == null ? null : writeGattMap.get(uuid.toLowerCase(Locale.ROOT));
    }

    public void clearWriteGattMap() {
        writeGattMap.clear();
    }

    public void addNotifyGatt(BluetoothGattCharacteristic characteristic) {
        notifyGattMap.put(characteristic.getUuid().toString().toLowerCase(Locale.ROOT), characteristic);
    }

    public Map<String, BluetoothGattCharacteristic> getNotifyGattMap() {
        // Returns the live map, not a copy, so changes made by the caller affect this device.
        return notifyGattMap;
    }

    public void clearNotifyGattMap() {
        notifyGattMap.clear();
    }
}
