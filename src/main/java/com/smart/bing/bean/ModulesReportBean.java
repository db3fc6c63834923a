package com.smart.bing.bean;

/**
 * A report of one module; type is the module key, createTime starts with "yyyy-MM-dd".
 */
public class ModulesReportBean {
    private String name;
    private String createTime;
    private String url;
    private String type;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
