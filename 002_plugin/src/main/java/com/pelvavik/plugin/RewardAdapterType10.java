package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 10, which has no reward adapter here. */
public class RewardAdapterType10 extends UnservedRewardAd {
    public RewardAdapterType10(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 10);
    }
}
