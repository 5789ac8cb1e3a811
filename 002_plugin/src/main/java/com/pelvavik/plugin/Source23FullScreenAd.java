package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 23, which has no full-screen adapter here. */
public class Source23FullScreenAd extends UnservedFullScreenAd {
    public Source23FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 23);
    }
}
