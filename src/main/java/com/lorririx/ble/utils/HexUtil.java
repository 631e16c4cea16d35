/*
 * Two ways to turn bytes into lowercase hex with no separators. For the same non-empty input they
 * give the same text, and both return "" for null. Each byte becomes exactly two characters.
 */
package com.lorririx.ble.utils;

/**
 * 字节数组与十六进制字符串转换
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 小写十六进制，无分隔符，例如 {0x01, 0xAB} 得到 "01ab"；null 得到 ""
     */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking comes before the shift because the byte is sign-extended: (byte) 0xAB is
            // -85, -85 & 0xF0 is 0xA0, and 0xA0 >>> 4 is 10, which gives 'a'.
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * 格式化为十六进制字符串（小写，无空格），null 或空数组得到 ""
     */
    public static String formatHexString(byte[] data) {
        if (data == null || data.length < 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // b & 0xFF gives a value from 0 to 255; values under 16 give one digit, which is
            // padded so that 0x05 turns "5" into "05".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
