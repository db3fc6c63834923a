package com.lm.sdk.inter;

/**
 * Receives the ring's blood pressure measurement (command 0x3E): result, waveform, progress, errors.
 */
public interface IBloodPressureAPPListener {

    void resultData(int systolicPressure, int diastolicPressure, int heartRate);

    void waveformData(int index, int count, String data);

    /**
     * 0-100; 100 is followed by success()
     */
    void progress(int progress);

    void success();

    void error(int code);

    /**
     * measurement stopped by hand
     */
    void stop();
}
