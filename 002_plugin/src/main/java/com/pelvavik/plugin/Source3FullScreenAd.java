package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 3, which has no full-screen adapter here. */
public class Source3FullScreenAd extends UnservedFullScreenAd {
    public Source3FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 3);
    }
}
