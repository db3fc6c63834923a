package com.lm.sdk.inter;

/**
 * Result of OtaApi.checkVersion: the new firmware version once downloaded, "" when there is none.
 */
public interface VersionCallback {
    void success(String version);

    void error();
}
