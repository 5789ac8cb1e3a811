package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of Kuaishou (10): its full-screen video. */
public class KsRewardAd extends FullScreenRewardAd {
    public KsRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
        fullScreenAd = new KsFullScreenAd(activity, adSlot, this);
    }
}
