package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of network 3 (sub type 6), which has no full-screen adapter here. */
public class Source3Type6FullScreenAd extends UnservedFullScreenAd {
    public Source3Type6FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener, 3);
    }
}
