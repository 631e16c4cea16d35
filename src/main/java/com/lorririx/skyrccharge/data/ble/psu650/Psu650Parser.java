/*
 * Decodes PSU650 device response frames into bean objects. Each public parse method takes the
 * whole raw frame and reads from Psu650Protocol.dataOffset(), which skips the start, length,
 * command and ID bytes. If the frame is shorter than its layout needs, the method returns a
 * default bean and does not throw. Two-byte values are read big-endian with readU16 and most are
 * scaled by 0.1. readPort and readPdPort decode the repeated per-channel blocks for the realtime
 * and PD-detail replies.
 */
package com.lorririx.skyrccharge.data.ble.psu650;

import com.lorririx.skyrccharge.bean.psu650.Psu650DcStatusData;
import com.lorririx.skyrccharge.bean.psu650.Psu650PdDetailData;
import com.lorririx.skyrccharge.bean.psu650.Psu650PdPortData;
import com.lorririx.skyrccharge.bean.psu650.Psu650PortData;
import com.lorririx.skyrccharge.bean.psu650.Psu650RealtimeData;
import com.lorririx.skyrccharge.bean.psu650.Psu650SystemData;

/**
 * Decodes PSU650 BLE {@code DevData} payloads into bean UI models.
 */
public final class Psu650Parser {

    private Psu650Parser() {}

    /** 0xB0 — power / voltage / current with per-channel blocks. */
    public static Psu650RealtimeData parseRealtime(byte[] devData) {
        final int d = Psu650Protocol.dataOffset();
        final Psu650RealtimeData out = new Psu650RealtimeData();
        // The layout ends with c3's seven-byte block at d + 28 .. d + 34, so 35 data bytes are
        // needed.
        if (devData.length < d + 35) {
            return out;
        }
        // A raw value of 0x01F4 (500) becomes 50.0.
        out.totalPower = Psu650Protocol.readU16(devData, d) * 0.1f;
        // The byte at d + 3 is skipped.
        out.errorCode = devData[d + 2] & 0xFF;
        out.totalCurrent = Psu650Protocol.readU16(devData, d + 4) * 0.1f;
        // The DC block is eight bytes, with a trailing dcMode byte. The C1, C2 and C3 blocks are
        // seven bytes each, so they start at d + 14, d + 21 and d + 28.
        out.dc = readPort(devData, d + 6, true);
        out.c1 = readPort(devData, d + 6 + 8, false);
        out.c2 = readPort(devData, d + 6 + 15, false);
        out.c3 = readPort(devData, d + 6 + 22, false);
        return out;
    }

    /** 0xB1 — PD protocol detail. */
    public static Psu650PdDetailData parsePdDetail(byte[] devData) {
        final int d = Psu650Protocol.dataOffset();
        final Psu650PdDetailData out = new Psu650PdDetailData();
        // Three ten-byte PD blocks plus the overheat flag at d + 30.
        if (devData.length < d + 31) {
            return out;
        }
        out.c1 = readPdPort(devData, d);
        out.c2 = readPdPort(devData, d + 10);
        out.c3 = readPdPort(devData, d + 20);
        out.overheat = (devData[d + 30] & 0xFF) == 1;
        return out;
    }

    /** 0xB2 — DC configuration. */
    public static Psu650DcStatusData parseDcStatus(byte[] devData) {
        final int d = Psu650Protocol.dataOffset();
        final Psu650DcStatusData out = new Psu650DcStatusData();
        if (devData.length < d + 20) {
            return out;
        }
        // Only a value of exactly 1 counts as enabled or overheat. Any other byte reads as false.
        out.mode = devData[d] & 0xFF;
        out.enabled = (devData[d + 1] & 0xFF) == 1;
        out.errorCode = devData[d + 2] & 0xFF;
        out.setVoltage = Psu650Protocol.readU16(devData, d + 3) * 0.1f;
        out.setCurrent = Psu650Protocol.readU16(devData, d + 5) * 0.1f;
        out.ocp = Psu650Protocol.readU16(devData, d + 7) * 0.1f;
        out.ovp = Psu650Protocol.readU16(devData, d + 9) * 0.1f;
        // The realtime voltage and current use a 0.01 scale, while the set values use 0.1. The
        // same raw 300 reads as 3.00 here but 30.0 for setVoltage.
        out.realtimeVoltage = Psu650Protocol.readU16(devData, d + 11) * 0.01f;
        out.realtimeCurrent = Psu650Protocol.readU16(devData, d + 13) * 0.01f;
        out.realtimePower = Psu650Protocol.readU16(devData, d + 15) * 0.1f;
        out.setTotalPower = Psu650Protocol.readU16(devData, d + 17) * 0.1f;
        if (devData.length > d + 19) {
            out.maxPowerVariant = devData[d + 19] & 0xFF;
        }
        return out;
    }

    /** 0xB6 — system settings. */
    public static Psu650SystemData parseSystem(byte[] devData) {
        final int d = Psu650Protocol.dataOffset();
        final Psu650SystemData out = new Psu650SystemData();
        if (devData.length < d + 6) {
            return out;
        }
        // The field order follows the SYS_* setting types in Psu650Cmd, from language at 0 to fan
        // mode at 5.
        out.language = devData[d] & 0xFF;
        out.backlight = devData[d + 1] & 0xFF;
        out.systemSound = devData[d + 2] & 0xFF;
        out.keySound = devData[d + 3] & 0xFF;
        out.screenOffMinutes = devData[d + 4] & 0xFF;
        out.fanMode = devData[d + 5] & 0xFF;
        return out;
    }

    /** Human-readable PD protocol index; out-of-range indices map to "None". */
    public static String protocolName(int protocolIndex) {
        // The table has 21 entries, so only indices 0 to 20 resolve.
        if (protocolIndex < 0 || protocolIndex >= PD_PROTOCOLS.length) {
            return "None";
        }
        return PD_PROTOCOLS[protocolIndex];
    }

    private static final String[] PD_PROTOCOLS = {
            "", "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", ""
    };

    private static Psu650PdPortData readPdPort(byte[] devData, int offset) {
        final Psu650PdPortData out = new Psu650PdPortData();
        // Each block needs offset + 9 to be a valid index. Otherwise a default port object is
        // returned rather than a partial one.
        if (devData.length <= offset + 9) {
            return out;
        }
        out.enabled = (devData[offset] & 0xFF) == 1;
        out.protocol = devData[offset + 1] & 0xFF;
        // maxPower is the raw value, unlike the other fields, which are scaled by 0.1.
        out.maxPower = Psu650Protocol.readU16(devData, offset + 2);
        out.power = Psu650Protocol.readU16(devData, offset + 4) * 0.1f;
        out.voltage = Psu650Protocol.readU16(devData, offset + 6) * 0.1f;
        out.current = Psu650Protocol.readU16(devData, offset + 8) * 0.1f;
        return out;
    }

    private static Psu650PortData readPort(byte[] devData, int offset, boolean withDcMode) {
        final Psu650PortData out = new Psu650PortData();
        if (devData.length <= offset + 6) {
            return out;
        }
        out.enabled = (devData[offset] & 0xFF) == 1;
        out.power = Psu650Protocol.readU16(devData, offset + 1) * 0.1f;
        out.voltage = Psu650Protocol.readU16(devData, offset + 3) * 0.1f;
        out.current = Psu650Protocol.readU16(devData, offset + 5) * 0.1f;
        // dcMode is read only for the DC block, and only when the byte at offset + 7 exists.
        if (withDcMode && devData.length > offset + 7) {
            out.dcMode = devData[offset + 7] & 0xFF;
        }
        return out;
    }
}
