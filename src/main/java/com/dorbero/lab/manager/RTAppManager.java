/*
 * Keeps one process-wide manager that holds the race setup, the global driver list, the app
 * settings and the audio helper, and runs each race session on the current Device held by the
 * Repository. The start methods build a fresh RTHistoryData on that device and reset its per-race
 * flags. During a race the history's drivers are updated in place, and stopRaceToSaveHistory then
 * fills in match type, session name and total duration, saving only when at least one real lap
 * exists. Drivers, the last device MAC, custom device names, the participant's shared MAC and a
 * device id are stored through SPUtils, while settings, race setup, match events and histories go
 * through the Repository. getInstance(Context) must run before getInstance(), and the voice and
 * vibration helpers forward to RTAVSpeechManager.
 */
package com.dorbero.lab.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.RTAppSettingData;
import com.dorbero.lab.bean.RTDetectiveInfraData;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.RTRealtimeData;
import com.dorbero.lab.bean.http.SetStatusRequestBean;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.config.Notify;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.http.RTRaceRequest;
import com.lorririx.library.utils.AppUtil;
import com.lorririx.library.utils.NotifyUtil;
import com.lorririx.library.utils.SPUtils;
import com.lorririx.library.utils.Utils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class RTAppManager {
    private static final String TAG = "RTAppManager";

    public static final int RACE_NAME_MAX_LENGTH = 20;

    /**
     * Keys for the match types, in order. getMatchTypeStrArr hands out a clone, so callers cannot
     * change this static array.
     */
    private static final String[] MATCH_TYPE_STR_ARR = {
            "practice_parttern",
            "qualifying_parttern",
            "race_parttern",
            "free_parttern"
    };

    private final Gson mGson = new Gson();

    /**
     * Preference keys for values stored through SPUtils; a key string must stay the same or stored
     * data is no longer found after an update.
     */
    private static final String SP_KEY_ALL_DRIVERS = "RTAllDriversKey";
    private static final String SP_KEY_FUNCTION_DATA = "FunctionDataKey";
    private static final String SP_KEY_MATCH_PATTERN = "MatchPatternKey";
    private static final String SP_KEY_SHARED_DEVICE_MAC_FOR_PARTICIPANT = "rt004_shared_device_mac_for_participant";
    /**
     * Set once by getInstance(Context) and never cleared, so every caller shares the same lists,
     * settings, timers and speech manager.
     */
    private static RTAppManager instance;
    private Repository repository;
    private Context context;
    private RTAppSettingData settingData;
    private RTAppFunctionData functionData;
    /**
     * Global driver list, mirrored as JSON under SP_KEY_ALL_DRIVERS; each change method writes the
     * whole list back through updateAllDrivers. In match pattern the same objects are placed into
     * a new history, so resets made for a race also show here.
     */
    private List<RTDriver> allDrivers;
    /**
     * Kept apart from the current device: loadCachedDevice does not add to it, and
     * removePersistedDataForDeviceMac resets display names in it.
     */
    private List<Device> bluetoothListArray;
    private boolean isInRacePage = false;
    private int unitType = 0;
    private RTAVSpeechManager speechManager;
    /**
     * Loaded from the repository at startup; when true, startMatchAndInitialHistory seeds the
     * history from drivers marked as matching.
     */
    private boolean matchPattern;
    private boolean shareMatchParticipantViewerMode;
    /**
     * Null whenever no countdown is ticking; stopCountdownTimer cancels it and sets it back to
     * null.
     */
    private CountDownTimer countdownTimer = null;
    /**
     * Guards the finish announcement in stopRaceToSaveHistory. It is set by both finish paths and
     * cleared only by resetPlayedFinishFlag.
     */
    private boolean hasPlayedFinish = false;
    /**
     * 60 * 60 * 16 = 57600 seconds (16 hours), used as total duration when matchRule is 0 and
     * matchType is 3.
     */
    private static final int FREE_PRACTICE_TOTAL_SECONDS = 60 * 60 * 16;
    /**
     * Used by getParticipantShareMatchCountdownSeconds only while functionData is null.
     */
    private static final int DEFAULT_COUNTDOWN_SECONDS = 5;
    /**
     * Static, so it is shared by the whole process; set to null by
     * resetMatchEndStatusUploadDedupe.
     */
    private static String lastUploadedMatchEndHistoryId = null;
    // 最后一次已保存比赛的场次时间
    private long lastSavedRaceSessionTime = -1;
    /**
     * Participant's shared device MAC. It is read from SPUtils on first use and kept in step with
     * storage by the setter and the clear method.
     */
    private String sharedDeviceMacForParticipant = null;

    /**
     * Direction for cacheDevice: READ copies stored details onto the current device, WRITE stores
     * the current device's MAC.
     */
    public enum CacheManagerType {
        READ,
        WRITE
    }

    public Repository getRepository() { return repository; }
    public List<Device> getBluetoothListArray() { return bluetoothListArray; }

    public Device getConnectDevice() {
        return repository.getCurDevice();
    }

    public boolean isInRacePage() { return isInRacePage; }

    /**
     * Pushed to the repository too when one exists, so both hold the same race-page flag.
     */
    public void setInRacePage(boolean inRacePage) {
        this.isInRacePage = inRacePage;
        if (repository != null) {
            repository.setInRacePage(inRacePage);
        }
        Log.d(TAG, "setInRacePage: " + inRacePage);
    }

    public boolean isMatchPattern() { return matchPattern; }

    /**
     * Persisted at once; the constructor has already set repository, so it is non-null here.
     */
    public void setMatchPattern(boolean matchPattern) {
        this.matchPattern = matchPattern;
        repository.saveMatchPattern(matchPattern);
        Log.d(TAG, "setMatchPattern: " + matchPattern);
    }

    /**
     * 是否处于分享赛事参赛者（非赛事创建者）的观看模式。
     */
    public boolean isShareMatchParticipantViewerMode() {
        return shareMatchParticipantViewerMode;
    }

    public void setShareMatchParticipantViewerMode(boolean shareMatchParticipantViewerMode) {
        this.shareMatchParticipantViewerMode = shareMatchParticipantViewerMode;
        Log.d(TAG, "setShareMatchParticipantViewerMode: " + shareMatchParticipantViewerMode);
    }

    /**
     * Keeps the application context, not the caller's, so the singleton does not hold an Activity.
     * initData runs before speechManager is set, so loading must not rely on audio; the default
     * background track is prepared afterwards.
     */
    private RTAppManager(Context context) {
        this.context = context.getApplicationContext();
        this.repository = Repository.getInstance();
        this.allDrivers = new ArrayList<>();
        this.bluetoothListArray = new ArrayList<>();
        Log.d(TAG, "RTAppManager 初始化开始");

        initData();
        speechManager = RTAVSpeechManager.getInstance(context);
        speechManager.initialBgmPlay(DEFAULT_BGM_NAME, DEFAULT_BGM_TYPE);

        Log.d(TAG, "RTAppManager 初始化完成");
    }

    /**
     * Not synchronized. It throws until getInstance(Context) has created the instance.
     */
    public static RTAppManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RTAppManager not initialized. Call getInstance(Context) first.");
        }
        return instance;
    }

    /**
     * Synchronized so two first calls on different threads cannot build two managers; once the
     * instance exists, the context argument is ignored.
     */
    public static synchronized RTAppManager getInstance(Context context) {
        if (instance == null) {
            instance = new RTAppManager(context);
        }
        return instance;
    }

    /**
     * Loads settings and race setup first, then the match pattern flag, the drivers and the last
     * device. A missing race setup is replaced by an empty RTAppFunctionData and saved before
     * loadFunctionData reads it back.
     */
    private void initData() {
        Log.d(TAG, "initData: 开始加载数据");
        settingData = repository.readSettingData();
        functionData = repository.getFunctionData();
        if (functionData == null) {
            functionData = new RTAppFunctionData();
            repository.setFunctionData(functionData);
        }
        matchPattern = repository.isMatchPattern();
        loadFunctionData();
        readAllDrivers();
        loadCachedDevice();
        Log.d(TAG, "initData: 数据加载完成, 全局车手数=" + allDrivers.size());
    }

    /**
     * Holds one MAC string for the last connected device. cacheDevice(WRITE) writes it, and
     * loadCachedDevice and cacheDevice(READ) read it.
     */
    private static final String SP_KEY_DEVICE_ARRAY = "RT004DeviceArrayKey";

    /**
     * 恢复上次连接设备的信息到当前设备，不加入 bluetoothListArray。
     */
    private void loadCachedDevice() {
        // Does nothing when no MAC is stored or the repository has no device record for it.
        // Without a current device the stored record becomes the current one; otherwise its MAC,
        // name and version are copied onto the existing object, and its macAdd only when non-null.
        SPUtils sp = SPUtils.getInstance();
        String macAddress = sp.getString(SP_KEY_DEVICE_ARRAY, "");
        if (macAddress == null || macAddress.isEmpty()) {
            return;
        }
        Device devData = repository.getDeviceByMac(macAddress);
        if (devData == null) {
            return;
        }
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null) {
            repository.setCurDevice(devData);
            return;
        }
        connectDevice.setMac(macAddress);
        connectDevice.setName(devData.getName());
        connectDevice.setVersion(devData.getVersion());
        if (devData.getMacAdd() != null) {
            connectDevice.setMacAdd(devData.getMacAdd());
        }
    }

    public RTAppSettingData getSettingData() {
        // 延迟加载设置数据，确保数据已正确初始化
        if (settingData == null) {
            settingData = repository.readSettingData();
        }
        return settingData;
    }

    /**
     * Saves first, then reconfigures voice and BGM volume, so the speech manager works with the
     * new values.
     */
    public void setSettingData(RTAppSettingData settingData) {
        this.settingData = settingData;
        updateSettingData();
        reconfigureVoice();
        modifyBgmParams();
        Log.d(TAG, "setSettingData: updated");
    }

    public RTAppFunctionData getFunctionData() {
        // 延迟加载比赛配置，确保数据已正确初始化
        if (functionData == null) {
            functionData = repository.getFunctionData();
        }
        return functionData;
    }

    /**
     * functionData must be non-null here: saveFunctionData skips a null value, but the log line
     * then calls it.
     */
    public void setFunctionData(RTAppFunctionData functionData) {
        this.functionData = functionData;
        saveFunctionData();
        Log.d(TAG, "setFunctionData: matchLapsCount=" + functionData.getMatchLapsCount());
    }

    public void updateSettingData() {
        if (settingData == null) return;
        repository.saveSettingData(settingData);
    }

    /**
     * Both names are cut to RACE_NAME_MAX_LENGTH on this same object before it is stored. A null
     * or empty name becomes "".
     */
    public void saveFunctionData() {
        if (functionData == null) return;
        String rn = functionData.getRaceName();
        functionData.setRaceName(truncatedRaceName(rn));
        String fmn = functionData.getFreeMatchName();
        functionData.setFreeMatchName(truncatedRaceName(fmn));
        repository.setFunctionData(functionData);
        Log.d(TAG, "saveFunctionData: 已保存比赛配置");
    }

    /**
     * Replaces the in-memory object with the stored one. Only when nothing is stored are defaults
     * built and saved, among them a 5-second countdown and 5 for matchDurations, which
     * getParticipantShareMatchTotalRaceSeconds turns into 300 seconds.
     */
    public void loadFunctionData() {
        functionData = repository.getFunctionData();
        if (functionData == null) {
            functionData = new RTAppFunctionData();
            functionData.setMatchType(0);
            functionData.setMatchRule(0);
            functionData.setRaceName("");
            //自由赛名称
            functionData.setFreeMatchName("");
            functionData.setMatchDurations(5);
            functionData.setMatchLapsCount(10);
            functionData.setEndLapTime(60);
            functionData.setCountdown(5);
            functionData.setMinLapTime(5);
            functionData.setTrackLength(0);
            functionData.setTargetLapTime(0);
            functionData.setRaceInfo("");
            repository.setFunctionData(functionData);
        }
        Log.d(TAG, "loadFunctionData: 已加载比赛配置");
    }

    private static final String DEFAULT_BGM_NAME = "Bam bam Beat";
    private static final String DEFAULT_BGM_TYPE = "mp3";

    /**
     * This and the audio helpers below forward to RTAVSpeechManager and do nothing while
     * speechManager is null.
     */
    public void playBgm() {
        if (speechManager != null) {
            speechManager.playBgm();
        }
    }

    public void initialBgmPlay(String bgmName, String bgmType) {
        if (speechManager != null) {
            speechManager.initialBgmPlay(bgmName, bgmType);
        }
    }

    public void startPlayBgm() {
        if (speechManager != null) {
            speechManager.startPlayBgm();
        }
    }

    public void stopPlay() {
        if (speechManager != null) {
            speechManager.stopAll();
        }
    }

    public void playLapsHitDing() {
        if (speechManager != null) {
            speechManager.playLapsHitDing();
        }
    }

    public void playCountdownOfBeginMatch(int remainSeconds) {
        if (speechManager != null) {
            speechManager.playCountdownOfBeginMatch(remainSeconds);
        }
    }

    public void playMatchLeftTime(int leftMinutes) {
        if (speechManager != null) {
            speechManager.playMatchLeftTime(leftMinutes);
        }
    }

    public void playMatchLeftSecondTime(int leftSeconds) {
        if (speechManager != null) {
            speechManager.playMatchLeftSecondTime(leftSeconds);
        }
    }

    public void playLapsAndNameLaps(String driverName, String lapTime) {
        if (speechManager != null) {
            speechManager.playLapsAndNameLaps(driverName, lapTime);
        }
    }

    public void playLeaderChange() {
        if (speechManager != null) {
            speechManager.playLeaderChange();
        }
    }

    public void playFinalLaps() {
        if (speechManager != null) {
            speechManager.playFinalLaps();
        }
    }

    public void playReadyVoice() {
        if (speechManager != null) {
            speechManager.playReadyVoice();
        }
    }

    public void vibrateLaps() {
        if (speechManager != null) {
            speechManager.vibrateLaps();
        }
    }

    public void clearQueue() {
        if (speechManager != null) {
            speechManager.clearQueue();
        }
    }

    public void setEnterBG(boolean enterBG) {
        if (speechManager != null) {
            speechManager.setEnterBG(enterBG);
        }
    }

    public void reconfigureVoice() {
        if (speechManager != null) {
            speechManager.reconfigureVoice();
        }
    }

    public void modifyBgmParams() {
        if (speechManager != null) {
            speechManager.updateBgmVolume();
        }
    }

    /**
     * Announces only when the current history holds at least one valid lap, and sets
     * hasPlayedFinish so stopRaceToSaveHistory does not announce again. This method does not check
     * the flag itself, so each call that passes the checks announces again.
     */
    public void playMatchFinish() {
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null || connectDevice.getCurHistory() == null) {
            Log.d(TAG, "playMatchFinish: curHistory 为空，跳过");
            return;
        }
        RTHistoryData curHistory = connectDevice.getCurHistory();
        if (!hasValidLapData(curHistory)) {
            Log.d(TAG, "playMatchFinish: 没有有效圈速，跳过");
            return;
        }
        if (speechManager != null) {
            speechManager.playMatchFinish();
            hasPlayedFinish = true;
            Log.d(TAG, "playMatchFinish: 已调用 speechManager.playMatchFinish()");
        }
    }

    public void resetPlayedFinishFlag() {
        hasPlayedFinish = false;
        Log.d(TAG, "resetPlayedFinishFlag");
    }

    /**
     * Stopping first cancels any running ticker, so at most one countdown runs and countdownTimer
     * is null when checked below.
     */
    public void startCountdownTimer() {
        stopCountdownTimer();
        if (countdownTimer == null) {
            // A Long.MAX_VALUE duration with 1000 ms ticks makes an open-ended one-second ticker.
            // The anonymous class counts its own remaining seconds and cancels itself when they
            // reach zero, so onFinish is not needed.
            countdownTimer = new CountDownTimer(Long.MAX_VALUE, 1000L) {
                // A copy of the configured countdown is counted down, so functionData keeps the
                // setting for getParticipantShareMatchCountdownSeconds and saveFunctionData.
                private int remaining = functionData != null ? functionData.getCountdown() : 0;

                @Override public void onTick(long millisUntilFinished) {
                    // Example: a countdown of 3 yields 2, 1 and 0 on the first three ticks, and
                    // the third tick stops the timer. With a countdown of 0 or less every tick
                    // does nothing, and the timer runs until stopCountdownTimer is called.
                    if (remaining > 0) {
                        int cd = --remaining;
                        if (cd <= 0) {
                            stopCountdownTimer();
                        }
                        Log.d(TAG, "startCountdownTimer: timer fired, countdown=" + cd);
                    }
                }
                @Override public void onFinish() {}
            }.start();
            Log.d(TAG, "startCountdownTimer: 倒计时定时器已启动");
        }
    }

    /**
     * Can be called any number of times; with no timer running it does nothing.
     */
    public void stopCountdownTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            Log.d(TAG, "stopCountdownTimer: 倒计时定时器已停止");
        }
    }

    // ===== 车手 =====
    public void readAllDrivers() {
        // The list is cleared first, so an empty or unreadable value leaves no drivers rather than
        // stale ones. Parse errors are logged and swallowed.
        allDrivers.clear();
        SPUtils sp = SPUtils.getInstance();
        String jsonStr = sp.getString(SP_KEY_ALL_DRIVERS, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Type type = new TypeToken<ArrayList<RTDriver>>() {}.getType();
                List<RTDriver> list = mGson.fromJson(jsonStr, type);
                if (list != null) {
                    allDrivers.addAll(list);
                }
            } catch (Exception e) {
                Log.e(TAG, "readAllDrivers error: " + e.getMessage());
            }
        }
        Log.d(TAG, "readAllDrivers: 加载了 " + allDrivers.size() + " 个车手");
    }

    /**
     * Returns a new ArrayList, so callers may add or remove entries without changing the stored
     * list. The RTDriver objects are shared, so edits to them show up here.
     */
    public List<RTDriver> getAllDrivers() {
        return new ArrayList<>(allDrivers);
    }

    /**
     * No check for an existing car id is made; after each add the whole list is written back.
     */
    public void addDriver(RTDriver driver) {
        if (driver == null) return;
        allDrivers.add(driver);
        updateAllDrivers();
        Log.d(TAG, "addDriver: " + driver.getDriverName());
    }

    /**
     * Uses the driver's current car id as the key, so a driver whose car id was just changed is
     * only found through the two-argument form.
     */
    public void updateDriver(RTDriver driver) {
        if (driver == null) return;
        int originalCarId = driver.getBindCarId();
        updateDriver(driver, originalCarId);
    }

    /**
     * 更新车手。当 carId 变更时，需传入原始 carId 以正确定位要替换的车手。
     */
    public void updateDriver(RTDriver driver, int originalCarId) {
        if (driver == null) return;
        // A positive originalCarId is the key; otherwise the driver's own id is used. Example: car
        // changed from 3 to 7 with originalCarId 3 replaces the entry for car 3. With
        // originalCarId 0 the key is 7.
        int lookupId = originalCarId > 0 ? originalCarId : driver.getBindCarId();
        boolean replaced = false;
        for (int i = 0; i < allDrivers.size(); i++) {
            if (allDrivers.get(i).getBindCarId() == lookupId) {
                allDrivers.set(i, driver);
                replaced = true;
                break;
            }
        }
        // Second pass for when nothing matched the original id: look for an entry that already
        // holds the new id. With no match under either id the driver is not added.
        if (!replaced && driver.getBindCarId() != lookupId) {
            for (int i = 0; i < allDrivers.size(); i++) {
                if (allDrivers.get(i).getBindCarId() == driver.getBindCarId()) {
                    allDrivers.set(i, driver);
                    replaced = true;
                    break;
                }
            }
        }
        // Written back even when nothing was replaced.
        updateAllDrivers();
        Log.d(TAG, "updateDriver: " + driver.getDriverName() + " carId=" + driver.getBindCarId()
                + " originalCarId=" + originalCarId + " replaced=" + replaced);
    }

    public void deleteDriver(RTDriver driver) {
        if (driver == null) return;
        // List.remove(Object) drops the first element equal to driver under RTDriver's equals;
        // with no match the list is unchanged but still written back.
        allDrivers.remove(driver);
        updateAllDrivers();
        Log.d(TAG, "deleteDriver: " + driver.getDriverName());
    }

    /**
     * Only path that writes the driver list to storage, so each change must end here to survive a
     * restart.
     */
    public void updateAllDrivers() {
        if (allDrivers == null) return;
        String jsonStr = mGson.toJson(allDrivers);
        SPUtils sp = SPUtils.getInstance();
        sp.put(SP_KEY_ALL_DRIVERS, jsonStr);
        Log.d(TAG, "updateAllDrivers: 已保存 " + allDrivers.size() + " 个车手");
    }

    /**
     * First match wins when two drivers share a car id; null when none matches.
     */
    public RTDriver getDriverByCarId(int carId) {
        for (RTDriver driver : allDrivers) {
            if (driver.getBindCarId() == carId) {
                return driver;
            }
        }
        return null;
    }

    /**
     * Parses the text as a decimal int, so "007" finds car 7. Null, non-numeric text or no
     * matching driver gives null.
     */
    public RTDriver judgeCarIdExist(String carIdStr) {
        if (allDrivers == null || carIdStr == null) return null;
        int carId;
        try {
            carId = Integer.parseInt(carIdStr);
        } catch (NumberFormatException e) {
            return null;
        }
        for (RTDriver driver : allDrivers) {
            if (driver.getBindCarId() == carId) {
                return driver;
            }
        }
        return null;
    }

    /**
     * The MAC itself is the preference key, which is why removePersistedDataForDeviceMac removes
     * the key equal to the MAC to drop a custom name.
     */
    public void saveModifyNameToDisk(Device deviceData) {
        if (deviceData == null || deviceData.getMac() == null) return;
        SPUtils sp = SPUtils.getInstance();
        sp.put(deviceData.getMac(), deviceData.getDeviceName());
        Log.d(TAG, "saveModifyNameToDisk: mac=" + deviceData.getMac() + ", name=" + deviceData.getDeviceName());
    }

    /**
     * With no custom name stored, the display name falls back to the device's own name from
     * getName.
     */
    public void queryModifiedNameFromDisk(Device deviceData) {
        if (deviceData == null || deviceData.getMac() == null) return;
        SPUtils sp = SPUtils.getInstance();
        String savedName = sp.getString(deviceData.getMac(), "");
        if (savedName != null && !savedName.isEmpty()) {
            deviceData.setDeviceName(savedName);
        } else {
            deviceData.setDeviceName(deviceData.getName());
        }
    }

    /**
     * Preference key for the id made by getDeviceUUID.
     */
    private static final String SP_KEY_DEVICE_UUID = "rt004_device_unique_id";

    /**
     * Removes each stored per-MAC value: custom name, password and location. The last-device MAC
     * is forgotten only when it is this one.
     */
    public void removePersistedDataForDeviceMac(String mac) {
        if (mac == null || mac.isEmpty()) return;

        SPUtils sp = SPUtils.getInstance();
        sp.remove(mac);
        sp.remove("RTDevicePasswordKey_" + mac);
        sp.remove("rt004_device_location_" + mac);

        String deviceArrayMac = sp.getString(SP_KEY_DEVICE_ARRAY, "");
        if (mac.equals(deviceArrayMac)) {
            sp.remove(SP_KEY_DEVICE_ARRAY);
        }

        // Display names fall back to the device's own name, or to null when that is empty. Only
        // the first cached entry with this MAC changes.
        List<Device> cachedDevices = bluetoothListArray;
        for (Device cachedDevice : cachedDevices) {
            String cachedMac = cachedDevice.getMac();
            if (cachedMac == null || !cachedMac.equals(mac)) continue;
            if (cachedDevice.getName() != null && !cachedDevice.getName().isEmpty()) {
                cachedDevice.setDeviceName(cachedDevice.getName());
            } else {
                cachedDevice.setDeviceName(null);
            }
            break;
        }

        // The current device gets the same reset, so a connected device shows its own name at
        // once.
        Device connectedDevice = repository.getCurDevice();
        if (connectedDevice != null && connectedDevice.getMac() != null && connectedDevice.getMac().equals(mac)) {
            if (connectedDevice.getName() != null && !connectedDevice.getName().isEmpty()) {
                connectedDevice.setDeviceName(connectedDevice.getName());
            } else {
                connectedDevice.setDeviceName(null);
            }
        }

        Log.d(TAG, "removePersistedDataForDeviceMac: mac=" + mac);
    }

    /**
     * Does nothing without a current device. READ fills only fields still unset on it (MAC null,
     * name null, version 0), but overwrites macAdd whenever the stored record has one.
     */
    public void cacheDevice(CacheManagerType type) {
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null) return;
        SPUtils sp = SPUtils.getInstance();
        if (type == CacheManagerType.READ) {
            String macAddress = sp.getString(SP_KEY_DEVICE_ARRAY, "");
            if (!macAddress.isEmpty()) {
                Device deviceData = repository.getDeviceByMac(macAddress);
                if (deviceData != null) {
                    if (connectDevice.getMac() == null) connectDevice.setMac(macAddress);
                    if (connectDevice.getName() == null) connectDevice.setName(deviceData.getName());
                    if (connectDevice.getVersion() == 0) connectDevice.setVersion(deviceData.getVersion());
                    if (deviceData.getMacAdd() != null) connectDevice.setMacAdd(deviceData.getMacAdd());
                }
            }
        } else if (type == CacheManagerType.WRITE) {
            if (connectDevice == null) return;
            // A device with no MAC stores "", which loadCachedDevice and the READ branch treat as
            // nothing stored.
            sp.put(SP_KEY_DEVICE_ARRAY, connectDevice.getMac() != null ? connectDevice.getMac() : "");
            Log.d(TAG, "cacheDevice: 已缓存设备 " + connectDevice.getMac());
        }
    }

    /**
     * 根据当前场景选择保存历史时使用的场次名称。
     */
    private String resolveHistorySessionNameForSave(RTHistoryData history, Device connectDevice) {
        // Viewer mode and match-event sessions use the event session name; other sessions use the
        // main page name. Returns null when setup or history is missing.
        if (functionData == null || history == null) {
            return null;
        }
        if (isShareMatchParticipantViewerMode()) {
            return functionData.resolveMatchEventSessionName();
        }
        if (isMatchEventSession(history, connectDevice)) {
            return functionData.resolveMatchEventSessionName();
        }
        return functionData.resolveMainPageSessionName();
    }

    /**
     * A history with a non-empty unique id counts as a match event; otherwise the device's
     * host-session flag decides.
     */
    private static boolean isMatchEventSession(RTHistoryData history, Device connectDevice) {
        if (history.getHistoryUniqueId() != null && !history.getHistoryUniqueId().isEmpty()) {
            return true;
        }
        return connectDevice != null && connectDevice.isMatchEventHostSessionActive();
    }

    /**
     * Finishes the current race: syncs shadow data, fills in match type, session name and total
     * duration, and saves only if a valid lap exists. It then copies the stored id back and
     * announces the finish once.
     */
    public void stopRaceToSaveHistory() {
        Log.d(TAG, "stopRaceToSaveHistory: 进入");
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null || connectDevice.getCurHistory() == null) {
            Log.d(TAG, "stopRaceToSaveHistory: 无比赛数据，跳过保存");
            return;
        }

        RTHistoryData curHistory = connectDevice.getCurHistory();
        long currentRaceTime = curHistory.getTime();
        // This check only logs; a session saved earlier still goes through every step below.
        if (currentRaceTime > 0 && currentRaceTime == lastSavedRaceSessionTime
                && curHistory.getId() > 0) {
            Log.d(TAG, "stopRaceToSaveHistory: 本场已保存，更新 id=" + curHistory.getId());
        }

        if (curHistory.getMatchedDrivers() != null) {
            for (RTDriver d : curHistory.getMatchedDrivers()) {
                Log.d(TAG, "保存前车手 " + d.getDriverName() + " 圈速数=" +
                        (d.getLapsTime() != null ? d.getLapsTime().size() : 0));
            }
        }
        // Shadow-run data is synced into the history before saving, and only for histories that
        // carry a unique id.
        if (curHistory.getHistoryUniqueId() != null && !curHistory.getHistoryUniqueId().isEmpty()) {
            RTShadowRunStorage.getInstance().syncShadowDriverWithCurHistory(false);
        }
        if (functionData != null) {
            curHistory.setMatchType(functionData.getMatchType());
            // An existing session name, such as one set when a match event started, is kept.
            if (curHistory.getSessionName() == null || curHistory.getSessionName().isEmpty()) {
                String sessionName = resolveHistorySessionNameForSave(curHistory, connectDevice);
                if (sessionName != null && !sessionName.isEmpty()) {
                    curHistory.setSessionName(sessionName);
                }
            }
        }
        // Negative work time is clamped to 0. In viewer mode the total never shrinks: a stored 300
        // with work time 280 stays 300, and with 320 it becomes 320. Elsewhere RTHistoryData works
        // out the value from the work time.
        int savedWorkTime = (connectDevice.getRealtimeData() != null)
                ? Math.max(0, connectDevice.getRealtimeData().getWorkTime()) : 0;
        if (isShareMatchParticipantViewerMode()) {
            if (savedWorkTime > 0) {
                curHistory.setTotalDurations(
                        Math.max(curHistory.getTotalDurations(), savedWorkTime));
            }
        } else {
            curHistory.setTotalDurations(curHistory.resolveEffectiveTotalDurationSeconds(savedWorkTime));
        }

        // Without a valid lap nothing is stored and no finish sound plays.
        if (hasValidLapData(curHistory)) {
            if (curHistory.getMatchedDrivers() != null && !curHistory.getMatchedDrivers().isEmpty()) {
                // An empty or null driver list leaves the JSON field as it was.
                curHistory.setMatchedDriversJson(new Gson().toJson(curHistory.getMatchedDrivers()));
            }
            // A stale copy under the event's raceId is deleted before the save, so the race does
            // not end up stored twice.
            removeStaleParticipantHistoryForRaceId(curHistory);
            repository.saveHistory(curHistory);
            // The stored row is looked up again to copy its id onto the in-memory history.
            // lastSavedRaceSessionTime is updated only when an id was found and the start time is
            // positive.
            RTHistoryData persisted = resolvePersistedHistory(curHistory);
            if (persisted != null && persisted.getId() > 0) {
                curHistory.setId(persisted.getId());
                if (currentRaceTime > 0) {
                    lastSavedRaceSessionTime = currentRaceTime;
                }
            }
            Log.d(TAG, "历史记录已保存 id=" + curHistory.getId());
            // Announces only if playMatchFinish has not already done so since the last
            // resetPlayedFinishFlag.
            if (speechManager != null && !hasPlayedFinish) {
                hasPlayedFinish = true;
                speechManager.playMatchFinish();
                Log.d(TAG, "内部会播报 finish + 前三名");
            }

        } else {
            Log.d(TAG, "无有效圈速，不保存历史");
        }
    }

    /**
     * Lookup order: unique id, then start time for normal histories, then database id. The first
     * hit wins, and null means no way to find it.
     */
    private RTHistoryData resolvePersistedHistory(RTHistoryData history) {
        if (history == null) {
            return null;
        }
        if (history.getHistoryUniqueId() != null && !history.getHistoryUniqueId().isEmpty()) {
            return repository.getHistoryByUniqueId(history.getHistoryUniqueId());
        }
        if (history.getTime() > 0) {
            RTHistoryData bySessionTime = repository.getNormalHistoryBySessionTime(history.getTime());
            if (bySessionTime != null) {
                return bySessionTime;
            }
        }
        if (history.getId() > 0) {
            return repository.getHistoryById(history.getId());
        }
        return null;
    }

    /**
     * -1 never equals a real start time, so the next save counts as new.
     */
    public void resetRaceHistorySaveState() {
        lastSavedRaceSessionTime = -1;
        Log.d(TAG, "resetRaceHistorySaveState");
    }

    /**
     * A lap is valid when it ends after it starts and its end is positive. Example: start 0, end
     * 350 counts; start 400, end 400 does not. One valid lap from any driver is enough.
     */
    private boolean hasValidLapData(RTHistoryData curHistory) {
        if (curHistory.getMatchedDrivers() == null) return false;
        for (RTDriver driver : curHistory.getMatchedDrivers()) {
            if (driver.getLapsTime() != null && !driver.getLapsTime().isEmpty()) {
                for (RTHistoryLapSegment seg : driver.getLapsTime()) {
                    if (seg.getEndTime() > seg.getStartTime() && seg.getEndTime() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * When the history's match event has a raceId that differs from its unique id, a history
     * stored under that raceId is deleted. It returns early for an empty id, no event, an empty
     * raceId, or a raceId equal to the unique id.
     */
    private void removeStaleParticipantHistoryForRaceId(RTHistoryData history) {
        String uniqueId = history.getHistoryUniqueId();
        if (TextUtils.isEmpty(uniqueId)) {
            return;
        }
        RTMatchEventData matchEvent = repository.getMatchEventByUniqueId(uniqueId);
        if (matchEvent == null || TextUtils.isEmpty(matchEvent.getRaceId())) {
            return;
        }
        String raceId = matchEvent.getRaceId();
        if (uniqueId.equals(raceId)) {
            return;
        }
        RTHistoryData oldHistory = repository.getHistoryByUniqueId(raceId);
        if (oldHistory != null) {
            repository.deleteHistory(oldHistory);
            Log.d(TAG, "removeStaleParticipantHistoryForRaceId: removed stale history raceId=" + raceId);
        }
    }

    public void startMatchAndInitialHistory() {
        startMatchAndInitialHistory(null);
    }

    public void startMatchAndInitialHistory(String historyUniqueId) {
        // Clearing the upload dedupe also resets the saved-session time, so the new race is saved
        // as a new session.
        resetMatchEndStatusUploadDedupe();
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null) {
            connectDevice = new Device();
            repository.setCurDevice(connectDevice);
        }
        if (connectDevice.getDetectiveInfraData() != null) {
            // Upload trigger times left from the previous race are reset before the new history
            // starts.
            connectDevice.getDetectiveInfraData().resetUploadTriggerTimes();
        }

        RTHistoryData history = new RTHistoryData();
        // A session name is set at start only for histories with a unique id; plain races get one
        // in stopRaceToSaveHistory.
        if (historyUniqueId != null && !historyUniqueId.isEmpty()) {
            history.setHistoryUniqueId(historyUniqueId);
            if (functionData != null) {
                String sessionName = functionData.resolveMatchEventSessionName();
                if (sessionName != null && !sessionName.isEmpty()) {
                    history.setSessionName(sessionName);
                }
            }
        }
        history.setMatchType(functionData != null ? functionData.getMatchType() : 0);
        // Start time in whole seconds since the epoch. stopRaceToSaveHistory compares it with
        // lastSavedRaceSessionTime, and getEffectiveStartTime falls back to it.
        history.setTime(fetchCurrentTimeStamp());
        // Rule 0 with type 3 gets the fixed 57600-second total; other setups leave the total to be
        // worked out when saving.
        if (functionData != null && functionData.getMatchRule() == 0
                && functionData.getMatchType() == 3) {
            history.setTotalDurations(FREE_PRACTICE_TOTAL_SECONDS);
        }
        connectDevice.setCurHistory(history);

        // Per-race flags and share-match clocks go back to zero, and match-event state is cleared,
        // since this path starts a plain race.
        connectDevice.setLastLeftTime(0);
        connectDevice.setLapsModeFinal(false);
        connectDevice.setStartFlag(false);
        connectDevice.setEndFlag(false);
        connectDevice.setShareMatchStartTime(0);
        connectDevice.setShareMatchStatusStartTime(0);
        connectDevice.setShareMatchElapsedClockStarted(false);
        connectDevice.setMatchEventHostSessionActive(false);
        connectDevice.setMatchEventParticipantModeEnabled(false);
        connectDevice.setMatchEventParticipantCarIds(null);
        if (connectDevice.getRealtimeData() != null) {
            connectDevice.getRealtimeData().setWorkTime(0);
            connectDevice.getRealtimeData().setTotalTime(0);
            connectDevice.getRealtimeData().setDevStatus(0);
        }

        // The same RTDriver objects from allDrivers are reset and added, so lap data written to
        // the history also appears in the global list. Outside match pattern the history starts
        // without drivers.
        if (matchPattern) {
            for (RTDriver driver : allDrivers) {
                if (driver.isMatching()) {
                    resetDriverForNewRace(driver);
                    history.getMatchedDrivers().add(driver);
                }
            }
        }
        Log.d(TAG, "startMatchAndInitialHistory: historyUniqueId=" + historyUniqueId);
    }

    /**
     * Host-side start of a match event. It differs from startMatchAndInitialHistory in three ways:
     * it does not reset the upload dedupe or save state, it marks the host session active, and it
     * records the participant car ids. eventDrivers must be non-null; null entries, car ids of 0
     * or below and drivers not matching are skipped.
     */
    public void startMatchEventAndInitialHistory(String historyUniqueId,
                                                 List<RTDriver> eventDrivers,
                                                 boolean participantModeEnabled) {
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null) {
            connectDevice = new Device();
            repository.setCurDevice(connectDevice);
        }
        if (connectDevice.getDetectiveInfraData() != null) {
            connectDevice.getDetectiveInfraData().resetUploadTriggerTimes();
        }

        RTHistoryData newHistory = new RTHistoryData();
        if (historyUniqueId != null && !historyUniqueId.isEmpty()) {
            newHistory.setHistoryUniqueId(historyUniqueId);
            if (functionData != null) {
                String sessionName = functionData.resolveMatchEventSessionName();
                if (sessionName != null && !sessionName.isEmpty()) {
                    newHistory.setSessionName(sessionName);
                }
            }
        }
        newHistory.setMatchType(functionData != null ? functionData.getMatchType() : 0);
        newHistory.setTime(fetchCurrentTimeStamp());
        if (functionData != null && functionData.getMatchRule() == 0
                && functionData.getMatchType() == 3) {
            newHistory.setTotalDurations(FREE_PRACTICE_TOTAL_SECONDS);
        }
        connectDevice.setCurHistory(newHistory);

        connectDevice.setLastLeftTime(0);
        connectDevice.setLapsModeFinal(false);
        connectDevice.setStartFlag(false);
        connectDevice.setEndFlag(false);
        connectDevice.setShareMatchStartTime(0);
        connectDevice.setShareMatchStatusStartTime(0);
        connectDevice.setShareMatchElapsedClockStarted(false);
        connectDevice.setMatchEventHostSessionActive(true);
        connectDevice.setMatchEventParticipantModeEnabled(participantModeEnabled);
        // LinkedHashSet keeps the list order and holds each car id once.
        Set<Integer> participantCarIds = new LinkedHashSet<>();
        for (RTDriver driver : eventDrivers) {
            if (driver != null && driver.getBindCarId() > 0 && driver.isMatching()) {
                participantCarIds.add(driver.getBindCarId());
            }
        }
        connectDevice.setMatchEventParticipantCarIds(participantCarIds);
        if (connectDevice.getRealtimeData() != null) {
            connectDevice.getRealtimeData().setWorkTime(0);
            connectDevice.getRealtimeData().setTotalTime(0);
            connectDevice.getRealtimeData().setDevStatus(0);
        }

        // Each qualifying driver is added as a new RTDriver built from it, and the reset is
        // applied to that new object rather than the caller's.
        for (RTDriver driver : eventDrivers) {
            if (driver != null && driver.getBindCarId() > 0 && driver.isMatching()) {
                RTDriver copy = new RTDriver(driver);
                copy.setMatching(true);
                resetDriverForNewRace(copy);
                newHistory.getMatchedDrivers().add(copy);
            }
        }
        Log.d(TAG, "startMatchEventAndInitialHistory: historyUniqueId=" + historyUniqueId);
    }

    /**
     * Participant-side join or rejoin. ensureConnectDeviceForParticipant guarantees a device with
     * detection and realtime data, and the session is reset only when a new race is really meant.
     */
    public void startShareMatchAndInitialHistory(String historyUniqueId, List<RTDriver> matchedDrivers) {
        ensureConnectDeviceForParticipant();
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null) {
            connectDevice = new Device();
            repository.setCurDevice(connectDevice);
        }
        String historyUniqueIdValue = "";
        if (connectDevice.getCurHistory() != null && connectDevice.getCurHistory().getHistoryUniqueId() != null) {
            historyUniqueIdValue = connectDevice.getCurHistory().getHistoryUniqueId();
        }
        // Reset when there is no history, or when both ids are non-empty and differ. Example:
        // stored "A", new "B" resets; stored "" with new "B" keeps the history and just stamps "B"
        // on it.
        boolean shouldResetSession = connectDevice.getCurHistory() == null
                || (historyUniqueId != null
                    && !historyUniqueId.isEmpty()
                    && !historyUniqueIdValue.isEmpty()
                    && !historyUniqueIdValue.equals(historyUniqueId));
        if (shouldResetSession) {
            if (connectDevice.getDetectiveInfraData() != null) {
                connectDevice.getDetectiveInfraData().resetUploadTriggerTimes();
            }
            connectDevice.setShareMatchStartTime(0);
            connectDevice.setShareMatchStatusStartTime(0);
            connectDevice.setShareMatchElapsedClockStarted(false);
            connectDevice.setCurHistory(new RTHistoryData());
        } else if (connectDevice.getCurHistory() == null) {
            connectDevice.setCurHistory(new RTHistoryData());
        }
        // Stamped even without a reset, so a history started without an id takes the event's id.
        if (historyUniqueId != null && !historyUniqueId.isEmpty()) {
            connectDevice.getCurHistory().setHistoryUniqueId(historyUniqueId);
        }
        if (shouldResetSession) {
            connectDevice.getCurHistory().setMatchType(functionData != null
                    ? functionData.getMatchType() : 0);
            if (functionData != null) {
                String sessionName = functionData.resolveMatchEventSessionName();
                if (sessionName != null && !sessionName.isEmpty()) {
                    connectDevice.getCurHistory().setSessionName(sessionName);
                }
            }
            connectDevice.getCurHistory().setTime(fetchCurrentTimeStamp());
            connectDevice.setLastLeftTime(0);
            connectDevice.setLapsModeFinal(false);
            connectDevice.setStartFlag(false);
            connectDevice.setEndFlag(false);
        }
        // Drivers merge by car id. A known car gets the new name (if non-empty), the join flag and
        // matching set, keeping its laps; an unknown car is added as a fresh copy. Entries with
        // car id 0 or below are skipped.
        if (matchedDrivers != null) {
            if (connectDevice.getCurHistory().getMatchedDrivers() == null) {
                connectDevice.getCurHistory().setMatchedDrivers(new ArrayList<>());
            }
            for (RTDriver driver : matchedDrivers) {
                if (driver == null || driver.getBindCarId() <= 0) continue;
                boolean alreadyExists = false;
                for (RTDriver existing : connectDevice.getCurHistory().getMatchedDrivers()) {
                    if (existing.getBindCarId() == driver.getBindCarId()) {
                        if (driver.getDriverName() != null && !driver.getDriverName().isEmpty()) {
                            existing.setDriverName(driver.getDriverName());
                        }
                        existing.setMySelfJoin(driver.isMySelfJoin());
                        existing.setMatching(true);
                        alreadyExists = true;
                        break;
                    }
                }
                if (!alreadyExists) {
                    RTDriver newDriver = createDriverCopy(driver);
                    connectDevice.getCurHistory().getMatchedDrivers().add(newDriver);
                }
            }
        }
        Log.d(TAG, "startShareMatchAndInitialHistory: historyUniqueId=" + historyUniqueId);
    }

    /**
     * Afterwards the current device, its detection data and its realtime data are all non-null.
     */
    public void ensureConnectDeviceForParticipant() {
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null) {
            connectDevice = new Device();
            repository.setCurDevice(connectDevice);
        }
        if (connectDevice.getDetectiveInfraData() == null) {
            connectDevice.setDetectiveInfraData(new RTDetectiveInfraData());
        }
        if (connectDevice.getRealtimeData() == null) {
            connectDevice.setRealtimeData(new RTRealtimeData());
        }
    }

    /**
     * Laps start at -1 and match status at 1. lastBestDuration is Long.MAX_VALUE so the first real
     * lap is always smaller, and the history best is marked for recomputing.
     */
    private void resetDriverForNewRace(RTDriver driver) {
        if (driver == null) {
            return;
        }
        driver.setMatchStatus(1);
        driver.setLaps(-1);
        driver.setFirstDetectTime(0L);
        if (driver.getLapsTime() == null) {
            driver.setLapsTime(new ArrayList<>());
        } else {
            driver.getLapsTime().clear();
        }
        driver.setLastBestDuration(Long.MAX_VALUE);
        driver.markHistoryBestDurationDirty();
    }

    /**
     * The reset at the end overrides status, laps, first detect time and the lap list. What
     * actually carries over is car id, name, join flag, final laps, last trigger time and
     * matching.
     */
    private RTDriver createDriverCopy(RTDriver src) {
        RTDriver d = new RTDriver();
        d.setBindCarId(src.getBindCarId());
        d.setDriverName(src.getDriverName());
        d.setMatching(true);
        d.setMySelfJoin(src.isMySelfJoin());
        d.setMatchStatus(src.getMatchStatus());
        d.setLaps(src.getLaps());
        d.setFinalLaps(src.getFinalLaps());
        d.setFirstDetectTime(src.getFirstDetectTime());
        d.setLastTriggerAbsoluteTime(src.getLastTriggerAbsoluteTime());
        d.setLapsTime(new ArrayList<>());
        d.setLastBestDuration(Long.MAX_VALUE);
        resetDriverForNewRace(d);
        return d;
    }

    /**
     * Replaces the first history driver with the same car id; a car not in the history is not
     * added. driverData must be non-null.
     */
    public void updateHistoryDriver(RTDriver driverData) {
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null || connectDevice.getCurHistory() == null) return;
        List<RTDriver> matchedDrivers = connectDevice.getCurHistory().getMatchedDrivers();
        if (matchedDrivers == null) return;
        for (int i = 0; i < matchedDrivers.size(); i++) {
            if (matchedDrivers.get(i).getBindCarId() == driverData.getBindCarId()) {
                matchedDrivers.set(i, driverData);
                break;
            }
        }
    }

    /**
     * 若该场次唯一ID对应的历史已保存到本地，则发送通知打开其详情。
     */
    public void openRacedHistoryDetailForHistoryUniqueIdIfSaved(String historyUniqueId) {
        // Sends the open-detail notification only when a history with this unique id is already
        // stored.
        if (historyUniqueId == null || historyUniqueId.isEmpty()) return;
        RTHistoryData saved = getHistoryByUniqueId(historyUniqueId);
        if (saved == null) return;
        NotifyUtil.getInstance().send(Notify.OPEN_HISTORY_DETAIL, saved);
        Log.d(TAG, "openRacedHistoryDetailForHistoryUniqueIdIfSaved: " + historyUniqueId);
    }

    public long fetchCurrentTimeStamp() {
        // Integer division drops the milliseconds, so every history time is in whole seconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 根据总比赛秒数计算向上取整的分钟数，最少1分钟。
     * 例如 300s→5分钟, 305s→6分钟, 0s→1分钟, 30s→1分钟
     */
    public int minutesFromSeconds(int seconds) {
        return Math.max(1, (seconds + 59) / 60);
    }

    /**
     * Input is in 10 ms ticks. Example: 4567 gives 45.67 seconds, shown as "45.67".
     */
    public String formatTimeFrom10ms(long time) {
        double ti = time / 100.0;
        String tiStr;
        if (ti < 60) {
            tiStr = String.format("%.2f", ti);
        } else if (ti < 3600) {
            // Example: 12345 gives 123.45 seconds, so 2 minutes and 3.45 left, shown as
            // "02:03.45". The %05.2f pads the seconds to "03.45". String.format uses the default
            // locale, so the decimal mark can be a comma.
            long mul = (long) (ti / 60.0);
            double rem = ti - 60 * mul;
            tiStr = String.format("%02d:%05.2f", mul, rem);
        } else {
            // Example: 372000 gives 3720.00 seconds, so 1 hour, 2 minutes and 0 left, shown as
            // "01:02:00.00".
            long hou = (long) (ti / 3600.0);
            long mul = (long) ((ti % 3600) / 60.0);
            double rem = ti - 3600 * hou - 60 * mul;
            tiStr = String.format("%02d:%02d:%05.2f", hou, mul, rem);
        }
        return tiStr;
    }

    /**
     * Same split as formatTimeFrom10ms, with word keys between the parts. Because
     * getLocalizedString returns its key, 12345 becomes "2 voice_minutes 3.45".
     */
    public String voiceFormatTimeFrom10ms(long time) {
        double ti = time / 100.0;
        String tiStr;
        if (ti < 60) {
            tiStr = String.format("%.2f", ti);
        } else if (ti < 3600) {
            long mul = (long) (ti / 60.0);
            double rem = ti - 60 * mul;
            tiStr = String.format("%d %s %.2f", mul, getLocalizedString("voice_minutes"), rem);
        } else {
            long hou = (long) (ti / 3600.0);
            long mul = (long) ((ti % 3600) / 60.0);
            double rem = ti - 3600 * hou - 60 * mul;
            tiStr = String.format("%d %s %d %s %.2f", hou, getLocalizedString("hour"), mul, getLocalizedString("voice_minutes"), rem);
        }
        return tiStr;
    }

    /**
     * Negative input is clamped to zero. Example: 3725 gives "01:02:05", while 125 gives "02:05",
     * since under an hour the minutes equal seconds / 60.
     */
    public String formattedTimeFromSeconds(long seconds) {
        if (seconds < 0) seconds = 0;
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        String tiStr;
        if (hour > 0) {
            tiStr = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            tiStr = String.format("%02d:%02d", seconds / 60, second);
        }
        return tiStr;
    }

    /**
     * Timestamps are in seconds and are multiplied by 1000 for Date; the output uses the default
     * locale and time zone.
     */
    public String formattedMonthAndDayFromTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        return sdf.format(new Date(timestamp * 1000));
    }

    public String formattedYearAndMonthAndDayFromTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return sdf.format(new Date(timestamp * 1000));
    }

    public String formattedYearAndMonthAndDayAndHoursAndMinutesFromTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        return sdf.format(new Date(timestamp * 1000));
    }

    /**
     * Null for fewer than two values, or when every adjacent pair holds a zero. Example: [30, 0,
     * 25, 20] skips both pairs with 0 and returns 45.
     */
    public Long minSumOfTwoContinuousNumbers(List<Long> array) {
        if (array == null || array.size() < 2) return null;
        long minSum = Long.MAX_VALUE;
        for (int i = 0; i <= array.size() - 2; ++i) {
            long e0 = array.get(i);
            long e1 = array.get(i + 1);
            if (e0 != 0 && e1 != 0) {
                long sum = e0 + e1;
                if (sum < minSum) minSum = sum;
            }
        }
        return (minSum == Long.MAX_VALUE) ? null : minSum;
    }

    /**
     * Same rule over three adjacent values. Example: [10, 20, 30, 5] gives sums 60 and 55, so 55.
     */
    public Long minSumOfThreeContinuousNumbers(List<Long> array) {
        if (array == null || array.size() < 3) return null;
        long minSum = Long.MAX_VALUE;
        for (int i = 0; i <= array.size() - 3; ++i) {
            long e0 = array.get(i);
            long e1 = array.get(i + 1);
            long e2 = array.get(i + 2);
            if (e0 != 0 && e1 != 0 && e2 != 0) {
                long sum = e0 + e1 + e2;
                if (sum < minSum) minSum = sum;
            }
        }
        return (minSum == Long.MAX_VALUE) ? null : minSum;
    }

    /**
     * Null and non-positive values are dropped before sorting in ascending order. Example: [0, 50,
     * null, 30, 40] with n = 2 gives [30, 40]. A longer list comes back as a subList view of the
     * sorted copy.
     */
    public List<Long> getTopNDurationsFromArray(List<Long> array, int n) {
        List<Long> result = new ArrayList<>();
        if (n <= 0 || array == null || array.isEmpty()) return result;
        List<Long> sorted = new ArrayList<>();
        for (Long val : array) {
            if (val != null && val > 0) sorted.add(val);
        }
        sorted.sort(Long::compareTo);
        if (sorted.size() <= n) return sorted;
        return sorted.subList(0, n);
    }

    public int getParticipantShareMatchCountdownSeconds() {
        // Countdown in seconds from the race setup; when setup is missing, 5.
        return functionData != null ? functionData.getCountdown() : DEFAULT_COUNTDOWN_SECONDS;
    }

    public int getParticipantShareMatchStartTimeSkewSeconds() {
        // One second added to the shared start time before elapsed time is measured.
        return 1;
    }

    public long getParticipantShareMatchRawElapsedFromStartTime(long startTime) {
        // Values above 10000000000 are taken as milliseconds and divided by 1000. Example: now 20
        // seconds after the start gives 20 - 1 = 19. A start in the future gives 0.
        if (startTime <= 0) {
            return 0;
        }
        // 毫秒时间戳统一换算为秒
        long startTimeSeconds = startTime > 10000000000L ? startTime / 1000 : startTime;
        long adjustedStart = startTimeSeconds + getParticipantShareMatchStartTimeSkewSeconds();
        long nowSeconds = System.currentTimeMillis() / 1000;
        long result = Math.max(0, nowSeconds - adjustedStart);
        Log.d(TAG, "getParticipantShareMatchRawElapsedFromStartTime: startTime=" + startTime
                + ", startTimeSeconds=" + startTimeSeconds
                + ", nowSeconds=" + nowSeconds
                + ", result=" + result);

        return result;
    }
    public long getParticipantShareMatchWorkSecondsFromStartTime(long startTime) {
        // Removes the countdown from the raw elapsed time. Example: raw 19 with a 5-second
        // countdown gives 14, and any raw value up to 5 gives 0.
        long rawElapsed = getParticipantShareMatchRawElapsedFromStartTime(startTime);
        return Math.max(0, rawElapsed - getParticipantShareMatchCountdownSeconds());
    }
    public long getParticipantShareMatchTotalRaceSeconds() {
        // Only rule 0 has a fixed race length: matchDurations is minutes, so 5 gives 300 seconds.
        // Any other rule gives 0.
        if (functionData == null) return 0;
        // 仅 matchRule == 0 时有总比赛时间
        if (functionData.getMatchRule() != 0) return 0;
        return functionData.getMatchDurations() * 60L;
    }

    public long resolveRunTimeForStatusUpload() {
        // Takes the largest of three estimates: the history's total duration, the device's work
        // time, and the time worked out from the start time. Returns 0 without a current history.
        Device device = repository.getCurDevice();
        if (device == null || device.getCurHistory() == null) return 0;
        long runTime = device.getCurHistory().getTotalDurations();
        if (device.getRealtimeData() != null && device.getRealtimeData().getWorkTime() > 0) {
            runTime = Math.max(runTime, device.getRealtimeData().getWorkTime());
        }
        long startTime = getEffectiveStartTime(device);
        if (startTime > 0) {
            runTime = Math.max(runTime, getParticipantShareMatchWorkSecondsFromStartTime(startTime));
        }
        return Math.max(0, runTime);
    }

    private long getEffectiveStartTime(Device device) {
        // Tries the share start time, then the status start time, then the history start. The
        // caller must already have checked that curHistory is non-null.
        long startTime = device.getShareMatchStartTime();
        if (startTime <= 0) startTime = device.getShareMatchStatusStartTime();
        if (startTime <= 0) startTime = device.getCurHistory().getTime();
        return startTime;
    }

    public String getRaceIdForCurrentSharedMatchHistory() {
        // Null unless the current history has a unique id whose stored match event is shared; the
        // raceId comes from the event's QR code text.
        Device device = repository.getCurDevice();
        if (device == null || device.getCurHistory() == null) return null;
        String uniqueId = device.getCurHistory().getHistoryUniqueId();
        if (uniqueId == null || uniqueId.isEmpty()) return null;
        RTMatchEventData event = repository.getMatchEventByUniqueId(uniqueId);
        if (event == null || !event.isShare()) return null;
        return RTMatchEventData.getRaceIdFromQrCodeStr(event.getQrCodeStr());
    }

    public void uploadSharedMatchStatus(int status, RTMatchEventData meData, RTRaceRequest.RaceCallback<Void> callback) {
        // Errors go through the callback with code 400 and no request is sent. Only status 2 sends
        // a run time; any other status sends 0.
        if (meData == null || !meData.isShare()) {
            if (callback != null) callback.onFailure(400, "赛事不是分享赛事");
            return;
        }
        String raceId = RTMatchEventData.getRaceIdFromQrCodeStr(meData.getQrCodeStr());
        if (raceId == null || raceId.isEmpty()) {
            if (callback != null) callback.onFailure(400, "raceId 为空");
            return;
        }
        long meCreateTime = meData.getMeCreateTime();
        long runTime = 0;
        if (status == 2) {
            runTime = resolveRunTimeForStatusUpload();
        }
        SetStatusRequestBean bean = new SetStatusRequestBean(
                raceId,
                "01",
                status,
                meCreateTime,
                runTime
        );
        repository.setMatchStatus(bean, callback);
    }

    public void resetMatchEndStatusUploadDedupe() {
        // Also resets the saved-session time, so starting a race through
        // startMatchAndInitialHistory clears both.
        lastUploadedMatchEndHistoryId = null;
        resetRaceHistorySaveState();
        Log.d(TAG, "resetMatchEndStatusUploadDedupe: 已重置");
    }

    public String getSharedDeviceMacForParticipant() {
        // Read from storage again while the cached value is null or empty, so a value set
        // elsewhere is picked up.
        if (sharedDeviceMacForParticipant == null || sharedDeviceMacForParticipant.isEmpty()) {
            sharedDeviceMacForParticipant = SPUtils.getInstance()
                    .getString(SP_KEY_SHARED_DEVICE_MAC_FOR_PARTICIPANT, "");
        }
        return sharedDeviceMacForParticipant;
    }

    public void setSharedDeviceMacForParticipant(String mac) {
        sharedDeviceMacForParticipant = mac;
        SPUtils spUtils = SPUtils.getInstance();
        // Null or empty clears the stored key instead of storing an empty string.
        if (mac == null || mac.isEmpty()) {
            spUtils.remove(SP_KEY_SHARED_DEVICE_MAC_FOR_PARTICIPANT);
        } else {
            spUtils.put(SP_KEY_SHARED_DEVICE_MAC_FOR_PARTICIPANT, mac);
        }
        Log.d(TAG, "setSharedDeviceMacForParticipant: " + mac);
    }

    public void clearSharedDeviceMacForParticipant() {
        sharedDeviceMacForParticipant = null;
        SPUtils.getInstance().remove(SP_KEY_SHARED_DEVICE_MAC_FOR_PARTICIPANT);
        Log.d(TAG, "clearSharedDeviceMacForParticipant");
    }

    private String deviceUUID = null;

    public String getDeviceUUID() {
        // Built once and persisted, so it stays the same across restarts until resetDeviceUUID
        // clears it.
        if (deviceUUID == null || deviceUUID.isEmpty()) {
            SPUtils sp = SPUtils.getInstance();
            deviceUUID = sp.getString(SP_KEY_DEVICE_UUID, "");
            if (deviceUUID == null || deviceUUID.isEmpty()) {

                deviceUUID = generateUniqueDeviceId();
                sp.put(SP_KEY_DEVICE_UUID, deviceUUID);
                Log.d(TAG, "getDeviceUUID: 生成新设备UUID = " + deviceUUID);
            }
        }
        return deviceUUID;
    }

    /**
     * 生成基于 Android ID 的唯一设备标识
     */
    private String generateUniqueDeviceId() {
        // Uses ANDROID_ID unless it is null, empty or equal to the one value excluded below.
        // Otherwise, or on any error, a random UUID is returned, which differs per call, so only
        // the value stored by getDeviceUUID keeps it stable.
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (androidId != null && !androidId.isEmpty() && !androidId.equals("9774d56d682e549c")) {
                return androidId;
            }
        } catch (Exception e) {
            Log.e(TAG, "generateUniqueDeviceId: 获取 Android ID 失败", e);
        }
        return UUID.randomUUID().toString();
    }

    public void resetDeviceUUID() {
        // The next getDeviceUUID makes a new id, after which isCurrentUserCreator returns false
        // for events recorded under the old one.
        deviceUUID = null;
        SPUtils.getInstance().remove(SP_KEY_DEVICE_UUID);
        Log.d(TAG, "resetDeviceUUID: 设备UUID已重置");
    }

    public boolean isCurrentUserCreator(String meCreator) {
        // A null or empty creator is never the current user; otherwise the stored device id must
        // match exactly.
        if (meCreator == null || meCreator.isEmpty()) {
            return false;
        }
        String currentDeviceId = getDeviceUUID();
        return meCreator.equals(currentDeviceId);
    }

    public static String truncatedRaceName(String name) {
        // Counts UTF-16 units. Example: a 25-character name keeps its first 20 characters; null or
        // empty gives "".
        if (name == null || name.isEmpty()) return "";
        if (name.length() <= RACE_NAME_MAX_LENGTH) return name;
        return name.substring(0, RACE_NAME_MAX_LENGTH);
    }

    public static String[] getMatchTypeStrArr() {
        return MATCH_TYPE_STR_ARR.clone();
    }

    public double meterToMile(int meter) {
        // 1609.344 metres per international mile, so 1609 metres gives about 0.9998.
        return meter / 1609.344;
    }

    public boolean isMatchEventExists(RTMatchEventData event) {
        return repository.isMatchEventExists(event);
    }

    public RTHistoryData getHistoryByUniqueId(String historyUniqueId) {
        if (historyUniqueId == null || historyUniqueId.isEmpty()) {
            return null;
        }
        return repository.getHistoryByUniqueId(historyUniqueId);
    }

    public String generateMeUniqueId() {
        return repository.generateMeUniqueId();
    }

    public void notifyLapRecordUpdate() {
        NotifyUtil.getInstance()
                .send(Notify.LAP_RECORD_UPDATE);
    }

    public void playGoVoice() {
        if (speechManager != null) {
            speechManager.playGoVoice();
        }
    }

    public void release() {
        Log.d(TAG, "release: 释放资源");
        if (speechManager != null) speechManager.destroy();
    }

    public boolean isDebug() {
        // Debug means the version name contains an upper-case "B"; getUpgradeTestParam turns this
        // into 1 or 0.
        String appVersion = AppUtil.getAppVersionName(Utils.getContext());
        return appVersion != null && appVersion.contains("B");
    }

    public int getUpgradeTestParam() {
        return isDebug() ? 1 : 0;
    }

    public void playShadowRunHint() {
        Log.e("影子模式声音", "playShadowRunHint  00");
        Device connectDevice = repository.getCurDevice();
        if (connectDevice == null || connectDevice.getCurHistory() == null) return;
        Log.e("影子模式声音", "playShadowRunHint  11");
        // History times are seconds since the epoch, so a real start passes; zero or a tiny
        // placeholder time stops here.
        if (connectDevice.getCurHistory().getTime() <= 1000L) return;
        Log.e("影子模式声音", "playShadowRunHint  22");
        // 非参赛观看模式下，仅在设备运行中才提示
        if (!isShareMatchParticipantViewerMode()) {
            RTRealtimeData realtimeData = connectDevice.getRealtimeData();
            if (realtimeData == null || realtimeData.getDevStatus() != 1 || realtimeData.getWorkTime() <= 0) {
                return;
            }
        }
        Log.e("影子模式声音", "playShadowRunHint  33");
        RTAppSettingData setting = getSettingData();
        // Lap beeps must be on in settings, and in the background sounds-when-locked must be on
        // too.
        if (setting == null || !setting.getBeepOnLap()) return;
        Log.e("影子模式声音", "playShadowRunHint  44");
        if (RTAVSpeechManager.getInstance().isEnterBG() && !setting.getSoundsWhenLocked()) return;
        Log.e("影子模式声音", "playShadowRunHint  55");
        if (speechManager != null) {
            speechManager.playShadowRunHint();
        }
        // Vibration is checked on its own, so it happens even when speechManager is null.
        if (setting.getVibrateOnLap()) {
            vibrateLaps();
        }
    }

    // 直接返回文案键
    private String getLocalizedString(String key) {
        // Returns the key unchanged, so the spoken strings contain the raw keys.
        return key;
    }

}
