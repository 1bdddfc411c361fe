/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): reads JSON into a class.
 */
package com.ezviz.utils;

import com.google.gson.Gson;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
