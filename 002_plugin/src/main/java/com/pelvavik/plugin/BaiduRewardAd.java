package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of Baidu (8): its full-screen video. */
public class BaiduRewardAd extends FullScreenRewardAd {
    public BaiduRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
        fullScreenAd = new BaiduFullScreenAd(activity, adSlot, this);
    }
}
