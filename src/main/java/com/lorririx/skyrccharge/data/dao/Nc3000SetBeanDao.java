/*
 * Declares Room operations on Nc3000SetBean rows grouped by device mac: an insert that replaces on
 * conflict, reads ordered by id, deletion, and a lookup of a single row.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorririx.skyrccharge.bean.Nc3000SetBean;

import java.util.List;

@Dao
public interface Nc3000SetBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    void insertMc5BeanList(Nc3000SetBean... machineBean);

    @Query("SELECT * FROM Nc3000SetBean where mac == :mac ORDER BY id")
    List<Nc3000SetBean> loadAllMc5BeanList(String mac);

    @Query("DELETE FROM Nc3000SetBean where mac == :mac")
    void delMc5BeanForMac(String mac);

    @Query("SELECT * FROM Nc3000SetBean WHERE mac = :mac LIMIT 1")
    Nc3000SetBean loadMc5BeanById(String mac);

    /**
     * Sets the same key and value on every row with that mac, not on just one row.
     */
    @Query("UPDATE Nc3000SetBean SET key = :key, value =:value WHERE mac == :mac")
    void updateMc5Bean(String mac, int key, String value);
}
