/*
 * Downloads a URL to a file on a background thread and reports the saved path or a failure through
 * DownLoadCallback. The file name is the URL's text after its last slash, and getSDPath picks the
 * folder from the storage state and platform version. Callbacks run on the download thread, so a
 * caller that updates views must switch threads itself.
 */
package com.smart.bing.load;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.FileUriExposedException;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFile {

    private static DownloadFile downloadFile;

    /**
     * Created on first call and reused after that, so every caller shares one instance.
     */
    public static DownloadFile getInstance(){
        if (downloadFile==null){
            downloadFile = new DownloadFile();
        }
        return downloadFile;
    }

    public void downloadFile(Context context,String url,DownLoadCallback callback){
        downloadFile(context, url, false, callback);
    }

    /**
     * Returns at once; each call starts its own thread to do the work.
     */
    public void downloadFile(Context context, String url,boolean status , DownLoadCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // For a URL ending in /files/app.apk the name is app.apk. A URL with no slash
                    // makes lastIndexOf return -1, so the whole URL becomes the name.
                    String substring = url.substring(url.lastIndexOf("/") + 1);
                    String sdPath = getSDPath(context,substring);
                    URL url1 = new URL(url);
                    URLConnection connection = url1.openConnection();
                    connection.connect();
                    InputStream is = connection.getInputStream();
                    if (is == null) {
                        throw new RuntimeException("stream is null");
                    }
                    File file1 = new File(sdPath);
                    // Creates the target folder first, because FileOutputStream cannot create a
                    // file whose parent folder is missing.
                    if (!file1.getParentFile().exists()) {
                        file1.getParentFile().mkdirs();
                    }
                    // Copies in 1 KB chunks until read returns -1; both streams close either way.
                    try (InputStream in = is; FileOutputStream fos = new FileOutputStream(file1.getParentFile()+"/"+substring)) {
                        byte[] buf = new byte[1024];
                        int read_length = 0;
                        while ((read_length = in.read(buf)) != -1) {
                            fos.write(buf, 0, read_length);
                        }
                    }

                    // Reached only after the copy finished and both streams closed; for a
                    // non-empty name the written path equals sdPath.
                    callback.success(sdPath);
                } catch (FileUriExposedException e) {
                    callback.error();
                } catch (Exception e) {
                    callback.error();
                }
            }
        }).start();
    }

    public static String getSDPath(Context context,String head) {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // On Android 10 (Q) and later, the app's own external files folder is used; earlier
            // versions use the shared Downloads folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sdDir = context.getExternalFilesDir(null);
            }else{
                sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            }
        } else {
            // When external storage is not mounted, the system root directory is used instead.
            sdDir = Environment.getRootDirectory();
        }
        // An empty or null name returns just the folder path.
        if (!TextUtils.isEmpty(head)){
           return sdDir.toString() + "/" +head;
        }else {
            return sdDir.toString();
        }
    }
}
