package com.lm.sdk.model;

/**
 * Firmware offered by app/checkDeviceVersion: file name, download URL and version text.
 */
public class VersionBean {
    private String fileName;
    private String download;
    private String version;

    public String getFileName() {
        return fileName;
    }

    public String getDownload() {
        return download;
    }

    public String getVersion() {
        return version;
    }
}
