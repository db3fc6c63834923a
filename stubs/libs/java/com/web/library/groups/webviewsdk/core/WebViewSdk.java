// Stand-in for the weimob webviewsdk's WebViewSdk: holds the mall domain and app ticket for WMWebView.
package com.web.library.groups.webviewsdk.core;

import android.webkit.CookieManager;

public class WebViewSdk {

    private static WebViewSdk instance;

    private String domain;
    private String appTicket;
    private OnAuthExpiredListener onAuthExpiredListener;

    public static synchronized WebViewSdk getInstance() {
        if (instance == null) {
            instance = new WebViewSdk();
        }
        return instance;
    }

    public void init(String domain) {
        this.domain = domain;
    }

    /** Keeps the ticket and hands it to the mall domain as a cookie. */
    public void setAppTicket(String appTicket) {
        this.appTicket = appTicket;
        if (domain != null && appTicket != null) {
            CookieManager.getInstance().setCookie(domain, "appTicket=" + appTicket);
        }
    }

    public void setOnAuthExpiredListener(OnAuthExpiredListener listener) {
        this.onAuthExpiredListener = listener;
    }

    public void clear() {
        appTicket = null;
        onAuthExpiredListener = null;
    }

    public void clearCookie() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** Called by WMWebView when a mall page answers 401. */
    void authExpired() {
        appTicket = null;
        if (onAuthExpiredListener != null) {
            onAuthExpiredListener.onAuthExpired();
        }
    }

    public interface OnAuthExpiredListener {
        void onAuthExpired();
    }
}
