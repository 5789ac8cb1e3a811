package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of type 1, the fusion SDK's own, which have no adapter here: as its full-screen ads. */
public class RewardAdapterType1 extends FullScreenRewardAd {
    public RewardAdapterType1(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
        fullScreenAd = new Source1FullScreenAd(activity, adSlot, this);
    }
}
