package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * One entry of the ad server's list reply, kept as sent.
 */
public class AdInfoEntry {
    public JSONObject data;

    public static AdInfoEntry fromJson(JSONObject json) {
        AdInfoEntry item = new AdInfoEntry();
        item.data = json;
        return item;
    }
}
