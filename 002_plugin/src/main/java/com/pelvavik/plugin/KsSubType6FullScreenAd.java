package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Kuaishou (10, sub type 6), as its other full-screen ads. */
public class KsSubType6FullScreenAd extends KsFullScreenAd {
    public KsSubType6FullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
