/*
 * Holds the app-side state of one Bluetooth device and exposes it to Android data binding through
 * BaseObservable. A bean is usually built from a scanned BleDevice, which supplies its MAC and
 * name. Setters and packet parsers then fill it in, turning raw notification bytes into unsigned
 * fields and a DcInfo object. The getSystemSettingData methods pack those same fields back into
 * 17-byte buffers. Some setters call notifyChange or notifyPropertyChanged so that bound views
 * refresh. Several getters lazily create empty objects or substitute empty strings, so those
 * getters never hand callers a null.
 */
package com.lorririx.skyrccharge.bean;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.BaseObservable;

import com.clj.fastble.data.BleDevice;
import com.dorbero.ble.version.VersionBean;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData;
import com.lorririx.skyrccharge.bean.psu650.Psu650PdDetailData;
import com.lorririx.skyrccharge.bean.psu650.Psu650RealtimeData;
import com.lorririx.skyrccharge.bean.psu650.Psu650SystemData;
import com.lorririx.skyrccharge.modules.DeviceModule;

import java.util.ArrayList;

public class MachineBean extends BaseObservable {
    private BleDevice device;
    private String image;
    private int connectState;
    private String mac;
    private String name, localName;
    private String reserveCode;
    /**
     * One-based port number: getCurChannel reads channels at index port - 1, so the default of 1
     * selects the first channel.
     */
    private int port = 1;
    private boolean isScanned = false;
    /*16位编号*/
    private String sixteenCode;
    /*机身编号*/
    private String machineSn;
    private String oem;
    private float ver;
    private String url;
    private float newVer;
    private boolean forceUp;//是否需要强制升级
    /*显示强制升级*/
    private boolean isShowForceUp = false;
    private int upgradePack = 0;
    private PdStatusBean pdStatusBean;
    /*校验码*/
    private int checksum;
    /*设备类型*/
    private DeviceType deviceType;
    private String password = "5793";
    /*是否校验密码*/
    private boolean isCheckPassWord = true;
    private boolean isShowPassWord = false;
    private boolean isMtu = false;
    private boolean isNewFirmware = false;

    /**
     * Defaults used until setSystemSettingData overwrites all four from a packet;
     * getSystemSettingData always sends whichever values are current.
     */
    private int chargeCutOffVoltage = 0;
    private int dischargeCutOffVoltage = 9;
    private int voltageChange = 5;
    private float trickleCurrent = 0f;

    /*是否支持通讯放电*/
    private boolean dischargeOnline = false;
    private VersionBean versionBean;

    /*是否为b6nano/d200s*/
    private boolean isB6nanoOrD200s;

    private ArrayList<ProgramBean> programs;
    private ArrayList<ChannelInfo> channels;

    /**
     * Created eagerly, so these getters return empty lists instead of null unless a setter later
     * stores null.
     */
    private ArrayList<String> optionsTypes = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsCells = new ArrayList<>(), optionsModels = new ArrayList<>();
    /**
     * -1 means no mode has been reported. setMc5000SystemSettingData changes it only for packets
     * of at least 11 bytes, and getMc5000SystemSettingData leaves its byte at zero while it is -1.
     */
    private int mode = -1;
    private NcBean[] ncs;
    private DeviceModule deviceModule;
    private int deviceMode;
    /*保存电池容量数据*/
    private int capacity;
    private int systemBeep, notifyBeep, endNotifyBeep, lcd, warning;
    /**
     * -1 marks a sleep time the device did not report, which keeps byte 6 of
     * getMc5000SystemSettingData at zero.
     */
    private int sleepTime = -1;

    private int duration;
    private DcInfo dcInfo;
    private DischargeInfo dischargeInfo;

    /*展开后的端口*/
    private int detailPort = 1;
    /**
     * Initialised eagerly, and getTempMac and getTempBeans recreate an empty list if null is set,
     * so callers can add to them directly.
     */
    private ArrayList<String> tempMac = new ArrayList<>();
    private ArrayList<TempBean> tempBeans = new ArrayList<>();
    private int tempAConnectState, tempBConnectState;
    private int tempSwitch;
    private int tempUnit;
    private int tempMaxDialogUnit;
    private Psu650RealtimeData psu650RealtimeData;
    private Psu650PdDetailData psu650PdDetailData;
    private Psu650DcStatusData psu650DcStatusData;
    private Psu650SystemData psu650SystemData;
    /*工程模式版本号*/
    private String hardwareVersion;
    private SetBean setting;
    private boolean isShowScanView;
    private boolean isHaveNewVer;
    private boolean isShared;
    private String raceId;
    /*实验室标识*/
    private boolean isLabType;

    public MachineBean() {

    }

    /**
     * Seeds the bean from a scan result: the MAC always comes from the device, and the name field
     * stays unset here.
     */
    public MachineBean(BleDevice device) {
        this.device = device;
        Log.e("测试测试----1111", "   this.name:" + name);
        // A freshly constructed bean has no localName, so this branch always copies
        // device.getName() at this point.
        if (TextUtils.isEmpty(localName))
            this.localName = device.getName();
        this.mac = device.getMac();
        // Called last so that it sees the MAC and local name already assigned above.
        Constant.applyPsu650Identity(this);
    }

    public int getChargeCutOffVoltage() {
        return chargeCutOffVoltage;
    }

    /**
     * This setter and the other three system-setting setters call notifyChange, which refreshes
     * every bound property of the bean, not just this one.
     */
    public void setChargeCutOffVoltage(int chargeCutOffVoltage) {
        this.chargeCutOffVoltage = chargeCutOffVoltage;
        notifyChange();
    }

    public int getDischargeCutOffVoltage() {
        return dischargeCutOffVoltage;
    }

    public void setDischargeCutOffVoltage(int dischargeCutOffVoltage) {
        this.dischargeCutOffVoltage = dischargeCutOffVoltage;
        notifyChange();
    }

    public int getVoltageChange() {
        return voltageChange;
    }

    public void setVoltageChange(int voltageChange) {
        this.voltageChange = voltageChange;
        notifyChange();
    }

    public float getTrickleCurrent() {
        return trickleCurrent;
    }

    public void setTrickleCurrent(float trickleCurrent) {
        this.trickleCurrent = trickleCurrent;
        notifyChange();
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Maps both null and "" to "", so bound text views never receive null; setName stores the same
     * normalised value.
     */
    public String getName() {
        if (TextUtils.isEmpty(name))
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Unlike getOem and getUrl, this returns "" without writing it back, so the field itself can
     * stay null.
     */
    public String getLocalName() {
        if (TextUtils.isEmpty(localName))
            return "";
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getImage() {
        if (TextUtils.isEmpty(image))
            return "";
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReserveCode() {
        return reserveCode;
    }

    public void setReserveCode(String reserveCode) {
        this.reserveCode = reserveCode;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
        // data-binding id of the connectState property
        notifyPropertyChanged(1);
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isScanned() {
        return isScanned;
    }

    public void setScanned(boolean scanned) {
        isScanned = scanned;
    }

    public String getSixteenCode() {
        return sixteenCode;
    }

    public void setSixteenCode(String sixteenCode) {
        this.sixteenCode = sixteenCode;
    }

    public String getMachineSn() {
        return machineSn;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }

    /**
     * Writes "" back into the field on first read of a null value, so later direct reads of oem
     * also see "".
     */
    public String getOem() {
        if (TextUtils.isEmpty(oem))
            oem = "";
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public float getVer() {
        return ver;
    }

    public void setVer(float ver) {
        this.ver = ver;
        notifyChange();
    }

    /**
     * Same normalisation as getOem: a null url is replaced in the field by "" and then returned.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(url))
            this.url = "";
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getNewVer() {
        return newVer;
    }

    public void setNewVer(float newVer) {
        this.newVer = newVer;
    }

    public boolean isForceUp() {
        return forceUp;
    }

    public void setForceUp(boolean forceUp) {
        this.forceUp = forceUp;
    }

    public boolean isShowForceUp() {
        return isShowForceUp;
    }

    public void setShowForceUp(boolean showForceUp) {
        isShowForceUp = showForceUp;
    }

    public int getUpgradePack() {
        return upgradePack;
    }

    public void setUpgradePack(int upgradePack) {
        this.upgradePack = upgradePack;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Recomputes isB6nanoOrD200s on every call, overwriting any value stored earlier through
     * setB6nanoOrD200s; a null type gives false.
     */
    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
        this.isB6nanoOrD200s = (deviceType == DeviceType.b6nano || deviceType == DeviceType.d200s);
    }

    public boolean isB6nanoOrD200s() {
        return isB6nanoOrD200s;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isCheckPassWord() {
        return isCheckPassWord;
    }

    public void setCheckPassWord(boolean checkPassWord) {
        isCheckPassWord = checkPassWord;
    }

    public boolean isShowPassWord() {
        return isShowPassWord;
    }

    public void setShowPassWord(boolean showPassWord) {
        isShowPassWord = showPassWord;
    }

    public boolean isMtu() {
        return isMtu;
    }

    public void setMtu(boolean mtu) {
        isMtu = mtu;
    }

    public boolean isNewFirmware() {
        return isNewFirmware;
    }

    public void setNewFirmware(boolean newFirmware) {
        isNewFirmware = newFirmware;
    }

    public ArrayList<ProgramBean> getPrograms() {
        return programs;
    }

    public void setPrograms(ArrayList<ProgramBean> programs) {
        this.programs = programs;
    }

    public ArrayList<ChannelInfo> getChannels() {
        return channels;
    }

    public void setChannels(ArrayList<ChannelInfo> channels) {
        this.channels = channels;
    }

    public ArrayList<String> getOptionsTypes() {
        return optionsTypes;
    }

    public void setOptionsTypes(ArrayList<String> optionsTypes) {
        this.optionsTypes = optionsTypes;
    }

    public ArrayList<ArrayList<String>> getOptionsCells() {
        return optionsCells;
    }

    public void setOptionsCells(ArrayList<ArrayList<String>> optionsCells) {
        this.optionsCells = optionsCells;
    }

    public ArrayList<ArrayList<String>> getOptionsModels() {
        return optionsModels;
    }

    public void setOptionsModels(ArrayList<ArrayList<String>> optionsModels) {
        this.optionsModels = optionsModels;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Any exception from the one-based lookup, for example port 0 giving index -1 or a port past
     * the list end, falls back to the first channel. If channels is null or empty, the fallback
     * get throws as well.
     */
    public ChannelInfo getCurChannel() {
        try {
            return channels.get(port - 1);
        } catch (Exception e) {
            return channels.get(0);
        }
    }

    public DeviceModule getDeviceModule() {
        return deviceModule;
    }

    public void setDeviceModule(DeviceModule deviceModule) {
        this.deviceModule = deviceModule;
    }

    public NcBean[] getNcs() {
        return ncs;
    }

    public void setNcs(NcBean[] ncs) {
        this.ncs = ncs;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(int deviceMode) {
        this.deviceMode = deviceMode;
    }

    /**
     * Reads bytes 4 to 7 as unsigned values through & 0xff, so a byte 0xC8 becomes 200 rather than
     * -56. The array must hold at least 8 bytes or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void setSystemSettingData(byte[] data) {
        this.voltageChange = (data[4] & 0xff);
        this.dischargeCutOffVoltage = (data[5] & 0xff);
        this.chargeCutOffVoltage = (data[6] & 0xff);
        // The unsigned byte is widened to float, so the field only ever holds whole numbers from 0
        // to 255 after a packet.
        this.trickleCurrent = (data[7] & 0xff);
        notifyChange();
    }

    /**
     * Bytes 4 to 8 are always read, so the packet needs at least 9 bytes. Sleep time and mode are
     * optional trailing bytes.
     */
    public void setMc5000SystemSettingData(byte[] data) {
        this.systemBeep = (data[4] & 0xff);
        this.notifyBeep = (data[5] & 0xff);
        this.endNotifyBeep = (data[6] & 0xff);
        this.lcd = (data[7] & 0xff);
        this.warning = (data[8] & 0xff);
        // With 9 or 10 bytes the sleep time is reset to -1 (not reported) while mode keeps its
        // previous value.
        if (data.length >= 11) {
            this.sleepTime = (data[9] & 0xff);
            this.mode = (data[10] & 0xff);
        } else this.sleepTime = -1;
        notifyChange();
    }

    /**
     * Builds the outgoing buffer in the same field order that setSystemSettingData reads, shifted
     * down to start at index 1. Bytes 5 to 16 stay zero.
     */
    public byte[] getSystemSettingData() {
        byte[] mBytes = new byte[17];
        mBytes[0] = 0x04;
        // The (byte) casts keep only the low 8 bits, so a value of 300 would be sent as 44.
        mBytes[1] = (byte) this.voltageChange;
        mBytes[2] = (byte) this.dischargeCutOffVoltage;
        mBytes[3] = (byte) this.chargeCutOffVoltage;
        // A float cast to byte goes through int first and truncates, so 2.7f is sent as 2.
        mBytes[4] = (byte) this.trickleCurrent;
        mBytes[5] = (byte) 0x00;
        return mBytes;
    }

    /**
     * Mirror of setMc5000SystemSettingData: bytes 1 to 5 carry the five beep, LCD and warning
     * values, and bytes 6 and 7 the optional values.
     */
    public byte[] getMc5000SystemSettingData() {
        byte[] mBytes = new byte[17];
        mBytes[0] = 0x00;
        mBytes[1] = (byte) this.systemBeep;
        mBytes[2] = (byte) this.notifyBeep;
        mBytes[3] = (byte) this.endNotifyBeep;
        mBytes[4] = (byte) this.lcd;
        mBytes[5] = (byte) this.warning;
        // The -1 "not reported" markers are skipped, so those bytes keep the array's default of
        // zero rather than 0xFF.
        if (this.sleepTime != -1)
            mBytes[6] = (byte) this.sleepTime;
        if (this.mode != -1)
            mBytes[7] = (byte) this.mode;
        return mBytes;
    }

    /**
     * Decodes a status packet into a new DcInfo. Each two-byte value is big-endian and unsigned,
     * giving a range of 0 to 65535. A null or short packet is ignored and leaves the previous
     * dcInfo unchanged.
     */
    public void setDcInfo(byte[] data) {
        // the packet is read up to index 23
        if (data == null || data.length < 24) return;
        // A fresh object is created on each packet, so a DcInfo reference a caller obtained
        // earlier keeps the old values.
        dcInfo = new DcInfo();
        dcInfo.setMode(data[4] & 0xff);
        dcInfo.setWorkStatus(data[5] & 0xff);
        dcInfo.setErrorCode(data[6] & 0xff);

        // High byte times 256 plus low byte: data[7] = 0x01 and data[8] = 0x2C give 256 + 44 =
        // 300.
        dcInfo.setSetVoltage((data[7] & 0xff) * 256 + (data[8] & 0xff));
        dcInfo.setSetCurrent((data[9] & 0xff) * 256 + (data[10] & 0xff));
        dcInfo.setProtectiveVoltage((data[11] & 0xff) * 256 + (data[12] & 0xff));
        dcInfo.setProtectiveCurrent((data[13] & 0xff) * 256 + (data[14] & 0xff));
        dcInfo.setRealVoltage((data[15] & 0xff) * 256 + (data[16] & 0xff));
        dcInfo.setRealCurrent((data[17] & 0xff) * 256 + (data[18] & 0xff));
        dcInfo.setRealPower((data[19] & 0xff) * 256 + (data[20] & 0xff));

        dcInfo.setRemainingTotalPower((data[21] & 0xff) * 256 + (data[22] & 0xff));
        dcInfo.setIsDC(data[23] & 0xff);
        Log.e("setRemainingTotalPower", "   模式:" + dcInfo.getMode() + "   工作状态:" + dcInfo.getWorkStatus() + "   错误码:" + dcInfo.getErrorCode() + "   实时电压:" + dcInfo.getRealVoltage() + "   实时电流:" + dcInfo.getRealCurrent() + "   实时功率:" + dcInfo.getRealPower() + "   DC剩余总功率:" + dcInfo.getRemainingTotalPower() + "     isDC:" + dcInfo.getIsDC());
        notifyChange();
    }

    public String getSn() {
        return sn;
    }

    /**
     * Stores the value with an "SN" prefix: setSn("123") makes getSn return "SN123", and passing
     * that back in would give "SNSN123".
     */
    public void setSn(String sn) {
        this.sn = "SN" + sn;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Never returns null: a missing DischargeInfo is replaced by an empty one, which is kept for
     * later calls.
     */
    public DischargeInfo getDischargeInfo() {
        if (dischargeInfo == null)
            dischargeInfo = new DischargeInfo();
        return dischargeInfo;
    }

    public void setDischargeInfo(DischargeInfo dischargeInfo) {
        this.dischargeInfo = dischargeInfo;
    }

    /**
     * Overrides the flag derived in setDeviceType until the next setDeviceType call recomputes it.
     */
    public void setB6nanoOrD200s(boolean b6nanoOrD200s) {
        isB6nanoOrD200s = b6nanoOrD200s;
    }

    public boolean isShowScanView() {
        return isShowScanView;
    }

    public void setShowScanView(boolean showScanView) {
        isShowScanView = showScanView;
    }

    public int getSystemBeep() {
        return systemBeep;
    }

    public void setSystemBeep(int systemBeep) {
        this.systemBeep = systemBeep;
    }

    /**
     * Of the MC5000 setting setters, only this one notifies bindings; setSystemBeep,
     * setEndNotifyBeep, setLcd, setWarning and setSleepTime do not.
     */
    public void setNotifyBeep(int notifyBeep) {
        this.notifyBeep = notifyBeep;
        notifyChange();
    }

    public int getNotifyBeep() {
        return notifyBeep;
    }

    public void setEndNotifyBeep(int endNotifyBeep) {
        this.endNotifyBeep = endNotifyBeep;
    }

    public int getEndNotifyBeep() {
        return endNotifyBeep;
    }

    public int getLcd() {
        return lcd;
    }

    public void setLcd(int lcd) {
        this.lcd = lcd;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public boolean isDischargeOnline() {
        return dischargeOnline;
    }

    public void setDischargeOnline(boolean dischargeOnline) {
        this.dischargeOnline = dischargeOnline;
    }

    public SetBean getSetting() {
        return setting;
    }

    public void setSetting(SetBean setting) {
        this.setting = setting;
    }

    public boolean isHaveNewVer() {
        return isHaveNewVer;
    }

    public void setHaveNewVer(boolean haveNewVer) {
        isHaveNewVer = haveNewVer;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    /**
     * Lazily creates an empty DcInfo, so callers get defaults before the first valid packet
     * arrives through setDcInfo(byte[]).
     */
    public DcInfo getDcInfo() {
        if (dcInfo == null)
            dcInfo = new DcInfo();
        return dcInfo;
    }

    public void setDcInfo(DcInfo dcInfo) {
        this.dcInfo = dcInfo;
    }

    /**
     * Each of these four PSU650 getters creates and keeps an empty data object when none was set,
     * so they never return null.
     */
    public Psu650RealtimeData getPsu650RealtimeData() {
        if (psu650RealtimeData == null)
            psu650RealtimeData = new Psu650RealtimeData();
        return psu650RealtimeData;
    }

    public void setPsu650RealtimeData(Psu650RealtimeData psu650RealtimeData) {
        this.psu650RealtimeData = psu650RealtimeData;
    }

    public Psu650PdDetailData getPsu650PdDetailData() {
        if (psu650PdDetailData == null)
            psu650PdDetailData = new Psu650PdDetailData();
        return psu650PdDetailData;
    }

    public void setPsu650PdDetailData(Psu650PdDetailData psu650PdDetailData) {
        this.psu650PdDetailData = psu650PdDetailData;
    }

    public Psu650DcStatusData getPsu650DcStatusData() {
        if (psu650DcStatusData == null)
            psu650DcStatusData = new Psu650DcStatusData();
        return psu650DcStatusData;
    }

    public void setPsu650DcStatusData(Psu650DcStatusData psu650DcStatusData) {
        this.psu650DcStatusData = psu650DcStatusData;
    }

    public Psu650SystemData getPsu650SystemData() {
        if (psu650SystemData == null)
            psu650SystemData = new Psu650SystemData();
        return psu650SystemData;
    }

    public void setPsu650SystemData(Psu650SystemData psu650SystemData) {
        this.psu650SystemData = psu650SystemData;
    }

    /**
     * Clamps zero or negative values to 1 and stores the clamp, so the expanded port stays
     * one-based.
     */
    public int getDetailPort() {
        if (detailPort <= 0)
            detailPort = 1;
        return detailPort;
    }

    public void setDetailPort(int detailPort) {
        this.detailPort = detailPort;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getTempMaxDialogUnit() {
        return tempMaxDialogUnit;
    }

    public void setTempMaxDialogUnit(int tempMaxDialogUnit) {
        this.tempMaxDialogUnit = tempMaxDialogUnit;
    }

    public ArrayList<String> getTempMac() {
        if (tempMac == null)
            tempMac = new ArrayList<>();
        return tempMac;
    }

    public void setTempMac(ArrayList<String> tempMac) {
        this.tempMac = tempMac;
    }

    public String getMacTempA() {
        return macTempA;
    }

    public void setMacTempA(String macTempA) {
        this.macTempA = macTempA;
    }

    public String getMacTempB() {
        return macTempB;
    }

    public void setMacTempB(String macTempB) {
        this.macTempB = macTempB;
    }

    public int getTempAConnectState() {
        return tempAConnectState;
    }

    public void setTempAConnectState(int tempAConnectState) {
        this.tempAConnectState = tempAConnectState;
    }

    public int getTempBConnectState() {
        return tempBConnectState;
    }

    public void setTempBConnectState(int tempBConnectState) {
        this.tempBConnectState = tempBConnectState;
    }

    public int getTempSwitch() {
        return tempSwitch;
    }

    public void setTempSwitch(int tempSwitch) {
        this.tempSwitch = tempSwitch;
    }

    public ArrayList<TempBean> getTempBeans() {
        if (tempBeans == null)
            tempBeans = new ArrayList<>();
        return tempBeans;
    }

    /**
     * Notifies bindings, unlike setTempMac and the temperature state setters, so views bound to
     * the temperature list refresh on replacement.
     */
    public void setTempBeans(ArrayList<TempBean> tempBeans) {
        this.tempBeans = tempBeans;
        notifyChange();
    }

    /**
     * Declared after the methods that use them, which Java allows for fields; they start as null
     * until their setters run.
     */
    private String sn, macTempA, macTempB;

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public PdStatusBean getPdStatusBean() {
        return pdStatusBean;
    }

    /**
     * Replacing the PD status object triggers notifyChange, but changes made later inside that
     * same object do not reach the bindings through this bean.
     */
    public void setPdStatusBean(PdStatusBean pdStatusBean) {
        this.pdStatusBean = pdStatusBean;
        notifyChange();
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public boolean isLabType() {
        return isLabType;
    }

    public void setLabType(boolean labType) {
        isLabType = labType;
    }
}
