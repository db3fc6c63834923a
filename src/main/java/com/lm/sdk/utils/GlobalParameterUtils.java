package com.lm.sdk.utils;

/**
 * Process-wide parameters; the token keys the HMAC of BaseTxOrder frames.
 */
public class GlobalParameterUtils {
    private static final GlobalParameterUtils instance = new GlobalParameterUtils();
    private String token;

    public static GlobalParameterUtils getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
