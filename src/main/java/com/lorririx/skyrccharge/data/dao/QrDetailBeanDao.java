/*
 * Declares Room queries for QrDetailBean: an insert that skips conflicts, delete by entity, load
 * all rows, and look up one row by its number column.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorririx.skyrccharge.bean.QrDetailBean;

import java.util.List;

@Dao
public interface QrDetailBeanDao {
    /**
     * With IGNORE, a row that conflicts on a key keeps its stored values and the new one is
     * dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertQrDetailBean(QrDetailBean... qrDetailBeans);

    @Delete
    void delQrDetailBean(QrDetailBean qrProgramBean);

    @Query("SELECT * FROM qrdetailbean")
    List<QrDetailBean> loadAllQrDetailBean();

    @Query("SELECT * FROM qrdetailbean where number == :id")
    QrDetailBean getQrDetailById(String id);
}
