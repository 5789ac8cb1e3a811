/*
 * A full-screen ad whose video is a SigmobRewardAd that reports its events back to this object.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Sigmob (12): its reward video. */
public class SigmobFullScreenAd extends RewardFullScreenAd {
    public SigmobFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new SigmobRewardAd(activity, adSlot, this);
    }
}
