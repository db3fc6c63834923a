package com.smart.bing.utils;

import android.content.Context;

import java.io.File;

/**
 * File locations of the app, the same folder the SDK downloads firmware to.
 */
public class FileUtil {

    /**
     * Path of fileName in the app's external files folder (internal files folder when there is
     * no external storage); the folder is created.
     */
    public static String getSDPath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
