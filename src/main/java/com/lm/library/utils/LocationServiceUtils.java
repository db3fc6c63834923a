/*
 * Checks whether system location is switched on and opens the system screen where the user can
 * turn it on.
 */
package com.lm.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationServiceUtils {

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean isOpenLocService(Context context) {
        // If there is no LocationManager, location counts as off.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void gotoLocServiceSettings(Activity activity) {
        // No request code is used, so the caller learns of a change only by calling
        // isOpenLocService again, for example on resume.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
