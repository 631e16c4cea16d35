/*
 * Turns a charging-history field key into a display label and a formatted value, with both methods
 * switching on the same key strings. Unknown keys fall back to a title-cased label and a "---"
 * value. Raw bean numbers are scaled: currents in tenths of an amp, capacity in hundreds of mAh,
 * cut-off voltages in millivolts, and temperature in Celsius shown alongside Fahrenheit. Capacity
 * and work time are stored as list text, and only the first element of each is used.
 */
package com.lorririx.skyrccharge.utils;

import android.content.Context;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.ChargingHistoryBean;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 字段名转标签 + 数值格式化
 */
public class FieldFormatter {

    /**
     * DecimalFormat takes its decimal separator from the default locale, so some locales show a
     * comma, for example "2,5".
     */
    private static final DecimalFormat DECIMAL_FORMAT_1 = new DecimalFormat("0.0");
    private static final DecimalFormat DECIMAL_FORMAT_2 = new DecimalFormat("0.00");

    public static String getLabel(Context context, String key) {
        if (key == null) return "---";

        switch (key) {
            case "charge_current1":
                return context.getString(R.string.charge_current1);
            case "discharge_current1":
                return context.getString(R.string.discharge_current1);
            case "cycle_model":
                return context.getString(R.string.cycle_model);
            case "cycle":
                return context.getString(R.string.cycle);
            case "capacity":
                return context.getString(R.string.capacity);
            case "time":
                return context.getString(R.string.time);
            // Both cut-off keys share one "voltage" label, and only their values differ.
            case "charge_cut_off_voltage":
                return context.getString(R.string.voltage);
            case "discharge_cut_off_voltage":
                return context.getString(R.string.voltage);
            case "max_power1":
                return context.getString(R.string.max_power1);
            case "max_temp":
                return context.getString(R.string.max_temp);
            default:
                return capitalizeUnderscore(key);
        }
    }

    public static String getValue(Context context, ChargingHistoryBean bean, String key) {
        if (bean == null || key == null) return "---";

        switch (key) {
            case "charge_current1":
                // For example, a raw 25 becomes 2.5 and displays as "2.5A".
                return DECIMAL_FORMAT_1.format(bean.getChargeCurrent() / 10.0) + "A";

            case "discharge_current1":
                // Math.abs strips a negative sign, so a raw -30 displays as "3.0A".
                return DECIMAL_FORMAT_1.format(Math.abs(bean.getDiscCurrent() / 10.0)) + "A";

            case "cycle_model":
                // Models 0 and 1 use localized strings, 2 and 3 use fixed text, and any other
                // number falls back to "C->D".
                switch (bean.getCycleModel()) {
                    case 0: return context.getString(R.string.chg_dchg);
                    case 1: return context.getString(R.string.dchg_chg);
                    case 2: return "C->D->C";
                    case 3: return "D->C->D";
                    default: return "C->D";
                }

            case "cycle":
                return String.valueOf(bean.getCycle());

            case "capacity":
                // For example, "[12, 8]" gives first value 12, which displays as "1200mAh".
                return getFirstIntFromList(bean.getCapacity()) * 100 + "mAh";

            case "time":
                // For example, a work-time list of "[83]" gives 83 seconds, which displays as
                // "00:01:23".
                int timeSeconds = getFirstIntFromList(bean.getWorkTime());
                return formatDuration(timeSeconds); // 例如 00:01:23

            case "charge_cut_off_voltage":
                // Battery types 4 and 5 in operation modes 0, 1, 3 and 4 show the voltage offset
                // instead; in every other case a raw 4200 displays as "4.20V".
                if (bean.getBatterType() == 4 || bean.getBatterType() == 5) {
                    // 这些电池类型在这些工作模式下显示电压偏移量
                    if (bean.getOperationMode() == 0 || bean.getOperationMode() == 1 ||
                            bean.getOperationMode() == 3 || bean.getOperationMode() == 4) {
                        return "-" + bean.getOffsetVol() + " Δmv";
                    }
                }
                return DECIMAL_FORMAT_2.format(bean.getChargeVoltageCutoff() / 1000.0) + "V";

            case "discharge_cut_off_voltage":
                if (bean.getBatterType() == 4 || bean.getBatterType() == 5) {
                    // 这些电池类型在这些工作模式下显示电压偏移量
                    if (bean.getOperationMode() == 0 || bean.getOperationMode() == 1 ||
                            bean.getOperationMode() == 3 || bean.getOperationMode() == 4) {
                        return "-" + bean.getOffsetVol() + " Δmv";
                    }
                }
                return DECIMAL_FORMAT_2.format(bean.getDiscVoltageCutoff() / 1000.0) + "V";

            case "max_power1":
                return bean.getMaxPower() + "W";

            case "max_temp":
                int maxTemp = bean.getMaxTemp(); // in Celsius
                // A zero reading is treated as no reading rather than 0°C.
                if (maxTemp == 0) return "--°C --°F";

                // For example, 37 becomes 98.6, rounded to 99, giving "37°C 99°F".
                int maxTempF = (int)Math.round((maxTemp * 9.0 / 5.0) + 32);
                return String.format(Locale.getDefault(), "%d°C %d°F", maxTemp, maxTempF);
        }

        // Reached for any key not listed in the switch above, because that switch has no default
        // branch.
        return "---";
    }

    /**
     * Accepts "[a, b]" or plain "a,b" text and returns 0 for null, blank or "[]" input, and also
     * when the first item is not an integer, since the parse exception is caught.
     */
    private static int getFirstIntFromList(String listStr) {
        if (listStr == null || listStr.trim().isEmpty()) {
            return 0;
        }
        try {
            String content = listStr.trim();
            if (content.startsWith("[") && content.endsWith("]")) {
                content = content.substring(1, content.length() - 1).trim();
            }
            if (content.isEmpty()) {
                return 0;
            }
            String[] parts = content.split(",");
            if (parts.length == 0) {
                return 0;
            }
            return Integer.parseInt(parts[0].trim());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Hours are not wrapped at 24, so 90000 seconds gives "25:00:00".
     */
    private static String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Each underscore becomes a space and the next letter is upper-cased while the rest are
     * lower-cased, so "max_power1" becomes "Max Power1".
     */
    private static String capitalizeUnderscore(String s) {
        if (s == null || s.isEmpty()) return s;
        StringBuilder sb = new StringBuilder();
        boolean capitalizeNext = true;
        for (char ch : s.toCharArray()) {
            if (ch == '_') {
                sb.append(' ');
                capitalizeNext = true;
            } else {
                sb.append(capitalizeNext ? Character.toUpperCase(ch) : Character.toLowerCase(ch));
                capitalizeNext = false;
            }
        }
        return sb.toString();
    }
}
