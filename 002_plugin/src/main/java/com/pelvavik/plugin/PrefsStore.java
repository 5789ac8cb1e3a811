/*
 * Reads and writes strings in the private preferences file "fusion_sdk". With a null context,
 * every method does nothing or returns null.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values (SharedPreferences); with no context nothing is read or written.
 */
public class PrefsStore {
    private static SharedPreferences prefs(Context context) {
        return context == null ? null : context.getSharedPreferences("fusion_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        // Returns null for a missing key as well as for a null context.
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            // apply() updates memory at once and writes to disk in the background, without
            // reporting failure.
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void put(Context context, String key, Object value) {
        // String.valueOf stores a null value as the text "null".
        putString(context, key, String.valueOf(value));
    }

    public static void remove(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
