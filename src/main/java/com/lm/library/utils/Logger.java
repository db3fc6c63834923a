package com.lm.library.utils;

import android.util.Log;

import com.lm.library.constant.Constant;

/**
 * Log output, only while debug is on (LmLibrary.setDebug).
 */
public class Logger {

    public static void show(String tag, String msg) {
        show(tag, msg, Log.INFO);
    }

    /**
     * level is an android.util.Log priority, e.g. Log.ERROR.
     */
    public static void show(String tag, String msg, int level) {
        if (Constant.isShowLog) {
            Log.println(level, tag, String.valueOf(msg));
        }
    }
}
