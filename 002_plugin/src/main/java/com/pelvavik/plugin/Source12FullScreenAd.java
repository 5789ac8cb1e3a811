package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 12, which has no full-screen adapter here. */
public class Source12FullScreenAd extends UnservedFullScreenAd {
    public Source12FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 12);
    }
}
