/*
 * Wraps one shared Gson instance that turns objects into JSON text and back. The TypeToken
 * overload keeps generic element types, such as a List of beans, which a plain Class argument
 * would lose.
 */
package com.dorrivel.lib.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON through Gson: the request parameter "p" and the values kept in preferences.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }
}
