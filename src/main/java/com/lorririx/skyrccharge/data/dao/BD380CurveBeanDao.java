/*
 * Room data-access interface for bd380Curve rows keyed by mac: it loads every row for one mac with
 * no set order, inserts rows, and deletes either one entity or all rows for a mac.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.lorririx.skyrccharge.bean.BD380CurveBean;

import java.util.List;

@Dao
public interface BD380CurveBeanDao {

    @Query("SELECT * FROM bd380Curve where mac = :mac")
     List<BD380CurveBean> loadAllBD380CurveBean(String mac);


    @Insert
     void insertBD380CurveBeans(BD380CurveBean... bd380Beans);


    @Delete
     void delBD380Curve(BD380CurveBean curveBean);

    @Query("DELETE FROM  bd380Curve where mac = :mac")
    void delBd380CurveForMac(String mac);

}
