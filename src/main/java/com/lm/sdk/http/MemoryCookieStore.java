/*
 * Keeps OkHttp cookies in memory in a HashMap from host name to a mutable list, so they last only
 * as long as this object. add replaces stored cookies that share a name, get creates an empty
 * entry on a miss, and getCookies flattens every host's list.
 */
package com.lm.sdk.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {

    /**
     * Keyed by HttpUrl.host() alone, so different ports, paths and schemes on one host share a
     * single list.
     */
    private final HashMap<String, List<Cookie>> allCookies;

    public MemoryCookieStore() {
        allCookies = new HashMap<>();
    }

    /**
     * For a known host, each new cookie first drops stored cookies of the same name, then all new
     * ones are appended: stored [a, b] plus new [a'] gives [b, a']. For a new host the passed list
     * itself is stored, not copied.
     */
    @Override public void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list=    allCookies.get(url.host());
        if(list!=null){
            Iterator<Cookie> iterator = cookies.iterator();
            while(iterator.hasNext()){
                String name = iterator.next().name();
                // drop stored cookies that the new ones replace by name
                Iterator<Cookie> iterator1 = list.iterator();
                while(name != null&&iterator1.hasNext()){
                    String name1 = iterator1.next().name();
                    if (name1 != null) {
                        if (name.equals(name1)) {
                            iterator1.remove();
                        }
                    }
                }
            }
            list.addAll(cookies);
        }else{
            allCookies.put(url.host(),cookies);
        }
    }

    /**
     * Returns the live stored list; on a miss it stores a new empty list and returns that, so
     * additions by the caller stay in the map.
     */
    @Override public List<Cookie> get(HttpUrl uri) {

        List<Cookie> cookies =    allCookies.get(uri.host());
        if(cookies==null){
            cookies=new ArrayList<>();
            allCookies.put(uri.host(),cookies);
        }
        return cookies;
    }

    @Override public boolean removeAll() {

        allCookies.clear();
        return true;
    }

    @Override public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();


        Iterator<String> iterator = allCookies.keySet().iterator();
        while(iterator.hasNext()){
            cookies.addAll(allCookies.get(iterator.next()));
        }
        return cookies;
    }

    /**
     * Matches with Cookie.equals and returns false when the cookie is null or the host has no
     * entry.
     */
    @Override public boolean remove(HttpUrl uri, Cookie cookie) {
        List<Cookie> cookies = allCookies.get(uri.host());
        if(cookie!=null&&cookies!=null){
            return cookies.remove(cookie);
        }
        return false;
    }
}
