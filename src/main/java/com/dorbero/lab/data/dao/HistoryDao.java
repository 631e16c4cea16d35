/*
 * Room data-access interface for tb_history, the stored session records. Lists come newest
 * sessionTime first. Rows are addressed either by _id or by sessionTime, which is the column the
 * ...UniqueId methods match on. The matchType and downloaded columns split the table into a normal
 * set (both 0) and a match-event set (matchType 1 or 3), each with a list and a count built on the
 * same filter.
 */
package com.dorbero.lab.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorbero.lab.bean.room.RTHistoryData;

import java.util.List;

@Dao
public interface HistoryDao {

    @Query("SELECT * FROM tb_history ORDER BY sessionTime DESC")
    List<RTHistoryData> loadAllHistories();

    @Query("SELECT * FROM tb_history WHERE _id = :id")
    RTHistoryData loadHistoryById(long id);

    @Query("SELECT * FROM tb_history WHERE sessionTime = :sessionTime")
    RTHistoryData loadHistoryByUniqueId(String sessionTime);

    /**
     * The argument is wrapped in % on both sides, so "lap" finds any name containing it, and an
     * empty string matches every non-null name.
     */
    @Query("SELECT * FROM tb_history WHERE sessionName LIKE '%' || :sessionName || '%' ORDER BY sessionTime DESC")
    List<RTHistoryData> loadHistoriesBySessionName(String sessionName);

    /**
     * BETWEEN includes both ends, so rows exactly at startTime or endTime are returned. A
     * startTime greater than endTime yields an empty list.
     */
    @Query("SELECT * FROM tb_history WHERE sessionTime BETWEEN :startTime AND :endTime ORDER BY sessionTime DESC")
    List<RTHistoryData> loadHistoriesByTimeRange(long startTime, long endTime);

    @Query("SELECT * FROM tb_history WHERE sessionTime = :uniqueId ORDER BY sessionTime DESC")
    List<RTHistoryData> loadHistoriesByUniqueId(String uniqueId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(RTHistoryData history);

    @Delete
    void deleteHistory(RTHistoryData history);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistories(List<RTHistoryData> histories);

    @Query("DELETE FROM tb_history WHERE _id = :id")
    void deleteHistoryById(long id);

    @Query("DELETE FROM tb_history WHERE sessionTime = :uniqueId")
    void deleteHistoryByUniqueId(String uniqueId);

    @Query("DELETE FROM tb_history")
    void deleteAllHistories();

    @Query("SELECT COUNT(*) FROM tb_history")
    int getHistoryCount();

    @Query("SELECT * FROM tb_history WHERE matchType = :matchType ORDER BY sessionTime DESC")
    List<RTHistoryData> loadHistoriesByMatchType(int matchType);

    @Query("SELECT * FROM tb_history WHERE matchType = 0 AND downloaded = 0 ORDER BY sessionTime DESC")
    List<RTHistoryData> loadNormalHistories();

    @Query("SELECT * FROM tb_history WHERE matchType = 0 AND downloaded = 0 AND sessionTime = :sessionTime ORDER BY sessionTime DESC LIMIT 1")
    RTHistoryData loadNormalHistoryBySessionTime(long sessionTime);

    @Query("SELECT * FROM tb_history WHERE matchType IN (1, 3) ORDER BY sessionTime DESC")
    List<RTHistoryData> loadMatchEventHistories();

    @Query("SELECT COUNT(*) FROM tb_history WHERE matchType IN (1, 3)")
    int getMatchEventHistoryCount();

    @Query("SELECT COUNT(*) FROM tb_history WHERE matchType = 0 AND downloaded = 0")
    int getNormalHistoryCount();

    /**
     * Overwrites all three columns at once, so callers must pass the current value for any column
     * they mean to keep.
     */
    @Query("update tb_history set sessionName=:sessionName,userName=:name,matchReId=:reId where _id=:id")
    void updateHistory(String sessionName, String name, String reId, long id);

    @Query("update tb_history set sessionTime=:sessionTime where _id=:id")
    void updateHistoryUniqueId(String sessionTime, long id);
}
