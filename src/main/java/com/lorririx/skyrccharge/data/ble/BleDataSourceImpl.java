/*
 * Acts as the app's single BLE data source: it connects to one charger at a time, sends command
 * frames to it and turns the frames that come back into state on the current MachineBean. Commands
 * first pass checkExtension, which lets a write through only when the machine has reached connect
 * state 2. State 2 is set after notify and MTU setup. Then baseWrite queues any frame sent within
 * 150 ms of the last send or receive, and each complete incoming frame releases one queued frame.
 * Incoming packets from notify or read callbacks are joined into whole frames, checksum-checked
 * and dispatched by command byte. The handlers fill channel, discharge, history, upgrade and
 * PSU650 data and fire property-change ids. Per-port charge history is pulled through chained
 * 0x80, 0x82 and paged 0x83 exchanges, saved through the history DAO and later uploaded.
 */
package com.lorririx.skyrccharge.data.ble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.dorbero.ble.BleUtil;
import com.dorbero.ble.listener.BleDeviceListener;
import com.dorbero.ble.listener.BleScanListener;
import com.dorbero.ble.listener.VersionListener;
import com.dorbero.ble.version.VersionBean;
import com.dorbero.ble.version.VersionConfig;
import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.NotifyUtil;
import com.lorririx.module_base.utils.TUtil;
import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.ChannelInfo;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;
import com.lorririx.skyrccharge.bean.ChargingInfo;
import com.lorririx.skyrccharge.bean.DcInfo;
import com.lorririx.skyrccharge.bean.DischargeDetailBean;
import com.lorririx.skyrccharge.bean.DischargeInfo;
import com.lorririx.skyrccharge.bean.DischargeSettingBean;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.Nc3000SetBean;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.bean.PdStatusBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.bean.SetBean;
import com.lorririx.skyrccharge.bean.SettingBean;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.bean.json.Details;
import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.data.ble.psu650.Psu650Cmd;
import com.lorririx.skyrccharge.data.ble.psu650.Psu650Parser;
import com.lorririx.skyrccharge.data.ble.psu650.Psu650Protocol;
import com.lorririx.skyrccharge.data.dao.AppDatabase;
import com.lorririx.skyrccharge.data.dao.ChargingHistoryBeanDao;
import com.lorririx.skyrccharge.data.dao.MachineDao;
import com.lorririx.skyrccharge.data.net.NetDataSourceImpl;
import com.lorririx.skyrccharge.http.view.IView;
import com.lorririx.skyrccharge.listener.ConnectListener;
import com.lorririx.skyrccharge.utils.BleConnectLog;
import com.lorririx.skyrccharge.utils.ErrorShow;
import com.lorririx.skyrccharge.utils.HexUtil;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BleDataSourceImpl implements BleDataSource {

    /**
     * Delay before unsynced history is uploaded after the last port sync ends; each new schedule
     * cancels the previous task, so a burst of finished syncs ends in one upload.
     */
    private static final int SYNC_DELAY_MS = 1000;
    /**
     * Machine that is connected or being connected. It is set by connect and its success callback,
     * and it is read by every frame handler and by the send0x80 to send0x83 commands, which take
     * no machine argument.
     */
    private MachineBean info;

    /**
     * Built once in initBle with the service, write and notify characteristics. It is shared by
     * connect, disconnect and the version queries.
     */
    private static BleUtil sBleUtil;
    /**
     * 是否在发送数据
     */
    private boolean isSending;
    /**
     * Frames that baseWrite held back because the link was busy less than 150 ms earlier.
     * sendWrite removes and writes one of them after each fully handled incoming frame, and exit
     * and bleExit empty the queue.
     */
    Queue<byte[]> queue = new LinkedList<>();
    /**
     * Buffer for the frame being received. It is sized to the full frame once the header is read,
     * or it holds a lone 0x0f header byte while the length byte is still to come.
     */
    private byte[] procmd;
    /**
     * Number of bytes of the current frame copied into procmd so far; 0 means no frame is being
     * assembled.
     */
    private int lastPos;
    /**
     * Total length expected for the current frame: 2 plus the header's length byte, or 20 when the
     * second byte is 0x57. A frame is complete when lastPos reaches this value.
     */
    private int dataLength;
    /**
     * 发送时间
     */
    private long sendTime;
    /**
     * Set by exit and cleared again by scan and connect.
     */
    private boolean isExit;
    /**
     * 是否正在升级
     */
    private boolean isUpgreade;
    /**
     * Holds the 7 serial bytes copied from the last 0x08 reply whose status byte is 0.
     */
    private byte[] sncmd;
    /** 升级握手回包待处理 */
    private boolean upgradeHandshakePending;

    /**
     * Prevents overlapping connect attempts. connect sets it before calling BleUtil, and the
     * connect, disconnect and notify callbacks, bleExit and an exception during connect clear it.
     */
    private boolean isConnect;
    /**
     * Counts getMachineInfo calls on a PSU650, so repeated calls cycle through three info-frame
     * formats. connect resets it to 0.
     */
    private int psu650InfoAttempt;
    /** PSU650 MTU 完成且 notify 重新绑定后才进入已连接状态 */
    private boolean psu650ReadyDone;
    /** PSU650 轮询暂停的截止时间 */
    private volatile long psu650PollQuietUntilMs;

    /**
     * Wait after the MTU result before a PSU650 subscribes to notifications again.
     */
    private static final long PSU650_POST_MTU_DELAY_MS = 600L;
    /**
     * Wait between a successful PSU650 password reply and the calendar write.
     */
    private static final long PSU650_CALENDAR_DELAY_MS = 500L;
    /**
     * Time that PSU650 polling stays silent after the calendar frame is sent.
     */
    private static final long PSU650_AFTER_CALENDAR_GAP_MS = 1000L;

    /**
     * Created on first use by getInstance.
     */
    private static BleDataSourceImpl INSTANCE;

    /**
     * DAOs looked up in initBle. The local device and history methods below only delegate to them.
     */
    private static MachineDao machineDao;
    private static ChargingHistoryBeanDao chargingHistoryBeanDao;
    /**
     * Discharge voltage from the previous 0x71 report, kept so that the shown voltage cannot rise
     * during a run. A successful 0x70 start reply resets it to 0.
     */
    private float preVol;
    private float curVol;
    /**
     * 历史曲线电压数据
     */
    private ArrayList<Integer> voltageList = new ArrayList<>();

    /**
     * Creates the instance under the class lock only when none exists, and runs initBle right
     * after it, so scanner, BleUtil and DAO setup happen once for the instance.
     */
    public static BleDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (BleDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BleDataSourceImpl();
                    initBle();

                }
            }
        }
        return INSTANCE;
    }

    /**
     * Sets up everything the connection methods rely on: both DAOs, a scan filter, the
     * version-check configuration and the shared BleUtil bound to one service with one
     * characteristic used for both write and notify.
     */
    private static void initBle() {
        machineDao = AppDatabase.getInstance(Utils.getContext()).getMachineDao();
        chargingHistoryBeanDao = AppDatabase.getInstance(Utils.getContext()).getChargingHistoryBeanDao();
        // Scans report only devices whose advertised name is in the batteryNames resource array,
        // and each scan stops after 3000 ms.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, Utils.getContext().getResources().getStringArray(R.array.batteryNames))   // 只扫描指定广播名的设备
                .setScanTimeOut(3000)
                .build();
        VersionConfig versionConfig = new VersionConfig.Builder()
                .setUrl("http://upgrade.vendor.example")
                .setUpgrade("0000ffe1-0000-1000-8000-00805f9b34fb")
                .build();

        sBleUtil = new BleUtil.Builder(MyApp.getInstance())
                .setService("0000ffe0-0000-1000-8000-00805f9b34fb")
                .setWrite("0000ffe1-0000-1000-8000-00805f9b34fb")
                .setNotify("0000ffe1-0000-1000-8000-00805f9b34fb")
                .setScanConfig(scanRuleConfig)
                .setVersionConfig(versionConfig)
                .create();
        BleUtil.getBleManager().enableLog(false);
        // A dropped link is retried up to 50 times at 5000 ms intervals. A connect may take 20000
        // ms and each GATT operation 5000 ms before the manager gives up.
        BleUtil.getBleManager().enableLog(false)
                .setReConnectCount(50, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
    }

    /**
     * Main-looper handler that runs the delayed PSU650 setup, read-after-write, calendar write and
     * history upload.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Pending history upload, kept so that a new schedule or onDestroy can cancel it.
     */
    private Runnable pendingSyncRunnable = null;

    /**
     * Cancels only a pending history upload. Connections and the write queue are left to exit and
     * bleExit.
     */
    @Override
    public void onDestroy() {
        if (mainHandler != null && pendingSyncRunnable != null) {
            mainHandler.removeCallbacks(pendingSyncRunnable);
        }

    }
    /**
     * Port flags filled from a 0x80 reply; true means that port still has history to hand over.
     * startNextPendingSync checks them in order, and the flags map to ports 0x01, 0x02, 0x04 and
     * 0x08.
     */
    private boolean need1PortData = false;
    private boolean need2PortData = false;
    private boolean need3PortData = false;
    private boolean need4PortData = false;

    @Override
    public MachineBean getMachine() {
        return info;
    }

    /**
     * This setter and the three that follow do nothing here. info changes only in connect and its
     * success callback.
     */
    @Override
    public void setDevices(ArrayList<MachineBean> machines) {

    }

    @Override
    public void setCurDevice(MachineBean info) {

    }

    @Override
    public void setMachine(MachineBean info) {

    }

    @Override
    public void updateDevice(MachineBean info) {

    }

    /**
     * Clears isExit, then starts a scan 1000 ms later on a Handler bound to the calling thread's
     * looper. A null listener returns before anything is posted.
     */
    @Override
    public void scan(BleScanListener bleScanListener) {
        isExit = false;

        if (bleScanListener == null) return;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleUtil.getInstance().scan(bleScanListener);
            }
        }, 1000);
    }

    /**
     * Cancels only when the manager reports a scan in progress, so calling it while idle has no
     * effect.
     */
    @Override
    public void cancelScan() {
        if (BleUtil.getBleManager().getScanSate() == BleScanState.STATE_SCANNING) {
            BleUtil.getBleManager().cancelScan();
        }
    }

    /**
     * Connects to the machine's MAC. Success moves the machine to connect state 1, notify success
     * then requests an MTU, and the MTU callbacks move it to state 2, which checkExtension
     * requires before any command is written.
     */
    @Override
    public void connect(MachineBean machine) {
        // Without a MAC there is nothing to connect to, so the call is only logged.
        if (machine == null || TextUtils.isEmpty(machine.getMac())) {
            BleConnectLog.step("CONNECT_ABORT", "machine null or mac empty");
            return;
        }
        isExit = false;
        // PSU650 retry, readiness and quiet-window state is reset before the in-progress check, so
        // a call that is skipped below still resets it.
        psu650InfoAttempt = 0;
        psu650ReadyDone = false;
        psu650PollQuietUntilMs = 0L;
        // The PSU650 identity is applied before connecting, so isPsu650Device already answers
        // correctly in the MTU and write callbacks.
        Constant.applyPsu650Identity(machine);
        // A second call while a connect is running returns without replacing info.
        if (isConnect) {
            BleConnectLog.step("CONNECT_SKIP", machine, "already connecting");
            return;
        }
        info = machine;
        isConnect = true;
        BleConnectLog.step("CONNECT_START", machine, "isExit=false");
        try {
            sBleUtil.connect(machine.getMac(), new BleDeviceListener() {
                // Stops notify, drops the link, marks the machine disconnected and shows the
                // error. If Bluetooth is off, a background thread tries connect again after 5000
                // ms. Event 45 is then sent.
                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    BleConnectLog.step("CONNECT_FAIL", machine, exception != null ? exception.getDescription() : "unknown");
                    BleUtil.getBleManager().stopNotify(machine.getDevice(), "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb");
                    sBleUtil.disconnect(machine.getDevice());
                    machine.setDevice(null);
                    machine.setConnectState(0);
                    ErrorShow.showError();
                    // The retry thread sleeps 5 s, and isConnect is already false by then, so the
                    // retried connect is not skipped as already connecting.
                    if (!BleUtil.getBleManager().isBlueEnable()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SystemClock.sleep(5 * 1000);
                                connect(machine);
                            }
                        }).start();
                    }
                    isConnect = false;
                    NotifyUtil.getInstance().send(45);
                }

                // The GATT link is up, but state 1 still makes checkExtension refuse commands; the
                // state becomes 2 only after notify and the MTU steps. Event 44 is sent.
                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                    BleConnectLog.step("CONNECT_SUCCESS", machine, "gattStatus=" + status);
                    info = machine;
                    machine.setDevice(bleDevice);
                    machine.setConnectState(1);
                    ErrorShow.dismissError();
                    isConnect = false;
                    NotifyUtil.getInstance().send(44);
                }

                // Cleans up the same way as a failed connect and also clears the password-checked
                // flag, so the machine goes back to state 0 without verification.
                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                    BleConnectLog.step("DISCONNECTED", machine, "active=" + isActiveDisConnected + " status=" + status);
                    ErrorShow.showError();
                    BleUtil.getBleManager().stopNotify(machine.getDevice(), "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb");
                    sBleUtil.disconnect(machine.getDevice());
                    machine.setDevice(null);
                    machine.setCheckPassWord(false);
                    machine.setConnectState(0);
                    isConnect = false;
                }

                // Turning on notifications is the trigger for the MTU request, which decides when
                // the machine becomes ready.
                @Override
                public void onNotifySuccess() {
                    BleConnectLog.step("NOTIFY_SUCCESS", machine, "request MTU");
                    isConnect = false;
                    setMtu(machine);
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    BleConnectLog.step("NOTIFY_FAIL", machine, exception != null ? exception.getDescription() : "unknown");
                    isConnect = false;
                }

                // Notification packets enter the shared path that joins packets into frames and
                // dispatches them.
                @Override
                public void onNotify(byte[] data) {
                    handleIncomingBleData(data, "NOTIFY_RAW");
                }

                @Override
                public void onNotifyDecode(byte type, byte[] data) {

                }
            });
        } catch (Exception e) {
            isConnect = false;
            e.printStackTrace();
        }
    }


    /**
     * Connects a temperature device through the same BleUtil and passes only connect, success and
     * disconnect events to the listener. Its notifications are ignored, and info, isConnect and
     * the connect state are not touched.
     */
    @Override
    public void connectTempBle(TempBean machine, ConnectListener connectListener) {
        sBleUtil.connect(machine.getTempMac(), new BleDeviceListener() {

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException e) {
                connectListener.fail(bleDevice);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                connectListener.success(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
                connectListener.disConnect(bleDevice);
            }

            @Override
            public void onNotify(byte[] bytes) {

            }

            @Override
            public void onNotifyFailure(BleException e) {

            }

            @Override
            public void onNotifySuccess() {

            }

            @Override
            public void onNotifyDecode(byte type, byte[] data) {

            }
        });
    }

    /**
     * Fills the channel for a 1-based port from a 0x55 status frame whose byte 4 is the channel
     * state. Values are big-endian byte pairs; for example bytes 0x12 0x34 give 0x12*256+0x34 =
     * 4660.
     */
    private void parseQueryStatusInfo(byte[] cmd, MachineBean info, int port) {
        ChannelInfo channelInfo = info.getChannels().get(port - 1);
        // A report for a port other than the machine's selected one only clears that channel's
        // voltage graph and is otherwise dropped.
        if (info.getPort() != port) {
            channelInfo.getGraphicBean().getVoltageGraphic().clear();
            return;
        }
        channelInfo.setState(cmd[4]);
        ChargingInfo chargingInfo = new ChargingInfo();
        switch (cmd[4]) {
            // States 4 and 5 carry a system error code and a charge error code. The two-byte error
            // parameter is read only from frames longer than 8 bytes and is set to 0 otherwise.
            case 4:
            case 5:
                channelInfo.setSystemErrorCode(cmd[5] & 0xff);
                channelInfo.setChargeErrorCode(cmd[6] & 0xff);
                if (cmd.length > 8) {
                    channelInfo.setErrorParam(((cmd[7] & 0xff) << 8) | (cmd[8] & 0xff));
                } else {
                    channelInfo.setErrorParam(0);
                }

                break;
            // States 1 and 3 carry live charge values in bytes 5 to 16 and flags in bytes 33 and
            // 34, so the frame must have at least 35 bytes. A shorter frame throws
            // IndexOutOfBoundsException, which handleIncomingBleData catches and drops.
            case 1:
            case 3:
                chargingInfo.setCapacity((cmd[5] & 0xff) * 256 + (cmd[6] & 0xff));
                chargingInfo.setDuration((cmd[7] & 0xff) * 256 + (cmd[8] & 0xff));
                chargingInfo.setVoltage((cmd[9] & 0xff) * 256 + (cmd[10] & 0xff));
                // Raw 0xFFFF (both bytes -1 as signed Java bytes) is shown as 0 volts; the current
                // below is treated the same way.
                if (cmd[9] == -1 && cmd[10] == -1) {
                    chargingInfo.setVoltage(0);
                }
                chargingInfo.setElectricity((cmd[11] & 0xff) * 256 + (cmd[12] & 0xff));
                if (cmd[11] == -1 && cmd[12] == -1) {
                    chargingInfo.setElectricity(0);
                }
                chargingInfo.setExTemp(cmd[13] & 0xff);
                chargingInfo.setInTemp(cmd[14] & 0xff);
                chargingInfo.setInResistance((cmd[15] & 0xff) * 256 + (cmd[16] & 0xff));
                // Byte 17 is read as charger status only when a version step is known and is not
                // 16; otherwise it keeps the value of the new object.
                if (info.getDeviceModule() != null && info.getDeviceModule().getSetting() != null && info.getDeviceModule().getSetting().getVersion() != null) {
                    if (info.getDeviceModule().getSetting().getVersion().getStep() != 16) {
                        chargingInfo.setChargerStatu(cmd[17]);
                    }
                }
                chargingInfo.setInUsb(cmd[33] & 0xff);
                chargingInfo.setStatu(cmd[34] & 0xff);

                // The charge count comes from the channel's previous ChargingInfo, because a new
                // object replaces it at the end. The other branches do not copy it.
                chargingInfo.setChargeCount(channelInfo.getCharging().getChargeCount());
                // Only state 1 adds a point to the voltage graph and updates its duration; state 3
                // refreshes the values without a new point.
                if (cmd[4] == 1) {
                    channelInfo.getGraphicBean().getVoltageGraphic().add(chargingInfo.getVoltage());
                    channelInfo.getGraphicBean().setDuration(chargingInfo.getDuration());
                }

                break;
            // State 7: a zero byte 5 means running DC values, read only when the frame is longer
            // than 15 bytes; any other byte 5 is stored as the DC error code together with the
            // error codes.
            case 7://直流模式
                if (cmd[5] == 0x00) {
                    if (cmd.length > 15) {
                        channelInfo.setSetVoltage((cmd[6] & 0xff) * 256 + (cmd[7] & 0xff));
                        channelInfo.setSetCurrent((cmd[8] & 0xff) * 256 + (cmd[9] & 0xff));
                        channelInfo.setRealVoltage((cmd[10] & 0xff) * 256 + (cmd[11] & 0xff));
                        channelInfo.setRealCurrent((cmd[12] & 0xff) * 256 + (cmd[13] & 0xff));
                        channelInfo.setRealPower((cmd[14] & 0xff) * 256 + (cmd[15] & 0xff));
                        Log.e("设备处在DC工作模式", "设置电压:" + channelInfo.getSetVoltage() + "  设置电流:" + channelInfo.getSetCurrent() + "  实时电压:" + channelInfo.getRealVoltage() + "  实时电流:" + channelInfo.getRealCurrent() + "  实时功率:" + channelInfo.getRealPower());
                    }

                } else {
                    channelInfo.setDcErrorCode(cmd[5]);
                    channelInfo.setSystemErrorCode(cmd[5] & 0xff);
                    channelInfo.setChargeErrorCode(cmd[6] & 0xff);
                }

                break;
            default:
                break;
        }

        // The channel gets a new ChargingInfo for every state, so in error or DC states the live
        // charge values fall back to the defaults of a new object.
        channelInfo.setCharging(chargingInfo);
        // Channel types up to 3 carry per-cell voltages. Cells 1 to 6 need more than 28 bytes and
        // cells 7 and 8 need more than 32, so a shorter frame leaves those cells at their earlier
        // values.
        if (channelInfo.getType() <= 3) {
            if (cmd.length > 28) {
                channelInfo.getLiCellVoltageBean().setCell1((cmd[17] & 0xff) * 256 + (cmd[18] & 0xff));
                channelInfo.getLiCellVoltageBean().setCell2((cmd[19] & 0xff) * 256 + (cmd[20] & 0xff));
                channelInfo.getLiCellVoltageBean().setCell3((cmd[21] & 0xff) * 256 + (cmd[22] & 0xff));
                channelInfo.getLiCellVoltageBean().setCell4((cmd[23] & 0xff) * 256 + (cmd[24] & 0xff));
                channelInfo.getLiCellVoltageBean().setCell5((cmd[25] & 0xff) * 256 + (cmd[26] & 0xff));
                channelInfo.getLiCellVoltageBean().setCell6((cmd[27] & 0xff) * 256 + (cmd[28] & 0xff));
            }
            if (cmd.length > 32) {
                channelInfo.getLiCellVoltageBean().setCell7((cmd[29] & 0xff) * 256 + (cmd[30] & 0xff));
                channelInfo.getLiCellVoltageBean().setCell8((cmd[31] & 0xff) * 256 + (cmd[32] & 0xff));
            }
        }
    }


    /**
     * Parses a 0x71 discharge frame into the machine's existing DischargeInfo, or a new one, so
     * settings and history kept on it remain.
     */
    private void parseQueryBD380StatusInfo(byte[] cmd, MachineBean info) {
        DischargeInfo dischargeInfo = info.getDischargeInfo() != null ? info.getDischargeInfo() : new DischargeInfo();
        dischargeInfo.setStatus(cmd[4]);
        dischargeInfo.setModel(cmd[5] & 0xff);
        // Byte 5 selects the mode, and bytes 6 and 7 go into that mode's setpoint only. The other
        // setpoints keep their earlier values, and modes above 3 store none.
        switch (cmd[5] & 0xff) {
            case 0x00:
                dischargeInfo.setChargeSet((cmd[6] & 0xff) * 256 + (cmd[7] & 0xff));
                break;
            case 0x01:
                dischargeInfo.setVoltageSet((cmd[6] & 0xff) * 256 + (cmd[7] & 0xff));
                break;
            case 0x02:
                dischargeInfo.setPowerSet((cmd[6] & 0xff) * 256 + (cmd[7] & 0xff));
                break;
            case 0x03:
                dischargeInfo.setResistanceSet((cmd[6] & 0xff) * 256 + (cmd[7] & 0xff));
                break;
        }
        dischargeInfo.setIsExternalSupply((cmd[8] & 0xff) == 0x01);
        dischargeInfo.setDischargeCutOffVoltage((cmd[9] & 0xff) * 256 + (cmd[10] & 0xff));
        // The cut-off time is a 32-bit big-endian value from bytes 11 to 14; for example 00 00 0E
        // 10 gives 3600.
        dischargeInfo.setDischargeCutOffTime(((cmd[11] & 0xff) << 24) + ((cmd[12] & 0xff) << 16) + ((cmd[13] & 0xff) << 8) + (cmd[14] & 0xff));

        DischargeDetailBean dischargeDetailBean = new DischargeDetailBean();
        // Status 4 carries both error codes and status 5 only the charge error code. Any other
        // status carries live readings from bytes 15 to 33, so it needs at least 34 bytes.
        switch (cmd[4]) {
            case 4:
                dischargeInfo.setSystemErrorCode(cmd[15] & 0xff);
                dischargeInfo.setChargeErrorCode(cmd[16] & 0xff);
                break;
            case 5:
                dischargeInfo.setChargeErrorCode(cmd[16] & 0xff);
                break;
            default:
                dischargeDetailBean.setVoltage((cmd[15] & 0xff) * 256 + (cmd[16] & 0xff));
                dischargeDetailBean.setElectricity((cmd[17] & 0xff) * 256 + (cmd[18] & 0xff));
                dischargeDetailBean.setPower((cmd[19] & 0xff) * 256 + (cmd[20] & 0xff));
                dischargeDetailBean.setDuration(((cmd[21] & 0xff) << 24) + ((cmd[22] & 0xff) << 16) + ((cmd[23] & 0xff) << 8) + (cmd[24] & 0xff));
                dischargeDetailBean.setExTemp(cmd[25] & 0xff);
                dischargeDetailBean.setInTemp(cmd[26] & 0xff);
                dischargeDetailBean.setTotalPower((cmd[27] & 0xff) * 256 + (cmd[28] & 0xff));
                dischargeDetailBean.setCapacity(((cmd[29] & 0xff) << 24) + ((cmd[30] & 0xff) << 16) + ((cmd[31] & 0xff) << 8) + (cmd[32] & 0xff));
                dischargeDetailBean.setInResistance(cmd[33] & 0xff);
                // Only a 36-byte frame has a two-byte internal resistance; other lengths keep the
                // single byte read just above.
                if (cmd.length == 36) {
                    dischargeDetailBean.setInResistance((cmd[33] & 0xff) * 256 + (cmd[34] & 0xff));
                }
                // Raw voltage is in hundredths and is rounded to two decimals; for example 1234
                // gives 12.34.
                curVol = StaticUtils.getFloat(StaticUtils.stringFormat("%.2f", (float) dischargeDetailBean.getVoltage() / 100));
                Log.e("stringFormat", "curVol:" + curVol + "     preVol:" + preVol);
                // The shown voltage cannot rise during a run. If 12.34 arrives after 12.30, 12.30
                // is kept, while preVol of 0, as after a start, accepts any reading.
                if (preVol > 0 && curVol > preVol) {
                    curVol = preVol;
                }
                // Capacity in thousandths becomes amp hours with two decimals (2500 gives 2.5),
                // and total power in tenths becomes watt hours with one decimal (1234 gives
                // 123.4).
                dischargeInfo.setAmpHours(StaticUtils.getFloat(StaticUtils.stringFormat("%.2f", (float) dischargeDetailBean.getCapacity() / 1000)));
                dischargeInfo.setVoltageHours(curVol);
                dischargeInfo.setWatHours(StaticUtils.getFloat(StaticUtils.stringFormat("%.1f", (float) dischargeDetailBean.getTotalPower() / 10)));
                preVol = curVol;
                break;
        }

        // The detail bean is replaced on every frame, so in status 4 or 5 the machine holds an
        // empty detail.
        dischargeInfo.setDetailBean(dischargeDetailBean);
        info.setDischargeInfo(dischargeInfo);
    }

    /**
     * Requests the identity frame that decodeInfo handles. A PSU650 gets one of three rotating
     * formats, and other machines get the legacy frame built from MAC and MTU flag.
     */
    @Override
    public void getMachineInfo(MachineBean machine) {
        if (checkExtension(machine)) {
            BleConnectLog.step("GET_INFO_SKIP", machine, "checkExtension blocked");
            return;
        }
        if (usesPsu650Protocol(machine)) {
            byte[] frame = buildPsu650GetInfoFrame(machine);
            BleConnectLog.step("GET_INFO_SEND", machine, "format=" + psu650InfoAttempt + " hex=" + HexUtil.encodeHexStr(frame));
            baseWrite(machine.getDevice(), frame);
            return;
        }
        BleConnectLog.step("GET_INFO_SEND", machine, "cmd=INFO legacy");
        baseWrite(machine.getDevice(), Cmd.getDeviceInfo(machine.getMac(), machine.isMtu()));
    }
    /**
     * Chooses the format from the attempt counter modulo 3 and then increments the counter. After
     * connect the calls give format 0 (with MAC), 1, 2 and then 0 again, so a machine that ignores
     * one format gets another on the next try.
     */
    private byte[] buildPsu650GetInfoFrame(MachineBean machine) {
        int format = psu650InfoAttempt++ % 3;
        switch (format) {
            case 0:
                return Psu650Cmd.getDeviceInfoWithMac(machine.getMac(), machine.isMtu());
            case 1:
                return Psu650Cmd.getDeviceInfo();
            case 2:
            default:
                return Psu650Cmd.getDeviceInfoNoDataLegacyChecksum();
        }
    }

    /**
     * Rebuilds the battery-type and cell-count options. The cell list gets four Li lists, two Ni
     * lists and one Pb list, plus a second Pb list for b6evo, so it has 7 or 8 entries. The
     * machine is then notified.
     */
    @Override
    public void initDatas(MachineBean machine) {
        boolean b6evo = machine.getDeviceType() == DeviceType.b6evo;
        machine.getOptionsTypes().clear();
        machine.getOptionsCells().clear();
        machine.getOptionsModels().clear();
        Application context = Utils.getContext();
        if (b6evo) {
            machine.setOptionsTypes(StaticUtils.getArrayList(context, R.array.batteryType2));
        } else {
            machine.setOptionsTypes(StaticUtils.getArrayList(context, R.array.batteryType));
        }
        ArrayList<String> liArrayList = StaticUtils.getArrayList(context, R.array.batteryCellsLi);
        ArrayList<String> niArrayList = StaticUtils.getArrayList(context, R.array.batteryCellsNi);
        ArrayList<String> pbArrayList = StaticUtils.getArrayList(context, R.array.batteryCellsPb);
        ArrayList<String> pbList_d200s = StaticUtils.getArrayList(context, R.array.batteryCellsPb_d200s);
        for (int i = 0; i < 4; i++) {
            machine.getOptionsCells().add(liArrayList);
        }
        for (int i = 0; i < 2; i++) {
            machine.getOptionsCells().add(niArrayList);
        }
        // d200s and b6evo use the d200s Pb cell list; other types use the standard one.
        machine.getOptionsCells().add(machine.getDeviceType() == DeviceType.d200s || machine.getDeviceType() == DeviceType.b6evo ? pbList_d200s : pbArrayList);
        if (b6evo) {
            machine.getOptionsCells().add(pbList_d200s);
        }
        machine.notifyChange();
    }


    @Override
    public void queryChannelInfo(MachineBean machine, int port) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.queryChannelInfo(port, machine.getPassword()));
    }

    /**
     * Sends the status query only when the last send or receive was more than 200 ms ago.
     * Otherwise it skips and clears the isSending flag that checkExtension just set, so the skip
     * does not count as an outstanding write.
     */
    @Override
    public void queryChannelStatus(MachineBean machine, int port) {
        if (checkExtension(machine) || isUpgreade) {
            return;
        }
        if (sendTime + 200 < System.currentTimeMillis()) {
            baseWrite(machine.getDevice(), Cmd.queryStatusInfo(port));
        } else {
            isSending = false;
        }
    }

    @Override
    public void queryVoltageInfo(MachineBean machine) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.queryVoltageInfo(machine.getPort()));
    }

    /**
     * Clears isSending before the check, so an unanswered earlier write cannot hold this query
     * back under the busy rule checkExtension applies during an upgrade.
     */
    @Override
    public void querySystemInfo(MachineBean machine) {
        isSending = false;
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.querySystemInfo(machine.getPort()));
    }

    @Override
    public void queryChargeCount(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        // The query is built from the current channel's serial.
        baseWrite(info.getDevice(), Cmd.queryChargeCount(info.getPort(), info.getCurChannel().getSn()));
    }

    @Override
    public void setSystemInfo(MachineBean machine, int keyEnable, int systemEnable, int keySound, int systemSound) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.setSystemInfo(machine.getPort(),
                keyEnable,
                systemEnable,
                keySound,
                systemSound));
    }

    /**
     * Empties the current channel's serial before the start frame is built from the program and
     * selection.
     */
    @Override
    public void startCharge(MachineBean info, ProgramBean cmd, SelectChargeBean selectChargeBean) {
        if (checkExtension(info)) {
            return;
        }
        info.getCurChannel().setSn("");
        byte[] cmds = Cmd.startCharge(info, cmd, selectChargeBean);
        baseWrite(info.getDevice(), cmds);
    }

    /**
     * checkExtension runs before the serial test, so an empty serial still marks a write as
     * outstanding although nothing is sent.
     */
    @Override
    public void snPrepare(MachineBean info, int port, String sn) {
        if (checkExtension(info)) {
            return;
        }
        if (TextUtils.isEmpty(sn)) return;
        baseWrite(info.getDevice(), Cmd.snPrepare(port, sn));
    }

    @Override
    public void snStart(MachineBean info, int port, String sn) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.snStart(port, sn));
    }

    @Override
    public void stopCharge(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.stopCharge(info));
    }

    @Override
    public void stopNc3000Charge(MachineBean info, int port) {
        if (checkExtension(info)) {
            return;
        }

        baseWrite(info.getDevice(), Cmd.stopNc3000Charge(port));
    }

    @Override
    public void stopNc228Charge(MachineBean info, int port) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.stopNc228Charge(port));
    }

    /**
     * Every type except type228 has its port mapped with transformMasqueForNc3000 before the frame
     * is built.
     */
    @Override
    public void queryHistoryData(MachineBean machine, int port) {
        if (checkExtension(machine)) {
            return;
        }
        if (machine.getDeviceType() != DeviceType.type228) {
            port = StaticUtils.transformMasqueForNc3000(port);
        }
        baseWrite(machine.getDevice(), Cmd.queryHistoryData(port));
    }

    /**
     * Uses the stored info rather than a parameter. Any write still pending in the manager is
     * cancelled first, so this history command is not held behind it, though baseWrite may still
     * queue it.
     */
    @Override
    public void send0x80() {
        //判断是否连接，是否正在操作。
        if (checkExtension(info)) {
            return;
        }
        BleManager.getInstance().cancelWrite();
        baseWrite(info.getDevice(), Cmd.send0x80());
    }

    /**
     * Sends the acknowledgement that follows a finished history transfer for the port; any pending
     * write is cancelled first.
     */
    @Override
    public void send0x81(int port) {
        if (checkExtension(info)) {
            return;
        }
        BleManager.getInstance().cancelWrite();
        baseWrite(info.getDevice(), Cmd.send0x81(port));
    }

    /**
     * Requests a port's history settings; the 0x82 reply starts the curve transfer.
     */
    @Override
    public void send0x82(int port) {
        if (checkExtension(info)) {
            return;
        }
        BleManager.getInstance().cancelWrite();
        baseWrite(info.getDevice(), Cmd.send0x82(port));
    }

    /**
     * Requests the next page of a port's history curve; each 0x83 reply either asks again or
     * finishes the port.
     */
    @Override
    public void send0x83(int port) {
        if (checkExtension(info)) {
            return;
        }
        BleManager.getInstance().cancelWrite();
        baseWrite(info.getDevice(), Cmd.send0x83(port));
    }

    @Override
    public void changePwd(MachineBean machine, String pwd) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.editPassword(machine, pwd));
    }

    /**
     * Sends the password check, answered by frame 0x74. The log records only the password length.
     * A PSU650 gets the legacy BCD frame.
     */
    @Override
    public void bd380VerifyPwd(MachineBean machine, String pwd) {
        BleConnectLog.step("VERIFY_PWD_SEND", machine,
                "psu650=" + usesPsu650Protocol(machine) + " pwdLen=" + (pwd != null ? pwd.length() : 0));
        if (checkExtension(machine)) {
            return;
        }
        if (usesPsu650Protocol(machine)) {
            byte[] frame = Psu650Cmd.verifyPasswordLegacyBcd(pwd);
            BleConnectLog.step("VERIFY_PWD_FRAME", machine, "format=legacyBcd hex=" + HexUtil.encodeHexStr(frame));
            baseWrite(machine.getDevice(), frame);
            return;
        }
        baseWrite(machine.getDevice(), Cmd.verifyPassword(pwd));
    }

    /**
     * A PSU650 uses the same path, which picks its frame format by machine type.
     */
    @Override
    public void psu650VerifyPwd(MachineBean machine, String pwd) {
        bd380VerifyPwd(machine, pwd);
    }

    /**
     * The polling queries check upgrade mode and the quiet window before checkExtension, so a
     * skipped poll neither marks a write as outstanding nor starts a reconnect.
     */
    @Override
    public void queryPsu650Realtime(MachineBean machine) {
        if (isUpgreade) {
            return;
        }
        if (isPsu650PollQuiet()) {
            return;
        }
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.queryRealtime());
    }

    @Override
    public void queryPsu650PdDetail(MachineBean machine) {
        if (isUpgreade) {
            return;
        }
        if (isPsu650PollQuiet()) {
            return;
        }
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.queryPdDetail());
    }

    @Override
    public void queryPsu650DcStatus(MachineBean machine) {
        if (isUpgreade) {
            return;
        }
        if (isPsu650PollQuiet()) {
            return;
        }
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.queryDcStatus());
    }

    /**
     * Scales the user values into tenths and builds the DC frame from the enabled flag of the
     * given status.
     */
    @Override
    public void setPsu650DcStatus(MachineBean machine, Psu650DcStatusData status, float setVoltageV,
                                   float setCurrentA, int pdPowerW, float ocpA, float ovpV) {
        if (checkExtension(machine)) {
            return;
        }
        // Volts and amps are sent in tenths and rounded: 12.34 V gives round(123.4) = 123, and
        // 5.06 A gives 51.
        int setVoltage = Math.round(setVoltageV * 10f);
        int setCurrent = Math.round(setCurrentA * 10f);
        // A zero or negative OVP or OCP limit is sent as 0.
        int ovp = ovpV > 0 ? Math.round(ovpV * 10f) : 0;
        int ocp = ocpA > 0 ? Math.round(ocpA * 10f) : 0;
        // PD power in watts is multiplied by 10 without rounding; for example 65 W gives 650.
        int pdPower = pdPowerW * 10;
        baseWrite(machine.getDevice(), Psu650Cmd.setDcStatus(status.enabled, setVoltage, setCurrent, ovp, ocp, pdPower));
    }

    @Override
    public void setPsu650PortSwitch(MachineBean machine, int port, boolean on) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.setPortSwitch(port, on));
    }

    @Override
    public void queryPsu650System(MachineBean machine) {
        if (isUpgreade) {
            return;
        }
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.querySystem());
    }

    @Override
    public void setPsu650System(MachineBean machine, int type, int value) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.setSystem(type, value));
    }

    /**
     * The quiet window runs from the time of this send, so realtime, PD and DC polls stop for 1000
     * ms while the device handles the calendar frame.
     */
    @Override
    public void setPsu650Calendar(MachineBean machine) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.setCalendarNow());
        psu650PollQuietUntilMs = System.currentTimeMillis() + PSU650_AFTER_CALENDAR_GAP_MS;
        BleConnectLog.step("PSU650_CALENDAR_QUIET", machine, "gapMs=" + PSU650_AFTER_CALENDAR_GAP_MS);
    }

    /**
     * True until the stored deadline passes; a deadline of 0 never blocks.
     */
    private boolean isPsu650PollQuiet() {
        return System.currentTimeMillis() < psu650PollQuietUntilMs;
    }

    @Override
    public void factoryResetPsu650(MachineBean machine) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Psu650Cmd.factoryResetAll());
    }

    private boolean usesPsu650Protocol(MachineBean machine) {
        return isPsu650Device(machine);
    }

    private boolean isPsu650Device(MachineBean machine) {
        return Constant.isPsu650Machine(machine);
    }
    /**
     * Asks the version service using the 32-character code, and adds "&test=1" when the app
     * version name contains "B". Success updates the download data and tells the device whether a
     * newer version exists; failure clears the URL and the new-version flag.
     */
    @Override
    public void getServerVersion(MachineBean info, boolean isMine) {
        if (info == null) {
            return;
        }
        LogUtil.error("BleDataSourceImpl.java", "getServerVersion 671	: " + info.getSixteenCode());
        String mine = "";
        if (AppUtil.getAppVersionName(Utils.getContext()).contains("B")) {
            mine = "&test=1";
        }

        sBleUtil.questVersion(info.getSixteenCode() + mine, new VersionListener() {
            @Override
            public void success(VersionBean bean) {
                // The bean is cleared first, so a null result leaves no old version data behind.
                info.setVersionBean(null);
                if (bean != null) {
                    info.setVersionBean(bean);
                    info.setUrl(bean.getDownload_url());
                    info.setForceUp(bean.getForce() != 0);
                    info.setNewVer(StaticUtils.str2Float(bean.getVersion()));
                    info.setChecksum(bean.getChecksum());
                    // Version strings become floats for the comparison; for example device 1.05
                    // against server 1.1 counts as newer, and property 33 fires.
                    checkNewVer(info, info.getVer() < StaticUtils.str2Float(bean.getVersion()));
                    if (info.getVer() < StaticUtils.str2Float(bean.getVersion())) {
                        info.setHaveNewVer(true);
                        info.notifyPropertyChanged(33);
                    } else {
                        info.setHaveNewVer(false);
                    }
                } else {
                    checkNewVer(info, false);
                    info.setHaveNewVer(false);
                    info.setUrl("");
                }
                // Property 17 fires only for callers passing isMine, and 56 fires on every
                // success; the failure path fires no property.
                if (isMine) {
                    info.notifyPropertyChanged(17);
                }
                info.notifyPropertyChanged(56);
            }

            @Override
            public void fail() {
                info.setHaveNewVer(false);
                info.setUrl("");
            }
        });
    }


    /**
     * Builds a variant of the 32-character code with a fixed update-type field and a new checksum,
     * then asks the version service with it. Both outcomes fire property 52.
     */
    @Override
    public void getNewVersion(MachineBean info) {
        // Exactly 32 hex characters (16 bytes) are needed for the substrings below.
        if (info == null || TextUtils.isEmpty(info.getSixteenCode()) || info.getSixteenCode().length() != 32) {
            return;
        }
        LogUtil.error("BleDataSourceImpl.java", "getServerVersion 671	: " + info.getSixteenCode());
        String mine = "";
        if (AppUtil.getAppVersionName(Utils.getContext()).contains("B")) {
            mine = "&test=1";
        }
        // Keeps characters 0 to 21, puts "0001" in place of 22 to 25, keeps 26 to 29, and drops
        // the old checksum in 30 and 31, which leaves 30 characters.
        String newUIDWithUpdateType = info.getSixteenCode().substring(0, 22) + "0001" + info.getSixteenCode().substring(26, 30);
        int sum = 0;
        // Adds the 15 bytes and appends the byte that makes the total a multiple of 256: a sum of
        // 500 leaves 244, giving 12, which is "0c"; a sum with remainder 0 gives "00".
        for (int i = 0; i < newUIDWithUpdateType.length(); i += 2) {
            int tmp = Integer.parseInt(newUIDWithUpdateType.substring(i, i + 2), 16);
            sum += tmp;
        }
        int count = sum % 256;
        String sum2 = String.format("%02x", (256 - count) % 256);
        newUIDWithUpdateType += sum2;

        sBleUtil.questVersion(newUIDWithUpdateType + mine, new VersionListener() {
            @Override
            public void success(VersionBean bean) {
                if (bean != null) {
                    info.setUrl(bean.getDownload_url());
                    info.setNewVer(StaticUtils.str2Float(bean.getVersion()));
                    info.setChecksum(bean.getChecksum());
                }
                info.notifyPropertyChanged(52);
            }

            @Override
            public void fail() {
                info.setHaveNewVer(false);
                info.setUrl("");
                info.notifyPropertyChanged(52);
            }
        });

    }

    /**
     * Polling queries are skipped during an upgrade, and any pending write is cancelled so the
     * newest poll is written.
     */
    @Override
    public void getNc300Data(MachineBean info, int port) {
        if (isUpgreade) {
            return;
        }
        if (checkExtension(info)) {
            return;
        }
        BleManager.getInstance().cancelWrite();
        baseWrite(info.getDevice(), Cmd.getNc300Data((byte) port));
    }

    @Override
    public void getNc228Data(MachineBean info) {
        if (isUpgreade) {
            return;
        }
        if (checkExtension(info)) {
            return;
        }
        BleManager.getInstance().cancelWrite();
        baseWrite(info.getDevice(), Cmd.getNc228Data());
    }

    @Override
    public void queryStatusForPD(MachineBean info) {
        if (isUpgreade) {
            return;
        }
        if (checkExtension(info)) {
            return;
        }
        BleManager.getInstance().cancelWrite();
        baseWrite(info.getDevice(), Cmd.queryStatusForPD());
    }

    /**
     * One entry for each port whose history is being synced. It is added by requestHistorySync or
     * by a 0x82 reply and removed after the last 0x83 page is saved.
     */
    private final HashMap<Integer, ChargingHistoryBean> historyBeanHashMap = new HashMap<>();

    @Override
    public HashMap getHistoryBeanHashMap() {
        return historyBeanHashMap;
    }

    /**
     * Starts a history pull for one port mask. Only 0x01, 0x02, 0x04 and 0x08 are accepted.
     */
    public void requestHistorySync(int port) {
        if (port != 0x01 && port != 0x02 && port != 0x04 && port != 0x08) {
            Log.e("1100230Cmd", "无效端口: " + port);
            return;
        }

        // A port already in the map is skipped, so a sync is never started twice. The entry is
        // added only after checkExtension passes, so an attempt blocked while the link is down can
        // be tried again later.
        if (!historyBeanHashMap.containsKey(port)) {
            if (checkExtension(info)) {
                return;
            }
            historyBeanHashMap.put(port, new ChargingHistoryBean());
            Log.e("1100230Cmd", "开始同步端口=" + port);
            send0x82(port);
        } else {
            Log.e("1100230Cmd", "端口同步已在进行中 端口=" + port);
        }
    }


    @Override
    public void queryDcStatus(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.queryDcStatus());
    }

    @Override
    public void setDcStatus(MachineBean info, DcInfo dcInfo) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.setDcStatus(dcInfo));
    }

    /**
     * Enters upgrade mode, marks the handshake reply as pending and resets the pack counter before
     * the prepare frame is sent. The 0x61 reply then decides whether data packets follow.
     */
    @Override
    public void upgreadePerpape(MachineBean info) {
        isSending = false;
        if (checkExtension(info)) {
            return;
        }
        isUpgreade = true;
        upgradeHandshakePending = true;
        info.setUpgradePack(0);
        byte[] cmd = Cmd.sendUpgradePrepare(info, info.isMtu(), info.getNewVer(), info.getSixteenCode());
        baseWrite(info.getDevice(), cmd);
    }

    /**
     * Each upgrade frame built by upgrading is added to this list.
     */
    private ArrayList<byte[]> testDatas = new ArrayList<>();

    /**
     * Clears isSending first, so the busy rule in checkExtension does not hold back the next
     * packet. Each firmware chunk is wrapped by Cmd.upgrading.
     */
    @Override
    public void upgrading(MachineBean info, byte[] data) {
        isSending = false;
        if (checkExtension(info)) {
            return;
        }
        byte[] cmd = Cmd.upgrading(data);
        testDatas.add(cmd);

        baseWrite(info.getDevice(), cmd);

    }

    /**
     * Leaves upgrade mode before the end frame is written. The value passed is 56 for nc2200, the
     * version step when one is known, and 0 otherwise.
     */
    @Override
    public void upgradeEnd(MachineBean info) {
        isSending = false;
        if (checkExtension(info)) {
            return;
        }
        isUpgreade = false;
        upgradeHandshakePending = false;
        if (info.getDeviceType() == DeviceType.nc2200) {
            baseWrite(info.getDevice(), Cmd.upgradeEnd(info.getChecksum(), 56F));
        } else if (info.getDeviceModule() != null && info.getDeviceModule().getSetting() != null && info.getDeviceModule().getSetting().getVersion() != null) {
            baseWrite(info.getDevice(), Cmd.upgradeEnd(info.getChecksum(), info.getDeviceModule().getSetting().getVersion().getStep()));
        } else {
            baseWrite(info.getDevice(), Cmd.upgradeEnd(info.getChecksum(), 0));
        }
    }

    /**
     * Disconnects all devices, destroys the manager and empties the queue. Unlike bleExit it
     * leaves info's device and connect state and the isConnect flag as they are.
     */
    @Override
    public void exit() {
        isExit = true;
        BleUtil.getBleManager().disconnectAllDevice();
        BleUtil.getBleManager().destroy();
        queue.clear();
    }

    /**
     * Stops notify and disconnects the current machine if it has a device, resets its device,
     * password flag and state, then disconnects everything, destroys the manager and empties the
     * queue.
     */
    @Override
    public void bleExit() {
        if (info != null && info.getDevice() != null) {
            BleUtil.getBleManager().stopNotify(info.getDevice(), "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb");
            sBleUtil.disconnect(info.getDevice());
            info.setDevice(null);
            info.setCheckPassWord(false);
            info.setConnectState(0);
        }
        isConnect = false;
        BleUtil.getBleManager().disconnectAllDevice();
        BleUtil.getBleManager().destroy();
        queue.clear();
    }

    @Override
    public void setNC3000TURBO(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.setNC3000TURBO());
    }

    @Override
    public void setTURBO(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.setTURBO());
    }

    @Override
    public void querySettingParametersForNC2200(MachineBean info, SetBean setBean) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.querySettingParametersForNC2200(setBean));
    }

    @Override
    public void settingParametersForNC2200(MachineBean info, SetBean setBean) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.settingParametersForNC2200(setBean));
    }

    @Override
    public void settingParametersForNC3000(MachineBean info, Nc3000SetBean setBean) {
        if (checkExtension(info)) {
            return;
        }

        baseWrite(info.getDevice(), Cmd.settingParametersForNC3000(setBean));
    }

    @Override
    public void setSystemSetting(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.setSystemSetting(info));
    }

    @Override
    public void setMc5000SystemSetting(MachineBean machine) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.setMc5000SystemSetting(machine));
    }

    @Override
    public void querySystemSetting(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.querySystemSetting());
    }

    @Override
    public void reset(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.reset());
    }

    @Override
    public void snPrepareQr(MachineBean info, int port, String qrCode) {
        if (checkExtension(info)) {
            return;
        }
        if (TextUtils.isEmpty(qrCode)) return;
        baseWrite(info.getDevice(), Cmd.snPrepareQr(port, qrCode));

    }

    @Override
    public void qrQueryCharge(MachineBean info, int port) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.qrQueryCharge(port));
    }

    @Override
    public void qrUpdateCharge(MachineBean info, int port, String qrCode) {
        if (checkExtension(info)) {
            return;
        }
        if (TextUtils.isEmpty(qrCode)) return;
        baseWrite(info.getDevice(), Cmd.qrUpdateCharge(port, qrCode));
    }

    @Override
    public void startBD380Work(MachineBean machine, DischargeInfo dischargeInfo) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.startBD380Work(dischargeInfo));
    }

    @Override
    public void queryBD380Status(MachineBean machine) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.queryBD380Status());
    }

    @Override
    public void setBD380SystemInfo(MachineBean machine,
                                   int buzzerLedInfo,
                                   int buzzerOrLedInfo,
                                   int modePowerLimitWattsInfo,
                                   int dischargeCutoffVoltageInfo,
                                   int dischargeCutoffTimeInfo) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.setBD380SystemInfo(buzzerLedInfo,
                buzzerOrLedInfo,
                modePowerLimitWattsInfo,
                dischargeCutoffVoltageInfo,
                dischargeCutoffTimeInfo));
    }

    @Override
    public void queryBD380SystemInfo(MachineBean machine) {
        if (checkExtension(machine)) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.queryBD380SystemInfo());
    }

    /**
     * Skipped during an upgrade as well as when checkExtension blocks.
     */
    @Override
    public void setTemp(MachineBean machine, int port, int unit, byte high, byte low) {
        if (checkExtension(machine) || isUpgreade) {
            return;
        }
        baseWrite(machine.getDevice(), Cmd.setTemp(port,unit, high, low));
    }

    /**
     * Writes the heartbeat straight to the given device, without checkExtension or the 150 ms
     * queue, and only logs the result. It is skipped during an upgrade or when the device is null.
     */
    @Override
    public void sendHeartBeat(BleDevice bleDevice, TempBean info) {
        if (isUpgreade) {
            return;
        }
        if (bleDevice == null) {
            return;
        }

        BleManager.getInstance().write(
                bleDevice,
                "0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000ffe1-0000-1000-8000-00805f9b34fb",
                Cmd.sendHeartBeat(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("sendHeartBeat--", "    onWriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("sendHeartBeat--", "    onWriteFailure");
                    }
                });
    }


    /**
     * The local device methods below only pass their arguments to the machine DAO.
     */
    @Override
    public void upgradeOrInsertMachine(MachineBean machine) {
        machineDao.insertDevices(machine);
    }

    @Override
    public List<MachineBean> getLocalAllDevices() {
        return machineDao.loadAllDevices();
    }

    @Override
    public void updateDevicesByName(String newName, String mac) {
        machineDao.updateDevicesByName(newName, mac);
    }

    @Override
    public void updateDevicesByUnit(int newUnit, String mac) {
        machineDao.updateDevicesByUnit(newUnit, mac);
    }

    @Override
    public void updateDevices(ArrayList<TempBean> tempBeans, String mac) {
        machineDao.updateDevices(tempBeans, mac);
    }

    @Override
    public void updateDevices(MachineBean machine) {
        machineDao.updateDevices(machine);
    }

    @Override
    public MachineBean getDeviceById(String mac) {
        return machineDao.loadDeviceById(mac);
    }

    @Override
    public void deleteDevice(String mac) {
        machineDao.deleteDevice(mac);
    }

    /**
     * Decides whether a command may be written and returns true to block it; a blocked command is
     * dropped, not queued. A false return also marks a write as outstanding until the next
     * received packet clears it.
     */
    private boolean checkExtension(MachineBean machine) {
        if (machine == null) {
            return true;
        }
        // With Bluetooth off, upgrade and sending state are reset, all links are dropped and the
        // machine is marked disconnected.
        boolean blueEnable = BleUtil.getBleManager().isBlueEnable();
        if (!blueEnable) {
            isUpgreade = false;
            upgradeHandshakePending = false;
            isSending = false;
            sBleUtil.disconnectAll();
            machine.setDevice(null);
            machine.setConnectState(0);

            return true;
        }
        BleDevice device = machine.getDevice();
        // A machine that has no device, is not in state 2 or is not connected in the manager
        // resets the same flags and starts a reconnect through connect.
        if (device == null
                || machine.getConnectState() != 2
                || !BleUtil.getBleManager().isConnected(device)) {
            isUpgreade = false;
            upgradeHandshakePending = false;
            isSending = false;
            connect(machine);
            return true;
        } else {
            // During an upgrade a new write is refused while the previous one is unanswered and
            // less than 1000 ms old; outside an upgrade this busy rule does not apply.
            if (isSending && sendTime + 1000 > System.currentTimeMillis() && isUpgreade) {
                return true;
            }
            isSending = true;
            return false;
        }
    }

    /**
     * Formats the low byte as two uppercase hex digits; for example 10 gives "0A" and -1 gives
     * "FF".
     */
    private String toHexString(int decimal) {
        String str = Integer.toHexString(decimal & 0xFF);
        if (str.length() < 2) str = "0" + str;//当长度为1时，添0补位
        return str.toUpperCase();
    }

    /**
     * Adds bytes 2 to length-2 and compares the low 8 bits with the last byte. For example 0f 04
     * 5f 01 00 60 passes, since 0x5f+0x01+0x00 = 0x60; frames under 5 bytes fail.
     */
    private boolean legacyChecksumOk(byte[] data) {
        if (data == null || data.length < 5) {
            return false;
        }
        int sum = 0;
        for (int i = 2; i < data.length - 1; i++) {
            sum += data[i] & 0xFF;
        }
        return (sum & 0xFF) == (data[data.length - 1] & 0xFF);
    }

    /**
     * Requests a 253-byte MTU. For non-PSU650 machines either result moves them to state 2; after
     * a failure the MTU flag stays false and small frames are used.
     */
    private void setMtu(MachineBean machine) {
        BleUtil.getBleManager().setMtu(machine.getDevice(), 253, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                machine.setMtu(false);
                // A PSU650 is readied through markPsu650Ready with the default 23 even when the
                // MTU request fails.
                if (isPsu650Device(machine)) {
                    markPsu650Ready(machine, 23);
                } else {
                    machine.setConnectState(2);
                    BleConnectLog.step("MTU_FAIL", machine, exception != null ? exception.getDescription() : "unknown");
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (isPsu650Device(machine)) {
                    markPsu650Ready(machine, mtu);
                } else {
                    // Any MTU above 23 counts as large; the flag goes into frames such as the info
                    // request and shifts the offset used by decodeInfo.
                    machine.setMtu(mtu > 23);
                    machine.setConnectState(2);
                    BleConnectLog.step("MTU_OK", machine, "mtu=" + mtu + " connectState=2");
                }
            }
        });
    }

    /** PSU650：MTU 之后重新绑定 notify，再置为已连接状态（超时兜底） */
    private void markPsu650Ready(MachineBean machine, int mtu) {
        // Two paths lead to ready: 150 ms after the rebind result, or 2100 ms after this call,
        // whichever comes first. psu650ReadyDone makes only the first of them set the MTU flag and
        // state 2.
        Runnable ready = () -> {
            if (psu650ReadyDone) {
                return;
            }
            psu650ReadyDone = true;
            machine.setMtu(mtu > 23);
            machine.setConnectState(2);
            BleConnectLog.step("MTU_OK", machine, "mtu=" + mtu + " connectState=2 psu650");
        };
        // The rebind waits PSU650_POST_MTU_DELAY_MS, and data on the new subscription goes into
        // the same parse path as the original notify.
        mainHandler.postDelayed(() -> {
            BleConnectLog.step("NOTIFY_REBIND", machine, "after mtu");
            BleManager.getInstance().notify(
                    machine.getDevice(),
                    "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "0000ffe1-0000-1000-8000-00805f9b34fb",
                    new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                            BleConnectLog.step("NOTIFY_REBIND_OK", machine, null);
                            mainHandler.postDelayed(ready, 150);
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            BleConnectLog.step("NOTIFY_REBIND_FAIL", machine,
                                    exception != null ? exception.getDescription() : "unknown");
                            mainHandler.postDelayed(ready, 150);
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            handleIncomingBleData(data, "NOTIFY_RAW_REBIND");
                        }
                    });
        }, PSU650_POST_MTU_DELAY_MS);
        mainHandler.postDelayed(ready, 2100L);
    }

    /**
     * Reads the identity frame. It builds a 32-character hex code from 16 payload bytes and a
     * machine serial from the first six, sets version, OEM and reserve codes, looks the serial up
     * in the server catalogue and picks the DeviceType.
     */
    private void decodeInfo(final byte[] data) {
        BleConnectLog.hex("DECODE_INFO_RECV", info, data);
        StringBuilder code = new StringBuilder();
        StringBuilder name = new StringBuilder();
        // With a large MTU the frame must be 21 bytes and the payload starts one byte later.
        int index = info.isMtu() ? 1 : 0;
        if (data != null && data.length == index + 20) {
            // Bytes index+3 to index+18 give 32 hex characters. The first six bytes are also added
            // to the name without zero padding, and that name becomes the machine serial.
            for (int i = index + 3; i < index + 19; i++) {
                if (i < (index + 9)) {
                    name.append(Integer.toHexString(data[i]));
                }
                String temp = Integer.toHexString(data[i] & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                code.append(temp);
            }
            info.setSixteenCode(code.toString());
            // Version bytes at index+14 and index+15 become major.minor; for example 1 and 5 give
            // "1.05", which is 1.05.
            Integer up = data[index + 14] & 0xff;
            Integer down = data[index + 15] & 0xff;
            String ver = String.format("%d.%02d", up, down);
            info.setVer(StaticUtils.str2Float(ver));
        }

        // From the 32-character code, characters 16 to 19 are the OEM code, character 27 the
        // hardware version and characters 28 and 29 the reserve code.
        if (!TextUtils.isEmpty(code) && code.length() == 32) {
            info.setOem(code.substring(16, 20));
            info.setHardwareVersion(code.substring(27, 28));
            Log.e("xxxxxx", " sn:" + code + "     HardwareVersion:" + info.getHardwareVersion() + "    oem:" + info.getOem());
            info.setReserveCode(code.substring(28, 30));
            // For app id "6" or "5" the listed serial values override the OEM code before the
            // catalogue lookup.
            if (Constant.sAppId.equals("6")) {
                if (name.toString().equals("313030313937") || name.toString().equals("313030313936") || name.toString().equals("313030313331") || name.toString().equals("313030313034") || name.toString().equals("313030313538") || name.toString().equals("313030313831")) {
                    info.setOem("0010");
                }
            } else if (Constant.sAppId.equals("5")) {
                if (name.toString().equals("313030313331") || name.toString().equals("313030313034") || name.toString().equals("313030313538") || name.toString().equals("313030313831")) {
                    info.setOem("0011");
                }
            }
        }
        String machineSn = name.toString();
        // A PSU650 frame that gave no serial, for example because its length did not match, still
        // finishes identification: the identity is applied, the password is loaded and property 2
        // fires, with no catalogue lookup.
        if (isPsu650Device(info) && TextUtils.isEmpty(machineSn)) {
            info.setShowScanView(true);
            Constant.applyPsu650Identity(info);
            info.setPassword(((Repository) Utils.getRepository()).getPassword(info));
            BleConnectLog.step("DECODE_INFO_PSU650_FALLBACK", info, "machineSn=" + info.getMachineSn());
            info.notifyPropertyChanged(2);
            return;
        }
        info.setShowScanView(true);
        info.setMachineSn(machineSn);
        // Both global flags are reset before the type is chosen, and only some branches set them
        // again.
        Constant.sIsNormal = false;
        Constant.isSupportScanningFunction = false;
        // The catalogue lookup sets name and image. An unknown serial on a non-PSU650 ends
        // decoding here, with no type, password or property change.
        boolean find = setDetailsForNet(info.getMachineSn(), info.getOem(), info.getReserveCode());
        if (!find) {
            if (!isPsu650Device(info)) {
                return;
            }
            Constant.applyPsu650Identity(info);
        }
        // The serial selects the DeviceType; a serial that reaches the end of the chain is treated
        // as q200.
        if (isPsu650Device(info)) {
            Constant.applyPsu650Identity(info);
        } else if (machineSn.equals(Constant.d100)) {
            info.setDeviceType(DeviceType.d100);
        } else if (machineSn.equals(Constant.acc6)) {
            info.setDeviceType(DeviceType.acc6);
        } else if (machineSn.equals(Constant.b6nano)) {
            info.setDeviceType(DeviceType.b6nano);
        } else if (machineSn.equals(Constant.d1001)) {
            info.setDeviceType(DeviceType.d1001);
        } else if (machineSn.equals(Constant.d200s)) {
            info.setDeviceType(DeviceType.d200s);
        } else if (machineSn.equals(Constant.q200v2)) {
            info.setDeviceType(DeviceType.q200v2);
        } else if (machineSn.equals(Constant.b6evo)) {
            info.setDeviceType(DeviceType.b6evo);
        } else if (machineSn.equals(Constant.d260)) {
            info.setDeviceType(DeviceType.d260);
        } else if (machineSn.equals(Constant.b6nax)) {
            info.setDeviceType(DeviceType.b6nax);
        } else if (machineSn.equals(Constant.nc2200)) {
            info.setDeviceType(DeviceType.nc2200);
        } else if (machineSn.equals(Constant.d200nex) || machineSn.equals(Constant.type222)) {
            Constant.sIsNormal = true;
            Constant.isSupportScanningFunction = true;
            info.setDeviceType(DeviceType.d200nex);
            info.setShowScanView(info.getOem().equals("0000") || info.getOem().equals("0002"));
            info.setShowScanView(Constant.isSupportScanningFunction);
        } else if (machineSn.equals(Constant.t1000)) {
            info.setDeviceType(DeviceType.t1000);
        } else if (machineSn.equals(Constant.q200neo)) {
            Constant.sIsNormal = true;
            Constant.isSupportScanningFunction = true;
            info.setDeviceType(DeviceType.q200neo);
            info.setShowScanView(Constant.isSupportScanningFunction);
        } else if (machineSn.equals(Constant.d200nexMetal)) {
            Constant.sIsNormal = true;
            info.setDeviceType(DeviceType.d200nexMetal);
            info.setShowScanView(Constant.isSupportScanningFunction);
        } else if (machineSn.equals(Constant.BD380)) {
            // setDetailsForNet has just reset the name, so hardware version "3" adds the "+" only
            // once per decode.
            if (info.getHardwareVersion().equals("3")) {
                info.setName(info.getName() + "+");
            }
            info.setDeviceType(DeviceType.BD380);
        } else if (machineSn.equals(Constant.nc3000)) {
            info.setDeviceType(DeviceType.nc3000);
        } else if (machineSn.equals(Constant.mc5000)) {
            info.setDeviceType(DeviceType.mc5000);
        } else if (machineSn.equals(Constant.type228)) {
            info.setDeviceType(DeviceType.type228);
        } else if (machineSn.equals(Constant.d750)) {
            Constant.sIsNormal = true;
            Constant.isSupportScanningFunction = true;

            info.setShowScanView(Constant.isSupportScanningFunction);
            info.setDeviceType(DeviceType.d750);
        } else if (machineSn.equals(Constant.type230)) {
            Constant.sIsNormal = true;
            Constant.isSupportScanningFunction = true;
            info.setShowScanView(Constant.isSupportScanningFunction);
            info.setDeviceType(DeviceType.type230);
        } else if (machineSn.equals(Constant.type232)) {
            Constant.sIsNormal = true;
            Constant.isSupportScanningFunction = true;
            info.setDeviceType(DeviceType.type232);
            info.setShowScanView(Constant.isSupportScanningFunction);
        } else {//q200
            info.setDeviceType(DeviceType.q200);
        }
        // Options are built only when still empty and never for psu650.
        if (info.getDeviceType() != DeviceType.psu650 && info.getOptionsTypes().size() == 0) {
            initDatas(info);
        }
        // The stored password for this machine comes from the repository before property 2
        // announces the identified machine.
        info.setPassword(((Repository) Utils.getRepository()).getPassword(info));
        BleConnectLog.step("DECODE_INFO_DONE", info,
                "machineSn=" + info.getMachineSn() + " ver=" + info.getVer());
        info.notifyPropertyChanged(2);
    }

    /**
     * Looks up the serial in Constant.sBaseAppBean and writes name and image onto the current
     * info; it returns false when the serial is empty, info or the catalogue is missing, or no
     * entry matches.
     */
    private boolean setDetailsForNet(String machineSn, String oem, String reserveCode) {
        Log.e("setDetailsForNet", "   000    " + machineSn + "   " + (info == null));
        if (TextUtils.isEmpty(machineSn) || info == null) {//参数无效
            return false;
        }
        if (Constant.sBaseAppBean == null) {//判断是否有对应的数据
            return false;
        }
        boolean find = false;
        int deviceNum = Constant.sBaseAppBean.getDevice().getList().size();
        for (int i = 0; i < deviceNum; i++) {
            Details details = Constant.sBaseAppBean.getDevice().getList().get(i);
            // The first entry whose type equals the serial is used, and the loop stops after it.
            if (details == null || !details.getType().equals(machineSn)) {
                continue;
            }
            info.setName(details.getName().getDefault_name());
            info.setImage(details.getImage().getDefault_image());

            int nameNum = details.getName().getOem().size();
            // Every OEM name match overwrites the one before, so the last match wins.
            for (int j = 0; j < nameNum; j++) {
                if (details.getName().getOem().get(j).getCode().equals(oem)) {
                    info.setName(details.getName().getOem().get(j).getValue());
                }
            }
            int imageNum = details.getImage().getOem().size();

            for (int j = 0; j < imageNum; j++) {
                if (details.getImage().getOem().get(j).getOem_code().equals(oem)) {
                    info.setImage(details.getImage().getOem().get(j).getDefault_image());


                    // Inside a matching OEM image entry, reserve-code images overwrite the OEM
                    // image in the same last-match way.
                    int otherNum = details.getImage().getOem().get(j).getOther().size();//RESERVE_CODE

                    for (int k = 0; k < otherNum; k++) {
                        if (details.getImage().getOem().get(j).getOther().get(k).getCode().equals(reserveCode)) {
                            info.setImage(details.getImage().getOem().get(j).getOther().get(k).getImage());
                        }
                    }
                }
            }
            find = true;
            break;
        }

        Log.e("setDetailsForNet", "   1111    name:" + info.getName() + "     img:" + info.getImage());
        return find;
    }

    /**
     * A PSU650 never gets this frame; other machines are told whether the server has a newer
     * version.
     */
    @Override
    public void checkNewVer(MachineBean info, boolean hasNewVer) {
        if (isPsu650Device(info)) {
            return;
        }
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.checkNewVer(hasNewVer));
    }

    /**
     * The 0x66 reply reports the boot version.
     */
    @Override
    public void checkBootVer(MachineBean info) {
        if (checkExtension(info)) {
            return;
        }
        baseWrite(info.getDevice(), Cmd.checkBootVer());
    }

    /**
     * Feeds a packet to the parser. A frame shorter than its handler expects throws
     * IndexOutOfBoundsException here, which resets reassembly and discards the frame.
     */
    private void handleIncomingBleData(byte[] data, String source) {
        try {
            parseIncomingBleData(data, source);
        } catch (IndexOutOfBoundsException e) {
            lastPos = 0;
            dataLength = 0;
            LogUtil.error("BleDataSourceImpl.java", "onNotify 数据长度不符,丢弃: " + HexUtil.encodeHexStr(data));
        }
    }

    /**
     * Joins BLE packets into frames. A 0xf0 frame is complete in one packet, while a 0x0f frame
     * carries its length in byte 1 and may arrive split over several packets. Complete frames are
     * checksum-checked, dispatched on byte 2 and then release one queued write.
     */
    private void parseIncomingBleData(byte[] data, String source) {
        BleConnectLog.hex(source, info, data);
        // A frame matching this fixed hex pattern is dropped before it affects timing or the
        // sending flag.
        if (("0f0407010008").equals(HexUtil.encodeHexStr(data))) {
            return;
        }
        Log.e("CMD---", "   接收:" + HexUtil.encodeHexStr(data) + "   " + source);
        // A receive counts as link activity, so baseWrite queues and queryChannelStatus skips
        // during the next 150 and 200 ms.
        sendTime = System.currentTimeMillis();
        LogUtil.error("BleDataSourceImpl.java", "onNotify 198	: " + HexUtil.encodeHexStr(data) + "    length:" + HexUtil.encodeHexStr(data).length());


        if (data.length == 0) {
            return;
        }
        int temp = 0;
        // Any received packet clears the outstanding-write flag that checkExtension sets.
        isSending = false;
        // A packet starting with 0xf0 replaces any partial frame and is complete at once; a 6-byte
        // packet sets lastPos and dataLength to 6.
        if ((data[0] & 0xff) == 0xf0) {
            procmd = new byte[data.length];
            System.arraycopy(data, 0, procmd, 0, data.length);
            lastPos = data.length;
            dataLength = lastPos;
        } else {
            // A lone 0x0f header is stored, and the += below makes lastPos 1 while dataLength
            // stays 0, so the next packet takes the length-byte branch.
            if (lastPos == 0 && data[0] == 0x0f && data.length == 1) {
                procmd = data;
                lastPos = 0;
                dataLength = 0;
            } else if (lastPos == 0 && data[0] == 0x0f) {
                if (data[1] == 0x57) {
                    dataLength = 2 + 18;
                } else {
                    int len = (data[1] & 0xff);
                    dataLength = 2 + len;
                }

                procmd = new byte[dataLength];
                // A packet longer than its own declared frame is discarded, and the parser waits
                // for a new frame start.
                if (procmd.length < data.length) {
                    lastPos = 0;
                    dataLength = 0;
                    return;
                }
                System.arraycopy(data, 0, procmd, 0, data.length);
            } else if (procmd != null && procmd.length == 1 && procmd[0] == 0x0f) {
                if (data[0] == 0x57) {
                    dataLength = 2 + 18;
                } else {
                    int len = (data[0] & 0xff);
                    dataLength = 2 + len;
                }

                procmd = new byte[dataLength];
                procmd[0] = 0x0f;
                if (procmd.length < data.length) {
                    lastPos = 0;
                    dataLength = 0;
                    return;
                }
                System.arraycopy(data, 0, procmd, 1, data.length);
            } else if (lastPos == 0) {
                return;
            } else if (procmd.length < data.length + lastPos) {
                lastPos = 0;
                dataLength = 0;
                sendWrite();
                return;
            } else {
                System.arraycopy(data, 0, procmd, lastPos, data.length);
            }
            // For example 0f 04 5f gives lastPos 3 with dataLength 6, and a following 01 00 60
            // brings lastPos to 6, which completes the frame.
            lastPos += data.length;
        }
        if (dataLength != 0 && dataLength == lastPos) {
            lastPos = 0;
            dataLength = 0;
            // A frame with 0x57 in byte 1 has no checksum and goes straight to decodeInfo.
            if (procmd[1] != 0x57) {
                for (int i = 2; i < procmd.length - 1; i++) {
                    temp += procmd[i] & 0xFF;
                }
                // A PSU650 frame passes if either its own rule or the plain sum matches. Other
                // machines skip the sum check only for the listed command bytes.
                if (usesPsu650Protocol(info)) {
                    if (!Psu650Protocol.verify(procmd) && !legacyChecksumOk(procmd)) {
                        BleConnectLog.step("PSU650_CHECKSUM_FAIL", info,
                                "cmd=0x" + Integer.toHexString(procmd[2] & 0xff));
                        LogUtil.error("BleDataSourceImpl.java",
                                "onNotify psu650 checksum fail cmd:" + procmd[2]);
                        return;
                    }
                } else if (procmd[2] != 0x60 && procmd[2] != 0x61 && procmd[2] != 0x62 && procmd[2] != 0x57 && procmd[2] != 0x65 && procmd[2] != 0x66) {
                    // 以上命令不做校验和检查
                    if ((temp & 0xff) != (procmd[procmd.length - 1] & 0xff)) {
                        LogUtil.error("BleDataSourceImpl.java", "onNotify 290	: 数据错乱,丢弃:  " + procmd[2] + "         " + (temp & 0xff) + "  ---  " + (procmd[procmd.length - 1] & 0xff));
                        return;
                    }
                }

                // Byte 2 is the command; byte 3 usually carries the port and byte 4 the result or
                // state.
                switch (procmd[2]) {
                    // Basic information for the current channel. The raw port byte is mapped with
                    // transformNum, and the maxima are bytes 8 and 9 times 100.
                    case 0x5f: {
                        ChannelInfo ni = info.getCurChannel();
                        info.setPort(StaticUtils.transformNum(procmd[3]));
                        ni.setState(procmd[4]);
                        ni.setType(procmd[5]);
                        ni.setCell(procmd[6]);
                        ni.setModel(procmd[7]);
                        ni.setChargeMax(procmd[8] * 100);
                        ni.setDischargeMax(procmd[9] * 100);
                        Log.e("QUERY_BASIC_INFO-", "  port:" + info.getPort() + "  state:" + ni.getState() + "  type:" + ni.getType() + "  cell:" + ni.getCell() + "  mode:" + ni.getModel() + "  charge:" + ni.getChargeMax() + "   discharge:" + ni.getDischargeMax());
                        // Version is byte 10 plus byte 11 over 100; for example 2 and 15 give
                        // 2.15.
                        ni.setVersion((procmd[10] & 0xff) + ((procmd[11] & 0xff) / 100f));
                        // With password protection enabled, byte 12 equal to 1 marks the password
                        // as checked; otherwise the machine counts as checked.
                        if (info.getDeviceModule().getPasswordEnable() == 1) {
                            info.setCheckPassWord(procmd[12] == 1);
                        } else {
                            info.setCheckPassWord(true);
                        }
                        // For d200nex variants a non-zero channel version means discharge hardware
                        // is present.
                        if (info.getDeviceType() == DeviceType.d200nex || info.getDeviceType() == DeviceType.d200nexMetal) {
                            info.setDischargeOnline(ni.getVersion() != 0);
                        }

                        LogUtil.error("BleDataSourceImpl.java", "onNotify 375	: " + procmd[3]);
                        info.notifyPropertyChanged(3);
                        break;
                    }
                    // Status frames for the raw port go to parseQueryStatusInfo, which ignores
                    // ports other than the selected one.
                    case 0x55: {
                        int transferPort = StaticUtils.transformNum(procmd[3]);
                        parseQueryStatusInfo(procmd, info, transferPort);
                        info.notifyChange();
                        info.notifyPropertyChanged(6);
                        break;
                    }
                    // From byte 4 the 16-bit words alternate between voltage and resistance, and
                    // zeros are skipped. A resistance with its top bit set is in tenths, so 0x80
                    // 0x7B gives 12.3, and without that bit 0x00 0x7B gives 123.
                    case 0x58: {
                        // Word count excludes the 4 header bytes and the checksum; a 15-byte frame
                        // gives 5 words.
                        int voltageCount = (procmd.length - 5) / 2;
                        byte[] voltageList = new byte[voltageCount * 2];
                        System.arraycopy(procmd, 4, voltageList, 0, voltageList.length);
                        ChannelInfo channelInfo = info.getCurChannel();
                        channelInfo.getVoltages().clear();
                        channelInfo.getResistances().clear();
                        for (int i = 0; i < voltageList.length / 2; i++) {
                            if (i % 2 == 0) {
                                int voltage = (voltageList[i * 2] & 0xff) * 256 + (voltageList[i * 2 + 1] & 0xff);
                                if (voltage != 0) {
                                    channelInfo.getVoltages().add(voltage);
                                }
                            } else {
                                int resistance = ((voltageList[i * 2] & 0x7f) * 256) + (voltageList[i * 2 + 1] & 0xff);
                                if (resistance != 0) {
                                    int first = (voltageList[i * 2] >> 7) & 0x01;
                                    if (first == 1) {
                                        channelInfo.getResistances().add(resistance / 10f);
                                    } else {
                                        channelInfo.getResistances().add((float) resistance);
                                    }
                                }
                            }
                        }
                        info.notifyPropertyChanged(7);
                        break;
                    }
                    // Settings of the current channel. Frames over 40 bytes are newer firmware
                    // with DC fields in bytes 36 to 39; frames over 43 bytes add notify, LCD,
                    // warning and sleep settings.
                    case 0x5a: {
                        SettingBean settingBean = new SettingBean();
                        settingBean.setRecycle(procmd[4] & 0xff);
                        settingBean.setTimeEnable(procmd[5] == 1);
                        settingBean.setTime((procmd[6] & 0xff) * 256 + (procmd[7] & 0xff));
                        settingBean.setCapacityEnable(procmd[8] == 1);
                        settingBean.setCapacity((procmd[9] & 0xff) * 256 + (procmd[10] & 0xff));
                        Log.e("QUERY_SYSTEM_INFO-", "  TimeEnable:" + settingBean.isTimeEnable() + "   CapacityEnable:" + settingBean.isCapacityEnable());
                        // Bytes 11 and 12 are stored both as on/off flags (non-zero) and as raw
                        // sound values.
                        settingBean.setKeydownEnable(procmd[11] != 0);
                        settingBean.setSystemEnable(procmd[12] != 0);
                        settingBean.setKeyboardSound(procmd[11]);
                        settingBean.setSystemSound(procmd[12]);
                        settingBean.setVoltageLow((procmd[13] & 0xff) * 256 + (procmd[14] & 0xff));
                        settingBean.setBalanced(procmd[15] == 1);
                        settingBean.setPower(procmd[16] & 0xff);
                        settingBean.setTemperature(procmd[17] & 0xff);
                        info.setNewFirmware(procmd.length > 40);
                        if (procmd.length > 40) {
                            settingBean.setDcEnable(procmd[36] == 1);
                            settingBean.setDcPower(procmd[37] & 0xff);
                            settingBean.setDcVoltage(procmd[38] & 0xff);
                            settingBean.setDcCurrent(procmd[39] & 0xff);
                        }
                        if (procmd.length > 43) {
                            settingBean.setEndNotifyBeep(procmd[40] & 0xff);
                            settingBean.setLcd(procmd[41] & 0xff);
                            settingBean.setWarning(procmd[42] & 0xff);
                            settingBean.setSleepTime(procmd[43] & 0xff);
                        }
                        info.getCurChannel().setSetting(settingBean);
                        info.notifyChange();
                        info.notifyPropertyChanged(8);
                        break;
                    }
                    case (byte) 0x93:
                        info.getSetting().setData(procmd);
                        info.notifyPropertyChanged(28);
                        break;
                    // Start reply: 0x01 fires property 10 and a toast, anything else property 4.
                    case 0x05:
                        if (procmd[4] == 0x01) {
                            info.notifyPropertyChanged(10);
                            TUtil.getInstance().s(R.string.start);
                        } else {
                            info.notifyPropertyChanged(4);
                        }
                        break;
                    // This reply and the three that follow report success with 0x01 in byte 4 and
                    // show the stop-failure toast otherwise.
                    case (byte) 0x94:
                        if (procmd[4] == 0x01) {
                            info.notifyChange();
                            info.notifyPropertyChanged(27);
                        } else {
                            TUtil.getInstance().s(R.string.stop_failur);
                        }
                        break;
                    case (byte) 0xfe:
                        if (procmd[4] == 0x01) {
                            info.notifyPropertyChanged(11);
                        } else {
                            TUtil.getInstance().s(R.string.stop_failur);
                        }
                        break;
                    case (byte) 0x92:
                        if (procmd[4] == 0x01) {
                            info.notifyPropertyChanged(29);
                        } else {
                            TUtil.getInstance().s(R.string.stop_failur);
                        }
                        break;
                    case (byte) 0x95:
                        if (procmd[4] == 0x01) {
                            info.notifyPropertyChanged(30);
                        } else {
                            TUtil.getInstance().s(R.string.stop_failur);
                        }
                        break;
                    // Password change reply: 0x01 fires property 12, anything else property 13,
                    // each with a toast.
                    case 0x56:
                        if (procmd[4] == 0x01) {
                            TUtil.getInstance().s(R.string.password_succeed);
                            info.notifyPropertyChanged(12);
                        } else {
                            TUtil.getInstance().s(R.string.password_failure);
                            info.notifyPropertyChanged(13);
                        }
                        break;
                    // Identity frame that has its command in byte 2; decodeInfo gets the whole
                    // frame.
                    case 0x57:
                        decodeInfo(procmd);
                        break;
                    case 0x60:
                        if (procmd[3] == 0x01) {
                            info.notifyPropertyChanged(18);
                        } else {
                            info.notifyPropertyChanged(19);
                        }
                        break;
                    // Upgrade acknowledgement, with status in byte 3 and a 16-bit pack number in
                    // bytes 4 and 5.
                    case 0x61: {
                        int upgradeStatus = (procmd[3] & 0xff);
                        int upgradePack = ((procmd[4] & 0xff) * 256) + (procmd[5] & 0xff);
                        // The pack number is stored for the listed types, and for other types only
                        // when a version step other than 16 is known.
                        if (info.getDeviceType() == DeviceType.nc2200 || info.getDeviceType() == DeviceType.BD380 || info.getDeviceType() == DeviceType.nc3000 || info.getDeviceType() == DeviceType.mc5000 || info.getDeviceType() == DeviceType.type228 || info.getDeviceType() == DeviceType.psu650) {
                            info.setUpgradePack(upgradePack);
                        } else if (info.getDeviceModule() != null && info.getDeviceModule().getSetting() != null && info.getDeviceModule().getSetting().getVersion() != null && info.getDeviceModule().getSetting().getVersion().getStep() != 16) {
                            info.setUpgradePack(upgradePack);
                        }
                        // The upgrade continues on status 1, or on status 0 with pack 0 while the
                        // prepare handshake is pending; any other reply is only logged, and
                        // properties 34 and 20 do not fire.
                        boolean handshakeOk =
                                upgradeHandshakePending && upgradeStatus == 0 && upgradePack == 0;
                        if (upgradeStatus != 1 && !handshakeOk) {
                            Log.e("CMD---", "UPGRADE_ACK_IGNORE status=" + upgradeStatus + " pack=" + upgradePack
                                    + " handshakePending=" + upgradeHandshakePending
                                    + " tip=非成功应答，不继续发包");
                            break;
                        }
                        upgradeHandshakePending = false;
                        info.notifyPropertyChanged(34);
                        info.notifyPropertyChanged(20);
                        break;
                    }
                    // Upgrade end reply: success makes the new version current and clears the
                    // serial, and anything else fires property 19.
                    case 0x62:
                        if (procmd[3] == 0x01) {
                            info.notifyPropertyChanged(21);
                            info.setVer(info.getNewVer());
                            info.setMachineSn(null);
                        } else {
                            info.notifyPropertyChanged(19);
                        }
                        break;
                    // Property 58 fires before the length check, so even a short reply reaches
                    // listeners.
                    case (byte) 0x80: {
                        info.notifyPropertyChanged(58);
                        if (procmd.length < 6) {
                            Log.e("1100230Cmd", "CMD_0X80: 数据太短，len" + procmd.length);
                            return;
                        }
                        // 解析 need1 ~ need4（协议中 0=需要）
                        int need1 = procmd[4] & 0xFF;
                        int need2 = procmd[5] & 0xFF;

                        // Ports 3 and 4 are read only from frames of 8 bytes or more; shorter
                        // frames mark them as not needed.
                        need1PortData = (need1 == 0);
                        need2PortData = (need2 == 0);
                        if (procmd.length >= 8) {
                            need3PortData = (procmd[6] & 0xFF) == 0;
                            need4PortData = (procmd[7] & 0xFF) == 0;
                        } else {
                            need3PortData = false;
                            need4PortData = false;
                        }
                        int need3 = procmd.length >= 8 ? procmd[6] & 0xFF : -1;
                        int need4 = procmd.length >= 8 ? procmd[7] & 0xFF : -1;
                        Log.e("1100230Cmd", String.format(
                                "CMD_0X80 完成: ch1=%d, ch2=%d, ch3=%d, ch4=%d",
                                need1, need2, need3, need4));
                        // Starts pulling the first port that still needs a sync.
                        startNextPendingSync();
                        break;
                    }
                    case (byte) 0x81:
                        Log.e("1100230Cmd", "CMD_0X81 完成: " + HexUtil.encodeHexStr(procmd));
                        break;
                    // History settings for one port. Fixed fields fill bytes 4 to 24, and capacity
                    // and work-time pairs follow.
                    case (byte) 0x82: {
                        info.notifyPropertyChanged(59);
                        // At least 29 bytes are required, so all fixed fields exist.
                        if (procmd.length < 29) {
                            Log.e("1100230Cmd", "CMD_0X82: 数据太短, len=" + procmd.length);
                            return;
                        }
                        int controllerPort = procmd[3] & 0xFF;
                        if (controllerPort != 0x01 && controllerPort != 0x02 &&
                                controllerPort != 0x04 && controllerPort != 0x08) {
                            Log.e("1100230Cmd", "CMD_0X82: 无效端口=" + controllerPort);
                            return;
                        }

                        Log.e("1100230Cmd", "CMD_0X82: port=" + controllerPort +
                                ", data=" + HexUtil.encodeHexStr(procmd));

                        // A reply for a port that has no entry gets a new bean, so its data is
                        // still kept and the chain continues.
                        ChargingHistoryBean historyBean = historyBeanHashMap.get(controllerPort);
                        if (historyBean == null) {
                            historyBean = new ChargingHistoryBean();
                            historyBeanHashMap.put(controllerPort, historyBean);
                        }


                        historyBean.setPid(info.getMachineSn());
                        historyBean.setBatterType(procmd[4]);                    // batteryType
                        historyBean.setBatterCells(procmd[5]);                   // batteryCells
                        historyBean.setOperationMode(procmd[6]);                 // operationMode
                        historyBean.setChargeCurrent(((procmd[7] & 0xFF) << 8) | (procmd[8] & 0xFF)); // chargeCurrent
                        historyBean.setDiscCurrent(((procmd[9] & 0xFF) << 8) | (procmd[10] & 0xFF));  // dischargeCurrent
                        int dischargeVoltageCutoff = ((procmd[11] & 0xFF) << 8) | (procmd[12] & 0xFF);
                        int chargeVoltageCutoff = ((procmd[13] & 0xFF) << 8) | (procmd[14] & 0xFF);

                        historyBean.setDiscVoltageCutoff(dischargeVoltageCutoff);
                        historyBean.setChargeVoltageCutoff(chargeVoltageCutoff); // cutVol
                        // The offset voltage is set from the charge cut-off as well.
                        historyBean.setOffsetVol(chargeVoltageCutoff);
                        historyBean.setCycleModel(procmd[15] & 0xFF);            // cycleModel
                        // The repeat count is stored as both cycle and repeat number.
                        int repeatNum = procmd[16] & 0xFF;
                        historyBean.setCycle(repeatNum);
                        historyBean.setRepeatNum(repeatNum);                     // repeatNum

                        historyBean.setMaxPower(((procmd[17] & 0xFF) << 8) | (procmd[18] & 0xFF)); // maxPower
                        historyBean.setTractCharge(((procmd[19] & 0xFF) << 8) | (procmd[20] & 0xFF)); // tractCharge
                        historyBean.setResetTime(((procmd[21] & 0xFF) << 8) | (procmd[22] & 0xFF));  // resetTime
                        historyBean.setMaxTemp(((procmd[23] & 0xFF) << 8) | (procmd[24] & 0xFF));    // maxTemp
                        int i = 25;
                        ArrayList<Integer> capacityList = new ArrayList<>();
                        ArrayList<Integer> workTimeList = new ArrayList<>();

                        // Pairs of 4 bytes start at byte 25: a 16-bit capacity, then a 16-bit work
                        // time.
                        while (i + 3 < procmd.length) {
                            int capacity = ((procmd[i] & 0xFF) << 8) | (procmd[i + 1] & 0xFF);
                            int workTime = ((procmd[i + 2] & 0xFF) << 8) | (procmd[i + 3] & 0xFF);

                            capacityList.add(capacity);
                            workTimeList.add(workTime);

                            i += 4;
                        }

                        // The lists are stored as JSON arrays, such as [1200,1150].
                        Gson gson = new Gson();
                        historyBean.setCapacity(gson.toJson(capacityList));
                        historyBean.setWorkTime(gson.toJson(workTimeList));

                        long totalWorkTime = 0;
                        for (Integer workTime : workTimeList) {
                            if (workTime != null) {
                                totalWorkTime += workTime;
                            }
                        }

                        // Start time in seconds is now minus the summed work times; with work
                        // times 600 and 300 it lies 900 s before the reply.
                        long startTimeSec = System.currentTimeMillis() / 1000 - totalWorkTime;
                        historyBean.setStartTime(startTimeSec);
                        // Asks for the first curve page of the same port.
                        send0x83(controllerPort);

                        Log.e("1100230Cmd", "CMD_0X82 已完成端口=" + controllerPort +
                                ", 请求曲线数据，总工作时间=" + totalWorkTime);
                        break;
                    }
                    // One page of a port's history curve: total pages in byte 4, current page in
                    // byte 5, sample interval in byte 6.
                    case (byte) 0x83: {
                        if (procmd.length < 7) {
                            Log.e("1100230Cmd", "CMD_0X83: 数据太短, len=" + procmd.length);
                            return;
                        }

                        int receivePort = procmd[3] & 0xFF;
                        if (receivePort != 0x01 && receivePort != 0x02 &&
                                receivePort != 0x04 && receivePort != 0x08) {
                            Log.e("1100230Cmd", "CMD_0X83: 无效端口=" + receivePort);
                            return;
                        }

                        // A page for a port with no sync running is ignored, and no further page
                        // is requested.
                        ChargingHistoryBean bean = historyBeanHashMap.get(receivePort);
                        if (bean == null) {
                            Log.e("1100230Cmd", "CMD_0X83 已忽略：端口无活动同步=" + receivePort);
                            return;
                        }

                        int totalPages = procmd[4] & 0xFF;
                        int currentPage = procmd[5] & 0xFF;
                        Log.e("1100230Cmd", "CMD_0X83: port=" + receivePort +
                                ", page=" + currentPage + "/" + totalPages);

                        List<Integer> voltageList = bean.getTempVolList();
                        List<Integer> currentList = bean.getTempCurList();

                        // Page 1 clears the bean's temporary lists; later pages add to them.
                        if (currentPage == 1) {
                            bean.clearTempLists();
                        }

                        // Samples start at byte 9, 4 bytes each; a 30-byte frame holds (30-10)/4 =
                        // 5 samples in bytes 9 to 28, and byte 29 is the checksum.
                        if ((procmd.length - 1) > 9) {
                            int dataCount = (procmd.length - 10) / 4;
                            for (int i = 0; i < dataCount; i++) {
                                int startIdx = 9 + i * 4;

                                int voltage = ((procmd[startIdx] & 0xFF) << 8) | (procmd[startIdx + 1] & 0xFF);
                                int current = ((procmd[startIdx + 2] & 0xFF) << 8) | (procmd[startIdx + 3] & 0xFF);

                                voltageList.add(voltage);
                                currentList.add(current);
                            }
                        }

                        // The interval is taken from every page, so the last page's value is kept.
                        int interval = procmd[6] & 0xFF;
                        bean.setHistoryInterval(interval);

                        // Pages are requested one at a time, each after the previous reply.
                        if (currentPage < totalPages) {
                            send0x83(receivePort);
                            Log.e("1100230Cmd", "正在请求端口的下一页=" + receivePort);
                        } else {
                            Gson gson = new Gson();
                            String curListJson = gson.toJson(new ArrayList<>(currentList));
                            String volListJson = gson.toJson(new ArrayList<>(voltageList));

                            bean.setHistoryCurrentData(curListJson);
                            bean.setHistoyVotageData(volListJson);

                            // The finished record is saved, the port is acknowledged with 0x81 and
                            // its entry and flag are cleared before the next port starts, so the
                            // same port can sync again later.
                            chargingHistoryBeanDao.insertHistoryDetail(bean);
                            send0x81(receivePort);
                            historyBeanHashMap.remove(receivePort);
                            updateNeedPortDataFlag(receivePort, false);

                            Log.e("1100230Cmd", "CMD_0X83 已完成 port=" + receivePort);
                            startNextPendingSync();
                        }
                        break;
                    }
                    // Control reply: property 9 always fires, and a toast appears unless byte 4 is
                    // 0x01.
                    case 0x11:
                        info.notifyPropertyChanged(9);
                        if (procmd[4] != 0x01) {
                            TUtil.getInstance().s(R.string.control_fail);
                        }
                        break;
                    // Charge count of the current channel, 32-bit big-endian from bytes 4 to 7.
                    case 0x50: {
                        ChargingInfo chargeInfo = info.getCurChannel().getCharging();
                        chargeInfo.setChargeCount((procmd[4] & 0xff) << 24 | (procmd[5] & 0xff) << 16 | (procmd[6] & 0xff) << 8 | (procmd[7] & 0xff));
                        info.notifyChange();
                        info.notifyPropertyChanged(16);
                        break;
                    }
                    // Both commands fire property 14 on 0x01 and 15 otherwise.
                    case 0x04:
                    case 0x0a:
                        if (procmd[4] == 0x01) {
                            info.notifyPropertyChanged(14);
                        } else {
                            info.notifyPropertyChanged(15);
                        }
                        break;
                    case 0x09:
                        if (procmd[4] == 0x01) {
                            info.notifyPropertyChanged(36);
                        } else {
                            info.notifyPropertyChanged(37);
                        }
                        break;
                    // Only status 0 carries data: the serial is bytes 5 to 11, and capacity (bytes
                    // 8 and 9) and duration (bytes 10 and 11) are read from inside that range.
                    case 0x08:
                        if (procmd[4] == 0x00) {
                            byte[] sn = new byte[7];
                            sncmd = sn;
                            System.arraycopy(procmd, 5, sncmd, 0, sncmd.length);
                            info.setSn(HexUtil.formatHexString(sncmd));
                            info.setCapacity((procmd[8] & 0xff) * 256 + (procmd[9] & 0xff));
                            info.setDuration((procmd[10] & 0xff) * 256 + (procmd[11] & 0xff));
                            info.notifyPropertyChanged(35);
                        }
                        break;
                    // nc3000, mc5000 and type228 use the mc5000 settings layout; other types use
                    // the general one.
                    case (byte) 0x96:
                        if (info.getDeviceType() == DeviceType.nc3000 || info.getDeviceType() == DeviceType.mc5000 || info.getDeviceType() == DeviceType.type228) {
                            info.setMc5000SystemSettingData(procmd);
                        } else {
                            info.setSystemSettingData(procmd);
                        }
                        info.notifyPropertyChanged(31);
                        break;
                    // Byte 4 of 1 fires property 32 and 2 fires 53; any other value shows the
                    // failure toast.
                    case (byte) 0x97:
                        if (procmd[4] == 0x01) {
                            info.notifyChange();
                            info.notifyPropertyChanged(32);
                        } else if (procmd[4] == 0x02) {
                            info.notifyChange();
                            info.notifyPropertyChanged(53);
                        } else {
                            TUtil.getInstance().s(R.string.stop_failur);
                        }
                        break;
                    // Discharge status for BD380-style machines.
                    case 0x71:
                        parseQueryBD380StatusInfo(procmd, info);
                        info.notifyChange();
                        info.notifyPropertyChanged(39);
                        break;
                    // A successful start resets preVol so the first new reading is accepted, and
                    // clears the stored discharge history.
                    case 0x70:
                        if (procmd[4] == 1) {
                            preVol = 0;
                            info.notifyPropertyChanged(41);
                            info.getDischargeInfo().clearHistoryData();
                            TUtil.getInstance().s(R.string.start);
                        } else {
                            info.notifyPropertyChanged(42);
                        }
                        break;
                    case 0x72:
                        info.notifyPropertyChanged(43);
                        if (procmd[4] != 1) {
                            TUtil.getInstance().s(R.string.control_fail);
                        }
                        break;
                    // Discharge settings: volume and LED status, a power-protection flag and a
                    // 16-bit power limit.
                    case 0x73: {
                        DischargeSettingBean dischargeSettingBean = new DischargeSettingBean();
                        dischargeSettingBean.setVolumeStatus(procmd[4] & 0xFF);
                        dischargeSettingBean.setLedStatus(procmd[5] & 0xFF);
                        dischargeSettingBean.setPowerProtection((procmd[6] & 0xff) == 1);
                        dischargeSettingBean.setPower((procmd[7] & 0xff) * 256 + (procmd[8] & 0xff));
                        info.getDischargeInfo().setSetting(dischargeSettingBean);
                        info.notifyPropertyChanged(40);
                        info.notifyChange();
                        break;
                    }
                    case 0x74: {
                        boolean verifyOk = procmd[4] == 1;
                        BleConnectLog.step(verifyOk ? "VERIFY_PWD_OK" : "VERIFY_PWD_FAIL", info,
                                "result=" + (procmd[4] & 0xFF));
                        if (verifyOk) {
                            info.notifyPropertyChanged(47);
                            // For a PSU650, polls stay quiet for 1500 ms. After 500 ms the
                            // calendar is written if the machine is still connected, and that
                            // write sets its own 1000 ms window, so polling resumes about 1500 ms
                            // after the reply.
                            if (info.getDeviceType() == DeviceType.psu650) {
                                psu650PollQuietUntilMs = System.currentTimeMillis() + 1500L;
                                mainHandler.postDelayed(() -> {
                                    if (info.getDevice() == null
                                            || info.getConnectState() == 0) {
                                        return;
                                    }
                                    BleConnectLog.step("PSU650_SET_CALENDAR", info,
                                            "after verify pwd delay=" + PSU650_CALENDAR_DELAY_MS);
                                    setPsu650Calendar(info);
                                }, PSU650_CALENDAR_DELAY_MS);
                            }
                        } else {
                            info.notifyPropertyChanged(48);
                        }
                        break;
                    }
                    // The whole DC status frame is handed to the machine to parse.
                    case 0x75:
                        info.setDcInfo(procmd);
                        info.notifyPropertyChanged(54);
                        break;
                    case 0x76:
                        if (procmd[4] == 1) {
                            info.notifyPropertyChanged(55);
                        } else {
                            TUtil.getInstance().s(R.string.control_fail);
                        }
                        break;
                    // One page of a port's voltage history, gathered in the voltageList field;
                    // byte 4 is the total pages, byte 5 the current page, byte 6 the interval and
                    // byte 3 the port.
                    case (byte) 0x98: {
                        if (procmd[5] == 0x1) {
                            // Page 1 clears the field before any samples are added.
                            voltageList.clear();
                            Log.e("QUERY_HISTORY_DATA", "00 清空数据   size:" + voltageList.size() + "     当前页：" + procmd[5] + "    总包数：" + procmd[4] + "    间隔：" + procmd[6] + "   port" + info.getDetailPort());
                        }
                        if (voltageList == null) {
                            voltageList = new ArrayList<>();
                        }
                        // type228 compares the detail port with byte 3 directly, and other types
                        // map it first. A mismatch fires property 62 and drops the page.
                        if (info.getDeviceType() == DeviceType.type228) {
                            if (info.getDetailPort() != procmd[3]) {
                                Log.e("QUERY_HISTORY_DATA", "228 退出    port:" + info.getDetailPort() + "    单路充电:" + procmd[3]);
                                info.notifyPropertyChanged(62);
                                break;
                            }
                        } else {
                            if (StaticUtils.transformMasqueForNc3000(info.getDetailPort()) != procmd[3]) {
                                Log.e("QUERY_HISTORY_DATA", "其他类型 退出    port:" + info.getDetailPort() + "    单路充电:" + procmd[3]);
                                info.notifyPropertyChanged(62);
                                break;
                            }
                        }
                        // The page whose number equals the total is the last one; it adds its
                        // samples, hands the list to the channel bean and fires property 60.
                        if (procmd[4] == procmd[5]) {
                            // Words are little-endian from bytes 7 and 8 on; for example byte 7
                            // 0x10 and byte 8 0x02 give 0x0210 = 528. The index check keeps a
                            // final odd byte from being read.
                            int dataSize = (procmd.length - 7) / 2;

                            for (int i = 0; i < dataSize; i++) {
                                int index = 8 + i * 2; // 高字节在 index，低字节在 index - 1
                                if (procmd.length > index) {
                                    voltageList.add(((procmd[index] & 0xff) << 8) + (procmd[index - 1] & 0xff));
                                }
                            }
                            // For type228 the 1-based port becomes an index; other types map byte
                            // 3 with transformMasqueNc3000, and ncAt ignores indexes out of range.
                            if (info.getDeviceType() == DeviceType.type228) {
                                if (procmd[3] > 0) {
                                    NcBean historyNc = ncAt(info, procmd[3] - 1);
                                    if (historyNc != null) {
                                        historyNc.setHistoryData(voltageList, procmd[6]);
                                    }

                                }
                            } else {
                                NcBean historyNc = ncAt(info, StaticUtils.transformMasqueNc3000(procmd[3]));
                                if (historyNc != null) {
                                    historyNc.setHistoryData(voltageList, procmd[6]);
                                }
                            }
                            Log.e("QUERY_HISTORY_DATA", "完成      port:" + procmd[3] + "    index:" + (procmd[3] - 1) + "   size:" + voltageList.size());

                            info.notifyPropertyChanged(60);

                        } else {
                            int dataSize = (procmd.length - 7) / 2;

                            for (int i = 0; i < dataSize; i++) {
                                int index = 8 + i * 2; // 高字节在 index，低字节在 index - 1
                                if (procmd.length > index) {
                                    voltageList.add(((procmd[index] & 0xff) << 8) + (procmd[index - 1] & 0xff));
                                }
                            }

                            Log.e("QUERY_HISTORY_DATA", "继续请求数据   size:" + voltageList.size() + "     当前页：" + procmd[5] + "    总包数：" + procmd[4] + "    间隔：" + procmd[6] + "   port" + info.getDetailPort());

                        }
                        break;
                    }
                    // Channel data goes to the NcBean chosen by byte 3: nc3000 and mc5000 map it
                    // first, other types use it directly.
                    case (byte) 0x91:
                        if (info.getDeviceType() == DeviceType.nc3000) {
                            NcBean ncBean = ncAt(info, StaticUtils.transformMasqueNc3000(procmd[3]));
                            if (ncBean != null) {
                                ncBean.setNc3000Data(procmd);
                            }
                        } else if (info.getDeviceType() == DeviceType.mc5000) {
                            NcBean ncBean = ncAt(info, StaticUtils.transformMasqueNc3000(procmd[3]));
                            Log.e("NC_DATA", "    " + StaticUtils.transformMasqueNc3000(procmd[3]));
                            if (ncBean != null) {
                                ncBean.setMc5000Data(procmd);
                            }
                        } else {
                            NcBean ncBean = ncAt(info, procmd[3]);
                            if (ncBean != null) {
                                ncBean.setData(procmd);
                            }
                        }
                        info.notifyPropertyChanged(22);
                        break;
                    // Only a 142-byte frame is used: 5 header bytes, 8 ports of 17 bytes and the
                    // checksum; other lengths are ignored.
                    case (byte) 0x9a:
                        if (procmd.length == 142) {
                            info.setDeviceMode(procmd[4]);
                            for (int port = 0; port < 8; port++) {
                                byte[] portData = new byte[17];
                                int start = port * 17 + 5;
                                System.arraycopy(procmd, start, portData, 0, 17);
                                NcBean ncBean = info.getNcs()[port];
                                Log.e("NC_DATA", "    port:" + port + "    cmd:" + HexUtil.encodeHexStr(portData) + "     " + start + "    size:" + procmd.length + "    cmd.length:17");
                                ncBean.setType228Data(portData, info.getDeviceMode());
                            }
                            info.notifyPropertyChanged(25);
                        }
                        break;
                    // Boot version is byte 4 plus byte 5 over 100; a non-zero value fires property
                    // 50, and zero fires 51.
                    case 0x66: {
                        float bootVer = (procmd[4] & 0xff) + (procmd[5] & 0xff) / 100f;
                        Log.e("CHECK_BOOT_VER", "  bootVer:" + bootVer + "    data:" + HexUtil.encodeHexStr(data));
                        if (bootVer != 0 && bootVer != 65535f) {
                            info.notifyPropertyChanged(50);
                        } else {
                            info.notifyPropertyChanged(51);
                        }
                        break;
                    }
                    // PD status needs at least 18 bytes; shorter frames are ignored.
                    case (byte) 0x9b:
                        if (procmd.length >= 18) {
                            info.setPdStatusBean(setPdStatusBean(procmd));
                            info.notifyPropertyChanged(61);
                        }
                        break;
                    // PSU650 realtime, PD and DC frames are parsed by Psu650Parser and fire
                    // properties 63, 64 and 65.
                    case (byte) 0xb0:
                        info.setPsu650RealtimeData(Psu650Parser.parseRealtime(procmd));
                        info.notifyPropertyChanged(63);
                        break;
                    case (byte) 0xb1:
                        info.setPsu650PdDetailData(Psu650Parser.parsePdDetail(procmd));
                        info.notifyPropertyChanged(64);
                        break;
                    case (byte) 0xb2:
                        info.setPsu650DcStatusData(Psu650Parser.parseDcStatus(procmd));
                        info.notifyPropertyChanged(65);
                        break;
                    // A successful DC setting write is followed by a DC status query, so the shown
                    // values come from the device.
                    case (byte) 0xb3:
                        if (procmd.length > 4 && procmd[4] == 1) {
                            queryPsu650DcStatus(info);
                        } else {
                            TUtil.getInstance().s(R.string.control_fail);
                        }
                        break;
                    case (byte) 0xb4:
                        if (procmd.length > 4 && procmd[4] == 1) {
                            info.notifyPropertyChanged(66);
                        } else {
                            TUtil.getInstance().s(R.string.control_fail);
                        }
                        break;
                    // A successful system setting write re-reads the system settings and fires
                    // property 68.
                    case (byte) 0xb5:
                        if (procmd.length > 4 && procmd[4] == 1) {
                            queryPsu650System(info);
                            info.notifyPropertyChanged(68);
                        } else {
                            TUtil.getInstance().s(R.string.control_fail);
                        }
                        break;
                    case (byte) 0xb6:
                        info.setPsu650SystemData(Psu650Parser.parseSystem(procmd));
                        info.notifyPropertyChanged(67);
                        break;
                    case (byte) 0xb7:
                        if (procmd.length > 4 && procmd[4] == 1) {
                            info.notifyPropertyChanged(69);
                        } else {
                            TUtil.getInstance().s(R.string.control_fail);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Frames with 0x57 in byte 1 skip the checksum and command switch entirely.
                decodeInfo(procmd);
            }
            // Each completed frame releases one queued write; frames that return early, such as
            // checksum failures or short history replies, skip this.
            sendWrite();
        }
    }

    /**
     * 写入后延迟读取一次 ffe1 特征值（仅 PSU650）。
     */
    private void schedulePsu650ReadAfterWrite(final BleDevice bleDevice) {
        // Only a PSU650 as the current machine takes this path, and the read is dropped if the
        // device is gone when the 350 ms delay ends.
        if (bleDevice == null || info == null || !isPsu650Device(info)) {
            return;
        }
        mainHandler.postDelayed(() -> {
            if (info == null || info.getDevice() == null) {
                return;
            }
            BleConnectLog.step("READ_AFTER_WRITE", info, "ffe1");
            BleManager.getInstance().read(
                    bleDevice,
                    "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "0000ffe1-0000-1000-8000-00805f9b34fb",
                    new BleReadCallback() {
                        @Override
                        public void onReadSuccess(byte[] data) {
                            BleConnectLog.hex("READ_OK", info, data);
                            handleIncomingBleData(data, "READ_RAW");
                        }

                        @Override
                        public void onReadFailure(BleException exception) {
                            BleConnectLog.step("READ_FAIL", info,
                                    exception != null ? exception.getDescription() : "unknown");
                        }
                    });
        }, 350);
    }

    /**
     * Writes at once unless the last send or receive was under 150 ms ago, in which case the frame
     * is queued; with sendTime at 1000, a call at 1100 is queued and one at 1151 is sent.
     */
    private void baseWrite(final BleDevice bleDevice, final byte[] data) {
        if (sendTime + 150 > System.currentTimeMillis()) {
            // 发送过快，加入缓存队列
            BleConnectLog.hex("WRITE_QUEUED", info, data);
            LogUtil.error("BleDataSourceImpl.java", "baseWrite 879	: ");
            queue.add(data);
            return;
        }
        sendTime = System.currentTimeMillis();
        BleConnectLog.hex("WRITE_SEND", info, data);
        // The false argument sends the frame as one write rather than having the library split it.
        BleManager.getInstance().write(
                bleDevice,
                "0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000ffe1-0000-1000-8000-00805f9b34fb",
                data, false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        BleConnectLog.hex("WRITE_OK", info, justWrite);
                        LogUtil.error("BleDataSourceImpl.java", "baseWrite onWriteSuccess 989	: " + new Gson().toJson(justWrite) + "   " + HexUtil.encodeHexStr(justWrite));
                        // After a PSU650 info request (0x57 in byte 2) the characteristic is also
                        // read, so a reply can arrive even without a notification.
                        if (info != null && isPsu650Device(info)
                                && justWrite != null && justWrite.length > 0
                                && (justWrite[2] & 0xff) == 0x57) {
                            schedulePsu650ReadAfterWrite(bleDevice);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        BleConnectLog.step("WRITE_FAIL", info,
                                exception != null ? exception.getDescription() : "unknown");
                        LogUtil.error("BleDataSourceImpl.java", "baseWrite onWriteFailure 994	: ");
                    }
                });
    }

    /**
     * Writes the head of the queue to the current machine's device, without checkExtension or the
     * 150 ms check, and updates sendTime; an empty queue does nothing.
     */
    private void sendWrite() {
        byte[] value = queue.poll();
        if (value != null) {
            sendTime = System.currentTimeMillis();
            BleManager.getInstance().write(
                    info.getDevice(),
                    "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "0000ffe1-0000-1000-8000-00805f9b34fb",
                    value, false,
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            LogUtil.error("BleDataSourceImpl.java", "baseWrite onWriteSuccess 1007	: ");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            LogUtil.error("BleDataSourceImpl.java", "baseWrite onWriteFailure 1012	: ");
                        }
                    });
        }
    }

    /**
     * Requests history for the first flagged port in the order 0x01, 0x02, 0x04, 0x08. When none
     * is flagged and guest mode is off, the server upload is scheduled.
     */
    private void startNextPendingSync() {
        if (need1PortData) {
            requestHistorySync(0x01);
        } else if (need2PortData) {
            requestHistorySync(0x02);
        } else if (need3PortData) {
            requestHistorySync(0x04);
        } else if (need4PortData) {
            requestHistorySync(0x08);
        } else {
            if (!Constant.isGuestMode) {
                scheduleSyncUnSyncedHistory();
            }
        }
    }

    /**
     * Replaces any pending upload with a new one 1000 ms later, so several calls in a row lead to
     * one upload.
     */
    private void scheduleSyncUnSyncedHistory() {
        if (pendingSyncRunnable != null) {
            mainHandler.removeCallbacks(pendingSyncRunnable);
        }

        pendingSyncRunnable = new Runnable() {
            @Override
            public void run() {
                syncUnsyncedHistoryToServer();
                pendingSyncRunnable = null;
            }
        };
        mainHandler.postDelayed(pendingSyncRunnable, SYNC_DELAY_MS);
    }

    /**
     * Loads all saved history for the current machine serial and uploads each record whose record
     * id is 0; each successful upload deletes the local row.
     */
    private void syncUnsyncedHistoryToServer() {
        ArrayList<ChargingHistoryBean> list = (ArrayList<ChargingHistoryBean>) chargingHistoryBeanDao.loadAllHistoryDetail(info.getMachineSn());
        Log.e("1100230Cmd", "数据list  size:" + list.size());
        if (list == null || list.isEmpty()) return;
        for (ChargingHistoryBean bean : list) {
            if (bean.getRecordId() == 0) {
                NetDataSourceImpl.getInstance().addChargeHistoryData(bean, new IView() {
                    @Override
                    public void onFailed(String message) {

                    }

                    @Override
                    public void onSuccess() {
                        chargingHistoryBeanDao.delHistoryDetail(bean);
                        Log.e("1100230Cmd", "上传成功，删除改数据");
                    }

                    @Override
                    public void onResponseCode(int responseCode, String mess) {
                        // A 401 response switches to guest mode, and from then on
                        // startNextPendingSync no longer schedules uploads.
                        if (responseCode == 401) {
                            Constant.isGuestMode = true;
                        }
                    }

                    @Override
                    public void noNetWork() {

                    }
                });
            }
        }
    }

    /**
     * Returns the channel bean at the index, or null when the array is missing or the index is out
     * of range.
     */
    private NcBean ncAt(MachineBean machine, int index) {
        NcBean[] ncs = machine.getNcs();
        if (ncs == null || index < 0 || index >= ncs.length) {
            return null;
        }
        return ncs[index];
    }

    /**
     * Reads the PD status byte, 16-bit current and voltage, and 32-bit energy and runtime from
     * bytes 4 to 16; the caller has already checked for 18 bytes.
     */
    private PdStatusBean setPdStatusBean(final byte[] procmd) {
        PdStatusBean bean = new PdStatusBean();
        bean.setPdStatus(procmd[4]);
        bean.setCurrent(((procmd[5] & 0xFF) << 8) | (procmd[6] & 0xFF));
        bean.setVoltage(((procmd[7] & 0xFF) << 8) | (procmd[8] & 0xFF));

        int energy = ((procmd[9] & 0xFF) << 24) | ((procmd[10] & 0xFF) << 16) | ((procmd[11] & 0xFF) << 8) | (procmd[12] & 0xFF);
        bean.setEnergy(energy);

        int runtimeSeconds = ((procmd[13] & 0xFF) << 24) | ((procmd[14] & 0xFF) << 16) | ((procmd[15] & 0xFF) << 8) | (procmd[16] & 0xFF);
        bean.setRuntimeSeconds(runtimeSeconds);

        Log.e("setPdStatusBean--", "   " + bean.toString());
        return bean;
    }

    /**
     * Sets the flag for one port mask; other masks are only logged.
     */
    private void updateNeedPortDataFlag(int port, boolean value) {
        switch (port) {
            case 0x01:
                need1PortData = value;
                break;
            case 0x02:
                need2PortData = value;
                break;
            case 0x04:
                need3PortData = value;
                break;
            case 0x08:
                need4PortData = value;
                break;
            default:
                Log.e("1100230Cmd", "Unknown port in updateNeedPortDataFlag: " + port);
                break;
        }
    }
}
