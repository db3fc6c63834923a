package com.smart.bing.bean;

/**
 * Newest app release from app/checkAppVersion: its version name and the download path of the apk.
 */
public class AppVersionBean {
    private String version;
    private String path;

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }
}
