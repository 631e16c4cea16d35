/*
 * Declares the local storage operations the app's data layer calls: fixed option arrays, the
 * device model in use, per-device settings keyed by MAC, the login token, and add, list, update
 * and delete for programs, curves, users, QR details and two kinds of history records.
 * LocalDataSourceImpl in the same package answers them from database DAOs, a key-value store or
 * app resources.
 */
package com.lorririx.skyrccharge.data.local;

import com.lorririx.skyrccharge.bean.BD380CurveBean;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.Nc3000SetBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.bean.UserInfo;
import com.lorririx.skyrccharge.modules.DeviceModule;

import java.util.ArrayList;
import java.util.List;

public interface LocalDataSource {

    String[] getBatteryType();

    String[] getBatteryOperationLi();

    String[] getBatteryOperationNi();

    String[] getBatteryOperationPb();

    String[] getBatteryCycleType();

    String[] getBatteryCells();

    String[] getBatteryOperationNiMoon();

    /**
     * 获取机型信息
     */
    DeviceModule getLocalDeviceInfo(String sn);

    /**
     * In LocalDataSourceImpl this returns whatever setDeviceInfo last stored, or null before the
     * first call; getLocalDeviceInfo does not set it.
     */
    DeviceModule getDeviceInfo();

    void setDeviceInfo(DeviceModule device);

    /**
     * Kept per device by MAC; in LocalDataSourceImpl an unset password reads as a fixed default
     * string rather than null.
     */
    String getPassword(MachineBean info);

    void setPassword(MachineBean info, String password);

    void setIsInitialLoad(MachineBean info, boolean isInitialLoad);

    boolean getIsInitialLoad(MachineBean info);

    void setName(MachineBean info, String name);

    String getName(MachineBean info);

    void setToken(String token);

    String getToken();

    void setNotDisturb(boolean isOpenDoNotDisturb);

    boolean getNotDisturb();

    void exit();

    Nc3000SetBean getNc3000SetBean(String mac);

    void setNc3000SetBean(String mac, Nc3000SetBean bean);

    /**
     * Lists the setting rows saved for one MAC, whereas getNc3000SetBean returns at most one bean
     * stored as JSON.
     */
    ArrayList<Nc3000SetBean> getMc5000SetBeanList(String mac);

    Nc3000SetBean getMc5000SetBean(String mac);

    void setMc5000SetBean(Nc3000SetBean bean);

    void delMc5000SetBean(String mac);

    void updateMc5Bean(String mac, int index, String name);

    int getMc5PlanIndex(String mac);

    void setMc5PlanIndex(String mac, int index);

    /**
     * NC3000 温度模式
     * @param mac 设备mac
     */
    int getNc3000Temp(String mac);

    void setNc3000Temp(String mac, int unit);


    /**
     * LocalDataSourceImpl filters these by the device's MAC and port, while the BD380 curve list
     * below uses the MAC only.
     */
    List<ProgramBean> getProgramBeans(MachineBean info);

    void upgradeOrInsert(ProgramBean bean);

    void delProgramBean(ProgramBean bean);

    List<CurveBean> getCurveBeans(MachineBean info);

    void upgradeOrInsertCurve(CurveBean bean);

    void delCurveBean(CurveBean bean);

    void delCurveBean(String mac);


    List<BD380CurveBean> getBD380CurveBeans(MachineBean info);

    void upgradeOrInsertBD380Curve(BD380CurveBean bean);

    void delBD380CurveBean(BD380CurveBean bean);

    void delBD380CurveBean(String mac);


    List<UserInfo> getAllUserInfo();

    void upgradeOrInsertUserInfo(UserInfo bean);

    /**
     * Removes every stored user whose email equals the argument; in LocalDataSourceImpl a null
     * email removes nothing.
     */
    void delInsertUserInfo(String email);


    List<QrDetailBean> getAllQrList();

    QrDetailBean getQrDetailById(String qrString);

    void upgradeOrInsertQrDetail(QrDetailBean bean);

    void delQrDetail(QrDetailBean bean);

    /**
     * limit and offset page through the records of one id, so a caller reading pages of 20 passes
     * offsets 0, 20, 40 and so on.
     */
    List<HistoryDetailBean> getHistoryList(String id, int limit, int offset);

    List<HistoryDetailBean> getAllHistoryList(String id);

    void upgradeOrInsertHistoryDetail(HistoryDetailBean bean);

    void delHistoryDetail(HistoryDetailBean bean);

    /**
     * Deletes by a list of record ids in one call, unlike delHistoryDetail, which takes a whole
     * bean.
     */
    void delHistoryDetails(List<Integer> ids);

    void updateHistoryDetail(HistoryDetailBean historyData);

    // 充电
    List<ChargingHistoryBean> getChargeHistoryList(String id, int limit, int offset);

    List<ChargingHistoryBean> getChargeAllHistoryList(String id);

    void upgradeOrInsertChargeHistoryDetail(ChargingHistoryBean bean);

    void delChargeHistoryDetail(ChargingHistoryBean bean);

    void delChargeHistoryDetails(List<Integer> ids);

    void updateChargeHistoryDetail(ChargingHistoryBean historyData);

}
