/*
 * Formats second-based timestamps as date text and turns a count of seconds into zero-padded
 * HH:MM:SS, with "--" for zero.
 */
package com.lorririx.skyrccharge.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static SimpleDateFormat sf;
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * 日期转字符串-不同格式
     *
     * @param date 秒级时间戳
     */
    public static String getDateToString(long date, String pattern) {
        // Date expects milliseconds, so the seconds value is multiplied by 1000, and the result is
        // formatted in the default time zone.
        Date date1 = new Date(date * 1000);
        sf = new SimpleDateFormat(pattern);
        return sf.format(date1);
    }

    public static String getDateToString(long date) {
        Date date1 = new Date(date * 1000);
        sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date1);
    }

    public static String changeSecond(int second) {
        String time;
        if (second == 0) {
            return "--";
        }
        // For example, 3725 gives hour 1, minute 125/60 = 2 and second 5, which becomes
        // "01:02:05"; hours are not capped, so 360000 gives "100:00:00".
        int hour = second / (60 * 60);
        int minute = second % (60 * 60) / 60;
        int seconds = second % 60;
        time = (hour < 10 ? "0" + hour : "" + hour) +
                ":" +
                (minute < 10 ? "0" + minute : "" + minute) +
                ":" +
                (seconds < 10 ? "0" + seconds : "" + seconds);
        return time;
    }
}
