package com.lm.sdk.utils;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * true for null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
