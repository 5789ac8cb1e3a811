package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 15, which has no reward adapter here. */
public class RewardAdapterType15 extends UnservedRewardAd {
    public RewardAdapterType15(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 15);
    }
}
