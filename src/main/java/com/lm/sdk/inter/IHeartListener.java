/*
 * Receives a measurement's progress from 0 to 100, waveform chunks, four result values, then
 * success or an error code.
 */
package com.lm.sdk.inter;

public interface IHeartListener {

    /**
     * 回调测量结果
     */
    void resultData(int heart,int spo2,int height,int low);

    void error(int code);

    void success();

    void waveformData(byte idx, byte length, byte[] data);
    /**
     * byInitPr    :0-100    初始进度
     */
    void progress(int byInitPr);
}
