package com.smart.bing.model;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Scheduler that delivers on the Android main thread.
 */
public class AndroidScheduler {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
