package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 1, which has no reward adapter here. */
public class RewardAdapterType1 extends UnservedRewardAd {
    public RewardAdapterType1(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 1);
    }
}
