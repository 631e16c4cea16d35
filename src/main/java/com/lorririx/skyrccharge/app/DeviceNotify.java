/*
 * Plain int codes naming device events, command results and queries, with no logic. The values
 * fall into a decimal run from 1 to 59 and a hex run from 0x31 to 0x45 (49 to 69). Every value is
 * distinct, so a switch over them has no clashing cases.
 */
package com.lorririx.skyrccharge.app;

public class DeviceNotify {

    /**
     * Decimal codes run 1 to 48, then 52, 53 and 56; the hex block below fills 49 to 51 and 54 to
     * 55.
     */
    public static final int CONNECT_STATU = 1;
    public static final int MACHINE_INFO = 2;
    public static final int CHANNEL_INFO = 3;
    public static final int START_CHARGE_FAIL = 4;
    public static final int PORT = 5;
    public static final int QUERY_CHANNEL_STATU = 6;
    public static final int QUERY_VOLTAGE_INFO = 7;
    public static final int QUERY_SYSTEM_INFO = 8;
    public static final int SET_SYSTEM_INFO = 9;
    public static final int START_CHARGE_SUCCESS = 10;
    public static final int STOP_CHARGE = 11;
    public static final int EDIT_PASSWORD_SUCCESS = 12;
    public static final int EDIT_PASSWORD_FAIL = 13;
    public static final int SN_PREPARE_SUCCESS = 14;
    public static final int SN_PREPARE_FAIL = 15;
    public static final int GET_CHARGE_NUMBER = 16;
    public static final int QUEST_SERVER = 17;
    public static final int UPGRADE_PREPARE_SUCCESS = 18;
    public static final int UPGRADE_FAIL = 19;
    public static final int UPGRADING_SUCCESS = 20;
    public static final int UPGRADE_SUCCESS = 21;
    public static final int NOTIFY_CANCEL = 22;
    public static final int NOTIFY_START = 23;
    public static final int UPGRADE_CANCEL = 24;
    public static final int NC_CHANGE_NOTIFY = 25;
    public static final int CHANGE_CHANNEL = 26;
    public static final int SET_CHARGER_INFO = 27;
    public static final int QUEST_CHARGER_INFO = 28;
    public static final int SET_TURBO = 29;
    public static final int SETTING_SYSTEM = 30;
    public static final int QUERY_SYSTEM = 31;
    public static final int RESET = 32;
    public static final int HAVE_NEW_VERSION = 33;
    public static final int UPGRADING_FIRST_SEND_SUCCESS = 34;
    public static final int HAVE_NEW_DATA = 35;
    public static final int QR_UPDATE_CHARGE_SUCCESS = 36;
    public static final int QR_UPDATE_CHARGE_FAIL = 37;
    public static final int AUTHENTICATION_FAILED = 38;
    public static final int QUERY_BD380_CHANNEL_STATUS = 39;
    public static final int QUERY_BD380_SYSTEM_INFO = 40;
    public static final int START_DISCHARGE_SUCCESS = 41;
    public static final int START_DISCHARGE_FAIL = 42;
    public static final int SET_BD380_SYSTEM_INFO = 43;
    public static final int ON_CONNECT_SUCCESS = 44;
    public static final int ON_CONNECT_FAIL = 45;
    public static final int NET_DATA_DONE = 46;
    public static final int VERIFY_PASSWORD_SUCCESS = 47;
    public static final int VERIFY_PASSWORD_FAIL = 48;
    /**
     * Values 49 to 51 are skipped here because CHARGE_PORT and the two boot-version codes use 0x31
     * to 0x33.
     */
    public static final int GET_NEW_VER = 52;
    public static final int RESET_WORKING = 53;
    public static final int GET_SERVER_VERSION = 56;

    /**
     * Hex codes equal decimal 49 to 69 (0x31 is 49, 0x45 is 69), so a new decimal code must avoid
     * that range as well as 57 to 59.
     */
    public static final int CHARGE_PORT = 0x31;
    public static final int CHECK_NEW_BOOT_VER = 0x32;
    public static final int CHECK_OLD_BOOT_VER = 0x33;
    public static final int SET_DC_STATUS = 0x37;//是否开关直流电源
    public static final int QUERY_DC_STATUS = 0x36;//查询直流电源状态
    public static final int QUERY_HISTORY_DATA = 0x3c;

    public static final int QUERY_PD_STATUS = 0x3d;
    public static final int QUERY_HISTORY_DATA_FAIL = 0x3e;
    public static final int PSU650_REALTIME = 0x3f;
    public static final int PSU650_PD_DETAIL = 0x40;
    public static final int PSU650_DC_STATUS = 0x41;
    public static final int PSU650_PORT_SWITCH = 0x42;
    public static final int PSU650_SYSTEM = 0x43;
    public static final int PSU650_SET_SYSTEM = 0x44;
    public static final int PSU650_SET_CALENDAR = 0x45;

    /**
     * Declared in decimal (58 and 59), so the value does not equal the hex number in the name.
     */
    public static final int CMD_0X80 = 58;
    public static final int CMD_0X82 = 59;
}
