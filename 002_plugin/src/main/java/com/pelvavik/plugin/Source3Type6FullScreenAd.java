package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of CSJ (3, sub type 6), as its other full-screen ads. */
public class Source3Type6FullScreenAd extends Source3FullScreenAd {
    public Source3Type6FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
