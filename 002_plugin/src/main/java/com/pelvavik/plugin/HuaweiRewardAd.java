/*
 * Plays the reward through InterstitialAdImpl, the same class FullScreenAdLoader builds for type
 * 15, with this object as its listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/** Reward ads of Huawei (15): its interstitial. */
public class HuaweiRewardAd extends FullScreenRewardAd {
    public HuaweiRewardAd(Activity activity, AdSlotInfo adSlot, RewardVideoListener listener) {
        super(activity, adSlot, listener);
        fullScreenAd = new InterstitialAdImpl(activity, adSlot, this);
    }
}
