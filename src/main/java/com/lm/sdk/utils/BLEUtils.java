package com.lm.sdk.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.lm.sdk.BLEService;

/**
 * Scanning and connecting the ring. The link itself is kept by BLEService, which broadcasts the
 * connect states.
 */
public class BLEUtils {
    /** Address of the connected ring, set when the link is ready. */
    public static String mac;

    /** True from the ready state (7) until the link is lost: commands may be sent. */
    private static boolean getToken;

    public static boolean isGetToken() {
        return getToken;
    }

    public static void setGetToken(boolean getToken) {
        BLEUtils.getToken = getToken;
    }

    public static void setUpgrade(boolean upgrade) {
        BLEService.setUpgrade(upgrade);
    }

    /** Legacy LE scan; the callback gets each advertisement with its raw scan record. */
    public static void startLeScan(Context context, BluetoothAdapter.LeScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.startLeScan(callback);
        }
    }

    public static void stopLeScan(Context context, BluetoothAdapter.LeScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && callback != null) {
            adapter.stopLeScan(callback);
        }
    }

    public static void connectLockByBLE(Context context, BluetoothDevice device) {
        BLEService.connect(context, device);
    }

    /** Disconnects the ring; the context may be null. */
    public static void disconnectBLE(Context context) {
        BLEService.disconnect();
    }
}
