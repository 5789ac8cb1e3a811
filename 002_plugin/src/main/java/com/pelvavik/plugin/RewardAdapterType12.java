package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 12, which has no reward adapter here. */
public class RewardAdapterType12 extends UnservedRewardAd {
    public RewardAdapterType12(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 12);
    }
}
