package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of network 17, which has no reward adapter here. */
public class RewardAdapterType17 extends UnservedRewardAd {
    public RewardAdapterType17(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener, 17);
    }
}
