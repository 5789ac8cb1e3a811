package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of Kuaishou (10): its full-screen video. */
public class Source10FullScreenAd extends VideoFullScreenAd {
    public Source10FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
        video = new KsFullScreenVideoAdapter(activity, adSlot, this);
    }
}
