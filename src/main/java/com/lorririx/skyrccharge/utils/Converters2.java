/*
 * Converts between a list of TempBean objects and JSON text with Gson; the anonymous TypeToken
 * subclass captures the element type so each array item is rebuilt as a TempBean.
 */
package com.lorririx.skyrccharge.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorririx.skyrccharge.bean.TempBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converters2 {
    public static ArrayList<TempBean> fromString(String value) {
        Type listType = new TypeToken<ArrayList<TempBean>>(){}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayList(ArrayList<TempBean> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
