/*
 * Typed get and put wrappers over one SharedPreferences file. Each call fetches the file through
 * LmLibrary.getContext, so LmLibrary.init must run first; otherwise the context is null and every
 * call throws NullPointerException.
 */
package com.lm.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lm.library.LmLibrary;

/**
 * The app's settings, kept in the SharedPreferences file "YtFrame" (the file the SDK writes too)
 * of the context given to LmLibrary.init.
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "YtFrame";

    /**
     * The file is fetched again on each call; Android caches the SharedPreferences instance per
     * name, so repeated calls return the same object.
     */
    private static SharedPreferences prefs() {
        return LmLibrary.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get straight after a put sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Defaults for a missing key are "" for strings, -1 for ints and false for booleans. Longs
        // have no one-argument getter and always need an explicit default.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // Reading a key with the getter of a different type throws ClassCastException.
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
