/*
 * Defines integer event codes as public static final constants. They fall loosely into groups:
 * connection and scanning, Bluetooth state, passwords, firmware and probe upgrades, race control,
 * system settings, WebSocket, probe detection, export and share-match events. The class holds no
 * state and no methods. Sender and receiver must use the same numeric value, and because the codes
 * are plain ints the compiler checks neither uniqueness nor membership in this set.
 */
package com.dorbero.lab.config;

public class Notify {
    /**
     * Each group takes its own block of sixteen values. For example, 16 and 17 are 0x10 and 0x11,
     * 32 to 34 start at 0x20, and 48 to 52 start at 0x30. A new code fits its group by taking an
     * unused value inside that block.
     */
    public static final int CONNECT_START = 1;
    public static final int NOTIFY_SUCCESS = 2;
    public static final int ON_DISCONNECTED = 3;
    public static final int READ_DATA = 4;
    public static final int CONNECT_SUCCESS = 5;
    public static final int CONNECT_FAIL = 6;
    public static final int CONNECTION_LOST = 7;
    public static final int DEVICE_READY = 8;
    public static final int CONNECT_SEARCHING = 9;
    public static final int NOTIFY_SCAN_NEW_DEVICE = 16;
    public static final int NOTIFY_SCAN_FINISH = 17;
    public static final int BLE_STATE_ON = 32;
    public static final int BLE_STATE_OFF = 33;
    public static final int LAP_BLE_STATE_OFF = 34;
    public static final int NOTIFY_SET_PASSWORD_SUCCESS = 48;
    public static final int NOTIFY_SET_PASSWORD_FAIL = 49;
    public static final int PASSWORD_VERIFY_TIMEOUT = 50;
    public static final int PASSWORD_VERIFY_SUCCESS = 51;
    public static final int PASSWORD_VERIFY_FAIL = 52;
    /**
     * Declaration order does not follow numeric order: 128 and 129 appear ahead of the upgrade
     * block starting at 64. Check any new value against every constant, not only its neighbours.
     */
    public static final int BATTERY_LOW = 128;
    public static final int ERROR_OCCURRED = 129;
    public static final int UPGRADE = 64;
    public static final int UPGRADE_FAILED = 65;
    public static final int START_UPGRADE = 66;
    public static final int UPGRADE_NOTICE = 67;
    public static final int UPGRADE_FORCE = 68;
    public static final int UPGRADE_PROGRESS = 69;
    public static final int UPGRADE_COMPLETE = 70;
    public static final int UPGRADE_PREPARE_SUCCESS = 71;
    public static final int UPGRADING_SUCCESS = 72;
    public static final int UPGRADE_SUCCESS = 73;
    public static final int UPGRADE_CANCEL = 74;
    /**
     * Probe upgrade codes 176 to 178 occupy 0xB0 to 0xB2, above the shadow driver block at 160 to
     * 163 declared just below.
     */
    public static final int START_PROBE_UPGRADE = 176;
    public static final int PROBE_UPGRADE_SUCCESS = 177;
    public static final int PROBE_UPGRADE_FAILED = 178;
    
    // SHADOW RUN driver management
    public static final int SHADOW_DRIVER_ADDED = 160;
    /**
     * The shadow driver codes run from 160 to 163, one per change kind, in the 0xA0 block.
     */
    public static final int SHADOW_DRIVER_REMOVED = 161;
    public static final int SHADOW_DRIVER_UPDATED = 162;
    public static final int SHADOW_DRIVER_ENABLED_CHANGED = 163;
    /**
     * These three extend the upgrade block past 74, skipping 75 and 76. UPGRADE_FAIL (79) and
     * UPGRADE_FAILED (65) are distinct codes, so code checking one value never matches the other.
     */
    public static final int UPGRADING_FIRST_SEND_SUCCESS = 78;
    public static final int GET_NEW_VER = 77;
    public static final int UPGRADE_FAIL = 79;
    /**
     * Race, car ID, reset, timing and PID results come as success and fail pairs on consecutive
     * values, success first, from 80 to 93.
     */
    public static final int START_RACE_SUCCESS = 80;
    public static final int START_RACE_FAIL = 81;
    public static final int STOP_RACE_SUCCESS = 82;
    public static final int STOP_RACE_FAIL = 83;
    public static final int SET_CAR_ID_SUCCESS = 84;
    public static final int SET_CAR_ID_FAIL = 85;
    public static final int FACTORY_RESET_SUCCESS = 86;
    public static final int FACTORY_RESET_FAIL = 87;
    public static final int CHANGE_CAR_ID_DETECT_SUCCESS = 88;
    public static final int CHANGE_CAR_ID_DETECT_TIMEOUT = 89;
    public static final int START_TIMING_SUCCESS = 90;
    public static final int START_TIMING_FAIL = 91;
    public static final int GET_PROBE_PID_SUCCESS = 92;
    public static final int GET_PROBE_PID_FAIL = 93;
    public static final int SET_CAR_ID_RECEIVED = 94;
    public static final int INDUCTIVE_CAR_ID_GETTING = 95;
    public static final int REALTIME_DATA = 96;
    public static final int LAP_RECORD_UPDATE = 97;
    public static final int RACE_COMPLETED = 98;
    /**
     * The race end code 192 is far from RACE_COMPLETED at 98, so the two are separate codes.
     */
    public static final int NOTIFY_RACE_END = 192;
    public static final int HISTORY_DATA_CHANGED = 99;
    public static final int DRIVER_LIST_CHANGED = 100;
    public static final int HISTORY_UPDATED = 101;
    public static final int PREDICTION_UPDATED = 102;
    public static final int SHADOW_RUN_DATA_CHANGED = 103;
    public static final int SHARE_MATCH_LIVE_DATA_CHANGED = 104;
    public static final int INDUCTIVE_CAR_ID_SUCCESS = 112;
    public static final int QUERY_AUTO_SHUTDOWN_SUCCESS = 112;
    public static final int QUERY_AUTO_SHUTDOWN_FAIL = 113;
    public static final int SET_AUTO_SHUTDOWN_SUCCESS = 114;
    public static final int SET_AUTO_SHUTDOWN_FAIL = 115;
    public static final int GET_SYSTEM_SETTINGS_SUCCESS = 116;
    public static final int GET_SYSTEM_SETTINGS_FAIL = 117;
    public static final int SET_SYSTEM_PARAMETERS_SUCCESS = 118;
    public static final int SET_SYSTEM_PARAMETERS_FAIL = 119;
    /**
     * These continue directly after the probe event codes 208 to 211, so values from 208 to 213
     * are all taken.
     */
    public static final int EXIT_PROBE_COMMUNICATION_SUCCESS = 212;
    public static final int EXIT_PROBE_COMMUNICATION_FAIL = 213;

    // WebSocket related messages
    public static final int WEBSOCKET_CONNECTED = 144;
    /**
     * The WebSocket codes run from 144 to 152 in the 0x90 block.
     */
    public static final int WEBSOCKET_DISCONNECTED = 145;
    public static final int WEBSOCKET_RACE_STARTED = 146;
    public static final int WEBSOCKET_RACE_ENDED = 147;
    public static final int WEBSOCKET_INFRARED_TRIGGER = 148;  // Infrared trigger
    public static final int WEBSOCKET_DRIVER_UPDATE = 149;      // Driver update
    public static final int WEBSOCKET_ERROR = 150;              // WebSocket error
    public static final int WEBSOCKET_STATUS_UPDATE = 151;      // WebSocket status update
    public static final int WEBSOCKET_GROUP_UPDATE = 152;        // Group update
    
    // Probe events
    public static final int PROBE_DETECTED = 208;
    public static final int PROBE_NOT_DETECTED = 209;
    public static final int PROBE_PID_UPDATED = 210;
    public static final int PROBE_CAR_ID_UPDATED = 211;
    
    /**
     * From here values exceed 255, while all earlier codes lie between 1 and 213. In the 259 to
     * 265 run, only 260 is unused.
     */
    public static final int CSV_EXPORT_COMPLETED = 261;
    public static final int CSV_EXPORT_FAILED = 262;
    public static final int INFRARED_DETECT = 263; // Infrared trigger detection
    public static final int REFRESH_UPDATE_HOME = 264;
    public static final int OPEN_HISTORY_DETAIL = 265;
    public static final int GET_SN_SUCCESS = 259; // Get SN success
    
    // Share match events
    public static final int SHARE_MATCH_START_TIME_UPDATED = 272;
    /**
     * The share-match codes 272 and 273 start a further block above the export and navigation
     * codes.
     */
    public static final int SHARE_MATCH_RESET_CLOCK = 273; // Reset countdown clock
}
