/*
 * Toasts are always built on the main thread: a call from another thread is posted to a
 * main-looper Handler and re-enters show there, where the first branch displays it.
 */
package com.lm.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lm.sdk.LmAPI;

/**
 * Short toasts; callable from any thread.
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(LmAPI.application, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(msg);
            }
        });
    }

    public static void show(int resId) {
        // Needs LmAPI.application already set, as both this string lookup and the toast use it.
        show(LmAPI.application.getString(resId));
    }
}
