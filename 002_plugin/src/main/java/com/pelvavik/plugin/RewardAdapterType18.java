package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 18, which has no reward adapter here. */
public class RewardAdapterType18 extends UnservedRewardAd {
    public RewardAdapterType18(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 18);
    }
}
