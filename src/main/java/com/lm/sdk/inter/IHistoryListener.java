/*
 * Receives each history record with a progress value, then success or an error code.
 */
package com.lm.sdk.inter;

import com.lm.sdk.model.HistoryDataBean;

public interface IHistoryListener {
    void progress(double currProgress, HistoryDataBean data);
    void error(int errorCode);
    void success();
}
