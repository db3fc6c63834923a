package com.lm.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lm.sdk.LmAPI;

/**
 * The app's SharedPreferences file "YtFrame" (OtaApi writes there too), opened with the
 * Application given to LmAPI.init.
 */
public class PreferencesUtils {
    private static final String NAME = "YtFrame";

    private static SharedPreferences getPreferences() {
        return LmAPI.application.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored text, "" when absent
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
