package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * One entry of the ad server's list reply, kept as sent.
 */
public class AdItem2 {
    public JSONObject data;

    public static AdItem2 fromJson(JSONObject json) {
        AdItem2 item = new AdItem2();
        item.data = json;
        return item;
    }
}
