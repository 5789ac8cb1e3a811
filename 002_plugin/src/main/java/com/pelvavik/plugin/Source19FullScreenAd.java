package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 19, which has no full-screen adapter here. */
public class Source19FullScreenAd extends UnservedFullScreenAd {
    public Source19FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 19);
    }
}
