package com.smart.bing.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service that writes a firmware zip to the ring; tapping its notification opens the
 * main screen.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return MainActivity.class;
    }

    /** Also tells the update screens (MsgReceiver on "com.smart.bing.RECEIVER"): a percentage or a state -1..-7. */
    @Override
    protected void updateProgressNotification(NotificationCompat.Builder builder, int progress) {
        super.updateProgressNotification(builder, progress);
        sendBroadcast(new Intent("com.smart.bing.RECEIVER").putExtra("progress", progress));
    }
}
