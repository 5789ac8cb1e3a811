/*
 * Sets a FacebookRewardAd as the inner video, with this adapter receiving its events as the
 * listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Facebook (24): its rewarded video. */
public class FacebookFullScreenAd extends RewardFullScreenAd {
    public FacebookFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new FacebookRewardAd(activity, adSlot, this);
    }
}
