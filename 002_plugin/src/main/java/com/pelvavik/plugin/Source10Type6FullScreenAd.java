package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 10 (sub type 6), which has no full-screen adapter here. */
public class Source10Type6FullScreenAd extends UnservedFullScreenAd {
    public Source10Type6FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 10);
    }
}
