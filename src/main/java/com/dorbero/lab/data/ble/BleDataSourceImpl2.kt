/*
 * Keeps one app-wide Bluetooth link to a lap counter through an external BleUtil. It scans by
 * name, searches for a known MAC under a watchdog, connects with default UUIDs, and writes command
 * frames built by Cmd. Incoming notifications are joined into whole frames in frameBuffer and
 * dispatched by command, either to the current Device or as Notify ids for the screens. curDevice,
 * the scan flags, disconnectReported and the upgrade state are shared by all these paths. Timed
 * work, meaning the MAC watchdog and the upgrade loop, runs on a main-looper Handler.
 */
package com.dorbero.lab.data.ble

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.room.Device
import com.dorbero.lab.config.Cmd
import com.dorbero.lab.config.Notify
import com.dorbero.lab.data.dao.AppDatabase
import com.dorbero.lab.data.dao.DeviceDao
import com.lorririx.ble.BleUtil
import com.lorririx.ble.bean.BleDevice
import com.lorririx.ble.callback.BluetoothWriteCallback
import com.lorririx.ble.callback.SConnectListener
import com.lorririx.ble.callback.SScanListener
import com.lorririx.ble.callback.UpgradeListener
import com.lorririx.ble.config.BleScanRuleConfig
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.library.utils.NotifyUtil
import com.lorririx.library.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * 计圈器蓝牙数据源：扫描、连接、指令下发，以及设备通知帧的分发。
 *
 * Frames both ways are 0x0F, length, command, sequence, data, checksum, 0xFF 0xFF (see Cmd). The
 * real-time (0x01) and infrared (0x02) frames are parsed by Device itself; for the other replies
 * data byte 0 (frame byte 4) is the result, 0x00 meaning success.
 *
 * Notifications sent: 1 connecting, 2 connected (notifications on), 3 disconnected or not found,
 * 9 disconnected because Bluetooth went off; 48/49 password accepted/refused; 80/81 start work
 * ok/failed, 82/83 stop work ok/failed; 84/85 car id set ok/failed (94 when the reply arrives);
 * 86/87 factory reset ok/failed; 88 probe detected by the inductive query with 112 once its car id
 * is read, 95 when none was read; 92/93 probe PID read/failed; 114 system settings, 115 auto
 * shutdown set, 116 auto shutdown read; 71/73/74/79 upgrade prepared/succeeded/cancelled/failed.
 */
class BleDataSourceImpl2 private constructor() : BleDataSource {

    companion object {
        private const val TAG = "BleDataSourceImpl2"

        /**
         * connect fills these in only when the BleDevice has no UUIDs of its own, but write always
         * sends on UUID_SERVICE and UUID_WRITE.
         */
        const val UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"
        const val UUID_WRITE = "0000fff3-0000-1000-8000-00805f9b34fb"
        const val UUID_NOTIFY = "0000fff4-0000-1000-8000-00805f9b34fb"

        /** 读取 SN / 版本信息的特征 */
        const val UUID_READ_SN = "0000fff1-0000-1000-8000-00805f9b34fb"

        private const val FIRMWARE_SERVER_URL = "https://firmware.example/"

        /** 蓝牙广播名前缀 */
        private val DEVICE_NAMES = arrayOf("LapWiz", "FASTLAPS")
        private const val SCAN_TIME_OUT = 10_000L

        /** 按 MAC 搜索设备的最长时间 */
        private const val MAC_SCAN_TIMEOUT_MS = 15_000L

        /** 系统设置类型：赛道指示灯 */
        private const val SETTING_TYPE_LAP_INDICATOR: Byte = 0x01

        /**
         * lazy creates one shared instance on first access, so every screen sees the same
         * connection state.
         */
        @JvmStatic
        val instance: BleDataSourceImpl2 by lazy { BleDataSourceImpl2() }
    }

    val deviceDao: DeviceDao by lazy { AppDatabase.getInstance(Utils.getContext()).deviceDao() }

    /**
     * Set from the scan-start result, and cleared when a scan finishes or forceStopBleScan runs.
     */
    var isScanning = false

    var inRacePage = false

    private val handler = Handler(Looper.getMainLooper())
    private var curDevice: Device? = null
    private var isUserScan = false
    private var isShowScanDialog = false
    private var isScanToDevice = false
    /**
     * When false, real-time frames are dropped in handleFrame; other replies still get through.
     */
    private var isReceivingRealTimeData = true
    /**
     * Starts true, so disconnect before any connect sends nothing. connect clears it and
     * reportDisconnected sets it, so a failure followed by a disconnect on the same link yields
     * one notification 3.
     */
    private var disconnectReported = true
    /**
     * The device's password reply is read only for its result byte, so the new password waits here
     * until success is confirmed.
     */
    private var pendingPassword: String? = null
    private var macScanWatchdog: Runnable? = null

    /** 通知分包时拼接中的帧 */
    private var frameBuffer = ByteArray(0)

    /**
     * Cleared by stopUpgradeSending and by any disconnect; the next upgrade step then returns
     * without sending.
     */
    private var upgradingFlag = false
    private var upgradeRunnable: Runnable? = null

    // ------------------------------------------------------------------ 扫描

    fun applyDefaultScanConfig() {
        // Applied before every scan because the MAC search and the user scan share BleUtil's one
        // rule; this restores the name filter and timeout.
        BleUtil.getInstance().scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, *DEVICE_NAMES)
            .setScanTimeOut(SCAN_TIME_OUT)
            .build()
    }

    override fun initBleScanRuleConfig() {
        applyDefaultScanConfig()
    }

    fun forceStopBleScan() {
        isScanning = false
        BleUtil.getInstance().cancelScan()
    }

    fun cancelMacScanWatchdog() {
        // Removing the callback keeps an old watchdog from ending a newer search.
        macScanWatchdog?.let { handler.removeCallbacks(it) }
        macScanWatchdog = null
    }

    /**
     * Ends a MAC search that found nothing, once: the scan stops and the screens hear 3.
     */
    fun finishScanWithoutDevice(finished: Ref.BooleanRef, mac: String) {
        // Both the watchdog and MacScanListener hold the same flag, so this runs once even if both
        // try to end the search.
        if (finished.element) return
        finished.element = true
        Log.d(TAG, "macScan: $mac not found")
        cancelMacScanWatchdog()
        forceStopBleScan()
        // Resets the scan rule so the next scan starts from the default filter.
        applyDefaultScanConfig()
        isScanToDevice = false
        NotifyUtil.getInstance().send(Notify.ON_DISCONNECTED)
    }

    override fun scanAndConnectByMac(mac: String?) {
        if (mac.isNullOrEmpty()) return
        val current = curDevice
        if (current != null && current.mac.equals(mac, ignoreCase = true) && current.device?.connectState == 3) {
            // Already connected to this device: the screens are told again.
            NotifyUtil.getInstance().send(Notify.NOTIFY_SUCCESS)
            return
        }
        if (current == null || !current.mac.equals(mac, ignoreCase = true)) {
            // The stored list is read from the database on each call. A stored device with this
            // MAC replaces curDevice so its saved fields follow the new connection; with no match,
            // curDevice stays as it was.
            curDevice = localDeviceList.find { it.mac.equals(mac, ignoreCase = true) } ?: curDevice
        }
        cancelMacScanWatchdog()
        // Any running scan and old watchdog are stopped first so two searches never overlap.
        forceStopBleScan()
        val hasConnected = Ref.BooleanRef()
        val finished = Ref.BooleanRef()
        applyDefaultScanConfig()
        BleUtil.getInstance().setIsScanBeen(false)
        val watchdog = Runnable { finishScanWithoutDevice(finished, mac) }
        macScanWatchdog = watchdog
        // If MAC_SCAN_TIMEOUT_MS passes with no result, the watchdog ends the search and sends 3.
        handler.postDelayed(watchdog, MAC_SCAN_TIMEOUT_MS)
        isScanToDevice = true
        // The stop above queues BleUtil's scanFinish; the MAC listener is set after it, or it would
        // hear that scanFinish and end its own search before it began.
        handler.post {
            BleUtil.getInstance().setScan(MacScanListener(hasConnected, finished, this, mac))
            BleUtil.getInstance().scan()
        }
    }

    override fun startScan(bleDialog: Boolean) {
        isShowScanDialog = bleDialog
        isUserScan = true
        applyDefaultScanConfig()
        BleUtil.getInstance().setIsScanBeen(false)
        // This listener only tracks isScanning and logs; unlike the MAC search, it connects to
        // nothing.
        BleUtil.getInstance().setScan(object : SScanListener {
            override fun startScan(isSuccess: Boolean) {
                isScanning = isSuccess
            }

            override fun scanning(device: BleDevice?) {
                Log.d(TAG, "scanning ${device?.name} ${device?.mac}")
            }

            override fun scanFinish(bleDevices: List<BleDevice>?) {
                isScanning = false
            }
        })
        BleUtil.getInstance().scan()
    }

    override fun stopScan() {
        isUserScan = false
        // Also cancels a MAC search's watchdog, so no late notification 3 comes from it after
        // stopping.
        cancelMacScanWatchdog()
        forceStopBleScan()
    }

    override fun getIsUserScan(): Boolean = isUserScan

    override fun setIsUserScan(isUserScan: Boolean) {
        this.isUserScan = isUserScan
    }

    override fun getIsShowScanDialog(): Boolean = isShowScanDialog

    override fun getIsScanToDevice(): Boolean = isScanToDevice

    // ------------------------------------------------------------------ 连接

    fun connectToDevice(targetDevice: BleDevice) {
        // Reuses curDevice when the MAC matches, ignoring case, so its stored fields survive;
        // otherwise the scan result is wrapped in a new Device.
        val device = curDevice?.takeIf { it.mac.equals(targetDevice.mac, ignoreCase = true) }
            ?: Device(targetDevice)
        device.device = targetDevice
        connect(device)
    }

    override fun connect(device: Device?) {
        val ble = device?.device ?: return
        // Only blank UUIDs are filled, so a device that brings its own keeps them for the
        // connection.
        if (ble.uuidService.isNullOrEmpty()) ble.uuidService = UUID_SERVICE
        if (ble.uuidWrite.isNullOrEmpty()) ble.uuidWrite = UUID_WRITE
        if (ble.uuidNotify.isNullOrEmpty()) ble.uuidNotify = UUID_NOTIFY
        // Becomes current before connecting, so notifications and MTU updates during the connect
        // land on it.
        curDevice = device
        // Leftover bytes from an earlier link would corrupt the first frame, so the buffer is
        // emptied.
        frameBuffer = ByteArray(0)
        disconnectReported = false
        NotifyUtil.getInstance().send(Notify.CONNECT_START)
        BleUtil.getInstance().connect(ble, connectListener)
    }

    private fun reportDisconnected(ble: BleDevice?) {
        // A connectState of 0 makes write return false for this device from now on.
        ble?.connectState = 0
        // An upgrade in progress stops at its next step, and its listener gets no fail call.
        upgradingFlag = false
        upgradeRunnable?.let { handler.removeCallbacks(it) }
        if (!disconnectReported) {
            disconnectReported = true
            NotifyUtil.getInstance().send(Notify.ON_DISCONNECTED)
        }
    }

    /**
     * One listener object serves every connection. It works on curDevice, so frames and MTU
     * updates always apply to the current device.
     */
    private val connectListener = object : SConnectListener {
        override fun onConnectSuccess(device: BleDevice?) {
            Log.d(TAG, "onConnectSuccess ${device?.mac}")
        }

        override fun onConnectFail(device: BleDevice?) {
            Log.d(TAG, "onConnectFail ${device?.mac}")
            reportDisconnected(device)
        }

        override fun onDisConnected(device: BleDevice?) {
            Log.d(TAG, "onDisConnected ${device?.mac}")
            reportDisconnected(device)
        }

        override fun onNotifySuccess() {
            Log.d(TAG, "onNotifySuccess")
            NotifyUtil.getInstance().send(Notify.NOTIFY_SUCCESS)
        }

        override fun onNotify(data: ByteArray?, uuid: String?) {
            if (data == null) return
            // Data from any characteristic goes into the same frame buffer; the uuid is ignored.
            receive(data)
        }

        override fun onMtuSetting(mtu: Int) {
            curDevice?.device?.mtu = mtu
        }
    }

    override fun disconnect(device: Device?) {
        val ble = device?.device ?: return
        BleUtil.getInstance().disconnect(ble)
        // BleUtil removes the listener first, so the disconnection is reported here.
        reportDisconnected(ble)
    }

    override fun onBluetoothEnabled() {
        val device = curDevice ?: return
        // Reconnects only when the current device has no BleDevice or its state is 0; any other
        // state is left alone.
        if (device.device == null || device.device.connectState == 0) {
            scanAndConnectByMac(device.mac)
        }
    }

    override fun onBluetoothDisabled() {
        cancelMacScanWatchdog()
        isScanning = false
        val ble = curDevice?.device ?: return
        // Unlike reportDisconnected, this sends 9 and marks the disconnect as reported, so a later
        // onDisConnected callback adds no 3.
        BleUtil.getInstance().disconnect(ble)
        ble.connectState = 0
        upgradingFlag = false
        disconnectReported = true
        NotifyUtil.getInstance().send(9)
    }

    // ------------------------------------------------------------------ 设备

    override fun getLocalDeviceList(): ArrayList<Device> = ArrayList(deviceDao.loadAllDevices())

    override fun getCurDevice(): Device? = curDevice

    override fun setCurDevice(curDevice: Device?) {
        this.curDevice = curDevice
    }

    override fun delDevice(device: Device?) {
        device ?: return
        // Deleting the current device first drops its link and clears curDevice, so handleFrame
        // applies no later frame to it.
        if (curDevice?.mac == device.mac) {
            disconnect(curDevice)
            curDevice = null
        }
        deviceDao.deleteDevice(device.mac)
    }

    override fun updateDevice(device: Device?) {
        device ?: return
        deviceDao.insertDevices(device)
    }

    override fun renameDevice(device: Device?, alias: String?) {
        device ?: return
        device.deviceName = alias
        deviceDao.updateDeviceDisplayName(alias, device.mac)
    }

    /** 读取 SN、固件与硬件版本（SnReadCallback 保存设备并发送 259） */
    override fun getDeviceInfo(device: Device?) {
        val ble = device?.device ?: return
        // The SN is read from UUID_READ_SN under the default service; getVersion and getNewVersion
        // both depend on that SN.
        BleUtil.getInstance().read(ble, UUID_SERVICE, UUID_READ_SN, SnReadCallback(device, this))
    }

    private fun versionUrl(device: Device): String {
        // App builds whose version name contains "B" add the test flag: with SN 123 the query ends
        // in ?SN=123&test=1.
        val test = if (AppUtil.getAppVersionName(Utils.getContext())?.contains("B") == true) "&test=1" else ""
        return FIRMWARE_SERVER_URL + "?SN=" + device.sn + test
    }

    override fun getVersion(device: Device?) {
        device ?: return
        // Without an SN, nothing is asked and no notification is sent; getNewVersion sends
        // GET_NEW_VER in that case instead.
        if (device.sn.isNullOrEmpty()) return
        BleUtil.getInstance().questVersion(versionUrl(device), device.sn, DeviceVersionListener(device))
    }

    override fun getNewVersion(device: Device?) {
        device ?: return
        if (device.sn.isNullOrEmpty()) {
            NotifyUtil.getInstance().send(Notify.GET_NEW_VER)
            return
        }
        BleUtil.getInstance().questVersion(versionUrl(device), device.sn, NewVersionListener(device))
    }

    // ------------------------------------------------------------------ 指令

    private fun write(device: Device?, data: ByteArray, callback: BluetoothWriteCallback? = null): Boolean {
        // The given device comes first, then the current one; with neither, the write is dropped
        // and false is returned.
        val ble = device?.device ?: curDevice?.device ?: return false
        // Commands are refused while connectState is below 2; they are not queued for later.
        if (ble.connectState < 2) return false
        return BleUtil.getInstance().write(ble, UUID_SERVICE, UUID_WRITE, data, callback)
    }

    override fun setPassword(device: Device?, oldLenth: Byte, oldPassword: String?, newPassword: String?) {
        // Kept before writing and applied to the device only when the reply reports success.
        pendingPassword = newPassword
        write(device, Cmd.buildConfigPassword(oldLenth, oldPassword ?: "", newPassword ?: ""))
    }

    override fun deviceStartWork(device: Device?, rtAppFunctionData: RTAppFunctionData?) {
        rtAppFunctionData ?: return
        write(device, Cmd.buildStartWork(rtAppFunctionData))
    }

    override fun deviceStopWork(device: Device?) {
        write(device, Cmd.buildStopWork())
    }

    override fun startTimeMatchOrLapsCountdown(device: Device?, time: Int) {
        // time is cut to one byte, so 300 becomes 44 (300 - 256).
        write(device, Cmd.buildStartTiming(time.toByte()))
    }

    override fun setupCarId(device: Device?, carId: Int) {
        write(device, Cmd.buildSetCarId(carId))
    }

    override fun inductiveGetCarId(device: Device?) {
        write(device, Cmd.buildInductiveGetCarId())
    }

    override fun fetchAutoShutdownMinutes(device: Device?) {
        write(device, Cmd.buildGetAutoSleepTime())
    }

    override fun setAutoShutdownMinutes(device: Device?, minutes: Int) {
        // Set locally before the write, so the value stands even if the command fails, until a
        // later read reply overwrites it.
        device?.shutdownTime = minutes
        write(device, Cmd.buildSetAutoSleepTime(minutes))
    }

    override fun restoreFactorySettings(device: Device?) {
        write(device, Cmd.buildResetFactory())
    }

    override fun getSystemSettings(device: Device?) {
        write(device, Cmd.buildFetchSystemSetting())
    }

    override fun setSystemParameters(device: Device?, type: Byte, bitMask: Int, value: Int) {
        write(device, Cmd.buildSetupSystemSetting(type, value))
    }

    override fun setLapIndicator(device: Device?, status: Int) {
        write(device, Cmd.buildSetupSystemSetting(SETTING_TYPE_LAP_INDICATOR, status))
    }

    override fun getProbePid(device: Device?) {
        write(device, Cmd.buildFetchProbePid())
    }

    override fun exitProbeCommunication(device: Device?) {
        write(device, Cmd.buildExitProbeCommunication())
    }

    override fun startReceivingRealTimeData() {
        isReceivingRealTimeData = true
    }

    override fun stopReceivingRealTimeData() {
        isReceivingRealTimeData = false
    }

    override fun isInRacePage(isIn: Boolean?): Boolean = inRacePage

    override fun setInRacePage(isIn: Boolean?) {
        inRacePage = isIn == true
    }

    // ------------------------------------------------------------------ 升级

    override fun isUpgrading(): Boolean = upgradingFlag

    override fun upgradePrepare(device: Device?) {
        write(device, Cmd.buildUpgradeControl(Cmd.UPGRADE_CMD_PREPARE, 0))
    }

    override fun upgradeCancel(device: Device?) {
        stopUpgradeSending()
        // Local sending stops before the device is told, so no data piece follows the cancel.
        write(device, Cmd.buildUpgradeControl(Cmd.UPGRADE_CMD_CANCEL, 0))
    }

    override fun upgradeOver(device: Device?, upgradeDataLength: Int) {
        write(device, Cmd.buildUpgradeControl(Cmd.UPGRADE_CMD_COMPLETE, upgradeDataLength))
    }

    override fun upgrade(device: Device?, upgradeData: ByteArray?, listener: UpgradeListener?) {
        sendUpgradeData(device, upgradeData, listener)
    }

    override fun probeUpgradePrepare(device: Device?) {
        write(device, Cmd.buildProbeUpgradeControl(Cmd.UPGRADE_CMD_PREPARE, 0))
    }

    override fun probeUpgradeCancel(device: Device?) {
        stopUpgradeSending()
        write(device, Cmd.buildProbeUpgradeControl(Cmd.UPGRADE_CMD_CANCEL, 0))
    }

    override fun probeUpgradeOver(device: Device?, upgradeDataLength: Int) {
        write(device, Cmd.buildProbeUpgradeControl(Cmd.UPGRADE_CMD_COMPLETE, upgradeDataLength))
    }

    override fun probeUpgrade(device: Device?, upgradeData: ByteArray?, listener: UpgradeListener?) {
        // Probe images use the same sender and data frame as device images; only the control
        // commands differ.
        sendUpgradeData(device, upgradeData, listener)
    }

    private fun stopUpgradeSending() {
        upgradingFlag = false
        upgradeRunnable?.let { handler.removeCallbacks(it) }
        upgradeRunnable = null
    }

    /**
     * Sends the image in UPGRADE_PAYLOAD_SIZE pieces, each framed by Cmd.buildUpgradeData, one
     * every UPGRADE_SEND_INTERVAL_MS. A refused write is tried again up to MAX_UPGRADE_RETRY times
     * before the upgrade fails.
     */
    private fun sendUpgradeData(device: Device?, data: ByteArray?, listener: UpgradeListener?) {
        if (data == null || data.isEmpty()) {
            listener?.fail()
            return
        }
        // Stops any earlier transfer so two loops never send at once.
        stopUpgradeSending()
        upgradingFlag = true
        val size = Cmd.UPGRADE_PAYLOAD_SIZE
        // Rounds up: with a payload size of 128, a 300-byte image gives (300 + 127) / 128 = 3
        // pieces, and the last holds 44 bytes.
        val total = (data.size + size - 1) / size
        var index = 0
        var retry = 0
        val step = object : Runnable {
            override fun run() {
                // Returns quietly when a cancel or a disconnect has cleared the flag.
                if (!upgradingFlag) return
                // Success is reported one interval after the last piece, once the index has passed
                // the end.
                if (index >= total) {
                    stopUpgradeSending()
                    listener?.success()
                    return
                }
                val piece = data.copyOfRange(index * size, minOf(data.size, (index + 1) * size))
                if (write(device, Cmd.buildUpgradeData(Cmd.buildUpgradeDataPacket(index, piece)))) {
                    index++
                    retry = 0
                    // Reported after the increment, so progress runs from 1 to total.
                    listener?.upgrading(index, total)
                } else if (++retry > Cmd.MAX_UPGRADE_RETRY) {
                    stopUpgradeSending()
                    listener?.fail()
                    return
                }
                handler.postDelayed(this, Cmd.UPGRADE_SEND_INTERVAL_MS)
            }
        }
        upgradeRunnable = step
        handler.post(step)
    }

    // ------------------------------------------------------------------ 接收

    /**
     * Joins notification pieces into whole frames (start byte 0x0F, length byte, 0xFF 0xFF at the
     * end) and hands each one on.
     */
    private fun receive(data: ByteArray) {
        // A piece that begins with 0x0F while nothing is buffered starts a new frame. Anything
        // else is appended, including a piece that begins a frame while an older partial one is
        // still waiting.
        frameBuffer = if (data.isNotEmpty() && data[0] == Cmd.START_BYTE && frameBuffer.isEmpty()) data else frameBuffer + data
        while (frameBuffer.size >= 2) {
            if (frameBuffer[0] != Cmd.START_BYTE) {
                // Bytes before the next start byte are dropped; if there is none, the whole buffer
                // is cleared.
                val start = frameBuffer.indexOf(Cmd.START_BYTE)
                frameBuffer = if (start < 0) ByteArray(0) else frameBuffer.copyOfRange(start, frameBuffer.size)
                continue
            }
            // The length byte is read unsigned and 4 is added, so a length byte of 0x05 takes 9
            // bytes.
            val frameLength = (frameBuffer[1].toInt() and 0xFF) + 4
            // An incomplete frame waits for the next notification.
            if (frameBuffer.size < frameLength) return
            val frame = frameBuffer.copyOfRange(0, frameLength)
            frameBuffer = frameBuffer.copyOfRange(frameLength, frameBuffer.size)
            // A frame that fails Cmd.isValidPacket is still cut out of the buffer, so the loop
            // moves on past it.
            if (Cmd.isValidPacket(frame)) {
                handleFrame(frame)
            }
        }
    }

    /**
     * More than 7 bytes means at least one data byte is present. Byte 4 of 0 is success; any other
     * value, or a shorter frame, is failure.
     */
    private fun isSuccess(frame: ByteArray) = frame.size > 7 && frame[4].toInt() == 0

    private fun send(id: Int) = NotifyUtil.getInstance().send(id)

    private fun handleFrame(frame: ByteArray) {
        val device = curDevice ?: return
        when (Cmd.parseCommand(frame).toByte()) {
            Cmd.CMD_REAL_TIME_DATA -> if (isReceivingRealTimeData) device.receiveLiveData(frame, frame.size)
            Cmd.CMD_INFRARED_TRIGGER -> device.receiveDetectiveInfrared(frame, frame.size)
            Cmd.CMD_START_WORK -> send(if (isSuccess(frame)) Notify.START_RACE_SUCCESS else Notify.START_RACE_FAIL)
            Cmd.CMD_STOP_WORK -> send(if (isSuccess(frame)) Notify.STOP_RACE_SUCCESS else Notify.STOP_RACE_FAIL)
            Cmd.CMD_CONFIG_PASSWORD -> {
                if (isSuccess(frame)) {
                    device.password = pendingPassword
                    send(Notify.NOTIFY_SET_PASSWORD_SUCCESS)
                } else {
                    send(Notify.NOTIFY_SET_PASSWORD_FAIL)
                }
            }
            Cmd.CMD_SET_CAR_ID -> {
                // 94 goes out for every reply, before the success or failure id.
                send(Notify.SET_CAR_ID_RECEIVED)
                send(if (isSuccess(frame)) Notify.SET_CAR_ID_SUCCESS else Notify.SET_CAR_ID_FAIL)
            }
            Cmd.CMD_GET_AUTO_SLEEP_TIME -> {
                // Data: minutes, two bytes big-endian.
                if (frame.size > 8) {
                    // Needs at least 9 bytes: 0x00 0x1E gives 30 minutes, saved by MAC. A short
                    // frame still sends 116, with no value.
                    device.shutdownTime = ((frame[4].toInt() and 0xFF) shl 8) or (frame[5].toInt() and 0xFF)
                    deviceDao.updateShutdownTime(device.shutdownTime, device.mac)
                }
                send(116)
            }
            Cmd.CMD_SET_AUTO_SLEEP_TIME -> send(115)
            Cmd.CMD_RESET_FACTORY -> send(if (isSuccess(frame)) Notify.FACTORY_RESET_SUCCESS else Notify.FACTORY_RESET_FAIL)
            Cmd.CMD_FETCH_PROBE_PID -> {
                // Data: result, car id, then the probe's PID bytes.
                if (isSuccess(frame) && frame.size > 8) {
                    device.curCarId = frame[5].toInt() and 0xFF
                    // The PID runs from byte 6 up to the checksum and the two 0xFF bytes, so a
                    // 12-byte frame yields bytes 6 to 8 as a hex string.
                    device.curPId = com.lorririx.ble.utils.HexUtil.encodeHexStr(frame.copyOfRange(6, frame.size - 3))
                    send(Notify.GET_PROBE_PID_SUCCESS)
                } else {
                    send(Notify.GET_PROBE_PID_FAIL)
                }
            }
            Cmd.CMD_FETCH_SYSTEM_SETTING, Cmd.CMD_SETUP_SYSTEM_SETTING -> send(114)
            Cmd.CMD_INDUCTIVE_GET_CAR_ID -> {
                // Data: result, car id.
                if (isSuccess(frame) && frame.size > 8) {
                    // Reached only with at least 9 bytes, so byte 5, the car id, exists; it is
                    // stored unsigned.
                    device.curCarId = frame[5].toInt() and 0xFF
                    send(Notify.CHANGE_CAR_ID_DETECT_SUCCESS)
                    send(Notify.INDUCTIVE_CAR_ID_SUCCESS)
                } else {
                    send(Notify.INDUCTIVE_CAR_ID_GETTING)
                }
            }
            Cmd.CMD_UPGRADE, Cmd.CMD_PROBE_UPGRADE -> {
                // Byte 4 is the upgrade response code. A frame of 7 bytes or fewer maps to -1,
                // which matches no branch, and so does an unknown code, so nothing is sent.
                when (if (frame.size > 7) frame[4].toInt() and 0xFF else -1) {
                    Cmd.UPGRADE_RESPONSE_CANCEL -> send(Notify.UPGRADE_CANCEL)
                    Cmd.UPGRADE_RESPONSE_PREPARE -> send(Notify.UPGRADE_PREPARE_SUCCESS)
                    Cmd.UPGRADE_RESPONSE_SUCCESS -> send(Notify.UPGRADE_SUCCESS)
                    Cmd.UPGRADE_RESPONSE_FAIL -> send(Notify.UPGRADE_FAIL)
                }
            }
            else -> Log.d(TAG, "unhandled frame " + com.lorririx.ble.utils.HexUtil.encodeHexStr(frame))
        }
    }
}
