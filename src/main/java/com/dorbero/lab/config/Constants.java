/*
 * Shared constants for the app: intent extra keys, SharedPreferences file and key names, BLE UUID
 * and server address strings, database names, and integer codes for race rules, match types,
 * statuses, announcements and speech. Nothing here holds state or runs code, so callers only
 * compare against these values or pass them on. Several codes line up with the byte protocol in
 * Cmd. Match types and race rules feed the raceType and condition of buildStartWork, the default
 * match parameters equal its zero-value fallbacks, and the auto-sleep choices are minute counts
 * for buildSetAutoSleepTime.
 */
package com.dorbero.lab.config;

public class Constants {
    /**
     * The sender and the receiver of an intent must use the same key string, so renaming one of
     * these extras breaks every screen that reads it.
     */
    public static final String EXTRA_UPGRADE_TYPE = "upgrade_type";
    public static final String UPGRADE_SIZE = "UPGRADE_SIZE";

    /**
     * These are the values carried under EXTRA_UPGRADE_TYPE. Cmd has a separate control command
     * for each kind of target: CMD_UPGRADE (0xFF) and CMD_PROBE_UPGRADE (0xFE).
     */
    public static final int UPGRADE_TYPE_DEVICE = 0;
    public static final int UPGRADE_TYPE_PROBE = 1;

    public static final String IS_MAIN_PAGE = "IS_MAIN_PAGE";  // 是否主页面

    public static final String RT004_UPGRADE_SERVER_URL = "";

    public static final String EXTRA_IS_DIRECT_UPDATE = "is_direct_update";
    public static final String EXTRA_FILTER_MAC = "extra_filter_shared_device_mac";
    public static final String EXTRA_PARTICIPANT_SHARED_DEVICE_MAC = "extra_participant_shared_device_mac";
    public static final String EXTRA_PARTICIPANT_VIEWER_MODE = "extra_participant_viewer_mode";
    public static final String EXTRA_SHARE_MATCH_START_TIME = "extra_share_match_start_time";

    public static final String FASTLAPS_APP_MANUAL_URL = "https://manual.example/app_manual.pdf";

    /**
     * Cmd.buildConfigPassword sends each of the first four characters as its digit value and fills
     * short or non-digit input with 0x00, so only passwords of up to four decimal digits reach the
     * device unchanged.
     */
    public static final String DEFAULT_PASSWORD = "0000";
    public static final String DEBUG_UPGRADE_PASSWORD = "2026";

    // BLE UUID 配置
    public static final String UUID_SERVICE = "";
    public static final String UUID_READ_NAME = "";
    public static final String UUID_WRITE = "";
    public static final String UUID_NOTIFY = "";
    public static final String UUID_VERSION_UPGRADE = "";
    public static final String UUID_READ_HDOP = "";


    /** 影子车手使用的 carId */
    public static final int SHADOW_CAR_ID = -88888;

    /** 本地 SharedPreferences 名称 */
    public static final String RT004_SP_NAME = "rt004_prefs";
    /** 是否已显示过首次引导对话框 */
    public static final String RT004_SP_HAS_SHOWN_FIRST_TIME_DIALOG = "rt004_has_shown_first_time_dialog";
    public static final String RT004_SP_SING_MODE = "rt004_sing_mode";

    /** 从历史界面进入 */
    public static final int PUSH_FROM_HISTORY = 0;
    /** 从比赛界面进入 */
    public static final int PUSH_FROM_RACING = 1;

    /** 比赛规则：0=按时间，1=按圈数 */
    public static final int RT004_RACE_RULE_TIME = 0;
    /**
     * Race rule values are passed as the condition of Cmd.buildStartWork. With LAP the count is
     * sent as is, and with TIME the minutes are multiplied by 60, so 5 becomes 300.
     */
    public static final int RT004_RACE_RULE_LAP = 1;
    /** 默认比赛参数 */
    public static final int RT004_DEFAULT_MATCH_LAPS = 10;
    /**
     * The duration is in minutes. Cmd.buildStartWork turns 5 into 300 seconds, the same value it
     * substitutes when a time race arrives with a count of 0.
     */
    public static final int RT004_DEFAULT_MATCH_DURATION = 5;
    /**
     * These defaults equal the values Cmd.buildStartWork substitutes when the end-lap time, the
     * countdown or the minimum lap time arrives as 0, so a zero and the default produce identical
     * bytes.
     */
    public static final int RT004_DEFAULT_END_LAP_TIME = 60;
    public static final int RT004_DEFAULT_COUNTDOWN = 5;
    public static final int RT004_DEFAULT_MIN_LAP_TIME = 3;

    /** 速度单位：公里/英里 */
    public static final int RT004_SPEED_UNIT_KPH = 0;
    public static final int RT004_SPEED_UNIT_MPH = 1;
    public static final String RT004_SP_UNIT = "rt004_unit";
    /**
     * This is meters per mile: a distance in meters divided by it gives miles, so 3218.688 /
     * 1609.344 = 2.0.
     */
    public static final double RT004_METER_TO_MILE = 1609.344;

    /** 排名播报间隔：从不，每1分钟，每2分钟，每5分钟 */
    public static final int RT004_ANNOUNCE_RANK_NEVER = 0;
    /**
     * Each value equals the interval in minutes that it names, and NEVER is 0.
     */
    public static final int RT004_ANNOUNCE_RANK_EVERY_MIN = 1;
    public static final int RT004_ANNOUNCE_RANK_EVERY_2_MIN = 2;
    public static final int RT004_ANNOUNCE_RANK_EVERY_5_MIN = 5;

    /** 播报语言 */
    public static final int RT004_ANNOUNCE_LANG_ENGLISH = 0;
    public static final int RT004_ANNOUNCE_LANG_CHINESE = 1;
    public static final int RT004_ANNOUNCE_LANG_JAPANESE = 2;
    public static final int RT004_ANNOUNCE_LANG_GERMAN = 3;

    public static final int RT004_START_TYPE_PRACTICE_BEGIN = 0;
    public static final int RT004_START_TYPE_LAPS_COUNTDOWN = 1;

    /** 蓝牙设备名前缀 */
    public static final String RT004_GF_PREFIX = "FASTLAPS";
    public static final String RT004_SK_PREFIX = "";
    public static final String RT004_UPGRADE_URL = "";
    public static final String RT004_SERVER_BASE_URL = "";
    public static final String RT004_WS_BASE_URL = "wss://ws.example/ws";
    public static final int RT004_SERVER_SUCCESS_CODE = 200;
    public static final String RT004_DB_FOLDER = "RT004FolderData";
    /**
     * Renaming the database file, its folder or the database name means existing stored data is no
     * longer found under the new name.
     */
    public static final String RT004_DB_NAME = "rt004_device.db";
    public static final String RT004_ME_DB_NAME = "";
    public static final String RT004_DATABASE_NAME = "RT004DatabaseName";
    public static final int RT004_RACE_NAME_MAX_LENGTH = 20;
    /**
     * This matches the 57600 that Cmd.buildStartWork forces for match type 3. It is sent as the
     * two bytes 0xE1 0x00, whatever count was chosen.
     */
    public static final int RT004_FREE_PRACTICE_DURATION = 57600;
    public static final int RT004_ME_ROLE_HOST = 0;
    public static final int RT004_ME_ROLE_TAKE = 1;

    // ---------- matchType 比赛类型 ----------
    /** Practice */
    public static final int RT004_MATCH_TYPE_PRACTICE = 0;
    /** Qualify */
    public static final int RT004_MATCH_TYPE_QUALIFY = 1;
    /** Race */
    public static final int RT004_MATCH_TYPE_RACE = 2;
    /** Free（自由练习；时长固定为 RT004_FREE_PRACTICE_DURATION） */
    public static final int RT004_MATCH_TYPE_FREE_PRACTICE = 3;


    // 参赛者状态
    public static final int RT004_ME_STATUS_NOT_BEGIN = 0;
    public static final int RT004_ME_STATUS_MATCHING = 1;
    public static final int RT004_ME_STATUS_MATCH_DONE = 2;

    /**
     * These are SharedPreferences key names. Changing any string here leaves values saved under
     * the old key unread rather than migrated.
     */
    public static final String RT004_SP_LAST_DEVICE = "RT004DeviceArrayKey";
    public static final String RT004_SP_ALL_DRIVERS = "RTAllDriversKey";
    public static final String RT004_SP_FUNCTION_DATA = "RT004FunctionData";
    public static final String RT004_SP_LAST_USED_SESSION_NAME = "last_used_session_name";
    public static final String RT004_SP_DEVICE_PASSWORD = "RTDevicePasswordKey_";
    public static final String RT004_SP_SHADOW_RUN_RECORDS = "RTShadowRunRecordsKey";
    public static final String RT004_SP_SETTING_DATA = "APPSettingDataKey";
    public static final String RT004_SP_DEVICE_LOCATION = "rt004_device_location_";
    public static final String RT004_SP_MATCH_PATTERN = "MatchPatternKey";

    /**
     * These three codes are the type byte that Cmd.buildConfigPassword sends first in its
     * nine-byte data field, using the same numbering as its password-type parameter.
     */
    public static final int RT004_PSD_TYPE_INPUT = 0;
    public static final int RT004_PSD_TYPE_MODIFY = 1;
    public static final int RT004_PSD_TYPE_FACTORY_RESET = 2;

    public static final int INDUCTIVE_CAR_ID_STATUS_GETTING = 0;
    public static final int INDUCTIVE_CAR_ID_STATUS_SUCCESS = 1;

    public static final int RT004_CHANGE_CAR_ID_STATUS_CHANGE = 0;
    public static final int RT004_CHANGE_CAR_ID_STATUS_PRE_DETECT = 1;
    public static final int RT004_CHANGE_CAR_ID_STATUS_DETECTING = 2;

    public static final int RT004_CHANGE_CAR_ID_RESULT_SUCCESS = 0;
    public static final int RT004_CHANGE_CAR_ID_RESULT_FAIL = 1;

    public static final int RT004_DEVICE_STATUS_STANDBY = 0;
    public static final int RT004_DEVICE_STATUS_WORKING = 1;

    public static final int RT004_DRIVER_STATUS_STANDBY = 0;
    public static final int RT004_DRIVER_STATUS_MATCHING = 1;
    public static final int RT004_DRIVER_STATUS_MATCH_END = 2;

    public static final int RT004_CURRENT_MATCH_STATUS_MATCHING = 0;
    public static final int RT004_CURRENT_MATCH_STATUS_END = 1;

    /**
     * These are minute counts for Cmd.buildSetAutoSleepTime, which sends them big-endian in two
     * bytes. For example, 720 becomes 0x02 0xD0 and 360 becomes 0x01 0x68, so any value from 256
     * up needs the high byte.
     */
    public static final int RT004_AUTO_SLEEP_30 = 30;
    public static final int RT004_AUTO_SLEEP_60 = 60;
    public static final int RT004_AUTO_SLEEP_180 = 180;
    public static final int RT004_AUTO_SLEEP_720 = 720;
    public static final int RT004_AUTO_SLEEP_360 = 360;

    // ---------- 播报语音（队列 + 优先级）----------
    /** 播报请求优先级 */
    public static final int RT004_SPEECH_PRIORITY_LOW = 0;
    /**
     * The numeric order follows the names: LOW 0, NORMAL 1, HIGH 2.
     */
    public static final int RT004_SPEECH_PRIORITY_NORMAL = 1;
    public static final int RT004_SPEECH_PRIORITY_HIGH = 2;
    /** TTS 队列最大条数 */
    public static final int RT004_SPEECH_QUEUE_MAX_NUMBER = 8;
    /** TTS 语速 */
    public static final float RT004_SPEECH_RATE_MIN = 0.3f;
    /**
     * The default of 0.5 lies inside the range bounded by RT004_SPEECH_RATE_MIN (0.3) and
     * RT004_SPEECH_RATE_MAX (0.65).
     */
    public static final float RT004_SPEECH_RATE_DEFAULT = 0.5f;
    public static final float RT004_SPEECH_RATE_MAX = 0.65f;

    /** 倒计时播报语音文件 */
    public static final String[] COUNTDOWN_VOICE_FILES = {
            "", "1", "2", "3", "4", "5", "ready"
    };

}
