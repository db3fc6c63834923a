/*
 * Reads the installed package's version and opens the system installer for an APK file.
 */
package com.lm.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUtils {

    /**
     * Immutable pair of version name and version code, built only by getAppInfo.
     */
    public static class AppInfo {
        private final String versionName;
        private final int versionCode;

        AppInfo(String versionName, int versionCode) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }

    /**
     * Version of the installed package; an unknown package gives "" and 0.
     */
    public static AppInfo getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package that has no versionName also gives "".
            return new AppInfo(info.versionName == null ? "" : info.versionName, info.versionCode);
        } catch (Exception e) {
            return new AppInfo("", 0);
        }
    }

    /**
     * Opens the system installer for the APK at filePath, shared through the app's FileProvider.
     */
    public static void installApp(Context context, String filePath) {
        // The authority must match a FileProvider declared in the app manifest, and filePath must
        // lie in one of that provider's paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.smart.bing.fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer; the read grant lets
        // the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
