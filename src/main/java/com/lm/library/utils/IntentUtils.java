/*
 * Shortcuts for starting an activity by class, with or without extras, and for finishing the
 * caller.
 */
package com.lm.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(new Intent(activity, cls).putExtras(bundle));
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        // The target starts before the caller finishes, so the caller leaves the back stack and
        // Back from the target does not return to it.
        startActivity(activity, cls);
        activity.finish();
    }

    public static void finish(Activity activity) {
        activity.finish();
    }
}
