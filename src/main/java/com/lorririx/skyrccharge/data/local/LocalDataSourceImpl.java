/*
 * Implements LocalDataSource as a process-wide singleton that sends each call to one of three
 * stores: DAOs from AppDatabase for programs, curves, BD380 curves, users, QR details, Mc5 setting
 * rows and both history tables; the SPUtils key-value store for per-device password, name,
 * first-load flag, plan index, temperature unit and the JSON-encoded Nc3000 setting; and string
 * arrays from app resources. getInstance must run first, because it fills the static DAO and array
 * fields that those methods read. The selected DeviceModule lives only in a field and is not
 * persisted.
 */
package com.lorririx.skyrccharge.data.local;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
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
import com.lorririx.skyrccharge.data.dao.AppDatabase;
import com.lorririx.skyrccharge.data.dao.BD380CurveBeanDao;
import com.lorririx.skyrccharge.data.dao.ChargingHistoryBeanDao;
import com.lorririx.skyrccharge.data.dao.CurveBeanDao;
import com.lorririx.skyrccharge.data.dao.HistoryDetailBeanDao;
import com.lorririx.skyrccharge.data.dao.Nc3000SetBeanDao;
import com.lorririx.skyrccharge.data.dao.ProgramBeanDao;
import com.lorririx.skyrccharge.data.dao.QrDetailBeanDao;
import com.lorririx.skyrccharge.data.dao.UserInfoBeanDao;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DAOs and arrays are static and shared; only device belongs to the instance, and with a single
 * instance it acts as app-wide state.
 */
public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * volatile, so a thread that sees a non-null INSTANCE also sees the static fields written
     * before it inside getInstance.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;

    /**
     * Null until setDeviceInfo runs; it is never written to storage.
     */
    private DeviceModule device;

    /**
     * Like the other static DAO and array fields, this is assigned only in getInstance, so it
     * stays null until that method has run once.
     */
    private static ProgramBeanDao programBeanDao;

    private static CurveBeanDao curveBeanDao;

    private static BD380CurveBeanDao bd380CurveBeanDao;

    private static UserInfoBeanDao userInfoBeanDao;

    private static HistoryDetailBeanDao historyDetailBeanDao;
    private static QrDetailBeanDao qrDetailBeanDao;

    private static Nc3000SetBeanDao nc3000SetBeanDao;

    private static ChargingHistoryBeanDao chargingHistoryBeanDao;

    /**
     * Resource string arrays are read once at creation, and the getters hand out these same array
     * objects, so a caller that edits one changes it for every other caller.
     */
    private static String[] batteryType;

    private static String[] batteryOperationLi;

    private static String[] batteryOperationNi;

    private static String[] batteryOperationNiMoon;

    private static String[] batteryOperationPb;

    private static String[] batteryCycleType;

    private static String[] batteryCells;

    /**
     * Double-checked locking: the outer check keeps later calls from taking the lock, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {

                    // DAOs and arrays are filled before INSTANCE is assigned, so no caller can
                    // obtain the instance while they are still null.
                    programBeanDao = AppDatabase.getInstance(Utils.getContext()).getProgramBeanDao();
                    curveBeanDao = AppDatabase.getInstance(Utils.getContext()).getCurveBeanDao();
                    bd380CurveBeanDao = AppDatabase.getInstance(Utils.getContext()).getBD380CurveBeanDao();
                    userInfoBeanDao = AppDatabase.getInstance(Utils.getContext()).getUserInfoBeanDao();
                    historyDetailBeanDao = AppDatabase.getInstance(Utils.getContext()).getHistoryDetailBeanDao();
                    qrDetailBeanDao = AppDatabase.getInstance(Utils.getContext()).getQrDetailBeanDao();
                    nc3000SetBeanDao = AppDatabase.getInstance(Utils.getContext()).getNc3000SetBeanDao();
                    chargingHistoryBeanDao = AppDatabase.getInstance(Utils.getContext()).getChargingHistoryBeanDao();

                    batteryType = getStringArray(R.array.batteryType);
                    batteryOperationLi = getStringArray(R.array.batteryOperationLi);
                    batteryOperationNi = getStringArray(R.array.batteryOperationNi);
                    // The resource names differ from the field names here: the Ni "Moon" list
                    // comes from batteryOperationNi_b6nano, Pb from batteryOperationPb2 and cells
                    // from batteryCellsLi.
                    batteryOperationNiMoon = getStringArray(R.array.batteryOperationNi_b6nano);
                    batteryOperationPb = getStringArray(R.array.batteryOperationPb2);

                    batteryCycleType = getStringArray(R.array.batteryCycleType);
                    batteryCells = getStringArray(R.array.batteryCellsLi);

                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public DeviceModule getLocalDeviceInfo(String sn) {
        LogUtil.error("LocalDataSourceImpl.java", "getLocalDeviceInfo 63\t: " + sn);
        // Reads and parses battery.json through GsonUtil on every call; nothing is cached.
        String json = GsonUtil.getJson("battery.json", Utils.getContext());
        List<DeviceModule> list = new Gson().fromJson(json, new TypeToken<List<DeviceModule>>() {
        }.getType());
        // The first entry is the fallback when no device type matches, so the parsed list must
        // hold at least one entry.
        DeviceModule module = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            // Matching is by substring and the first hit in file order wins: with types XY10
            // listed before XY100, an sn of XY100A returns the XY10 entry.
            if (sn.contains(list.get(i).getDeviceType())) {
                return list.get(i);
            }
        }
        return module;
    }

    @Override
    public DeviceModule getDeviceInfo() {
        return device;
    }

    @Override
    public void setDeviceInfo(DeviceModule device) {
        this.device = device;
    }

    @Override
    public String getPassword(MachineBean info) {
        // The key joins the prefix, Constant.sAppId and the MAC with no separator, so the value is
        // kept per app and per device; an unset password returns the fixed default.
        return SPUtils.getInstance().getString("password" + Constant.sAppId + info.getMac(), "5793");
    }

    @Override
    public void setPassword(MachineBean info, String password) {
        SPUtils.getInstance().put("password" + Constant.sAppId + info.getMac(), password);
    }

    @Override
    public void setIsInitialLoad(MachineBean info, boolean isInitialLoad) {
        SPUtils.getInstance().put("isInitialLoad" + Constant.sAppId + info.getMac(), isInitialLoad);
    }

    @Override
    public boolean getIsInitialLoad(MachineBean info) {
        // Defaults to true, so a device never seen before counts as an initial load until false
        // has been stored for it.
        return SPUtils.getInstance().getBoolean("isInitialLoad" + Constant.sAppId + info.getMac(), true);
    }

    @Override
    public void setName(MachineBean info, String name) {
        SPUtils.getInstance().put("name" + Constant.sAppId + info.getMac(), name);
    }

    @Override
    public String getName(MachineBean info) {
        return SPUtils.getInstance().getString("name" + Constant.sAppId + info.getMac(), "");
    }

    @Override
    public void setToken(String token) {
        // The token key has no app id or MAC part, so one token is shared by the whole app.
        SPUtils.getInstance().put("token", token);
    }

    @Override
    public String getToken() {
        return SPUtils.getInstance().getString("token", "");
    }

    @Override
    public void setNotDisturb(boolean isOpenDoNotDisturb) {
        SPUtils.getInstance().put("isOpenDoNotDisturb", isOpenDoNotDisturb);
    }

    @Override
    public boolean getNotDisturb() {
        // Do-not-disturb reads as on until a value has been stored.
        return SPUtils.getInstance().getBoolean("isOpenDoNotDisturb", true);
    }

    @Override
    public void exit() {

    }

    @Override
    public List<ProgramBean> getProgramBeans(MachineBean info) {
        // Programs, like curves below, are filtered by both MAC and port, so each port of a device
        // keeps its own list.
        return programBeanDao.loadAllProgrambean(info.getMac(), info.getPort());
    }

    @Override
    public void upgradeOrInsert(ProgramBean bean) {
        programBeanDao.insertProgramBeans(bean);
    }

    @Override
    public void delProgramBean(ProgramBean bean) {
        programBeanDao.delProgram(bean);
    }

    @Override
    public List<CurveBean> getCurveBeans(MachineBean info) {
        return curveBeanDao.loadAllCurveBean(info.getMac(), info.getPort());
    }

    @Override
    public void upgradeOrInsertCurve(CurveBean bean) {
        curveBeanDao.insertCurveBeans(bean);
    }

    @Override
    public void delCurveBean(CurveBean bean) {
        curveBeanDao.delCurve(bean);
    }

    @Override
    public void delCurveBean(String mac) {
         // Passes only the MAC, so the DAO picks the rows by device rather than by a single bean
         // as the overload above does.
         curveBeanDao.delCurveForMac(mac);
    }

    @Override
    public List<BD380CurveBean> getBD380CurveBeans(MachineBean info) {
        // BD380 curves are looked up by MAC only; the port in info is ignored.
        return bd380CurveBeanDao.loadAllBD380CurveBean(info.getMac());
    }

    @Override
    public void upgradeOrInsertBD380Curve(BD380CurveBean bean) {
        bd380CurveBeanDao.insertBD380CurveBeans(bean);
    }

    @Override
    public void delBD380CurveBean(BD380CurveBean bean) {
        bd380CurveBeanDao.delBD380Curve(bean);
    }

    @Override
    public void delBD380CurveBean(String mac) {
        bd380CurveBeanDao.delBd380CurveForMac(mac);
    }


    @Override
    public List<UserInfo> getAllUserInfo() {
        return userInfoBeanDao.loadAllUserInfo();
    }

    @Override
    public void upgradeOrInsertUserInfo(UserInfo bean) {
        // Goes through the INSERT OR REPLACE adapter, so saving a user whose key matches a stored
        // row overwrites that row.
        userInfoBeanDao.insertUserInfoBean(bean);
    }

    @Override
    public void delInsertUserInfo(String email) {
        // A null email matches no row, because the DAO compares with ==.
        userInfoBeanDao.delUserInfo(email);
    }

    @Override
    public List<QrDetailBean> getAllQrList() {
        return qrDetailBeanDao.loadAllQrDetailBean();
    }


    @Override
    public QrDetailBean getQrDetailById(String qrString) {
        return qrDetailBeanDao.getQrDetailById(qrString);
    }

    @Override
    public void upgradeOrInsertQrDetail(QrDetailBean bean) {
        qrDetailBeanDao.insertQrDetailBean(bean);
    }

    @Override
    public void delQrDetail(QrDetailBean bean) {
        qrDetailBeanDao.delQrDetailBean(bean);
    }


    @Override
    public List<HistoryDetailBean> getHistoryList(String id, int limit, int offset) {
        // Paged query; getAllHistoryList calls the overload without limit and offset to get every
        // record for the same id.
        return historyDetailBeanDao.loadAllHistoryDetail(id, limit, offset);
    }


    @Override
    public List<HistoryDetailBean> getAllHistoryList(String sn) {
        return historyDetailBeanDao.loadAllHistoryDetail(sn);
    }

    @Override
    public void upgradeOrInsertHistoryDetail(HistoryDetailBean bean) {
        historyDetailBeanDao.insertHistoryDetail(bean);
    }

    @Override
    public void delHistoryDetail(HistoryDetailBean bean) {
        historyDetailBeanDao.delHistoryDetail(bean);
    }

    @Override
    public void delHistoryDetails(List<Integer> ids) {
        historyDetailBeanDao.deleteDataDetails(ids);
    }

    @Override
    public void updateHistoryDetail(HistoryDetailBean historyData) {
        historyDetailBeanDao.updateHistory(historyData);
    }


    @Override
    public List<ChargingHistoryBean> getChargeHistoryList(String id, int limit, int offset) {
        return chargingHistoryBeanDao.loadAllHistoryDetail(id, limit, offset);
    }

    @Override
    public List<ChargingHistoryBean> getChargeAllHistoryList(String id) {
        return chargingHistoryBeanDao.loadAllHistoryDetail(id);
    }

    @Override
    public void upgradeOrInsertChargeHistoryDetail(ChargingHistoryBean bean) {
        chargingHistoryBeanDao.insertHistoryDetail(bean);
    }

    @Override
    public void delChargeHistoryDetail(ChargingHistoryBean bean) {
        chargingHistoryBeanDao.delHistoryDetail(bean);
    }

    @Override
    public void delChargeHistoryDetails(List<Integer> ids) {
        chargingHistoryBeanDao.deleteDataDetails(ids);
    }

    @Override
    public void updateChargeHistoryDetail(ChargingHistoryBean historyData) {
        chargingHistoryBeanDao.updateHistory(historyData);
    }


    /**
     * Resolves any array resource id against the application context; the parameter is not limited
     * to the battery type array.
     */
    private static String[] getStringArray(int batteryType) {
        return Utils.getContext().getResources().getStringArray(batteryType);

    }

    @Override
    public String[] getBatteryType() {
        return batteryType;
    }

    @Override
    public String[] getBatteryOperationLi() {
        return batteryOperationLi;
    }

    @Override
    public String[] getBatteryOperationNi() {
        return batteryOperationNi;
    }

    @Override
    public String[] getBatteryOperationNiMoon() {
        return batteryOperationNiMoon;
    }

    @Override
    public String[] getBatteryOperationPb() {
        return batteryOperationPb;
    }

    @Override
    public String[] getBatteryCycleType() {
        return batteryCycleType;
    }

    @Override
    public String[] getBatteryCells() {
        return batteryCells;
    }

    @Override
    public Nc3000SetBean getNc3000SetBean(String mac) {
        // The bean is kept as JSON under the MAC plus "_Nc3000SetBean", so MAC X uses key
        // X_Nc3000SetBean; unlike the Mc5000 beans, it is not stored in the database.
        String nc3000SetBeanData = SPUtils.getInstance().getString(mac + "_" + "Nc3000SetBean", "");
        // Null is returned both when nothing is stored and when the stored text fails to parse, so
        // callers handle a single "no setting" case.
        if (TextUtils.isEmpty(nc3000SetBeanData)) {
            return null;
        }
        try {
            return new Gson().fromJson(nc3000SetBeanData, Nc3000SetBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setNc3000SetBean(String mac, Nc3000SetBean bean) {
        // Overwrites any earlier JSON for this MAC; a null bean is written by Gson as the text
        // null, which reads back as null.
        SPUtils.getInstance().put(mac + "_" + "Nc3000SetBean", new Gson().toJson(bean));
    }

    @Override
    public Nc3000SetBean getMc5000SetBean(String mac) {
        return nc3000SetBeanDao.loadMc5BeanById(mac);
    }


    @Override
    public ArrayList<Nc3000SetBean> getMc5000SetBeanList(String mac) {
        // The DAO result is cast to ArrayList, so this relies on the DAO returning an ArrayList;
        // any other List type makes the cast throw ClassCastException.
        return (ArrayList<Nc3000SetBean>) nc3000SetBeanDao.loadAllMc5BeanList(mac);
    }


    @Override
    public void setMc5000SetBean(Nc3000SetBean bean) {
        nc3000SetBeanDao.insertMc5BeanList(bean);
    }

    @Override
    public void delMc5000SetBean(String mac) {
        nc3000SetBeanDao.delMc5BeanForMac(mac);
    }

    @Override
    public void updateMc5Bean(String mac, int index, String name) {
        nc3000SetBeanDao.updateMc5Bean(mac, index, name);
    }


    @Override
    public int getMc5PlanIndex(String mac) {
        // Plan index and temperature unit read as 0 for a MAC with nothing stored; both keys
        // follow the MAC plus "_" plus a name, for example X_PLAN_INDEX.
        return SPUtils.getInstance().getInt(mac + "_" + "PLAN_INDEX", 0);
    }

    @Override
    public void setMc5PlanIndex(String mac, int index) {
        SPUtils.getInstance().put(mac + "_" + "PLAN_INDEX", index);
    }

    @Override
    public int getNc3000Temp(String mac) {
        return SPUtils.getInstance().getInt(mac + "_" + "Nc3000Temp", 0);
    }

    @Override
    public void setNc3000Temp(String mac, int unit) {
        SPUtils.getInstance().put(mac + "_" + "Nc3000Temp", unit);
    }

}
