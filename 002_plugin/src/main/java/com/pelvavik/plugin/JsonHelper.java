package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * JSON building: a null value is left out.
 */
public class JsonHelper {
    public static void put(JSONObject json, String key, Object value) throws Exception {
        if (value != null) {
            json.put(key, value);
        }
    }
}
