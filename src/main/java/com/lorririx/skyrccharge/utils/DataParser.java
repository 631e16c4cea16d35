/*
 * Every public method goes through parseToIntList, which drops null elements. The result is then
 * either divided value by value by 1000 or copied into an int array.
 */
package com.lorririx.skyrccharge.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON integer arrays a ChargingHistoryBean keeps as text (historyCurrentData in mA,
 * histoyVotageData in mV, workTime in seconds). Null, empty or unreadable text gives an empty
 * result, never null.
 */
public class DataParser {

    /**
     * "[1200,850]" (mA) gives [1.2, 0.85] (A).
     */
    public static List<Double> parseCurrentToAmpere(String json) {
        // An Integer divided by a double gives a double: 1200 / 1000.0 = 1.2, and 5 / 1000.0 =
        // 0.005.
        return scale(parseToIntList(json), 1000.0);
    }

    /**
     * "[4200,4150]" (mV) gives [4.2, 4.15] (V).
     */
    public static List<Double> parseVoltageToVolt(String json) {
        return scale(parseToIntList(json), 1000.0);
    }

    /**
     * "[3600,120]" gives {3600, 120}.
     */
    public static int[] parseToIntArray(String json) {
        List<Integer> list = parseToIntList(json);
        // Sized from the list after nulls are dropped, so "[3600,null,120]" gives an array of two.
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    private static List<Integer> parseToIntList(String json) {
        List<Integer> result = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return result;
        }
        try {
            // For text that is not an integer array, such as "[1.5]", Gson throws before anything
            // is added, so result stays empty.
            List<Integer> list = new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
            if (list != null) {
                for (Integer value : list) {
                    // Skipping null elements keeps the unboxing in parseToIntArray and scale from
                    // throwing.
                    if (value != null) {
                        result.add(value);
                    }
                }
            }
        } catch (JsonParseException | NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static List<Double> scale(List<Integer> values, double divisor) {
        List<Double> result = new ArrayList<>(values.size());
        for (Integer value : values) {
            result.add(value / divisor);
        }
        return result;
    }
}
