/*
 * Builds a CsjRewardVideoAdapter as the inner video, passing this adapter as both its listener and
 * its download listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of CSJ (3): its reward video. */
public class CsjFullScreenAd extends RewardFullScreenAd {
    public CsjFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new CsjRewardVideoAdapter(activity, adSlot, this, this);
    }
}
