package com.lm.sdk.utils;

import android.app.Application;

import java.io.File;

/**
 * File locations of the SDK.
 */
public class FileUtil {

    /**
     * Path of fileName in the app's external files folder (internal files folder when there is
     * no external storage); the folder is created.
     */
    public static String getSDPath(Application application, String fileName) {
        File dir = application.getExternalFilesDir(null);
        if (dir == null) {
            dir = application.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
