package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Kuaishou (10, sub type 6), as its other full-screen ads. */
public class Source10Type6FullScreenAd extends Source10FullScreenAd {
    public Source10Type6FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
