package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 13, which has no reward adapter here. */
public class RewardAdapterType13 extends UnservedRewardAd {
    public RewardAdapterType13(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 13);
    }
}
