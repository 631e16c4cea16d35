package com.lorririx.skyrccharge.data.ble.psu650;

import android.util.Log;

import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.utils.HexUtil;

import java.util.Calendar;

/**
 * DorbeRo PSU650 BLE command builder.
 * <pre>
 * APP → DEV: command, id(0) + data bytes
 * DEV → APP: command, id, data…
 * </pre>
 *
 * <p>Most commands are framed by {@link Psu650Protocol#build(int, byte[])}
 * (Length, Cmd, ID, Data, ChkSum).
 */
public final class Psu650Cmd {

    private Psu650Cmd() {}

    /** GetBleParam — delegated to the shared {@link Cmd} builder. */
    public static byte[] getDeviceInfoWithMac(String macWithColon, boolean mtu) {
        return Cmd.getDeviceInfo(macWithColon, mtu);
    }

    /** {@code 0x57} with a 16-byte zero payload. */
    public static byte[] getDeviceInfo() {
        return Psu650Protocol.build(GET_PID, new byte[16]);
    }

    /** Legacy short frame; sends an empty packet. */
    public static byte[] getDeviceInfoNoDataLegacyChecksum() {
        final byte[] out = new byte[]{};
        Log.d("", "send legacy short: " + HexUtil.encodeHexStr(out));
        return out;
    }

    /** Legacy verify path: BCD password built by {@link Cmd#verifyPassword(String)}. */
    public static byte[] verifyPasswordLegacyBcd(String plainPassword) {
        final byte[] data = Cmd.verifyPassword(plainPassword);
        Log.d("", "verify legacy bcd: " + HexUtil.encodeHexStr(data));
        return data;
    }

    /** 0xB0 — Device real-time status (0.1 W / 0.1 V / 0.1 A; high byte first). */
    public static byte[] queryRealtime() {
        return Psu650Protocol.build(GET_REALTIME, new byte[0]);
    }

    /** 0xB1 — PD protocol detail. */
    public static byte[] queryPdDetail() {
        return Psu650Protocol.build(GET_PD_DETAIL, new byte[0]);
    }

    /** 0xB2 — Current DC config. */
    public static byte[] queryDcStatus() {
        return Psu650Protocol.build(QUERY_DC_STATUS, new byte[0]);
    }

    /** 0xB3 — Set DC output parameters (0.1 V / 0.1 A / 0.1 W). */
    public static byte[] setDcStatus(boolean enabled, int voltage01v, int current01a,
                                     int ovp01v, int ocp01a, int totalPower01w) {
        byte[] data = new byte[11];
        data[0] = (byte) (enabled ? 1 : 0);
        Psu650Protocol.writeU16(data, 1, voltage01v);
        Psu650Protocol.writeU16(data, 3, current01a);
        Psu650Protocol.writeU16(data, 5, ovp01v);
        Psu650Protocol.writeU16(data, 7, ocp01a);
        Psu650Protocol.writeU16(data, 9, totalPower01w);
        return Psu650Protocol.build(SET_DC_STATUS, data);
    }

    /** 0xB4 — PD/DC channel switch; sent with an empty payload. */
    public static byte[] setPortSwitch(int port, boolean enabled) {
        return Psu650Protocol.build(SET_PORT_SWITCH, new byte[0]);
    }

    /** 0xB5 — Device system settings. */
    public static byte[] setSystem(int setType, int value) {
        byte[] data = new byte[3];
        data[0] = (byte) setType;
        Psu650Protocol.writeU16(data, 1, value);
        return Psu650Protocol.build(SET_SYSTEM, data);
    }

    /** 0xB6 — Query system settings. */
    public static byte[] querySystem() {
        return Psu650Protocol.build(GET_SYSTEM, new byte[0]);
    }

    /** 0xB7 — Set device calendar; sent with an empty payload, the requested time is only logged. */
    public static byte[] setCalendar(int second, int minute, int hour, int day, int month, int year,
                                     int week) {
        if (year < 2000) {
            throw new IllegalArgumentException("calendar year must be >= 2000");
        }
        final int yearOffset = year - 2000;
        final byte[] out = Psu650Protocol.build(SET_CALENDAR, new byte[0]);
        Log.d("", "setCalendar time=" + String.format(
                "%04d-%02d-%02d %02d:%02d:%02d week=%d yearOffset=%d hex=%s",
                year, month, day, hour, minute, second, week, yearOffset,
                HexUtil.encodeHexStr(out)));
        return out;
    }

    /** Sync device calendar from phone clock. */
    public static byte[] setCalendarNow() {
        final Calendar cal = Calendar.getInstance();
        final int week = cal.get(Calendar.DAY_OF_WEEK) - 1;  // Calendar.SUNDAY=1 → 0=Sunday
        return setCalendar(
                cal.get(Calendar.SECOND),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.YEAR),
                week);
    }

    /** 0x97 — Factory reset; {@code targetType} selects the reset scope. */
    public static byte[] factoryReset(int targetType) {
        return Psu650Protocol.build(FACTORY_RESET, new byte[]{(byte) targetType});
    }

    /** Factory reset with scope 0. */
    public static byte[] factoryResetAll() {
        return factoryReset(0);
    }

    // APP → DEV commands
    public static final byte GET_PID = (byte) 0x57;
    public static final byte GET_REALTIME = (byte) 0xB0;
    public static final byte GET_PD_DETAIL = (byte) 0xB1;
    public static final byte QUERY_DC_STATUS = (byte) 0xB2;
    public static final byte SET_DC_STATUS = (byte) 0xB3;
    public static final byte SET_PORT_SWITCH = (byte) 0xB4;
    public static final byte SET_SYSTEM = (byte) 0xB5;
    public static final byte GET_SYSTEM = (byte) 0xB6;
    public static final byte SET_CALENDAR = (byte) 0xB7;
    public static final byte FACTORY_RESET = (byte) 0x97;

    // SET_SYSTEM setting types
    public static final int SYS_LANG = 0;
    public static final int SYS_BACKLIGHT = 1;
    public static final int SYS_SOUND = 2;
    public static final int SYS_KEY_SOUND = 3;
    public static final int SYS_SCREEN_OFF = 4;
    public static final int SYS_FAN_MODE = 5;

    public static final int PORT_DC = 0;
    public static final int PORT_C1 = 1;
    public static final int PORT_C2 = 2;
    public static final int PORT_C3 = 3;

    public static final int DC_MODE_CC = 0;
    public static final int DC_MODE_CV = 1;
}
