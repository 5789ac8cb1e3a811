package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 24, which has no reward adapter here. */
public class RewardAdapterType24 extends UnservedRewardAd {
    public RewardAdapterType24(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 24);
    }
}
