package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of CSJ (3, sub type 6), as its other full-screen ads. */
public class CsjSubType6FullScreenAd extends CsjFullScreenAd {
    public CsjSubType6FullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
