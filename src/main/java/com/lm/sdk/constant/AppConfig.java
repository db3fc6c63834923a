package com.lm.sdk.constant;

/**
 * Root URL constant; holds scheme, host and port with no trailing slash.
 */
public class AppConfig {
    public static final String baseUrl = "http://203.0.113.10:22222";
}
