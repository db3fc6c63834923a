// Stand-in for XXPermissions: asks for runtime permissions through the platform request and reports the result.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private static int requestCount;

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        // The cast means a context that is not a ComponentActivity throws ClassCastException here,
        // whereas the library looks through context wrappers to find the activity.
        return new XXPermissions((ComponentActivity) context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            // Bluetooth runtime permissions exist from Android 12; the old storage ones are not granted from 13.
            boolean bluetooth = name.startsWith("android.permission.BLUETOOTH_");
            boolean storage = name.endsWith("_EXTERNAL_STORAGE");
            if ((bluetooth && Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                    || (storage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    || permissions.contains(name)) {
                continue;
            }
            permissions.add(name);
        }
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + (++requestCount),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get(0).unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        boolean never = false;
                        for (String name : permissions) {
                            if (!missing.contains(name) || Boolean.TRUE.equals(result.get(name))) {
                                granted.add(name);
                            } else {
                                denied.add(name);
                                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                            }
                        }
                        if (!granted.isEmpty()) {
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied, never);
                        }
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
