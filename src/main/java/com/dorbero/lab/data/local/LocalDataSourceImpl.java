/*
 * Gathers the app's local storage behind one lazily created singleton. Small settings and
 * per-device values go to SharedPreferences through SPUtils, while history, match-event,
 * shadow-run and device rows go through DAOs taken from AppDatabase when the instance is built.
 * Function data, setting data and the match-pattern flag are read from storage once and then
 * served from fields; their save methods update both the field and the stored value, and exit()
 * drops the fields so the next read goes back to storage. History, match-event and shadow-run
 * saves first look up an existing row by business keys and reuse its id, so repeated saves of the
 * same item merge instead of piling up.
 */
package com.dorbero.lab.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.RTAppSettingData;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.bean.room.RTShadowRunRecord;
import com.dorbero.lab.data.dao.AppDatabase;
import com.dorbero.lab.data.dao.DeviceDao;
import com.dorbero.lab.data.dao.HistoryDao;
import com.dorbero.lab.data.dao.MatchEventDao;
import com.dorbero.lab.data.dao.ShadowRunDao;
import com.lorririx.library.utils.SPUtils;
import com.lorririx.library.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 本地数据管理实现类
 */
public class LocalDataSourceImpl implements LocalDataSource {
    private static final String TAG = "LocalDataSourceImpl";
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance, not a partly written one.
     */
    private static volatile LocalDataSourceImpl INSTANCE;

    private final ShadowRunDao mShadowRunDao;
    private final Gson mGson = new Gson();
    private final SharedPreferences mPreferences;

    private final HistoryDao mHistoryDao;
    private final MatchEventDao mMatchEventDao;
    private final DeviceDao deviceDao;
    /**
     * In-memory copies of stored values; null means the value has not been loaded yet, so the
     * getter reads storage on its next call.
     */
    private RTAppFunctionData mCachedFunctionData;
    private RTAppSettingData mCachedSettingData;
    /**
     * Boxed Boolean rather than boolean, so that null ("not read yet") can be told apart from a
     * stored false.
     */
    private Boolean mCachedMatchPattern;

    /**
     * The first null check skips the lock once the instance exists; the second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Needs Utils.getContext() to be set before the first getInstance call, because both the
     * preferences file and the database are opened from that context here.
     */
    private LocalDataSourceImpl() {
        mPreferences = Utils.getContext().getSharedPreferences("rt004_prefs", Context.MODE_PRIVATE);
        AppDatabase db = AppDatabase.getInstance(Utils.getContext());
        deviceDao = db.deviceDao();
        mHistoryDao = db.historyDao();
        mMatchEventDao = db.matchEventDao();
        mShadowRunDao = db.shadowRunDao();
    }

    @Override
    public RTAppFunctionData getFunctionData() {
        // Hands back the same mutable object each time, so edits a caller makes to it are visible
        // to later callers at once but reach storage only through saveFunctionData.
        if (mCachedFunctionData != null) {
            return mCachedFunctionData;
        }
        String json = SPUtils.getInstance().getString("RT004FunctionData", "");
        if (!TextUtils.isEmpty(json)) {
            // A parse failure is logged and swallowed; the field stays null and the default below
            // takes over.
            try {
                mCachedFunctionData = mGson.fromJson(json, RTAppFunctionData.class);
            } catch (Exception e) {
                Log.e(TAG, "getFunctionData error: " + e.getMessage());
            }
        }
        // A missing key, an empty string or unreadable JSON all end here with a new default
        // object, which is cached, so later calls return that same default without rereading
        // storage.
        if (mCachedFunctionData == null) {
            mCachedFunctionData = new RTAppFunctionData();
        }
        Log.e("应用配置--","getFunctionData      "+json);
        return mCachedFunctionData;
    }

    @Override
    public void saveFunctionData(RTAppFunctionData functionData) {
        // The cache keeps the passed object itself rather than a copy; passing null clears the
        // cache, so the next getFunctionData call reads storage again.
        mCachedFunctionData = functionData;
        String json = mGson.toJson(functionData);
        SPUtils.getInstance().put( "RT004FunctionData", json);
        Log.d(TAG, "saveFunctionData: " + json);
        Log.e("应用配置--","saveFunctionData      "+json);
    }

    @Override
    public RTAppSettingData getSettingData() {
        if (mCachedSettingData != null) {
            return mCachedSettingData;
        }
        // Same read-once pattern as getFunctionData, under its own key and with its own default
        // object.
        String json = SPUtils.getInstance().getString("APPSettingDataKey","");
        if (!TextUtils.isEmpty(json)) {
            try {
                mCachedSettingData = mGson.fromJson(json, RTAppSettingData.class);
            } catch (Exception e) {
                Log.e(TAG, "getSettingData error: " + e.getMessage());
            }
        }
        if (mCachedSettingData == null) {
            mCachedSettingData = new RTAppSettingData();
        }
        return mCachedSettingData;
    }

    @Override
    public void saveSettingData(RTAppSettingData settingData) {
        mCachedSettingData = settingData;
        String json = mGson.toJson(settingData);
        SPUtils.getInstance().put("APPSettingDataKey", json);
        Log.d(TAG, "saveSettingData: " + json);
    }

    @Override
    public boolean getMatchPattern() {
        if (mCachedMatchPattern != null) {
            // Unboxes the cached value; the first call stores the preference (false when never
            // saved) into the cache.
            return mCachedMatchPattern;
        }
        mCachedMatchPattern = SPUtils.getInstance().getBoolean("MatchPatternKey", false);
        return mCachedMatchPattern;
    }

    @Override
    public void saveMatchPattern(boolean isMatch) {
        mCachedMatchPattern = isMatch;
        SPUtils.getInstance().put("MatchPatternKey", isMatch);
        Log.d(TAG, "saveMatchPattern: " + isMatch);
    }

    @Override
    public int getUnit() {
        // Not cached: each call reads the preference, returning 0 when no unit was ever saved.
        return SPUtils.getInstance().getInt("rt004_unit", 0);
    }

    @Override
    public void setUnit(int unit) {
        SPUtils.getInstance().put("rt004_unit", unit);
        Log.d(TAG, "setUnit: " + unit);
    }

    @Override
    public String getLocalPassword(String deviceMac) {
        Log.e("Password--","getLocalPassword    mac:"+deviceMac);
        // The key is the fixed prefix followed by the MAC, so each device has its own entry; an
        // empty or null MAC gets the same default as a device that has never been set.
        if (TextUtils.isEmpty(deviceMac)) {
            return "0000";
        }
        return SPUtils.getInstance().getString("RTDevicePasswordKey_" + deviceMac, "0000");
    }
    @Override
    public void setLocalPassword(String deviceMac, String password) {
        Log.e("Password--","setLocalPassword    mac:"+deviceMac);
        // An empty MAC or password is ignored, so an existing stored value cannot be cleared
        // through this method.
        if (TextUtils.isEmpty(deviceMac) || TextUtils.isEmpty(password)) {
            return;
        }
        SPUtils.getInstance().put("RTDevicePasswordKey_" + deviceMac, password);
        Log.d(TAG, "setLocalPassword: device=" + deviceMac);
    }

    @Override
    public void setLocation(Device device, int location) {
        // Location is kept per device under a prefix plus the MAC; a null device or MAC makes this
        // a no-op, and getLocation then returns 0, the same as an unset entry.
        if (device == null || device.getMac() == null) {
            return;
        }
        SPUtils.getInstance().put("rt004_device_location_" + device.getMac(), location);
        Log.d(TAG, "setLocation: device=" + device.getMac() + ", location=" + location);
    }

    @Override
    public int getLocation(Device device) {
        if (device == null || device.getMac() == null) {
            return 0;
        }
        return SPUtils.getInstance().getInt("rt004_device_location_" + device.getMac(), 0);
    }

    @Override
    public boolean isSingMode() {
        // Read straight from preferences on every call, with no cache, so exit() does not affect
        // it.
        return SPUtils.getInstance().getBoolean("rt004_sing_mode", false);
    }

    @Override
    public void setSingMode(boolean isSingMode) {
        SPUtils.getInstance().put("rt004_sing_mode", isSingMode);
        Log.d(TAG, "setSingMode: " + isSingMode);
    }

    //region 历史记录管理

    @Override
    public void saveHistory(RTHistoryData history) {
        if (history == null) return;
        // Times are epoch seconds; zero or negative counts as unset and is replaced with the
        // current time, for example 12,345,678 ms becomes 12,345 s.
        if (history.getTime() <= 0) {
            history.setTime(System.currentTimeMillis() / 1000L);
        }
        upsertHistoryByUniqueId(history);
        Log.d(TAG, "saveHistory: id=" + history.getId() + ", historyUniqueId=" + history.getHistoryUniqueId());
    }

    /** 先按业务 historyUniqueId 去重合并，再 insert。 */
    private void upsertHistoryByUniqueId(RTHistoryData history) {
        // With a historyUniqueId, the first row the DAO returns for that id lends its id to the
        // incoming object and every further row with the same id is deleted. Without one, a
        // history that has no id yet and carries a session time borrows the id of the normal
        // history stored for that time. In every case the object then goes to insertHistory
        // carrying whatever id it ended with.
        String unique = history.getHistoryUniqueId();
        if (!TextUtils.isEmpty(unique)) {
            List<RTHistoryData> existingList = mHistoryDao.loadHistoriesByUniqueId(unique);
            if (existingList != null && !existingList.isEmpty()) {
                // Overrides any id the caller had set, so the stored row's id wins over the
                // caller's.
                history.setId(existingList.get(0).getId());
                for (int i = 1; i < existingList.size(); i++) {
                    mHistoryDao.deleteHistoryById(existingList.get(i).getId());
                    Log.d(TAG, "saveHistory: removed duplicate history id=" + existingList.get(i).getId() + " for " + unique);
                }
            }
        } else if (history.getId() <= 0 && history.getTime() > 0) {
            // 普通骑行：同一 session 时间戳只保留一条
            RTHistoryData exists = mHistoryDao.loadNormalHistoryBySessionTime(history.getTime());
            // Both a missing row and a row without a positive id leave the history's id untouched,
            // so it is inserted with the id the caller gave.
            if (exists != null && exists.getId() > 0) {
                history.setId(exists.getId());
                Log.d(TAG, "saveHistory: upsert normal session time=" + history.getTime() + " id=" + exists.getId());
            }
        }
        mHistoryDao.insertHistory(history);
    }

    @Override
    public List<RTHistoryData> getAllHistories() {
        return mHistoryDao.loadAllHistories();
    }

    @Override
    public RTHistoryData getHistoryById(long id) {
        return mHistoryDao.loadHistoryById(id);
    }

    @Override
    public RTHistoryData getHistoryByUniqueId(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) return null;
        return mHistoryDao.loadHistoryByUniqueId(uniqueId);
    }

    @Override
    public RTHistoryData getNormalHistoryBySessionTime(long sessionTimeSeconds) {
        // A non-positive session time is treated as no session and returns null without querying.
        if (sessionTimeSeconds <= 0) return null;
        return mHistoryDao.loadNormalHistoryBySessionTime(sessionTimeSeconds);
    }

    @Override
    public void updateHistory(RTHistoryData history) {
        if (history == null) return;
        // Only the session name, race info and matched-drivers JSON are written, matched by id;
        // every other field on the object is not written by this call.
        mHistoryDao.updateHistory(history.getSessionName(), history.getRaceInfo(),
                history.getMatchedDriversJson(), history.getId());
        Log.d(TAG, "updateHistory: id=" + history.getId());
    }

    @Override
    public void deleteHistory(RTHistoryData history) {
        if (history == null) return;
        mHistoryDao.deleteHistory(history);
        Log.d(TAG, "deleteHistory: id=" + history.getId());
    }

    @Override
    public void deleteHistoryById(long id) {
        // A non-positive id is treated as no stored row and skipped without a query.
        if (id <= 0) return;
        mHistoryDao.deleteHistoryById(id);
        Log.d(TAG, "deleteHistoryById: id=" + id);
    }

    @Override
    public void deleteAllHistories() {
        mHistoryDao.deleteAllHistories();
        Log.d(TAG, "deleteAllHistories");
    }

    //endregion

    //region 赛事管理

    @Override
    public List<RTMatchEventData> getAllMatchEvents() {
        return mMatchEventDao.loadAllMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getHostMatchEvents() {
        return mMatchEventDao.loadHostMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getJoinedMatchEvents() {
        return mMatchEventDao.loadJoinedMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getMatchEventsByStatus(int meStatus) {
        return mMatchEventDao.loadMatchEventsByStatus(meStatus);
    }

    @Override
    public List<RTMatchEventData> getMatchingMatchEvents() {
        return mMatchEventDao.loadMatchingMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getDoneMatchEvents() {
        return mMatchEventDao.loadDoneMatchEvents();
    }

    @Override
    public List<RTMatchEventData> getMatchEventsByDeviceMac(String deviceMac) {
        return mMatchEventDao.loadMatchEventsByDeviceMac(deviceMac);
    }

    @Override
    public RTMatchEventData getMatchEventById(long id) {
        return mMatchEventDao.loadMatchEventById(id);
    }

    @Override
    public RTMatchEventData getMatchEventByUniqueId(String meUniqueId) {
        if (TextUtils.isEmpty(meUniqueId)) return null;
        return mMatchEventDao.loadMatchEventByUniqueId(meUniqueId);
    }

    @Override
    public RTMatchEventData loadMatchEventByRaceId(String raceId) {
        return mMatchEventDao.loadMatchEventByRaceId(raceId);
    }

    @Override
    public RTMatchEventData getMatchEventByCreateTime(long createTime) {
        if (createTime <= 0) return null;
        return mMatchEventDao.loadMatchEventByCreateTime(createTime);
    }

    @Override
    public RTMatchEventData getMatchEventByQrCode(String qrCodeStr) {
        if (TextUtils.isEmpty(qrCodeStr)) return null;
        return mMatchEventDao.loadMatchEventByQrCode(qrCodeStr);
    }

    @Override
    public void insertMatchEvent(RTMatchEventData matchEvent) {
        if (matchEvent == null) return;
        // Inserts the object as given, without the lookup, field carry-over and status merge that
        // saveMatchEvent performs; the object's id is not refreshed from the insert here.
        mMatchEventDao.insertMatchEvent(matchEvent);
        Log.d(TAG, "insertMatchEvent: id=" + matchEvent.getId()
                + ", meUniqueId=" + matchEvent.getMeUniqueId()
                + ", meStatus=" + matchEvent.getMeStatus()
                + ", isJoinedFromShare=" + matchEvent.isJoinedFromShare());
    }

    @Override
    public void updateMatchEvent(RTMatchEventData matchEvent) {
        if (matchEvent == null) return;
        // The stored row is found by raceId first, then by meUniqueId. A caller's positive id is
        // kept, and the status is combined through RTMatchEventData.mergeMeStatusMonotonic, with
        // the stored status passed first. With no stored match, the object is handed to the DAO
        // unchanged.
        RTMatchEventData existing = findExistingMatchEvent(matchEvent);
        if (existing != null) {
            if (matchEvent.getId() <= 0) {
                matchEvent.setId(existing.getId());
            }
            matchEvent.setMeStatus(RTMatchEventData.mergeMeStatusMonotonic(
                    existing.getMeStatus(), matchEvent.getMeStatus()));
        }
        mMatchEventDao.updateMatchEvent(matchEvent);
        Log.d(TAG, "updateMatchEvent: id=" + matchEvent.getId()
                + ", meUniqueId=" + matchEvent.getMeUniqueId()
                + ", meStatus=" + matchEvent.getMeStatus()
                + ", isJoinedFromShare=" + matchEvent.isJoinedFromShare());
    }

    @Override
    public void deleteMatchEvent(RTMatchEventData matchEvent) {
        if (matchEvent == null) return;
        mMatchEventDao.deleteMatchEvent(matchEvent);
        Log.d(TAG, "deleteMatchEvent: " + matchEvent.getMeUniqueId());
    }

    @Override
    public void deleteMatchEventById(long id) {
        if (id <= 0) return;
        mMatchEventDao.deleteMatchEventById(id);
        Log.d(TAG, "deleteMatchEventById: id=" + id);
    }

    @Override
    public void deleteAllMatchEvents() {
        mMatchEventDao.deleteAllMatchEvents();
        Log.d(TAG, "deleteAllMatchEvents");
    }

    @Override
    public void deleteExpiredJoinedMatchEvents() {
        // 3 天前（秒）
        long expireTime = System.currentTimeMillis() / 1000L - 259200L;
        // 259,200 is 3 × 86,400 seconds; at a current time of 1,000,000 s the cutoff passed to the
        // DAO is 740,800.
        mMatchEventDao.deleteExpiredJoinedMatchEvents(expireTime);
        Log.d(TAG, "deleteExpiredJoinedMatchEvents: expireTime=" + expireTime);
    }

    @Override
    public int getMatchEventCount() {
        return mMatchEventDao.getMatchEventCount();
    }

    @Override
    public int getMatchingCount() {
        return mMatchEventDao.getMatchingCount();
    }

    /**
     * raceId takes priority: meUniqueId is tried only when there is no raceId or no row matches
     * it. The result is null when neither key is set or neither one matches a row.
     */
    private RTMatchEventData findExistingMatchEvent(RTMatchEventData matchEvent) {
        if (matchEvent == null) return null;
        RTMatchEventData existing = null;
        if (!TextUtils.isEmpty(matchEvent.getRaceId())) {
            existing = mMatchEventDao.loadMatchEventByRaceId(matchEvent.getRaceId());
        }
        if (existing == null && !TextUtils.isEmpty(matchEvent.getMeUniqueId())) {
            existing = mMatchEventDao.loadMatchEventByUniqueId(matchEvent.getMeUniqueId());
        }
        return existing;
    }

    @Override
    public void saveMatchEvent(RTMatchEventData matchEvent) {
        if (matchEvent == null) return;
        // A generated id is one past today's highest sequence, so no stored row has it, and a
        // match can then come only through raceId.
        if (TextUtils.isEmpty(matchEvent.getMeUniqueId())) {
            matchEvent.setMeUniqueId(generateMeUniqueId());
        }
        RTMatchEventData existing = findExistingMatchEvent(matchEvent);
        if (existing != null) {
            if (matchEvent.getId() <= 0) {
                matchEvent.setId(existing.getId());
            }
            // Blank raceId, QR string and shared MAC on the incoming object are filled from the
            // stored row, so a partial update does not wipe them; all other fields are written
            // exactly as given.
            if (TextUtils.isEmpty(matchEvent.getRaceId()) && !TextUtils.isEmpty(existing.getRaceId())) {
                matchEvent.setRaceId(existing.getRaceId());
            }
            if (TextUtils.isEmpty(matchEvent.getQrCodeStr()) && !TextUtils.isEmpty(existing.getQrCodeStr())) {
                matchEvent.setQrCodeStr(existing.getQrCodeStr());
            }
            if (TextUtils.isEmpty(matchEvent.getSharedDeviceMac()) && !TextUtils.isEmpty(existing.getSharedDeviceMac())) {
                matchEvent.setSharedDeviceMac(existing.getSharedDeviceMac());
            }
            matchEvent.setMeStatus(RTMatchEventData.mergeMeStatusMonotonic(
                    existing.getMeStatus(), matchEvent.getMeStatus()));
            mMatchEventDao.updateMatchEvent(matchEvent);
            Log.d(TAG, "updateMatchEvent success: id=" + matchEvent.getId()
                    + ", isJoinedFromShare=" + matchEvent.isJoinedFromShare());
        } else {
            // The id is reset so that a stale id from the caller is not sent to the insert; the id
            // returned by insertMatchEvent is written back only when it is positive.
            matchEvent.setId(0);
            long newId = mMatchEventDao.insertMatchEvent(matchEvent);
            if (newId > 0) {
                matchEvent.setId(newId);
                Log.d(TAG, "insert success, id=" + newId
                        + ", isJoinedFromShare=" + matchEvent.isJoinedFromShare());
            } else {
                Log.e(TAG, "insert failed, meUniqueId=" + matchEvent.getMeUniqueId()
                        + ", isJoinedFromShare=" + matchEvent.isJoinedFromShare());
            }
        }
    }

    //endregion

    //region 影子跑记录管理

    @Override
    public List<RTShadowRunRecord> getAllShadowRunRecords() {
        return mShadowRunDao.loadAllShadowRunRecords();
    }

    @Override
    public RTShadowRunRecord getMatchedShadowRunRecord() {
        return mShadowRunDao.loadMatchedShadowRunRecord();
    }

    @Override
    public List<RTShadowRunRecord> getUnmatchedShadowRunRecords() {
        return mShadowRunDao.loadUnmatchedShadowRunRecords();
    }

    @Override
    public void addOrUpdateShadowRunRecord(RTShadowRunRecord record) {
        if (record == null) return;
        // A record is identified by the pair of historyUniqueId and bindCarId; on a match the
        // stored id is copied over so that the update targets that row, otherwise the record is
        // inserted.
        RTShadowRunRecord existing = mShadowRunDao.loadShadowRunRecordByUniqueId(
                record.getHistoryUniqueId(), record.getBindCarId());
        if (existing != null) {
            record.setId(existing.getId());
            mShadowRunDao.updateShadowRunRecord(record);
        } else {
            mShadowRunDao.insertShadowRunRecord(record);
        }
        Log.d(TAG, "addOrUpdateShadowRunRecord: " + record.getRecordId());
    }

    @Override
    public void setMatchedShadowRunRecord(RTShadowRunRecord record) {
        if (record == null) return;
        // Clears the matched flag through the DAO before setting it on this record and saving it,
        // so the record marked here is the last one set.
        mShadowRunDao.clearAllMatchedStatus();
        record.setMatched(true);
        addOrUpdateShadowRunRecord(record);
        Log.d(TAG, "setMatchedShadowRunRecord: " + record.getRecordId());
    }

    @Override
    public void clearMatchedShadowRunRecord() {
        mShadowRunDao.clearAllMatchedStatus();
        Log.d(TAG, "clearMatchedShadowRunRecord");
    }

    @Override
    public void deleteShadowRunRecord(RTShadowRunRecord record) {
        if (record == null) return;
        mShadowRunDao.deleteShadowRunRecord(record);
        Log.d(TAG, "deleteShadowRunRecord: " + record.getRecordId());
    }

    @Override
    public List<RTShadowRunRecord> getShadowRunRecordsByHistoryId(String historyUniqueId) {
        // An empty key returns an empty list rather than null, so callers can iterate the result
        // without a null check.
        if (TextUtils.isEmpty(historyUniqueId)) return new ArrayList<>();
        return mShadowRunDao.loadShadowRunRecordsByHistoryUniqueId(historyUniqueId);
    }

    //endregion

    //region 工具方法

    @Override
    public String getDeviceUUID() {
        // The first call creates a random UUID and stores it; every later call returns the stored
        // value until the preferences are cleared.
        String uuid = SPUtils.getInstance().getString("device_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtils.getInstance().put("device_uuid", uuid);
        }
        return uuid;
    }

    @Override
    public String generateMeUniqueId() {
        // Ids have the form "R" plus today's date as yyyyMMdd plus a four-digit sequence. Only
        // today's ids of exactly that length count, and a tail that does not parse is skipped, so
        // the sequence starts again at 0001 each day. For example, with today's prefix P and
        // stored ids P0003, P0007 and P12, the maximum is 7 and the result is P0008.
        String todayDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String prefix = "R" + todayDate;
        int maxSeq = 0;
        List<RTMatchEventData> allEvents = getAllMatchEvents();
        for (RTMatchEventData event : allEvents) {
            String id = event.getMeUniqueId();
            if (id != null && id.startsWith(prefix) && id.length() == prefix.length() + 4) {
                try {
                    int seq = Integer.parseInt(id.substring(prefix.length()));
                    if (seq > maxSeq) {
                        maxSeq = seq;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        int newSeq = maxSeq + 1;
        return prefix + String.format("%04d", newSeq);
    }

    @Override
    public String buildQrCodeStr(String raceId, String deviceMac) {
        // Builds a JSON object holding the two values; the key order follows HashMap iteration, so
        // readers should compare parsed values rather than raw strings.
        Map<String, String> params = new HashMap<>();
        params.put("raceId", raceId);
        params.put("deviceMac", deviceMac);
        return mGson.toJson(params);
    }

    //endregion

    @Override
    public Device getDeviceByMac(String deviceMac) {
        // An empty or null MAC returns null without querying the device table.
        if (TextUtils.isEmpty(deviceMac)) {
            return null;
        }
        return deviceDao.loadDeviceByMac(deviceMac);
    }

    @Override
    public void exit() {
        // Only the three cached fields are cleared; the stored values stay, and the next get call
        // reloads each of them from preferences.
        mCachedFunctionData = null;
        mCachedSettingData = null;
        mCachedMatchPattern = null;
        Log.d(TAG, "exit");
    }

    @Override
    public void deleteDeviceRelatedData(String deviceMac) {
        // Only the device row is deleted here; the per-MAC preference entries for password and
        // location are left in place by this method.
        deviceDao.deleteDevice(deviceMac);
    }
}
