/*
 * Measurement callbacks like IHeartListener's, except the result carries heart, spo2 and a step
 * count.
 */
package com.lm.sdk.inter;

public interface IQ2Listener {

    void resultData(int heart, int spo2, int step);

    void error(int code);

    void success();

    void waveformData(byte idx, byte length, byte[] data);

    void progress(int byInitPr);
}
