package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 14, which has no full-screen adapter here. */
public class Source14FullScreenAd extends UnservedFullScreenAd {
    public Source14FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 14);
    }
}
