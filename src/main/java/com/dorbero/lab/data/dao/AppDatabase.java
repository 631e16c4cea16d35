/*
 * Holds the app's single Room database of devices, drivers, history, match events and shadow-run
 * records, built on first request and reset by destroyInstance. It also removes one device
 * together with the history and match-event rows tied to it.
 */
package com.dorbero.lab.data.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.bean.room.RTShadowRunRecord;

import java.util.List;

/**
 * Room 数据库
 */
@Database(entities = {Device.class, RTDriver.class, RTHistoryData.class, RTMatchEventData.class, RTShadowRunRecord.class},
        version = 5, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "rt004_device.db";

    // getInstance is synchronized on the class, so two racing first calls still build only one
    // database.
    private static volatile AppDatabase INSTANCE;

    // 获取数据库实例
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase(context);
        }
        return INSTANCE;
    }

    // 构建数据库
    private static AppDatabase buildDatabase(Context context) {
        // The application context keeps the database from holding the caller's Activity. With the
        // destructive fallback, a version change that has no migration drops and recreates the
        // tables, losing data. Main-thread queries let synchronous calls such as
        // deleteDeviceRelatedData run on the UI thread.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    // 销毁实例
    public static void destroyInstance() {
        if (INSTANCE != null && INSTANCE.isOpen()) {
            INSTANCE.close();
        }
        // Cleared even if the instance was already closed, so the next getInstance builds a fresh
        // one.
        INSTANCE = null;
    }

    // DAO 接口
    public abstract DeviceDao deviceDao();

    public abstract HistoryDao historyDao();

    public abstract MatchEventDao matchEventDao();

    public abstract ShadowRunDao shadowRunDao();

    // 清空所有表
    @Override
    public void clearAllTables() {
        deviceDao().deleteAllDevices();
        historyDao().deleteAllHistories();
        matchEventDao().deleteAllMatchEvents();
        shadowRunDao().deleteAllShadowRunRecords();
    }

    /**
     * 删除设备相关数据
     *
     * @param deviceMac
     */
    public void deleteDeviceRelatedData(String deviceMac) {
        // A null or empty MAC deletes nothing.
        if (deviceMac == null || deviceMac.isEmpty()) {
            return;
        }

        // A history row goes only if its historyUniqueId finds a match event whose sharedDeviceMac
        // equals deviceMac. For example, a history whose event has sharedDeviceMac "X" is removed
        // for "X" and kept for "Y". This runs before the match events are deleted, because the
        // lookup needs them.
        List<RTHistoryData> allHistories = historyDao().loadAllHistories();
        for (RTHistoryData historyData : allHistories) {
            // 检查 historyData 关联的赛事是否属于要删除的 deviceMac
            if (historyData.getHistoryUniqueId() != null && !historyData.getHistoryUniqueId().isEmpty()) {
                RTMatchEventData eventData = matchEventDao().loadMatchEventByUniqueId(historyData.getHistoryUniqueId());
                if (eventData != null && deviceMac.equals(eventData.getSharedDeviceMac())) {
                    historyDao().deleteHistory(historyData);
                }
            }
        }

        // 删除与该设备相关的赛事数据
        List<RTMatchEventData> matchEventDataList = matchEventDao().loadMatchEventsByDeviceMac(deviceMac);
        for (RTMatchEventData matchEventData : matchEventDataList) {
            matchEventDao().deleteMatchEvent(matchEventData);
        }

        // The device row goes last, after the rows that point at its MAC.
        deviceDao().deleteDevice(deviceMac); // 删除该设备
    }
}
