package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 17, which has no full-screen adapter here. */
public class Source17FullScreenAd extends UnservedFullScreenAd {
    public Source17FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 17);
    }
}
