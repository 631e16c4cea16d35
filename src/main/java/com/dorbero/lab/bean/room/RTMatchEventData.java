/*
 * Holds one match event's stored fields, and keeps its two complex parts, the event settings and
 * the driver list, both as live objects and as Gson JSON strings. The live objects are rebuilt
 * lazily from the strings on first read, and their setters serialize again at once, so the strings
 * follow the last setter call. Static helpers read the share QR code JSON for raceId and device
 * MAC, choose a MAC for cloud calls and socket subscription, merge a server match detail into an
 * event, and look up events through the repository reached from RTAppManager. Status moves only
 * upward from 0 through 1 to 2 when it is merged through the monotonic helpers.
 */
package com.dorbero.lab.bean.room;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.manager.RTAppManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 比赛事件数据
 * 复杂字段（比赛信息、车手列表）以 JSON 字符串形式存储。
 */
public class RTMatchEventData implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * One static Gson instance does all serialization here; being static, it is never part of an
     * instance's serialized state.
     */
    private static final Gson sGson = new Gson();

    /**
     * Has no SerializedName annotation, but Gson still reads and writes it under its field name,
     * as it does every non-static, non-transient field, the two live object fields below included.
     */
    private long id;

    @SerializedName(value = "raceId")
    private String raceId = "";

    @SerializedName(value = "meUniqueId")
    private String meUniqueId = "";

    @SerializedName(value = "meCreateTime")
    private long meCreateTime = 0;

    @SerializedName(value = "meStatus")
    private int meStatus = 0;

    @SerializedName(value = "qrCodeStr")
    private String qrCodeStr = "";

    @SerializedName(value = "isShare")
    private boolean isShare = false;

    @SerializedName(value = "isJoinedFromShare")
    private boolean isJoinedFromShare = false;

    @SerializedName(value = "sharedDeviceMac")
    private String sharedDeviceMac = "";

    @SerializedName(value = "matchEventInfoJson")
    private String matchEventInfoJson = "";

    @SerializedName(value = "matchedDriversJson")
    private String matchedDriversJson = "";

    /**
     * Live settings object. Null means it has not been built yet, and getMatchEventInfo then fills
     * it from matchEventInfoJson.
     */
    private RTAppFunctionData matchEventInfo; // 比赛事件详细信息

    /**
     * Live driver list. Null means it has not been built yet; when it is not null it may hold
     * changes that matchedDriversJson does not contain.
     */
    private List<RTDriver> matchedDrivers; // 匹配到的车手列表

    public RTMatchEventData() {
        // Integer division drops the milliseconds, so a clock reading of 12345678 ms gives 12345.
        this.meCreateTime = System.currentTimeMillis() / 1000; // 秒级时间戳
        this.meStatus = 0; //(0: 未开始, 1: 进行中, 2: 已完成)
    }

    // 复制构造函数
    public RTMatchEventData(RTMatchEventData other) {
        // With a null source this constructor does not run the no-arg constructor's clock read, so
        // meCreateTime stays 0 and every string stays at its empty default.
        if (other == null) return;

        this.id = other.id;
        this.raceId = other.raceId;
        this.meUniqueId = other.meUniqueId;
        this.meCreateTime = other.meCreateTime;
        this.meStatus = other.meStatus;
        this.qrCodeStr = other.qrCodeStr;
        this.isShare = other.isShare;
        this.isJoinedFromShare = other.isJoinedFromShare;
        this.sharedDeviceMac = other.sharedDeviceMac;
        this.matchEventInfoJson = other.matchEventInfoJson;
        this.matchedDriversJson = other.matchedDriversJson;

        // 复制对象
        if (other.matchEventInfo != null) {
            // The settings and each driver are copied through the RTAppFunctionData and RTDriver
            // copy constructors instead of sharing references, so changes to the copy do not reach
            // the source object's live parts.
            this.matchEventInfo = new RTAppFunctionData(other.matchEventInfo);
        }
        if (other.matchedDrivers != null) {
            this.matchedDrivers = new ArrayList<>();
            for (RTDriver driver : other.matchedDrivers) {
                this.matchedDrivers.add(new RTDriver(driver));
            }
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        // Null becomes the empty string, which is the "absent" value that the isEmpty checks
        // across this class test for. The other string setters follow the same rule.
        this.raceId = raceId != null ? raceId : "";
    }

    public String getMeUniqueId() {
        return meUniqueId;
    }

    public void setMeUniqueId(String meUniqueId) {
        this.meUniqueId = meUniqueId != null ? meUniqueId : "";
    }

    public long getMeCreateTime() {
        return meCreateTime;
    }

    public void setMeCreateTime(long meCreateTime) {
        this.meCreateTime = meCreateTime;
    }

    public int getMeStatus() {
        return meStatus;
    }

    public void setMeStatus(int meStatus) {
        this.meStatus = meStatus;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr != null ? qrCodeStr : "";
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public boolean isJoinedFromShare() {
        return isJoinedFromShare;
    }

    public void setJoinedFromShare(boolean joinedFromShare) {
        isJoinedFromShare = joinedFromShare;
    }

    public String getSharedDeviceMac() {
        return sharedDeviceMac;
    }

    public void setSharedDeviceMac(String sharedDeviceMac) {
        this.sharedDeviceMac = sharedDeviceMac != null ? sharedDeviceMac : "";
    }

    public String getMatchEventInfoJson() {
        return matchEventInfoJson;
    }

    public void setMatchEventInfoJson(String matchEventInfoJson) {
        this.matchEventInfoJson = matchEventInfoJson != null ? matchEventInfoJson : "";
    }

    public String getMatchedDriversJson() {
        return matchedDriversJson;
    }

    public void setMatchedDriversJson(String matchedDriversJson) {
        this.matchedDriversJson = matchedDriversJson != null ? matchedDriversJson : "";
    }

    /**
     * Never returns null, and the object it returns is the live one. Changes made to it reach
     * matchEventInfoJson only when setMatchEventInfo is called, as applyServerMatchDetail does.
     */
    public RTAppFunctionData getMatchEventInfo() {
        // 如果对象为空但 JSON 不为空，尝试重新构建
        if (matchEventInfo == null) {
            rebuildMatchEventInfoFromStoredJson();
        }
        // Second guard for when Gson parses the stored text to null, for example the JSON literal
        // null, which leaves the field null after the rebuild.
        if (matchEventInfo == null) {
            matchEventInfo = new RTAppFunctionData();
        }
        return matchEventInfo;
    }

    public void setMatchEventInfo(RTAppFunctionData matchEventInfo) {
        // Sets the object and its JSON together so the two stay in step; passing null clears both.
        this.matchEventInfo = matchEventInfo;
        if (matchEventInfo != null) {
            this.matchEventInfoJson = sGson.toJson(matchEventInfo);
        } else {
            this.matchEventInfoJson = "";
        }
    }

    /**
     * Never returns null, and returns the live list itself. Adding to or removing from it directly
     * does not touch matchedDriversJson until setMatchedDrivers is called.
     */
    public List<RTDriver> getMatchedDrivers() {
        // 如果对象为空但 JSON 不为空，尝试重新构建
        if (matchedDrivers == null) {
            rebuildMatchedDriversFromStoredJson();
        }
        if (matchedDrivers == null) {
            matchedDrivers = new ArrayList<>();
        }
        return matchedDrivers;
    }

    public void setMatchedDrivers(List<RTDriver> matchedDrivers) {
        // The list reference is kept as passed in and is not copied, so later changes made by the
        // caller show in the live list but not in the JSON.
        this.matchedDrivers = matchedDrivers;
        if (matchedDrivers != null) {
            this.matchedDriversJson = sGson.toJson(matchedDrivers);
        } else {
            this.matchedDriversJson = "";
        }
    }

    /**
     * 从 matchEventInfoJson 重新构建 matchEventInfo 对象
     */
    public void rebuildMatchEventInfoFromStoredJson() {
        // When JSON is present, it replaces the live object even if one already exists, so any
        // unsaved in-memory edits are discarded. A parse failure yields a default object rather
        // than null. With empty JSON, an existing object is left as it is.
        if (matchEventInfoJson != null && !matchEventInfoJson.isEmpty()) {
            try {
                matchEventInfo = sGson.fromJson(matchEventInfoJson, RTAppFunctionData.class);
            } catch (Exception e) {
                // JSON 解析失败，创建默认对象
                matchEventInfo = new RTAppFunctionData();
            }
        } else if (matchEventInfo == null) {
            matchEventInfo = new RTAppFunctionData();
        }
    }

    /**
     * 从 matchedDriversJson 重新构建 matchedDrivers 列表
     */
    public void rebuildMatchedDriversFromStoredJson() {
        if (matchedDriversJson != null && !matchedDriversJson.isEmpty()) {
            try {
                // The TypeToken keeps the generic element type, which type erasure would otherwise
                // lose. Without it Gson would build generic maps instead of RTDriver objects.
                java.lang.reflect.Type listType = new TypeToken<ArrayList<RTDriver>>(){}.getType();
                matchedDrivers = sGson.fromJson(matchedDriversJson, listType);
            } catch (Exception e) {
                // JSON 解析失败，创建空列表
                matchedDrivers = new ArrayList<>();
            }
        } else if (matchedDrivers == null) {
            matchedDrivers = new ArrayList<>();
        }
    }

    /**
     * 车手管理功能
     */

    /**
     * 添加车手到比赛事件
     */
    public void addDriver(RTDriver driver) {
        // Entries are not checked for a repeated car id, so the same car can appear twice, and
        // findDriverByCarId then returns the first of them.
        if (driver == null) return;
        
        // 确保列表存在
        List<RTDriver> drivers = getMatchedDrivers();
        // drivers is the same object as the matchedDrivers field, so passing the field to
        // setMatchedDrivers on the next step serializes the new entry into the JSON.
        drivers.add(driver);
        
        // 更新 JSON 字段
        setMatchedDrivers(matchedDrivers);
    }

    /**
     * 从比赛事件中移除车手（按绑定车ID匹配）
     */
    public void removeDriver(RTDriver driver) {
        // Matches on bind car id, not on object identity, so a different RTDriver instance with
        // the same car id removes the stored entry.
        if (driver == null) return;
        
        List<RTDriver> drivers = getMatchedDrivers();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Removes every entry with that car id, so all repeated entries for one car go at
            // once.
            drivers.removeIf(d -> d.getBindCarId() == driver.getBindCarId());
        }
        
        // 更新 JSON 字段
        setMatchedDrivers(matchedDrivers);
    }

    /**
     * 根据车ID查找车手
     */
    public RTDriver findDriverByCarId(int carId) {
        // Linear scan of the live list, which may parse the JSON on first use. Returns the first
        // match itself, not a copy, or null when no entry has that id.
        List<RTDriver> drivers = getMatchedDrivers();
        for (RTDriver driver : drivers) {
            if (driver.getBindCarId() == carId) {
                return driver;
            }
        }
        return null;
    }

    /**
     * 获取比赛事件中的车手数量
     */
    public int getDriverCount() {
        return getMatchedDrivers().size();
    }

    /**
     * 检查比赛事件是否有车手
     */
    public boolean hasDrivers() {
        // Like getDriverCount, it may trigger the lazy JSON parse.
        return !getMatchedDrivers().isEmpty();
    }

    /**
     * 比赛状态管理
     */

    /**
     * 重置比赛事件状态（用于开始新比赛），并重置各车手的比赛状态
     */
    public void resetForNewRace() {
        // Assigns the status directly instead of going through the monotonic merge, so an event
        // that is already done (2) goes back to 1.
        this.meStatus = 1; // 进行中

        List<RTDriver> drivers = getMatchedDrivers();
        // Resets the live driver objects only. Afterwards getAllStoredEventDrivers, which parses
        // the JSON, still returns each driver's state from before the reset, while
        // getMatchedDrivers returns the reset objects.
        for (RTDriver driver : drivers) {
            driver.resetForNewRace();
        }
        // 不调用 setMatchedDrivers()，JSON 字段保持不变
    }

    /**
     * 完成比赛（设置为已完成状态）
     */
    public void finishRace() {
        // Direct assignment; unlike applyMeStatusMonotonic, it does not compare with the current
        // value.
        this.meStatus = 2; // 已完成
    }

    /**
     * 检查比赛是否在进行中
     */
    public boolean isMatching() {
        return this.meStatus == 1;
    }

    /**
     * 检查比赛是否未开始
     */
    public boolean isNotBegin() {
        return this.meStatus == 0;
    }

    /**
     * 检查比赛是否已完成
     */
    public boolean isDone() {
        return this.meStatus == 2;
    }

    /**
     * 检查当前用户是否为主机（创建分享比赛的设备）
     */
    public boolean isHost() {
        // Both this and isParticipant are false when isShare is false, so an event that is not
        // shared counts as neither host nor participant.
        return this.isShare && !this.isJoinedFromShare;
    }

    /**
     * 检查当前用户是否为参与者（通过扫码加入）
     */
    public boolean isParticipant() {
        return this.isShare && this.isJoinedFromShare;
    }

    /**
     * 关联数据查询功能
     */

    /**
     * 查询关联的 History 数据
     */
    public RTHistoryData findAssociatedHistory() {
        // The history is looked up by meUniqueId, so an event and its history share the same
        // unique id string; an empty id returns null without calling the manager.
        if (meUniqueId == null || meUniqueId.isEmpty()) {
            return null;
        }
        return RTAppManager.getInstance().getHistoryByUniqueId(meUniqueId);
    }

    /**
     * 查询关联的 ShadowRunRecord 数据
     */
    public List<RTShadowRunRecord> findAssociatedShadowRunRecords() {
        if (meUniqueId == null || meUniqueId.isEmpty()) {
            return new ArrayList<>();
        }
        // Passes meUniqueId where the repository expects a history id, which relies on the same
        // shared-id link. Empty ids give a new empty list, so callers never get null from this
        // branch.
        return RTAppManager.getInstance().getRepository().getShadowRunRecordsByHistoryId(meUniqueId);
    }

    /**
     * 同步 History 数据到 RTMatchEventData（比赛结束时）
     */
    public void syncFromHistory(RTHistoryData history) {
        // A null history leaves the event unchanged, status included.
        if (history == null) return;

        // 更新状态
        this.meStatus = 2; // 已完成

        // 同步更新匹配的车手信息
        List<RTDriver> syncedDrivers = history.getMatchedDrivers();
        // Takes whatever list and JSON the history returns, with no copy made here, so the event
        // and the history may then share one list object.
        this.matchedDrivers = syncedDrivers;
        this.matchedDriversJson = history.getMatchedDriversJson();
    }

    /**
     * 检查是否有任何关联数据
     */
    public boolean hasAssociatedData() {
        // The history lookup runs first, so the shadow record query is skipped whenever a history
        // exists.
        RTHistoryData associatedHistory = findAssociatedHistory();
        if (associatedHistory != null) {
            return true;
        }

        List<RTShadowRunRecord> shadowRecords = findAssociatedShadowRunRecords();
        return shadowRecords != null && !shadowRecords.isEmpty();
    }

    private static String sLastUploadedMatchEndHistoryId = null;

    public static Map<String, String> buildQrCodeInfoDict(String raceId, String qrCodeStr, RTMatchEventData matchEventData) {
        // Writes the keys raceId and deviceMac, which getRaceIdFromQrCodeStr and
        // getDeviceMacFromQrCodeStr read back. deviceMac is never null because
        // resolveDeviceMacForCloud falls back to the empty string, but computing it also runs the
        // device cache refresh with its possible write.
        Map<String, String> qrCodeInfo = new HashMap<>();
        qrCodeInfo.put("raceId", raceId != null ? raceId : "");
        qrCodeInfo.put("deviceMac", resolveDeviceMacForCloud(qrCodeStr, matchEventData));
        qrCodeInfo.put("type", "share");
        return qrCodeInfo;
    }

    public static String getRaceIdFromQrCodeStr(String qrCodeStr) {
        android.util.Log.d("getRaceIdFromQrCodeStr", "getRaceIdFromQrCodeStr: qrCodeStr=" + qrCodeStr);
        if (qrCodeStr == null || qrCodeStr.isEmpty()) {
            android.util.Log.e("getRaceIdFromQrCodeStr", "qrCodeStr is null or empty");
            return null;
        }
        try {
            java.lang.reflect.Type mapType = new TypeToken<Map<String, String>>(){}.getType();
            // The QR string must be a JSON object of string values. Text that is not valid JSON
            // throws, which is caught and gives null.
            Map<String, String> map = sGson.fromJson(qrCodeStr, mapType);
            android.util.Log.d("getRaceIdFromQrCodeStr", "解析后的 map: " + map);
            if (map != null) {
                // The raceId key wins over race_id. For example, {"raceId":"42","race_id":"7"}
                // yields "42". A key that is present but holds null returns null and does not fall
                // through to the other key.
                if (map.containsKey("raceId")) {
                    String raceId = map.get("raceId");
                    android.util.Log.d("getRaceIdFromQrCodeStr", "从 raceId 键获取: " + raceId);
                    return raceId;
                }
                if (map.containsKey("race_id")) {
                    String raceId = map.get("race_id");
                    android.util.Log.d("getRaceIdFromQrCodeStr", "从 race_id 键获取: " + raceId);
                    return raceId;
                }
            }
            android.util.Log.e("getRaceIdFromQrCodeStr", "map is null or no raceId found");
        } catch (Exception e) {
            android.util.Log.e("getRaceIdFromQrCodeStr", "解析失败: " + e.getMessage());
        }
        return null;
    }

    public static String getDeviceMacFromQrCodeStr(String qrCodeStr) {
        // Same parsing as getRaceIdFromQrCodeStr, with deviceMac checked before device_mac, but
        // failures are silent and give null.
        if (qrCodeStr == null || qrCodeStr.isEmpty()) return null;
        try {
            java.lang.reflect.Type mapType = new TypeToken<Map<String, String>>(){}.getType();
            Map<String, String> map = sGson.fromJson(qrCodeStr, mapType);
            if (map != null) {
                if (map.containsKey("deviceMac")) return map.get("deviceMac");
                if (map.containsKey("device_mac")) return map.get("device_mac");
            }
        } catch (Exception e) { /* ignore */ }
        return null;
    }

    /** 规范化 MAC：转为大写，去除 : - 分隔符 */
    public static String normalizedMacString(String mac) {
        if (mac == null || mac.isEmpty()) return "";
        // Locale.US keeps the upper-casing free of locale-specific letter rules. For example,
        // "aa:bb-cc" becomes "AABBCC". Null or empty input gives the empty string, never null.
        return mac.toUpperCase(java.util.Locale.US).replace(":", "").replace("-", "");
    }

    public static String getEffectiveDeviceMacForMatchEvent(RTMatchEventData meData) {
        if (meData == null) return null;
        // An explicitly stored sharedDeviceMac takes precedence over the MAC written in the
        // event's own QR code. When neither is present the result is null.
        if (meData.getSharedDeviceMac() != null && !meData.getSharedDeviceMac().isEmpty()) {
            return meData.getSharedDeviceMac();
        }
        return getDeviceMacFromQrCodeStr(meData.getQrCodeStr());
    }

    /**
     * 解析 Socket 订阅使用的 userId（规范化后的设备 MAC）
     * participantTakeMode 为 true 时取比赛事件自身的 MAC，否则取云端使用的 MAC；
     * 两者为空时回退到 curDeviceMacFallback
     */
    public static String resolveSocketSubscribeUserId(RTMatchEventData meData, boolean participantTakeMode, String curDeviceMacFallback) {
        if (meData == null) return null;
        // The participant path reads only the event's stored MAC. The other path prefers the
        // current device's MAC and may write the device cache as a side effect.
        String eventMac = participantTakeMode
                ? getEffectiveDeviceMacForMatchEvent(meData)
                : resolveDeviceMacForCloud(meData.getQrCodeStr(), meData);
        // An empty event MAC also falls back to the caller's MAC. For example, eventMac "" with
        // fallback "aa:bb" gives "AABB".
        String mac = (eventMac != null && !eventMac.isEmpty()) ? eventMac : curDeviceMacFallback;
        if (mac == null || mac.isEmpty()) return null;
        return normalizedMacString(mac);
    }

    public String getEffectiveDeviceMac() {
        // Instance form of getEffectiveDeviceMacForMatchEvent, with the same order:
        // sharedDeviceMac first, then the QR code.
        if (sharedDeviceMac != null && !sharedDeviceMac.isEmpty()) {
            return sharedDeviceMac;
        }
        return getDeviceMacFromQrCodeStr(qrCodeStr);
    }

    public boolean isSameDevice(String deviceMac) {
        String eventMac = getEffectiveDeviceMac();
        // Returns false whenever the event has no MAC, even if the argument is empty too.
        // Otherwise both sides are normalized, so "AA:BB" matches "aa-bb".
        if (eventMac == null || eventMac.isEmpty()) return false;
        return normalizedMacString(eventMac).equals(normalizedMacString(deviceMac));
    }

    /**
     * 根据 UUID 查找对应的 MAC 地址
     *
     * @param uuid 设备的 UUID
     * @return 当前设备已有的 MAC 地址，如果找不到则返回 null
     */
    public static String getMacFromBluetoothListForUuid(String uuid) {
        if (uuid == null || uuid.isEmpty()) return null;

        // 当前连接的设备已有 MAC 地址时直接返回
        Device curDevice = RTAppManager.getInstance().getRepository().getCurDevice();
        // The uuid argument is only checked for being present; the value returned comes from the
        // current device's macAdd.
        if (curDevice != null && curDevice.getMacAdd() != null && !curDevice.getMacAdd().isEmpty()) {
            return curDevice.getMacAdd();
        }

        return null;
    }

    /**
     * 刷新当前连接设备的 MAC 地址并持久化缓存
     * 缓存中没有 MAC 地址时尝试通过 UUID 解析，解析成功后更新内存；
     * 失败则不影响原有 MAC（不擦除）。有 MAC 时持久化到本地。
     */
    public static void refreshConnectDeviceMacAndPersistCache() {
        Device curDevice = RTAppManager.getInstance().getRepository().getCurDevice();
        if (curDevice == null) return;

        // On Device, getMac is read as the uuid, while getMacAdd holds the MAC address.
        String uuid = curDevice.getMac();
        String macAdd = curDevice.getMacAdd();

        // 如果缓存中没有 MAC 地址，尝试通过 UUID 解析
        if (macAdd == null && uuid != null) {
            String resolved = getMacFromBluetoothListForUuid(uuid);
            if (resolved != null && !resolved.isEmpty()) {
                curDevice.setMacAdd(resolved);
            }
        }

        // 持久化当前设备，确保 MAC 地址不丢失
        if (curDevice.getMacAdd() != null && !curDevice.getMacAdd().isEmpty()) {
            RTAppManager.getInstance().cacheDevice(RTAppManager.CacheManagerType.WRITE);
        }
    }

    /**
     * 解析供云端分享/同步等接口使用的设备 MAC。
     * 优先级：当前设备 macAdd → QR 码中的 MAC → 比赛事件中的 MAC → 通过当前设备 UUID 解析的 MAC，均无则返回空串。
     */
    public static String resolveDeviceMacForCloud(String qrCodeStr, RTMatchEventData matchEventData) {
        // 先刷新当前连接设备的 MAC 地址缓存
        refreshConnectDeviceMacAndPersistCache();

        // Fetched again after the refresh so that any MAC the refresh set is seen here.
        Device curDevice = RTAppManager.getInstance().getRepository().getCurDevice();

        // 优先使用当前设备的 macAdd
        if (curDevice != null) {
            String macAdd = curDevice.getMacAdd();
            if (macAdd != null && !macAdd.isEmpty()) {
                return macAdd;
            }
        }

        // 回退到 QR 码或比赛事件中的 MAC
        String uuidOrMacFromMatchEvent = getDeviceMacFromQrCodeStr(qrCodeStr);
        if (uuidOrMacFromMatchEvent == null || uuidOrMacFromMatchEvent.isEmpty()) {
            if (matchEventData != null) {
                uuidOrMacFromMatchEvent = getEffectiveDeviceMacForMatchEvent(matchEventData);
            }
        }
        if (uuidOrMacFromMatchEvent != null && !uuidOrMacFromMatchEvent.isEmpty()) {
            return uuidOrMacFromMatchEvent;
        }

        // 最后尝试通过 UUID 解析 MAC
        if (curDevice != null) {
            String uuid = curDevice.getMac();
            if (uuid != null && !uuid.isEmpty()) {
                String resolved = getMacFromBluetoothListForUuid(uuid);
                if (resolved != null && !resolved.isEmpty()) {
                    return resolved;
                }
            }
        }

        // Returns the empty string rather than null, so the map entries built by
        // buildQrCodeInfoDict and getCloudDeleteRaceParams are never null.
        return "";
    }

    /**
     * 构建用于云删除比赛的参数，含 deviceMac 与 raceId。
     */
    public static Map<String, String> getCloudDeleteRaceParams(String qrCodeStr, RTMatchEventData matchEventData) {
        Map<String, String> params = new HashMap<>();
        String deviceMac = resolveDeviceMacForCloud(qrCodeStr, matchEventData);
        params.put("deviceMac", deviceMac);
        // raceId comes from the QR string argument, not from the event's raceId field, and is
        // empty when the QR does not parse.
        String raceId = getRaceIdFromQrCodeStr(qrCodeStr);
        params.put("raceId", raceId != null ? raceId : "");
        return params;
    }

    /**
     * 生成比赛事件的唯一标识 UID
     * 格式：前缀(R + 8位日期) + 序列号(4位，不足补零)
     * 序列号取当天已有 UID 中的最大序列号加 1
     */
    public static String allocateNextMeUniqueId() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // The date uses the default time zone of SimpleDateFormat, so the prefix is "R" plus eight
        // digits: nine characters in all.
        String prefix = "R" + dateFormat.format(new Date());

        long maxSeq = 0L;
        List<RTMatchEventData> allEvents = RTAppManager.getInstance().getRepository().getAllMatchEvents();
        for (RTMatchEventData event : allEvents) {
            // Scans every stored event. For example, if today's uids end in 0001 and 0007, maxSeq
            // becomes 7 and the result ends in 0008; with none, the result ends in 0001.
            maxSeq = updateMaxSeqFromUniqueId(prefix, event.getMeUniqueId(), maxSeq);
        }

        return prefix + String.format("%04d", maxSeq + 1);
    }

    /**
     * 从 UID 中提取序列号并更新最大序列号（辅助方法）
     *
     * @param prefix 当前前缀
     * @param uid 要解析的 UID
     * @param currentMaxSeq 当前最大序列号
     * @return 更新后的最大序列号
     */
    private static long updateMaxSeqFromUniqueId(String prefix, String uid, long currentMaxSeq) {
        // Only uids exactly four characters longer than the prefix and starting with it are
        // counted, so uids from other days and other formats are ignored.
        if (uid != null && uid.length() == prefix.length() + 4 && uid.startsWith(prefix)) {
            String seqStr = uid.substring(prefix.length());
            try {
                long existingSeq = Long.parseLong(seqStr);
                return Math.max(currentMaxSeq, existingSeq);
            } catch (NumberFormatException e) {
                // 忽略无效的序列号格式
            }
        }
        return currentMaxSeq;
    }

    /**
     * 从 API 返回的数值中安全提取整数值
     * 支持 Number 与 String 类型，无法解析时返回 0
     */
    private static int getIntFromServerValue(Object value) {
        if (value instanceof Number) {
            // Gson turns JSON numbers in an Object-typed map into Double, so intValue drops any
            // fraction: 1.0 gives 1. A string such as "1.0" fails parseInt and gives 0.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 从比赛详情数据字典中提取云端状态值（1=进行中, 2=已完成）
     *
     * 提取优先级：
     * 1. data["status"] (直接字段)
     * 2. data["group"]["status"] (嵌套字典)
     * 3. data["groupList"][0]["status"] (group 数组第一个元素)
     *
     * @param payload API 返回的 data 字段（已解析为 Map）
     * @return 云端状态值 1 或 2，未找到则返回 Integer.MIN_VALUE
     */
    public static int getCloudStatusFromMatchDetail(Object payload) {
        // Each source counts only when its status is 1 or 2; any other value falls through to the
        // next source. For example, {"status":0,"group":{"status":"2"}} gives 2. Integer.MIN_VALUE
        // signals that no valid status was found.
        if (!(payload instanceof Map)) return Integer.MIN_VALUE;
        Map<String, Object> data = (Map<String, Object>) payload;

        // 优先检查 data 直接 status 字段
        if (data.containsKey("status")) {
            int s = getIntFromServerValue(data.get("status"));
            if (s == 1 || s == 2) return s;
        }

        // 检查 group 嵌套字典中的 status
        Object groupObj = data.get("group");
        if (groupObj instanceof Map) {
            Map<String, Object> group = (Map<String, Object>) groupObj;
            if (group.containsKey("status")) {
                int s = getIntFromServerValue(group.get("status"));
                if (s == 1 || s == 2) return s;
            }
        }

        // 检查 groupList 数组中第一个元素的 status
        Object groupListObj = data.get("groupList");
        if (groupListObj instanceof List) {
            List<?> groupList = (List<?>) groupListObj;
            if (!groupList.isEmpty()) {
                // Only the first group element is checked; later elements are ignored even when
                // they hold a status.
                Object firstGroup = groupList.get(0);
                if (firstGroup instanceof Map) {
                    Map<String, Object> groupMap = (Map<String, Object>) firstGroup;
                    if (groupMap.containsKey("status")) {
                        int s = getIntFromServerValue(groupMap.get("status"));
                        if (s == 1 || s == 2) return s;
                    }
                }
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * 维护单调状态机：ME.status 只允许 0→1→2 单调递增，不允许倒退
     *
     * 使用 Math.max(currentStatus, incomingStatus) 保证：
     * - 0→1 合法
     * - 1→2 合法
     * - 2→1 被拒绝（保持已完成）
     *
     * @param currentStatus 当前本地状态
     * @param incomingStatus 待合并状态
     * @return 合并后的最终状态
     */
    public static int mergeMeStatusMonotonic(int currentStatus, int incomingStatus) {
        // For example, current 2 and incoming 1 gives 2, and current 0 and incoming 1 gives 1.
        // Values outside 0 to 2 are compared the same way.
        return Math.max(currentStatus, incomingStatus);
    }

    /**
     * 应用状态到比赛事件，使用单调合并策略
     *
     * @param matchEvent 要更新的比赛事件
     * @param incomingStatus 来自云端或 UI 操作的待合并状态
     */
    public static void applyMeStatusMonotonic(RTMatchEventData matchEvent, int incomingStatus) {
        if (matchEvent == null) return;
        // Reads the current status and writes it back through the setter in one step, so the
        // stored value never drops below its old value.
        int merged = mergeMeStatusMonotonic(matchEvent.getMeStatus(), incomingStatus);
        matchEvent.setMeStatus(merged);
    }

    /**
     * 从比赛详情数据中提取云端状态，单调合并到 meData
     *
     * @param dataDic API 返回的 data 字段
     * @param meData 要同步的比赛事件数据
     */
    public static void applyCloudMatchStatusFromDetail(Object dataDic, RTMatchEventData meData) {
        if (meData == null) return;
        int cloudStatus = getCloudStatusFromMatchDetail(dataDic);
        // The sentinel and any other value leave the status untouched, so a detail without a
        // status never resets it.
        if (cloudStatus == 1 || cloudStatus == 2) {
            applyMeStatusMonotonic(meData, getMatchEventStatusFromCloudStatus(cloudStatus));
        }
    }

    /**
     * 将云端状态值转换为本地 ME 状态值
     *
     * @param cloudStatus 云端状态 (1=进行中, 2=已完成)
     * @return 本地 ME 状态 (0=未开始, 1=进行中, 2=已完成)
     */
    public static int getMatchEventStatusFromCloudStatus(int cloudStatus) {
        // Returns 1 and 2 unchanged; since the result is merged with max, the 0 fallback can never
        // lower the status.
        switch (cloudStatus) {
            case 1: return 1; // 进行中
            case 2: return 2; // 已完成
            default: return 0; // 未开始（兜底）
        }
    }

    /**
     * 从比赛详情数据中解析云端创建时间，统一为秒级时间戳
     * 尝试 data["createTime"] 和 data["createtime"]，若值大于 9999999999 则视为毫秒并转为秒
     *
     * @param dataDic API 返回的 data 字段
     * @return 秒级时间戳，0 表示未找到
     */
    public static long getServerCreateTimeSecondsFromMatchDetail(Object dataDic) {
        if (!(dataDic instanceof Map)) return 0L;
        Map<String, Object> data = (Map<String, Object>) dataDic;

        // Missing, non-positive or unparsable values count as 0, which moves on to the lower-case
        // createtime key.
        long raw = getLongFromServerValue(data.get("createTime"));
        if (raw <= 0) {
            raw = getLongFromServerValue(data.get("createtime"));
        }
        if (raw <= 0) return 0L;

        // 毫秒转秒（如果值大于 9999999999，认为是毫秒）
        if (raw > 9_999_999_999L) {
            return raw / 1000L;
        }
        return raw;
    }

    /**
     * 从 API 返回的数值中安全提取长整数值，无法解析时返回 0
     */
    private static long getLongFromServerValue(Object value) {
        if (value instanceof Number) {
            // A Double from Gson is truncated by longValue. A string in exponent form, such as
            // "1.7e12", fails parseLong and gives 0.
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * 将 gameRule 与 groupName 应用到 RTAppFunctionData 中
     *
     * @param gameRules gameRule 字典（来自 API）
     * @param groupName groupName 字符串（来自 group）
     * @param info 要填充的 RTAppFunctionData 对象
     */
    public static void applyGameRuleToFunctionData(Map<String, Object> gameRules, String groupName, RTAppFunctionData info) {
        if (info == null) return;

        // 设置 groupName 到 raceName
        if (groupName != null && !groupName.isEmpty()) {
            // The group name is applied before the gameRules check, so a group name on its own
            // still updates raceName.
            info.setRaceName(groupName);
        }

        // 如果 gameRule 为空则仅应用 groupName
        if (gameRules == null || gameRules.isEmpty()) return;

        // 应用 gameRule 字段，缺失或无法解析时为 0
        info.setMatchType(getIntFromServerValue(gameRules.get("raceType")));
        info.setMatchRule(getIntFromServerValue(gameRules.get("raceMode")));
        Object raceInfoObj = gameRules.get("raceInfo");
        // A value that is not a string is stored through its toString form. For example, a nested
        // map becomes Java map text, not JSON.
        info.setRaceInfo(raceInfoObj instanceof String ? (String) raceInfoObj : (raceInfoObj != null ? raceInfoObj.toString() : ""));
        info.setMinLapTime(getIntFromServerValue(gameRules.get("minLapTime")));
        info.setCountdown(getIntFromServerValue(gameRules.get("countdown")));
        info.setEndLapTime(getIntFromServerValue(gameRules.get("endLapTime")));
        info.setTrackLength(getIntFromServerValue(gameRules.get("trackLength")));

        // duration 根据 raceMode 设置到 matchLapsCount / matchDurations
        int duration = getIntFromServerValue(gameRules.get("duration"));
        // Read back from info, so this is the raceMode just set. Mode 1 with duration 20 gives 20
        // laps and zero duration. Any other mode, including 0 from a missing key, stores 20 as the
        // duration and zero laps.
        int matchRule = info.getMatchRule();
        if (matchRule == 1) { // 圈数赛模式
            info.setMatchLapsCount(duration);
            info.setMatchDurations(0);
        } else { // 按时赛模式
            info.setMatchDurations(duration);
            info.setMatchLapsCount(0);
        }
    }

    /**
     * 将服务器 match detail 同步到 matchEventData（扫码/接口加入场景）
     * 用 groupList[0] 的 gameRule 替换比赛设置，用 groupList[0] 选择的车手替换车手列表。
     *
     * @param dataDic API 返回的 data 字段（已解析为 Map）
     * @param meData 要同步的比赛事件数据
     * @param qrCodeStr 云端返回的 qrCodeStr
     * @return 从 dataDic 解析出的 drivers（或 null）
     */
    public static List<RTDriver> applyServerMatchDetail(Map<String, Object> dataDic, RTMatchEventData meData, String qrCodeStr) {
        // The casts below are unchecked: groupList must be a list whose first element is a map,
        // and drivers must be a list of maps; other shapes throw ClassCastException to the caller.
        // A missing or empty groupList returns null before the event is changed.
        if (dataDic == null || meData == null) return null;

        // 从 data["groupList"][0] 获取组信息
        List<?> groupList = (List<?>) dataDic.get("groupList");
        if (groupList == null || groupList.isEmpty()) return null;
        Map<String, Object> group = (Map<String, Object>) groupList.get(0);

        // 解析 dataDic 中的 drivers（顶层 drivers）
        Map<Integer, RTDriver> driverByCarId = new HashMap<>();
        List<Map<String, Object>> driversArr = (List<Map<String, Object>>) dataDic.get("drivers");
        if (driversArr != null) {
            for (Map<String, Object> d : driversArr) {
                // Entries with a missing, non-numeric or non-positive carId are skipped. When two
                // entries share a carId, the later one overwrites the earlier in the map.
                int carId = getIntFromServerValue(d.get("carId"));
                if (carId <= 0) continue;

                RTDriver driver = new RTDriver();
                String driverName = "";
                Object driverNameObj = d.get("driverName");
                if (driverNameObj instanceof String) driverName = (String) driverNameObj;
                driver.setDriverName(driverName);
                driver.setBindCarId(carId);
                driver.setMatching(true);
                driverByCarId.put(carId, driver);
            }
        }

        // 解析 group["drivers"]：重建 matchedDrivers 时只包含此处选择的车手（替换）
        List<RTDriver> parsedDrivers = new ArrayList<>();
        // The group lists car ids as strings and sets both the order and the membership of the
        // result. For example, top-level driver 3 named "A" with group ["3","5"] gives A, then a
        // fallback for car 5 with RTDriver's default name.
        List<String> groupDrivers = (List<String>) group.get("drivers");
        if (groupDrivers != null) {
            for (String idStr : groupDrivers) {
                int carId;
                try { carId = Integer.parseInt(idStr); }
                catch (NumberFormatException e) { continue; }
                if (carId <= 0) continue;

                // If the group names a car twice, the same RTDriver object is added twice.
                RTDriver matched = driverByCarId.get(carId);
                if (matched != null) {
                    parsedDrivers.add(matched);
                } else {
                    RTDriver fallback = new RTDriver();
                    fallback.setBindCarId(carId);
                    fallback.setDriverName(RTDriver.defaultDriverName(carId));
                    fallback.setMatching(true);
                    parsedDrivers.add(fallback);
                }
            }
        }

        // 应用 gameRule：替换 matchEventInfo 中的比赛设置
        Map<String, Object> gameRule = (Map<String, Object>) group.get("gameRule");
        String groupName = group.get("groupName") instanceof String ? (String) group.get("groupName") : null;
        // The live settings object is changed in place, so settings that gameRule does not cover
        // keep their earlier values before being stored again.
        RTAppFunctionData functionData = meData.getMatchEventInfo();
        applyGameRuleToFunctionData(gameRule, groupName, functionData);

        // 持久化 matchEventInfo（更新 JSON 字段）
        meData.setMatchEventInfo(functionData);
        // Replaces the whole driver list; drivers that are on the event but not in the group are
        // dropped.
        meData.setMatchedDrivers(parsedDrivers); // 替换

        if (qrCodeStr != null && !qrCodeStr.isEmpty()) {
            meData.setQrCodeStr(qrCodeStr);
        }
        // Together these two flags make isParticipant true and isHost false for this event.
        meData.setShare(true);
        meData.setJoinedFromShare(true);

        // 同步云端状态到 ME.status
        applyCloudMatchStatusFromDetail(dataDic, meData);

        // 比赛详情内的服务端创建时间优先
        long detailServerCreate = getServerCreateTimeSecondsFromMatchDetail(dataDic);
        // Only a positive server time replaces the local creation time; otherwise the time set at
        // construction stays.
        if (detailServerCreate > 0) {
            meData.setMeCreateTime(detailServerCreate);
        }

        // 从 qrCodeStr 提取 deviceMac
        String deviceMac = getDeviceMacFromQrCodeStr(qrCodeStr);
        // A null or empty qrCodeStr gives no MAC here, so an earlier sharedDeviceMac is kept.
        if (deviceMac != null && !deviceMac.isEmpty()) {
            meData.setSharedDeviceMac(deviceMac);
        }

        // 显式再写一遍 JSON 字段
        meData.setMatchEventInfoJson(sGson.toJson(functionData));
        // Serializes the same objects the setters above already wrote, so the result is the same
        // JSON again.
        meData.setMatchedDriversJson(sGson.toJson(parsedDrivers));

        // The same list object that the event now holds as its live driver list.
        return parsedDrivers;
    }

    /**
     * 根据 raceId 和 deviceMac 查找 host 比赛数据（非 joinedFromShare）
     *
     * @param raceId 比赛ID
     * @param deviceMac 设备MAC
     * @return 匹配的 host 比赛事件，未找到则返回 null
     */
    public static RTMatchEventData findHostEvent(String raceId, String deviceMac) {
        if (raceId == null || raceId.isEmpty()) return null;
        // An empty or null deviceMac normalizes to the empty string, which turns off the MAC
        // filter so any host event with that raceId matches.
        String normalizedMac = normalizedMacString(deviceMac);

        List<RTMatchEventData> events = RTAppManager.getInstance().getRepository().getAllMatchEvents();
        for (RTMatchEventData event : events) {
            if (event.isJoinedFromShare()) continue;
            // Compares with the raceId parsed from each event's QR code, not with the event's
            // raceId field.
            if (!raceId.equals(getRaceIdFromQrCodeStr(event.getQrCodeStr()))) continue;
            if (normalizedMac != null && !normalizedMac.isEmpty()) {
                String eventMac = getEffectiveDeviceMacForMatchEvent(event);
                if (eventMac == null || !normalizedMacString(eventMac).equals(normalizedMac)) continue;
            }
            // Returns the first match in repository order; later matches are not considered.
            return event;
        }
        return null;
    }

    /**
     * 根据 raceId 和 deviceMac 查找已加入分享比赛（joinedFromShare == true）
     *
     * @param raceId 比赛ID
     * @param deviceMac 设备MAC
     * @return 已加入的分享比赛事件，未找到则返回 null
     */
    public static RTMatchEventData findJoinedShareEvent(String raceId, String deviceMac) {
        // Same filters as findHostEvent, but only joined events are kept, and the raceId is
        // checked after the MAC.
        if (raceId == null || raceId.isEmpty()) return null;
        String normalizedMac = normalizedMacString(deviceMac);

        List<RTMatchEventData> events = RTAppManager.getInstance().getRepository().getAllMatchEvents();
        for (RTMatchEventData event : events) {
            if (!event.isJoinedFromShare()) continue;
            if (normalizedMac != null && !normalizedMac.isEmpty()) {
                String eventMac = getEffectiveDeviceMacForMatchEvent(event);
                if (eventMac == null || !normalizedMacString(eventMac).equals(normalizedMac)) continue;
            }
            if (raceId.equals(getRaceIdFromQrCodeStr(event.getQrCodeStr()))) {
                return event;
            }
        }
        return null;
    }

    /**
     * 同一 raceId + deviceMac 下，所有已通过扫码加入的参赛事件（同一 QR 可对应多条）。
     */
    public static List<RTMatchEventData> getAllJoinedShareEvents(String raceId, String deviceMac) {
        // Returns an empty list rather than null, both on a bad raceId and when nothing matches.
        List<RTMatchEventData> result = new ArrayList<>();
        if (raceId == null || raceId.isEmpty()) return result;
        String normalizedMac = normalizedMacString(deviceMac);

        List<RTMatchEventData> events = RTAppManager.getInstance().getRepository().getAllMatchEvents();
        for (RTMatchEventData event : events) {
            if (!event.isJoinedFromShare()) continue;
            if (normalizedMac != null && !normalizedMac.isEmpty()) {
                String eventMac = getEffectiveDeviceMacForMatchEvent(event);
                if (eventMac == null || !normalizedMacString(eventMac).equals(normalizedMac)) continue;
            }
            if (raceId.equals(getRaceIdFromQrCodeStr(event.getQrCodeStr())))
                result.add(event);
        }
        return result;
    }

    /**
     * 通过 meUniqueId 查找已存在的 RTMatchEventData
     *
     * @param meUniqueId 要查找的唯一标识
     * @return 匹配的 RTMatchEventData 对象，如果未找到则返回 null
     */
    public static RTMatchEventData findMatchEventByUniqueId(String meUniqueId) {
        // The repository is searched with an exact equals, and the first event with that id is
        // returned.
        if (meUniqueId == null || meUniqueId.isEmpty()) {
            return null;
        }

        List<RTMatchEventData> allMatchEvents = RTAppManager.getInstance().getRepository().getAllMatchEvents();
        for (RTMatchEventData event : allMatchEvents) {
            String eventUid = event.getMeUniqueId();
            if (meUniqueId.equals(eventUid)) {
                return event;
            }
        }
        return null;
    }

    /**
     * 云端状态上报：解析「当前共享比赛」的 raceId。
     * 只认当前 History 上的 historyUniqueId，再用 findMatchEventByUniqueId 得到 meData。
     */
    public static String getRaceIdForCurrentSharedMatchHistory() {
        Device curDevice = RTAppManager.getInstance().getRepository().getCurDevice();
        if (curDevice == null || curDevice.getCurHistory() == null) return null;

        // The history's unique id is used as the event's meUniqueId, through the same shared-id
        // link that findAssociatedHistory relies on.
        String historyUniqueId = curDevice.getCurHistory().getHistoryUniqueId();
        if (historyUniqueId == null || historyUniqueId.isEmpty()) return null;

        RTMatchEventData meData = findMatchEventByUniqueId(historyUniqueId);
        // Events that are not shared give null even when their QR code holds a raceId.
        if (meData == null || !meData.isShare()) return null;
        return getRaceIdFromQrCodeStr(meData.getQrCodeStr());
    }

    /**
     * 上报服务器的 runTime（秒）：取 History.totalDurations 与 curDevice.realtimeData.workTime 的较大值，
     * 再与「比赛进行中墙钟」秒数取较大，保证最终上报 ≥ totalDurations 且不为负。
     */
    public static long resolvedRunTimeForStatusUpload() {
        Device curDevice = RTAppManager.getInstance().getRepository().getCurDevice();
        if (curDevice == null || curDevice.getCurHistory() == null) return 0;
        long fromHistory = curDevice.getCurHistory().getTotalDurations();
        long fromInfo = 0;
        if (curDevice.getRealtimeData() != null && curDevice.getRealtimeData().getWorkTime() > 0) {
            fromInfo = curDevice.getRealtimeData().getWorkTime();
        }
        // For example, totalDurations 120 and workTime 90 give 120; a live count of 150 raises it
        // to 150.
        long runTime = Math.max(fromHistory, fromInfo);
        long matchStart = curDevice.getShareMatchStartTime();
        // The start time is taken from shareMatchStartTime, then shareMatchStatusStartTime, then
        // the history's time; the first positive value is used.
        if (matchStart <= 0) matchStart = curDevice.getShareMatchStatusStartTime();
        if (matchStart <= 0) matchStart = curDevice.getCurHistory().getTime();
        if (matchStart > 0) {
            long liveSecs = RTAppManager.getInstance().getParticipantShareMatchWorkSecondsFromStartTime(matchStart);
            runTime = Math.max(runTime, liveSecs);
        }
        // Clamped at zero so that a negative value from any source is never reported.
        return Math.max(0L, runTime);
    }

    /**
     * 清除 History 维度的完赛上报去重标记
     */
    public static void resetMatchEndStatusUploadDedupe() {
        // Sets the last uploaded history id back to null.
        sLastUploadedMatchEndHistoryId = null;
    }

    /**
     * 分享比赛：将比赛事件的有效设备 MAC 缓存为参与者使用的共享设备 MAC
     */
    public static void cacheSharedRTDeviceForMatchEventData(RTMatchEventData matchEventData) {
        if (matchEventData == null || !matchEventData.isShare()) return;
        // The MAC is passed on as stored, without normalization, and an event with no MAC leaves
        // the manager's value unchanged.
        String effectiveMac = matchEventData.getEffectiveDeviceMac();
        if (effectiveMac != null && !effectiveMac.isEmpty()) {
            RTAppManager.getInstance().setSharedDeviceMacForParticipant(effectiveMac);
        }
    }

    /**
     * 获取比赛事件中所有车手的列表（从存储的 JSON 解析出新列表）
     */
    public static List<RTDriver> getAllStoredEventDrivers(RTMatchEventData meData) {
        if (meData == null) return new ArrayList<>();
        // meData's in-memory driver list is only built from the JSON when it does not exist yet,
        // so changes made without setMatchedDrivers, such as those from resetForNewRace, stay in
        // the live list.
        if (meData.matchedDrivers == null) meData.rebuildMatchedDriversFromStoredJson();
        // The JSON reflects the last setter call, not later in-place changes. The result is a
        // fresh list, so changes by the caller do not reach the event.
        String json = meData.getMatchedDriversJson();
        if (json == null || json.isEmpty()) {
            // With no stored JSON, a shallow copy of the live list is returned: the list is new
            // but its driver objects are the live ones.
            return meData.getMatchedDrivers() != null ? new ArrayList<>(meData.getMatchedDrivers()) : new ArrayList<>();
        }
        try {
            java.lang.reflect.Type listType = new TypeToken<ArrayList<RTDriver>>() {}.getType();
            List<RTDriver> drivers = sGson.fromJson(json, listType);
            return drivers != null ? drivers : new ArrayList<>();
        } catch (Exception e) {
            // An unparsable JSON string falls back the same way, to a shallow copy of the live
            // list.
            return meData.getMatchedDrivers() != null ? new ArrayList<>(meData.getMatchedDrivers()) : new ArrayList<>();
        }
    }

    /**
     * 根据车ID从比赛事件中查找车手
     */
    public static RTDriver getEventDriverForCarId(int carId, RTMatchEventData meData) {
        if (meData == null || carId <= 0) return null;
        // The stored copy is searched first, so a found driver is normally a detached object, and
        // changing it does not update the event.
        List<RTDriver> all = getAllStoredEventDrivers(meData);
        for (RTDriver d : all) {
            if (d.getBindCarId() == carId) return d;
        }
        // 回退到实时列表
        if (meData.getMatchedDrivers() != null) {
            for (RTDriver d : meData.getMatchedDrivers()) {
                if (d.getBindCarId() == carId) return d;
            }
        }
        return null;
    }

    /**
     * 复制当前比赛事件
     */
    public RTMatchEventData copy() {
        // A deep copy through the copy constructor, so the live settings and drivers are not
        // shared with this event.
        return new RTMatchEventData(this);
    }

    @Override
    public String toString() {
        // Calls getDriverCount, so printing an event may parse its driver JSON and fill the live
        // list.
        return "RTMatchEventData{" +
                "id=" + id +
                ", raceId='" + raceId + '\'' +
                ", meUniqueId='" + meUniqueId + '\'' +
                ", meStatus=" + meStatus +
                ", isShare=" + isShare +
                ", isJoinedFromShare=" + isJoinedFromShare +
                ", driverCount=" + getDriverCount() +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // id and status are ignored. For example, raceIds "r1" and "r1" are equal whatever their
        // uids; empty raceIds with uid "u" on both sides are equal; "r1" against an empty raceId
        // is not equal.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        RTMatchEventData that = (RTMatchEventData) obj;

        // raceId 非空且相同则相等；否则两者 raceId 均为空时比较 meUniqueId
        if (raceId != null && !raceId.isEmpty() && raceId.equals(that.raceId)) {
            return true;
        }
        return (raceId == null || raceId.isEmpty()) && (that.raceId == null || that.raceId.isEmpty())
                && meUniqueId != null && meUniqueId.equals(that.meUniqueId);
    }

    @Override
    public int hashCode() {
        // Kept in line with equals: events equal by raceId hash that raceId, and events equal by
        // uid have empty raceIds and so both hash their uid.
        if (raceId != null && !raceId.isEmpty()) {
            return raceId.hashCode();
        } else if (meUniqueId != null) {
            return meUniqueId.hashCode();
        }
        return 0;
    }
}
