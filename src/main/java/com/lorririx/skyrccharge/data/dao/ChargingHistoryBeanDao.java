/*
 * Room data-access interface for chargingHistory rows, where the pid column holds the identifier
 * passed in as sn. Reads return one device's rows, either paged newest first or all at once.
 * Writes insert with replace, delete by entity or by a list of ids, and update either a whole row
 * or only workTime and capacity.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorririx.skyrccharge.bean.ChargingHistoryBean;

import java.util.List;

@Dao
public interface ChargingHistoryBeanDao {

    //limit 限制查多少条数据offset 从第几条开始

    @Query(value = "SELECT * FROM chargingHistory WHERE pid = :sn ORDER BY startTime DESC LIMIT :limit OFFSET :offset")
    List<ChargingHistoryBean> loadAllHistoryDetail(String sn,  int limit,int offset);

    @Query("SELECT * FROM chargingHistory where pid = :sn")
    List<ChargingHistoryBean> loadAllHistoryDetail(String sn);


    /**
     * With REPLACE, inserting a row whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistoryDetail(ChargingHistoryBean... historyDetailBean);

    @Delete
    void delHistoryDetail(ChargingHistoryBean historyDetailBean);

    @Query("delete from chargingHistory where id in(:ids)")
    void deleteDataDetails(List<Integer> ids);

    /**
     * Only workTime and capacity change; every other column of the row with that id stays as
     * stored.
     */
    @Query("UPDATE chargingHistory SET workTime= :useTime,  capacity= :capacity   WHERE id = :id")
    void updateHistoryDetail(int id,int useTime,int capacity);

    @Update()
    void updateHistory(ChargingHistoryBean historyDetailBeans);

}
