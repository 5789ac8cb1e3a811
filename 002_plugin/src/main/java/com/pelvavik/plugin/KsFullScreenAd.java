/*
 * Kuaishou full-screen ad whose work is done by a KsFullScreenVideoAdapter, created with this
 * object as its listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Kuaishou (10): its full-screen video. */
public class KsFullScreenAd extends VideoFullScreenAd {
    public KsFullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new KsFullScreenVideoAdapter(activity, adSlot, this);
    }
}
