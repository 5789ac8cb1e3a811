/*
 * Parses a JSON array of ad entries into a SparseArray keyed by ad id, tagging each parsed entry
 * with the given group id.
 */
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

    public static SparseArray<AdSlotConfig> parseList(JSONArray array, int groupId) {
        SparseArray<AdSlotConfig> sparseArray = null;
        try {
            sparseArray = new SparseArray<>();
            // A null or empty array gives an empty SparseArray, not null.
            if (array != null && array.length() > 0) {
                for (int index = 0; index < array.length(); index++) {
                    JSONObject object = array.getJSONObject(index);
                    AdSlotConfig adSlot = null;
                    // An entry without an ad id readable as an int, a title or content is skipped,
                    // and the loop goes on.
                    try {
                        int adId = object.getInt(AdJsonKeys.adIdKey);
                        String title = object.getString(AdJsonKeys.titleKey);
                        String content = object.getString(AdJsonKeys.contentKey);
                        adSlot = new AdSlotConfig();
                        adSlot.title = title;
                        adSlot.content = content;
                        adSlot.adId = adId;
                    } catch (Exception e) {
                    }
                    if (adSlot != null) {
                        adSlot.groupId = groupId;
                        // A repeated ad id replaces the earlier entry.
                        sparseArray.put(adSlot.adId, adSlot);
                    }
                }
            }
        } catch (Exception e2) {
            // An element that is not a JSON object makes the whole result null.
            sparseArray = null;
        }
        return sparseArray;
    }
}
