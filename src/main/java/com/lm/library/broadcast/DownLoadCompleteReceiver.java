/*
 * Reacts to DownloadManager broadcasts. When a download completes, it maps the download to a file
 * path through the content resolver, wraps that file in a FileProvider URI and asks the current
 * activity to open it as an Android package, then shows a toast. A click on the download
 * notification only shows a toast.
 */
package com.lm.library.broadcast;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lm.library.utils.ActManager;
import com.lm.library.utils.ConditionsUtils;
import com.lm.library.utils.ToastUtils;

import java.io.File;

public class DownLoadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // -1 is the fallback when the broadcast carries no download id, and installApk passes
            // it on unchanged.
            installApk(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            ToastUtils.show("下载任务已经完成！");
        } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            ToastUtils.show("正在下载...");
        }
    }

    //下载成功后安装
    private void installApk(Context context, long reference) {
        DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = downManager.getUriForDownloadedFile(reference);
        //然后进行安装或者打开
        Intent install = new Intent(Intent.ACTION_VIEW);
        try {
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getRealPathFromURI turns the DownloadManager content URI back into a file path so
            // FileProvider can build a URI under the authority given here; the read flag lets the
            // opening app read that URI.
            install.setDataAndType(FileProvider.getUriForFile(ConditionsUtils.getContext(), "com.smart.bing.fileprovider", new File(getRealPathFromURI(context, uri))), "application/vnd.android.package-archive");

            ActManager.getAppManager().currentActivity().startActivity(install);
        } catch (Exception e) {
            // Any failure, such as a null path or no current activity, is only printed, and the
            // toast in onReceive still appears.
            e.printStackTrace();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row for the URI, and returns null when the
     * cursor has no rows.
     */
    public String getRealPathFromURI(Context context, Uri uri) {
        String res = null;
        String[] proj =    {MediaStore.Images.Media.DATA};
        Cursor cursor =    context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index =    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }
}
