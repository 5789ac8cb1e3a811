package com.pelvavik.plugin;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One ad request as the plug-in's loaders and network adapters read it: the code id, the network
 * (sourceType) and its ids, sizes, timeouts and the request's extras.
 */
public class AdSlotInfo {
    public String codeId;
    public String appId;
    public String appSecret;
    public String appKey;
    public String appName;
    public String adUnitId;
    public String placementId;
    public String posId;
    public String slotId;
    public int adId;
    public int adType;
    public int sourceType;
    public int subType;
    public int platform;
    public int renderType;
    public int sdkType;
    public int adNum;
    public int reportEnabled;
    public int orientation;
    public int width;
    public int height;
    public int imageWidth;
    public int imageHeight;
    public int imgWidth;
    public int imgHeight;
    public float widthDp;
    public float heightDp;
    public float expressWidth;
    public float expressHeight;
    public long timeout;
    public long splashTimeout;
    public long timeoutMillis;
    public long nativeTimeout;
    public boolean muted;
    public boolean mute;
    public double basePrice;
    public double adjustedPrice;
    public String channel;
    public String userId;
    public String customData;
    public String rewardValue;
    public String extraHtml;
    public String logoUrl;
    public List<Integer> sizes;
    public JSONObject extras;
    public String sceneValueA;
    public String sceneValueB;
    public Map<String, Object> customParams;
    public String extraValueA;
    public String extraValueB;
    private String traceId;

    /** The key a request for this slot is kept under: its code id. */
    public String getRequestKey() {
        return codeId;
    }

    /** One id per slot, sent with each request for it. */
    public synchronized String getTraceId() {
        if (traceId == null) {
            traceId = UUID.randomUUID().toString();
        }
        return traceId;
    }

    public String getPosId() {
        return posId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isMuted() {
        return muted;
    }

    public List<Integer> getSizes() {
        return sizes;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
