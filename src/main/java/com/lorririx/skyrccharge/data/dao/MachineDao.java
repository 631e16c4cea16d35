/*
 * Declares Room operations on the MachineBean table, where most statements pick rows by their mac
 * string. They insert devices, delete one, change its name, unit or temperature list, replace a
 * whole row, and read one device, all devices, or those whose share is 1.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.TempBean;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MachineDao {

    // 插入数据
    @Insert
    void insertDevices(MachineBean... machines);

    // 删除数据
    @Query("DELETE FROM MachineBean WHERE mac = :mac")
    void deleteDevice(String mac);


    // 更新当前蓝牙的名字
    @Query("UPDATE MachineBean SET machineName = :name WHERE mac = :mac")
    void updateDevicesByName(String name,String mac);

    // 更新当前蓝牙的显示单位
    @Query("UPDATE MachineBean SET tempUnit = :unit WHERE mac = :mac")
    void updateDevicesByUnit(int unit,String mac);

    // 更新当前机器的实时数据
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateDevices(MachineBean machine);
    /**
     * Overloads updateDevices to write the given TempBean list into the temp column of the row
     * with that mac. This needs a type converter for the list to be registered with the database.
     */
    @Query("UPDATE MachineBean SET temp = :tempBean WHERE mac = :mac")
    void updateDevices(ArrayList<TempBean> tempBean, String mac);
    // 查询单个设备
    @Query("SELECT * FROM MachineBean WHERE mac = :mac")
    MachineBean loadDeviceById(String mac);

    // 查询所有设备
    @Query("SELECT * FROM MachineBean")
    List<MachineBean> loadAllDevices();


    // 查询共享的设备
    @Query("SELECT * FROM MachineBean WHERE share = 1")
    List<MachineBean> loadSharedDevices();

}
