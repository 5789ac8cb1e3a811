package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.List;

/**
 * Loads native ads of one network for a slot and reports them to a BaseNativeAdLoaderListener; it is the
 * AdObject behind each of its ads (their slot, for event reports).
 */
public abstract class BaseNativeAdLoader extends AdObject implements AdSource {
    public final Context context;
    public final AdConfig adContext;
    public final CommonListener listener;
    public final Activity hostActivity;
    public int sortOrder;

    public BaseNativeAdLoader(Context context, AdSlotInfo adSlot, AdConfig adConfig, BaseNativeAdLoaderListener listener) {
        this.context = context;
        this.adSlot = adSlot;
        this.adContext = adConfig;
        this.listener = listener;
        this.hostActivity = context instanceof Activity ? (Activity) context : null;
    }

    public abstract void loadAd();

    @Override
    public boolean isReady() {
        return isLoaded();
    }

    /**
     * Image URLs are used as the network gives them.
     */
    public String resolveImageUrl(AdConfig adConfig, String url) {
        return url;
    }

    public List<String> resolveImageUrls(AdConfig adConfig, List<String> urls) {
        return urls;
    }
}
