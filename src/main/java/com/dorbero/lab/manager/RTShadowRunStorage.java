/*
 * Keeps one shared store of shadow-run records: an in-memory list mirrored to a database table
 * through ShadowRunDao, plus SharedPreferences that hold the bound record id and an on/off switch.
 * Each mutating call edits the cached list and then calls persist, which rewrites the whole table.
 * The matched flag is never stored in the table; it is rebuilt from the preference id on load. The
 * rest of the class keeps a synthetic driver, tagged with SHADOW_CAR_ID, in the current device
 * history. Each sync appends a lap for every recorded trigger time the race clock has reached and
 * can re-sort drivers by laps and then by finish time.
 */
package com.dorbero.lab.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTShadowRunRecord;
import com.dorbero.lab.data.dao.AppDatabase;
import com.dorbero.lab.data.dao.ShadowRunDao;
import com.lorririx.library.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 影子跑数据存储管理类
 * 负责影子跑记录和匹配记录的存储与读取
 */
public class RTShadowRunStorage {

    private static final String TAG = "RTShadowRunStorage";

    /**
     * 影子车手的bindCarId，用于在matchedDrivers中识别影子车手
     */
    public static final int SHADOW_CAR_ID = -88888;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile RTShadowRunStorage instance;

    private final ShadowRunDao mShadowRunDao;
    private final SharedPreferences mPrefs;

    /**
     * Newest records sit first because new ones are inserted at index 0. It is null only briefly,
     * in the constructor and in clearCache before loadFromDisk runs, and each public reader
     * reloads it when it finds null.
     */
    private List<RTShadowRunRecord> mCachedRecords;
    private static final String SP_KEY_SHADOW_RUN_RECORDS = "RTShadowRunRecordsKey";
    private static final String SP_KEY_MATCHED_RECORD_ID = "rt_shadow_run_matched_id";
    private static final String SP_KEY_SHADOW_ENABLED = "rt_shadow_run_enabled";

    /**
     * The constructor queries the database at once, so the first getInstance call does disk work
     * on the caller's thread.
     */
    private RTShadowRunStorage() {
        mShadowRunDao = AppDatabase.getInstance(Utils.getContext()).shadowRunDao();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(Utils.getContext());
        mCachedRecords = null;
        loadFromDisk();
    }

    public static RTShadowRunStorage getInstance() {
        if (instance == null) {
            synchronized (RTShadowRunStorage.class) {
                if (instance == null) {
                    instance = new RTShadowRunStorage();
                }
            }
        }
        return instance;
    }

    /**
     * The DAO result is copied into an ArrayList so that the later add, set and remove calls work
     * on a list this class owns. A null result becomes an empty list.
     */
    private void loadFromDisk() {
        List<RTShadowRunRecord> records = mShadowRunDao.loadAllShadowRunRecords();
        mCachedRecords = records != null ? new ArrayList<>(records) : new ArrayList<>();

        // 恢复匹配记录状态
        String matchedId = getMatchedRecordId();
        // The flag is set only on the first record whose recordId equals the stored id, because
        // persist always writes matched as false to the table.
        if (matchedId != null) {
            for (RTShadowRunRecord record : mCachedRecords) {
                if (matchedId.equals(record.getRecordId())) {
                    record.setMatched(true);
                    break;
                }
            }
        }

        Log.d(TAG, "loadFromDisk: 加载了 " + mCachedRecords.size() + " 条记录");
    }

    /**
     * Every call deletes every row and re-inserts the cached list. setMatched(false) acts on the
     * cached objects themselves, so after any persist every cached record reports isMatched false
     * until the next load. Lookups of the binding therefore go through the preference id.
     */
    private void persist() {
        if (mCachedRecords == null) return;

        // 保存匹配状态
        String matchedId = getMatchedRecordId();
        mShadowRunDao.deleteAllShadowRunRecords();

        // 保存所有记录
        for (RTShadowRunRecord record : mCachedRecords) {
            // 不保存 matched 标志到数据库
            record.setMatched(false);
            mShadowRunDao.insertShadowRunRecord(record);
        }

        // 重新写回匹配记录 id
        if (matchedId != null) {
            saveMatchedRecordId(matchedId);
        }

        Log.d(TAG, "persist: 已保存 " + mCachedRecords.size() + " 条记录");
    }

    private String getMatchedRecordId() {
        return mPrefs.getString(SP_KEY_MATCHED_RECORD_ID, null);
    }

    /**
     * A null id removes the key, so getMatchedRecordId returns null and not a stored placeholder
     * string.
     */
    private void saveMatchedRecordId(String id) {
        if (id == null) {
            mPrefs.edit().remove(SP_KEY_MATCHED_RECORD_ID).apply();
        } else {
            mPrefs.edit().putString(SP_KEY_MATCHED_RECORD_ID, id).apply();
        }
    }

    // ==================== 公开API ====================

    public boolean isShadowEnabled() {
        // An explicit switch value always wins. For example, clearMatchedRecord(true) writes
        // false, and a later setMatchedRecord does not turn it back on.
        if (mPrefs.contains(SP_KEY_SHADOW_ENABLED)) {
            return mPrefs.getBoolean(SP_KEY_SHADOW_ENABLED, false);
        }
        // 没开关键时：若已有匹配记录默认开启，否则关闭
        return getMatchedRecordId() != null;
    }

    public void setShadowEnabled(boolean enabled) {
        mPrefs.edit().putBoolean(SP_KEY_SHADOW_ENABLED, enabled).apply();
    }

    /**
     * Only the list is copied. The record objects are the same instances as in the cache, so
     * changing one changes the stored state.
     */
    public List<RTShadowRunRecord> getAllRecords() {
        if (mCachedRecords == null) {
            loadFromDisk();
        }
        return new ArrayList<>(mCachedRecords);
    }

    /**
     * Returns null both when nothing is bound and when the bound id no longer matches any cached
     * record.
     */
    public RTShadowRunRecord getMatchedRecord() {
        if (mCachedRecords == null) {
            loadFromDisk();
        }
        String matchedId = getMatchedRecordId();
        if (matchedId == null) {
            return null;
        }
        for (RTShadowRunRecord record : mCachedRecords) {
            if (matchedId.equals(record.getRecordId())) {
                return record;
            }
        }
        return null;
    }

    /**
     * 获取所有未匹配的记录
     */
    public List<RTShadowRunRecord> getUnmatchedRecords() {
        // With no bound id, every record counts as unmatched and the whole cache is returned as a
        // new list.
        if (mCachedRecords == null) {
            loadFromDisk();
        }
        String matchedId = getMatchedRecordId();
        List<RTShadowRunRecord> unmatched = new ArrayList<>();
        for (RTShadowRunRecord record : mCachedRecords) {
            if (matchedId == null || !matchedId.equals(record.getRecordId())) {
                unmatched.add(record);
            }
        }
        return unmatched;
    }

    public RTShadowRunRecord getActiveMatchedRecordForRace() {
        // 设备绑定影子跑记录不按是否勾选「开启影子跑」过滤
        return getMatchedRecord();
    }

    /**
     * Records are deduplicated by getDedupeKey and not by recordId. A replacement takes the old
     * entry's id and matched flag and keeps its position in the list.
     */
    public void addOrUpdateRecord(RTShadowRunRecord record) {
        if (record == null) return;
        if (mCachedRecords == null) {
            loadFromDisk();
        }

        String fingerprint = getDedupeKey(record);

        RTShadowRunRecord existing = null;
        for (RTShadowRunRecord r : mCachedRecords) {
            if (getDedupeKey(r).equals(fingerprint)) {
                existing = r;
                break;
            }
        }

        if (existing != null) {
            boolean wasMatched = existing.isMatched();

            // Copying the existing id onto the incoming record makes the full rewrite in persist
            // keep the same identity for the replaced entry.
            record.setId(existing.getId());
            record.setMatched(wasMatched);

            int index = mCachedRecords.indexOf(existing);
            mCachedRecords.set(index, record);
        } else {
            // 新记录默认不匹配，新添加的记录不能直接设置为匹配状态
            record.setMatched(false);
            mCachedRecords.add(0, record);
        }

        persist();
    }

    /**
     * The id is stored even if no cached record carries it. The loop expects every cached record
     * to have a non-null recordId.
     */
    public void setMatchedRecord(RTShadowRunRecord record) {
        if (record == null) return;
        if (mCachedRecords == null) {
            loadFromDisk();
        }

        saveMatchedRecordId(record.getRecordId());

        for (RTShadowRunRecord r : mCachedRecords) {
            // Marks exactly the records with the same recordId and clears all others. persist then
            // resets these flags in memory as it rewrites the table.
            r.setMatched(r.getRecordId().equals(record.getRecordId()));
        }

        persist();
    }

    /**
     * The no-argument form also turns the shadow-run switch off.
     */
    public void clearMatchedRecord() {
        clearMatchedRecord(true);
    }

    /**
     * 取消设备与记录的绑定。
     *
     * @param turnOffEnable 为 true 时同时关闭「开启影子跑」开关；
     *                      为 false 时仅清除绑定记录 id
     */
    public void clearMatchedRecord(boolean turnOffEnable) {
        // The id is removed before persist, so persist has nothing to write back and the binding
        // stays cleared.
        saveMatchedRecordId(null);
        if (turnOffEnable) {
            setShadowEnabled(false);
        }

        if (mCachedRecords != null) {
            for (RTShadowRunRecord record : mCachedRecords) {
                record.setMatched(false);
            }
        }

        persist();
    }

    /**
     * If the record is bound, it is unbound first without touching the switch, so persist runs
     * twice in that case. Every cached entry with the same recordId is removed, not just the
     * first.
     */
    public void deleteRecord(RTShadowRunRecord record) {
        if (record == null) return;
        if (mCachedRecords == null) {
            loadFromDisk();
        }

        String matchedId = getMatchedRecordId();
        boolean removingMatched = matchedId != null && matchedId.equals(record.getRecordId());
        if (removingMatched) {
            // 仅解绑，不关闭影子跑开关
            clearMatchedRecord(false);
        }

        Iterator<RTShadowRunRecord> it = mCachedRecords.iterator();
        while (it.hasNext()) {
            RTShadowRunRecord r = it.next();
            if (r.getRecordId().equals(record.getRecordId())) {
                it.remove();
            }
        }

        persist();
    }

    /**
     * The key is the history unique id, or the session time when that id is missing or empty,
     * joined with the car id. For example, "H1" with car 5 gives "H1_5", and no unique id with
     * session time 1234 and car 5 gives "1234_5".
     */
    private String getDedupeKey(RTShadowRunRecord record) {
        String fp = record.getHistoryUniqueId() != null && !record.getHistoryUniqueId().isEmpty()
                ? record.getHistoryUniqueId()
                : String.valueOf(record.getSessionTime());
        return fp + "_" + record.getBindCarId();
    }

    public static boolean isShadowDriver(RTDriver driver) {
        // This is null-safe: a null driver is never a shadow driver.
        return driver != null && driver.getBindCarId() == SHADOW_CAR_ID;
    }

    /**
     * 获取当前比赛已计时时间（10ms单位）
     */
    public static long getCurrentRaceElapsed10ms() {
        Device device = RTAppManager.getInstance().getRepository().getCurDevice();
        if (device == null) {
            return 0L;
        }
        long workSeconds;
        // In share-match viewer mode, a positive start time takes precedence. The realtime work
        // time is used only as a fallback.
        if (RTAppManager.getInstance().isShareMatchParticipantViewerMode()) {
            long shareMatchStartTime = device.getShareMatchStartTime();
            if (shareMatchStartTime > 0) {
                workSeconds = RTAppManager.getInstance().getParticipantShareMatchWorkSecondsFromStartTime(shareMatchStartTime);
            } else if (device.getRealtimeData() != null && device.getRealtimeData().getWorkTime() > 0) {
                workSeconds = device.getRealtimeData().getWorkTime();
            } else {
                return 0L;
            }
        } else if (device.getRealtimeData() != null && device.getRealtimeData().getWorkTime() > 0) {
            workSeconds = device.getRealtimeData().getWorkTime();
        } else {
            return 0L;
        }
        long elapsed10ms = workSeconds * 100L;
        return elapsed10ms;
    }

    /**
     * 在当前 History 中查找影子车手
     */
    private RTDriver getShadowDriverInHistory() {
        // Returns the first driver tagged with SHADOW_CAR_ID. It expects getMatchedDrivers to be
        // non-null whenever a current history exists.
        Device device = RTAppManager.getInstance().getRepository().getCurDevice();
        if (device != null && device.getCurHistory() != null) {
            List<RTDriver> drivers = device.getCurHistory().getMatchedDrivers();
            for (RTDriver d : drivers) {
                if (isShadowDriver(d)) {
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * 从 History 中移除影子车手
     */
    private void removeShadowDriverIfNeeded() {
        // Only the first shadow driver found is removed.
        Device device = RTAppManager.getInstance().getRepository().getCurDevice();
        if (device != null && device.getCurHistory() != null) {
            RTDriver shadowDriver = getShadowDriverInHistory();
            if (shadowDriver != null) {
                device.getCurHistory().getMatchedDrivers().remove(shadowDriver);
            }
        }
    }

    /**
     * The shadow driver gets the record's driver name. If that name is missing, a non-negative car
     * id gives a padded label, so car 7 becomes "carid 07". With neither a name nor such a car id,
     * a fixed default name is used.
     */
    private void configShadowDriverDisplay(RTDriver shadowDriver, RTShadowRunRecord record) {
        String driverName = record.getDriverName();
        if (driverName == null || driverName.isEmpty()) {
            if (record.getBindCarId() >= 0) {
                driverName = "carid " + String.format("%02d", record.getBindCarId());
            }
        }
        if (driverName == null || driverName.isEmpty()) {
            shadowDriver.setDriverName("影子车手");
        } else {
            shadowDriver.setDriverName(driverName);
        }
    }

    /**
     * Returns the driver to the state it has before timing starts: laps -1, no segments, and
     * Long.MAX_VALUE as the "no best yet" marker, so the first real duration wins Math.min.
     */
    private void resetShadowDriverLaps(RTDriver shadowDriver) {
        shadowDriver.setLapsTime(new ArrayList<>());
        shadowDriver.setLaps(-1);
        shadowDriver.setLastBestDuration(Long.MAX_VALUE);
    }

    /**
     * Segments are kept newest first at index 0. The first trigger adds a zero-length segment that
     * moves laps from -1 to 0, and each later trigger closes a lap from the previous end. For
     * example, triggers 1000 and 4500 give [1000,1000] with laps 0, then [1000,4500] with laps 1
     * and best 3500.
     */
    private void appendShadowLap(long endTime10ms, RTDriver shadowDriver) {
        RTHistoryLapSegment segment = new RTHistoryLapSegment();

        if (shadowDriver.getLapsTime() == null || shadowDriver.getLapsTime().isEmpty()) {
            segment.setStartTime(endTime10ms);
            segment.setEndTime(endTime10ms);
        } else {
            long lastEndTime = shadowDriver.getLapsTime().get(0).getEndTime();
            segment.setStartTime(lastEndTime);
            segment.setEndTime(endTime10ms);

            long duration = segment.getEndTime() - segment.getStartTime();
            if (duration > 0) {
                long currentBest = shadowDriver.getLastBestDuration();
                // A stored best of zero or less is treated as unset, so it cannot stay ahead of a
                // real positive duration.
                shadowDriver.setLastBestDuration(Math.min(currentBest <= 0 ? Long.MAX_VALUE : currentBest, duration));
            }
        }

        if (shadowDriver.getLapsTime() == null) {
            shadowDriver.setLapsTime(new ArrayList<>());
        }
        shadowDriver.getLapsTime().add(0, segment);
        shadowDriver.setLaps(shadowDriver.getLaps() + 1);
    }

    /**
     * Sorts the history's list in place: more laps first, then the earlier latest end time first.
     * An empty lap list counts as end time 0. Every driver must have a non-null lap list.
     */
    private void sortMatchedDriversForRank() {
        Device device = RTAppManager.getInstance().getRepository().getCurDevice();
        if (device == null || device.getCurHistory() == null) {
            return;
        }

        List<RTDriver> drivers = device.getCurHistory().getMatchedDrivers();
        if (drivers == null || drivers.size() <= 1) {
            return;
        }

        Collections.sort(drivers, new Comparator<RTDriver>() {
            @Override
            public int compare(RTDriver a, RTDriver b) {
                int lapsCompare = Integer.compare(b.getHistoryLapsCount(), a.getHistoryLapsCount());
                if (lapsCompare != 0) {
                    return lapsCompare;
                }

                long aFinish = a.getLapsTime().isEmpty() ? 0 : a.getLapsTime().get(0).getEndTime();
                long bFinish = b.getLapsTime().isEmpty() ? 0 : b.getLapsTime().get(0).getEndTime();
                return Long.compare(aFinish, bFinish);
            }
        });
    }

    /**
     * 同步影子车手到当前 History
     */
    public boolean syncShadowDriverWithCurHistory(boolean reRank) {
        Device device = RTAppManager.getInstance().getRepository().getCurDevice();
        if (device == null || device.getCurHistory() == null) {
            return false;
        }
        // Histories with a non-empty unique id never hold a shadow driver. Any existing one is
        // removed, and the list is re-sorted only if something was actually removed.
        if (device.getCurHistory().getHistoryUniqueId() != null
                && !device.getCurHistory().getHistoryUniqueId().isEmpty()) {
            boolean removed = getShadowDriverInHistory() != null;
            removeShadowDriverIfNeeded();
            if (reRank && removed) {
                sortMatchedDriversForRank();
            }
            return removed;
        }

        long elapsed10ms = getCurrentRaceElapsed10ms();
        Log.d(TAG, "syncShadowDriverWithCurHistory: elapsed10ms=" + elapsed10ms + " (10ms)");

        // Before timing starts, only a placeholder with laps -1 and no segments is shown for the
        // bound record. The return value is true only when that placeholder was newly created or
        // cleared of earlier laps.
        if (elapsed10ms <= 0) {
            RTShadowRunRecord record = getActiveMatchedRecordForRace();
            if (record == null) {
                boolean removed = getShadowDriverInHistory() != null;
                if (removed) {
                    removeShadowDriverIfNeeded();
                }
                return removed;
            }
            boolean created = false;
            RTDriver shadow = getShadowDriverInHistory();
            if (shadow == null) {
                Device currentDevice = RTAppManager.getInstance().getRepository().getCurDevice();
                if (currentDevice == null || currentDevice.getCurHistory() == null) {
                    return false;
                }
                // In this path a missing driver list is created, so the placeholder can be added.
                if (currentDevice.getCurHistory().getMatchedDrivers() == null) {
                    currentDevice.getCurHistory().setMatchedDrivers(new ArrayList<>());
                }

                shadow = new RTDriver();
                shadow.setBindCarId(SHADOW_CAR_ID);
                shadow.setMatching(true);
                shadow.setMatchStatus(1);
                shadow.setLaps(-1);
                shadow.setLapsTime(new ArrayList<>());
                shadow.setLastBestDuration(Long.MAX_VALUE);
                currentDevice.getCurHistory().getMatchedDrivers().add(shadow);
                Log.d(TAG, "syncShadowDriverWithCurHistory: 计时未开始，创建幽灵占位");
                created = true;
            } else if (shadow.getLapsTime() != null && !shadow.getLapsTime().isEmpty()) {
                resetShadowDriverLaps(shadow);
                created = true;
            }
            configShadowDriverDisplay(shadow, record);
            return created;
        }

        // Timing has started from here on: a bound record means its trigger times are replayed
        // against the elapsed time.
        RTShadowRunRecord record = getActiveMatchedRecordForRace();
        Log.d(TAG, "syncShadowDriverWithCurHistory: record=" + record);
        if (record == null) {
            boolean removed = getShadowDriverInHistory() != null;
            removeShadowDriverIfNeeded();
            if (reRank && removed) {
                sortMatchedDriversForRank();
            }
            return removed;
        }

        List<Long> triggerTimes = record.getResolvedLapTriggerEndTimes();
        Log.d(TAG, "syncShadowDriverWithCurHistory: triggerTimes=" + triggerTimes);

        // beforeLaps stays -1 when no shadow driver exists yet. The change check below compares
        // the new driver's lap count against it.
        int beforeLaps = -1;
        RTDriver shadow = getShadowDriverInHistory();
        if (shadow != null) {
            beforeLaps = shadow.getLaps();
        }

        if (shadow == null) {
            shadow = new RTDriver();
            shadow.setBindCarId(SHADOW_CAR_ID);
            shadow.setMatching(true);
            shadow.setMatchStatus(1);
            shadow.setLastBestDuration(Long.MAX_VALUE);
            device.getCurHistory().getMatchedDrivers().add(shadow);
            Log.d(TAG, "syncShadowDriverWithCurHistory: 创建新的影子车手");
        }

        configShadowDriverDisplay(shadow, record);
        Log.d(TAG, "syncShadowDriverWithCurHistory: 影子车手名称=" + shadow.getDriverName());

        long firstLapTime = shadow.getLapsTime() != null && !shadow.getLapsTime().isEmpty()
                ? shadow.getLapsTime().get(0).getEndTime() : 0;

        // A latest segment that ends after the current elapsed time means the race clock went
        // backwards. For example, a lap ending at 6000 with elapsed 300 clears all laps so they
        // are replayed from the start.
        if (shadow.getLapsTime() != null && !shadow.getLapsTime().isEmpty() && firstLapTime > elapsed10ms) {
            resetShadowDriverLaps(shadow);
            Log.d(TAG, "syncShadowDriverWithCurHistory: 重置影子车手圈速");
        }

        int addedLaps = 0;
        if (triggerTimes != null && !triggerTimes.isEmpty()) {
            // Each segment stands for one trigger, taken in order, so the segment count is the
            // index of the next trigger to check. For example, with triggers [1000,4500,8000] and
            // two segments, elapsed 8200 appends 8000, while elapsed 7000 stops at once.
            int nextLapIndex = shadow.getLapsTime() != null ? shadow.getLapsTime().size() : 0;
            Log.d(TAG, "syncShadowDriverWithCurHistory: nextLapIndex=" + nextLapIndex
                    + ", triggerTimes.size=" + triggerTimes.size());

            for (int i = nextLapIndex; i < triggerTimes.size(); i++) {
                long targetEnd10ms = triggerTimes.get(i);
                Log.d(TAG, "syncShadowDriverWithCurHistory: 检查触发点[" + i + "] targetEnd=" + targetEnd10ms
                        + ", elapsed10ms=" + elapsed10ms
                        + ", 比较结果=" + (targetEnd10ms <= elapsed10ms ? "<= 触发" : "> 等待"));

                // Trigger times are taken in list order, and the loop stops at the first one not
                // yet reached.
                if (targetEnd10ms <= elapsed10ms) {
                    appendShadowLap(targetEnd10ms, shadow);
                    addedLaps++;
                    Log.d(TAG, "syncShadowDriverWithCurHistory: 添加圈速成功，当前圈数=" + shadow.getLaps());
                } else {
                    Log.d(TAG, "syncShadowDriverWithCurHistory: 跳出循环，当前已处理圈数=" + addedLaps);
                    break;
                }
            }
            Log.d(TAG, "syncShadowDriverWithCurHistory: 处理完成，previousLaps=" + beforeLaps
                    + ", currentLaps=" + shadow.getLaps() + ", addedLaps=" + addedLaps
                    + ", changed=" + (beforeLaps != shadow.getLaps() || addedLaps > 0));
        } else {
            Log.d(TAG, "syncShadowDriverWithCurHistory: triggerTimes 为空，无圈速可添加");
            // With no trigger times, the method returns early: no hint is played and no re-sort
            // happens, even when reRank is true.
            return beforeLaps != shadow.getLaps();
        }

        if (addedLaps > 0) {
            // The hint plays once per sync, however many laps were added.
            RTAppManager.getInstance().playShadowRunHint();
        }

        boolean changed = beforeLaps != shadow.getLaps() || addedLaps > 0;
        if (reRank) {
            sortMatchedDriversForRank();
            Log.d(TAG, "syncShadowDriverWithCurHistory: 已重新排序");
        }
        return changed;
    }

    public static RTShadowRunRecord createFromSegments(String driverName, int bindCarId,
                                                       String sessionName, long sessionTime,
                                                       String historyUniqueId, int historyMatchType,
                                                       List<RTHistoryLapSegment> segments) {
        // The record is built from the end times that RTShadowRunRecord extracts from the given
        // segments.
        List<Long> lapTriggerEndTimes = RTShadowRunRecord.extractTriggerEndTimesFromSegments(segments);
        return RTShadowRunRecord.create(driverName, bindCarId, sessionName, sessionTime,
                historyUniqueId, historyMatchType, lapTriggerEndTimes);
    }

    public static RTShadowRunRecord createFromHistory(RTDriver driver, String sessionName,
                                                      long sessionTime, String historyUniqueId,
                                                      int historyMatchType) {
        // A null driver gives null instead of a record. Otherwise the record is built from the
        // driver's own name, car id and lap segments.
        if (driver == null) {
            return null;
        }
        List<Long> lapTriggerEndTimes = RTShadowRunRecord.extractTriggerEndTimesFromSegments(driver.getLapsTime());
        return RTShadowRunRecord.create(driver.getDriverName(), driver.getBindCarId(), sessionName,
                sessionTime, historyUniqueId, historyMatchType, lapTriggerEndTimes);
    }

    /**
     * Drops the in-memory list and rebuilds it from the table, which also reapplies the matched
     * flag from the stored id.
     */
    public void clearCache() {
        mCachedRecords = null;
        loadFromDisk();
    }

    public static int getShadowCarId() {
        return SHADOW_CAR_ID;
    }
}
