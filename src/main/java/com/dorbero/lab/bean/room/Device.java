/*
 * Turns packets from a Bluetooth timing unit into race state and exposes that state to
 * data-binding views. receiveLiveData decodes status, time and battery frames into realtimeData,
 * raises the history's total duration and asks the RTAppManager singleton to play countdown and
 * remaining-time prompts. Infrared crossing frames (receiveDetectiveInfrared) and server record
 * lists (applyWebSocketRecordTimes) both go through applyInfraredData. That method filters by car
 * id, may upload the crossing, and then has processInfraredLapData build per-driver laps inside
 * curHistory. The startFlag, endFlag, lapsModeFinal and lastLeftTime fields make one-shot actions
 * fire once per race, so resetForNewRace or resetMatchStatus must run between races.
 */
package com.dorbero.lab.bean.room;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorbero.lab.BR;
import com.dorbero.lab.bean.RTAppFunctionData;
import com.dorbero.lab.bean.RTDetectiveInfraData;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.RTProbeDev;
import com.dorbero.lab.bean.RTRealtimeData;
import com.dorbero.lab.bean.http.RecordsRequestBean;
import com.dorbero.lab.config.Notify;
import com.dorbero.lab.http.RTRaceRequest;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.utils.TimeUtils;
import com.lorririx.ble.bean.BleDevice;
import com.lorririx.library.utils.NotifyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Device extends BaseObservable implements Serializable {

    private static final String TAG = "Device";
    /**
     * Minimum digit count used by formatCarId, so car 5 becomes "05" while car 123 stays "123";
     * the padded string is the per-car key for stored trigger times and uploads.
     */
    private static final int DRIVER_NAME_FORMAT_WIDTH = 2;
    private static final long MILLISECONDS_TO_SECONDS = 1000L;
    private static final int SECONDS_PER_MINUTE = 60;
    /**
     * Used by receiveLiveData when the configured countdown is zero or negative, so the ready
     * prompt always has a positive second to match.
     */
    private static final int DEFAULT_COUNTDOWN_SEC = 5;
    /**
     * Starting value for a driver's best lap, so the first Math.min against a real lap duration
     * always takes the real value.
     */
    private static final long MAX_BEST_DURATION = Long.MAX_VALUE;
    private static final long serialVersionUID = 3L;

    public static final int STATUS_OFFLINE = 0;
    public static final int STATUS_ONLINE = 1;

    /**
     * Values of the device status byte (packet byte 4) as stored in realtimeData; only Working
     * enables voice prompts, lap-end checks and the start prompt.
     */
    private static final int RTDeviceStatusStandBy = 0;
    private static final int RTDeviceStatusWorking = 1;

    /**
     * Match type codes compared with RTAppFunctionData and RTHistoryData match types; several
     * checks below use the literal 3 instead of RTDeviceMatchTypeFreePractice, so changing these
     * codes means changing those literals too.
     */
    private static final int RTDeviceMatchTypePractice = 0;
    private static final int RTDeviceMatchTypeQualify = 1;
    private static final int RTDeviceMatchTypeRace = 2;
    private static final int RTDeviceMatchTypeFreePractice = 3;

    /**
     * Match rule codes; the same values are passed to startTimeMatchOrLapsCountdown to pick which
     * timer the repository starts.
     */
    private static final int RTDeviceMatchRuleTime = 0;
    private static final int RTDeviceMatchRuleLap = 1;

    /**
     * Infrared work times are divided by this to get seconds, so one unit is a hundredth of a
     * second, the same unit TimeUtils.formatTimeFrom10ms formats for lap announcements.
     */
    private static final double WORK_TIME_UNITS_PER_SECOND = 100.0;
    /**
     * Free practice has no configured duration, so the end check uses this 57600-second limit in
     * its place.
     */
    private static final int FREE_PRACTICE_TOTAL_SECONDS = 16 * 60 * 60;

    /**
     * The upgrade status values; resetToDefaultValues starts every device at CANCEL.
     */
    public static final int UPGRADE_STATUS_CANCEL = 0;

    public static final int UPGRADE_STATUS_READY = 1;

    public static final int UPGRADE_STATUS_COMPLETE = 2;

    public static final int UPGRADE_STATUS_FAILED = 3;

    private static final int INVALID_CAR_ID = 0;
    private BleDevice device;
    private String mac;
    private String name;
    private String deviceName;
    private float version;
    private float newVersion;
    private String sn;
    private boolean isHaveNewVer;
    private int statu;
    private int shutdownTime;
    private int carId;
    private String verUrl;
    private int checksum;
    private int curCarId;
    private String curPId;
    private int hardWareVer;
    private String password;
    private boolean isForce;
    private boolean upgradeFlag;
    private boolean upgradeDone;

    private boolean isUpdateAlert;
    private int upgradeStatu;

    private String macAdd;

    private String devIconUrl;

    private String devModeStr;

    private boolean isShare;

    /**
     * These share-match values are only stored and read here; resetForNewRace zeroes both times
     * and clears the elapsed-clock flag.
     */
    private long shareMatchStatusStartTime;

    private long shareMatchStartTime;
    private boolean shareMatchElapsedClockStarted;
    private String updateDescription;
    private long firmwareMemoTimestamp;

    /**
     * Created in resetToDefaultValues and then overwritten field by field by each live packet; the
     * derived getters and the voice logic read it.
     */
    private RTRealtimeData realtimeData;

    /**
     * Holds the last infrared car id and work time plus the per-car lists of trigger times that
     * the upload and the WebSocket reconciliation both read and write.
     */
    private RTDetectiveInfraData detectiveInfraData;

    /**
     * Set once the practice timer has been started from a crossing, so later crossings do not
     * start it again.
     */
    private boolean startFlag;

    /**
     * Marks that the race end has begun: for lap rules when a driver reaches the lap count, for
     * time-rule races when a driver's time runs out; once set, the end check finishes every driver
     * on their next crossing.
     */
    private boolean endFlag;

    /**
     * Stops the final-lap prompt of a lap-rule match from repeating on later crossings.
     */
    private boolean lapsModeFinal;

    /**
     * Work time at the last remaining-time announcement; each interval prompt fires when work time
     * is exactly one interval past this value.
     */
    private long lastLeftTime;

    /**
     * The history record that lap processing writes to; infrared crossings are ignored while it is
     * null, and applyWebSocketRecordTimes creates it on demand.
     */
    private RTHistoryData curHistory;

    /**
     * With the host session active and participant mode on, only car ids in
     * matchEventParticipantCarIds produce laps and no unnamed drivers are created; a null set then
     * rejects every car.
     */
    private boolean matchEventHostSessionActive;
    private boolean matchEventParticipantModeEnabled;
    private Set<Integer> matchEventParticipantCarIds;

    private RTProbeDev probeDev;

    /**
     * Every new instance starts from resetToDefaultValues, so realtimeData and detectiveInfraData
     * are non-null until a setter replaces them.
     */
    public Device() {
        resetToDefaultValues();
    }

    /**
     * Copies the MAC address and name from the Bluetooth device once; later changes on that object
     * are not mirrored into these fields.
     */
    public Device(BleDevice device) {
        this();
        this.device = device;
        this.mac = device.getMac();
        this.name = device.getName();
    }

    @Bindable
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
        notifyPropertyChanged(BR.mac);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(BR.deviceName);
    }

    @Bindable
    public float getVersion() {
        return version;
    }

    public void setVersion(float version) {
        this.version = version;
        notifyPropertyChanged(BR.version);
    }

    @Bindable
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
        notifyPropertyChanged(BR.sn);
    }

    /**
     * The setters from here on do not notify, so a bound view will not see their changes until
     * notifyChange runs.
     */
    public boolean isHaveNewVer() {
        return isHaveNewVer;
    }

    public void setHaveNewVer(boolean haveNewVer) {
        isHaveNewVer = haveNewVer;
    }

    @Bindable
    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
        notifyPropertyChanged(BR.statu);
    }

    @Bindable
    public int getShutdownTime() {
        return shutdownTime;
    }

    public void setShutdownTime(int shutdownTime) {
        this.shutdownTime = shutdownTime;
        notifyPropertyChanged(BR.shutdownTime);
    }

    @Bindable
    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
        notifyPropertyChanged(BR.carId);
    }

    public int getCurCarId() {
        return curCarId;
    }

    public void setCurCarId(int curCarId) {
        this.curCarId = curCarId;
    }

    public String getCurPId() {
        return curPId;
    }

    public void setCurPId(String curPId) {
        this.curPId = curPId;
    }

    /**
     * Falls back to the same default that resetToDefaultValues and getDefaultPassword use when the
     * field was set to null.
     */
    public String getPassword() {
        return password == null ? "0000" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerUrl() {
        return verUrl;
    }

    public void setVerUrl(String verUrl) {
        this.verUrl = verUrl;
    }

    public float getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(float newVersion) {
        this.newVersion = newVersion;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public boolean isUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(boolean upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public boolean isUpgradeDone() {
        return upgradeDone;
    }

    public void setUpgradeDone(boolean upgradeDone) {
        this.upgradeDone = upgradeDone;
    }

    public boolean isUpdateAlert() {
        return isUpdateAlert;
    }

    public void setUpdateAlert(boolean updateAlert) {
        isUpdateAlert = updateAlert;
    }

    public int getUpgradeStatu() {
        return upgradeStatu;
    }

    public void setUpgradeStatu(int upgradeStatu) {
        this.upgradeStatu = upgradeStatu;
    }

    public int getHardWareVer() {
        return hardWareVer;
    }

    public void setHardWareVer(int hardWareVer) {
        this.hardWareVer = hardWareVer;
    }

    public String getMacAdd() {
        return macAdd;
    }

    public void setMacAdd(String macAdd) {
        this.macAdd = macAdd;
    }

    public String getDevIconUrl() {
        return devIconUrl;
    }

    public void setDevIconUrl(String devIconUrl) {
        this.devIconUrl = devIconUrl;
    }

    public String getDevModeStr() {
        return devModeStr;
    }

    public void setDevModeStr(String devModeStr) {
        this.devModeStr = devModeStr;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public long getFirmwareMemoTimestamp() {
        return firmwareMemoTimestamp;
    }

    public void setFirmwareMemoTimestamp(long firmwareMemoTimestamp) {
        this.firmwareMemoTimestamp = firmwareMemoTimestamp;
    }

    public RTProbeDev getProbeDev() {
        return probeDev;
    }

    public void setProbeDev(RTProbeDev probeDev) {
        this.probeDev = probeDev;
    }

    public long getShareMatchStatusStartTime() {
        return shareMatchStatusStartTime;
    }

    public void setShareMatchStatusStartTime(long shareMatchStatusStartTime) {
        this.shareMatchStatusStartTime = shareMatchStatusStartTime;
    }

    public long getShareMatchStartTime() {
        return shareMatchStartTime;
    }

    public void setShareMatchStartTime(long shareMatchStartTime) {
        this.shareMatchStartTime = shareMatchStartTime;
    }

    public boolean isShareMatchElapsedClockStarted() {
        return shareMatchElapsedClockStarted;
    }

    public void setShareMatchElapsedClockStarted(boolean shareMatchElapsedClockStarted) {
        this.shareMatchElapsedClockStarted = shareMatchElapsedClockStarted;
    }

    public boolean isMatchEventHostSessionActive() {
        return matchEventHostSessionActive;
    }

    public void setMatchEventHostSessionActive(boolean matchEventHostSessionActive) {
        this.matchEventHostSessionActive = matchEventHostSessionActive;
    }

    public boolean isMatchEventParticipantModeEnabled() {
        return matchEventParticipantModeEnabled;
    }

    public void setMatchEventParticipantModeEnabled(boolean matchEventParticipantModeEnabled) {
        this.matchEventParticipantModeEnabled = matchEventParticipantModeEnabled;
    }

    public Set<Integer> getMatchEventParticipantCarIds() {
        return matchEventParticipantCarIds;
    }

    public void setMatchEventParticipantCarIds(Set<Integer> matchEventParticipantCarIds) {
        this.matchEventParticipantCarIds = matchEventParticipantCarIds;
    }

    public RTRealtimeData getRealtimeData() {
        return realtimeData;
    }

    public void setRealtimeData(RTRealtimeData realtimeData) {
        this.realtimeData = realtimeData;
    }

    public RTDetectiveInfraData getDetectiveInfraData() {
        return detectiveInfraData;
    }

    public void setDetectiveInfraData(RTDetectiveInfraData detectiveInfraData) {
        this.detectiveInfraData = detectiveInfraData;
    }

    public boolean isStartFlag() {
        return startFlag;
    }

    public void setStartFlag(boolean startFlag) {
        this.startFlag = startFlag;
    }

    public boolean isEndFlag() {
        return endFlag;
    }

    public void setEndFlag(boolean endFlag) {
        this.endFlag = endFlag;
    }

    public boolean isLapsModeFinal() {
        return lapsModeFinal;
    }

    public void setLapsModeFinal(boolean lapsModeFinal) {
        this.lapsModeFinal = lapsModeFinal;
    }

    public long getLastLeftTime() {
        return lastLeftTime;
    }

    public void setLastLeftTime(long lastLeftTime) {
        this.lastLeftTime = lastLeftTime;
    }

    public RTHistoryData getCurHistory() {
        return curHistory;
    }

    public void setCurHistory(RTHistoryData curHistory) {
        this.curHistory = curHistory;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    /**
     * These four derived values return 0 when realtimeData is null; battery percent is the voltage
     * byte stored by receiveLiveData.
     */
    public int getBatteryPercent() {
        return realtimeData != null ? realtimeData.getVoltage() : 0;
    }

    public int getRaceState() {
        return realtimeData != null ? realtimeData.getDevStatus() : 0;
    }

    public int getTotalRaceTime() {
        return realtimeData != null ? realtimeData.getTotalTime() : 0;
    }

    public int getRunningTime() {
        return realtimeData != null ? realtimeData.getWorkTime() : 0;
    }

    public boolean isOnline() {
        // 连接状态 3 表示已连接
        return device != null && device.getConnectState() == 3;
    }

    /**
     * Needs both versions known (above 0) before comparing: version 1.2 against 1.3 gives true,
     * while an unknown version 0 gives false whatever the server offers.
     */
    public boolean hasNewFirmware() {
        return version > 0 && newVersion > 0 && version < newVersion;
    }

    public String getDefaultPassword() {
        return "0000";
    }

    /**
     * Redirects a whole-object change to BR._all so every bound property refreshes;
     * receiveLiveData and the lap code call this after each update.
     */
    @Override
    public void notifyChange() {
        notifyPropertyChanged(BR._all);
    }

    /**
     * Also rebuilds realtimeData and detectiveInfraData, which drops any stored trigger times;
     * curHistory and the share times are left as they are.
     */
    private void resetToDefaultValues() {
        version = 0;
        newVersion = 0;
        password = "0000";
        upgradeStatu = UPGRADE_STATUS_CANCEL;
        lastLeftTime = 0;
        isShare = false;
        shareMatchElapsedClockStarted = false;
        matchEventHostSessionActive = false;
        matchEventParticipantModeEnabled = false;
        realtimeData = new RTRealtimeData();
        detectiveInfraData = new RTDetectiveInfraData();
        probeDev = null;
        resetMatchFlags();
    }

    /**
     * Clears the three one-shot flags together so the start, end and final-lap actions can fire
     * again in the next match.
     */
    private void resetMatchFlags() {
        startFlag = false;
        endFlag = false;
        lapsModeFinal = false;
    }

    /**
     * Reuses the existing RTHistoryData through reset() instead of replacing it, so other holders
     * of that reference see the cleared record; detectiveInfraData and its stored trigger times
     * are not touched.
     */
    public void resetForNewRace() {
        resetMatchFlags();
        lastLeftTime = 0;
        shareMatchStartTime = 0L;
        shareMatchStatusStartTime = 0L;
        shareMatchElapsedClockStarted = false;
        matchEventHostSessionActive = false;
        matchEventParticipantModeEnabled = false;
        matchEventParticipantCarIds = null;

        if (curHistory == null) {
            curHistory = new RTHistoryData();
        } else {
            curHistory.reset();
        }

        if (realtimeData != null) {
            realtimeData.setWorkTime(0);
            realtimeData.setTotalTime(0);
            realtimeData.setDevStatus(RTDeviceStatusStandBy);
        }
    }

    /**
     * 重置比赛(赛事)状态;不清除工作时间和总时间
     */
    public void resetMatchStatus() {
        // Unlike resetForNewRace, this keeps lastLeftTime, the share times, curHistory and the
        // realtime timers.
        matchEventHostSessionActive = false;
        matchEventParticipantModeEnabled = false;
        matchEventParticipantCarIds = null;
        resetMatchFlags();
    }

    /**
     * Takes one live frame: reads fields from bytes 4 to 9, stores them in realtimeData, then runs
     * countdown, final-lap, remaining-time and start prompts, notifies bound views and listeners,
     * and warns on low battery.
     */
    public void receiveLiveData(byte[] receivePtr, int length) {
        // Frames shorter than 12 bytes are dropped even though only bytes up to index 9 are read.
        if (receivePtr == null || length < 12) {
            return;
        }

        if (realtimeData == null) {
            return;
        }

        // 状态: receivePtr[4]
        int deviceStatus = receivePtr[4] & 0xFF;

        // bit8-15: receivePtr[5], bit0-7: receivePtr[6]
        int totalDuration = ((receivePtr[5] & 0xFF) << 8) | (receivePtr[6] & 0xFF);

        // rawWorkTime: bit8-15: receivePtr[7], bit0-7: receivePtr[8]（有符号，负数表示倒计时）
        int rawWorkTime = ((receivePtr[7] & 0xFF) << 8) | (receivePtr[8] & 0xFF);
        // Sign-extends the 16-bit value: bytes 0xFF 0xFB give 65531, bit 15 is set, so the result
        // is 65531 − 65536 = −5, five seconds before the start.
        if ((rawWorkTime & 0x8000) != 0) {
            rawWorkTime = rawWorkTime - 0x10000;
        }

        // 电压: receivePtr[9]
        int batteryPercent = receivePtr[9] & 0xFF;

        // 保存旧的工作时间，用于检测状态变化（从负数到正数表示比赛开始）
        int oldWorkTime = realtimeData.getWorkTime();

        // oldWorkTime must be read before this overwrite, because the start-voice check further
        // down compares it with the new value.
        realtimeData.setDevStatus(deviceStatus);
        realtimeData.setTotalTime(totalDuration);
        realtimeData.setWorkTime(rawWorkTime);
        realtimeData.setVoltage(batteryPercent);

        // 更新当前历史记录的总时间
        if (curHistory != null) {
            // Only a running device with a non-negative work time may raise the history total, and
            // the total only ever grows from here.
            if(rawWorkTime >= 0) {
                if(deviceStatus == RTDeviceStatusWorking) {
                    if (rawWorkTime > curHistory.getTotalDurations()) {
                        curHistory.setTotalDurations(rawWorkTime);
                    }
                }
            }
        }

        // 播放倒计时语音
        RTAppManager appManager = RTAppManager.getInstance();
        // The function data carries the match type, rule, countdown and limits; when it is null
        // every prompt below is skipped except the start voice.
        RTAppFunctionData functionData = appManager.getFunctionData();
        if (functionData != null) {
            int matchType = functionData.getMatchType();
            boolean isPracticeMatch = matchType == RTDeviceMatchTypePractice;
            boolean isFreePracticeMatch = matchType == RTDeviceMatchTypeFreePractice;

            boolean voiceOn = appManager.getSettingData() != null && appManager.getSettingData().isSpokenAnnouncements();
            // For example, with countdown 5 and voice on, −6 and −5 play the ready prompt and −4
            // through 0 play spoken counts; practice and free practice stay silent.
            int countdownSec = functionData.getCountdown() > 0 ? functionData.getCountdown() : DEFAULT_COUNTDOWN_SEC;
            voiceOn = voiceOn && deviceStatus == RTDeviceStatusWorking;
            // The window covers work times from −6 to 0, so the ready prompt also plays at 6
            // seconds when the configured countdown is shorter.
            voiceOn = voiceOn && rawWorkTime <= 0 && Math.abs(rawWorkTime) <= 6 && !isPracticeMatch && !isFreePracticeMatch;
            if (voiceOn) {
                if (Math.abs(rawWorkTime) == countdownSec || Math.abs(rawWorkTime) == 6) {
                    appManager.playReadyVoice();
                } else {
                    int remainingTime = Math.abs(rawWorkTime);
                    appManager.playCountdownOfBeginMatch(remainingTime);
                }
            }
        }

        // 计时赛时间到且仍有车手未完赛时，提示最后一圈
        if (curHistory != null && functionData != null && functionData.getMatchType() != 3) {
            // Re-reads the values just stored in realtimeData, so they equal totalDuration and
            // rawWorkTime from this packet.
            int totalTime = realtimeData.getTotalTime();
            int workTime = realtimeData.getWorkTime();
            boolean otherDriverIsNotEnd = false;
            // Time is up when work time has reached the total; the prompt is only considered if
            // some matched driver's status is not 2, the value this class sets when a driver
            // finishes.
            if (workTime > 0 && (totalTime - workTime == 0)
                    && functionData.getMatchRule() == RTDeviceMatchRuleTime && deviceStatus == RTDeviceStatusWorking) {
                if (curHistory.getMatchedDrivers() != null) {
                    for (RTDriver rtDriver : curHistory.getMatchedDrivers()) {
                        if (rtDriver.getMatchStatus() != 2) {
                            otherDriverIsNotEnd = true;
                        }
                    }
                    if (otherDriverIsNotEnd) {
                        // Posts to the main looper with a one-second delay; a new delayed post is
                        // queued for every packet that meets these conditions.
                        Handler handler = new Handler(android.os.Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            appManager.playFinalLaps();
                        }, 1000L);
                    }
                }
            }
        }

        // 剩余时间播报
        if (appManager.getSettingData() != null && functionData != null) {
            // announceRankings is the prompt interval in minutes; 0 turns the interval prompts
            // off, and the 30- and 10-second prompts are skipped as well.
            int announceRankings = appManager.getSettingData().getAnnounceRankings();
            boolean enableVoice = appManager.getSettingData().isSpokenAnnouncements();
            if (announceRankings != 0 && enableVoice && functionData.getMatchRule() == RTDeviceMatchRuleTime && functionData.getMatchType() != 3) {
                int workTime = realtimeData.getWorkTime();
                int totalTime = realtimeData.getTotalTime();

                // Example: interval 2, lastLeftTime 0, work time 120 and total 600 marks a prompt;
                // leftTime is 480, which rounds up to 8 minutes, and lastLeftTime becomes 120, so
                // the next prompt comes at 240.
                boolean shouldMark = (workTime - lastLeftTime == ((long)announceRankings * SECONDS_PER_MINUTE));
                int leftTime = totalTime - workTime;

                boolean enableAnnounce = deviceStatus == RTDeviceStatusWorking;
                // Announcements stop once work time reaches the total, and the 30- and 10-second
                // marks fire whatever the interval is.
                enableAnnounce = enableAnnounce && (shouldMark || leftTime == 30 || leftTime == 10) && workTime - totalTime < 0;
                if (enableAnnounce) {
                    // Recording the work time here is what spaces the next interval prompt; the
                    // 30- and 10-second prompts also move this base.
                    lastLeftTime = workTime;
                    if (leftTime == 30 || leftTime == 10) {
                        appManager.playMatchLeftSecondTime(leftTime);
                    } else {
                        // 剩余秒数向上取整为分钟：(1~60秒→1分钟，61~120秒→2分钟，以此类推）
                        int leftMin = (leftTime + SECONDS_PER_MINUTE - 1) / SECONDS_PER_MINUTE;
                        appManager.playMatchLeftTime(leftMin);
                    }
                }
            }
        }

        // 如果比赛刚开始（从负数到0或正数），播放开始语音
        if (oldWorkTime < 0 && rawWorkTime >= 0 && deviceStatus == RTDeviceStatusWorking) {
            // Fires on the single packet where work time crosses from negative to zero or above,
            // because oldWorkTime holds the previous packet's value.
            if (functionData != null) {
                int matchType = functionData.getMatchType();
                boolean isPracticeMatch = matchType == RTDeviceMatchTypePractice;
                boolean isFreePracticeMatch = matchType == RTDeviceMatchTypeFreePractice;
                if (!isPracticeMatch && !isFreePracticeMatch) {
                    appManager.playGoVoice();
                }
            } else {
                // 如果没有功能数据，默认播放开始语音
                appManager.playGoVoice();
            }
        }

        // 通知数据变化
        notifyChange();

        // 发送实时数据更新通知
        NotifyUtil.getInstance().send(Notify.REALTIME_DATA);
        // Reads byte 9 a second time; any value from 1 to 20 sends BATTERY_LOW on every packet,
        // and 0 never triggers it.
        int voltage = receivePtr[9] & 0xFF;

        // 电量低提醒
        if (voltage <= 20 && voltage > 0) {
            NotifyUtil.getInstance().send(Notify.BATTERY_LOW);
        }
    }

    /**
     * Infrared frames need at least 11 bytes; the crossing is passed on as device data, so it can
     * be uploaded and can start timers.
     */
    public void receiveDetectiveInfrared(byte[] receivePtr, int length) {
        if (receivePtr == null || length < 11) {
            return;
        }

        // Big-endian 16-bit car id from bytes 4 and 5, for example 0x00 0x07 gives car 7.
        int infraredId = ((receivePtr[4] & 0xFF) << 8) | (receivePtr[5] & 0xFF);
        // The long cast on the top byte keeps the 32-bit time unsigned: 0x00 0x00 0x01 0x2C gives
        // 300 units, which is 3.00 seconds.
        long workTotalTime = ((long)(receivePtr[6] & 0xFF) << 24) |
                ((receivePtr[7] & 0xFF) << 16) |
                ((receivePtr[8] & 0xFF) << 8) |
                (receivePtr[9] & 0xFF);
        applyInfraredData(infraredId, workTotalTime, false);
    }

    /**
     * 当前红外感应数据是否应进行上传
     */
    public boolean shouldUploadInfraredForCurrentMatch() {
        // Upload needs a history linked to a match event by a non-empty unique id, and that event
        // must be shared but not joined from a share.
        if (curHistory == null || curHistory.getHistoryUniqueId() == null || curHistory.getHistoryUniqueId().isEmpty()) {
            return false;
        }
        RTMatchEventData rtMatchEventData = RTMatchEventData.findMatchEventByUniqueId(curHistory.getHistoryUniqueId());
        return rtMatchEventData != null && rtMatchEventData.isShare() && !rtMatchEventData.isJoinedFromShare();
    }


    /**
     * 当前红外感应车辆ID是否符合条件
     * @param infraredId 红外感应车辆ID
     * @return true - 符合条件，false - 不符合条件
     */
    public boolean shouldProcessInfraredLapForCarId(int infraredId) {
        // Non-positive car ids and a missing history always reject the crossing.
        if (infraredId <= 0 || curHistory == null) {
            return false;
        }
        // Outside a hosted session, or with participant mode off, every positive car id is
        // accepted.
        if (!matchEventHostSessionActive) {
            return true;
        }
        if (!matchEventParticipantModeEnabled) {
            return true;
        }
        return matchEventParticipantCarIds != null && matchEventParticipantCarIds.contains(infraredId);
    }

    public RTDriver getNamedDriverForInfraredCarId(int infraredId) {
        // Prefers the match event's driver when the history is linked to an event this device did
        // not join from a share and that driver has a non-empty name.
        if (curHistory != null && curHistory.getHistoryUniqueId() != null && !curHistory.getHistoryUniqueId().isEmpty()) {
            RTMatchEventData eventData = RTMatchEventData.findMatchEventByUniqueId(curHistory.getHistoryUniqueId());
            if (eventData != null && !eventData.isJoinedFromShare()) {
                RTDriver eventDriver = RTMatchEventData.getEventDriverForCarId(infraredId, eventData);
                if (eventDriver != null && eventDriver.getDriverName() != null && !eventDriver.getDriverName().isEmpty()) {
                    return eventDriver;
                }
            }
        }
        // Falls back to the locally bound driver for the car, and returns null when neither source
        // has a non-empty name.
        RTAppManager rtAppManager = RTAppManager.getInstance();
        RTDriver localDriver = rtAppManager.getDriverByCarId(infraredId);
        return localDriver != null && localDriver.getDriverName() != null && !localDriver.getDriverName().isEmpty() ? localDriver : null;
    }

    /**
     * Sends the whole list of trigger times recorded for the car, not just the new one, so each
     * upload carries the car's full history up to now.
     */
    private void detectiveInfraredToUpload() {
        Log.d(TAG, "detectiveInfraredToUpload 开始");

        // With no race id for the current shared match there is nothing to address, so the
        // crossing is not recorded for upload either.
        String raceId = RTMatchEventData.getRaceIdForCurrentSharedMatchHistory();
        if (isNullOrEmpty(raceId)) {
            Log.e(TAG, "raceId 为空，退出");
            return;
        }

        // The padded id is the key shared with applyWebSocketRecordTimes, so times uploaded here
        // are later recognised as already applied when the server echoes them back.
        String formattedCarId = formatCarId(detectiveInfraData.getInfraredId());
        long workTotalTime = detectiveInfraData.getWorkTotalTime();
        // The time is appended before the request is built, so it stays in the local list even if
        // the upload fails.
        detectiveInfraData.appendUploadTriggerWorkTime(workTotalTime, formattedCarId);
        List<Long> triggerTimes = detectiveInfraData.getUploadTriggerTimesForCarId(formattedCarId);
        if (triggerTimes == null || triggerTimes.isEmpty()) {
            Log.e(TAG, "triggerTimes 为空，退出");
            return;
        }

        RecordsRequestBean request = new RecordsRequestBean();
        request.setGroupId("01");
        request.setRaceId(raceId);
        request.setCarId(formattedCarId);
        request.setData(triggerTimes);

        // The callback only logs; a failed request is not retried, but the next crossing for the
        // car resends the full list.
        RTAppManager.getInstance().getRepository().updateLapRecords(request, new RTRaceRequest.RaceCallback<Object>() {
            @Override
            public void onSuccess(int code, Object data) {
                Log.d(TAG, "✅ 上传红外数据成功");
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                Log.e(TAG, "❌ 上传红外数据失败: " + errorMessage);
            }
        });
    }


    /**
     * 应用红外感应数据
     * @param infraredId 红外感应车辆ID
     * @param workTotalTime 工作总时间
     * @param fromWebSocket true - 来自 WebSocket 记录，不上传也不触发计时；false - 来自设备
     */
    public void applyInfraredData(int infraredId, long workTotalTime, boolean fromWebSocket) {
        // The raw id and time are stored before filtering, so detectiveInfraData reflects the last
        // reading even when that car is ignored.
        ensureDetectiveInfraDataExists();
        detectiveInfraData.setInfraredId(infraredId);
        detectiveInfraData.setWorkTotalTime(workTotalTime);

        // Filtering comes before upload and lap processing, so a rejected car is neither uploaded
        // nor timed.
        if (!shouldProcessInfraredLapForCarId(infraredId)) {
            return;
        }

        // Only device crossings are uploaded; replayed server times are marked fromWebSocket to
        // stop them being sent back.
        if (!fromWebSocket && shouldUploadInfraredForCurrentMatch()) {
            detectiveInfraredToUpload();
        }

        // Reads the id and time back from detectiveInfraData rather than taking parameters, so it
        // depends on the two setter calls above.
        processInfraredLapData(fromWebSocket);
    }

    /**
     * Guards against a null set through setDetectiveInfraData, since the lap code reads this
     * object.
     */
    private void ensureDetectiveInfraDataExists() {
        if (detectiveInfraData == null) {
            detectiveInfraData = new RTDetectiveInfraData();
        }
    }

    /**
     * Handles one crossing: an existing driver gets a new lap, end checks, announcements and timer
     * starts; an unknown car may become a new unnamed driver with an opening zero-length lap.
     */
    private void processInfraredLapData(boolean fromWebSocket) {
        if (curHistory == null || detectiveInfraData == null) {
            return;
        }
        int infraredId = detectiveInfraData.getInfraredId();
        long workTotalTime = detectiveInfraData.getWorkTotalTime();
        // Finds the first matched driver bound to this car id in curHistory.
        RTDriver existingDriver = findDriverByCarId(infraredId);
        if (existingDriver != null) {
            // A driver already at status 2 has finished; the crossing is ignored and no change
            // notification is sent.
            if (existingDriver.getMatchStatus() == 2) {
                return;
            }
            // Hit feedback is given for each accepted crossing of a running driver, before any lap
            // is added.
            RTAppManager.getInstance().playLapsHitDing();
            RTAppManager.getInstance().vibrateLaps();
            long hitTime = 0;
            // Laps are kept newest first, so index 0 holds the latest lap end. With no laps, the
            // full work time counts as the first hit time. Outside races lap ends are relative to
            // the first detection, so the work time is taken the same way.
            if (existingDriver.getLapsTime() != null && !existingDriver.getLapsTime().isEmpty()) {
                RTHistoryLapSegment firstLap = existingDriver.getLapsTime().get(0);
                if (firstLap != null) {
                    hitTime = firstLap.getEndTime();
                }
            }

            // Example outside races: first detection 1000, work time 4500 and last lap end 2000
            // give 4500 − 1000 − 2000 = 1500 units, a 15.00-second lap; in races the raw work time
            // is used.
            long currentHitTime = (curHistory.getMatchType() != RTDeviceMatchTypeRace
                    ? workTotalTime - existingDriver.getFirstDetectTime() : workTotalTime) - hitTime;

            // The event or local name replaces the stored one on each crossing, so a rename shows
            // up on the next lap.
            RTDriver eventDriver = getNamedDriverForInfraredCarId(infraredId);
            if (eventDriver != null && eventDriver.getDriverName() != null && !eventDriver.getDriverName().isEmpty()) {
                existingDriver.setDriverName(eventDriver.getDriverName());
            }

            // A best duration of 0 or less counts as unset and is replaced by the maximum, so the
            // Math.min below takes this lap.
            long bestDuration = existingDriver.getLastBestDuration();
            if (bestDuration <= 0) {
                existingDriver.setLastBestDuration(MAX_BEST_DURATION);
            }
            existingDriver.setLastBestDuration(Math.min(existingDriver.getLastBestDuration(), currentHitTime));

            // The lap count goes up before the end check, so the crossing that completes the last
            // lap is the one that finishes the driver.
            existingDriver.setLaps(existingDriver.getLaps() + 1);
            RTAppFunctionData rtAppFunctionData = RTAppManager.getInstance().getFunctionData();
            if (rtAppFunctionData != null) {
                int matchRule = rtAppFunctionData.getMatchRule();
                int matchType = rtAppFunctionData.getMatchType();
                // matchDurations is in minutes, so 10 gives a 600-second limit; free practice uses
                // FREE_PRACTICE_TOTAL_SECONDS instead.
                int durationSec = rtAppFunctionData.getMatchDurations() * SECONDS_PER_MINUTE;
                int lapsCount = rtAppFunctionData.getMatchLapsCount();
                long matchLimitSec;
                if (matchType == RTDeviceMatchTypeFreePractice) {
                    matchLimitSec = FREE_PRACTICE_TOTAL_SECONDS;
                } else {
                    matchLimitSec = durationSec;
                }
                // Finishing sets status 2 for this driver; only a time-rule race also sets
                // endFlag, which then finishes every other driver on their next crossing.
                boolean matchEnd = shouldMarkDriverMatchEndForInfrared(existingDriver, workTotalTime, matchRule, matchType, (int) matchLimitSec, lapsCount);
                if (matchEnd) {
                    existingDriver.setMatchStatus(2);
                    if (matchRule == RTDeviceMatchRuleTime && matchType == RTDeviceMatchTypeRace) {
                        this.endFlag = true;
                    }
                }
            }

            // The new lap starts where the newest non-removed lap ended, because laps are kept
            // newest first.
            RTHistoryLapSegment lapTime = new RTHistoryLapSegment();
            // When laps exist but all are removed, no start time is set here.
            if (existingDriver.getLapsTime() != null && !existingDriver.getLapsTime().isEmpty()) {
                for (RTHistoryLapSegment item : existingDriver.getLapsTime()) {
                    if (item != null && !item.isRemoved()) {
                        lapTime.setStartTime(item.getEndTime());
                        break;
                    }
                }
            } else if (curHistory != null) {
                // A driver with no laps (such as one added by ensureDriverInCurHistoryForCarId)
                // gets this crossing as its first detection, so the lap starts and ends at
                // relative time 0.
                if (curHistory.getMatchType() != RTDeviceMatchTypeRace) {
                    if (existingDriver.getFirstDetectTime() == 0) {
                        existingDriver.setFirstDetectTime(workTotalTime);
                    }
                    lapTime.setStartTime(workTotalTime - existingDriver.getFirstDetectTime());
                } else {
                    lapTime.setStartTime(workTotalTime);
                }
            }
            // Outside races the end time is relative to first detection, matching how
            // currentHitTime was computed above.
            if (curHistory != null) {
                if (curHistory.getMatchType() != RTDeviceMatchTypeRace) {
                    lapTime.setEndTime(workTotalTime - existingDriver.getFirstDetectTime());
                } else {
                    lapTime.setEndTime(workTotalTime);
                }
            }
            if (existingDriver.getLapsTime() == null) {
                existingDriver.setLapsTime(new ArrayList<>());
            }
            // Inserting at index 0 keeps the list newest first, which the lookups at index 0 and
            // the scans from index 1 depend on.
            existingDriver.getLapsTime().add(0, lapTime);

            // No lap prompt plays on a driver's first lap or on the crossing that finishes them.
            if (existingDriver.getLapsTime().size() > 1 && existingDriver.getMatchStatus() != 2) {
                long previousLapStartTime = 0;
                for (int i = 1; i < existingDriver.getLapsTime().size(); i++) {
                    RTHistoryLapSegment segment = existingDriver.getLapsTime().get(i);
                    if (segment != null && !segment.isRemoved()) {
                        previousLapStartTime = segment.getEndTime();
                        break;
                    }
                }
                // Measures from the end of the newest non-removed earlier lap: ends of 1500 and
                // 4000 give a 2500-unit lap.
                long latestLapDuration = existingDriver.getLapsTime().get(0).getEndTime() - previousLapStartTime;

                // Free practice screens out long gaps before announcing; other match types
                // announce every lap.
                if (curHistory != null && curHistory.getMatchType() == 3) {
                    double avgLapDuration = 0;
                    int validLapsCount = 0;

                    // 计算历史平均时间（排除当前记录的圈）
                    for (int i = 1; i < existingDriver.getLapsTime().size(); i++) {
                        RTHistoryLapSegment lap = existingDriver.getLapsTime().get(i);
                        if (lap != null && !lap.isRemoved()) {
                            long duration = lap.getEndTime() - lap.getStartTime();
                            if (duration > 0) {
                                avgLapDuration += duration;
                                validLapsCount++;
                            }
                        }
                    }

                    // validLapsCount is 0 when no earlier lap has a positive duration, leaving the
                    // average at 0, which skips the long-lap check.
                    if (validLapsCount > 0) {
                        avgLapDuration = avgLapDuration / validLapsCount;
                    }

                    // 检查是否超过平均时间的5倍
                    if (avgLapDuration > 0 && latestLapDuration > avgLapDuration * 5) {
                        // 时间过长，分段处理
                        RTHistoryLapSegment currentLapSegment = existingDriver.getLapsTime().get(0);
                        // Example: an average of 1000 units and a latest lap of 6000 exceed 5000,
                        // so the lap is flagged as segmented and no lap time is spoken.
                        currentLapSegment.setSegmented(true);

                        // 检查上一圈是否可以合并
                        if (existingDriver.getLapsTime().size() > 1) {
                            // When the previous lap was also flagged, the current lap takes that
                            // lap's end as its start and the previous lap is removed from the
                            // list.
                            RTHistoryLapSegment prevLapSegment = existingDriver.getLapsTime().get(1);
                            if (prevLapSegment != null && prevLapSegment.isSegmented()) {
                                // 合并上一圈
                                currentLapSegment.setStartTime(prevLapSegment.getEndTime());
                                existingDriver.getLapsTime().remove(prevLapSegment);
                            }
                        }
                    } else {
                        // 时间正常，播放语音
                        String durationStr = TimeUtils.formatTimeFrom10ms(latestLapDuration);
                        RTAppManager.getInstance().playLapsAndNameLaps(existingDriver.getDriverName(), durationStr);
                    }
                } else {
                    // 非自由练习，直接播放
                    String durationStr = TimeUtils.formatTimeFrom10ms(latestLapDuration);
                    // The driver name comes from the rename above, and the duration is formatted
                    // from hundredths of a second.
                    RTAppManager.getInstance().playLapsAndNameLaps(existingDriver.getDriverName(), durationStr);
                }
            }

            // 更新curHistory
            updateHistoryDriver(existingDriver);


            // 开始计时或圈数倒计时
            if (!fromWebSocket && rtAppFunctionData != null) {

                // Only device crossings start timers; replayed server times update laps without
                // starting anything.
                int matchType = rtAppFunctionData.getMatchType();
                // The first accepted crossing in practice or free practice starts the time clock,
                // once per race.
                if ((matchType == RTDeviceMatchTypePractice || matchType == RTDeviceMatchTypeFreePractice) && !startFlag) {
                    RTAppManager.getInstance().getRepository().startTimeMatchOrLapsCountdown(this, RTDeviceMatchRuleTime);
                    startFlag = true;
                }
                int matchRule = rtAppFunctionData.getMatchRule();

                // 按圈赛达到圈数，开始结束倒计时
                int matchTotalLaps = rtAppFunctionData.getMatchLapsCount();
                // Example with 10 laps: reaching 10 sets endFlag and starts the end countdown;
                // because endFlag is now set, the final-lap check below stays silent on this
                // crossing.
                if (matchRule == RTDeviceMatchRuleLap && matchType != RTDeviceMatchTypeFreePractice && !endFlag && existingDriver.getLaps() >= matchTotalLaps) {
                    endFlag = true;

                    RTAppManager.getInstance().getRepository().startTimeMatchOrLapsCountdown(this, RTDeviceMatchRuleLap);
                    if (this.curHistory != null) {
                        this.curHistory.setLapsCountdown(true);
                    }
                }

                // 按圈赛播报最后一圈
                if (matchRule == RTDeviceMatchRuleLap && matchType != RTDeviceMatchTypeFreePractice && existingDriver.getLaps() >= matchTotalLaps - 1 && !endFlag && !lapsModeFinal) {
                    // With 10 laps, the prompt plays when the driver reaches 9 and not again,
                    // since lapsModeFinal stays set until reset.
                    lapsModeFinal = true;
                    RTAppManager.getInstance().playFinalLaps();
                }
            }
        } else {
            // Outside a hosted session, unknown cars are added only when the app is not in match
            // pattern; inside a hosted session they are added only when participant mode is off.
            boolean notMatchPattern = !RTAppManager.getInstance().isMatchPattern();
            boolean shouldCreateUnnamedInFreeMatch = matchEventHostSessionActive
                    ? !matchEventParticipantModeEnabled
                    : notMatchPattern;
            if (shouldCreateUnnamedInFreeMatch) {
                RTDriver newDriver = new RTDriver();
                newDriver.setFirstDetectTime(0);
                RTAppManager.getInstance().playLapsHitDing();
                RTAppManager.getInstance().vibrateLaps();
                // Starts from the default name for the car id and then takes the event or local
                // name when one is found.
                newDriver.setDriverName(RTDriver.defaultDriverName(infraredId));
                RTDriver eventDriver = getNamedDriverForInfraredCarId(infraredId);
                if (eventDriver != null && eventDriver.getDriverName() != null && !eventDriver.getDriverName().isEmpty()) {
                    newDriver.setDriverName(eventDriver.getDriverName());
                }
                newDriver.setBindCarId(infraredId);
                newDriver.setLaps(0);
                newDriver.setMatchStatus(1);
                // Outside races, first detection is this crossing, so the opening lap runs from
                // relative 0 to 0; in races it starts and ends at the raw work time.
                RTHistoryLapSegment lapTime = new RTHistoryLapSegment();
                lapTime.setStartTime(workTotalTime);
                if (curHistory != null) {
                    if (curHistory.getMatchType() != RTDeviceMatchTypeRace) {
                        newDriver.setFirstDetectTime(workTotalTime);
                        lapTime.setStartTime(workTotalTime - newDriver.getFirstDetectTime());
                        lapTime.setEndTime(workTotalTime - newDriver.getFirstDetectTime());
                    } else {
                        lapTime.setEndTime(workTotalTime);
                    }
                }
                if (newDriver.getLapsTime() == null) {
                    newDriver.setLapsTime(new ArrayList<>());
                }
                newDriver.getLapsTime().add(0, lapTime);
                // The raw work time becomes the starting best duration, matching what the
                // existing-driver branch computes on a driver's first crossing.
                newDriver.setLastBestDuration(workTotalTime > 0 ? workTotalTime : MAX_BEST_DURATION);

                // The same end check as for existing drivers; with 0 laps it can only end a driver
                // under a time rule or an already-set lap-rule end.
                RTAppFunctionData rtAppFunctionData = RTAppManager.getInstance().getFunctionData();
                if (rtAppFunctionData != null) {
                    int matchRule = rtAppFunctionData.getMatchRule();
                    int matchType = rtAppFunctionData.getMatchType();
                    int durationSec = rtAppFunctionData.getMatchDurations() * SECONDS_PER_MINUTE;
                    int lapsCount = rtAppFunctionData.getMatchLapsCount();
                    long matchLimitSec;
                    if (matchType == RTDeviceMatchTypeFreePractice) {
                        matchLimitSec = FREE_PRACTICE_TOTAL_SECONDS;
                    } else {
                        matchLimitSec = durationSec;
                    }
                    boolean matchEnd = shouldMarkDriverMatchEndForInfrared(newDriver, workTotalTime, matchRule, matchType, (int) matchLimitSec, lapsCount);
                    if (matchEnd) {
                        newDriver.setMatchStatus(2);
                        if (matchRule == RTDeviceMatchRuleTime && matchType == RTDeviceMatchTypeRace) {
                            this.endFlag = true;
                        }
                    }
                }

                // curHistory cannot be null here because the method returned early when it was.
                if (curHistory.getMatchedDrivers() == null) {
                    curHistory.setMatchedDrivers(new ArrayList<>());
                }
                curHistory.getMatchedDrivers().add(newDriver);

                // 开始计时或圈数倒计时
                if (!fromWebSocket && rtAppFunctionData != null) {
                    // Same timer starts as for existing drivers, but there is no final-lap prompt,
                    // and with 0 laps the lap-rule countdown only starts when the lap count is 0
                    // or less.
                    int matchType = rtAppFunctionData.getMatchType();
                    if ((matchType == RTDeviceMatchTypePractice || matchType == RTDeviceMatchTypeFreePractice) && !startFlag) {
                        RTAppManager.getInstance().getRepository().startTimeMatchOrLapsCountdown(this, RTDeviceMatchRuleTime);
                        startFlag = true;
                    }
                    int matchRule = rtAppFunctionData.getMatchRule();

                    int matchTotalLaps = rtAppFunctionData.getMatchLapsCount();
                    if (matchRule == RTDeviceMatchRuleLap && matchType != RTDeviceMatchTypeFreePractice && !endFlag && newDriver.getLaps() >= matchTotalLaps) {
                        endFlag = true;

                        RTAppManager.getInstance().getRepository().startTimeMatchOrLapsCountdown(this, RTDeviceMatchRuleLap);
                        if (this.curHistory != null) {
                            this.curHistory.setLapsCountdown(true);
                        }
                    }
                }
            }
        }

        // Runs after both branches, including when an unknown car is not added, so listeners
        // refresh after every processed crossing.
        notifyChange();
        NotifyUtil.getInstance().send(Notify.LAP_RECORD_UPDATE);
    }

    /**
     * Applies a server list of crossing times for one car: keeps the valid times, replays those
     * newer than what is stored, resyncs when local laps fall behind, then stores the list.
     */
    public void applyWebSocketRecordTimes(List<Long> triggerTimes, int carId, String driverName, boolean isMySelfJoin) {
        if (carId <= 0 || triggerTimes == null || triggerTimes.isEmpty()) {
            return;
        }

        // Ensures the car has a driver entry, and a history, before any time is replayed, so the
        // crossings hit the existing-driver branch.
        ensureDriverInCurHistoryForCarId(carId, driverName, isMySelfJoin);
        if (curHistory == null) {
            return;
        }

        String formattedCarId = formatCarId(carId);
        List<Long> sortedTriggerTimes = new ArrayList<>();
        // Keeps only positive times that are strictly above the last kept one: [100, 50, 200, 200,
        // 300] becomes [100, 200, 300], so out-of-order entries are dropped, not sorted.
        long previousTime = Long.MIN_VALUE;
        for (Long triggerTime : triggerTimes) {
            if (triggerTime == null || triggerTime <= 0 || triggerTime <= previousTime) {
                continue;
            }
            previousTime = triggerTime;
            sortedTriggerTimes.add(triggerTime);
        }
        if (sortedTriggerTimes.isEmpty()) {
            return;
        }

        // Stored times for the car include times this device uploaded itself through
        // detectiveInfraredToUpload.
        List<Long> uploadedTimes = detectiveInfraData != null
                ? detectiveInfraData.getUploadTriggerTimesForCarId(formattedCarId)
                : new ArrayList<>();
        // Takes the last stored entry as the highest time, which holds when the list was written
        // in ascending order, as replaceUploadTriggerTimes below does with the filtered list.
        long uploadedMaxTime = uploadedTimes.isEmpty() ? 0L : uploadedTimes.get(uploadedTimes.size() - 1);
        List<Long> unappliedTimes = new ArrayList<>();
        for (Long triggerTime : sortedTriggerTimes) {
            // Example: server times [100, 200, 300] and stored [100, 200] give a maximum of 200,
            // so only 300 is replayed.
            if (triggerTime > uploadedMaxTime) {
                unappliedTimes.add(triggerTime);
            }
        }

        // Nothing new from the server; the laps are checked before giving up, in case the local
        // history was reset while the stored times survived.
        if (unappliedTimes.isEmpty()) {
            RTDriver driver = findDriverByCarId(carId);
            int localLapsCount = driver != null ? driver.getHistoryLapsCount() : 0;
            // n crossings make n − 1 laps because the first crossing only opens a lap, so 4 times
            // expect 3 laps; a match with at least one local lap needs no replay.
            int expectedLapsCount = Math.max(0, sortedTriggerTimes.size() - 1);
            if (localLapsCount >= expectedLapsCount && localLapsCount > 0) {
                return;
            }
            // Otherwise the stored list is dropped and every time is replayed from the start.
            if (detectiveInfraData != null) {
                detectiveInfraData.clearUploadTriggerTimesForCarId(formattedCarId);
            }
            unappliedTimes = new ArrayList<>(sortedTriggerTimes);
        }

        if (unappliedTimes.isEmpty()) {
            return;
        }

        // Each replay overwrites the infrared id and time in detectiveInfraData and goes through
        // the participant filter in applyInfraredData.
        for (Long triggerTime : unappliedTimes) {
            applyInfraredData(carId, triggerTime, true);
        }
        // The stored list becomes the filtered server list, which sets the baseline for the next
        // call's maximum.
        if (detectiveInfraData != null) {
            detectiveInfraData.replaceUploadTriggerTimes(sortedTriggerTimes, formattedCarId);
        }

        // Each replay already notified from the calling thread; this last notification runs on the
        // main thread.
        runOnUiThread(() -> {
            notifyChange();
            NotifyUtil.getInstance().send(Notify.LAP_RECORD_UPDATE);
        });
    }

    /**
     * Creates curHistory if needed, using the current match type (0 without function data) and the
     * time in seconds, then adds or updates the driver bound to the car.
     */
    public void ensureDriverInCurHistoryForCarId(int carId, String driverName, boolean isMySelfJoin) {
        if (carId <= 0) {
            return;
        }
        if (curHistory == null) {
            curHistory = new RTHistoryData();
            RTAppFunctionData appFunctionData = RTAppManager.getInstance().getFunctionData();
            curHistory.setMatchType(appFunctionData != null ? appFunctionData.getMatchType() : 0);
            curHistory.setTime(System.currentTimeMillis() / 1000L);
        }
        if (curHistory.getMatchedDrivers() == null) {
            curHistory.setMatchedDrivers(new ArrayList<>());
        }

        // An existing driver keeps its laps; a blank name leaves its name unchanged, and the
        // self-join mark can only be turned on here.
        RTDriver driver = findDriverByCarId(carId);
        if (driver != null) {
            if (!isNullOrEmpty(driverName)) {
                driver.setDriverName(driverName);
            }
            if (isMySelfJoin) {
                driver.setMySelfJoin(true);
            }
            return;
        }
        // New drivers start active with status 1 and no laps, so the first replayed crossing takes
        // the empty-list path and becomes first detection.
        RTDriver data = new RTDriver();
        data.setBindCarId(carId);
        data.setDriverName(isNullOrEmpty(driverName) ? RTDriver.defaultDriverName(carId) : driverName);
        data.setMatching(true);
        data.setMySelfJoin(isMySelfJoin);
        data.setMatchStatus(1);
        // Laps start at −1 so the first crossing's increment brings them to 0, matching drivers
        // created by the unknown-car branch.
        data.setLaps(-1);
        data.setFirstDetectTime(0);
        data.setLapsTime(new ArrayList<>());
        data.setLastBestDuration(Long.MAX_VALUE);
        curHistory.getMatchedDrivers().add(data);
    }

    /**
     * Decides whether this crossing ends the driver's match; it reads endFlag but never sets it.
     */
    private boolean shouldMarkDriverMatchEndForInfrared(
            RTDriver driver,
            long workTotalTime,
            int matchRule,
            int matchType,
            int matchTotalDurationsSec,
            int matchTotalLaps) {
        // Example: first detection 1000 and work time 61000 give 600 seconds, which meets a
        // 10-minute limit.
        if (matchRule == RTDeviceMatchRuleTime) {
            double elapsedSeconds = infraredElapsedSeconds(driver, workTotalTime);
            boolean kickOff = !this.endFlag && elapsedSeconds >= matchTotalDurationsSec;
            if (kickOff) {
                return true;
            }
            // Once endFlag is set, every driver in a time-rule match finishes on their next
            // crossing, whatever their own time.
            return this.endFlag;
        }
        // Reaching the lap count ends the match while endFlag is clear, except in free practice.
        if (matchRule == RTDeviceMatchRuleLap && driver.getLaps() >= matchTotalLaps
                && !this.endFlag && matchType != RTDeviceMatchTypeFreePractice) {
            return true;
        }
        // After endFlag is set, drivers who have also reached the lap count still finish, free
        // practice included; any other rule returns false.
        return this.endFlag && matchRule == RTDeviceMatchRuleLap && driver.getLaps() >= matchTotalLaps;
    }

    /**
     * A first detection of 0 or less means no relative base, so the raw work time is used; the
     * result is divided by 100 units per second.
     */
    private static double infraredElapsedSeconds(RTDriver driver, long workTotalTime) {
        long elapsedWorkTime = driver.getFirstDetectTime() > 0
                ? (workTotalTime - driver.getFirstDetectTime())
                : workTotalTime;
        return elapsedWorkTime / WORK_TIME_UNITS_PER_SECOND;
    }

    /**
     * Linear scan that returns the first driver bound to the id; if several drivers share an id,
     * later ones are never found.
     */
    private RTDriver findDriverByCarId(int carId) {
        if (curHistory != null && curHistory.getMatchedDrivers() != null) {
            for (RTDriver driver : curHistory.getMatchedDrivers()) {
                if (driver.getBindCarId() == carId) {
                    return driver;
                }
            }
        }
        return null;
    }

    /**
     * Writes the driver back into the first slot with the same car id; processInfraredLapData
     * passes the object it already found there.
     */
    private void updateHistoryDriver(RTDriver updatedDriver) {
        if (curHistory != null && curHistory.getMatchedDrivers() != null) {
            for (int i = 0; i < curHistory.getMatchedDrivers().size(); i++) {
                if (curHistory.getMatchedDrivers().get(i).getBindCarId() == updatedDriver.getBindCarId()) {
                    curHistory.getMatchedDrivers().set(i, updatedDriver);
                    break;
                }
            }
        }
    }

    /**
     * Zero-pads to DRIVER_NAME_FORMAT_WIDTH digits; longer ids are not cut.
     */
    private String formatCarId(int carId) {
        return String.format("%0" + DRIVER_NAME_FORMAT_WIDTH + "d", carId);
    }

    private boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Runs at once when already on the main looper, so ordering stays synchronous there; from any
     * other thread it posts to the main looper and returns.
     */
    private void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * True only for a non-null driver bound to this fixed car id.
     */
    public static boolean isShadowDriver(RTDriver driver) {
        return driver != null && driver.getBindCarId() == -88888;
    }

    /**
     * Includes isOnline(), so the text reflects the Bluetooth device's connect state at the moment
     * it is built.
     */
    @Override
    public String toString() {
        return "Device{" +
                "mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", version=" + version +
                ", statu=" + statu +
                ", isOnline=" + isOnline() +
                '}';
    }

}
