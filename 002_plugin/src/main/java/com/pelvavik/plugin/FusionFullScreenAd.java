package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of type 1, the fusion SDK's own: its reward video. */
public class FusionFullScreenAd extends RewardFullScreenAd {
    public FusionFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new FusionRewardAd(activity, adSlot, this);
    }
}
