package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of JD's bl edition (17): its interstitial. */
public class JadBlRewardAd extends FullScreenRewardAd {
    public JadBlRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
        fullScreenAd = new JadBlFullScreenAd(activity, adSlot, this);
    }
}
