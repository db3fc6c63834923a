/*
 * Callbacks for version, battery, step count, sport, collection, reset, key-test, history-clear,
 * save, time-sync and rename events, plus timeouts and three BLE connection stages, each stage
 * reporting an int status.
 */
package com.lm.sdk.inter;

public interface IResponseListener {
    void VERSION(byte FIRMWARE_VERSION, String HARDWAREVERSION);

    void timeOut();

    void onSport(int type, byte[] bytes);

    void battery(byte data, byte status);

    void collection(byte[] bytes);

    void reset(byte[] bytes);

    void stepCount(byte[] bytes);

    void onKeyTest(byte[] bytes);

    void CLEAR_HISTORY();

    void saveData(String bytes);

    void syncTime(byte data);

    void reName(byte data);

    void lmBleConnecting(int status);

    void lmBleConnectionFailed(int status);

    void lmBleConnectionSucceeded(int status);

}
