package com.pelvavik.plugin;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSlotConfig {
    public String content;
    public int groupId;
    public int status;
    public String title;
    public int adId;

    public static SparseArray<AdSlotConfig> parseList(JSONArray jSONArray, int i) {
        SparseArray<AdSlotConfig> sparseArray = null;
        try {
            sparseArray = new SparseArray<>();
            if (jSONArray != null && jSONArray.length() > 0) {
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i2);
                    AdSlotConfig adSlot = null;
                    try {
                        int i3 = jSONObject.getInt(AdJsonKeys.adIdKey);
                        String string = jSONObject.getString(AdJsonKeys.titleKey);
                        String string2 = jSONObject.getString(AdJsonKeys.contentKey);
                        adSlot = new AdSlotConfig();
                        adSlot.title = string;
                        adSlot.content = string2;
                        adSlot.adId = i3;
                    } catch (Exception e) {
                    }
                    if (adSlot != null) {
                        adSlot.groupId = i;
                        sparseArray.put(adSlot.adId, adSlot);
                    }
                }
            }
        } catch (Exception e2) {
            sparseArray = null;
        }
        return sparseArray;
    }
}
