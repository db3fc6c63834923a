package com.lm.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON conversions with Gson.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses a JSON array into a list of clazz; null for null input.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
