/*
 * Converts between a list of strings and its JSON array text with Gson, and the TypeToken keeps
 * the generic type so parsing yields an ArrayList<String>.
 */
package com.lorririx.skyrccharge.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converters1 {
    public static ArrayList<String> fromString(String value) {
        Type listType = new TypeToken<ArrayList<String>>(){}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
