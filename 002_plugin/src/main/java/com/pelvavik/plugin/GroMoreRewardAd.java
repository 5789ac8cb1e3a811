package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of GroMore (18, as GroMoreInterstitialAd reports): its interstitial. */
public class GroMoreRewardAd extends FullScreenRewardAd {
    public GroMoreRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
        fullScreenAd = new GroMoreInterstitialAd(activity, adSlot, this);
    }
}
