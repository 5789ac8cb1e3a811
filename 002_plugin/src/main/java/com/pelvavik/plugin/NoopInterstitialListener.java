/*
 * Interstitial listener that ignores every callback, for places that need a FullScreenAdListener
 * but have no events to handle.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;

public class NoopInterstitialListener implements FullScreenAdListener {
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    @Override
    public void onError(int i, int i2, String str) {
    }
}
