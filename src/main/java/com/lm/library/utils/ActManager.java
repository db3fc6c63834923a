package com.lm.library.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the live activities, newest last.
 */
public class ActManager {
    private static final ActManager instance = new ActManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The newest activity, or null when none is live.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already destroyed.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) activity.finish();
        }
        activityStack.clear();
    }
}
