/*
 * Holds one code id's native ad settings. fromJson reads them back from their stored JSON.
 * AdInteractionUtils.toAdItem copies a stored entry before overriding its code id, count and image
 * size, so the kept entry stays unchanged.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

/**
 * The settings of one code id that AdCache keeps and stores under "kp".
 */
public class AdItem {
    public String codeId;
    public int adType;
    public int status;
    public int count;
    public int sdkType;
    public int refreshDuration;
    public boolean mute;
    public String extraData;
    public String extraParams;
    public int imgWidth;
    public int imgHeight;
    public float expressWidth;
    public float expressHeight;

    /**
     * A field-by-field copy; a field added to the class must be added here too, or the copies
     * toAdItem makes will lose it.
     */
    public AdItem copy() {
        AdItem item = new AdItem();
        item.codeId = codeId;
        item.adType = adType;
        item.status = status;
        item.count = count;
        item.sdkType = sdkType;
        item.refreshDuration = refreshDuration;
        item.mute = mute;
        item.extraData = extraData;
        item.extraParams = extraParams;
        item.imgWidth = imgWidth;
        item.imgHeight = imgHeight;
        item.expressWidth = expressWidth;
        item.expressHeight = expressHeight;
        return item;
    }

    /** Reads an entry as AdCache.loadNativeAd writes it; null when it is not an object. */
    public static AdItem fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdItem item = new AdItem();
        // Missing numbers read as 0 and a missing isMute as false; the express sizes pass 0 as the
        // default, so a missing size is 0, not NaN.
        item.count = json.optInt("count");
        item.mute = json.optBoolean("isMute");
        item.imgWidth = json.optInt("imgAcceptedWidth");
        item.imgHeight = json.optInt("imgAcceptedHeight");
        item.expressWidth = (float) json.optDouble("expressViewAcceptedWidth", 0);
        item.expressHeight = (float) json.optDouble("expressViewAcceptedHeight", 0);
        item.refreshDuration = json.optInt("refreshDuration");
        item.adType = json.optInt(ConfigKeys2.adTypeKey);
        item.sdkType = json.optInt(ConfigKeys.sdkTypeKey);
        // Missing string fields become null rather than an empty string.
        item.extraData = json.optString(ConfigKeys2.extraDataKey, null);
        item.extraParams = json.optString(ConfigKeys2.extraParamsKey, null);
        item.codeId = json.optString(ConfigKeys2.codeIdKey, null);
        return item;
    }
}
