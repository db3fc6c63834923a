/*
 * Reports a download's outcome: the saved file path, or failure without detail.
 */
package com.smart.bing.load;

public interface DownLoadCallback {
    void success(String path);
    void error();
}
