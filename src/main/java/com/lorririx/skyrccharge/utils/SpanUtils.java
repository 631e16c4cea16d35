/*
 * Turns a measurement string into a SpannableString whose number is drawn large in black and whose
 * unit is drawn smaller in a unit colour. Strings containing both °C and °F are styled per reading
 * by locating each unit and the digits before it. Other strings are split by a number-then-unit
 * pattern, and anything that does not match is shown all black. Both style helpers skip empty or
 * out-of-range spans.
 */
package com.lorririx.skyrccharge.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.lorririx.module_base.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {

    /**
     * 格式化带单位的字符串，使单位样式不同
     *
     * @param context   用于获取颜色资源
     * @param fullValue 完整字符串，如 "17.6mV" 或 "1.89A" 或 "136mAh"
     * @return 带样式的SpannableString
     */
    public static SpannableString formatValueWithStyledUnit(Context context, String fullValue) {
        // Null or empty input yields the placeholder text rather than an empty span.
        if (fullValue == null || fullValue.isEmpty()) {
            return new SpannableString("---");
        }

        // 特殊处理温度格式："46°C 114°F"
        if (fullValue.contains("°C") && fullValue.contains("°F")) {
            return formatTemperature(context, fullValue);
        }

        // 通用正则匹配
        Pattern pattern = Pattern.compile("^([\\d.]+)([a-zA-Z°%]+)$");
        Matcher matcher = pattern.matcher(fullValue.trim());

        if (matcher.matches()) {
            String numberPart = matcher.group(1);
            String unitPart = matcher.group(2);
            // The span is built from the trimmed text so the group lengths line up with it;
            // surrounding spaces are dropped from the result.
            String originalString = fullValue.trim();

            SpannableString spannableString = new SpannableString(originalString);

            // 数字：较大 + 黑色
            applyNumberStyle(spannableString, 0, numberPart.length(), context);
            // 单位：较小 + 单位颜色
            applyUnitStyle(spannableString, numberPart.length(), originalString.length(), context);

            return spannableString;
        } else {
            // fallback：整体黑色
            SpannableString span = new SpannableString(fullValue);
            int black = ContextCompat.getColor(context, R.color.x_text_color_black);
            span.setSpan(new ForegroundColorSpan(black), 0, fullValue.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

    private static SpannableString formatTemperature(Context context, String tempStr) {
        SpannableString span = new SpannableString(tempStr);

        // 查找 °C 和 °F 的位置
        int cIndex = tempStr.indexOf("°C");
        int fIndex = tempStr.indexOf("°F");

        //  Celsius 部分
        if (cIndex > 0) {
            int numStart = findNumberStartFromEnd(tempStr, cIndex);
            applyNumberStyle(span, numStart, cIndex, context);
            applyUnitStyle(span, cIndex, cIndex + 2, context);
        }

        //  Fahrenheit 部分
        if (fIndex > 0) {
            // The Fahrenheit number starts after the last space before °F: for "46°C 114°F" that
            // space is at 4, so the number spans 5 to 8 and °F spans 8 to 10; with no space, the
            // digit scan is used instead.
            int numStart = tempStr.lastIndexOf(' ', fIndex); // 找空格
            if (numStart >= 0) {
                numStart++; // 跳过空格
            } else {
                numStart = findNumberStartFromEnd(tempStr, fIndex);
            }
            applyNumberStyle(span, numStart, fIndex, context);
            applyUnitStyle(span, fIndex, fIndex + 2, context);
        }

        return span;
    }

    // 应用数字样式：大号 + 黑色
    private static void applyNumberStyle(SpannableString span, int start, int end, Context context) {
        // Ignores empty, reversed or past-the-end ranges, which covers a unit with no digits
        // before it, since the digit scan then returns the unit's own index.
        if (start >= end || end > span.length()) return;

        int bigSize = 18; // sp
        // The true flag makes the size density-independent rather than raw pixels.
        span.setSpan(new AbsoluteSizeSpan(bigSize, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        int black = ContextCompat.getColor(context, R.color.x_text_color_black);
        span.setSpan(new ForegroundColorSpan(black), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // 应用单位样式：小号 + 单位颜色
    private static void applyUnitStyle(SpannableString span, int start, int end, Context context) {
        if (start >= end || end > span.length()) return;

        int smallSize = 12; // sp
        span.setSpan(new AbsoluteSizeSpan(smallSize, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        int unitColor = ContextCompat.getColor(context, R.color.modify_name_ok_normal_bg);
        span.setSpan(new ForegroundColorSpan(unitColor), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // 从字符串末尾向前查找数字的起始位置（用于温度）
    private static int findNumberStartFromEnd(String s, int endPos) {
        // Walks left from just before endPos over digits and dots and returns the first index of
        // that run; with no such characters it returns endPos itself.
        int i = endPos - 1;
        while (i >= 0 && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
            i--;
        }
        return i + 1;
    }
}
