/*
 * Serves as the app's single data entry point, sending each call to one of four backing sources
 * chosen by the kind of work. Bluetooth device commands and the saved-device list go to the BLE
 * source. Persisted settings, program and curve presets, user records, QR entries and history rows
 * go to the local source. Callback-style server requests go to NetDataSource, and coroutine-style
 * uploads go to NetDataSource1. Almost every method forwards its arguments unchanged and returns
 * the source's result. The few exceptions are the temperature-unit setter, which also updates a
 * global flag, and exit, which also ends the process.
 */
package com.lorririx.skyrccharge.data;

import com.clj.fastble.data.BleDevice;
import com.dorbero.ble.listener.BleScanListener;
import com.lorririx.module_base.base.BaseRepository;
import com.lorririx.module_base.utils.ActivityManager;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.BD380CurveBean;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.bean.DcInfo;
import com.lorririx.skyrccharge.bean.DischargeInfo;
import com.lorririx.skyrccharge.bean.FeedbackBean;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.Nc3000SetBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.bean.Responese;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.bean.SetBean;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.bean.UploadBean;
import com.lorririx.skyrccharge.bean.UserInfo;
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData;
import com.lorririx.skyrccharge.data.ble.BleDataSource;
import com.lorririx.skyrccharge.data.local.LocalDataSource;
import com.lorririx.skyrccharge.data.net.NetDataSource;
import com.lorririx.skyrccharge.data.net.NetDataSource1;
import com.lorririx.skyrccharge.data.net.NetDataSourceImpl;
import com.lorririx.skyrccharge.data.net.NetDataSourceImpl1;
import com.lorririx.skyrccharge.http.bean.CodeRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteAccountRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteChargeHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.DeleteHistoryRequestBean;
import com.lorririx.skyrccharge.http.bean.GetChargeHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.GetHistoryListRequestBean;
import com.lorririx.skyrccharge.http.bean.LoginRequestBean;
import com.lorririx.skyrccharge.http.bean.ModifyNameRequestBean;
import com.lorririx.skyrccharge.http.bean.QrListRequestBean;
import com.lorririx.skyrccharge.http.bean.RestPwdRequestBean;
import com.lorririx.skyrccharge.http.bean.SignRequestBean;
import com.lorririx.skyrccharge.http.bean.SnRequestBean;
import com.lorririx.skyrccharge.http.bean.UpdateHistoryRequestBean;
import com.lorririx.skyrccharge.http.view.IChargeHistoryListView;
import com.lorririx.skyrccharge.http.view.IHistoryListSizeView;
import com.lorririx.skyrccharge.http.view.IHistoryListView;
import com.lorririx.skyrccharge.http.view.ILoginView;
import com.lorririx.skyrccharge.http.view.IQrDetailView;
import com.lorririx.skyrccharge.http.view.IQrListView;
import com.lorririx.skyrccharge.http.view.IUserView;
import com.lorririx.skyrccharge.http.view.IVerificationCodeView;
import com.lorririx.skyrccharge.http.view.IView;
import com.lorririx.skyrccharge.listener.ConnectListener;
import com.lorririx.skyrccharge.listener.OnAppVersionListener;
import com.lorririx.skyrccharge.listener.OnDeviceInfoListener;
import com.lorririx.skyrccharge.modules.DeviceModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Implements all four source interfaces, so callers reach BLE, local storage and network through
 * one object. The interface being implemented decides which field a call is routed to. The class
 * keeps no data of its own beyond the four source references.
 */
public class Repository extends BaseRepository implements BleDataSource, LocalDataSource, NetDataSource, NetDataSource1 {

    /**
     * Backs every persisted setting, preset, account and history call. It is also where the
     * temperature unit is written before the global flag is updated.
     */
    private final LocalDataSource mLocalDataSource;
    /**
     * Handles the server calls that report back through listener objects (IView and its variants)
     * instead of return values.
     */
    private final NetDataSource mNetDataSource;
    /**
     * Handles the Kotlin suspend calls (upFile, feedback), which come through here as
     * Object-returning methods that take a Continuation.
     */
    private final NetDataSource1 mNetDataSource1;
    /**
     * Handles device commands and also owns the saved machine list, the current device and the
     * per-port charge history map.
     */
    private final BleDataSource mBleDataSource;

    /**
     * Private, so getInstance is the only way to build one. It takes the concrete net
     * implementations but stores them under their interface types, so the routing below depends
     * only on the interfaces.
     */
    private Repository(LocalDataSource localDataSource, NetDataSourceImpl netDataSource, NetDataSourceImpl1 netDataSource1, BleDataSource bleDataSource) {
        mLocalDataSource = localDataSource;
        mNetDataSource = netDataSource;
        mNetDataSource1 = netDataSource1;
        mBleDataSource = bleDataSource;
    }

    /**
     * Declared volatile so a thread that sees a non-null value also sees the fields written by the
     * constructor. The double-checked locking in getInstance depends on this.
     */
    private static volatile Repository INSTANCE = null;

    /**
     * Creates the instance on the first call only. Arguments passed on any later call are ignored,
     * so the sources given the first time stay in use for the process's lifetime.
     */
    public static Repository getInstance(LocalDataSource localDataSource, NetDataSourceImpl netDataSource, NetDataSourceImpl1 netDataSource1, BleDataSource bleDataSource) {
        // This first check without the lock skips synchronization once the instance exists, which
        // is the common case.
        if (INSTANCE == null) {
            synchronized (Repository.class) {
                // Checked again inside the lock because two threads can both pass the outer check.
                // Without this second test, the second thread would replace the first thread's
                // instance.
                if (INSTANCE == null) {
                    INSTANCE = new Repository(localDataSource, netDataSource, netDataSource1, bleDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void setMachine(MachineBean machine) {
    }

    /**
     * Scan results come back through the given BleScanListener, not through a return value, so the
     * caller must keep the listener alive until it calls cancelScan.
     */
    @Override
    public void scan(BleScanListener callback) {
        mBleDataSource.scan(callback);
    }

    @Override
    public void cancelScan() {
        mBleDataSource.cancelScan();
    }

    /**
     * Takes no listener, unlike connectTempBle. Any outcome of this connection is reported by the
     * BLE source through its own means.
     */
    @Override
    public void connect(MachineBean device) {
        mBleDataSource.connect(device);
    }

    /**
     * The temperature-device connection reports its result through connectListener, which is
     * passed on untouched.
     */
    @Override
    public void connectTempBle(TempBean bean, ConnectListener connectListener) {
        mBleDataSource.connectTempBle(bean, connectListener);
    }

    @Override
    public void getMachineInfo(MachineBean device) {
        mBleDataSource.getMachineInfo(device);
    }

    @Override
    public void initDatas(MachineBean machine) {
        mBleDataSource.initDatas(machine);
    }

    @Override
    public void queryChannelInfo(MachineBean device, int port) {
        mBleDataSource.queryChannelInfo(device, port);
    }

    @Override
    public void queryChannelStatus(MachineBean device, int port) {
        mBleDataSource.queryChannelStatus(device, port);
    }

    @Override
    public void queryVoltageInfo(MachineBean device) {
        mBleDataSource.queryVoltageInfo(device);
    }

    @Override
    public void querySystemInfo(MachineBean device) {
        mBleDataSource.querySystemInfo(device);
    }

    @Override
    public void queryChargeCount(MachineBean machine) {
        mBleDataSource.queryChargeCount(machine);
    }

    /**
     * The four ints go to the BLE source unchanged. No range check or packing happens here, so any
     * limits on data0 to data3 are up to the caller and that source.
     */
    @Override
    public void setSystemInfo(MachineBean device, int data0, int data1, int data2, int data3) {
        mBleDataSource.setSystemInfo(device, data0, data1, data2, data3);
    }

    /**
     * Passes the program preset and the user's charge selection together. The caller must supply a
     * ProgramBean, for example one read through getProgramBeans.
     */
    @Override
    public void startCharge(MachineBean info, ProgramBean programBean, SelectChargeBean bean) {
        mBleDataSource.startCharge(info, programBean, bean);
    }

    /**
     * Takes a port and a serial-number string. Nothing here checks the string or remembers it
     * between this call and snStart.
     */
    @Override
    public void snPrepare(MachineBean info, int port, String sn) {
        mBleDataSource.snPrepare(info, port, sn);
    }

    @Override
    public void snStart(MachineBean info, int port, String chargeData) {
        mBleDataSource.snStart(info, port, chargeData);
    }

    @Override
    public void stopCharge(MachineBean info) {
        mBleDataSource.stopCharge(info);
    }

    /**
     * These two stop calls name a port, while stopCharge takes only the machine. The BLE source
     * decides which port or ports that call affects.
     */
    @Override
    public void stopNc3000Charge(MachineBean info, int port) {
        mBleDataSource.stopNc3000Charge(info, port);
    }

    @Override
    public void stopNc228Charge(MachineBean info, int port) {
        mBleDataSource.stopNc228Charge(info, port);
    }

    /**
     * Sends the password to the device only. Saving it for later reconnects is a separate call to
     * setPassword, which goes to local storage.
     */
    @Override
    public void changePwd(MachineBean info, String pwd) {
        mBleDataSource.changePwd(info, pwd);
    }

    @Override
    public void bd380VerifyPwd(MachineBean info, String pwd) {
        mBleDataSource.bd380VerifyPwd(info, pwd);
    }

    @Override
    public void queryPsu650Realtime(MachineBean info) {
        mBleDataSource.queryPsu650Realtime(info);
    }

    @Override
    public void queryPsu650PdDetail(MachineBean info) {
        mBleDataSource.queryPsu650PdDetail(info);
    }

    @Override
    public void queryPsu650DcStatus(MachineBean info) {
        mBleDataSource.queryPsu650DcStatus(info);
    }

    /**
     * The voltage, current, power and protection limits go out as given. This layer does no
     * clamping or unit conversion, so values must already be in the form the BLE source expects.
     */
    @Override
    public void setPsu650DcStatus(MachineBean info, Psu650DcStatusData status, float setVoltage, float setCurrent, int totalPowerW, float ocp, float ovp) {
        mBleDataSource.setPsu650DcStatus(info, status, setVoltage, setCurrent, totalPowerW, ocp, ovp);
    }

    @Override
    public void setPsu650PortSwitch(MachineBean info, int portType, boolean on) {
        mBleDataSource.setPsu650PortSwitch(info, portType, on);
    }

    @Override
    public void queryPsu650System(MachineBean info) {
        mBleDataSource.queryPsu650System(info);
    }

    @Override
    public void setPsu650System(MachineBean info, int settingType, int params) {
        mBleDataSource.setPsu650System(info, settingType, params);
    }

    @Override
    public void setPsu650Calendar(MachineBean info) {
        mBleDataSource.setPsu650Calendar(info);
    }

    @Override
    public void factoryResetPsu650(MachineBean info) {
        mBleDataSource.factoryResetPsu650(info);
    }

    /**
     * Verification result is not returned here. Like the other BLE commands, any reply comes back
     * through the BLE source.
     */
    @Override
    public void psu650VerifyPwd(MachineBean info, String pwd) {
        mBleDataSource.psu650VerifyPwd(info, pwd);
    }

    /**
     * isShowDialog is only passed through. Whether a dialog appears is decided by the BLE source.
     */
    @Override
    public void getServerVersion(MachineBean info, boolean isShowDialog) {
        mBleDataSource.getServerVersion(info, isShowDialog);
    }

    @Override
    public void getNewVersion(MachineBean info) {
        mBleDataSource.getNewVersion(info);
    }

    @Override
    public void getNc300Data(MachineBean info, int position) {
        mBleDataSource.getNc300Data(info, position);
    }

    @Override
    public void getNc228Data(MachineBean info) {
        mBleDataSource.getNc228Data(info);
    }

    @Override
    public void queryStatusForPD(MachineBean info) {
        mBleDataSource.queryStatusForPD(info);
    }

    @Override
    public void queryDcStatus(MachineBean info) {
        mBleDataSource.queryDcStatus(info);
    }

    @Override
    public void setDcStatus(MachineBean info, DcInfo dcInfo) {
        mBleDataSource.setDcStatus(info, dcInfo);
    }

    /**
     * This is one of three firmware-upgrade forwards, together with upgrading and upgradeEnd. This
     * class keeps no state across them, so chunking and the order of the calls are the caller's
     * and the BLE source's job.
     */
    @Override
    public void upgreadePerpape(MachineBean info) {
        mBleDataSource.upgreadePerpape(info);
    }

    /**
     * Each byte array goes straight to the BLE source with no buffering or splitting here.
     */
    @Override
    public void upgrading(MachineBean info, byte[] data) {
        mBleDataSource.upgrading(info, data);
    }

    @Override
    public void upgradeEnd(MachineBean info) {
        mBleDataSource.upgradeEnd(info);
    }

    /**
     * Only the BLE source is told. The local and network sources get no teardown call from this
     * method.
     */
    @Override
    public void onDestroy() {
        mBleDataSource.onDestroy();
    }

    /**
     * Reads the current machine from the BLE source, not from local storage, even though the class
     * also implements LocalDataSource.
     */
    @Override
    public MachineBean getMachine() {
        return mBleDataSource.getMachine();
    }

    /**
     * Looked up by serial number in local storage, while getDeviceInfo takes no key and returns
     * whatever device record the local source holds.
     */
    @Override
    public DeviceModule getLocalDeviceInfo(String sn) {
        return mLocalDataSource.getLocalDeviceInfo(sn);
    }

    @Override
    public DeviceModule getDeviceInfo() {
        return mLocalDataSource.getDeviceInfo();
    }

    @Override
    public void setDeviceInfo(DeviceModule device) {
        mLocalDataSource.setDeviceInfo(device);
    }

    /**
     * Saved per machine, so each MachineBean can have its own stored password.
     */
    @Override
    public String getPassword(MachineBean machine) {
        return mLocalDataSource.getPassword(machine);
    }

    @Override
    public void setPassword(MachineBean machine, String pwd) {
        mLocalDataSource.setPassword(machine, pwd);
    }

    @Override
    public boolean getIsInitialLoad(MachineBean machine) {
        return mLocalDataSource.getIsInitialLoad(machine);
    }

    @Override
    public void setIsInitialLoad(MachineBean machine, boolean isInitialLoad) {
        mLocalDataSource.setIsInitialLoad(machine, isInitialLoad);
    }

    @Override
    public void setName(MachineBean machine, String name) {
        mLocalDataSource.setName(machine, name);
    }

    @Override
    public String getName(MachineBean machine) {
        return mLocalDataSource.getName(machine);
    }

    /**
     * The token is only stored here. Net requests that need it depend on the net source reading
     * it, since this class does not inject it.
     */
    @Override
    public void setToken(String token) {
        mLocalDataSource.setToken(token);
    }

    @Override
    public String getToken() {
        return mLocalDataSource.getToken();
    }

    @Override
    public void setNotDisturb(boolean isOpenDoNotDisturb) {
        mLocalDataSource.setNotDisturb(isOpenDoNotDisturb);
    }

    @Override
    public boolean getNotDisturb() {
        return mLocalDataSource.getNotDisturb();
    }

    /**
     * Presets are scoped by machine. upgradeOrInsert and delProgramBean below act on single beans
     * rather than on a machine.
     */
    @Override
    public List<ProgramBean> getProgramBeans(MachineBean machine) {
        return mLocalDataSource.getProgramBeans(machine);
    }

    @Override
    public void upgradeOrInsert(ProgramBean bean) {
        mLocalDataSource.upgradeOrInsert(bean);
    }

    @Override
    public void delProgramBean(ProgramBean bean) {
        mLocalDataSource.delProgramBean(bean);
    }

    @Override
    public List<CurveBean> getCurveBeans(MachineBean machine) {
        return mLocalDataSource.getCurveBeans(machine);
    }

    @Override
    public void upgradeOrInsertCurve(CurveBean bean) {
        mLocalDataSource.upgradeOrInsertCurve(bean);
    }

    @Override
    public void delCurveBean(CurveBean bean) {
        mLocalDataSource.delCurveBean(bean);
    }

    /**
     * This overload deletes by MAC string instead of by bean, which allows removing a device's
     * curves without loading them first.
     */
    @Override
    public void delCurveBean(String mac) {
        mLocalDataSource.delCurveBean(mac);
    }

    @Override
    public List<BD380CurveBean> getBD380CurveBeans(MachineBean machine) {
        return mLocalDataSource.getBD380CurveBeans(machine);
    }

    @Override
    public void upgradeOrInsertBD380Curve(BD380CurveBean bean) {
        mLocalDataSource.upgradeOrInsertBD380Curve(bean);
    }

    @Override
    public void delBD380CurveBean(BD380CurveBean bean) {
        mLocalDataSource.delBD380CurveBean(bean);
    }

    @Override
    public void delBD380CurveBean(String mac) {
        mLocalDataSource.delBD380CurveBean(mac);
    }

    @Override
    public List<UserInfo> getAllUserInfo() {
        return mLocalDataSource.getAllUserInfo();
    }

    @Override
    public void upgradeOrInsertUserInfo(UserInfo bean) {
        mLocalDataSource.upgradeOrInsertUserInfo(bean);
    }

    /**
     * Deletes by email. The bean-based calls above and below use their own keys instead.
     */
    @Override
    public void delInsertUserInfo(String email) {
        mLocalDataSource.delInsertUserInfo(email);
    }

    @Override
    public List<QrDetailBean> getAllQrList() {
        return mLocalDataSource.getAllQrList();
    }

    @Override
    public QrDetailBean getQrDetailById(String sn) {
        return mLocalDataSource.getQrDetailById(sn);
    }

    @Override
    public void upgradeOrInsertQrDetail(QrDetailBean bean) {
        mLocalDataSource.upgradeOrInsertQrDetail(bean);
    }

    @Override
    public void delQrDetail(QrDetailBean bean) {
        mLocalDataSource.delQrDetail(bean);
    }

    /**
     * limit and offset are passed untouched for paging. getAllHistoryList returns the same rows
     * without paging.
     */
    @Override
    public List<HistoryDetailBean> getHistoryList(String sn, int limit, int offset) {
        return mLocalDataSource.getHistoryList(sn, limit, offset);
    }

    @Override
    public List<HistoryDetailBean> getAllHistoryList(String sn) {
        return mLocalDataSource.getAllHistoryList(sn);
    }

    @Override
    public void upgradeOrInsertHistoryDetail(HistoryDetailBean bean) {
        mLocalDataSource.upgradeOrInsertHistoryDetail(bean);
    }

    @Override
    public void delHistoryDetail(HistoryDetailBean bean) {
        mLocalDataSource.delHistoryDetail(bean);
    }

    /**
     * Deletes in one call by a list of integer ids. An empty list is handed to the local source as
     * it is.
     */
    @Override
    public void delHistoryDetails(List<Integer> ids) {
        mLocalDataSource.delHistoryDetails(ids);
    }

    @Override
    public void updateHistoryDetail(HistoryDetailBean historyData) {
        mLocalDataSource.updateHistoryDetail(historyData);
    }

    @Override
    public List<ChargingHistoryBean> getChargeHistoryList(String sn, int limit, int offset) {
        return mLocalDataSource.getChargeHistoryList(sn, limit, offset);
    }

    @Override
    public List<ChargingHistoryBean> getChargeAllHistoryList(String sn) {
        return mLocalDataSource.getChargeAllHistoryList(sn);
    }

    @Override
    public void upgradeOrInsertChargeHistoryDetail(ChargingHistoryBean bean) {
        mLocalDataSource.upgradeOrInsertChargeHistoryDetail(bean);
    }

    @Override
    public void delChargeHistoryDetail(ChargingHistoryBean bean) {
        mLocalDataSource.delChargeHistoryDetail(bean);
    }

    @Override
    public void delChargeHistoryDetails(List<Integer> ids) {
        mLocalDataSource.delChargeHistoryDetails(ids);
    }

    @Override
    public void updateChargeHistoryDetail(ChargingHistoryBean historyData) {
        mLocalDataSource.updateChargeHistoryDetail(historyData);
    }

    /**
     * These option arrays come from the local source, which callers can use to fill pickers. This
     * class neither caches nor copies them.
     */
    @Override
    public String[] getBatteryType() {
        return mLocalDataSource.getBatteryType();
    }

    @Override
    public String[] getBatteryOperationLi() {
        return mLocalDataSource.getBatteryOperationLi();
    }

    @Override
    public String[] getBatteryOperationNi() {
        return mLocalDataSource.getBatteryOperationNi();
    }

    @Override
    public String[] getBatteryOperationNiMoon() {
        return mLocalDataSource.getBatteryOperationNiMoon();
    }

    @Override
    public String[] getBatteryOperationPb() {
        return mLocalDataSource.getBatteryOperationPb();
    }

    @Override
    public String[] getBatteryCycleType() {
        return mLocalDataSource.getBatteryCycleType();
    }

    @Override
    public String[] getBatteryCells() {
        return mLocalDataSource.getBatteryCells();
    }

    /**
     * Settings are keyed by MAC address. getMc5000SetBean below returns the same Nc3000SetBean
     * type, so both device families share one settings bean.
     */
    @Override
    public Nc3000SetBean getNc3000SetBean(String mac) {
        return mLocalDataSource.getNc3000SetBean(mac);
    }

    @Override
    public void updateMc5Bean(String mac, int index, String name) {
        mLocalDataSource.updateMc5Bean(mac, index, name);
    }

    @Override
    public void setNc3000SetBean(String mac, Nc3000SetBean nc3000SetBean) {
        mLocalDataSource.setNc3000SetBean(mac, nc3000SetBean);
    }

    @Override
    public Nc3000SetBean getMc5000SetBean(String mac) {
        return mLocalDataSource.getMc5000SetBean(mac);
    }

    /**
     * Returns a list per MAC, unlike getMc5000SetBean, which returns a single bean.
     */
    @Override
    public ArrayList<Nc3000SetBean> getMc5000SetBeanList(String mac) {
        return mLocalDataSource.getMc5000SetBeanList(mac);
    }

    @Override
    public void setMc5000SetBean(Nc3000SetBean nc3000SetBean) {
        mLocalDataSource.setMc5000SetBean(nc3000SetBean);
    }

    @Override
    public void delMc5000SetBean(String mac) {
        mLocalDataSource.delMc5000SetBean(mac);
    }

    @Override
    public int getMc5PlanIndex(String mac) {
        return mLocalDataSource.getMc5PlanIndex(mac);
    }

    @Override
    public void setMc5PlanIndex(String mac, int index) {
        mLocalDataSource.setMc5PlanIndex(mac, index);
    }

    @Override
    public int getNc3000Temp(String mac) {
        return mLocalDataSource.getNc3000Temp(mac);
    }

    /**
     * Writes the unit to storage first, then updates the process-wide flag so code reading
     * Constant.sIsCentigrade matches what was saved.
     */
    @Override
    public void setNc3000Temp(String mac, int unit) {
        mLocalDataSource.setNc3000Temp(mac, unit);
        // Only unit 0 sets the flag to true. For example, unit 0 gives true and unit 1 gives
        // false, so any nonzero value counts as the non-centigrade unit.
        Constant.sIsCentigrade = unit == 0;
    }

    /**
     * Closes the app in a fixed order: activities first, then BLE, then the process.
     */
    @Override
    public void exit() {
        // Activities are finished before the process is killed, because nothing after killProcess
        // can be relied on to run.
        ActivityManager.getInstance().exit();
        // BLE resources are released while the process is still alive. bleExit below does this
        // same BLE step without ending the process.
        mBleDataSource.exit();
        // Any exception from the two termination calls is caught and printed, so a failed exit
        // returns normally to the caller.
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            // A second way to end the process if execution continues past killProcess.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases BLE only. Activities and the process stay alive, unlike exit.
     */
    @Override
    public void bleExit() {
        mBleDataSource.bleExit();
    }

    @Override
    public void setNC3000TURBO(MachineBean machine) {
        mBleDataSource.setNC3000TURBO(machine);
    }

    @Override
    public void setTURBO(MachineBean machine) {
        mBleDataSource.setTURBO(machine);
    }

    @Override
    public void querySettingParametersForNC2200(MachineBean machine, SetBean nc2200SetBean) {
        mBleDataSource.querySettingParametersForNC2200(machine, nc2200SetBean);
    }

    @Override
    public void settingParametersForNC2200(MachineBean machine, SetBean nc2200SetBean) {
        mBleDataSource.settingParametersForNC2200(machine, nc2200SetBean);
    }

    @Override
    public void settingParametersForNC3000(MachineBean machine, Nc3000SetBean nc3000SetBean) {
        mBleDataSource.settingParametersForNC3000(machine, nc3000SetBean);
    }

    /**
     * Device information is fetched by serial number from the server and delivered to
     * onDeviceInfoListener. This is separate from getLocalDeviceInfo, which reads local storage.
     */
    @Override
    public void getNetDeviceInfo(String sn, OnDeviceInfoListener onDeviceInfoListener) {
        mNetDataSource.getNetDeviceInfo(sn, onDeviceInfoListener);
    }

    @Override
    public void getAppVersion(OnAppVersionListener onAppVersionListener) {
        mNetDataSource.getAppVersion(onAppVersionListener);
    }

    @Override
    public void setSystemSetting(MachineBean machine) {
        mBleDataSource.setSystemSetting(machine);
    }

    @Override
    public void setMc5000SystemSetting(MachineBean machine) {
        mBleDataSource.setMc5000SystemSetting(machine);
    }

    @Override
    public void querySystemSetting(MachineBean machine) {
        mBleDataSource.querySystemSetting(machine);
    }

    @Override
    public void reset(MachineBean machine) {
        mBleDataSource.reset(machine);
    }

    @Override
    public void snPrepareQr(MachineBean info, int port, String sn) {
        mBleDataSource.snPrepareQr(info, port, sn);
    }

    @Override
    public void qrQueryCharge(MachineBean machine, int port) {
        mBleDataSource.qrQueryCharge(machine, port);
    }

    @Override
    public void qrUpdateCharge(MachineBean machine, int port, String sn) {
        mBleDataSource.qrUpdateCharge(machine, port, sn);
    }

    @Override
    public void startBD380Work(MachineBean info, DischargeInfo bean) {
        mBleDataSource.startBD380Work(info, bean);
    }

    @Override
    public void queryBD380Status(MachineBean info) {
        mBleDataSource.queryBD380Status(info);
    }

    @Override
    public void setBD380SystemInfo(MachineBean info, int status, int data0, int data1, int data2, int data3) {
        mBleDataSource.setBD380SystemInfo(info, status, data0, data1, data2, data3);
    }

    @Override
    public void queryBD380SystemInfo(MachineBean info) {
        mBleDataSource.queryBD380SystemInfo(info);
    }

    @Override
    public void setTemp(MachineBean info, int port, int unit, byte high, byte low) {
        mBleDataSource.setTemp(info, port, unit, high, low);
    }

    @Override
    public void sendHeartBeat(BleDevice device, TempBean info) {
        mBleDataSource.sendHeartBeat(device, info);
    }

    /**
     * Saved machines are handled by the BLE source, not the local source. The device-list methods
     * that follow, from getLocalAllDevices to deleteDevice, go there too.
     */
    @Override
    public void upgradeOrInsertMachine(MachineBean machineBean) {
        mBleDataSource.upgradeOrInsertMachine(machineBean);
    }

    @Override
    public List<MachineBean> getLocalAllDevices() {
        return mBleDataSource.getLocalAllDevices();
    }

    @Override
    public void updateDevicesByName(String deviceName, String deviceMac) {
        mBleDataSource.updateDevicesByName(deviceName, deviceMac);
    }

    @Override
    public void updateDevicesByUnit(int unit, String deviceMac) {
        mBleDataSource.updateDevicesByUnit(unit, deviceMac);
    }

    /**
     * This overload replaces temperature entries for the device with the given MAC. The
     * MachineBean overload below takes the whole machine.
     */
    @Override
    public void updateDevices(ArrayList<TempBean> list, String deviceMac) {
        mBleDataSource.updateDevices(list, deviceMac);
    }

    @Override
    public void updateDevices(MachineBean machineBean) {
        mBleDataSource.updateDevices(machineBean);
    }

    @Override
    public void setDevices(ArrayList<MachineBean> devices) {
        mBleDataSource.setDevices(devices);
    }

    @Override
    public void setCurDevice(MachineBean machineBean) {
        mBleDataSource.setCurDevice(machineBean);
    }

    @Override
    public MachineBean getDeviceById(String mac) {
        return mBleDataSource.getDeviceById(mac);
    }

    @Override
    public void updateDevice(MachineBean machineBean) {
        mBleDataSource.updateDevice(machineBean);
    }

    @Override
    public void deleteDevice(String mac) {
        mBleDataSource.deleteDevice(mac);
    }

    @Override
    public void checkNewVer(MachineBean info, boolean haveNewVer) {
        mBleDataSource.checkNewVer(info, haveNewVer);
    }

    @Override
    public void checkBootVer(MachineBean machine) {
        mBleDataSource.checkBootVer(machine);
    }

    @Override
    public void queryHistoryData(MachineBean machine, int port) {
        mBleDataSource.queryHistoryData(machine, port);
    }

    /**
     * Login results come back through ILoginView. Saving the returned token is done separately
     * through setToken.
     */
    @Override
    public void login(LoginRequestBean requestBean, ILoginView listener) {
        mNetDataSource.login(requestBean, listener);
    }

    @Override
    public void register(SignRequestBean requestBean, IView listener) {
        mNetDataSource.register(requestBean, listener);
    }

    @Override
    public void verificationCode(CodeRequestBean requestBean, IVerificationCodeView listener) {
        mNetDataSource.verificationCode(requestBean, listener);
    }

    @Override
    public void logout(IView listener) {
        mNetDataSource.logout(listener);
    }

    @Override
    public void obtainUserInfo(IUserView listener) {
        mNetDataSource.obtainUserInfo(listener);
    }

    @Override
    public void modifyName(ModifyNameRequestBean requestBean, IView listener) {
        mNetDataSource.modifyName(requestBean, listener);
    }

    @Override
    public void resetPwd(RestPwdRequestBean requestBean, IView listener) {
        mNetDataSource.resetPwd(requestBean, listener);
    }

    @Override
    public void getUserInfo(ILoginView listener) {
        mNetDataSource.getUserInfo(listener);
    }

    @Override
    public void downloadAvatar(IView listener) {
        mNetDataSource.downloadAvatar(listener);
    }

    @Override
    public void uploadUserPicture(String file, IView listener) {
        mNetDataSource.uploadUserPicture(file, listener);
    }

    @Override
    public void obtainQrList(QrListRequestBean requestBean, IQrListView listener) {
        mNetDataSource.obtainQrList(requestBean, listener);
    }

    @Override
    public void addQr(QrDetailBean qrInfo, IView listener) {
        mNetDataSource.addQr(qrInfo, listener);
    }

    @Override
    public void updateQr(QrDetailBean qrInfo, IView listener) {
        mNetDataSource.updateQr(qrInfo, listener);
    }

    @Override
    public void obtainQr(SnRequestBean snRequestBean, IQrDetailView listener) {
        mNetDataSource.obtainQr(snRequestBean, listener);
    }

    @Override
    public void deleteQr(SnRequestBean snRequestBean, IView listener) {
        mNetDataSource.deleteQr(snRequestBean, listener);
    }

    @Override
    public void addHistoryData(HistoryDetailBean historyData, IView listener) {
        mNetDataSource.addHistoryData(historyData, listener);
    }

    @Override
    public void updateHistoryData(UpdateHistoryRequestBean requestBean, IView listener) {
        mNetDataSource.updateHistoryData(requestBean, listener);
    }

    /**
     * Takes no listener. Within this class, the only way to give this list a listener is
     * setHistoryListView on the same net source, which takes an IHistoryListView. isLoadMore is
     * passed through to that source.
     */
    @Override
    public void queryHistoryList(GetHistoryListRequestBean requestBean, boolean isLoadMore) {
        mNetDataSource.queryHistoryList(requestBean, isLoadMore);
    }

    @Override
    public void queryHistoryListSize(GetHistoryListRequestBean requestBean, IHistoryListSizeView listener) {
        mNetDataSource.queryHistoryListSize(requestBean, listener);
    }

    /**
     * Passes the list listener to the same net source that queryHistoryList calls. A listener set
     * here is not stored by this class.
     */
    @Override
    public void setHistoryListView(IHistoryListView listener) {
        mNetDataSource.setHistoryListView(listener);
    }

    @Override
    public void setChargeHistoryListView(IChargeHistoryListView listener) {
        mNetDataSource.setChargeHistoryListView(listener);
    }

    @Override
    public void deleteHistoryData(DeleteHistoryRequestBean requestBean, IView listener) {
        mNetDataSource.deleteHistoryData(requestBean, listener);
    }

    @Override
    public void deleteAccount(DeleteAccountRequestBean requestBean, IView listener) {
        mNetDataSource.deleteAccount(requestBean, listener);
    }

    /**
     * Kotlin suspend function seen from Java. The Continuation is passed on unchanged, so the
     * caller's coroutine resumes with the Responese from the net source.
     */
    @Override
    public Object upFile(String file, Continuation<? super Responese<UploadBean>> $completion) {
        // The Object returned is either the finished result or the coroutine suspension marker. It
        // is returned as it is so the suspension works correctly.
        return mNetDataSource1.upFile(file, $completion);
    }

    /**
     * Same suspend pattern as upFile. The String payload inside Responese comes straight from the
     * net source.
     */
    @Override
    public Object feedback(FeedbackBean feedBackBean, Continuation<? super Responese<String>> $completion) {
        return mNetDataSource1.feedback(feedBackBean, $completion);
    }

    @Override
    public void addChargeHistoryData(ChargingHistoryBean historyData, IView listener) {
        mNetDataSource.addChargeHistoryData(historyData, listener);
    }

    @Override
    public void deleteChargeHistoryData(DeleteChargeHistoryRequestBean requestBean, IView listener) {
        mNetDataSource.deleteChargeHistoryData(requestBean, listener);
    }

    /**
     * Like queryHistoryList, this takes no listener. The only hook for this list is
     * setChargeHistoryListView, which passes its listener to the same net source.
     */
    @Override
    public void queryChargeHistoryList(GetChargeHistoryListRequestBean requestBean, boolean isLoadMore) {
        mNetDataSource.queryChargeHistoryList(requestBean, isLoadMore);
    }

    /**
     * Takes no MachineBean, unlike most BLE commands here, so this call does not pick the target
     * device. The three port-taking variants below follow the same pattern.
     */
    @Override
    public void send0x80() {
        mBleDataSource.send0x80();
    }

    @Override
    public void send0x81(int port) {
        mBleDataSource.send0x81(port);
    }

    @Override
    public void send0x82(int port) {
        mBleDataSource.send0x82(port);
    }

    @Override
    public void send0x83(int port) {
        mBleDataSource.send0x83(port);
    }

    /**
     * Returns the map held by the BLE source, keyed by Integer. This class adds no locking around
     * it.
     */
    @Override
    public HashMap<Integer, ChargingHistoryBean> getHistoryBeanHashMap() {
        return mBleDataSource.getHistoryBeanHashMap();
    }

}
