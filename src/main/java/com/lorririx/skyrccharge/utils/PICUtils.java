/*
 * Performs a blocking, authorized POST to a fixed download endpoint and returns the response body
 * as a string. It also has a helper that drains any stream into a byte array. Both read in
 * 1024-byte chunks into a ByteArrayOutputStream.
 */
package com.lorririx.skyrccharge.utils;

import com.lorririx.skyrccharge.app.Constant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PICUtils {

    private static final String HTTP_ACCEPT = "text/html;charset=UTF-8,application/json";
    private static final String HTTP_CONTENT_TYPE = "application/json,charset=UTF-8";

    /**
     * Sends an empty body with Constant.sToken as the Authorization header and 30-second connect
     * and read timeouts. It returns the body text on HTTP 200 and null on any other status or any
     * exception. As blocking network I/O, it must run off the Android main thread.
     */
    public static String getPIC() {
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL("https://log.service.example/api/user/download");

            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("POST");
            httpConn.setReadTimeout(30 * 1000);
            httpConn.setConnectTimeout(30 * 1000);
            httpConn.setRequestProperty("Content-Type", "application/json");
            httpConn.setRequestProperty("Authorization", Constant.sToken);
            httpConn.setDoOutput(true);

            httpConn.setDoInput(true);
            OutputStream outputStream = httpConn.getOutputStream();
            String wr = "";
            outputStream.write(wr.getBytes());
            outputStream.flush();
            outputStream.close();
            if (httpConn.getResponseCode() == 200) {
                InputStream is = httpConn.getInputStream();
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                try {
                    while ((len = is.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                } finally {
                    is.close();
                }
                outStream.close();
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String re = new String(outStream.toByteArray());
                System.out.println("getPIC1:::" + re);
                return re;
            } else {
                System.out.println("getPIC1:::" + httpConn.getResponseCode());
                return null;

            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("getPIC1:::" + e.fillInStackTrace());
        } finally {
            // disconnect runs on every exit path, including the returns inside the try.
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return null;

    }


    /**
     * Reads inStream to its end and returns all of its bytes. It closes inStream itself, so the
     * caller's stream cannot be reused afterwards. Read errors propagate to the caller.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        byte[] data = outSteam.toByteArray();
        outSteam.close();
        inStream.close();
        return data;

    }

}
