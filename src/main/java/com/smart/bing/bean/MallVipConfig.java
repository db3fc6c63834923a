package com.smart.bing.bean;

/**
 * Mall settings; vipUrl is the page where VIP is bought.
 */
public class MallVipConfig {
    private String vipUrl;

    public String getVipUrl() {
        return vipUrl;
    }
}
