package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 24, which has no full-screen adapter here. */
public class Source24FullScreenAd extends UnservedFullScreenAd {
    public Source24FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 24);
    }
}
