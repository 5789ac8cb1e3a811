/*
 * Callbacks that a full-screen ad raises as it loads, shows, is clicked and is closed; the loaded
 * ad arrives as an InterstitialAd.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAd;

public interface FullScreenAdListener extends CommonListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdClicked();

    void onAdClosed();

    void onAdShow();
}
