package com.lm.sdk.utils;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes text files into the app's external files folder.
 */
public class ImageSaverUtil {

    /**
     * Writes content plus a line break to [folder/]fileName in the external files folder, appended
     * or replacing the file.
     */
    public static void saveImageToInternalStorage(Application application, String content, String folder, String fileName, boolean append) {
        File dir = folder == null || folder.isEmpty() ? application.getExternalFilesDir(null) : new File(application.getExternalFilesDir(null), folder);
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName), append)) {
            out.write((content + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
