package com.lm.library.utils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageSaverUtil {

    /**
     * Writes one time-stamped line to fileName in the app's log folder (FileUtil.getSDPath),
     * appended or replacing the file. A write failure is only printed.
     */
    public static synchronized void saveLogToStorage(Context context, String content, String fileName, boolean append) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try (OutputStreamWriter writer = new OutputStreamWriter(
                new FileOutputStream(FileUtil.getSDPath(context, fileName), append), StandardCharsets.UTF_8)) {
            writer.write(time + " " + content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
