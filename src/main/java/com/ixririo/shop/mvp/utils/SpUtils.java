package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper. Values live in the app's "UserInfo" file, the one the screens read
 * the signed-in member from and clear on sign-out, so a stored token goes with them.
 */
public class SpUtils {
    public static final String FILE_NAME = "UserInfo";

    /**
     * Stores value under key, typed by its class (String, Integer, Boolean, Float, Long); any other
     * value, null included, is stored as its string form.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /**
     * Reads key with the type of defaultValue, which is returned when the key is absent. A null
     * or other-typed default reads a string.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /**
     * Removes every value of the named preferences file.
     */
    public static void clearAll(Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
