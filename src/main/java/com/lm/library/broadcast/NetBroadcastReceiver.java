/*
 * Forwards connectivity changes to the one static listener held in BaseActivity.evevt, converting
 * the network state to a NetworkUtils code first.
 */
package com.lm.library.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lm.library.mvp.BaseActivity;
import com.lm.library.utils.NetworkUtils;

/**
 * On each connectivity change, passes the new network type to the newest BaseActivity.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and so are broadcasts that arrive while no listener is set.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseActivity.evevt != null) {
            BaseActivity.evevt.onNetChange(NetworkUtils.getNetWorkType(context));
        }
    }

    public interface NetEvevt {
        /**
         * netMobile is one of the NetworkUtils codes, from 0 (offline) to 4.
         */
        void onNetChange(int netMobile);
    }
}
