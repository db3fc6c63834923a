package com.lm.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtil {

    /**
     * Path of name in the app's log folder (external files dir, "LM"); the folder is created.
     * An empty name gives the folder itself.
     */
    public static String getSDPath(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), "LM");
        dir.mkdirs();
        return name == null || name.isEmpty() ? dir.getPath() : new File(dir, name).getPath();
    }

    /**
     * Writes every file of folder (subfolders included, zipFile itself left out) into zipFile.
     */
    public static void zipFolder(File folder, File zipFile) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            zip(folder, "", zipFile, out);
        }
    }

    private static void zip(File dir, String prefix, File zipFile, ZipOutputStream out) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        byte[] buf = new byte[8192];
        for (File f : files) {
            if (f.isDirectory()) {
                zip(f, prefix + f.getName() + "/", zipFile, out);
            } else if (!f.equals(zipFile)) {
                out.putNextEntry(new ZipEntry(prefix + f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                out.closeEntry();
            }
        }
    }
}
