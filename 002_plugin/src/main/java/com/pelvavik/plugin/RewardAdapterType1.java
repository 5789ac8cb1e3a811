package com.pelvavik.plugin;

import android.app.Activity;

/**
 * Reward ads of type 1, the fusion SDK's own, which have no adapter here: each load ends in the
 * no-fill answer, so the loader goes on.
 */
public class RewardAdapterType1 extends RewardedAdLoader {
    public RewardAdapterType1(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void loadAd() {
        listener.onError(1, AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public int getAdType() {
        return 1;
    }
}
