package com.pelvavik.plugin;

import android.app.Activity;

/**
 * A reward ad of a network that has no reward adapter here (the RewardAdapterTypeN names the
 * creator uses): each load ends in the network's no-fill answer, so the loader goes on.
 */
public class UnservedRewardAd extends RewardedAdLoader {
    public final int sourceType;

    public UnservedRewardAd(Activity activity, AdSlot3 adSlot, RewardVideoListener listener, int sourceType) {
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
