package com.lm.library.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the library's broadcast receivers.
 */
public class ConditionsUtils {
    private static Application context;

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }
}
