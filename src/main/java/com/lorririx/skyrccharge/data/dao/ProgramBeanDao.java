package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorririx.skyrccharge.bean.ProgramBean;

import java.util.List;

@Dao
public interface ProgramBeanDao {

    /**
     * Returns the programs saved for one channel of one charger.
     */
    @Query("SELECT * FROM programbean where mac == :mac and port == :port")
    List<ProgramBean> loadAllProgrambean(String mac, int port);

    /**
     * A program with an id already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProgramBeans(ProgramBean... programbeans);

    @Delete
    void delProgram(ProgramBean programBean);
}
