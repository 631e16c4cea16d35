/*
 * Room data-access interface for tb_shadow_run_record, keyed by a string id and also reachable by
 * carId, uniqueId, historyUniqueId or driverName. An isMatched flag marks the selected record. The
 * DAO does not limit the flag to one row, so callers clear it before calling setMatchedStatus to
 * leave a single record for loadMatchedShadowRunRecord.
 */
package com.dorbero.lab.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorbero.lab.bean.room.RTShadowRunRecord;

import java.util.List;

@Dao
public interface ShadowRunDao {

    @Query("SELECT * FROM tb_shadow_run_record WHERE carId = :carId")
    List<RTShadowRunRecord> loadShadowRunRecordsByCarId(int carId);

    /**
     * Needs both uniqueId and carId to match; the same uniqueId under another carId is not
     * returned.
     */
    @Query("SELECT * FROM tb_shadow_run_record WHERE uniqueId = :uniqueId AND carId = :carId LIMIT 1")
    RTShadowRunRecord loadShadowRunRecordByUniqueId(String uniqueId, int carId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertShadowRunRecord(RTShadowRunRecord record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertShadowRunRecords(List<RTShadowRunRecord> records);

    @Update
    void updateShadowRunRecord(RTShadowRunRecord record);

    @Delete
    void deleteShadowRunRecord(RTShadowRunRecord record);

    @Query("DELETE FROM tb_shadow_run_record WHERE id = :id")
    void deleteShadowRunRecordById(String id);

    /**
     * Room expands the list into one bind parameter per id inside the IN clause.
     */
    @Query("DELETE FROM tb_shadow_run_record WHERE id IN (:ids)")
    void deleteShadowRunRecordsByIds(List<String> ids);

    /**
     * Deletes only records strictly older than expirationTime; a record updated exactly at that
     * time survives.
     */
    @Query("DELETE FROM tb_shadow_run_record WHERE updateTime < :expirationTime")
    void deleteExpiredShadowRunRecords(long expirationTime);

    @Query("DELETE FROM tb_shadow_run_record")
    void deleteAllShadowRunRecords();

    @Query("SELECT * FROM tb_shadow_run_record")
    List<RTShadowRunRecord> loadAllShadowRunRecords();

    @Query("SELECT * FROM tb_shadow_run_record WHERE historyUniqueId = :historyUniqueId")
    List<RTShadowRunRecord> loadShadowRunRecordsByHistoryUniqueId(String historyUniqueId);

    /**
     * Reaches the same end state as clearAllMatchedStatus, but this query rewrites every row while
     * the other touches only rows already set to 1.
     */
    @Query("UPDATE tb_shadow_run_record SET isMatched = 0")
    void unsetAllMatchedStatus();

    @Query("UPDATE tb_shadow_run_record SET isMatched = 1 WHERE id = :id")
    void setMatchedStatus(String id);

    /**
     * If more than one row is flagged, LIMIT 1 without an ORDER BY leaves the choice to SQLite.
     */
    @Query("SELECT * FROM tb_shadow_run_record WHERE isMatched = 1 LIMIT 1")
    RTShadowRunRecord loadMatchedShadowRunRecord();

    @Query("SELECT * FROM tb_shadow_run_record WHERE id = :id LIMIT 1")
    RTShadowRunRecord loadShadowRunRecordById(String id);

    @Query("UPDATE tb_shadow_run_record SET isMatched = 0 WHERE isMatched = 1")
    void clearAllMatchedStatus();

    @Query("SELECT COUNT(*) FROM tb_shadow_run_record")
    int getShadowRunRecordCount();

    @Query("SELECT * FROM tb_shadow_run_record WHERE driverName = :driverName")
    List<RTShadowRunRecord> loadShadowRunRecordsByDriverName(String driverName);

    @Query("SELECT * FROM tb_shadow_run_record WHERE isMatched = 0")
    List<RTShadowRunRecord> loadUnmatchedShadowRunRecords();

    @Query("SELECT COUNT(*) FROM tb_shadow_run_record WHERE isMatched = 1")
    int getMatchedShadowRunCount();

    @Query("SELECT COUNT(*) FROM tb_shadow_run_record WHERE isMatched = 0")
    int getUnmatchedShadowRunCount();
}
