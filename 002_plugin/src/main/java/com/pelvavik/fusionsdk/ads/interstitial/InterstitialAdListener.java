/*
 * Callbacks of an interstitial load: the loaded ad, its close, show and click, plus onError.
 */
package com.pelvavik.fusionsdk.ads.interstitial;

import com.pelvavik.fusionsdk.ads.CommonListener;

public interface InterstitialAdListener extends CommonListener {
    void onInterstitialAdLoad(InterstitialAd interstitialAd);

    void onAdClosed();

    void onAdShow();

    void onAdClicked();
}
