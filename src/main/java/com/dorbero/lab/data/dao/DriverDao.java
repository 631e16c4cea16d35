/*
 * Room data-access interface for tb_driver, where carId keys the single-row lookups, the deletes
 * and every per-field update. Lists come newest createTime first. The isMatching value splits
 * drivers into two lists that together cover every row whose flag is 0 or 1.
 */
package com.dorbero.lab.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorbero.lab.bean.room.RTDriver;

import java.util.List;

@Dao
public interface DriverDao {

    @Query("select * from tb_driver order by createTime desc")
    List<RTDriver> loadAllDrivers();

    @Query("select * from tb_driver where carId=:carId limit 1")
    RTDriver loadDriverByCarId(int carId);

    /**
     * The argument is the whole LIKE pattern, so callers add % wildcards themselves. Without them
     * it matches the full name, ignoring ASCII case as SQLite LIKE does.
     */
    @Query("select * from tb_driver where carName like :name")
    List<RTDriver> loadDriversByName(String name);

    /**
     * Room stores the boolean written by updateDriverMatching as 1 or 0, which this filter and the
     * next one read back.
     */
    @Query("select * from tb_driver where isMatching=1 order by createTime desc")
    List<RTDriver> loadMatchingDrivers();

    @Query("select * from tb_driver where isMatching=0 order by createTime desc")
    List<RTDriver> loadNonMatchingDrivers();

    /**
     * REPLACE overwrites any row that clashes on the primary key or a unique index with this whole
     * object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDriver(RTDriver driver);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDrivers(List<RTDriver> drivers);

    @Query("delete from tb_driver where carId=:carId")
    void deleteDriverByCarId(int carId);

    @Query("delete from tb_driver")
    void deleteAllDrivers();

    @Query("update tb_driver set carName=:name where carId=:carId")
    void updateDriverName(String name, int carId);

    @Query("update tb_driver set creator=:creator where carId=:carId")
    void updateDriverCreator(String creator, int carId);

    @Query("update tb_driver set isMatching=:isMatching where carId=:carId")
    void updateDriverMatching(boolean isMatching, int carId);

    @Query("update tb_driver set historyBestDuration=:duration where carId=:carId")
    void updateDriverHistoryBestDuration(long duration, int carId);

    @Query("update tb_driver set lastBestDuration=:duration where carId=:carId")
    void updateDriverLastBestDuration(long duration, int carId);

    @Query("update tb_driver set maxLaps=:maxLaps where carId=:carId")
    void updateDriverLaps(int maxLaps, int carId);

    @Query("update tb_driver set firstDetectTime=:time where carId=:carId")
    void updateDriverFirstDetectTime(long time, int carId);

    @Query("update tb_driver set matchStatus=:status where carId=:carId")
    void updateDriverMatchStatus(int status, int carId);
}
