package com.lm.library.utils;

import android.content.Context;

public class ToolsUtils {

    /**
     * The app's version name, e.g. "1.0.0".
     */
    public static String getVersion(Context context) {
        return AppUtils.getAppInfo(context).getVersionName();
    }
}
