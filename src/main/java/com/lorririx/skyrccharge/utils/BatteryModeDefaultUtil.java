/*
 * Reads a named mode's default charge or discharge current and voltage from a BatteryModule,
 * converting stored thousandths to amps or volts, with -1 meaning missing or not positive. It then
 * finds the matching entry in a wheel picker's option list. A value from getCurrentAmps or
 * getVoltageVol is usually passed to selectWheelIndexByAmps or selectWheelIndexByVol. These try
 * exact label formats first and then fall back to the nearest numeric option. A match writes the
 * index into indexHolder[0] and returns true; on false the holder is left untouched.
 */
package com.lorririx.skyrccharge.utils;

import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 按模式名读取电池模块中的默认电流/电压值，并在滚轮选项中定位。
 */
public final class BatteryModeDefaultUtil {

    private BatteryModeDefaultUtil() {
    }

    /**
     * Linear search that returns the first item whose name equals modeName, skipping null items.
     * It returns null on any null input or when nothing matches.
     */
    public static BatteryItemModule getModeModule(BatteryModule module, String modeName) {
        if (module == null || module.getModel() == null || modeName == null) {
            return null;
        }
        for (BatteryItemModule item : module.getModel()) {
            if (item != null && modeName.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /** @return 安培电流；无效返回 -1 */
    public static float getChargeCurrentAmps(BatteryModule module, String modeName) {
        BatteryItemModule item = getModeModule(module, modeName);
        if (item == null || item.getChargeCurrent() <= 0) {
            return -1f;
        }
        // Converts thousandths to amps, so 2500 becomes 2.5.
        return item.getChargeCurrent() / 1000f;
    }

    /** @return 安培电流；无效返回 -1 */
    public static float getDischargeCurrentAmps(BatteryModule module, String modeName) {
        BatteryItemModule item = getModeModule(module, modeName);
        if (item == null || item.getDischargeCurrent() <= 0) {
            return -1f;
        }
        return item.getDischargeCurrent() / 1000f;
    }

    /** @return 安培电流；无效返回 -1 */
    public static float getCurrentAmps(
            BatteryModule module,
            String modeName,
            boolean discharge) {
        return discharge
                ? getDischargeCurrentAmps(module, modeName)
                : getChargeCurrentAmps(module, modeName);
    }

    /** @return 伏特；取首个 id 为 2 的电压选项（voltage_discharge 或 voltage_charge）对应值，无效返回 -1 */
    public static float getVoltageVol(BatteryModule module, String modeName) {
        BatteryItemModule item = getModeModule(module, modeName);
        if (item == null || item.getOptions() == null) {
            return -1f;
        }
        // Options are checked in list order, and only id-2 options named voltage_discharge or
        // voltage_charge end the search. The first such option decides the result, so a zero value
        // there returns -1 without looking further.
        for (BatteryOptionsModule option : item.getOptions()) {
            if (option.getId() != 2) {
                continue;
            }
            if ("voltage_discharge".equals(option.getName())) {
                return item.getVoltageDischarge() > 0 ? item.getVoltageDischarge() / 1000f : -1f;
            }
            if ("voltage_charge".equals(option.getName())) {
                return item.getVoltageCharge() > 0 ? item.getVoltageCharge() / 1000f : -1f;
            }
        }
        return -1f;
    }

    /**
     * 从已缓存的 module 读放电截止电压；-1 表示无效
     */
    public static float getDischargeVoltageVol(BatteryItemModule module) {
        if (module == null || module.getVoltageDischarge() <= 0) {
            return -1f;
        }
        return module.getVoltageDischarge() / 1000f;
    }

    /**
     * 从已缓存的 module 读放电电流；-1 表示无效。
     */
    public static float getDischargeCurrentAmps(BatteryItemModule module) {
        if (module == null || module.getDischargeCurrent() <= 0) {
            return -1f;
        }
        return module.getDischargeCurrent() / 1000f;
    }

    /**
     * 按显示文案在选项列表中选中。
     */
    public static boolean selectWheelIndex(
            ArrayList<?> list,
            String label,
            int[] indexHolder) {
        // Elements are compared through String.valueOf, so any type is matched by its text. The
        // first equal entry wins, and indexHolder must have at least one slot.
        if (list == null || label == null) {
            return false;
        }
        int n = list.size();
        for (int i = 0; i < n; i++) {
            if (label.equals(String.valueOf(list.get(i)))) {
                indexHolder[0] = i;
                return true;
            }
        }
        return false;
    }

    /**
     * 电流：用 A 数值匹配滚轮文案，匹配不到时取数值最近项。
     */
    public static boolean selectWheelIndexByAmps(
            ArrayList<?> list,
            float amps,
            int[] indexHolder) {
        // A negative value, including the -1 sentinel, is rejected, so a missing default never
        // selects a row.
        if (amps < 0 || list == null || list.isEmpty()) {
            return false;
        }
        // Labels are tried with one decimal and then with two. For 2.5 that is "2.5A", then
        // "2.50A", and after that the nearest numeric option.
        if (selectWheelIndex(list, String.format(Locale.US, "%.1fA", amps), indexHolder)) {
            return true;
        }
        if (selectWheelIndex(list, String.format(Locale.UK, "%.1fA", amps), indexHolder)) {
            return true;
        }
        if (selectWheelIndex(list, String.format(Locale.US, "%.2fA", amps), indexHolder)) {
            return true;
        }
        return selectNearestNumericIndex(list, amps, indexHolder);
    }

    /**
     * 电压：用 V 数值匹配（如 3.2V / 3.20V），再最近邻兜底。
     */
    public static boolean selectWheelIndexByVol(
            ArrayList<?> list,
            float vol,
            int[] indexHolder) {
        if (vol < 0 || list == null || list.isEmpty()) {
            return false;
        }
        // Voltage tries two decimals first. For 3.2 that is "3.20V" and then "3.2V".
        if (selectWheelIndex(list, String.format(Locale.US, "%.2fV", vol), indexHolder)) {
            return true;
        }
        if (selectWheelIndex(list, String.format(Locale.US, "%.1fV", vol), indexHolder)) {
            return true;
        }
        if (selectWheelIndex(list, String.format(Locale.UK, "%.2fV", vol), indexHolder)) {
            return true;
        }
        if (selectWheelIndex(list, String.format(Locale.UK, "%.1fV", vol), indexHolder)) {
            return true;
        }
        return selectNearestNumericIndex(list, vol, indexHolder);
    }

    /** 从带单位的选项文案解析数字部分，如 "2.50A" -> 2.5f；失败 -1 */
    public static float parseOptionNumeric(String option) {
        if (option == null) {
            return -1f;
        }
        // One trailing A or V is stripped and commas are read as dots, so "2,50A" gives 2.5. A
        // genuinely negative number cannot be told apart from a parse failure.
        String s = option.trim();
        if (s.isEmpty()) {
            return -1f;
        }
        if (s.endsWith("A") || s.endsWith("V")) {
            s = s.substring(0, s.length() - 1).trim();
        }
        try {
            return Float.parseFloat(s.replace(',', '.'));
        } catch (NumberFormatException e) {
            return -1f;
        }
    }

    /**
     * Options that cannot be parsed are skipped. The strict less-than keeps the earliest index on
     * ties. For example, with 1.0A, 2.0A and 3.0A and a target of 2.4, the differences are 1.4,
     * 0.4 and 0.6, so index 1 is chosen.
     */
    private static boolean selectNearestNumericIndex(
            ArrayList<?> list,
            float targetNumeric,
            int[] indexHolder) {
        int n = list.size();
        int bestIdx = -1;
        float bestDiff = Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            float v = parseOptionNumeric(String.valueOf(list.get(i)));
            if (v < 0) {
                continue;
            }
            float diff = Math.abs(v - targetNumeric);
            if (diff < bestDiff) {
                bestDiff = diff;
                bestIdx = i;
            }
        }
        if (bestIdx >= 0) {
            indexHolder[0] = bestIdx;
            return true;
        }
        return false;
    }
}
