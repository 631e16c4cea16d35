/*
 * Room type converters that store list-valued entity fields as JSON text through one shared Gson
 * instance and read them back. Each list type has a writer and reader pair. Writing turns a null
 * or empty list into a null column. Reading turns a null, empty or unparseable string into a new
 * empty ArrayList. So an empty list round-trips as an empty list, a null list comes back as an
 * empty list, and readers never hand Room a null.
 */
package com.dorbero.lab.data.dao;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.room.RTDriver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Converters {
    /**
     * Created once, not per call, and used with default settings by every converter here, so the
     * JSON a writer produces is the same format its matching reader parses.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromLapSegmentList(List<RTHistoryLapSegment> lapSegments) {
        if (lapSegments == null || lapSegments.isEmpty()) {
            return null;
        }
        return GSON.toJson(lapSegments);
    }

    @TypeConverter
    public static List<RTHistoryLapSegment> toLapSegmentList(String lapSegmentsString) {
        if (lapSegmentsString == null || lapSegmentsString.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // The anonymous TypeToken subclass keeps the element type that erasure drops from a
            // plain ArrayList.class, so Gson builds RTHistoryLapSegment objects instead of generic
            // maps.
            Type type = new TypeToken<ArrayList<RTHistoryLapSegment>>() {}.getType();
            List<RTHistoryLapSegment> result = GSON.fromJson(lapSegmentsString, type);
            // Gson returns null for the JSON literal null, for example a column holding the text
            // null; this fallback keeps the rule that readers never return null.
            return result != null ? result : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @TypeConverter
    public static String fromDriverList(List<RTDriver> drivers) {
        if (drivers == null || drivers.isEmpty()) {
            return null;
        }
        return GSON.toJson(drivers);
    }

    @TypeConverter
    public static List<RTDriver> toDriverList(String driversString) {
        if (driversString == null || driversString.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<ArrayList<RTDriver>>() {}.getType();
            List<RTDriver> result = GSON.fromJson(driversString, type);
            return result != null ? result : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @TypeConverter
    public static String fromLongList(List<Long> longList) {
        if (longList == null || longList.isEmpty()) {
            return null;
        }
        return GSON.toJson(longList);
    }

    @TypeConverter
    public static List<Long> toLongList(String longListString) {
        if (longListString == null || longListString.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // With the Long token, a stored [3,5] comes back as the Long values 3 and 5; an
            // untyped read would give the Doubles 3.0 and 5.0.
            Type type = new TypeToken<ArrayList<Long>>() {}.getType();
            List<Long> result = GSON.fromJson(longListString, type);
            return result != null ? result : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @TypeConverter
    public static String fromIntegerList(List<Integer> integerList) {
        if (integerList == null || integerList.isEmpty()) {
            return null;
        }
        return GSON.toJson(integerList);
    }

    @TypeConverter
    public static List<Integer> toIntegerList(String integerListString) {
        if (integerListString == null || integerListString.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // A number that does not fit an int, such as 3000000000, makes Gson throw, and the
            // catch below turns that into an empty list.
            Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
            List<Integer> result = GSON.fromJson(integerListString, type);
            return result != null ? result : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @TypeConverter
    public static String fromStringList(List<String> stringList) {
        if (stringList == null || stringList.isEmpty()) {
            return null;
        }
        return GSON.toJson(stringList);
    }

    @TypeConverter
    public static List<String> toStringList(String stringListString) {
        if (stringListString == null || stringListString.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            List<String> result = GSON.fromJson(stringListString, type);
            return result != null ? result : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
