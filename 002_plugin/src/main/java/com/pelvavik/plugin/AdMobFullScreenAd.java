package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of AdMob (23): its rewarded ad. */
public class AdMobFullScreenAd extends RewardFullScreenAd {
    public AdMobFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new AdmobRewardedAd(activity, adSlot, this);
    }
}
