/*
 * Converts between JSON text and objects with one shared Gson instance, which is safe to use from
 * many threads.
 */
package com.alledex.common.three;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON through Gson; text that does not parse gives null.
 */
public class CGsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Any parse error gives null, and Gson also returns null for null input.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For generic types such as a List of a model, which a Class can't express.
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
