package com.lm.library;

import android.app.Application;
import android.content.Context;

import com.lm.library.constant.Constant;
import com.lm.library.http.BaseSubscriber;
import com.lm.library.http.ServerAPIClient;

/**
 * Entry point of the base library: holds the application context and the HTTP settings.
 */
public class LmLibrary {
    private static Application context;
    private static int[] resId;

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The next ServerAPIClient.getApi() builds its service against this URL (it must end in "/").
     */
    public static void setBaseUrl(String baseUrl) {
        ServerAPIClient.SERVER_URL = baseUrl;
        ServerAPIClient.isRefresh = true;
    }

    /**
     * Turns on Logger output and OkHttp body logging (read when the client is first built).
     */
    public static void setDebug(boolean debug) {
        Constant.isShowLog = debug;
    }

    public static void setHttpErrorListener(BaseSubscriber.OnHttpErrorListener listener) {
        BaseSubscriber.onHttpErrorListener = listener;
    }

    /**
     * Theme colour ids of the host app.
     */
    public static void setResId(int[] ids) {
        resId = ids;
    }
}
