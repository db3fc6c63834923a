/*
 * Serializes objects to JSON with one shared default Gson instance.
 */
package com.lm.library.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }
}
