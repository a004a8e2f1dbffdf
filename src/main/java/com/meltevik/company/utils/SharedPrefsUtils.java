/*
 * Stores strings and Gson-serialized objects in private SharedPreferences files chosen by name; an
 * object goes under its class's full name, so a file holds at most one object per class.
 */
package com.meltevik.company.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * SharedPreferences工具类
 */

public class SharedPrefsUtils {

    public static void put(String fileName, Context context, Object data) {
        // Null clears every key in the file, not only this class's entry.
        if (data == null) {
            clear(fileName, context);
            return;
        }
        // Keyed by the runtime class, so an object saved as a subclass is not found by get with
        // its base class.
        putString(fileName, context, getClassKey(data.getClass()), new Gson().toJson(data));
    }

    public static <T> T get(String fileName, Context context, Class<T> cls) {
        String result = getString2(fileName, context, getClassKey(cls), null);
        T object = null;
        // A missing or empty value returns null, as does JSON that Gson cannot parse.
        if (TextUtils.isEmpty(result)) {
            return object;
        }

        try {
            object = new Gson().fromJson(result, cls);
        } catch (Exception ignore) {
        }
        return object;
    }

    public static String getClassKey(Class<?> cls) {
        return cls.getName();
    }

    public static void putString(String fileName, Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply updates the in-memory copy immediately and writes to disk in the background.
        editor.apply();
    }

    public static String getString2(String fileName, Context context, String key, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defValue);
    }

    public static void clear(String fileName, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }
}
