/*
 * Room data-access interface for curve rows keyed by mac: it reads the newest rowNumber rows by
 * startTime, inserts one or more rows, and deletes either one entity or all rows for a mac.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.lorririx.skyrccharge.bean.CurveBean;

import java.util.List;

@Dao
public interface CurveBeanDao {


    //用该方法应当在子线程中调用否则会卡ui

    @Query("SELECT * FROM curve where mac = :mac ORDER BY startTime DESC LIMIT :rowNumber ")
     List<CurveBean>  loadAllCurveBean(String mac,int rowNumber);


    @Insert
     void insertCurveBeans(CurveBean... cureBean);


    @Delete
     void delCurve(CurveBean cureBean);

    @Query("DELETE FROM  curve where mac = :mac")
     void delCurveForMac(String mac);
}
