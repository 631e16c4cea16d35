package com.lorririx.skyrccharge.data.ble.psu650;

import android.util.Log;

import com.lorririx.skyrccharge.utils.HexUtil;

/**
 * DorbeRo PSU650 BLE framing.
 * <p>APP → DEV: {@code Header(1B) | Length | Command | ID | Data… | ChkSum}</p>
 * <p>DEV → APP: same struct.</p>
 * <p>{@code Length} = FrameBytes − 2. Checksum = sum(Cmd … last Data) & 0xFF.</p>
 */
public final class Psu650Protocol {

    private Psu650Protocol() {}

    public static final int MAX_PACKET_SIZE = 200;

    /** Fixed frame header. */
    public static final byte START = 0x0F;
    /** Index of {@link #START} in the frame. */
    public static final int INDEX_START = 0;
    /** Index of Length (FrameBytes − 2). */
    public static final int INDEX_LENGTH = 1;
    /** Index of Command. */
    public static final int INDEX_CMD = 2;
    /** Index of ID. */
    public static final int INDEX_ID = 3;

    /** Default ID for APP commands. */
    public static final byte DEFAULT_ID = 0x00;

    /** Header(1) + Length(1) + Cmd(1) + ID(1) + ChkSum(1). */
    public static boolean verify(byte[] raw) {
        return raw != null && raw.length >= 5 && raw[INDEX_START] == START
                && raw.length >= (raw[INDEX_LENGTH] & 0xFF) + 2
                && checksum(raw, 2, raw.length - 1) == raw[raw.length - 1];
    }

    public static byte getCmd(byte[] raw) {
        return raw[INDEX_CMD];
    }

    public static byte getId(byte[] raw) {
        return raw[INDEX_ID];
    }

    /** Length byte = all bytes after the first two header bytes (Start + Length). */
    public static int dataLength(byte[] raw) {
        if (raw == null || raw.length < 5) {
            return 0;
        }
        return Math.max(0, (raw[INDEX_LENGTH] & 0xFF) - 3);
    }

    /** Data bytes after Cmd and ID, excluding checksum. */
    public static byte dataByte(byte[] raw, int indexInData) {
        int offset = dataOffset() + indexInData;
        if (raw == null || offset >= raw.length - 1) {
            return 0;
        }
        return raw[offset];
    }

    /** Index where data payload starts (after Cmd, ID). */
    public static int dataOffset() {
        return INDEX_ID + 1;
    }

    /** Sum of {@code data[from]} … {@code data[to - 1]}, truncated to one byte. */
    public static byte checksum(byte[] data, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) (sum & 0xFF);
    }

    /**
     * Build an APP → DEV frame with ID {@link #DEFAULT_ID}.
     * {@code checksum = sum(Cmd … last Data byte) & 0xFF}.
     */
    public static byte[] build(int cmd, byte[] data) {
        return build(cmd, DEFAULT_ID, data);
    }

    public static byte[] build(int cmd, byte id, byte[] data) {
        if (data == null) {
            data = new byte[0];
        }
        int length = data.length + 3; // Cmd + ID + ChkSum
        byte[] out = new byte[data.length + 5];
        out[INDEX_START] = START;
        out[INDEX_LENGTH] = (byte) length;
        out[INDEX_CMD] = (byte) cmd;
        out[INDEX_ID] = id;
        if (data.length > 0) {
            System.arraycopy(data, 0, out, dataOffset(), data.length);
        }
        out[out.length - 1] = checksum(out, INDEX_CMD, out.length - 1);
        if (out.length > MAX_PACKET_SIZE) {
            throw new IllegalArgumentException("PSU650 frame exceeds " + MAX_PACKET_SIZE + " bytes");
        }
        Log.d("CMD---", "" + HexUtil.encodeHexStr(out));
        return out;
    }

    public static int readU16(byte[] devData, int offset) {
        if (devData == null || devData.length <= offset + 1) {
            return 0;
        }
        return ((devData[offset] & 0xFF) << 8) | (devData[offset + 1] & 0xFF);
    }

    public static void writeU16(byte[] buf, int offset, int value) {
        if (buf == null || offset + 1 >= buf.length) {
            return;
        }
        buf[offset] = (byte) ((value >> 8) & 0xFF);
        buf[offset + 1] = (byte) (value & 0xFF);
    }
}
