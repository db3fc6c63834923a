/*
 * Holds the backend base URL, which the backend.sdk system property can override.
 */
package com.lm.sdk.constant;

public class AppConfig {
    public static final String baseUrl = System.getProperty("backend.sdk", "http://203.0.113.10:22222");
}
