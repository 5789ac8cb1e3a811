package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of GroMore (18, sub type 6): its interstitial, as TtInterstitialAd. */
public class Source18Type6FullScreenAd extends TtInterstitialAd {
    public Source18Type6FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
