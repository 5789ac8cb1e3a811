package com.pelvavik.plugin;

import android.app.Activity;

/**
 * A full-screen ad of a network that has no full-screen adapter here (the SourceN names the
 * factory uses): each load ends in the network's no-fill answer, so the loader goes on.
 */
public class UnservedFullScreenAd extends FullScreenAdAdapter {
    public final int sourceType;

    public UnservedFullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener, int sourceType) {
        super(activity, adSlot, listener);
        this.sourceType = sourceType;
    }

    @Override
    public void loadAd() {
        listener.onError(sourceType, AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public int getAdType() {
        return sourceType;
    }
}
