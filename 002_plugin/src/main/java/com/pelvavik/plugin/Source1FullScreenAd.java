package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 1, which has no full-screen adapter here. */
public class Source1FullScreenAd extends UnservedFullScreenAd {
    public Source1FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 1);
    }
}
