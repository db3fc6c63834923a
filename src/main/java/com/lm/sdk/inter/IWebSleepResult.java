/*
 * Receives one day's sleep summary as a Sleep2thBean, or an error message.
 */
package com.lm.sdk.inter;

import com.lm.sdk.model.Sleep2thBean;

public interface IWebSleepResult {
    /**
     * 获取单天睡眠数据的回调
     */
    void sleepDataSuccess(Sleep2thBean sleep2thBean);

    void error(String msg);
}
