// Stand-in for the vendor SDK's preference helper: the app's default SharedPreferences.
package com.bafenyi.zh.bafenyilib.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

public class PreferenceUtil {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(BFYConfig.getApp());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
