/*
 * Contract for the app's local storage, grouped into history records, match events, devices,
 * settings and function data, and shadow-run records. It works with the same entity types the Room
 * DAOs handle, plus two setting beans and some per-device and app-wide values such as passwords,
 * unit and mode flags. The interface carries no behaviour itself, so what each lookup returns when
 * nothing matches is decided by the implementing class.
 */
package com.dorbero.lab.data.local;

import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.RTAppSettingData;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.bean.room.RTShadowRunRecord;

import java.util.List;

public interface LocalDataSource {

    //===============记录存储=======================
    /**
     * 获取所有本地历史记录
     */
    List<RTHistoryData> getAllHistories();

    /**
     * 根据ID获取历史记录
     */
    RTHistoryData getHistoryById(long id);

    /**
     * 根据唯一ID获取历史记录
     */
    RTHistoryData getHistoryByUniqueId(String uniqueId);

    /**
     * 根据会话时间获取正常记录
     */
    RTHistoryData getNormalHistoryBySessionTime(long sessionTime);

    /**
     * 保存历史记录
     */
    void saveHistory(RTHistoryData history);

    /**
     * 更新历史记录
     */
    void updateHistory(RTHistoryData history);

    /**
     * 删除单个历史记录
     */
    void deleteHistory(RTHistoryData history);

    /**
     * 根据ID删除历史记录
     */
    void deleteHistoryById(long id);

    /**
     * 删除所有历史记录
     */
    void deleteAllHistories();

    //===============本地赛事存储=====================
    /**
     * 获取所有本地赛事
     */
    List<RTMatchEventData> getAllMatchEvents();

    /**
     * 根据ID获取赛事
     */
    RTMatchEventData getMatchEventById(long id);

    /**
     * 根据唯一ID获取赛事
     */
    RTMatchEventData getMatchEventByUniqueId(String uniqueId);

    /**
     * 根据创建时间获取赛事
     * @param createTime 创建时间
     * @return 赛事对象，如果不存在返回null
     */
    RTMatchEventData getMatchEventByCreateTime(long createTime);

    /**
     * 根据二维码获取赛事
     */
    RTMatchEventData getMatchEventByQrCode(String qrCodeStr);

    /**
     * 根据设备mac获取赛事
     */
    List<RTMatchEventData> getMatchEventsByDeviceMac(String deviceMac);

    /**
     * 保存赛事到本地
     */
    void saveMatchEvent(RTMatchEventData event);

    /**
     * 新增单个赛事
     */
    void insertMatchEvent(RTMatchEventData event);

    /**
     * 更新赛事
     */
    void updateMatchEvent(RTMatchEventData event);

    /**
     * 删除单个赛事
     */
    void deleteMatchEvent(RTMatchEventData event);

    /**
     * 根据ID删除赛事
     */
    void deleteMatchEventById(long id);

    /**
     * 删除所有赛事
     */
    void deleteAllMatchEvents();

    /**
     * 获取赛事数量
     */
    int getMatchEventCount();

    /**
     * 获取比赛中的赛事数量
     */
    int getMatchingCount();

    /**
     * 根据状态获取赛事
     */
    List<RTMatchEventData> getMatchEventsByStatus(int status);

    //===============历史赛事 - 待开始、比赛中、已完成、已加入===============
    /**
     * 获取主持的赛事
     */
    List<RTMatchEventData> getHostMatchEvents();

    /**
     * 获取正在比赛中的赛事
     */
    List<RTMatchEventData> getMatchingMatchEvents();

    /**
     * 获取已完成的赛事
     */
    List<RTMatchEventData> getDoneMatchEvents();

    /**
     * 获取已加入的赛事
     */
    List<RTMatchEventData> getJoinedMatchEvents();

    /**
     * 根据赛事id获取赛事
     */
    RTMatchEventData loadMatchEventByRaceId(String raceId);


    //======================其他普通存储信息存储======================
    /**
     * 根据mac地址获取设备
     */
    Device getDeviceByMac(String deviceMac);

    /**
     * 删除数据 根据mac地址
     */
    void deleteDeviceRelatedData(String deviceMac);

    /**
     * 生成二维码字符串的方法
     *
     * @param raceId     赛事id
     * @param deviceMac 设备mac
     * @return 生成的二维码字符串
     */
    String buildQrCodeStr(String raceId,String deviceMac);

    /**
     * 获取应用设置数据
     *
     * @return 应用设置数据
     */
    RTAppSettingData getSettingData();

    /**
     * 保存应用设置数据
     *
     * @param settingData 应用设置数据
     */
    void saveSettingData(RTAppSettingData settingData);

    /**
     * 获取应用功能数据
     *
     * @return 应用功能数据
     */
    RTAppFunctionData getFunctionData();

    /**
     * 保存应用功能数据
     *
     * @param functionData 应用功能数据
     */
    void saveFunctionData(RTAppFunctionData functionData);

    /**
     * Takes no key, so it exposes one matched shadow-run record for the whole store rather than
     * one per car or driver. It is the read counterpart of setMatchedShadowRunRecord.
     */
    RTShadowRunRecord getMatchedShadowRunRecord();

    void setMatchedShadowRunRecord(RTShadowRunRecord bestRecord);

    void clearMatchedShadowRunRecord();

    /**
     * Takes no device argument, unlike the MAC-keyed calls here, so it yields one value for the
     * data source rather than one per device.
     */
    String getDeviceUUID();

    /**
     * Keyed by MAC string; getLocalPassword takes the same key to read the value back.
     */
    void setLocalPassword(String deviceMac,String password);

    /**
     * 获取指定设备的本地密码
     *
     * @param deviceMac 设备MAC地址
     * @return 本地密码
     */
    String getLocalPassword(String deviceMac);

    /**
     * 设置车辆单位
     * @param device 设备对象
     * @param unit 单位
     */
    void setLocation(Device device, int unit);

    /**
     * Read counterpart of setLocation. Both take a whole Device rather than a MAC string, so
     * callers need the loaded object to look the value up.
     */
    int getLocation(Device device);

    /**
     * 保存匹配模式
     * @param pattern 匹配模式
     */
    void saveMatchPattern(boolean pattern);
    /**
     * 获取匹配模式
     * @return 匹配模式
     */
    boolean getMatchPattern();
    /**
     * Getter for the boolean that setSingMode stores; the value returned before any set call is
     * left to the implementation.
     */
    boolean isSingMode();

    void setSingMode(boolean singMode);

    /**
     * Unlike setLocation, this unit takes no Device, so it is a single setting for the whole app,
     * read back by getUnit.
     */
    void setUnit(int unit);

    int getUnit();

    /**
     * 添加或更新影子跑记录
     */
    void addOrUpdateShadowRunRecord(RTShadowRunRecord record);
    
    /**
     * 根据历史记录ID获取影子跑记录列表
     */
    List<RTShadowRunRecord> getShadowRunRecordsByHistoryId(String historyId);
    
    /**
     * 删除影子跑记录
     */
    void deleteShadowRunRecord(RTShadowRunRecord record);
    
    /**
     * 获取所有影子跑记录
     */
    List<RTShadowRunRecord> getAllShadowRunRecords();
    
    /**
     * 获取未匹配到的影子跑记录列表
     */
    List<RTShadowRunRecord> getUnmatchedShadowRunRecords();

    /**
     * 删除已经过期的本地加入赛事
     */
    void deleteExpiredJoinedMatchEvents();

    /**
     * Takes no input and returns a String, so any uniqueness must come from the implementation's
     * own state, not from caller data.
     */
    String generateMeUniqueId();

    /**
     * Takes and returns nothing, and the interface declares no way to reopen afterwards, so which
     * calls may follow it is left to the implementation.
     */
    void exit();
}
