package com.lm.sdk.inter;

/**
 * Result of uploading history records to the server.
 */
public interface IWebHistoryResult {
    void updateHistoryFinish();

    void serviceError(String s);
}
