package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 2, which has no full-screen adapter here. */
public class Source2FullScreenAd extends UnservedFullScreenAd {
    public Source2FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 2);
    }
}
