package com.lm.sdk.utils;

import android.util.Log;

import com.lm.sdk.LmAPI;

/**
 * Debug log of the SDK, printed only after LmAPI.setDebug(true).
 */
public class Logger {

    public static void show(String tag, String msg) {
        if (LmAPI.isShowLog) {
            Log.e(tag, msg);
        }
    }
}
