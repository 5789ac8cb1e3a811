package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of GroMore (18, sub type 6): its interstitial, as TtInterstitialAd. */
public class GroMoreSubType6FullScreenAd extends TtInterstitialAd {
    public GroMoreSubType6FullScreenAd(Activity activity, AdSlot3 adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
