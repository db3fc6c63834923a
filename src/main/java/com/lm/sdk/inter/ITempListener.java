package com.lm.sdk.inter;

/**
 * Callbacks for one temperature measurement: the reading, an error code, and completion.
 */
public interface ITempListener {
    /**
     * 测温回调
     * resultData :温度 摄氏度
     * error :错误代码
     */
    void resultData(int temp);

    void error(int code);

    /**
     *  测量完成
     */
    void success();
}
