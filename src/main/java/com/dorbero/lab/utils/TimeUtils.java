/*
 * Formats durations and timestamps for display and computes lap statistics. Durations come either
 * in hundredths of a second or in whole seconds, and timestamps are Unix seconds. The statistics
 * are the smallest sum of three consecutive laps and the rounded average of the N smallest laps,
 * and both skip zero entries. Every method is static and keeps no state, and each date method
 * creates a new SimpleDateFormat, which formats in the device's default time zone.
 */
package com.dorbero.lab.utils;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils {

    /**
     * Input is in hundredths of a second, and zero or less gives "--". For example, 6150 gives
     * 01:01.50, and 372345 gives 1:02:03.45, because hours are not zero-padded here.
     */
    public static String formatDurationClock(long time10ms) {
        if (time10ms <= 0) {
            return "--";
        }
        long totalSeconds = time10ms / 100;
        long centis = time10ms % 100;

        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d.%02d", hours, minutes, seconds, centis);
        } else {
            return String.format(Locale.US, "%02d:%02d.%02d", minutes, seconds, centis);
        }
    }

    /**
     * Under a minute it shows seconds with two decimals, so 1234 gives 12.34. Under an hour it
     * gives mm:ss.cc. At an hour or more the hours are padded to two digits, unlike
     * formatDurationClock. Zero or less gives 0.00.
     */
    public static String formatTimeFrom10ms(long time10ms) {

        if (time10ms <= 0) {
            return "0.00";
        }

        long totalSeconds = time10ms / 100;
        long centis = time10ms % 100;
        double fractionalSeconds = centis / 100.0;

        if (totalSeconds < 60) {

            return String.format(Locale.US, "%.2f", totalSeconds + fractionalSeconds);

        } else if (totalSeconds < 3600) {

            // 1 分钟 到 1 小时
            long minutes = totalSeconds / 60;
            long remainingSeconds = totalSeconds % 60;

            return String.format(Locale.US, "%02d:%02d.%02d", minutes, remainingSeconds, centis);

        } else {

            // 大于等于 1 小时

            long hours = totalSeconds / 3600;
            long minutes = (totalSeconds % 3600) / 60;
            long remainingSeconds = totalSeconds % 60;

            return String.format(Locale.US, "%02d:%02d:%02d.%02d",
                    hours, minutes, remainingSeconds, centis);
        }
    }

    /**
     * Negative input is treated as 0. For example, 125 gives 02:05 and 3725 gives 01:02:05.
     */
    public static String formattedTimeFromSeconds(long totalSeconds) {
        if (totalSeconds < 0) {
            totalSeconds = 0; // 确保非负数
        }

        if (totalSeconds >= 3600) {
            // 有小时
            long hours = totalSeconds / 3600;
            long minutes = (totalSeconds % 3600) / 60;
            long seconds = totalSeconds % 60;
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            // 只有分秒
            long minutes = totalSeconds / 60;
            long seconds = totalSeconds % 60;
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Timestamp of second
     */
    public static long getCurrentTimestamp() {
        // Whole seconds since the epoch, with the milliseconds truncated. The format methods below
        // expect this unit.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Each format method takes seconds and multiplies by 1000 to get the milliseconds that Date
     * needs.
     */
    public static String formatMonthDay(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.US);
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static String formatYearMonthDay(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static String formatHourMinuteSecond(long timestampSeconds) {
        if (timestampSeconds <= 0) {
            return "";
        }
        // Despite the method name it prints only hours and minutes, in the default locale.
        // Timestamps of zero or less return an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date date = new Date(timestampSeconds * 1000);
        return sdf.format(date);
    }

    /**
     * CSVExporter uses this for the Session Date column. The pattern contains no commas.
     */
    public static String formatYearMonthDayHourMinute(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
        return dateFormat.format(new Date(timestamp * 1000));
    }

    public static int minutesFromSeconds(int seconds) {
        // Rounds up to whole minutes, with a minimum of 1. For example, 0 gives 1, 61 gives 2 and
        // 120 gives 2.
        if (seconds <= 0) return 1; // 至少 1 分钟
        return (seconds + 59) / 60; // 向上取整
    }

    /**
     * 求List中连续三个数和的最小值
     *
     * @param list 输入的Long类型列表
     * @return 最小连续三个数的和，如果列表长度不足3，返回null
     */
    public static Long minSumOfThreeContinuousNumbers(List<Long> list) {
        if (list == null || list.size() < 3) {
            return null;
        }

        Long minSum = Long.MAX_VALUE;
        boolean hasValidSum = false;
        // 遍历列表，计算所有连续三个数的和
        for (int i = 0; i <= list.size() - 3; i++) {
            long firstNumber = list.get(i);
            long secondNumber = list.get(i + 1);
            long thirdNumber = list.get(i + 2);

            //  确保所有数字都不是0
            if (firstNumber == 0 || secondNumber == 0 || thirdNumber == 0) {
                continue;
            }
            long currentSum = firstNumber + secondNumber + thirdNumber;

            if (currentSum < minSum) {
                minSum = currentSum;
            }
            hasValidSum = true;
        }
        // 如果没有有效的三连续和，返回null，否则返回最小值
        return hasValidSum ? minSum : null;
    }

    /**
     * 求列表中最小的N个数的平均值
     *
     * @param numbers 输入的Long类型列表
     * @return 最小N个数的平均值，如果数据不足N个或参数无效，返回null
     */
    @Nullable
    public static Long averageOfSmallest(int count, @Nullable List<Long> numbers) {
        // 检查输入参数
        if (count <= 0 || numbers == null || numbers.isEmpty()) {
            return null;
        }

        // 创建副本
        List<Long> filteredList = new ArrayList<>();
        for (Long num : numbers) {
            // Nulls and zeros are dropped before the count check. With count 3 and [0, 900, 850,
            // null, 870, 1000], sorting gives 850, 870, 900, whose sum 2620 averages 873.33 and
            // rounds to 873.
            if (num != null && num != 0) {
                filteredList.add(num);
            }
        }

        // 检查数据是否足够
        if (filteredList.size() < count) {
            // Returns null when there are fewer than count nonzero values left.
            return null;
        }

        // 对数据从小到大排序
        Collections.sort(filteredList);

        // 计算最小count个数的总和
        long sum = 0;
        for (int i = 0; i < count; i++) {
            sum += filteredList.get(i);
        }

        // 计算平均值并四舍五入
        return Math.round((double) sum / count);
    }

    @Nullable
    public static Long minSumOfThreeContinuousNumbers(@Nullable List<Long> lapTimes, boolean containsErrLaps) {
        // Passes the same list to the single-argument overload, so the result is the same as
        // calling that overload directly.
        return minSumOfThreeContinuousNumbers(lapTimes);
    }

    public static String getCurrentDateTimeString() {
        // 4位年，2位月，2位日，2位时，2位分，2位秒
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return sdf.format(new Date());
    }

}
