/*
 * Contract for the data source that talks to chargers and related devices over BLE. It covers
 * scanning and connecting, the stored device records, firmware version checks and upgrades, and
 * model-specific query, setting and charge commands. Most methods return void, so a call itself
 * yields no result; only getLocalAllDevices, getDeviceById, getMachine and getHistoryBeanHashMap
 * return values.
 */
package com.lorririx.skyrccharge.data.ble;

import com.clj.fastble.data.BleDevice;
import com.dorbero.ble.listener.BleScanListener;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.DcInfo;
import com.lorririx.skyrccharge.bean.DischargeInfo;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.Nc3000SetBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.bean.SetBean;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData;
import com.lorririx.skyrccharge.listener.ConnectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Most methods take the target MachineBean explicitly; send0x80 to send0x83 take only a channel,
 * and getMachine returns a MachineBean.
 */
public interface BleDataSource {


    /*                        获取最新固件版本
    */
    void getNewVersion(MachineBean currentDevice);

    void checkBootVer(MachineBean currentDevice);

    /*                      去判断版本和进行更新
   */
    void checkNewVer(MachineBean currentDevice, boolean isLoginBle);

    void setMachine(MachineBean machine);

    /**
     * scan and connectTempBle are the only methods that take a listener for their outcome.
     */
    void scan(BleScanListener bleScanListener);

    void setCurDevice(MachineBean machine);

    /**
     * The temperature limits are passed as single bytes, high and low, while port and unit are
     * ints.
     */
    void setTemp(MachineBean machine,int port, int unit, byte high, byte low);

    void cancelScan();

    void connect(MachineBean machine);

    void stopCharge(MachineBean machine);

    void reset(MachineBean machine);

    /**
     * The heartbeat and connectTempBle work on a TempBean, and the heartbeat also takes a
     * BleDevice, instead of a MachineBean.
     */
    void sendHeartBeat(BleDevice bleDevice , TempBean machine);

    void updateDevices(MachineBean machine);

    // 更新告警温度
    void updateDevices(ArrayList<TempBean> selectTemp, String code);

    void updateDevicesByName(String oldName, String newName);

    void updateDevicesByUnit(int unit, String name);

    void upgrading(MachineBean machine, byte[] data);

    void updateDevice(MachineBean machine);

    void initDatas(MachineBean machine);

    void getMachineInfo(MachineBean machine);

    void upgradeOrInsertMachine(MachineBean machine);

    void setDevices(ArrayList<MachineBean> devices);

    /**
     * Takes the same isLoginBle flag as checkNewVer.
     */
    void getServerVersion(MachineBean currentDevice, boolean isLoginBle);

    List<MachineBean> getLocalAllDevices();

    void setSystemSetting(MachineBean machine);

    void querySystemSetting(MachineBean machine);

    void connectTempBle(TempBean machine,ConnectListener connectListener);

    void upgreadePerpape(MachineBean machine);

    void upgradeEnd(MachineBean machine);

    MachineBean getDeviceById(String id);

    void deleteDevice(String id);

    void getNc300Data(MachineBean currentDevice, int channel);
    void queryChargeCount(MachineBean currentDevice);

    /**
     * The parameter is spelled channeel as it stands; stopNc228Charge uses the same name.
     */
    void stopNc3000Charge(MachineBean machine, int channeel);

    void getNc228Data(MachineBean currentDevice);

    void stopNc228Charge(MachineBean machine, int channeel);

    void settingParametersForNC3000(MachineBean machine, Nc3000SetBean nc3000SetBean);

    MachineBean getMachine();

    void send0x81(int channel);

    void send0x82(int channel);

    void send0x83(int channel);

    void send0x80();

    void settingParametersForNC2200(MachineBean machine, SetBean setBean);

    void querySettingParametersForNC2200(MachineBean machine, SetBean setBean);

    /**
     * snStart, snPrepare and snPrepareQr each take a channel and an sn string alongside the
     * machine.
     */
    void snStart(MachineBean machine,int channel, String sn);

    void queryStatusForPD(MachineBean currentDevice);

    void snPrepare(MachineBean currentDevice,int channel, String sn);

    void querySystemInfo(MachineBean currentDevice);

    void queryVoltageInfo(MachineBean currentDevice);

    void queryChannelInfo(MachineBean currentDevice, int ch);

    void queryChannelStatus(MachineBean currentDevice, int ch);

    void queryDcStatus(MachineBean currentDevice);

    /**
     * The RS485 and RS232 flags are passed as ints, not booleans.
     */
    void setSystemInfo(MachineBean currentDevice, int voltVal, int voltGear, int isRs485, int isRs232);

    void setDcStatus(MachineBean machine, DcInfo info);

    void queryHistoryData(MachineBean currentDevice, int channel);

    void bd380VerifyPwd(MachineBean currentDevice, String pwd);

    void changePwd(MachineBean currentDevice, String pwd);

    void queryBD380Status(MachineBean currentDevice);

    void startBD380Work(MachineBean currentDevice, DischargeInfo dischargeInfo);

    void queryBD380SystemInfo(MachineBean currentDevice);

    void setBD380SystemInfo(MachineBean currentDevice, int fanMode, int fanSpeed, int blueSetVal, int blueIsOpen, int shutDownTime);

    void queryPsu650System(MachineBean currentDevice);

    void setPsu650System(MachineBean currentDevice, int backlight, int brightness);

    /**
     * Takes a Psu650DcStatusData together with separate float values and an int status.
     */
    void setPsu650DcStatus(MachineBean currentDevice, Psu650DcStatusData dcData, float curVal, float voltVal, int status, float inpowerval, float voltSampleval);

    void psu650VerifyPwd(MachineBean currentDevice, String pwd);

    void setNC3000TURBO(MachineBean machine);

    /**
     * Takes both an int state and a boolean isOn.
     */
    void setPsu650PortSwitch(MachineBean currentDevice, int state, boolean isOn);

    void startCharge(MachineBean machine, ProgramBean data, SelectChargeBean chargeBean);

    void qrUpdateCharge(MachineBean machine,int channel, String sn);

    void qrQueryCharge(MachineBean machine, int channel);

    void snPrepareQr(MachineBean machine, int channel, String sn);

    void setTURBO(MachineBean currentDevice);

    void queryPsu650DcStatus(MachineBean currentDevice);

    void queryPsu650PdDetail(MachineBean currentDevice);

  void queryPsu650Realtime(MachineBean currentDevice);

  void factoryResetPsu650(MachineBean currentDevice);

    void setMc5000SystemSetting(MachineBean currentDevice);

    void setPsu650Calendar(MachineBean currentDevice);

    /**
     * exit, bleExit and onDestroy are separate teardown calls; the interface sets no order between
     * them.
     */
    void exit();

    void bleExit();

    void onDestroy();

    /**
     * Returns the concrete HashMap type, keyed by Integer, holding ChargingHistoryBean values.
     */
    HashMap<Integer, ChargingHistoryBean> getHistoryBeanHashMap();
}
