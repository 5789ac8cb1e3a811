/*
 * Reads and writes the default MMKV instance, which needs MMKV.initialize first, as App.onCreate
 * does. getUser and getConfig parse the stored JSON on each call and return null when nothing is
 * stored or parsing fails.
 */
package com.alledex.common.three;

import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store on MMKV; the user and the config are kept as JSON.
 */
public class CMMKVUtils {
    private static final String USER = "user";
    private static final String CONFIG = "config";

    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public static void putString(String key, String value) {
        kv().encode(key, value);
    }

    /**
     * A missing key reads as null.
     */
    public static String getString(String key) {
        return kv().decodeString(key);
    }

    public static void putInt(String key, int value) {
        kv().encode(key, value);
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt(String key) {
        return kv().decodeInt(key);
    }

    public static void putBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public static CUserModel getUser() {
        return CGsonUtils.fromJson(getString(USER), CUserModel.class);
    }

    public static void saveUser(CUserModel user) {
        putString(USER, CGsonUtils.toJson(user));
    }

    public static CConfigModel getConfig() {
        return CGsonUtils.fromJson(getString(CONFIG), CConfigModel.class);
    }

    public static void saveConfig(CConfigModel config) {
        putString(CONFIG, CGsonUtils.toJson(config));
    }

    /**
     * Wipes every key in the default instance, not just the user and config, including the
     * foreground state App stores.
     */
    public static void clearAll() {
        kv().clearAll();
    }
}
