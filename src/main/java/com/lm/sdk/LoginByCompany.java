/*
 * A plain bean of two strings that a JSON converter reads through its getters; a field never set
 * stays null.
 */
package com.lm.sdk;

/**
 * Body of createTokenForThirdPartCompany: {"apiKey":..,"username":..}.
 */
public class LoginByCompany {
    private String apiKey;
    private String username;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
