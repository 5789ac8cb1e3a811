package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of Baidu (8): its full-screen video. */
public class RewardAdapterType8 extends FullScreenRewardAd {
    public RewardAdapterType8(Activity activity, AdSlot3 adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
        fullScreenAd = new BaiduFullScreenAd(activity, adSlot, this);
    }
}
