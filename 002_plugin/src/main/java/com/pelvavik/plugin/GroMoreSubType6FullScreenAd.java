package com.pelvavik.plugin;

import android.app.Activity;

/** Full-screen ads of GroMore (18, sub type 6): its interstitial, as GroMoreInterstitialAd. */
public class GroMoreSubType6FullScreenAd extends GroMoreInterstitialAd {
    public GroMoreSubType6FullScreenAd(Activity activity, AdSlotInfo adSlot, FullScreenAdListener listener) {
        super(activity, adSlot, listener);
    }
}
