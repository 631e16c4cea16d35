/*
 * Room data-access interface for the tb_device table. It reads rows newest createTime first, looks
 * up and updates single fields keyed by deviceMac, inserts with REPLACE, and counts rows. Each
 * MAC-keyed update or delete touches every row with that MAC and does nothing when none match.
 * Several queries share the deviceStatus=4 filter, so the online list, the needing-upgrade list
 * and the online count agree on the same rows.
 */
package com.dorbero.lab.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorbero.lab.bean.room.Device;

import java.util.List;

@Dao
public interface DeviceDao {

    @Query("select * from tb_device order by createTime desc")
    List<Device> loadAllDevices();

    /**
     * Room returns null when no row has this MAC. LIMIT 1 has no ORDER BY, so SQLite picks the row
     * if the MAC appears more than once.
     */
    @Query("select * from tb_device where deviceMac=:mac limit 1")
    Device loadDeviceByMac(String mac);

    /**
     * Although it returns a list, LIMIT 1 caps it at one element. The filter is on carId, so
     * callers get either an empty list or a single device with that carId.
     */
    @Query("select * from tb_device where carId=:carId limit 1")
    List<Device> loadDevicesByName(String carId);

    /**
     * REPLACE deletes any existing row that clashes on the primary key or a unique index and then
     * inserts this one. Re-saving a device therefore overwrites every column, not just the changed
     * ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(Device device);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevices(List<Device> devices);

    /**
     * Varargs form of insertDevices. Java resolves a List argument to the other overload, and a
     * call with no arguments inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevices(Device... devices);

    // 删除设备
    @Query("delete from tb_device where deviceMac=:mac")
    void deleteDevice(String mac);

    // 删除所有设备
    @Query("delete from tb_device")
    void deleteAllDevices();

    // 更新设备密码
    @Query("update tb_device set devicePassword=:password where deviceMac=:mac")
    void updatePassword(String password, String mac);

    // 更新设备共享状态
    @Query("update tb_device set shareStatus=:isShared where deviceMac=:mac")
    void updateShareStatus(boolean isShared, String mac);

    // 更新硬件版本
    @Query("update tb_device set hardWareVer=:hardWareVer where deviceMac=:mac")
    void updateHardWareVer(int hardWareVer, String mac);

    // 更新设备mac地址
    @Query("update tb_device set deviceMac=:macAdd where deviceMac=:mac")
    void updateMacAdd(String macAdd, String mac);

    // 更新sn
    @Query("update tb_device set deviceSn=:sn where deviceMac=:mac")
    void updateSn(String sn, String mac);

    // 获取所有共享设备
    @Query("select * from tb_device where shareStatus>0 order by createTime desc")
    List<Device> loadSharedDevices();

    // 更新升级信息
    @Query("update tb_device set isUpgradeDone=:done,deviceVer=:ver, upgradeVersion=:version, upgradeStatus=:status where deviceMac=:mac")
    void updateUpgradeInfo(String version, float ver, int status, boolean done, String mac);

    // 更新升级状态
    @Query("update tb_device set upgradeStatus=:status where deviceMac=:mac")
    void updateUpgradeStatu(int status, String mac);

    // 更新升级结果标志
    @Query("update tb_device set isUpgradeDone=:done where deviceMac=:mac")
    void updateUpgradeDone(boolean done, String mac);

    // 更新自动关机时间标志
    @Query("update tb_device set shutdownTimeMinutes=:duration where deviceMac=:mac")
    void updateShutdownTime(int duration, String mac);

    // 更新当前车名称
    @Query("update tb_device set carName=:name where deviceMac=:macAdd")
    void updateDeviceName(String name, String macAdd);

    // 加载在线设备
    @Query("select * from tb_device where deviceStatus=4 ")
    List<Device> loadOnlineDevices();

    // 加载需要升级的设备列表
    @Query("select * from tb_device where deviceStatus=4 and isUpgradeDone=0")
    List<Device> loadDevicesNeedUpdate();

    // 更新对应设备的当前车手id
    @Query("update tb_device set carId=:carId where deviceMac=:macAdd")
    void updateCarId(int carId, String macAdd);

    // 更新对应设备的自定义名称
    @Query("update tb_device set deviceDisplayName=:name where deviceMac=:macAdd")
    void updateDeviceDisplayName(String name, String macAdd);

    // 更新对应设备的状态
    @Query("update tb_device set deviceStatus=:status where deviceMac=:mac")
    void updateDeviceStatus(int status, String mac);

    // 更新升级提示显示标记
    @Query("update tb_device set isUpdateAlert=:isUpdateAlert where deviceMac=:mac")
    void updateUpdateAlert(boolean isUpdateAlert, String mac);

    // 更新整机固件版本
    @Query("update tb_device set version=:version where deviceMac=:mac")
    void updateVersion(float version,String mac);

    @Query("SELECT COUNT(*) FROM tb_device")
    int getDeviceCount();
    
    /**
     * Uses the same deviceStatus=4 filter as loadOnlineDevices, so it equals that list's size
     * without loading the rows.
     */
    @Query("SELECT COUNT(*) FROM tb_device WHERE deviceStatus=4")
    int getOnlineDeviceCount();
}
