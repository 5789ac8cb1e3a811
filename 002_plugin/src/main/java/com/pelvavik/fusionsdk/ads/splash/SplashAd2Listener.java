/*
 * Callbacks of loadSplashAd2: the loaded SplashAd2 to show later, plus clicks, shows and close.
 */
package com.pelvavik.fusionsdk.ads.splash;

import com.pelvavik.fusionsdk.ads.CommonListener;

public interface SplashAd2Listener extends CommonListener {
    void onSplashAdLoad(SplashAd2 splashAd);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();
}
