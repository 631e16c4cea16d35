/*
 * Holds a probe's identity, installed and server firmware versions and update details as a
 * bindable bean, and drives the firmware update flow. checkServerFirmwareVersion asks a version
 * service about the device SN and stores the version, URL, checksum and force flag it returns. It
 * also derives the new-version flag from them. downloadFirmware then keeps the image in
 * upgradeData only when its unsigned byte sum matches that checksum. startUpgradeWithProgress arms
 * a main-looper timer that starts sendUpgradeData, which steps through the image packet by packet
 * every 50 ms, and handleUpgradeResponse turns device control codes into result callbacks. The
 * upgrade fields are transient, so they are not serialized.
 */
package com.dorbero.lab.bean;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorbero.lab.BR;
import com.lorririx.ble.BleUtil;
import com.lorririx.ble.callback.VersionListener;
import com.lorririx.ble.version.NetUtil;
import com.lorririx.ble.version.VersionBean;
import com.lorririx.library.utils.AppUtil;
import com.lorririx.library.utils.Utils;

import java.io.Serializable;

import org.json.JSONObject;

public class RTProbeDev extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String TAG = "RTProbeDev";

    private static final int UPGRADE_TIMEOUT_SEC = 3;

    /**
     * Base address to which "?SN=" plus the serial, and for some builds "&test=1", are appended.
     */
    private static final String FIRMWARE_SERVER_URL = "https://firmware.example/";

    /**
     * Packet size restored by resetToDefaultValues and used by the field initializer below.
     */
    private static final int DEFAULT_UPGRADE_PACK_LEN = 128;

    private static final int DEFAULT_RETRY_COUNT = 3;

    private static final int UPGRADE_PACK_LEN = 128;

    private int probeCurCarID;

    private String version;

    private String deviceInfo;

    private String upgradeURL;

    private String newVersion;

    /**
     * Expected unsigned byte sum of the firmware image, as reported by the version service and
     * compared in downloadFirmware.
     */
    private int checksum;

    private boolean isForce;

    private boolean upgradeFlag;

    private String updateDescription;

    private long firmwareMemoTimestamp;

    /**
     * Bytes per packet and the divisor in sendUpgradeData, so it must stay positive.
     */
    private transient int upgradePackLen = DEFAULT_UPGRADE_PACK_LEN;

    /**
     * Firmware image, set by downloadFirmware only after the checksum matches and cleared to null
     * when a download fails.
     */
    private transient byte[] upgradeData;

    /**
     * Index of the next packet to slice; startUpgradeWithProgress, stopAllUpgradeOperations and
     * resetUpgradeState set it back to 0.
     */
    private transient int upgradeDataNum;

    /**
     * The single pending handler task, either the start timer or the next packet send; keeping one
     * reference lets cancelUpgradeTimeout remove whichever is queued.
     */
    private transient Runnable upgradeTimeoutRunnable;

    private transient UpgradeProgressCallback progressCallback;

    private transient UpgradeResultCallback resultCallback;

    /**
     * Set from hasNewFirmware after a successful version check, and cleared on failure.
     */
    private boolean isHaveNewVer;

    /**
     * Bound to the main looper, so the timer and packet steps run on the main thread.
     */
    private transient Handler upgradeHandler = new Handler(Looper.getMainLooper());

    public RTProbeDev() {
        // Starts every string as "" rather than null, matching the emptiness checks in the version
        // and download methods.
        resetToDefaultValues();
    }


    /**
     * Resets only the descriptive and counter fields; upgradeData, the callbacks and any pending
     * handler task are left as they are.
     */
    private void resetToDefaultValues() {
        this.probeCurCarID = 0;
        this.version = "";
        this.deviceInfo = "";
        this.upgradeURL = "";
        this.newVersion = "";
        this.checksum = 0;
        this.isForce = false;
        this.upgradeFlag = false;
        this.updateDescription = "";
        this.firmwareMemoTimestamp = 0;
        this.upgradePackLen = DEFAULT_UPGRADE_PACK_LEN;
        this.upgradeDataNum = 0;
        this.isHaveNewVer = false;
    }


    @Bindable
    public int getProbeCurCarID() {
        return probeCurCarID;
    }

    public void setProbeCurCarID(int probeCurCarID) {
        this.probeCurCarID = probeCurCarID;
        notifyPropertyChanged(BR.probeCurCarID);
    }


    @Bindable
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        // A null is stored as "", so hasNewFirmware and getVersionFloat see it as missing rather
        // than failing.
        this.version = version != null ? version : "";
        notifyPropertyChanged(BR.version);
    }


    @Bindable
    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        // A null becomes "", which checkServerFirmwareVersion treats as having no SN.
        this.deviceInfo = deviceInfo != null ? deviceInfo : "";
        notifyPropertyChanged(BR.deviceInfo);
    }


    @Bindable
    public String getUpgradeURL() {
        return upgradeURL;
    }

    public void setUpgradeURL(String upgradeURL) {
        // Unlike setVersion, a null is stored as it is; downloadFirmware treats null and "" alike.
        this.upgradeURL = upgradeURL;
        notifyPropertyChanged(BR.upgradeURL);
    }


    @Bindable
    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        notifyPropertyChanged(BR.newVersion);
    }


    @Bindable
    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
        notifyPropertyChanged(BR.checksum);
    }


    @Bindable
    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
        notifyPropertyChanged(BR.force);
    }


    /**
     * Not bindable; downloadFirmware and startUpgrade set it to true and resetUpgradeState sets it
     * to false.
     */
    public boolean isUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(boolean upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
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

    @Bindable
    public boolean isHaveNewVer() {
        return isHaveNewVer;
    }

    public void setHaveNewVer(boolean haveNewVer) {
        isHaveNewVer = haveNewVer;
        notifyPropertyChanged(BR.haveNewVer);
    }

    public byte[] getUpgradeData() {
        return upgradeData;
    }

    /**
     * Stores the array reference directly, without the checksum comparison that downloadFirmware
     * performs.
     */
    public void setUpgradeData(byte[] upgradeData) {
        this.upgradeData = upgradeData;
    }


    /**
     * Compares the two versions as floats, so "1.5" against "1.6" gives 1.5 < 1.6 and returns
     * true; an empty, missing or unparsable version returns false.
     */
    public boolean hasNewFirmware() {
        if (version == null || newVersion == null || version.isEmpty() || newVersion.isEmpty()) {
            return false;
        }

        try {
            float currentVersion = Float.parseFloat(version);
            float serverVersion = Float.parseFloat(newVersion);
            return currentVersion < serverVersion;
        } catch (NumberFormatException e) {
            Log.e(TAG, "hasNewFirmware: 版本号解析失败", e);
            return false;
        }
    }

    /**
     * Returns 0.0f for null or for text that Float.parseFloat rejects, including "".
     */
    public float getVersionFloat() {
        if (version == null) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(version);
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    public float getNewVersionFloat() {
        if (newVersion == null) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(newVersion);
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    /**
     * Parses the text again on every call and returns null for empty text or anything that is not
     * a JSON object.
     */
    public JSONObject parseUpdateDescription() {
        if (updateDescription == null || updateDescription.isEmpty()) {
            return null;
        }

        try {
            return new JSONObject(updateDescription);
        } catch (Exception e) {
            Log.e(TAG, "parseUpdateDescription: JSON解析失败", e);
            return null;
        }
    }

    /**
     * Falls back in order: the requested language key, then "en", then the first key the object
     * yields, and otherwise null.
     */
    public String getUpdateDescriptionForLanguage(String languageCode) {
        JSONObject json = parseUpdateDescription();
        if (json == null) {
            return null;
        }

        if (languageCode != null && json.has(languageCode)) {
            return json.optString(languageCode);
        }

        if (json.has("en")) {
            return json.optString("en");
        }

        if (json.length() > 0) {
            return json.optString(json.keys().next());
        }

        return null;
    }

    /**
     * Needs a non-empty deviceInfo; without one it completes the callback at once and makes no
     * request.
     */
    public void checkServerFirmwareVersion(final CheckVersionCallback callback) {
        if (deviceInfo == null || deviceInfo.isEmpty()) {
            Log.e(TAG, "checkServerFirmwareVersion: 设备SN为空");
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        String versionCode = AppUtil.getAppVersionName(Utils.getContext());
        StringBuilder url = new StringBuilder();
        url.append(FIRMWARE_SERVER_URL);
        url.append("?SN=");
        url.append(this.deviceInfo);
        // An app version name containing "B" adds "&test=1", so SN "A1" gives the base address
        // followed by "?SN=A1&test=1".
        if (versionCode != null && versionCode.contains("B")) {
            url.append("&");
            url.append("test=1");
        }
        Log.d(TAG, "checkServerFirmwareVersion: 检查探头固件版本, SN=" + this.deviceInfo + ", url=" + url.toString());

        BleUtil.getInstance().questVersion(url.toString(), this.deviceInfo, new VersionListener() {
            @Override
            public void fail() {
                Log.e(TAG, "checkServerFirmwareVersion: 请求失败");
                // Assigns the fields directly, so no property change notifications fire for this
                // reset.
                upgradeURL = "";
                newVersion = "";
                checksum = 0;
                isForce = false;
                isHaveNewVer = false;
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void success(VersionBean bean) {
                if (bean != null) {
                    // The setters notify bound views, and setHaveNewVer must come after
                    // setNewVersion because hasNewFirmware reads newVersion.
                    setNewVersion(bean.getVersion());
                    setUpgradeURL(bean.getDownload_url());
                    setChecksum(bean.getChecksum());
                    // The service reports force as an integer, and only 1 counts as a forced
                    // update.
                    setForce(bean.getForce() == 1);
                    setHaveNewVer(hasNewFirmware());
                    Log.d(TAG, "checkServerFirmwareVersion: 成功 - 新版本=" + newVersion + 
                            ", upgradeURL=" + upgradeURL + 
                            ", checksum=" + checksum + 
                            ", isForce=" + isForce);
                } else {
                    Log.e(TAG, "checkServerFirmwareVersion: bean 为空");
                    // Same direct reset as the failure path, again without notifications.
                    upgradeURL = "";
                    newVersion = "";
                    checksum = 0;
                    isForce = false;
                    isHaveNewVer = false;
                }
                if (callback != null) {
                    Log.e(TAG, "onComplete onComplete");
                    callback.onComplete();
                }
            }
        });
    }

    public void checkServerFirmwareVersion() {
        checkServerFirmwareVersion(null);
    }

    /**
     * Needs upgradeURL; when it is empty the callback gets false and no request is made.
     */
    public void downloadFirmware(final DownloadCallback callback) {
        if (upgradeURL == null || upgradeURL.isEmpty()) {
            Log.e(TAG, "downloadFirmware: 升级URL为空");
            if (callback != null) {
                callback.onComplete(false);
            }
            return;
        }

        Log.d(TAG, "downloadFirmware: 开始下载固件, URL=" + upgradeURL);
        // Marked before the request starts, so the flag is already true even if the download later
        // fails.
        this.upgradeFlag = true;

        BleUtil.getInstance().download(upgradeURL, new NetUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(byte[] data) {
                Log.d(TAG, "downloadFirmware: 下载成功, size=" + data.length);
                // An image whose byte sum differs from the server's checksum counts as a failed download.
                if (byteSum(data) != checksum) {
                    upgradeData = null;
                    if (callback != null) {
                        callback.onComplete(false);
                    }
                    return;
                }
                // The image is kept only after the checksum has passed.
                upgradeData = data;
                if (callback != null) {
                    callback.onComplete(true);
                }
            }

            @Override
            public void onDownloading(int progress) {
                Log.d(TAG, "downloadFirmware: 下载进度 " + progress + "%");
            }

            @Override
            public void onDownloadFailed() {
                Log.e(TAG, "downloadFirmware: 下载失败");
                upgradeData = null;
                if (callback != null) {
                    callback.onComplete(false);
                }
            }
        });
    }

    /**
     * Removes only the pending handler task; the packet counter and callbacks stay in place.
     */
    public void cancelUpgrade() {
        Log.d(TAG, "cancelUpgrade: 取消升级");
        cancelUpgradeTimeout();
    }

    /**
     * Reports 400 through the callback when retryCount is not positive or no image has been
     * downloaded.
     */
    public void startUpgrade(int retryCount, final UpgradeStartCallback callback) {
        if (retryCount <= 0 || upgradeData == null || upgradeData.length == 0) {
            Log.e(TAG, "startUpgrade: 参数无效, retryCount=" + retryCount + ", dataSize=" + (upgradeData != null ? upgradeData.length : 0));
            if (callback != null) {
                callback.onResult(400, "Invalid parameters", null);
            }
            return;
        }

        Log.d(TAG, "startUpgrade: 开始探头升级, retryCount=" + retryCount);
        this.upgradeFlag = true;

    }


    /**
     * Needs upgradeData to be set first, through downloadFirmware or setUpgradeData; otherwise
     * sendUpgradeData reports 400 when the 2000 ms timer fires.
     */
    public void startUpgradeWithProgress(UpgradeProgressCallback progressCallback,
                                         UpgradeResultCallback resultCallback) {
        this.progressCallback = progressCallback;
        this.resultCallback = resultCallback;
        this.upgradeDataNum = 0;
        Log.d(TAG, "startUpgradeWithProgress: 开始升级（带进度）");

        // 启动超时定时器
        startUpgradeTimeout(2000);

    }


    /**
     * Each run handles one packet and reposts itself, so sending is a chain of handler tasks
     * rather than a loop.
     */
    private void sendUpgradeData() {
        if (upgradeData == null || upgradeData.length == 0) {
            Log.e(TAG, "sendUpgradeData: 升级数据为空");
            if (resultCallback != null) {
                resultCallback.onResult(400, "Upgrade data is empty", null);
            }
            cancelUpgradeTimeout();
            return;
        }

        // Ceiling division: 300 bytes at 128 per packet gives (300 + 127) / 128 = 3 packets, the
        // last one 44 bytes long.
        int totalPackets = (upgradeData.length + upgradePackLen - 1) / upgradePackLen;

        // 检查是否还有数据需要发送
        if (upgradeDataNum < totalPackets) {
            // 更新进度
            float progress = (float) upgradeDataNum / totalPackets;
            // Progress is taken before the counter advances, so 3 packets report 0, 0.333 and
            // 0.667; completion comes through the result callback instead.
            if (progressCallback != null) {
                progressCallback.onProgress(progress);
            }

            // 计算当前包的数据
            int startPos = upgradeDataNum * upgradePackLen;
            int endPos = Math.min(startPos + upgradePackLen, upgradeData.length);
            int packetSize = endPos - startPos;

            byte[] packetData = new byte[packetSize];
            System.arraycopy(upgradeData, startPos, packetData, 0, packetSize);

            Log.d(TAG, "sendUpgradeData: 发送数据包 " + (upgradeDataNum + 1) + "/" + totalPackets);

            // The counter advances before the repost, so the next run takes the following packet.
            upgradeDataNum++;

            // 延迟发送下一个数据包（50ms）
            upgradeTimeoutRunnable = this::sendUpgradeData;
            // Stored in the shared field so that cancel, timeout and stop calls can remove the
            // queued step.
            upgradeHandler.postDelayed(upgradeTimeoutRunnable, 50);
        } else {
            // 所有数据发送完成
            Log.d(TAG, "sendUpgradeData: 升级数据发送完成，发送校验");

            // 计算校验和
            int calculatedChecksum = byteSum(upgradeData);

            // 清理资源
            cancelUpgradeTimeout();

            // 升级完成回调
            if (resultCallback != null) {
                // upgradeDataNum stays at totalPackets after this, so another pass needs
                // startUpgradeWithProgress or a reset to zero it.
                resultCallback.onResult(200, "Upgrade completed", null);
            }
        }
    }

    /** The sum of the image's bytes, each read unsigned: the firmware server's checksum. */
    private static int byteSum(byte[] data) {
        // An int holds the sum of about 8.4 million 0xFF bytes before it overflows.
        int sum = 0;
        for (byte b : data) {
            // The mask reads each byte unsigned, so {0x01, 0xFF} sums to 1 + 255 = 256 instead of
            // 1 + (-1) = 0.
            sum += (b & 0xFF);
        }
        return sum;
    }

    private void startUpgradeTimeout(long delayMillis) {
        // Clears any queued task first, so only one timer or send is ever pending.
        cancelUpgradeTimeout();

        upgradeTimeoutRunnable = () -> {
            Log.e(TAG, "startUpgradeTimeout: 升级超时");
            // When the timer fires, it starts the packet chain.
            sendUpgradeData();
        };

        upgradeHandler.postDelayed(upgradeTimeoutRunnable, delayMillis);
    }


    private void cancelUpgradeTimeout() {
        // Safe to call repeatedly; it does nothing when no task is pending.
        if (upgradeTimeoutRunnable != null) {
            upgradeHandler.removeCallbacks(upgradeTimeoutRunnable);
            upgradeTimeoutRunnable = null;
        }
    }
    public void handleUpgradeResponse(byte[] responseData, int controlInfo) {
        Log.d(TAG, "handleUpgradeResponse: controlInfo=" + controlInfo);

        // Codes 0, 2 and 3 stop the pending task; code 1 leaves it queued so sending continues;
        // any other code is only logged.
        switch (controlInfo) {
            case 0x00: // 取消
                Log.d(TAG, "升级已取消");
                cancelUpgradeTimeout();
                if (resultCallback != null) {
                    resultCallback.onResult(200, "Upgrade cancelled", 0x00);
                }
                break;

            case 0x01: // 开启
                Log.d(TAG, "升级已开启");
                if (resultCallback != null) {
                    resultCallback.onResult(200, "Upgrade started", 0x01);
                }
                break;

            case 0x02: // 成功
                Log.d(TAG, "升级成功");
                cancelUpgradeTimeout();
                if (resultCallback != null) {
                    resultCallback.onResult(200, "Upgrade success", 0x02);
                }
                break;

            case 0x03: // 校验失败
                Log.e(TAG, "校验失败");
                cancelUpgradeTimeout();
                if (resultCallback != null) {
                    resultCallback.onResult(400, "Checksum verification failed", 0x03);
                }
                break;

            default:
                Log.w(TAG, "handleUpgradeResponse: 未知控制信息 " + controlInfo);
                break;
        }
    }
    /**
     * Stops the pending task and reports 400, but keeps the callbacks for later responses.
     */
    public void onUpgradeTimeout() {
        Log.e(TAG, "onUpgradeTimeout: 升级超时");
        cancelUpgradeTimeout();

        if (resultCallback != null) {
            resultCallback.onResult(400, "Upgrade timeout", null);
        }
    }


    /**
     * After this the callbacks are dropped, so any later response or send triggers no callbacks;
     * upgradeFlag is left unchanged.
     */
    public void stopAllUpgradeOperations() {
        cancelUpgradeTimeout();
        upgradeDataNum = 0;
        progressCallback = null;
        resultCallback = null;
    }

    /**
     * Clears the flag and counter but keeps the callbacks and upgradeData.
     */
    public void resetUpgradeState() {
        this.upgradeFlag = false;
        this.upgradeDataNum = 0;
        cancelUpgradeTimeout();
    }

    public void fetchProbePid() {
        Log.d(TAG, "fetchProbePid: 请求获取探头PID");
    }


    public void setupCarId(int carId, final SetupCarIdCallback callback) {
        // Accepts 1 to 99 inclusive, so 0 and 100 are both rejected.
        if (carId < 1 || carId > 99) {
            Log.e(TAG, "setupCarId: Car ID超出范围(1-99): " + carId);
            if (callback != null) {
                callback.onResult(false, "Car ID must be between 1 and 99");
            }
            return;
        }

        Log.d(TAG, "setupCarId: 设置探头Car ID = " + carId);

        if (callback != null) {
            callback.onResult(true, "Success");
        }
    }


    public void exitCommunication(final ExitCallback callback) {
        Log.d(TAG, "exitCommunication: 退出探头通讯模式");

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Copies only the persistent fields; the new instance gets its own handler from field
     * initialization and no image, callbacks or pending task.
     */
    public RTProbeDev copy() {
        RTProbeDev copy = new RTProbeDev();
        copy.probeCurCarID = this.probeCurCarID;
        copy.version = this.version;
        copy.deviceInfo = this.deviceInfo;
        copy.upgradeURL = this.upgradeURL;
        copy.newVersion = this.newVersion;
        copy.checksum = this.checksum;
        copy.isForce = this.isForce;
        copy.upgradeFlag = this.upgradeFlag;
        copy.updateDescription = this.updateDescription;
        copy.firmwareMemoTimestamp = this.firmwareMemoTimestamp;
        copy.isHaveNewVer = this.isHaveNewVer;
        return copy;
    }

    @Override
    public String toString() {
        // Calls hasNewFirmware, so printing the object can log a version parse error.
        return "RTProbeDev{" +
                "probeCurCarID=" + probeCurCarID +
                ", version='" + version + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", upgradeURL='" + upgradeURL + '\'' +
                ", isForce=" + isForce +
                ", isHaveNewVer=" + isHaveNewVer +
                ", hasNewFirmware=" + hasNewFirmware() +
                '}';
    }

    public interface CheckVersionCallback {
        void onComplete();
    }

    public interface DownloadCallback {
        void onComplete(boolean success);
    }

    /**
     * onResult receives 400 with "Invalid parameters" when startUpgrade's validation fails.
     */
    public interface UpgradeStartCallback {
        void onResult(int code, String message, Object data);
    }

    public interface UpgradeProgressCallback {
        void onProgress(float progress);
    }

    /**
     * code is 200 or 400; data is the device control code from handleUpgradeResponse, or null for
     * local outcomes.
     */
    public interface UpgradeResultCallback {
        void onResult(int code, String message, Object data);
    }

    public interface SetupCarIdCallback {
        void onResult(boolean success, String message);
    }

    public interface ExitCallback {
        void onComplete();
    }
}
