package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of GDT (2): its reward video. */
public class GdtFullScreenAd extends RewardFullScreenAd {
    public GdtFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new RewardVideoAdapter(activity, adSlot, this);
    }
}
