/*
 * Room data-access interface for tb_match_event, the locally stored race events. Rows are found by
 * _id, uniqueId, raceId, deviceMac, QR string or status, and lists are ordered newest createTime
 * first. The status column drives most views. Statuses 0 and 1 form loadMatchingMatchEvents, and
 * adding 4 gives loadNotBeginMatchEvents. Status 2 is loadDoneMatchEvents, status 3 is
 * loadJoinedMatchEvents, and isHost and isShare narrow the status-4 lookups further.
 */
package com.dorbero.lab.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorbero.lab.bean.room.RTMatchEventData;

import java.util.List;

@Dao
public interface MatchEventDao {

    @Query("SELECT * FROM tb_match_event ORDER BY createTime DESC")
    List<RTMatchEventData> loadAllMatchEvents();

    @Query("SELECT * FROM tb_match_event WHERE _id = :id")
    RTMatchEventData loadMatchEventById(long id);

    @Query("SELECT * FROM tb_match_event WHERE uniqueId = :uniqueId")
    RTMatchEventData loadMatchEventByUniqueId(String uniqueId);

    @Query("SELECT * FROM tb_match_event WHERE status = :status ORDER BY createTime DESC")
    List<RTMatchEventData> loadMatchEventsByStatus(int status);

    @Query("SELECT * FROM tb_match_event WHERE status = :status AND isHost = :isHost ORDER BY createTime DESC")
    List<RTMatchEventData> loadMatchEventsByStatusAndRole(int status, boolean isHost);

    @Query("SELECT * FROM tb_match_event WHERE deviceMac = :deviceMac ORDER BY createTime DESC")
    List<RTMatchEventData> loadMatchEventsByDeviceMac(String deviceMac);

    @Query("SELECT * FROM tb_match_event WHERE raceId = :raceId AND deviceMac = :deviceMac")
    RTMatchEventData loadMatchEventByRaceIdAndDeviceMac(String raceId, String deviceMac);

    /**
     * Matches every event created at or before the given time. With several matches Room returns
     * the first row the cursor yields, and there is no ORDER BY to fix which one that is.
     */
    @Query("SELECT * FROM tb_match_event WHERE createTime <= :createTime")
    RTMatchEventData loadMatchEventByCreateTime(long createTime);

    /**
     * Matches host rows only (isHost = 1), so a joined event with the same QR string returns null.
     */
    @Query("SELECT * FROM tb_match_event WHERE qrCodeStr = :qrCodeStr AND isHost = 1")
    RTMatchEventData loadMatchEventByQrCode(String qrCodeStr);

    @Query("SELECT * FROM tb_match_event WHERE raceId = :raceId LIMIT 1")
    RTMatchEventData loadMatchEventByRaceId(String raceId);

    @Query("SELECT EXISTS(SELECT 1 FROM tb_match_event WHERE raceId = :raceId)")
    boolean existsByRaceId(String raceId);

    @Query("SELECT EXISTS(SELECT 1 FROM tb_match_event WHERE uniqueId = :uniqueId)")
    boolean existsByUniqueId(String uniqueId);

    @Query("SELECT COUNT(*) FROM tb_match_event")
    int getMatchEventCount();

    /**
     * Counts rows flagged isSyncedToCloud; it does not filter on status.
     */
    @Query("SELECT COUNT(*) FROM tb_match_event WHERE isSyncedToCloud = 1")
    int getMatchingCount();

    /**
     * Returns the rowid of the inserted row. REPLACE first deletes any row that clashes on a key
     * or unique index.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertMatchEvent(RTMatchEventData event);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMatchEvents(List<RTMatchEventData> events);

    @Query("DELETE FROM tb_match_event WHERE _id = :id")
    void deleteMatchEventById(long id);

    @Query("DELETE FROM tb_match_event WHERE uniqueId = :uniqueId")
    void deleteMatchEventByUniqueId(String uniqueId);

    /**
     * Removes status-3 rows whose endTime is strictly below the threshold, so rows ending exactly
     * at it stay. The removed rows are a subset of what loadJoinedMatchEvents returns.
     */
    @Query("DELETE FROM tb_match_event WHERE status = 3 AND endTime < :threshold")
    void deleteExpiredJoinedMatchEvents(long threshold);

    @Query("DELETE FROM tb_match_event")
    void deleteAllMatchEvents();

    @Query("UPDATE tb_match_event SET status = :status WHERE _id = :id")
    void updateMatchEventStatus(long id, int status);

    @Query("UPDATE tb_match_event SET status = :status WHERE raceId = :raceId")
    void updateMatchEventStatusByRaceId(String raceId, int status);

    @Query("SELECT * FROM tb_match_event WHERE isShare = 1 ORDER BY createTime DESC")
    List<RTMatchEventData> loadAllShareMatchEvents();

    @Query("select * from tb_match_event where status=4 and isHost=1 and raceId=:id and deviceMac=:mac")
    RTMatchEventData loadHostEventByRaceIdAndDeviceMac(String id, String mac);

    @Query("select * from tb_match_event where status=4 and isHost=0 and raceId=:id and deviceMac=:mac and isShare=1")
    RTMatchEventData loadJoinedShareEventByRaceIdAndDeviceMac(String id, String mac);

    /**
     * The parameters run QR string first and raceId second, the reverse of their order in the SQL.
     * Every row with that QR string gets the new raceId.
     */
    @Query("update tb_match_event set raceId=:raceId where qrCodeStr=:qrStr")
    public void updateRaceIdByQrCodeStr(String qrStr,String raceId);

    @Query("SELECT * FROM tb_match_event WHERE status = 0 OR status = 1 OR status = 4 ORDER BY createTime DESC")
    List<RTMatchEventData> loadNotBeginMatchEvents();
    
    @Query("SELECT * FROM tb_match_event WHERE status = 0 OR status = 1 ORDER BY createTime DESC")
    List<RTMatchEventData> loadMatchingMatchEvents();
    
    @Query("SELECT * FROM tb_match_event WHERE status = 2 ORDER BY createTime DESC")
    List<RTMatchEventData> loadDoneMatchEvents();
    
    @Query("SELECT * FROM tb_match_event WHERE status = 3 ORDER BY createTime DESC")
    List<RTMatchEventData> loadJoinedMatchEvents();
    
    @Query("SELECT * FROM tb_match_event WHERE isHost = 1 ORDER BY createTime DESC")
    List<RTMatchEventData> loadHostMatchEvents();

    /**
     * Matches on the primary key and returns the number of rows changed. It returns 0 when no row
     * has that key, which lets callers detect a missing event.
     */
    @Update
    int updateMatchEvent(RTMatchEventData event);
    
    @Delete
    void deleteMatchEvent(RTMatchEventData event);
}
