package com.lorririx.skyrccharge.utils;

/**
 * Hex text for BLE frames and log lines: two lowercase digits per byte, no separators.
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * {0x0f, (byte) 0xA1} gives "0fa1"; null gives "".
     */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            out[j++] = DIGITS_LOWER[(data[i] & 0xF0) >>> 4];
            out[j++] = DIGITS_LOWER[data[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * The same text as encodeHexStr, e.g. a charger's serial number from its seven bytes; null or
     * empty data gives "", as com.lorririx.ble.utils.HexUtil does.
     */
    public static String formatHexString(byte[] data) {
        return encodeHexStr(data);
    }

    /**
     * "0FA1" or "0fa1" gives {0x0f, (byte) 0xA1}. An odd last digit is ignored; null or empty text
     * gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return null;
        }
        hexString = hexString.trim().toUpperCase();
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexString.charAt(pos)) << 4 | charToByte(hexString.charAt(pos + 1)));
        }
        return d;
    }

    private static int charToByte(char c) {
        return "0123456789ABCDEF".indexOf(c);
    }
}
