/*
 * Receives a list of per-day SleepBatchBean summaries, or an error message.
 */
package com.lm.sdk.inter;

import com.lm.sdk.model.SleepBatchBean;

import java.util.List;

public interface IWebSleepsResult {
    void sleepDataSuccess(List<SleepBatchBean> sleepBatchBeans);

    void error(String msg);
}
