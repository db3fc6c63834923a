/*
 * Declares a cookie store keyed by OkHttp HttpUrl, with add and get per URL, removal of one or all
 * cookies, and a listing of every cookie.
 */
package com.lm.sdk.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void add(HttpUrl uri, List<Cookie> cookie);

    List<Cookie> get(HttpUrl uri);

    boolean removeAll();

    List<Cookie> getCookies();

    boolean remove(HttpUrl uri, Cookie cookie);
}
