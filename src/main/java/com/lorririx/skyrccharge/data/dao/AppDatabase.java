package com.lorririx.skyrccharge.data.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.BD380CurveBean;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.Nc3000SetBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.bean.UserInfo;

/**
 * Room 数据库 (AppDatabase_Impl is its generated implementation, schema version 18)
 */
@Database(entities = {ProgramBean.class, CurveBean.class, UserInfo.class, HistoryDetailBean.class, QrDetailBean.class,
        MachineBean.class, BD380CurveBean.class, Nc3000SetBean.class, ChargingHistoryBean.class},
        version = 18, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase INSTANCE;

    // 获取数据库实例
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The application context keeps the singleton from holding an Activity. A stored
            // schema of another version is dropped and recreated. Main-thread queries are
            // allowed, because the data sources call the DAOs directly.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, Constant.DB_NAME)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    // DAO 接口
    public abstract ProgramBeanDao getProgramBeanDao();

    public abstract CurveBeanDao getCurveBeanDao();

    public abstract UserInfoBeanDao getUserInfoBeanDao();

    public abstract HistoryDetailBeanDao getHistoryDetailBeanDao();

    public abstract QrDetailBeanDao getQrDetailBeanDao();

    public abstract MachineDao getMachineDao();

    public abstract BD380CurveBeanDao getBD380CurveBeanDao();

    public abstract Nc3000SetBeanDao getNc3000SetBeanDao();

    public abstract ChargingHistoryBeanDao getChargingHistoryBeanDao();
}
