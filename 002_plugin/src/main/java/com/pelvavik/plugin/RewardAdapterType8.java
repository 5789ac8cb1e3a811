package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 8, which has no reward adapter here. */
public class RewardAdapterType8 extends UnservedRewardAd {
    public RewardAdapterType8(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 8);
    }
}
