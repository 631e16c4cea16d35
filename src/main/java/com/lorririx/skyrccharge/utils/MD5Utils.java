package com.lorririx.skyrccharge.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as the account API expects passwords.
 */
public class MD5Utils {

    /**
     * The UTF-8 bytes' MD5 as 32 lowercase hex digits; "" gives "d41d8cd98f00b204e9800998ecf8427e".
     * A null text gives "".
     */
    public static String get(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
