package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of GDT (2, sub type 6), as its other full-screen ads. */
public class GdtSubType6FullScreenAd extends GdtFullScreenAd {
    public GdtSubType6FullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
