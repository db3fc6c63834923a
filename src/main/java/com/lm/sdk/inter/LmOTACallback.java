package com.lm.sdk.inter;

/**
 * Progress of a firmware update started by OtaApi.startUpdate.
 */
public interface LmOTACallback {
    void onDeviceStateChange(int state);

    void onProgress(int code, int progress);

    void onComplete();
}
