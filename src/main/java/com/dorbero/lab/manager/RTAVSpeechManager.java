/*
 * Manages race-time audio as a singleton: a prioritized text-to-speech announcement queue, effects
 * through SoundPool and MediaPlayer, a background track, and lap vibration. Play methods check
 * settings, build localized text and call addSpeech, which flushes the engine for priority 2 or
 * inserts into speechQueue for playNext to feed one item at a time. Post-utterance advancement, a
 * five-second watchdog and delayed speech run on a main-looper Handler and coordinate through the
 * shared isPlaying flag. Numbers are rewritten into words of the announce language before
 * speaking. Engine init failures move to other installed engines; an unavailable language rebinds
 * to a differing system default.
 */
package com.dorbero.lab.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.RTAppSettingData;
import com.dorbero.lab.bean.RTSpeechItem;
import com.dorbero.lab.bean.room.Device;
import com.dorbero.lab.bean.room.RTDriver;
import com.lorririx.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 音频和语音播报管理（使用 TextToSpeech）
 */
public class RTAVSpeechManager implements TextToSpeech.OnInitListener {
    private static final String TAG = "RTAVSpeechManager";
    /**
     * Set once by getInstance(Context) and never cleared, not even by destroy.
     */
    private static RTAVSpeechManager instance;
    /**
     * Once the queue holds more than this many items, so nine or more, the next insert first drops
     * up to four items from the head, stopping early at a force-play item.
     */
    private static final int SPEECH_QUEUE_MAX_NUMBER = 8;
    /**
     * Watchdog delay for speech sent through speakNow: after this time the watchdog clears
     * isPlaying and calls playNext, whether or not the utterance has finished.
     */
    private static final long SPEECH_TIMEOUT_MS = 5000; // 语音播放超时时间（5秒）

    public static final float RTSpeechRateMin = 0.3f;
    public static final float RTSpeechRateDefault = 0.5f;
    public static final float RTSpeechRateMax = 0.65f;

    private Context context;
    private SoundPool soundPool; // 用于播放关单圈提示音（DING）
    /**
     * At most one effect player exists at a time; safePlaySound releases the previous one before
     * creating the next.
     */
    private MediaPlayer soundPlayer; // 用于播放倒计时等音效
    private TextToSpeech tts;  // 使用 TextToSpeech 进行语音播报
    /**
     * Rebuilt by initialBgmPlay whenever the configured track changes, and released (set to null)
     * by stopAll.
     */
    private MediaPlayer bgmPlayer;
    private String bgmTrackName; // 当前已加载的BGM名称
    private Vibrator vibrator; // 震动管理器

    /**
     * Items waiting to be handed to the engine; every structural change happens inside
     * synchronized (speechQueue), while the first emptiness check in playNext reads it without the
     * lock.
     */
    private final List<RTSpeechItem> speechQueue; // 语音播报队列
    /**
     * Set when an item is sent or scheduled and by onStart; reset by onDone, onError, the
     * watchdog, a closed gate or a clear. playNext returns early while it is true.
     */
    private boolean isPlaying; // 是否正在播放
    /**
     * Set to true only by a successful onInit; cleared by shutdownTtsQuietly and by a failed init.
     * addSpeech drops requests while it is false.
     */
    private boolean isTTSInitialized; // TTS是否已初始化
    private boolean isEnterBG; // 是否进入后台

    /**
     * Head item last taken by playNext; reset to null when playNext finds the queue empty.
     */
    private RTSpeechItem currentItem; // 当前正在播报的项
    /**
     * Seeded with the default until reconfigureVoice copies the rate from settings; each new
     * RTSpeechItem captures the value current at creation.
     */
    private float currentSpeechRate = RTSpeechRateDefault; // 当前语速
    /**
     * Engine packages to try after an init failure, built lazily on the first failure and cleared
     * by initTTS and by a rebind.
     */
    private final List<String> fallbackEngineCandidates = new ArrayList<>();
    /**
     * -1 means no fallback list is active; tryInitFallbackEngine sets 0 when it builds the list
     * and moves forward on each further failure.
     */
    private int fallbackEngineIndex = -1;
    /**
     * Package taken as currently bound; used to skip the same engine when falling back and to
     * decide whether the system default differs.
     */
    private String boundEnginePackage;
    /**
     * True between a rebind request and the next onInit, so a second rebind cannot start while one
     * is pending.
     */
    private boolean rebindingEngine;
    /**
     * Defers the language-unavailable toast until the engine created by a rebind reports back
     * through onInit.
     */
    private boolean showLanguageToastAfterRebind;

    /**
     * Watchdog, delayed speech, post-utterance playNext and toasts are all posted here, so queue
     * advancement runs on the main thread even when engine callbacks arrive on another thread.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()); // 超时处理Handler
    private Runnable timeoutRunnable; // 超时任务Runnable
    /**
     * Held so clearQueue and speakNow can cancel speech still waiting out its getDelayBeforeMs
     * delay.
     */
    private Runnable pendingSpeakRunnable; // 延后播报任务
    private int dingSoundId; // DING音效ID
    private int readySoundId; // 预备音效ID
    private int dingShadowSoundId; // 影子车DING音效ID
    private final int[] countdownSoundIds = new int[6]; // 倒计时音效ID：[0]=go, [1-5]=voice1-5
    /**
     * Wall-clock times of the last effect that actually fired; a skipped request does not move
     * them.
     */
    private long lastDingPlayTime = 0; // 上次播放DING的时间
    private long lastDingShadowPlayTime = 0; // 上次播放影子车DING的时间
    private long lastVibrateTime = 0; // 上次震动的时间
    private static final long MIN_DING_INTERVAL_MS = 500; // DING音效最小播放间隔（防止播放间隔太近）
    private static final long MIN_VIBRATE_INTERVAL_MS = 300; // 震动最小间隔（防止震动间隔太近）

    // 语言代码映射（与设置选项一一对应：0=英语US, 1=简体中文, 2=日本, 3=德语）
    private final String[] languageCodes = {"en-US", "zh-CN", "ja-JP", "de-DE"};
    /**
     * Chosen by reconfigureVoice, or by ensureAnnounceLanguageApplied when that succeeds; it
     * appears in log lines.
     */
    private String currentLanguageCode; // 当前使用的语言代码
    /**
     * Minimum gap between speech-error toasts, measured on the boot-relative clock so wall-clock
     * changes do not affect it; the last-toast time starts at zero.
     */
    private static final long SPEAK_ERROR_TOAST_INTERVAL_MS = 10_000L;
    private long lastSpeakErrorToastElapsedMs;

    /**
     * Has its own timestamp, so a shadow-run hint and a lap ding can both sound within the same
     * half second.
     */
    private static final long MIN_DING_SHADOW_INTERVAL_MS = 500; // 影子车DING音效最小播放间隔

    /**
     * English digit words, used for single digits, for digit-by-digit reading and for the units
     * place in numberToEnglish.
     */
    private static final String[] DIGITS_EN = {
            "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"
    };
    /**
     * Indexed by n - 10 for values 10 to 19.
     */
    private static final String[] TEENS_EN = {
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"
    };
    /**
     * Indexed by n / 10; entries 0 and 1 are empty because values below 20 never reach this table.
     */
    private static final String[] TENS_EN = {
            "", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"
    };
    /**
     * German digit words for digit-by-digit reading; the German tables spell umlauts as ue/oe and
     * the sharp s as ss.
     */
    private static final String[] DIGITS_DE = {
            "null", "eins", "zwei", "drei", "vier", "fuenf", "sechs", "sieben", "acht", "neun"
    };
    /**
     * German words for 0 to 19, indexed directly; numberToGerman also takes units and hundreds
     * prefixes from here.
     */
    private static final String[] DE_0_19 = {
            "null", "eins", "zwei", "drei", "vier", "fuenf", "sechs", "sieben", "acht", "neun",
            "zehn", "elf", "zwoelf", "dreizehn", "vierzehn", "fuenfzehn", "sechzehn", "siebzehn",
            "achtzehn", "neunzehn"
    };
    /**
     * German tens indexed by n / 10; the unit comes first and is joined with und, so 21 becomes
     * einundzwanzig.
     */
    private static final String[] DE_TENS = {
            "", "", "zwanzig", "dreissig", "vierzig", "fuenfzig", "sechzig", "siebzig", "achtzig", "neunzig"
    };

    /**
     * Chinese and Japanese readings used only for digits after the decimal word; digits before it
     * stay as numerals for the engine.
     */
    private static final String[] DIGITS_ZH = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] DIGITS_JA = {"ゼロ", "いち", "に", "さん", "よん", "ご", "ろく", "なな", "はち", "きゅう"};

    /**
     * Throws until getInstance(Context) has created the instance; unlike that overload it is not
     * synchronized.
     */
    public static RTAVSpeechManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RTAVSpeechManager must be initialized with context first");
        }
        return instance;
    }

    /**
     * Synchronized so two first callers cannot build two instances; later calls ignore the passed
     * context.
     */
    public static synchronized RTAVSpeechManager getInstance(Context context) {
        if (instance == null) {
            instance = new RTAVSpeechManager(context);
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the caller's. initAudio runs first and already
     * reads the BGM volume from RTAppManager's settings, so those settings must be available
     * before the first call.
     */
    private RTAVSpeechManager(Context context) {
        this.context = context.getApplicationContext();
        this.speechQueue = new ArrayList<>();
        this.isPlaying = false;
        this.isEnterBG = false;
        this.isTTSInitialized = false;

        Log.d(TAG, "RTAVSpeechManager 初始化开始");
        initAudio();
        initTTS();
        initVibrator();
        Log.d(TAG, "RTAVSpeechManager 初始化完成");
    }

    /**
     * 初始化音效播放器
     */
    private void initAudio() {
        Log.d(TAG, "initAudio: 初始化音频");
        // 初始化 SoundPool 用于播放关单圈提示音（DING）
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(5); // 增加最大并发流数，用于倒计时和ding音效
        soundPool = builder.build();

        // 加载DING音效（用于关单圈提示）
        dingSoundId = soundPool.load(context, R.raw.laps_hint_ding, 1);

        // 加载预备音效
        readySoundId = soundPool.load(context, R.raw.ready, 1);

        // 加载影子车DING音效
        dingShadowSoundId = soundPool.load(context, R.raw.shadow_run_hint, 1);

        // 加载倒计时音效
        String[] countdownFileNames = {"go", "voice1", "voice2", "voice3", "voice4", "voice5"};
        // Fills countdownSoundIds in the order go, voice1 to voice5, so index i matches countdown
        // second i; a missing resource leaves 0 in that slot.
        for (int i = 0; i < countdownFileNames.length; i++) {
            int resId = getRawResourceId(countdownFileNames[i]);
            if (resId != 0) {
                countdownSoundIds[i] = soundPool.load(context, resId, 1);
            }
        }

        // Loads the default track at startup without starting it; playBgm later swaps it if the
        // setting names another track.
        initialBgmPlay("Bam bam Beat", "mp3");

        Log.d(TAG, "initAudio: dingSoundId=" + dingSoundId);
    }
    
    /**
     * Releases any current player first, then creates a looping player for the named raw resource.
     * The name is stored before the lookup, so a missing resource leaves bgmPlayer null with
     * bgmTrackName set, and playBgm retries because it checks for null. The 0–100 volume setting
     * is scaled to 0.0–1.0, e.g. 80 gives 0.8 on both channels.
     */
    public void initialBgmPlay(String name, String type) {
        safeReleaseMediaPlayer(bgmPlayer);
        bgmPlayer = null;
        bgmTrackName = name;
        int audioResId = getRawResourceId(name);
        if (audioResId == 0) {
            return;
        }
        try {
            bgmPlayer = MediaPlayer.create(context, audioResId);
            if (bgmPlayer == null) {
                return;
            }
            bgmPlayer.setLooping(true);
            float bgmVolume = RTAppManager.getInstance().getSettingData().getBgmVolume() / 100f;
            bgmPlayer.setVolume(bgmVolume, bgmVolume);
            bgmPlayer.prepare();
        } catch (Exception e) {
            Log.e(TAG, "initialBgmPlay: 初始化失败", e);
        }
    }

    /**
     * Does nothing when the setting is "off". The player is rebuilt when none exists or the
     * setting names a different track than the one loaded, and started only if not already
     * playing, so repeated calls do not restart the track.
     */
    public void playBgm() {
        RTAppSettingData settingData = RTAppManager.getInstance().getSettingData();
        if (settingData.getBackgroundMusic().equals("off")) {
            return;
        }
        if (bgmPlayer == null || !settingData.getBackgroundMusic().equals(bgmTrackName)) {
            initialBgmPlay(settingData.getBackgroundMusic(), "mp3");
        }
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            try {
                bgmPlayer.start();
            } catch (IllegalStateException e) {
                Log.e(TAG, "playBgm: 播放失败", e);
            }
        }
    }

    /**
     * Resumes the loaded track without consulting settings; does nothing when no player exists,
     * e.g. after stopAll released it.
     */
    public void startPlayBgm() {
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            try {
                bgmPlayer.start();
            } catch (IllegalStateException e) {
                Log.e(TAG, "startPlayBgm: 播放失败", e);
            }
        }
    }
    
    /**
     * Reapplies the 0–100 setting as a 0.0–1.0 volume; without a player the value is picked up by
     * the next initialBgmPlay instead.
     */
    public void updateBgmVolume() {
        RTAppSettingData settingData = RTAppManager.getInstance().getSettingData();
        if (settingData == null) {
            return;
        }
        
        float bgmVolume = settingData.getBgmVolume() / 100f;
        if (bgmPlayer != null) {
            bgmPlayer.setVolume(bgmVolume, bgmVolume);
            Log.w("RTAVSpeechManager", "updateBgmVolume: setVolume vol：" + bgmVolume);
        } else {
            Log.w("RTAVSpeechManager", "updateBgmVolume: bgmPlayer 仍然为 null，音量设置失败");
        }
    }

    /**
     * 初始化 TextToSpeech
     */
    private void initTTS() {
        // Resets fallback progress so a fresh failure sequence starts from the first candidate.
        fallbackEngineCandidates.clear();
        fallbackEngineIndex = -1;

        String preferredEngine = getSystemPreferredTtsEngine();
        boundEnginePackage = preferredEngine;
        // The two-argument constructor binds the system default engine, which is why the package
        // read from settings is recorded as bound; it can be null when the setting is absent.
        tts = new TextToSpeech(context, this);
        Log.d(TAG, "initTTS: preferred=" + preferredEngine);
    }

    /**
     * Reads the secure setting holding the default engine package; returns null when unset or when
     * the read throws.
     */
    private String getSystemPreferredTtsEngine() {
        try {
            return Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.TTS_DEFAULT_SYNTH);
        } catch (Exception e) {
            Log.w(TAG, "getSystemPreferredTtsEngine failed", e);
            return null;
        }
    }

    /**
     * 辅助功能 TTS 引擎，重建绑定时一律排除
     */
    private boolean isAccessibilityTtsEngine(String packageName) {
        // Case-insensitive substring test on the package name, so any package containing that word
        // is skipped.
        return !TextUtils.isEmpty(packageName)
                && packageName.toLowerCase().contains("accessibility");
    }

    /**
     * Any exception from the lookup, such as the not-found one, counts as not installed.
     */
    private boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Adds each package once, keeping first-seen order; empty names and accessibility engines are
     * ignored.
     */
    private void addFallbackCandidate(List<String> out, String packageName) {
        if (TextUtils.isEmpty(packageName) || isAccessibilityTtsEngine(packageName)) {
            return;
        }
        if (out.contains(packageName)) {
            return;
        }
        out.add(packageName);
    }

    /**
     * 枚举系统已安装的可用 TTS 引擎
     */
    private List<String> buildFallbackEngineList() {
        // Candidates come first from services answering the engine intent, in the order the
        // package manager returns them, then from a fixed list of well-known engine packages that
        // are installed; duplicates stay at their first position.
        List<String> candidates = new ArrayList<>();
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(intent, 0);
        Log.d(TAG, "buildFallbackEngineList: queried=" + (services == null ? 0 : services.size()));
        if (services != null) {
            for (ResolveInfo info : services) {
                if (info.serviceInfo == null) {
                    continue;
                }
                addFallbackCandidate(candidates, info.serviceInfo.packageName);
            }
        }
        // 补充探测常见引擎包名
        String[] wellKnownEngines = {
                "com.google.android.tts",
                "com.samsung.SMT",
                "com.iflytek.speechsuite",
                "com.iflytek.speechcloud",
                "com.svox.pico",
        };
        for (String pkg : wellKnownEngines) {
            if (isPackageInstalled(pkg)) {
                addFallbackCandidate(candidates, pkg);
            }
        }
        // Google TTS 放在首位
        if (candidates.remove("com.google.android.tts")) {
            candidates.add(0, "com.google.android.tts");
        }
        Log.d(TAG, "buildFallbackEngineList: candidates=" + candidates);
        return candidates;
    }

    /**
     * Errors are logged and swallowed; tts ends up null and isTTSInitialized false in every case,
     * so callers can build a new instance.
     */
    private void shutdownTtsQuietly() {
        try {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
        } catch (Exception e) {
            Log.e(TAG, "shutdownTtsQuietly failed", e);
        }
        tts = null;
        isTTSInitialized = false;
    }

    /**
     * 当前绑定引擎无法使用时，切换到系统列表中的下一个引擎
     */
    private boolean tryInitFallbackEngine() {
        // The first failure builds the list and starts at index 0; each later failure starts one
        // past the candidate tried last.
        if (fallbackEngineCandidates.isEmpty()) {
            fallbackEngineCandidates.addAll(buildFallbackEngineList());
            fallbackEngineIndex = 0;
        } else {
            fallbackEngineIndex++;
        }

        // Candidates equal to the bound package are skipped. Example: bound A fails with list [A,
        // B, C]: A at index 0 is skipped and B is bound at index 1; if B fails, C is tried at
        // index 2; if C fails too, the method returns false.
        while (fallbackEngineIndex < fallbackEngineCandidates.size()) {
            String candidate = fallbackEngineCandidates.get(fallbackEngineIndex);
            if (!TextUtils.isEmpty(candidate) && !candidate.equals(boundEnginePackage)) {
                Log.w(TAG, "tryInitFallbackEngine: " + boundEnginePackage
                        + " -> " + candidate
                        + " (" + (fallbackEngineIndex + 1) + "/" + fallbackEngineCandidates.size() + ")");
                shutdownTtsQuietly();
                boundEnginePackage = candidate;
                // Binds this exact package; its onInit success or failure re-enters this flow.
                tts = new TextToSpeech(context, this, candidate);
                return true;
            }
            fallbackEngineIndex++;
        }

        Log.e(TAG, "tryInitFallbackEngine: no fallback engine");
        return false;
    }

    /**
     * 系统默认 TTS 引擎与当前绑定的引擎不同时，重建 TextToSpeech。
     */
    private boolean rebindToSystemDefaultEngineIfNeeded() {
        // Prevents a second rebind while the previous one still waits for onInit.
        if (rebindingEngine) {
            return false;
        }
        String systemEngine = getSystemPreferredTtsEngine();
        // No rebind when the setting is missing or already equals the bound engine; after a rebind
        // onInit records the default engine, so a default that also lacks the language does not
        // rebind again.
        if (TextUtils.isEmpty(systemEngine) || systemEngine.equals(boundEnginePackage)) {
            return false;
        }
        Log.w(TAG, "rebindToSystemDefaultEngineIfNeeded: " + boundEnginePackage + " -> " + systemEngine);
        rebindingEngine = true;
        // Clears fallback progress so a later failure of the new binding builds a fresh candidate
        // list.
        fallbackEngineCandidates.clear();
        fallbackEngineIndex = -1;
        shutdownTtsQuietly();
        boundEnginePackage = systemEngine;
        tts = new TextToSpeech(context, this);
        return true;
    }

    /**
     * 初始化震动管理器
     */
    private void initVibrator() {
        // The service can be null on some devices; vibrateLaps checks for that.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 安全释放MediaPlayer，避免IllegalStateException
     */
    private void safeReleaseMediaPlayer(MediaPlayer player) {
        // Stops only while playing, then releases; the caller must still clear its own reference
        // because the object cannot be used after release.
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            } catch (IllegalStateException e) {
                Log.e(TAG, "safeReleaseMediaPlayer: 释放失败", e);
            }
        }
    }

    /**
     * 根据文件名获取raw资源ID（通用方法）
     */
    private int getRawResourceId(String fileName) {
        // Normalizes the name the way raw resources are named: extension dropped, lowercased,
        // trimmed, spaces turned to underscores. Example: "Bam bam Beat" becomes bam_bam_beat and
        // "Go.mp3" becomes go. If that lookup gives 0 the unmodified name is tried; 0 means
        // neither exists.
        if (fileName == null) return 0;
        // 移除扩展名并转换为小写，替换空格为下划线
        String resName = fileName.contains(".")
                ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
        resName = resName.toLowerCase().trim().replace(" ", "_");
        // 直接尝试使用资源名查找（不加前缀）
        int resId = context.getResources().getIdentifier(
                resName, "raw", context.getPackageName());
        if (resId == 0) {
            // 如果找不到，尝试使用原始文件名查找
            resId = context.getResources().getIdentifier(
                    fileName, "raw", context.getPackageName());
        }
        return resId;
    }

    /**
     * 安全播放音效
     *
     * @param resId  音效资源ID
     * @param isLoop 是否循环播放
     */
    private void safePlaySound(int resId, boolean isLoop) {
        // 释放正在播放的音效
        if (soundPlayer != null) {
            safeReleaseMediaPlayer(soundPlayer);
            soundPlayer = null;
        }
        try {
            // 创建新的MediaPlayer
            soundPlayer = MediaPlayer.create(context, resId);
            if (soundPlayer == null) {
                return;
            }
            soundPlayer.setLooping(isLoop);
            // A non-looping player releases itself on completion and clears the field; a looping
            // one stays until the next safePlaySound or stopAll.
            soundPlayer.setOnCompletionListener(mp -> {
                // 播放完成后释放资源
                if (!isLoop) {
                    safeReleaseMediaPlayer(mp);
                    soundPlayer = null;
                }
            });
            soundPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "safePlaySound: 播放失败", e);
        }
    }

    /**
     * 根据语言代码字符串获取Locale对象
     *
     * @param languageCode 语言代码，如 "en-US", "zh-CN", "ja-JP", "de-DE"
     * @return Locale对象，如果解析失败返回null
     */
    private Locale getLocaleFromLanguageCode(String languageCode) {
        // Two parts give language and country, one part gives language only; more parts yield
        // null, as does a null code, whose exception is caught here.
        try {
            String[] parts = languageCode.split("-");
            if (parts.length == 2) {
                return new Locale(parts[0], parts[1]);
            } else if (parts.length == 1) {
                return new Locale(parts[0]);
            }
        } catch (Exception e) {
            Log.e(TAG, "getLocaleFromLanguageCode error: " + e.getMessage());
        }
        return null;
    }

    /**
     * 构造多组 Locale 候选（region 优先于仅 language）
     */
    private List<Locale> buildLocaleCandidates(String languageCode) {
        // Duplicates are dropped, so the constant Locales often add nothing. Example: "zh-CN"
        // gives [zh_CN, zh]; "en-US" gives [en_US, en, en_GB], since only UK differs from the
        // first two; "ja-JP" and "de-DE" give the region locale then the bare language.
        List<Locale> candidates = new ArrayList<>();
        Locale primary = getLocaleFromLanguageCode(languageCode);
        if (primary == null) {
            return candidates;
        }
        addLocaleCandidate(candidates, primary);
        if (!TextUtils.isEmpty(primary.getCountry())) {
            addLocaleCandidate(candidates, new Locale(primary.getLanguage()));
        }
        String lang = primary.getLanguage();
        if ("zh".equalsIgnoreCase(lang)) {
            addLocaleCandidate(candidates, Locale.SIMPLIFIED_CHINESE);
            addLocaleCandidate(candidates, Locale.CHINA);
            addLocaleCandidate(candidates, Locale.CHINESE);
        } else if ("en".equalsIgnoreCase(lang)) {
            addLocaleCandidate(candidates, Locale.US);
            addLocaleCandidate(candidates, Locale.ENGLISH);
            addLocaleCandidate(candidates, Locale.UK);
        } else if ("ja".equalsIgnoreCase(lang)) {
            addLocaleCandidate(candidates, Locale.JAPAN);
            addLocaleCandidate(candidates, Locale.JAPANESE);
        } else if ("de".equalsIgnoreCase(lang)) {
            addLocaleCandidate(candidates, Locale.GERMANY);
            addLocaleCandidate(candidates, Locale.GERMAN);
        }
        return candidates;
    }

    /**
     * Duplicate check by Locale.equals keeps the first occurrence and its order; null is ignored.
     */
    private void addLocaleCandidate(List<Locale> candidates, Locale locale) {
        if (locale == null) {
            return;
        }
        for (Locale existing : candidates) {
            if (existing.equals(locale)) {
                return;
            }
        }
        candidates.add(locale);
    }

    /**
     * 判断当前是否应该播放语音（统一的前置检查）
     */
    private boolean shouldPlaySpeech() {
        // The checks run in this order and the first failing one decides: missing settings,
        // background without sounds-when-locked, participant viewer mode, spoken announcements
        // off, not on the race page.
        RTAppSettingData settingData = RTAppManager.getInstance().getSettingData();
        if (settingData == null) return false;

        // 检查后台播放总开关
        if (isEnterBG && !settingData.getSoundsWhenLocked()) {
            Log.d(TAG, "shouldPlaySpeech: 后台播放被禁止");
            return false;
        }

        // 检查是否是参赛者模式（参赛者模式不播报）
        if (RTAppManager.getInstance().isShareMatchParticipantViewerMode()) {
            Log.d(TAG, "shouldPlaySpeech: 参赛者模式，不播报");
            return false;
        }

        // 检查语音播报总开关
        if (!settingData.isSpokenAnnouncements()) {
            Log.d(TAG, "shouldPlaySpeech: 语音播报总开关已关闭");
            return false;
        }

        if(!RTAppManager.getInstance().isInRacePage()) {
            Log.d(TAG, "shouldPlaySpeech: 不在比赛页面，不播报");
            return false;
        }
        return true;
    }

    /**
     * 获取用于比赛的语音播放条件
     */
    private boolean shouldPlaySpeechForIsShare() {
        // Same gate as shouldPlaySpeech without the participant-viewer check, so the lap and
        // shadow-run effects still sound in that mode.
        RTAppSettingData settingData = RTAppManager.getInstance().getSettingData();
        if (settingData == null) return false;

        // 检查后台播放总开关
        if (isEnterBG && !settingData.getSoundsWhenLocked()) {
            Log.d(TAG, "shouldPlaySpeech: 后台播放被禁止");
            return false;
        }
        // 检查语音播报总开关
        if (!settingData.isSpokenAnnouncements()) {
            Log.d(TAG, "shouldPlaySpeech: 语音播报总开关已关闭");
            return false;
        }

        if(!RTAppManager.getInstance().isInRacePage()) {
            Log.d(TAG, "shouldPlaySpeech: 不在比赛页面，不播报");
            return false;
        }
        return true;
    }

    @Override
    public void onInit(int status) {
        Log.d(TAG, "onInit: status=" + status);
        // Any callback ends a pending rebind, whether the init succeeded or not.
        rebindingEngine = false;
        if (status == TextToSpeech.SUCCESS) {
            isTTSInitialized = true;
            try {
                if (tts != null) {
                    // Records the engine that getDefaultEngine reports, which
                    // rebindToSystemDefaultEngineIfNeeded later compares with the system setting;
                    // errors here are ignored.
                    String defaultEngine = tts.getDefaultEngine();
                    if (!TextUtils.isEmpty(defaultEngine)) {
                        boundEnginePackage = defaultEngine;
                    }
                }
            } catch (Exception ignored) {
            }
            // reconfigureVoice can itself start a rebind, which sets rebindingEngine again, so the
            // toast check below waits for the next onInit.
            boolean languageOk = reconfigureVoice();
            if (showLanguageToastAfterRebind && !rebindingEngine) {
                showLanguageToastAfterRebind = false;
                if (!languageOk) {
                    showLanguageUnavailableToast();
                }
            }
            // Registered on whatever tts refers to after reconfigureVoice; onStart and onDone run
            // on the engine's callback thread.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    isPlaying = true;
                }

                @Override
                public void onDone(String utteranceId) {
                    isPlaying = false;
                    // playNext is posted to the main looper with a 50 ms gap rather than called on
                    // the engine's thread.
                    timeoutHandler.postDelayed(() -> playNext(), 50);
                }

                @Override
                public void onError(String utteranceId) {
                    Log.e(TAG, "onError: " + utteranceId);
                    // Error toasts are throttled to one per 10 s. The queue moves on from the
                    // main looper.
                    notifySpeakLanguageFailed();
                    timeoutHandler.post(() -> {
                        isPlaying = false;
                        playNext();
                    });
                }

                @Override
                public void onError(String utteranceId, int errorCode) {
                    Log.e(TAG, "onError: " + utteranceId + ", code=" + errorCode);
                    notifySpeakLanguageFailed();
                    timeoutHandler.post(() -> {
                        isPlaying = false;
                        playNext();
                    });
                }
            });
        } else {
            isTTSInitialized = false;
            Log.e(TAG, "TTS 初始化失败, preferred/bound=" + boundEnginePackage);
            // The next fallback engine reports through onInit and continues this flow, so the
            // pending toast is shown only once no candidate remains.
            if (tryInitFallbackEngine()) {
                return;
            }
            if (showLanguageToastAfterRebind) {
                showLanguageToastAfterRebind = false;
                showLanguageUnavailableToast();
            }
        }
    }

    /**
     * 根据设置项重新配置语音（如英文改为中文）
     *
     * @return false 表示当前设置的语言不可用
     */
    public boolean reconfigureVoice() {
        // Called from onInit and from outside. An out-of-range language index falls back to 0,
        // en-US.
        if (tts == null || !isTTSInitialized) {
            return false;
        }
        RTAppSettingData settingData = RTAppManager.getInstance().getSettingData();
        if (settingData == null) {
            return false;
        }

        int languageIndex = settingData.getAnnounceLapsLanguage();
        if (languageIndex < 0 || languageIndex >= languageCodes.length) {
            languageIndex = 0;
        }
        currentLanguageCode = languageCodes[languageIndex];
        boolean languageOk = applyTtsLanguage(currentLanguageCode);

        // With the language missing and a rebind to a different system default started, true is
        // returned because the answer is not known yet; the new engine's onInit runs this method
        // again and shows the toast if it still fails.
        if (!languageOk && rebindToSystemDefaultEngineIfNeeded()) {
            showLanguageToastAfterRebind = true;
            Log.d(TAG, "reconfigureVoice: waiting engine rebind, lang=" + currentLanguageCode);
            return true;
        }

        // Otherwise a missing non-English language falls back to en-US so something is still
        // spoken, while false is still returned so callers can warn.
        if (!languageOk && languageIndex != 0) {
            Log.w(TAG, "reconfigureVoice: fallback to en-US, requested=" + currentLanguageCode);
            applyTtsLanguage(languageCodes[0]);
        }

        try {
            tts.setPitch(1.0f);
            // The rate goes to the engine and into currentSpeechRate for new items; scheduleSpeak
            // later applies each item's own captured rate.
            float rate = settingData.getSpeechRate();
            tts.setSpeechRate(rate);
            currentSpeechRate = rate;
        } catch (Exception e) {
            Log.e(TAG, "reconfigureVoice: set pitch/rate failed", e);
        }
        Log.d(TAG, "reconfigureVoice: lang=" + currentLanguageCode + ", languageOk=" + languageOk
                + ", engine=" + boundEnginePackage);
        return languageOk;
    }

    /**
     * 查询当前语言在后台引擎上是否可用（不写入播报）
     */
    public boolean isAnnounceLanguageAvailable(int languageIndex) {
        // Queries the same locale candidates as applyTtsLanguage but never calls setLanguage, so
        // the engine's current voice is untouched; false while the engine is not ready.
        if (tts == null || !isTTSInitialized || languageIndex < 0 || languageIndex >= languageCodes.length) {
            return false;
        }
        for (Locale locale : buildLocaleCandidates(languageCodes[languageIndex])) {
            try {
                int available = tts.isLanguageAvailable(locale);
                Log.d(TAG, "isAnnounceLanguageAvailable: " + locale + " available=" + available);
                if (isTtsLocaleUsable(available)) {
                    return true;
                }
            } catch (Exception e) {
                Log.e(TAG, "isAnnounceLanguageAvailable failed: " + locale, e);
            }
        }
        return false;
    }

    /**
     * 每次播报前重新应用设置的播报语言
     */
    private void ensureAnnounceLanguageApplied() {
        // Runs right before every speak so a language change in settings takes effect without
        // reconfigureVoice; on failure the engine keeps whatever language it had.
        if (tts == null || !isTTSInitialized) {
            return;
        }
        RTAppSettingData settingData = RTAppManager.getInstance().getSettingData();
        if (settingData == null) {
            return;
        }
        int languageIndex = settingData.getAnnounceLapsLanguage();
        if (languageIndex < 0 || languageIndex >= languageCodes.length) {
            languageIndex = 0;
        }
        String languageCode = languageCodes[languageIndex];
        boolean ok = applyTtsLanguage(languageCode);
        if (ok) {
            currentLanguageCode = languageCode;
        }
        Log.d(TAG, "ensureAnnounceLanguageApplied: lang=" + languageCode + ", ok=" + ok);
    }

    private boolean applyTtsLanguage(String languageCode) {
        // Walks the candidates in order, skipping any whose availability code is below
        // LANG_AVAILABLE. Since that check has already passed, the first candidate whose
        // setLanguage call does not throw is accepted, whatever result it returns.
        if (tts == null || !isTTSInitialized || TextUtils.isEmpty(languageCode)) {
            return false;
        }
        List<Locale> candidates = buildLocaleCandidates(languageCode);
        if (candidates.isEmpty()) {
            return false;
        }
        for (Locale locale : candidates) {
            try {
                int available = tts.isLanguageAvailable(locale);
                Log.d(TAG, "applyTtsLanguage: isLanguageAvailable locale=" + locale + " available=" + available);
                if (!isTtsLocaleUsable(available)) {
                    continue;
                }
                int result = tts.setLanguage(locale);
                Log.d(TAG, "applyTtsLanguage: setLanguage locale=" + locale + " result=" + result);
                if (isTtsLocaleUsable(result) || isTtsLocaleUsable(available)) {
                    return true;
                }
            } catch (Exception e) {
                Log.e(TAG, "applyTtsLanguage: failed locale=" + locale, e);
            }
        }
        Log.w(TAG, "applyTtsLanguage: unavailable lang=" + languageCode);
        return false;
    }

    /**
     * 当前设置的语音语言在 TTS 引擎中不可用
     */
    public void showLanguageUnavailableToast() {
        // Posted to the main looper because engine error callbacks can arrive on another thread
        // and a toast needs a looper thread.
        timeoutHandler.post(() -> ToastUtil.showLong(
                context,
                com.lorririx.library.R.string.tts_language_unavailable));
    }

    private void notifySpeakLanguageFailed() {
        // A second error within 10 s of the last shown toast stays silent; with the stored time
        // starting at 0, the first error shows once the device has been up for 10 s.
        long now = SystemClock.elapsedRealtime();
        if (now - lastSpeakErrorToastElapsedMs < SPEAK_ERROR_TOAST_INTERVAL_MS) {
            return;
        }
        lastSpeakErrorToastElapsedMs = now;
        showLanguageUnavailableToast();
    }

    // ==================== 队列管理方法 ====================
    /**
     * 添加语音到队列（根据优先级插入到合适位置）
     *
     * @param text     要播报的文本
     * @param priority 优先级：0=低优先级（排在队尾），1=高优先级（插入到队头附近，但不打断当前播放），2=高优先级（立即播放，打断当前播放）
     */
    public void addSpeech(String text, int priority) {
        // Non-forced request; see the three-argument overload.
        addSpeech(text, priority, false);
    }

    /**
     * Every request passes shouldPlaySpeech here even with forcePlay set; forcePlay only lets a
     * queued item survive clearQueue(false) and skip that check when finally spoken. The item
     * captures currentSpeechRate now, so a rate change affects only later requests. Priority 2
     * flushes the engine, 1 jumps ahead of lower items, and any other value, including negative
     * ones or ones above 2, takes the ordinary path.
     */
    public void addSpeech(String text, int priority, boolean forcePlay) {
        if (!shouldPlaySpeech()) {
            return;
        }
        if (!isTTSInitialized) {
            Log.w(TAG, "addSpeech: TTS 未初始化，跳过播报 text=" + text);
            return;
        }
        Log.d(TAG, "addSpeech text:" + text + " priority:" + priority + " forcePlay:" + forcePlay);
        RTSpeechItem item = new RTSpeechItem(text, priority, currentSpeechRate, forcePlay);

        if (priority == 2) {
            // 优先级2：立即播放，打断当前播放的语音
            handleHighPrioritySpeech(item);
        } else if (priority == 1) {
            // 优先级1：高优先级，插入到队头附近，但不打断当前播放
            addToQueueJump(item);
            // Starts the queue only when idle; otherwise the item waits for onDone or the watchdog
            // to call playNext.
            if (!isPlaying) {
                playNext();
            }
        } else {
            // 优先级0：低优先级，按顺序添加到队列
            addToQueue(item);
            if (!isPlaying) {
                playNext();
            }
        }
    }

    /**
     * 停止所有语音播放并清空队列
     */
    public void clearQueue() {
        // Drops force-play items too.
        clearQueue(true);
    }

    /**
     * @param includeForcePlay true 时清空含播报项；切后台等场景 false 时保留 {@link RTSpeechItem#isForcePlay()} 的项
     */
    private void clearQueue(boolean includeForcePlay) {
        Log.d(TAG, "clearQueue includeForcePlay=" + includeForcePlay);
        // With includeForcePlay false only force-play items remain, in their original order.
        synchronized (speechQueue) {
            if (includeForcePlay) {
                speechQueue.clear();
            } else {
                Iterator<RTSpeechItem> it = speechQueue.iterator();
                while (it.hasNext()) {
                    if (!it.next().isForcePlay()) {
                        it.remove();
                    }
                }
            }
        }
        // 使用 TextToSpeech
        if (tts != null && isPlaying) {
            // The engine is stopped only while marked as playing; isPlaying is reset either way so
            // playNext can start again.
            tts.stop();
        }
        isPlaying = false;

        // 清除超时任务
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        // 取消尚未触发的延后朗读
        if (pendingSpeakRunnable != null) {
            // Cancelling here means a delayed item never reaches the engine after the queue was
            // cleared.
            timeoutHandler.removeCallbacks(pendingSpeakRunnable);
            pendingSpeakRunnable = null;
        }
    }

    // ==================== 优先级处理方法 ====================
    /**
     * 处理高优先级语音（立即插队播放，不保存被打断的语音）
     */
    private void handleHighPrioritySpeech(RTSpeechItem highPriorityItem) {
        // 直接重置状态，不保存被打断的语音
        clearQueue(false);
        isPlaying = false;
        // 播放高优先级语音
        speakNow(highPriorityItem);
    }

    /**
     * 立即播放语音项
     */
    private void speakNow(RTSpeechItem item) {
        // Sends one item ahead of everything with QUEUE_FLUSH, dropping whatever the engine is
        // saying; this is the only path that arms the watchdog.
        if (tts == null || !isTTSInitialized) {
            return;
        }
        // 检查是否允许播报（后台播报控制）
        if (!item.isForcePlay() && !shouldPlaySpeech()) {
            // A non-forced item is dropped without touching the queue when the gate has closed
            // since addSpeech.
            isPlaying = false;
            return;
        }

        // 清除之前的超时任务
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        if (pendingSpeakRunnable != null) {
            timeoutHandler.removeCallbacks(pendingSpeakRunnable);
            pendingSpeakRunnable = null;
        }

        // 立即播放时，先停止之前的播放
        isPlaying = true;
        // isPlaying is already set, so a playNext triggered meanwhile, e.g. by a late onDone,
        // cannot start a queued item on top of this one, even during a delay.
        scheduleSpeak(item, TextToSpeech.QUEUE_FLUSH, true);
    }

    /**
     * Wraps the speak call in a runnable that runs at once or after getDelayBeforeMs on the main
     * looper. When it runs it re-checks the engine and the gate, reapplies the announce language,
     * rewrites the text into spoken form and sets the item's own rate. A speak failure or a closed
     * gate frees isPlaying and advances the queue, so one bad item does not stall the rest.
     */
    private void scheduleSpeak(RTSpeechItem item, int queueMode, boolean isImmediate) {
        Runnable speakAction = () -> {
            // Cleared first so clearQueue and speakNow no longer try to cancel a runnable that is
            // already running.
            pendingSpeakRunnable = null;
            if (tts == null || !isTTSInitialized) {
                // Without a ready engine the item is dropped and the queue is not advanced from
                // here.
                isPlaying = false;
                return;
            }
            if (!item.isForcePlay() && !shouldPlaySpeech()) {
                isPlaying = false;
                playNext();
                return;
            }
            // Millisecond-based id; the progress callbacks only log it.
            String utteranceId = "speech_" + System.currentTimeMillis();
            try {
                ensureAnnounceLanguageApplied();
                String speakText = buildSpeakableText(item.getText());
                Log.d(TAG, "scheduleSpeak: raw=\"" + item.getText() + "\" speak=\"" + speakText + "\"");
                tts.setSpeechRate(item.getSpeechRate());
                tts.speak(speakText, queueMode, null, utteranceId);
            } catch (Exception e) {
                Log.e(TAG, "scheduleSpeak: speak failed", e);
                isPlaying = false;
                playNext();
                return;
            }
            // Queued speech relies only on the progress callbacks; just immediate speech gets the
            // watchdog.
            if (isImmediate) {
                if (timeoutRunnable != null) {
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                }
                timeoutRunnable = () -> {
                    Log.w(TAG, "speak timeout");
                    isPlaying = false;
                    playNext();
                };
                timeoutHandler.postDelayed(timeoutRunnable, SPEECH_TIMEOUT_MS);
            }
        };
        // A delay of zero or less speaks synchronously on the calling thread.
        long deferMs = item.getDelayBeforeMs();
        if (deferMs > 0) {
            pendingSpeakRunnable = speakAction;
            timeoutHandler.postDelayed(speakAction, deferMs);
        } else {
            speakAction.run();
        }
    }

    /**
     * 播放队列中的下一个语音
     */
    private void playNext() {
        // 如果队列为空，直接返回
        if (speechQueue.isEmpty()) {
            // An empty queue also clears isPlaying, so the call after the last item ends the
            // playing state.
            isPlaying = false;
            currentItem = null;
            return;
        }

        // 如果正在播放，直接返回
        if (isPlaying) {
            // A busy engine leaves the item queued; onDone or the watchdog will call again.
            return;
        }

        // 在同步块外完成所有检查和取出操作，避免循环递归导致的死锁
        RTSpeechItem nextItem;
        synchronized (speechQueue) {
            // 再次检查队列是否为空（可能在获取同步锁期间队列已被清空）
            if (speechQueue.isEmpty()) {
                return;
            }

            // 获取下一个元素（不移除，先检查）
            nextItem = speechQueue.get(0);
        }

        // 检查是否允许播报
        if (!nextItem.isForcePlay() && !shouldPlaySpeech()) {
            // 移除不允许播报的元素
            synchronized (speechQueue) {
                // 再次确认队列头元素是否是我们要移除的元素
                if (!speechQueue.isEmpty() && speechQueue.get(0) == nextItem) {
                    // Removed only if it is still the same head object, since another thread may
                    // have changed the queue between the two locks; each recursive call drops one
                    // blocked head, so the depth is bounded by the queue size.
                    speechQueue.remove(0);
                }
            }
            // 在同步块外递归调用，避免死锁
            playNext();
            return;
        }

        // 确认可以播放，再次获取并移除元素（确保元素还在队列中）
        RTSpeechItem itemToPlay;
        synchronized (speechQueue) {
            // 三次检查队列是否为空
            if (speechQueue.isEmpty()) {
                return;
            }
            // 获取并移除队列头元素
            itemToPlay = speechQueue.remove(0);
            // currentItem is updated together with the removal under the same lock.
            currentItem = itemToPlay;
        }
        isPlaying = true;
        // QUEUE_ADD appends to the engine's own queue; because isPlaying blocks playNext until
        // onDone, the engine normally holds one queued item at a time.
        scheduleSpeak(itemToPlay, TextToSpeech.QUEUE_ADD, false);
    }

    // ==================== 具体播报功能 ====================
    /**
     * 添加带车手名的圈速语音
     */
    private void addDriverNameAndLapTimeSpeech(String driverName, String lapTime, int priority) {
        String speechText = buildDriverNameAndLapTimeText(driverName, lapTime);
        addSpeech(speechText, priority);
    }

    // 拼装"车手名, 时间"语音文本
    private String buildDriverNameAndLapTimeText(String driverName, String lapTime) {
        // Null parts count as empty. Example: (" Alex ", "12.345") gives "Alex, 12.345"; an empty
        // name gives just the time, an empty time just the name, and both empty give "".
        if (driverName == null) {
            driverName = "";
        }
        if (lapTime == null) {
            lapTime = "";
        }
        driverName = driverName.trim();
        lapTime = lapTime.trim();

        // 如果车手名为空，直接返回最佳圈速
        if (driverName.isEmpty()) {
            return lapTime;
        }

        // 如果最佳圈速为空，直接返回车手名
        if (lapTime.isEmpty()) {
            return driverName;
        }

        return driverName + ", " + lapTime;
    }

    /**
     * 将显示小数点等恢复为 TTS 可读的分隔说法，并按语言朗读整数与小数位。
     *
     * @param raw 播报原文
     */
    private String buildSpeakableText(String raw) {
        // The three steps depend on this order: spelled-out separators first turn back into '.',
        // then each digit-dot-digit gets the current language's word, then digits are expanded
        // around that word. English example: "Alex, 12.345" becomes "Alex, 12 point 345" and
        // finally "Alex, twelve point three four five".
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        String text = restorePlainDecimals(raw);
        text = normalizeLapTimeForTts(text);
        return expandDigitsForAnnounceLanguage(text);
    }

    private String restorePlainDecimals(String text) {
        // Separators already written in any of the four languages between two digits become a dot,
        // with surrounding spaces dropped; "12 Komma 5" and "12点5" both become "12.5", so text
        // built in one language is re-rendered in the selected one.
        return text.replaceAll("(?<=\\d)点(?=\\d)", ".")
                .replaceAll("(?<=\\d)てん(?=\\d)", ".")
                .replaceAll("(?i)(?<=\\d)\\s*point\\s*(?=\\d)", ".")
                .replaceAll("(?i)(?<=\\d)\\s*komma\\s*(?=\\d)", ".");
    }

    private String normalizeLapTimeForTts(String lapTime) {
        if (TextUtils.isEmpty(lapTime)) {
            return "";
        }
        String t = lapTime.trim();
        String separator = getDecimalPointSpeakWord();
        // Each match consumes both digits, so in "1.2.3" only the first dot is replaced, giving "1
        // point 2.3" in English.
        return t.replaceAll("(\\d)\\.(\\d)", "$1" + separator + "$2");
    }

    /**
     * Chinese and Japanese words are inserted without spaces, English and German ones with a space
     * on each side; expandFractionDigits searches for exactly these strings.
     */
    private String getDecimalPointSpeakWord() {
        int index = getAnnounceLanguageIndex();
        switch (index) {
            case 1:
                return "点";
            case 2:
                return "てん";
            case 3:
                return " Komma ";
            default:
                return " point ";
        }
    }

    /**
     * Missing settings or an out-of-range index give 0, English.
     */
    private int getAnnounceLanguageIndex() {
        RTAppSettingData settingData = RTAppManager.getInstance().getSettingData();
        int index = settingData != null ? settingData.getAnnounceLapsLanguage() : 0;
        if (index < 0 || index >= languageCodes.length) {
            index = 0;
        }
        return index;
    }

    /**
     * 按播报语言将数字 token 转为可朗读文本；小数点后按位拆读。
     */
    private String expandDigitsForAnnounceLanguage(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Chinese and Japanese keep whole numbers as numerals and spell only fraction digits;
        // English and German spell both.
        switch (getAnnounceLanguageIndex()) {
            case 1:
                return expandFractionDigits(text, DIGITS_ZH);
            case 2:
                return expandFractionDigits(text, DIGITS_JA);
            case 3:
                return expandWholeAndFractionNumbers(text, false);
            default:
                return expandWholeAndFractionNumbers(text, true);
        }
    }

    /**
     * 英/德：整数读法（≤3 位）+ 小数点后按位。
     */
    private String expandWholeAndFractionNumbers(String text, boolean english) {
        // Scans left to right. The separator word matches case-insensitively as a whole word and
        // is re-emitted in fixed case; a digit run after it is read digit by digit, any other run
        // as a whole number. A colon, comma, full-width comma or letter ends the fraction part;
        // spaces do not. German example: "1:05 Komma 2" becomes "eins: fuenf Komma zwei", the
        // leading zero of 05 lost in parsing.
        String pointWord = english ? "point" : "komma";
        StringBuilder sb = new StringBuilder(text.length() * 2);
        boolean afterDecimalSeparator = false;
        int i = 0;
        while (i < text.length()) {
            if (startsWithIgnoreCaseWord(text, i, pointWord)) {
                appendSpaceIfNeeded(sb);
                sb.append(english ? "point" : "Komma");
                afterDecimalSeparator = true;
                i += pointWord.length();
                continue;
            }
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                int start = i;
                while (i < text.length() && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                    i++;
                }
                String digits = text.substring(start, i);
                appendSpaceIfNeeded(sb);
                if (afterDecimalSeparator) {
                    sb.append(expandDigitByDigit(digits, english));
                } else {
                    sb.append(wholeNumberToWords(digits, english));
                }
                continue;
            }
            if (c == ':' || c == ',' || c == '，' || Character.isLetter(c)) {
                afterDecimalSeparator = false;
            }
            sb.append(c);
            i++;
        }
        // Spaces added around numbers can double up with existing ones, so runs of whitespace
        // collapse to one and the ends are trimmed.
        return sb.toString().replaceAll("\\s+", " ").trim();
    }

    /**
     * Requires no letter directly before or after, so "pointer" or "appoint" do not count as the
     * separator.
     */
    private boolean startsWithIgnoreCaseWord(String text, int start, String word) {
        int end = start + word.length();
        if (end > text.length()) {
            return false;
        }
        if (!text.regionMatches(true, start, word, 0, word.length())) {
            return false;
        }
        if (start > 0 && Character.isLetter(text.charAt(start - 1))) {
            return false;
        }
        return end >= text.length() || !Character.isLetter(text.charAt(end));
    }

    /**
     * Keeps a spelled number from gluing onto the preceding text without doubling an existing
     * space.
     */
    private void appendSpaceIfNeeded(StringBuilder sb) {
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
            sb.append(' ');
        }
    }

    /**
     * 中/日：小数点后的数字按位展开。
     */
    private String expandFractionDigits(String text, String[] digitWords) {
        // Matches the separator exactly as getDecimalPointSpeakWord returns it for the current
        // language. Fraction digits become digit words separated by spaces, and any character that
        // is neither whitespace nor a colon ends the fraction part. Chinese example: "12点345"
        // becomes "12点三 四 五".
        String pointSpeakWord = getDecimalPointSpeakWord();
        StringBuilder sb = new StringBuilder(text.length() * 2);
        boolean afterDecimalSeparator = false;
        for (int i = 0; i < text.length(); ) {
            if (!TextUtils.isEmpty(pointSpeakWord) && text.startsWith(pointSpeakWord, i)) {
                sb.append(pointSpeakWord);
                i += pointSpeakWord.length();
                afterDecimalSeparator = true;
                continue;
            }
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                if (afterDecimalSeparator) {
                    if (i > 0 && text.charAt(i - 1) >= '0' && text.charAt(i - 1) <= '9') {
                        sb.append(' ');
                    }
                    sb.append(digitWords[c - '0']);
                } else {
                    sb.append(c);
                }
            } else {
                if (!Character.isWhitespace(c) && c != ':') {
                    afterDecimalSeparator = false;
                }
                sb.append(c);
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * Reads each digit as its own word, e.g. "045" in English gives "zero four five"; both callers
     * pass runs of ASCII digits only.
     */
    private String expandDigitByDigit(String digits, boolean english) {
        String[] words = english ? DIGITS_EN : DIGITS_DE;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(words[digits.charAt(i) - '0']);
        }
        return sb.toString();
    }

    /**
     * 不超过 3 位的整数按数词读；超过 3 位逐位读。
     */
    private String wholeNumberToWords(String digits, boolean english) {
        // Example: "120" gives "one hundred twenty" or "einhundertzwanzig", while "1234" is read
        // digit by digit.
        if (digits.length() > 3) {
            return expandDigitByDigit(digits, english);
        }
        int value;
        try {
            value = Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return expandDigitByDigit(digits, english);
        }
        return english ? numberToEnglish(value) : numberToGerman(value);
    }

    /**
     * Recursive for 100 to 999: hundreds word plus the remainder. Example: 345 gives "three
     * hundred forty five", with no "and" or hyphen; 40 gives "forty".
     */
    private String numberToEnglish(int n) {
        if (n < 10) {
            return DIGITS_EN[n];
        }
        if (n < 20) {
            return TEENS_EN[n - 10];
        }
        if (n < 100) {
            String tens = TENS_EN[n / 10];
            int u = n % 10;
            return u == 0 ? tens : tens + " " + DIGITS_EN[u];
        }
        int h = n / 100;
        int rest = n % 100;
        String part = DIGITS_EN[h] + " hundred";
        return rest == 0 ? part : part + " " + numberToEnglish(rest);
    }

    /**
     * Written as one word, unit before tens, with 1 becoming ein inside compounds. Example: 21
     * gives einundzwanzig, 345 gives dreihundertfuenfundvierzig, 101 gives einhunderteins.
     */
    private String numberToGerman(int n) {
        if (n < 20) {
            return DE_0_19[n];
        }
        if (n < 100) {
            int u = n % 10;
            int t = n / 10;
            if (u == 0) {
                return DE_TENS[t];
            }
            String unit = (u == 1) ? "ein" : DE_0_19[u];
            return unit + "und" + DE_TENS[t];
        }
        int h = n / 100;
        int rest = n % 100;
        String part = (h == 1) ? "einhundert" : DE_0_19[h] + "hundert";
        return rest == 0 ? part : part + numberToGerman(rest);
    }

    // ==================== 队列操作方法 ====================
    /**
     * 添加到队列（按优先级和时间插入到合适位置）
     */
    private void addToQueue(RTSpeechItem item) {
        synchronized (speechQueue) {
            // 队列太长时清理旧项
            if (speechQueue.size() > SPEECH_QUEUE_MAX_NUMBER) {
                int keepCount = 4;
                int removeCount = Math.min(keepCount, speechQueue.size());
                for (int i = 0; i < removeCount; i++) {
                    // 队头为强制播报项时停止清理
                    if (speechQueue.get(0).isForcePlay()) {
                        break;
                    }
                    speechQueue.remove(0);
                }
            }
            // 按优先级和时间找到最佳插入位置
            int insertIndex = 0;
            // Stops at the first item the new one should precede: lower priority, or same priority
            // with a timestamp not later than the new one's. Example: priorities [1, 0, 0] and a
            // new 0 created after both 0s lands at index 3; one with the same timestamp as the
            // first 0 lands at index 1.
            for (int i = 0; i < speechQueue.size(); i++) {
                RTSpeechItem queueItem = speechQueue.get(i);
                // 如果新项优先级更高，或者优先级相同但时间不晚于该项，则插入
                if ( item.getPriority() > queueItem.getPriority() ||  (item.getPriority() == queueItem.getPriority() && !item.getTimestamp().after(queueItem.getTimestamp())) ) {
                    insertIndex = i;
                    break;
                }
                insertIndex = i + 1;
            }
            insertIndex = Math.min(insertIndex, speechQueue.size());
            speechQueue.add(insertIndex, item);

        }
    }

    /**
     * 添加到队列（高优先级，插入到队头附近，但不打断当前播放）
     */
    private void addToQueueJump(RTSpeechItem item) {
        synchronized (speechQueue) {
            // 队列太长时清理旧项
            if (speechQueue.size() > SPEECH_QUEUE_MAX_NUMBER) {
                int keepCount = 4;
                int removeCount = Math.min(keepCount, speechQueue.size());
                for (int i = 0; i < removeCount; i++) {
                    if (speechQueue.isEmpty()) {
                        break;
                    }
                    if (speechQueue.get(0).isForcePlay()) {
                        break;
                    }
                    speechQueue.remove(0);
                }
            }
            int insertIndex = 0;
            // 跳过强制项和优先级高于新项的条目，插到第一个优先级不高于新项的条目之前
            int currentPriority = item.getPriority();
            // Force-play items and higher-priority items are stepped over; the new item goes
            // before the first other item of equal or lower priority, so among equal priorities
            // the newest comes first. Example: [force p1, p1, p0] with a new p1 inserts at index
            // 1, ahead of the older p1.
            for (; insertIndex < speechQueue.size(); insertIndex++) {
                RTSpeechItem queueItem = speechQueue.get(insertIndex);
                if (queueItem.isForcePlay()) {
                    continue;
                }
                if (queueItem.getPriority() <= currentPriority) {
                    break;
                }
            }
            speechQueue.add(insertIndex, item);
        }
    }

    /** 停止播放文本语音 */
    public void stopSpeakText() {
        // 使用 TextToSpeech
        if (tts != null && isPlaying) {
            // Stops the engine but keeps the queue; nothing advances until playNext is called
            // again.
            tts.stop();
        }
        isPlaying = false;
    }

    // ==================== 音效播放方法 ====================

    /** 单圈提示 */
    public void playLapsHitDing() {
        // Requires beep-on-lap and the share-mode gate, then throttles: dings requested at 1000,
        // 1300 and 1600 ms play only the first and third, since the stored time moves only when a
        // ding plays.
        if (!RTAppManager.getInstance().getSettingData().getBeepOnLap()) {
            return;
        }
        if(!shouldPlaySpeechForIsShare()) {
            return;
        }
        // 检查播放间隔，防止播放间隔太近
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastDingPlayTime < MIN_DING_INTERVAL_MS) {
            // 播放间隔太近，跳过本次播放
            return;
        }
        lastDingPlayTime = currentTime;

        if (soundPool != null && dingSoundId != 0) {
            // Full volume on both channels, no loop, normal playback rate.
            soundPool.play(dingSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    // ==================== 倒计时播报方法 ====================
    /**
     * 开始比赛倒计时音效
     */
    public void playCountdownOfBeginMatch(int secondTime) {
        // Mapping: 6 plays the ready cue, 0 the go cue, 1 to 5 the matching voiceN resource; any
        // other second does nothing. When a resource is missing the number is spoken as a
        // priority-2 item, which flushes any current speech.
        if (!shouldPlaySpeech()) {
            return;
        }

        // 预留时间（默认6秒）：播放预备音效
        if (secondTime == 6) {
            playReadyVoice();
            return;
        }

        // 开始时间（默认0秒）：播放开始音效
        if (secondTime == 0) {
            playGoVoice();
            return;
        }

        // 倒计时时间（默认1-5秒）：播放倒计时音效
        if (secondTime >= 1 && secondTime <= 5) {
            // 检查是否允许语音播报
            if (!RTAppManager.getInstance().getSettingData().getSpokenAnnouncements()) {
                return;
            }

            // 播放对应数字的倒计时音效（voice1, voice2, ...）
            String voiceResourceName = "voice" + secondTime;
            int resId = getRawResourceId(voiceResourceName);
            if (resId != 0) {
                safePlaySound(resId, false);
            } else {
                // 如果raw资源不存在，使用TTS播报（遵循检测和队列机制）
                String countdownText = String.valueOf(secondTime);
                addSpeech(countdownText, 2);
            }
        }
    }

    /**
     * 播放开始音效
     */
    public void playGoVoice() {
        // Uses the MediaPlayer slot, so it cuts off a countdown effect still playing; without the
        // resource "Go" is spoken at priority 2.
        if (!shouldPlaySpeech()) {
            return;
        }

        // 尝试播放开始音效
        int resId = getRawResourceId("go");
        if (resId != 0) {
            safePlaySound(resId, false);
        } else {
            // 如果raw资源不存在，使用TTS播报（遵循检测和队列机制）
            addSpeech("Go", 2);
        }
    }

    /**
     * 播放预备音效
     */
    public void playReadyVoice() {
        // Same pattern as playGoVoice, with the ready resource and "Ready".
        if (!shouldPlaySpeech()) {
            return;
        }

        // 播放预备音效
        int resId = getRawResourceId("ready");
        if (resId != 0) {
            safePlaySound(resId, false);
        } else {
            // 如果raw资源不存在，使用TTS播报（遵循检测和队列机制）
            addSpeech("Ready", 2);
        }
    }

    // ==================== 比赛时间播报方法 ====================
    public void playMatchLeftTime(int leftTime) {
        if (!shouldPlaySpeech()) {
            return;
        }
        RTAppSettingData setting = RTAppManager.getInstance().getSettingData();
        // The setting index selects the phrase in languageCodes order. Example: leftTime 3 in
        // German gives "3 Minuten verbleibend"; 1 uses the singular phrase.
        int languageIndex = setting.getAnnounceLapsLanguage();
        String speechText;
        if (leftTime == 1) {
            String[] format = {"one minute left",  "比赛剩余1分钟",  "残り1分",  "1 Minute verbleibend"  };
            speechText = format[languageIndex];
        } else {
            String[] format = {"%d minutes left",  "比赛剩余%d分钟",  "残り%d分",  "%d Minuten verbleibend"  };
            String fmt = format[languageIndex];
            speechText = String.format(fmt, leftTime);
        }
        // Priority 1 jumps ahead of priority-0 lap announcements without cutting off the current
        // one.
        addSpeech(speechText, 1);
    }

    // ==================== 比赛时间播报方法 ====================
    public void playMatchLeftSecondTime(int leftTime) {
        if (!shouldPlaySpeech()) {
            return;
        }
        RTAppSettingData setting = RTAppManager.getInstance().getSettingData();
        int languageIndex = setting.getAnnounceLapsLanguage();
        // Example: 10 in English gives "10 seconds left", spoken as "ten seconds left" after
        // buildSpeakableText.
        String[] format = {  "%d seconds left",  "比赛剩余%d秒",  "残り%d秒",  "Noch %d Sekunden"  };
        String fmt = format[languageIndex];
        String speechText = String.format(fmt, leftTime);
        addSpeech(speechText, 1);
    }


    // ==================== 单圈播报方法 ====================
    public void playLapsAndNameLaps(String driverName, String lapTime) {
        if (!shouldPlaySpeech()) {
            return;
        }

        RTAppSettingData setting = RTAppManager.getInstance().getSettingData();
        if (!setting.getSpokenAnnouncements()) {
            return;
        }

        // Both switches on speaks "name, time"; only one on speaks just that part; both off speaks
        // nothing. All enter at priority 0, behind any priority-1 items.
        if (setting.getAnnounceLaps() && setting.getAnnounceNameInLap()) {
            // 启用了带车手名的圈速播报
            addDriverNameAndLapTimeSpeech(driverName, lapTime, 0);
        } else {
            // 根据设置选择播放方式
            if (setting.getAnnounceLaps()) {
                addSpeech(lapTime == null ? "" : lapTime.trim(), 0);
            } else if (setting.getAnnounceNameInLap()) {
                addSpeech(driverName == null ? "" : driverName.trim(), 0);
            }
        }
    }

    /** 领先换手播报 */
    public void playLeaderChange() {
        if (!shouldPlaySpeech()) {
            return;
        }

        RTAppSettingData setting = RTAppManager.getInstance().getSettingData();
        if (!setting.getSpokenAnnouncements() || !setting.getAnnounceLeaderChange()) {
            return;
        }

        int languageIndex = setting.getAnnounceLapsLanguage();
        String[] format = {  "%s takes the lead", "%s领先", "%s 番車がトップに立ちました！", "%s übernimmt die Führung"  };
        String fmt = format[languageIndex];

        // The leader is the first matched driver of the current history; when none is found the
        // phrase is built with an empty name, e.g. " takes the lead".
        String driverName = "";
        Device curtDevice = RTAppManager.getInstance().getRepository().getCurDevice();
        if (curtDevice != null && curtDevice.getCurHistory() != null) {
            List<RTDriver> drivers = curtDevice.getCurHistory().getMatchedDrivers();
            if (drivers != null && !drivers.isEmpty()) {
               driverName = drivers.get(0).getDriverName();
            }
        }

        String speechText = String.format(fmt, driverName);

        // 使用addSpeech加入队列，遵循检测和队列机制
        addSpeech(speechText, 0);
    }

    /** 最后一圈播报 */
    public void playFinalLaps() {
        if (!shouldPlaySpeech()) {
            return;
        }

        RTAppSettingData setting = RTAppManager.getInstance().getSettingData();
        if (!setting.getSpokenAnnouncements()) {
            return;
        }

        // Force-play lets this item, once queued, survive clearQueue(false), as on entering the
        // background or a priority-2 interruption.
        int languageIndex = setting.getAnnounceLapsLanguage();
        String announceText;
        String[] format = {
                "Time's up! Final lap!",
                "时间到，最后一圈！",
                "時間終了！ファイナルラップ！",
                "Zeit abgelaufen! Letzte Runde!"
        };
        String fmt = format[languageIndex];
        announceText = fmt;
        Log.d(TAG, "playFinalLaps: 时间到，最后一圈");
        // 最后一圈播报优先级为1（高优先级），插入到队头附近，但不打断当前播放
        addSpeech(announceText, 1, true);
    }

    // ==================== 比赛结束播报方法 ====================

    public void playMatchFinish() {
        // Returns early only when shouldPlaySpeech fails and the race page is not shown; on the
        // race page the spoken-announcements switch below decides.
        if (!shouldPlaySpeech() && !RTAppManager.getInstance().isInRacePage()) {
            return;
        }

        RTAppSettingData setting = RTAppManager.getInstance().getSettingData();
        if (!setting.getSpokenAnnouncements()) {
            return;
        }

        int languageIndex = setting.getAnnounceLapsLanguage();

        // 播放 Finish 语音
        String[] finishFormats = { "Finish", "比赛完成", "フィニッシュ", "Ziel " };
        String finishText = finishFormats[languageIndex];
        // Forced and priority 2, so it flushes anything being spoken and keeps force-play queue
        // items.
        addSpeech(finishText, 2,true);
        Log.d(TAG, "playMatchFinish: 添加 Finish 语音（强制）");

        // 延迟2秒播报车手名次
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs 2 s later on the main thread and reads the driver list at that moment; no gate
            // is checked here beyond the one inside addSpeech.
            Device curtDevice = RTAppManager.getInstance().getRepository().getCurDevice();
            if (curtDevice != null && curtDevice.getCurHistory() != null) {
                List<RTDriver> drivers = curtDevice.getCurHistory().getMatchedDrivers();
                if (drivers != null && !drivers.isEmpty()) {
                    // 获取前三名车手名次
                    // 定义语言相关的格式字符串（4种语言 × 3个名次）
                    String[] positionFormats = {
                            // EN (0-2)
                            "First place %s",
                            "Second place %s",
                            "Third place %s",
                            // CN (3-5)
                            "第一名 %s",
                            "第二名 %s",
                            "第三名 %s",
                            // JP (6-8)
                            "1位%s",
                            "2位%s",
                            "3位%s",
                            // DE (9-11)
                            "Erster Platz %s",
                            "Zweiter Platz %s",
                            "Dritter Platz %s"
                    };

                    // Three phrases per language, so the offset is index × 3. Example: Chinese (1)
                    // with drivers A and B uses entries 3 and 4 and speaks "第一名 A, 第二名 B".
                    int fmtOffset = languageIndex * 3;
                    // At most three places are read, fewer when fewer drivers exist; being
                    // priority 2 again, the result flushes the Finish phrase if it is still being
                    // spoken.
                    int maxPlayers = Math.min(drivers.size(), 3);
                    List<String> positionList = new ArrayList<>();
                    for (int i = 0; i < maxPlayers; i++) {
                        RTDriver player = drivers.get(i);
                        String speechText = String.format(positionFormats[fmtOffset + i], player.getDriverName());
                        positionList.add(speechText);
                    }

                    // 用逗号和空格连接所有名次语音文本
                    String fullText = TextUtils.join(", ", positionList);

                    // 车手名次播报优先级为2（高优先级），会插队只播放车手名次
                    addSpeech(fullText, 2, true);
                }
            }
        }, 2000); // 延迟2秒

    }

    /** 影子车提示 */
    public void playShadowRunHint() {
        // Same gates and throttle as playLapsHitDing, with its own timestamp and sound.
        if (!RTAppManager.getInstance().getSettingData().getBeepOnLap()) {
            return;
        }
        if(!shouldPlaySpeechForIsShare()) {
            return;
        }
        // 检查播放间隔，防止播放间隔太近
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastDingShadowPlayTime < MIN_DING_SHADOW_INTERVAL_MS) {
            // 播放间隔太近，跳过本次播放
            return;
        }
        lastDingShadowPlayTime = currentTime;

        if (soundPool != null && dingShadowSoundId != 0) {
            soundPool.play(dingShadowSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    /** 震动触发 */
    public void vibrateLaps() {
        // Unlike the beeps it uses the full shouldPlaySpeech gate, so participant viewer mode
        // suppresses vibration.
        if (!RTAppManager.getInstance().getSettingData().getVibrateOnLap()) {
            return;
        }
        if (!shouldPlaySpeech()) {
            return;
        }
        if (vibrator == null) {
            return;
        }
        // 检查震动间隔，防止间隔太近
        long currentTime = System.currentTimeMillis();
        // Only vibrations that actually fire move the stored time.
        if (currentTime - lastVibrateTime < MIN_VIBRATE_INTERVAL_MS) {
            // 间隔太近，跳过本次震动
            return;
        }
        lastVibrateTime = currentTime;
        // 触发震动（只震动一次，持续100ms）
        // 使用兼容处理：Android 8.0 (API 26) 及以上使用 VibrationEffect，低版本使用旧API
        try {
            // One 100 ms pulse at default amplitude on API 26 and up, the plain duration call
            // below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 及以上，使用 VibrationEffect
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Android 8.0 以下，使用旧API
                // noinspection deprecation
                vibrator.vibrate(100);
            }
        } catch (Exception e) {
            Log.e(TAG, "vibrateLaps: 震动失败", e);
        }
    }

    /**
     * 设置是否进入后台
     */
    public void setEnterBG(boolean enterBG) {
        // Force-play items survive the clear; the flag also makes shouldPlaySpeech reject new
        // requests while in the background without sounds-when-locked.
        this.isEnterBG = enterBG;
        // 进入后台时，停止播放并清空队列（如果设置禁止后台播放且非 forcePlay 项）
        if (enterBG && !RTAppManager.getInstance().getSettingData().getSoundsWhenLocked()) {
            clearQueue(false);
        }
    }

    /**
     * 判断是否进入后台
     */
    public boolean isEnterBG() {
        return isEnterBG;
    }

    /**
     * 停止所有音效播放和TTS播报
     */
    public void stopAll() {
        // Releases the background player too, so playBgm must rebuild it; forced queue items stay
        // queued while isPlaying is cleared and nothing here calls playNext.
        Log.e(TAG, "stopAll");
        // 停止音效播放
        if (soundPlayer != null) {
            safeReleaseMediaPlayer(soundPlayer);
            soundPlayer = null;
        }
        // 停止并释放BGM
        if (bgmPlayer != null) {
            safeReleaseMediaPlayer(bgmPlayer);
            bgmPlayer = null;
        }
        // 停止TTS播报
        stopSpeakText();
        // 清空队列
        clearQueue(false);
    }

    /**
     * 销毁资源
     */
    public void destroy() {
        // Also releases the sound pool and the engine, but leaves the static instance set, so
        // getInstance keeps returning this object.
        stopAll();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * LANG_AVAILABLE is the lowest non-negative code; country and variant matches rank above it,
     * while missing-data and unsupported codes are negative.
     */
    private boolean isTtsLocaleUsable(int available) {
        return available >= TextToSpeech.LANG_AVAILABLE;
    }
}
